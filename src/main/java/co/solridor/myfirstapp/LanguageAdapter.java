/*
 * Renders each row of the language picker, marking with an end-side drawable the row whose
 * language equals the value stored under "preferred_audio_language" (default "te"). The focus
 * listener builds it and passes its own activity reference through. On every row render the
 * current preference is read again and written into the activity's defaultLanguage field.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import unnamed.Prefs;

public final class LanguageAdapter
extends ArrayAdapter
{

  public final LanguageFocusListener focusListener;
  public final String[] languages;

  public LanguageAdapter(LanguageFocusListener languagefocuslistener, MainActivity mainactivity, Object as[], String as1[])
  {
    // The display items go to the base adapter, while the separate languages array is only
    // compared against. getView indexes it by the row position, so it must be at least as long as
    // the items and in the same order.
    super(mainactivity, 0x7f0e0169, 0x7f0b0e0d, as);
    focusListener = languagefocuslistener;
    languages = as1;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewgroup)
  {
    view = super.getView(i, view, viewgroup);
    TextView textview = (TextView)view.findViewById(0x7f0b0e0d);
    // Rows are recycled, so the drawable is cleared first; without this, a reused view would keep
    // the marker from an earlier language.
    textview.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    Prefs.getInstance(focusListener.activity);
    focusListener.activity.defaultLanguage = Prefs.prefs.getString("preferred_audio_language", "te");
    if (languages[i].equals(focusListener.activity.defaultLanguage))
      textview.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0x7f0800a0, 0);
    // Converts 10 dp to pixels with rounding: at density 2.0, 10 * 2 + 0.5 = 20.5, which casts to
    // 20.
    textview.setCompoundDrawablePadding((int)(10F * focusListener.activity.getResources().getDisplayMetrics().density + 0.5F));
    return view;
  }
}
