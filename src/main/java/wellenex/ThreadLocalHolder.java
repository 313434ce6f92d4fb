package wellenex;

public abstract class ThreadLocalHolder {
    public static final boolean ENABLED;

    static {
        // ENABLED is always false; nothing in this class changes it.
        ENABLED = false;
        // The thread locals are created but never kept.
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
