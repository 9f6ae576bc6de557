/*
 * Turns GameStrategy items into banner pages. onCreateHolder inflates a page, stretches it to fill
 * the banner and records the parent's Context. onBindView then uses that Context to set the
 * container height to DimenUtil.dp2px(context, 250F), load the picture into the rounded image with
 * Glide and show the title. The banner creates a holder before it binds one, so the Context is in
 * place by the time onBindView runs.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cjfkfmcj.hddjcj.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prilania.base.entitys.GameStrategy;
import com.prilania.base.utils.DimenUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerStrategyAdapter extends BannerAdapter<GameStrategy, BannerStrategyAdapter.BannerViewHolder> {
    /**
     * Set in onCreateHolder because the constructor gets no Context; onBindView depends on it
     * being set there first.
     */
    private Context context;

    public BannerStrategyAdapter(List<GameStrategy> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, GameStrategy data, int position, int size) {
        View container = holder.itemView.findViewById(R.id.container);
        container.getLayoutParams().height = DimenUtil.dp2px(context,250F);
        Glide.with(context).load(data.picture).into(holder.imageView);
        holder.textView.setText(data.title);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_strategy, parent, false);
        // Full-size params make each inflated page fill the banner's page area; inflating with
        // attachToRoot false leaves adding the view to the parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView textView;

        public BannerViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_cover);
            this.textView = view.findViewById(R.id.tv_title);
        }
    }
}
