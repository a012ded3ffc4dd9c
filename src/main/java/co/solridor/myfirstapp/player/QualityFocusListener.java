/*
 * Drives how the quality button reacts to focus on the player screen. When the button gains focus,
 * it is recorded as the activity's focused view, scaled to 1.3 over 50 ms and lifted, and the
 * quality label is shown. Then the option adapter and the button's click handler are rebuilt from
 * a fresh copy of the activity's quality options, so each focus gain reflects the current list.
 * When the button loses focus, the label is hidden and the view is scaled back to 1.0.
 */
package co.solridor.myfirstapp.player;

import android.view.View;

import unnamed.ActionClickListener;
import androidx.core.view.ViewCompat;
import unnamed.DatabaseHelper;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class QualityFocusListener implements View.OnFocusChangeListener {
    public final MoviePlayerActivity activity;

    public QualityFocusListener(MoviePlayerActivity moviePlayerActivity) {
        activity = moviePlayerActivity ;

    }

    @Override
    public void onFocusChange(View view, boolean z) {

        if (z) {
            activity.focusedView = view;
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
            animation.scaleX(1.3f);
            animation.scaleY(1.3f);
            animation.setDuration(50L);
            animation.translationZ(1.0f);
            animation.start();
            activity.qualityLabel.setVisibility(View.VISIBLE);
            // The array is sized to the list, so toArray fills it in place and returns it typed as
            // String[].
            String[] strArr = new String[activity.getQualityOptions().size()];
            String[] strArr2 = (String[]) activity.getQualityOptions().toArray(strArr);
            QualityOptionAdapter adapter = new QualityOptionAdapter(this,activity, strArr2, strArr2);
            activity.qualityButton.setOnClickListener(new ActionClickListener(this,adapter,strArr2,2));
            return;
        }
        activity.qualityLabel.setVisibility(View.GONE);
        ViewPropertyAnimatorCompat hideAnimation = ViewCompat.animate(view);
        hideAnimation.scaleX(1.0f);
        hideAnimation.scaleY(1.0f);
        DatabaseHelper.runAnimation(hideAnimation, 50L, 0.0f);
    }
}
