// Stand-in for firebase-messaging's broadcast processing as the unused PushIntentHandler touches it (the start of a broadcast's service intent); not the library, never run in this app.
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

public class CallableTask implements Callable<Integer> {
    public final int kind;
    public final Context context;
    public final Intent intent;

    public CallableTask(int kind, Context context, Intent intent) {
        this.kind = kind;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Integer call() {
        return 0;
    }
}
