/*
 * Adds collection item info to a view's accessibility node, taking the row from the menu model's
 * position for the default key.
 */
package wellenex;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ItemAccessibilityDelegate extends View.AccessibilityDelegate {
    public final MenuModel provider;

    public ItemAccessibilityDelegate(MenuModel menuModel) {
        this.provider = menuModel;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // The arguments give the row from positionOf, row span 1, column index 1, column span 1,
        // and not a heading.
        AccessibilityNodeInfo.CollectionItemInfo obtain = AccessibilityNodeInfo.CollectionItemInfo.obtain(this.provider.positionOf(ItemKey.DEFAULT), 1, 1, 1, false);
        accessibilityNodeInfo.setCollectionItemInfo(obtain);
    }
}
