/*
 * Gathers the fields of a FuncParamsPersonalizationSetting message (setting key, Boolean value,
 * callback) plus optional context bytes, and builds the message only when the three required
 * fields are all set.
 */
package app.proto.codec;

import axon.proto.FuncParamsPersonalizationSetting;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.PersonalizationSettingKey;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class PersonalizationParamsBuilder extends Message.Builder<FuncParamsPersonalizationSetting, PersonalizationParamsBuilder> {
    public PersonalizationSettingKey key;
    public Boolean value;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsPersonalizationSetting build() {
        PersonalizationSettingKey personalizationSettingKey = this.key;
        if (personalizationSettingKey == null || this.value == null || this.callback == null) {
            // The exception names each of key, value and callback that is still null; a value of
            // false counts as set.
            throw Internal.missingRequiredFields(personalizationSettingKey, "key", this.value, "value", this.callback, "callback");
        }
        return new FuncParamsPersonalizationSetting(this.key, this.value, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
