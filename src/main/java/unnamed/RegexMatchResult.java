/*
 * Wraps a Matcher that has just found a match, together with its input. It exposes the whole-match
 * value and range, a live view of the groups, and next(), which searches again from where this
 * match ended. Group values and ranges are read from the stored matcher each time they are asked
 * for. next() uses a fresh matcher, so an earlier result's groups are not moved by later searches.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegexMatchResult implements MatchResult {
    public final Matcher matcher;
    public final CharSequence input;
    /**
     * A view over the matcher, not a copy. Its size is groupCount + 1, with index 0 being the
     * whole match.
     */
    public final MatchGroups groups;

    public RegexMatchResult(Matcher matcher, CharSequence charSequence) {
        Preconditions.checkNotNullParameter(charSequence, "input");
        this.matcher = matcher;
        this.input = charSequence;
        this.groups = new MatchGroupCollection() {
            @Override
            public final boolean contains(Object obj) {
                // Null or MatchGroup arguments go to the inherited check, and any other type
                // answers false instead of failing the cast.
                if (obj == null || (obj instanceof MatchGroup)) {
                    return super.contains((MatchGroup) obj);
                }
                return false;
            }

            @Override
            public final boolean isEmpty() {
                // Never empty, because group 0 always exists.
                return false;
            }

            @Override
            public final Iterator<MatchGroup> iterator() {
                // Inclusive indices 0..size-1, so a pattern with two groups yields 0, 1 and 2.
                IntRange intRange = new IntRange(0, getSize() - 1, 1);
                IntRangeIterator intRangeIterator = new IntRangeIterator(intRange);
                final class GroupMapper extends Lambda implements Function1 {
                    public GroupMapper() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        int intValue = ((Number) obj).intValue();
                        // May yield null for a group that did not take part in the match.
                        return get(intValue);
                    }
                }
                GroupMapper groupMapper = new GroupMapper();
                MappedSequence mappedSequence = new MappedSequence(intRangeIterator, groupMapper);
                return new MappedSequence.MappedIterator(mappedSequence);
            }

            @Override
            public final int getSize() {
                return RegexMatchResult.this.matcher.groupCount() + 1;
            }

            public final MatchGroup get(int i) {
                RegexMatchResult regexMatchResult = RegexMatchResult.this;
                Matcher matcher2 = regexMatchResult.matcher;
                // Built from the group's start and end as an end-exclusive range.
                IntRange intRangeUntil = RangesKt.until(matcher2.start(i), matcher2.end(i));
                // A negative start means the group did not take part in the match
                if (intRangeUntil.u < 0) {
                    return null;
                }
                String value = regexMatchResult.matcher.group(i);
                // The group took part in the match here, so its text is expected to be non-null.
                Preconditions.checkNotNullExpressionValue(value, "group(...)");
                return new MatchGroup(value, intRangeUntil);
            }
        };
    }

    public final IntRange getRange() {
        Matcher matcher = this.matcher;
        // End-exclusive range of the whole match.
        return RangesKt.until(matcher.start(), matcher.end());
    }

    @Override
    public final MatchGroups getGroups() {
        return this.groups;
    }

    @Override
    public final String getValue() {
        String group = this.matcher.group();
        Preconditions.checkNotNullExpressionValue(group, "group(...)");
        return group;
    }

    @Override
    public final RegexMatchResult next() {
        Matcher matcher = this.matcher;
        // Step past empty matches so the search does not stall
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence charSequence = this.input;
        // An empty match at the very end pushes end past the input. For example, with length 5 and
        // an empty match at 5, end becomes 6 and the result is null.
        if (end <= charSequence.length()) {
            // A new matcher on the same pattern and input leaves this result's matcher untouched.
            // find(end) starts the search at end.
            Matcher matcher2 = matcher.pattern().matcher(charSequence);
            Preconditions.checkNotNullExpressionValue(matcher2, "matcher(...)");
            if (matcher2.find(end)) {
                return new RegexMatchResult(matcher2, charSequence);
            }
            // Null means no further match.
            return null;
        }
        return null;
    }
}
