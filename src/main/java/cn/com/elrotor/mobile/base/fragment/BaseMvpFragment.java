/*
 * Base MVP fragment. onCreate builds the presenter from createPresenter(), attaches this fragment
 * as its view when the fragment implements BaseViewInterface, and registers the presenter as a
 * lifecycle observer; onDestroy detaches it again. The content view is built once per fragment
 * instance, either from DataBinding or from a layout id, and init() runs right after that. Back
 * presses are offered to visible child fragments through BackHandlerHelper.
 */
package cn.com.elrotor.mobile.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.fragment.fragmentbackhandler.BackHandlerHelper;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;

/**
 * MVP的Fragment基类：创建Presenter并与自身绑定，布局由setContentView()或getDataBindingView()提供
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P presenter;

    /**
     * @return 布局id，使用DataBinding时可返回0
     */
    protected abstract int setContentView();

    /**
     * 布局创建后初始化
     */
    public abstract void init();

    protected P createPresenter() {
        return null;
    }

    /**
     * 是否使用DataBinding创建布局
     */
    public boolean isUserDataBinding() {
        return false;
    }

    public View getDataBindingView(ViewGroup container) {
        return null;
    }

    /**
     * 返回键是否被本Fragment处理，默认交给子Fragment处理
     */
    public boolean interceptBackPressed() {
        return BackHandlerHelper.handleBackPress(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // A fragment that doesn't implement BaseViewInterface still drives the presenter's
        // lifecycle hooks but gives it no view reference.
        if (presenter != null && this instanceof BaseViewInterface) {
            presenter.attachView((BaseViewInterface) this);
        }
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // contentView outlives view destruction, so init() runs only for the first view and later
        // onCreateView calls reuse the same view; with DataBinding, setContentView() is never
        // called, so its id is ignored.
        if (contentView == null) {
            contentView = isUserDataBinding() ? getDataBindingView(container) : inflater.inflate(setContentView(), container, false);
            init();
        }
        // A reused view may still sit in its old container, and adding a view that already has a
        // parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
