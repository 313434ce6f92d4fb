/*
 * Immutable Wire protobuf message that holds a drive_token string, a MoltenFfiInstanceMsg callback
 * and a _molten_ctx byte string, with DriveParamsAdapter doing the serialization. The
 * three-argument constructor delegates to the full one with no unknown fields. newBuilder reverses
 * construction by loading each field into a FuncParamsDriveBuilder.
 */
package axon.proto;

import app.proto.codec.DriveParamsAdapter;
import app.proto.codec.FuncParamsDriveBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class FuncParamsDrive extends Message<FuncParamsDrive, FuncParamsDriveBuilder> {
    /**
     * Empty-string default for drive_token. The constructors never substitute it, so null stays
     * null.
     */
    public static final String DEFAULT_DRIVE_TOKEN = "";
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsDrive> ADAPTER = new DriveParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsDrive.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String drive_token;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    public FuncParamsDrive(String drive_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(drive_token, callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        // Leaves drive_token out of the output and prints only the class name and the hex hash
        // code.
        return FuncParamsDrive.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsDrive(String drive_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.drive_token = drive_token;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override public FuncParamsDriveBuilder newBuilder() {
        FuncParamsDriveBuilder builder = new FuncParamsDriveBuilder();
        builder.drive_token = this.drive_token;
        builder.callback = this.callback;
        builder._molten_ctx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
