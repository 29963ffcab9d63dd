/*
 * Checks DataCleanManager against real files in the Robolectric app's cache dir, files dir and one
 * extra directory. getCacheSize must sum files in nested folders and format the total, and
 * cleanApplicationData must empty the cache dir, the files dir and the path passed to it.
 */
package cn.com.elrotor.mobile.base.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

    private static void write(File file, int size) throws IOException {
        // Creates missing parent folders so nested paths such as img/b.tmp can be written; each
        // file holds size zero bytes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void cacheSizeAddsNestedFilesInBytesKiloOrMega() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // An empty cache is reported as 0K, not 0B.
        assertEquals("0K", DataCleanManager.getCacheSize(context));
        write(new File(context.getCacheDir(), "a.tmp"), 500);
        assertEquals("500B", DataCleanManager.getCacheSize(context));
        write(new File(context.getCacheDir(), "img/b.tmp"), 2048);
        // 500 + 2048 = 2548 bytes, about 2.49 KB, which shows as 2K.
        assertEquals("2K", DataCleanManager.getCacheSize(context));
        write(new File(context.getCacheDir(), "img/c.tmp"), 1024 * 1024);
        // 2548 + 1048576 = 1051124 bytes, about 1.002 MB, which shows with two decimals as 1.00M.
        assertEquals("1.00M", DataCleanManager.getCacheSize(context));
    }

    @Test
    public void cleanApplicationDataEmptiesCacheFilesAndGivenDirs() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File custom = new File(context.getFilesDir().getParentFile(), "download");
        write(new File(context.getCacheDir(), "web/a.tmp"), 4096);
        write(new File(context.getFilesDir(), "b.txt"), 10);
        write(new File(custom, "c.apk"), 10);

        DataCleanManager.cleanApplicationData(context, custom.getAbsolutePath());

        assertEquals("0K", DataCleanManager.getCacheSize(context));
        // listFiles returns null for a path that is not a directory, so these checks also require
        // the files dir and the custom dir to survive the clean with only their contents removed.
        assertEquals(0, context.getFilesDir().listFiles().length);
        assertEquals(0, custom.listFiles().length);
    }
}
