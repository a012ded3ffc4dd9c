/*
 * Shows the activity_vpn layout on top of BaseActivity's setup and applies window insets to its
 * content view; nothing else happens on create.
 */
package co.solridor.myfirstapp;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.WindowInsetsHelper;

public class VPNActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle inst) {
        super.onCreate(inst);
        setContentView(R.layout.activity_vpn);

        // Apply system bar insets
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
    }
}
