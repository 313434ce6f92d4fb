package com.bytedance.axon.axon_android

       /**
         * 连接失败
         */
  public class FrontierConnectionStateFailed(val `inner`: String) : FrontierConnectionState()
