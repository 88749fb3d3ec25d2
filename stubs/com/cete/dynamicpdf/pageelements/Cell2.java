// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

/** A table cell: text or an image, spanning one or more columns. */
public class Cell2 extends CellStyle {
    String text;
    final Image image;
    final int colSpan;

    Cell2(String text, Image image, int colSpan) { this.text = text; this.image = image; this.colSpan = Math.max(1, colSpan); }

    public void setText(String text) { this.text = text; }
}
