// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.DrawContext;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.PageElement;
import com.cete.dynamicpdf.RgbColor;
import java.util.ArrayList;
import java.util.List;

public class Table2 extends PageElement {
    float x, y, width, height, cellSpacing;
    RgbColor backgroundColor;
    final List<Float> columns;
    final Border border;
    final CellStyle cellDefault;
    final List<Row2> rows = new ArrayList<>();
    private final Rows rowList = new Rows();

    public Table2(float x, float y, float width, float height) {
        this(x, y, width, height, new ArrayList<>(), new Border(), new CellStyle());
    }

    private Table2(float x, float y, float width, float height, List<Float> columns, Border border, CellStyle cellDefault) {
        this.x = x; this.y = y; this.width = width; this.height = height;
        this.columns = columns; this.border = border; this.cellDefault = cellDefault;
    }

    public List<Float> getColumns() { return columns; }
    public Border getBorder() { return border; }
    public CellStyle getCellDefault() { return cellDefault; }
    public Rows getRows() { return rowList; }
    public void setY(float y) { this.y = y; }
    public void setCellSpacing(float cellSpacing) { this.cellSpacing = cellSpacing; }
    public void setBackgroundColor(RgbColor backgroundColor) { this.backgroundColor = backgroundColor; }

    public float getVisibleHeight() { return 0f; }

    public Table2 getOverflowRows() { return null; }

    @Override
    public void draw(DrawContext ctx) { }

    /** The rows of a table. */
    public class Rows {
        public Row2 add(float height, Font font, float fontSize, RgbColor textColor, RgbColor backgroundColor) {
            Row2 r = new Row2(height, font, fontSize, textColor, backgroundColor);
            rows.add(r);
            return r;
        }

        public Row2 getRow2(int index) { return rows.get(index); }
    }
}
