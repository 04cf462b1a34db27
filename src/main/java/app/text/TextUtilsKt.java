/*
 * Two static string helpers on top of TextFunctions. One searches any CharSequence for a
 * substring, with optional case folding. The other returns the text after the last '.'. A
 * case-sensitive search on a String is handed to String.indexOf; every other search scans each
 * start position itself.
 */
package app.text;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public abstract class TextUtilsKt extends TextFunctions {
    /**
     * Returns the first index at or after startIndex where str occurs, or -1. A negative
     * startIndex counts as 0, and starts are tried up to charSequence.length() inclusive, so an
     * empty str matches at the clamped start. Example: "c" in "ABC" with ignoreCase from 0 fails
     * at 0 and 1, then matches at 2.
     */
    public static final int indexOf(CharSequence charSequence, String str, int startIndex, boolean ignoreCase) {
        if (ignoreCase || !(charSequence instanceof String)) {
            int length = charSequence.length();
            if (startIndex < 0) {
                startIndex = 0;
            }
            int endIndex = charSequence.length();
            if (length > endIndex) {
                length = endIndex;
            }
            // When startIndex <= length the range's last element is length itself, so the loops
            // stop after trying start == length.
            IntProgression intRange = new IntRange(startIndex, length);
            int last = intRange.getLast();
            if (charSequence instanceof String) {
                if (startIndex > last) return -1;
                while (true) {
                    String string = (String) charSequence;
                    int length3 = str.length();
                    // Only reached with ignoreCase true. regionMatches returns false when the
                    // region runs past the end, so late starts simply fail.
                    if (!ignoreCase ? str.regionMatches(0, string, startIndex, length3) : str.regionMatches(ignoreCase, 0, string, startIndex, length3)) {
                        return startIndex;
                    }
                    if (startIndex == last) return -1;
                    startIndex++;
                }
            } else {
                if (startIndex > last) return -1;
                while (true) {
                    int length2 = str.length();
                    boolean regionMatches = false;
                    // A start is tested only when all of str fits between it and the end of
                    // charSequence.
                    if (startIndex >= 0 && str.length() - length2 >= 0 && startIndex <= charSequence.length() - length2) {
                        regionMatches = true;
                        for (int i = 0; i < length2; i++) {
                            char charAt2 = str.charAt(i);
                            char charAt3 = charSequence.charAt(startIndex + i);
                            if (charAt2 != charAt3) {
                                if (!ignoreCase) {
                                    regionMatches = false;
                                    break;
                                }
                                // Case-insensitively, chars match when their upper-case forms
                                // agree or the lower-case forms of those do, so 'a' matches 'A'.
                                char upperCase = Character.toUpperCase(charAt2);
                                char upperCase2 = Character.toUpperCase(charAt3);
                                if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                                    regionMatches = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (regionMatches) return startIndex;
                    if (startIndex == last) return -1;
                    startIndex++;
                }
            }
        } else {
            return ((String) charSequence).indexOf(str, startIndex);
        }
    }

    /**
     * Returns what follows the last '.' (code 46), or str unchanged without one: "photo.v2.png"
     * gives "png", "a." gives "" and "readme" gives "readme".
     */
    public static String substringAfterLast(String str) {
        int startIndex = str.length() - 1;
        int lastIndexOf = str.lastIndexOf(46, startIndex);
        if (lastIndexOf == -1) return str;
        String substring = str.substring(lastIndexOf + 1, str.length());
        return substring;
    }
}
