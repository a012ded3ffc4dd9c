/*
 * Holds one channel record as fourteen string fields that can be serialized. Each field has a
 * getter and a setter, and id and premium can also be written directly. Equality and hashing use
 * eleven of the fields: id, name, description, thumbnail, live_url, wv_url, headers, extn, sec,
 * hsHeaders and lang. The fields source, premium and original_source are left out, so records that
 * differ only in those count as equal.
 */
package unnamed;

import java.io.Serializable;

public final class Channel implements Serializable {

    private String source;
    /**
     * Public, so it can change without setId. Changing it while the object sits in a HashSet or a
     * HashMap key changes its hash, and the object can no longer be found.
     */
    public String id;
    private String name;
    private String description;
    private String thumbnail;
    private String live_url;
    private String wv_url;
    private String headers;
    private String extn;
    private String sec;
    /**
     * Public like id, but it plays no part in equals, hashCode or toString.
     */
    public String premium;
    private String hsHeaders;
    private String original_source;
    private String lang;

    public String getSource() {
        return source;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getWv_url() {
        return wv_url;
    }

    public String getHeaders() {
        return headers;
    }

    public String getExtn() {
        return extn;
    }

    public String getSec() {
        return sec;
    }

    public String getPremium() {
        return premium;
    }

    public String getHsHeaders() {
        return hsHeaders;
    }

    public String getOriginal_source() {
        return original_source;
    }

    public String getLang() {
        return lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public void setWv_url(String wv_url) {
        this.wv_url = wv_url;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setExtn(String extn) {
        this.extn = extn;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setHsHeaders(String hsHeaders) {
        this.hsHeaders = hsHeaders;
    }

    public void setOriginal_source(String original_source) {
        this.original_source = original_source;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        // Folds the same eleven fields that equals compares, in declaration order, with multiplier
        // 31, and a null field adds 0. For example, if only id is set and id.hashCode() is 5, the
        // ten later steps each multiply by 31, giving 5·31^10 with int overflow.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (live_url != null ? live_url.hashCode() : 0);
        result = 31 * result + (wv_url != null ? wv_url.hashCode() : 0);
        result = 31 * result + (headers != null ? headers.hashCode() : 0);
        result = 31 * result + (extn != null ? extn.hashCode() : 0);
        result = 31 * result + (sec != null ? sec.hashCode() : 0);
        result = 31 * result + (hsHeaders != null ? hsHeaders.hashCode() : 0);
        result = 31 * result + (lang != null ? lang.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut, so comparing an object with itself skips the field checks.
        if (this == o) return true;
        // The exact class check covers null as well. Since the class is final, it matches an
        // instanceof test.
        if (o == null || getClass() != o.getClass()) return false;

        Channel channel = (Channel) o;

        // Each check is null-safe: two nulls are equal, and one null against a value is unequal.
        // The first mismatch returns false.
        if (id != null ? !id.equals(channel.id) : channel.id != null) return false;
        if (name != null ? !name.equals(channel.name) : channel.name != null) return false;
        if (description != null ? !description.equals(channel.description) : channel.description != null)
            return false;
        if (thumbnail != null ? !thumbnail.equals(channel.thumbnail) : channel.thumbnail != null)
            return false;
        if (live_url != null ? !live_url.equals(channel.live_url) : channel.live_url != null) return false;
        if (wv_url != null ? !wv_url.equals(channel.wv_url) : channel.wv_url != null) return false;
        if (headers != null ? !headers.equals(channel.headers) : channel.headers != null) return false;
        if (extn != null ? !extn.equals(channel.extn) : channel.extn != null) return false;
        if (sec != null ? !sec.equals(channel.sec) : channel.sec != null) return false;
        if (hsHeaders != null ? !hsHeaders.equals(channel.hsHeaders) : channel.hsHeaders != null)
            return false;
        // The last field decides the result directly, so every field before it must already have
        // matched.
        return lang != null ? lang.equals(channel.lang) : channel.lang == null;

    }

    @Override
    public String toString() {
        // Prints source without quotes, and stops after sec. Premium, hsHeaders, original_source
        // and lang never show up in the output.
        return "Channel{" +
                "source=" + source +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", live_url='" + live_url + '\'' +
                ", wv_url='" + wv_url + '\'' +
                ", headers='" + headers + '\'' +
                ", extn='" + extn + '\'' +
                ", sec='" + sec + '\'' +
                '}';
    }
}
