// Stand-in for Firestore's ViewSnapshot (the documents a query's view holds) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.List;

public final class ViewData {
    public final List<QueryDocumentSnapshot> documents;

    public ViewData(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }
}
