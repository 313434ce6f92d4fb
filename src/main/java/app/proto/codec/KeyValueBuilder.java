/*
 * Builds a FuncParamsXc2948d66c4a66a5a in which both key and value are required.
 */
package app.proto.codec;

import axon.proto.FuncParamsXc2948d66c4a66a5a;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyValueBuilder extends Message.Builder<FuncParamsXc2948d66c4a66a5a, KeyValueBuilder> {
    public ByteString extraBytes;

	public String key;
	public String value;

    @Override
    public final FuncParamsXc2948d66c4a66a5a build() {
        // Either null throws. missingRequiredFields takes value-name pairs and names only the null
        // ones, so a missing value alone reports just "value".
        if (key == null || value == null)
            throw Internal.missingRequiredFields(key, "key", value, "value");
        return new FuncParamsXc2948d66c4a66a5a(key, value, extraBytes, this.buildUnknownFields());
    }
}
