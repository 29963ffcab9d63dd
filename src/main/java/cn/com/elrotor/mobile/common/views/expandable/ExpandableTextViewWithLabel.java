/*
 * Compound view that pairs a label (text plus icon) with an ExpandableTextView, both inflated from
 * one data-binding layout. The constructor inflates and attaches the layout first, then reads XML
 * attributes, then registers an expand listener. This order matters because both later steps use
 * binding. Label attributes and the body text size are read from the ExpandableTextView styleable
 * and applied here, and the same attribute set is then handed to the inner view.
 */
package cn.com.elrotor.mobile.common.views.expandable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ExpandableWithLabelLayoutBinding;
import cn.com.elrotor.mobile.common.views.ExpandableTextView;

public class ExpandableTextViewWithLabel extends RelativeLayout {
    ExpandableWithLabelLayoutBinding binding;

    public ExpandableTextViewWithLabel(Context context) {
        this(context, null);
    }

    public ExpandableTextViewWithLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The root is inflated with attachToParent false and added by hand on the next line, so it
        // becomes exactly one child of this layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.expandable_with_label_layout, this, false);
        addView(binding.getRoot());
        readAttributes(context, attrs);
        setupExpandListener();
    }

    public void setupExpandListener() {
        // Both callbacks are empty, so expanding or shrinking the text triggers nothing extra in
        // this wrapper.
        binding.topicDesc.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView expandableTextView) {
            }

            @Override
            public void onShrink(ExpandableTextView expandableTextView) {

            }
        });
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null here, so nothing is applied and the inner
        // view's initAttributes call is skipped as well.
        if (attrs == null) {
            return;
        }
        TypedArray resource = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        if (null == resource) {
            return;
        }
        if (resource.hasValue(R.styleable.ExpandableTextView_label)) {
            binding.labelText.setText(resource.getString(R.styleable.ExpandableTextView_label));
        }
        if (resource.hasValue(R.styleable.ExpandableTextView_label_TextColor)) {
            binding.labelText.setTextColor(resource.getColor(R.styleable.ExpandableTextView_label_TextColor, Color.BLACK));
        }
        if (resource.hasValue(R.styleable.ExpandableTextView_label_TextSize)) {
            // Every read is guarded by hasValue, so the default of 14 is never used.
            // getDimensionPixelSize already returns pixels, which is why the size is set with
            // COMPLEX_UNIT_PX.
            float textSize = resource.getDimensionPixelSize(R.styleable.ExpandableTextView_label_TextSize, 14);
            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (resource.hasValue(R.styleable.ExpandableTextView_label_icon)) {
            binding.labelImage.setImageDrawable(resource.getDrawable(R.styleable.ExpandableTextView_label_icon));
        }
        if (resource.hasValue(R.styleable.ExpandableTextView_label_TextSize)) {
            float textSize = resource.getDimensionPixelSize(R.styleable.ExpandableTextView_label_TextSize, 14);
            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (resource.hasValue(R.styleable.ExpandableTextView_etv_TextSize)) {
            binding.topicDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, resource.getDimensionPixelSize(R.styleable.ExpandableTextView_etv_TextSize, 14));
        }
        binding.topicDesc.initAttributes(context, attrs);
    }

    public ExpandableTextView getExpandTextView() {
        return binding.topicDesc;
    }

    /**
     * Returns the same inner view as getExpandTextView.
     */
    public ExpandableTextView getExpandableTextView() {
        return binding.topicDesc;
    }
}
