/*
 * A no-argument callback over two stored objects whose roles depend on the variant. Variants 0 to
 * 3 treat subject as a FileShareWebActivity and argument as a MutableState, and pass both to
 * FileShareWebActivity$TopBar$2 handlers. Any other variant treats them as a PagerState and a
 * CoroutineScope.
 */
package io.mirozo.app.home.filelist;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class FileSharePagerAction implements Function0 {
    // Selects which lambda body this instance runs
    public final int variant;
    public final Object argument;
    public final Object subject;

    /**
     * This constructor takes the variant first, where the sibling callbacks take it last, and it
     * stores obj as subject and obj2 as argument.
     */
    public FileSharePagerAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.subject = obj;
        this.argument = obj2;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FileShareWebActivity$TopBar$2.TopBar$lambda$9$onLongImageDownload((FileShareWebActivity) this.subject, (MutableState) this.argument);
            case 1:
                return FileShareWebActivity$TopBar$2.TopBar$lambda$9$onExportSlides((FileShareWebActivity) this.subject, (MutableState) this.argument);
            case 2:
                return FileShareWebActivity$TopBar$2.TopBar$lambda$9$onLongImageExport((FileShareWebActivity) this.subject, (MutableState) this.argument);
            case 3:
                return FileShareWebActivity$TopBar$2.TopBar$lambda$9$onExportLarkDocs((FileShareWebActivity) this.subject, (MutableState) this.argument);
            default:
                PagerState pagerState = (PagerState) this.subject;
                CoroutineScope scope = (CoroutineScope) this.argument;
                // On the first page nothing is started. With currentPage 0 it returns Unit without
                // touching the scope, and with currentPage 2 it passes the scope and a new
                // ImagePreviewContentKt$ImagePreviewContent$3$2$1$1 holding the pager state to
                // d0_2.C.
                if (pagerState.getCurrentPage() > 0) {
                    kotlinx.coroutines.d0_2.C(scope, null, null, new ImagePreviewContentKt$ImagePreviewContent$3$2$1$1(pagerState, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
