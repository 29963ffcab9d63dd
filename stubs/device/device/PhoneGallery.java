// Stands in for the phone's own gallery, camera and media store (content://media), which answer an app's
// ACTION_PICK / ACTION_GET_CONTENT / ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE: the phone's photos and videos are the files of the folder
// that the system property device.gallery names.
package device;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers gallery, camera and media-store requests from the files of the folder that
 * device.gallery names: answer gives capture requests the newest matching file, copied to
 * EXTRA_OUTPUT if set, and pick requests the folder's files in turn, and a file handed back as
 * result data gets a content Uri whose id is its place in a row list plus one, which query,
 * getType and openFile turn back into the file.
 */
public class PhoneGallery extends ContentProvider {
    public static final String FOLDER_PROPERTY = "device.gallery";
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};

    /** the media store's rows: a row's id is its place here plus one */
    private static final List<File> rows = new ArrayList<>();
    private static int picked;

    /** the result that the phone's gallery or camera gives for a request, or null if neither takes it */
    public static Instrumentation.ActivityResult answer(Context context, Intent request) throws Exception {
        String action = request.getAction();
        boolean video = MediaStore.ACTION_VIDEO_CAPTURE.equals(action);
        if (video || MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            // the camera takes the newest photo of the folder, or records its newest video
            List<File> photos = files(video ? "video/" : "image/");
            if (photos.isEmpty()) {
                return result(Activity.RESULT_CANCELED, null);
            }
            File newest = photos.get(0);
            for (File photo : photos) {
                newest = photo.lastModified() > newest.lastModified() ? photo : newest;
            }
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
                    Files.copy(newest.toPath(), out);
                }
            }
            return result(Activity.RESULT_OK, output == null ? new Intent().setData(uriOf(newest)) : null);
        }
        if (!Intent.ACTION_PICK.equals(action) && !Intent.ACTION_GET_CONTENT.equals(action)) {
            return null;
        }
        String type = request.getType() != null ? request.getType()
                : String.valueOf(request.getData()).contains("video") ? "video/" : "image/";
        List<File> files = files(type.replace("*", ""));
        if (files.isEmpty()) {
            return result(Activity.RESULT_CANCELED, null);
        }
        // each pick takes the next of the folder's files, as a user who picks another one each time
        return result(Activity.RESULT_OK, new Intent().setData(uriOf(files.get(picked++ % files.size()))));
    }

    private static Instrumentation.ActivityResult result(int code, Intent data) {
        return new Instrumentation.ActivityResult(code, data);
    }

    /** the folder's files of a MIME type prefix ("image/", "video/"), in name order */
    static List<File> files(String type) {
        String folder = System.getProperty(FOLDER_PROPERTY);
        File[] all = folder == null ? null : new File(folder).listFiles();
        List<File> files = new ArrayList<>();
        if (all != null) {
            Arrays.sort(all);
            for (File file : all) {
                if (file.isFile() && mimeType(file).startsWith(type)) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    private static String mimeType(File file) {
        String name = file.getName().toLowerCase();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
                return "image/" + ext;
            case "mp4":
                return "video/mp4";
            default:
                return "";
        }
    }

    private static synchronized Uri uriOf(File file) {
        int row = rows.indexOf(file);
        if (row < 0) {
            rows.add(file);
            row = rows.size() - 1;
        }
        Uri table = mimeType(file).startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return ContentUris.withAppendedId(table, row + 1);
    }

    private static synchronized File fileOf(Uri uri) throws FileNotFoundException {
        try {
            return rows.get((int) ContentUris.parseId(uri) - 1);
        } catch (RuntimeException e) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection, its arguments and sortOrder are ignored in this stub, unlike the platform's
        // media store, which filters and orders rows by them.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        List<File> files;
        try {
            files = uri.getLastPathSegment().matches("\\d+") ? List.of(fileOf(uri)) : new ArrayList<>(rows);
        } catch (FileNotFoundException e) {
            return cursor;
        }
        for (File file : files) {
            Object[] row = new Object[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                switch (cursor.getColumnName(i)) {
                    case MediaStore.MediaColumns._ID:
                        row[i] = rows.indexOf(file) + 1;
                        break;
                    case MediaStore.MediaColumns.DATA:
                        row[i] = file.getAbsolutePath();
                        break;
                    case MediaStore.MediaColumns.DISPLAY_NAME:
                        row[i] = file.getName();
                        break;
                    case MediaStore.MediaColumns.MIME_TYPE:
                        row[i] = mimeType(file);
                        break;
                    case MediaStore.MediaColumns.SIZE:
                        row[i] = file.length();
                        break;
                    default:
                        break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mimeType(fileOf(uri));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /** a new row for the file that the app names (the camera then writes the picture there) */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = values == null ? null : values.getAsString(MediaStore.MediaColumns.DATA);
        return path == null ? null : uriOf(new File(path));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(uri);
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns 0 and removes nothing, unlike the platform's media store, which deletes the
        // matching rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and returns 0, unlike the platform's media store, which updates matching
        // rows.
        return 0;
    }
}
