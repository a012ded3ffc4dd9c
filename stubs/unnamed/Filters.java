// Stand-in for a Cloud Firestore internal as the unused library files touch it (a filter's operator); not the library, never run in this app.
package unnamed;

public final class Filters {
    private Filters() {
    }

    public static class Builder {
    }
}
