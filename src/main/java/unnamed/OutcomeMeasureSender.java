/*
 * Implements sendMeasure by passing the path "outcomes/measure_sources", the params and the
 * listener wrapped in com.onesignal.O0 to com.onesignal.K0.b. The client goes to OutcomeService.
 */
package unnamed;

import org.json.JSONObject;

public final class OutcomeMeasureSender extends OutcomeService {
   public OutcomeMeasureSender(OutcomeApiClient client) {
      super(client);
   }

   @Override
   public final void sendMeasure(JSONObject params, OutcomeResponseHandler listener) {
      com.onesignal.K0.b("outcomes/measure_sources", params, new com.onesignal.O0(listener));
   }
}
