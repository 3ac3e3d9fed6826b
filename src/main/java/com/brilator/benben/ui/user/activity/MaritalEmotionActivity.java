/*
 * Shows a paged list of search results for the "id" passed in the launching intent, sorted by a
 * user-chosen key, with pull-to-refresh and load-more. The list is fetched through
 * SearchResultPresenter. refresh() resets page to 1 and requests the first page. onStart,
 * pull-to-refresh and every sort header tap call refresh(), while load-more increments page before
 * requesting. The presenter answers through goSearchResultSuccess or goSearchResultError, which
 * read the shared page field to decide between replacing and appending, and which finish call to
 * make on the refresh layout. The sort fields order_bay, order_way and isorder_way are sent with
 * every request.
 */
package com.brilator.benben.ui.user.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.user.activity.search.bean.SearchResultBean;
import com.brilator.benben.ui.user.activity.search.presenter.SearchResultPresenter;
import com.brilator.benben.ui.user.adapter.SearchResultAdapter;

public class MaritalEmotionActivity  extends BaseActivity implements SearchResultPresenter.ISSearchResultView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_grade_view)
    LinearLayout llGradeView;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.srl_refreshe)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    /**
     * Only chooses the screen title in initViewsAndEvents; it is not passed to goList.
     */
    private String keyword = "";
    /**
     * Stays -1 when the intent has no "id" extra, and is sent as the first argument of every
     * request.
     */
    private int id = -1;

    /**
     * Starts at 1 and is shared between the request paths and both presenter callbacks, which read
     * it to tell a first-page load from a load-more.
     */
    private int page = 1;

    private SearchResultPresenter searchResultPresenter;
    private SearchResultAdapter mSearchResultAdapter;
    /**
     * Sort key sent with each request: "default", "price" or "level", set by the header taps.
     */
    private String order_bay = "default";
    /**
     * Keeps its initial value "order_way" until the price or grade header is first tapped, and
     * then holds "asc" or "deac".
     */
    private String order_way = "order_way";

    /**
     * Shared by the price and grade headers and flipped on each tap of either. Example: the first
     * tap on price sends "asc" and sets this to true, so a following tap on grade sends "deac".
     */
    private boolean isorder_way = false; //false 升序  改变顺序
    /**
     * Read from the intent with a default of 0 and forwarded unchanged to every request.
     */
    private int  isMatching;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_marital_emotion;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Null when the extra is absent.
        keyword = intent.getStringExtra("keyword");
        id = intent.getIntExtra("id", -1);
        isMatching = intent.getIntExtra("isMatching", 0);

    }

    @Override
    protected void initViewsAndEvents() {
        if (StringUtils.isEmpty(keyword)){
            initTitle("大师列表");
        }else {
            initTitle(keyword);
        }
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, true);
        viewLine.setVisibility(View.GONE);
        initView();
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }
    private void initView() {
        // Both refresh() and the load-more listener go through this presenter.
        searchResultPresenter = new SearchResultPresenter(mActivity,this);

        // Hidden at start; goSearchResultSuccess shows it only after a first page that leaves the
        // adapter empty.
        llytNoData.setVisibility(View.GONE);
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mSearchResultAdapter = new SearchResultAdapter(mActivity);
        rlvList.setAdapter(mSearchResultAdapter);


        mSearchResultAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SearchResultBean.DataBean>() {
            @Override
            public void onItemClick(View view, int position, SearchResultBean.DataBean itemData) {
                // When the login check fails, the tap does nothing here.
                if (AccountManger.getInstance().checkLogin(mActivity)){
                    Routes.goMasterDetails(mActivity,itemData.getMaster_id());
                }
            }

            @Override
            public void onItemLongClick(View view, int position, SearchResultBean.DataBean itemData) {

            }
        });
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; goSearchResultError decrements it on failure, so
                // the next load-more asks for the same page again.
                page++;
                searchResultPresenter.goList(id,"",order_bay,order_way,page,isMatching);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    protected void onStart() {
        // Runs on every onStart, so returning to this screen reloads page 1 with the current sort.
        refresh();
        super.onStart();
    }

    private void refresh() {
        page = 1;
        searchResultPresenter.goList(id,"",order_bay,order_way,page,isMatching);
    }


    @OnClick({R.id.img_back, R.id.tv_default, R.id.tv_price, R.id.ll_grade_view})
    public void onViewClicked(View view) {
        // Each sort tap darkens the chosen header with color_333333, dims the other two and
        // reloads from page 1.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_default:
                tvDefault.setTextColor(getResources().getColor(R.color.color_333333));
                tvPrice.setTextColor(getResources().getColor(R.color.color_666666));
                tvGrade.setTextColor(getResources().getColor(R.color.color_666666));
                // order_way is left as it was, so the default sort still sends the last direction
                // chosen.
                order_bay ="default";
                refresh();

                break;
            case R.id.tv_price:
                tvDefault.setTextColor(getResources().getColor(R.color.color_666666));
                tvPrice.setTextColor(getResources().getColor(R.color.color_333333));
                tvGrade.setTextColor(getResources().getColor(R.color.color_666666));
                order_bay = "price";
                if (isorder_way) {
                    order_way = "deac";
                } else {
                    order_way = "asc";
                }
                isorder_way = !isorder_way;
                refresh();

                break;
            case R.id.ll_grade_view:
                tvDefault.setTextColor(getResources().getColor(R.color.color_666666));
                tvPrice.setTextColor(getResources().getColor(R.color.color_666666));
                tvGrade.setTextColor(getResources().getColor(R.color.color_333333));
                order_bay = "level";
                if (isorder_way) {
                    order_way = "deac";
                    // Only the grade header shows a direction arrow.
                    setAlertRightIcon(mActivity.getResources().getDrawable(R.mipmap.ic_deac));
                } else {
                    order_way = "asc";
                    setAlertRightIcon(mActivity.getResources().getDrawable(R.mipmap.ic_asc));
                }
                isorder_way = !isorder_way;
                refresh();

                break;
            default:
                break;
        }
    }
    public void setAlertRightIcon(Drawable drawable) {
        // setCompoundDrawables draws using the drawable's bounds, so without them the icon would
        // not appear.
        drawable.setBounds(0, 0, 20, 30);// 必须设置图片的大小
        tvGrade.setCompoundDrawables(null, null, drawable,null); //设置图片在文本框的....位置 左上右下

    }
    @Override
    public void goSearchResultSuccess(SearchResultBean bean) {
        // A null or empty response ends the refresh or load-more with the no-more-data state;
        // otherwise it ends normally.
        if (bean == null || bean.getData() == null || bean.getData().size() == 0){
            if (page == 1){
                srlRefreshe.finishRefreshWithNoMoreData();
            }else {
                srlRefreshe.finishLoadMoreWithNoMoreData();
            }
        }else {
            if (page == 1){
                srlRefreshe.finishRefresh();
            }else {
                srlRefreshe.finishLoadMore();
            }
        }
        // Page 1 replaces the adapter contents and updates the empty-state view; later pages are
        // appended and leave that view untouched.
        if (page == 1){
            mSearchResultAdapter.refreshList(bean == null ? null : bean.getData());
            if (mSearchResultAdapter.getItemCount() > 0) {
                llytNoData.setVisibility(View.GONE);
            }else {
                llytNoData.setVisibility(View.VISIBLE);
            }
        }else {
            mSearchResultAdapter.appendToList(bean == null ? null : bean.getData());
        }
    }

    @Override
    public void goSearchResultError(int code, BaseResponseBean bodyBean, Exception exception, String msg) {
        if (page == 1){
            srlRefreshe.finishRefresh(false);
        }else {
            // Undoes the increment made in onLoadMore, so a failed page is not skipped.
            page -- ;
            srlRefreshe.finishLoadMore(false);
        }
    }
}
