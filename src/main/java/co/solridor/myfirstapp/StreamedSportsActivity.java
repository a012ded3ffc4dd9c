/*
 * Shows a list of sports events and, for a chosen event, an overlay list of channels, operated
 * with a TV remote. onCreate runs a chain of gates: root check, VPN check, device verification,
 * then account expiry. Only when all pass does it build both lists and request the events JSON;
 * the other branches open another screen or end the task. A database listener on the account's tv
 * node ends the session when a different device id is stored there. onResume reattaches that
 * listener and onPause removes it. Remote keys move focus by index, through the position-to-holder
 * maps each adapter keeps.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;

import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.FirebaseApp;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.Channel;
import unnamed.DisabledRedirect;
import unnamed.DatabaseHelper;
import unnamed.DeviceIdProvider;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import unnamed.Prefs;
import unnamed.RootDetector;
import unnamed.SportEvent;
import unnamed.DisabledRedirect;
import com.google.firebase.database.DataSnapshot;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class StreamedSportsActivity extends BaseActivity {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every DatabaseHelper call here takes this helper as its first argument. onResume replaces it
     * with a new instance whenever VPN use is not allowed.
     */
    public FirebaseHelper vpnGuard;
    /**
     * The reference and its listener are kept as a pair so the same listener can be detached
     * before a new one is attached, and again when the screen pauses.
     */
    private DatabaseReference sessionRef;
    private ValueEventListener sessionListener;

    public DeviceIdProvider deviceIdProvider;
    public String androidId;
    /**
     * The up and down keys only move within a list whose count is above zero.
     */
    public int sportsCount, channelCount;
    /**
     * Index of the focused sports row. Key handling keeps it between 0 and the last index, and
     * focus returns to it when the channel overlay closes.
     */
    public int sportsIndex = 0;
    public RecyclerView sportsList, channelList;
    public SportsAdapter sportsAdapter;
    public ChannelsAdapter channelAdapter;
    public ArrayList<SportEvent> sportsItems = new ArrayList<>();
    public ArrayList<Channel> channelItems = new ArrayList<>();
    public FirebaseUser firebaseUser;
    public String userId;
    public ProgressBar progressBar;
    public static final int defaultIndex = 0;
    /**
     * Index of the focused channel row. It is reset to 0 whenever Back closes the overlay.
     */
    public int channelIndex = defaultIndex;
    /**
     * Set on the first down event of a key press and cleared after one move. Holding a direction
     * key therefore moves one row, not one row per repeat.
     */
    public boolean canNavigate = false;

    /**
     * These two flags pick the list that up and down act on. Back moves from channel mode to
     * sports mode.
     */
    public boolean sportsFocusMode = false;
    public boolean channelFocusMode = false;
    public LinearLayout selectedChannelLayout;
    /**
     * Enter and D-pad center click this view when it is set.
     */
    public View focusedButton;
    public LinearLayout overlayLayout;
    public LinearLayoutManager sportsLayoutManager;
    public LinearLayoutManager channelLayoutManager;
    public VolleyRequester dataLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports);
        View parent = getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsHelper.applyInsets(parent);
        deviceIdProvider = new DeviceIdProvider();
        RootDetector rootDetector = new RootDetector(getApplicationContext());
        // A rooted device is sent to a separate screen and the task is finished. Nothing else is
        // set up on this path, including vpnGuard.
        if (rootDetector.isRooted()){
            Intent intent = new Intent(this, RootedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            // vpnGuard is created on every non-rooted path. The calls to DatabaseHelper below all
            // take it as their first argument.
            vpnGuard = new FirebaseHelper(this);
                // The VPN gate applies only when AppConfig.vpnAllowed is false; otherwise the
                // check is skipped entirely.
                if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                    Intent intent = new Intent(this, VPNActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAffinity();
                } else {
                    String deviceId = deviceIdProvider.getDeviceId(this);
                    // When device verification fails, the task ends without opening another
                    // screen.
                    if (DatabaseHelper.verifyDevice(vpnGuard, AppConfig.natValue, deviceId)) {
                        // firebaseUser is only assigned further down, so on a fresh instance this
                        // call returns without attaching a listener. checkSession in onResume
                        // attaches it once the user is set.
                        checkSession();
                        androidId = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        // The account is still active while its expiry (in seconds) lies ahead
                        if (Long.parseLong(Prefs.getInstance(this).getAccountExpiry()) >
                                System.currentTimeMillis()/1000) {
                            // Reached only when the stored expiry, parsed with Long.parseLong, is
                            // greater than the current time in seconds. A non-numeric stored value
                            // throws NumberFormatException out of onCreate.
                            FirebaseApp.initializeApp(this);
                            firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                            // Fresh lists are created before the adapters, so each adapter wraps
                            // the same list instance that later code fills and clears in place.
                            sportsItems = new ArrayList<>();
                            channelItems = new ArrayList<>();
                            dataLoader = new VolleyRequester(this);
                            userId = Prefs.getInstance(this).getSValue();
                            overlayLayout = findViewById(R.id.layout_channels);
                            // Both managers are kept as fields because key handling scrolls each
                            // list through its own manager.
                            sportsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                            channelLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                            sportsList = findViewById(R.id.rv_starts);
                            sportsList.setLayoutManager(sportsLayoutManager);
                            sportsAdapter = new SportsAdapter(sportsItems);
                            sportsList.setAdapter(sportsAdapter);
                            channelList = findViewById(R.id.rv_channels);
                            channelList.setLayoutManager(channelLayoutManager);
                            channelAdapter = new ChannelsAdapter(channelItems);
                            channelList.setAdapter(channelAdapter);
                            // The request address starts with the user id. Two decrypted pieces
                            // are then appended to the same builder before the whole string is
                            // signed, so the order of these calls shapes the address.
                            StringBuilder builder = new StringBuilder();
                            builder.append(userId);
                            DatabaseHelper.appendDecrypted(vpnGuard, "ZmI0NmI1NjE5NjEwNTZlMrR+pvk0JDReIA7l4S6TXUzKnZZ7eGIKt+b7K611RYbJCk3lxxaDVQEKD8ajzxCd1f3Vp1s8yoU+UQ4pwLEPEKyaWmDJnp0i4rfSCg1j3eUf",
                                    builder);
                            DatabaseHelper.appendDecrypted(vpnGuard, "MzEzNjI2MDkzODI0MmYyOVFw/maHoZjpew4Ti5TCJnQ=", builder);
                            String finalUrl = DatabaseHelper.buildSignedUrl(vpnGuard, builder);
                            progressBar = findViewById(R.id.pb_loader);
                            // The loader is shown before the request is sent.
                            progressBar.setVisibility(View.VISIBLE);
                            dataLoader.fetchJsonArray(finalUrl, new SportsListCallback(this));
                        } else {
                            // With an expired account, the status field of the user's document is
                            // set to "inactive", and DisabledRedirect is attached to both
                            // outcomes.
                            DatabaseReference sDocRef = DatabaseHelper.getReference("users", Prefs.getInstance(this)
                                    .getLogPhone());
                            DatabaseHelper.updateChild(vpnGuard, AppConfig.fbStatus, sDocRef,"inactive")
                                    .addOnSuccessListener(new DisabledRedirect(this)).addOnFailureListener(new DisabledRedirect(this));
                        }
                    } else {
                        finishAffinity();
                    }
                }
        }
        // These lines run on every path, including branches that have already called
        // finishAffinity.
        ActivityCallback callback = new ActivityCallback(this);
        ListenerRegistry.register(this, callback);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button finishes the screen, and the item is still passed on to the default
        // handling.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Attaches a value listener to the account's tv node, first removing any listener this
     * activity already holds, so at most one is active. It does nothing while firebaseUser is
     * null.
     */
    public final void checkSession() {
        if (firebaseUser != null) {
            if (sessionRef != null) {
                sessionRef.removeEventListener(sessionListener);
            }
            sessionRef = DatabaseHelper.getReference("users", Prefs.getInstance(this)
                    .getLogPhone(),"tv");
            sessionListener = sessionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Another device id stored for this account ends the session here
                    if (DatabaseHelper.hasKey(vpnGuard, AppConfig.fbTdid, snapshot)) {
                        // The stored id is compared with this device's ANDROID_ID. A mismatch
                        // opens PMLA and ends the task; a match or a missing key leaves the
                        // session running.
                        if (!((String) DatabaseHelper.getValueAs(vpnGuard, AppConfig.fbTdid, snapshot, String.class))
                                .equals(androidId)) {
                            Intent intent = new Intent(StreamedSportsActivity.this, PMLA.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) { }
            });
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A missing user is sent to the login screen. reload refreshes a present user's data, and
        // its result is not awaited.
        if (firebaseUser != null) {
            firebaseUser.reload();
        } else {
            Intent intent = new Intent(StreamedSportsActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        }
        // Runs on both branches, after any login redirect has been started.
        vpnGuard.observeUserSetting();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!AppConfig.vpnAllowed) {
            // A new helper replaces vpnGuard on each resume while VPN use is disallowed, before
            // the connection is checked.
            vpnGuard = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected()) {
                Intent intent = new Intent(this, VPNActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            }
        }
        // Reattaches the session listener that onPause removed.
        checkSession();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN events are handled here. Key-up and other actions go straight to the
        // default dispatch.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                event.startTracking();
                // Only the first press of a held key moves the selection
                if (event.getRepeatCount() == 0) {
                    canNavigate = true;
                }
                switch (event.getKeyCode()) {
                    // Left and right are consumed, so horizontal focus moves never reach the
                    // views.
                    case KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT:
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Up moves one row in the list that is in focus mode, clamped at 0. At
                        // index 0 it stays 0, and the row is still scrolled to and refocused. Only
                        // one block can move per press, because the first one clears canNavigate.
                        if (sportsFocusMode && canNavigate && sportsCount > 0){
                            sportsIndex--;
                            if (sportsIndex < 0) {
                                sportsIndex = 0;
                            }
                            sportsLayoutManager.smoothScrollToPosition(sportsList, null, sportsIndex);
                            if (sportsAdapter != null) {
                                // The map has entries only for positions that have been bound. A
                                // row that is not yet bound gets no focus request, though the
                                // smooth scroll still runs.
                                SparseArray<SportsHolder> hols = sportsAdapter.holders;
                                if (hols != null) {
                                    SportsHolder holder = hols.get(sportsIndex);
                                    if (holder != null) {
                                        holder.itemView.requestFocus();
                                    }
                                }
                            }
                            canNavigate = false;
                        }
                        if (channelFocusMode && canNavigate && channelCount > 0){
                            channelIndex--;
                            if (channelIndex < 0) {
                                channelIndex = 0;
                            }
                            channelLayoutManager.smoothScrollToPosition(channelList, null, channelIndex);
                            if (channelAdapter != null) {
                                SparseArray<ChannelHolder> hols = channelAdapter.holders;
                                if (hols != null) {
                                    ChannelHolder holder = hols.get(channelIndex);
                                    if (holder != null) {
                                        holder.itemView.requestFocus();
                                    }
                                }
                            }
                            canNavigate = false;
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (sportsFocusMode && canNavigate && sportsCount > 0){
                            sportsIndex++;
                            // Clamped at the last index: with 4 items, pressing down at index 3
                            // leaves it at 3.
                            if (sportsIndex > sportsItems.size() - 1) {
                                sportsIndex = sportsItems.size() - 1;
                            }
                            sportsLayoutManager.smoothScrollToPosition(sportsList, null, sportsIndex);
                            if (sportsAdapter != null) {
                                SparseArray<SportsHolder> hols = sportsAdapter.holders;
                                if (hols != null) {
                                    SportsHolder holder = hols.get(sportsIndex);
                                    if (holder != null) {
                                        holder.itemView.requestFocus();
                                    }
                                }
                            }
                            canNavigate = false;
                        }
                        if (channelFocusMode && canNavigate && channelCount > 0){
                            channelIndex++;
                            // Same clamp as above, applied to the channel list.
                            if (channelIndex > channelItems.size() - 1) {
                                channelIndex = channelItems.size() - 1;
                            }
                            channelLayoutManager.smoothScrollToPosition(channelList, null, channelIndex);
                            if (channelAdapter != null) {
                                SparseArray<ChannelHolder> hols = channelAdapter.holders;
                                if (hols != null) {
                                    ChannelHolder holder = hols.get(channelIndex);
                                    if (holder != null) {
                                        holder.itemView.requestFocus();
                                    }
                                }
                            }
                            canNavigate = false;
                        }
                        return true;
                    case KeyEvent.KEYCODE_BACK:
                        // Back closes the channel overlay first, then the screen
                        if (channelFocusMode) {
                            // Back in channel mode empties the channel list in place and reports
                            // the removed range, so the overlay's adapter shows no rows. Focus
                            // then returns to the last sports row and the overlay is hidden.
                            channelIndex = 0;
                            if (channelItems != null && !channelItems.isEmpty()) {
                                int size = channelItems.size();
                                channelItems.clear();
                                channelAdapter.notifyItemRangeRemoved(0, size);
                            }
                            sportsFocusMode = true;
                            channelFocusMode = false;
                            sportsLayoutManager.smoothScrollToPosition(sportsList, null, sportsIndex);
                            if (sportsAdapter != null) {
                                SparseArray<SportsHolder> hols = sportsAdapter.holders;
                                if (hols != null) {
                                    SportsHolder holder = hols.get(sportsIndex);
                                    if (holder != null) {
                                        holder.itemView.requestFocus();
                                    }
                                }
                            }
                            overlayLayout.setVisibility(View.GONE);
                        } else {
                            // Outside channel mode, Back closes the screen.
                            this.finish();
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        // Enter and D-pad center click the last recorded view. Nothing happens
                        // when none is recorded, and the key is consumed either way.
                        if (focusedButton != null) {
                            focusedButton.performClick();
                        }
                        return true;
                    default:
                        // Any other key on a down event goes through the default dispatch.
                        return super.dispatchKeyEvent(event);
                }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The listener is detached and the reference nulled, so the next checkSession skips the
        // removal step and simply attaches a new listener.
        if (sessionRef != null) {
            sessionRef.removeEventListener(sessionListener);
            sessionRef = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * itemView shadows the ViewHolder field of the same name. It stays null until
     * onCreateViewHolder sets it right after construction.
     */
    public final class SportsHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public SportsHolder(View view) {
            super(view);
        }
    }

    public final class ChannelHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public ChannelHolder(View view) {
            super(view);
        }
    }

    /**
     * holders maps each bound position to its holder so that key handling can focus a row by
     * index. Entries are added or overwritten, and a rebound holder's old entry is removed.
     */
    public final class SportsAdapter extends RecyclerView.Adapter<SportsHolder> {
        /**
         * Both fields refer to the enclosing activity.
         */
        public final StreamedSportsActivity activity = StreamedSportsActivity.this;
        public final StreamedSportsActivity outer = StreamedSportsActivity.this;

        public final List<SportEvent> sports;
        public final FirebaseHelper fbHelper;
        public final SparseArray<SportsHolder> holders;

        public SportsAdapter(List<SportEvent> list) {
            this.holders = new SparseArray<>();
            this.fbHelper = new FirebaseHelper();
            this.sports = list;
        }

        @Override
        public SportsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_sports, parent,
                    false);
            var viewHolder = new SportsHolder(view);
            viewHolder.itemView = view;
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SportsHolder holder, int position) {
            // Fills the event's sport, title and time texts. It then makes the inner stream layout
            // the focusable, clickable part of the row. The click listener receives the bind-time
            // position and this row's progress bar.
            TextView info_tex = holder.itemView.findViewById(R.id.title_sport);
            info_tex.setText(sports.get(position).getSport());
            TextView title_sports = holder.itemView.findViewById(R.id.title_sports);
            title_sports.setText(sports.get(position).getTitle());
            TextView duration_sports = holder.itemView.findViewById(R.id.duration_sports);
            duration_sports.setText(sports.get(position).getTime());
            AnimateHorizontalProgressBar progressBar = holder.itemView.findViewById(R.id.ahp);
            LinearLayout layout = holder.itemView.findViewById(R.id.selected_stream_layout);
            layout.setFocusable(true);
            layout.setOnFocusChangeListener(new FocusHighlightListener3(this, holder, progressBar));
            layout.setTag(position);
            layout.setOnClickListener(new StreamLoadClickListener(this, progressBar, position));
            // For example, a holder first bound at 2 and later rebound at 9 ends up stored only
            // under key 9.
            DatabaseHelper.forgetHolder(holders, holder);
            holders.put(position, holder);
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so rows appear only after that list is filled and
            // the adapter is notified.
            return sports.size();
        }

    }

    /**
     * Works like SportsAdapter for the channel overlay and keeps the same kind of
     * position-to-holder map for key handling.
     */
    public final class ChannelsAdapter extends RecyclerView.Adapter<ChannelHolder> {
        public final StreamedSportsActivity activity = StreamedSportsActivity.this;

        public final List<Channel> channels;
        public final SparseArray<ChannelHolder> holders;

        public ChannelsAdapter(List<Channel> channels1) {
            this.holders = new SparseArray<>();
            Object obj = FirebaseHelper.hexDigits;
            this.channels = channels1;
        }

        @Override
        public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_channels, parent,
                    false);
            var viewHolder = new ChannelHolder(view);
            viewHolder.itemView = view;
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ChannelHolder holder, int position) {
            TextView info_tex = holder.itemView
                    .findViewById(R.id.channels_name);
            info_tex.setText(channels.get(position).getName());
            LinearLayout linearLayout = holder.itemView
                    .findViewById(R.id.selectedChannelLayout);
            // Each bind overwrites the activity's field, so it holds the layout of the most
            // recently bound channel row, which is not necessarily the focused one.
            selectedChannelLayout = linearLayout;
            selectedChannelLayout.setFocusable(true);
            selectedChannelLayout.setOnFocusChangeListener(new SportsFocusListener(this, holder));
            selectedChannelLayout.setTag(position);
            // The click listener receives the position at bind time; a row that later moves keeps
            // that index until it is rebound.
            selectedChannelLayout.setOnClickListener(new ChannelClickListener2(this, position));
            DatabaseHelper.forgetHolder(holders, holder);
            // Rebinding first drops the holder's old entry, so one holder never sits under two
            // positions.
            holders.put(position, holder);
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, which Back clears, so the overlay shows no rows
            // after it closes.
            return channels.size();
        }

    }
}
