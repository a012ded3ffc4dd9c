/*
 * Sorts season labels by the number formed from all their digits, highest first; labels lacking
 * digits, or whose digits overflow an int, fall back to reverse string order.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders season names by their number, highest first; falls back to reverse text order.
 */
public final class SeasonNumberComparator implements Comparator<String> {
    @Override
    public final int compare(String first, String second) {
        String fallback;
        try {
            String num1 = first.replaceAll("[^0-9]", "");
            String num2 = second.replaceAll("[^0-9]", "");
            if (!num1.isEmpty() && !num2.isEmpty()) {
                int n1 = Integer.parseInt(num1);
                int n2 = Integer.parseInt(num2);
                // Swapped arguments give descending order: "Season 10" against "Season 2" yields
                // compare(2, 10) < 0, so "Season 10" sorts first.
                return Integer.compare(n2, n1);
            }
            fallback = second;
        } catch (Exception e) {
            fallback = second;
        }
        return fallback.compareTo(first);
    }
}
