package com.galsalia.centersnapreyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * All LinearLayoutManager behaviour is kept except the one method overridden below.
 */
public class CenterLayoutManager extends LinearLayoutManager {
    @Override
    public final void Q0(RecyclerView recyclerView, int position) {
        throw null;
    }
}
