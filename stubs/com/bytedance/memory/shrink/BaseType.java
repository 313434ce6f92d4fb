// Stand-in for the memory widget's hprof basic types (heap-dump shrinker): the type code each
// value carries in an hprof file and the bytes it takes (an object id takes the dump's id size).
package com.bytedance.memory.shrink;

public enum BaseType {
    OBJECT(2, 0),
    BOOLEAN(4, 1),
    CHAR(5, 2),
    FLOAT(6, 4),
    DOUBLE(7, 8),
    BYTE(8, 1),
    SHORT(9, 2),
    INT(10, 4),
    LONG(11, 8);

    private final int code;
    private final int size;

    BaseType(int code, int size) {
        this.code = code;
        this.size = size;
    }

    public static BaseType getType(int code) {
        for (BaseType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException("unknown hprof type " + code);
    }

    public int getSize(int idSize) {
        return this == OBJECT ? idSize : size;
    }
}
