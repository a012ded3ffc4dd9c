/*
 * Dismisses the AppCompat AlertDialog given at construction whenever the view this listener is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final androidx.appcompat.app.AlertDialog dialog;

   public DismissClickListener(androidx.appcompat.app.AlertDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      this.dialog.dismiss();
   }
}
