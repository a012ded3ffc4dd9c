package unnamed;

import java.io.Serializable;

/**
 * The watch-history record of a series: the season and episode last played and the page of the
 * episode list it was on (recentwatch/{phone}/{source}/{seasonId}).
 */
public final class EpisodeInfo implements Serializable {
    private String id;
    private String vidId;
    private String seasonNo;
    private String episodeId;
    private int pageNo;

    /** For the document store, which fills a record from its fields. */
    private EpisodeInfo() {
    }

    public EpisodeInfo(String id, String vidId, String seasonNo, String episodeId, int pageNo) {
        this.id = id;
        this.vidId = vidId;
        this.seasonNo = seasonNo;
        this.episodeId = episodeId;
        this.pageNo = pageNo;
    }

    public String getSeasonNo() {
        return seasonNo;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public int getPageNo() {
        return pageNo;
    }
}
