/*
 * Passes a camera image path to the view model's image upload, if any.
 */
package io.mirozo.app.home.page.components

import io.mirozo.app.home.page.viewmodel.PageViewModel

suspend fun uploadCameraImage(pageViewModel: PageViewModel?, uri: String) {
    pageViewModel?.uploadImage(uri)
}
