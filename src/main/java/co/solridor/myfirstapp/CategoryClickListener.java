/*
 * Opens the screen for one tapped item of the adapter's trendingItems list. An item with an intent
 * config names its target activity by simple class name, which is resolved by reflection inside
 * this package and started with the config's string extras. An item without one is routed by its
 * name, to WLSeriesDetails for "1derLand" or, for any other name, to Global1SeriesActivity
 * carrying the whole item. A stale position that no longer fits the list is logged and nothing
 * opens.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import unnamed.IntentConfig;

public final class CategoryClickListener implements View.OnClickListener {
    public final MainActivity.TrendingAdapter adapter;
    public final int position;

    public CategoryClickListener(MainActivity.TrendingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        int pos = this.position;
        MainActivity.TrendingAdapter adp = this.adapter;

        try {
            if (adapter.trendingItems.get(position).getIntent_config() != null) {
                IntentConfig config = adapter.trendingItems.get(position).getIntent_config();
                Intent intent = null;
                try {
                    // The simple name is prefixed with the package, so a target_activity of
                    // "LiveTvDetails" resolves to co.solridor.myfirstapp.LiveTvDetails; an unknown
                    // name leaves intent null and the tap does nothing.
                    Class<?> activityClass = Class.forName("co.solridor.myfirstapp." + config.getTarget_activity());
                    intent = new Intent(v.getContext(), activityClass);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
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
                String catName = adapter.trendingItems.get(position).getName();
                switch (catName) {
                    case "1derLand": {
                        Intent intent = new Intent(v.getContext(), WLSeriesDetails.class);
                        intent.putExtra("SourceName", "1derLand");
                        intent.putExtra("SourceType", "series");
                        v.getContext().startActivity(intent);
                        break;
                    }
                    default: {
                        Intent intent = new Intent(v.getContext(), Global1SeriesActivity.class);
                        // The whole list item goes along as the "seriesCategories" extra, so its
                        // type has to be one that putExtra accepts.
                        intent.putExtra("seriesCategories", adp.trendingItems.get(pos));
                        v.getContext().startActivity(intent);
                        break;
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
