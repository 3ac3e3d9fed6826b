/*
 * Generic RecyclerView adapter base: it owns m_DataSource and changes it in refreshList,
 * appendToList and clear, each paired with the matching notify call so RecyclerView's view of the
 * list stays in step.
 */
package com.brilator.benben.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter: keeps the items, and hands creating and binding rows to the subclass
 * (onCreateCustomerViewHolder / onBindCustomerViewHolder). Rows report taps to the
 * OnItemClickListener themselves.
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context m_Context;
    protected LayoutInflater m_Inflater;
    /**
     * Created here and never replaced by this class, so getItemCount does not see null from it.
     */
    protected List<T> m_DataSource = new ArrayList<>();
    /**
     * May be null; rows must check it before reporting taps.
     */
    protected OnItemClickListener<T> mOnItemClickListener;

    public AFinalRecyclerViewAdapter(Context context) {
        this.m_Context = context;
        this.m_Inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both RecyclerView hooks forward to the subclass methods, so subclasses override those
        // rather than these.
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    /**
     * Subclasses fill the row here.
     */
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return m_DataSource.size();
    }

    public T getItem(int position) {
        // There is no bounds check; a position outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return m_DataSource.get(position);
    }

    /**
     * Replaces the items; null empties the list.
     */
    public void refreshList(List<T> list) {
        m_DataSource.clear();
        // Items are copied into the existing list, so later changes to the caller's list are not
        // seen.
        if (list != null) {
            m_DataSource.addAll(list);
        }
        // A full refresh, since the old and new lists may differ anywhere.
        notifyDataSetChanged();
    }

    /**
     * Adds a page of items after the present ones; null adds nothing.
     */
    public void appendToList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Insertion starts at the old size; e.g. 20 items plus a page of 10 notifies positions 20
        // to 29.
        int start = m_DataSource.size();
        m_DataSource.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        m_DataSource.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);

        void onItemLongClick(View view, int position, T item);
    }
}
