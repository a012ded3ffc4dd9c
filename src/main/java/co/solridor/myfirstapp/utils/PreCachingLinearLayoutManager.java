/*
 * A LinearLayoutManager that lays out extra pixels beyond the visible area: 3000 by default, or
 * extraSpace when it is positive.
 */
package co.solridor.myfirstapp.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PreCachingLinearLayoutManager extends LinearLayoutManager {
    public int extraSpace;

    public PreCachingLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.extraSpace = -1;
    }

    public PreCachingLinearLayoutManager(int orientation) {
        // A null context is passed, and the layout is never reversed.
        super(null, orientation, false);
        extraSpace = -1;
    }

    @Override
    public final int getExtraLayoutSpace(RecyclerView.State state) {
        // Example: extraSpace -1 returns 3000, and extraSpace 800 returns 800.
        return extraSpace > 0 ? extraSpace : 3000;
    }

}
