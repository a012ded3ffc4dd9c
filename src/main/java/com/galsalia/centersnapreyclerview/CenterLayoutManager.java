/*
 * A LinearLayoutManager whose smooth scroll to a position is overridden to throw instead of
 * scrolling, while construction and the rest of layout come from the superclass.
 */
package com.galsalia.centersnapreyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Throwing null raises a NullPointerException at the caller.
        throw null;
    }
}
