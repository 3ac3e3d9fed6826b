/*
 * Search screen that runs in one of two modes chosen by the "type" extra: 1 or any other value.
 * initView creates the presenter, asks it for the hot list and opens the mode's preferences store,
 * then builds two flow-laid-out lists: the saved search history and the hot items delivered
 * through getHisList. Pressing search on the keyboard, or tapping a hot item, appends the keyword
 * to the mode's stored history unless an equal string is already there, then opens the result
 * screen via Routes.goSplashResult. onResume reloads the history from storage, and the delete icon
 * clears it after a confirmation dialog.
 */
package com.brilator.benben.ui.user.activity.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.example.framwork.utils.StatusBarUtils;
import com.luck.picture.lib.dialog.PictureCustomDialog;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.utils.SpSaveListUtils;
import com.brilator.benben.ui.common.wgt.FlowLayoutManager;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.search.bean.SearchBean;
import com.brilator.benben.ui.user.adapter.SearchHistoryAdapter;
import com.brilator.benben.ui.user.adapter.SearchHotAdapter;
import com.brilator.benben.ui.user.bean.HisBean;
import com.brilator.benben.ui.user.constshare.Constant;
import com.brilator.benben.ui.user.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the hot list from SearchPresenter through the SearchListener callback getHisList.
 */
public class SearchActivity extends BaseActivity implements SearchPresenter.SearchListener {

    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rl_search_back)
    RelativeLayout rl_search_back;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rlv_search_history)
    RecyclerView rlvSearchHistory;
    @BindView(R.id.rlv_search_find)
    RecyclerView rlvSearchFind;
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R.id.tv_popular)
    TextView tvPopular;
    public int type = 1;//1搜索大师 其他搜索课程
    private SearchHistoryAdapter historyAdapter;
    private SearchHotAdapter findAdapter;
    /**
     * Backing list of historyAdapter; it is never reassigned, only cleared and refilled in place,
     * with notifyDataSetChanged following each change.
     */
    private List<HisBean> historyList = new ArrayList<>();
    /**
     * Backing list of findAdapter, filled only by getHisList; the hot-item click handler reads it
     * by adapter position.
     */
    private List<SearchBean> findList = new ArrayList<>();
    /**
     * Bound in initView to the store that matches type; every read and write pairs it with the
     * matching tag, SEARCH_HISTORY_TAG for type 1 and COURSE_SEARCH_TAG otherwise.
     */
    private SpSaveListUtils spSaveListUtils;
    /**
     * Created in initView; onResume treats a non-null value as the sign that the store and
     * adapters already exist.
     */
    private SearchPresenter searchPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Falls back to -1 when the extra is absent, which every type check treats as the non-1
        // mode.
        type = intent.getIntExtra("type", -1);
    }

    @Override
    protected void initViewsAndEvents() {
        // Shifts the content down by the status bar height so it starts below the bar.
        llView.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);
        BarUtils.setStatusBarLightMode(mActivity, false);
        // Only the heading above the hot list depends on the mode here; the data request and store
        // are chosen in initView.
        if (type == 1) {
            tvPopular.setText("热门大师");
        } else {
            tvPopular.setText("热门课程");
        }
        // Runs after type is read, since initView picks the presenter call and the store by it.
        initView();
    }
    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload until initView has run, because spSaveListUtils and historyAdapter are
        // only created there.
        if (searchPresenter != null) {
            if (type == 1) {
                // A null or empty stored list leaves historyList untouched rather than clearing
                // it; the delete dialog empties it itself. Each stored entry becomes one HisBean
                // in stored order, e.g. stored ["a","b"] shows chip a, then chip b.
                if (spSaveListUtils.getDataList(Constant.SEARCH_HISTORY_TAG) != null && spSaveListUtils.getDataList(Constant.SEARCH_HISTORY_TAG).size() > 0) {
                    historyList.clear();
                    List<String> list = spSaveListUtils.getDataList(Constant.SEARCH_HISTORY_TAG);
                    for (int i = 0; i < list.size(); i++) {
                        HisBean bean = new HisBean();
                        bean.setHistory_content(list.get(i));
                        historyList.add(bean);
                    }
                    historyAdapter.notifyDataSetChanged();
                }
            } else {
                // Same rebuild for the other mode, reading COURSE_SEARCH_TAG from the course
                // store.
                if (spSaveListUtils.getDataList(Constant.COURSE_SEARCH_TAG) != null && spSaveListUtils.getDataList(Constant.COURSE_SEARCH_TAG).size() > 0) {
                    historyList.clear();
                    List<String> list = spSaveListUtils.getDataList(Constant.COURSE_SEARCH_TAG);
                    for (int i = 0; i < list.size(); i++) {
                        HisBean bean = new HisBean();
                        bean.setHistory_content(list.get(i));
                        historyList.add(bean);
                    }
                    historyAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    private void initView() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        searchPresenter = new SearchPresenter(mActivity, this);
        // Type 1 requests the hot list with getHis and opens the SEARCH_HISTORY_LIST store; any
        // other type uses getHisCourse and COURSE_SEARCH_HISTORY_LIST.
        if (type == 1) {
            searchPresenter.getHis();
            spSaveListUtils = new SpSaveListUtils(mActivity, Constant.SEARCH_HISTORY_LIST);//搜索大师存储列表
        } else {
            searchPresenter.getHisCourse();
            spSaveListUtils = new SpSaveListUtils(mActivity, Constant.COURSE_SEARCH_HISTORY_LIST);//搜索课程存储列表
        }
        // Adapters are set up after the store is assigned, because their click and editor handlers
        // write to spSaveListUtils.
        initSearchAdapter();
        initFindAdapter();
    }

    @OnClick({R.id.rl_search_back, R.id.iv_search_delete})
    public void setClick(View v) {
        // Both ids reach here through the click bindings in SearchActivity_ViewBinding.
        switch (v.getId()) {
            case R.id.iv_search_delete:
                deleteDialog();
                break;
            case R.id.rl_search_back:
                finish();
                break;
        }

    }


    private void initFindAdapter() {
        findAdapter = new SearchHotAdapter(R.layout.adapter_search_history, findList);
        FlowLayoutManager manager = new FlowLayoutManager();
        rlvSearchFind.setLayoutManager(manager);
        rlvSearchFind.setAdapter(findAdapter);
        // A tap copies the item's nickname into the search box, records it in the mode's history,
        // then opens results for that nickname.
        findAdapter.setOnItemClickListener((adapter, view, position) -> {
            editSearch.setText(findList.get(position).getNickname());
            if (type == 1) {
                // The duplicate check is an exact, case-sensitive equals against each stored
                // entry; a new keyword is appended at the end and the whole list is written back.
                // Example: with ["a"] stored, tapping "b" saves ["a","b"], and tapping "a" again
                // saves nothing. When nothing is stored yet, a new one-element list is written.
                List<String> list = spSaveListUtils.getDataList(Constant.SEARCH_HISTORY_TAG);
                if (list != null) {
                    boolean isExit = false;
                    // 判断搜索的关键字是否在SP集合中，防止重复添加相同的关键字。
                    for (String s : list) {
                        if (s.equals(editSearch.getText().toString())) {
                            isExit = true;
                            break;
                        }
                    }
                    if (!isExit) {
                        list.add(editSearch.getText().toString());
                        spSaveListUtils.setDataList(Constant.SEARCH_HISTORY_TAG, list);
                    }
                } else {
                    List<String> values = new ArrayList<>();
                    values.add(editSearch.getText().toString());
                    spSaveListUtils.setDataList(Constant.SEARCH_HISTORY_TAG, values);
                }
                // The history chips on this screen are not refreshed here; they pick up the new
                // entry in onResume when the user returns.
                Routes.goSplashResult(mActivity, findList.get(position).getNickname(), type);
            } else {
                // Same recording against COURSE_SEARCH_TAG for the other mode.
                List<String> list = spSaveListUtils.getDataList(Constant.COURSE_SEARCH_TAG);
                if (list != null) {
                    boolean isExit = false;
                    // 判断搜索的关键字是否在SP集合中，防止重复添加相同的关键字。
                    for (String s : list) {
                        if (s.equals(editSearch.getText().toString())) {
                            isExit = true;
                            break;
                        }
                    }
                    if (!isExit) {
                        list.add(editSearch.getText().toString());
                        spSaveListUtils.setDataList(Constant.COURSE_SEARCH_TAG, list);
                    }
                } else {
                    List<String> values = new ArrayList<>();
                    values.add(editSearch.getText().toString());
                    spSaveListUtils.setDataList(Constant.COURSE_SEARCH_TAG, values);
                }
                Routes.goSplashResult(mActivity, findList.get(position).getNickname(), type);
            }
        });
    }

    private void initSearchAdapter() {
        historyAdapter = new SearchHistoryAdapter(R.layout.adapter_search_history, historyList);
        FlowLayoutManager manager = new FlowLayoutManager();
        rlvSearchHistory.setLayoutManager(manager);
        rlvSearchHistory.setAdapter(historyAdapter);
        // Tapping a history chip searches again without touching the stored list, so the stored
        // order stays as first saved.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Routes.goSplashResult(mActivity, historyList.get(position).getHistory_content(), type);
            editSearch.setText(historyList.get(position).getHistory_content());
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions go straight to the
                // return false below.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank or whitespace-only input is replaced by the hint, which getHisList
                    // sets to the first hot item's nickname, so searching with an empty box
                    // searches that item.
                    if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                        editSearch.setText(editSearch.getHint().toString());
                    }
                    if (type == 1) {
                        // History stores the text as typed, while the search below uses the
                        // trimmed text: " yoga " is saved with its spaces but searched as "yoga",
                        // and a later plain "yoga" counts as a separate entry.
                        List<String> list = spSaveListUtils.getDataList(Constant.SEARCH_HISTORY_TAG);
                        if (list != null) {
                            boolean isExit = false;
                            // 判断搜索的关键字是否在SP集合中，防止重复添加相同的关键字。
                            for (String s : list) {
                                if (s.equals(editSearch.getText().toString())) {
                                    isExit = true;
                                    break;
                                }
                            }
                            if (!isExit) {
                                list.add(editSearch.getText().toString());
                                spSaveListUtils.setDataList(Constant.SEARCH_HISTORY_TAG, list);
                            }
                        } else {
                            List<String> values = new ArrayList<>();
                            values.add(editSearch.getText().toString());
                            spSaveListUtils.setDataList(Constant.SEARCH_HISTORY_TAG, values);
                        }
                    } else {
                        // Same recording against COURSE_SEARCH_TAG for the other mode.
                        List<String> list = spSaveListUtils.getDataList(Constant.COURSE_SEARCH_TAG);
                        if (list != null) {
                            boolean isExit = false;
                            // 判断搜索的关键字是否在SP集合中，防止重复添加相同的关键字。
                            for (String s : list) {
                                if (s.equals(editSearch.getText().toString())) {
                                    isExit = true;
                                    break;
                                }
                            }
                            if (!isExit) {
                                list.add(editSearch.getText().toString());
                                spSaveListUtils.setDataList(Constant.COURSE_SEARCH_TAG, list);
                            }
                        } else {
                            List<String> values = new ArrayList<>();
                            values.add(editSearch.getText().toString());
                            spSaveListUtils.setDataList(Constant.COURSE_SEARCH_TAG, values);
                        }
                    }
                    Routes.goSplashResult(mActivity, editSearch.getText().toString().trim(), type);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Confirmation dialog for clearing history; the cancel button only dismisses it.
     */
    private void deleteDialog() {
        PictureCustomDialog dialog = new PictureCustomDialog(mActivity, R.layout.dialog_history_delete);
        ((TextView) dialog.findViewById(R.id.tv_history_cancel)).setOnClickListener(v -> dialog.dismiss());
        ((TextView) dialog.findViewById(R.id.tv_history_sure)).setOnClickListener(v -> {
            // Clears both the persisted list for the current mode and historyList, so the chips
            // disappear at once instead of waiting for onResume.
            if (type == 1) {
                spSaveListUtils.clearList(Constant.SEARCH_HISTORY_TAG);
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                dialog.dismiss();
            } else {
                spSaveListUtils.clearList(Constant.COURSE_SEARCH_TAG);
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void getHisList(List<SearchBean> list) {
        if (list != null && list.size() > 0) {
            // The first item's nickname becomes the hint, which the editor handler uses when a
            // search is made with an empty box.
            editSearch.setHint(list.get(0).getNickname());
        }
        if (list != null) {
            // Items are appended rather than replacing findList, so every delivery adds to what is
            // shown; a null list adds nothing, but the adapter is still refreshed.
            findList.addAll(list);
        }
        findAdapter.notifyDataSetChanged();
    }
}
