package unnamed;

/**
 * A live channel saved to the user's favourites (favorites/{phone}/livetv). The accessor names follow the channel
 * documents' snake_case field names, so a saved favourite holds the fields a channel list reads, and the time it was
 * saved.
 */
public final class FavoriteChannel {

    private final String source;
    private final String epg_source;
    private final String original_source;
    private final String epg_id;
    private final String id;
    private final String name;
    private final String thumbnail;
    private final String category;
    private final String genre;
    private final String live_url;
    private final String wv_url;
    private final String extn;
    private final String sec;
    private final String headers;
    private final long timestamp;
    private final String source_table;

    public FavoriteChannel(String source, String epg_source, String original_source, String epg_id, String id,
            String name, String thumbnail, String category, String genre, String live_url, String wv_url, String extn,
            String sec, String headers, long timestamp, String source_table) {
        this.source = source;
        this.epg_source = epg_source;
        this.original_source = original_source;
        this.epg_id = epg_id;
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
        this.category = category;
        this.genre = genre;
        this.live_url = live_url;
        this.wv_url = wv_url;
        this.extn = extn;
        this.sec = sec;
        this.headers = headers;
        this.timestamp = timestamp;
        this.source_table = source_table;
    }

    public String getSource() {
        return source;
    }

    public String getEpg_source() {
        return epg_source;
    }

    public String getOriginal_source() {
        return original_source;
    }

    public String getEpg_id() {
        return epg_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCategory() {
        return category;
    }

    public String getGenre() {
        return genre;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getWv_url() {
        return wv_url;
    }

    public String getExtn() {
        return extn;
    }

    public String getSec() {
        return sec;
    }

    public String getHeaders() {
        return headers;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSource_table() {
        return source_table;
    }
}
