// Stand-in for Firestore's QuerySnapshot as the R8-merged Dispatcher builds it (query, its view, the store) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

public final class ContentList {
    public final Query query;
    public final ViewData view;
    public final FirebaseFirestore firestore;

    public ContentList(Query query, ViewData view, FirebaseFirestore firestore) {
        this.query = query;
        this.view = view;
        this.firestore = firestore;
    }
}
