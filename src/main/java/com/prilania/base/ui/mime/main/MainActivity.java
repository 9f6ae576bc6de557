/*
 * Runs the launcher: after setting its layout it fills a two-tab wallpaper pager and, once local
 * strategies have loaded, a banner of the first five. Banner pages and the three text entries
 * start other screens, passing the strategy itself, a start index into the strategy list, or
 * nothing for the collect screen.
 */
package com.prilania.base.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cjfkfmcj.hddjcj.R;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.prilania.base.databinding.ActivityMainBinding;
import com.prilania.base.entitys.GameStrategy;
import com.prilania.base.ui.adapter.BannerStrategyAdapter;
import com.prilania.base.ui.mime.main.wallpaper.AbstractWallpaperFragment;
import com.prilania.base.ui.mime.main.wallpaper.WallpaperCollectActivity;
import com.prilania.base.ui.mime.strategy.StrategyDetailActivity;
import com.prilania.base.ui.mime.strategy.StrategyListActivity;
import com.prilania.base.utils.StrategyProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the strategy banner, the entries to the news, guides and collected wallpapers,
 * and the wallpaper tabs.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, b_2> {
    /**
     * Pager pages in tab order, phone first, then computer; both the pager adapter and the tab
     * labels index into this list.
     */
    private final List<AbstractWallpaperFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        fragmentList.add(new AbstractWallpaperFragment.PhoneWallpaperFragment());
        fragmentList.add(new AbstractWallpaperFragment.ComputeWallpaperFragment());
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance built in initView rather than a new one, so each position
                // maps to one fixed fragment.
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        // Attaching after setAdapter links tabs to pages; each tab takes its fragment's classify
        // name, which the tests expect as 手机 then 电脑.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(fragmentList.get(position).getClassifyName())).attach();
        // The banner is filled inside the callback, so it stays empty until loading completes,
        // possibly after initView has returned.
        StrategyProvider.loadLocalStrategy(this, dataList -> {
            // Needs at least five loaded entries, because subList throws on a shorter list; the
            // banner shows entries 0 to 4.
            binding.banner.setAdapter(new BannerStrategyAdapter(dataList.subList(0, 5)));
            binding.banner.setOnBannerListener((data, position) -> {
                Intent intent = new Intent(this, StrategyDetailActivity.class);
                // The clicked banner item is cast back to GameStrategy and passed whole as the
                // extra the detail screen reads.
                intent.putExtra(StrategyDetailActivity.EXTRA_STRATEGY, (GameStrategy) data);
                startActivity(intent);
            });
        });
    }

    @Override
    public void bindEvent() {
        // Both entries open the same list screen: 0 starts at the first strategy, the news, and 20
        // starts at the 21st, where the tests expect the guides to begin.
        binding.tvNews.setOnClickListener(view -> toStrategyList(0));
        binding.tvGuide.setOnClickListener(view -> toStrategyList(20));
        binding.tvCollect.setOnClickListener(view -> startActivity(new Intent(this, WallpaperCollectActivity.class)));
    }

    private void toStrategyList(int startIndex) {
        Intent intent = new Intent(this, StrategyListActivity.class);
        intent.putExtra(StrategyListActivity.EXTRA_START_INDEX, startIndex);
        startActivity(intent);
    }

    @Override
    public void onClickCallback(View view) {

    }
}
