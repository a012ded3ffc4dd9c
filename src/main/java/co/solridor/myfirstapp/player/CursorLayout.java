/*
 * Draws a software cursor that the D-pad moves over this layout's children and turns key presses
 * into touch events at the cursor. dispatchKeyEvent routes arrow keys to onArrowKey, which sets
 * keyDirection and starts motionRunnable. That runnable reposts itself while a direction is held
 * or velocity remains, moving cursorPos, injecting moves while a press is held, and scrolling the
 * first child at the edges. lastEventTime is shared by all of these: dispatchDraw hides the cursor
 * 5 seconds after the last key, and invalidateRunnable redraws it so it disappears.
 */
package co.solridor.myfirstapp.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class CursorLayout extends FrameLayout{
    public static interface CursorCallback{
        
    }
    /**
     * Static sizes are shared by every instance, and each constructor overwrites them from the
     * screen width.
     */
    public static float maxSpeed = 0f;
    public static float strokeWidth = 0f;
    public static int cursorRadius = 0;
    public static int edgeMargin = 100;
    public final Paint paint = new Paint();
    public void setCallback(CursorCallback callback) {
    
    }

    public CursorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            paint.setAntiAlias(true);
            // Layouts skip their own drawing by default, so this flag is cleared to let the cursor
            // be drawn.
            setWillNotDraw(false);
            Display display = ((WindowManager)getContext().
                    getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point p = new Point();
            display.getSize(p);
            int screenWidth = p.x;
            // Each division is done on ints before the cast, so a 1920-pixel-wide screen gives a
            // stroke of 4, a radius of 17, a top speed of 76 and an edge margin of 128.
            strokeWidth = (float) (screenWidth / 400);
            cursorRadius = (int) (screenWidth/110);
            maxSpeed = (float) (screenWidth / 25 );
            edgeMargin = (int) (screenWidth/15);
        }
    }
    public final PointF cursorPos = new PointF(0f,0f);
    /**
     * previousPos holds the position before the last step, so a step held at the border is not
     * sent as a move.
     */
    public final PointF previousPos = new PointF();
    /**
     * Velocity is in pixels per motion step, and each axis is capped at maxSpeed.
     */
    public final PointF velocity = new PointF(0, 0);
    /**
     * Each axis is -1, 0 or 1, as set by the arrow keys.
     */
    public final Point keyDirection = new Point(0, 0);
    /**
     * This is true between an injected down and the matching up, and it makes cursor motion drag
     * as a touch move.
     */
    public boolean touching = false;
    /**
     * The redraw lets dispatchDraw see that the idle time has passed and stop drawing the cursor.
     */
    public final Runnable invalidateRunnable = new Runnable(){
        @Override
        public void run(){
            invalidate();
        }
    };
    /**
     * This is wall-clock time, so it can be compared with System.currentTimeMillis in the draw,
     * key and motion code.
     */
    public long lastEventTime = System.currentTimeMillis();
    /**
     * Builds a single-finger pointer with id 0 at the given layout coordinates and dispatches it
     * through this layout, so children receive it like a real touch.
     */
    public final void injectTouch(float x, float y, int action){
        long eventTime = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] po = new MotionEvent.PointerProperties[1];
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_FINGER;
        po[0] = properties;
        MotionEvent.PointerCoords[] oc = new MotionEvent.PointerCoords[1];
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();

        coords.x = x;
        coords.y = y;
        coords.pressure = 1;
        coords.size = 1;
        oc[0] = coords;
        MotionEvent tap = MotionEvent.obtain(eventTime, SystemClock.uptimeMillis(), action, 1, po, oc, 0, 0, 1, 1, 0, 0, 0, 0);
        dispatchTouchEvent(tap);
    }
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(!isInEditMode()) {
            // The cursor starts centered, for example at 960,540 on a 1920 by 1080 layout.
            cursorPos.set(w / (float) 2, h / (float) 2);
            if (getHandler() != null)
                getHandler().postDelayed(invalidateRunnable, 5000);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    /**
     * Clamps symmetrically, so clamp(90, 76) is 76 and clamp(-90, 76) is -76.
     */
    public static float clamp(float value,float maxValue){
        if(value > maxValue)
            return maxValue;
        if(value < -maxValue)
            return -maxValue;
        return value;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Once more than 5000 ms have passed since the last key, the cursor is simply not drawn.
        if(isInEditMode() || (System.currentTimeMillis() - lastEventTime) > 5000)
            return;
        final float x = cursorPos.x;
        final float y = cursorPos.y;
        final Paint paint = this.paint;
        paint.setColor(Color.argb(128, 255, 255, 255));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, cursorRadius, paint);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, cursorRadius, paint);
    }
    /**
     * Key-repeat downs for a key already being tracked return early, so they neither restart
     * motion nor change the direction.
     */
    public final void onArrowKey(KeyEvent event, int dirX, int dirY, boolean down){
        if(down) {
            lastEventTime = System.currentTimeMillis();
            // If it is a press event, we don't want to spam up the touch events so only start if the tracking doesn't already
            if (!getKeyDispatcherState().isTracking(event)) {
                // Removing before posting keeps a single motion loop running.
                getHandler().removeCallbacks(motionRunnable);
                getHandler().post(motionRunnable);
                getKeyDispatcherState().startTracking(event, this);
            }else
                return;
        }else {
            lastEventTime = System.currentTimeMillis();
            getKeyDispatcherState().handleUpEvent(event);
            // Velocity is zeroed on release, so the cursor stops at once instead of coasting.
            velocity.set(0, 0);
        }
        // -100 keeps the current direction on that axis
        keyDirection.set(dirX == -100 ? keyDirection.x : dirX, dirY == -100 ? keyDirection.y : dirY);
    }
    /**
     * Each run adds direction times elapsed time to velocity. It then moves and clamps the cursor,
     * injects a drag or scrolls when needed, and reposts itself until both direction and velocity
     * are zero.
     */
    public final Runnable motionRunnable = new Runnable(){
        @Override
        public void run(){
            if(getHandler() != null)
                getHandler().removeCallbacks(invalidateRunnable);
            final long nowEventTime = System.currentTimeMillis();
            final long deltaTime = (nowEventTime - lastEventTime);
            // With 16 ms since the last run the scale is 0.8, so a held key adds 0.8 px per step
            // until maxSpeed is reached.
            float timeScale = deltaTime * .05f;
            lastEventTime = nowEventTime;
            velocity.set(clamp(velocity.x + (clamp(keyDirection.x,1) * timeScale), maxSpeed),
                    clamp(velocity.y + (clamp(keyDirection.y,1) * timeScale), maxSpeed));
            // Tiny velocities snap to zero so the stop condition below can be reached.
            if(Math.abs(velocity.x) < .1f)
                velocity.x = 0f;
            if(Math.abs(velocity.y) < .1f)
                velocity.y = 0f;
            if(!(keyDirection.x == 0 && keyDirection.y == 0) || !(velocity.x == 0f && velocity.y == 0f)) {
                previousPos.set(cursorPos);
                cursorPos.offset(velocity.x, velocity.y);
                String.valueOf(cursorPos.x);
                String.valueOf(cursorPos.y);
                // The cursor is kept within 0 to width-1 and 0 to height-1, which are the same
                // bounds dispatchKeyEvent tests before passing a key on.
                if (cursorPos.x < 0) {
                    cursorPos.x = 0;
                } else if (cursorPos.x > getWidth() - 1) {
                    cursorPos.x = getWidth() - 1;
                }
                if (cursorPos.y < 0) {
                    cursorPos.y = 0;
                } else if (cursorPos.y > getHeight() - 1) {
                    cursorPos.y = getHeight() - 1;
                }
                // PointF equality compares coordinates, so no move is injected when clamping left
                // the cursor in place.
                if (!previousPos.equals(cursorPos) && touching) {
                    injectTouch(cursorPos.x, cursorPos.y, MotionEvent.ACTION_MOVE);
                }

                // Only the first child is scrolled, by the current velocity, when the cursor is
                // within edgeMargin of an edge, moving toward it, and the child can still scroll
                // that way.
                final View scrollableView = getChildAt(0);
                if (scrollableView != null) {
                    // Check if the location is at the edge and scroll as appropriate
                    if (cursorPos.y > (getHeight() - edgeMargin)) {
                        if (velocity.y > 0 && scrollableView.canScrollVertically((int) velocity.y)) {
                            scrollableView.scrollTo(scrollableView.getScrollX(), scrollableView.getScrollY() + (int) velocity.y);
                        }
                    } else if (cursorPos.y < edgeMargin) {
                        if (velocity.y < 0 && scrollableView.canScrollVertically((int) velocity.y)) {
                            scrollableView.scrollTo(scrollableView.getScrollX(), scrollableView.getScrollY() + (int) velocity.y);
                        }
                    }
                    if (cursorPos.x > (getWidth() - edgeMargin)) {
                        if (velocity.x > 0 && scrollableView.canScrollHorizontally((int) velocity.x))
                            scrollableView.scrollTo(scrollableView.getScrollX() + (int) velocity.x, scrollableView.getScrollY());
                    } else if (cursorPos.x < edgeMargin) {
                        if (velocity.x < 0 && scrollableView.canScrollHorizontally((int) velocity.x))
                            scrollableView.scrollTo(scrollableView.getScrollX() + (int) velocity.x, scrollableView.getScrollY());
                    }
                }
                invalidate();
                // The loop reposts itself with no delay, so the step rate follows the message
                // loop, which is why elapsed time scales each step.
                if(getHandler() != null)
                    getHandler().post(this);
            }else {
                // Once motion ends, hiding is scheduled 5 seconds later.
                if (getHandler() != null)
                    getHandler().postDelayed(invalidateRunnable, 5000);
            }
        }
    };

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        final PointF cursorPos = this.cursorPos;
        switch (keyCode) {
            // Diagonal keys set both axes, and on release both axes are cleared.
            case KeyEvent.KEYCODE_DPAD_UP_LEFT:
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    onArrowKey(event, -1, -1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    onArrowKey(event, 0, 0, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN_LEFT:
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    onArrowKey(event, -1, 1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    onArrowKey(event, 0, 0, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP_RIGHT:
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    onArrowKey(event, 1, -1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    onArrowKey(event, 0, 0, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN_RIGHT:
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    onArrowKey(event, 1, 1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    onArrowKey(event, 0, 0, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    // When the cursor already touches this edge, the key is passed on so normal
                    // focus handling can leave the layout.
                    if(cursorPos.y >= getHeight() - 1)
                        return super.dispatchKeyEvent(event);
                    // -100 leaves the other axis as it is, so holding two arrows moves the cursor
                    // diagonally.
                    onArrowKey(event, -100, 1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    onArrowKey(event, -100, 0, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(cursorPos.y <= 0)
                        return super.dispatchKeyEvent(event);
                    onArrowKey(event, -100, -1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    onArrowKey(event, -100, 0, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(cursorPos.x >= getWidth() - 1)
                        return super.dispatchKeyEvent(event);
                    onArrowKey(event, 1, -100, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    onArrowKey(event, 0, -100, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(cursorPos.x <= 0)
                        return super.dispatchKeyEvent(event);
                    onArrowKey(event, -1, -100, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    onArrowKey(event, 0, -100, false);
                }
                return true;
            // Center, Enter and every other key not handled above fall through to the press
            // handling below.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            default:
                break; // We will do this below.
        }
        // With the cursor hidden, the key goes to normal dispatch and no touch is injected.
        if((System.currentTimeMillis() - lastEventTime) > 5000)
            return super.dispatchKeyEvent(event);
        // If it is a press event, we don't want to spam up the touch events so only start if the tracking doesn't already
        if(event.getAction() == KeyEvent.ACTION_DOWN && !getKeyDispatcherState().isTracking(event)){
            // Tracking the down means repeats are ignored, and only one touch-down is injected per
            // press.
            getKeyDispatcherState().startTracking(event, this);
            injectTouch(cursorPos.x,cursorPos.y,MotionEvent.ACTION_DOWN);
            touching = true;
        }else if(event.getAction() == KeyEvent.ACTION_UP){
            getKeyDispatcherState().handleUpEvent(event);
            // The up is injected at the current cursor position, which may differ from the down
            // position after a drag.
            injectTouch(cursorPos.x,cursorPos.y,MotionEvent.ACTION_UP);
            touching = false;
        }
        // While the cursor is visible, all these keys are consumed here.
        return true;
    }
}
