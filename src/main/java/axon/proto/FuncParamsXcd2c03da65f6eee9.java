/*
 * Immutable Wire message wrapping a FlashNoteTaskListState and an opaque _molten_ctx payload. The
 * two-argument constructor supplies empty unknown fields to the full one, which registers ADAPTER
 * with the Message base. newBuilder copies the state, the context and the unknown fields into a
 * StateParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.StateParamsBuilder;
import app.proto.codec.TaskListStateParamsAdapter;

import okio.ByteString;

public final class FuncParamsXcd2c03da65f6eee9 extends Message<FuncParamsXcd2c03da65f6eee9, StateParamsBuilder> {

    private static final long serialVersionUID = 0L;

    /**
     * One codec shared by all instances for encoding and decoding this message.
     */
    public static final ProtoAdapter<FuncParamsXcd2c03da65f6eee9> ADAPTER = new TaskListStateParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXcd2c03da65f6eee9.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final FlashNoteTaskListState state;

    public final ByteString _molten_ctx;

    public FuncParamsXcd2c03da65f6eee9(FlashNoteTaskListState state, ByteString _molten_ctx) {
        this(state, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // No field values appear; the output is the class name, '@', then the hex hash code.
        return FuncParamsXcd2c03da65f6eee9.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXcd2c03da65f6eee9(FlashNoteTaskListState state, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.state = state;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public StateParamsBuilder newBuilder() {
        StateParamsBuilder builder = new StateParamsBuilder();
        // The state reference is shared with the builder, not copied.
        builder.state = this.state;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
