package unnamed;

import android.app.Dialog;

import co.solridor.myfirstapp.FilterOptionsCallback;
import co.solridor.myfirstapp.LiveTvDetails;

/** The genre chosen in the live TV genre dialog: shown on its button, the channels of page 1 reloaded. */
public final class OptionClickCallback implements LiveTvDetails.OptionListAdapter.OnOptionSelectedListener {
    public final FilterOptionsCallback.FocusListener listener;
    public final MovieCategory category;
    public final Dialog dialog;

    public OptionClickCallback(FilterOptionsCallback.FocusListener listener, MovieCategory category, Dialog dialog) {
        this.listener = listener;
        this.category = category;
        this.dialog = dialog;
    }

    @Override
    public void onOptionSelected(String option) {
        LiveTvDetails details = listener.outer.activity;
        details.categoryButton.setText(option);
        details.selectedCategory = option;
        details.currentPage = 1;
        details.loadChannels(details.categoryName, details.selectedCategory, details.channelId);
        dialog.dismiss();
    }
}
