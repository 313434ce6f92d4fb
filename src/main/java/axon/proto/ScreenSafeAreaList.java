/*
 * Wraps a list of ScreenSafeArea entries in one message, so that ADAPTER can encode and decode
 * them together.
 */
package axon.proto;

import app.proto.codec.ScreenSafeAreaListAdapter;
import app.proto.codec.ScreenSafeAreaListBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ScreenSafeAreaList extends Message<ScreenSafeAreaList, ScreenSafeAreaListBuilder> {
    
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ScreenSafeAreaList> ADAPTER = new ScreenSafeAreaListAdapter(FieldEncoding.LENGTH_DELIMITED, ScreenSafeAreaList.class);


    public final List<ScreenSafeArea> screens;

    public ScreenSafeAreaList(List<ScreenSafeArea> screens) {
        this(screens, ByteString.EMPTY);
    }

    public ScreenSafeAreaList(List<ScreenSafeArea> screens, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Wire's immutableCopyOf gives the message its own unmodifiable list, so later changes to
        // the caller's list do not show up here. The name string labels the field in any error it
        // raises.
        this.screens = Internal.immutableCopyOf("screens", screens);
    }

    @Override
    public ScreenSafeAreaListBuilder newBuilder() {
        ScreenSafeAreaListBuilder builder = new ScreenSafeAreaListBuilder();
        // The builder gets a mutable copy under the name items, so edits made through the builder
        // leave this message's list untouched.
        builder.items = Internal.copyOf("screens", screens);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return ScreenSafeAreaList.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
