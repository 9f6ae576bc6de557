/*
 * Shows one wallpaper from an intent URI and lets the user mark it as a favourite, open a
 * full-screen preview, or save it to the device gallery. initView calls initData, which resolves
 * the extras to fixed defaults when they are empty, reads the category's stored favourites list
 * and seeds the isCollected LiveData. bindEvent wires the three buttons and an observer that swaps
 * the favourite icon. Taps change only the LiveData; onPause compares it with initCollected and
 * writes the list back through PreferenceUtil. The Glide-loaded bitmap is kept in a field so save
 * can insert it.
 */
package com.prilania.base.ui.mime.main.wallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.apache.commons.lang3.StringUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cjfkfmcj.hddjcj.R;
import com.viterbi.basecore.c;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.prilania.base.databinding.ActivityWallpaperDetailBinding;
import com.prilania.base.utils.PreferenceUtil;

import java.util.List;

public class WallpaperDetailActivity extends BaseActivity<ActivityWallpaperDetailBinding, b_2> {

    public static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    /**
     * Intent key for the category name, which is also the preference key for that category's
     * favourites list, so each category keeps its own list.
     */
    public static final String EXTRA_WALLPAPER_CLASSIFY = "EXTRA_WALLPAPER_CLASSIFY";
    /**
     * Favourite state shown on screen; it starts false until initData seeds it from the stored
     * list.
     */
    private MutableLiveData<Boolean> isCollected = new MutableLiveData<>(false);

    private String imageUri;
    private String classifyName;

    /**
     * Whether the stored list held the URI when it was last read or written; onPause writes only
     * when isCollected differs from it.
     */
    private boolean initCollected;
    /**
     * Favourite URIs for classifyName, changed in place and written back whole on pause.
     */
    private List<String> collectList;

    private Drawable activeDrawable;
    private Drawable inActiveDrawable;
    /**
     * Set only once Glide delivers the image, so it stays null until the load finishes.
     */
    private Bitmap bitmap;

    private void initData() {
        imageUri = getIntent().getStringExtra(EXTRA_IMAGE_URI);
        if (StringUtils.isEmpty(imageUri)) {
            imageUri = "https://images.pexels.com/photos/1037992/pexels-photo-1037992.jpeg?auto=compress&cs=tinysrgb&w=750";
        }
        classifyName = getIntent().getStringExtra(EXTRA_WALLPAPER_CLASSIFY);
        if (StringUtils.isEmpty(classifyName)) {
            classifyName = "手机";
        }
        activeDrawable = ContextCompat.getDrawable(mContext, R.mipmap.aa_11_26);
        inActiveDrawable = ContextCompat.getDrawable(mContext, R.mipmap.aa_8_29);

        // Keyed by category, so favourites saved under "电脑" are kept apart from those under the
        // default "手机".
        collectList = PreferenceUtil.getList(mContext, classifyName, String.class);
        initCollected = collectList.contains(imageUri);
        //两边同时持有数据，做到当前页面实时更新，同时在页面退出时实时写入
        isCollected.setValue(initCollected);
    }

    @Override
    public void bindEvent() {
        binding.tvPreview.setOnClickListener(view -> preview());
        // getValue cannot be null here because the LiveData starts at false and only ever receives
        // booleans; two taps restore the original value, so onPause then writes nothing.
        binding.tvCollect.setOnClickListener(view -> isCollected.setValue(!isCollected.getValue()));
        binding.tvSave.setOnClickListener(view -> save());

        // LiveData delivers its current value once the activity is started and again on each
        // change, so the icon matches the stored state without a separate call.
        isCollected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCollected) {
                Drawable img = isCollected ? activeDrawable : inActiveDrawable;
                binding.tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, img, null, null);
            }
        });
    }

    @Override
    public void initView() {
        initData();
        binding.topNavBar.getMiddleTitle().setText(classifyName + "壁纸");
        // Only the exact value "电脑" replaces the layout params with full width and wrap-content
        // height; other categories keep the params from the layout file.
        if (classifyName.equals("电脑")) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            binding.ivWallpaper.setLayoutParams(params);
        }
        // Loaded as a Bitmap into a custom target, rather than straight into the view, so the same
        // Bitmap can be kept for save.
        Glide.with(mContext)
                .asBitmap()
                .load(imageUri)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmap = resource;
                        binding.ivWallpaper.setImageBitmap(resource);
                    }
                });
        c.c().j(this);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_detail);
    }

    private void preview() {
        // Forwards the already resolved URI and category, so the preview applies the same "电脑"
        // rule even when this screen used its defaults.
        Intent intent = new Intent(this, WallpaperPreviewActivity.class);
        intent.putExtra(WallpaperPreviewActivity.EXTRA_IMAGE_URI, imageUri);
        intent.putExtra(WallpaperPreviewActivity.EXTRA_CLASSIFY_NAME, classifyName);
        startActivity(intent);
    }

    private void save(){
        c.c().l(this, new c.h() {
            @Override
            public void a() {
                // Inserted with an empty title and description; null means nothing was saved,
                // also when the image has not loaded yet.
                String url = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, "", "");
                ToastUtils.showShort(url == null ? "图片保存失败" : "图片保存成功");
            }
        });
    }

    /**
     * The list is written only when the state differs from the one last stored (read on entry,
     * then kept up to date on each write); it held the URI exactly when initCollected was true, so
     * the add never duplicates an entry, also when the screen pauses again after the preview.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Boolean curCollected = isCollected.getValue();
        // Example: the screen opens on a URI that is not a favourite (initCollected false) and the
        // user taps once, so it is true: the URI is appended, the list is saved and initCollected
        // becomes true.
        if (curCollected != initCollected) {
            if (curCollected) {
                collectList.add(imageUri);
            } else {
                collectList.remove(imageUri);
            }
            PreferenceUtil.setList(mContext, classifyName, collectList);
            initCollected = curCollected;
        }
    }
}
