/*
 * Static UTF-8 helpers: counting how many bytes a string encodes to, writing it into a byte array,
 * checking a byte range for validity, and packing the bytes of an unfinished sequence.
 * encodedLength and encodeUtf8 treat each char by its range: under 128, under 2048, surrogate, or
 * other. They reject a surrogate that is not part of a valid pair with UnpairedSurrogateException.
 */
package unnamed;

public final class Utf8Utils {

    public static final Utf8Processor coder;

    static {
        // the platform value is only read, not used
        boolean defaultUnsafe = UnsafeAccess.supported && UnsafeAccess.enabled;
        int defaultUnsafeMode = defaultUnsafe ? PlatformInfo.mode : 0;
        coder = new Utf8Processor();
    }

    public static boolean isValidUtf8(int index, int limit, byte[] bytes) {
        Utf8Processor processor = coder;
        processor.getClass();
        // Passes the range unchanged to Utf8Checker.isValid.
        return Utf8Checker.isValid(index, limit, bytes);
    }

    // packs the trailing bytes of an incomplete sequence into an int, or -1 if they cannot start one
    public static int partialUtf8(int partial, int index, byte[] bytes) {
        // b1 is the byte just before partial, and remaining counts the bytes from partial up to
        // index; only 0, 1 or 2 are expected.
        int b1 = bytes[partial - 1];
        int remaining = index - partial;
        int b2;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    throw new AssertionError();
                }
                b1 = (byte) b1;
                b2 = bytes[partial];
                int b3 = bytes[partial + 1];
                // As signed bytes, a lead of at most -12 is at most 0xF4 and a continuation of at
                // most -65 is at most 0xBF. Accepted bytes are combined by XOR with shifts of 8
                // and 16.
                if ((b1 <= -12) && (b2 <= -65) && (b3 <= -65)) {
                    return (b2 << 8) ^ b1 ^ (b3 << 16);
                }
            } else {
                b1 = (byte) b1;
                b2 = bytes[partial];
                if ((b1 <= -12) && (b2 <= -65)) {
                    return b1 ^ (b2 << 8);
                }
            }
        } else if (b1 <= -12) {
            return b1;
        }
        return -1;
    }

    public static int encodedLength(CharSequence sequence) {
        int sequenceLength = sequence.length();
        int utf16Length = 0;
        int currentIndex = 0;
        // Skips the leading ASCII run, which costs one byte per char and is already counted
        // because utf8Length starts at the char count.
        while (currentIndex < sequenceLength && sequence.charAt(currentIndex) < 128) {
            currentIndex++;
        }
        int utf8Length = sequenceLength;
        while (currentIndex < sequenceLength) {
            char ch = sequence.charAt(currentIndex);
            if (ch < 2048) {
                // (127 - ch) >>> 31 is 1 exactly when ch exceeds 127, adding the second byte of a
                // two-byte char; 'é' (233) adds 1.
                utf8Length += (127 - ch) >>> 31;
                currentIndex++;
            } else {
                // From the first char at or above 2048, the rest is counted in one pass. Such
                // chars add 2, for 3 bytes in all. A valid surrogate pair adds 2 for its high half
                // and skips its low half, giving 4 bytes for 2 chars.
                int remainingStart = sequence.length();
                for (int index = currentIndex; index < remainingStart; index++) {
                    ch = sequence.charAt(index);
                    if (ch < 2048) {
                        utf16Length += (127 - ch) >>> 31;
                    } else {
                        utf16Length += 2;
                        if (55296 <= ch && ch <= 57343) {
                            if (Character.codePointAt(sequence, index) >= 65536) {
                                index++;
                            } else {
                                throw new UnpairedSurrogateException(index, remainingStart);
                            }
                        }
                    }
                }
                // Example: "é€" starts at 2, é adds 1 above and € adds 2 here, giving 5.
                utf8Length += utf16Length;
                break;
            }
        }
        // A sum past Integer.MAX_VALUE wraps negative and falls below the char count; the message
        // adds 2^32 to report the intended length.
        if (utf8Length < sequenceLength) {
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }

    /**
     * Writes in into out starting at offset, using at most length bytes, and returns the index
     * just past the last byte written.
     */
    public static int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        int inputLength = in.length();
        int outputLength = length + offset;
        int inStart;
        // The fast path copies ASCII one byte per char until it meets a non-ASCII char or runs out
        // of room.
        for (inStart = 0; inStart < inputLength; ++inStart) {
            int outputIndex = inStart + offset;
            if (outputIndex >= outputLength) {
                break;
            }

            char c = in.charAt(inStart);
            if (c >= 128) {
                break;
            }

            out[outputIndex] = (byte) c;
        }

        int outIndex;
        if (inStart == inputLength) {
            outIndex = offset + inputLength;
        } else {
            outIndex = offset + inStart;

            for (int inIndex = inStart; inIndex < inputLength; ++inIndex) {
                char c = in.charAt(inIndex);
                // Each branch writes only if enough room is left for its byte count. A 3-byte char
                // with fewer than 3 slots left falls into the surrogate branch, which raises the
                // error.
                if (c < 128 && outIndex < outputLength) {
                    out[outIndex++] = (byte) c;
                } else if (c < 2048 && outIndex <= outputLength - 2) {
                    // The cast keeps the low eight bits, so 960 supplies the 110 lead prefix here
                    // and 480 supplies the 1110 prefix below.
                    out[outIndex++] = (byte) (960 | c >>> 6);
                    out[outIndex++] = (byte) (128 | c & 63);
                } else if (c >= '\ud800' && c <= '\udfff' || outIndex > outputLength - 3) {
                    // With fewer than 4 slots left, a non-surrogate or a valid pair means the
                    // output is too small; otherwise the lone surrogate is reported.
                    if (outIndex > outputLength - 4) {
                        if (c < '\ud800' || c > '\udfff' || inIndex + 1 != inputLength && Character.isSurrogatePair(c, in.charAt(inIndex + 1))) {
                            throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + outIndex);
                        }

                        throw new UnpairedSurrogateException(inIndex, inputLength);
                    }

                    if (inIndex + 1 != in.length()) {
                        char low = in.charAt(++inIndex);
                        if (Character.isSurrogatePair(c, low)) {
                            // A pair becomes one code point above 0xFFFF, written as 4 bytes; the
                            // loop's increment then moves past the low half already consumed.
                            int codePoint = Character.toCodePoint(c, low);
                            out[outIndex++] = (byte) (240 | codePoint >>> 18);
                            out[outIndex++] = (byte) (128 | codePoint >>> 12 & 63);
                            out[outIndex++] = (byte) (128 | codePoint >>> 6 & 63);
                            out[outIndex++] = (byte) (128 | codePoint & 63);
                            continue;
                        }
                    }

                    // Reached when c has no matching surrogate partner.
                    throw new UnpairedSurrogateException(--inIndex, inputLength);
                } else {
                    out[outIndex++] = (byte) (480 | c >>> 12);
                    out[outIndex++] = (byte) (128 | c >>> 6 & 63);
                    out[outIndex++] = (byte) (128 | c & 63);
                }
            }
        }

        return outIndex;
    }
}
