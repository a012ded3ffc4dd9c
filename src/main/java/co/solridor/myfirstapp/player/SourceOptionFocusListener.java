package co.solridor.myfirstapp.player;

import android.view.View;
import android.widget.ArrayAdapter;

import unnamed.CategoryClickListener;
import unnamed.DatabaseHelper;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

public final class SourceOptionFocusListener implements View.OnFocusChangeListener {
    public final SeriesPlayerActivity activity;

    public SourceOptionFocusListener(SeriesPlayerActivity activity) { this.activity = activity; }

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
            activity.sourceLabel.setVisibility(View.VISIBLE);
            String[] items = activity.getSourceNames().toArray(new String[activity.getSourceNames().size()]);
            ArrayAdapter<String> adapter = new SourceOptionAdapter(this, activity, items, items);
            activity.sourceButton.setOnClickListener(new CategoryClickListener(this, adapter, items, 3));
        } else {
            activity.sourceLabel.setVisibility(View.GONE);
            ViewPropertyAnimatorCompat scale = ViewCompat.animate(v);
            scale.scaleX(1.0f);
            scale.scaleY(1.0f);
            DatabaseHelper.runAnimation(scale, 50, 0.0f);
        }
    }
}
