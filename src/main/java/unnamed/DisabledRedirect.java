/*
 * Serves as both the success and the failure listener of a task, and on either callback moves the
 * user of the held Activity to DisabledActivity; the two handlers run identical steps.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.app.Activity;
import android.content.Intent;

import co.solridor.myfirstapp.DisabledActivity;

public final class DisabledRedirect implements OnFailureListener, OnSuccessListener {

    public final Activity activity;

    public DisabledRedirect(Activity activity) {
        super();

        this.activity = activity;
    }

    // Either outcome clears the back stack and shows the disabled screen
    @Override
    public void onSuccess(Object obj) {
        // The cast assumes a Void task, so any other non-null result would throw
        // ClassCastException.
        Void result = (Void) obj;

        Activity target = this.activity;
        Intent intent = new Intent(target, DisabledActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        target.startActivity(intent);
        // finishAffinity also finishes the activities beneath this one in its task that share its
        // affinity, so Back cannot return to them.
        target.finishAffinity();
    }

    @Override
    public void onFailure(Exception exception) {
        Activity target = this.activity;
        Intent intent = new Intent(target, DisabledActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        target.startActivity(intent);
        target.finishAffinity();
    }
}
