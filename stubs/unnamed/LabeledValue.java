// Stand-in for a library's named value with a priority as R8-merged comparators touch it; not the library.
package unnamed;

public final class LabeledValue {
    public final Integer priority;
    public final String name;

    public LabeledValue(Integer priority, String name) {
        this.priority = priority;
        this.name = name;
    }
}
