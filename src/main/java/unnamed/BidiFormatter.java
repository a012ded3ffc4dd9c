/*
 * Wraps text with Unicode bidirectional control characters so it displays correctly inside a
 * left-to-right or right-to-left context. unicodeWrap asks a direction heuristic for the text's
 * overall direction. It may put a mark before the text and wraps the text in an embedding when
 * that direction differs from the context. It then adds a mark after the text when the direction
 * the text exits in could disturb what follows. getEntryDirection and getExitDirection find the
 * start and end directions by stepping a DirectionalityScanner through the characters while
 * tracking embedding levels.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    /**
     * U+200E and U+200F are the zero-width left-to-right and right-to-left marks, appended around
     * wrapped text.
     */
    public static final String LRM_MARK = Character.toString('\u200e');
    public static final String RLM_MARK = Character.toString('\u200f');
    public static final BidiFormatter LTR_FORMAT;
    public static final BidiFormatter RTL_FORMAT;
    public final boolean isRtlContext;
    public final int flags;
    public final TextDirectionCheck textDirectionHeuristic;

    static {
        TextDirectionChecks.PresetCheck defaultHeuristic = TextDirectionChecks.DEFAULT;
        // Both presets set flag bit 2, which makes unicodeWrap emit a start mark, and share the
        // DEFAULT heuristic. They differ only in the context direction.
        LTR_FORMAT = new BidiFormatter(false, 2, defaultHeuristic);
        RTL_FORMAT = new BidiFormatter(true, 2, defaultHeuristic);
    }

    public BidiFormatter(boolean isRtlContext, int flags, TextDirectionChecks.PresetCheck textDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    // Returns 1 for right-to-left, -1 for left-to-right and 0 when the direction is unknown.
    public static int getEntryDirection(CharSequence str) {
        // Scans forward for the first character that settles direction. At embedding level 0, a
        // strong L or R/AL character returns at once. Inside an embedding, the first character
        // other than boundary-neutral stops the scan, and the enclosing embedding decides.
        // Example: "abc" returns -1 on 'a'. "123" holds only numbers at level 0, so the loop runs
        // out and 0 is returned.
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.position = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        while (scanner.position < scanner.length && firstNonEmptyLevel == 0) {
            byte directionality;
            CharSequence text = scanner.text;
            scanner.lastChar = text.charAt(scanner.position);
            if (Character.isHighSurrogate(scanner.lastChar)) {
                int codePoint = Character.codePointAt(text, scanner.position);
                scanner.position += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                scanner.position++;
                // Characters below U+0700 are looked up in the precomputed 1792-entry table
                // instead of calling Character.getDirectionality each time.
                if (scanner.lastChar < '\u0700') {
                    directionality = DirectionalityScanner.directionalityTable[scanner.lastChar];
                } else {
                    directionality = Character.getDirectionality(scanner.lastChar);
                }
            }
            // Codes are Java's Character directionality constants: 0 is L, 1 is R, 2 is AL, 9 is
            // boundary neutral (skipped), 14/15 are LRE/LRO, 16/17 are RLE/RLO, and 18 is PDF.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                } else if (directionality != 9) {
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            levelDirection = -1;
                            break;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            levelDirection = 1;
                            break;
                        case 18:
                            embeddingLevel--;
                            levelDirection = 0;
                            break;
                        default:
                            firstNonEmptyLevel = embeddingLevel;
                            break;
                    }
                }
            } else if (embeddingLevel == 0) {
                return -1;
            } else {
                firstNonEmptyLevel = embeddingLevel;
            }
        }
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // If no PDF followed the last opener, that opener encloses the stopping character and
        // gives the answer. Example: RLE then 'x' stops at level 1 with levelDirection 1 and
        // returns 1.
        if (levelDirection != 0) {
            return levelDirection;
        }
        // Otherwise a PDF closed the last embedding, so walk back from where the forward scan
        // stopped. A PDF raises the level, and an opener at the matched level returns its
        // direction. Example: RLE LRE PDF 'x' stops at level 1. Walking back, PDF makes the level
        // 2 and LRE lowers it to 1, so RLE matches and 1 is returned.
        while (scanner.position > 0) {
            switch (scanner.previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
            }
        }
        return 0;
    }

    // Returns 1 for right-to-left, -1 for left-to-right and 0 when the direction is unknown.
    public static int getExitDirection(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        // Scans backward from the end, so a PDF raises the level (the scan enters an embedding
        // from its close). An opener at the level of the last meaningful character returns that
        // opener's direction. A strong character at level 0 returns at once. Example: "abc"
        // returns -1 on 'c'.
        scanner.position = scanner.length;
        int embeddingLevel = 0;
        int matchEmbeddingLevel = 0;
        while (scanner.position > 0) {
            byte directionality = scanner.previousDirectionality();
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    // Only the first such level met from the end is kept, so the innermost
                    // embedding around the text's last meaningful character decides.
                    if (matchEmbeddingLevel == 0) {
                        matchEmbeddingLevel = embeddingLevel;
                    }
                } else if (directionality != 9) {
                    switch (directionality) {
                        case 14:
                        case 15:
                            if (matchEmbeddingLevel == embeddingLevel) {
                                return -1;
                            }
                            embeddingLevel--;
                            break;
                        case 16:
                        case 17:
                            if (matchEmbeddingLevel == embeddingLevel) {
                                return 1;
                            }
                            embeddingLevel--;
                            break;
                        case 18:
                            embeddingLevel++;
                            break;
                        default:
                            if (matchEmbeddingLevel == 0) {
                                matchEmbeddingLevel = embeddingLevel;
                            }
                            break;
                    }
                }
            } else if (embeddingLevel == 0) {
                return -1;
            } else if (matchEmbeddingLevel == 0) {
                matchEmbeddingLevel = embeddingLevel;
            }
        }
        return 0;
    }

    public static final class DirectionalityScanner {
        /**
         * Filled once in the static block with the directionality of every char from 0 to 0x6FF.
         */
        public static final byte[] directionalityTable = new byte[1792];
        /**
         * Shared cursor that moves by one char, or by two over a surrogate pair.
         * getEntryDirection's backward walk continues from wherever its forward scan left it.
         */
        public int position;
        public char lastChar;
        public final CharSequence text;
        public final int length;

        static {
            for (int i = 0; i < 1792; i++) {
                directionalityTable[i] = Character.getDirectionality(i);
            }
        }

        public DirectionalityScanner(CharSequence text) {
            this.text = text;
            this.length = text.length();
        }

        /**
         * Needs position > 0. Reads the code point that ends at position, moves position back over
         * it (two chars when it ends in a low surrogate) and returns its directionality.
         */
        public final byte previousDirectionality() {
            CharSequence text = this.text;
            lastChar = text.charAt(this.position - 1);
            if (Character.isLowSurrogate(lastChar)) {
                int codePoint = Character.codePointBefore(text, this.position);
                this.position -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            this.position--;
            char c = lastChar;
            if (c < '\u0700') {
                return directionalityTable[c];
            }
            return Character.getDirectionality(c);
        }
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence str, TextDirectionCheck textDirectionHeuristic) {
        if (str == null) {
            return null;
        }
        int length = str.length();
        // The heuristic parameter is used, not the textDirectionHeuristic field. It must be a
        // TextDirectionChecks.BaseCheck, or the cast throws ClassCastException.
        boolean textDir = ((TextDirectionChecks.BaseCheck) textDirectionHeuristic).isRtl(str, length);
        SpannableStringBuilder result = new SpannableStringBuilder();
        // Start marks are emitted only when flag bit 2 is set.
        if ((this.flags & 2) != 0) {
            boolean dir = (textDir ? TextDirectionChecks.RTL : TextDirectionChecks.LTR).isRtl(str, str.length());
            // In an LTR context, LRM is added when dir is true or the text enters RTL. In an RTL
            // context, RLM is added when dir is false or the text enters LTR. Otherwise nothing is
            // added. Example: LTR context with text starting in Hebrew gives LRM first.
            result.append((this.isRtlContext || !(dir || getEntryDirection(str) == 1)) ? (this.isRtlContext && (!dir || getEntryDirection(str) == -1)) ? RLM_MARK : "" : LRM_MARK);
        }
        // Text whose heuristic direction differs from the context is embedded: RLE (U+202B) for
        // RTL text, LRE (U+202A) for LTR text, closed by PDF (U+202C).
        if (textDir != this.isRtlContext) {
            char embedChar;
            if (textDir) {
                embedChar = '\u202b';
            } else {
                embedChar = '\u202a';
            }
            result.append(embedChar);
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }
        // The end mark is chosen the same way as the start mark, but from the exit direction, and
        // is appended whatever the flags are.
        boolean exitDir = (textDir ? TextDirectionChecks.RTL : TextDirectionChecks.LTR).isRtl(str, str.length());
        String endMark;
        if (this.isRtlContext || !(exitDir || getExitDirection(str) == 1)) {
            endMark = (!this.isRtlContext || (exitDir && getExitDirection(str) != -1)) ? "" : RLM_MARK;
        } else {
            endMark = LRM_MARK;
        }
        result.append(endMark);
        return result;
    }
}
