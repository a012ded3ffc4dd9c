/*
 * Opens the screen for a tapped English series card. The card at layout position 0 opens
 * SeriesDetails with fixed "RFlix" and "English" extras and ignores its series. Any other card
 * opens EpiDetails with its series attached.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.SeriesMetadata;


public final class SeriesOpenClickListener implements View.OnClickListener {
    public final RFSActivity.EnglishCardHolder holder;
    public final SeriesMetadata series;

    public SeriesOpenClickListener(RFSActivity.EnglishCardHolder holder, SeriesMetadata series) {
        this.holder = holder;
        this.series = series;
    }

    @Override
    public final void onClick(View view) {

        try {
            Intent intent;
            // getLayoutPosition gives the card's current position in the layout, so the check
            // follows the list as it is drawn now.
            if(holder.getLayoutPosition() == 0){
                intent = new Intent(view.getContext(), SeriesDetails.class);
                intent.putExtra("SourceName", "RFlix");
                intent.putExtra("SourceType", "English");
                view.getContext().startActivity(intent);
            }
            else {
                intent = new Intent(view.getContext(),EpiDetails.class);
                intent.putExtra("series", series);
                view.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            // Failures here are only logged, and no screen opens.
            e.printStackTrace();
        }
    }
}
