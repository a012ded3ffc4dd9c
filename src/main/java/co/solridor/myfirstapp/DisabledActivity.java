package co.solridor.myfirstapp;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.WindowInsetsHelper;

/**
 * Where the expiry gate ends: says that the account is inactive.
 */
public class DisabledActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disabled);
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
    }
}
