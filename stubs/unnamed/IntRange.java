// Stand-in for kotlin-stdlib's IntRange under the name RegexMatchResult uses (u is its first value); not the library, never run in this app.
package unnamed;

public final class IntRange {
    public final int u;
    public final int last;
    public final int step;

    public IntRange(int first, int last, int step) {
        this.u = first;
        this.last = last;
        this.step = step;
    }
}
