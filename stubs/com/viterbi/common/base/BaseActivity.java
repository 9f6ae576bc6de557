// Stand-in for the maker's base activity (com.viterbi.*, not served): sets the layout, binds it
// into its binding class, then runs initView() and bindEvent().
package com.viterbi.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<B, P extends b_2> extends AppCompatActivity {
    protected B binding;
    protected Context mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        setContentView(layoutId);
        binding = bind(this, BaseActivity.class, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initView();
        bindEvent();
    }

    /**
     * Calls the static bind(View) of the binding class that owner's class gives base as its first
     * type argument.
     */
    @SuppressWarnings("unchecked")
    static <B> B bind(Object owner, Class<?> base, View root) {
        Class<?> type = owner.getClass();
        while (type.getSuperclass() != base) {
            type = type.getSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (B) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Dialog showDialog(Context context, String message) {
        return new AlertDialog.Builder(context).setMessage(message).setCancelable(false).show();
    }

    public void showLoadingDialog() {
        loadingDialog = showDialog(this, "加载中");
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
