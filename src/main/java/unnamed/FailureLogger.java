package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs how a store write ended (a user record, a watch-history entry); the caller goes on either way.
 */
public final class FailureLogger implements OnSuccessListener<Void>, OnFailureListener {

    @Override
    public void onSuccess(Void result) {
        Log.d("FailureLogger", "record written");
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("FailureLogger", "record not written", e);
    }
}
