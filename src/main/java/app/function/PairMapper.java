/*
 * Declares a two-argument function that maps a pair of objects to one result.
 */
package app.function;

public interface PairMapper {
    /**
     * 函数式接口：根据两个输入参数计算并返回结果
     */
    Object apply(Object first, Object second);
}
