/*
 * Fills one reporter action row from its item view model. Setting the model or invalidating marks
 * dirty bits and requests a rebind, and executeBindings later consumes those bits on the binding
 * pass. That pass copies the model's strings into four text views and loads three image URLs. It
 * also decides visibility: a card is shown only when its URL is non-empty, and the content layout
 * follows imageUrl. The dirtyFlags field is shared between callers and the binding pass, so it is
 * read and written under the instance lock.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.widget.VocAppCompatTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.xiangwen.BR;
import cn.com.elrotor.mobile.xiangwen.reporteraction.views.itemview.ReporterActionRecyclerViewItemViewModel;

public class ReporterActionViewBindingImpl extends ReporterActionViewBinding {
    /**
     * With no included layouts and no id map, mapBindings only finds views through the binding
     * tags written into the layout.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;


    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final VocAppCompatTextView titleText;

    @NonNull
    private final VocAppCompatTextView summaryText;

    @NonNull
    private final VocAppCompatTextView timeText;

    @NonNull
    private final VocAppCompatTextView sourceText;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final CardView avatarCard;

    @NonNull
    private final ImageView avatarImage;

    @NonNull
    private final CardView coverCard;

    @NonNull
    private final ImageView coverImage;


    /**
     * Twelve slots hold the root and the eleven bound views, and the private constructor maps them
     * to fields by index.
     */
    public ReporterActionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private ReporterActionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (ImageView) bindings[5]
        );
        // Each view's binding tag has already been used by mapBindings to find it, so it is
        // cleared to free the tag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (VocAppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.summaryText = (VocAppCompatTextView) bindings[10];
        this.summaryText.setTag(null);
        this.timeText = (VocAppCompatTextView) bindings[11];
        this.timeText.setTag(null);
        this.sourceText = (VocAppCompatTextView) bindings[2];
        this.sourceText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.avatarCard = (CardView) bindings[6];
        this.avatarCard.setTag(null);
        this.avatarImage = (ImageView) bindings[7];
        this.avatarImage.setTag(null);
        this.coverCard = (CardView) bindings[8];
        this.coverCard.setTag(null);
        this.coverImage = (ImageView) bindings[9];
        this.coverImage.setTag(null);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        // Stores this binding on the root, so DataBindingUtil can later find it from the view.
        setRootTag(root);
        // Sets the invalidate bit, so the first binding pass runs even before a model is set and
        // clears every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it in, which replaces the all-ones start value as well
            // as any pending bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReporterActionRecyclerViewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReporterActionRecyclerViewItemViewModel viewModel) {
        // Only the reference is stored here, and the views change later when executeBindings runs.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setViewModel racing with this pass
            // leaves its bit set for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int imageVisibility = 0;
        int contentLayoutVisibility = 0;
        int avatarVisibility = 0;
        int coverVisibility = 0;
        String viewModelTitle = null;
        String viewModelSource = null;
        String viewModelImageUrl = null;
        String viewModelAvatarUrl = null;
        String viewModelCoverUrl = null;
        String viewModelTime = null;
        String viewModelSummary = null;
        ReporterActionRecyclerViewItemViewModel viewModel = this.viewModel;

        // Mask 0x3 covers both triggers, the model bit and the invalidate bit, so either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every string stays null, so all four texts are cleared and
                // every URL counts as empty.
                if (viewModel != null) {
                    // read viewModel.source
                    viewModelSource = viewModel.source;
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.summary
                    viewModelSummary = viewModel.summary;
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.avatarUrl;
                    // read viewModel.coverUrl
                    viewModelCoverUrl = viewModel.coverUrl;
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing URL and a blank URL
                // both hide their card.
                boolean imageUrlEmpty = TextUtils.isEmpty(viewModelImageUrl);
                boolean avatarUrlEmpty = TextUtils.isEmpty(viewModelAvatarUrl);
                boolean coverUrlEmpty = TextUtils.isEmpty(viewModelCoverUrl);
            if((dirtyFlags & 0x3L) != 0) {
                // The higher bits only mark which way each emptiness check went in the local copy:
                // an empty imageUrl adds 0x80 and a present one adds 0x40.
                dirtyFlags |= imageUrlEmpty ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= avatarUrlEmpty ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= coverUrlEmpty ? 0x200L : 0x100L;
            }
                boolean hasImageUrl = !imageUrlEmpty;
                // each part is hidden when its URL is empty
                imageVisibility = imageUrlEmpty ? View.GONE : View.VISIBLE;
                avatarVisibility = avatarUrlEmpty ? View.GONE : View.VISIBLE;
                coverVisibility = coverUrlEmpty ? View.GONE : View.VISIBLE;
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasImageUrl ? 0x20L : 0x10L;
            }
                // The content layout moves with imageUrl. For example, imageUrl "" hides both
                // cardView and contentLayout, while a non-empty avatarUrl still shows avatarCard.
                contentLayoutVisibility = hasImageUrl ? View.VISIBLE : View.GONE;
        }
        // Views are written only when a model or invalidate bit was set, using the values computed
        // above.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.summaryText, viewModelSummary);
            TextViewBindingAdapter.setText(this.timeText, viewModelTime);
            TextViewBindingAdapter.setText(this.sourceText, viewModelSource);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.avatarCard.setVisibility(avatarVisibility);
                // The image load runs whatever the URL is, right after its card's visibility is
                // set, so a hidden card still receives the call.
                CommonBindingAdapters.loadImage(this.avatarImage, viewModelAvatarUrl);
            this.coverCard.setVisibility(coverVisibility);
                CommonBindingAdapters.loadImage(this.coverImage, viewModelCoverUrl);
            // cardView and imageView are the inherited public views, and they are driven by
            // imageUrl.
            this.cardView.setVisibility(imageVisibility);
                CommonBindingAdapters.loadImage(this.imageView, viewModelImageUrl);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
