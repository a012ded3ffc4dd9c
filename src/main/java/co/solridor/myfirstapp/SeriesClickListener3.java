/*
 * Opens the episode screen that matches the source of a clicked series item and passes the item as
 * the "series" extra. The position is read when the click happens and checked against the
 * activity's displayedItems, so a stale holder does nothing.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.SeriesMetadata;

public final class SeriesClickListener3 implements View.OnClickListener {
    public final Global1SeriesActivity.SeriesAdapter holder;
    public final Global1SeriesActivity.SeriesViewHolder positionSource;

    public SeriesClickListener3(Global1SeriesActivity.SeriesAdapter holder,
                                Global1SeriesActivity.SeriesViewHolder positionSource) {
        this.holder = holder;
        this.positionSource = positionSource;
    }

    @Override
    public void onClick(View view) {
        Global1SeriesActivity.SeriesAdapter holder =
                this.holder;
        try {
            // Ignore clicks on a position that is no longer in the list
            int pos = positionSource.getAdapterPosition();
            // NO_POSITION (-1) is returned for a holder no longer tied to an adapter position. The
            // size check guards against a list that has shrunk since binding. Either way the click
            // returns without opening anything.
            if (pos == RecyclerView.NO_POSITION || pos >= holder.activity.displayedItems.size()) return;
            SeriesMetadata currentItem = holder.activity.displayedItems.get(pos);
            Intent intent;
            // Sources are compared ignoring case, so "hollyhub" and "HollyHub" both open
            // HHEpiDetails. Popcorn and any unmatched source both go to EpiDetails. The three
            // short-form sources share ShortsInfoActivity.
            if (currentItem.getSource().equalsIgnoreCase("HollyHub"))
            {
                intent = new Intent(view.getContext(), HHEpiDetails.class);
            }
            else if (currentItem.getSource().equalsIgnoreCase("1derLand"))
            {
                intent = new Intent(view.getContext(), WLEpiDetails.class);
            }
            else if (currentItem.getSource().equalsIgnoreCase("WebSeries"))
            {
                intent = new Intent(view.getContext(), WSEpiDetails.class);
            }
            else if (currentItem.getSource().equalsIgnoreCase("Zee5"))
            {
                intent = new Intent(view.getContext(), Z5SEpiDetails.class);
            }
            else if (currentItem.getSource().equalsIgnoreCase("Popcorn"))
            {
                intent = new Intent(view.getContext(), EpiDetails.class);
            }
            else if (currentItem.getSource().equalsIgnoreCase("chaishorts")||
                    currentItem.getSource().equalsIgnoreCase("kukutv") ||
                    currentItem.getSource().equalsIgnoreCase("Shorts") )
            {
                intent = new Intent(view.getContext(), ShortsInfoActivity.class);
            }
            else
                intent = new Intent(view.getContext(), EpiDetails.class);

            // putExtra takes the item as a Serializable or Parcelable, so the target screen
            // receives its own copy of the item rather than the list entry itself.
            intent.putExtra("series", currentItem);
            view.getContext().startActivity(intent);

        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }
}
