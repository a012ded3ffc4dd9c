/*
 * Computes the marquee's total text height as line height times line count, then clears the view's
 * needsMeasure flag.
 */
package co.solridor.myfirstapp.utils;

public final class MarqueeMeasureRunnable implements Runnable {

        public final VerticalMarqueeTextView.MarqueeState state;

        public MarqueeMeasureRunnable(VerticalMarqueeTextView.MarqueeState state) {
            this.state = state;
        }

        @Override
        public final void run() {
            // With no lines yet, the height and flag are left as they were, so a later run can
            // measure again.
            if (this.state.view.getLineCount() > 0) {
                int lineHeight = this.state.view.getLineHeight();
                this.state.height = lineHeight * this.state.view.getLineCount();
                this.state.view.needsMeasure = false;
            }
        }
    }
