/*
 * Media load event callbacks with empty default bodies, plus a dispatcher that fans events out to
 * registered listeners. EventDispatcher keeps a list of handler and listener pairs, with a window
 * index and media period id. Each notify method builds one task per pair and hands it to
 * Util.postOrRun, which runs it at once on the handler's own thread or posts it there otherwise.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaEventListener {
    final class EventDispatcher {
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        /**
         * Copy-on-write, so a notify loop walks a snapshot and listeners added or removed
         * meanwhile do not disturb it.
         */
        public final CopyOnWriteArrayList<ListenerHolder> listeners;

        /**
         * Creates an event dispatcher.
         */
        public EventDispatcher() {
            // Default dispatcher: empty listener list, window index 0 and no media period.
            this(new CopyOnWriteArrayList<>(), /* windowIndex= */ 0, /* mediaPeriodId= */ null);
        }

        public EventDispatcher(
                CopyOnWriteArrayList<ListenerHolder> listeners,
                int windowIndex,
                MediaSource.MediaPeriodId mediaPeriodId) {
            // The given list is stored as is, so dispatchers built from the same list share its
            // listeners.
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        public void notifyDownstreamFormatChanged(MediaLoadData mediaLoadData) {
            for (ListenerHolder listenerHolder : listeners) {
                MediaEventListener listener = listenerHolder.listener;
                // A fresh task is created for each listener, so no task object is shared between
                // handlers.
                ListenerEventTask task = new ListenerEventTask(this, listener, mediaLoadData, 4);
                Util.postOrRun(listenerHolder.handler, task);
            }
        }

        public void notifyDrmKeysLoaded() {
            for (ListenerHolder listenerHolder : listeners) {
                MediaEventListener listener = listenerHolder.listener;
                TaskDispatcher task = new TaskDispatcher(10, this, listener);
                Util.postOrRun(listenerHolder.handler, task);
            }
        }

        public void notifyDrmSessionReleased() {
            for (ListenerHolder listenerHolder : listeners) {
                MediaEventListener listener = listenerHolder.listener;
                SearchRunnable task = new SearchRunnable(13, this, listener);
                Util.postOrRun(listenerHolder.handler, task);
            }
        }

        /**
         * The byte count b is handed to each task unchanged.
         */
        public void notifyBytesTransferred(int b){
            for (ListenerHolder listenerHolder : listeners) {
                MediaEventListener listener = listenerHolder.listener;
                StateEventTask task = new StateEventTask(this, listener, b);
                Util.postOrRun(listenerHolder.handler, task);
            }
        }

        public void notifyLoadError(Exception e){
            for (ListenerHolder listenerHolder : listeners) {
                MediaEventListener listener = listenerHolder.listener;
                ErrorTask task = new ErrorTask(this, listener, e, 0);
                Util.postOrRun(listenerHolder.handler, task);
            }
        }

        public void notifyDrmSessionAcquired(){
            for (ListenerHolder listenerHolder : listeners) {
                MediaEventListener listener = listenerHolder.listener;
                ListenerTask task = new ListenerTask(10, this, listener);
                Util.postOrRun(listenerHolder.handler, task);
            }
        }

        /**
         * Pairs a listener with the Handler its events are delivered on; both fields are public
         * and read at dispatch time.
         */
        public static final class ListenerHolder {
            public Handler handler;
            public MediaEventListener listener;
        }
    }
    /**
     * Every callback defaults to doing nothing, so implementers override only the events they
     * need.
     */
    default void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId){}
    default void onLoadError(
            int windowIndex,
            MediaSource.MediaPeriodId mediaPeriodId,
            Exception exception){}
    default void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData){}
    default void onBytesTransferred(
            int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int bytesTransferred){}
    default void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId){}
    default void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId){}
}
