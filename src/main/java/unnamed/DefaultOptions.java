/*
 * Options builder that wraps a given OptionsHolder or, with no argument, DefaultSettings.q().
 */
package unnamed;

public final class DefaultOptions extends BaseOptions implements OptionsOrBuilder
{
	public DefaultOptions(OptionsHolder optionsHolder)
	{
		super(optionsHolder);
	}

	public DefaultOptions()
	{
		super(DefaultSettings.q());
	}
}
