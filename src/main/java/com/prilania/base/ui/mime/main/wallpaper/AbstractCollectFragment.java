/*
 * Lists one category's collected wallpapers, each row checked. onResume reads the saved list under
 * the key getClassifyName() and gives it to the adapter as both the items and the collected set. A
 * checkbox tap drops that address from the in-memory list and refreshes the rows, and onPause
 * writes the list back under the same key. Subclasses choose the layout manager and the key, and
 * their keys match AbstractWallpaperFragment's.
 */
package com.prilania.base.ui.mime.main.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjfkfmcj.hddjcj.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.b_2;
import com.viterbi.common.d.h;
import com.prilania.base.databinding.FraWallpaperBinding;
import com.prilania.base.ui.adapter.WallpaperAdapter;
import com.prilania.base.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCollectFragment extends BaseFragment<FraWallpaperBinding, b_2> {
    private WallpaperAdapter wallpaperAdapter;
    private List<String> collectList = new ArrayList<>();

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(getLayoutManager());
        // The callback reads the collectList field when it runs, so it edits the list loaded by
        // the latest onResume; every shown row starts checked, so a tap here removes the address.
        wallpaperAdapter = new WallpaperAdapter(mContext, collectList, R.layout.item_wallpaper, (imageUrl, isCollected) -> {
            collectList.remove(imageUrl);
            wallpaperAdapter.addAllAndClear(collectList);
        });
        binding.recycler.setAdapter(wallpaperAdapter);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removals made on this screen are saved only here, so leaving the screen is what stores
        // them.
        PreferenceUtil.setList(mContext,getClassifyName(),collectList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume: removals made here were stored at pause, and wallpapers
        // collected on other screens meanwhile must not be overwritten by the next pause.
        collectList = PreferenceUtil.getList(mContext,getClassifyName(),String.class);
        if(collectList == null || collectList.size() == 0){
            h.a("收藏空空如也");
        }
        wallpaperAdapter.addAllAndClear(collectList);
        wallpaperAdapter.setCollectList(collectList);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_wallpaper;
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract String getClassifyName();

    public static class PhoneCollectFragment extends AbstractCollectFragment {
        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            // Two columns, which WallpaperAdapter sizes into cells 1.5 times as tall as wide.
            return new GridLayoutManager(mContext,2);
        }

        @Override
        public String getClassifyName() {
            return "手机";
        }
    }

    public static class ComputeCollectFragment extends AbstractCollectFragment {
        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return new LinearLayoutManager(mContext);
        }

        @Override
        public String getClassifyName() {
            return "电脑";
        }
    }
}
