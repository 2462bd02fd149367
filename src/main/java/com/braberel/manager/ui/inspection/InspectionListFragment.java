/*
 * Base fragment for the inspection device lists. It builds the refreshable RecyclerView, the empty
 * view, an optional search bar and a filter dialog, and leaves loading to subclasses.
 * onViewCreated runs in a fixed order: it binds the views, attaches the search handlers, creates
 * the FilterDialog, fills it through addExtraFilterSection, and calls setContent last. A search
 * stores the trimmed keyword and calls onRefresh. The dialog's OK calls onRefresh only when
 * isExtraFilterParamChanged reports a change. Subscriptions go into compositeDisposable, which is
 * cleared when the view is destroyed.
 */
package com.braberel.manager.ui.inspection;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braberel.manager.R;
import com.braberel.manager.model.bean.MenuTypeBean;
import com.braberel.manager.ui.inspection.adapter.InspectionManagementAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 巡查设备列表的基类：下拉刷新的列表、空页面、搜索模式的搜索框、筛选对话框(子类加筛选项)。
 * 子类在 setContent 里装载数据，在 onRefresh 里按新的关键字/筛选重新装载。
 */
public abstract class InspectionListFragment extends Fragment {

    /**
     * The context passed to onAttach, used to build the layout manager and the filter dialog.
     */
    protected Context mContext;
    /** 搜索模式：显示搜索框，输入关键字后才装载 */
    protected boolean isSearch;
    /**
     * Trimmed text from the last search; null until the first search.
     */
    protected String keyword;
    /**
     * These filter values are left for subclasses to set and read; nothing in this class assigns
     * them.
     */
    protected String filterType;
    protected String filterGroupId;

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected InspectionManagementAdapter adapter;
    protected FilterDialog filterDialog;
    /**
     * Cleared rather than disposed in onDestroyView, so it still accepts new subscriptions if the
     * view is created again.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private View emptyView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment stays in list mode, with isSearch false.
        if (getArguments() != null) {
            isSearch = getArguments().getBoolean("isSearch", false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.patrol_fragment_inspection_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.patrol_refresh);
        recyclerView = view.findViewById(R.id.patrol_list);
        emptyView = view.findViewById(R.id.patrol_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        final EditText searchBox = view.findViewById(R.id.patrol_search_box);
        // Outside search mode the bar is hidden, but the listeners below are still attached.
        view.findViewById(R.id.patrol_search_bar).setVisibility(isSearch ? View.VISIBLE : View.GONE);
        searchBox.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the keyboard's search action is handled. Other actions return false so that the
            // default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchBox);
                return true;
            }
            return false;
        });
        view.findViewById(R.id.patrol_search).setOnClickListener(v -> search(searchBox));

        // On OK the subclass is asked whether its options changed, so confirming without a change
        // does not reload.
        filterDialog = new FilterDialog(mContext, () -> {
            if (isExtraFilterParamChanged()) {
                onRefresh();
            }
        });
        // This must follow the dialog's creation, because subclasses add their sections to
        // filterDialog here.
        addExtraFilterSection();
        view.findViewById(R.id.patrol_filter).setOnClickListener(v -> filterDialog.show());

        // Called last, so subclass overrides find every view, the search handlers and the dialog
        // already in place.
        setContent();
    }

    private void search(EditText searchBox) {
        // An empty box gives an empty keyword, and that still triggers a reload.
        keyword = searchBox.getText().toString().trim();
        onRefresh();
    }

    /** 建好列表的 adapter；子类在此之后设置监听并装载 */
    protected void setContent() {
        // Each call creates and binds a fresh, empty adapter. Subclasses that call super get this
        // new one.
        adapter = new InspectionManagementAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    /** 一页数据到了：列表有数据时隐藏空页面 */
    protected void onDataGet(int page, int size) {
        // page and size are ignored here. Visibility depends only on whether the adapter holds any
        // item, so an empty later page after full earlier pages keeps the list shown.
        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** 子类往 filterDialog 加自己的筛选项 */
    protected void addExtraFilterSection() {
    }

    /** 筛选确定后：子类读出自己的筛选项，有变化返回 true(随后 onRefresh) */
    protected boolean isExtraFilterParamChanged() {
        return false;
    }

    /** 关键字或筛选变了，重新装载 */
    protected abstract void onRefresh();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
    }

    /**
     * 筛选对话框：每节一个标题和一组单选项，确定时回调。
     */
    public static class FilterDialog {
        private final Context context;
        private final Runnable onConfirm;
        private final LinearLayout body;
        /**
         * Both maps are keyed by section title, so each title should be unique. options and groups
         * share the same keys.
         */
        private final Map<String, List<MenuTypeBean>> options = new LinkedHashMap<>();
        private final Map<String, RadioGroup> groups = new LinkedHashMap<>();
        /**
         * Built on the first show and reused afterwards, so the radio choices persist between
         * openings.
         */
        private AlertDialog dialog;

        FilterDialog(Context context, Runnable onConfirm) {
            this.context = context;
            this.onConfirm = onConfirm;
            body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            // Converts 16dp to pixels. At density 2.0, for example, the left, top and right
            // padding is 32 px, and the bottom padding is 0.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            body.setPadding(padding, padding, padding, 0);
        }

        /** 加一节筛选项，选中第 checkedPosition 项 */
        public void addSection(String title, List<MenuTypeBean> list, int checkedPosition) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            body.addView(titleView);
            RadioGroup group = new RadioGroup(context);
            group.setOrientation(RadioGroup.HORIZONTAL);
            for (int i = 0; i < list.size(); i++) {
                RadioButton button = new RadioButton(context);
                // Each button needs its own id for RadioGroup.check and getCheckedRadioButtonId to
                // work.
                button.setId(View.generateViewId());
                button.setText(list.get(i).getName());
                group.addView(button);
                // A checkedPosition outside 0..size-1 leaves the section with nothing selected.
                if (i == checkedPosition) {
                    group.check(button.getId());
                }
            }
            body.addView(group);
            options.put(title, list);
            groups.put(title, group);
        }

        /** 该节选中项的值，没有选中时 null */
        public String getOptionFor(String title) {
            RadioGroup group = groups.get(title);
            if (group == null) {
                return null;
            }
            // The checked id is turned back into the button's child index, which equals its
            // position in the list. With no selection the id is -1, findViewById returns null, and
            // indexOfChild returns -1.
            int index = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
            // For example, if the second button is checked, the index is 1 and the result is the
            // value of list item 1.
            return index < 0 ? null : options.get(title).get(index).getValue();
        }

        public void show() {
            if (dialog == null) {
                dialog = new AlertDialog.Builder(context)
                        .setTitle("筛选")
                        .setView(body)
                        .setPositiveButton("确定", (d, which) -> onConfirm.run())
                        .setNegativeButton("取消", null)
                        .create();
            }
            dialog.show();
        }
    }
}
