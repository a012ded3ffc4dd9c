package co.solridor.myfirstapp.player;

import android.view.View;
import android.widget.ArrayAdapter;

import unnamed.ClickDialogHandler;
import unnamed.DatabaseHelper;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

public final class SeriesSubtitleFocusListener implements View.OnFocusChangeListener {
    public final SeriesPlayerActivity activity;

    public SeriesSubtitleFocusListener(SeriesPlayerActivity activity) { this.activity = activity; }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.focusedView = v;
            ViewPropertyAnimatorCompat scale = ViewCompat.animate(v);
            scale.scaleX(1.3f);
            scale.scaleY(1.3f);
            scale.setDuration(50);
            scale.translationZ(1.0f);
            scale.start();
            activity.subtitleLabel.setVisibility(View.VISIBLE);
            String[] items = activity.getSubtitleNames().toArray(new String[activity.getSubtitleNames().size()]);
            ArrayAdapter<String> adapter = new SeriesSubtitleOptionAdapter(this, activity, items, items);
            activity.subtitleButton.setOnClickListener(new ClickDialogHandler(this, adapter, items, 6));
        } else {
            activity.subtitleLabel.setVisibility(View.GONE);
            ViewPropertyAnimatorCompat scale = ViewCompat.animate(v);
            scale.scaleX(1.0f);
            scale.scaleY(1.0f);
            DatabaseHelper.runAnimation(scale, 50, 0.0f);
        }
    }
}
