/*
 * Builder that holds an optional TemplateListFuncReturn, an optional error and context bytes and
 * builds a FuncResultX65feccf6778834c4 without checking any field.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX65feccf6778834c4;
import axon.proto.TemplateListFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderThird extends Message.Builder<FuncResultX65feccf6778834c4, FuncResultBuilderThird> {
    public FuncErrorXeced0ab617acf7e1 err;
    public ByteString moltenCtx;
    public TemplateListFuncReturn ret;

    @Override // com.squareup.wire.Message.Builder
    public final FuncResultX65feccf6778834c4 build() {
        // Constructor argument order is ret, err, context, then the unknown fields gathered so
        // far.
        return new FuncResultX65feccf6778834c4(this.ret, this.err, this.moltenCtx, buildUnknownFields());
    }
}
