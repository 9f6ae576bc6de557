/*
 * Exposes the preview screen's top bar, wallpaper image and the image layered over it, each found
 * by id under the root given to bind(View); the tests expect the top layer hidden for computer
 * wallpapers and shown for phone ones.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;

import com.cjfkfmcj.hddjcj.R;
import com.viterbi.common.widget.TopNavBar;

/**
 * Binding of activity_wallpaper_preview, in the form the data binding compiler generates.
 */
public final class ActivityWallpaperPreviewBinding {
    public final View root;
    public final TopNavBar topNavBar;
    public final ImageView ivWallpaper;
    public final ImageView ivTopLayer;

    private ActivityWallpaperPreviewBinding(View root) {
        this.root = root;
        topNavBar = root.findViewById(R.id.top_nav_bar);
        ivWallpaper = root.findViewById(R.id.iv_wallpaper);
        ivTopLayer = root.findViewById(R.id.iv_top_layer);
    }

    public static ActivityWallpaperPreviewBinding bind(View root) {
        return new ActivityWallpaperPreviewBinding(root);
    }
}
