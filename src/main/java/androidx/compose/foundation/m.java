/*
 * Holds the arguments of one of eight composable calls and replays that call when invoked as a
 * Function2 with a Composer and an Integer. The int b picks the target: the fixed constructors set
 * it to 3, 4, 5, 6 or 7, while the two generic constructors take it as a parameter. Fields h, d
 * and e hold different argument types from case to case. Each invoke branch casts them to what its
 * callee expects, so a constructor must store each value in the field that its branch reads.
 */
package androidx.compose.foundation;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bytedance.axon.axon_android.McpServer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.appdebugger.components.SettingItemWithSwitchKt;
import io.mirozo.app.home.page.attachment.InstalledMcpServerListKt;
import io.mirozo.app.home.task.hometab.TasksTopBarKt;
import io.mirozo.app.home.ui.MessageRenderMode;
import io.mirozo.app.home.ui.SkillFileCardKt;
import io.mirozo.app.home.ui.ThinkingContentKt;

import kotlin.Unit;
import kotlin.e;

public final class m implements Function2 {

   /**
    * Third captured argument, cast in invoke to a content lambda, a callback or a
    * MessageRenderMode depending on b.
    */
   public final Object e;

   // Selects which composable invoke() forwards to.
   public final int b;

   /**
    * Boolean argument whose position in the forwarded call varies: it comes first in cases 0 and
    * 2, right after h in cases 1, 3 and default, and after the three objects in cases 4 to 7.
    */
   public final boolean c;

   /**
    * Changed-flag int. Cases 4 and 6 OR in 1 and pass the result through updateChangedFlags; every
    * other case forwards it unchanged.
    */
   public final int f;

   /**
    * Default-flag int, forwarded unchanged in every case.
    */
   public final int g;

   /**
    * First captured object, cast per branch to a tooltip state, a callback, a
    * SegmentedButtonDefaults, an McpServer or a String.
    */
   public final Object h;

   /**
    * Usually the Modifier, but it is a String in case 4 and default, a Function2 in case 3 and a
    * Function0 in case 7.
    */
   public final Object d;

   /**
    * Generic constructor: caseIndex chooses the branch, so the caller must supply h, d and e of
    * the types that branch casts to. Any index outside 0 to 7 falls to the default ThinkingContent
    * branch.
    */
   public m(boolean flag, Object stateArg, Modifier modifierArg, e contentArg, int changedFlags, int defaultFlags, int caseIndex) {
      this.b = caseIndex;
      this.c = flag;
      this.h = stateArg;
      this.d = modifierArg;
      this.e = contentArg;
      this.f = changedFlags;
      this.g = defaultFlags;
   }

   /**
    * Fixed to case 5. The McpServer goes to h and the Modifier to d, and case 5 reads them back in
    * the opposite order, modifier first.
    */
   public m(Modifier modifierArg, McpServer stateArg, boolean flag, Function1 contentArg, int changedFlags, int defaultFlags) {
      this.b = 5;
      this.d = modifierArg;
      this.h = stateArg;
      this.c = flag;
      this.e = contentArg;
      this.f = changedFlags;
      this.g = defaultFlags;
   }

   /**
    * Same field mapping as the first constructor but with Object parameters. Types are checked
    * only at the casts in invoke, where a mismatch throws ClassCastException.
    */
   public m(Object stateArg, boolean flag, Object modifierArg, Object contentArg, int changedFlags, int defaultFlags, int caseIndex) {
      this.b = caseIndex;
      this.h = stateArg;
      this.c = flag;
      this.d = modifierArg;
      this.e = contentArg;
      this.f = changedFlags;
      this.g = defaultFlags;
   }

   /**
    * Fixed to case 7. The two Function0 values go to d and then e, and case 7 forwards them in
    * that order after the String.
    */
   public m(String stateArg, Function0 modifierArg, Function0 contentArg, boolean flag, int changedFlags, int defaultFlags) {
      this.b = 7;
      this.h = stateArg;
      this.d = modifierArg;
      this.e = contentArg;
      this.c = flag;
      this.f = changedFlags;
      this.g = defaultFlags;
   }

   /**
    * Fixed to case 6. The Function0 lands in e, which case 6 casts and passes as the third
    * argument.
    */
   public m(Modifier modifierArg, String stateArg, Function0 contentArg, boolean flag, int changedFlags, int defaultFlags) {
      this.b = 6;
      this.d = modifierArg;
      this.h = stateArg;
      this.e = contentArg;
      this.c = flag;
      this.f = changedFlags;
      this.g = defaultFlags;
   }

   /**
    * Fixed to case 4. Both Strings go to h and d, and case 4 passes them in that order before c.
    */
   public m(String stateArg, String modifierArg, boolean flag, Function1 contentArg, int changedFlags, int defaultFlags) {
      this.b = 4;
      this.h = stateArg;
      this.d = modifierArg;
      this.c = flag;
      this.e = contentArg;
      this.f = changedFlags;
      this.g = defaultFlags;
   }

   /**
    * This constructor always builds case 3. contentArg goes to e and modifierArg, an Function2, goes
    * to d. Case 3 passes d after e, so swapping them here swaps the two Function2 arguments.
    */
   public m(SegmentedButtonDefaults stateArg, boolean flag, Function2 contentArg, Function2 modifierArg, int changedFlags, int defaultFlags) {
      this.b = 3;
      this.h = stateArg;
      this.c = flag;
      this.e = contentArg;
      this.d = modifierArg;
      this.f = changedFlags;
      this.g = defaultFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.b) {
         case 0: {
            BasicTooltipState tooltipState = (BasicTooltipState)this.h;
            Modifier modifier = (Modifier)this.d;
            Function2 content = (Function2)this.e;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            // Here c comes before the tooltip state, while case 1 puts the callback h before c;
            // each branch follows its own callee's parameter order.
            return BasicTooltipKt.d(this.c, tooltipState, modifier, content, this.f, this.g, composer, changed);
         }
         case 1: {
            Function0 callback = (Function0)this.h;
            Modifier modifier = (Modifier)this.d;
            Function2 content = (Function2)this.e;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return DatePickerKt.m(callback, this.c, modifier, content, this.f, this.g, composer, changed);
         }
         case 2: {
            Function1 callback = (Function1)this.h;
            Modifier modifier = (Modifier)this.d;
            Function3 content = (Function3)this.e;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return ExposedDropdownMenuKt.c(this.c, callback, modifier, content, this.f, this.g, composer, changed);
         }
         case 3: {
            SegmentedButtonDefaults defaults = (SegmentedButtonDefaults)this.h;
            Function2 content = (Function2)this.e;
            Function2 icon = (Function2)this.d;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return SegmentedButtonDefaults.a(defaults, this.c, content, icon, this.f, this.g, composer, changed);
         }
         case 4: {
            String title = (String)this.h;
            String description = (String)this.d;
            Function1 onCheckedChange = (Function1)this.e;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            // OR-ing 1 sets the lowest bit of the changed mask before updateChangedFlags and
            // ignores the caller's p2; for example, f of 6 becomes 7 before the update.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f | 1);
            SettingItemWithSwitchKt.SettingItemWithSwitch(title, description, this.c, onCheckedChange, composer, updatedFlags, this.g);
            // Cases 4 to 6 return Unit.INSTANCE instead of the callee's value, unlike cases 0 to
            // 3, 7 and default.
            return Unit.INSTANCE;
         }
         case 5: {
            Modifier modifier = (Modifier)this.d;
            McpServer server = (McpServer)this.h;
            Function1 onToggle = (Function1)this.e;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            // Unlike cases 4 and 6, f is passed as-is, without bit 0 set and without
            // updateChangedFlags.
            InstalledMcpServerListKt.McpServerSwitchItemEntry(modifier, server, this.c, onToggle, composer, this.f, this.g);
            return Unit.INSTANCE;
         }
         case 6: {
            Modifier modifier = (Modifier)this.d;
            String title = (String)this.h;
            Function0 onClick = (Function0)this.e;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f | 1);
            TasksTopBarKt.TasksTopBar(modifier, title, onClick, this.c, composer, updatedFlags, this.g);
            return Unit.INSTANCE;
         }
         case 7: {
            String name = (String)this.h;
            Function0 onConfirm = (Function0)this.d;
            Function0 onDismiss = (Function0)this.e;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return SkillFileCardKt.skillReplaceDialogContent(name, onConfirm, onDismiss, this.c, this.f, this.g, composer, changed);
         }
         // Reached for b of 8 or any other index outside 0 to 7, including negatives.
         default: {
            String text = (String)this.h;
            String secondText = (String)this.d;
            MessageRenderMode renderMode = (MessageRenderMode)this.e;
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return ThinkingContentKt.callThinkingContent(text, this.c, secondText, renderMode, this.f, this.g, composer, changed);
         }
      }
   }
}
