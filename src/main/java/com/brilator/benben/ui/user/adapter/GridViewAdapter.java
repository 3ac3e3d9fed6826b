/*
 * Shows one page of a paged grid of category entries. Every page adapter shares the full list and
 * sees only the slice that starts at curIndex * pageSize. Each cell is a quarter of the screen
 * width wide, and its text comes from the item name. Images are handed to an external listener
 * along with the item's absolute index in the full list.
 */
package com.brilator.benben.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.common.wgt.GridViewPager;
import com.brilator.benben.ui.user.bean.userhomebean.CatesBean;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<CatesBean> mData;
    /**
     * Zero-based page number shown by this adapter. Every position is offset by curIndex *
     * pageSize to reach an index in mData.
     */
    private int curIndex;
    private int pageSize;
    private GridViewPager.ImageSetListener listener;
    private int mScreenWidth;
    /**
     * Subtracted from each cell's height, but only when the whole list holds more than eight
     * entries.
     */
    private int mPointHeight;

    public GridViewAdapter(Context context, int screenWidth, int pointHeight, List<CatesBean> data, int curIndex, int pageSize, GridViewPager.ImageSetListener listener) {
        inflater = LayoutInflater.from(context);
        this.mData = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.listener = listener;
        this.mScreenWidth = screenWidth;
        this.mPointHeight = pointHeight;
    }

    public void setListener(GridViewPager.ImageSetListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Example with 10 items and pageSize 8: on page 0, 10 > 8, so the count is 8. On page 1,
        // 10 > 16 is false, so the count is 10 - 8 = 2.
        return mData.size() > (curIndex + 1) * pageSize ? pageSize : (mData.size() - curIndex * pageSize);
    }

    @Override
    public CatesBean getItem(int position) {
        // The position passed in is relative to the page. Adding the page offset turns it into an
        // index in the full list.
        return mData.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_grid_view, parent, false);

            // Cell size is set only when a view is first inflated, because recycled views keep it.
            // The test uses the full list size rather than the page count, so every page gets the
            // same cell height. Example: screenWidth 1080 gives cells 270 wide, and 270 -
            // pointHeight tall when there are more than eight entries.
            if (mData.size() > 8) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(mScreenWidth / 4, (mScreenWidth / 4) - mPointHeight));
            } else {
                convertView.setLayoutParams(new AbsListView.LayoutParams(mScreenWidth / 4, (mScreenWidth / 4)));
            }

            holder = new ViewHolder();
            holder.tv_grid_item = (TextView) convertView.findViewById(R.id.tv_grid_item);
            holder.iv_grid_item = (ImageView) convertView.findViewById(R.id.iv_grid_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int realPosition = position + curIndex * pageSize;
        holder.tv_grid_item.setText(mData.get(realPosition).getName());

        // The listener gets the absolute index realPosition, so it can look the item up in the
        // full list. Without a listener, no image is set here.
        if (listener != null) {
            listener.setImage(holder.iv_grid_item, realPosition);
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView iv_grid_item;
        TextView tv_grid_item;

    }

}
