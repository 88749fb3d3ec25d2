// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/** What an element needs to draw itself: the PDFBox page stream and the body origin. */
public class DrawContext {
    public final PDDocument doc;
    public final PDPageContentStream cs;
    private final PageDimensions dims;

    DrawContext(PDDocument doc, PDPageContentStream cs, PageDimensions dims) {
        this.doc = doc; this.cs = cs; this.dims = dims;
    }
}
