/*
 * Builds the episode list of one season for PCEpiDetails through two chained requests. The first
 * response, with show details, yields a genre string, up to five cast names and the first
 * director. A second request, keyed by show name and season number, returns the episodes. Each
 * episode becomes an EpisodeItem that carries those show-level details and is appended to
 * activity.episodes. The adapter is then refreshed and a SeriesRefresh task is posted to the
 * episode list. A failure of either request only dismisses the progress dialog.
 */
package co.solridor.myfirstapp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.EpisodeItem;
import unnamed.SeriesRefresh;

public final class PCSeasonLoadCallback implements ApiClient.ResultCallback {
    public final PCEpiDetails activity;
    public final String showName;
    /**
     * Season label such as "Season-3"; only the part after "Season-" goes into the second
     * request's key.
     */
    public final String seasonKey;

    public PCSeasonLoadCallback(PCEpiDetails activity, String showName, String seasonKey) {
        this.activity = activity;
        this.showName = showName;
        this.seasonKey = seasonKey;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // The call is skipped once the activity is finishing, when the dialog's window may already
        // be gone.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }

        String showName1 = response.optString("name");
        JSONArray genresArray = response.optJSONArray("genres");
        String genres = "";
        if (genresArray != null) {
            for (int i = 0; i < genresArray.length(); i++) {
                JSONObject genreObject = genresArray.optJSONObject(i);
                // The separator goes after every name but the last, so genres Drama and Comedy
                // give "Drama - Comedy".
                if (i == genresArray.length() - 1) {
                    genres = genres + genreObject.optString("name");
                } else {
                    genres = genres + genreObject.optString("name") + " - ";
                }
            }
        }
        JSONObject credits = response.optJSONObject("credits");
        String cast = "";
        if (credits != null) {
            JSONArray castArray = credits.optJSONArray("cast");
            if (castArray != null) {
                for (int i = 0; i < castArray.length(); i++) {
                    JSONObject castObject = castArray.optJSONObject(i);
                    if (i == castArray.length() - 1) {
                        cast = cast + castObject.optString("name");
                    } else {
                        cast = cast + castObject.optString("name") + ", ";
                    }
                }
            }
        }
        // Splitting and rejoining keeps at most the first five names: seven cast members A to G
        // give "A, B, C, D, E".
        String[] strtostr = cast.split(", ");
        if (strtostr.length > 5) {
            strtostr = Arrays.copyOf(strtostr, 5);
        }
        StringBuilder sb1 = new StringBuilder();
        if (strtostr.length > 0) {
            sb1.append(strtostr[0]);
            for (int i2 = 1; i2 < strtostr.length; i2++) {
                sb1.append(", ");
                sb1.append(strtostr[i2]);
            }
        }
        String castNames = sb1.toString();
        String director = "";
        if (credits != null) {
            JSONArray crewArray = credits.optJSONArray("crew");
            if (crewArray != null) {
                // Only the first crew entry whose job is exactly "Director" is kept; with none,
                // director stays empty.
                for (int i3 = 0; i3 < crewArray.length(); i3++) {
                    JSONObject crewObject = crewArray.optJSONObject(i3);
                    if ("Director".equals(crewObject.optString("job"))) {
                        director = crewObject.optString("name");
                        break;
                    }
                }
            }
        }
        // The key is built from the show name and the season number without its "Season-" prefix,
        // placed between pieces returned by the session's decrypt; "Season-2" contributes "2".
        String fileListKey = activity.session.decrypt("") + this.showName + activity.session.decrypt("") + this.seasonKey.replace("Season-", "") + activity.session.decrypt("");
        // Copied into effectively final locals because the anonymous callback can capture only
        // those, and genres and director are reassigned above.
        String genreNames = genres;
        String directorName = director;
        activity.fileLoader.request(fileListKey, new ApiClient.ResultCallback() {
            @Override
            public final void onSuccess(JSONObject response1) {
                JSONArray episodesArray = response1.optJSONArray("episodes");
                if (episodesArray != null) {
                    String seasonname;
                    String episodesid;
                    String seasonid;
                    String episodeno;
                    for (int i3 = 0; i3 < episodesArray.length(); i3++) {
                        // Set to the array length on each pass, so every pass stores the same
                        // value.
                        activity.fileCount = episodesArray.length();
                        JSONObject episodesObject = episodesArray.optJSONObject(i3);
                        EpisodeItem model = new EpisodeItem();
                        // Elements that are not JSON objects add no item.
                        if (episodesObject != null) {
                            // Read from the response's top level, so every episode of this season
                            // gets the same season id.
                            seasonid = response1.optString("id");
                            seasonname = "Season-" + episodesObject.optString("season_number");
                            episodesid = episodesObject.optString("id");
                            episodeno = "Epi." + episodesObject.optString("episode_number") + " - ";
                            String episode_number = episodesObject.optString("episode_number");
                            String episode_name = episodesObject.optString("name");
                            String photo = activity.session.decrypt("") + episodesObject.optString("still_path");
                            String description = episodesObject.optString("overview");

                            String fmtairdate;
                            try {
                                // An ISO date such as 2021-03-05 becomes "Mar 5, 2021" in an
                                // English locale; a missing or malformed air_date makes parse
                                // throw and leaves the date empty.
                                Date aired_date = new SimpleDateFormat("yyyy-MM-dd").parse(episodesObject.optString("air_date"));
                                if (aired_date != null) {
                                    fmtairdate = new SimpleDateFormat("MMM d, yyyy").format(aired_date);
                                } else {
                                    fmtairdate = "";
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                                fmtairdate = "";
                            }
                            // Builds "<show>:<season>:<episode>" with two-digit numbers
                            StringBuilder s = new StringBuilder();
                            s.append(showName).append(":");
                            // optInt gives 0 for a missing number, which prints as "00"; season 3
                            // episode 12 of show X gives "X:03:12".
                            int epinum = episodesObject.optInt("season_number");
                            if (epinum < 10) {
                                s.append(String.format("%02d", epinum)).append(":");
                            } else {
                                s.append(epinum).append(":");
                            }
                            int epnum = episodesObject.optInt("episode_number");
                            if (epnum < 10) {
                                s.append(String.format("%02d", epnum));
                            } else {
                                s.append(epnum);
                            }
                            String file_name = s.toString();
                            // Each item from this path gets the same fixed labels, type, extension
                            // and sec flag; only the fields read from the responses differ.
                            model.setSource("Popcorn");
                            model.setOriginal_source("MovieRulz");
                            model.setSeason_no(seasonname);

                            model.setSeason_id(seasonid);
                            model.setshowName(showName1);
                            model.setShowtype("series");
                            model.setEpisode_id(episodesid);
                            model.setEpisode_no(episodeno);
                            model.setName(episode_name);
                            model.setLogo(photo);
                            model.setPlot(description);
                            model.setDate(fmtairdate);
                            model.setYg(genreNames);
                            model.setCast(castNames);
                            model.setDirector(directorName);
                            model.setVideo(file_name);
                            model.setWv_url("");
                            model.setExtn("mkv");
                            model.setSec("no");
                            model.setHeaders("");
                            activity.episodes.add(model);
                        }
                    }
                }
                activity.episodeAdapter.notifyDataSetChanged();
                // Favourites are loaded only on the first load; the dialog check repeats the one
                // at the top of onSuccess.
                if (activity.isFirstLoad) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    PCEpiDetails.loadFavorites(activity);
                }
                // View.post queues the task on the UI thread to run after the current work, after
                // the change notification above.
                activity.episodeList.post(new SeriesRefresh(PCSeasonLoadCallback.this, 27));

            }
            @Override
            public final void onError(String error) {
                // A failed episode request leaves already added episodes and the adapter as they
                // are and only closes the dialog.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
            }

        });
    }

    @Override
    public final void onError(String error) {
        // When the show details fail, the episode request is never made.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }

}
