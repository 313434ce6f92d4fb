/*
 * Offers two no-argument calls on one TagNotesActivity: kind 0 closes the activity, and any other
 * kind returns whatever getTagFromIntent yields for it.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function0;

public final class TagNotesLambda implements Function0 {
    public final int kind;
    public final TagNotesActivity activity;

    public TagNotesLambda(TagNotesActivity tagNotesActivity, int i) {
        this.kind = i;
        this.activity = tagNotesActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TagNotesActivity$onCreate$1$1.closeActivity(this.activity);
            default:
                return TagNotesActivity.getTagFromIntent(this.activity);
        }
    }
}
