/*
 * Binds a list of parsed stream entries to rows showing a title, a subtitle, a row of image badges
 * and a loading indicator. onCreateViewHolder finds the views, and the bind methods fill them. A
 * payload bind with "UPDATE_LOADING" refreshes only the loading state. Badge images are loaded
 * asynchronously with Glide into ImageViews built in code.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import co.solridor.myfirstapp.R;

public final class QualityAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The adapter reads from this list directly, so changes to it need a matching notify call.
     */
    public final List<BadgeParser.StreamInfo> items;
    /**
     * Handed to ClickDialogHandler with each bound item.
     */
    public final Movie listener;

    public QualityAdapter(Context context, ArrayList<BadgeParser.StreamInfo> items, Movie listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((QualityViewHolder) holder, position);
    }

    /**
     * Rebuilds every view of the row from scratch, because recycled holders still carry the badges
     * of an earlier item.
     */
    public final void bindItem(QualityViewHolder h, int position) {
        BadgeParser.StreamInfo item = items.get(position);

        h.titleView.setText(item.title);
        // A null description falls back to the title.
        h.subtitleView.setText(item.description != null ? item.description : item.title);
        h.badgeContainer.removeAllViews();

        // The first resolution badge (4K, FHD, HD or SD) is shown ahead of the others
        BadgeParser.StreamBadge primaryBadge = null;
        // The first match in list order wins, even if a higher resolution appears later.
        for (BadgeParser.StreamBadge badge : (ArrayList<BadgeParser.StreamBadge>) item.badges) {
            if (badge.name.equals("4K") || badge.name.equals("FHD") || 
                badge.name.equals("HD") || badge.name.equals("SD")) {
                primaryBadge = badge;
                break;
            }
        }

        // Add primary badge first if it exists
        if (primaryBadge != null && primaryBadge.imageUrl != null && !primaryBadge.imageUrl.isEmpty()) {
             addBadge(h, context, primaryBadge);
        }

        // Add other badges
        for (BadgeParser.StreamBadge badge : (ArrayList<BadgeParser.StreamBadge>)item.badges) {
            // Skip badges with the same name as the primary resolution badge
            if (primaryBadge != null && badge.name.equals(primaryBadge.name)) {
                continue; 
            }
            
            if (badge.imageUrl == null || badge.imageUrl.isEmpty()) {
                continue;
            }
            addBadge(h, context, badge);
        }

        // Entries without details get the disabled foreground overlay and no progress bar.
        h.progressBar.setVisibility(item.hasDetails ? View.VISIBLE : View.GONE);
        h.itemView.setForeground(item.hasDetails ? null : ContextCompat.getDrawable(h.itemView.getContext(), R.drawable.disabled_foreground));

        // A new listener is set on each bind, replacing the one from the holder's previous item.
        h.itemView.setOnClickListener(new ClickDialogHandler(this, item, h, 4));
    }

    /**
     * The height is 19 dp and the padding 3 dp, both scaled by density; at density 2 that is 38 px
     * and 6 px. The right margin is 12 raw pixels.
     */
    public static void addBadge(QualityViewHolder h, Context c, BadgeParser.StreamBadge badge) {
        // Create ImageView for badge
        final android.widget.ImageView imageView = new android.widget.ImageView(c);
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                (int) (19 * c.getResources().getDisplayMetrics().density) // Fixed height 19dp
        );
        params.setMargins(0, 0, (int)(12), 0);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundResource(R.drawable.bg_badge);
        // Add padding inside background for spacing
        int padding = (int) (3 * c.getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);

        // Load badge image
        String imageUrl = badge.imageUrl;
        // bindItem already filters out empty URLs; this check also covers other callers.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            com.bumptech.glide.Glide.with(c).load(imageUrl).into(imageView);
        }

        h.badgeContainer.addView(imageView);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos, List payloads) {
        QualityViewHolder holder = (QualityViewHolder) viewHolder;
        if (!payloads.isEmpty()) {
            for (Object next : payloads) {
                if ("UPDATE_LOADING".equals(next)) {
                    BadgeParser.StreamInfo item = items.get(pos);
                    holder.progressBar.setVisibility(item.hasDetails ? View.VISIBLE : View.GONE);
                    View view = holder.itemView;
                    view.setForeground(item.hasDetails ? null : ContextCompat.getDrawable(view.getContext(), R.drawable.disabled_foreground));
                }
            }
            return;
        }
        bindItem(holder, pos);
    }

    /**
     * Fields are filled in onCreateViewHolder, not in the constructor.
     */
    public static final class QualityViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public LinearLayout badgeContainer;
        public ProgressBar progressBar;

        public QualityViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_quality2, recyclerView, false);
        QualityViewHolder viewHolder = new QualityViewHolder(view);
        viewHolder.titleView = view.findViewById(R.id.titleView);
        viewHolder.subtitleView = view.findViewById(R.id.subtitleView);
        viewHolder.badgeContainer = view.findViewById(R.id.badgeContainer);
        viewHolder.progressBar = view.findViewById(R.id.p_bar);
        ProgressBar progressBar = viewHolder.progressBar;
        // The indeterminate drawable is tinted with SRC_IN, which keeps its shape but replaces its
        // colour.
        if (progressBar != null && progressBar.getIndeterminateDrawable() != null) {
            viewHolder.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.badge_text), PorterDuff.Mode.SRC_IN);
        }
        return viewHolder;
    }
}
