// Stand-in for LikeButton (com.github.jd-alexander:LikeButton, not served): com.like.LikeButton
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 点赞按钮：点过赞后显示为选中
 */
public class LikeButton extends ImageView {
    private boolean liked;

    /**
     * Tapping does nothing in this stub; LikeButton itself toggles and animates its icon on click.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(android.R.drawable.star_off);
    }

    public void setLiked(boolean status) {
        liked = status;
        setImageResource(liked ? android.R.drawable.star_on : android.R.drawable.star_off);
    }

    public boolean isLiked() {
        return liked;
    }
}
