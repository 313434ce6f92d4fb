/*
 * Produces a value on first request by invoking the stored initializer, then caches it. Until
 * then, _value holds the object read from bC.a.
 */
package wellenex;

import java.io.Serializable;

public final class LazyImpl implements ok, Serializable {
    public Object _value;
    public Qe initializer;

    public LazyImpl(Qe initializer) {
        this.initializer = initializer;
        this._value = bC.a;
    }

    @Override
    public final Object getValue() {
        if (this._value == bC.a) {
            Qe function0 = this.initializer;
            this._value = function0.invoke();
            // The initializer is cleared once its result is stored, so later calls only return the
            // cached value.
            this.initializer = null;
        }
        return this._value;
    }

    @Override
    public final String toString() {
        // toString does not run the initializer; it shows a placeholder until getValue has stored
        // a result.
        if (this._value != bC.a) {
            String valueOf = String.valueOf(getValue());
            return valueOf;
        }
        return "Lazy value not initialized yet.";
    }
}
