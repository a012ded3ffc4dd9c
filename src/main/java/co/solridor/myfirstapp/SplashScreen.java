package co.solridor.myfirstapp;

import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import unnamed.BaseActivity;
import unnamed.Prefs;
import unnamed.TaskDispatcher;
import unnamed.VolleyJsonListener;

/**
 * The launcher: shows its status, requests the settings JSON from the address that the setting "settings.url" (a
 * system property) names and hands it to SplashScreenCallback, which stores it and opens the next screen.
 */
public class SplashScreen extends BaseActivity {

    public TextView statusText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        statusText = findViewById(R.id.status_text);
        Prefs.getInstance(this);
        JsonObjectRequest request = new JsonObjectRequest(System.getProperty("settings.url", ""), null,
                new VolleyJsonListener(new SplashScreenCallback(this)), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showFailure(String.valueOf(error));
            }
        });
        Volley.newRequestQueue(this).add(request);
    }

    /** A failed step: TaskDispatcher case 16 shows it in the status text. */
    public final void showFailure(String message) {
        new TaskDispatcher(16, this, message).run();
    }
}
