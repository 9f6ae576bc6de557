/*
 * Shows wallpaper image addresses, each with a collect checkbox. collectList decides whether each
 * box is checked, and a user tap reports the address and its new state to onItemCollectChange.
 * Cell size depends on the RecyclerView's layout manager, which is captured when the adapter is
 * attached, so the layout manager must be set before the adapter.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cjfkfmcj.hddjcj.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class WallpaperAdapter extends BaseRecylerAdapter<String> {
    private Context context;
    /**
     * Starts empty, so rows bind unchecked until setCollectList supplies the saved list.
     */
    private List<String> collectList = new ArrayList<>();
    private final BiConsumer<String, Boolean> onItemCollectChange;
    private RecyclerView.LayoutManager layoutManager;

    public WallpaperAdapter(Context context, List<String> data, int layoutId, BiConsumer<String, Boolean> onItemCollectChange) {
        super(context, data, layoutId);
        this.context = context;
        this.onItemCollectChange = onItemCollectChange;
    }

    /**
     * A null list counts as nothing collected; contains compares with equals, so a match needs the
     * exact address string.
     */
    private boolean isCollected(String imageUrl){
        return collectList != null && collectList.contains(imageUrl);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        String data = mDatas.get(position);
        Glide.with(context).load(data).centerCrop().into(holder.getImageView(R.id.iv_wallpaper));
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);
        checkBox.setChecked(isCollected(data));
        // A fresh listener on each bind captures this row's address, because a reused view may
        // have shown another position before.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to user taps, not to setChecked() during binding
                if(buttonView.isPressed()){
                    onItemCollectChange.accept(data,isChecked);
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        layoutManager = recyclerView.getLayoutManager();
    }

    /**
     * Keeps the caller's list instance, so later adds and removes made by the caller show on the
     * next bind; notifyDataSetChanged rebinds the rows so their checkboxes refresh.
     */
    public void setCollectList(List<String> collectList) {
        this.collectList = collectList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position, @NonNull List<Object> payloads) {
        RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.iv_wallpaper);
        // Grid cells are (layout width minus left padding twice) / span count wide and 1.5 times
        // that tall; e.g. width 1080, padding 20, span 2 gives (1080-40)/2 = 520 by 780, with 10
        // px margins.
        if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayout = ((GridLayoutManager)layoutManager);
            int layoutWidth = gridLayout.getWidth();
            int childWidth = (layoutWidth - gridLayout.getPaddingLeft() * 2) / gridLayout.getSpanCount();
            int childHeight = (int)( 1.5 * childWidth);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(childWidth, childHeight);
            layoutParams.setMargins(10,10,10,10);
            roundedImageView.setLayoutParams(layoutParams);
        }else {
            // Any other layout manager gets full-width images 400 px tall, with 20 px of bottom
            // padding under each row.
            roundedImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
            holder.getHolderView().setPadding(0,0,0,20);
        }
        super.onBindViewHolder(holder,position,payloads);
    }
}
