package com.bytedance.axon.axon_android

       /**
         * 已连接
         */
  public object FrontierConnectionStateConnected : FrontierConnectionState()
