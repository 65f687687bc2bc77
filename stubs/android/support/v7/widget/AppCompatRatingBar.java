/*
 * Stand-in for the support library's AppCompatRatingBar, which is served only as an AAR: the
 * platform RatingBar, inflated from a layout.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AppCompatRatingBar extends RatingBar {

    public AppCompatRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
