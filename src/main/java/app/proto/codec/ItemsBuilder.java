/*
 * Builds a FuncParamsXd714dadb31416782 from a list of items plus extraBytes and the accumulated
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd714dadb31416782;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ItemsBuilder extends Message.Builder<FuncParamsXd714dadb31416782, ItemsBuilder> {
    public ByteString extraBytes;

	/**
	 * Starts as an empty mutable list, so unless it is reassigned, a build with nothing added
	 * passes an empty list rather than null.
	 */
	public List items = Internal.newMutableList();

    @Override
    public final FuncParamsXd714dadb31416782 build() {
        return new FuncParamsXd714dadb31416782(items, extraBytes, this.buildUnknownFields());
    }
}
