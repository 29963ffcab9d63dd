/*
 * Drives the list mode of BenMultiFileUpload: it receives each EssFile from the Flowable and
 * starts its upload. It keeps the Subscription so FileUploadCallback can request the next file,
 * and keeps the Result where that callback collects videos.
 */
package com.example.benshipin.qiuNiuUpload;

import android.util.Log;

import cn.com.elrotor.mobile.base.util.MediaFileUtil;

import com.ess.filepicker.model.EssFile;

import io.reactivex.FlowableSubscriber;
import io.reactivex.annotations.NonNull;

import org.reactivestreams.Subscription;

class FileSubscriber implements FlowableSubscriber<EssFile> {
        final BenMultiFileUpload upload;
        Subscription subscription;

        /**
         * One Result per upload object, filled across all files of the list.
         */
        BenMultiFileUpload.Result result;


        FileSubscriber(BenMultiFileUpload upload) {
            this.upload = upload;
            result = upload.new Result();
        }

        @Override
        public void onNext(final EssFile file) {
            String builder = MediaFileUtil.getContentType(file.getAbsolutePath());

            // The position passed as mode is the file's index in the list; indexOf returns the
            // first match, so a file listed twice reports the earlier index.
            BenQiNiuUpload.getInstance().uploadFile(file.getAbsolutePath(), builder, new FileUploadCallback(this, upload.files.indexOf(file)));
        }

        @Override
        public void onSubscribe(@NonNull Subscription sub) {
            this.subscription = sub;
            //先拿第一个，流式订阅个数由下一个订阅元素的sub.request(1)确定。
            subscription.request(1L);
        }

        @Override
        public void onError(Throwable t) {
            Log.i("MultiFileUpload", "onError.");
            // Stream errors go through the same onFailure used for upload failures.
            if (upload.callback != null) {
                upload.callback.onFailure(t.getMessage());
            } else {
                Log.e("MultiFileUpload", "uploadCallBack is null");
            }
        }

        @Override
        public void onComplete() {

        }
    }
