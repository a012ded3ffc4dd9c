// Stand-in for firebase-inappmessaging's ThickContent (a campaign, maybe a test one) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class Campaign extends CampaignEntry {
    public final boolean testCampaign;

    public Campaign(boolean testCampaign) {
        this.testCampaign = testCampaign;
    }

    public boolean isTestCampaign() {
        return testCampaign;
    }
}
