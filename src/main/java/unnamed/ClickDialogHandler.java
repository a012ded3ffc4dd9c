/*
 * One click listener serves several screens: kind picks the branch, and owner, adapter and extra
 * are cast to the types that branch expects. Cases 0, 1, 5, 6 and the default fill an AlertDialog
 * from a ListAdapter under a custom title, and they store the builder on the owning activity and
 * read it back from there. Cases 2 and 3 fill a RecyclerView in a custom dialog layout with genre
 * or language options. Case 4 marks the clicked stream entry as loading and asks a server to
 * resolve it, through one Volley queue kept for the whole process.
 */
package unnamed;

import co.solridor.myfirstapp.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.FilterOptionsCallback;
import co.solridor.myfirstapp.HHEpiDetails;
import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.TrackClickListener;
import co.solridor.myfirstapp.TrackFocusListener;
import co.solridor.myfirstapp.LiveTvLoadCallback;
import co.solridor.myfirstapp.HHEpiFocusListener;
import co.solridor.myfirstapp.HHEpiSeasonClickListener;
import co.solridor.myfirstapp.WLMoviesDetails;
import co.solridor.myfirstapp.player.MoviePlayerActivity;
import co.solridor.myfirstapp.player.SeriesPlayerActivity;
import co.solridor.myfirstapp.player.SliderPlayerActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Arrays;
import java.util.List;

public final class ClickDialogHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 6 falls to the subtitle branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * Cast per branch. In the dialog branches extra holds the option labels and adapter the
     * ListAdapter or MovieCategory; in case 4 extra holds the view holder and adapter the stream
     * entry.
     */
    public final Object extra, adapter;
    /**
     * Static, so it outlives any one activity and is shared by every handler instance.
     */
    private static RequestQueue sharedQueue;

    /**
     * Stores items as extra and channelList as adapter, which is the reverse of the other
     * constructor's argument order.
     */
    public ClickDialogHandler(View.OnFocusChangeListener outer, String[] items, MovieCategory channelList, int position) {
        this.kind = position;
        this.owner = outer;
        this.extra = items;
        this.adapter = channelList;
    }

    /**
     * Arguments must match the casts of the chosen kind, or onClick throws ClassCastException.
     */
    public ClickDialogHandler(Object outer, Object adapter, Object extra, int position) {
        this.kind = position;
        this.owner = outer;
        this.adapter = adapter;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Season picker of the episode details screen.
                HHEpiFocusListener callback = (HHEpiFocusListener) owner;
                ListAdapter listAdapter = (ListAdapter) adapter;
                String[] seasons = (String[]) extra;
                HHEpiDetails.EpisodeAdapter task = callback.holder;
                HHEpiDetails details = task.outer;
                // The builder lives on the details activity, which also serves as the dialog's
                // context.
                details.dialogBuilder = new AlertDialog.Builder(details, R.style.LanguageDialog);

                // Initialize the popup title.
                Context context = task.context;
                // The title view uses the adapter task's context, while the builder uses the
                // details activity.
                TextView textView = new TextView(context);
                textView.setText("Select Season");
                textView.setPadding(0, 10, 0, 10);
                textView.setTextSize(14.0f);
                // Gravity 17 is CENTER and text colour -1 is opaque white. The same title style
                // repeats in the other AlertDialog branches.
                textView.setGravity(17);
                textView.setBackgroundColor(Color.parseColor("#0096FF"));
                textView.setTextColor(-1);

                // Initialize the dialog body.
                HHEpiDetails details1 = task.outer;
                AlertDialog.Builder dialogBuilder = details1.dialogBuilder;
                dialogBuilder.setCustomTitle(textView);
                // Row clicks go to an HHEpiSeasonClickListener built from the callback and the
                // season labels.
                dialogBuilder.setAdapter(listAdapter, new HHEpiSeasonClickListener(callback, seasons));

                // create() builds from the builder stored on details, which is the same one
                // configured above.
                Dialog dialog = details1.dialogBuilder.create();
                // Centres the window. The size set after show() is a fixed 250 by 518 pixels.
                dialog.getWindow().getAttributes().gravity = 17;
                dialog.show();
                dialog.getWindow().setLayout(250, 518);
                break;
            }

            case 1: {
                // Audio track picker of the live TV screen.
                TrackFocusListener trackFocusListener = (TrackFocusListener) owner;
                ListAdapter listAdapter = (ListAdapter) adapter;
                String[] items = (String[]) extra;
                LiveTvDetails details1 = trackFocusListener.details;
                // A new builder replaces any earlier one each time the button is clicked.
                details1.dialogBuilder = new AlertDialog.Builder(details1, R.style.LanguageDialog);

                TextView headerView = new TextView(details1);
                headerView.setText("Select Audio");
                // Style 1 is Typeface.BOLD.
                headerView.setTypeface(null, 1);
                headerView.setPadding(0, 10, 0, 10);
                headerView.setTextSize(14.0f);
                headerView.setGravity(17);
                headerView.setBackgroundColor(Color.parseColor("#0096FF"));
                headerView.setTextColor(-1);

                // Initialize the dialog parameters.
                AlertDialog.Builder builder = details1.dialogBuilder;
                builder.setCustomTitle(headerView);
                // Picked rows go to a TrackClickListener holding the same audio labels.
                builder.setAdapter(listAdapter, new TrackClickListener(trackFocusListener, items));

                Dialog dialog = details1.dialogBuilder.create();
                dialog.getWindow().getAttributes().gravity = 17;
                // Flag 4 is FLAG_BLUR_BEHIND, and the dim amount of 0.7 darkens the screen behind
                // the dialog.
                dialog.getWindow().addFlags(4);
                dialog.getWindow().setDimAmount(0.7f);

                // Initialize the dialog layout.
                dialog.show();
                // Width is 500 pixels and height is -2 (WRAP_CONTENT), applied once the dialog is
                // showing.
                dialog.getWindow().setLayout(500, -2);
                break;
            }

            case 2: {
                // Genre filter popup of the live TV screen.
                LiveTvLoadCallback.GenreClickListener itemClick = (LiveTvLoadCallback.GenreClickListener) owner;
                String[] genres = (String[]) extra;
                MovieCategory itemClick2 = (MovieCategory) adapter;
                // The popup is a plain Dialog on the live TV activity, reached through the load
                // callback.
                LiveTvLoadCallback loadCallback = itemClick.outer;
                LiveTvDetails details = loadCallback.activity;
                Dialog dialog = new Dialog(details);
                // Feature 1 is FEATURE_NO_TITLE, since the layout brings its own title view.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_season);
                if (dialog.getWindow() != null) {
                    // A transparent window background lets the layout's own background show.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(17);
                }

                // Initialize its header element.
                TextView headerView2 = dialog.findViewById(R.id.dialog_title);
                // The title view may be absent from the layout, so its text is set only when it is
                // found.
                if (headerView2 != null) {
                    headerView2.setText("Select Genre");
                }

                // Create its list of genre options.
                RecyclerView recycler = dialog.findViewById(R.id.season_list);
                // Orientation 1 is VERTICAL, not reversed.
                recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 1, false));
                // Arrays.asList wraps the genre array without copying it.
                List options = Arrays.asList(genres);
                // The filter button's current text marks the already chosen genre in the list.
                String selGenre = loadCallback.activity.filterButton.getText().toString();
                // The callback is given the listener, the MovieCategory, this dialog and the code
                // 4; the language branch passes 5.
                SelectionCallback selectionCallback = new SelectionCallback(itemClick, itemClick2, dialog, 4);
                recycler.setAdapter(new LiveTvDetails.OptionListAdapter(options, selGenre, selectionCallback));

                // Show the genre filter popup dialog.
                dialog.show();
                if (dialog.getWindow() != null) {
                    // Both sizes wrap content once the dialog is showing.
                    dialog.getWindow().setLayout(-2, -2);
                }
                break;
            }

            case 3: {
                // Language filter popup of the live TV screen.
                FilterOptionsCallback.LanguageClickListener languageClick = (FilterOptionsCallback.LanguageClickListener) owner;
                String[] languages = (String[]) extra;
                MovieCategory channelList = (MovieCategory) adapter;
                FilterOptionsCallback filterCallback = languageClick.outer;
                LiveTvDetails details = filterCallback.activity;
                Dialog dialog = new Dialog(details);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_season);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(17);
                }

                TextView headerView = dialog.findViewById(R.id.dialog_title);
                if (headerView != null) {
                    headerView.setText("Language");
                }

                RecyclerView recycler = dialog.findViewById(R.id.season_list);
                recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 1, false));
                List options = Arrays.asList(languages);
                String selLanguage = filterCallback.activity.languageButton.getText().toString();
                SelectionCallback selectionCallback = new SelectionCallback(languageClick, channelList, dialog, 5);
                recycler.setAdapter(new LiveTvDetails.OptionListAdapter(options, selLanguage, selectionCallback));

                dialog.show();
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(-2, -2);
                }
                break;
            }

            case 4: {
                // Stream entry click: resolve the stream URL on the movie details screen.
                QualityAdapter listAdapter = (QualityAdapter) owner;
                BadgeParser.StreamInfo stream = (BadgeParser.StreamInfo) adapter;
                QualityAdapter.QualityViewHolder holder = (QualityAdapter.QualityViewHolder) extra;

                // Ignore clicks while another stream is still loading.
                for (BadgeParser.StreamInfo item : listAdapter.items) {
                    // This handler only ever sets hasDetails, so clicks stay ignored until the
                    // flag is cleared elsewhere.
                    if (item.hasDetails) {
                        return;
                    }
                }
                // The stream URL is kept in the entry's quality field. A null or empty value shows
                // a toast instead.
                String url = stream.quality;
                Context context = listAdapter.context;
                if (url != null && !url.isEmpty()) {
                    // Only a WLMoviesDetails context sends a request; any other context ignores
                    // the click.
                    if (context instanceof WLMoviesDetails) {
                        // The entry is flagged and its spinner shown before the request goes out,
                        // so a second click is ignored.
                        stream.hasDetails = true;
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.itemView.setForeground(null);
                        int position = holder.getBindingAdapterPosition();
                        // The "UPDATE_LOADING" payload lets the adapter rebind just the loading
                        // state of that one row.
                        listAdapter.notifyItemRangeChanged(position, 1, "UPDATE_LOADING");
                        WLMoviesDetails details = (WLMoviesDetails) context;
                        int requestPosition = holder.getBindingAdapterPosition();
                        String streamUrl = stream.quality;
                        // Timeout is 300000 ms with one retry and multiplier 1.0. Volley adds
                        // timeout times multiplier on a retry, so the retry waits up to 600000 ms.
                        DefaultRetryPolicy retry = new DefaultRetryPolicy(300000, 1, 1.0F);
                        Object config = ApiConfig.INSTANCE;
                        StringBuilder sb = new StringBuilder();
                        sb.append(streamUrl);
                        // The request address is the stream URL followed by the text
                        // DatabaseHelper.appendDecrypted appends, then passed through
                        // buildSignedUrl.
                        DatabaseHelper.appendDecrypted(details.appHelper, "MzEzNjI2MDkzODI0MmYyOVFw/maHoZjpew4Ti5TCJnQ=", sb);
                        String address = DatabaseHelper.buildSignedUrl(details.appHelper, sb);
                        Movie callback = listAdapter.listener;
                        // The handler is given the activity, the adapter's listener, the entry and
                        // the row position taken at click time.
                        StreamResponseHandler handler = new StreamResponseHandler(details, callback, stream, requestPosition);
                        // The User-Agent value is read on every click but used only when the queue
                        // is first created.
                        String headerValue = StringFormatter.getUserAgent(details);
                        // One queue is created on the first click and reused; its stack sends the app's User-Agent.
                        if (sharedQueue == null) {
                            sharedQueue = Volley.newRequestQueue(details.getApplicationContext(), new RequestCache(headerValue));
                        }
                        RequestQueue queue = sharedQueue;
                        ResponseListener successListener = new ResponseListener(handler);
                        ErrorCallbackAdapter failureListener = new ErrorCallbackAdapter(handler);
                        // Method 0 is GET. Success and failure both route to the same
                        // StreamResponseHandler through the two adapters.
                        Request<String> request = new StringRequest(0, address, successListener, failureListener);
                        request.setRetryPolicy(retry);
                        // The request runs asynchronously, and onClick returns right away with the
                        // row in its loading state.
                        queue.add(request);
                    }
                } else {
                    // showError builds the message and show() displays it.
                    ToastHelper.showError(context, "Stream URL not available").show();
                }
                break;
            }

            case 5: {
                // Audio track picker of the movie player.
                co.solridor.myfirstapp.player.SubtitleFocusListener trackFocusListener = (co.solridor.myfirstapp.player.SubtitleFocusListener) owner;
                ListAdapter listAdapter = (ListAdapter) adapter;
                String[] items = (String[]) extra;
                MoviePlayerActivity activity = trackFocusListener.activity;
                // The builder is stored on the movie player activity and read back from it below.
                activity.audioDialogBuilder = new AlertDialog.Builder(activity, R.style.LanguageDialog);

                // The title view is created with the activity's activityContext field.
                MoviePlayerActivity context = activity.activityContext;
                TextView headerView = new TextView(context);
                headerView.setText("Select Audio");
                headerView.setTypeface(null, 1);
                headerView.setPadding(0, 10, 0, 10);
                headerView.setTextSize(14.0f);
                headerView.setGravity(17);
                headerView.setBackgroundColor(Color.parseColor("#0096FF"));
                headerView.setTextColor(-1);

                AlertDialog.Builder builder = activity.audioDialogBuilder;
                builder.setCustomTitle(headerView);
                // Picked rows go to a SubtitleClickListener built with the audio labels.
                builder.setAdapter(listAdapter, new co.solridor.myfirstapp.player.SubtitleClickListener(trackFocusListener, items));

                Dialog dialog = activity.audioDialogBuilder.create();
                dialog.getWindow().getAttributes().gravity = 17;
                dialog.getWindow().addFlags(4);
                dialog.getWindow().setDimAmount(0.7f);

                // Set the dialog layout and show it.
                dialog.show();
                dialog.getWindow().setLayout(500, -2);
                break;
            }

            case 6: {
                // Audio track picker of the series player.
                co.solridor.myfirstapp.player.SeriesSubtitleFocusListener trackFocusListener = (co.solridor.myfirstapp.player.SeriesSubtitleFocusListener) owner;
                ListAdapter listAdapter = (ListAdapter) adapter;
                String[] items = (String[]) extra;
                // Builds the same dialog as case 5, on the series player and with its own listener
                // types.
                SeriesPlayerActivity activity = trackFocusListener.activity;
                activity.audioDialogBuilder = new AlertDialog.Builder(activity, R.style.LanguageDialog);

                SeriesPlayerActivity context = activity.context;
                TextView headerView = new TextView(context);
                headerView.setText("Select Audio");
                headerView.setTypeface(null, 1);
                headerView.setPadding(0, 10, 0, 10);
                headerView.setTextSize(14.0f);
                headerView.setGravity(17);
                headerView.setBackgroundColor(Color.parseColor("#0096FF"));
                headerView.setTextColor(-1);

                AlertDialog.Builder builder = activity.audioDialogBuilder;
                builder.setCustomTitle(headerView);
                builder.setAdapter(listAdapter, new co.solridor.myfirstapp.player.SubtitleOptionClickListener(trackFocusListener, items));

                Dialog dialog = activity.audioDialogBuilder.create();
                dialog.getWindow().getAttributes().gravity = 17;
                dialog.getWindow().addFlags(4);
                dialog.getWindow().setDimAmount(0.7f);

                dialog.show();
                dialog.getWindow().setLayout(500, -2);
                break;
            }

            // Reached for every kind outside 0 to 6, so any new kind needs its own case above this
            // one.
            default: {
                // Subtitle picker of the slider player.
                co.solridor.myfirstapp.player.SliderSubtitleFocusListener subtitleFocusListener = (co.solridor.myfirstapp.player.SliderSubtitleFocusListener) owner;
                ListAdapter listAdapter = (ListAdapter) adapter;
                String[] items = (String[]) extra;
                SliderPlayerActivity activity = subtitleFocusListener.activity;
                // Builds the same centred 500-pixel dialog as the audio pickers, but with the
                // slider player's subtitle builder and labels.
                activity.subtitleDialogBuilder = new AlertDialog.Builder(activity, R.style.LanguageDialog);

                SliderPlayerActivity context = activity.thisActivity;
                TextView headerView = new TextView(context);
                headerView.setText("Select SubTitle");
                headerView.setTypeface(null, 1);
                headerView.setPadding(0, 10, 0, 10);
                headerView.setTextSize(14.0f);
                headerView.setGravity(17);
                headerView.setBackgroundColor(Color.parseColor("#0096FF"));
                headerView.setTextColor(-1);

                AlertDialog.Builder builder = activity.subtitleDialogBuilder;
                builder.setCustomTitle(headerView);
                // Picked rows go to a SliderSubtitleClickListener holding the subtitle labels.
                builder.setAdapter(listAdapter, new co.solridor.myfirstapp.player.SliderSubtitleClickListener(subtitleFocusListener, items));

                Dialog dialog = activity.subtitleDialogBuilder.create();
                dialog.getWindow().getAttributes().gravity = 17;
                dialog.getWindow().addFlags(4);
                dialog.getWindow().setDimAmount(0.7f);

                dialog.show();
                dialog.getWindow().setLayout(500, -2);
                break;
            }
        }
    }
}
