/*
 * Marks a slider item as selected while it has focus. On gaining focus it also sets the owner's
 * sliderFocused flag and stores the view as owner.defaultButton. Losing focus only deselects the
 * item and leaves sliderFocused as it was.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class Z5SFocusListener2
implements View.OnFocusChangeListener
{

  public final Z5SActivity.SliderAdapter host;
  public final Z5SActivity.SliderHolder item;

  public Z5SFocusListener2(Z5SActivity.SliderAdapter adapter, Z5SActivity.SliderHolder sliderHolder)
  {
    host = adapter;
    item = sliderHolder;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    Z5SActivity.SliderHolder sliderholder = item;
    if (hasFocus)
    {
      host.owner.sliderFocused = true;
      host.owner.defaultButton = view;
      sliderholder.slide.setSelected(true);
      return;
    } else
    {
      sliderholder.slide.setSelected(false);
      return;
    }
  }
}
