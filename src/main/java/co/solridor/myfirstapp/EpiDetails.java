package co.solridor.myfirstapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;
import co.solridor.myfirstapp.utils.AppConfig;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.like.LikeButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import unnamed.DisabledRedirect;
import unnamed.EpisodeItem;
import unnamed.FirebaseHelper;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.ScrollToEpisodeTask;
import unnamed.SeasonsResponseHandler;
import unnamed.SeriesMetadata;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;

/**
 * The episodes screen of a series (extra "series"): loads its seasons, shows the newest season's
 * episodes a page at a time in a horizontal row, resumes at the last watched episode when watch
 * history is on, and keeps the favourite and watch-history buttons in step with the stores.
 */
public class EpiDetails extends BaseActivity {

    public final EpiDetails activity = this;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FirebaseHelper securityHelper;
    public FirebaseUser firebaseUser;
    public VolleyRequester requester;
    public String deviceId;
    public SeriesMetadata adapterSeries;
    public String source;
    public String seriesId;
    public String seasonId;
    public ArrayList<EpisodeItem> episodes;
    public List<EpisodeItem> episodeItems;
    public EpisodeAdapter episodeAdapter;
    public CenteringRecyclerView episodeList;
    public LinearLayoutManager layoutManager;
    public TextView seasonLabel;
    public TextView infoTextOne;
    public TextView infoTextTwo;
    public LikeButton firstLikeButton;
    public LikeButton secondLikeButton;
    public View progressView;
    public View loadingMoreView;
    public View centerView;
    public Dialog loadingDialog;
    public final ArrayList<String> seasonNames = new ArrayList<>();
    public final HashMap<String, String> cacheMap = new HashMap<>();
    public String preselectedSeason = "";
    public String recentTitleSeasonNo;
    public String recentEpisodeToken;
    public String pendingToken;
    public boolean autoLoadMore = false;
    public boolean listFocused = false;
    public boolean buttonsFocused = false;
    public boolean hasMore = true;
    public boolean firstLoad = true;
    public int selectedIndex = 0;
    public int startPage = 1;
    public int currentPage = 1;
    public final int pageLimit = 20;
    public int loadedCount = 0;
    public int requestCount = 0;
    public int pendingIndex = 0;
    private ListenerRegistration favoriteRegistration;
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /** Shows whether the series is among the user's favourites, and follows later changes. */
    public static void syncFavorite(EpiDetails details) {
        if (details.firebaseUser == null) {
            return;
        }
        String id = details.adapterSeries.getSource() + "-" + details.adapterSeries.getName().replaceAll("[^a-zA-Z0-9]", "");
        if (details.favoriteRegistration != null) {
            details.favoriteRegistration.remove();
        }
        details.favoriteRegistration = FirebaseFirestore.getInstance().collection("favorites").document(Prefs.getInstance(details).getLogPhone())
                .collection("series").document(id).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
                        details.firstLikeButton.setLiked(snapshot != null && snapshot.exists());
                    }
                });
    }

    /** Requests one page of a season's episodes; EpiSeasonCallback appends them to the row. */
    public final void loadEpisodePage(int page, int limit, String source, String seasonId, String seasonNo) {
        currentPage = page;
        requestCount++;
        if (firstLoad) {
            loadingDialog.show();
        }
        requester.fetchString(episodesUrl(page, limit, source, seasonId, seasonNo), new EpiSeasonCallback(this, seasonId, source, page));
    }

    /** Loads pages fromPage..toPage (and on while autoLoadMore looks for recentEpisodeToken). */
    public final void fetchEpisodes(String source, String seasonId, String seasonNo, int fromPage, int limit, int toPage) {
        autoLoadMore = true;
        pendingToken = recentEpisodeToken;
        if (firstLoad) {
            loadingDialog.show();
        }
        currentPage = fromPage;
        requester.fetchString(episodesUrl(fromPage, limit, source, seasonId, seasonNo),
                new EpisodeListCallback(source, seasonId, seasonNo, fromPage, limit, toPage));
    }

    public final String episodesUrl(int page, int limit, String source, String seasonId, String seasonNo) {
        StringBuilder sb = new StringBuilder();
        sb.append(Prefs.getSValue());
        UrlBuilder.appendEncoded(securityHelper, "", sb, source);
        UrlBuilder.appendEncoded(securityHelper, "", sb, seasonId);
        UrlBuilder.appendEncoded(securityHelper, "", sb, seasonNo);
        sb.append("&page=").append(page).append("&limit=").append(limit);
        return DatabaseHelper.buildSignedUrl(securityHelper, sb);
    }

    /** Moves the focus to the episode at position, unless the buttons above hold it. */
    public final void focusEpisode(int position) {
        if (buttonsFocused || episodeAdapter.getItemCount() == 0) {
            return;
        }
        listFocused = true;
        selectedIndex = Math.max(0, Math.min(position, episodeAdapter.getItemCount() - 1));
        layoutManager.scrollToPositionWithOffset(selectedIndex, 0);
        mainHandler.post(new EpiFocusRunnable(this, selectedIndex));
    }

    public final void checkSessionChange() {
        if (firebaseUser == null) {
            return;
        }
        sessionRef = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone(), "tv");
        sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String key = AppConfig.fbTdid;
                if (DatabaseHelper.hasKey(securityHelper, key, snapshot)
                        && !DatabaseHelper.getValueAs(securityHelper, key, snapshot, String.class).equals(deviceId)) {
                    leaveTo(PMLA.class);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    public final void leaveTo(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epi_details);
        securityHelper = new FirebaseHelper(this);
        if (new RootDetector(getApplicationContext()).isRooted()) {
            leaveTo(RootedActivity.class);
            return;
        }
        if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
            leaveTo(VPNActivity.class);
            return;
        }
        if (!DatabaseHelper.verifyDevice(securityHelper, AppConfig.natValue, new DeviceIdProvider().getDeviceId(this))) {
            finishAffinity();
            return;
        }
        FirebaseApp.initializeApp(this);
        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        checkSessionChange();
        if (Long.parseLong(Prefs.getInstance(this).getAccountExpiry()) <= System.currentTimeMillis() / 1000) {
            DatabaseReference userRef = DatabaseHelper.getReference("users", Prefs.getLogPhone());
            DatabaseHelper.updateChild(securityHelper, AppConfig.fbStatus, userRef, "inactive")
                    .addOnSuccessListener(new DisabledRedirect(this))
                    .addOnFailureListener(new DisabledRedirect(this));
            return;
        }

        requester = new VolleyRequester(this);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading Episodes...");
        dialog.setCanceledOnTouchOutside(false);
        loadingDialog = dialog;
        adapterSeries = (SeriesMetadata) getIntent().getSerializableExtra("series");
        source = adapterSeries.getSource();
        seriesId = adapterSeries.getSeries_id();
        seasonId = adapterSeries.getSeason_id();
        // SeriesDetails' series carry the season id alone: the seasons are asked for by it, as ShortsInfoActivity does.
        if (seriesId == null || seriesId.isEmpty() || seriesId.equalsIgnoreCase("null")) {
            seriesId = seasonId;
        }

        ((TextView) findViewById(R.id.seriesName)).setText(adapterSeries.getName());
        ((TextView) findViewById(R.id.seriesYear)).setText(adapterSeries.getYg());
        ((TextView) findViewById(R.id.seriesDescription)).setText(adapterSeries.getPlot());
        Glide.with(getApplicationContext()).load(adapterSeries.getLogo_h()).into((ImageView) findViewById(R.id.logoView));
        infoTextOne = findViewById(R.id.episodeInfoText);
        infoTextTwo = findViewById(R.id.detailText);
        seasonLabel = findViewById(R.id.select_season);
        firstLikeButton = findViewById(R.id.custom_btn_fav);
        secondLikeButton = findViewById(R.id.custom_btn_like);
        progressView = findViewById(R.id.progressView);
        loadingMoreView = findViewById(R.id.loadingMoreView);

        episodes = new ArrayList<>();
        episodeAdapter = new EpisodeAdapter(episodes);
        episodeList = findViewById(R.id.episodeRecycler);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        episodeList.setLayoutManager(layoutManager);
        episodeList.setAdapter(episodeAdapter);
        episodeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!autoLoadMore && hasMore && layoutManager.findLastVisibleItemPosition() >= episodes.size() - 1
                        && loadedCount >= pageLimit) {
                    loadedCount = 0;
                    loadEpisodePage(currentPage + 1, pageLimit, source, seasonId, preselectedSeason);
                }
            }
        });

        loadingDialog.show();
        StringBuilder sb = new StringBuilder();
        sb.append(Prefs.getSValue());
        UrlBuilder.appendEncoded(securityHelper, "", sb, source);
        UrlBuilder.appendEncoded(securityHelper, "", sb, seriesId);
        requester.fetchString(DatabaseHelper.buildSignedUrl(securityHelper, sb),
                new SeasonsResponseHandler(this, source, seasonId, pageLimit, startPage));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
            leaveTo(VPNActivity.class);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            leaveTo(LoginActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        if (favoriteRegistration != null) {
            favoriteRegistration.remove();
            favoriteRegistration = null;
        }
        if (sessionRef != null && sessionListener != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionListener = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || episodeAdapter == null) {
            return super.dispatchKeyEvent(event);
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (centerView != null) {
                    centerView.performClick();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (listFocused) {
                    listFocused = false;
                    buttonsFocused = true;
                    seasonLabel.requestFocus();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (buttonsFocused) {
                    buttonsFocused = false;
                    focusEpisode(selectedIndex);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (listFocused) {
                    focusEpisode(selectedIndex + (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1));
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Appends each requested page, then lets ScrollToEpisodeTask look for the pending episode. */
    public final class EpisodeListCallback implements VolleyRequester.StringCallback {
        public final EpiDetails outer = EpiDetails.this;
        public final String source;
        public final String seasonId;
        public final String seasonNo;
        public final int page;
        public final int limit;
        public final int toPage;

        public EpisodeListCallback(String source, String seasonId, String seasonNo, int page, int limit, int toPage) {
            this.source = source;
            this.seasonId = seasonId;
            this.seasonNo = seasonNo;
            this.page = page;
            this.limit = limit;
            this.toPage = toPage;
        }

        @Override
        public void onSuccess(String response) {
            new EpiSeasonCallback(outer, seasonId, source, page).onSuccess(response);
            episodeList.post(new ScrollToEpisodeTask(this, page, toPage, 0));
            if (page < toPage || (autoLoadMore && hasMore && page < toPage + 5)) {
                currentPage = page + 1;
                requester.fetchString(episodesUrl(page + 1, limit, source, seasonId, seasonNo),
                        new EpisodeListCallback(source, seasonId, seasonNo, page + 1, limit, toPage));
            }
        }

        @Override
        public void onFailure() {
            new EpiSeasonCallback(outer, seasonId, source, page).onFailure();
        }
    }

    /** The season picker's rows; the chosen season is handed to the listener. */
    public static final class SeasonAdapter extends RecyclerView.Adapter<EpiItemHolder> {
        public List<String> seasons;
        public String selectedSeason;
        public SeasonListener listener;

        public interface SeasonListener {
            void selectValue(String value);
        }

        @Override
        public EpiItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = DatabaseHelper.inflate(parent, R.layout.dropdown_item, parent, false);
            view.setFocusable(true);
            return new EpiItemHolder(view);
        }

        @Override
        public void onBindViewHolder(EpiItemHolder holder, int position) {
            String season = seasons.get(position);
            TextView label = holder.rootView.findViewById(R.id.tv);
            label.setText(season);
            label.setTypeface(null, season.equals(selectedSeason) ? Typeface.BOLD : Typeface.NORMAL);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectValue(season);
                }
            });
        }

        @Override
        public int getItemCount() {
            return seasons.size();
        }
    }

    public final class EpisodeAdapter extends RecyclerView.Adapter<EpiItemHolder> {
        public final EpiDetails outer = EpiDetails.this;
        public Context context;
        public final SparseArray<EpiItemHolder> holders = new SparseArray<>();

        public EpisodeAdapter(List<EpisodeItem> items) {
            episodeItems = items;
        }

        @Override
        public EpiItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            return new EpiItemHolder(DatabaseHelper.inflate(parent, R.layout.item_epi_episode, parent, false));
        }

        @Override
        public void onBindViewHolder(EpiItemHolder holder, int position) {
            EpisodeItem item = episodeItems.get(position);
            ((TextView) holder.rootView.findViewById(R.id.episodeName)).setText(item.getEpisode_no() + item.getName());
            Glide.with(context).load(item.getLogo())
                    .into((ImageView) holder.rootView.findViewById(R.id.episodesLogo));
            holder.rootView.setOnFocusChangeListener(new EpiDetailsFocusListener(position, this, holder));
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With watch history on, the episode is recorded so the screen resumes at it.
                    if (FirebaseHelper.trimOrEmpty(source).equals(Prefs.getInstance(outer).getPref(FirebaseHelper.trimOrEmpty(seasonId)))) {
                        FirebaseHelper.setRecentWatchData(outer, source, seasonId, item.getSeason_no(), item.getEpisode_id(), item.getPageNo());
                    }
                    Intent intent = new Intent(v.getContext(), SeriesPlayerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("episodes", item);
                    intent.putExtra("finalUrl", item.getVideo());
                    intent.putExtra("finalLicUrl", item.getWv_url());
                    v.getContext().startActivity(intent);
                }
            });
            seasonLabel.setOnFocusChangeListener(new DropdownFocusListener(this));
            firstLikeButton.setOnFocusChangeListener(new EpiFavoriteFocusListener(this));
            secondLikeButton.setOnFocusChangeListener(new EpiDetailsFocusListener2(this));
            holders.put(position, holder);
        }

        @Override
        public int getItemCount() {
            return episodeItems == null ? 0 : episodeItems.size();
        }
    }

    public static final class EpiItemHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public EpiItemHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }
}
