package com.ss.android.pull.support.service;

/**
 * Whether the client's intelligence model lets a local push be requested now
 * (ClientIntelligenceLocalPushServiceImpl).
 */
public interface IClientIntelligenceLocalPushService {
    boolean allowRequestLocalPush();
}
