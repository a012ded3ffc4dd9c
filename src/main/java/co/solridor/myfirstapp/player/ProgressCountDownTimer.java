package co.solridor.myfirstapp.player;

import android.os.CountDownTimer;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final SeriesPlayerActivity activity;

    public ProgressCountDownTimer(SeriesPlayerActivity activity) {
        super(10000, 90); // 10 seconds total, ticking every 90 ms
        this.activity = activity;
    }

    @Override public void onTick(long millisUntilFinished) { activity.countDownProgress.setProgress(activity.progressCount / 5); activity.progressCount++; }
    @Override public void onFinish() { activity.progressCount = 0; activity.countDownProgress.setProgress(0); }
}
