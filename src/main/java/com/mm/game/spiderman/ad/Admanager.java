/*
 * Exposes static calls that either hand a request to EventBus subscribers or return device data as
 * JSON. The event-posting calls return true as soon as the event is posted, so the result says
 * nothing about whether any subscriber handled it. getAppModel instead fills an Appmodel with the
 * package name, Android id, device model and OS version, and returns it serialized.
 */
package com.mm.game.spiderman.ad;

import android.os.Build;
import android.util.Log;

import com.mm.game.spiderman.Constant;
import com.mm.game.spiderman.bean.Appmodel;
import com.mm.game.spiderman.bean.CommomBusEvent;
import com.mm.game.spiderman.bean.MessageEvent;
import com.mm.game.spiderman.bean.UrlBean;
import com.mm.game.spiderman.tool.Apputils;
import com.mm.game.spiderman.tool.JsonUtils;
import com.mm.game.spiderman.tool.SystemUtil;

import org.cocos2dx.javascript.MyApplication;
import org.greenrobot.eventbus.EventBus;

public class Admanager {

    /**
     * 播放广告
     *
     * @param id 广告ID
     */
    public static boolean rewardAdCall(String id, String content) {
        Log.e(Constant.TAG, "id = " + id+"---content:"+content);

        // Posting is all the work done here; the ad is shown by whichever subscriber receives this
        // MessageEvent.
        EventBus.getDefault().post(new MessageEvent(id, content));
        return true;
    }

    /**
     * 获取App信息
     */
    public static String getAppModel() {
        Log.e("zhangsan", "getAppModel");
        Appmodel appmodel = new Appmodel();
        appmodel.setApp_id(MyApplication.getAppContext().getPackageName());
        appmodel.setDevice_id(Apputils.getAndroidId(MyApplication.getAppContext()));
        appmodel.setDevice_model(Build.MODEL);
        // The SDK version field is a fixed value, not read from the device.
        appmodel.setSdk_version(String.valueOf(12));
        appmodel.setSystem_version(SystemUtil.getSystemVersion());
        String jsonStr = JsonUtils.toJson(appmodel);
        Log.e(Constant.TAG, "jsonStr---" + jsonStr);
        return jsonStr;
    }


    /**
     * 打开连接
     */
    public static boolean openUrl(String url) {
        EventBus.getDefault().post(new UrlBean(url, 0));
        Log.e(Constant.TAG, "url:" + url);
        return true;
    }

    /**
     *退出APP
     */
    public static boolean exitApp() {
        Log.e(Constant.TAG, "exitApp:");
        // Exit is requested only by posting code 404 with an empty message; the app closes only if
        // a subscriber acts on it.
        EventBus.getDefault().post(new CommomBusEvent(404,""));
        return true;
    }


}
