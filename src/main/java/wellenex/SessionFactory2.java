/*
 * Builds a SessionImpl from the holder and params; the params must be a FuncParamsBuilder2, or the
 * cast throws ClassCastException.
 */
package wellenex;

public final class SessionFactory2 extends SessionFactoryBase {
    @Override
    public Session createSession(MojoResultHolder mojoResultHolder, SessionParams sessionParams) {
        return new SessionImpl(mojoResultHolder, (FuncParamsBuilder2) sessionParams);
    }
}
