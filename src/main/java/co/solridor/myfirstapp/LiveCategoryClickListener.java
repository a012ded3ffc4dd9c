/*
 * Opens the screen for one live category when its row is clicked. A category with an intent config
 * names its target activity by simple class name and supplies string extras. Without a config, the
 * category name picks one of three sports screens, and every other category opens LiveTvDetails.
 * Each of these name-based screens receives the category object as "liveTvCategory". A position
 * outside the channel list is logged instead of crashing.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Map;

import unnamed.IntentConfig;

public final class LiveCategoryClickListener implements View.OnClickListener {
    public final MainActivity.ChannelListAdapter holder;
    public final int position;

    public LiveCategoryClickListener(MainActivity.ChannelListAdapter channelListAdapter, int n) {
        this.holder = channelListAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        int n2 = this.position;
        MainActivity.ChannelListAdapter channelListAdapter = this.holder;
        try {
            Intent intent;
            Context context;
            if (channelListAdapter.channels.get(n2).getIntent_config() != null) {
                IntentConfig intentConfig = channelListAdapter.channels.get(n2).getIntent_config();
                try {
                    // The target name is resolved inside this app's package, so "LiveTvDetails"
                    // becomes co.solridor.myfirstapp.LiveTvDetails. An unknown name is logged and
                    // the click does nothing.
                    Class<?> clazz2 = Class.forName("co.solridor.myfirstapp." + intentConfig.getTarget_activity());
                    intent = new Intent(view.getContext(), clazz2);
                }
                catch (ClassNotFoundException classNotFoundException) {
                    classNotFoundException.printStackTrace();
                    intent = null;
                }
                if (intent == null) {
                    return;
                }
                // Extras are copied as string values only, and a null extras map adds nothing.
                if (intentConfig.getExtras() != null) {
                    for (Map.Entry<String, String> entry : intentConfig.getExtras().entrySet()) {
                        intent.putExtra(entry.getKey(), entry.getValue());
                    }
                }
                context = view.getContext();
            } else if (channelListAdapter.channels.get(n2).getName().equalsIgnoreCase("LiveSports")) {
                intent = new Intent(view.getContext(), LiveSportsActivity.class);
                intent.putExtra("liveTvCategory", channelListAdapter.channels.get(n2));
                context = view.getContext();
            } else if (channelListAdapter.channels.get(n2).getName().equalsIgnoreCase("LiveSportsEvents")) {
                intent = new Intent(view.getContext(), StreamedSportsActivity.class);
                intent.putExtra("liveTvCategory", channelListAdapter.channels.get(n2));
                context = view.getContext();
            } else if (channelListAdapter.channels.get(n2).getName().equalsIgnoreCase("Cricfy")) {
                intent = new Intent(view.getContext(), CricfySportsActivity.class);
                intent.putExtra("liveTvCategory", channelListAdapter.channels.get(n2));
                context = view.getContext();
            } else {
                intent = new Intent(view.getContext(), LiveTvDetails.class);
                intent.putExtra("liveTvCategory", channelListAdapter.channels.get(n2));
                context = view.getContext();
            }
            context.startActivity(intent);
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace();
        }
    }
}
