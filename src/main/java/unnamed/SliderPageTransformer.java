/*
 * Page transform for the image slider that keeps pages in place and swings outgoing ones around
 * their top-left corner while fading them.
 */
package unnamed;

import android.view.View;

public final class SliderPageTransformer implements com.smarteist.autoimageslider.a.k {
    public SliderPageTransformer() {
    }

    @Override
    public void a(View view, float position) {
        // Cancels the slider's own horizontal offset. For example, at position -0.5 the page turns
        // 45 degrees with alpha 0.5.
        view.setTranslationX((-position) * ((float) view.getWidth()));
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);

        // Pages outside the [-1, 1] range are hidden.
        if (position < -1.0f) {
            view.setAlpha(0.0f);
        } else if (position <= 0.0f) {
            view.setRotation(90.0f * Math.abs(position));
            view.setAlpha(1.0f - Math.abs(position));
        } else if (position <= 1.0f) {
            view.setRotation(0.0f);
            view.setAlpha(1.0f);
        } else {
            view.setAlpha(0.0f);
        }
    }
}
