package co.solridor.myfirstapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The navigation bar: one text item per entry of the data list, side by side. The bar takes the focus as a
 * whole; LEFT and RIGHT (handleKey) move the selection, and the cursor view slides under the selected item.
 */
public class NavigationLinearLayout extends LinearLayout {
    /** The selected item while the bar has no focus. */
    public static final int STATE_SELECTED = 667;
    /** The selected item while the bar has the focus. */
    public static final int STATE_SELECTED_FOCUSED = 668;

    public final SparseIntArray itemCenters = new SparseIntArray();
    public int selectedPosition;
    public int currentPosition;
    public NavigationCursorView cursorView;

    public NavigationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setNavigationCursorView(NavigationCursorView cursorView) {
        this.cursorView = cursorView;
        cursorView.setVisibility(VISIBLE);
    }

    public void setDataList(List<String> items) {
        removeAllViews();
        itemCenters.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
            addView(item);
            item.getViewTreeObserver().addOnGlobalLayoutListener(new SelectedPositionListener(this, item, i));
        }
        updateItem(selectedPosition, isFocused() ? STATE_SELECTED_FOCUSED : STATE_SELECTED);
    }

    /** Moves the selection one item left or right; other keys change nothing. */
    public void handleKey(int keyCode) {
        int position = selectedPosition;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && position > 0) {
            position--;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position < getChildCount() - 1) {
            position++;
        }
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        currentPosition = position;
        updateItem(position, isFocused() ? STATE_SELECTED_FOCUSED : STATE_SELECTED);
        if (cursorView != null && itemCenters.indexOfKey(position) >= 0) {
            cursorView.animateToX(itemCenters.get(position));
        }
    }

    /** Shows the item at position in the given state and every other item as not selected. */
    public void updateItem(int position, int state) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean selected = i == position;
            item.setTextColor(!selected ? Color.GRAY : state == STATE_SELECTED_FOCUSED ? Color.WHITE : Color.LTGRAY);
            item.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        updateItem(selectedPosition, gainFocus ? STATE_SELECTED_FOCUSED : STATE_SELECTED);
    }
}
