// Stand-in for a Cloud Firestore internal as the unused library files touch it (a document reference value); not the library, never run in this app.
package unnamed;

public class ReferenceValue {
    public String getReferenceValue() {
        return "";
    }
}
