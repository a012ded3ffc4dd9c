// Stand-in for the RxJava 2 operator that holds IdentityMapper; not the library, never run in this app.
package unnamed;

public final class MapperOwner {
}
