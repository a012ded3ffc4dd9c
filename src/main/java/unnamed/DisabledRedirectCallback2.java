/*
 * Handles the result of a Play services task by sending the user from JSActivity to
 * DisabledActivity, the same way on success and on failure.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Intent;

import co.solridor.myfirstapp.DisabledActivity;
import co.solridor.myfirstapp.JSActivity;

/**
 * Registered as both listener types so that one object covers either outcome of the task.
 */
public final class DisabledRedirectCallback2 implements OnFailureListener, OnSuccessListener {
    public final JSActivity activity;

    public DisabledRedirectCallback2(JSActivity jsActivity) {
        this.activity = jsActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        JSActivity activity = this.activity;
        Intent intent = new Intent(activity, (Class<?>) DisabledActivity.class);
        // Both flags are added to the intent before it is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // finishAffinity finishes this activity and every activity below it in the current task
        // that shares its affinity.
        activity.finishAffinity();
    }

    @Override
    public void onFailure(Exception exc) {
        JSActivity activity = this.activity;
        Intent intent = new Intent(activity, (Class<?>) DisabledActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finishAffinity();
    }
}
