/*
 * Bus service that supplies push-common initialisation data: an AppContextHolder configuration and
 * a list of MethodInvoker observers.
 */
package com.bytedance.common.push.interfaze;

import com.ss.android.ug.bus.IUgBusService;

import java.util.List;

import base.AppContextHolder;

import priterel.MethodInvoker;

/**
 *  init config provider
 */
public interface IPushCommonInitConfigProvider extends IUgBusService {

    AppContextHolder getConfiguration();
    List<MethodInvoker> getMethodObservers();

}
