package org.chromium.support_lib_glue;

import java.lang.reflect.InvocationHandler;

import wellenex.ReflectionProxy;
import wellenex.WebViewProviderFactory;

public class SupportLibReflectionUtil {

  /**
   * Each call wraps a new factory instance in a reflective InvocationHandler.
   */
  public static InvocationHandler createWebViewProviderFactory() {
      return ReflectionProxy.createInvocationHandler(new WebViewProviderFactory());
  }

}
