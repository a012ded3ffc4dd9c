// Stand-in for androidx.core's TextDirectionHeuristicsCompat as the renamed BidiFormatter calls it; each check hands on to the served heuristic of the same meaning.
package unnamed;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

public final class TextDirectionChecks {
    public static final BaseCheck LTR = new BaseCheck(TextDirectionHeuristicsCompat.LTR);
    public static final BaseCheck RTL = new BaseCheck(TextDirectionHeuristicsCompat.RTL);
    public static final PresetCheck DEFAULT = new PresetCheck(TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR);

    public static class BaseCheck implements TextDirectionCheck {
        private final TextDirectionHeuristicCompat heuristic;

        public BaseCheck(TextDirectionHeuristicCompat heuristic) {
            this.heuristic = heuristic;
        }

        public boolean isRtl(CharSequence text, int length) {
            return heuristic.isRtl(text, 0, length);
        }
    }

    public static final class PresetCheck extends BaseCheck {
        public PresetCheck(TextDirectionHeuristicCompat heuristic) {
            super(heuristic);
        }
    }
}
