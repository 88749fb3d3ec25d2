/*
 * Builds a two-page letter-size quotation PDF with the DynamicPDF library from values held in the
 * DatosVI singleton, writes it as FlexiLife.pdf in the user's home folder and then asks the
 * desktop to open it. ImprimeCotizacion loads constants, creates the document and first page, and
 * FormatoFlexiLife adds the section tables in a fixed order. Each section reads a Y coordinate
 * stored by the section before it and stores the start for the next, so the order of calls
 * matters. The shared fields tblSeccion and renSeccion hold the table and row being built, and the
 * small helpers (AgregaRenglon, CentraColumna, ColorBorde and others) always act on the row added
 * last. Row shading alternates between levels 3 and 4 through colorAnterior and DefineColorRen,
 * and that toggle is shared across sections.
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
 * Single shared instance that keeps every layout value in instance fields, so each call to
 * ImprimeCotizacion rebuilds the document and overwrites the previous run's state.
 */
public class CotizFlexi {

    /**
     * Created eagerly when the class is initialised; getInstance hands back this same object every
     * time.
     */
    private static CotizFlexi cotizFlexi = new CotizFlexi();

    /**
     * Private so that getInstance is the only way to reach the object.
     */
    private CotizFlexi() {
    }

    public static CotizFlexi getInstance() {
        return cotizFlexi;
    }

    /**
     * Other singletons fetched once when the shared instance is built; datosvi supplies every
     * value printed, genSubs supplies number formatting, table lookups and message boxes.
     */
    private CalculosFlexi calculosFlexi = CalculosFlexi.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();

    /**
     * Page margins in points, assigned in ValoresConstantes; they must be set before
     * ImprimeCotizacion passes them to PageDimensions, because unboxing a null Float there throws.
     */
    Float margenIzquierdo, margenDerecho, margenSuperior, margenInferior;
    Float alturaRen, gapTablas;
    Float posHeader;
    /**
     * Number of pages added so far; reset to zero at the start of each run and incremented after
     * each page gets its header and footer.
     */
    Integer numPag = 0;
    Float alturaPag, currentY;
    /**
     * Set by DibujaPDF when the existing file could not be replaced; ImprimeCotizacion opens the
     * PDF only while this stays false.
     */
    Boolean errorPDF = false;
    /**
     * Top-left and bottom Y of the personal data table; the plan table is placed relative to these
     * values.
     */
    Float XdatosPersonales, YdatosPersonales, XfinDatosPersonales, YfinDatosPersonales;
    Float posFooter;
    /**
     * Column widths for the next table; every builder clears and refills it right before
     * CreaTabla, which reads it immediately.
     */
    List<Float> anchoTmp = new ArrayList<Float>();
    String txtTemp;
    Image logo1Met = null;
    /**
     * Start and end coordinates of the page sections; each section stores the Y where the
     * following one begins.
     */
    Float YfinHeader, XdatosPlan, YdatosPlan, XfinDatoPlan, YfinDatosPlan;
    Float XdatosCoberturas, YdatosCoberturas, YfinDatosCoberturas, XfinDatosCoberturas;
    /**
     * Shade level (3 or 4) used by the last alternating row; DefineColorRen reads and flips it.
     */
    Integer colorAnterior;
    Float XprimaTotal, YprimaTotal;
    Float Xinversiones, Yinversiones;
    Float Xproyeccion, Yproyeccion;
    Float Xnotas, Ynotas, Xrequisitos, Yrequisitos, XdesCoberturas, YdesCoberturas,
            Xtasas, Ytasas;
    Float posX, posY;
    Label lblTexto;
    Float fontSize;
    /**
     * Policy years shown in the projection table, filled by CalculaAnosResumen; the printing loop
     * reads entries from index 1 upward.
     */
    int[] anosRsmn;
    /**
     * Number of projection rows to print, capped at 10.
     */
    Integer anosImp;
    /**
     * Running premium total per month, indexed from 1 to mesesSeguro; index 0 is left unset.
     */
    Double[] primaAcumulada;
    /**
     * Colour palette assigned in ValoresConstantes; the Flexi palettes are chosen per plan by
     * SeleccionaColor.
     */
    RgbColor colorAzul, colorAzulOscuro, colorAzulClaro, colorBlanco, colorGris,
            colorNegro, colorVerde, colorAzulPry1, colorAzulPry2, colorRen, FlexiInverColor1, 
            FlexiInverColor2, FlexiInverColor3, FlexiInverColor4, FlexiSuenosColor1, 
            FlexiSuenosColor2, FlexiSuenosColor3, FlexiSuenosColor4;
    Document docCotiz;
    PageDimensions dimensions;
    /**
     * tblSeccion is the table the row helpers currently write into; each section replaces it with
     * a new table from CreaTabla.
     */
    Table2 tblHeader, tblFooter, tblSeccion, tblSeccionVG, tblSeccionDesBeneficios, tblSeccionRequisitos;
    /**
     * renSeccion always refers to the most recently added row, which is what the alignment and
     * border helpers modify.
     */
    Row2 renHeader, renFooter, renSeccion;
    /**
     * Page that sections are currently added to; PaginaNueva replaces it.
     */
    Page paginaDoc;

    /**
     * Public entry point: sets constants, builds the document, lays out every section, writes the
     * file and opens it if writing succeeded.
     */
    public void ImprimeCotizacion() {

        // Must run first: it sets the margins read just below and the colours that Header and
        // Footer use.
        ValoresConstantes();

        //*********** Declarando tipo de documento **********//
        docCotiz = new Document();

        // Document metadata stored in the PDF properties.
        docCotiz.setCreator("Desarrollos Ejemplo, S.C.");
        docCotiz.setAuthor("Autor Ejemplo");
        docCotiz.setTitle("FlexiLife");

        // US Letter portrait; the section tables assume a usable width of about 520 points inside
        // these margins.
        dimensions = new PageDimensions(PageSize.LETTER, PageOrientation.PORTRAIT);
        dimensions.setLeftMargin(margenIzquierdo);
        dimensions.setTopMargin(margenSuperior);
        dimensions.setRightMargin(margenDerecho);
        dimensions.setBottomMargin(margenInferior);
        alturaRen = 14.2f;
        gapTablas = 0f;

        // Reset so a repeated run counts pages from zero again.
        numPag = 0;

        paginaDoc = new Page(dimensions);
        // Height of the body area left after the margins, kept for the current page.
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);
        // Header places its table on paginaDoc, while Footer installs a template on the whole
        // document, so the footer appears on every page.
        Header();
        Footer();
        numPag++;

        FormatoFlexiLife();

        // Cleared before drawing so the result reflects only this run.
        errorPDF = false;
        DibujaPDF();
        //Abre PDF
        if (errorPDF == false) {
            AbreCotizacion();
        }
    }

    //************************* Formato FlexiLife *************************************************************
    private void FormatoFlexiLife() {
        SeccionDatosPersonales();
        SeccionDatosPlan();
        SeccionDatosCoberturas();
        SeccionProyeccion();
        // Requirements depend on the basic sum assured and the insured's real age.
        SeccionRequisitos(datosvi.sumaBAS, 1, datosvi.edadReal);
        SeccionDesCoberturas();
        // Starting a new page redraws the header and resets placement to the top via the section
        // coordinates below.
        PaginaNueva();
        SeccionDatosPersonales();
        SeccionDatosPlan();
        // The contribution table starts below the plan table just added; for instance, YdatosPlan
        // 30 and a plan table 60 points high give 90, and SeccionInversiones then adds a 5-point
        // gap.
        Yinversiones = NuevaCoordenadaY(YdatosPlan, tblSeccion);
        SeccionInversiones();
        SeccionNotas();
        SeccionTasas();
        DatosAgente();
    }

    /**
     * Same steps as the first-page setup in ImprimeCotizacion; Footer calls setTemplate again,
     * replacing the document template with an equal one.
     */
    private void PaginaNueva() {
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        docCotiz.getPages().add(paginaDoc);
        Header();
        Footer();
        numPag++;
    }

    //************************* Datos Personales ****************************************************
    private void SeccionDatosPersonales() {
        //declara tabla datos personales
        String texto1, texto2, texto3, texto4, texto5;
        texto1 = "";
        texto2 = "";
        texto3 = "";
        texto4 = "";
        texto5 = "";

        texto1 = datosvi.nombreTitular;
        texto2 = "Masculino";
        // Only the exact value "F" yields Femenino; any other value prints Masculino.
        if (datosvi.sexo.equals("F")) {
            texto2 = "Femenino";
        }
        // Ages are formatted with the two-digit pattern ##.
        texto3 = genSubs.FormatoNumInteger("##", datosvi.edadReal);
        texto4 = genSubs.FormatoNumInteger("##", datosvi.edadCalculo);

        texto5 = "Fumador";
        // Only "N" counts as non-smoker; any other value prints Fumador.
        if (datosvi.fuma.equals("N")) {
            texto5 = "No fumador";
        }
        DatosPersonales(texto1, texto2, texto3, texto4, texto5);
        // The table is added to the page before it is measured, and its visible height marks where
        // this section ends.
        paginaDoc.getElements().add(tblSeccion);
        YfinDatosPersonales = NuevaCoordenadaY(YdatosPersonales, tblSeccion);
        // The plan table shares the same top edge and starts at X 210, just right of this
        // 208-point-wide table, so the two sit side by side with a 2-point gap.
        YdatosPlan = YdatosPersonales;
        XdatosPlan = 210f;
    }

    /**
     * Fills tblSeccion with five rows: a heading, the holder's name, then three label/value rows
     * in two pairs separated by a white divider.
     */
    private void DatosPersonales(String nombreTitular, String sexoTitular, String edadRealTitular,
            String edadCalculoTitular, String habitoTitular) {
        String texto1, texto2, texto3, texto4;

        anchoTmp.clear();
        // Widths 42.5 + 57 + 75 + 32.5 add up to 207 points inside the 208-point table.
        anchoTmp.add(42.5f);
        anchoTmp.add(57.0f);
        anchoTmp.add(75.0f);
        anchoTmp.add(32.5f);

        XdatosPersonales = 0f;
        // Y 30 leaves space for the header table above.
        YdatosPersonales = 30f;
        tblSeccion = CreaTabla(XdatosPersonales, YdatosPersonales, anchoTmp, 208f, 200f);
        tblSeccion.getBorder().setWidth(0);

        //**********************************************************************
        // Renglon 1 con color
        texto1 = "Datos personales";
        texto2 = "";
        texto3 = "";
        texto4 = "";

        // Level 1 is the darkest shade of the plan palette, used for section headings.
        colorRen = SeleccionaColor(1);
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        // For the EducaLife plan the heading text is white.
        if (datosvi.planSel.equals("EducaLife")) {
            renSeccion.getCellDefault().setTextColor(colorBlanco);
        }
        // One cell spanning all four columns.
        renSeccion.getCells().add(texto1, 4);

        // Renglon 2 con color
        texto1 = "Titular: " + nombreTitular;
        texto2 = "";
        texto3 = "";
        texto4 = "";

        colorRen = SeleccionaColor(1);
        AgregaRenglon(10f, 9f, 1.5f);
        // This level-3 shade is the one the name row gets, because the background is applied after
        // this assignment.
        colorRen = SeleccionaColor(3);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        renSeccion.getCells().add(texto1, 4);

        // Renglon 3
        texto1 = "Sexo";
        texto2 = sexoTitular;
        texto3 = "Edad real";
        texto4 = edadRealTitular;

        // The data rows alternate shades by hand (4, 3, 4) rather than through DefineColorRen.
        Ren4Datos(texto1, texto2, texto3, texto4, 4);
        // A white right border on cell 1 visually separates the two label/value pairs in the row.
        ColorBordeDerecho(1, colorBlanco);
        // Renglon 4
        texto1 = "Hábito";
        texto2 = habitoTitular;
        texto3 = "Edad calculada";
        texto4 = edadCalculoTitular;

        Ren4Datos(texto1, texto2, texto3, texto4, 3);
        ColorBordeDerecho(1, colorBlanco);

        // Renglon 5
        texto1 = "Riesgo";
        texto2 = "Estándar";
        texto3 = "";
        texto4 = "";
        colorRen = SeleccionaColor(1);
        Ren4Datos(texto1, texto2, texto3, texto4, 4);
        ColorBordeDerecho(1, colorBlanco);

    }

    //************************* Datos del plan *****************************************
    private void SeccionDatosPlan() {
        DatosPlan();
        paginaDoc.getElements().add(tblSeccion);
        YfinDatosPlan = NuevaCoordenadaY(YdatosPlan, tblSeccion);
        YdatosCoberturas = YfinDatosPlan;
        if (YfinDatosPersonales > YfinDatosPlan) {
            YdatosCoberturas = YfinDatosPersonales;
        }

        XdatosCoberturas = 0f;
        YdatosCoberturas = YdatosCoberturas + 3f;
    }

    /**
     * Fills tblSeccion with the plan heading and three label/value rows covering currency, payment
     * frequency, payment term, surcharge and insurance term.
     */
    private void DatosPlan() {
        String texto1, texto2, texto3, texto4;
        texto1 = "";
        texto2 = "";
        texto3 = "";
        texto4 = "";

        anchoTmp.clear();
        anchoTmp.add(73.0f);
        anchoTmp.add(83.0f);
        anchoTmp.add(103.0f);
        anchoTmp.add(51.0f);
        // The Y comes from YdatosPersonales so the plan table's top lines up with the personal
        // table.
        tblSeccion = CreaTabla(XdatosPlan, YdatosPersonales, anchoTmp, 290f, 200f);
        tblSeccion.getBorder().setWidth(0);

        //**********************************************************************
        // Renglon 1 con color
        texto1 = "Datos del plan";
        texto2 = "";
        texto3 = "";
        texto4 = "";

        colorRen = SeleccionaColor(1);
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        if (datosvi.planSel.equals("EducaLife")) {
            renSeccion.getCellDefault().setTextColor(colorBlanco);
        }
        renSeccion.getCells().add(texto1, 4);

        // Renglon 2
        texto1 = "Moneda";
        texto2 = "Pesos";
        texto3 = "Periodicidad de pago";
        texto4 = datosvi.formaPagoSel;

        Ren4Datos(texto1, texto2, texto3, texto4, 3);
        ColorBordeDerecho(1, colorBlanco);
        // Renglon 3
        texto1 = "Plazo de pago";
        // A term of 50 or more is treated as an ending age and converted to years; plazoSel 65
        // with real age 40 prints "25 años", while plazoSel 20 prints "20 años".
        if (datosvi.plazoSel >= 50) {
            texto2 = (datosvi.plazoSel - datosvi.edadReal) + " años";
        } else {
            texto2 = (datosvi.plazoSel) + " años";
        }

        texto3 = "Incremento por periodicidad de pago";
        // Index 0 is taken as the frequency without surcharge; otherwise the rate is looked up by
        // plan, currency and payment form, and a rate of 0.05 becomes 5 before it is formatted and
        // given a percent sign.
        if (datosvi.indexFormaPago != 0) {
            Double tasaRecargo = genSubs.VlookUp3IntDbl(datosvi.idPlanSel, datosvi.idMonedaSel, datosvi.idFormaPagoSel,
                    datosvi.lstIdPlanRecargo, datosvi.lstIdMonedaRecargo, datosvi.lstIdFormaPago, datosvi.lstTasaRecargo);

            texto4 = genSubs.FormatoNumDouble("##.00", tasaRecargo * 100) + "%";
        } else {
            texto4 = "0.0%";
        }
        Ren4Datos(texto1, texto2, texto3, texto4, 4);
        // Row index 2 is the row just added (heading, currency, then this one); the extra height
        // lets the long surcharge label wrap to two lines.
        tblSeccion.getRows().getRow2(2).setHeight(26.5f);
        // Vertically centres the taller row's text.
        renSeccion.getCellDefault().setVAlign(VAlign.CENTER);
        ColorBordeDerecho(1, colorBlanco);

        // Renglon 4
        texto1 = "Plazo de seguro";
        if (datosvi.plazoSel >= 50) {
            texto2 = (datosvi.plazoSel - datosvi.edadReal) + " años";
        } else {
            texto2 = (datosvi.plazoSel) + " años";
        }
        texto3 = "";
        texto4 = "";
        texto4 = "";

        Ren4Datos(texto1, texto2, texto3, texto4, 3);
        ColorBordeDerecho(1, colorBlanco);
    }

    //************************* Datos Coberturas ***********************************
    private void SeccionDatosCoberturas() {
        DatosCoberturas();
        paginaDoc.getElements().add(tblSeccion);
        YprimaTotal = NuevaCoordenadaY(YdatosCoberturas, tblSeccion);

        XprimaTotal = 0f;
        PrimaTotal();
        paginaDoc.getElements().add(tblSeccion);

        Xproyeccion = 0f;
        Yproyeccion = NuevaCoordenadaY(YprimaTotal, tblSeccion);
    }

    /**
     * Builds the coverage heading row and then one row per contracted coverage via
     * CoberturasFlexiLife.
     */
    private void DatosCoberturas() {
        String texto1, texto2, texto3;
        texto1 = "";
        texto2 = "";
        texto3 = "";
        anchoTmp.clear();
        // Three columns of 276 + 122 + 122 fill the full 520-point width.
        anchoTmp.add(276.0f);
        anchoTmp.add(122.0f);
        anchoTmp.add(122.0f);
        tblSeccion = CreaTabla(XdatosCoberturas, YdatosCoberturas, anchoTmp, 520f, 500f);
        tblSeccion.getBorder().setWidth(0);

        //**********************************************************************
        // Renglon 1 con color
        texto1 = "Coberturas contratadas";
        texto2 = "Suma asegurada";
        texto3 = "Prima anual";
        // Heading row uses level 1 shading like the other section headings.
        Ren3Datos(texto1, texto2, texto3, 1);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        if (datosvi.planSel.equals("EducaLife")) {
            renSeccion.getCellDefault().setTextColor(colorBlanco);
        }

        // White right borders on the first two cells act as column dividers; every coverage row
        // repeats them.
        ColorBordeDerecho(0, colorBlanco);
        ColorBordeDerecho(1, colorBlanco);
        CentraColumna(1);
        CentraColumna(2);
        CoberturasFlexiLife();

    }

    /**
     * The basic coverage always comes first at level 3; each optional rider whose flag is set adds
     * a row with the next alternating shade. With EP and IMA selected, EP is shaded 4 and IMA 3.
     */
    private void CoberturasFlexiLife() {
        Integer numColor;

        // The basic premium shown includes the fixed surcharge.
        AgregaCobertura("Cobertura básica", datosvi.sumaBAS, datosvi.primaBAS + datosvi.recargoFijo, 3);
        CentraColumna(1);
        CentraColumna(2);
        ColorBordeDerecho(0, colorBlanco);
        ColorBordeDerecho(1, colorBlanco);

        // Seeds the shade toggle; DefineColorRen needs a non-null value, and this is its first use
        // in the run.
        colorAnterior = 3;

        if (datosvi.selEP == true) {
            numColor = DefineColorRen();
            // A sum of 0 makes AgregaCobertura print "Cubierto" in place of an amount.
            AgregaCobertura("Exención de pago de primas por invalidez (EP)", 0, datosvi.primaEP, numColor);
            CentraColumna(1);
            CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);

        }
        if (datosvi.selPASI == true) {
            numColor = DefineColorRen();
            AgregaCobertura("Pago anticipado de suma asegurada por invalidez (PASI)",
                    datosvi.sumaPASI, datosvi.primaPASI, numColor);
            CentraColumna(1);
            CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);

        }
        if (datosvi.selIMA == true) {
            numColor = DefineColorRen();
            AgregaCobertura("Indemnización por muerte accidental (IMA)",
                    datosvi.sumaIMA, datosvi.primaIMA, numColor);
            CentraColumna(1);
            CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        if (datosvi.selDI == true) {
            numColor = DefineColorRen();
            AgregaCobertura("Doble indemnización por muerte accidental (DI)",
                    datosvi.sumaDI, datosvi.primaDI, numColor);
            CentraColumna(1);
            CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        if (datosvi.selTI == true) {
            numColor = DefineColorRen();
            AgregaCobertura("Triple indemnización por muerte accidental (TI)",
                    datosvi.sumaTI, datosvi.primaTI, numColor);
            CentraColumna(1);
            CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        if (datosvi.selEG == true) {
            numColor = DefineColorRen();
            AgregaCobertura("Graves enfermedades (GE)",
                    datosvi.sumaEG, datosvi.primaEG, numColor);
            CentraColumna(1);
            CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        if (datosvi.selGF == true) {
            numColor = DefineColorRen();
            AgregaCobertura("Gastos funerarios (GF)",
                    datosvi.sumaGF, datosvi.primaGF, numColor);
            CentraColumna(1);
            CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }

        // Plan id 32 also lists the terminal illness coverage with zero sum and zero premium,
        // which AgregaCobertura prints as "Cubierto" and "-".
        if (datosvi.idPlanSel == 32) {
            numColor = DefineColorRen();
            AgregaCobertura("Enfermedad terminal (ET)", 0, 0.0, numColor);
            CentraColumna(1);
            CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }

    }

    /**
     * Builds the totals table below the coverages; its rows continue the shared shade alternation
     * left by the coverage rows.
     */
    private void PrimaTotal() {
        String texto1, texto2, texto3;
        texto1 = "";
        texto2 = "";
        texto3 = "";

        anchoTmp.clear();
        anchoTmp.add(276.0f);
        anchoTmp.add(122.0f);
        anchoTmp.add(122.0f);
        tblSeccion = CreaTabla(XprimaTotal, YprimaTotal, anchoTmp, 520f, 200f);
        tblSeccion.getBorder().setWidth(0);

        //**********************************************************************
        // Renglon 1 
        texto1 = "Prima total anual";
        // Total annual premium with two decimals and thousands grouping.
        texto2 = genSubs.FormatoNumDouble("###,###.00", datosvi.primaTOT);
        Integer numColor;
        numColor = DefineColorRen();
        colorRen = SeleccionaColor(numColor);
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        // The label cell spans the first two columns, so the amount lands in the third column.
        renSeccion.getCells().add(texto1, 2);
        renSeccion.getCells().add(texto2);
        // Gives only the merged label cell a white right border.
        ColorBorde(0, colorBlanco, false, true, false, false);
        renSeccion.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
        CentraColumna(1);

        // Renglon 2 Forma de pago 
        if (datosvi.indexFormaPago != 0) {
            texto1 = "Incremento por periodicidad de pago";
            texto2 = genSubs.FormatoNumDouble("###,###.00", datosvi.recargoFormaPago);
            numColor = DefineColorRen();
            colorRen = SeleccionaColor(numColor);
            AgregaRenglon(10f, 9f, 1.5f);
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            renSeccion.getCells().add(texto1, 2);
            renSeccion.getCells().add(texto2);
            renSeccion.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
            CentraColumna(1);

            // Label such as "Prima " followed by the chosen frequency name.
            texto1 = "Prima " + datosvi.formaPagoSel;
            texto2 = genSubs.FormatoNumDouble("###,###.00", datosvi.primaFormaPago);
            numColor = DefineColorRen();
            colorRen = SeleccionaColor(numColor);
            AgregaRenglon(10f, 9f, 1.5f);
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            renSeccion.getCells().add(texto1, 2);
            renSeccion.getCells().add(texto2);
            renSeccion.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
            CentraColumna(1);

        }

        // PPR and CPEA benefit rows use three separate cells, so the label sits in the wide first
        // column and the amount in the second, without decimals.
        if (datosvi.hayPPR == true) {
            // PPR
            numColor = DefineColorRen();
            colorRen = SeleccionaColor(numColor);
            texto1 = "Beneficio fiscal anual en Plan Personal de Retiro(1) :";
            texto2 = genSubs.FormatoNumDouble("###,###", datosvi.beneficioFiscalPPR);
            texto3 = "";
            Ren3Datos(texto1, texto2, texto3, numColor);
            CentraColumna(1);
            ColorBordeDerecho(0, colorBlanco);
        }

        if (datosvi.hayCPEA == true) {
            // CPEA
            numColor = DefineColorRen();
            colorRen = SeleccionaColor(numColor);
            texto1 = "Beneficio fiscal anual en Cuenta Personal de Ahorro(2) :";
            texto2 = genSubs.FormatoNumDouble("###,###", datosvi.beneficioFiscalCPEA);
            texto3 = "";
            Ren3Datos(texto1, texto2, texto3, numColor);
            CentraColumna(1);
            ColorBordeDerecho(0, colorBlanco);
        }
    }

    /**
     * Adds one coverage row. A sum of 0 prints "Cubierto", and then a premium of 0 prints "-"; any
     * nonzero sum prints the sum and the premium with two decimals. For example, sum 0 with
     * premium 350 gives "Cubierto" and 350.00.
     */
    private void AgregaCobertura(String nombreCobertura, Integer sumaCobertura,
            Double primaCobertura, Integer numColor) {
        String texto1, texto2, texto3;
        texto1 = nombreCobertura;

        if (sumaCobertura == 0) {
            texto2 = "Cubierto";
            if (primaCobertura == 0) {
                texto3 = "-";
            } else {
                texto3 = genSubs.FormatoNumDouble("###,##0.00", primaCobertura);
            }
        } else {
            texto2 = genSubs.FormatoNumInteger("###,###", sumaCobertura);
            texto3 = genSubs.FormatoNumDouble("###,##0.00", primaCobertura);
        }
        Ren3Datos(texto1, texto2, texto3, numColor);
    }

    //**************************************************************************
    // Sección de impresión del detalle de las Inversiones
    //**************************************************************************
    /**
     * Imprime la tabla con el detalle de las inversiones
     */
    private void SeccionInversiones() {
        Integer nDatos, idPlan, idTipo;
        Double aportacionInicial, aportacionMensual,
                aportacionTrimestral, aportacionAnual, aportacionSubsecuente,
                aportacionPrimerAno;
        String[] celdas = new String[9];
        for (int i = 0; i < 9; i++) {
            celdas[i] = "";
        }

        anchoTmp.clear();
        // Nine columns: 50 + 50 + 40 + 4×60 + 65 + 75 = 520 points.
        anchoTmp.add(50f);
        anchoTmp.add(50f);
        anchoTmp.add(40f);
        anchoTmp.add(60f);
        anchoTmp.add(60f);
        anchoTmp.add(60f);
        anchoTmp.add(60f);
        anchoTmp.add(65f);
        anchoTmp.add(75f);
        // 5-point gap below the plan table.
        Yinversiones = Yinversiones + 5f;
        tblSeccion = CreaTabla(Xinversiones, Yinversiones, anchoTmp, 520f, 200f);
        tblSeccion.getBorder().setWidth(0);

        //****************************************************************************
        // Encabezado inversiones renglon 1
        celdas[0] = "Moneda";
        celdas[1] = "Liquidez";
        celdas[2] = "Resumen del Programa de Aportaciones ";
        // Suffix built from the PPR, CPEA and savings flags; when neither PPR nor CPEA is set the
        // suffix is "(Ahorro)" regardless of hayAhorro.
        if (datosvi.hayPPR) {
            celdas[2] = celdas[2] + "(PPR";
            if (datosvi.hayCPEA) {
                celdas[2] = celdas[2] + ", CPEA";
                if (datosvi.hayAhorro) {
                    celdas[2] = celdas[2] + "y Ahorro)";
                } else {
                    celdas[2] = celdas[2] + ")";
                }
            } else {
                if (datosvi.hayAhorro) {
                    celdas[2] = celdas[2] + "y Ahorro)";
                } else {
                    celdas[2] = celdas[2] + ")";
                }
            }
        } else {
            if (datosvi.hayCPEA) {
                celdas[2] = celdas[2] + "(CPEA ";
                if (datosvi.hayAhorro) {
                    celdas[2] = celdas[2] + "y Ahorro)";
                } else {
                    celdas[2] = celdas[2] + ")";
                }
            } else {
                celdas[2] = celdas[2] + "(Ahorro)";
            }
        }
        celdas[3] = "TOTAL";

        AgregaRenglon(10f, 9f, 1.5f);
        colorRen = SeleccionaColor(1);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        // Column spans 1 + 2 + 4 + 2 cover all nine columns; TOTAL sits over the first-year and
        // subsequent columns.
        renSeccion.getCells().add(celdas[0], 1);
        renSeccion.getCells().add(celdas[1], 2);
        renSeccion.getCells().add(celdas[2], 4);
        renSeccion.getCells().add(celdas[3], 2);

        // Indexes here count cells, not columns, so 0 to 3 are the four spanned heading cells.
        CentraColumna(0);
        CentraColumna(1);
        CentraColumna(2);
        CentraColumna(3);

        ColorBorde(0, colorBlanco, false, true, false, false);
        ColorBorde(1, colorBlanco, false, true, false, false);
        // The programme heading also gets a white bottom border, separating it from the period
        // sub-headings beneath.
        ColorBorde(2, colorBlanco, false, true, true, false);
        ColorBorde(3, colorBlanco, false, false, true, false);

        // Encabezado inversiones renglon 2
        celdas[0] = "";
        celdas[1] = "";
        celdas[2] = "";
        celdas[3] = "Inicial";
        celdas[4] = "Mensual";
        celdas[5] = "Trimestral";
        celdas[6] = "Anual";
        celdas[7] = "Primer año*";
        celdas[8] = "Subsecuentes**";

        //*****************************************
        AgregaRenglon(10f, 9f, 1.5f);
        colorRen = SeleccionaColor(1);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        nDatos = 9;
        // Fills all nine columns of the sub-heading row from celdas.
        RenNdatos(celdas, nDatos);
        CentraColumna(3);
        CentraColumna(4);
        CentraColumna(5);
        CentraColumna(6);
        CentraColumna(7);
        CentraColumna(8);

        ColorBorde(0, colorBlanco, false, true, false, false);
        ColorBorde(1, colorBlanco, false, false, false, false);
        ColorBorde(2, colorBlanco, false, true, false, false);
        ColorBorde(3, colorBlanco, false, true, false, false);
        ColorBorde(4, colorBlanco, false, true, false, false);
        ColorBorde(5, colorBlanco, false, true, false, false);
        ColorBorde(6, colorBlanco, false, true, false, false);
        ColorBorde(7, colorBlanco, false, true, false, false);

        //*****************************************
        //****************************************
        // Datos de moneda nacional
        //************************************************
        int ren;
        // Liquidity rows 0 to 3 hold the peso-denominated options.
        for (ren = 0; ren < 4; ren++) {
            EscribeAportacion(ren);
        }

        //************************************************************
        // Totales en moneda nacional
        colorRen = SeleccionaColor(1);
        // Total rows use the heading shade; AgregaRenglonConColor reads colorRen, so it must be
        // set first.
        AgregaRenglonConColor();
        celdas[0] = "Total Moneda Nacional";

        aportacionInicial = 0.0;
        // Sums the initial amounts over all three types and the four peso liquidity levels.
        for (idPlan = 0; idPlan < 4; idPlan++) {
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionInicial = aportacionInicial + datosvi.Aportacion[idTipo][idPlan][0];
            }
        }
        celdas[1] = genSubs.FormatoNumDouble("####,###", aportacionInicial);

        aportacionMensual = 0.0;
        for (idPlan = 0; idPlan < 4; idPlan++) {
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionMensual = aportacionMensual + datosvi.Aportacion[idTipo][idPlan][1];
            }
        }
        // Subsequent-year total is built as 12 × monthly + 4 × quarterly + annual.
        aportacionSubsecuente = 12 * aportacionMensual;
        celdas[2] = genSubs.FormatoNumDouble("####,###", aportacionMensual);

        aportacionTrimestral = 0.0;
        for (idPlan = 0; idPlan < 4; idPlan++) {
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionTrimestral = aportacionTrimestral + datosvi.Aportacion[idTipo][idPlan][2];
            }
        }
        aportacionSubsecuente = aportacionSubsecuente + aportacionTrimestral * 4;
        celdas[3] = genSubs.FormatoNumDouble("####,###", aportacionTrimestral);

        aportacionAnual = 0.0;
        for (idPlan = 0; idPlan < 4; idPlan++) {
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionAnual = aportacionAnual + datosvi.Aportacion[idTipo][idPlan][3];
            }
        }
        aportacionSubsecuente = aportacionSubsecuente + aportacionAnual;
        celdas[4] = genSubs.FormatoNumDouble("####,###", aportacionAnual);

        // Primer año y subsecuentes
        aportacionPrimerAno = aportacionSubsecuente + aportacionInicial;
        // The first year counts the initial amount plus one year of periodic payments minus one
        // payment of each kind; initial 10,000 with monthly 1,000 gives 10,000 + 12,000 − 1,000 =
        // 21,000.
        aportacionPrimerAno = aportacionPrimerAno - aportacionMensual - aportacionTrimestral - aportacionAnual;
        celdas[5] = genSubs.FormatoNumDouble("###,###", aportacionPrimerAno);
        celdas[6] = genSubs.FormatoNumDouble("###,###", aportacionSubsecuente);

        // Label spans three columns, so the six amounts fill the remaining six, giving nine
        // columns in total.
        renSeccion.getCells().add(celdas[0], 3);
        renSeccion.getCells().add(celdas[1]);
        renSeccion.getCells().add(celdas[2]);
        renSeccion.getCells().add(celdas[3]);
        renSeccion.getCells().add(celdas[4]);
        renSeccion.getCells().add(celdas[5]);
        renSeccion.getCells().add(celdas[6]);

        // The label is right-aligned so it sits next to the amounts.
        AlineaDerecha(0);

        ColorBorde(0, colorBlanco, false, true, false, false);
        ColorBorde(1, colorBlanco, false, true, false, false);
        ColorBorde(2, colorBlanco, false, true, false, false);
        ColorBorde(3, colorBlanco, false, true, false, false);
        ColorBorde(4, colorBlanco, false, true, false, false);
        ColorBorde(5, colorBlanco, false, true, false, false);
        ColorBorde(6, colorBlanco, false, false, false, false);

        //*****************************************************
        // Datos de dólares
        //************************************************
        for (ren = 4; ren < 6; ren++) {
            EscribeAportacion(ren);
        }

        //************************************************************
        // Totales en dólares
        colorRen = SeleccionaColor(1);
        AgregaRenglonConColor();
        celdas[0] = "Total Dólares";

        aportacionInicial = 0.0;
        // Same totals as above, restricted to the dollar liquidity levels 4 and 5.
        for (idPlan = 4; idPlan < 6; idPlan++) {
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionInicial = aportacionInicial + datosvi.Aportacion[idTipo][idPlan][0];
            }
        }
        celdas[1] = genSubs.FormatoNumDouble("####,###", aportacionInicial);

        aportacionMensual = 0.0;
        for (idPlan = 4; idPlan < 6; idPlan++) {
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionMensual = aportacionMensual + datosvi.Aportacion[idTipo][idPlan][1];
            }
        }
        aportacionSubsecuente = 12 * aportacionMensual;
        celdas[2] = genSubs.FormatoNumDouble("####,###", aportacionMensual);

        aportacionTrimestral = 0.0;
        for (idPlan = 4; idPlan < 6; idPlan++) {
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionTrimestral = aportacionTrimestral + datosvi.Aportacion[idTipo][idPlan][2];
            }
        }
        aportacionSubsecuente = aportacionSubsecuente + aportacionTrimestral * 4;
        celdas[3] = genSubs.FormatoNumDouble("####,###", aportacionTrimestral);

        aportacionAnual = 0.0;
        for (idPlan = 4; idPlan < 6; idPlan++) {
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionAnual = aportacionAnual + datosvi.Aportacion[idTipo][idPlan][3];
            }
        }
        aportacionSubsecuente = aportacionSubsecuente + aportacionAnual;
        celdas[4] = genSubs.FormatoNumDouble("####,###", aportacionAnual);

        // Primer año y subsecuentes
        aportacionPrimerAno = aportacionSubsecuente + aportacionInicial;
        aportacionPrimerAno = aportacionPrimerAno - aportacionMensual - aportacionTrimestral - aportacionAnual;
        celdas[5] = genSubs.FormatoNumDouble("###,###", aportacionPrimerAno);
        celdas[6] = genSubs.FormatoNumDouble("###,###", aportacionSubsecuente);

        renSeccion.getCells().add(celdas[0], 3);
        renSeccion.getCells().add(celdas[1]);
        renSeccion.getCells().add(celdas[2]);
        renSeccion.getCells().add(celdas[3]);
        renSeccion.getCells().add(celdas[4]);
        renSeccion.getCells().add(celdas[5]);
        renSeccion.getCells().add(celdas[6]);

        AlineaDerecha(0);
        ColorBorde(0, colorBlanco, false, true, false, false);
        ColorBorde(1, colorBlanco, false, true, false, false);
        ColorBorde(2, colorBlanco, false, true, false, false);
        ColorBorde(3, colorBlanco, false, true, false, false);
        ColorBorde(4, colorBlanco, false, true, false, false);
        ColorBorde(5, colorBlanco, false, true, false, false);
        ColorBorde(6, colorBlanco, false, false, false, false);

        // Notas
        colorRen = colorBlanco;
        AgregaRenglon(10f, 7f, 1.5f);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setFont(Font.getHelvetica());
        celdas[0] = "* El saldo acumulado considera la aportción inicial mas todas las aportaciones adicionales ";
        celdas[0] = celdas[0] + "realizadas a partir del segundo período de aportaciones seleccionado. ";
        // Each footnote spans all nine columns.
        renSeccion.getCells().add(celdas[0], 9);

        AgregaRenglon(10f, 7f, 1.5f);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setFont(Font.getHelvetica());
        celdas[0] = "** El saldo acumulado anual del total de las aportaciones adicionales a partir del segundo año de la póliza. ";
        renSeccion.getCells().add(celdas[0], 9);

        paginaDoc.getElements().add(tblSeccion);
        Xnotas = 0f;
        // Notes start below the full contribution table, footnotes included.
        Ynotas = NuevaCoordenadaY(Yinversiones, tblSeccion);
    }

    /**
     * Adds one liquidity row for index idPlan (0 to 5) and computes its totals the same way as the
     * section totals. Indexes outside 0..5 throw, since the label arrays hold six entries.
     */
    private void EscribeAportacion(Integer idPlan) {
        Integer idTipo;
        Double aportacionInicial, aportacionMensual,
                aportacionTrimestral, aportacionAnual, aportacionSubsecuente,
                aportacionPrimerAno;
        String[] celdas = new String[9];
        String[] nombreLiquidez = new String[6];
        String[] rendimientoLiquidez = new String[6];

        // Labels are indexed by liquidity level; levels 4 and 5 repeat names for the dollar
        // options.
        nombreLiquidez[0] = "Diaria";
        nombreLiquidez[1] = "Mensual";
        nombreLiquidez[2] = "Trimestral";
        nombreLiquidez[3] = "Semestral";
        nombreLiquidez[4] = "Diaria";  // para los dólares
        nombreLiquidez[5] = "Mensual"; //para los dólares

        rendimientoLiquidez[0] = "Bajo";
        rendimientoLiquidez[1] = "Medio";
        rendimientoLiquidez[2] = "Alto";
        rendimientoLiquidez[3] = "Alto";
        rendimientoLiquidez[4] = "Medio";  // Dólares
        rendimientoLiquidez[5] = "Medio";  // Dólares

        for (int i = 0; i < 9; i++) {
            celdas[i] = "";
        }

        //************************************************************
        idTipo = DefineColorRen();
        colorRen = SeleccionaColor(idTipo);
        AgregaRenglonConColor();
        // The currency column is left blank in detail rows; the currency appears in the total rows
        // below.
        celdas[0] = "";
        celdas[1] = nombreLiquidez[idPlan];
        celdas[2] = rendimientoLiquidez[idPlan];

        aportacionSubsecuente = 0.0;
        aportacionInicial = 0.0;
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionInicial = aportacionInicial + datosvi.Aportacion[idTipo][idPlan][0];
            }
            celdas[3] = genSubs.FormatoNumDouble("###,###", aportacionInicial);

            aportacionMensual = 0.0;
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionMensual = aportacionMensual + datosvi.Aportacion[idTipo][idPlan][1];
            }
            // Subsequent year = 12 × monthly + 4 × quarterly + annual, as in the section totals.
            aportacionSubsecuente = 12 * aportacionMensual;
            celdas[4] = genSubs.FormatoNumDouble("###,###", aportacionMensual);

            aportacionTrimestral = 0.0;
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionTrimestral = aportacionTrimestral + datosvi.Aportacion[idTipo][idPlan][2];
            }
            aportacionSubsecuente = aportacionSubsecuente + aportacionTrimestral * 4;
            celdas[5] = genSubs.FormatoNumDouble("###,###", aportacionTrimestral);

            aportacionAnual = 0.0;
            for (idTipo = 0; idTipo < 3; idTipo++) {
                    aportacionAnual = aportacionAnual + datosvi.Aportacion[idTipo][idPlan][3];
            }
            aportacionSubsecuente = aportacionSubsecuente + aportacionAnual;
            celdas[6] = genSubs.FormatoNumDouble("###,###", aportacionAnual);

            // Primer año y subsecuentes
            aportacionPrimerAno = aportacionSubsecuente + aportacionInicial;
            // First year = initial + subsequent − one monthly, one quarterly and one annual
            // payment.
            aportacionPrimerAno = aportacionPrimerAno - aportacionMensual - aportacionTrimestral - aportacionAnual;
            celdas[7] = genSubs.FormatoNumDouble("###,###", aportacionPrimerAno);
            celdas[8] = genSubs.FormatoNumDouble("###,###", aportacionSubsecuente);
        

        RenNdatos(celdas, 9);
        CentraColumna(0);
        // AgregaRenglonConColor right-aligns by default, so only the label columns are realigned.
        AlineaIzquierda(1);
        CentraColumna(2);
        ColorBordeInversion();

    }

    /**
     * Adds a row using the current colorRen as its background with right-aligned regular text;
     * callers set colorRen beforehand.
     */
    private void AgregaRenglonConColor() {
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setAlign(TextAlign.RIGHT);
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelvetica());

    }

    /**
     * White right dividers on the first eight of the nine cells of a contribution row.
     */
    private void ColorBordeInversion() {
        ColorBorde(0, colorBlanco, false, true, false, false);
        ColorBorde(1, colorBlanco, false, true, false, false);
        ColorBorde(2, colorBlanco, false, true, false, false);
        ColorBorde(3, colorBlanco, false, true, false, false);
        ColorBorde(4, colorBlanco, false, true, false, false);
        ColorBorde(5, colorBlanco, false, true, false, false);
        ColorBorde(6, colorBlanco, false, true, false, false);
        ColorBorde(7, colorBlanco, false, true, false, false);
        ColorBorde(8, colorBlanco, false, false, false, false);

    }

    //**************************************************************************
    // Sección de impresión de la proyección 
    //**************************************************************************
    private void SeccionProyeccion() {
        Integer ren, nDatos, idPlan, idTipo, aux;
        Double aportacionRsmn, rendimientoRsmn, fondoRsmn, porRecup;
        String[] celdas = new String[11];
        Long tempLong;

        // Must run before the row loop, which reads the summary years it fills.
        CalculaAnosResumen();
        // At most ten projection rows are printed.
        if (datosvi.anosSeguro > 10) {
            anosImp = 10;
        } else {
            anosImp = datosvi.anosSeguro;
        }

        for (int i = 0; i < 9; i++) {
            celdas[i] = "";
        }

        // Payments per year for the chosen frequency: index 0 gives 1, index 1 gives 2, index 2
        // gives 4 and any other index gives 12.
        if (datosvi.indexFormaPago == 0) {
            aux = 1;
        } else if (datosvi.indexFormaPago == 1) {
            aux = 2;
        } else if (datosvi.indexFormaPago == 2) {
            aux = 4;
        } else {
            aux = 12;
        }
        // Running premium total by month: with a monthly premium of 100 in months 1 to 3, the
        // entries are 100, 200 and 300.
        primaAcumulada = new Double[datosvi.mesesSeguro + 1];
        for (int i = 1; i <= datosvi.mesesSeguro; i++) {
            if (i == 1) {
                primaAcumulada[i] = datosvi.primaFlexi[i];
            } else {
                primaAcumulada[i] = primaAcumulada[i - 1] + datosvi.primaFlexi[i];
            }
        }

        anchoTmp.clear();
        // Eleven columns: 20 + 3×50 + 38 + 53 + 53 + 50 + 53 + 53 + 50 = 520 points.
        anchoTmp.add(20f);
        anchoTmp.add(50f);
        anchoTmp.add(50f);
        anchoTmp.add(50f);
        anchoTmp.add(38f);
        anchoTmp.add(53f);
        anchoTmp.add(53f);
        anchoTmp.add(50f);
        anchoTmp.add(53f);
        anchoTmp.add(53f);
        anchoTmp.add(50f);
        // 5-point gap below the totals table.
        Yproyeccion = Yproyeccion + 5f;
        tblSeccion = CreaTabla(Xproyeccion, Yproyeccion, anchoTmp, 520f, 200f);
        tblSeccion.getBorder().setWidth(0);

        //****************************************************************************
        // Encabezado proyección renglon 1
        celdas[0] = "Proyección ";
        AgregaRenglon(10f, 9f, 1.5f);
        colorRen = SeleccionaColor(1);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        // The title spans all eleven columns.
        renSeccion.getCells().add(celdas[0], 11);
        CentraColumna(0);
        ColorBorde(0, colorBlanco, false, false, true, false);

        celdas[0] = "año";
        celdas[1] = "Suma";
        celdas[2] = "Prima";
        celdas[3] = "Valor de";
        celdas[4] = "%";
        celdas[5] = "Valores acumulados en MN";
        celdas[6] = "Valores acumulados en dólares";
        AgregaRenglon(10f, 8f, 1.5f);
        colorRen = SeleccionaColor(1);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());

        // Five single cells plus two groups of three span eleven columns.
        renSeccion.getCells().add(celdas[0], 1);
        renSeccion.getCells().add(celdas[1], 1);
        renSeccion.getCells().add(celdas[2], 1);
        renSeccion.getCells().add(celdas[3], 1);
        renSeccion.getCells().add(celdas[4], 1);
        renSeccion.getCells().add(celdas[5], 3);
        renSeccion.getCells().add(celdas[6], 3);

        for (int i = 0; i < 7; i++) {
            CentraColumna(i);
        }
        for (int i = 0; i < 5; i++) {
            ColorBorde(i, colorBlanco, false, true, false, false);
        }
        // White bottom borders under the two currency group headings.
        ColorBorde(5, colorBlanco, false, true, true, false);
        ColorBorde(6, colorBlanco, false, false, true, false);

        // Encabezado renglon 2
        celdas[0] = "";
        celdas[1] = "Aseg";
        celdas[2] = "Acum";
        celdas[3] = "Rescate";
        celdas[4] = "Recup";
        celdas[5] = "Aportación";
        celdas[6] = "Rendimiento";
        celdas[7] = "Fondo";
        celdas[8] = "Aportación";
        celdas[9] = "Rendimiento";
        celdas[10] = "Fondo";

        //*****************************************
        AgregaRenglon(10f, 8f, 1.5f);
        colorRen = SeleccionaColor(1);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        nDatos = 11;
        // Eleven sub-heading cells, one per column.
        RenNdatos(celdas, nDatos);

        for (int i = 0; i < 11; i++) {
            CentraColumna(i);
        }
        for (int i = 0; i < 10; i++) {
            ColorBorde(i, colorBlanco, false, true, false, false);
        }

        //*****************************************
        for (ren = 1; ren < anosImp + 1; ren++) {
            celdas[0] = genSubs.FormatoNumInteger("##", anosRsmn[ren]);
            celdas[1] = genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS);

            // The first row multiplies the first month's premium by the payments per year; later
            // rows take the running total at the year's last month. With a monthly premium of 500,
            // row 1 shows 6,000.
            if (ren == 1) {
                celdas[2] = genSubs.FormatoNumDouble("###,###", primaAcumulada[ren]*aux);
            } else {
                celdas[2] = genSubs.FormatoNumDouble("###,###", primaAcumulada[12 * anosRsmn[ren]]);
            }
            // A negative cash value is printed as 0.
            if (datosvi.rescateFlexi[anosRsmn[ren] * 12] < 0) {
                celdas[3] = "0";
            } else {
                celdas[3] = genSubs.FormatoNumDouble("###,###", datosvi.rescateFlexi[12 * anosRsmn[ren]]);
            }
            // Recovery is cash value divided by accumulated premium, clamped at 0 and rounded to a
            // whole percent; 0.873 prints as 87.
            if (ren == 1) {
                porRecup = datosvi.rescateFlexi[anosRsmn[ren] * 12] / (primaAcumulada[ren] * aux);
            } else {
                porRecup = datosvi.rescateFlexi[anosRsmn[ren] * 12] / primaAcumulada[12 * anosRsmn[ren]];
            }
            if (porRecup < 0) {
                porRecup = 0.0;
            }

            tempLong = Math.round(porRecup * 100);
            porRecup = tempLong.doubleValue();
            celdas[4] = genSubs.FormatoNumDouble("###,####", porRecup);

            //*****************************************
            // Datos de moneda nacional
            //*****************************************
            aportacionRsmn = 0.0;
            // Peso values sum the first index 0..2 and the second index 0..3 for the year; the
            // fund is read at month 12 × year, contributions and returns at the year index.
            for (idPlan = 0; idPlan < 3; idPlan++) {
                for (idTipo = 0; idTipo < 4; idTipo++) {
                    aportacionRsmn = aportacionRsmn + datosvi.aportacionAnualAcum[idPlan][idTipo][anosRsmn[ren]];
                }
            }
            celdas[5] = genSubs.FormatoNumDouble("###,###", aportacionRsmn);

            rendimientoRsmn = 0.0;
            for (idPlan = 0; idPlan < 3; idPlan++) {
                for (idTipo = 0; idTipo < 4; idTipo++) {
                    rendimientoRsmn = rendimientoRsmn + datosvi.rendimientoAnualAcum[idPlan][idTipo][anosRsmn[ren]];
                }
            }
            celdas[6] = genSubs.FormatoNumDouble("###,###", rendimientoRsmn);

            fondoRsmn = 0.0;
            for (idPlan = 0; idPlan < 3; idPlan++) {
                for (idTipo = 0; idTipo < 4; idTipo++) {
                    fondoRsmn = fondoRsmn + datosvi.fondo[idPlan][idTipo][anosRsmn[ren] * 12];
                }
            }
            celdas[7] = genSubs.FormatoNumDouble("###,###", fondoRsmn);

            //*****************************************
            // Datos de dólares
            //*****************************************
            aportacionRsmn = 0.0;
            // Dollar values use the second index 4 and 5.
            for (idPlan = 0; idPlan < 3; idPlan++) {
                for (idTipo = 4; idTipo < 6; idTipo++) {
                    aportacionRsmn = aportacionRsmn + datosvi.aportacionAnualAcum[idPlan][idTipo][anosRsmn[ren]];
                }
            }
            celdas[8] = genSubs.FormatoNumDouble("###,###", aportacionRsmn);

            rendimientoRsmn = 0.0;
            for (idPlan = 0; idPlan < 3; idPlan++) {
                for (idTipo = 4; idTipo < 6; idTipo++) {
                    rendimientoRsmn = rendimientoRsmn + datosvi.rendimientoAnualAcum[idPlan][idTipo][anosRsmn[ren]];
                }
            }
            celdas[9] = genSubs.FormatoNumDouble("###,###", rendimientoRsmn);

            fondoRsmn = 0.0;
            for (idPlan = 0; idPlan < 3; idPlan++) {
                for (idTipo = 4; idTipo < 6; idTipo++) {
                    fondoRsmn = fondoRsmn + datosvi.fondo[idPlan][idTipo][anosRsmn[ren] * 12];
                }
            }
            celdas[10] = genSubs.FormatoNumDouble("###,###", fondoRsmn);
            //******************************************************
            AgregaRenglon(10f, 9f, 1.5f);
            // Each data row takes the next alternating shade from the shared toggle.
            colorRen = SeleccionaColor(DefineColorRen());
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
            nDatos = 11;
            RenNdatos(celdas, nDatos);
            CentraColumna(0);

            // Every figure column is right-aligned; only the year stays centred.
            for (int i = 1; i < 11; i++) {
                AlineaDerecha(i);
            }
            for (int i = 0; i < 10; i++) {
                ColorBorde(i, colorBlanco, false, true, false, false);
            }

        }
        paginaDoc.getElements().add(tblSeccion);
        Xrequisitos = 0f;
        // Requirements start below the projection table.
        Yrequisitos = NuevaCoordenadaY(Yproyeccion, tblSeccion);
    }

    /**
     * Fills anosRsmn with the years to summarise, only when rangoImpresion is false. Up to 10
     * years of cover lists every year, with zeros after the last; longer cover lists years 0 to 5
     * and then five evenly spaced years ending at anosSeguro. For 30 years that gives 10, 15, 20,
     * 25 and 30; for 12 years it gives 6, 8, 9, 11 and 12.
     */
    private void CalculaAnosResumen() {
        int i;

        if (datosvi.rangoImpresion == false) {
            anosRsmn = new int[11];
            for (i = 0; i < 11; i++) {
                anosRsmn[i] = 0;
            }

            if (datosvi.anosSeguro < 10) {
                for (i = 0; i <= datosvi.anosSeguro; i++) {
                    anosRsmn[i] = i;
                }
            } else if (datosvi.anosSeguro == 10) {
                for (i = 0; i < 11; i++) {
                    anosRsmn[i] = i;
                }
            } else {
                for (i = 0; i < 6; i++) {
                    anosRsmn[i] = i;
                }

                for (i = 6; i < 11; i++) {
                    // Linear spacing from year 5 to anosSeguro, rounded to whole years.
                    anosRsmn[i] = (int) Math.round(5 + (datosvi.anosSeguro - 5) / 5.0 * (i - 5));
                }
            }

        }

    }

    //************************** Requisitos  *******************************
    private void SeccionRequisitos(Integer sumaAsegurada, Integer moneda,
            Integer edad) {
        Integer idPaquete, i, colRequisito, sumaRequisitos, idReqFinanciero;
        String idPrueba, texto1;
        Double tempDouble;

        anchoTmp.clear();
        // Three columns of 200 + 173 + 146 hold up to three tests per row.
        anchoTmp.add(200.0f);
        anchoTmp.add(173.0f);
        anchoTmp.add(146.0f);
        tblSeccion = CreaTabla(0f, Yrequisitos, anchoTmp, 520f, 400f);
        tblSeccion.getBorder().setWidth(0);

        //**********************************************************************
        // Renglon 1 
        // Renglon en blanco
        AgregaRenglon(12f, 8f, 1f);

        AgregaRenglon(12f, 8f, 1.0f);

        // Renglon con texto
        texto1 = "Requisitos de asegurabilidad además de la solicitud completa:";
        renSeccion.getCells().add(texto1, 3);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        // The sum is converted to a double, rounded to zero decimals and turned back into an int
        // for the range lookups.
        tempDouble = sumaAsegurada + 0.00;
        tempDouble = genSubs.Redondea(tempDouble, 0);
        sumaRequisitos = tempDouble.intValue();
        //******************** Requisitos por paquete
        if (sumaRequisitos <= 250000) {
            idPaquete = 1;
        } else {
            idPaquete = genSubs.VlookUpRango2IntInt(edad, sumaRequisitos,
                    datosvi.lstEdadIniPrueba, datosvi.lstEdadFinPrueba, datosvi.lstSumaIniPrueba,
                    datosvi.lstSumaFinPrueba, datosvi.lstIdPaqueteEdad);

        }
        // A lookup result of 99 shows a message and adds no test rows, although the financial
        // requirement is still checked.
        if (idPaquete == 99) {
            genSubs.MuestraMensaje("Paquete no asignado");
        } else {
            if (idPaquete > 1) {
                // Starting at 3 forces a new row for the first matching test.
                colRequisito = 3;

                for (i = 0; i < datosvi.lstIdPaquete.size(); i++) {
                    if (datosvi.lstIdPaquete.get(i) == idPaquete) {
                        // Tres requisitos por renglon
                        if (colRequisito > 2) {
                            // Each new row gets three empty cells up front so setText can fill
                            // them in order; five matching tests give two rows, the second with
                            // one test and two blanks.
                            AgregaRenglon(8f, 8f, 0.0f);
                            renSeccion.getCells().add("");
                            renSeccion.getCells().add("");
                            renSeccion.getCells().add("");
                            colRequisito = 0;
                        }
                        idPrueba = datosvi.lstIdPruebaPaquete.get(i);
                        // Turns the test id into its display name.
                        texto1 = genSubs.VlookUpStrStr(idPrueba, datosvi.lstIdPrueba,
                                datosvi.lstNombrePrueba);
                        renSeccion.getCells().getCell2(colRequisito).setText(texto1);
                        colRequisito++;
                    }

                }
            } else {
                //****************************
                // No requiere requisitos
                AgregaRenglon(8f, 8f, 0.0f);

                texto1 = "Ninguno";
                renSeccion.getCells().add(texto1, 3);
            }
        }

        // Requisito financiero
        idReqFinanciero = genSubs.VlookUpRangoIntInt(sumaRequisitos, datosvi.lstSumaIniReqFinanciero,
                datosvi.lstSumaFinReqFinanciero, datosvi.lstIdSumaReqFinanciero);
        if (idReqFinanciero > 0) {
            texto1 = genSubs.VlookUpIntStr(idReqFinanciero,
                    datosvi.lstIdReqFinanciero, datosvi.lstNombreReqFinanciero);
            AgregaRenglon(8f, 8f, 0.5f);
            renSeccion.getCells().add(texto1, 3);
        }

        paginaDoc.getElements().add(tblSeccion);
        XdesCoberturas = 0f;
        // Descriptions start below the requirements table.
        YdesCoberturas = NuevaCoordenadaY(Yrequisitos, tblSeccion);
    }

    //************************ Descripción de las coberturas **************************
    /**
     * Imprime la descripción de las coberturas seleccionadas
     */
    private void SeccionDesCoberturas() {
        anchoTmp.clear();
        // A narrow 30-point code column and a 490-point description column.
        anchoTmp.add(30.0f);
        anchoTmp.add(490.0f);
        YdesCoberturas = YdesCoberturas + 5f;
        tblSeccion = CreaTabla(0f, YdesCoberturas, anchoTmp, 520f, 300f);
        tblSeccion.getBorder().setWidth(0);

        //***************************************************************************
        // Renglon 1
        AgregaRenglon(10f, 9f, 0f);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        String texto1;
        texto1 = "Breve descripción de las coberturas Solicitadas";
        renSeccion.getCells().add(texto1, 2);

        if (datosvi.selEP == true) {
            SeleccionaDescripcion("EP");
        }
        if (datosvi.selPASI == true) {
            SeleccionaDescripcion("PASI");
        }
        if (datosvi.selIMA == true) {
            SeleccionaDescripcion("IMA");
        }
        if (datosvi.selDI == true) {
            SeleccionaDescripcion("DI");
        }
        if (datosvi.selTI == true) {
            SeleccionaDescripcion("TI");
        }
        if (datosvi.selEG == true) {
            SeleccionaDescripcion("EG");
        }
        if (datosvi.selGF == true) {
            SeleccionaDescripcion("GF");
        }

        // Added unconditionally, unlike the other descriptions.
        SeleccionaDescripcion("ET");

        paginaDoc.getElements().add(tblSeccion);
        txtTemp = "Para mayor información de los alcances de este seguro, así como de las limitaciones y  ";
        txtTemp = txtTemp + "exclusiones, consulta las Condiciones Generales de FlexiLife.";
        posX = 0f;
        // The closing text goes 20 points lower than the table end.
        posY = NuevaCoordenadaY(YdesCoberturas + 20, tblSeccion);
        fontSize = 8f;
        lblTexto = new Label(txtTemp, posX, posY, 520f, 300f, Font.getHelvetica(),
                fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        // Default position for the page-two contribution table; FormatoFlexiLife recomputes
        // Yinversiones from the plan table before use.
        Xinversiones=0f;
        Yinversiones=30f;
    }

    /**
     * Adds one description row: the code in the first cell and the text looked up by that code in
     * the second.
     */
    private void SeleccionaDescripcion(String idBeneficio) {
        String desBeneficio = "NA";
        desBeneficio = genSubs.VlookUpStrStr(idBeneficio, datosvi.lstIdDesBeneficio, datosvi.lstDesBeneficio);
        AgregaRenglon(8f, 8f, 2f);
        // The lookup uses the code "EG", but the printed code is "GE".
        if (idBeneficio.equals("EG")) {
            renSeccion.getCells().add("GE");
        } else {
            renSeccion.getCells().add(idBeneficio);
        }
        renSeccion.getCells().add(desBeneficio);
    }

    //************************ Notas *************************************
    private void SeccionNotas() {
        String[] celdas;
        Float fontNotas = 7f;

        celdas = new String[1];
        for (int i = 0; i < 1; i++) {
            celdas[i] = "";
        }

        anchoTmp.clear();
        anchoTmp.add(520.0f);

        // 5-point gap below the contribution table.
        Ynotas = Ynotas + 5f;
        tblSeccion = CreaTabla(Xnotas, Ynotas, anchoTmp, 520f, 200f);
        tblSeccion.getBorder().setWidth(0);

        //**********************************************
        // Renglon 1
        celdas[0] = "Notas: ";
        AgregaRenglon(10f, 7f, 1.5f);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        renSeccion.getCells().add(celdas[0]);

        celdas[0] = "* El programa de aportaciones durante el 1er.año de la póliza considera, que las aportaciones adicionales no se ";
        celdas[0] = celdas[0] + "realizan junto con la aportación inicial, es decir, se consideran a partir del 2o. período de aportación seleccionado.";
        AgregaRenglon(10f, fontNotas, 1.5f);
        renSeccion.getCellDefault().setFont(Font.getHelvetica());
        renSeccion.getCells().add(celdas[0]);

        celdas[0] = "* Este estudio no forma parte del contrato de seguro, su propósito es proyectar el comportamiento del plan por lo ";
        celdas[0] = celdas[0] + "que no garantiza el comportamiento futuro del mismo.";
        AgregaRenglon(10f, fontNotas, 1.5f);
        renSeccion.getCellDefault().setFont(Font.getHelvetica());
        renSeccion.getCells().add(celdas[0]);

        celdas[0] = "* Las cantidades presentadas en el presente estudio son ilustrativas y pueden fluctuar en caso de que las tasas ";
        celdas[0] = celdas[0] + "de rendimiento reales varíen de las consideradas para este estudio.";
        AgregaRenglon(10f, fontNotas, 1.5f);
        renSeccion.getCellDefault().setFont(Font.getHelvetica());
        renSeccion.getCells().add(celdas[0]);

        celdas[0] = "* En la cotización no se incluyen extraprima médicas u ocupacionales por ser éstas una valoración diferente para ";
        celdas[0] = celdas[0] + "cada persona.";
        AgregaRenglon(10f, fontNotas, 1.5f);
        renSeccion.getCellDefault().setFont(Font.getHelvetica());
        renSeccion.getCells().add(celdas[0]);

        
        if (datosvi.hayPPR) {
            celdas[0] = "1. Plan Personal de Retiro: se puede deducir de impuestos las aportaciones realizadas a este fondo hasta el ";
            celdas[0] = celdas[0] + "10% del ingreso anual con tope de 5 salarios mínimos generales anualizados (SMGA), según área geográfica.";
            AgregaRenglon(10f, fontNotas, 1.5f);
            renSeccion.getCellDefault().setFont(Font.getHelvetica());
            renSeccion.getCells().add(celdas[0]);
        }
        
        celdas[0] = "Aportación. Es la cantidad de dinero qe el asegurado ingresa a su plan. ";
        AgregaRenglon(10f, fontNotas, 1.5f);
        renSeccion.getCellDefault().setFont(Font.getHelvetica());
        renSeccion.getCells().add(celdas[0]);

        celdas[0] = "Valor del Fondo. Es la cantidad de dinero que el asegurado tiene acumulado al final del año póliza ";
        celdas[0] = celdas[0] + "(sujeto a retención de acuerdo a LISR).";
        AgregaRenglon(10f, fontNotas, 1.5f);
        renSeccion.getCellDefault().setFont(Font.getHelvetica());
        renSeccion.getCells().add(celdas[0]);

        celdas[0] = "Valor de Rescate (Valor en Efectivo). Es la cantidad de dinero que el asegurado recibiría si cancelara su póliza ";
        celdas[0] = celdas[0] + "al finalizar un determinado año póliza (sujeto a retención de acuerdo a LISR).";
        AgregaRenglon(10f, fontNotas, 1.5f);
        renSeccion.getCellDefault().setFont(Font.getHelvetica());
        renSeccion.getCells().add(celdas[0]);

        paginaDoc.getElements().add(tblSeccion);
        Xtasas = 0f;
        // The rates table starts below the notes.
        Ytasas = NuevaCoordenadaY(Ynotas, tblSeccion);
    }

    //************************** Tasas utilizadas ********************************
    private void SeccionTasas() {
        Integer nDatos, ren;
        String[] celdas = new String[3];

        for (int i = 0; i < 3; i++) {
            celdas[i] = "";
        }

        anchoTmp.clear();
        anchoTmp.add(140.0f);
        anchoTmp.add(70.0f);
        anchoTmp.add(70.0f);

        Ytasas = Ytasas + 5f;
        tblSeccion = CreaTabla(Xtasas, Ytasas, anchoTmp, 280f, 200f);
        tblSeccion.getBorder().setWidth(0);

        //****************************************************************************
        // Encabezado renglon 1
        celdas[0] = "Tasas nominales anuales utilizadas en la proyección ";
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCells().add(celdas[0], 11);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());

        // Encabezado renglon 2
        celdas[0] = "Liquidez";
        celdas[1] = "Tasa anual";
        celdas[2] = "Saldo mínimo";

        //*****************************************
        AgregaRenglon(10f, 8f, 1.5f);
        colorRen = SeleccionaColor(1);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        renSeccion.getCells().add(celdas[0], 1);
        renSeccion.getCells().add(celdas[1], 1);
        renSeccion.getCells().add(celdas[2], 1);

        for (int i = 0; i < 3; i++) {
            CentraColumna(i);
        }

        for (int i = 0; i < 2; i++) {
            ColorBorde(i, colorBlanco, false, true, false, false);
        }

        //*****************************************
        for (ren = 0; ren < 6; ren++) {
            celdas[0] = datosvi.nombreLiquidez[ren];
            celdas[1] = genSubs.FormatoNumDouble("##.00%", datosvi.tasaInvAnual[0][ren]);
            celdas[2] = genSubs.FormatoNumDouble("###,###", datosvi.aptMinima[ren]);
            AgregaRenglon(10f, 9f, 1.5f);
            // Each rate row uses the next alternating shade.
            colorRen = SeleccionaColor(DefineColorRen());
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            nDatos = 3;
            RenNdatos(celdas, nDatos);

            for (int i = 1; i < 3; i++) {
                AlineaDerecha(i);
            }

            for (int i = 0; i < 2; i++) {
                ColorBorde(i, colorBlanco, false, true, false, false);
            }

        }
        paginaDoc.getElements().add(tblSeccion);
    }


    //************************** Datos del agente ***********************************
    private void DatosAgente() {
        String texto1;
        // The month is shown abbreviated in the default locale, for example 05/ene/2024 style with
        // day, month and year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());

        anchoTmp.clear();
        anchoTmp.add(150.0f);
        anchoTmp.add(150.0f);
        anchoTmp.add(200.0f);

        posY = 675f;
        tblSeccion = CreaTabla(0f, posY, anchoTmp, 500f, 400f);
        tblSeccion.getBorder().setWidth(0);

        //**********************************************************************
        // Renglon en blanco
        AgregaRenglon(8f, 8f, 2f);
        AgregaRenglon(8f, 8f, 2.0f);

        // Renglon1
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        texto1 = "Elaborado por: " + datosvi.nombreAgente;
        // The name spans the first two columns and the date takes the third.
        renSeccion.getCells().add(texto1, 2);
        texto1 = "Fecha de elaboración: " + sdf.format(c.getTime());
        renSeccion.getCells().add(texto1);

        // Renglon2 
        AgregaRenglon(8f, 8f, 1f);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        texto1 = "Teléfono: " + datosvi.telefonoAgente;
        renSeccion.getCells().add(texto1);
        texto1 = "Cel: " + datosvi.telefonoAgente;
        renSeccion.getCells().add(texto1);
        texto1 = "Versión: " + datosvi.numVersion;
        renSeccion.getCells().add(texto1);

        paginaDoc.getElements().add(tblSeccion);
    }

    //************************ Subrutinas de mayor uso *****************************
    private void RenNdatos(String[] celdas, Integer nDatos) {
        for (int i = 0; i < nDatos; i++) {
            renSeccion.getCells().add(celdas[i]);
        }
    }

    /**
     * Adds a row shaded at the given palette level with three single-column cells.
     */
    private void Ren3Datos(String texto1, String texto2, String texto3, Integer nivelColor) {
        colorRen = SeleccionaColor(nivelColor);
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCells().add(texto1);
        renSeccion.getCells().add(texto2);
        renSeccion.getCells().add(texto3);

    }

    /**
     * Acts on the most recent row; the index counts cells, so a spanned cell is a single index.
     */
    private void CentraColumna(Integer numColumna) {
        renSeccion.getCells().getCell2(numColumna).setAlign(TextAlign.CENTER);
    }

    private void AlineaIzquierda(Integer numColumna) {
        renSeccion.getCells().getCell2(numColumna).setAlign(TextAlign.LEFT);
    }

    private void AlineaDerecha(Integer numColumna) {
        renSeccion.getCells().getCell2(numColumna).setAlign(TextAlign.RIGHT);
    }

    /**
     * Maps a shade level to a colour for the current plan: id 31 uses the FlexiInver palette and
     * id 32 the FlexiSuenos palette. Any other plan id, or a level outside 1 to 4, returns
     * FlexiInverColor1.
     */
    private RgbColor SeleccionaColor(Integer nivelColor) {
        RgbColor colorRen;
        colorRen = FlexiInverColor1;

        switch (datosvi.idPlanSel) {
            // FlexiInversión
            case 31:
                switch (nivelColor) {
                    case 1:
                        colorRen = FlexiInverColor1;
                        break;
                    case 2:
                        colorRen = FlexiInverColor2;
                        break;
                    case 3:
                        colorRen = FlexiInverColor3;
                        break;
                    case 4:
                        colorRen = FlexiInverColor4;
                        break;
                }
                break;
            case 32:
                switch (nivelColor) {
                    case 1:
                        colorRen = FlexiSuenosColor1;
                        break;
                    case 2:
                        colorRen = FlexiSuenosColor2;
                        break;
                    case 3:
                        colorRen = FlexiSuenosColor3;
                        break;
                    case 4:
                        colorRen = FlexiSuenosColor4;
                        break;
                }
                break;
        }
        return colorRen;
    }

    //*************************************************
    // Header 
    //*************************************************
    private void Header() {
        posHeader = 0f;

        anchoTmp.clear();
        anchoTmp.add(120.0f);
        // Logo cell of 120 points and title cell of 400 points.
        anchoTmp.add(400.0f);

        tblSeccion = CreaTabla(0f, posHeader, anchoTmp, 520f, 50f);
        tblSeccion.getBorder().setWidth(0);

        ConstruyeTblHeader();
        paginaDoc.getElements().add(tblSeccion);

        YfinHeader = NuevaCoordenadaY(0f, tblSeccion);
    }

    /**
     * Fills the header row with the plan logo and the title text. Plan ids other than 31 and 32
     * leave the logo path empty, so loading fails into the catch block.
     */
    private void ConstruyeTblHeader() {
        String archivoLogo = "";

        renSeccion = tblSeccion.getRows().add(10f, Font.getHelvetica(), 12, colorNegro, colorNegro);
        renSeccion.getCellDefault().getBorder().setWidth(0);

        switch (datosvi.idPlanSel) {
            // FlexiInversión
            case 31:
                archivoLogo = "src/ImgFlexi/LogoFlexiInversion.jpg";
                break;
            // FlexiSueños
            case 32:
                archivoLogo = "src/ImgFlexi/LogoFlexiSuenos.jpg";
        }

        try {
            // Loading is wrapped so a missing file shows a message instead of aborting the run; on
            // failure logo1Met keeps its earlier value, null on the first run.
            logo1Met = new Image(archivoLogo, 0.0f, 0f);
        } catch (Exception e) {
            System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen Logo FlexiLife");
        }

        renSeccion.getCells().add(logo1Met);

        txtTemp = "Cotización";
        renSeccion.getCells().add(txtTemp);

        // Alinea y formatea celdas
        renSeccion.getCells().getCell2(0).setAlign(TextAlign.LEFT);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.RIGHT);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(0).setVAlign(VAlign.CENTER);
        // The title sits at the bottom of its cell in grey, while the logo is vertically centred.
        renSeccion.getCells().getCell2(1).setVAlign(VAlign.BOTTOM);
        renSeccion.getCells().getCell2(1).setTextColor(colorGris);

    }

    //*****************************************
    // Subrutinas Generales
    //
    private void AgregaRenglon(Float renHeight, Float fontSize, Float padding) {
        renSeccion = tblSeccion.getRows().add(renHeight, Font.getHelvetica(), fontSize, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renSeccion.getCellDefault().getPadding().setValue(padding);
    }

    /**
     * Adds a row shaded at the given level with four single-column cells.
     */
    private void Ren4Datos(String texto1, String texto2, String texto3, String texto4, Integer nivelColor) {
        colorRen = SeleccionaColor(nivelColor);
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCells().add(texto1);
        renSeccion.getCells().add(texto2);
        renSeccion.getCells().add(texto3);
        renSeccion.getCells().add(texto4);
    }

    /**
     * Leaves only a 1-point right border in the given colour on that cell of the current row.
     */
    private void ColorBordeDerecho(Integer numCelda, RgbColor colorBorde) {
        // Borde derecho en especifico
        renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setColor(colorBorde);
        renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(1);
        renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(0);
        renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(0);
        renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(0);
    }

    /**
     * Leaves only a 1-point bottom border in the given colour on that cell of the current row.
     */
    private void ColorBordeInferior(Integer numCelda, RgbColor colorBorde) {
        // Borde inferior en especifico
        renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setColor(colorBorde);
        renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(1);
        renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(0);
        renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(0);
        renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(0);
    }

    /**
     * Clears all four borders of one cell, then draws 1-point lines in the given colour on the
     * requested sides; passing (0, white, false, true, false, false) leaves only a white right
     * edge.
     */
    private void ColorBorde(Integer numCelda, RgbColor colorBorde, Boolean superior,
            Boolean derecho, Boolean inferior, Boolean izquierdo) {

        renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(0);
        renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(0);
        renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(0);
        renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(0);

        if (superior == true) {
            // Borde superior
            renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(1f);
        }

        if (derecho == true) {
            // Borde derecho 
            renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(1f);
        }

        if (inferior == true) {
            // Borde inferior
            renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(1f);
        }

        if (izquierdo == true) {
            // Borde izquierdo
            renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setColor(colorBorde);
            renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(1f);
        }
    }

    //*************************** Footer (secciones comunes) *****************************//   
    private void Footer() {
        Template template = new Template();
        // These coordinates are reset here, but DatosPersonales sets them again before the
        // personal table is placed.
        XdatosPersonales = 0f;
        YdatosPersonales = 0f;

        TablaFooter();
        tblFooter.setY(700F);

        template.getElements().add(tblFooter);
        docCotiz.setTemplate(template);
    }

    /**
     * One 520-point column holding the footer text.
     */
    private void TablaFooter() {
        posFooter = 0f;

        anchoTmp.clear();
        anchoTmp.add(520.0f);

        tblFooter = CreaTabla(0f, posFooter, anchoTmp, 520f, 200f);
        tblFooter.getBorder().setWidth(0);

        ConstruyeTblFooter();
    }

    private void ConstruyeTblFooter() {
        //********************* Renglón pie de página *******************************
        renFooter = tblFooter.getRows().add(40, Font.getHelvetica(), 7f, colorGris, RgbColor.getWhite());
        renFooter.getCellDefault().getBorder().setWidth(0);
        renFooter.getCellDefault().setBackgroundColor(RgbColor.getWhite());

        txtTemp = "Aseguradora Ejemplo, S.A. de C.V., ";
        txtTemp = txtTemp + "Teléfono 55 0000 0000. Lada sin costo 800 000 0000. www.aseguradora.example";

        renFooter.getCells().add(txtTemp);
        renFooter.getCells().getCell2(0).setAlign(TextAlign.LEFT);
        renFooter.getCells().getCell2(0).setVAlign(VAlign.CENTER);
    }

    //******************************************************
    private Table2 CreaTabla(Float posX, Float posY, List<Float> anchoCol, Float anchoTabla, Float altoTabla) {
        Table2 tbl = new Table2(posX, posY, anchoTabla, altoTabla);
        tbl.getCellDefault().getPadding().setValue(2f);
        tbl.getBorder().setWidth(0);
        Integer numCols = anchoCol.size();

        for (int i = 0; i < numCols; i++) {
            tbl.getColumns().add(anchoCol.get(i));
        }
        return tbl;
    }

    //***************************************** Paramatros constantes ******************
    private void ValoresConstantes() {

        // The PPR benefit scales with datosvi.salarioMinimo, which must be set before printing.
        datosvi.beneficioFiscalPPR = 1825 * datosvi.salarioMinimo;
        datosvi.beneficioFiscalCPEA = 152000.00;

        // With 42.5 points on each side, the letter page's 612-point width leaves 527 points,
        // enough for the 520-point tables.
        margenIzquierdo = 42.5f;
        margenDerecho = 42.5f;
        margenSuperior = 43.0f;
        margenInferior = 28.35f;

        // Colores
        colorAzul = new RgbColor(0, 144, 218);    //#0090DA
        colorAzulOscuro = new RgbColor(0, 197, 160);
        colorAzulClaro = new RgbColor(229, 244, 251);
        colorBlanco = new RgbColor(255, 255, 255);
        colorGris = new RgbColor(117, 120, 123);  //#75787B
        colorNegro = new RgbColor(0, 0, 0);
        colorVerde = new RgbColor(164, 206, 78);
        colorAzulPry1 = new RgbColor(240, 246, 252);
        colorAzulPry2 = new RgbColor(228, 239, 250);

        //FlexiInversión
        FlexiInverColor1 = new RgbColor(0, 163, 173);   //#00A3AD
        FlexiInverColor2 = new RgbColor(53, 243, 255);  //#35F3FF
        FlexiInverColor3 = new RgbColor(120, 247, 255); //#78F7FF
        FlexiInverColor4 = new RgbColor(188, 251, 255); //#BCFBFF
        //FlexiSueños
        FlexiSuenosColor1 = new RgbColor(163, 206, 78);   //#A3CE4E
        FlexiSuenosColor2 = new RgbColor(200, 226, 149);  //#C8E295
        FlexiSuenosColor3 = new RgbColor(218, 235, 184); //#DAEBB8
        FlexiSuenosColor4 = new RgbColor(237, 245, 220); //#EDF5DC

    }

    /**
     * Writes the document to FlexiLife.pdf in the user's home folder. An existing file is deleted
     * first; if deletion throws, for instance while another program holds the file, the user is
     * asked to close it and errorPDF is set so nothing is opened.
     */
    private void DibujaPDF() {
        String nombreArchivo = "FlexiLife.pdf";
        errorPDF = false;
        String rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;

        Path pathArchivo = Paths.get(rutaUser);
        if (Files.exists(pathArchivo)) {
            try {
                Files.delete(pathArchivo);
                docCotiz.draw(rutaUser);
            } catch (IOException x) {
                System.err.println(x);
                genSubs.MuestraMensaje("Por favor cierre la cotización anterior");
                errorPDF = true;
            }
        } else {
            docCotiz.draw(rutaUser);
            errorPDF = false;
        }
    }

    /**
     * Flips between shade levels 4 and 3: a previous value of 3 yields 4, and anything else yields
     * 3. colorAnterior must be non-null before the first call.
     */
    private Integer DefineColorRen() {
        Integer numColor;
        numColor = 0;

        if (colorAnterior == 3) {
            numColor = 4;
        } else {
            numColor = 3;
        }
        colorAnterior = numColor;
        return numColor;
    }

    /**
     * Returns the Y just below a placed table, for example 30 plus a visible height of 64 gives
     * 94.
     */
    private Float NuevaCoordenadaY(Float yActual, Table2 tabla) {
        Float yNueva, alturaVisible;

        yNueva = yActual;
        alturaVisible = tabla.getVisibleHeight();
        yNueva = yActual + alturaVisible;
        return yNueva;
    }

    /**
     * Opens the written PDF with the system's default application on a separate thread so the
     * caller is not blocked; nothing happens where desktop integration is unsupported.
     */
    private void AbreCotizacion() {
        String nombreArchivo = "FlexiLife.pdf";
        String rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;

        if (Desktop.isDesktopSupported()) {
            new Thread(() -> { try {
                File myFile = new File(rutaUser);
                Desktop.getDesktop().open(myFile);
            } catch (IOException e) {
                // The message box is posted to the JavaFX application thread, because this code
                // runs on the background thread.
                Platform.runLater(() -> genSubs.MuestraMensaje("Es necesario tener instalado Adobe Acrobat Reader"));
            } }).start();
        }

    }
}
