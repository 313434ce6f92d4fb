/*
 * Function reference to SemaphoreKt.createSegment taking two arguments. invoke unboxes the long
 * id, casts the previous segment, and returns a new SemaphoreSegment with a pin count of 0.
 */
package wellenex;

public final class SegmentFactory extends FunctionReferenceImpl implements Function2 {

    public static final SegmentFactory INSTANCE = new SegmentFactory();

    public SegmentFactory() {
        super(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        long id = ((Number) p0).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) p1;
        int unused = SemaphoreKt.a;
        return new SemaphoreSegment(id, previous, 0 /* pinCount */);
    }
}
