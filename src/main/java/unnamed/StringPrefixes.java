/*
 * Returns at most the first n characters of a text, and rejects a negative count with
 * IllegalArgumentException.
 */
package unnamed;

public class StringPrefixes extends StringBase {
   public static String takeFirst(int n, String text) {
      if (n < 0) {
         String message = UrlBuilder.concat("Requested character count ", n, " is less than zero.");
         throw new IllegalArgumentException(message.toString());
      } else {
         int length = text.length();
         // n is capped at the length: takeFirst(2, "abc") gives "ab", and takeFirst(10, "abc")
         // gives "abc".
         String prefix = text.substring(0, n > length ? length : n);
         Preconditions.checkNotNullValue(prefix, "substring(...)");
         return prefix;
      }
   }
}
