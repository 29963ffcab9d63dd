// Stand-in for GalleryFinal (cn.finalteam:galleryfinal, not served): cn.finalteam.galleryfinal.model.PhotoInfo
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/** A picked photo. */
public class PhotoInfo implements Serializable {
    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
