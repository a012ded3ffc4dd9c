// Stand-in for the R8-outlined string helper that TimestampPosition calls: appends the value and the suffix and returns the text.
package unnamed;

public final class StringUtil {
    public static String appendAndToString(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
