// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf;

public class RgbColor {
    final java.awt.Color color;

    public RgbColor(int r, int g, int b) { color = new java.awt.Color(r, g, b); }

    public static RgbColor getWhite() { return new RgbColor(255, 255, 255); }

    public java.awt.Color getAwtColor() { return color; }
}
