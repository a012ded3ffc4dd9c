/*
 * Sends the user to DisabledActivity whether the awaited task succeeds or fails, clearing the back
 * stack and finishing this activity's affinity group.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Context;
import android.content.Intent;

import co.solridor.myfirstapp.DisabledActivity;
import co.solridor.myfirstapp.Global3ShortsActivity;

public final class DisabledRedirect3 implements OnSuccessListener<Void>, OnFailureListener {
    public final Global3ShortsActivity activity;

    public DisabledRedirect3(Global3ShortsActivity gsa) {
        this.activity = gsa;
    }

    @Override
    public final void onSuccess(Void result) {
        // Both callbacks run the same steps; the task result and the exception are ignored.
        Context context = activity;
        Intent intent = new Intent(context,
                DisabledActivity.class
        );


        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        // finishAffinity runs after startActivity, so the new activity is already requested before
        // this one and the activities below it with the same affinity are finished.
        activity.finishAffinity();
    }

    @Override
    public final void onFailure(Exception e) {
        Context context = activity;
        Intent intent = new Intent(context,
                DisabledActivity.class
        );


        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        activity.finishAffinity();
    }
}
