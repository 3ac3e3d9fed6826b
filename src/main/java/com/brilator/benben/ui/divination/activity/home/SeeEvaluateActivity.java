/*
 * Shows one review: it loads its details by the id passed in the extras and fills in the avatar,
 * nickname, star rating, text and a wrapping set of tag chips. initViewsAndEvents sets up the
 * status bar, title and tag list and then asks ShaiDanDetailsPresenter for the review. The
 * presenter answers through goMasterCommentDetailsSuccess or goMasterCommentDetailsError, which
 * this activity implements as the view interface.
 */
package com.brilator.benben.ui.divination.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.adapter.EvaluateTagSeeAdapter;
import com.brilator.benben.ui.divination.bean.EvaluateTagBean;
import com.brilator.benben.ui.user.activity.shaidandetails.bean.ShaiDanDetailsBean;
import com.brilator.benben.ui.user.activity.shaidandetails.presenter.ShaiDanDetailsPresenter;
import com.brilator.benben.widget.MyNiceImageView;

import java.util.ArrayList;
import java.util.List;

public class SeeEvaluateActivity extends BaseActivity implements ShaiDanDetailsPresenter.ISMasterCommentDetailsView {

    @BindView(R.id.niv_avatar)
    MyNiceImageView nivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rbv_master_star)
    RatingBar rbvMasterStar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;

    private EvaluateTagSeeAdapter mTagAdapter;
    private ShaiDanDetailsPresenter shaiDanDetailsPresenter;
    /**
     * Starts as "" but is replaced by the "id" extra, which becomes null if the extras lack that
     * key.
     */
    private String mId = "";


    @Override
    protected void getBundleData(Bundle extras) {
        mId = extras.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_see_evaluate;
    }

    @Override
    protected void initViewsAndEvents() {

        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        initTitle("查看评价");

        // Flexbox lays the tags out in rows from the left and wraps to a new row when one is full,
        // so tags of different widths pack tightly.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.FLEX_START);
        mTagAdapter = new EvaluateTagSeeAdapter();
        rvTag.setLayoutManager(manager);
        rvTag.setAdapter(mTagAdapter);


        shaiDanDetailsPresenter = new ShaiDanDetailsPresenter(mActivity, this);
        // The request is sent only after the tag adapter is attached, so the success callback can
        // always add tags to it.
        shaiDanDetailsPresenter.goMasterCommentDetails(0, mId);
    }

    @Override
    public void goMasterCommentDetailsSuccess(ShaiDanDetailsBean bean) {
        // A null bean leaves every view in its initial layout state.
        if (bean != null) {
            ImageLoader.getLoader().GlideAvataUrlImg(this, bean.getHead_img(), nivAvatar);
            tvName.setText(bean.getUser_nickname());
            // The score is halved with integer division, so a score of 9 shows 4 stars and 10
            // shows 5.
            rbvMasterStar.setSelectedNumber(bean.getScore() / 2);
            tvContent.setText(bean.getContent());

            // Tags arrive as one comma-separated string. Empty or null skips the list, and "a,b,c"
            // becomes three tag beans in that order.
            if (!TextUtils.isEmpty(bean.getTags())){
                List<EvaluateTagBean> list=new ArrayList<>();
                String[] split = bean.getTags().split(",");
                for (String s : split) {
                    EvaluateTagBean tagBean = new EvaluateTagBean();
                    tagBean.setName(s);
                    list.add(tagBean);
                }
                mTagAdapter.addNewData(list);
            }

        }
    }

    @Override
    public void goMasterCommentDetailsError(int what, BaseResponseBean response, Exception e, String msg) {

    }
}
