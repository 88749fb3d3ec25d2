// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class Font {
    private static final Font HELVETICA = new Font(Standard14Fonts.FontName.HELVETICA);
    private static final Font HELVETICA_BOLD = new Font(Standard14Fonts.FontName.HELVETICA_BOLD);
    private static final Font HELVETICA_OBLIQUE = new Font(Standard14Fonts.FontName.HELVETICA_OBLIQUE);
    private static final Font TIMES_BOLD = new Font(Standard14Fonts.FontName.TIMES_BOLD);

    private final PDType1Font pdFont;

    private Font(Standard14Fonts.FontName name) { pdFont = new PDType1Font(name); }

    public static Font getHelvetica() { return HELVETICA; }
    public static Font getHelveticaBold() { return HELVETICA_BOLD; }
    public static Font getHelveticaOblique() { return HELVETICA_OBLIQUE; }
    public static Font getTimesBold() { return TIMES_BOLD; }

    public PDType1Font getPDFont() { return pdFont; }

    /** Height of the font above the baseline, for the given size. */
    public float getAscent(float size) {
        float a = pdFont.getFontDescriptor() == null ? 0f : pdFont.getFontDescriptor().getAscent();
        return (a > 0f ? a : 750f) / 1000f * size;
    }

    public float getTextWidth(String text, float size) {
        try {
            return pdFont.getStringWidth(clean(text)) / 1000f * size;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The text with every character the font cannot encode (WinAnsi) replaced. */
    public String clean(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == 9) c = 32;
            String s = String.valueOf(c);
            try {
                pdFont.encode(s);
                sb.append(c);
            } catch (IOException | IllegalArgumentException e) {
                sb.append(Character.isWhitespace(c) ? ' ' : '?');
            }
        }
        return sb.toString();
    }
}
