/*
 * Shows a finished inspection sheet for one room: owner contacts, utility status and meter
 * readings, three read-only satisfaction ratings, both signatures and the list of recorded
 * questions. Above these it shows a two-column header of the standards that have no question yet.
 * The sheet, the house info and the room arrive as extras. setUiData renders the sheet and fills
 * the question adapter; apiHouseStandard then reads that adapter's data to decide which standards
 * to leave out of the header. Confirming a question calls apiConfirmQuestion and then
 * apiCheckList, which reloads the room's sheets and re-renders the one whose id matches the sheet
 * that opened the page.
 */
package com.example.home.inspection.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.home.inspection.R;
import com.example.home.inspection.R2;
import com.example.home.inspection.adapter.HomeInspectionDetailQuestionAdapter2;
import com.example.home.inspection.adapter.HomeInspectionHeaderAdapter;
import com.example.home.inspection.helper.DetailHelper;
import com.example.home.inspection.helper.GlideEngine;
import com.example.home.inspection.widget.itemdecoration.HomeInspectionHeaderListPaddingDecoration;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.wi.share.common.lang.Strings;
import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.common.util.CollectionVerify;
import com.wi.share.widget.ratingbar.BaseRatingBar;
import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.AddCheckBody;
import com.wi.share.xiang.yuan.entity.AddQuestionsDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDetailQuestionsDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDto;
import com.wi.share.xiang.yuan.entity.HouseStandardItemDto;
import com.wi.share.xiang.yuan.entity.HouseStandardQuestionDto;
import com.wi.share.xiang.yuan.entity.SpaceDto;
import com.wi.share.xiang.yuan.manager.HomeInspectionManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 入伙验收 点击进来看到的页面
 */
public class HomeInspectionDetailActivity extends BaseActivity {

    private HomeInspectionManager homeInspectionManager;
    @BindView(R2.id.rvQuestion)
    RecyclerView rvQuestion;
    @BindView(R2.id.tvHouse)
    TextView tvHouse;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvCallPhone)
    TextView tvCallPhone;
    @BindView(R2.id.tvElectricityStatus)
    TextView tvElectricityStatus;
    @BindView(R2.id.tvElectricityNum)
    TextView tvElectricityNum;
    @BindView(R2.id.tvWaterStatus)
    TextView tvWaterStatus;
    @BindView(R2.id.tvWaterNum)
    TextView tvWaterNum;
    @BindView(R2.id.tvGasStatus)
    TextView tvGasStatus;
    @BindView(R2.id.tvGasNum)
    TextView tvGasNum;

    @BindView(R2.id.rv)
    RecyclerView rv;

    @BindView(R2.id.ivOwnerSign)
    ImageView ivOwnerSign;
    @BindView(R2.id.ivInspectUserSign)
    ImageView ivInspectUserSign;

    @BindView(R2.id.rbQualitySatisfy)
    BaseRatingBar rbQualitySatisfy;
    @BindView(R2.id.rbGreenSatisfy)
    BaseRatingBar rbGreenSatisfy;
    @BindView(R2.id.rbServiceSatisfy)
    BaseRatingBar rbServiceSatisfy;

    private AddCheckBody addCheckBody;//验房信息
    private HouseInfoDetailDto houseInfoDetailDto;//验房 房间信息
    private HouseInfoDto houseInfoDto;//基本信息
    private HomeInspectionDetailQuestionAdapter2 addQuestionAdapter;//提问
    /**
     * Points to the same list object as the last standards response, so it also loses the entries
     * that apiHouseStandard removes from that list.
     */
    List<HouseStandardQuestionDto> hsqList = new ArrayList<>();//标准id
    private HomeInspectionHeaderAdapter homeInspectionHeaderAdapter;
    private SpaceDto spaceDto;//房间信心

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            addCheckBody = extras.getParcelable("AddCheckBody");
            // May stay null, in which case nothing is rendered at start; apiCheckList still reads
            // its id, so confirming a question needs this extra.
            houseInfoDetailDto = extras.getParcelable("HouseInfoDetailDto");
            houseInfoDto = extras.getParcelable("HouseInfoDto");
            // apiCheckList reads spaceDto.getId(), so this extra must be present before any
            // question is confirmed.
            spaceDto = extras.getParcelable("SpaceDto");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_inspection_detail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("验房单");
        homeInspectionManager = new HomeInspectionManager();
        /**
         * 要新增的问题
         */
        initHeaderRecycler();
        /**
         * 问题
         */
        initRvQuestion();
        // Order matters here. initRvQuestion must create addQuestionAdapter before setUiData fills
        // it, and apiHouseStandard must run after setUiData because it reads the questions already
        // in that adapter.
        if (houseInfoDetailDto != null) {
            setUiData(houseInfoDetailDto);
        }

        apiHouseStandard();
    }

    private void initHeaderRecycler() {
        // Header standards are laid out two per row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        homeInspectionHeaderAdapter = new HomeInspectionHeaderAdapter(mContext);
        rv.setAdapter(homeInspectionHeaderAdapter);
        rv.addItemDecoration(new HomeInspectionHeaderListPaddingDecoration(mContext, 0, 16, 0,16));

    }


    /**
     * 总的问题
     */
    private void initRvQuestion() {
        rvQuestion.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        addQuestionAdapter = new HomeInspectionDetailQuestionAdapter2(mContext);
        rvQuestion.setAdapter(addQuestionAdapter);
        addQuestionAdapter.setOnFinishListener(new HomeInspectionDetailQuestionAdapter2.OnFinishListener() {
            @Override
            public void onFinish(View view, int pos) {
                // The item is taken from the adapter position the listener reports; its id is the
                // question id sent to apiConfirmQuestion.
                HouseInfoDetailQuestionsDto item = addQuestionAdapter.getItem(pos);
                Logger.e(new Gson().toJson(item));

                // This message appears before the request is sent, not after it succeeds;
                // apiCheckQuestions shows its own message on success.
                showMsg("确认完成");
                apiCheckQuestions(item.getId());

            }
        });
    }

    private void setUiData(HouseInfoDetailDto h) {
        Logger.e("设置数据：" + new Gson().toJson(h));
        // If houseInfoDto is null, name and phone keep whatever they showed before; blank values
        // are shown as empty text.
        if (houseInfoDto != null) {
            tvCallPhone.setText(Strings.isBlank(houseInfoDto.getOwnerPhone()) ? "" : houseInfoDto.getOwnerPhone());
            tvName.setText(Strings.isBlank(houseInfoDto.getOwnerName()) ? "" : houseInfoDto.getOwnerName());
        }
        tvHouse.setText(getString(R.string.strings, h.getHouseName()));
        tvWaterStatus.setText(getString(R.string.strings, DetailHelper.getOpenStatus(h.getWater())));
        tvElectricityStatus.setText(getString(R.string.strings, DetailHelper.getOpenStatus(h.getElectricity())));
        tvGasStatus.setText(getString(R.string.strings, DetailHelper.getOpenStatus(h.getGas())));
        // A blank meter reading is shown as "暂无数据" instead of empty text.
        tvWaterNum.setText(getString(R.string.strings, Strings.isBlank(h.getWaterNum()) ? "暂无数据" : h.getWaterNum()));
        tvElectricityNum.setText(getString(R.string.strings, Strings.isBlank(h.getElectricityNum()) ? "暂无数据" : h.getElectricityNum()));
        tvGasNum.setText(getString(R.string.strings, Strings.isBlank(h.getGasNum()) ? "暂无数据" : h.getGasNum()));

        // Each rating bar is made display-only (disabled, not clickable, not scrollable), so the
        // user cannot change the stored score.
        rbGreenSatisfy.setEnabled(false);
        rbGreenSatisfy.setClickable(false);
        rbGreenSatisfy.setScrollable(false);
        // The star count and the rating are both set to the score, so every shown star is filled:
        // a score of 3 draws 3 filled stars. The empty and filled drawables use the same image.
        rbGreenSatisfy.setNumStars(h.getGreenSatisfy());
        rbGreenSatisfy.setRating(h.getGreenSatisfy());
        rbGreenSatisfy.setStepSize(1.0f);
        rbGreenSatisfy.setEmptyDrawableRes(R.mipmap.star_border_show);
        rbGreenSatisfy.setFilledDrawableRes(R.mipmap.star_border_show);
        // A score of 0 hides the bar with INVISIBLE, which keeps its space in the layout.
        if (h.getGreenSatisfy() == 0) {
            rbGreenSatisfy.setVisibility(View.INVISIBLE);
        } else {
            rbGreenSatisfy.setVisibility(View.VISIBLE);
        }

        rbQualitySatisfy.setEnabled(false);
        rbQualitySatisfy.setClickable(false);
        rbQualitySatisfy.setScrollable(false);
        rbQualitySatisfy.setNumStars(h.getQualitySatisfy());
        rbQualitySatisfy.setRating(h.getQualitySatisfy());
        rbQualitySatisfy.setStepSize(1.0f);
        rbQualitySatisfy.setEmptyDrawableRes(R.mipmap.star_border_show);
        rbQualitySatisfy.setFilledDrawableRes(R.mipmap.star_border_show);
        if (h.getQualitySatisfy() == 0) {
            rbQualitySatisfy.setVisibility(View.INVISIBLE);
        } else {
            rbQualitySatisfy.setVisibility(View.VISIBLE);
        }

        rbServiceSatisfy.setEnabled(false);
        rbServiceSatisfy.setClickable(false);
        rbServiceSatisfy.setScrollable(false);
        rbServiceSatisfy.setNumStars(h.getServiceSatisfy());
        rbServiceSatisfy.setRating(h.getServiceSatisfy());
        rbServiceSatisfy.setStepSize(1.0f);
        rbServiceSatisfy.setEmptyDrawableRes(R.mipmap.star_border_show);
        rbServiceSatisfy.setFilledDrawableRes(R.mipmap.star_border_show);
        if (h.getServiceSatisfy() == 0) {
            rbServiceSatisfy.setVisibility(View.INVISIBLE);
        } else {
            rbServiceSatisfy.setVisibility(View.VISIBLE);
        }

        // A signature image is loaded from the file host joined with its file key, and only when
        // the signature file object exists.
        if (h.getOwnerSignFile() != null) {
            GlideEngine.getInstance().loadPhoto(mContext, Server.I.getFileHost() + h.getOwnerSignFile().getFileKey(), ivOwnerSign);
        }
        if (h.getInspectUserSignFile() != null) {
            GlideEngine.getInstance().loadPhoto(mContext, Server.I.getFileHost() + h.getInspectUserSignFile().getFileKey(), ivInspectUserSign);
        }
        List<HouseInfoDetailQuestionsDto> questions = h.getQuestions();
        Logger.e(new Gson().toJson(questions));
        // Replaces the list contents; apiHouseStandard and the onFinish listener both read this
        // adapter's data later.
        addQuestionAdapter.setData(questions);
    }

    /**
     * 标准
     */
    private void apiHouseStandard() {

        showLoading(true);
        homeInspectionManager.apiHouseStandard()
                .subscribe(new BaseObserver<List<HouseStandardQuestionDto>>() {
                    @Override
                    public void onNext(List<HouseStandardQuestionDto> hsList) {
                        super.onNext(hsList);

                        // The header changes only when the response passes isEffective; otherwise
                        // it keeps its current items.
                        if (CollectionVerify.isEffective(hsList)) {
                            hsqList = hsList;
                            List<HouseInfoDetailQuestionsDto> questions = addQuestionAdapter.getData();
                            List<String> standardId = new ArrayList<>();
                            // Collects the standard ids that the sheet already has questions for.
                            for (HouseInfoDetailQuestionsDto m : questions) {
                                standardId.add(m.getStandardId());
                            }

                            List<String> parentId = new ArrayList<>();
                            // A referenced top-level standard adds its own id, and a referenced
                            // child adds its pid, so each entry in parentId names the top-level
                            // standard that owns a question.
                            for (HouseStandardQuestionDto hs : hsList) {

                                String id = hs.getId();
                                if (standardId.contains(id)) {
                                    parentId.add(id);
                                }
                                List<HouseStandardItemDto> children = hs.getChildren();
                                if (CollectionVerify.isEffective(children)) {
                                    for (HouseStandardItemDto h : children) {
                                        if (standardId.contains(h.getId())) {
                                            parentId.add(h.getPid());
                                        }
                                    }
                                }
                            }
                            /**
                             * 问题所在的父项//重复//去重复
                             */
                            LinkedHashSet<String> houseStandardParentId = new LinkedHashSet<>(parentId);
                            // LinkedHashSet drops duplicates and keeps first-seen order, so each
                            // parent id occurs once. This also stops the removal loop below from
                            // calling iterator.remove twice for one element, which would throw
                            // IllegalStateException.
                            ArrayList<String> tolistParentId = new ArrayList<>(houseStandardParentId);
                            /**
                             * 排除 id 为 "0" 的父项
                             */
                            if (tolistParentId.contains("0")) {
                                // After deduplication "0" occurs at most once, so one removal
                                // clears it.
                                int i = tolistParentId.indexOf("0");
                                tolistParentId.remove(i);
                            }

                            /**
                             * 已有问题的父项不显示在顶部
                             */

                            for (Iterator<HouseStandardQuestionDto> iterator = hsList.iterator(); iterator.hasNext(); ) {
                                // Removes every top-level standard whose id is in tolistParentId,
                                // going through the iterator so the list can be changed while it
                                // is walked. Example: questions on standard "A" and on child "c2",
                                // whose pid is "B", give parent ids A and B, so of top-level A, B
                                // and C only C stays in the header.
                                HouseStandardQuestionDto next = iterator.next();
                                for (int i = 0; i < tolistParentId.size(); i++) {
                                    if (tolistParentId.get(i).equals(next.getId())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            /**
                             * 顶部显示的项
                             */
                            List<AddQuestionsDto> headerQuestions = new ArrayList<>();
                            // Each remaining standard becomes one header entry carrying its name
                            // and id.
                            for (int i = 0; i < hsList.size(); i++) {
                                HouseStandardQuestionDto h = hsList.get(i);
                                AddQuestionsDto questionsDto = new AddQuestionsDto();
                                questionsDto.setName(h.getName());
                                questionsDto.setStandardId(h.getId());
                                headerQuestions.add(questionsDto);
                            }
                            Logger.e("## 最后的 " + new Gson().toJson(headerQuestions));
                            homeInspectionHeaderAdapter.setData(headerQuestions);
                        }
                    }
                });
    }

    /**
     * 确认各个问题完成
     */
    private void apiCheckQuestions(String id) {
        // Shows the loading indicator and confirms one question by id; on success it shows "成功"
        // and reloads the sheet through apiCheckList.
        showLoading(true);
        homeInspectionManager.apiConfirmQuestion(id)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        showMsg("成功");
                        apiCheckList();
                    }
                });
    }

    /**
     * 刷新详情页面
     */
    private void apiCheckList() {
        showLoading(true);
        // A blank room id is sent as "-1".
        homeInspectionManager.checkList(Strings.isBlank(spaceDto.getId()) ? "-1" : spaceDto.getId())
                .subscribe(new BaseObserver<List<HouseInfoDetailDto>>() {
                    @Override
                    public void onNext(List<HouseInfoDetailDto> o) {
                        super.onNext(o);
                        // The id comes from the sheet passed in at start. The loop variable below
                        // shadows that field, so the field is never replaced and every refresh
                        // matches the same id.
                        String id = houseInfoDetailDto.getId();
                        for (HouseInfoDetailDto houseInfoDetailDto : o) {
                            if (id.equals(houseInfoDetailDto.getId())) {
                                System.out.println("id:" + id + " xid: " + houseInfoDetailDto.getId());
                                Logger.e(new Gson().toJson(houseInfoDetailDto));
                                // Only the first matching sheet is rendered. If none matches, the
                                // page stays unchanged, and in either case the header from
                                // apiHouseStandard is not recomputed.
                                setUiData(houseInfoDetailDto);
                                break;
                            }
                        }
                    }
                });
    }

}
