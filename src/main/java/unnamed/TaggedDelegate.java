/*
 * A single class that implements many callback interfaces, where the integer tag and the delegate
 * given at construction choose what each method casts and calls. Callers must pair each tag with
 * the matching delegate type, or a ClassCastException follows. In apply and run, the tag is passed
 * on as an argument instead of picking a case. In get and handle, the tag is not used.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.DashDefaultCallback;
import co.solridor.myfirstapp.player.SeriesPlayerActivity;
import co.solridor.myfirstapp.player.SliderPlayerActivity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;

import java.net.CookieManager;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableRunnable;

// Picks its behaviour from the tag and the wrapped object.
public final class TaggedDelegate implements Predicate, InstanceFactory, EventStore.RowMapper, DeferredHandler, FailableRunnable, StreamSource.Provider, Factory, DrmSessionManagerProvider {
    public final int _tag;
    public final Object _delegate;

    public TaggedDelegate(Object delegate, int tag) {
        this._tag = tag;
        this._delegate = delegate;
    }

    @Override
    public StreamSource createSource() {
        // Tag 0 expects a DefaultSourceProvider. Every other tag expects an
        // HttpStreamSource.SourceProvider.
        switch (_tag) {
            case 0:
                return ((DefaultSourceProvider) _delegate).createSource();
            default:
                return ((HttpStreamSource.SourceProvider) _delegate).createSource();
        }
    }

    @Override
    public void accept(Object value) {
        switch (_tag) {
            case 0: {
                CampaignCache cache = (CampaignCache) _delegate;
                Throwable error = (Throwable) value;
                // Tag 0 handles an error by dropping the cache's in-memory response. The error
                // itself is not used.
                cache.cachedResponse = null;
                return;
            }
            case 1:
                ((ValueSink) _delegate).offer(value);
                return;
            case 2: {
                ImpressionStore store = (ImpressionStore) _delegate;
                Throwable error = (Throwable) value;
                ImpressionList empty = ImpressionStore.EMPTY;
                // Tag 2 handles an error by resetting the store's cached impressions to the empty
                // Maybe.
                store.cachedImpressions = (MaybeValue<ImpressionList>) (MaybeValue) EmptyMaybe.INSTANCE;
                return;
            }
            case 3: {
                CampaignFetchHandler handler = (CampaignFetchHandler) _delegate;
                CampaignResponse response = (CampaignResponse) value;
                CampaignCache cache = handler.campaignCache;
                ResponseStorage storage = cache.storage;
                // Tag 3 stores a fetched response. StorageTask(1, storage, response) runs first,
                // then CacheUpdateAction and LogAction run on completion. ErrorLogger(6) is
                // attached as the error hook and ErrorFilter(25) decides which errors complete
                // normally. subscribe() starts the chain, and nothing here waits on its outcome.
                StorageTask task = new StorageTask(1, storage, response);
                PeekCompletable stored = new CallableCompletable(task).doOnComplete(new CacheUpdateAction(16, cache, response)).doOnComplete(new LogAction(18));
                ErrorLogger errorLogger = new ErrorLogger(6);
                RxFunctions.EmptyAction emptyAction = RxFunctions.EMPTY_ACTION;
                PeekCompletable logged = new PeekCompletable(stored, errorLogger, emptyAction);
                ErrorFilter filter = new ErrorFilter(25);
                new ErrorCompleteCompletable(logged, filter).subscribe();
                return;
            }
            case 4: {
                EventNameCollector collector = (EventNameCollector) _delegate;
                CampaignResponse response = (CampaignResponse) value;
                // Tag 4 gathers the non-empty trigger event names of every campaign. The HashSet
                // drops duplicates, so two campaigns triggered by the same event name add one
                // entry.
                HashSet<String> names = new HashSet<>();
                Iterator iterator = response.getCampaigns().iterator();
                while (iterator.hasNext()) {
                    for (Trigger trigger : (ProtoLists.ProtoList<Trigger>) ((CampaignEntry) iterator.next()).getTriggers()) {
                        if (!TextUtils.isEmpty(trigger.getEvent().getName())) {
                            names.add(trigger.getEvent().getName());
                        }
                    }
                }
                names.size();
                names.toString();
                collector.listener.onEventNames(names);
                return;
            }
            // Any other tag handles an error by resetting the store's cached rate limits to the
            // empty Maybe.
            default: {
                RateLimitStore store = (RateLimitStore) _delegate;
                Throwable error = (Throwable) value;
                RateLimitList empty = RateLimitStore.EMPTY;
                store.cachedRateLimits = (MaybeValue<RateLimitList>) (MaybeValue) EmptyMaybe.INSTANCE;
                return;
            }
        }
    }

    @Override
    public Object apply(Object value) {
        // The cursor must already be on a row. Column 0's blob is decoded, with the tag chosen at
        // construction passed to the decoder.
        BlobDecoder decoder = (BlobDecoder) _delegate;
        Cursor cursor = (Cursor) value;
        byte[] blob = cursor.getBlob(0);
        return decoder.decode(_tag, blob);
    }

    @Override
    public void handle(Object value) {
        ((AnalyticsLink) value).getClass();
    }

    @Override
    public SessionManager getSessionManager(MediaEntry item) {
        // Tag 0 returns the delegate itself, while tags 2 and 3 read the player activity's
        // sessionManager field. Every other tag, including 1, goes through SliderPlayerHelper's
        // activity.
        switch (_tag) {
            case 0: {
                LocalSessionManager manager = (LocalSessionManager) _delegate;
                CookieManager cookieManager = LiveTvDetails.cookieManager;
                return manager;
            }
            case 2:
                return ((SeriesPlayerActivity) _delegate).sessionManager;
            case 3:
                return ((SliderPlayerActivity) _delegate).sessionManager;
            default:
                return ((SliderPlayerHelper) _delegate).activity.sessionManager;
        }
    }

    /** media3's DRM provider: only the DASH screen hands one on (tag 1), and it gives back the manager DashDefaultCallback built. */
    @Override
    public DrmSessionManager get(MediaItem item) {
        return ((DashDefaultCallback) _delegate).details.contentLoader;
    }

    @Override
    public Object create(ComponentLookup container) {
        // Tag 0 returns the delegate as a fixed instance whatever the container is. Other tags
        // pass the registrar and container to its static a.
        switch (_tag) {
            case 0:
                return _delegate;
            default:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) _delegate, container);
        }
    }

    @Override
    public void run() {
        // Passes the tag as the int argument to the delegate consumer. Failable.accept rethrows a
        // checked exception from the consumer as an unchecked one, so run() needs no throws
        // clause.
        Failable.accept((FailableIntConsumer) _delegate, _tag);
    }
}
