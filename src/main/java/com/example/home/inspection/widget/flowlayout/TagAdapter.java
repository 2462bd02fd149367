/*
 * Holds the data list behind FlowLayout tags. getCount treats a null list as empty, and getView
 * builds the tag view for one position and its item.
 */
package com.example.home.inspection.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * FlowLayout 的标签数据：每个数据一个标签 View。
 */
public abstract class TagAdapter<T> {

    private final List<T> tagDatas;

    public TagAdapter(List<T> datas) {
        this.tagDatas = datas;
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
