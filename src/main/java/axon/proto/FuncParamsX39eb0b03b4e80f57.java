/*
 * Immutable Wire message pairing an observer id with a MoltenFfiInstanceMsg callback and an opaque
 * _molten_ctx byte string. The ObserverRegistrationAdapter in ADAPTER encodes it through the
 * Message superclass, and newBuilder copies the fields into an ObserverFuncParamsBuilder2.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ObserverFuncParamsBuilder2;
import app.proto.codec.ObserverRegistrationAdapter;

import okio.ByteString;

public final class FuncParamsX39eb0b03b4e80f57 extends Message<FuncParamsX39eb0b03b4e80f57, ObserverFuncParamsBuilder2> {
    /**
     * Created during class initialization ahead of the static block, so DEFAULT__MOLTEN_CTX is
     * still unset while this adapter is being constructed.
     */
    public static final ProtoAdapter<FuncParamsX39eb0b03b4e80f57> ADAPTER = new ObserverRegistrationAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX39eb0b03b4e80f57.class);
    private static final long serialVersionUID = 0;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public static final String DEFAULT_OBSERVER_ID = "";
    public final String observer_id;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    public FuncParamsX39eb0b03b4e80f57(String observer_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(observer_id, callback, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * There are no null checks, so each argument is stored as it is.
     */
    public FuncParamsX39eb0b03b4e80f57(String observer_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.observer_id = observer_id;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public ObserverFuncParamsBuilder2 newBuilder() {
        ObserverFuncParamsBuilder2 result = new ObserverFuncParamsBuilder2();
        result.observerId = this.observer_id;
        result.callback = this.callback;
        result.moltenCtx = this._molten_ctx;
        // Copies the unknown fields after the named ones so that re-encoding a rebuilt message
        // keeps them.
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        // Prints the class name plus the hash code in hex; the fields are not printed.
        return FuncParamsX39eb0b03b4e80f57.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
