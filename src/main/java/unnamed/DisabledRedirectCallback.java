/*
 * Task listener that sends the user from the given WLMoviesDetails screen to DisabledActivity and
 * closes that screen, whether the task succeeds or fails.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Intent;

import co.solridor.myfirstapp.DisabledActivity;
import co.solridor.myfirstapp.WLMoviesDetails;

public final class DisabledRedirectCallback
        implements
        OnSuccessListener,
        OnFailureListener {

    public final WLMoviesDetails details;

    public DisabledRedirectCallback(WLMoviesDetails details) {
        this.details = details;
    }

    @Override
    public void onSuccess(Object unused) {
        Intent i = new Intent(details, DisabledActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        details.startActivity(i);
        // finishAffinity closes this screen and any below it in the task with the same affinity,
        // so Back cannot return to them.
        details.finishAffinity();
    }

    @Override
    public void onFailure(Exception e) {
        // The failure path repeats the success path exactly; the exception is never inspected, so
        // the redirect happens whatever the outcome.
        Intent i = new Intent(details, DisabledActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        details.startActivity(i);
        details.finishAffinity();
    }
}
