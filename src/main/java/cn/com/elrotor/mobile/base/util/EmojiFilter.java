/*
 * Reports whether a string holds any char outside a fixed set of plain-text ranges; null gives
 * false.
 */
package cn.com.elrotor.mobile.base.util;

/**
 * 表情字符过滤
 */
public class EmojiFilter {

    /**
     * 是否含有表情字符（非普通文字的码点）
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        // Works per UTF-16 char, so a character above U+FFFF is caught by its surrogate halves
        // (0xD800–0xDFFF), which the allowed ranges leave out. Control chars other than NUL, tab,
        // LF and CR also count as emoji.
        for (int i = 0; i < source.length(); i++) {
            if (!isNotEmojiCharacter(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isNotEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD));
    }
}
