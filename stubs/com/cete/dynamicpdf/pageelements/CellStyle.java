// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;

/** Style of a cell, of a row default or of a table default; null values inherit from the level above. */
public class CellStyle {
    Font font;
    Float fontSize;
    RgbColor textColor, backgroundColor;
    TextAlign align;
    VAlign vAlign;
    final Padding padding = new Padding();
    final Border border = new Border();

    public void setFont(Font font) { this.font = font; }
    public void setFontSize(float fontSize) { this.fontSize = fontSize; }
    public void setTextColor(RgbColor textColor) { this.textColor = textColor; }
    public void setBackgroundColor(RgbColor backgroundColor) { this.backgroundColor = backgroundColor; }
    public RgbColor getBackgroundColor() { return backgroundColor; }
    public void setAlign(TextAlign align) { this.align = align; }
    public void setVAlign(VAlign vAlign) { this.vAlign = vAlign; }
    public Padding getPadding() { return padding; }
    public Border getBorder() { return border; }
}
