/*
 * Marks a banner card as selected while it holds focus. Gaining focus also records on the activity
 * that the slider is focused and which view has focus; losing focus only clears the selection and
 * leaves those fields as they were.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class HSMFocusListener implements View.OnFocusChangeListener {

    public final HSMActivity.BannerAdapter parent;

    public final HSMActivity.BannerHolder holder;

    public HSMFocusListener(HSMActivity.BannerAdapter parent, HSMActivity.BannerHolder holder) {
        this.parent = parent;

        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      
       if (hasFocus) {
           parent.activity.sliderFocused = true;
           parent.activity.pendingFocusedView = v;
           holder.rootView.setSelected(true);
       } else {
           holder.rootView.setSelected(false);
       }
    }
}
