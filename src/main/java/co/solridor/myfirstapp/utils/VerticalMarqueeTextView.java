package co.solridor.myfirstapp.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text, while the marquee runs, moves up by scrollStep pixels a step and starts again
 * from the top once its last line has passed. The text height is measured on the first step after the
 * text changes; a press pauses the marquee until it is started again.
 */
public class VerticalMarqueeTextView extends AppCompatTextView {
    private static final long STEP_MILLIS = 50L;

    public boolean paused = true;
    public boolean needsMeasure = true;
    public int scrollStep = 1;

    private final MarqueeState state = new MarqueeState(this);
    private final Runnable measure = new MarqueeMeasureRunnable(state);
    private final Runnable scroll = new MarqueeScrollRunnable(state);
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (paused) {
                return;
            }
            if (needsMeasure) {
                measure.run();
            } else {
                scroll.run();
            }
            postDelayed(this, STEP_MILLIS);
        }
    };

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startMarquee() {
        paused = false;
        removeCallbacks(step);
        post(step);
    }

    public void stopMarquee() {
        paused = true;
        removeCallbacks(step);
    }

    /** Stops the marquee and brings the text back to its first line. */
    public void resetMarquee() {
        stopMarquee();
        scrollTo(0, 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        needsMeasure = true;
    }

    /** The view and the height of its text, shared by the measuring and the scrolling steps. */
    public static final class MarqueeState {
        public final VerticalMarqueeTextView view;
        public int height;

        public MarqueeState(VerticalMarqueeTextView view) {
            this.view = view;
        }
    }
}
