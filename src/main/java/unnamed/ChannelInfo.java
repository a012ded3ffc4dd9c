/*
 * Holds one channel's descriptive strings, sources and URLs as a mutable Serializable bean. Every
 * field is a String that starts null and is read and written only through its plain getter and
 * setter, with no checks, defaults or conversion.
 */
package unnamed;

import java.io.Serializable;

/**
 * Being Serializable with no transient fields, every field here is written and restored by Java
 * serialization.
 */
public final class ChannelInfo implements Serializable {

    /**
     * Identity and source fields are stored exactly as given, so nothing in this class enforces
     * that id or name is unique or present.
     */
    private String extn;
    private String id;
    private String name;
    private String category;
    private String source;
    private String source_table;
    private String epg_source;
    private String epg_id;
    private String original_source;
    private String sec;

    /**
     * Image, URL and header values are kept as raw strings, and nothing in this class parses or
     * validates them.
     */
    private String thumbnail;
    private String live_url;
    private String wv_url;
    /**
     * All headers share one String, so any splitting into separate name and value pairs is left to
     * whoever reads it.
     */
    private String headers;

    /**
     * Kept apart from category: setting one never changes the other.
     */
    private String genre;


    public String getExtn() {
        return extn;
    }

    public void setExtn(String extn) {
        this.extn = extn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        // Like every setter here, stores the argument unchanged, so passing null clears the field.
        this.source=source;
    }

    public String getSource_table() {
        return source_table;
    }

    public void setSource_table(String source_table) {
        this.source_table = source_table;
    }

    public String getEpg_source() {
        return epg_source;
    }

    public void setEpg_source(String epg_source) {
        this.epg_source = epg_source;
    }

    public String getEpg_id() {
        return epg_id;
    }

    public void setEpg_id(String epg_id) {
        this.epg_id = epg_id;
    }

    public String getOriginal_source() {
        return original_source;
    }

    public void setOriginal_source(String original_source) {
        this.original_source = original_source;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getWv_url() {
        return wv_url;
    }

    public void setWv_url(String wv_url) {
        this.wv_url = wv_url;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }
}
