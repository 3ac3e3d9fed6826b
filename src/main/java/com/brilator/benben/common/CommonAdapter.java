/*
 * Base list adapter that inflates one layout per row through ViewHolder.get and leaves the binding
 * of each item to the subclass's convert. Constructors record the context, layout id and a corner
 * value named radian that is passed on to ViewHolder. The data list is held by reference, so
 * callers that change it must call notifyDataSetChanged. Static helpers test string values and
 * check whether a view on screen is hidden or overlapped.
 */
package com.brilator.benben.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * Set only by the Activity constructors; it stays null when a plain Context is passed.
     */
    protected Activity mActivityContext;
    public Application app;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected int layoutId;
    /**
     * Every constructor overwrites the initial 5: three-argument list constructors set 0 and the
     * others take islunbo.
     */
    protected int radian = 5;

    public CommonAdapter(Activity context, List<T> mDatas, int layoutId) {
        this.mContext = context;
        this.mActivityContext = context;
        this.app = (Application) mContext.getApplicationContext();
        mInflater = LayoutInflater.from(context);
        // The placeholder list is replaced by the argument on the next line, so a null argument
        // leaves mDatas null.
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<>();
        }
        this.mDatas = mDatas;
        this.layoutId = layoutId;
        radian = 0;
    }

    public CommonAdapter(Activity context, List<T> mDatas, int layoutId, int islunbo) {
        this.mContext = context;
        this.mActivityContext = context;
        this.app = (Application) mContext.getApplicationContext();
        mInflater = LayoutInflater.from(context);
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<>();
        }
        this.mDatas = mDatas;
        this.layoutId = layoutId;
        this.radian = islunbo;
    }
    public CommonAdapter(Context context,int layoutId,int islunbo) {
        this.mContext = context;
        this.app = (Application) mContext.getApplicationContext();
        mInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.radian=islunbo;
        // Only this constructor keeps an empty list, since it takes no data argument.
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<>();
        }
    }


    public CommonAdapter(Context context, List<T> mDatas, int layoutId) {
        this.mContext = context;
        this.app = (Application) mContext.getApplicationContext();
        mInflater = LayoutInflater.from(context);
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<>();
        }
        this.mDatas = mDatas;
        this.layoutId = layoutId;
        this.radian = 0;
    }

    public CommonAdapter(Context context, List<T> mDatas, int layoutId, int islunbo) {
        this.mContext = context;
        this.app = (Application) mContext.getApplicationContext();
        mInflater = LayoutInflater.from(context);
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<>();
        }
        this.mDatas = mDatas;
        this.layoutId = layoutId;
        this.radian = islunbo;
    }


    public List<T> getmDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Rejects null, the empty string and the literal text "null".
     */
    public static boolean isNotNullString(String parameter) {
        return parameter != null && !parameter.equals("") && !parameter.equals("null");
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the item in place without refreshing the list; the caller must notify the adapter.
     */
    public void upData(T a, int position) {
        mDatas.set(position, a);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles convertView through ViewHolder, then binds the item before the row view is
        // returned.
        final ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position,radian);
        convert(holder, getItem(position));
        return holder.getmConvertView();
    }

    public void removedata() {
        if (mDatas != null) {
            try {
                mDatas.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setmDatas(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * The argument is unused; the call only triggers a redraw.
     */
    public void setSelectedItem(int selectedItem) {
        notifyDataSetChanged();
    }

    public abstract void convert(ViewHolder holder, T s);

    /**
     * 判断 View 是否被遮挡（未完全可见、父布局不可见或被其后的兄弟 View 覆盖）
     *
     * @param view View
     * @return 被遮挡返回 true
     */
    public static boolean isViewCovered(View view) {
        // Example: a view measured 100x50 whose global visible rect is 100x30 is reported as
        // covered before any parent is checked.
        View currentView = view;

        Rect currentViewRect = new Rect();
        boolean partVisible = currentView.getGlobalVisibleRect(currentViewRect);
        boolean totalViewVisible = currentViewRect.bottom - currentViewRect.top >= currentView
                .getMeasuredHeight()
                && currentViewRect.right - currentViewRect.left >= currentView.getMeasuredWidth();
        boolean totalPartVisible = partVisible && totalViewVisible;
        if (!totalPartVisible) {
            return true;
        }

        // Walks up every ancestor, returning true on the first one that is not VISIBLE.
        while (currentView.getParent() instanceof ViewGroup) {
            ViewGroup currentParent = (ViewGroup) currentView.getParent();
            if (currentParent.getVisibility() != View.VISIBLE) {
                return true;
            }

            // Only siblings after the current view are checked, because later children are drawn
            // on top of earlier ones.
            int start = indexOfViewInParent(currentView, currentParent) + 1;
            for (int i = start; i < currentParent.getChildCount(); i++) {
                Rect viewRect = new Rect();
                // Compares each sibling with the original view's rect, not with the ancestor
                // currently being walked.
                view.getGlobalVisibleRect(viewRect);
                View otherView = currentParent.getChildAt(i);
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);
                if (Rect.intersects(viewRect, otherViewRect)) {
                    return true;
                }
            }
            currentView = currentParent;
        }
        return false;
    }

    /**
     * Returns childCount when the view is not found, so the caller's sibling loop does not run.
     */
    private static int indexOfViewInParent(View view, ViewGroup parent) {
        int index;
        for (index = 0; index < parent.getChildCount(); index++) {
            if (parent.getChildAt(index) == view) {
                break;
            }
        }
        return index;
    }
    protected boolean isNullParameter(String obj){
        return TextUtils.isEmpty(obj)||obj.equals("null");
    }

    public void  tallPhone(String phone,Context context){
        // Uses the CALL action, which dials directly and needs the phone-call permission.
        context.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone)));
    }

    public void startActivity(Context context,Class cls) {
        // The intent is built from the application context but started with the given context.
        Intent intent=new Intent(app,cls);
        context.startActivity(intent);
    }
}
