package com.brilator.benben.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.utils.StringUtils;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.ui.divination.activity.live.OpenLiveActivity;
import com.brilator.benben.ui.divination.activity.my.InviteFriendsActivity;
import com.brilator.benben.ui.divination.activity.my.RecordVideoDetActivity;

/**
 * Routes a link string to an in-app screen by the keyword it contains.
 */
public class PosterUtil {

    private static PosterUtil instance;

    private PosterUtil() {

    }

    public static PosterUtil getInstance() {
        if (instance == null) {
            synchronized (PosterUtil.class) {
                if (instance == null) {
                    instance = new PosterUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The first matching keyword wins, and keywords match anywhere in the string. For example, a
     * link containing both "goods" and "video" opens goods.
     */
    public void goUrlPages(Activity mContext,String result,String title){
        //判断是否为空数据不跳转
        if (StringUtils.isEmpty(result)){
            return;
        }
        CacheUtil cacheUtils = new CacheUtil();
        String url = "";
        // Example: "a/master?id=42&from=b" becomes "?id=42&from=b", then "?id=42", then "42".
        // Without "?id=", url stays "".
        if(result.contains("?id=")){
            //先截取id后面的数据
            url=result.substring(result.indexOf("?id="),result.length());
            //判断是否有&符号
            if (url.contains("&")){
                String[] strArray = url.split("[&]");
                url=strArray[0];
            }
            //去掉"?id="前缀，得到最终的id
            url=url.substring(4,url.length());
        }

        //跳转商品详情
        if(result.contains("goods")){
            //先缓存跳转的连接
            cacheUtils.saveAdvertisement(result);
            //判断是否登录，未登录时弹出登录提示
            boolean isLogn = AccountManger.getInstance().checkLogin(mContext);
            if(isLogn){
                //商品详情
                Routes.goX5WebView(mContext, "https://h5shop.example/#" + result);
                //商品详情结束之后需要将保存的地址清除掉
                cacheUtils.saveAdvertisement("");
            }

        }else if(result.contains("master")){
            //跳转大师详情
            //缓存跳转连接
            cacheUtils.saveAdvertisement(result);
            //判断是否登录
            boolean isLogn = AccountManger.getInstance().checkLogin(mContext);
            if(isLogn){
                Routes.goMasterDetails(mContext, StringUtils.toInt(url));
                //跳转结束之后清除缓存数据
                cacheUtils.saveAdvertisement("");
            }

        }else if(result.contains("course")){
            //跳转课程详情
            cacheUtils.saveAdvertisement(result);
            //判断是否登录
            boolean isLogn = AccountManger.getInstance().checkLogin(mContext);
            if(isLogn){
                Routes.goCourseDetails(mContext, url,1);
                cacheUtils.saveAdvertisement("");
            }
        }else if(result.contains("live")){
            //跳转直播详情
            cacheUtils.saveAdvertisement(result);
            //判断是否登录
            boolean isLogn = AccountManger.getInstance().checkLogin(mContext);
            if(isLogn){
                Intent intent = new Intent(mContext, OpenLiveActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("liveId",url);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                cacheUtils.saveAdvertisement("");
            }
        }else if(result.contains("video")){
            //跳转视频详情
            cacheUtils.saveAdvertisement(result);
            //判断是否登录
            boolean isLogn = AccountManger.getInstance().checkLogin(mContext);
            if(isLogn){
                Bundle bundle = new Bundle();
                bundle.putString("id",url);
                ActivityUtils.startActivity(RecordVideoDetActivity.class,bundle);
                cacheUtils.saveAdvertisement("");
            }
        }else if(result.contains("user")){
            //跳转邀请好友页面
            Bundle bundle = new Bundle();
            bundle.putString("user_id",url);
            ActivityUtils.startActivity(bundle, InviteFriendsActivity.class);
            cacheUtils.saveAdvertisement("");
        }else {
            // Any other link opens as a web page with the given title.
            BaseGoto.toWebView(mContext,title,result,R.color.white,R.mipmap.ic_back_black,true);
        }
    }
}
