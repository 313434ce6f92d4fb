/*
 * Immutable Wire protobuf message that describes an image resize by input path, output path and a
 * max_edge integer, plus a _molten_ctx byte string. ImageResizeParamsAdapter serializes it. Both
 * constructors end in the five-argument one, which hands the adapter and the unknown fields to
 * Message before storing the fields. newBuilder copies all four fields into an ImageResizeBuilder
 * so changed copies can be made.
 */
package axon.proto;

import app.proto.codec.ImageResizeBuilder;
import app.proto.codec.ImageResizeParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class ImageResize extends Message<ImageResize, ImageResizeBuilder> {
    /**
     * The empty paths are only declared defaults. The constructors keep whatever strings are
     * passed, including null.
     */
    public static final String DEFAULT_INPUT_PATH = "";
    public static final String DEFAULT_OUTPUT_PATH = "";
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ImageResize> ADAPTER = new ImageResizeParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ImageResize.class);

    /**
     * Zero is the default for max_edge. The value is stored as passed, with no range check here.
     */
    public static final Integer DEFAULT_MAX_EDGE = 0;
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String input_path;
    public final String output_path;
    public final Integer max_edge;
    public final ByteString _molten_ctx;

    public ImageResize(String input_path, String output_path, Integer max_edge, ByteString _molten_ctx) {
        this(input_path, output_path, max_edge, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        return ImageResize.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public ImageResize(String input_path, String output_path, Integer max_edge, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.input_path = input_path;
        this.output_path = output_path;
        this.max_edge = max_edge;
        this._molten_ctx = _molten_ctx;
    }

    @Override public ImageResizeBuilder newBuilder() {
        ImageResizeBuilder builder = new ImageResizeBuilder();
        builder.inputPath = this.input_path;
        builder.outputPath = this.output_path;
        builder.maxEdge = this.max_edge;
        builder.moltenContext = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
