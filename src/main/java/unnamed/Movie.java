/*
 * A serializable record of one movie entry held entirely as strings: its identity, descriptive
 * text, artwork, playback addresses and request headers. Each field is read and written through a
 * plain getter and setter pair with no checks or conversion, and toString assembles a readable
 * dump of most fields.
 */
package unnamed;

import java.io.Serializable;

final public class Movie implements Serializable {
    /**
     * Fields are split into two blocks, this one and a later one; all of them are null until their
     * setter runs.
     */
    private String cast;
    private String director;
    private String extn;
    private String fileName;
    private String genre;
    private String headers;
    private String id;

    public String getCast() {
        return this.cast;
    }

    public String getDirector() {
        return this.director;
    }

    public String getExtn() {
        return this.extn;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getGenre() {
        return this.genre;
    }

    public String getHeaders() {
        return this.headers;
    }

    public String getId() {
        return this.id;
    }

    /**
     * The fields from lang onward are declared after the setters, near the end of the class.
     */
    public String getLang() {
        return this.lang;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getLogo_h() {
        return this.logo_h;
    }

    public String getName() {
        return this.name;
    }

    public String getOriginal_source() {
        return this.original_source;
    }

    public String getPlot() {
        return this.plot;
    }

    public String getPoster() {
        return this.poster;
    }

    public String getSec() {
        return this.sec;
    }

    public String getSource() {
        return this.source;
    }

    public String getSource_logo() {
        return this.source_logo;
    }

    public String getVideo() {
        return this.video;
    }

    public String getWv_url() {
        return this.wv_url;
    }

    public String getYear() {
        return this.year;
    }

    /**
     * Setters store the argument as given, so null or empty strings are kept and returned by the
     * matching getter.
     */
    public void setCast(String str) {
        this.cast = str;
    }

    public void setDirector(String str) {
        this.director = str;
    }

    public void setExtn(String str) {
        this.extn = str;
    }

    public void setFileName(String str) {
        this.fileName = str;
    }

    public void setGenre(String str) {
        this.genre = str;
    }

    public void setHeaders(String str) {
        this.headers = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setLang(String str) {
        this.lang = str;
    }

    public void setLogo(String str) {
        this.logo = str;
    }

    public void setLogo_h(String str) {
        this.logo_h = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setOriginal_source(String str) {
        this.original_source = str;
    }

    public void setPlot(String str) {
        this.plot = str;
    }

    public void setPoster(String str) {
        this.poster = str;
    }

    public void setSec(String str) {
        this.sec = str;
    }

    public void setSource(String str) {
        this.source = str;
    }

    public void setSource_logo(String str) {
        this.source_logo = str;
    }

    public void setVideo(String str) {
        this.video = str;
    }

    public void setWv_url(String str) {
        this.wv_url = str;
    }

    public void setYear(String str) {
        this.year = str;
    }

    /**
     * Second block of fields; adding a field means adding a getter, a setter and, if it should
     * appear in the dump, a toString entry.
     */
    private String lang;
    private String logo;
    private String logo_h;
    private String name;
    private String original_source;
    private String plot;
    private String poster;
    private String sec;
    private String source;
    private String source_logo;
    private String video;
    private String wv_url;
    private String year;

    @Override
    public String toString() {
        // The prefix reads Movies{ and source is written unquoted, fileName in double quotes and
        // the rest in single quotes; id, poster and source_logo are not included, and a null field
        // appears as the text null through StringBuilder.append. The builder, the headers value
        // and the closing text go to UrlBuilder.concat to finish the string.
        return UrlBuilder.concat(new StringBuilder("Movies{source=").append(source).append(", original_source='")
                .append(original_source).append("', name='").append(name).append("', fileName=\"").append(fileName)
                .append("\", logo='").append(logo).append("', logo_h='").append(logo_h).append("', plot='").append(plot)
                .append("', year='").append(year).append("', lang='").append(lang).append("', genre='").append(genre)
                .append("', cast='").append(cast).append("', director='").append(director).append("', video='")
                .append(video).append("', wv_url='").append(wv_url).append("', extn='").append(extn).append("', sec='")
                .append(sec).append("', headers='"), headers, "'}");
    }

}
