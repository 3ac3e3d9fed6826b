/*
 * Binds order rows showing order number, service, time, price, counterpart name and avatar, and
 * sets status text and up to two action buttons by order status and by isUser. An unpaid order
 * whose cancel_time is still ahead gets a countdown. convert registers a CountDown entry pairing
 * the row's TextView with its bean and starts a shared Timer on first need. The timer task
 * refreshes every entry each second and hides and drops expired ones. countDowns is shared between
 * the timer thread and the main thread, so each access locks on it. Detaching from the
 * RecyclerView clears the entries and stops the timer.
 */
package com.brilator.benben.ui.divination.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.calendar.base.TimeUtil1;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.divination.bean.DivinationHomeOrderBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DivinationOrderAdapter extends CommonQuickAdapter<DivinationHomeOrderBean> {

    public final String TAG = DivinationOrderAdapter.class.getSimpleName();

    /**
     * Serves as both the first delay and the period of the countdown task.
     */
    private static final long TIMEOUT_MILLS = 1000L;
    /**
     * convert keeps at most one entry per TextView by removing the old one before adding a new
     * one.
     */
    private List<CountDown> countDowns = new ArrayList<>();
    /**
     * Set once the task is scheduled, so later binds do not schedule it again.
     */
    private boolean isStart = false;
    /**
     * Chooses which nickname is shown and which buttons each status offers.
     */
    private boolean isUser = false;

    private Timer timer = new Timer();
    private TimerTask timeoutTask = new TimerTask() {
        @Override
        public void run() {
            try {
                synchronized (countDowns) {
                for (int i = 0; i < countDowns.size()
                        ; i++) {
                    // cancel_time is in seconds, so it is scaled to milliseconds before comparing
                    // with the clock; for example, 90 becomes 90000.
                    if (countDowns.get(i).divinationHomeOrderBean.getCancel_time() * 1000L > System.currentTimeMillis()) {
                        countDowns.get(i).textView.setVisibility(View.VISIBLE);
                        CountDown countDown = countDowns.get(i);
                        // The text is set through post so it runs on the view's thread rather than
                        // the timer thread.
                        countDowns.get(i).textView.post(() -> {
                            // The entry can be dropped before the posted block runs, so it is
                            // checked again.
                            synchronized (countDowns) {
                                if (countDowns.contains(countDown)) {
                                    countDown.textView.
                                            setText("剩余时间：" + TimeUtil1.getGapTime(countDown.
                                                    divinationHomeOrderBean.getCancel_time() * 1000L - System.currentTimeMillis()));
                                }
                            }
                        });
                    } else {
                        TextView textView = countDowns.get(i).textView;
                        textView.post(() -> textView.setVisibility(View.GONE));
                        // Removing by index shifts the next entry into slot i, so i-- keeps the
                        // loop from skipping it.
                        countDowns.remove(i);
                        i--;
                    }
                }
                }
            } catch (Exception e) {
                Log.e(TAG, "支付倒计时显示报错: " + e.getMessage());
            }
        }
    };

    public DivinationOrderAdapter() {
        super(R.layout.item_divination_home_order);
        // Lets a header show together with the empty view.
        setHeaderWithEmptyEnable(true);
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    /**
     * Timer.schedule throws IllegalStateException once the task or timer is cancelled, so this
     * only works before cancel or detach.
     */
    public void scheduleTimeout() {
        isStart = true;
        timer.schedule(timeoutTask, TIMEOUT_MILLS, TIMEOUT_MILLS);
    }

    public void cancel() {
        timeoutTask.cancel();
    }


    @Override
    protected void convert(BaseViewHolder holder, DivinationHomeOrderBean bean) {
        // The countdown and both buttons start hidden, so a recycled row does not keep the
        // previous order's state; the status switch turns on what applies.
        holder.setText(R.id.tv_orderId, "订单编号：" + bean.getOrder_sn())
                .setText(R.id.tv_type, bean.getCname())
                .setText(R.id.tv_time, bean.getCreate_time())
                .setText(R.id.tv_price, bean.getPayable_money())
                .setVisible(R.id.tv_countDown, false)
                .setGone(R.id.tv_btnOne, true)
                .setGone(R.id.tv_btnTwo, true);

        if (isUser)
            holder.setText(R.id.tv_name, bean.getNickname());
        else
            holder.setText(R.id.tv_name, bean.getUser_nickname());

        // head_img is preferred, and avatar is used when head_img is empty.
        if (!StringUtils.isEmpty(bean.getHead_img()))
            ImageLoader.getLoader().GlideAvataUrlImg(getContext(), bean.getHead_img()
                    , holder.getView(R.id.niv_avatar));
        else
            ImageLoader.getLoader().GlideAvataUrlImg(getContext(), bean.getAvatar()
                    , holder.getView(R.id.niv_avatar));

        //删除旧的引用
        synchronized (countDowns) {
        // The row's TextView may still be registered for the order it showed before recycling.
        // Dropping that entry stops the timer from writing the old order's countdown into it.
        for (int i = 0; i < countDowns.size(); i++) {
            if (countDowns.get(i).textView == holder.getView(R.id.tv_countDown)) {
                countDowns.remove(i);
                break;
            }
        }
        }

        // Any status not listed below sets neither status text nor buttons.
        switch (bean.getOrder_status()) {
            case 0: // unpaid
                if (isUser)
                    holder.setText(R.id.tv_status, "待付款")
                        .setVisible(R.id.tv_btnOne, true)
                        .setText(R.id.tv_btnOne, "去付款")
                        .setVisible(R.id.tv_btnTwo, true)
                        .setText(R.id.tv_btnTwo, "取消订单");
                else
                    holder.setText(R.id.tv_status, "待付款")
                        .setVisible(R.id.tv_btnTwo, true)
                        .setText(R.id.tv_btnTwo, "查看详情");

                // Only an order whose deadline is still ahead gets a countdown. The first text is
                // set here so the row is not blank until the next tick.
                if (bean.getCancel_time() * 1000L > System.currentTimeMillis()) {
                    holder.setText(R.id.tv_countDown, "剩余时间：" + TimeUtil1.getGapTime(bean.getCancel_time() * 1000L - System.currentTimeMillis()))
                            .setVisible(R.id.tv_countDown, true);
                    synchronized (countDowns) {
                        countDowns.add(new CountDown((TextView) holder.getView(R.id.tv_countDown), bean));
                    }
                    if (!isStart)
                        scheduleTimeout();
                }

                break;
            case 2: // in progress
                if (isUser)
                    holder.setText(R.id.tv_status, "进行中")
                            .setVisible(R.id.tv_btnTwo, true)
                            .setText(R.id.tv_btnTwo, "确认完成");
                else
                    holder.setText(R.id.tv_status, "进行中")
                            .setVisible(R.id.tv_btnTwo, true)
                            .setText(R.id.tv_btnTwo, "查看详情");
                break;
            case 3: // awaiting evaluation
                if (isUser)
                    holder.setText(R.id.tv_status, "待评价")
                            .setVisible(R.id.tv_btnOne, true)
                            .setText(R.id.tv_btnOne, "去评价");
                else
                    holder.setText(R.id.tv_status, "待评价")
                            .setVisible(R.id.tv_btnTwo, true)
                            .setText(R.id.tv_btnTwo, "查看详情");
                break;
            // Finished and cancelled orders show the same delete button to both sides.
            case 4: // finished
                holder.setText(R.id.tv_status, "已完成")
                        .setVisible(R.id.tv_btnTwo, true)
                        .setText(R.id.tv_btnTwo, "删除订单");
                break;
            case -1: // cancelled
                holder.setText(R.id.tv_status, "已取消")
                        .setVisible(R.id.tv_btnTwo, true)
                        .setText(R.id.tv_btnTwo, "删除订单");
                break;
        }

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clears the entries, cancels the task and then stops the Timer's thread.
        if (countDowns != null)
            synchronized (countDowns) {
                countDowns.clear();
            }
        cancel();
        timer.cancel();
    }

    /**
     * Pairs a countdown TextView with the order whose cancel_time it counts down to.
     */
    class CountDown {

        TextView textView;
        DivinationHomeOrderBean divinationHomeOrderBean;

        public CountDown(TextView textView, DivinationHomeOrderBean divinationHomeOrderBean) {
            this.textView = textView;
            this.divinationHomeOrderBean = divinationHomeOrderBean;
        }
    }

}
