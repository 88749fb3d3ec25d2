// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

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

    /** Writes the PDF: every page with the template elements under its own elements. */
    public void draw(String path) {
        try (PDDocument doc = new PDDocument()) {
            PDDocumentInformation info = doc.getDocumentInformation();
            info.setCreator(creator);
            info.setAuthor(author);
            info.setTitle(title);
            Map<String, PDImageXObject> images = new HashMap<>();
            for (Page page : pages) {
                PageDimensions dims = page.getDimensions();
                PDPage pdPage = new PDPage(new PDRectangle(dims.width, dims.height));
                doc.addPage(pdPage);
                try (PDPageContentStream cs = new PDPageContentStream(doc, pdPage)) {
                    DrawContext ctx = new DrawContext(doc, cs, dims, images);
                    List<PageElement> elements = new ArrayList<>();
                    if (template != null) elements.addAll(template.getElements());
                    elements.addAll(page.getElements());
                    for (PageElement element : elements) {
                        if (element != null) element.draw(ctx);
                    }
                }
            }
            doc.save(new File(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
