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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.like.LikeButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener3;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import unnamed.DisabledRedirect2;
import unnamed.EpisodeItem;
import unnamed.FirebaseHelper;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SeasonLoadCallback;
import unnamed.SeriesMetadata;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;

/**
 * The episodes screen of an RFlix series (extra "series"): loads its seasons, pages through the
 * chosen season's episodes, resumes at the last watched episode when watch history is on, and
 * plays an episode through SeriesEpisodeClickListener.
 */
public class HSEpiDetails extends BaseActivity {

    public final HSEpiDetails activity = this;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FirebaseHelper cryptoHelper;
    public FirebaseUser firebaseUser;
    public VolleyRequester requester;
    public ApiClient apiClient;
    public String deviceId;
    public SeriesMetadata seriesRef;
    public String source;
    public String seasonId;
    public ArrayList<EpisodeItem> episodes;
    public List<EpisodeItem> episodeItems;
    public EpisodeAdapter episodeAdapter;
    public RecyclerView episodeList;
    public LinearLayoutManager layoutManager;
    public TextView headerText;
    public TextView episodeTitle;
    public TextView episodePlot;
    public LikeButton likeButton;
    public LikeButton reminderButton;
    public View clickTarget;
    public Dialog loadingDialog;
    public final ArrayList<String> seasonNames = new ArrayList<>();
    public final ArrayList<String> pendingItems = new ArrayList<>();
    public String selectedSeason = "";
    public String unusedValue;
    public String unusedText;
    public boolean allowLoadMore = false;
    public boolean listFocused = false;
    public boolean buttonsFocused = false;
    public boolean hasMorePages = true;
    public boolean firstLoad = true;
    public int focusedIndex = 0;
    public int pageNo = 0;
    public int scrollCount = 0;
    public final int pageSize = 20;
    private ListenerRegistration favoriteRegistration;
    private Query deviceRef;
    private ValueEventListener deviceListener;

    /** Requests one page of a season's episodes and appends them to the row. */
    public final void loadEpisodePage(int page, int size, String seasonCount, String seasonNo, String seasonId) {
        pageNo = page;
        if (firstLoad) {
            loadingDialog.show();
        }
        requester.fetchString(episodesUrl(page, size, seasonCount, seasonNo, seasonId), new EpisodePageCallback(page, size, -1, seasonCount, seasonNo, seasonId));
    }

    /** Loads pages fromPage..toPage, then focuses the saved episode (unusedText) when found. */
    public final void loadEpisodes(String seasonCount, String seasonNo, String seasonId, int fromPage, int size, int toPage) {
        allowLoadMore = true;
        pageNo = fromPage;
        if (firstLoad) {
            loadingDialog.show();
        }
        requester.fetchString(episodesUrl(fromPage, size, seasonCount, seasonNo, seasonId), new EpisodePageCallback(fromPage, size, toPage, seasonCount, seasonNo, seasonId));
    }

    public final String episodesUrl(int page, int size, String seasonCount, String seasonNo, String seasonId) {
        StringBuilder sb = new StringBuilder();
        sb.append(Prefs.getSValue());
        UrlBuilder.appendEncoded(cryptoHelper, "", sb, source);
        UrlBuilder.appendEncoded(cryptoHelper, "", sb, seasonId);
        UrlBuilder.appendEncoded(cryptoHelper, "", sb, seasonNo);
        UrlBuilder.appendEncoded(cryptoHelper, "", sb, seasonCount);
        sb.append("&page=").append(page).append("&limit=").append(size);
        return DatabaseHelper.buildSignedUrl(cryptoHelper, sb);
    }

    /** Moves the focus to the episode at position, unless the buttons above hold it. */
    public final void focusEpisode(int position) {
        if (buttonsFocused || episodeAdapter.getItemCount() == 0) {
            return;
        }
        listFocused = true;
        focusedIndex = Math.max(0, Math.min(position, episodeAdapter.getItemCount() - 1));
        layoutManager.scrollToPositionWithOffset(focusedIndex, 0);
        mainHandler.post(new HsFocusRunnable(this, focusedIndex));
    }

    public final void syncFavorite() {
        if (firebaseUser == null) {
            return;
        }
        String id = seriesRef.getSource() + "-" + seriesRef.getName().replaceAll("[^a-zA-Z0-9]", "");
        favoriteRegistration = FirebaseFirestore.getInstance().collection("favorites").document(Prefs.getInstance(this).getLogPhone())
                .collection("series").document(id).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
                        likeButton.setLiked(snapshot != null && snapshot.exists());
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
        cryptoHelper = new FirebaseHelper(this);
        if (new RootDetector(getApplicationContext()).isRooted()) {
            leaveTo(RootedActivity.class);
            return;
        }
        if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
            leaveTo(VPNActivity.class);
            return;
        }
        if (!DatabaseHelper.verifyDevice(cryptoHelper, AppConfig.natValue, new DeviceIdProvider().getDeviceId(this))) {
            finishAffinity();
            return;
        }
        FirebaseApp.initializeApp(this);
        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        if (firebaseUser != null) {
            deviceRef = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone(), "tv");
            deviceListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    String key = AppConfig.fbTdid;
                    if (DatabaseHelper.hasKey(cryptoHelper, key, snapshot)
                            && !DatabaseHelper.getValueAs(cryptoHelper, key, snapshot, String.class).equals(deviceId)) {
                        leaveTo(PMLA.class);
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            };
            deviceRef.addValueEventListener(deviceListener);
        }
        if (Long.parseLong(Prefs.getInstance(this).getAccountExpiry()) <= System.currentTimeMillis() / 1000) {
            DatabaseReference userRef = DatabaseHelper.getReference("users", Prefs.getLogPhone());
            DatabaseHelper.updateChild(cryptoHelper, AppConfig.fbStatus, userRef, "inactive")
                    .addOnSuccessListener(new DisabledRedirect2(this))
                    .addOnFailureListener(new DisabledRedirect2(this));
            return;
        }

        requester = new VolleyRequester(this);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading Episodes...");
        dialog.setCanceledOnTouchOutside(false);
        loadingDialog = dialog;
        seriesRef = (SeriesMetadata) getIntent().getSerializableExtra("series");
        source = seriesRef.getSource();
        seasonId = seriesRef.getSeason_id();

        ((TextView) findViewById(R.id.seriesName)).setText(seriesRef.getName());
        ((TextView) findViewById(R.id.seriesYear)).setText(seriesRef.getYg());
        ((TextView) findViewById(R.id.seriesDescription)).setText(seriesRef.getPlot());
        Glide.with(getApplicationContext()).load(seriesRef.getLogo_h()).into((ImageView) findViewById(R.id.logoView));
        episodeTitle = findViewById(R.id.episodeInfoText);
        episodePlot = findViewById(R.id.detailText);
        headerText = findViewById(R.id.select_season);
        likeButton = findViewById(R.id.custom_btn_fav);
        reminderButton = findViewById(R.id.custom_btn_like);

        episodes = new ArrayList<>();
        episodeAdapter = new EpisodeAdapter(episodes);
        episodeList = findViewById(R.id.episodeRecycler);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        episodeList.setLayoutManager(layoutManager);
        episodeList.setAdapter(episodeAdapter);
        episodeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!allowLoadMore && hasMorePages && !firstLoad && !seasonNames.isEmpty()
                        && layoutManager.findLastVisibleItemPosition() >= episodes.size() - 1) {
                    hasMorePages = false;
                    loadEpisodePage(pageNo + 1, pageSize, seasonNames.get(0), selectedSeason, seasonId);
                }
            }
        });

        loadingDialog.show();
        StringBuilder sb = new StringBuilder();
        sb.append(Prefs.getSValue());
        UrlBuilder.appendEncoded(cryptoHelper, "", sb, source);
        UrlBuilder.appendEncoded(cryptoHelper, "", sb, seasonId);
        requester.fetchJsonArray(DatabaseHelper.buildSignedUrl(cryptoHelper, sb), new SeasonLoadCallback(this, source, seasonId));
    }

    @Override
    public void onDestroy() {
        if (favoriteRegistration != null) {
            favoriteRegistration.remove();
        }
        if (deviceRef != null && deviceListener != null) {
            deviceRef.removeEventListener(deviceListener);
        }
        super.onDestroy();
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
                if (clickTarget != null) {
                    clickTarget.performClick();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (listFocused) {
                    listFocused = false;
                    buttonsFocused = true;
                    headerText.requestFocus();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (buttonsFocused) {
                    buttonsFocused = false;
                    focusEpisode(focusedIndex);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (listFocused) {
                    focusEpisode(focusedIndex + (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1));
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Appends one page ({"data": [...]} or a bare array of episodes). With toPage >= 0 it goes on
     * to the next page until toPage is loaded, then focuses the saved episode.
     */
    public final class EpisodePageCallback implements VolleyRequester.StringCallback {
        public final int page;
        public final int size;
        public final int toPage;
        public final String seasonCount;
        public final String seasonNo;
        public final String seasonId;

        public EpisodePageCallback(int page, int size, int toPage, String seasonCount, String seasonNo, String seasonId) {
            this.page = page;
            this.size = size;
            this.toPage = toPage;
            this.seasonCount = seasonCount;
            this.seasonNo = seasonNo;
            this.seasonId = seasonId;
        }

        @Override
        public void onSuccess(String response) {
            if (loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.dismiss();
            }
            JSONArray items = null;
            try {
                items = new JSONObject(response).optJSONArray("data");
            } catch (JSONException notObject) {
                try {
                    items = new JSONArray(response);
                } catch (JSONException ignored) {
                }
            }
            if (items == null) {
                items = new JSONArray();
            }
            for (int i = 0; i < items.length(); i++) {
                JSONObject json = items.optJSONObject(i);
                if (json == null) {
                    continue;
                }
                EpisodeItem item = new EpisodeItem();
                item.setSource(json.optString("source", source));
                item.setOriginal_source(json.optString("original_source"));
                item.setSeason_no(json.optString("season_no", seasonNo));
                item.setSeason_id(json.optString("season_id", seasonId));
                item.setshowName(json.optString("showname"));
                item.setShowtype(json.optString("showtype"));
                item.setEpisode_id(json.optString("episode_id"));
                item.setEpisode_no(json.optString("episode_no"));
                item.setName(json.optString("name"));
                item.setLogo(json.optString("logo"));
                item.setPlot(json.optString("plot"));
                item.setDate(json.optString("date"));
                item.setVideo(json.optString("video"));
                item.setWv_url(json.optString("wv_url"));
                item.setExtn(json.optString("extn"));
                item.setSec(json.optString("sec"));
                item.setHeaders(json.optString("headers"));
                item.setPageNo(page);
                episodes.add(item);
                episodeAdapter.notifyItemInserted(episodes.size() - 1);
            }
            hasMorePages = items.length() >= size;
            if (firstLoad) {
                firstLoad = false;
                syncFavorite();
            }
            if (toPage >= 0 && page < toPage && hasMorePages) {
                loadEpisodes(seasonCount, seasonNo, seasonId, page + 1, size, toPage);
                return;
            }
            if (allowLoadMore) {
                allowLoadMore = false;
                for (int i = 0; i < episodes.size(); i++) {
                    if (episodes.get(i).getEpisode_id().equals(unusedText)) {
                        focusedIndex = i;
                        break;
                    }
                }
            }
            focusEpisode(focusedIndex);
        }

        @Override
        public void onFailure() {
            allowLoadMore = false;
            if (loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /** The season picker's rows; a click goes to ActionClickListener3 action 0 with the season. */
    public static final class SeasonAdapter extends RecyclerView.Adapter<SeasonViewHolder> {
        public List<String> seasons;
        public String selectedSeasonName;
        public SeasonListener listener;

        public interface SeasonListener {
        }

        @Override
        public SeasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = DatabaseHelper.inflate(parent, R.layout.dropdown_item, parent, false);
            view.setFocusable(true);
            return new SeasonViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SeasonViewHolder holder, int position) {
            String season = seasons.get(position);
            TextView label = holder.itemView.findViewById(R.id.tv);
            label.setText(season);
            label.setTypeface(null, season.equals(selectedSeasonName) ? Typeface.BOLD : Typeface.NORMAL);
            holder.listener = listener;
            holder.itemView.setOnClickListener(new ActionClickListener3(0, holder, season));
        }

        @Override
        public int getItemCount() {
            return seasons.size();
        }
    }

    public static final class SeasonViewHolder extends RecyclerView.ViewHolder {
        public SeasonAdapter.SeasonListener listener;

        public SeasonViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeViewHolder> {
        public final HSEpiDetails outer = HSEpiDetails.this;
        public final HSEpiDetails activity = HSEpiDetails.this;
        public final FirebaseHelper cryptoHelper = new FirebaseHelper();
        public final SparseArray<EpisodeViewHolder> viewHolders = new SparseArray<>();
        public Context context;
        public ProgressBar progressBar;

        public EpisodeAdapter(List<EpisodeItem> items) {
            episodeItems = items;
        }

        @Override
        public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            return new EpisodeViewHolder(DatabaseHelper.inflate(parent, R.layout.item_hs_episode, parent, false));
        }

        @Override
        public void onBindViewHolder(EpisodeViewHolder holder, int position) {
            EpisodeItem item = episodeItems.get(position);
            ((TextView) holder.rowView.findViewById(R.id.episodeName)).setText(item.getEpisode_no() + item.getName());
            Glide.with(context).load(item.getLogo()).into((ImageView) holder.rowView.findViewById(R.id.episodesLogo));
            holder.cardView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    v.setSelected(hasFocus);
                    if (hasFocus) {
                        clickTarget = v;
                        listFocused = true;
                        focusedIndex = position;
                        episodeTitle.setText(item.getName());
                        episodePlot.setText(item.getPlot());
                    }
                }
            });
            holder.cardView.setOnClickListener(new SeriesEpisodeClickListener(position, this, holder));
            headerText.setOnFocusChangeListener(new HSEpiDetailsFocusListener2(this));
            likeButton.setOnFocusChangeListener(new FavoriteSeriesFocusListener(this));
            reminderButton.setOnFocusChangeListener(new WatchHistoryFocusListener(this));
            viewHolders.put(position, holder);
        }

        @Override
        public int getItemCount() {
            return episodeItems == null ? 0 : episodeItems.size();
        }
    }

    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final View cardView;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            rowView = itemView;
            cardView = itemView.findViewById(R.id.episodeCard);
        }
    }
}
