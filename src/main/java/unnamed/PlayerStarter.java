package unnamed;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

/**
 * Plays the resolved episode address on the series player, under the episode's name; an empty address (nothing
 * resolved) closes the player as any missing link does.
 */
public final class PlayerStarter implements Runnable {
    public final SeriesPlayerActivity activity;
    public final String url;
    public final String name;

    public PlayerStarter(SeriesPlayerActivity activity, String url, String name, String cover, String description,
            String director, String actors, String area, String year, String category, String updateTime) {
        this.activity = activity;
        this.url = url;
        this.name = name;
    }

    @Override
    public void run() {
        activity.titleView.setText(name);
        activity.playVideo(url, "", activity.source, activity.headers, activity.seasonId, activity.seasonNo,
                activity.episodeId, activity.extension, "no", null);
    }
}
