/*
 * Validates phone, password and code input on an Android screen, shows a toast and stops at the
 * first failed check, then fills the inherited requestInfo map for one endpoint and posts it
 * through BasePresenter. Results go back through one of two view callbacks, chosen by the
 * constructor. IMerchantListView serves the login, registration and phone-binding calls, and
 * ISendMessageView serves sendMessage. Each request method reassigns requestInfo just before
 * calling post or postNoToast, so only one request's parameters are held at a time. Every failure
 * listener except the one in zhuche runs the superclass handler before it forwards the error to
 * the view.
 */
package com.brilator.benben.presenter.common;

import android.app.Activity;
import android.util.ArrayMap;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.InputCheckUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.utils.DeviceIdUtils;
import com.brilator.benben.model.CommonBean;
import com.brilator.benben.model.UserDataInfo;

import java.util.Map;

public class AccountPresenter extends BasePresenter {

  /**
   * Pairs the UserDataInfo entity class with the login view, which matches the listener type used
   * by login, tripartiteLogin, register, codeLogin and sendLongBinPhone.
   */
  public AccountPresenter(Activity context, IMerchantListView iMerchantListView) {
    super(context, UserDataInfo.class, EntityType.ENTITY);
    this.iMerchantListView = iMerchantListView;
  }


  /**
   * Set only by the IMerchantListView constructor, yet the login-family listeners call it without
   * a null check.
   */
  private IMerchantListView iMerchantListView;

  /**
   * Successful logins and successful registrations both arrive through LoginSuccess, so the view
   * handles them the same way.
   */
  public interface IMerchantListView {
    void LoginSuccess(UserDataInfo userDataInfo);

    void LoginError(int what, BaseResponseBean baseResponseBean, Exception exception, String msg);

  }

  /**
   * Passes no entity class and sets neither view field.
   */
  public AccountPresenter(Activity context) {
    super(context);

  }

  /**
   * Pairs CommonBean with ISendMessageView, which matches the listener type in sendMessage.
   */
  public AccountPresenter(Activity context, ISendMessageView iSendMessageView) {
    super(context, CommonBean.class, EntityType.ENTITY);
    this.iSendMessageView = iSendMessageView;
  }

  public void login(String phone, String pass) {
    // Hides the keyboard first, before any check can return early.
    CommonUtil.hideSoftInput(context);
    if (StringUtils.isEmpty(phone)) {
      ToastUtil.show(context, "请输入手机号");
      return;
    }
    if (!InputCheckUtil.checkPhoneNum(phone)) {
      ToastUtil.show(context, "请输入正确的手机号");
      return;
    }
    if (StringUtils.isEmpty(pass)) {
      ToastUtil.show(context, "请输入密码");
      return;
    }

    // Only the lower bound is checked here; isLetterDigit then limits the characters. For example,
    // "abc12" (5 chars) stops here, while "abc123" goes on to the letter-digit check.
    if (pass.length() < 6) {
      ToastUtil.show(context, "请输入数字和字母6~12位密码");
      return;
    }
    if (!InputCheckUtil.isLetterDigit(pass)) {
      ToastUtil.show(context, "请输入数字和字母6~12位密码");
      return;
    }
    // Parameters are added only after every check passes, so rejected input sends no request.
    requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(
        "v1/5c78dbfd977cf", false);
    requestInfo.put("mobile", phone);
    requestInfo.put("password", pass);
    // The device id is sent with every login and registration request in this class.
    requestInfo.put("uuid", DeviceIdUtils.getDeviceId(context));

    post("登录中...", true, new OnInterfaceRespListener<UserDataInfo>() {
      @Override
      public void requestSuccess(UserDataInfo userDataInfo) {
        ToastUtil.show(context, "登录成功");
        iMerchantListView.LoginSuccess(userDataInfo);
      }

      @Override
      public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String msg) {
        // The superclass failure handling runs first, then the view is told.
        super.requestFailed(what, baseResponseBean, exception, msg);
        iMerchantListView.LoginError(what, baseResponseBean, exception, msg);
      }
    });
  }

  /**
   * type=1。微信
   * type=2。QQ
   *
   * @param code1
   * @param code2
   * @param type
   */
  public void tripartiteLogin(int type, String code1, String code2) {
    // Nothing is validated here; the ids are sent as given.
    CommonUtil.hideSoftInput(context);
    requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(
        "v1/5d7660a421e69", false);
    // Type 1 sends code1 as wx_unionid and type 2 sends code2 as qq_unionid; any other type sends
    // neither id but still sends type and uuid. For example, tripartiteLogin(2, "a", "b") puts
    // only qq_unionid="b".
    if (type == 1) {
      requestInfo.put("wx_unionid", code1);
    } else if (type == 2) {
      requestInfo.put("qq_unionid", code2);
    }
    requestInfo.put("type", type);
    requestInfo.put("uuid", DeviceIdUtils.getDeviceId(context));
    post("登录中...", new OnInterfaceRespListener<UserDataInfo>() {
      @Override
      public void requestSuccess(UserDataInfo userDataInfo) {
        ToastUtil.show(context, "登录成功");
        iMerchantListView.LoginSuccess(userDataInfo);
      }

      @Override
      public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String msg) {
        super.requestFailed(what, baseResponseBean, exception, msg);
        iMerchantListView.LoginError(what, baseResponseBean, exception, msg);
      }
    });
  }


  public void register(String phone, String pass, String code, String invite_code) {
    CommonUtil.hideSoftInput(context);
    if (StringUtils.isEmpty(phone)) {
      ToastUtil.show(context, "请输入手机号");
      return;
    }
    if (!InputCheckUtil.checkPhoneNum(phone)) {
      ToastUtil.show(context, "请输入正确的手机号");
      return;
    }
    // The code is checked before the password, so an empty code is reported even when the password
    // is also empty.
    if (StringUtils.isEmpty(code)) {
      ToastUtil.show(context, "请输入验证码");
      return;
    }
    if (StringUtils.isEmpty(pass)) {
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
    requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(
        "v1/5cad9f63e4f94", false);
    requestInfo.put("mobile", phone);
    requestInfo.put("password", pass);
    requestInfo.put("code", code);
    // client_id comes from the account manager's stored user id, not from the arguments.
    requestInfo.put("client_id", AccountManger.getInstance().getUserId());
    // invite_code is sent without any check, so it may be empty or null.
    requestInfo.put("invite_code", invite_code);
    requestInfo.put("user_source", "Android");
    // type is fixed at "1" for registration, while codeLogin sends "3".
    requestInfo.put("type", "1");
    requestInfo.put("uuid", DeviceIdUtils.getDeviceId(context));

    post("注册中...", new OnInterfaceRespListener<UserDataInfo>() {
      @Override
      public void requestSuccess(UserDataInfo userDataInfo) {
        ToastUtil.show(context, "注册成功");
        iMerchantListView.LoginSuccess(userDataInfo);
      }

      @Override
      public void requestFailed(int what, BaseResponseBean baseResponseBean,
                                Exception exception, String msg) {
        super.requestFailed(what, baseResponseBean, exception, msg);
        iMerchantListView.LoginError(what, baseResponseBean, exception, msg);

      }
    });
  }

  /**
   * 验证码登录
   *
   * @param phone
   * @param code
   */
  public void codeLogin(String phone, String code) {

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

    requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(
        "v1/5c78dca45ebc1", false);
    requestInfo.put("mobile", phone);
    requestInfo.put("code", code);
    // type "3" marks this as the code-based login, as distinct from register's "1".
    requestInfo.put("type", "3");
    requestInfo.put("uuid", DeviceIdUtils.getDeviceId(context));

    post("登录中...", new OnInterfaceRespListener<UserDataInfo>() {
      @Override
      public void requestSuccess(UserDataInfo userDataInfo) {
        ToastUtil.show(context, "登录成功");
        iMerchantListView.LoginSuccess(userDataInfo);
      }

      @Override
      public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String msg) {
        super.requestFailed(what, baseResponseBean, exception, msg);
        iMerchantListView.LoginError(what, baseResponseBean, exception, msg);
      }
    });
  }


  private ISendMessageView iSendMessageView;

  public interface ISendMessageView {
    void sendMessageSuccess(CommonBean beanList);

    void sendMessageError(int what, BaseResponseBean baseResponseBean, Exception exception, String msg);
  }


  /**
   * Checks only the phone; type is passed through unchanged as an int.
   */
  public void sendMessage(String phone, int type) {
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
        "v1/5b5bdc44796e8", false);
    requestInfo.put("mobile", phone);
    requestInfo.put("type", type);
    // is_test is always sent as 0.
    requestInfo.put("is_test", 0);

    post("发送中...", new OnInterfaceRespListener<CommonBean>() {
      @Override
      public void requestSuccess(CommonBean baseResponseBean) {
        // No toast is shown on success; the view decides what to display.
        iSendMessageView.sendMessageSuccess(baseResponseBean);
      }

      @Override
      public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String msg) {
        super.requestFailed(what, baseResponseBean, exception, msg);
        iSendMessageView.sendMessageError(what, baseResponseBean, exception, msg);
      }
    });
  }

  /**
   * 绑定手机号，并带上第三方账号信息登录
   */
  public void sendLongBinPhone(String phone, String code, String pass, Map<String, String> info) {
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
    // Third-party fields are gathered in a separate ArrayMap and merged into requestInfo with
    // putAll once it is created.
    Map<String, Object> params = new ArrayMap<>();
    params.put("mobile", phone);
    params.put("code", code);
    params.put("password", pass);
    // Values are read from info by fixed keys; a missing key gives null from Map.get and is put as
    // null.
    params.put("unionId", info.get("unionid"));
    params.put("nickName", info.get("name"));
    // Maps "男" (male) to 1, and anything else, including null or a missing key, to 2.
    if ("男".equals(info.get("gender"))) {
      params.put("gender", 1);
    } else {
      params.put("gender", 2);
    }
    // province is filled from the info's country entry.
    params.put("province", info.get("country"));
    params.put("avatarUrl", info.get("profile_image_url"));
    params.put("city", info.get("city"));
    // type is fixed at 10 for this binding login.
    params.put("type", 10);
    params.put("openId", info.get("openid"));
    params.put("uuid", DeviceIdUtils.getDeviceId(context));

    // Unlike the other requests in this class, getRequestInfo gets true as its second argument
    // here.
    requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(
        "v1/5d7757d28d076", true);
    requestInfo.putAll(params);

    post("登陆中...", new OnInterfaceRespListener<UserDataInfo>() {
      @Override
      public void requestSuccess(UserDataInfo userDataInfo) {
        // No toast on success here, unlike login and codeLogin.
        iMerchantListView.LoginSuccess(userDataInfo);
      }

      @Override
      public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String msg) {
        super.requestFailed(what, baseResponseBean, exception, msg);
        iMerchantListView.LoginError(what, baseResponseBean, exception, msg);
      }
    });
  }

  private IZHuche izHuche;

  public interface IZHuche {
    void RSuccess(UserDataInfo userDataInfo);
  }

  /**
   * Sends mobile, password and uuid without validation or hiding the keyboard; only failure is
   * reported, and success does nothing.
   */
  public void zhuche(String phone, String pass) {

    requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(
        "v1/5c78dbfd977cf", false);
    requestInfo.put("mobile", phone);
    requestInfo.put("password", pass);
    requestInfo.put("uuid", DeviceIdUtils.getDeviceId(context));

    postNoToast("上传中...", new OnInterfaceRespListener<UserDataInfo>() {
      @Override
      public void requestSuccess(UserDataInfo userDataInfo) {
      }

      @Override
      public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String msg) {
        // This handler skips super.requestFailed and shows only a fixed message.
        ToastUtil.show(context, "注册失败");
      }
    });

  }

}
