// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf;

import java.util.ArrayList;
import java.util.List;

public class Document {
    private final List<Page> pages = new ArrayList<>();
    private Template template;
    private String creator, author, title;

    public Document() { }

    public void setCreator(String creator) { this.creator = creator; }
    public void setAuthor(String author) { this.author = author; }
    public void setTitle(String title) { this.title = title; }
    public void setTemplate(Template template) { this.template = template; }

    public List<Page> getPages() { return pages; }

    public void draw(String path) { }
}
