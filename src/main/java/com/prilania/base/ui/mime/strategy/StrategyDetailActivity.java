/*
 * Shows one strategy article passed in as a GameStrategy extra: its title, its cover image loaded
 * by Glide, and its text with tab characters removed.
 */
package com.prilania.base.ui.mime.strategy;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cjfkfmcj.hddjcj.R;
import com.viterbi.basecore.c;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.prilania.base.databinding.ActivityStrategyDetailBinding;
import com.prilania.base.entitys.GameStrategy;

public class StrategyDetailActivity extends BaseActivity<ActivityStrategyDetailBinding, b_2> {

    public static final String EXTRA_STRATEGY = "EXTRA_STRATEGY";

    private GameStrategy gameStrategy;

    @Override
    public void bindEvent() {
    }

    @Override
    public void initView() {
        initData();
        binding.tvTitle.setText(gameStrategy.title);
        // Posted to the view's queue, so the load starts on a later turn of the main thread rather
        // than inside initView.
        binding.ivCover.post(() -> Glide.with(mContext).load(gameStrategy.picture).into(binding.ivCover));
        binding.tvContent.setText(gameStrategy.content.replaceAll("\t", ""));
        c.c().j(this);
        c.c().k(this, binding.container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_strategy_detail);
    }

    private void initData() {
        // Callers must put a GameStrategy under EXTRA_STRATEGY; initView reads its fields with no
        // null check.
        gameStrategy = (GameStrategy) getIntent().getSerializableExtra(EXTRA_STRATEGY);
    }

    @Override
    public void onClickCallback(View view) {
    }
}
