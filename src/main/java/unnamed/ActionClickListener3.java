/*
 * Routes a click to one of four UI actions, chosen by the integer given at construction. The
 * target and extra objects are cast to whatever that action expects. Action 0 moves an episode
 * screen to a newly chosen season and closes the season dialog. Action 1 opens a theme-picker
 * dialog, action 2 applies the Series search filter and closes its dialog, and any other id cycles
 * the player's resize mode. Nothing checks the casts until the click, so a target or extra of the
 * wrong type for the id fails with ClassCastException only when the view is clicked.
 */
package unnamed;

import co.solridor.myfirstapp.R;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.HSEpiDetails;
import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.MainActivity;
import co.solridor.myfirstapp.HSEpiDetailsFocusListener2;
import co.solridor.myfirstapp.LiveTvDetailsFocusListener;
import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared click listener dispatching to activity actions.
 */
public final class ActionClickListener3 implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
     * to the resize-mode branch.
     */
    public final int actionId;
    /**
     * Object the action works on. Its required type depends on actionId: season view holder,
     * live-TV focus listener, main activity, or series player activity.
     */
    public final Object target;
    /**
     * Argument for the action: the season name for 0, the array of theme names for 1, the dialog
     * to dismiss for 2, and the icon ImageView otherwise.
     */
    public final Object extra;
    
    @Override
    public final void onClick(final View view) {
        final int actionId = this.actionId;
        final Object o = this.extra;
        final Object target = this.target;
        switch (actionId) {
            case 0: {
                final HSEpiDetails.SeasonViewHolder d = (HSEpiDetails.SeasonViewHolder)target;
                final String s3 = (String)o;
                // The holder's listener must be a DismissHandler. It supplies both the dialog to
                // close and the focus listener that leads to the episode screen.
                final DismissHandler dismissHandler2 = (DismissHandler)d.listener;
                final HSEpiDetailsFocusListener2 l = (HSEpiDetailsFocusListener2)dismissHandler2.focusListener;
                final Dialog e = (Dialog)dismissHandler2.dialog;
                final HSEpiDetails.EpisodeAdapter holder3 = l.holder;
                final List<EpisodeItem> episodeItems2 = holder3.outer.episodeItems;
                // Each list is cleared in place only when it exists, so a screen that never loaded
                // episodes is still reset.
                if (episodeItems2 != null) {
                    episodeItems2.clear();
                }
                final HSEpiDetails outer2 = holder3.outer;
                final ArrayList episodes = outer2.episodes;
                if (episodes != null) {
                    episodes.clear();
                }
                // The recycled view pool is cleared before the adapter is notified, so cached
                // views bound to the previous season are not reused for the emptied list.
                outer2.episodeList.getRecycledViewPool().clear();
                outer2.episodeAdapter.notifyDataSetChanged();
                // Resets paging and focus state so the next load is treated as the first page of a
                // fresh list. Focus goes to the list at index 0, and more pages are assumed to
                // exist.
                outer2.focusedIndex = 0;
                outer2.buttonsFocused = false;
                outer2.listFocused = true;
                outer2.hasMorePages = true;
                outer2.firstLoad = true;
                outer2.pageNo = 0;
                outer2.selectedSeason = s3;
                outer2.headerText.setText(s3);
                // Requests page 0 with the stored page size. seasonNames must hold at least one
                // entry, because its first element is always passed; the newly selected season is
                // passed as a separate argument.
                outer2.loadEpisodePage(outer2.pageNo, outer2.pageSize, (String)outer2.seasonNames.get(0), outer2.selectedSeason, outer2.seasonId);
                // The dialog closes only after the reload has been started.
                e.dismiss();
                return;
            }
            case 1: {
                final LiveTvDetailsFocusListener handler = (LiveTvDetailsFocusListener)target;
                final String[] themes = (String[])o;
                // getClass() here only forces a NullPointerException when the handler is null.
                handler.getClass();
                final LiveTvDetails activity = handler.activity;
                final Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_season);
                if (dialog.getWindow() != null) {
                    // A transparent background and gravity 17 (Gravity.CENTER) are applied only
                    // when the dialog has a window.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.getWindow().setGravity(17);
                }
                final TextView title = (TextView)dialog.findViewById(R.id.dialog_title);
                if (title != null) {
                    title.setText("Select Theme");
                }
                final RecyclerView list = (RecyclerView)dialog.findViewById(R.id.season_list);
                // Orientation 1 is vertical, and the layout is not reversed.
                list.setLayoutManager(new LinearLayoutManager(list.getContext(), 1, false));
                final List items = Arrays.asList(themes);
                // The theme currently shown on the button is passed to the adapter as the current
                // choice.
                final String current = activity.themeButton.getText().toString();
                // Selections go to an ActionSink with id 8, which holds the focus listener and
                // this dialog.
                list.setAdapter(new LiveTvDetails.OptionListAdapter(items, current, new ActionSink(8, handler, dialog)));
                dialog.show();
                if (dialog.getWindow() != null) {
                    // The dialog is sized to -2 by -2 (WRAP_CONTENT) after show() has been called.
                    dialog.getWindow().setLayout(-2, -2);
                }
                return;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity)target;
                final Dialog dialog = (Dialog)o;
                mainActivity.selectedFilter = "Series";
                mainActivity.filterButton.setText("Series  \u25bc");
                // A new search runs only when the search box already holds text. With an empty
                // box, the filter is only recorded.
                if (mainActivity.searchInput.getText().length() > 0) {
                    mainActivity.search(mainActivity.searchInput.getText().toString());
                }
                dialog.dismiss();
                return;
            }
            default: {
                final SeriesPlayerActivity seriesPlayerActivity = (SeriesPlayerActivity)target;
                final ImageView imageView = (ImageView)o;
                // Cycle to the next resize mode and show its icon.
                final int drawableId;
                // The order is 0 → 1 → 2 → 3 → 4 → 0. A mode outside 0–4 returns without changing
                // either the mode or the icon.
                switch (seriesPlayerActivity.playerView.getResizeMode()) {
                    case 0: {
                        seriesPlayerActivity.playerView.setResizeMode(1);
                        drawableId = 2131231322;
                        break;
                    }
                    case 1: {
                        seriesPlayerActivity.playerView.setResizeMode(2);
                        drawableId = 2131231354;
                        break;
                    }
                    case 2: {
                        seriesPlayerActivity.playerView.setResizeMode(3);
                        drawableId = 2131231319;
                        break;
                    }
                    case 3: {
                        seriesPlayerActivity.playerView.setResizeMode(4);
                        drawableId = 2131231323;
                        break;
                    }
                    case 4: {
                        seriesPlayerActivity.playerView.setResizeMode(0);
                        drawableId = 2131231321;
                        break;
                    }
                    default: {
                        return;
                    }
                }
                // Reached only after a mode change, with the drawable resource picked in the
                // matching case.
                imageView.setImageDrawable(seriesPlayerActivity.getDrawable(drawableId));
                return;
            }
        }
    }
    
    /**
     * Arguments are stored unchecked; only the casts in onClick test their types.
     */
    public ActionClickListener3(final int n, final Object target, final Object extra) {
        this.actionId = n;
        this.target = target;
        this.extra = extra;
    }
}
