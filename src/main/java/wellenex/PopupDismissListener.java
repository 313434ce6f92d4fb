package wellenex;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses the popup and detaches it from its anchor view when the window is dismissed.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final AnchoredPopup owner;

    public PopupDismissListener(AnchoredPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        this.owner.popupController.popupWindow.dismiss();
        AnchoredPopup popup = this.owner;
        View view = popup.anchorView;
        View.OnLayoutChangeListener onLayoutChangeListener = popup.layoutChangeListener;
        // Removal needs the same listener instance that was added, or it does nothing.
        view.removeOnLayoutChangeListener(onLayoutChangeListener);
        // This clears the anchor's untyped tag, not a keyed one.
        this.owner.anchorView.setTag(null);
    }
}
