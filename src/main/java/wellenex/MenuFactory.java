/*
 * Builds menu parts. It creates an adapter with six row types registered, a menu backed by a
 * shared item list, and single menu-item models made from a parent and the item's title. Each
 * registration pairs a type id with a layout holder factory and a numbered
 * CreateGatewayChatFuncReturnBuilder.
 */
package wellenex;

import android.content.Context;
import android.view.View;

public abstract class MenuFactory {
    public static MenuAdapter createAdapter(AdapterHost host, AdapterOptions options) {
        MenuAdapter adapter = new MenuAdapter(host, options);
        // Type ids 0 to 5 map to the divider, item, checkbox, radio, submenu parent and submenu
        // header layouts, with builder numbers running 2 to 7 alongside them.
        adapter.add(0, new ViewHolderFactory(ResourceIds2.list_section_divider), new CreateGatewayChatFuncReturnBuilder(2));
        adapter.add(1, new ViewHolderFactory(ResourceIds2.list_menu_item), new CreateGatewayChatFuncReturnBuilder(3));
        adapter.add(2, new ViewHolderFactory(ResourceIds2.list_menu_checkbox), new CreateGatewayChatFuncReturnBuilder(4));
        adapter.add(3, new ViewHolderFactory(ResourceIds2.list_menu_radio_button), new CreateGatewayChatFuncReturnBuilder(5));
        adapter.add(4, new ViewHolderFactory(ResourceIds2.list_menu_submenu_parent_row), new CreateGatewayChatFuncReturnBuilder(6));
        adapter.add(5, new ViewHolderFactory(ResourceIds2.list_menu_submenu_header), new CreateGatewayChatFuncReturnBuilder(7));
        return adapter;
    }

    public static Menu createMenu(Context context) {
        MenuItems items = new MenuItems();
        // The same items instance goes to both the menu and its decorator, so both work on one
        // list.
        return new Menu(context, items, new MenuItemsDecorator(items, 3));
    }

    public static MenuItemModel createMenuItem(MenuParent parent, MenuItemModel item, Runnable onClickCallback) {
        MenuItemBuilder builder = new MenuItemBuilder(MenuItemStyles.DEFAULT);
        Menu.populate(builder, parent, (CharSequence) item.properties.get(MenuKeys.TITLE), onClickCallback);
        return new MenuItemModel(5, new MenuModel(builder.model));
    }

    public static void bindView(MenuModel model, View view, MenuKey key) {
    }
}
