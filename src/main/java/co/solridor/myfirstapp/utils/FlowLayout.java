/*
 * Arranges its child views in rows from left to right and starts a new row when the next child
 * would overflow the width inside the padding. onMeasure and onLayout walk the visible children
 * with the same wrap rule, so children are placed inside the height that onMeasure reported. GONE
 * children are skipped in both passes. Horizontal and vertical spacing are fixed at 16 pixels.
 */
package co.solridor.myfirstapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

    // 子控件水平方向之间的间距
    public final int horizontalSpacing = 16;

    // 子控件垂直方向之间的间距
    public final int verticalSpacing = 16;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取可使用的宽/高
        int usedWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int usedHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int childCount = this.getChildCount();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        // 二维流式布局控件的高一般等于每一行的高度和

        // 计算子控件宽高的方式
        int childWidthSpec, childHeightSpec;

        // FlowLayout控件自身高度指定模式是非精确模式，则需要设计子控件高度MeasureSpec
        childHeightSpec = (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) ?
                // 如果FlowLayout自身的heightMeasureSpec是AT_MOST模式，那么所有子控件不能超过它的最大高度usedHeight
                MeasureSpec.makeMeasureSpec(usedHeight, MeasureSpec.AT_MOST) :
                // 否则子控件高度不受限制
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int currentLineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            // Each child gets at most the inner width. A child wider than that still takes a row
            // of its own, because a child whose x sits at the left padding never wraps.
            childWidthSpec = MeasureSpec.makeMeasureSpec(usedWidth, MeasureSpec.AT_MOST);
            child.measure(childWidthSpec, childHeightSpec);

            int childMeasuredWidth = child.getMeasuredWidth();
            // currentLineHeight keeps the largest child height plus vertical spacing seen so far
            // in this pass. It is not reset on a wrap, and y advances by it.
            currentLineHeight = Math.max(currentLineHeight, child.getMeasuredHeight() + verticalSpacing);

            // x初始时等于固定的Padding
            if (x > getPaddingLeft() && x - getPaddingLeft() + childMeasuredWidth > usedWidth) {
                // 越界了，换行
                x = getPaddingLeft();
                y += currentLineHeight;
            }

            // 布局向右移动一个子View的宽（加上间隔）的距离
            x = x + childMeasuredWidth + horizontalSpacing;
        }

        // In EXACTLY mode the measured height is the exact size given.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ||
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ?
                // 如果是AT_MOST、UNSPECIFIED模式下，可用高度 = 流式布局控件的高 + 当前剩余的垂直方向上的高（就当做一行高度）
                y + currentLineHeight :
                // 否则高度不关心，设置成指定的高度
                MeasureSpec.getSize(heightMeasureSpec);

        // The width is always the spec size, whatever the mode, so a wrap_content width takes all
        // the width on offer.
        setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                height
        );
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // 包含全部的子View
        int childCount = this.getChildCount();
        // This width comes from the layout bounds, not from the measure spec. If the two differ,
        // rows can break at different children than they did during measuring.
        int usedWidth = r - l - getPaddingLeft() - getPaddingRight();

        // 默认的Left/Top，其实就是Padding
        int x = getPaddingLeft();
        int y = getPaddingTop();

        int currentLineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            int childMeasuredWidth = child.getMeasuredWidth();
            int childMeasuredHeight = child.getMeasuredHeight();
            currentLineHeight = Math.max(currentLineHeight, childMeasuredHeight + verticalSpacing);

            if (x > getPaddingLeft() && x - getPaddingLeft() + childMeasuredWidth > usedWidth) {
                // 换行
                x = getPaddingLeft();
                y += currentLineHeight;
            }

            // 布局子View
            child.layout(
                    x, y,
                    x + childMeasuredWidth, y + childMeasuredHeight
            );

            // 布局向右移动一个子View的宽（加上间隔）的距离
            x = x + childMeasuredWidth + horizontalSpacing;
        }
    }

}
