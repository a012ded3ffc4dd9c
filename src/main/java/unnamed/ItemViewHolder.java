/*
 * Abstract base for views that show an ItemModel. It holds the model, the inflater and a
 * ClickHandler, and leaves the root view, image, container and layout-listener creation to
 * subclasses. Its static helpers apply colors given as strings. They swallow
 * IllegalArgumentException from Color.parseColor, so a malformed color leaves that property as it
 * was while styling continues.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Base class binding a model to an inflated view hierarchy.
 */
public abstract class ItemViewHolder {
    public final ItemModel model;
    
    public final LayoutInflater inflater;
    
    public final ClickHandler listener;
    
    public ItemViewHolder(final ItemModel model, final LayoutInflater inflater, final ClickHandler listener) {
        this.model = model;
        this.inflater = inflater;
        this.listener = listener;
    }
    
    public abstract View getRootView();
    
    public abstract ImageView getImageView();
    
    public abstract ViewGroup getContainer();
    
    /**
     * Subclasses build a global-layout listener from the given map and activity click listener.
     */
    public abstract ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(final HashMap p0, final ActivityClickListener p1);
    
    public ItemModel getModel() {
        return this.model;
    }
    
    public View.OnClickListener getClickListener() {
        // By default there is no click listener; subclasses that need one override this.
        return null;
    }
    
    public static void applyBackgroundColor(final ViewGroup viewGroup, final String s) {
        // Nothing happens for a null group or for a null or empty color string.
        if (viewGroup != null && !TextUtils.isEmpty(s)) {
            try {
                viewGroup.setBackgroundColor(Color.parseColor(s));
            }
            catch (IllegalArgumentException ex) {
                ex.toString();
            }
        }
    }
    
    public static void applyButtonStyle(final Button button, final ButtonStyle buttonStyle) {
        // buttonStyle and its label must be non-null, because both are dereferenced before any try
        // block.
        final String textColor = buttonStyle.label.textColor;
        final String backgroundColor = buttonStyle.backgroundColor;
        try {
            // The background color is parsed before tinting, so an invalid color skips both the
            // tint and setBackground. Unlike the text color, it gets no empty check first.
            final Drawable background = button.getBackground();
            Tinting.helper.applyTint(background, Color.parseColor(backgroundColor));
            button.setBackground(background);
        }
        catch (IllegalArgumentException ex) {
            ex.toString();
        }
        // The label text is set whether or not the background color parsed.
        button.setText(buttonStyle.label.text);
        // A null or empty text color keeps the button's current text color.
        if (!TextUtils.isEmpty(textColor)) {
            try {
                button.setTextColor(Color.parseColor(textColor));
            }
            catch (IllegalArgumentException ex) {
                ex.toString();
            }
        }
    }
}
