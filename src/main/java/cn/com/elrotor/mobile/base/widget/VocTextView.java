/*
 * A TextView for news titles that turns grey once the bound news item has been read.
 * setReadHistoryBindingNewsId binds an id and chooses grey or the original colors from a read flag
 * kept in SharedPreferencesTools. mockPerformClick later marks that id read, greys the text and
 * passes the id and list string to an IHistoryService when one loads. The original colors are
 * captured on the first bind, so recycled views can restore them.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

/**
 * 项目通用的TextView
 */
public class VocTextView extends AppCompatTextView {

    public VocTextView(Context context) {
        super(context);
    }

    public VocTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VocTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String newsId;
    private String newsListString;
    /**
     * Captured from getTextColors on the first bind only, before any grey is applied, so later
     * binds restore the colors the view had at that point.
     */
    private ColorStateList unreadColors;

    /**
     * 绑定新闻id：读过的新闻标题置灰（历史记录列表里不置灰）
     */
    public void setReadHistoryBindingNewsId(String newsId, String newsListString, boolean isHistory) {
        this.newsId = newsId;
        this.newsListString = newsListString;
        if (unreadColors == null) {
            unreadColors = getTextColors();
        }
        // History lists keep the normal color even for read items, and an empty id never reads the
        // stored flag.
        if (!isHistory && !TextUtils.isEmpty(newsId) && SharedPreferencesTools.getNewsReadHistory(newsId)) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        } else {
            setTextColor(unreadColors);
        }
    }

    /**
     * 条目被点击：记为已读，标题置灰，写入阅读历史
     */
    public void mockPerformClick() {
        // If no id is bound, because bind was never called or was given an empty id, nothing is
        // recorded.
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        SharedPreferencesTools.setNewsReadHistory(newsId);
        setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        // The service may be absent; the read flag and the grey color are set either way.
        IHistoryService historyService = VocServiceLoader.load(IHistoryService.class);
        if (historyService != null) {
            historyService.takeHistoryAction(newsId, newsListString);
        }
    }
}
