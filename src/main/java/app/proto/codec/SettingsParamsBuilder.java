/*
 * Collects the parts of a SettingsParams and builds it. Building throws unless settingsResponse is
 * set; moltenCtx is optional.
 */
package app.proto.codec;

import axon.proto.MemoriesSettingsResponse;
import axon.proto.SettingsParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for SettingsParams
 */
public final class SettingsParamsBuilder extends Message.Builder<SettingsParams, SettingsParamsBuilder> {
    public MemoriesSettingsResponse settingsResponse;
    public ByteString moltenCtx;
    
    @Override
    public SettingsParams build() {
        if (settingsResponse == null) {
            // The error names the field "response", not settingsResponse.
            throw Internal.missingRequiredFields(settingsResponse, "response");
        }
        return new SettingsParams(settingsResponse, moltenCtx, buildUnknownFields());
    }
}
