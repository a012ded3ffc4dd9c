// Stand-in for firebase-inappmessaging's campaign of a fetch response with its triggers as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.util.List;

public class CampaignEntry {
    public final ProtoLists.ProtoList<TriggerCondition> triggers = new ProtoLists.ProtoList<>();

    public List getTriggers() {
        return triggers;
    }
}
