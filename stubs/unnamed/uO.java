// Stand-in for string helpers as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class uO {
    public static String o(StringBuilder builder, long value, String after) {
        return builder.append(value).append(after).toString();
    }
}
