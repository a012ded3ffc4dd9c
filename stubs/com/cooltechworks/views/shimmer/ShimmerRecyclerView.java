// Stand-in for cooltechworks' ShimmerRecyclerView (not served by any registry): a list that shows
// shimmering placeholder cards (Facebook's served Shimmer) until it is hidden.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerRecyclerView extends RecyclerView {
    private static final int PLACEHOLDERS = 6;

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the placeholder cards (the code calls it by its minified name only). */
    public void o0() {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        }
        setAdapter(new Placeholders());
        setVisibility(VISIBLE);
    }

    /** Takes the placeholder cards away and hides the list. */
    public void hideShimmerAdapter() {
        setAdapter(null);
        setVisibility(GONE);
    }

    private static final class Placeholders extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            float dp = parent.getResources().getDisplayMetrics().density;
            View card = new View(parent.getContext());
            card.setBackgroundColor(Color.DKGRAY);
            ShimmerFrameLayout shimmer = new ShimmerFrameLayout(parent.getContext());
            shimmer.addView(card, new LayoutParams((int) (160 * dp), (int) (90 * dp)));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins((int) (8 * dp), (int) (8 * dp), (int) (8 * dp), (int) (8 * dp));
            shimmer.setLayoutParams(params);
            return new ViewHolder(shimmer) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDERS;
        }
    }
}
