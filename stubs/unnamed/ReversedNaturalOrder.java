// Stand-in for Guava's ReverseNaturalOrdering as NaturalOrdering.reverse() gives it; not the library, never run in this app.
package unnamed;

public final class ReversedNaturalOrder extends BaseOrdering {
    public static final ReversedNaturalOrder INSTANCE = new ReversedNaturalOrder();

    @Override
    public BaseOrdering reverse() {
        return NaturalOrdering.INSTANCE;
    }

    @Override
    public int compare(Object o, Object o2) {
        return NaturalOrdering.INSTANCE.compare(o2, o);
    }
}
