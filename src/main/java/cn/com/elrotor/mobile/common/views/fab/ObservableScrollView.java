/*
 * Nested scroll view that forwards each scroll position change to every registered listener after
 * the base class handles it.
 */
package cn.com.elrotor.mobile.common.views.fab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class ObservableScrollView extends NestedScrollView {

    /**
     * Listeners are called in the order they were added.
     */
    private List<OnScrollChangedListener> scrollListeners = new ArrayList<OnScrollChangedListener>();

    public interface OnScrollChangedListener {

        void onScrollChanged(NestedScrollView obs ,int l, int t, int oldl, int oldt);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    /**
     * ScrollView 滚动事件
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListeners != null){
            for (OnScrollChangedListener onScrollChangedListener : scrollListeners)
                onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
    
    
    /**
     * Adds rather than replaces, so a listener registered twice is called twice per scroll change.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollListeners.add(listener);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
