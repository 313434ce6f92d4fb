/*
 * Creates a SessionImpl from a handle and params, and the params must be a HeaderRecord.
 */
package wellenex;

public final class SessionFactory extends SessionFactoryBase {
    @Override
    public final Session create(MojoResultHolder mojoHandle, SessionParams params) {
        return new SessionImpl(mojoHandle, (HeaderRecord) params);
    }
}
