// Stand-in for Material's LinearProgressIndicator, which no registry here serves: a horizontal
// progress bar whose indicator takes the colour it is given.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setIndicatorColor(int... indicatorColors) {
        setProgressTintList(ColorStateList.valueOf(indicatorColors[0]));
    }
}
