// Stand-in for SimpleRatingBar's ScaleRatingBar (com.github.ome450901:SimpleRatingBar): the star
// rating bar the layouts use.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
