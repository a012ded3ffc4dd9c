/*
 * Update screen. onCreate inflates the layout, applies window insets, creates the helpers, binds
 * every view and starts a JSON array request whose URL comes from utils.decrypt, with
 * UpdateCheckCallback handling the answer. installApk hands apkFile to the system installer. If
 * this app lacks the right to install packages, it first sends the user to the matching settings
 * page. The launcher for that page is created in the constructor, and its result goes to a
 * Dispatcher.
 */
package co.solridor.myfirstapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import unnamed.Dispatcher;
import unnamed.FirebaseHelper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.UpdateCheckCallback;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class UpdateActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public TextView messageText;
    public TextView percentText;
    public ProgressBar progressBar;
    public RelativeLayout progressLayout;
    public TextView sizeText;
    public TextView speedText;
    public TextView[] stepTexts;
    public TextView statusText;
    public TextView titleText;
    public TextView versionText;
    public LinearLayout changeNotesLayout;
    public Button openLinkButton;
    public Button downloadButton;
    public TextView permissionPrompt;
    public VolleyRequester apiClient;
    public File apkFile;
    public FirebaseHelper utils;
    /**
     * Activity result launchers must be registered before the activity is started, so the
     * constructor creates this one.
     */
    public final ActivityResultLauncher<Intent> installPermissionLauncher;

    public UpdateActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        Dispatcher dispatcher = new Dispatcher(this, 12);
        installPermissionLauncher = registerForActivityResult(contract, dispatcher);
    }

    /**
     * installApk needs apkFile to name an existing file; otherwise it only shows an "APK not
     * found" toast.
     */
    public final void installApk() {
        File file = apkFile;
        if (file != null && file.exists()) {
            // canRequestPackageInstalls exists only from API 26, so older devices skip the check
            // and go straight to the installer. When the right is missing, the method returns
            // after launching settings and leaves the install to whatever handles that result.
            if (Build.VERSION.SDK_INT >= 26 && !getPackageManager().canRequestPackageInstalls()) {
                installPermissionLauncher.launch(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + getPackageName())));
                return;
            }
            progressLayout.setVisibility(View.GONE);
            // The authority is the package name plus ".provider". It must match the FileProvider
            // authority declared in the manifest, or getUriForFile throws
            // IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", apkFile);
            Intent installIntent = new Intent("android.intent.action.VIEW");
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            installIntent.setFlags(1 | 268435456);
            try {
                startActivity(installIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Installer not found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "APK not found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(rootView);
        utils = new FirebaseHelper(this);
        apiClient = new VolleyRequester(this);
        TextView headerText = findViewById(R.id.header_title);
        titleText = findViewById(R.id.update_title);
        messageText = findViewById(R.id.update_message);
        sizeText = findViewById(R.id.update_size);
        statusText = findViewById(R.id.update_status);
        progressBar = findViewById(R.id.progress_bar);
        percentText = findViewById(R.id.progress_percent);
        speedText = findViewById(R.id.download_speed);
        progressLayout = findViewById(R.id.progress_layout);
        // stepTexts holds ten views in this order: step1 to step9, then step_index, so index 9 is
        // step_index.
        stepTexts = new TextView[]{findViewById(R.id.step1), findViewById(R.id.step2), findViewById(R.id.step3), findViewById(R.id.step4), findViewById(R.id.step5), findViewById(R.id.step6), findViewById(R.id.step7), findViewById(R.id.step8), findViewById(R.id.step9), findViewById(R.id.step_index)};
        versionText = findViewById(R.id.update_version);
        changeNotesLayout = findViewById(R.id.change_notes_layout);
        openLinkButton = findViewById(R.id.open_link_button);
        downloadButton = findViewById(R.id.download_button);
        permissionPrompt = findViewById(R.id.permission_prompt);
        // The request is issued last, after every field above has been assigned.
        apiClient.fetchJsonArray(utils.decrypt(""), new UpdateCheckCallback(this));
    }
}
