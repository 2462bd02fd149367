/*
 * Supplies the tag views that a FlowLayout shows: for each position it inflates a fresh text tag
 * and fills it with the string at that index of its list. The same list is handed to the
 * TagAdapter base and kept here, and a null list counts as empty.
 */
package com.example.home.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.home.inspection.R;
import com.example.home.inspection.widget.flowlayout.FlowLayout;
import com.example.home.inspection.widget.flowlayout.TagAdapter;

import java.util.ArrayList;

public class FlowTagAdapter extends TagAdapter {

    private Context context;
    private ArrayList<String> dataList;

    public FlowTagAdapter(Context context, ArrayList dataList) {
        super(dataList);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // With no parent given, the XML root's layout parameters are not applied, which leaves
        // sizing to the FlowLayout; every call makes a new view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tagflow_tv, null);
        TextView textView = view.findViewById(R.id.tv_tag);
        // The text is looked up by position in the kept list, so position must be below the list's
        // size.
        textView.setText(dataList.get(position));
        return view;
    }

    @Override
    public int getCount() {
        // A null list reports zero tags instead of throwing.
        return null == dataList ? 0 : dataList.size();
    }
}
