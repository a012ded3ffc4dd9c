/*
 * Shows sports matches and series links, but only after gate checks in onCreate. A rooted device
 * or a blocked VPN sends the user to another screen. A device id that does not match a configured
 * value closes the task. An expired account is marked inactive. Otherwise a JSON array is fetched
 * from a URL kept in preferences and handed to SportsEventsCallback, and two RecyclerViews show
 * the matches and titles lists, which the adapters share by reference. While resumed, refreshTask
 * reruns each second to update the visible match statuses and the open detail dialog, and a
 * Firebase listener watches the account's stored device id.
 */
package co.solridor.myfirstapp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.utils.AppConfig;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

import unnamed.ActionClickListener2;
import unnamed.ActivityCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import unnamed.BaseActivity;
import unnamed.Channel;
import unnamed.DatabaseHelper;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import unnamed.DeviceIdProvider;
import unnamed.DialogDismissListener;
import unnamed.DisabledRedirect;
import com.google.firebase.database.ValueEventListener;
import unnamed.FirebaseHelper;
import unnamed.Prefs;
import unnamed.RootDetector;
import com.google.firebase.database.DataSnapshot;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class CricfySportsActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public int row = 0;

    /**
     * Main-thread handler that drives refreshTask; onPause and onDestroy remove its pending posts.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Match whose details the dialog shows; updateCountdown reads its startTime.
     */
    public Match selectedMatch;
    public final CricfySportsActivity self = this;
    /**
     * Holds one detail dialog at a time; showMatchDialog dismisses any showing dialog before
     * replacing it.
     */
    public Dialog detailDialog;
    /**
     * Status line inside detailDialog, written by updateCountdown; separate from
     * MatchHolder.statusText.
     */
    public TextView statusText;
    public FirebaseUser user;
    /**
     * Settings.Secure ANDROID_ID of this device, compared by verifyUser's listener with the id
     * stored for the account.
     */
    public String deviceId;
    public VolleyRequester loader;
    public FirebaseHelper helper;
    public DeviceIdProvider checker;
    public View emptyView;
    public RecyclerView matchList;
    public RecyclerView seriesList;
    public LinearLayout channelLayout;
    public ProgressBar progressBar;
    public MatchAdapter matchAdapter;
    public TitleAdapter titleAdapter;
    public LinearLayoutManager matchLayoutManager;
    public LinearLayoutManager seriesLayoutManager;
    /**
     * Query and listener registered by verifyUser, kept so they can be detached later; both are
     * null when nothing is registered.
     */
    private Query userRef;
    private ValueEventListener userListener;

    /**
     * Detaches the current listener if there is one and clears both fields. verifyUser runs this
     * before every registration, so at most one listener stays attached, and onPause leaves none.
     */
    private void removeUserListener() {
        if (userRef != null && userListener != null) {
            userRef.removeEventListener(userListener);
        }
        userRef = null;
        userListener = null;
    }

    /**
     * Creates helper on first use, then returns FirebaseHelper.decrypt(key). The keys come from
     * AppConfig fields and are used as child names and as an expected device value.
     */
    public final String lookupConfig(String key) {
        if (helper == null) {
            helper = new FirebaseHelper(this);
        }
        return FirebaseHelper.decrypt(key);
    }

    public LinearLayout emptyLayout;
    /**
     * Raw lists that onCreate replaces with fresh ones and hands to the adapters by reference, so
     * items added to these fields are what the adapters show.
     */
    public ArrayList matches = new ArrayList<>();
    public ArrayList titles = new ArrayList<>();

    /**
     * Static entry point that opens the detail dialog for match, first dismissing any dialog
     * already on screen, so detailDialog and selectedMatch describe the visible one.
     */
    public static void showMatchDialog(CricfySportsActivity activity, Match match) {
        if (activity.detailDialog != null && activity.detailDialog.isShowing()) {
            activity.detailDialog.dismiss();
        }
        activity.selectedMatch = match;
        Dialog dialog = new Dialog(activity);
        activity.detailDialog = dialog;
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_match_info);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(-2, -2);
        }

        // statusText is rebound to this dialog's view each time, so updateCountdown writes into
        // the new dialog rather than an earlier one.
        activity.statusText = dialog.findViewById(R.id.match_dialog_status);
        activity.updateCountdown();

        Button okButton = dialog.findViewById(R.id.match_dialog_ok);
        if (okButton != null) {
            okButton.setOnClickListener(new ActionClickListener2(0, activity, dialog));
            // Giving OK the initial focus lets key navigation act on it at once.
            okButton.requestFocus();
        }

        dialog.setOnDismissListener(new DialogDismissListener(activity));

        dialog.show();
    }

    // Sends the user to PMLA when the account is bound to a different device.
    public final void verifyUser() {
        if (user != null) {
            Prefs.getInstance(this);
            removeUserListener();
            // Watches the tv node under the account's logged phone. addValueEventListener fires
            // once with the current data and again on every change while attached.
            userRef = DatabaseHelper.getReference("users", Prefs.getLogPhone(), "tv");
            userListener = new ValueEventListener() {
                @Override
                public final void onDataChange(DataSnapshot doc) {
                    String key = AppConfig.fbTdid;
                    CricfySportsActivity activity = CricfySportsActivity.this;
                    // Nothing happens when the stored device child is absent or null; only a
                    // non-null value that differs from deviceId triggers the redirect.
                    if (doc.hasChild(activity.lookupConfig(key))) {
                        String dd = (String) doc.child(activity.lookupConfig(key)).getValue(String.class);
                        if (dd != null && !dd.equals(activity.deviceId)) {
                            Intent it = new Intent(activity, PMLA.class);
                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(it);
                            // finishAffinity closes this activity and the activities below it in
                            // the task that share its affinity.
                            activity.finishAffinity();
                        }
                    }
                }

                @Override
                public final void onCancelled(DatabaseError err) {
                }
            };
            userRef.addValueEventListener(userListener);
        }
    }

    @Override
    public final void onCreate(Bundle sis) {
        super.onCreate(sis);
        this.setContentView(R.layout.activity_cricfy_sports);
        WindowInsetsHelper.applyInsets(this.getWindow().getDecorView().findViewById(android.R.id.content));
        this.checker = new DeviceIdProvider();
        RootDetector rRoot = new RootDetector(this.getApplicationContext());
        if (rRoot.isRooted()) {
            Intent it1 = new Intent(this, RootedActivity.class);
            it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(it1);
            this.finishAffinity();
        } else {
            this.helper = new FirebaseHelper(this);
            // The VPN gate applies only when AppConfig.vpnAllowed is false.
            if (!AppConfig.vpnAllowed && FirebaseHelper.isVpnConnected()) {
                Intent it2 = new Intent(this, VPNActivity.class);
                it2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                it2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(it2);
                this.finishAffinity();
            } else if (!this.checker.getDeviceId(this).equals(this.lookupConfig(AppConfig.natValue))) {
                this.finishAffinity();
            } else {
                this.verifyUser();
                this.deviceId = Settings.Secure.getString(this.getContentResolver(), "android_id");
                Prefs.getInstance(this);
                // The stored expiry is read as seconds since the epoch and compared with the clock
                // in seconds, and equal counts as expired: an expiry of 1000 is already past when
                // the clock reads 1000 s. A non-numeric value makes parseLong throw, and nothing
                // here catches it.
                if (Long.parseLong(Prefs.getAccountExpiry()) <= System.currentTimeMillis() / 1000L) {
                    // Expired account: mark it inactive and redirect either way.
                    Prefs.getInstance(this);
                    DatabaseHelper.getReference("users", Prefs.getLogPhone()).child(this.lookupConfig(AppConfig.fbStatus)).setValue("inactive").addOnSuccessListener(new DisabledRedirect(this)).addOnFailureListener(new DisabledRedirect(this));
                } else {
                    // user is assigned only in this branch; on the other paths it stays null,
                    // which onStart treats as logged out.
                    FirebaseApp.initializeApp(this);
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    this.user = auth.getCurrentUser();
                    this.matches = new ArrayList();
                    this.titles = new ArrayList();
                    this.loader = new VolleyRequester(this);
                    this.emptyLayout = this.findViewById(R.id.cricfy_empty_layout);
                    this.emptyView = this.findViewById(R.id.cricfy_empty_view);
                    this.matchLayoutManager = new LinearLayoutManager(this, 1, false);
                    this.seriesLayoutManager = new LinearLayoutManager(this, 1, false);
                    this.matchList = this.findViewById(R.id.cricfy_match_list);
                    this.matchList.setLayoutManager(this.matchLayoutManager);
                    this.matchAdapter = new MatchAdapter((List)this.matches);
                    this.matchList.setAdapter(this.matchAdapter);
                    this.seriesList = this.findViewById(R.id.cricfy_link_list);
                    this.seriesList.setLayoutManager(this.seriesLayoutManager);
                    this.titleAdapter = new TitleAdapter((List)this.titles);
                    this.seriesList.setAdapter(this.titleAdapter);
                    Prefs.getInstance(this);
                    // The events URL is read from preferences under "lse"; when the key is
                    // missing, the literal default is requested as it is.
                    String url = Prefs.prefs.getString("lse", "lse");
                    this.progressBar = this.findViewById(R.id.episode_progress);
                    // The progress bar is shown before the request starts; this method does not
                    // hide it.
                    this.progressBar.setVisibility(View.VISIBLE);
                    this.loader.fetchJsonArray(url, new SportsEventsCallback(this));
                }
            }
        }

        // Registration runs on every path, including the ones that just called finishAffinity.
        ActivityCallback callback = new ActivityCallback(this);
        ListenerRegistry.register(this, callback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The VPN gate is repeated on each resume, so a VPN connected while the screen was in the
        // background closes it on return.
        if (!AppConfig.vpnAllowed) {
            this.helper = new FirebaseHelper(this);
            if (FirebaseHelper.isVpnConnected() == true) {
                Intent it = new Intent(this, VPNActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.startActivity(it);
                this.finishAffinity();
            }
        }
        // Re-attaches the device listener that onPause removed.
        this.verifyUser();
        // Starts the once-a-second refresh. onPause removes it, so one chain runs for each resumed
        // period.
        this.handler.post(this.refreshTask);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // reload() asks Firebase to refresh the signed-in user's data; its result is not observed
        // here.
        if (this.user != null) {
            this.user.reload();
        } else {
            Intent it = new Intent(this, LoginActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(it);
            this.finishAffinity();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Refreshes the visible match statuses and the dialog countdown once a second.
    public final Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            CricfySportsActivity activity = CricfySportsActivity.this;
            MatchAdapter adapter = activity.matchAdapter;
            // Needs an adapter and a LinearLayoutManager. When onCreate skipped the list setup,
            // only the dialog countdown runs.
            if (adapter != null && activity.matchList != null && activity.matchList.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) activity.matchList.getLayoutManager();
                // Only on-screen rows are refreshed. With rows 3 to 6 visible, bindStatus runs for
                // those four positions and images are not reloaded. An empty list reports -1 for
                // both ends, which the bounds check skips.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                    if (i >= 0 && i < adapter.matches.size()) {
                        View itemView = layoutManager.findViewByPosition(i);
                        if (itemView != null) {
                            RecyclerView.ViewHolder viewHolder = activity.matchList.getChildViewHolder(itemView);
                            if (viewHolder instanceof MatchHolder) {
                                adapter.bindStatus((MatchHolder) viewHolder, adapter.matches.get(i));
                            }
                        }
                    }
                }
            }
            activity.updateCountdown();
            // The task reposts itself, so a single post keeps it running until removeCallbacks.
            activity.handler.postDelayed(this, 1000L);
        }
    };

    /**
     * Writes only while the dialog shows a match and has a status view. startTime is parsed with a
     * numeric zone offset, then the text depends on the time left: 125000 ms gives 2 minutes and 5
     * seconds, "Match starting in 02:05"; 9000000 ms gives "Starts in 2 Hours"; 129600000 ms gives
     * "Starts in 1 Day". endTime is not read, so any match past its start reads "Match Started".
     */
    public final void updateCountdown() {
        if (detailDialog != null && detailDialog.isShowing() && selectedMatch != null && this.statusText != null) {
            try {
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.ENGLISH);
                long startTimeMillis = sdf.parse(selectedMatch.startTime).getTime();
                long currentTime = System.currentTimeMillis();

                String statusStr;
                long diff = startTimeMillis - currentTime;

                if (currentTime >= startTimeMillis) {
                    statusStr = "Match Started";
                } else {
                    if (diff <= 3600000L) {
                        long minutes = diff / 60000;
                        long seconds = (diff % 60000) / 1000;
                        statusStr = String.format(Locale.ENGLISH, "Match starting in %02d:%02d", minutes, seconds);
                    } else if (diff <= 86400000L) {
                        long hours = diff / 3600000;
                        statusStr = "Starts in " + hours + " Hours";
                    } else {
                        long days = diff / 86400000;
                        statusStr = "Starts in " + days + " Day" + (days > 1 ? "s" : "");
                    }
                }
                statusText.setText(statusStr);
            } catch (Exception e) {
                statusText.setText("Status Unknown");
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // removeCallbacks drops every pending post of refreshTask, which stops the loop while
        // paused.
        this.handler.removeCallbacks(this.refreshTask);
        removeUserListener();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacks(this.refreshTask);
    }

    /**
     * Holder for one title row; root is the inflated row, set in onCreateViewHolder.
     */
    public final class TitleHolder extends RecyclerView.ViewHolder {
        public View root;

        public TitleHolder(View item) {
            super(item);
        }
    }

    /**
     * Binds Channel names into the series list. Each bind also wires focus and click listeners and
     * records the holder under its position in holders.
     */
    public final class TitleAdapter extends RecyclerView.Adapter {
        public final List<Channel> titleItems;
        public final SparseArray<TitleHolder> holders = new SparseArray();

        public TitleAdapter(List<Channel> titles) {
            this.titleItems = titles;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.item_cricfy_link, parent, false);
            TitleHolder holder = new TitleHolder(itemView);
            holder.root = itemView;
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TitleHolder h = (TitleHolder)holder;
            Channel item = this.titleItems.get(position);
            ((TextView)h.root.findViewById(R.id.link_name)).setText(item.getName());
            // channelLayout is overwritten on every bind, so the field holds the layout of
            // whichever row was bound last.
            CricfySportsActivity.this.channelLayout = h.root.findViewById(R.id.link_layout);
            CricfySportsActivity.this.channelLayout.setFocusable(true);
            CricfySportsActivity.this.channelLayout.setOnFocusChangeListener(new CricfyItemFocusListener2(this, h));
            // The tag carries the position at bind time for code that reads it from the view.
            CricfySportsActivity.this.channelLayout.setTag(position);
            CricfySportsActivity.this.channelLayout.setOnClickListener(new CricfyTitleClickListener(this, position));
            // holders keeps the last holder bound at each position. A rebound holder's old entry
            // is removed, so a recycled holder is listed only under its current position.
            DatabaseHelper.forgetHolder(this.holders, h);
            this.holders.put(position, h);
        }

        @Override
        public final int getItemCount() {
            return this.titleItems.size();
        }
    }

    public final class MatchHolder extends RecyclerView.ViewHolder {
        public TextView liveText;
        public TextView titleText;
        public TextView teamAText;
        public TextView teamBText;
        public TextView statusText;
        public ImageView logoView;
        public ImageView teamAView;
        public ImageView teamBView;
        public View root;

        public MatchHolder(View item) {
            super(item);
        }
    }

    /**
     * Binds Match items into the match list. A full bind sets text, images and listeners, while
     * bindStatus refreshes only the time-dependent labels and is also called by refreshTask.
     */
    public final class MatchAdapter extends RecyclerView.Adapter {
        public final CricfySportsActivity activity = CricfySportsActivity.this;
        public final CricfySportsActivity outer = CricfySportsActivity.this;
        public final List<Match> matches;
        public final SparseArray<MatchHolder> holders = new SparseArray();

        public MatchAdapter(List<Match> matches) {
            this.matches = matches;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = DatabaseHelper.inflate(parent, R.layout.item_cricfy_match, parent, false);
            MatchHolder holder = new MatchHolder(itemView);
            holder.root = itemView;
            holder.logoView = itemView.findViewById(R.id.match_logo);
            holder.teamAView = itemView.findViewById(R.id.team_a_logo);
            holder.teamBView = itemView.findViewById(R.id.team_b_logo);
            holder.titleText = itemView.findViewById(R.id.match_title);
            holder.teamAText = itemView.findViewById(R.id.team_a_name);
            holder.teamBText = itemView.findViewById(R.id.team_b_name);
            holder.liveText = itemView.findViewById(R.id.match_live);
            holder.statusText = itemView.findViewById(R.id.match_status);
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MatchHolder h = (MatchHolder)holder;
            Match event = this.matches.get(position);

            // The title is "SERIES | VENUE" when either part is non-empty, otherwise the match
            // title; series "" with venue "Park" gives " | PARK".
            if (!event.series.isEmpty() || !event.venue.isEmpty()) {
                String savedTitle = event.series + " | " + event.venue;
                h.titleText.setText(savedTitle.toUpperCase());
            } else {
                h.titleText.setText(event.title.toUpperCase());
            }

            h.teamAText.setText(event.teamA);
            h.teamBText.setText(event.teamB);

            // An empty URL clears the image, so a recycled row does not keep the previous match's
            // picture.
            if (!event.logo.isEmpty()) {
                UrlBuilder.loadInto((RequestBuilder) com.bumptech.glide.Glide.with(h.logoView.getContext()).load(event.logo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), h.logoView);
            } else {
                h.logoView.setImageDrawable(null);
            }
            if (!event.teamALogo.isEmpty()) {
                UrlBuilder.loadInto((RequestBuilder) com.bumptech.glide.Glide.with(h.teamAView.getContext()).load(event.teamALogo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), h.teamAView);
            } else {
                h.teamAView.setImageDrawable(null);
            }
            if (!event.teamBLogo.isEmpty()) {
                UrlBuilder.loadInto((RequestBuilder) com.bumptech.glide.Glide.with(h.teamBView.getContext()).load(event.teamBLogo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC), h.teamBView);
            } else {
                h.teamBView.setImageDrawable(null);
            }

            this.bindStatus(h, event);

            View r = h.root.findViewById(R.id.match_layout);
            r.setFocusable(true);
            r.setOnFocusChangeListener(new CricfyItemFocusListener(this, h));
            r.setTag(position);
            // The click listener receives the Match object itself, not the position.
            r.setOnClickListener(new CricfyChannelClickListener(this, event));
            this.holders.put(position, h);
        }

        /**
         * Picks the label, its colour and the countdown from startTime, endTime and the clock.
         * Times are parsed with their own offset, while the "hh:mm a" and "dd/MM/yyyy" labels use
         * the device's default time zone. Before the start, the countdown uses the same thresholds
         * as updateCountdown.
         */
        public final void bindStatus(MatchHolder h, Match event) {
            Prefs.getInstance(CricfySportsActivity.this.self);
            Prefs.getIn();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.ENGLISH);
            try {
                long startTimeMillis = sdf.parse(event.startTime).getTime();
                long endTimeMillis = sdf.parse(event.endTime).getTime();
                long currentTimes = System.currentTimeMillis();

                // Cricket matches stay LIVE for 30 minutes past their end time.
                long istOffset = 0L;
                String seriesLower = event.series != null ? event.series.toLowerCase(Locale.ENGLISH) : "";
                // With the end at 18:00 and the clock at 18:20, a cricket series still shows LIVE,
                // while any other shows Match Ended.
                boolean softEnd = seriesLower.contains("cricket");
                istOffset = softEnd ? 1800000L : 0;

                String status = "";
                String countdown = "";

                // Both bounds are inclusive, so the exact start or the extended end still counts
                // as LIVE.
                if (currentTimes >= startTimeMillis && currentTimes <= (endTimeMillis + istOffset)) {
                    status = "LIVE";
                    h.liveText.setTextColor(android.graphics.Color.parseColor("#ff4c4c"));
                    java.text.SimpleDateFormat timeSdf = new java.text.SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    countdown = "Match Started at " + timeSdf.format(new java.util.Date(startTimeMillis));
                } else if (currentTimes < startTimeMillis) {
                    long diff = startTimeMillis - currentTimes;
                    java.text.SimpleDateFormat timeSdf = new java.text.SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    java.text.SimpleDateFormat dateSdf = new java.text.SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                    status = dateSdf.format(new java.util.Date(startTimeMillis)) + " • " + timeSdf.format(new java.util.Date(startTimeMillis));
                    h.liveText.setTextColor(android.graphics.Color.parseColor("#3498db"));

                    if (diff <= 3600000L) {
                        long minutes = diff / 60000;
                        long seconds = (diff % 60000) / 1000;
                        countdown = String.format(Locale.ENGLISH, "Match starting in %02d:%02d", minutes, seconds);
                    } else if (diff <= 86400000L) {
                        long hours = diff / 3600000;
                        countdown = "Starts in " + hours + " Hours";
                    } else {
                        long days = diff / 86400000;
                        countdown = "Starts in " + days + " Day" + (days > 1 ? "s" : "");
                    }
                } else {
                    status = "Match Ended";
                    h.liveText.setTextColor(android.graphics.Color.parseColor("#95a5a6"));
                    countdown = "Match Ended";
                }

                h.liveText.setText(status);
                h.statusText.setText(countdown);

            } catch (Exception e) {
                // On a parse failure only statusText changes; liveText keeps its previous text and
                // colour.
                h.statusText.setText("Status Unknown");
            }
        }

        @Override
        public final int getItemCount() {
            return this.matches.size();
        }
    }

    /**
     * Plain data for one match. String fields start empty, so the isEmpty checks in
     * onBindViewHolder do not meet null on a fresh instance; scores starts null.
     */
    public static final class Match {
        public String teamALogo = "";
        public String teamBLogo = "";
        public String series = "";
        public String logo = "";
        public String startTime;
        public String endTime;
        public String venue;
        public String title = "";
        public String teamA = "";
        public String teamB = "";
        public JSONArray scores;
        public boolean isLive = false;

        public Match() {
            this.startTime = "";
            this.endTime = "";
            this.venue = "";
            this.scores = null;
        }
    }
}
