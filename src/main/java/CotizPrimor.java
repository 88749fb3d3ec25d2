/*
 * Builds a multi-page insurance quotation PDF with the DynamicPDF library, saves it as
 * Primordial.pdf in the user's home folder and then asks the desktop to open it. ImprimeCotizacion
 * drives the work: it sets margins and colors, creates the first page with a cover image, installs
 * a footer template, and lets FormatoPrimordial add one bordered table per section. Every builder
 * shares mutable fields: posX/posY hold the next drawing point, tblSeccion and renSeccion hold the
 * current table and row, and the string, color and font fields feed the row helpers. Because of
 * that, each step depends on the ones run before it.
 */
import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageDimensions;
import com.cete.dynamicpdf.PageOrientation;
import com.cete.dynamicpdf.PageSize;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.Template;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;
import com.cete.dynamicpdf.pageelements.Image;
import com.cete.dynamicpdf.pageelements.Label;
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;
import com.cete.dynamicpdf.pageelements.UnorderedList;
import com.cete.dynamicpdf.pageelements.UnorderedListStyle;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javafx.application.Platform;

/**
 * Singleton holding all layout state in instance fields, so one quotation is built at a time and
 * each build reuses fields left from the previous one unless they are set again.
 */
public class CotizPrimor {

    /**
     * Created eagerly when the class is initialized, so the instance initializers below call the
     * other singletons' getInstance methods at that moment.
     */
    private static CotizPrimor cotizPrimor = new CotizPrimor();

    private CotizPrimor(){
    }

    public static CotizPrimor getInstance(){
        return cotizPrimor;
    }

    /**
     * Sources of the quotation data: plan, insured people, amounts and condition lists from
     * datosPrimor, agent data and version number from datosvi, number formatting and message
     * display from genSubs, and condition loading from tablas.
     */
    private DatosPrimor datosPrimor = DatosPrimor.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private Tablas tablas = Tablas.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();

    /**
     * Page margins in points, set by ValoresConstantes and copied into the page dimensions before
     * the first page is created.
     */
    Float margenIzquierdo;
    Float margenDerecho;
    Float margenSuperior;
    Float margenInferior;
    /**
     * alturaRen is the row height every row helper uses, and each section sets it again before
     * adding rows; gapTablas and posHeader are reset by ImprimeCotizacion and Header.
     */
    Float alturaRen,
            gapTablas,posHeader;
    /**
     * Reset to 0 and then incremented once after the first page, so it counts only that page.
     */
    Integer numPag = 0;
    Float alturaPag;
    Float currentX,currentY;
    /**
     * Set to true by DibujaPDF when the old file cannot be replaced; ImprimeCotizacion reads it to
     * decide whether to open the file.
     */
    Boolean errorPDF = false;
    Float Xprimas,Yprimas,XfinPrimas,YfinPrimas;
    Float posFooter;
    /**
     * Scratch list of column widths. Each section clears and refills it just before CreaTabla,
     * which copies every value into the table's columns, so reusing the list later does not change
     * tables already built.
     */
    List<Float> anchoTmp = new ArrayList<>();
    String txtTemp;
    Image logo1Met    = null;
    Image portadaPrimordial= null;
    Image logoFBX     = null;
    Float YfinHeader;
    Float XdatosPlan,YdatosPlan,XfinDatosPlan,YfinDatosPlan;
    Float XdesCoberturas,YdesCoberturas;
    Integer colorAnterior;
    Boolean hayAdicionales;
    Font idFont;
    Integer numCol,idColor;
    Float fontSize;
    List<String> string = new ArrayList<>();
    List<Integer> nCol    = new ArrayList<>();
    /**
     * posY is the vertical cursor that sections advance with NuevaCoordenadaY; posYtemp keeps the
     * bottom of the general-information table so the applicants section can start below it while
     * posY stays level for the product table; anchoRen is the full content width.
     */
    Float posX,posY;
    Float posYtemp,anchoRen;
    TextAlign txtAlineado;
    RgbColor txtColor;
    float anchoTexto,anchoDisponible;
    RgbColor colorTexto;
    RgbColor colorFondo;
    Font fontTexto;
    Float medidaTexto;
    String string1,string2,string3,string4,string5;
    Float finSeccionGeneral;
    Float finSeccionProducto;
    Float padding;
    Float finSeccionDesProducto;
    Float finSeccionDatosAgente;
    UnorderedList lista;
    Float anchoLista ,altoLista ;
    RgbColor colorAzul ;
    RgbColor colorAzulOscuro ;
    RgbColor colorAzulClaro ;
    RgbColor colorBlanco ;
    RgbColor colorGris ;
    RgbColor colorGrisClaro ;
    RgbColor colorNegro ;
    RgbColor colorVerde ;
    RgbColor colorAzulPry1 ;
    RgbColor colorAzulPry2 ;
    RgbColor colorRen ;
    RgbColor MedicaLifeColor1;
    RgbColor MedicaLifeColor2;
    RgbColor MedicaLifeColor3;
    RgbColor MedicaLifeColor4;
    Document docCotiz;
    PageDimensions dimensions ;
    Table2 tblHeader;
    Table2 tblFooter;
    Row2 renHeader;
    Row2 renFooter;
    Page paginaDoc;
    Label lblTexto;
    Table2 tblSeccion;
    Table2 tblPlan;
    Table2 tblPrimas;
    Row2 renSeccion;

    /**
     * Builds and shows the whole quotation: constants first, then the document and first page,
     * cover, footer template and sections, and finally the file is written and opened only when
     * writing succeeded.
     */
    public void ImprimeCotizacion(){
        // Must run first, because the margins and colors it sets are read when the page dimensions
        // and tables are built.
        ValoresConstantes();
        docCotiz = new Document();
        docCotiz.setCreator("Desarrollos Ejemplo, S.C.");
        docCotiz.setAuthor("Autor Ejemplo");
        docCotiz.setTitle("Primordial");
        // US Letter in portrait is 612 by 792 points; with the 42.5-point side margins the body is
        // 612 − 85 = 527 points wide, enough for the 520-point tables used throughout.
        dimensions = new PageDimensions(PageSize.LETTER, PageOrientation.PORTRAIT);
        dimensions.setLeftMargin(margenIzquierdo);
        dimensions.setTopMargin(margenSuperior);
        dimensions.setRightMargin(margenDerecho);
        dimensions.setBottomMargin(margenInferior);
        // Row height used by the cover row; FormatoPrimordial later changes it for the sections.
        alturaRen = 14.2F;
        gapTablas = 0F;
        numPag = 0;
        paginaDoc = new Page(dimensions);
        // Height of the page body inside the margins, taken from the library's page dimensions.
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);
        // The cover table starts at Y 0 and leaves posY at its bottom, which is where the agent
        // section begins.
        ImagenPortada();
        // The footer goes into a document template instead of onto a single page, so the same
        // footer is available to the pages added later.
        Footer();
        numPag++;
        FormatoPrimordial();

        // Cleared here and again inside DibujaPDF, so a failure from an earlier run cannot block
        // opening the new file.
        errorPDF = false;
        DibujaPDF();
        // The viewer is launched only after a successful write; otherwise the user has already
        // been asked to close the previous file.
        if (!errorPDF)
            AbreCotizacion();
    }

    /**
     * Runs the sections in a fixed order, because each one reads the posY, posYtemp or paginaDoc
     * left by the one before it; SeccionDesProducto starts a new page, so the last two sections
     * land on page two.
     */
    private  void  FormatoPrimordial(){
        // Default row height and cell padding for the row helpers; sections that need other values
        // replace them before adding rows.
        alturaRen = 5F ;
        padding = 0.5F;
        SeccionDatosAgente();
        SeccionGeneral();
        SeccionProducto();
        SeccionSolicitantes();
        SeccionDesProducto();
        SeccionNotas();
    }

    /**
     * Agent box placed right under the cover at the current posY: a 520-point table with an
     * 85-point label column and a 435-point value column, outlined on all four sides.
     */
    private void  SeccionDatosAgente(){
        anchoTmp.clear();
        anchoTmp.add(85F);
        anchoTmp.add(435F);
        posX = 0F;
        tblSeccion = CreaTabla(posX, posY , anchoTmp, 520F, 75F);
        tblSeccion.getBorder().setWidth( 1F);
        tblSeccion.getBorder().getBottom().setColor(colorAzulOscuro);
        tblSeccion.getBorder().getLeft().setColor(colorAzulOscuro);
        tblSeccion.getBorder().getRight().setColor(colorAzulOscuro);
        tblSeccion.getBorder().getTop().setColor(colorAzulOscuro);

        // 1er Renglon
        alturaRen = 15F;
        // Title row: white bold text on the dark-blue fill.
        colorTexto  = colorBlanco;
        colorFondo  = colorAzulOscuro;
        fontTexto   = Font.getHelveticaBold();
        medidaTexto = 12F;

        // string1 is empty and string2 is not, so AgregaRen2Col puts an empty cell in the label
        // column and the title in the value column instead of spanning both.
        string1 = "";
        string2 = "I. DATOS DEL AGENTE";
        AgregaRen2Col();
        //2do Renglon
        colorTexto  = colorAzulOscuro;
        colorFondo  = colorBlanco;
        fontTexto   = Font.getHelveticaBold();
        medidaTexto = 12F;

        string1 = "Nombre:";
        string2 = datosvi.nombreAgente;
        AgregaRen2Col();
        // Applied to the row just added, giving its cells a 1-point left edge that separates the
        // label column from the value column.
        renSeccion.getCellDefault().getBorder().getLeft().setWidth(1F);
        renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzulOscuro);
        //3er Renglon
        colorTexto  = colorAzulOscuro;
        colorFondo  = colorBlanco;
        fontTexto   = Font.getHelveticaBold();
        medidaTexto = 12F;

        string1 = "Teléfono:";
        string2 = datosvi.telefonoAgente;
        AgregaRen2Col();
        renSeccion.getCellDefault().getBorder().getLeft().setWidth(1F);
        renSeccion.getCellDefault().getBorder().getLeft().setColor(colorAzulOscuro);
        // Actualiza Valores de posiciones y muestra la seccion
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**
     * Left half of the second band: a 270-point table (130 + 140) with the plan and the main
     * insured's name, age and sex.
     */
    private void  SeccionGeneral(){
        anchoTmp.clear();
        anchoTmp.add(130F);
        anchoTmp.add(140F);
        posX = 0F;
        // A 10-point gap between the agent box and this band.
        posY = posY + 10F;
        // 300 points is only the space given to the table; the cursor later moves by the height
        // the rows actually take.
        tblSeccion = CreaTabla(posX, posY , anchoTmp, 270F, 300F);
        tblSeccion.getBorder().setWidth( 1F);
        tblSeccion.getBorder().setColor(colorAzulOscuro);

        // 1er Renglon
        colorTexto  = colorBlanco;
        colorFondo  = colorAzulOscuro;
        fontTexto   = Font.getHelveticaBold();
        medidaTexto = 12F;

        string1 = "II. INFORMACIÓN GENERAL";
        string2 = "";
        AgregaRen2Col();
        //2do Renglon
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        colorFondo = colorBlanco;
        string1 = "Plan:";
        colorTexto = colorGris;
        // indexPlan must be a valid position in lstPlan, or get throws.
        string2 = datosPrimor.lstPlan.get(datosPrimor.indexPlan);
        AgregaRen2Col();
        // Gives both cells of the row only a 1-point left edge, which draws the divider between
        // the columns on a row whose own borders were set to 0.
        ColorBorde(0,colorAzulOscuro,false,false,false,true,1F);
        ColorBorde(1,colorAzulOscuro,false,false,false,true,1F);

        //3er renglon
        string1 = "Asegurado titular ";
        string2 = datosPrimor.nombreTitular;
        AgregaRen2Col();
        ColorBorde(0,colorAzulOscuro,false,false,false,true,1F);
        ColorBorde(1,colorAzulOscuro,false,false,false,true,1F);
        //4to renglon
        string1 = "Edad ";
        // Whole-number age passed through genSubs with the pattern "##".
        string2 = genSubs.FormatoNumInteger("##",datosPrimor.edadTitular);
        AgregaRen2Col();
        ColorBorde(0,colorAzulOscuro,false,false,false,true,1F);
        ColorBorde(1,colorAzulOscuro,false,false,false,true,1F);
        //5to renglon
        string1 = "Sexo ";
        // Any value other than exactly "M" is printed as female, including an empty string; a null
        // sexoTitular throws here.
        if(datosPrimor.sexoTitular.equals("M")) {
            string2 = "Masculino";
        }else{
            string2 = "Femenino";
        }
        AgregaRen2Col();
        ColorBorde(0,colorAzulOscuro,false,false,false,true,1F);
        ColorBorde(1,colorAzulOscuro,false,false,false,true,1F);
        // Actualiza Valores de posiciones y muestra la seccion
        posYtemp = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**
     * Right half of the second band, drawn next to the general table: product name, currency and
     * payment form.
     */
    private void  SeccionProducto(){
        // The general table ends at X 270, so starting at 280 leaves a 10-point gap.
        posX = 280F;
        anchoTmp.clear();
        anchoTmp.add(155F);
        // Second column takes what remains of the 520-point width: 520 − 280 − 155 = 85 points, so
        // the two columns fill exactly the 240-point table.
        anchoTmp.add(anchoRen-posX-155F);
        tblSeccion = CreaTabla(posX, posY , anchoTmp, anchoRen-posX, 75F);
        tblSeccion.getBorder().setWidth( 1F);
        tblSeccion.getBorder().setColor(colorAzulOscuro);

        // 1er Renglon
        colorTexto  = colorBlanco;
        colorFondo  = colorAzulOscuro;
        fontTexto   = Font.getHelveticaBold();
        medidaTexto = 12F;

        string1 = "III. INFORMACIÓN DEL PRODUCTO";
        string2 = "";
        AgregaRen2Col();
        //2do Renglon
        txtAlineado = TextAlign.CENTER;
        // Acts on the title row just added, centering it before the next row is created.
        renSeccion.getCellDefault().setAlign(txtAlineado);
        colorFondo = colorBlanco;
        colorTexto = colorAzulOscuro;
        medidaTexto = 10F;
        // Product name depends on whether the additional-sum variant was chosen; the same flag
        // later chooses which sum list and reimbursement limit are printed.
        if (datosPrimor.sumaAdicional){
            string1 = "Primordial Incremento en Suma Asegurada";
        }else{
            string1 = "Primordial Base";
        }

        string2 = "";
        AgregaRen2Col();
        // string2 is empty, so the product name fills one cell spanning both columns, and only
        // cell 0 exists to be centered and bordered.
        renSeccion.getCells().getCell2(0).setAlign(TextAlign.CENTER);
        ColorBorde(0,colorAzulOscuro,false,false,false,true,1F);

        //3er renglon
        fontTexto   = Font.getHelvetica();
        colorTexto = colorGris;
        string1 = "Moneda";
        string2 = "Nacional";
        AgregaRen2Col();
        ColorBorde(0,colorAzulOscuro,false,false,false,true,1F);
        ColorBorde(1,colorAzulOscuro,false,false,false,true,1F);

        //4to renglon
        string1 = "Forma de pago";
        string2 = datosPrimor.lstFormaPago.get(datosPrimor.indexFormaPago);
        AgregaRen2Col();
        ColorBorde(0,colorAzulOscuro,false,false,false,true,1F);
        ColorBorde(1,colorAzulOscuro,false,false,false,true,1F);

        // Actualiza Valores de posiciones y muestra la seccion
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**
     * Applicants table across the full 520-point width (155 + 100 + 80 + 100 + 85): a title, a
     * column header row, one row per insured person, then right-aligned totals.
     */
    private  void SeccionSolicitantes(){
        anchoTmp.clear();
        anchoTmp.add(155F);
        anchoTmp.add(100F);
        anchoTmp.add(80F);
        anchoTmp.add(100F);
        anchoTmp.add(85F);
        posX = 0F;
        // Starts 10 points below the general-information table, using the bottom saved in
        // posYtemp.
        posY = posYtemp + 10F;
        tblSeccion = CreaTabla(posX, posY , anchoTmp, anchoRen, 300F);
        tblSeccion.getBorder().setWidth( 1F);
        tblSeccion.getBorder().setColor(colorAzulOscuro);
        // 1er Renglon
        colorTexto  = colorBlanco;
        colorFondo  = colorAzulOscuro;
        fontTexto   = Font.getHelveticaBold();
        medidaTexto = 12F;

        // Built directly instead of through AgregaRen2Col, because the title must span all five
        // columns.
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(1F);
        tblSeccion.getBorder().setColor(colorAzulOscuro);

        txtTemp = "IV. DATOS DE LOS SOLICITANTES";
        // The second argument makes the cell span all five columns.
        renSeccion.getCells().add(txtTemp,5);
        txtAlineado = TextAlign.CENTER;
        renSeccion.getCells().getCell2(0).setAlign(txtAlineado);
        ColorBorde(0,colorAzulOscuro,true,true,true,true,1F);

        //2do Renglon

        colorFondo = colorBlanco;
        colorTexto = colorAzulOscuro;
        string1 = "Nombre";
        string2 = "Parentesco";
        string3 = "Sexo";
        string4 = "Edad";
        string5 = "Prima anual";
        AgregaRen5Col();
        // Applied to the header row after its cells exist; cells 1 to 4 get a left edge so the
        // column dividers show on a row whose borders were zeroed.
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        // Column 0 is skipped, since the table's outer border already draws that edge.
        for (int j = 1; j < 5; j++){
            ColorBorde(j,colorAzulOscuro,false,false,false,true,1F);
        }
        //3er renglon en adelante
            fontTexto   = Font.getHelvetica();
            colorTexto = colorGris;
            // One row per entry in listaAseg, with the getters' values used as they are; when the
            // list is empty no row is added here.
            for (int i = 0; i < datosPrimor.listaAseg.size(); i++) {
                string1 = datosPrimor.listaAseg.get(i).getNombreAseg();
                string2 = datosPrimor.listaAseg.get(i).getParentescoAseg();
                string3 = datosPrimor.listaAseg.get(i).getSexoAseg();
                string4 = datosPrimor.listaAseg.get(i).getEdadAseg();
                string5 = datosPrimor.listaAseg.get(i).getPrimaAseg();
                AgregaRen5Col();
                renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
                renSeccion.getCells().getCell2(2).setAlign(TextAlign.CENTER);
                renSeccion.getCells().getCell2(3).setAlign(TextAlign.CENTER);
                renSeccion.getCells().getCell2(4).setAlign(TextAlign.RIGHT);
                ColorBorde(1,colorAzulOscuro,false,false,false,true,1F);
                ColorBorde(2,colorAzulOscuro,false,false,false,true,1F);
                ColorBorde(3,colorAzulOscuro,false,false,false,true,1F);
                ColorBorde(4,colorAzulOscuro,false,false,false,true,1F);
            }
            //Ultimo renglon
            ColorBorde(0,colorAzulOscuro,false,false,true,false,1F);
            ColorBorde(1,colorAzulOscuro,false,false,true,true,1F);
            ColorBorde(2,colorAzulOscuro,false,false,true,true,1F);
            ColorBorde(3,colorAzulOscuro,false,false,true,true,1F);
            ColorBorde(4,colorAzulOscuro,false,false,true,true,1F);

            // Totals rows use AgregaRenTotales: string1 in column 0, the label spanning columns 1
            // to 3, and the amount in column 4. The first row also shows the applicant count, for
            // example "Total de solicitantes: 3" for three entries.
            string1 = "Total de solicitantes: " + datosPrimor.listaAseg.size();
            string2 = "Prima Neta";
            string3 = genSubs.FormatoNumDouble("###,###.00", datosPrimor.primaNeta);
            AgregaRenTotales();
            renSeccion.getCells().getCell2(2).getBorder().getLeft().setWidth(1F);
            renSeccion.getCells().getCell2(2).getBorder().getLeft().setColor(colorAzulOscuro);
            // The total rows differ from the data rows by using only a left divider before the
            // amount, so the other sides of the label and amount cells are cleared here.
            renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0F);
            renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(0F);
            renSeccion.getCells().getCell2(0).getBorder().getBottom().setWidth(0F);
            renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getBottom().setWidth(0F);

            string1 = "";
            string2 = "Recargo forma de pago" ;
            string3 = genSubs.FormatoNumDouble("###,###.00", datosPrimor.recargoFP);
                AgregaRenTotales();
            renSeccion.getCells().getCell2(2).getBorder().getLeft().setColor(colorAzulOscuro);
            renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getBottom().setWidth(0F);

            string1 = "";
            string2 = "Derecho de póliza";
            string3 = genSubs.FormatoNumDouble("###,###.00", datosPrimor.derPolTotal);
            AgregaRenTotales();
            // The policy-fee and IVA rows differ from their neighbours by coloring the bottom edge
            // of the label and amount cells.
            renSeccion.getCells().getCell2(1).getBorder().getBottom().setColor(colorAzulOscuro);
            renSeccion.getCells().getCell2(1).getBorder().getTop().setWidth(0F);
            renSeccion.getCells().getCell2(1).getBorder().getLeft().setWidth(0F);
            renSeccion.getCells().getCell2(1).getBorder().getRight().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getLeft().setColor(colorAzulOscuro);
            renSeccion.getCells().getCell2(2).getBorder().getBottom().setColor(colorAzulOscuro);
            renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(0F);

            string1 = "";
            string2 = "Subtotal";
            string3 = genSubs.FormatoNumDouble("###,###.00", datosPrimor.subTotal);
            AgregaRenTotales();
            renSeccion.getCells().getCell2(2).getBorder().getLeft().setColor(colorAzulOscuro);
            renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getBottom().setWidth(0F);

            string1 = "";
            string2 = "IVA";
            string3 = genSubs.FormatoNumDouble("###,###.00", datosPrimor.IVA);
            AgregaRenTotales();
            renSeccion.getCells().getCell2(1).getBorder().getBottom().setColor(colorAzulOscuro);
            renSeccion.getCells().getCell2(1).getBorder().getTop().setWidth(0F);
            renSeccion.getCells().getCell2(1).getBorder().getLeft().setWidth(0F);
            renSeccion.getCells().getCell2(1).getBorder().getRight().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getLeft().setColor(colorAzulOscuro);
            renSeccion.getCells().getCell2(2).getBorder().getBottom().setColor(colorAzulOscuro);
            renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(0F);

            string1 = "";
            string2 = "Prima total";
            string3 = genSubs.FormatoNumDouble("###,###.00", datosPrimor.primaTotal);
            AgregaRenTotales();
            renSeccion.getCells().getCell2(2).getBorder().getLeft().setColor(colorAzulOscuro);
            renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getBottom().setWidth(0F);


        // Payment split rows are added only for a payment form after the one at index 0 in
        // lstFormaPago.
        if (datosPrimor.indexFormaPago > 0){
            string1 = "";
            string2 = "Primer pago";
            string3 = genSubs.FormatoNumDouble("###,###.00", datosPrimor.primerPago);
            AgregaRenTotales();
            renSeccion.getCells().getCell2(2).getBorder().getLeft().setColor(colorAzulOscuro);
            renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getBottom().setWidth(0F);

            string1 = "";
            string2 = "Subsecuentes";
            string3 = genSubs.FormatoNumDouble("###,###.00", datosPrimor.subsecuentes);
            AgregaRenTotales();
            renSeccion.getCells().getCell2(2).getBorder().getLeft().setColor(colorAzulOscuro);
            renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(0F);
            renSeccion.getCells().getCell2(2).getBorder().getBottom().setWidth(0F);
        }

        // Cursor moves to the bottom of the applicants table, but the next section opens a new
        // page and sets posY from its header.
        posY = NuevaCoordenadaY(posY,tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**
     * Opens page two with the header image, then draws the product description title and the
     * conditions table with a sum insured and waiting period for each condition.
     */
    private  void SeccionDesProducto(){
        // From here on sections draw on this new page, because every later element is added to
        // paginaDoc.
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);
        Header();//Pagina2
        anchoTmp.clear();
        anchoTmp.add(520F);

        posX = 0F;
        // Header left posY at its own bottom, so the title box starts 10 points below the header
        // image.
        posY = posY +10F;
        tblSeccion = CreaTabla(posX,  posY, anchoTmp , 520F , 85F);
        tblSeccion.getBorder().setWidth( 1F);
        tblSeccion.getBorder().setColor(colorAzulOscuro);
        // 1era linea del titulo
        string1 = "V. DESCRIPCIÓN GENERAL DEL PRODUCTO";
        // AgregaRenglon builds a plain one-column row; its default font, colors and alignment are
        // then replaced for this row.
        AgregaRenglon(alturaRen,12F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        // Cell defaults are set before the cell is added, so the text cell added next takes them.
        renSeccion.getCellDefault().setBackgroundColor(colorAzulOscuro);
        renSeccion.getCellDefault().setTextColor(colorBlanco);
        renSeccion.getCells().add(string1);
        // 2da linea del titulo
        string1 = "1) INDEMNIZACIÓN POR DIAGNÓSTICO O TRATAMIENTO.";
        AgregaRenglon(alturaRen,10F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorAzulOscuro);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        renSeccion.getCells().add(string1);
        // 3era linea del titulo
        string1 = "Paga el 100% de la Suma Asegurada definida para cada padecimiento y/o procedimiento.";
        AgregaRenglon(alturaRen,10F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorGris);
        renSeccion.getCells().add(string1);

        // Actualiza Valores de posiciones y muestra la seccion
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);


        //tabla de  padecimientos   a partir de aqui
        tablas.CargaPadecimientos();

        // Three columns of 265, 115 and 140 points, filling the 520-point width.
        anchoTmp.clear();
        anchoTmp.add(265F);
        anchoTmp.add(115F);
        anchoTmp.add(140F);

        posX = 0F;
        // Starts 12 points above the bottom of the title box, and its top border is removed, so
        // the conditions table and the title box look like one block; with the title box ending at
        // Y 150, this table starts at 138.
        posY = posY -12F;
        tblSeccion = CreaTabla(posX,  posY, anchoTmp , 520F , 600F);
        tblSeccion.getBorder().setWidth( 1F);
        tblSeccion.getBorder().setColor(colorAzulOscuro);
        tblSeccion.getBorder().getTop().setWidth(0F);

        colorTexto  = colorAzulOscuro;
        colorFondo  = colorBlanco;
        fontTexto   = Font.getHelveticaBold();
        medidaTexto = 8F;

        // 1er Renglon
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        // Column header row, centered, with dividers on the right of the first two columns and a
        // bottom edge under all three.
        string1 = "PADECIMIENTO O PROCEDIMIENTO";
        string2 = "SUMA ASEGURADA";
        string3 = "PERÍODO DE ESPERA";
        AgregaRen3Col();
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(0).setVAlign(VAlign.CENTER);
        renSeccion.getCells().getCell2(1).setVAlign(VAlign.CENTER);
        renSeccion.getCells().getCell2(2).setVAlign(VAlign.CENTER);
        ColorBorde(0,colorAzulOscuro,false,true,true,false,0.5F);
        ColorBorde(1,colorAzulOscuro,false,true,true,false,0.5F);
        ColorBorde(2,colorAzulOscuro,false,false,true,false,0.5F);

        // del 2do renglon en adelante se cargan todos los padecimientos
        colorTexto  = colorNegro;
        fontTexto   = Font.getHelvetica();
        // Condition rows are shorter, at 12 points with 9-point text; the height is set back to 15
        // after the loop.
        alturaRen = 12F;
        medidaTexto = 9F;
        // lstPadecimientos drives the count, so lstPeriodoEspera and whichever sum list is used
        // must have at least as many entries, or get throws.
        for(int i = 0; i < datosPrimor.lstPadecimientos.size();i++) {
            string1 = datosPrimor.lstPadecimientos.get(i);
            // The additional-sum variant prints the amounts from lstSumaAdicional instead of
            // lstSumaPadecimiento, as whole numbers with thousands grouping.
            if (datosPrimor.sumaAdicional) {
                string2 = genSubs.FormatoNumInteger("###,###", datosPrimor.lstSumaAdicional.get(i));
            } else {
                string2 = genSubs.FormatoNumInteger("###,###", datosPrimor.lstSumaPadecimiento.get(i));
            }
            string3 = datosPrimor.lstPeriodoEspera.get(i);
            AgregaRen3Col();
            ColorBorde(0,colorAzulOscuro,false,true,false,false,0.5F);
            ColorBorde(1,colorAzulOscuro,false,true,false,false,0.5F);
            renSeccion.getCellDefault().setVAlign(VAlign.CENTER);
            renSeccion.getCells().getCell2(1).setAlign(TextAlign.RIGHT);
            renSeccion.getCells().getCell2(2).setAlign(TextAlign.RIGHT);
            Double commonDenominatorDouble = i / 2.0;
            // Renglones alternados en blanco y gris claro
            if (i % 2 == 0){
                renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
            }else{
                renSeccion.getCellDefault().setBackgroundColor(colorGrisClaro);
            }
        }

        // Later sections use alturaRen for their text rows, so it must not stay at the 12 points
        // used by the condition rows.
        alturaRen = 15F;//Vuelve a establecer la altura del renglon a su estado normal
        // Actualiza Valores de posiciones y muestra la seccion
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**
     * Fills the rest of page two with three tables: daily hospital income and accident
     * reimbursement texts, footnotes, and a closing line with the validity period and version
     * number.
     */
    private void  SeccionNotas(){
        //formato de fechas
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());

        anchoTmp.clear();
        anchoTmp.add(520F);

        posX = 0F;
        // Placed right at the cursor with no gap, directly after the conditions table.
        tblSeccion = CreaTabla(posX,  posY, anchoTmp , 520F , 120F);
        tblSeccion.getBorder().setWidth( 1F);
        tblSeccion.getBorder().setColor(colorAzulOscuro);
        //espacio en blanco

        string1 = "";
        // A 5-point empty row used as vertical spacing inside the bordered box.
        AgregaRenglon(5F,5F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorBlanco);
        renSeccion.getCells().add(string1);

        // Renta diaria por hospitalizacion
        string1 = "2) RENTA DIARIA POR HOSPITALIZACIÓN";
        AgregaRenglon(alturaRen,10F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorAzulOscuro);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        renSeccion.getCells().add(string1);
        // Descripcion
        string1 = "$800 diarios a partir del tercer día en caso de enfermedad y a partir del primer día de hospitalización ";
        string1 = string1 + "en caso de accidente y hasta un tope máximo de 30 días para ambos casos.";
        AgregaRenglon(alturaRen,10F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorGris);
        renSeccion.getCells().add(string1);


        //espacio en blanco
        string1 = "";
        AgregaRenglon(5F,5F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorBlanco);
        renSeccion.getCells().add(string1);

        // Gastos Médicos
        string1 = "3) REEMBOLSO DE GASTOS MÉDICOS POR ACCIDENTE";
        AgregaRenglon(alturaRen,10F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorAzulOscuro);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        renSeccion.getCells().add(string1);
        // Descripcion
        if (datosPrimor.sumaAdicional){
            string1 = "El monto máximo de reembolso es de $30,000 por vigencia por Asegurado para accidentes mayores a $1,000.";
        }else {
            string1 = "El monto máximo de reembolso es de $15,000 por vigencia por Asegurado para accidentes mayores a $1,000.";
        }
        AgregaRenglon(alturaRen,10F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorGris);
        renSeccion.getCells().add(string1);

        //espacio en blanco
        string1 = "";
        AgregaRenglon(5F,5F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorBlanco);
        renSeccion.getCells().add(string1);

        // The footnote table is placed at the bottom of this box.
        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);


        anchoTmp.clear();
        anchoTmp.add(520F);

        posX = 0F;
        tblSeccion = CreaTabla(posX,  posY, anchoTmp , 520F , 85F);
        tblSeccion.getBorder().setWidth( 1F);
        tblSeccion.getBorder().setColor(colorAzulOscuro);

        //espacio en blanco

        string1 = "";
        AgregaRenglon(5F,5F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorBlanco);
        renSeccion.getCells().add(string1);

        // Padecimiento
        string1 = "(1) Padecimiento. (2) Procedimiento";
        AgregaRenglon(alturaRen,10F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorGris);
        renSeccion.getCellDefault().setFont(Font.getHelveticaOblique());
        renSeccion.getCells().add(string1);
        // Nota
        string1 = "Nota: sólo se otorga una indemnización por evento";
        AgregaRenglon(alturaRen,10F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorGris);
        renSeccion.getCells().add(string1);

        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);


        anchoTmp.clear();
        anchoTmp.add(520F);

        posX = 0F;
        // 5 points below the footnotes; its border is white, so on the white page this table shows
        // no visible frame.
        tblSeccion = CreaTabla(posX,  posY + 5F, anchoTmp , 520F , 85F);
        tblSeccion.getBorder().setWidth( 1F);
        tblSeccion.getBorder().setColor(colorBlanco);

        string1 = "La presente cotización tiene una vigencia de 30 días naturales a partir de la fecha de elaboración: ";

        // Adds the current date, so every regeneration restarts the stated 30-day period.
        string1 = string1 + sdf.format(c.getTime());
        AgregaRenglon(alturaRen,10F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().setBackgroundColor(colorBlanco);
        renSeccion.getCellDefault().setTextColor(colorAzulOscuro);
        renSeccion.getCells().add(string1);

        // Smaller 8-point row with 1-point padding for the version line.
        AgregaRenglon(8F,8F,1F);
        string1 = "Versión: " + datosvi.numVersion ;
        renSeccion.getCellDefault().setTextColor(colorAzulOscuro);
        renSeccion.getCells().add(string1);


        posY = NuevaCoordenadaY(posY, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }

    /**
     * Builds a fixed-position footer block at Y 675 with the validity period and version number,
     * each line spanning three columns of a 500-point borderless table.
     */
    private void SeccionPiePagina(){
        //formato de fechas
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());

        // Tabla de la cajita de la vigencia
        anchoTmp.clear();
        anchoTmp.add(150F);
        anchoTmp.add(150F);
        anchoTmp.add(200F);

        //Aqui posicionamos la tabla de manera obligatoria
        posY = 675F;
        // Placed at a fixed coordinate instead of the cursor, so it sits at the same height
        // whatever was drawn above.
        tblSeccion = CreaTabla(0F, posY , anchoTmp, 500F, 400F);
        tblSeccion.getBorder().setWidth( 0F);
        //espacio en blanco
        AgregaRenglon(8F,8F,2F);
        AgregaRenglon(8F,8F,2F);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        // A local variable that hides the string1 field, so the shared field is left unchanged.
        String string1 = "La presente cotización tiene una vigencia de 30 días naturales a partir de la fecha de elaboración: ";

        string1 = string1 + sdf.format(c.getTime());
        renSeccion.getCells().add(string1,3);

        AgregaRenglon(8F,8F,1F);
        string1 = "Versión: " + datosvi.numVersion ;
        renSeccion.getCells().add(string1,3);

        paginaDoc.getElements().add(tblSeccion);
    }

    /**
     * Builds a letter page of labels and bulleted lists, placing each element below the previous
     * one by adding the previous height and a gap to posY.
     */
    private  void FormatoCarta(){
        paginaDoc  = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);
        Header();
        txtTemp = "MédicaLife";
        posX = 0F;
        // 40 points below the header bottom that Header left in posY.
        posY = posY + 40F;
        anchoTexto = anchoRen;
        alturaRen = 10F;
        idFont = Font.getHelveticaBold();
        fontSize = 10F;
        txtAlineado = TextAlign.LEFT;
        txtColor    =   colorNegro;
        lblTexto = new Label(txtTemp,posX, posY, anchoTexto,alturaRen,idFont,fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);

        if (datosPrimor.sexoTitular.equals("Masculino")){
            txtTemp = "Estimado ";
        }else {
            txtTemp = "Estimado ";
        }
        txtTemp = txtTemp + datosPrimor.nombreTitular;
        posX = 0F;
        posY = posY + 30F;
        anchoTexto = anchoRen;
        alturaRen = 10F;
        idFont = Font.getHelveticaBold();
        fontSize = 10F;
        txtAlineado = TextAlign.LEFT;
        txtColor    =   colorNegro;
        lblTexto = new Label(txtTemp,posX, posY, anchoTexto,alturaRen,idFont,fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Después de haber platicado contigo y haber analizado tu requerimiento e interés para adquirir un producto ";
        txtTemp = txtTemp + "de Aseguradora Ejemplo, tienes en tus manos la cotización de una de las mejores plataformas de seguros de Gastos Médicos ";
        txtTemp = txtTemp + "Mayores en el mercado, especialmente diseñada para respaldarte económicamente a tí y a tu familia, ";
        txtTemp = txtTemp + "ya que en caso de que ocurra una eventualidad protegida en el contrato de seguro recibirás una Suma Asegurada ";
        txtTemp = txtTemp + "por cada padecimiento amparado de acuerdo a las coberturas contratadas y en caso de que dicho padecimiento ";
        txtTemp = txtTemp + "ocurra durante la vigencia de la misma. ";
        // The body label is given 70 points of height to hold the long wrapped paragraph.
        posY = posY + 30F;
        alturaRen = 70F;
        idFont = Font.getHelvetica();
        lblTexto = new Label(txtTemp,posX, posY, anchoTexto,alturaRen,idFont,fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Las principales ventajas y beneficios que te ofrece MédicaLife Primordial son:";
        // Steps past the 70-point paragraph plus a 10-point gap: posY grows by 80.
        posY = posY + (10F + alturaRen);
        alturaRen = 15F;
        idFont = Font.getHelvetica();
        lblTexto = new Label(txtTemp,posX, posY, anchoTexto,alturaRen,idFont,fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);

        posX = 0F;
        posY = posY + 20F;
        anchoLista = 490F;
        altoLista = 60F;
        // Each list has a fixed 60-point height and 490-point width, and the next element is
        // placed 10 points after that height.
        lista = new UnorderedList(posX,posY,anchoLista,altoLista,Font.getHelvetica(),fontSize,UnorderedListStyle.DISC);
        txtTemp = "Recibirás una Suma Asegurada dependiendo del diagnóstico o padecimiento amparado.";
        lista.getListItems().add(txtTemp);
        txtTemp = "Te reembolsamos tus Gastos Médicos en caso de sufrir un accidente, con límite pactado en las condiciones generales de la póliza.";
        lista.getListItems().add(txtTemp);
        txtTemp = "En caso de hospitalización, recibirás una Renta Diaria con un máximo de 30 días, podrás elegir el hospital de tu preferencia (público o privado).";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);

        txtTemp = "Lo anterior de acuerdo a las Condiciones Generales del seguro contratado.";
        // Advances by the list's 60 points plus 10, whatever height the three items actually need.
        posY = posY + (altoLista + 10F);
        alturaRen = 10F;
        idFont = Font.getHelvetica();
        fontSize = 8F;
        lblTexto = new Label(txtTemp,posX, posY, anchoTexto,alturaRen,idFont,fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Las características principales del seguro son:";
        posY = posY + (alturaRen + 10F);
        alturaRen = 10F;
        idFont = Font.getHelvetica();
        fontSize = 10F;
        lblTexto = new Label(txtTemp,posX, posY, anchoTexto,alturaRen,idFont,fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);


        posX = 0F;
        posY = posY + (alturaRen + 10F);
        anchoLista = 490F;
        altoLista = 60F;
        lista = new UnorderedList(posX,posY,anchoLista,altoLista,Font.getHelvetica(),fontSize,UnorderedListStyle.DISC);
        txtTemp = "Puedes realizar el pago de tu seguro con Cargo Automático a Tarjeta de Crédito o Tarjeta de Débito.";
        lista.getListItems().add(txtTemp);
        txtTemp = "La forma de pago puede ser Mensual,Trimestral, Semestral o Anual, de acuerdo a como lo hayas contratado.";
        lista.getListItems().add(txtTemp);
        txtTemp = "La póliza es válida en Territorio Nacional.";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);

        txtTemp = "Reiteramos nuestro compromiso contigo y tu familia para que en todo momento tengan a su alcance apoyo y bienestar.";
        posY = posY + (altoLista + 10F);
        alturaRen = 15F;
        idFont = Font.getHelvetica();
        fontSize = 10F;
        lblTexto = new Label(txtTemp,posX, posY, anchoTexto,alturaRen,idFont,fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "\"Porque un problema de salud no tiene por qué ser un problema financiero\"";
        // Uses the 60-point list height plus 20 for an 80-point step, leaving extra space before
        // the quoted line.
        posY = posY + (altoLista + 20F);
        alturaRen = 15F;
        idFont = Font.getHelveticaBold();
        fontSize = 10F;
        lblTexto = new Label(txtTemp,posX, posY, anchoTexto,alturaRen,idFont,fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Atentamente";
        posY = posY + (alturaRen + 20F);
        alturaRen = 15F;
        idFont = Font.getHelveticaBold();
        fontSize = 10F;
        lblTexto = new Label(txtTemp,posX, posY, anchoTexto,alturaRen,idFont,fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Aseguradora Ejemplo, S.A. de C.V.";
        posY = posY + (alturaRen + 5F);
        alturaRen = 15F;
        idFont = Font.getHelveticaBold();
        fontSize = 10F;
        lblTexto = new Label(txtTemp,posX, posY, anchoTexto,alturaRen,idFont,fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);
    }

    /**
     * Puts the header image in a borderless 520-point table at the top of the current page and
     * moves posY to its bottom, so the page's first section starts below it.
     */
    private void Header(){
        posHeader = 0F;
        anchoTmp.clear();
        anchoTmp.add(520F);
        // tblSeccion is reused for the header, so this must run before a section creates its own
        // table.
        tblSeccion = CreaTabla(0F, posHeader, anchoTmp, 520F, 50F);
        tblSeccion.getBorder().setWidth(0F);
        ConstruyeTblHeader();
        paginaDoc.getElements().add(tblSeccion);
        // Measured from 0 because the header always sits at the top of the body.
        posY = NuevaCoordenadaY(0F,tblSeccion);
    }
    /**
     * Places the cover image in a borderless 520-point table at the top of the first page and
     * moves posY to its bottom.
     */
    private void ImagenPortada(){
        anchoTmp.clear();
        anchoTmp.add(520F);
        posY = 0F;
        tblSeccion  =   CreaTabla(0F,posY,anchoTmp,520F,255F);
        tblSeccion.getBorder().setWidth(0F);
        renSeccion  =   tblSeccion.getRows().add(alturaRen,Font.getHelvetica(),16F,colorAzulOscuro,colorBlanco);
        renSeccion.getCellDefault().getBorder().setWidth(0F);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(0F);
        renSeccion.getCellDefault().getBorder().getLeft().setWidth(0F);
        renSeccion.getCellDefault().getBorder().getRight().setWidth(0F);
        renSeccion.getCellDefault().getBorder().getTop().setWidth(0F);

        // Relative path, so the file is looked up from the process's working directory.
        String archivoImagen = "src/ImgPrimordial/Portada.jpg";
        try{
            portadaPrimordial = new Image(archivoImagen,0F,0F);
        }
        catch (Exception e){
            System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Portada Primordial");
        }
        // When the load failed, the cell gets whatever portadaPrimordial already held, which is
        // null if no earlier load succeeded.
        renSeccion.getCells().add(portadaPrimordial);
        paginaDoc.getElements().add(tblSeccion);
        posY = NuevaCoordenadaY(posY,tblSeccion);
    }

    /**
     * Adds one borderless row holding the header image to the current tblSeccion; a failed load
     * shows a message and leaves logo1Met with its previous value.
     */
    private void ConstruyeTblHeader(){
        String archivoLogo = "";
        renSeccion = tblSeccion.getRows().add(alturaRen,Font.getHelveticaBold(),16F,colorBlanco,colorBlanco);
        renSeccion.getCellDefault().getBorder().setWidth(0F);
        archivoLogo = "src/ImgPrimordial/Encabezado.jpg";
        try{
            logo1Met = new Image(archivoLogo,0F,0F);
        }
        catch (Exception e){
            System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Encabezado");
        }
        // Added even after a failed load, using the earlier image or null.
        renSeccion.getCells().add(logo1Met);

    }

    /**
     * Puts the footer table into a document template, so the pages of the document can show it
     * without adding it to each page.
     */
    private void Footer(){
        Template template = new Template();
        TablaFooter();
        // Moves the table down to Y 650 after it was built at 0; its three rows are 30, 15 and 20
        // points tall, 65 in all.
        tblFooter.setY(650F);
        template.getElements().add(tblFooter);
        // Replaces any template set on the document before.
        docCotiz.setTemplate(template);
    }

    /**
     * Creates the borderless footer table with columns of 140, 30 and 350 points and fills its
     * rows.
     */
    private  void TablaFooter(){
        posFooter = 0F;
        anchoTmp.clear();
        anchoTmp.add(140F);
        anchoTmp.add(30F);
        anchoTmp.add(350F);
        // Creates tblFooter, which ConstruyeTblFooter fills through renFooter.
        tblFooter = CreaTabla(0F, posFooter, anchoTmp, 520F, 200F);
        tblFooter.getBorder().setWidth(0F);
        ConstruyeTblFooter();
    }

    /**
     * Footer rows: two icons and a contact line, then an address line, then a slogan, the last two
     * spanning all three columns.
     */
    private  void  ConstruyeTblFooter(){
        String archivoLogo = "";
        // First row is 30 points high with bold 12-point dark-blue text on white.
        renFooter = tblFooter.getRows().add(30F,Font.getHelveticaBold(),12F,colorAzulOscuro,RgbColor.getWhite());
        archivoLogo = "src/ImgPrimordial/fb.png";
        try{
            logoFBX = new Image(archivoLogo,0F,0F);
        }
        catch (Exception e){
            System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Logo FB");
        }
        renFooter.getCells().add(logoFBX);
        // Se agrega el icono de twitter
        archivoLogo = "src/ImgPrimordial/tw.png";
        // logoFBX is loaded again for the second icon; the first image was already added to its
        // cell. If this load fails, the field still holds the first icon, which is then added a
        // second time.
        try{
            logoFBX = new Image(archivoLogo,0F,0F);
        }
        catch (Exception e){
            System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Logo X");
        }
        renFooter.getCells().add(logoFBX);

        txtTemp = "aseguradora.example  |  00 0000 0000  |  800 000 0000";
        renFooter.getCells().add(txtTemp);
        // Right-aligning the first cell and centering the second puts the two icons side by side
        // next to the text column.
        renFooter.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
        renFooter.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renFooter.getCellDefault().getBorder().getTop().setWidth(0F);
        renFooter.getCellDefault().getBorder().getRight().setWidth(0F);
        renFooter.getCellDefault().getBorder().getLeft().setWidth(0F);
        renFooter.getCells().getCell2(0).getBorder().getRight().setWidth(0F);
        // The bottom edge stays as the only visible border of this row; top, left and right are
        // cleared on the row defaults, and the first cell's right edge is cleared as well.
        renFooter.getCellDefault().getBorder().getBottom().setColor(colorGris);

        // Second row: 6-point gray address text, borderless.
        renFooter = tblFooter.getRows().add(15F, Font.getHelvetica(),6F,colorGris,RgbColor.getWhite());
        renFooter.getCellDefault().getBorder().setWidth(0F);
        txtTemp = "Aseguradora Ejemplo, S.A de C.V. Calle Ejemplo número 100, piso 1. ";
        txtTemp = txtTemp + "Colonia Centro, Alcaldía Ejemplo. Ciudad Ejemplo, C.P. 00000";
        // Spans all three columns so the address can use the full 520-point width.
        renFooter.getCells().add(txtTemp,3);

        renFooter = tblFooter.getRows().add(20F,Font.getHelvetica(),10F,colorGris,RgbColor.getWhite());
        renFooter.getCellDefault().getBorder().setWidth(0F);
        txtTemp = "Siempre contigo, construyendo un futuro más seguro";
        // The slogan sits at the bottom of its 20-point row.
        renFooter.getCellDefault().setVAlign(VAlign.BOTTOM);
        renFooter.getCells().add(txtTemp,3);

    }

    /**
     * Adds a plain borderless row to tblSeccion with black Helvetica text on white, then leaves
     * renSeccion pointing at it. Callers add the cell afterwards, so they can change the defaults
     * first.
     */
    private void AgregaRenglon(Float renHeight,Float fontSize,Float padding){
        renSeccion = tblSeccion.getRows().add(renHeight, Font.getHelvetica(), fontSize, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0F);
        renSeccion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renSeccion.getCellDefault().getPadding().setValue(padding);
    }

    /**
     * Adds a two-column row with the current font, colors, height and padding. When string2 is
     * empty, string1 fills one cell spanning both columns; otherwise each string gets its own
     * cell. string2 must not be null, since equals is called on it.
     */
    private void AgregaRen2Col(){
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0F);
        // Only an empty string2 triggers the span; an empty string1 still gets its own empty cell.
        if (string2.equals("")){
            renSeccion.getCells().add(string1,2);
        }else {
            renSeccion.getCells().add(string1);
            renSeccion.getCells().add(string2);
        }
    }

    /**
     * Adds a five-column row from string1 to string5 with the current style settings; cell
     * alignment and borders are set by the caller afterwards.
     */
    private void AgregaRen5Col(){
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0F);
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2);
        renSeccion.getCells().add(string3);
        renSeccion.getCells().add(string4);
        renSeccion.getCells().add(string5);
    }

    /**
     * Three-column version of the same row helper, used for the conditions table.
     */
    private void AgregaRen3Col(){
        renSeccion =  tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto,colorTexto,colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0F);
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2);
        renSeccion.getCells().add(string3);
    }

    /**
     * Builds a totals row for the five-column applicants table: string1 in column 0, string2
     * spanning columns 1 to 3, and string3 in column 4. The two added spaces keep the
     * right-aligned label from touching the amount's divider.
     */
    private void AgregaRenTotales(){
        renSeccion = tblSeccion.getRows().add(alturaRen, fontTexto, medidaTexto, colorTexto, colorFondo);
        renSeccion.getCellDefault().getPadding().setValue(padding);
        renSeccion.getCellDefault().getBorder().setWidth(0F);
        renSeccion.getCells().add(string1);

        renSeccion.getCells().add(string2 + "  ",3);
        renSeccion.getCells().add(string3);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.RIGHT);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.RIGHT);
    }

    /**
     * Redraws one cell's borders on the row renSeccion points at, so it must follow the call that
     * created that row. Every side is zeroed first, and only the sides passed as true get the
     * color and width; calling it again on the same cell replaces the earlier setting.
     */
    private void ColorBorde(Integer numCelda, RgbColor colorBorde,Boolean superior, Boolean derecho,Boolean inferior,Boolean izquierdo,Float anchoBorde){
        // Clearing all four sides first means sides left as false end up hidden, whatever the row
        // defaults were.
        renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(0F);
        renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(0F);
        renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(0F);
        renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(0F);

        // Color is set before width so that a side is never drawn with a width but no chosen
        // color.
        if (superior){
            renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(anchoBorde);;
        }
        if (derecho){
            renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(anchoBorde);;
        }
        if (inferior){
            renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(anchoBorde);;
        }
        if (izquierdo){
            renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(anchoBorde);;
        }

    }

    /**
     * Creates a table at the given point with one column per width in anchoCol, a 2-point default
     * cell padding and no outer border. altoTabla is only the space given to the table; callers
     * move on by its visible height, not by this value.
     */
    private Table2 CreaTabla(Float posX,Float posY,List<Float> anchoCol,Float anchoTabla,Float altoTabla){
        Table2 tbl = new Table2(posX,posY,anchoTabla,altoTabla);
        // Rows made by the helpers set their own padding, usually 0.5, which takes the place of
        // this table default.
        tbl.getCellDefault().getPadding().setValue(2F);
        tbl.getBorder().setWidth(0F);
        Integer numCols = anchoCol.size();
        // Widths are read in order, so the list order fixes the column order; an empty list gives
        // a table with no columns.
        for (int i = 0; i < numCols;i++){
            tbl.getColumns().add(anchoCol.get(i));
        }
        return  tbl;
    }

    /**
     * Returns the Y just below a table, measured from the Y passed in, which should be the Y the
     * table was created at.
     */
    private Float NuevaCoordenadaY(Float yActual,Table2 tabla){
        Float yNueva = yActual;
        Float alturaVisible =  tabla.getVisibleHeight();
        // For example, a table created at Y 85 with a visible height of 60 gives 145.
        yNueva = yActual + alturaVisible;
        return  yNueva;
    }

    /**
     * Writes the document to a fixed file in the user's home folder, deleting any old copy first;
     * errorPDF reports whether that replacement failed.
     */
    private void DibujaPDF(){
        String nombreArchivo = "Primordial.pdf";
        errorPDF = false;
        // Same path as AbreCotizacion builds, so both methods must keep the same file name.
        String rutaUser = System.getProperty("user.home") +  File.separator + nombreArchivo;
        Path pathArchivo = Paths.get(rutaUser);
        // When an older file exists it is deleted before drawing; if the delete or the draw throws
        // IOException, the user is asked to close the previous quotation and errorPDF is set.
        if (Files.exists(pathArchivo)){
            try {
                Files.delete(pathArchivo);
                docCotiz.draw(rutaUser);
            }
            catch (IOException x){
                System.err.println(x);
                genSubs.MuestraMensaje("Por favor cierre la cotización anterior");
                errorPDF = true;
            }
        }
        else
        {
            // With no older file there is nothing to delete, so the document is drawn straight to
            // the path.
            docCotiz.draw(rutaUser);
            errorPDF = false;
        }
    }

    /**
     * Asks the desktop to open the generated PDF with the system's default application; nothing
     * happens when the Desktop API is not supported.
     */
    private void AbreCotizacion(){
        String nombreArchivo = "Primordial.pdf";
        String rutaUser = System.getProperty("user.home") +  File.separator + nombreArchivo;
        // Desktop.isDesktopSupported is false on platforms without the AWT desktop integration, so
        // no thread is started there.
        if(Desktop.isDesktopSupported())
        {
            // Opening runs on a separate thread, so a slow launch of the viewer does not hold up
            // the caller.
            new Thread(() -> { try{
                File myFile   = new File(rutaUser);
                Desktop.getDesktop().open(myFile);
            }catch (IOException e){
                // The message is handed to the JavaFX application thread with Platform.runLater,
                // because this code runs on the worker thread.
                Platform.runLater(() -> genSubs.MuestraMensaje("Es necesario tener instalado Adobe Acrobat Reader"));
            } }).start();
        }
    }

    /**
     * Sets the margins, the content width and the color palette that the rest of the layout reads;
     * it must run before the page dimensions or any table is created.
     */
    private void ValoresConstantes(){
        margenIzquierdo  = 42.5F;
        margenDerecho    = 42.5F;
        margenSuperior   = 43F;
        margenInferior   = 28.35F;
        // Content width used for full-width tables and labels, 7 points narrower than the
        // 527-point body left between the side margins.
        anchoRen     = 520F ;

        // Constantes importantes para el formato
        colorAzul      = new RgbColor(0,144,218);
        // The dark blue used for every section frame, title fill and divider in the quotation.
        colorAzulOscuro   = new RgbColor(0,144,220);
        colorAzulClaro    = new RgbColor(229,244,251);
        colorBlanco       = new RgbColor(255, 255, 255);
        colorGris          = new RgbColor(117,120,123);
        colorGrisClaro      = new RgbColor(241, 241, 241);
        colorNegro         = new RgbColor(0, 0, 0);
        colorVerde         = new RgbColor(164, 206, 78);
        colorAzulPry1    = new RgbColor(240,246,252);
        colorAzulPry2    = new RgbColor(228,239,250);
        MedicaLifeColor1 = new RgbColor(171,206,237);
        MedicaLifeColor2 = new RgbColor(255,255,255);
        MedicaLifeColor3 = new RgbColor(255,255,255);
        MedicaLifeColor4 = new RgbColor(255,255,255);
    }
}
