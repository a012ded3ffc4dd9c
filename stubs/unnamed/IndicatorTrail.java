// Stand-in for autoimageslider's worm animation drawers (the library is not served), one of the sub-drawers CircleDrawer holds; not the library.
package unnamed;

public class IndicatorTrail {
}
