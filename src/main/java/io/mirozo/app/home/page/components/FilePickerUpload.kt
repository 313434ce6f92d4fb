/*
 * Passes a picked file's path to the view model's file upload, if any.
 */
package io.mirozo.app.home.page.components

import io.mirozo.app.home.page.viewmodel.PageViewModel

suspend fun uploadPickedFile(pageViewModel: PageViewModel?, filePath: String) {
    pageViewModel?.uploadFile(filePath)
}
