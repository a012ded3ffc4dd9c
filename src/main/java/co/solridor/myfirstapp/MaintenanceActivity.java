/*
 * Shows the maintenance screen layout and applies window insets to the content root,
 * android.R.id.content (0x1020002).
 */
package co.solridor.myfirstapp;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.WindowInsetsHelper;

public class MaintenanceActivity extends BaseActivity
{

  public MaintenanceActivity()
  {
  }

  @Override
  public final void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(0x7f0e0047);
    WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(0x1020002));
  }
}
