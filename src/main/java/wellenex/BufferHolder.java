/*
 * Pairs a ByteBuffer with a list of handles, and builds one BufferView over this holder the first
 * time getDelegate is called.
 */
package wellenex;

import java.nio.ByteBuffer;
import java.util.List;

public class BufferHolder {
    public final ByteBuffer buffer;
    public BufferView delegate;
    public final List handles;

    public BufferHolder(ByteBuffer byteBuffer, List list) {
        this.buffer = byteBuffer;
        this.handles = list;
    }

    public BufferView getDelegate() {
        if (this.delegate == null) {
            this.delegate = new BufferView(this, new BufferCallback(this));
        }
        return this.delegate;
    }

    public final List getHandles() {
        // Checked only when assertions are enabled; otherwise a null list given to the constructor
        // is returned unchanged.
        assert handles != null;
        return handles;
    }
}
