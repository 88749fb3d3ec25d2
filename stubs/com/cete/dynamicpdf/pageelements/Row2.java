// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.RgbColor;
import java.util.ArrayList;
import java.util.List;

public class Row2 {
    float height;
    final CellStyle rowStyle = new CellStyle(), cellDefault = new CellStyle();
    final List<Cell2> cells = new ArrayList<>();
    private final Cells cellList = new Cells();

    Row2(float height, Font font, float fontSize, RgbColor textColor, RgbColor backgroundColor) {
        this.height = height;
        rowStyle.font = font; rowStyle.fontSize = fontSize; rowStyle.textColor = textColor; rowStyle.backgroundColor = backgroundColor;
    }

    public Cells getCells() { return cellList; }
    public CellStyle getCellDefault() { return cellDefault; }
    public void setHeight(float height) { this.height = height; }

    /** The cells of a row, counted as added. */
    public class Cells {
        public Cell2 add(String text) { return add(text, 1); }
        public Cell2 add(String text, int colSpan) { Cell2 c = new Cell2(text, null, colSpan); cells.add(c); return c; }
        public Cell2 add(Image image) { Cell2 c = new Cell2(null, image, 1); cells.add(c); return c; }
        public Cell2 getCell2(int index) { return cells.get(index); }
    }
}
