/*
 * A SnappyGridLayoutManager that lays out 1000 pixels beyond the visible area unless extraSpace is
 * set to a positive value.
 */
package co.solridor.myfirstapp.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.nshmura.snappysmoothscroller.SnappyGridLayoutManager;

public class PreCachingGridLayoutManager extends SnappyGridLayoutManager {
    public PreCachingGridLayoutManager(int spanCount) {
        super(spanCount);
        // Only the span-count constructor replaces the smooth-scroller builder; the XML
        // constructor keeps whatever the superclass sets.
        smoothScrollerBuilder = new com.nshmura.snappysmoothscroller.b.a();
        extraSpace = -1;
    }

    public PreCachingGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        extraSpace = -1;
    }

    public int extraSpace;

    @Override
    public final int getExtraLayoutSpace(RecyclerView.State state) {
        // extraSpace of 0 or below, including the -1 both constructors set, selects the 1000-pixel
        // default.
        return extraSpace > 0 ? extraSpace : 1000;
    }
}
