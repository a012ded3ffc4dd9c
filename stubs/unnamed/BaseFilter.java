// Stand-in for a Cloud Firestore internal as the unused library files touch it (a field filter; the unused KeyFieldFilter extends it); not the library, never run in this app.
package unnamed;

public abstract class BaseFilter {
    public final FilterContext field;
    public final Filters.Builder operator;
    public final ReferenceValue value;

    public BaseFilter(FilterContext field, Filters.Builder operator, ReferenceValue value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    public abstract boolean matches(ContentFields document);

    /** Whether a comparison's sign satisfies the operator. */
    public boolean matchesComparison(int comparison) {
        return comparison == 0;
    }
}
