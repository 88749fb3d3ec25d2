// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf;

public class LineStyle {
    final float[] pattern;

    LineStyle(float... pattern) { this.pattern = pattern; }

    public static LineStyle getSolid() { return new LineStyle(); }

    public static LineStyle getDots() { return new LineStyle(1f, 2f); }

    public float[] getPattern() { return pattern; }
}
