/*
 * Fills each comment row with the reviewer's avatar, name, time, score and text, a star rating and
 * a grid of attached images. Tapping an image in the grid opens the enlarged-photo activity at
 * that image's index, with the comment's full image list.
 */
package com.brilator.benben.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.config.Constants;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.common.wgt.NineGridTestLayout;
import com.brilator.benben.ui.common.activity.EnlargePhotoActivity;
import com.brilator.benben.ui.user.bean.EvaluationBean;

public class CommentListAdapter extends CommonQuickAdapter<EvaluationBean> {
    private Context mContext;

    public CommentListAdapter(Context context) {
        super(R.layout.item_comment_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean item) {
        // An is_anon value of 0 loads the reviewer's head image; any other value shows the
        // launcher icon in place of the avatar.
        if (item.getIs_anon() == 0) {
            ImageLoader.getLoader().GlideAvataUrlImg(helper.itemView.getContext(),
                    item.getHead_img(), (ImageView) helper.getView(R.id.riv_head_view));
        } else {
            helper.setImageResource(R.id.riv_head_view, R.mipmap.ic_launcher);
        }

        // The score label appends ".0分"; for example a score of 8 reads "8.0分".
        helper.setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.rbv_master_rating_score, item.getScore() + ".0分")
                .setText(R.id.tv_comment_content_name, item.getContent());
        RatingBar ratingBar = helper.getView(R.id.rb_rating_star);
        // Integer division halves the score into stars, so 8 gives 4 stars and 7 gives 3.
        ratingBar.setSelectedNumber(item.getScore() / 2);
        NineGridTestLayout nineGridView = helper.findView(R.id.ngv_view);
        nineGridView.setUrlList(item.getAtlas());
        nineGridView.setOnImageLoaderListener((position, context1) -> {
            Intent intent = new Intent(mContext, EnlargePhotoActivity.class);
            intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, position);
            intent.putStringArrayListExtra(Constants.EXTRA_ENLARGE_PHOTO, item.getAtlas());
            // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }
}
