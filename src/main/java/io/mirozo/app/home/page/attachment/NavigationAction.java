/*
 * Wraps a NavHostController in a Function0 whose kind picks one of six navigation helpers, each
 * receiving the same controller.
 */
package io.mirozo.app.home.page.attachment;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    // Selects the branch taken in invoke().
    public final int kind;
    public final NavHostController controller;

    public NavigationAction(NavHostController controller, int i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        NavHostController controller = this.controller;
        switch (this.kind) {
            // Kinds 0 to 2 share one helper class and differ only in the method they call.
            case 0:
                return AttachmentBottomSheetKt$AttachmentBottomSheetContent$4$1$6$1$1.navigateToConnector(controller);
            case 1:
                return AttachmentBottomSheetKt$AttachmentBottomSheetContent$4$1$6$1$1.navigateToSkills(controller);
            case 2:
                return AttachmentBottomSheetKt$AttachmentBottomSheetContent$4$1$6$1$1.navigateToMemoSelect(controller);
            // Kind 3, kind 4 and any value from 5 upward each call navigateBack on a different
            // helper class, so the three back actions can behave differently.
            case 3:
                return AttachmentBottomSheetKt$AttachmentBottomSheetContent$4$1$6$1$2.navigateBack(controller);
            case 4:
                return AttachmentBottomSheetKt$AttachmentBottomSheetContent$4$1$6$1$3.navigateBack(controller);
            default:
                return AttachmentBottomSheetKt$AttachmentBottomSheetContent$4$1$6$1$4.navigateBack(controller);
        }
    }
}
