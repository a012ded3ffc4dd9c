package unnamed;

import java.io.Serializable;
import java.util.Map;

/**
 * The screen an item opens (a class name in co.solridor.myfirstapp) and the string extras it passes.
 */
public final class IntentConfig implements Serializable {

    private String target_activity;
    private Map<String, String> extras;

    public String getTarget_activity() {
        return target_activity;
    }

    public void setTarget_activity(String target_activity) {
        this.target_activity = target_activity;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }
}
