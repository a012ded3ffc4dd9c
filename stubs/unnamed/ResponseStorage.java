// Stand-in for firebase-inappmessaging's ProtoStorageClient for the campaign response (one stored value) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class ResponseStorage {
    public CampaignResponse stored;

    public MaybeFromCall<CampaignResponse> read(CampaignResponse.Parser parser) {
        return new MaybeFromCall<>(() -> stored);
    }

    public void write(CampaignResponse response) {
        stored = response;
    }
}
