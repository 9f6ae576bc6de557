/*
 * Holds the launcher layout's views as final fields, each found once by id under the root passed
 * to bind(View), which only forwards to the private constructor. All lookups happen at bind time,
 * so a view whose id is missing under root leaves its field null instead of failing.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cjfkfmcj.hddjcj.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Binding of activity_main, in the form the data binding compiler generates.
 */
public final class ActivityMainBinding {
    public final View root;
    public final Banner banner;
    public final TextView tvNews;
    public final TextView tvGuide;
    public final TextView tvCollect;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private ActivityMainBinding(View root) {
        this.root = root;
        banner = root.findViewById(R.id.banner);
        tvNews = root.findViewById(R.id.tv_news);
        tvGuide = root.findViewById(R.id.tv_guide);
        tvCollect = root.findViewById(R.id.tv_collect);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
