/*
 * Zeroes all four sides of the offset rectangle for every item it is asked about, so this
 * decoration adds no gap of its own between items.
 */
package co.solridor.myfirstapp;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Removes all offsets around the items
public final class NoSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State yVar) {
        rect.set(0, 0, 0, 0);
    }
}
