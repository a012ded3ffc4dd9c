/*
 * Delivers one result to every callback waiting on its topic in CallbackRegistry.pending, taking
 * the list out under the shared lock.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyedCallback implements ResultCallback2<CallbackRegistry.Result> {
    public final String topic;

    public KeyedCallback(String paramString) {
        this.topic = paramString;
    }

    @Override
    public final void accept(CallbackRegistry.Result itemUpdate) {
        ArrayList object;
        synchronized (CallbackRegistry.lock) {

            KeyedMap<String, ArrayList<ResultCallback2<CallbackRegistry.Result>>> pending
                    = CallbackRegistry.pending;
            object = pending.getOrDefault(topic, null);
            if (object == null) {

                return;
            }
            // Removing the entry inside the lock makes each waiting list deliver at most once; the
            // callbacks then run outside the lock, in list order.
            pending.remove(topic);
        }
        for (int i = 0; i < object.size(); i++) {

            ((ResultCallback2) object.get(i)).accept(itemUpdate);
        }
    }
}
