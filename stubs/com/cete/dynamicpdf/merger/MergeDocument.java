// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.merger;

import com.cete.dynamicpdf.Document;

/** A document made from an existing PDF. Only built by the reports (never drawn), so the file is not read here. */
public class MergeDocument extends Document {
    private final String path;

    /**
     * The file is never read and no pages are added; DynamicPDF imports them.
     */
    public MergeDocument(String path) { this.path = path; }
}
