/*
 * Shows a remote-controlled screen of live matches and a second list of Channel items held in
 * leagues, but only after a chain of checks in onCreate: root detection, an optional VPN check, a
 * device verification and an account-expiry comparison. Any of these can end the task instead of
 * building the lists. When all pass, two RecyclerViews are wired to MatchAdapter and LeagueAdapter
 * over the activity's matches and leagues lists, and a JSON array is fetched from a
 * preference-stored URL. dispatchKeyEvent replaces normal D-pad focus movement, using
 * matchIndex/leagueIndex and the adapters' position-to-holder maps to scroll and focus rows. A
 * database listener, attached in watchDeviceBinding and removed in onPause, sends the user away
 * when the stored device id differs from this device's ANDROID_ID.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.FirebaseApp;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.Channel;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import unnamed.MatchItem;
import unnamed.Prefs;
import com.google.firebase.database.DataSnapshot;
import unnamed.RootDetector;
import unnamed.DisabledRedirect;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

/**
 * The adapters are inner classes so their binds and listeners reach the activity's fields
 * directly; the key handler and both adapters share matches, leagues, the indices and the focus
 * flags.
 */
public class LiveSportsActivity extends BaseActivity {

    public RecyclerView matchList;
    public MatchAdapter matchAdapter;
    public ArrayList<MatchItem> matches = new ArrayList<>();

    public RecyclerView leagueList;
    public LeagueAdapter leagueAdapter;
    public ArrayList<Channel> leagues = new ArrayList<>();

    public FirebaseHelper vpnDetector;
    public ProgressBar progressBar;
    public VolleyRequester dataLoader;
    /**
     * These counts gate D-pad movement: up and down do nothing for a list whose count is zero or
     * below, whatever that list's size is.
     */
    public int matchCount, leagueCount;
    public LinearLayout hintLayout;
    /**
     * Set on each fresh press (repeat count 0) and cleared after one step, so holding a direction
     * key moves the selection one row rather than one row per auto-repeat.
     */
    public boolean keyReady = false;
    /**
     * Decide which list receives up and down, and what BACK does; BACK with leaguesFocused
     * switches to matchesFocused.
     */
    public boolean matchesFocused = false, leaguesFocused = false;
    /**
     * Current row in each list, kept by dispatchKeyEvent between START_INDEX and size minus one.
     */
    public int matchIndex = 0, leagueIndex = 0;
    public static final int START_INDEX = 0;
    public View selectedView;
    public LinearLayoutManager matchLayoutManager, leagueLayoutManager;
    public LinearLayout focusedLeagueLayout;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FirebaseUser currentUser;
    public DeviceIdProvider deviceHelper;

    public String androidId;

    /**
     * Kept with its listener so the same reference can detach it in onPause or before a new
     * registration.
     */
    private DatabaseReference deviceBindingRef;
    private ValueEventListener deviceBindingListener;

    /**
     * Does nothing until currentUser is set. Removing the previous listener first keeps at most
     * one listener attached, though both onCreate and every onResume call this.
     */
    public final void watchDeviceBinding() {
        if (currentUser != null) {
            if (deviceBindingRef != null) {
                deviceBindingRef.removeEventListener(deviceBindingListener);
            }
            // Watches users/<logged-in phone>/tv, whose AppConfig.fbTdid entry is compared with
            // this device's ANDROID_ID.
            deviceBindingRef = DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone(), "tv");
            deviceBindingListener = deviceBindingRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot result) {
                    if (DatabaseHelper.hasKey(vpnDetector, AppConfig.fbTdid, result)) {
                        String tvAndroidId = (String) DatabaseHelper.getValueAs(vpnDetector, AppConfig.fbTdid, result, String.class);
                        // A stored id different from androidId clears the task and opens PMLA;
                        // when the key is absent the user stays on this screen.
                        if (!tvAndroidId.equals(androidId)) {
                            Intent intent = new Intent(LiveSportsActivity.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }
                // After a cancelled read the listener gets no further changes, and nothing
                // redirects.
                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        }
    }

@Override
public final void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_live_sports);

    View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
    WindowInsetsHelper.applyInsets(rootView);


    deviceHelper = new DeviceIdProvider();
RootDetector rootDetector = new RootDetector(this.getApplicationContext());
// A rooted device is sent to RootedActivity with the task cleared, and none of the later checks or
// list setup run.
if (rootDetector.isRooted()) {
    Intent intent = new Intent(this, RootedActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finishAffinity();
} else {
    // The VPN check only runs when VPN use is disallowed; the key and expiry checks always run.
        vpnDetector = new FirebaseHelper(this);
        if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
            Intent intent = new Intent(this, VPNActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            String deviceId = deviceHelper.getDeviceId(this);
            // A device failing DatabaseHelper.verifyDevice ends the task with finishAffinity, and
            // no other screen is started.
            if (DatabaseHelper.verifyDevice(vpnDetector, AppConfig.natValue, deviceId)) {
                watchDeviceBinding();
                androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    // Expiry is read as epoch seconds and compared with the current time in
                    // seconds; for example, expiry 1000 against now 999 proceeds, but against 1000
                    // it does not. A value that is not a number makes Long.parseLong throw.
                    if (Long.parseLong(Prefs.getInstance(this).getAccountExpiry()) > System.currentTimeMillis() / 1000) {
                        FirebaseApp.initializeApp(this);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Fresh lists replace the field initialisers, and the adapters below receive these exact
        // instances, so later adds and clears on matches and leagues are what the lists show.
        matches = new ArrayList<>();
        leagues = new ArrayList<>();
        dataLoader = new VolleyRequester(this);
        hintLayout = findViewById(R.id.hint_layout);
        matchLayoutManager = new LinearLayoutManager(this);
        leagueLayoutManager = new LinearLayoutManager(this);
        matchList = findViewById(R.id.matchList);
        matchList.setLayoutManager(matchLayoutManager);
        matchAdapter = new MatchAdapter(matches);
        matchList.setAdapter(matchAdapter);
        leagueList = findViewById(R.id.sportList);
        leagueList.setLayoutManager(leagueLayoutManager);
        leagueAdapter = new LeagueAdapter(leagues);
        leagueList.setAdapter(leagueAdapter);
        Prefs.getInstance(this);
        // The fetch URL comes from the "lse" preference; when it is unset, the literal string
        // "lse" is passed as the URL.
        String apiUrl = Prefs.prefs.getString("lse", "lse");
        progressBar = findViewById(R.id.progressBar);
        // Made visible before the request starts; nothing in this method hides it again.
        progressBar.setVisibility(View.VISIBLE);
        dataLoader.fetchJsonArray(apiUrl, new SportsListCallback2(this));
    } else {
        // An expired account gets its fbStatus child set to "inactive", and DisabledRedirect is
        // attached to both outcomes, so the same handler runs whether the write succeeds or fails.
        DatabaseHelper.updateChild(vpnDetector, AppConfig.fbStatus, DatabaseHelper.getReference("users", Prefs.getInstance(this).getLogPhone()), "inactive")
                .addOnSuccessListener(new DisabledRedirect(this))
                .addOnFailureListener(new DisabledRedirect(this));
    }
            } else {
                finishAffinity();
            }
        }
}
// Runs on every path, including after a redirect or finishAffinity above.
ActivityCallback lifecycleCallback = new ActivityCallback(this);
ListenerRegistry.register(this, lifecycleCallback);
}

@Override
public final boolean onOptionsItemSelected(MenuItem item) {
int id = item.getItemId();
// The toolbar up button closes this activity, and the event still goes on to the superclass.
if (id == android.R.id.home) {
    finish();
}
return super.onOptionsItemSelected(item);
}

@Override
public final void onResume() {
super.onResume();
// Repeats the onCreate VPN check each time the activity returns to the foreground, then
// re-attaches the binding listener that onPause removed.
if (!AppConfig.vpnAllowed) {
    vpnDetector = new FirebaseHelper(this);
    if (FirebaseHelper.isVpnConnected()) {
        Intent intent = new Intent(this, VPNActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }
}
watchDeviceBinding();
}

@Override
public final void onStart() {
super.onStart();
// A signed-in user is refreshed; with no user, the task is cleared and LoginActivity is opened.
if (currentUser != null) {
    currentUser.reload();
} else {
    Intent intent = new Intent(this, LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finishAffinity();
}
// observeUserSetting runs whether or not a user was found.
vpnDetector.observeUserSetting();
}

@Override
public final boolean dispatchKeyEvent(KeyEvent event) {
// Only key-down events are handled here, and other actions go to the default dispatch. Tracking
// starts so the framework can recognise long presses.
if (event.getAction() != KeyEvent.ACTION_DOWN) return super.dispatchKeyEvent(event);
event.startTracking();
if (event.getRepeatCount() == 0) {
    keyReady = true;
}
switch (event.getKeyCode()) {
    case KeyEvent.KEYCODE_DPAD_UP:
        // Only one list moves per press, because the first block clears keyReady before the league
        // block tests it. Example: with matchIndex 0, UP gives -1, which is clamped back to 0.
        if (matchesFocused && keyReady && matchCount>0) {
            matchIndex--;
            if (matchIndex < START_INDEX) {matchIndex = START_INDEX;}
            // The holder is looked up by position, so a row not yet bound gives null; the scroll
            // still runs, but focus is requested only for a row already laid out.
            matchLayoutManager.smoothScrollToPosition(matchList, null, matchIndex);
            if (matchAdapter != null && matchAdapter.holders != null) {
                MatchViewHolder holder = matchAdapter.holders.get(matchIndex);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
            }
            keyReady = false;
        }
        if (leaguesFocused && keyReady && leagueCount>0) {
            leagueIndex--;
            if (leagueIndex < START_INDEX) {leagueIndex = START_INDEX;}
            leagueLayoutManager.smoothScrollToPosition(leagueList, null, leagueIndex);
            if (leagueAdapter != null && leagueAdapter.holders != null) {
                LeagueViewHolder holder = leagueAdapter.holders.get(leagueIndex);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
            }
            keyReady = false;
        }
        return true;
    case KeyEvent.KEYCODE_DPAD_DOWN:
        if (matchesFocused && keyReady && matchCount>0) {
            matchIndex++;
            // Clamped at the last row: with 3 matches and matchIndex 2, DOWN gives 3, which is set
            // back to 2.
            if (matchIndex > matches.size()-1) {matchIndex = matches.size()-1;}
            matchLayoutManager.smoothScrollToPosition(matchList, null, matchIndex);
            if (matchAdapter != null && matchAdapter.holders != null) {
                MatchViewHolder holder = matchAdapter.holders.get(matchIndex);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
            }
            keyReady = false;
        }
        if (leaguesFocused && keyReady && leagueCount>0) {
            leagueIndex++;
            if (leagueIndex > leagues.size()-1) {leagueIndex = leagues.size()-1;}
            leagueLayoutManager.smoothScrollToPosition(leagueList, null, leagueIndex);
            if (leagueAdapter != null && leagueAdapter.holders != null) {
                LeagueViewHolder holder = leagueAdapter.holders.get(leagueIndex);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
            }
            keyReady = false;
        }
        return true;
    case KeyEvent.KEYCODE_DPAD_RIGHT:
    // Horizontal keys are consumed so the system cannot move focus sideways between the two lists.
    case KeyEvent.KEYCODE_DPAD_LEFT:
        return true;
    case KeyEvent.KEYCODE_ENTER:
    case KeyEvent.KEYCODE_DPAD_CENTER:
        // selectedView is assigned outside this method, and nothing happens while it is null.
        if (selectedView != null) {
            selectedView.performClick();
        }
        return true;
    case KeyEvent.KEYCODE_BACK:
        // BACK from the league list empties it and returns focus to the match at matchIndex; only
        // BACK from the match list closes the activity.
        if (leaguesFocused) {
            leagueIndex = START_INDEX;
            if (leagues != null && !leagues.isEmpty()) {
                int size = leagues.size();
                leagues.clear();
                // notifyItemRangeRemoved receives the size from before the clear.
                leagueAdapter.notifyItemRangeRemoved(0, size);
            }
            matchesFocused = true; leaguesFocused = false; 
            matchLayoutManager.smoothScrollToPosition(matchList, null, matchIndex);
            if (matchAdapter != null && matchAdapter.holders != null) {
                MatchViewHolder holder = matchAdapter.holders.get(matchIndex);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
            } 
            // Hiding the hint is part of leaving the league list.
            hintLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
        return true;
    default:
        return super.dispatchKeyEvent(event);
}
}

@Override
public final void onDestroy() {
super.onDestroy();
}

@Override
public final void onPause() {
super.onPause();
// Detaching here and nulling the reference pairs with the re-attach in onResume, so no listener
// stays attached while the activity is paused.
if (deviceBindingRef != null) {
    deviceBindingRef.removeEventListener(deviceBindingListener);
    deviceBindingRef = null;
}
}

public final class MatchViewHolder extends RecyclerView.ViewHolder {
/**
 * Hides ViewHolder.itemView and stays null until onCreateViewHolder assigns it; all code here
 * reads through this field.
 */
public View itemView;

public MatchViewHolder(@NonNull View itemView) {
    super(itemView);
}

}

public final class LeagueViewHolder extends RecyclerView.ViewHolder {
public View itemView;

public LeagueViewHolder(@NonNull View itemView) {
    super(itemView);
}

}

/**
 * Binds MatchItem rows from the list passed in, which is the activity's matches, and records each
 * bound holder by position for the key handler.
 */
public final class MatchAdapter extends RecyclerView.Adapter {
    public final LiveSportsActivity activity = LiveSportsActivity.this;
    public final LiveSportsActivity outer = LiveSportsActivity.this;

public final List<MatchItem> matchItems;
/**
 * Keyed by adapter position. Binding a position again overwrites its entry, and a rebound holder's
 * old entry is removed.
 */
public final SparseArray<MatchViewHolder> holders = new SparseArray<>();

@NonNull
@Override
public final MatchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
    MatchViewHolder viewHolder = new MatchViewHolder(view);
    // Fills the holder's own itemView field, which the constructor leaves null.
    viewHolder.itemView = view;
    
    return viewHolder;
}

@Override
public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

    MatchViewHolder viewHolder = (MatchViewHolder) holder;

    ImageView leftImage = viewHolder.itemView.findViewById(R.id.item_left);
    RequestManager glide = Glide.with(leftImage.getContext());
    // The left logo goes through UrlBuilder.loadInto, and the right one goes straight into Glide
    // with a cross-fade. Both show the placeholder until loaded and cache all variants on disk.
    RequestBuilder<Drawable> leftRequest = glide.load(matchItems.get(position).getteamALogo()).placeholder(R.drawable.ic_placeholder);
    UrlBuilder.loadInto(leftRequest.diskCacheStrategy(DiskCacheStrategy.ALL), leftImage);

    ImageView rightImage = viewHolder.itemView.findViewById(R.id.item_right);
    RequestManager glide2 = Glide.with(rightImage.getContext());
    RequestBuilder<Drawable> rightRequest = glide2.load(matchItems.get(position).getteamBLogo()).placeholder(R.drawable.ic_placeholder);
    rightRequest.diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(rightImage);

    TextView topteamAName = viewHolder.itemView.findViewById(R.id.item_text_top);
    topteamAName.setText(matchItems.get(position).getteamAName());

    TextView topteamBName = viewHolder.itemView.findViewById(R.id.item_text_right_top);
    topteamBName.setText(matchItems.get(position).getteamBName());

    TextView time = viewHolder.itemView.findViewById(R.id.time);
    time.setText(matchItems.get(position).getTime());

    TextView league = viewHolder.itemView.findViewById(R.id.league);
    league.setText(matchItems.get(position).getLeague());

    LinearLayout matchLayout = viewHolder.itemView.findViewById(R.id.item_layout);
    matchLayout.setFocusable(true);
    // The tag and click listener get the position as it is at bind time.
    matchLayout.setOnFocusChangeListener(new LiveSportsFocusListener2(this, viewHolder));
    matchLayout.setTag(position);
    matchLayout.setOnClickListener(new LiveSportsItemClickListener(this, position));
    
    DatabaseHelper.forgetHolder(holders, viewHolder);
    holders.put(position, viewHolder);
}

@Override
public final int getItemCount() {
    return matchItems.size();
}

public MatchAdapter(List<MatchItem> matchItems) {
    this.matchItems = matchItems;
}

}

/**
 * Follows the same binding pattern as MatchAdapter, for Channel rows that show only a name.
 */
public final class LeagueAdapter extends RecyclerView.Adapter {
    public final LiveSportsActivity outer = LiveSportsActivity.this;

public final List<Channel> leagueItems;
/**
 * Read by dispatchKeyEvent to focus the row at leagueIndex; a position that is not bound gives
 * null.
 */
public final SparseArray<LeagueViewHolder> holders = new SparseArray<>();

@NonNull
@Override
public final LeagueViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item, viewGroup, false);
    LeagueViewHolder viewHolder = new LeagueViewHolder(view);
    viewHolder.itemView = view;
    
    return viewHolder;
}

@Override
public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

    LeagueViewHolder viewHolder = (LeagueViewHolder) holder;

    TextView topTitle = viewHolder.itemView.findViewById(R.id.category_title);
    topTitle.setText(leagueItems.get(position).getName());

    // An activity field overwritten on every bind, so it holds the layout of the row bound last.
    focusedLeagueLayout = viewHolder.itemView.findViewById(R.id.logo_layout);
    focusedLeagueLayout.setFocusable(true);
    focusedLeagueLayout.setOnFocusChangeListener(new LiveSportsFocusListener(this, viewHolder));
    focusedLeagueLayout.setTag(position);
    // Clicks go to LiveChannelClickListener with the bound position.
    focusedLeagueLayout.setOnClickListener(new LiveChannelClickListener(this, position));
    
    DatabaseHelper.forgetHolder(holders, viewHolder);
    holders.put(position, viewHolder);
}

@Override
public final int getItemCount() {
    return leagueItems.size();
}

public LeagueAdapter(List<Channel> leagueItems) {
    this.leagueItems = leagueItems;
}

}


}
