package wellenex;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MetricsLogMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int b;
    public String c = "";
    public String d = "";
    public String e = "";
    public boolean f;
    public ByteString g = ByteString.EMPTY;
    public long h;

    @Override
    public final Object dynamicMethod(MethodToInvoke dynamicMethod, Object arg1, Object arg2) {
        DefaultInstanceBasedParser result;
        switch (dynamicMethod) {
            case NEW_MUTABLE_INSTANCE:
                return new MetricsLogMessage();
            case NEW_BUILDER:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE) {};
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\0\u0001\u0001\u0006\u0006\0\0\0\u0001\u1008\0\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1007\u0003\u0005\u100a\u0004\u0006\u1002\u0005", new Object[] { "b", "c", "d", "e", "f", "g", "h" });
            case GET_DEFAULT_INSTANCE:
                return MetricsLogMessage.DEFAULT_INSTANCE;

            case GET_PARSER:
                DefaultInstanceBasedParser defaultInstanceBasedParser = MetricsLogMessage.PARSER;
                if (defaultInstanceBasedParser == null) {
                    synchronized (MetricsLogMessage.class) {
                        DefaultInstanceBasedParser defaultInstanceParser = MetricsLogMessage.PARSER;
                        if (defaultInstanceParser == null) {
                            defaultInstanceParser = new DefaultInstanceBasedParser(MetricsLogMessage.DEFAULT_INSTANCE);
                            MetricsLogMessage.PARSER = defaultInstanceParser;
                        }
                        result =defaultInstanceParser;
                    }
                }
                else
                    result = defaultInstanceBasedParser;
                return result;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final MetricsLogMessage DEFAULT_INSTANCE;
    static {
        final MetricsLogMessage defaultInstance2 = new MetricsLogMessage();
        DEFAULT_INSTANCE = defaultInstance2;
        GeneratedMessageLite.registerDefaultInstance(MetricsLogMessage.class, DEFAULT_INSTANCE);
    }
    public static volatile DefaultInstanceBasedParser PARSER;
}
