/*
 * Hosts the collection tabs. A ViewPager2 pages between PhoneCollectFragment and
 * ComputeCollectFragment, and TabLayoutMediator labels each tab with that fragment's
 * getClassifyName(). initView fills fragmentList before the pager adapter reads its size and
 * items.
 */
package com.prilania.base.ui.mime.main.wallpaper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cjfkfmcj.hddjcj.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.prilania.base.databinding.ActivityWallpaperCollectBinding;

import java.util.ArrayList;
import java.util.List;

public class WallpaperCollectActivity extends BaseActivity<ActivityWallpaperCollectBinding, b_2> {
    /**
     * Position 0 is PhoneCollectFragment and 1 is ComputeCollectFragment, the order initData adds
     * them; the pager and the tabs both index this list.
     */
    private List<AbstractCollectFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_collect);
    }

    private void initData() {
        fragmentList.add(new AbstractCollectFragment.PhoneCollectFragment());
        fragmentList.add(new AbstractCollectFragment.ComputeCollectFragment());
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {
        initData();
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the pre-built instance for the position, so the page matches the tab
                // text read from the same list.
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        // attach() links the tabs to the pages; the tab count follows the pager adapter, here 2.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                AbstractCollectFragment fragment = fragmentList.get(position);
                tab.setText(fragment.getClassifyName());
            }
        }).attach();
    }

    @Override
    public void bindEvent() {

    }
}
