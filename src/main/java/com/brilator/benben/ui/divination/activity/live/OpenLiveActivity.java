/*
 * Runs one live room screen in two roles chosen from the launch extras: a broadcaster, who arrives
 * with a CreateLiveBean and pushes camera video through TXLivePusher, and a viewer, who arrives
 * with a live id, enters the room through LiveRoomPresenter and plays the room's pull RTMP address
 * through TXLivePlayer. Both roles then connect the SocketIoUtils singleton to the room's socket
 * address and announce themselves on the conn event once connected. Broadcasts are unescaped,
 * parsed into SocketResponseHeaderBean batches on the UI thread, and turned into chat rows,
 * watcher counts, avatar rows and like counts, with list redraws queued as MyHandler messages. A
 * Timer counts the broadcaster's elapsed seconds, a self-reposting Runnable moves a device label
 * around for viewers, and onDestroy tears down the timer, media, socket and label loop.
 */
package com.brilator.benben.ui.divination.activity.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.calendar.base.TimeUtil1;
import com.king.view.flutteringlayout.view.HeartHonorLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.common.utils.OnClickEventUtils;
import com.brilator.benben.dialog.LivePasswordDialog;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.bean.ListBean;
import com.brilator.benben.ui.divination.adapter.LiveChatMessageAdapter;
import com.brilator.benben.ui.divination.adapter.LiveEnterRoomUserAdapter;
import com.brilator.benben.ui.divination.adapter.LiveUserListDialogAdapter;
import com.brilator.benben.ui.divination.bean.CTMessageBean;
import com.brilator.benben.ui.divination.bean.EnterRoomBean;
import com.brilator.benben.ui.divination.bean.LiveEndBean;
import com.brilator.benben.ui.divination.bean.LiveUserBean;
import com.brilator.benben.ui.divination.bean.RoBotbean;
import com.brilator.benben.ui.divination.dialog.LiveInputPopup;
import com.brilator.benben.ui.divination.presenter.LiveRoomPresenter;
import com.brilator.benben.ui.divination.socket.SendMessageUtils;
import com.brilator.benben.ui.divination.socket.SocketCallbackListener;
import com.brilator.benben.ui.divination.socket.SocketIoUtils;
import com.brilator.benben.ui.divination.socket.SocketResponseHeaderBean;
import com.brilator.benben.ui.user.activity.master.bean.MasterFollowBean;
import com.brilator.benben.ui.user.bean.CreateLiveBean;
import com.brilator.benben.ui.user.bean.ShareBean;
import com.brilator.benben.ui.user.presenter.FollowPresenter;
import com.brilator.benben.ui.user.presenter.SharePresenter;
import com.brilator.benben.widget.CircleImageView;
import com.brilator.benben.wxapi.WXHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 开启直播+直播间
 */
public class OpenLiveActivity extends BaseActivity implements SocketCallbackListener {

    public static final String TAG = OpenLiveActivity.class.getSimpleName();

    //刷新聊天列表
    private static final int REFRESH_RECYCLERVIEW = 0;

    //刷新直播间用户列表
    private static final int REFRESH_ENTER_ROOM_USER = 1;

    //刷新心信信息
    private static final int REFRESH_HEART_INFO = 4;

    private static final int PK_ACCIDENT = 18;

    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.iv_meiyan)//去美颜
    ImageView ivMeiyan;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.llyt_options)
    LinearLayout llytOptions;
    @BindView(R.id.rl_ui)
    RelativeLayout rlui;
    /**
     * A plain TextView. Tapping it opens LiveInputPopup through showInputDialog, and chat text is
     * typed in that popup rather than here.
     */
    @BindView(R.id.tv_input_content)
    TextView edtInputContent;
    @BindView(R.id.rlv_chat_info)
    RecyclerView rlvChatInfo;
    @BindView(R.id.rlv_user_photo)
    RecyclerView rlvUserPhoto;
    @BindView(R.id.rl_user_info)
    RelativeLayout llytUserInfo;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.ll_xiangxin_faceunity)
    LinearLayout llXiangxinFaceunity;
    @BindView(R.id.llyt_user_list)
    RelativeLayout llytUserList;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    /**
     * Receives one floating heart for each REFRESH_HEART_INFO message handled by MyHandler.
     */
    @BindView(R.id.flutteringLayout)
    HeartHonorLayout flutteringLayout;
    @BindView(R.id.ll_chat_view)
    LinearLayout llChatView;
    @BindView(R.id.livepusher_bp_beauty_pannel)
    BeautyPanel mBeautyPanelView;
    /**
     * One of five labels that all receive the same getPhoneDevice string for viewers; each run of
     * the rotating runnable makes exactly one of them visible and hides the other four.
     */
    @BindView(R.id.tv_phone_to_left)
    TextView tvPhoneToLeft;
    @BindView(R.id.tv_phone_bo_left)
    TextView tvPhoneBoLeft;
    @BindView(R.id.tv_phone_middle)
    TextView tvPhoneMiddle;
    @BindView(R.id.tv_phone_to_right)
    TextView tvPhoneToRight;
    @BindView(R.id.tv_phone_bo_right)
    TextView tvPhoneBoRight;

    @BindView(R.id.rlyt_close)
    RelativeLayout rlytClose;
    @BindView(R.id.rlyt_live_share)
    RelativeLayout rlytLiveShare;
    @BindView(R.id.rlyt_open_beauty_frame)
    RelativeLayout rlytOpenBeautyFrame;
    @BindView(R.id.civ_user_photo)
    CircleImageView civUserPhoto;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    /**
     * Live content frame. It is swapped with clClose when entering the room fails or the room is
     * closed by a stopplay broadcast.
     */
    @BindView(R.id.flyt_live)
    RelativeLayout flytLive;
    @BindView(R.id.cl_close)
    ConstraintLayout clClose;
    @BindView(R.id.tv_finish_bt)
    TextView tvFinishBt;
    @BindView(R.id.tv_finish_type)
    TextView tvFinishType;
    @BindView(R.id.tv_finish_bos)
    TextView tvFinishBo;
    @BindView(R.id.rlyt_user_info)
    RelativeLayout rlytUserInfo;

    /**
     * Fixed in getBundleData: true when a CreateLiveBean was passed. Nearly every branch below
     * depends on it, including which bean, mCreateLiveBean or mEnterRoomBean, supplies the stream,
     * user id and socket data.
     */
    private boolean isAnchor;
    /**
     * 心信数量
     */
    private long mHeartNum = 0;

    private TXLivePushConfig mLivePushConfig;

    /**
     * Created only on the broadcaster path in initLivePush; stays null for viewers, which is why
     * teardown checks it for null.
     */
    private TXLivePusher mLivePusher;

    /**
     * Cleared in initLivePush on SDK levels below 18, then mapped to 1 or 0 for
     * setHardwareAcceleration.
     */
    private boolean mHWVideoEncode = true;//是否硬编码、默认硬编码

    private boolean mOnFirstCreate = true;

    /**
     * Created only on the viewer path in initTxPlayer, after entering the room; stays null for the
     * broadcaster and for a viewer whose entry failed.
     */
    private TXLivePlayer mLivePlayer;

    private LiveRoomPresenter mPresenter;

    private FollowPresenter mFollowPresenter;

    /**
     * Non-null only for the broadcaster, set in getBundleData. It is the only source of the
     * broadcaster's stream, user id, nickname, avatar, push address and socket handle.
     */
    CreateLiveBean mCreateLiveBean;

    /**
     * Set only after enterRoom succeeds and, for a locked room, the password matches. It is
     * assigned before the socket connect, so onConnect and the broadcast handlers can read it,
     * while click handlers check it for null.
     */
    private EnterRoomBean mEnterRoomBean;
    /**
     * Full chat history shown in rlvChatInfo. Entries are appended at the tail, and each
     * REFRESH_RECYCLERVIEW message reloads the whole list into the adapter.
     */
    private LinkedList<SocketResponseHeaderBean> mResponseHeaderBeanList = new LinkedList<>();
    /**
     * Batch parsed from the most recent broadcast; replaced on each call to
     * disposeBroadCastMessage.
     */
    private List<SocketResponseHeaderBean> mLastResponseHeaderBeanList;

    private LiveChatMessageAdapter mLiveChatMessageAdapter;//直播间消息列表adapter

    private LiveEnterRoomUserAdapter mLiveEnterRoomUserAdapter;//头像列表adapter

    //live_id
    private String mLiveId;

    /**
     * 围观人数
     */
    private long mLookNum = 0;

    /**
     * Data for the overlapping avatar row. It is rebuilt from page 1 of the audience list, pruned
     * on disconnect messages, and passed through a HashSet in REFRESH_ENTER_ROOM_USER, so
     * duplicate removal follows CTMessageBean's equals and hashCode and the order afterwards is
     * the set's iteration order.
     */
    private List<CTMessageBean> listUserAvatar=new ArrayList<>();//直播间观众头像

    private SharePresenter sharePresenter;
    /**
     * Cached from the first successful SharePresenter reply; once set, the more button opens the
     * sheet directly without another request.
     */
    private ShareBean shareBean;

    private SmartRefreshLayout mUserListDialogRefreshe;

    /**
     * Page shown in the audience dialog: 1 means the reply replaces the dialog's list, larger
     * values append to it. It is raised before each load-more request and lowered again if that
     * request fails.
     */
    private int mUserListDialogPage=0;

    private EasyPopup mUserListDialog;

    /**
     * Page of the request currently in flight as seen by mUserListCommonBack; only a page-1 reply
     * updates mLookNum and rebuilds the avatar row.
     */
    private int mCurrGetUserListPage=0;

    private LiveUserListDialogAdapter mUserListDialogAdapter;

    private BasePopupView mInputDialog;

    private EasyPopup mMoreDialog;

    private EasyPopup mCloseLiveDialog;


    private boolean isStart=false;
    /**
     * Seconds since the broadcaster's timer started. It is incremented on the Timer thread and
     * multiplied by 1000 for TimeUtil1.getGapTime, so 65 ticks pass 65000.
     */
    private long liveTime =0L;
    private boolean mPlaying=false;

    /**
     * True until the viewer's first like: the first tap sends the heart bean and swaps in the like
     * icon, every later tap sends the light bean.
     */
    private boolean isFirstDianLiang = true;
    /**
     * One Timer per activity; scheduleTimeout runs timeoutTask on it every second, and onDestroy
     * cancels both the task and the Timer.
     */
    private Timer timer=new Timer();

    private TimerTask timeoutTask=new TimerTask() {
        @Override
        public void run() {
            liveTime++;
            // Called from the Timer thread, so liveTimeUpDate posts the text change to the view
            // rather than setting it directly.
            liveTimeUpDate();
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_open_live;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleData(Bundle extras) {
        // The role is decided here: a CreateLiveBean under createLive makes this screen the
        // broadcaster; otherwise the liveId string is read and the screen acts as a viewer.
        mCreateLiveBean = extras.getParcelable("createLive");
        isAnchor = mCreateLiveBean != null;
        if (!isAnchor)
            mLiveId = extras.getString("liveId");
    }

    /**
     * Created while the activity is constructed, so it uses the main thread's looper; messages
     * sent from disposeBroadCastMessage run after the current UI work finishes.
     */
    private Handler mHandler = new MyHandler();

    /**
     * Set by a stopplay broadcast. Once true, updateLiveStatus no longer sends status changes and
     * instead shows the closed-room panel and tears down playback and the socket.
     */
    private boolean isClose=false;

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTranslucentForImageViewInFragment(mActivity,0,rlui);
        /**设置屏幕常亮**/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPresenter = new LiveRoomPresenter(this);
        mFollowPresenter = new FollowPresenter(this);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // View type 0 in this pool keeps up to 20 recycled avatar views; the chat list below gets
        // its own pool for view type 1.
        recycledViewPool.setMaxRecycledViews(0, 20);
        rlvUserPhoto.setRecycledViewPool(recycledViewPool);
        mLiveEnterRoomUserAdapter =new LiveEnterRoomUserAdapter(mActivity);
        mLiveEnterRoomUserAdapter.setListener((bean, position) -> {
            if(!OnClickEventUtils.isFastClick()){
                showUserListDialog();
            }
        });
        rlvUserPhoto.setAdapter(mLiveEnterRoomUserAdapter);
        rlvUserPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every avatar except the first gets a negative left offset of 8 dp so neighbours
                // overlap; at a screen density of 3 that is -24 px per item.
                int childPosition = parent.getChildPosition(view);
                if (childPosition != 0) {
                    outRect.left = -ConvertUtils.dp2px(8);
                }
            }
        });
        //设置直播间聊天列表模式
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(1, 20);
        rlvChatInfo.setRecycledViewPool(recycledViewPool);
        mLiveChatMessageAdapter = new LiveChatMessageAdapter(mActivity,true);
        rlvChatInfo.setAdapter(mLiveChatMessageAdapter);
        // Broadcaster order matters: the socket connects first, then initLivePush creates
        // mLivePusher, which must exist before the beauty panel asks for its beauty manager;
        // refreshUI also starts the elapsed-time timer.
        if(isAnchor){//主播
            if(tvFollow!=null)
                tvFollow.setVisibility(View.GONE);
            SocketIoUtils.getInstance().setSocketCallbackListener(this).connect(mCreateLiveBean.getSocket_url());
            initLivePush();
            refreshUI();
            mBeautyPanelView.setBeautyManager(mLivePusher.getBeautyManager());
            // Closing the beauty panel just hides it; returning true reports the close as handled.
            mBeautyPanelView.setOnBeautyListener(new BeautyPanel.OnBeautyListener() {
                @Override
                public boolean onClose() {
                    mBeautyPanelView.setVisibility(View.GONE);
                    return true;
                }
            });
            tvZan.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_live_zan, 0, 0);
        }else{//粉丝
            // Viewers get the rotating device label before the room is entered; setPhoneHandler
            // fills the labels and starts the loop.
            CacheUtil cacheUtil=new CacheUtil();
            String phoneDevice=cacheUtil.getPhoneDevice();
            setPhoneHandler(phoneDevice);
            if(tvFollow!=null)
                tvFollow.setVisibility(View.VISIBLE);
            mPresenter.enterRoom(mLiveId,new CommonBack<EnterRoomBean>(){
                @Override
                public void getSucc(EnterRoomBean data) {
                    // A positive pass value means the room is locked. The typed text is converted
                    // with StringUtils.toInt and must equal pass exactly: typing 1234 for pass
                    // 1234 enters, any other value shows a toast and closes the screen, and
                    // closing the dialog also closes the screen.
                    if (data.getPass() > 0) {
                        new LivePasswordDialog(mActivity, new LivePasswordDialog.setClick() {
                            @Override
                            public void onClickListener(String spw) {
                                if (StringUtils.toInt(spw) == data.getPass()) {
                                    // Same setup as the unlocked path below. The bean is stored
                                    // first because onConnect and initTxPlayer both read
                                    // mEnterRoomBean.
                                    mEnterRoomBean = data;
                                    SocketIoUtils.getInstance().setSocketCallbackListener(OpenLiveActivity.this).connect(mEnterRoomBean.getSocket_url());
                                    initTxPlayer();
                                    refreshUI();
                                    if (mEnterRoomBean.getIs_fllow() == 1) {//已关注
                                        tvFollow.setText("已关注");
                                    } else {
                                        tvFollow.setText("+关注");
                                    }
                                    // The like counter starts from the room's light value,
                                    // formatted with StringUtils.getWanStr.
                                    mHeartNum = mEnterRoomBean.getLight();
                                    tvZan.setText(StringUtils.getWanStr(mHeartNum));
                                } else {
                                    ToastUtils.s(mActivity, "房间密码错误");
                                    finish();
                                }
                            }

                            @Override
                            public void onClose() {
                                finish();
                            }
                        }).show();
                    } else {
                        mEnterRoomBean = data;
                        SocketIoUtils.getInstance().setSocketCallbackListener(OpenLiveActivity.this).connect(mEnterRoomBean.getSocket_url());
                        initTxPlayer();
                        refreshUI();
                        if (mEnterRoomBean.getIs_fllow() == 1) {//已关注
                            tvFollow.setText("已关注");
                        } else {
                            tvFollow.setText("+关注");
                        }
                        mHeartNum = mEnterRoomBean.getLight();
                        tvZan.setText(StringUtils.getWanStr(mHeartNum));
                    }

                }
                @Override
                public void getError(int code, String msg) {
                    // This callback is only created on the viewer path, so isAnchor is false here:
                    // the closed panel replaces the live frame and the screen stays open for the
                    // user to leave.
                    if (!isAnchor){
                        if (clClose != null)
                            clClose.setVisibility(View.VISIBLE);
                        if (flytLive !=null)
                            flytLive.setVisibility(View.GONE);

                    }else {
                        if (clClose != null)
                            clClose.setVisibility(View.GONE);
                        if (flytLive !=null)
                            flytLive.setVisibility(View.VISIBLE);
                        toast("进入直播间失败");
                        finish();
                    }
                }
            });
        }

        // Shared reply handler for every getUserList request, whether triggered by an enter-room
        // broadcast or by the audience dialog. It is assigned at the end of setup, before either
        // trigger can pass it to the presenter.
        mUserListCommonBack=new CommonBack<ListBean>() {
            @Override
            public void getSucc(ListBean data) {
                List<LiveUserBean> list = data.getList(LiveUserBean.class);
                // Only a page-1 reply refreshes the total watcher count and rebuilds the avatar
                // row from that page's users.
                if (mCurrGetUserListPage == 1){
                    mLookNum = data.getNums();
                    refreshOtherInfo();
                    listUserAvatar.clear();
                    for (LiveUserBean liveUserBean : list) {
                        CTMessageBean avatar=new CTMessageBean();
                        avatar.setAvatar(liveUserBean.getHeadimgurl());
                        avatar.setUser_id(liveUserBean.getId()+"");
                        listUserAvatar.add(avatar);
                    }
                    if (mLiveEnterRoomUserAdapter!=null){
                        mLiveEnterRoomUserAdapter.notifyDataSetChanged();
                    }
                }

                // The dialog adapter exists only after the audience dialog has been opened once;
                // until then replies feed just the count and the avatar row.
                if (mUserListDialogAdapter!=null) {
                    if (mUserListDialogPage == 1) {
                        mUserListDialogAdapter.addNewData(list);
                    } else {
                        mUserListDialogAdapter.addData(list);
                    }
                }

                if (mUserListDialogRefreshe!=null) {
                    // A null or empty page ends the refresh or load-more in the no-more-data state
                    // so the layout stops offering further pages.
                    if (list == null || list.size() == 0) {
                        if (mUserListDialogPage == 1)
                            mUserListDialogRefreshe.finishRefreshWithNoMoreData();
                        else
                            mUserListDialogRefreshe.finishLoadMoreWithNoMoreData();
                    } else {
                        if (mUserListDialogPage == 1)
                            mUserListDialogRefreshe.finishRefresh();
                        else
                            mUserListDialogRefreshe.finishLoadMore();
                    }
                }
            }

            @Override
            public void getError(int code, String msg) {
                if (mUserListDialogRefreshe!=null){
                    if (mUserListDialogPage == 1)
                        mUserListDialogRefreshe.finishRefresh(false);
                    else {
                        // Undoes the increment from onLoadMore so a retry asks for the same page:
                        // a failure on page 3 leaves the counter at 2, and the next load-more
                        // requests page 3 again.
                        mUserListDialogPage--;
                        mUserListDialogRefreshe.finishLoadMore(false);
                    }
                }
            }
        };
    }

    /**
     * Reports a live status change for the broadcaster, unless a stopplay broadcast has already
     * set isClose, in which case the closed-room state is shown instead.
     */
    private void updateLiveStatus(String liveStatus) {
        if (!isClose) {
            if (mPresenter==null)
                mPresenter = new LiveRoomPresenter(this, Object.class, EntityType.ENTITY);
            // Success needs no action. On failure, only the status "1" call, made from push event
            // 1002, closes the screen.
            mPresenter.changeStatus(liveStatus, new CommonBack<Object>() {
                @Override
                public void getSucc(Object data) {

                }

                @Override
                public void getError(int code, String msg) {
                    if ("1".equals(liveStatus))
                        finish();
                }
            });
        } else {
            // Closed-room path: shows the ban text with only the exit button, then stops the
            // timer, the player, the video view and the socket.
            if(clClose!=null)
                clClose.setVisibility(View.VISIBLE);
            if (flytLive !=null)
                flytLive.setVisibility(View.GONE);
            if (tvFinishType!=null)
                tvFinishType.setText("直播内容包含低俗、暴露和涉黄内容，已被封禁");
            if (tvFinishBt!=null)
                tvFinishBt.setVisibility(View.GONE);
            if (tvFinishBo!=null)
                tvFinishBo.setVisibility(View.VISIBLE);
            cancelTime();
            if (mLivePlayer != null) {
                mLivePlayer.stopPlay(true);
            }
            if (videoView != null) {
                videoView.onDestroy();
            }
            SocketIoUtils.getInstance().onDestory();
        }
    }

    /**
     * Fills the header from the bean that matches the role, so it must run after that bean is set.
     * The broadcaster's like text resets to 0 and tvOtherInfo shows elapsed time, drawn at once
     * and then every second; for viewers tvOtherInfo loses its drawables so it can show the
     * watcher count.
     */
    private void refreshUI() {
        if(isAnchor){
            if (ivMeiyan!=null)
                ivMeiyan.setVisibility(View.VISIBLE);
            if (tvZan!=null)
                tvZan.setText("0");
            if (tvUserNickname!=null)
                tvUserNickname.setText(""+mCreateLiveBean.getNickname());
            if (civUserPhoto!=null)
                ImageLoader.getLoader().GlideAvataUrlImg(mActivity, mCreateLiveBean.getAvatar(), civUserPhoto);

            liveTimeUpDate();
            scheduleTimeout();
        }else{
            if (ivMeiyan!=null)
                ivMeiyan.setVisibility(View.GONE);
            if (tvUserNickname!=null)
                tvUserNickname.setText(""+mEnterRoomBean.getNickname());
            if (civUserPhoto!=null)
                ImageLoader.getLoader().GlideAvataUrlImg(mActivity, mEnterRoomBean.getAvatar(), civUserPhoto);
            tvOtherInfo.setTextColor(Color.WHITE);
            tvOtherInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Plays the pull RTMP address from mEnterRoomBean into videoView; returns early while mPlaying
     * is true. Render mode, rotation and play type are passed as literal ints.
     */
    private void initTxPlayer() {
        if (mPlaying) {
            return;
        }
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.setRenderMode(0);
        mLivePlayer.setRenderRotation(0);
        String playurl = mEnterRoomBean.getPull().getRtmp();
        mLivePlayer.startPlay(playurl, 0);
    }


    /**
     * Builds the pusher and its config, then starts the camera preview into videoView; pushing
     * itself begins only when the listener receives event 1003.
     */
    private void initLivePush() {
        mLivePusher = new TXLivePusher(mActivity);
        mLivePushConfig=  new TXLivePushConfig();
        mLivePushConfig.setVideoEncodeGop(5);
        // The config is applied twice: here after the GOP value, and again below once hardware
        // acceleration and the pause image are set, so those later settings also reach the pusher.
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setVideoQuality(2, true, true);
        // Hardware encoding is turned off on SDK levels below 18 and kept otherwise.
        if (mHWVideoEncode && mLivePushConfig!=null && Build.VERSION.SDK_INT < 18) {
            mHWVideoEncode = false;
        }
        mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
        mLivePushConfig.setPauseImg(300, 5);
        // The pause image is decoded from app resources and attached to the config before it is
        // applied the second time.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.background_push);
        mLivePushConfig.setPauseImg(bitmap);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle bundle) {
                Log.e(TAG, "onPushEvent: " +event +"*************************" +bundle.toString() );
                // Only two events are acted on: 1002 sends the status "1" update, and 1003 starts
                // pushing to the push RTMP address from mCreateLiveBean. Every other event reaches
                // only the log above.
                switch (event){
                    //更新直播状态
                    case 1002:
                        updateLiveStatus("1");
                        break ;
                    //开始推流
                    case 1003:
                        String playurl = mCreateLiveBean.getPush().getRtmp();
                        int i = mLivePusher.startPusher(playurl);
                        // A non-zero return from startPusher is shown in a toast together with the
                        // code, and the screen closes.
                        if (i != 0) {
                            toast("推流失败" + i);
                            finish();
                        }
                        break ;
                    default:
                        break ;
                }

            }
            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

        mLivePusher.startCameraPreview(videoView);
    }

    @Override
    public void onEventMainThread(String message) {
        super.onEventMainThread(message);
    }

    @Subscribe
    public void onMasterFollowChang(MasterFollowBean masterFollowBean) {
        // Only a viewer reacts, and only when the event's master id equals mLiveId; the follow
        // button text then mirrors the posted follow state.
        if (!isAnchor && masterFollowBean != null && TextUtils.equals(masterFollowBean.getMasterId(), mLiveId)) {
            if (masterFollowBean.getFollow() == 1) {//已关注
                tvFollow.setText("已关注");
            } else {
                tvFollow.setText("+关注");
            }
        }
    }

    @OnClick({R.id.rl_user_info, R.id.fl_clear, R.id.iv_meiyan,R.id.tv_input_content,R.id.iv_caidan,R.id.tv_follow,R.id.rlyt_close,
            R.id.rlyt_open_beauty_frame,R.id.tv_finish_bt,R.id.tv_finish_bos,R.id.tv_zan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_clear:
                // For the broadcaster, fl_clear toggles the overlay: exactly opaque becomes
                // transparent, any other alpha becomes opaque. For a viewer the same tap counts as
                // a like.
                if(isAnchor){
                    rlui.clearAnimation();
                    if(rlui.getAlpha()==1){
                        rlui.setAlpha(0);
                    }else{
                        rlui.setAlpha(1);
                    }
                }else{
                    goliveZan();
                }
                break ;
            case R.id.rlyt_close://关闭
                if(isAnchor){
                    showCloseDialog();
                }else {
                    finish();
                }
                break ;
            case R.id.rlyt_open_beauty_frame://开启美颜模式
                if(rlytOpenBeautyFrame!=null)
                    rlytOpenBeautyFrame.setVisibility(View.GONE);
                break ;
            case R.id.rl_user_info://点击头像进入主播详情
                if(!isAnchor&&mEnterRoomBean!=null){
                    Routes.goMasterDetails(this,mEnterRoomBean.getUser_id());
                }
                break ;
            // Toggles the beauty panel and always shows rlytOpenBeautyFrame, which a tap on that
            // frame hides again.
            case R.id.iv_meiyan:
                if(mBeautyPanelView!=null){
                    if(mBeautyPanelView.isShown()){
                        mBeautyPanelView.setVisibility(View.GONE);
                    }else{
                        mBeautyPanelView.setVisibility(View.VISIBLE);
                    }
                }
                if(rlytOpenBeautyFrame!=null)
                    rlytOpenBeautyFrame.setVisibility(View.VISIBLE);
                break ;
            case R.id.tv_input_content:
                showInputDialog();
                break ;
            case R.id.iv_caidan:
                // The first tap lazily creates SharePresenter, whose success caches shareBean and
                // opens the sheet; later taps reuse the cached bean without a request.
                if(shareBean==null){
                    if(sharePresenter==null){
                        sharePresenter=new SharePresenter(this, new CommonBack<ShareBean>() {
                            @Override
                            public void getSucc(ShareBean data) {
                                shareBean=data;
                                showMoreDialog();
                            }

                            @Override
                            public void getError(int code, String msg) {

                            }
                        });
                    }
                    // A viewer who has not entered the room has no user id, so the request is
                    // skipped. The id goes through Integer.parseInt, which throws
                    // NumberFormatException for text that is not an int.
                    if(!isAnchor&&mEnterRoomBean==null)
                        break ;
                    String userIds=isAnchor?mCreateLiveBean.getUser_id():mEnterRoomBean.getUser_id()+"";
                    sharePresenter.getShare("live",Integer.parseInt(userIds));
                }else{
                    showMoreDialog();
                }
                break ;
            case R.id.tv_follow://关注
                // Following needs the broadcaster's user id, which exists only after entering the
                // room.
                if (mEnterRoomBean == null)
                    break ;
                mFollowPresenter.masterFollow(mEnterRoomBean.getUser_id() + "", new CommonBack<MasterFollowBean>() {
                    @Override
                    public void getSucc(MasterFollowBean data) {
                        if (data.getFollow() == 1) {//已关注
                            toast("关注成功");
                            tvFollow.setText("已关注");
                        } else {
                            toast("取消关注成功");
                            tvFollow.setText("+关注");
                        }
                    }

                    @Override
                    public void getError(int code, String msg) {

                    }
                });
                break ;
                case R.id.tv_finish_bt:
                    // Posts the string go_Cart on the default EventBus, then closes the screen.
                    EventBus.getDefault().post("go_Cart");
                    finish();
                    break ;
                case R.id.tv_finish_bos://退出
                    finish();
                    break ;
                case R.id.tv_zan:
                    // Broadcasters cannot like their own room, so the tap is ignored.
                    if(isAnchor){
                        return;
                    }
                    goliveZan();
                    break ;
        }
    }

    /**
     * Both sends go out on the broadcast event. The local like count is not changed here;
     * mHeartNum moves only through broadcasts handled in disposeBroadCastMessage.
     */
    private void goliveZan(){
        if(isFirstDianLiang){
            isFirstDianLiang=false;
            SocketIoUtils.getInstance().sendMsg("broadcast", SendMessageUtils.getSendHeartBean());
            tvZan.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_live_zan, 0, 0);
        }else{
            SocketIoUtils.getInstance().sendMsg("broadcast", SendMessageUtils.getSendLightBean());
        }
    }

    /**
     * Built once and then reused, so listeners are attached only on first use. The complaint row
     * is hidden or wired from isAnchor at that time, which never changes after getBundleData.
     */
    private void showMoreDialog() {
        if (mMoreDialog == null) {
            mMoreDialog = EasyPopup.create()
                    .setContentView(this, R.layout.dialog_live_more)
                    .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.5f)
                    .setFocusAndOutsideEnable(true)
                    .apply();

            mMoreDialog.findViewById(R.id.tv_cancel).setOnClickListener(view -> mMoreDialog.dismiss());

            mMoreDialog.findViewById(R.id.tv_clear).setOnClickListener(view -> {
                mMoreDialog.dismiss();
                rlui.clearAnimation();
                // Hides the overlay by setting its alpha to 0; for the broadcaster, a tap on
                // fl_clear brings it back.
                rlui.setAlpha(0);
            });

            mMoreDialog.findViewById(R.id.tv_quan).setOnClickListener(view -> {
                mMoreDialog.dismiss();
                // Both share rows send the same cached share data and differ only in the final int
                // passed to sendWebMessage; nothing is sent while shareBean is null.
                if (shareBean != null)
                    WXHelper.shareInstance().sendWebMessage(this, shareBean.getTitle(), shareBean.getContent(), shareBean.getIcon(), shareBean.getUrl(), 1);
            });

            mMoreDialog.findViewById(R.id.tv_wx).setOnClickListener(view -> {
                mMoreDialog.dismiss();
                if (shareBean != null)
                    WXHelper.shareInstance().sendWebMessage(this, shareBean.getTitle(), shareBean.getContent(), shareBean.getIcon(), shareBean.getUrl(), 0);
            });

            if(isAnchor){//主播不让投诉
                mMoreDialog.findViewById(R.id.tv_complaint).setVisibility(View.GONE);
            }else{
                //投诉
                mMoreDialog.findViewById(R.id.tv_complaint).setOnClickListener(view -> {
                    mMoreDialog.dismiss();
                    Routes.goFeedback(this, 1);
                });
            }
        }
        mMoreDialog.showAtLocation(rlui, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Built once, like the more sheet. Confirming stops the push, asks the server to stop the
     * room, and on success opens LiveEndActivity.
     */
    private void showCloseDialog() {
        if(mCloseLiveDialog==null){
            mCloseLiveDialog = EasyPopup.create()
                    .setContentView(this, R.layout.dialog_close_live)
                    .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.5f)
                    .setFocusAndOutsideEnable(true)
                    .apply();
            mCloseLiveDialog.findViewById(R.id.tv_cancel).setOnClickListener(view -> mCloseLiveDialog.dismiss());
            mCloseLiveDialog.findViewById(R.id.tv_close).setOnClickListener(view -> {
                mCloseLiveDialog.dismiss();
                // Pushing stops before the server is asked, so the stream has ended even if
                // stopRoom then fails; for any failure other than the code 2 case the user stays
                // here with only a toast.
                if (mLivePusher!=null)
                    mLivePusher.stopPusher();
                mPresenter.stopRoom(mCreateLiveBean.getStream(), new CommonBack<LiveEndBean>() {
                    @Override
                    public void getSucc(LiveEndBean data) {
                        // On success the socket is closed and the LiveEndBean goes to the end
                        // screen under data, together with the user id and stream.
                        SocketIoUtils.getInstance().onDestory();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data",data);
                        bundle.putString("user_id", mCreateLiveBean.getUser_id());
                        bundle.putString("stream", mCreateLiveBean.getStream());
                        openActivity(LiveEndActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void getError(int code, String msg) {
                        // Code 2 with that exact message still leads to the end screen, but the
                        // bundle carries no data entry.
                        if(code==2&&"请显示默认页面".equals(msg)){
                            Bundle bundle = new Bundle();
                            bundle.putString("user_id", mCreateLiveBean.getUser_id());
                            bundle.putString("stream", mCreateLiveBean.getStream());
                            openActivity(LiveEndActivity.class, bundle);
                            finish();
                        }else{
                            toast(msg);
                        }
                    }
                });
            });
        }
        mCloseLiveDialog.showAtLocation(rlui,Gravity.BOTTOM,0,0);

    }

    /**
     * The popup is built once with the soft keyboard opening automatically; later calls show the
     * same instance again.
     */
    private void showInputDialog() {
        if (mInputDialog == null) {
            mInputDialog = new XPopup.Builder(OpenLiveActivity.this)
                    .autoOpenSoftInput(true)
                    .asCustom(new LiveInputPopup(this, new LiveInputPopup.SendBack() {
                        @Override
                        public void send(String inputContent) {
                            // Empty input keeps the popup open with a toast; non-empty text is
                            // sent, then the popup is dismissed and the keyboard hidden.
                            if (!TextUtils.isEmpty(inputContent)) {
                                sendText(inputContent);
                                mInputDialog.dismiss();
                                KeyboardUtils.hideSoftInput(OpenLiveActivity.this);
                            } else {
                                toast("请输入发送内容");
                            }
                        }
                    }))
                    .show();
        } else {
            mInputDialog.show();
        }
    }

    /**
     * The text is not added to mResponseHeaderBeanList here; chat rows come only from broadcasts
     * received through disposeBroadCastMessage.
     */
    private void sendText(String inputContent) {
        String sendChatMsgBean = SendMessageUtils.getSendChatMsgBean(inputContent);
        SocketIoUtils.getInstance().sendMsg("broadcast", sendChatMsgBean);
    }

    /**
     * Carries out the redraws queued by disposeBroadCastMessage, chosen by message code, on the
     * main thread.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case REFRESH_RECYCLERVIEW:
                    if (mLiveChatMessageAdapter!=null){
                        // Each refresh clears the adapter, re-appends the whole history, then
                        // scrolls to the last index, size minus one.
                        mLiveChatMessageAdapter.clear();
                        mLiveChatMessageAdapter.appendToList(mResponseHeaderBeanList);
                    }
                    if (rlvChatInfo!=null)
                        rlvChatInfo.smoothScrollToPosition( mResponseHeaderBeanList.size() - 1);

                    break ;
                case REFRESH_ENTER_ROOM_USER:
                    // Passing the list through a HashSet drops entries equal under CTMessageBean's
                    // equals before the row is redrawn.
                    Set<CTMessageBean> set = new HashSet<CTMessageBean>(listUserAvatar);
                    set.addAll(listUserAvatar);
                    listUserAvatar.clear();
                    listUserAvatar.addAll(set);
                    mLiveEnterRoomUserAdapter.setDatas(listUserAvatar);
                    // Both page counters reset to 1 so the page-1 reply of 20 users rebuilds the
                    // avatar row and watcher count and, if the dialog exists, replaces its list.
                    mCurrGetUserListPage=1;
                    mUserListDialogPage=1;
                    if(isAnchor){
                        mPresenter.getUserList(mCreateLiveBean.getStream(), 1,20,mUserListCommonBack);
                    }else{
                        mPresenter.getUserList(mEnterRoomBean.getStream(), 1,20,mUserListCommonBack);
                    }
                    break;
                case REFRESH_HEART_INFO:
                    // Adds one floating heart in a fixed colour, then shows the formatted total;
                    // if formatting throws, the text falls back to the formatted value of 0.
                    flutteringLayout.addHeart(Color.parseColor("#FFEA7080"), R.mipmap.xin1, R.mipmap.xin1);
                    try{
                        tvZan.setText(StringUtils.getWanStr(mHeartNum));
                    }catch (Exception e){
                        e.printStackTrace();
                        tvZan.setText(StringUtils.getWanStr(0.0));
                    }
                    break ;
            }

        }
    }

    @Override
    public void onConnect(Object... args) {
        // Sends the role's socket_handle as JSON on the conn event; the bean it reads is set
        // before either connect call, so it is present here.
        String strJson = isAnchor ? JSONUtils.toJsonString(mCreateLiveBean.getSocket_handle()) : JSONUtils.toJsonString(mEnterRoomBean.getSocket_handle());
        SocketIoUtils.getInstance().sendMsg("conn",strJson);
    }

    @Override
    public void onDisConnect(Object... args) {

    }

    @Override
    public void onBroadCastingListener(Object... args) {
        // Each argument is classified by substring. Text containing the room-closed phrase sends a
        // viewer to LiveEndActivity and is ignored by the broadcaster, text containing stopplay
        // only sets isClose, empty text is skipped, and anything else is unescaped and parsed on
        // the UI thread.
        String temp = null;
        for (int i = 0; i < args.length; i++) {
            LogUtils.e(TAG, "广播信息 " + args[i]);
            if (!StringUtils.isEmpty(args[i].toString())) {
                if(args[i].toString().contains("直播关闭")){
                    runOnUiThread(()->{
                        if (!isAnchor) {
                            Bundle bundle = new Bundle();
                            bundle.putString("user_id", mEnterRoomBean.getUser_id() + "");
                            bundle.putString("stream", mEnterRoomBean.getStream());
                            openActivity(LiveEndActivity.class, bundle);
                            finish();
                        }
                    });
                }else if(args[i].toString().contains("stopplay")){
                    // Nothing changes on screen here; the flag takes effect the next time
                    // updateLiveStatus runs.
                    isClose=true;
                }else{
                    temp = args[i].toString();
                    String json = getUnescapeJson(temp);
                    Log.e("zhouyi_log------", "onBroadCastingListener:  json=" + json);
                    runOnUiThread(()->disposeBroadCastMessage(json));
                }
            }
        }
    }

    @Override
    public void onHandShakeListener(Object... args) {

    }

    /**
     * Runs on the UI thread. A batch whose first entry has retcode 000108 is read as a like total
     * and nothing else in it is used; any other batch is walked entry by entry, dispatching on the
     * _method_ of each entry's first msg element.
     */
    private void disposeBroadCastMessage(String json) {
        mLastResponseHeaderBeanList = JSONUtils.jsonString2Beans(json, SocketResponseHeaderBean.class);
        if (mLastResponseHeaderBeanList!=null&&!mLastResponseHeaderBeanList.isEmpty()) {
            if (mLastResponseHeaderBeanList.get(0).getRetcode().equals("000108")) {
                if (mLastResponseHeaderBeanList.size() > 0
                        && mLastResponseHeaderBeanList.get(0).getMsg().size() > 0
                        && !TextUtils.isEmpty(mLastResponseHeaderBeanList.get(0).getMsg().get(0).getCt())){
                    String ct = mLastResponseHeaderBeanList.get(0).getMsg().get(0).getCt();
                    runOnUiThread(()->{
                        // The total from ct replaces the local like count; Integer.parseInt throws
                        // NumberFormatException if ct is not an int. Called from the UI thread,
                        // runOnUiThread runs this at once.
                        mHeartNum = Integer.parseInt(ct);
                        tvZan.setText(ct + "");
                    });
                }
            } else {
                //1.SendMsg 消息
                for (int i = 0; i < mLastResponseHeaderBeanList.size(); i++) {
                    // A SendMsg entry with msgtype 2 is chat, and also a like when heart is 1;
                    // msgtype 0 marks a user entering. Other msgtypes append nothing but still
                    // reach the shared refresh below.
                    if ("SendMsg".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                        //1.1.msgtype == 2 聊天/点赞消息
                        if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                            //点赞消息
                            if ("1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getHeart())){
                                // A like from a chat message raises the count by one and queues a
                                // heart; the message is still added to the chat list below.
                                mHeartNum += 1;
                                mHandler.sendEmptyMessage(REFRESH_HEART_INFO);
                            }
                            //聊天消息
                            mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                        } else if ("0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                            //1.2.msgtype == 0 进入房间消息
                            mLookNum += 1;
                            // An entering user raises the watcher count, joins the chat list, and
                            // queues an avatar and audience refresh plus a chat redraw; continue
                            // skips the shared redraw at the bottom, which was already queued.
                            mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                            mHandler.sendEmptyMessage(REFRESH_ENTER_ROOM_USER);
                            mHandler.sendEmptyMessage(REFRESH_RECYCLERVIEW);
                            Log.e(TAG, "disposeBroadCastMessage: 主播端-->进入直播间消息");
                            continue;
                        }
                    } else if ("SystemNot".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {//系统消息
                        mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                    } else if ("disconnect".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                        //断开连接
                        if ("1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                            //断开连接的消息
                            CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);
                            // The same JSON is parsed again as RoBotbean so the ct of entry i can
                            // be read as an object; a disconnect with is_robot 1 is skipped,
                            // leaving counts and avatars as they were.
                            List<RoBotbean> roBotbeans = JSONUtils.jsonString2Beans(json, RoBotbean.class);
                            if(roBotbeans.size()>i && roBotbeans.get(i).getMsg().size()>0 && roBotbeans.get(i).getMsg().get(0).getCt()!=null && roBotbeans.get(i).getMsg().get(0).getCt().getIs_robot()==1){
                                continue;
                            }
                            Log.e(TAG, "disposeBroadCastMessage: 主播端-->断开连接的消息");
                            // The watcher count never drops below zero: at 0 the disconnect is
                            // ignored. Removal from listUserAvatar uses CTMessageBean's equals.
                            if (mLookNum > 0) {
                                mLookNum -= 1;
                                listUserAvatar.remove(ctMessageBean);
                                mHandler.sendEmptyMessage(REFRESH_ENTER_ROOM_USER);
                            }
                        }
                    }else if("light".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())){
                        // A light entry with action 2 and msgtype 0 adds one like and queues a
                        // heart, without adding a chat row.
                        if("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())
                                && "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())){
                            mHeartNum +=1;
                            mHandler.sendEmptyMessage(REFRESH_HEART_INFO);
                        }
                    }
                    // Each entry that reaches this point queues a chat redraw, even when nothing
                    // was appended, as for light entries.
                    mHandler.sendEmptyMessage(REFRESH_RECYCLERVIEW);
                }
            }
        }
    }

    private void refreshOtherInfo() {
        // Only viewers show a watcher count here; the broadcaster's tvOtherInfo shows elapsed time
        // instead.
        if (!isAnchor)
            tvOtherInfo.setText(StringUtils.getWanStr(mLookNum) +"人观看");
    }


    /**
     * Drops two chars at each end, wraps the rest as a quoted array, unescapes, removes quotes
     * before { and after }, then strips the outer quotes. Example: ["{\"a\":1}"] gives {\"a\":1},
     * then "[{\"a\":1}]", unescaped "[{"a":1}]", and finally [{"a":1}]. Input shorter than four
     * chars makes substring throw StringIndexOutOfBoundsException.
     */
    private String getUnescapeJson(String msg) {
        msg = "\"" + "[" + msg.substring(2, msg.length() - 2) + "]" + "\"";

        msg = StringEscapeUtils.unescapeJson(msg);

        msg = msg.replaceAll("\"\\{", "\\{");
        msg = msg.replaceAll("\\}\"", "\\}");

        msg = msg.substring(1, msg.length() - 1);
        return msg;
    }

    /**
     * Built once at 361 dp high; later opens reshow the same popup with whatever list it already
     * holds.
     */
    private void showUserListDialog() {
        if (mUserListDialog == null) {
            mUserListDialog = EasyPopup.create()
                    .setContentView(this, R.layout.dialog_live_user_list)
                    .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHeight(ConvertUtils.dp2px(361))
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.5f)
                    .setFocusAndOutsideEnable(true)
                    .apply();
            RecyclerView recyclerView = mUserListDialog.findViewById(R.id.rv_content);
            mUserListDialogRefreshe = mUserListDialog.findViewById(R.id.srl_refreshe);
            ImageView iv_close=mUserListDialog.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(v->mUserListDialog.dismiss());
            mUserListDialogAdapter=new LiveUserListDialogAdapter();
            recyclerView.setAdapter(mUserListDialogAdapter);
            mUserListDialogRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    // Load-more raises the dialog page and marks it as the page in flight, so a
                    // reply above 1 appends instead of replacing.
                    mUserListDialogPage++;
                    mCurrGetUserListPage=mUserListDialogPage;
                    if (isAnchor) {
                        mPresenter.getUserList(mCreateLiveBean.getStream(), mUserListDialogPage, 20, mUserListCommonBack);
                    } else {
                        mPresenter.getUserList(mEnterRoomBean.getStream(), mUserListDialogPage, 20, mUserListCommonBack);
                    }
                }
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // Pull-to-refresh goes back to page 1, which also rebuilds the watcher count
                    // and the avatar row.
                    mUserListDialogPage = 1;
                    mCurrGetUserListPage=mUserListDialogPage;
                    if (isAnchor) {
                        mPresenter.getUserList(mCreateLiveBean.getStream(), mUserListDialogPage, 20, mUserListCommonBack);
                    } else {
                        mPresenter.getUserList(mEnterRoomBean.getStream(), mUserListDialogPage, 20, mUserListCommonBack);
                    }
                }
            });
            // Runs only when the dialog is first built, triggering onRefresh for page 1.
            mUserListDialogRefreshe.autoRefresh();
        }
        mUserListDialog.showAtLocation(rlui, Gravity.BOTTOM, 0, 0);

    }

    private CommonBack<ListBean> mUserListCommonBack;
    /**
     * Starts timeoutTask after 1 s and then every 1 s. A TimerTask can be scheduled only once, so
     * a second call with the same task throws IllegalStateException; refreshUI makes the one call.
     */
    public void scheduleTimeout(){
        if(timer!=null){
            isStart=true;
            timer.schedule(timeoutTask,1000,1000);
        }
    }

    /**
     * Cancels only the task; the Timer thread keeps running until onDestroy cancels timer.
     */
    public void cancelTime(){
        if(timeoutTask!=null){
            timeoutTask.cancel();
        }
    }

    private void liveTimeUpDate(){
        if(tvOtherInfo!=null){
            // Posting puts the text change on the UI thread even though the caller is the Timer
            // thread.
            tvOtherInfo.post(()->tvOtherInfo.setText(TimeUtil1.getGapTime(liveTime*1000)));
        }
    }


    /**
     * Separate handler for the device-label loop. ismHandler becomes true only in setPhoneHandler,
     * and isphone counts showmHandler calls since the last reset.
     */
    private Handler mHandlers = new Handler();
    private boolean ismHandler=false;
    private int isphone=1;

    /**
     * Only the first call after a reset posts the loop: isphone 1 schedules the runnable 10 s
     * later and becomes 2; the next call posts nothing and makes it 3.
     */
    public void showmHandler(){
        if(ismHandler){
            if(isphone==1){
                if(mHandlers!=null){
                    mHandlers.postDelayed(runnable,10000);
                }

            }
        }
        isphone ++;
    }

    /**
     * Stops the label loop and resets isphone to 1 so the next showmHandler can start it again;
     * labels keep their current visibility.
     */
    public void backsmHandler(){
        if(ismHandler){
            if(mHandlers!=null){
                mHandlers.removeMessages(0);
                mHandlers.removeCallbacks(runnable);
            }
            isphone =1;
        }
    }

    /**
     * Same as backsmHandler, but also hides all five labels; onDestroy calls it.
     */
    public void removemHandler(){
        if(ismHandler){
            isphone=1;
            if(mHandlers!=null){
                mHandlers.removeMessages(0);
                mHandlers.removeCallbacks(runnable);
            }
            phoneVisibility();
        }
    }

    /**
     * nextInt(5)+1 yields 1 to 5, each showing one label and hiding the rest. The runnable reposts
     * itself 10 s later, so the loop continues until its callbacks are removed.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            //随机切换显示位置，每10秒一次
            int nums=new Random().nextInt(5)+1;
            if (nums==1){
                if(tvPhoneToLeft!=null){
                    tvPhoneToLeft.setVisibility(View.VISIBLE);
                }
                if (tvPhoneBoLeft!=null){
                    tvPhoneBoLeft.setVisibility(View.GONE);
                }
                if (tvPhoneMiddle!=null){
                    tvPhoneMiddle.setVisibility(View.GONE);
                }
                if (tvPhoneToRight!=null){
                    tvPhoneToRight.setVisibility(View.GONE);
                }
                if (tvPhoneBoRight!=null){
                tvPhoneBoRight.setVisibility(View.GONE);
                }
            }else if (nums==2){
                if(tvPhoneToLeft!=null){
                    tvPhoneToLeft.setVisibility(View.GONE);
                }
                if (tvPhoneBoLeft!=null){
                    tvPhoneBoLeft.setVisibility(View.VISIBLE);
                }
                if (tvPhoneMiddle!=null){
                    tvPhoneMiddle.setVisibility(View.GONE);
                }
                if (tvPhoneToRight!=null){
                    tvPhoneToRight.setVisibility(View.GONE);
                }
                if (tvPhoneBoRight!=null){
                    tvPhoneBoRight.setVisibility(View.GONE);
                }
            }else if (nums==3){
                if(tvPhoneToLeft!=null){
                    tvPhoneToLeft.setVisibility(View.GONE);
                }
                if (tvPhoneBoLeft!=null){
                    tvPhoneBoLeft.setVisibility(View.GONE);
                }
                if (tvPhoneMiddle!=null){
                    tvPhoneMiddle.setVisibility(View.VISIBLE);
                }
                if (tvPhoneToRight!=null){
                    tvPhoneToRight.setVisibility(View.GONE);
                }
                if (tvPhoneBoRight!=null){
                    tvPhoneBoRight.setVisibility(View.GONE);
                }
            }else if (nums==4){
                if(tvPhoneToLeft!=null){
                    tvPhoneToLeft.setVisibility(View.GONE);
                }
                if (tvPhoneBoLeft!=null){
                    tvPhoneBoLeft.setVisibility(View.GONE);
                }
                if (tvPhoneMiddle!=null){
                    tvPhoneMiddle.setVisibility(View.GONE);
                }
                if (tvPhoneToRight!=null){
                    tvPhoneToRight.setVisibility(View.VISIBLE);
                }
                if (tvPhoneBoRight!=null){
                    tvPhoneBoRight.setVisibility(View.GONE);
                }
            }else if (nums==5){
                if(tvPhoneToLeft!=null){
                    tvPhoneToLeft.setVisibility(View.GONE);
                }
                if (tvPhoneBoLeft!=null){
                    tvPhoneBoLeft.setVisibility(View.GONE);
                }
                if (tvPhoneMiddle!=null){
                    tvPhoneMiddle.setVisibility(View.GONE);
                }
                if (tvPhoneToRight!=null){
                    tvPhoneToRight.setVisibility(View.GONE);
                }
                if (tvPhoneBoRight!=null){
                    tvPhoneBoRight.setVisibility(View.VISIBLE);
                }
            }else {
                if(tvPhoneToLeft!=null){
                    tvPhoneToLeft.setVisibility(View.VISIBLE);
                }
                if (tvPhoneBoLeft!=null){
                    tvPhoneBoLeft.setVisibility(View.GONE);
                }
                if (tvPhoneMiddle!=null){
                    tvPhoneMiddle.setVisibility(View.GONE);
                }
                if (tvPhoneToRight!=null){
                    tvPhoneToRight.setVisibility(View.GONE);
                }
                if (tvPhoneBoRight!=null){
                    tvPhoneBoRight.setVisibility(View.GONE);
                }
            }
            if(mHandlers!=null){
                mHandlers.postDelayed(this,10000);
            }
        }
    };

    /**
     * Hides all five labels.
     */
    public void phoneVisibility(){
        if(tvPhoneToLeft!=null){
            tvPhoneToLeft.setVisibility(View.GONE);
        }
        if (tvPhoneBoLeft!=null){
            tvPhoneBoLeft.setVisibility(View.GONE);
        }
        if (tvPhoneMiddle!=null){
            tvPhoneMiddle.setVisibility(View.GONE);
        }
        if (tvPhoneToRight!=null){
            tvPhoneToRight.setVisibility(View.GONE);
        }
        if (tvPhoneBoRight!=null){
            tvPhoneBoRight.setVisibility(View.GONE);
        }
    }



    /**
     * Enables the loop, gives all five labels the same text, shows the top-left one at once, and
     * lets showmHandler schedule the first move 10 s later.
     */
    public void setPhoneHandler(String phoneDevice){
        ismHandler=true;
        if(tvPhoneToLeft!=null){
            tvPhoneToLeft.setText(phoneDevice);
            tvPhoneToLeft.setVisibility(View.VISIBLE);
        }
        if (tvPhoneBoLeft!=null){
            tvPhoneBoLeft.setText(phoneDevice);
        }
        if (tvPhoneMiddle!=null){
            tvPhoneMiddle.setText(phoneDevice);
        }
        if (tvPhoneToRight!=null){
            tvPhoneToRight.setText(phoneDevice);
        }
        if (tvPhoneBoRight!=null){
            tvPhoneBoRight.setText(phoneDevice);
        }
        showmHandler();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true. The broadcaster gets the close sheet, so leaving
        // goes through stopPusher and stopRoom; viewers simply close the screen.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            if(isAnchor){
                showCloseDialog();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long exitTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: timer task and Timer first, then camera preview and pusher, player,
        // video view, socket and label loop.
        cancelTime();
        if (timer != null)
            timer.cancel();
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher.stopPusher();
        }
        if (mLivePlayer != null)
            mLivePlayer.stopPlay(true);
        if (videoView != null)
            videoView.onDestroy();
        // SocketIoUtils is a singleton that was given this activity as listener; destroying it
        // here ends this screen's connection.
        SocketIoUtils.getInstance().onDestory();
        removemHandler();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
