// Stand-in for a play-services-base/basement internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public class ParcelableStrings {
    public final String first;
    public final String second;
    public final String third;

    public ParcelableStrings(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
