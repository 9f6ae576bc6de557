/*
 * Gives the strategy detail screen its title, cover, content and container views, each looked up
 * by id under the root given to bind(View) in one pass; an id absent from that tree leaves its
 * field null.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjfkfmcj.hddjcj.R;

/**
 * Binding of activity_strategy_detail, in the form the data binding compiler generates.
 */
public final class ActivityStrategyDetailBinding {
    public final View root;
    public final TextView tvTitle;
    public final ImageView ivCover;
    public final TextView tvContent;
    public final FrameLayout container;

    private ActivityStrategyDetailBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        ivCover = root.findViewById(R.id.iv_cover);
        tvContent = root.findViewById(R.id.tv_content);
        container = root.findViewById(R.id.container);
    }

    public static ActivityStrategyDetailBinding bind(View root) {
        return new ActivityStrategyDetailBinding(root);
    }
}
