// Stand-in for the library label that an R8-merged track reset (ViewClickHandler) reads; not the library.
package unnamed;

public final class TrackLabels {
    public static String defaultLabel;
}
