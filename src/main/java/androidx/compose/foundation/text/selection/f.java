/*
 * Packs two object slots, a flag and an int into one Function2 that thirteen different
 * two-argument callbacks share; every branch takes a Composer as its first argument. Four
 * constructors fill the same fields in different parameter orders, so choosing one only has to
 * match the caller's argument order. invoke reads the id, casts e and f to the types that branch
 * expects, and forwards them together with the flag, the int and the call's arguments.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.bytedance.axon.axon_android.McpConnector;
import com.bytedance.axon.axon_android.TaskStatus;

import io.mirozo.app.assistant.ui.components.AssistantTabBarKt;
import io.mirozo.app.home.credits.CreditsFragmentKt;
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel;
import io.mirozo.app.home.page.components.CategoryTemplateRowKt;
import io.mirozo.app.home.setting.connector.AddConnectorFragmentKt;
import io.mirozo.app.home.setting.language.LanguageSettingActivityKt;
import io.mirozo.app.home.setting.personalization.SkillWriteActivityKt;
import io.mirozo.app.home.task.templates.components.TemplateCategoryTabsKt;
import io.mirozo.app.home.task.templates.data.Template;
import io.mirozo.app.home.task.templates.data.TemplateCategory;
import io.mirozo.app.home.ui.FormComponentsKt;
import io.mirozo.app.home.ui.FormState;
import io.mirozo.app.home.ui.ThinkingContentKt;
import io.mirozo.app.home.ui.data.UiFormField;
import io.mirozo.app.language.AppLanguage;
import io.mirozo.app.photopicker.picker.PhotoAlbum;
import io.mirozo.app.photopicker.picker.PhotoPickerScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class f implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b_2;
    /**
     * First object slot, whose type depends on the id: for example a Modifier for id 0, a
     * ResolvedTextDirection for id 1, a Function1 for id 8 and a UiFormField for id 10.
     */
    public final Object e;
    /**
     * Second object slot: a TextFieldSelectionManager for id 1, a MutableInteractionSource for id
     * 2, a FormState for id 10 and a TextLayoutResult for id 11.
     */
    public final Object f;
    /**
     * Passed unchanged to every branch, though its position in the helper's parameter list varies.
     */
    public final boolean c;
    /**
     * For ids 3, 4, 5, 9 and the default this int is the helper's trailing int and the second call
     * argument is ignored. For the other ids it is passed before the Composer, and the second
     * argument is unboxed as a separate int.
     */
    public final int d;

    /**
     * The first object goes to e and the second to f.
     */
    public f(Object first, Object second, boolean flag, int value, int id) {
        this.b_2 = id;
        this.e = first;
        this.f = second;
        this.c = flag;
        this.d = value;
    }

    /**
     * Branches that ignore the second argument call their helper only for its effect and return
     * Unit.INSTANCE. The other branches return the helper's result directly.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0 to 11 have their own branches, and any other value, such as 12 or -1, runs the
        // photo-album row branch.
        switch (this.b_2) {
            case 0:
                return AndroidSelectionHandles_androidKt.d((Modifier) this.e, (Function0) this.f, this.c, this.d, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Here the flag leads the helper's arguments, e is the text direction and f is the
                // manager, so a caller building id 1 must put the direction first.
                return TextFieldSelectionManagerKt.c(this.c, (ResolvedTextDirection) this.e, (TextFieldSelectionManager) this.f, this.d, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return LabelKt.c(this.c, (TooltipState) this.e, (MutableInteractionSource) this.f, this.d, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                AssistantTabBarKt.TabItemWithFlags((Painter) this.e, this.c, (Function0) this.f, (Composer) obj, this.d);
                return Unit.INSTANCE;
            case 4:
                CreditsFragmentKt.showCreditsScreen((CreditsViewModel) this.e, this.c, (Function0) this.f, (Composer) obj, this.d);
                return Unit.INSTANCE;
            case 5:
                CategoryTemplateRowKt.RenderTemplateRowCard((Template) this.e, this.c, (Function0) this.f, (Composer) obj, this.d);
                return Unit.INSTANCE;
            case 6:
                // Unlike ids 3 to 5, this branch passes d and the unboxed second argument as two
                // separate ints.
                return AddConnectorFragmentKt.connectorItem((McpConnector) this.e, this.c, (Function0) this.f, this.d, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return LanguageSettingActivityKt.updateLanguageItem((AppLanguage) this.e, this.c, (Function0) this.f, this.d, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                // Here e holds the Function1 and f the Function0. In cases 0, 3 to 7, 9
                // and the default, f also holds an Function0.
                return SkillWriteActivityKt.recomposeSkillWriteScreen(this.c, (Function0) this.f, (Function1) this.e, this.d, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                TemplateCategoryTabsKt.CategoryTabUpdate((TemplateCategory) this.e, this.c, (Function0) this.f, (Composer) obj, this.d);
                return Unit.INSTANCE;
            case 10:
                return FormComponentsKt.paletteOptionsListContent((UiFormField) this.e, (FormState) this.f, this.c, this.d, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                // f must hold a TextLayoutResult here, so the layout result belongs in the second
                // object slot for id 11.
                return ThinkingContentKt.callTaskStatusIndicator((TaskStatus) this.e, this.c, (TextLayoutResult) this.f, this.d, (Composer) obj, ((Integer) obj2).intValue());
            default:
                PhotoPickerScreenKt.showAlbumRow((PhotoAlbum) this.e, this.c, (Function0) this.f, (Composer) obj, this.d);
                return Unit.INSTANCE;
        }
    }

    /**
     * Same storage as the first constructor, with the flag passed between the objects; first still
     * goes to e and second to f.
     */
    public f(Object first, boolean flag, Object second, int value, int id) {
        this.b_2 = id;
        this.e = first;
        this.c = flag;
        this.f = second;
        this.d = value;
    }

    // Always runs the skill-write body (case 8).
    public f(boolean flag, Function0 action, Function1 callback, int value) {
        // The callback goes to e and the action to f, the reverse of the parameter order, which
        // matches the casts in case 8.
        this.b_2 = 8;
        this.c = flag;
        this.f = action;
        this.e = callback;
        this.d = value;
    }

    /**
     * Flag-first variant that stores the same way as the other general constructors; only the
     * argument order at the call site differs.
     */
    public f(boolean flag, Object first, Object second, int value, int id) {
        this.b_2 = id;
        this.c = flag;
        this.e = first;
        this.f = second;
        this.d = value;
    }
}
