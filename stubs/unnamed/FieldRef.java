// Stand-in for Firestore's FieldPath (a document field's name) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class FieldRef {
    public static final FieldRef KEY_FIELD = new FieldRef("__name__");

    public final String name;

    public FieldRef(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldRef && name.equals(((FieldRef) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
