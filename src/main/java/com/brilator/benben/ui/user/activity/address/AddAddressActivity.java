/*
 * Lets the user fill in or edit one delivery address and send it through AddressPresenter. The
 * launch extras pick the mode. Type 1 loads the stored address by its id and later edits it; any
 * other value starts an empty form with two preset labels and later adds. Form input flows into
 * one shared AddAddressBeanDeposit, which save() checks field by field and then hands to the
 * presenter. The area comes from a city picker built on first use or from an activity result, and
 * presenter callbacks fill the form in edit mode and close the screen after success.
 */
package com.brilator.benben.ui.user.activity.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.framwork.bean.AddressInfo;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.address.bean.AddAddressBeanDeposit;
import com.brilator.benben.ui.user.activity.address.bean.AddressDetailBean;
import com.brilator.benben.ui.user.activity.address.bean.AddressListBean;
import com.brilator.benben.ui.user.activity.address.presenter.AddressPresenter;
import com.brilator.benben.ui.user.activity.address.view.LabelLayoutView;
import com.brilator.benben.ui.user.activity.address.view.LabelModel;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity implements AddressPresenter.IAddAddressView, AddressPresenter.IAddressView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.llv_type)
    LabelLayoutView llvType;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.edt_address_detail)
    EditText edtAddressDetail;
    @BindView(R.id.sw_view)
    Switch swView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rb_audio1)
    RadioButton rbtMan;
    @BindView(R.id.rb_audio2)
    RadioButton rbtWoman;

    private AddressPresenter presenter;
    /**
     * Id of the address being edited, read from the "address_id" extra; it is only used when type
     * is 1.
     */
    private  String address_id;

    /**
     * 1 means edit mode; -1, which is also what a missing extra gives, or any other value means
     * add mode.
     */
    private int type=-1;
    /**
     * A single request object built up by the label listener and save(). In edit mode it carries
     * address_id from the start.
     */
    private AddAddressBeanDeposit submitBean;
    private int sex;// 1-男 2-女
    /**
     * The region parts are kept apart from the tvAddress text so save() can send them as separate
     * fields. They are set by the city picker, onActivityResult or the loaded detail.
     */
    private  String province,city,district;

    /**
     * Built on the first tap of the area row and reused after that, so the styling in
     * OptionsPicker runs once.
     */
    private OptionsPickerView mCityPickerView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentData(Intent intent) {
        address_id=  intent.getStringExtra("address_id");
        type=  intent.getIntExtra("type",-1);
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new AddressPresenter(this,this,this);
        submitBean =new AddAddressBeanDeposit();
        // Edit mode fetches the stored address, and getAddressDetail fills the fields when it
        // arrives. Add mode shows the two preset labels at once instead.
        if(type==1){
            initTitle("修改地址");
            submitBean.setAddress_id(address_id);
            presenter.getAddressDetail(address_id);
        }else {
            initTitle("新增地址");
            itinData();
        }

        initView();
    }

    /**
     * Label items for llvType. In edit mode itinData is not called up front, so this list is still
     * empty when getAddressDetail appends the stored label to it.
     */
    private List<LabelModel> labelModelArrayList =new ArrayList<>();

    private void initView(){
        // Typed label text goes straight into submitBean. save() replaces it if a label is
        // selected in the layout.
        llvType.setOnInputValueListener(new LabelLayoutView.OnInputValueListener() {
            @Override
            public void onInoutItem(String msg) {
                submitBean.setLabel_name(msg);
            }
        });

        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                String content = rb.getText().toString();
                // Maps the checked button to sex: rb_audio1 gives 1 and rb_audio2 gives 2. If no
                // button is ever checked, sex stays 0 and save() sends 0.
                switch (checkedId) {
                    case R.id.rb_audio1:
                        if (rb.isChecked()) {
                            sex=1;
                        }
                        break;
                    case R.id.rb_audio2:
                        if (rb.isChecked()) {
                            sex=2;
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.ll_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_address:
                OptionsPicker();
                break;
            case R.id.tv_submit:
                save();
                break;
        }
    }


    /**
     * Replaces the label list with two presets, since i % 2 alternates: i = 0 gives "公司" and i = 1
     * gives "家". The list is then handed to llvType.
     */
    private  void itinData(){
        labelModelArrayList=new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            LabelModel cityChooseBean=new LabelModel();
            if (i%2==0){
                cityChooseBean.setTextValue("公司");
            }else {
                cityChooseBean.setTextValue("家");
            }
            labelModelArrayList.add(cityChooseBean);
        }

        llvType.setStringList(labelModelArrayList);
    }




    /**
     * Opens the area picker. A pick stores the three names and shows them separated by spaces, so
     * province A, city B and district C display as "A B C".
     */
    private void OptionsPicker() {
        if(mCityPickerView==null){
            mCityPickerView =  PickerUtil.getInstance().initCityPicker(mActivity, new PickerUtil.OnCityClickListener() {
                @Override
                public void onCityClick(AddressInfo info) {
                    province=info.proviceName;
                    city = info.cityName;
                    district = info.districtName;
                    tvAddress.setText(province+" "+city+" "+district);
                }
            });
            // The lines below restyle the picker's own submit button, cancel button, title and top
            // bar, found by their ids.
            mCityPickerView.setTitleText("选择城市");

            ((TextView)mCityPickerView.findViewById(R.id.btnSubmit)).setTextColor(Color.parseColor("#29BBAC"));
            ((TextView)mCityPickerView.findViewById(R.id.btnCancel)).setTextColor(Color.parseColor("#BFBFBF"));
            ((TextView)mCityPickerView.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor("#666666"));
            ((TextView)mCityPickerView.findViewById(R.id.tvTitle)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            mCityPickerView.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.bg_f6f7f9_12_top);
        }
        // Shown on every call, whether the picker was just built or reused.
        mCityPickerView.show();



    }



    /**
     * Checks the inputs in this order: name, phone present, phone format, area, detail. The first
     * failure shows a toast and returns without sending. Fields already set on submitBean stay
     * there until the next save overwrites them.
     */
    private void save(){
        String name=edtName.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            toast("请输入收货人");
            return;
        }
        submitBean.setName(name);

        submitBean.setSex(sex);

        String phone=edtPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            toast("请输入联系电话");
            return;
        }
        boolean isP = InputCheckUtil.checkPhoneNum(phone);
        if (!isP) {
            toast("请输入正确的手机号");
            return;
        }
        submitBean.setMobile(phone);

        // Only the visible text is checked here. The region actually submitted is the separately
        // stored province, city and district.
        String address=tvAddress.getText().toString().trim();
        if(TextUtils.isEmpty(address)){
            toast("请选择所在地区");
            return;
        }
        submitBean.setProvince(province);
        submitBean.setCity(city);
        submitBean.setDistrict(district);

        String addressDetail=edtAddressDetail.getText().toString().trim();
        if(TextUtils.isEmpty(addressDetail)){
            toast("请输入详细地址");
            return;
        }
        submitBean.setAddress(addressDetail);

        // The default flag is sent as the string "1" or "0", the same form getAddressDetail reads
        // back.
        if(swView.isChecked()){
            submitBean.setIs_default("1");
        }else {
            submitBean.setIs_default("0");
        }


        // The first selected label, if there is one, overrides any text typed through the label
        // listener.
        List<LabelModel> choice = llvType.getChoiceModelList();
        if (choice.size() > 0) submitBean.setLabel_name(choice.get(0).getTextValue());
        // Type 1 edits the address whose id was put on submitBean in initViewsAndEvents; any other
        // type adds a new one.
        if(type==1){
            presenter.editAddress(submitBean);
        }else {
            presenter.addAddress(submitBean);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts only RESULT_OK with request code 101 and non-null data. The parts are shown
        // joined without spaces, unlike the picker's display.
        if (resultCode == RESULT_OK){

            if(requestCode==101 && data!=null){
                province=data.getStringExtra("province");
                city=data.getStringExtra("city");
                district=data.getStringExtra("district");
                tvAddress.setText(province+city+district);
            }


        }
    }


    @Override
    protected void setStatusBarView() {
        super.setStatusBarView();
        StatusBarUtil.setLightMode(mActivity);
    }

    /**
     * The list, add-failure and delete callbacks have empty bodies. This form acts only on the
     * loaded detail and on add success.
     */
    @Override
    public void getAddressListSuccess(List<AddressListBean> lists) {

    }

    @Override
    public void getAddressListFailed() {

    }

    /**
     * Closes the form once the presenter reports success.
     */
    @Override
    public void addAddressSuccess() {
        finish();
    }

    @Override
    public void addAddressFailed() {

    }

    @Override
    public void deleteAddressSuccess() {

    }

    /**
     * Fills the form from the stored address. This method does not assign sex. The RadioGroup
     * listener from initView sets it when the checked button changes.
     */
    @Override
    public void getAddressDetail(AddressDetailBean data) {

        edtName.setText(StringUtils.getString(data.getName()));
        if(data.getSex()==1){
            rbtMan.setChecked(true);
            rbtWoman.setChecked(false);
        }else {
            rbtMan.setChecked(false);
            rbtWoman.setChecked(true);
        }
        edtPhone.setText(StringUtils.getString(data.getMobile()));
        province=data.getProvince();
        city=data.getCity();
        district=data.getDistrict();
        tvAddress.setText(StringUtils.getString(data.getProvince()+data.getCity()+data.getDistrict()));
        edtAddressDetail.setText(StringUtils.getString(data.getAddress()));

        if("1".equals(data.getIs_default())){
            swView.setChecked(true);
        }else {
            swView.setChecked(false);
        }

        String label_name=data.getLabel_name();
        // With no stored label, the form falls back to the presets. Otherwise the stored label is
        // appended to the label list, the list is shown, and selectTOP is called on the layout.
        if(TextUtils.isEmpty(label_name)){
            itinData();
        }else {
            LabelModel labelModel=new LabelModel();
            labelModel.setTextValue(label_name);
            labelModelArrayList.add(labelModel);
            llvType.setStringList(labelModelArrayList);
            llvType.selectTOP();
        }



    }
}
