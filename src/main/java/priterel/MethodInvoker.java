package priterel;

import com.bytedance.common.model.ProcessEnum;

import java.util.List;

/**
 * 方法调用
 */
public interface MethodInvoker {
    /**
     * 方法名称
     */
    String getMethodName();

    /**
     * 方法调用
     *
     * @param caller 调用进程
     */
    String onMethodCall(ProcessEnum caller, List args);
}
