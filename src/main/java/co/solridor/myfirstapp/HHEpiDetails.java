/*
 * Shows the detail screen for one series on a remote-driven device: a header with name, plot,
 * backdrop and a favourite button sits above a horizontal row of episode cards. onCreate lets the
 * screen open only after root, VPN, device and account-expiry checks pass, then fills the views
 * from the SeriesMetadata in the launching intent and requests its seasons. loadEpisodes and
 * initScrollAndFavorites share the firstLoad flag, which decides whether a progress dialog shows
 * and whether the favourite listener is attached. A Realtime Database listener compares the stored
 * device id with this device's id while the activity is resumed, and a Firestore listener follows
 * the favourite document until destroy. dispatchKeyEvent moves focus between the top controls and
 * the episode row using currentPosition and the holder map that EpisodeAdapter fills.
 */
package co.solridor.myfirstapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.like.LikeButton;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import java.util.ArrayList;
import java.util.List;

import org.mightyfrog.widget.CenteringRecyclerView;

import com.google.firebase.FirebaseApp;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import unnamed.EpisodeItem;
import unnamed.FavoritesCallback;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.DisabledRedirect;
import unnamed.ActivityCallback;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.EpisodeScrollListener;
import unnamed.SeasonCallback;
import unnamed.FavoriteListener;
import unnamed.SeriesMetadata;
import unnamed.UrlBuilder;
import com.google.firebase.database.DataSnapshot;
import unnamed.WindowInsetsHelper;

public class HHEpiDetails extends BaseActivity {
    /**
     * Lets the static initScrollAndFavorites reach this instance as a Context for Prefs.
     */
    public final HHEpiDetails self = this;


    public CenteringRecyclerView episodeRecycler;
    public HHEpiDetails.EpisodeAdapter episodeAdapter;
    /**
     * Backing list for the episode row; the adapter constructor also stores the same list object
     * in episodes, so getItemCount and binding read one list.
     */
    public ArrayList episodeList;
    public List<EpisodeItem> episodes;


    public SeriesMetadata adapterSeries;

    public SeriesMetadata series;
    public ApiClient apiClient;

    public FirebaseUser user;
    public String androidId;


    public FirebaseHelper firebaseHelper;

    /**
     * Focus zone flags used by dispatchKeyEvent; both start false, so DPAD_DOWN and DPAD_UP do
     * nothing until one of them is set true.
     */
    public boolean inEpisodeList = false;
    public boolean inTopButtons = false;
    /**
     * Set true on the first ACTION_DOWN of a key press (repeat count 0) and cleared after a right
     * move, so holding DPAD_RIGHT advances the row only one card per press.
     */
    public boolean firstPress = false;
    public LinearLayoutManager layoutManager;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Index of the episode card that D-pad moves target; it is clamped to 0..itemCount-1 whenever
     * the row has items.
     */
    public int currentPosition = 0;
    public MaterialFancyButton collectionButton;
    public TextView headerText;
    public LikeButton favButton;
    public TextView subscribeText;

    public ImageView backdrop;
    public String seriesSource, seasonId, seriesName, title, logoUrl, extraInfo;
    /**
     * View clicked when DPAD_CENTER or ENTER is pressed; nothing happens while it is null.
     */
    public View focusedView;
    public TextView logoText, lineText;

    public int offset = 0;
    public final int pageSize = 20;
    public boolean loading = false;
    /**
     * True until initScrollAndFavorites runs; while true, loadEpisodes shows the progress dialog
     * and the favourite listener may be attached.
     */
    public boolean firstLoad = true;


    public ProgressDialog progressDialog;
    public DeviceIdProvider deviceIdProvider;
    public int lastVisible;


    public String nextPage = "";
    public int totalItems;
    public int currentItem = 0;
    // right inset given to the last episode card so it can be scrolled to the start
    public int rightInset = 0;
    public final ArrayList<String> loadedIds = new ArrayList<>();
    public static final int DEFAULT_POSITION = 0;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    public int scrollPosition;
    public String selectedEpisodeId = "";
    /**
     * Realtime Database node and listener for the device check; they are kept together so the
     * listener can be detached in onPause and before a new one is added.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;
    /**
     * Firestore favourite subscription; it is removed before a new one is attached and again in
     * onDestroy.
     */
    private ListenerRegistration favoriteRegistration;




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hhepi_details);
        // Insets are applied before any check so that even a screen that redirects at once is laid
        // out against the system bars.
        WindowInsetsHelper.applyInsets(this.getWindow().getDecorView().findViewById(android.R.id.content));


        this.deviceIdProvider = new DeviceIdProvider();
        RootDetector rootBeer = new RootDetector(getApplicationContext());
        // A rooted device is sent to RootedActivity; finishAffinity then closes this activity and
        // those below it in the task, and nothing else in this branch runs.
        if (rootBeer.isRooted()) {
            Intent intent = new Intent(HHEpiDetails.this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            this.firebaseHelper = new FirebaseHelper(this);
            // A VPN only blocks entry when AppConfig.vpnAllowed is false.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(HHEpiDetails.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {
                String no = this.deviceIdProvider.getDeviceId(HHEpiDetails.this);
                final String rnf10 = AppConfig.natValue;
                // When the device check fails, the else branch at the end only calls
                // finishAffinity, with no screen to go to.
                if (DatabaseHelper.verifyDevice(this.firebaseHelper, rnf10, no)) {
                    // check that the stored device token matches this device
                    verifyDeviceToken();

                    // read the device id and the saved mobile number
                    androidId = Settings.Secure.getString(HHEpiDetails.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                    SharedPreferences RegistrationPrefs = PreferenceManager.getDefaultSharedPreferences(HHEpiDetails.this);
                    String PrefMobilenumber = RegistrationPrefs.getString("MobileNo", "0123456789");

                    // The stored expiry is parsed as epoch seconds, so it must be a numeric string
                    // or parseLong throws; it is compared against the current time also in
                    // seconds, e.g. an expiry of 1000 with now at 999 lets the screen open.
                    long dueTime = Long.parseLong(Prefs.getInstance(HHEpiDetails.this).getAccountExpiry());
                    long currentTime = System.currentTimeMillis() / 1000L;

                    if (dueTime > currentTime) {

                        FirebaseApp.initializeApp(HHEpiDetails.this);
                        user = FirebaseAuth.getInstance().getCurrentUser();
                        episodeList = new ArrayList<>();
                        ArrayList<Long> plan_id = new ArrayList<>();
                        Prefs.getInstance(HHEpiDetails.this).getSValue();

                        // DefaultRetryPolicy takes its timeout in milliseconds, so 300000 is five
                        // minutes.
                        DefaultRetryPolicy timeOutException = new DefaultRetryPolicy(
                                300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        apiClient = new ApiClient(HHEpiDetails.this);

                        progressDialog = new ProgressDialog(HHEpiDetails.this);
                        firebaseHelper = new FirebaseHelper(HHEpiDetails.this);

                        // The launching intent must carry a SeriesMetadata under "series"; the
                        // name, logo, source and season id below are all read from it, and a
                        // missing extra fails at getName.
                        series = (SeriesMetadata) getIntent().getSerializableExtra("series");

                        title = series.getName();
                        logoUrl = series.getLogo_h();
                        extraInfo = series.getYg();


                        episodeRecycler = findViewById(R.id.recycler_episode);
                        episodeAdapter = new HHEpiDetails.EpisodeAdapter(episodeList, series);
                        // Orientation 0 is LinearLayoutManager's horizontal mode, giving a single
                        // scrolling row of episode cards.
                        layoutManager = new LinearLayoutManager(this, 0, false);

                        episodeRecycler.setLayoutManager(layoutManager);
                        episodeRecycler.setHasFixedSize(true);
                        episodeRecycler.setNestedScrollingEnabled(false);
                        episodeRecycler.setAdapter(episodeAdapter);


                        seriesSource = series.getSource();
                        seasonId = series.getSeason_id();
                        seriesName = series.getName();
                        TextView mScreen1CollapsingToolbar = findViewById(R.id.name);
                        mScreen1CollapsingToolbar.setText(series.getName());

                        backdrop = findViewById(R.id.backdrop);
                        com.bumptech.glide.Glide.with(getApplicationContext()).load((series.getLogo_h())).into(backdrop);

                        subscribeText = findViewById(R.id.subscribe);
                        subscribeText.setText("Loading..");

                        TextView s = findViewById(R.id.plot);
                        s.setText(series.getPlot());

                        logoText = findViewById(R.id.logo);
                        lineText = findViewById(R.id.line);

                        LinearLayout linearLayout = findViewById(R.id.button_layout);

                        collectionButton = findViewById(R.id.btn_collection);

                        favButton = findViewById(R.id.fav);

                        final String source = series.getSource();
                        final String season_id = series.getSeason_id();
                        final String content_type = series.getContent_type();


                        StringBuilder from = new StringBuilder();

                        // The season URL is built from season_id through the helpers; the progress
                        // dialog is shown before the request and SeasonCallback receives the
                        // source and season id to handle the reply.
                        UrlBuilder.appendEncoded(firebaseHelper, "", from, season_id);
                        String url = DatabaseHelper.buildPath(firebaseHelper, "", from);
                        this.progressDialog.setMessage("Loading Seasons...");
                        this.progressDialog.show();
                        this.progressDialog.setCanceledOnTouchOutside(false);
                        apiClient.request(url, new SeasonCallback(this, source, season_id));


                        headerText = findViewById(R.id.season_header);

                        // The header is made focusable so that DPAD_UP and DPAD_LEFT have a target
                        // for requestFocus.
                        headerText.setFocusable(true);
                        headerText.setFocusableInTouchMode(true);


                        episodeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State yVar) {
                                // Only the last card gets an offset, leaving room at the end of
                                // the row; for a 1920 px screen rightInset is 360 and rect.right
                                // is 1920 - 360 = 1560.
                                if (recyclerView.getChildViewHolder(view).getAdapterPosition() == yVar.getItemCount() - 1) {
                                    int screenwidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                                    if (screenwidth == 1024) {
                                        rightInset = 210;
                                    } else if (screenwidth == 1280) {
                                        rightInset = 264;
                                    } else if (screenwidth == 1920) {
                                        rightInset = 360;
                                    } else if (screenwidth == 3840) {
                                        // Here the division is done in double, so 3840 / 5.5
                                        // truncates to 698 and rect.right becomes 3142; other
                                        // unlisted widths use a fifth, e.g. 800 gives 160 and 640.
                                        rightInset = (int) ((double) (screenwidth / 5.5));
                                    } else {
                                        rightInset = screenwidth / 5;
                                    }
                                    rect.right = Resources.getSystem().getDisplayMetrics().widthPixels - rightInset;
                                }
                            }
                        });

                    } else {
                        // When the account has expired, the user's status is set to inactive and
                        // DisabledRedirect handles both success and failure, so the user is
                        // redirected either way.
                        String uid = Prefs.getInstance(HHEpiDetails.this).getLogPhone();
                        String childname = "users";
                        DatabaseReference userRef = DatabaseHelper.getReference(childname, uid);
                        final String rnu = AppConfig.fbStatus;
                        DatabaseHelper.updateChild(firebaseHelper, rnu, userRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }
                } else {
                    finishAffinity();
                }
            }
        }

        // Runs after every branch of the checks, including the redirect and finish paths.
        ActivityCallback lifecycleObserver = new ActivityCallback(this);
        ListenerRegistry.register(this, lifecycleObserver);
    }


    /**
     * Can be called many times, and each call adds another scroll listener, while the favourite
     * listener is attached only on the first call and only for a signed-in user.
     */
    public static void initScrollAndFavorites(HHEpiDetails details) {
        details.episodeRecycler.addOnScrollListener(new EpisodeScrollListener(details));
        if (details.firstLoad && details.user != null) {
            String uid = Prefs.getInstance(details.self).getLogPhone();
            if (details.favoriteRegistration != null) {
                details.favoriteRegistration.remove();
            }
            // The document id joins the source and the name with everything but ASCII letters and
            // digits stripped, e.g. source "abc" and name "My Show: 2" give "abc-MyShow2".
            details.favoriteRegistration = FirebaseFirestore.getInstance().collection("favorites").document(uid).collection("series")
                    .document(details.seriesSource + "-" + details.seriesName.replaceAll("[^a-zA-Z0-9]", ""))
                    .addSnapshotListener(new FavoriteListener(details));
        }
        // Cleared whether or not the listener was attached, so later loadEpisodes calls no longer
        // show the progress dialog.
        details.firstLoad = false;
    }


    /**
     * Watches users/<uid>/tv and redirects to PMLA when the stored device id differs from this
     * device's ANDROID_ID; it does nothing when no user is signed in.
     */
    public final void verifyDeviceToken() {
        if (user != null) {
            String uid = Prefs.getInstance(HHEpiDetails.this).getLogPhone();
            String tv = "tv";
            final String RNJ = AppConfig.fbTdid;

            // Detaching the old listener first keeps only one device listener active across
            // repeated onResume calls.
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", uid, tv);
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // A missing key is not treated as a mismatch; only a present, different value
                    // redirects.
                    if (DatabaseHelper.hasKey(firebaseHelper, RNJ, dataSnapshot)) {
                        String db_no = DatabaseHelper.getValueAs(firebaseHelper, RNJ, dataSnapshot, String.class);
                        if (!db_no.equals(androidId)) {
                            Intent intent = new Intent(HHEpiDetails.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!AppConfig.vpnAllowed) {
            // The VPN check is repeated on every resume, since a VPN can be turned on while the
            // app is in the background.
            this.firebaseHelper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(HHEpiDetails.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        // Registers the device listener again, since onPause detached it.
        verifyDeviceToken();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // A missing signed-in user sends the app to LoginActivity and clears the task; a present
        // user is refreshed through reload.
        if (user != null) {
            user.reload();
        } else {
            Intent intent = new Intent(HHEpiDetails.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        firebaseHelper.observeUserSetting();
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Setting sessionRef to null also stops verifyDeviceToken from trying to detach this
        // listener a second time.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (favoriteRegistration != null) {
            favoriteRegistration.remove();
            favoriteRegistration = null;
        }
        Runtime.getRuntime().gc();
    }

    /**
     * Only season_id and id feed the request; the progress dialog appears only while firstLoad is
     * true, and the reply is handled by HhSeasonCallback.
     */
    public final void loadEpisodes(final int currentitem, final int offset,
                                   final String xsource, final String season_id,
                                   final String id) {

        if (this.firstLoad) {
            progressDialog.setMessage("Loading Episodes...");
            this.progressDialog.show();
            this.progressDialog.setCanceledOnTouchOutside(false);
        }

        StringBuilder from = new StringBuilder();

        UrlBuilder.appendEncoded(firebaseHelper, "", from, season_id);
        String url = DatabaseHelper.buildPath(firebaseHelper, "", from);
        this.apiClient.request(url, new HhSeasonCallback(this, id, season_id));

    }


    //Episode Adapter
    public final class EpisodeAdapter extends RecyclerView.Adapter {
        /**
         * Binding and key handling share state through the outer activity: the adapter reads its
         * episodes and writes the holder map that dispatchKeyEvent uses to move focus.
         */
        public final HHEpiDetails outer = HHEpiDetails.this;
        public Context context;

        /**
         * Maps an adapter position to the holder last bound there; SparseArray.get returns null
         * for positions that have no entry, which the key handler checks for.
         */
        public final SparseArray<EpisodeHolder> holders;

        /**
         * Stores the list and series on the outer activity's episodes and adapterSeries fields
         * rather than on the adapter.
         */
        public EpisodeAdapter(List<EpisodeItem> episodeList, SeriesMetadata series) {
            holders = DatabaseHelper.newSparseArray();
            episodes = episodeList;
            adapterSeries = series;
        }

        @Override
        public final int getItemCount() {
            return episodeList == null ? 0 : episodeList.size();
        }


        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
            // Keeps the parent's Context so the listeners created during binding can use it.
            context = recyclerView.getContext();
            View inflatedView = DatabaseHelper.inflate(recyclerView, R.layout.card_episode, recyclerView, false/*attachToRoot*/);
            HHEpiDetails.EpisodeHolder holder = new HHEpiDetails.EpisodeHolder(inflatedView);
            holder.view = inflatedView;
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final HHEpiDetails.EpisodeHolder retHolder = (HHEpiDetails.EpisodeHolder) holder;


            // Listeners are set on every bind because a recycled view arrives with the listeners
            // for its previous position.
            retHolder.view.setOnFocusChangeListener(new HighlightsFocusListener(this, retHolder, position));

            // The tag holds the current position so code holding only the view can tell which
            // episode it shows.
            retHolder.view.setTag(position);
            retHolder.view.setOnClickListener(new EpisodePlayClickListener(this, position));
            // The header and favourite listeners do not depend on the position, so setting them
            // again on each bind just replaces them with equivalent ones.
            headerText.setOnFocusChangeListener(new HHEpiFocusListener(this));
            favButton.setFocusableInTouchMode(true);
            favButton.setFocusable(true);
            favButton.setOnFocusChangeListener(new HHEpiFavoriteFocusListener(this));

            ImageView return_logo = retHolder.view.findViewById(R.id.img);
            com.bumptech.glide.Glide.with(return_logo.getContext()).load((episodes.get(position).getLogo())).placeholder(R.drawable.episode_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(return_logo);
            TextView textView = retHolder.view.findViewById(R.id.epino);
            String str = episodes.get(position).getEpisode_no();
            // Shortens the label for display, e.g. "Epi.12" becomes "Episode 12", and any " - "
            // separator is removed.
            textView.setText(str.replace("Epi.", "Episode ").replace(" - ", ""));

            // The holder is removed from the map through forgetHolder before being stored under
            // its new position.
            DatabaseHelper.forgetHolder(holders, retHolder);
            holders.put(position, retHolder);
        }


    }

    public final class EpisodeHolder extends RecyclerView.ViewHolder {
        public View view;

        public EpisodeHolder(View view) {
            super(view);
        }
    }


    /**
     * Every ACTION_DOWN of the listed keys is consumed here; other keys and all ACTION_UP events
     * go to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            event.startTracking();

            if (event.getRepeatCount() == 0) {
                this.firstPress = true;
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Back closes only this activity, not the task.
                    finish();
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Moving down from the top zone clamps currentPosition into range, e.g. 7 with
                    // 5 items becomes 4, then scrolls there and focuses the card if its holder is
                    // in the map.
                    if (inTopButtons) {
                        inEpisodeList = true;
                        inTopButtons = false;
                        collectionButton.setBackgroundColor(Color.parseColor("#000000"));

                        if (episodeAdapter != null && episodeAdapter.getItemCount() > 0) {
                            if (currentPosition < 0) {
                                currentPosition = 0;
                            } else if (currentPosition >= episodeAdapter.getItemCount()) {
                                currentPosition = episodeAdapter.getItemCount() - 1;
                            }

                            layoutManager.smoothScrollToPosition(episodeRecycler, null, currentPosition);

                            if (episodeAdapter.holders != null) {
                                EpisodeHolder holder = episodeAdapter.holders.get(currentPosition);
                                if (holder != null) {
                                    holder.view.requestFocus();
                                }
                            }
                        }
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Moving up from the row only changes zones and focuses the header;
                    // currentPosition is kept so DPAD_DOWN returns to the same card.
                    if (inEpisodeList) {
                        inEpisodeList = false;
                        inTopButtons = true;
                        headerText.requestFocus();
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Each right press moves one card and stops at the last, e.g. position 4 of 5
                    // items stays 4.
                    if (inEpisodeList && this.firstPress) {
                        if ((episodeAdapter != null) && (episodeAdapter.getItemCount() > 0)) {
                            currentPosition++;
                            if (currentPosition >= episodeAdapter.getItemCount()) {
                                currentPosition = episodeAdapter.getItemCount() - 1;
                            }
                            episodeRecycler.p0(currentPosition);
                            layoutManager.smoothScrollToPosition(episodeRecycler, null, currentPosition);
                            if (episodeAdapter != null) {
                                if (episodeAdapter.holders != null) {
                                    EpisodeHolder holder = episodeAdapter.holders.get(currentPosition);
                                    if (holder != null)
                                        holder.view.requestFocus();
                                }
                            }
                            firstPress = false;
                            return true;
                        }
                    }
                    // In the top zone, right moves focus from the header to the favourite button
                    // and highlights the collection button.
                    if (inTopButtons) {
                        if (headerText.hasFocus()) {
                            collectionButton.setBackgroundColor(Color.parseColor("#4169E1"));
                            favButton.requestFocus();
                        }
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left has no firstPress check, so holding it keeps moving toward position 0,
                    // where it stops.
                    if (inEpisodeList) {
                        if ((episodeAdapter != null) && (episodeAdapter.getItemCount() > 0)) {
                            currentPosition--;
                            if (currentPosition < 0) {
                                currentPosition = 0;
                            }
                            layoutManager.smoothScrollToPosition(episodeRecycler, null, currentPosition);
                            if (episodeAdapter != null) {
                                // Returning early skips the top-zone handling below when the
                                // target card has no holder in the map.
                                if (episodeAdapter.holders == null)
                                    return true;
                                EpisodeHolder holder = episodeAdapter.holders.get(currentPosition);
                                if (holder == null)
                                    return true;
                                holder.view.requestFocus();
                            }
                        }
                    }
                    // Left from the favourite button goes back to the header and resets the
                    // collection button colour to black.
                    if (inTopButtons) {
                        if (favButton.hasFocus()) {
                            collectionButton.setBackgroundColor(Color.parseColor("#000000"));
                            headerText.requestFocus();
                        }
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Center and Enter act on the view in focusedView rather than on the view that
                    // currently has focus.
                    if (focusedView != null) {
                        focusedView.performClick();
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


}
