/*
 * Renders a row of tab labels from HomeTopBean items, any of which can be marked chosen. setList
 * supplies the list and redraws. setChosed clears every flag, marks one position and redraws. A
 * chosen row gets the highlight colour and 16sp text, and, when type is 1, a visible bottom view.
 * Other rows get the plain colour and 14sp text. Row clicks are passed as positions to an optional
 * listener.
 */
package com.brilator.benben.ui.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilator.benben.R;
import com.brilator.benben.ui.user.bean.HomeTopBean;

import java.util.List;

public class HomeTipAdapter extends RecyclerView.Adapter<HomeTipAdapter.MyHolder> {
    private List<HomeTopBean> list;
    private Context context;
    /**
     * Chooses which of two row layouts onCreateViewHolder inflates. Holders that already exist
     * keep the layout they were created with, so this must be set before rows are created.
     */
    private boolean isMatch = false;
    private HomeTipAdapter.onClickListener onClickListener;
    /**
     * When this is 1, the chosen row shows its bottom view and the other rows keep its space with
     * INVISIBLE. Any other value hides the bottom view with GONE on every row.
     */
    private int type = 1;

    public List<HomeTopBean> getList() {
        return list;
    }

    public HomeTipAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }


    /**
     * Needs a list already set through setList and a position from 0 to size - 1, or list.get
     * throws. Clearing every flag first leaves exactly one item chosen.
     */
    public void setChosed(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChosed(false);
        }
        list.get(position).setChosed(true);
        notifyDataSetChanged();
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public void setList(List<HomeTopBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view;
        if (isMatch) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_information_top_m, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_information_top, parent, false);
        }
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Both branches set visibility, colour and size. This keeps a recycled holder from
        // carrying over the previous row's highlight.
        if (list.get(position).isChosed()) {
            if (type == 1) {
                holder.vBottom.setVisibility(View.VISIBLE);
            } else {
                holder.vBottom.setVisibility(View.GONE);
            }
            holder.tvView.setTextColor(Color.parseColor("#29BBAC"));
            holder.tvView.setTextSize(16);
        } else {
            if (type == 1) {
                holder.vBottom.setVisibility(View.INVISIBLE);
            } else {
                holder.vBottom.setVisibility(View.GONE);
            }
            holder.tvView.setTextColor(Color.parseColor("#333333"));
            holder.tvView.setTextSize(14);
        }
        holder.tvView.setText(list.get(position).getString());

        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. The position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }
            }
        });
    }

    public void setOnClickListener(HomeTipAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before setList without
        // binding anything.
        return null == list ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.v_bottom)
        View vBottom;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onClickListener {
        void onClick(int position);
    }
}
