package com.evnedor.wxhn.newslist.home.views.ad;

import android.content.Context;
import android.util.AttributeSet;

import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView;

/**
 * A VocVideoView for ads that covers the three usual View constructors, including the
 * XML-inflation ones, and passes true as the parent's trailing boolean in each.
 */
public class AdVocVideoView extends VocVideoView {
    public AdVocVideoView(Context context) {
        super(context,true);
    }

    public AdVocVideoView(Context context, AttributeSet attrs) {
        super(context, attrs,true);
    }

    public AdVocVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr,true);
    }

}
