/*
 * Base for models that fetch a response of type F, turn it into listener data T, and push results
 * on the main thread to any number of weakly held listeners. A load can first replay a JSON copy
 * saved in SharedPreferences, or data bundled with the APK, and then call the subclass's load for
 * fresh data. Subclasses feed results into notifyResultToListeners or loadFail; in paging mode
 * these also advance pageNumber and save only the start page as the cache. Subscriptions added
 * through addDisposable are dropped together by cancel.
 */
package cn.com.elrotor.mobile.base.modelv2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/**
 * 所有Model的基类
 * 负责加载完数据后，回调给多个IBaseModelListener
 *
 */
public abstract class MvvmBaseModel<F,T> implements MvvmNetworkObserver<F> {

    /**
     * Cleared weak references are queued here so that register can purge them from the listener
     * queue.
     */
    protected ReferenceQueue<IBaseModelListener> mReferenceQueue;
    /**
     * Weak holding lets a listener that never unregisters still be collected; cleared entries are
     * skipped when notifying.
     */
    protected ConcurrentLinkedQueue<WeakReference<IBaseModelListener>> mWeakListenerArrayList;
    protected int pageNumber=0;
    private boolean mIsPaging;
    private String mCachedPreferenceKey;
    private Class<F> clazz;
    private BaseCachedData<F> mData;
    private String mApkPredefinedData;
    private CompositeDisposable compositeDisposable;
    /**
     * Start page taken from the first vararg, or 0; refresh and isRefresh compare against it, and
     * it never changes.
     */
    private final int INIT_PAGE_NUMBER;


    /**
     *
     * @param clazz 缓存类型F.class
     * @param isPaging 是否支持分页加载
     * @param cachedPreferenceKey 为null时，不使用缓存,为非null时，使用预设的key读取APP默认数据
     * @param apkPredefinedData 预设在APK里的数据集，不经网络访问或者访问服务器失败时，会被使用
     * @param initPageNumbers 如果分页查询，起始页传i, 第一页, i+1，第二页，以此类推
     */
    public MvvmBaseModel(Class<F> clazz,boolean isPaging, String cachedPreferenceKey, String apkPredefinedData,int... initPageNumbers) {
        mIsPaging = isPaging;
        this.clazz=clazz;
        // Example: passing 1 makes both fields 1, while passing nothing or a null array makes both
        // 0; values after the first are ignored.
        INIT_PAGE_NUMBER=(initPageNumbers != null && initPageNumbers.length>0)?initPageNumbers[0]:0;
        this.pageNumber = (initPageNumbers != null && initPageNumbers.length>0)?initPageNumbers[0]:0;
        mCachedPreferenceKey = cachedPreferenceKey;
        mApkPredefinedData = apkPredefinedData;
        // 初始化弱引用队列
        mReferenceQueue = new ReferenceQueue<>();
        mWeakListenerArrayList = new ConcurrentLinkedQueue<>();
        // mData exists only when a cache key is given, so saveDataToPreference needs a non-null
        // key.
        if (mCachedPreferenceKey != null)
            mData = new BaseCachedData<>();
    }

    /**
     * 可直接调用的加载方法，如果cachedPreferenceKey不为空，则先加载缓存进行回调展示，同时获取最新的数据集，再次回调
     */
    public void getCachedDataAndLoad() {
        // The body runs on an RxJava IO thread, so onSuccess and load are called off the main
        // thread here.
        Observable.just(new Object())
                .subscribeOn(Schedulers.io())
                .subscribe((new Consumer<Object>() {
                    @Override
                    public void accept(Object objects) throws Exception {
                        if (mCachedPreferenceKey != null) {
                            String data = SharedPreferencesTools.getNetworkApiDataString(mCachedPreferenceKey);
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    // The stored text is a serialized BaseCachedData, so F is
                                    // parsed from its data member.
                                    F f = new Gson().fromJson(new JSONObject(data).getString("data"),clazz);
                                    if (f != null) {
                                        F cachedData = (F) f;
                                        if (cachedData != null) {
                                            onSuccess(cachedData, true);
                                            // After a readable cache, fresh data is fetched only
                                            // if isNeedToUpdate agrees, and the return skips both
                                            // the bundled data and the final load.
                                            if(isNeedToUpdate()){
                                                load();
                                            }
                                            return;
                                        }
                                    }
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                            }
                            // Reached when the cache is missing, empty or unreadable; the bundled
                            // data is shown and the load below still runs. With a null key neither
                            // source is tried and only load runs.
                            if (mApkPredefinedData != null) {
                                try {
                                    F f = new Gson().fromJson(mApkPredefinedData,clazz);
                                    if (f != null) {
                                        F cachedData = (F) f;
                                        if (cachedData != null) {
                                            onSuccess(cachedData, true);

                                        }
                                    }
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                            }
                        }
                        load();
                    }
                }));
    }

    protected boolean isRefresh() {
        // True while the model is on its start page, for example right after construction or
        // refresh.
        return pageNumber == INIT_PAGE_NUMBER;
    }

    public abstract void load();

    @CallSuper
    public void cancel() {
        // Once disposed, the composite stays disposed, and RxJava disposes anything later added to
        // it right away.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * 不论网络是否有数据，仅加载缓存中的数据
     */
    public void getCachedDataOnly() {
        // Unlike getCachedDataAndLoad, this runs on the caller's thread, skips the bundled data
        // and never calls load; a null key or an empty or unparsable cache does nothing.
        if (mCachedPreferenceKey != null) {
            String data = SharedPreferencesTools.getNetworkApiDataString(mCachedPreferenceKey);
            if (!TextUtils.isEmpty(data)) {
                try {
                    F f = new Gson().fromJson(new JSONObject(data).getString("data"), clazz);
                    if (f != null) {
                        F cachedData = (F) f;
                        if (cachedData != null) {
                            onSuccess(cachedData, true);
                        }
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
    }

    public boolean isPaging() {
        return mIsPaging;
    }

    /**
     * 加载失败时回调
     * @param errorMessage 错误信息
     */
    protected void loadFail(final String errorMessage) {
        // Hops to the main thread, so callers may report failure from any thread.
        Observable.just(new Object())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object objects) throws Exception {
                        synchronized (this) {
                            Iterator<WeakReference<IBaseModelListener>> it = mWeakListenerArrayList.iterator();
                            while (it.hasNext()) {
                                WeakReference<IBaseModelListener> ref = it.next();
                                // The instanceof test also rejects a reference whose listener has
                                // been collected, since null is never an instance.
                                if (ref.get() instanceof IBaseModelListener) {
                                    IBaseModelListener listener = ref.get();
                                    if (listener != null) {
                                        if (isPaging()) {
                                            // The middle value is true only when the failure
                                            // happened on the start page.
                                            listener.onLoadFail(MvvmBaseModel.this, errorMessage, new PagingResult(true, pageNumber == INIT_PAGE_NUMBER, false));
                                        } else {
                                            listener.onLoadFail(MvvmBaseModel.this, errorMessage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

    }

    /**
     * 带缓存功能的加载成功回调，缓存的保存唯一的一页内容，如果是第一页，或者刷新的情况，则保存为缓存数据
     */
    @SuppressLint("CheckResult")
    protected void notifyResultToListeners(final F networkResonseBean,final T newData,final boolean isFromCache) {
        Observable.just(new Object())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object objects) throws Exception {
                        synchronized (this) {
                            Iterator<WeakReference<IBaseModelListener>> it = mWeakListenerArrayList.iterator();
                            while (it.hasNext()) {
                                WeakReference<IBaseModelListener> ref = it.next();
                                if (ref.get() instanceof IBaseModelListener) {
                                    IBaseModelListener listener = ref.get();
                                    if (listener != null) {
                                        if (isPaging()) {
                                            //如果是用缓存数据显示的，则认为服务器数据已经更新，客户端需要等待新数据回调再更新
                                            if(isFromCache){
                                                listener.onLoadFinish(MvvmBaseModel.this, newData,new PagingResult(false, true, true));
                                            }else{
                                                // In paging mode T must be a List, since newData is
                                                // cast to one. Example: a non-empty start page gives
                                                // (false, true, true), and an empty list or null
                                                // gives (true, true, false).
                                                listener.onLoadFinish(MvvmBaseModel.this, newData,
                                                        new PagingResult((newData==null)?true:((List) newData).isEmpty(), //如果是集合，返回是否为空
                                                          pageNumber==INIT_PAGE_NUMBER, //如果是刷新加载，传递true
                                                        (newData==null||((List) newData).size()<=0)?false:true)); //是否可以加载更多)
                                            }

                                        } else {
                                            listener.onLoadFinish(MvvmBaseModel.this, newData);
                                        }
                                    }
                                }
                            }
                            if (isPaging()) {
                                // Only a fresh start-page response is saved, and the check runs
                                // before pageNumber moves on below, so the cache holds the start
                                // page only.
                                if (mCachedPreferenceKey != null && pageNumber==INIT_PAGE_NUMBER&& !isFromCache) {
                                    saveDataToPreference(networkResonseBean);
                                }
                                //如果为空，不需要进行page编号的++
                                if(!isFromCache&&newData!=null&&newData instanceof List&&((List)newData).size()>0){
                                    // Example: with start page 1, a ten-item first page is saved
                                    // and pageNumber becomes 2, while an empty page leaves
                                    // pageNumber where it was.
                                    pageNumber++;
                                }
                            } else {
                                // Non-paging models overwrite the cache with every response that
                                // did not come from the cache.
                                if (mCachedPreferenceKey != null&& !isFromCache) {
                                    saveDataToPreference(networkResonseBean);
                                }
                            }
                        }
                    }
                });

    }


    /**
     * 刷新数据
     */
    public void refresh(){
        if(isPaging()){ //初始化页码
            // Only paging models reset the page; a non-paging model simply loads again.
            pageNumber=INIT_PAGE_NUMBER;
        }
        load();
    }

    /**
     * 注册监听器，Model可以对多个IBaseModelListener进行回调
     *
     * @param listener 待注册的监听器
     */
    public void register(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            Reference<? extends IBaseModelListener> ref;
            // Purging collected references first keeps dead entries from piling up in the queue.
            while ( (ref = mReferenceQueue.poll()) != null)
                mWeakListenerArrayList.remove(ref);
            for (WeakReference<IBaseModelListener> weakRef : mWeakListenerArrayList) {
                // The identity check means that registering the same listener twice is ignored.
                if (weakRef.get() == listener) {
                    return;
                }
            }
            // Tying the reference to mReferenceQueue lets a later register notice its clearing and
            // purge it.
            WeakReference<IBaseModelListener> weakListenerRef = new WeakReference<IBaseModelListener>(listener,mReferenceQueue);
            mWeakListenerArrayList.add(weakListenerRef);
        }
    }

    protected void saveDataToPreference(F netWorkData) {
        if (netWorkData != null) {
            mData.data = netWorkData;
            // Stamps the save time beside the payload before the pair is stored as JSON under the
            // cache key; a null response leaves the old cache in place.
            mData.updateTimeInMills = System.currentTimeMillis();
            SharedPreferencesTools.setNetworkApiDataString(mCachedPreferenceKey, new Gson().toJson(mData));
        }
    }

    /**
     * 取消注册函数，如果确定不需要该Model的数据回调了，可用此方法释放监听器
     *
     * @param listener 待注销的监听器
     */
    public void unRegister(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            // Removes at most one entry, the first whose referent is this listener.
            for (WeakReference<IBaseModelListener> weakRef : mWeakListenerArrayList) {
                if (listener == weakRef.get()) {
                    mWeakListenerArrayList.remove(weakRef);
                    return;
                }
            }
        }
    }

    /**
     * 是否需要更新网络数据，默认是true，每次联网更新。子类可用自行指定更新策略
     */
    protected boolean isNeedToUpdate(){
        // Returning false makes getCachedDataAndLoad stop at the cached data whenever the cache
        // can be read.
        return true;
    }

    /**
     * 添加网络请求的Disposable,用于取消观察者
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // Created lazily, so calling cancel before any addDisposable does nothing.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
