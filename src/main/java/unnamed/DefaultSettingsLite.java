/*
 * Options builder that starts from SettingsDefaults' default instance or wraps a given
 * OptionsHolder.
 */
package unnamed;

public final class DefaultSettingsLite
  extends BaseOptions
  implements OptionsOrBuilder
{
  public DefaultSettingsLite()
  {
    super(SettingsDefaults.getDefaultInstance());
  }
  
  public DefaultSettingsLite(OptionsHolder paramOptionsHolder)
  {
    super(paramOptionsHolder);
  }
}
