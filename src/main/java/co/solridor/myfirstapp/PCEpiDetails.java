/*
 * Shows one series on a TV screen and lets the remote move between its episodes and the files of
 * an episode. onCreate runs a chain of gates first: root check, VPN check, device verification and
 * account expiry. Only after all pass does it read the series from the intent, build the signed
 * seasons URL, start the fetch and wire a horizontal episode row and a vertical file list.
 * dispatchKeyEvent then drives focus by hand across three places: the season row (header text and
 * two like buttons), the episode cards and the file list. It uses the focus flags, the index
 * fields and the position-to-holder maps kept by the adapters. watchUserSession and loadFavorites
 * attach database listeners that are detached again in onPause and onDestroy.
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
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.like.LikeButton;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.mightyfrog.widget.CenteringRecyclerView;

import com.google.firebase.FirebaseApp;
import unnamed.ApiClient;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import unnamed.EpisodeItem;
import unnamed.EpisodeScrollListener;
import unnamed.FavoritesCallback;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.LoadingDialog;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.ClickDispatcher;
import unnamed.FocusDispatcher;
import unnamed.FavoriteListener;
import unnamed.SeasonLoadCallback;
import unnamed.SeriesMetadata;
import unnamed.UrlBuilder;
import unnamed.DisabledRedirect;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

/**
 * Nearly all fields are public apart from the three listener handles, so objects handed this
 * activity, such as the load callbacks and focus listeners, can reach them directly.
 */
public class PCEpiDetails extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Gives the static loadFavorites a Context, taken from the instance it is passed.
     */
    public final PCEpiDetails self = this;
    public RecyclerView fileList;
    public DeviceIdProvider idProvider;
    public SeriesMetadata seriesInfo;
    public ArrayList episodes;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView posterImage;
    public TextView headerText;
    public CenteringRecyclerView episodeList;
    public EpisodeAdapter episodeAdapter;
    public LinearLayoutManager episodeLayoutManager;
    public FileAdapter fileAdapter;
    public LinearLayoutManager fileLayoutManager;
    public VolleyRequester dataLoader;
    public ApiClient fileLoader;
    public LinearLayout detailsPanel;
    public MaterialFancyButton playButton;
    public MaterialFancyButton secondaryButton;
    public LikeButton likeButton;
    public LikeButton seasonLikeButton;
    public FirebaseUser currentUser;
    public DatabaseStore storage;
    /**
     * These two flags record which row the remote is on, the episode cards or the season row.
     * dispatchKeyEvent reads them to decide what each D-pad key moves.
     */
    public boolean isEpisodeFocus = false;
    public boolean isSeasonFocus = false;
    /**
     * Set only on the first down event of a press, and cleared after one step in the file list or
     * one step right in the episode row. Holding such a key therefore moves one item, not one per
     * auto-repeat.
     */
    public boolean keyReady = false;
    /**
     * Bound to the main looper so focusEpisode can queue its focus request behind the work already
     * pending on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ProgressDialog progressDialog;
    public int fileCount = 0;
    public SeriesMetadata series;
    public String seriesName;
    public String genres;
    public String cast;
    public List<EpisodeItem> episodeItems;
    public String source;
    public String seasonId;
    public String basePath;
    public String storedPath;
    public String deviceId;
    public int currentPosition;
    /**
     * Position of the focused episode card; each key handler clamps it into 0..count-1 before
     * scrolling to it.
     */
    public int episodeIndex = DEFAULT_INDEX;
    public View clickTarget;
    public String pendingEpisode;
    public int pendingIndex = DEFAULT_INDEX;
    public FirebaseHelper session;
    public LoadingDialog sessionChecker;
    /**
     * The three handles below are kept so a listener can be removed before a new one is attached,
     * and again when the activity pauses or is destroyed.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;
    private ListenerRegistration favoriteRegistration;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is handled here; key-up events and every other action fall to the
        // platform at the end.
        int action = event.getAction();
        if(action == KeyEvent.ACTION_DOWN) {
            // Tracking the press lets the framework follow this key for long-press and later
            // key-up delivery.
            event.startTracking();
            // Auto-repeat events have a repeat count above zero, so they never re-arm keyReady.
            if (event.getRepeatCount() == 0) {
                keyReady = true;
            }

            switch (event.getKeyCode()) {
                // Enter and centre click whatever view is stored in clickTarget; the key is
                // consumed even when none is stored.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (clickTarget != null) {
                        clickTarget.performClick();
                    }
                    return true;
                // From the episode row, up moves to the season row by focusing the header.
                // Otherwise, with the file list open, it steps the file focus up one. Example:
                // index 0 becomes -1 and is clamped back to 0.
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (isEpisodeFocus) {
                        isEpisodeFocus = false;
                        isSeasonFocus = true;
                        headerText.requestFocus();
                    } else {
                        if (isFileListVisible) {
                            if (keyReady) {
                                if(!files.isEmpty()) {
                                    fileFocusIndex--;
                                    if (fileFocusIndex < 0) {
                                        fileFocusIndex = 0;
                                    }
                                    fileLayoutManager.smoothScrollToPosition(episodeList, null, fileFocusIndex);
                                    if (fileAdapter != null) {
                                        // The map holds only positions that are currently bound.
                                        // If the target row has not been bound yet, only the
                                        // scroll happens and focus stays where it was.
                                        SparseArray<FileHolder> holders = fileAdapter.holders;
                                        if (holders != null) {
                                            FileHolder holder = holders.get(fileFocusIndex);
                                            if (holder != null) {
                                                holder.rootView.requestFocus();
                                            }
                                        }
                                    }
                                    keyReady = false;
                                }
                            }
                        }
                    }

                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Leaving the season row resets both button backgrounds to black, then focuses
                    // the card at episodeIndex. Example: with 10 cards and episodeIndex 12, it is
                    // clamped to 9.
                    if (isSeasonFocus) {
                        isEpisodeFocus = true;
                        isSeasonFocus = false;
                        playButton.setBackgroundColor(Color.parseColor("#000000"));
                        secondaryButton.setBackgroundColor(Color.parseColor("#000000"));
                        if (episodeAdapter != null) {
                            if (episodeAdapter.getItemCount() > 0) {
                                if (episodeIndex < 0) {
                                    episodeIndex = 0;
                                } else if (episodeIndex >= episodeAdapter.getItemCount()) {
                                    episodeIndex = episodeAdapter.getItemCount() - 1;
                                }
                                episodeLayoutManager.smoothScrollToPosition(episodeList, null, episodeIndex);
                                SparseArray<EpisodeHolder> epiholders = episodeAdapter.holders;
                                if (epiholders != null) {
                                    EpisodeHolder holder = epiholders.get(episodeIndex);
                                    if (holder != null) {
                                        holder.rootView.requestFocus();
                                    }
                                }
                            }
                        }

                    } else {
                        if (isFileListVisible) {
                            if (keyReady) {
                                if(!files.isEmpty()) {
                                    // Mirror of the up step, clamped at the last file. Example:
                                    // with 3 files and index 2, it becomes 3 and is set back to 2.
                                    fileFocusIndex++;
                                    if (fileFocusIndex > files.size() - 1) {
                                        fileFocusIndex = files.size() - 1;
                                    }
                                    fileLayoutManager.smoothScrollToPosition(episodeList, null, fileFocusIndex);
                                    if (fileAdapter != null) {
                                        SparseArray<FileHolder> holders = fileAdapter.holders;
                                        if (holders != null) {
                                            FileHolder holder = holders.get(fileFocusIndex);
                                            if (holder != null) {
                                                holder.rootView.requestFocus();
                                            }
                                        }
                                    }
                                    keyReady = false;
                                }
                            }
                        }
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    // Unlike the other steps this one does not check keyReady, so holding left
                    // keeps moving through cards on auto-repeat.
                    if (isEpisodeFocus && episodeAdapter != null && episodeAdapter.getItemCount() > 0) {
                        episodeIndex--;

                        if (episodeIndex < 0) {
                            episodeIndex = DEFAULT_INDEX;
                        }

                        episodeLayoutManager.smoothScrollToPosition(episodeList, null, episodeIndex);

                        // Each early return skips only the focus request; the key is still
                        // reported as handled.
                        if (episodeAdapter == null) return true;
                        SparseArray<EpisodeHolder> epiholders = episodeAdapter.holders;
                        if (epiholders == null) return true;
                        EpisodeHolder holder = epiholders.get(episodeIndex);
                        if (holder == null) return true;
                        holder.rootView.requestFocus();
                    } else if (isSeasonFocus && likeButton.hasFocus()) {
                        playButton.setBackgroundColor(Color.parseColor("#000000"));
                        headerText.requestFocus();
                    } else if (isSeasonFocus && seasonLikeButton.hasFocus()) {
                        playButton.setBackgroundColor(Color.parseColor("#4169E1"));
                        secondaryButton.setBackgroundColor(Color.parseColor("#000000"));
                        likeButton.requestFocus();
                    }
                }
                return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    // When keyReady is false, or there are no cards, control falls through to the
                    // season-row check below. Because isEpisodeFocus is set, that check does
                    // nothing.
                    if (isEpisodeFocus) {
                        if (keyReady) {
                            if (episodeAdapter != null) {
                                if (episodeAdapter.getItemCount() > 0) {
                                    episodeIndex++;
                                    if (episodeIndex >= episodeAdapter.getItemCount()) {
                                        episodeIndex = episodeAdapter.getItemCount() - 1; // Stay at the end
                                    }
                                    episodeList.p0(episodeIndex);
                                    episodeLayoutManager.smoothScrollToPosition(episodeList, null, episodeIndex);
                                    if (episodeAdapter != null) {
                                        SparseArray<EpisodeHolder> epiholders = episodeAdapter.holders;
                                        if (epiholders != null) {
                                            EpisodeHolder holder = epiholders.get(episodeIndex);
                                            if (holder != null) {
                                                holder.rootView.requestFocus();
                                            }
                                        }
                                    }
                                    keyReady = false;
                                    // Returning here keeps the season-row branch from also acting
                                    // on the same press.
                                    return true;
                                }
                            }
                        }
                    }
                    // Moving right in the season row goes from header to likeButton to
                    // seasonLikeButton. It lights the button paired with the view gaining focus
                    // and darkens the other.
                    if (isSeasonFocus) {
                        if (headerText.hasFocus()) {
                            playButton.setBackgroundColor(Color.parseColor("#4169E1"));
                            likeButton.requestFocus();
                        } else if (likeButton.hasFocus()) {
                            playButton.setBackgroundColor(Color.parseColor("#000000"));
                            secondaryButton.setBackgroundColor(Color.parseColor("#4169E1"));
                            seasonLikeButton.requestFocus();
                        }
                    }
                }
                return true;
                case KeyEvent.KEYCODE_BACK:
                    // Back first closes the file panel and returns focus to the card at
                    // episodeIndex. Only when no file list is open does it leave the activity.
                    if (isFileListVisible) {
                        detailsPanel.setVisibility(View.GONE);
                        isEpisodeFocus = true;
                        isFileListVisible = false;
                        focusEpisode(episodeIndex);
                    } else {
                        this.finish();
                    }
                    return true;

                default:
                    // Keys not listed above keep their platform behaviour.
                    return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Cleared by Back. While true, up and down move through the file list rather than the season
     * row.
     */
    public boolean isFileListVisible = false;
    public final void focusEpisode(int index) {
        // Does nothing while the season row has focus. Otherwise it marks the episode row focused
        // and scrolls to the index clamped into range.
        if (!isSeasonFocus) {
            isEpisodeFocus = true;

            if (episodeAdapter != null) {
                if (episodeAdapter.getItemCount() > 0) {
                    int safeIdx = Math.max(index, 0);              // Prevent negative index
                    safeIdx = Math.min(safeIdx, episodeAdapter.getItemCount() - 1);
                    episodeLayoutManager.smoothScrollToPosition(episodeList, null, safeIdx);
                }
            }

            // Posting defers the focus request until the current event is done, which gives the
            // scroll a chance to bind the target card.
            mainHandler.post(() -> {
                if (episodeAdapter != null) {
                    SparseArray<EpisodeHolder> epiholders = episodeAdapter.holders;
                    if (epiholders != null) {
                        // The lookup uses the index as passed, not the clamped value. An index
                        // outside the bound positions just finds no holder.
                        EpisodeHolder holder = epiholders.get(index);
                        if (holder != null) {
                            holder.rootView.requestFocus();
                        }
                    }
                }
            });
        }

    }

    public final void watchUserSession() {
        // Nothing is attached until currentUser is set. During onCreate the call comes before
        // currentUser is assigned, so the listener is in practice attached by onResume.
        if(currentUser != null) {
            Prefs.getInstance(this).getClass();
            String pref = Prefs.getLogPhone();
            // Removing the earlier listener keeps at most one of these listeners attached per
            // activity.
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", pref, "tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot dataSnapshot) {
                    // If the node has no such key, nothing happens. When it holds a different
                    // device id than this device's ANDROID_ID, the app is restarted at PMLA with
                    // the task cleared.
                    boolean exists = DatabaseHelper.hasKey(session, AppConfig.fbTdid, dataSnapshot);
                    if (exists) {
                        String tdid = (String) DatabaseHelper.getValueAs(session, AppConfig.fbTdid, dataSnapshot, String.class);
                        if (!tdid.equals(deviceId)) {
                            Intent intent = new Intent(PCEpiDetails.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }

                // Database errors are ignored, so a cancelled listener leaves the user on this
                // screen.
                @Override
                public final void onCancelled(DatabaseError databaseError) {}
            });
        }
    }


    public final void loadEpisodes(int pageNo, int limit, String sourceName, String table, String seasonId) {
        // Tables whose name contains "CustomSource" are paged. The URL is basePath plus the
        // encoded source, table and season id, then the page number and limit, each after a
        // FirebaseHelper.decrypt segment. Example: pageNo 2, limit 20 appends 2 and 20 in that
        // order.
        if(table.contains("CustomSource")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(basePath);

            UrlBuilder.appendEncoded(session, "", stringBuilder, sourceName);
            UrlBuilder.appendEncoded(session, "", stringBuilder, table);
            UrlBuilder.appendEncoded(session, "", stringBuilder, seasonId);
            session.getClass();
            stringBuilder.append(FirebaseHelper.decrypt("")).append(pageNo);
            session.getClass();
            stringBuilder.append(FirebaseHelper.decrypt("")).append(limit);

            // The suffix is appended before signing, so it is covered by buildSignedUrl.
            DatabaseHelper.appendDecrypted(session, "", stringBuilder);

            String seasonUrl = DatabaseHelper.buildSignedUrl(session, stringBuilder);

            // The dialog appears only on the first load. isFirstLoad is cleared by loadFavorites,
            // so later pages load without blocking the screen.
            if (isFirstLoad) {
                progressDialog.setMessage("Loading Episodes...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
            }

            dataLoader.fetchJsonArray(seasonUrl, new SeasonEpisodeCallback(this, table, pageNo));

        } else {
            // Other tables are not paged. The path is built from the table alone and goes through
            // ApiClient rather than VolleyRequester, with a callback that keeps the table and
            // season id.
            StringBuilder stringBuilder = new StringBuilder();
            UrlBuilder.appendEncoded(session, "", stringBuilder, table);
            String seasonUrl = DatabaseHelper.buildPath(session, "", stringBuilder);

            if (isFirstLoad) {
                progressDialog.setMessage("Loading Episodes...");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
            }

            fileLoader.request(seasonUrl, new PCSeasonLoadCallback(this, table, seasonId));
        }
    }

    public final int LIMIT = 20;
    /**
     * isFirstLoad stays true until loadFavorites runs once; it gates both the loading dialog and
     * the favourites listener.
     */
    public boolean isLoading = false, isFirstLoad = true;
    public int selectedSeason = 0;
    public int loadCount = 0;
    /**
     * Written by the item decoration below each time the last card is laid out.
     */
    public int cardWidth = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcepi_details);
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(contentView);
        idProvider = new DeviceIdProvider();
        RootDetector rootDetector = new RootDetector(getApplicationContext());
        // The gates run in order: root, then VPN, then device verification, then account expiry.
        // Each failing gate starts another screen or finishes, and only the last branch builds the
        // UI.
        if (rootDetector.isRooted()) {
            Intent intent = new Intent(this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            session = new FirebaseHelper(this);

            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {
                // This local value is used only for verification. The field compared by
                // watchUserSession is set two lines below from ANDROID_ID.
                String deviceId = idProvider.getDeviceId(this);
                boolean res = DatabaseHelper.verifyDevice(session, AppConfig.natValue, deviceId);

                if (res) {
                    watchUserSession();

                    this.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    PreferenceManager.getDefaultSharedPreferences(this).getString("MobileNo", "0123456789");

                    Prefs.getInstance(this).getClass();
                    // The stored expiry is parsed as a long and compared with the current time in
                    // seconds. Expiry must be strictly later than now, so equal values count as
                    // expired. A non-numeric stored value makes parseLong throw.
                    long acctExpiry = Long.parseLong(Prefs.getAccountExpiry());
                    long current = System.currentTimeMillis() / 1000L;

                    if (acctExpiry > current) {
                        FirebaseApp.initializeApp(this);
                        currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        episodes = new ArrayList<EpisodeItem>();
                        new ArrayList<EpisodeItem>();
                        Prefs.getInstance(this).getClass();
                        storedPath = Prefs.getSValue();

                        dataLoader = new VolleyRequester(this);
                        fileLoader = new ApiClient(this);
                        storage = new DatabaseStore(this);
                        progressDialog = new ProgressDialog(this);
                        session = new FirebaseHelper(this);

                        sessionChecker = new LoadingDialog(this, 2131886128);

                        // The launching intent must carry a SeriesMetadata under "series"; its
                        // getters are called without a null check.
                        series = (SeriesMetadata) getIntent().getSerializableExtra("series");

                        String seriesName = series.getName();
                        String seriesLogo = series.getLogo_h();
                        String genres = series.getYg();
                        this.genres = series.getYg();
                        cast = series.getCast();

                        episodeList = findViewById(R.id.episodeList);

                        // The adapter constructor stores this same list as episodeItems, so
                        // loaders that fill episodes feed the cards without copying.
                        episodeAdapter = new EpisodeAdapter(episodes, series);
                        episodeLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                        episodeList.setLayoutManager(episodeLayoutManager);
                        episodeList.setNestedScrollingEnabled(false);
                        episodeList.setAdapter(episodeAdapter);

                        source = series.getSource();
                        seasonId = series.getSeason_id();
                        this.seriesName = seriesName;

                        // Prefix for every URL this screen builds.
                        basePath = storedPath;

                        TextView seriesTullu = findViewById(R.id.seriesTitle);
                        seriesTullu.setText(series.getName());

                        posterImage = findViewById(R.id.coverArt);
                        com.bumptech.glide.Glide.with(getApplicationContext()).load(series.getLogo_h()).into(posterImage);

                        TextView seriesplot = findViewById(R.id.seriesGenres);
                        seriesplot.setText(genres);

                        TextView txtDesc = findViewById(R.id.seriesDesc);
                        txtDesc.setText(series.getPlot());

                        titleText = findViewById(R.id.video_title);
                        subtitleText = findViewById(R.id.subtitle);
                        LinearLayout layout = findViewById(R.id.pc_buttons);
                        playButton = findViewById(R.id.playButton);
                        secondaryButton = findViewById(R.id.myListButton);
                        likeButton = findViewById(R.id.favorite_button);
                        seasonLikeButton = findViewById(R.id.myfavorite_button);

                        String push_id = series.getSource();
                        String table1 = series.getSeason_id();
                        String mode = series.getContent_type();

                        // Seasons URL: basePath, then encoded source, content type and season id,
                        // then a decrypted suffix, and finally signed. The callback receives the
                        // source and season id to start the episode load.
                        StringBuilder seasonPath = new StringBuilder();
                        seasonPath.append(basePath);

                        UrlBuilder.appendEncoded(session, "", seasonPath, push_id);
                        UrlBuilder.appendEncoded(session, "", seasonPath, mode);
                        UrlBuilder.appendEncoded(session, "", seasonPath, table1);

                        DatabaseHelper.appendDecrypted(session, "", seasonPath);
                        String seasonUrl = DatabaseHelper.buildSignedUrl(session, seasonPath);

                        progressDialog.setMessage("Loading Seasons...");
                        progressDialog.show();
                        progressDialog.setCanceledOnTouchOutside(false);
                        dataLoader.fetchJsonArray(seasonUrl, new SeasonLoadCallback(this, push_id, table1));

                        // Made focusable so the D-pad has a first stop in the season row.
                        headerText = findViewById(R.id.header);
                        headerText.setFocusable(true);
                        headerText.setFocusableInTouchMode(true);

                        fileLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                        // FileAdapter stores this same list back into files, so the key handlers
                        // and the adapter see one list.
                        files = new ArrayList<EpisodeItem>();
                        fileList = findViewById(R.id.fileList);
                        detailsPanel = findViewById(R.id.detailsPanel);
                        fileList.setLayoutManager(fileLayoutManager);
                        fileAdapter = new FileAdapter(files);
                        fileList.setAdapter(fileAdapter);

                        // Pads the last card so the list can scroll it to the first slot
                        episodeList.addItemDecoration(new RecyclerView.ItemDecoration() {
                                          @Override
                                          public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                              // Only the last card gets extra right padding.
                                              // Worked widths: 1024 gives a card of 210, 1280
                                              // gives 264, 1920 gives 360, and 3840 gives 698
                                              // (3840/5.5 truncated). Any other width uses a fifth
                                              // of the screen. With 1920, outRect.right is
                                              // 1920-360=1560.
                                              int position = parent.getChildViewHolder(view).getAdapterPosition();
                                              int itemCount = state.getItemCount();

                                              if (position == itemCount - 1) {
                                                  int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                                                  cardWidth = screenWidth == 1024 ? 210 :
                                                          screenWidth == 1280 ? 264 :
                                                                  screenWidth == 1920 ? 360 :
                                                                          screenWidth == 3840 ? (int)(screenWidth / 5.5) : screenWidth / 5;
                                                  outRect.right = Resources.getSystem().getDisplayMetrics().widthPixels - cardWidth;
                                              }
                                          }
                                      });


                    } else {
                        // On an expired account the user's status is written as inactive.
                        // DisabledRedirect runs on both success and failure, so the redirect
                        // happens whatever the write result.
                        Prefs.getInstance(this).getClass();
                        String pref = Prefs.getLogPhone();
                        DatabaseReference userRef = DatabaseHelper.getReference("users", pref);

                        DatabaseHelper
                                .updateChild(session, AppConfig.fbStatus, userRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }

                } else {
                    // Device verification failed: the whole task is closed without showing
                    // anything.
                    finishAffinity();
                }
            }
        }
        // Registration runs on every path through onCreate, including the ones that have already
        // called finishAffinity.
        ActivityCallback listener = new ActivityCallback(PCEpiDetails.this);
        ListenerRegistry.register(PCEpiDetails.this, listener);


    }

    public static void loadFavorites(PCEpiDetails details) {
        // A scroll listener is added on every call, while the favourites listener below is
        // attached only once.
        details.episodeList.addOnScrollListener(new EpisodeScrollListener(details));

        if (details.isFirstLoad && details.currentUser != null) {
            Prefs.getInstance(details.self).getClass();
            String inputNo = Prefs.getLogPhone();
            if (details.favoriteRegistration != null) {
                details.favoriteRegistration.remove();
            }
            // Document id is the source, a dash, and the series name with all non-alphanumerics
            // removed. Example: source "abc" and name "My Show: 2" give "abc-MyShow2". Any
            // previous registration is removed first.
            details.favoriteRegistration = FirebaseFirestore.getInstance().collection("favorites").document(inputNo).collection("series")
                    .document(details.source + "-" + details.seriesName.replaceAll("[^a-zA-Z0-9]", ""))
                    .addSnapshotListener(new FavoriteListener(details));
        }
        // Cleared here, so loadEpisodes stops showing its dialog after this first call.
        details.isFirstLoad = false;
    }
    public List<EpisodeItem> files;
    public boolean canNavigate = true;
    public String seasonName;
    /**
     * Focused row in the file list, clamped by the up and down handlers to 0..size-1.
     */
    public int fileFocusIndex = 0;
    public final class EpisodeAdapter extends RecyclerView.Adapter {
        public final PCEpiDetails activity = PCEpiDetails.this;
        /**
         * All three fields refer to the same enclosing activity.
         */
        public final PCEpiDetails details = PCEpiDetails.this;
        public final PCEpiDetails outer = PCEpiDetails.this;

        public Context context;
        /**
         * Maps adapter position to the holder currently showing it. The key handlers use it to
         * find the card to focus.
         */
        public final SparseArray<EpisodeHolder> holders = new SparseArray<>();
        public final FirebaseHelper sessionHelper = new FirebaseHelper();
        /**
         * The constructor writes the list and series into the activity's fields rather than its
         * own, which is where onBindViewHolder reads them.
         */
        public EpisodeAdapter(List<EpisodeItem> episodeItems, SeriesMetadata seriesInfo) {
            PCEpiDetails.this.episodeItems = episodeItems;
            PCEpiDetails.this.seriesInfo = seriesInfo;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = DatabaseHelper.inflate(parent,R.layout.card_episode, parent, false);
            // The context is captured from the parent on each view creation.
            context = parent.getContext();

            EpisodeHolder holder = new EpisodeHolder(view);
            holder.rootView = view;

            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            EpisodeHolder epiHolder = (EpisodeHolder) holder;
            EpisodeItem episode = episodeItems.get(position);

            // Listeners are created per bind with the current position, so a recycled view always
            // reports the position it now shows.
            epiHolder.rootView.setOnFocusChangeListener( new PcEpisodeFocusListener(EpisodeAdapter.this, epiHolder, position));

            final View rootView = epiHolder.rootView;
            ProgressBar progressDialog = rootView.findViewById(R.id.channelProgress);

            rootView.setTag(Integer.valueOf(position));
            rootView.setOnClickListener(new EpisodeSourceClickListener2(EpisodeAdapter.this, position, progressDialog));

            // Binding any card reinstalls the season-row focus listeners and each call replaces
            // the last. These listeners exist only once at least one card is bound.
            headerText.setOnFocusChangeListener(new EpisodeFocusListener(EpisodeAdapter.this));

            seasonLikeButton.setFocusableInTouchMode(true);
            seasonLikeButton.setFocusable(true);
            seasonLikeButton.setOnFocusChangeListener(new WatchHistoryToggleListener(EpisodeAdapter.this));

            likeButton.setFocusableInTouchMode(true);
            likeButton.setFocusable(true);
            likeButton.setOnFocusChangeListener(new PCEpiFavoriteFocusListener(EpisodeAdapter.this));

            ImageView poster = rootView.findViewById(R.id.poster);

            RequestBuilder glide = (RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(poster.getContext()).load(episodeItems.get(position).getLogo())
                    .placeholder(R.drawable.default_logo))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            glide.transition(DrawableTransitionOptions.withCrossFade()).into(poster);

            TextView title = rootView.findViewById(R.id.title);

            String videoTitle = episodeItems.get(position).getEpisode_no();
            // Example: "Epi.3 - " first becomes "Episode 3 - ", then the " - " is removed, leaving
            // "Episode 3".
            videoTitle = videoTitle.replace("Epi.", "Episode ")
                    .replace(" - ", "");
            title.setText(videoTitle);
            // A recycled holder arrives with a new position; the map is updated so this position
            // points at it before key handlers look it up.
            DatabaseHelper.forgetHolder(holders, epiHolder);
            holders.put(position, epiHolder);
        }

        @Override
        public final int getItemCount() {
            // Counts the activity's episodes list, the same object as episodeItems, so each bound
            // position has an item.
            return episodes == null ? 0 : episodes.size();
        }
    }

    public final class FileAdapter extends RecyclerView.Adapter {
        public final PCEpiDetails activity = PCEpiDetails.this;
        /**
         * Same role as the episode map: file position to the holder now bound there, read by the
         * up and down handlers.
         */
        public final SparseArray<FileHolder> holders = new SparseArray<>();
        public final FirebaseHelper sessionHelper = new FirebaseHelper();

        public FileAdapter(List<EpisodeItem> files) {
            PCEpiDetails.this.files = files;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_file, parent, false);
            Context context = parent.getContext();

            FileHolder holder = new FileHolder(view);
            holder.rootView = view;

            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FileHolder channelHolder = (FileHolder) holder;
            EpisodeItem episode = files.get(position);
            final View rootView = channelHolder.rootView;
            String videoTitle = episode.getFileName();
            TextView file_name = rootView.findViewById(R.id.file_name);
            file_name.setText(videoTitle);

            final LinearLayout fileButton = rootView.findViewById(R.id.itemPanel);
            fileButton.setFocusable(true);
            // Focus and click go on the inner item panel, which is made focusable here, rather
            // than on the row root.
            fileButton.setOnFocusChangeListener(new PCEpiDetailsFocusListener(FileAdapter.this, channelHolder));
            fileButton.setOnClickListener(new EpisodeSourceClickListener3(FileAdapter.this, position));

            DatabaseHelper.forgetHolder(holders, channelHolder);
            holders.put(position, channelHolder);
        }

        @Override
        public final int getItemCount() {
            return files == null ? episodes.size() : files.size();
        }
    }



    @Override
    public final void onStart() {
        super.onStart();

        // A signed-in user is refreshed. Without one the task is cleared and the login screen
        // started. currentUser is set only in the unexpired-account branch of onCreate.
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(PCEpiDetails.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }

        session.observeUserSetting();
    }



    /**
     * rootView is set to the inflated view in onCreateViewHolder; key handlers call requestFocus
     * on it.
     */
    public final class EpisodeHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public EpisodeHolder(View view) { super(view); }
    }

    public final class FileHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public FileHolder(View view) { super(view); }
    }

    public final ArrayList<String> seasonNames = new ArrayList<>();
    /**
     * Static, so it holds no activity reference. seasons, selectedSeason and listener must be set
     * by the creator before binding.
     */
    public static final class SeasonAdapter extends RecyclerView.Adapter {

        public final class SeasonHolder extends RecyclerView.ViewHolder {
            public TextView label;
            public SeasonHolder(View view) {
                super(view);
            }

        }

        public List<String> seasons;
        public String selectedSeason;
        public SeasonListener listener;
        public interface SeasonListener {
            void selectValue(String value);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = DatabaseHelper.inflate(parent,R.layout.card_season, parent, false);

            SeasonAdapter.SeasonHolder holder = new SeasonAdapter.SeasonHolder(view);
            holder.label = view.findViewById(R.id.text_item);
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            SeasonAdapter.SeasonHolder holder2 = (SeasonAdapter.SeasonHolder) holder;

            String season = seasons.get(position);
            holder2.label.setText(season);

            // The entry equal to selectedSeason is drawn bold in a highlight colour and all others
            // plain white; a null selection highlights none.
            if (season.equals(selectedSeason)) {
                holder2.label.setTextColor(Color.parseColor("#0096FF"));
                holder2.label.setTypeface(null, Typeface.BOLD);
            } else {
                holder2.label.setTextColor(Color.WHITE);
                holder2.label.setTypeface(null, Typeface.NORMAL);
            }

            holder2.itemView.setOnClickListener(new ClickDispatcher(this, season, 1));
            holder2.itemView.setOnFocusChangeListener(new FocusDispatcher(holder2, 2));
        }

        @Override
        public final int getItemCount() {
            // seasons must be assigned before the adapter is attached, since it is read without a
            // null check.
            return seasons.size();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Any loading dialog from sessionChecker is dismissed each time the screen returns.
        sessionChecker.dismissLoading();
        // The VPN check is repeated on every resume, not only at creation, when VPN use is not
        // allowed.
        if(!AppConfig.vpnAllowed) {
            session = new FirebaseHelper(this);

            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }

        // Reattaches the session listener that onPause removed.
        watchUserSession();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing sessionRef too keeps watchUserSession from removing a listener that is already
        // gone.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The Firestore snapshot listener lives until destroy, not pause, so favourites keep
        // updating while the screen is in the background.
        if (favoriteRegistration != null) {
            favoriteRegistration.remove();
            favoriteRegistration = null;
        }

        // Runtime.gc only asks the VM to collect; it may do nothing.
        Runtime.getRuntime().gc();
    }

    /**
     * The 'T' and 'Z' are quoted literals, so the pattern carries no offset and the formatter
     * works in the JVM default time zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    public boolean isReady = true;
    public String userKey = "";
}
