/*
 * Reports a web resource error whose description and code both come from one IndexedName object,
 * read on each call rather than copied.
 */
package wellenex;

import android.webkit.WebResourceError;

// WebResourceError backed by an error code and description.
public final class ResourceErrorImpl extends WebResourceError {
    public final IndexedName errorInfo;

    public ResourceErrorImpl(IndexedName errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    public final CharSequence getDescription() {
        return errorInfo.name;
    }

    @Override
    public final int getErrorCode() {
        return errorInfo.index;
    }
}
