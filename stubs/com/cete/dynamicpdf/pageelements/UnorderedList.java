// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.DrawContext;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.PageElement;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UnorderedList extends PageElement {
    private final float x, y, width, height, fontSize;
    private final Font font;
    private final List<String> items = new ArrayList<>();

    /**
     * The style argument is ignored; this stub always draws a disc, while DynamicPDF draws the
     * given style.
     */
    public UnorderedList(float x, float y, float width, float height, Font font, float fontSize, UnorderedListStyle style) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.font = font; this.fontSize = fontSize;
    }

    public List<String> getListItems() { return items; }

    @Override
    /** A bullet at x+15 and the wrapped item at x+25, item after item, within the height. */
    public void draw(DrawContext ctx) throws IOException {
        float top = y, leading = DrawContext.leading(fontSize);
        for (String item : items) {
            List<String> lines = DrawContext.wrap(font, fontSize, item, width - 25f);
            if (lines.isEmpty()) lines = List.of("");
            if (top + leading > y + height + 0.01f) break;
            ctx.text(font, fontSize, null, x + 15f, top, "\u2022");
            for (String line : lines) {
                if (top + leading > y + height + 0.01f) break;
                ctx.text(font, fontSize, null, x + 25f, top, line);
                top += leading;
            }
        }
    }
}
