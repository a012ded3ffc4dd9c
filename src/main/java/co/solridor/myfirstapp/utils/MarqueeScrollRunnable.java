/*
 * Moves the vertical marquee one step per run. While the view is pressed it only marks the view
 * paused. Otherwise it scrolls down by scrollStep, wraps to the top once scrollY reaches the
 * measured height, and asks for a redraw.
 */
package co.solridor.myfirstapp.utils;

public final class MarqueeScrollRunnable implements Runnable {

        public final VerticalMarqueeTextView.MarqueeState state;

        public MarqueeScrollRunnable(VerticalMarqueeTextView.MarqueeState state) {
            this.state = state;
        }

        @Override
        public final void run() {
            if (this.state.view.isPressed()) {
                this.state.view.paused = true;
            } else {
                // The height comes from the marquee state's height field; for example, with height
                // 120 and step 5, scrollY goes 0, 5, …, 115, 120 and then jumps back to 0.
                if (this.state.view.getScrollY() >= this.state.height) {
                    this.state.view.scrollTo(0, 0);
                } else {
                    this.state.view.scrollBy(0, this.state.view.scrollStep);
                }

                this.state.view.invalidate();
            }
        }
    }
