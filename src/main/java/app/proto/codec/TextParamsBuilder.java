package app.proto.codec;

import axon.proto.FuncParamsClientInfo;

import com.squareup.wire.Message;

import okio.ByteString;

public final class TextParamsBuilder extends Message.Builder {
    public String first, second, third, fourth, fifth;
    public ByteString context;

    /**
     * Nothing is required: any of the five strings and context may be null.
     */
    @Override
    public final Message build() {
        return new FuncParamsClientInfo(first, second, third, fourth, fifth, context, buildUnknownFields());
    }
}
