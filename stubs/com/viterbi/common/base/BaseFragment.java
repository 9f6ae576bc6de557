// Stand-in for the maker's base fragment (com.viterbi.*, not served): inflates onSetLayoutId(),
// binds it into its binding class, then runs initView() and bindEvent().
package com.viterbi.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<B, P extends b_2> extends Fragment {
    protected B binding;
    protected Context mContext;
    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        View view = inflater.inflate(onSetLayoutId(), container, false);
        binding = BaseActivity.bind(this, BaseFragment.class, view);
        initView();
        bindEvent();
        return view;
    }

    public void showLoadingDialog(String message) {
        loadingDialog = BaseActivity.showDialog(mContext, message);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);
}
