/*
 * Collects genre and language filter values from an API response into lists shared with the
 * caller. When a list holds more than one entry, it installs a focus listener on the live TV
 * screen's category or language button. On focus gain, each listener records the focused view on
 * the activity. It then sets a click listener built from an array snapshot of the current list,
 * the click handler and an index: 0 for genres, 3 for languages. Click listeners are replaced only
 * on focus, so values added later reach a button only after it is focused again.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ApiClient;
import unnamed.ClickDialogHandler;
import unnamed.MovieCategory;

public final class FilterOptionsCallback implements ApiClient.ResultCallback {
    public final LiveTvDetails activity;
    /**
     * This is the caller's own list object, so additions are visible to it. The list is raw, and
     * its entries are cast to String only when it is turned into an array.
     */
    public final List genres;
    public final List languages;
    public final MovieCategory clickHandler;

    public FilterOptionsCallback(LiveTvDetails activity, MovieCategory clickHandler, ArrayList genres, ArrayList languages) {
        this.activity = activity;
        this.genres =  genres ;
        this.languages = languages;
        this.clickHandler = clickHandler ;
    }

    @Override
    public final void onError(String error) {
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            JSONArray genreArray = response.optJSONArray("genres");
            if (genreArray != null) {
                for (int i = 0; i < genreArray.length(); ++i) {
                    String genre = genreArray.getString(i);
                    // Empty strings and values already present are skipped, so ["Drama", "",
                    // "Drama"] adds Drama once, and a repeated response adds nothing new.
                    if (!genre.equals("") && !this.genres.contains(genre)) {
                        this.genres.add(genre);
                    }
                }
            }

            JSONArray langArray = response.optJSONArray("languages");
            if (langArray != null) {
                for (int i = 0; i < langArray.length(); ++i) {
                    String lang = langArray.getString(i);
                    // Languages also drop any value containing a comma. "Hindi,Tamil" is skipped,
                    // while "Hindi" is kept.
                    if (!lang.equals("") && !lang.contains(",") && !this.languages.contains(lang)) {
                        this.languages.add(lang);
                    }
                }
            }

            // With zero or one entry, no listener is set here, and the button keeps whatever focus
            // listener it already had.
            if (this.genres.size() > 1) {
                this.activity.categoryButton.setOnFocusChangeListener(new FocusListener());
            }

            if (this.languages.size() > 1) {
                this.activity.languageButton.setOnFocusChangeListener(new LanguageClickListener());
            }
        } catch (Exception e) {
            // Any exception stops processing where it happens. Values added so far stay in the
            // lists, but the listener setup below that point may be skipped.
            e.printStackTrace();
        }
    }

    /** The genre button's focus listener; ActionClickListener reads the callback through outer. */
    public final class FocusListener implements View.OnFocusChangeListener {
        public final FilterOptionsCallback outer = FilterOptionsCallback.this;

        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                activity.emptyView = v;
                String[] categories = (String[])genres.toArray(new String[genres.size()]);
                ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.custom_spinner_item, R.id.spinnerText, categories);
                activity.categoryButton.setOnClickListener(new ActionClickListener(this, categories,clickHandler, 0));
            }
        }
    }

    /** The language button's focus listener; ClickDialogHandler reads the callback through outer. */
    public final class LanguageClickListener implements View.OnFocusChangeListener {
        public final FilterOptionsCallback outer = FilterOptionsCallback.this;

        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                activity.emptyView = v;
                String[] categories = (String[])languages.toArray(new String[languages.size()]);
                ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.custom_spinner_item, R.id.spinnerText, categories);
                activity.languageButton.setOnClickListener(new ClickDialogHandler(this, categories,clickHandler, 3));
            }
        }
    }
}
