/*
 * Holds an int selector and two captured objects, and implements many single-method callback
 * interfaces. Each callback casts first and second to the types its branch expects and switches on
 * kind to pick the behaviour. The branches cover: a SQLite existence check for a context's events;
 * bumping a per-key counter in a map-valued builder; holding the first in-app message; switching
 * the live TV layout or reloading a season's episodes from a chooser dialog; LRU garbage
 * collection of cached targets and documents; and applying an acknowledged write batch. A caller
 * must pair each kind with the interface method it will call, or the casts throw
 * ClassCastException.
 */
package unnamed;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;

import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.LiveTvDetailsFocusListener;
import co.solridor.myfirstapp.SeriesFocusListener;
import co.solridor.myfirstapp.WSEpiDetails;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import org.apache.commons.lang3.function.TriFunction;

public final class ActionSink
    implements
        TI.a,
        Xe,
        LiveTvDetails.OptionListAdapter.OnOptionSelectedListener,
        WSEpiDetails.OptionAdapter.ItemListener,
        lf0.a,
        w60.a,
        dk.a,
        xe,
        ue0,
        sf,
        FirebaseInAppMessagingDisplay,
        z0,
        Zw,
        yZ,
        HV,
        TriFunction {

  /**
   * Chooses which branch each switching method runs; any value not matched by a case falls to that
   * method's default branch.
   */
  public final int kind;

  /**
   * Captured context whose runtime type depends on kind and on the method called.
   */
  public final Object first;
  public final Object second;

  public ActionSink(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Ignores kind: unpacks the a and b fields of first and passes them, with second, to D on the
   * argument.
   */
  @Override
  public final void accept(Object obj) {
    xO.a eventTime = (xO.a) first;
    nO data = (nO) second;
    ((xO) obj).D(eventTime.a, eventTime.b, data);
  }

  @Override
  public final Object apply(Object in) {
    // Case 12 answers whether any event row exists for a context; every other kind updates a
    // counter map.
    switch (kind) {
      case 12:
        {
          w60 store = (w60) first;
          Vi0 context = (Vi0) second;
          SQLiteDatabase database = (SQLiteDatabase) in;
          go staticValue = w60.z;
          // c0 resolves the context to a row id; when none exists the answer is FALSE and no
          // events query runs.
          Long contextId = w60.c0(database, context);
          // LIMIT 1 stops the scan at the first matching row, and the cursor result is turned into
          // the Boolean by f0 with Ih(12).
          return contextId == null
              ? Boolean.FALSE
              : (Boolean) w60.f0(
                  store.b0()
                      .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] {contextId.toString()}),
                  new Ih(12));
        }
      default:
        {
          // Copies the current entry, increments its G() count and stores the copy under visit.b()
          // in a copy of allEvents; for example a count of 4 becomes 5 under that key.
          u20 allEvents = (u20) first;
          s20 visit = (s20) second;
          t20 current = (t20) in;
          u20 defaultEvents = w20.d;
          Bx.a builder = t20.I(current);
          // l() is called before each write to builder.v, and to eventsBuilder.v below; keep that
          // pairing when adding writes.
          builder.l();
          t20.C((t20) builder.v);
          long count = current.G() + 1L;
          builder.l();
          t20.B((t20) builder.v, count);
          t20 updated = (t20) builder.j();
          Bx.a eventsBuilder = u20.E(allEvents);
          String key = visit.b();
          // Throws NullPointerException on a null key before anything is stored in the map.
          key.getClass();
          eventsBuilder.l();
          u20.B((u20) eventsBuilder.v).put(key, updated);
          return (u20) eventsBuilder.j();
        }
    }
  }

  /**
   * Every branch does the same thing: casting to y1 throws ClassCastException for another type,
   * and getClass throws NullPointerException on null, with no other effect.
   */
  @Override
  public final void b(Object obj) {
    switch (kind) {
      case 0:
        ((y1) obj).getClass();
        break;
      case 1:
        ((y1) obj).getClass();
        break;
      case 2:
        ((y1) obj).getClass();
        break;
      case 3:
        ((y1) obj).getClass();
        break;
      case 4:
        ((y1) obj).getClass();
        break;
      case 5:
        ((y1) obj).getClass();
        break;
      default:
        ((y1) obj).getClass();
        break;
    }
  }

  @Override
  public final void displayMessage(InAppMessage iam, FirebaseInAppMessagingDisplayCallbacks callbacks) {
    nt x = (nt) this.first;
    Activity y = (Activity) this.second;

    // Only the first message is kept: while x.D is set, later messages and their callbacks are
    // dropped without display.
    if (x.D == null) {
      // Set only on the first display.
      x.u.getClass();

      x.D = iam;
      x.E = callbacks;
      // b runs only after D and E are assigned, so it sees the new message and callbacks.
      x.b(y);
    }
  }

  @Override
  public final void onOptionSelected(String optionChosen) {
    // Case 8 handles the live TV layout chooser; the default branch handles the season chooser.
    switch (kind) {
      case 8:
        {
          LiveTvDetailsFocusListener listener = (LiveTvDetailsFocusListener) (first);
          Dialog dialog = (Dialog) (second);
          LiveTvDetails activity = listener.activity;
          activity.daysButton.setText(optionChosen);
          // "EPG View" saves "epg" as the livetv_theme preference, empties the primary channel
          // lists, sets the flags for that layout, shows the footer and hides the bottom layout.
          // It then reloads from page 1.
          if (optionChosen.equals("EPG View")) {
            Prefs.getInstance(activity);
            SharedPreferences.Editor editor = Prefs.prefs.edit();
            editor.putString("livetv_theme", "epg");
            editor.apply();
            if (activity.channelItems != null) {
              activity.channelItems.clear();
            }
            if (activity.primaryChannels != null) {
              activity.primaryChannels.clear();
            }
            if (activity.primaryAdapter != null) {
              activity.primaryAdapter.notifyDataSetChanged();
            }
            activity.categoryScrollPending = true;
            activity.gridViewSelected = false;
            activity.autoPlayEnabled = false;
            activity.channelsLoaded = true;
            activity.gridEnabled = false;
            activity.bottomLayout.setVisibility(View.GONE);
            activity.footerLayout.setVisibility(View.VISIBLE);
            activity.currentPage = 1;
            // With both category and channel id at "All" the session check path runs; any filter
            // reloads through loadChannels with the current category and channel.
            if ((activity.selectedCategory.equals(
                "All")) && (activity.channelId.equals("All"))) {
              activity.checkUserSession();
            } else {
              activity.loadChannels(
                  activity.categoryName, activity.selectedCategory,
                  activity.channelId
              );
            }
          } else if (optionChosen.equals("Grid View")) {
            // "Grid View" mirrors the EPG branch with the secondary lists, the opposite flag
            // values and opposite visibility, and reloads unfiltered through loadChannels2.
            Prefs.getInstance(activity);
            SharedPreferences.Editor editor = Prefs.prefs.edit();
            editor.putString("livetv_theme", "grid");
            editor.apply();
            if (activity.allChannels != null) {
              activity.allChannels.clear();
            }
            if (activity.filteredChannels != null) {
              activity.filteredChannels.clear();
            }
            if (activity.secondaryAdapter != null) {
              activity.secondaryAdapter.notifyDataSetChanged();
            }
            activity.categoryScrollPending = false;
            activity.gridViewSelected = true;
            activity.autoPlayEnabled = false;
            activity.channelsLoaded = false;
            activity.gridEnabled = true;
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.footerLayout.setVisibility(View.GONE);
            activity.currentPage = 1;
            if ((activity.selectedCategory.equals(
                "All")) && (activity.channelId.equals("All"))) {
              activity.loadChannels2();
            } else {
              activity.loadChannels(
                  activity.categoryName, activity.selectedCategory,
                  activity.channelId
              );
            }
          }
          // Runs for every option, so an unrecognised label only changes the button text and
          // colours before the dialog closes.
          activity.daysButton.setBackgroundColor(Color.parseColor("#000000"));
          activity.daysButton.setTextColor(Color.parseColor("#ffffff"));
          dialog.dismiss();
          return;
        }
      default:
        {
          // Picking a season clears the episode lists and the recycled view pool, zeroes the
          // paging counters, and stores the title. It then calls loadEpisodes with pendingCount 0,
          // so the reload starts from the first page.
          SeriesFocusListener callback = (SeriesFocusListener) first;
          Dialog dialog = (Dialog) second;
          WSEpiDetails.EpisodeAdapter listener = callback.holder;
          String seasontitle = optionChosen;
          if (listener.activity.episodes != null) {
            listener.activity.episodes.clear();
          }
          if (listener.activity.episodeItems != null) {
            listener.activity.episodeItems.clear();
          }
          listener.activity.episodeList.getRecycledViewPool().clear();
          listener.activity.episodeAdapter.notifyDataSetChanged();
          listener.activity.episodeIndex = 0;
          listener.activity.seasonLabelFocused = false;
          listener.activity.inEpisodeList = true;
          listener.activity.isReady = false;
          listener.activity.showLoading = true;
          // These resets must come before loadEpisodes, which reads pendingCount and
          // pendingMessage as its arguments.
          listener.activity.pendingCount = 0;
          listener.activity.pageIndex = 0;
          listener.activity.lastWidth = 0;
          listener.activity.pendingMessage = seasontitle;
          listener.activity.seasonLabel.setText(seasontitle);
          listener.activity.loadEpisodes(
              listener.activity.pendingCount,
              listener.activity.pageSize,
              listener.activity.sourceName,
              listener.activity.seasonId,
              listener.activity.pendingMessage
          );
          dialog.dismiss();
          return;
        }
    }
  }

  @Override
  public final Object get() {
    eK store = (eK) first;
    // Case 16 runs LRU garbage collection; the default branch applies an acknowledged write batch.
    switch (kind) {
      case 16:
        {
          wL gc = (wL) second;
          SparseArray<Qf0> activeTargets = store.h;
          wL.a params = gc.b;
          long upperBound = -1L;
          wL.b result;
          // A threshold of -1 disables collection.
          if (params.a == -1L) {
            FirestoreLog.debug("LruGarbageCollector", "Garbage collection skipped; disabled");
            result = new wL.b();
          } else {
            A60 persistence = (A60) gc.a;
            F60 pagesDb = persistence.u;
            // Cache size is page_count times page_size; for example 2000 pages of 4096 bytes give
            // 8,192,000 bytes, compared against params.a.
            long totalPageCount = (Long) pagesDb.i0("PRAGMA page_count").c(new Ih(15));
            long cacheSizeBytes = (Long) pagesDb.i0("PRAGMA page_size").c(new X(17)) * totalPageCount;
            long threshold = params.a;
            if (cacheSizeBytes >= threshold) {
              long startTime = System.currentTimeMillis();
              F60 database = persistence.u;
              long targetCount = database.w.f;
              // Collect the lowest 10 percent of sequence numbers.
              int sequenceCount = (int) (10 / 100.0F
                  * ((Long) database.i0("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)")
                  .c(new bq(14)) + targetCount));
              // For example a computed 2000 is logged and reduced to 1000.
              if (sequenceCount > 1000) {
                FirestoreLog.debug("LruGarbageCollector",
                    Ms.r("Capping sequence numbers to collect down to the maximum of 1000 from ", sequenceCount));
                sequenceCount = 1000;
              }
              long countedTime = System.currentTimeMillis();
              O60 targetCache = database.w;
              // When the count is 0, no sequence numbers are gathered and upperBound stays -1 for
              // both delete queries.
              if (sequenceCount != 0) {
                // The buffer holds sequenceCount entries fed first from every target and then from
                // each qualifying document; the head of its queue a becomes upperBound.
                wL.c sequenceBuffer = new wL.c(sequenceCount);
                uL targetConsumer = new uL(sequenceBuffer, 0);
                targetCache.a.i0("SELECT target_proto FROM targets").d(new K60(1, targetCache, targetConsumer));
                Ye documentConsumer = new vL(sequenceBuffer, 0);
                try (Cursor cursor = database.i0("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                    .e()) {
                  while (cursor.moveToNext()) {
                    documentConsumer.accept(cursor.getLong(0));
                  }
                }
                upperBound = sequenceBuffer.a.peek().longValue();
              }
              long determinedTime = System.currentTimeMillis();
              // One-element arrays let the row callbacks count removals; activeTargets is handed
              // to D60 together with the removal counter.
              int[] removedTargets = new int[1];
              F60.d targetQuery = targetCache.a.i0("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
              targetQuery.a(upperBound);
              targetQuery.d(new D60(targetCache, activeTargets, removedTargets, 1));
              targetCache.l();
              int targetsRemoved = removedTargets[0];
              long targetsTime = System.currentTimeMillis();
              int[] removedDocuments = new int[1];
              F60.d documentQuery;
              // Deletes documents in pages of 100 and repeats while a page returns exactly 100
              // rows; for example 250 matches run as 100, 100 and 50, then stop.
              do {
                documentQuery = database.i0("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?");
                documentQuery.a(upperBound, 100);
              } while (documentQuery.d(new z60(0, persistence, removedDocuments)) == 100);
              int documentsRemoved = removedDocuments[0];
              long documentsTime = System.currentTimeMillis();
              // Logs the duration of each phase, taken from the timestamps captured between
              // phases.
              StringBuilder builder = Ms.u(uO.o(new StringBuilder("LRU Garbage Collection:\n\tCounted targets in "),
                  countedTime - startTime, "ms\n"));
              Locale locale = Locale.ROOT;
              FirestoreLog.debug("LruGarbageCollector",
                  Ms.u(Ms.u(Ms.u(builder.append("\tDetermined least recently used " + sequenceCount
                      + " sequence numbers in " + (determinedTime - countedTime) + "ms\n")
                      .toString())
                      .append("\tRemoved " + targetsRemoved + " targets in "
                          + (targetsTime - determinedTime) + "ms\n").toString())
                      .append("\tRemoved " + documentsRemoved + " documents in "
                          + (documentsTime - targetsTime) + "ms\n").toString())
                      .append("Total Duration: " + (documentsTime - startTime) + "ms")
                      .toString());
              // Both the collection path and the skipped paths return a new wL.b() built without
              // arguments, so the counts reach only the log.
              return new wL.b();
            }
            // Reached only when the cache is smaller than the threshold.
            FirestoreLog.debug("LruGarbageCollector",
                Ms.v("Garbage collection skipped; Cache size ", cacheSizeBytes, " is lower than threshold ")
                    .append(threshold).toString());
            result = new wL.b();
          }
          return result;
        }
      default:
        {
          // Records the batch through store.b.b, then updates every written document whose cached
          // version is older than its acknowledged version. It then calls e and a on store.b and
          // returns the local view of every key in the batch.
          ZK0 zk0 = (ZK0) this.second;
          int staticValue = eK.l;
          PR batch = (PR) zk0.u;
          store.b.b(batch, (p9) zk0.x);
          PR mutations = (PR) zk0.u;
          for (Al key : (HashSet<Al>) mutations.b()) {
            o30 documentCache = store.c;
            KR doc = documentCache.d(key);
            eb0 docVersion = (eb0) ((gE) zk0.y).c(key);
            // F6.l0 checks the condition and reports the message when a written key has no
            // acknowledged version.
            F6.l0(docVersion != null, "docVersions should contain every doc in the write.");
            // Cached documents at or above the acknowledged version are left untouched.
            if (doc.w.compareTo(docVersion) < 0) {
              List<OR> baseMutations = mutations.d;
              int size = baseMutations.size();
              // Mutations and results are paired by index, so their lengths must match.
              List mutationResults = (List) zk0.w;
              F6.l0(mutationResults.size() == size, "Mismatch between mutations length (%d) and results length (%d)",
                  size, mutationResults.size());
              for (int i = 0; i < size; i++) {
                OR mutation = baseMutations.get(i);
                if (mutation.a_4.equals(doc.u)) {
                  mutation.b(doc, (RR) mutationResults.get(i));
                }
              }
              // Documents that end in the INVALID state are not saved back to the cache.
              if (!doc.v.equals(KR.b.INVALID)) {
                documentCache.b(doc, (eb0) zk0.v);
              }
            }
          }
          store.b.e(mutations);
          store.b.a();

          // Return the materialized version of all documents affected by the write.
          ZJ localDocuments = store.d;
          HashSet xKeys = batch.b();
          return localDocuments.c(localDocuments.a.c(xKeys));
        }
    }
  }

  @Override
  public final void h(N00 provided) {
    // Case 13 forwards to first and then to second, in that order; the default branch calls b on
    // the provided DF.
    switch (kind) {
      case 13:
        ((dk.a) this.first).h(provided);
        ((dk.a) this.second).h(provided);
        return;
      default:
        ((DF) provided.get()).b();
        return;
    }
  }

  @Override
  public final Object i(Vf0 task) {
    // Case 18 calls h on the task's JL result with the request and source.c_3, wrapping the return
    // through fg0.e.
    switch (kind) {
      case 18:
        {
          lA source = (lA) this.first;
          aQ request = (aQ) this.second;
          return fg0.e(((JL) task.j()).h(request, source.c_3));
        }
      default:
        {
          // Removes the key from pending.b while holding the pending object's lock, then returns
          // the task unchanged.
          j40 pending = (j40) this.first;
          String key = (String) this.second;
          synchronized (pending) {
            pending.b.remove(key);
            return task;
          }
        }
    }
  }

  @Override
  public final Object j() {
    sk0 uploader = (sk0) this.first;
    // Case 10 returns O applied to second; the default branch passes the iterable to i and returns
    // null.
    switch (kind) {
      case 10:
        return uploader.c.O(
            (Vi0) this.second
        );
      default:
        uploader.c.i(
            (Iterable) this.second
        );
        return null;
    }
  }

  @Override
  public final void k(Vf0 task) {
    // Ignores the task and hands the captured Intent to a on first.
    int staticValue = oo.z;
    ((oo) this.first).a((Intent) this.second);
  }

  @Override
  public final void run() {
    // Case 20 handles a dismiss; the default branch stores mN.b of the given X9 into t.b.
    switch (kind) {
      case 20:
        {
          hl controller = (hl) this.first;
          rt.a ogCallback = (rt.a) this.second;
          fQ lh = controller.f;
          oE iam = controller.h;
          // When iam.b.b is false, a ti task is queued on the getId() result and c records
          // "fiam_dismiss" with false.
          if (!iam.b.b) {
            lh.c.getId().e(new ti(lh, iam, ogCallback, 7));
            lh.c(iam, "fiam_dismiss", false);
          }
          // Each callback registered in lh.f.b gets its own Ik task on the Jk.e executor.
          for (Jk.b callback : (Collection<Jk.b>) lh.f.b.values()) {
            Ik dismissTask = new Ik(0, callback, iam);
            Jk.e.execute(dismissTask);
          }
          return;
        }
      default:
        {
          mE t = (mE) this.first;
          X9 rot = (X9) this.second;
          X9 staticRotation = mE.c;
          t.b = mN.b(rot);
          return;
        }
    }
  }

  @Override
  public final boolean test(Object proto) {
    w20 source = (w20) first;
    s20 settings = (s20) second;
    t20 event = (t20) proto;
    u20 defaultEvents = w20.d;
    // True when the event is older than settings.c() or its count is below settings.a(). For
    // example now 10,000, F() 2,000 and c() 5,000 give an age of 8,000, which exceeds c(), so the
    // result is true.
    return source.b.now() - event.F() > settings.c() || event.G() < settings.a();
  }

  @Override
  public final Object apply(Object arg1, Object arg2, Object arg3) {
    // Applies first to the three arguments, then applies second to that result.
    return ((TriFunction) this.first)
        .andThen(
            (Function) this.second
        )
        .apply(
    arg1, arg2, arg3
        );
  }
}
