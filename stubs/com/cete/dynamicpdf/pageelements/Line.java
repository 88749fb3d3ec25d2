// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.DrawContext;
import com.cete.dynamicpdf.LineStyle;
import com.cete.dynamicpdf.PageElement;
import com.cete.dynamicpdf.RgbColor;
import java.io.IOException;

public class Line extends PageElement {
    private final float x1, y1, x2, y2, width;
    private final RgbColor color;
    private final LineStyle style;

    public Line(float x1, float y1, float x2, float y2, float width, RgbColor color, LineStyle style) {
        this.x1 = x1; this.y1 = y1; this.x2 = x2; this.y2 = y2; this.width = width; this.color = color; this.style = style;
    }

    @Override
    public void draw(DrawContext ctx) throws IOException {
        ctx.line(x1, y1, x2, y2, width, color, style == null ? null : style.getPattern());
    }
}
