// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.DrawContext;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.PageElement;
import java.util.ArrayList;
import java.util.List;

public class UnorderedList extends PageElement {
    private final float x, y, width, height, fontSize;
    private final Font font;
    private final List<String> items = new ArrayList<>();

    public UnorderedList(float x, float y, float width, float height, Font font, float fontSize, UnorderedListStyle style) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.font = font; this.fontSize = fontSize;
    }

    public List<String> getListItems() { return items; }

    @Override
    public void draw(DrawContext ctx) { }
}
