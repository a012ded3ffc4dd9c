// Stand-in for the list item whose click listener CollapseAnimatorListener runs once the collapse ends; not the library, never run in this app.
package unnamed;

import android.view.View;

public interface ClickableItem {
    View.OnClickListener getClickListener();
}
