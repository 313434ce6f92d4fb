/*
 * Each call builds a new WebViewProviderFactory and wraps it in an InvocationHandler through
 * BoundaryInterfaceReflectionUtil.
 */
package org.chromium.support_lib_glue;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import wellenex.WebViewProviderFactory;

public class SupportLibReflectionUtil {

  public static InvocationHandler createWebViewProviderFactory() {
      return BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new WebViewProviderFactory());
  }

}
