// Stand-in for DynamicPDF for Java (com.cete.dynamicpdf), which cannot be had here: only the members the reports call, drawing with PDFBox 3.0.8.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.DrawContext;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.PageElement;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A table at (x, y) of the body. Rows grow to their wrapped text or image; the rows that fit in the height are drawn,
 * the rest come back from getOverflowRows(). Layout is worked out when asked, since rows are added after placing.
 * Styles cascade: cell, row default, row values, table default.
 */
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

    /** Height of the rows that fit. */
    public float getVisibleHeight() {
        float h = cellSpacing;
        for (int i = 0, n = visibleRows(); i < n; i++) h += rowHeight(rows.get(i)) + cellSpacing;
        return h;
    }

    /** A table with the rows that did not fit, or null when all fit. */
    public Table2 getOverflowRows() {
        int n = visibleRows();
        if (n >= rows.size()) return null;
        Table2 t = new Table2(x, y, width, height, columns, border, cellDefault);
        t.cellSpacing = cellSpacing;
        t.backgroundColor = backgroundColor;
        t.rows.addAll(rows.subList(n, rows.size()));
        return t;
    }

    private int visibleRows() {
        float h = cellSpacing;
        int n = 0;
        for (Row2 r : rows) {
            h += rowHeight(r) + cellSpacing;
            if (n > 0 && h > height + 0.01f) break;
            n++;
        }
        return n;
    }

    private float tableWidth() {
        float w = cellSpacing;
        for (Float c : columns) w += c + cellSpacing;
        return w;
    }

    // ---- style cascade

    private <T> T pick(Row2 r, Cell2 c, Function<CellStyle, T> f, T fallback) {
        for (CellStyle s : new CellStyle[] { c, r.cellDefault, r.rowStyle, cellDefault }) {
            T v = s == null ? null : f.apply(s);
            if (v != null) return v;
        }
        return fallback;
    }

    private Font font(Row2 r, Cell2 c) { return pick(r, c, s -> s.font, Font.getHelvetica()); }
    private float size(Row2 r, Cell2 c) { return pick(r, c, s -> s.fontSize, 12f); }
    private float padding(Row2 r, Cell2 c) { return pick(r, c, s -> s.padding.value, 2f); }

    // ---- layout of one row: each added cell from the next free column, spanning its columns

    private static class Placed {
        final Cell2 cell;
        final float left, width;
        Placed(Cell2 cell, float left, float width) { this.cell = cell; this.left = left; this.width = width; }
    }

    private List<Placed> place(Row2 r) {
        List<Placed> placed = new ArrayList<>();
        int col = 0;
        float left = cellSpacing;
        for (Cell2 c : r.cells) {
            if (col >= columns.size()) break;
            float w = 0f;
            int span = Math.min(c.colSpan, columns.size() - col);
            for (int i = 0; i < span; i++) w += columns.get(col + i) + (i > 0 ? cellSpacing : 0f);
            placed.add(new Placed(c, left, w));
            left += w + cellSpacing;
            col += span;
        }
        return placed;
    }

    private List<String> lines(Row2 r, Placed p) {
        return DrawContext.wrap(font(r, p.cell), size(r, p.cell), p.cell.text, p.width - 2 * padding(r, p.cell));
    }

    private float rowHeight(Row2 r) {
        float h = r.height;
        for (Placed p : place(r)) {
            float content = p.cell.image != null ? p.cell.image.y + p.cell.image.height
                    : lines(r, p).size() * DrawContext.leading(size(r, p.cell));
            h = Math.max(h, content + 2 * padding(r, p.cell));
        }
        return h;
    }

    // ---- drawing

    @Override
    public void draw(DrawContext ctx) throws IOException {
        int n = visibleRows();
        float visible = getVisibleHeight(), tw = tableWidth();
        if (backgroundColor != null) ctx.fill(backgroundColor, x, y, tw, visible);
        float[] heights = new float[n];
        float top = y + cellSpacing;
        for (int i = 0; i < n; i++) {
            Row2 r = rows.get(i);
            heights[i] = rowHeight(r);
            for (Placed p : place(r)) {
                RgbColor bg = pick(r, p.cell, s -> s.backgroundColor, null);
                if (bg != null) ctx.fill(bg, x + p.left, top, p.width, heights[i]);
            }
            top += heights[i] + cellSpacing;
        }
        top = y + cellSpacing;
        for (int i = 0; i < n; i++) {
            Row2 r = rows.get(i);
            float h = heights[i];
            for (Placed p : place(r)) {
                drawContent(ctx, r, p, x + p.left, top, h);
                drawBorders(ctx, r, p.cell, x + p.left, top, p.width, h);
            }
            top += h + cellSpacing;
        }
        drawSides(ctx, x, y, tw, visible, new BorderSide[] { border.top, border.right, border.bottom, border.left });
    }

    private void drawContent(DrawContext ctx, Row2 r, Placed p, float left, float top, float h) throws IOException {
        Cell2 c = p.cell;
        float pad = padding(r, c);
        TextAlign align = pick(r, c, s -> s.align, TextAlign.LEFT);
        VAlign vAlign = pick(r, c, s -> s.vAlign, VAlign.TOP);
        float inner = p.width - 2 * pad;
        if (c.image != null) {
            Image img = c.image;
            float iw = img.x + img.width, ih = img.y + img.height;
            float ix = align == TextAlign.RIGHT ? left + p.width - pad - iw : align == TextAlign.CENTER ? left + (p.width - iw) / 2 : left + pad;
            float iy = vAlign == VAlign.BOTTOM ? top + h - pad - ih : vAlign == VAlign.CENTER ? top + (h - ih) / 2 : top + pad;
            img.drawAt(ctx, ix + img.x, iy + img.y);
            return;
        }
        List<String> lines = lines(r, p);
        if (lines.isEmpty()) return;
        Font font = font(r, c);
        float size = size(r, c);
        float th = lines.size() * DrawContext.leading(size);
        float ty = vAlign == VAlign.BOTTOM ? top + h - pad - th : vAlign == VAlign.CENTER ? top + (h - th) / 2 : top + pad;
        ctx.textBox(font, size, pick(r, c, s -> s.textColor, null), align, left + pad, ty, inner, lines);
    }

    private void drawBorders(DrawContext ctx, Row2 r, Cell2 c, float left, float top, float w, float h) throws IOException {
        BorderSide[] sides = new BorderSide[4];
        for (int i = 0; i < 4; i++) {
            final int side = i;
            BorderSide s = new BorderSide();
            s.width = pick(r, c, st -> st.border.sides()[side].width, 1f);
            s.color = pick(r, c, st -> st.border.sides()[side].color, null);
            sides[i] = s;
        }
        drawSides(ctx, left, top, w, h, sides);
    }

    /** Draws the sides top, right, bottom, left of a box, those wider than 0. */
    private static void drawSides(DrawContext ctx, float left, float top, float w, float h, BorderSide[] s) throws IOException {
        float right = left + w, bottom = top + h;
        float[][] ends = { { left, top, right, top }, { right, top, right, bottom }, { left, bottom, right, bottom }, { left, top, left, bottom } };
        for (int i = 0; i < 4; i++) {
            float width = s[i].width == null ? 1f : s[i].width;
            if (width > 0f) ctx.line(ends[i][0], ends[i][1], ends[i][2], ends[i][3], width, s[i].color, null);
        }
    }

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
