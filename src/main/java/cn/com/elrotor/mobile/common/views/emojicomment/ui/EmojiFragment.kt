/*
 * Caches views looked up by id in the fragment's view so repeated lookups skip findViewById.
 * Entries stay until clearViewCache empties the map, so after the view is rebuilt the old views
 * keep being returned until then.
 */
package cn.com.elrotor.mobile.common.views.emojicomment.ui

import android.view.View

import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiAdapter

class EmojiFragment : BaseFragment() {
    private var emojiAdapter: EmojiAdapter? = null

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // A miss with no view yet, or with an id that is not in the view, returns null and stores
        // nothing, so a later call tries the lookup again.
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // only views that were actually found are cached
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }
}
