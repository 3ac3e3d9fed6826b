/*
 * Validates change-password, forgot-password and verification-code input, toasting and stopping at
 * the first failed check, then fills the inherited requestInfo and posts it through BasePresenter.
 * No entity class is passed to the superclass, so every listener receives a BaseResponseBean, and
 * sendMessage parses its data into CommonBean itself with Gson. The constructor decides which view
 * field is set: ISubmitView for submitPassword and submitForgetPassword, ISendMessageView for
 * sendMessage. Each failure handler runs the superclass handler before it forwards the error to
 * the view.
 */
package com.brilator.benben.presenter.common;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.model.CommonBean;

public class ModifyPasswordPresenter extends BasePresenter {

  public ModifyPasswordPresenter(Activity context, ISubmitView iSubmitView) {
    super(context);
    this.iSubmitView = iSubmitView;
  }

  private ISubmitView iSubmitView;

  /**
   * The change-password and forgot-password flows both report success through submitSuccess and
   * failure through submitError.
   */
  public interface ISubmitView {
    void submitSuccess();

    void submitError(int what, BaseResponseBean baseResponseBean, Exception exception, String msg);

    void sendMessageSuccess();
  }

  public ModifyPasswordPresenter(Activity context, ISendMessageView iSendMessageView) {
    super(context);
    this.iSendMessageView = iSendMessageView;
  }


  /**
   * Sends o_password as security_code, n_password as password_code and the confirmation as
   * password.
   */
  public void submitPassword(String o_password, String n_password, String password) {
    CommonUtil.hideSoftInput(context);
    if (StringUtils.isEmpty(o_password)) {
      ToastUtil.show(context, "请输入原密码");
      return;
    }
    if (StringUtils.isEmpty(n_password)) {
      ToastUtil.show(context, "请输入新密码");
      return;
    }
    if (StringUtils.isEmpty(password)) {
      ToastUtil.show(context, "请输入确认密码");
      return;
    }
    // A case-sensitive comparison, so "Abc123" and "abc123" are rejected as different. No length
    // or character rule applies here, unlike in submitForgetPassword.
    if (!n_password.equals(password)) {
      ToastUtil.show(context, "两次密码输入不一致");
      return;
    }

    // getRequestInfo gets true here, but false in submitForgetPassword.
    requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(
        "v1/5da9ab4c4c7af", true);
    requestInfo.put("security_code", o_password);
    requestInfo.put("password_code", n_password);
    requestInfo.put("password", password);

    post("获取中...", new OnInterfaceRespListener<BaseResponseBean>() {
      @Override
      public void requestSuccess(BaseResponseBean baseResponseBean) {
        iSubmitView.submitSuccess();
      }

      @Override
      public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String msg) {
        super.requestFailed(what, baseResponseBean, exception, msg);
        iSubmitView.submitError(what, baseResponseBean, exception, msg);
      }
    });

  }

  private ISendMessageView iSendMessageView;

  public interface ISendMessageView {
    void sendMessageSuccess(CommonBean beanList);

    void sendMessageError(int what, BaseResponseBean baseResponseBean, Exception exception, String msg);
  }

  public ModifyPasswordPresenter(Activity context) {
    super(context);
  }

  /**
   * Same phone checks as AccountPresenter.sendMessage, but here type is a String and is sent
   * unchanged.
   */
  public void sendMessage(String phone, String type) {
    CommonUtil.hideSoftInput(context);
    if (StringUtils.isEmpty(phone)) {
      ToastUtil.show(context, "请输入手机号");
      return;
    }

    if (!InputCheckUtil.checkPhoneNum(phone)) {
      ToastUtil.show(context, "请输入正确的手机号");
      return;
    }

    requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(
        "v1/5b5bdc44796e8", true);
    requestInfo.put("mobile", phone);
    requestInfo.put("type", type);
    requestInfo.put("is_test", 0);

    post("获取中...", new OnInterfaceRespListener<BaseResponseBean>() {
      @Override
      public void requestSuccess(BaseResponseBean baseResponseBean) {
        // The response's data is turned into a CommonBean here, because this presenter gives no
        // entity class for automatic parsing.
        CommonBean beanList = new Gson().fromJson(baseResponseBean.getData(), CommonBean.class);
        iSendMessageView.sendMessageSuccess(beanList);
      }

      @Override
      public void requestFailed(int what, BaseResponseBean baseResponseBean,
                                Exception exception, String msg) {
        super.requestFailed(what, baseResponseBean, exception, msg);
        iSendMessageView.sendMessageError(what, baseResponseBean, exception,
            msg);
      }
    });
  }

  public void submitForgetPassword(String phone, String code, String
      pass, String pass2) {
    // Checks run in a fixed order: phone, code, both passwords non-empty, length of pass,
    // characters of both, then equality. Only pass is length-checked, but the final equality check
    // makes pass2 the same length.
    CommonUtil.hideSoftInput(context);
    if (StringUtils.isEmpty(phone)) {
      ToastUtil.show(context, "请输入手机号");
      return;
    }
    if (!InputCheckUtil.checkPhoneNum(phone)) {
      ToastUtil.show(context, "请输入正确的手机号");
      return;
    }
    if (StringUtils.isEmpty(code)) {
      ToastUtil.show(context, "请输入验证码");
      return;
    }
    if (StringUtils.isEmpty(pass)) {
      ToastUtil.show(context, "请输入密码");
      return;
    }
    if (StringUtils.isEmpty(pass2)) {
      ToastUtil.show(context, "请输入密码");
      return;
    }
    if (pass.length() < 6) {
      ToastUtil.show(context, "请输入数字和字母6~12位密码");
      return;
    }
    if (!InputCheckUtil.isLetterDigit(pass)) {
      ToastUtil.show(context, "请输入数字和字母6~12位密码");
      return;
    }
    // pass2's characters are checked before the equality check. So a pass2 containing a symbol
    // gets the format message rather than the mismatch message, even when it differs from pass.
    if (!InputCheckUtil.isLetterDigit(pass2)) {
      ToastUtil.show(context, "请输入数字和字母6~12位密码");
      return;
    }
    // For example, "abc123" and "abc124" pass every earlier check and stop here.
    if (!pass.equals(pass2)) {
      ToastUtil.show(context, "两次输入的密码不一致");
      return;
    }
    requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(
        "v1/5caeeba9866aa", false);
    requestInfo.put("mobile", phone);
    requestInfo.put("password", pass);
    requestInfo.put("code", code);
    // Only pass is sent, with type fixed at "2"; the confirmation value stays on the client.
    requestInfo.put("type", "2");

    post("上传中...", new OnInterfaceRespListener<BaseResponseBean>() {
      @Override
      public void requestSuccess(BaseResponseBean baseResponseBean) {
        // Unlike submitPassword, success shows a toast before the view is notified.
        ToastUtil.show(context, "修改成功");
        iSubmitView.submitSuccess();
      }

      @Override
      public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String msg) {
        super.requestFailed(what, baseResponseBean, exception, msg);
        iSubmitView.submitError(what, baseResponseBean, exception, msg);
      }
    });
  }

}
