// Stand-in for firebase-inappmessaging's the message handed to a display as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import com.google.firebase.inappmessaging.model.InAppMessage;

public final class DisplayMessage extends InAppMessage {
    public final String campaignId;

    public DisplayMessage(String campaignId) {
        this.campaignId = campaignId;
    }
}
