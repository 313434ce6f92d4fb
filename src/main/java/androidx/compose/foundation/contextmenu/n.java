/*
 * Captures the arguments of one composable call and replays them when invoked with a Composer and
 * an int. Three constructors take the variant as their last int, so the caller picks the case. The
 * other five constructors fix it at 2, 3, 10, 11 or 14. Five Object slots plus the two masks are
 * shared by all variants, and each constructor spreads its parameters over them in its own order.
 * invoke switches on variant and casts every slot to the type that case expects. Any mismatch
 * between the variant passed in and the constructor's layout shows up as a ClassCastException at
 * those casts.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import io.mirozo.app.appdebugger.components.DeveloperOptionsDialogKt;
import io.mirozo.app.billing.monitor.BillingMonitor$SubscriptionSource;
import io.mirozo.app.billing.ui.SubscriptionMode;
import io.mirozo.app.billing.ui.SubscriptionScreenKt;
import io.mirozo.app.billing.ui.components.PricingToggleComponents;
import io.mirozo.app.billing.viewmodel.BillingViewModel;
import io.mirozo.app.home.components.ClipboardDialogKt;
import io.mirozo.app.home.longconversation.MultiCardLongConversationScreenKt;
import io.mirozo.app.home.notes.NoteTag;
import io.mirozo.app.home.notes.TagNotesScreenKt;
import io.mirozo.app.home.notification.WhatsNewTabContentKt;
import io.mirozo.app.home.notification.data.NotificationDataState;
import io.mirozo.app.home.page.attachment.AttachmentDisplayInfo;
import io.mirozo.app.home.page.attachment.AttachmentPreviewItemKt;
import io.mirozo.app.home.recent.PagesTabContentKt;
import io.mirozo.app.home.search.SearchOverlayKt;
import io.mirozo.app.home.search.SearchViewModel;
import io.mirozo.app.home.task.templates.components.TemplateCards;
import io.mirozo.app.home.ui.FollowUpSuggestionsKt;
import io.mirozo.app.photopicker.picker.PhotoPickerScreenKt;

import java.util.List;

import kotlin.Unit;

/**
 * All fields are final, so an instance replays the same call on every invoke.
 */
public final class n implements Function2 {
    // Selects which composable invoke() forwards the captured arguments to.
    public final int variant;
    /**
     * Holds a Modifier in every layout except variant 3's constructor, which stores a
     * BillingMonitor$SubscriptionSource here.
     */
    public final Object modifierArg;
    public final Object secondArg;
    /**
     * These four slots take whatever types the chosen variant needs, such as Strings, view models,
     * lists or Function0 and Function1 callbacks.
     */
    public final Object firstArg;
    public final Object thirdArg;
    public final Object fourthArg;
    // Compose "changed" and "default" bit masks passed through to the target call.
    public final int changed;
    /**
     * Forwarded unchanged by every case.
     */
    public final int defaults;

    /**
     * Fills the slots strictly in parameter order: Modifier, then firstArg to fourthArg. This is
     * the layout that cases 5, 9, 12 and 13 read from start to end.
     */
    public n(Modifier modifier, Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.variant = i3;
        this.modifierArg = modifier;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The first Function0 goes into secondArg and the second into firstArg. Case 2 passes
     * secondArg, firstArg, thirdArg, fourthArg, which restores the original order.
     */
    public n(Modifier modifier, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Function0 actionCallback4, int i, int i2) {
        this.variant = 2;
        this.modifierArg = modifier;
        this.secondArg = actionCallback;
        this.firstArg = actionCallback2;
        this.thirdArg = actionCallback3;
        this.fourthArg = actionCallback4;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The four callbacks are scattered over secondArg, fourthArg, firstArg and thirdArg. Case 10
     * passes them back in exactly that slot order, which rebuilds the parameter order.
     */
    public n(Modifier modifier, Function0 actionCallback, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function1 valueCallback2, kotlin.jvm.functions.Function1 valueCallback3, int i, int i2) {
        this.variant = 10;
        this.modifierArg = modifier;
        this.secondArg = actionCallback;
        this.fourthArg = valueCallback;
        this.firstArg = valueCallback2;
        this.thirdArg = valueCallback3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Case 11 reads firstArg, fourthArg, secondArg, thirdArg, which undoes this scatter and passes
     * the view model and three callbacks in their original order.
     */
    public n(Modifier modifier, SearchViewModel searchViewModel, kotlin.jvm.functions.Function1 valueCallback, Function0 actionCallback, kotlin.jvm.functions.Function1 valueCallback2, int i, int i2) {
        this.variant = 11;
        this.modifierArg = modifier;
        this.firstArg = searchViewModel;
        this.fourthArg = valueCallback;
        this.secondArg = actionCallback;
        this.thirdArg = valueCallback2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Stores the first Function1 in fourthArg and the second in thirdArg. Cases 6, 7 and 8 read
     * their two Function1 arguments as fourthArg then thirdArg, which matches this order.
     */
    public n(Modifier modifier, Object obj, Object obj2, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function1 valueCallback2, int i, int i2, int i3) {
        this.variant = i3;
        this.modifierArg = modifier;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.fourthArg = valueCallback;
        this.thirdArg = valueCallback2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The subscription source is stored in modifierArg even though it is not a Modifier. Case 3
     * reads firstArg, modifierArg, thirdArg, secondArg, fourthArg to restore this parameter order.
     */
    public n(SubscriptionMode subscriptionMode, BillingMonitor$SubscriptionSource subscriptionSource, String str, Function0 actionCallback, Function0 actionCallback2, int i, int i2) {
        this.variant = 3;
        this.firstArg = subscriptionMode;
        this.modifierArg = subscriptionSource;
        this.thirdArg = str;
        this.secondArg = actionCallback;
        this.fourthArg = actionCallback2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The Modifier comes third among the parameters but is still stored in modifierArg, with the
     * kotlin.jvm.functions.Function1 in fourthArg. Cases 0, 1 and 4 read this layout.
     */
    public n(Object obj, Object obj2, Modifier modifier, Object obj3, kotlin.jvm.functions.Function1 valueCallback, int i, int i2, int i3) {
        this.variant = i3;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.modifierArg = modifier;
        this.thirdArg = obj3;
        this.fourthArg = valueCallback;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 14 is reached only through the default branch of invoke. The Function0 goes into secondArg
     * and the String into thirdArg.
     */
    public n(List list, String str, kotlin.jvm.functions.Function1 valueCallback, Function0 actionCallback, Modifier modifier, int i, int i2) {
        this.variant = 14;
        this.firstArg = list;
        this.thirdArg = str;
        this.fourthArg = valueCallback;
        this.secondArg = actionCallback;
        this.modifierArg = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.firstArg;
                return ContextMenuUiKt.g(popupPositionProvider, (Function0) this.secondArg, (Modifier) this.modifierArg, (ContextMenuColors) this.thirdArg, (kotlin.jvm.functions.Function1) this.fourthArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                NavHostController navHostController = (NavHostController) this.firstArg;
                return NavHostKt.m(navHostController, (String) this.secondArg, (Modifier) this.modifierArg, (String) this.thirdArg, (kotlin.jvm.functions.Function1) this.fourthArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                Modifier modifier = (Modifier) this.modifierArg;
                ((Integer) obj2).intValue();
                // Sets the lowest bit before the update, so a stored changed of 4 is passed as 4|1
                // = 5, while an odd value stays the same.
                DeveloperOptionsDialogKt.DeveloperOptionsDialog(modifier, (Function0) this.secondArg, (Function0) this.firstArg, (Function0) this.thirdArg, (Function0) this.fourthArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                SubscriptionMode subscriptionMode = (SubscriptionMode) this.firstArg;
                ((Integer) obj2).intValue();
                // Casts modifierArg back to the subscription source, the type its variant-3
                // constructor wrote there.
                SubscriptionScreenKt.SubscriptionScreen(subscriptionMode, (BillingMonitor$SubscriptionSource) this.modifierArg, (String) this.thirdArg, (Function0) this.secondArg, (Function0) this.fourthArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 4:
                BillingViewModel billingViewModel = (BillingViewModel) this.firstArg;
                BillingViewModel billingViewModel2 = (BillingViewModel) this.secondArg;
                ((Integer) obj2).intValue();
                // Both view model arguments come from firstArg and secondArg, and the Modifier is
                // moved to the front of the call.
                PricingToggleComponents.PricingToggle((Modifier) this.modifierArg, billingViewModel, billingViewModel2, (String) this.thirdArg, (kotlin.jvm.functions.Function1) this.fourthArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 5:
                String str = (String) this.firstArg;
                ((Integer) obj2).intValue();
                ClipboardDialogKt.ClipboardBottomSheet((Modifier) this.modifierArg, str, (Function0) this.secondArg, (Function0) this.thirdArg, (Function0) this.fourthArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 6:
                PagerState pagerState = (PagerState) this.secondArg;
                // Only this case casts secondArg to PagerState, so the list must be in firstArg
                // and the pager state in secondArg.
                return MultiCardLongConversationScreenKt.cardPagerSectionRecompose((Modifier) this.modifierArg, (List) this.firstArg, pagerState, (kotlin.jvm.functions.Function1) this.fourthArg, (kotlin.jvm.functions.Function1) this.thirdArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                NoteTag noteTag = (NoteTag) this.firstArg;
                return TagNotesScreenKt.recomposeTagNotesScreen((Modifier) this.modifierArg, noteTag, (Function0) this.secondArg, (kotlin.jvm.functions.Function1) this.fourthArg, (kotlin.jvm.functions.Function1) this.thirdArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                ((Integer) obj2).intValue();
                // Unlike the neighbouring Unit-returning cases, this one forwards changed without
                // setting its lowest bit and places the Composer before the masks.
                WhatsNewTabContentKt.RenderWhatsNewTabContentInternal((Modifier) this.modifierArg, (NotificationDataState) this.firstArg, (Function0) this.secondArg, (kotlin.jvm.functions.Function1) this.fourthArg, (kotlin.jvm.functions.Function1) this.thirdArg, (Composer) obj, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 9:
                Modifier modifier2 = (Modifier) this.modifierArg;
                AttachmentDisplayInfo attachmentDisplayInfo = (AttachmentDisplayInfo) this.firstArg;
                ((Integer) obj2).intValue();
                AttachmentPreviewItemKt.AttachmentPreviewItem(modifier2, attachmentDisplayInfo, (Function0) this.secondArg, (Function0) this.thirdArg, (Function0) this.fourthArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 10:
                return PagesTabContentKt.pagesTabContent((Modifier) this.modifierArg, (Function0) this.secondArg, (kotlin.jvm.functions.Function1) this.fourthArg, (kotlin.jvm.functions.Function1) this.firstArg, (kotlin.jvm.functions.Function1) this.thirdArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                Modifier modifier3 = (Modifier) this.modifierArg;
                SearchViewModel searchViewModel = (SearchViewModel) this.firstArg;
                ((Integer) obj2).intValue();
                SearchOverlayKt.SearchOverlay(modifier3, searchViewModel, (kotlin.jvm.functions.Function1) this.fourthArg, (Function0) this.secondArg, (kotlin.jvm.functions.Function1) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 12:
                Modifier modifier4 = (Modifier) this.modifierArg;
                String str2 = (String) this.firstArg;
                String str3 = (String) this.secondArg;
                String str4 = (String) this.thirdArg;
                String str5 = (String) this.fourthArg;
                ((Integer) obj2).intValue();
                int i = this.changed;
                // changed is forwarded as stored, with no bit change.
                TemplateCards.drawTemplateCoverImage(modifier4, str2, str3, str4, str5, (Composer) obj, i, this.defaults);
                return Unit.INSTANCE;
            case 13:
                Modifier modifier5 = (Modifier) this.modifierArg;
                List list = (List) this.firstArg;
                String str6 = (String) this.secondArg;
                String str7 = (String) this.thirdArg;
                kotlin.jvm.functions.Function1 valueCallback2 = (kotlin.jvm.functions.Function1) this.fourthArg;
                // Reads all four slots in order as List, String, String and Function1.
                return FollowUpSuggestionsKt.invokeFollowUpSuggestions(modifier5, list, str6, str7, valueCallback2, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            // Any variant not matched above lands here, including any value outside 0 to 13 given
            // to the constructors that take the variant as a parameter, and all of them go through
            // these casts.
            default:
                List list2 = (List) this.firstArg;
                String str8 = (String) this.thirdArg;
                kotlin.jvm.functions.Function1 valueCallback22 = (kotlin.jvm.functions.Function1) this.fourthArg;
                Function0 actionCallback = (Function0) this.secondArg;
                Modifier modifier6 = (Modifier) this.modifierArg;
                ((Integer) obj2).intValue();
                int i2 = this.changed;
                // Passes the Modifier last and changed as stored, matching the slot order set by
                // the variant-14 constructor.
                PhotoPickerScreenKt.showAlbumListDropdown(list2, str8, valueCallback22, actionCallback, modifier6, (Composer) obj, i2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
