package co.solridor.myfirstapp;

public final class PcmFileFocusRunnable implements Runnable {
    public final PCMActivity activity;
    public final int position;

    public PcmFileFocusRunnable(PCMActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (activity.fileAdapter != null && activity.fileAdapter.holders != null) {
            PCMActivity.FileViewHolder holder = activity.fileAdapter.holders.get(position);
            if (holder != null) {
                holder.rootView.requestFocus();
            }
        }
    }
}
