/*
 * Click handler for a card. The card at layout position 0 opens SeriesDetails with fixed source
 * name and type extras. Every other card opens EpiDetails and passes its own series object as an
 * extra.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;

public final class RFSItemClickListener implements View.OnClickListener {

	public final RFSActivity.TamilCardHolder holder;

	public final SeriesMetadata series;

	public RFSItemClickListener(RFSActivity.TamilCardHolder holder, SeriesMetadata series) {
		this.holder = holder;
		this.series = series;
	}

	@Override
	public final void onClick(View v) {
		try {
			Intent intent;
			// Layout position is used rather than adapter position, so the choice follows what is
			// drawn on screen at click time.
			if (holder.getLayoutPosition() == 0) {
				intent = new Intent(v.getContext(), SeriesDetails.class);
				intent.putExtra("SourceName", "RFlix");
				intent.putExtra("SourceType", "Tamil");
				v.getContext().startActivity(intent);
			} else {
				intent = new Intent(v.getContext(), EpiDetails.class);
				intent.putExtra("series", series);
				v.getContext().startActivity(intent);
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}
}
