/*
 * Shows a list of buildings as a three-column grid in a dialog pinned to the bottom of the screen.
 * newInstance stores the list in the fragment arguments, and onCreateView hands it to
 * BottomBuildingAdapter. A tap passes the view, the position and the tapped SpaceDto to the
 * listener given through the setter. Because the list lives in the arguments, it survives
 * recreation of the fragment; the listener is held only in a field.
 */
package com.example.home.inspection.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.home.inspection.OnBottomBuildingItemClickListener;
import com.example.home.inspection.R;
import com.example.home.inspection.adapter.BottomBuildingAdapter;
import com.wi.share.common.ui.adapter.OnRecyclerItemClickListener;
import com.wi.share.xiang.yuan.entity.SpaceDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多楼栋：从底部弹出的楼栋列表，点一项交给 OnBottomBuildingItemClickListener。
 */
public class BottomBuildingDialogFragment extends DialogFragment {

    private static final String BUILDINGS = "buildings";
    private OnBottomBuildingItemClickListener onBottomBuildingItemClickListener;

    public static BottomBuildingDialogFragment newInstance(List<SpaceDto> buildings) {
        BottomBuildingDialogFragment fragment = new BottomBuildingDialogFragment();
        Bundle args = new Bundle();
        // Bundle needs an ArrayList of Parcelable items, so the list is copied into one; a null
        // list throws here.
        args.putParcelableArrayList(BUILDINGS, new ArrayList<>(buildings));
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnBottomBuildingItemClickListener(OnBottomBuildingItemClickListener listener) {
        this.onBottomBuildingItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_fragment_bottom_building, container, false);
        RecyclerView rv = view.findViewById(R.id.rvBottomBuilding);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        BottomBuildingAdapter adapter = new BottomBuildingAdapter(getContext());
        rv.setAdapter(adapter);
        // The arguments are set only in newInstance, so the fragment must be created through it.
        adapter.setData(getArguments().<SpaceDto>getParcelableArrayList(BUILDINGS));
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Taps are ignored before a listener is set, or after recreation when none was set
                // again.
                if (onBottomBuildingItemClickListener != null) {
                    onBottomBuildingItemClickListener.onItemClick(v, position, adapter.getItem(position));
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 贴在屏幕底部，占满宽度
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
