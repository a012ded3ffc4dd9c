/*
 * Moves focus to the title row at index 0 when run. It reads the activity's title adapter at that
 * moment, so it does nothing if the adapter, its holder collection or that holder is still null.
 */
package co.solridor.myfirstapp;

public final class CricfyFocusRunnable implements Runnable {
    public final CricfySportsActivity activity;
    public final int index;

    public CricfyFocusRunnable(CricfySportsActivity activity) {
        this.activity = activity;
        this.index = 0;
    }

    @Override
    public final void run() {
        CricfySportsActivity.TitleAdapter adapter = activity.titleAdapter;
        if (adapter != null && adapter.holders != null) {
            CricfySportsActivity.TitleHolder holder = adapter.holders.get(index);
            if (holder != null) {
                holder.root.requestFocus();
            }
        }
    }
}
