package unnamed;

public abstract class EntryMetadata {
   public abstract Owner getOwner();

   public abstract long getLength();

   public abstract Listing getPayload();
}
