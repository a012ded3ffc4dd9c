package unnamed;


/**
 * Delegates to a static predicate of {@link FailableIntPredicate}.
 */
public final class IntPredicateAdapter implements FailableIntPredicate {
    @Override
    public final boolean test(int index) {
        // The result comes straight from the static call, with index passed unchanged.
        return FailableIntPredicate.e(index);
    }
}
