/*
 * Splitting iterator whose separators are single characters found by the configured matcher.
 */
package unnamed;

public final class SplitterIterator extends Splitter.SplittingIterator {
   public final SplitterConfig config;

   public SplitterIterator(SplitterConfig config, Splitter splitter, CharSequence toSplit) {
      super(splitter, toSplit);
      this.config = config;
   }

   @Override
   public final int separatorEnd(int nextStart) {
      // Each separator is one character long, so the next piece begins right after it.
      return nextStart + 1;
   }

   @Override
   public final int separatorStart(int matchEnd) {
      // Looks for the next separator in the text being split, starting from matchEnd.
      return this.config.separatorMatcher.indexIn(matchEnd, this.toSplit);
   }
}
