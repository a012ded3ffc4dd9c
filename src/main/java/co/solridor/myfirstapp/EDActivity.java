/*
 * Inflates activity_ed, then hands the window's content view (android.R.id.content) to
 * WindowInsetsHelper.applyInsets. The lookup comes after setContentView, so that view already
 * holds the inflated layout.
 */
package co.solridor.myfirstapp;

import android.os.Bundle;
import android.view.View;

import unnamed.BaseActivity;
import unnamed.WindowInsetsHelper;

public class EDActivity extends BaseActivity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ed);

        View root = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(root);
    }

}
