/*
 * Builds and shows a link context menu for a web page. In dropdown mode it appears as a popup
 * anchored at the touch point; otherwise it appears as a full-screen dialog. The constructor
 * gathers up to three link actions into one group, chosen by bits 1, 2 and 4 of itemFlags. show
 * then puts a header, an optional divider and the group's rows into an adapter, binds the list
 * view, and sends clicks to onItemClick. A recognised click performs its action and then calls
 * dismissMenu. dismissMenu stops the web contents observer, closes whichever popup or dialog is
 * open, and drops the populator; dismissing the dialog also leads back to dismissMenu.
 */
package wellenex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.activity.ComponentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.chromium.android_webview.AwContents;
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.Clipboard;
import org.chromium.ui.base.ViewAndroidDelegate;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.url.GURL;

public final class ContextMenuPopup {
   private static final boolean assertionsOff = true;
   public final Context context;
   public final WindowAndroid windowAndroid;
   public final WebContents webContents;
   public final ContextMenuParams params;
   public final boolean isDropdown;
   public final boolean useMaxWidth;
   /**
    * Builds the header model; in dropdown mode, show fills it with params.b and an optional
    * thumbnail.
    */
   public final HeaderModelBuilder helper;
   /**
    * Creates the row models and holds the params and actionHandler read by onItemClick;
    * dismissMenu sets it to null.
    */
   public CreatePageDropZoneScope populator;
   /**
    * Holds at most one MenuItemList, and only when some flag bit selected an item.
    */
   public final ArrayList groups;
   /**
    * Only one of popup and dialog is created per show, depending on isDropdown.
    */
   public AnchoredPopup popup;
   public ComponentDialog dialog;
   public ListView listView;
   /**
    * Created only by showPopup; dismissMenu detaches it by observing null.
    */
   public MenuWebContentsObserver clickHandler;

   public ContextMenuPopup(WindowAndroid windowAndroid, WebContents webContents, ContextMenuParams contextMenuParams, boolean useMaxWidth, boolean isDropdown, int itemFlags) {
      this.windowAndroid = windowAndroid;
      this.context = (Context)windowAndroid.e.get();
      this.webContents = webContents;
      this.params = contextMenuParams;
      this.isDropdown = isDropdown;
      this.useMaxWidth = useMaxWidth;
      CreatePageDropZoneScope populator = new CreatePageDropZoneScope(this.context, (Activity)windowAndroid.a().get(), webContents, contextMenuParams, isDropdown, itemFlags);
      this.populator = populator;
      ArrayList groups = new ArrayList();
      MenuItemList linkItems = new MenuItemList();
      // Dropdown rows get an icon; dialog rows are passed 0 in its place.
      if ((itemFlags & 1) != 0) {
         linkItems.add(populator.createItem(MenuIds.contextmenu_copy_link_address, StringIds.context_menu_copy_link_address, isDropdown ? DrawableIds.ic_link : 0));
      }

      if ((itemFlags & 2) != 0) {
         linkItems.add(populator.createItem(MenuIds.contextmenu_copy_link_text, StringIds.context_menu_copy_link_text, isDropdown ? DrawableIds.ic_content_copy : 0));
      }

      if ((itemFlags & 4) != 0) {
         linkItems.add(populator.createItem(MenuIds.contextmenu_open_link_id, StringIds.context_menu_open_link, isDropdown ? DrawableIds.ic_open_in_new : 0));
      }

      // An empty group is not added, so with none of bits 1, 2 and 4 set, show does nothing. For
      // example, itemFlags 5 yields copy address and open link.
      if (linkItems.items.size() > 0) {
         groups.add(linkItems);
      }

      this.groups = groups;
      this.helper = new HeaderModelBuilder(contextMenuParams, this.context);
   }

   public static void onDialogDismissed(DialogInterface dialog) {
   }

   public final void show() {
      if (!this.groups.isEmpty()) {
         LayoutInflater inflater = LayoutInflater.from(this.context);
         int containerLayout = ResourceIds2.aw_context_menu_fullscreen_container;
         Bitmap noThumbnail = null;
         // The fullscreen container is inflated in both modes but shown only in dialog mode, where
         // the menu is inflated into its stub.
         View containerView = inflater.inflate(containerLayout, null);
         View menuView;
         if (this.isDropdown) {
            menuView = LayoutInflater.from(this.context).inflate(ResourceIds2.aw_context_menu_dropdown, null);
         } else {
            ViewStub stub = (ViewStub)containerView.findViewById(MenuIds.aw_context_menu_stub);
            menuView = stub.inflate();
         }

         if (this.isDropdown) {
            AwContents awContents = AwContents.a(this.webContents);
            Bitmap thumbnail = noThumbnail;
            // The thumbnail is used only when awContents.a(1) is false; otherwise the header gets
            // null.
            if (!awContents.a(1)) {
               thumbnail = awContents.c0;
            }

            this.helper.setHeader(this.params.b, thumbnail);
         }

         // The header uses view type 1 and the divider view type 0, which addMenuItems maps to
         // their layouts.
         MenuListItem headerItem = new MenuListItem(1, this.helper.model);
         ArrayList groups = this.groups;
         boolean isDropdown = this.isDropdown;
         MenuItemList allItems = new MenuItemList();
         allItems.add(headerItem);
         if (isDropdown) {
            HashMap dividerData = MenuModel.createDataMap(new MenuKey[0]);
            MenuModel dividerModel = new MenuModel(dividerData);
            allItems.add(new MenuListItem(0, dividerModel));
         }

         Iterator groupIterator = groups.iterator();

         while(groupIterator.hasNext()) {
            MenuItemList group = (MenuItemList)groupIterator.next();
            // Each group's items are appended at the current end, and then one notification
            // reports how many were added. A dropdown with three items ends with five entries:
            // header, divider and three rows.
            int insertIndex = allItems.items.size();
            Iterator itemIterator = group.items.iterator();

            while(itemIterator.hasNext()) {
               Object item = itemIterator.next();
               allItems.items.add(insertIndex, item);
               ++insertIndex;
            }

            allItems.notifyItemsAdded(group.items.size());
         }

         ContextMenuAdapter adapter = new ContextMenuAdapter(allItems);
         this.listView = (ListView)menuView.findViewById(MenuIds.context_menu_list_view);
         // Registers the layouts and binders for view types 1, 0 and 2 before the adapter is
         // attached.
         addMenuItems(adapter);
         this.listView.setAdapter(adapter);
         this.listView.setOnItemClickListener(this::onItemClick);
         if (this.isDropdown) {
            this.showPopup(menuView);
         } else {
            this.showDialog(containerView);
         }

      }
   }

   public static void onMenuModelReady(MenuModel menuModel, View view, MenuKey menuKey) {
   }

   public final void dismissMenu() {
      // Each part is checked for null, and popup and dialog are cleared after dismissal, so later
      // calls skip them.
      WebContentsBase observer = this.clickHandler;
      if (observer != null) {
         observer.observe((WebContents)null);
      }

      AnchoredPopup popup = this.popup;
      if (popup != null) {
         popup.popupWindow.dismiss();
         this.popup = null;
      }

      Dialog dialog = this.dialog;
      if (dialog != null) {
         dialog.dismiss();
         this.dialog = null;
      }

      if (this.populator != null) {
         this.populator = null;
      }

   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      if (!assertionsOff && id == -1L) {
         throw new AssertionError();
      } else {
         // The list passes the adapter's item id, which is compared here against the menu ids used
         // when the items were created.
         int itemId = (int)id;
         Activity activity = (Activity)this.windowAndroid.a().get();
         // While the activity is finishing or destroyed, clicks are ignored and the menu stays
         // open.
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            CreatePageDropZoneScope populator = this.populator;
            if (itemId == MenuIds.contextmenu_copy_link_address) {
               String linkAddress = populator.params.e.a();
               Clipboard.getInstance().setText(linkAddress);
            } else if (itemId == MenuIds.contextmenu_copy_link_text) {
               ContextMenuParams menuParams = populator.params;
               String linkText = menuParams.d;
               Clipboard.getInstance().setText(linkText);
            } else if (itemId == MenuIds.contextmenu_open_link_id) {
               LinkActionHandler actionHandler = populator.actionHandler;
               ContextMenuParams menuParams = populator.params;
               GURL url;
               // Opens params.c when g is set and c.a is non-empty; otherwise it opens params.f.
               if (menuParams.g && !menuParams.c.a.isEmpty()) {
                  url = menuParams.c;
               } else {
                  url = menuParams.f;
               }

               // Sends a VIEW intent in the BROWSABLE category through IntentLauncher, using the
               // action handler's context.
               Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url.a()));
               intent.addCategory("android.intent.category.BROWSABLE");
               IntentLauncher.startActivity(actionHandler.context, intent);
            } else if (!CreatePageDropZoneScope.assertionsOff) {
               throw new AssertionError();
            }

            // A click reaching this point, once its action has run, dismisses the menu.
            this.dismissMenu();
         }

      }
   }

   public final void showDialog(View view) {
      this.dialog = new ComponentDialog(this.context);
      Window window = this.dialog.getWindow();
      // The content, listeners and show step run only when the dialog has a window.
      if (window != null) {
         // ColorDrawable(0) is fully transparent, so only the inflated container's own drawing is
         // visible.
         window.getDecorView().setBackground(new ColorDrawable(0));
         this.dialog.setContentView(view);
         this.dialog.setOnShowListener(new DialogShowListener());
         // Any dismissal of the dialog releases the menu state through dismissMenu.
         this.dialog.setOnDismissListener(dismissedDialog -> this.dismissMenu());
         this.dialog.show();
      }
   }

   public final void showPopup(View contentView) {
      View anchorView = this.webContents.h().b;
      Context context = this.context;
      Window window = this.windowAndroid.c();
      WebContents webContents = this.webContents;
      ContextMenuParams menuParams = this.params;
      // The touch point in params h and i is scaled by density, then offset by the anchor's screen
      // location and the window's x and y. For example, h of 10 at density 2.5 with the view at
      // screen x 100 gives 125 before the window offset.
      float density = context.getResources().getDisplayMetrics().density;
      float touchX = menuParams.h * density;
      float touchY = menuParams.i * density;
      int[] location = new int[2];
      anchorView.getLocationOnScreen(location);
      int x = (int)touchX + location[0];
      int y = (int)(touchY + 0.0F) + location[1];
      WindowManager.LayoutParams attributes = window.getAttributes();
      Point point = new Point(x + attributes.x, y + attributes.y);
      Rect anchorRect;
      computeRect: {
         // A widened rect is used only when the feature is enabled, flags are initialised, the
         // force-context-menu-popup switch is present and the delegate's drag area is active. A 40
         // by 20 area around the point (200, 300) gives the rect (180, 290, 220, 310). Every other
         // path yields a zero-size rect at the point.
         if (FeatureMap.INSTANCE.isEnabled("TouchDragAndContextMenu") && FeatureFlags.isInitialized()) {
            FeatureFlags.ensureInitialized();
            if (FeatureFlags.switches.hasSwitch("force-context-menu-popup")) {
               int pointX = point.x;
               int pointY = point.y;
               ViewAndroidDelegate delegate = webContents.h();
               if (delegate != null) {
                  TouchDragInfo dragInfo = delegate.a();
                  if (dragInfo != null) {
                     TouchDragArea dragArea = (TouchDragArea)dragInfo;
                     if (dragArea.active) {
                        int halfWidth = dragArea.width / 2;
                        int halfHeight = dragArea.height / 2;
                        anchorRect = new Rect(pointX - halfWidth, pointY - halfHeight, pointX + halfWidth, pointY + halfHeight);
                        break computeRect;
                     }
                  }
               }

               anchorRect = new Rect(pointX, pointY, pointX, pointY);
               break computeRect;
            }
         }

         int pointX = point.x;
         int pointY = point.y;
         anchorRect = new Rect(pointX, pointY, pointX, pointY);
      }

      Integer maxWidth;
      // useMaxWidth takes precedence over params.k; with neither set, no maximum width is applied.
      if (this.useMaxWidth) {
         maxWidth = this.context.getResources().getDimensionPixelSize(ResourceIds.context_menu_popup_max_width);
      } else if (this.params.k) {
         maxWidth = this.context.getResources().getDimensionPixelSize(ResourceIds.context_menu_small_width);
      } else {
         maxWidth = null;
      }

      AnchoredPopup newPopup = this.popup = new AnchoredPopup(this.context, anchorView, new ColorDrawable(0), contentView, new RectProvider(anchorRect));
      newPopup.overlapAnchor = true;
      newPopup.allowOutsideTouch = true;
      newPopup.onLayoutChanged();
      if (maxWidth != null) {
         this.popup.maxWidth = maxWidth;
      }

      // This observer exists only in popup mode, which is why dismissMenu checks it for null.
      this.clickHandler = new MenuWebContentsObserver(this, this.webContents);
      AnchoredPopup shownPopup = this.popup;
      MenuCallback dismissCallback = new MenuCallback(this, 1);
      shownPopup.dismissObservers.addObserver(dismissCallback);
      shownPopup = this.popup;
      // Nothing happens if the window is already showing. Otherwise the rect provider and window
      // listener are registered, the layout is computed, and the window opens only if canShow
      // allows it.
      if (!shownPopup.popupWindow.isShowing()) {
         shownPopup.rectProvider.startObserving(shownPopup);
         shownPopup.windowListener.register(shownPopup);
         shownPopup.updateLayout();
         if (shownPopup.canShow()) {
            shownPopup.showPopupWindow();
         }
      }

   }

   /**
    * Maps view type 1 to the header layout, 0 to the divider and 2 to a row, each paired with a
    * MenuViewBinder built from its own number.
    */
   public static void addMenuItems(ContextMenuAdapter adapter) {
      adapter.registerType(1, new LayoutViewBuilder(ResourceIds2.aw_context_menu_header), new MenuViewBinder(8));
      adapter.registerType(0, new LayoutViewBuilder(ResourceIds2.aw_context_menu_divider), new MenuViewBinder(9));
      adapter.registerType(2, new LayoutViewBuilder(ResourceIds2.aw_context_menu_row), new MenuViewBinder(10));
   }
}
