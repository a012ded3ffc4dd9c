// Stand-in for firebase-inappmessaging's InAppMessage as the unused BannerMessage extends it; not the library, never run in this app.
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public abstract class InAppMessageBase {
    public final CampaignDetails campaignMetadata;
    public final MessageType messageType;
    public final Map data;

    public InAppMessageBase(CampaignDetails campaignMetadata, MessageType messageType, Map data) {
        this.campaignMetadata = campaignMetadata;
        this.messageType = messageType;
        this.data = data;
    }

    public abstract MessageImage getImage();
}
