/*
 * Creates timestamped photo and video file paths under the public Pictures/image directory, turns
 * them into Uris another app can write to, and makes a thumbnail from a video. createMediaFile is
 * where paths are made: getMediaUri wraps it, and LoadVideoImageTask calls it again for the
 * thumbnail JPEG. Every successful createMediaFile call overwrites the static lastMediaFile, so it
 * holds whichever path was made most recently, thumbnail included.
 */
package cn.com.elrotor.mobile.qiniu.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MediaUtils {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * Set only when createMediaFile succeeds; a failed call leaves the previous path in place.
     */
    public static File lastMediaFile;

    public static void loadVideoImage(String videoPath, OnLoadVideoImageListener listener) {
        // The frame is read on an AsyncTask, and the listener is called later on the main thread.
        new LoadVideoImageTask(listener).execute(videoPath);
    }

    public static File createMediaFile(int type) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "image");

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // The timestamp has one-second resolution, so two calls of the same type within one second
        // return the same path. Only the File object is built; nothing is created on disk.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (type == TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_" + timeStamp + ".jpg");
        } else if (type == TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "VID_" + timeStamp + ".mp4");
        } else {
            // Any type other than TYPE_IMAGE or TYPE_VIDEO yields null, as does a failed mkdirs.
            return null;
        }
        lastMediaFile = mediaFile;
        return mediaFile;
    }

    public static Uri getMediaUri(Context context, int type) {
        Uri fileUri;
        File mediaFile = createMediaFile(type);
        if (mediaFile == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".fileprovider",
                    mediaFile);
        } else {
            fileUri = Uri.fromFile(mediaFile);
        }
        return fileUri;
    }

    public static Bitmap scaleBitmap(float newWidth, float newHeight, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Each axis is scaled independently, ignoring aspect ratio: a 1920x1080 bitmap with
        // 480x480 gives factors 0.25 and about 0.444 and comes out 480x480.
        float scaleWidth = newWidth / bitmap.getWidth();
        float scaleHeight = newHeight / bitmap.getHeight();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    public interface OnLoadVideoImageListener {
        void onLoaded(File destFile);
    }

    public static class LoadVideoImageTask extends AsyncTask<String, Integer, File> {
        private OnLoadVideoImageListener listener;

        public LoadVideoImageTask(OnLoadVideoImageListener listener) {
            this.listener = listener;
        }

        @Override
        protected File doInBackground(String... strings) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            // Paths starting with http are treated as remote and opened through the URL overload
            // with no extra headers.
            if (strings[0].startsWith("http")) {
                media.setDataSource(strings[0], new HashMap<>());
            } else {
                media.setDataSource(strings[0]);
            }
            Bitmap image = media.getFrameAtTime();
            File destFile = createMediaFile(TYPE_IMAGE);
            // With no frame or no destination path, the listener receives null.
            if (image == null || destFile == null) {
                try { media.release(); } catch (IOException e) { e.printStackTrace(); }
                return null;
            }
            if (destFile.exists()) {
                destFile.delete();
            }
            try {
                image = scaleBitmap(480, 480, image);
                FileOutputStream out = new FileOutputStream(destFile);
                image.compress(Bitmap.CompressFormat.JPEG, 60, out);
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try { media.release(); } catch (IOException e) { e.printStackTrace(); }
            return destFile;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            if (listener != null) {
                listener.onLoaded(file);
            }
        }
    }

}
