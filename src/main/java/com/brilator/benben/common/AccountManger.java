/*
 * Keeps the signed-in user's profile in one shared object, persisted as "user_info" through
 * SPUtils, and links it to the push and instant-messaging services. Login stores a UserInfo via
 * setUserInfo, which also sets the push alias and, when the IM session is active, pushes nickname,
 * avatar and gender to the IM profile. Field setters create an empty UserInfo on demand and write
 * the whole object back to storage. checkLogin and isLogin read only the in-memory copy, so
 * getUserInfo or getUserInfoBean must run first to load a stored login. clearUserInfo undoes login
 * across storage, IM and push.
 */
package com.brilator.benben.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.example.framwork.utils.SPUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.signature.GenerateUserSig;
import com.brilator.benben.app.AppApplication;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.model.UserInfo;
import com.brilator.benben.ui.user.constshare.Constant;

import java.util.HashMap;

public class AccountManger {
    /**
     * Created on first getInstance call; the second null check inside the lock stops two threads
     * each building an instance.
     */
    private static AccountManger instance;
    /**
     * In-memory copy of the stored profile; null until loaded or set, and the login checks read
     * it.
     */
    private UserInfo mUserInfo;

    private AccountManger() {

    }

    public static AccountManger getInstance() {
        if (instance == null) {
            synchronized (AccountManger.class) {
                if (instance == null) {
                    instance = new AccountManger();
                }
            }
        }
        return instance;
    }


    public UserInfo getUserInfo() {


        // Reloads from storage on every call, replacing the cached object; when the key is absent
        // the cache is reset to null and null is returned.
        if (SPUtils.getInstance().contains(AppApplication.mContext, "user_info")) {

            mUserInfo = (UserInfo) SPUtils.getInstance().readObject(AppApplication.mContext, "user_info", UserInfo.class);
            // A stored key that cannot be read back yields an empty UserInfo rather than null.
            if (mUserInfo == null) {
                mUserInfo = new UserInfo();
            }
            return mUserInfo;
        } else {
            mUserInfo = null;
            return mUserInfo;
        }
    }


    /**
     * The phone is written both to preferences and to the CacheUtil device record.
     */
    public void setPhone(String phone) {

        SPUtils.getInstance().put(AppApplication.mContext, "phone", phone);
        new CacheUtil().savePhoneDevice(phone);
    }

    public String getPhone() {

        // Appending "" turns the stored value into a String, giving "" when no phone was saved.
        String phone = SPUtils.getInstance().get(AppApplication.mContext, "phone", "") + "";
        return phone;


    }


    /**
     * Unlike getUserInfo, loads from storage only while the cache is empty and never returns null.
     */
    public UserInfo getUserInfoBean() {

        if (mUserInfo == null) {

            mUserInfo = (UserInfo) SPUtils.getInstance().readObject(AppApplication.mContext, "user_info", UserInfo.class);
            if (mUserInfo == null) {
                mUserInfo = new UserInfo();
            }
        }
        return mUserInfo;
    }

    /**
     * Getters here never return a null object, but the returned field may still be null on an
     * empty profile.
     */
    public String getUserId() {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo.id;
    }

    public void setUserId(String id) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        mUserInfo.id = id;
        // Each setter persists the whole object, so one field change rewrites the complete
        // "user_info" entry.
        updateUserInfo(mUserInfo);
    }

    public String getUserName() {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo.user_name;
    }

    public void setUserName(String user_name) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        mUserInfo.user_name = user_name;
        updateUserInfo(mUserInfo);
    }

    public String getNickName() {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo.nickname;
    }

    public void setNickName(String nickname) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        mUserInfo.nickname = nickname;
        updateUserInfo(mUserInfo);
    }

    public String getAvatar() {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo.avatar;
    }

    public void setAvatar(String avatar) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        mUserInfo.avatar = avatar;
        updateUserInfo(mUserInfo);
    }

    /**
     * Named keys are removed first, then IM logout and push-alias removal run, and finally the
     * whole preferences store is cleared, so any other saved setting goes too.
     */
    public void clearUserInfo() {
        SPUtils.getInstance().remove(AppApplication.mContext, "phone");
        SPUtils.getInstance().remove(AppApplication.mContext, "user_info");
        SPUtils.getInstance().remove(AppApplication.mContext, "user_account");
        SPUtils.getInstance().remove(AppApplication.mContext, Constant.IDENTITY);
        logoutTim();
        JPushInterface.deleteAlias(AppApplication.mContext,1000);
        // The in-memory mUserInfo is left untouched here, so isLogin reads it until it is
        // replaced.
        SPUtils.getInstance().clear(AppApplication.mContext);
    }


    /**
     * If the incoming token is empty, the token is copied from the current cached user, so a
     * cached user must exist in that case.
     */
    public void setUserInfo(UserInfo mUserInfo) {
        if (TextUtils.isEmpty(mUserInfo.user_token)) {
            mUserInfo.user_token = this.mUserInfo.user_token;
        }
        // Sequence number 1000 pairs with the one used by deleteAlias in clearUserInfo; the alias
        // is the user id as text.
        JPushInterface.setAlias(AppApplication.mContext, 1000,  mUserInfo.id+"");
        this.mUserInfo = mUserInfo;
        // setUserId and setUserName each save the object, and the saveObject below saves it once
        // more with the same content.
        setUserId(mUserInfo.id);
        setUserName(mUserInfo.user_name);
        SPUtils.getInstance().saveObject(AppApplication.mContext, "user_info", mUserInfo);
        // Status 1 means the IM session is logged in; otherwise the profile is synced later by
        // loginTim.
        int loginStatus = TIMManager.getInstance().getLoginStatus();
        // 1: 已登录 IM
        if (loginStatus == 1) {
            // Gender maps "1" to 1, "2" to 2 and any other value, null included, to 0.
            int sex = 1;
            if (TextUtils.equals(AccountManger.getInstance().mUserInfo.sex, "1")) {
                sex = 1;
            } else if (TextUtils.equals(AccountManger.getInstance().mUserInfo.sex, "2")) {
                sex = 2;
            } else {
                sex = 0;
            }
            // The IDENTITY flag picks the nickname/avatar pair; otherwise user_nickname/head_img
            // are sent.
            if (SPUtils.getInstance().getBoolean(AppApplication.mContext, Constant.IDENTITY)) {
                setFaceMethod(AccountManger.getInstance().mUserInfo.getNickname(), AccountManger.getInstance().mUserInfo.getAvatar(), sex);
            } else {
                setFaceMethod(AccountManger.getInstance().mUserInfo.getUser_nickname(), AccountManger.getInstance().mUserInfo.getHead_img(), sex);
            }


        }
    }

    /**
     * Updates nickname and avatar (each saved at once), then mirrors them to the IM profile when
     * logged in, using the same gender and identity rules as setUserInfo.
     */
    public void setMasterUserInfo(String user_name, String user_icon) {
        setNickName(user_name);
        setAvatar(user_icon);
        int loginStatus = TIMManager.getInstance().getLoginStatus();
        // 1: 已登录 IM
        if (loginStatus == 1) {
            int sex = 1;
            if (TextUtils.equals(AccountManger.getInstance().mUserInfo.sex, "1")) {
                sex = 1;
            } else if (TextUtils.equals(AccountManger.getInstance().mUserInfo.sex, "2")) {
                sex = 2;
            } else {
                sex = 0;
            }
            if (SPUtils.getInstance().getBoolean(AppApplication.mContext, Constant.IDENTITY)) {
                setFaceMethod(AccountManger.getInstance().mUserInfo.getNickname(), AccountManger.getInstance().mUserInfo.getAvatar(), sex);
            } else {
                setFaceMethod(AccountManger.getInstance().mUserInfo.getUser_nickname(), AccountManger.getInstance().mUserInfo.getHead_img(), sex);
            }

        }
    }


    /**
     * Returns at once; when no token is cached it shows a prompt and returns false without waiting
     * for the user's choice.
     */
    public boolean checkLogin(Context context) {
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getUser_token())) {
            return true;

        } else {
            // The listener registered for the cancel slot, labelled "登录", dismisses the dialog and
            // opens the login page.
            MessageDialog.show((AppCompatActivity) context, "提示", "您还没有登录，是否去登录", "取消", "登录")
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            baseDialog.doDismiss();
                            Routes.goLogin(context);
                            return true;
                        }
                    }).setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On any dismissal the pending advertisement link is reset to an empty string.
                    CacheUtil cacheUtil = new CacheUtil();
                    cacheUtil.saveAdvertisement("");
                }
            });
        }
        return false;
    }

    /**
     * Decides from the cached object's user_id getter, not the id field, and does not read
     * storage.
     */
    public boolean isLogin() {
        if (mUserInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(mUserInfo.getUser_id());
    }


    /**
     * Writes storage before swapping the cache, so both end up holding the same object.
     */
    public void updateUserInfo(UserInfo mUserInfo) {
        SPUtils.getInstance().saveObject(AppApplication.mContext, "user_info", mUserInfo);
        this.mUserInfo = mUserInfo;
    }


    /**
     * Does nothing when no user is cached; the IM identifier is the user id.
     */
    public void loginTim() {
        if (mUserInfo != null) {
            String identifier = mUserInfo.id;
            // The user signature is generated locally by GenerateUserSig from the identifier.
            String userSig = GenerateUserSig.genUserSig(identifier);

            // On success the IM profile is refreshed from the cached user; errors are only logged.
            TUIKit.login(identifier, userSig, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Log.e("api2", "登录成功");
                    int sex = 1;
                    if (TextUtils.equals(AccountManger.getInstance().mUserInfo.sex, "1")) {
                        sex = 1;
                    } else if (TextUtils.equals(AccountManger.getInstance().mUserInfo.sex, "2")) {
                        sex = 2;
                    } else {
                        sex = 0;
                    }
                    if (SPUtils.getInstance().getBoolean(AppApplication.mContext, Constant.IDENTITY)) {
                        setFaceMethod(AccountManger.getInstance().mUserInfo.getNickname(), AccountManger.getInstance().mUserInfo.getAvatar(), sex);
                    } else {
                        setFaceMethod(AccountManger.getInstance().mUserInfo.getUser_nickname(), AccountManger.getInstance().mUserInfo.getHead_img(), sex);
                    }

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e("api2", module + "   " + errCode + "   " + errMsg);
                }
            });

        }

    }


    /**
     * Results are ignored, so local cleanup in clearUserInfo goes on whether or not logout
     * succeeds.
     */
    public void logoutTim() {
        TUIKit.logout(new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    /**
     * Sends nickname, gender and avatar under the IM profile tag keys; the call runs
     * asynchronously and its outcome is only logged.
     */
    public void setFaceMethod(String nick, String face, int gender) {
        HashMap<String, Object> profileInfo = new HashMap<>();
        profileInfo.put("Tag_Profile_IM_Nick", nick);
        profileInfo.put("Tag_Profile_IM_Gender", gender);
        profileInfo.put("Tag_Profile_IM_Image", face);
        TIMFriendshipManager.getInstance().modifySelfProfile(profileInfo, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("api2", i + "设置失败" + s);

            }

            @Override
            public void onSuccess() {
                Log.e("api2", "设置成功");
            }
        });

    }
}
