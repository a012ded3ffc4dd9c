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

import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.ApiClient;
import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseReference;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.DisabledRedirect;
import unnamed.IndicatorAnimation;
import unnamed.ActivityCallback;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SliderTransform;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class HSMActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public boolean sliderFocused = false;
    public boolean topRowFocused = false;
    public boolean middleRowFocused = false;
    public boolean bottomRowFocused = false;
    public int currentIndex1 = 0;
    public int currentIndex2 = 0;
    public int currentIndex3 = 0;
    public int currentIndex4 = 0;
    public int topRowCount;
    public int middleRowCount;
    public int bottomRowCount;
    public int bannerCount;
    public FirebaseUser mUser;

    public String sValue;
    public String uid1;
    public String uid, uidt2;
    public VolleyRequester mVolleyRequester;

    public boolean isExpanded = false;

    public View pendingFocusedView;

    public String androidId;
    public FirebaseHelper firebaseHelper;

    public ApiClient userDetailsLoader;
    public DatabaseStore latestLoader;
    public DeviceIdProvider deviceIdProvider;

    public SliderView sliderView;
    public ShimmerFrameLayout shimmerFrameLayout1;
    public BannerAdapter sliderAdapter;

    public ShimmerRecyclerView recyclerViewShimmer1, recyclerViewShimmer2, recyclerViewShimmer3;
    public ArrayList<Movie> mDataitems1, mDataitems2, mDataitems3, adsItems;
    public List<Movie> topRowList, middleRowList, bottomRowList;
    public TopRowAdapter mDataAdapter1;
    public MiddleRowAdapter mDataAdapter2;
    public BottomRowAdapter mDataAdapter3;
    public CenteringRecyclerView rl1, rl2, rl3;
    public LinearLayoutManager layoutManager1, layoutManager2, layoutManager3;

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_hsm);

        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        final RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceIdProvider = new DeviceIdProvider();

        if (rootDetector.isRooted()) {
            Intent intent = new Intent(HSMActivity.this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            firebaseHelper = new FirebaseHelper(this);
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(HSMActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            } else {
                String deviceId = deviceIdProvider.getDeviceId(this);
                if (DatabaseHelper.verifyDevice(firebaseHelper, AppConfig.natValue, deviceId)) {
                    checkSessionConflict();

                    androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    String expiry = Prefs.getInstance(this).getAccountExpiry();
                    long expiryTime = Long.parseLong(expiry);
                    long currentTime = System.currentTimeMillis() / 1000;

                    userDetailsLoader = new ApiClient(this);
                    latestLoader = new DatabaseStore(this);

                    if (expiryTime > currentTime) {
                        FirebaseApp.initializeApp(this);
                        mUser = FirebaseAuth.getInstance().getCurrentUser();

                        sValue = Prefs.getInstance(this).getSValue();
                        String ut2 = DatabaseHelper.buildPath(firebaseHelper, "", new StringBuilder().append(sValue));
                        uidt2 = DatabaseHelper.buildPath(firebaseHelper, "", new StringBuilder().append(sValue));
                        uid1 = DatabaseHelper.buildPath(firebaseHelper, "", new StringBuilder().append(sValue));
                        uid = DatabaseHelper.buildPath(firebaseHelper, "", new StringBuilder().append(sValue));
                        String bateryBuiltVal = ut2;

                        mVolleyRequester = new VolleyRequester(this);
                        userDetailsLoader.fetchUserIdentity(new ApiClient.ResultCallback() {
                            @Override
                            public void onSuccess(JSONObject responseJson) {
                                String identity = responseJson.optString("user_identity");
                                if (!identity.isEmpty()) {
                                    Prefs.getInstance(HSMActivity.this).setHtstrToken(identity);
                                }
                            }

                            @Override
                            public void onError(String msg) {

                            }
                        });
                        latestLoader.fetchLink(DatabaseHelper.buildPath(firebaseHelper, "", new StringBuilder().append(sValue)),
                                new DatabaseStore.LinkCallback() {
                                    @Override
                                    public void onSuccess(String link) {
                                        Prefs.getInstance(HSMActivity.this).setHspToken(link);
                                    }

                                    @Override
                                    public void onError(String errorMessage) {

                                    }
                                });

                        /** -----------------ONLINE BANNER----------------------- **/

                        recyclerViewShimmer1 = findViewById(R.id.shimmer_recycler_view_1);
                        recyclerViewShimmer2 = findViewById(R.id.shimmer_recycler_view_2);
                        recyclerViewShimmer3 = findViewById(R.id.shimmer_recycler_view_3);

                        StringBuilder adsUrlBuilder = DatabaseHelper.newBuilder(bateryBuiltVal);
                        DatabaseHelper.appendDecrypted(firebaseHelper, "", adsUrlBuilder);
                        String adsUrl = DatabaseHelper.buildSignedUrl(firebaseHelper, adsUrlBuilder);

                        shimmerFrameLayout1 = findViewById(R.id.shimmer_view_container1);
                        adsItems = DatabaseHelper.createList(shimmerFrameLayout1, 0);

                        mVolleyRequester = new VolleyRequester(this);
                        sliderView = findViewById(R.id.slider_view);
                        sliderAdapter = new BannerAdapter(adsItems);
                        sliderView.setSliderAdapter(sliderAdapter);
                        sliderView.setIndicatorAnimation(IndicatorAnimation.WORM);
                        sliderView.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                        sliderView.setAutoCycleDirection(0);
                        sliderView.setIndicatorSelectedColor(Color.WHITE);
                        sliderView.setIndicatorUnselectedColor(Color.GRAY);
                        sliderView.setScrollTimeInSec(2);
                        sliderView.setAutoCycle(true);
                        sliderView.f();

                        mVolleyRequester.fetchJsonArray(adsUrl, new SourceListCallback(this));


                        /** ---------------------ROW 1---------------------- **/
                        StringBuilder tk1Builder = new StringBuilder();
                        tk1Builder.append(uid);
                        DatabaseHelper.appendDecrypted(firebaseHelper, "", tk1Builder);
                        String tk1 = DatabaseHelper.buildSignedUrl(firebaseHelper, tk1Builder);

                        mDataitems1 = new ArrayList<>();
                        rl1 = findViewById(R.id.rl_1);
                        mDataAdapter1 = new TopRowAdapter(mDataitems1);

                        layoutManager1 = new LinearLayoutManager(this, 0, false);

                        rl1.setLayoutManager(layoutManager1);
                        rl1.setAdapter(mDataAdapter1);

                        recyclerViewShimmer1.o0();

                        mVolleyRequester.fetchJsonArray(tk1, new MovieLoadListener(this));


                        /** ---------------------ROW 2---------------------- **/
                        StringBuilder susurl1Builder = new StringBuilder();
                        susurl1Builder.append(uidt2);
                        DatabaseHelper.appendDecrypted(firebaseHelper, "", susurl1Builder);
                        String susurl1 = DatabaseHelper.buildSignedUrl(firebaseHelper, susurl1Builder);

                        mDataitems2 = new ArrayList<>();
                        rl2 = findViewById(R.id.rl_2);
                        layoutManager2 = new LinearLayoutManager(this, 0, false);
                        rl2.setLayoutManager(layoutManager2);
                        mDataAdapter2 = new MiddleRowAdapter(mDataitems2);
                        rl2.setAdapter(mDataAdapter2);
                        recyclerViewShimmer2.o0();

                        mVolleyRequester.fetchJsonArray(susurl1, new HsmJsonCallback(this));

                        /** ---------------------ROW 3---------------------- **/
                        StringBuilder susurl2Builder = new StringBuilder();
                        susurl2Builder.append(uid1);
                        DatabaseHelper.appendDecrypted(firebaseHelper, "", susurl2Builder);
                        String susurl2 = DatabaseHelper.buildSignedUrl(firebaseHelper, susurl2Builder);

                        mDataitems3 = new ArrayList<>();
                        rl3 = findViewById(R.id.rl_3);
                        layoutManager3 = new LinearLayoutManager(this, 0, false);
                        rl3.setLayoutManager(layoutManager3);
                        mDataAdapter3 = new BottomRowAdapter(mDataitems3);
                        rl3.setAdapter(mDataAdapter3);
                        recyclerViewShimmer3.o0();

                        mVolleyRequester.fetchJsonArray(susurl2, new HsmJsonArrayCallback(this));

                        /** ---------------------END ROW---------------------- **/

                        sliderFocused = true;
                        sliderView.requestFocus();
                    } else {
                        DatabaseHelper.updateChild(firebaseHelper, AppConfig.fbStatus, DatabaseHelper.getReference("users", Prefs.getInstance(HSMActivity.this).getLogPhone()), "inactive")
                                .addOnSuccessListener(new DisabledRedirect(this))
                                .addOnFailureListener(new DisabledRedirect(this));
                    }
                } else {
                    finishAffinity();
                }
            }
        }
        ActivityCallback lifecycleObserver = new ActivityCallback(this);
        ListenerRegistry.register(this, lifecycleObserver);
    }

    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    public final void checkSessionConflict() {
        if (mUser != null) {
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone(), "tv");
            sessionListener = sessionRef
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            if (DatabaseHelper.hasKey(firebaseHelper, AppConfig.fbTdid, snapshot)) {
                                String deviceId = DatabaseHelper.getValueAs(firebaseHelper, AppConfig.fbTdid, snapshot, String.class);
                                if (!deviceId.equals(androidId)) {
                                    Intent intent = new Intent(HSMActivity.this, PMLA.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finishAffinity();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                        }
                    });
        }
    }

    public final void addPlaceholderItem(ArrayList<Movie> list) {
        Movie movie = new Movie();
        movie.setSource("");
        movie.setOriginal_source("");
        movie.setName("");
        movie.setLogo("");
        movie.setPlot("");
        movie.setYear("");
        movie.setGenre("");
        movie.setCast("");
        movie.setDirector("");
        movie.setVideo("");
        movie.setWv_url("");
        movie.setExtn("");
        movie.setSec("");
        movie.setHeaders("");
        list.add(0, movie);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!AppConfig.vpnAllowed) {
            firebaseHelper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(HSMActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        checkSessionConflict();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (mUser != null) {
            mUser.reload();
        } else {
            Intent intent = new Intent(HSMActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }

        firebaseHelper.observeUserSetting();
    }

    // D-pad navigation between the banner slider and the three rows
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {

                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (pendingFocusedView != null) {
                        pendingFocusedView.performClick();
                    }
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (sliderFocused) {
                        sliderView.g();
                        currentIndex4--;
                        sliderView.setCurrentPagePosition(currentIndex4);
                        if (sliderAdapter != null && sliderAdapter.holders != null) {
                            BannerHolder bannerHolder = sliderAdapter.holders.get(currentIndex4);
                            if (bannerHolder != null) {
                                bannerHolder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        topRowFocused = false;
                        middleRowFocused = false;
                    } else if (topRowFocused) {
                        currentIndex1--;

                        if (currentIndex1 <= 0) {
                            currentIndex1 = 0;
                        }
                        layoutManager1.smoothScrollToPosition(rl1, null, currentIndex1);
                        if (mDataAdapter1 != null && mDataAdapter1.holders != null) {
                            TopRowHolder holder = mDataAdapter1.holders.get(currentIndex1);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                        middleRowFocused = false;
                    } else if (middleRowFocused) {
                        currentIndex2--;

                        if (currentIndex2 <= 0) {
                            currentIndex2 = 0;
                        }
                        layoutManager2.smoothScrollToPosition(rl2, null, currentIndex2);
                        if (mDataAdapter2 != null && mDataAdapter2.holders != null) {
                            MiddleRowHolder holder = mDataAdapter2.holders.get(currentIndex2);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = false;
                        middleRowFocused = true;
                    } else {
                        if (bottomRowFocused) {
                            currentIndex3--;

                            if (currentIndex3 <= 0) {
                                currentIndex3 = 0;
                            }
                            layoutManager3.smoothScrollToPosition(rl3, null, currentIndex3);
                            if (mDataAdapter3 != null && mDataAdapter3.holders != null) {
                                BottomRowHolder holder = mDataAdapter3.holders.get(currentIndex3);
                                if (holder != null) {
                                    holder.rootView.requestFocus();
                                }
                            }
                            sliderFocused = false;
                            topRowFocused = false;
                            middleRowFocused = false;
                            bottomRowFocused = true;
                        }
                        return true;
                    }
                    bottomRowFocused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (sliderFocused) {
                        sliderView.g();
                        currentIndex4++;
                        sliderView.setCurrentPagePosition(currentIndex4);
                        if (sliderAdapter != null && sliderAdapter.holders != null) {
                            BannerHolder bannerHolder = sliderAdapter.holders.get(currentIndex4);
                            if (bannerHolder != null) {
                                bannerHolder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        topRowFocused = false;
                        middleRowFocused = false;
                    } else if (topRowFocused && topRowCount > 0) {
                        currentIndex1++;

                        if (currentIndex1 >= topRowCount - 1) {
                            currentIndex1 = topRowCount - 1;
                        }
                        layoutManager1.smoothScrollToPosition(rl1, null, currentIndex1);
                        if (mDataAdapter1 != null && mDataAdapter1.holders != null) {
                            TopRowHolder holder = mDataAdapter1.holders.get(currentIndex1);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                        middleRowFocused = false;
                    } else if (middleRowFocused && middleRowCount > 0) {
                        currentIndex2++;

                        if (currentIndex2 >= middleRowCount - 1) {
                            currentIndex2 = middleRowCount - 1;
                        }
                        layoutManager2.smoothScrollToPosition(rl2, null, currentIndex2);
                        if (mDataAdapter2 != null && mDataAdapter2.holders != null) {
                            MiddleRowHolder holder = mDataAdapter2.holders.get(currentIndex2);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = false;
                        middleRowFocused = true;
                    } else {
                        if (bottomRowFocused && bottomRowCount > 0) {
                            currentIndex3++;

                            if (currentIndex3 >= bottomRowCount - 1) {
                                currentIndex3 = bottomRowCount - 1;
                            }
                            layoutManager3.smoothScrollToPosition(rl3, null, currentIndex3);
                            if (mDataAdapter3 != null && mDataAdapter3.holders != null) {
                                BottomRowHolder holder = mDataAdapter3.holders.get(currentIndex3);
                                if (holder != null) {
                                    holder.rootView.requestFocus();
                                }
                            }
                            sliderFocused = false;
                            topRowFocused = false;
                            middleRowFocused = false;
                            bottomRowFocused = true;
                        }
                        return true;
                    }
                    bottomRowFocused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_UP:
                    if (sliderFocused) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(0);
                        sliderFocused = true;
                        topRowFocused = false;
                        middleRowFocused = false;
                    } else if (topRowFocused) {
                        rl1.j0(0);
                        currentIndex4 = 0;
                        sliderView.setCurrentPagePosition(0);
                        if (sliderAdapter != null && sliderAdapter.holders != null) {
                            BannerHolder bannerHolder = sliderAdapter.holders.get(currentIndex4);
                            if (bannerHolder != null) {
                                bannerHolder.rootView.requestFocus();
                            }
                        }
                        sliderView.g();
                        sliderFocused = true;
                        topRowFocused = false;
                        middleRowFocused = false;
                    } else if (middleRowFocused) {
                        rl2.j0(0);
                        currentIndex1 = 0;
                        layoutManager1.smoothScrollToPosition(rl1, null, 0);
                        if (mDataAdapter1 != null && mDataAdapter1.holders != null) {
                            TopRowHolder holder = mDataAdapter1.holders.get(currentIndex1);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                        middleRowFocused = false;
                        sliderView.setVisibility(View.VISIBLE);
                    } else if (bottomRowFocused) {
                        rl3.j0(0);
                        currentIndex2 = 0;
                        layoutManager2.smoothScrollToPosition(rl2, null, 0);
                        if (mDataAdapter2 != null && mDataAdapter2.holders != null) {
                            MiddleRowHolder holder = mDataAdapter2.holders.get(currentIndex2);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = false;
                        middleRowFocused = true;
                    } else {
                        return true;
                    }
                    bottomRowFocused = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (sliderFocused && bannerCount > 0) {
                        sliderView.f();
                        sliderView.setCurrentPagePosition(0);
                        currentIndex1 = 0;
                        layoutManager1.smoothScrollToPosition(rl1, null, 0);
                        if (mDataAdapter1 != null && mDataAdapter1.holders != null) {
                            TopRowHolder holder = mDataAdapter1.holders.get(currentIndex1);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = true;
                        middleRowFocused = false;
                        bottomRowFocused = false;
                    } else if (topRowFocused) {
                        rl1.j0(0);
                        currentIndex2 = 0;
                        layoutManager2.smoothScrollToPosition(rl2, null, 0);
                        if (mDataAdapter2 != null && mDataAdapter2.holders != null) {
                            MiddleRowHolder holder = mDataAdapter2.holders.get(currentIndex2);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = false;
                        middleRowFocused = true;
                        bottomRowFocused = false;
                        sliderView.setVisibility(View.GONE);
                    } else if (middleRowFocused) {
                        rl2.j0(0);
                        currentIndex3 = 0;
                        layoutManager3.smoothScrollToPosition(rl3, null, 0);
                        if (mDataAdapter3 != null && mDataAdapter3.holders != null) {
                            BottomRowHolder holder = mDataAdapter3.holders.get(currentIndex3);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        topRowFocused = false;
                        middleRowFocused = false;
                        bottomRowFocused = true;
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /** ----------------------ADAPTERS----------------------- **/

    public final class BannerAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {
        public final HSMActivity activity = HSMActivity.this;
        public final SparseArray<BannerHolder> holders = new SparseArray<>();
        public final List<Movie> list;

        public BannerAdapter(ArrayList<Movie> data) {
            Object lock = FirebaseHelper.hexDigits;
            list = data;
        }

        @Override
        public final int getCount() {
            return list.size();
        }

        @Override
        public final void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder viewHolder, final int position) {
            BannerHolder binder = (BannerHolder) viewHolder;
            final Movie movie = list.get(position);
            binder.rootView.setOnFocusChangeListener(new HSMFocusListener(this, binder));
            binder.rootView.setTag(position);
            binder.rootView.setOnClickListener(new MoviePlayerClickListener(this, movie, position));

            ImageView img = binder.rootView.findViewById(R.id.iv_banner);
            com.bumptech.glide.Glide.with(getApplicationContext())
                    .load(movie.getLogo_h())
                    .into(img);

            TextView title = binder.rootView.findViewById(R.id.tv_title);
            title.setText(movie.getName());

            TextView subTitle = binder.rootView.findViewById(R.id.tv_subTitle);
            subTitle.setText(movie.getYear() + " | " + movie.getGenre());

            VerticalMarqueeTextView description = binder.rootView.findViewById(R.id.tv_des);
            description.setText(movie.getPlot());

            if (description.getLayout() != null) {
                if (description.getLineCount() > 8) {
                    description.startMarquee();
                    isExpanded = true;
                } else if (isExpanded) {
                    description.stopMarquee();
                    isExpanded = false;
                }
            }
            holders.put(position, binder);
        }

        @Override
        public final BannerHolder onCreateViewHolder(ViewGroup parent) {
            View inflatedView = DatabaseHelper.inflate(parent, R.layout.item_banner, parent, false);
            BannerHolder holder = new BannerHolder(inflatedView);
            holder.rootView = inflatedView;
            return holder;
        }
    }

    public final class TopRowAdapter extends RecyclerView.Adapter {
        public final HSMActivity activity = HSMActivity.this;
        public final SparseArray<TopRowHolder> holders = DatabaseHelper.newSparseArray();
        public final String category;

        public TopRowAdapter(ArrayList<Movie> data) {
            topRowList = data;
            category = "hotstarMovies";
        }

        @Override
        public final int getItemCount() {
            return topRowList.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            TopRowHolder holder = (TopRowHolder) viewHolder;
            holder.rootView.setOnFocusChangeListener(new ItemFocusScaleListener(this, holder, position));
            holder.rootView.setTag(position);
            holder.rootView.setOnClickListener(new HotstarItemClickListener(this, holder, position));
            ImageView img = holder.rootView.findViewById(R.id.iv_image);
            RequestManager imageRequest = com.bumptech.glide.Glide.with(getApplicationContext());
            DatabaseHelper.loadPoster(topRowList.get(position), imageRequest, img);
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(position, holder);
            Animation animation = AnimationUtils.loadAnimation(holder.rootView.getContext(), R.anim.moveright);
            holder.rootView.startAnimation(animation);
        }

        @Override
        public final TopRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutRes;
            if (category.equals("hotstarMovies") || category.equals("ahaMovies") || category.equals("sonyLivMovies")) {
                layoutRes = R.layout.item_movie;
            } else {
                layoutRes = R.layout.item_channel;
            }
            View view = DatabaseHelper.inflate(parent, layoutRes, parent, false);
            parent.getContext();
            TopRowHolder holder = new TopRowHolder(view);
            holder.rootView = view;
            return holder;
        }
    }

    public final class TopRowHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public TopRowHolder(View view) {
            super(view);
        }
    }

    public final class MiddleRowAdapter extends RecyclerView.Adapter {
        public final HSMActivity activity = HSMActivity.this;
        public final SparseArray<MiddleRowHolder> holders = DatabaseHelper.newSparseArray();
        public final String category;

        public MiddleRowAdapter(ArrayList<Movie> data) {
            middleRowList = data;
            category = "hotstarMovies";
        }

        @Override
        public final int getItemCount() {
            return middleRowList.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            MiddleRowHolder holder = (MiddleRowHolder) viewHolder;
            holder.rootView.setOnFocusChangeListener(new HsmFocusListener2(this, holder, position));
            holder.rootView.setTag(position);
            holder.rootView.setOnClickListener(new HSMItemClickListener2(this, holder, position));
            ImageView img = holder.rootView.findViewById(R.id.iv_image);
            RequestManager imageRequest = com.bumptech.glide.Glide.with(getApplicationContext());
            DatabaseHelper.loadPoster(middleRowList.get(position), imageRequest, img);
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(position, holder);
            Animation animation = AnimationUtils.loadAnimation(holder.rootView.getContext(), R.anim.moveright);
            holder.rootView.startAnimation(animation);
        }

        @Override
        public final MiddleRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutRes;
            if (category.equals("hotstarMovies") || category.equals("ahaMovies") || category.equals("sonyLivMovies")) {
                layoutRes = R.layout.item_movie;
            } else {
                layoutRes = R.layout.item_channel;
            }
            View view = DatabaseHelper.inflate(parent, layoutRes, parent, false);
            parent.getContext();
            MiddleRowHolder holder = new MiddleRowHolder(view);
            holder.rootView = view;
            return holder;
        }
    }

    public final class MiddleRowHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public MiddleRowHolder(View view) {
            super(view);
        }
    }

    public final class BottomRowAdapter extends RecyclerView.Adapter {
        public final HSMActivity activity = HSMActivity.this;
        public final SparseArray<BottomRowHolder> holders = DatabaseHelper.newSparseArray();
        public final String category;

        public BottomRowAdapter(ArrayList<Movie> data) {
            bottomRowList = data;
            category = "hotstarMovies";
        }

        @Override
        public final int getItemCount() {
            return bottomRowList.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            BottomRowHolder holder = (BottomRowHolder) viewHolder;
            holder.rootView.setOnFocusChangeListener(new HsmFocusListener(this, holder, position));
            holder.rootView.setTag(position);
            holder.rootView.setOnClickListener(new HSMItemClickListener(this, holder, position));
            ImageView img = holder.rootView.findViewById(R.id.iv_image);
            RequestManager imageRequest = com.bumptech.glide.Glide.with(getApplicationContext());
            DatabaseHelper.loadPoster(bottomRowList.get(position), imageRequest, img);
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(position, holder);
            Animation animation = AnimationUtils.loadAnimation(holder.rootView.getContext(), R.anim.moveright);
            holder.rootView.startAnimation(animation);
        }

        @Override
        public final BottomRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutRes;
            if (category.equals("hotstarMovies") || category.equals("ahaMovies") || category.equals("sonyLivMovies")) {
                layoutRes = R.layout.item_movie;
            } else {
                layoutRes = R.layout.item_channel;
            }
            View view = DatabaseHelper.inflate(parent, layoutRes, parent, false);
            parent.getContext();
            BottomRowHolder holder = new BottomRowHolder(view);
            holder.rootView = view;
            return holder;
        }
    }

    public final class BottomRowHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public BottomRowHolder(View view) {
            super(view);
        }
    }

    public final class BannerHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {
        public View rootView;

        public BannerHolder(View view) {
            super(view);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }
}
