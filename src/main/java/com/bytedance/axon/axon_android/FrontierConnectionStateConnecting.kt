package com.bytedance.axon.axon_android

    /**
         * 正在连接
         */
  public object FrontierConnectionStateConnecting : FrontierConnectionState()
