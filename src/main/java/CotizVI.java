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
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javafx.application.Platform;

/**
 * Eager singleton: the instance is built when the class initialises, and all layout state sits in
 * instance fields, so each quotation run reuses and overwrites the values left by the previous
 * run.
 */
public class CotizVI {
    /**
     * Created during static initialisation, so the instance field initialisers below, including
     * the three getInstance calls, run at that point.
     */
    private static CotizVI cotizvi = new CotizVI();
    /**
     * Private so that getInstance is the only way to reach the single shared instance.
     */
    private CotizVI(){}
    public static CotizVI getInstance(){
        return cotizvi;
    }
    /**
     * Filled in by FormatoTradicionales before any section is drawn, because the projection tables
     * read the lists these calculations populate.
     */
    private CalculosVI calculosvi = CalculosVI.getInstance();
    /**
     * The single source of every value printed; the builders read it directly, and
     * CotizacionCombinada overwrites its selected-plan fields once per combined plan.
     */
    private DatosVI datosvi = DatosVI.getInstance();
    /**
     * Provides number formatting, the VlookUp family of parallel-list lookups, rounding and
     * MuestraMensaje dialogs.
     */
    private GenSubs genSubs = GenSubs.getInstance();
    
    /**
     * Page margins in points, assigned in ValoresConstantes before the page dimensions are built;
     * posHeader and posFooter are reset to 0 each time a header or footer table is created.
     */
    Float margenIzquierdo,margenDerecho,margenSuperior,margenInferior,alturaRen, gapTablas,
        posHeader, posFooter;
    
// Posición de las tablas por seccion
    Integer numPag = 0,indexProd;
    
    /**
     * Anchor coordinates shared between builders: a section stores where it starts, and
     * NuevaCoordenadaY stores where it ends so that the next section can start there. Because the
     * values persist across calls, each builder must run after the one that sets the anchor it
     * reads.
     */
    Float alturaPag, currentY,Xheader, Yheader,YfinHeader,
        XdatosPersonales,YdatosPersonales,XfinDatosPersonales,YfinDatosPersonales,
        XdatosPlan,YdatosPlan,XfinDatoPlan,YfinDatosPlan,
        XdatosCoberturas,YdatosCoberturas,YfinDatosCoberturas,XfinDatosCoberturas,
        XdatosHorizonte,YdatosHorizonte,
        XvaloresGarantizados,YvaloresGarantizados,
        XtitulosVG,YtitulosVG,
        XprimaTotal,YprimaTotal,
        Xbeneficios,Ybeneficios,XdesBeneficios,YdesBeneficios,XfinBeneficios,YfinBeneficios,
        Xrequisitos, Yrequisitos, XfinRequisitos, YfinRequisitos,XdesRequisitos, YdesRequisitos,
        XdatosAgente, YdatosAgente, Yextraprimas, posicionActual;
    
    /**
     * Set to true by DibujaPDF when an existing output file cannot be deleted; ImprimeCotizacion
     * and CotizacionCombinada open the file only while it is false.
     */
    Boolean errorPDF = false; 
    /**
     * totMiniDotales counts the selected mini-dotal options (0 to 4) and is recomputed by
     * ValoresGarantizadosEdu and SaldadoProrrogado; numMiniDotal and numColumna are cursors reset
     * at the start of each row that decide which cells get a separating right border.
     */
    Integer totMiniDotales =0, numMiniDotal, numColumna;
    /**
     * Body height of the current page, read when FormatoEducaLife starts.
     */
    Float alturaPagina;
    
//    Colores del PDF
    Integer colorAnterior;
    /**
     * Four shades per plan palette, assigned in ValoresConstantes; builders use level 1 for
     * section headings, level 2 for sub-heading rows, and alternate 3 and 4 for data rows.
     * colorRen holds the shade most recently chosen for the row being built.
     */
    RgbColor colorAzul, colorAzulOscuro, colorAzulClaro,colorBlanco, colorGris, colorNegro, colorVerde,
            colorAzulPry1, colorAzulPry2, colorRen,
            PerfectLifeColor1,PerfectLifeColor2,PerfectLifeColor3,PerfectLifeColor4,
            HorizonteColor1, HorizonteColor2, HorizonteColor3, HorizonteColor4,
            TempoLifeColor1, TempoLifeColor2, TempoLifeColor3,TempoLifeColor4,
            TotaLifeColor1, TotaLifeColor2, TotaLifeColor3, TotaLifeColor4,
            EducaLifeColor1, EducaLifeColor2, EducaLifeColor3, EducaLifeColor4,
            GrandesSumasColor1,GrandesSumasColor2,GrandesSumasColor3,GrandesSumasColor4,
            PreferenteColor1,PreferenteColor2,PreferenteColor3,PreferenteColor4;
    
// Celdas para el formato general
    List <Float> anchoTmp = new ArrayList<>();
    /**
     * Scratch text for header and footer cells, overwritten before each use.
     */
    String txtTemp;
    /**
     * Loaded by the header builders; if a load throws, the assignment is skipped, so the field
     * keeps its previous value (null on the first run) and that value is still added to the cell.
     */
    Image logo1Met = null, logoHorizonte = null;
            
//    Objetos para el PDF
    Document docCotiz;
    /**
     * A single dimensions object shared by every Page created, so each page gets the same Letter
     * size and margins.
     */
    PageDimensions dimensions;
    /**
     * tblSeccion is the working table that every builder replaces; the other names hold finished
     * tables (the projection, benefit, extra-premium and side-by-side personal tables) so they
     * survive while tblSeccion is reused.
     */
    Table2 tblHeader, tblHeaderHorizonte, tblFooter,tblFooterHorizonte, tblSeccion,
            tblSeccionVG,tblSeccionDesBeneficios,tblSeccionRequisitos,tblSeccionExtraprimas,tblSeccionDPedu;
    /**
     * renSeccion is the row most recently added to the working table; the formatting helpers
     * always act on it, so a helper call applies to whichever row was added last.
     */
    Row2 renHeader, renHeaderH, renFooter, renFooterH, renSeccion;
    /**
     * The page that builders add to; assigning a new Page here sends every later add to the new
     * page while earlier pages keep what they already hold.
     */
    Page paginaDoc;
    
    /**
     * Public entry point: prepares the document, lays out one plan or a combination, writes the
     * PDF and opens it.
     */
    public void ImprimeCotizacion(){
        // Must run first because the margins feed the dimensions set below and every builder reads
        // the palette colours.
        ValoresConstantes();
        docCotiz = new Document();
        docCotiz.setCreator("Proveedor Ejemplo");
        docCotiz.setAuthor("Autor Ejemplo");
        docCotiz.setTitle("Vida Individual");
        // Letter portrait; the margins below apply to every page, because each Page is built from
        // this same object.
        dimensions = new PageDimensions(PageSize.LETTER,PageOrientation.PORTRAIT);
        dimensions.setLeftMargin(margenIzquierdo);
        dimensions.setTopMargin(margenSuperior);
        dimensions.setRightMargin(margenDerecho);
        dimensions.setBottomMargin(margenInferior);
        alturaRen = 14.2f;
        gapTablas = 0f;
        // numPag counts pages added by the entry points; indexProd starts at -1 so the first
        // FormatoTradicionales call raises it to 0, giving a zero-based position of the plan being
        // drawn.
        numPag = 0;
        indexProd = -1;
        // The combined path adds its own pages, draws the file and opens it, so the else branch
        // handles only the single-plan case.
        if (datosvi.combinaPlanes) CotizacionCombinada();
        else{
            paginaDoc = new Page(dimensions);
            alturaPag = paginaDoc.getDimensions().getBody().getHeight(); 
            docCotiz.getPages().add(paginaDoc);
            // Footer installs the document template before content is laid out, so the footer also
            // repeats on pages that FormatoTradicionales adds later.
            Footer();
            numPag +=1;
            FormatoTradicionales();
            // Reset before drawing so that an error flag left by an earlier run cannot block
            // opening this one.
            errorPDF = false;
            DibujaPDF();
            if (!errorPDF)  AbreCotizacion();
        }     
    }
    /**
     * Renders every plan of a combination into one document: for each index it copies the i-th
     * entry of each parallel comb list into the single-plan fields the calculators and builders
     * read, so each pass draws as if that plan were the only one. Every comb list must hold at
     * least as many entries as lstPlanComb, or get(i) throws IndexOutOfBoundsException.
     */
    private void CotizacionCombinada(){
        for (int i = 0; i < datosvi.lstPlanComb.size(); i++) {
            // The currency is shared by the whole combination, so the same value is copied on
            // every pass.
            datosvi.idMonedaSel = datosvi.idMonedaComb;
            datosvi.idPlanSel = datosvi.lstIdPlanSelComb.get(i);
            datosvi.plazoSel = datosvi.lstPlazoSelComb.get(i);
            datosvi.primaBAS = datosvi.lstPrimaBAScomb.get(i);
            datosvi.primaEP = datosvi.lstPrimaEPcomb.get(i);
            datosvi.primaPASI = datosvi.lstPrimaPASIcomb.get(i);
            datosvi.primaIMA = datosvi.lstPrimaIMAcomb.get(i);
            datosvi.primaDI = datosvi.lstPrimaDIcomb.get(i);
            datosvi.primaTI = datosvi.lstPrimaTIcomb.get(i);
            datosvi.primaEG= datosvi.lstPrimaEGcomb.get(i);
            datosvi.primaGF = datosvi.lstPrimaGFcomb.get(i);
            datosvi.recargoFijo = datosvi.lstRecargoFijoComb.get(i);
            datosvi.primaTOT = datosvi.lstPrimaTotComb.get(i);
            datosvi.sumaBAS = datosvi.lstSumaBAScomb.get(i);
            datosvi.sumaEP = datosvi.lstSumaEPcomb.get(i);
            datosvi.sumaPASI = datosvi.lstSumaPASIcomb.get(i);
            datosvi.sumaIMA = datosvi.lstSumaIMAcomb.get(i);
            datosvi.sumaDI = datosvi.lstSumaDIcomb.get(i);
            datosvi.sumaTI = datosvi.lstSumaTIcomb.get(i);
            datosvi.sumaEG = datosvi.lstSumaEGcomb.get(i);
            datosvi.sumaGF = datosvi.lstSumaGFcomb.get(i);
            datosvi.selEP = datosvi.lstSelEPcomb.get(i);
            datosvi.selPASI = datosvi.lstSelPASIcomb.get(i);
            datosvi.selIMA = datosvi.lstSelIMAcomb.get(i);
            datosvi.selDI = datosvi.lstSelDIcomb.get(i);
            datosvi.selTI = datosvi.lstSelTIcomb.get(i);
            datosvi.selEG = datosvi.lstSelEGcomb.get(i);
            datosvi.selGF = datosvi.lstSelGFcomb.get(i);
            // Each combined plan starts on a fresh page whose body height is recorded before
            // content is added.
            paginaDoc = new Page(dimensions);
            alturaPag = paginaDoc.getDimensions().getBody().getHeight(); 
            docCotiz.getPages().add(paginaDoc);
            // Rebuilds the footer template on every pass; it is replaced by an identical one each
            // time.
            Footer();
            numPag +=1;
            FormatoTradicionales();
        }
        // The document is drawn once, after all plans have been added, so one file holds the whole
        // combination.
        errorPDF = false;
        DibujaPDF();
        if (!errorPDF)  AbreCotizacion();
    }
    /**
     * Builds the standard footer into a Template, which the document repeats on every page, and
     * prepares the alternate footer table at the same height.
     */
    private void Footer(){
        Template template = new Template();
        // Resets the personal-data anchor; FormatoTradicionales copies YdatosPersonales into
        // currentY before the header recomputes it.
        XdatosPersonales = 0f;
        YdatosPersonales = 0f;
        TablaFooter();
        // Footer sits at Y 700 of the page body; FormatoTradicionales uses the same 700 as its
        // limit before moving the benefits table to a new page.
        tblFooter.setY(700f);
        template.getElements().add(tblFooter);
        docCotiz.setTemplate(template);
        TablaFooterHorizonte();
        tblFooterHorizonte.setY(700f);
    }
    /**
     * Lays out one plan: runs the calculations, draws the top sections, then the projection table
     * spread over as many pages as it needs, then benefits, optional extra premiums and agent
     * data, and for a personalised retirement study three extra pages.
     */
    private void FormatoTradicionales(){
        anchoTmp.add(120f);
        anchoTmp.add(400f);
        tblSeccion = CreaTabla(0f,0f,anchoTmp, 520f, 28f);
        // Advances the zero-based plan position, once per call.
        indexProd +=1;
        // Plan id 22 fills its projection through CalculaVGedu; every other id looks up tariffs
        // first, and CalculaVG depends on them.
        if (datosvi.idPlanSel == 22) calculosvi.CalculaVGedu();
        else{
            calculosvi.BuscaTarifas();
            calculosvi.CalculaVG();
        }
        // Snapshot of the personal-data anchor as left by Footer, taken before
        // EscribeSeccionInicial moves it below the new header.
        currentY = YdatosPersonales;
        YdatosCoberturas = YdatosPersonales;
        EscribeSeccionInicial();
        // TitulosVG stores YvaloresGarantizados as the bottom of the title rows, and
        // ValoresGarantizados uses that value as the Y of the values table, so the two calls must
        // keep this order.
        XtitulosVG = 0f;
        TitulosVG();
        XvaloresGarantizados = 0f;
        ValoresGarantizados();
        
        // The projection table is kept under its own name because the loop below calls
        // EscribeSeccionInicial and TitulosVG, which replace tblSeccion.
        tblSeccionVG = tblSeccion;
        // A local page counter, separate from the numPag field: the first pass places the table on
        // the page already open, and later passes open a new page and redraw the header, sections
        // and titles first.
        Integer numPag = 1;
        do {
            if (numPag > 1){
                paginaDoc = new Page(dimensions);
                docCotiz.getPages().add(paginaDoc);
                EscribeSeccionInicial();
                TitulosVG();
            }
            numPag += 1;
            // Places the current table piece; the piece keeps the height limit of 450 that
            // CreaTabla gave the original, so rows beyond it move into the overflow table.
            paginaDoc.getElements().add(tblSeccionVG);
            // Benefits start below the last piece placed, because each pass overwrites this value.
            Ybeneficios = NuevaCoordenadaY(YvaloresGarantizados, tblSeccionVG);
            // getOverflowRows returns a table holding the rows that did not fit, or null when
            // everything fit, which ends the loop.
            tblSeccionVG = tblSeccionVG.getOverflowRows();
        } while (tblSeccionVG != null);
        
        // DescripcionBeneficios adds 5 to Ybeneficios before building, so the benefits table
        // starts 5 points below the projection.
        DescripcionBeneficios();
        tblSeccionDesBeneficios = tblSeccion;
        // The benefits bottom is checked against 700, the Y at which Footer places the footer; if
        // it would pass that line, the table moves to a new page.
        YfinBeneficios = NuevaCoordenadaY(Ybeneficios, tblSeccionDesBeneficios);
        if (YfinBeneficios > 700f){
            paginaDoc = new Page(dimensions);
            docCotiz.getPages().add(paginaDoc);
            EscribeSeccionInicial();
            // On the new page the table starts where the projection titles would start, which
            // EscribeSeccionInicial has just recomputed.
            Ybeneficios = YtitulosVG;
            tblSeccionDesBeneficios.setY(Ybeneficios);
            numPag += 1;
        }
        paginaDoc.getElements().add(tblSeccionDesBeneficios);
        // Both anchors point to the bottom of the benefits table: extra premiums start there, and
        // without them the agent block does.
        Yrequisitos = NuevaCoordenadaY(Ybeneficios, tblSeccionDesBeneficios);
        Yextraprimas = NuevaCoordenadaY(Ybeneficios, tblSeccionDesBeneficios);
        // The extra-premium table is only built when the data says extra premiums apply, and the
        // agent block follows whichever of the two tables is last.
        if (datosvi.hayExtraprimas){
            DatosExtraprimas();
            tblSeccionExtraprimas = tblSeccion;
            paginaDoc.getElements().add(tblSeccionExtraprimas);
            
            YdatosAgente = NuevaCoordenadaY(Yextraprimas, tblSeccionExtraprimas);
        }else  {
            YdatosAgente = NuevaCoordenadaY(Ybeneficios, tblSeccionDesBeneficios);
        }
        DatosAgente();
        // DatosAgente left its table in tblSeccion, so this places the agent block.
        paginaDoc.getElements().add(tblSeccion);
        // Appends the cover and two explanatory pages only when the product text is "Retiro" and
        // the personalised-study option is on.
        if (datosvi.prodSel.equals("Retiro") && datosvi.estudioPersonalizado) EstudioHorizonte();
    }
    /**
     * Alternate layout for the Edu path: projection, benefits, insurability requirements, agent
     * data and an optional page of paid-up and extended values, opening a new page when a section
     * would pass its threshold.
     */
    private void FormatoEducaLife(){
        alturaPagina = paginaDoc.getDimensions().getBody().getHeight();
        EscribeSeccionInicial();
        calculosvi.CalculaVGedu();
        ValoresGarantizadosEdu();
        // The benefits anchor comes from the projection table before it is placed;
        // ValoresGarantizadosEdu has just built that table at YvaloresGarantizados.
        YdesBeneficios = NuevaCoordenadaY(YvaloresGarantizados, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
        DescripcionBeneficiosEdu();
        paginaDoc.getElements().add(tblSeccion);
        // Xrequisitos holds a vertical position here: the bottom of the benefits table plus 1
        // point.
        Xrequisitos = NuevaCoordenadaY(YdesBeneficios, tblSeccion)+1f;
        // Past 560, the requirements move to a new page whose top sections are redrawn, and they
        // start at the bottom of those sections.
        if (Xrequisitos> 560f){
            paginaDoc = new Page(dimensions);
            docCotiz.getPages().add(paginaDoc);
            EscribeSeccionInicialEdu();
            Xrequisitos = YvaloresGarantizados; // El eje de la sección se ajusta al final de la sección inicial
        }
        // The Edu sum, currency and age are passed explicitly so that RequisitosDeAsegurabilidad
        // can serve any plan data.
        Integer moneda = datosvi.idMonedaSelEdu;
        Integer sumaAsegurada = datosvi.sumaBASedu;
        Integer edad = datosvi.edadRealEdu;
        RequisitosDeAsegurabilidad(sumaAsegurada, moneda, edad);
        paginaDoc.getElements().add(tblSeccion);
        YdatosAgente = NuevaCoordenadaY(Xrequisitos, tblSeccion)+2f;
        // Past 650, PaginaNuevaEdu places the current table and opens a page with fresh personal
        // and plan sections before the agent block is built.
        if (YdatosAgente > 650f) PaginaNuevaEdu();
        DatosAgente();
        paginaDoc.getElements().add(tblSeccion);
        // Paid-up and extended values get a page of their own, starting below the redrawn personal
        // and coverage tables.
        if (datosvi.incluirSaldado){
            paginaDoc = new Page(dimensions);
            docCotiz.getPages().add(paginaDoc);
            currentY = YdatosPersonales;
            EscribeSeccionInicialEdu();
            SaldadoProrrogado();
            paginaDoc.getElements().add(tblSeccion);
        }
    }
    /**
     * Order matters: the header sets YdatosPersonales, personal data sets YdatosPlan, plan data
     * sets YdatosCoberturas, and coverages set YtitulosVG, each read by the next step.
     */
    private void EscribeSeccionInicial(){
        SeccionHeader();
        SeccionDatosPersonales();
        SeccionDatosPlan();
        SeccionDatosCoberturas();
    }
    /**
     * Builds and places the page header at the top of the body: three columns of 200, 100 and 220
     * points spanning the 520-point width.
     */
    private void SeccionHeader(){
        posHeader = 0f;
        anchoTmp.clear();
        anchoTmp.add(200f);
        anchoTmp.add(100f);
        anchoTmp.add(220f);
        tblSeccion = CreaTabla(0f, posHeader, anchoTmp, 520f, 50f);
        tblSeccion.getBorder().setWidth(0f);
        ConstruyeTblHeader();
        paginaDoc.getElements().add(tblSeccion);
        // The header's bottom comes from its visible height measured from 0; personal data starts
        // 10 points lower, at the left edge.
        YfinHeader = NuevaCoordenadaY(0f, tblSeccion);
        XdatosPersonales = 0f; 
        YdatosPersonales = YfinHeader+10f;
    }
    /**
     * Chooses the Edu or standard person fields, turns the codes into display text, and builds and
     * places the personal-data table. Any sex code other than "F" prints Masculino, any smoking
     * code other than "N" prints Fumador, and these fields must be non-null, because equals is
     * called on them.
     */
    private void SeccionDatosPersonales(){
        String string1, string2, string3, string4, string5;
        string1 ="";
        string2 ="";string3 ="";string4 ="";string5 ="";
        if (datosvi.planSel.equals("EducaLife")){
            string1 = datosvi.nombreTitularEdu;
            string2 = "Masculino";
            if (datosvi.sexoTitularEdu.equals("F")) string2 = "Femenino";
            string3 = genSubs.FormatoNumInteger("##", datosvi.edadRealEdu);
            string4 = genSubs.FormatoNumInteger("##", datosvi.edadCalculoEdu);
            string5 = "Fumador";
            if (datosvi.fumaTitularEdu.equals("N")) string5 = "No fumador";
            
        }else{
            string1 = datosvi.nombreTitular;
            string2 = "Masculino";
            if (datosvi.sexo.equals("F")) string2 = "Femenino";
            string3 = genSubs.FormatoNumInteger("##", datosvi.edadReal);
            string4 = genSubs.FormatoNumInteger("##", datosvi.edadCalculo);
            string5 = "Fumador";
            if (datosvi.fuma.equals("N")) string5 = "No fumador";
        }
        DatosPersonales(string1, string2, string3, string4, string5);
        paginaDoc.getElements().add(tblSeccion);
        
        // Plan data sits beside the personal table at the same Y; X 228 is the personal table's
        // width of 226 plus a 2-point gap.
        YfinDatosPersonales = NuevaCoordenadaY(YdatosPersonales, tblSeccion);
        YdatosPlan = YdatosPersonales;
        XdatosPlan = 228f;
    }
    /**
     * Builds and places the plan table, then puts the coverage table below whichever of the two
     * side-by-side tables ends lower, plus a 3-point gap; for example, bottoms of 170 and 185 give
     * a coverage start of 188.
     */
    private void SeccionDatosPlan(){
        DatosPlan();
        paginaDoc.getElements().add(tblSeccion);
        
        YfinDatosPlan = NuevaCoordenadaY(YdatosPlan, tblSeccion);
        YdatosCoberturas = YfinDatosPlan;
        if (YfinDatosPersonales > YfinDatosPlan)  YdatosCoberturas = YfinDatosPersonales;
        XdatosCoberturas = 0f;
        YdatosCoberturas += 3f;
    }
    /**
     * Places coverages, then the total-premium table below them, then for plan id 12 the savings
     * and protection block; YtitulosVG ends below the last of these so the projection titles
     * follow it.
     */
    private void SeccionDatosCoberturas(){
        DatosCoberturas();
        paginaDoc.getElements().add(tblSeccion);
        
        YprimaTotal = NuevaCoordenadaY(YdatosCoberturas, tblSeccion);
        XprimaTotal = 0f;
        PrimaTotal();
        paginaDoc.getElements().add(tblSeccion);
        
        YtitulosVG=NuevaCoordenadaY(YprimaTotal, tblSeccion);
        YdatosHorizonte = YtitulosVG;
        XdatosHorizonte = 0f;
        if (datosvi.idPlanSel == 12){
            DatosHorizonte();
            paginaDoc.getElements().add(tblSeccion);
            YtitulosVG = NuevaCoordenadaY(YdatosHorizonte, tblSeccion);
            YdatosHorizonte = YtitulosVG;
        }
    }
    /**
     * Edu variant of the top section: a narrow personal-and-plan table on the left and the
     * coverage table on the right. The one that ends lower gets a 1-point border on the side
     * facing the other, and its bottom becomes the Y of the projection. It reads YdatosPersonales
     * and YdatosCoberturas as left by earlier builders.
     */
    private void EscribeSeccionInicialEdu(){
        DatosPersonalesPlanEdu();
        YfinDatosPlan = NuevaCoordenadaY(YdatosPersonales, tblSeccionDPedu);
        
        DatosCoberturasEdu();
        YfinDatosCoberturas = NuevaCoordenadaY(YdatosCoberturas, tblSeccion);
        if (YfinDatosPlan > YfinDatosCoberturas) {
            YvaloresGarantizados = YfinDatosPlan; // El eje de la sección se ajusta a la altura de DatosPlan
            tblSeccionDPedu.getBorder().getRight().setWidth(1f);
        }else {
            YvaloresGarantizados = YfinDatosCoberturas; // El eje de la sección se ajusta a la altura de DatosCoberturas
            tblSeccion.getBorder().getLeft().setWidth(1f);
        }
        // Both tables are placed only after the border has been chosen, so the border change is
        // included when they are drawn.
        paginaDoc.getElements().add(tblSeccionDPedu);
        paginaDoc.getElements().add(tblSeccion);
    }
    /**
     * Builds, without placing, the personal-data table: a heading row, a name row and label/value
     * pairs, four columns totalling 225 points in a 226-point table, with shading levels
     * alternating 4, 3, 4 down the rows.
     */
    private void DatosPersonales(String nombreTitular, String sexoTitular, String edadRealTitular, 
            String edadCalculoTitular, String habitoTitular){
        String string1, string2, string3, string4;
        Calendar c = Calendar.getInstance();
        Integer añoHoy,mesHoy, diaHoy ;
        c.getTime();
        
        anchoTmp.clear();
        anchoTmp.add(42.5f);
        anchoTmp.add(57.0f);
        anchoTmp.add(75.0f);
        anchoTmp.add(50.5f);
        tblSeccion = CreaTabla(XdatosPersonales, YdatosPersonales,anchoTmp, 226f, 200f);
        tblSeccion.getBorder().setWidth(0f);
        string1 = "Datos personales";
        string2 ="";string3 ="";string4 ="";

        // The heading row spans all four columns in level-1 shade; on the Edu path its text is
        // white.
        colorRen = SeleccionaColor(1);
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        if (datosvi.planSel.equals("EducaLife"))  renSeccion.getCellDefault().setTextColor(colorBlanco);
        renSeccion.getCells().add(string1 ,4);
        
        string1 = "Titular: "+nombreTitular;
        string2 ="";string3 ="";string4 ="";
        colorRen = SeleccionaColor(1);
        AgregaRenglon(10f, 9f, 1.5f);
        // The name row uses level 3 and bold text across all four columns.
        colorRen = SeleccionaColor(3);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        renSeccion.getCells().add(string1 ,4);
        
        string1 = "Sexo"; string2 = sexoTitular;
        string3 = "Edad real"; string4 = edadRealTitular;
        Ren4Datos(string1, string2, string3, string4, 4);
        // A white right border on the second cell visually separates the first label/value pair
        // from the second.
        ColorBordeDerecho(1,colorBlanco);
        
        string1 = "Hábito"; string2 = habitoTitular; 
        string3 = "Edad calculada"; string4 = edadCalculoTitular;
        Ren4Datos(string1, string2, string3, string4, 3);
        ColorBordeDerecho(1, colorBlanco);
        
        string1 = "Riesgo"; string2 ="Estándar"; 
        // For joint lives, a birth date is estimated as today's month and day, edadReal years
        // back. The day is clamped to the length of that month, so a leap-day today becomes day 28
        // when the computed year is not a leap year.
        if (datosvi.esVidasConjuntas){
            añoHoy = c.get(Calendar.YEAR)-datosvi.edadReal;
            mesHoy = c.get(Calendar.MONTH) + 1;
            diaHoy = c.get(Calendar.DAY_OF_MONTH);
            string3 = "Fecha nacimiento"; 
            LocalDate fechaEquiv = LocalDate.of(añoHoy,mesHoy,Math.min(diaHoy, LocalDate.of(añoHoy,mesHoy,1).lengthOfMonth()));
            DateTimeFormatter formatoFecha = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            string4 =  fechaEquiv.format(formatoFecha);
        } else {
            string3 = ""; string4 = "";
        }
        colorRen = SeleccionaColor(1);
        Ren4Datos(string1, string2, string3, string4, 4);
        ColorBordeDerecho(1, colorBlanco);
        
        // Edu rows: the spouse heading and the first spouse detail row are always added, blank
        // when there is no spouse, while the habit row is added only when a spouse is selected.
        if (datosvi.planSel.equals("EducaLife")){
            string1 ="";
            if (datosvi.selConyugeEdu) string1 = "Cónyuge: "+datosvi.nombreConyuge;
            string2 ="";string3 ="";string4 ="";
            AgregaRenglon(10f, 9f, 1.5f);
            colorRen = SeleccionaColor(1);
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
            renSeccion.getCells().add(string1 ,4);
            renSeccion.getCellDefault().setTextColor(colorBlanco);
            
            if (datosvi.selConyugeEdu){
                string1 = "Sexo"; string2 ="Masculino"; if(datosvi.sexoConyuge.equals("F")) string2 = "Femenino";
                string3 = "Edad real"; string4 = genSubs.FormatoNumInteger("##", datosvi.edadRealConyuge);
            }else{
                string1 ="";string2 ="";string3 ="";string4 ="";
            }
            Ren4Datos(string1, string2, string3, string4, 4);
            ColorBordeDerecho(1, colorBlanco);
            
            if (datosvi.selConyugeEdu){
                string1 = "Hábito"; string2 =  "Fumador"; if (datosvi.fumaConyuge.equals("N")) string2 = "No fumador"; 
                string3 = "Edad calculada"; string4 = genSubs.FormatoNumInteger("##", datosvi.edadCalculoConyuge);
                Ren4Datos(string1, string2, string3, string4, 3);
                ColorBordeDerecho(1, colorBlanco);
            }else{
                string1="";string2="";string3="";string4="";
            }
            
        }
    }
    /**
     * Gives the cell at the zero-based index of the current row a 1-point right border in the
     * given colour and removes its other three sides; the cell must already exist in renSeccion.
     */
    private void ColorBordeDerecho(Integer numCelda, RgbColor colorBorde){
        renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setColor(colorBorde);
        renSeccion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(1f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(0f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(0f);
        renSeccion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(0f);
    }
    /**
     * Adds a row of four single-column cells shaded at the given level; it is used for label/value
     * pairs.
     */
    private void Ren4Datos(String string1, String string2, String string3, String string4, Integer nivelColor){
        colorRen = SeleccionaColor(nivelColor);
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2);
        renSeccion.getCells().add(string3);
        renSeccion.getCells().add(string4);
    }
    /**
     * Like Ren4Datos, but the third text spans two columns, so the fourth argument is not written.
     */
    private void Ren4DatosHorizonte(String string1, String string2, String string3, String string4, Integer nivelColor){
        colorRen = SeleccionaColor(nivelColor);
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2);
        renSeccion.getCells().add(string3,2);
    }
    /**
     * Adds a row of three cells shaded at the given level; the coverage rows use it through
     * AgregaCobertura.
     */
    private void Ren3Datos(String string1, String string2, String string3, Integer nivelColor){
        colorRen =  SeleccionaColor(nivelColor);
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2);
        renSeccion.getCells().add(string3);
    }
    /**
     * Turns a shade level from 1 to 4 into a colour from the palette of idPlanSel. Ids 6 and 8
     * reuse the TempoLifeColor set, and any unlisted id or a level outside 1 to 4 returns
     * PerfectLifeColor1. The local colorRen hides the field, so calling this does not change the
     * field; callers assign the result themselves.
     */
    private RgbColor SeleccionaColor(Integer nivelColor){
        RgbColor colorRen = PerfectLifeColor1;
        switch (datosvi.idPlanSel) {
            case 1: //TempoLife
                switch (nivelColor) {
                    case 1:
                        colorRen = TempoLifeColor1;
                        break;
                    case 2:
                        colorRen = TempoLifeColor2;
                        break;
                    case 3:
                        colorRen = TempoLifeColor3;
                        break;
                    case 4:
                        colorRen = TempoLifeColor4;
                        break;
                }
                break;
            case 2:
                switch (nivelColor){ //TotaLife
                    case 1:
                        colorRen = TotaLifeColor1;
                        break;
                    case 2:
                        colorRen = TotaLifeColor2;
                        break;
                    case 3:
                        colorRen = TotaLifeColor3;
                        break;
                    case 4:
                        colorRen = TotaLifeColor4;
                        break;
                }
                break;
            case 6:
                switch (nivelColor){ //GrandesSumas
                    case 1:
                        colorRen = TempoLifeColor1;
                        break;
                    case 2:
                        colorRen = TempoLifeColor2;
                        break;
                    case 3:
                        colorRen = TempoLifeColor3;
                        break;
                    case 4:
                        colorRen = TempoLifeColor4;
                        break;
                }
                break;
            case 8:
                switch (nivelColor){ //Preferente
                    case 1:
                        colorRen = TempoLifeColor1;
                        break;
                    case 2:
                        colorRen = TempoLifeColor2;
                        break;
                    case 3:
                        colorRen = TempoLifeColor3;
                        break;
                    case 4:
                        colorRen = TempoLifeColor4;
                        break;
                }
                break;
            case 10:
                switch (nivelColor) {
                    case 1:
                        colorRen = PerfectLifeColor1;
                        break;
                    case 2:
                        colorRen = PerfectLifeColor2;
                        break;
                    case 3:
                        colorRen = PerfectLifeColor3;
                        break;
                    case 4:
                        colorRen = PerfectLifeColor4;
                        break;
                }
                break;
            case 12:
                switch (nivelColor) {//HorizonteMetLife
                    case 1:
                        colorRen = HorizonteColor1;
                        break;
                    case 2:
                        colorRen = HorizonteColor2;
                        break;
                    case 3:
                        colorRen = HorizonteColor3;
                        break;
                    case 4:
                        colorRen = HorizonteColor4;
                        break;
                }
                break;
            case 22:
                switch (nivelColor) {
                    case 1:
                        colorRen = EducaLifeColor1;
                        break;
                    case 2:
                        colorRen = EducaLifeColor2;
                        break;
                    case 3:
                        colorRen = EducaLifeColor3;
                        break;
                    case 4:
                        colorRen = EducaLifeColor4;
                        break;
                }
                break;
        }
        return colorRen;
    }
    /**
     * Builds, without placing, the plan table at XdatosPlan: currency and payment frequency,
     * payment term and frequency surcharge, insurance term, and on the Edu path the child rows.
     */
    private void DatosPlan(){
        String string1, string2, string3, string4;
        string1 ="";string2 ="";string3 ="";string4 ="";
        
        anchoTmp.clear();
        anchoTmp.add(73.0f);
        anchoTmp.add(65.0f);
        anchoTmp.add(103.0f);
        anchoTmp.add(51.0f);
        tblSeccion = CreaTabla(XdatosPlan, YdatosPersonales,anchoTmp, 272f, 200f);
        tblSeccion.getBorder().setWidth(0f);
        
        string1 = "Datos del plan";
        string2 ="";string3 ="";string4 ="";
        colorRen = SeleccionaColor(1);
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        if (datosvi.planSel.equals("EducaLife"))  renSeccion.getCellDefault().setTextColor(colorBlanco);
        renSeccion.getCells().add(string1 ,4);
        
        // Currency id 1 prints Pesos and id 2 Dólares; any other id prints the growing-pesos
        // label, placed in the label cell after a line break on the Edu path and in the value cell
        // otherwise.
        if (datosvi.planSel.equals("EducaLife")){
            string1 = "Moneda";
            if (datosvi.idMonedaSelEdu == 1) string2 = "Pesos";
            else if (datosvi.idMonedaSelEdu == 2) string2 = "Dólares";
            else { 
                string1 = "Moneda\rPesos crecientes";   string2 = "";
            }
            string3 = "Periodicidad de pago"; string4 = datosvi.formaPagoSelEdu;
        }else{
            string1 = "Moneda";
            if (datosvi.idMonedaSel == 1) string2 = "Pesos";
            else if (datosvi.idMonedaSel == 2) string2 = "Dólares";
            else { 
                string1 = "Moneda"; string2 = "Pesos crecientes";
            }
            string3 = "Periodicidad de pago"; string4 = datosvi.formaPagoSel;
        }
        Ren4Datos(string1, string2, string3, string4, 3);
        ColorBordeDerecho(1, colorBlanco);
        
        // Payment term text: plan 1 with term 1 uses the singular "año", the Edu path uses
        // plazoDotal, term 100 prints Vitalicio, and a term of 50 or more is read as an attained
        // age, so term 65 at age 40 prints "25 años".
        string1 = "Plazo de pago"; 
        if (datosvi.idPlanSel == 1 && datosvi.plazoSel == 1){
            string2 = datosvi.txtPlazoSel+" año";
        }else if (datosvi.planSel.equals("EducaLife")){
            string2 = datosvi.plazoDotal+" años";
        }else if (datosvi.plazoSel == 100) string2 = "Vitalicio";
        else if (datosvi.plazoSel>=50){
            string2 = (datosvi.plazoSel-datosvi.edadReal)+" años";
        }
        else { 
            string2 = datosvi.plazoSel+" años";
        }
        string3 = "Incremento por periodicidad de pago";
        // A non-annual frequency looks up the surcharge by plan, currency and frequency id in the
        // parallel recargo lists and shows the fraction times 100 with a percent sign; annual
        // payment shows a fixed "0.0%".
        if (datosvi.planSel.equals("EducaLife")){
            if (!datosvi.formaPagoSelEdu.equals("Anual")){
                Double tasaRecargo = genSubs.VlookUp3IntDbl(datosvi.idPlanSel, datosvi.idMonedaSelEdu, 
                        datosvi.idFormaPagoSelEdu, datosvi.lstIdPlanRecargo, 
                        datosvi.lstIdMonedaRecargo, datosvi.lstIdFormaPago, datosvi.lstTasaRecargo);
                string4 = genSubs.FormatoNumDouble("##.00", tasaRecargo*100)+"%";
            }else string4="0.0%";
        }else{
            if (!datosvi.formaPagoSel.equals("Anual")){
                Double tasaRecargo = genSubs.VlookUp3IntDbl(datosvi.idPlanSel, datosvi.idMonedaSel, 
                        datosvi.idFormaPagoSel, datosvi.lstIdPlanRecargo, 
                        datosvi.lstIdMonedaRecargo, datosvi.lstIdFormaPago, datosvi.lstTasaRecargo);
                string4 = genSubs.FormatoNumDouble("##.00", tasaRecargo*100)+"%";
            }else string4="0.0%";
        }
        Ren4Datos(string1, string2, string3, string4, 4);
        // Row index 2 is the payment-term row just added; it gets a fixed 26.5-point height to
        // hold the long surcharge label, and its cells are vertically centred.
        tblSeccion.getRows().getRow2(2).setHeight(26.5f);
        renSeccion.getCellDefault().setVAlign(VAlign.CENTER);
        ColorBordeDerecho(1, colorBlanco);
        
        string1 = "Plazo de seguro";
        // Insurance term: plan id 2 is always Vitalicio, the Edu path uses plazoDotal, and other
        // plans use the same attained-age rule as the payment term.
        if (datosvi.idPlanSel == 2) { // TotaLife
            string2 = "Vitalicio"; string3=""; string4="";
            Ren4Datos(string1, string2, string3, string4, 3);
        }
        else if (datosvi.planSel.equals("EducaLife")){
            string2 = datosvi.plazoDotal+" años"; string3=""; string4="";
            Ren4Datos(string1, string2, string3, string4, 3);
        }
        else {
            if (datosvi.plazoSel>=50){
                string2 = (datosvi.plazoSel-datosvi.edadReal)+" años";
            }else string2 = datosvi.plazoSel+" años";                
            string3 =""; string4 ="";
            // Plan id 12 fills the two right columns with a single label saying whether the plan
            // is deductible, so Ren4DatosHorizonte spans it over both cells.
            if (datosvi.idPlanSel == 12){
                string3 = "Deducible, cuenta especial de ahorro";
                if (datosvi.optNoDeducible) string3 = "No Deducible, plan de retiro";
                Ren4DatosHorizonte(string1, string2, string3, string4, 4);
            }else {
                string4 ="";    
                Ren4Datos(string1, string2, string3, string4, 3);
            }
        }
        ColorBordeDerecho(1, colorBlanco);
        // Edu path: a heading row with the child's name, then age and sex, plus one blank row when
        // a spouse is selected, which adds a row to this side of the page as well.
        if (datosvi.planSel.equals("EducaLife")){
            string1 = "Hijo(a): "+datosvi.nombreMenor;
            string2 ="";string3 ="";string4 ="";
            AgregaRenglon(10f, 9f, 1.5f);
            colorRen = SeleccionaColor(1);
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
            renSeccion.getCells().add(string1 ,4);
            renSeccion.getCellDefault().setTextColor(colorBlanco);
            
            string1 = "Edad"; string2 = genSubs.FormatoNumInteger("##", datosvi.edadRealMenor);
            string3 = "Sexo"; string4 = "Masculino"; if(datosvi.sexoMenor.equals("F")) string4 = "Femenino";
            Ren4Datos(string1, string2, string3, string4, 4);
            ColorBordeDerecho(1, colorBlanco);
            
            if (datosvi.selConyugeEdu){
                string1 = "";string2="";string3="";string4="";
                Ren4Datos(string1, string2, string3, string4, 3);
                ColorBordeDerecho(1, colorBlanco);
            }
        }
    }
    /**
     * Builds, without placing, the coverage table: 276 + 122 + 122 = 520 points, a level-1
     * heading, and then the Edu or standard coverage rows.
     */
    private void DatosCoberturas(){
        String string1, string2,string3;
        string1 ="";string2 ="";string3 ="";
        
        anchoTmp.clear();
        anchoTmp.add(276f);
        anchoTmp.add(122f);
        anchoTmp.add(122f);
        tblSeccion = CreaTabla(XdatosCoberturas, YdatosCoberturas,anchoTmp, 520f, 500f);
        tblSeccion.getBorder().setWidth(0f);
        
        string1 = "Coberturas contratadas";  string2 = "Suma asegurada"; string3 = "Prima anual";
        Ren3Datos(string1, string2, string3, 1);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        if (datosvi.planSel.equals("EducaLife"))  renSeccion.getCellDefault().setTextColor(colorBlanco);
        // White right borders on the first two heading cells, with the sum and premium columns
        // centred to line up with the data rows below.
        ColorBordeDerecho(0, colorBlanco);
        ColorBordeDerecho(1, colorBlanco);
        CentraColumna(1);
        CentraColumna(2);
        if (datosvi.planSel.equals("EducaLife")) CoberturasEducaLife();
        else CoberturasTradicionales();
    }
    /**
     * Lists the standard coverages: the basic one first at level 3, then each selected rider, and
     * always a terminal-illness row. colorAnterior starts at 3 so the first rider gets 4 and the
     * shading keeps alternating.
     */
    private void CoberturasTradicionales(){
        // The basic premium shown includes the fixed surcharge recargoFijo.
        AgregaCobertura("Cobertura básica", datosvi.sumaBAS, datosvi.primaBAS+datosvi.recargoFijo, 3);
        CentraColumna(1); CentraColumna(2);
        ColorBordeDerecho(0, colorBlanco);
        ColorBordeDerecho(1, colorBlanco);
        colorAnterior = 3;
        if (datosvi.selEP){
            Integer numColor = DefineColorRen();
            // A sum of 0 makes AgregaCobertura print "Cubierto" in place of an amount.
            AgregaCobertura("Exención de pago de primas por invalidez (EP)",0, datosvi.primaEP, numColor);
            CentraColumna(1); CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        if (datosvi.selPASI){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Pago anticipado de suma asegurada por invalidez (PASI)", 
                    datosvi.sumaPASI, datosvi.primaPASI, numColor);
            CentraColumna(1); CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        if (datosvi.selIMA){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Indemnización por muerte accidental (IMA)", 
                    datosvi.sumaIMA, datosvi.primaIMA, numColor);
            CentraColumna(1); CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        if (datosvi.selDI){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Doble indemnización por muerte accidental (DI)", 
                    datosvi.sumaDI, datosvi.primaDI, numColor);
            CentraColumna(1); CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        if (datosvi.selTI){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Triple indemnización por muerte accidental (TI)", 
                    datosvi.sumaTI, datosvi.primaTI, numColor);
            CentraColumna(1); CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        if (datosvi.selEG){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Graves enfermedades (GE)", 
                    datosvi.sumaEG, datosvi.primaEG, numColor);
            CentraColumna(1); CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        if (datosvi.selGF){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Gastos funerarios (GF)", 
                    datosvi.sumaGF, datosvi.primaGF, numColor);
            CentraColumna(1); CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        Integer numColor = DefineColorRen();
        // Always present with sum 0 and premium 0.0, so it prints "Cubierto" and "-".
        AgregaCobertura("Enfermedad terminal (ET)", 0, 0.0, numColor);
        CentraColumna(1); CentraColumna(2);
        ColorBordeDerecho(0, colorBlanco);
        ColorBordeDerecho(1, colorBlanco);
    }
    /**
     * Edu coverage list: the basic term coverage including recargoFijoEdu, the selected riders,
     * terminal illness, spouse coverages, the selected child dotal and any mini-dotal and funeral
     * options, each row alternating shade through DefineColorRen.
     */
    private void CoberturasEducaLife(){
        AgregaCobertura("Temporal", datosvi.sumaBASedu, datosvi.primaBASedu+datosvi.recargoFijoEdu, 3);
        CentradoYbordeCoberturasEducaLife();
        colorAnterior = 3;
        if (datosvi.selGPPFedu){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Garantía de pago de primas por fallecimiento (GPPF)",0, datosvi.primaGPPFedu, numColor);
            CentradoYbordeCoberturasEducaLife();
        }
        if (datosvi.selGPPIedu){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Garantía de pago de primas por invalidez (GPPI)",0, datosvi.primaGPPIedu, numColor);
            CentraColumna(1); CentraColumna(2);
            ColorBordeDerecho(0, colorBlanco);
            ColorBordeDerecho(1, colorBlanco);
        }
        if (datosvi.selPASIedu){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Pago anticipado de Suma Asegurada por invalidez (PASI)", 
                    datosvi.sumaPASIedu, datosvi.primaPASIedu, numColor);
            CentradoYbordeCoberturasEducaLife();
        }
        if (datosvi.selIMAedu){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Indemnización por muerte accidental (IMA)", 
                    datosvi.sumaIMAedu, datosvi.primaIMAedu, numColor);
            CentradoYbordeCoberturasEducaLife();
        }
        if (datosvi.selTIBAedu){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Muerte accidental y pérdidas orgánicas (TI)", 
                    datosvi.sumaTIBAedu, datosvi.primaTIBAedu, numColor);
            CentradoYbordeCoberturasEducaLife();
        }
        if (datosvi.selEGedu){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Graves enfermnedades (GE)", 
                    datosvi.sumaEGedu, datosvi.primaEGedu, numColor);
            CentradoYbordeCoberturasEducaLife();
        }
        if (datosvi.selGFedu){
            Integer numColor = DefineColorRen();
            AgregaCobertura("Gastos funerarios (GF)", 
                    datosvi.sumaGFedu, datosvi.primaGFedu, numColor);
            CentradoYbordeCoberturasEducaLife();
        }
        Integer numColor = DefineColorRen();
        AgregaCobertura("Enfermedad terminasl (ET)", 0, 0.0, numColor);
        CentradoYbordeCoberturasEducaLife();
        
        if (datosvi.selConyugeEdu) {
            numColor = DefineColorRen();
            AgregaCobertura("Protección conyugal", 
                    datosvi.sumaBASconyuge, datosvi.primaBASconyuge, numColor);
            CentradoYbordeCoberturasEducaLife();
            if (datosvi.selGFconyuge){
               numColor = DefineColorRen();
               AgregaCobertura("Gastos funerarios cónyuge", 
                    datosvi.sumaGFconyuge, datosvi.primaGFconyuge, numColor); 
               CentradoYbordeCoberturasEducaLife();
            }
        }
        
        numColor = DefineColorRen();
        AgregaCobertura(datosvi.dotalMenorSel, datosvi.sumaDotalMenor, datosvi.primaDotalMenor, numColor);
        CentradoYbordeCoberturasEducaLife();
        if (datosvi.selMiniEdad5){
            numColor = DefineColorRen();
            AgregaCobertura("Mini dotal 5", datosvi.sumaMiniEdad5, datosvi.primaMiniEdad5, numColor);
            CentradoYbordeCoberturasEducaLife();
        }
        if (datosvi.selMiniEdad11){
            numColor = DefineColorRen();
            AgregaCobertura("Mini dotal 11", datosvi.sumaMiniEdad11, datosvi.primaMiniEdad11, numColor);
            CentradoYbordeCoberturasEducaLife();
        }
        if (datosvi.selMiniEdad14){
            numColor = DefineColorRen();
            AgregaCobertura("Mini dotal 14", datosvi.sumaMiniEdad14, datosvi.primaMiniEdad14, numColor);
            CentradoYbordeCoberturasEducaLife();
        }
        if (datosvi.selMiniEdad16){
            numColor = DefineColorRen();
            AgregaCobertura("Mini dotal 16", datosvi.sumaMiniEdad16, datosvi.primaMiniEdad16, numColor);
            CentradoYbordeCoberturasEducaLife();
        }
        if (datosvi.selGFmenor){
            numColor = DefineColorRen();
            AgregaCobertura("Gastos funerarios Menor", datosvi.sumaGFmenor, datosvi.primaGFmenor, numColor);
            CentradoYbordeCoberturasEducaLife();
        }
    }
    /**
     * The usual formatting for a coverage row: centred sum and premium, and white separators after
     * the first two cells.
     */
    private void CentradoYbordeCoberturasEducaLife(){
        CentraColumna(1); CentraColumna(2);
        ColorBordeDerecho(0, colorBlanco);
        ColorBordeDerecho(1, colorBlanco);
    }
    /**
     * Flips the shade between 3 and 4 and remembers it: 3 gives 4, and any other value gives 3.
     * colorAnterior must be set before the first call of a section, because comparing a null
     * Integer with 3 throws NullPointerException.
     */
    private Integer DefineColorRen(){
        Integer numColor = 0;
        if (colorAnterior == 3)  numColor = 4;
        else  numColor = 3;
        colorAnterior = numColor;
        return numColor;
    }
    /**
     * Centres one cell, by zero-based index, of the row most recently added.
     */
    private void CentraColumna(Integer numColumna){
        renSeccion.getCells().getCell2(numColumna).setAlign(TextAlign.CENTER);
    }
    /**
     * Builds, without placing, the premium summary: the total annual premium, and for a non-annual
     * frequency also the frequency surcharge and the premium per period. The label spans two
     * columns so the amount lines up with the premium column of the coverage table above.
     */
    private void PrimaTotal(){
        String string1, string2;
        string1 ="";string2 ="";
        
        anchoTmp.clear();
        anchoTmp.add(276f);
        anchoTmp.add(122f);
        anchoTmp.add(122f);
        tblSeccion = CreaTabla(XprimaTotal, YprimaTotal,anchoTmp, 520f, 200f);
        tblSeccion.getBorder().setWidth(0f);
        
        string1 = "Prima total anual";
        if (datosvi.planSel.equals("EducaLife")) string2 = genSubs.FormatoNumDouble("###,###.00",datosvi.primaTOTedu);
        else  string2 = genSubs.FormatoNumDouble("###,###.00",datosvi.primaTOT);
        // Continues the alternating shading from the coverage rows, so the total row differs in
        // shade from the last coverage row.
        Integer numColor = DefineColorRen();
        colorRen = SeleccionaColor(numColor);
        AgregaRenglon(10f, 9f, 1.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCells().add(string1 ,2);
        renSeccion.getCells().add(string2);
        renSeccion.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
        CentraColumna(1);
        
        // The extra rows appear when formaPagoSel is not "Anual", or on the Edu path when
        // formaPagoSelEdu is not "Anual".
        if (!datosvi.formaPagoSel.equals("Anual") || (datosvi.planSel.equals("EducaLife")&&
                !datosvi.formaPagoSelEdu.equals("Anual"))){
            string1 = "Incremento por periodicidad de pago";
            if (datosvi.planSel.equals("EducaLife")) string2 = genSubs.FormatoNumDouble("###,###.00",datosvi.recargoFormaPagoEdu);
            else string2 = genSubs.FormatoNumDouble("###,###.00",datosvi.recargoFormaPago);
            numColor = DefineColorRen();
            colorRen = SeleccionaColor(numColor);
            AgregaRenglon(10f, 9f, 1.5f);
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            renSeccion.getCells().add(string1 ,2);
            renSeccion.getCells().add(string2);
            renSeccion.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
            CentraColumna(1);
        
            if (datosvi.planSel.equals("EducaLife")){
                string1 = "Prima "+datosvi.formaPagoSelEdu;
                string2 = genSubs.FormatoNumDouble("###,###.00",datosvi.primaFormaPagoEdu);
            }else {
                string1 = "Prima "+datosvi.formaPagoSel;
                string2 = genSubs.FormatoNumDouble("###,###.00",datosvi.primaFormaPago);
            }
            numColor = DefineColorRen();
            colorRen = SeleccionaColor(numColor);
            AgregaRenglon(10f, 9f, 1.5f);
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            renSeccion.getCells().add(string1 ,2);
            renSeccion.getCells().add(string2);
            renSeccion.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
            CentraColumna(1);
        }
    }
    /**
     * Builds, without placing, the block for plan id 12: how the sum is paid out, then the split
     * of the premium into protection and savings, with a footnote row spanning all three columns
     * when the deductible option is on.
     */
    private void DatosHorizonte(){
        String string1;
        
        anchoTmp.clear();
        anchoTmp.add(276f);
        anchoTmp.add(122f);
        anchoTmp.add(122f);
        tblSeccion = CreaTabla(XdatosHorizonte, YdatosHorizonte,anchoTmp, 520f, 200f);
        tblSeccion.getBorder().setWidth(0f);
        
        renSeccion = tblSeccion.getRows().add(10f, Font.getHelvetica(), 9f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCells().add("Liquidación de la suma asegurada:");
        renSeccion.getCells().add("Distribución de la prima:",2);
        
        renSeccion = tblSeccion.getRows().add(10f, Font.getHelvetica(), 9f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCells().add(datosvi.txtLiquidacionHorizonte);
        renSeccion.getCells().add("Prima de protección:");
        string1 = genSubs.FormatoNumDouble("###,###.00", datosvi.primaProteccion);
        renSeccion.getCells().add(string1);
        CentraColumna(2);
        
        renSeccion = tblSeccion.getRows().add(10f, Font.getHelvetica(), 9f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCells().add("");
        // The asterisk on the savings label links it to the footnote row added below.
        if (datosvi.optDeducible) renSeccion.getCells().add("Prima de ahorro (*):");
        else renSeccion.getCells().add("Prima de ahorro:");
        string1 = genSubs.FormatoNumDouble("###,###.00", datosvi.primaAhorro);
        renSeccion.getCells().add(string1);
        CentraColumna(2);
        if (datosvi.optDeducible){
            renSeccion = tblSeccion.getRows().add(10f, Font.getHelvetica(), 9f, colorNegro, RgbColor.getWhite());
            renSeccion.getCellDefault().getBorder().setWidth(0);
            renSeccion.getCells().add("(*)Prima afecta al artículo 185 de la LISR. La prima de ahorro es deducible hasta por $152,000 pesos anuales",3);
        }
    }
    /**
     * Appends three pages after the quotation: a cover, a benefits letter and a worked tax
     * example.
     */
    private void EstudioHorizonte(){
        PortadaHorizonte();
        HorizontePag1();
        HorizontePag2();
    }
    /**
     * Cover page: the heading and the client's name centred at Y 275, and the agent's name and
     * today's date right-aligned at Y 650.
     */
    private void PortadaHorizonte(){
        // The MMM pattern prints the month as an abbreviated name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
        Calendar c = Calendar.getInstance();
        String string1;
        paginaDoc = new Page(dimensions);
        docCotiz.getPages().add(paginaDoc);
        
        anchoTmp.clear();
        anchoTmp.add(520f);
        tblSeccion = CreaTabla(0f, 275f,anchoTmp, 520f, 200f);
        tblSeccion.getBorder().setWidth(0);
        
        renSeccion = tblSeccion.getRows().add(20f, Font.getHelvetica(), 18f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        string1 = "Estudio especialmente diseñado para:";
        renSeccion.getCells().add(string1);
        paginaDoc.getElements().add(tblSeccion);
        
        renSeccion = tblSeccion.getRows().add(20f, Font.getHelvetica(), 18f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        string1 = datosvi.nombreTitular;
        renSeccion.getCells().add(string1);
        paginaDoc.getElements().add(tblSeccion);
        
        tblSeccion = CreaTabla(0f, 650f,anchoTmp, 520f, 200f);
        tblSeccion.getBorder().setWidth(0);
        renSeccion = tblSeccion.getRows().add(20f, Font.getHelvetica(), 12f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setAlign(TextAlign.RIGHT);
        string1 = datosvi.nombreAgente;
        renSeccion.getCells().add(string1);
        paginaDoc.getElements().add(tblSeccion);
         renSeccion = tblSeccion.getRows().add(20f, Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setAlign(TextAlign.RIGHT);
        c.setTime(new Date());
        string1 = sdf.format(c.getTime());
        renSeccion.getCells().add(string1);
        paginaDoc.getElements().add(tblSeccion);
    }
    /**
     * Letter page: greeting and explanatory text with bullet images in a 20 + 500 point table
     * starting at Y 50, then a five-column grid of benefits filled from the selected riders.
     */
    private void HorizontePag1(){
        String string1, txtSexo, txtHabito;
        Image bulletPaloma = null, bulletCirculo = null;
        paginaDoc = new Page(dimensions);
        docCotiz.getPages().add(paginaDoc);
        // Here any sex code other than "M" prints Femenino and any smoking code other than "S"
        // prints No Fumador, the reverse of the defaults used in SeccionDatosPersonales.
        if (datosvi.sexo.equals("M"))  txtSexo = "Masculino";
        else txtSexo = "Femenino";
        if (datosvi.fuma.equals("S"))  txtHabito = "Fumador";
        else txtHabito = " No Fumador";  
        // A bullet image that fails to load leaves the variable null; the failure is printed and
        // shown to the user, and the null is still passed to RenglonImgTxt.
        try {
            bulletPaloma = new Image("src/ImgVI/bulletPaloma.jpg", 0f, 0f);
            
        } catch (Exception e) {
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen bulletPaloma.jpg");
        }
        try {
            bulletCirculo = new Image("src/ImgVI/bulletCirculo.jpg", 0f, 0f);
        } catch (Exception e) {
            System.out.println("Mensaje: "+e);
            genSubs.MuestraMensaje("No encuentra imagen bulletCirculo.jpg");
        }
        
        anchoTmp.clear();
        anchoTmp.add(20f);
        anchoTmp.add(500f);
        tblSeccion = CreaTabla(0f, 50f,anchoTmp, 520f, 500f);
        tblSeccion.getBorder().setWidth(0);
        renSeccion = tblSeccion.getRows().add(20f, Font.getHelvetica(), 11f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        
        string1 = "Estimado "+datosvi.nombreTitular;
        renSeccion.getCells().add(string1,2);
        
        renSeccion = tblSeccion.getRows().add(20f, Font.getHelvetica(), 11f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        string1 =   "Nos complace presentarte Horizonte MetLife, un plan de protección y ahorro pensando en tu retiro pleno, ";
        string1 += "para que cuando llegues a esta etapa cuentes con:\r";
        renSeccion.getCells().add(string1,2);
        string1 = "Un capital garantizado o";
        RenglonImgTxt(bulletPaloma, string1);
        string1 = "Una renta mensual(*) de por vida (vitalicia) o";
        RenglonImgTxt(bulletPaloma, string1);
        string1 = "Una renta mensual(*) de por vida (vitalicia) con garantía de pago por los primeros 10, 15, 20 o 30 años ";
        string1+= "por lo que es heredable durante dichos períodos de garantía con la finalidad de cumplirlos";
        RenglonImgTxt(bulletPaloma, string1);
        string1 = "(*) Mensualidad de acuerdo a la Suma Asegurada por Supervifencia";
        RenglonTxt(string1);
        
        string1 = "En caso de que llegaras a faltar antes de alcanzar esta etapa, se les entrega a tus seres queridos ";
        string1 += "el capital garantizado completo, para así no dejarles deudas y preocupaciones, ";
        string1 += "ayudando a mantener su nivel de vida.\r\r";
        string1 += "Adicionalmente y de manera opcional puedes complementar tu protección con Sumas Aseguradas independientes ";
        string1 += "por diversos riesgos como:";
        RenglonTxt(string1);
        string1= "La Invalidez";
        RenglonImgTxt(bulletPaloma, string1);
        string1= "La Muerte Accidental";
        RenglonImgTxt(bulletPaloma, string1);
        string1= "Graves Enfermedades";
        RenglonImgTxt(bulletPaloma, string1);
        
        string1 = "Es un plan con la posibilidad de contratarlo en alguna de las siguientes alternativas:";
        RenglonTxt(string1);
        string1= "Opción deducible **";
        RenglonImgTxt(bulletCirculo, string1);
        string1= "Opción no deducible";
        RenglonImgTxt(bulletCirculo, string1);
        string1 = "** Conforme al artículo 185 de la Ley del Impuesto sobre la Renta podrías deducir la prima ";
        string1+= "correspondiente al retiro por supervivencia hasta por 152,000 pesos anuales.";
        RenglonTxt(string1);
        
        string1 = "Horizonte MetLife está dirigido especialmente para tí, que planeas desde ahora tu futuro con un retiro digno, ";
        string1+="pensando al mismo tiempo en el bienestar presente y futuro de tus seres queridos.";
        RenglonTxt(string1);
        
        string1 = "De acuerdo con los datos que nos proporcionaste:\r";
        string1+= "Edad: "+datosvi.edadReal+", Sexo: "+txtSexo+", Hábito: "+txtHabito+", ";
        string1+= "Plazo: a edad alcanzada "+datosvi.plazoSel+" años, ";
        string1+= "Moneda: "+datosvi.monedaSel+", Periodicidad de pago: "+datosvi.formaPagoSel;
        if (datosvi.optDeducible) string1+= "\rDeducible de acuerdo con el artículo 185 de la Ley del Impuesto sobre la Renta";
        RenglonTxt(string1);
        
        string1 = "Con Horizonte MetLife disfrutarás más la mejor parte del camino, mientras cuidas a quien mas amas ";
        string1+= "en la vida ya que con la elección de tu periodicidad de pago "; 
        string1+= datosvi.formaPagoSel+" de "+genSubs.FormatoNumDouble("###,###.00", datosvi.primaFormaPago);
        string1 += " "+datosvi.monedaSel+" obtendrás los siguientes beneficios:";
        RenglonTxt(string1);
        
        paginaDoc.getElements().add(tblSeccion);
        
        // Measured from 0 although the text table starts at 50, so adding 52 places the grid 2
        // points below the text; for example, a visible height of 600 puts it at 652.
        Float posicionCuadro = NuevaCoordenadaY(0f, tblSeccion) + 52f;
        anchoTmp.clear();
        anchoTmp.add(104f);
        anchoTmp.add(104f);
        anchoTmp.add(104f);
        anchoTmp.add(104f);
        anchoTmp.add(104f);
        // Five equal columns of 104 points fill the 520-point width, one per benefit group.
        tblSeccion = CreaTabla(0f, posicionCuadro, anchoTmp, 520f, 500f);
        
        tblSeccion.getBorder().setWidth(0);
        AgregaRenglon(7f, 7f, 0f);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        renSeccion.getCellDefault().getBorder().getTop().setWidth(0.5f);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorAzulClaro);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        string1 = "Retiro por Supervivencia";
        renSeccion.getCells().add(string1);
        string1 =  "Fallecimiento";
        renSeccion.getCells().add(string1);
        string1 =  "Invalidez Total y Permanente";
        renSeccion.getCells().add(string1);
        string1 =  "Muerte Accidental";
        renSeccion.getCells().add(string1);
        string1 =  "Enfermedad";
        renSeccion.getCells().add(string1);
        
        // The table is placed before its data row is added; the document is drawn only in
        // DibujaPDF, so the row added afterwards is part of the table when it is drawn.
        paginaDoc.getElements().add(tblSeccion);
        AgregaRenglon(8f, 8f, 0.5f);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5f);
        
        string1 = "Al alcanzar los "+datosvi.plazoSel+" años de edad recibirás: ";
        // idOpcionLiquidacionSel 0 describes a lump sum, 1 a lifetime monthly income, and any
        // other value a lifetime income with garantiaSel guaranteed years.
        if (datosvi.idOpcionLiquidacionSel == 0) {
            string1 += "la suma asegurada contratada de ";
            string1 += genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS);
            string1 += " "+datosvi.monedaSel;
        }else if (datosvi.idOpcionLiquidacionSel == 1){
            string1 += "rentas mensuales de por vida de  ";
            string1 += genSubs.FormatoNumDouble("###,###", datosvi.importeRenta);
            string1 += " "+datosvi.monedaSel;
        }else{
            string1 += "rentas mensuales de por vida con garantía mínima de pago durante los primeros ";
            string1  += datosvi.garantiaSel+" años de ";
            string1 += genSubs.FormatoNumDouble("###,###", datosvi.importeRenta);
            string1 += " "+datosvi.monedaSel;
        } 
        renSeccion.getCells().add(string1); 
        
        string1 = "En caso de que llegaras a faltar, tus beneficiarios recibirán la Suma Asegurada contratada (BAS): ";
        string1 += genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS)+" "+datosvi.monedaSel+"\r\r";
        string1 += "Gastos Funerarios ";
        if (datosvi.selGF) {
            string1+= genSubs.FormatoNumInteger("###,###", datosvi.sumaGF);
            string1+= " "+datosvi.monedaSel;
        } else string1+= " no seleccionado";
        renSeccion.getCells().add(string1); 
        
        string1 = "Exención de pago de primas (EP). Todas las primas futuras.\r\r";
        string1+= "Pago Anticipado de la Suma (PASI) ";
        if (datosvi.selPASI) {
            string1+= genSubs.FormatoNumInteger("###,###", datosvi.sumaPASI)+" ";
            string1+= datosvi.monedaSel;
        } else string1+= "no seleccionado";
        renSeccion.getCells().add(string1); 
        
        if (datosvi.selIMA) {
            string1 = "Indemnización por Muerte Accidental ";
            string1+= genSubs.FormatoNumInteger("###,###", datosvi.sumaIMA);
            string1+= " "+datosvi.monedaSel;
        } else {
            string1 = "Indemnización por Muerte Accidental ";
            string1+= "no seleccionado";
        }
        if (datosvi.selDI) {
            string1+="\r\rMuerte accidental o Pérdidas Oránicas ";
            string1+= genSubs.FormatoNumInteger("###,###", datosvi.sumaDI);
            string1+= " "+datosvi.monedaSel;
        } else {
            string1+="\r\rMuerte accidental o Pérdidas Oránicas ";
            string1+= "no seleccionado";
        }
        if (datosvi.selTI) {
            string1+="\r\rMuerte Accidental o Pérdidas Orgánicas en accidente colectivo ";
            string1+= genSubs.FormatoNumInteger("###,###", datosvi.sumaTI);
            string1+= " "+datosvi.monedaSel;
        } else {
            string1+="\r\rMuerte Accidental o Pérdidas Orgánicas en accidente colectivo ";
            string1+= "no seleccionado";
        }
        renSeccion.getCells().add(string1); 
        
        string1 ="Graves Enfermedades (GE) ";
        if (datosvi.selEG){
            string1+= genSubs.FormatoNumInteger("###,###", datosvi.sumaEG);
            string1+= " "+datosvi.monedaSel+"\r\r";
        }else{
            string1+= "no seleccionado\r\r";
        }
        string1+= "Enfermedad en Fase Terminal (ET) hasta el 75% de la suma asegurada por fasllecimiento ";
        string1+= "con tope de $500,000 pesos";
        renSeccion.getCells().add(string1); 

    }
    /**
     * Tax example page: a heading, then a 225 + 115 point table of the savings premium, the
     * protection premium and their total, then a paragraph with the deductible premium per payment
     * and the resulting tax saving.
     */
    private void HorizontePag2(){
        String string1;
        paginaDoc = new Page(dimensions);
        docCotiz.getPages().add(paginaDoc);
        // A local Y cursor that hides the posicionActual field; each table starts 2 or 5 points
        // below the previous one.
        Float posicionActual=50f;
        
        anchoTmp.clear();
        anchoTmp.add(520f);
        tblSeccion = CreaTabla(0f, posicionActual, anchoTmp, 520f, 500f);
        tblSeccion.getBorder().setWidth(0);
        
        renSeccion = tblSeccion.getRows().add(20f, Font.getHelvetica(), 11f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        string1 = "EJEMPLO ILUSTRATIVO SI ELIGIÓ LA OPCIÓN DEDUCIBLE \r";
        string1+= "Primas del Plan:";
        renSeccion.getCells().add(string1);
        paginaDoc.getElements().add(tblSeccion);
        
        posicionActual = NuevaCoordenadaY(posicionActual, tblSeccion)+2f;
        
        anchoTmp.clear();
        anchoTmp.add(225f);
        anchoTmp.add(115f);
        tblSeccion = CreaTabla(0f, posicionActual, anchoTmp, 340f, 500f);
        tblSeccion.getBorder().setWidth(0);
        tblSeccion.getBorder().getTop().setWidth(0.5f);
        tblSeccion.getBorder().getBottom().setWidth(0.5f);
        
        AgregaRenglon(8f, 8f, 0.5f);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5f);
        renSeccion.getCellDefault().setBackgroundColor(colorAzulClaro);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        
        string1 = "Coberturas";
        renSeccion.getCells().add(string1);
        string1 = "Primas "+datosvi.formaPagoSel+"es";
        renSeccion.getCells().add(string1);
        
        AgregaRenglon(8f, 8f, 0.5f);
        string1 = "Retiro por sobrevivencia";
        renSeccion.getCells().add(string1);
        string1 = genSubs.FormatoNumDouble("###,###.00", datosvi.primaAhorro);
        string1 += " "+datosvi.monedaSel;
        renSeccion.getCells().add(string1);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        
        AgregaRenglon(8f, 8f, 0.5f);
        string1 =  "Resto de las coberturas de protección";
        renSeccion.getCells().add(string1);
        string1 = genSubs.FormatoNumDouble("###,###.00", datosvi.primaProteccion);
        string1 += " "+datosvi.monedaSel;
        renSeccion.getCells().add(string1);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        

        AgregaRenglon(8f, 8f, 0.5f);
        string1 =  "Total";
        renSeccion.getCells().add(string1);
        string1 = genSubs.FormatoNumDouble("###,###.00", datosvi.primaFormaPago);
        string1 += " "+datosvi.monedaSel;
        renSeccion.getCells().add(string1);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        paginaDoc.getElements().add(tblSeccion);
        
        posicionActual = NuevaCoordenadaY(posicionActual, tblSeccion)+5f;
        
        anchoTmp.clear();
        anchoTmp.add(520f);
        tblSeccion = CreaTabla(0f, posicionActual, anchoTmp, 520f, 500f);
        AgregaRenglon(8f, 8f, 0.5f);
        // Deductible premium per payment: maxDedAhorro divided by numPagos, first converted with
        // tipoCambioDolar when the currency id is 2, and capped at primaAhorro. With 120000, 12
        // payments and a rate of 20 that gives 500, and a savings premium of 300 lowers it to 300.
        Double primaAhorroDed;
        if (datosvi.idMonedaSel == 2) primaAhorroDed = datosvi.maxDedAhorro/datosvi.tipoCambioDolar/datosvi.numPagos;
        else primaAhorroDed = datosvi.maxDedAhorro/datosvi.numPagos;
        if (datosvi.primaAhorro<primaAhorroDed) primaAhorroDed = datosvi.primaAhorro;
        
        string1 = "En base a un ejercicio fiscal anual:\r";
        string1+= "De acuerdo al Art. 185 de la LISR, porás hacer deducible de impuestos la prima correspondiente";
        string1+= "al Retiro por Supervivencia que en tu caso es de ";
        string1+= genSubs.FormatoNumDouble("###,###.00", primaAhorroDed);
        string1+= " "+datosvi.monedaSel+" "+datosvi.formaPagoSel+"es.";
        string1+= "\r\rLa prima de "+genSubs.FormatoNumDouble("###,###.00", primaAhorroDed);
        string1+= " "+datosvi.monedaSel+" "+datosvi.formaPagoSel+"es."; 
        string1+= " para el retiro disminuirán la base gravasble de impuestos y considerando una tasa del ";
        string1+= genSubs.FormatoNumDouble("##%", datosvi.tasaISR);
        string1+= " tendríamos que el ahorro en impuestos es de ";
        // Tax saving is tasaISR times the deductible premium; a rate of 0.30 on 300 gives 90.
        string1+= genSubs.FormatoNumDouble("###,###",  datosvi.tasaISR*primaAhorroDed);
        string1+= " "+datosvi.monedaSel+" "+datosvi.formaPagoSel+"es.";
        
        renSeccion.getCells().add(string1);
        paginaDoc.getElements().add(tblSeccion);
    }
    /**
     * Adds a 20-point row to tblSeccion with an image cell and a text cell at 11 points, so the
     * table needs two columns.
     */
    private void RenglonImgTxt(Image  img, String string){
        
        renSeccion = tblSeccion.getRows().add(20f, Font.getHelvetica(), 11f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCells().add(img);
        renSeccion.getCells().add(string);
    }
    /**
     * Adds a 20-point text row spanning two columns, so it fits the two-column letter table.
     */
    private void RenglonTxt(String string){
        renSeccion = tblSeccion.getRows().add(20f, Font.getHelvetica(), 11f, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCells().add(string,2);
    }
    /**
     * Sends the projection to the Edu or standard builder according to planSel.
     */
    private void ValoresGarantizados(){
        if (datosvi.planSel.equals("EducaLife")) ValoresGarantizadosEdu();
        else ValoresGarantizadosTradicional();
    }
    /**
     * Builds, without placing, the standard projection at (XvaloresGarantizados,
     * YvaloresGarantizados): one row per shown year with premiums, the growing sum when the
     * currency id is 5, cash value, paid-up sum and extended-term date. Rows are limited by the
     * selection rules below and by the 450-point height, and rows past that height become overflow
     * for FormatoTradicionales.
     */
    private void ValoresGarantizadosTradicional(){
        Integer counter = 1, renLimite, numColumnas;
        Boolean anoValido;
        
        anchoTmp.clear();
        anchoTmp.add(40f);
        anchoTmp.add(70f);
        anchoTmp.add(70f);
        // Currency id 5 adds the growing-sum column; the cells added for each row follow the same
        // test, so the cell count matches the column count.
        if (datosvi.idMonedaSel == 5 || (datosvi.planSel.equals("EducaLife") &&       
                 datosvi.idMonedaSelEdu == 5	)) 
            anchoTmp.add(70f);
        anchoTmp.add(70f);
        if (datosvi.planSel.equals("EducaLife")) {
            anchoTmp.add(70f);
            anchoTmp.add(60f);
        }else{
            anchoTmp.add(70f);
            anchoTmp.add(130f);
        }
        numColumnas = anchoTmp.size();
        tblSeccion = CreaTabla(XvaloresGarantizados, YvaloresGarantizados,anchoTmp, 520f, 450f);
        tblSeccion.getBorder().setWidth(0);
        for (int i = 1; i <= datosvi.anosPry; i++) {
            // The year equal to plazoPago is always shown with a limit of 100 and does not change
            // counter.
            if (i == datosvi.plazoPago){
                anoValido = true;
                renLimite = 100;
            }else if (datosvi.rangoImpresion){
                renLimite = 100;
                if (i < datosvi.hastaAno){
                    anoValido= true;
                }else{
                    if (i<10) anoValido = true;
                    else if (i%datosvi.rangoLuego==0) anoValido = true;
                    else anoValido = false;
                    if (i==datosvi.anosPry) anoValido = true;
                }
            }else{
                // Default: years 1 to 9 and multiples of 5, at most 19 rows. counter starts at 1
                // and grows with each skipped year, so i - counter is the zero-based index of the
                // row among those shown. With 30 years, year 25 is row 12 and year 30 row 13.
                renLimite = 19;
                if (i < 10) anoValido= true;
                else if (i%5==0){
                    anoValido= true;
                }else{
                    anoValido= false;
                    counter +=1;
                }
                // The last year is always shown; if it is not a multiple of 5 it was counted as
                // skipped above, so that count is taken back.
                if (i==datosvi.anosPry) {
                    if (i%5 != 0) counter -= 1;
                    anoValido = true;
                }
            }
            if (anoValido && i-counter < renLimite){
                AgregaRenglon(7f, 7f, 0f);
                Integer numColor = DefineColorRen();
                colorRen = SeleccionaColor(numColor);
                renSeccion.getCellDefault().setAlign(TextAlign.RIGHT);
                renSeccion.getCellDefault().getBorder().setWidth(0);
                renSeccion.getCellDefault().setBackgroundColor(colorRen);
                renSeccion.getCells().add(genSubs.FormatoNumInteger("##", i));
                // The projection lists are indexed by year starting at 1, so each must hold at
                // least anosPry + 1 entries.
                renSeccion.getCells().add(genSubs.FormatoNumDouble("###,##0", datosvi.primaAnual.get(i)));
                renSeccion.getCells().add(genSubs.FormatoNumDouble("###,##0", datosvi.primaAcumulada.get(i)));
                if (datosvi.idMonedaSel == 5 || (datosvi.planSel.equals("EducaLife") &&       
                 datosvi.idMonedaSelEdu == 5	)) 
                    renSeccion.getCells().add(genSubs.FormatoNumDouble("###,##0", datosvi.sumaCreciente.get(i)));
                renSeccion.getCells().add(genSubs.FormatoNumDouble("###,##0", datosvi.valorEfectivo.get(i)));
                renSeccion.getCells().add(genSubs.FormatoNumDouble("###,##0", datosvi.sumaSeguroSaldado.get(i)));
                renSeccion.getCells().add(datosvi.fechaProrrogado.get(i));
                renSeccion.getCells().add("");
                
                if (datosvi.idMonedaSel == 5 || (datosvi.planSel.equals("EducaLife") &&       
                 datosvi.idMonedaSelEdu == 5	)) 
                    renSeccion.getCells().add("");
                
                // White separators on every cell except the last column.
                for (int j = 0; j < numColumnas-1; j++) {
                    ColorBordeDerecho(j, colorBlanco);
                }
                for (int j = 0; j < 7; j++) {
                    renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
                }

            }
        }
    }
    /**
     * Builds and places the projection title rows, which must match the column widths of the value
     * rows. It also moves YtitulosVG down 5 points and sets YvaloresGarantizados to the titles'
     * bottom, where the values table will start.
     */
    private void TitulosVG(){
        String string1;
        Integer numColumnas = 0;
        anchoTmp.clear();
        anchoTmp.add(40f);
        anchoTmp.add(70f);
        anchoTmp.add(70f);
        if (!datosvi.planSel.equals("EducaLife")	 && datosvi.idMonedaSel == 5) 
            anchoTmp.add(70f);
        anchoTmp.add(70f);
        if (datosvi.planSel.equals("EducaLife")) {
            if (datosvi.selMiniEdad5)  anchoTmp.add(70f);
            if (datosvi.selMiniEdad11)  anchoTmp.add(70f);
            if (datosvi.selMiniEdad14)  anchoTmp.add(70f);
            if (datosvi.selMiniEdad16)  anchoTmp.add(60f);
        }else{
            anchoTmp.add(70f);
            anchoTmp.add(130f);
        }
        numColumnas = anchoTmp.size();
        // Changes the shared field itself, so each call moves the titles 5 points lower than the
        // value left by EscribeSeccionInicial.
        YtitulosVG +=5f;
        tblSeccion = CreaTabla(XtitulosVG, YtitulosVG,anchoTmp, 520f, 400f);
        tblSeccion.getBorder().setWidth(0);
        AgregaRenglon(7f, 8f, 0f);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        colorRen = SeleccionaColor(1);
        renSeccion.getCellDefault().setBackgroundColor(colorRen);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        if (datosvi.planSel.equals("EducaLife"))  renSeccion.getCellDefault().setTextColor(colorBlanco);
        string1 = "Valores garantizados";
        // The title spans every column, however many the mini-dotal or currency options added.
        renSeccion.getCells().add(string1, numColumnas);
        
        // Edu headings: a group row that labels the cash-value columns, then one heading per
        // column, with the mini-dotal headings added by ColumnaMinidotal in the same order as
        // ValoresGarantizadosEdu adds their values.
        if (datosvi.planSel.equals("EducaLife")){
            AgregaRenglon(7f, 7f, 0f);
            renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
            colorRen = SeleccionaColor(2);
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            renSeccion.getCellDefault().setTextColor(colorBlanco);
            string1 = " ";
            renSeccion.getCells().add(string1, 3);
            string1 = "Valor en efectivo";
            renSeccion.getCells().add(string1, 5);
            
            if (totMiniDotales > 0) {
               ColorBordeDerecho(0, colorBlanco); 
            }
            AgregaRenglon(7f, 7f, 0f);
            colorAnterior = 4;
            
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
            renSeccion.getCellDefault().setTextColor(colorBlanco);
            string1 = "Año";
            renSeccion.getCells().add(string1);
            renSeccion.getCells().getCell2(0).setAlign(TextAlign.CENTER);
            ColorBordeDerecho(0, colorBlanco);
            string1 = "Prima anual";
            renSeccion.getCells().add(string1);
            ColorBordeDerecho(1, colorBlanco);
            string1 = "Prima acumulada";
            renSeccion.getCells().add(string1);
            ColorBordeDerecho(2, colorBlanco);
            string1 = "Dotal y Temporal";
            renSeccion.getCells().add(string1);
            if (totMiniDotales > 0) {
               ColorBordeDerecho(3, colorBlanco); 
            }
            // Cursors are reset so that ColumnaMinidotal counts only this row's mini-dotal
            // headings.
            numMiniDotal =0;
            numColumna = 0;
            ColumnaMinidotal(datosvi.selMiniEdad5, 5);
            ColumnaMinidotal(datosvi.selMiniEdad11, 11);
            ColumnaMinidotal(datosvi.selMiniEdad14, 14);
            ColumnaMinidotal(datosvi.selMiniEdad16, 16);
        }
        else{
            AgregaRenglon(7f, 7f, 0f);
            renSeccion.getCellDefault().getBorder().setWidth(0);
            renSeccion.getCellDefault().setVAlign(VAlign.CENTER);
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            colorRen = SeleccionaColor(2);
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            // Row index 1 is the heading row; a fixed 26.5 points leaves room for two-line
            // headings.
            tblSeccion.getRows().getRow2(1).setHeight(26.5f);
            renSeccion.getCells().add("Año");
            renSeccion.getCells().add("Pago anual");
            renSeccion.getCells().add("Pago acumulado");
            if (datosvi.idMonedaSel == 5 || (datosvi.planSel.equals("EducaLife") &&       
                 datosvi.idMonedaSelEdu == 5	)) 
                renSeccion.getCells().add("Suma asegurada");
            renSeccion.getCells().add("Valor en efectivo");
            renSeccion.getCells().add("Seguro saldado");
            renSeccion.getCells().add("Fecha prorrogado");
            renSeccion.getCells().add("");
        }
        // These loops act only on the last row added, giving it separators and centred cells.
        for (int i = 0; i < numColumnas-1; i++) {
            ColorBordeDerecho(i, colorBlanco);
        }
        for (int i = 0; i < numColumnas; i++) {
            renSeccion.getCells().getCell2(i).setAlign(TextAlign.CENTER);
            renSeccion.getCells().getCell2(i).setVAlign(VAlign.CENTER);
        }
        // The values table starts right at the titles' bottom, with no gap.
        YvaloresGarantizados = NuevaCoordenadaY(YtitulosVG, tblSeccion);
        paginaDoc.getElements().add(tblSeccion);
    }
    /**
     * Sends the benefit descriptions to the Edu or standard builder according to planSel.
     */
    private void DescripcionBeneficios(){
        if (datosvi.planSel.equals("EducaLife")) DescripcionBeneficiosEdu();
        else  DescripcionBeneficiosTradicional();
    }
    /**
     * Builds, without placing, a 30 + 490 point table 5 points below the projection: a heading and
     * one description row per selected rider, always ending with terminal illness.
     */
    private void DescripcionBeneficiosTradicional(){
        String string1;
        anchoTmp.clear();
        anchoTmp.add(30f);
        anchoTmp.add(490f);
        Ybeneficios+=5f;
        tblSeccion = CreaTabla(0f, Ybeneficios,anchoTmp, 520f, 300f);
        tblSeccion.getBorder().setWidth(0);
        AgregaRenglon(10f, 9f, 0f);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        string1 = "Breve descripción de las cobeturas Solicitadas";
        renSeccion.getCells().add(string1, 2);
        if (datosvi.selEP) SeleccionaDescripcion("EP");
        if (datosvi.selPASI) SeleccionaDescripcion("PASI");
        if (datosvi.selIMA) SeleccionaDescripcion("IMA");
        if (datosvi.selDI) SeleccionaDescripcion("DI");
        if (datosvi.selTI) SeleccionaDescripcion("TI");
        if (datosvi.selEG) SeleccionaDescripcion("EG");
        if (datosvi.selGF) SeleccionaDescripcion("GF");
        SeleccionaDescripcion("ET");
    }
    /**
     * Edu benefit descriptions: fixed rows first, then the renewal rows and each optional rider.
     * Before each block the current bottom is checked against 650, and PaginaNuevaEdu continues on
     * a new page when it is past. The caller places the final table, and Yrequisitos is set 1
     * point below it.
     */
    private void DescripcionBeneficiosEdu(){
        String string1;
        anchoTmp.clear();
        anchoTmp.add(100f);
        anchoTmp.add(420f);
        Ybeneficios+=5f;
        tblSeccion = CreaTabla(0f, Ybeneficios,anchoTmp, 520f, 400f);
        tblSeccion.getBorder().setWidth(0);
        AgregaRenglon(10f, 9f, 0f);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        string1 = "Breve descripción de los Beneficios Solicitados";
        renSeccion.getCells().add(string1, 2);
        
        
        SeleccionaDescripcion("Fallecimiento Titular");
        if (datosvi.selConyugeEdu)  SeleccionaDescripcion("Protección Conyugal");
        SeleccionaDescripcion("Dotal a Edad Alcanzada");
        if (datosvi.selGPPIedu) SeleccionaDescripcion("GPPI");
        if (datosvi.selGPPFedu) SeleccionaDescripcion("GPPF");
        
        posicionActual = NuevaCoordenadaY(Ybeneficios, tblSeccion);
        if (posicionActual > 650f) PaginaNuevaEdu();
        // The three renewal texts come from the description catalogue under fixed keys, with a
        // label only on the first row.
        string1=genSubs.VlookUpStrStr("EduRenovacion1",datosvi.lstIdDesBeneficio,datosvi.lstDesBeneficio);
        AgregaRenglon(8f, 8f, 2f);
        renSeccion.getCells().add("Renovación Garantizada");
        renSeccion.getCells().add(string1);
        string1=genSubs.VlookUpStrStr("EduRenovacion2",datosvi.lstIdDesBeneficio,datosvi.lstDesBeneficio);
        AgregaRenglon(8f, 8f, 2f);
        renSeccion.getCells().add(" ");
        renSeccion.getCells().add(string1);
        string1=genSubs.VlookUpStrStr("EduRenovacion3",datosvi.lstIdDesBeneficio,datosvi.lstDesBeneficio);
        AgregaRenglon(8f, 8f, 2f);
        renSeccion.getCells().add(" ");
        renSeccion.getCells().add(string1);
        
        posicionActual = NuevaCoordenadaY(Ybeneficios, tblSeccion);
        if (posicionActual > 650f) PaginaNuevaEdu();
        if (totMiniDotales>0) SeleccionaDescripcion("Mini Dotal");
        
        posicionActual = NuevaCoordenadaY(Ybeneficios, tblSeccion);
        if (posicionActual > 650f) PaginaNuevaEdu();
        if (datosvi.selPASIedu) SeleccionaDescripcion("PASI");
        
        posicionActual = NuevaCoordenadaY(Ybeneficios, tblSeccion);
        if (posicionActual > 650f) PaginaNuevaEdu();
        if (datosvi.selIMAedu) SeleccionaDescripcion("IMA");
        
        posicionActual = NuevaCoordenadaY(Ybeneficios, tblSeccion);
        if (posicionActual > 650f) PaginaNuevaEdu();
        if (datosvi.selTIBAedu) SeleccionaDescripcion("TI");
        
        posicionActual = NuevaCoordenadaY(Ybeneficios, tblSeccion);
        if (posicionActual > 650f) PaginaNuevaEdu();
        if (datosvi.selEGedu) SeleccionaDescripcion("EG");
        
        posicionActual = NuevaCoordenadaY(Ybeneficios, tblSeccion);
        if (posicionActual > 650f) PaginaNuevaEdu();
        if (datosvi.selGFedu) SeleccionaDescripcion("GF");
        
        posicionActual = NuevaCoordenadaY(Ybeneficios, tblSeccion);
        if (posicionActual > 650f) PaginaNuevaEdu();
        SeleccionaDescripcion("ET");
        
        Yrequisitos = NuevaCoordenadaY(Ybeneficios, tblSeccion)+1f;
        posicionActual = Yrequisitos;
    }
    /**
     * Continues a long description table on a new page: places the current table on the old page
     * first so its rows are kept, redraws the personal and plan sections, and starts a fresh table
     * with the heading row at the coverage anchor.
     */
    private void PaginaNuevaEdu(){
        paginaDoc.getElements().add(tblSeccion);
        paginaDoc = new Page(dimensions);
        docCotiz.getPages().add(paginaDoc);
        SeccionDatosPersonales();
        SeccionDatosPlan();
        // SeccionDatosPlan has just set YdatosCoberturas below the taller of the two redrawn
        // tables plus 3 points, so the new table starts there.
        Ybeneficios =  YdatosCoberturas;
        
        anchoTmp.clear();
        anchoTmp.add(100f);
        anchoTmp.add(420f);
        tblSeccion = CreaTabla(0f, Ybeneficios,anchoTmp, 520f, 400f);
        tblSeccion.getBorder().setWidth(0);
        AgregaRenglon(10f, 9f, 0f);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        String string1 = "Breve descripción de los Beneficios Solicitados";
        renSeccion.getCells().add(string1, 2);
    }
    /**
     * Builds, without placing, the requirements table 5 points below Yrequisitos. The sum is
     * converted to pesos, a test package is chosen by age and sum, its tests are listed three to a
     * row, a financial requirement is added when one applies, and the notes come last.
     */
    private void RequisitosDeAsegurabilidad(Integer sumaAsegurada, Integer moneda, Integer edad){
        Integer sumaRequisitos, idPaquete, idReqFinanciero, colRequisito = 3;
        String idPrueba;
        Double tempDouble;
        String string1;
        anchoTmp.clear();
        anchoTmp.add(200f);
        anchoTmp.add(173f);
        anchoTmp.add(146f);
        tblSeccion = CreaTabla(0f, Yrequisitos+5f,anchoTmp, 520f, 400f);
        tblSeccion.getBorder().setWidth(0);
        // The first row is an empty spacer; the second carries the introduction across all three
        // columns.
        AgregaRenglon(12f, 8f, 1f);
        AgregaRenglon(12f, 8f, 1f);
        string1 ="Para poder contratar tu seguro es necesario presentar tu solicitud completa y los siguientes requisitos:";
        renSeccion.getCells().add(string1,3);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        // Sums in currency id 2 are multiplied by tipoCambioDolar and rounded to whole units; for
        // example, 100000 at 18.5 gives 1850000.
        if (moneda==2)  tempDouble = sumaAsegurada.intValue()*datosvi.tipoCambioDolar;
        else tempDouble = sumaAsegurada.intValue()*1.0;
        tempDouble = genSubs.Redondea(tempDouble,0);
        sumaRequisitos = tempDouble.intValue();

        // Up to 250000 the package is 1, which prints "Ninguno"; above that it comes from the age
        // and sum range lookup, and 99 means no package matched.
        if (sumaRequisitos <= 250000) idPaquete = 1;
        else
            idPaquete = genSubs.VlookUpRango2IntInt(edad, sumaRequisitos, 
                    datosvi.lstEdadIniPrueba, datosvi.lstEdadFinPrueba, 
                    datosvi.lstSumaIniPrueba, datosvi.lstSumaFinPrueba, 
                    datosvi.lstIdPaqueteEdad);
        if (idPaquete == 99) genSubs.MuestraMensaje("Paquete no asignado");
        else if (idPaquete > 1){
            for (int i = 0; i < datosvi.lstIdPaquete.size(); i++) {
                if (datosvi.lstIdPaquete.get(i) == idPaquete) {
                    // colRequisito starts at 3, so the first match opens a row of three blank
                    // cells whose text is then filled left to right; five tests give two rows, the
                    // second with one blank.
                    if (colRequisito > 2) {
                        AgregaRenglon(8f, 8f, 0f);
                        renSeccion.getCells().add("");
                        renSeccion.getCells().add("");
                        renSeccion.getCells().add("");
                        colRequisito = 0;
                    }
                    idPrueba = datosvi.lstIdPruebaPaquete.get(i);
                    string1 = genSubs.VlookUpStrStr(idPrueba, datosvi.lstIdPrueba, datosvi.lstNombrePrueba);
                    renSeccion.getCells().getCell2(colRequisito).setText(string1);
                    colRequisito += 1;
                } // Fin de la revisión del IF para el identificador del paquete
            }  // Fin de la revisión del catálogo de requisitos
            
        } else {
            AgregaRenglon(8f, 8f, 0f);
            string1 = "Ninguno";
            renSeccion.getCells().add(string1,3);
        } // Fin de la revisión del paquete asignado
        
        // Revisión de pruebas financieras
        idReqFinanciero = genSubs.VlookUpRangoIntInt(sumaRequisitos, 
                datosvi.lstSumaIniReqFinanciero, datosvi.lstSumaFinReqFinanciero,
                datosvi.lstIdSumaReqFinanciero);
        if (idReqFinanciero>0){
            string1 = genSubs.VlookUpIntStr(idReqFinanciero, 
                    datosvi.lstIdReqFinanciero, datosvi.lstNombreReqFinanciero);
            AgregaRenglon(8f, 8f, 0.5f);
            renSeccion.getCells().add(string1, 3);
        }
        // An empty spacer row comes before the notes row, which is set at 7 points.
        AgregaRenglon(8f, 8f, 0.5f);
        AgregaRenglon(8f, 7f, 0.5f);
        string1 =   "Notas: Todo lo anterior sujeto a Políticas y Condiciones Generales del producto. ";
        string1+=   "La información relacionada con los requerimientos médicos puede cambiar de acuerdo con los tipos de cambio cuando se suscribió la póliza. ";
        string1+=   "Este estudio está elaborado con datos estimados. El comportamiento de los valores garantizados puede variar de acuerdo a las tasas reales; ";        
        string1+=   "este es un estudio de seguro, en ningún momento representa obligación para MetLife. La presente cotización tiene una validez ";        
        string1+=   "de 30 días naturales a partir de la fecha de elaboración. En la cotización no se incluyen extraprimas médicas u ocupacionales por ser éstas ";        
        string1+=   "una valoración diferente para cada persona.";
        renSeccion.getCells().add(string1,3);
    }
    /**
     * Builds, without placing, a single 500-point column 5 points below Yextraprimas: a heading,
     * then one centred bold line per extra premium that applies, using the Edu fields (spouse
     * included) or the standard ones.
     */
    private void DatosExtraprimas(){
        anchoTmp.clear();
        anchoTmp.add(500f);
        tblSeccion = CreaTabla(0f, Yextraprimas+5f,anchoTmp, 500f, 400f);
        tblSeccion.getBorder().setWidth(0);
        tblSeccion.getBorder().setWidth(0);
        
        String string1;
        AgregaRenglon(8f, 8f, 2f);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        string1="Cotización especial para uso interno de MetLife";
        renSeccion.getCells().add(string1);
        if (datosvi.planSel.equals("EducaLife")){
            if (datosvi.epMillarBASedu>0 || datosvi.epPorBASedu>0){
                AgregaRenglon(8f, 8f, 2f);
                renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
                renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
                // Per-thousand rates print as stored; percentage rates are stored as fractions and
                // printed times 100. When both apply they share one line joined with "y".
                if (datosvi.epMillarBASedu>0){
                    string1 = "Extraprima de "+ datosvi.epMillarBASedu+" por millar ";
                    if (datosvi.epPorBASedu>0) string1+= " y "+datosvi.epPorBASedu*100+"% en cobertura básica";
                    else string1+= " en cobertura básica";
                }else{
                    if (datosvi.epPorBASedu>0)  string1 = "Extraprima de "+ datosvi.epPorBASedu*100+"% en cobertura básica";
                }
                renSeccion.getCells().add(string1);
            }
            if (datosvi.epPorINVedu>0){
                AgregaRenglon(8f, 8f, 2f);
                renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
                renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
                // Disability and accident loadings print as a number of times the base rate.
                string1 = "Extraprima de "+datosvi.epPorINVedu+" tantos en cobertura de invalidez";
                renSeccion.getCells().add(string1);
            }
            if (datosvi.epPorACCedu>0){
                AgregaRenglon(8f, 8f, 2f);
                renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
                renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
                string1 = "Extraprima de "+datosvi.epPorACCedu+" tantos en cobertura de accidentes";
                renSeccion.getCells().add(string1);
            }
            if (datosvi.selConyugeEdu){
                if (datosvi.epMillarBASconyugeEdu>0 || datosvi.epPorBASconyugeEdu>0){
                    AgregaRenglon(8f, 8f, 2f);
                    renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
                    renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
                    if (datosvi.epMillarBASconyugeEdu>0.0){
                        string1 = "Extraprima para cónyuge de "+ datosvi.epMillarBASconyugeEdu+" por millar ";
                        if (datosvi.epPorBASconyugeEdu>0.0) string1+= " y "+datosvi.epPorBASconyugeEdu*100+"% en cobertura básica";
                        else string1+= " en cobertura básica";
                    }else {  
                        if (datosvi.epPorBASconyugeEdu>0.0) string1 = "Extraprima para cónyuge de "+ datosvi.epPorBASconyugeEdu*100+"% en cobertura básica";
                    }
                    renSeccion.getCells().add(string1); 
                }
            }
        } else{
            if (datosvi.epMillarBAS>0 || datosvi.epPorBAS>0){
                AgregaRenglon(8f, 8f, 2f);
                renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
                renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
                if (datosvi.epMillarBAS>0){
                    string1 = "Extraprima de "+ datosvi.epMillarBAS+" por millar ";
                    if (datosvi.epPorBAS>0) string1+= " y "+datosvi.epPorBAS*100+"% en cobertura básica";
                    else string1+= " en cobertura básica";
                }else{
                    if (datosvi.epPorBAS>0)  string1 = "Extraprima de "+ datosvi.epPorBAS*100+"% en cobertura básica";
                }
                renSeccion.getCells().add(string1);
            }
            if (datosvi.epPorINV>0){
                AgregaRenglon(8f, 8f, 2f);
                renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
                renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
                string1 = "Extraprima de "+datosvi.epPorINV+" tantos en cobertura de invalidez";
                renSeccion.getCells().add(string1);
            }
            if (datosvi.epPorACC>0){
                AgregaRenglon(8f, 8f, 2f);
                renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
                renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
                string1 = "Extraprima de "+datosvi.epPorACC+" tantos en cobertura de accidentes";
                renSeccion.getCells().add(string1);
            }
            
        }
    }
    /**
     * Builds, without placing, the agent block at YdatosAgente + 5: a blank spacer row, the
     * agent's name across two columns with today's date, and a row with phone, mobile and version.
     */
    private void DatosAgente(){
        String string1;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        anchoTmp.clear();
        anchoTmp.add(150f);
        anchoTmp.add(150f);
        anchoTmp.add(200f);
        tblSeccion = CreaTabla(0f, YdatosAgente+5f,anchoTmp, 500f, 400f);
        tblSeccion.getBorder().setWidth(0);
        
        AgregaRenglon(8f, 8f, 2f);
        AgregaRenglon(8f, 8f, 2f);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        string1 = "Elaborado por: "+ datosvi.nombreAgente;
        renSeccion.getCells().add(string1,2);
        string1 = "Fecha de elaboración: "+sdf.format(c.getTime());
        renSeccion.getCells().add(string1);
        AgregaRenglon(8f, 8f, 1f);
        renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
        string1 = "Teléfono: "+datosvi.telefonoAgente;
        renSeccion.getCells().add(string1);
        string1 = "Cel: "+datosvi.telefonoAgente;
        renSeccion.getCells().add(string1);
        string1 = "Versión: "+datosvi.numVersion;
        renSeccion.getCells().add(string1);
    }
    /**
     * Builds, without placing, the narrow left table of the Edu top section, at X 0 in 189 points:
     * the holder, optional spouse and child details, then the plan details. Headings span both
     * columns, and a 0.5-point bottom rule closes each person's group.
     */
    private void DatosPersonalesPlanEdu(){
        String string1="", string2="";
        
//      Datos del titular
        anchoTmp.clear();
        anchoTmp.add(130f);
        anchoTmp.add(58f);
        tblSeccionDPedu = CreaTabla(0f, YdatosPersonales,anchoTmp, 189f, 800f);
        tblSeccionDPedu.getBorder().setWidth(0);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        renSeccion.getCellDefault().setBackgroundColor(colorAzulClaro);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        Agrega2Celdas("Datos Personales",2,"",0);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        Agrega2Celdas(datosvi.nombreTitularEdu, 2,"",0);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        string1 = "Masculino"; if(datosvi.sexoTitularEdu.equals("F")) string1 = "Femenino";
        Agrega2Celdas("Sexo:",1, string1, 1);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        string1 = "Fumador"; if(datosvi.fumaTitularEdu.equals("N")) string1 = "No fumador";
        Agrega2Celdas("Hábito:",1, string1, 1);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        string1 = genSubs.FormatoNumInteger("##", datosvi.edadRealEdu);
        Agrega2Celdas("Edad real:",1, string1, 1);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        string1 = genSubs.FormatoNumInteger("##", datosvi.edadCalculoEdu);
        Agrega2Celdas("Edad de cálculo:",1, string1, 1);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5f);
        
        if (datosvi.selConyugeEdu){
            AgregaRenglonDPedu(8f, 8f, 0f);
            Agrega2Celdas(datosvi.nombreConyuge, 2,"",0);
            
            AgregaRenglonDPedu(8f, 8f, 0f);
            string1 = "Masculino"; if(datosvi.sexoConyuge.equals("F")) string1 = "Femenino";
            Agrega2Celdas("Sexo:",1, string1, 1);

            AgregaRenglonDPedu(8f, 8f, 0f);
            string1 = "Fumador"; if(datosvi.fumaConyuge.equals("N")) string1 = "No fumador";
            Agrega2Celdas("Hábito:",1, string1, 1);

            AgregaRenglonDPedu(8f, 8f, 0f);
            string1 = genSubs.FormatoNumInteger("##", datosvi.edadRealConyuge);
            Agrega2Celdas("Edad real:",1, string1, 1);

            AgregaRenglonDPedu(8f, 8f, 0f);
            string1 = genSubs.FormatoNumInteger("##", datosvi.edadCalculoConyuge);
            Agrega2Celdas("Edad de cálculo:",1, string1, 1);
            renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5f);
        }
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        Agrega2Celdas(datosvi.nombreMenor, 2,"",0);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        string1 = genSubs.FormatoNumInteger("##", datosvi.edadRealMenor);
        Agrega2Celdas("Edad:",1, string1, 1);
        
        string1 = "Masculino"; if(datosvi.sexoMenor.equals("F")) string1 = "Femenino";
        AgregaRenglonDPedu(8f, 8f, 0f);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5f);
        Agrega2Celdas("Sexo:",1, string1, 1);
        
//        Datos del Plan
        AgregaRenglonDPedu(8f, 8f, 0f);
        renSeccion.getCellDefault().setBackgroundColor(colorAzulClaro);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        Agrega2Celdas("Datos del Plan",2,"",0);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        Agrega2Celdas(datosvi.planSel,2,"",0);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        if (datosvi.idMonedaSelEdu == 1) string2 = "Pesos";
        else if (datosvi.idMonedaSelEdu == 2) string2 = "Dólares";
        else { 
            string2 = "Pesos crecientes";
        }
        Agrega2Celdas("Moneda:",1, string2, 1);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        string2 = datosvi.plazoDotal+" años";
        Agrega2Celdas("Plazo de pago:",1, string2, 1);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        string2 = datosvi.plazoDotal+" años";
        Agrega2Celdas("Plazo de seguro:",1, string2, 1);
        
        AgregaRenglonDPedu(8f, 8f, 0f);
        Agrega2Celdas("Periodicidad de pago:",1, datosvi.formaPagoSelEdu ,1);
        
        if (!datosvi.formaPagoSelEdu.equals("Anual")){
            AgregaRenglonDPedu(8f, 8f, 0f);
            // The surcharge lookup uses plan id 22 directly with the Edu currency and frequency
            // ids; annual payment adds no surcharge row.
            Double tasaRecargo = genSubs.VlookUp3IntDbl(22, datosvi.idMonedaSelEdu,
                    datosvi.idFormaPagoSelEdu, datosvi.lstIdPlanRecargo,
                    datosvi.lstIdMonedaRecargo, datosvi.lstIdFormaPago, datosvi.lstTasaRecargo);
            string2 = genSubs.FormatoNumDouble("##.00", tasaRecargo*100)+"%";
            Agrega2Celdas("Recargo periodicidad de pago:",1, string2,1);
        }
        
    }
    /**
     * Builds, without placing, the right-hand Edu coverage table at X 190 with 195 + 80 + 56
     * points. Name rows spanning three columns separate the holder, spouse and child coverages,
     * and colorAnterior starts at 4 so the first coverage row gets shade 3.
     */
    private void DatosCoberturasEdu(){
        String string1, string2, string3;
        Integer numColor;
        string1 ="";string2 ="";string3 ="";
        
        anchoTmp.clear();
        anchoTmp.add(195f);
        anchoTmp.add(80f);
        anchoTmp.add(56f);
        tblSeccion = CreaTabla(190f, YdatosCoberturas,anchoTmp, 331f, 800f);
        tblSeccion.getBorder().setWidth(0);
        
        AgregaRenglon(8f, 8f, 0f);
        renSeccion.getCellDefault().setBackgroundColor(colorAzulClaro);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        Agrega3Celdas("Solicitante / Coberturas","Suma asegurada", "Prima anual");
        
        AgregaRenglon(8f, 8f, 0f);
        string1 = datosvi.nombreTitularEdu;
        renSeccion.getCells().add(string1,3);
        colorAnterior = 4;
        
        numColor = DefineColorRen();
        AgregaCobertura("Temporal", datosvi.sumaBASedu, 
                                    datosvi.primaBASedu,
                                    numColor);
        if (datosvi.selGPPIedu){
            numColor = DefineColorRen();
            AgregaCobertura("Garantía de pago de primas por invalidez (GPPI)", 0, 
                                    datosvi.primaGPPIedu,
                                    numColor);
        }
        if (datosvi.selGPPFedu){
            numColor = DefineColorRen();
            AgregaCobertura("Garantía de pago de primas por fallecimiento (GPPF)", 0, 
                                    datosvi.primaGPPFedu,
                                    numColor);
        }
        if (datosvi.selPASIedu){
            numColor = DefineColorRen();
            AgregaCobertura("Pago anticipado de Suma Asegurada por invalidez (PASI)",
                                    datosvi.sumaPASIedu, 
                                    datosvi.primaPASIedu,
                                    numColor);
        }
        if (datosvi.selIMAedu){
            numColor = DefineColorRen();
            AgregaCobertura("Indemnización por muerte accidental (IMA)", 
                                    datosvi.sumaIMAedu, 
                                    datosvi.primaIMAedu,
                                    numColor);
        }
        if (datosvi.selTIBAedu){
            numColor = DefineColorRen();
            AgregaCobertura("Muerte accidental y pérdidas orgánicas (TI)", 
                                    datosvi.sumaTIBAedu, 
                                    datosvi.primaTIBAedu,
                                    numColor);
        }
        if (datosvi.selEGedu){
            numColor = DefineColorRen();
            AgregaCobertura("Graves enfermnedades (GE)", 
                                    datosvi.sumaEGedu, 
                                    datosvi.primaEGedu,
                                    numColor);
        }
        if (datosvi.selGFedu){
            numColor = DefineColorRen();
            AgregaCobertura("Gastos funerarios (GF)", 
                                    datosvi.sumaGFedu, 
                                    datosvi.primaGFedu,
                                    numColor);
        }
        
        // A 0.5-point bottom rule on the last holder coverage row separates it from the spouse or
        // child group.
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5f);
        if (datosvi.selConyugeEdu) {
            AgregaRenglon(8f, 8f, 0f);
            string1 = datosvi.nombreConyuge;
            renSeccion.getCells().add(string1,3);
            
            numColor = DefineColorRen();
            AgregaCobertura("Protección conyugal", 
                    datosvi.sumaBASconyuge, datosvi.primaBASconyuge, numColor);
            if (datosvi.selGFconyuge){
               numColor = DefineColorRen();
               AgregaCobertura("Gastos funerarios", 
                    datosvi.sumaGFconyuge, datosvi.primaGFconyuge, numColor); 
            }
            renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5f);
        }
        
        AgregaRenglon(8f, 8f, 0f);
        string1 = datosvi.nombreMenor;
        renSeccion.getCells().add(string1,3);
        
        numColor = DefineColorRen();
        AgregaCobertura(datosvi.dotalMenorSel, datosvi.sumaDotalMenor, datosvi.primaDotalMenor, numColor);
        
        if (datosvi.selMiniEdad5){
            numColor = DefineColorRen();
            AgregaCobertura("Mini dotal 5", datosvi.sumaMiniEdad5, datosvi.primaMiniEdad5, numColor);
        }
        if (datosvi.selMiniEdad11){
            numColor = DefineColorRen();
            AgregaCobertura("Mini dotal 11", datosvi.sumaMiniEdad11, datosvi.primaMiniEdad11, numColor);
        }
        if (datosvi.selMiniEdad14){
            numColor = DefineColorRen();
            AgregaCobertura("Mini dotal 14", datosvi.sumaMiniEdad14, datosvi.primaMiniEdad14, numColor);
        }
        if (datosvi.selMiniEdad16){
            numColor = DefineColorRen();
            AgregaCobertura("Mini dotal 16", datosvi.sumaMiniEdad16, datosvi.primaMiniEdad16, numColor);
        }
        if (datosvi.selGFmenor){
            numColor = DefineColorRen();
            AgregaCobertura("Gastos funerarios Menor", datosvi.sumaGFmenor, datosvi.primaGFmenor, numColor);
        }
        
    }
    /**
     * Builds, without placing, the Edu projection: one row per year up to plazoDotal with
     * premiums, combined cash value and one column per selected mini-dotal. The column count is 4
     * plus the number of minis, matching TitulosVG.
     */
    private void ValoresGarantizadosEdu(){
        colorAnterior = 4;
        totMiniDotales = 0;
        if (datosvi.selMiniEdad5) totMiniDotales +=1;
        if (datosvi.selMiniEdad11) totMiniDotales +=1;
        if (datosvi.selMiniEdad14) totMiniDotales +=1;
        if (datosvi.selMiniEdad16) totMiniDotales +=1;
        
        anchoTmp.clear();
        anchoTmp.add(40f);
        anchoTmp.add(70f);
        anchoTmp.add(70f);
        anchoTmp.add(70f);
        if (datosvi.selMiniEdad5)  anchoTmp.add(70f);
        if (datosvi.selMiniEdad11)  anchoTmp.add(70f);
        if (datosvi.selMiniEdad14)  anchoTmp.add(70f);
        if (datosvi.selMiniEdad16)  anchoTmp.add(60f);
        tblSeccion = CreaTabla(XvaloresGarantizados, YvaloresGarantizados,anchoTmp, 520f, 400f);
        tblSeccion.getBorder().setWidth(0);
        
        
        String string1;
        
        for (int i = 1; i <= datosvi.plazoDotal; i++) {
            numColumna = 0;
            AgregaRenglon(7f, 7f, 0f);
            renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
            Integer numColor = DefineColorRen();
            colorRen = SeleccionaColor(numColor);
            renSeccion.getCellDefault().setBackgroundColor(colorRen);
            
            string1 = genSubs.FormatoNumInteger("##", i);
            ColumnaPry(string1);
            string1 = genSubs.FormatoNumDouble("###,###", datosvi.primaAnualEdu.get(i));
            ColumnaPry(string1);
            string1 = genSubs.FormatoNumDouble("###,###", datosvi.primaAcumuladaEdu.get(i));
            ColumnaPry(string1);
            // Cash value adds each factor times its sum divided by 1000 for the child dotal,
            // holder and spouse coverages; a factor of 250 on 200000 contributes 50000.
            Double valorEfectivo = datosvi.lstFacRescateDotal.get(i)*datosvi.sumaDotalMenor/1000;
            valorEfectivo += datosvi.lstFacRescateTitularEdu.get(i)*datosvi.sumaBASedu/1000;
            valorEfectivo += datosvi.lstFacRescateConyuge.get(i)*datosvi.sumaBASconyuge/1000;
            string1 = genSubs.FormatoNumDouble("###,###", valorEfectivo);
            ColumnaPry(string1);
            
            numMiniDotal =0;
            if (datosvi.selMiniEdad5){
                // A mini-dotal shows a value only while i is at most the target age minus the
                // child's age; the 11 option for a child of 4 shows years 1 to 7 and blanks after.
                if (i <= 5-datosvi.edadRealMenor){
                    valorEfectivo  = datosvi.lstFacRescateMiniEdad5.get(i)*datosvi.sumaMiniEdad5/1000;
                    string1 = genSubs.FormatoNumDouble("###,###", valorEfectivo);
                }else{
                    valorEfectivo = 0.0;
                    string1 = " ";
                }
                numMiniDotal +=1;
                ColumnaPry(string1);
            }
            if (datosvi.selMiniEdad11){
                if (i <= 11-datosvi.edadRealMenor){
                    valorEfectivo = datosvi.lstFacRescateMiniEdad11.get(i)*datosvi.sumaMiniEdad11/1000;
                    string1 = genSubs.FormatoNumDouble("###,###", valorEfectivo);
                }else{
                    valorEfectivo = 0.0;
                    string1 = " ";
                }
                numMiniDotal +=1;
                ColumnaPry(string1);
            }
            if (datosvi.selMiniEdad14){
                if (i <= 14-datosvi.edadRealMenor){
                    valorEfectivo = datosvi.lstFacRescateMiniEdad14.get(i)*datosvi.sumaMiniEdad14/1000;
                    string1 = genSubs.FormatoNumDouble("###,###", valorEfectivo);
                }else{
                    valorEfectivo = 0.0;
                    string1 = " ";
                }
                numMiniDotal +=1;
                ColumnaPry(string1);
            }
            if (datosvi.selMiniEdad16){
                if (i <= 16-datosvi.edadRealMenor){
                    valorEfectivo = datosvi.lstFacRescateMiniEdad16.get(i)*datosvi.sumaMiniEdad16/1000;
                    string1 = genSubs.FormatoNumDouble("###,###", valorEfectivo);
                }else{
                    valorEfectivo = 0.0;
                    string1 = " ";
                }
                numMiniDotal +=1;
                ColumnaPry(string1);
            }
        }
    }
    /**
     * Builds, without placing, the Edu paid-up and extended-term table: eight columns (40 + 74 +
     * 74 + 70 × 4 + 52 = 520), with a title, a group row, a heading row and one row per year up to
     * plazoDotal. Each group is a pair of paid-up sum and extended-term date, and the spouse pair
     * is blank when no spouse is selected.
     */
    private void SaldadoProrrogado(){
        String string1;
        totMiniDotales = 0;
        if (datosvi.selMiniEdad5) totMiniDotales +=1;
        if (datosvi.selMiniEdad11) totMiniDotales +=1;
        if (datosvi.selMiniEdad14) totMiniDotales +=1;
        if (datosvi.selMiniEdad16) totMiniDotales +=1;
        
        anchoTmp.clear();
        anchoTmp.add(40f);
        anchoTmp.add(74f);
        anchoTmp.add(74f);
        anchoTmp.add(70f);
        anchoTmp.add(70f);
        anchoTmp.add(70f);
        anchoTmp.add(70f);
        anchoTmp.add(52f);
        
        tblSeccion = CreaTabla(0f, YvaloresGarantizados,anchoTmp, 520f, 400f);
        tblSeccion.getBorder().setWidth(0);
        AgregaRenglon(7f, 7f, 0f);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        renSeccion.getCellDefault().getBorder().getTop().setWidth(1f);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(1f);
        renSeccion.getCellDefault().setBackgroundColor(colorAzulClaro);
        renSeccion.getCellDefault().setFont(Font.getHelveticaBold());
        string1 = "Seguro Saldado y Prorrogado";
        renSeccion.getCells().add(string1,8);
        
        AgregaRenglon(7f, 7f, 0f);
        renSeccion.getCellDefault().setAlign(TextAlign.CENTER);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5f);
        // The group row must total eight columns: the year and dotal pair span 3, holder 2, spouse
        // 2, plus a final blank cell.
        string1 = "Dotal a edad alcanzada";
        renSeccion.getCells().add(string1,3);
        renSeccion.getCells().getCell2(0).setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(0.5f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(0f);
        string1 = "Temporal Titular";
        renSeccion.getCells().add(string1,2);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        if (datosvi.selConyugeEdu) {
            renSeccion.getCells().getCell2(1).getBorder().getRight().setWidth(0.5f);
            renSeccion.getCells().getCell2(1).getBorder().getTop().setWidth(0f);
            renSeccion.getCells().getCell2(1).getBorder().getLeft().setWidth(0f);
        }
        if (datosvi.selConyugeEdu) string1= "Temporal Cónyuge ";
        else string1= " ";
        renSeccion.getCells().add(string1,2);
        string1= " ";
        renSeccion.getCells().add(string1);
        
        AgregaRenglon(7f, 7f, 0f);
        renSeccion.getCellDefault().setAlign(TextAlign.RIGHT);
        renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5f);
        string1 = "Año";
        renSeccion.getCells().add(string1);
        renSeccion.getCells().getCell2(0).setAlign(TextAlign.CENTER);
        renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(0.5f);
        renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0f);
        renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(0f);
        string1 = "Seguro Saldado";
        renSeccion.getCells().add(string1);
        string1 = "Seguro Prorrogado";
        renSeccion.getCells().add(string1);
        renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(0.5f);
        renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0f);
        renSeccion.getCells().getCell2(2).getBorder().getLeft().setWidth(0f);
        string1 = "Seguro Saldado";
        renSeccion.getCells().add(string1);
        string1 = "Seguro Prorrogado";
        renSeccion.getCells().add(string1);
        if (datosvi.selConyugeEdu) {
            renSeccion.getCells().getCell2(4).getBorder().getRight().setWidth(0.5f);
            renSeccion.getCells().getCell2(4).getBorder().getTop().setWidth(0f);
            renSeccion.getCells().getCell2(4).getBorder().getLeft().setWidth(0f);
        }
        if (datosvi.selConyugeEdu) {
            string1= "Seguro Saldado";
            renSeccion.getCells().add(string1);
            string1= "Seguro Prorrogado";
            renSeccion.getCells().add(string1);
        } else {
            string1=" ";
            renSeccion.getCells().add(string1);
            string1=" ";
            renSeccion.getCells().add(string1);
        }
        string1=" ";
        
        renSeccion.getCells().add(string1);
        
        for (int i = 1; i <= datosvi.plazoDotal; i++) {
            AgregaRenglon(7f, 7f, 0f);
            renSeccion.getCellDefault().setAlign(TextAlign.RIGHT);
            renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5f);
            string1 = genSubs.FormatoNumInteger("##", i);
            renSeccion.getCells().add(string1);
            
            // Right borders on cells 0, 2 and 4 mark off the year and each pair; the rule on cell
            // 4 is drawn only when a spouse pair follows.
            renSeccion.getCells().getCell2(0).getBorder().getRight().setWidth(0.5f);
            renSeccion.getCells().getCell2(0).getBorder().getTop().setWidth(0f);
            renSeccion.getCells().getCell2(0).getBorder().getLeft().setWidth(0f);
            string1 = genSubs.FormatoNumDouble("###,###", datosvi.sumaSaldadoDotal.get(i));
            renSeccion.getCells().add(string1);
            string1 = datosvi.fechaProrrogadoDotal.get(i);
            renSeccion.getCells().add(string1);
            
            renSeccion.getCells().getCell2(2).getBorder().getRight().setWidth(0.5f);
            renSeccion.getCells().getCell2(2).getBorder().getTop().setWidth(0f);
            renSeccion.getCells().getCell2(2).getBorder().getLeft().setWidth(0f);
            string1 = genSubs.FormatoNumDouble("###,###", datosvi.sumaSaldadoTitular.get(i));
            renSeccion.getCells().add(string1);
            string1 = datosvi.fechaProrrogadoTitular.get(i);
            renSeccion.getCells().add(string1);
            
            if (datosvi.selConyugeEdu) {
                renSeccion.getCells().getCell2(4).getBorder().getRight().setWidth(0.5f);
                renSeccion.getCells().getCell2(4).getBorder().getTop().setWidth(0f);
                renSeccion.getCells().getCell2(4).getBorder().getLeft().setWidth(0f);
            }
            
            if (datosvi.selConyugeEdu) {
               string1 = genSubs.FormatoNumDouble("###,###", datosvi.sumaSaldadoConyuge.get(i));
                renSeccion.getCells().add(string1);
                string1 = datosvi.fechaProrrogadoConyuge.get(i);
                renSeccion.getCells().add(string1);
            } else {
                renSeccion.getCells().add(" ");
                renSeccion.getCells().add(" ");
            }
                
            renSeccion.getCells().add(" ");
        }
    }
    /**
     * Adds one value cell and a white separator on it unless it is the last of the 4 +
     * totMiniDotales columns; with 2 minis the first five cells get separators and the sixth does
     * not. numColumna must be reset to 0 at the start of each row.
     */
    private void ColumnaPry(String valorPry){
        renSeccion.getCells().add(valorPry);
        numColumna +=1;
        if (numColumna < 4+totMiniDotales){
            ColorBordeDerecho(numColumna-1, colorBlanco); 
        }
    }
    /**
     * Adds the heading for a selected mini-dotal; after the count is raised the cell sits at index
     * 3 + numMiniDotal, and it gets a separator unless it is the last mini.
     */
    private void ColumnaMinidotal(Boolean selMini, Integer plazoMini){
        String string = "";
        if (selMini){
            string = "Mini dotal "+plazoMini;
            numMiniDotal +=1;
            renSeccion.getCells().add(string);
            if (numMiniDotal < totMiniDotales){
                ColorBordeDerecho(3+numMiniDotal, colorBlanco);
            }
        }
    }
    /**
     * Looks up the description text for a benefit key and adds a row with the key and the text;
     * the key "EG" is shown as "GE".
     */
    private void SeleccionaDescripcion(String idBeneficio){
        String  desBeneficio = "NA";
        desBeneficio = genSubs.VlookUpStrStr(idBeneficio, datosvi.lstIdDesBeneficio, datosvi.lstDesBeneficio);
        AgregaRenglon(8f, 8f, 2f);
        if (idBeneficio.equals("EG")) renSeccion.getCells().add("GE");
        else renSeccion.getCells().add(idBeneficio);
        renSeccion.getCells().add(desBeneficio);
    }
    /**
     * Adds a coverage row at the given shade: a sum of 0 prints "Cubierto", and then a premium of
     * 0 prints "-"; otherwise the sum and premium are formatted. Null arguments throw when unboxed
     * in the comparisons.
     */
    private void AgregaCobertura(String nombreCobertura, Integer sumaCobertura, Double primaCobertura, Integer numColor){
        String string1, string2, string3;
        string1 = nombreCobertura;
        if (sumaCobertura == 0){
            string2 = "Cubierto";
            if (primaCobertura == 0) string3 = "-";
            else string3 = genSubs.FormatoNumDouble("###,##0.00",primaCobertura);
        }else{
            string2 = genSubs.FormatoNumInteger("###,###", sumaCobertura);
            string3 = genSubs.FormatoNumDouble("###,##0.00",primaCobertura);
        }
        Ren3Datos(string1, string2, string3, numColor);
    }
    /**
     * Adds a row to tblSeccion with the given minimum height and font size, and resets its cell
     * defaults to no border, white background and the given padding, so callers set shade, font
     * and alignment afterwards.
     */
    private void AgregaRenglon(Float renHeight, Float fontSize, Float padding){
        renSeccion = tblSeccion.getRows().add(renHeight, Font.getHelvetica(), fontSize, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renSeccion.getCellDefault().getPadding().setValue(padding);
    }
    /**
     * Same as AgregaRenglon, but on the narrow Edu personal table, so both Edu tables can be
     * filled without swapping tblSeccion.
     */
    private void AgregaRenglonDPedu(Float renHeight, Float fontSize, Float padding){
        renSeccion = tblSeccionDPedu.getRows().
                add(renHeight, Font.getHelvetica(), fontSize, colorNegro, RgbColor.getWhite());
        renSeccion.getCellDefault().getBorder().setWidth(0);
        renSeccion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renSeccion.getCellDefault().getPadding().setValue(padding);
    }
    /**
     * Adds a label cell and two right-aligned cells, used for the Edu coverage heading.
     */
    private void Agrega3Celdas(String string1, String string2, String string3){
        renSeccion.getCells().add(string1);
        renSeccion.getCells().add(string2);
        renSeccion.getCells().add(string3);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.RIGHT);
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.RIGHT);
    }
    /**
     * Adds the first text spanning numCol1 columns; a numCol2 of 0 skips the second cell, which
     * lets a heading fill the row alone.
     */
    private void Agrega2Celdas(String string1, Integer numCol1, String string2, Integer numCol2){
        renSeccion.getCells().add(string1,numCol1);
        if (numCol2 > 0) renSeccion.getCells().add(string2);
    }
    /**
     * Writes to the working directory: a missing file is ignored, and any other deletion error
     * shows the close-the-previous-quotation message and sets errorPDF so nothing is drawn.
     */
    private void DibujaPDFant(){
        String nombreArchivo = "VidaIndividual.pdf";
        Path rutaArchivo = FileSystems.getDefault().getPath(nombreArchivo);
        try{
            Files.delete(rutaArchivo);
        } catch (NoSuchFileException | DirectoryNotEmptyException e) {
            // Sin archivo previo que borrar
        } catch (IOException x) {
            genSubs.MuestraMensaje("Por favor cierre la cotización anterior");
            errorPDF = true;
        }
        if (!errorPDF) {
            docCotiz.draw(nombreArchivo);
        }
    }
    /**
     * Writes the PDF to the user's home folder, deleting an existing file first; if the deletion
     * fails, the error is printed, the user is asked to close the previous quotation, and errorPDF
     * stops the file from being opened.
     */
    private void DibujaPDF(){
        String nombreArchivo = "VidaIndividual.pdf";
        errorPDF = false;
        String rutaUser = System.getProperty("user.home")+File.separator+nombreArchivo;
        Path pathArchivo = Paths.get(rutaUser);
        if (Files.exists(pathArchivo) ){
            try{
                Files.delete(pathArchivo);
                docCotiz.draw(rutaUser);
            } catch (IOException x) {
                System.err.println(x);
                genSubs.MuestraMensaje("Por favor cierre la cotización anterior");
                errorPDF = true;
            }
        }else{
        docCotiz.draw(rutaUser);
        errorPDF = false;
        }
    }
    
    /**
     * Opens the written file with the desktop's default handler on a new thread so the caller is
     * not blocked; a failure reports back through Platform.runLater, which runs the message on the
     * JavaFX application thread. Nothing happens when the desktop is not supported.
     */
    private void AbreCotizacion(){
        String nombreArchivo = "VidaIndividual.pdf";
        String rutaUser = System.getProperty("user.home")+File.separator+nombreArchivo;
        if (Desktop.isDesktopSupported()) {
            new Thread(() -> { try {
                File myFile = new File(rutaUser);
                Desktop.getDesktop().open(myFile);
            } catch (IOException e) {
                Platform.runLater(() -> genSubs.MuestraMensaje("Es necesario tener instalado Adobe Acrobat Reader"));
            } }).start();
        }
    }
    /**
     * Sets the margins and palettes that every later step reads; it must run before the page
     * dimensions are built.
     */
    private void ValoresConstantes(){
        // Letter is 612 points wide, so 42.5 points on each side leaves 527 points, enough for the
        // 520-point tables.
        margenIzquierdo = 42.5f;
        margenDerecho  = 42.5f;
        margenSuperior = 43f;
        margenInferior = 28.35f;
        
//        Colores del documento
        colorAzul = new RgbColor(0, 144, 218);
        colorAzulOscuro = new RgbColor(0, 197, 160);
        colorAzulClaro = new RgbColor(229, 244, 251);
        colorBlanco = new RgbColor(255, 255, 255);
        colorGris = new RgbColor(117, 120, 123);
        colorNegro = new RgbColor(0, 0, 0);
        colorVerde = new RgbColor(164, 206, 78);
        colorAzulPry1 = new RgbColor(240, 246, 252);
        colorAzulPry2 = new RgbColor(228, 239, 250);
        
//        Colores PerfectLife
        PerfectLifeColor1 = new RgbColor(163, 206, 78);
        PerfectLifeColor2 = new RgbColor(200, 226, 149);
        PerfectLifeColor3 = new RgbColor(218, 235, 184);
        PerfectLifeColor4 = new RgbColor(237, 245, 220);
        
//        Colores de HorizonteMetLife
        HorizonteColor1 = new RgbColor(0, 144, 218);
        HorizonteColor2 = new RgbColor(80, 196, 255);
        HorizonteColor3 = new RgbColor(138, 215, 255);
        HorizonteColor4 = new RgbColor(197, 235, 255);
        
//        Colores TotaLife
        TotaLifeColor1 = new RgbColor(0, 144, 218);
        TotaLifeColor2 = new RgbColor(80, 196, 255);
        TotaLifeColor3 = new RgbColor(138, 215, 255);
        TotaLifeColor4 = new RgbColor(197, 235, 255);
        
//        Colores TempoLife
        TempoLifeColor1 = new RgbColor(0, 163, 173);
        TempoLifeColor2 = new RgbColor(53, 243, 255);
        TempoLifeColor3 = new RgbColor(120, 247, 255);
        TempoLifeColor4 = new RgbColor(188, 251, 255);
        
//        Colores Preferente
        PreferenteColor1 = new RgbColor(0, 163, 173);
        PreferenteColor2 = new RgbColor(53, 243, 255);
        PreferenteColor3 = new RgbColor(120, 247, 255);
        PreferenteColor4 = new RgbColor(188, 251, 255);
        
//        Colores GrandesSumas
        GrandesSumasColor1 = new RgbColor(0, 163, 173);
        GrandesSumasColor2 = new RgbColor(53, 243, 255);
        GrandesSumasColor3 = new RgbColor(120, 247, 255);
        GrandesSumasColor4 = new RgbColor(188, 251, 255);
        
       //        Colores EducaLife
        EducaLifeColor1 = new RgbColor(219, 10, 91);
        EducaLifeColor2 = new RgbColor(248, 94, 153);
        EducaLifeColor3 = new RgbColor(250, 148, 187);
        EducaLifeColor4 = new RgbColor(253, 210, 221);
        
    }
    /**
     * Builds a one-row header table of 120 + 400 points at Y 0 holding the retirement-plan logo.
     */
    private void TablaHeaderHorizonte(){
        posHeader = 0f;
        anchoTmp.clear();
        anchoTmp.add(120f);
        anchoTmp.add(400f);
        tblHeaderHorizonte = CreaTabla(0f, posHeader, anchoTmp, 520f, 28f);
        tblHeaderHorizonte.getBorder().setWidth(0);
        ConstruyeTblHeaderHorizonte();
    }
    /**
     * Builds a full-width one-column footer table at Y 0; Footer then moves it to 700.
     */
    private void TablaFooter(){
        posFooter = 0f;
        anchoTmp.clear();
        anchoTmp.add(520f);
        tblFooter = CreaTabla(0f, posFooter, anchoTmp, 520f, 200f);
        tblFooter.getBorder().setWidth(0);
        ConstruyeTblFooter();
    }
    /**
     * Alternate footer table, same size and position as the standard one, with the version number
     * in its text.
     */
    private void TablaFooterHorizonte(){
        posFooter = 0f;
        anchoTmp.clear();
        anchoTmp.add(520f);
        tblFooterHorizonte = CreaTabla(0f, posFooter, anchoTmp, 520f, 200f);
        tblFooterHorizonte.getBorder().setWidth(0);
        ConstruyeTblFooterHorizonte();
    }
    /**
     * Fills the header row: a logo chosen by idPlanSel, an optional joint-lives label and a
     * right-aligned title in gray. An unlisted id leaves the path empty, the image load fails, and
     * a message is shown.
     */
    private void ConstruyeTblHeader(){
        String archivoLogo = "";
        renSeccion = tblSeccion.getRows().add(10f, Font.getHelvetica(), 12f, colorNegro, colorNegro);
        renSeccion.getCellDefault().getBorder().setWidth(0);
        switch (datosvi.idPlanSel) {
        case 1:
            archivoLogo = "src/ImgVI/LogoTempoLife.jpg"; 
            break;
        case 2:
            archivoLogo = "src/ImgVI/LogoTotaLife.jpg"; 
            break;
        case 6:
            archivoLogo = "src/ImgVI/LogoGrandesSumas.jpg"; 
            break;
        case 8:
            archivoLogo = "src/ImgVI/LogoPreferente.jpg"; 
            break;
        case 10:
            archivoLogo = "src/ImgVI/LogoPerfectLife.jpg"; 
            break;
        case 12:
            archivoLogo = "src/ImgVI/LogoHorizonte.jpg"; 
            break;
        case 22:
            archivoLogo = "src/ImgVI/LogoEducaLife.jpg"; 
            break;
        }
        // If the load throws, logo1Met keeps whatever it held before, so the cell gets the
        // previous logo or null.
        try {
            logo1Met = new Image(archivoLogo, 0f, 0f);
        } catch (Exception e) {
            System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen LogoTradicionales");
        } 
        renSeccion.getCells().add(logo1Met);
        
        if (datosvi.esVidasConjuntas) {
            txtTemp = "Vidas Conjuntas";
            renSeccion.getCells().add(txtTemp);
        } else {
            txtTemp = "";
            renSeccion.getCells().add(txtTemp);
        }
        txtTemp = "Cotización";
        renSeccion.getCells().add(txtTemp);
        
        renSeccion.getCells().getCell2(0).setAlign(TextAlign.LEFT);
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(0).setVAlign(VAlign.CENTER);
        
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.LEFT);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(1).setVAlign(VAlign.BOTTOM);
        renSeccion.getCells().getCell2(1).setTextColor(colorGris);
        
        renSeccion.getCells().getCell2(2).setAlign(TextAlign.RIGHT);
        renSeccion.getCells().getCell2(2).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(2).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(2).setVAlign(VAlign.BOTTOM);
        renSeccion.getCells().getCell2(2).setTextColor(colorGris);
    }
    /**
     * Adds the logo row with a 1-point bottom rule, then sets alignment and background on cell 0
     * of renHeader.
     */
    private void ConstruyeTblHeaderHorizonte(){
        renHeaderH = tblHeaderHorizonte.getRows().add(10f, Font.getHelvetica(), 12f, colorNegro, colorNegro);
        renHeaderH.getCellDefault().getBorder().setWidth(0);
        renHeaderH.getCellDefault().getBorder().getBottom().setWidth(1f);
        try {
            logoHorizonte = new Image("src/ImgVI/LogoHorizonte.jpg", 0f, 0f);
        } catch (Exception e) {
            System.out.println("Mensaje: " + e);
            genSubs.MuestraMensaje("No encuentra imagen LogoHorizonte.jpg");
        } 
        renHeaderH.getCells().add(logoHorizonte);
        
        renHeader.getCells().getCell2(0).setAlign(TextAlign.LEFT);
        renHeader.getCells().getCell2(0).setBackgroundColor(colorBlanco);
        renHeader.getCells().getCell2(0).setVAlign(VAlign.CENTER);
    }
    /**
     * One 40-point row of 7-point gray contact text, left-aligned and vertically centred.
     */
    private void ConstruyeTblFooter(){
        renFooter = tblFooter.getRows().add(40f, Font.getHelvetica(), 7f, colorGris, RgbColor.getWhite());
        renFooter.getCellDefault().getBorder().setWidth(0);
        renFooter.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        txtTemp = "MetLife México, S.A. de C.V., ";
        txtTemp+= "Teléfono 55 0000 0000. Lada sin costo 800 000 0000. www.aseguradora.example";
        renFooter.getCells().add(txtTemp);
        
        renFooter.getCells().getCell2(0).setAlign(TextAlign.LEFT);
        renFooter.getCells().getCell2(0).setVAlign(VAlign.CENTER);
    }
    /**
     * One 40-point row of 8-point gray text with a line break before the version number.
     */
    private void ConstruyeTblFooterHorizonte(){
        renFooterH = tblFooterHorizonte.getRows().add(40f, Font.getHelvetica(), 8f, colorGris, RgbColor.getWhite());
        renFooterH.getCellDefault().getBorder().setWidth(0);
        renFooterH.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        txtTemp = "MetLife México, S.A. de C.V.\rVersión " + datosvi.numVersion;
        renFooterH.getCells().add(txtTemp);
        renFooterH.getCells().getCell2(0).setAlign(TextAlign.LEFT);
        renFooterH.getCells().getCell2(0).setVAlign(VAlign.CENTER);
    }
    /**
     * Returns the Y just below a table: the start Y plus the table's visible height, which counts
     * only the rows that fit its height limit. A table at 120 showing 65 points gives 185.
     */
    private Float NuevaCoordenadaY(Float yActual, Table2 tabla){
        Float yNueva = yActual, alturaVisible;
        alturaVisible = tabla.getVisibleHeight();
        yNueva = yActual +alturaVisible;
        return yNueva;
    }  
    /**
     * Creates a table at the given position, width and height limit, with 2-point cell padding, no
     * border and one column per width in list order. Callers pass the shared anchoTmp, so they
     * clear and refill it right before each call.
     */
    private Table2 CreaTabla(Float posX, Float posY, List<Float> anchoCol, Float anchoTabla, Float altoTabla){
        Table2 tbl  = new Table2(posX, posY, anchoTabla, altoTabla);
        
        tbl.getCellDefault().getPadding().setValue(2f);
        tbl.getBorder().setWidth(0);
        
        Integer numCols = anchoCol.size();
        for (int i = 0; i < numCols; i++) {
           tbl.getColumns().add(anchoCol.get(i));
        }
        return tbl;
    }
}
