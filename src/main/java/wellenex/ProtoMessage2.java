package wellenex;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final ProtoMessage2 DEFAULT_INSTANCE;
   // Field names are looked up by name through the message info below.
   public int b;
   public String c;
   public String d;
   public String e;
   public String f;
   public final Internal.IntList g;
   public final Internal.ProtobufList h;
   public String i;
   public String j;
   public final Internal.ProtobufList k;
   public final Internal.IntList l;
   public final Internal.ProtobufList m;
   public final Internal.ProtobufList n;
   public final Internal.ProtobufList o;
   public String p;
   public int q;
   public static volatile DefaultInstanceBasedParser PARSER;

   public ProtoMessage2() {
      this.c = "";
      this.d = "";
      this.e = "";
      this.f = "";
      this.g = GeneratedMessageLite.emptyIntList();
      this.h = GeneratedMessageLite.emptyProtobufList();
      this.i = "";
      this.j = "";
      this.k = GeneratedMessageLite.emptyProtobufList();
      this.l = GeneratedMessageLite.emptyIntList();
      this.m = GeneratedMessageLite.emptyProtobufList();
      this.n = GeneratedMessageLite.emptyProtobufList();
      this.o = GeneratedMessageLite.emptyProtobufList();
      this.p = "";
   }

   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"b", "c", "f", "h", EntryMessage.class, "e", "k", SectionMessage.class, "l", "m", GroupMessage.class, "n", OptionMessage.class, "o", ExtraMessage.class, "p", "i", "j", "g", "d", "q", FieldEnumVerifier.INSTANCE};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000f\u0000\u0001\u0002,\u000f\u0000\u0007\u0000\u0002\u1008\u0001\u0004\u1008\r\t\u001b\f\u1008\u0003\u000e\u001b\u0012\u0016\u0017\u001b\u0018\u001b\u0019\u001b\u001a\u1008\u001c\u001c\u1008\u0013\"\u1008\u0015&)(\u1008\u0002,\u180c\u001f", objects);
         case NEW_MUTABLE_INSTANCE:
            return new ProtoMessage2();
         case NEW_BUILDER:
            return new Builder(DEFAULT_INSTANCE);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            DefaultInstanceBasedParser parser = PARSER;
            if (parser == null) {
               synchronized(ProtoMessage2.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      DEFAULT_INSTANCE = new ProtoMessage2();
      GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
   }
}
