/*
 * Immutable Wire protobuf message wrapping a LibraryState value and a molten context byte string.
 * Each constructor passes the shared ADAPTER and the unknown fields to the Message base class,
 * which binds the type to its codec. newBuilder copies the two fields plus the unknown fields into
 * a LibraryStateParamsBuilder so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LibraryStateParamsAdapter;
import app.proto.codec.LibraryStateParamsBuilder;

import okio.ByteString;

public final class LibraryStateParams extends Message<LibraryStateParams, LibraryStateParamsBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<LibraryStateParams> ADAPTER = new LibraryStateParamsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            LibraryStateParams.class);

    /**
     * Not applied by the constructors; a null context argument is stored as null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final LibraryState state;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable LibraryStateParams instance.
     */
    public LibraryStateParams(LibraryState state, ByteString _molten_ctx) {
        // Delegates with no unknown fields for messages made in code.
        this(state, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable LibraryStateParams instance.
     */
    public LibraryStateParams(LibraryState state, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.state = state;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Prints class name and hash code only, never the state.
        return LibraryStateParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public LibraryStateParamsBuilder newBuilder() {
        LibraryStateParamsBuilder builder;
        builder = new LibraryStateParamsBuilder();
        builder.state = state;
        builder.moltenCtx = _molten_ctx;
        // Unknown fields travel into the builder alongside the declared ones.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
