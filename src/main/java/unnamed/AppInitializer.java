package unnamed;

import com.google.firebase.FirebaseApp;

public class AppInitializer {
    /** The Firebase app of that name. */
    public static FirebaseApp f(String name) {
        return FirebaseApp.getInstance(name);
    }
}
