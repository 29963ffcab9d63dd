/*
 * Holds the fixed emoji table and turns it into picker pages and into image spans inside text.
 * initEmojiData must run before emojiPageList is read, since the list starts empty.
 */
package cn.com.elrotor.mobile.emojilibrary.emojiutils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import cn.com.elrotor.mobile.emojilibrary.R
import java.util.regex.Pattern

/**
 * 表情转换：表情文字(如"[微笑]")与表情图片互转，表情按页分组(每页20个加一个删除键)
 */
object EmojiConversionUtils {
    private const val PAGE_SIZE = 20

    /**
     * Insertion-ordered, so pages and cells follow this order; the keys are the exact bracketed
     * texts the pattern has to match.
     */
    private val emojiMap = linkedMapOf(
            "[微笑]" to R.drawable.emoji_01,
            "[大笑]" to R.drawable.emoji_02,
            "[点赞]" to R.drawable.emoji_03,
            "[鼓掌]" to R.drawable.emoji_04,
            "[爱心]" to R.drawable.emoji_05,
            "[流泪]" to R.drawable.emoji_06
    )

    /**
     * Matches one bracketed run with no inner brackets, so [[微笑]] yields only [微笑].
     */
    private val emojiPattern = Pattern.compile("\\[[^\\[\\]]+\\]")

    @JvmField
    var emojiPageList: MutableList<List<EmojiEntry>> = ArrayList()

    fun initEmojiData(context: Context) {
        val all = emojiMap.map { EmojiEntry(it.value, it.key) }
        val pages = ArrayList<List<EmojiEntry>>()
        var start = 0
        while (start < all.size) {
            // Copies each slice of up to 20 entries. With 45 entries the pages hold 20, 20 and 5,
            // and each then ends in the delete entry; the six entries here make one page of seven.
            val page = ArrayList(all.subList(start, minOf(start + PAGE_SIZE, all.size)))
            page.add(EmojiEntry(R.drawable.emoji_item_delete, ""))
            pages.add(page)
            start += PAGE_SIZE
        }
        // Replaces the list, so calling again does not add pages.
        emojiPageList = pages
    }

    //一个表情的图文
    fun getEmojiSpannable(context: Context, resId: Int, character: String): SpannableString {
        val spannable = SpannableString(character)
        spannable.setSpan(emojiSpan(context, resId), 0, character.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    //文字中的表情文字换成表情图片，不认识的保持原样
    fun getEmojiSpannable(context: Context, text: String?): SpannableString {
        // Null text gives an empty result.
        val spannable = SpannableString(text ?: "")
        val matcher = emojiPattern.matcher(spannable)
        while (matcher.find()) {
            val resId = emojiMap[matcher.group()] ?: continue
            spannable.setSpan(emojiSpan(context, resId), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun emojiSpan(context: Context, resId: Int): ImageSpan {
        val drawable = context.resources.getDrawable(resId, null)
        // Fixed 20 dp square: at density 3.0 the bounds are 60 by 60 pixels.
        val size = (context.resources.displayMetrics.density * 20).toInt()
        drawable.setBounds(0, 0, size, size)
        return ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
    }
}
