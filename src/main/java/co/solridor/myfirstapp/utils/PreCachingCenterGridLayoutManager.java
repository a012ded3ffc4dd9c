/*
 * A GridLayoutManager that asks RecyclerView to lay out extra pixels beyond the visible area, so
 * items are ready before they scroll into view.
 */
package co.solridor.myfirstapp.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PreCachingCenterGridLayoutManager extends GridLayoutManager {
    public int extraSpace;

    public PreCachingCenterGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // -1 means no override. Any value of zero or less falls back to 500 pixels in
        // getExtraLayoutSpace.
        this.extraSpace = -1;
    }

    public PreCachingCenterGridLayoutManager(int span) {
        // This constructor leaves extraSpace at the int default 0, which also yields the 500-pixel
        // fallback.
        super(null, span);
    }

    @Override
    public final int getExtraLayoutSpace(RecyclerView.State state) {
        return extraSpace > 0 ? extraSpace : 500;
    }
}
