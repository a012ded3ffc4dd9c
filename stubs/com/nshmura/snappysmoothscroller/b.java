// Stand-in for snappysmoothscroller's smooth scroller and its builder, which the code names only
// by their minified names b and b.a (the library is not served by any registry).
package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** Scrolls to its target and leaves it where the builder's snap type says. */
public class b extends LinearSmoothScroller {
    private final a builder;

    public b(Context context, a builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (builder.snapType == SnapType.CENTER) {
            return (boxStart + boxEnd - viewStart - viewEnd) / 2;
        }
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return builder.snapType == SnapType.START ? SNAP_TO_START : builder.snapType == SnapType.END ? SNAP_TO_END : SNAP_TO_ANY;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return getHorizontalSnapPreference();
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
        int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
        int time = builder.scrollDuration > 0 ? builder.scrollDuration
                : calculateTimeForDeceleration((int) Math.sqrt(dx * dx + dy * dy));
        if (time > 0) {
            action.update(-dx, -dy, time, builder.interpolator != null ? builder.interpolator : mDecelerateInterpolator);
        }
    }

    /** How the smooth scrolls of a SnappyGridLayoutManager run; unset fields keep the plain behaviour. */
    public static class a {
        public SnapType snapType;
        public Interpolator interpolator;
        /** Milliseconds. */
        public int scrollDuration;
    }
}
