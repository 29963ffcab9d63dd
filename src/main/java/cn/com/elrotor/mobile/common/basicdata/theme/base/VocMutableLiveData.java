/*
 * A MutableLiveData that swaps in the value given at construction whenever a null or empty-looking
 * value is set or posted. It also hands the current value to each observer as soon as that
 * observer is added.
 */
package cn.com.elrotor.mobile.common.basicdata.theme.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * set的时候，对set值做基础的非空验证，空值时使用初始值
 */
public class VocMutableLiveData<T> extends MutableLiveData<T> {

    private T defaultValue;

    public VocMutableLiveData(T initValue){
        defaultValue = initValue;
    }


    @MainThread
    @Override
    public void observe(@NonNull final LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner,observer);
        //已有赋值则立即回调
        if(getValue() != null) {
            // This call is made directly, right after registering, with whatever value is held; if
            // nothing is held, the observer waits for the next set or post.
            observer.onChanged( getValue() );
        }
    }

    @Override
    public void setValue(T value) {
        // Null is tested first; after that, String.valueOf means any value whose text form is
        // empty, such as an empty String, also falls back to defaultValue.
        if (value != null && !"".equalsIgnoreCase(String.valueOf(value))) {
            super.setValue(value);
        } else {
            super.setValue(defaultValue);
        }
    }

    @Override
    public void postValue(T value) {
        if (value != null && !"".equalsIgnoreCase(String.valueOf(value))) {
            super.postValue(value);
        } else {
            super.postValue(defaultValue);
        }
    }

}
