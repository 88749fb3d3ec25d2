// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.RgbColor;

/** The four sides of a table or cell border; the all-sides setters write every side. */
public class Border {
    final BorderSide top = new BorderSide(), right = new BorderSide(), bottom = new BorderSide(), left = new BorderSide();

    public void setWidth(float width) { top.setWidth(width); right.setWidth(width); bottom.setWidth(width); left.setWidth(width); }
    public void setColor(RgbColor color) { top.setColor(color); right.setColor(color); bottom.setColor(color); left.setColor(color); }

    public BorderSide getTop() { return top; }
    public BorderSide getRight() { return right; }
    public BorderSide getBottom() { return bottom; }
    public BorderSide getLeft() { return left; }

    BorderSide[] sides() { return new BorderSide[] { top, right, bottom, left }; }
}
