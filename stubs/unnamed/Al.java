// Stand-in for Firestore's document key as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class Al {
    public final String path;

    public Al(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Al && ((Al) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
