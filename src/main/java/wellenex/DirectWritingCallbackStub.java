/*
 * Receives Binder transactions for the direct-writing callback interface and turns each
 * transaction code into a reply or an action. onTransact reads each code's arguments from the
 * request parcel in a fixed order. It then answers from state kept on DirectWritingImpl
 * (selection, text, bounds, position, target details), posts a Message with its own what value to
 * that object's handler, or calls handleCommand directly. Many codes only consume their arguments
 * and answer a constant. Codes that read state or post messages cast this to DirectWritingImpl, so
 * only that subclass can serve them without a ClassCastException.
 */
package wellenex;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

public abstract class DirectWritingCallbackStub extends Binder implements DirectWritingCallback {
  /**
   * Registering this object under the descriptor lets queryLocalInterface with that descriptor
   * hand it directly to callers in the same process instead of a proxy.
   */
  public DirectWritingCallbackStub() {
    this.attachInterface(this, "android.widget.directwriting.IDirectWritingServiceCallback");
  }

  @Override // android.os.IInterface
  public final IBinder asBinder() {
    return this;
  }

  /**
   * Each reply for a handled code starts with writeNoException, so the caller's proxy reads the
   * exception header first. Nullable Parcelable results then carry an int marker, 1 for present
   * and 0 for null, and are written with flag 1 as return values.
   */
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Declared up front because the 112 and 901 branches each fill one of them from an optional
    // Bundle in the request.
    Bundle commandData;
    Bundle requestData;
    // Caller-defined codes must begin with this interface token. enforceInterface throws a
    // SecurityException on a mismatch and consumes the token, so the reads that follow line up
    // with the arguments.
    if (code >= 1 && code <= 0xFFFFFF) {
      data.enforceInterface("android.widget.directwriting.IDirectWritingServiceCallback");
    }
    // This code is handled before the dispatch below and answers with the descriptor string alone,
    // without an exception header.
    if (code == 0x5F4E5446) {
      reply.writeString("android.widget.directwriting.IDirectWritingServiceCallback");
      return true;
    }
    // Code 1 takes no arguments and answers with the fixed integer 3.
    if (code == 1) {
      reply.writeNoException();
      reply.writeInt(3);
    } else if (code != 2) {
      if (code != 11) {
        if (code != 12) {
          if (code == 91) {
            // The int argument is read only to advance the parcel and has no effect on the answer.
            data.readInt();
            DirectWritingImpl impl = (DirectWritingImpl) this;
            // Copies the stored position, or gives (0, 0) when none is set. Because it is written
            // with the present marker 1, the caller never receives null.
            PointF point = impl.position == null ? new PointF() : new PointF(impl.position);
            reply.writeNoException();
            reply.writeInt(1);
            point.writeToParcel(reply, 1);
          } else {
            switch (code) {
              case 21: {
                // An int flag precedes the text: nonzero means a CharSequence follows, and zero
                // means null with nothing more to read.
                CharSequence text =
                    data.readInt() != 0
                        ? (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data)
                        : null;
                int arg = data.readInt();
                DirectWritingImpl impl = (DirectWritingImpl) this;
                // Message 101 carries the text in obj and the int in arg1. The reply is sent
                // before the handler processes it, so the caller gets no result from that
                // processing.
                Message message = impl.handler.obtainMessage(101);
                message.obj = text;
                message.arg1 = arg;
                impl.handler.sendMessage(message);
                reply.writeNoException();
                break;
              }
              case 22: {
                // The text is parsed only to keep the parcel consistent and is then dropped; the
                // caller gets an empty success reply.
                CharSequence text =
                    data.readInt() != 0
                        ? (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data)
                        : null;
                reply.writeNoException();
                break;
              }
              // Code 23 consumes one int and only acknowledges.
              case 23:
                data.readInt();
                reply.writeNoException();
                break;
              default:
                switch (code) {
                  case 31: {
                    // Codes 31 and 32 answer from the selection fields on DirectWritingImpl as
                    // they stand, with no range check.
                    int selectionStart = ((DirectWritingImpl) this).selectionStart;
                    reply.writeNoException();
                    reply.writeInt(selectionStart);
                    break;
                  }
                  case 32: {
                    DirectWritingImpl impl = (DirectWritingImpl) this;
                    int selectionEnd = impl.selectionEnd;
                    reply.writeNoException();
                    reply.writeInt(selectionEnd);
                    break;
                  }
                  case 33:
                    // Both coordinates are consumed, but the answer is always 0.
                    data.readFloat();
                    data.readFloat();
                    reply.writeNoException();
                    reply.writeInt(0);
                    break;
                  case 34: {
                    DirectWritingImpl impl = (DirectWritingImpl) this;
                    String text = impl.text;
                    // A missing text is sent as an empty CharSequence, so code 34 always writes
                    // the present marker 1.
                    if (text == null) {
                      text = "";
                    }
                    reply.writeNoException();
                    reply.writeInt(1);
                    TextUtils.writeToParcel(text, reply, 1);
                    break;
                  }
                  // Code 35, like codes 41 to 47 and 52 to 54 below, takes no arguments and always
                  // answers 0.
                  case 35:
                    reply.writeNoException();
                    reply.writeInt(0);
                    break;
                  default:
                    switch (code) {
                      case 41:
                        reply.writeNoException();
                        reply.writeInt(0);
                        break;
                      case 42:
                        reply.writeNoException();
                        reply.writeInt(0);
                        break;
                      case 43:
                        reply.writeNoException();
                        reply.writeInt(0);
                        break;
                      case 44:
                        reply.writeNoException();
                        reply.writeInt(0);
                        break;
                      case 45:
                        reply.writeNoException();
                        reply.writeInt(0);
                        break;
                      case 46:
                        reply.writeNoException();
                        reply.writeInt(0);
                        break;
                      case 47:
                        reply.writeNoException();
                        reply.writeInt(0);
                        break;
                      case 48: {
                        DirectWritingImpl impl = (DirectWritingImpl) this;
                        Rect bounds = impl.bounds;
                        // Codes 48 to 51 each return one edge of the stored bounds: 48 the right,
                        // 49 the left, 50 the top and 51 the bottom. Each gives 0 when no bounds
                        // are set.
                        int right = bounds != null ? bounds.right : 0;
                        reply.writeNoException();
                        reply.writeInt(right);
                        break;
                      }
                      case 49: {
                        DirectWritingImpl impl = (DirectWritingImpl) this;
                        Rect bounds = impl.bounds;
                        int left = bounds != null ? bounds.left : 0;
                        reply.writeNoException();
                        reply.writeInt(left);
                        break;
                      }
                      case 50: {
                        DirectWritingImpl impl = (DirectWritingImpl) this;
                        Rect bounds = impl.bounds;
                        int top = bounds == null ? 0 : bounds.top;
                        reply.writeNoException();
                        reply.writeInt(top);
                        break;
                      }
                      case 51: {
                        DirectWritingImpl impl = (DirectWritingImpl) this;
                        Rect bounds = impl.bounds;
                        int bottom = bounds != null ? bounds.bottom : 0;
                        reply.writeNoException();
                        reply.writeInt(bottom);
                        break;
                      }
                      case 52:
                        reply.writeNoException();
                        reply.writeInt(0);
                        break;
                      case 53:
                        reply.writeNoException();
                        reply.writeInt(0);
                        break;
                      case 54:
                        reply.writeNoException();
                        reply.writeInt(0);
                        break;
                      default:
                        switch (code) {
                          // Codes 71 to 84 each consume one int and answer a fixed zero. Codes 72
                          // and 73 send it as the float 0.0; the others send it as an int.
                          case 71:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 72:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeFloat(0.0f);
                            break;
                          case 73:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeFloat(0.0f);
                            break;
                          case 74:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 75:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 76:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 77:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 78:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 79:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 80:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 81:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 82:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 83:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 84:
                            data.readInt();
                            reply.writeNoException();
                            reply.writeInt(0);
                            break;
                          case 85: {
                            data.readInt();
                            // Code 85 consumes one int and returns an all-zero rectangle, always
                            // marked present.
                            Rect emptyRect = new Rect(0, 0, 0, 0);
                            reply.writeNoException();
                            reply.writeInt(1);
                            emptyRect.writeToParcel(reply, 1);
                            break;
                          }
                          default:
                            switch (code) {
                              case 101: {
                                DirectWritingImpl impl = (DirectWritingImpl) this;
                                // Codes 101 to 103 answer through getters on DirectWritingImpl
                                // rather than fields, so the caller sees whatever those getters
                                // compute.
                                String targetName = impl.getTargetName();
                                reply.writeNoException();
                                // writeString accepts null, so a missing target name reaches the
                                // caller as a null string.
                                reply.writeString(targetName);
                                break;
                              }
                              case 102: {
                                DirectWritingImpl impl = (DirectWritingImpl) this;
                                int targetWidth = impl.getTargetWidth();
                                reply.writeNoException();
                                reply.writeInt(targetWidth);
                                break;
                              }
                              case 103: {
                                DirectWritingImpl impl = (DirectWritingImpl) this;
                                int targetHeight = impl.getTargetHeight();
                                reply.writeNoException();
                                reply.writeInt(targetHeight);
                                break;
                              }
                              default:
                                switch (code) {
                                  case 111: {
                                    int arg = data.readInt();
                                    DirectWritingImpl impl =
                                        (DirectWritingImpl) this;
                                    // Message 201 carries only the int argument in arg1.
                                    Message message =
                                        impl.handler.obtainMessage(201);
                                    message.arg1 = arg;
                                    impl.handler.sendMessage(message);
                                    reply.writeNoException();
                                    break;
                                  }
                                  // Unlike the message-based codes, the command runs synchronously
                                  // on the thread executing onTransact. The reply is written only
                                  // after handleCommand returns, and an exception from it leaves
                                  // onTransact before any reply is written.
                                  case 112: {
                                    String command = data.readString();
                                    // Same optional layout as the text arguments: a nonzero int
                                    // means a Bundle follows.
                                    int hasData = data.readInt();
                                    if (hasData != 0) {
                                      commandData =
                                          (Bundle) Bundle.CREATOR.createFromParcel(data);
                                    } else {
                                      commandData = null;
                                    }
                                    ((DirectWritingImpl) this).handleCommand(command, commandData);
                                    reply.writeNoException();
                                    break;
                                  }
                                  case 113: {
                                    DirectWritingImpl impl = (DirectWritingImpl) this;
                                    // Message 302 is posted with no arguments.
                                    Message message =
                                        impl.handler.obtainMessage(302);
                                    impl.handler.sendMessage(message);
                                    reply.writeNoException();
                                    break;
                                  }
                                  default:
                                    switch (code) {
                                      case 901: {
                                        // The string argument is read and dropped. Code 901 only
                                        // echoes the optional Bundle back, or writes 0 when none
                                        // was sent.
                                        data.readString();
                                        int hasData = data.readInt();
                                        if (hasData != 0) {
                                          requestData =
                                              (Bundle) Bundle.CREATOR.createFromParcel(data);
                                        } else {
                                          requestData = null;
                                        }
                                        reply.writeNoException();
                                        if (requestData != null) {
                                          reply.writeInt(1);
                                          requestData.writeToParcel(reply, 1);
                                        } else {
                                          reply.writeInt(0);
                                        }
                                        break;
                                      }
                                      case 902: {
                                        String command = data.readString();
                                        int hasData = data.readInt();
                                        Bundle extras =
                                            hasData != 0
                                                ? (Bundle)
                                                    Bundle.CREATOR.createFromParcel(data)
                                                : null;
                                        DirectWritingImpl impl =
                                            (DirectWritingImpl) this;
                                        Message message =
                                            impl.handler.obtainMessage(401);
                                        message.obj = command;
                                        message.setData(extras);
                                        impl.handler.sendMessage(message);
                                        reply.writeNoException();
                                        if (extras != null) {
                                          reply.writeInt(1);
                                          extras.writeToParcel(reply, 1);
                                        } else {
                                          reply.writeInt(0);
                                        }
                                        break;
                                      }
                                      case 903:
                                        // Fails with a NullPointerException when no target is set.
                                        ((DirectWritingImpl) this).owner.target.getClass();
                                        // When a target exists, code 903 answers a fixed 0.
                                        reply.writeNoException();
                                        reply.writeInt(0);
                                        break;
                                      default:
                                        // Unknown codes fall back to Binder.onTransact, which
                                        // serves Binder's own built-in codes and returns false for
                                        // the rest.
                                        return super.onTransact(code, data, reply, flags);
                                    }
                                }
                            }
                        }
                    }
                }
            }
          }
        } else {
          DirectWritingImpl impl = (DirectWritingImpl) this;
          // Code 12 posts message 202 with no data.
          Message message = impl.handler.obtainMessage(202);
          impl.handler.sendMessage(message);
          reply.writeNoException();
        }
      } else {
        // Code 11 consumes two floats and does nothing with them.
        data.readFloat();
        data.readFloat();
        reply.writeNoException();
      }
    } else {
      // Code 2 takes no arguments and only acknowledges.
      reply.writeNoException();
    }
    // Every code handled above reports success, including those that answer a constant.
    return true;
  }
}
