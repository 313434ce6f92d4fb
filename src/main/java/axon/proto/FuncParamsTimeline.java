/*
 * Immutable Wire protobuf message that wraps a nested AsrTimeline message together with a
 * _molten_ctx byte string, using TimelineParamsAdapter for serialization. The constructor sets
 * both fields once. newBuilder copies them and the unknown fields into a
 * FuncParamsTimelineBuilder.
 */
package axon.proto;

import app.proto.codec.FuncParamsTimelineBuilder;
import app.proto.codec.TimelineParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class FuncParamsTimeline extends Message<FuncParamsTimeline, FuncParamsTimelineBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsTimeline> ADAPTER = new TimelineParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsTimeline.class);

    /**
     * Only _molten_ctx has a declared default. The timeline field has none, and a null timeline is
     * stored as null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final AsrTimeline timeline;
    public final ByteString _molten_ctx;

    public FuncParamsTimeline(AsrTimeline timeline, ByteString _molten_ctx) {
        this(timeline, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        return FuncParamsTimeline.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsTimeline(AsrTimeline timeline, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.timeline = timeline;
        this._molten_ctx = _molten_ctx;
    }

    @Override public FuncParamsTimelineBuilder newBuilder() {
        FuncParamsTimelineBuilder builder = new FuncParamsTimelineBuilder();
        // The builder receives the same AsrTimeline object without a copy, so a message rebuilt
        // from it points at that same nested message.
        builder.timeline = this.timeline;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
