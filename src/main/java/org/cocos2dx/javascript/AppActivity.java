/*
 * Links the game to native features: onCreate builds the reward video manager, makes itself that
 * manager's callback and registers on EventBus. Its three subscribers then take reward requests,
 * web page requests and exit codes. Reward outcomes come back through onRewardVerify, which builds
 * a script call and queues it for the GL thread. onDestroy unregisters before releasing the
 * manager.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.mm.game.spiderman.CommontWebActivity;
import com.mm.game.spiderman.ad.RewardVideoAdManager;
import com.mm.game.spiderman.ad.callback.RewardVideoCallBack;
import com.mm.game.spiderman.bean.CommomBusEvent;
import com.mm.game.spiderman.bean.MessageEvent;
import com.mm.game.spiderman.bean.UrlBean;
import com.mm.game.spiderman.tool.JsonUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The game's activity. The splash is opened over it by AppActivityLifecycleCallbacks. It carries out
 * the game's calls that Admanager posts on EventBus, on the main thread.
 */
public class AppActivity extends Cocos2dxActivity implements RewardVideoCallBack {
    private RewardVideoAdManager rewardVideoAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardVideoAdManager = new RewardVideoAdManager(this);
        rewardVideoAdManager.setRewardVideoCallBack(this);
        // Registered last, so no MessageEvent can arrive before rewardVideoAdManager exists for
        // onMessageEvent to use.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The event is handed back in onRewardVerify, so the game can match each outcome to the id
        // it sent.
        rewardVideoAdManager.showRewardVideoAd(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUrlBean(UrlBean urlBean) {
        // Started from this activity, so the page sits above the game and finishing it returns
        // here, as AdmanagerTest checks.
        startActivity(new Intent(this, CommontWebActivity.class).putExtra("url", urlBean.getUrl()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommomBusEvent(CommomBusEvent event) {
        // Only code 404 acts here; 100 and any other code are ignored.
        if (event.getCode() == 404) {
            finish();
        }
    }

    /**
     * Hands the result to the game's script as rewardVideoCallBack(result, id, content).
     */
    @Override
    public void onRewardVerify(String result, MessageEvent event) {
        // toJson quotes and escapes each value, so quotes inside content cannot break the call;
        // result "complete", id "7", content "coins" give
        // rewardVideoCallBack("complete","7","coins"), and a null id or content is written as bare
        // null.
        String script = "rewardVideoCallBack(" + JsonUtils.toJson(result) + "," + JsonUtils.toJson(event.getId())
                + "," + JsonUtils.toJson(event.getContent()) + ")";
        // The script runs on the engine's GL thread, and the ad callback may come on another
        // thread.
        runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps events from reaching a manager that is being released.
        EventBus.getDefault().unregister(this);
        rewardVideoAdManager.onDestroy();
        super.onDestroy();
    }
}
