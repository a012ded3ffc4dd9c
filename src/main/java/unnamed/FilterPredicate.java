/*
 * Chooses one of five tests by the kind fixed at construction and applies it to the argument of
 * apply, after casting the argument to the type that test expects.
 */
package unnamed;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public final class FilterPredicate implements zZ
{
    public final int kind;
    public FilterPredicate(final int kind) {
        this.kind=kind;
    }
    @Override
    public final boolean apply(final Object inputObject) {
        switch(this.kind) {
            case 0: return isNonNull((String) inputObject);
            case 1: return hasEmptyValue((Uc) inputObject);
            case 2: return isPlainOutput((JP.a) inputObject);
            case 3: return isInterleavedTracksEntry((MN) inputObject);
            // Any kind other than 0 to 3 falls through to the span test, so an unknown kind never
            // throws here. For kinds 0 to 3, an argument of the wrong type throws
            // ClassCastException at the cast.
            default: return isSizeSpan((Object) inputObject);
        }
    }

    private static boolean isNonNull(final String file) {
        return file != null;
    }

    private static boolean hasEmptyValue(final Uc uri) {
        // A null field c would throw NullPointerException here rather than count as empty.
        return uri.c.equals("");
    }
    
    private static boolean isPlainOutput(final JP.a textOutput) {
        return (!(textOutput instanceof Ia));
    }
    
    private static boolean isInterleavedTracksEntry(final MN trackGroup) {
        return (trackGroup.a.equals("auxiliary.tracks.interleaved"));
    }
    
    private static boolean isSizeSpan(final Object span) {
        return span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan;
    }
}
