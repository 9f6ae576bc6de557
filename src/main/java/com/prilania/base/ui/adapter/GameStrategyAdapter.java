/*
 * Fills list rows from GameStrategy items. convert loads the picture into iv_cover and sets the
 * title. It sets the content text only when the row layout has tv_content, and on API 24+ it sends
 * a tap on the row to the consumer given through setOnItemClick. The two constructors differ only
 * in the isLinearDirection flag they store.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cjfkfmcj.hddjcj.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.GameStrategy;

import java.util.List;
import java.util.function.Consumer;

public class GameStrategyAdapter extends BaseRecylerAdapter<GameStrategy> {
    private Consumer<GameStrategy> onItemClick;
    private Context context;
    private final boolean isLinearDirection;

    public GameStrategyAdapter(Context context, List<GameStrategy> data, int layoutId, boolean direction) {
        super(context, data, layoutId);
        this.context = context;
        this.isLinearDirection = direction;
    }

    public GameStrategyAdapter(Context context, List<GameStrategy> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
        this.isLinearDirection = false;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        GameStrategy data = mDatas.get(position);
        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv_cover);
        Glide.with(context).load(data.picture).into(imageView);
        holder.setText(R.id.tv_title,data.title);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        // The same adapter serves layouts with and without a content view, so a missing tv_content
        // is skipped; tabs are removed from the text, e.g. "\tIntro" shows as "Intro".
        if (tvContent != null){
            tvContent.setText(data.content.replaceAll("\t", ""));
        }
        // java.util.function.Consumer exists only from API 24 (N), so below that no row click
        // listener is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.getHolderView().setOnClickListener(view -> {
                onItemClick.accept(data);
            });
        }
    }

    public void setOnItemClick(Consumer<GameStrategy> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
