package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;

/**
 * Toasts in the colour of their kind: success, error, info, warning, or a plain one.
 */
public final class ToastHelper {

    public static final int SUCCESS_TINT = Color.parseColor("#388E3C");
    public static final int ERROR_TINT = Color.parseColor("#D50000");
    public static final int INFO_TINT = Color.parseColor("#3F51B5");
    public static final int WARNING_TINT = Color.parseColor("#FFA900");
    public static final int DEFAULT_TINT = Color.WHITE;

    private ToastHelper() {
    }

    public static Toast showSuccess(Context context, CharSequence text) {
        return makeToast(context, text, null, DEFAULT_TINT, SUCCESS_TINT, Toast.LENGTH_SHORT);
    }

    public static Toast showError(Context context, CharSequence text) {
        return makeToast(context, text, null, DEFAULT_TINT, ERROR_TINT, Toast.LENGTH_SHORT);
    }

    public static Toast showInfo(Context context, CharSequence text) {
        return makeToast(context, text, null, DEFAULT_TINT, INFO_TINT, Toast.LENGTH_SHORT);
    }

    public static Toast showWarning(Context context, CharSequence text) {
        return makeToast(context, text, null, resolveColor(WARNING_TINT, DEFAULT_TINT), WARNING_TINT, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    /** The text colour to use on a tint: the given one, or black where the tint is too light for it. */
    public static int resolveColor(int tint, int textColor) {
        return ColorUtils.calculateLuminance(tint) > 0.5 ? Color.BLACK : textColor;
    }

    /** A toast showing the icon (when given) and the text on a rounded background of the tint. */
    public static Toast makeToast(Context context, CharSequence text, Drawable icon, int textColor, int tint,
                                  int duration) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        if (icon != null) {
            icon.setTint(textColor);
            view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            view.setCompoundDrawablePadding(padding);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(tint);
        background.setCornerRadius(padding * 2);
        view.setBackground(background);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }
}
