package com.prilania.base.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cjfkfmcj.hddjcj.R;

/**
 * Binding of fra_wallpaper, in the form the data binding compiler generates.
 */
public final class FraWallpaperBinding {
    public final View root;
    public final RecyclerView recycler;

    private FraWallpaperBinding(View root) {
        this.root = root;
        recycler = root.findViewById(R.id.recycler);
    }

    public static FraWallpaperBinding bind(View root) {
        return new FraWallpaperBinding(root);
    }
}
