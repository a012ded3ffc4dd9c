package co.solridor.myfirstapp;

public final class EsFocusRequest implements Runnable {
    public final ESActivity activity;
    public final int position;

    public EsFocusRequest(ESActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (activity.malayalamAdapter != null && activity.malayalamAdapter.holders != null) {
            ESActivity.MalayalamViewHolder holder = activity.malayalamAdapter.holders.get(position);
            if (holder != null) {
                holder.rowView.requestFocus();
            }
        }
    }
}
