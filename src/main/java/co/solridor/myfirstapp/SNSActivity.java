/*
 * Home screen for remote or D-pad use that runs a series of entry checks and, when all pass, shows
 * a banner slider above three horizontal rows of series. onCreate runs the checks in a fixed order
 * (rooted device, disallowed VPN, device verification, account expiry) and only on the last
 * passing path builds the four lists, wires each to its adapter and starts one network fetch per
 * list. Each adapter records its bound holders by position, and dispatchKeyEvent uses those maps
 * with the four focus flags and four index fields to scroll rows and move focus; every branch that
 * moves focus sets exactly one flag true. checkDeviceBinding keeps a single Firebase listener on
 * the account's device record, attached from onResume and removed in onPause.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.RequestManager;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.BaseActivity;
import unnamed.Channel;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.IndicatorAnimation;
import unnamed.DisabledRedirect;
import unnamed.ActivityCallback;
import unnamed.Prefs;
import unnamed.SeriesMetadata;
import unnamed.SliderTransform;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;
import com.google.firebase.FirebaseApp;
import unnamed.RootDetector;

public class SNSActivity extends BaseActivity {

    /**
     * Used both as the slider's starting page and as the value passed to setAutoCycleDirection, so
     * changing it changes both.
     */
    public static final int ZERO_POSITION = 0;

    /**
     * Shared by reference with bannerAdapter, which stores this same list, so whatever is in this
     * list is what the slider counts and binds.
     */
    public ArrayList bannerList;
    public BannerAdapter bannerAdapter;

    /**
     * Each row list is handed uncopied to its adapter, which keeps it as both items and displayed,
     * so the list's contents are what the row shows once the adapter is notified.
     */
    public ArrayList<SeriesMetadata> seriesList;
    public SeriesAdapter seriesAdapter;
    public ArrayList<SeriesMetadata> secondList;
    public SecondSeriesAdapter secondAdapter;
    public ArrayList<SeriesMetadata> thirdList;
    public SeriesHomeAdapter thirdAdapter;
    public CenteringRecyclerView seriesRecycler, secondRecycler, thirdRecycler;
    /**
     * Focus flags name the area that owns D-pad focus. Every branch of dispatchKeyEvent that moves
     * focus sets one of them true and the other three false, and onCreate starts with the banner.
     */
    public boolean bannerFocused = false;
    public boolean seriesFocused = false;
    public boolean secondFocused = false;
    public boolean thirdFocused = false;
    public VolleyRequester networkHelper;
    /**
     * Item counts bound RIGHT movement in each row and gate DOWN from the banner; while a count is
     * 0, RIGHT in that row and DOWN from the banner do nothing.
     */
    public int seriesCount, secondCount, thirdCount, bannerCount;
    /**
     * Cursor positions kept by the key handler: LEFT clamps them at 0, RIGHT clamps them at count
     * minus one, and entering a row from above or below resets that row's index to 0.
     */
    public int seriesIndex = 0;
    public int secondIndex = 0;
    public int thirdIndex = 0;
    public int bannerIndex = 0;
    /**
     * Compared with the device id stored on the account; set from ANDROID_ID in onCreate only
     * after device verification passes.
     */
    public String deviceId;
    public DeviceIdProvider deviceIdProvider;
    public String userId;
    public ImageView logoImage;
    public Animation logoAnimation;
    public RelativeLayout sectionOne, sectionTwo;
    /**
     * Passed as the first argument to the DatabaseHelper calls that read snapshot keys, extend URL
     * builders and update the status, and used for observeUserSetting in onStart; onResume may
     * replace it with a new instance.
     */
    public FirebaseHelper vpnChecker;
    public SliderView bannerSlider;
    /**
     * View clicked when CENTER or ENTER is pressed; while it is null those keys are consumed with
     * no effect.
     */
    public View focusTarget;
    public FirebaseUser firebaseUser;
    public ShimmerFrameLayout bannerShimmer;
    public ShimmerRecyclerView row1Shimmer, row2Shimmer, row3Shimmer;
    /**
     * These layout managers drive the programmatic row scrolling in dispatchKeyEvent through
     * smoothScrollToPosition.
     */
    public LinearLayoutManager seriesLayoutManager, secondLayoutManager, thirdLayoutManager;

    /**
     * Kept together so the listener can be detached in onPause and before a new one is attached.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    /**
     * Listens to users/<phone>/tv and, when the stored device id differs from deviceId, clears the
     * task and opens PMLA. Removing any earlier listener first keeps only one listener attached
     * even if this runs twice without a pause in between. It returns at once while firebaseUser is
     * null; on a fresh activity that still holds when onCreate calls it, because firebaseUser is
     * assigned afterwards, so the listener is first attached by the call in onResume.
     */
    public final void checkDeviceBinding() {
        if (firebaseUser == null) return;
        String phoneNumber = Prefs.getInstance(this).getLogPhone();

        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
        }
        // The phone number saved in Prefs selects the record, and every later change to it calls
        // onDataChange again while the listener stays attached.
        sessionRef = DatabaseHelper.getReference("users", phoneNumber, "tv");
        sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
            @Override
            public final void onDataChange(DataSnapshot dataSnapshot) {

                // A record without the device-id key leaves the user where they are; only a
                // present value that differs causes the redirect. If deviceId is null, equals
                // returns false, which also counts as a mismatch.
                if (DatabaseHelper.hasKey(vpnChecker, AppConfig.fbTdid, dataSnapshot)) {
                    String tdid = (String) DatabaseHelper.getValueAs(vpnChecker, AppConfig.fbTdid, dataSnapshot, String.class);

                    // The account is in use on another device
                    if (!tdid.equals(deviceId)) {
                        // CLEAR_TOP together with CLEAR_TASK starts the target in a fresh task,
                        // and finishAffinity closes this activity and those under it, so Back
                        // cannot return here; the root, VPN and login redirects use the same
                        // pattern.
                        Intent intent = new Intent(SNSActivity.this, PMLA.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                }
            }

            // Read errors are ignored: the screen stays as it is, and Firebase delivers no further
            // events to a cancelled listener until a new one is attached.
            @Override
            public final void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Inserts a blank SeriesMetadata at index 0 of the given list and shifts existing entries one
     * place right; for example a list of 4 becomes 5 with the former first entry at index 1. The
     * adapter backed by that list must be notified separately for the row to show it.
     */
    public final void addPlaceholderItem(ArrayList<SeriesMetadata> list) {

        SeriesMetadata item = new SeriesMetadata();
        item.setSource("");
        item.setContent_type("");
        item.setSeason_id("");
        item.setName("");
        item.setLogo(FirebaseHelper.decrypt(""));
        item.setLogo_h("");
        item.setPlot("");
        item.setYg("");
        item.setCast("");
        item.setDirector("");
        list.add(0, item);
    }


    /**
     * Runs the entry checks in a fixed order and stops at the first that fails. Only when every
     * check passes does it build the banner and the three rows, start their fetches and give the
     * banner focus.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watching1v2);

        View root = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(root);

        RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceIdProvider = new DeviceIdProvider();

        // A rooted device is sent to RootedActivity with the task cleared, and nothing in the else
        // branch runs, so fields such as vpnChecker and firebaseUser remain unset.
        if (rootDetector.isRooted()) {
            Intent intent = new Intent(this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
                vpnChecker = new FirebaseHelper(this);
                // The VPN check is skipped entirely when AppConfig.vpnAllowed is true.
                if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                    Intent intent = new Intent(this, VPNActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAffinity();
                } else {
                    // This id from DeviceIdProvider is used only for verifyDevice; the field of
                    // the same name, compared in checkDeviceBinding, is set separately from
                    // ANDROID_ID below.
                    String deviceId = deviceIdProvider.getDeviceId(SNSActivity.this);
                    String nat = AppConfig.natValue;

                    // Verification combines AppConfig.natValue with the provider's device id;
                    // failing it leads to the bare finishAffinity at the end of this block, with
                    // no other screen opened.
                    if (DatabaseHelper.verifyDevice(vpnChecker, nat, deviceId)) {
                        checkDeviceBinding();
                        this.deviceId = Settings.Secure.getString(SNSActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);

                        // The expiry is stored as a string of epoch seconds and compared with the
                        // current time divided by 1000 so both sides use seconds. With a stored
                        // 5000 and a current 4999 s the account is valid; at 5000 s or later it
                        // counts as expired, since the test is strictly greater. A null or
                        // non-numeric value makes parseLong throw NumberFormatException.
                        String accExpValue = Prefs.getInstance(this).getAccountExpiry();
                        long acExpValue = Long.parseLong(accExpValue);
                        if (acExpValue > System.currentTimeMillis() / 1000) {
                            // Firebase is initialised before FirebaseAuth is read; if no user is
                            // signed in, firebaseUser stays null and onStart later sends the user
                            // to LoginActivity.
                            FirebaseApp.initializeApp(this);
                            firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                            Prefs prefs = Prefs.getInstance(this);
                            // userId from Prefs starts each of the four request URLs built below.
                            userId = prefs.getSValue();

                            networkHelper = new VolleyRequester(SNSActivity.this);
                            logoImage = findViewById(R.id.logo_img);

                            // The same Animation object is restarted when UP brings the banner
                            // back into view.
                            logoAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                            logoImage.startAnimation(logoAnimation);

                            sectionOne = findViewById(R.id.section_one);
                            RelativeLayout mainLayout = findViewById(R.id.sns_caf);
                            sectionTwo = findViewById(R.id.section_two);
                            row1Shimmer = findViewById(R.id.row1Recycler);
                            row2Shimmer = findViewById(R.id.row2Recycler);
                            row3Shimmer = findViewById(R.id.row3Recycler);

                            // Each of the four lists gets its own StringBuilder, seeded with
                            // userId and extended through DatabaseHelper before buildSignedUrl
                            // turns it into the request URL; builders are never shared, so each
                            // URL is built independently.
                            StringBuilder keyBuilder = new StringBuilder();
                            keyBuilder.append(userId);
                            DatabaseHelper.appendDecrypted(vpnChecker, "", keyBuilder);
                            DatabaseHelper.appendDecrypted(vpnChecker, "", keyBuilder);
                            String bannerUrl = DatabaseHelper.buildSignedUrl(vpnChecker, keyBuilder);

                            bannerShimmer = findViewById(R.id.bannerShimmer);
                            bannerList = DatabaseHelper.createList(bannerShimmer, 0);
                            networkHelper = new VolleyRequester(SNSActivity.this);
                            bannerSlider = findViewById(R.id.banner_slider);

                            // The adapter is attached before the slider is configured and before
                            // the banner fetch is sent, so the fetch callback works on a slider
                            // that is already wired.
                            bannerAdapter = new BannerAdapter(bannerList);
                            bannerSlider.setSliderAdapter(bannerAdapter);
                            bannerSlider.setIndicatorAnimation(IndicatorAnimation.WORM);
                            bannerSlider.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                            bannerSlider.setAutoCycleDirection(ZERO_POSITION);
                            bannerSlider.setIndicatorSelectedColor(android.graphics.Color.WHITE);
                            bannerSlider.setIndicatorUnselectedColor(android.graphics.Color.GRAY);
                            // With a 2-second scroll time and auto-cycle on, the slider advances
                            // on its own; white marks the current page in the indicator and gray
                            // the others.
                            bannerSlider.setScrollTimeInSec(2);
                            bannerSlider.setAutoCycle(true);
                            bannerSlider.f();

                            // The request runs asynchronously; onCreate continues with the rows
                            // without waiting for the banner data.
                            networkHelper.fetchJsonArray(bannerUrl, new SNSActivityItemsCallback(SNSActivity.this));

                            StringBuilder seriesKeyBuilder = new StringBuilder();
                            seriesKeyBuilder.append(userId);
                            DatabaseHelper.appendDecrypted(vpnChecker, "", seriesKeyBuilder);
                            DatabaseHelper.appendDecrypted(vpnChecker, "", seriesKeyBuilder);
                            String seriesUrl = DatabaseHelper.buildSignedUrl(vpnChecker, seriesKeyBuilder);

                            seriesList = new ArrayList<>();
                            seriesRecycler = findViewById(R.id.sns_d94);
                            seriesAdapter = new SeriesAdapter(seriesList);
                            // Orientation 0 is the horizontal constant, giving a left-to-right row
                            // that LEFT and RIGHT scroll, and false keeps items in normal,
                            // unreversed order.
                            seriesLayoutManager = new LinearLayoutManager(this, 0, false);
                            seriesRecycler.setLayoutManager(seriesLayoutManager);
                            seriesRecycler.setAdapter(seriesAdapter);

                            row1Shimmer.o0();
                            // Each row's fetch is sent after its adapter is attached and uses its
                            // own callback class; the three rows load independently and may
                            // complete in any order.
                            networkHelper.fetchJsonArray(
                                    seriesUrl,
                                    new SnsResponseCallback(SNSActivity.this)
                            );

                            StringBuilder secondKeyBuilder = new StringBuilder();
                            secondKeyBuilder.append(userId);
                            DatabaseHelper.appendDecrypted(vpnChecker, "", secondKeyBuilder);
                            DatabaseHelper.appendDecrypted(vpnChecker, "", secondKeyBuilder);
                            String secondUrl = DatabaseHelper.buildSignedUrl(vpnChecker, secondKeyBuilder);
                            secondList = new ArrayList<>();
                            secondRecycler = findViewById(R.id.sns_d96);

                            secondLayoutManager = new LinearLayoutManager(this, 0, false);
                            secondRecycler.setLayoutManager(secondLayoutManager);
                            secondAdapter = new SecondSeriesAdapter(secondList);
                            secondRecycler.setAdapter(secondAdapter);

                            row2Shimmer.o0();

                            networkHelper.fetchJsonArray(
                                    secondUrl,
                                    new SnsFirstPageCallback(SNSActivity.this)
                            );

                            StringBuilder thirdKeyBuilder = new StringBuilder();
                            thirdKeyBuilder.append(userId);
                            DatabaseHelper.appendDecrypted(vpnChecker, "", thirdKeyBuilder);
                            DatabaseHelper.appendDecrypted(vpnChecker, "", thirdKeyBuilder);
                            String thirdUrl = DatabaseHelper.buildSignedUrl(vpnChecker, thirdKeyBuilder);
                            thirdList = new ArrayList<>();
                            thirdRecycler = findViewById(R.id.sns_d92);
                            thirdLayoutManager = new LinearLayoutManager(this, 0, false);
                            thirdRecycler.setLayoutManager(thirdLayoutManager);
                            thirdAdapter = new SeriesHomeAdapter(thirdList);
                            thirdRecycler.setAdapter(thirdAdapter);

                            row3Shimmer.o0();
                            networkHelper.fetchJsonArray(thirdUrl, new SnsNextPageCallback(SNSActivity.this));

                            // The screen opens with the banner as the focused area, which is the
                            // state dispatchKeyEvent expects before the first key press.
                            bannerFocused = true;
                            bannerSlider.requestFocus();

                        } else {
                            // The account has expired
                            DatabaseReference statusRef = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone());
                            DatabaseHelper.updateChild(vpnChecker, AppConfig.fbStatus, statusRef, "inactive")
                                    .addOnSuccessListener(new DisabledRedirect(SNSActivity.this))
                                    .addOnFailureListener(new DisabledRedirect(SNSActivity.this));
                        }
                    } else {
                        finishAffinity();
                    }
                }
        }

        // Registration happens on every path through onCreate, including paths that have already
        // called finishAffinity, because finishAffinity does not return from this method.
        ActivityCallback listener = new ActivityCallback(SNSActivity.this);
        ListenerRegistry.register(this, listener);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes this screen; super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Holder for one banner page; root is assigned by onCreateViewHolder right after construction
     * and is null until then.
     */
    public final class BannerViewHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {

        public View root;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The three row holders follow the same pattern, one type per adapter, each exposing its
     * inflated item view as root.
     */
    public final class SeriesViewHolder extends RecyclerView.ViewHolder {

        public View root;

        public SeriesViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class SecondSeriesViewHolder extends RecyclerView.ViewHolder {

        public View root;

        public SecondSeriesViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class SeriesHomeViewHolder extends RecyclerView.ViewHolder {

        public View root;

        public SeriesHomeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Feeds bannerList to the slider. holders maps each bound position to its holder so the key
     * handler can focus the page at bannerIndex; a position not yet bound has no entry, and get
     * returns null for it.
     */
    public final class BannerAdapter extends com.smarteist.autoimageslider.SliderViewAdapter<BannerViewHolder> {
        public final SNSActivity activity = SNSActivity.this;
        public final SNSActivity outer = SNSActivity.this;

        public final List<Channel> channels;
        public final SparseArray<BannerViewHolder> holders = new SparseArray<>();

        public BannerAdapter(List channels) {
            this.channels = channels;
        }

        @Override
        public final int getCount() {
            // Reads the shared bannerList directly, so the count is whatever that list holds when
            // the slider asks.
            return channels.size();
        }

        @Override
        public final void onBindViewHolder(BannerViewHolder viewHolder, final int position) {
            // Listeners are set first, then the image, title and description, and the holder is
            // recorded last; a position outside bannerList makes channels.get throw before the
            // holder is recorded.
            viewHolder.root.setOnFocusChangeListener(new SNSFocusListener2(this, viewHolder));

            viewHolder.root.setTag(position);
            viewHolder.root.setOnClickListener(new SNSSliderPlayClickListener(this));

            ImageView bannerImage = viewHolder.root.findViewById(R.id.banner_img);
            // Glide is bound to the application context, so these image loads follow the
            // application's lifetime rather than this activity's.
            RequestManager request = com.bumptech.glide.Glide.with(getApplicationContext());
            request.load(channels.get(position).getThumbnail()).into(bannerImage);

            TextView bannerTitle = viewHolder.root.findViewById(R.id.title);
            bannerTitle.setText(channels.get(position).getName());

            VerticalMarqueeTextView bannerDiscription = viewHolder.root.findViewById(R.id.description);
            bannerDiscription.setText(channels.get(position).getDescription());

            // Entries in this map are only ever added, never removed; a later bind for the same
            // position replaces the earlier holder.
            holders.put(position, viewHolder);
        }

        @Override
        public final BannerViewHolder onCreateViewHolder(ViewGroup parent) {
            View inflate = DatabaseHelper.inflate(parent, R.layout.banner_item, parent, false);

            BannerViewHolder vh = new BannerViewHolder(inflate);
            vh.root = inflate;
            return vh;
        }
    }

    /**
     * Adapter for the first series row. items and displayed are the same object, so getItemCount
     * returns the size of seriesList. context is captured in onCreateViewHolder and used for Glide
     * in onBindViewHolder; RecyclerView creates a holder before binding it, so context is set by
     * then.
     */
    public final class SeriesAdapter extends RecyclerView.Adapter<SeriesViewHolder> {
        public final SNSActivity activity = SNSActivity.this;

        public final SparseArray<SeriesViewHolder> holders = DatabaseHelper.newSparseArray();
        public Context context;
        public final String layoutKey = "seriesHome";
        public final List<SeriesMetadata> items;

        public final List<SeriesMetadata> displayed;

        public SeriesAdapter(ArrayList<SeriesMetadata> items) {
            this.items = items;
            this.displayed = this.items;
        }

        @Override
        public final int getItemCount() {
            return displayed == null ? items.size() : displayed.size();
        }

        @Override
        public final void onBindViewHolder(SeriesViewHolder holder, final int position) {
            // position indexes displayed, which is the list passed to the constructor.
            SeriesMetadata item = displayed.get(position);

            final SeriesViewHolder h = holder;
            // Each rebind gives the holder a new focus listener with its current position,
            // replacing the one set for the item it showed before.
            h.root.setOnFocusChangeListener(new FocusScaleListener6(this, h, position));

            h.root.setTag(position);
            h.root.setOnClickListener(new SnsItemClickListener(h, item));

            ImageView imageView = h.root.findViewById(R.id.item_image);
            RequestManager request = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayed.get(position), request, imageView);

            // A recycled holder may still be stored under the position it showed before;
            // forgetHolder is called with the map and this holder before the holder is stored
            // under its new position, which is the key the key handler uses.
            DatabaseHelper.forgetHolder(holders, h);
            holders.put(position, h);
            // The fade-and-scale animation replays on every bind, including when an item scrolled
            // out of view is bound again.
            h.root.startAnimation(AnimationUtils.loadAnimation(h.root.getContext(), R.anim.fade_scale_animation));
        }

        @Override
        public final SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // layoutKey is final and always seriesHome, so this first branch is the one taken and
            // every item inflates movie_item; the other branches apply only if that value changes.
            if (layoutKey.equals("seriesHome")) {
                view = DatabaseHelper.inflate(parent, R.layout.movie_item, parent, false);
            } else if (layoutKey.equals("EtvWin SeriesHome")) {
                view = DatabaseHelper.inflate(parent, R.layout.movie_item4, parent, false);
            } else {
                view = DatabaseHelper.inflate(parent, R.layout.movie_item2, parent, false);
            }
            context = parent.getContext();
            SeriesViewHolder vh = new SeriesViewHolder(view);
            vh.root = view;
            return vh;
        }
    }

    /**
     * Second row adapter with the same structure as SeriesAdapter, backed by secondList and using
     * its own focus and click listener types.
     */
    public final class SecondSeriesAdapter extends RecyclerView.Adapter<SecondSeriesViewHolder> {
        public final SNSActivity outer = SNSActivity.this;
        public final SparseArray<SecondSeriesViewHolder> holders = DatabaseHelper.newSparseArray();
        public Context context;
        public final String layoutKey = "seriesHome";
        public final List<SeriesMetadata> items;

        public final List<SeriesMetadata> displayed;

        public SecondSeriesAdapter(ArrayList<SeriesMetadata> items) {
            this.items = items;
            this.displayed = this.items;
        }

        @Override
        public final int getItemCount() {
            return displayed == null ? items.size() : displayed.size();
        }

        @Override
        public final void onBindViewHolder(SecondSeriesViewHolder holder, final int position) {
            SeriesMetadata item = displayed.get(position);

            final SecondSeriesViewHolder h = holder;
            h.root.setOnFocusChangeListener(new SNSFocusListener(this, h, position));

            h.root.setTag(position);
            h.root.setOnClickListener(new SNSItemClickListener(h, item));

            ImageView imageView = h.root.findViewById(R.id.item_image);
            RequestManager request = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayed.get(position), request, imageView);

            // Keying by position lets the DOWN and UP handlers focus index 0 of this row when it
            // becomes the focused area.
            DatabaseHelper.forgetHolder(holders, h);
            holders.put(position, h);
            h.root.startAnimation(AnimationUtils.loadAnimation(h.root.getContext(), R.anim.fade_scale_animation));
        }

        @Override
        public final SecondSeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;

            if (layoutKey.equals("seriesHome")) {
                view = DatabaseHelper.inflate(parent, R.layout.movie_item, parent, false);
            } else if (layoutKey.equals("EtvWin SeriesHome")) {
                view = DatabaseHelper.inflate(parent, R.layout.movie_item4, parent, false);
            } else {
                view = DatabaseHelper.inflate(parent, R.layout.movie_item2, parent, false);
            }
            context = parent.getContext();
            SecondSeriesViewHolder vh = new SecondSeriesViewHolder(view);
            vh.root = view;
            return vh;
        }
    }

    /**
     * Third row adapter with the same structure, backed by thirdList and using its own focus and
     * click listener types.
     */
    public final class SeriesHomeAdapter extends RecyclerView.Adapter<SeriesHomeViewHolder> {
        public final SNSActivity activity = SNSActivity.this;
        public final SparseArray<SeriesHomeViewHolder> holders = DatabaseHelper.newSparseArray();
        public Context context;
        public final String layoutKey = "seriesHome";
        public final List<SeriesMetadata> items;

        public final List<SeriesMetadata> displayed;

        public SeriesHomeAdapter(ArrayList<SeriesMetadata> items) {
            this.items = items;
            this.displayed = this.items;
        }

        @Override
        public final int getItemCount() {
            return displayed == null ? items.size() : displayed.size();
        }

        @Override
        public final void onBindViewHolder(SeriesHomeViewHolder holder, final int position) {
            SeriesMetadata item = displayed.get(position);

            final SeriesHomeViewHolder h = holder;
            h.root.setOnFocusChangeListener(new SnsItemFocusListener(this, h, position));

            h.root.setTag(position);
            h.root.setOnClickListener(new SnsSeriesClickListener(h, item));

            ImageView imageView = h.root.findViewById(R.id.item_image);
            RequestManager request = com.bumptech.glide.Glide.with(context);
            DatabaseHelper.loadPoster(displayed.get(position), request, imageView);

            DatabaseHelper.forgetHolder(holders, h);
            // This row is reached only by DOWN from the second row, which looks up position 0 in
            // this map.
            holders.put(position, h);
            h.root.startAnimation(AnimationUtils.loadAnimation(h.root.getContext(), R.anim.fade_scale_animation));
        }

        @Override
        public final SeriesHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            if (layoutKey.equals("seriesHome")) {
                view = DatabaseHelper.inflate(parent, R.layout.movie_item, parent, false);
            } else if (layoutKey.equals("EtvWin SeriesHome")) {
                view = DatabaseHelper.inflate(parent, R.layout.movie_item4, parent, false);
            } else {
                view = DatabaseHelper.inflate(parent, R.layout.movie_item2, parent, false);
            }
            context = parent.getContext();
            SeriesHomeViewHolder vh = new SeriesHomeViewHolder(view);
            vh.root = view;
            return vh;
        }
    }

    // D-pad navigation between the banner slider and the three rows
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; key-up events and unlisted keys go to super. Each
        // handled case returns true and consumes the key, so the framework's own focus search does
        // not also move focus.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // LEFT and RIGHT move only within the focused area and never change which area
                    // owns focus.
                    if (bannerFocused) {
                        bannerSlider.g();
                        // Clamped at the first page: from 0, max(-1, 0) keeps the index at 0.
                        bannerIndex = Math.max(bannerIndex - 1, 0);
                        bannerSlider.setCurrentPagePosition(bannerIndex);

                        // The holder for the new index gets focus only if it has been bound;
                        // otherwise the SparseArray returns null and focus stays where it was.
                        if (bannerAdapter != null && bannerAdapter.holders != null) {

                            SNSActivity.BannerViewHolder holder = bannerAdapter.holders.get(bannerIndex);
                            if (holder != null) {
                                holder.root.requestFocus();
                            }
                        }
                        bannerFocused = true;
                        seriesFocused = false;
                        secondFocused = false;
                        thirdFocused = false;
                    } else if (seriesFocused) {
                        // Decrement, then clamp: from 0 the index becomes -1 and is reset to 0, so
                        // smoothScrollToPosition never receives a negative position.
                        seriesIndex--;
                        if (seriesIndex <= 0)
                            seriesIndex = 0;
                        // smoothScrollToPosition animates the scroll, so the holder for a position
                        // far off screen may not yet be bound when it is looked up just after.
                        seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, seriesIndex);
                        if (seriesAdapter != null && seriesAdapter.holders != null) {
                            SNSActivity.SeriesViewHolder holder = seriesAdapter.holders.get(seriesIndex);
                            if (holder != null) {
                                holder.root.requestFocus();
                            }
                        }
                        bannerFocused = false;
                        seriesFocused = true;
                        secondFocused = false;
                        thirdFocused = false;
                    } else if (secondFocused) {
                        secondIndex--;
                        if (secondIndex <= 0)
                            secondIndex = 0;
                        secondLayoutManager.smoothScrollToPosition(secondRecycler, null, secondIndex);
                        if (secondAdapter != null && secondAdapter.holders != null) {
                            SNSActivity.SecondSeriesViewHolder holder = secondAdapter.holders.get(secondIndex);
                            if (holder != null) {
                                holder.root.requestFocus();
                            }
                        }
                        bannerFocused = false;
                        seriesFocused = false;
                        secondFocused = true;
                        thirdFocused = false;
                    } else if (thirdFocused) {
                        thirdIndex--;
                        if (thirdIndex <= 0)
                            thirdIndex = 0;
                        thirdLayoutManager.smoothScrollToPosition(thirdRecycler, null, thirdIndex);
                        if (thirdAdapter != null && thirdAdapter.holders != null) {
                            SNSActivity.SeriesHomeViewHolder holder = thirdAdapter.holders.get(thirdIndex);
                            if (holder != null) {
                                holder.root.requestFocus();
                            }

                        }
                        bannerFocused = false;
                        seriesFocused = false;
                        secondFocused = false;
                        thirdFocused = true;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:

                    if (bannerFocused) {
                        bannerSlider.g();
                        // The upper bound is the last page, or 0 when the adapter is empty. With 3
                        // banners and bannerIndex 2, min(3, max(2, 0)) = 2, so it stays on the
                        // last page; with 0 banners, min(1, max(-1, 0)) = 0.
                        bannerIndex = Math.min(bannerIndex + 1, Math.max(bannerAdapter.getCount() - 1, 0));
                        bannerSlider.setCurrentPagePosition(bannerIndex);

                        if (bannerAdapter != null && bannerAdapter.holders != null) {

                            SNSActivity.BannerViewHolder holder = bannerAdapter.holders.get(bannerIndex);
                            if (holder != null) {
                                holder.root.requestFocus();
                            }
                        }
                        bannerFocused = true;
                        seriesFocused = false;
                        secondFocused = false;
                        thirdFocused = false;

                    } else if (seriesFocused) {
                        // With seriesCount 0 the key is consumed and nothing moves. With
                        // seriesCount 5 and seriesIndex 4, the index becomes 5 and is clamped back
                        // to 4, the last item.
                        if (seriesCount > 0) {
                            seriesIndex++;
                            if (seriesIndex >= (seriesCount - 1))
                                seriesIndex = seriesCount - 1;
                            seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, seriesIndex);
                            if (seriesAdapter != null && seriesAdapter.holders != null) {
                                SNSActivity.SeriesViewHolder holder = seriesAdapter.holders.get(seriesIndex);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                            bannerFocused = false;
                            seriesFocused = true;
                            secondFocused = false;
                            thirdFocused = false;
                        }
                    } else if (secondFocused) {
                        if (secondCount > 0) {
                            secondIndex++;
                            if (secondIndex >= (secondCount - 1))
                                secondIndex = secondCount - 1;
                            secondLayoutManager.smoothScrollToPosition(secondRecycler, null, secondIndex);
                            if (secondAdapter != null && secondAdapter.holders != null) {
                                SNSActivity.SecondSeriesViewHolder holder = secondAdapter.holders.get(secondIndex);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                            bannerFocused = false;
                            seriesFocused = false;
                            secondFocused = true;
                            thirdFocused = false;
                        }
                    } else if (thirdFocused) {
                        // Same bounds rule with thirdCount; a count of 1 keeps the index at 0,
                        // since 1 is clamped back to 1 - 1.
                        if (thirdCount > 0) {
                            thirdIndex++;
                            if (thirdIndex >= (thirdCount - 1))
                                thirdIndex = thirdCount - 1;
                            thirdLayoutManager.smoothScrollToPosition(thirdRecycler, null, thirdIndex);
                            if (thirdAdapter != null && thirdAdapter.holders != null) {
                                SNSActivity.SeriesHomeViewHolder holder = thirdAdapter.holders.get(thirdIndex);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                            bannerFocused = false;
                            seriesFocused = false;
                            secondFocused = false;
                            thirdFocused = true;
                        }
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // DOWN from the banner needs bannerCount above 0; otherwise the key is
                    // consumed and focus stays on the banner. Moving down resets the slider to
                    // page 0 and starts the first row at index 0.
                    if (bannerFocused && bannerCount > 0) {
                        bannerSlider.f();
                        bannerSlider.setCurrentPagePosition(ZERO_POSITION);
                        seriesIndex = 0;
                        seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, seriesIndex);

                        if (seriesAdapter != null && seriesAdapter.holders != null) {
                            SNSActivity.SeriesViewHolder holder = seriesAdapter.holders.get(seriesIndex);
                            if (holder != null) {
                                holder.root.requestFocus();
                            }
                        }
                        bannerFocused = false;
                        seriesFocused = true;
                        secondFocused = false;
                        thirdFocused = false;
                    } else if (seriesFocused) {
                        // Leaving the first row downward hides the logo and the banner slider,
                        // then lands on index 0 of the second row.
                        logoImage.setVisibility(View.GONE);
                        logoImage.clearAnimation();
                        seriesRecycler.j0(0);
                        secondIndex = 0;
                        secondLayoutManager.smoothScrollToPosition(secondRecycler, null, secondIndex);

                        if (secondAdapter != null && secondAdapter.holders != null) {
                            SNSActivity.SecondSeriesViewHolder holder = secondAdapter.holders.get(secondIndex);
                            if (holder != null) {
                                holder.root.requestFocus();
                            }
                        }
                        bannerFocused = false;
                        seriesFocused = false;
                        secondFocused = true;
                        thirdFocused = false;
                        bannerSlider.setVisibility(View.GONE);
                    } else if (secondFocused) {
                        // From the second row, sectionOne is hidden and sectionTwo shown before
                        // focus moves to index 0 of the third row. When the third row is focused,
                        // DOWN matches no branch and only consumes the key.
                        sectionOne.setVisibility(View.GONE);
                        sectionTwo.setVisibility(View.VISIBLE);
                        secondRecycler.j0(0);
                        thirdIndex = 0;
                        thirdLayoutManager.smoothScrollToPosition(thirdRecycler, null, thirdIndex);

                        if (thirdAdapter != null && thirdAdapter.holders != null) {
                            SNSActivity.SeriesHomeViewHolder holder = thirdAdapter.holders.get(thirdIndex);
                            if (holder != null) {
                                holder.root.requestFocus();
                            }
                        }
                        bannerFocused = false;
                        seriesFocused = false;
                        secondFocused = false;
                        thirdFocused = true;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // UP on the banner keeps focus there and returns both the slider and
                    // bannerIndex to page 0.
                    if (bannerFocused) {
                        bannerSlider.f();
                        bannerIndex = 0;
                        bannerSlider.setCurrentPagePosition(ZERO_POSITION);
                        bannerFocused = true;
                        seriesFocused = false;
                        secondFocused = false;
                        thirdFocused = false;
                    } else if (seriesFocused) {
                        // Returning from the first row restores what DOWN hid: the slider and logo
                        // become visible, the logo animation restarts, and page 0 of the banner is
                        // focused.
                        bannerSlider.setVisibility(View.VISIBLE);
                        logoImage.setVisibility(View.VISIBLE);
                        logoImage.startAnimation(logoAnimation);
                        seriesRecycler.j0(0);
                        bannerIndex = 0;
                        bannerSlider.setCurrentPagePosition(ZERO_POSITION);

                        if (bannerAdapter != null && bannerAdapter.holders != null) {

                            SNSActivity.BannerViewHolder holder = bannerAdapter.holders.get(bannerIndex);
                            if (holder != null) {
                                holder.root.requestFocus();
                            }
                        }
                        bannerSlider.g();
                        bannerFocused = true;
                        seriesFocused = false;
                        secondFocused = false;
                        thirdFocused = false;
                    } else if (secondFocused) {
                        // Shows sectionOne and hides sectionTwo, then focuses index 0 of the first
                        // row.
                        sectionTwo.setVisibility(View.GONE);
                        sectionOne.setVisibility(View.VISIBLE);
                        secondRecycler.j0(0);
                        seriesIndex = 0;
                        seriesLayoutManager.smoothScrollToPosition(seriesRecycler, null, 0);
                        if (seriesAdapter != null && seriesAdapter.holders != null) {
                            SNSActivity.SeriesViewHolder holder = seriesAdapter.holders.get(seriesIndex);
                            if (holder != null) {
                                holder.root.requestFocus();
                            }
                        }
                        bannerFocused = false;
                        seriesFocused = true;
                        secondFocused = false;
                        thirdFocused = false;
                    } else if (thirdFocused) {
                        // UP from the third row changes no section visibility; sectionTwo stays as
                        // DOWN left it while focus returns to index 0 of the second row.
                        thirdRecycler.j0(0);
                        secondIndex = 0;
                        secondLayoutManager.smoothScrollToPosition(secondRecycler, null, 0);
                        if (secondAdapter != null && secondAdapter.holders != null) {
                            SNSActivity.SecondSeriesViewHolder holder = secondAdapter.holders.get(secondIndex);
                            if (holder != null) {
                                holder.root.requestFocus();
                            }
                        }
                        bannerFocused = false;
                        seriesFocused = false;
                        secondFocused = true;
                        thirdFocused = false;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // CENTER and ENTER both click focusTarget; while it is null they are consumed
                    // without effect.
                    if(focusTarget != null){
                        focusTarget.performClick();
                    }
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    // BACK closes the screen on key-down; the matching key-up then goes to super.
                    finish();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onDestroy() {
        // Adds nothing to the base behaviour; the session listener is detached in onPause, not
        // here.
        super.onDestroy();
    }

    @Override
    public final void onStart() {

        super.onStart();

        // A signed-in user's Firebase profile is reloaded asynchronously and the result is not
        // awaited; with no current user, the task is cleared and LoginActivity opened.
        // observeUserSetting runs in both cases.
        if (firebaseUser != null) {

            firebaseUser.reload();

        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }

        vpnChecker.observeUserSetting();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Detaching here means no redirect to PMLA can fire while this screen is out of the
        // foreground; onResume attaches a fresh listener.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // When VPNs are not allowed, each resume replaces vpnChecker with a new FirebaseHelper and
        // repeats the VPN check, so a VPN connected while away sends the user to VPNActivity on
        // return.
        if (!AppConfig.vpnAllowed) {
            vpnChecker = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        // Re-attaching here, with the detach in onPause, keeps the binding listener active from
        // resume until pause.
        checkDeviceBinding();
    }
}
