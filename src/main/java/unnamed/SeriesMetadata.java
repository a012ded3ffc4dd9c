/*
 * Holds descriptive data for a series, such as names, plot, cast and logo references, as a
 * serializable bean of seventeen string fields. Each field starts as an empty string and has one
 * plain getter and one plain setter, and toString prints most of the fields on one line.
 */
package unnamed;

import java.io.Serializable;

/**
 * No field is transient, so standard Java serialization writes every one of them.
 */
public final class SeriesMetadata implements Serializable {

	/**
	 * Setters store whatever they are given, null included, so the empty-string defaults hold only
	 * until a setter runs.
	 */
	private String source = "";
	private String original_source = "";
	private String content_type = "";
	private String season_id = "";
	private String series_id  = "";
	private String imdb_id  = "";
	private String name = "";
	private String logo = "";
	private String logo_h = "";
	private String plot = "";
	private String lang = "";
	private String yg  = "";
	private String cast = "";
	private String director  = "";
	private String seriesLogo  = "";
	private String source_logo  = "";
	private String title_logo  = "";

	public SeriesMetadata() {
	}

	public String getCast() {
		return this.cast;
	}

	public String getContent_type() {
		return this.content_type;
	}

	public String getDirector() {
		return this.director;
	}

	public String getImdb_id() {
		return this.imdb_id;
	}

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

	/**
	 * This getter capitalises Source while setOriginal_source does not, so tools that pair
	 * accessors by name see two separate properties here.
	 */
	public String getOriginal_Source() {
		return this.original_source;
	}

	public String getPlot() {
		return this.plot;
	}

	public String getSeason_id() {
		return this.season_id;
	}

	public String getSeriesLogo() {
		return this.seriesLogo;
	}

	public String getSeries_id() {
		return this.series_id;
	}

	public String getSource() {
		return this.source;
	}

	public String getSource_logo() {
		return this.source_logo;
	}

	public String getTitle_logo() {
		return this.title_logo;
	}

	public String getYg() {
		return this.yg;
	}

	public void setCast(String string) {
		this.cast = string;
	}

	public void setContent_type(String string) {
		this.content_type = string;
	}

	public void setDirector(String string) {
		this.director = string;
	}

	public void setImdb_id(String string) {
		this.imdb_id = string;
	}

	public void setLang(String string) {
		this.lang = string;
	}

	public void setLogo(String string) {
		this.logo = string;
	}

	public void setLogo_h(String string) {
		this.logo_h = string;
	}

	public void setName(String string) {
		this.name = string;
	}

	public void setOriginal_source(String string) {
		this.original_source = string;
	}

	public void setPlot(String string) {
		this.plot = string;
	}

	public void setSeason_id(String string) {
		this.season_id = string;
	}

	public void setSeriesLogo(String string) {
		this.seriesLogo = string;
	}

	public void setSeries_id(String string) {
		this.series_id = string;
	}

	public void setSource(String string) {
		this.source = string;
	}

	public void setSource_logo(String string) {
		this.source_logo = string;
	}

	public void setTitle_logo(String string) {
		this.title_logo = string;
	}

	public void setYg(String string) {
		this.yg = string;
	}

	@Override
	public String toString() {
		// Values are concatenated as stored, so a null field prints as the text null.
		return "Series{source=" + this.source + ", original_source='" + this.original_source + "', content_type='" + this.content_type + "', season_id='" + this.season_id + "', series_id='" + this.series_id + "" + this.imdb_id + "', name='" + this.name + "', logo='" + this.logo + "', logo_h='" + this.logo_h + "', plot='" + this.plot + "', lang='" + this.lang + "" + this.yg + "', cast='" + this.cast + "', director='" + this.director + "', source_logo='" + this.source_logo + "', title_logo='" + this.title_logo + "'}";
	}
}
