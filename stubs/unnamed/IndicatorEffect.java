// Stand-in for autoimageslider's colour animation drawer (the library is not served), one of the sub-drawers CircleDrawer holds; not the library.
package unnamed;

public class IndicatorEffect {
}
