package co.solridor.myfirstapp.player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.media3.ui.DefaultTimeBar;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Time bar that ignores touches starting away from the scrubber and small jitters before a real
 * drag.
 */
public class CustomDefaultTimeBar extends DefaultTimeBar {

    /** The scrubber's {@link Rect}, read from DefaultTimeBar's private field. */
    public final Rect scrubberRect;

    public int downX;
    public boolean dragging;

    public CustomDefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, attrs);

        // Obtain a reference to the location at which to draw the scrubber.
        Rect rect = null;
        try {
            // Reads a private DefaultTimeBar field by name. If lookup fails, scrubberRect stays
            // null and onTouchEvent passes every event straight to DefaultTimeBar.
            final Field scrubberField = DefaultTimeBar.class.getDeclaredField("scrubberBar");
            scrubberField.setAccessible(true);
            rect = (Rect) scrubberField.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        scrubberRect = rect;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        final int action = e.getAction();

        if (action == MotionEvent.ACTION_DOWN && scrubberRect != null) {
            dragging = false;
            downX = (int) e.getX();

            // If we're further than 24DPs from the scrubber, disregard this touch event.
            final float density = Resources.getSystem().getDisplayMetrics().density;
            // At density 2 this is 48 px. Only horizontal distance to the rect's right edge
            // counts.
            final float scrubberSlop = 24 * density;

            // Consuming the DOWN means DefaultTimeBar never sees it, so no scrub starts.
            if (Math.abs(scrubberRect.right - downX) > (int) scrubberSlop) {
                return true;
            }

            // Otherwise, the user has touched near the scrubber. Process as normal.
            dragging = true;
        }

        // We don't want to drag here if we haven't touched the scrubber.
        if (!dragging && e.getAction() == MotionEvent.ACTION_MOVE && scrubberRect != null) {
            final int moveX = (int) e.getX();

            // We don't want to drag if we haven't moved far enough from the 'down' event...
            final float density = Resources.getSystem().getDisplayMetrics().density;
            // At density 2 this is 12 px; moves within it are consumed.
            final float moveSlop = 6 * density;

            if (Math.abs(moveX - downX) <= (int) moveSlop) {
                return true;
            }

            // ...otherwise, the user has dragged truly at some point. Process as normal.
            dragging = true;

            // Call DefaultTimeBar's private method startScrubbing(long) through reflection.
            try {
                // Calls the private method startScrubbing with 0 before passing the move on. Reflection
                // failures are only printed, and the move still reaches super.
                Method m = DefaultTimeBar.class.getDeclaredMethod("startScrubbing", long.class);
                m.setAccessible(true);
                m.invoke(this, 0L);
            } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }

        // Everything else gets processed as normal.
        return super.onTouchEvent(e);
    }
}
