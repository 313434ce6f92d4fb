/*
 * Gathers the inputs for the pager's current page and passes them, with the context and progress
 * state, to a PhotoPreviewScreenKt step through d0_2.C. invoke looks up the page name and the
 * directory and builds a file name. Any missing required input makes it return before anything is
 * launched.
 */
package io.mirozo.app.photopicker.preview;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.collections.u_2;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.d0_2;

import kotlin.jvm.functions.Function0;

public final class PhotoSaveAction implements Function0 {
    public final Context context;
    public final String directory;
    public final List fileNames;
    public final PagerState pagerState;
    public final List pageNames;
    public final b0_2 scope;
    public final MutableState progress;

    public PhotoSaveAction(List pageNames, PagerState pagerState, String directory, List fileNames, b0_2 scope, Context ctx, MutableState mutableState) {
        this.pageNames = pageNames;
        this.pagerState = pagerState;
        this.directory = directory;
        this.fileNames = fileNames;
        this.scope = scope;
        this.context = ctx;
        this.progress = mutableState;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        List list = this.pageNames;
        // The call stops early in three cases: the name list is null, the looked-up name is null,
        // or the directory is null. In each case nothing reaches the scope.
        if (list == null) {
            return kotlin.b0_2.a;
        }
        // getCurrentPage is read again at the file name lookup below, so each lookup uses the page
        // that is current when that lookup runs.
        String name = (String) u_2.Y(list, this.pagerState.getCurrentPage());
        if (name == null) {
            return kotlin.b0_2.a;
        }
        String str = this.directory;
        if (str == null) {
            return kotlin.b0_2.a;
        }
        List names = this.fileNames;
        // The file name list is optional. If the list is null, or its lookup gives null, a
        // generated name is used instead.
        String fileName = (String) (names != null ? u_2.Y(names, this.pagerState.getCurrentPage()) : null);
        if (fileName == null) {
            // For example, if currentTimeMillis returns 12345, the name is image_12345.png. Two
            // calls in the same millisecond get the same name.
            fileName = "image_" + System.currentTimeMillis() + ".png";
        }
        d0_2.C(this.scope, null, null, new PhotoPreviewScreenKt$PhotoPreviewScreen$1$2$1$1(this.context, this.progress, str, name, fileName, null), 3);
        return kotlin.b0_2.a;
    }
}
