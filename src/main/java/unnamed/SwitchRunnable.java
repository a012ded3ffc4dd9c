/*
 * One Runnable class for several unrelated jobs: kind chooses the job, and target must be of the
 * type that case casts it to, or run throws ClassCastException. Kind 8 and any unmatched kind run
 * a commons-lang failable runnable.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Comparator;
import java.util.Locale;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableRunnable;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SyncTask syncTask = (SyncTask) this.target;
                // getClass() here only forces a NullPointerException if the task is null, before
                // anything is queued.
                syncTask.getClass();
                IndexedRunnable runnable = new IndexedRunnable(syncTask, 19);
                // The work is handed to the task's executor rather than run on this thread.
                syncTask.executor.execute(runnable);
                break;
            case 1:
                SQLiteDatabase db = ((TargetRecord) this.target).db;
                // Creates two tables, and execSQL throws SQLException if either one already
                // exists.
                db.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)");
                db.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)");
                break;
            case 2:
                OnlineStateTracker tracker = (OnlineStateTracker) this.target;
                // The timer field is cleared first because the timer has fired. The assertion then
                // checks that the tracker is still UNKNOWN before it is marked OFFLINE.
                tracker.onlineStateTimer = null;
                Logger4.hardAssert(tracker.state == OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                Locale locale = Locale.ENGLISH;
                tracker.logOfflineWarning("Backend didn't respond within 10 seconds\n");
                tracker.setState(OnlineState.OFFLINE);
                break;
            case 3:
                HostController.PendingCallback pendingCallback = (HostController.PendingCallback) this.target;
                pendingCallback.outer.refresh();
                // The callback runs only while a request is still pending, and only after cancel.
                if (pendingCallback.pending != null) {
                    pendingCallback.cancel();
                    pendingCallback.callback.run();
                }
                break;
            case 4:
                RuntimeException exception = (RuntimeException) this.target;
                Comparator comparator = Orderings.DEFAULT_ORDER;
                // Rethrows the stored exception on whatever thread runs this.
                throw exception;
            case 5:
                SyncScheduler scheduler = (SyncScheduler) this.target;
                Object lock = SyncScheduler.LOCK;
                scheduler.schedule(false);
                break;
            case 6:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                if (firebaseMessaging.isAutoInitEnabled()) {
                    // The served FirebaseMessaging keeps its token sync private; getToken() fetches a new
                    // token only when the stored one needs refreshing, as that sync does.
                    firebaseMessaging.getToken();
                }
                break;
            case 7:
                IntentDispatcher.PendingRequest pendingRequest = (IntentDispatcher.PendingRequest) this.target;
                pendingRequest.intent.getAction();
                // Completes the request's completion with null as its result.
                pendingRequest.completion.complete(null);
                break;
            case 8:
                // Functions.run and Failable.run both rethrow a checked exception from the
                // runnable as an unchecked one.
                Functions.run((Functions.FailableRunnable) this.target);
                break;
            default:
                Failable.run((FailableRunnable) this.target);
                break;
        }
    }
}
