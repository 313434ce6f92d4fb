/*
 * Builds a FuncResultX87927e78b6901dab from a ListSchedulesFuncReturn return value, a
 * FuncErrorXeced0ab617acf7e1 error and ctx bytes, none of them required.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX87927e78b6901dab;
import axon.proto.ListSchedulesFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderThree2 extends Message.Builder<FuncResultX87927e78b6901dab, FuncResultBuilderThree2> {
  public ListSchedulesFuncReturn ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  /**
   * There are no checks, so ret and err may both be set or both be null.
   */
  @Override
  public final FuncResultX87927e78b6901dab build() {
    return new FuncResultX87927e78b6901dab(ret, err, ctx, buildUnknownFields());
  }
}
