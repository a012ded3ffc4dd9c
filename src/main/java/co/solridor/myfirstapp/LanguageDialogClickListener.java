/*
 * Opens the language picker when the bound view is clicked. It builds an AlertDialog through the
 * activity's shared dialogBuilder field, gives it a centred blue custom title and attaches the
 * language adapter. Row taps go to a LanguageSelectListener, which reads this listener's languages
 * and focusListener back.
 */
package co.solridor.myfirstapp;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class LanguageDialogClickListener
implements View.OnClickListener
{

  public final ListAdapter adapter;
  public final LanguageFocusListener focusListener;
  public final String[] languages;

  public LanguageDialogClickListener(LanguageFocusListener languagefocuslistener, LanguageAdapter languageadapter, String as[])
  {
    focusListener = languagefocuslistener;
    adapter = languageadapter;
    languages = as;
  }

  @Override
  public void onClick(View view)
  {
    MainActivity activity = focusListener.activity;
    try
    {
      // The builder is stored on the activity, so each click replaces the one left by an earlier
      // click.
      activity.dialogBuilder = new AlertDialog.Builder(activity, 0x7f14019b);
      TextView title = new TextView(activity);
      title.setText("Select Language");
      title.setPadding(0, 10, 0, 10);
      title.setTextSize(14F);
      // 17 is Gravity.CENTER, centring both horizontally and vertically.
      title.setGravity(17);
      title.setBackgroundColor(Color.parseColor("#0096FF"));
      // -1 is the ARGB int for opaque white.
      title.setTextColor(-1);
      activity.dialogBuilder.setCustomTitle(title);
      activity.dialogBuilder.setAdapter(adapter, new LanguageSelectListener(this));
      Dialog dialog = activity.dialogBuilder.create();
      dialog.getWindow().getAttributes().gravity = 17;
      // Flag 4 is WindowManager.LayoutParams.FLAG_BLUR_BEHIND; together with the 0.7 dim amount it
      // shades the screen behind the dialog.
      dialog.getWindow().addFlags(4);
      dialog.getWindow().setDimAmount(0.7F);
      dialog.show();
      // This is called after show() so that it takes effect over the dialog's default window size.
      // The width is 340 px and -2 is WRAP_CONTENT height.
      dialog.getWindow().setLayout(340, -2);
    }
    catch (IndexOutOfBoundsException indexoutofboundsexception)
    {
      indexoutofboundsexception.printStackTrace();
    }
  }
}
