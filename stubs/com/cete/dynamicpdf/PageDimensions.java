// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf;

public class PageDimensions {
    float width, height, left, top, right, bottom;

    /**
     * Fixed at 612 x 792 here; DynamicPDF sizes from both arguments.
     */
    public PageDimensions(PageSize size, PageOrientation orientation) { width = 612f; height = 792f; }

    public void setLeftMargin(float m) { left = m; }
    public void setTopMargin(float m) { top = m; }
    public void setRightMargin(float m) { right = m; }
    public void setBottomMargin(float m) { bottom = m; }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getLeftMargin() { return left; }
    public float getTopMargin() { return top; }

    public Body getBody() { return new Body(width - left - right, height - top - bottom); }

    /** The page area inside the margins. */
    public static class Body {
        private final float width, height;

        Body(float width, float height) { this.width = width; this.height = height; }

        public float getWidth() { return width; }
        public float getHeight() { return height; }
    }
}
