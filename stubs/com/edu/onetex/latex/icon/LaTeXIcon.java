// Stand-in for the OneTeX renderer's laid-out formula (the renderer is an outside engine, not
// rebuilt here). It lays nothing out: it keeps the request and gives the formula a plain box, one
// text line high and about half a text size wide per character, within the width limit.
package com.edu.onetex.latex.icon;

import com.edu.onetex.latex.LaTeXParam;

public final class LaTeXIcon {
    public final LaTeXParam param;
    public final int width;
    public final int height;

    public LaTeXIcon(LaTeXParam param) {
        this.param = param;
        float size = param.getTextSize().getValue() * param.getDensity();
        float maxWidth = param.getMaxWidth().getValue();
        this.width = (int) Math.min(maxWidth, Math.max(1f, param.getContent().length() * size * 0.5f));
        this.height = (int) Math.max(1f, size * 1.2f);
    }
}
