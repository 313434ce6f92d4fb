/*
 * Renders a bar that shows a chosen category, template images and the user's files and memos, with
 * the files and memos in a horizontally scrolling row. Uploaded, in-progress and failed entries
 * from the upload state are merged with memos into one list of AttachmentDisplayInfo. That list is
 * remembered until uploadState or memos change. The whole bar fades and scales in or out,
 * depending on whether any of its parts has something to show. Remove and retry taps are routed to
 * the caller's callbacks by each item's type and status.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.mirozo.app.appdebugger.logError
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.page.components.CategoryIndicatorBar
import io.mirozo.app.home.page.data.PageCategory
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.home.task.templates.data.TemplateAttachment

import logging.Logger2

/**
 * Only onRemove is required; the other callbacks default to no-ops or null, so a caller can leave
 * out handlers for features it does not use.
 */
@Composable
public fun AttachmentPreviewBar(
  modifier: Modifier = Modifier,
  uploadState: PageViewModel.PageUploadState,
  memos: List<Note> = emptyList(),
  selectedCategory: PageCategory? = null,
  template: Template? = null,
  templateImageAttachments: List<TemplateAttachment> = emptyList(),
  showPlaceholder: Boolean = false,
  uploadFileTipType: String? = null,
  onUploadFileTipClick: (() -> Unit)? = null,
  onTemplateAttachmentRemove: ((String) -> Unit)? = null,
  onRemove: (String, Boolean) -> Unit,
  onCancel: (String) -> Unit = {},
  onMemoRemove: (String) -> Unit = {},
  onCategoryClear: () -> Unit = {},
  onRetry: (String) -> Unit = {},
) {
  // Uploaded, uploading and failed files first, then the attached memos
  val attachments =
    remember(uploadState, memos) {
      // Keyed on uploadState and memos only, so recompositions caused by other parameters, such as
      // selectedCategory, reuse the built list.
      buildList {
        // Finished uploads are keyed by their server fileToken and always show as complete at 100.
        uploadState.uploadedFiles.forEach { file ->
          add(
            AttachmentDisplayInfo(
              id = file.fileToken,
              fileName = file.fileName,
              fileType = file.fileType,
              localFilePath = file.filePath,
              uploadStatus = AttachmentUploadStatus.COMPLETED,
              uploadProgress = 100,
            )
          )
        }

        // A blank name falls back to the id's last path segment, so an id of "/docs/a.pdf" shows
        // as "a.pdf". A blank path falls back to the whole id. A file still being parsed shows
        // PARSING rather than UPLOADING.
        uploadState.uploadingFiles.forEach { (id, file) ->
          add(
            AttachmentDisplayInfo(
              id = id,
              fileName =
                file.fileName.ifEmpty { id.substringAfterLast('/') },
              fileType = file.fileType,
              localFilePath = file.filePath.ifEmpty { id },
              uploadStatus =
                if (file.isParsing) AttachmentUploadStatus.PARSING
                else AttachmentUploadStatus.UPLOADING,
              uploadProgress = file.progress,
            )
          )
        }

        // Failed entries use the same name and path fallbacks as uploading ones, and their
        // progress resets to 0.
        uploadState.failedFiles.forEach { (id, file) ->
          add(
            AttachmentDisplayInfo(
              id = id,
              fileName = file.fileName.ifEmpty { id.substringAfterLast('/') },
              fileType = file.fileType,
              localFilePath = file.filePath.ifEmpty { id },
              uploadStatus = AttachmentUploadStatus.FAILED,
              uploadProgress = 0,
            )
          )
        }

        // Memos have no local file, so localFilePath is null and they always count as complete.
        memos.forEach { note ->
          add(
            AttachmentDisplayInfo(
              id = note.token,
              fileName = note.title.ifEmpty { "Untitled" },
              fileType = PageViewModel.AttachmentType.MEMO,
              localFilePath = null,
              uploadStatus = AttachmentUploadStatus.COMPLETED,
              uploadProgress = 100,
            )
          )
        }
      }
    }

  val hasCategory = selectedCategory != null
  val hasTemplate = template != null
  val hasUserAttachments = attachments.isNotEmpty()
  val hasTemplateAttachments = templateImageAttachments.isNotEmpty()
  // Any one source is enough to show the bar. A lone placeholder flag keeps it visible with no
  // attachments at all.
  val shouldShow = hasCategory || hasTemplate || hasUserAttachments || hasTemplateAttachments || showPlaceholder
  // The file count here adds uploaded and uploading files but not failed ones.
  Logger2.debug("AttachmentPreviewBar", "AttachmentPreviewBar: ${attachments.size} attachments, hasCategory=$hasCategory, hasTemplate=$hasTemplate, templateImages=${templateImageAttachments.size}, showPlaceholder=$showPlaceholder (files: ${uploadState.uploadedFiles.size + uploadState.uploadingFiles.size}, memos: ${memos.size})", null)

  // AnimatedVisibility keeps its content composed until the exit animation ends, so the last items
  // stay visible while they fade out.
  AnimatedVisibility(
    modifier = modifier,
    visible = shouldShow,
    enter = fadeIn() + scaleIn(initialScale = 0.9f),
    exit = fadeOut() + scaleOut(targetScale = 0.9f),
  ) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      // The category indicator sits above the scrolling row and is drawn even when the row is
      // empty.
      if (selectedCategory != null) {
        CategoryIndicatorBar(
          category = selectedCategory,
          onClose = {
            Logger2.info("AttachmentPreviewBar", "Close category: ${selectedCategory.name}", null)
            onCategoryClear()
          },
        )
      }

      // The row is built only for attachments, template images or a placeholder; a category alone
      // does not create it.
      if (hasUserAttachments || hasTemplateAttachments || showPlaceholder) {
        Row(
          modifier =
            Modifier.horizontalScroll(rememberScrollState())
              .padding(horizontal = 10.dp, vertical = 8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top,
        ) {
          // The placeholder needs both the flag and a tip type.
          if (showPlaceholder && uploadFileTipType != null) {
            AttachmentPlaceholderItem(
              placeholderType = uploadFileTipType,
              onClick = {
                logError("Upload file tip clicked: ", uploadFileTipType, "AttachmentPreviewBar", null)
                onUploadFileTipClick?.invoke()
              },
            )
          }

          // Template images come before user attachments. Removal hands back the image's
          // fileToken, and if no handler is given the tap is only logged.
          templateImageAttachments.forEach { image ->
            TemplateAttachmentItem(
              fileToken = image.fileToken,
              fileName = image.name,
              onRemove = {
                logError("Remove template attachment: ", image.fileToken, "AttachmentPreviewBar", null)
                onTemplateAttachmentRemove?.invoke(image.fileToken)
              },
            )
          }

          attachments.forEach { attachment ->
            AttachmentPreviewItem(
              displayInfo = attachment,
              onRemove = {
                if (attachment.fileType == PageViewModel.AttachmentType.MEMO) {
                  // Memo ids are note tokens, so they go to onMemoRemove and never reach onRemove.
                  Logger2.info("AttachmentPreviewBar", "Remove memo: ${attachment.id}", null)
                  onMemoRemove.invoke(attachment.id)
                } else if (attachment.isFailed) {
                  Logger2.info("AttachmentPreviewBar", "Remove failed attachment: ${attachment.id}", null)
                  // A failed item is removed with false, since no upload is running for it.
                  onRemove.invoke(attachment.id, false)
                } else {
                  Logger2.info(
                    "AttachmentPreviewBar",
                    "Remove attachment: ${attachment.id}, isUploading=${attachment.isUploading}",
                    null,
                  )
                  // The second argument tells the caller whether an upload is still in progress
                  // for this id.
                  onRemove.invoke(attachment.id, attachment.isUploading)
                }
              },
              onRetry =
                if (attachment.isFailed) {
                  {
                    // Only failed items get a retry action; all others pass null for onRetry.
                    Logger2.info("AttachmentPreviewBar", "Retry upload: ${attachment.id}", null)
                    onRetry.invoke(attachment.id)
                  }
                } else null,
            )
          }
        }
      }
    }
  }
}
