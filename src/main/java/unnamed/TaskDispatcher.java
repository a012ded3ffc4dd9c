/*
 * Runs one deferred piece of work chosen by an integer action code, so that a single Runnable type
 * can carry many unrelated callbacks. The constructor stores the action, a target and an argument,
 * and run() switches on the action and casts both objects to the types that branch expects. The
 * branches cover a range of jobs: classifying the active network, releasing a Wi-Fi lock,
 * forwarding media metrics and load events, loading a TV channel's logo and program guide,
 * registering a query listener against a local document store, handling stream messages and
 * closes, completing a callable, and forwarding a report. The instance holds no state of its own
 * beyond its three final fields. Any shared state belongs to the target objects, and several
 * branches read or write fields on them directly.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.LiveTvFocusListener2;
import co.solridor.myfirstapp.R;
import co.solridor.myfirstapp.SplashScreen;
import co.solridor.myfirstapp.player.SliderPlayerActivity;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance is immutable after construction, so running it more than once repeats the same
 * branch with the same target and argument.
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Selects the switch branch in run(). A value with no matching case, including 14 because
     * there is no case for it, goes to the default branch.
     */
    public final int action;
    /**
     * Receiver of the work; its runtime type must match what the chosen action casts it to,
     * otherwise run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Per-action input such as a Context, a Uri, a Pair, a list or a Callable; it is cast the same
     * way as the target and may be unused by some actions.
     */
    public final Object argument;

    /**
     * Stores the three values unchecked; no cast happens until run(), so a wrong pairing of action
     * and objects only fails when the runnable executes.
     */
    public TaskDispatcher(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Copied into a local so the switch reads the field once.
        int action = this.action;
        switch (action) {
            case 0:
                ((FontLoader.Callback) this.target).onTypefaceReady((Typeface) this.argument);
                return;
            // Counts down a shared pending counter and fires completion when it reaches zero. For
            // example, with pending = 3, three runs leave 2, 1 and 0, and only the third calls
            // onComplete.
            case 1: {
                RetryCounter retryCounter = (RetryCounter) this.target;
                // The decrement and write-back are not synchronized here, so concurrent runs on
                // the same counter depend on the caller running them on one thread.
                int remaining = retryCounter.pending - 1;
                retryCounter.pending = remaining;
                // The check is for exact equality, so a counter that starts at zero or below goes
                // negative and never completes.
                if (remaining == 0) {
                    retryCounter.onComplete(this.argument);
                }
                return;
            }
            // Classifies the active network into a small integer code and reports it to the
            // monitor that owns the task.
            case 2: {
                NetworkMonitor.Task task = (NetworkMonitor.Task) this.target;
                Context context = (Context) this.argument;
                NetworkMonitor networkMonitor = task.this$0;
                networkMonitor.getClass();
                // Stays 0 when there is no connectivity service, when reading the active network
                // is refused, or for mobile subtype 20 below API level 29.
                int networkType = 0;
                // Looks up the connectivity service by its string name; a null result skips
                // classification entirely.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = null;
                    boolean permitted = true;
                    // Reading active network info needs a permission, so a SecurityException is
                    // caught and recorded instead of propagating.
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        permitted = false;
                    }
                    if (permitted) {
                        // A missing or disconnected network gets code 1 regardless of its type.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            // Raw type codes are mapped one for one: 1 to 2, 6 to 5, 9 to 7. Any
                            // type other than 0, 4 or 5 falls to 8, and those three go through the
                            // subtype table below.
                            int type = networkInfo.getType();
                            if (type == 1) {
                                networkType = 2;
                            } else if (type == 6) {
                                networkType = 5;
                            } else if (type == 9) {
                                networkType = 7;
                            } else if (type != 0 && type != 4 && type != 5) {
                                networkType = 8;
                            } else {
                                // Mobile connections are classified by their subtype
                                int subtype = networkInfo.getSubtype();
                                // Subtypes 1 and 2 map to 3. The range 3 to 17, excluding 13 and
                                // 16, maps to 4. Subtype 13 maps to 5 and 18 maps to 2. Subtype 20
                                // maps to 9 only on API level 29 or later, and every other subtype
                                // maps to 6.
                                switch (subtype) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            networkType = 9;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            }
                        }
                    }
                }
                // On API level 31 or later, code 5 is not reported directly. For example, type 0
                // with subtype 13 gives 5, so a telephony callback is registered instead, and
                // report(5) here only happens if that registration path throws.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        // The listener is built around the monitor, so any result it produces is
                        // tied to this monitor rather than to the task.
                        TelephonyStateListener telephonyStateListener = new TelephonyStateListener(networkMonitor);
                        // Registration runs on the monitor's executor; unregistering right after
                        // it uses the same listener instance.
                        telephonyManager.registerTelephonyCallback(networkMonitor.executor, telephonyStateListener);
                        telephonyManager.unregisterTelephonyCallback(telephonyStateListener);
                    } catch (RuntimeException unused) {
                        networkMonitor.report(5);
                    }
                } else {
                    // Every other outcome, including the default 0, is reported directly.
                    networkMonitor.report(networkType);
                }
                return;
            }
            case 3: {
                // Releases the holder's Wi-Fi lock, but only if the flag passed in is still set
                // when this runs.
                WifiLockManager.Holder holder = (WifiLockManager.Holder) this.target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
                // Locking on the holder serializes this check with other code that syncs on the
                // same holder, so the flag and the lock field are read consistently.
                synchronized (holder) {
                    if (atomicBoolean.get()) {
                        WifiManager.WifiLock wl = holder.wifiLock;
                        // A null lock means none is currently held, so there is nothing to
                        // release.
                        if (wl != null) {
                            wl.release();
                        }
                    }
                }
                return;
            }
            case 4: {
                Guard.Handler source = (Guard.Handler) this.target;
                source.getClass();
                throw null;
            }
            case 5: {
                // Unpacks a Pair and passes its first element as an Integer and its second as a
                // period id to a method on the listener's outer object.
                androidx.media3.exoplayer.j.a listener = (androidx.media3.exoplayer.j.a) this.target;
                Pair pair = (Pair) this.argument;
                listener.this$0.i.Y((Integer) pair.first, (MediaSourceRef.PeriodId) pair.second);
                return;
            }
            case 6: {
                // Forwards a track change event to the metrics session held by the reporter.
                MetricsReporter reporter = (MetricsReporter) this.target;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.argument;
                reporter.session.reportTrackChangeEvent(trackChangeEvent);
                return;
            }
            case 7: {
                // Same as action 6 but for playback metrics; both use the reporter's session
                // field, so that session must be set before either runs.
                MetricsReporter reporter = (MetricsReporter) this.target;
                PlaybackMetrics metrics = (PlaybackMetrics) this.argument;
                reporter.session.reportPlaybackMetrics(metrics);
                return;
            }
            case 8: {
                // Enqueues the event on the holder's queue.
                EventQueue.Holder holder = (EventQueue.Holder) this.target;
                Event event = (Event) this.argument;
                holder.getClass();
                synchronized (event) {
                }
                EventQueue queue = holder.queue;
                String name = EventConstants.NAME;
                queue.enqueue(event);
                return;
            }
            case 9: {
                // Creates a session for a pending entry once the owner is active. The work is
                // skipped if the owner's reference count is zero or the entry has already been
                // released, so a release that happens before this runs wins.
                CookieHolder.Entry entry = (CookieHolder.Entry) this.target;
                Format2 format = (Format2) this.argument;
                CookieHolder cookieHolder = entry.this$0;
                if (cookieHolder.refCount != 0 && !entry.released) {
                    Looper looper = cookieHolder.looper;
                    looper.getClass();
                    // The session is built on the owner's looper using the entry's id and the
                    // supplied format. The false flag is passed through unchanged.
                    entry.session = cookieHolder.create(looper, entry.id, format, false);
                    // The entry is added to the owner's pending collection only after its session
                    // is created.
                    cookieHolder.pending.add(entry);
                }
                return;
            }
            case 10: {
                MediaEventListener.EventDispatcher dispatcher = (MediaEventListener.EventDispatcher) this.target;
                ((MediaEventListener) this.argument).onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                return;
            }
            case 11: {
                // Removes a source id from the playback session, then refreshes if something is
                // current.
                PlaybackSession playbackSession = (PlaybackSession) this.target;
                String sourceId = (String) this.argument;
                // Checks the session's lock before mutating its source map.
                Checks.verify(playbackSession.lock);
                playbackSession.sources.remove(sourceId);
                if (playbackSession.current != null) {
                    // The argument is Long.MIN_VALUE plus one, passed as a sentinel time value
                    // rather than a real position.
                    playbackSession.refresh(-9223372036854775807L);
                }
                return;
            }
            case 12: {
                // Completes a scheduled URI load for a task.
                UriLoader.Task loaderTask = (UriLoader.Task) this.target;
                Uri uri = (Uri) this.argument;
                // Clears the pending flag first, so it ends up false whether or not the load below
                // runs.
                loaderTask.pending = false;
                Uri currentUri = loaderTask.this$0.currentUri;
                // Loads only if the task's own uri still equals the owner's current uri, or if the
                // task is forced. This drops stale requests after the owner has moved to another
                // uri.
                if (loaderTask.uri.equals(currentUri) || loaderTask.force) {
                    loaderTask.load(uri);
                }
                return;
            }
            case 13: {
                // Applies the update object to the player controller; the headers read here is not
                // used afterwards.
                PlayerController playerController = (PlayerController) this.target;
                Update modifier = (Update) this.argument;
                Map<String, String> headers = PlayerController.headers;
                playerController.apply(modifier);
                return;
            }
            case 15: {
                // Refreshes the TV details screen for the focused channel. It loads the logo, and
                // if the channel's guide source is one of the recognized names, it also fetches
                // current program info and a fresh schedule list.
                LiveTvFocusListener2 liveTvFocusListener2 = (LiveTvFocusListener2) this.target;
                ChannelInfo channelInfo = (ChannelInfo) this.argument;
                liveTvFocusListener2.getClass();
                // The calendar starts at the current time and then moves by one unit of field 5;
                // its time is only used to build format4.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(5, 1);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
                // All three date strings from the activity's formatters use this same instant, so
                // the info and schedule URLs agree on the date.
                Date date = new Date();
                // The guide source, id, name and thumbnail all come from the channel; a null
                // source throws NullPointerException at the first equalsIgnoreCase call below.
                String epgSource = channelInfo.getEpg_source();
                String epgId = channelInfo.getEpg_id();
                String channelName = channelInfo.getName();
                LiveTvDetails.ChannelAdapter channelAdapter = liveTvFocusListener2.owner;
                String format = channelAdapter.owner.dateFormatDmy.format(date);
                LiveTvDetails liveTvDetails4 = channelAdapter.owner;
                String format2 = liveTvDetails4.isoDateFormat.format(date);
                String format3 = liveTvDetails4.compactDateFormat.format(date);
                String format4 = simpleDateFormat.format(calendar.getTime());
                String logoUrl = channelInfo.getThumbnail();
                // Glide loads the thumbnail URL with automatic disk caching and a cross-fade into
                // two image views of the activity.
                RequestBuilder request = com.bumptech.glide.Glide.with(liveTvDetails4.logoImage.getContext()).asDrawable().load(logoUrl);
                DiskCacheStrategy option = DiskCacheStrategy.AUTOMATIC;
                ((RequestBuilder) request.diskCacheStrategy(option)).transition(DrawableTransitionOptions.withCrossFade()).into(liveTvDetails4.logoImage);
                ((RequestBuilder) com.bumptech.glide.Glide.with(liveTvDetails4.filterIcon.getContext()).asDrawable().load(logoUrl).diskCacheStrategy(option)).transition(DrawableTransitionOptions.withCrossFade()).into(liveTvDetails4.filterIcon);
                liveTvDetails4.filterIcon.setImageDrawable(null);
                liveTvDetails4.logoImage.setScaleType(ImageView.ScaleType.FIT_XY);
                // Source names are matched case-insensitively, in a fixed order, and the first
                // match wins. Three names share the first branch, and each other recognized name
                // has its own branch.
                boolean isTatasky = epgSource.equalsIgnoreCase("Tatasky");
                FirebaseHelper firebaseHelper = channelAdapter.firebaseHelper;
                if (isTatasky || epgSource.equalsIgnoreCase("TataPlay") || epgSource.equalsIgnoreCase("Hotstar")) {
                    firebaseHelper.getClass();
                    // Every branch follows the same pattern. It builds a request URL from decrypt
                    // output, the guide id and branch-specific date or query parts, records the
                    // channel name, and blanks the four program text views before any network
                    // response arrives.
                    String str = FirebaseHelper.decrypt("") + epgId + "?platform=WEB";
                    liveTvDetails4.selectedName = channelName;
                    liveTvDetails4.elapsedText.setText("");
                    liveTvDetails4.durationText.setText("");
                    liveTvDetails4.infoDescription.setText("");
                    liveTvDetails4.titleView.setText("");
                    // The info request gets a callback carrying the activity, channel name and
                    // logo URL, so the response can fill the views just cleared.
                    liveTvDetails4.epgClient.fetchTataPlay(str, new TataPlayInfoCallback(liveTvDetails4, channelName, logoUrl));
                    // The schedule URL in this branch appends the day formatted by the activity's
                    // day-month-year formatter.
                    String str2 = FirebaseHelper.decrypt("") + epgId + "/schedule?date=" + format;
                    // Resets the horizontal count so the new schedule starts from zero items.
                    liveTvDetails4.horizontalItemCount = 0;
                    ArrayList<EpgItem> arrayList = liveTvDetails4.channelList2;
                    // The old list is emptied and its adapter notified while still attached, so
                    // rows from the previous channel disappear before the new adapter is swapped
                    // in. On the first call the list is null and this is skipped.
                    if (arrayList != null) {
                        arrayList.clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryAdapter.notifyDataSetChanged();
                    }
                    // A new list, adapter and layout manager are created each time, and the
                    // schedule callback fills the new list keyed by the guide id.
                    ArrayList<EpgItem> arrayList2 = new ArrayList<>();
                    liveTvDetails4.channelList2 = arrayList2;
                    liveTvDetails4.categoryAdapter = liveTvDetails4.new CategoryAdapter(arrayList2);
                    liveTvDetails4.categoryLayoutManager = new LinearLayoutManager(liveTvDetails4, 1, false);
                    liveTvDetails4.categoryRecycler.setLayoutManager(liveTvDetails4.categoryLayoutManager);
                    liveTvDetails4.categoryRecycler.setAdapter(liveTvDetails4.categoryAdapter);
                    liveTvDetails4.epgClient.request(str2, new co.solridor.myfirstapp.ChannelScheduleCallback(liveTvDetails4, epgId));
                } else if (epgSource.equalsIgnoreCase("Jio")) {
                    // This branch builds one signed URL from the guide id and sends it twice: once
                    // with the info callback and once with the schedule callback.
                    String str3 = liveTvDetails4.buildSignedUrl(epgId);
                    liveTvDetails4.selectedName = channelName;
                    liveTvDetails4.elapsedText.setText("");
                    liveTvDetails4.durationText.setText("");
                    liveTvDetails4.infoDescription.setText("");
                    liveTvDetails4.titleView.setText("");
                    liveTvDetails4.epgClient.request(str3, new JioInfoCallback(liveTvDetails4, channelName, logoUrl));
                    liveTvDetails4.horizontalItemCount = 0;
                    ArrayList<EpgItem> arrayList3 = liveTvDetails4.channelList2;
                    if (arrayList3 != null) {
                        arrayList3.clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryAdapter.notifyDataSetChanged();
                    }
                    ArrayList<EpgItem> arrayList4 = new ArrayList<>();
                    liveTvDetails4.channelList2 = arrayList4;
                    liveTvDetails4.categoryAdapter = liveTvDetails4.new CategoryAdapter(arrayList4);
                    liveTvDetails4.categoryLayoutManager = new LinearLayoutManager(liveTvDetails4, 1, false);
                    liveTvDetails4.categoryRecycler.setLayoutManager(liveTvDetails4.categoryLayoutManager);
                    liveTvDetails4.categoryRecycler.setAdapter(liveTvDetails4.categoryAdapter);
                    liveTvDetails4.epgClient.request(str3, new co.solridor.myfirstapp.EpgLoadCallback(liveTvDetails4, epgId));
                } else if (epgSource.equalsIgnoreCase("Zee5")) {
                    firebaseHelper.getClass();
                    String str4 = FirebaseHelper.decrypt("") + epgId + "&start=0&end=1&translation=en&country=IN";
                    liveTvDetails4.selectedName = channelName;
                    liveTvDetails4.elapsedText.setText("");
                    liveTvDetails4.durationText.setText("");
                    liveTvDetails4.infoDescription.setText("");
                    liveTvDetails4.titleView.setText("");
                    liveTvDetails4.epgClient.fetchZee5(str4, new Zee5InfoCallback(liveTvDetails4, channelName, logoUrl));
                    liveTvDetails4.horizontalItemCount = 0;
                    ArrayList<EpgItem> arrayList5 = liveTvDetails4.channelList2;
                    if (arrayList5 != null) {
                        arrayList5.clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryAdapter.notifyDataSetChanged();
                    }
                    ArrayList<EpgItem> arrayList6 = new ArrayList<>();
                    liveTvDetails4.channelList2 = arrayList6;
                    liveTvDetails4.categoryAdapter = liveTvDetails4.new CategoryAdapter(arrayList6);
                    liveTvDetails4.categoryLayoutManager = new LinearLayoutManager(liveTvDetails4, 1, false);
                    liveTvDetails4.categoryRecycler.setLayoutManager(liveTvDetails4.categoryLayoutManager);
                    liveTvDetails4.categoryRecycler.setAdapter(liveTvDetails4.categoryAdapter);
                    liveTvDetails4.epgClient.fetchZee5(str4, new co.solridor.myfirstapp.LiveTvCallback(liveTvDetails4, epgId));
                } else if (epgSource.equalsIgnoreCase("SunNxt")) {
                    firebaseHelper.getClass();
                    String str5 = FirebaseHelper.decrypt("") + epgId + "/" + format2;
                    liveTvDetails4.selectedName = channelName;
                    liveTvDetails4.elapsedText.setText("");
                    liveTvDetails4.durationText.setText("");
                    liveTvDetails4.infoDescription.setText("");
                    liveTvDetails4.titleView.setText("");
                    liveTvDetails4.epgClient.fetchSun(str5, new SunNxtInfoCallback(liveTvDetails4, channelName, logoUrl));
                    liveTvDetails4.horizontalItemCount = 0;
                    ArrayList<EpgItem> arrayList7 = liveTvDetails4.channelList2;
                    if (arrayList7 != null) {
                        arrayList7.clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryAdapter.notifyDataSetChanged();
                    }
                    ArrayList<EpgItem> arrayList8 = new ArrayList<>();
                    liveTvDetails4.channelList2 = arrayList8;
                    liveTvDetails4.categoryAdapter = liveTvDetails4.new CategoryAdapter(arrayList8);
                    liveTvDetails4.categoryLayoutManager = new LinearLayoutManager(liveTvDetails4, 1, false);
                    liveTvDetails4.categoryRecycler.setLayoutManager(liveTvDetails4.categoryLayoutManager);
                    liveTvDetails4.categoryRecycler.setAdapter(liveTvDetails4.categoryAdapter);
                    liveTvDetails4.epgClient.fetchSun(str5, new co.solridor.myfirstapp.ScheduleCallback(liveTvDetails4, epgId));
                } else if (epgSource.equalsIgnoreCase("SunGo")) {
                    firebaseHelper.getClass();
                    String str6 = FirebaseHelper.decrypt("") + epgId + "?date=" + format2 + FirebaseHelper.decrypt("");
                    liveTvDetails4.selectedName = channelName;
                    liveTvDetails4.elapsedText.setText("");
                    liveTvDetails4.durationText.setText("");
                    liveTvDetails4.infoDescription.setText("");
                    liveTvDetails4.titleView.setText("");
                    liveTvDetails4.epgClient.fetchSun(str6, new SunGoInfoCallback(liveTvDetails4, channelName, logoUrl));
                    liveTvDetails4.horizontalItemCount = 0;
                    ArrayList<EpgItem> arrayList9 = liveTvDetails4.channelList2;
                    if (arrayList9 != null) {
                        arrayList9.clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryAdapter.notifyDataSetChanged();
                    }
                    ArrayList<EpgItem> arrayList10 = new ArrayList<>();
                    liveTvDetails4.channelList2 = arrayList10;
                    liveTvDetails4.categoryAdapter = liveTvDetails4.new CategoryAdapter(arrayList10);
                    liveTvDetails4.categoryLayoutManager = new LinearLayoutManager(liveTvDetails4, 1, false);
                    liveTvDetails4.categoryRecycler.setLayoutManager(liveTvDetails4.categoryLayoutManager);
                    liveTvDetails4.categoryRecycler.setAdapter(liveTvDetails4.categoryAdapter);
                    liveTvDetails4.epgClient.fetchSun(str6, new co.solridor.myfirstapp.LiveTvProgramsCallback(liveTvDetails4, epgId));
                } else if (epgSource.equalsIgnoreCase("WOI")) {
                    firebaseHelper.getClass();
                    String str7 = FirebaseHelper.decrypt("") + epgId + FirebaseHelper.decrypt("") + format3 + FirebaseHelper.decrypt("") + format4 + FirebaseHelper.decrypt("");
                    liveTvDetails4.selectedName = channelName;
                    liveTvDetails4.elapsedText.setText("");
                    liveTvDetails4.durationText.setText("");
                    liveTvDetails4.infoDescription.setText("");
                    liveTvDetails4.titleView.setText("");
                    liveTvDetails4.epgClient.fetchWoi(str7, new WoiInfoCallback(liveTvDetails4, channelName, logoUrl));
                    liveTvDetails4.horizontalItemCount = 0;
                    ArrayList<EpgItem> arrayList11 = liveTvDetails4.channelList2;
                    if (arrayList11 != null) {
                        arrayList11.clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryRecycler.getRecycledViewPool().clear();
                        liveTvDetails4.categoryAdapter.notifyDataSetChanged();
                    }
                    ArrayList<EpgItem> arrayList12 = new ArrayList<>();
                    liveTvDetails4.channelList2 = arrayList12;
                    liveTvDetails4.categoryAdapter = liveTvDetails4.new CategoryAdapter(arrayList12);
                    liveTvDetails4.categoryLayoutManager = new LinearLayoutManager(liveTvDetails4, 1, false);
                    liveTvDetails4.categoryRecycler.setLayoutManager(liveTvDetails4.categoryLayoutManager);
                    liveTvDetails4.categoryRecycler.setAdapter(liveTvDetails4.categoryAdapter);
                    liveTvDetails4.epgClient.fetchWoi(str7, new co.solridor.myfirstapp.ScheduleResponseHandler(liveTvDetails4, epgId));
                } else {
                    // For unrecognized sources, only the logos are loaded; the text views, the
                    // selected name and the schedule list keep their previous contents.
                    LiveTvDetails.loadLogos(liveTvDetails4, liveTvDetails4.logoImage, liveTvDetails4.filterIcon, logoUrl);
                }
                return;
            }
            case 16: {
                // Appends a failure line after the initializing text on the splash screen, if its
                // status view exists.
                SplashScreen splashScreen = (SplashScreen) this.target;
                String message = (String) this.argument;
                TextView statusText = splashScreen.statusText;
                if (statusText != null) {
                    statusText.setText("Initializing...\n✗ " + message);
                }
                return;
            }
            case 17: {
                // Updates the player screen's title and program texts for a newly selected channel
                // and shows a notice.
                SliderPlayerActivity.ChannelListener channelListener = (SliderPlayerActivity.ChannelListener) this.target;
                Channel channel = (Channel) this.argument;
                // A null channel returns without touching the UI.
                if (channel == null) {
                    channelListener.getClass();
                    return;
                }
                SliderPlayerActivity sliderPlayerActivity = channelListener.activity;
                // Each view is looked up by id and set only if present, so layouts without these
                // ids still work.
                TextView textView = sliderPlayerActivity.findViewById(R.id.channelTitle);
                if (textView != null) {
                    textView.setText(channel.getName());
                }
                TextView textView2 = sliderPlayerActivity.findViewById(R.id.channelProgram);
                if (textView2 != null) {
                    textView2.setText(channel.getDescription());
                }
                // The activity's own title field is set as well, separately from the view found by
                // id above.
                TextView textView3 = sliderPlayerActivity.channelTitle;
                if (textView3 != null) {
                    textView3.setText(channel.getName());
                }
                // The notice is built by ToastHelper.showError and then shown.
                ToastHelper.showError(sliderPlayerActivity, "Switching to Stream " + channel.getName()).show();
                return;
            }
            case 18: {
                // Ends the scheduler job; passing false tells the system not to reschedule it.
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 19: {
                // The map entry's key is the listener that receives the payload; the value is not
                // read.
                Map.Entry entry = (Map.Entry) this.target;
                Payload payload = (Payload) this.argument;
                ((Listener) entry.getKey()).deliver(payload);
                return;
            }
            // Forwards the string argument to the message source listener.
            case 20:
                ((MessageSource.Listener) this.target).onMessage((String) this.argument);
                return;
            case 21: {
                // Registers a listener for a query. The listener joins an existing view for that
                // query, or, for the first listener, the query is set up in the sync layer and the
                // local store and a remote listen is started.
                QueryListener queryListener = (QueryListener) this.target;
                ListenerRegistration listenerRegistration = (ListenerRegistration) this.argument;
                QueryViewManager viewManager = queryListener.syncEngine;
                viewManager.getClass();
                QuerySpec key = listenerRegistration.queryKey;
                HashMap queries = viewManager.queries;
                QueryViewManager.ViewEntry viewEntry = (QueryViewManager.ViewEntry) queries.get(key);
                // A missing entry means this is the first listener for the query, and only then is
                // the query sent to the sync layer below.
                boolean shouldListen = viewEntry == null;
                if (shouldListen) {
                    viewEntry = new QueryViewManager.ViewEntry();
                    queries.put(key, viewEntry);
                }
                viewEntry.listeners.add(listenerRegistration);
                // The registration takes the manager's current online state before any snapshot is
                // delivered to it.
                OnlineState onlineState = listenerRegistration.onlineState = viewManager.onlineState;
                ViewSnapshot viewSnapshot = listenerRegistration.snapshot;
                boolean raised;
                // An initial event is raised only when the registration already holds a snapshot,
                // has not raised before, and its own rule accepts the snapshot for this online
                // state.
                if (viewSnapshot != null && !listenerRegistration.raisedInitialEvent && listenerRegistration.shouldRaiseInitialEvent(viewSnapshot, onlineState)) {
                    listenerRegistration.raiseInitialEvent(listenerRegistration.snapshot);
                    raised = true;
                } else {
                    raised = false;
                }
                // checkState requires that no initial event was raised during this step for a
                // listener that was just added.
                SuccessListener.checkState(!raised, "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.", new Object[0]);
                ViewSnapshot viewSnapshot2 = viewEntry.viewSnapshot;
                // If the query already has a view snapshot, it is replayed to the new listener.
                // When that produces an event, the manager signals that snapshots are in sync.
                if (viewSnapshot2 != null && listenerRegistration.onViewSnapshot(viewSnapshot2)) {
                    viewManager.notifySnapshotsInSync();
                }
                if (shouldListen) {
                    QuerySync querySync = viewManager.querySync;
                    // The sync layer must have its callback set before listening; the next check
                    // rejects a query that is already tracked.
                    querySync.requireCallback("listen");
                    HashMap queryViews = querySync.queryViews;
                    SuccessListener.checkState(!queryViews.containsKey(key), "We already listen to query: %s", key);
                    QueryTarget queryTarget = key.toTarget();
                    LocalDocumentStore localStore = querySync.localStore;
                    // Reuses a cached target record when one exists for this target; otherwise a
                    // new id and record are allocated inside a persistence transaction.
                    TargetRecord targetRecord = localStore.targetCache.lookup(queryTarget);
                    int allocatedId;
                    if (targetRecord != null) {
                        allocatedId = targetRecord.targetId;
                    } else {
                        // No cached target yet: allocate one inside a transaction
                        LocalDocumentStore.TargetEntry allocation = new LocalDocumentStore.TargetEntry();
                        // The StoreTask with action 5 fills the allocation object, whose id and
                        // target are read right after the transaction returns.
                        StoreTask storeTask = new StoreTask(localStore, allocation, queryTarget, 5);
                        localStore.persistence.runTransaction(storeTask, "Allocate target");
                        allocatedId = allocation.targetId;
                        targetRecord = allocation.target;
                    }
                    SparseArray<TargetRecord> targetsById = localStore.targetsById;
                    // The record is cached by id, and the query-to-id map is updated, only when
                    // that id has no entry yet, so an existing mapping is never overwritten.
                    if (targetsById.get(allocatedId) == null) {
                        targetsById.put(allocatedId, targetRecord);
                        localStore.targetIdByQuery.put(queryTarget, allocatedId);
                    }
                    int targetId = targetRecord.targetId;
                    // Runs the query against local data; the resulting keys and documents seed the
                    // initial view.
                    QueryOutcome queryResult = localStore.executeQuery(key, true);
                    HashMap queriesByTarget = querySync.queriesByTarget;
                    TargetUpdate targetUpdate;
                    // When other queries already share this target id, a synthetic update is built
                    // with an empty token and empty key sets. Its flag copies whether the first of
                    // those queries is synced, so the new view starts in the same sync state.
                    if (queriesByTarget.get(targetId) != null) {
                        boolean synced = ((QueryView) queryViews.get((QuerySpec) ((List) queriesByTarget.get(targetId)).get(0))).builder.syncState == ViewSnapshot.SyncState.SYNCED;
                        ByteBlob.Literal emptyToken = ByteBlob.EMPTY;
                        SortedKeySet<DocumentId> emptyKeys = DocumentId.EMPTY_SET;
                        targetUpdate = new TargetUpdate(emptyToken, synced, emptyKeys, emptyKeys, emptyKeys);
                    } else {
                        targetUpdate = null;
                    }
                    SortedKeySet remoteKeys = (SortedKeySet) queryResult.keys;
                    ViewBuilder viewBuilder = new ViewBuilder(key, remoteKeys);
                    // Changes are computed from the local documents, then applied together with
                    // the synthetic update, which may be null. The first element of the result is
                    // the snapshot and the second is used as the limbo change list.
                    ValueHolder viewChange = viewBuilder.applyChanges(viewBuilder.computeChanges((OrderedMap) queryResult.documents, null), targetUpdate);
                    querySync.updateLimbo(targetId, (List) viewChange.second);
                    // The new view is recorded by query key; the key is then appended to its
                    // target's list, which is created with capacity 1 if absent.
                    queryViews.put(key, new QueryView(key, targetId, viewBuilder));
                    if (!queriesByTarget.containsKey(targetId)) {
                        queriesByTarget.put(targetId, new ArrayList<>(1));
                    }
                    ((List) queriesByTarget.get(targetId)).add(key);
                    // The initial snapshot is sent to the callback as a one-element list before
                    // the remote listen starts, so listeners see local data first.
                    ViewSnapshot newSnapshot = (ViewSnapshot) viewChange.first;
                    QuerySync.Callback callback = querySync.callback;
                    List snapshots = Collections.singletonList(newSnapshot);
                    ((QueryViewManager) callback).onViewSnapshots(snapshots);
                    querySync.remoteStore.listen(targetRecord);
                }
                return;
            }
            case 22: {
                // Applies a batch of per-target view changes to the store's document references
                // and target records.
                LocalDocumentStore localDocumentStore = (LocalDocumentStore) this.target;
                List list = (List) this.argument;
                int storeVersion = LocalDocumentStore.INITIAL_ID;
                localDocumentStore.getClass();
                // Changes are processed in list order, one target at a time.
                for (TargetViewChange viewChange : (List<TargetViewChange>) list) {
                    int targetId = viewChange.targetId;
                    ValueHolder references = localDocumentStore.garbageCollector;
                    SortedKeySet<DocumentId> added = viewChange.added;
                    references.getClass();
                    // Each added document gets a target-document reference inserted into both
                    // sorted sets. insert returns the set to keep, so each result is written back
                    // to the holder.
                    Iterator<DocumentId> it = added.iterator();
                    while (((SortedKeySet.Iter) it).inner.hasNext()) {
                        DocumentId next = (DocumentId) ((SortedKeySet.Iter) it).next();
                        KeyReference reference = new KeyReference(targetId, next);
                        references.first = ((SortedKeySet) references.first).insert(reference);
                        references.second = ((SortedKeySet) references.second).insert(reference);
                    }
                    SortedKeySet<DocumentId> removed = viewChange.removed;
                    // Removed documents are first released in the persistence reference tracker;
                    // only after all of them are released are their references removed from both
                    // sets.
                    Iterator<DocumentId> it2 = removed.iterator();
                    while (((SortedKeySet.Iter) it2).inner.hasNext()) {
                        DocumentId next2 = (DocumentId) ((SortedKeySet.Iter) it2).next();
                        localDocumentStore.persistence.getReferenceTracker().release(next2);
                    }
                    Iterator<DocumentId> it3 = removed.iterator();
                    while (((SortedKeySet.Iter) it3).inner.hasNext()) {
                        DocumentId next3 = (DocumentId) ((SortedKeySet.Iter) it3).next();
                        KeyReference reference2 = new KeyReference(targetId, next3);
                        references.first = ((SortedKeySet) references.first).remove(reference2);
                        references.second = ((SortedKeySet) references.second).remove(reference2);
                    }
                    // For a change that is not from cache, the target's record is replaced with a
                    // copy whose version is written into two version positions.
                    if (!viewChange.fromCache) {
                        SparseArray<TargetRecord> targetsById = localDocumentStore.targetsById;
                        TargetRecord record = targetsById.get(targetId);
                        // The target must already be known; an unknown id fails this check before
                        // the record is read.
                        SuccessListener.checkState(record != null, "Can't set limbo-free snapshot version for unknown target: %s", Integer.valueOf(targetId));
                        VersionStamp version = record.version;
                        targetsById.put(targetId, new TargetRecord(record.target, record.targetId, record.sequence, record.purpose, version, version, record.token));
                    }
                }
                return;
            }
            case 23: {
                // Logs the message with the stream's class name and identity hash in hex, then
                // hands it to the stream.
                StreamBase.Callback callback = (StreamBase.Callback) this.target;
                Object message = this.argument;
                StreamBase stream = callback.this$0;
                DebugLog.debug(stream.getClass().getSimpleName(), "(%x) Stream received: %s", Integer.valueOf(System.identityHashCode(stream)), message);
                stream.onMessage(message);
                return;
            }
            case 24: {
                // Handles a server-side close for the stream.
                StreamBase.Callback callback = (StreamBase.Callback) this.target;
                Status2 status = (Status2) this.argument;
                callback.getClass();
                // A successful status is logged at debug level and any other status as a warning,
                // with the status included.
                boolean ok = status.isOk();
                StreamBase stream = callback.this$0;
                if (ok) {
                    DebugLog.debug(stream.getClass().getSimpleName(), "(%x) Stream closed.", Integer.valueOf(System.identityHashCode(stream)));
                } else {
                    DebugLog.warn(stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(stream)), status);
                }
                // The stream must already be started when the close arrives.
                SuccessListener.checkState(stream.isStarted(), "Can't handle server close on non-started stream!", new Object[0]);
                // The stream is closed into the Error state whatever the status was; the status is
                // passed along.
                stream.close(StreamState.Error, status);
                return;
            }
            case 25: {
                // Runs the callable and stores its return value on the result holder.
                CallableResult callableResult = (CallableResult) this.target;
                Callable callable = (Callable) this.argument;
                try {
                    callableResult.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    // On failure, the exception is stored on the holder first and then rethrown
                    // wrapped in a RuntimeException, so both the holder and the caller of run()
                    // see it.
                    callableResult.setException(e);
                    throw new RuntimeException(e);
                }
            }
            case 26: {
                // Records the current wall-clock time in milliseconds as the last run time, then
                // runs the wrapped runnable on this thread.
                TimedRunner timedRunner = (TimedRunner) this.target;
                Runnable runnable = (Runnable) this.argument;
                timedRunner.getClass();
                // The timestamp is taken before the runnable starts, so it marks the start of the
                // run even if the runnable throws.
                timedRunner.lastRunAt = new Date().getTime();
                runnable.run();
                return;
            }
            case 27: {
                // Converts the report data into a Report and gives it to the forwarder's sink.
                ReportForwarder forwarder = (ReportForwarder) this.target;
                ReportData reportData = (ReportData) this.argument;
                forwarder.getClass();
                try {
                    if (false) {
                        throw (ReportException) null;
                    }
                    reportData.toString();
                    ReportSink sink = forwarder.sink;
                    Object defaults = Report.DEFAULT;
                    // The Report is built from the data's id, key, value, start and end, with its
                    // millisecond timestamp wrapped in a Date.
                    sink.accept(new Report(reportData.getId(), reportData.getKey(), reportData.getValue(), new Date(reportData.getTimestamp()), reportData.getStart(), reportData.getEnd()));
                } catch (ReportException e) {
                    // A ReportException from the sink is caught here and not propagated.
                    e.getMessage();
                }
                return;
            }
            // Reached by every action with no case above, including 14, any negative value and any
            // value above 27.
            default: {
                Jk.f worker = (Jk.f) this.target;
                Executor executor = Jk.e;
                worker.getClass();
                throw null;
            }
        }
    }
}
