/*
 * Opens a screen for the clicked featured item. An item with an intent_config launches the
 * activity named by target_activity within this package and copies every string extra. An item
 * without one goes to WLSeriesDetails when it is named "1derLand" and to Global1SeriesActivity
 * otherwise.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import unnamed.IntentConfig;

public final class MenuItemClickListener implements View.OnClickListener {
    public final MainActivity.FeaturedAdapter holder;
    public final int position;

    public MenuItemClickListener(MainActivity.FeaturedAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent;
            if (holder.items.get(position).getIntent_config() != null) {
                IntentConfig config = holder.items.get(position).getIntent_config();
                try {
                    // The class is resolved by name at runtime, so a target_activity of "Foo"
                    // becomes co.solridor.myfirstapp.Foo. An unknown name is logged and nothing is
                    // started.
                    Class<?> targetClass = Class.forName("co.solridor.myfirstapp" + "." + config.getTarget_activity());
                    intent = new Intent(v.getContext(), targetClass);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    intent = null;
                }
                if (intent != null) {
                    if (config.getExtras() != null) {
                        for (Map.Entry<String, String> entry : config.getExtras().entrySet()) {
                            intent.putExtra(entry.getKey(), entry.getValue());
                        }
                    }
                    v.getContext().startActivity(intent);
                }
            } else {
                String name = holder.items.get(position).getName();
                // The WLSeriesDetails branch runs only when both the hash test and the equals test
                // pass. Any other name falls through to Global1SeriesActivity.
                if (name.hashCode() != 1053601867 || !name.equals("1derLand")) {
                    intent = new Intent(v.getContext(), Global1SeriesActivity.class);
                    intent.putExtra("seriesCategories", holder.items.get(position));
                    v.getContext().startActivity(intent);
                } else {
                    intent = new Intent(v.getContext(), WLSeriesDetails.class);
                    intent.putExtra("SourceName", "1derLand");
                    intent.putExtra("SourceType", "series");
                    v.getContext().startActivity(intent);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // A stale position past the end of items is caught here, and the click does nothing.
            e.printStackTrace();
        }
    }
}
