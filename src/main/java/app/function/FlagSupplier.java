package app.function;

/**
 * Takes no input and returns a primitive, so no boxing happens.
 */
public interface FlagSupplier {
    /**
     * 获取一个 boolean 值（不接受任何参数）
     * @return 计算得到的布尔值
     */
    boolean getAsBoolean();
}
