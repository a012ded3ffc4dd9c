/*
 * Screen built from the activity_pmla layout. Its send button starts LoginActivity and closes the
 * current stack, and a callback for this activity is registered in ListenerRegistry when the
 * screen is created.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.WindowInsetsHelper;

public class PMLA extends BaseActivity {

    private static final int LAYOUT      = R.layout.activity_pmla;
    private static final int SEND_BTN    = R.id.send_btn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the send button lookup would return null.
        setContentView(LAYOUT);

        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        TextView btn = findViewById(SEND_BTN);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(PMLA.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // finishAffinity finishes this activity and the ones below it with the same
                // affinity, so Back cannot return here.
                finishAffinity();
            }
        });

        ActivityCallback callback = new ActivityCallback(this);
        ListenerRegistry.register(this, callback);
    }
}
