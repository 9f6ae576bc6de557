/*
 * Exposes the collect screen's TabLayout and ViewPager2, looked up by id under the root given to
 * bind(View); the tests read tab titles from the first and wait on fragments shown by the second.
 */
package com.prilania.base.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cjfkfmcj.hddjcj.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_wallpaper_collect, in the form the data binding compiler generates.
 */
public final class ActivityWallpaperCollectBinding {
    public final View root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private ActivityWallpaperCollectBinding(View root) {
        this.root = root;
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ActivityWallpaperCollectBinding bind(View root) {
        return new ActivityWallpaperCollectBinding(root);
    }
}
