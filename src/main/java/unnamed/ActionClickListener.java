/*
 * Handles clicks for five actions, picked by the kind value fixed at construction, with owner,
 * data and extra holding that action's captured objects; their runtime types depend on kind. Kind
 * 0 opens a genre picker on a LiveTvDetails screen. Kind 1 starts an update download: it builds a
 * DownloadTask, derives its id from an MD5 of the url and target path, registers it and submits it
 * to the download executor. Kind 3 moves a SeriesPlayerActivity to its queued next episode and
 * resolves the stream link through a branch chosen by serverType and source. Kinds 2 and 4, and
 * any other value, build centred list dialogs for subtitles or video quality. Each branch reads
 * and writes fields of the activity reached through owner, so that activity must still be alive
 * when the click arrives.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.FilterOptionsCallback;
import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.R;
import co.solridor.myfirstapp.UpdateActivity;
import co.solridor.myfirstapp.player.MoviePlayerActivity;
import co.solridor.myfirstapp.player.QualityClickListener;
import co.solridor.myfirstapp.player.QualityFocusListener;
import co.solridor.myfirstapp.player.PlayerFocusListener;
import co.solridor.myfirstapp.player.FocusPopupListener;
import co.solridor.myfirstapp.player.SeriesPlayerActivity;
import co.solridor.myfirstapp.player.VideoUrlJsonCallback;
import co.solridor.myfirstapp.player.VideoJsonHandler;
import co.solridor.myfirstapp.player.SubtitleStreamHandler;
import co.solridor.myfirstapp.player.LiveUrlHandler;
import co.solridor.myfirstapp.player.TempFileListener;
import co.solridor.myfirstapp.player.TokenScriptCallback;
import co.solridor.myfirstapp.player.M3u8ScriptCallback;
import co.solridor.myfirstapp.player.M3u8PatternCallback;
import co.solridor.myfirstapp.player.DownloadButtonCallback;
import co.solridor.myfirstapp.player.M3u8FallbackCallback;
import co.solridor.myfirstapp.player.QualityOptionClickListener;
import co.solridor.myfirstapp.player.SeriesQualityFocusListener;
import co.solridor.myfirstapp.player.SliderPlayerActivity;
import co.solridor.myfirstapp.player.ChoiceClickListener;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

// Shared click listener; "kind" selects which captured action runs.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 4 have their own cases, and any other value falls to the
     * default quality dialog.
     */
    public final int kind;
    /**
     * Listener or callback whose activity reference the chosen branch uses; it is cast to a type
     * that depends on kind, so a wrong pairing fails with ClassCastException only when the view is
     * clicked.
     */
    public final Object owner;
    /**
     * Second captured object, usually the adapter or value shown in the dialog; its type depends
     * on kind.
     */
    public final Object extra;
    /**
     * Third captured object, usually the array of choices handed on to the item click listener;
     * its type depends on kind.
     */
    public final Object data;

    /**
     * Stores the adapter in extra and the string array in data, matching the casts made in the
     * dialog branches.
     */
    public ActionClickListener(View.OnFocusChangeListener owner, ArrayAdapter extra, String[] data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
    }

    /**
     * The parameters arrive in the order data, then extra, which is not the order of the fields;
     * callers must pass them in this order.
     */
    public ActionClickListener(Object owner, Object data, Serializable extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        // Used only by kind 1 as the index for the hex loop.
        int index = 0;
        switch (kind) {
            case 0:
                // Kind 0: lists the given genres in a dialog, with the current text of the
                // category button passed as the selected entry; a chosen option is handled by
                // OptionClickCallback, which also receives the dialog.
                FilterOptionsCallback.FocusListener focusListener = (FilterOptionsCallback.FocusListener) this.owner;
                String[] genres = (String[]) this.data;
                MovieCategory filterAdapter = (MovieCategory) this.extra;
                FilterOptionsCallback filterOptionsCallback = focusListener.outer;
                LiveTvDetails liveTvDetails = filterOptionsCallback.activity;
                Dialog dialog = new Dialog(liveTvDetails);
                // Feature 1 is Window.FEATURE_NO_TITLE; Android requires it before setContentView,
                // or it throws.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_season);
                if (dialog.getWindow() != null) {
                    // A transparent ColorDrawable lets the layout's own background show, and
                    // gravity 17 is Gravity.CENTER.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.getWindow().setGravity(17);
                }
                TextView titleView = dialog.findViewById(R.id.dialog_title);
                // The title view is optional in the layout, so a missing id only skips the
                // heading.
                if (titleView != null) {
                    titleView.setText("Select Genre");
                }
                RecyclerView recyclerView = dialog.findViewById(R.id.season_list);
                LiveTvDetails currentDetails = filterOptionsCallback.activity;
                // Orientation 1 is vertical, not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                List genreList = Arrays.asList(genres);
                String selectedCategory = currentDetails.categoryButton.getText().toString();
                OptionClickCallback optionClickCallback = new OptionClickCallback(focusListener, filterAdapter, dialog);
                LiveTvDetails.OptionListAdapter optionListAdapter = new LiveTvDetails.OptionListAdapter(genreList, selectedCategory, optionClickCallback);
                recyclerView.setAdapter(optionListAdapter);
                dialog.show();
                // Both -2 values are WRAP_CONTENT; the size is applied after show(), when the
                // window exists.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(-2, -2);
                    return;
                }
                return;
            case 1:
                // Kind 1: downloads the update file named by extra from the url in data into the
                // app's external "updates" folder.
                UpdateCheckCallback updateCheckCallback = (UpdateCheckCallback) this.owner;
                String downloadUrl = (String) this.data;
                String fileName = (String) this.extra;
                // Disabling the button first keeps a second click from queueing another download
                // of the same file.
                updateCheckCallback.activity.downloadButton.setEnabled(false);
                UpdateActivity updateActivity = updateCheckCallback.activity;
                updateActivity.progressLayout.setVisibility(View.VISIBLE);
                updateActivity.statusText.setText("Starting…");
                File externalFilesDir = updateActivity.getExternalFilesDir("updates");
                // An empty child name makes this File point at the directory itself.
                File file = new File(externalFilesDir, "");
                if (!file.exists()) {
                    // mkdirs() runs only when the folder is missing, and its result is ignored.
                    file.mkdirs();
                }
                // The activity keeps the target file path for use once the download finishes.
                updateActivity.apkFile = new File(file, fileName);
                String absolutePath = file.getAbsolutePath();
                DownloadTask task = new DownloadTask();
                task.url = downloadUrl;
                task.dirPath = absolutePath;
                task.fileName = fileName;
                DownloadSettings settings = DownloadSettings.INSTANCE;
                // Each timeout default is filled in under a class lock only while it is still 0,
                // so a value already set elsewhere is kept; a second thread that sees 0 re-checks
                // inside the lock before writing 20000.
                if (settings.readTimeout == 0) {
                    synchronized (DownloadSettings.class) {
                        if (settings.readTimeout == 0) {
                            settings.readTimeout = 20000;
                        }
                    }
                }
                task.readTimeout = settings.readTimeout;
                if (settings.connectTimeout == 0) {
                    synchronized (DownloadSettings.class) {
                        if (settings.connectTimeout == 0) {
                            settings.connectTimeout = 20000;
                        }
                    }
                }
                task.connectTimeout = settings.connectTimeout;
                task.userAgent = null;
                // Progress goes to TaggedCallback with tag 13, and completion or failure goes to
                // UpdateDownloadListener, both bound to this activity.
                task.progressListener = new TaggedCallback(updateActivity, 13);
                task.downloadListener = new UpdateDownloadListener(updateActivity);
                // The key is url + separator + directory + separator + file name; with url "U",
                // directory "/d", name "a.apk" and separator "/", it becomes "U//d/a.apk".
                StringBuilder keyBuilder = DatabaseHelper.newBuilder(task.url);
                String separator = File.separator;
                String downloadKey = keyBuilder.append(separator).append(absolutePath).append(separator).append(fileName).toString();
                byte[] digest;
                try {
                    // Java requires every platform to provide both MD5 and UTF-8, so these catches
                    // only turn the checked exceptions into RuntimeException.
                    digest = MessageDigest.getInstance("MD5").digest(downloadKey.getBytes("UTF-8"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException("NoSuchAlgorithmException", e);
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("UnsupportedEncodingException", e);
                }
                // Hex-encodes the 16 digest bytes into 32 characters.
                int length = digest.length;
                StringBuilder hex = new StringBuilder(length * 2);
                while (index < length) {
                    // Masking with 255 drops sign extension: byte -15 becomes 241, which is
                    // written as "f1".
                    int value = digest[index] & 255;
                    // Values below 16 get a leading zero, so byte 10 gives "0a" rather than "a"
                    // and every byte takes two characters.
                    if (value < 16) {
                        hex.append("0");
                    }
                    hex.append(Integer.toHexString(value));
                    index++;
                }
                // The id is the String hashCode of the hex text, so the same url, folder and name
                // give the same id on every click.
                task.downloadId = hex.toString().hashCode();
                DownloadRegistry registry = DownloadRegistry.getInstance();
                // The task is registered under its id before it is queued, so the executor's
                // worker can look it up.
                registry.requests.put(task.downloadId, task);
                task.state = DownloadState.QUEUED;
                // The shared atomic counter gives each queued task a rising sequence number.
                task.sequenceNumber = registry.sequence.incrementAndGet();
                TaskExecutors.getInstance().executorSupplier.downloadExecutor.submit(new DownloadWorker(task));
                return;
            case 2:
                // Kind 2: builds the movie player's subtitle dialog from the adapter in extra and
                // the subtitle array in data, and keeps the builder on the activity.
                QualityFocusListener movieFocusListener = (QualityFocusListener) this.owner;
                ListAdapter movieAdapter = (ListAdapter) this.extra;
                String[] movieSubtitles = (String[]) this.data;
                MoviePlayerActivity moviePlayerActivity = movieFocusListener.activity;
                moviePlayerActivity.subtitleDialogBuilder = new AlertDialog.Builder(moviePlayerActivity, R.style.LanguageDialog);
                TextView movieTitleView = new TextView(moviePlayerActivity.activityContext);
                movieTitleView.setText("Select SubTitle");
                // Style 1 is Typeface.BOLD, gravity 17 centres the text, and colour -1 is opaque
                // white.
                movieTitleView.setTypeface(null, 1);
                movieTitleView.setPadding(0, 10, 0, 10);
                movieTitleView.setTextSize(14.0f);
                movieTitleView.setGravity(17);
                movieTitleView.setBackgroundColor(Color.parseColor("#0096FF"));
                movieTitleView.setTextColor(-1);
                AlertDialog.Builder movieBuilder = moviePlayerActivity.subtitleDialogBuilder;
                movieBuilder.setCustomTitle(movieTitleView);
                // Item clicks go to QualityClickListener, which receives the same subtitle array.
                movieBuilder.setAdapter(movieAdapter, new QualityClickListener(movieFocusListener, movieSubtitles));
                Dialog movieDialog = moviePlayerActivity.subtitleDialogBuilder.create();
                movieDialog.getWindow().getAttributes().gravity = 17;
                // Flag 4 is FLAG_BLUR_BEHIND, and the 0.7 dim darkens the player behind the
                // dialog.
                movieDialog.getWindow().addFlags(4);
                movieDialog.getWindow().setDimAmount(0.7f);
                movieDialog.show();
                // A width of 500 pixels with wrapped height is applied after show(), when the
                // window exists.
                movieDialog.getWindow().setLayout(500, -2);
                return;
            case 3:
                // Kind 3: plays the next episode; data holds the preferences to clear and extra
                // holds the episode item used only by the Hotstar region path.
                PlayerFocusListener playerFocusListener = (PlayerFocusListener) this.owner;
                SharedPreferences sharedPreferences = (SharedPreferences) this.data;
                EpisodeItem episodeItem = (EpisodeItem) this.extra;
                SeriesPlayerActivity seriesPlayerActivity = playerFocusListener.activity;
                // Runs only when a next link is queued and a player exists; otherwise the click
                // does nothing.
                if (!seriesPlayerActivity.nextLink.isEmpty() && seriesPlayerActivity.player != null) {
                    // The old player is released and the countdown cancelled before the new link
                    // is resolved, so the finished episode stops and its timer cannot fire again.
                    seriesPlayerActivity.player.release();
                    CountDownTimer countDownTimer = seriesPlayerActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    seriesPlayerActivity.progressCount = 0;
                    seriesPlayerActivity.countDownProgress.setProgress(0);
                    // clear() removes every key in the preferences passed in, not only the
                    // playback position.
                    sharedPreferences.edit().clear().apply();
                    // The queued next title and episode label become the current ones before any
                    // link is resolved.
                    seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextTitle);
                    seriesPlayerActivity.currentTitle = seriesPlayerActivity.nextTitle;
                    seriesPlayerActivity.currentEpisodeLabel = seriesPlayerActivity.nextEpisodeLabel;
                    ((TextView) seriesPlayerActivity.findViewById(R.id.episode_title)).setText(seriesPlayerActivity.nextTitle);
                    ((TextView) seriesPlayerActivity.findViewById(R.id.episode_name)).setText(seriesPlayerActivity.nextEpisodeName);
                    // Hides the next-episode prompt and detaches its listener, so a second click
                    // cannot start the switch again.
                    seriesPlayerActivity.nextEpisodeShown = false;
                    seriesPlayerActivity.pendingEpisode = null;
                    seriesPlayerActivity.nextEpisodeButton.setOnClickListener(null);
                    seriesPlayerActivity.nextEpisodeButton.setFocusable(false);
                    seriesPlayerActivity.nextEpisodeButton.clearFocus();
                    seriesPlayerActivity.nextEpisodeLayout.setVisibility(View.GONE);
                    seriesPlayerActivity.playerView.requestFocus();
                    seriesPlayerActivity.playerView.hideController();
                    String requestUrl;
                    ApiClient requestClient;
                    ApiClient.ResultCallback requestCallback;
                    // Branch order: a serverType containing "php" goes to the else path; otherwise
                    // watchsb/streamsb, then a SonyLiv source, then the non-Hotstar host types,
                    // then Hotstar. Only the Hotstar non-"IN" path and the php path fall through
                    // to the shared request at the end.
                    if (!seriesPlayerActivity.serverType.contains("php")) {
                        if (seriesPlayerActivity.serverType.equalsIgnoreCase("watchsb") || seriesPlayerActivity.serverType.equalsIgnoreCase("streamsb")) {
                            // This branch shows the episode label rather than the title and leaves
                            // currentLink unchanged.
                            seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextEpisodeLabel);
                            ApiClient embedClient = seriesPlayerActivity.apiClient;
                            String encodedEmbedUrl = seriesPlayerActivity.nextLink;
                            // getClass() on a null helper throws NullPointerException, so each of
                            // these calls fails at once when the helper is missing, even though
                            // decrypt is called statically.
                            seriesPlayerActivity.firebaseHelper.getClass();
                            embedClient.request(FirebaseHelper.decrypt(encodedEmbedUrl), new SubtitleStreamHandler(playerFocusListener));
                            return;
                        }
                        // The match ignores case and accepts any source name containing "sonyliv".
                        boolean isSonyLiv = seriesPlayerActivity.source.toLowerCase().contains("sonyliv");
                        SeriesPlayerActivity targetActivity = playerFocusListener.activity;
                        String playUrl = "";
                        if (isSonyLiv) {
                            seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextTitle);
                            seriesPlayerActivity.currentLink = seriesPlayerActivity.nextLink;
                            Prefs.getInstance(seriesPlayerActivity).getClass();
                            String encodedSuffix = Prefs.prefs.getString("SLC", "");
                            seriesPlayerActivity.firebaseHelper.getClass();
                            String urlSuffix = FirebaseHelper.decrypt(encodedSuffix);
                            String currentStreamUrl = seriesPlayerActivity.currentLink;
                            // Only a non-empty link not starting with "http" is decrypted; a plain
                            // link is used as it is, and a null link leaves playUrl empty.
                            if (currentStreamUrl != null && !currentStreamUrl.startsWith("http") && !seriesPlayerActivity.currentLink.isEmpty()) {
                                String encodedStreamUrl = seriesPlayerActivity.currentLink;
                                seriesPlayerActivity.firebaseHelper.getClass();
                                playUrl = FirebaseHelper.decrypt(encodedStreamUrl);
                            } else {
                                String plainStreamUrl = seriesPlayerActivity.currentLink;
                                if (plainStreamUrl != null) {
                                    playUrl = plainStreamUrl;
                                }
                            }
                            // The stored suffix is added only when non-empty, joined with "&" if
                            // the url already has a query, so "a?x=1" takes "&" and "a" takes "?".
                            if (!urlSuffix.isEmpty()) {
                                if (playUrl.contains("?")) {
                                    playUrl = DatabaseHelper.join(playUrl, "&", urlSuffix);
                                } else {
                                    playUrl = DatabaseHelper.join(playUrl, "?", urlSuffix);
                                }
                            }
                            String sonyToken = seriesPlayerActivity.sec;
                            // A sec of "yes", in any case, adds the extra token and signs the url
                            // through buildSignedUrl.
                            if (sonyToken != null && sonyToken.equalsIgnoreCase("yes")) {
                                StringBuilder sonyTokenBuilder = DatabaseHelper.newBuilder(playUrl);
                                DatabaseHelper.appendDecrypted(seriesPlayerActivity.firebaseHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", sonyTokenBuilder);
                                playUrl = DatabaseHelper.buildSignedUrl(seriesPlayerActivity.firebaseHelper, sonyTokenBuilder);
                            }
                            // targetActivity is the same activity as seriesPlayerActivity; this
                            // path passes "no" as the last flag, while the generic path below
                            // passes the activity's sec.
                            targetActivity.playVideo(playUrl, targetActivity.wvUrl, targetActivity.source, targetActivity.headers, targetActivity.seasonId, targetActivity.seasonNo, targetActivity.episodeId, targetActivity.extension, "no", null);
                            return;
                        }
                        // Every source except Hotstar checks the host types in turn; each host
                        // branch stores a new DatabaseStore on the activity and hands the
                        // decrypted link to a host-specific callback.
                        if (!seriesPlayerActivity.source.equalsIgnoreCase("Hotstar")) {
                            if (seriesPlayerActivity.serverType.equalsIgnoreCase("streamtape")) {
                                seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextTitle);
                                seriesPlayerActivity.currentLink = seriesPlayerActivity.nextLink;
                                // Only the streamtape path calls StreamLinkResolver.prepare()
                                // before fetching.
                                StreamLinkResolver.prepare();
                                DatabaseStore tapeResolver = seriesPlayerActivity.databaseStore = new DatabaseStore(seriesPlayerActivity.context);
                                String encodedTapeUrl = seriesPlayerActivity.nextLink;
                                seriesPlayerActivity.firebaseHelper.getClass();
                                tapeResolver.fetchLink(FirebaseHelper.decrypt(encodedTapeUrl), new TokenScriptCallback(playerFocusListener));
                                return;
                            }
                            if (seriesPlayerActivity.serverType.equalsIgnoreCase("streamwish")) {
                                seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextTitle);
                                seriesPlayerActivity.currentLink = seriesPlayerActivity.nextLink;
                                DatabaseStore wishResolver = new DatabaseStore(seriesPlayerActivity.context);
                                seriesPlayerActivity.databaseStore = wishResolver;
                                String encodedWishUrl = seriesPlayerActivity.nextLink;
                                seriesPlayerActivity.firebaseHelper.getClass();
                                wishResolver.fetchLink(FirebaseHelper.decrypt(encodedWishUrl), new M3u8ScriptCallback(playerFocusListener));
                                return;
                            }
                            if (seriesPlayerActivity.serverType.equalsIgnoreCase("streamhide")) {
                                seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextTitle);
                                seriesPlayerActivity.currentLink = seriesPlayerActivity.nextLink;
                                DatabaseStore hideResolver = new DatabaseStore(seriesPlayerActivity.context);
                                seriesPlayerActivity.databaseStore = hideResolver;
                                String encodedHideUrl = seriesPlayerActivity.nextLink;
                                seriesPlayerActivity.firebaseHelper.getClass();
                                hideResolver.fetchLink(FirebaseHelper.decrypt(encodedHideUrl), new M3u8PatternCallback(playerFocusListener));
                                return;
                            }
                            if (seriesPlayerActivity.serverType.equalsIgnoreCase("ulflix")) {
                                seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextTitle);
                                String encodedUlflixUrl = seriesPlayerActivity.currentLink = seriesPlayerActivity.nextLink;
                                seriesPlayerActivity.firebaseHelper.getClass();
                                // The form body takes its id from the last path segment of the
                                // decrypted link and is posted back to that same decrypted page.
                                String downloadForm = DatabaseHelper.join("op=download2&id=", Uri.parse(FirebaseHelper.decrypt(encodedUlflixUrl)).getLastPathSegment(),
                                        "&rand=&referer=&method_free=&method_premium=1&adblock_detected=1");
                                DatabaseStore ulflixResolver = seriesPlayerActivity.databaseStore = new DatabaseStore(seriesPlayerActivity.context);
                                String encodedUlflixPage = seriesPlayerActivity.nextLink;
                                seriesPlayerActivity.firebaseHelper.getClass();
                                ulflixResolver.postForm(FirebaseHelper.decrypt(encodedUlflixPage), downloadForm, new DownloadButtonCallback(playerFocusListener));
                                return;
                            }
                            if (seriesPlayerActivity.serverType.equalsIgnoreCase("streamruby")) {
                                seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextTitle);
                                String encodedRubyUrl = seriesPlayerActivity.currentLink = seriesPlayerActivity.nextLink;
                                seriesPlayerActivity.firebaseHelper.getClass();
                                // The decrypted value is split on "|" (escaped because split takes
                                // a regex): part 0 is the post target and part 1 without ".html"
                                // is the file code, so "X|abc.html" posts "op=embed&file_code=abc"
                                // to "X"; fewer than two parts throws
                                // ArrayIndexOutOfBoundsException.
                                String[] rubyParts = FirebaseHelper.decrypt(encodedRubyUrl).split("\\|");
                                String embedForm = "op=embed&file_code=" + rubyParts[1].replace(".html", "");
                                (seriesPlayerActivity.databaseStore = new DatabaseStore(seriesPlayerActivity.context)).postForm(rubyParts[0], embedForm, new M3u8FallbackCallback(playerFocusListener));
                                return;
                            }
                            if (seriesPlayerActivity.serverType.equalsIgnoreCase("sharedisk")) {
                                seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextTitle);
                                seriesPlayerActivity.currentLink = seriesPlayerActivity.nextLink;
                                Prefs.getInstance(seriesPlayerActivity.context).getClass();
                                // The base address comes from Prefs, and buildPath adds the
                                // encoded episode id to it.
                                String sDiskValue = Prefs.getSdiskValue();
                                DatabaseStore sdiskResolver = seriesPlayerActivity.databaseStore = new DatabaseStore(seriesPlayerActivity.context);
                                StringBuilder sdiskBuilder = DatabaseHelper.newBuilder(sDiskValue);
                                String encodedSdiskId = seriesPlayerActivity.nextLink;
                                sdiskResolver.fetchLink(DatabaseHelper.buildPath(seriesPlayerActivity.firebaseHelper, encodedSdiskId, sdiskBuilder), new VideoUrlJsonCallback(playerFocusListener));
                                return;
                            }
                            // Both arms set the title and play nextLink without decrypting it, and
                            // currentLink is not updated on this path.
                            if (seriesPlayerActivity.source.equalsIgnoreCase("HollyHub")) {
                                seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextTitle);
                                playUrl = targetActivity.nextLink;
                            } else {
                                seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextTitle);
                                playUrl = targetActivity.nextLink;
                            }
                            targetActivity.playVideo(playUrl, targetActivity.wvUrl, targetActivity.source, targetActivity.headers, targetActivity.seasonId, targetActivity.seasonNo, targetActivity.episodeId, targetActivity.extension, targetActivity.sec, null);
                            return;
                        }
                        // Hotstar: the region from Prefs picks the route; "IN", in any case,
                        // fetches the source directly with the episode item, and any other region
                        // builds a signed request.
                        seriesPlayerActivity.titleView.setText(seriesPlayerActivity.nextTitle);
                        seriesPlayerActivity.currentLink = seriesPlayerActivity.nextLink;
                        Prefs.getInstance(seriesPlayerActivity).getClass();
                        if (Prefs.getIn().equalsIgnoreCase("IN")) {
                            String hotstarSeriesId = seriesPlayerActivity.seasonId;
                            String hotstarSeason = seriesPlayerActivity.seasonNo;
                            String encodedHotstarUrl = seriesPlayerActivity.currentLink;
                            seriesPlayerActivity.firebaseHelper.getClass();
                            SeriesPlayerActivity.fetchSource(hotstarSeriesId, hotstarSeason, FirebaseHelper.decrypt(encodedHotstarUrl), new TempFileListener(playerFocusListener, episodeItem));
                            return;
                        }
                        StringBuilder hotstarBuilder = new StringBuilder();
                        Prefs.getInstance(seriesPlayerActivity).getClass();
                        // The second argument is used only when the "PSH" key is absent.
                        hotstarBuilder.append(Prefs.prefs.getString("PSH", "ZmQ0Mjc0ZGY0MDRmYTdlMThqJhG/ytIf1oke8adATjY="));
                        hotstarBuilder.append("?sid=");
                        hotstarBuilder.append(seriesPlayerActivity.seasonId);
                        hotstarBuilder.append("&sno=");
                        hotstarBuilder.append(seriesPlayerActivity.seasonNo);
                        hotstarBuilder.append("&id=");
                        String hotstarId = seriesPlayerActivity.currentLink;
                        // Adds the resolved id, followed by "&st=", to the season query.
                        UrlBuilder.appendResolved(seriesPlayerActivity.firebaseHelper, hotstarId, hotstarBuilder, "&st=");
                        requestUrl = DatabaseHelper.buildSignedUrl(seriesPlayerActivity.firebaseHelper, hotstarBuilder);
                        // The progress bar is shown here because this request runs before the
                        // player starts; LiveUrlHandler also gets the url that was requested.
                        seriesPlayerActivity.progressBar.setVisibility(View.VISIBLE);
                        requestClient = seriesPlayerActivity.apiClient;
                        requestCallback = new LiveUrlHandler(playerFocusListener, requestUrl);
                    } else {
                        // php hosts: the decrypted link gets a cc parameter set to the region from
                        // Prefs, so "p.php" with region "IN" becomes "p.php?cc=IN", and it is
                        // signed when sec is "yes".
                        String encodedPhpUrl = seriesPlayerActivity.nextLink;
                        seriesPlayerActivity.firebaseHelper.getClass();
                        String phpUrl = FirebaseHelper.decrypt(encodedPhpUrl);
                        StringBuilder phpBuilder = UrlBuilder2.newBuilder(phpUrl, phpUrl.contains("?") ? "&cc=" : "?cc=");
                        Prefs.getInstance(seriesPlayerActivity).getClass();
                        requestUrl = phpBuilder.append(Prefs.getIn()).toString();
                        String phpToken = seriesPlayerActivity.sec;
                        if (phpToken != null && phpToken.equalsIgnoreCase("yes")) {
                            StringBuilder phpTokenBuilder = DatabaseHelper.newBuilder(requestUrl);
                            DatabaseHelper.appendDecrypted(seriesPlayerActivity.firebaseHelper, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", phpTokenBuilder);
                            requestUrl = DatabaseHelper.buildSignedUrl(seriesPlayerActivity.firebaseHelper, phpTokenBuilder);
                        }
                        requestClient = seriesPlayerActivity.apiClient;
                        requestCallback = new VideoJsonHandler(playerFocusListener);
                    }
                    // Shared request for the two paths that did not return early, with the handler
                    // chosen above.
                    requestClient.request(requestUrl, requestCallback);
                }
                return;
            case 4:
                // Kind 4: the same subtitle dialog as kind 2, but for the series player, using its
                // context field and QualityOptionClickListener.
                SeriesQualityFocusListener seriesFocusListener = (SeriesQualityFocusListener) this.owner;
                ListAdapter seriesAdapter = (ListAdapter) this.extra;
                String[] seriesSubtitles = (String[]) this.data;
                SeriesPlayerActivity seriesActivity = seriesFocusListener.activity;
                seriesActivity.subtitleDialogBuilder = new AlertDialog.Builder(seriesActivity, R.style.LanguageDialog);
                TextView seriesTitleView = new TextView(seriesActivity.context);
                seriesTitleView.setText("Select SubTitle");
                seriesTitleView.setTypeface(null, 1);
                seriesTitleView.setPadding(0, 10, 0, 10);
                seriesTitleView.setTextSize(14.0f);
                seriesTitleView.setGravity(17);
                seriesTitleView.setBackgroundColor(Color.parseColor("#0096FF"));
                seriesTitleView.setTextColor(-1);
                AlertDialog.Builder seriesBuilder = seriesActivity.subtitleDialogBuilder;
                seriesBuilder.setCustomTitle(seriesTitleView);
                seriesBuilder.setAdapter(seriesAdapter, new QualityOptionClickListener(seriesFocusListener, seriesSubtitles));
                Dialog seriesDialog = seriesActivity.subtitleDialogBuilder.create();
                seriesDialog.getWindow().getAttributes().gravity = 17;
                seriesDialog.getWindow().addFlags(4);
                seriesDialog.getWindow().setDimAmount(0.7f);
                seriesDialog.show();
                seriesDialog.getWindow().setLayout(500, -2);
                return;
            default:
                // Any kind other than 0 to 4: the slider player's quality dialog, with the quality
                // array in data and a 400-pixel width.
                FocusPopupListener focusPopupListener = (FocusPopupListener) this.owner;
                ListAdapter sliderAdapter = (ListAdapter) this.extra;
                String[] qualities = (String[]) this.data;
                SliderPlayerActivity sliderPlayerActivity = focusPopupListener.activity;
                sliderPlayerActivity.qualityDialogBuilder = new AlertDialog.Builder(sliderPlayerActivity, R.style.LanguageDialog);
                TextView sliderTitleView = new TextView(sliderPlayerActivity.thisActivity);
                sliderTitleView.setText("Video Quality");
                sliderTitleView.setTypeface(null, 1);
                sliderTitleView.setPadding(0, 10, 0, 10);
                sliderTitleView.setTextSize(14.0f);
                sliderTitleView.setGravity(17);
                sliderTitleView.setBackgroundColor(Color.parseColor("#0096FF"));
                sliderTitleView.setTextColor(-1);
                AlertDialog.Builder sliderBuilder = sliderPlayerActivity.qualityDialogBuilder;
                sliderBuilder.setCustomTitle(sliderTitleView);
                sliderBuilder.setAdapter(sliderAdapter, new ChoiceClickListener(focusPopupListener, qualities));
                Dialog sliderDialog = sliderPlayerActivity.qualityDialogBuilder.create();
                sliderDialog.getWindow().getAttributes().gravity = 17;
                sliderDialog.getWindow().addFlags(4);
                sliderDialog.getWindow().setDimAmount(0.7f);
                sliderDialog.show();
                sliderDialog.getWindow().setLayout(400, -2);
                return;
        }
    }
}
