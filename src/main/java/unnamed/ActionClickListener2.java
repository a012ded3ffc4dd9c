/*
 * Handles a click by running one of six actions picked by the action code fixed at construction,
 * with first and second holding the objects that action casts and acts on. Codes 0 to 4 do the
 * following in order: close a sports detail dialog and clear its selection, forward a chosen
 * option to an adapter's listener, switch the main screen filter to movies, open a URL, or forward
 * an episode option. Any other code steps the player's resize mode. The caller must pair each code
 * with objects of the matching types, or the cast fails with ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import co.solridor.myfirstapp.CricfySportsActivity;
import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.MainActivity;
import co.solridor.myfirstapp.WSEpiDetails;
import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class ActionClickListener2 implements View.OnClickListener {
   public final int action;
   public final Object first;
   public final Object second;

   public ActionClickListener2(int action, Object first, Object second) {
      this.action = action;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         CricfySportsActivity sportsActivity = (CricfySportsActivity)this.first;
         Dialog detailDialog = (Dialog)this.second;
         int defaultFlag = CricfySportsActivity.DEFAULT_FLAG;
         sportsActivity.getClass();
         detailDialog.dismiss();
         // Clears the activity's references to the closed dialog, its match and its status text,
         // so the activity holds none of them after the dialog closes.
         sportsActivity.detailDialog = null;
         sportsActivity.selectedMatch = null;
         sportsActivity.statusText = null;
         return;
      case 1:
         LiveTvDetails.OptionListAdapter optionListAdapter = (LiveTvDetails.OptionListAdapter)this.first;
         String option = (String)this.second;
         optionListAdapter.listener.onOptionSelected(option);
         return;
      case 2:
         MainActivity mainActivity = (MainActivity)this.first;
         Dialog filterDialog = (Dialog)this.second;
         mainActivity.selectedFilter = "Movies";
         mainActivity.filterButton.setText("Movies  ▼");
         // The search is rerun only when the query box has text, so an empty box just changes the
         // filter label; the dialog is dismissed either way.
         if(mainActivity.queryInput.getText().length() > 0) {
            mainActivity.search(mainActivity.queryInput.getText().toString());
         }

         filterDialog.dismiss();
         return;
      case 3:
         UpdateCheckCallback updateCheckCallback = (UpdateCheckCallback)this.first;
         String url = (String)this.second;
         updateCheckCallback.getClass();

         try {
            // Asks the system for any app that can view the URL; if none exists,
            // ActivityNotFoundException is caught and the click does nothing.
            updateCheckCallback.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return;
         } catch (ActivityNotFoundException e) {
            return;
         }
      case 4:
         WSEpiDetails.OptionAdapter optionAdapter = (WSEpiDetails.OptionAdapter)this.first;
         String selected = (String)this.second;
         optionAdapter.listener.onOptionSelected(selected);
         return;
      default:
         MoviePlayerActivity playerActivity = (MoviePlayerActivity)this.first;
         ImageView resizeButton = (ImageView)this.second;
         // Cycle through the resize modes and update the button icon
         switch(playerActivity.playerView.getResizeMode()) {
         // Modes step 0 to 1 to 2 to 3 to 4 and back to 0, each with its own icon; a mode outside
         // 0 to 4 is left as it is and the icon is unchanged.
         case 0:
            playerActivity.playerView.setResizeMode(1);
            resizeButton.setImageDrawable(playerActivity.getDrawable(2131231322));
            return;
         case 1:
            playerActivity.playerView.setResizeMode(2);
            resizeButton.setImageDrawable(playerActivity.getDrawable(2131231354));
            return;
         case 2:
            playerActivity.playerView.setResizeMode(3);
            resizeButton.setImageDrawable(playerActivity.getDrawable(2131231319));
            return;
         case 3:
            playerActivity.playerView.setResizeMode(4);
            resizeButton.setImageDrawable(playerActivity.getDrawable(2131231323));
            return;
         case 4:
            playerActivity.playerView.setResizeMode(0);
            resizeButton.setImageDrawable(playerActivity.getDrawable(2131231321));
            return;
         default:
            return;
         }
      }
   }
}
