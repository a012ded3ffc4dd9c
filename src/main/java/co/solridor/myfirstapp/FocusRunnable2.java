package co.solridor.myfirstapp;

public final class FocusRunnable2 implements Runnable {
    public final ESActivity activity;
    public final int position;

    public FocusRunnable2(ESActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (activity.hindiAdapter != null && activity.hindiAdapter.holders != null) {
            ESActivity.HindiViewHolder holder = activity.hindiAdapter.holders.get(position);
            if (holder != null) {
                holder.rowView.requestFocus();
            }
        }
    }
}
