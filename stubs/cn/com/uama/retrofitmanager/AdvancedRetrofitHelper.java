// Stand-in for cn.com.uama.retrofitmanager.AdvancedRetrofitHelper (uama's retrofit manager): runs the call
// on io, delivers on the main thread until the owner is destroyed, and turns a failed status into an error
// carrying the server's msg.
package cn.com.uama.retrofitmanager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.com.uama.retrofitmanager.bean.SimpleResp;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public final class AdvancedRetrofitHelper {
    private AdvancedRetrofitHelper() {
    }

    public static <T extends SimpleResp<?>> ObservableTransformer<T, T> rxObservableTransformer(final LifecycleOwner owner) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .map(resp -> {
                    if (!resp.isSuccess()) {
                        throw new IOException(resp.getMsg());
                    }
                    return resp;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(Observable.create(emitter -> {
                    LifecycleEventObserver observer = (source, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            emitter.onNext(event);
                        }
                    };
                    owner.getLifecycle().addObserver(observer);
                    emitter.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(
                            () -> owner.getLifecycle().removeObserver(observer)));
                }));
    }
}
