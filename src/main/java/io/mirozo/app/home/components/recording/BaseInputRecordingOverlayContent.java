/*
 * Captures every argument of one BaseInputRecordingOverlay_f9KVNgY call so the composable can be
 * run again later with a fresh Composer. The constructor copies each argument into a final field,
 * and invoke replays the call with those fields, the Composer it receives and six newly computed
 * changed-flag words. Nothing in the class writes to a field after construction, so an instance is
 * a fixed snapshot of one call's inputs. It implements Function2 of a composer and a changed int,
 * the same shape Compose uses for a restart lambda.
 */
package io.mirozo.app.home.components.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.business.shared.recording.InputTextController;
import io.mirozo.app.business.shared.recording.RecordingUIConfig;
import io.mirozo.app.home.page.data.PageCategory;
import io.mirozo.app.home.page.viewmodel.PageViewModel;
import io.mirozo.app.home.task.templates.data.Template;

import java.util.List;

import kotlin.Unit;

/**
 * Function2 is raw, so both invoke parameters arrive as Object; only the first is used, and it is
 * cast to Composer.
 */
public final class BaseInputRecordingOverlayContent implements Function2 {

    /**
     * Passed as the first argument of the replayed call; nothing here combines it with another
     * modifier.
     */
    public final Modifier modifier;

    /**
     * Boxed Boolean rather than boolean, so a null can be stored; it is forwarded as-is and no
     * default is applied in this class.
     */
    public final Boolean showHint;

    public final Function1 onValueChange;

    /**
     * contentSlot is the only Function3 slot. The Function2 slots (leadingIcon, trailingIcon,
     * actionSlot, itemSlot, overlaySlot) have the same two-argument shape this class implements.
     */
    public final Function3 contentSlot;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final Function0 onFocusLost;

    /**
     * isExpanded, isEnabled and the other boolean fields are forwarded unchanged; this class
     * derives nothing from them.
     */
    public final boolean isExpanded;

    public final boolean isEnabled;

    public final Function1 onVoiceInput;

    public final String label;

    public final String placeholder;

    /**
     * The reference is forwarded, so the replayed overlay works on the same controller instance
     * that the caller passed in.
     */
    public final InputTextController recordingController;

    public final Function1 onSubmit;

    public final FocusRequester focusRequester;

    /**
     * Held as an object reference and passed on without conversion.
     */
    public final Color accentColor;

    public final Function1 onCancel;

    public final Function1 onStop;

    /**
     * minHeight and maxHeight are forwarded unchanged; this class does not check that one is below
     * the other.
     */
    public final float minHeight;

    public final float maxHeight;

    public final RecordingUIConfig uiConfig;

    public final boolean isMultiline;

    public final Function0 onAttach;

    public final Function2 actionSlot;

    public final Function0 onClearText;

    public final boolean hasFiles;

    public final Function0 onPickImage;

    public final Function0 onPickFile;

    public final Function0 onPickCamera;

    public final Function0 onRemoveFile;

    public final Function0 onOpenHistory;

    /**
     * Forwarded as given. hasFiles is a separate flag, and nothing here keeps the two consistent.
     */
    public final PageViewModel.PageUploadState uploadState;

    public final Function2 itemSlot;

    public final Function1 onItemClick;

    public final Function1 onItemLongClick;

    public final Function0 onBack;

    public final Function0 onDismiss;

    public final Function0 onRetry;

    public final Function1 onTemplateSelected;

    /**
     * suggestions and selectedItems keep the caller's list references, because the constructor
     * assigns them directly. Later changes the caller makes to those lists are therefore seen by
     * the replayed call.
     */
    public final List suggestions;

    public final Function1 onPageSelected;

    public final Function1 onCategorySelected;

    public final Function1 onDeleteItem;

    /**
     * selectedTemplate and selectedCategory are stored without a null check; any null handling is
     * left to the composable.
     */
    public final Template selectedTemplate;

    public final List selectedItems;

    public final Function1 onFilterChanged;

    public final PageCategory selectedCategory;

    public final Function0 onConfirm;

    public final boolean isLoading;

    public final Function2 overlaySlot;

    public final boolean isVisible;

    public final Function0 onClose;

    public final boolean showTitle;

    public final boolean isCompact;

    public final String title;

    public final Function0 onAction;

    /**
     * topInset through heightDp are never passed as layout values. invoke runs each of these six
     * ints through updateChangedFlags and places the results in the changed-flag positions after
     * the Composer.
     */
    public final int topInset;

    public final int bottomInset;

    public final int startInset;

    public final int endInset;

    public final int widthDp;

    public final int heightDp;

    /**
     * elevation and maxLines come after the six flag words in the call and are passed without
     * change.
     */
    public final int elevation;

    public final int maxLines;

    /**
     * Arguments are positional and must line up one for one with the call in invoke. Many
     * neighbours share a type, such as consecutive Function0, Function1 and int
     * parameters, so a swap still compiles but wires the wrong handler.
     */
    public BaseInputRecordingOverlayContent(Modifier modifier, Boolean showHint,
                                     Function1 onValueChange, Function3 contentSlot,
                                     Function2 leadingIcon,
                                     Function2 trailingIcon, Function0 onFocusLost,
                                     boolean isExpanded, boolean isEnabled,
                                     Function1 onVoiceInput, String label, String placeholder,
                                     InputTextController recordingController, Function1 onSubmit,
                                     FocusRequester focusRequester, Color accentColor,
                                     Function1 onCancel, Function1 onStop,
                                     float minHeight, float maxHeight, RecordingUIConfig
                                             uiConfig, boolean isMultiline,
                                     Function0 onAttach, Function2
                                             actionSlot, Function0
                                             onClearText, boolean hasFiles,
                                     Function0 onPickImage, Function0
                                             onPickFile, Function0 onPickCamera,
                                     Function0 onRemoveFile,
                                     Function0 onOpenHistory, PageViewModel.PageUploadState
                                             uploadState, Function2 itemSlot,
                                     Function1 onItemClick,
                                     Function1 onItemLongClick, Function0
                                             onBack, Function0 onDismiss,
                                     Function0 onRetry, Function1
                                             onTemplateSelected, List suggestions,
                                     Function1 onPageSelected, Function1 onCategorySelected,
                                     Function1 onDeleteItem, Template selectedTemplate,
                                     List selectedItems, Function1 onFilterChanged,
                                     PageCategory selectedCategory, Function0 onConfirm,
                                     boolean isLoading, Function2 overlaySlot,
                                     boolean isVisible, Function0 onClose,
                                     boolean showTitle, boolean isCompact, String
                                             title, Function0 onAction,
                                     int topInset, int bottomInset,
                                     int startInset, int endInset, int widthDp,
                                     int heightDp, int elevation, int maxLines) {
        // Plain field copies with no validation. A null callback is stored as null and only
        // matters when the composable tries to use it.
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
     * The incoming $changed argument is ignored; the flag words come from the stored ints instead.
     * The return value is always Unit.INSTANCE, so only the side effects of composing matter.
     */
    @Override public final Object invoke(Object $composer, Object $changed) {
        // ORing in 1 sets bit 0 of the first flag word, which is the bit Compose restart lambdas
        // set to force the call instead of skipping it. For example, a topInset of 0 becomes
        // updateChangedFlags(1). The other five words go through without that bit.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(topInset | 1);
        int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(bottomInset);
        int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(startInset);
        int $dirty3 = RecomposeScopeImplKt.updateChangedFlags(endInset);
        int $dirty4 = RecomposeScopeImplKt.updateChangedFlags(widthDp);
        int $dirty5 = RecomposeScopeImplKt.updateChangedFlags(heightDp);
        // Arguments must follow the target's exact parameter order: every field from modifier
        // through onAction, then the Composer, then the six flag words, then elevation and
        // maxLines. Because many neighbouring parameters share a raw type, a reordering would
        // still compile.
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
