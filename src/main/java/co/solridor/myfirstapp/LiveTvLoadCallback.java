/*
 * Handles the result of a Firestore query for live TV channels on the LiveTvDetails screen. Each
 * returned document becomes a ChannelInfo, which goes to the grid list when gridEnabled is set, or
 * else to the filtered list when channelsLoaded is set. Its genre and category feed the shared
 * name lists, which the two inner focus listeners later turn into pick lists for the category and
 * filter buttons. After the loop the matching adapter is notified, a delayed runnable is posted,
 * and page 1 scrolls to the selected index. A failed or empty result instead hides two card views
 * and the loader and shows the main button.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryClickListener;
import unnamed.ChannelInfo;
import unnamed.ClickDialogHandler;
import com.google.firebase.firestore.QuerySnapshot;
import unnamed.DelayedRefresh;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import unnamed.MovieCategory;
import unnamed.SeriesRefresh;
import com.google.android.gms.tasks.Task;

public final class LiveTvLoadCallback implements OnCompleteListener<QuerySnapshot> {

    public final LiveTvDetails activity;
    /**
     * Genre names gathered over every document this callback sees, with no duplicates; the genre
     * focus listener copies this list into an array each time it gains focus.
     */
    public final List genreNames;
    /**
     * Passed unchanged to both click handlers that the inner listeners install.
     */
    public final MovieCategory sourceList;
    /**
     * Category names without commas, gathered the same way as genreNames and copied by the
     * category focus listener.
     */
    public final List categoryNames;

    public LiveTvLoadCallback(LiveTvDetails activity, MovieCategory sourceList, ArrayList genreNames, ArrayList categoryNames) {
        this.activity = activity;
        this.genreNames = genreNames;
        this.sourceList = sourceList;
        this.categoryNames = categoryNames;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        QuerySnapshot contentList;

        // Short-circuit evaluation means the result is read only after isSuccessful; an
        // unsuccessful task or a query with no documents goes to the else branch.
        if (task.isSuccessful() && !(contentList = task.getResult()).isEmpty()) {
            // Page 1 starts a fresh listing, so the lists are cleared before documents are added;
            // later pages append to what is already there.
            if (activity.currentPage == 1) {
                if (activity.gridEnabled) {
                    ArrayList<ChannelInfo> channels = activity.primaryChannels;
                    if (channels != null) {
                        channels.clear();
                    }
                }
                if (activity.channelsLoaded) {
                    ArrayList<ChannelInfo> channels = activity.filteredChannels;
                    if (channels != null) {
                        channels.clear();
                    }
                }
            }
            // Any non-empty page marks that more pages may follow.
            activity.hasMore = true;
            activity.daysButton.setOnFocusChangeListener(new LiveTvDetailsFocusListener(activity));
            for (QueryDocumentSnapshot item : task.getResult()) {
                String genre = item.getString("genre");
                String category = item.getString("category");

                ChannelInfo channelInfo = new ChannelInfo();
                channelInfo.setSource(item.getString("source"));
                // only read source_table when the field is present
                // Uses "" when the document has no source_table field, so that field is read only
                // when it is present.
                channelInfo.setSource_table(item.contains("source_table") ? item.getString("source_table") : "");
                channelInfo.setEpg_source(item.getString("epg_source"));
                channelInfo.setOriginal_source(item.getString("original_source"));
                channelInfo.setEpg_id(item.getString("epg_id"));
                channelInfo.setId(item.getString("id"));
                channelInfo.setName(item.getString("name"));
                channelInfo.setThumbnail(item.getString("thumbnail"));
                channelInfo.setCategory(item.getString("category"));
                channelInfo.setGenre(item.getString("genre"));
                channelInfo.setLive_url(item.getString("live_url"));
                channelInfo.setWv_url(item.getString("wv_url"));
                channelInfo.setExtn(item.getString("extn"));
                channelInfo.setSec(item.getString("sec"));
                channelInfo.setHeaders(item.getString("headers"));
                // The grid list takes precedence: when both flags are set, each channel goes only
                // into primaryChannels.
                if (activity.gridEnabled) {
                    ArrayList<ChannelInfo> channels = activity.primaryChannels;
                    if (channels != null) {
                        channels.add(channelInfo);
                    }
                } else if (activity.channelsLoaded) {
                    ArrayList<ChannelInfo> channels = activity.filteredChannels;
                    if (channels != null) {
                        channels.add(channelInfo);
                    }
                }
                // A genre is added only if it is absent, so the list keeps first-seen order with
                // no duplicates; the focus listener is reinstalled so that it copies the updated
                // list.
                if (!genre.equals("")) {
                    for (int i = 0; i < contentList.size(); i++) {
                        if (!genreNames.contains(genre)) {
                            genreNames.add(genre);
                        }
                    }
                    activity.categoryButton.setOnFocusChangeListener(new GenreClickListener());
                }
                // Empty categories and comma-separated ones such as "News,Sports" are kept out of
                // the pick list.
                if (!category.equals("") && !category.contains(",")) {
                    for (int i = 0; i < contentList.size(); i++) {
                        if (!categoryNames.contains(category))
                            categoryNames.add(category);
                    }
                    activity.filterButton.setOnFocusChangeListener(new CategoryFocusListener());
                }

            }
            // If the grid is enabled but its adapter is null, control falls through to the
            // secondary adapter check.
            if (activity.gridEnabled) {
                RecyclerView.Adapter primaryAdapter = activity.primaryAdapter;
                if (primaryAdapter != null) {
                    primaryAdapter.notifyDataSetChanged();
                    activity.loadingBar.postDelayed(new DelayedRefresh(this, 26), 300L);
                    // Only the first page scrolls, so loading later pages does not pull the view
                    // back to the selected index.
                    if (activity.currentPage == 1)
                        activity.scrollDayTo(activity.selectedIndex);
                    return;
                }
            }
            if (activity.channelsLoaded) {
                RecyclerView.Adapter secondaryAdapter = activity.secondaryAdapter;
                if (secondaryAdapter != null) {
                    secondaryAdapter.notifyDataSetChanged();
                    activity.bufferingBar.postDelayed(new SeriesRefresh(this, 25), 300L);
                    if (activity.currentPage == 1)
                        activity.scrollChannelTo(activity.selectedIndex);
                    return;
                }
            }
        } else {
            CardView subView = activity.findViewById(R.id.youtubeView);
            subView.setVisibility(View.GONE);
            CardView subView2 = activity.findViewById(R.id.exo_subtitles);
            subView2.setVisibility(View.GONE);
            Button button = activity.findViewById(R.id.main_media_frame);
            button.setVisibility(View.VISIBLE);
            if (activity.gridEnabled) {
                View loadingBar = activity.loadingBar;
                loadingBar.setVisibility(View.GONE);
            } else if (activity.channelsLoaded) {
                View loadingBar = activity.bufferingBar;
                loadingBar.setVisibility(View.GONE);
            }
        }
    }

    /** The genre button's focus listener; ClickDialogHandler reads the callback through outer. */
    public final class GenreClickListener implements View.OnFocusChangeListener {
        public final LiveTvLoadCallback outer = LiveTvLoadCallback.this;

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                activity.emptyView = view;
                // The array is a snapshot taken on each focus gain, so genres added by pages
                // loaded later appear the next time the button is focused.
                String[] genreArray = (String[]) genreNames.toArray(new String[genreNames.size()]);
                new ArrayAdapter<>(activity, R.layout.season_spinner_item, R.id.text_item, genreArray);
                // The genre dialog is wired to categoryButton, replacing any earlier click
                // listener with one built on the current snapshot.
                activity.categoryButton.setOnClickListener(new ClickDialogHandler(this, genreArray, sourceList, 2));
            }
        }
    }

    /** The category button's focus listener. */
    public final class CategoryFocusListener implements View.OnFocusChangeListener {
        public final LiveTvLoadCallback outer = LiveTvLoadCallback.this;

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                activity.emptyView = view;
                // Snapshot taken on each focus gain, as with genres, so categories from later
                // pages appear on the next focus.
                String[] categoryArray = (String[]) categoryNames.toArray(new String[categoryNames.size()]);
                new ArrayAdapter<>(activity, R.layout.season_spinner_item, R.id.text_item, categoryArray);
                activity.filterButton.setOnClickListener(new CategoryClickListener(this, categoryArray, sourceList));
            }
        }
    }
}
