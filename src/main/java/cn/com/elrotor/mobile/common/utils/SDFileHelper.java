/*
 * Saves an image from a URL into the app's external pictures directory. savePicture fetches the
 * file through Glide on a new background thread, copies it with copy, asks the media scanner to
 * index it, then posts a success or failure toast back to the main thread.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把网页里的图片保存到相册
 */
public class SDFileHelper {

    private final Context context;

    public SDFileHelper(Context context) {
        this.context = context;
    }

    /**
     * 在后台下载图片并存入图片目录，完成后提示
     */
    public void savePicture(final String fileName, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    // submit().get() blocks until Glide has the file, which is why this runs off
                    // the main thread; any exception goes to the catch and leaves saved false.
                    File source = Glide.with(context).asFile().load(url).submit().get();
                    File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // A null directory, or one that cannot be created, skips the copy, so the
                    // toast reports failure.
                    if (dir != null && (dir.exists() || dir.mkdirs())) {
                        File target = new File(dir, fileName);
                        copy(source, target);
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
                        saved = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into a final local because the main-thread Runnable can only capture
                // effectively final values.
                final boolean result = saved;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, result ? "图片已保存" : "图片保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Streams the bytes in 8 KB chunks until read returns -1; an existing target file is
     * overwritten.
     */
    private static void copy(File source, File target) throws Exception {
        InputStream in = new FileInputStream(source);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
