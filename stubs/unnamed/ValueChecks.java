// Stand-in for a Cloud Firestore internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public final class ValueChecks {
    private ValueChecks() {
    }

    public static boolean isReferenceValue(ReferenceValue value) {
        return value != null;
    }
}
