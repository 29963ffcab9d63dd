// Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar, not served): com.iarcuschin.simpleratingbar.SimpleRatingBar
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 星级评分条：5颗星，可显示半颗
 */
public class SimpleRatingBar extends RatingBar {

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
        // Here the bar is always read-only, while the library bar accepts touch ratings unless
        // told otherwise.
        setIsIndicator(true);
    }
}
