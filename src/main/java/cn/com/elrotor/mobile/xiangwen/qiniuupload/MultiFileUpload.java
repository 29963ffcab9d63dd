/*
 * Uploads a list of files one at a time through the QiNiuUpload singleton, with an optional extra
 * file appended last, and reports the collected URLs through a MultiFilesUploadCallback.
 * startUpload emits the list as a Flowable on a new thread into a subscriber that requests one
 * file at a time. Each file's success callback requests the next, so uploads run in sequence.
 * cancelUpload hands a cancel callback both to this object, checked after each success, and to
 * QiNiuUpload, checked during a transfer.
 */
package cn.com.elrotor.mobile.xiangwen.qiniuupload;

import android.util.Log;

import com.ess.filepicker.model.EssFile;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

public class MultiFileUpload {

    public interface MultiFilesUploadCallback {
        void onSuccess(Result result);

        void onFail(String message);

        void onProgress(int total, int cur, double percent);
    }

    protected List<EssFile> files = new ArrayList<>();
    protected MultiFilesUploadCallback callback;
    protected EssFile extraFile;
    protected UploadCancelCallback cancelCallback;
    /**
     * The Subscription and a single Result live in this subscriber, so the Result accumulates
     * across every file of this instance.
     */
    FlowableSubscriber<EssFile> subscriber = new FlowableSubscriber<EssFile>() {
        Subscription subscription;
        Result result = new Result();

        @Override
        public void onSubscribe(@NonNull Subscription s) {
            subscription = s;
            // Requesting one item holds back the rest of the list; the next request comes only
            // from the success callback below.
            subscription.request(1);
        }

        @Override
        public void onNext(EssFile essFile) {
            QiNiuUpload.getInstance().upload(essFile.getAbsolutePath(),
                    new UploadCallback(files.indexOf(essFile)) {
                        @Override
                        protected void onSuccess(String url) {
                            Log.i("MultiFileUpload","onSuccess");
                            // With an extra file, success is reported only here: files.size()
                            // counts the extra file but urls never does, so with 3 regular files
                            // plus an extra the count check below compares 3 with 4.
                            if (essFile == extraFile) {
                                result.url = url;
                                if (callback != null)
                                    callback.onSuccess(result);
                                else
                                    Log.e("MultiFileUpload","uploadCallBack is null");
                            } else {
                                result.urls.add(url);
                                // Without an extra file, success fires once every file has a URL,
                                // for example on the third success of 3 files.
                                if (result.urls.size() == files.size()) {
                                    if (callback != null)
                                        callback.onSuccess(result);
                                    else
                                        Log.e("MultiFileUpload","uploadCallBack is null");
                                }
                            }
                            // A pending cancel is honoured between files: after the current upload
                            // succeeds, the cancel callback runs and the subscription is cancelled
                            // instead of requesting the next file.
                            if (cancelCallback != null) {
                                Log.e("MultiFileUpload","cancelCallback onUploadCancelled");
                                cancelCallback.onUploadCancelled();
                                cancelCallback = null;
                                subscription.cancel();
                                return;
                            }
                            subscription.request(1);
                            Log.i("MultiFileUpload","onRequest");
                        }

                        @Override
                        protected void onFail(String message) {
                            Log.e("MultiFileUpload","onFail.");
                            callback.onFail(message);
                        }

                        @Override
                        protected void onProgress(double percent) {
                            if (callback != null) {
                                // total includes any extra file, and percent arrives already
                                // scaled to 0 to 100 by QiNiuUpload.
                                callback.onProgress(files.size(), index, percent);
                                Log.i("MultiFileUpload","onProgress");
                            } else
                                Log.e("MultiFileUpload","uploadCallBack is null");
                        }
                    });
        }

        @Override
        public void onError(Throwable t) {
            Log.i("MultiFileUpload","onError.");
            if (callback != null) {
                callback.onFail(t.getMessage());
            } else
                Log.e("MultiFileUpload","uploadCallBack is null");
        }

        @Override
        public void onComplete() {
        }
    };

    public void cancelUpload(UploadCancelCallback cancelCallback) {
        Log.e("MultiFileUpload","cancelUpload...");
        this.cancelCallback = cancelCallback;
        // Passing the same callback to QiNiuUpload lets its cancellation signal stop the file
        // currently in transfer.
        QiNiuUpload.getInstance().setCancelCallback(cancelCallback);
    }

    public MultiFileUpload(List<EssFile> files, EssFile extraFile, MultiFilesUploadCallback callback) {
        this.files.clear();
        // The caller's list is copied, so appending the extra file below leaves it unchanged.
        this.files.addAll(files);
        this.callback = callback;
        this.extraFile = extraFile;
        if (extraFile != null) {
            this.files.add(extraFile);}
        Log.i("MultiFileUpload","init");
    }

    public void startUpload() {
        Flowable.fromIterable(files).subscribeOn(Schedulers.newThread()).subscribe(subscriber);
    }

    /**
     * url holds the extra file's URL, and urls holds the regular files' URLs in completion order,
     * which follows list order because uploads run one at a time.
     */
    public class Result {
        public String url;
        public List<String> urls = new ArrayList<>();
    }

}
