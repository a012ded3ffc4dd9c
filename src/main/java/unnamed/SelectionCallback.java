package unnamed;

import android.app.Dialog;

import co.solridor.myfirstapp.FilterOptionsCallback;
import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.LiveTvLoadCallback;

/**
 * The choice of a live TV filter dialog. Kind 4: the genre (category button); kind 5: the language
 * (language button). The choice is shown on its button and the channels of page 1 are reloaded.
 */
public final class SelectionCallback implements LiveTvDetails.OptionListAdapter.OnOptionSelectedListener {
    public final Object owner;
    public final MovieCategory category;
    public final Dialog dialog;
    public final int kind;

    public SelectionCallback(Object owner, MovieCategory category, Dialog dialog, int kind) {
        this.owner = owner;
        this.category = category;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onOptionSelected(String option) {
        LiveTvDetails details;
        if (kind == 4) {
            details = ((LiveTvLoadCallback.GenreClickListener) owner).outer.activity;
            details.categoryButton.setText(option);
            details.selectedCategory = option;
        } else {
            details = ((FilterOptionsCallback.LanguageClickListener) owner).outer.activity;
            details.languageButton.setText(option);
            details.channelId = option;
        }
        details.currentPage = 1;
        details.loadChannels(details.categoryName, details.selectedCategory, details.channelId);
        dialog.dismiss();
    }
}
