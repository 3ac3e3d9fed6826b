/*
 * Builds the JSON strings used as socket payloads for a live room. Each static method fills one
 * SocketResponseBodyBean with a _method_ name, an action code, a msgtype and display text in ct.
 * It puts that bean as the only entry in the msg list of a SocketResponseHeaderBean that carries
 * retmsg "ok" and retcode "000000", then serializes the header with JSONUtils.toJsonString. Most
 * builders take uid and uname (and sometimes an avatar) from the AccountManger singleton, so the
 * account must be loaded before they are called. Nothing is kept between calls, and the caller
 * chooses where the returned string is sent.
 */
package com.brilator.benben.ui.divination.socket;

import com.example.framwork.utils.JSONUtils;
import com.brilator.benben.common.AccountManger;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no fields, and every builder creates a new header, list and body, so calls do not
 * affect one another.
 */
public class SendMessageUtils {



    /**
     * Kick notice with action "2" and msgtype "4". userName is used only to build ct: the name
     * followed by the room-kick text. touid names the kicked user, while uid and uname name the
     * current account as the sender.
     */
    public static String sendKickUserMsg(String touid, String userName){
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.set_method_("KickUser");
        bodyBean.setAction("2");
        bodyBean.setCt(userName+"被踢出房间");
        bodyBean.setMsgtype("4");
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBean.setTouid(touid);
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }
    /**
     * Admin-change notice sent as SystemNot with action "13". A status of "1" selects the
     * set-as-admin text. Any other value, including null, selects the removed-as-admin text.
     * status is also copied into the bean unchanged, and the target appears in both touid and
     * toname.
     */
    public static String sendMsgSetAdminID(String touid, String userName,String status){
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.set_method_("SystemNot");
        bodyBean.setAction("13");
        if("1".equals(status)){
            bodyBean.setCt(userName+"被设为管理员");
        }else {
            bodyBean.setCt(userName+"被取消管理员");
        }

        bodyBean.setMsgtype("4");
        bodyBean.setTouid(touid);
        bodyBean.setToname(userName);
        bodyBean.setStatus(status);
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }

    /**
     * Follow notice that shares SystemNot and action "13" with the admin notice. Unlike that
     * notice it carries roomnum and has no touid or status. uid comes from the account, but uname
     * is a fixed string rather than the account nickname.
     */
    public static String setFollowMessage(String roomNum){
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.set_method_("SystemNot");
        bodyBean.setAction("13");
        bodyBean.setMsgtype("4");
        bodyBean.setCt("关注了主播");
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setRoomnum(roomNum);
        bodyBean.setUname("煦伴糖官方账号");
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }
    //获取发送聊天内容

    public static String getSendChatMsgBean(String content){
        // Chat message with method SendMsg, action "0" and msgtype "2". content is placed in ct
        // unchanged, and level is the fixed value "10" instead of a value read from the account.
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.set_method_("SendMsg");
        bodyBean.setAction("0");
        bodyBean.setCt(content);
        bodyBean.setMsgtype("2");
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBean.setLevel("10");
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);

        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }


    //发送关闭直播消息
    public static String getCloseLiveMsgBean1(){
        // Close-live notice: CloseLive, action "10", msgtype "4", with fixed ct text and the
        // current account as sender. It takes no arguments, so no room number is written into the
        // body.
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.set_method_("CloseLive");
        bodyBean.setAction("10");
        bodyBean.setMsgtype("4");
        bodyBean.setCt("直播关闭");
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }


    /**
     * Mute notice: here uid and uname are the muted user's values passed in, not the current
     * account's. As a result, the body does not identify who sent it.
     */
    public static String getShutUpUserMsgBean(String uid,String uname){
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.set_method_("ShutUpUser");
        bodyBean.setAction("1");
        bodyBean.setMsgtype("4");
        bodyBean.setCt("已禁言");
        bodyBean.setUid(uid);
        bodyBean.setUname(uname);
        bodyBean.setLevel("10");
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }


    /**
     * A lit-up heart sent through the chat route. It uses the same SendMsg, action "0" and msgtype
     * "2" as getSendChatMsgBean, and adds heart "1" and a fixed ct text.
     */
    public static String getSendHeartBean(){
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBean.set_method_("SendMsg");
        bodyBean.setAction("0");
        bodyBean.setMsgtype("2");
        bodyBean.setCt("：点亮了");
        bodyBean.setHeart("1");
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }

    /**
     * Same uid, uname, ct and heart as getSendHeartBean. Only _method_ "light", action "2" and
     * msgtype "0" differ between the two payloads.
     */
    public static String getSendLightBean(){
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBean.set_method_("light");
        bodyBean.setAction("2");
        bodyBean.setMsgtype("0");
        bodyBean.setCt("：点亮了");
        bodyBean.setHeart("1");
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }



    /**
     * Mic-link message using ConnectVideo, action "4" and msgtype "10". playUrl, status and type
     * are passed through unchanged, and the account avatar goes into uhead along with uid and
     * uname.
     */
    public static String pushMaiSuccess(String type, String playUrl, String status){
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBean.setUhead(AccountManger.getInstance().getUserInfo().head_img);
        bodyBean.set_method_("ConnectVideo");
        bodyBean.setPlayurl(playUrl);
        bodyBean.setStatus(status);
        bodyBean.setAction("4");
        bodyBean.setMsgtype("10");
        bodyBean.setType(type);
        bodyBean.setCt("连麦");
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }


    // 结束pk
    public static String sendEndPkMessage(String touid,String pkType) {
        // End-PK message with action "3006". The same touid value fills both touid and toroomnum,
        // and pkType is passed through into pktype. The avatar goes into uhead here, while the
        // mute and start builders put it in uavatar.
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBean.setUhead(AccountManger.getInstance().getUserInfo().head_img);
        bodyBean.setTouid(touid);
        bodyBean.setToroomnum(touid);
        bodyBean.set_method_("EndPk");
        bodyBean.setAction("3006");
        bodyBean.setPktype(pkType);
        bodyBean.setMsgtype("4");
        bodyBean.setCt("结束pk");
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }




    //pk 静音对方主播
    public static String sendMutePkMessage(String touid,String mute) {
        // Mute-opponent message that uses _method_ "EndPk" with action "3007", and passes mute
        // through. toroomnum is set to the current account's user id, and touid holds the given
        // opponent id.
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBean.setUavatar(AccountManger.getInstance().getUserInfo().head_img);
        bodyBean.setTouid(touid);
        bodyBean.setToroomnum(AccountManger.getInstance().getUserId());
        bodyBean.set_method_("EndPk");
        bodyBean.setAction("3007");
        bodyBean.setMute(mute);
        bodyBean.setMsgtype("4");
        bodyBean.setCt("pk时静音对方主播");
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }


    //主播开始pk
    public static String sendPkStartMessage(String touid,String touAvatar, String touName,String pkTime) {
        // PK start with action "3001" and msgtype "2". The opponent's id, avatar and name go into
        // touid, touavatar and touname, and pkTime goes into pktime. toroomnum is the current
        // account's user id.
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBean.setUavatar(AccountManger.getInstance().getUserInfo().head_img);
        bodyBean.setToroomnum(AccountManger.getInstance().getUserId());
        bodyBean.setTouid(touid);
        bodyBean.setTouavatar(touAvatar);
        bodyBean.setTouname(touName);
        bodyBean.setPktime(pkTime);
        bodyBean.set_method_("PkStatus");
        bodyBean.setAction("3001");
        bodyBean.setMsgtype("2");
        bodyBean.setCt("主播开始pk");
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }



    //主播继续本轮pk
    public static String sendPkStartMessage(String roomNumber,String type) {
        // Two-argument overload of sendPkStartMessage for continuing the current round, with
        // action "3002". roomNumber fills both toroomnum and touid, and type is passed through.
        // Java picks between the overloads by argument count, so a call with two strings always
        // builds this continue message.
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBean.setUavatar(AccountManger.getInstance().getUserInfo().head_img);
        bodyBean.setToroomnum(roomNumber);
        bodyBean.setTouid(roomNumber);
        bodyBean.set_method_("PkStatus");
        bodyBean.setType(type);
        bodyBean.setAction("3002");
        bodyBean.setMsgtype("2");
        bodyBean.setCt("继续本轮pk");
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }


    // pk中 礼物数量
    public static String sendPkGift(String number,String roomnum,String touid) {
        // PK gift count. number is sent as given, roomnum is written to roomnum, and touid goes
        // into toroomnum. Its action "3006" matches sendEndPkMessage, so the two payloads differ
        // by _method_, msgtype and fields.
        SocketResponseHeaderBean socketResponseHeaderBean = new SocketResponseHeaderBean();
        socketResponseHeaderBean.setRetmsg("ok");
        socketResponseHeaderBean.setRetcode("000000");
        List<SocketResponseBodyBean> bodyBeanList = new ArrayList<>();
        SocketResponseBodyBean bodyBean = new SocketResponseBodyBean();
        bodyBean.setUid(AccountManger.getInstance().getUserId());
        bodyBean.setUname(AccountManger.getInstance().getUserInfo().user_nickname);
        bodyBean.setUhead(AccountManger.getInstance().getUserInfo().head_img);
        bodyBean.setRoomnum(roomnum);
        bodyBean.setToroomnum(touid);
        bodyBean.setNumber(number);
        bodyBean.set_method_("SendGiftNumberToRoom");
        bodyBean.setAction("3006");
        bodyBean.setMsgtype("2");
        bodyBean.setCt("pk时的发送礼物");
        bodyBeanList.add(bodyBean);
        socketResponseHeaderBean.setMsg(bodyBeanList);
        return JSONUtils.toJsonString(socketResponseHeaderBean);
    }

}
