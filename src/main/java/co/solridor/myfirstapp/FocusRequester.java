package co.solridor.myfirstapp;

public final class FocusRequester implements Runnable {
    public final ESActivity activity;
    public final int position;

    public FocusRequester(ESActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (activity.kannadaAdapter != null && activity.kannadaAdapter.holders != null) {
            ESActivity.KannadaViewHolder holder = activity.kannadaAdapter.holders.get(position);
            if (holder != null) {
                holder.rowView.requestFocus();
            }
        }
    }
}
