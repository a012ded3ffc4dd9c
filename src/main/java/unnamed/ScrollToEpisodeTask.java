/*
 * For one of two episode screens, chosen by branch (0 means EpiDetails, any other value means
 * Z5SEpiDetails), it searches the loaded episodes for the pending episode id while auto-loading is
 * on. When the id is found, the episode is selected, the list is scrolled so it sits at the top
 * and n0 is called. A focus runnable is then posted unless the buttons hold focus. When the id is
 * not found, the task waits for more pages or gives up. After giving up, or if auto-loading was
 * off, it focuses the current selection.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.solridor.myfirstapp.EpiDetails;
import co.solridor.myfirstapp.EpiFocusRunnable;
import co.solridor.myfirstapp.SeriesEpiFocusRunnable;
import co.solridor.myfirstapp.Z5SEpiDetails;

public final class ScrollToEpisodeTask
        implements
        Runnable {

    public final Object     target;
    public final int        startTick;
    public final int        retries;
    public final int         branch;

    public ScrollToEpisodeTask(final Object target,
                         final int startTick, final int retries, final int branch) {

        this.branch = branch;
        this.target = target;
        this.startTick = startTick;
        this.retries = retries;
    }

    @Override
    public final void run() {

        switch (branch) {

        //region branch = 0
        case 0: {

            // target must be the EpiDetails callback for branch 0, otherwise the cast throws
            // ClassCastException.
            EpiDetails t = ((EpiDetails.EpisodeListCallback) target).outer;

            if (t.autoLoadMore) {

                boolean found = false;

                for (int i = 0; i < t.episodes.size(); i++) {

                    if (t.episodes.get(i).getEpisode_id().equals(t.pendingToken)) {

                        t.selectedIndex = i;
                        t.autoLoadMore = false;
                        found = true;

                        LinearLayoutManager lm = (LinearLayoutManager)
                                t.episodeList.getLayoutManager();
                        // Offset 0 pins the selected row to the top edge of the list.
                        if (lm != null) lm.scrollToPositionWithOffset(t.selectedIndex, 0);

                        t.episodeList.n0(t.selectedIndex);

                        int idx = t.selectedIndex;
                        if (!t.buttonsFocused) {
                            t.listFocused = true;
                            // Focus is posted to the main handler rather than applied here, after
                            // listFocused is set.
                            t.mainHandler.post(new EpiFocusRunnable(t, idx));
                        }
                        // Stops at the first matching id, so if the id repeats, the earliest
                        // episode wins.
                        break;
                    }
                }

                if (found) return;

                // Keeps auto-loading on and returns while more pages exist and retries + 5 >
                // startTick. For example, retries 3 with startTick 7 gives 8 > 7 and waits, while
                // startTick 8 gives up.
                if (retries + 5 > startTick && t.hasMore) return;

                t.autoLoadMore = false;
            }

            // Reached when auto-loading was off or has just been abandoned; the existing
            // selectedIndex is used.
            t.focusEpisode(t.selectedIndex);

            break;
        }
        //endregion

        //region other branches
        default: {

            // Any branch other than 0 expects a Z5SEpiDetails callback as target.
            Z5SEpiDetails t = ((Z5SEpiDetails.EpisodeListCallback) target).outer;

            if (t.autoLoad) {

                boolean found = false;

                for (int i = 0; i < t.episodes.size(); i++) {

                    if (t.episodes.get(i).getEpisode_id().equals(t.pendingEpisodeId)) {

                        t.selectedEpisode = i;
                        t.autoLoad = false;

                        found = true;

                        LinearLayoutManager lm = (LinearLayoutManager)
                                t.episodeRecycler.getLayoutManager();

                        if (lm != null) lm.scrollToPositionWithOffset(t.selectedEpisode, 0);

                        t.episodeRecycler.n0(t.selectedEpisode);

                        int idx = t.selectedEpisode;
                        if (!t.buttonFocused) {
                            t.listFocused = true;
                            t.mainHandler.post(new SeriesEpiFocusRunnable(t, idx));
                        }

                        break;
                    }
                }

                if (found) return;

                // Same wait-or-give-up test as branch 0, using hasMorePages.
                if (retries + 5 > startTick && t.hasMorePages) return;

                t.autoLoad = false;
            }

            // Falls back to the current selectedEpisode once the pending id is no longer sought.
            t.firstLoadFocused(t.selectedEpisode);

            break;
        }
        //endregion

        }
    }
}
