/*
 * Lists images and videos from the device MediaStore as VideoFileBean entries for a picker. Both
 * queries skip rows whose file is unreadable or empty; images get media type 1 and videos type 0.
 * Videos are also sorted newest first, limited to names ending in .mp4, and carry a duration,
 * which isInvalidVideo rechecks when it is zero.
 */
package cn.com.elrotor.mobile.qiniu.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import cn.com.elrotor.mobile.qiniu.videoedit.choose.bean.VideoFileBean;

import java.io.File;
import java.util.ArrayList;

public class VideoEditerMgr {
    private static final String TAG = "TCVideoEditerMgr";

    public static ArrayList<VideoFileBean> getImageFiles(Context context) {
        ArrayList<VideoFileBean> list = new ArrayList<>();
        String[] STORE_IMAGES = {
                MediaColumns.DISPLAY_NAME,     //显示的名称
                MediaColumns.DATA,             //路径
                MediaStore.Images.Media.DESCRIPTION             //描述
        };
        ContentResolver cr = context.getApplicationContext().getContentResolver();
        // No sort order is passed, so images come in the provider's default order.
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES, null, null, null);

        while (cursor.moveToNext()) {
            // DATA holds the absolute file path. Files that cannot be read or have length 0 are
            // skipped, including paths that no longer exist, since File.length returns 0 for them.
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.DATA));
            //检查文件大小及是否可读，不可读或为空的跳过.
            File mediaFile = new File(path);
            boolean bRead = mediaFile.canRead();
            long fileSize = mediaFile.length();
            if (bRead && 0 != fileSize) {
                VideoFileBean fileBean = new VideoFileBean();
                fileBean.setFilePath(path);
                fileBean.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.DISPLAY_NAME)));//文件名
                fileBean.setMediaType(1);
                list.add(fileBean);
            }
        }

        cursor.close();
        return list;
    }


    public static ArrayList<VideoFileBean> getVideoFiles(Context context) {
        ArrayList<VideoFileBean> list = new ArrayList<>();
        // Sorting DATE_ADDED in descending order puts the most recently added videos first.
        String orderBy = MediaColumns.DATE_ADDED + " DESC";
        final String[] STORE_VIDEOS = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION
        };
        ContentResolver cr = context.getApplicationContext().getContentResolver();
        Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, STORE_VIDEOS, null, null, orderBy);
        if (cursor == null) {
            // A null cursor, which the resolver returns when the query cannot run, yields an empty
            // list.
            return list;
        }

        if (cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.DATA));
                //检查文件大小及是否可读，不可读或为空的跳过.
                File mediaFile = new File(path);
                boolean bRead = mediaFile.canRead();
                long fileSize = mediaFile.length();
                // Inside the do-while, continue jumps to the moveToNext condition, so skipped rows
                // still advance the cursor.
                if (!bRead || 0 == fileSize) continue;
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                // DURATION is in milliseconds; negative values are clamped to 0, so isInvalidVideo
                // will probe such files.
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                if (duration < 0) {
                    duration = 0;
                }
                VideoFileBean fileBean = new VideoFileBean();
                fileBean.setFilePath(path);
                fileBean.setFileName(name);
                fileBean.setDuration(duration);
                fileBean.setMediaType(0);
                //过滤不是.mp4文件
                if (fileBean.getFileName() != null && fileBean.getFileName().endsWith(".mp4")) {
                    list.add(fileBean);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
}
