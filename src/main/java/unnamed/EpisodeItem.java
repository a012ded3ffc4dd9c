package unnamed;

import java.io.Serializable;

/**
 * An episode of a series as the episode lists load it and the players get it (extra "episodes").
 */
public final class EpisodeItem implements Serializable {
    private String source;
    private String original_source;
    private String season_no;
    private String season_id;
    private String showName;
    private String showtype;
    private String episode_id;
    private String episode_no;
    private String name;
    private String logo;
    private String plot;
    private String yg;
    private String cast;
    private String director;
    private String video;
    private String wv_url;
    private String extn;
    private String sec;
    private String headers;
    private String language;
    private String date;
    private String fileName;
    private String table_source;
    private String season_main_id;
    private int pageNo;
    private boolean premium;

    public String getSource() {
        return source;
    }

    public String getOriginal_source() {
        return original_source;
    }

    public String getDirector() {
        return director;
    }

    public String getExtn() {
        return extn;
    }

    public String getSeason_no() {
        return season_no;
    }

    public String getSeason_id() {
        return season_id;
    }

    public String getshowName() {
        return showName;
    }

    public String getEpisode_id() {
        return episode_id;
    }

    public String getEpisode_no() {
        return episode_no;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPlot() {
        return plot;
    }

    public String getVideo() {
        return video;
    }

    public String getWv_url() {
        return wv_url;
    }

    public String getSec() {
        return sec;
    }

    public String getHeaders() {
        return headers;
    }

    public String getDate() {
        return date;
    }

    public String getFileName() {
        return fileName;
    }

    public int getPageNo() {
        return pageNo;
    }

    public boolean getPremium() {
        return premium;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setOriginal_source(String original_source) {
        this.original_source = original_source;
    }

    public void setSeason_no(String season_no) {
        this.season_no = season_no;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public void setshowName(String showName) {
        this.showName = showName;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public void setEpisode_id(String episode_id) {
        this.episode_id = episode_id;
    }

    public void setEpisode_no(String episode_no) {
        this.episode_no = episode_no;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setYg(String yg) {
        this.yg = yg;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWv_url(String wv_url) {
        this.wv_url = wv_url;
    }

    public void setExtn(String extn) {
        this.extn = extn;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTable_source(String table_source) {
        this.table_source = table_source;
    }

    public void setSeason_main_id(String season_main_id) {
        this.season_main_id = season_main_id;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
