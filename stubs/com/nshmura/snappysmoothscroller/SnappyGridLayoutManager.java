// Stand-in for snappysmoothscroller's SnappyGridLayoutManager (the library is not served by any
// registry): a GridLayoutManager whose smooth scrolls snap their target as its builder says.
package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SnappyGridLayoutManager extends GridLayoutManager {
    public b.a smoothScrollerBuilder = new b.a();

    public SnappyGridLayoutManager(int spanCount) {
        // GridLayoutManager reads nothing from the context, which these callers don't hand in.
        super(null, spanCount);
    }

    public SnappyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setSnapType(SnapType snapType) {
        smoothScrollerBuilder.snapType = snapType;
    }

    public void setSnapDuration(int duration) {
        smoothScrollerBuilder.scrollDuration = duration;
    }

    public void setSnapInterpolator(Interpolator interpolator) {
        smoothScrollerBuilder.interpolator = interpolator;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        b scroller = new b(recyclerView.getContext(), smoothScrollerBuilder);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
