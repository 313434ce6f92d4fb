/*
 * Stores three object arguments and two ints, then, when invoked with a Composer and an Integer,
 * forwards them to one of thirty composable functions chosen by `kind` (29 explicit cases plus the
 * default). The constructors differ only in which parameter lands in which field and whether
 * `kind` is fixed (2, 3, 5, 6, 17) or passed in. Every field is final, so an instance always
 * replays the same call with the same stored values, and only p1 and p2 change between
 * invocations. Some branches return the callee's result directly, while the others call a void
 * composable and fall through to `Unit.INSTANCE`.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.bytedance.axon.axon_android.NoticeMessageUi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import app.notification.item.NotificationItemKt;

import io.mirozo.app.appdebugger.VoiceChatFilesActivityKt;
import io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel;
import io.mirozo.app.assistant.data.AssistantMainTab;
import io.mirozo.app.assistant.data.IntervalUnit;
import io.mirozo.app.assistant.data.ScheduleType;
import io.mirozo.app.assistant.ui.components.AssistantTabBarKt;
import io.mirozo.app.assistant.ui.profile.ScheduleEditorSheetKt;
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialogKt;
import io.mirozo.app.common_ui.dialog.DialogButton;
import io.mirozo.app.home.filelist.FileListActivityKt;
import io.mirozo.app.home.notes.NotePreviewQuickActionsRowKt;
import io.mirozo.app.home.notes.data.NotePreviewQuickPrompt;
import io.mirozo.app.home.page.attachment.SkillsEntryComponentsKt;
import io.mirozo.app.home.page.components.CategoryIndicatorBarKt;
import io.mirozo.app.home.page.data.PageCategory;
import io.mirozo.app.home.recent.HomeBottomBarKt;
import io.mirozo.app.home.recent.RecentTab;
import io.mirozo.app.home.recent.ui.RecentLazyColumnKt;
import io.mirozo.app.home.recommendation.components.ActivityCardViewKt;
import io.mirozo.app.home.recommendation.components.QuickActionChipComposeKt;
import io.mirozo.app.home.recommendation.components.QuickActionType;
import io.mirozo.app.home.recommendation.components.ServerQuickActionChipKt;
import io.mirozo.app.home.recommendation.data.ActivityContent;
import io.mirozo.app.home.recommendation.data.QuickActionItem;
import io.mirozo.app.home.ui.data.UiFileAttachment;

import kotlin.Unit;

/**
 * Function2 that replays one of several composable calls from stored arguments, so one class covers
 * many call sites. `kind` picks the call. The other five fields are reused by each kind with
 * different types, and the casts in invoke decide what those types must be.
 */
public final class ContextMenuComposeLambda implements Function2 {
   // selects which composable call this lambda performs
   public final int kind;
   /**
    * In kinds 13–15, 23, 24, 27, 28 and the default it is ORed with 1 and passed through
    * `updateChangedFlags`. In kinds 16, 18, 19 and 21 it is passed unchanged, and in kind 17 it
    * becomes the callee's first plain argument.
    */
   public final int firstInt;
   /**
    * Usually the call's main data value, such as a state, tab or item. In kinds 4, 6, 14, 23 and 5
    * it holds a function instead.
    */
   public final Object first;
   /**
    * Cast to `Modifier` in most kinds. In kinds 2, 3, 10, 11, 17, 18, 19 and 23 it holds a key,
    * pinned-item list, lifecycle owner or function instead.
    */
   public final Object second;
   /**
    * Mostly a callback or content lambda, but kinds 6, 9, 12, 14, 19 and 20 store colors, a graph,
    * a view model, a focus requester or a dialog button here.
    */
   public final Object third;
   /**
    * Passed to the callee as its last int argument in every kind. In kind 17 it is the only int
    * that follows the Composer.
    */
   public final int secondInt;

   /**
    * Fixes `kind` to 17, whose branch uses `firstInt` as `intervalSelector`'s leading value rather
    * than as a flag, and whose `second` is a Function1, not a Modifier.
    */
   public ContextMenuComposeLambda(int firstInt, IntervalUnit first, Function1 second, Function1 third, int secondInt) {
      this.kind = 17;
      this.firstInt = firstInt;
      this.first = first;
      this.second = second;
      this.third = third;
      this.secondInt = secondInt;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 is cast to Composer in every branch, but p2 is read only by branches that `return`;
      // branches ending in `break` ignore it. A mismatched field type surfaces as a
      // ClassCastException here, at invoke time, not when the instance is built.
      switch (this.kind) {
         case 0:
            return ContextMenuUiKt.f((ContextMenuColors)this.first, (Modifier)this.second, (Function3)this.third, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 1:
            // Same callee family as kind 0, but `c` takes the Modifier before the colors, so the
            // field order in the call is swapped.
            return ContextMenuUiKt.c((Modifier)this.second, (ContextMenuColors)this.first, (Function1)this.third, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 2:
            // `second` and `third` are forwarded without casts, so this branch accepts any object
            // types in those fields.
            return LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider)this.first, this.second, this.firstInt, this.third, this.secondInt, (Composer)p1, (Integer)p2);
         case 3:
            return LazyLayoutPinnableItemKt.b(this.first, this.firstInt, (LazyLayoutPinnedItemList)this.second, (Function2)this.third, this.secondInt, (Composer)p1, (Integer)p2);
         case 4:
            return AndroidTextContextMenuToolbarProvider_androidKt.b((Modifier)this.second, (Function1)this.first, (Function2)this.third, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 5:
            return BadgeKt.b((Function3)this.third, (Modifier)this.second, (Function3)this.first, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 6:
            return DatePickerKt.i((Modifier)this.second, this.firstInt, (Function1)this.first, (DatePickerColors)this.third, this.secondInt, (Composer)p1, (Integer)p2);
         case 7:
            return SnackbarHostKt.c((SnackbarHostState)this.first, (Modifier)this.second, (Function3)this.third, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 8:
            return SnackbarHostKt.a((SnackbarData)this.first, (Modifier)this.second, (Function3)this.third, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 9:
            return TimePickerKt.r((TimePickerState)this.first, (Modifier)this.second, (TimePickerColors)this.third, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 10:
            return AccessibilityServiceStateProvider_androidKt.a((LifecycleOwner)this.first, (Function1)this.second, (Function0)this.third, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 11:
            return LifecycleEffectKt.i((Lifecycle.Event)this.first, (LifecycleOwner)this.second, (Function0)this.third, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 12:
            // The NavGraph from `third` comes before the Modifier from `second`, which is the
            // reverse of the field order.
            return NavHostKt.v((NavHostController)this.first, (NavGraph)this.third, (Modifier)this.second, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 13:
            // `firstInt | 1` sets the lowest bit before normalising, so a stored 6 reaches the
            // callee as `updateChangedFlags(7)`; a value already odd is unchanged by the OR.
            NotificationItemKt.NotificationItem((Modifier)this.second, (NoticeMessageUi)this.first, (Function0)this.third, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
            // Void composable: control leaves the switch and the method returns `Unit.INSTANCE`.
            break;
         case 14:
            VoiceChatFilesActivityKt.VoiceChatFilesScreen((Modifier)this.second, (Function0)this.first, (VoiceChatFilesViewModel)this.third, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
            break;
         case 15:
            AssistantTabBarKt.AssistantTabBar((Modifier)this.second, (AssistantMainTab)this.first, (Function1)this.third, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
            break;
         case 16:
            // Unlike kinds 13–15, `firstInt` goes through unchanged, so whoever builds a kind-16
            // instance supplies exactly the value the callee receives. Kinds 18, 19 and 21 behave
            // the same way.
            ScheduleEditorSheetKt.scheduleTypeDropdown((Modifier)this.second, (ScheduleType)this.first, (Function1)this.third, (Composer)p1, this.firstInt, this.secondInt);
            break;
         case 17:
            // The only branch where `firstInt` is a leading plain argument and `secondInt` is the
            // sole int after the Composer, and where both `second` and `third` are Function1
            // values.
            ScheduleEditorSheetKt.intervalSelector(this.firstInt, (IntervalUnit)this.first, (Function1)this.second, (Function1)this.third, (Composer)p1, this.secondInt);
            break;
         case 18:
            ScheduleEditorSheetKt.promptSection((String)this.first, (Function1)this.second, (Function1)this.third, (Composer)p1, this.firstInt, this.secondInt);
            break;
         case 19:
            ScheduleEditorSheetKt.nameSection((String)this.first, (Function1)this.second, (FocusRequester)this.third, (Composer)p1, this.firstInt, this.secondInt);
            break;
         case 20:
            // Both DialogButton values come before the Modifier, so `third` is passed second and
            // `second` third.
            return MiroZoAlertDialogKt.invokeDialogButtonArea((DialogButton)this.first, (DialogButton)this.third, (Modifier)this.second, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 21:
            FileListActivityKt.FileListItemRecompose((Modifier)this.second, (UiFileAttachment)this.first, (Function0)this.third, (Composer)p1, this.firstInt, this.secondInt);
            break;
         case 22:
            return NotePreviewQuickActionsRowKt.rebuildQuickActionButton((Modifier)this.second, (NotePreviewQuickPrompt)this.first, (Function0)this.third, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 23:
            // Kind 23 takes no Modifier. `second` holds a second Function0 instead.
            SkillsEntryComponentsKt.SkillsPageContent((Function0)this.first, (Function0)this.second, (Function1)this.third, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
            break;
         case 24:
            CategoryIndicatorBarKt.CategoryIndicatorBar((Modifier)this.second, (PageCategory)this.first, (Function0)this.third, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
            break;
         case 25:
            return HomeBottomBarKt.homeBottomBarWithScope((Modifier)this.second, (RecentTab)this.first, (Function1)this.third, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 26:
            return RecentLazyColumnKt.invokeRecentLazyColumn((Modifier)this.second, (LazyListState)this.first, (Function3)this.third, this.firstInt, this.secondInt, (Composer)p1, (Integer)p2);
         case 27:
            ActivityCardViewKt.ActivityCardView((Modifier)this.second, (ActivityContent)this.first, (Function0)this.third, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
            break;
         case 28:
            ServerQuickActionChipKt.ServerQuickActionChip((Modifier)this.second, (QuickActionItem)this.first, (Function0)this.third, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
            break;
         // Any `kind` not matched above, including negatives or values above 28, lands here, so an
         // unexpected kind silently renders a QuickActionChip instead of failing.
         default:
            QuickActionChipComposeKt.QuickActionChip((Modifier)this.second, (QuickActionType)this.first, (Function0)this.third, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
      }

      // Reached only by the `break` branches and the default; every other branch has already
      // returned its callee's result.
      return Unit.INSTANCE;
   }

   /**
    * General constructor whose parameter order (firstInt, first, secondInt, second, kind, third)
    * does not follow the field order. `kind` is stored without any range check, so an out-of-range
    * value ends up in the default branch.
    */
   public ContextMenuComposeLambda(int firstInt, Object first, int secondInt, Object second, int kind, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes `kind` to 2; `second` and `third` are untyped because that branch forwards them without
    * casts.
    */
   public ContextMenuComposeLambda(LazyLayoutItemProvider first, Object second, int firstInt, Object third, int secondInt) {
      this.kind = 2;
      this.first = first;
      this.second = second;
      this.firstInt = firstInt;
      this.third = third;
      this.secondInt = secondInt;
   }

   /**
    * Fixes `kind` to 6; the Modifier goes into `second` and the colors into `third`, matching the
    * casts in that branch.
    */
   public ContextMenuComposeLambda(Modifier second, int firstInt, Function1 first, DatePickerColors third, int secondInt) {
      this.kind = 6;
      this.second = second;
      this.firstInt = firstInt;
      this.first = first;
      this.third = third;
      this.secondInt = secondInt;
   }

   /**
    * Routes `modifier` into `second`, the field most branches cast to Modifier; `kind` comes from
    * the caller.
    */
   public ContextMenuComposeLambda(Modifier modifier, Object first, Object third, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.second = modifier;
      this.first = first;
      this.third = third;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes `kind` to 5. `third` is passed as `BadgeKt.b`'s first argument and `first` as its
    * third.
    */
   public ContextMenuComposeLambda(Function3 third, Modifier second, Function3 first, int firstInt, int secondInt) {
      this.kind = 5;
      this.third = third;
      this.second = second;
      this.first = first;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes `kind` to 3, where `first` is passed uncast and the pinned-item list sits in `second`.
    */
   public ContextMenuComposeLambda(Object first, int firstInt, LazyLayoutPinnedItemList second, Function2 third, int secondInt) {
      this.kind = 3;
      this.first = first;
      this.firstInt = firstInt;
      this.second = second;
      this.third = third;
      this.secondInt = secondInt;
   }

   /**
    * Fills the same fields as the Modifier-first constructor, but takes the Modifier third, so the
    * two overloads differ only in parameter position.
    */
   public ContextMenuComposeLambda(Object first, Object third, Modifier modifier, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.first = first;
      this.third = third;
      this.second = modifier;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }
}
