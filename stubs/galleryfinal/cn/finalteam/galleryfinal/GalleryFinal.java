// Stand-in for GalleryFinal (cn.finalteam:galleryfinal, not served): cn.finalteam.galleryfinal.GalleryFinal
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The photo picker. There is no gallery screen here: the "picked" photos are the image files of the folder that the
 * setting (system property) {@value #FOLDER_PROPERTY} names, in name order, at most as many as the config allows;
 * the camera "takes" the newest of them. Results come back on the main thread as the SDK's would.
 */
public class GalleryFinal {
    public static final String FOLDER_PROPERTY = "galleryfinal.folder";

    /**
     * Kept but never read: this stub opens no gallery screen, so a CoreConfig's image loader and
     * theme go unused, unlike GalleryFinal, which draws its picker with them.
     */
    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        List<File> photos = photos();
        if (photos.isEmpty()) {
            fail(requestCode, "没有可选的照片", callback);
            return;
        }
        int max = config == null ? 1 : Math.max(config.getMaxSize(), 1);
        List<PhotoInfo> picked = new ArrayList<>();
        for (File photo : photos.subList(0, Math.min(max, photos.size()))) {
            picked.add(new PhotoInfo(photo.getAbsolutePath()));
        }
        succeed(requestCode, picked, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        List<File> photos = photos();
        if (photos.isEmpty()) {
            fail(requestCode, "拍照失败", callback);
            return;
        }
        File newest = photos.get(0);
        for (File photo : photos) {
            if (photo.lastModified() > newest.lastModified()) {
                newest = photo;
            }
        }
        List<PhotoInfo> taken = new ArrayList<>();
        taken.add(new PhotoInfo(newest.getAbsolutePath()));
        succeed(requestCode, taken, callback);
    }

    private static List<File> photos() {
        String folder = System.getProperty(FOLDER_PROPERTY);
        File[] files = folder == null ? null : new File(folder).listFiles();
        List<File> photos = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".webp") || name.endsWith(".gif"))) {
                    photos.add(file);
                }
            }
        }
        return photos;
    }

    private static void succeed(final int requestCode, final List<PhotoInfo> photos, final OnHanlderResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onHanlderSuccess(requestCode, photos);
                }
            }
        });
    }

    private static void fail(final int requestCode, final String message, final OnHanlderResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onHanlderFailure(requestCode, message);
                }
            }
        });
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
