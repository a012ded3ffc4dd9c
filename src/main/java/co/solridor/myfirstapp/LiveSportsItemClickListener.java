/*
 * Handles a click on a live sports match by toggling the activity's hintLayout. If the layout is
 * showing, the click only hides it. Otherwise it rebuilds the leagues list from the clicked
 * match's plink array, one Channel per object. It then shows hintLayout, moves the focus flags
 * from matches to leagues, and scrolls the league list to leagueIndex. Finally it posts a focus
 * request for that index on mainHandler.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Channel;

public final class LiveSportsItemClickListener implements View.OnClickListener{

    public final LiveSportsActivity.MatchAdapter holder;
    /**
     * This position is fixed when the listener is built. If matchItems has since shrunk, get
     * throws and the outer catch swallows it.
     */
    public final int position;

    public LiveSportsItemClickListener(LiveSportsActivity.MatchAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        final LiveSportsActivity.MatchAdapter holder = this.holder;
        try {
            if (holder.activity.hintLayout.isShown()) {
                holder.activity.hintLayout.setVisibility(View.GONE);
            } else {
                if (holder.activity.leagues!=null && !(holder.activity.leagues.isEmpty())) {
                    int size = holder.activity.leagues.size();

                    // The old channels are cleared and the adapter notified before refilling, so
                    // only this match's channels remain.
                    holder.activity.leagues.clear();
                    holder.activity.leagueAdapter.notifyDataSetChanged();

                }
                final JSONArray array = holder.matchItems.get(position).getPlink();
                for (int i = 0; i <  holder.matchItems.get(position).getPlink().length(); i++) {
                    try {
                        // leagueCount is set to the plink length on each pass. With an empty array
                        // it keeps its previous value.
                        holder.activity.leagueCount =  holder.matchItems.get(position).getPlink().length();
                        JSONObject optJSONObject = array.getJSONObject(i);
                        Channel channel = new Channel();
                        // getString throws for any missing key, so the inner catch skips an entry
                        // lacking even one of these fields.
                        channel.setSource(optJSONObject.getString("source"));
                        channel.setOriginal_source(optJSONObject.getString("original_source"));
                        channel.setId(optJSONObject.getString("id"));
                        channel.setName(optJSONObject.getString("name"));
                        channel.setDescription(optJSONObject.getString("description"));
                        channel.setThumbnail(optJSONObject.getString("thumbnail"));
                        channel.setLive_url(optJSONObject.getString("live_url"));
                        channel.setWv_url(optJSONObject.getString("wv_url"));
                        channel.setExtn(optJSONObject.getString("extn"));
                        channel.setSec(optJSONObject.getString("sec"));
                        channel.setHeaders(optJSONObject.getString("headers"));
                        holder.activity.leagues.add(channel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                holder.activity.leagueAdapter.notifyDataSetChanged();
                // The flags move logical focus from the matches list to the leagues list before
                // the scroll and the focus request.
                holder.activity.matchesFocused = false;
                holder.activity.leaguesFocused = true;
                holder.activity.hintLayout.setVisibility(View.VISIBLE);
                // The scroll targets the stored leagueIndex rather than 0. The index is not
                // checked against the new list's size here.
                int index = holder.activity.leagueIndex;
                holder.activity.leaguesFocused = true;

                holder.activity.leagueLayoutManager.smoothScrollToPosition(holder.activity.leagueList, null, index);
                // The request is posted, so it runs only after this click handler has returned.
                holder.activity.mainHandler.post(new FocusRequestRunnable2(holder.activity, index));

            }
        } catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }


    }
}
