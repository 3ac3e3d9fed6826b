/*
 * Lets the user choose a bid for one auction and submit it. Each price change, and the offer
 * button, sends the current price to BiddingPricePresenter. getSucc shows the returned price, and
 * when the offer flag is set it builds an order and passes it to PayPresenter, whose success opens
 * PaymentActivity. A PaySuccEvent tagged as bidding closes this screen.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.events.PaySuccEvent;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.bean.BiddingPriceBean;
import com.brilator.benben.ui.divination.presenter.BiddingPricePresenter;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.brilator.benben.ui.user.activity.pay.bean.PayOrderBean;
import com.brilator.benben.ui.user.activity.pay.presenter.PayPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class BiddingPriceActivity extends BaseActivity implements CommonBack<BiddingPriceBean> {
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private BiddingPricePresenter mPresenter;
    /**
     * Auction id from the bundle key "aid"; Bundle.getInt gives 0 when the key is absent.
     */
    private int mAid;
    /**
     * Bid amount sent as text, starting at 1; the reduce button never takes it below 1.
     */
    private int price = 1;

    @Override
    protected void getBundleData(Bundle bundle) {
        mAid = bundle.getInt("aid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bidding_price;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我要竞拍");
        mPresenter = new BiddingPricePresenter(this,this);
        payPresenter = new PayPresenter(mActivity, new PayPresenter.IPayInfoView() {
            @Override
            public void goPaySuccess(PayOrderBean order) {
                // Order number, amount and timeout go as intent extras, while the commodity type
                // travels in a separate bundle merged in by putExtras.
                Bundle bundle = new Bundle();
                Intent intent = new Intent(BiddingPriceActivity.this, PaymentActivity.class);

                //订单编号
                intent.putExtra("order_sn", order.getOrder_sn());
                // 应付金额
                intent.putExtra("order_money", order.getPayable_money());
                // The timeout is multiplied by 1000 and passed as a string; for example 900
                // becomes "900000".
                intent.putExtra("cancel_time", String.valueOf(order.getOrder_timeout() * 1000));
                // This BIDDING tag is what paySucc checks, so a bidding payment finishes this
                // screen.
                bundle.putSerializable("CommodityType", PayResultActivity.CommodityType.BIDDING);
                intent.putExtras(bundle);

                startActivity(intent);
            }

            @Override
            public void goPayError(int code, BaseResponseBean baseResponseBean, Exception e, String toastMessage) {

            }
        });
        // An initial request at price 1 fills the price view before any button is pressed.
        mPresenter.createBiddingPrice(mAid,""+price);
    }

    /**
     * 支付成功通知
     */
    @Subscribe
    public void paySucc(PaySuccEvent event){
        // Payment events for other commodity types leave this screen open.
        if (event.commodityType == PayResultActivity.CommodityType.BIDDING){
            finish();
        }
    }

    @OnClick({R.id.tv_price_add,R.id.tv_price_reduce,R.id.tv_offer})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_price_add:
                // Add and reduce clear the offer flag so their responses only update the displayed
                // price.
                isoffer = false;
                price++;
                mPresenter.createBiddingPrice(mAid,""+price);
                break;
            case R.id.tv_price_reduce:
                isoffer = false;
                // At price 1, reduce changes nothing and sends no request.
                if (price > 1){
                    price--;
                    mPresenter.createBiddingPrice(mAid,""+price);
                }
                break;
            case R.id.tv_offer:
                // The flag makes the response to this request create a payment order.
                isoffer = true;
                mPresenter.createBiddingPrice(mAid,""+price);
                break;
        }
    }

    /**
     * Offer flag, true only between an offer tap and the next successful response. getSucc clears
     * it before requesting payment, so later price responses do not create a second order.
     */
    private boolean isoffer = false;
    private PayPresenter payPresenter;

    @Override
    public void getSucc(BiddingPriceBean bean) {
        if (bean != null){
            if (tvPrice != null){
                tvPrice.setText(bean.getPrice());
            }
            // Only a response that follows an offer tap turns into an order; record_id and num
            // come from that same response.
            if (isoffer){
                //竞拍报价
                Map<String,Object> orderInfo = new HashMap<String, Object>();
                orderInfo.put("record_id", bean.getRecord_id());
                orderInfo.put("num", bean.getNum());

                Map<String,Object> params = new HashMap<String,Object>();
                // Order type 18 is the fixed type sent for bidding orders, and order_info is
                // carried as a JSON string rather than a nested map.
                params.put("order_type",18);
                //支付订单类型，不可缺少
                params.put("order_info", JSON.toJSONString(orderInfo));
                params.put("is_wholesale",0);
                // The flag is cleared before the pay request, so a failed payment needs another
                // offer tap to retry.
                isoffer = false;
                payPresenter.goPayOrder(params);
            }
        }
    }

    @Override
    public void getError(int type, String msg) {

    }
}
