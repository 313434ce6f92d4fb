/*
 * Gathers store_name and context for a FuncParamsXd2e3a67dae18e954 and builds the message,
 * refusing to build without store_name.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd2e3a67dae18e954;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class StoreNameParamsBuilder extends Message.Builder<FuncParamsXd2e3a67dae18e954, StoreNameParamsBuilder> {
    public String storeName;
    public ByteString moltenCtx;

    public StoreNameParamsBuilder() {
        super();
    }

    @Override  // com.squareup.wire.Message$Builder
    public final FuncParamsXd2e3a67dae18e954 build() {
        String storeName = this.storeName;
        if (storeName != null) {
            return new FuncParamsXd2e3a67dae18e954(this.storeName, this.moltenCtx, this.buildUnknownFields());
        }
        // Reached only while store_name is null. An empty string still builds, and the exception
        // names "store_name".
        throw Internal.missingRequiredFields(storeName, "store_name");
    }
}
