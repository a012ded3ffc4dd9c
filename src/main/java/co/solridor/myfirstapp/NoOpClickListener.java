/*
 * Click listener whose handler ignores every click.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}
