// Stand-in for the maker's toast helper (com.viterbi.*, not served).
package com.viterbi.common.d;

import com.blankj.utilcode.util.ToastUtils;

public class h {

    public static void a(String message) {
        ToastUtils.showShort(message);
    }
}
