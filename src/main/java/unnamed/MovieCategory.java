package unnamed;

import java.io.Serializable;

/**
 * A category of the home screen's rows and menus: what it shows, the screen it opens
 * (intent_config) and the devices it is shown to (allow, deny). Screens get it as the extra
 * "movieCategory" or "liveTvCategory".
 */
public final class MovieCategory implements Serializable {
    private int id;
    private String name;
    private String image_url;
    private String image_url_port;
    private IntentConfig intent_config;
    private String allow;
    private String deny;
    private String source_name;
    private String source_table;

    public String getName() {
        return name;
    }

    public String getImage_url_port() {
        return image_url_port;
    }

    public IntentConfig getIntent_config() {
        return intent_config;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setImage_url_port(String image_url_port) {
        this.image_url_port = image_url_port;
    }

    public void setIntent_config(IntentConfig intent_config) {
        this.intent_config = intent_config;
    }

    public void setAllow(String allow) {
        this.allow = allow;
    }

    public void setDeny(String deny) {
        this.deny = deny;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public void setSource_table(String source_table) {
        this.source_table = source_table;
    }
}
