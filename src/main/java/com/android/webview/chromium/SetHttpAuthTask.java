/*
 * Defers storing HTTP authentication credentials on a WebViewChromium into a Runnable. It captures
 * host, realm, username and password at construction and forwards them in that order.
 */
package com.android.webview.chromium;

public final class SetHttpAuthTask implements Runnable {
  public final String host;
  
  public final String realm;
  
  public final String username;
  
  public final String password;
  
  public final WebViewChromium webView;
  
  /**
   * After the WebView, the four strings are host, realm, username and password. Swapping them
   * would file the credentials under the wrong host or realm.
   */
  public SetHttpAuthTask(WebViewChromium paramWebViewChromium, String paramString1, String paramString2, String paramString3, String paramString4) {
    this.host = paramString1;
    this.realm = paramString2;
    this.username = paramString3;
    this.password = paramString4;
    this.webView = paramWebViewChromium;
  }
  
  public final void run() {
    WebViewChromium webViewChromium = this.webView;
    String str1 = this.host;
    String str2 = this.realm, str3 = this.username, str4 = this.password;
    webViewChromium.setHttpAuthUsernamePassword(str1, str2, str3, str4);
  }
}
