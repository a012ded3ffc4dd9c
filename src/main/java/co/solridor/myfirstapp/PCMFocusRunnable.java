/*
 * Moves focus to the item at a stored position. It looks up the view holder recorded under that
 * position in the adapter's holders map and asks the holder's root view for focus. A missing
 * adapter, map or holder makes the call do nothing.
 */
package co.solridor.myfirstapp;

import android.util.SparseArray;

public final class PCMFocusRunnable implements Runnable {

	public final PCMActivity activity;

	public final int position;

	public PCMFocusRunnable(PCMActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void run() {
		PCMActivity.KannadaAdapter adapter = activity.kannadaAdapter;
		if (adapter != null) {
			SparseArray<PCMActivity.KannadaViewHolder> holders = adapter.holders;
			if (holders != null) {
				PCMActivity.KannadaViewHolder h = holders.get(position);
				if (h != null) h.rootView.requestFocus();
			}
		}
	}
}
