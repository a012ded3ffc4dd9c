/*
 * Options builder that starts from OptionsDefaults' default instance or wraps a given
 * OptionsHolder.
 */
package unnamed;

public final class DefaultOptionsLite
  extends BaseOptions
  implements OptionsOrBuilder
{
  public DefaultOptionsLite()
  {
    super(OptionsDefaults.getDefaultInstance());
  }
  
  public DefaultOptionsLite(OptionsHolder paramOptionsHolder)
  {
    super(paramOptionsHolder);
  }
}
