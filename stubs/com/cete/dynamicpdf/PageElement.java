// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf;

import java.io.IOException;

/** Anything placed on a page or template. */
public abstract class PageElement {
    public abstract void draw(DrawContext ctx) throws IOException;
}
