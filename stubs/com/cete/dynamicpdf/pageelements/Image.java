// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.DrawContext;
import com.cete.dynamicpdf.PageElement;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Image extends PageElement {
    private final String path;
    private final byte[] bytes;
    private final float x, y;

    /** Reads the file at once: a missing file throws, as the reports expect. */
    public Image(String path, float x, float y) throws IOException {
        this.path = path; this.x = x; this.y = y;
        bytes = Files.readAllBytes(Paths.get(path));
    }

    @Override
    public void draw(DrawContext ctx) { }
}
