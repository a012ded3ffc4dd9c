package unnamed;

import co.solridor.myfirstapp.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.solridor.myfirstapp.ChoiceClickListener;
import co.solridor.myfirstapp.ChoiceFocusListener;
import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.LiveTvLoadCallback;
import co.solridor.myfirstapp.player.AudioClickListener;
import co.solridor.myfirstapp.player.AudioFocusListener;
import co.solridor.myfirstapp.player.MoviePlayerActivity;
import co.solridor.myfirstapp.player.SourceOptionClickListener;
import co.solridor.myfirstapp.player.SourceOptionFocusListener;
import co.solridor.myfirstapp.player.TrackClickListener;
import co.solridor.myfirstapp.player.TrackFocusListener;

/**
 * The live TV screen's pickers. Kind 0: the quality list of the player controls. Without a kind:
 * the category filter, which reloads the channels of the chosen category. Kind 2: the movie
 * player's audio list; kind 3: the series player's source list; kind 4: the slider player's audio track list.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object adapter;
    public final String[] items;

    public CategoryClickListener(ChoiceFocusListener owner, ListAdapter adapter, String[] items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.adapter = adapter;
        this.items = items;
    }

    public CategoryClickListener(View.OnFocusChangeListener owner, ListAdapter adapter, String[] items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.adapter = adapter;
        this.items = items;
    }

    public CategoryClickListener(LiveTvLoadCallback.CategoryFocusListener owner, String[] items, MovieCategory category) {
        this.kind = -1;
        this.owner = owner;
        this.adapter = category;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ChoiceFocusListener focusListener = (ChoiceFocusListener) owner;
            LiveTvDetails details = focusListener.details;
            details.dialogBuilder = new AlertDialog.Builder(details);
            details.dialogBuilder.setCustomTitle(header(details, "Select Quality"));
            details.dialogBuilder.setAdapter((ListAdapter) adapter, new ChoiceClickListener(focusListener, items));
            show(details.dialogBuilder.create());
            return;
        }
        if (kind == 2) {
            AudioFocusListener focusListener = (AudioFocusListener) owner;
            MoviePlayerActivity activity = focusListener.activity;
            activity.audioDialogBuilder = new AlertDialog.Builder(activity, R.style.LanguageDialog);
            activity.audioDialogBuilder.setCustomTitle(header(activity, "Select Audio"));
            activity.audioDialogBuilder.setAdapter((ListAdapter) adapter, new AudioClickListener(focusListener, items));
            show(activity.audioDialogBuilder.create());
            return;
        }
        if (kind == 3) {
            SourceOptionFocusListener focusListener = (SourceOptionFocusListener) owner;
            focusListener.activity.isDialogShown = true;
            showList(focusListener.activity, "Select Source", new SourceOptionClickListener(focusListener, items));
            return;
        }
        if (kind == 4) {
            TrackFocusListener focusListener = (TrackFocusListener) owner;
            showList(focusListener.activity, "Select Audio", new TrackClickListener(focusListener, items));
            return;
        }
        LiveTvDetails details = ((LiveTvLoadCallback.CategoryFocusListener) owner).outer.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(details);
        builder.setCustomTitle(header(details, "Select Category"));
        builder.setItems(items, (dialog, which) -> {
            details.channelId = items[which];
            details.filterButton.setText(items[which]);
            details.currentPage = 1;
            details.loadChannels(details.categoryName, details.selectedCategory, details.channelId);
            dialog.dismiss();
        });
        show(builder.create());
    }

    /** The list of the adapter's options under the title, told to the listener. */
    private void showList(Context context, String title, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LanguageDialog);
        builder.setCustomTitle(header(context, title));
        builder.setAdapter((ListAdapter) adapter, listener);
        show(builder.create());
    }

    private static TextView header(Context details, String title) {
        TextView headerView = new TextView(details);
        headerView.setText(title);
        headerView.setTypeface(null, 1);
        headerView.setPadding(0, 10, 0, 10);
        headerView.setTextSize(14.0f);
        headerView.setGravity(17);
        headerView.setBackgroundColor(Color.parseColor("#0096FF"));
        headerView.setTextColor(-1);
        return headerView;
    }

    private static void show(Dialog dialog) {
        dialog.getWindow().getAttributes().gravity = 17;
        dialog.getWindow().setDimAmount(0.7f);
        dialog.show();
        dialog.getWindow().setLayout(500, -2);
    }
}
