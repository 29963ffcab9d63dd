/*
 * Pull-to-refresh header that, after a successful refresh, can replace the library's finish title
 * with a recommendation count. Callers set the flag and the count through the two setters before
 * the refresh finishes, and onFinish reads them at that point.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 新闻列表的下拉刷新头：AI刷新结束时显示为您推荐了多少条新闻
 */
public class MyCircleHeader extends ClassicsHeader {
    private boolean showResult;
    private int resultSize;

    public MyCircleHeader(Context context) {
        this(context, null);
    }

    public MyCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }

    public void setShowResultSize(int resultSize) {
        this.resultSize = resultSize;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        int stay = super.onFinish(refreshLayout, success);
        if (success && showResult) {
            // The super call has already set its own finish text, which this overwrites; a count
            // of zero or less shows the no-new-recommendations text, while 5 shows the five-news
            // text.
            mTitleText.setText(resultSize > 0 ? "为您推荐了" + resultSize + "条新闻" : "暂无新的推荐");
        }
        return stay;
    }
}
