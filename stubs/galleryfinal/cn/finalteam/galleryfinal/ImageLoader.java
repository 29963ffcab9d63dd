// Stand-in for GalleryFinal (cn.finalteam:galleryfinal, not served): cn.finalteam.galleryfinal.ImageLoader
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import java.io.Serializable;

/** How the gallery shows a photo: the app supplies it. */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
