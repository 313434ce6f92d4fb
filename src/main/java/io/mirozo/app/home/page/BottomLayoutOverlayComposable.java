/*
 * Lets Compose restart the BottomLayoutOverlay composable. The constructor captures every argument
 * of one call together with its change and default masks, and each invoke with a new Composer
 * replays that call. Nothing is recomputed between restarts: view models, callbacks, flags and the
 * item list are forwarded exactly as captured. A restart therefore sees the same references even
 * if a caller would now pass different ones.
 */
package io.mirozo.app.home.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.mirozo.app.business.shared.conversation.ConversationViewModel;
import io.mirozo.app.home.page.viewmodel.PageViewModel;
import io.mirozo.app.home.ui.ChatViewModel;
import io.mirozo.app.rust.jvm.RustViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomLayoutOverlayComposable implements Function2 {
   public final ConversationViewModel conversationViewModel;
   public final RustViewModel rustViewModel;
   public final ChatViewModel chatViewModel;
   public final String conversationId;
   public final boolean showOverlay;
   public final Function2 contentSlot;
   public final boolean expanded;
   public final Function0 onDismiss;
   public final Function0 onConfirm;
   public final Function0 onCancel;
   public final Function0 onRetry;
   public final PageViewModel.PageUploadState uploadState;
   public final Function2 footerSlot;
   public final Function1 onShare;
   public final Function1 onClose;
   public final Function0 onOpen;
   public final Function0 onSelect;
   public final List items;
   public final Function1 onChange;
   public final Function1 onAction;
   public final boolean compact;
   /**
    * Change masks of the captured call are split over three ints because each int holds bits for
    * only a limited number of parameters, and BottomLayoutOverlay takes twenty-one plus the
    * composer.
    */
   public final int $changed;
   public final int $changed1;
   public final int $changed2;
   /**
    * Marks which parameters were left to their default values. It is forwarded unchanged on every
    * replay, so those parameters keep taking their defaults.
    */
   public final int $default;

   /**
    * Arguments come in the same order in which invoke passes them to BottomLayoutOverlay, and that
    * call depends on this positional order.
    */
   public BottomLayoutOverlayComposable(ConversationViewModel conversationViewModel, RustViewModel rustViewModel, ChatViewModel chatViewModel, String conversationId, boolean showOverlay, Function2 contentSlot, boolean expanded, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onRetry, PageViewModel.PageUploadState uploadState, Function2 footerSlot, Function1 onShare, Function1 onClose, Function0 onOpen, Function0 onSelect, List items, Function1 onChange, Function1 onAction, boolean compact, int $changed, int $changed1, int $changed2, int $default) {
      super();
      this.conversationViewModel = conversationViewModel;
      this.rustViewModel = rustViewModel;
      this.chatViewModel = chatViewModel;
      this.conversationId = conversationId;
      this.showOverlay = showOverlay;
      this.contentSlot = contentSlot;
      this.expanded = expanded;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.onRetry = onRetry;
      this.uploadState = uploadState;
      this.footerSlot = footerSlot;
      this.onShare = onShare;
      this.onClose = onClose;
      this.onOpen = onOpen;
      this.onSelect = onSelect;
      this.items = items;
      this.onChange = onChange;
      this.onAction = onAction;
      this.compact = compact;
      this.$changed = $changed;
      this.$changed1 = $changed1;
      this.$changed2 = $changed2;
      this.$default = $default;
   }

   @Override
   public final Object invoke(Object composerArg, Object forceArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)forceArg).intValue();
      // Only the first mask gets bit 0 set before updateChangedFlags normalises it. Compose reads
      // that bit as a force flag, so the restarted call runs its body rather than skipping on
      // unchanged arguments.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
      int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed2);
      BottomLayoutOverlayKt.BottomLayoutOverlay(this.conversationViewModel, this.rustViewModel, this.chatViewModel, this.conversationId, this.showOverlay, this.contentSlot, this.expanded, this.onDismiss, this.onConfirm, this.onCancel, this.onRetry, this.uploadState, this.footerSlot, this.onShare, this.onClose, this.onOpen, this.onSelect, this.items, this.onChange, this.onAction, this.compact, $composer, changedFlags, changedFlags1, changedFlags2, this.$default);
      // Unit is returned to meet the Function2 contract, because the composable yields no value.
      return Unit.INSTANCE;
   }
}
