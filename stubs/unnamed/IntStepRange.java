// Stand-in for kotlin-stdlib's IntProgression (a range with a step) as RangesKt.withStep builds it; not the library, never run in this app.
package unnamed;

public final class IntStepRange extends IntInterval {
    public IntStepRange(int first, int last, int step) {
        super(first, last, step);
    }
}
