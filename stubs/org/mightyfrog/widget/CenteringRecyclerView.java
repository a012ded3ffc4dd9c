// Stand-in for org.mightyfrog's CenteringRecyclerView (not served by any registry): a RecyclerView
// that brings an item to its middle. The code calls its members by their minified names only.
package org.mightyfrog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenteringRecyclerView extends RecyclerView {
    public CenteringRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Jumps to the item at position and puts it in the middle (the first item stays at the start). */
    public void j0(int position) {
        scrollToPosition(position);
        post(() -> {
            LayoutManager manager = getLayoutManager();
            View item = manager == null ? null : manager.findViewByPosition(position);
            if (item != null) {
                scrollBy(manager.canScrollHorizontally() ? (item.getLeft() + item.getRight() - getWidth()) / 2 : 0,
                        manager.canScrollVertically() ? (item.getTop() + item.getBottom() - getHeight()) / 2 : 0);
            }
        });
    }

    /** Smoothly scrolls the item at position to the middle. */
    public void n0(int position) {
        LayoutManager manager = getLayoutManager();
        if (manager == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd - viewStart - viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        manager.startSmoothScroll(scroller);
    }

    /** Puts the item at position in the middle at once, as j0 does. */
    public void p0(int position) {
        j0(position);
    }
}
