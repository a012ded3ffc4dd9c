// Stand-in for a OneSignal internal as the unused library files touch it (the outcome requests' base); not the library, never run in this app.
package unnamed;

import org.json.JSONObject;

public abstract class OutcomeService {
    public final OutcomeApiClient client;

    public OutcomeService(OutcomeApiClient client) {
        this.client = client;
    }

    public abstract void sendMeasure(JSONObject params, OutcomeResponseHandler listener);
}
