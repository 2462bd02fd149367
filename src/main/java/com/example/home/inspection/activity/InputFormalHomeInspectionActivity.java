/*
 * Runs the formal inspection input screen: it collects meter readings, on/off switches and
 * recorded problems, then passes them to the list screen as an AddCheckBody. Standard questions
 * loaded through HomeInspectionManager fill the status list. Each time a problem is added through
 * QuestionActivity or deleted, the status list is recomputed to the standard questions that no
 * problem refers to. One builder gathers values as the switch and text callbacks fire, and
 * onFinishClick builds it from whatever has been set by then. The screen closes itself when a
 * HomeInspectionSuccess event arrives.
 */
package com.example.home.inspection.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.example.home.inspection.R;
import com.example.home.inspection.R2;
import com.example.home.inspection.adapter.AddQuestionAdapter;
import com.example.home.inspection.adapter.InputHomeInspectionStatusAdapter;
import com.example.home.inspection.bean.EventModel;
import com.example.home.inspection.helper.DecimalInputFilter;
import com.example.home.inspection.helper.DecimalTextWatcher;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.common.util.CollectionVerify;
import com.wi.share.xiang.yuan.entity.AddCheckBody;
import com.wi.share.xiang.yuan.entity.AddQuestionsDto;
import com.wi.share.xiang.yuan.entity.DeliverDetailDto;
import com.wi.share.xiang.yuan.entity.HouseInfoDto;
import com.wi.share.xiang.yuan.entity.HouseStandardQuestionDto;
import com.wi.share.xiang.yuan.entity.SpaceDto;
import com.wi.share.xiang.yuan.manager.HomeInspectionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class InputFormalHomeInspectionActivity extends BaseActivity {

    /**
     * Request code passed to QuestionActivity; onActivityResult handles a result only when it
     * carries this code back.
     */
    public static final int  ADD_QUESTION_REQUEST_CODE = 0x123;
    
    @BindView(R2.id.etElectricityMeter)
    EditText etElectricityMeter;
    @BindView(R2.id.etWater)
    EditText etWater;
    @BindView(R2.id.etGas)
    EditText etGas;
    @BindView(R2.id.rvQuestion)
    RecyclerView rvQuestion;
    @BindView(R2.id.rvStatus)
    RecyclerView rvStatus;
    @BindView(R2.id.llElectricityMeter)
    LinearLayout llElectricityMeter;
    @BindView(R2.id.llWater)
    LinearLayout llWater;
    @BindView(R2.id.llGas)
    LinearLayout llGas;
    
    private InputHomeInspectionStatusAdapter statusAdapter;
    private AddQuestionAdapter addQuestionAdapter;

    /**
     * These three DTOs arrive through the launch extras and are forwarded unchanged to
     * HomeInspectionListActivity; spaceDto also supplies the house id.
     */
    private DeliverDetailDto deliverDetailDto;
    private SpaceDto spaceDto;
    private HouseInfoDto houseInfoDto;
    private HomeInspectionManager homeInspectionManager;
    /**
     * Ids of the loaded standard questions, filled by apiHouseStandard in load order.
     */
    private List<String> statusIdList;
    /**
     * All standard questions from the load; once setStatusAdapterData runs, the status adapter
     * shows a filtered subset of this list.
     */
    private List<HouseStandardQuestionDto> statusList = new ArrayList<>();
    
    /**
     * Gathers the check fields as callbacks fire; each build call takes its state at that moment.
     */
    private AddCheckBody.AddCheckBodyBuilder addCheckBodyBuilder;
    /**
     * Local copy of the added problems. onActivityResult appends to it and the delete listener
     * resyncs it from the adapter, so it has to match the adapter's data before each setData call.
     */
    private List<AddQuestionsDto> addQuestionsDtoList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_input_formal_home_inspection;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without extras the three DTO fields stay null, and onFinishClick then fails on
        // spaceDto.getId().
        if (extras != null) {
            deliverDetailDto = extras.getParcelable("DeliverDetailDto");
            spaceDto = extras.getParcelable("SpaceDto");
            houseInfoDto = extras.getParcelable("HouseInfoDto");
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("正式验房");

        homeInspectionManager=new HomeInspectionManager();

        // The builder must exist before any switch or text callback fires, because each of those
        // writes straight into it.
        statusIdList = new ArrayList<>();
        addCheckBodyBuilder = AddCheckBody.AddCheckBodyBuilder.anAddCheckBody();
        
        etElectricityMeter.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // LengthFilter caps the text at 11 characters. All three reading fields get the same cap
        // plus the same decimal filter and watcher, so the readings share one format.
        etElectricityMeter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), new DecimalInputFilter(8, 2)});
        //textview 添加限制类型的 监听器
        etElectricityMeter.addTextChangedListener(new DecimalTextWatcher(etElectricityMeter,2));
        
        etGas.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etGas.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), new DecimalInputFilter(8, 2)});
        //textview 添加限制类型的 监听器
        etGas.addTextChangedListener(new DecimalTextWatcher(etGas,2));

        etWater.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etWater.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), new DecimalInputFilter(8, 2)});
        //textview 添加限制类型的 监听器
        etWater.addTextChangedListener(new DecimalTextWatcher(etWater,2));

        // Both adapters are created before the load starts, because the response handler writes
        // into statusAdapter.
        initRvStatus();
        initRvQuestion();

        apiHouseStandard();
    }

    private void initRvStatus() {
        rvStatus.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        statusAdapter = new InputHomeInspectionStatusAdapter(mContext);
        rvStatus.setAdapter(statusAdapter);
    }

    private void initRvQuestion() {
        rvQuestion.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        addQuestionAdapter = new AddQuestionAdapter(mContext);
        rvQuestion.setAdapter(addQuestionAdapter);
        //删除添加的问题
        addQuestionAdapter.setOnDeleteListener(new AddQuestionAdapter.OnDeleteListener() {
            @Override
            public void onDelete(View view, int position) {
                // Rebuilds the local list from the adapter's current data so that a later addition
                // in onActivityResult does not bring a deleted problem back. It then recomputes
                // the status list.
                addQuestionsDtoList.clear();
                addQuestionsDtoList.addAll(addQuestionAdapter.getData());
                setStatusAdapterData();
            }
        });
    }

    /**
     * Builds the check body and hands it, with the three launch DTOs, to
     * HomeInspectionListActivity. Every standard question still shown in the status list becomes a
     * no-problem entry carrying only its name. Example: with standards A, B and C and one problem
     * tied to B, the no-problem list is A and C.
     */
    @OnClick(R2.id.tvFinish)
    void onFinishClick() {
        List<AddQuestionsDto> questionsDtoList = addQuestionAdapter.getData();

        List<AddQuestionsDto> noQuestionsDtoList = new ArrayList<>();
        for (HouseStandardQuestionDto questionsDto : statusAdapter.getData()) {
            AddQuestionsDto addQuestionsDto = new AddQuestionsDto();
            addQuestionsDto.setName(questionsDto.getName());
            noQuestionsDtoList.add(addQuestionsDto);
        }
        addCheckBodyBuilder.withQuestions(questionsDtoList);
        addCheckBodyBuilder.withQuestionsNoProblem(noQuestionsDtoList);
        // The house id comes from spaceDto, so this line needs the SpaceDto extra to have been
        // present at launch.
        addCheckBodyBuilder.withHouseId(spaceDto.getId());
        AddCheckBody addCheckBody = addCheckBodyBuilder.build();

        Logger.e(new Gson().toJson(addCheckBody));

        Bundle bundle = new Bundle();
        bundle.putParcelable("AddCheckBody", addCheckBody);
        bundle.putParcelable("DeliverDetailDto",deliverDetailDto);
        bundle.putParcelable("SpaceDto",spaceDto);
        bundle.putParcelable("HouseInfoDto",houseInfoDto);
        readyGo(HomeInspectionListActivity.class, bundle);
    }


    /**
     * Sends a body built from the builder's current state through HomeInspectionManager.addCheck;
     * the response only goes to the base observer.
     */
    private void apiAddCheck() {
        homeInspectionManager.addCheck(addCheckBodyBuilder.build())
            .subscribe(new BaseObserver<Object>() {
                @Override
                public void onNext(Object object) {
                    super.onNext(object);

                }
            });
    }

    @OnClick(R2.id.tvAddQuestion)
    void onAddQuestionClick() {
        readyGoForResult(QuestionActivity.class, ADD_QUESTION_REQUEST_CODE);
    }

    /**
     * Each switch shows or hides its reading row and stores 1 for on and 0 for off. Hiding a row
     * keeps its text and the reading already stored in the builder.
     */
    @OnCheckedChanged(R2.id.rbElectricityMeterOn)
    void onElectricityMeterOnChecked(boolean checked) {
        llElectricityMeter.setVisibility(checked ? View.VISIBLE : View.GONE);
        addCheckBodyBuilder.withElectricity(checked ? 1 : 0);
    }

    /**
     * Every edit stores the full current text, so the builder holds the latest reading. After the
     * field is cleared, that reading is an empty string.
     */
    @OnTextChanged(R2.id.etElectricityMeter)
    void onElectricityMeterTextChanged(CharSequence text) {
        addCheckBodyBuilder.withElectricityNum(text.toString());
    }

    @OnCheckedChanged(R2.id.rbWaterOn)
    void onWaterOnChecked(boolean checked) {
        llWater.setVisibility(checked ? View.VISIBLE : View.GONE);
        addCheckBodyBuilder.withWater(checked ? 1 : 0);
    }

    @OnTextChanged(R2.id.etWater)
    void onWaterTextChanged(CharSequence text) {
        addCheckBodyBuilder.withWaterNum(text.toString());
    }

    @OnCheckedChanged(R2.id.rbGasOn)
    void onGasOnChecked(boolean checked) {
        llGas.setVisibility(checked ? View.VISIBLE : View.GONE);
        addCheckBodyBuilder.withGas(checked ? 1 : 0);
    }

    @OnTextChanged(R2.id.etGas)
    void onGasTextChanged(CharSequence text) {
        addCheckBodyBuilder.withGasNum(text.toString());
    }

    /**
     * Loads the standard questions. When the response fails CollectionVerify.isEffective, both the
     * status list and the id list stay unchanged.
     */
    private void apiHouseStandard() {
        homeInspectionManager.apiHouseStandard()
                .subscribe(new BaseObserver<List<HouseStandardQuestionDto>>() {
                    @Override
                    public void onNext(List<HouseStandardQuestionDto> list) {
                        super.onNext(list);
                        if (CollectionVerify.isEffective(list)) {
                            // Appends to statusList, which setStatusAdapterData later filters
                            // against the added problems.
                            statusList.addAll(list);
                            statusAdapter.setData(statusList);

                            for (HouseStandardQuestionDto questionsDto : statusList) {
                                String id = questionsDto.getId();
                                statusIdList.add(id);
                            }
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the add-question request is handled; a cancelled
        // QuestionActivity leaves everything as it was.
        if (requestCode == ADD_QUESTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            // The returned problem is read from the AddQuestionsDto extra and appended, and then
            // the whole list is pushed to the adapter.
            AddQuestionsDto questionsDto=extras.getParcelable("AddQuestionsDto");
            addQuestionsDtoList.add(questionsDto);

            Logger.e(new Gson().toJson(questionsDto));
            addQuestionAdapter.setData(addQuestionsDtoList);
            
            //更新未发现问题列表
            setStatusAdapterData();
        }
    }

    //更新未发现问题列表
    private void setStatusAdapterData(){
        // Recomputes the status list as the standard questions whose ids no added problem refers
        // to, keeping statusList order. Example: standards A, B and C with problems tied to C and
        // A leave only B. Each added problem must carry a HouseStandardQuestionDto, because its id
        // is read here.
        List<String> usedIds = new ArrayList<>();
        Logger.e(new Gson().toJson(addQuestionAdapter.getData()));
        for (AddQuestionsDto questionsDto : addQuestionAdapter.getData()) {
            usedIds.add(questionsDto.getHouseStandardQuestionDto().getId());
        }

        List<String> standardIds = new ArrayList<>();
        for (HouseStandardQuestionDto questionsDto : statusList) {
            standardIds.add(questionsDto.getId());
        }
        // removeAll drops every copy of a used id, so a standard that two problems refer to is
        // still removed only once.
        standardIds.removeAll(usedIds);

        //这里取得是剩余的问题 对ID查询得出list
        List<HouseStandardQuestionDto> remainingStandards = new ArrayList<>();
        // Maps each remaining id back to its first matching question in statusList. The break
        // makes each id add exactly one object even when several questions share that id.
        for (String s : standardIds) {
            for (HouseStandardQuestionDto questionsDto : statusList) {
                if (s.equals(questionsDto.getId())) {
                    remainingStandards.add(questionsDto);
                    break;
                }
            }
        }
        statusAdapter.setData(remainingStandards);
    }

    /**
     * 收到验房成功事件后 关闭本页面
     */
    @Subscribe
    public void onEventMainThread(EventModel event) {
        // Null events and every other event kind are ignored; only HomeInspectionSuccess closes
        // this screen.
        if (event != null) {
            if (event.getEvent() == EventModel.Event.HomeInspectionSuccess) {
                finish();
            }
        }
    }

}
