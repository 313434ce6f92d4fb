package com.bytedance.axon.axon_android

 /**
         * 连接已断开
         */
  public object FrontierConnectionStateDisconnected : FrontierConnectionState()
