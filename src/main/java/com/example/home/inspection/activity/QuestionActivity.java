/*
 * Lets the user record one inspection problem: pick a home space, then one of its places, view
 * that place's question items and standard text, type a remark, attach up to four photos, and
 * return the result to the caller. Data loaded by apiHouseStandard fills the three lists, and a
 * click on a home or a place refills the lists below it. Each picked photo is uploaded at once,
 * and uploadingCount and selectImage track those uploads. The builder collects the remark while
 * the user types and everything else on submit, which hands back an AddQuestionsDto as a
 * parcelable extra.
 */
package com.example.home.inspection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.example.home.inspection.R;
import com.example.home.inspection.R2;
import com.example.home.inspection.adapter.ImageListAdapter;
import com.example.home.inspection.adapter.QHomeAdapter;
import com.example.home.inspection.adapter.QPlaceAdapter;
import com.example.home.inspection.adapter.QQuestionsAdapter;
import com.example.home.inspection.helper.DividerItemDecoration;
import com.example.home.inspection.helper.FileProviderAuthority;
import com.example.home.inspection.helper.GlideEngine;
import com.example.home.inspection.helper.ImageHelper;
import com.example.home.inspection.helper.QuestionCheckedDto;
import com.example.home.inspection.helper.QuestionHelper;
import com.example.home.inspection.helper.SpaceDtoHelper;
import com.example.home.inspection.upload.ImageUploader;
import com.example.home.inspection.upload.OnUploadListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.orhanobut.logger.Logger;
import com.wi.share.common.lang.Strings;
import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.common.ui.adapter.OnRecyclerItemClickListener;
import com.wi.share.common.ui.utils.Dimension;
import com.wi.share.common.ui.utils.GridDividerItemDecoration;
import com.wi.share.common.util.CollectionVerify;
import com.wi.share.xiang.yuan.entity.AddQuestionsDto;
import com.wi.share.xiang.yuan.entity.HouseStandardItemDto;
import com.wi.share.xiang.yuan.entity.HouseStandardQuestionDto;
import com.wi.share.xiang.yuan.entity.QuestionItemDto;
import com.wi.share.xiang.yuan.entity.UploadImageDto;
import com.wi.share.xiang.yuan.manager.HomeInspectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uama.com.image.compress.ImageCompressFactory;

/**
 * describe: 问题
 */
public class QuestionActivity extends BaseActivity {

    @BindView(R2.id.rvHome)
    RecyclerView rvHome;
    @BindView(R2.id.rvPlace)
    RecyclerView rvPlace;
    @BindView(R2.id.rvQuestion)
    RecyclerView rvQuestion;
    @BindView(R2.id.rvImage)
    RecyclerView rvImage;
    @BindView(R2.id.etQuestion)
    EditText etQuestion;
    @BindView(R2.id.tvStandard)
    TextView tvStandard;
    /**
     * 大房间
     */
    private QHomeAdapter qHomeAdapter;
    /**
     * 房间
     */
    private QPlaceAdapter qPlaceAdapter;
    /**
     * 问题
     */
    private QQuestionsAdapter qQuestionsAdapter;

    /**
     * Holds the photos shown in the grid, including those still uploading; its size sets how many
     * more the album may pick.
     */
    private ImageListAdapter questionImageAdapter;
    /**
     * Replaced by what SpaceDtoHelper.firstCheckedHomes returns for the loaded list; it stays
     * empty until the API answers with data.
     */
    private List<HouseStandardQuestionDto> homeList = new ArrayList<>();
    private HomeInspectionManager homeInspectionManager;
    /**
     * One builder serves the whole life of the activity, so fields set on a submit that stops at
     * the blank-remark check stay set for the next try.
     */
    private AddQuestionsDto.AddQuestionsDtoBuilder addQuestionsDtoBuilder;
    /**
     * Both the most photos allowed and the column count of the photo grid.
     */
    private final static int MAX_IMG_COUNT_ITEM_OUT = 4;

    /**
     * Upload results, added in the order the uploads succeed. Submit passes this list as the
     * picture URLs, and a delete in the grid rebuilds it.
     */
    private List<UploadImageDto> selectImage = new ArrayList<>();
    /**
     * Uploads started but not yet answered; submit refuses while this is above zero.
     */
    private int uploadingCount;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("问题");
        // Created before any listener can fire, because text changes and submit both write into
        // it.
        addQuestionsDtoBuilder = AddQuestionsDto.AddQuestionsDtoBuilder.anAddQuestionsDto();
        homeInspectionManager = new HomeInspectionManager();
        // All adapters must exist before apiHouseStandard, whose callback fills all three lists.
        initHome();
        initPlace();
        initQuestion();
        initImageAdapter();
        apiHouseStandard();
    }


    @OnTextChanged(R2.id.etQuestion)
    public void onQuestionTextChanged(CharSequence text) {
        Logger.e("### " + text.toString());
        // Keeps the builder's remark equal to the current text on every edit, so submit only has
        // to check it for blank.
        addQuestionsDtoBuilder.withCheckRemark(text.toString());
    }


    @OnClick(R2.id.tvSubmit)
    public void onSubmitClicked() {
        // Photos still uploading would be missing from the problem.
        if (uploadingCount > 0) {
            showMsg("上传中...");
            return;
        }
        // Because uploadingCount is zero here, every started upload has either succeeded into
        // selectImage or failed and been removed.
        addQuestionsDtoBuilder.withPicUrls(selectImage);
        List<HouseStandardQuestionDto> data = qHomeAdapter.getData();
        // Only the first checked home is used, since the loop breaks after it. If no home is
        // checked, the name, standard and question fields keep whatever the builder held before,
        // which is nothing on a first try.
        for (HouseStandardQuestionDto dto : data) {
            if (!dto.isChecked()) {
                continue;
            }
            String name = dto.getName();
            addQuestionsDtoBuilder.withName(dto.getName());
            addQuestionsDtoBuilder.withHouseStandardQuestionDto(dto);
            // The checked place inside the home supplies the standard id and the question list.
            HouseStandardItemDto checked = QuestionHelper.getChecked(dto.getChildren());
            String placeName = checked.getName();
            // The name stays the home name when the place has the same name; otherwise both are
            // joined, so home "A" with place "B" gives "A-B".
            if (placeName.equals(name)) {
                Logger.e("### 名字相同");
            } else {
                addQuestionsDtoBuilder.withName(dto.getName() + "-" + placeName);
            }
            addQuestionsDtoBuilder.withStandardId(checked.getId());
            List<QuestionItemDto> questionList = checked.getQuestionList();
            if (CollectionVerify.isEffective(questionList)) {
                QuestionCheckedDto questionCheckedDto = QuestionHelper.questionChecked(questionList);
                addQuestionsDtoBuilder.withQuestionIds(questionCheckedDto.getQuestionsIds());
                addQuestionsDtoBuilder.withQuestions(questionCheckedDto.getQuestions());
            } else {
                // With no questions, the ids become null and the questions an empty list, so
                // values from an earlier attempt do not carry over.
                addQuestionsDtoBuilder.withQuestionIds(null);
                addQuestionsDtoBuilder.withQuestions(new ArrayList<>());
            }
            break;
        }

        AddQuestionsDto addQuestionsDto = addQuestionsDtoBuilder.build();
        // The check runs after build, so a blank remark stops submit with a message even though
        // the other fields are already filled in.
        if (Strings.isBlank(addQuestionsDto.getCheckRemark())) {
            showMsg("请输入问题说明");
            return;
        }
        Logger.e(new Gson().toJson(addQuestionsDto));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returned with RESULT_OK under the key "AddQuestionsDto", after which the screen closes.
        bundle.putParcelable("AddQuestionsDto", addQuestionsDto);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initHome() {
        rvHome.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        qHomeAdapter = new QHomeAdapter(mContext);
        rvHome.setAdapter(qHomeAdapter);
        rvHome.addItemDecoration(new DividerItemDecoration(this, 0, R.drawable.divider_w12));
        qHomeAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a home refills both places and questions. The questions shown come from
                // the first entry returned by firstCheckedPlaces, so that result must not be empty
                // whenever children are present.
                HouseStandardQuestionDto hDto = qHomeAdapter.getItem(position);
                Logger.e(new Gson().toJson(hDto));
                List<HouseStandardItemDto> children = hDto.getChildren();
                if (CollectionVerify.isEffective(children)) {
                    List<HouseStandardItemDto> dtos = SpaceDtoHelper.firstCheckedPlaces(children);
                    qPlaceAdapter.setData(dtos);
                    List<QuestionItemDto> itemDtoList = dtos.get(0).getQuestionList();
                    if (CollectionVerify.isEffective(itemDtoList)) {
                        qQuestionsAdapter.setData(itemDtoList);
                    }else {
                        qQuestionsAdapter.setData(new ArrayList<>());
                    }
                } else {
                    // A home without children clears both lower lists, so no places or questions
                    // from an earlier pick stay visible.
                    qPlaceAdapter.setData(new ArrayList<>());
                    qQuestionsAdapter.setData(new ArrayList<>());
                }
            }
        });
    }

    private void initPlace() {
        rvPlace.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        qPlaceAdapter = new QPlaceAdapter(mContext);
        rvPlace.addItemDecoration(new DividerItemDecoration(this, 0, R.drawable.divider_w12));
        rvPlace.setAdapter(qPlaceAdapter);
        qPlaceAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a place refills only the question list; the standard text is left as it
                // is.
                HouseStandardItemDto houseStandardItemDto = qPlaceAdapter.getItem(position);
                Logger.e(new Gson().toJson(houseStandardItemDto));
                List<QuestionItemDto> itemDtoList = houseStandardItemDto.getQuestionList();
                if (CollectionVerify.isEffective(itemDtoList)) {
                    qQuestionsAdapter.setData(itemDtoList);
                } else {
                    qQuestionsAdapter.setData(new ArrayList<>());
                }
            }
        });
    }

    private void initQuestion() {
        qQuestionsAdapter = new QQuestionsAdapter(mContext);
        // Question items flow in rows that wrap onto new lines and start at the left edge.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvQuestion.setSelected(true);
        rvQuestion.setLayoutManager(manager);
        rvQuestion.setAdapter(qQuestionsAdapter);
        qQuestionsAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    private void apiHouseStandard() {
        // Loads the homes once, at start. Only a non-empty answer changes the lists; an empty one
        // leaves them untouched.
        homeInspectionManager.apiHouseStandard()
                .subscribe(new BaseObserver<List<HouseStandardQuestionDto>>() {
                    @Override
                    public void onNext(List<HouseStandardQuestionDto> houseStandardQuestionDtos) {
                        super.onNext(houseStandardQuestionDtos);
                        if (CollectionVerify.isEffective(houseStandardQuestionDtos)) {
                            homeList = SpaceDtoHelper.firstCheckedHomes(houseStandardQuestionDtos);
                            qHomeAdapter.setData(homeList);
                            // The first home's children drive the initial place and question
                            // lists.
                            List<HouseStandardItemDto> children = homeList.get(0).getChildren();
                            if (CollectionVerify.isEffective(children)) {
                                qPlaceAdapter.setData(SpaceDtoHelper.firstCheckedPlaces(children));
                                HouseStandardItemDto std = children.get(0);
                                List<QuestionItemDto> itemDtoList = std.getQuestionList();
                                if (CollectionVerify.isEffective(itemDtoList)) {
                                    // The standard text is set only here, at load, and only when
                                    // the first child has questions.
                                    tvStandard.setText(getString(R.string.strings, std.getStandardContent()));
                                    qQuestionsAdapter.setData(itemDtoList);
                                } else {
                                    qQuestionsAdapter.setData(new ArrayList<>());
                                }
                            } else {
                                qPlaceAdapter.setData(new ArrayList<>());
                                qQuestionsAdapter.setData(new ArrayList<>());
                            }
                        }
                    }
                });
    }

    private void initImageAdapter() {
        // The adapter is given the limit of four photos.
        questionImageAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT_ITEM_OUT);
        questionImageAdapter.setRecyclerView(rvImage);
        // The spacing values are converted from dp to pixels and truncated to int.
        rvImage.addItemDecoration(new GridDividerItemDecoration(mContext, (int) Dimension.dp2px(16), (int) Dimension.dp2px(6), true, true, 0));
        rvImage.setLayoutManager(new GridLayoutManager(mContext, MAX_IMG_COUNT_ITEM_OUT));
        rvImage.setHasFixedSize(true);
        rvImage.setAdapter(questionImageAdapter);
        questionImageAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on a photo collects the paths of all photos. A tap at or past the photo
                // count opens the album.
                if (position < questionImageAdapter.getData().size()) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (Photo photoBean : questionImageAdapter.getData()) {
                        urls.add(photoBean.path);
                    }
                } else {
                    easyPhotosCreatePhoto();
                }
            }
        });

        questionImageAdapter.setOnDelChangeListener(new ImageListAdapter.OnDelChangeListener() {
            @Override
            public void onDelChangeClick() {
                // Runs after a delete and keeps only upload results whose name appears inside the
                // path of a photo still in the grid; for example, a result named x.jpg stays while
                // some remaining path contains x.jpg.
                List<Photo> data = questionImageAdapter.getData();
                Logger.e(new Gson().toJson(data.size()));
                List<UploadImageDto> list = new ArrayList<>();
                for (Photo photo : data) {
                    for (UploadImageDto uploadImageDto : selectImage) {
                        if (photo.path.contains(uploadImageDto.getName())) {
                            list.add(uploadImageDto);
                        }
                    }
                }
                // Submit reads selectImage, so rebuilding it here keeps deleted photos out of the
                // result.
                selectImage.clear();
                selectImage = list;
            }
        });

    }

    private void easyPhotosCreatePhoto() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                //参数说明：上下文，是否显示相机按钮，[配置Glide为图片加载引擎]
                .setCount(MAX_IMG_COUNT_ITEM_OUT - questionImageAdapter.getData().size())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        // Photos appear in the grid at once, before their uploads finish. A failed
                        // upload takes the photo off again.
                        questionImageAdapter.addData(photos);
                        ArrayList<String> list = new ArrayList<>();
                        //选择图片压缩
                        for (Photo bean : photos) {
                            list.add(bean.path);
                        }
                        // Each photo is uploaded on its own in a one-element list. That way each
                        // upload counts once in uploadingCount, and its failure handler has a
                        // single path to find the photo by.
                        for (String s : list) {
                            ArrayList<String> newList = new ArrayList<>();
                            // The upload gets the path of the file from ImageHelper.getNewFile,
                            // not the picked photo's own path.
                            File newFile = ImageHelper.getNewFile(mContext, s);
                            newList.add(newFile.getAbsolutePath());
                            //上传图片
                            uploadImg(mContext, newList, "checkRoom");
                        }
                    }
                });
    }

    private void uploadImg(final Context context, ArrayList<String> list, String uploadType) {
        // Counted before the upload starts, so submit is blocked at once. With three photos picked
        // the count reaches 3, and the dialog stays up until the third answer arrives.
        uploadingCount++;
        showLoading(true, "上传中...");
        Logger.e(list.toString());
        // The last outcome hides the loading dialog; each clears the compression cache. Only
        // success records a result; a failure is shown and takes its photo off the grid.
        ImageUploader.upload(list, uploadType, new OnUploadListener() {
            @Override
            public void onSuccess(UploadImageDto uploadImageDto) {
                // The count is decremented before the comparison, so the answer that brings it to
                // zero hides the dialog.
                if (--uploadingCount == 0) showLoading(false);
                selectImage.add(uploadImageDto);
                //清理缓存
                ImageCompressFactory.clearCacheFiles(context);

            }

            @Override
            public void onError(Throwable throwable) {
                if (--uploadingCount == 0) showLoading(false);
                showMsg(throwable.getMessage());
                // Finds the failed photo in the grid's data by the uploaded path, removes it and
                // redraws the whole grid, which also frees its slot for the album's pick count.
                questionImageAdapter.getData().remove(ImageHelper.photoOf(questionImageAdapter.getData(), list.get(0)));
                questionImageAdapter.notifyDataSetChanged();
                //清理缓存
                ImageCompressFactory.clearCacheFiles(context);
            }
        });
    }
}
