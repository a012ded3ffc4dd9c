// Stand-in for the page indicator animations of smarteist's autoimageslider (not served by any
// registry), under the name the code imports.
package unnamed;

public enum IndicatorAnimation {
    WORM,
    SCALE,
    SCALE_DOWN,
    FILL
}
