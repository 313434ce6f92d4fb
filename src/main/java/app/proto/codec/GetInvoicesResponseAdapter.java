/*
 * Converts GetInvoicesResponse messages to and from protobuf bytes with Wire's ProtoAdapter: a
 * bool at tag 1, a string at tag 2 and a repeated InvoiceItem list at tag 3. decode gathers tags
 * into a GetInvoicesResponseBuilder before building. encode writes the fields and then the saved
 * unknown fields, encodedSize counts the same bytes, and redact clears only unknown fields.
 */
package app.proto.codec;

import axon.proto.GetInvoicesResponse;
import axon.proto.InvoiceItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetInvoicesResponseAdapter extends ProtoAdapter {
    public GetInvoicesResponseAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        GetInvoicesResponseBuilder builder = new GetInvoicesResponseBuilder();

        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            if (tag == 1) {
                builder.hasMore = BOOL.decode(reader);
            } else if (tag == 2) {
                builder.nextCursor = STRING.decode(reader);
            } else if (tag != 3) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
                // Each tag 3 occurrence is one InvoiceItem, decoded by its own adapter and
                // appended. Input order is kept, and zero occurrences leave the list empty.
                builder.items.add((InvoiceItem) InvoiceItem.ADAPTER.decode(reader));
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        GetInvoicesResponse response = (GetInvoicesResponse) value;
        BOOL.encodeWithTag(writer, 1, response.has_more);
        STRING.encodeWithTag(writer, 2, response.next_cursor);
        // The repeated adapter writes each invoice as its own tag 3 entry, so three invoices
        // produce three length-prefixed records.
        InvoiceItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, response.invoices);
        writer.writeBytes(response.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        GetInvoicesResponse response = (GetInvoicesResponse) value;
        return BOOL.encodedSizeWithTag(1, response.has_more) + STRING.encodedSizeWithTag(2, response.next_cursor) + InvoiceItem.ADAPTER.asRepeated().encodedSizeWithTag(3, response.invoices) + response.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          GetInvoicesResponseBuilder builder = ((GetInvoicesResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
