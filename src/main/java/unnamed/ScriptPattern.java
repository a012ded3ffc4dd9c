package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds a script packed as eval(function(p,a,c,k,e,d){...}('payload',radix,count,'w0|w1|...'.split('|'))) and
 * unpacks it: each word of the payload is a number in the given radix that indexes the word list.
 */
public final class ScriptPattern {
    private static final Pattern PACKED = Pattern.compile("\\}\\s*\\(\\s*'(.*?)'\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*'(.*?)'\\.split\\('\\|'\\)", Pattern.DOTALL);
    private static final Pattern WORD = Pattern.compile("\\b\\w+\\b");
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    // The unpacked script, or null when the text holds no packed script.
    public String unpack(String text) {
        Matcher packed = PACKED.matcher(text);
        if (!packed.find()) return null;
        String payload = packed.group(1).replace("\\'", "'");
        int radix = Integer.parseInt(packed.group(2));
        String[] words = packed.group(4).split("\\|", -1);
        Matcher word = WORD.matcher(payload);
        StringBuffer out = new StringBuffer();
        while (word.find()) {
            int index = toNumber(word.group(), radix);
            String replacement = index >= 0 && index < words.length && !words[index].isEmpty() ? words[index] : word.group();
            word.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        word.appendTail(out);
        return out.toString();
    }

    private static int toNumber(String word, int radix) {
        int value = 0;
        for (int i = 0; i < word.length(); i++) {
            int digit = DIGITS.indexOf(word.charAt(i));
            if (digit < 0 || digit >= radix) return -1;
            value = value * radix + digit;
        }
        return value;
    }
}
