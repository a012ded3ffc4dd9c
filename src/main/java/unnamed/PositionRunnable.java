package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.DelayedPostRunnable;

/** Gives focus to the file row at position once the file list has laid it out (mode 3). */
public final class PositionRunnable implements Runnable {
    public final int position;
    public final int mode;
    public final DelayedPostRunnable owner;

    public PositionRunnable(int position, int mode, DelayedPostRunnable owner) {
        this.position = position;
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = owner.activity.fileRecycler.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
