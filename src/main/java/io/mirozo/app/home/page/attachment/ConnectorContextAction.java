/*
 * Zero-argument callback that binds an Android Context to an integer kind. On invoke it runs one
 * of eight actions: seven static connector or skills handlers that take the context, or a direct
 * start of SkillsActivity. Each instance carries out only the one action fixed when it was built.
 */
package io.mirozo.app.home.page.attachment;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.setting.personalization.SkillsActivity;

import kotlin.Unit;

public final class ConnectorContextAction implements Function0 {
    public final int kind;
    public final Context context;

    public ConnectorContextAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Kinds 0 to 6 map one to one onto handlers. Any other value, including a negative one,
        // takes the default branch.
        switch (this.kind) {
            case 0:
                return ConnectorPageContentKt$ConnectorPageContent$2.onConnectorAddClick(this.context);
            case 1:
                return ConnectorPageContentKt$ConnectorPageContent$2.onConnectorSettingsClick(this.context);
            case 2:
                return ConnectorPageContentKt$ConnectorPageContent$2$1$2$1$3.onGoogleDriveConnectClick(this.context);
            case 3:
                return ConnectorPageContentKt$ConnectorPageContent$2$1$2$1$3.onGoogleDriveConnectFromAdd(this.context);
            case 4:
                return ConnectorPageContentKt$ConnectorPageContent$2$1$2$1$4.onSlackConnectClick(this.context);
            case 5:
                return ConnectorPageContentKt$ConnectorPageContent$2$1$2$1$4.onSlackConnectFromAdd(this.context);
            case 6:
                return SkillsEntryComponentsKt$SkillsPageContent$6.onRecommendedSkillsClick(this.context);
            default:
                // The default branch starts SkillsActivity with an explicit intent built from the
                // held context. It returns Unit because Function0 has to return an object.
                Context context = this.context;
                context.startActivity(new Intent(context, SkillsActivity.class));
                return Unit.INSTANCE;
        }
    }
}
