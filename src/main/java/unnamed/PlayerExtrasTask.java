/*
 * Builds an HTTP data source for the media player on a player screen and adds request headers to
 * it. The kind value picks one of six branches, and each branch casts the stored activity to a
 * specific player screen type. In the default branch and kinds 0, 1 and 3, the factory must also
 * be a DefaultHttpDataSource.Factory, or the casts throw. Each branch decrypts jsonParams into a
 * JSON array of header objects and copies every key and value onto the source. When the source URL
 * contains a decrypted marker, it then adds a header holding the screen's encoded current
 * timestamp.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.player.MoviePlayerActivity;
import co.solridor.myfirstapp.player.SeriesPlayerActivity;
import co.solridor.myfirstapp.player.SliderPlayerActivity;

import java.net.CookieManager;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Creates a stream source for the player screen selected by kind and adds the configured request headers to it.
public final class PlayerExtrasTask implements DataSource.Factory {
  /**
   * Selects the branch: 0 for the live TV screen, 1 and 2 for the movie player, 3 and 4 for the
   * series player, and any other value for the slider player.
   */
  public final int kind;
  /**
   * Must be an instance of the screen type that matches kind, since every branch casts it without
   * checking.
   */
  public final BaseActivity target;
  public final HttpDataSource.Factory factory;
  /**
   * Encrypted text that must decrypt to a JSON array of objects whose entries become request
   * headers.
   */
  public final String jsonParams;
  /**
   * Only tested for the marker substring, and it must be non-null because contains is called on
   * it.
   */
  public final String sourceUrl;

  public PlayerExtrasTask(final BaseActivity target, final HttpDataSource.Factory factory, final String jsonParams, final String sourceUrl, final int kind) {
    this.kind = kind;
    this.target = target;
    this.factory = factory;
    this.jsonParams = jsonParams;
    this.sourceUrl = sourceUrl;
  }
  
  @Override
  public final DataSource createDataSource() {
    final int kind = this.kind;
    final String sourceUrl = this.sourceUrl;
    final String jsonParams = this.jsonParams;
    final HttpDataSource.Factory factory = this.factory;
    final BaseActivity target = this.target;
    switch (kind) {
      default: {
        final SliderPlayerActivity sliderPlayerActivity = (SliderPlayerActivity)target;
        final DefaultHttpDataSource.Factory clientFactory = (DefaultHttpDataSource.Factory)factory;
        final CookieManager cookieManager = SliderPlayerActivity.cookieManager;
        final DefaultHttpDataSource source = clientFactory.createDataSource();
        // Only this branch and kind 0 skip header parsing when jsonParams is null or empty.
        if (jsonParams != null && !jsonParams.isEmpty()) {
          try {
            final JSONArray jsonArray = new JSONArray(FirebaseHelper.decrypt(jsonParams));
            for (int i = 0; i < jsonArray.length(); ++i) {
              final JSONObject jsonObject = jsonArray.getJSONObject(i);
              final Iterator<String> keys = jsonObject.keys();
              while (keys.hasNext()) {
                final String key = keys.next();
                // Headers are set in array order, so a later object overrides an earlier one with
                // the same key. For example, [{"A":"1"},{"A":"2","B":"3"}] leaves A=2 and B=3.
                source.setRequestProperty(key, jsonObject.getString(key));
              }
            }
          }
          catch (JSONException ex) {
            ex.printStackTrace();
          }
        }
        // The timestamp header is set after the JSON headers, so it wins over a JSON header with
        // the same name.
        if (sourceUrl.contains(FirebaseHelper.decrypt(""))) {
          source.setRequestProperty(FirebaseHelper.decrypt(""), sliderPlayerActivity.encodeParam(SliderPlayerActivity.getCurrentTimestamp()));
        }
        return source;
      }
      // Movie and series kinds come in pairs: 3 and 1 cast the factory to the default HTTP
      // factory, while 4 and 2 use the generic factory interface directly.
      case 4: {
        final SeriesPlayerActivity seriesPlayerActivity = (SeriesPlayerActivity)target;
        final CookieManager cookieManager = SeriesPlayerActivity.cookieManager;
        final HttpDataSource source = factory.createDataSource();
        try {
          final JSONArray jsonArray = new JSONArray(FirebaseHelper.decrypt(jsonParams));
          for (int i = 0; i < jsonArray.length(); ++i) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
              final String key = keys.next();
              source.setRequestProperty(key, jsonObject.getString(key));
            }
          }
        }
        catch (JSONException ex) {
          ex.printStackTrace();
        }
        if (sourceUrl.contains(FirebaseHelper.decrypt(""))) {
          source.setRequestProperty(FirebaseHelper.decrypt(""), seriesPlayerActivity.encodeParam(SeriesPlayerActivity.getCurrentTimestamp()));
        }
        return source;
      }
      case 3: {
        final SeriesPlayerActivity seriesPlayerActivity = (SeriesPlayerActivity)target;
        final DefaultHttpDataSource.Factory clientFactory = (DefaultHttpDataSource.Factory)factory;
        final CookieManager cookieManager = SeriesPlayerActivity.cookieManager;
        final DefaultHttpDataSource source = clientFactory.createDataSource();
        try {
          final JSONArray jsonArray = new JSONArray(FirebaseHelper.decrypt(jsonParams));
          for (int i = 0; i < jsonArray.length(); ++i) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
              final String key = keys.next();
              source.setRequestProperty(key, jsonObject.getString(key));
            }
          }
        }
        catch (JSONException ex) {
          ex.printStackTrace();
        }
        if (sourceUrl.contains(FirebaseHelper.decrypt(""))) {
          source.setRequestProperty(FirebaseHelper.decrypt(""), seriesPlayerActivity.encodeParam(SeriesPlayerActivity.getCurrentTimestamp()));
        }
        return source;
      }
      // The same header steps as kind 4, applied to the movie player screen.
      case 2: {
        final MoviePlayerActivity moviePlayerActivity = (MoviePlayerActivity)target;
        final CookieManager cookieManager = MoviePlayerActivity.cookieManager;
        final HttpDataSource source = factory.createDataSource();
        try {
          final JSONArray jsonArray = new JSONArray(FirebaseHelper.decrypt(jsonParams));
          for (int i = 0; i < jsonArray.length(); ++i) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
              final String key = keys.next();
              source.setRequestProperty(key, jsonObject.getString(key));
            }
          }
        }
        catch (JSONException ex) {
          ex.printStackTrace();
        }
        if (sourceUrl.contains(FirebaseHelper.decrypt(""))) {
          source.setRequestProperty(FirebaseHelper.decrypt(""), moviePlayerActivity.encodeParam(MoviePlayerActivity.getCurrentTimestamp()));
        }
        return source;
      }
      case 1: {
        final MoviePlayerActivity moviePlayerActivity = (MoviePlayerActivity)target;
        final DefaultHttpDataSource.Factory clientFactory = (DefaultHttpDataSource.Factory)factory;
        final CookieManager cookieManager = MoviePlayerActivity.cookieManager;
        final DefaultHttpDataSource source = clientFactory.createDataSource();
        try {
          final JSONArray jsonArray = new JSONArray(FirebaseHelper.decrypt(jsonParams));
          for (int i = 0; i < jsonArray.length(); ++i) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
              final String key = keys.next();
              source.setRequestProperty(key, jsonObject.getString(key));
            }
          }
        }
        catch (JSONException ex) {
          ex.printStackTrace();
        }
        if (sourceUrl.contains(FirebaseHelper.decrypt(""))) {
          source.setRequestProperty(FirebaseHelper.decrypt(""), moviePlayerActivity.encodeParam(MoviePlayerActivity.getCurrentTimestamp()));
        }
        return source;
      }
      // The live TV branch matches the default branch except for the screen type it casts to.
      case 0: {
        final LiveTvDetails liveTvDetails = (LiveTvDetails)target;
        final DefaultHttpDataSource.Factory clientFactory = (DefaultHttpDataSource.Factory)factory;
        final CookieManager cookieManager = LiveTvDetails.cookieManager;
        final DefaultHttpDataSource source = clientFactory.createDataSource();
        if (jsonParams != null && !jsonParams.isEmpty()) {
          try {
            final JSONArray jsonArray = new JSONArray(FirebaseHelper.decrypt(jsonParams));
            for (int i = 0; i < jsonArray.length(); ++i) {
              final JSONObject jsonObject = jsonArray.getJSONObject(i);
              final Iterator<String> keys = jsonObject.keys();
              while (keys.hasNext()) {
                final String key = keys.next();
                source.setRequestProperty(key, jsonObject.getString(key));
              }
            }
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
        }
        if (sourceUrl.contains(FirebaseHelper.decrypt(""))) {
          source.setRequestProperty(FirebaseHelper.decrypt(""), liveTvDetails.encodeParam(LiveTvDetails.getCurrentTimestamp()));
        }
        return source;
      }
    }
  }
}
