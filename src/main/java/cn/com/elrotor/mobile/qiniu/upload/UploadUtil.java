/*
 * Helpers for S3 uploads: a lazily built S3 client and TransferUtility shared through static
 * fields, a file size formatter, copying a content URI into a private file, and filling a map with
 * a transfer's progress for display. getTransferUtility builds the client through getS3Client, so
 * both use the same region, endpoint and credentials from Config.
 */
package cn.com.elrotor.mobile.qiniu.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import cn.com.elrotor.mobile.qiniu.common.Config;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;

public class UploadUtil {

    private static AmazonS3Client s3Client ;
    private static TransferUtility transferUtility;


    public static AmazonS3Client getS3Client(Context context) {
        if (s3Client == null) {
            s3Client = new AmazonS3Client(new MyAWSCredentialsProvider());
            // The region name and endpoint both come from Config.
            s3Client.setRegion(Region.getRegion(Regions.fromName(Config.regionName)));
            s3Client.setEndpoint(Config.endpoint);
            // Path-style access puts the bucket in the URL path instead of the host name.
            if (Config.useS3ClientOptions) {
                final S3ClientOptions options = S3ClientOptions.builder()
                        .setPathStyleAccess(true)
                        .build();
                s3Client.setS3ClientOptions(options);
            }
        }
        return s3Client ;
    }

    public static TransferUtility getTransferUtility(Context context) {
        if (transferUtility == null) {
            // Uses the application context so the shared instance does not keep a reference to an
            // activity.
            transferUtility = new TransferUtility(getS3Client(context.getApplicationContext()), context.getApplicationContext()) ;
        }
        return transferUtility ;
    }


    /**
     * Divides by 1024 once per unit and stops at the first result below 512: 300000 gives "292.97
     * KB", 1048576 gives 1024 KB, so it goes on to "1.00 MB".
     */
    public static String formatFileSize(long value) {
        final String[] units = new String[] { "KB", "MB", "GB", "TB" };
        double megaByte = value;
        for (int i = 0; i < units.length; i++) {
            megaByte = megaByte / 1024;
            if (megaByte < 512) {
                return String.format("%.2f", megaByte) + " " + units[i];
            }
        }
        // Reached only when the value is still 512 or more after dividing into TB.
        return "";
    }

    /**
     * Copies the URI's content into a new file with a random UUID name in the app's private
     * "SampleImagesDir" directory and returns that file.
     */
    public static File saveUriToFile(Context context, Uri uri) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        InputStream inputStream = contentResolver.openInputStream(uri);
        File file = new File(context.getDir("SampleImagesDir", Context.MODE_PRIVATE), UUID.randomUUID().toString());
        file.createNewFile();
        FileOutputStream outputStream = new FileOutputStream(file);
        byte[] buf = new byte[2046];
        int len;
        while ((len = inputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, len);
        }
        outputStream.flush();
        outputStream.close();
        inputStream.close();
        return file;
    }

    public static void putTransferInfo(Map<String, Object> data, TransferObserver observer, boolean isHighestPriority) {
        // For example, 512 of 2048 bytes gives 25, so "percentage" is "25%" and "bytes" is "0.50
        // KB/2.00 KB"; with a total of 0 the double division gives NaN or infinity, which the cast
        // turns into 0 or Integer.MAX_VALUE.
        int progress = (int)((double)observer.getBytesTransferred() * 100 / observer.getBytesTotal());
        data.put("id", observer.getId());
        data.put("checked", isHighestPriority);
        data.put("fileName", observer.getAbsoluteFilePath());
        data.put("progress", progress);
        data.put("bytes", formatFileSize(observer.getBytesTransferred()) + "/" + formatFileSize(observer.getBytesTotal()));
        data.put("state", observer.getState());
        data.put("percentage", progress + "%");
    }
}
