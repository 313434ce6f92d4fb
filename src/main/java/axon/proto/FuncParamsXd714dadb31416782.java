/*
 * Immutable Wire message carrying a list of AxonMessage values and an opaque _molten_ctx payload.
 * The full constructor, reached from both constructors, registers ADAPTER with the Message base
 * and stores an unmodifiable copy of the list. newBuilder hands the builder a fresh mutable copy,
 * so list edits on either side never reach the other.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.ItemsBuilder;
import app.proto.codec.MessageListAdapter;

import java.util.List;

import okio.ByteString;

public final class FuncParamsXd714dadb31416782 extends Message<FuncParamsXd714dadb31416782, ItemsBuilder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsXd714dadb31416782> ADAPTER = new MessageListAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXd714dadb31416782.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final List<AxonMessage> messages;

    public final ByteString _molten_ctx;

    public FuncParamsXd714dadb31416782(List<AxonMessage> messages, ByteString _molten_ctx) {
        this(messages, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return FuncParamsXd714dadb31416782.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXd714dadb31416782(List<AxonMessage> messages, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Copying here means later changes to the caller's list don't alter this message.
        this.messages = Internal.immutableCopyOf("messages", messages);
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public ItemsBuilder newBuilder() {
        ItemsBuilder builder = new ItemsBuilder();
        builder.items = Internal.copyOf("messages", this.messages);
        // ItemsBuilder names the context field extraBytes and the list items.
        builder.extraBytes = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
