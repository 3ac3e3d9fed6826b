/*
 * Sends address requests (detail, list, add, edit, delete and set-default) and hands the outcomes
 * to one of two view callbacks. Each method reassigns the inherited requestInfo for its endpoint,
 * puts its parameters and posts it. The success listener parses the response data where needed and
 * calls IAddressView for list, detail, delete and default, or IAddAddressView for add and edit.
 * The constructor used decides which callback field is set, so a method may only be called when
 * its callback was supplied.
 */
package com.brilator.benben.ui.user.activity.address.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.ui.user.activity.address.bean.AddAddressBeanDeposit;
import com.brilator.benben.ui.user.activity.address.bean.AddressDetailBean;
import com.brilator.benben.ui.user.activity.address.bean.AddressListBean;

import java.util.List;

public class AddressPresenter extends BasePresenter {

    private Activity activity;
    private IAddressView iAddressView;
    private IAddAddressView iAddAddressView;

    /**
     * For list screens; iAddAddressView stays null, so addAddress and editAddress must not be
     * called on this instance.
     */
    public AddressPresenter(Activity activity, IAddressView iAddressView) {
        super(activity);
        this.iAddressView = iAddressView;
    }

    /**
     * For the add/edit form; iAddressView stays null, so only addAddress and editAddress may be
     * called.
     */
    public AddressPresenter(Activity activity, IAddAddressView iAddAddressView) {
        super(activity);
        this.iAddAddressView = iAddAddressView;
    }

    public AddressPresenter(Activity activity, IAddressView iAddressView, IAddAddressView iAddAddressView) {
        super(activity);
        this.iAddressView = iAddressView;
        this.iAddAddressView = iAddAddressView;
    }

    public void getAddressDetail(String addressId){
        // post takes no request argument, so the field must be reassigned and filled before it is
        // called.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cadc769e4f16",true);
        requestInfo.put("address_id",addressId);
        post("获取中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The data payload is parsed with Gson as one AddressDetailBean; on failure only
                // the base listener's handling runs, and the view gets no callback.
                AddressDetailBean addressDetailBean = new Gson().fromJson(baseResponseBean.getData(),AddressDetailBean.class);
                iAddressView.getAddressDetail(addressDetailBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String ErrMsg) {
                super.requestFailed(what, baseResponseBean, e, ErrMsg);
            }
        });
    }

    public void getAddressList(){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cadcdd909c17",true);
        post("获取中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Logs the whole response as JSON at error level before the data is turned into a
                // list of AddressListBean.
                LogUtils.e("zhefu_add_list",new Gson().toJson(baseResponseBean));
                List<AddressListBean> listBeans = JSONUtils.jsonString2Beans(baseResponseBean.getData(),AddressListBean.class);
                iAddressView.getAddressListSuccess(listBeans);
            }
            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String ErrMsg) {
                super.requestFailed(what, baseResponseBean, e, ErrMsg);
                // A failed list load is passed on to the view after the base handling, unlike the
                // detail, delete and default requests.
                iAddressView.getAddressListFailed();
            }
        });
    }

    public void addAddress(AddAddressBeanDeposit deposit){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cadb304426d8",true);
        // Nine fields are copied from the deposit unchecked; sex and label_name go in alongside
        // the address parts.
        requestInfo.put("name",deposit.getName());
        requestInfo.put("mobile",deposit.getMobile());
        requestInfo.put("is_default",deposit.getIs_default());
        requestInfo.put("address",deposit.getAddress());
        requestInfo.put("district",deposit.getDistrict());
        requestInfo.put("city",deposit.getCity());
        requestInfo.put("province",deposit.getProvince());
        requestInfo.put("sex",deposit.getSex());
        requestInfo.put("label_name",deposit.getLabel_name());

        post("上传中...", new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Success carries no data; the view is only told that the save worked.
                iAddAddressView.addAddressSuccess();
            }
            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String ErrMsg) {
                super.requestFailed(what, baseResponseBean, e, ErrMsg);
                iAddAddressView.addAddressFailed();
            }
        });
    }

    //修改地址
    public void editAddress(AddAddressBeanDeposit deposit){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cadcf462e1ad",true);
        // address_id is sent as a number, so an id that is null or not a decimal integer makes
        // parseInt throw before anything is posted.
        requestInfo.put("address_id",Integer.parseInt(deposit.getAddress_id()));
        requestInfo.put("name",deposit.getName());
        requestInfo.put("mobile",deposit.getMobile());
        requestInfo.put("is_default",deposit.getIs_default());
        requestInfo.put("address",deposit.getAddress());
        requestInfo.put("district",deposit.getDistrict());
        requestInfo.put("city",deposit.getCity());
        requestInfo.put("province",deposit.getProvince());
        requestInfo.put("label_name",deposit.getLabel_name());
        requestInfo.put("sex",deposit.getSex());
        // Uses postNoLoad, which takes no text, where addAddress calls post with one; both
        // outcomes reuse the add callbacks, so the form treats create and update alike.
        postNoLoad(new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                iAddAddressView.addAddressSuccess();
            }
            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String ErrMsg) {
                super.requestFailed(what, baseResponseBean, e, ErrMsg);
                iAddAddressView.addAddressFailed();
            }
        });
    }

    //删除地址
    public void deletaAddress(String addressId){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cadd0d3a0c93",true);
        // The id string is sent as given under the plural key address_ids, without parsing.
        requestInfo.put("address_ids",addressId);
        postNoLoad( new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                iAddressView.deleteAddressSuccess();
            }
            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String ErrMsg) {
                super.requestFailed(what, baseResponseBean, e, ErrMsg);
            }
        });
    }

    /**
     * Takes an int id where deletaAddress takes a String; success goes through
     * deleteAddressSuccess, the same callback as a delete, and failure only runs the base
     * handling.
     */
    public void defaultAddress(int addressId){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5ff5902086b3a",true);
        requestInfo.put("address_id", addressId);
        postNoLoad( new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                iAddressView.deleteAddressSuccess();
            }
            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception e, String ErrMsg) {
                super.requestFailed(what, baseResponseBean, e, ErrMsg);
            }
        });
    }

    /**
     * Callbacks for the list screen; getAddressDetail is delivered here rather than to
     * IAddAddressView.
     */
    public interface IAddressView{
        void getAddressListSuccess(List<AddressListBean> addressListBean);
        void getAddressListFailed();
        void getAddressDetail(AddressDetailBean addressDetailBean);
        void deleteAddressSuccess();
    }

    public interface IAddAddressView{
        void addAddressSuccess();
        void addAddressFailed();
    }
}
