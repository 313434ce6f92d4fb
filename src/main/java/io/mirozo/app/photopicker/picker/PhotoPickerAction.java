package io.mirozo.app.photopicker.picker;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * 按 kind 分派的无参回调：0 交给 PhotoPickerActivity$onCreate$1 处理，1 切换原图选项，其余转发给被包装的回调。
 */
public final class PhotoPickerAction implements Function0 {

    public final Object target;

    public final int kind;

    public PhotoPickerAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind fixes what target must be: 0 a PhotoPickerActivity, 1 a PhotoPickerViewModel, any other
     * value an Function0. A mismatch throws ClassCastException.
     */
    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return PhotoPickerActivity$onCreate$1.cancelAndFinish((PhotoPickerActivity) this.target);
            case 1:
                ((PhotoPickerViewModel) this.target).toggleOriginalSelection();
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
