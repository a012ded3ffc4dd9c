/*
 * A NestedScrollView holding a header (linearLayoutWrapper) above a RecyclerView. Upward drags
 * from the list first scroll the header away; downward drags expand the header only after the list
 * can scroll up no further. onFinishInflate finds both views. onMeasure makes the list as tall as
 * this view. onMeasure and onSizeChanged cache the header height. onScrollChanged keeps scrollY, a
 * copy of the scroll offset that the nested-scroll callbacks compare against that height.
 */
package co.solridor.myfirstapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.R;

public class NestedRecyclerView extends NestedScrollView {
    public RecyclerView recyclerView;
    public View topView;

    public NestedRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public int topViewHeight;
    public int scrollY;

    @Override
    public final void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // 惯性滑动向上且外层已在顶部时交给内部视图处理
        if (target instanceof NestedScrollingChild2) {
            if (dyConsumed == 0 && dyUnconsumed < 0) {
                // A fling that reaches the list's top while this view is already at 0 stops the
                // child's nested scroll, so the leftover motion is not passed on.
                if (type == ViewCompat.TYPE_NON_TOUCH && scrollY == 0) {
                    ((NestedScrollingChild2) target).stopNestedScroll(type);
                    return;
                }
            }
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public final void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (target instanceof NestedScrollingChild2) {
            // The same stop applies before scrolling: a downward fling while this view is at its
            // top ends right away.
            if (dy < 0 && type == ViewCompat.TYPE_NON_TOUCH && scrollY == 0) {
                ((NestedScrollingChild2) target).stopNestedScroll(type);
                return;
            }
            // The header is still at least partly visible.
            if (scrollY < topViewHeight) {
                if (dy > 0) {
                    // Reporting the full dx and dy as consumed leaves the list nothing to scroll
                    // while this view collapses the header.
                    consumed[0] = dx;
                    consumed[1] = dy;
                    scrollBy(0, dy);
                } else {
                    // The list still has content above, so it scrolls itself; consumed is left
                    // untouched.
                    if (target != null && target.canScrollVertically(-1)) {
                        // 内部可以滚动 什么也不干
                        return;
                    }
                    // Both views are at their top, so the vertical delta is offered to ancestors.
                    if (this.scrollY == 0) {
                        consumed[0] = dx;
                        consumed[1] = 0;
                        // 交给外层父布局处理
                        dispatchNestedPreScroll(dx, dy, consumed, null, type);
                    } else {
                        // The header is partly collapsed, and a negative dy scrolls this view back
                        // toward showing it.
                        consumed[0] = dx;
                        consumed[1] = dy;
                        scrollBy(0, dy);
                    }
                }
            } else {
                // 交给外层父布局处理
                dispatchNestedPreScroll(dx, dy, consumed, null, type);
            }
        } else {
            // 交给外层父布局处理
            dispatchNestedPreScroll(dx, dy, consumed, null, type);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        topView = this.findViewById(R.id.linearLayoutWrapper);
        recyclerView = this.findViewById(R.id.recyclerView);

        // Failing here at inflation lets onMeasure and onSizeChanged use both views without null
        // checks.
        if (topView == null || recyclerView == null) {
            throw new IllegalStateException("topView or recyclerView must not null");
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量recyclerView高度
        recyclerView.measure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(getHeight() == 0 ? MeasureSpec.getSize(heightMeasureSpec) : getHeight(), MeasureSpec.EXACTLY));
        ViewGroup.LayoutParams dataLocalLayoutParam = recyclerView.getLayoutParams();
        dataLocalLayoutParam.height = recyclerView.getMeasuredHeight();
        // Pinning the list's layout height makes super.onMeasure keep the list at the measured
        // height.
        recyclerView.setLayoutParams(dataLocalLayoutParam);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Read after super.onMeasure, so it reflects the header's current measurement.
        topViewHeight = topView.getMeasuredHeight();
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical scroll offset.
        scrollY = t;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        topViewHeight = topView.getMeasuredHeight();
    }
}
