/*
 * Runs a D-pad driven home screen with an auto-cycling slider at the top and five horizontal
 * series rows, one per language: Telugu, English, Tamil, Hindi and Malayalam. onCreate passes
 * through a chain of gates: root detection, then the VPN rule, then device verification, then
 * account expiry. Only when every gate passes does it build the views, configure the adapters and
 * start one slider fetch and five row queries, each given this activity. Focus is tracked in the
 * activity itself by one boolean per section plus one position per section; dispatchKeyEvent reads
 * and rewrites that state on every key press. onResume repeats the VPN check and the session
 * check, and onStart sends the user to login whenever no signed-in user was captured.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.DisabledRedirect;
import com.google.firebase.auth.FirebaseUser;
import unnamed.ApiClient;
import com.google.firebase.FirebaseApp;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import unnamed.IndicatorAnimation;
import com.google.firebase.database.DatabaseReference;
import unnamed.Prefs;
import com.google.firebase.database.DatabaseError;
import unnamed.RootDetector;
import unnamed.SeriesMetadata;
import unnamed.SliderTransform;
import com.google.firebase.database.DataSnapshot;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

/**
 * The activity owns every view, list and adapter directly, and its inner adapters read and write
 * its fields through the implicit outer reference, so changes in one part show up in the others.
 */
public class RFSActivity extends BaseActivity {


    /**
     * The slider view, the list behind it and its adapter; the adapter keeps a reference to this
     * same list rather than holding its own.
     */
    public SliderView sliderView;
    public ArrayList<SeriesMetadata> sliderItems;
    public SliderAdapter adapter;

    /**
     * Loading placeholders. Each row's shimmer has o0() called on it just before that row's query
     * starts.
     */
    public ShimmerRecyclerView teluguShimmer, englishShimmer, tamilShimmer, hindiShimmer, malayalamShimmer;
    public com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Row containers whose visibility dispatchKeyEvent switches as focus moves down and up, so
     * only a few rows around the focused one are shown at a time.
     */
    public RelativeLayout telugu_cont, english_cont, tamil_cont, hindi_cont, malayalam_cont;
    public CenteringRecyclerView telugu_row, english_row, tamil_row, hindi_row, malayalam_row;
    /**
     * Each list is handed to its row adapter, which stores the same object, so whatever these
     * lists contain is what the rows display once the adapter is notified.
     */
    public ArrayList<SeriesMetadata> telugu_items, english_items, tamil_items, hindi_items, malayalam_items;

    public TeluguRowAdapter telugu_adapter;
    public EnglishRowAdapter english_adapter;
    public TamilRowAdapter tamil_adapter;
    public HindiRowAdapter hindi_adapter;
    public MalayalamRowAdapter malayalam_adapter;

    /**
     * Built with orientation 0, which is LinearLayoutManager's horizontal value, so each row
     * scrolls sideways; dispatchKeyEvent scrolls rows through these managers.
     */
    public LinearLayoutManager telugu_linearLayout, english_linearLayout, tamil_linearLayout, hindi_linearLayout, malayalam_linearLayout;
    /**
     * userId comes from Prefs and forms the base of the slider request path; androidID is the
     * Settings.Secure ANDROID_ID that checkSessionConflict compares with the stored value.
     */
    public String userId, androidID;

    /**
     * Element counts used only as bounds in dispatchKeyEvent. They start at 0, and while a count
     * is 0 the matching move is ignored: DOWN from the slider needs sliderItemCount above 0, and
     * RIGHT inside a row needs that row's count above 0.
     */
    public int sliderItemCount, teluguItemCount, englishItemCount, tamilItemCount, hindiItemCount, malayalamItemCount;
    /**
     * loader performs the slider's JSON array fetch; rowLoader runs the five per-language series
     * queries.
     */
    public VolleyRequester loader;
    public ApiClient rowLoader;
    /**
     * Image that runs the rotate_refresh animation. It is shown together with the slider and
     * hidden, with its animation cleared, when focus leaves the Telugu row downward.
     */
    public ImageView _333;
    public Animation anims;

    /**
     * Set only on the fully successful onCreate path, so it stays null after any gate redirect;
     * checkSessionConflict does nothing and onStart goes to LoginActivity while it is null.
     */
    public FirebaseUser user;

    public DeviceIdProvider getDeviceId;

    /**
     * Created in onCreate once the root check passes, and created again in onResume when VPNs are
     * not allowed; onStart uses it to call observeUserSetting.
     */
    public FirebaseHelper komundo;


    /**
     * Reads users/<logged-in phone>/tv once. If that node has the AppConfig.fbTdid key and its
     * value differs from this device's ANDROID_ID, the session is treated as belonging to another
     * device and the app moves to PMLA. onCreate calls this just before assigning androidID, but
     * the listener fires later on the main thread, after onCreate has returned, so androidID is
     * set by the time the comparison runs.
     */
    public final void checkSessionConflict() {
        if (user != null)    {
            DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone(), "tv").addListenerForSingleValueEvent(new ValueEventListener() {
                // A cancelled or failed read is ignored, so no redirect happens when the value
                // cannot be read.
                @Override public void onCancelled(DatabaseError error) {}
                @Override public void onDataChange(DataSnapshot snapshot) {
                    if (DatabaseHelper.hasKey(komundo, AppConfig.fbTdid, snapshot)) {
                        String storedId = (String) DatabaseHelper.getValueAs(komundo, AppConfig.fbTdid, snapshot, String.class);
                        // A key that is missing skips the comparison, so an account with no stored
                        // id is never redirected here.
                        if (!storedId.equals(androidID)) {
                            Intent i = new Intent(RFSActivity.this, PMLA.class);
                            // CLEAR_TOP and CLEAR_TASK are added together with finishAffinity, the
                            // same pattern every gate redirect in this class uses so the user
                            // cannot navigate back to this screen.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            finishAffinity();
                        }
                    }
                }
            });

        }
    }

    /**
     * Builds one SeriesMetadata and inserts it at index 0, which shifts every existing entry up by
     * one: a list [A, B] becomes [blank, A, B], and positions counted in the rows move by one too.
     * Every text field is set to an empty string; the logo is taken from komundo.decrypt instead
     * of a literal.
     */
    public final void addEmptyItem(ArrayList<SeriesMetadata> list) {
        SeriesMetadata empty = new SeriesMetadata();
        empty.setSource("");
        empty.setContent_type("");
        empty.setSeason_id("");
        empty.setName("");
        empty.setLogo(komundo.decrypt(""));
        empty.setLogo_h("");
        empty.setPlot("");
        empty.setYg("");
        empty.setCast("");
        empty.setDirector("");
        list.add(0, empty);
    }

    /**
     * The gates run in a fixed order: root, then VPN, then device verification, then expiry. Each
     * failure ends the activity before any row is built, and only the innermost branch sets user
     * and the views that dispatchKeyEvent later reads.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rfs_main);
        // Applies window insets to the content root right after setContentView, before any gate,
        // so the layout is in place even on the paths that leave at once.
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        getDeviceId = new DeviceIdProvider();

        // Root detection runs first and comes before komundo is created, so on a rooted device
        // komundo stays null for the rest of onCreate.
        RootDetector rd = new RootDetector(getApplicationContext());
        if (rd.isRooted()) {
            Intent i = new Intent(this, RootedActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finishAffinity();
        } else {

            komundo = new FirebaseHelper(this);
            // The VPN check applies only when AppConfig.vpnAllowed is false; when VPNs are
            // allowed, isVpnConnected is never called here.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent i = new Intent(this, VPNActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finishAffinity();
            } else {

                // verifyDevice receives komundo, AppConfig.natValue and this device's id; when it
                // returns false the else branch at the end calls finishAffinity with no redirect
                // to another screen.
                String deviceIdStr = getDeviceId.getDeviceId(this);
                String dorra = AppConfig.natValue;
                if (DatabaseHelper.verifyDevice(komundo, dorra, deviceIdStr)){
                    // check for a session opened on another device
                    checkSessionConflict();
                    androidID = Settings.Secure.getString(
                            getContentResolver(), Settings.Secure.ANDROID_ID
                    );
                    // Expiry is stored in Prefs as a string of epoch seconds. Long.parseLong
                    // throws NumberFormatException for null or non-numeric text, and nothing here
                    // catches it.
                    long expiry = Long.parseLong(
                            Prefs.getInstance(this).getAccountExpiry()
                    );
                    // Dividing milliseconds by 1000 puts now in the same unit as expiry. With an
                    // expiry of 1000, a current value of 999 keeps the account active, while 1000
                    // counts as expired because the test is <=.
                    long currentSeconds = System.currentTimeMillis() / 1000L;
                    if (expiry <= currentSeconds) {
                        // account expired: mark it inactive
                        DatabaseReference userRef = DatabaseHelper.getReference(
                                "users", Prefs.getInstance(this).getLogPhone()
                        );
                        // Writes "inactive" under AppConfig.fbStatus on the user's node. A
                        // DisabledRedirect instance is attached for both success and failure, so a
                        // failed write is handled the same way as a successful one.
                        DatabaseHelper.updateChild(komundo, AppConfig.fbStatus, userRef, "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    } else {
                        // Firebase is initialised before FirebaseAuth is asked for the current
                        // user; a null user here leads to the LoginActivity redirect in onStart.
                        FirebaseApp.initializeApp(this);
                        user = FirebaseAuth.getInstance().getCurrentUser();
                        userId = Prefs.getInstance(this).getSValue();
                        telugu_cont = findViewById(R.id.tel);
                        english_cont = findViewById(R.id.eng);
                        tamil_cont = findViewById(R.id.tam);
                        hindi_cont = findViewById(R.id.hin);
                        malayalam_cont = findViewById(R.id.tmt);
                        // Starts the slider request path from the stored userId; the builder below
                        // adds a decrypted segment and buildSignedUrl turns the result into the
                        // final URL.
                        String basePath = DatabaseHelper.buildPath(
                                komundo,
                                "",
                                new StringBuilder().append(userId)
                        );
                        // These decrypt results are not stored, and nothing later in onCreate
                        // reads them.
                        komundo.decrypt("");
                        komundo.decrypt("");
                        komundo.decrypt("");
                        komundo.decrypt("");
                        komundo.decrypt("");
                        loader = new VolleyRequester(this);
                        rowLoader = new ApiClient(this);

                        _333 = findViewById(R.id._333);
                        // The refresh spinner starts turning before any data is requested and
                        // keeps turning until focus moves down from the Telugu row.
                        anims = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
                        _333.startAnimation(anims);

                        teluguShimmer = findViewById(R.id.shimmer_telugu);
                        englishShimmer = findViewById(R.id.shimmer_english);
                        tamilShimmer = findViewById(R.id.shimmer_tamil);
                        hindiShimmer = findViewById(R.id.shimmer_hindi);
                        malayalamShimmer = findViewById(R.id.shimmer_malayalam);

                        StringBuilder native_path = DatabaseHelper.newBuilder(basePath);
                        DatabaseHelper.appendDecrypted(komundo, "", native_path);

                        // path_3 is the only URL the slider fetch uses, so it must be built from
                        // native_path before fetchJsonArray is called.
                        String path_3 = DatabaseHelper.buildSignedUrl(komundo, native_path);
                        shimmerFrameLayout = findViewById(R.id.shimmerLayout);
                        // createList receives the slider's shimmer layout and 0; sliderItems must
                        // exist before SliderAdapter is built, because the adapter keeps this
                        // exact list object.
                        sliderItems = DatabaseHelper.createList(shimmerFrameLayout, 0);
                        loader = new VolleyRequester(this);
                        sliderView = findViewById(R.id.imageSlider);
                        adapter = new SliderAdapter(sliderItems);

                        // The adapter is attached before the animation and cycling settings; the
                        // settings give worm indicators, a simple page transform, white and gray
                        // indicator dots, auto-cycle direction 0 and a 2-second interval.
                        sliderView.setSliderAdapter(adapter);
                        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
                        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                        sliderView.setAutoCycleDirection(0);
                        sliderView.setIndicatorSelectedColor(Color.WHITE);
                        sliderView.setIndicatorUnselectedColor(Color.GRAY);
                        sliderView.setScrollTimeInSec(2);
                        sliderView.setAutoCycle(true);
                        sliderView.f();
                        // The slider fetch is given a handler holding this activity, so the
                        // response arrives after onCreate and can reach sliderItems, adapter and
                        // the count fields.
                        loader.fetchJsonArray(path_3, new RfsListResponseHandler(this));
/////////////////////////////// TELUGU //////////////////////////////////////////
                        komundo.decrypt("");
                        // buildToken's result, like the decrypt call above it, is not kept; the
                        // row query below passes only the language name and a callback.
                        komundo.buildToken();
                        telugu_items = new ArrayList<SeriesMetadata>();
                        telugu_row = findViewById(R.id.teluguRow);
                        // The adapter stores telugu_items itself, so the list must be created
                        // before the adapter, and the adapter must be attached to the row before
                        // the query can deliver results into it.
                        telugu_adapter = new TeluguRowAdapter(telugu_items);
                        telugu_linearLayout = new LinearLayoutManager(this, 0, false);
                        telugu_row.setLayoutManager(telugu_linearLayout);
                        telugu_row.setAdapter(telugu_adapter);
                        teluguShimmer.o0();
                        // Each language query gets its own callback type holding this activity;
                        // the five queries are started one after another without waiting, so they
                        // can complete in any order.
                        rowLoader.querySeries("Telugu", new SeriesResultCallback(this));
                    ///////////////////////////////////// ENGLISH ////////////////////////////////////////////
                    komundo.decrypt("");
                    komundo.buildToken();
                    // Same sequence as the Telugu row: a fresh list, a row with a horizontal
                    // manager, an adapter over the list, the shimmer, then the query with its own
                    // callback.
                    english_items = new ArrayList<SeriesMetadata>();
                    english_row = findViewById(R.id.englishRow);
                    english_linearLayout = new LinearLayoutManager(this, 0, false);
                    english_row.setLayoutManager(english_linearLayout);
                    english_adapter = new EnglishRowAdapter(english_items);
                    english_row.setAdapter(english_adapter);
                    englishShimmer.o0();
                    rowLoader.querySeries("English", new RfsSeriesCallback(this));
                        /////////////////////////////////////// TAMIL /////////////////////////////////////////////////
                        komundo.decrypt("");
                        komundo.buildToken();
                        // Tamil row setup, in the same order as the rows above it.
                        tamil_items = new ArrayList<SeriesMetadata>();
                        tamil_row = findViewById(R.id.tamilRow);
                        tamil_linearLayout = new LinearLayoutManager(this, 0, false);
                        tamil_row.setLayoutManager(tamil_linearLayout);
                        tamil_adapter = new TamilRowAdapter(tamil_items);
                        tamil_row.setAdapter(tamil_adapter);
                        tamilShimmer.o0();
                        rowLoader.querySeries("Tamil", new RfsSeriesArrayCallback(this));

                        /////////////////////////////////////////// HINDI //////////////////////////////////////////
                        komundo.decrypt("");
                        komundo.buildToken();
                        // Hindi row setup; the adapter is created over hindi_items after the
                        // layout manager is set.
                        hindi_items = new ArrayList<SeriesMetadata>();

                        hindi_row = findViewById(R.id.hindiRow);
                        hindi_linearLayout = new LinearLayoutManager(this, 0, false);
                        hindi_row.setLayoutManager(hindi_linearLayout);
                        hindi_adapter = new HindiRowAdapter(hindi_items);
                        hindi_row.setAdapter(hindi_adapter);
                        hindiShimmer.o0();
                        rowLoader.querySeries("Hindi", new RflixResultsCallback(this));

                        /////////////////////////////////////////// MALAYALAM //////////////////////////////////////////
                        komundo.decrypt("");
                        komundo.buildToken();
                        // Malayalam row setup, the last row and the bottom limit for DOWN in
                        // dispatchKeyEvent.
                        malayalam_items = new ArrayList<SeriesMetadata>();
                        malayalam_row = findViewById(R.id.malayalamRow);
                        malayalam_linearLayout = new LinearLayoutManager(this, 0, false);
                        malayalam_row.setLayoutManager(malayalam_linearLayout);
                        malayalam_adapter = new MalayalamRowAdapter(malayalam_items);
                        malayalam_row.setAdapter(malayalam_adapter);
                        malayalamShimmer.o0();
                        rowLoader.querySeries("Malayalam", new RFSSeriesCallback(this));

                        // The focus state starts on the slider, so the first D-pad press is
                        // handled by the slider branch of each case; requestFocus makes the view
                        // focus match that flag.
                        sliderFocused = true;
                        sliderView.requestFocus();
                    }
                }else {
                    finishAffinity();
                }
            }
        }

        // Runs after the gate chain on every path, including those that have already called
        // finishAffinity, so the callback is registered even when the screen is closing.
        ActivityCallback hook = new ActivityCallback(this);
        ListenerRegistry.register(this, hook);
    }



    /**
     * The value every section position is reset to; vertical moves always land on card 0 of the
     * target row instead of a remembered position.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Per-section index of the card or page the D-pad last targeted; LEFT and RIGHT change it, and
     * it is the key used to find the holder to focus.
     */
    public int teluguPosition  = DEFAULT_POSITION;
    public int englishPosition = DEFAULT_POSITION;
    public int tamilPosition   = DEFAULT_POSITION;
    public int hindiPosition   = DEFAULT_POSITION;
    public int malayalamPosition = DEFAULT_POSITION;
    public int sliderPosition  = DEFAULT_POSITION;
    /**
     * View that CENTER and ENTER click. While it is null those keys are consumed without any
     * action.
     */
    public View clickTarget;
    //////--------------- SLIDER --------------------------------
    public final class SliderAdapter extends SliderViewAdapter {
        public final RFSActivity activity = RFSActivity.this;
        public final List<SeriesMetadata> items;

        // tracks holders by slider position
        public final android.util.SparseArray<SliderViewHolder> viewHolders = new android.util.SparseArray<>();

        /**
         * items is the activity's sliderItems list itself, so adding to that list changes what
         * getCount reports.
         */
        public SliderAdapter(ArrayList<SeriesMetadata> items) {
            Object digits = FirebaseHelper.hexDigits;
            this.items = items;

        }

        @Override
        public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Inflated without attaching to the parent, because the slider library attaches the
            // page view on its own.
            View view = DatabaseHelper.inflate(parent, R.layout.rfs_slider, parent, false);
            SliderViewHolder vh = new SliderViewHolder(view);
            // root is filled in here rather than in the holder's constructor, so a holder is
            // usable only after this method has set it.
            vh.root = view; // store root view
            return vh;
        }

        @Override
        public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
            SliderViewHolder vh = (SliderViewHolder) viewHolder;
            SeriesMetadata series = items.get(position);

            // Each bind installs a new focus listener that holds this adapter and the holder.
            vh.root.setOnFocusChangeListener(new FocusHighlightListener4(this, vh));

            // The tag carries the bound position so code holding only the view can tell which
            // slide it is.
            vh.root.setTag(position);

            // click handler for this slide
            vh.root.setOnClickListener(new SeriesClickListener9(series));

            ImageView slider_poster = vh.root.findViewById(R.id.slider_poster);
            // Slides load getLogo_h, while the row cards load getLogo; Glide cross-fades the image
            // in and uses its automatic disk-cache choice.
            Glide.with(slider_poster.getContext())
                    .load(items.get(position).getLogo_h())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(slider_poster);

            TextView name = vh.root.findViewById(R.id.name);
            name.setText(items.get(position).getName());
            TextView year_genre_runtime = vh.root.findViewById(R.id.year_genre_runtime);
            year_genre_runtime.setText(items.get(position).getYg());
            final VerticalMarqueeTextView plot = vh.root.findViewById(R.id.plot);
            plot.setText(items.get(position).getPlot());
            // getLayout is null until the text view has been laid out; in that case neither
            // marquee branch runs and overviewExpanded keeps its previous value.
            if (plot.getLayout() != null) {
                int lineCount = plot.getLineCount();
                // More than 8 lines scrolls the plot: 9 lines starts the marquee, and 8 or fewer
                // stop it. overviewExpanded is one activity-wide flag, so the slide bound last
                // decides its value.
                if (lineCount > 8) {
                    plot.startMarquee();
                    overviewExpanded = true;
                } else {
                    plot.stopMarquee();
                    overviewExpanded = false;
                }
            }


            // track the holder by position
            viewHolders.put(position, vh);
        }

        @Override
        public int getCount() {
            return items.size();
        }

    }
    /**
     * Set only by the slider adapter's bind, according to the plot's line count.
     */
    public boolean overviewExpanded  = false;

    /**
     * The page's root view is kept in a public field because the key handler calls requestFocus on
     * it.
     */
    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View root;

        public SliderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /////////////////////////////////////////////////////////////////////////

    public final class TeluguCardHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public TeluguCardHolder(View itemView) {
            super(itemView);
        }
    }

    public final class EnglishCardHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public EnglishCardHolder(View itemView) {
            super(itemView);
        }
    }

    public final class TamilCardHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public TamilCardHolder(View itemView) {
            super(itemView);
        }
    }

    public final class HindiCardHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public HindiCardHolder(View itemView) {
            super(itemView);
        }
    }

    public final class MalayalamCardHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public MalayalamCardHolder(View itemView) {
            super(itemView);
        }
    }

    ////////////////////// SERIES ////////////////////////////////////

    public final class TeluguRowAdapter extends RecyclerView.Adapter {
        public final RFSActivity activity = RFSActivity.this;
        public final List<SeriesMetadata> items;
        /**
         * items and sourceItems both hold the list passed to the constructor, so reading either
         * one gives the same contents.
         */
        public final List<SeriesMetadata> sourceItems;
        /**
         * Chooses the card layout in onCreateViewHolder; the constructor sets it to "seriesHome",
         * which selects home_series_card.
         */
        public final String layoutType;

        // tracks holders by position
        public final android.util.SparseArray<TeluguCardHolder> holderMap = DatabaseHelper.newSparseArray();

        public TeluguRowAdapter(ArrayList<SeriesMetadata> items) {
            this.sourceItems = items;
            this.items = items;
            layoutType = "seriesHome";
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String layoutType = this.layoutType;
            int cardLayout;
            // "seriesHome" selects home_series_card, the second literal selects
            // etvwin_series_card, and any other value falls through to home_series_card_long.
            if (layoutType.equals("seriesHome")) {
                cardLayout = R.layout.home_series_card;
            }
            else if (layoutType.equals("EtvWin SeriesHome")) {
                cardLayout = R.layout.etvwin_series_card;
            }
            else {
                cardLayout = R.layout.home_series_card_long;
            }

            View view = DatabaseHelper.inflate(parent, cardLayout, parent, false);
            view.getContext();
            TeluguCardHolder holder = new TeluguCardHolder(view);
            holder.cardView = view;
            return holder;
        }

        @Override
        public int getItemCount() {
            // sourceItems is used only when items is null; since both come from the same
            // constructor argument, the count is normally items.size().
            List<SeriesMetadata> items = this.items;
            if (items == null) {
                return sourceItems.size();
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TeluguCardHolder viewHolder = (TeluguCardHolder) holder;
            List<SeriesMetadata> activeItems = items;
            SeriesMetadata series = activeItems.get(position);
            // The focus listener gets the position as it was at this bind, so it must be replaced
            // on every bind to stay correct after recycling.
            viewHolder.cardView.setOnFocusChangeListener(
                    new ItemFocusScaleListener2(this, viewHolder, position)
            );

            // Tagging the card with its position lets code holding only the view find the item
            // index.
            viewHolder.cardView.setTag(position);

            // click handler for this card
            viewHolder.cardView.setOnClickListener(new RfsSeriesClickListener2(viewHolder, series));

            // load logo using Glide
            View cardView = viewHolder.cardView;
            ImageView cover = cardView.findViewById(R.id.cover);
            // The Telugu card loads getLogo into the cover through UrlBuilder.loadInto, using
            // Glide's automatic disk-cache strategy.
            UrlBuilder.loadInto(Glide.with(cover.getContext())
                    .load(activeItems.get(position).getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), cover);
            // track the holder by position
            DatabaseHelper.forgetHolder(holderMap, viewHolder);
            holderMap.put(position, viewHolder);

            // apply item entrance animation
            Animation viewAnim = AnimationUtils.loadAnimation(
                    cardView.getContext(), R.anim.item_animation);
            cardView.startAnimation(viewAnim);
        }
    }


    //////////////---------- English ----------------------------------
    public final class EnglishRowAdapter extends RecyclerView.Adapter {
        public final RFSActivity activity = RFSActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> sourceItems;
        public final String layoutType;

        // tracks holders by position
        public final android.util.SparseArray<EnglishCardHolder> holderMap = DatabaseHelper.newSparseArray();

        /**
         * Keeps english_items by reference, the same list the English query's callback can reach
         * through the activity.
         */
        public EnglishRowAdapter(ArrayList<SeriesMetadata> items) {
            this.sourceItems = items;
            this.items = items;
            layoutType = "seriesHome";
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String layoutType = this.layoutType;
            int cardLayout;
            // Same layout selection as the Telugu adapter; with layoutType "seriesHome" it always
            // uses home_series_card.
            if (layoutType.equals("seriesHome")) {
                cardLayout = R.layout.home_series_card;
            }
            else if (layoutType.equals("EtvWin SeriesHome")) {
                cardLayout = R.layout.etvwin_series_card;
            }
            else {
                cardLayout = R.layout.home_series_card_long;
            }

            View view = DatabaseHelper.inflate(parent, cardLayout, parent, false);
            view.getContext();
            EnglishCardHolder holder = new EnglishCardHolder(view);
            holder.cardView = view;
            return holder;
        }

        @Override
        public int getItemCount() {
            // Same count rule as the Telugu adapter: items first, sourceItems only when items is
            // null.
            List<SeriesMetadata> items = this.items;
            if (items == null) {
                return sourceItems.size();
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EnglishCardHolder viewHolder = (EnglishCardHolder) holder;
            List<SeriesMetadata> activeItems = items;
            SeriesMetadata series = activeItems.get(position);
            // RfsFocusListener receives this adapter, the holder and the bound position.
            viewHolder.cardView.setOnFocusChangeListener(
                    new RfsFocusListener(this, viewHolder, position)
            );

            viewHolder.cardView.setTag(position);

            // click handler for this card
            viewHolder.cardView.setOnClickListener(new SeriesOpenClickListener(viewHolder, series));

            // load logo using Glide
            View cardView = viewHolder.cardView;
            ImageView cover = cardView.findViewById(R.id.cover);
            UrlBuilder.loadInto(Glide.with(cover.getContext())
                    .load(activeItems.get(position).getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), cover);
            // track the holder by position
            DatabaseHelper.forgetHolder(holderMap, viewHolder);
            holderMap.put(position, viewHolder);

            // apply item entrance animation
            Animation viewAnim = AnimationUtils.loadAnimation(
                    cardView.getContext(), R.anim.item_animation);
            cardView.startAnimation(viewAnim);
        }
    }
    ////// -------------------- TAMIL ------------------------------

    public final class TamilRowAdapter extends RecyclerView.Adapter {
        public final RFSActivity activity = RFSActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> sourceItems;
        public final String layoutType;

        // tracks holders by position
        public final android.util.SparseArray<TamilCardHolder> holderMap = DatabaseHelper.newSparseArray();

        /**
         * Both list fields point at tamil_items.
         */
        public TamilRowAdapter(ArrayList<SeriesMetadata> items) {
            this.sourceItems = items;
            this.items = items;
            layoutType = "seriesHome";
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String layoutType = this.layoutType;
            int cardLayout;
            if (layoutType.equals("seriesHome")) {
                cardLayout = R.layout.home_series_card;
            }
            else if (layoutType.equals("EtvWin SeriesHome")) {
                cardLayout = R.layout.etvwin_series_card;
            }
            else {
                cardLayout = R.layout.home_series_card_long;
            }

            View view = DatabaseHelper.inflate(parent, cardLayout, parent, false);
            view.getContext();
            TamilCardHolder holder = new TamilCardHolder(view);
            holder.cardView = view;
            return holder;
        }

        @Override
        public int getItemCount() {
            List<SeriesMetadata> items = this.items;
            if (items == null) {
                return sourceItems.size();
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TamilCardHolder viewHolder = (TamilCardHolder) holder;
            List<SeriesMetadata> activeItems = items;
            SeriesMetadata series = activeItems.get(position);
            // The focus listener is rebuilt on every bind so its position matches the recycled
            // holder's new position.
            viewHolder.cardView.setOnFocusChangeListener(
                    new FocusChangeListener(this, viewHolder, position)
            );

            viewHolder.cardView.setTag(position);

            // click handler for this card
            viewHolder.cardView.setOnClickListener(new RFSItemClickListener(viewHolder, series));

            // load logo using Glide
            View cardView = viewHolder.cardView;
            ImageView cover = cardView.findViewById(R.id.cover);
            UrlBuilder.loadInto(Glide.with(cover.getContext())
                    .load(activeItems.get(position).getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), cover);
            // track the holder by position
            DatabaseHelper.forgetHolder(holderMap, viewHolder);
            holderMap.put(position, viewHolder);

            // apply item entrance animation
            Animation viewAnim = AnimationUtils.loadAnimation(
                    cardView.getContext(), R.anim.item_animation);
            cardView.startAnimation(viewAnim);
        }
    }

    ////////---------- Hindi ----------------------------------
    public final class HindiRowAdapter extends RecyclerView.Adapter {
        public final RFSActivity activity = RFSActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> sourceItems;
        public final String layoutType;

        // tracks holders by position
        public final android.util.SparseArray<HindiCardHolder> holderMap = DatabaseHelper.newSparseArray();

        /**
         * Both list fields point at hindi_items.
         */
        public HindiRowAdapter(ArrayList<SeriesMetadata> items) {
            this.sourceItems = items;
            this.items = items;
            layoutType = "seriesHome";
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String layoutType = this.layoutType;
            int cardLayout;
            if (layoutType.equals("seriesHome")) {
                cardLayout = R.layout.home_series_card;
            }
            else if (layoutType.equals("EtvWin SeriesHome")) {
                cardLayout = R.layout.etvwin_series_card;
            }
            else {
                cardLayout = R.layout.home_series_card_long;
            }

            View view = DatabaseHelper.inflate(parent, cardLayout, parent, false);
            view.getContext();
            HindiCardHolder holder = new HindiCardHolder(view);
            holder.cardView = view;
            return holder;
        }

        @Override
        public int getItemCount() {
            List<SeriesMetadata> items = this.items;
            if (items == null) {
                return sourceItems.size();
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HindiCardHolder viewHolder = (HindiCardHolder) holder;
            List<SeriesMetadata> activeItems = items;
            SeriesMetadata series = activeItems.get(position);
            viewHolder.cardView.setOnFocusChangeListener(
                    new CardFocusScaleListener(this, viewHolder, position)
            );

            viewHolder.cardView.setTag(position);

            // click handler for this card
            viewHolder.cardView.setOnClickListener(new SeriesOpenClickListener2(viewHolder, series));

            // load logo using Glide
            View cardView = viewHolder.cardView;
            ImageView cover = cardView.findViewById(R.id.cover);
            UrlBuilder.loadInto(Glide.with(cover.getContext())
                    .load(activeItems.get(position).getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), cover);
            // track the holder by position
            DatabaseHelper.forgetHolder(holderMap, viewHolder);
            holderMap.put(position, viewHolder);

            // apply item entrance animation
            Animation viewAnim = AnimationUtils.loadAnimation(
                    cardView.getContext(), R.anim.item_animation);
            cardView.startAnimation(viewAnim);
        }
    }
    ////////--------------- MALAYALAM --------------------------------------

    public final class MalayalamRowAdapter extends RecyclerView.Adapter {
        public final RFSActivity activity = RFSActivity.this;
        public final List<SeriesMetadata> items;
        public final List<SeriesMetadata> sourceItems;
        public final String layoutType;

        // tracks holders by position
        public final android.util.SparseArray<MalayalamCardHolder> holderMap = DatabaseHelper.newSparseArray();

        /**
         * Both list fields point at malayalam_items.
         */
        public MalayalamRowAdapter(ArrayList<SeriesMetadata> items) {
            this.sourceItems = items;
            this.items = items;
            layoutType = "seriesHome";
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String layoutType = this.layoutType;
            int cardLayout;
            if (layoutType.equals("seriesHome")) {
                cardLayout = R.layout.home_series_card;
            }
            else if (layoutType.equals("EtvWin SeriesHome")) {
                cardLayout = R.layout.etvwin_series_card;
            }
            else {
                cardLayout = R.layout.home_series_card_long;
            }

            View view = DatabaseHelper.inflate(parent, cardLayout, parent, false);
            view.getContext();
            MalayalamCardHolder holder = new MalayalamCardHolder(view);
            holder.cardView = view;
            return holder;
        }

        @Override
        public int getItemCount() {
            List<SeriesMetadata> items = this.items;
            if (items == null) {
                return sourceItems.size();
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MalayalamCardHolder viewHolder = (MalayalamCardHolder) holder;
            List<SeriesMetadata> activeItems = items;
            SeriesMetadata series = activeItems.get(position);
            viewHolder.cardView.setOnFocusChangeListener(
                    new RFSFocusScaleListener(this, viewHolder, position)
            );

            viewHolder.cardView.setTag(position);

            // click handler for this card
            viewHolder.cardView.setOnClickListener(new RfsSeriesClickListener(viewHolder, series));

            // load logo using Glide
            View cardView = viewHolder.cardView;
            ImageView cover = cardView.findViewById(R.id.cover);
            UrlBuilder.loadInto(Glide.with(cover.getContext())
                    .load(activeItems.get(position).getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), cover);
            // track the holder by position
            DatabaseHelper.forgetHolder(holderMap, viewHolder);
            holderMap.put(position, viewHolder);

            // apply item entrance animation
            Animation viewAnim = AnimationUtils.loadAnimation(
                    cardView.getContext(), R.anim.item_animation);
            cardView.startAnimation(viewAnim);
        }
    }
    /////////////////////////////////////////////////////////////////////////
    public boolean sliderFocused    = false;   // true when slider section has focus
    /**
     * Exactly one of these flags, or sliderFocused, is expected to be true; each branch of
     * dispatchKeyEvent sets the whole group, and sections that are left untouched keep their old
     * value.
     */
    public boolean teluguFocused    = false;
    public boolean englishFocused   = false;
    public boolean tamilFocused     = false;
    public boolean hindiFocused     = false;
    public boolean malayalamFocused = false;

    //// D-pad navigation between the slider and the language rows
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; key-up and repeat actions go to the framework, so each
        // press moves focus once.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        int keyCode = event.getKeyCode();
        switch (keyCode) {

            /////////////////////// KEYCODE_DPAD_UP ///////////////////////
            case KeyEvent.KEYCODE_DPAD_UP:
                // UP on the slider stays on the slider and jumps back to page 0 instead of leaving
                // the section.
                if (sliderFocused) {
                    sliderView.f();
                    sliderPosition = DEFAULT_POSITION;
                    sliderView.setCurrentPagePosition(0);
                    sliderFocused      = true;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = false;
                } else if (teluguFocused) {
                    // move from the telugu row back up to the slider
                    sliderView.setVisibility(View.VISIBLE);
                    _333.setVisibility(View.VISIBLE);
                    _333.startAnimation(anims);
                    telugu_row.j0(0);
                    sliderPosition       = DEFAULT_POSITION;
                    sliderView.setCurrentPagePosition(0);
                    // give focus to the slider item
                    if (adapter != null && adapter.viewHolders != null) {
                        SliderViewHolder sliderHolder = adapter.viewHolders.get(sliderPosition);
                        if (sliderHolder != null) {
                            sliderHolder.root.requestFocus();
                        }
                    }
                    sliderView.g();
                    sliderFocused      = true;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = false;
                } else if (englishFocused) {
                    // move from english up to telugu
                    tamil_cont.setVisibility(View.GONE);
                    telugu_cont.setVisibility(View.VISIBLE);
                    english_row.j0(0);
                    teluguPosition     = DEFAULT_POSITION;
                    // smoothScrollToPosition works asynchronously, so card 0 may not be bound yet
                    // and the lookup below can return null, leaving focus where it was.
                    telugu_linearLayout.smoothScrollToPosition(telugu_row, null, 0);
                    if (telugu_adapter != null && telugu_adapter.holderMap != null) {
                        TeluguCardHolder telugu_holder = telugu_adapter.holderMap.get(teluguPosition);
                        if (telugu_holder != null) {
                            telugu_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused    = false;
                    teluguFocused    = true;
                    englishFocused   = false;
                    tamilFocused     = false;
                    hindiFocused     = false;
                } else if (tamilFocused) {
                    // move from tamil up to english
                    hindi_cont.setVisibility(View.GONE);
                    english_cont.setVisibility(View.VISIBLE);
                    tamil_row.j0(0);
                    englishPosition      = DEFAULT_POSITION;
                    english_linearLayout.smoothScrollToPosition(english_row, null, 0);
                    if (english_adapter != null && english_adapter.holderMap != null) {
                        EnglishCardHolder english_holder = english_adapter.holderMap.get(englishPosition);
                        if (english_holder != null) {
                            english_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused    = false;
                    teluguFocused    = false;
                    englishFocused   = true;
                    tamilFocused     = false;
                    hindiFocused     = false;
                } else if (hindiFocused) {
                    // move from hindi up to tamil
                    malayalam_cont.setVisibility(View.GONE);
                    tamil_cont.setVisibility(View.VISIBLE);
                    hindi_row.j0(0);
                    tamilPosition      = DEFAULT_POSITION;
                    tamil_linearLayout.smoothScrollToPosition(tamil_row, null, 0);
                    if (tamil_adapter != null && tamil_adapter.holderMap != null) {
                        TamilCardHolder tamil_holder = tamil_adapter.holderMap.get(tamilPosition);
                        if (tamil_holder != null) {
                            tamil_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused    = false;
                    teluguFocused    = false;
                    englishFocused   = false;
                    tamilFocused     = true;
                    hindiFocused     = false;
                } else if (malayalamFocused) {
                    // move from malayalam up to hindi
                    malayalam_row.j0(0);
                    hindiPosition      = DEFAULT_POSITION;
                    hindi_linearLayout.smoothScrollToPosition(hindi_row, null, 0);
                    if (hindi_adapter != null && hindi_adapter.holderMap != null) {
                        HindiCardHolder hindi_holder = hindi_adapter.holderMap.get(hindiPosition);
                        if (hindi_holder != null) {
                            hindi_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused    = false;
                    teluguFocused    = false;
                    englishFocused   = false;
                    tamilFocused     = false;
                    hindiFocused     = true;
                }
                // Runs after every UP branch. It is what clears malayalamFocused when moving from
                // Malayalam up to Hindi, since that branch leaves the flag set.
                malayalamFocused = false;
                return true;


            /////////////////////// KEYCODE_DPAD_DOWN ///////////////////////
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // DOWN from the slider needs at least one slider item; with a count of 0 no other
                // branch matches and the final else consumes the key.
                if (sliderFocused && sliderItemCount > 0) {
                    // move focus from slider down to telugu row
                    sliderView.f();
                    sliderView.setCurrentPagePosition(0);
                    teluguPosition      = DEFAULT_POSITION;
                    telugu_linearLayout.smoothScrollToPosition(telugu_row, null, 0);
                    if (telugu_adapter != null && telugu_adapter.holderMap != null) {
                        TeluguCardHolder new_holder = telugu_adapter.holderMap.get(teluguPosition);
                        if (new_holder != null) {
                            new_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = true;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = false;
                } else if (teluguFocused) {
                    // hide loading indicator, move focus from telugu to english
                    _333.setVisibility(View.GONE);
                    _333.clearAnimation();
                    tamil_cont.setVisibility(View.VISIBLE);
                    telugu_row.j0(0);
                    englishPosition    = DEFAULT_POSITION;
                    english_linearLayout.smoothScrollToPosition(english_row, null, 0);
                    if (english_adapter != null && english_adapter.holderMap != null) {
                        EnglishCardHolder english_holder = english_adapter.holderMap.get(englishPosition);
                        if (english_holder != null) {
                            english_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = false;
                    englishFocused     = true;
                    tamilFocused       = false;
                    hindiFocused       = false;
                    malayalamFocused   = false;
                    sliderView.setVisibility(View.GONE);
                    return true;
                } else if (englishFocused) {
                    // move from english to tamil, reset english row, give focus to first tamil card
                    telugu_cont.setVisibility(View.GONE);
                    hindi_cont.setVisibility(View.VISIBLE);
                    english_row.j0(0);
                    tamilPosition   = DEFAULT_POSITION;
                    tamil_linearLayout.smoothScrollToPosition(tamil_row, null, 0);
                    if (tamil_adapter != null && tamil_adapter.holderMap != null) {
                        TamilCardHolder tamilHolder = tamil_adapter.holderMap.get(tamilPosition);
                        if (tamilHolder != null) {
                            tamilHolder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = true;
                    hindiFocused       = false;
                } else if (tamilFocused) {
                    // move from tamil to hindi, reset tamil row, give focus to first hindi card
                    english_cont.setVisibility(View.GONE);
                    malayalam_cont.setVisibility(View.VISIBLE);
                    tamil_row.j0(0);
                    hindiPosition        = DEFAULT_POSITION;
                    hindi_linearLayout.smoothScrollToPosition(hindi_row, null, 0);
                    if (hindi_adapter != null && hindi_adapter.holderMap != null) {
                        HindiCardHolder hindi_holder = hindi_adapter.holderMap.get(hindiPosition);
                        if (hindi_holder != null) {
                            hindi_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused    = false;
                    teluguFocused    = false;
                    englishFocused   = false;
                    tamilFocused     = false;
                    hindiFocused     = true;
                } else if (hindiFocused) {
                    // move from hindi to malayalam, reset hindi row, give focus to first malayalam card
                    tamil_cont.setVisibility(View.GONE);
                    hindi_row.j0(0);
                    malayalamPosition        = DEFAULT_POSITION;
                    malayalam_linearLayout.smoothScrollToPosition(malayalam_row, null, 0);
                    if (malayalam_adapter != null && malayalam_adapter.holderMap != null) {
                        MalayalamCardHolder malayalam_holder = malayalam_adapter.holderMap.get(malayalamPosition);
                        if (malayalam_holder != null) {
                            malayalam_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = false;
                    malayalamFocused   = true;
                    return true;
                } else {
                    return true;
                }
                // Reached only after the slider, English and Tamil branches, none of which touch
                // malayalamFocused themselves.
                malayalamFocused = false;
                return true;


            /////////////////////// KEYCODE_DPAD_LEFT ///////////////////////
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // LEFT on the slider steps back one page and stops at 0: from page 0, max(-1, 0)
                // keeps it at 0.
                if (sliderFocused) {
                    // move to previous slider item
                    sliderView.g();
                    sliderPosition = Math.max(sliderPosition - 1, DEFAULT_POSITION);
                    sliderView.setCurrentPagePosition(sliderPosition);
                    if (adapter != null & adapter.viewHolders != null) {
                        // give focus to the slider item
                        SliderViewHolder sliderHolder = adapter.viewHolders.get(sliderPosition);
                        if (sliderHolder != null) {
                            sliderHolder.root.requestFocus();
                        }
                    }
                    sliderFocused      = true;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = false;
                } else if (teluguFocused) {
                    // move to previous telugu card and give it focus
                    --teluguPosition;
                    if (teluguPosition <= 0) {
                        teluguPosition = 0;
                    }
                    // The row is scrolled before the lookup, but because scrolling is asynchronous
                    // a card not yet bound is not focused on this press.
                    telugu_linearLayout.smoothScrollToPosition(telugu_row, null, teluguPosition);
                    if (telugu_adapter != null && telugu_adapter.holderMap != null) {
                        TeluguCardHolder prev_telugu_holder = telugu_adapter.holderMap.get(teluguPosition);
                        if (prev_telugu_holder != null) {
                            prev_telugu_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = true;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = false;
                } else if (englishFocused) {
                    // move to previous english card and give it focus
                    --englishPosition;
                    if (englishPosition <= 0) {
                        englishPosition = 0;
                    }
                    english_linearLayout.smoothScrollToPosition(english_row, null, englishPosition);
                    if (english_adapter != null && english_adapter.holderMap != null) {
                        EnglishCardHolder prev_english_holder = english_adapter.holderMap.get(englishPosition);
                        if (prev_english_holder != null) {
                            prev_english_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = false;
                    englishFocused     = true;
                    tamilFocused       = false;
                    hindiFocused       = false;
                } else if (tamilFocused) {
                    // move to previous tamil card and give it focus
                    --tamilPosition;
                    if (tamilPosition <= 0) {
                        tamilPosition = 0;
                    }
                    tamil_linearLayout.smoothScrollToPosition(tamil_row, null, tamilPosition);
                    if (tamil_adapter != null && tamil_adapter.holderMap != null) {
                        TamilCardHolder prev_tamil_holder = tamil_adapter.holderMap.get(tamilPosition);
                        if (prev_tamil_holder != null) {
                            prev_tamil_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = true;
                    hindiFocused       = false;
                } else if (hindiFocused) {
                    // move to previous hindi card and give it focus
                    --hindiPosition;
                    if (hindiPosition <= 0) {
                        hindiPosition = 0;
                    }
                    hindi_linearLayout.smoothScrollToPosition(hindi_row, null, hindiPosition);
                    if (hindi_adapter != null && hindi_adapter.holderMap != null) {
                        HindiCardHolder prev_hindi_holder = hindi_adapter.holderMap.get(hindiPosition);
                        if (prev_hindi_holder != null) {
                            prev_hindi_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = true;
                } else if (malayalamFocused) {
                    // move to previous malayalam card and give it focus
                    --malayalamPosition;
                    if (malayalamPosition <= 0) {
                        malayalamPosition = 0;
                    }
                    malayalam_linearLayout.smoothScrollToPosition(malayalam_row, null, malayalamPosition);
                    if (malayalam_adapter != null && malayalam_adapter.holderMap != null) {
                        MalayalamCardHolder prev_malayalam_holder = malayalam_adapter.holderMap.get(malayalamPosition);
                        if (prev_malayalam_holder != null) {
                            prev_malayalam_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = false;
                    malayalamFocused   = true;
                    return true;
                } else {
                    return true;
                }
                // Reached from the slider branch and the four upper row branches, all of which
                // leave malayalamFocused already false.
                malayalamFocused = false;
                return true;

            /////////////////////// KEYCODE_DPAD_RIGHT ///////////////////////
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (sliderFocused) {
                    // move to next slider item
                    sliderView.g();
                    // Upper bound is the last page, floored at 0: with 3 pages, page 2 gives
                    // min(3, 2) = 2; with 0 pages, min(1, 0) = 0.
                    sliderPosition = Math.min(sliderPosition + 1, Math.max(adapter.getCount() - 1, DEFAULT_POSITION));
                    sliderView.setCurrentPagePosition(sliderPosition);
                    if (adapter != null & adapter.viewHolders != null) {    // give focus to the next slider item
                        SliderViewHolder sliderHolder = adapter.viewHolders.get(sliderPosition);
                        if (sliderHolder != null) {
                            sliderHolder.root.requestFocus();
                        }
                    }
                    sliderFocused      = true;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = false;
                } else if (teluguFocused && teluguItemCount > 0) {
                    // move to next telugu card, stop at last item
                    ++teluguPosition;
                    // Increment then clamp to the last index: with 5 cards, position 4 becomes 5
                    // and is reset to 4; with 1 card, 1 is reset to 0.
                    if (teluguPosition >= teluguItemCount - 1) {
                        teluguPosition = teluguItemCount - 1;
                    }
                    telugu_linearLayout.smoothScrollToPosition(telugu_row, null, teluguPosition);
                    // give focus to the next telugu item
                    if (telugu_adapter != null && telugu_adapter.holderMap != null) {
                        TeluguCardHolder next_telugu_holder = telugu_adapter.holderMap.get(teluguPosition);
                        if (next_telugu_holder != null) {
                            next_telugu_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = true;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = false;
                } else if (englishFocused && englishItemCount > 0) {
                    // move to next english card, stop at last item
                    ++englishPosition;
                    if (englishPosition >= englishItemCount - 1) {
                        englishPosition = englishItemCount - 1;
                    }
                    english_linearLayout.smoothScrollToPosition(english_row, null, englishPosition);
                    if (english_adapter != null && english_adapter.holderMap != null) {
                        EnglishCardHolder next_english_holder = english_adapter.holderMap.get(englishPosition);
                        if (next_english_holder != null) {
                            next_english_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = false;
                    englishFocused     = true;
                    tamilFocused       = false;
                    hindiFocused       = false;
                } else if (tamilFocused && tamilItemCount > 0) {
                    // move to next tamil card, stop at last item
                    ++tamilPosition;
                    if (tamilPosition >= tamilItemCount - 1) {
                        tamilPosition = tamilItemCount - 1;
                    }
                    tamil_linearLayout.smoothScrollToPosition(tamil_row, null, tamilPosition);
                    if (tamil_adapter != null && tamil_adapter.holderMap != null) {
                        TamilCardHolder next_tamil_holder = tamil_adapter.holderMap.get(tamilPosition);
                        if (next_tamil_holder != null) {
                            next_tamil_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = true;
                    hindiFocused       = false;
                } else if (hindiFocused && hindiItemCount > 0) {
                    // move to next hindi card, stop at last item
                    ++hindiPosition;
                    if (hindiPosition >= hindiItemCount - 1) {
                        hindiPosition = hindiItemCount - 1;
                    }
                    hindi_linearLayout.smoothScrollToPosition(hindi_row, null, hindiPosition);
                    if (hindi_adapter != null && hindi_adapter.holderMap != null) {
                        HindiCardHolder next_hindi_holder = hindi_adapter.holderMap.get(hindiPosition);
                        if (next_hindi_holder != null) {
                            next_hindi_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = true;
                } else if (malayalamFocused && malayalamItemCount > 0) {
                    // move to next malayalam card, stop at last item
                    ++malayalamPosition;
                    if (malayalamPosition >= malayalamItemCount - 1) {
                        malayalamPosition = malayalamItemCount - 1;
                    }
                    malayalam_linearLayout.smoothScrollToPosition(malayalam_row, null, malayalamPosition);
                    if (malayalam_adapter != null && malayalam_adapter.holderMap != null) {
                        MalayalamCardHolder next_malayalam_holder = malayalam_adapter.holderMap.get(malayalamPosition);
                        if (next_malayalam_holder != null) {
                            next_malayalam_holder.cardView.requestFocus();
                        }
                    }
                    sliderFocused      = false;
                    teluguFocused      = false;
                    englishFocused     = false;
                    tamilFocused       = false;
                    hindiFocused       = false;
                    malayalamFocused   = true;
                    return true;
                } else {
                    return true;
                }
                malayalamFocused = false;
                return true;


            /////////////////////// KEYCODE_DPAD_CENTER / ENTER ///////////////////////
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (clickTarget != null) {
                    // trigger click on the current target view
                    clickTarget.performClick();
                }
                return true;


            //////////////////////// KEYCODE_BACK ////////////////////////
            case KeyEvent.KEYCODE_BACK:
                finish();   // exit activity
                return true;

            // Any other key, such as media or volume keys, goes to normal dispatch.
            default:
                return super.dispatchKeyEvent(event);
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item)  {
        // The switch has a single case and no break, so after finish() control still reaches the
        // super call.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // VPN guard
        if (!AppConfig.vpnAllowed) {

            // komundo is replaced with a new FirebaseHelper before the check, so later code such
            // as onStart uses this newest instance.
            komundo = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent i = new Intent(this, VPNActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK );
                startActivity(i);
                finishAffinity();
            }
        }
        // Called on every resume, including after finishAffinity above; it does nothing while user
        // is null.
        checkSessionConflict();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (user != null) {
            // Refreshes the signed-in user's data from Firebase Auth on each start.
            user.reload();
        } else {
            Intent i = new Intent(this, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finishAffinity();
        }
        // Called after both branches on every start, so it depends on komundo having been created
        // earlier in onCreate or onResume.
        komundo.observeUserSetting();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }



}
