// Stand-in for in-app messaging's campaign content as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class Z9 implements ResultSource {
    public enum c {
        VANILLA_PAYLOAD,
        EXPERIMENTAL_PAYLOAD
    }

    public static final class Payload {
        public final String campaignId;

        public Payload(String campaignId) {
            this.campaignId = campaignId;
        }

        public String B() {
            return campaignId;
        }
    }

    public final boolean testCampaign;
    public final c payloadType;
    public final Payload vanilla;
    public final Payload experimental;

    public Z9(boolean testCampaign, c payloadType, Payload vanilla, Payload experimental) {
        this.testCampaign = testCampaign;
        this.payloadType = payloadType;
        this.vanilla = vanilla;
        this.experimental = experimental;
    }

    public boolean D() {
        return testCampaign;
    }

    public c E() {
        return payloadType;
    }

    public Payload H() {
        return vanilla;
    }

    public Payload C() {
        return experimental;
    }
}
