/*
 * Bridges an entry callback to listing results: a non-null error string and its details become a
 * DatabaseError, while a null error passes null; the resolver turns that into a list, and the list
 * goes to the owner's listener.
 */
package unnamed;

import com.google.firebase.database.DatabaseError;

import java.util.List;

public final class DhResultListener implements EntryListener {
    public final ResultOwner owner;
    public final ListingQuery.Resolver resolver;

    public DhResultListener(ResultOwner resultOwner, ListingQuery.ListingResolver listingResolver) {
        this.owner = resultOwner;
        this.resolver = listingResolver;
    }

    @Override
    public final void onEntry(String error, String details) {
        DatabaseError databaseError = null;
        if (error != null) {
            databaseError = DatabaseError.create(error, details);
        }
        List list = ((ListingQuery.ListingResolver) this.resolver).setListings(databaseError);
        this.owner.listener.onResults(list);
    }
}
