/*
 * Banner-type in-app message value: it stores a title, an optional action, image and style, and a
 * campaign id, on top of the base message's campaign details and data map. All its own fields are
 * final and set once in the constructor. Equality and hashing cover only these five fields, not
 * the base-class contents.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public final class BannerMessage extends InAppMessageBase {
    public final MessageText action;
    public final String campaignId;
    public final MessageImage image;
    public final MessageText title;
    public final MessageStyle style;

    public BannerMessage(CampaignDetails parsedMessageContents, MessageText title, MessageText action,
                         MessageImage imageData, MessageStyle bannerMessageStyle, String campaignId,
                         Map data) {
        // The message type is fixed to BANNER, so callers cannot create a banner with another
        // type.
        super(parsedMessageContents, MessageType.BANNER, data);
        this.title = title;
        this.action = action;
        this.image = imageData;
        this.style = bannerMessageStyle;
        this.campaignId = campaignId;
    }

    @Override
    public final MessageImage getImage() {
        return this.image;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BannerMessage)) {
            return false;
        }
        BannerMessage other = (BannerMessage) o;
        // A cheap early exit: hashCode sums the same five fields equals compares, so different
        // hashes prove the objects differ. Equal hashes still fall through to the field checks.
        if (this.hashCode() != other.hashCode()) {
            return false;
        }
        // Action, image and style may be null and are compared null-safely. Title and campaignId
        // are dereferenced without checks here and in hashCode, so both must be non-null.
        if ((this.action == null && other.action != null) || (this.action != null && !this.action.equals(other.action))) {
            return false;
        }
        if ((this.image == null && other.image != null) || (this.image != null && !this.image.equals(other.image))) {
            return false;
        }
        if ((this.style == null && other.style != null) || (this.style != null && !this.style.equals(other.style))) {
            return false;
        }
        if (!this.title.equals(other.title)) {
            return false;
        }
        return this.campaignId.equals(other.campaignId);
    }

    @Override
    public final int hashCode() {
        int actionHash = (action != null) ? action.hashCode() : 0;
        int imageHash = (image != null) ? image.hashCode() : 0;
        int styleHash = (style != null) ? style.hashCode() : 0;
        // A plain sum of field hashes, with a null field counting as 0. Swapping values between
        // fields gives the same hash, which the field-by-field checks in equals still tell apart.
        return actionHash + imageHash + styleHash + title.hashCode() + campaignId.hashCode();
    }

    // Not usable: always throws.
    public BannerMessage() {
        super(null, null, null);
        throw null;
    }
}
