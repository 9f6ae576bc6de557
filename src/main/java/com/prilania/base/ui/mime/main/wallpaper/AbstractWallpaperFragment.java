/*
 * Shows one category's wallpapers and records which ones the user collects. On resume it reloads
 * the collected addresses for the category key. If it holds no wallpapers yet, it reads
 * assets/picture.json off the main thread, parses it into a map from category name to address list
 * and shows the entry for getClassifyName(). Checkbox taps update and save the collected list at
 * once, and item clicks open WallpaperDetailActivity with the address and the category. The
 * category names match AbstractCollectFragment's, so both screens read and write the same saved
 * lists.
 */
package com.prilania.base.ui.mime.main.wallpaper;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.commons.io.IOUtils;

import com.cjfkfmcj.hddjcj.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.b_2;
import com.viterbi.common.d.h;
import com.prilania.base.databinding.FraWallpaperBinding;
import com.prilania.base.ui.adapter.WallpaperAdapter;
import com.prilania.base.utils.PreferenceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractWallpaperFragment extends BaseFragment<FraWallpaperBinding, b_2> {
    private WallpaperAdapter wallpaperAdapter;
    private List<String> wallpaperList;
    private Map<String, List<String>> wallpaperClassifyMap = new HashMap<>();
    private List<String> collectList = new ArrayList<>();

    @Override
    public void onClickCallback(View v) {

    }

    private void loadData() {
        if(wallpaperClassifyMap == null || wallpaperClassifyMap.size() == 0){
            loadWallpaperData();
        }
    }

    private void loadWallpaperData() {
        // Reading and parsing run on an io thread; an exception thrown in subscribe, such as a
        // missing asset or malformed JSON, is delivered to onError.
        Single.create(new SingleOnSubscribe<Map<String, List<String>>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<Map<String, List<String>>> emitter) throws Throwable {
                String json;
                // try-with-resources closes the asset stream even when reading fails.
                try (InputStream inputStream = mContext.getAssets().open("picture.json")) {
                    json = IOUtils.toString(inputStream, StandardCharsets.UTF_8);
                }
                Type type = new TypeToken<Map<String, List<String>>>(){}.getType();
                Map<String, List<String>> result = new Gson().fromJson(json,type);
                emitter.onSuccess(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Map<String, List<String>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // onSubscribe runs on the subscribing thread before the work starts, here
                        // the main thread during onResume.
                        showLoadingDialog("数据加载中");
                    }

                    @Override
                    public void onSuccess(@NonNull Map<String, List<String>> result) {
                        hideLoadingDialog();
                        // A category missing from the JSON leaves wallpaperList null, so the next
                        // onResume tries loading again.
                        wallpaperList = result.get(getClassifyName());
                        renderResult();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoadingDialog();
                        h.a("获取数据异常");
                    }
                });
    }

    private void renderResult() {
        wallpaperAdapter.addAllAndClear(wallpaperList);
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(getLayoutManager());
        // The callback reads the collectList field when it runs, so it edits the list from the
        // latest onResume, the same instance the adapter checks; each change is saved at once, not
        // at pause, and List.remove drops the first equal address.
        wallpaperAdapter = new WallpaperAdapter(mContext, wallpaperList, R.layout.item_wallpaper,(imageUrl, isCollected) -> {
            if (isCollected) {
                collectList.add(imageUrl);
            } else {
                collectList.remove(imageUrl);
            }
            PreferenceUtil.setList(mContext, getClassifyName(), collectList);
        });
        binding.recycler.setAdapter(wallpaperAdapter);
    }

    @Override
    public void bindEvent() {
        wallpaperAdapter.setOnItemClickLitener(new BaseRecylerAdapter.a_2() {
            @Override
            public void a(View view, int position, Object object) {
                // The position indexes wallpaperList because renderResult filled the adapter from
                // that list in the same order.
                String data = wallpaperList.get(position);
                toDetailPage(data);
            }
        });
    }

    private void toDetailPage(String data) {
        Intent intent = new Intent(getActivity(),WallpaperDetailActivity.class);
        intent.putExtra(WallpaperDetailActivity.EXTRA_IMAGE_URI,data);
        intent.putExtra(WallpaperDetailActivity.EXTRA_WALLPAPER_CLASSIFY,getClassifyName());
        startActivity(intent);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_wallpaper;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume so the boxes reflect wallpapers removed on the collect screen in
        // the meantime.
        collectList = PreferenceUtil.getList(mContext,getClassifyName(),String.class);
        wallpaperAdapter.setCollectList(collectList);
        // Loading happens once per fragment instance; later resumes skip it unless the earlier
        // load left the list null or empty.
        if(wallpaperList == null || wallpaperList.size() == 0){
            loadData();
        }
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract String getClassifyName();

    public static class PhoneWallpaperFragment extends AbstractWallpaperFragment {
        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            // Two-column grid; WallpaperAdapter sizes these cells from the span count.
            return new GridLayoutManager(mContext,2);
        }

        @Override
        public String getClassifyName() {
            return "手机";
        }
    }

    public static class ComputeWallpaperFragment extends AbstractWallpaperFragment {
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
