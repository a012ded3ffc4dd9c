// Stand-in for smarteist autoimageslider's SliderView (not served by any registry): pages through
// its adapter's views, cycles on its own and draws a dot for each page with the library's CircleDrawer.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import unnamed.Anchor;
import unnamed.CircleDrawState;
import unnamed.CircleDrawer;
import unnamed.CircleStyle;
import unnamed.IndicatorAnimation;
import unnamed.SliderTransform;

public class SliderView extends FrameLayout implements Runnable {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;

    private static final a.k FADE = (page, position) -> {
        page.setTranslationX(-position * page.getWidth());
        page.setAlpha(1 - Math.min(1, Math.abs(position)));
    };

    /** Whether the slider cycles on its own once f() starts it (the code reads it by its minified name). */
    public boolean w;

    private final a pager;
    private final CircleStyle indicator = new CircleStyle();
    private final CircleDrawer dots = new CircleDrawer();
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private long scrollTimeMillis;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new a(context);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        setWillNotDraw(false);
        dots.state = new CircleDrawState(indicator);
        dots.anchor = new Anchor();
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter.pages);
        adapter.pages.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                invalidate();
            }
        });
    }

    public void setIndicatorAnimation(IndicatorAnimation animation) {
        indicator.animationType = animation;
    }

    public void setSliderTransformAnimation(SliderTransform transform) {
        pager.setTransformer(transform == SliderTransform.FADETRANSFORMATION ? FADE : null);
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        indicator.selectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        indicator.unselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = seconds * 1000L;
    }

    public void setAutoCycle(boolean autoCycle) {
        w = autoCycle;
    }

    /** Starts cycling (the code calls it by its minified name only). */
    public void f() {
        removeCallbacks(this);
        postDelayed(this, scrollTimeMillis);
    }

    /** Stops cycling (the code calls it by its minified name only). */
    public void g() {
        removeCallbacks(this);
    }

    /** One cycling step: the next page, after the last one the first. */
    @Override
    public void run() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (!w || count == 0) {
            return;
        }
        int step = direction == AUTO_CYCLE_DIRECTION_RIGHT ? 1 : -1;
        pager.setCurrentItem((pager.getCurrentItem() + step + count) % count);
        postDelayed(this, scrollTimeMillis);
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position);
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        float radius = 4 * getResources().getDisplayMetrics().density;
        float y = getHeight() - 4 * radius;
        float x = (getWidth() - (count - 1) * 4 * radius) / 2;
        indicator.radius = radius;
        indicator.strokeWidth = Math.round(radius / 4);
        indicator.selectedPosition = pager.getCurrentItem();
        for (int i = 0; i < count; i++, x += 4 * radius) {
            dots.mode = i;
            dots.centerX = Math.round(x);
            dots.centerY = Math.round(y);
            dots.drawCircle(canvas, false);
        }
    }
}
