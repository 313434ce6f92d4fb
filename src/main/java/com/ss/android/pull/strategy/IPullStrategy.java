/*
 * Contract for a pull strategy: it runs one pull request and returns a PullResult, reacts when a
 * red badge is shown, and reports its strategy version and message tag. VALID_STRATEGY lists the
 * four version codes that count as valid; STRATEGY_VERSION_UNKNOWN is not among them.
 */
package com.ss.android.pull.strategy;

import java.util.Arrays;
import java.util.List;

import result.PullResult;

public interface IPullStrategy {
    int STRATEGY_VERSION_UNKNOWN = -1;//未知的版本
    int STRATEGY_VERSION_MESSAGE_TAB = 1;//消息tab
    int STRATEGY_VERSION_NOTIFICATION_NUM = 4;
    int STRATEGY_VERSION_CLEAR_BADGE = 10;
    int STRATEGY_VERSION_REQUEST_FROM_SERVER = 11;

    /**
     * Arrays.asList gives a fixed-size list, so callers can test membership but cannot add or
     * remove codes.
     */
    List<Integer> VALID_STRATEGY = Arrays.asList(STRATEGY_VERSION_MESSAGE_TAB,
            STRATEGY_VERSION_NOTIFICATION_NUM, STRATEGY_VERSION_CLEAR_BADGE, STRATEGY_VERSION_REQUEST_FROM_SERVER);

    PullResult executePullStrategy(long reqId, boolean isLocalTabMessage, boolean isBackgroundRequest,
                               int requestStrategyVersion,
                               int api_strategy_version,
                               String branchScene,
                               String pullScene);

    void onRedBadgeShow(int badgeNumber, long pullId, boolean isLocalTabMessage, boolean isForbidden, int badgeStrategy,
                        int apiStrategy, String branchScene, String scene);
    int getStrategyVersion();

    String getMsgTag();
}
