/*
 * Static pass-throughs to ListView: canScrollBy asks whether the list can scroll in direction i,
 * and scrollBy scrolls it by i pixels.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewHelper {

    public static boolean canScrollBy(ListView listView, int i) {
        return listView.canScrollList(i);
    }

    public static void scrollBy(ListView listView, int i) {
        listView.scrollListBy(i);
    }
}
