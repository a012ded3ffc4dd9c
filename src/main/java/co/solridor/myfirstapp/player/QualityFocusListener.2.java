package co.solridor.myfirstapp.player;

import android.view.View;
import android.widget.ArrayAdapter;

import unnamed.ActionClickListener;
import unnamed.DatabaseHelper;
import unnamed.ViewAnimation;
import unnamed.ViewAnimations;

public final class QualityFocusListener implements View.OnFocusChangeListener {
    public final SeriesPlayerActivity activity;

    public QualityFocusListener(SeriesPlayerActivity activity) { this.activity = activity; }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.focusedView = v;
            ViewAnimation scale = ViewAnimations.animate(v);
            scale.scaleX(1.3f);
            scale.scaleY(1.3f);
            scale.setDuration(50);
            scale.translationZ(1.0f);
            scale.start();
            activity.qualityLabel.setVisibility(View.VISIBLE);
            String[] items = activity.getQualityNames().toArray(new String[activity.getQualityNames().size()]);
            ArrayAdapter<String> adapter = new QualityOptionAdapter(this, activity, items, items);
            activity.qualityButton.setOnClickListener(new ActionClickListener(this, adapter, items, 4));
        } else {
            activity.qualityLabel.setVisibility(View.GONE);
            ViewAnimation scale = ViewAnimations.animate(v);
            scale.scaleX(1.0f);
            scale.scaleY(1.0f);
            DatabaseHelper.runAnimation(scale, 50, 0.0f);
        }
    }
}
