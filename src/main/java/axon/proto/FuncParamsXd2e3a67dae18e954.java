/*
 * Immutable Wire message carrying a store_name string and an opaque _molten_ctx payload. The short
 * constructor passes empty unknown fields to the full one, which gives ADAPTER to the Message
 * base. newBuilder copies the name, the context and the unknown fields into a
 * StoreNameParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.StoreNameParamsAdapter;
import app.proto.codec.StoreNameParamsBuilder;

import okio.ByteString;

public final class FuncParamsXd2e3a67dae18e954 extends Message<FuncParamsXd2e3a67dae18e954, StoreNameParamsBuilder> {

    public static final String DEFAULT_STORE_NAME = "";

    /**
     * Fixed UID for Java serialization of this Message.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Shared codec that each instance registers with the Message base.
     */
    public static final ProtoAdapter<FuncParamsXd2e3a67dae18e954> ADAPTER = new StoreNameParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXd2e3a67dae18e954.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String store_name;

    public final ByteString _molten_ctx;

    public FuncParamsXd2e3a67dae18e954(String store_name, ByteString _molten_ctx) {
        this(store_name, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // The output has no field values, just the class name, '@' and the hex hash.
        return FuncParamsXd2e3a67dae18e954.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXd2e3a67dae18e954(String store_name, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.store_name = store_name;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public StoreNameParamsBuilder newBuilder() {
        StoreNameParamsBuilder builder = new StoreNameParamsBuilder();
        // store_name maps to the builder's camelCase storeName.
        builder.storeName = this.store_name;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
