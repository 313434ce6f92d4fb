/*
 * Declares the strategy side of pull: fetching a PullStrategy asynchronously, executing a pull for
 * a scene with content flags, and storing and reading the host badge number.
 */
package com.ss.android.pull.support.service;

import com.bytedance.common.push.interfaze.ApiCallback;
import com.bytedance.push.pull.PullScene;

import result.PullResult;

import push.badge.PullStrategy;

public interface IPullStrategyService {
    void requestStrategy(ApiCallback<PullStrategy> apiCallback);

    PullResult execute(long pullId, int pullScene, boolean sign, boolean isOnlyLocalPush,
                       int pic, int unread, int local, String blockTitle, String blockRich);

    /**
     * Same as the int-scene overload but takes a PullScene; both return a PullResult.
     */
    PullResult execute(long pullId, PullScene scene, boolean sign, boolean isOnlyLocalPush,
                       int pic, int unread, int local, String blockTitle, String blockRich);

    /**
     * 通用设置角标，用于放到setBadgeNumberFromHost里面触发执行一次拉活，如果拉活的条件满足，会在当次拉活一起显示一条通知，避免通知对上角标
     *
     * @param hostBadgeNumberFromHost 需要设置角标
     */
    void setHostBadgeNumber(int hostBadgeNumberFromHost);

    int getHostBadgeNumber();
}
