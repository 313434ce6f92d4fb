/*
 * Describes a type through queries: its name, kind, nullability and inline flag, plus per-index
 * access to type parameters, parameter names, value parameters and vararg flags.
 */
package app.kind;

import java.util.List;

public interface TypeDescriptor {
    int getArity();

    List getAnnotations();

    int indexOfName(String name);

    TypeDescriptor getTypeParameter(int index);

    String getNameOf(int index);

    com.bytedance.lark.nortavan_android.DescriptorKind getKind();

    String getName();

    boolean isNullable();

    boolean isInline();

    List getValueParameters(int index);

    boolean isVararg(int index);
}
