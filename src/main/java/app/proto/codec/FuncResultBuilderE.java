/*
 * Collects ret and err for a FuncResultXd4159a24538078d8 and builds it with extraBytes and the
 * accumulated unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXd4159a24538078d8;
import axon.proto.GetAnyClawProfileActivitiesFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderE extends Message.Builder<FuncResultXd4159a24538078d8, FuncResultBuilderE> {
    public ByteString extraBytes;

	public GetAnyClawProfileActivitiesFuncReturn ret;
	public FuncErrorXeced0ab617acf7e1 err;

    /**
     * No field is checked, so build succeeds with ret, err and extraBytes all null.
     */
    @Override
    public final FuncResultXd4159a24538078d8 build() {
        return new FuncResultXd4159a24538078d8(ret, err, extraBytes, this.buildUnknownFields());
    }
}
