/*
 * Lets the user drill down through a community's space levels (block, building_number, unit,
 * house) and pick a house to inspect. firstNodes asks HomeInspectionManager for the default
 * community's top level. Each answer stores its spaceList in the list field that currentTopFlag
 * names, and for the intermediate levels it immediately requests the children of the first entry,
 * so one call cascades down to the houses. Tapping a level clears the lists below it and calls
 * getNodes again. setVisibilityAndData turns the four list fields into visible rows, and tapping a
 * house loads its delivery detail and opens HomeInspectionActivity1.
 */
package com.example.home.inspection.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.home.inspection.OnBottomBuildingItemClickListener;
import com.example.home.inspection.R;
import com.example.home.inspection.adapter.Building2Adapter;
import com.example.home.inspection.adapter.BuildingAdapter;
import com.example.home.inspection.adapter.CommunityAdapter;
import com.example.home.inspection.adapter.HomesAdapter;
import com.example.home.inspection.adapter.UnitsAdapter;
import com.example.home.inspection.fragment.BottomBuildingDialogFragment;
import com.example.home.inspection.helper.SpaceDtoHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.common.ui.adapter.OnRecyclerItemClickListener;
import com.wi.share.common.ui.utils.Dimension;
import com.wi.share.common.ui.utils.GridDividerItemDecoration1;
import com.wi.share.common.util.CollectionVerify;
import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.CommunityDto;
import com.wi.share.xiang.yuan.entity.DeliverDetailDto;
import com.wi.share.xiang.yuan.entity.SpaceDto;
import com.wi.share.xiang.yuan.manager.HomeInspectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseHomesActivity extends BaseActivity {


    private RecyclerView rvCommunity;

    private LinearLayout llUnitsBuildingHomes;

    private RecyclerView rvBuilding;
    private RecyclerView rvHomes;
    private RecyclerView rvSingleBuilding;
    private RecyclerView rvUnits;
    private LinearLayout tvMoreBuilding;

    private CommunityAdapter communityAdapter;
    private UnitsAdapter unitsAdapter;
    private BuildingAdapter buildingAdapter;
    private HomesAdapter homesAdapter;
    /**
     * Current entries for each level, from community down to homes. Answers replace these fields
     * with new lists, tap handlers clear the ones below the tapped level, and setVisibilityAndData
     * reads all four to decide what is shown.
     */
    private List<SpaceDto> communityList = new ArrayList<>();
    private List<SpaceDto> buildingList = new ArrayList<>();
    private List<SpaceDto> unitsList = new ArrayList<>();
    private List<SpaceDto> homesList = new ArrayList<>();

    private HomeInspectionManager homeInspectionManager;
    private FrameLayout flBuilding;

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.activity_choose_homes;
    }


    @Override
    public void onTitleRightClick(View view) {
        super.onTitleRightClick(view);

    }

    /**
     * The order matters: the views are found and the adapters created before firstNodes runs,
     * because its answer calls setData on those adapters through setVisibilityAndData.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("选择房号");
        rvCommunity = findViewById(R.id.rvCommunity);
        flBuilding = findViewById(R.id.flBuilding);
        llUnitsBuildingHomes = findViewById(R.id.llUnitsBuildingHomes);
        rvBuilding = findViewById(R.id.rvBuilding);
        rvHomes = findViewById(R.id.rvHomes);
        rvSingleBuilding = findViewById(R.id.rvSingleBuilding);
        rvUnits = findViewById(R.id.rvUnits);
        // The units column starts hidden and becomes visible only once setVisibilityAndData finds
        // entries in unitsList.
        rvUnits.setVisibility(View.GONE);

        homeInspectionManager = new HomeInspectionManager();

        initRvCommunity();
        initRvBuilding();
        initRvUnits();
        initRvHomes();
        initRvBuilding2();


        // Found before firstNodes starts the first request, because the answer path reaches
        // initBottomBuildingDialog, which attaches a click listener to this view.
        tvMoreBuilding = findViewById(R.id.tvMoreBuilding);


        // 第一层级
        firstNodes();


    }

    /**
     * 更多楼栋
     */
    private void initBottomBuildingDialog() {
        // Called on every refresh in which buildingList has entries. Each such refresh builds a
        // new dialog from the list as it stands at that moment and replaces the click listener on
        // tvMoreBuilding.
        BottomBuildingDialogFragment dialog = BottomBuildingDialogFragment.newInstance(buildingList);

        tvMoreBuilding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the buildingList field at tap time rather than when the dialog was built,
                // so the sheet opens only if CollectionVerify.isEffective accepts the list then;
                // otherwise the message is shown.
                if (CollectionVerify.isEffective(buildingList)) {
                    dialog.show(getSupportFragmentManager(), "BottomBuildingDialogFragment");
                } else
                    showMsg("没有更多楼幢了");

            }
        });

                /*设置item的点击事件- 更多楼栋*/
        dialog.setOnBottomBuildingItemClickListener(new OnBottomBuildingItemClickListener() {
            @Override
            public void onItemClick(View view, int position, SpaceDto item) {
                Logger.e("###### " + new Gson().toJson(item));

                // A building chosen in the sheet is handled like a tap in rvBuilding: units and
                // homes are emptied, that building's next level is requested, and then the sheet
                // is closed.
                unitsList.clear();
                homesList.clear();

                getNodes(item.getCommunityId(), item.getId(), item.getTypeNameFlag());
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows each level only when its list has entries and hides it otherwise. The units check and
     * the homes check both set llUnitsBuildingHomes, so the container is visible when units or
     * homes has entries.
     */
    private void setVisibilityAndData() {
        if (CollectionVerify.isEffective(communityList)) {
            rvCommunity.setVisibility(View.VISIBLE);
            communityAdapter.setData(communityList);
        } else rvCommunity.setVisibility(View.GONE);

        if (CollectionVerify.isEffective(buildingList)) {
            flBuilding.setVisibility(View.VISIBLE);
            rvBuilding.setVisibility(View.VISIBLE);
            buildingAdapter.setData(buildingList);
            initBottomBuildingDialog();
        } else {
            flBuilding.setVisibility(View.GONE);
            rvBuilding.setVisibility(View.GONE);
        }

        if (CollectionVerify.isEffective(unitsList)) {
            llUnitsBuildingHomes.setVisibility(View.VISIBLE);
            rvUnits.setVisibility(View.VISIBLE);
            unitsAdapter.setData(unitsList);

        } else {
            llUnitsBuildingHomes.setVisibility(View.GONE);
            rvUnits.setVisibility(View.GONE);
        }

        if (CollectionVerify.isEffective(homesList)) {
            llUnitsBuildingHomes.setVisibility(View.VISIBLE);
            rvHomes.setVisibility(View.VISIBLE);
            homesAdapter.setData(homesList);

        } else {
            // For example, with three units and no homes, this branch still leaves the container
            // VISIBLE instead of undoing what the units check set.
            llUnitsBuildingHomes.setVisibility(CollectionVerify.isEffective(unitsList) ? View.VISIBLE : View.GONE);
            rvHomes.setVisibility(View.GONE);
        }

    }

    // 第一层级
    private void firstNodes() {
        // Asks for the default community's top level by id alone; deeper levels go through
        // getNodes with a parameter map.
        showLoading(true);
        homeInspectionManager.getNodes(Server.I.getDefCommunityId()).subscribe(new BaseObserver<CommunityDto>() {
            @Override
            public void onNext(CommunityDto communityDto) {
                super.onNext(communityDto);

                List<SpaceDto> spaceList = communityDto.getSpaceList();

                // An empty top level returns before setVisibilityAndData, so every level keeps the
                // visibility it had after setup.
                if (!CollectionVerify.isEffective(spaceList)) return;

                // A null currentTopFlag throws NullPointerException here. A flag matching none of
                // the four strings leaves every list unchanged and only refreshes the views.
                if (communityDto.getCurrentTopFlag().equals("block")) {
                    //第 1 层级是 block
                    communityList = SpaceDtoHelper.firstChecked(spaceList);
                    communityAdapter.setData(communityList);
                    SpaceDto firstSpaceDto = communityList.get(0);

                    // Requests the first block's children, which starts the cascade through
                    // getNodes down to the house level.
                    getNodes(firstSpaceDto.getCommunityId(), firstSpaceDto.getId(), firstSpaceDto.getTypeNameFlag());

                } else if (communityDto.getCurrentTopFlag().equals("building_number")) {
                    //第 1 层级是 building_number
                    buildingList = SpaceDtoHelper.firstChecked(spaceList);
                    SpaceDto firstSpaceDto = buildingList.get(0);

                    getNodes(firstSpaceDto.getCommunityId(), firstSpaceDto.getId(), firstSpaceDto.getTypeNameFlag());
                } else if (communityDto.getCurrentTopFlag().equals("unit")) {
                    //第 1 层级是 unit
                    unitsList = SpaceDtoHelper.firstChecked(spaceList);
                    SpaceDto firstSpaceDto = unitsList.get(0);

                    getNodes(firstSpaceDto.getCommunityId(), firstSpaceDto.getId(), firstSpaceDto.getTypeNameFlag());

                } else if (communityDto.getCurrentTopFlag().equals("house")) {
                    //第 1 层级是 house
                    homesList = SpaceDtoHelper.firstChecked(spaceList);

                }

                // Runs while the deeper request is still pending, so the top level appears before
                // its children arrive.
                setVisibilityAndData();
            }
        });


    }


    /**
     * Loads the children of one node and stores them according to the returned currentTopFlag. For
     * example, a block answers building_number with five buildings, so buildingList takes them and
     * building 0 is requested. That answers unit, so unitsList is filled and unit 0 is requested,
     * and the house answer fills homesList and ends the chain.
     */
    private void getNodes(String communityId, String currentId, String typeNameFlag) {
        showLoading(true);

        // The three values are sent as request parameters under these exact keys, taken from the
        // tapped entry or the first entry of a level.
        Map<String, String> map = new HashMap<>();
        map.put("communityId", communityId);
        map.put("currentId", currentId);
        map.put("typeNameFlag", typeNameFlag);

        homeInspectionManager.getNodes(map).subscribe(new BaseObserver<CommunityDto>() {
            @Override
            public void onNext(CommunityDto communityDto) {
                super.onNext(communityDto);
                List<SpaceDto> spaceList = communityDto.getSpaceList();
                // An empty level only refreshes, so levels cleared by a click are hidden.
                if (!CollectionVerify.isEffective(spaceList)) {
                    setVisibilityAndData();
                    return;
                }

                // A block-level answer stores nothing and requests nothing further, so
                // communityList is only ever filled by firstNodes.
                if (communityDto.getCurrentTopFlag().equals("block")) {  //当前层级是 小区，不处理
                } else if (communityDto.getCurrentTopFlag().equals("building_number")) { //当前层级是 building_number
                    buildingList = SpaceDtoHelper.firstChecked(spaceList);
                    SpaceDto firstSpaceDto = buildingList.get(0);

                    // Each hop shows loading again, and this answer still reaches
                    // setVisibilityAndData below, so intermediate levels appear before the houses
                    // do.
                    getNodes(firstSpaceDto.getCommunityId(), firstSpaceDto.getId(), firstSpaceDto.getTypeNameFlag());


                } else if (communityDto.getCurrentTopFlag().equals("unit")) {    //当前层级是 unit
                    unitsList = SpaceDtoHelper.firstChecked(spaceList);

                    SpaceDto firstSpaceDto = unitsList.get(0);

                    getNodes(firstSpaceDto.getCommunityId(), firstSpaceDto.getId(), firstSpaceDto.getTypeNameFlag());


                } else if (communityDto.getCurrentTopFlag().equals("house")) {   //当前层级是 house
                    // Houses are the last level, so nothing further is requested.
                    homesList = SpaceDtoHelper.firstChecked(spaceList);

                }
                setVisibilityAndData();
            }
        });


    }


    private void initRvHomes() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvHomes.setLayoutManager(gridLayoutManager);
        homesAdapter = new HomesAdapter(mContext);
        rvHomes.setAdapter(homesAdapter);

        homesAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped house goes through apiDeliverDetail before any screen opens.
                SpaceDto spaceDto = homesAdapter.getItem(position);
                apiDeliverDetail(spaceDto);
            }
        });
    }


    private void apiDeliverDetail(SpaceDto spaceDto) {
        showLoading(true);
        // The returned detail is not read. HomeInspectionActivity1 is opened only in onNext, that
        // is, after the detail request emits a result.
        homeInspectionManager.deliverDetail(spaceDto.getId()).subscribe(new BaseObserver<DeliverDetailDto>() {

            @Override
            public void onNext(DeliverDetailDto deliverDetailDto) {
                super.onNext(deliverDetailDto);
                Bundle bundle = new Bundle();
                // Passes the tapped SpaceDto under the key "SpaceDto", so the receiving activity
                // must read that exact string.
                bundle.putParcelable("SpaceDto", spaceDto);
                readyGo(HomeInspectionActivity1.class, bundle);

            }
        });
    }


    private void initRvUnits() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rvUnits.setLayoutManager(linearLayoutManager);
        unitsAdapter = new UnitsAdapter(mContext);
        rvUnits.setAdapter(unitsAdapter);
        unitsAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SpaceDto spaceDto = unitsAdapter.getItem(position);
                Logger.e(new Gson().toJson(spaceDto));
                // Only homes are emptied; community, buildings and units stay as they are while
                // the unit's children load.
                homesList.clear();
                getNodes(spaceDto.getCommunityId(), spaceDto.getId(), spaceDto.getTypeNameFlag());
            }
        });
    }

    private void initRvBuilding2() {
        Building2Adapter building2Adapter = new Building2Adapter(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvSingleBuilding.setLayoutManager(gridLayoutManager);
        // Three columns with a grid divider; both dp2px results are cast to int, which drops any
        // fractional pixel.
        rvSingleBuilding.addItemDecoration(new GridDividerItemDecoration1(mContext, (int) Dimension.dp2px(4), (int) Dimension.dp2px(1), true, false));
        rvSingleBuilding.setAdapter(building2Adapter);
    }


    private void initRvCommunity() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        rvCommunity.setLayoutManager(linearLayoutManager);
        communityAdapter = new CommunityAdapter(mContext);
        rvCommunity.setAdapter(communityAdapter);


        communityAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SpaceDto spaceDto = communityAdapter.getItem(position);

                // A block tap empties every lower level before its request, so a block without
                // buildings or units leaves those levels hidden. Nothing changes on screen until
                // the answer calls setVisibilityAndData.
                buildingList.clear();
                unitsList.clear();
                homesList.clear();

                getNodes(spaceDto.getCommunityId(), spaceDto.getId(), spaceDto.getTypeNameFlag());

            }
        });
    }

    private void initRvBuilding() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvBuilding.setLayoutManager(linearLayoutManager);
        buildingAdapter = new BuildingAdapter(mContext);
        rvBuilding.setAdapter(buildingAdapter);
        buildingAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SpaceDto spaceDto = buildingAdapter.getItem(position);

                // A building tap keeps communityList and buildingList but empties units and homes,
                // which the next answers refill.
                unitsList.clear();
                homesList.clear();

                getNodes(spaceDto.getCommunityId(), spaceDto.getId(), spaceDto.getTypeNameFlag());
            }
        });
    }
}
