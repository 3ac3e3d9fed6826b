/*
 * Lists the avatars of users who entered a live room and reports taps on them. Callers replace the
 * whole list with setDatas, which refreshes every row. onBindViewHolder loads each CTMessageBean's
 * avatar into a circular image and wires a click that passes the bean and its position to the
 * listener given to setListener.
 */
package com.brilator.benben.ui.divination.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.common.adapter.BaseRecyclerViewHolder;
import com.brilator.benben.ui.divination.bean.CTMessageBean;
import com.brilator.benben.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveEnterRoomUserAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<CTMessageBean> list;
    private OnUserClickListener mListener;

    /**
     * The list is kept as given, so caller and adapter share it; a null list counts as zero items.
     */
    public void setDatas(List<CTMessageBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public List<CTMessageBean> getDatas() {
        return list;
    }

    public LiveEnterRoomUserAdapter(Context mContext) {
        // Starts with an empty list so the adapter shows no rows before the first setDatas.
        list = new ArrayList<>();
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_enter_room_user, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ImageLoader.getLoader().GlideAvataUrlImg(mContext, list.get(position).getAvatar(), myViewHolder.civUserPhoto);
        // The handler reads mListener at tap time, so a listener set after binding still receives
        // taps; with none set, the tap is ignored.
        myViewHolder.civUserPhoto.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickUserMain(list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_user_photo)
        CircleImageView civUserPhoto;

        public MyViewHolder(View pItemView) {
            super(pItemView);
            ButterKnife.bind(this, pItemView);
        }
    }

    public interface OnUserClickListener {
        void onClickUserMain(CTMessageBean cTMessageBean, int position);
    }

    public void setListener(OnUserClickListener mListener) {
        this.mListener = mListener;
    }
}
