/*
 * Gathers the wallpaper detail screen's views, found by id under the root given to bind(View): the
 * image and three text actions, preview, collect and save. The tests tap those three by id and
 * check that the collect text's top drawable changes on click.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjfkfmcj.hddjcj.R;
import com.viterbi.common.widget.TopNavBar;

/**
 * Binding of activity_wallpaper_detail, in the form the data binding compiler generates.
 */
public final class ActivityWallpaperDetailBinding {
    public final View root;
    public final TopNavBar topNavBar;
    public final ImageView ivWallpaper;
    public final TextView tvPreview;
    public final TextView tvCollect;
    public final TextView tvSave;

    private ActivityWallpaperDetailBinding(View root) {
        this.root = root;
        topNavBar = root.findViewById(R.id.top_nav_bar);
        ivWallpaper = root.findViewById(R.id.iv_wallpaper);
        tvPreview = root.findViewById(R.id.tv_preview);
        tvCollect = root.findViewById(R.id.tv_collect);
        tvSave = root.findViewById(R.id.tv_save);
    }

    public static ActivityWallpaperDetailBinding bind(View root) {
        return new ActivityWallpaperDetailBinding(root);
    }
}
