// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf;

import java.util.ArrayList;
import java.util.List;

public class Page {
    private final PageDimensions dimensions;
    private final List<PageElement> elements = new ArrayList<>();

    public Page(PageDimensions dimensions) { this.dimensions = dimensions; }

    public PageDimensions getDimensions() { return dimensions; }

    public List<PageElement> getElements() { return elements; }
}
