/*
 * Listener for text selection events, where each callback reports one action code together with
 * its text.
 */
package com.android.webview.chromium.glue;

public abstract class TextSelectedEventListenerSdk {
   /**
    * The codes run from 0 to 8 as plain sequential values, not bit flags, so they cannot be
    * combined.
    */
   public static final int COPY = 0;
   public static final int CUT = 1;
   public static final int ON_DESTROY = 8;
   public static final int ON_SHOW = 7;
   public static final int PASTE = 2;
   public static final int PASTE_AS_PLAIN_TEXT = 6;
   public static final int SELECT_ALL = 3;
   public static final int SHARE = 4;
   public static final int WEB_SEARCH = 5;

   public abstract void onTextSelectedEvent(int event, String text);
}
