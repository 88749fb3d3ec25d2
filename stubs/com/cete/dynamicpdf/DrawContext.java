// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/** What an element needs to draw itself: the PDFBox page stream, coordinates relative to the body (y down), text helpers. */
public class DrawContext {
    public final PDDocument doc;
    public final PDPageContentStream cs;
    /** Images already put in the document, by file path. */
    public final Map<String, PDImageXObject> images;
    private final PageDimensions dims;

    DrawContext(PDDocument doc, PDPageContentStream cs, PageDimensions dims, Map<String, PDImageXObject> images) {
        this.doc = doc; this.cs = cs; this.dims = dims; this.images = images;
    }

    /** PDF x of a body x. */
    public float x(float x) { return dims.left + x; }

    /** PDF y of a body y (measured down from the top of the body). */
    public float y(float y) { return dims.height - dims.top - y; }

    public static float leading(float size) { return size * 1.2f; }

    /** One line of text whose top is at body y. */
    public void text(Font font, float size, RgbColor color, float x, float top, String line) throws IOException {
        String s = font.clean(line);
        if (s.isBlank()) return;
        cs.beginText();
        cs.setFont(font.getPDFont(), size);
        cs.setNonStrokingColor(color == null ? java.awt.Color.BLACK : color.color);
        cs.newLineAtOffset(x(x), y(top) - font.getAscent(size));
        cs.showText(s);
        cs.endText();
    }

    /** Lines of text in a box of the given width, aligned; returns the height used. */
    public float textBox(Font font, float size, RgbColor color, TextAlign align, float x, float top, float width,
            List<String> lines) throws IOException {
        float y = top;
        for (String line : lines) {
            float w = font.getTextWidth(line.stripTrailing(), size);
            float lx = align == TextAlign.RIGHT ? x + width - w : align == TextAlign.CENTER ? x + (width - w) / 2 : x;
            text(font, size, color, lx, y, line);
            y += leading(size);
        }
        return y - top;
    }

    /** Greedy word wrap; "\\r", "\\n" and "\\r\\n" break lines; blanks count toward the width. */
    public static List<String> wrap(Font font, float size, String text, float width) {
        List<String> lines = new ArrayList<>();
        if (text == null || text.isEmpty()) return lines;
        for (String para : text.split("\\r\\n|\\r|\\n", -1)) {
            String line = null;
            for (String word : para.split(" ", -1)) {
                String next = line == null ? word : line + " " + word;
                if (line != null && font.getTextWidth(next, size) > width + 0.01f) {
                    lines.add(line);
                    next = word;
                }
                line = next;
            }
            lines.add(line);
        }
        return lines;
    }

    public void fill(RgbColor color, float x, float top, float w, float h) throws IOException {
        cs.setNonStrokingColor(color.color);
        cs.addRect(x(x), y(top) - h, w, h);
        cs.fill();
    }

    public void line(float x1, float y1, float x2, float y2, float width, RgbColor color, float[] dash) throws IOException {
        cs.setStrokingColor(color == null ? java.awt.Color.BLACK : color.color);
        cs.setLineWidth(width);
        cs.setLineDashPattern(dash == null ? new float[0] : dash, 0);
        cs.moveTo(x(x1), y(y1));
        cs.lineTo(x(x2), y(y2));
        cs.stroke();
        cs.setLineDashPattern(new float[0], 0);
    }

}
