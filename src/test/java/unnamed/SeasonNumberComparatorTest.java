package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SeasonNumberComparatorTest {

    @Test
    public void listsSeasonsHighestNumberFirst() {
        List<String> seasons = new ArrayList<>(Arrays.asList("Season 2", "Season 10", "Season 1"));
        Collections.sort(seasons, new SeasonNumberComparator());
        assertEquals(Arrays.asList("Season 10", "Season 2", "Season 1"), seasons);
    }

    @Test
    public void namesWithoutNumbersFallBackToReverseTextOrder() {
        List<String> seasons = new ArrayList<>(Arrays.asList("Extras", "Specials", "Season 99999999999"));
        Collections.sort(seasons, new SeasonNumberComparator());
        assertEquals(Arrays.asList("Specials", "Season 99999999999", "Extras"), seasons);
    }
}
