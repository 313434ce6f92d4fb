/*
 * Immutable Wire protobuf message carrying a list of third-party connector states and a molten
 * context byte string. Constructors pass the shared ADAPTER and unknown fields to the Message base
 * class and keep their own unmodifiable copy of the list. newBuilder gives the
 * ItemListParamsBuilder a separate copy, so edits there never touch this message.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.ConnectorStatusListAdapter;
import app.proto.codec.ItemListParamsBuilder;

import java.util.List;

import okio.ByteString;

public final class ItemListParams extends Message<ItemListParams, ItemListParamsBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ItemListParams> ADAPTER = new ConnectorStatusListAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ItemListParams.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final List<ThirdPartyConnectorStatus> states;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable ItemListParams instance.
     */
    public ItemListParams(List<ThirdPartyConnectorStatus> states, ByteString _molten_ctx) {
        // Starts with no unknown fields.
        this(states, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable ItemListParams instance.
     */
    public ItemListParams(List<ThirdPartyConnectorStatus> states, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Wire's Internal.immutableCopyOf copies the caller's list into an unmodifiable one, so
        // later changes by the caller do not alter this message.
        this.states = Internal.immutableCopyOf("states", states);
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Only the class name and hash code are printed, not the list contents.
        return ItemListParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public ItemListParamsBuilder newBuilder() {
        ItemListParamsBuilder builder;
        builder = new ItemListParamsBuilder();
        // Internal.copyOf hands the builder its own copy stored in builder.items, so adding or
        // removing there does not alter states.
        builder.items = Internal.copyOf("states", states);
        builder.moltenCtx = _molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
