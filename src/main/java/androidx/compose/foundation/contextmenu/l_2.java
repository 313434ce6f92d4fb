/*
 * Captures the arguments of one composable call and replays them when invoked with a Composer and
 * an int. Each of the eleven constructors fixes variant to a distinct value from 0 to 10. Each
 * also spreads its parameters over the shared slots firstArg, secondArg, thirdArg, modifierArg,
 * callback and flag, whose types change from variant to variant. invoke switches on variant, casts
 * every slot back to the type that variant's constructor stored, and calls the matching target
 * with the two masks. All fields are final, so a given instance replays the same call every time
 * it is invoked.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.state.ToggleableState;

import com.bytedance.axon.axon_android.McpServer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import io.mirozo.app.billing.ui.components.PricingToggleComponents;
import io.mirozo.app.common_ui.DraggableBottomSheetKt;
import io.mirozo.app.home.notes.components.NoteTagsComponentsKt;
import io.mirozo.app.home.page.attachment.AttachmentBottomSheetKt;
import io.mirozo.app.home.page.components.CategoryTemplateRowKt;
import io.mirozo.app.home.setting.connector.ManageConnectorFragmentKt;
import io.mirozo.app.home.setting.personalization.SkillDetailActivityKt;
import io.mirozo.app.home.setting.personalization.SkillDisplayData;
import io.mirozo.app.home.task.templates.data.Template;

import java.util.List;

import kotlin.Unit;

/**
 * Which slot a value lands in depends on the constructor, not on where the parameter sits, so any
 * change to a constructor's assignments must be mirrored in the case of invoke that reads them.
 */
public final class l_2 implements Function2 {
    // Selects which composable invoke() forwards the captured arguments to.
    public final int variant;
    /**
     * Its type depends on the variant: String for 0, 4 and 7, ToggleableState for 1, the dropdown
     * scope for 2, IconButtonColors for 3, Painter for 5, List for 6 and 8, McpServer for 9 and
     * SkillDisplayData for 10.
     */
    public final Object firstArg;
    /**
     * Every constructor takes exactly one boolean and stores it here, and every case passes it on
     * unchanged.
     */
    public final boolean flag;
    /**
     * Holds a Function0 in every variant except 7, where it holds a
     * kotlin.jvm.functions.Function1, so the cast in invoke must follow the variant.
     */
    public final kotlin.e callback;
    /**
     * Holds a Modifier in ten of the eleven variants.
     */
    public final Object modifierArg;
    /**
     * Like firstArg, these two slots change type by variant: for example, CheckboxColors and
     * MutableInteractionSource for variant 1, or the second and third Function0 for variant 9.
     */
    public final Object secondArg;
    public final Object thirdArg;
    // Compose "changed" and "default" bit masks passed through to the target call.
    public final int changed;
    /**
     * Forwarded unchanged by every case.
     */
    public final int defaults;

    /**
     * Variant 1 keeps the call's parameter order: the state goes in firstArg, the colors in
     * secondArg and the interaction source in thirdArg, which is the order case 1 reads back.
     */
    public l_2(ToggleableState toggleableState, Function0 actionCallback, Modifier modifier, boolean z, CheckboxColors checkboxColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.variant = 1;
        this.firstArg = toggleableState;
        this.callback = actionCallback;
        this.modifierArg = modifier;
        this.flag = z;
        this.secondArg = checkboxColors;
        this.thirdArg = mutableInteractionSource;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 4 stores the three Strings in firstArg, secondArg and thirdArg, so case 4 passes
     * them in their original order right after the Modifier.
     */
    public l_2(Modifier modifier, String str, String str2, String str3, boolean z, Function0 actionCallback, int i, int i2) {
        this.variant = 4;
        this.modifierArg = modifier;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
        this.flag = z;
        this.callback = actionCallback;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 0 puts the String first, the ContextMenuColors in secondArg and the Function3 in
     * thirdArg, with the Modifier and Function0 in their named slots.
     */
    public l_2(String str, boolean z, ContextMenuColors contextMenuColors, Modifier modifier, Function3 action3, Function0 actionCallback, int i, int i2) {
        this.variant = 0;
        this.modifierArg = modifier;
        this.flag = z;
        this.callback = actionCallback;
        this.firstArg = str;
        this.secondArg = contextMenuColors;
        this.thirdArg = action3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 3 has no first data argument of its own, so the IconButtonColors takes firstArg, the
     * interaction source secondArg and the Function2 content thirdArg.
     */
    public l_2(Function0 actionCallback, Modifier modifier, boolean z, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 action2, int i, int i2) {
        this.variant = 3;
        this.callback = actionCallback;
        this.modifierArg = modifier;
        this.flag = z;
        this.firstArg = iconButtonColors;
        this.secondArg = mutableInteractionSource;
        this.thirdArg = action2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 10 keeps the kotlin.jvm.functions.Function1 callback in modifierArg, not a Modifier. The default branch of
     * invoke casts it back from there.
     */
    public l_2(SkillDisplayData skillDisplayData, boolean z, Function0 actionCallback, Function0 actionCallback2, kotlin.jvm.functions.Function1 valueCallback2, Function2 action2, int i, int i2) {
        this.variant = 10;
        this.firstArg = skillDisplayData;
        this.flag = z;
        this.callback = actionCallback;
        this.secondArg = actionCallback2;
        this.modifierArg = valueCallback2;
        this.thirdArg = action2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 9 spreads its three Function0 values over callback, secondArg and thirdArg, and case
     * 9 reads them in that same order.
     */
    public l_2(Modifier modifier, McpServer mcpServer, boolean z, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, int i, int i2) {
        this.variant = 9;
        this.modifierArg = modifier;
        this.firstArg = mcpServer;
        this.flag = z;
        this.callback = actionCallback;
        this.secondArg = actionCallback2;
        this.thirdArg = actionCallback3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 7 puts the String in firstArg, the Painter in secondArg and the kotlin.jvm.functions.Function1 callback in
     * callback. Case 7 reads the same slots.
     */
    public l_2(Modifier modifier, Painter painter, Function2 action2, String str, boolean z, kotlin.jvm.functions.Function1 valueCallback2, int i, int i2) {
        this.variant = 7;
        this.modifierArg = modifier;
        this.secondArg = painter;
        this.firstArg = str;
        this.thirdArg = action2;
        this.flag = z;
        this.callback = valueCallback2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 8 puts the kotlin.jvm.functions.Function1 in thirdArg and the Function0 in callback, which is the reverse of
     * variant 6's layout.
     */
    public l_2(Modifier modifier, List list, Template template, boolean z, kotlin.jvm.functions.Function1 valueCallback2, Function0 actionCallback, int i, int i2) {
        this.variant = 8;
        this.modifierArg = modifier;
        this.firstArg = list;
        this.secondArg = template;
        this.flag = z;
        this.thirdArg = valueCallback2;
        this.callback = actionCallback;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 6 keeps the Function1 in secondArg and the second Function0 in thirdArg, and stores
     * the boolean last in the call order.
     */
    public l_2(Modifier modifier, List list, kotlin.jvm.functions.Function1 valueCallback2, Function0 actionCallback, Function0 actionCallback2, boolean z, int i, int i2) {
        this.variant = 6;
        this.modifierArg = modifier;
        this.firstArg = list;
        this.secondArg = valueCallback2;
        this.callback = actionCallback;
        this.thirdArg = actionCallback2;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 5 stores the Painter in firstArg and the Color in secondArg.
     */
    public l_2(Modifier modifier, boolean z, Function0 actionCallback, Painter painter, Color color, Function3 action3, int i, int i2) {
        this.variant = 5;
        this.modifierArg = modifier;
        this.flag = z;
        this.callback = actionCallback;
        this.firstArg = painter;
        this.secondArg = color;
        this.thirdArg = action3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 2 stores the dropdown scope in firstArg, and case 2 passes it as the first argument
     * of the static call.
     */
    public l_2(ExposedDropdownMenuBoxScope exposedDropdownMenuBoxScope, boolean z, Function0 actionCallback, Modifier modifier, ScrollState scrollState, Function3 action3, int i, int i2) {
        this.variant = 2;
        this.firstArg = exposedDropdownMenuBoxScope;
        this.flag = z;
        this.callback = actionCallback;
        this.modifierArg = modifier;
        this.secondArg = scrollState;
        this.thirdArg = action3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String str = (String) this.firstArg;
                // Passes the stored masks first and the Composer and int from the caller last, the
                // same argument tail used by every value-returning case.
                return ContextMenuUiKt.h(str, this.flag, (ContextMenuColors) this.secondArg, (Modifier) this.modifierArg, (Function3) this.thirdArg, (Function0) this.callback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CheckboxKt.b((ToggleableState) this.firstArg, (Function0) this.callback, (Modifier) this.modifierArg, this.flag, (CheckboxColors) this.secondArg, (MutableInteractionSource) this.thirdArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                ExposedDropdownMenuBoxScope exposedDropdownMenuBoxScope = (ExposedDropdownMenuBoxScope) this.firstArg;
                return ExposedDropdownMenuBoxScope.a(exposedDropdownMenuBoxScope, this.flag, (Function0) this.callback, (Modifier) this.modifierArg, (ScrollState) this.secondArg, (Function3) this.thirdArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return IconButtonKt.d((Function0) this.callback, (Modifier) this.modifierArg, this.flag, (IconButtonColors) this.firstArg, (MutableInteractionSource) this.secondArg, (Function2) this.thirdArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            // Here the Composer comes before the two masks, and changed is forwarded without the
            // bit change made in cases 7 and 8.
            case 4:
                ((Integer) obj2).intValue();
                PricingToggleComponents.MonthlyPricingCardRecompose((Modifier) this.modifierArg, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.flag, (Function0) this.callback, (Composer) obj, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 5:
                return DraggableBottomSheetKt.recomposeBottomSheet((Modifier) this.modifierArg, this.flag, (Function0) this.callback, (Painter) this.firstArg, (Color) this.secondArg, (Function3) this.thirdArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return NoteTagsComponentsKt.NoteTagsRowEntry((Modifier) this.modifierArg, (List) this.firstArg, (kotlin.jvm.functions.Function1) this.secondArg, (Function0) this.callback, (Function0) this.thirdArg, this.flag, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                Modifier modifier = (Modifier) this.modifierArg;
                Painter painter = (Painter) this.secondArg;
                Function2 action2 = (Function2) this.thirdArg;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of changed before the update, so a stored changed of 6
                // becomes 7 and a stored 7 stays 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AttachmentBottomSheetKt.ConnectorSwitchItem(modifier, painter, action2, (String) this.firstArg, this.flag, (kotlin.jvm.functions.Function1) this.callback, (Composer) obj, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            case 8:
                Modifier modifier2 = (Modifier) this.modifierArg;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reads the Function1 from thirdArg and the Function0 from callback, matching the
                // variant-8 constructor's layout.
                CategoryTemplateRowKt.CategoryTemplateRow(modifier2, (List) this.firstArg, (Template) this.secondArg, this.flag, (kotlin.jvm.functions.Function1) this.thirdArg, (Function0) this.callback, (Composer) obj, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 9:
                return ManageConnectorFragmentKt.mcpServerManageItemContent((Modifier) this.modifierArg, (McpServer) this.firstArg, this.flag, (Function0) this.callback, (Function0) this.secondArg, (Function0) this.thirdArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            // The constructors only set values 0 to 10, and every value except 10 has its own
            // case, so only variant-10 instances arrive here.
            default:
                return SkillDetailActivityKt.skillDetailScreenContent((SkillDisplayData) this.firstArg, this.flag, (Function0) this.callback, (Function0) this.secondArg, (kotlin.jvm.functions.Function1) this.modifierArg, (Function2) this.thirdArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
