/*
 * Immutable pair of an image resource and the text that stands for it in messages.
 */
package cn.com.elrotor.mobile.emojilibrary.emojiutils;

/**
 * 一个表情：图片资源及其文字（如"[微笑]"）
 */
public class EmojiEntry {
	private final int resId;
	private final String character;

	public EmojiEntry(int resId, String character) {
		this.resId = resId;
		this.character = character;
	}

	public int getResId() {
		return resId;
	}

	public String getCharacter() {
		return character;
	}
}
