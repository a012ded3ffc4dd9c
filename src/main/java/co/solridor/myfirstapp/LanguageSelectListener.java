/*
 * Handles a tap on a language row. It maps the chosen display name to a short code and saves both,
 * the name under "preferred_audio_language" and the code under "preferred_audio_language_code",
 * then dismisses the dialog. The name also goes into the activity's defaultLanguage, which
 * LanguageAdapter compares against when marking rows.
 */
package co.solridor.myfirstapp;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import unnamed.Prefs;

public final class LanguageSelectListener
implements DialogInterface.OnClickListener
{

  public final LanguageDialogClickListener dialogListener;

  public LanguageSelectListener(LanguageDialogClickListener languagedialogclicklistener)
  {
    dialogListener = languagedialogclicklistener;
  }

  @Override
  public void onClick(DialogInterface dialoginterface, int i)
  {
    // s starts as the display name, so a name that matches no branch below is saved as its own
    // code.
    String s = dialogListener.languages[i];
    dialogListener.focusListener.activity.defaultLanguage = dialogListener.languages[i];
    // The chain alternates between s and s1, but each step carries the value forward, and only the
    // test whose name matches changes it. For "Hindi", s stays "Hindi" until the Hindi test sets
    // "hi", which then passes through to the end. Both Telugu entries map to "te".
    if (dialogListener.languages[i].equals("Default (Telugu)") || dialogListener.languages[i].equals("Telugu"))
      s = "te";
    String s1 = s;
    if (dialogListener.languages[i].equals("Hindi"))
      s1 = "hi";
    s = s1;
    if (dialogListener.languages[i].equals("Tamil"))
      s = "ta";
    s1 = s;
    if (dialogListener.languages[i].equals("Malayalam"))
      s1 = "ml";
    s = s1;
    if (dialogListener.languages[i].equals("Kannada"))
      s = "kn";
    s1 = s;
    if (dialogListener.languages[i].equals("English"))
      s1 = "en";
    s = s1;
    if (dialogListener.languages[i].equals("Marathi"))
      s = "mr";
    s1 = s;
    if (dialogListener.languages[i].equals("Bengali"))
      s1 = "bn";
    s = s1;
    if (dialogListener.languages[i].equals("Gujarati"))
      s = "gu";
    s1 = s;
    if (dialogListener.languages[i].equals("Punjabi"))
      s1 = "pa";
    s = s1;
    if (dialogListener.languages[i].equals("Bhojpuri"))
      s = "bho";
    s1 = s;
    if (dialogListener.languages[i].equals("Assamese"))
      s1 = "as";
    s = s1;
    if (dialogListener.languages[i].equals("Urdu"))
      s = "ur";
    s1 = s;
    if (dialogListener.languages[i].equals("Odia"))
      s1 = "or";
    s = s1;
    if (dialogListener.languages[i].equals("Nepali"))
      s = "ne";
    // The return value of getInstance is unused; the call comes before each read of the static
    // Prefs.prefs.
    Prefs.getInstance(dialogListener.focusListener.activity);
    SharedPreferences.Editor editor = Prefs.prefs.edit();
    // apply() updates the in-memory preferences at once and writes to disk later, so reads that
    // follow see both values.
    editor.putString("preferred_audio_language", dialogListener.focusListener.activity.defaultLanguage);
    editor.apply();
    Prefs.getInstance(dialogListener.focusListener.activity);
    SharedPreferences.Editor codeEditor = Prefs.prefs.edit();
    codeEditor.putString("preferred_audio_language_code", s);
    codeEditor.apply();
    dialoginterface.dismiss();
  }
}
