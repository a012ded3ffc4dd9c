/*
 * One Comparator class serving many unrelated orderings, selected by the kind fixed at
 * construction. Each case casts both arguments to the type it expects, so mixing kinds and
 * argument types throws ClassCastException. Kind 2 builds instances of kinds 3 and 4 internally.
 * Kind 5, kinds above 10 and negative kinds fall through to natural ordering.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

// Comparator whose ordering is picked by kind.
public final class OrderComparator implements Comparator {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // Orders ranked entries by their sources' rank, through
                // RankedEntries.compareRanks.
                return RankedEntries.compareRanks(((RankedEntries.Entry) left).source.rank, ((RankedEntries.Entry) right).source.rank);
            case 1:
                WeightedItem weightedItem = (WeightedItem) left;
                // The arguments are swapped for descending weight. Example: weights 5 and 3 give
                // compare(3, 5) = -1, so the weight-5 item sorts first.
                return Integer.compare(((WeightedItem) right).weight, weightedItem.weight);
            case 2:
                List leftList = (List) left;
                List rightList = (List) right;
                TrackRanking.Candidate leftBest = (TrackRanking.Candidate) Collections.max(leftList, new OrderComparator(3));
                TrackRanking.Candidate rightBest = (TrackRanking.Candidate) Collections.max(rightList, new OrderComparator(3));
                // Lists are ordered by their best candidate under OrderComparator(3), then by
                // size, then by their best under OrderComparator(4). Collections.max throws
                // NoSuchElementException on an empty list.
                return ComparisonChain.start().compare(leftBest, rightBest, new OrderComparator(3)).compare(leftList.size(), rightList.size()).compare((TrackRanking.Candidate) Collections.max(leftList, new OrderComparator(4)), (TrackRanking.Candidate) Collections.max(rightList, new OrderComparator(4)), new OrderComparator(4)).result();
            case 3:
                return ((TrackRanking.Candidate) null).compareByQuality((TrackRanking.Candidate) left, (TrackRanking.Candidate) right);
            case 4:
                return ((TrackRanking.Candidate) null).compareByPreference((TrackRanking.Candidate) left, (TrackRanking.Candidate) right);
            case 6:
                RatedOptions.Option option = (RatedOptions.Option) left;
                // Descending by rating, using the same argument swap as kind 1.
                return Integer.compare(((RatedOptions.Option) right).rating, option.rating);
            case 7:
                // Ascending by start offset. Long.compare avoids the overflow a subtraction could
                // hit.
                return Long.compare(((ByteRange) left).startOffset, ((ByteRange) right).startOffset);
            case 8:
                androidx.media3.ui.c.b firstEntry = (androidx.media3.ui.c.b) left;
                androidx.media3.ui.c.b secondEntry = (androidx.media3.ui.c.b) right;
                // Descending on the int compared first. Ties are broken by the natural order of
                // the next two fields, in turn.
                int result = Integer.compare(secondEntry.b, firstEntry.b);
                if (result == 0) {
                    result = firstEntry.c.compareTo(secondEntry.c);
                    if (result == 0) {
                        result = firstEntry.d.compareTo(secondEntry.d);
                    }
                }
                return result;
            case 9:
                LabeledValue firstValue = (LabeledValue) left;
                LabeledValue secondValue = (LabeledValue) right;
                // Kotlin's compareValues treats a null priority as smaller than any value. Equal
                // priorities fall back to ascending name order.
                int order = ComparisonsKt.compareValues(firstValue.priority, secondValue.priority);
                return order == 0 ? firstValue.name.compareTo(secondValue.name) : order;
            case 10:
                return ((DocumentId) left).compareTo((DocumentId) right);
            default:
                // Natural ordering; both arguments must be mutually Comparable.
                return ((Comparable) left).compareTo((Comparable) right);
        }
    }
}
