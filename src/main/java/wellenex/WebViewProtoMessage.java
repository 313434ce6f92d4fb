package wellenex;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WebViewProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    // Field names are looked up by name through the message info below.
    public int b;
    public String c = "";
    public String d = "";
    public String e = "";
    public String f = "";
    public final Internal.ProtobufList g = GeneratedMessageLite.emptyProtobufList();
    public String h = "";
    public String i = "";
    public final Internal.ProtobufList j = GeneratedMessageLite.emptyProtobufList();
    public final Internal.IntList k = GeneratedMessageLite.emptyIntList();
    public final Internal.IntList l = GeneratedMessageLite.emptyIntList();
    public String m = "";
    public final Internal.ProtobufList n = GeneratedMessageLite.emptyProtobufList();
    public String o = "";
    public final Internal.ProtobufList p = GeneratedMessageLite.emptyProtobufList();
    public String q = "";

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object unused, Object args) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WebViewProtoMessage();
            case NEW_BUILDER:
                return new GeneratedMessageLite.Builder(defaultInstance);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "\u0001\u000f\0\u0001\u0001\u0014\u000f\0\u0006\0\u0001\u1008\0\u0002\u1008\u0001\u0005\u1008\u0004\u0007\u1008\u0006\t\u001a\n\u1008\b\u000b\u1008\t\f\u001a\r\u081e\u000e\u081e\u000f\u1008\n\u0010\u001a\u0012\u1008\f\u0013\u001a\u0014\u1008\r", new Object[]{"b", "c", "d", "e", "f", "g", "h", "i", "j", "k", ProtoVerifierHolder.instance, "l", IppFeatureVerifier.instance, "m", "n", "o", "p", "q"});
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                {
                    GeneratedMessageLite.DefaultInstanceBasedParser currentParser = parser;
                    if (currentParser == null) {
                        GeneratedMessageLite.DefaultInstanceBasedParser newParser;
                        synchronized (WebViewProtoMessage.class) {
                            newParser = parser;
                            if (newParser == null) {
                                newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                                parser = newParser;
                            }
                        }
                        return newParser;
                    }
                    return currentParser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final WebViewProtoMessage defaultInstance = new WebViewProtoMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(WebViewProtoMessage.class, defaultInstance);
    }

    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;
}
