/*
 * Drives a remote-controlled screen that shows one series and a horizontal row of its episodes.
 * onCreate first passes a chain of gates: root detection, a VPN check, device verification and an
 * account-expiry check. Only when all pass does it build the list and request the seasons.
 * Episodes arrive in pages from apiClient, and each JSON entry becomes an EpisodeItem appended to
 * the episodes list that EpisodeAdapter displays. The adapter records bound holders by position so
 * dispatchKeyEvent can move focus by index, switching between the button row and the list with the
 * episodeFocused and buttonFocused flags. The Firebase session and favorite listeners are kept in
 * fields so each new registration replaces the old one, and they are removed in onPause and
 * onDestroy.
 */
package co.solridor.myfirstapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.like.LikeButton;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import java.io.UnsupportedEncodingException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import com.google.firebase.FirebaseApp;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.EpisodeItem;
import unnamed.FavoriteListener;
import unnamed.ActivityCallback;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.FocusDispatcher;
import unnamed.DisabledRedirect;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.ScrollToEpisodeTask;
import unnamed.SeasonsResponseListener;
import unnamed.SeriesMetadata;
import com.google.firebase.database.DataSnapshot;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class Z5SEpiDetails extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public DeviceIdProvider deviceIdProvider;
    public String urlPrefix;
    /**
     * Read from Prefs in onCreate and copied into urlPrefix, which starts the seasons request URL.
     */
    public String sValue;
    public ArrayList<EpisodeItem> tempEpisodes;
    public MaterialFancyButton infoButton;
    public LikeButton likeButton;
    public String seasonLabel;
    public String seasonKey;
    /**
     * Taken from the "psz" preference in onCreate; the prefix starts both episode URLs, while the
     * suffix is appended only to the wv_url variant.
     */
    public String pszPrefix;
    public String pszSuffix;
    public CenteringRecyclerView episodeRecycler;
    public EpisodeAdapter episodeAdapter;
    /**
     * The list the episode row shows: both page loaders append to it and notify one insert per
     * item, and EpisodeAdapter.getItemCount reads its size.
     */
    public ArrayList<EpisodeItem> episodes;
    /**
     * Set by the EpisodeAdapter constructor; onCreate passes episodes, so binding reads the same
     * list the loaders append to.
     */
    public List<EpisodeItem> episodeItems;
    public SeriesMetadata seriesInfo;
    public SeriesMetadata series;
    public VolleyRequester requester;
    public ApiClient apiClient;
    public FirebaseUser firebaseUser;
    public String deviceId;
    /**
     * Created in onCreate and recreated in onResume when VPN use is disallowed; supplies the
     * encrypt and decrypt calls used for URLs and Firebase field lookups.
     */
    public FirebaseHelper urlCipher;
    /**
     * Enter and D-pad center click this view when it is non-null.
     */
    public View focusedView;
    public LinearLayoutManager layoutManager;
    public MaterialFancyButton playButton;
    public TextView seasonButton;
    public LikeButton favoriteButton;
    public ImageView logoView;
    public String source;
    public String seasonId;
    public String seriesName;
    public String contentType;
    public String director;
    public TextView infoText;
    public TextView detailText;
    public ProgressDialog progressDialog;
    public final Z5SEpiDetails self = this;
    /**
     * Exactly one of these two flags is set by the up and down keys; they decide whether left and
     * right move through episodes or through the button row.
     */
    public boolean episodeFocused = false;
    public boolean buttonFocused = false;
    /**
     * Set only on the first down event of a press (repeat count 0) and cleared after one right
     * step, so holding right advances a single episode per press.
     */
    public boolean startOfPress = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Adapter position that key navigation scrolls to and focuses; every key path clamps it to the
     * range 0 to itemCount − 1.
     */
    public int selectedEpisode = 0;
    /**
     * With pageSize 20, the scroll listener's threshold is (pageNumber − 1) × 20 − 1: −1 for page
     * 1, so any scroll triggers page 2, and then 19 once pageNumber is 2.
     */
    public int pageNumber = 1;
    public final int pageSize = 20;
    /**
     * Cleared when a page response lacks "next_episode_api"; this stops scroll loading and the
     * auto-load chain beyond the requested page.
     */
    public boolean hasMorePages = true;
    /**
     * Shows the progress dialog and registers the favorite listener only for the first request;
     * saveFavorite clears it.
     */
    public boolean firstLoad = true;
    public String seasonNo = "";
    /**
     * Recomputed on each offset request for the last episode, from the system display width.
     */
    public int itemWidthOffset = 0;
    public final ArrayList<String> seasons = new ArrayList<>();
    /**
     * While true, the scroll listener loads nothing and loadEpisodesPage chains up to five pages
     * past the requested one; while false, scrolling loads one page at a time.
     */
    public boolean autoLoad = true;
    public int seasonIndex = 0;
    public boolean listFocused = false;
    public String pendingEpisodeId = "";
    public final ArrayList<String> seasonIds = new ArrayList<>();
    /**
     * Kept so each new registration can first remove the old one, and so onPause can detach it.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;
    private ListenerRegistration favoriteRegistration;

    /**
     * Registers the snapshot listener only on the first load and only with a signed-in user. The
     * document path is favorites/<logPhone>/series/<source>-<series name without
     * non-alphanumerics>; for example, source "abc" and name "My Show: 2" give "abc-MyShow2". Any
     * earlier registration is removed first, so there is never more than one. firstLoad is cleared
     * either way, so later calls do nothing.
     */
    public static void saveFavorite(Z5SEpiDetails details) {
        if (details.firstLoad && details.firebaseUser != null) {
            String logPhone = Prefs.getInstance(details.self).getLogPhone();
            String str = details.source + "-" + details.seriesName.replaceAll("[^a-zA-Z0-9]", "");
            if (details.favoriteRegistration != null) {
                details.favoriteRegistration.remove();
            }
            details.favoriteRegistration = FirebaseFirestore.getInstance().collection("favorites").document(logPhone).collection("series")
                    .document(str).addSnapshotListener(new FavoriteListener(details));
        }
        details.firstLoad = false;
    }

    /**
     * Watches users/<logPhone>/tv. The previous listener is removed first, because onCreate and
     * every onResume call this. In onCreate it runs before firebaseUser is assigned, so nothing is
     * attached there, and the first listener comes from onResume.
     */
    public final void checkSessionChange() {
        if (firebaseUser != null) {
            String logPhone = Prefs.getInstance(self).getLogPhone();
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", logPhone, "tv");
            sessionListener = sessionRef
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public final void onDataChange(DataSnapshot dataSnapshot) {
                            // deviceId is the android_id read in onCreate. The new task clears the
                            // back stack, and finishAffinity closes this activity along with the
                            // ones below it.
                            String tdidRef = AppConfig.fbTdid;
                            // Another device registered on this account: force a new login
                            if (DatabaseHelper.hasKey(urlCipher, tdidRef, dataSnapshot)
                                    && !((String) DatabaseHelper.getValueAs(urlCipher, tdidRef, dataSnapshot, String.class)).equals(deviceId)) {
                                Intent mainIntent = new Intent(Z5SEpiDetails.this, PMLA.class);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mainIntent);
                                finishAffinity();
                            }
                        }

                        @Override
                        public final void onCancelled(DatabaseError databaseError) {
                        }
                    });
        }
    }

    /**
     * Turns the plain URL into UTF-8 bytes, Base64 without line breaks, and then the app-key
     * encryption, in that order. The episode loader stores the result as video and wv_url.
     */
    public final String encodeUrl(String str) {
        byte[] values = new byte[0];
        try {
            values = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return urlCipher.encryptWithAppKey(new String(Base64.encode(values, Base64.NO_WRAP)));
    }

    /**
     * Does nothing while the button row has focus. The scroll target is clamped, so position 25
     * with 20 items scrolls to 19. The focus request is posted to the main looper so it runs after
     * the current work, and it looks up the holder at the unclamped position, so focus moves only
     * if that exact position has a bound holder.
     */
    public final void firstLoadFocused(int position) {
        if (!buttonFocused) {
            episodeFocused = true;
            if (episodeAdapter != null && episodeAdapter.getItemCount() > 0) {
                int target = position < 0 ? 0 : position;
                if (target >= episodeAdapter.getItemCount()) target = episodeAdapter.getItemCount() - 1;

                layoutManager.smoothScrollToPosition(episodeRecycler, null, target);
            }
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    EpisodeAdapter adapter = Z5SEpiDetails.this.episodeAdapter;
                    if (adapter != null) {
                        SparseArray<EpisodeViewHolder> holders = adapter.viewHolders;
                        if (holders != null) {
                            EpisodeViewHolder holder = holders.get(position);
                            if (holder != null) holder.itemView.requestFocus();
                        }
                    }
                }
            });
        }
    }

    /**
     * Single-page request used by the scroll listener: season id, page number and "&limit=" size,
     * with the reply parsed by EpisodeResponseHandler.
     */
    public final void loadEpisodes(int page, int limit, String sourceName, String seasonNumber, String seasonIdValue) {
        if (firstLoad) {
            progressDialog.setMessage("Loading Episodes...");
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);
        }

        StringBuilder sb = new StringBuilder();
        UrlBuilder.appendEncoded(urlCipher, "", sb, seasonIdValue);
        sb.append(urlCipher.decrypt(""));
        sb.append(page);
        sb.append("&limit=");
        sb.append(limit);
        String url = sb.toString();
        apiClient.request(url, new EpisodeResponseHandler(this, sourceName, seasonNumber, seasonIdValue));
    }

    /**
     * Builds the same page URL as loadEpisodes, but parses the reply inline and then requests the
     * next page itself, so one call can fetch a run of pages in sequence.
     */
    public final void loadEpisodesPage(String sourceName, String seasonNumber, String seasonIdValue, int currentEpisodesPage, int size, int maxEpisodesPage) {
        if (firstLoad) {
            progressDialog.setMessage("Loading Episodes...");
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);
        }

        StringBuilder sb = new StringBuilder();
        UrlBuilder.appendEncoded(urlCipher, "", sb, seasonIdValue);
        sb.append(urlCipher.decrypt(""));
        sb.append(currentEpisodesPage);
        sb.append("&limit=");
        sb.append(size);
        String url = sb.toString();
        apiClient.request(url, new EpisodeListCallback() {
            @Override
            public final void onError(String message) {
                // On error only the dialog is dismissed; no next page is requested, so the chain
                // stops here.
                if (progressDialog != null && progressDialog.isShowing() && !Z5SEpiDetails.this.isFinishing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public final void onSuccess(JSONObject response) {
                JSONArray episodesJson;
                try {
                    // getJSONArray and the other get calls throw JSONException on a missing key,
                    // which abandons the rest of this page and jumps to the catch block.
                    episodesJson = response.getJSONArray("episode");

                    if (!response.has("next_episode_api")) {
                        hasMorePages = false;
                    }

                    for (int i2 = 0; i2 < episodesJson.length(); i2++) {
                        JSONObject episodeJson = episodesJson.getJSONObject(i2);
                        EpisodeItem episode = new EpisodeItem();
                        episode.setSource(sourceName);
                        episode.setOriginal_source(sourceName);
                        episode.setSeason_no(seasonNumber);
                        episode.setSeason_id(seasonIdValue);
                        episode.setshowName(episodeJson.getJSONObject("tvshow_details").getString("title"));
                        episode.setShowtype(contentType);
                        episode.setEpisode_id(episodeJson.getString("id"));

                        // Titles that already start with "Ep" get no number prefix; otherwise
                        // episode_number 4 gives the prefix "Epi.4 - ".
                        if (episodeJson.getString("title").startsWith("Ep")) {
                            episode.setEpisode_no("");
                        } else {
                            episode.setEpisode_no("Epi." + episodeJson.getString("episode_number") + " - ");
                        }

                        episode.setName(episodeJson.getString("title"));
                        episode.setLogo(episodeJson.getString("image_url"));
                        episode.setPlot(episodeJson.getString("description"));
                        // Parsing with a ParsePosition returns null instead of throwing on a
                        // mismatch, and optString gives an empty string for a missing
                        // release_date, so a bad or absent date becomes an empty display date
                        // rather than an error.
                        Date releaseDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                                .parse(episodeJson.optString("release_date"), new ParsePosition(0));
                        episode.setDate(releaseDate == null ? "" : new SimpleDateFormat("MMM d, yyyy").format(releaseDate));
                        episode.setLanguage("Telugu");

                        JSONArray genres = episodeJson.getJSONArray("genre");
                        StringBuilder stringBuilder = new StringBuilder();
                        // Joins the genre "value" fields with " - ", so A, B and C become "A - B -
                        // C", with no separator after the last one.
                        for (int i5 = 0; i5 <= genres.length() - 1; i5++) {
                            if (i5 == genres.length() - 1) {
                                stringBuilder.append(genres.getJSONObject(i5).getString("value"));
                            } else {
                                stringBuilder.append(genres.getJSONObject(i5).getString("value"));
                                stringBuilder.append(" - ");
                            }
                        }
                        episode.setYg(stringBuilder.toString());

                        JSONArray actors = episodeJson.getJSONArray("actors");
                        StringBuilder stringBuilder2 = new StringBuilder();
                        // Keeps only the text before the first colon of each actor entry, so
                        // "Name:Role" becomes "Name", and joins the names with ", ".
                        for (int i6 = 0; i6 <= actors.length() - 1; i6++) {
                            if (i6 == actors.length() - 1) {
                                stringBuilder2.append(actors.getString(i6).split(":")[0]);
                            } else {
                                stringBuilder2.append(actors.getString(i6).split(":")[0]);
                                stringBuilder2.append(", ");
                            }
                        }
                        episode.setCast(stringBuilder2.toString());

                        episode.setDirector(director);
                        // video and wv_url are built from the same prefix, episode id, season id
                        // and season number; only wv_url adds pszSuffix. Both are encrypted
                        // through encodeUrl before being stored.
                        StringBuilder stringBuilder3 = new StringBuilder();
                        stringBuilder3.append(pszPrefix);
                        stringBuilder3.append(urlCipher.decrypt(""));
                        stringBuilder3.append(episodeJson.getString("id"));
                        stringBuilder3.append("&sid=");
                        stringBuilder3.append(seasonIdValue);
                        stringBuilder3.append("&sno=");
                        stringBuilder3.append(seasonNumber);
                        episode.setVideo(encodeUrl(stringBuilder3.toString()));
                        StringBuilder stringBuilder4 = new StringBuilder();
                        stringBuilder4.append(pszPrefix);
                        stringBuilder4.append(urlCipher.decrypt(""));
                        stringBuilder4.append(episodeJson.getString("id"));
                        stringBuilder4.append("&sid=");
                        stringBuilder4.append(seasonIdValue);
                        stringBuilder4.append("&sno=");
                        stringBuilder4.append(seasonNumber);
                        stringBuilder4.append(pszSuffix);
                        episode.setWv_url(encodeUrl(stringBuilder4.toString()));
                        episode.setExtn("mpd");
                        episode.setSec("yes");
                        episode.setHeaders("");
                        episodes.add(episode);
                        // Notifying one insert per item keeps the adapter's positions in step with
                        // episodes as the list grows.
                        episodeAdapter.notifyItemInserted(episodes.size() - 1);
                    }

                    // Only the first successful page reaches this while firstLoad is still set;
                    // saveFavorite clears the flag, so later pages skip both the dialog and the
                    // listener registration.
                    if (firstLoad) {
                        saveFavorite(Z5SEpiDetails.this);
                    }

                    episodeRecycler.addItemDecoration(new NoSpacingDecoration());
                    if (progressDialog != null && progressDialog.isShowing() && !Z5SEpiDetails.this.isFinishing()) {
                        progressDialog.dismiss();
                    }
                    // Posted to the recycler so it runs after the insertions above have been
                    // queued, with the current and requested page numbers.
                    episodeRecycler.post(new ScrollToEpisodeTask(this, currentEpisodesPage, maxEpisodesPage, 1));
                } catch (JSONException ex2) {
                    if (progressDialog != null && progressDialog.isShowing() && !Z5SEpiDetails.this.isFinishing()) {
                        progressDialog.dismiss();
                    }
                    ex2.printStackTrace();
                }

                // Keep loading pages up to the requested one, and a few more while auto-loading
                int nextPage = currentEpisodesPage + 1;
                // The check runs after both success and parse failure. Up to the requested page,
                // requests continue whatever hasMorePages says; beyond it, only while auto-loading
                // and more pages exist. Starting at page 1 with a maximum of 3, pages 2 and 3
                // always follow, then 4 through 8 while more pages are reported, and page 8 makes
                // no further request.
                if (currentEpisodesPage < maxEpisodesPage || (autoLoad && hasMorePages && currentEpisodesPage < maxEpisodesPage + 5)) {
                    Z5SEpiDetails.this.loadEpisodesPage(sourceName, seasonNumber, seasonIdValue, nextPage, size, maxEpisodesPage);
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episodes);
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        deviceIdProvider = new DeviceIdProvider();
        // Each failed gate starts its own screen in a cleared task and closes this one, so the
        // later setup never runs.
        if (new RootDetector(getApplicationContext()).isRooted()) {
            Intent intent_now_allow = new Intent(Z5SEpiDetails.this, RootedActivity.class);
            intent_now_allow.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent_now_allow.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent_now_allow);
            finishAffinity();
        } else {
            urlCipher = new FirebaseHelper(Z5SEpiDetails.this);
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent_now_allow = new Intent(Z5SEpiDetails.this, VPNActivity.class);
                intent_now_allow.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent_now_allow.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent_now_allow);
                finishAffinity();
            } else {
                boolean z = false;
                String providedId = deviceIdProvider.getDeviceId(Z5SEpiDetails.this);
                // If device verification fails, the activity closes with no message and nothing is
                // set up.
                if (DatabaseHelper.verifyDevice(urlCipher, AppConfig.natValue, providedId)) {
                    checkSessionChange();
                    deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
                    PreferenceManager.getDefaultSharedPreferences(Z5SEpiDetails.this).getString("MobileNo", "0123456789");

                    // The stored expiry is read as epoch seconds and compared with the current
                    // time in seconds; only a strictly later expiry passes. A non-numeric stored
                    // value makes parseLong throw.
                    long longValue = Long.parseLong(Prefs.getInstance(Z5SEpiDetails.this).getAccountExpiry());
                    long currentTimeMillis = System.currentTimeMillis() / 1000;
                    if (longValue > currentTimeMillis) {
                        z = true;
                    }
                    if (z) {
                        FirebaseApp.initializeApp(Z5SEpiDetails.this);
                        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                        // episodes must exist before the adapter is created, because the adapter
                        // takes this same list.
                        episodes = new ArrayList<>();
                        sValue = Prefs.getInstance(Z5SEpiDetails.this).getSValue();
                        requester = new VolleyRequester(Z5SEpiDetails.this);
                        apiClient = new ApiClient(Z5SEpiDetails.this);
                        progressDialog = new ProgressDialog(Z5SEpiDetails.this);
                        tempEpisodes = new ArrayList<>();
                        urlCipher = new FirebaseHelper(Z5SEpiDetails.this);
                        series = (SeriesMetadata) getIntent().getSerializableExtra("series");
                        episodeRecycler = findViewById(R.id.episodeRecycler);
                        episodeAdapter = new EpisodeAdapter(episodes, series);
                        // Orientation 0 is horizontal, which is why left and right keys move
                        // between episodes.
                        layoutManager = new LinearLayoutManager(this, 0, false);
                        episodeRecycler.setLayoutManager(layoutManager);
                        episodeRecycler.setHasFixedSize(true);
                        episodeRecycler.setNestedScrollingEnabled(false);
                        episodeRecycler.setAdapter(episodeAdapter);
                        source = series.getSource();
                        seasonId = series.getSeason_id();
                        seriesName = series.getName();
                        contentType = series.getContent_type();
                        director = series.getDirector();
                        urlPrefix = sValue;

                        Prefs.getInstance(Z5SEpiDetails.this);
                        String pszValue = Prefs.prefs.getString("psz", "psz");
                        String[] parts = pszValue.split("", -1);

                        pszPrefix = "";
                        pszSuffix = "";
                        if (parts.length >= 1) pszPrefix = parts[0];
                        if (parts.length >= 2 && !parts[1].isEmpty()) pszSuffix = parts[1];

                        TextView seriesNameText = findViewById(R.id.seriesName);
                        seriesNameText.setText(series.getName());
                        logoView = findViewById(R.id.logoView);
                        com.bumptech.glide.Glide.with(getApplicationContext()).load(series.getLogo_h()).into(logoView);

                        TextView seriesYearText = findViewById(R.id.seriesYear);
                        seriesYearText.setText(series.getYg());
                        TextView seriesDescription = findViewById(R.id.seriesDescription);
                        seriesDescription.setText(series.getPlot());

                        infoText = findViewById(R.id.episodeInfoText);
                        detailText = findViewById(R.id.detailText);

                        LinearLayout buttonGroup = findViewById(R.id.buttonGroup);

                        playButton = findViewById(R.id.custom_view_btn_play);
                        infoButton = findViewById(R.id.custom_view_btn_info);
                        favoriteButton = findViewById(R.id.custom_btn_fav);
                        likeButton = findViewById(R.id.custom_btn_like);

                        // Request the seasons of this series
                        if (firstLoad) {
                            progressDialog.setMessage("Loading Seasons...");
                            progressDialog.show();
                            progressDialog.setCanceledOnTouchOutside(false);
                        }
                        // The seasons URL is urlPrefix followed by the encoded source, content
                        // type and season id, then signed. The JSON array reply goes to
                        // SeasonsResponseListener.
                        StringBuilder sb = new StringBuilder();
                        sb.append(urlPrefix);
                        UrlBuilder.appendEncoded(urlCipher, "", sb, source);
                        UrlBuilder.appendEncoded(urlCipher, "", sb, contentType);
                        UrlBuilder.appendEncoded(urlCipher, "", sb, seasonId);
                        DatabaseHelper.appendDecrypted(urlCipher, "", sb);
                        String seasonsUrl = DatabaseHelper.buildSignedUrl(urlCipher, sb);
                        requester.fetchJsonArray(seasonsUrl, new SeasonsResponseListener(Z5SEpiDetails.this, source));

                        seasonButton = findViewById(R.id.select_season);
                        seasonButton.setFocusable(true);
                        seasonButton.setFocusableInTouchMode(true);

                        episodeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State yVar) {
                                // Pad after the last item so it can be scrolled to the left edge
                                if (recyclerView.getChildViewHolder(view).getAdapterPosition() == yVar.getItemCount() - 1) {
                                    int i = Resources.getSystem().getDisplayMetrics().widthPixels;
                                    if (i == 1024) {
                                        itemWidthOffset = 210;
                                    } else if (i == 1280) {
                                        itemWidthOffset = 264;
                                    } else if (i == 1920) {
                                        itemWidthOffset = 360;
                                    } else if (i == 3840) {
                                        itemWidthOffset = (int) (i / 5.5d);
                                    } else {
                                        itemWidthOffset = i / 5;
                                    }
                                    rect.right = Resources.getSystem().getDisplayMetrics().widthPixels - itemWidthOffset;
                                }
                            }
                        });
                        episodeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
                                // Active only when auto-loading is off. For example, with
                                // pageNumber 2 the threshold is 19, so once item 19 is fully
                                // visible, page 3 is requested and pageNumber becomes 3.
                                if (layoutManager.findLastCompletelyVisibleItemPosition() >= (pageNumber - 1) * pageSize - 1 && hasMorePages && !autoLoad) {
                                    int nextPage = ++pageNumber;
                                    loadEpisodes(nextPage, pageSize, source, seasonNo, seasonId);
                                }
                            }
                        });
                    } else {
                        Prefs.getInstance(Z5SEpiDetails.this).getClass();
                        // With an expired account, the user's status field is set to "inactive",
                        // and the redirect runs whether the write succeeds or fails.
                        DatabaseReference userRef = DatabaseHelper.getReference("users", Prefs.getLogPhone());
                        String statusField = AppConfig.fbStatus;
                        DatabaseHelper.updateChild(urlCipher, statusField, userRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(Z5SEpiDetails.this))
                                .addOnFailureListener(new DisabledRedirect(Z5SEpiDetails.this));
                    }
                } else {
                    finishAffinity();
                }
            }
        }

        // Registered on every path, including those that have already called finishAffinity.
        ActivityCallback lifecycleListener = new ActivityCallback(this);
        ListenerRegistry.register(this, lifecycleListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The VPN rule is checked again on every resume, not only at creation.
        if (!AppConfig.vpnAllowed) {
            urlCipher = new FirebaseHelper(Z5SEpiDetails.this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent_now_allow = new Intent(Z5SEpiDetails.this, VPNActivity.class);
                intent_now_allow.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent_now_allow.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent_now_allow);
                finishAffinity();
            }
        }
        // Reattaches the session listener that onPause removed.
        checkSessionChange();
    }

    @Override
    public final void onStart() {
        Z5SEpiDetails.super.onStart();

        // A missing signed-in user sends the app to LoginActivity in a cleared task; otherwise the
        // user record is refreshed.
        if (firebaseUser == null) {
            Intent intent_now_allow = new Intent(Z5SEpiDetails.this, LoginActivity.class);
            intent_now_allow.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent_now_allow.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent_now_allow);
            finishAffinity();
        } else {
            firebaseUser.reload();
        }
        urlCipher.observeUserSetting();
    }

    @Override
    public final void onPause() {
        Z5SEpiDetails.super.onPause();
        // Nulling the reference stops checkSessionChange from removing this listener a second time
        // when it next runs.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    @Override
    public final void onDestroy() {
        Z5SEpiDetails.super.onDestroy();
        // The favorite listener lives for the whole activity, so it is removed only here.
        if (favoriteRegistration != null) {
            favoriteRegistration.remove();
            favoriteRegistration = null;
        }

        Runtime runtime = Runtime.getRuntime();
        runtime.gc();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; up events and unlisted keys fall through to the
        // default dispatch. Every listed key returns true and is consumed, even when nothing
        // changes.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            event.startTracking();
            if (event.getRepeatCount() == 0) startOfPress = true;
            int keyCode = event.getKeyCode();

            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    finish();
                }
                return true;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER: {
                    if (focusedView != null) {
                        focusedView.performClick();
                    }
                }
                return true;
                // Up moves from the episode row to the season button; pressing it on the button
                // row does nothing.
                case KeyEvent.KEYCODE_DPAD_UP: {
                    if (episodeFocused) {
                        episodeFocused = false;
                        buttonFocused = true;
                        seasonButton.requestFocus();
                    }
                }
                return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    if (episodeFocused && startOfPress && episodeAdapter != null && episodeAdapter.getItemCount() > 0) {
                        selectedEpisode++;
                        if (selectedEpisode >= episodeAdapter.getItemCount())
                            selectedEpisode = episodeAdapter.getItemCount() - 1;

                        episodeRecycler.p0(selectedEpisode);
                        layoutManager.smoothScrollToPosition(episodeRecycler, null, selectedEpisode);

                        if (episodeAdapter != null) {
                            SparseArray<EpisodeViewHolder> holders = episodeAdapter.viewHolders;
                            if (holders != null) {
                                EpisodeViewHolder holder = holders.get(selectedEpisode);
                                if (holder != null) holder.itemView.requestFocus();
                            }
                        }
                        startOfPress = false;
                    } else if (buttonFocused && seasonButton.hasFocus()) {
                        playButton.setBackgroundColor(Color.parseColor("#4169E1"));
                        favoriteButton.requestFocus();
                    } else if (buttonFocused && favoriteButton.hasFocus()) {
                        playButton.setBackgroundColor(Color.parseColor("#000000"));
                        infoButton.setBackgroundColor(Color.parseColor("#4169E1"));
                        likeButton.requestFocus();
                    }
                }
                return true;
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    // Down returns from the button row to the list, resets both tints and
                    // refocuses the clamped selectedEpisode. If no holder is bound at that
                    // position, the list only scrolls.
                    if (buttonFocused) {
                        episodeFocused = true;
                        buttonFocused = false;
                        playButton.setBackgroundColor(Color.parseColor("#000000"));
                        infoButton.setBackgroundColor(Color.parseColor("#000000"));
                        if (episodeAdapter != null && episodeAdapter.getItemCount() > 0) {
                            if (selectedEpisode < 0) {
                                selectedEpisode = 0;
                            } else if (selectedEpisode >= episodeAdapter.getItemCount()) {
                                selectedEpisode = episodeAdapter.getItemCount() - 1;
                            }
                            layoutManager.smoothScrollToPosition(episodeRecycler, null, selectedEpisode);
                            SparseArray<EpisodeViewHolder> holders = episodeAdapter.viewHolders;
                            if (holders != null) {
                                EpisodeViewHolder holder = holders.get(selectedEpisode);
                                if (holder != null) holder.itemView.requestFocus();
                            }
                        }
                    }
                }
                return true;
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    // Left mirrors right: one step back through the episodes, clamped at 0, or
                    // back through like, favorite and season on the button row with the tints
                    // reversed.
                    if (episodeFocused && episodeAdapter != null && episodeAdapter.getItemCount() > 0) {
                        selectedEpisode--;
                        if (selectedEpisode < 0) selectedEpisode = 0;
                        layoutManager.smoothScrollToPosition(episodeRecycler, null, selectedEpisode);

                        if (episodeAdapter != null) {
                            SparseArray<EpisodeViewHolder> holders = episodeAdapter.viewHolders;
                            if (holders != null) {
                                EpisodeViewHolder holder = holders.get(selectedEpisode);
                                if (holder != null) holder.itemView.requestFocus();
                            }
                        }
                    } else if (buttonFocused && favoriteButton.hasFocus()) {
                        playButton.setBackgroundColor(Color.parseColor("#000000"));
                        seasonButton.requestFocus();
                    } else if (buttonFocused && likeButton.hasFocus()) {
                        playButton.setBackgroundColor(Color.parseColor("#4169E1"));
                        infoButton.setBackgroundColor(Color.parseColor("#000000"));
                        favoriteButton.requestFocus();
                    }
                }
                return true;
                default: {
                    return Z5SEpiDetails.super.dispatchKeyEvent(event);
                }
            }
        }
        return Z5SEpiDetails.super.dispatchKeyEvent(event);
    }

    /** A page of episodes; ScrollToEpisodeTask reaches the screen through outer. */
    public abstract class EpisodeListCallback implements ApiClient.ResultCallback {
        /**
         * Gives ScrollToEpisodeTask, which receives this callback, a route back to the screen.
         */
        public final Z5SEpiDetails outer = Z5SEpiDetails.this;
    }

    /** The season picker's rows; the chosen season is handed to the listener. */
    public static final class SeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * selectedSeason is compared by string equality, so every row whose text matches it is
         * shown bold.
         */
        public List<String> seasons;
        public String selectedSeason;
        public SeasonListener listener;

        public interface SeasonListener {
            void selectValue(String value);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = DatabaseHelper.inflate(parent, R.layout.item_dialog_season, parent, false);
            view.setFocusable(true);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String season = seasons.get(position);
            TextView label = holder.itemView.findViewById(R.id.name);
            label.setText(season);
            label.setTypeface(null, season.equals(selectedSeason) ? Typeface.BOLD : Typeface.NORMAL);
            // Clicks go to a ClickDispatcher that holds the adapter and this row's season string.
            holder.itemView.setOnClickListener(new ClickDispatcher(this, season, 6));
        }

        @Override
        public int getItemCount() {
            return seasons.size();
        }
    }

    /**
     * Option picker rows in the same layout as the season picker; the selected option is shown
     * blue and bold, and the others white and normal.
     */
    public static final class OptionAdapter extends RecyclerView.Adapter {

        public List<String> options;
        public String selected;
        public OptionListener listener;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = DatabaseHelper.inflate(parent, R.layout.item_dialog_season, parent, false);
            OptionViewHolder holder = new OptionViewHolder(view);
            holder.label = view.findViewById(R.id.name);
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OptionViewHolder vh = (OptionViewHolder) holder;
            String option = options.get(position);
            vh.label.setText(option);

            // Both branches set the color and typeface because recycled holders would otherwise
            // keep the styling of the row they showed before.
            if (option.equals(selected)) {
                vh.label.setTextColor(Color.parseColor("#0096FF"));
                vh.label.setTypeface(null, Typeface.BOLD);
            } else {
                vh.label.setTextColor(Color.WHITE);
                vh.label.setTypeface(null, Typeface.NORMAL);
            }

            vh.itemView.setOnClickListener(new ClickDispatcher(this, option, 3));

            vh.itemView.setOnFocusChangeListener(new FocusDispatcher(vh, 4));
        }

        public final class OptionViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public OptionViewHolder(View itemView) {
                super(itemView);
            }
        }

        public interface OptionListener {
            void onOptionSelected(String option);
        }

        @Override
        public final int getItemCount() {
            return options.size();
        }
    }

    /**
     * Binds EpisodeItems into cards and keeps a position-to-holder map that key navigation uses to
     * move focus.
     */
    public final class EpisodeAdapter extends RecyclerView.Adapter {
        /**
         * All three fields refer to the same enclosing activity.
         */
        public final Z5SEpiDetails activity = Z5SEpiDetails.this;
        public final Z5SEpiDetails details = Z5SEpiDetails.this;
        public final Z5SEpiDetails outer = Z5SEpiDetails.this;

        public ProgressBar progressBar;
        public Context context;
        public final FirebaseHelper urlHelper = new FirebaseHelper();

        /**
         * Written on every bind, so it holds only positions bound so far; lookups for other
         * positions return null, which every caller checks for.
         */
        public final SparseArray<EpisodeViewHolder> viewHolders = new SparseArray<>();

        /**
         * Stores the list and metadata in the activity's fields, not in the adapter, so
         * episodeItems and seriesInfo change whenever an adapter is created.
         */
        public EpisodeAdapter(List<EpisodeItem> list, SeriesMetadata seriesMetadata) {
            episodeItems = list;
            seriesInfo = seriesMetadata;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = DatabaseHelper.inflate(parent, R.layout.item_horizontal_oopsiee, parent, false);

            context = parent.getContext();

            EpisodeViewHolder vhCard = new EpisodeViewHolder(view);
            // EpisodeViewHolder declares its own itemView field that hides the base one, so it
            // must be set here or the bind code would read null.
            vhCard.itemView = view;
            return vhCard;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            EpisodeViewHolder episodeHolder = (EpisodeViewHolder) holder;

            EpisodeItem episode = episodeItems.get(position);

            // The position is captured when the listener is created; after items move, the
            // listener still carries the position from its last bind.
            episodeHolder.itemView.setOnFocusChangeListener(new Z5sFocusListener(position, this, episodeHolder));

            episodeHolder.itemView.setTag(position);

            View.OnClickListener selectListener = new SeriesSourceClickListener(position, this, episodeHolder);
            episodeHolder.itemView.setOnClickListener(selectListener);

            // The activity's season, like and favorite buttons get fresh focus listeners on every
            // bind, not once.
            seasonButton.setOnFocusChangeListener(new Z5SEpiFocusListener(this));

            likeButton.setFocusableInTouchMode(true);
            likeButton.setFocusable(true);
            likeButton.setOnFocusChangeListener(new LikeFocusChangeListener(this));

            favoriteButton.setFocusableInTouchMode(true);
            favoriteButton.setFocusable(true);
            favoriteButton.setOnFocusChangeListener(new FavoriteLikeListener(this));

            ImageView logoImageView = episodeHolder.itemView.findViewById(R.id.episodesLogo);
            UrlBuilder.loadInto((RequestBuilder) ((RequestBuilder)
                    com.bumptech.glide.Glide.with(logoImageView.getContext())
                            .load(episodeItems.get(position).getLogo())
                            .placeholder(R.drawable.ic_noimage))
                    .diskCacheStrategy(DiskCacheStrategy.ALL),
                    logoImageView);

            // Items built by the loader above always have a date, possibly empty, so this skips
            // only items whose date was never set.
            if (episodeItems.get(position).getDate() != null) {
                TextView textView = episodeHolder.itemView.findViewById(R.id.epi_date);
                textView.setText(episodeItems.get(position).getDate());
            }

            // DatabaseHelper.forgetHolder receives the map and this holder before the holder is
            // stored under its current position.
            DatabaseHelper.forgetHolder(viewHolders, episodeHolder);
            viewHolders.put(position, episodeHolder);
        }

        @Override
        public final int getItemCount() {
            // Reads episodes rather than episodeItems, and returns 0 while episodes has not yet
            // been created.
            return episodes == null ? 0 : episodes.size();
        }
    }

    /**
     * The adapter assigns the itemView field right after construction; it hides
     * RecyclerView.ViewHolder's own field of the same name.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public View itemView;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
