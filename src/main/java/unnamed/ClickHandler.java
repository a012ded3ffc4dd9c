/*
 * Dispatches a click to one of five actions chosen by the action code, casting the single target
 * to the type that action needs. Code 0 passes the negation of the control view's M0 field to its
 * o method, and 1 hands the click and view to a view controller. Code 2 opens a season picker
 * dialog for an episode screen, and 3 marks the movies filter as selected. Any other code opens a
 * detail screen for a series, picked by the series' source.
 */
package unnamed;

import co.solridor.myfirstapp.R;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.EpiDetails;
import co.solridor.myfirstapp.HHEpiDetails;
import co.solridor.myfirstapp.HSEpiDetails;
import co.solridor.myfirstapp.HSEpiDetailsFocusListener2;
import co.solridor.myfirstapp.MainActivity;
import co.solridor.myfirstapp.ShortsInfoActivity;
import co.solridor.myfirstapp.WLEpiDetails;
import co.solridor.myfirstapp.WSEpiDetails;
import co.solridor.myfirstapp.Z5SEpiDetails;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {
   public final int action;
   public final Object target;

   public ClickHandler(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         androidx.media3.ui.b controlView = (androidx.media3.ui.b)this.target;
         controlView.o(controlView.M0 ^ true);
         return;
      case 1:
         ViewController.handleClick((ViewController)this.target, view);
         return;
      case 2:
         HSEpiDetailsFocusListener2 impl = (HSEpiDetailsFocusListener2)this.target;
         impl.getClass();
         HSEpiDetails.EpisodeAdapter episodeAdapter = impl.holder;
         HSEpiDetails details = episodeAdapter.outer;
         Dialog dialog = new Dialog(details);
         // Feature 1 is Window.FEATURE_NO_TITLE, and the ColorDrawable of 0 gives the dialog
         // window a transparent background.
         dialog.requestWindowFeature(1);
         dialog.setContentView(R.layout.dialog_season);
         if(dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
         }

         RecyclerView recyclerView = (RecyclerView)dialog.findViewById(R.id.season_list);
         // Orientation 1 is vertical, and the list is not reversed.
         LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
         recyclerView.setLayoutManager(layoutManager);
         HSEpiDetails activity = episodeAdapter.outer;
         ArrayList<String> seasonList = activity.pendingItems;
         String currentSeason = activity.selectedSeason;
         // The season adapter gets the screen's season list, the currently selected season, and a
         // listener built from this focus listener and the new dialog, so a pick can reach both.
         DismissHandler seasonListener = new DismissHandler(impl, dialog);
         HSEpiDetails.SeasonAdapter seasonAdapter = new HSEpiDetails.SeasonAdapter();
         seasonAdapter.seasons = seasonList;
         seasonAdapter.selectedSeasonName = currentSeason;
         seasonAdapter.listener = seasonListener;
         recyclerView.setAdapter(seasonAdapter);
         dialog.show();
         // After showing, the window is sized to wrap its content in both directions (-2 is
         // WRAP_CONTENT); a missing window is skipped.
         if(dialog.getWindow() != null) {
            dialog.getWindow().setLayout(-2, -2);
            return;
         }

         return;
      case 3:
         MainActivity mainActivity = (MainActivity)this.target;
         // Styles the movies choice as selected with white text and icon, and resets the series
         // choice to the normal background.
         mainActivity.selectedFilter = "Movies";
         mainActivity.filterButton.setText("Movies  ▼");
         mainActivity.moviesFilter.setBackgroundResource(R.drawable.filter_selected);
         mainActivity.moviesLabel.setTextColor(-1);
         mainActivity.moviesIcon.setColorFilter(-1);
         mainActivity.seriesFilter.setBackgroundResource(R.drawable.filter_normal);
         mainActivity.seriesLabel.setTextColor(Color.parseColor(""));
         mainActivity.seriesIcon.setColorFilter(Color.parseColor(""));
         return;
      default:
         SeriesMetadata series = (SeriesMetadata)this.target;

         // Hides the soft keyboard before leaving the screen; any failure here is swallowed so the
         // navigation below still happens.
         try {
            InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService("input_method");
            if(inputMethodManager != null) {
               inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
         } catch (Exception ignored) {
            ;
         }

         Intent intent;
         // Sources are compared in order, ignoring case, and the first match wins: a source of
         // webseries opens WSEpiDetails, and shorts opens ShortsInfoActivity. A null source, or
         // one that matches nothing, opens EpiDetails.
         if(series.getSource() != null) {
            if(series.getSource().equalsIgnoreCase("HollyHub")) {
               intent = new Intent(view.getContext(), HHEpiDetails.class);
            } else if(series.getSource().equalsIgnoreCase("")) {
               intent = new Intent(view.getContext(), WLEpiDetails.class);
            } else if(series.getSource().equalsIgnoreCase("WebSeries")) {
               intent = new Intent(view.getContext(), WSEpiDetails.class);
            } else if(series.getSource().equalsIgnoreCase("")) {
               intent = new Intent(view.getContext(), Z5SEpiDetails.class);
            } else if(series.getSource().equalsIgnoreCase("Popcorn")) {
               intent = new Intent(view.getContext(), EpiDetails.class);
            } else if(series.getSource().equalsIgnoreCase("chaishorts")
                  || series.getSource().equalsIgnoreCase("")
                  || series.getSource().equalsIgnoreCase("Shorts")) {
               intent = new Intent(view.getContext(), ShortsInfoActivity.class);
            } else {
               intent = new Intent(view.getContext(), EpiDetails.class);
            }
         } else {
            intent = new Intent(view.getContext(), EpiDetails.class);
         }

         // The whole series object travels to the chosen screen as the series extra.
         intent.putExtra("series", series);
         view.getContext().startActivity(intent);
         return;
      }
   }
}
