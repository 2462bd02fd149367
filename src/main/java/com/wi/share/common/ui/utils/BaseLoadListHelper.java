/*
 * Shows the loading dialog and subscribes to load() with the activity's BaseObserver, which hides
 * the dialog, shows errors and is disposed with the screen. Each emitted collection goes to the
 * list screen.
 */
package com.wi.share.common.ui.utils;

import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.common.ui.activity.BaseLoadListActivity;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.Observable;

/**
 * Loads a list screen's items from load() and shows them in its list.
 */
public abstract class BaseLoadListHelper<T> {

    private final BaseActivity activity;
    private final BaseLoadListActivity<T> listActivity;

    public BaseLoadListHelper(BaseActivity activity, BaseLoadListActivity<T> listActivity) {
        this.activity = activity;
        this.listActivity = listActivity;
    }

    protected abstract Observable<? extends Collection<T>> load();

    public void loadData() {
        activity.showLoading(true);
        // No scheduler is set here, so load() has to emit on the main thread, because setItems
        // changes views.
        load().subscribe(activity.new BaseObserver<Collection<T>>() {
            @Override
            public void onNext(Collection<T> items) {
                super.onNext(items);
                // Copied into an ArrayList because load() may return any Collection, while
                // setItems takes a List.
                listActivity.setItems(new ArrayList<>(items));
            }
        });
    }
}
