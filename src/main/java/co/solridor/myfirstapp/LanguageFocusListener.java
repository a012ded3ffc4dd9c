/*
 * When the bound view gains focus, records it as the activity's focused view and rewires the
 * activity's exitButton so that a click opens a language picker over sixteen fixed entries. Losing
 * focus does nothing.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class LanguageFocusListener
implements View.OnFocusChangeListener
{

  public final MainActivity activity;

  public LanguageFocusListener(MainActivity mainactivity)
  {
    activity = mainactivity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      activity.focusedView = view;
      String as[] = (new String[] {
        "Default (Telugu)", "Telugu", "Hindi", "Tamil", "Malayalam", "Kannada", "English", "Marathi", "Bengali", "Gujarati", 
        "Punjabi", "Bhojpuri", "Assamese", "Urdu", "Odia", "Nepali"
      });
      // The same array serves as the display items and as the comparison keys, so each row and its
      // stored name line up by index.
      LanguageAdapter adapter = new LanguageAdapter(this, activity, as, as);
      activity.exitButton.setOnClickListener(new LanguageDialogClickListener(this, adapter, as));
    }
  }
}
