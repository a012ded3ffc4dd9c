/*
 * Builds a D-pad driven home screen: an auto-cycling banner slider above three horizontal poster
 * rows, each filled from a JSON array requested through VolleyRequester. onCreate passes a chain
 * of gates (rooted device, VPN unless allowed, device verification, account expiry), and only the
 * last passing branch builds the views; each failing gate leaves the task. Status flags and
 * per-row index fields record which strip and item hold focus, and dispatchKeyEvent moves focus by
 * looking up bound holders in each adapter's position map. While resumed, a listener on the
 * account's tv entry switches to PMLA when a different device id appears.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.ActivityCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import unnamed.IndicatorAnimation;
import unnamed.Movie;
import unnamed.Prefs;
import com.google.firebase.database.DataSnapshot;
import unnamed.RootDetector;
import unnamed.SliderTransform;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

/**
 * Fields are public, and several listener and callback classes are given this activity or one of
 * its adapters when they are built. Each row has its own list, adapter, layout manager and shimmer
 * view, which onCreate wires together in the same order for all three rows.
 */
public class AMActivity extends BaseActivity {

    public SliderView sliderView;
    public BannerAdapter sliderAdapter;
    /**
     * The three row paths are built in onCreate and turned into request URLs there. android_id is
     * the Settings.Secure id that the session listener compares against, which is a different
     * value source from the DeviceIdProvider id passed to verifyDevice.
     */
    public String sValue, firstRowPath, secondRowPath, thirdRowPath, android_id;
    public MovieAdapter movieAdapter;
    public SecondMovieAdapter secondMovieAdapter;
    public ThirdMovieAdapter thirdMovieAdapter;
    /**
     * Passed as the first argument to most DatabaseHelper calls. It is created in onCreate only
     * when the device is not rooted, and recreated in onResume when VPNs are not allowed.
     */
    public FirebaseHelper mAHo;
    public FirebaseUser firebaseUser;
    public VolleyRequester volleyService;
    public com.facebook.shimmer.ShimmerFrameLayout shimmerFLOne;

    public CenteringRecyclerView recyclerFirst;
    public CenteringRecyclerView recyclerSecond;
    public CenteringRecyclerView recyclerThird;
    /**
     * Backing list of the banner slider; BannerAdapter keeps this same object as its items, so
     * whatever slideModels holds is what the slider counts and binds.
     */
    public ArrayList<Movie> slideModels;
    /**
     * Each of these lists is also stored into mMovieModelList, mMovieModelList2 or
     * mMovieModelList3 by the matching adapter's constructor, so both fields name one list object
     * per row.
     */
    public ArrayList<Movie> mMovieList1;
    public ArrayList<Movie> mMovieList2;
    public ArrayList<Movie> mMovieList3;
    /**
     * Item counts for the three rows and the slider. jecount, jlcount and jccount cap how far
     * DPAD_RIGHT can move in rows one to three, and sliderCount must be positive before DPAD_DOWN
     * leaves the slider.
     */
    public int jecount, jlcount, jccount, sliderCount;
    /**
     * Read by MovieAdapter for both getItemCount and onBindViewHolder, so it must be assigned
     * before the first row is laid out; the adapter constructor does that.
     */
    public List<Movie> mMovieModelList;
    public List<Movie> mMovieModelList2;
    public List<Movie> mMovieModelList3;
    public ShimmerRecyclerView shimmer_recycler_F, shimmer_recycler_S, shimmer_recycler_T;

    // for focus
    public boolean sliderStatus = false;
    public boolean rowOneStatus = false;
    public boolean rowTwoStatus = false;
    public boolean rowThreeStatus = false;
    /**
     * Index of the focused item in each row, and of the focused slide. Key handling clamps each to
     * the range from 0 to the row's count minus one, and resets the target row's index to 0 when
     * focus moves between strips.
     */
    public int currentRowOne = 0;
    public int currentRowTwo = 0;
    public int currentRowThree = 0;
    public int currentSlide = 0;
    /**
     * Set by whichever slide was bound most recently, so it reflects only that slide's plot and
     * not the whole slider.
     */
    public boolean plotScrolled = false;

    /**
     * Horizontal managers whose smoothScrollToPosition brings the chosen index on screen before
     * the key handler asks that item's holder for focus.
     */
    public LinearLayoutManager recyclerViewLayoutManager;
    public LinearLayoutManager recyclerViewLayoutManager2;
    public LinearLayoutManager recyclerViewLayoutManager3;
    public DeviceIdProvider deviceIdProvider;
    /**
     * The reference and listener are kept as a pair, so the exact listener can be removed from the
     * exact reference in onPause and before a new one is attached.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;


    /**
     * Runs the gates in a fixed order: root check, then VPN check, then device verification, then
     * account expiry. Each failure ends this screen, and only when all of them pass are the slider
     * and rows built and their fetches started.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // set view
        setContentView(R.layout.activity_am);

        // Insets are applied to the framework content view, the parent of the layout set just
        // above, so the whole layout is padded as one unit.
        final View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(contentView);

        RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceIdProvider = new DeviceIdProvider();


        // A rooted device goes to RootedActivity. The clear flags together with finishAffinity
        // close this task's activities, so Back cannot return here.
        if(rootDetector.isRooted()){

            Intent rooted = new Intent(getApplicationContext(), RootedActivity.class);
            rooted.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            rooted.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(rooted);
            finishAffinity();

        } else {
            mAHo = new FirebaseHelper(AMActivity.this);
            // The VPN check is skipped entirely when AppConfig.vpnAllowed is true; otherwise an
            // active VPN sends the user to VPNActivity the same way the rooted case goes to
            // RootedActivity.
            if(!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()){
                Intent activityvpn = new Intent(getApplicationContext(), VPNActivity.class);
                activityvpn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activityvpn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(activityvpn);
                finishAffinity();
            } else {

                String device_ida = deviceIdProvider.getDeviceId(this);

                // A failed device check closes the task without opening any other screen.
                if(!DatabaseHelper.verifyDevice(mAHo, AppConfig.natValue, device_ida)){
                    finishAffinity();
                } else {

                    // firebaseUser is assigned only further down in this method, so on a fresh
                    // instance this call finds it null and registers nothing. onResume, which
                    // follows onCreate, calls watchSessionChanges again and attaches the listener
                    // there.
                    watchSessionChanges();
                    android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    // The stored expiry is parsed as epoch seconds, so current milliseconds are
                    // divided by 1000 first. For example, an expiry of 1,000,000 against a clock
                    // of 999,999,500 ms gives 999,999 seconds; the account is still active and the
                    // home screen is built.
                    long accountExpTime = Long.parseLong(Prefs.getInstance(this).getAccountExpiry());
                    if(accountExpTime > System.currentTimeMillis() / 1000L){

                        // Firebase is initialised before FirebaseAuth.getInstance is used on the
                        // next line.
                        FirebaseApp.initializeApp(this);

                        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                        sValue = Prefs.getInstance(this).getSValue();
                        // All four paths are built from the same sValue through buildPath. Each
                        // one is then copied into a StringBuilder, passed through appendDecrypted
                        // and finally through buildSignedUrl to produce the URL for that strip's
                        // request.
                        String sliderPath = DatabaseHelper.buildPath(mAHo, "", new StringBuilder().append(sValue));
                        firstRowPath = DatabaseHelper.buildPath(mAHo, "", new StringBuilder().append(sValue));
                        secondRowPath = DatabaseHelper.buildPath(mAHo, "", new StringBuilder().append(sValue));
                        thirdRowPath = DatabaseHelper.buildPath(mAHo, "", new StringBuilder().append(sValue));

                        // A second VolleyRequester is created further down and replaces this one,
                        // so every fetch in onCreate goes through the later instance.
                        volleyService = new VolleyRequester(this);

                        // The three shimmer views are looked up before the rows are built because
                        // each row calls o0 on its shimmer view just before starting its fetch.
                        shimmer_recycler_F = findViewById(R.id.shimmer_recycler_F);
                        shimmer_recycler_S = findViewById(R.id.shimmer_recycler_S);
                        shimmer_recycler_T = findViewById(R.id.shimmer_recycler_T);


                        // The slider URL is built the same way as the row URLs below, except that
                        // newBuilder creates the StringBuilder from the path.
                        StringBuilder sb = DatabaseHelper.newBuilder(sliderPath);
                        DatabaseHelper.appendDecrypted(mAHo, "", sb);

                        String jglobal = DatabaseHelper.buildSignedUrl(mAHo, sb);

                        // for slider

                        shimmerFLOne = findViewById(R.id.shimmerFramelayoutOne);
                        slideModels = DatabaseHelper.createList(shimmerFLOne, 0);

                        volleyService = new VolleyRequester(this);

                        // The adapter is given slideModels itself, not a copy, so the slider shows
                        // that list's contents.
                        sliderAdapter = new BannerAdapter(slideModels);

                        sliderView = findViewById(R.id.imageSlider);

                        sliderView.setSliderAdapter(sliderAdapter);

                        // Worm indicator, simple page transform, left-to-right auto cycling every
                        // 2 seconds, with white and gray dots for the selected and other pages.
                        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
                        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);

                        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
                        sliderView.setIndicatorSelectedColor(Color.WHITE);
                        sliderView.setIndicatorUnselectedColor(Color.GRAY);
                        sliderView.setScrollTimeInSec(2);

                        sliderView.setAutoCycle(true);
                        sliderView.f();

                        // MovieListResponseListener is given this activity, so it can reach the
                        // slider fields when the JSON array arrives.
                        volleyService.fetchJsonArray(jglobal, new MovieListResponseListener(this));

                        // for list one
                        StringBuilder sb1 = new StringBuilder();
                        // Row one follows a fixed sequence: URL, then empty list, then adapter,
                        // then layout manager, then fetch. The adapter is attached with an empty
                        // list, and AMSourceListCallback receives the response for this row.
                        sb1.append(firstRowPath);
                        DatabaseHelper.appendDecrypted(mAHo, "", sb1);

                        String aha = DatabaseHelper.buildSignedUrl(mAHo, sb1);

                        mMovieList1  = new ArrayList<Movie>();
                        recyclerFirst = findViewById(R.id.ajl_ra);
                        movieAdapter = new MovieAdapter(mMovieList1);
                        // Orientation 0 is horizontal, and false keeps the normal item order, so
                        // index 0 is the leftmost poster that the key handler scrolls back to.
                        recyclerViewLayoutManager = new LinearLayoutManager(this, 0, false);
                        recyclerFirst.setLayoutManager(recyclerViewLayoutManager);
                        recyclerFirst.setAdapter(movieAdapter);
                        shimmer_recycler_F.o0();
                        volleyService.fetchJsonArray(aha, new AMSourceListCallback(this));

                        // for list two

                        StringBuilder sb2 = new StringBuilder();
                        // Row two repeats row one's steps with its own list and adapter, and its
                        // response goes to AMListCallback.
                        sb2.append(secondRowPath);
                        DatabaseHelper.appendDecrypted(mAHo, "", sb2);

                        String amzj = DatabaseHelper.buildSignedUrl(mAHo, sb2);


                        mMovieList2  = new ArrayList<Movie>();
                        recyclerSecond = findViewById(R.id.ajl_rb);
                        recyclerViewLayoutManager2 = new LinearLayoutManager(this, 0, false);
                        recyclerSecond.setLayoutManager(recyclerViewLayoutManager2);
                        secondMovieAdapter = new SecondMovieAdapter(mMovieList2);
                        recyclerSecond.setAdapter(secondMovieAdapter);
                        shimmer_recycler_S.o0();
                        volleyService.fetchJsonArray(amzj, new AMListCallback(this));

                        // for list three

                        StringBuilder sb3 = new StringBuilder();
                        // Row three repeats the same steps again, and its response goes to
                        // AmItemsCallback.
                        sb3.append(thirdRowPath);
                        DatabaseHelper.appendDecrypted(mAHo, "", sb3);

                        String ahaEpi = DatabaseHelper.buildSignedUrl(mAHo, sb3);


                        mMovieList3  = new ArrayList<Movie>();
                        recyclerThird = findViewById(R.id.ajl_rc);
                        recyclerViewLayoutManager3 = new LinearLayoutManager(this, 0, false);
                        recyclerThird.setLayoutManager(recyclerViewLayoutManager3);
                        thirdMovieAdapter = new ThirdMovieAdapter(mMovieList3);
                        recyclerThird.setAdapter(thirdMovieAdapter);
                        shimmer_recycler_T.o0();
                        volleyService.fetchJsonArray(ahaEpi, new AmItemsCallback(this));



                        // Focus starts on the slider: sliderStatus is the flag dispatchKeyEvent
                        // checks first, and the slider view takes real focus to match it.
                        sliderStatus = true;
                        sliderView.requestFocus();

                    } else {
                        // account expired
                        redirectIfInactive();
                    }
                }
            }
        }

        // This registration sits outside every gate, so it also runs on the paths that have
        // already started another screen and called finishAffinity.
        ActivityCallback activityCallback = new ActivityCallback(this);
        ListenerRegistry.register(this, activityCallback);

    }

    /**
     * Inserts a Movie whose string fields are all empty at index 0, shifting existing items right
     * by one. For example, [A, B] becomes [placeholder, A, B], and every index into the list
     * afterwards is one higher.
     */
    public final void addEmptyPlaceholder(ArrayList<Movie> list) {
        Movie placeholder = new Movie();
        placeholder.setSource("");
        placeholder.setOriginal_source("");
        placeholder.setName("");
        placeholder.setLogo("");
        placeholder.setPlot("");
        placeholder.setYear("");
        placeholder.setGenre("");
        placeholder.setCast("");
        placeholder.setDirector("");
        placeholder.setVideo("");
        placeholder.setWv_url("");
        placeholder.setExtn("");
        placeholder.setSec("");
        placeholder.setHeaders("");
        list.add(0, placeholder);
    }

    /**
     * dispatchKeyEvent performs a click on this view for Enter and D-pad center. While it is null,
     * those keys are consumed and nothing happens.
     */
    public View clickedView = null;

    // logs out when the account's tv entry holds another device id
    public final void watchSessionChanges(){
        // Nothing is attached without a signed-in user. Any listener that is already attached is
        // removed first, so repeated calls from onCreate and onResume leave at most one listener
        // on sessionRef.
        if(firebaseUser != null){
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            // The watched node is users, then the logged-in phone value from Prefs, then tv.
            sessionRef = DatabaseHelper.getReference(
                    "users", Prefs.getInstance(this).getLogPhone(), "tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot document) {

                    // The redirect happens only when the device-id key exists and its value
                    // differs from android_id. A missing key or a matching id leaves the user on
                    // this screen.
                    if(DatabaseHelper.hasKey(mAHo, AppConfig.fbTdid, document)){
                        String did = DatabaseHelper.getValueAs(mAHo, AppConfig.fbTdid, document, String.class);
                        if(!did.equals(android_id)){
                            Intent diffPath = new Intent(getApplicationContext(), PMLA.class);
                            diffPath.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            diffPath.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(diffPath);
                            finishAffinity();
                        }
                    }
                }

                // Errors are not handled here. Because sessionRef stays set after a cancel, the
                // next watchSessionChanges call from onResume removes this listener and attaches a
                // fresh one.
                @Override
                public final void onCancelled(DatabaseError error) {

                }
            });
        }

    }

    /**
     * Marks the account inactive by writing the string inactive under the AppConfig.fbStatus key
     * of the user's node. It then opens DisabledActivity whether the write succeeds or fails, so
     * the screen always leaves once the write completes either way. It is called for an expired
     * account and from onStart when no user is signed in.
     */
    public final void redirectIfInactive(){
        DatabaseHelper.updateChild(
                mAHo, AppConfig.fbStatus, DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone()),"inactive"
        ).addOnSuccessListener(unused -> {
            Intent disabled = new Intent(getApplicationContext(), DisabledActivity.class);
            disabled.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            disabled.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(disabled);
            finishAffinity();
        }).addOnFailureListener(e -> {
            Intent disabled = new Intent(getApplicationContext(), DisabledActivity.class);
            disabled.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            disabled.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(disabled);
            finishAffinity();
        });
    }


    /**
     * root is left unset by the constructor; BannerAdapter.onCreateViewHolder assigns it right
     * after construction, and every bind relies on it.
     */
    public final class BannerViewHolder extends SliderViewAdapter.ViewHolder{

        public View root;
        public BannerViewHolder(View view){
            super(view);
        }
    }

    /**
     * Feeds the slider from items and records each bound holder by position in holdersByPosition.
     * The key handler uses that map to give focus to the slide at currentSlide.
     */
    public final class BannerAdapter extends SliderViewAdapter {
        public final AMActivity activity = AMActivity.this;

        // list for binder
        public final SparseArray<BannerViewHolder> holdersByPosition = new SparseArray<>();
        // list for items
        public final List<Movie> items;

        /**
         * The adapter keeps the list object it is given, so items and the activity's slideModels
         * are the same list.
         */
        public BannerAdapter(ArrayList<Movie> itemList) {
            Object hexDigits = FirebaseHelper.hexDigits;
            items = itemList;
        }

        /**
         * The view is inflated with attach set to false, since the slider adds it to the parent
         * itself.
         */
        @Override
        public final SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {

            // ListItem view for activity

            View inflate = DatabaseHelper.inflate(
                    parent,R.layout.slider_am, parent, false
            );

            BannerViewHolder viewHolder = new BannerViewHolder(inflate);
            viewHolder.root = inflate;

            return viewHolder;
        }

        /**
         * Each bind replaces the focus and click listeners and the tag with ones for this
         * position, so a reused holder never keeps the previous slide's handlers.
         */
        @Override
        public final void onBindViewHolder(SliderViewAdapter.ViewHolder holder, final int position) {

            final BannerViewHolder viewHolder = (BannerViewHolder) holder;
            final Movie sliderItem = items.get(position);

            viewHolder.root.setOnFocusChangeListener(new AmFocusListener3(this, viewHolder));

            viewHolder.root.setTag(position);

            viewHolder.root.setOnClickListener(new AmMoviePlayClickListener(this, sliderItem, position));

            final ImageView imageView = viewHolder.root.findViewById(R.id.slider_logo_h);

            // Loads the horizontal logo through the application context, so the request is not
            // tied to this view's lifecycle.
            Glide.with(getApplicationContext()).load(sliderItem.getLogo_h()).into(imageView);

            final TextView textViewDescription = viewHolder.root.findViewById(R.id.slider_name);
            textViewDescription.setText(sliderItem.getName());

            final TextView genre = viewHolder.root.findViewById(R.id.slider_genre);
            // Shows the year and genre joined by a spaced vertical bar.
            genre.setText(sliderItem.getYear() + " | " + sliderItem.getGenre());

            final VerticalMarqueeTextView vmplot = viewHolder.root.findViewById(R.id.slider_plot);

            vmplot.setText(sliderItem.getPlot());
            // getLayout is null until the text view has been laid out. In that case the plot is
            // neither started nor stopped, and plotScrolled keeps its earlier value.
            if (vmplot.getLayout() != null){
                // The marquee runs only when the plot wraps to more than 8 lines. For example, a
                // plot of 10 lines starts it and sets plotScrolled to true, while one of 5 lines
                // stops it and sets plotScrolled to false.
                if(vmplot.getLineCount() > 8){

                    vmplot.startMarquee();
                    plotScrolled = true;
                } else {
                    vmplot.stopMarquee();
                    plotScrolled = false;
                }
            }

            // bind
            holdersByPosition.put(position, viewHolder);
        }

        /**
         * The slider's page count comes straight from the shared list, so it matches whatever that
         * list holds when the slider asks.
         */
        @Override
        public final int getCount() {
            return items.size();
        }
    }

    /**
     * As with the banner holder, root is assigned by the adapter right after construction and not
     * by the constructor.
     */
    public final class ThirdMovieViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public ThirdMovieViewHolder(View view){
            super(view);
        }
    }

    public final class SecondMovieViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public SecondMovieViewHolder(View view){
            super(view);
        }
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public MovieViewHolder(View view){
            super(view);
        }
    }

    /**
     * Adapter for row one. It reads mMovieModelList from the activity, not a field of its own, and
     * records bound holders by position so that the key handler can focus row items.
     */
    public final class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final AMActivity activity = AMActivity.this;

        // list for binder
        public final SparseArray<MovieViewHolder> holdersByPosition = DatabaseHelper.newSparseArray();
        public final String cName;

        /**
         * Stores the list into the activity's mMovieModelList, which getItemCount and
         * onBindViewHolder read. cName is fixed here.
         */
        public MovieAdapter(ArrayList<Movie> movieList) {
            AMActivity.this.mMovieModelList = movieList;
            this.cName = "ahaMovies";
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int listResource;
            listResource = R.layout.list_amz_box;
            // cName is only ever set to ahaMovies, so this check always picks list_aha_box.
            if (cName.equals("hotstarMovies") || cName.equals("ahaMovies") || cName.equals("sonyLivMovies")) {
                listResource = R.layout.list_aha_box;
            }
            View itemView = DatabaseHelper.inflate(parent, listResource, parent, false);

            parent.getContext();

            MovieViewHolder viewHolder = new MovieViewHolder(itemView);
            viewHolder.root = itemView;

            return viewHolder;

        }


        /**
         * Focus and click listeners receive the adapter, the holder and the position. The tag
         * records the position on the view itself.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {

            final MovieViewHolder viewHolder = (MovieViewHolder) holder;

            viewHolder.root.setOnFocusChangeListener(new AMFocusListener(this, viewHolder, listPosition));

            viewHolder.root.setTag(listPosition);

            viewHolder.root.setOnClickListener(new AhaMoviesClickListener(this, viewHolder, listPosition));


            final ImageView imageView = viewHolder.root.findViewById(R.id.amz_box_logo);

            // Bind the view with the data model using the data binder
            RequestManager requestManager = Glide.with(getApplicationContext());
            // Passing the Glide RequestManager and the target ImageView to loadPoster means it
            // handles the image for the movie at this position.
            DatabaseHelper.loadPoster(mMovieModelList.get(listPosition), requestManager, imageView);

            // bind
            DatabaseHelper.forgetHolder(holdersByPosition, viewHolder);
            // Filing the holder under its current position lets the key handler find the view now
            // showing that item. The helper call comes first, with the same map and holder.
            holdersByPosition.put(listPosition, viewHolder);

            // The fade animation replays on every bind, including when a recycled holder is
            // rebound while scrolling.
            viewHolder.root.startAnimation(AnimationUtils.loadAnimation(
                    viewHolder.root.getContext(), R.anim.layout_fade_animation));
        }

        /**
         * Reads the activity's list, so the count matches the list the row callback fills.
         */
        @Override
        public final int getItemCount() {
            return mMovieModelList.size();
        }
    }

    /**
     * Same structure as MovieAdapter for row two, reading mMovieModelList2 and using
     * AmFocusListener2 and MovieOpenClickListener for focus and clicks.
     */
    public final class SecondMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final AMActivity activity = AMActivity.this;

        // list for binder
        public final SparseArray<SecondMovieViewHolder> holdersByPosition = DatabaseHelper.newSparseArray();
        public final String cName;

        /**
         * Makes mMovieModelList2 the same object as the row-two list passed in from onCreate.
         */
        public SecondMovieAdapter(ArrayList<Movie> movieList2) {
            AMActivity.this.mMovieModelList2 = movieList2;
            this.cName = "ahaMovies";
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int listResource;
            listResource = R.layout.list_amz_box;
            // cName is fixed to ahaMovies in the constructor, so the row-two items also use
            // list_aha_box.
            if (cName.equals("hotstarMovies") || cName.equals("ahaMovies") || cName.equals("sonyLivMovies")) {
                listResource = R.layout.list_aha_box;
            }
            View itemView = DatabaseHelper.inflate(parent, listResource, parent, false);

            parent.getContext();

            SecondMovieViewHolder viewHolder = new SecondMovieViewHolder(itemView);
            viewHolder.root = itemView;

            return viewHolder;
        }


        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {

            final SecondMovieViewHolder viewHolder = (SecondMovieViewHolder) holder;

            viewHolder.root.setOnFocusChangeListener(new AmFocusListener2(this, viewHolder, listPosition));

            viewHolder.root.setTag(listPosition);

            viewHolder.root.setOnClickListener(new MovieOpenClickListener(this, viewHolder, listPosition));


            final ImageView imageView = viewHolder.root.findViewById(R.id.amz_box_logo);


            // Bind the view with the data model using the data binder
            RequestManager requestManager = Glide.with(getApplicationContext());
            // The poster for this position comes from mMovieModelList2, the list the row-two
            // callback works on.
            DatabaseHelper.loadPoster(mMovieModelList2.get(listPosition), requestManager, imageView);


            // bind
            DatabaseHelper.forgetHolder(holdersByPosition, viewHolder);
            // The key handler looks up row-two holders by currentRowTwo in this map.
            holdersByPosition.put(listPosition, viewHolder);


            viewHolder.root.startAnimation(AnimationUtils.loadAnimation(
                    viewHolder.root.getContext(), R.anim.layout_fade_animation));

        }

        /**
         * The row-two count is read from the shared list on each call.
         */
        @Override
        public final int getItemCount() {
            return mMovieModelList2.size();
        }
    }

    /**
     * Same structure for row three, reading mMovieModelList3 and using AmFocusListener and
     * AmClickListener for focus and clicks.
     */
    public final class ThirdMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final AMActivity activity = AMActivity.this;

        // list for binder
        public final SparseArray<ThirdMovieViewHolder> holdersByPosition = DatabaseHelper.newSparseArray();
        public final String cName;

        /**
         * Makes mMovieModelList3 the same object as the row-three list passed in from onCreate.
         */
        public ThirdMovieAdapter(ArrayList<Movie> movieList3) {
            AMActivity.this.mMovieModelList3 = movieList3;
            this.cName = "ahaMovies";
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int listResource;
            listResource = R.layout.list_amz_box;
            if (cName.equals("hotstarMovies") || cName.equals("ahaMovies") || cName.equals("sonyLivMovies")) {
                listResource = R.layout.list_aha_box;
            }
            View itemView = DatabaseHelper.inflate(parent, listResource, parent, false);

            parent.getContext();

            ThirdMovieViewHolder viewHolder = new ThirdMovieViewHolder(itemView);
            viewHolder.root = itemView;

            return viewHolder;
        }


        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {

            final ThirdMovieViewHolder viewHolder = (ThirdMovieViewHolder) holder;

            viewHolder.root.setOnFocusChangeListener(new AmFocusListener(this, viewHolder, listPosition));

            viewHolder.root.setTag(listPosition);

            viewHolder.root.setOnClickListener(new AmClickListener(this, viewHolder, listPosition));


            final ImageView imageView = viewHolder.root.findViewById(R.id.amz_box_logo);


            // Bind the view with the data model using the data binder
            RequestManager requestManager = Glide.with(getApplicationContext());
            // The poster for this position comes from mMovieModelList3.
            DatabaseHelper.loadPoster(mMovieModelList3.get(listPosition), requestManager, imageView);

            // bind
            DatabaseHelper.forgetHolder(holdersByPosition, viewHolder);
            // The key handler looks up row-three holders by currentRowThree in this map.
            holdersByPosition.put(listPosition, viewHolder);


            viewHolder.root.startAnimation(AnimationUtils.loadAnimation(
                    viewHolder.root.getContext(), R.anim.layout_fade_animation));

        }

        /**
         * Reads the activity's row-three list, so the count matches what the row-three callback
         * fills.
         */
        @Override
        public final int getItemCount() {
            return mMovieModelList3.size();
        }
    }

    /**
     * Repeats the VPN gate on each return to the foreground and re-attaches the session listener
     * that onPause removed.
     */
    @Override
    public final void onResume(){
        super.onResume();
        if(!AppConfig.vpnAllowed) {
            mAHo = new FirebaseHelper(AMActivity.this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent activityvpn = new Intent(getApplicationContext(), VPNActivity.class);
                activityvpn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activityvpn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(activityvpn);
                finishAffinity();
            }
        }
        // This call still runs after a VPN redirect has started. It does nothing when no user is
        // signed in.
        watchSessionChanges();
    }

    /**
     * Only key-down events are handled; key-up and other actions pass to the superclass. Handled
     * keys return true, so the framework's own focus search does not move focus in parallel with
     * this logic.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event){
        if(event.getAction() == KeyEvent.ACTION_DOWN){
            switch (event.getKeyCode()) {
                // DOWN moves focus one strip lower: slider to row one, row one to row two, row two
                // to row three. Each move resets the new row's index to 0 and focuses its first
                // holder if that holder is bound.
                case KeyEvent.KEYCODE_DPAD_DOWN: {

                    // Focus leaves the slider only once sliderCount is positive. Otherwise the key
                    // is consumed and focus stays on the slider.
                    if(sliderStatus && sliderCount > 0){
                        sliderView.f();
                        // The slider returns to page 0 before focus moves down to row one.
                        sliderView.setCurrentPagePosition(0);
                        currentRowOne = 0;
                        recyclerViewLayoutManager.smoothScrollToPosition(recyclerFirst, null, currentRowOne);
                        if (movieAdapter != null) {
                            SparseArray<MovieViewHolder> holdersByPosition = movieAdapter.holdersByPosition;
                            if (holdersByPosition != null) {
                                // A holder exists only for a position that has been bound. An
                                // off-screen or not-yet-loaded item has none, so only the scroll
                                // happens.
                                MovieViewHolder holder = holdersByPosition.get(currentRowOne);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                        }
                        sliderStatus = false;
                        rowOneStatus = true;
                        rowTwoStatus = false;
                        rowThreeStatus = false;
                    } else if(rowOneStatus){
                        recyclerFirst.j0(0);
                        currentRowTwo = 0;
                        recyclerViewLayoutManager2.smoothScrollToPosition(recyclerSecond, null, currentRowTwo);
                        if (secondMovieAdapter != null) {
                            SparseArray<SecondMovieViewHolder> holdersByPosition = secondMovieAdapter.holdersByPosition;
                            if (holdersByPosition != null) {
                                SecondMovieViewHolder holder = holdersByPosition.get(currentRowTwo);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                        }
                        sliderStatus = false;
                        rowOneStatus = false;
                        rowTwoStatus = true;
                        rowThreeStatus = false;
                        // The slider is hidden while row two has focus, which gives the lower rows
                        // the space; DPAD_UP from row two shows it again.
                        sliderView.setVisibility(View.GONE);
                    } else if(rowTwoStatus){
                        recyclerSecond.j0(0);
                        currentRowThree = 0;
                        recyclerViewLayoutManager3.smoothScrollToPosition(recyclerThird, null, currentRowThree);
                        if (thirdMovieAdapter != null) {
                            SparseArray<ThirdMovieViewHolder> holdersByPosition3 = thirdMovieAdapter.holdersByPosition;
                            if (holdersByPosition3 != null) {
                                ThirdMovieViewHolder holder = holdersByPosition3.get(currentRowThree);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                        }
                        sliderStatus = false;
                        rowOneStatus = false;
                        rowTwoStatus = false;
                        rowThreeStatus = true;
                    }

                    break;
                }
                // Enter and D-pad center click whichever view is stored in clickedView instead of
                // the focused view's own click handling.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER: {
                    if(clickedView != null){
                        clickedView.performClick();
                    }
                    break;
                }
                // LEFT moves back one item within the focused strip and clamps at 0. When focus is
                // in the slider, it also steps the page back.
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    if(sliderStatus){
                        sliderView.g();
                        // The page index cannot go below 0. For example, currentSlide 0 stays 0
                        // and currentSlide 2 becomes 1.
                        currentSlide = Math.max(currentSlide - 1, 0);
                        sliderView.setCurrentPagePosition(currentSlide);
                        if(sliderAdapter != null && sliderAdapter.holdersByPosition != null){
                            BannerViewHolder holder = sliderAdapter.holdersByPosition.get(currentSlide);
                            if(holder != null){
                                holder.root.requestFocus();
                            }
                        }
                        sliderStatus = true;
                        rowOneStatus = false;
                        rowTwoStatus = false;
                    } else if(rowOneStatus) {
                        // For example, currentRowOne 0 becomes -1 and is then clamped back to 0,
                        // so pressing LEFT at the first poster re-focuses that same poster.
                        currentRowOne = currentRowOne - 1;
                        if (currentRowOne <= 0) {
                            currentRowOne = 0;
                        }
                        recyclerViewLayoutManager.smoothScrollToPosition(recyclerFirst, null, currentRowOne);
                        if (movieAdapter != null) {
                            SparseArray<MovieViewHolder> holdersByPosition = movieAdapter.holdersByPosition;
                            if (holdersByPosition != null) {
                                MovieViewHolder holder = holdersByPosition.get(currentRowOne);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                        }
                        sliderStatus = false;
                        rowOneStatus = true;
                        rowTwoStatus = false;
                    } else if(rowTwoStatus) {

                        currentRowTwo = currentRowTwo - 1;
                        if (currentRowTwo <= 0) {
                            currentRowTwo = 0;
                        }
                        recyclerViewLayoutManager2.smoothScrollToPosition(recyclerSecond, null, currentRowTwo);
                        if (secondMovieAdapter != null) {
                            SparseArray<SecondMovieViewHolder> holdersByPosition2 = secondMovieAdapter.holdersByPosition;
                            if (holdersByPosition2 != null) {
                                SecondMovieViewHolder holder = holdersByPosition2.get(currentRowTwo);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                        }
                        sliderStatus = false;
                        rowOneStatus = false;
                        rowTwoStatus = true;
                    } else {
                        // When no other strip flag is set, this branch handles row three. It
                        // returns early, so the rowThreeStatus reset after the if-chain is skipped
                        // and row three keeps focus.
                        if(rowThreeStatus) {
                            currentRowThree = currentRowThree - 1;
                            if (currentRowThree <= 0) {
                                currentRowThree = 0;
                            }
                            recyclerViewLayoutManager3.smoothScrollToPosition(recyclerThird, null, currentRowThree);
                            if (thirdMovieAdapter != null) {
                                SparseArray<ThirdMovieViewHolder> holdersByPosition3 = thirdMovieAdapter.holdersByPosition;
                                if (holdersByPosition3 != null) {
                                    ThirdMovieViewHolder holder = holdersByPosition3.get(currentRowThree);
                                    if (holder != null) {
                                        holder.root.requestFocus();
                                    }
                                }
                            }
                            sliderStatus = false;
                            rowOneStatus = false;
                            rowTwoStatus = false;
                            rowThreeStatus = true;
                        }
                        return true;
                    }
                    // Only reached from the slider, row-one and row-two branches, which clear the
                    // row-three flag here.
                    rowThreeStatus = false;
                    break;
                }
                // RIGHT moves forward one item within the focused strip and clamps at the last
                // index for that strip.
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    if(sliderStatus){
                        sliderView.g();
                        // The upper bound is the last slide, and never less than 0. For example,
                        // with 3 slides and currentSlide at 2, min(3, 2) keeps it at 2; with 0
                        // slides, the bound becomes max(-1, 0), which is 0.
                        currentSlide = Math.min(currentSlide + 1, Math.max(sliderAdapter.getCount() - 1, 0));
                        sliderView.setCurrentPagePosition(currentSlide);
                        if(sliderAdapter != null && sliderAdapter.holdersByPosition != null){
                            BannerViewHolder holder = sliderAdapter.holdersByPosition.get(currentSlide);
                            if(holder != null){
                                holder.root.requestFocus();
                            }
                        }
                        sliderStatus = true;
                        rowOneStatus = false;
                        rowTwoStatus = false;
                    } else if(rowOneStatus && jecount > 0) {
                        currentRowOne = currentRowOne + 1;
                        // For example, with jecount 5, currentRowOne 4 becomes 5 and is clamped
                        // back to 4, the last poster.
                        if (currentRowOne >= jecount - 1) {
                            currentRowOne = jecount - 1;
                        }
                        recyclerViewLayoutManager.smoothScrollToPosition(recyclerFirst, null, currentRowOne);
                        if (movieAdapter != null) {
                            SparseArray<MovieViewHolder> holdersByPosition = movieAdapter.holdersByPosition;
                            if (holdersByPosition != null) {
                                MovieViewHolder holder = holdersByPosition.get(currentRowOne);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                        }
                        sliderStatus = false;
                        rowOneStatus = true;
                        rowTwoStatus = false;
                    } else if(rowTwoStatus && jlcount > 0){
                        currentRowTwo = currentRowTwo + 1;
                        if (currentRowTwo >= jlcount - 1) {
                            currentRowTwo = jlcount - 1;
                        }
                        recyclerViewLayoutManager2.smoothScrollToPosition(recyclerSecond, null, currentRowTwo);
                        if (secondMovieAdapter != null) {
                            SparseArray<SecondMovieViewHolder> holdersByPosition1 = secondMovieAdapter.holdersByPosition;
                            if (holdersByPosition1 != null) {
                                SecondMovieViewHolder holder = holdersByPosition1.get(currentRowTwo);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                        }
                        sliderStatus = false;
                        rowOneStatus = false;
                        rowTwoStatus = true;
                    } else {
                        if(rowThreeStatus && jccount > 0){
                            currentRowThree = currentRowThree + 1;
                            if (currentRowThree >= jccount - 1) {
                                currentRowThree = jccount - 1;
                            }
                            recyclerViewLayoutManager3.smoothScrollToPosition(recyclerThird, null, currentRowThree);
                            if (thirdMovieAdapter != null) {
                                SparseArray<ThirdMovieViewHolder> holdersByPosition2 = thirdMovieAdapter.holdersByPosition;
                                if (holdersByPosition2 != null) {
                                    ThirdMovieViewHolder holder = holdersByPosition2.get(currentRowThree);
                                    if (holder != null) {
                                        holder.root.requestFocus();
                                    }
                                }
                            }
                            sliderStatus = false;
                            rowOneStatus = false;
                            rowTwoStatus = false;
                            rowThreeStatus = true;
                        }
                        return true;
                    }
                    rowThreeStatus = false;
                    break;
                }
                // UP moves focus one strip higher: row three to row two, row two to row one, row
                // one to the slider. In the slider itself, it resets to page 0.
                case KeyEvent.KEYCODE_DPAD_UP: {
                    if(sliderStatus){
                        sliderView.f();
                        currentSlide = 0;
                        sliderView.setCurrentPagePosition(0);
                        sliderStatus = true;
                        rowOneStatus = false;
                        rowTwoStatus = false;
                    } else if(rowOneStatus){
                        recyclerFirst.j0(0);
                        currentSlide = 0;
                        sliderView.setCurrentPagePosition(0);
                        if (sliderAdapter != null) {
                            SparseArray<BannerViewHolder> holdersByPosition = sliderAdapter.holdersByPosition;
                            if (holdersByPosition != null) {
                                BannerViewHolder holder = holdersByPosition.get(currentSlide);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                        }
                        sliderView.g();
                        sliderStatus = true;
                        rowOneStatus = false;
                        rowTwoStatus = false;
                    }
                    else if(rowTwoStatus){
                        recyclerSecond.j0(0);
                        currentRowOne = 0;
                        recyclerViewLayoutManager.smoothScrollToPosition(recyclerFirst, null, currentRowOne);
                        if (movieAdapter != null) {
                            SparseArray<MovieViewHolder> holdersByPosition = movieAdapter.holdersByPosition;
                            if (holdersByPosition != null) {
                                MovieViewHolder holder = holdersByPosition.get(currentRowOne);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                        }
                        sliderStatus = false;
                        rowOneStatus = true;
                        rowTwoStatus = false;
                        rowThreeStatus = false;
                        sliderView.setVisibility(View.VISIBLE);
                        return true;
                    }
                    else if(rowThreeStatus){
                        recyclerThird.j0(0);
                        currentRowTwo = 0;
                        recyclerViewLayoutManager2.smoothScrollToPosition(recyclerSecond, null, currentRowTwo);
                        if (secondMovieAdapter != null) {
                            SparseArray<SecondMovieViewHolder> holdersByPosition1 = secondMovieAdapter.holdersByPosition;
                            if (holdersByPosition1 != null) {
                                SecondMovieViewHolder holder = holdersByPosition1.get(currentRowTwo);
                                if (holder != null) {
                                    holder.root.requestFocus();
                                }
                            }
                        }
                        sliderStatus = false;
                        rowOneStatus = false;
                        rowTwoStatus = true;
                    }
                    rowThreeStatus = false;
                    break;
                }
                // Back closes only this activity and consumes the key, so the superclass never
                // handles it.
                case KeyEvent.KEYCODE_BACK: {
                    this.finish();
                    break;
                }
                // Keys not listed above keep their normal framework behaviour.
                default:
                    return super.dispatchKeyEvent(event);
            }

            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * No extra cleanup is done here; the session listener is already removed in onPause, which
     * runs before onDestroy.
     */
    @Override
    public final void onDestroy() {

        super.onDestroy();

    }

    /**
     * Removes the session listener while the screen is not in the foreground. Clearing sessionRef
     * stops a later watchSessionChanges call from removing the listener twice.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }

    }

    /**
     * A signed-in user is reloaded each time the screen starts. With no user, the account is
     * marked inactive and the screen moves to DisabledActivity.
     */
    @Override
    public final void onStart() {
        super.onStart();

        if(firebaseUser != null){
            firebaseUser.reload();
        }else{
            redirectIfInactive();
        }
        // This relies on mAHo having been assigned in onCreate, which happens on every path except
        // the rooted-device path.
        mAHo.observeUserSetting();
    }

}
