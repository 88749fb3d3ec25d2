// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf;

import java.util.ArrayList;
import java.util.List;

public class Template {
    private final List<PageElement> elements = new ArrayList<>();

    public List<PageElement> getElements() { return elements; }
}
