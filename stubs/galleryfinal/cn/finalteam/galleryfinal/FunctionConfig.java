// Stand-in for GalleryFinal (cn.finalteam:galleryfinal, not served): cn.finalteam.galleryfinal.FunctionConfig
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/** What one opening of the gallery may do: how many photos, camera, preview, edit, rotate; the photos already picked. */
public class FunctionConfig {
    private final int maxSize;
    private final boolean enableCamera;
    private final boolean enablePreview;
    private final boolean enableEdit;
    private final boolean enableRotate;
    private final List<PhotoInfo> selected;

    private FunctionConfig(Builder builder) {
        maxSize = builder.maxSize;
        enableCamera = builder.enableCamera;
        enablePreview = builder.enablePreview;
        enableEdit = builder.enableEdit;
        enableRotate = builder.enableRotate;
        selected = builder.selected;
    }

    /**
     * Only the size limit can be read back here; GalleryFinal's FunctionConfig also has getters
     * for its camera, preview, edit and rotate settings.
     */
    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private int maxSize = 1;
        private boolean enableCamera;
        private boolean enablePreview;
        private boolean enableEdit;
        private boolean enableRotate;
        private List<PhotoInfo> selected = new ArrayList<>();

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            this.enableCamera = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            this.enablePreview = enable;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            this.enableEdit = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            this.enableRotate = enable;
            return this;
        }

        public Builder setSelected(List<PhotoInfo> selected) {
            this.selected = selected == null ? new ArrayList<PhotoInfo>() : selected;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
