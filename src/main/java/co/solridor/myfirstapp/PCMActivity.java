/*
 * Runs a remote-controlled browse screen. onCreate first applies a root check, a VPN check, a
 * device check and an account-expiry check, and only then fills an auto-cycling slider and five
 * horizontal movie rows from paged JSON requests, with a vertical file list that can cover them.
 * Each row keeps its own page counter, loading flag, item count, focus index, list and adapter,
 * and a scroll listener asks for the next page of 50 as the user nears the end. dispatchKeyEvent
 * treats D-pad presses as moves between the focused-area flags and requests focus on view holders
 * that the adapters record by position. A Realtime Database listener on the user's record opens
 * PMLA when the stored device id differs from this device's; checkSessionDevice attaches it once a
 * user is set, and onPause removes it.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import co.solridor.myfirstapp.utils.VerticalMarqueeTextView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import unnamed.ApiClient;
import com.google.firebase.FirebaseApp;
import unnamed.BaseActivity;
import com.google.firebase.database.DatabaseError;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseReference;
import unnamed.DatabaseStore;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.DisabledRedirect;
import unnamed.IndicatorAnimation;
import unnamed.LoadingDialog;
import unnamed.Movie;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SliderTransform;
import unnamed.UrlBuilder;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class PCMActivity extends BaseActivity {
    /**
     * Starting focus position for every row and for the file list. In a row, position 0 is the
     * blank entry that insertEmptyEntry adds after page 1, so a fresh row focus lands on that
     * entry.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Prefix of every content request, read from Prefs in onCreate; the slider URL and the five
     * row URLs are all built by appending to it.
     */
    public String baseUrl;
    public LinearLayoutManager teluguLayoutManager, kannadaLayoutManager, tamilLayoutManager, hindiLayoutManager,
            malayalamLayoutManager, fileLayoutManager;
    public RecyclerView fileList;
    /**
     * Which area the D-pad is in. dispatchKeyEvent tests them in the order slider, Telugu,
     * Kannada, Tamil, Hindi, Malayalam, and the first set flag chooses the branch. Every flag
     * starts false, so until some flag is set the arrow keys are consumed with no move.
     */
    public boolean sliderFocused = false, teluguFocused = false,
            kannadaFocused = false, tamilFocused = false,
            hindiFocused = false, malayalamFocused = false;
    /**
     * Last page requested for each row. The scroll listener increments it before asking for the
     * next page, and onError steps it back so that the failed page is requested again.
     */
    public int teluguPage = 1;
    public int kannadaPage = 1;
    public int tamilPage = 1;
    public int hindiPage = 1;
    public int malayalamPage = 1;
    /**
     * True while a row has a page request in flight, which keeps the scroll listener from starting
     * another. A page that comes back empty leaves the flag true, so that row stops paging for the
     * rest of the activity's life.
     */
    public boolean teluguLoading = false;
    public boolean kannadaLoading = false;
    public boolean tamilLoading = false;
    public boolean hindiLoading = false;
    public boolean malayalamLoading = false;
    /**
     * Focused position in each row. Left and right move it one step, clamped to 0 and to the row's
     * count minus one, and vertical moves into a row reset it to 0.
     */
    public int teluguFocusIndex = DEFAULT_INDEX;
    public int kannadaFocusIndex = DEFAULT_INDEX;
    public int tamilFocusIndex = DEFAULT_INDEX;
    public int hindiFocusIndex = DEFAULT_INDEX;
    public int malayalamFocusIndex = DEFAULT_INDEX;
    /**
     * Slide position that left and right move to and focus while the slider has focus. Those keys
     * keep it between 0 and the adapter's count minus one.
     */
    public int sliderPosition = 0;
    /**
     * Shimmer lists for the five rows. o0 is called on each when its first page is requested, and
     * hideShimmerAdapter runs when that page succeeds or when any request for the row fails.
     */
    public ShimmerRecyclerView teluguShimmerList, kannadaShimmerList, tamilShimmerList, hindiShimmerList, malayalamShimmerList;
    /**
     * Row titles. Vertical D-pad moves switch their visibility as focus passes from row to row, so
     * each move shows the title of the row being entered and hides one further away.
     */
    public RelativeLayout teluguHeader, kannadaHeader, tamilHeader, malayalamHeader, hindiHeader;
    /**
     * Set by SliderAdapter whenever a slide with a laid-out plot is bound: true if that plot runs
     * past 8 lines and its marquee was started. It describes only the slide bound most recently.
     */
    public boolean plotMarqueeActive = false;
    /**
     * Focused position in the file list. Up and down move it between 0 and fileItems.size() - 1,
     * and back resets it to 0.
     */
    public int focusIndex = DEFAULT_INDEX;
    /**
     * True while the file list covers the rows. Every slider and row branch in dispatchKeyEvent
     * requires it to be false, so while it is set, up and down move inside the file list and back
     * closes the list.
     */
    public boolean fileListOpen = false;
    /**
     * Enter and D-pad center call performClick on this view; while it is null those keys are still
     * consumed but have no effect.
     */
    public View clickTargetView;
    public CenteringRecyclerView teluguRow, kannadaRow, tamilRow, hindiRow, malayalamRow;
    /**
     * The language counts set the right-move limit for each row: list size plus the page's items,
     * plus 1 on page 1 for the blank head entry, updated only when a page brings data. itemCount
     * must be above zero for up and down to move in the file list, and sliderCount must be above
     * zero for down to leave the slider.
     */
    public int teluguCount, malayalamCount, kannadaCount, hindiCount, tamilCount, itemCount, sliderCount;
    public ApiClient sessionManager;
    public VolleyRequester apiClient;
    /**
     * Base URLs for the five rows, built once in onCreate. Each loadXPage call appends the page
     * number, a limit of 50 and a decrypted suffix to a copy, then passes the result through
     * buildSignedUrl.
     */
    public String teluguUrl, tamilUrl, malayalamUrl, kannadaUrl, hindiUrl;
    public ImageView loadingImage;
    public Animation loadingAnimation;
    public LoadingDialog loadingDialog;
    public FileAdapter fileAdapter;
    /**
     * Backing lists of the rows and the slider. A row's list is replaced by a new, empty one on
     * its page-1 load; that same object is handed to the row's adapter and then grows as pages
     * arrive.
     */
    public ArrayList<Movie> teluguMovies, tamilMovies, malayalamMovies, kannadaMovies, hindiMovies, sliderMovies;
    /**
     * Each row adapter's constructor assigns its field to the list it is given, so after
     * loadTeluguPage(1) teluguItems and teluguMovies are the same object; the adapters read these
     * fields, not copies. fileItems is created in onCreate and handed to FileAdapter the same way.
     */
    public List<Movie> teluguItems, tamilItems, malayalamItems, kannadaItems, hindiItems, fileItems;
    public FirebaseUser currentUser;
    public ShimmerFrameLayout shimmerFrame;
    public LinearLayout fileListContainer;
    /**
     * Focus tasks are posted to the main looper so they run after the current key event has
     * finished, once the smooth scroll that was just started has had a chance to bind the target
     * item.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public TeluguAdapter teluguAdapter;
    public KannadaAdapter kannadaAdapter;
    public TamilAdapter tamilAdapter;
    public HindiAdapter hindiAdapter;
    public MalayalamAdapter malayalamAdapter;
    public SliderAdapter sliderAdapter;
    public SliderView imageSlider;
    public DeviceIdProvider deviceInfoProvider;
    /**
     * ANDROID_ID from Settings.Secure. The session listener compares the stored value with this
     * id, not with the DeviceIdProvider id that verifyDevice checks in onCreate.
     */
    public String deviceId;
    public DatabaseStore authHelper;
    public FirebaseHelper configHelper;
    /**
     * Reference and listener of the current session watch. checkSessionDevice replaces both
     * together and onPause clears them, so this activity has at most one watch attached at a time.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;


    /**
     * Watches the tv node under users and the logged-in phone from Prefs. On every change, if the
     * node holds the key AppConfig.fbTdid with a value different from deviceId, it clears the task
     * and opens PMLA. It returns without doing anything while currentUser is null, and a cancelled
     * listen is ignored.
     */
    public final void checkSessionDevice() {
        if (currentUser != null) {
            Prefs prefs = Prefs.getInstance(this);
            String logPhone = prefs.getLogPhone();

            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    String tdid = AppConfig.fbTdid;
                    // A snapshot without the key is ignored, so a record that has no stored device
                    // id never forces a redirect.
                    if (DatabaseHelper.hasKey(configHelper, tdid, snapshot)) {

                        String existingValue = (String) DatabaseHelper.getValueAs(configHelper, tdid, snapshot, String.class);

                        // Example: stored value "A" and deviceId "B" start PMLA; if both are "A",
                        // nothing happens and the listener stays attached to react to later
                        // changes.
                        if (!existingValue.equals(deviceId)) {

                            Intent intent = new Intent(PCMActivity.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            // finishAffinity closes this activity and those below it in the task
                            // with the same affinity, so back cannot return to this screen after
                            // the redirect.
                            finishAffinity();

                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            };

            String collection = "users";
            // Detaches the earlier watch before attaching a new one; without this, repeated calls
            // would stack listeners and a single mismatch would start PMLA once per listener.
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference(collection, logPhone, "tv");
            // addValueEventListener returns the listener it was given, and that listener is kept
            // so that onPause and the next call can remove exactly this one.
            sessionListener = sessionRef.addValueEventListener(listener);
        }
    }

    /**
     * Runs the gate checks in the order root, VPN, device verification, account expiry. A failing
     * check ends the activity before any content is requested, and only an unexpired account
     * builds the rows and starts the requests.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcm);
        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(content);

        RootDetector rootDetector = new RootDetector(getApplicationContext());
        deviceInfoProvider = new DeviceIdProvider();

        // A rooted device is sent to RootedActivity. This branch has no return; the else around
        // all later steps is what keeps them from running.
        if (rootDetector.isRooted()) {

            Intent intent = new Intent(PCMActivity.this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            configHelper = new FirebaseHelper(this);
            // The VPN check applies only when AppConfig.vpnAllowed is false. configHelper is
            // created before the check because every later step and both gate checks use it.
            if (!AppConfig.vpnAllowed && configHelper.isVpnConnected()) {
                Intent intent = new Intent(PCMActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
                return;
            }

            String deviceId = deviceInfoProvider.getDeviceId(this);

            String natKey = AppConfig.natValue;

            // verifyDevice checks the DeviceIdProvider id against AppConfig.natValue; on a false
            // result the task closes with no redirect screen.
            if (!DatabaseHelper.verifyDevice(configHelper, natKey, deviceId)) {
                finishAffinity();
                return;
            }

            checkSessionDevice();

            // The session listener compares against this ANDROID_ID, not against the id checked
            // just above.
            this.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            Prefs prefs = Prefs.getInstance(this);
            String expiryStr = prefs.getAccountExpiry();

            // The expiry is read from Prefs as text and treated as seconds, so the millisecond
            // clock is divided by 1000 to match. parseLong throws NumberFormatException for text
            // that is not a decimal long, and nothing here catches it. Example: expiry 5000 with a
            // clock of 4,999,999 ms gives 4999, so the account is still active; at 5,000,000 ms it
            // gives 5000, which is not greater, so the account counts as expired.
            long expiryTimestamp = Long.parseLong(expiryStr);
            long currentTimestamp = System.currentTimeMillis() / 1000L;

            if (expiryTimestamp > currentTimestamp) {

                FirebaseApp.initializeApp(this);
                currentUser = FirebaseAuth.getInstance().getCurrentUser();
                // The file list is wired to fileItems before any request is made, so the list
                // already exists, empty, whenever it is opened later.
                fileLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                fileItems = new ArrayList<>();
                fileList = findViewById(R.id.file_list);
                fileListContainer = findViewById(R.id.file_list_container);
                fileList.setLayoutManager(fileLayoutManager);
                fileAdapter = new FileAdapter(fileItems);
                fileList.setAdapter(fileAdapter);
                // This dialog is dismissed on every onResume.
                loadingDialog = new LoadingDialog(PCMActivity.this, R.style.FullscreenDialog);

                sessionManager = new ApiClient(this);
                Prefs prefs1 = Prefs.getInstance(this);
                // getSValue supplies the base that every URL below is built on.
                baseUrl = prefs1.getSValue();

                teluguHeader = findViewById(R.id.telugu_header);
                kannadaHeader = findViewById(R.id.kannada_header);
                tamilHeader = findViewById(R.id.tamil_header);
                malayalamHeader = findViewById(R.id.malayalam_header);
                hindiHeader = findViewById(R.id.hindi_header);

                // The slider URL fixes page 1 with a limit of 10. The row URLs are baseUrl plus
                // text from configHelper; Tamil's goes through appendDecrypted and the other four
                // go through buildPath.
                String sliderUrl = baseUrl + configHelper.decrypt("") + "&page=1&limit=10";

                teluguUrl = DatabaseHelper.buildPath(configHelper, "", new StringBuilder().append(baseUrl));

                kannadaUrl = DatabaseHelper.buildPath(configHelper, "", new StringBuilder().append(baseUrl));

                StringBuilder builder = new StringBuilder();
                builder.append(baseUrl);
                DatabaseHelper.appendDecrypted(configHelper, "", builder);
                tamilUrl = builder.toString();

                hindiUrl = DatabaseHelper.buildPath(configHelper, "", new StringBuilder().append(baseUrl));

                malayalamUrl = DatabaseHelper.buildPath(configHelper, "", new StringBuilder().append(baseUrl));

                apiClient = new VolleyRequester(this);
                authHelper = new DatabaseStore(this);

                loadingImage = findViewById(R.id.load);
                loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.spin_animation);
                loadingImage.startAnimation(loadingAnimation);
                teluguShimmerList = findViewById(R.id.telugu_shimmer_list);
                kannadaShimmerList = findViewById(R.id.kannada_shimmer_list);
                tamilShimmerList = findViewById(R.id.tamil_shimmer_list);
                hindiShimmerList = findViewById(R.id.hindi_shimmer_list);
                malayalamShimmerList = findViewById(R.id.malayalam_shimmer_list);
                // The slider request adds a decrypted suffix and is then passed through
                // buildSignedUrl, the same two steps that every row page request takes.
                StringBuilder sliderBuilder = DatabaseHelper.newBuilder(sliderUrl);
                DatabaseHelper.appendDecrypted(configHelper, "", sliderBuilder);
                String sliderUrl1 = DatabaseHelper.buildSignedUrl(configHelper, sliderBuilder);

                shimmerFrame = findViewById(R.id.ShimmerFrameLayout);

                // The slider list comes from createList with the shimmer frame. SliderAdapter
                // keeps its own reference to this list, and PcmDataCallback, built with this
                // activity, receives the reply to the slider request.
                sliderMovies = DatabaseHelper.createList(shimmerFrame, 0);
                apiClient = new VolleyRequester(this);
                imageSlider = findViewById(R.id.imageSlider);
                sliderAdapter = new SliderAdapter(sliderMovies);
                imageSlider.setSliderAdapter(sliderAdapter);
                imageSlider.setIndicatorAnimation(IndicatorAnimation.WORM);
                imageSlider.setSliderTransformAnimation(SliderTransform.SIMPLETRANSFORMATION);
                imageSlider.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
                imageSlider.setIndicatorSelectedColor(Color.WHITE);
                imageSlider.setIndicatorUnselectedColor(Color.GRAY);
                // Slides change every 2 seconds, cycling left to right, with a white indicator for
                // the current slide and gray for the rest.
                imageSlider.setScrollTimeInSec(2);
                imageSlider.setAutoCycle(true);
                imageSlider.f();

                // The slider and page 1 of all five rows are requested one after another, with no
                // request waiting for another; each reply updates only its own list and adapter.
                apiClient.fetchJsonObject(sliderUrl1, null, new PcmDataCallback(this));
                loadTeluguPage(1);
                loadKannadaPage(1);
                loadTamilPage(1);
                loadHindiPage(1);
                loadMalayalamPage(1);
            } else {
                // Expired account: the user's status field is set to "inactive", and the same
                // DisabledRedirect handling runs whether that write succeeds or fails.
                Prefs prefs2 = Prefs.getInstance(this);
                String logPhone = prefs2.getLogPhone();
                String collection = "users";

                DatabaseReference userRef = DatabaseHelper.getReference(collection, logPhone);

                String statusField = AppConfig.fbStatus;
                DatabaseHelper.updateChild(configHelper, statusField, userRef, "inactive")
                        .addOnSuccessListener(new DisabledRedirect(PCMActivity.this))
                        .addOnFailureListener(new DisabledRedirect(PCMActivity.this));
            }
        }
    }

    /**
     * Requests one page of up to 50 Hindi items and appends them to hindiMovies. Page 1 also
     * builds the row: a fresh list, an adapter, a horizontal layout manager and a scroll listener
     * that requests further pages. Later pages only add to that list, so page 1 must be loaded
     * before any other page.
     */
    public final void loadHindiPage(int page) {
        // Set before the request is sent, so the scroll listener cannot start a second request for
        // this row while this one is in flight.
        hindiLoading = true;
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(hindiUrl);
        urlBuilder.append("&page=").append(page);
        // Example: hindiUrl "U" with page 3 gives "U&page=3&limit=50", before the decrypted suffix
        // and buildSignedUrl are applied.
        urlBuilder.append("&limit=50");

        DatabaseHelper.appendDecrypted(configHelper, "", urlBuilder);
        String url = DatabaseHelper.buildSignedUrl(configHelper, urlBuilder);

        if (page == 1) {
            hindiMovies = new ArrayList<>();
            hindiRow = findViewById(R.id.hindi_row);
            hindiAdapter = new HindiAdapter(hindiMovies);
            hindiLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            hindiRow.setLayoutManager(hindiLayoutManager);
            hindiRow.setAdapter(hindiAdapter);
            hindiShimmerList.o0();

            // The listener is added only on page 1, so each row load adds one listener.
            hindiRow.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // The next page is requested once the last visible position is within 20
                        // of the list's end. Example: after page 1 the list holds 51 entries (50
                        // items plus the blank head), so position 31 or later being visible asks
                        // for page 2.
                        if (lastVisible >= hindiMovies.size() - 20) {
                            if (!hindiLoading) {
                                // The flag is set and the counter bumped before the call, so the
                                // further scroll callbacks of the same fling cannot request the
                                // same page again.
                                hindiLoading = true;
                                hindiPage++;
                                loadHindiPage(hindiPage);
                            }
                        }
                    }
                }
            });
        }

        apiClient.fetchJsonObject(url, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray dataArray = response.optJSONArray("data");
                // A reply without a "data" array is treated as an empty page.
                if (dataArray == null) dataArray = new JSONArray();

                // Position where this page's items start, used for the range notification on later
                // pages.
                int startIndex = hindiMovies.size();

                if (dataArray.length() > 0) {
                    // The count includes the blank head entry that is added after page 1. Example:
                    // page 1 with 50 items gives 0 + 1 + 50 = 51; page 2 with 50 more gives 51 + 0
                    // + 50 = 101. An empty page leaves the count unchanged.
                    hindiCount = hindiMovies.size() + (page == 1 ? 1 : 0) + dataArray.length();
                }

                for (int i = 0; i < dataArray.length(); i++) {
                    try {
                        // An element that is not a JSON object throws here; it is logged and
                        // skipped, and the remaining elements are still read.
                        JSONObject obj = dataArray.getJSONObject(i);

                        Movie movie = new Movie();
                        // optString gives an empty string for a missing key, so an absent field
                        // becomes empty text rather than an error.
                        movie.setSource(obj.optString("source"));
                        movie.setOriginal_source(obj.optString("original_source"));
                        movie.setName(obj.optString("name"));
                        movie.setLogo(obj.optString("logo"));
                        movie.setPlot(obj.optString("plot"));
                        movie.setYear(obj.optString("year"));
                        movie.setLang(obj.optString("lang"));
                        movie.setGenre(obj.optString("genre"));
                        movie.setCast(obj.optString("cast"));
                        movie.setDirector(obj.optString("director"));
                        movie.setVideo(obj.optString("video"));
                        movie.setWv_url(obj.optString("wv_url"));
                        movie.setExtn(obj.optString("extn"));
                        movie.setSec(obj.optString("sec"));
                        movie.setHeaders(obj.optString("headers"));

                        hindiMovies.add(movie);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Page 1 refreshes the whole row, hides the shimmer and then puts the blank entry
                // at position 0, which moves every loaded item one place right. Later pages notify
                // only the range that was appended at the end.
                if (page == 1) {
                    hindiAdapter.notifyDataSetChanged();
                    hindiShimmerList.hideShimmerAdapter();
                    insertEmptyEntry(hindiMovies);
                } else {
                    hindiAdapter.notifyItemRangeInserted(startIndex, dataArray.length());
                }
                // An empty page keeps hindiLoading true, so the scroll listener stops asking for
                // pages for this row.
                if (dataArray.length() > 0) {
                    hindiLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                // On failure the flag is cleared and the counter is stepped back, so the next
                // scroll trigger requests the same page again. Example: page 3 fails, hindiPage
                // becomes 2, and the next trigger increments it back to 3.
                hindiLoading = false;
                if (page > 1) hindiPage = page - 1;
                hindiShimmerList.hideShimmerAdapter();
            }
        });
    }

    /**
     * Requests one page of up to 50 Kannada items, following the same flow as loadHindiPage but
     * with the Kannada list, counter, flag, count, adapter and shimmer list. Page 1 must come
     * first, because it creates the list, adapter and scroll listener that later pages use.
     */
    public final void loadKannadaPage(int page) {
        kannadaLoading = true;
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(kannadaUrl);
        urlBuilder.append("&page=").append(page);
        urlBuilder.append("&limit=50");

        DatabaseHelper.appendDecrypted(configHelper, "", urlBuilder);

        String url = DatabaseHelper.buildSignedUrl(configHelper, urlBuilder);

        if (page == 1) {
            kannadaMovies = new ArrayList<>();
            kannadaRow = findViewById(R.id.kannada_row);
            kannadaAdapter = new KannadaAdapter(kannadaMovies);
            kannadaLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            kannadaRow.setLayoutManager(kannadaLayoutManager);
            kannadaRow.setAdapter(kannadaAdapter);
            kannadaShimmerList.o0();

            kannadaRow.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // Example: with 101 entries after two pages, position 81 or later being
                        // visible requests page 3, provided no request is in flight.
                        if (lastVisible >= kannadaMovies.size() - 20) {
                            if (!kannadaLoading) {
                                kannadaLoading = true;
                                kannadaPage++;
                                loadKannadaPage(kannadaPage);
                            }
                        }
                    }
                }
            });
        }

        apiClient.fetchJsonObject(url, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray dataArray = response.optJSONArray("data");
                if (dataArray == null) dataArray = new JSONArray();

                int startIndex = kannadaMovies.size();

                if (dataArray.length() > 0) {
                    // The same sum as the Hindi row, written in another order. Example: page 2
                    // with 30 items after 51 entries gives 51 + 30 + 0 = 81.
                    kannadaCount = kannadaMovies.size() + dataArray.length() + (page == 1 ? 1 : 0);
                }

                for (int i = 0; i < dataArray.length(); i++) {
                    try {
                        JSONObject obj = dataArray.getJSONObject(i);

                        Movie movie = new Movie();
                        movie.setSource(obj.optString("source"));
                        movie.setOriginal_source(obj.optString("original_source"));
                        movie.setName(obj.optString("name"));
                        movie.setLogo(obj.optString("logo"));
                        movie.setPlot(obj.optString("plot"));
                        movie.setYear(obj.optString("year"));
                        movie.setLang(obj.optString("lang"));
                        movie.setGenre(obj.optString("genre"));
                        movie.setCast(obj.optString("cast"));
                        movie.setDirector(obj.optString("director"));
                        movie.setVideo(obj.optString("video"));
                        movie.setWv_url(obj.optString("wv_url"));
                        movie.setExtn(obj.optString("extn"));
                        movie.setSec(obj.optString("sec"));
                        movie.setHeaders(obj.optString("headers"));

                        kannadaMovies.add(movie);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (page == 1) {
                    kannadaAdapter.notifyDataSetChanged();
                    kannadaShimmerList.hideShimmerAdapter();
                    // The blank head entry is added only after the page-1 refresh, so every
                    // Kannada item sits one position after its index in the reply.
                    insertEmptyEntry(kannadaMovies);
                } else {
                    kannadaAdapter.notifyItemRangeInserted(startIndex, dataArray.length());
                }
                // An empty reply leaves kannadaLoading set, which ends paging for this row.
                if (dataArray.length() > 0) {
                    kannadaLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                kannadaLoading = false;
                // A failed page 1 keeps kannadaPage at 1 and only hides the shimmer; page 1 is not
                // requested again by this code.
                if (page > 1) kannadaPage = page - 1;
                kannadaShimmerList.hideShimmerAdapter();
            }
        });
    }

    /**
     * Requests one page of up to 50 Malayalam items, following the loadHindiPage flow with the
     * Malayalam list, counter, flag, count, adapter and shimmer list. Later pages depend on the
     * list and scroll listener that page 1 creates.
     */
    public final void loadMalayalamPage(int page) {
        malayalamLoading = true;
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(malayalamUrl);
        urlBuilder.append("&page=").append(page);
        urlBuilder.append("&limit=50");

        DatabaseHelper.appendDecrypted(configHelper, "", urlBuilder);
        String url = DatabaseHelper.buildSignedUrl(configHelper, urlBuilder);

        if (page == 1) {
            malayalamMovies = new ArrayList<>();
            malayalamRow = findViewById(R.id.malayalam_row);
            malayalamAdapter = new MalayalamAdapter(malayalamMovies);
            malayalamLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            malayalamRow.setLayoutManager(malayalamLayoutManager);
            malayalamRow.setAdapter(malayalamAdapter);
            malayalamShimmerList.o0();

            malayalamRow.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // Example: 60 entries make position 40 the trigger; seeing position 39
                        // asks for nothing.
                        if (lastVisible >= malayalamMovies.size() - 20) {
                            if (!malayalamLoading) {
                                malayalamLoading = true;
                                malayalamPage++;
                                loadMalayalamPage(malayalamPage);
                            }
                        }
                    }
                }
            });
        }

        apiClient.fetchJsonObject(url, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray dataArray = response.optJSONArray("data");
                if (dataArray == null) dataArray = new JSONArray();

                int startIndex = malayalamMovies.size();

                if (dataArray.length() > 0) {
                    // Example: page 1 with 12 items gives 0 + 1 + 12 = 13, the size of the list
                    // once the blank head entry has been added.
                    malayalamCount = malayalamMovies.size() + (page == 1 ? 1 : 0) + dataArray.length();
                }

                for (int i = 0; i < dataArray.length(); i++) {
                    try {
                        JSONObject obj = dataArray.getJSONObject(i);

                        Movie movie = new Movie();
                        movie.setSource(obj.optString("source"));
                        movie.setOriginal_source(obj.optString("original_source"));
                        movie.setName(obj.optString("name"));
                        movie.setLogo(obj.optString("logo"));
                        movie.setPlot(obj.optString("plot"));
                        movie.setYear(obj.optString("year"));
                        movie.setLang(obj.optString("lang"));
                        movie.setGenre(obj.optString("genre"));
                        movie.setCast(obj.optString("cast"));
                        movie.setDirector(obj.optString("director"));
                        movie.setVideo(obj.optString("video"));
                        movie.setWv_url(obj.optString("wv_url"));
                        movie.setExtn(obj.optString("extn"));
                        movie.setSec(obj.optString("sec"));
                        movie.setHeaders(obj.optString("headers"));

                        malayalamMovies.add(movie);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (page == 1) {
                    malayalamAdapter.notifyDataSetChanged();
                    malayalamShimmerList.hideShimmerAdapter();
                    insertEmptyEntry(malayalamMovies);
                } else {
                    // Later pages append to the end, so the inserted range starts at the size
                    // recorded before parsing.
                    malayalamAdapter.notifyItemRangeInserted(startIndex, dataArray.length());
                }
                if (dataArray.length() > 0) {
                    // An empty page leaves the flag set, so a row whose last page was full still
                    // sends one more request, which comes back empty and stops paging.
                    malayalamLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                malayalamLoading = false;
                // Only pages after the first step the counter back; page 1 failures leave it at 1.
                if (page > 1) malayalamPage = page - 1;
                malayalamShimmerList.hideShimmerAdapter();
            }
        });
    }

    /**
     * Requests one page of up to 50 Tamil items, following the loadHindiPage flow with the Tamil
     * list, counter, flag, count, adapter and shimmer list. tamilUrl was built with
     * appendDecrypted rather than buildPath, but the paging suffix is added the same way.
     */
    public final void loadTamilPage(int page) {
        tamilLoading = true;
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(tamilUrl);
        urlBuilder.append("&page=").append(page);
        urlBuilder.append("&limit=50");

        DatabaseHelper.appendDecrypted(configHelper, "", urlBuilder);

        String url = DatabaseHelper.buildSignedUrl(configHelper, urlBuilder);

        if (page == 1) {
            tamilMovies = new ArrayList<>();
            tamilRow = findViewById(R.id.tamil_row);
            tamilAdapter = new TamilAdapter(tamilMovies);
            tamilLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            tamilRow.setLayoutManager(tamilLayoutManager);
            tamilRow.setAdapter(tamilAdapter);
            tamilShimmerList.o0();

            tamilRow.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // Example: after page 1 with 10 items the list holds 11 entries, so 11 -
                        // 20 = -9 and any visible position triggers page 2 on the first scroll
                        // callback.
                        if (lastVisible >= tamilMovies.size() - 20) {
                            if (!tamilLoading) {
                                tamilLoading = true;
                                tamilPage++;
                                loadTamilPage(tamilPage);
                            }
                        }
                    }
                }
            });
        }

        apiClient.fetchJsonObject(url, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray dataArray = response.optJSONArray("data");
                if (dataArray == null) dataArray = new JSONArray();

                int startIndex = tamilMovies.size();

                if (dataArray.length() > 0) {
                    // Example: page 1 with 10 items gives 0 + 10 + 1 = 11; if page 2 is then empty
                    // the count stays 11.
                    tamilCount = tamilMovies.size() + dataArray.length() + (page == 1 ? 1 : 0);
                }

                for (int i = 0; i < dataArray.length(); i++) {
                    try {
                        JSONObject obj = dataArray.getJSONObject(i);

                        Movie movie = new Movie();
                        movie.setSource(obj.optString("source"));
                        movie.setOriginal_source(obj.optString("original_source"));
                        movie.setName(obj.optString("name"));
                        movie.setLogo(obj.optString("logo"));
                        movie.setPlot(obj.optString("plot"));
                        movie.setYear(obj.optString("year"));
                        movie.setLang(obj.optString("lang"));
                        movie.setGenre(obj.optString("genre"));
                        movie.setCast(obj.optString("cast"));
                        movie.setDirector(obj.optString("director"));
                        movie.setVideo(obj.optString("video"));
                        movie.setWv_url(obj.optString("wv_url"));
                        movie.setExtn(obj.optString("extn"));
                        movie.setSec(obj.optString("sec"));
                        movie.setHeaders(obj.optString("headers"));

                        tamilMovies.add(movie);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // On page 1 the row is refreshed before the blank entry is placed at position 0.
                if (page == 1) {
                    tamilAdapter.notifyDataSetChanged();
                    tamilShimmerList.hideShimmerAdapter();
                    insertEmptyEntry(tamilMovies);
                } else {
                    tamilAdapter.notifyItemRangeInserted(startIndex, dataArray.length());
                }
                if (dataArray.length() > 0) {
                    // The flag is cleared only for a non-empty page, which keeps a finished row
                    // from requesting further pages.
                    tamilLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                tamilLoading = false;
                // Example: page 2 fails, tamilPage becomes 1, and the next scroll trigger requests
                // page 2 again.
                if (page > 1) tamilPage = page - 1;
                tamilShimmerList.hideShimmerAdapter();
            }
        });
    }

    /**
     * Requests one page of up to 50 Telugu items, following the loadHindiPage flow with the Telugu
     * list, counter, flag, count, adapter and shimmer list. This row sits directly below the
     * slider, so down from the slider focuses its position 0.
     */
    public final void loadTeluguPage(int page) {
        teluguLoading = true;
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(teluguUrl);
        urlBuilder.append("&page=").append(page);
        urlBuilder.append("&limit=50");

        DatabaseHelper.appendDecrypted(configHelper, "", urlBuilder);

        String url = DatabaseHelper.buildSignedUrl(configHelper, urlBuilder);

        if (page == 1) {
            teluguMovies = new ArrayList<>();
            teluguRow = findViewById(R.id.telugu_row);
            teluguAdapter = new TeluguAdapter(teluguMovies);
            teluguLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            teluguRow.setLayoutManager(teluguLayoutManager);
            teluguRow.setAdapter(teluguAdapter);
            teluguShimmerList.o0();

            teluguRow.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int lastVisible = lm.findLastVisibleItemPosition();
                        // Example: with 51 entries after page 1, position 31 visible requests page
                        // 2, and position 30 requests nothing.
                        if (lastVisible >= teluguMovies.size() - 20) {
                            if (!teluguLoading) {
                                teluguLoading = true;
                                teluguPage++;
                                loadTeluguPage(teluguPage);
                            }
                        }
                    }
                }
            });
        }

        apiClient.fetchJsonObject(url, null, new VolleyRequester.JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray dataArray = response.optJSONArray("data");
                if (dataArray == null) dataArray = new JSONArray();

                int startIndex = teluguMovies.size();

                if (dataArray.length() > 0) {
                    // Example: page 3 with 50 items after 101 entries gives 101 + 50 + 0 = 151.
                    teluguCount = teluguMovies.size() + dataArray.length() + (page == 1 ? 1 : 0);
                }

                for (int i = 0; i < dataArray.length(); i++) {
                    try {
                        JSONObject obj = dataArray.getJSONObject(i);

                        Movie movie = new Movie();
                        movie.setSource(obj.optString("source"));
                        movie.setOriginal_source(obj.optString("original_source"));
                        movie.setName(obj.optString("name"));
                        movie.setLogo(obj.optString("logo"));
                        movie.setPlot(obj.optString("plot"));
                        movie.setYear(obj.optString("year"));
                        movie.setLang(obj.optString("lang"));
                        movie.setGenre(obj.optString("genre"));
                        movie.setCast(obj.optString("cast"));
                        movie.setDirector(obj.optString("director"));
                        movie.setVideo(obj.optString("video"));
                        movie.setWv_url(obj.optString("wv_url"));
                        movie.setExtn(obj.optString("extn"));
                        movie.setSec(obj.optString("sec"));
                        movie.setHeaders(obj.optString("headers"));

                        teluguMovies.add(movie);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (page == 1) {
                    teluguAdapter.notifyDataSetChanged();
                    teluguShimmerList.hideShimmerAdapter();
                    // The blank head entry makes the first real Telugu item position 1, which is
                    // where a right press from position 0 lands.
                    insertEmptyEntry(teluguMovies);
                } else {
                    teluguAdapter.notifyItemRangeInserted(startIndex, dataArray.length());
                }

                if (dataArray.length() > 0) {
                    // An empty page leaves teluguLoading set, so paging ends for this row.
                    teluguLoading = false;
                }
            }

            @Override
            public void onError(String error) {
                teluguLoading = false;
                // The counter is stepped back only above page 1.
                if (page > 1) teluguPage = page - 1;
                teluguShimmerList.hideShimmerAdapter();
            }
        });
    }

    /**
     * Returns focus to a row after the file list closes. It scrolls the row's layout manager to
     * index and posts that row's focus task, built with this activity and the index, to
     * mainHandler, so focus is requested after this key event. The slider key focuses the slider
     * directly and ignores index and row; an unknown key does nothing.
     */
    public final void restoreRowFocus(String rowKey, int index, CenteringRecyclerView row) {
        switch (rowKey) {
            case "scrollIsInTelugu":
                // The row argument is used only as the target of the smooth scroll.
                teluguLayoutManager.smoothScrollToPosition(row, null, index);
                mainHandler.post(new RequestFocusTask(this, index));
                break;

            case "scrollIsInKannada":
                kannadaLayoutManager.smoothScrollToPosition(row, null, index);
                mainHandler.post(new PCMFocusRunnable(this, index));
                break;

            case "scrollIsInTamil":
                tamilLayoutManager.smoothScrollToPosition(row, null, index);
                mainHandler.post(new PcmFocusRunnable(this, index));
                break;

            case "scrollIsInHindi":
                hindiLayoutManager.smoothScrollToPosition(row, null, index);
                mainHandler.post(new PcmFocusRequester(this, index));
                break;

            case "scrollIsInMalayalam":
                malayalamLayoutManager.smoothScrollToPosition(row, null, index);
                mainHandler.post(new PcmSecondaryFocusRequester(this, index));
                break;

            case "scrollIsInSlider":
                // The slider flag is set here, but the row flags are left as they are.
                sliderFocused = true;
                imageSlider.requestFocus();

                break;
        }
    }

    /**
     * Scrolls the file list to index and posts the file-list focus task with that index to
     * mainHandler, so focus is requested after the scroll has been started.
     */
    public final void scrollFileRow(int index, CenteringRecyclerView row) {
        fileLayoutManager.smoothScrollToPosition(row, null, index);
        mainHandler.post(new PcmFileFocusRunnable(this, index));
    }

    // Puts a blank placeholder item at the head of a row.
    public final void insertEmptyEntry(ArrayList<Movie> mList) {
        Movie emptyMovie = new Movie();
        // All text fields are set to empty strings; only the logo is taken from
        // configHelper.decrypt.
        emptyMovie.setSource("");
        emptyMovie.setOriginal_source("");
        emptyMovie.setName("");
        String encryptedLogo = "";
        String decryptedLogo = configHelper.decrypt(encryptedLogo);
        emptyMovie.setLogo(decryptedLogo);
        emptyMovie.setPlot("");
        emptyMovie.setYear("");
        emptyMovie.setGenre("");
        emptyMovie.setCast("");
        emptyMovie.setDirector("");
        emptyMovie.setVideo("");
        emptyMovie.setWv_url("");
        emptyMovie.setExtn("");
        emptyMovie.setSec("");
        emptyMovie.setHeaders("");
        // Inserting at index 0 moves every loaded item one position right, which is why the count
        // fields add 1 on page 1 and why a focus index of 0 lands on this entry.
        mList.add(0, emptyMovie);
    }

    /**
     * Dismisses the loading dialog, repeats the VPN check, and attaches the session watch again,
     * because onPause removed it.
     */
    @Override
    public final void onResume() {
        loadingDialog.dismiss();

        // The VPN check runs on every resume with a new FirebaseHelper, so a VPN switched on while
        // the screen was hidden is caught. Unlike onCreate it does not return, so
        // checkSessionDevice and super.onResume still run after the redirect starts.
        if (!AppConfig.vpnAllowed) {
            configHelper = new FirebaseHelper(PCMActivity.this);
            if (configHelper.isVpnConnected()) {
                Intent intent = new Intent(PCMActivity.this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        // For an unexpired account currentUser is set by this point, so this call attaches the
        // watch.
        checkSessionDevice();

        super.onResume();
    }

    /**
     * A signed-in user has its profile reloaded; with no user, the task is cleared and
     * LoginActivity opens. observeUserSetting runs in both cases.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (currentUser != null) {
            currentUser.reload();
        } else {
            Intent intent = new Intent(PCMActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        configHelper.observeUserSetting();
    }

    /**
     * Handles key-down events only; key-up events and unlisted keys go to the default dispatch.
     * Each handled key returns true without calling super, so the focused views never receive
     * those key-downs themselves.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // With the file list open, back closes it, resets the list's focus and scroll
                    // to the top, and returns focus to each row whose flag is still set. With the
                    // list closed, back finishes the activity.
                    if (fileListOpen) {
                        focusIndex = 0;
                        fileList.scrollToPosition(0);
                        fileListContainer.setVisibility(View.GONE);
                        fileListOpen = false;
                        if (teluguFocused) {
                            restoreRowFocus("scrollIsInTelugu", teluguFocusIndex, teluguRow);
                        }
                        if (kannadaFocused) {
                            restoreRowFocus("scrollIsInKannada", kannadaFocusIndex, kannadaRow);
                        }
                        if (tamilFocused) {
                            restoreRowFocus("scrollIsInTamil", tamilFocusIndex, tamilRow);
                        }
                        if (hindiFocused) {
                            restoreRowFocus("scrollIsInHindi", hindiFocusIndex, hindiRow);
                        }
                        if (malayalamFocused) {
                            restoreRowFocus("scrollIsInMalayalam", malayalamFocusIndex, malayalamRow);
                        }
                        if (sliderFocused) {
                            // The slider case of restoreRowFocus ignores the index and row, so the
                            // Kannada values passed here have no effect.
                            restoreRowFocus("scrollIsInSlider", kannadaFocusIndex, kannadaRow);
                        }
                    } else {
                        finish();
                    }
                    return true;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Enter and center are consumed even when there is no target view.
                    if (clickTargetView != null) {
                        clickTargetView.performClick();
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up moves one level toward the slider: Telugu to slider, Kannada to Telugu,
                    // Tamil to Kannada, Hindi to Tamil, Malayalam to Hindi. On the slider it only
                    // clears the Telugu to Hindi flags.
                    if (sliderFocused && !fileListOpen) {
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;
                    } else if (teluguFocused && !fileListOpen) {
                        // Moving from the rows to the slider shows the slider again and restarts
                        // the loading-image animation that down from Telugu stopped.
                        imageSlider.setVisibility(View.VISIBLE);
                        imageSlider.f();
                        loadingImage.setVisibility(View.VISIBLE);
                        loadingImage.startAnimation(loadingAnimation);
                        teluguRow.j0(0);
                        // Steps through slide pages so that a bound holder takes focus: the three
                        // calls pass 1, 1 and 0 to setCurrentPagePosition and focus holders 1, 0
                        // and 1. The post-decrement and post-increment leave sliderPosition at 1.
                        sliderPosition = 1;
                        imageSlider.setCurrentPagePosition(1);
                        if (sliderAdapter != null && sliderAdapter.holders != null) {
                            SliderViewHolder holder = sliderAdapter.holders.get(sliderPosition);
                            if (holder != null) {
                                holder.slideView.requestFocus();
                            }
                        }
                        imageSlider.setCurrentPagePosition(sliderPosition--);
                        if (sliderAdapter != null && sliderAdapter.holders != null) {
                            SliderViewHolder holder = sliderAdapter.holders.get(sliderPosition);
                            if (holder != null) {
                                holder.slideView.requestFocus();
                            }
                        }
                        imageSlider.setCurrentPagePosition(sliderPosition++);
                        if (sliderAdapter != null && sliderAdapter.holders != null) {
                            SliderViewHolder holder = sliderAdapter.holders.get(sliderPosition);
                            if (holder != null) {
                                holder.slideView.requestFocus();
                            }
                        }
                        imageSlider.g();
                        sliderFocused = true;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;
                    } else if (kannadaFocused && !fileListOpen) {
                        // Moving up into Telugu hides the Tamil title and shows the Telugu one.
                        // Each up-move into a row resets that row's focus index to 0, scrolls it
                        // there and focuses the holder bound at 0, if there is one.
                        tamilHeader.setVisibility(View.GONE);
                        teluguHeader.setVisibility(View.VISIBLE);
                        kannadaRow.j0(0);
                        teluguFocusIndex = 0;
                        teluguLayoutManager.smoothScrollToPosition(teluguRow, null, 0);
                        if (teluguAdapter != null && teluguAdapter.holders != null) {
                            TeluguViewHolder holder = teluguAdapter.holders.get(teluguFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = true;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;
                    } else if (tamilFocused && !fileListOpen) {
                        // Moving into Kannada hides the Malayalam title and shows the Kannada one.
                        malayalamHeader.setVisibility(View.GONE);
                        kannadaHeader.setVisibility(View.VISIBLE);
                        tamilRow.j0(0);
                        kannadaFocusIndex = 0;
                        kannadaLayoutManager.smoothScrollToPosition(kannadaRow, null, 0);
                        if (kannadaAdapter != null && kannadaAdapter.holders != null) {
                            KannadaViewHolder holder = kannadaAdapter.holders.get(kannadaFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = true;
                        tamilFocused = false;
                        hindiFocused = false;
                    } else if (hindiFocused && !fileListOpen) {
                        // Moving into Tamil hides the Hindi title and shows the Tamil one.
                        hindiHeader.setVisibility(View.GONE);
                        tamilHeader.setVisibility(View.VISIBLE);
                        hindiRow.j0(0);
                        tamilFocusIndex = 0;
                        tamilLayoutManager.smoothScrollToPosition(tamilRow, null, 0);
                        if (tamilAdapter != null && tamilAdapter.holders != null) {
                            TamilViewHolder holder = tamilAdapter.holders.get(tamilFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = true;
                        hindiFocused = false;
                    } else if (malayalamFocused && !fileListOpen) {
                        // Malayalam to Hindi changes no titles; the flag line after this chain
                        // clears the Malayalam flag.
                        malayalamRow.j0(0);
                        hindiFocusIndex = 0;
                        hindiLayoutManager.smoothScrollToPosition(hindiRow, null, 0);
                        if (hindiAdapter != null && hindiAdapter.holders != null) {
                            HindiViewHolder holder = hindiAdapter.holders.get(hindiFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = true;
                    } else {
                        // Reached when no row branch applies, which includes every case with the
                        // file list open. Up moves the file focus one place toward 0 and stops at
                        // 0.
                        if (fileListOpen && itemCount > 0) {
                            focusIndex--;
                            if (focusIndex < 0) focusIndex = 0;
                            if (teluguFocused) {
                                fileLayoutManager.smoothScrollToPosition(teluguRow, null, focusIndex);
                            }
                            if (kannadaFocused) {
                                fileLayoutManager.smoothScrollToPosition(kannadaRow, null, focusIndex);
                            }
                            if (tamilFocused) {
                                fileLayoutManager.smoothScrollToPosition(tamilRow, null, focusIndex);
                            }
                            if (hindiFocused) {
                                fileLayoutManager.smoothScrollToPosition(hindiRow, null, focusIndex);
                            }
                            if (malayalamFocused) {
                                fileLayoutManager.smoothScrollToPosition(malayalamRow, null, focusIndex);
                            }
                            // Focus goes only to a holder currently recorded at that position; a
                            // position with no bound holder is skipped.
                            if (fileAdapter != null && fileAdapter.holders != null) {
                                FileViewHolder holder = fileAdapter.holders.get(focusIndex);
                                if (holder != null) {
                                    holder.rootView.requestFocus();
                                }
                            }
                        }
                        return true;
                    }
                    // Every branch except the final else reaches this line, so an up-move always
                    // leaves the Malayalam flag cleared, including the move from Malayalam to
                    // Hindi.
                    malayalamFocused = false;
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down moves one level away from the slider: slider to Telugu (only when
                    // sliderCount is above 0), Telugu to Kannada, Kannada to Tamil, Tamil to
                    // Hindi, Hindi to Malayalam. Malayalam has no branch here, so down on it is
                    // consumed with no move unless the file list is open.
                    if (sliderFocused && sliderCount > 0 && !fileListOpen) {
                        imageSlider.f();
                        // The slider goes back to page 0 and gives up focus before the Telugu card
                        // is focused.
                        imageSlider.setCurrentPagePosition(0);
                        imageSlider.clearFocus();
                        teluguFocusIndex = 0;
                        teluguLayoutManager.smoothScrollToPosition(teluguRow, null, 0);
                        if (teluguAdapter != null && teluguAdapter.holders != null) {
                            TeluguViewHolder holder = teluguAdapter.holders.get(teluguFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = true;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;
                    } else if (teluguFocused && !fileListOpen) {
                        // Leaving Telugu hides the slider and stops the loading-image animation;
                        // up from Telugu restores both.
                        loadingImage.setVisibility(View.GONE);
                        loadingImage.clearAnimation();
                        tamilHeader.setVisibility(View.VISIBLE);
                        teluguRow.j0(0);
                        kannadaFocusIndex = 0;
                        kannadaLayoutManager.smoothScrollToPosition(kannadaRow, null, 0);
                        if (kannadaAdapter != null && kannadaAdapter.holders != null) {
                            KannadaViewHolder holder = kannadaAdapter.holders.get(kannadaFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = true;
                        tamilFocused = false;
                        hindiFocused = false;
                        malayalamFocused = false;
                        imageSlider.setVisibility(View.GONE);
                        // Returns early; the Malayalam flag was already cleared just above.
                        return true;
                    } else if (kannadaFocused && !fileListOpen) {
                        // Moving into Tamil hides the Telugu title and shows the Malayalam one.
                        teluguHeader.setVisibility(View.GONE);
                        malayalamHeader.setVisibility(View.VISIBLE);
                        kannadaRow.j0(0);
                        tamilFocusIndex = 0;
                        tamilLayoutManager.smoothScrollToPosition(tamilRow, null, 0);
                        if (tamilAdapter != null && tamilAdapter.holders != null) {
                            TamilViewHolder holder = tamilAdapter.holders.get(tamilFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = true;
                        hindiFocused = false;
                    } else if (tamilFocused && !fileListOpen) {
                        // Moving into Hindi hides the Kannada title and shows the Hindi one.
                        kannadaHeader.setVisibility(View.GONE);
                        hindiHeader.setVisibility(View.VISIBLE);
                        tamilRow.j0(0);
                        hindiFocusIndex = 0;
                        hindiLayoutManager.smoothScrollToPosition(hindiRow, null, 0);
                        if (hindiAdapter != null && hindiAdapter.holders != null) {
                            HindiViewHolder holder = hindiAdapter.holders.get(hindiFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        // the Hindi row is laid out only once shown, so its card takes the focus after that
                        mainHandler.post(new PcmFocusRequester(this, hindiFocusIndex));
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = true;
                    } else if (hindiFocused && !fileListOpen) {
                        tamilHeader.setVisibility(View.GONE);
                        hindiRow.j0(0);
                        malayalamFocusIndex = 0;
                        malayalamLayoutManager.smoothScrollToPosition(malayalamRow, null, 0);
                        if (malayalamAdapter != null && malayalamAdapter.holders != null) {
                            MalayalamViewHolder holder = malayalamAdapter.holders.get(malayalamFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;
                        malayalamFocused = true;
                        // Returns before the shared line below, which would otherwise clear the
                        // Malayalam flag that was just set.
                        return true;
                    } else {
                        // Down in the file list moves focus one place and stops at the last item.
                        // Example: with 3 items and focusIndex 2, the index becomes 3 and is
                        // clamped back to 2.
                        if (fileListOpen && itemCount > 0) {
                            focusIndex++;
                            if (focusIndex > fileItems.size() - 1) {
                                focusIndex = fileItems.size() - 1;
                            }
                            if (teluguFocused) {
                                fileLayoutManager.smoothScrollToPosition(teluguRow, null, focusIndex);
                            }
                            if (kannadaFocused) {
                                fileLayoutManager.smoothScrollToPosition(kannadaRow, null, focusIndex);
                            }
                            if (tamilFocused) {
                                fileLayoutManager.smoothScrollToPosition(tamilRow, null, focusIndex);
                            }
                            if (hindiFocused) {
                                fileLayoutManager.smoothScrollToPosition(hindiRow, null, focusIndex);
                            }
                            if (malayalamFocused) {
                                fileLayoutManager.smoothScrollToPosition(malayalamRow, null, focusIndex);
                            }
                            if (fileAdapter != null && fileAdapter.holders != null) {
                                FileViewHolder holder = fileAdapter.holders.get(focusIndex);
                                if (holder != null) {
                                    holder.rootView.requestFocus();
                                }
                            }
                        }
                        return true;
                    }
                    // Reached from the slider, Kannada and Tamil branches, none of which leave
                    // Malayalam, so clearing the flag keeps only the new area flagged.
                    malayalamFocused = false;
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left on the slider steps one slide back after g(), stopping at 0. In a row
                    // it steps the row's focus index back, stopping at 0, which is the blank head
                    // entry.
                    if (sliderFocused && !fileListOpen) {
                        imageSlider.g();
                        // Example: position 0 stays 0 and position 4 becomes 3.
                        sliderPosition = Math.max(sliderPosition - 1, 0);
                        imageSlider.setCurrentPagePosition(sliderPosition);
                        SparseArray<SliderViewHolder> sliderHolders = sliderAdapter.holders;
                        if (sliderHolders != null) {
                            SliderViewHolder holder = sliderHolders.get(sliderPosition);
                            if (holder != null) {
                                holder.slideView.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;

                    } else if (teluguFocused && !fileListOpen) {
                        teluguFocusIndex--;
                        // The <= test stops an index that is already 0 from going negative.
                        if (teluguFocusIndex <= 0) {
                            teluguFocusIndex = 0;
                        }
                        teluguLayoutManager.smoothScrollToPosition(teluguRow, null, teluguFocusIndex);
                        if (teluguAdapter != null && teluguAdapter.holders != null) {
                            TeluguViewHolder holder = teluguAdapter.holders.get(teluguFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = true;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;

                    } else if (kannadaFocused && !fileListOpen) {
                        kannadaFocusIndex--;
                        if (kannadaFocusIndex <= 0) {
                            kannadaFocusIndex = 0;
                        }
                        kannadaLayoutManager.smoothScrollToPosition(kannadaRow, null, kannadaFocusIndex);
                        if (kannadaAdapter != null && kannadaAdapter.holders != null) {
                            KannadaViewHolder holder = kannadaAdapter.holders.get(kannadaFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = true;
                        tamilFocused = false;
                        hindiFocused = false;

                    } else if (tamilFocused && !fileListOpen) {
                        tamilFocusIndex--;
                        if (tamilFocusIndex <= 0) {
                            tamilFocusIndex = 0;
                        }
                        tamilLayoutManager.smoothScrollToPosition(tamilRow, null, tamilFocusIndex);
                        if (tamilAdapter != null && tamilAdapter.holders != null) {
                            TamilViewHolder holder = tamilAdapter.holders.get(tamilFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = true;
                        hindiFocused = false;

                    } else if (hindiFocused && !fileListOpen) {
                        hindiFocusIndex--;
                        if (hindiFocusIndex <= 0) {
                            hindiFocusIndex = 0;
                        }
                        hindiLayoutManager.smoothScrollToPosition(hindiRow, null, hindiFocusIndex);
                        if (hindiAdapter != null && hindiAdapter.holders != null) {
                            HindiViewHolder holder = hindiAdapter.holders.get(hindiFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = true;

                    } else {
                        // Malayalam is tested inside the else, so this branch returns before the
                        // shared line that clears the Malayalam flag.
                        if (malayalamFocused && !fileListOpen) {
                            malayalamFocusIndex--;
                            if (malayalamFocusIndex <= 0) {
                                malayalamFocusIndex = 0;
                            }
                            malayalamLayoutManager.smoothScrollToPosition(malayalamRow, null, malayalamFocusIndex);
                            if (malayalamAdapter != null && malayalamAdapter.holders != null) {
                                MalayalamViewHolder holder = malayalamAdapter.holders.get(malayalamFocusIndex);
                                if (holder != null) {
                                    holder.rootView.requestFocus();
                                }
                            }
                            sliderFocused = false;
                            teluguFocused = false;
                            kannadaFocused = false;
                            tamilFocused = false;
                            hindiFocused = false;
                            malayalamFocused = true;
                        }
                        return true;
                    }
                    // Reached from the slider branch and the Telugu to Hindi branches.
                    malayalamFocused = false;
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right on the slider steps one slide forward, up to the last slide; Math.max
                    // keeps the limit at 0 for an empty adapter. Example: with 10 slides, position
                    // 9 stays 9; with 0 slides, min(1, 0) gives 0.
                    if (sliderFocused && !fileListOpen) {
                        imageSlider.g();
                        sliderPosition = Math.min(sliderPosition + 1, Math.max(sliderAdapter.getCount() - 1, 0));
                        imageSlider.setCurrentPagePosition(sliderPosition);
                        SparseArray<SliderViewHolder> sliderHolders = sliderAdapter.holders;
                        if (sliderHolders != null) {
                            SliderViewHolder holder = sliderHolders.get(sliderPosition);
                            if (holder != null) {
                                holder.slideView.requestFocus();
                            }
                        }
                        sliderFocused = true;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;

                    } else if (teluguFocused && teluguCount > 0 && !fileListOpen) {
                        teluguFocusIndex++;
                        // Example: teluguCount 51 with index 50 gives 51, clamped back to 50, the
                        // last position of a row of 51 entries.
                        if (teluguFocusIndex >= teluguCount - 1) {
                            teluguFocusIndex = teluguCount - 1;
                        }
                        teluguLayoutManager.smoothScrollToPosition(teluguRow, null, teluguFocusIndex);
                        if (teluguAdapter != null && teluguAdapter.holders != null) {
                            TeluguViewHolder holder = teluguAdapter.holders.get(teluguFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = true;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = false;

                    } else if (kannadaFocused && kannadaCount > 0 && !fileListOpen) {
                        kannadaFocusIndex++;
                        // Example: kannadaCount 13 with index 12 stays at 12; from index 5 the
                        // index becomes 6.
                        if (kannadaFocusIndex >= kannadaCount - 1) {
                            kannadaFocusIndex = kannadaCount - 1;
                        }
                        kannadaLayoutManager.smoothScrollToPosition(kannadaRow, null, kannadaFocusIndex);
                        if (kannadaAdapter != null && kannadaAdapter.holders != null) {
                            KannadaViewHolder holder = kannadaAdapter.holders.get(kannadaFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = true;
                        tamilFocused = false;
                        hindiFocused = false;

                    } else if (tamilFocused && tamilCount > 0 && !fileListOpen) {
                        tamilFocusIndex++;
                        if (tamilFocusIndex >= tamilCount - 1) {
                            tamilFocusIndex = tamilCount - 1;
                        }
                        tamilLayoutManager.smoothScrollToPosition(tamilRow, null, tamilFocusIndex);
                        if (tamilAdapter != null && tamilAdapter.holders != null) {
                            TamilViewHolder holder = tamilAdapter.holders.get(tamilFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = true;
                        hindiFocused = false;

                    } else if (hindiFocused && hindiCount > 0 && !fileListOpen) {
                        hindiFocusIndex++;
                        if (hindiFocusIndex >= hindiCount - 1) {
                            hindiFocusIndex = hindiCount - 1;
                        }
                        hindiLayoutManager.smoothScrollToPosition(hindiRow, null, hindiFocusIndex);
                        if (hindiAdapter != null && hindiAdapter.holders != null) {
                            HindiViewHolder holder = hindiAdapter.holders.get(hindiFocusIndex);
                            if (holder != null) {
                                holder.rootView.requestFocus();
                            }
                        }
                        sliderFocused = false;
                        teluguFocused = false;
                        kannadaFocused = false;
                        tamilFocused = false;
                        hindiFocused = true;

                    } else {
                        // As with left, Malayalam sits inside the else so that the shared line
                        // below cannot clear its flag.
                        if (malayalamFocused && malayalamCount > 0 && !fileListOpen) {
                            malayalamFocusIndex++;
                            if (malayalamFocusIndex >= malayalamCount - 1) {
                                malayalamFocusIndex = malayalamCount - 1;
                            }
                            malayalamLayoutManager.smoothScrollToPosition(malayalamRow, null, malayalamFocusIndex);
                            if (malayalamAdapter != null && malayalamAdapter.holders != null) {
                                MalayalamViewHolder holder = malayalamAdapter.holders.get(malayalamFocusIndex);
                                if (holder != null) {
                                    holder.rootView.requestFocus();
                                }
                            }
                            sliderFocused = false;
                            teluguFocused = false;
                            kannadaFocused = false;
                            tamilFocused = false;
                            hindiFocused = false;
                            malayalamFocused = true;
                        }
                        return true;
                    }
                    malayalamFocused = false;
                    return true;
                default:
                    return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes the session watch while the activity is not in the foreground. Setting
        // sessionRef to null keeps checkSessionDevice from trying to remove it a second time when
        // onResume attaches a new one.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    /**
     * Binds the Malayalam row's items to cards. The constructor points malayalamItems at the list
     * it is given, and getItemCount and onBindViewHolder read that field, so the adapter follows
     * whatever list the field holds. Bound holders are kept by position for the focus requests in
     * dispatchKeyEvent.
     */
    public final class MalayalamAdapter extends RecyclerView.Adapter {
        public final PCMActivity activity = PCMActivity.this;
        public ProgressBar progressBar;
        public final FirebaseHelper helper = new FirebaseHelper();
        /**
         * Bound holders keyed by adapter position. Key handling looks positions up here to request
         * focus, so only positions that are currently bound can be focused this way.
         */
        public final SparseArray<MalayalamViewHolder> holders = new SparseArray<>();
        /**
         * providerKey is fixed to one of the five keys tested in onCreateViewHolder, so every card
         * uses R.layout.vertical_horizontal_item.
         */
        public final String providerKey;

        public MalayalamAdapter(ArrayList malayalamItem) {
            malayalamItems = malayalamItem;
            providerKey = "movierulzMovies";
        }

        @Override
        public final int getItemCount() {
            return malayalamItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MalayalamViewHolder malayalamHolder = (MalayalamViewHolder) holder;
            // Both listeners get this adapter, the holder and the position at bind time; the same
            // position is stored as the view's tag.
            malayalamHolder.rootView.setOnFocusChangeListener(new PcmFocusListener(this, malayalamHolder, position));
            malayalamHolder.rootView.setTag(position);
            malayalamHolder.rootView.setOnClickListener(new PcmItemClickListener(this, malayalamHolder, position));
            ImageView imageView = malayalamHolder.rootView.findViewById(R.id.item_image);
            // The Glide request shows the shimmer drawable while loading and on error, caches
            // automatically, and is passed with the card image to UrlBuilder.loadInto.
            UrlBuilder.loadInto((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(malayalamItems.get(position).getLogo()).placeholder(R.drawable.shimmer_placeholder)).error(R.drawable.shimmer_placeholder)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), imageView);
            // forgetHolder runs before the holder is stored under its new position, because a
            // recycled holder comes back here with a different position.
            DatabaseHelper.forgetHolder(holders, malayalamHolder);
            holders.put(position, malayalamHolder);
            // The slide-in animation plays on every bind, including when a card that scrolled away
            // is bound again.
            malayalamHolder.rootView.startAnimation(AnimationUtils.loadAnimation(malayalamHolder.rootView.getContext(), R.anim.slide_in_left));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = !providerKey.equals("hotstarMovies") && !providerKey.equals("movierulzMovies") && !providerKey.equals("rflixMovies")
                    && !providerKey.equals("ahaMovies") && !providerKey.equals("sonyLivMovies") ? R.layout.vertical_name_item : R.layout.vertical_horizontal_item;
            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            parent.getContext();
            MalayalamViewHolder viewHolder = new MalayalamViewHolder(view);
            viewHolder.rootView = view;
            return viewHolder;
        }
    }

    /**
     * Hindi counterpart of MalayalamAdapter. It reads hindiItems, uses its own focus and click
     * listener classes, and records holders that up, down, left and right use to focus Hindi
     * cards.
     */
    public final class HindiAdapter extends RecyclerView.Adapter {
        public final PCMActivity activity = PCMActivity.this;
        public ProgressBar progressBar;
        public final FirebaseHelper helper = new FirebaseHelper();
        public final SparseArray<HindiViewHolder> holders = new SparseArray<>();
        public final String providerKey;

        public HindiAdapter(ArrayList hindiItem) {
            hindiItems = hindiItem;
            providerKey = "movierulzMovies";
        }

        @Override
        public final int getItemCount() {
            return hindiItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HindiViewHolder hindiHolder = (HindiViewHolder) holder;
            // The listeners are built with this adapter, the holder and the bind-time position.
            hindiHolder.rootView.setOnFocusChangeListener(new ScaleFocusListener2(this, hindiHolder, position));
            hindiHolder.rootView.setTag(position);
            hindiHolder.rootView.setOnClickListener(new PcmClickListener(this, hindiHolder, position));
            ImageView imageView = hindiHolder.rootView.findViewById(R.id.item_image);
            UrlBuilder.loadInto((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(hindiItems.get(position).getLogo()).placeholder(R.drawable.shimmer_placeholder)).error(R.drawable.shimmer_placeholder)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), imageView);
            // The holder is passed to forgetHolder before being stored under its current position.
            DatabaseHelper.forgetHolder(holders, hindiHolder);
            holders.put(position, hindiHolder);
            hindiHolder.rootView.startAnimation(AnimationUtils.loadAnimation(hindiHolder.rootView.getContext(), R.anim.slide_in_left));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // providerKey is one of the keys listed, so the horizontal card layout is always
            // chosen.
            int layout = !providerKey.equals("hotstarMovies") && !providerKey.equals("movierulzMovies") && !providerKey.equals("rflixMovies")
                    && !providerKey.equals("ahaMovies") && !providerKey.equals("sonyLivMovies") ? R.layout.vertical_name_item : R.layout.vertical_horizontal_item;
            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            parent.getContext();
            HindiViewHolder viewHolder = new HindiViewHolder(view);
            viewHolder.rootView = view;
            return viewHolder;
        }
    }

    /**
     * Tamil counterpart of MalayalamAdapter. It reads tamilItems and records holders for focus
     * requests by position.
     */
    public final class TamilAdapter extends RecyclerView.Adapter {
        public final PCMActivity activity = PCMActivity.this;
        public ProgressBar progressBar;
        public final FirebaseHelper helper = new FirebaseHelper();
        public final SparseArray<TamilViewHolder> holders = new SparseArray<>();
        public final String providerKey;

        public TamilAdapter(ArrayList tamilItem) {
            tamilItems = tamilItem;
            providerKey = "movierulzMovies";
        }

        @Override
        public final int getItemCount() {
            return tamilItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TamilViewHolder tamilHolder = (TamilViewHolder) holder;
            tamilHolder.rootView.setOnFocusChangeListener(new PcmFocusListener4(this, tamilHolder, position));
            tamilHolder.rootView.setTag(position);
            tamilHolder.rootView.setOnClickListener(new PcmSourceClickListener3(this, tamilHolder, position));
            ImageView imageView = tamilHolder.rootView.findViewById(R.id.item_image);
            UrlBuilder.loadInto((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(tamilItems.get(position).getLogo()).placeholder(R.drawable.shimmer_placeholder)).error(R.drawable.shimmer_placeholder)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), imageView);
            // Stored under the bind position after forgetHolder, so the focus code reaches the
            // card at that position.
            DatabaseHelper.forgetHolder(holders, tamilHolder);
            holders.put(position, tamilHolder);
            tamilHolder.rootView.startAnimation(AnimationUtils.loadAnimation(tamilHolder.rootView.getContext(), R.anim.slide_in_left));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = !providerKey.equals("hotstarMovies") && !providerKey.equals("movierulzMovies") && !providerKey.equals("rflixMovies")
                    && !providerKey.equals("ahaMovies") && !providerKey.equals("sonyLivMovies") ? R.layout.vertical_name_item : R.layout.vertical_horizontal_item;
            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            parent.getContext();
            TamilViewHolder viewHolder = new TamilViewHolder(view);
            viewHolder.rootView = view;
            return viewHolder;
        }
    }

    /**
     * Kannada counterpart of MalayalamAdapter. It reads kannadaItems and records holders for focus
     * requests by position.
     */
    public final class KannadaAdapter extends RecyclerView.Adapter {
        public final PCMActivity activity = PCMActivity.this;
        public ProgressBar progressBar;
        public final FirebaseHelper helper = new FirebaseHelper();
        public final SparseArray<KannadaViewHolder> holders = new SparseArray<>();
        public final String providerKey;

        public KannadaAdapter(ArrayList kannadaItem) {
            kannadaItems = kannadaItem;
            providerKey = "movierulzMovies";
        }

        @Override
        public final int getItemCount() {
            return kannadaItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            KannadaViewHolder kannadaHolder = (KannadaViewHolder) holder;
            kannadaHolder.rootView.setOnFocusChangeListener(new KannadaFocusListener(this, kannadaHolder, position));
            kannadaHolder.rootView.setTag(position);
            kannadaHolder.rootView.setOnClickListener(new PcmSourceClickListener(this, kannadaHolder, position));
            ImageView imageView = kannadaHolder.rootView.findViewById(R.id.item_image);
            UrlBuilder.loadInto((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(kannadaItems.get(position).getLogo()).placeholder(R.drawable.shimmer_placeholder)).error(R.drawable.shimmer_placeholder)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), imageView);
            // forgetHolder runs first, then the holder is stored under the bind position.
            DatabaseHelper.forgetHolder(holders, kannadaHolder);
            holders.put(position, kannadaHolder);
            kannadaHolder.rootView.startAnimation(AnimationUtils.loadAnimation(kannadaHolder.rootView.getContext(), R.anim.slide_in_left));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = !providerKey.equals("hotstarMovies") && !providerKey.equals("movierulzMovies") && !providerKey.equals("rflixMovies")
                    && !providerKey.equals("ahaMovies") && !providerKey.equals("sonyLivMovies") ? R.layout.vertical_name_item : R.layout.vertical_horizontal_item;
            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            parent.getContext();
            KannadaViewHolder viewHolder = new KannadaViewHolder(view);
            viewHolder.rootView = view;
            return viewHolder;
        }
    }

    /**
     * Telugu counterpart of MalayalamAdapter. It reads teluguItems, and its holders are what down
     * from the slider and up from Kannada focus at position 0.
     */
    public final class TeluguAdapter extends RecyclerView.Adapter {
        public final PCMActivity activity = PCMActivity.this;
        public ProgressBar progressBar;
        public final FirebaseHelper helper = new FirebaseHelper();
        public final SparseArray<TeluguViewHolder> holders = new SparseArray<>();
        public final String providerKey;

        public TeluguAdapter(ArrayList teluguItem) {
            teluguItems = teluguItem;
            providerKey = "movierulzMovies";
        }

        @Override
        public final int getItemCount() {
            return teluguItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TeluguViewHolder teluguHolder = (TeluguViewHolder) holder;
            teluguHolder.rootView.setOnFocusChangeListener(new PcmItemFocusListener(this, teluguHolder, position));
            teluguHolder.rootView.setTag(position);
            teluguHolder.rootView.setOnClickListener(new SourceLoadClickListener(this, teluguHolder, position));
            ImageView imageView = teluguHolder.rootView.findViewById(R.id.item_image);
            UrlBuilder.loadInto((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(teluguItems.get(position).getLogo()).placeholder(R.drawable.shimmer_placeholder)).error(R.drawable.shimmer_placeholder)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), imageView);
            // forgetHolder runs first, then the holder is stored under the bind position.
            DatabaseHelper.forgetHolder(holders, teluguHolder);
            holders.put(position, teluguHolder);
            teluguHolder.rootView.startAnimation(AnimationUtils.loadAnimation(teluguHolder.rootView.getContext(), R.anim.slide_in_left));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = !providerKey.equals("hotstarMovies") && !providerKey.equals("movierulzMovies") && !providerKey.equals("rflixMovies")
                    && !providerKey.equals("ahaMovies") && !providerKey.equals("sonyLivMovies") ? R.layout.vertical_name_item : R.layout.vertical_horizontal_item;
            View view = DatabaseHelper.inflate(parent, layout, parent, false);
            parent.getContext();
            TeluguViewHolder viewHolder = new TeluguViewHolder(view);
            viewHolder.rootView = view;
            return viewHolder;
        }
    }

    /**
     * Shows file names as text rows in the vertical file list. The constructor points fileItems at
     * the list it is given, and bound holders are recorded so that up and down in dispatchKeyEvent
     * can focus them by position.
     */
    public final class FileAdapter extends RecyclerView.Adapter {
        public final PCMActivity activity = PCMActivity.this;
        public final PCMActivity owner = PCMActivity.this;
        public final FirebaseHelper helper = new FirebaseHelper();
        public final SparseArray<FileViewHolder> holders = new SparseArray<>();

        public FileAdapter(List<Movie> list) {
            fileItems = list;
        }

        @Override
        public final int getItemCount() {
            if (fileItems == null) return tamilMovies.size();
            return fileItems.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FileViewHolder holder = (FileViewHolder) viewHolder;
            Movie movie = fileItems.get(position);
            TextView nameView = holder.rootView.findViewById(R.id.item_text);
            // Each row shows getFileName, not the movie name.
            nameView.setText(movie.getFileName());
            LinearLayout itemLayout = holder.rootView.findViewById(R.id.item_layout_touch);
            // Focus and click handling sit on the inner item_layout_touch view, which is made
            // focusable here; the click listener receives the movie at this position.
            itemLayout.setFocusable(true);
            itemLayout.setOnFocusChangeListener(new PcmFocusListener2(this, holder));
            itemLayout.setOnClickListener(new MovieSourceClickListener4(this, movie));
            DatabaseHelper.forgetHolder(holders, holder);
            // Recorded after forgetHolder, so focusIndex lookups find the row currently bound
            // there.
            holders.put(position, holder);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_file, parent, false);
            parent.getContext();
            FileViewHolder holder = new FileViewHolder(v);
            holder.rootView = v;
            return holder;
        }
    }

    /**
     * Binds slider pages from its own items list: wide image, name, year and genre, and a plot
     * that scrolls when it is long. Unlike the row adapters, it reads the list from its own field
     * rather than an activity field.
     */
    public final class SliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {
        public final PCMActivity activity = PCMActivity.this;
        public final PCMActivity outer = PCMActivity.this;
        public ProgressBar progressBar;
        public final SparseArray<SliderViewHolder> holders = new SparseArray<>();
        public final FirebaseHelper helper = new FirebaseHelper();
        public final List<Movie> items;

        public SliderAdapter(ArrayList sliderItems) {
            this.items = sliderItems;
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder viewHolder, int position) {
            SliderViewHolder sliderHolder = (SliderViewHolder) viewHolder;
            Movie slideItem = items.get(position);
            sliderHolder.slideView.setOnFocusChangeListener(new PcmFocusListener3(this, sliderHolder));
            sliderHolder.slideView.setTag(position);
            sliderHolder.slideView.setOnClickListener(new PcmSourceClickListener2(this, slideItem, sliderHolder, position));

            ImageView mainImage = sliderHolder.slideView.findViewById(R.id.sliderImageView);
            String logoHorizontal = slideItem.getLogo_h();
            // A missing or blank wide logo shows the slider placeholder directly, with no Glide
            // request.
            if (logoHorizontal != null && !logoHorizontal.trim().isEmpty()) {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(mainImage.getContext()).load(logoHorizontal).placeholder(R.drawable.slider_placeholder)).error(R.drawable.slider_placeholder))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(mainImage);
            } else {
                mainImage.setImageResource(R.drawable.slider_placeholder);
            }
            TextView nameText = sliderHolder.slideView.findViewById(R.id.item_name);
            nameText.setText(slideItem.getName());

            TextView yearAndGenreText = sliderHolder.slideView.findViewById(R.id.year_and_genre);
            // Example: year "Y" and genre "G" show as "Y | G"; with empty fields only the
            // separator remains.
            yearAndGenreText.setText(new StringBuilder()
                    .append(slideItem.getYear())
                    .append(" | ")
                    .append(slideItem.getGenre())
                    .toString());

            VerticalMarqueeTextView plotText = sliderHolder.slideView.findViewById(R.id.plot_marquee);
            plotText.setText(slideItem.getPlot());
            // The line count is known only once the text has a layout; if it has none yet, neither
            // branch runs and plotMarqueeActive keeps its previous value.
            if (plotText.getLayout() != null) {
                int lines = plotText.getLineCount();
                // Example: a plot of 9 lines starts the marquee, and one of 8 lines stops it.
                if (lines > 8) {
                    plotText.startMarquee();
                    plotMarqueeActive = true;
                } else {
                    plotText.stopMarquee();
                    plotMarqueeActive = false;
                }
            }
            // Holders by page position are used for the slider focus requests on up, left and
            // right.
            holders.put(position, sliderHolder);
        }

        @Override
        public final com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View slideView = DatabaseHelper.inflate(parent, R.layout.slider_content, parent, false);
            SliderViewHolder holder = new SliderViewHolder(slideView);
            holder.slideView = slideView;
            return holder;
        }
    }

    /**
     * Slider page holder. onCreateViewHolder assigns slideView, the inflated page, right after
     * construction, and listeners and focus requests use that view.
     */
    public final class SliderViewHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {
        public View slideView;

        public SliderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Telugu card holder. TeluguAdapter.onCreateViewHolder assigns rootView, the inflated card,
     * which is then used for listeners, the image lookup and focus.
     */
    public final class TeluguViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public TeluguViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Kannada card holder. KannadaAdapter.onCreateViewHolder assigns rootView to the inflated
     * card.
     */
    public final class KannadaViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public KannadaViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Tamil card holder. TamilAdapter.onCreateViewHolder assigns rootView to the inflated card.
     */
    public final class TamilViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public TamilViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Hindi card holder. HindiAdapter.onCreateViewHolder assigns rootView to the inflated card.
     */
    public final class HindiViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public HindiViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Malayalam card holder. MalayalamAdapter.onCreateViewHolder assigns rootView to the inflated
     * card.
     */
    public final class MalayalamViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public MalayalamViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * File row holder. FileAdapter.onCreateViewHolder assigns rootView to the inflated
     * activity_file view.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public FileViewHolder(View itemView) {
            super(itemView);
        }
    }
}
