/*
 * Reads and parses the game_strategy.json asset on the IO scheduler, then hands the list to the
 * consumer on the main thread. A loading dialog is shown when the chain is subscribed and hidden
 * on success and on failure. Errors go to h.a, and the consumer is not called.
 */
package com.prilania.base.utils;

import org.apache.commons.io.IOUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.d.h;
import com.prilania.base.entitys.GameStrategy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.util.List;
import java.util.function.Consumer;

public class StrategyProvider {


    public static void loadLocalStrategy(BaseActivity activity, Consumer<List<GameStrategy>> consumer){
        Single.create(new SingleOnSubscribe<List<GameStrategy>>() {
                    @Override
                    public void subscribe(@NonNull SingleEmitter<List<GameStrategy>> emitter) throws Throwable {
                        Gson gson =new Gson();
                        List<GameStrategy> objects;
                        // Try-with-resources closes the asset stream even when parsing throws, and
                        // that exception reaches the error callback.
                        try (InputStream data = activity.getAssets().open("game_strategy.json")) {
                            objects = gson.fromJson(IOUtils.toString(data), new TypeToken<List<GameStrategy>>() {}.getType());
                        }
                        emitter.onSuccess(objects);
                    }
                }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the thread that calls loadLocalStrategy, since doOnSubscribe sits
                    // below subscribeOn.
                    activity.showLoadingDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strategies -> {
                    // Hidden in both callbacks so the dialog closes however the Single ends.
                    activity.hideLoadingDialog();
                    consumer.accept(strategies);
                }, throwable -> {
                    activity.hideLoadingDialog();
                    h.a("加载数据异常");
                });

    }
}
