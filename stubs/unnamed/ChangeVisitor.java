// Stand-in for Firebase Realtime Database's child key (one path segment) as R8-merged code touches it; not the library.
package unnamed;

public final class ChangeVisitor implements Comparable<ChangeVisitor> {
    public final String name;

    public ChangeVisitor(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(ChangeVisitor other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChangeVisitor && name.equals(((ChangeVisitor) other).name);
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
