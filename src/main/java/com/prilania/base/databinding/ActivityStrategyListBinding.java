/*
 * Exposes the strategy list screen's top bar and RecyclerView, found by id under the root handed
 * to bind(View); the tests reach the same list by R.id.recycler and the bar by R.id.top_nav_bar.
 */
package com.prilania.base.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cjfkfmcj.hddjcj.R;
import com.viterbi.common.widget.TopNavBar;

/**
 * Binding of activity_strategy_list, in the form the data binding compiler generates.
 */
public final class ActivityStrategyListBinding {
    public final View root;
    public final TopNavBar topNavBar;
    public final RecyclerView recycler;

    private ActivityStrategyListBinding(View root) {
        this.root = root;
        topNavBar = root.findViewById(R.id.top_nav_bar);
        recycler = root.findViewById(R.id.recycler);
    }

    public static ActivityStrategyListBinding bind(View root) {
        return new ActivityStrategyListBinding(root);
    }
}
