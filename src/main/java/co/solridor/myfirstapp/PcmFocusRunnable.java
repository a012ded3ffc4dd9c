package co.solridor.myfirstapp;

public final class PcmFocusRunnable implements Runnable {
    public final PCMActivity activity;
    public final int position;

    public PcmFocusRunnable(PCMActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (activity.tamilAdapter != null && activity.tamilAdapter.holders != null) {
            PCMActivity.TamilViewHolder holder = activity.tamilAdapter.holders.get(position);
            if (holder != null) {
                holder.rootView.requestFocus();
            }
        }
    }
}
