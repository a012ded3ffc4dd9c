/*
 * Turns a JSON array of media records into Movie objects for the activity's fifth row. Each
 * element is appended to fifthRowItems, and then the row adapter is refreshed, its shimmer hidden
 * and addEmptyItem called on the list. An element missing any of the read keys throws at getString
 * and is skipped after its stack trace is printed, while the loop moves on to the next element.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester.JsonArrayCallback;

public final class MediaJsonHandler implements JsonArrayCallback
{
    public final RFMActivity activity;
    
    @Override
    public void onError(String p1)
    {
    }
    @Override
    public void onSuccess(JSONArray p1)
    {
        for (int p1cnt = 0; p1cnt < p1.length(); p1cnt++) {
            try {
                // The row size is one more than the element count, so 3 records give 4. An empty
                // array never enters the loop, so the size is left as it was.
                if(p1.length()>0)
                    activity.fifthRowSize = p1.length()+1;
                JSONObject obj = p1.getJSONObject(p1cnt);
                Movie movie = new Movie();
                movie.setSource(obj.getString("source"));
                movie.setOriginal_source(obj.getString("original_source"));
                movie.setName(obj.getString("name"));
                movie.setLogo(obj.getString("logo"));
                movie.setPlot(obj.getString("plot"));
                movie.setYear(obj.getString("year"));
                movie.setGenre(obj.getString("genre"));
                movie.setCast(obj.getString("cast"));
                movie.setDirector(obj.getString("director"));
                movie.setVideo(obj.getString("video"));
                movie.setWv_url(obj.getString("wv_url"));
                movie.setExtn(obj.getString("extn"));
                movie.setSec(obj.getString("sec"));
                movie.setHeaders(obj.getString("headers"));
                activity.fifthRowItems.add(movie);
                
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // These steps run even when nothing was added, so the shimmer is hidden for an empty
        // result too.
        activity.fifthRowAdapter.notifyDataSetChanged();
        activity.fifthShimmer.hideShimmer();
        activity.addEmptyItem(activity.fifthRowItems);
    }
    public MediaJsonHandler(RFMActivity activity)
    {
        this.activity = activity;
    
    }

}
