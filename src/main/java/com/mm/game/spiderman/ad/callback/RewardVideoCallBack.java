/*
 * One-method listener through which RewardVideoAdManager, once AppActivity sets it there, hands
 * back a reward outcome and the request it answers.
 */
package com.mm.game.spiderman.ad.callback;

import com.mm.game.spiderman.bean.MessageEvent;

/**
 * Receives a reward video's result, "fail", "cancel" or "complete", with the request it answers.
 */
public interface RewardVideoCallBack {
    void onRewardVerify(String result, MessageEvent event);
}
