/*
 * Bottom-sheet dialog that lets the user pick one of three periods (month, season, year), each row
 * showing a price string passed in. It reports the choice as 1, 2 or 3 through onClickListener.
 * The constructor inflates and wires every view via initView, so they exist before show. Tapping a
 * row calls goBackgroundView, which restyles all three rows and records the choice in type; the
 * confirm button passes type on and closes. show() then stretches the window to full width at the
 * bottom with no decor padding.
 */
package com.brilator.benben.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.framwork.utils.DensityUtil;
import com.brilator.benben.R;

public class FollowerDiscipleDialog extends Dialog {

    /**
     * Used both to inflate the layout and to resolve the highlight and plain text colours.
     */
    private final Context mContext;
    /**
     * May be null: confirm still closes, but the cancel icon then does nothing.
     */
    private onClickListener mListener;

    private LinearLayout llMonth;
    private TextView tvMonthView;
    private TextView tvMonth;
    private LinearLayout llSeason;
    private TextView tvSeasonView;
    private TextView tvSeason;
    private LinearLayout llYear;
    private TextView tvYearView;
    private TextView tvYear;
    private ImageView ivCancel;
    private TextView tvDefine;

    /**
     * Current choice: 1 month, 2 season, 3 year. It starts at 1 before any row has been restyled,
     * so confirming without a tap reports 1 against the layout's default styling.
     */
    private int type = 1;
    private String month;
    private String season;
    private String year;

    /**
     * The three strings get a suffix appended, so a null value shows as the text null.
     */
    public FollowerDiscipleDialog(Context context, String month, String season, String year, onClickListener listener) {
        super(context, R.style.BottomAnimDialogStyle);
        this.mContext = context;
        this.mListener=listener;
        this.month=month;
        this.season=season;
        this.year=year;
        // Runs in the constructor, so every view field is set before show() or any tap.
        initView();
    }

    private void initView() {

        // Inflated with no parent, so the root's own layout width is ignored; show() sets the
        // window to full width instead.
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_follower_disciple, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = DensityUtil.getInstance().dip2px(mContext, 0);
            window.setAttributes(params);
        }
        ivCancel = view.findViewById(R.id.iv_cancel);
        tvDefine = view.findViewById(R.id.tv_define);
        llMonth = view.findViewById(R.id.ll_month);
        tvMonthView = view.findViewById(R.id.tv_month_view);
        tvMonth = view.findViewById(R.id.tv_month);
        llSeason = view.findViewById(R.id.ll_season);
        tvSeasonView = view.findViewById(R.id.tv_season_view);
        tvSeason = view.findViewById(R.id.tv_season);
        llYear = view.findViewById(R.id.ll_year);
        tvYearView = view.findViewById(R.id.tv_year_view);
        tvYear = view.findViewById(R.id.tv_year);

        // Each view gets its own instance; the instances hold no state and dispatch purely by view
        // id.
        ivCancel.setOnClickListener(new clickListener());
        tvDefine.setOnClickListener(new clickListener());
        llMonth.setOnClickListener(new clickListener());
        llSeason.setOnClickListener(new clickListener());
        llYear.setOnClickListener(new clickListener());

        // Appends a per-month, per-season and per-year unit to the matching value.
        tvMonth.setText(month+"/月");
        tvSeason.setText(season+"/季");
        tvYear.setText(year+"/年");

        setContentView(view);
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Dismisses only when a listener was supplied.
                case R.id.iv_cancel://取消
                    if (mListener != null) {
                        dismiss();
                    }
                    break;
                case R.id.tv_define:
                    if (mListener != null) {
                        // Passes whatever type holds now, which is 1 unless a row was tapped.
                        mListener.onClick(type);
                    }
                    dismiss();
                    break;
                case R.id.ll_month://月
                    // Row ids map to the codes 1, 2 and 3 that later reach the listener.
                    goBackgroundView(1);
                    break;
                case R.id.ll_season://季
                    goBackgroundView(2);
                    break;
                case R.id.ll_year://年
                    goBackgroundView(3);
                    break;
            }
        }
    }

    /**
     * 月、季、年背景样式切换
     *
     * @param value int
     */
    private void goBackgroundView(int value) {

        // Each case restyles all three rows, so the previous highlight is always cleared. The
        // chosen row gets the 29b border and the 29BBAC colour; the others get the d9d border and
        // the 666666 colour.
        switch (value) {
            case 1://1月
                llMonth.setBackgroundResource(R.drawable.shape_29b_border_6radius_fff);
                tvMonthView.setTextColor(mContext.getResources().getColor(R.color.color_29BBAC));
                tvMonth.setTextColor(mContext.getResources().getColor(R.color.color_29BBAC));
                llSeason.setBackgroundResource(R.drawable.shape_d9d_border_6radius_fff);
                tvSeasonView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvSeason.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                llYear.setBackgroundResource(R.drawable.shape_d9d_border_6radius_fff);
                tvYearView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvYear.setTextColor(mContext.getResources().getColor(R.color.color_666666));

                break;
            case 2://2季度
                llMonth.setBackgroundResource(R.drawable.shape_d9d_border_6radius_fff);
                tvMonthView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvMonth.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                llSeason.setBackgroundResource(R.drawable.shape_29b_border_6radius_fff);
                tvSeasonView.setTextColor(mContext.getResources().getColor(R.color.color_29BBAC));
                tvSeason.setTextColor(mContext.getResources().getColor(R.color.color_29BBAC));
                llYear.setBackgroundResource(R.drawable.shape_d9d_border_6radius_fff);
                tvYearView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvYear.setTextColor(mContext.getResources().getColor(R.color.color_666666));

                break;
            case 3://3年
                llMonth.setBackgroundResource(R.drawable.shape_d9d_border_6radius_fff);
                tvMonthView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvMonth.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                llSeason.setBackgroundResource(R.drawable.shape_d9d_border_6radius_fff);
                tvSeasonView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvSeason.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                llYear.setBackgroundResource(R.drawable.shape_29b_border_6radius_fff);
                tvYearView.setTextColor(mContext.getResources().getColor(R.color.color_29BBAC));
                tvYear.setTextColor(mContext.getResources().getColor(R.color.color_29BBAC));

                break;
        }
        // Stored even for a value outside 1 to 3, which no case restyles; inside this class only
        // 1, 2 and 3 are passed.
        type = value;
    }

    @Override
    public void show() {

        // These overrides come after super.show(), so the window is displayed at full width and
        // content height.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Removes the decor view's padding so the content reaches both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * Receives the chosen period code: 1 month, 2 season or 3 year.
     */
    public interface onClickListener {
        void onClick(int type);
    }
}
