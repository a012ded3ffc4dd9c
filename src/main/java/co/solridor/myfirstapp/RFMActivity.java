package co.solridor.myfirstapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.ActivityCallback;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import unnamed.DisabledRedirect;
import unnamed.FirebaseHelper;
import unnamed.IndicatorAnimation;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SliderTransform;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

/**
 * The RFlix movies screen: a banner slider and five rows of movies, each row and the banner read from the content
 * API (their paths are hidden); a card's focus and click listeners scale it and resolve its stream. Behind the same
 * gates as every screen.
 */
public class RFMActivity extends BaseActivity {

    public boolean firstRowFocused, secondRowFocused, thirdRowFocused, fourthRowFocused;
    public int bannerSize, firstRowSize, secondRowSize, thirdRowSize, fourthRowSize, fifthRowSize;
    public String androidId, userKey, firstRowUrl, secondRowUrl, thirdRowUrl, fourthRowUrl, fifthRowUrl;
    public View clickTarget;
    public FirebaseUser currentUser;
    public FirebaseHelper helper;
    public VolleyRequester loader;
    public ApiClient progressDialog;
    public DatabaseStore networkHelper;

    public SliderView bannerSlider;
    public ShimmerFrameLayout bannerShimmer, fifthShimmer;
    public ShimmerRecyclerView firstShimmer, secondShimmer, thirdShimmer, fourthShimmer;
    public CenteringRecyclerView firstRowView, secondRow, thirdRowRecycler, fourthRow, fifthRow;
    public ArrayList<Movie> bannerItems, firstRowItems, secondRowItems, thirdRowItems, fourthRowItems, fifthRowItems;
    public List<Movie> secondRowList, thirdRowList;
    public MovieAdapter bannerAdapter;
    public FirstRowAdapter firstRowAdapter;
    public SecondRowAdapter secondRowAdapter;
    public ThirdRowAdapter thirdRowAdapter;
    public FourthRowAdapter fourthRowAdapter;
    public FifthRowAdapter fifthRowAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rfm);
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
        DeviceIdProvider deviceIdProvider = new DeviceIdProvider();

        if (new RootDetector(getApplicationContext()).isRooted()) {
            leaveFor(RootedActivity.class);
        } else {
            helper = new FirebaseHelper(this);
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                leaveFor(VPNActivity.class);
            } else if (DatabaseHelper.verifyDevice(helper, AppConfig.natValue, deviceIdProvider.getDeviceId(this))) {
                checkDeviceBinding();
                androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                if (Long.parseLong(Prefs.getInstance(this).getAccountExpiry()) > System.currentTimeMillis() / 1000) {
                    FirebaseApp.initializeApp(this);
                    currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    showRows();
                } else {
                    DatabaseHelper.updateChild(helper, AppConfig.fbStatus, DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone()), "inactive")
                            .addOnSuccessListener(new DisabledRedirect(this)).addOnFailureListener(new DisabledRedirect(this));
                }
            } else {
                finishAffinity();
            }
        }
        ListenerRegistry.register(this, new ActivityCallback(this));
    }

    // The banner and the five rows, each asked for at its own (hidden) path.
    private void showRows() {
        progressDialog = new ApiClient(this);
        networkHelper = new DatabaseStore(this);
        loader = new VolleyRequester(this);
        userKey = Prefs.getInstance(this).getSValue();
        String bannerUrl = DatabaseHelper.buildPath(helper, "", new StringBuilder().append(userKey));
        firstRowUrl = DatabaseHelper.buildPath(helper, "", new StringBuilder().append(userKey));
        secondRowUrl = DatabaseHelper.buildPath(helper, "", new StringBuilder().append(userKey));
        thirdRowUrl = DatabaseHelper.buildPath(helper, "", new StringBuilder().append(userKey));
        fourthRowUrl = DatabaseHelper.buildPath(helper, "", new StringBuilder().append(userKey));
        fifthRowUrl = DatabaseHelper.buildPath(helper, "", new StringBuilder().append(userKey));

        bannerShimmer = findViewById(R.id.rfm_banner_shimmer);
        bannerItems = DatabaseHelper.createList(bannerShimmer, View.VISIBLE);
        bannerSlider = findViewById(R.id.rfm_banner);
        bannerAdapter = new MovieAdapter(bannerItems);
        bannerSlider.setSliderAdapter(bannerAdapter);
        bannerSlider.setIndicatorAnimation(IndicatorAnimation.WORM);
        bannerSlider.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
        bannerSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
        bannerSlider.setIndicatorSelectedColor(Color.WHITE);
        bannerSlider.setIndicatorUnselectedColor(Color.GRAY);
        bannerSlider.setScrollTimeInSec(2);
        bannerSlider.setAutoCycle(true);
        bannerSlider.f();
        loader.fetchJsonArray(rowRequest(bannerUrl), new RfmListCallback(this));

        firstRowItems = new ArrayList<>();
        firstRowAdapter = new FirstRowAdapter();
        firstRowView = row(R.id.rfm_row_1, firstRowAdapter);
        firstShimmer = findViewById(R.id.rfm_shimmer_1);
        firstShimmer.o0();
        loader.fetchJsonArray(rowRequest(firstRowUrl), new RFMResponseCallback(this));

        secondRowList = secondRowItems = new ArrayList<>();
        secondRowAdapter = new SecondRowAdapter();
        secondRow = row(R.id.rfm_row_2, secondRowAdapter);
        secondShimmer = findViewById(R.id.rfm_shimmer_2);
        secondShimmer.o0();
        loader.fetchJsonArray(rowRequest(secondRowUrl), new RFMListLoadCallback(this));

        thirdRowList = thirdRowItems = new ArrayList<>();
        thirdRowAdapter = new ThirdRowAdapter();
        thirdRowRecycler = row(R.id.rfm_row_3, thirdRowAdapter);
        thirdShimmer = findViewById(R.id.rfm_shimmer_3);
        thirdShimmer.o0();
        loader.fetchJsonArray(rowRequest(thirdRowUrl), new RFMListLoadCallbackAlt(this));

        fourthRowItems = new ArrayList<>();
        fourthRowAdapter = new FourthRowAdapter();
        fourthRow = row(R.id.rfm_row_4, fourthRowAdapter);
        fourthShimmer = findViewById(R.id.rfm_shimmer_4);
        fourthShimmer.o0();
        loader.fetchJsonArray(rowRequest(fourthRowUrl), new RFMMoviesDataListener(this));

        fifthRowItems = new ArrayList<>();
        fifthRowAdapter = new FifthRowAdapter();
        fifthRow = row(R.id.rfm_row_5, fifthRowAdapter);
        fifthShimmer = findViewById(R.id.rfm_shimmer_5);
        loader.fetchJsonArray(rowRequest(fifthRowUrl), new MediaJsonHandler(this));

        bannerSlider.requestFocus();
    }

    private String rowRequest(String rowUrl) {
        return DatabaseHelper.buildSignedUrl(helper, DatabaseHelper.newBuilder(rowUrl).append(helper.decrypt("")));
    }

    private CenteringRecyclerView row(int id, RecyclerView.Adapter<?> adapter) {
        CenteringRecyclerView row = findViewById(id);
        row.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(adapter);
        return row;
    }

    private void leaveFor(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }

    private DatabaseReference deviceBindingRef;
    private ValueEventListener deviceBindingListener;

    public final void checkDeviceBinding() {
        if (currentUser != null) {
            if (deviceBindingRef != null) {
                deviceBindingRef.removeEventListener(deviceBindingListener);
            }
            deviceBindingRef = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone(), "tv");
            deviceBindingListener = deviceBindingRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (DatabaseHelper.hasKey(helper, AppConfig.fbTdid, snapshot)
                            && !DatabaseHelper.getValueAs(helper, AppConfig.fbTdid, snapshot, String.class).equals(androidId)) {
                        leaveFor(PMLA.class);
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        }
    }

    // The empty first card of a row, which opens the row's full list (rows 1, 4 and 5 through MRMActivity.openRowCard,
    // named after their languages as RFS's and MRM's rows are: Telugu, English, Tamil, Hindi, Malayalam).
    public final void addEmptyItem(ArrayList<Movie> list) {
        Movie empty = new Movie();
        empty.setSource("");
        empty.setOriginal_source("");
        empty.setName("");
        empty.setLogo(helper.decrypt(""));
        empty.setPlot("");
        empty.setYear("");
        empty.setGenre("");
        empty.setCast("");
        empty.setDirector("");
        empty.setVideo("");
        empty.setWv_url("");
        empty.setExtn("");
        empty.setSec("");
        empty.setHeaders("");
        list.add(0, empty);
    }

    // A streamtape page's link (its visible link and the token of its scripts), as MRMActivity builds it.
    public static String parseResponse(String page) {
        return MRMActivity.extractStreamUrl(page);
    }

    public static String extractStreamUrl(String page) {
        return MRMActivity.extractStreamUrl(page);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!AppConfig.vpnAllowed) {
            helper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                leaveFor(VPNActivity.class);
            }
        }
        checkDeviceBinding();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (deviceBindingRef != null) {
            deviceBindingRef.removeEventListener(deviceBindingListener);
            deviceBindingRef = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (currentUser != null) {
            currentUser.reload();
        } else {
            leaveFor(LoginActivity.class);
        }
        helper.observeUserSetting();
    }

    private static View inflateCard(ViewGroup parent) {
        return DatabaseHelper.inflate(parent, R.layout.row_rfm_item, parent, false);
    }

    private static void showPoster(View card, Movie movie) {
        ImageView poster = card.findViewById(R.id.sivImg);
        Glide.with(poster.getContext()).load(movie.getLogo()).error(R.drawable.poster_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(poster);
    }

    public final class MovieAdapter extends SliderViewAdapter<MovieHolder> {
        public final RFMActivity activity = RFMActivity.this;
        public final FirebaseHelper helper = new FirebaseHelper();
        public final List<Movie> items;
        public ProgressBar progressBar;

        public MovieAdapter(List<Movie> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MovieHolder onCreateViewHolder(ViewGroup parent) {
            return new MovieHolder(DatabaseHelper.inflate(parent, R.layout.slider_ctv_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MovieHolder holder, int position) {
            Movie movie = items.get(position);
            holder.rootView.setOnClickListener(new StreamClickListener(this, movie, holder, position));
            ImageView image = holder.rootView.findViewById(R.id.sivImage);
            Glide.with(image.getContext()).load(movie.getLogo_h()).error(R.drawable.landscape).into(image);
            ((TextView) holder.rootView.findViewById(R.id.title_ctv)).setText(movie.getName());
            ((TextView) holder.rootView.findViewById(R.id.tv_meta)).setText(movie.getYear() + " | " + movie.getGenre());
            ((TextView) holder.rootView.findViewById(R.id.tvDesc)).setText(movie.getPlot());
        }
    }

    public final class MovieHolder extends SliderViewAdapter.ViewHolder {
        public final View rootView;

        public MovieHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    public final class FirstRowAdapter extends RecyclerView.Adapter<FirstRowHolder> {
        public final RFMActivity outer = RFMActivity.this;

        @NonNull
        @Override
        public FirstRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FirstRowHolder(inflateCard(parent));
        }

        @Override
        public void onBindViewHolder(@NonNull FirstRowHolder holder, int position) {
            showPoster(holder.rootView, firstRowItems.get(position));
            holder.rootView.setOnFocusChangeListener(new RfmScaleFocusListener(this, holder, position));
            holder.rootView.setOnClickListener(v -> MRMActivity.openRowCard(v, holder, "RFlix Telugu Movies", firstRowUrl, firstRowItems, position));
        }

        @Override
        public int getItemCount() {
            return firstRowItems.size();
        }
    }

    public final class FirstRowHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public FirstRowHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    public final class SecondRowAdapter extends RecyclerView.Adapter<SecondRowHolder> {
        public final RFMActivity activity = RFMActivity.this;
        public final FirebaseHelper helper = new FirebaseHelper();
        public ProgressBar progressBar;

        @NonNull
        @Override
        public SecondRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SecondRowHolder(inflateCard(parent));
        }

        @Override
        public void onBindViewHolder(@NonNull SecondRowHolder holder, int position) {
            showPoster(holder.rootView, secondRowList.get(position));
            holder.rootView.setOnFocusChangeListener(new FocusScaleListener(this, holder, position));
            holder.rootView.setOnClickListener(new SourceClickListener2(this, holder, position));
        }

        @Override
        public int getItemCount() {
            return secondRowList.size();
        }
    }

    public final class SecondRowHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public SecondRowHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    public final class ThirdRowAdapter extends RecyclerView.Adapter<ThirdRowHolder> {
        public final RFMActivity activity = RFMActivity.this;
        public final FirebaseHelper helper = new FirebaseHelper();
        public ProgressBar progressBar;

        @NonNull
        @Override
        public ThirdRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ThirdRowHolder(inflateCard(parent));
        }

        @Override
        public void onBindViewHolder(@NonNull ThirdRowHolder holder, int position) {
            showPoster(holder.rootView, thirdRowList.get(position));
            holder.rootView.setOnFocusChangeListener(new RFMFocusListener(this, holder, position));
            holder.rootView.setOnClickListener(new SourceClickListener5(this, holder, position));
        }

        @Override
        public int getItemCount() {
            return thirdRowList.size();
        }
    }

    public final class ThirdRowHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public ThirdRowHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    public final class FourthRowAdapter extends RecyclerView.Adapter<FourthRowHolder> {
        public final RFMActivity outer = RFMActivity.this;

        @NonNull
        @Override
        public FourthRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FourthRowHolder(inflateCard(parent));
        }

        @Override
        public void onBindViewHolder(@NonNull FourthRowHolder holder, int position) {
            showPoster(holder.rootView, fourthRowItems.get(position));
            holder.rootView.setOnFocusChangeListener(new FocusScaleListener2(this, holder, position));
            holder.rootView.setOnClickListener(v -> MRMActivity.openRowCard(v, holder, "RFlix Hindi Movies", fourthRowUrl, fourthRowItems, position));
        }

        @Override
        public int getItemCount() {
            return fourthRowItems.size();
        }
    }

    public final class FourthRowHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public FourthRowHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    public final class FifthRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(inflateCard(parent)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            showPoster(holder.itemView, fifthRowItems.get(position));
            holder.itemView.setOnClickListener(v -> MRMActivity.openRowCard(v, holder, "RFlix Malayalam Movies", fifthRowUrl, fifthRowItems, position));
        }

        @Override
        public int getItemCount() {
            return fifthRowItems.size();
        }
    }
}
