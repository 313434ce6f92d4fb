/*
 * Captures up to three objects plus a changed-flag int and, when invoked with a Composer and an
 * Integer, replays one of twenty-five composable calls selected by b. Each branch casts d, e_2 and
 * f to the types its callee needs, so the value a constructor stores in each field must match the
 * branch that its case index picks. Some branches return the callee's result and others return
 * Unit.INSTANCE. Cases 12 to 14 rebuild the changed mask from c, while every other case forwards c
 * unchanged.
 */
package androidx.compose.foundation;

import android.app.Activity;
import android.view.View;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.bytedance.axon.axon_android.FormStatus;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import callbacks.InputPositionListener;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.appdebugger.AppDebuggerActivityKt;
import io.mirozo.app.appdebugger.settings.CustomHeaderSettingKt;
import io.mirozo.app.appdebugger.settings.DebugLongVoiceIntervalSettingKt;
import io.mirozo.app.billing.ui.SubscriptionScreenKt;
import io.mirozo.app.home.api.NoOpChatPageProvider;
import io.mirozo.app.home.api.NoOpChatScreenProvider;
import io.mirozo.app.home.di.ChatPageProviderImpl;
import io.mirozo.app.home.di.ChatScreenProviderImpl;
import io.mirozo.app.home.share.receiver.ShareContentBottomSheetKt;
import io.mirozo.app.home.ui.FormComponentsKt;
import io.mirozo.app.passport_biz.agegate.AgeGateDialogManagerKt;
import io.mirozo.app.photopicker.picker.PhotoAsset;
import io.mirozo.app.photopicker.picker.PhotoPickerScreenKt;
import io.mirozo.app.rust.jvm.RustViewModel;
import io.mirozo.app.web_component.AxonWebView;
import io.mirozo.app.webcontainer.AxonWebScreenKt;

import java.util.Map;

import kotlin.Unit;

public final class u_2 implements Function2 {

   /**
    * First slot, usually a Modifier, state object or content lambda. In cases 16 to 19 it is the
    * Modifier passed after the id, and in case 20 it is the callback passed last.
    */
   public final Object d;

   // Selects which composable invoke() forwards to.
   public final int b;

   /**
    * Third slot. In cases 16 to 19 it holds the provider, which the callee receives first.
    */
   public final Object f;

   /**
    * Changed-flag int captured at construction. Every branch passes it, and only cases 12 to 14
    * alter it, by OR-ing 1 and calling updateChangedFlags.
    */
   public final int c;

   /**
    * Second slot. Cases 7 and 8 forward it uncast as an Object, and cases 15 and 20 pass it first
    * to their callee.
    */
   public final Object e_2;

   /**
    * The parameter order third, second, first suits cases 0 and 16 to 19, which read a Modifier
    * from d and a String from e_2. The type of f is checked only by the branch cast.
    */
   public u_2(Object thirdArg, String secondArg, Modifier firstArg, int changedFlags, int caseIndex) {
      this.b = caseIndex;
      this.f = thirdArg;
      this.e_2 = secondArg;
      this.d = firstArg;
      this.c = changedFlags;
   }

   /**
    * General constructor: caseIndex picks the branch and the three Objects fill d, e_2 and f in
    * that order. Types are not checked until invoke casts them, and any index above 23 or below 0
    * reaches the default web-screen branch.
    */
   public u_2(int changedFlags, int caseIndex, Object firstArg, Object secondArg, Object thirdArg) {
      this.b = caseIndex;
      this.d = firstArg;
      this.e_2 = secondArg;
      this.f = thirdArg;
      this.c = changedFlags;
   }

   /**
    * Fixed to case 15. The String is the first value passed to the callee, followed by d and then
    * f.
    */
   public u_2(String secondArg, Function0 firstArg, Function0 thirdArg, int changedFlags) {
      this.b = 15;
      this.e_2 = secondArg;
      this.d = firstArg;
      this.f = thirdArg;
      this.c = changedFlags;
   }

   /**
    * Fixed to case 20. thirdArg and firstArg are stored in f and d, and case 20 passes e_2, f, d,
    * so the callee receives the String, then thirdArg, then firstArg.
    */
   public u_2(String secondArg, Function1 thirdArg, Function1 firstArg, int changedFlags) {
      this.b = 20;
      this.e_2 = secondArg;
      this.f = thirdArg;
      this.d = firstArg;
      this.c = changedFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.b) {
         case 0: {
            Modifier modifier = (Modifier)this.d;
            String text = (String)this.e_2;
            Function1 onDraw = (Function1)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return CanvasKt.a(modifier, text, onDraw, this.c, composer, changed);
         }
         case 1: {
            TextContextMenuSession session = (TextContextMenuSession)this.d;
            TextContextMenuDataProvider dataProvider = (TextContextMenuDataProvider)this.e_2;
            Function0 callback = (Function0)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return DefaultTextContextMenuDropdownProvider_androidKt.d(session, dataProvider, callback, this.c, composer, changed);
         }
         case 2: {
            ProvidableCompositionLocal compositionLocal = (ProvidableCompositionLocal)this.d;
            InputPositionListener listener = (InputPositionListener)this.e_2;
            Function2 content = (Function2)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return BasicTextContextMenuProviderKt.f(compositionLocal, listener, content, this.c, composer, changed);
         }
         case 3: {
            OffsetProvider offsetProvider = (OffsetProvider)this.d;
            Alignment alignment = (Alignment)this.e_2;
            Function2 content = (Function2)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return AndroidSelectionHandles_androidKt.c(offsetProvider, alignment, content, this.c, composer, changed);
         }
         case 4: {
            View view = (View)this.d;
            Density density = (Density)this.e_2;
            Function0 callback = (Function0)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return ExposedDropdownMenu_androidKt.a(view, density, callback, this.c, composer, changed);
         }
         case 5: {
            Function2 firstContent = (Function2)this.d;
            Function2 secondContent = (Function2)this.e_2;
            PaddingValues padding = (PaddingValues)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return SegmentedButtonKt.i(firstContent, secondContent, padding, this.c, composer, changed);
         }
         case 6: {
            Function2 firstContent = (Function2)this.d;
            Function2 secondContent = (Function2)this.e_2;
            Function3 content = (Function3)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return TimePickerDialogKt.c(firstContent, secondContent, content, this.c, composer, changed);
         }
         case 7: {
            ComposableLambdaImpl lambda = (ComposableLambdaImpl)this.d;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            // e_2 and f are forwarded without casts, so this branch places no type requirement on
            // them.
            return ComposableLambdaImpl.l(lambda, this.e_2, this.f, this.c, composer, changed);
         }
         case 8: {
            RetainedValuesStoreRegistry registry = (RetainedValuesStoreRegistry)this.d;
            Function2 content = (Function2)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            // Only d and f are cast; e_2 is forwarded as a plain Object.
            return RetainedValuesStoreRegistry.b(registry, this.e_2, content, this.c, composer, changed);
         }
         case 9: {
            LifecycleOwner lifecycleOwner = (LifecycleOwner)this.d;
            LifecycleStartStopEffectScope scope = (LifecycleStartStopEffectScope)this.e_2;
            Function1 effects = (Function1)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return LifecycleEffectKt.m(lifecycleOwner, scope, effects, this.c, composer, changed);
         }
         case 10: {
            LifecycleOwner lifecycleOwner = (LifecycleOwner)this.d;
            LifecycleResumePauseEffectScope scope = (LifecycleResumePauseEffectScope)this.e_2;
            Function1 effects = (Function1)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return LifecycleEffectKt.f(lifecycleOwner, scope, effects, this.c, composer, changed);
         }
         case 11: {
            NavBackStackEntry entry = (NavBackStackEntry)this.d;
            SaveableStateHolder stateHolder = (SaveableStateHolder)this.e_2;
            Function2 content = (Function2)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return NavBackStackEntryProviderKt.c(entry, stateHolder, content, this.c, composer, changed);
         }
         case 12: {
            RustViewModel viewModel = (RustViewModel)this.d;
            Function0 onBack = (Function0)this.e_2;
            Function1 onAction = (Function1)this.f;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            // OR-ing 1 into c sets bit 0 before updateChangedFlags and ignores p2; with c of 0,
            // the mask passed is updateChangedFlags(1). Cases 13 and 14 do the same.
            AppDebuggerActivityKt.DebugScreen(viewModel, onBack, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
            return Unit.INSTANCE;
         }
         case 13: {
            Map headers = (Map)this.d;
            Function0 onDismiss = (Function0)this.e_2;
            Function1 onConfirm = (Function1)this.f;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            CustomHeaderSettingKt.CustomHeaderDialog(headers, onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
            return Unit.INSTANCE;
         }
         case 14: {
            Long interval = (Long)this.d;
            Function0 onDismiss = (Function0)this.e_2;
            Function1 onConfirm = (Function1)this.f;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            // A null d casts without error to a null Long, which is passed to the dialog as is.
            DebugLongVoiceIntervalSettingKt.LongVoiceIntervalConfigDialog(interval, onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
            return Unit.INSTANCE;
         }
         case 15: {
            String message = (String)this.e_2;
            Function0 firstAction = (Function0)this.d;
            Function0 secondAction = (Function0)this.f;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            // Passes c raw as the only flag argument, without updateChangedFlags, unlike cases 12
            // to 14; cases 20, 23 and default do the same.
            SubscriptionScreenKt.showErrorContent(message, firstAction, secondAction, composer, this.c);
            return Unit.INSTANCE;
         }
         case 16: {
            // The provider sits in f but is passed first, followed by the id from e_2 and the
            // Modifier from d; cases 17 to 19 use the same layout.
            NoOpChatPageProvider provider = (NoOpChatPageProvider)this.f;
            String id = (String)this.e_2;
            Modifier modifier = (Modifier)this.d;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return NoOpChatPageProvider.renderChatPage(provider, id, modifier, this.c, composer, changed);
         }
         case 17: {
            NoOpChatScreenProvider provider = (NoOpChatScreenProvider)this.f;
            String id = (String)this.e_2;
            Modifier modifier = (Modifier)this.d;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return NoOpChatScreenProvider.renderChatScreen(provider, id, modifier, this.c, composer, changed);
         }
         case 18: {
            ChatPageProviderImpl provider = (ChatPageProviderImpl)this.f;
            String id = (String)this.e_2;
            Modifier modifier = (Modifier)this.d;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return ChatPageProviderImpl.renderChatPage(provider, id, modifier, this.c, composer, changed);
         }
         case 19: {
            ChatScreenProviderImpl provider = (ChatScreenProviderImpl)this.f;
            String id = (String)this.e_2;
            Modifier modifier = (Modifier)this.d;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return ChatScreenProviderImpl.renderChatScreen(provider, id, modifier, this.c, composer, changed);
         }
         case 20: {
            String text = (String)this.e_2;
            Function1 firstCallback = (Function1)this.f;
            Function1 secondCallback = (Function1)this.d;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            // The order here is e_2, f, d, which matches the case 20 constructor's storage, so its
            // thirdArg reaches the callee second.
            ShareContentBottomSheetKt.showTextEditContent(text, firstCallback, secondCallback, composer, this.c);
            return Unit.INSTANCE;
         }
         case 21: {
            FormStatus status = (FormStatus)this.d;
            Function0 firstAction = (Function0)this.e_2;
            Function0 secondAction = (Function0)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return FormComponentsKt.formButtonRow(status, firstAction, secondAction, this.c, composer, changed);
         }
         case 22: {
            Activity activity = (Activity)this.d;
            Function0 firstAction = (Function0)this.e_2;
            Function0 secondAction = (Function0)this.f;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return AgeGateDialogManagerKt.updateAgeConfirmDialogContent(activity, firstAction, secondAction, this.c, composer, changed);
         }
         case 23: {
            PhotoAsset asset = (PhotoAsset)this.d;
            Integer index = (Integer)this.e_2;
            Function0 onClick = (Function0)this.f;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            // The Integer from e_2 is passed boxed and not unboxed, so a null value reaches the
            // callee as null.
            PhotoPickerScreenKt.showPhotoGridItem(asset, index, onClick, composer, this.c);
            return Unit.INSTANCE;
         }
         // Reached for b above 23 or below 0. d must then hold an AxonWebView and e_2 and f must
         // hold Function2 values, or the casts throw.
         default: {
            AxonWebView webView = (AxonWebView)this.d;
            Function2 firstContent = (Function2)this.e_2;
            Function2 secondContent = (Function2)this.f;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            AxonWebScreenKt.showAxonWebScreen(webView, firstContent, secondContent, composer, this.c);
            return Unit.INSTANCE;
         }
      }
   }
}
