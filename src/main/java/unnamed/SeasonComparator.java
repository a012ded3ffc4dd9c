/*
 * Sorts labels in descending order by the integer made of all their digits. It falls back to
 * reverse string order when either label has no digits or its digits overflow int.
 */
package unnamed;

import java.util.Comparator;

public final class SeasonComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        String str1 = (String) o1;
        String str2 = (String) o2;
        try {
			String numPart1 = str1.replaceAll("[^0-9]", "");
			String numPart2 = str2.replaceAll("[^0-9]", "");
			if (!numPart1.isEmpty() && !numPart2.isEmpty()) {
				int num1 = Integer.parseInt(numPart1);
				int num2 = Integer.parseInt(numPart2);
				// The arguments are swapped for descending order, so Season-10 (10) comes before
				// Season-02 (2).
				return Integer.compare(num2, num1);
			} else {
				return str2.compareTo(str1);
			}
		}catch (Exception e){
        	return str2.compareTo(str1);

		}
    }
}
