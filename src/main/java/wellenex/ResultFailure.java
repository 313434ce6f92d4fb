/*
 * Wraps a Throwable as a serializable failure value. Equality compares the wrapped exceptions
 * through ObjectUtils.equal, hashCode delegates to the exception and so needs it to be non-null,
 * and toString prints Failure(...) around it.
 */
package wellenex;

import java.io.Serializable;

public final class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable th) {
        this.exception = th;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ResultFailure && ObjectUtils.equal(exception, ((ResultFailure) obj).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
