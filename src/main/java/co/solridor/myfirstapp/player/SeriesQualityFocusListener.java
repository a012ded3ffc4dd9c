package co.solridor.myfirstapp.player;

import android.view.View;
import android.widget.ArrayAdapter;

import unnamed.ActionClickListener;
import unnamed.DatabaseHelper;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

public final class SeriesQualityFocusListener implements View.OnFocusChangeListener {
    public final SeriesPlayerActivity activity;

    public SeriesQualityFocusListener(SeriesPlayerActivity activity) { this.activity = activity; }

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
            activity.qualityLabel.setVisibility(View.VISIBLE);
            String[] items = activity.getQualityNames().toArray(new String[activity.getQualityNames().size()]);
            ArrayAdapter<String> adapter = new SeriesQualityOptionAdapter(this, activity, items, items);
            activity.qualityButton.setOnClickListener(new ActionClickListener(this, adapter, items, 4));
        } else {
            activity.qualityLabel.setVisibility(View.GONE);
            ViewPropertyAnimatorCompat scale = ViewCompat.animate(v);
            scale.scaleX(1.0f);
            scale.scaleY(1.0f);
            DatabaseHelper.runAnimation(scale, 50, 0.0f);
        }
    }
}
