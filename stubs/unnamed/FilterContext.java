// Stand-in for a Cloud Firestore internal as the unused library files touch it (a field path); not the library, never run in this app.
package unnamed;

public class FilterContext {
}
