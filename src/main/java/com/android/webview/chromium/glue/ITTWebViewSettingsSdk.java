/*
 * Settings contract for the text selection action mode: it adds custom menu items, clears them,
 * disables built-in items by flag, and toggles whether the mode is shown.
 */
package com.android.webview.chromium.glue;

public abstract class ITTWebViewSettingsSdk {
   /**
    * Each flag is a distinct power of two, so flags can be OR-ed together; for example
    * MENU_ITEM_SHARE | MENU_ITEM_COPY gives 17, and MENU_ITEM_NONE (0) disables nothing.
    */
   public static final int MENU_ITEM_COPY = 16;
   public static final int MENU_ITEM_NONE = 0;
   public static final int MENU_ITEM_PROCESS_TEXT = 8;
   public static final int MENU_ITEM_SELECT_ALL = 4;
   public static final int MENU_ITEM_SHARE = 1;
   public static final int MENU_ITEM_WEB_SEARCH = 2;

   public abstract void addActionModeMenuItem(String title, Object listener, @ITTWebViewSettingsSdk$MenuItemFlags int flags);

   public abstract void clearAllActionModeMenuItems();

   public abstract void setDisabledActionModeMenuItems(@ITTWebViewSettingsSdk$MenuItemFlags int menuItems);

   public abstract void setIsNeedShowActionMode(boolean needShow);
}
