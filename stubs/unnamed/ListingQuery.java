// Stand-in for a Firebase Authentication internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import com.google.firebase.database.DatabaseError;

import java.util.List;

public final class ListingQuery {
    private ListingQuery() {
    }

    public interface Resolver {
    }

    public interface ListingResolver extends Resolver {
        List<?> setListings(DatabaseError error);
    }
}
