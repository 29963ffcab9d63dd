// Stand-in for GalleryFinal (cn.finalteam:galleryfinal, not served): cn.finalteam.galleryfinal.ThemeConfig
package cn.finalteam.galleryfinal;

import java.io.Serializable;

/** The gallery's colours; the stand-in shows no gallery screen, so only the default theme exists. */
public class ThemeConfig implements Serializable {
    public static final ThemeConfig DEFAULT = new ThemeConfig();
}
