/*
 * Immutable Wire message holding a session id, an AsrCloseScenario value, a MoltenFfiInstanceMsg
 * close callback and an opaque _molten_ctx byte string. The CloseSessionParamsAdapter in ADAPTER
 * encodes it through the Message superclass, and newBuilder copies the fields into a
 * FuncParamsAsrCloseBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsAsrCloseBuilder;
import app.proto.codec.CloseSessionParamsAdapter;

import okio.ByteString;

public final class FuncParamsX3aa722f92ffa22b2 extends Message<FuncParamsX3aa722f92ffa22b2, FuncParamsAsrCloseBuilder> {
    /**
     * Built before the static block sets DEFAULT__MOLTEN_CTX, following the textual order of
     * static initializers.
     */
    public static final ProtoAdapter<FuncParamsX3aa722f92ffa22b2> ADAPTER = new CloseSessionParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX3aa722f92ffa22b2.class);
    private static final long serialVersionUID = 0;
    /**
     * The constructor does not apply this default, so a null scenario stays null.
     */
    public static final AsrCloseScenario DEFAULT_SCENARIO = AsrCloseScenario.VAR_ASR_CLOSE_SCENARIO_NORMAL;
    public static final String DEFAULT_SESSION_ID = "";
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public final String session_id;
    public final AsrCloseScenario scenario;
    public final MoltenFfiInstanceMsg close_callback;
    public final ByteString _molten_ctx;

    public FuncParamsX3aa722f92ffa22b2(String session_id, AsrCloseScenario scenario, MoltenFfiInstanceMsg close_callback, ByteString _molten_ctx) {
        // Code-built instances get ByteString.EMPTY, meaning they carry no unknown fields.
        this(session_id, scenario, close_callback, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsX3aa722f92ffa22b2(String session_id, AsrCloseScenario scenario, MoltenFfiInstanceMsg close_callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.session_id = session_id;
        this.scenario = scenario;
        this.close_callback = close_callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncParamsAsrCloseBuilder newBuilder() {
        FuncParamsAsrCloseBuilder result = new FuncParamsAsrCloseBuilder();
        result.sessionId = this.session_id;
        result.scenario = this.scenario;
        result.closeCallback = this.close_callback;
        // The context bytes go to the builder's ctx field, just as close_callback went to
        // closeCallback above.
        result.ctx = this._molten_ctx;
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash code in hex, leaving out the session id.
        return FuncParamsX3aa722f92ffa22b2.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
