/*
 * Builds a TV-style browsing screen with a hero slider on top and up to four horizontal rows of
 * titles, each row fed by a paginated JSON endpoint whose path comes from the launching intent.
 * onCreate runs a chain of gates first: a rooted device, a disallowed VPN, a failed device check
 * or an expired account each send the user to another screen instead. When every gate passes, it
 * builds one request URL per source and calls the slider and row loaders. Each row loader creates
 * its adapter on page 1 and adds a scroll listener that asks for the next page near the end. All
 * five areas share one set of focus flags and position counters, which dispatchKeyEvent reads and
 * updates to move the remote-control focus between them. A Firebase listener on the user's record
 * compares the stored device id with this device and sends the user to PMLA on a mismatch.
 */
package co.solridor.myfirstapp;

import android.content.Context;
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
import com.bumptech.glide.RequestManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import unnamed.DisabledRedirect;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import unnamed.IndicatorAnimation;
import unnamed.ItemFocusRunnable;
import unnamed.ListFocusRunnable;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.RowFocusRunnable;
import unnamed.SliderTransform;
import unnamed.DisabledRedirect;
import unnamed.UrlBuilder;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

/**
 * Screen state is kept in public fields. The runnables, focus listeners and click listeners built
 * with this activity or its adapters hold a reference through which that state is reachable. The
 * key handler and the loaders both read and write these fields on the main thread.
 */
public class Global4MoviesActivity extends BaseActivity {



    /**
     * The fourth row's list, layout manager and adapter. All three are replaced each time
     * loadSource4 runs with page 1, and dispatchKeyEvent uses them to scroll the row and move
     * focus within it.
     */
    public CenteringRecyclerView source4List;
    public LinearLayoutManager source4LayoutManager;
    public Source4Adapter source4Adapter;

    /**
     * Row title from the "4_source_name" extra. onCreate shows "Source 4" in the title view when
     * the extra is absent.
     */
    public String source4Name;

    /**
     * Backing list that Source4Adapter holds by reference. Parsed items are appended to it, and
     * page 1 also puts a View All entry at index 0.
     */
    public ArrayList<Movie> source4Items;
    /**
     * source4Loading is raised before each request and cleared on success, parse failure and
     * network error alike, so the scroll listener cannot start a second page while one is in
     * flight. source4HasMore stops paging once a response says nothing is left.
     */
    public boolean source4Loading = false, source4HasMore = true;
    /**
     * source4Page is the last page asked for, stepped back by one when a later page fails.
     * source4Position is the cell index the key handler tracks for the fourth row and resets to 0
     * whenever focus enters that row.
     */
    public int source4Page = 1, source4Position = 0;
    /**
     * Which area holds remote focus. Every branch of the arrow-key handling sets exactly one of
     * these to true, and onCreate starts with the slider once the screen is set up.
     */
    public boolean sliderFocused = false, source1Focused = false, source2Focused = false, source3Focused = false, source4Focused = false;
    /**
     * Upper bounds for right-arrow movement. On page 1 a row's count is the number of parsed items
     * plus one, covering the View All entry added right after. Later pages set it to the list
     * size. sliderItemCount follows sliderItems.size() as items are parsed.
     */
    public int sliderItemCount = 0, source1ItemCount = 0, source2ItemCount = 0, source3ItemCount = 0, source4ItemCount = 0;
    /**
     * Per-area cursor positions moved by the arrow keys. They are clamped to the range 0 to count
     * minus 1 and reset to 0 when focus moves into an area.
     */
    public int sliderPosition = 0, source1Position, source2Position, source3Position;
    /**
     * A periodic rotation on loadingImage. It starts in onCreate, restarts when focus returns up
     * to the slider, and is cleared when focus moves down to the second row.
     */
    public Animation loadingAnimation;
    /**
     * Source paths and row names come from intent extras in onCreate. deviceId is the ANDROID_ID
     * setting compared by the session listener, and userId is the value from Prefs that prefixes
     * every request URL.
     */
    public String mainSourceName, sliderSource, source1, source2, source3, source4, source1Name, source2Name, source3Name, deviceId,userId;
    /**
     * Row containers that up and down moves show or hide. As focus moves down, rows above it are
     * hidden so the rows around the focused one stay on screen.
     */
    public RelativeLayout source1Container, source2Container, source3Container, source4Container;
    /**
     * Placeholder shown while the slider request runs. It is hidden when the response or an error
     * arrives.
     */
    public ShimmerFrameLayout loadingShimmer;
    public SliderView sliderView;
    /**
     * Helper passed to every DatabaseHelper decryption, device check and signed-URL call. It is
     * created in onCreate once the root check passes, and created again in onResume when VPN use
     * is not allowed.
     */
    public FirebaseHelper appSession;
    public ImageView loadingImage;
    /**
     * View clicked when ENTER or DPAD_CENTER is pressed. Nothing happens on those keys while it is
     * null.
     */
    public View focusTarget;
    /**
     * Items for the hero slider, filled by loadSliderData. HeroSliderAdapter keeps a reference to
     * this same list.
     */
    public ArrayList<Movie> sliderItems;
    public HeroSliderAdapter sliderAdapter;
    /**
     * Request client used by all loaders. It is created in onCreate and replaced at the start of
     * loadSliderData.
     */
    public VolleyRequester apiClient;
    /**
     * Its device id feeds the verifyDevice gate in onCreate. The session listener compares against
     * deviceId instead.
     */
    public DeviceIdProvider deviceFingerprinter;
    /**
     * Signed-in Firebase user, read in onCreate after the account-expiry gate passes. onStart
     * sends the user to LoginActivity when it is null.
     */
    public FirebaseUser currentUser;
    /**
     * Database location of the user's tv record. It is kept so the listener can be removed in
     * onPause or before a new one is added.
     */
    private DatabaseReference sessionRef;
    /**
     * The active session listener, or null when none is attached. onPause nulls it after removing
     * it, so listenForSessionChanges can attach a fresh one on the next resume.
     */
    private ValueEventListener sessionListener;
    /**
     * Slider page that up and down moves reset the slider to while the slider has focus or is
     * being left.
     */
    public static final int defaultIndex = 0;


    /**
     * Backing lists for rows one to three. Each is replaced by loadSourceN on page 1 and grows as
     * later pages are appended.
     */
    public ArrayList<Movie> source1Items, source2Items, source3Items;

    /**
     * Row adapters for rows one to three. They are rebuilt on page 1 and null until their source
     * has started loading.
     */
    public Source1Adapter source1Adapter;
    public Source2Adapter source2Adapter;
    public Source3Adapter source3Adapter;
    /**
     * Loading placeholders for each row. hideShimmerAdapter is called on a row's placeholder once
     * its page 1 is parsed, or when any request for that row fails.
     */
    public ShimmerRecyclerView source1Shimmer;
    public ShimmerRecyclerView source2Shimmer;
    public ShimmerRecyclerView source3Shimmer;
    public ShimmerRecyclerView source4Shimmer;
    /**
     * Horizontal lists for rows one to three, looked up by id on each page-1 load.
     */
    public CenteringRecyclerView source1List;
    public CenteringRecyclerView source2List;
    public CenteringRecyclerView source3List;
    /**
     * Horizontal, non-reversed managers. The key handler calls smoothScrollToPosition on them to
     * bring the focused cell into view.
     */
    public LinearLayoutManager source1LayoutManager;
    public LinearLayoutManager source2LayoutManager;
    public LinearLayoutManager source3LayoutManager;
    /**
     * Last requested page per row. They start at 1 because onCreate asks for page 1 directly, and
     * the scroll listeners increment them before each further request.
     */
    public int source1Page = 1;
    public int source2Page = 1;
    public int source3Page = 1;
    /**
     * In-flight guards, set when a request starts and cleared in every outcome. While one is true,
     * scrolling near the end of that row does not start another request.
     */
    public boolean source1Loading = false;
    public boolean source2Loading = false;
    public boolean source3Loading = false;
    /**
     * Whether row one may have more pages. It is recomputed from each response and checked by the
     * scroll listener before paging.
     */
    public boolean source1HasMore = true;

    public boolean source2HasMore = true;

    public boolean source3HasMore = true;

    /**
     * Records whether the most recently bound slide's plot has more than eight lines and is
     * scrolling.
     */
    public boolean titleMarqueeExpanded = false;
    /**
     * Time of the last accepted right-arrow press in a row. Presses less than 150 ms after it are
     * swallowed.
     */
    public long lastKeyMillis = 0;

    // ================= SOURCE 1 ADAPTER =================

    public final class Source1Adapter extends RecyclerView.Adapter<Source1ViewHolder> {
        /**
         * The enclosing activity, available to FocusHighlightListener and Source1ClickListener,
         * which receive this adapter.
         */
        public final Global4MoviesActivity activity = Global4MoviesActivity.this;
        /**
         * Both lists are the same object as source1Items. Items that loadSource1 appends show up
         * here without copying, but the list only redraws after the adapter is notified.
         */
        public final List<Movie> allItems;
        public final List<Movie> visibleItems;
        /**
         * Last holder bound at each adapter position. An entry is overwritten when a recycled
         * holder is rebound to that position.
         */
        public final SparseArray<Source1ViewHolder>
                holders = DatabaseHelper.newSparseArray();
        /**
         * Set from the parent in onCreateViewHolder and used for Glide in onBindViewHolder. It is
         * always assigned before any bind, because a holder has to be created before it can be
         * bound.
         */
        public Context context;
        /**
         * Picks the cell layout in onCreateViewHolder. The constructor fixes it to "seriesHome".
         */
        public final String layoutType;

        /**
         * Takes the activity's row list by reference, so the activity and adapter see one shared
         * list.
         */
        public Source1Adapter(ArrayList<Movie> data) {

            this.allItems = data;
            this.visibleItems = data;
            this.layoutType = "seriesHome";
        }


        @Override
        public Source1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int layout;

            // With layoutType fixed to "seriesHome", this first branch is the one taken and every
            // cell uses series_cell.
            if (layoutType.equals("seriesHome")) {
                layout = R.layout.series_cell;
            } else if (layoutType.equals("EtvWin SeriesHome")) {
                layout = R.layout.series_cell_etvwin;
            } else {
                layout = R.layout.series_cell_etvwin2;
            }

            View view =
                    DatabaseHelper.inflate(parent, layout, parent, false);

            context = parent.getContext();

            Source1ViewHolder holder =
                    new Source1ViewHolder(view);

            // onBindViewHolder configures cardView rather than looking up itemView.
            holder.cardView = view;

            return holder;
        }

        @Override
        public void onBindViewHolder(
                Source1ViewHolder holder, int position) {

            // The holder's current adapter position is used to pick the item. The position
            // argument is what the focus listener, tag and holders map receive.
            int pos = holder.getAdapterPosition();
            Movie item = visibleItems.get(pos);
            View view = holder.cardView;
            // Each bind installs a new focus listener that knows this row's holder and position,
            // replacing the one from the holder's previous position.
            FocusHighlightListener focusListener =
                    new FocusHighlightListener(this, holder,position);
            view.setOnFocusChangeListener(focusListener);
            // Tags the cell with its position so code holding only the view can tell which item it
            // shows.
            view.setTag(position);
            // The click listener captures the item bound now. A rebound holder gets a new
            // listener, so a click never opens the title the view showed before recycling.
            view.setOnClickListener(new Source1ClickListener(this, holder, item));
            ImageView poster =
                    view.findViewById(R.id.alt_vodPoster);

            // The three cell layouts name the poster view differently, so the second id is tried
            // when the first is missing.
            if (poster == null) {
                poster =
                        view.findViewById(R.id.imageview_channel);
            }

            RequestManager glide =
                    Glide.with(context);

            // Glide is bound to the context taken from the list's parent, which ties image
            // requests to that context's lifecycle.
            DatabaseHelper.loadPoster(visibleItems.get(holder.getAdapterPosition()), glide, poster);
            // Records the holder by position, replacing any earlier entry for the same position.
            holders.put(position, holder);
            // The entry animation replays on every bind, including when a scrolled-away cell is
            // rebound.
            Animation animation = AnimationUtils
                    .loadAnimation(
                            view.getContext(),
                            R.anim.recycleview_anim);
            view.startAnimation(animation);

        }


        @Override
        public int getItemCount() {

            // visibleItems is assigned in the constructor, so its size is normally what gets
            // returned. With the View All entry the count is parsed items plus one, for example 51
            // for a first page of 50.
            return visibleItems == null
                    ? allItems.size()
                    : visibleItems.size();
        }
    }

    // ================= SOURCE 2 ADAPTER =================

    public final class Source2Adapter extends RecyclerView.Adapter<Source2ViewHolder> {
        /**
         * Outer activity, available to ScaleFocusListener and Source2ClickListener through this
         * adapter.
         */
        public final Global4MoviesActivity activity = Global4MoviesActivity.this;
        /**
         * Same list as source2Items, shared by reference, so appends from loadSource2 are visible
         * once notified.
         */
        public final List<Movie> allItems;
        public final List<Movie> visibleItems;
        /**
         * Holder per adapter position, replaced on rebind.
         */
        public final SparseArray<Source2ViewHolder> holders = DatabaseHelper.newSparseArray();
        /**
         * Captured from the parent when holders are created and used for Glide during binding.
         */
        public Context context;
        public final String layoutType;

        /**
         * Binds the adapter to the activity's second-row list without copying. layoutType is
         * fixed, so every cell is series_cell.
         */
        public Source2Adapter(ArrayList<Movie> data) {

            this.allItems = data;
            this.visibleItems = data;
            this.layoutType = "seriesHome";
        }


        @Override
        public Source2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int layout;

            if (layoutType.equals("seriesHome")) {
                layout = R.layout.series_cell;
            } else if (layoutType.equals("EtvWin SeriesHome")) {
                layout = R.layout.series_cell_etvwin;
            } else {
                layout = R.layout.series_cell_etvwin2;
            }

            View view =
                    DatabaseHelper.inflate(parent, layout, parent, false);

            context = parent.getContext();

            Source2ViewHolder holder =
                    new Source2ViewHolder(view);

            holder.cardView = view;

            return holder;
        }

        @Override
        public void onBindViewHolder(
                Source2ViewHolder holder, int position) {

            // The item comes from the holder's adapter position. The focus listener and tag
            // receive the bind position.
            int pos = holder.getAdapterPosition();
            Movie item = visibleItems.get(pos);
            View view = holder.cardView;
            // Row two installs ScaleFocusListener rather than row one's FocusHighlightListener.
            // Otherwise the binding matches Source1Adapter.
            ScaleFocusListener focusListener =
                    new ScaleFocusListener(this, holder,position);
            view.setOnFocusChangeListener(focusListener);
            view.setTag(position);
            // The click listener holds the item bound now, so recycled cells open the right title.
            view.setOnClickListener(new Source2ClickListener(this, holder, item));
            ImageView poster =
                    view.findViewById(R.id.alt_vodPoster);

            // Falls back to the other poster id when series_cell does not contain alt_vodPoster.
            if (poster == null) {
                poster =
                        view.findViewById(R.id.imageview_channel);
            }

            RequestManager glide =
                    Glide.with(context);

            DatabaseHelper.loadPoster(visibleItems.get(holder.getAdapterPosition()), glide, poster);
            // The map keeps the latest holder for each position.
            holders.put(position, holder);
            Animation animation = AnimationUtils
                    .loadAnimation(
                            view.getContext(),
                            R.anim.recycleview_anim);
            // The animation runs on each bind, so cells animate again when scrolled back into
            // view.
            view.startAnimation(animation);

        }


        @Override
        public int getItemCount() {

            // Reports the shared list's size, View All entry included.
            return visibleItems == null
                    ? allItems.size()
                    : visibleItems.size();
        }
    }

    // ================= SOURCE 3 ADAPTER =================

    public final class Source3Adapter extends RecyclerView.Adapter<Source3ViewHolder> {
        /**
         * Outer activity, reachable by MovieFocusChangeListener and Source3ClickListener.
         */
        public final Global4MoviesActivity activity = Global4MoviesActivity.this;
        /**
         * Shares source3Items by reference, so loadSource3 fills it directly and only needs to
         * notify.
         */
        public final List<Movie> allItems;
        public final List<Movie> visibleItems;
        public final SparseArray<Source3ViewHolder> holders = DatabaseHelper.newSparseArray();
        public Context context;
        public final String layoutType;

        /**
         * Wraps the third-row list. layoutType is fixed to "seriesHome", selecting series_cell.
         */
        public Source3Adapter(ArrayList<Movie> data) {

            this.allItems = data;
            this.visibleItems = data;
            this.layoutType = "seriesHome";
        }


        @Override
        public Source3ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int layout;

            if (layoutType.equals("seriesHome")) {
                layout = R.layout.series_cell;
            } else if (layoutType.equals("EtvWin SeriesHome")) {
                layout = R.layout.series_cell_etvwin;
            } else {
                layout = R.layout.series_cell_etvwin2;
            }

            View view =
                    DatabaseHelper.inflate(parent, layout, parent, false);

            // The context used for Glide in onBindViewHolder is set here, before any bind can
            // happen.
            context = parent.getContext();

            Source3ViewHolder holder =
                    new Source3ViewHolder(view);

            holder.cardView = view;

            return holder;
        }

        @Override
        public void onBindViewHolder(
                Source3ViewHolder holder, int position) {

            // Item lookup uses the live adapter position. The listener and tag use the bind
            // argument.
            int pos = holder.getAdapterPosition();
            Movie item = visibleItems.get(pos);
            View view = holder.cardView;
            // Row three uses MovieFocusChangeListener, and its click listener is
            // Source3ClickListener. The rest mirrors the other row adapters.
            MovieFocusChangeListener focusListener =
                    new MovieFocusChangeListener(this, holder,position);
            view.setOnFocusChangeListener(focusListener);
            view.setTag(position);
            view.setOnClickListener(new Source3ClickListener(this, holder, item));
            ImageView poster =
                    view.findViewById(R.id.alt_vodPoster);

            // Poster id fallback for layouts that name the image view differently.
            if (poster == null) {
                poster =
                        view.findViewById(R.id.imageview_channel);
            }

            RequestManager glide =
                    Glide.with(context);

            DatabaseHelper.loadPoster(visibleItems.get(holder.getAdapterPosition()), glide, poster);
            // Latest holder per position, overwritten on rebind.
            holders.put(position, holder);
            Animation animation = AnimationUtils
                    .loadAnimation(
                            view.getContext(),
                            R.anim.recycleview_anim);
            view.startAnimation(animation);

        }


        @Override
        public int getItemCount() {

            // Size of the shared third-row list, View All entry included.
            return visibleItems == null
                    ? allItems.size()
                    : visibleItems.size();
        }
    }

    // ================= SOURCE 4 ADAPTER =================

    public final class Source4Adapter extends RecyclerView.Adapter<Source4ViewHolder> {
        /**
         * Outer activity, reachable by Global4MoviesFocusListener and Source4ClickListener.
         */
        public final Global4MoviesActivity activity = Global4MoviesActivity.this;
        /**
         * Same list as source4Items, so loadSource4 appends directly and then notifies.
         */
        public final List<Movie> allItems;
        public final List<Movie> visibleItems;
        public final SparseArray<Source4ViewHolder> holders = DatabaseHelper.newSparseArray();
        public Context context;
        public final String layoutType;

        /**
         * Wraps the fourth-row list without copying. layoutType is fixed to "seriesHome".
         */
        public Source4Adapter(ArrayList<Movie> data) {

            this.allItems = data;
            this.visibleItems = data;
            this.layoutType = "seriesHome";
        }


        @Override
        public Source4ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int layout;

            if (layoutType.equals("seriesHome")) {
                layout = R.layout.series_cell;
            } else if (layoutType.equals("EtvWin SeriesHome")) {
                layout = R.layout.series_cell_etvwin;
            } else {
                layout = R.layout.series_cell_etvwin2;
            }

            View view =
                    DatabaseHelper.inflate(parent, layout, parent, false);

            // Context for Glide, captured while creating holders so it exists at bind time.
            context = parent.getContext();

            Source4ViewHolder holder =
                    new Source4ViewHolder(view);

            holder.cardView = view;

            return holder;
        }

        @Override
        public void onBindViewHolder(
                Source4ViewHolder holder, int position) {

            // Item chosen by the holder's current adapter position.
            int pos = holder.getAdapterPosition();
            Movie item = visibleItems.get(pos);
            View view = holder.cardView;
            // Row four installs Global4MoviesFocusListener with the holder and bind position.
            Global4MoviesFocusListener focusListener =
                    new Global4MoviesFocusListener(this, holder,position);
            view.setOnFocusChangeListener(focusListener);
            view.setTag(position);
            // The click listener captures the item bound now.
            view.setOnClickListener(new Source4ClickListener(this, holder, item));
            ImageView poster =
                    view.findViewById(R.id.alt_vodPoster);

            // Falls back to the second poster id when the first is absent.
            if (poster == null) {
                poster =
                        view.findViewById(R.id.imageview_channel);
            }

            RequestManager glide =
                    Glide.with(context);

            DatabaseHelper.loadPoster(visibleItems.get(holder.getAdapterPosition()), glide, poster);
            // Holder stored under its bind position, replacing older entries.
            holders.put(position, holder);
            Animation animation = AnimationUtils
                    .loadAnimation(
                            view.getContext(),
                            R.anim.recycleview_anim);
            view.startAnimation(animation);

        }


        @Override
        public int getItemCount() {

            // Size of the shared fourth-row list, View All entry included.
            return visibleItems == null
                    ? allItems.size()
                    : visibleItems.size();
        }
    }

    /**
     * Holder that exposes its root view as cardView for the adapter to configure. The other three
     * row holders have the same shape.
     */
    public final class Source1ViewHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public Source1ViewHolder(View v) {
            super(v);
        }
    }

    public final class Source2ViewHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public Source2ViewHolder(View v) {
            super(v);
        }
    }

    public final class Source3ViewHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public Source3ViewHolder(View v) {
            super(v);
        }
    }

    public final class Source4ViewHolder extends RecyclerView.ViewHolder {
        public View cardView;

        public Source4ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Adapter for the hero slider. It binds logo, title, year and plot for each slide and keeps
     * the holder at each position so the key handler can focus it.
     */
    public final class HeroSliderAdapter extends SliderViewAdapter<HeroSliderViewHolder> {
        public final Global4MoviesActivity activity = Global4MoviesActivity.this;
        /**
         * Filled during binding and read by dispatchKeyEvent to request focus on the slide at
         * sliderPosition. A position that has not been bound yet has no entry, and the key handler
         * then skips the focus request.
         */
        public final SparseArray<HeroSliderViewHolder> holdersByPosition = new SparseArray<>();
        /**
         * The list passed in, held by reference; loadSliderData appends to it and then notifies.
         */
        public final List<Movie> items;

        public HeroSliderAdapter(ArrayList<Movie> items) {
            super();
            Object sharedState = FirebaseHelper.hexDigits;
            this.items = items;
        }

        @Override
        public void onBindViewHolder(HeroSliderViewHolder viewHolder, int position) {
            // The click listener captures this slide's item, so the listener set at this bind
            // opens the details of the item shown at this position.
            Movie pos = items.get(position);
            View view = viewHolder.slideView;
            // Each bind installs a focus listener that knows this adapter and holder.
            view.setOnFocusChangeListener(new Global4MoviesFocusListener2(this, viewHolder));
            view.setTag(position);
            view.setOnClickListener(new MovieDetailsClickListener(pos));
            ImageView logo =
                    view.findViewById(R.id.hero_logo);

            // Glide is tied to the application context here, so slide image loads follow the app's
            // lifecycle rather than this screen's.
            RequestManager glide =
                    Glide.with(getApplicationContext());

            // The horizontal logo image is shown on the slide. The rows show posters through
            // loadPoster instead.
            glide.load(items.get(position).getLogo_h()).into(logo);

            TextView title =
                    view.findViewById(R.id.hero_title);

            title.setText(items.get(position).getName());

            TextView year =
                    view.findViewById(R.id.hero_year);

            // Year comes from the "year" field, which is an empty string when the response omits
            // it.
            year.setText(items.get(position).getYear());

            VerticalMarqueeTextView plot =
                    view.findViewById(R.id.hero_plot);

            plot.setText(items.get(position).getPlot());

            // Long plots scroll vertically; short ones stop a running marquee.
            if (plot.getLayout() != null) {

                // getLayout is null until the text view has been laid out, so on a first bind
                // before layout the marquee is neither started nor stopped. A plot of 12 lines
                // scrolls, while one of 6 lines stops a marquee left running by an earlier bind of
                // the same view.
                if (plot.getLineCount() > 8) {

                    plot.startMarquee();

                    titleMarqueeExpanded = true;

                } else {

                    plot.stopMarquee();

                    titleMarqueeExpanded = false;
                }
            }
            // Stores the holder for this position, overwriting the entry when the slider rebinds
            // it.
            holdersByPosition.put(position, viewHolder);


        }

        @Override
        public int getCount() {
            // Number of slides. After a load this is at most 10, because the parser stops there.
            return items.size();
        }

        @Override
        public HeroSliderViewHolder onCreateViewHolder(ViewGroup parent) {
            // Every slide uses slider_item, and its root view becomes slideView for binding.
            View view = DatabaseHelper.inflate(parent, R.layout.slider_item, parent, false);
            HeroSliderViewHolder holder = new HeroSliderViewHolder(view);
            holder.slideView = view;
            return holder;
        }
    }

    /**
     * Slider holder that exposes the inflated slide as slideView.
     */
    public final class HeroSliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View slideView;

        public HeroSliderViewHolder(View v) {
            super(v);
        }
    }

    // Puts a "View All" entry at the head of a list unless it is already there.
    public static void addViewAllItem(Global4MoviesActivity activity, ArrayList<Movie> list) {
        // An empty list gets no entry. A list whose first item is named "View All" is left alone,
        // so calling this twice does not add a second one. A null first name counts as not View
        // All.
        if (list.size() > 0
                && (list.get(0).getName() == null || !list.get(0).getName().equals("View All"))) {
            // The entry has a fixed logo and empty text fields. Its name is the only thing that
            // marks it.
            Movie viewAll = new Movie();
            viewAll.setSource("");
            viewAll.setName("View All");
            viewAll.setLogo("https://i.imgur.com/ECzOUXl.png");
            viewAll.setLogo_h("");
            viewAll.setPlot("");
            viewAll.setCast("");
            viewAll.setDirector("");
            // Inserting at 0 shifts every parsed item right by one. With 50 items the list becomes
            // 51, with the View All entry at index 0.
            list.add(0, viewAll);
        }
    }

    /**
     * Watches users/<logged-in phone>/tv and ends the session when the stored device id differs
     * from this device's ANDROID_ID. It does nothing while currentUser is null.
     */
    public final void listenForSessionChanges() {
        if (currentUser != null) {
            // An earlier listener is removed first, so repeated calls never leave two listeners on
            // the same record.
            if (sessionRef != null && sessionListener != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            // The path uses the phone number saved in Prefs, so each account is watched at its own
            // record.
            sessionRef =
                    DatabaseHelper.getReference(
                            "users",
                            Prefs.getInstance(this).getLogPhone(),
                            "tv"
                    );
            sessionListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    String key = AppConfig.fbTdid;
                    // A record without the key is ignored. Only a present value that differs from
                    // deviceId triggers the logout.
                    if (DatabaseHelper.hasKey(appSession, key, snapshot)) {
                        String firebaseDeviceId =
                                DatabaseHelper.getValueAs(appSession, key, snapshot, String.class);
                        // deviceId has to be set by the time data arrives. onCreate assigns it
                        // right after the first call to this method.
                        if (!firebaseDeviceId.equals(deviceId)) {
                            // The two flags clear the task, and finishAffinity closes this
                            // activity's task stack, so Back cannot return to the home screen.
                            Intent logoutIntent = new Intent(

                                    Global4MoviesActivity.this,
                                    PMLA.class
                            );
                            logoutIntent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                            );
                            startActivity(logoutIntent);
                            finishAffinity();
                        }
                    }
                }

                // Cancellation is ignored, leaving the screen as it is.
                @Override
                public void onCancelled(DatabaseError error) {
                }
            };
            // A value listener fires once with the current data and again on each change, so a
            // mismatch already present is acted on right away.
            sessionRef.addValueEventListener(sessionListener);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Each gate below either leaves through finishAffinity or continues. Only the innermost
        // branch lays out the rows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_4movies);
        // Insets are applied to the content root so the layout is padded around system bars.
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(rootView);
        Context context = getApplicationContext();
        // The root check runs first, before the Firebase helper exists. A rooted device goes
        // straight to RootedActivity.
        RootDetector rootDetector = new RootDetector(context);
        deviceFingerprinter = new DeviceIdProvider();
        if (rootDetector.isRooted()) {
            Intent rootIntent = new Intent(this, RootedActivity.class);
            rootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(rootIntent);
            finishAffinity();
        } else {
            appSession = new FirebaseHelper(this);
            // VPN use is checked only when the app config disallows it. A blocked VPN sends the
            // user to VPNActivity with a cleared task.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent vpnIntent = new Intent(this, VPNActivity.class);
                vpnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(vpnIntent);
                finishAffinity();
            } else {
                // The device check compares this device's fingerprint against the configured app
                // value. On failure the task is closed with no other screen started.
                String incomingDeviceId = deviceFingerprinter.getDeviceId(this);
                String expectedAppId = AppConfig.natValue;
                if (!DatabaseHelper.verifyDevice(appSession, expectedAppId, incomingDeviceId)) {
                    finishAffinity();
                } else {
                    // Runs before currentUser and deviceId are assigned below, so a listener is
                    // attached here only if currentUser already held a user. onResume calls it
                    // again afterwards.
                    listenForSessionChanges();
                    deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    // The saved expiry is parsed as a number of seconds. Long.parseLong throws
                    // NumberFormatException when the stored text is not numeric.
                    long expiryValue = Long.parseLong(Prefs.getInstance(this).getAccountExpiry());
                    // Milliseconds divided by 1000 gives whole seconds to match the expiry. For
                    // example, an expiry of 5000 against a current 4000 passes, while 4000 against
                    // 5000 takes the expired branch.
                    long currentTimeInSeconds = System.currentTimeMillis() / 1000;
                    if (expiryValue > currentTimeInSeconds) {
                        // Firebase is initialised here before the auth instance and current user
                        // are read. The listener call above runs before this point.
                        FirebaseApp.initializeApp(this);
                        FirebaseAuth sing = FirebaseAuth.getInstance();
                        currentUser = sing.getCurrentUser();
                        Prefs.getInstance(this);
                        userId = Prefs.getSValue();
                        // The request client is created here, before any loader runs.
                        // loadSliderData replaces it with a new one.
                        apiClient = new VolleyRequester(this);
                        // The spinner starts immediately and keeps running until focus leaves the
                        // slider.
                        loadingImage = findViewById(R.id.loadingImage);
                        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_periodic);
                        loadingImage.startAnimation(loadingAnimation);

                        Intent intent = getIntent();
                        // Every source and name is optional. A null source skips that row's load,
                        // and a null name falls back to a numbered placeholder title.
                        mainSourceName = intent.getStringExtra("main_source_name");
                        sliderSource = intent.getStringExtra("slider_source");
                        source1Name = intent.getStringExtra("1_source_name");
                        source1 = intent.getStringExtra("1_source");
                        source2Name = intent.getStringExtra("2_source_name");
                        source2 = intent.getStringExtra("2_source");
                        source3Name = intent.getStringExtra("3_source_name");
                        source3 = intent.getStringExtra("3_source");
                        source4Name = intent.getStringExtra("4_source_name");
                        source4 = intent.getStringExtra("4_source");

                        TextView mTitle = findViewById(R.id.title);
                        // An empty or missing main name shows "Series".
                        mTitle.setText((mainSourceName != null && !mainSourceName.isEmpty()) ? mainSourceName : "Series");
                        TextView source1TitleText = findViewById(R.id.source_1_title);
                        // Each title view is null-checked, so a layout without that row's title
                        // still loads.
                        if (source1TitleText != null) {
                            source1TitleText.setText(source1Name != null ? source1Name : "Source 1");
                        }

                        TextView source2TitleText = findViewById(R.id.source_2_title);
                        if (source2TitleText != null) {
                            source2TitleText.setText(source2Name != null ? source2Name : "Source 2");
                        }

                        TextView source3TitleText = findViewById(R.id.source_3_title);
                        if (source3TitleText != null) {
                            source3TitleText.setText(source3Name != null ? source3Name : "Source 3");
                        }
                        TextView source4TitleText = findViewById(R.id.source_4_title);
                        if (source4TitleText != null) {
                            source4TitleText.setText(source4Name != null ? source4Name : "Source 4");
                        }
                        source1Container = findViewById(R.id.source_1_container);
                        source2Container = findViewById(R.id.source_2_container);
                        source3Container = findViewById(R.id.source_3_container);
                        source4Container = findViewById(R.id.source_4_container);

                        source1Shimmer =
                                findViewById(R.id.source_1_shimmer_banner);

                        source2Shimmer =
                                findViewById(R.id.source_2_shimmer_banner);

                        source3Shimmer =
                                findViewById(R.id.source_3_shimmer_banner);

                        source4Shimmer =
                                findViewById(R.id.source_4_shimmer_banner);
                        // The slider uses sliderSource when it is given and otherwise reuses row
                        // one's source. With neither, the slider is never loaded.
                        if (sliderSource != null) {
                            StringBuilder urlBuilder = new StringBuilder();
                            urlBuilder.append(userId);
                            // The request URL starts with userId, then a segment decrypted through
                            // appSession, then the source path and the first-page query.
                            DatabaseHelper.appendDecrypted(appSession, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", urlBuilder);
                            String sliderUrl = UrlBuilder.concat(urlBuilder, sliderSource, "&page=1&limit=10");
                            StringBuilder requestUrl = DatabaseHelper.newBuilder(sliderUrl);
                            // A second decrypted segment and a token from buildToken complete the
                            // slider URL.
                            DatabaseHelper.appendDecrypted(appSession, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", requestUrl);
                            loadSliderData(requestUrl.append(FirebaseHelper.buildToken()).toString());
                        } else if (source1 != null) {
                            StringBuilder urlBuilder = new StringBuilder();
                            urlBuilder.append(userId);
                            DatabaseHelper.appendDecrypted(appSession, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", urlBuilder);
                            String sliderUrl = UrlBuilder.concat(urlBuilder, source1, "&page=1&limit=10");
                            StringBuilder requestUrl = DatabaseHelper.newBuilder(sliderUrl);
                            DatabaseHelper.appendDecrypted(appSession, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", requestUrl);
                            loadSliderData(requestUrl.append(FirebaseHelper.buildToken()).toString());
                        }
                        // Each row URL is userId, a decrypted segment and the source path. The
                        // loader adds the page, limit and signing itself, so the scroll listener
                        // can reuse this base for later pages.
                        if (source1 != null) {
                            StringBuilder urlBuilder = new StringBuilder();
                            urlBuilder.append(userId);
                            DatabaseHelper.appendDecrypted(appSession, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", urlBuilder);
                            loadSource1(1, urlBuilder.append(source1).toString());
                        }

                        if (source2 != null) {
                            StringBuilder urlBuilder = new StringBuilder();
                            urlBuilder.append(userId);
                            DatabaseHelper.appendDecrypted(appSession, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", urlBuilder);
                            loadSource2(1, urlBuilder.append(source2).toString());
                        }

                        if (source3 != null) {
                            StringBuilder urlBuilder = new StringBuilder();
                            urlBuilder.append(userId);
                            DatabaseHelper.appendDecrypted(appSession, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", urlBuilder);
                            loadSource3(1, urlBuilder.append(source3).toString());
                        }

                        if (source4 != null) {
                            StringBuilder urlBuilder = new StringBuilder();
                            urlBuilder.append(userId);
                            DatabaseHelper.appendDecrypted(appSession, "SHbtaVwjxbCHB0n7b5Km2muzHDLf7pKnm/FuftSUjwkXLVilzXczsTxTHCx/A4hw", urlBuilder);
                            loadSource4(1, urlBuilder.append(source4).toString());
                        }
                        // Focus starts on the slider. The flags must match so the first arrow
                        // press is handled as coming from the slider.
                        sliderFocused = true;
                        sliderView = findViewById(R.id.imageSlider);
                        sliderView.requestFocus();


                    } else {
                        // With an expired account, the user's status is set to "inactive" and the
                        // result goes to DisabledRedirect. None of the screen setup above
                        // runs.
                        DatabaseReference userRef = DatabaseHelper
                                .getReference("users", Prefs.getInstance(this).getLogPhone());
                        // Success and failure both go to DisabledRedirect, so the user is
                        // redirected whether or not the status write succeeds.
                        DatabaseHelper
                                .updateChild(appSession, AppConfig.fbStatus,

                                        userRef, "inactive"
                                )
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));


                    }
                }
            }
        }
        // Runs after every branch above, including the ones that already called finishAffinity.
        ActivityCallback onBackPressedCallback = new ActivityCallback(this);
        ListenerRegistry.register(this, onBackPressedCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The VPN gate is repeated on every resume, so a VPN turned on while the screen was in the
        // background is caught on return.
        if (!AppConfig.vpnAllowed) {
            appSession = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent vpnNotAllowed = new Intent(this, VPNActivity.class);
                vpnNotAllowed.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(vpnNotAllowed);
                finishAffinity();
            }
        }
        // Called on each resume; the listener added here is removed again in onPause.
        listenForSessionChanges();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // With a user present, the profile is refreshed. Without one, which is the case after the
        // expired-account branch, the user goes to LoginActivity with a cleared task.
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        // Called on every start, after the user check.
        appSession.observeUserSetting();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The listener is removed so the record is not watched while the screen is hidden.
        // sessionRef is kept and reused on the next call.
        if (sessionRef != null && sessionListener != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionListener = null;
        }
    }

    public final void loadSliderData(String url) {
        // The placeholder is shown until the request completes. It is hidden in both the success
        // and the error callback.
        loadingShimmer =
                findViewById(R.id.slider_shimmer_channels_banner);
        // A fresh list per call, which the new adapter below holds. A second call therefore
        // discards earlier slides.
        sliderItems =
                DatabaseHelper.createList(loadingShimmer, 0);
        apiClient = new VolleyRequester(this);
        sliderView = findViewById(R.id.imageSlider);
        // The adapter is attached before any data arrives, so the slider starts empty and fills
        // when the response is parsed.
        sliderAdapter = new HeroSliderAdapter(sliderItems);
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
        // Auto-cycling with a two-second interval moves the slider on its own, independent of
        // sliderPosition.
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(2);
        sliderView.setAutoCycle(true);
        sliderView.f();
        // The URL is already complete from onCreate. No headers are sent.
        apiClient.fetchJsonObject(url, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray dataArray = response.getJSONArray("data");
                    // At most 10 slides are kept even if the response holds more. A missing "data"
                    // array throws, is caught below and leaves the slider empty.
                    for (int i = 0; i < dataArray.length() && i < 10; i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        Movie item = new Movie();
                        // A non-empty sliderSource labels every slide. Otherwise each item's own
                        // "source" field is used.
                        String effectiveSource = (sliderSource != null && !sliderSource.isEmpty())
                                ? sliderSource
                                : itemObject.optString("source");
                        item.setSource(effectiveSource);
                        item.setId(itemObject.optString("series_id"));
                        // The season id falls back in order: "season_id", then the first entry of
                        // "seasons", then "series_id". For example, an item with no season_id and
                        // seasons [{"season_id":"s1"}] gives "s1".
                        String season = itemObject.optString("season_id");
                        if (season == null || season.isEmpty()) {
                            JSONArray seasons = itemObject.optJSONArray("seasons");
                            if (seasons != null && seasons.length() > 0) {
                                season = seasons.optJSONObject(0).optString("season_id");
                            }
                        }
                        if (season == null || season.isEmpty()) {
                            season = itemObject.optString("series_id");
                        }
                        // optString without a default returns an empty string for missing keys, so
                        // every text field is non-null.
                        item.setName(itemObject.optString("name"));
                        item.setLogo(itemObject.optString("logo"));
                        item.setLogo_h(itemObject.optString("logo_h"));
                        item.setPlot(itemObject.optString("plot"));
                        item.setCast(itemObject.optString("cast"));
                        item.setDirector(itemObject.optString("director"));
                        item.setOriginal_source(itemObject.optString("original_source", ""));
                        item.setYear(itemObject.optString("year", ""));
                        item.setGenre(itemObject.optString("genre", ""));
                        item.setVideo(itemObject.optString("video", ""));
                        item.setWv_url(itemObject.optString("wv_url", ""));
                        item.setExtn(itemObject.optString("extn", ""));
                        item.setSec(itemObject.optString("sec", ""));
                        item.setHeaders(itemObject.optString("headers", ""));
                        sliderItems.add(item);
                        // Updated per item, so the right-arrow bound follows the list even if
                        // parsing stops partway.
                        sliderItemCount = sliderItems.size();
                    }
                    // The redraw happens only when the loop finishes. If a JSONException stops it
                    // early, items already appended stay in the list but the adapter is not told
                    // here.
                    sliderAdapter.notifyDataSetChanged();
                    sliderView.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both a full parse and a caught JSONException, so the placeholder
                // never stays up after a response.
                loadingShimmer.setVisibility(View.GONE);
                loadingShimmer.hideShimmer();
            }

            @Override
            public void onError(String error) {
                // A failed request only hides the placeholder. The slider stays empty and
                // sliderItemCount stays 0, which blocks the first down press from leaving the
                // slider.
                loadingShimmer.setVisibility(View.GONE);
                loadingShimmer.hideShimmer();
            }
        });
    }

    /**
     * Loads one page of row one. Page 1 also rebuilds the list, adapter and scroll paging. Later
     * pages append to the existing list and notify only the inserted range.
     */
    public final void loadSource1(int page, String source) {

        // Set before the request so a scroll event during this call does not request the same page
        // again.
        source1Loading = true;

        // The page size is fixed at 50, which the "total" check below relies on when it multiplies
        // the page by 50.
        String url =
                UrlBuilder.concat(
                        source,
                        "&page=",
                        page,
                        "&limit=50");

        // Only page 1 sets up the row, so the scroll listener is added once per call with page 1
        // rather than once per page.
        if (page == 1) {

            // A new backing list, shared by reference with the new adapter below.
            source1Items = new ArrayList<>();

            source1List =
                    findViewById(R.id.source_1_list);

            source1Adapter =
                    new Source1Adapter(source1Items);

            source1LayoutManager =
                    new LinearLayoutManager(
                            this,
                            LinearLayoutManager.HORIZONTAL,
                            false);

            source1List.setLayoutManager(source1LayoutManager);

            source1List.setAdapter(source1Adapter);

            source1Shimmer.o0();

            // The listener captures the base source string, so every later page is built from the
            // same base with a new page number.
            source1List.addOnScrollListener(

                    new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

                        @Override
                        public void onScrolled(

                                androidx.recyclerview.widget.RecyclerView rv,

                                int dx,

                                int dy
                        ) {

                            LinearLayoutManager lm =

                                    (LinearLayoutManager)

                                            rv.getLayoutManager();

                            if (lm != null) {

                                // Returns -1 when nothing is visible, which passes the threshold
                                // only for a list of 19 items or fewer.
                                int lastVisible =
                                        lm.findLastVisibleItemPosition();

                                // Paging starts 20 items before the end. With 51 entries, 50 items
                                // plus View All, the next page is requested once index 31 is
                                // visible.
                                if (
                                        lastVisible >=
                                                source1Items.size() - 20
                                                && !source1Loading
                                                && source1HasMore
                                ) {

                                    // The flag and page are updated before the recursive call, so
                                    // further scroll events in the same frame see the request as
                                    // in flight.
                                    source1Loading = true;

                                    source1Page++;

                                    loadSource1(
                                            source1Page,
                                            source);
                                }
                            }
                        }
                    });
        }
        // The page URL gets a decrypted suffix and is then signed through appSession before the
        // request.
        StringBuilder builder = DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(appSession, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", builder);
        url = DatabaseHelper.buildSignedUrl(appSession, builder);

        apiClient.fetchJsonObject(

                url,

                null,

                new VolleyRequester.JsonObjectCallback() {

                    @Override
                    public void onSuccess(
                            JSONObject response
                    ) {

                        try {

                            JSONArray dataArray =
                                    response.optJSONArray("data");

                            // A response without "data" is treated as an empty page. On page 1
                            // that leaves an empty row, and the hasMore fallback ends paging.
                            if (dataArray == null) {

                                dataArray = new JSONArray();
                            }

                            // Recorded before appending so the range notification below starts at
                            // the first new row.
                            int oldSize =
                                    source1Items.size();

                            for (int i = 0; i < dataArray.length(); i++) {

                                JSONObject itemObject =
                                        dataArray.getJSONObject(i);

                                Movie item = new Movie();
                                // A non-empty source1 labels every item. Otherwise the item's own
                                // "source" field is used.
                                String effectiveSource = ( source1 != null && !source1.isEmpty())
                                        ? source1
                                        : itemObject.optString("source");
                                item.setSource(effectiveSource);
                                item.setId(itemObject.optString("series_id"));
                                // Season fallback order is "season_id", then the first "seasons"
                                // entry, then "series_id".
                                String season = itemObject.optString("season_id");
                                if (season == null || season.isEmpty()) {
                                    JSONArray seasons = itemObject.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        season = seasons.optJSONObject(0).optString("season_id");
                                    }
                                }
                                if (season == null || season.isEmpty()) {
                                    season = itemObject.optString("series_id");
                                }
                                // Missing keys become empty strings through optString, and the
                                // explicit "" defaults do the same for the later fields.
                                item.setName(itemObject.optString("name"));
                                item.setLogo(itemObject.optString("logo"));
                                item.setLogo_h(itemObject.optString("logo_h"));
                                item.setPlot(itemObject.optString("plot"));
                                item.setCast(itemObject.optString("cast"));
                                item.setDirector(itemObject.optString("director"));
                                item.setOriginal_source(itemObject.optString("original_source", ""));
                                item.setYear(itemObject.optString("year", ""));
                                item.setGenre(itemObject.optString("genre", ""));
                                item.setVideo(itemObject.optString("video", ""));
                                item.setWv_url(itemObject.optString("wv_url", ""));
                                item.setExtn(itemObject.optString("extn", ""));
                                item.setSec(itemObject.optString("sec", ""));
                                item.setHeaders(itemObject.optString("headers", ""));

                                source1Items.add(item);
                            }

                            // Page 1 and later pages follow different update paths. Later pages
                            // pass oldSize and the number of new rows.
                            if (page == 1) {

                                // Counted before View All is inserted, so the plus one covers it.
                                // For example, 50 items gives a count of 51, and the list also
                                // becomes 51 after the insert.
                                source1ItemCount =
                                        source1Items.size() + 1;
                                addViewAllItem(Global4MoviesActivity.this, source1Items);
                                // A full refresh fits page 1, because the list and adapter were
                                // both just created.
                                source1Adapter.notifyDataSetChanged();
                                source1Shimmer.hideShimmerAdapter();

                            } else {

                                // Later pages count the whole list. For example, 51 plus 50 new
                                // items gives 101.
                                source1ItemCount =
                                        source1Items.size();

                                // Notifies only the new rows. oldSize already includes the View
                                // All entry, so page 2 inserts 50 rows starting at index 51.
                                source1Adapter.notifyItemRangeInserted(
                                        oldSize,
                                        dataArray.length());
                            }

                            boolean hasMore;

                            // An explicit "hasMore" flag wins. A missing or non-boolean value
                            // counts as false.
                            if (response.has("hasMore")) {

                                hasMore =
                                        response.optBoolean(
                                                "hasMore",
                                                false);

                            } else if (response.has("total")) {

                                // With "total" 120, page 2 has 100 loaded, which is less, so
                                // paging continues. Page 3 gives 150, which stops it. The field
                                // source1Page is used, and it equals page on both the initial and
                                // scroll-driven calls.
                                int total =
                                        response.optInt(
                                                "total",
                                                0);

                                // The 50L literal makes the product a long, so a large page number
                                // cannot overflow int.
                                long loaded =
                                        source1Page * 50L;

                                hasMore =
                                        loaded < total;

                            } else {

                                // Without either field, paging continues as long as a page returns
                                // any rows and stops after the first empty one.
                                hasMore =
                                        dataArray.length() > 0;
                            }

                            source1HasMore = hasMore;

                            source1Loading = false;

                        } catch (JSONException e) {

                            // A parse failure still clears the flag, so a later scroll can retry.
                            // hasMore is left at its previous value.
                            e.printStackTrace();

                            source1Loading = false;
                        }
                    }

                    @Override
                    public void onError(String error) {

                        // Clearing the flag lets a later scroll past the threshold start another
                        // request. The page counter is stepped back so that request asks for the
                        // same page again.
                        if (page > 1) {
                            // Page 1 is never stepped back. A failed first page is not retried by
                            // scrolling, because the row starts empty.
                            source1Page = page - 1;
                        }
                        source1Loading = false;

                        if (source1Shimmer != null) {

                            // The shimmer may still be showing if page 1 failed, so it is hidden
                            // here as well.
                            source1Shimmer.hideShimmerAdapter();
                        }
                    }
                });
    }

    /**
     * Row-two counterpart of loadSource1, with the same page size, View All handling, paging
     * threshold and hasMore rules, applied to the source2 fields.
     */
    public final void loadSource2(int page, String source) {

        source2Loading = true;

        String url =
                UrlBuilder.concat(
                        source,
                        "&page=",
                        page,
                        "&limit=50");

        // Page 1 rebuilds row two's list and adapter and adds its single scroll listener.
        if (page == 1) {

            source2Items = new ArrayList<>();

            source2List =
                    findViewById(R.id.source_2_list);

            source2Adapter =
                    new Source2Adapter(source2Items);

            source2LayoutManager =
                    new LinearLayoutManager(
                            this,
                            LinearLayoutManager.HORIZONTAL,
                            false);

            source2List.setLayoutManager(source2LayoutManager);

            source2List.setAdapter(source2Adapter);

            source2Shimmer.o0();

            source2List.addOnScrollListener(

                    new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

                        @Override
                        public void onScrolled(

                                androidx.recyclerview.widget.RecyclerView rv,

                                int dx,

                                int dy
                        ) {

                            LinearLayoutManager lm =

                                    (LinearLayoutManager)

                                            rv.getLayoutManager();

                            if (lm != null) {

                                int lastVisible =
                                        lm.findLastVisibleItemPosition();

                                // Requests the next page once the last visible index is within 20
                                // of the end. With 51 entries that is index 31.
                                if (
                                        lastVisible >=
                                                source2Items.size() - 20
                                                && !source2Loading
                                                && source2HasMore
                                ) {

                                    // Flag and page are set before the recursive call to block
                                    // duplicate requests.
                                    source2Loading = true;

                                    source2Page++;

                                    loadSource2(
                                            source2Page,
                                            source);
                                }
                            }
                        }
                    });
        }
        // Adds the decrypted suffix and signs the URL, as for row one.
        StringBuilder builder = DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(appSession, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", builder);
        url = DatabaseHelper.buildSignedUrl(appSession, builder);

        apiClient.fetchJsonObject(

                url,

                null,

                new VolleyRequester.JsonObjectCallback() {

                    @Override
                    public void onSuccess(
                            JSONObject response
                    ) {

                        try {

                            JSONArray dataArray =
                                    response.optJSONArray("data");

                            // A missing "data" array becomes an empty page.
                            if (dataArray == null) {

                                dataArray = new JSONArray();
                            }

                            // Start index for the range insert on later pages.
                            int oldSize =
                                    source2Items.size();

                            for (int i = 0; i < dataArray.length(); i++) {

                                JSONObject itemObject =
                                        dataArray.getJSONObject(i);

                                Movie item = new Movie();
                                // The configured source2 labels items when it is non-empty.
                                String effectiveSource = ( source2 != null && !source2.isEmpty())
                                        ? source2
                                        : itemObject.optString("source");

                                item.setSource(effectiveSource);
                                item.setId(itemObject.optString("series_id"));
                                String season = itemObject.optString("season_id");
                                if (season == null || season.isEmpty()) {
                                    JSONArray seasons = itemObject.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        season = seasons.optJSONObject(0).optString("season_id");
                                    }
                                }
                                if (season == null || season.isEmpty()) {
                                    season = itemObject.optString("series_id");
                                }
                                item.setName(itemObject.optString("name"));
                                item.setLogo(itemObject.optString("logo"));
                                item.setLogo_h(itemObject.optString("logo_h"));
                                item.setPlot(itemObject.optString("plot"));
                                item.setCast(itemObject.optString("cast"));
                                item.setDirector(itemObject.optString("director"));
                                item.setOriginal_source(itemObject.optString("original_source", ""));
                                item.setYear(itemObject.optString("year", ""));
                                item.setGenre(itemObject.optString("genre", ""));
                                item.setVideo(itemObject.optString("video", ""));
                                item.setWv_url(itemObject.optString("wv_url", ""));
                                item.setExtn(itemObject.optString("extn", ""));
                                item.setSec(itemObject.optString("sec", ""));
                                item.setHeaders(itemObject.optString("headers", ""));

                                source2Items.add(item);
                            }

                            if (page == 1) {

                                // Plus one for the View All entry inserted next. 50 parsed rows
                                // gives 51.
                                source2ItemCount =
                                        source2Items.size() + 1;
                                addViewAllItem(Global4MoviesActivity.this, source2Items);
                                source2Adapter.notifyDataSetChanged();
                                source2Shimmer.hideShimmerAdapter();

                            } else {

                                source2ItemCount =
                                        source2Items.size();

                                // Later pages notify only the new range.
                                source2Adapter.notifyItemRangeInserted(
                                        oldSize,
                                        dataArray.length());
                            }

                            boolean hasMore;

                            if (response.has("hasMore")) {

                                hasMore =
                                        response.optBoolean(
                                                "hasMore",
                                                false);

                            } else if (response.has("total")) {

                                int total =
                                        response.optInt(
                                                "total",
                                                0);

                                // Page times 50 compared with "total". With total 80, page 2 gives
                                // 100, which stops paging.
                                long loaded =
                                        source2Page * 50L;

                                hasMore =
                                        loaded < total;

                            } else {

                                // Paging continues only while pages keep returning rows.
                                hasMore =
                                        dataArray.length() > 0;
                            }

                            source2HasMore = hasMore;

                            source2Loading = false;

                        } catch (JSONException e) {

                            e.printStackTrace();

                            // A JSON failure clears the guard so scrolling can retry.
                            source2Loading = false;
                        }
                    }

                    @Override
                    public void onError(String error) {

                        // A failed later page is stepped back so the next scroll asks for it
                        // again.
                        if (page > 1) {
                            source2Page = page - 1;
                        }
                        source2Loading = false;

                        if (source2Shimmer != null) {

                            // Hides row two's placeholder after any failed request.
                            source2Shimmer.hideShimmerAdapter();
                        }
                    }
                });
    }

    /**
     * Row-three counterpart of loadSource1, with identical paging and parsing applied to the
     * source3 fields.
     */
    public final void loadSource3(int page, String source) {

        source3Loading = true;

        String url =
                UrlBuilder.concat(
                        source,
                        "&page=",
                        page,
                        "&limit=50");

        // Page 1 rebuilds row three's list, adapter and scroll listener.
        if (page == 1) {

            source3Items = new ArrayList<>();

            source3List =
                    findViewById(R.id.source_3_list);

            source3Adapter =
                    new Source3Adapter(source3Items);

            source3LayoutManager =
                    new LinearLayoutManager(
                            this,
                            LinearLayoutManager.HORIZONTAL,
                            false);

            source3List.setLayoutManager(source3LayoutManager);

            source3List.setAdapter(source3Adapter);

            source3Shimmer.o0();

            source3List.addOnScrollListener(

                    new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

                        @Override
                        public void onScrolled(

                                androidx.recyclerview.widget.RecyclerView rv,

                                int dx,

                                int dy
                        ) {

                            LinearLayoutManager lm =

                                    (LinearLayoutManager)

                                            rv.getLayoutManager();

                            if (lm != null) {

                                int lastVisible =
                                        lm.findLastVisibleItemPosition();

                                // Same 20-item lookahead and in-flight guard as the other rows.
                                if (
                                        lastVisible >=
                                                source3Items.size() - 20
                                                && !source3Loading
                                                && source3HasMore
                                ) {

                                    source3Loading = true;

                                    source3Page++;

                                    loadSource3(
                                            source3Page,
                                            source);
                                }
                            }
                        }
                    });
        }
        // Decrypted suffix plus signing, matching the other rows.
        StringBuilder builder = DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(appSession, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", builder);
        url = DatabaseHelper.buildSignedUrl(appSession, builder);

        apiClient.fetchJsonObject(

                url,

                null,

                new VolleyRequester.JsonObjectCallback() {

                    @Override
                    public void onSuccess(
                            JSONObject response
                    ) {

                        try {

                            JSONArray dataArray =
                                    response.optJSONArray("data");

                            if (dataArray == null) {

                                dataArray = new JSONArray();
                            }

                            // Size before appending, used as the insert start on later pages.
                            int oldSize =
                                    source3Items.size();

                            for (int i = 0; i < dataArray.length(); i++) {

                                JSONObject itemObject =
                                        dataArray.getJSONObject(i);

                                Movie item = new Movie();

                                // The configured source3 labels items when it is non-empty.
                                String effectiveSource = ( source3 != null && !source3.isEmpty())
                                        ? source3
                                        : itemObject.optString("source");

                                item.setSource(effectiveSource);
                                item.setId(itemObject.optString("series_id"));
                                String season = itemObject.optString("season_id");
                                if (season == null || season.isEmpty()) {
                                    JSONArray seasons = itemObject.optJSONArray("seasons");
                                    if (seasons != null && seasons.length() > 0) {
                                        season = seasons.optJSONObject(0).optString("season_id");
                                    }
                                }
                                if (season == null || season.isEmpty()) {
                                    season = itemObject.optString("series_id");
                                }
                                item.setName(itemObject.optString("name"));
                                item.setLogo(itemObject.optString("logo"));
                                item.setLogo_h(itemObject.optString("logo_h"));
                                item.setPlot(itemObject.optString("plot"));
                                item.setCast(itemObject.optString("cast"));
                                item.setDirector(itemObject.optString("director"));
                                item.setOriginal_source(itemObject.optString("original_source", ""));
                                item.setYear(itemObject.optString("year", ""));
                                item.setGenre(itemObject.optString("genre", ""));
                                item.setVideo(itemObject.optString("video", ""));
                                item.setWv_url(itemObject.optString("wv_url", ""));
                                item.setExtn(itemObject.optString("extn", ""));
                                item.setSec(itemObject.optString("sec", ""));
                                item.setHeaders(itemObject.optString("headers", ""));

                                source3Items.add(item);
                            }

                            if (page == 1) {

                                // Counted before the View All insert, so the plus one accounts for
                                // it.
                                source3ItemCount =
                                        source3Items.size() + 1;
                                addViewAllItem(Global4MoviesActivity.this, source3Items);
                                source3Adapter.notifyDataSetChanged();
                                source3Shimmer.hideShimmerAdapter();

                            } else {

                                source3ItemCount =
                                        source3Items.size();

                                // Later pages notify only the appended rows.
                                source3Adapter.notifyItemRangeInserted(
                                        oldSize,
                                        dataArray.length());
                            }

                            boolean hasMore;

                            if (response.has("hasMore")) {

                                hasMore =
                                        response.optBoolean(
                                                "hasMore",
                                                false);

                            } else if (response.has("total")) {

                                int total =
                                        response.optInt(
                                                "total",
                                                0);

                                // Compares page times 50 against "total" when no "hasMore" flag is
                                // sent.
                                long loaded =
                                        source3Page * 50L;

                                hasMore =
                                        loaded < total;

                            } else {

                                hasMore =
                                        dataArray.length() > 0;
                            }

                            source3HasMore = hasMore;

                            source3Loading = false;

                        } catch (JSONException e) {

                            e.printStackTrace();

                            // The guard is cleared even when parsing fails.
                            source3Loading = false;
                        }
                    }

                    @Override
                    public void onError(String error) {

                        // Steps a failed later page back so it is retried on the next scroll past
                        // the threshold.
                        if (page > 1) {
                            source3Page = page - 1;
                        }
                        source3Loading = false;

                        if (source3Shimmer != null) {

                            source3Shimmer.hideShimmerAdapter();
                        }
                    }
                });
    }

    /**
     * Row-four counterpart of loadSource1, with the same paging and parsing applied to the source4
     * fields.
     */
    public final void loadSource4(int page, String source) {
        source4Loading = true;
        String url = UrlBuilder.concat(source, "&page=", page, "&limit=50");
        // Page 1 rebuilds row four's list and adapter and adds its scroll listener once.
        if (page == 1) {
            source4Items = new ArrayList<>();
            source4List = findViewById(R.id.source_4_list);
            source4Adapter = new Source4Adapter(source4Items);
            source4LayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            source4List.setLayoutManager(source4LayoutManager);
            source4List.setAdapter(source4Adapter);
            source4Shimmer.o0();
            source4List.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(androidx.recyclerview.widget.RecyclerView rv, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // Next page once the last visible index reaches the size minus 20, while
                        // no request is running and more pages are expected.
                        if (lastVisible >= source4Items.size() - 20 && !source4Loading && source4HasMore) {
                            source4Loading = true;
                            source4Page++;
                            loadSource4(source4Page, source);
                        }
                    }
                }
            });
        }
        // Adds the decrypted suffix and signs the URL before sending.
        StringBuilder builder = DatabaseHelper.newBuilder(url);
        DatabaseHelper.appendDecrypted(appSession, "MmVlMDc3ZGVjMDlmMDZiOEGGHLnrlcFqX+vuwOvs7Kk=", builder);
        url = DatabaseHelper.buildSignedUrl(appSession, builder);
        apiClient.fetchJsonObject(url, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray dataArray = response.optJSONArray("data");
                    // Treats a missing "data" array as an empty page.
                    if (dataArray == null) dataArray = new JSONArray();
                    int oldSize = source4Items.size();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject itemObject = dataArray.getJSONObject(i);
                        Movie item = new Movie();
                        // The configured source4 labels items when it is non-empty.
                        String effectiveSource = (source4 != null && !source4.isEmpty())
                                ? source4
                                : itemObject.optString("source");
                        item.setSource(effectiveSource);
                        item.setId(itemObject.optString("series_id"));
                        String season = itemObject.optString("season_id");
                        if (season == null || season.isEmpty()) {
                            JSONArray seasons = itemObject.optJSONArray("seasons");
                            if (seasons != null && seasons.length() > 0)
                                season = seasons.optJSONObject(0).optString("season_id");
                        }
                        if (season == null || season.isEmpty())
                            season = itemObject.optString("series_id");
                        item.setName(itemObject.optString("name"));
                        item.setLogo(itemObject.optString("logo"));
                        item.setLogo_h(itemObject.optString("logo_h"));
                        item.setPlot(itemObject.optString("plot"));
                        item.setCast(itemObject.optString("cast"));
                        item.setDirector(itemObject.optString("director"));
                        item.setOriginal_source(itemObject.optString("original_source", ""));
                        item.setYear(itemObject.optString("year", ""));
                        item.setGenre(itemObject.optString("genre", ""));
                        item.setVideo(itemObject.optString("video", ""));
                        item.setWv_url(itemObject.optString("wv_url", ""));
                        item.setExtn(itemObject.optString("extn", ""));
                        item.setSec(itemObject.optString("sec", ""));
                        item.setHeaders(itemObject.optString("headers", ""));
                        source4Items.add(item);
                    }
                    if (page == 1) {
                        // Counted before View All is added. 50 parsed rows gives 51.
                        source4ItemCount = source4Items.size() + 1;
                        addViewAllItem(Global4MoviesActivity.this, source4Items);
                        source4Adapter.notifyDataSetChanged();
                        source4Shimmer.hideShimmerAdapter();
                    } else {
                        source4ItemCount = source4Items.size();
                        // Appends only the new range, starting at the old size.
                        source4Adapter.notifyItemRangeInserted(oldSize, dataArray.length());
                    }
                    boolean hasMore;
                    if (response.has("hasMore")) {
                        hasMore = response.optBoolean("hasMore", false);
                    } else if (response.has("total")) {
                        int total = response.optInt("total", 0);
                        // Page times 50 as a long, compared with "total".
                        long loaded = source4Page * 50L;
                        hasMore = loaded < total;
                    } else {
                        hasMore = dataArray.length() > 0;
                    }
                    source4HasMore = hasMore;
                    source4Loading = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    source4Loading = false;
                }
            }

            @Override
            public void onError(String error) {
                // A failed page 2 or later is stepped back, and the loading flag is cleared, so
                // scrolling retries it.
                if (page > 1) {
                    source4Page = page - 1;
                }
                source4Loading = false;
                if (source4Shimmer != null) source4Shimmer.hideShimmerAdapter();
            }
        });
    }


    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled. Key-up events and the keys not listed below fall
        // through to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up while on the slider stays on the slider and returns it to the default
                    // page.
                    if (sliderFocused) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(defaultIndex);
                        sliderFocused = true;
                        source1Focused = false;
                        source2Focused = false;
                        source3Focused = false;
                        source4Focused = false;
                    } else if (source1Focused) {
                        sliderView.setVisibility(View.VISIBLE);
                        loadingImage.setVisibility(View.VISIBLE);
                        loadingImage.startAnimation(loadingAnimation);
                        source1List.j0(0);
                        sliderPosition = 0;
                        sliderView.setCurrentPagePosition(sliderPosition);
                        if (sliderAdapter != null) {
                            if (sliderAdapter.holdersByPosition != null) {
                                HeroSliderViewHolder holder = sliderAdapter.holdersByPosition.get(sliderPosition);
                                if (holder != null) {
                                    holder.slideView.requestFocus();
                                }
                            }
                        }
                        sliderView.g();
                        sliderFocused = true;
                        source1Focused = false;
                        source2Focused = false;
                        source3Focused = false;
                        source4Focused = false;
                    } else if (source2Focused) {
                        source3Container.setVisibility(View.GONE);
                        source1Container.setVisibility(View.VISIBLE);
                        source2List.j0(0);
                        source1Position = 0;
                        source1LayoutManager.smoothScrollToPosition(source1List, null, source1Position);
                        if (source1Adapter != null) {
                            final int pos = source1Position;
                            // The focus request is posted so it runs after the scroll call above
                            // has been processed.
                            source1List.post(new RowFocusRunnable(this, pos, 4));
                        }
                        sliderFocused = false;
                        source1Focused = true;
                        source2Focused = false;
                        source3Focused = false;
                        source4Focused = false;
                    } else if (source3Focused) {
                        source4Container.setVisibility(View.GONE);
                        source2Container.setVisibility(View.VISIBLE);
                        source3List.j0(0);
                        source2Position = 0;
                        source2LayoutManager.smoothScrollToPosition(source2List, null, source2Position);
                        if (source2Adapter != null) {
                            final int pos = source2Position;
                            source2List.post(new ItemFocusRunnable(this, pos, 4));
                        }
                        sliderFocused = false;
                        source1Focused = false;
                        source2Focused = true;
                        source3Focused = false;
                        source4Focused = false;
                    } else if (source4Focused) {
                        source4List.j0(0);
                        source3Position = 0;
                        source3LayoutManager.smoothScrollToPosition(source3List, null, source3Position);
                        if (source3Adapter != null) {
                            final int pos = source3Position;
                            source3List.post(new RowFocusRunnable(this, pos, 0));
                        }
                        sliderFocused = false;
                        source1Focused = false;
                        source2Focused = false;
                        source3Focused = true;
                        source4Focused = false;
                    }
                    // Up is always consumed, so the default focus search never runs for it on this
                    // screen.
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down from the slider needs at least one slide and an existing row-one list.
                    // Otherwise the key is consumed without moving.
                    if (sliderFocused && sliderItemCount > 0 && source1List != null) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(defaultIndex);
                        source1Position = 0;
                        source1LayoutManager.smoothScrollToPosition(source1List, null, source1Position);
                        if (source1Adapter != null) {
                            final int pos = source1Position;
                            source1List.post(new ItemFocusRunnable(this, pos, 0));
                        }
                        sliderFocused = false;
                        source1Focused = true;
                        source2Focused = false;
                        source3Focused = false;
                        source4Focused = false;
                    } else if (source1Focused && source2List != null) {
                        loadingImage.setVisibility(View.GONE);
                        loadingImage.clearAnimation();
                        sliderView.setVisibility(View.GONE);
                        source2Container.setVisibility(View.VISIBLE);
                        source1List.j0(0);
                        source2Position = 0;
                        source2LayoutManager.smoothScrollToPosition(source2List, null, source2Position);
                        if (source2Adapter != null) {
                            final int pos = source2Position;
                            source2List.post(new ListFocusRunnable(this, pos, 1));
                        }
                        sliderFocused = false;
                        source1Focused = false;
                        source2Focused = true;
                        source3Focused = false;
                        source4Focused = false;
                    } else if (source2Focused && source3List != null) {
                        source1Container.setVisibility(View.GONE);
                        source3Container.setVisibility(View.VISIBLE);
                        source2List.j0(0);
                        source3Position = 0;
                        source3LayoutManager.smoothScrollToPosition(source3List, null, source3Position);
                        if (source3Adapter != null) {
                            final int pos = source3Position;
                            source3List.post(new RowFocusRunnable(this, pos, 1));
                        }
                        sliderFocused = false;
                        source1Focused = false;
                        source2Focused = false;
                        source3Focused = true;
                        source4Focused = false;
                    } else if (source3Focused && source4List != null) {
                        source2Container.setVisibility(View.GONE);
                        source4Container.setVisibility(View.VISIBLE);
                        source3List.j0(0);
                        source4Position = 0;
                        source4LayoutManager.smoothScrollToPosition(source4List, null, source4Position);
                        if (source4Adapter != null) {
                            final int pos = source4Position;
                            source4List.post(new ItemFocusRunnable(this, pos, 1));
                        }
                        sliderFocused = false;
                        source1Focused = false;
                        source2Focused = false;
                        source3Focused = false;
                        source4Focused = true;
                    }
                    // Down is consumed even when no branch applies, for example on row four or
                    // before row one loads.
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left on the slider steps back one slide, stopping at 0, and focuses that
                    // slide's holder when it has been bound.
                    if (sliderFocused) {
                        sliderView.g();
                        sliderPosition--;
                        if (sliderPosition < 0) {
                            sliderPosition = 0;
                        }
                        sliderView.setCurrentPagePosition(sliderPosition);
                        if (sliderAdapter != null) {
                            if (sliderAdapter.holdersByPosition != null) {
                                HeroSliderViewHolder holder = sliderAdapter.holdersByPosition.get(sliderPosition);
                                if (holder != null) {
                                    holder.slideView.requestFocus();
                                }
                            }
                        }
                        sliderFocused = true;
                        source1Focused = false;
                        source2Focused = false;
                        source3Focused = false;
                        source4Focused = false;
                    } else if (source1Focused) {
                        // Left in a row steps one cell back and clamps at 0. Positions never go
                        // negative, even if the key is held.
                        source1Position--;
                        if (source1Position <= 0) {
                            source1Position = 0;
                        }
                        source1LayoutManager.smoothScrollToPosition(source1List, null, source1Position);
                        if (source1Adapter != null) {
                            final int pos = source1Position;
                            source1List.post(new ListFocusRunnable(this, pos, 0));
                        }
                        sliderFocused = false;
                        source1Focused = true;
                        source2Focused = false;
                        source3Focused = false;
                        source4Focused = false;
                    } else if (source2Focused) {
                        source2Position--;
                        if (source2Position <= 0) {
                            source2Position = 0;
                        }
                        source2LayoutManager.smoothScrollToPosition(source2List, null, source2Position);
                        if (source2Adapter != null) {
                            final int pos = source2Position;
                            source2List.post(new ListFocusRunnable(this, pos, 2));
                        }
                        sliderFocused = false;
                        source1Focused = false;
                        source2Focused = true;
                        source3Focused = false;
                        source4Focused = false;
                    } else if (source3Focused) {
                        source3Position--;
                        if (source3Position <= 0) {
                            source3Position = 0;
                        }
                        source3LayoutManager.smoothScrollToPosition(source3List, null, source3Position);
                        if (source3Adapter != null) {
                            final int pos = source3Position;
                            source3List.post(new RowFocusRunnable(this, pos, 2));
                        }
                        sliderFocused = false;
                        source1Focused = false;
                        source2Focused = false;
                        source3Focused = true;
                        source4Focused = false;
                    } else if (source4Focused) {
                        // Row four's position is clamped at 0 like the others before scrolling and
                        // posting focus.
                        source4Position--;
                        if (source4Position <= 0) {
                            source4Position = 0;
                        }
                        source4LayoutManager.smoothScrollToPosition(source4List, null, source4Position);
                        if (source4Adapter != null) {
                            final int pos = source4Position;
                            source4List.post(new ItemFocusRunnable(this, pos, 2));
                        }
                        sliderFocused = false;
                        source1Focused = false;
                        source2Focused = false;
                        source3Focused = false;
                        source4Focused = true;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right on the slider advances one slide. It stops at the last index, or stays
                    // at 0 when there are no slides.
                    if (sliderFocused) {
                        sliderView.g();
                        sliderPosition++;
                        // With 10 slides, position 9 plus one is 10, which is pulled back to 9.
                        if (sliderPosition >= sliderItemCount) {
                            sliderPosition = sliderItemCount > 0 ? sliderItemCount - 1 : 0;
                        }
                        sliderView.setCurrentPagePosition(sliderPosition);
                        if (sliderAdapter != null) {
                            if (sliderAdapter.holdersByPosition != null) {
                                HeroSliderViewHolder holder = sliderAdapter.holdersByPosition.get(sliderPosition);
                                if (holder != null) {
                                    holder.slideView.requestFocus();
                                }
                            }
                        }
                        sliderFocused = true;
                        source1Focused = false;
                        source2Focused = false;
                        source3Focused = false;
                        source4Focused = false;
                    } else if (source1Focused && source1ItemCount > 0) {
                        // Throttle repeated key presses while scrolling a row.
                        if (System.currentTimeMillis() - lastKeyMillis < 150) {
                            return true;
                        }
                        lastKeyMillis = System.currentTimeMillis();
                        source1Position++;
                        // Clamps to the last index. With source1ItemCount 51, the furthest
                        // position is 50, which is the last item after View All.
                        if (source1Position >= source1ItemCount - 1) {
                            source1Position = source1ItemCount - 1;
                        }
                        source1LayoutManager.smoothScrollToPosition(source1List, null, source1Position);
                        if (source1Adapter != null) {
                            final int pos = source1Position;
                            source1List.post(new ListFocusRunnable(this, pos, 3));
                        }
                        sliderFocused = false;
                        source1Focused = true;
                        source2Focused = false;
                        source3Focused = false;
                        source4Focused = false;
                    } else if (source2Focused && source2ItemCount > 0) {
                        // Same 150 ms throttle for row two, sharing lastKeyMillis with the other
                        // rows.
                        if (System.currentTimeMillis() - lastKeyMillis < 150) return true;

                        lastKeyMillis = System.currentTimeMillis();

                        source2Position++;

                        // Stops at source2ItemCount minus 1, the last index of the row.
                        if (source2Position >= source2ItemCount - 1) {
                            source2Position = source2ItemCount - 1;
                        }
                        source2LayoutManager.smoothScrollToPosition(source2List, null, source2Position);

                        if (source2Adapter != null) {

                            final int pos = source2Position;

                            source2List.post(new RowFocusRunnable(this, pos, 3));
                        }

                        sliderFocused = false;
                        source1Focused = false;
                        source2Focused = true;
                        source3Focused = false;
                        source4Focused = false;

                    } else if (source3Focused && source3ItemCount > 0) {
                        // Throttle for row three, shared with the other rows.
                        if (System.currentTimeMillis() - lastKeyMillis < 150) return true;

                        lastKeyMillis = System.currentTimeMillis();

                        source3Position++;

                        // Clamp at the last index of row three.
                        if (source3Position >= source3ItemCount - 1) {
                            source3Position = source3ItemCount - 1;
                        }
                        source3LayoutManager.smoothScrollToPosition(source3List, null, source3Position);

                        if (source3Adapter != null) {

                            final int pos = source3Position;

                            source3List.post(new ItemFocusRunnable(this, pos, 3));
                        }

                        sliderFocused = false;
                        source1Focused = false;
                        source2Focused = false;
                        source3Focused = true;
                        source4Focused = false;
                    } else if (source4Focused && source4ItemCount > 0) {
                        // Throttle for row four, shared with the other rows.
                        if (System.currentTimeMillis() - lastKeyMillis < 150) return true;
                        lastKeyMillis = System.currentTimeMillis();

                        source4Position++;
                        // Clamp at the last index of row four.
                        if (source4Position >= source4ItemCount - 1) {
                            source4Position = source4ItemCount - 1;
                        }
                        source4LayoutManager.smoothScrollToPosition(source4List, null, source4Position);

                        if (source4Adapter != null) {
                            final int pos = source4Position;
                            source4List.post(new ListFocusRunnable(this, pos, 4));
                        }

                        sliderFocused = false;
                        source1Focused = false;
                        source2Focused = false;
                        source3Focused = false;
                        source4Focused = true;
                    }
                    return true;
                // Both select keys click focusTarget when it is set, and are consumed either way.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (focusTarget != null) {
                        focusTarget.performClick();
                    }
                    return true;
                // Back finishes only this activity, unlike the gate branches, which call
                // finishAffinity.
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
                default:
                    // Other keys on key-down go through normal dispatch.
                    return super.dispatchKeyEvent(event);
            }
        }
        // Key-up events and other actions reach the default handling, including key-ups for the
        // arrows consumed above.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes this screen, and the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
