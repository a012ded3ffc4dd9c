/*
 * Abstract read access to an entry's logged event, numeric id and listing.
 */
package unnamed;

public abstract class EntryMetadata {
   public abstract LoggedEvent getEvent();

   public abstract long getId();

   public abstract Listing getContext();
}
