/*
 * A layout listener that records the horizontal center of one navigation item once its TextView
 * has been laid out. If that item is the layout's selected position, it also makes the item
 * current, updates it with a value chosen by whether the layout has focus, and moves the cursor
 * view straight to that center.
 */
package co.solridor.myfirstapp.utils;

import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class SelectedPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public final NavigationLinearLayout layout;
        public final TextView textView;
        public final int position;

        public SelectedPositionListener(NavigationLinearLayout layout, TextView textView, int position) {
            this.layout = layout;
            this.textView = textView;
            this.position = position;
        }

        @Override
        public final void onGlobalLayout() {
            // Global layout fires on every layout pass, so unregistering first makes this listener
            // run at most once per registration.
            this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // The center is measured in the layout's parent coordinates: item left, plus half its
            // width, plus layout left. For example, left 40, width 100 and layout left 10 give
            // 100.
            final int location = this.textView.getLeft() + (this.textView.getWidth() / 2) + this.layout.getLeft();
            this.layout.itemCenters.put(this.position, location);

            if (this.layout.selectedPosition == this.position) {
                this.layout.currentPosition = this.layout.selectedPosition;
                this.layout.updateItem(this.layout.selectedPosition,
                        this.layout.isFocused() ? 668 : 667);

                if (this.layout.cursorView != null) {
                    // Jump the cursor to its place without animating, then restore the normal duration
                    this.layout.cursorView.animationDuration = 1L;
                    this.layout.cursorView.animateToX(location);
                    this.layout.cursorView.animationDuration = 200L;
                }
            }
        }
    }
