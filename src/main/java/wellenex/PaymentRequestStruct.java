/*
 * Encodes and decodes a 40-byte struct. It holds an interface handle with its version at offsets 8
 * and 12, a pointer to an ItemData array at 16, and nested structs at 24 and 32. read binds a
 * ClientProxy to the received pipe, and write mirrors the same offsets.
 */
package wellenex;

/**
 * Struct holding a remote interface, a list of items and two nested structs.
 */
public final class PaymentRequestStruct extends Encodable {
    public static final FieldDescriptor PRIMARY_FIELD;

    static {
        // FIELDS is declared further down without an initializer, so this assignment is its value.
        // An initializer added there would run after this block.
        FieldDescriptor[] fieldDescriptorArr = {new FieldDescriptor(40, 0)};
        FIELDS = fieldDescriptorArr;
        PRIMARY_FIELD = fieldDescriptorArr[0];
    }

    public ClientInterface content;
    public ItemData[] items;
    public PageData dataField;
    public ExtraData extraField;
    public static PaymentRequestStruct read(BufferHolder bufferHolder) {
        DecodeReader decoder = Decoders.fromBuffer(bufferHolder);
        try {
            decoder.readHeader(FIELDS);
            PaymentRequestStruct paymentRequestStruct = new PaymentRequestStruct(0);
            PipeHandle handle = decoder.readHandle(8).toPipeHandle();
            ClientProxy proxy;
            // An invalid handle leaves content null, and the version at offset 12 is read only
            // when the handle is valid.
            if (!handle.isValid()) {
                proxy = null;
            } else {
                // Bind a proxy to the received pipe and set the version stored next to it.
                int version = decoder.readInt(12);
                MessageRouter router = new MessageRouter(handle);
                CoreApi core = handle.getCore();
                ProxyHandler proxyHandler = new ProxyHandler(core, router);
                proxy = new ClientProxy(core, proxyHandler);
                // The proxy is registered as the error handler of the router's connector so that
                // pipe errors reach it. The router is started before the version is stored on the
                // proxy's handler.
                ErrorHandlerGroup errorHandlers = new ErrorHandlerGroup();
                errorHandlers.handlers.add(proxy);
                router.connector.errorHandler = errorHandlers;
                router.start();
                proxy.getHandler().version = version;
            }
            paymentRequestStruct.content = proxy;

            {
                DecodeReader itemsDecoder = decoder.readPointer(16, false);
                // The array header gives the element count. Element i is an 8-byte pointer at 8 +
                // i * 8, after the 8-byte header, so three items use offsets 8, 16 and 24. write
                // uses the same layout.
                FieldDescriptor itemsHeader = itemsDecoder.readArrayHeader(-1, 8L);
                paymentRequestStruct.items = new ItemData[itemsHeader.elementsOrVersion];
                for (int i = 0; i < itemsHeader.elementsOrVersion; i++) {
                    paymentRequestStruct.items[i] = ItemData.read(PointerArrays.readElement(i, 8, 8, itemsDecoder, false));
                }
            }
            paymentRequestStruct.dataField = PageData.read(decoder.readPointer(24, false));
            paymentRequestStruct.extraField = ExtraData.read(decoder.readPointer(32, false));
            return paymentRequestStruct;
        } finally {
            // Runs whether decoding succeeds or throws.
            decoder.decreaseStackDepth();
        }
    }
    public PaymentRequestStruct(int i) {
        super(40);
    }

    public static final FieldDescriptor[] FIELDS;

    @Override
    public final void write(EncodeWriter encodeWriter) {
        EncodeWriter encoder = new EncodeWriter(encodeWriter.state);
        encoder.writeHeader(PRIMARY_FIELD);
        encoder.writeInterface(this.content, 8, ClientManager.INSTANCE);
        {
            // A null items array is written as a null pointer at offset 16. Otherwise a pointer
            // array with 8-byte elements is allocated for the items.
            if (this.items != null) {
                EncodeWriter itemsEncoder = encoder.writePointerArray(8, this.items.length, 16, -1);
                for (int i = 0; i < this.items.length; i++) {
                    itemsEncoder.writeStruct(this.items[i], i * 8 + 8, false);
                }
            } else {
                encoder.writeNull(16, false);
            }
        }
        encoder.writeStruct(this.dataField, 24, false);
        encoder.writeStruct(this.extraField, 32, false);
    }
}
