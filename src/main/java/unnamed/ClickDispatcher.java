package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.EpisodeFocusListener;
import co.solridor.myfirstapp.EpisodeFocusListener3;
import co.solridor.myfirstapp.PCEpiDetails;
import co.solridor.myfirstapp.R;
import co.solridor.myfirstapp.WLEpiDetails;
import co.solridor.myfirstapp.Z5SEpiDetails;
import co.solridor.myfirstapp.Z5SEpiFocusListener;

/**
 * Clicks of the episode screens' pickers. A season or option row hands its value to its adapter's
 * listener; a season label (through its focus listener) opens that screen's season picker, whose
 * choice goes to CallbackAdapter 11 (PCEpiDetails), 12 (WLEpiDetails) or 13 (Z5SEpiDetails).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final Object value;
    public final int action;

    public ClickDispatcher(Object target, int action) {
        this(target, null, action);
    }

    public ClickDispatcher(Object target, Object value, int action) {
        this.target = target;
        this.value = value;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof PCEpiDetails.SeasonAdapter) {
            ((PCEpiDetails.SeasonAdapter) target).listener.selectValue((String) value);
        } else if (target instanceof WLEpiDetails.SeasonAdapter) {
            ((WLEpiDetails.SeasonAdapter) target).listener.selectValue((String) value);
        } else if (target instanceof Z5SEpiDetails.SeasonAdapter) {
            ((Z5SEpiDetails.SeasonAdapter) target).listener.selectValue((String) value);
        } else if (target instanceof WLEpiDetails.OptionAdapter) {
            ((WLEpiDetails.OptionAdapter) target).listener.onOptionSelected((String) value);
        } else if (target instanceof Z5SEpiDetails.OptionAdapter) {
            ((Z5SEpiDetails.OptionAdapter) target).listener.onOptionSelected((String) value);
        } else if (target instanceof EpisodeFocusListener) {
            PCEpiDetails details = ((EpisodeFocusListener) target).holder.activity;
            Dialog dialog = seasonDialog(details);
            PCEpiDetails.SeasonAdapter adapter = new PCEpiDetails.SeasonAdapter();
            adapter.seasons = details.seasonNames;
            adapter.selectedSeason = details.pendingEpisode;
            adapter.listener = new CallbackAdapter(11, target, dialog);
            show(dialog, adapter);
        } else if (target instanceof EpisodeFocusListener3) {
            WLEpiDetails details = ((EpisodeFocusListener3) target).holder.outer;
            Dialog dialog = seasonDialog(details);
            WLEpiDetails.SeasonAdapter adapter = new WLEpiDetails.SeasonAdapter();
            adapter.seasons = details.episodeKeys;
            adapter.selectedSeason = details.pendingSelection;
            adapter.listener = new CallbackAdapter(12, target, dialog);
            show(dialog, adapter);
        } else if (target instanceof Z5SEpiFocusListener) {
            Z5SEpiDetails details = ((Z5SEpiFocusListener) target).holder.outer;
            Dialog dialog = seasonDialog(details);
            Z5SEpiDetails.SeasonAdapter adapter = new Z5SEpiDetails.SeasonAdapter();
            adapter.seasons = details.seasons;
            adapter.selectedSeason = details.seasonNo;
            adapter.listener = new CallbackAdapter(13, target, dialog);
            show(dialog, adapter);
        }
    }

    public static Dialog seasonDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_season);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    public static void show(Dialog dialog, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = dialog.findViewById(R.id.season_list);
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        dialog.show();
    }
}
