// Stand-in for the pager inside smarteist autoimageslider's SliderView, which the code names only by
// its minified name a (the library is not served by any registry).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class a extends ViewPager {
    /** Moves a page by its position relative to the current one (-1 left, 0 shown, 1 right). */
    public interface k {
        void a(View page, float position);
    }

    public a(Context context) {
        super(context);
    }

    public void setTransformer(k transformer) {
        setPageTransformer(false, transformer == null ? null : transformer::a);
    }
}
