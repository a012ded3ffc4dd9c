package co.solridor.myfirstapp;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Removes all offsets around the items
public final class NoSpacingDecoration extends RecyclerView.l {

    @Override
    public final void c(Rect rect, View view, RecyclerView recyclerView, RecyclerView.y yVar) {
        rect.set(0, 0, 0, 0);
    }
}
