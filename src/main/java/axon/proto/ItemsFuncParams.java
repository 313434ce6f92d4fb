/*
 * Immutable Wire protobuf message that carries a list of Float pcm_chunk samples and a _molten_ctx
 * byte string, serialized by PcmChunkParamsAdapter. The constructor stores an immutable copy of
 * the list. newBuilder gives the builder a separate mutable copy, so neither side can change the
 * other's samples.
 */
package axon.proto;

import app.proto.codec.ItemsFuncParamsBuilder;
import app.proto.codec.PcmChunkParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

public final class ItemsFuncParams extends Message<ItemsFuncParams, ItemsFuncParamsBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ItemsFuncParams> ADAPTER = new PcmChunkParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ItemsFuncParams.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final List<Float> pcm_chunk;
    public final ByteString _molten_ctx;

    public ItemsFuncParams(List<Float> pcm_chunk, ByteString _molten_ctx) {
        this(pcm_chunk, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        return ItemsFuncParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public ItemsFuncParams(List<Float> pcm_chunk, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Internal.immutableCopyOf detaches the field from the caller's list, so later edits to
        // that list do not change this message.
        this.pcm_chunk = Internal.immutableCopyOf("pcm_chunk", pcm_chunk);
        this._molten_ctx = _molten_ctx;
    }

    @Override public ItemsFuncParamsBuilder newBuilder() {
        ItemsFuncParamsBuilder builder = new ItemsFuncParamsBuilder();
        // The builder holds the list under the name items.
        builder.items = Internal.copyOf("pcm_chunk", this.pcm_chunk);
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
