/*
 * Lets the user rate a finished consultation order. It shows the consultant's profile, fetched by
 * order number, offers comment tags to pick, reads a star rating and text, and posts them.
 * getBundleData must run before initViewsAndEvents, because the order number it stores is used by
 * the detail request and later by the submission. Two presenters share the screen: one loads tags
 * and submits the comment, and the other loads order details. When a submit succeeds, the
 * activity, which is its own callback, broadcasts a ConsultEvaluateSuccEvent carrying the order
 * number and closes.
 */
package com.brilator.benben.ui.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.events.ConsultEvaluateSuccEvent;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.bean.ConsultOrderDetBean;
import com.brilator.benben.ui.common.presenter.ConsultOrderDetPresenter;
import com.brilator.benben.ui.divination.bean.EvaluateTagBean;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.adapter.EvaluateTagAdapter;
import com.brilator.benben.ui.user.adapter.ServiceTypeAdapter;
import com.brilator.benben.ui.user.presenter.ConsultEvaluatePresenter;
import com.brilator.benben.widget.MyNiceImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 咨询评价
 */
public class ConsultEvaluateActivity extends BaseActivity implements CommonBack<BaseResponseBean> {
    @BindView(R.id.niv_master_avatar)
    MyNiceImageView nivMasterAvatar;
    @BindView(R.id.tv_master_name)
    TextView tvMasterName;
    @BindView(R.id.btn_master_grade)
    Button btnMasterGrade;
    @BindView(R.id.rbv_master_star)
    RatingBar rbvMasterStar;
    @BindView(R.id.tv_master_score)
    TextView tvMasterScore;
    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.ll_type_view)
    LinearLayout llTypeView;
    @BindView(R.id.tv_master_content)
    TextView tvMasterContent;
    @BindView(R.id.rbv_master_star_user)
    RatingBar rbvMasterStarUser;
    @BindView(R.id.et_conent)
    EditText etConent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;


    /**
     * Order number read from the launching bundle, or an empty string when absent; it is sent
     * unchanged with both the detail request and the comment.
     */
    private String order_sn;
    private EvaluateTagAdapter mTagAdapter;
    private ConsultEvaluatePresenter mPresenter;
    private ConsultOrderDetPresenter mOrderDetPresenter;
    /**
     * User rating on a doubled scale, set by the lower star bar; it stays 0 until the user picks
     * stars, and submission rejects 0.
     */
    private int score;
    /**
     * Created by the first detail response that carries service names, then reused.
     */
    private ServiceTypeAdapter mTypeAdapter;

    @Override
    protected void getBundleData(Bundle bundle) {
        order_sn = bundle.getString("order_sn", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("评价");


        // A wrapping flexbox lays tags out left to right and breaks onto a new line when a row is
        // full, so tags of different widths pack like chips.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvTag.setLayoutManager(manager);

        mTagAdapter = new EvaluateTagAdapter();
        rvTag.setAdapter(mTagAdapter);

        // at most three tags may be selected
        mTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The count is checked only when the tapped tag is unselected, so turning a tag off
            // always works; with three already on, a fourth tap just shows the toast.
            if (!mTagAdapter.getData().get(position).isSelect()) {
                int i = 0;
                for (EvaluateTagBean datum : mTagAdapter.getData()) {
                    if (datum.isSelect()) i++;
                }
                if (i >= 3) {
                    toast("最多选择三个");
                    return;
                }
            }

            // Flips the flag in the adapter's own list, which submission reads later, and redraws
            // only that row.
            mTagAdapter.getData().get(position).setSelect(!mTagAdapter.getData().get(position).isSelect());
            adapter.notifyItemChanged(position);
        });
        mPresenter = new ConsultEvaluatePresenter(this);

        // The error callback does nothing, so a failed load leaves the tag list empty.
        mPresenter.getCommentTags(new CommonBack<List<EvaluateTagBean>>() {
            @Override
            public void getSucc(List<EvaluateTagBean> evaluateBeans) {
                mTagAdapter.addNewData(evaluateBeans);
            }

            @Override
            public void getError(int messageType, String messageInfo) {

            }
        });

        mOrderDetPresenter = new ConsultOrderDetPresenter(this);
        mOrderDetPresenter.getDetData(order_sn, true, new CommonBack<ConsultOrderDetBean>() {
            @Override
            public void getSucc(ConsultOrderDetBean consultOrderDetBean) {
                // A null body leaves the header as the layout drew it.
                if (consultOrderDetBean != null) {
                    ImageLoader.getLoader().GlideAvataUrlImg(mActivity, consultOrderDetBean.getAvatar(), nivMasterAvatar);
                    tvMasterName.setText(consultOrderDetBean.getNickname());
                    btnMasterGrade.setText(consultOrderDetBean.getLevel());
                    // The star bar shows half the score. The label shows the whole score: a score
                    // of 9 reads "9.0分" beside 4 stars.
                    int value = StringUtils.toInt(consultOrderDetBean.getScore() / 2);
                    rbvMasterStar.setSelectedNumber(value);
                    tvMasterScore.setText(StringUtils.toInt(consultOrderDetBean.getScore()) + ".0" + "分");
                    tvMasterContent.setText(consultOrderDetBean.getIntro());
                    if (!TextUtils.isEmpty(consultOrderDetBean.getCnames())) {
                        // Service names arrive as one comma-separated string, and each piece
                        // becomes a bean holding only its name; for example "A,B" gives two chips.
                        String[] cnames = consultOrderDetBean.getCnames().split(",");
                        List<EvaluateTagBean> list = new ArrayList<>();
                        for (String name : cnames) {
                            EvaluateTagBean bean = new EvaluateTagBean();
                            bean.setName(name);
                            list.add(bean);
                        }
                        if (mTypeAdapter == null) {
                            mTypeAdapter = new ServiceTypeAdapter();
                            rlvType.setAdapter(mTypeAdapter);
                        }
                        mTypeAdapter.addNewData(list);
                    }
                }

            }

            @Override
            public void getError(int messageType, String messageInfo) {

            }
        });

        // Stars are doubled and truncated, so 3.5 stars gives 7 and 0.5 gives 1, the smallest
        // value submission accepts.
        rbvMasterStarUser.setListener((starCount, fraction) -> score = (int) (starCount * 2));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_evaluate;
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // Text is checked before score, and the empty-text toast reuses the field's hint as its
        // message.
        String content = etConent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast(etConent.getHint().toString());
            return;
        }
        if (score < 1) {
            toast("请选择评分");
            return;
        }
        List<EvaluateTagBean> data = mTagAdapter.getData();
        // Each selected name gets a comma in front, then the first comma is cut off: with tags A
        // and B selected, ",A,B" becomes "A,B", and with none selected an empty string is sent.
        String cnames = "";
        for (EvaluateTagBean datum : data) {
            if (datum.isSelect()) {
                cnames = cnames + "," + datum.getName();
            }
        }
        cnames = cnames.length() > 0 ? cnames.substring(1) : cnames;

        // The activity is the callback, so the result arrives in getSucc or getError below.
        mPresenter.addComment(order_sn, content, score, cnames, this);
    }

    @Override
    public void getSucc(BaseResponseBean responseBean) {
        // Listeners on the event bus learn which consult order was rated before this screen
        // closes.
        EventBus.getDefault().post(new ConsultEvaluateSuccEvent(PayResultActivity.CommodityType.Consult, order_sn));
        toast("评价成功");
        finish();
    }

    @Override
    public void getError(int messageType, String messageInfo) {

    }
}
