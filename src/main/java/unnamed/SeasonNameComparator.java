/*
 * Orders season names from the highest number to the lowest, and falls back to reverse string
 * order when no number can be read.
 */
package unnamed;

import java.util.Comparator;

public final class SeasonNameComparator implements Comparator {

    @Override
    public final int compare(Object firstObj, Object secondObj) {

        String first = (String) firstObj;
        String second = (String) secondObj;

        try {
            // All digits are kept and joined, so "S1 E2" reads as 12; a name with no digits, or
            // with too many for an int, falls back below.
            String n1 = first.replaceAll("[^0-9]", "");
            String n2 = second.replaceAll("[^0-9]", "");

            if (!n1.isEmpty() && !n2.isEmpty()) {
                int a = Integer.parseInt(n1);
                int b = Integer.parseInt(n2);

                return Integer.compare(b, a);  // descending order by season number
            }
        } catch (Exception ignored) {
        }

        return second.compareTo(first);  // fallback: reverse string order
    }
}
