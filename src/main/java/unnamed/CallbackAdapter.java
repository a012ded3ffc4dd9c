/*
 * One class serves many callback interfaces, and each method picks its behaviour from the integer
 * type tag. It casts the captured data and extra objects to whatever that branch needs. invoke
 * forwards player state and error events. selectValue resets one of four episode screens to a
 * chosen season, starts the first page load and closes the picker dialog. accept sends an
 * impression event and isMatch filters decoders for a format. apply reads events and metadata from
 * SQLite, rewrites a stored record list or builds a reactive counter pipeline, while get,
 * getAsBoolean and run hand data and extra to Commons Lang failable functions.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import co.solridor.myfirstapp.DropdownFocusListener;
import co.solridor.myfirstapp.EpiDetails;
import co.solridor.myfirstapp.EpisodeFocusListener;
import co.solridor.myfirstapp.EpisodeFocusListener3;
import co.solridor.myfirstapp.PCEpiDetails;
import co.solridor.myfirstapp.WLEpiDetails;
import co.solridor.myfirstapp.Z5SEpiDetails;
import co.solridor.myfirstapp.Z5SEpiFocusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableRunnable;
import org.apache.commons.lang3.function.FailableSupplier;

/**
 * Nothing checks that type, data and extra agree: a tag paired with objects of the wrong classes
 * fails with ClassCastException only when the matching interface method runs.
 */
public final class CallbackAdapter implements SyncGuard.Section,
    CodecLookup.Matcher,
    EpiDetails.SeasonAdapter.SeasonListener,
    PCEpiDetails.SeasonAdapter.SeasonListener,
    WLEpiDetails.SeasonAdapter.SeasonListener,
    Z5SEpiDetails.SeasonAdapter.SeasonListener,
    ListenerGroup.Event,
    EventStore.Function,
    ValueConsumer,
    Mapper,
    Action,
    Functions.FailableSupplier,
    Functions.FailableRunnable,
    FailableBooleanSupplier,
    FailableSupplier,
    FailableRunnable {

    /**
     * Branch selector read by invoke, selectValue, apply, get and run; accept, isMatch, create and
     * getAsBoolean ignore it.
     */
    public final int type;
    /**
     * First captured object; the class it must have depends on type and on which interface method
     * is called.
     */
    public final Object data;
    /**
     * Second captured object, the companion value for data, such as the dialog to dismiss, the
     * event to forward or the record to add.
     */
    public final Object extra;

    public CallbackAdapter(int i, Object d, Object e) {
        type = i;
        data = d;
        extra = e;
    }

    @Override
    public final void invoke(Object source) {
        // Type 4 forwards extra as the new PlayerState and type 6 forwards it as the
        // PlaybackError. Any other type only calls getClass on source, which throws
        // NullPointerException for a null listener and otherwise does nothing.
        switch (type) {
            case 4:
                ((PlayerListener) source).onStateChanged((PlayerState) extra);
                break;
            case 6:
                PlaybackError error = (PlaybackError) extra;
                ((PlayerListener) source).onPlayerError(error);
                int code = error.errorCode;
                break;
            default:
                ((PlayerListener) source).getClass();
                break;
        }
    }

    @Override
    public void selectValue(String value) {
        // Types 10, 11 and 12 and the default branch each serve a different episode screen but
        // follow one order. They empty the item lists, drop recycled views, notify the adapter,
        // reset paging and focus flags, store the picked season, start a load, then dismiss the
        // dialog.
        switch (type) {
            case 10: {
                DropdownFocusListener holder = (DropdownFocusListener) data;
                Dialog dialog = (Dialog) extra;
                EpiDetails.EpisodeAdapter adapter = holder.holder;
                // Either list may be null, so each clear is guarded and a null list is left as
                // null.
                if (adapter.outer.episodeItems != null) adapter.outer.episodeItems.clear();
                EpiDetails episodeActivity = adapter.outer;
                if (episodeActivity.episodes != null) episodeActivity.episodes.clear();
                // Clearing the recycled pool keeps view holders bound to the old season from being
                // reused, and notifyDataSetChanged then shows the now empty lists.
                episodeActivity.episodeList.getRecycledViewPool().clear();
                episodeActivity.episodeAdapter.notifyDataSetChanged();
                episodeActivity.selectedIndex = 0;
                episodeActivity.buttonsFocused = false;
                episodeActivity.listFocused = true;
                episodeActivity.hasMore = false;
                episodeActivity.firstLoad = true;
                // Paging restarts at page 1 here, while cases 11 and 12 pass a start value of 0
                // and the default branch again uses page 1.
                episodeActivity.startPage = 1;
                episodeActivity.requestCount = 0;
                episodeActivity.pendingIndex = 0;
                episodeActivity.preselectedSeason = value;
                episodeActivity.seasonLabel.setText(value);
                // The id changes only when the cache knows the label: picking "Season 2" with no
                // cache entry keeps the previous seasonId while loading under the new label.
                HashMap<String, String> map = episodeActivity.cacheMap;
                if (map.containsKey(episodeActivity.preselectedSeason)) {
                    episodeActivity.seasonId = map.get(episodeActivity.preselectedSeason);
                }
                // Called after every reset above, so the request starts from startPage 1 with a
                // zero request count.
                episodeActivity.loadEpisodePage(
                        episodeActivity.startPage,
                        episodeActivity.pageLimit,
                        episodeActivity.source,
                        episodeActivity.seasonId,
                        episodeActivity.preselectedSeason
                );

                // The dialog closes only after the load has been started; an exception thrown
                // earlier leaves it open.
                dialog.dismiss();
                break;
            }
            case 11: {
                EpisodeFocusListener holder = (EpisodeFocusListener) data;
                Dialog dialog = (Dialog) extra;
                PCEpiDetails.EpisodeAdapter adapter = holder.holder;
                if (adapter.outer.episodeItems != null) adapter.outer.episodeItems.clear();
                PCEpiDetails activity = adapter.outer;
                if (activity.episodes != null) activity.episodes.clear();
                activity.episodeList.getRecycledViewPool().clear();
                activity.episodeAdapter.notifyDataSetChanged();
                activity.episodeIndex = 0;
                activity.isSeasonFocus = false;
                activity.isEpisodeFocus = true;
                activity.isLoading = false;
                activity.isFirstLoad = true;
                activity.pendingIndex = 0;
                activity.loadCount = 0;
                activity.selectedSeason = 0;
                // Unlike case 10, seasonId is not looked up from the chosen label here, so the
                // load below reuses the id the activity already holds.
                activity.pendingEpisode = value;
                activity.headerText.setText(value);
                // pendingIndex was just set to 0, so it is passed as the start position, with
                // LIMIT as the page size.
                activity.loadEpisodes(
                        activity.pendingIndex,
                        activity.LIMIT,
                        activity.source,
                        activity.seasonId,
                        activity.pendingEpisode
                );

                dialog.dismiss();
                break;
            }
            case 12: {
                EpisodeFocusListener3 holder = (EpisodeFocusListener3) data;
                Dialog dialog = (Dialog) extra;
                WLEpiDetails.EpisodeAdapter adapter = holder.holder;
                // In this screen episodeList is the item list and episodeRecycler is the view,
                // whereas case 10 uses episodeList for its view.
                if (adapter.outer.episodeList != null) adapter.outer.episodeList.clear();
                WLEpiDetails activity = adapter.outer;
                if (activity.episodes != null) activity.episodes.clear();
                activity.episodeRecycler.getRecycledViewPool().clear();
                activity.episodeAdapter.notifyDataSetChanged();
                activity.episodeIndex = 0;
                activity.qualityFocused = false;
                activity.episodeFocused = true;
                activity.firstLoad = true;
                activity.selectedPosition = 0;
                activity.pendingSelection = value;
                activity.titleLabel.setText(value);
                // selectedPosition, reset to 0 above, is the start argument, and seasonId again
                // keeps its current value.
                activity.loadEpisodes(
                        activity.selectedPosition,
                        activity.pageLimitValue,
                        activity.sourceName,
                        activity.seasonId,
                        activity.pendingSelection
                );

                dialog.dismiss();
                break;
            }
            default: {
                // Any type other than 10, 11 and 12 lands here and needs data to be a
                // Z5SEpiFocusListener.
                Z5SEpiFocusListener holder = (Z5SEpiFocusListener) data;
                Dialog dialog = (Dialog) extra;
                Z5SEpiDetails.EpisodeAdapter adapter = holder.holder;
                if (adapter.outer.episodeItems != null) adapter.outer.episodeItems.clear();
                Z5SEpiDetails activity = adapter.outer;
                if (activity.episodes != null) activity.episodes.clear();
                activity.episodeRecycler.getRecycledViewPool().clear();
                activity.episodeAdapter.notifyDataSetChanged();
                activity.selectedEpisode = 0;
                activity.episodeFocused = false;
                activity.listFocused = true;
                // This screen marks more pages as available after a reset, whereas case 10 clears
                // its hasMore flag.
                activity.hasMorePages = true;
                activity.firstLoad = true;
                activity.pageNumber = 1;
                activity.seasonNo = value;
                // seasons and seasonIds must be parallel lists. A label missing from
                // seasons gives index -1, and get then throws IndexOutOfBoundsException.
                int idx = activity.seasons.indexOf(value);
                activity.seasonId = (String) activity.seasonIds.get(idx);
                activity.seasonButton.setText(activity.seasonNo);
                // The argument order differs from the other branches: the season label comes
                // before the season id looked up just above.
                activity.loadEpisodes(
                        activity.pageNumber,
                        activity.pageSize,
                        activity.source,
                        activity.seasonNo,
                        activity.seasonId
                );

                dialog.dismiss();
                break;
            }
        }
    }

    @Override
    public final void accept(Object source) {
        // Builds an impression event for the source string and sends its serialized bytes straight
        // through the logger's transport; the type field is not used.
        MetricsLogger impl = (MetricsLogger) data;
        HashMap g = MetricsLogger.typeMap;
        EventSource interfaceA = (EventSource) extra;
        EventType type = EventType.IMPRESSION_EVENT_TYPE;
        EventTransport dVar = (EventTransport) impl.transport;
        MessageLite.MessageBuilder b = impl.newEventBuilder(interfaceA, (String) source);
        // ensureMutable runs before the event type is written into b.instance, the same order
        // every builder use in this class keeps before build.
        b.ensureMutable();
        EventRecord.setEventType((EventRecord) b.instance, type);
        dVar.send(((EventRecord) b.build()).toByteArray());
    }

    @Override
    public final int isMatch(Object o) {
        // Returns 1 only when three checks pass: the codec's MIME type equals the format's sample
        // MIME type or its alternative, the codec supports the format for this context, and
        // isCompatible agrees. Otherwise it returns 0. A codec whose MIME type matches neither
        // string returns 0 without either support check running.
        Context context = (Context) data;
        Format2 profile = (Format2) extra;
        CodecInfo vASTAd = (CodecInfo) o;
        HashMap<CodecLookup.CodecKey, List<CodecInfo>> map = CodecLookup.decoderCache;
        // getClass acts as a null check, so a null candidate throws NullPointerException before
        // any comparison.
        vASTAd.getClass();
        String str = profile.sampleMimeType;
        String str2 = vASTAd.mimeType;
        boolean mimeMatches = str2.equals(str) || str2.equals(CodecLookup.getAlternativeMimeType(profile));
        if (mimeMatches && vASTAd.isFormatSupported(context, profile, false)) {
            if (vASTAd.isCompatible(profile)) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public final Object apply(Object o) {
        StringBuilder sb;
        switch (type) {
            case 15:
                // Type 15 loads up to one batch of events for the listing's context, then fetches
                // their metadata in a second query and folds it into each event.
                EventStore storage = (EventStore) data;
                Listing listing2 = (Listing) extra;
                SQLiteDatabase db = (SQLiteDatabase) o;
                Encoding p = storage.defaultEncoding;
                storage.getClass();
                ArrayList events = new ArrayList();
                Long contextId = EventStore.getContextId(db, listing2);
                // With no context row the events list stays empty, and the metadata query still
                // runs with the clause event_id IN (), which matches no rows in SQLite.
                if (contextId != null) {
                    String[] columns = {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"};
                    // The batch size from config is passed as the LIMIT string, so one call
                    // returns at most that many events.
                    Cursor query = db.query("events", columns, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(storage.config.getBatchSize()));
                    EventStore.readCursor(query, new EventRowReader(storage, events, listing2, 5));
                }
                HashMap metadata = new HashMap();
                sb = new StringBuilder();
                sb.append("event_id IN (");
                // Builds a comma list of ids with no trailing comma: ids 3, 7 and 9 give event_id
                // IN (3,7,9).
                for (int i = 0; i < events.size(); i++) {
                    sb.append(((EntryMetadata) events.get(i)).getId());
                    if (i < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // The loop below expects the map to hold, per event id, a Set of
                // EventStore.Metadata entries.
                EventStore.readCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new DispatchCallback(metadata, 9));
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    EntryMetadata event = (EntryMetadata) listIterator.next();
                    // Events without metadata are left as they are.
                    if (!metadata.containsKey(event.getId())) {
                        continue;
                    }
                    LoggedEvent.Builder eventBuilder = event.getEvent().toBuilder();
                    Iterator it = ((Set) metadata.get(event.getId())).iterator();
                    while (it.hasNext()) {
                        EventStore.Metadata entry = (EventStore.Metadata) it.next();
                        eventBuilder.addMetadata(entry.name, entry.value);
                    }
                    // set replaces the element in place, so the list keeps its query order while
                    // events with metadata become rebuilt StoredEvent entries.
                    listIterator.set(new StoredEvent(event.getId(), event.getContext(), eventBuilder.build()));
                }
                return events;
            // Type 17 appends extra to a builder made from the current list. It then returns a
            // DeferredTask that writes the new list through StoreWriter, chained with andThen to
            // an ActionSink that gets the same list.
            case 17:
                RecordListStore recordStore = (RecordListStore) data;
                Record addedRecord = (Record) extra;
                RecordList currentList = (RecordList) o;
                recordStore.getClass();
                MessageLite.MessageBuilder addBuilder = RecordList.newBuilder(currentList);
                addBuilder.ensureMutable();
                RecordList.addRecord(addedRecord, (RecordList) addBuilder.instance);
                RecordList updatedList = (RecordList) addBuilder.build();
                FileStorage fileStore = recordStore.storage;
                fileStore.getClass();
                StoreWriter createTask = new StoreWriter(1, fileStore, updatedList);
                return new DeferredTask(createTask).andThen(new ActionSink(21, recordStore, updatedList));
            // Type 18 rebuilds the list, keeping only records whose key is not in the set. Keys a,
            // b and c with set {b} keep a and c; an empty set keeps all, and removing every key
            // writes an empty list.
            case 18:
                RecordListStore recordStore2 = (RecordListStore) data;
                HashSet set = (HashSet) extra;
                RecordList sourceList = (RecordList) o;
                recordStore2.getClass();
                sourceList.toString();
                MessageLite.MessageBuilder removeBuilder = RecordList.newBuilder();
                Iterator it2 = sourceList.getRecords().iterator();
                while (it2.hasNext()) {
                    Record record = (Record) it2.next();
                    if (!set.contains(record.getKey())) {
                        removeBuilder.ensureMutable();
                        RecordList.addRecord(record, (RecordList) removeBuilder.instance);
                    }
                }
                RecordList keptList = (RecordList) removeBuilder.build();
                keptList.toString();
                FileStorage fileStore2 = recordStore2.storage;
                fileStore2.getClass();
                StoreWriter createTask2 = new StoreWriter(1, fileStore2, keptList);
                // The write and the follow-up IntentTaskFactory both receive keptList, the same
                // instance that is written.
                return new DeferredTask(createTask2).andThen(new IntentTaskFactory(12, recordStore2, keptList));
            // Any other type builds a Maybe pipeline over records; when the feature gate is off it
            // skips all of it and returns a present counter of 1 at once.
            default:
                ServiceBundle ServiceBundle = (ServiceBundle) data;
                MaybeValue source = (MaybeValue) extra;
                RecordList records = (RecordList) o;
                if (!ServiceBundle.featureGate.isEnabled()) {
                    MessageLite.MessageBuilder counterBuilder = Counter.newBuilder();
                    counterBuilder.ensureMutable();
                    Counter.setValue((Counter) counterBuilder.instance, 1L);
                    MessageLite j = counterBuilder.build();
                    return MaybeValue.of((Counter) j);
                }
                // Each stage wraps the previous one. The chain runs: filter, flat map through
                // IntentTaskFactory 13, fall back to a counter of 1, four peeking stages, an error
                // hook, then a resume stage backed by the empty Maybe.
                InlineCallback predicate = new InlineCallback(19);
                source.getClass();
                FilteredMaybe filtered = new FilteredMaybe(source, predicate);
                IntentTaskFactory flatMapper = new IntentTaskFactory(13, ServiceBundle, records);
                FlatMappedMaybe mapped = new FlatMappedMaybe(filtered, flatMapper);
                MessageLite.MessageBuilder defaultBuilder = Counter.newBuilder();
                defaultBuilder.ensureMutable();
                Counter.setValue((Counter) defaultBuilder.instance, 1L);
                MessageLite messageLite = defaultBuilder.build();
                MaybeValue defaultValue = MaybeValue.of((Counter) messageLite);
                MaybeValue withDefault = mapped.orElse(defaultValue);
                IndexedCallback indexedCallback = new IndexedCallback(2);
                FunctionUtils.NoOp noOp = FunctionUtils.NO_OP;
                PeekingMaybe fn = new PeekingMaybe(withDefault, indexedCallback, noOp);
                ServiceCallback serviceCallback = new ServiceCallback(ServiceBundle, 1);
                PeekingMaybe fn2 = new PeekingMaybe(fn, serviceCallback, noOp);
                AnalyticsClient analytics = ServiceBundle.analytics;
                // The analytics client and tracker are checked for null before being wrapped, so a
                // missing one fails here while the chain is built rather than later.
                Objects.requireNonNull(analytics);
                TaggedDelegate TaggedDelegate = new TaggedDelegate(analytics, 4);
                PeekingMaybe fn3 = new PeekingMaybe(fn2, TaggedDelegate, noOp);
                DisplayTracker tracker = ServiceBundle.tracker;
                Objects.requireNonNull(tracker);
                Dispatcher Dispatcher1 = new Dispatcher(tracker, 2);
                PeekingMaybe fn4 = new PeekingMaybe(fn3, Dispatcher1, noOp);
                InlineCallback errorHandler = new InlineCallback(5);
                // This last peeking stage swaps the slots: NO_OP goes second and InlineCallback 5
                // third, whereas the earlier stages put their callback second.
                PeekingMaybe fn6 = new PeekingMaybe(fn4, noOp, errorHandler);
                EmptyMaybe empty = EmptyMaybe.INSTANCE;
                Checks.requireNonNull(empty, "next is null");
                FunctionUtils.ConstantFunction fallback = new FunctionUtils.ConstantFunction(empty);
                ResumingMaybe resumed = new ResumingMaybe(fn6, fallback);
                return resumed;
        }
    }

    @Override
    public final Object get() {
        // Type 21 goes through the older Functions helper and every other type through Failable.
        // Both call data with extra and return its result, rethrowing checked exceptions as
        // unchecked ones.
        switch (type) {
            case 21:
                return Functions.apply((Functions.FailableFunction) data, extra);
            default:
                return Failable.apply((FailableFunction) data, extra);
        }
    }

    @Override
    public final Object create() {
        // Records each map entry as dropped events with reason INVALID_PAYLOD under the entry's
        // key, widening the int count to long, and returns null. An empty map records nothing, and
        // a null count throws NullPointerException on unboxing.
        DroppedEventReporter reporter = (DroppedEventReporter) data;
        Map<String, Integer> map = (Map<String, Integer>) extra;
        reporter.getClass();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            long intValue = entry.getValue().intValue();
            DroppedEvent.Reason errorReason = DroppedEvent.Reason.INVALID_PAYLOD;
            String key = entry.getKey();
            reporter.store.recordDropped(intValue, errorReason, key);
        }
        return null;
    }

    @Override
    public final boolean getAsBoolean() {
        // Tests the predicate in data against extra; Functions.test rethrows checked exceptions
        // unchecked.
        return Functions.test((Functions.FailablePredicate) data, extra);
    }

    @Override
    public final void run() {
        // Type 16 stores the counter in the holder's current field. Type 22 and all other types
        // pass extra to a failable consumer, through Functions and Failable respectively.
        switch (type) {
            case 16:
                CounterHolder holder = (CounterHolder) data;
                Counter counter = (Counter) extra;
                holder.current = counter;
                break;
            case 22:
                Functions.accept((Functions.FailableConsumer) data, extra);
                break;
            default:
                Failable.accept((FailableConsumer) data, extra);
                break;
        }
    }
}
