package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.DropdownFocusListener;
import co.solridor.myfirstapp.EpiDetails;
import co.solridor.myfirstapp.R;

/**
 * Action 2: the season label of EpiDetails opens a dialog listing the seasons; picking one goes to
 * CallbackAdapter type 10, which loads that season and closes the dialog.
 */
public final class DropdownClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public DropdownClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DropdownFocusListener focusListener = (DropdownFocusListener) target;
        EpiDetails details = focusListener.holder.outer;
        Dialog dialog = new Dialog(details);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_season);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        RecyclerView recyclerView = dialog.findViewById(R.id.season_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        EpiDetails.SeasonAdapter seasonAdapter = new EpiDetails.SeasonAdapter();
        seasonAdapter.seasons = details.seasonNames;
        seasonAdapter.selectedSeason = details.preselectedSeason;
        seasonAdapter.listener = new CallbackAdapter(10, focusListener, dialog);
        recyclerView.setAdapter(seasonAdapter);
        dialog.show();
    }
}
