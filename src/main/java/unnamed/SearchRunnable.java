package unnamed;

import android.net.Uri;

import co.solridor.myfirstapp.Global1SeriesActivity;
import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.LiveTvFocusListener2;
import co.solridor.myfirstapp.LiveTvFocusListener3;
import co.solridor.myfirstapp.TorMovieDetails;
import co.solridor.myfirstapp.TorMultiMovieDetails;

/**
 * A search posted after a pause in typing. Mode 22: the series grid loads the first page of its
 * list for the typed text. Modes 24 and 25: the torrent movie screens drop their list and load its first page
 * for the typed text. Mode 13: a media listener hears that the DRM session of its period was released. Mode 23: the
 * channel in focus on the live grid shows its logo and guide, as one in focus on the guide list does (TaskDispatcher
 * kind 15).
 */
public final class SearchRunnable implements Runnable {
    public final String query;
    public final int mode;
    public final Global1SeriesActivity activity;
    public final TorMovieDetails torDetails;
    public final TorMultiMovieDetails torMultiDetails;
    public final MediaEventListener.EventDispatcher dispatcher;
    public final MediaEventListener listener;
    public LiveTvFocusListener3 channelFocus;
    public ChannelInfo channel;

    public SearchRunnable(String query, int mode, Global1SeriesActivity activity) {
        this.query = query;
        this.mode = mode;
        this.activity = activity;
        this.torDetails = null;
        this.torMultiDetails = null;
        this.dispatcher = null;
        this.listener = null;
    }

    public SearchRunnable(int mode, TorMovieDetails details, String query) {
        this.query = query;
        this.mode = mode;
        this.activity = null;
        this.torDetails = details;
        this.torMultiDetails = null;
        this.dispatcher = null;
        this.listener = null;
    }

    public SearchRunnable(int mode, TorMultiMovieDetails details, String query) {
        this.query = query;
        this.mode = mode;
        this.activity = null;
        this.torDetails = null;
        this.torMultiDetails = details;
        this.dispatcher = null;
        this.listener = null;
    }

    public SearchRunnable(int mode, MediaEventListener.EventDispatcher dispatcher, MediaEventListener listener) {
        this.query = null;
        this.mode = mode;
        this.activity = null;
        this.torDetails = null;
        this.torMultiDetails = null;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    public SearchRunnable(int mode, LiveTvFocusListener3 channelFocus, ChannelInfo channel) {
        this.query = null;
        this.mode = mode;
        this.activity = null;
        this.torDetails = null;
        this.torMultiDetails = null;
        this.dispatcher = null;
        this.listener = null;
        this.channelFocus = channelFocus;
        this.channel = channel;
    }

    @Override
    public final void run() {
        if (mode == 23) {
            LiveTvDetails details = channelFocus.parent.activity;
            new TaskDispatcher(15, new LiveTvFocusListener2((LiveTvDetails.ChannelAdapter) details.secondaryAdapter, null, channel), channel).run();
            return;
        }
        if (mode == 13) {
            listener.onLoadCanceled(dispatcher.windowIndex, dispatcher.mediaPeriodId);
            return;
        }
        if (torDetails != null) {
            torDetails.searching = true;
            torDetails.searchQuery = query;
            torDetails.searchVersion++;
            torDetails.page = 1;
            torDetails.hasMore = true;
            torDetails.loading = false;
            torDetails.movieList.clear();
            torDetails.movieAdapter.notifyDataSetChanged();
            torDetails.loadMovies();
            return;
        }
        if (torMultiDetails != null) {
            torMultiDetails.isSearching = true;
            torMultiDetails.searchQuery = query;
            torMultiDetails.requestId++;
            torMultiDetails.currentPage = 1;
            torMultiDetails.hasMorePages = true;
            torMultiDetails.isLoading = false;
            torMultiDetails.movies.clear();
            torMultiDetails.movieAdapter.notifyDataSetChanged();
            torMultiDetails.loadMovies();
            return;
        }
        activity.currentPage = 1;
        activity.fetchSeries(1, activity.requestUrl + "&query=" + Uri.encode(query));
    }
}
