/*
 * Zero-argument action bound to one SkillViewModel. It calls one of two ReplaceSkillDialog
 * handlers, chosen by kind.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function0;

public final class SkillModelAction implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final SkillViewModel viewModel;

    public SkillModelAction(SkillViewModel skillViewModel, int kind) {
        this.kind = kind;
        this.viewModel = skillViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SkillFileCardKt.ReplaceSkillDialog$lambda25$lambda23(this.viewModel);
            default:
                // Any kind other than 0 runs this second handler with the same view model.
                return SkillFileCardKt.ReplaceSkillDialog$lambda30$lambda28(this.viewModel);
        }
    }
}
