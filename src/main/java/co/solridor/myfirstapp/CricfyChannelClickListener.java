/*
 * Handles a click on a match row. If the match's start time is in the future, the click opens a
 * dialog and changes nothing else. Otherwise it toggles the activity's emptyLayout. When the
 * layout is open, the click closes it and lets the match list take focus again. When it is closed,
 * the click fills the shared titles list with one Channel per entry of the match's scores array,
 * opens the layout, blocks focus on the match rows, scrolls the series list to its top and posts a
 * focus runnable. All state the click changes belongs to the activity reached through the adapter.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Channel;

public final class CricfyChannelClickListener implements View.OnClickListener{
    public final CricfySportsActivity.Match channel;
    public final CricfySportsActivity.MatchAdapter holder;

    public CricfyChannelClickListener(CricfySportsActivity.MatchAdapter holder, CricfySportsActivity.Match channel) {
        this.holder = holder;
        this.channel = channel;
    }

    @Override
    public final void onClick(final View view) {
        CricfySportsActivity.Match channel = this.channel;
        final CricfySportsActivity.MatchAdapter holder = this.holder;
        try {
            final long nowMillis = System.currentTimeMillis();
            // A null or empty startTime skips the time check, so such a match always goes straight
            // to the toggle below.
            if (channel.startTime != null && !channel.startTime.isEmpty()) {
                // The pattern needs a numeric zone offset such as +0530 after the time. A parse
                // failure lands in the catch below, and the click then falls through to the toggle
                // as if the match had started.
                SimpleDateFormat sdf =
                        new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.ENGLISH);
                final long startMillis = sdf.parse(channel.startTime).getTime();
                // Match has not started yet
                if (nowMillis < startMillis) {
                    // The return keeps the list and layouts untouched for a match that has not
                    // begun.
                    CricfySportsActivity.showMatchDialog(holder.activity, channel);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // isShown() is true only when emptyLayout and all its ancestors are visible, so the
            // same click closes an open layout and opens a closed one.
            if (holder.activity.emptyLayout.isShown()) {
                holder.activity.emptyLayout.setVisibility(View.GONE);
                if (holder.activity.emptyView != null)
                    holder.activity.emptyView.setVisibility(View.GONE);
                // Undoes the FOCUS_BLOCK_DESCENDANTS set when the layout opened, so match rows can
                // take focus again.
                holder.activity.matchList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            } else {
                // Earlier entries are cleared and the adapter notified first, so titles holds only
                // this match's channels.
                if (holder.activity.titles!=null && !(holder.activity.titles.isEmpty())) {
                    holder.activity.titles.clear();
                    holder.activity.titleAdapter.notifyDataSetChanged();

                }
                if (channel.scores != null) {
                    // An entry that is not a JSON object is skipped by the inner catch. Missing
                    // keys become empty strings through optString, so a partial entry still adds a
                    // Channel.
                    for (int i = 0; i <channel.scores.length(); i++) {
                        try {
                            JSONArray list = channel.scores;
                            int size = list.length();
                            int position = i;
                            JSONObject optJSONObject = list.getJSONObject(position);
                            Channel item = new Channel();
                            item.setSource(optJSONObject.optString("source"));
                            item.setOriginal_source(optJSONObject.optString("original_source"));
                            item.setId(optJSONObject.optString("id"));
                            item.setName(optJSONObject.optString("name"));
                            item.setDescription(optJSONObject.optString("description"));
                            item.setThumbnail(optJSONObject.optString("thumbnail"));
                            item.setLive_url(optJSONObject.optString("live_url"));
                            item.setWv_url(optJSONObject.optString("wv_url"));
                            item.setExtn(optJSONObject.optString("extn"));
                            item.setSec(optJSONObject.optString("sec"));
                            item.setHeaders(optJSONObject.optString("headers"));
                            holder.activity.titles.add(item);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                holder.activity.titleAdapter.notifyDataSetChanged();
                holder.activity.emptyLayout.setVisibility(View.VISIBLE);
                if (holder.activity.emptyView != null)
                    holder.activity.emptyView.setVisibility(View.VISIBLE);
                // While the layout is open, match rows cannot take focus, which keeps D-pad focus
                // out of the match list.
                holder.activity.matchList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                holder.activity.seriesLayoutManager.smoothScrollToPosition(holder.activity.seriesList, null, 0);
                // The runnable is posted rather than called, so it runs only after this click
                // handler has returned.
                holder.activity.handler.post(new CricfyFocusRunnable(holder.activity));
            }
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
    }
    }
}
