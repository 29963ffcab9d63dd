/*
 * RecyclerView that keeps a running vertical scroll offset and reports it to listeners in the same
 * callback shape that ObservableScrollView's listener uses.
 */
package cn.com.elrotor.mobile.common.views.fab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可监听滚动位置的RecyclerView，回调与ObservableScrollView相同
 */
public class ObservableRecyclerview extends RecyclerView {

    private final List<ObservableScrollView.OnScrollChangedListener> scrollListeners = new ArrayList<>();
    /**
     * The sum of every dy seen by onScrolled, starting at 0, rather than a position read from the
     * layout.
     */
    private int scrolledY = 0;

    public ObservableRecyclerview(Context context) {
        super(context);
    }

    public ObservableRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        int oldY = scrolledY;
        scrolledY += dy;
        for (ObservableScrollView.OnScrollChangedListener listener : scrollListeners) {
            // The view argument is null and horizontal values are 0; e.g. at offset 100 a dy of 30
            // reports t=130, oldt=100.
            listener.onScrollChanged(null, 0, scrolledY, 0, oldY);
        }
    }

    /**
     * Each call adds another listener rather than replacing one.
     */
    public void setOnScrollChangedListener(@NonNull ObservableScrollView.OnScrollChangedListener listener) {
        scrollListeners.add(listener);
    }
}
