/*
 * Shows the rooted layout and applies window insets to its content view.
 */
package co.solridor.myfirstapp;

import android.os.Bundle;
import android.view.View;

import unnamed.BaseActivity;
import unnamed.WindowInsetsHelper;

public class RootedActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rooted);
        // android.R.id.content is the container holding the inflated layout, so the insets apply
        // to the rooted layout rather than the whole decor view.
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(rootView);
    }
}
