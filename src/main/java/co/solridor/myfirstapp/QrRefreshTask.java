/*
 * Redraws the activity's QR code, then reposts itself on the shared Handler to run again ten
 * minutes later, until onDestroy clears the Handler.
 */
package co.solridor.myfirstapp;

public final class QrRefreshTask implements Runnable {
    public final QRCodeActivity activity;
    public QrRefreshTask(QRCodeActivity activity) { this.activity = activity; }

    @Override public final void run() {
        activity.generateQrCode();
        activity.refreshHandler.postDelayed(this, 10 * 60 * 1000L);
    }
}
