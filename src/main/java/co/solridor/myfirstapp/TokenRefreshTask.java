/*
 * Starts an anonymous Firebase sign-in whose result goes to a TokenListener, then reposts itself
 * to run again after refreshDelay, ten seconds, without waiting for the sign-in to complete.
 */
package co.solridor.myfirstapp;

import unnamed.TokenListener;

public final class TokenRefreshTask implements Runnable {
    public final QRCodeActivity activity;
    public TokenRefreshTask(QRCodeActivity activity) { this.activity = activity; }

    @Override public final void run() {
        activity.firebaseAuth.signInAnonymously()
                .addOnCompleteListener(activity, new TokenListener(activity));

        activity.refreshHandler.postDelayed(this, activity.refreshDelay);
    }

}
