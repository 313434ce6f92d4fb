// Stand-in for the OneTeX renderer's formula builder (the renderer is an outside engine, not
// rebuilt here): it makes the plain-box LaTeXIcon of the stand-in.
package com.edu.onetex.latex.icon;

import com.edu.onetex.latex.LaTeXParam;

public final class LaTeXIconBuilder {
    private final LaTeXParam param;

    public LaTeXIconBuilder(LaTeXParam param) {
        this.param = param;
    }

    public LaTeXIcon build() {
        return internalBuild();
    }

    public LaTeXIcon internalBuild() {
        return new LaTeXIcon(param);
    }
}
