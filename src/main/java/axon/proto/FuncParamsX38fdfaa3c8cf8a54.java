/*
 * Immutable Wire message holding an observer id, a MoltenFfiInstanceMsg callback and an opaque
 * _molten_ctx byte string. The ObserverParamsAdapter2 in ADAPTER encodes it through the Message
 * superclass, and newBuilder copies each field into a FuncParamsObserverBuilder2 so that modified
 * copies can be made.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsObserverBuilder2;
import app.proto.codec.ObserverParamsAdapter2;

import okio.ByteString;

public final class FuncParamsX38fdfaa3c8cf8a54 extends Message<FuncParamsX38fdfaa3c8cf8a54, FuncParamsObserverBuilder2> {
    /**
     * Initialized before DEFAULT__MOLTEN_CTX is assigned in the static block, because static
     * initializers run in textual order.
     */
    public static final ProtoAdapter<FuncParamsX38fdfaa3c8cf8a54> ADAPTER = new ObserverParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsX38fdfaa3c8cf8a54.class);
    private static final long serialVersionUID = 0;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public static final String DEFAULT_OBSERVER_ID = "";
    public final String observer_id;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    public FuncParamsX38fdfaa3c8cf8a54(String observer_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        // Supplies ByteString.EMPTY so that instances made in code hold no unknown fields.
        this(observer_id, callback, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Values are stored as given, without null checks.
     */
    public FuncParamsX38fdfaa3c8cf8a54(String observer_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.observer_id = observer_id;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncParamsObserverBuilder2 newBuilder() {
        FuncParamsObserverBuilder2 result = new FuncParamsObserverBuilder2();
        result.observerId = this.observer_id;
        result.callback = this.callback;
        result.moltenCtx = this._molten_ctx;
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash code in hex, never the observer id.
        return FuncParamsX38fdfaa3c8cf8a54.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
