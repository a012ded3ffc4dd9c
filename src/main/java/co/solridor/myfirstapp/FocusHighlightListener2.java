package co.solridor.myfirstapp;

import android.view.View;

public final class FocusHighlightListener2
        implements View.OnFocusChangeListener {

    public final MainActivity.TrendingAdapter parentHolder;
    public final MainActivity.TrendingHolder  holder1;

    public FocusHighlightListener2(MainActivity.TrendingAdapter parentHolder,
                                   MainActivity.TrendingHolder holder1) {
        this.parentHolder = parentHolder;
        this.holder1      = holder1;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            parentHolder.activity.inRow5 = true;
            parentHolder.activity.focusedView = v;
            holder1.card.setSelected(true);
        } else {
            holder1.card.setSelected(false);
        }
    }
}
