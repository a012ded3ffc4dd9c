// Stand-in for Firestore's call credentials' header keys as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class AuthKeys {
    public static final Metadata.Key<String> AUTHORIZATION = new Metadata.Key<>("Authorization");
}
