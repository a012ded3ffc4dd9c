/*
 * Handles the season-list response for an episode details screen. It turns the entries under
 * meta.videos into unique season names, sorts them newest first into episodeKeys and shows the
 * first one. A stored preference then decides the like state; when it matches, a stored document
 * may restore the page, season and episode before episodes load. Otherwise episodes load at once
 * for the first season. Failures dismiss the loading dialog and show an error toast.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import co.solridor.myfirstapp.R;
import co.solridor.myfirstapp.WLEpiDetails;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SeasonLoader implements ApiClient.ResultCallback {
    public final WLEpiDetails episodeDetails;
    public final String primaryQuery;
    public final String fallbackQuery;

    public SeasonLoader(WLEpiDetails episodeDetails, String primaryQuery, String fallbackQuery) {
        this.episodeDetails = episodeDetails;
        this.primaryQuery = primaryQuery;
        this.fallbackQuery = fallbackQuery;
    }

    /**
     * On error, the loading dialog is dismissed if it is still showing and the user is warned.
     */
    @Override
    public void onError(String s) {
        if (episodeDetails.loadingDialog != null && episodeDetails.loadingDialog.isShowing()
                && !episodeDetails.isFinishing()) {
            episodeDetails.loadingDialog.dismiss();
        }
        ToastHelper.showError(episodeDetails, "Failed to load the Seasons !").show();
    }

    @Override
    public void onSuccess(JSONObject res) {
        JSONArray arrVideos;
        try {
			arrVideos = res.getJSONObject("meta").getJSONArray("videos");
			for (int i = 0; i < arrVideos.length(); i++) {
				String sNum = arrVideos.getJSONObject(i).optString("season");
				// A missing or null firstAired falls back to a fixed default timestamp; a value
				// the shared format cannot parse throws ParseException and ends the whole load.
				String date = !arrVideos.getJSONObject(i).isNull("firstAired") ? arrVideos.getJSONObject(i).optString("firstAired") : "2023-11-01T05:00:00.000Z";
				DateFormat formatter = episodeDetails.isoDateFormat;

				Date dt = formatter.parse(date);

				Date curDate = new Date();
				// Only entries that have already aired and whose season is not 0 are kept.
				if (!sNum.equals("0") && dt.before(curDate)) {
					String sName;
					if (arrVideos.length() >= 1) {
						// Single-digit seasons are zero-padded: 3 becomes Season-03, while 12
						// stays Season-12.
						if (sNum.length() == 1) {
							sName = "Season-0" + sNum;
						} else {
							sName = "Season-" + sNum;
						}
					} else {
						sName = "Season-" + sNum;
					}

					// Videos of the same season produce the same name, so each name is added only
					// once.
					if (!episodeDetails.episodeKeys.contains(sName)) {
						episodeDetails.episodeKeys.add(sName);
					}
				}
			}
			// After the descending sort, the highest season sits at index 0 and becomes the
			// default selection.
			Collections.sort(episodeDetails.episodeKeys, new SeasonComparator());
			// An empty list, for example only season 0 or only unaired entries, is handled the
			// same way as onError.
			if (episodeDetails.episodeKeys.isEmpty()) {
				if (episodeDetails.loadingDialog != null && episodeDetails.loadingDialog.isShowing()
						&& episodeDetails.loadingDialog != null && episodeDetails.loadingDialog.isShowing()
						&& !episodeDetails.isFinishing()) {
					episodeDetails.loadingDialog.dismiss();
				}
				ToastHelper.showError(episodeDetails, "Failed to load the Seasons !").show();
				return;
			}

			episodeDetails.pendingSelection = episodeDetails.episodeKeys.get(0);
			episodeDetails.titleLabel.setText(episodeDetails.pendingSelection);

			// The preference stored under the trimmed seasonId is compared with the trimmed
			// sourceName to decide whether the like button is set.
			Prefs prefs = Prefs.getInstance(episodeDetails);
			String sKey = episodeDetails.firebaseHelper.trimOrEmpty(episodeDetails.seasonId);
			String sName = prefs.getPref(sKey);
			String sKeyTrimmed = episodeDetails.firebaseHelper.trimOrEmpty(episodeDetails.sourceName);

			if (sName.equals(sKeyTrimmed)) {
				episodeDetails.likeButton.setLiked(true);
				episodeDetails.likeButton.setLikeDrawableRes(R.drawable.icon_heart_fill);

				// The callback gets a task for a stored document. When that document exists and
				// maps to EpisodeInfo, its page, season and episode id replace the defaults, and
				// episodes load for the stored season.
				episodeDetails.firebaseHelper.saveRecentWatch(episodeDetails.self, primaryQuery, episodeDetails.seasonId, res2 -> {
                    if (res2.isSuccessful()) {
                        DocumentSnapshot item = res2.getResult();
                        if (item != null && item.exists()) {
                            EpisodeInfo movies = item.toObject(EpisodeInfo.class);

                            // If the mapping yields null, no episode load is started.
                            if (movies != null) {
                                episodeDetails.selectedPosition = movies.getPageNo();
                                movies.getPageNo();
                                episodeDetails.year = movies.getSeasonNo();
                                episodeDetails.seriesNameCache = movies.getEpisodeId();
                                episodeDetails.titleLabel.setText(episodeDetails.year);
                                episodeDetails.loadEpisodes(episodeDetails.selectedPosition, episodeDetails.pageLimitValue, primaryQuery, fallbackQuery, episodeDetails.year);

                            }
                        } else {
                            // When the document is missing or the task failed, episodes load for
                            // the first sorted season instead.
                            episodeDetails.visibleFlag = false;
                            episodeDetails.loadEpisodes(episodeDetails.selectedPosition, episodeDetails.pageLimitValue, primaryQuery, fallbackQuery, episodeDetails.pendingSelection);

                        }
                    } else {
                        episodeDetails.visibleFlag = false;
                        episodeDetails.loadEpisodes(episodeDetails.selectedPosition, episodeDetails.pageLimitValue, primaryQuery, fallbackQuery, episodeDetails.pendingSelection);
                    }
                });
			} else {
				// When not liked, the empty heart is shown and episodes load for the first sorted
				// season.
				episodeDetails.likeButton.setLiked(false);
				episodeDetails.likeButton.setLikeDrawableRes(R.drawable.icon_heart);
				episodeDetails.visibleFlag = false;
				episodeDetails.loadEpisodes(episodeDetails.selectedPosition, episodeDetails.pageLimitValue, primaryQuery, fallbackQuery, episodeDetails.pendingSelection);
			}

        } catch (JSONException | ParseException e) {
            // Malformed JSON or an unparseable date surfaces as an unchecked exception, and season
            // names added before the failure stay in episodeKeys.
            throw new RuntimeException(e);
        }
    }
}
