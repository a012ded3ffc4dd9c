// Stand-in for Firestore's call-credentials header keys as R8-merged code reads them; not the library.
package unnamed;

public final class AuthKeys {
    public static final Metadata.Key AUTHORIZATION = new Metadata.Key("Authorization");
}
