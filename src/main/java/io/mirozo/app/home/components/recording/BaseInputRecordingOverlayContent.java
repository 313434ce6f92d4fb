package io.mirozo.app.home.components.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;

import callbacks.Action2;
import callbacks.Action3;
import callbacks.ActionCallback;
import callbacks.ValueCallback2;

import io.mirozo.app.business.shared.recording.InputTextController;
import io.mirozo.app.business.shared.recording.RecordingUIConfig;
import io.mirozo.app.home.page.data.PageCategory;
import io.mirozo.app.home.page.viewmodel.PageViewModel;
import io.mirozo.app.home.task.templates.data.Template;

import java.util.List;

import kotlin.Unit;

/**
 * Restart block for BaseInputRecordingOverlay_f9KVNgY. It holds every argument of one call so that
 * Compose can run the same call again on recomposition. All fields are final and captured at
 * construction, so a restart uses these values rather than any newer state.
 */
public final class BaseInputRecordingOverlayContent implements Action2 {

    public final Modifier modifier;

    public final Boolean showHint;

    public final ValueCallback2 onValueChange;

    public final Action3 contentSlot;

    public final Action2 leadingIcon;

    public final Action2 trailingIcon;

    public final ActionCallback onFocusLost;

    public final boolean isExpanded;

    public final boolean isEnabled;

    public final ValueCallback2 onVoiceInput;

    public final String label;

    public final String placeholder;

    public final InputTextController recordingController;

    public final ValueCallback2 onSubmit;

    public final FocusRequester focusRequester;

    public final Color accentColor;

    public final ValueCallback2 onCancel;

    public final ValueCallback2 onStop;

    public final float minHeight;

    public final float maxHeight;

    public final RecordingUIConfig uiConfig;

    public final boolean isMultiline;

    public final ActionCallback onAttach;

    public final Action2 actionSlot;

    public final ActionCallback onClearText;

    public final boolean hasFiles;

    public final ActionCallback onPickImage;

    public final ActionCallback onPickFile;

    public final ActionCallback onPickCamera;

    public final ActionCallback onRemoveFile;

    public final ActionCallback onOpenHistory;

    public final PageViewModel.PageUploadState uploadState;

    public final Action2 itemSlot;

    public final ValueCallback2 onItemClick;

    public final ValueCallback2 onItemLongClick;

    public final ActionCallback onBack;

    public final ActionCallback onDismiss;

    public final ActionCallback onRetry;

    public final ValueCallback2 onTemplateSelected;

    public final List suggestions;

    public final ValueCallback2 onPageSelected;

    public final ValueCallback2 onCategorySelected;

    public final ValueCallback2 onDeleteItem;

    public final Template selectedTemplate;

    public final List selectedItems;

    public final ValueCallback2 onFilterChanged;

    public final PageCategory selectedCategory;

    public final ActionCallback onConfirm;

    public final boolean isLoading;

    public final Action2 overlaySlot;

    public final boolean isVisible;

    public final ActionCallback onClose;

    public final boolean showTitle;

    public final boolean isCompact;

    public final String title;

    public final ActionCallback onAction;

    public final int topInset;

    public final int bottomInset;

    public final int startInset;

    public final int endInset;

    public final int widthDp;

    public final int heightDp;

    public final int elevation;

    public final int maxLines;

    /**
     * Arguments are positional and must line up one for one with the call in invoke. Many
     * neighbours share a type, such as consecutive ActionCallback, ValueCallback2 and int
     * parameters, so a swap still compiles but wires the wrong handler.
     */
    public BaseInputRecordingOverlayContent(Modifier modifier, Boolean showHint,
                                     ValueCallback2 onValueChange, Action3 contentSlot,
                                     Action2 leadingIcon,
                                     Action2 trailingIcon, ActionCallback onFocusLost,
                                     boolean isExpanded, boolean isEnabled,
                                     ValueCallback2 onVoiceInput, String label, String placeholder,
                                     InputTextController recordingController, ValueCallback2 onSubmit,
                                     FocusRequester focusRequester, Color accentColor,
                                     ValueCallback2 onCancel, ValueCallback2 onStop,
                                     float minHeight, float maxHeight, RecordingUIConfig
                                             uiConfig, boolean isMultiline,
                                     ActionCallback onAttach, Action2
                                             actionSlot, ActionCallback
                                             onClearText, boolean hasFiles,
                                     ActionCallback onPickImage, ActionCallback
                                             onPickFile, ActionCallback onPickCamera,
                                     ActionCallback onRemoveFile,
                                     ActionCallback onOpenHistory, PageViewModel.PageUploadState
                                             uploadState, Action2 itemSlot,
                                     ValueCallback2 onItemClick,
                                     ValueCallback2 onItemLongClick, ActionCallback
                                             onBack, ActionCallback onDismiss,
                                     ActionCallback onRetry, ValueCallback2
                                             onTemplateSelected, List suggestions,
                                     ValueCallback2 onPageSelected, ValueCallback2 onCategorySelected,
                                     ValueCallback2 onDeleteItem, Template selectedTemplate,
                                     List selectedItems, ValueCallback2 onFilterChanged,
                                     PageCategory selectedCategory, ActionCallback onConfirm,
                                     boolean isLoading, Action2 overlaySlot,
                                     boolean isVisible, ActionCallback onClose,
                                     boolean showTitle, boolean isCompact, String
                                             title, ActionCallback onAction,
                                     int topInset, int bottomInset,
                                     int startInset, int endInset, int widthDp,
                                     int heightDp, int elevation, int maxLines) {
        this.modifier = modifier;
        this.showHint = showHint;
        this.onValueChange = onValueChange;
        this.contentSlot = contentSlot;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onFocusLost = onFocusLost;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.onVoiceInput = onVoiceInput;
        this.label = label;
        this.placeholder = placeholder;
        this.recordingController = recordingController;
        this.onSubmit = onSubmit;
        this.focusRequester = focusRequester;
        this.accentColor = accentColor;
        this.onCancel = onCancel;
        this.onStop = onStop;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.uiConfig = uiConfig;
        this.isMultiline = isMultiline;
        this.onAttach = onAttach;
        this.actionSlot = actionSlot;
        this.onClearText = onClearText;
        this.hasFiles = hasFiles;
        this.onPickImage = onPickImage;
        this.onPickFile = onPickFile;
        this.onPickCamera = onPickCamera;
        this.onRemoveFile = onRemoveFile;
        this.onOpenHistory = onOpenHistory;
        this.uploadState = uploadState;
        this.itemSlot = itemSlot;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onTemplateSelected = onTemplateSelected;
        this.suggestions = suggestions;
        this.onPageSelected = onPageSelected;
        this.onCategorySelected = onCategorySelected;
        this.onDeleteItem = onDeleteItem;
        this.selectedTemplate = selectedTemplate;
        this.selectedItems = selectedItems;
        this.onFilterChanged = onFilterChanged;
        this.selectedCategory = selectedCategory;
        this.onConfirm = onConfirm;
        this.isLoading = isLoading;
        this.overlaySlot = overlaySlot;
        this.isVisible = isVisible;
        this.onClose = onClose;
        this.showTitle = showTitle;
        this.isCompact = isCompact;
        this.title = title;
        this.onAction = onAction;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.startInset = startInset;
        this.endInset = endInset;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.elevation = elevation;
        this.maxLines = maxLines;
    }

    /**
     * The $changed argument is never read. The flags are rebuilt from the captured ints, so every
     * restart passes the same flags.
     */
    @Override public final Object invoke(Object $composer, Object $changed) {
        // The six values run through updateChangedFlags fill the change-flag slots that follow the
        // composer, whatever their names say. Only the first one gets bit 0 set by the OR, so 6
        // becomes 7 and 7 stays 7. Each of the six is then passed through updateChangedFlags.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(topInset | 1);
        int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(bottomInset);
        int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(startInset);
        int $dirty3 = RecomposeScopeImplKt.updateChangedFlags(endInset);
        int $dirty4 = RecomposeScopeImplKt.updateChangedFlags(widthDp);
        int $dirty5 = RecomposeScopeImplKt.updateChangedFlags(heightDp);
        // elevation and maxLines come after the six flag words and are passed unchanged. The order
        // of the values after $composer must match the callee's trailing parameters exactly.
        BaseInputRecordingOverlayKt.BaseInputRecordingOverlay_f9KVNgY(modifier,
                showHint, onValueChange, contentSlot, leadingIcon, trailingIcon, onFocusLost,
                isExpanded, isEnabled, onVoiceInput, label, placeholder, recordingController,
                onSubmit, focusRequester, accentColor, onCancel, onStop, minHeight, maxHeight,
                uiConfig, isMultiline, onAttach, actionSlot, onClearText, hasFiles, onPickImage,
                onPickFile, onPickCamera, onRemoveFile, onOpenHistory, uploadState, itemSlot,
                onItemClick, onItemLongClick, onBack, onDismiss, onRetry, onTemplateSelected,
                suggestions, onPageSelected, onCategorySelected, onDeleteItem, selectedTemplate,
                selectedItems, onFilterChanged, selectedCategory, onConfirm, isLoading,
                overlaySlot, isVisible, onClose, showTitle, isCompact, title, onAction,
                (Composer) $composer, $dirty, $dirty1, $dirty2, $dirty3, $dirty4, $dirty5,
                elevation, maxLines);
        return Unit.INSTANCE;
    }
}
