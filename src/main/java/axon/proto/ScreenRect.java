/*
 * Holds an immutable screen rectangle as four boxed doubles, an origin and a size, encoded and
 * decoded by the shared ADAPTER. newBuilder copies every field, unknown wire fields included, into
 * a fresh ScreenRectBuilder, so a changed copy can be built without touching this one.
 */
package axon.proto;

import app.proto.codec.ScreenRectAdapter;
import app.proto.codec.ScreenRectBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Represents a rectangle in screen coordinates.
 */
public final class ScreenRect extends Message<ScreenRect, ScreenRectBuilder> {
    
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ScreenRect> ADAPTER = new ScreenRectAdapter(FieldEncoding.LENGTH_DELIMITED, ScreenRect.class);


    public static final Double DEFAULT_X = 0.0D;

    /**
     * Each default is chained to the one before it, so all four are the same 0.0 value, and
     * changing DEFAULT_X changes them all.
     */
    public static final Double DEFAULT_Y = DEFAULT_X;

    public static final Double DEFAULT_WIDTH = DEFAULT_Y;

    public static final Double DEFAULT_HEIGHT = DEFAULT_WIDTH;

    /**
     * Origin (x, y) of the rectangle.
     */
    public final Double x;

    public final Double y;

    /**
     * Dimensions of the rectangle.
     */
    public final Double width;

    public final Double height;

    public ScreenRect(Double x, Double y, Double width, Double height) {
        this(x, y, width, height, ByteString.EMPTY);
    }

    public ScreenRect(Double x, Double y, Double width, Double height, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public ScreenRectBuilder newBuilder() {
        ScreenRectBuilder builder = new ScreenRectBuilder();
        builder.originX = x;
        builder.originY = y;
        builder.width = width;
        builder.height = height;
        // Carrying unknown fields over keeps data this class cannot read from being lost when a
        // copy is rebuilt and re-encoded.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash code in hex, so logs show no coordinate values.
        return ScreenRect.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
