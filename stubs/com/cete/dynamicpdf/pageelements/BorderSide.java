// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.RgbColor;

/** One side of a table or cell border; null values inherit. */
public class BorderSide {
    Float width;
    RgbColor color;

    public void setWidth(float width) { this.width = width; }
    public void setColor(RgbColor color) { this.color = color; }
}
