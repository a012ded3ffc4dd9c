/*
 * Answers a query from the local cache by reusing the document keys that last matched the query's
 * target, when they can still be trusted, and otherwise scanning the whole collection. The
 * constructor takes the target cache, mutation queue, remote document cache and index store from
 * one started persistence layer. It builds a shared local-documents view from them and hands it to
 * the query runner before any query runs. executeQuery resolves the target through an in-memory
 * map first and the persisted target cache second. It returns the documents together with the
 * target's remote keys.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class LocalDocumentStore {
  public static final int INITIAL_ID;
  /**
   * Five minutes converted to seconds, so the value is 300.
   */
  public static final long CACHE_TTL_SECONDS;
  public final PersistenceLayer persistence;
  public final TargetStore targetCache;
  public final TaggedId idGenerator;
  public final DocumentCache remoteDocumentCache;
  public LocalDocumentsSource localDocuments;
  public MutationStore mutationQueue;
  public final QueryRunner viewHolder;
  public final ValueHolder garbageCollector;
  /**
   * Both lookup maps start empty; executeQuery tries targetIdByQuery and then this array before it
   * asks the persisted target cache.
   */
  public final SparseArray<TargetRecord> targetsById;
  public final HashMap targetIdByQuery;

  static {
    CACHE_TTL_SECONDS = TimeUnit.MINUTES.toSeconds(5L);
    INITIAL_ID = 0;
  }

  public LocalDocumentStore(final PersistenceLayer persistence, final CachedQueryRunner viewHolder, final Account user) {
    // The caches below are read from persistence straight away, so an unstarted layer is rejected
    // first.
    Checks.check(persistence.isStarted(), "LocalStore was passed an unstarted persistence implementation");
    this.persistence = persistence;
    this.targetCache = persistence.getTargetCache();
    final int highestTargetId = this.targetCache.getHighestTargetId();
    // The generator is seeded with the highest target id already stored, and its value is then
    // moved up by 2.
    final TaggedId idGenerator = new TaggedId(0, highestTargetId);
    idGenerator.value += 2;
    this.idGenerator = idGenerator;
    this.mutationQueue = persistence.getMutationQueue(user);
    this.remoteDocumentCache = persistence.getRemoteDocumentCache();
    this.localDocuments = new LocalDocumentsSource(this.remoteDocumentCache, this.mutationQueue, persistence.getIndexStore());
    this.viewHolder = viewHolder;
    // executeQuery reads this view back from the runner and checks it is not null, so this
    // assignment must happen before any query runs.
    viewHolder.localDocumentsView = this.localDocuments;
    this.garbageCollector = new ValueHolder(18);
    persistence.getReferenceTracker().attach(this.garbageCollector);
    this.targetsById = new SparseArray<>();
    this.targetIdByQuery = new HashMap();
  }

  // Runs the query, reusing the previous results of its target when they are still valid,
  // otherwise scanning the whole collection.
  public final QueryOutcome executeQuery(final QuerySpec query, final boolean usePreviousResults) {
    final QueryTarget target = query.toTarget();
    // An in-memory hit needs both maps to agree; on a miss the persisted target cache is
    // consulted, and it may also return null for a target never seen before.
    final Integer targetId = (Integer) this.targetIdByQuery.get(target);
    final TargetRecord targetInfo;
    if (targetId != null) {
      targetInfo = this.targetsById.get(targetId);
    }
    else {
      targetInfo = this.targetCache.lookup(target);
    }
    VersionStamp lastVersion = VersionStamp.NONE;
    SortedKeySet remoteKeys = DocumentId.EMPTY_SET;
    // With no known target, the remote keys stay empty and the version stays NONE, which later
    // forces a full scan.
    if (targetInfo != null) {
      remoteKeys = this.targetCache.getMatchingKeys(targetInfo.targetId);
      lastVersion = targetInfo.lastCleanVersion;
    }
    VersionStamp sinceVersion;
    // Passing false makes sinceVersion NONE and previousKeys empty, so any query outside the
    // simple case below is fully scanned.
    if (usePreviousResults) {
      sinceVersion = lastVersion;
    }
    else {
      sinceVersion = VersionStamp.NONE;
    }
    SortedKeySet previousKeys;
    if (usePreviousResults) {
      previousKeys = remoteKeys;
    }
    else {
      previousKeys = DocumentId.EMPTY_SET;
    }
    final CachedQueryRunner queryRunner = (CachedQueryRunner) this.viewHolder;
    final LocalDocumentsSource localDocuments = queryRunner.localDocumentsView;
    Checks.check(localDocuments != null, "setLocalDocumentsView() not called");
    OrderedMap documents;
    // A query with no filters, no limit, no bounds, and either no ordering or ordering only by key
    // is scanned directly, because reuse would save nothing.
    if (query.filters.isEmpty() && query.limit == -1L && query.startBound == null && query.endBound == null && (query.explicitOrder.isEmpty() || (query.explicitOrder.size() == 1 && query.firstOrderField().equals(FieldRef.KEY_FIELD)))) {
      documents = queryRunner.executeFullScan(query);
    }
    else if (!sinceVersion.equals(VersionStamp.NONE)) {
      // Rebuilds the previous result set from the cached keys with local changes applied, keeping
      // only documents that still match, sorted by the query's comparator.
      final Iterable views = localDocuments.getLocalViews(localDocuments.documentCache.getAll(previousKeys));
      SortedKeySet previousResults = new SortedKeySet(Collections.emptyList(), query.comparator());
      for (final Map.Entry entry : (Iterable<Map.Entry>) views) {
        final StoredDocument document = (StoredDocument) entry.getValue();
        if (query.matches(document)) {
          previousResults = previousResults.insert(document);
        }
      }
      reuse: {
        if (query.hasFirstLimit() || query.hasLastLimit()) {
          Checks.check(query.hasLastLimit() || query.hasFirstLimit(), "Called getLimitType when no limit was set");
          final OrderedMap sortedResults = previousResults.map;
          // For a limit query, a key that no longer matches leaves the window short, so documents
          // beyond it may now belong. For example, 10 previous keys with 9 matches forces a full
          // scan.
          if (previousKeys.map.size() != sortedResults.size()) {
            documents = queryRunner.executeFullScan(query);
            break reuse;
          }
          // The boundary document is the last one for a limit-to-first query and the first one for
          // a limit-to-last query. If it has local edits or a version newer than sinceVersion, the
          // window may have shifted, so the query is fully scanned.
          final StoredDocument edge = (StoredDocument) (query.limitType == QuerySpec.LimitType.LIMIT_TO_FIRST ? sortedResults.getLast() : sortedResults.getFirst());
          if (edge != null && (edge.hasLocalChanges() || edge.getVersion().time.compareTo(sinceVersion.time) > 0)) {
            documents = queryRunner.executeFullScan(query);
            break reuse;
          }
        }
        DebugLog.debug("DefaultQueryEngine", "Re-using previous result from %s to execute query: %s", sinceVersion.toString(), query.toString());
        // Documents changed since sinceVersion are fetched, and the still-matching previous
        // results are then inserted by key on top of them.
        documents = localDocuments.getDocumentsMatchingQuery(query, sinceVersion);
        final Iterator iterator = previousResults.iterator();
        while (true) {
          final SortedKeySet.Iter it = (SortedKeySet.Iter) iterator;
          if (!it.inner.hasNext()) {
            break;
          }
          final StoredDocument document = (StoredDocument) it.next();
          documents = documents.insert(document.getKey(), document);
        }
      }
    }
    else {
      documents = queryRunner.executeFullScan(query);
    }
    // The remote keys are returned even when usePreviousResults was false.
    return new QueryOutcome(documents, remoteKeys);
  }

  public static final class TargetEntry {
    public TargetRecord target;
    public int targetId;
  }
}
