/*
 * A Task listener that handles success and failure the same way. It starts DisabledActivity from
 * the HSEpiDetails screen with CLEAR_TOP and CLEAR_TASK, then closes every activity in the
 * screen's task affinity. The failure exception and the success value are not otherwise used.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Intent;

import co.solridor.myfirstapp.DisabledActivity;
import co.solridor.myfirstapp.HSEpiDetails;

public final class DisabledRedirect2 implements OnFailureListener, OnSuccessListener {
    public final HSEpiDetails activity;

    public DisabledRedirect2(HSEpiDetails details) {
        this.activity = details;
    }

    @Override
    public void onSuccess(Object value) {
        // The success value is cast to Void, so the listener expects a Task<Void>; any other
        // non-null result type throws ClassCastException.
        Void result = (Void) value;
        Intent intent = new Intent(this.activity, DisabledActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finishAffinity();
    }

    @Override
    public void onFailure(Exception e) {
        Intent intent = new Intent(this.activity, DisabledActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finishAffinity();
    }
}
