package co.solridor.myfirstapp;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.solridor.myfirstapp.utils.AppConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.FirebaseHelper;
import unnamed.WindowInsetsHelper;

/**
 * Phone sign-in, second step: has a code sent to the number that LoginActivity checked (getMobilewithcode), takes
 * the code the user enters and signs in with it. On success this device becomes the account's TV (users/{mobile}/tv,
 * the key the single-device check reads) and the home screen opens; a failure shows its message.
 */
public class LOTPVActivity extends BaseActivity {
    public EditText codeInput;
    public TextView verifyButton, errorText;
    public String mobileNo, verificationId;
    public FirebaseHelper helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotpv);
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
        helper = new FirebaseHelper(this);
        mobileNo = getIntent().getStringExtra("getMobileNo");
        codeInput = findViewById(R.id.code_input);
        verifyButton = findViewById(R.id.verify_button);
        errorText = findViewById(R.id.errorText);

        PhoneAuthProvider.getInstance().verifyPhoneNumber(getIntent().getStringExtra("getMobilewithcode"), 60, TimeUnit.SECONDS, this,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public final void onCodeSent(String id) {
                        verificationId = id;
                    }

                    @Override
                    public final void onVerificationFailed(Exception e) {
                        showError(e.getMessage());
                    }
                });
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                verify();
            }
        });
    }

    public final void verify() {
        if (verificationId == null) {
            return;
        }
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId, codeInput.getText().toString().trim()))
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public final void onComplete(Task<AuthResult> task) {
                        if (!task.isSuccessful()) {
                            showError(task.getException().getMessage());
                            return;
                        }
                        DatabaseHelper.updateChild(helper, AppConfig.fbTdid, DatabaseHelper.getReference("users", mobileNo, "tv"),
                                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                        Intent intent = new Intent(LOTPVActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    public final void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }
}
