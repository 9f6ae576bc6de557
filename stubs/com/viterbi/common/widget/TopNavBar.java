// Stand-in for the maker's title bar (com.viterbi.*, not served): a bar with a title in its middle.
package com.viterbi.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TopNavBar extends FrameLayout {
    private final TextView middleTitle;

    public TopNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        middleTitle = new TextView(context);
        middleTitle.setTextSize(18);
        addView(middleTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }
}
