/*
 * Shows one AppProductInfo per row: convert writes its id, product name, VIP type, original price
 * and price into five text views.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;

import com.cjfkfmcj.hddjcj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.AppProductInfo;

import java.util.List;

/**
 * 适配器
 */
public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {
    private Context context;

    public VipInfoAdapter(Context context, List<AppProductInfo> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AppProductInfo data = mDatas.get(position);
        // Appending "" turns each value, whatever its type, into a string for setText; a null
        // reference shows as the text "null".
        holder.setText(R.id.tvIdValue, data.getId()+"");
        holder.setText(R.id.TvNameValue, data.getProduct_name()+"");
        holder.setText(R.id.TvVipTypeValue, data.getVip_type()+"");
        holder.setText(R.id.TvOriginalPriceeValue, data.getOriginal_price()+"");
        holder.setText(R.id.TvPriceeValue, data.getPrice()+"");
    }
}
