/*
 * Displays a wallpaper full screen from the URI in its intent, resolving missing extras to the
 * same defaults as the detail screen. initView calls initData first, hides the title, and for the
 * "电脑" category forces landscape and hides the top overlay before Glide loads the URI straight
 * into the image view.
 */
package com.prilania.base.ui.mime.main.wallpaper;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.bumptech.glide.Glide;
import com.cjfkfmcj.hddjcj.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.prilania.base.databinding.ActivityWallpaperPreviewBinding;

public class WallpaperPreviewActivity extends BaseActivity<ActivityWallpaperPreviewBinding, b_2> {
    /**
     * Same key strings as the detail screen's extras, though this class declares its own constants
     * and the detail screen fills them by name.
     */
    public static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    public static final String EXTRA_CLASSIFY_NAME = "EXTRA_CLASSIFY_NAME";

    private String imageUri;
    private String classifyName;

    private void initData() {
        imageUri = getIntent().getStringExtra(EXTRA_IMAGE_URI);
        if (StringUtils.isEmpty(imageUri)) {
            imageUri = "https://images.pexels.com/photos/1037992/pexels-photo-1037992.jpeg?auto=compress&cs=tinysrgb&w=750";
        }
        classifyName = getIntent().getStringExtra(EXTRA_CLASSIFY_NAME);
        if (StringUtils.isEmpty(classifyName)) {
            classifyName = "手机";
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        initData();
        binding.topNavBar.getMiddleTitle().setVisibility(View.GONE);
        // Only the exact value "电脑" switches to landscape; any other category, including the
        // default, leaves the orientation as it is.
        if (classifyName.equals("电脑")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            binding.ivTopLayer.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(imageUri).into(binding.ivWallpaper);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_preview);
    }
}
