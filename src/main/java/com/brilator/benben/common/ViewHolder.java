/*
 * Caches the views of one inflated list or grid row so adapters can fill it by id without
 * repeating lookups. An adapter's getView calls get with the recycled convertView: a null one
 * triggers inflation and the new holder is stored as the row's tag, otherwise the tagged holder is
 * reused with its position updated. Setters resolve a child through getView, which memoizes
 * findViewById results in a SparseArray, and most return the holder so calls can be chained.
 * getBitmapWidthRatioHeight separately reads an image file and classifies its shape with the span
 * constants.
 */
package com.brilator.benben.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.common.utils.ValueUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ViewHolder {
    /**
     * Child views keyed by view id, filled lazily by getView and kept as long as this row view
     * keeps being recycled.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;
    /**
     * Adapter position of the row now shown; get overwrites it on every reuse, so it is valid only
     * for the latest bind.
     */
    private int mPosition;



    /**
     * Shape codes returned by getBitmapWidthRatioHeight, next to -1 for a file that cannot be
     * read.
     */
    public static final int NOSPAN = 0;
    public static final int TOPCOLSPAN = 2;//如果宽大于长。则显示上下的位置
    public static final int BOTTOMCOLSPAN = 3;
    public static final int LEFTROWSPAN = 4;//如果高大于宽。则显示左右的位置
    private int radian;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * Inflates with attachToRoot false so the parent's layout params apply while the adapter, not
     * the inflater, adds the row; tagging the root with this holder is what lets get find it
     * again.
     */
    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position, int radian) {
        mPosition = position;
        mViews = new SparseArray<View>();
        this.radian = radian;
        mContext = context;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position, int radian) {
        // On reuse, layoutId and radian are ignored, so the row keeps whatever layout it was built
        // with; a convertView whose tag is not a ViewHolder makes the cast throw.
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position, radian);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.mPosition = position;
            return holder;
        }
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // Cache miss: look the child up once and store it; a null lookup result is stored too, and
        // because SparseArray.get also returns null for it, a missing id is searched again on each
        // call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast to the type the caller expects; a mismatch fails with ClassCastException
        // at the call site, not here.
        return (T) view;
    }

    public View getmConvertView() {
        return mConvertView;
    }

    /**
     * 设置文本
     */
    public ViewHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * 设置文本
     */
    public ViewHolder setText(int viewId, SpannableString value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * Unlike setText, returns the TextView itself so the caller can style it further.
     */
    public TextView setTexts(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return view;
    }

    /**
     * 文本控件添加中划线
     */
    public ViewHolder getPaint(int viewId) {
        TextView view = getView(viewId);
        // setFlags replaces the paint's whole flag set, so any earlier flags are dropped and only
        // these two remain.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        return this;
    }


    /**
     * 设置加粗的HTML文本
     */
    public ViewHolder setHtml(int viewId, String value) {
        TextView view = getView(viewId);
        // The value goes into the markup unescaped, so tags or entities in it are parsed as HTML;
        // a null value becomes the bold text "null" through string concatenation.
        view.setText(Html.fromHtml("<b>" + value + "</b>"));
        return this;
    }

    /**
     * 设置图片资源
     */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);

        return this;
    }

    /**
     * 获取图片控件
     */
    public ImageView setImageResource(int viewId) {
        // Sets nothing; only returns the looked-up ImageView.
        ImageView view = getView(viewId);
        return view;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setImageMatrix(int viewId, Matrix matrix) {
        ImageView view = getView(viewId);
        view.setImageMatrix(matrix);
        return this;
    }

    public ViewHolder setImageURI(int viewId, Uri uri) {
        ImageView view = getView(viewId);
        view.setImageURI(uri);
        return this;
    }

    /**
     * Takes the ImageView directly instead of an id, so the cache is not used; loading is handed
     * to ImageLoader with this holder's context.
     */
    public ViewHolder setCircleImageURL(ImageView view, String url) {
        ImageLoader.getLoader().GlideAvataUrlImg(mContext, url, view);
        return this;
    }
    public ViewHolder setGifImageURL(ImageView view, String url) {
        ImageLoader.getLoader().GlideAvataUrlImg(mContext, url, view);
        return this;
    }

    /**
     * Returns the ImageView rather than the holder, so this call ends a chain.
     */
    public ImageView setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoader.getLoader().GlideUrlImg(mContext, url, view);
        return view;
    }

    public ImageView setImageUrl(ImageView view, String url) {
        ImageLoader.getLoader().GlideUrlImg(mContext, url, view);
        return view;
    }

    /**
     * 为adapter中的GridView匹配Adapter
     */
    public GridView setGridViewAdapter(int viewId, BaseAdapter adapter) {
        GridView gridView = getView(viewId);
        gridView.setAdapter(adapter);
        return gridView;
    }

    /**
     * 为adapter中的ListView匹配Adapter
     */
    public ListView setListViewAdapter(int viewId, BaseAdapter adapter) {
        ListView listView = getView(viewId);
        listView.setAdapter(adapter);
        return listView;
    }
    /**
     * @return 高大于宽返回LEFTROWSPAN，宽大于高返回TOPCOLSPAN，相等返回NOSPAN，读取失败返回-1
     */
    public int getBitmapWidthRatioHeight(String imgpath) {
        // Example: a file 600 wide and 800 high gives height 800 > width 600 and returns
        // LEFTROWSPAN (4); 800 wide by 600 high returns TOPCOLSPAN (2); 500 by 500 returns NOSPAN
        // (0).
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(imgpath);
            Bitmap bitmap = BitmapFactory.decodeStream(fs);
            // decodeStream returns null when the data cannot be decoded; that case ends in -1.
            if(ValueUtils.isNotEmpty(bitmap)){
                int cow = bitmap.getHeight();//如果宽大于长。则显示上下的位置
                int row = bitmap.getWidth();
                if(cow > row)
                    return LEFTROWSPAN;
                else if(cow < row)
                    return TOPCOLSPAN;
                else
                    return NOSPAN;
            }else{
                return -1;
            }
        } catch (FileNotFoundException e) {
            // Raised when the path cannot be opened for reading; the method then reports -1, the
            // same as an undecodable file.
            e.printStackTrace();
            return -1;
        } finally {
            // Runs after each return above, so the stream is closed whether decoding succeeded or
            // not.
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
