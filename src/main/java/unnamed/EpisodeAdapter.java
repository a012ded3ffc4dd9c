package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.R;
import co.solridor.myfirstapp.ShortsInfoActivity;
import co.solridor.myfirstapp.ShortsPlayerActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The episode grid of ShortsInfoActivity: one card per episode (logo, number and name); a click
 * plays the episodes from that one in ShortsPlayerActivity. clickListener holds what the screen hands in.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    public Object clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DatabaseHelper.inflate(parent, R.layout.card_episode, parent, false);
        view.setFocusable(true);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeItem item = (EpisodeItem) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.epino)).setText(item.getEpisode_no() + item.getName());
        Glide.with(holder.itemView.getContext()).load(item.getLogo()).into((ImageView) holder.itemView.findViewById(R.id.img));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen handed in (the click callback's target) names the series.
                ShortsInfoActivity screen = (ShortsInfoActivity) ((TaggedCallback) clickListener).target;
                Intent intent = new Intent(v.getContext(), ShortsPlayerActivity.class);
                intent.putExtra("episodes", new ArrayList<>(items));
                intent.putExtra("startIndex", holder.getBindingAdapterPosition());
                intent.putExtra("seriesName", screen.series.getName());
                intent.putExtra("titleLogo", screen.series.getTitle_logo());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
