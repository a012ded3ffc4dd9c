/*
 * Plain data holder for a content entry: eleven String fields and a long timestamp, filled either
 * all at once by the full constructor or field by field through setters. Each String field has a
 * getter and a setter, but timestamp has only a getter, so it is fixed at construction.
 */
package unnamed;

public final class ContentItem2 {

    private String source;
    private String content_type;
    private String season_id;
    private String series_id;
    private String name;
    private String plot;
    private String cast;
    private String yg;
    private String director;
    private String logo;
    private String logo_h;
    private long timestamp;

    /**
     * Parameter order differs from field order: logo and logo_h follow name, then plot, yg, cast
     * and director come next, so passing arguments in field order silently swaps values.
     */
    public ContentItem2(String source, String content_type, String season_id, String series_id, String name, String logo, String logo_h, String plot, String yg, String cast, String director, long timestamp) {
        this.source = source;
        this.content_type = content_type;
        this.season_id = season_id;
        this.series_id = series_id;
        this.name = name;
        this.logo = logo;
        this.logo_h = logo_h;
        this.plot = plot;
        this.yg = yg;
        this.cast = cast;
        this.director = director;
        this.timestamp = timestamp;
    }


    /**
     * Leaves every String null and timestamp 0, and timestamp can't be changed afterwards.
     */
    public ContentItem2() {

    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLogo_h() {
        return logo_h;
    }

    public void setLogo_h(String logo_h) {
        this.logo_h = logo_h;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getYg() {
        return yg;
    }

    public void setYg(String yg) {
        this.yg = yg;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }


    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
