// Stand-in for androidx.core's NotificationCompat.Style as the renamed BigTextStyleBuilder extends it; not the library, never run in this app.
package unnamed;

import android.os.Bundle;

public abstract class NotificationStyle {
    public CharSequence contentTitle;
    public CharSequence summaryText;
    public boolean summaryTextSet;

    public void restoreState(Bundle extras) {
    }

    public abstract void applyStyle(NotificationBuilderWrapper wrapper);

    public abstract String getStyleName();
}
