// Stand-in for FilePicker (com.ess.filepicker, not served): com.ess.filepicker.model.EssFile
package com.ess.filepicker.model;

import java.io.File;

/** A file the user picked. */
public class EssFile {
    private final File file;

    public EssFile(String path) {
        this.file = new File(path);
    }

    public EssFile(File file) {
        this.file = file;
    }

    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    public File getFile() {
        return file;
    }
}
