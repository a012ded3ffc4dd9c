// Stand-in for a library's weighted item as R8-merged comparators touch it; not the library.
package unnamed;

public final class WeightedItem {
    public final int weight;

    public WeightedItem(int weight) {
        this.weight = weight;
    }
}
