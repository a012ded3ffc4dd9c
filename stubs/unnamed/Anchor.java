// Stand-in for autoimageslider's basic dot drawer (its presence lets CircleDrawer draw) (the library is not served), one of the sub-drawers CircleDrawer holds; not the library.
package unnamed;

public class Anchor {
}
