/*
 * Orders sports matches by a priority rank and then by start time, reading the clock again on
 * every comparison. Both times are parsed from strings in the "yyyy/MM/dd HH:mm:ss Z" format.
 */
package co.solridor.myfirstapp;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

public final class SportsEventComparator implements Comparator<CricfySportsActivity.Match> {

    @Override
    public final int compare(CricfySportsActivity.Match a, CricfySportsActivity.Match b) {
        long now = System.currentTimeMillis();
        int rankA = rank(a, now);
        int rankB = rank(b, now);
        if (rankA != rankB) return Integer.compare(rankA, rankB);
        return Long.compare(startMillis(a), startMillis(b));
    }

    // Lower rank sorts first: hot, cricket live or soon, live, within the hour, upcoming, rest
    public static int rank(CricfySportsActivity.Match m, long now) {
        if (m.isLive) {
            return 0;
        }
        long start = startMillis(m);
        long end   = Long.MIN_VALUE;
        // A missing or unparsable end time stays Long.MIN_VALUE, so the match can never count as
        // live.
        if (m.endTime != null && !m.endTime.isEmpty()) {
            DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.ENGLISH);
            try { end = sdf.parse(m.endTime).getTime(); }
            catch (Exception ignored) { }
        }
        boolean isCricket = m.series != null && m.series.toLowerCase(Locale.ENGLISH).contains("cricket");
        // Cricket stays live for 30 minutes past its end, so a match ending at 20:00 still ranks 1
        // at 20:25.
        boolean live = now >= start &&
                now <= end + (isCricket ? 30L * 60_000L : 0L);
        boolean upcoming1h = start > now && (start - now) <= 60L * 60_000L;
        boolean upcoming   = start > now;

        if (isCricket && (live || upcoming1h)) return 1;

        if (live)        return 2;
        if (upcoming1h)  return 3;
        if (upcoming)    return 4;
        return 5;
    }

    public static long startMillis(CricfySportsActivity.Match m) {
        // A missing or unparsable start becomes Long.MAX_VALUE. It sorts last among equal ranks
        // and counts as upcoming but not within the hour, giving rank 4.
        if (m.startTime == null || m.startTime.isEmpty()) return Long.MAX_VALUE;
        DateFormat sdf =
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.ENGLISH);
        try { return sdf.parse(m.startTime).getTime(); }
        catch (Exception ignored) { return Long.MAX_VALUE; }
    }
}
