// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.DrawContext;
import com.cete.dynamicpdf.PageElement;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/** An image file drawn at its natural size (1 pixel = 1 point), its top left corner at (x, y). */
public class Image extends PageElement {
    private final String path;
    private final byte[] bytes;
    final float x, y, width, height;

    /** Reads the file at once: a missing file throws, as the reports expect. */
    public Image(String path, float x, float y) throws IOException {
        this.path = path; this.x = x; this.y = y;
        bytes = Files.readAllBytes(Paths.get(path));
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) throw new IOException("Formato de imagen no reconocido: " + path);
        width = img.getWidth();
        height = img.getHeight();
    }

    @Override
    public void draw(DrawContext ctx) throws IOException { drawAt(ctx, x, y); }

    /** Draws the image with its top left corner at body (left, top). */
    void drawAt(DrawContext ctx, float left, float top) throws IOException {
        PDImageXObject xo = ctx.images.get(path);
        if (xo == null) {
            xo = PDImageXObject.createFromByteArray(ctx.doc, bytes, path);
            ctx.images.put(path, xo);
        }
        ctx.cs.drawImage(xo, ctx.x(left), ctx.y(top) - height, width, height);
    }
}
