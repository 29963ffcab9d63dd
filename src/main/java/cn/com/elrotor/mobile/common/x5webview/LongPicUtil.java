/*
 * Static helpers that turn a web page or view into a bitmap, stack two bitmaps into one tall image
 * and write the result to storage. Capture methods draw a view's drawing cache or an X5 page
 * snapshot onto a new bitmap. The combine methods bring both bitmaps to a shared width and draw
 * them top to bottom. The save methods compress a bitmap, write it under a random UUID name and
 * broadcast a media scan so galleries can list the file. Calls share no state beyond the constant
 * paths and bitmap configs.
 */
package cn.com.elrotor.mobile.common.x5webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class LongPicUtil {
    /**
     * Used as the save directory when external storage is mounted. Otherwise PICTURES_SUBDIR is
     * appended to the app files directory.
     */
    private static final String SDCARD_SAVE_DIR = "/sdcard/Pictures/xhn/";
    private static final String PICTURES_SUBDIR = "/Pictures/xhn/";
    /**
     * Both configs use two bytes per pixel, half of ARGB_8888. RGB_565 drops alpha, while
     * ARGB_4444 keeps a coarse one.
     */
    private static final Bitmap.Config LARGE_CONFIG = Bitmap.Config.RGB_565;
    private static final Bitmap.Config SMALL_CONFIG = Bitmap.Config.ARGB_4444;

    public static byte[] toBytes(Bitmap bmp, Bitmap.CompressFormat format) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 is the highest for lossy formats. PNG ignores it because it is lossless.
        bmp.compress(format, 100, bos);
        return bos.toByteArray();
    }

    public static Bitmap captureWebView(X5WebView wv) {
        wv.setDrawingCacheEnabled(true);
        wv.buildDrawingCache();

        Picture snapShot = wv.capturePicture();

        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), SMALL_CONFIG);

        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        canvas.save();
        canvas.restore();
        wv.destroyDrawingCache();
        return bmp;
    }

    public static Bitmap captureWebViewLong(X5WebView wv,int width,int height) {
        if(null==wv) {
           return null;
        }
        Bitmap bitmap=null;
        try {
            // Pages under 3000 px tall get ARGB_4444 and taller ones get RGB_565. Either way
            // memory is width*height*2 bytes, so 1080 x 5000 takes about 10.8 MB.
            if(height<3000)
                 bitmap = Bitmap.createBitmap(width, height, SMALL_CONFIG);
            else
                bitmap = Bitmap.createBitmap(width, height, LARGE_CONFIG);
            Canvas c=new Canvas(bitmap);
            // An Exception is only printed. The caller gets null if createBitmap failed, or a
            // possibly blank bitmap if the snapshot failed. Errors such as OutOfMemoryError are
            // not caught.
            wv.getX5WebViewExtension().snapshotWholePage(c, false, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }

    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache();
        Bitmap bitmap1 = null;
        if (bitmap != null) {
            // The cache bitmap is owned by the view and is destroyed when caching is disabled, so
            // a copy is returned. If no cache could be built, the result is null and caching stays
            // enabled.
            bitmap1 = Bitmap.createBitmap(bitmap);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap1;
    }

    public static Bitmap scaleBitmap(Bitmap origin , int newWidth , int newHeight ){
        float height=origin.getHeight();
        float width=origin.getWidth();
        // Each axis is scaled independently as target over source, so aspect ratio is kept only if
        // the caller keeps it. For example, 200 x 100 to 100 x 50 gives 0.5 on both axes.
        float scaleWidth=newWidth*1f/width;
        float scaleHeight=newHeight*1f/height;
        Matrix matrix=new Matrix();
        matrix.postScale(scaleWidth,scaleHeight);
        Bitmap newBM=Bitmap.createBitmap(origin,0,0,origin.getWidth(),origin.getHeight(),matrix,true);
        return newBM ;
    }

    public static View inflatePosterFromActivity(Activity activity){
        LayoutInflater inflater = activity.getLayoutInflater();
        // With a null root, layout params on the poster's root element are not applied, so the
        // caller must measure and lay out the view itself.
        return inflater.inflate(R.layout.share_poster_layout, null, false);
    }

    public static View inflatePosterFromContext(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.share_poster_layout, null, false);
    }

    public static boolean isWideScreen(Activity context) {
        // Compares raw pixel width, so any screen wider than 1080 px counts as wide.
        return context.getResources().getDisplayMetrics().widthPixels > 1080;
    }


    public static Bitmap combineVertically(Bitmap topBitmap, Bitmap bottomBitmap, boolean isBaseMax) {
        if (topBitmap == null || topBitmap.isRecycled() || null == bottomBitmap || bottomBitmap.isRecycled()) {
            Logcat.Log("topBitmap=" + topBitmap + ";bottomBitmap=" + bottomBitmap);
            return null;
        }
        int w;
        // w is the larger width when isBaseMax is true, else the smaller. Because w equals one of
        // the two widths, at most one bitmap needs scaling, which is why else-if suffices.
        if (isBaseMax) {
            w = topBitmap.getWidth() > bottomBitmap.getWidth() ? topBitmap.getWidth() : bottomBitmap.getWidth();
        } else {
            w = topBitmap.getWidth() < bottomBitmap.getWidth() ? topBitmap.getWidth() : bottomBitmap.getWidth();
        }
        if (topBitmap.getWidth() != w) {
            // Scaling keeps the aspect ratio. Example: top 1000 x 500 and bottom 500 x 300 with
            // isBaseMax true give w = 1000. The bottom becomes 1000 x 600, and the result is 1000
            // x 1100.
            int h = (int) (topBitmap.getHeight() * 1.0f / topBitmap.getWidth() * w); //计算拉伸后高度
            topBitmap = Bitmap.createScaledBitmap(topBitmap, w, h, false);
        } else if (bottomBitmap.getWidth() != w) {
            int h = (int) (bottomBitmap.getHeight() * 1.0f / bottomBitmap.getWidth() * w); //计算拉伸后高度
            bottomBitmap = Bitmap.createScaledBitmap(bottomBitmap, w, h, false);
        }
        int height = topBitmap.getHeight() + bottomBitmap.getHeight();
        Bitmap resultBitmap = Bitmap.createBitmap(w, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Rect topRect = new Rect(0, 0, topBitmap.getWidth(), topBitmap.getHeight());
        Rect bottomRect = new Rect(0, 0, bottomBitmap.getWidth(), bottomBitmap.getHeight());
        // The top is drawn at the origin at its own size, and the bottom fills the band directly
        // below it.
        Rect bottomRectF = new Rect(0, topBitmap.getHeight(), w, height);

        canvas.drawBitmap(topBitmap, topRect, topRect, null);
        canvas.drawBitmap(bottomBitmap, bottomRect, bottomRectF, null);

        return resultBitmap;
    }

    public static Bitmap combineBitmaps(Bitmap topBitmap, Bitmap bottomBitmap ){
        if(null==topBitmap || null==bottomBitmap ){
            return null ;
        }
        int newWidth = topBitmap.getWidth();
        Bitmap resultBitmap = null;
        if (bottomBitmap.getWidth() != newWidth) {
            // Integer math keeps the bottom's aspect ratio at the top's width. For example, 540 x
            // 400 under a 1080-wide top becomes 1080 x 800. The result uses ARGB_4444, unlike
            // combineVertically's ARGB_8888.
            int newHeight = newWidth * bottomBitmap.getHeight() / bottomBitmap.getWidth() ;
            resultBitmap = Bitmap.createBitmap(newWidth, topBitmap.getHeight() + newHeight, SMALL_CONFIG);
            Canvas c = new Canvas(resultBitmap);
            Bitmap newBottom = scaleBitmap(bottomBitmap, newWidth, newHeight);
            c.drawBitmap(topBitmap, 0, 0, null);
            c.drawBitmap(newBottom, 0, topBitmap.getHeight() , null);
        } else {
            resultBitmap = Bitmap.createBitmap(newWidth, topBitmap.getHeight() + bottomBitmap.getHeight(), SMALL_CONFIG);
            Canvas c = new Canvas(resultBitmap);
            c.drawBitmap(topBitmap, 0, 0, null);
            c.drawBitmap(bottomBitmap, 0, topBitmap.getHeight() , null);
        }
        return resultBitmap ;
    }

    public static void saveImageToSdCard(String filename, byte[] bitmap)
            throws Exception {
        // filename包含后缀名
        FileOutputStream outputStream;
        // With no mounted external storage, this shows a toast and returns normally without
        // writing or throwing.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //no sdcard
            MyToast.show(BaseApplication.INSTANCE, "SD卡不存在或者不可读写");
            return;
        }
        String sdcard = Environment.getExternalStorageDirectory().getCanonicalPath();
        String path = sdcard + "/xhn";
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Files always go to the external storage root plus /xhn/ and the given name. An existing
        // file of that name is overwritten.
        String imageFilePath = path + "/" + filename;
        outputStream = new FileOutputStream(imageFilePath);
        outputStream.write(bitmap);
        outputStream.close();
        File file = new File(imageFilePath);
        // The media scan broadcast lets gallery apps pick up the new file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        BaseApplication.INSTANCE.sendBroadcast(intent);
        MyToast.show(BaseApplication.INSTANCE, "图片已成功保存到" + path);
    }

    public static String saveAsJpeg(Context context, Bitmap bitmap) {
        return saveImage( context, bitmap , Bitmap.CompressFormat.JPEG );
    }
    
    public static String saveImage(Context context, Bitmap bitmap , Bitmap.CompressFormat format ) {
        String dir = null;
        
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = SDCARD_SAVE_DIR;
        } else {
            String path = context.getApplicationContext().getFilesDir().getAbsolutePath();
            dir = path;
        }
        String suffix = ".jpg" ;
        // Only PNG gets .png, and every other format is named .jpg.
        if (format == Bitmap.CompressFormat.PNG) {
            suffix = ".png";
        }
        // Only this UUID name with its suffix is returned, not a path. The file itself lands in
        // saveImageToSdCard's xhn folder. Any failure returns an empty string instead.
        String imageFilePath = generateFileName() + suffix;
        try {
            saveImageToSdCard(imageFilePath, toBytes(bitmap, format));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return imageFilePath;
    }

    public static String saveToPicturesFolder(Bitmap bitmap, Context context, Bitmap.CompressFormat format ) {
        File imageFile;
        String dir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = SDCARD_SAVE_DIR;
        } else {
            String path = context.getApplicationContext().getFilesDir().getAbsolutePath();
            // Without mounted external storage, the image goes to the app's own files directory
            // under /Pictures/xhn/.
            dir = path + PICTURES_SUBDIR;
        }

        try {
            
            String suffix = ".jpg" ;
            if (format == Bitmap.CompressFormat.PNG) {
                suffix = ".png";
            }
            
            // Both dir values end with a slash, so the name is appended directly.
            String imageFilePath = dir + generateFileName() + suffix;
            imageFile = new File(imageFilePath);
            if (!imageFile.exists()) {
                // Parent folders are created and an empty file is made before the stream writes
                // into it.
                imageFile.getParentFile().mkdirs();
                imageFile.createNewFile();
            }

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            bitmap.compress(format, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // 走android媒体扫描器，把文件扫描插入到系统图片中
            Bitmap tempBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            // insertImage stores the decoded bitmap as its own entry in the system image store.
            // The scan broadcast then registers the written file itself.
            MediaStore.Images.Media.insertImage(BaseApplication.INSTANCE.getContentResolver(), tempBitmap,imageFile.getName(), null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(imageFile));
            BaseApplication.INSTANCE.sendBroadcast(intent);
            Toast.makeText(BaseApplication.INSTANCE, "图片已保存至" + dir + "文件夹", Toast.LENGTH_SHORT).show();
            
            // Returns the absolute path of the written file, or an empty string after any
            // exception.
            return imageFile.getAbsolutePath();
            
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
