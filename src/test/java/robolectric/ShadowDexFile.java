/*
 * Shadow of DexFile whose entries() lists the class names found under the ARouter routes folder of
 * the test class path, so code that scans dex entries finds the route classes under Robolectric.
 * entries() looks in every class path root holding that folder, whether a directory or a jar.
 * add() filters each path and turns it into a class name, and the set keeps each name once, in the
 * order first found.
 */
package robolectric;

import dalvik.system.DexFile;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The app's dex files under Robolectric: the classes of the test class path. ARouter reads its route
 * index (com.alibaba.android.arouter.routes) from the dex files of the APK.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        Set<String> names = new LinkedHashSet<>();
        // One URL for each class path root that contains the folder, such as a compiled classes
        // directory or a dependency jar.
        Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.toURI()).list();
                // list() gives null when the path cannot be listed, which counts as empty; only
                // direct children are seen, and add() drops any that are not .class files.
                for (String f : files == null ? new String[0] : files) {
                    add(names, ROUTES + f);
                }
            } else if ("jar".equals(url.getProtocol())) {
                // A jar hit lists every entry of the whole jar, so add() must keep only those
                // under ROUTES.
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    add(names, entries.nextElement().getName());
                }
            }
        }
        // The LinkedHashSet drops a class found in two roots.
        return Collections.enumeration(names);
    }

    /**
     * This shadow opens no file, so there is nothing to release.
     */
    @Implementation
    protected void close() {
    }

    private static void add(Set<String> names, String path) {
        if (path.startsWith(ROUTES) && path.endsWith(".class")) {
            // Cuts the six characters of ".class" and turns slashes into dots: routes/Foo.class
            // under ROUTES becomes com.alibaba.android.arouter.routes.Foo.
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
