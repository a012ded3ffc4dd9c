/*
 * Moves focus to the item at a stored adapter position in one of five row lists, on either the
 * movies screen or the series screen, with kind picking the row. Each constructor sets exactly one
 * of the two activity fields, and run checks the series field first to choose the screen. Nothing
 * happens when the chosen row has no view holder at that position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global5MoviesActivity;
import co.solridor.myfirstapp.Global5SeriesActivity;

public final class FocusRequestRunnable2 implements Runnable {
    /**
     * Row selector, where any value outside 0 to 5 falls to the default row.
     */
    public final int kind;
    public final Global5MoviesActivity activity;
    public final Global5SeriesActivity seriesActivity;
    /**
     * This is an adapter position, not a layout position, because the lookup uses
     * findViewHolderForAdapterPosition.
     */
    public final int position;

    public FocusRequestRunnable2(Global5MoviesActivity global5MoviesActivity, int position, int kind) {
        this.kind = kind;
        this.activity = global5MoviesActivity;
        // Left null so that run takes the movies branch.
        this.seriesActivity = null;
        this.position = position;
    }

    public FocusRequestRunnable2(Global5SeriesActivity seriesActivity, int position, int kind) {
        this.kind = kind;
        // Left null, since a non-null seriesActivity makes run use the series rows.
        this.activity = null;
        this.seriesActivity = seriesActivity;
        this.position = position;
    }

    /**
     * Row per kind: 0 first, 1 third, 2 and 5 second, 3 fifth, 4 fourth, and any other fifth. This
     * is not numeric order. On the series screen of source 5 the same, in recyclerRow1 to recyclerRow5.
     */
    @Override
    public final void run() {
        if (seriesActivity != null) {
            // For example, kind 3 matches none of the tests and lands on recyclerRow5, and so does
            // kind 9.
            RecyclerView list = kind == 0 ? seriesActivity.recyclerRow1 : kind == 1 ? seriesActivity.recyclerRow3
                    : kind == 2 || kind == 5 ? seriesActivity.recyclerRow2 : kind == 4 ? seriesActivity.recyclerRow4
                    : seriesActivity.recyclerRow5;
            // The holder is null when that position is not currently laid out, for instance after
            // it has scrolled off and been recycled, and then focus stays where it is.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(this.position);
            if (holder != null) {
                holder.itemView.requestFocus();
            }
            return;
        }
        // For example, kind 5 ends at secondRowList like kind 2, and kind 7 goes through default
        // to fifthRowList like kind 3.
        switch (this.kind) {
            case 0:
                RecyclerView.ViewHolder holder = this.activity.firstRowList.findViewHolderForAdapterPosition(this.position);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            case 1:
                RecyclerView.ViewHolder holder2 = this.activity.thirdRowList.findViewHolderForAdapterPosition(this.position);
                if (holder2 != null) {
                    holder2.itemView.requestFocus();
                }
                break;
            case 2:
                RecyclerView.ViewHolder holder3 = this.activity.secondRowList.findViewHolderForAdapterPosition(this.position);
                if (holder3 != null) {
                    holder3.itemView.requestFocus();
                }
                break;
            case 3:
                RecyclerView.ViewHolder holder4 = this.activity.fifthRowList.findViewHolderForAdapterPosition(this.position);
                if (holder4 != null) {
                    holder4.itemView.requestFocus();
                }
                break;
            case 4:
                RecyclerView.ViewHolder holder5 = this.activity.fourthRowList.findViewHolderForAdapterPosition(this.position);
                if (holder5 != null) {
                    holder5.itemView.requestFocus();
                }
                break;
            case 5:
                RecyclerView.ViewHolder holder6 = this.activity.secondRowList.findViewHolderForAdapterPosition(this.position);
                if (holder6 != null) {
                    holder6.itemView.requestFocus();
                }
                break;
            default:
                RecyclerView.ViewHolder holder7 = this.activity.fifthRowList.findViewHolderForAdapterPosition(this.position);
                if (holder7 != null) {
                    holder7.itemView.requestFocus();
                }
                break;
        }
    }
}
