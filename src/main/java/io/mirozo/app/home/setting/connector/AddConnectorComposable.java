package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable forwarder taking a Composer and a changed Integer. The payload is read as a String
 * for variant 0 and as an Function0 otherwise, so the payload and the variant must agree.
 */
public final class AddConnectorComposable implements Function2 {

    public final int variant;
    public final Object payload;
    public final int index;

    public AddConnectorComposable(Object payload, int index, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt.u((String) this.payload, this.index, (Composer) composerObject, (Integer) changedObject);
            default:
                break;
        }
        return AddConnectorFragmentKt.q(this.index, (Function0) this.payload, (Composer) composerObject, (Integer) changedObject);
    }
}
