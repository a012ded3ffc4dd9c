// Stand-in for Firestore's internal event listener (a value or an error) as R8-merged code implements it; not the library.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;

public interface ResultCallback3 {
    void onResult(Object value, FirebaseFirestoreException error);
}
