/*
 * Downloads welcome videos and remembers where each one was saved, keyed by its URL in the private
 * SharedPreferences file sp_download_manager. enqueueDownloads puts every URL without a saved path
 * into one parallel FileDownloader queue, and the listener's completed callback records the
 * URL-to-path entry with savePath, which getSavedPath later reads back. removeFile deletes the
 * saved file, its temporary download file and the entry, while isSizeAllowed is a standalone size
 * check.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeVideo

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils

import java.io.File

class DownloadManager {

    companion object {

        private val TAG = "DownloadManager"

        private val PREFS_NAME = "sp_download_manager"

        /**
         * create fileDownloadListener
         */
        private fun createDownloadListener(): FileDownloadListener {
            return object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun error(task: BaseDownloadTask, e: Throwable?) {
                    Log.e(TAG, "error : " + e?.message)
                }

                override fun completed(task: BaseDownloadTask) {
                    // download success
                    val url: String = task.url
                    val path: String = task.path
                    savePath(url, path)
                }

                override fun warn(task: BaseDownloadTask) {
                    Log.e(TAG, "download warn")
                }
            }
        }

        fun enqueueDownloads(context: Context, videoList: ArrayList<WelcomeVideo>) {
            // setup must run before getImpl() creates tasks; a URL listed twice and not yet saved
            // is queued twice, because a saved path only exists after completion.
            FileDownloader.setup(context)
            val fileDownloadListener = createDownloadListener()
            val queueSet = FileDownloadQueueSet(fileDownloadListener)
            val tasks: MutableList<BaseDownloadTask> = ArrayList()
            for (welcomeVideo in videoList) {
                if (TextUtils.isEmpty(getSavedPath(welcomeVideo.videoUrl))) {
                    // 如果未下载先进行下载
                    tasks.add(FileDownloader.getImpl().create(welcomeVideo.videoUrl))
                }
            }
            // Progress callbacks are turned off, each failed task is retried once, and
            // downloadTogether runs the tasks in parallel once start() begins them.
            queueSet.disableCallbackProgressTimes()
            queueSet.setAutoRetryTimes(1)
            queueSet.downloadTogether(tasks)
            queueSet.start()
        }

        fun isSizeAllowed(size: Int): Boolean {
            // Integer division truncates to whole MiB: 31,457,280 bytes (30 MiB) gives 30 and
            // passes, 32,505,855 bytes still gives 30 and passes, and 32,505,856 gives 31 and
            // fails.
            return size / (1024 * 1024) <= 30
        }

        fun getSavedPath(url: String): String? {
            val prefs = BaseApplication.INSTANCE!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // Missing keys return the default, so callers test the result with TextUtils.isEmpty,
            // which treats null and empty alike.
            return prefs.getString(url, "")
        }

        fun removeFile(url: String) {
            if (!TextUtils.isEmpty(url)) {
                Log.e(TAG, "remove file url :$url")
                val path = getSavedPath(url)
                if (!TextUtils.isEmpty(path)) {
                    try {
                        // remove file
                        val file = File(path!!)
                        // delete() returns false rather than throwing when a file is missing, and
                        // the preference entry below is removed whatever happens here.
                        file.delete()
                        val tempFile = File(FileDownloadUtils.getTempPath(path))
                        tempFile.delete()
                    } catch (e: Exception) {
                        Log.e(TAG, "remove file error :" + e.message)
                    }
                    // remove sp
                    val prefs = BaseApplication.INSTANCE!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    val editor = prefs.edit()
                    editor.remove(url)
                    editor.commit()
                }
            }
        }

        fun savePath(url: String, path: String) {
            Log.e(TAG, "url=$url ,path=$path")
            val prefs = BaseApplication.INSTANCE!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString(url, path)
            editor.commit()
        }
    }
}
