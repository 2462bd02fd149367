/*
 * Hosts two tabs, to-do and done, each showing a MyToDoFragment. The fragments differ only by the
 * FINISHED value in their arguments, and the pager adapter gets the fragments and titles in
 * matching order.
 */
package com.wi.share.yi.sheng.huo.bus.application.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.androidx.SlidingTabLayout;
import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.yi.sheng.huo.bus.application.R;
import com.wi.share.yi.sheng.huo.bus.application.adapter.AppFragmentPagerAdapter;
import com.wi.share.yi.sheng.huo.bus.application.fragment.MyToDoFragment;

import java.util.ArrayList;

public class BusApplicationActivity extends BaseActivity {

    /**
     * Argument key read by MyToDoFragment; MY_TO_DO and MINE_ALREADY are its two values.
     */
    public static final String FINISHED = "Finished";
    public static final int MY_TO_DO = 0;
    public static final int MINE_ALREADY = 1;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The titles are matched to fragments by position: index 0 is the to-do tab and index 1 is the
     * done tab.
     */
    private final String[] titles = {"我的待办", "我的已办"};


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bus_application;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("公车申请");
        // Each fragment gets its own Bundle, so the two FINISHED values never share one argument
        // object.
        Bundle bundle = new Bundle();
        bundle.putInt(FINISHED, MY_TO_DO);

        MyToDoFragment myToDoFragment = MyToDoFragment.newInstance(bundle);
        Bundle mineAlreadyBundle = new Bundle();
        mineAlreadyBundle.putInt(FINISHED, MINE_ALREADY);
        MyToDoFragment mineAlreadyFragment = MyToDoFragment.newInstance(mineAlreadyBundle);

        fragments.add(myToDoFragment);
        fragments.add(mineAlreadyFragment);
        AppFragmentPagerAdapter appFragmentPagerAdapter = new AppFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(appFragmentPagerAdapter);
        slidingTabLayout.setViewPager(vp);

    }


}
