// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.DrawContext;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.PageElement;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import java.io.IOException;
import java.util.List;

public class Label extends PageElement {
    private final String text;
    private final float x, y, width, height, fontSize;
    private final Font font;
    private final TextAlign align;
    private final RgbColor color;

    public Label(String text, float x, float y, float width, float height, Font font, float fontSize,
            TextAlign align, RgbColor color) {
        this.text = text; this.x = x; this.y = y; this.width = width; this.height = height;
        this.font = font; this.fontSize = fontSize; this.align = align; this.color = color;
    }

    /** The wrapped text from the top of the box; lines that do not fit in its height are left out (one always shows). */
    @Override
    public void draw(DrawContext ctx) throws IOException {
        List<String> lines = DrawContext.wrap(font, fontSize, text, width);
        int fit = Math.max(1, (int) Math.floor(height / DrawContext.leading(fontSize) + 0.01f));
        if (lines.size() > fit) lines = lines.subList(0, fit);
        ctx.textBox(font, fontSize, color, align, x, y, width, lines);
    }
}
