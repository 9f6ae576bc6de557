/*
 * Lists a window of 20 strategy entries that starts at an offset from the intent, as a grid or a
 * linear list depending on that offset, and opens the detail screen on tap. initData picks the
 * layout manager, item layout and title from the index, then asks StrategyProvider for the local
 * data and hands the window to the adapter. initView attaches both to the RecyclerView. bindEvent
 * uses the adapter that initData creates, so it must run after initView.
 */
package com.prilania.base.ui.mime.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjfkfmcj.hddjcj.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.prilania.base.databinding.ActivityStrategyListBinding;
import com.prilania.base.entitys.GameStrategy;
import com.prilania.base.ui.adapter.GameStrategyAdapter;
import com.prilania.base.utils.StrategyProvider;

import java.util.ArrayList;
import java.util.List;

public class StrategyListActivity extends BaseActivity<ActivityStrategyListBinding, b_2> {

    /**
     * Offset into the loaded list; a missing extra gives 0, which also selects the grid mode.
     */
    public static final String EXTRA_START_INDEX = "EXTRA_START_INDEX";

    private int startIndex;
    private GameStrategyAdapter gameStrategyAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private List<GameStrategy> strategyList = new ArrayList<>();

    @Override
    public void bindEvent() {
        gameStrategyAdapter.setOnItemClick(item -> {
            Intent intent = new Intent(this, StrategyDetailActivity.class);
            // The detail screen reads this back with getSerializableExtra, so GameStrategy travels
            // as a Serializable.
            intent.putExtra(StrategyDetailActivity.EXTRA_STRATEGY, item);
            startActivity(intent);
        });
    }

    @Override
    public void initView() {
        initData();
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(gameStrategyAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_strategy_list);
    }

    private void initData() {
        startIndex = getIntent().getIntExtra(EXTRA_START_INDEX, 0);
        // Index 0 gives a two-column grid with item_game_strategy and the title "咨询"; any other
        // index gives a vertical list with the linear item layout and the title "攻略".
        if (startIndex == 0) {
            layoutManager = new GridLayoutManager(mContext, 2);
            // The adapter starts with the empty list and is filled only when the provider callback
            // runs.
            gameStrategyAdapter = new GameStrategyAdapter(mContext, strategyList, R.layout.item_game_strategy);
            binding.topNavBar.getMiddleTitle().setText("咨询");
        } else {
            layoutManager = new LinearLayoutManager(mContext);
            gameStrategyAdapter = new GameStrategyAdapter(mContext, strategyList, R.layout.item_game_strategy_linear);
            binding.topNavBar.getMiddleTitle().setText("攻略");
        }

        StrategyProvider.loadLocalStrategy(this, dataList -> {
            // The end index is exclusive: for example, startIndex 20 shows entries 20 to 39.
            // subList returns a view backed by dataList, not a copy.
            strategyList = dataList.subList(startIndex, startIndex + 20);
            gameStrategyAdapter.addAllAndClear(strategyList);
        });
    }

    @Override
    public void onClickCallback(View view) {

    }
}
