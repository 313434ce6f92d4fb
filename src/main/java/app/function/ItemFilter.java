package app.function;

/**
 * Takes Object, so implementations cast t themselves. No null rule is set.
 */
public interface ItemFilter {
    /**
     * 对给定元素进行测试判断
     *
     * @param t 待测试的元素
     * @return 如果元素满足条件返回 true，否则返回 false
     */
    boolean test(Object t);
}
