/*
 * An abstract LinearLayout that inflates a subclass's data-binding layout and binds it to a
 * BaseViewModel. The constructors call init, which inflates setViewLayoutId, optionally nests it
 * inside a swipe menu, sends root clicks to the action listener and onRootClick, and ties the
 * binding to a LifecycleOwner host. setData stores the model, lets the subclass fill the view,
 * flushes pending bindings, then calls onDataUpdated. The swipe menu's right button posts a
 * removal event that carries that model.
 */
package cn.com.elrotor.mobile.base.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.RemoveRecyclerviewItemEvent;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.databinding.EasySwipeMenuLayoutBinding;

import java.lang.reflect.Field;

public abstract class BaseViewImpl<T extends ViewDataBinding, S extends BaseViewModel> extends LinearLayout implements IView<S>, View.OnClickListener {

    /**
     * Null when setViewLayoutId returns 0, because init then inflates nothing.
     */
    public T dataBinding;

    private EasySwipeMenuLayoutBinding easySwipeMenuLayoutBinding;

    public BaseViewImpl(Context context) {
        super(context);
        // init runs from the constructor, so subclass overrides of setViewLayoutId and
        // isSetRootViewClickListener execute before the subclass's own fields are initialised and
        // must not depend on them.
        init(false);
    }

    public BaseViewImpl(Context context, boolean isAddSwipeMenu) {
        super(context);
        init(isAddSwipeMenu);
    }

    public BaseViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(false);
    }

    public BaseViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(false);
    }

    public BaseViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(false);
    }

    private IActionListener mListener;

    public IActionListener getMListener() {
        return mListener;
    }

    @Override
    public View getRootView() {
        // Returns the binding root instead of the window root that View.getRootView gives; throws
        // NullPointerException if no layout was inflated.
        return dataBinding.getRoot();
    }

    protected boolean isSetRootViewClickListener(){
        //子类返回false时不给根布局设置点击事件
        return true;
    }

    /**
     * 初始化
     */
    public void init(boolean isAddSwipeMenu){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (setViewLayoutId() != 0) {
            // Inflated without attaching, so the root can be placed either in the swipe menu's
            // main container or directly in this layout.
            dataBinding = DataBindingUtil.inflate(inflater, setViewLayoutId(), this, false);
            if(isSetRootViewClickListener()){
                dataBinding.getRoot().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // viewModel is null if the root is clicked before setData.
                            mListener.onAction(v, viewModel);
                        }
                        onRootClick(v);
                    }
                });
            }
            // 需要侧滑菜单时，把内容布局包进侧滑菜单布局
            if(isAddSwipeMenu){
                easySwipeMenuLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.easy_swipe_menu_layout, this, false);
                // The content goes into the menu's main slot, and the menu root is what gets added
                // to this layout.
                easySwipeMenuLayoutBinding.main.addView(dataBinding.getRoot());
                addView(easySwipeMenuLayoutBinding.getRoot());
                //点击右侧菜单移除该条目
                easySwipeMenuLayoutBinding.right.setOnClickListener(this);
                if(getContext() instanceof LifecycleOwner){
                    dataBinding.setLifecycleOwner((LifecycleOwner) getContext());
                }
            }else{
                if(getContext() instanceof LifecycleOwner){
                    //自动注册宿主为LifecycleOwner
                    dataBinding.setLifecycleOwner((LifecycleOwner) getContext());
                }

                addView(dataBinding.getRoot());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the swipe menu's right view uses this listener, so the event fires only in
        // swipe-menu mode. It carries the current viewModel, which may be null.
        RxBus.getDefault().post(new RemoveRecyclerviewItemEvent(viewModel));
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setActionListener(IActionListener listener) {
        mListener = listener;
    }

    /**
     * Set only by setData; the click handlers and hooks read it.
     */
    protected S viewModel;

    /**
     * 用于设置数据
     *
     * @param data S
     */
    @Override
    public void setData(S data) {
        this.viewModel = data;

        setDataToView(data);
        if (dataBinding != null) {
            // Flushing pending bindings makes values set in setDataToView reach the views now
            // rather than on a later frame, before onDataUpdated runs.
            dataBinding.executePendingBindings();
        }
        onDataUpdated();
    }

    public abstract int setViewLayoutId();

    public abstract void setDataToView(S data);

    @Override
    public void setStyle(int selectedPosition) {

    }

    protected void onDataUpdated(){

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public abstract void onRootClick(View view);

    /**
     * 使用反射把该控件的mParent置空
     */
    @Override
    public void onDestroy() {
        try {
            // Clears the View's private parent reference by reflection without removing this view
            // from the parent's children. If the field is absent or cannot be accessed, the
            // exception is printed and the parent stays set.
            Field mParent = View.class.getDeclaredField("mParent");
            mParent.setAccessible(true);
            try {
                mParent.set(this, null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
