// Plain stand-in for the maker's ad manager (com.viterbi.basecore, not rebuilt): it shows no ad,
// and an action that waits on an ad runs at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class c {
    private static final c INSTANCE = new c();

    public interface h {
        void a();
    }

    public static c c() {
        return INSTANCE;
    }

    public void j(Activity activity) {
    }

    public void k(Activity activity, ViewGroup container) {
    }

    public void l(Activity activity, h callback) {
        callback.a();
    }
}
