/*
 * Immutable Wire message reporting an AsrConnectionState for the handle named by handle_id,
 * together with an opaque _molten_ctx payload. Construction always goes through the full
 * constructor, which gives ADAPTER and the unknown fields to the Message base. newBuilder moves
 * each value into a ConnectionStateParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConnectionStateParamsBuilder;
import app.proto.codec.HandleStateParamsAdapter;

import okio.ByteString;

public final class FuncParamsXcd1d741f37e9e7b3 extends Message<FuncParamsXcd1d741f37e9e7b3, ConnectionStateParamsBuilder> {

    public static final String DEFAULT_HANDLE_ID = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsXcd1d741f37e9e7b3> ADAPTER = new HandleStateParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXcd1d741f37e9e7b3.class);

    /**
     * Declared default state; the constructors store whatever state they are given, null included,
     * without falling back to it.
     */
    public static final AsrConnectionState DEFAULT_STATE = AsrConnectionState.VAR_ASR_CONNECTION_STATE_CONNECTING;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String handle_id;

    public final AsrConnectionState state;

    public final ByteString _molten_ctx;

    public FuncParamsXcd1d741f37e9e7b3(String handle_id, AsrConnectionState state, ByteString _molten_ctx) {
        this(handle_id, state, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Omits handle_id and state, printing only the class name and hex hash.
        return FuncParamsXcd1d741f37e9e7b3.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXcd1d741f37e9e7b3(String handle_id, AsrConnectionState state, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.handle_id = handle_id;
        this.state = state;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public ConnectionStateParamsBuilder newBuilder() {
        ConnectionStateParamsBuilder builder = new ConnectionStateParamsBuilder();
        builder.handleId = this.handle_id;
        builder.state = this.state;
        builder.moltenCtx = this._molten_ctx;
        // Copies the unknown fields too, keeping them with the builder's values.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
