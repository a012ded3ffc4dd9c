/*
 * Interface giving a Format2 format and one separator character.
 */
package unnamed;

public interface DelimiterConfig
{
	Format2 getFormat();

	char getSeparator();
}
