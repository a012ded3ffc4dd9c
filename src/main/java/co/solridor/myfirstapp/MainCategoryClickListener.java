/*
 * Routes a click on a category card to a screen chosen by the card's name, compared
 * case-insensitively. LiveSports, LiveSportsEvents and Cricfy each open their own activity, and
 * any other name opens LiveTvDetails. Every branch passes the clicked category under the
 * "liveTvCategory" key.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

public final class  MainCategoryClickListener implements View.OnClickListener {

    public final MainActivity.ChannelAdapter holder;
    /**
     * This position is captured when the listener is built. If the list has since shrunk, get
     * throws and the catch swallows it, so the click does nothing.
     */
    public final int position;

    public MainCategoryClickListener(MainActivity.ChannelAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        final MainActivity.ChannelAdapter holder = this.holder;
        try {
            Intent intent;
            // getName() must not return null, because the catch handles only
            // IndexOutOfBoundsException.
            if (holder.channels.get(position).getName().equalsIgnoreCase("LiveSports")) {
                intent = new Intent(view.getContext(), LiveSportsActivity.class);
                intent.putExtra("liveTvCategory", holder.channels.get(position));
                view.getContext().startActivity(intent);
            } else if (holder.channels.get(position).getName().equalsIgnoreCase("LiveSportsEvents")) {
                intent = new Intent(view.getContext(), StreamedSportsActivity.class);
                intent.putExtra("liveTvCategory", holder.channels.get(position));

                view.getContext().startActivity(intent);

            } else if (holder.channels.get(position).getName().equalsIgnoreCase("Cricfy")) {
                intent = new Intent(view.getContext(), CricfySportsActivity.class);
                intent.putExtra("liveTvCategory", holder.channels.get(position));

                view.getContext().startActivity(intent);

            } else {
                // Any other name, including an empty one, falls back to LiveTvDetails.
                intent = new Intent(view.getContext(), LiveTvDetails.class);
                intent.putExtra("liveTvCategory", holder.channels.get(position));
                view.getContext().startActivity(intent);
            }

        } catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }


}
