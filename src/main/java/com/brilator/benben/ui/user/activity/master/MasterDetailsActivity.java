/*
 * Shows one master's profile, loaded by the id passed in the intent, and lets the user follow the
 * master, report them, share the page, or buy one of the master's consulting services. initView
 * builds the presenters and list adapters and then starts the profile load. goMasterDetailsSuccess
 * fills the header, the intro picture or video, the selectable service list and the comments.
 * Buying runs as a chain of callbacks: setClick places an order, goPaySuccess keeps the order
 * number and asks for the order details, and goOrderDetailSuccess opens the payment screen. The
 * master id, the selected service id (cid) and the order number are fields shared across these
 * steps, so each step relies on the one before it having set them.
 */
package com.brilator.benben.ui.user.activity.master;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.dialog.ReportDialog;
import com.brilator.benben.dialog.ReportMasterDialog;
import com.brilator.benben.dialog.ShareDialog;
import com.brilator.benben.model.FeedbackTypeBean;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.common.wgt.FlowLayoutManager;
import com.brilator.benben.ui.user.activity.master.bean.CommentBean;
import com.brilator.benben.ui.user.activity.master.bean.MasterDetailsBean;
import com.brilator.benben.ui.user.activity.master.bean.MasterFollowBean;
import com.brilator.benben.ui.user.activity.master.bean.OrederDetailBean;
import com.brilator.benben.ui.user.activity.master.bean.ServicesBean;
import com.brilator.benben.ui.user.activity.master.presenter.MasterDetailsPresenter;
import com.brilator.benben.ui.user.activity.master.presenter.ReportMasterPresenter;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.brilator.benben.ui.user.activity.pay.bean.PayOrderBean;
import com.brilator.benben.ui.user.activity.pay.presenter.PayPresenter;
import com.brilator.benben.ui.user.adapter.FeedbackTypeAdapter;
import com.brilator.benben.ui.user.adapter.MasterDetailsAssessAdapter;
import com.brilator.benben.ui.user.adapter.MasterDetailsServiceAdapter;
import com.brilator.benben.ui.user.bean.ShareBean;
import com.brilator.benben.ui.user.presenter.SharePresenter;
import com.brilator.benben.wxapi.WXHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the profile and payment view callbacks and the share-result callback, so the
 * presenters built in initView with this activity as their view report back here.
 */
public class MasterDetailsActivity extends BaseActivity implements MasterDetailsPresenter.IMasterDetailsInfoView, PayPresenter.IPayInfoView, CommonBack<ShareBean> {
    @BindView(R.id.civ_master_avata)
    CircleImageView  civMasterAvata;
    @BindView(R.id.tv_master_name)
    TextView         tvMasterName;
    @BindView(R.id.rbv_master_star)
    RatingBar        rbvMasterStar;
    @BindView(R.id.rbv_master_score)
    TextView         rbvMasterScore;
    @BindView(R.id.tv_master_grade)
    TextView         tvMasterGrade;
    @BindView(R.id.tv_time)
    TextView         tvTime;
    @BindView(R.id.tv_time_date)
    TextView         tvTimeDate;
    @BindView(R.id.tv_order_num)
    TextView         tvOrderNum;
    @BindView(R.id.tv_fensi_num)
    TextView         tvFensiNum;
    @BindView(R.id.tv_attention)
    TextView         tvAttention;
    @BindView(R.id.iv_service_view)
    ImageView        ivServiceView;
    @BindView(R.id.rlv_service)
    RecyclerView     rlvService;
    @BindView(R.id.iv_evaluation_view)
    ImageView        ivEvaluationView;
    @BindView(R.id.rlv_assess)
    RecyclerView     rlvAssess;
    @BindView(R.id.tv_buy)
    TextView         tvBuy;
    @BindView(R.id.rlv_type)
    RecyclerView     rlvType;
    @BindView(R.id.tv_connet)
    TextView         tvConnet;
    @BindView(R.id.iv_connet_head)
    RoundedImageView ivConnetHead;
    @BindView(R.id.iv_play_btn)
    ImageView        ivPlayBtn;
    @BindView(R.id.cl_connet_video)
    ConstraintLayout clConnetVideo;
    @BindView(R.id.ll_type_view)
    LinearLayout     llTypeView;
    @BindView(R.id.iv_right)
    ImageView        ivRight;
    @BindView(R.id.iv_share)
    ImageView        ivShare;

    private boolean                      isEyePassword               = false;   //是否关注标识 false 未关注 true 已关注
    /**
     * Set only when the master has a video and no picture; the play button opens the player only
     * while this is non-empty.
     */
    private String                       videoUrl;
    /**
     * Set only when the master has a picture; tapping the preview opens the enlarged image only
     * while this is non-empty.
     */
    private String                       imageUrl;
    private List<FeedbackTypeBean>       mBean;
    /**
     * The last loaded profile; it stays null until the first successful load, and the share action
     * is skipped while it is null.
     */
    private MasterDetailsBean            mMasterDetailsBean;
    /**
     * After a load this is the bean's own service list, so the checked flags set on its items in
     * the click handler change the same objects that were given to the service adapter.
     */
    private List<ServicesBean>           servicesBeans               = new ArrayList<>();
    private MasterDetailsAssessAdapter   mMasterDetailsAssessAdapter;
    private MasterDetailsServiceAdapter  mMasterDetailsServiceAdapter;
    private MasterDetailsPresenter       mMasterDetailsPresenter;
    private PayPresenter                 payPresenter;
    private ReportMasterPresenter        reportMasterPresenter;
    /**
     * The id from the "Master_id" extra, or -1 when the extra is absent, and later replaced by the
     * id in the loaded profile. Follow requests need it to differ from -1, and buying needs it to
     * be at least 0.
     */
    private int                          tMaster_id                  = -1;
    /**
     * The id of the selected service; it stays -1 until a profile with at least one service
     * arrives, and until then the buy button places no order.
     */
    private int                          cid                         = -1;
    /**
     * The order number from the last successful order creation, kept so the order-detail callback
     * can pass it to the payment screen.
     */
    private String                       order_sn;
    private SharePresenter               sharePresenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_master_details;
    }


    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected boolean titleBarTranslucent() {
        return true;
    }

    @Override
    protected View topView() {
        return ivShare;
    }


    @Override
    protected boolean titleIsWhite() {
        return true;
    }


    @Override
    protected void getIntentData(Intent bundle) {
        // With no intent the id stays -1, and initView still requests the profile with that value.
        if (bundle != null) {
            tMaster_id = bundle.getIntExtra("Master_id", -1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field and attaches setClick to the listed view ids; the
        // profile callback still null-checks most of these views before using them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, false);
        BarUtils.setStatusBarLightMode(mActivity, false);   //设置状态栏图标颜色为浅色
        initTitle(getResources().getString(R.string.details));
        initRightImageTitle(R.mipmap.ic_share);
        // initView must run here so the presenters and adapters exist before the profile result
        // arrives.
        initView();
    }


    @OnClick(value = {R.id.tv_attention,
            R.id.ll_attention,
            R.id.tv_buy,
            R.id.iv_play_btn,
            R.id.iv_connet_head,
            R.id.iv_right
    })
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_connet_head:    //咨询 图片  放大
                if (!StringUtils.isEmpty(imageUrl)) {
                    Bundle b = new Bundle();
                    b.putString("url", imageUrl);
                    openActivity(ImageActivity.class, b);
                }

                break;
            case R.id.iv_play_btn:  //咨询 点击  播放
                if (!StringUtils.isEmpty(videoUrl)) {
                    Bundle b = new Bundle();
                    b.putString("video_url", videoUrl);
                    // The profile is loaded whenever videoUrl is non-empty, because videoUrl is
                    // only ever set from a loaded profile.
                    b.putInt("video_user_id", mMasterDetailsBean.getMaster_id());
                    openActivity(SuperPlayerActivity.class,b);
                }
                break;
            case R.id.tv_attention:   //名师关注
            case R.id.ll_attention:   //名师关注
                // The label is not changed here; the new follow state comes back from the
                // presenter in goMasterFollowSuccess.
                if (tMaster_id != -1) {
                    mMasterDetailsPresenter.goMasterFollow(tMaster_id);
                }
                break;
            case R.id.tv_buy:    //购买  咨询服务
                // When checkLogin returns false, nothing further happens on this click.
                if (AccountManger.getInstance().checkLogin(mActivity)) {  //登录
                    // The ids are compared as text, so a master id of 12 matches a user id string
                    // "12", and the purchase is refused with a toast.
                    if((tMaster_id+"").equals(AccountManger.getInstance().getUserId())){
                        ToastUtil.show(mActivity,"无法向自己购买咨询服务");
                        return;
                    }
                    // Both ids must be set, and cid only becomes non-negative once the profile's
                    // services have loaded.
                    if (tMaster_id >= 0 && cid >= 0) {
                        // The master and service ids go in as strings inside a JSON object stored
                        // under order_info, so master 12 with service 3 sends master_id "12" and
                        // cid "3". The result continues in goPaySuccess.
                        Map<String, Object> map = new HashMap<>();
                        map.put("master_id", tMaster_id + "");
                        map.put("cid", cid + "");

                        Map<String, Object> params = new HashMap<>();
                        params.put("order_type", 17);
                        params.put("order_info", JSON.toJSONString(map));
                        params.put("is_wholesale", 0);
                        payPresenter.goPayOrder(params);
                    }

                }
                break;
            case R.id.iv_right: //举报 / 分享 弹窗
                // The popup is anchored to ivRight, cannot be dragged and has a dimmed background.
                // Its two actions open the report dialog or request share data, which comes back
                // in getSucc.
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .hasShadowBg(true)
                        .atView(ivRight)
                        .asCustom(new ReportDialog(this, new ReportDialog.setOnclick() {
                            @Override
                            public void goReport() {
                                ReportMasterDialog();
                            }

                            @Override
                            public void goShare() {
                                if (mMasterDetailsBean != null) {
                                    // The result arrives in this activity's getSucc, because the
                                    // share presenter was built with this activity as its
                                    // callback.
                                    sharePresenter.getShare("master", mMasterDetailsBean.getMaster_id());
                                }
                            }
                        }))
                        .show();
                break;

            default:
                break;
        }
    }

    //初始化
    private void initView() {
        rlvType.setNestedScrollingEnabled(false);
        mMasterDetailsPresenter = new MasterDetailsPresenter(mActivity, this);
        payPresenter = new PayPresenter(mActivity, this);
        sharePresenter = new SharePresenter(this, this);
        reportMasterPresenter = new ReportMasterPresenter(this);
        // Both adapters are created before the request is sent, so the success callback always has
        // them to refresh.
        RlvServiceAdapter();
        RlvAssessAdapter();

        // Starts the profile load; the result comes back in goMasterDetailsSuccess or
        // goMasterDetailsError.
        mMasterDetailsPresenter.goMasterCort(tMaster_id);
    }

    //大师信息
    @Override
    public void goMasterDetailsSuccess(MasterDetailsBean mMasterDetailsBean) {
        // The parameter shadows the field, so in this method the bare name means the newly
        // received bean and this.mMasterDetailsBean means the stored one. A null bean skips this
        // block, and the service and comment blocks below check for null again and are skipped as
        // well.
        if (mMasterDetailsBean != null) {
            this.mMasterDetailsBean = mMasterDetailsBean;
            // The server's id replaces the one from the intent, so the follow, report and order
            // calls that follow use the master that was actually loaded.
            tMaster_id = mMasterDetailsBean.getMaster_id();
            //用户头像
            if (civMasterAvata != null) {
                ImageLoader.getLoader().GlideAvataUrlImg(mActivity, mMasterDetailsBean.getAvatar(), civMasterAvata);
            }
            //大师名字
            if (tvMasterName != null) {
                tvMasterName.setText(mMasterDetailsBean.getNickname() + "");
            }
            //星级评分
            if (rbvMasterStar != null) {
                // The stars are half the score and the text shows the whole score, ending in ".0";
                // a score of 9 shows 4 stars and "9.0分".
                int score = StringUtils.toInt(mMasterDetailsBean.getScore() / 2);
                rbvMasterStar.setSelectedNumber(score);
                rbvMasterScore.setText(StringUtils.toInt(mMasterDetailsBean.getScore()) + ".0分");
            }
            //大师等级
            if (tvMasterGrade != null) {
                tvMasterGrade.setText(mMasterDetailsBean.getLevel() + "命理师");
            }
            if (tvTime != null) {
                tvTime.setText(mMasterDetailsBean.getExp_year() + "年");
            }

            // create_time must be non-null and at least seven characters long, because only its
            // first seven characters are shown as the joining month; a shorter or missing value
            // makes substring or the call on it throw.
            String create_time = mMasterDetailsBean.getCreate_time();
            if (tvTimeDate != null) {
                tvTimeDate.setText("(" + create_time.substring(0, 7) + "月 入驻）");
            }
            if (tvOrderNum != null) {
                tvOrderNum.setText(mMasterDetailsBean.getOrders() + "");
            }
            if (tvFensiNum != null) {
                tvFensiNum.setText(mMasterDetailsBean.getFans() + "");
            }
            //大师简介
            if (tvConnet != null) {
                tvConnet.setText(mMasterDetailsBean.getIntro() + "");
            }

            //关注
            if (mMasterDetailsBean.getIs_fllow() == 0) {
                setAlertLeftIcon(mActivity.getResources().getDrawable(R.mipmap.ic_attention_icon));
                tvAttention.setText("关注");
                isEyePassword = false;
            } else {
                setAlertLeftIcon(mActivity.getResources().getDrawable(R.mipmap.ic_attention_to));
                tvAttention.setText("已关注");
                isEyePassword = true;
            }

            // The preview block becomes visible only when there is a picture or a video. A picture
            // wins when both are present, so videoUrl stays unset and only the image viewer can be
            // opened.
            if (!StringUtils.isEmpty(this.mMasterDetailsBean.getPicture()) || (!StringUtils.isEmpty(this.mMasterDetailsBean.getVideo()))) {   //图片 或者 视频
                clConnetVideo.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(this.mMasterDetailsBean.getPicture())) { //图片
                    ivPlayBtn.setVisibility(View.GONE);
                    ImageLoader.getLoader().GlideUrlImg(mActivity, mMasterDetailsBean.getPicture(), ivConnetHead);
                    imageUrl = mMasterDetailsBean.getPicture();
                } else if (!StringUtils.isEmpty(this.mMasterDetailsBean.getVideo())) {    //视频
                    //视频第一帧
                    ImageLoader.getLoader().GlideUrlImg(mActivity, mMasterDetailsBean.getVideo(), ivConnetHead);
                    ivPlayBtn.setVisibility(View.VISIBLE);
                    videoUrl = mMasterDetailsBean.getVideo();
                }
            }
        }

        //服务
        if (mMasterDetailsBean != null && (mMasterDetailsBean.getServices() != null) && (mMasterDetailsBean.getServices().size() > 0)) {
            // The first service is pre-selected and its cid is taken, so the user can buy without
            // picking a service first.
            mMasterDetailsBean.getServices().get(0).setChecked(true);
            cid = mMasterDetailsBean.getServices().get(0).getCid();
            servicesBeans = mMasterDetailsBean.getServices();
            mMasterDetailsServiceAdapter.refreshList(servicesBeans);
        }

        //评论
        if (mMasterDetailsBean != null && (mMasterDetailsBean.getComment() != null) && (mMasterDetailsBean.getComment().size() > 0)) {
            // The adapter is refreshed only for a non-empty comment list, so an empty list in a
            // later load leaves the earlier comments on screen.
            mMasterDetailsAssessAdapter.refreshList(mMasterDetailsBean.getComment());
        }

    }

    /**
     * A failed load changes nothing on screen; the service list stays empty and cid stays -1, so
     * the buy button places no order.
     */
    @Override
    public void goMasterDetailsError(int code, BaseResponseBean data, Exception error, String msg) {

    }

    //添加图标
    public void setAlertLeftIcon(Drawable drawable) {
        // setCompoundDrawables draws the icon using the drawable's own bounds, so the bounds are
        // first set to its minimum size; without them the icon would have empty bounds and would
        // not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAttention.setCompoundDrawables(drawable, null, null, null);
    }

    //举报大师
    private void ReportMasterDialog() {
        // The listener receives the text typed in the dialog and sends it together with the
        // current tMaster_id; only a successful report shows a toast.
        ReportMasterDialog dialog = new ReportMasterDialog(mActivity, new ReportMasterDialog.ReportListener() {
            @Override
            public void getComment(String comment) {
                if (reportMasterPresenter != null) {
                    reportMasterPresenter.toReportMaster(tMaster_id, comment, new CommonBack<BaseResponseBean>() {
                        @Override
                        public void getSucc(BaseResponseBean data) {
                            toast("举报成功");
                        }

                        @Override
                        public void getError(int code, String msg) {

                        }
                    });
                }
            }
        });

        dialog.show();
    }

    // 选择分享
    private void toShareDialog(ShareBean bean) {
        ShareDialog shareDialog = new ShareDialog(mActivity);
        shareDialog.setClickListener(new ShareDialog.ShareDialogListener() {
            @Override
            public void onWXistener() {
                // Both share targets send the same title, text, icon and link, where the link is
                // the url followed by "?id=" and the share id, so url "/page" with id 7 gives
                // "/page?id=7". The two calls differ only in the last argument, 0 here and 1
                // below.
                WXHelper.shareInstance().sendWebMessage(MasterDetailsActivity.this, bean.getTitle(), bean.getContent(),
                        bean.getIcon(), bean.getUrl() + "?id=" + bean.getId(), 0);
            }

            @Override
            public void onWxCircleListener() {
                WXHelper.shareInstance().sendWebMessage(MasterDetailsActivity.this, bean.getTitle(), bean.getContent(),
                        bean.getIcon(), bean.getUrl() + "?id=" + bean.getId(), 1);
            }
        });
        shareDialog.show();
    }

    /**
     * 初始化tagdata
     **/
    private void initTagsData(String theme) {
        // The tag list is rebuilt on every call. The text is split on commas, and each piece gets
        // its position as its id, so "a,b" gives ("a","0") and ("b","1"). Text with no comma
        // becomes one tag with id "0". String.split drops trailing empty pieces, so "a," yields
        // only "a", and a null theme throws.
        mBean = new ArrayList<>();
        String keyword = theme;
        if (keyword.contains(",")) {
            String[] keywords = keyword.split(",");
            for (int i = 0; i < keywords.length; i++) {
                mBean.add(new FeedbackTypeBean(keywords[i], i + ""));
            }
        } else {
            mBean.add(new FeedbackTypeBean(keyword, "0"));
        }
    }

    //服务类别标签 适配
    private void RlTypeAdapter() {
        // The adapter is filled from mBean, so initTagsData must have run before this method is
        // called.
        rlvType.setLayoutManager(new FlowLayoutManager());

        FeedbackTypeAdapter mTypeAdapter;
        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_master_type_bgwhite, true);
        mTypeAdapter.addNewData(mBean);
        rlvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Allows a single choice: every tag's flag is cleared, the clicked tag is marked,
                // and the whole list is redrawn.
                for (int j = 0; j < mTypeAdapter.getItemCount(); j++) {
                    ((FeedbackTypeBean) mTypeAdapter.getItem(j)).setSelect(false);
                }
                FeedbackTypeBean dataBean = (FeedbackTypeBean) adapter.getData().get(position);
                dataBean.setSelect(true);
                mTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    //服务 适配
    private void RlvServiceAdapter() {
        rlvService.setLayoutManager(new LinearLayoutManager(mActivity));
        mMasterDetailsServiceAdapter = new MasterDetailsServiceAdapter(mActivity);
        rlvService.setAdapter(mMasterDetailsServiceAdapter);
        mMasterDetailsServiceAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ServicesBean>() {
            @Override
            public void onItemClick(View view, int position, ServicesBean servicesBean) {
                // Allows a single service choice: every service is unchecked, the clicked one is
                // checked, the list is handed back to the adapter, and cid is updated so the next
                // purchase uses this service.
                for (int j = 0; j < servicesBeans.size(); j++) {
                    servicesBeans.get(j).setChecked(false);
                }
                CheckBox cb = view.findViewById(R.id.cb_pick);
                float price = Float.parseFloat(servicesBean.getPrice());
                servicesBeans.get(position).setChecked(true);
                mMasterDetailsServiceAdapter.refreshList(servicesBeans);
                cid = servicesBean.getCid();
            }

            @Override
            public void onItemLongClick(View view, int position, ServicesBean servicesBean) {

            }
        });
    }

    //评论 适配
    private void RlvAssessAdapter() {
        rlvAssess.setLayoutManager(new LinearLayoutManager(mActivity));
        mMasterDetailsAssessAdapter = new MasterDetailsAssessAdapter(mActivity);
        rlvAssess.setAdapter(mMasterDetailsAssessAdapter);
        // Clicks and long clicks on comments are handled but do nothing.
        mMasterDetailsAssessAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CommentBean>() {
            @Override
            public void onItemClick(View view, int position, CommentBean commentBean) {

            }

            @Override
            public void onItemLongClick(View view, int position, CommentBean commentBean) {

            }
        });
    }


    @Override
    public void getSucc(ShareBean data) {
        // A null share result is ignored; otherwise the dialog with the two share targets opens.
        if (data != null) {
            toShareDialog(data);
        }
    }

    @Override
    public void getError(int code, String msg) {

    }


    @Override
    protected void onStart() {
        super.onStart();

        // Each time the activity starts, portrait is requested, but only if another orientation is
        // currently requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    //下单成功
    @Override
    public void goPaySuccess(PayOrderBean data) {
        // This is the second step of buying: the order number is kept and the order details are
        // requested, and goOrderDetailSuccess continues the flow.
        if(data!=null){
            order_sn=data.getOrder_sn();
            mMasterDetailsPresenter.getOrdeDetail(order_sn);
        }
    }

    @Override
    public void goPayError(int code, BaseResponseBean data, Exception error, String msg) {

    }


    //获取订单信息
    @Override
    public void goOrderDetailSuccess(OrederDetailBean data) {
        if(data!=null){
            // Appending "000" turns the cancel time, read as seconds, into milliseconds for
            // stampToDate, so 5 becomes "5000".
            String  now_time= StringUtils.stampToDate(data.getCancel_time()+"000");
            // The difference between the order's create time and that formatted cancel time is
            // multiplied by 1000 below and passed as the string extra "cancel_time", so a
            // difference of 900 is sent as "900000".
            long date = StringUtils.calDateDifferent(data.getCreate_time(), now_time);//订单结束时间 - 订单开始时间 运算
            Bundle bundle=new Bundle();
            Intent  intent=new Intent(this, PaymentActivity.class);
            intent.putExtra("order_sn",order_sn);
            intent.putExtra("order_money",data.getOrder_money());
            intent.putExtra("cancel_time",String.valueOf(date*1000));
            // The commodity type is put in a separate Bundle and then merged into the intent's
            // extras by putExtras before the payment screen starts.
            bundle.putSerializable("CommodityType", PayResultActivity.CommodityType.Consult);

            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void goOrderDetailError(int code, BaseResponseBean data, Exception error, String msg) {

    }



    @Override       // 用户or命理师 关注 取消
    public void goMasterFollowSuccess(MasterFollowBean data) {
        if(data!=null){
            if(data.getFollow()==0){
                setAlertLeftIcon(mActivity.getResources().getDrawable(R.mipmap.ic_attention_icon));
                tvAttention.setText("关注");
                isEyePassword = false;
            }else{
                setAlertLeftIcon(mActivity.getResources().getDrawable(R.mipmap.ic_attention_to));
                tvAttention.setText("已关注");
                isEyePassword = true;
            }
            // The result is stamped with the current master id before it is posted on the default
            // EventBus, so any subscriber can tell which master's follow state changed.
            data.setMasterId(String.valueOf(tMaster_id));
            EventBus.getDefault().post(data);
        }
    }

    @Override
    public void goMasterFollowError(int code, BaseResponseBean data, Exception error, String msg) {

    }
}
