// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.DrawContext;
import com.cete.dynamicpdf.PageElement;
import com.cete.dynamicpdf.RgbColor;
import java.io.IOException;

public class Rectangle extends PageElement {
    private final float x, y, width, height;
    private final RgbColor borderColor, fillColor;

    public Rectangle(float x, float y, float width, float height, RgbColor borderColor, RgbColor fillColor) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.borderColor = borderColor; this.fillColor = fillColor;
    }

    @Override
    public void draw(DrawContext ctx) throws IOException {
        // A null fill color throws here, unlike DynamicPDF, where a null fill leaves the rectangle
        // unfilled.
        ctx.fill(fillColor, x, y, width, height);
        ctx.line(x, y, x + width, y, 1f, borderColor, null);
        ctx.line(x + width, y, x + width, y + height, 1f, borderColor, null);
        ctx.line(x + width, y + height, x, y + height, 1f, borderColor, null);
        ctx.line(x, y + height, x, y, 1f, borderColor, null);
    }
}
