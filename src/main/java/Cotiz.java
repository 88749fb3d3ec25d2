/*
 * Builds a multi-page insurance quotation PDF with the DynamicPDF library from the values held in
 * the Datos, GenSubs and DatosVI singletons, writes it to the user's home directory and opens it
 * in the desktop viewer. ImprimeCotizacion and ImprimeCotizacionFormato are the two entry points.
 * Each first sets constants and display texts, then calls builder methods that create a Table2 at
 * the running vertical position currentY, fill its rows and move currentY past the table's visible
 * height. The builders share mutable fields: the scratch width list, the current table and row
 * fields, and the row-stripe flag. Calls therefore have to run in the order the entry points use.
 * EscribeTablas splits the long year-by-year projection across pages and repeats the holder data
 * and column titles at the top of each new page.
 */
import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.Grayscale;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageDimensions;
import com.cete.dynamicpdf.PageOrientation;
import com.cete.dynamicpdf.PageSize;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.Template;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;
import com.cete.dynamicpdf.merger.MergeDocument;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javafx.application.Platform;

public class Cotiz {
	/**
	 * Created eagerly when the class is first loaded. Building it runs every instance field
	 * initializer below in declaration order, so Datos, GenSubs and DatosVI are fetched and the
	 * MergeDocument reads its template path from datos.actualPath at that moment. Datos therefore
	 * has to be usable before anything first touches Cotiz.
	 */
	private static Cotiz cotiz = new Cotiz();
	private Cotiz(){}
	/**
	 * Always returns the same object, so every field keeps its value from one quotation to the
	 * next. Builders replace most tables and rows, but renPryAzul, ordenMeta and the captured date
	 * carry over between runs in the same session.
	 */
	public static Cotiz getInstance(){
		return cotiz;
	}
	
	/**
	 * Source of every input shown in the PDF: holder data, flags, goal lists and the monthly
	 * projection vectors. Nothing in this class writes back to it.
	 */
	private Datos datos = Datos.getInstance();
	/**
	 * Number formatting, rounding and user messages; the viewer threads reach MuestraMensaje
	 * through Platform.runLater.
	 */
	private GenSubs genSubs = GenSubs.getInstance();
	/**
	 * Only numVersion is read, for the footer text.
	 */
	private DatosVI datosvi = DatosVI.getInstance();
	
	//Variables de descripciones en los datos del titular
    String txtHabito,txtSexo,txtEdad,txtMoneda,txtCobertura;
	/**
	 * Filled by DefineTextos, which always sets txtPlazoPago and txtPlazoSeguro to "99". The
	 * payment term shown on page one comes from datos.txtPlazoPago instead.
	 */
	String txtPlazoPago,txtPlazoSeguro,txtEscenarioInversion;
	String txtPorFondoFijo,txtPorFondoVar;
	
    //coordenadas auxiliares
    Float  alturaRen,gapTablas,posHeader,posFooter,posDT,posCob;
    /**
     * alturaPag is the body height of the page being filled and is refreshed whenever a Page is
     * created. currentY is the running top coordinate, inside that body, where the next table
     * goes; each builder reads it when it calls CreaTabla.
     */
    Float  alturaPag,currentY;

    /**
     * Scratch list of column widths shared by every table builder. Each builder clears it, appends
     * its widths and passes it straight to CreaTabla, which adds the first numCols entries as
     * columns. One shared list works only because builders run strictly one after another.
     */
    List<Float> anchoTmp = new ArrayList<>();
    
    /**
     * Page counter. It is reset at the start of ImprimeCotizacion and again by EscribeTablas, and
     * incremented whenever a page is added.
     */
    Integer numPag = 0;
    Float margenIzquierdo,margenDerecho,margenSuperior,margenInferior;
    
    //Auxiliares
    String   txtTemp;
    /**
     * valTemp and txtTemp are scratch slots reused by nearly every builder. A value stored in one
     * must be used before the next helper call, because EscribePry, IncluyeCobertura and others
     * overwrite txtTemp.
     */
    Double   valTemp;
    Integer  intTemp,indiceVec,indiceVecPrima;
    /**
     * Stripe toggle shared by AgregaRenglonPry and AgregaRenglonResPry. Each new data row takes
     * one of the two light blues and flips the flag. The flag is never reset, so the first row's
     * colour depends on how many striped rows were created earlier, across tables and across
     * quotations.
     */
    Boolean  renPryAzul = false;
    Float    espacioRestante;
    
    Image    logo1Met = null;
    String   avisoPrivacidad;
    
    /**
     * Indices into datos.lstAnoMeta, sorted by ascending goal year and rebuilt by
     * DeterminaOrdenMetas. The goal timeline uses them to pick the age, name and amount for each
     * column.
     */
    List<Integer> ordenMeta = new ArrayList<>();
    /**
     * Set by DibujaPDF when the previous output file could not be deleted; both entry points skip
     * opening the viewer while it is true.
     */
    Boolean errorPDF = false;
    
	//Colores 
    RgbColor colorAzul,colorAzulOscuro,colorAzulClaro,colorBlanco,colorGris,colorNegro,colorVerde;
    RgbColor colorAzulPry1,colorAzulPry2;

    //Documento
    Document docCotiz;
    /**
     * Letter portrait with the margins from ValoresConstantes. Every Page in both entry points is
     * created from this one object, so all pages get the same margins.
     */
    PageDimensions dimensions;
    Table2 tblHeader,tblFooter
          ,tblDatosTitular,tblPag1Secc1,tblPag1Secc2,tblPag1Secc3,tblPag1Secc4,tblPag1Secc5
          ,tblPag1Secc6,tblPag1Secc7,tblPag2Secc1,tblPag2Secc2,tblPag2Secc3,tblPag2Secc4
          ,tblPag2aSecc1,tblPag3Secc1,tblPag3Secc2,tblPag2Secc5,tblPag4Secc1,tblPag4Secc2,
          tblDT,tblCob,tblPry,tblTitPry,tblNotas,tblProteccion,tblPiePagina
    ;
    Row2 renHeader,renFooter,renDatosTitular,renPag1Secc1,renPag1Secc2,renPag1Secc3
         ,renPag1Secc4,renPag1Secc5,renPag1Secc6,renSecc7Pag1,renPag2Secc1,renPag2Secc2,renPag2Secc3
         ,renPag2Secc4,renPag3Secc1,renPag3Secc2,renPag2Secc5,renPag2aSecc1,renPag4Secc1,renPag4Secc2,
          renDT,renCob,renPry,renTitPry,renNotas,renProteccion,renPiePagina;

    /**
     * The page currently receiving tables. It is replaced whenever a page is started, so anything
     * added afterwards lands on the new page.
     */
    Page paginaDoc;

    
    /**
     * Opened during instance construction from a template PDF under datos.actualPath. It is
     * separate from docCotiz, which is the Document that DibujaPDF writes.
     */
    MergeDocument document = new MergeDocument(datos.actualPath+"/src/Textos/FormatoCotiz.pdf");
    //Para formatear fecha
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Captured once when the singleton is built. Every quotation printed in the same session shows
     * this as its elaboration date, formatted as day/month/four-digit year.
     */
    Date date = new Date();    

	//Método principal que crea la cotización
	public void ImprimeCotizacion(){
		// ValoresConstantes must run first: DimensionesDocumento reads the margins it sets, every
		// builder uses its colours, and the privacy notice it builds is placed on the third page.
		// DefineTextos then prepares the holder descriptions that several tables print.
		ValoresConstantes();
		DefineTextos();
		DimensionesDocumento();
        
		// Elements added to a Template are drawn on every page of docCotiz. The header and footer
		// are therefore built once here and also cover the pages EscribeTablas adds later.
		Template template = new Template();
		//Imprime los encabezados y pies de página de todas las hojas
        TablaHeader();
        tblHeader.setY(0f);
        template.getElements().add(tblHeader);
        
        TablaFooter();
        // The footer sits at a fixed 666 points inside the page body. EscribeTablas includes the
        // footer's visible height when it checks whether the notes and protection text still fit
        // on a page.
        tblFooter.setY(666);
        template.getElements().add(tblFooter);
        docCotiz.setTemplate(template);
        
		numPag = 0;
		//*********** Primera página *****************************
		paginaDoc = new Page(dimensions);
        docCotiz.getPages().add(paginaDoc);
		// Body height without margins. It is recomputed for each new page even though all pages
		// share one PageDimensions, so alturaPag always describes the page paginaDoc points at.
		alturaPag = paginaDoc.getDimensions().getBody().getHeight(); 
		numPag++;
		
        // Content starts 30 points down, below the 28-point-high header the template draws at y 0.
        currentY = 30f;

        Pag1Secc1();
        paginaDoc.getElements().add(tblPag1Secc1); 
        // NuevaCoordenadaY adds only the table's visible height. Stacked sections touch unless a
        // builder adds its own offset to currentY when it creates its table.
        currentY = NuevaCoordenadaY(currentY,tblPag1Secc1);

        Pag1Secc2();
        paginaDoc.getElements().add(tblPag1Secc2); 
        currentY = NuevaCoordenadaY(currentY,tblPag1Secc2);

        Pag1Secc3();
        paginaDoc.getElements().add(tblPag1Secc3); 
        currentY = NuevaCoordenadaY(currentY,tblPag1Secc3);
        
        // Secc4 is placed 20 points below currentY, but currentY is not advanced here. The picture
        // and the goal timeline are laid out beside it at about the same height, and the goal
        // check below decides which table advances currentY.
        Pag1Secc4();
        paginaDoc.getElements().add(tblPag1Secc4);
        
        //Imagen central con el mensaje
        Image personaliza = null;
        try {
		    // Placed absolutely at x 175, 15 points below currentY, between the narrow greeting on
		    // the left and the goal timeline that starts at x 210. If loading fails, the exception
		    // is printed and a message is shown.
		    personaliza = new Image("src/Img/personaliza.jpg", 175f, currentY+15);
        } catch (Exception e) {
        	System.out.println("Mensaje: "+e);
        	genSubs.MuestraMensaje("No encuentra imagen personaliza.jpg");
        }
        paginaDoc.getElements().add(personaliza);
        	
        // With at least one savings goal, the timeline table is built beside the greeting and its
        // height advances currentY. Without goals, the greeting's height is used instead. Either
        // way the 20-point offset both tables were created with is not part of the advance.
        if (datos.lstAnoMeta.size() > 0) {
			Pag1Secc5();
			paginaDoc.getElements().add(tblPag1Secc5);
			currentY = NuevaCoordenadaY(currentY,tblPag1Secc5);
        }
		else {
			currentY = NuevaCoordenadaY(currentY,tblPag1Secc4);
		}

		// Holder data and the optional extra-premium note come next; Pag1Secc6 adds its own
		// 30-point gap over currentY.
		Pag1Secc6();
		paginaDoc.getElements().add(tblPag1Secc6);
		currentY = NuevaCoordenadaY(currentY,tblPag1Secc6);
        
		Pag1Secc7();
        paginaDoc.getElements().add(tblPag1Secc7);
		currentY = NuevaCoordenadaY(currentY,tblPag1Secc7);
        
		//*********** segunda página *****************************
		paginaDoc = new Page(dimensions);
        // Second page: holder data, summary projection, fund distribution, footnotes and legal
        // text, stacked by advancing currentY from 30.
        docCotiz.getPages().add(paginaDoc);
		alturaPag = paginaDoc.getDimensions().getBody().getHeight(); 
		numPag++;
		
        currentY = 30f;
		
		// Pag2Secc1 only delegates to DatosTitular, so the table placed next is tblDatosTitular.
		Pag2Secc1();
		paginaDoc.getElements().add(tblDatosTitular);
		currentY = NuevaCoordenadaY(currentY,tblDatosTitular);
		
		Pag2Secc2();
		paginaDoc.getElements().add(tblPag2Secc2);
		currentY = NuevaCoordenadaY(currentY,tblPag2Secc2);
		
		Pag2Secc3();
		paginaDoc.getElements().add(tblPag2Secc3);
		currentY = NuevaCoordenadaY(currentY,tblPag2Secc3);
		
		Pag2Secc4();
		paginaDoc.getElements().add(tblPag2Secc4);
		currentY = NuevaCoordenadaY(currentY,tblPag2Secc4);
		
		Pag2Secc5();
		paginaDoc.getElements().add(tblPag2Secc5);
		currentY = NuevaCoordenadaY(currentY,tblPag2Secc5);
		
		//******tercera página *********
		paginaDoc = new Page(dimensions);
        docCotiz.getPages().add(paginaDoc);
		alturaPag = paginaDoc.getDimensions().getBody().getHeight(); 
		numPag++;
		
        currentY = 30f;
		
		// DatosTitular builds a fresh tblDatosTitular at the new currentY. The page-two instance
		// stays on page two, because each call replaces the field with a new Table2.
		DatosTitular();
		paginaDoc.getElements().add(tblDatosTitular);
		currentY = NuevaCoordenadaY(currentY,tblDatosTitular);
	
		
		Pag2aSecc1();
		paginaDoc.getElements().add(tblPag2aSecc1);
		currentY = NuevaCoordenadaY(currentY,tblPag2aSecc1);
		
		// With the special report, currentY restarts at 30 because the projection tables are built
		// for the pages EscribeTablas creates, not for the third page. Pag3Secc1 is only built
		// here; PaginaNueva places it at the top of every projection page. Advancing past it gives
		// the title and projection tables a starting Y, which EscribeTablas later overrides with
		// setY.
		if(datos.conReporteEspecial) {
		    currentY = 30f;
			Pag3Secc1();
		    currentY = NuevaCoordenadaY(currentY,tblPag3Secc1);
			Pag3Secc2();

			EscribeTablas();
		}
		// The returns page is appended after any projection pages, because EscribeTablas has
		// already added its pages to docCotiz by this point.
		if(datos.conRendimientos) {
			//******cuarta página *********
			paginaDoc = new Page(dimensions);
	        docCotiz.getPages().add(paginaDoc);
			alturaPag = paginaDoc.getDimensions().getBody().getHeight(); 
			numPag++;
			
	        currentY = 30f;

			Pag4Secc1();
			paginaDoc.getElements().add(tblPag4Secc1);
			currentY = NuevaCoordenadaY(currentY,tblPag4Secc1);

			Pag4Secc2();
			paginaDoc.getElements().add(tblPag4Secc2);
			currentY = NuevaCoordenadaY(currentY,tblPag4Secc2);

    	}

		// DibujaPDF writes the file and uses errorPDF to report whether the old copy could not be
		// removed. The viewer is launched only when a fresh file was written.
		DibujaPDF();
		if(!errorPDF) {
			AbreCotizacion();
		}
    }

	/**
	 * Creates a new Document each time, dropping pages from any earlier run. This entry point uses
	 * a zero gap between the trailing projection tables, while ImprimeCotizacionFormato uses 10.
	 */
	private void DimensionesDocumento() { 
 		//Define margenes y hojas 
        docCotiz = new Document();
        docCotiz.setCreator("Desarrollos Ejemplo, S.C.");
        docCotiz.setAuthor("Autor Ejemplo");
        docCotiz.setTitle("MetaLife");

        dimensions = new PageDimensions(PageSize.LETTER, PageOrientation.PORTRAIT);
        dimensions.setLeftMargin(margenIzquierdo);
        dimensions.setTopMargin(margenSuperior);
        dimensions.setRightMargin(margenDerecho);
        dimensions.setBottomMargin(margenInferior);

		//altura del renglón 
		alturaRen=14.2f;
		gapTablas=0f;
	}
	/**
	 * Second entry point, which produces only the projection report. The template carries just the
	 * logo, and the build order of the special-report branch is repeated so that EscribeTablas
	 * finds every table it reads.
	 */
	public void ImprimeCotizacionFormato(){
		ValoresConstantes();
		DefineTextos();
		
        //Define margenes y hojas 
        docCotiz = new Document();
        docCotiz.setCreator("Desarrollos Ejemplo, S.C.");
        docCotiz.setAuthor("Autor Ejemplo");
        docCotiz.setTitle("MetaLife");
      
        dimensions = new PageDimensions(PageSize.LETTER, PageOrientation.PORTRAIT);
        dimensions.setLeftMargin(margenIzquierdo);
        dimensions.setTopMargin(margenSuperior);
        dimensions.setRightMargin(margenDerecho);
        dimensions.setBottomMargin(margenInferior);
		//altura del renglón 
		alturaRen=14.2f;
		//altura entre tablas
		gapTablas=10f;
        Template template = new Template();
		Image logo1Met = null;
		try {
		    // The logo is drawn at the template origin, so it appears at the top-left of the body
		    // on every page.
		    logo1Met = new Image("src/Img/MetLife fondo blanco.gif", 0f, 0f);
        } catch (Exception e) {
        	System.out.println("Mensaje: "+e);
        	genSubs.MuestraMensaje("No encuentra imagen MetLife fondo blanco.gif");
        }

        template.getElements().add(logo1Met);

        docCotiz.setTemplate(template);
		
        // currentY must be set before the builders below run, since each passes it to CreaTabla.
        // TablaProteccion and TablaPiePagina also raise it by 10 before creating their tables.
        currentY = 30f;
        TablaDatosTitular();
        Pag3Secc1();
        // tblFooter is not placed in this mode, but EscribeTablas reads its visible height when
        // deciding whether the notes and protection text still fit, so it has to exist.
        TablaFooter();
        TablaTitProyeccion();
		TablaProyeccion();
        TablaNotas();
        TablaProteccion();
        TablaPiePagina();
        
        // Any exception from layout, drawing or opening is only printed to standard output; the
        // user sees only the messages the helpers show themselves.
        try {
        	EscribeTablas();
        	DibujaPDF();
        	if(!errorPDF) {
        		AbreCotizacion();
        	}
        }
    	catch(Exception e){
 			System.out.println("error al generar pdf " + e);
    	}
    }

	//******************************************************
	//Definición de tablas **************************
	private void TablaHeader() {
        // A single 520-point column, 28 points high, holding the right-aligned title.
        // ImprimeCotizacion then sets its y to 0.
        posHeader = 0f;
		anchoTmp.clear();
    	anchoTmp.add(520f);
        tblHeader = CreaTabla(0f,posHeader,1,anchoTmp,520f,28f);
        tblHeader.getBorder().setWidth(0f);
        ConstruyeTblHeader();
	}

	/**
	 * Two columns, the logo on the left and the legal name and version on the right. The 170 and
	 * 349 point widths fill 519 of the 520-point width.
	 */
	private void TablaFooter() {
        posFooter = 0f;
		anchoTmp.clear();
    	anchoTmp.add(170f);
    	anchoTmp.add(349f);
        tblFooter = CreaTabla(0f,posFooter,2,anchoTmp,520f,200f);
        tblFooter.getBorder().setWidth(0f);
        ConstruyeTblFooter();
	}

	/**
	 * Two-line headline on a borderless 520-point table at the current position.
	 */
	private void Pag1Secc1() {
		//Estás muy cerca de asegurar tu tranquilidad
		anchoTmp.clear();
    	anchoTmp.add(520f);
        tblPag1Secc1 = CreaTabla(0f,currentY,1,anchoTmp,520f,100f);
        tblPag1Secc1.getBorder().setWidth(0f);
        ConstruyePag1Secc1();
	}

	/**
	 * One green band that labels the document as a quotation or as a re-projection, depending on
	 * the reprojection flag in Datos.
	 */
	private void Pag1Secc2() {
		//Franja con el tipo de proyección
		anchoTmp.clear();
    	anchoTmp.add(520f);
        tblPag1Secc2 = CreaTabla(0f,currentY,1,anchoTmp,520f,100f);
        tblPag1Secc2.getBorder().setWidth(0f);
        ConstruyePag1Secc2();
		
	}

	/**
	 * Five columns totalling 490 points inside a 520-point table. The narrower second column holds
	 * the savings term, and ConstruyePag1Secc3 adds 5 points of cell spacing.
	 */
	private void Pag1Secc3() {
        //Información básica del seguro
        //Columnas necesarias del renglón 1
    	anchoTmp.clear();
    	anchoTmp.add(101f);
    	anchoTmp.add(86f);
    	anchoTmp.add(101f);
    	anchoTmp.add(101f);
    	anchoTmp.add(101f);
            
        tblPag1Secc3 = CreaTabla(0f,currentY,5,anchoTmp,520f,150f);
        ConstruyePag1Secc3();
	}
	private void Pag1Secc4() {
        //Apreciable 
    	anchoTmp.clear();
    	anchoTmp.add(170f);
	     
        // Starts 5 points in and 20 points below currentY. Its single 170-point column keeps the
        // greeting narrow enough to leave room for the picture at x 175.
        tblPag1Secc4 = CreaTabla(5f,currentY+20f,1,anchoTmp,520f,100f);
        tblPag1Secc4.getBorder().setWidth(0f);
        ConstruyePag1Secc4();
	}

	private void Pag1Secc5() {
        //Líneas de tiempo 
    	anchoTmp.clear();
    	anchoTmp.add(57f);
    	anchoTmp.add(57f);
    	anchoTmp.add(57f);
    	anchoTmp.add(57f);
    	anchoTmp.add(57f);
	     
        // Sits at x 210, 20 points below currentY, level with the greeting. Five 57-point columns
        // (285 points) fit the 290-point width, one per goal, so at most five goals can be drawn.
        tblPag1Secc5 = CreaTabla(210f,currentY+20f,5,anchoTmp,290f,115f);
        // borde final
        tblPag1Secc5.getBorder().setWidth(0f);
        tblPag1Secc5.getCellDefault().getPadding().setValue(2f);
        ConstruyePag1Secc5();
	}

	private void Pag1Secc6() {
        //Datos para el seguro 
    	anchoTmp.clear();
    	anchoTmp.add(43f);
    	anchoTmp.add(71f);
    	anchoTmp.add(122f);
    	anchoTmp.add(15f);
    	anchoTmp.add(105f);
    	anchoTmp.add(100f);
	     
        // Six columns: label, value, value continuation, a 15-point spacer, second label and
        // second value. Row spans make the holder data read as two side-by-side label/value pairs.
        tblPag1Secc6 = CreaTabla(0f,currentY+30,6,anchoTmp,520f,150f);
        // borde final
        tblPag1Secc6.getBorder().setWidth(0f);
        tblPag1Secc6.getCellDefault().getPadding().setValue(2f);
        tblPag1Secc6.setCellSpacing(5f);
        ConstruyePag1Secc6();
	}
	
	private void Pag1Secc7() {
        //Coberturas vida 
    	anchoTmp.clear();
    	anchoTmp.add(350f);
    	anchoTmp.add(170f);
	     
        // Two columns: 350 points for the coverage name and 170 for its premium or status.
        tblPag1Secc7 = CreaTabla(0f,currentY+30f,2,anchoTmp,520f,200f);
        // borde final
        tblPag1Secc7.getBorder().setWidth(0f);
        tblPag1Secc7.getCellDefault().getPadding().setValue(2f);
        tblPag1Secc7.setCellSpacing(5f);
        ConstruyePag1Secc7();
	}
	
	/**
	 * Kept as a named page-two step; all of the work happens in DatosTitular.
	 */
	private void Pag2Secc1() {
        //Datos del titular
		DatosTitular();
	}
	
	/**
	 * Eight columns, 473 points in all, for four label/value pairs. It reads currentY, so it must
	 * be called only after currentY points at the page where the table will go.
	 */
	private void DatosTitular() {
        //Datos del titular
    	anchoTmp.clear();
    	anchoTmp.add(45f);
    	anchoTmp.add(140f);
    	anchoTmp.add(55f);
    	anchoTmp.add(55f);
    	anchoTmp.add(35f);
    	anchoTmp.add(35f);
    	anchoTmp.add(43f);
    	anchoTmp.add(65f);
	     
        tblDatosTitular = CreaTabla(0f,currentY,8, anchoTmp, 520f, 150f);
        // borde final
        tblDatosTitular.getBorder().setWidth(0f);
        tblDatosTitular.getCellDefault().getPadding().setValue(2f);
        tblDatosTitular.setCellSpacing(5f);
        ConstruyeDatosTitular();
	}

	private void Pag2Secc2() {
        //Tabla resumen de la proyección
    	anchoTmp.clear();
    	anchoTmp.add(28f);
    	anchoTmp.add(65f);
    	anchoTmp.add(65f);
    	anchoTmp.add(65f);
    	anchoTmp.add(65f);
    	anchoTmp.add(65f);
    	anchoTmp.add(65f);
    	anchoTmp.add(65f);
            
        // Summary projection with a 28-point year column and seven 65-point value columns,
        // starting 10 points below currentY. Its 500-point height caps how much of it is visible
        // on page two.
        tblPag2Secc2 = CreaTabla(5f,currentY+10f,8, anchoTmp, 520f, 500f);
        // borde final
        tblPag2Secc2.getBorder().setWidth(0f);
        tblPag2Secc2.getCellDefault().getPadding().setValue(2f);
        tblPag2Secc2.setBackgroundColor(colorBlanco);
        tblPag2Secc2.getBorder().setWidth(0f);
        tblPag2Secc2.setCellSpacing(1f);
        ConstruyePag2Secc2();
    }

	private void Pag2Secc3() {
        //Tabla de distribución de fondos
    	anchoTmp.clear();
    	anchoTmp.add(80f);
    	anchoTmp.add(35f);
    	anchoTmp.add(80f);
    	anchoTmp.add(35f);
    	anchoTmp.add(80f);
    	anchoTmp.add(35f);
            
        // Three label/percent pairs per row. The later setCellSpacing(1f) replaces the 3 set just
        // before it, so the spacing in effect is 1.
        tblPag2Secc3 = CreaTabla(5f,currentY+10,6, anchoTmp, 520f, 50f);
        // borde final
        tblPag2Secc3.getBorder().setWidth(0f);
        tblPag2Secc3.getCellDefault().getPadding().setValue(2f);
        tblPag2Secc3.setCellSpacing(3f);
        tblPag2Secc3.setBackgroundColor(colorBlanco);
        tblPag2Secc3.getBorder().setWidth(0f);
        tblPag2Secc3.setCellSpacing(1f);
        ConstruyePag2Secc3();
    }

	private void Pag2Secc4() {
        //Tabla de Información básica del producto
    	anchoTmp.clear();
    	anchoTmp.add(480f);
            
        // One 480-point column for the footnote sentences, one per row.
        tblPag2Secc4 = CreaTabla(5f,currentY+15,1, anchoTmp, 520f, 500f);
        // borde final
        tblPag2Secc4.getBorder().setWidth(0f);
        tblPag2Secc4.getCellDefault().getPadding().setValue(2f);
        tblPag2Secc4.setCellSpacing(3f);
        tblPag2Secc4.setBackgroundColor(colorBlanco);
        tblPag2Secc4.getBorder().setWidth(0f);
        tblPag2Secc4.setCellSpacing(1f);
        ConstruyePag2Secc4();
    }
	
	private void Pag2Secc5() {
        //Información básica del producto
    	anchoTmp.clear();
    	anchoTmp.add(480f);
	     
        // Grey rule above the legal text. The whole border is zeroed first, then only the top edge
        // gets a width and a colour.
        tblPag2Secc5 = CreaTabla(5f,currentY+20f,1, anchoTmp, 520f, 200f);
        // borde final
        tblPag2Secc5.getBorder().setWidth(0f);
        tblPag2Secc5.getCellDefault().getPadding().setValue(2f);
        tblPag2Secc5.setCellSpacing(5f);
        tblPag2Secc5.setBackgroundColor(colorBlanco);
        tblPag2Secc5.getBorder().setWidth(0f);
        tblPag2Secc5.getBorder().getTop().setWidth(0.5f);
        tblPag2Secc5.getBorder().getTop().setColor(colorGris);
        tblPag2Secc5.setCellSpacing(1f);
        ConstruyePag2Secc5();
    }

	private void Pag2aSecc1() {
        //Aviso de privacidad
    	anchoTmp.clear();
    	anchoTmp.add(480f);
	     
        // Same layout as Pag2Secc5, carrying the privacy notice built in ValoresConstantes, so
        // that method must already have run.
        tblPag2aSecc1 = CreaTabla(5f,currentY+20f,1, anchoTmp, 520f, 200f);
        // borde final
        //Como tienen bastante texto de dejan abajo su borde 0
        //El top es para que sea un poquito más largo este renglón
        tblPag2aSecc1.getBorder().setWidth(0f);
        tblPag2aSecc1.getCellDefault().getPadding().setValue(2f);
        tblPag2aSecc1.setCellSpacing(5f);
        tblPag2aSecc1.setBackgroundColor(colorBlanco);
        tblPag2aSecc1.getBorder().setWidth(0f);
        tblPag2aSecc1.getBorder().getTop().setWidth(0.5f);
        tblPag2aSecc1.getBorder().getTop().setColor(colorGris);
        tblPag2aSecc1.setCellSpacing(1f);
        ConstruyePag2aSecc1();
    }
	
	/**
	 * Holder data for the projection pages, with the same widths as DatosTitular. It is built
	 * once, and PaginaNueva then moves this single table to the top of each new page.
	 */
	private void Pag3Secc1() {
        //Datos del titular a mostrar en el reporte
    	anchoTmp.clear();
    	anchoTmp.add(45f);
    	anchoTmp.add(140f);
    	anchoTmp.add(55f);
    	anchoTmp.add(55f);
    	anchoTmp.add(35f);
    	anchoTmp.add(35f);
    	anchoTmp.add(43f);
    	anchoTmp.add(65f);
	     
        tblPag3Secc1 = CreaTabla(0f,currentY,8, anchoTmp, 520f, 150f);
        // borde final
        tblPag3Secc1.getBorder().setWidth(0f);
        tblPag3Secc1.getCellDefault().getPadding().setValue(2f);
        tblPag3Secc1.setCellSpacing(5f);
        ConstruyePag3Secc1();
	}
	
	/**
	 * Builds the title, projection, notes, protection and page-foot tables in that order,
	 * advancing currentY between them.
	 */
	private void Pag3Secc2() {
        //Tabla de proyección de valores
        ConstruyePag3Secc2();
	}
	
	private void Pag4Secc1() {
        //Título Rendimiento acumulado
    	anchoTmp.clear();
    	anchoTmp.add(520f);
	     
        tblPag4Secc1 = CreaTabla(0f,currentY,1, anchoTmp, 520f, 100f);
        // borde final
        tblPag4Secc1.getBorder().setWidth(0f);
        ConstruyePag4Secc1();
		
	}

	private void Pag4Secc2() {
        //Imagen imagen rendimiento acumulado
    	anchoTmp.clear();
    	anchoTmp.add(520f);
    	anchoTmp.add(520f);
    	anchoTmp.add(520f);
	     
        // Three 520-point columns are declared, but every row adds a single cell, so content sits
        // in the first column. The 10-point spacing separates the title, the table picture and the
        // chart picture.
        tblPag4Secc2 = CreaTabla(0f,currentY,3, anchoTmp, 520f, 800f);
        // borde final
        tblPag4Secc2.getBorder().setWidth(0f);
        tblPag4Secc2.setCellSpacing(10f);
        ConstruyePag4Secc2();
	}
	
	/**
	 * Compact holder data for ImprimeCotizacionFormato: eight columns totalling 500 points inside
	 * a 510-point table, fixed at y 35, with a thin bottom rule.
	 */
	private void TablaDatosTitular() {
		//Datos del titular
		posDT = 35f;
		anchoTmp.clear();
		anchoTmp.add(43f);
		anchoTmp.add(142f);
		anchoTmp.add(43f);
		anchoTmp.add(28f);
		anchoTmp.add(37f);
		anchoTmp.add(62f);
		anchoTmp.add(37f);
		anchoTmp.add(108f);
		tblDT = CreaTabla(0f,posDT, 8, anchoTmp, 510f, 150f);
		tblDT.getBorder().getBottom().setWidth(0.1f);
		ConstruyeTblDT();
	}

	/**
	 * Coverage summary with name, sum and premium columns (500 points in a 510-point table). It is
	 * created at 0,0, so a caller has to set its Y before placing it.
	 */
	private void TablaCoberturas() {
		anchoTmp.clear();
		anchoTmp.add(312f);
		anchoTmp.add(99f);
		anchoTmp.add(89f);
		tblCob = CreaTabla(0f,0f,3,anchoTmp,510f,200f);
		ConstruyeTblCoberturas();
	}
	
	private void TablaTitProyeccion() {
		//tabla de conceptos de la proyección
		anchoTmp.clear();
		//año
		anchoTmp.add(15f);
		//aportación total
		anchoTmp.add(35f);
		//prima básica
		anchoTmp.add(37f);
		//prima adicional
		anchoTmp.add(30f);
		//aportación total acumulada
		anchoTmp.add(37f);
		//retiro parcial
		anchoTmp.add(28f);
		//fondo básico
		anchoTmp.add(37f);
		//fondo adicional
		anchoTmp.add(37f);
		//fondo total
		anchoTmp.add(37f);
		//rescate
		anchoTmp.add(37f);
		//porcentaje de recuperación
		anchoTmp.add(22f);
		//suma asegurada
		anchoTmp.add(37f);
		//protección total por fallecimiento
		anchoTmp.add(45f);
		// The column count follows the flags that decide which optional headers ConstruyeTblTitPry
		// writes: 13 base columns, a 14th for insurance cost, and a 15th for the accompaniment
		// plan, which only appears when insurance cost is on. The base widths sum to 434 points,
		// or 500 with both extras.
		if(datos.conCostoSeguro) {
			anchoTmp.add(33f);
			if(datos.conAcompañamiento) {
				anchoTmp.add(33f);
				tblTitPry = CreaTabla(5f,currentY+10f,15, anchoTmp, 520f, 300f);
			}
			else {
				tblTitPry = CreaTabla(5f,currentY+10f,14, anchoTmp, 520f, 300f);
			}
		}
		else {
			tblTitPry = CreaTabla(5f,currentY+10f,13, anchoTmp, 520f, 300f);
		}
		tblTitPry.getBorder().setWidth(0f);
		tblTitPry.getCellDefault().getPadding().setValue(2f);
		tblTitPry.setBackgroundColor(colorBlanco);
		tblTitPry.getBorder().setWidth(0f);
		tblTitPry.setCellSpacing(1f);
		ConstruyeTblTitPry();
	}

	private void TablaProyeccion() {
		//tabla de proyección de datos
		anchoTmp.clear();
		//año
		anchoTmp.add(15f);
		//aportación total
		anchoTmp.add(35f);
		//prima básica
		anchoTmp.add(37f);
		//prima adicional
		anchoTmp.add(30f);
		//aportación total acumulada
		anchoTmp.add(37f);
		//retiro parcial
		anchoTmp.add(28f);
		//fondo básico
		anchoTmp.add(37f);
		//fondo adicional
		anchoTmp.add(37f);
		//fondo total
		anchoTmp.add(37f);
		//rescate
		anchoTmp.add(37f);
		//porcentaje de recuperación
		anchoTmp.add(22f);
		//suma asegurada
		anchoTmp.add(37f);
		//protección total por fallecimiento
		anchoTmp.add(45f);
		// Unlike the title table, the data table always declares 15 columns (500 points) whatever
		// the flags. EscribePry fills 13, 14 or 15 cells under the same flags, so data cells line
		// up under their headers and unused trailing columns stay empty.
		anchoTmp.add(33f);
		anchoTmp.add(33f);
		// The 500-point height is how much of the projection a single page shows. Rows beyond it
		// are handed on through getOverflowRows in EscribeTablas.
		tblPry = CreaTabla(5f,currentY,15, anchoTmp, 520f, 500f);
		tblPry.getBorder().setWidth(0f);
		tblPry.getCellDefault().getPadding().setValue(2f);
		tblPry.setBackgroundColor(colorBlanco);
		tblPry.setCellSpacing(1f);
		ConstruyeTblPry();
	}

	private void TablaNotas() {
		//tabla de notas
		anchoTmp.clear();
		anchoTmp.add(10f);
		anchoTmp.add(498f);
		// A light-blue 0.5-point frame around the notes, with a narrow 10-point first column and a
		// 498-point text column; every note spans both.
		tblNotas = CreaTabla(5f,currentY,2,anchoTmp,520f,300f);
		tblNotas.getBorder().setWidth(0.5f);
		tblNotas.getCellDefault().getPadding().setValue(2f);
		tblNotas.setCellSpacing(1f);
		tblNotas.getBorder().getTop().setColor(colorAzulClaro);
		tblNotas.getBorder().getBottom().setColor(colorAzulClaro);
		tblNotas.getBorder().getLeft().setColor(colorAzulClaro);
		tblNotas.getBorder().getRight().setColor(colorAzulClaro);
		
		ConstruyeTblNotas();
	}

	private void TablaProteccion() {
		//tabla de protección total
		anchoTmp.clear();
		anchoTmp.add(498f);
		
		// Adds the 10-point gap to the shared currentY itself, so the increase carries over to
		// whatever is laid out after this table.
		currentY = currentY + 10;
		tblProteccion = CreaTabla(5f,currentY,1, anchoTmp, 510f, 300f);
		tblProteccion.getBorder().setWidth(0f);		
		ConstruyeTblProteccion();
	}
	
	private void TablaPiePagina() {
		//tabla de pie de página
		anchoTmp.clear();
		//Todo el ancho de la tabla
		anchoTmp.add(498f);
			
		// Same 10-point increase as TablaProteccion. Borders are cleared on the cells and on the
		// table's top and bottom edges.
		currentY = currentY + 10;
		tblPiePagina = CreaTabla(5f,currentY,1, anchoTmp, 510f, 300f);
		tblPiePagina.getCellDefault().getBorder().setWidth(0f);
		tblPiePagina.getBorder().getTop().setWidth(0f);
		tblPiePagina.getBorder().getBottom().setWidth(0f);		
		ConstruyeTblPiePagina();
	}
	
	//******************************************************
	//Renglones de las tablas **************************
	private void ConstruyeTblHeader() {
		// Header text is the fixed label followed by datos.paqueteSeleccionado, right-aligned in
		// the only cell.
		renHeader = tblHeader.getRows().add(10f,Font.getHelvetica(), 12f, colorGris, RgbColor.getWhite());
		renHeader.getCellDefault().getBorder().setWidth(0f);
		renHeader.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		txtTemp = "Cotizador | MetaLife ";
		txtTemp = txtTemp + datos.paqueteSeleccionado;
		renHeader.getCells().add(txtTemp);
		renHeader.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
	}

	private void ConstruyeTblFooter() {
		try {
			// Reloads the logo into the logo1Met field on each call, replacing any earlier image.
			logo1Met = new Image("src/Img/MetLife fondo blanco.gif", 0f, 0f);
		} catch (Exception e) {
			System.out.println("Mensaje: "+e);
			genSubs.MuestraMensaje("No encuentra imagen MetLife fondo blanco.gif");
		}
		renFooter = tblFooter.getRows().add(40f,Font.getHelvetica(), 8f, colorGris, RgbColor.getWhite());
		renFooter.getCellDefault().getBorder().setWidth(0f);
		renFooter.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renFooter.getCells().add(logo1Met);
		renFooter.getCells().getCell2(0).setVAlign(VAlign.CENTER);
		// The carriage return splits the right-hand cell into two lines: the legal name above and
		// the DatosVI version number below.
		txtTemp = "Aseguradora Ejemplo, S.A. de C.V.\rVersión " + datosvi.numVersion;
		renFooter.getCells().add(txtTemp);
		renFooter.getCells().getCell2(1).setAlign(TextAlign.RIGHT);
		renFooter.getCells().getCell2(1).setVAlign(VAlign.CENTER);
	}

	private void ConstruyePag1Secc1() {
		renPag1Secc1 = tblPag1Secc1.getRows().add(10f,Font.getTimesBold(), 25f, colorNegro, RgbColor.getWhite());
		renPag1Secc1.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc1.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPag1Secc1.getCells().add("Estás muy cerca de asegurar tu");
		renPag1Secc1 = tblPag1Secc1.getRows().add(10f,Font.getTimesBold(), 25f, colorNegro, RgbColor.getWhite());
		renPag1Secc1.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc1.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPag1Secc1.getCells().add("tranquilidad y la de tus seres queridos");
	}

	private void ConstruyePag1Secc2() {
		tblPag1Secc2.setBackgroundColor(colorVerde);
		// A single cell spanning five columns carries the label, centred within the band.
		renPag1Secc2 = tblPag1Secc2.getRows().add(10f,Font.getHelvetica(), 14f, colorNegro, colorVerde);
		renPag1Secc2.getCellDefault().getBorder().setWidth(0f);
		if (datos.reproyectaMetaLife) {
			renPag1Secc2.getCells().add("Reproyección",5);
		}
		else {
			renPag1Secc2.getCells().add("Cotización",5);
		}
		renPag1Secc2.getCellDefault().setAlign(TextAlign.CENTER);
	}

	private void ConstruyePag1Secc3() {
		// Four rows on a blue table: blank cells with two titles, then labels, then amounts, then
		// a thin spacer. BordeVerde outlines cells of whichever row renPag1Secc3 holds at that
		// moment, so each call must come after the cell it targets.
		tblPag1Secc3.setBackgroundColor(colorAzul);
		tblPag1Secc3.setCellSpacing(5f);
		//Títulos
		renPag1Secc3 = tblPag1Secc3.getRows().add(10f,Font.getHelvetica(), 10f, colorBlanco, colorAzul);
		renPag1Secc3.getCellDefault().setAlign(TextAlign.CENTER);
		renPag1Secc3.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc3.getCells().add("");
		renPag1Secc3.getCells().add("");
		renPag1Secc3.getCells().add("");
		renPag1Secc3.getCells().add("Aportación total");
		renPag1Secc3.getCells().add("Aportación");
		renPag1Secc3 = tblPag1Secc3.getRows().add(10f,Font.getHelvetica(), 10f, colorBlanco, colorAzul);
		renPag1Secc3.getCellDefault().setAlign(TextAlign.CENTER);
		renPag1Secc3.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc3.getCells().add("Meta de ahorro");
		renPag1Secc3.getCells().add("Plazo del ahorro");
		renPag1Secc3.getCells().add("Suma asegurada");
		// The fourth column's label row carries the payment-frequency text from Datos under
		// "Aportación total", and BordeVerde(3) outlines that cell.
		renPag1Secc3.getCells().add(datos.formaPago);
		BordeVerde(3);
		renPag1Secc3.getCells().add("adicional anual");
		//Importes
		renPag1Secc3 = tblPag1Secc3.getRows().add(10f,Font.getHelvetica(), 10f, colorBlanco, colorAzul);
		renPag1Secc3.getCellDefault().setAlign(TextAlign.CENTER);
		renPag1Secc3.getCellDefault().getBorder().setWidth(0f);
		// The goal amount and term come from the largest goal in Datos and are formatted without
		// decimals.
		txtTemp = genSubs.FormatoNumInteger("###,###", datos.metaMaxima);
		renPag1Secc3.getCells().add(txtTemp);
		BordeVerde(0);
		txtTemp = genSubs.FormatoNumInteger("###,###", datos.anoMaxMeta);
		renPag1Secc3.getCells().add(txtTemp);
		BordeVerde(1);
		txtTemp = genSubs.FormatoNumDouble("###,###", datos.sumaInicial);
		renPag1Secc3.getCells().add(txtTemp);
		BordeVerde(2);
		// A single-payment plan shows the single premium plus the savings premium. Otherwise it
		// shows the per-instalment premium plus the savings premium divided by the number of
		// instalments. For example, primaFPago 1,000, primaAhorro 12,000 and fraccionFPago 12 give
		// 1,000 + 1,000 = 2,000.
		if (datos.txtPlazoPago.equals("One Shot")) {
			txtTemp = genSubs.FormatoNumDouble("###,###.##", datos.primaUnica + datos.primaAhorro);
		}
		else {
			txtTemp = genSubs.FormatoNumDouble("###,###.##", datos.primaFPago + datos.primaAhorro/datos.fraccionFPago);
		}
		renPag1Secc3.getCells().add(txtTemp);
		BordeVerde(3);
		// The yearly additional contribution adds the suggested additional premium, the programmed
		// annual contribution and the savings premium. With 5,000, 3,000 and 12,000 the cell shows
		// 20,000.
		txtTemp = genSubs.FormatoNumDouble("###,###.##", datos.primaAdicional + datos.impAptAnual + datos.primaAhorro);
		renPag1Secc3.getCells().add(txtTemp);
		BordeVerde(4);
		//Margen inferior
		renPag1Secc3 = tblPag1Secc3.getRows().add(3f,Font.getHelvetica(), 5f, colorBlanco, colorAzul);
		renPag1Secc3.getCellDefault().getBorder().setWidth(0f);
	}

	private void ConstruyePag1Secc4() {
		renPag1Secc4 = tblPag1Secc4.getRows().add(10f,Font.getHelveticaBold(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc4.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc4.getCells().add("Apreciable "+datos.nombre);
		renPag1Secc4 = tblPag1Secc4.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc4.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc4.getCells().add("A continuación te mostramos lo fácil");
		renPag1Secc4 = tblPag1Secc4.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc4.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc4.getCells().add("que es ahorrar para el futuro");
	}

	private void ConstruyePag1Secc5() {
		// A missing timeline picture is reported, but the table is still built.
		Image lineaTiempo = null;
		try {
			lineaTiempo = new Image("src/Img/LineaTiempo.jpg", 0f, 0f);
		} catch (Exception e) {
			System.out.println("Mensaje: "+e);
			genSubs.MuestraMensaje("No encuentra imagen LineaTiempo.jpg");
		}
		// ordenMeta must be rebuilt before the four rows below read goals through it.
		DeterminaOrdenMetas();
		//Edad alcanzada en cada meta, ordenadas por año
		renPag1Secc5 = tblPag1Secc5.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc5.getCellDefault().setAlign(TextAlign.CENTER);
		renPag1Secc5.getCellDefault().getBorder().setWidth(0f);
		// Only the first five goals by year are shown, matching the table's five columns. With
		// lstAnoMeta [15, 5, 10] and edad 30, ordenMeta is [1, 2, 0] and the age row reads 35, 40
		// and 45 años.
		Integer numeroMetas = Math.min(5, datos.lstAnoMeta.size());
		for (int i = 1; i <= numeroMetas; i++) {
			Integer anoTemp = datos.lstAnoMeta.get(ordenMeta.get(i-1));
			Integer edadAlcanzada = datos.edad + anoTemp;
			renPag1Secc5.getCells().add(edadAlcanzada.toString()+" años");
		}
		//Imagen de la línea de tiempo
		renPag1Secc5 = tblPag1Secc5.getRows().add(10f,Font.getHelvetica(), 8f, colorNegro, RgbColor.getWhite());
		renPag1Secc5.getCellDefault().setAlign(TextAlign.CENTER);
		renPag1Secc5.getCellDefault().getBorder().setWidth(0f);
		for (int i = 1; i <= numeroMetas; i++) {
			renPag1Secc5.getCells().add(lineaTiempo);
		}
		//Nombre de la meta
		renPag1Secc5 = tblPag1Secc5.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc5.getCellDefault().setAlign(TextAlign.CENTER);
		renPag1Secc5.getCellDefault().getBorder().setWidth(0f);
		for (int i = 1; i <= numeroMetas; i++) {
			renPag1Secc5.getCells().add(datos.lstNombreMeta.get(ordenMeta.get(i-1)));
		}
		//Importe de la meta
		renPag1Secc5 = tblPag1Secc5.getRows().add(10f,Font.getHelvetica(), 9f, colorNegro, RgbColor.getWhite());
		renPag1Secc5.getCellDefault().setAlign(TextAlign.CENTER);
		renPag1Secc5.getCellDefault().getBorder().setWidth(0f);
		for (int i = 1; i <= numeroMetas; i++) {
			// The amount cell uses the same ordered index, so the name and amount stay in the same
			// column as the age.
			renPag1Secc5.getCells().add("$"+genSubs.FormatoNumInteger("###,###", datos.lstImporteMeta.get(ordenMeta.get(i-1))));
		}
	}

	private void ConstruyePag1Secc6() {
		String txtExtraprima = "";
		// The extra-premium note appears only when Datos flags extra premiums, as a full-width
		// light-blue cell spanning all six columns.
		if (datos.hayExtraprimas) {
			renPag1Secc6 = tblPag1Secc6.getRows().add(10f,Font.getHelveticaBold(), 10f, colorNegro, RgbColor.getWhite());
			renPag1Secc6.getCellDefault().getBorder().setWidth(0f);
			txtExtraprima = "Cotización especial para uso interno de Aseguradora Ejemplo\n";
			txtExtraprima = txtExtraprima + "Extraprima: ";
			// Percentage loadings are printed as (1 + rate) × 100, so an epPorBAStmp of 0.5
			// appears as 150%. With a per-mille loading of 2.5 and that rate, the text reads
			// "Fallecimiento: 2.5 por millar más 150% equivalente a" followed by epMillarBAS.
			// Disability and accident loadings are appended after a semicolon only when they are
			// positive.
			if (datos.epMillarBAStmp > 0.0) {
				txtExtraprima = txtExtraprima + "Fallecimiento: " + datos.epMillarBAStmp + " por millar";
				if (datos.epPorBAStmp > 0.0) {
					txtExtraprima = txtExtraprima + " más " + genSubs.FormatoNumDouble("###", (1.0 + datos.epPorBAStmp)*100) + "%";
					txtExtraprima = txtExtraprima + " equivalente a " + datos.epMillarBAS + " por millar";
				}
			}
			else if (datos.epPorBAStmp > 0.0) {
				txtExtraprima = txtExtraprima + "Fallecimiento: " + genSubs.FormatoNumDouble("###", (1.0 + datos.epPorBAStmp)*100) + "%";
				txtExtraprima = txtExtraprima + ", equivalente a " + datos.epMillarBAS + " por millar";
			}
			if (datos.epPorINV > 0.0) {
				txtExtraprima = txtExtraprima + "; Invalidez: " + genSubs.FormatoNumDouble("###", (1.0 + datos.epPorINV)*100) + " %";
			}
			if (datos.epPorACC > 0.0) {
				txtExtraprima = txtExtraprima + "; Accidentes: " + genSubs.FormatoNumDouble("###", (1.0 + datos.epPorACC)*100) + " %";
			}
			renPag1Secc6.getCells().add(txtExtraprima,6);
			renPag1Secc6.getCells().getCell2(0).setBackgroundColor(colorAzulClaro);
		}
		//Fecha
		renPag1Secc6 = tblPag1Secc6.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc6.getCellDefault().getBorder().setWidth(0f);
		// getCell2 counts cells, not columns. The label spans two columns but is cell 0, so the
		// date is cell 1. In the rows below, the value after the spacer is cell 4 even though it
		// lies in column 6.
		renPag1Secc6.getCells().add("Fecha de elaboración",2);
		renPag1Secc6.getCells().add(dateFormat.format(date));
		renPag1Secc6.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		//Título
		renPag1Secc6 = tblPag1Secc6.getRows().add(10f,Font.getHelveticaBold(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc6.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc6.getCells().add("Datos para el seguro",3);
		//Nombre y periodicidad
		renPag1Secc6 = tblPag1Secc6.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc6.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc6.getCells().add("Nombre:");
		renPag1Secc6.getCells().add(datos.nombre,2);
		renPag1Secc6.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPag1Secc6.getCells().add(" ");
		renPag1Secc6.getCells().add("Periodicidad de pago:");
		renPag1Secc6.getCells().add(datos.formaPago);
		renPag1Secc6.getCells().getCell2(4).setAlign(TextAlign.CENTER);
		renPag1Secc6.getCells().getCell2(4).setBackgroundColor(colorAzulClaro);
		//Sexo y moneda
		renPag1Secc6 = tblPag1Secc6.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc6.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc6.getCells().add("Sexo:");
		renPag1Secc6.getCells().add(txtSexo,2);
		renPag1Secc6.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPag1Secc6.getCells().add(" ");
		renPag1Secc6.getCells().add("Moneda:");
		renPag1Secc6.getCells().add(txtMoneda);
		renPag1Secc6.getCells().getCell2(4).setAlign(TextAlign.CENTER);
		renPag1Secc6.getCells().getCell2(4).setBackgroundColor(colorAzulClaro);
		//Edad y cobertura
		renPag1Secc6 = tblPag1Secc6.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc6.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc6.getCells().add("Edad:");
		renPag1Secc6.getCells().add(txtEdad,2);
		renPag1Secc6.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPag1Secc6.getCells().add(" ");
		renPag1Secc6.getCells().add("Cobertura:");
		renPag1Secc6.getCells().add(txtCobertura);
		renPag1Secc6.getCells().getCell2(4).setAlign(TextAlign.CENTER);
		renPag1Secc6.getCells().getCell2(4).setBackgroundColor(colorAzulClaro);
		//Hábito y plazo de pago
		renPag1Secc6 = tblPag1Secc6.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc6.getCellDefault().getBorder().setWidth(0f);
		renPag1Secc6.getCells().add("Hábito:");
		renPag1Secc6.getCells().add(txtHabito,2);
		renPag1Secc6.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPag1Secc6.getCells().add(" ");
		renPag1Secc6.getCells().add("Plazo de pago:");
		renPag1Secc6.getCells().add(datos.txtPlazoPago);
		renPag1Secc6.getCells().getCell2(4).setAlign(TextAlign.CENTER);
		renPag1Secc6.getCells().getCell2(4).setBackgroundColor(colorAzulClaro);
		//Plazo del seguro
		renPag1Secc6 = tblPag1Secc6.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag1Secc6.getCellDefault().getBorder().setWidth(0f);
		// The closing note spans five of the six columns.
		renPag1Secc6.getCells().add("El plazo de este seguro es a la edad alcanzada de 99 años.",5);
		renPag1Secc6.getCells().getCell2(0).setFontSize(10f);
	}

	private void ConstruyePag1Secc7() {
		// Coverage rows: each optional rider shows its formatted premium when selected in Datos
		// and "Excluida" otherwise; the terminal-illness advance always reads "Incluida". Cell 1
		// of each row is centred and shaded.
		renSecc7Pag1 = tblPag1Secc7.getRows().add(10f,Font.getHelveticaBold(), 10f, colorNegro, RgbColor.getWhite());
		renSecc7Pag1.getCellDefault().getBorder().setWidth(0f);
		renSecc7Pag1.getCells().add("Coberturas cotizadas",2);
		//Fallecimiento
		renSecc7Pag1 = tblPag1Secc7.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renSecc7Pag1.getCellDefault().getBorder().setWidth(0f);
		renSecc7Pag1.getCells().add("Cobertura por fallecimiento");
		renSecc7Pag1.getCells().add(genSubs.FormatoNumDouble("###,###.00", datos.primaMetaLife));
		renSecc7Pag1.getCells().getCell2(1).setAlign(TextAlign.CENTER);
		renSecc7Pag1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		//EP
		renSecc7Pag1 = tblPag1Secc7.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renSecc7Pag1.getCellDefault().getBorder().setWidth(0f);
		renSecc7Pag1.getCells().add("Exención de pago de primas por invalidez total y permanente");
		if (datos.selEP) {
			renSecc7Pag1.getCells().add(genSubs.FormatoNumDouble("###,###.00", datos.primaEP));
		}
		else {
			renSecc7Pag1.getCells().add("Excluida");
		}
		renSecc7Pag1.getCells().getCell2(1).setAlign(TextAlign.CENTER);
		renSecc7Pag1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		//PASI
		renSecc7Pag1 = tblPag1Secc7.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renSecc7Pag1.getCellDefault().getBorder().setWidth(0f);
		renSecc7Pag1.getCells().add("Pago anticipado por invalidez total y permanente");
		if (datos.selPASI) {
			renSecc7Pag1.getCells().add(genSubs.FormatoNumDouble("###,###.00", datos.primaPASI));
		}
		else {
			renSecc7Pag1.getCells().add("Excluida");
		}
		renSecc7Pag1.getCells().getCell2(1).setAlign(TextAlign.CENTER);
		renSecc7Pag1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		//MA
		renSecc7Pag1 = tblPag1Secc7.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renSecc7Pag1.getCellDefault().getBorder().setWidth(0f);
		renSecc7Pag1.getCells().add("Indemnización adicional en caso de muerte accidental");
		if (datos.selMA) {
			renSecc7Pag1.getCells().add(genSubs.FormatoNumDouble("###,###.00", datos.primaMA));
		}
		else {
			renSecc7Pag1.getCells().add("Excluida");
		}
		renSecc7Pag1.getCells().getCell2(1).setAlign(TextAlign.CENTER);
		renSecc7Pag1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		//DI
		renSecc7Pag1 = tblPag1Secc7.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renSecc7Pag1.getCellDefault().getBorder().setWidth(0f);
		renSecc7Pag1.getCells().add("Indemnización adicional en caso de muerte accidental y/o pérdidas orgánicas");
		if (datos.selDI) {
			renSecc7Pag1.getCells().add(genSubs.FormatoNumDouble("###,###.00", datos.primaDI));
		}
		else {
			renSecc7Pag1.getCells().add("Excluida");
		}
		renSecc7Pag1.getCells().getCell2(1).setAlign(TextAlign.CENTER);
		renSecc7Pag1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		//TI
		renSecc7Pag1 = tblPag1Secc7.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renSecc7Pag1.getCellDefault().getBorder().setWidth(0f);
		renSecc7Pag1.getCells().add("Doble  indemnización por muerte accidental y/o pérdidas orgánicas");
		if (datos.selTI) {
			renSecc7Pag1.getCells().add(genSubs.FormatoNumDouble("###,###.00", datos.primaTI));
		}
		else {
			renSecc7Pag1.getCells().add("Excluida");
		}
		renSecc7Pag1.getCells().getCell2(1).setAlign(TextAlign.CENTER);
		renSecc7Pag1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		//GE
		renSecc7Pag1 = tblPag1Secc7.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renSecc7Pag1.getCellDefault().getBorder().setWidth(0f);
		renSecc7Pag1.getCells().add("Cobertura adicional de graves enfermedades*");
		if (datos.selGE) {
			renSecc7Pag1.getCells().add(genSubs.FormatoNumDouble("###,###.00", datos.primaGE));
		}
		else {
			renSecc7Pag1.getCells().add("Excluida");
		}
		renSecc7Pag1.getCells().getCell2(1).setAlign(TextAlign.CENTER);
		renSecc7Pag1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		//ET
		renSecc7Pag1 = tblPag1Secc7.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renSecc7Pag1.getCellDefault().getBorder().setWidth(0f);
		renSecc7Pag1.getCells().add("Anticipo de suma asegurada en caso de enfermedad terminal");
		renSecc7Pag1.getCells().add("Incluida");
		renSecc7Pag1.getCells().getCell2(1).setAlign(TextAlign.CENTER);
		renSecc7Pag1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		//Nota de graves enfermedades
		renSecc7Pag1 = tblPag1Secc7.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renSecc7Pag1.getCellDefault().getBorder().setWidth(0f);
		renSecc7Pag1.getCells().add("*La suma asegurada máxima para la cobertura de graves enfermedades es de $3,000,000 de pesos o $230,000 dólares",2);
	}

	/**
	 * Writes the same two holder rows as ConstruyeDatosTitular into tblPag2Secc1, which must
	 * already be an eight-column table when this runs.
	 */
	private void ConstruyePag2Secc1() {
		renPag2Secc1 = tblPag2Secc1.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc1.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc1.getCells().add("Nombre");
		renPag2Secc1.getCells().add(datos.nombre);
		renPag2Secc1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPag2Secc1.getCells().add("Sexo:");
		renPag2Secc1.getCells().add(txtSexo);
		renPag2Secc1.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);
		renPag2Secc1.getCells().add("Edad:");
		renPag2Secc1.getCells().add(txtEdad);
		renPag2Secc1.getCells().getCell2(5).setBackgroundColor(colorAzulClaro);
		renPag2Secc1.getCells().add("Hábito");
		renPag2Secc1.getCells().add(txtHabito);
		renPag2Secc1.getCells().getCell2(7).setBackgroundColor(colorAzulClaro);
		renPag2Secc1 = tblPag2Secc1.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc1.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc1.getCells().add("Moneda");
		renPag2Secc1.getCells().add(txtMoneda);
		renPag2Secc1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPag2Secc1.getCells().add("Cobertura:");
		renPag2Secc1.getCells().add(txtCobertura);
		renPag2Secc1.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);
	}

	/**
	 * Row one holds four label/value pairs, with the values in the odd cells shaded. Row two holds
	 * currency and coverage and leaves the last four columns empty.
	 */
	private void ConstruyeDatosTitular() {
		renDatosTitular = tblDatosTitular.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renDatosTitular.getCellDefault().getBorder().setWidth(0f);
		renDatosTitular.getCells().add("Nombre");
		renDatosTitular.getCells().add(datos.nombre);
		renDatosTitular.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renDatosTitular.getCells().add("Sexo:");
		renDatosTitular.getCells().add(txtSexo);
		renDatosTitular.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);
		renDatosTitular.getCells().add("Edad:");
		renDatosTitular.getCells().add(txtEdad);
		renDatosTitular.getCells().getCell2(5).setBackgroundColor(colorAzulClaro);
		renDatosTitular.getCells().add("Hábito");
		renDatosTitular.getCells().add(txtHabito);
		renDatosTitular.getCells().getCell2(7).setBackgroundColor(colorAzulClaro);
		renDatosTitular = tblDatosTitular.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renDatosTitular.getCellDefault().getBorder().setWidth(0f);
		renDatosTitular.getCells().add("Moneda");
		renDatosTitular.getCells().add(txtMoneda);
		renDatosTitular.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renDatosTitular.getCells().add("Cobertura:");
		renDatosTitular.getCells().add(txtCobertura);
		renDatosTitular.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);
	}

	private void ConstruyePag2Secc2() {
		// Summary rows: a blue title row, then the selected years written through EscribeResPry,
		// then the rates footnote spanning all eight columns.
		Boolean continuar = true;
		//Títulos
		renPag2Secc2 = tblPag2Secc2.getRows().add(20f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc2.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc2.getCellDefault().setBackgroundColor(colorAzul);
		renPag2Secc2.getCellDefault().setTextColor(colorBlanco);
		renPag2Secc2.getCellDefault().setAlign(TextAlign.CENTER);
		renPag2Secc2.getCells().add("Año");
		renPag2Secc2.getCells().add("Aportación anual");
		renPag2Secc2.getCells().add("Aportación acumulada");
		renPag2Secc2.getCells().add("Retiro programado");
		renPag2Secc2.getCells().add("Valor de rescate*");
		renPag2Secc2.getCells().add("Porcentaje recuperación");
		renPag2Secc2.getCells().add("Suma asegurada");
		renPag2Secc2.getCells().add("Protección total");
		
		// At least 20 years are considered, more if the largest goal lies later. Years 1 to 10,
		// the goal year and multiples of 5 are printed. With anoMaxMeta 23 the rows are 1 to 10,
		// 15, 20 and 23; with anoMaxMeta 7 they are 1 to 10, 15 and 20.
		Integer renMax = Math.max(20, datos.anoMaxMeta);
		if (datos.txtPlazoPago.equals("One Shot")) {}
		//Se muestran los primeros 10 años, el año de la meta máxima y los múltiplos de 5
		for (Integer i = 1; i <= renMax; i++) {
			if (i <= 10) {
				continuar = true;
			}
			else if (i == datos.anoMaxMeta) {
				continuar = true;
			}
			else {
				// Comparing i/5.0 with floorDiv(i, 5) detects multiples of five. For i = 15 both
				// give 3, a zero difference; for i = 17 they give 3.4 and 3.
				Integer cocienteEntero = Math.floorDiv(i, 5);
				Double cocienteReal = i/5.0;
				if (cocienteReal - cocienteEntero == 0) {
					continuar = true;
				}
				else {
					continuar = false;
				}
			}
			if (continuar) {
				// The monthly vectors are indexed from month 1. Year i ends at month 12i and
				// starts at 12i − 11, so year 3 reads month 36 for balances and month 25 for
				// first-month premium values.
				indiceVec = 12*i;
				indiceVecPrima = 12*i - 11;
				EscribeResPry(i,indiceVec,indiceVecPrima);
			}
		}
		//Nota de tasas
		renPag2Secc2 = tblPag2Secc2.getRows().add(20f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc2.getCellDefault().getBorder().setWidth(0f);
		txtTemp = "*Tasas nominales anuales utilizadas para la proyección del valor de rescate: ";
		txtTemp = txtTemp + "Fondo básico y fondos de ahorro fijos: ";
		// Rates are stored as fractions, so 0.065 prints as 6.50 with the 0.00 pattern.
		valTemp = datos.tasaAnualFija*100;
		txtTemp = txtTemp + genSubs.FormatoNumDouble("0.00", valTemp);
		txtTemp = txtTemp + "% y Fondos de ahorro variable: ";
		valTemp = datos.tasaAnualVar*100;
		txtTemp = txtTemp + genSubs.FormatoNumDouble("0.00", valTemp);
		txtTemp = txtTemp + "% (Según moneda y escenario seleccionado)";
		renPag2Secc2.getCells().add(txtTemp,8);
	}

	private void ConstruyePag2Secc3() {
		renPag2Secc3 = tblPag2Secc3.getRows().add(10f,Font.getHelveticaBold(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc3.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc3.getCells().add("Distribución de fondos",6);
		//Fondos fijos
		renPag2Secc3 = tblPag2Secc3.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc3.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc3.getCells().add("Fijo");
		// Fund shares use the #0 pattern, so 0.35 prints as 35% with no decimals. DefineTextos, by
		// contrast, keeps the raw Double.toString text.
		valTemp = datos.porFondoFijo*100;
		txtTemp = genSubs.FormatoNumDouble("#0", valTemp)+"%";
		renPag2Secc3.getCells().add(txtTemp);
		renPag2Secc3.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPag2Secc3.getCells().getCell2(1).setAlign(TextAlign.CENTER);
		renPag2Secc3.getCells().add("PPR* Fijo");
		valTemp = datos.porPPRfijo*100;
		txtTemp = genSubs.FormatoNumDouble("#0", valTemp)+"%";
		renPag2Secc3.getCells().add(txtTemp);
		renPag2Secc3.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);
		renPag2Secc3.getCells().getCell2(3).setAlign(TextAlign.CENTER);
		renPag2Secc3.getCells().add("CPEA* Fijo");
		valTemp = datos.porCPEAfijo*100;
		txtTemp = genSubs.FormatoNumDouble("#0", valTemp)+"%";
		renPag2Secc3.getCells().add(txtTemp);
		renPag2Secc3.getCells().getCell2(5).setBackgroundColor(colorAzulClaro);
		renPag2Secc3.getCells().getCell2(5).setAlign(TextAlign.CENTER);
		//Fondos variables
		renPag2Secc3 = tblPag2Secc3.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc3.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc3.getCells().add("Variable");
		valTemp = datos.porFondoVar*100;
		txtTemp = genSubs.FormatoNumDouble("#0", valTemp)+"%";
		renPag2Secc3.getCells().add(txtTemp);
		renPag2Secc3.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPag2Secc3.getCells().getCell2(1).setAlign(TextAlign.CENTER);
		renPag2Secc3.getCells().add("PPR* Variable");
		valTemp = datos.porPPRvar*100;
		txtTemp = genSubs.FormatoNumDouble("#0", valTemp)+"%";
		renPag2Secc3.getCells().add(txtTemp);
		renPag2Secc3.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);
		renPag2Secc3.getCells().getCell2(3).setAlign(TextAlign.CENTER);
		renPag2Secc3.getCells().add("CPEA* Variable");
		valTemp = datos.porCPEAvar*100;
		txtTemp = genSubs.FormatoNumDouble("#0", valTemp)+"%";
		renPag2Secc3.getCells().add(txtTemp);
		renPag2Secc3.getCells().getCell2(5).setBackgroundColor(colorAzulClaro);
		renPag2Secc3.getCells().getCell2(5).setAlign(TextAlign.CENTER);
	}

	private void ConstruyePag2Secc4() {
		renPag2Secc4 = tblPag2Secc4.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc4.getCellDefault().getBorder().setWidth(0f);
		// Fixed footnotes, one per row, explaining the PPR and CPEA abbreviations and stating
		// validity and non-guarantee conditions.
		renPag2Secc4.getCells().add("*CPEA: Cuenta personal especial de ahorro");
		
		renPag2Secc4 = tblPag2Secc4.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc4.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc4.getCells().add("*PPR: Plan personal para retiro");
		
		txtTemp = "Los empaquetamientos Educación, Tu Futuro y Mujer no cuentan con beneficios fiscales, ";
		txtTemp = txtTemp + "de incluirlos sólo se considerarán los fondos disponibles (Fijo y Variable)";
		renPag2Secc4 = tblPag2Secc4.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc4.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc4.getCells().add(txtTemp);
		
		renPag2Secc4 = tblPag2Secc4.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc4.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc4.getCells().add("La presente cotización tiene una validez de 30 días naturales a partir de la fecha de elaboración.");
		
		txtTemp = "Esta cotización no forma parte del contrato de seguro, ";
		txtTemp = txtTemp + "su propósito es proyectar el comportamiento del plan por lo que no garantiza ";
		txtTemp = txtTemp + "el comportamiento futuro del mismo.";
		renPag2Secc4 = tblPag2Secc4.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc4.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc4.getCells().add(txtTemp);
		
		txtTemp = "Las cantidades presentadas en el presente estudio son ilustrativas y pueden fluctuar ";
		txtTemp = txtTemp + "en caso de que las tasas de rendimiento reales varíen de las consideradas para el estudio.";
		renPag2Secc4 = tblPag2Secc4.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc4.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc4.getCells().add(txtTemp);
		
		txtTemp = "En la cotización no se incluyen extraprimas médicas u ocupacionales por ser éstas ";
		txtTemp = txtTemp + "una valoración diferente para cada persona.";
		renPag2Secc4 = tblPag2Secc4.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc4.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc4.getCells().add(txtTemp);
		
		txtTemp = "La aportación anual programada deberá ser cubierta durante el período de pago de primas.";
		renPag2Secc4 = tblPag2Secc4.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc4.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc4.getCells().add(txtTemp);
		
		txtTemp = "Las metas de ahorro son consideradas al final del año seleccionado.";
		renPag2Secc4 = tblPag2Secc4.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag2Secc4.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc4.getCells().add(txtTemp);
	}

	private void ConstruyePag2Secc5() {
		// Grey legal sentence under the grey top rule set by Pag2Secc5.
		renPag2Secc5 = tblPag2Secc5.getRows().add(8f,Font.getHelvetica(), 10f, colorGris, RgbColor.getWhite());
		renPag2Secc5.getCellDefault().getBorder().setWidth(0f);
		renPag2Secc5.getCellDefault().getBorder().getTop().setColor(colorGris);
		txtTemp = "Los productos y servicios son ofrecidos por Aseguradora Ejemplo, S.A. de C.V. filial de Aseguradora Ejemplo, Inc.";
		txtTemp = txtTemp + "que operan bajo la marca Aseguradora Ejemplo.Todo lo anterior de acuerdo a las condiciones generales";
		txtTemp = txtTemp + " del seguro contratado.";
		renPag2Secc5.getCells().add(txtTemp);
	}

	private void ConstruyePag2aSecc1() {
		renPag2aSecc1 = tblPag2aSecc1.getRows().add(8f,Font.getHelvetica(), 10f, colorGris, RgbColor.getWhite());
		renPag2aSecc1.getCellDefault().getBorder().setWidth(0f);
		// A single row holds the whole privacy notice, which wraps inside the 480-point cell.
		renPag2aSecc1.getCells().add(avisoPrivacidad);
	}

	/**
	 * Same two-row holder layout as ConstruyeDatosTitular, written to the table that PaginaNueva
	 * repeats on each projection page.
	 */
	private void ConstruyePag3Secc1() {
		renPag3Secc1 = tblPag3Secc1.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag3Secc1.getCellDefault().getBorder().setWidth(0f);
		renPag3Secc1.getCells().add("Nombre");
		renPag3Secc1.getCells().add(datos.nombre);
		renPag3Secc1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPag3Secc1.getCells().add("Sexo:");
		renPag3Secc1.getCells().add(txtSexo);
		renPag3Secc1.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);
		renPag3Secc1.getCells().add("Edad:");
		renPag3Secc1.getCells().add(txtEdad);
		renPag3Secc1.getCells().getCell2(5).setBackgroundColor(colorAzulClaro);
		renPag3Secc1.getCells().add("Hábito");
		renPag3Secc1.getCells().add(txtHabito);
		renPag3Secc1.getCells().getCell2(7).setBackgroundColor(colorAzulClaro);
		renPag3Secc1 = tblPag3Secc1.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag3Secc1.getCellDefault().getBorder().setWidth(0f);
		renPag3Secc1.getCells().add("Moneda");
		renPag3Secc1.getCells().add(txtMoneda);
		renPag3Secc1.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPag3Secc1.getCells().add("Cobertura:");
		renPag3Secc1.getCells().add(txtCobertura);
		renPag3Secc1.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);
	}

	/**
	 * Order matters. Each table is created at the current currentY, and currentY then moves past
	 * it, so the notes, protection and page-foot tables start below the projection before
	 * EscribeTablas repositions them.
	 */
	private void ConstruyePag3Secc2() {
		TablaTitProyeccion();
		currentY = NuevaCoordenadaY(currentY,tblTitPry);
		TablaProyeccion();
		currentY = NuevaCoordenadaY(currentY,tblPry);
		TablaNotas();
		currentY = NuevaCoordenadaY(currentY,tblNotas);
		TablaProteccion();
		currentY = NuevaCoordenadaY(currentY,tblProteccion);
		TablaPiePagina();
	}

	private void ConstruyePag4Secc1() {
		// Two-line headline for the returns page, in the same 25-point bold serif as page one.
		renPag4Secc1 = tblPag4Secc1.getRows().add(10f,Font.getTimesBold(), 25f, colorNegro, RgbColor.getWhite());
		renPag4Secc1.getCellDefault().getBorder().setWidth(0f);
		renPag4Secc1.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPag4Secc1.getCells().add("El seguro de vida que también");
		renPag4Secc1 = tblPag4Secc1.getRows().add(10f,Font.getTimesBold(), 25f, colorNegro, RgbColor.getWhite());
		renPag4Secc1.getCellDefault().getBorder().setWidth(0f);
		renPag4Secc1.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPag4Secc1.getCells().add("te da beneficios en vida");
	}

	private void ConstruyePag4Secc2() {
		renPag4Secc2 = tblPag4Secc2.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag4Secc2.getCellDefault().getBorder().setWidth(0f);
		renPag4Secc2.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPag4Secc2.getCells().add("Rendimiento Acumulado");
		renPag4Secc2.getCells().getCell2(0).setAlign(TextAlign.CENTER);
		//Tabla de rendimientos
		Image tblRendimientos = null;
		// The table and chart pictures are loaded at x offsets 40 and 50. A load failure is shown
		// as a message and the row is still added.
		try {
			tblRendimientos = new Image("src/Img/TablaRendimientos.jpg", 40f, 0f);
		} catch (Exception e) {
			System.out.println("Mensaje: "+e);
			genSubs.MuestraMensaje("No encuentra imagen TablaRendimientos.jpg");
		}
		renPag4Secc2 = tblPag4Secc2.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag4Secc2.getCellDefault().getBorder().setWidth(0f);
		renPag4Secc2.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPag4Secc2.getCells().add(tblRendimientos);
		//Gráfica de rendimientos
		Image grfRendimientos = null;
		try {
			grfRendimientos = new Image("src/Img/GraficaRendimientos.jpg", 50f, 0f);
		} catch (Exception e) {
			System.out.println("Mensaje: "+e);
			genSubs.MuestraMensaje("No encuentra imagen GraficaRendimientos.jpg");
		}
		renPag4Secc2 = tblPag4Secc2.getRows().add(10f,Font.getHelvetica(), 10f, colorNegro, RgbColor.getWhite());
		renPag4Secc2.getCellDefault().getBorder().setWidth(0f);
		renPag4Secc2.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPag4Secc2.getCells().add(grfRendimientos);
	}

	/**
	 * Selection sort over a copy of the goal years. Each pass finds the smallest year below the
	 * 1000 sentinel, records its index in ordenMeta and overwrites that slot with 1000. With [15,
	 * 5, 10] the passes pick 5, 10, then 15, giving [1, 2, 0]. Ties keep the lower index first
	 * because the comparison is strict, and years must be below 1000 to be picked.
	 */
	private void DeterminaOrdenMetas() {
		//Ordena los índices de las metas de menor a mayor año
		Integer metaMenor = 1000;
		Integer indiceMenor = 1000;
		// lstIndiceTemp holds 0 to n−1, so the index it yields is also the position to mark in
		// lstMetaTemp.
		List<Integer> lstMetaTemp = new ArrayList<>();
		List<Integer> lstIndiceTemp = new ArrayList<>();
		ordenMeta.clear();
		lstMetaTemp.clear();
		lstIndiceTemp.clear();
		for (int i = 0; i < datos.lstAnoMeta.size(); i++) {
			lstMetaTemp.add(datos.lstAnoMeta.get(i));
		}
		for (int i = 0; i < datos.lstAnoMeta.size(); i++) {
			lstIndiceTemp.add(i);
		}
		Integer jMax = lstMetaTemp.size();
		for (int j = 0; j < jMax; j++) {
			for (int i = 0; i < jMax; i++) {
				if (lstMetaTemp.get(i) < metaMenor) {
					metaMenor = lstMetaTemp.get(i);
					indiceMenor = lstIndiceTemp.get(i);
				}
			}
			ordenMeta.add(indiceMenor);
			//se marca como ya usada
			lstMetaTemp.set(indiceMenor, 1000);
			metaMenor = 1000;
		}
	}

	/**
	 * Draws a 1-point green outline around one cell of the row currently in renPag1Secc3. indCelda
	 * is a cell position, so that cell must already have been added.
	 */
	private void BordeVerde(Integer indCelda) {
		renPag1Secc3.getCells().getCell2(indCelda).getBorder().getBottom().setWidth(1f);
		renPag1Secc3.getCells().getCell2(indCelda).getBorder().getTop().setWidth(1f);
		renPag1Secc3.getCells().getCell2(indCelda).getBorder().getLeft().setWidth(1f);
		renPag1Secc3.getCells().getCell2(indCelda).getBorder().getRight().setWidth(1f);
		renPag1Secc3.getCells().getCell2(indCelda).getBorder().getBottom().setColor(colorVerde);
		renPag1Secc3.getCells().getCell2(indCelda).getBorder().getTop().setColor(colorVerde);
		renPag1Secc3.getCells().getCell2(indCelda).getBorder().getLeft().setColor(colorVerde);
		renPag1Secc3.getCells().getCell2(indCelda).getBorder().getRight().setColor(colorVerde);
	}
	
	private void ConstruyeTblDT() {
    	// Small 8-point holder rows for the report mode. The third row spans all eight columns as
    	// a bold section title over a thin rule.
    	renDT = tblDT.getRows().add(10f,Font.getHelvetica(), 8f, Grayscale.getBlack(),RgbColor.getWhite());
        renDT.getCellDefault().getBorder().setWidth(0f);
        renDT.getCellDefault().getBorder().getBottom().setWidth(0f);
        renDT.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renDT.getCells().add("Nombre: ");
        renDT.getCells().add(datos.nombre);
    	renDT.getCells().add("Edad: ");
        renDT.getCells().add(txtEdad);
    	renDT.getCells().add("Sexo: ");
        renDT.getCells().add(txtSexo);
    	renDT.getCells().add("Hábito: ");
        renDT.getCells().add(txtHabito);
        renDT.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
        renDT.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);
        renDT.getCells().getCell2(5).setBackgroundColor(colorAzulClaro);
        renDT.getCells().getCell2(7).setBackgroundColor(colorAzulClaro);
        
        renDT = tblDT.getRows().add(10f,Font.getHelvetica(), 8f, Grayscale.getBlack(),RgbColor.getWhite());
        renDT.getCellDefault().getBorder().setWidth(0f);
        renDT.getCellDefault().getBorder().getBottom().setWidth(0f);
        renDT.getCellDefault().setBackgroundColor(RgbColor.getWhite());
    	renDT.getCells().add("Moneda: ");
        renDT.getCells().add(txtMoneda);
    	renDT.getCells().add("Cobertura: ");
        renDT.getCells().add(txtCobertura);
        renDT.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
        renDT.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);

        //Separador
        renDT = tblDT.getRows().add(10f,Font.getHelvetica(), 9f, Grayscale.getBlack(),RgbColor.getWhite());
        renDT.getCellDefault().getBorder().setWidth(0f);
        renDT.getCellDefault().getBorder().getBottom().setWidth(0.1f);
    	renDT.getCells().add("Comportamiento del seguro",8);
        renDT.getCells().getCell2(0).setFont(Font.getHelveticaBold());
    }
	
	/**
	 * Coverage table rows: header, death benefit, each selected rider, terminal illness, then
	 * totals. Each AgregaRenglonCob call replaces renCob, so cells added afterwards land in that
	 * new row.
	 */
	private void ConstruyeTblCoberturas() {
		//Primer renglon meta
		AgregaRenglonCob();
		renCob.getCellDefault().getBorder().getBottom().setWidth(0.1f);
		txtTemp = "Coberturas solicitadas";
		renCob.getCells().add(txtTemp);
		renCob.getCells().getCell2(0).setAlign(TextAlign.LEFT);
		txtTemp = "Suma Asegurada";
		renCob.getCells().add(txtTemp);
		txtTemp = "Aportación anual";
		renCob.getCells().add(txtTemp);
		
		//Fallecimiento
		AgregaRenglonCob();
		txtTemp = "Fallecimiento";
		renCob.getCells().add(txtTemp);
		renCob.getCells().getCell2(0).setAlign(TextAlign.LEFT);
		txtTemp = genSubs.FormatoNumDouble("###,###", datos.sumaInicial);
		renCob.getCells().add(txtTemp);
		txtTemp = genSubs.FormatoNumDouble("###,###", datos.primaMetaLife);
		renCob.getCells().add(txtTemp);
		
		//EP
		if (datos.selEP) {
			// Riders go through IncluyeCobertura, which prints "Cubierto" when the sum passed is
			// 0. EP passes 0.0, so its sum always reads "Cubierto".
			AgregaRenglonCob();
			txtTemp = "Exención depago de primas por invalidez (EP)";
			IncluyeCobertura(txtTemp,0.0,datos.primaEP);
		}
		//PASI
		if (datos.selPASI) {
			AgregaRenglonCob();
			txtTemp = "Pago anticipado de suma asegurada por invalidez (PASI)";
			IncluyeCobertura(txtTemp,datos.sumaPASI,datos.primaPASI);
		}
		//MA
		if (datos.selMA) {
			AgregaRenglonCob();
			txtTemp = "Indemnización por Muerte Accidental (IMA)";
			IncluyeCobertura(txtTemp,datos.sumaMA,datos.primaMA);
		}
		//DI
		if (datos.selDI) {
			AgregaRenglonCob();
			txtTemp = "Indemnización por Muerte Accidental y/o Pérdidas Orgánicas (IMAPO)";
            IncluyeCobertura(txtTemp,datos.sumaDI,datos.primaDI);
		}
		//TI
		if (datos.selTI) {
			AgregaRenglonCob();
			txtTemp = "Doble Indemnización por Muerte Accidental y/o Pérdidas Orgánicas (DIMAPO)";
            IncluyeCobertura(txtTemp,datos.sumaTI,datos.primaTI);
		}
		//GE
		if (datos.selGE) {
			AgregaRenglonCob();
			txtTemp = "Graves Enfermedades (GE)";
            IncluyeCobertura(txtTemp,datos.sumaGE,datos.primaGE);
		}
        //ET
		AgregaRenglonCob();
        // A thin rule under the terminal-illness row separates coverages from totals. ET passes 0
        // and 0, so it reads "Cubierto" and "-".
        renCob.getCellDefault().getBorder().getBottom().setWidth(0.1f);
		txtTemp = "Enfermedad Terminal (ET)";
		IncluyeCobertura(txtTemp,0.0,0.0);
        //total coberturas
		AgregaRenglonCob();
		txtTemp = "Prima anual por coberturas:";
	    IncluyeRenTotales(txtTemp,datos.primaAnualCoberturas);
		
		// The programmed and suggested additional premiums get a totals row only when they are
		// positive.
		if(datos.impAptAnual > 0)
		{
			AgregaRenglonCob();
			txtTemp = "Prima adicional programada:";
			IncluyeRenTotales(txtTemp,datos.impAptAnual);
		}
		if(datos.primaAdicional > 0)
		{
			AgregaRenglonCob();
			txtTemp = "Prima adicional sugerida:";
			IncluyeRenTotales(txtTemp,datos.primaAdicional);
		}
		//Total prima y prima de fracción de pago
		AgregaRenglonCob();
		// For non-annual payment, a rule goes under the annual total and one more row gives the
		// per-instalment amount, labelled with the frequency text.
		if (!datos.formaPago.equals("Anual")) {
			renCob.getCellDefault().getBorder().getBottom().setWidth(0.1f);
		}
		txtTemp = "Aportación anual total:";
	    IncluyeRenTotales(txtTemp,datos.aportacionAnualTotal);
		
		if (!datos.formaPago.equals("Anual")) {
			AgregaRenglonCob();
			txtTemp = "Aportación "+datos.formaPago+" de:";
		    IncluyeRenTotales(txtTemp,datos.primaFPago);
		}
	}
	

	private void ConstruyeTblTitPry() {
		// One header row. The optional cost headers follow the same flags that set the column
		// count in TablaTitProyeccion, so header cells and columns match.
		AgregaRenglonTitPry();
		renTitPry.getCellDefault().setBackgroundColor(colorAzul);
		renTitPry.getCellDefault().setTextColor(colorBlanco);
		renTitPry.getCells().add("Año");
        renTitPry.getCells().add("Aportación total");
        renTitPry.getCells().add("Prima básica");
        renTitPry.getCells().add("Prima adicional");
        renTitPry.getCells().add("Aportación total acumulada");
        renTitPry.getCells().add("Retiro parcial");
        renTitPry.getCells().add("Fondo básico");
        renTitPry.getCells().add("Fondo adicional");
        renTitPry.getCells().add("Fondo total");
        renTitPry.getCells().add("Rescate");
        renTitPry.getCells().add("% de recuperación");
        renTitPry.getCells().add("Suma asegurada");
        renTitPry.getCells().add("Protección total por fallecimiento");
		if (datos.conCostoSeguro) {
            renTitPry.getCells().add("Costo del seguro");
			if (datos.conAcompañamiento) {
           renTitPry.getCells().add("Costo plan de Acompañamiento");
			}
		}
	}
	
	private void ConstruyeTblPry() {
		// One row per projection year, from 1 to 99 minus the age. An edad of 35 gives 64 rows and
		// reads month indices up to 768, so the Datos vectors must be at least that long.
		if (datos.txtPlazoPago.equals("One Shot")) {}
		for (Integer i = 1; i<=99 - datos.edad; i++)
		{
		  indiceVec = 12*i;
		  indiceVecPrima = 12*i - 11; //primer mes del año
		  EscribePry(i,indiceVec,indiceVecPrima);
		}

	}
	
    private void ConstruyeTblNotas() {
		// A title row, then one row per note, each spanning both columns.
		AgregaRenglonNotas();
		renNotas.getCells().add("Notas:",2);
		
		AgregaRenglonNotas();
		txtTemp = "Tasas nominales y anuales utilizadas para la proyección del valor de rescate: Reserva de seguro: ";
        // Rates depend on currency: "P" uses the peso rates and anything else the dollar rates.
        // Each is multiplied by 100, passed to Redondea with 2, and appended with Double.toString,
        // which drops trailing zeros (5.5 rather than 5.50).
        if (datos.moneda.equals("P")) {
        	valTemp = genSubs.Redondea(datos.tasaBasePesos*100,2);
        }
        else {
        	valTemp = genSubs.Redondea(datos.tasaBaseDls*100,2);
        }
    	txtTemp = txtTemp + valTemp.toString();
    	txtTemp = txtTemp + "%. Reserva de ahorro: ";
    	
        if (datos.moneda.equals("P")) {
        	valTemp = genSubs.Redondea(datos.tasaAdiPesosFija*100,2);
        }
        else {
        	valTemp = genSubs.Redondea(datos.tasaAdiDlsFija*100,2);
        }
    	txtTemp = txtTemp + valTemp.toString();
    	txtTemp = txtTemp + "% en inversión a tasa fija y ";
    	
        if (datos.moneda.equals("P")) {
        	valTemp = genSubs.Redondea(datos.tasaAdiPesosVar*100,2);
        }
        else {
        	valTemp = genSubs.Redondea(datos.tasaAdiDlsVar*100,2);
        }
    	txtTemp = txtTemp + valTemp.toString();
    	txtTemp = txtTemp + "% en inversión a tasa variable. ";
		txtTemp = txtTemp + "Los valores mostrados en la proyección se consideran al final del año.";
		
		renNotas.getCells().add(txtTemp,2);

		AgregaRenglonNotas();
		txtTemp = "Este estudio no forma parte del contrato de seguro, su propósito es proyectar el comportamiento "; 
		txtTemp = txtTemp + "del plan, por lo que no se garantiza el comportamiento futuro del mismo.";
		renNotas.getCells().add(txtTemp,2);

		AgregaRenglonNotas();
		txtTemp = "Las cantidades presentadas en el presente estudio son ilustrativas y pueden fluctuar en caso de ";
		txtTemp = txtTemp + "que las tasas de rendimientos reales varíen de las consideradas en este estudio.";
		renNotas.getCells().add(txtTemp,2);

		AgregaRenglonNotas();
		txtTemp = "En la cotización no se incluyen extraprimas médicas u ocupacionales por ser éstas una ";
		txtTemp = txtTemp + "valoración diferente para cada persona.";
		renNotas.getCells().add(txtTemp,2);

		AgregaRenglonNotas();
		txtTemp = "La presente cotización tiene una validez de 30 días naturales a partir de la fecha de elaboración.";
		renNotas.getCells().add(txtTemp,2);
    }

    /**
     * Coverage code "A" lists only the sum insured and the additional fund; any other code also
     * names the basic fund.
     */
    private void ConstruyeTblProteccion() {
		AgregaRenglonProteccion();
		txtTemp = "La protección total por fallecimiento incluye la suma asegurada";
		if(datos.cobertura.equals("A")) {
			txtTemp = txtTemp + " y el fondo adicional.";
		}
		else {
			txtTemp = txtTemp + ", el fondo básico y el fondo adicional.";
		}
		renProteccion.getCells().add(txtTemp);
	}
	
    /**
     * Six fixed contact and legal rows. The last one adds the elaboration date captured when the
     * singleton was built.
     */
    private void ConstruyeTblPiePagina() {
		AgregaRenglonPiePagina();
		txtTemp = "Aseguradora Ejemplo, S.A. de C.V., Calle Ejemplo número 100";
		txtTemp = txtTemp + " Colonia Ejemplo, Código postal 00000. ";
		renPiePagina.getCells().add(txtTemp);

		AgregaRenglonPiePagina();
		txtTemp = "Teléfono 55 0000 0000, Lada sin costo 800 000 0000. ";
		renPiePagina.getCells().add(txtTemp);

        AgregaRenglonPiePagina();
		txtTemp = "Los productos y servicios son ofrecidos por Aseguradora Ejemplo, S.A. de C.V. filial de Aseguradora Ejemplo Inc. ";
		txtTemp = txtTemp + "que opera bajo la marca Aseguradora Ejemplo.";
		renPiePagina.getCells().add(txtTemp);
		
		AgregaRenglonPiePagina();
		txtTemp = "www.aseguradora.example Mail: contacto@aseguradora.example";
		renPiePagina.getCells().add(txtTemp);
		
		AgregaRenglonPiePagina();
		txtTemp = "Todo lo anterior de acuerdo con las Condiciones Generales del seguro contratado.";
		renPiePagina.getCells().add(txtTemp);
		
		AgregaRenglonPiePagina();
		txtTemp = "Fecha de elaboración: "+dateFormat.format(date);
		renPiePagina.getCells().add(txtTemp);
	}
	//******************************************************
	//Renglones de las tablas **************************
	private void EscribePry(Integer anoPry, Integer indAno, Integer indAnoPrima) {
        // Writes one projection row for year anoPry, where indAno is the year's last month and
        // indAnoPrima its first. Premium values depend on payment mode, frequency and term, and
        // balances are read at the last month. Cells are appended to renPry in the order of the
        // title table's headers.
        Boolean continuar = true;
        Double  valAportacionTotal = 0.0;
        Double  valPrima = 0.0;
        Double  valPrimaAdiTotal = 0.0;
        Double  valPrimaAcum = 0.0;
        Double  valCostoSeguro = 0.0;
        Double  valCostoSeguroMin = 0.0;
        
        Double  tmpDouble = 0.0;

        // A negative basic fund at year end skips the whole row, so the table can have gaps and
        // the stripe colours shift by one.
        if (datos.vecFondoMax.get(indAno) >= 0){
            continuar = true;
        }
        else {
            continuar = false;
        }

        if (continuar){
          AgregaRenglonPry();

          //% de recuperación
          Double porRecu = datos.vecPorRecuperacion.get(indAno)*100;

          // The year label stays in txtTemp until the first cell is written further down, so
          // nothing in between may reuse txtTemp.
          txtTemp = Integer.toString(anoPry);
          valCostoSeguro = 0.0;
          valCostoSeguroMin = 0.0;
          // Sums vecRecargoPrima, vecRecargoPoliza, vecRecargoAssetMax and vecCoiTotalMax over the
          // year's 12 months; the second total uses vecCoiTotalMin instead. Both are printed only
          // when the cost columns are on.
          for (int i = indAnoPrima; i< indAnoPrima+12; i++ ){
        	valCostoSeguro = valCostoSeguro + 
            (datos.vecRecargoPrima.get(i) + datos.vecRecargoPoliza.get(i) + 
            		datos.vecRecargoAssetMax.get(i) + datos.vecCoiTotalMax.get(i));
        	valCostoSeguroMin = valCostoSeguroMin + 
              (datos.vecRecargoPrima.get(i) + datos.vecRecargoPoliza.get(i) + 
              		datos.vecRecargoAssetMax.get(i) + datos.vecCoiTotalMin.get(i));
          }

          // Single payment. In year one (indAnoPrima 1), the contribution is the single premium
          // plus month-1 fixed and variable additional and savings premiums, and the accumulated
          // figure equals that sum. Later years show only that year's additional and savings
          // contributions; their accumulated figure is the accumulated additional premium plus the
          // month-1 premium and savings.
          if (datos.txtPlazoPago.equals("One Shot")){
        	  valPrima = datos.vecPrima.get(indAnoPrima);
        	  if(indAnoPrima == 1) {
        		  valAportacionTotal = datos.vecPrimaAdiTotalFijo.get(1) +
        				  datos.vecPrimaAdiTotalVar.get(1) + 
        				  valPrima + datos.vecPrimaAhorro.get(1);
        		  valPrimaAcum = valAportacionTotal;
        		  valPrimaAdiTotal = datos.vecPrimaAdiTotalFijo.get(indAnoPrima) +
        				  datos.vecPrimaAdiTotalVar.get(indAnoPrima) + datos.vecPrimaAhorro.get(1);
        	  }
              else {
            	  valAportacionTotal = datos.vecPrimaAdiTotalFijo.get(indAnoPrima) +
            			  datos.vecPrimaAdiTotalVar.get(indAnoPrima) + 
            			  datos.vecPrimaAhorro.get(indAnoPrima);
            	  valPrimaAcum = datos.vecPrimaAdiTotalAcum.get(indAnoPrima) + 
            			  datos.vecPrima.get(1) + datos.vecPrimaAhorro.get(1);
		  		  valPrimaAdiTotal = datos.vecPrimaAdiTotalFijo.get(indAnoPrima) +
                  datos.vecPrimaAdiTotalVar.get(indAnoPrima) + datos.vecPrimaAhorro.get(indAnoPrima);
        	  }
          }
          else {
        	  if (datos.formaPago.equals("Anual")) {
	              // Annual payment with a term below 99. Once the year passes plazoPago nothing is
	              // paid, and the accumulated premium is frozen at indAnoPrima − 1, the last month
	              // of the prior year: year 11 reads month 120. Only the basic premium vector is
	              // still shown.
	              if (datos.plazoPago < 99) {
	                if (anoPry > datos.plazoPago) {
	                	valAportacionTotal = 0.0; 
	                	valPrimaAcum = datos.vecPrimaAcum.get(indAnoPrima-1);
	                	valPrimaAdiTotal = 0.0;
	                	valPrima = datos.vecPrima.get(indAnoPrima);
                	}
	                else {
	                	valAportacionTotal = datos.vecAportacionTotal.get(indAnoPrima) +
	                			               datos.vecPrimaAhorro.get(indAnoPrima);
	                	valPrima = datos.vecPrima.get(indAnoPrima);
	                	valPrimaAdiTotal = datos.vecPrimaAdiTotalFijo.get(indAnoPrima) + 
	                			               datos.vecPrimaAdiTotalVar.get(indAnoPrima)+
	                			               datos.vecPrimaAhorro.get(indAnoPrima);
	                	// During the term, the accumulated total adds the savings accumulation,
	                	// both read at the year-end month.
	                	valPrimaAcum = datos.vecPrimaAcum.get(indAno) + 
	                			           datos.vecPrimaAhorroAcum.get(indAno);
	                }
	              }
	              else {
	                //pago de primas a 99
	            	  valAportacionTotal = datos.vecAportacionTotal.get(indAnoPrima);
		          	  // Paying to 99 reads first-month values without the savings terms the
		          	  // shorter-term branch includes, and takes the accumulated premium at the
		          	  // first month rather than the last.
		          	  valPrima = datos.vecPrima.get(indAnoPrima);
		          	  valPrimaAdiTotal = datos.vecPrimaAdiTotalFijo.get(indAnoPrima) + 
		          			                   datos.vecPrimaAdiTotalVar.get(indAnoPrima);
		          	  valPrimaAcum = datos.vecPrimaAcum.get(indAnoPrima);
	              }
		      }
	          else {
	              //fracciones de pago
	              if (datos.plazoPago < 99) {	
	                // Instalments after the term: nothing is paid, the accumulated value is frozen
	                // at indAno − 1, and the basic premium is the sum of the year's 12 monthly
	                // entries.
	                if (anoPry > datos.plazoPago) {
	              	  //pago de prima concluido
	                  valAportacionTotal = 0.0;
	                  valPrimaAdiTotal = 0.0;
	                  valPrimaAcum = datos.vecPrimaAcum.get(indAno-1);
	                  valPrima = 0.0;
	                  for(int i=indAnoPrima; i< indAnoPrima+12; i++) 
	                	  valPrima = valPrima + datos.vecPrima.get(i);
	                }
	                else {
	              	  valAportacionTotal = 0.0;
	              	  valPrima = 0.0;
	                  valPrimaAdiTotal = 0.0;
	                  valPrimaAcum = 0.0;
	                  valPrimaAcum = datos.vecPrimaAcum.get(indAno);
	              	  // Within the term, each yearly figure is the sum of the 12 monthly entries;
	              	  // a monthly premium of 100 shows 1,200 in the basic premium cell.
	              	  for(int i=indAnoPrima; i< indAnoPrima+12; i++) {
	              		  valAportacionTotal = valAportacionTotal + datos.vecAportacionTotal.get(i);
	              		  valPrima = valPrima + datos.vecPrima.get(i);
			          	  valPrimaAdiTotal = valPrimaAdiTotal + (datos.vecPrimaAdiTotalFijo.get(i) + 
	                			               datos.vecPrimaAdiTotalVar.get(i));
	              	  }
	                }
	              }
	              else {
	            	  //pago de primas a 99 años por fracción de pago
            	  	  valAportacionTotal = 0.0;
              	  	  valPrima = 0.0;
                      valPrimaAdiTotal = 0.0;
                      valPrimaAcum = 0.0;
                      // Paying to 99 by instalments works like the previous branch, but the
                      // savings premium is added to both the contribution total and the additional
                      // premium total.
                      valPrimaAcum = datos.vecPrimaAcum.get(indAno);
              	  	  for(int i=indAnoPrima; i< indAnoPrima+12; i++) {
              	  		  valAportacionTotal = valAportacionTotal + (
              	  				datos.vecAportacionTotal.get(i) + datos.vecPrimaAhorro.get(i));
              	  		  valPrima = valPrima + datos.vecPrima.get(i);
		          	  	  valPrimaAdiTotal = valPrimaAdiTotal + (
			                      datos.vecPrimaAdiTotalFijo.get(i) + 
	                			  datos.vecPrimaAdiTotalVar.get(i) + 
	                			  datos.vecPrimaAhorro.get(i));
              	  	  }
	              }
	          }
          }

          // For a single payment, the recovery percentage is recomputed as surrender value over
          // accumulated premium: 55,000 over 50,000 gives 110. With a zero accumulated premium,
          // the Double division gives Infinity or NaN rather than throwing.
          if (datos.txtPlazoPago.equals("One Shot")) {
  			  tmpDouble = datos.vecValorEfeMax.get(indAno) +
  				     	datos.vecFondoAdiFijo.get(indAno) + 
			    		datos.vecFondoAdiVar.get(indAno);
  			  tmpDouble = tmpDouble + (datos.vecFondoAhorroFijo.get(indAno) + datos.vecFondoAhorroVar.get(indAno));
			  porRecu = (tmpDouble)/valPrimaAcum;
			  porRecu = porRecu*100;
		  }
		  
          renPry.getCells().add(txtTemp);
          renPry.getCells().getCell2(0).setAlign(TextAlign.CENTER);

          txtTemp = genSubs.FormatoNumDouble("###,###", valAportacionTotal);
          renPry.getCells().add(txtTemp);
          txtTemp = genSubs.FormatoNumDouble("###,###", valPrima);
          renPry.getCells().add(txtTemp);
          txtTemp = genSubs.FormatoNumDouble("###,###", valPrimaAdiTotal);
          renPry.getCells().add(txtTemp);
          txtTemp = genSubs.FormatoNumDouble("###,###", valPrimaAcum);
          renPry.getCells().add(txtTemp);
          txtTemp = genSubs.FormatoNumDouble("###,###", datos.vecRetiroTotalTot.get(indAno));
          renPry.getCells().add(txtTemp);

          // The basic fund is vecFondoMax, and the additional fund sums the fixed and variable
          // additional and savings funds. With 40,000 and 10,000 the total fund cell shows 50,000.
          txtTemp = genSubs.FormatoNumDouble("###,###", datos.vecFondoMax.get(indAno));
          renPry.getCells().add(txtTemp);
          tmpDouble = datos.vecFondoAdiFijo.get(indAno) + datos.vecFondoAdiVar.get(indAno) +
        		      datos.vecFondoAhorroFijo.get(indAno) + datos.vecFondoAhorroVar.get(indAno);
          txtTemp = genSubs.FormatoNumDouble("###,###", tmpDouble);
          renPry.getCells().add(txtTemp);
          tmpDouble = datos.vecFondoAdiFijo.get(indAno) +
	         datos.vecFondoAdiVar.get(indAno) +
	         datos.vecFondoMax.get(indAno) +
   		     datos.vecFondoAhorroFijo.get(indAno) + 
   		     datos.vecFondoAhorroVar.get(indAno);
          
          txtTemp = genSubs.FormatoNumDouble("###,###", tmpDouble);
          renPry.getCells().add(txtTemp);
          // The surrender value uses vecValorEfeMax instead of the basic fund, plus the same
          // additional funds; the single-payment recovery percentage above is based on this same
          // sum.
          tmpDouble = datos.vecValorEfeMax.get(indAno) +
	     	datos.vecFondoAdiFijo.get(indAno) + 
	    	datos.vecFondoAdiVar.get(indAno);
          tmpDouble =tmpDouble + (datos.vecFondoAhorroFijo.get(indAno) + datos.vecFondoAhorroVar.get(indAno));
          txtTemp = genSubs.FormatoNumDouble("###,###", tmpDouble);
          renPry.getCells().add(txtTemp);
          // The percentage is printed with no decimals using ##0.
          txtTemp = genSubs.FormatoNumDouble("##0", porRecu);
          renPry.getCells().add(txtTemp);
          txtTemp = genSubs.FormatoNumDouble("###,###", datos.vecSumaIniMax.get(indAno));
          renPry.getCells().add(txtTemp);
          txtTemp = genSubs.FormatoNumDouble("###,###", datos.vecProTotalFallecimiento.get(indAno));
          renPry.getCells().add(txtTemp);
		  // The optional cells follow the same flags as the title columns, so each value stays
		  // under its header.
		  if(datos.conCostoSeguro) {
			  txtTemp = genSubs.FormatoNumDouble("###,###", valCostoSeguro);
			  renPry.getCells().add(txtTemp);
			  if(datos.conAcompañamiento) {	
				  txtTemp = genSubs.FormatoNumDouble("###,###", valCostoSeguroMin);
				  renPry.getCells().add(txtTemp);
			  }
		  }
        }
    }

  /**
   * Summary counterpart of EscribePry for the page-two table; it always writes a row. Its eight
   * cells are year, contribution, accumulated contribution, programmed withdrawal, surrender
   * value, recovery percentage, sum insured and total protection.
   */
  private void EscribeResPry(Integer anoPry, Integer indAno, Integer indAnoPrima) {
	    Boolean continuar = true;
	    Double  valAportacionTotal = 0.0;
	    Double  valPrima = 0.0;
	    Double  valPrimaAcum = 0.0;
	    Double  rescateTotal = 0.0;
    
	    if (continuar) {
	      AgregaRenglonResPry();

	      //% de recuperación
	      Double porRecu = datos.vecPorRecuperacion.get(indAno)*100;

	      txtTemp = Integer.toString(anoPry);

	      // The basic premium is read once from the first month and used only in the
	      // single-payment first-year total.
	      valPrima = datos.vecPrima.get(indAnoPrima);
          if (datos.txtPlazoPago.equals("One Shot")) {
        	  if(indAnoPrima == 1) {
        		  valAportacionTotal = datos.vecPrimaAdiTotalFijo.get(1) +
        				  datos.vecPrimaAdiTotalVar.get(1) + 
        				  valPrima + datos.vecPrimaAhorro.get(1);
        		  valPrimaAcum = valAportacionTotal;
        	  }
              else {
            	  valAportacionTotal = datos.vecPrimaAdiTotalFijo.get(indAnoPrima) +
            			  datos.vecPrimaAdiTotalVar.get(indAnoPrima);
            	  valPrimaAcum = datos.vecPrimaAdiTotalAcum.get(indAnoPrima) + datos.vecPrima.get(1) +
                		           datos.vecPrimaAhorro.get(1);
        	  }
          }
          else {
        	  if (datos.formaPago.equals("Anual")) {
	              if (datos.plazoPago < 99) {
	                if (anoPry > datos.plazoPago) {
	                	valAportacionTotal = 0.0; 
	                	// Unlike EscribePry, the accumulated figure here adds the savings
	                	// accumulation in every annual and instalment branch.
	                	valPrimaAcum = datos.vecPrimaAcum.get(indAnoPrima-1) +
	                			           datos.vecPrimaAhorroAcum.get(indAnoPrima-1);
                	}
	                else {
	                	valAportacionTotal = datos.vecAportacionTotal.get(indAnoPrima) +
	                			               datos.vecPrimaAhorro.get(indAnoPrima);
	                	valPrimaAcum = datos.vecPrimaAcum.get(indAnoPrima) + 
	                			           datos.vecPrimaAhorroAcum.get(indAnoPrima);
	                }
	              }
	              else {
	                //pago de primas a 99
	            	  valAportacionTotal = datos.vecAportacionTotal.get(indAnoPrima) +
	            			                   datos.vecPrimaAhorro.get(indAnoPrima);
		          	  valPrimaAcum = datos.vecPrimaAcum.get(indAnoPrima) + 
		          			             datos.vecPrimaAhorroAcum.get(indAnoPrima);
	              }
		      }
	          else {
	              //fracciones de pago
	              if (datos.plazoPago < 99) {	
	                if (anoPry > datos.plazoPago) {
	              	  //pago de prima concluido
	                  valAportacionTotal = 0.0;
	                  // Instalments after the term read accumulated values at indAno − 1. During
	                  // the term, the contribution sums the 12 monthly contribution and savings
	                  // entries.
	                  valPrimaAcum = datos.vecPrimaAcum.get(indAno-1) + datos.vecPrimaAhorroAcum.get(indAno-1);
	                }
	                else {
	              	  valAportacionTotal = 0.0;
	                  valPrimaAcum = 0.0;
	                  valPrimaAcum = datos.vecPrimaAcum.get(indAno) + datos.vecPrimaAhorroAcum.get(indAno);
	              	  for(int i=indAnoPrima; i< indAnoPrima+12; i++) 
	              		  valAportacionTotal = valAportacionTotal 
	              		                       +(datos.vecAportacionTotal.get(i) + datos.vecPrimaAhorro.get(i));
	                }
	              }
	              else {
	            	  //pago de primas a 99 años por fracción de pago
            	  	  valAportacionTotal = 0.0;
                      valPrimaAcum = 0.0;
                      valPrimaAcum = datos.vecPrimaAcum.get(indAno) + datos.vecPrimaAhorroAcum.get(indAno);
              	  	  for(int i=indAnoPrima; i< indAnoPrima+12; i++) 
              	  		  valAportacionTotal = valAportacionTotal 
              	  		                       + (datos.vecAportacionTotal.get(i) + datos.vecPrimaAhorro.get(i));
	              }
	          }
          }

          if (datos.txtPlazoPago.equals("One Shot")) {
  			  Double tmpDouble = datos.vecValorEfeMax.get(indAno) +
  						               datos.vecFondoAdiFijo.get(indAno) + 
							               datos.vecFondoAdiVar.get(indAno);
  			  tmpDouble = tmpDouble + (datos.vecFondoAhorroVar.get(indAno) + datos.vecFondoAhorroFijo.get(indAno));
			  porRecu = (tmpDouble)/valPrimaAcum;
			  porRecu = porRecu*100;
		  }

          // renPag2Secc2 was just replaced by AgregaRenglonResPry, so these cells go into the new
          // row and the title row is left untouched.
          renPag2Secc2.getCells().add(txtTemp);
          renPag2Secc2.getCells().getCell2(0).setAlign(TextAlign.CENTER);

          txtTemp = genSubs.FormatoNumDouble("###,###", valAportacionTotal); 
          renPag2Secc2.getCells().add(txtTemp);
          txtTemp = genSubs.FormatoNumDouble("###,###", valPrimaAcum);
          renPag2Secc2.getCells().add(txtTemp);
          txtTemp = genSubs.FormatoNumDouble("###,###", datos.vecRetiroTotalTot.get(indAno));
          renPag2Secc2.getCells().add(txtTemp);
          // The surrender value is vecValorEfeMax plus the fixed and variable additional and
          // savings funds, the same sum EscribePry prints as Rescate.
          rescateTotal = datos.vecValorEfeMax.get(indAno) + datos.vecFondoAdiFijo.get(indAno) 
        		  + datos.vecFondoAdiVar.get(indAno);
          rescateTotal = rescateTotal + (datos.vecFondoAhorroFijo.get(indAno) + datos.vecFondoAhorroVar.get(indAno));
          txtTemp = genSubs.FormatoNumDouble("###,###", rescateTotal);
          renPag2Secc2.getCells().add(txtTemp);
          txtTemp = genSubs.FormatoNumDouble("##0", porRecu);
          renPag2Secc2.getCells().add(txtTemp);
          txtTemp = genSubs.FormatoNumDouble("###,###", datos.vecSumaIniMax.get(indAno));
          renPag2Secc2.getCells().add(txtTemp);
          txtTemp = genSubs.FormatoNumDouble("###,###", datos.vecProTotalFallecimiento.get(indAno));
          renPag2Secc2.getCells().add(txtTemp);
		  
	    }
  }

	/**
	 * Writes one coverage row, with the name left-aligned and the sum and premium right-aligned by
	 * the row default. A sum of exactly 0 prints "Cubierto", exactly 9.9 prints "-", and anything
	 * else is formatted without decimals; a premium of 0 prints "-". The Double arguments are
	 * unboxed for these comparisons, so null would throw.
	 */
	private void IncluyeCobertura(String nombreCob,Double sumaCob,Double primaCob) {
		txtTemp = nombreCob;
		renCob.getCells().add(txtTemp);
		renCob.getCells().getCell2(0).setAlign(TextAlign.LEFT);
		if (sumaCob == 0){
			txtTemp= "Cubierto";
		}
		else if (sumaCob == 9.9){
			txtTemp= "-";
		}
		else {
			txtTemp = genSubs.FormatoNumDouble("###,###", sumaCob);
		}
		renCob.getCells().add(txtTemp);
		if (primaCob == 0) {
			txtTemp= "-";
		}
		else {
			txtTemp = genSubs.FormatoNumDouble("###,###", primaCob);
		}
		renCob.getCells().add(txtTemp);
	}

	/**
	 * The label spans the name and sum columns and is right-aligned, so the amount lines up in the
	 * premium column.
	 */
	private void IncluyeRenTotales(String txtTotal, Double importeTotal) {
		renCob.getCells().add(txtTotal,2);
		renCob.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
		txtTemp = genSubs.FormatoNumDouble("###,###", importeTotal);
		renCob.getCells().add(txtTemp);
	}

	/**
	 * Starts a new 8-point coverage row and stores it in renCob; every cell-writing helper targets
	 * whatever row this leaves there.
	 */
	private void AgregaRenglonCob() {
		renCob = tblCob.getRows().add(10f,Font.getHelvetica(), 8f, Grayscale.getBlack(),RgbColor.getWhite());
        renCob.getCellDefault().getBorder().setWidth(0f);
        renCob.getCellDefault().getBorder().getBottom().setWidth(0f);
        renCob.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renCob.getCellDefault().getBackgroundColor();
        renCob.getCellDefault().setAlign(TextAlign.RIGHT);
	}
	
	private void AgregaRenglonTitPry() {
		renTitPry = tblTitPry.getRows().add(10f,Font.getHelvetica(), 6f, Grayscale.getBlack(),RgbColor.getWhite());
        renTitPry.getCellDefault().getBorder().setWidth(0f);
        renTitPry.getCellDefault().getBorder().getBottom().setWidth(0f);
        renTitPry.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renTitPry.getCellDefault().getBackgroundColor();
		renTitPry.getCellDefault().setAlign(TextAlign.CENTER);
		renTitPry.getCellDefault().setVAlign(VAlign.CENTER);
	}
	/**
	 * Projection data rows use right-aligned 6-point text and alternate two light blues through
	 * the shared renPryAzul flag.
	 */
	private void AgregaRenglonPry() {
		renPry = tblPry.getRows().add(10f,Font.getHelvetica(), 6f, Grayscale.getBlack(),RgbColor.getWhite());
        renPry.getCellDefault().getBorder().setWidth(0f);
        renPry.getCellDefault().getBorder().getBottom().setWidth(0f);
        renPry.getCellDefault().setAlign(TextAlign.RIGHT);
        
        //Colores alternos por renglón
        if (renPryAzul) {
        	renPry.getCellDefault().setBackgroundColor(colorAzulPry1);
        	renPryAzul = false;        	
        }
        else {
            renPry.getCellDefault().setBackgroundColor(colorAzulPry2);
        	renPryAzul = true;
        }
	}
	
    /**
     * Same striping as AgregaRenglonPry, for the 10-point summary rows. The flag is shared, so
     * page two's stripe phase carries into the detailed projection.
     */
    private void AgregaRenglonResPry() {
        renPag2Secc2 = tblPag2Secc2.getRows().add(10f, Font.getHelvetica(), 10f, Grayscale.getBlack(),RgbColor.getWhite());
        renPag2Secc2.getCellDefault().getBorder().setWidth(0f);
        renPag2Secc2.getCellDefault().getBorder().getBottom().setWidth(0f);
        renPag2Secc2.getCellDefault().setAlign(TextAlign.RIGHT);
        
        if (renPryAzul) {
        	renPag2Secc2.getCellDefault().setBackgroundColor(colorAzulPry1);
        	renPryAzul = false;        	
        }
        else {
            renPag2Secc2.getCellDefault().setBackgroundColor(colorAzulPry2);
        	renPryAzul = true;
        }
    }
    
	/**
	 * The notes, protection and page-foot rows are plain white, left-aligned and vertically
	 * centred; each helper replaces its own row field.
	 */
	private void AgregaRenglonNotas() {
		renNotas = tblNotas.getRows().add(10f,Font.getHelvetica(), 10f, Grayscale.getBlack(),RgbColor.getWhite());
        renNotas.getCellDefault().getBorder().setWidth(0f);
        renNotas.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renNotas.getCellDefault().setAlign(TextAlign.LEFT);
		renNotas.getCellDefault().setVAlign(VAlign.CENTER);
	}
	
	private void AgregaRenglonProteccion() {
		renProteccion = tblProteccion.getRows().add(10f,Font.getHelvetica(), 10f, Grayscale.getBlack(), RgbColor.getWhite());
        renProteccion.getCellDefault().getBorder().setWidth(0f);
        renProteccion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renProteccion.getCellDefault().setAlign(TextAlign.LEFT);
		renProteccion.getCellDefault().setVAlign(VAlign.CENTER);
	}
	
	private void AgregaRenglonPiePagina() {
		renPiePagina = tblPiePagina.getRows().add(10f,Font.getHelvetica(), 10f, Grayscale.getBlack(),RgbColor.getWhite());
		renPiePagina.getCellDefault().getBorder().setWidth(0f);
		renPiePagina.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPiePagina.getCellDefault().setAlign(TextAlign.LEFT);
		renPiePagina.getCellDefault().setVAlign(VAlign.CENTER);
	}
    
	/**
	 * Turns Datos codes into display text: fuma "S" gives Fumador, sexo "M" gives Masculino,
	 * moneda "D" gives Dólares, and escenario "O" or "P" gives the optimistic or average label,
	 * with anything else conservative. The equals calls on moneda and escenario need non-null
	 * values, while fuma and sexo are compared from the literal side and tolerate null.
	 */
	private void DefineTextos() {
        //Definicion de textos para datos de la cabecera ******
		//Hábito
		txtHabito = "No fumador";
		if ("S".equals(datos.fuma)) {
			txtHabito = "Fumador";
		}
		//Sexo
		txtSexo = "Femenino";
		if ("M".equals(datos.sexo)) {
			txtSexo = "Masculino";
		}
		//Edad
		txtEdad = datos.edad.toString();
		//Moneda
		txtMoneda = "Pesos";
		if (datos.moneda.equals("D")) {
			txtMoneda = "Dólares";
		}
		//Cobertura
		txtCobertura = datos.cobertura;
		//Plazo de pago
		txtPlazoPago = "99";
		//Plazo del seguro
		txtPlazoSeguro = "99";
		//Escenario de inversión
		if (datos.escenario.equals("O")) {
			txtEscenarioInversion = "Optimista";
		}
		else if (datos.escenario.equals("P")) {
			txtEscenarioInversion = "Promedio";
		}
		else {
			txtEscenarioInversion = "Conservador";
		}
		//% fondo fijo
		valTemp = datos.porFondoFijo*100;
		// Double.toString always keeps at least one decimal, so 0.5 becomes "50.0%".
		txtPorFondoFijo = valTemp.toString() + "%";
		//% fondo variable
		valTemp = datos.porFondoVar*100;
		txtPorFondoVar = valTemp.toString() + "%";
	}
	
	/**
	 * Pages the projection. Each loop pass opens a page with the holder data and column titles,
	 * places the rows that fit, and takes the rest from getOverflowRows, stopping when that
	 * returns null. tblPry ends up null, so the projection has to be rebuilt before this can run
	 * again.
	 */
	private void EscribeTablas() {
		//tblPry tiene las líneas de proyección de valores; lo que no cabe pasa a la siguiente hoja
		
		numPag = 0;
		while (tblPry != null ) {
			PaginaNueva(true);
		    // Adds 10 points before placing the rows. tblPry is moved with setY because it was
		    // created at an earlier currentY.
		    currentY = currentY+10;
		    tblPry.setY(currentY);
		    
	        paginaDoc.getElements().add(tblPry); 
	        
	        currentY = NuevaCoordenadaY(currentY,tblPry);
			tblPry = tblPry.getOverflowRows();
		}
		//Notas 
		currentY = currentY+gapTablas;
		// The notes need their own height plus the footer's within the remaining body height;
		// otherwise they move to a new page that repeats only the holder data. For example,
		// alturaPag 700 and currentY 560 leave 140; notes of 90 plus a footer of 60 need 150, so a
		// page is added.
		espacioRestante = alturaPag-currentY;
		if ( espacioRestante < tblNotas.getVisibleHeight() + tblFooter.getVisibleHeight()) 
			PaginaNueva(false);
		tblNotas.setY(currentY);
        paginaDoc.getElements().add(tblNotas);
        currentY = NuevaCoordenadaY(currentY,tblNotas);

      	//Protección total
		currentY = currentY+gapTablas;
		espacioRestante = alturaPag-currentY;
		// The protection text is kept together with the page-foot table. Both heights plus the
		// footer's must fit, otherwise both move to a new page.
		if ( espacioRestante < tblProteccion.getVisibleHeight() + tblPiePagina.getVisibleHeight() + tblFooter.getVisibleHeight()) 
			PaginaNueva(false);
		currentY = currentY+10;
		tblProteccion.setY(currentY);
	    paginaDoc.getElements().add(tblProteccion);
	    currentY = NuevaCoordenadaY(currentY,tblProteccion);

		currentY = currentY+10;
		
		// The page-foot table follows without a further space check and relies on the test above.
		tblPiePagina.setY(currentY+gapTablas);
	    paginaDoc.getElements().add(tblPiePagina);
	}
	
	/**
	 * Starts a page and resets currentY to 30. The same tblPag3Secc1 and tblTitPry objects are
	 * moved with setY and added again, so every projection page repeats them. Calls for the notes
	 * and protection text pass false and get only the holder data.
	 */
	private void PaginaNueva(Boolean conTitPry) {
		paginaDoc = new Page(dimensions);
        docCotiz.getPages().add(paginaDoc);
        numPag = numPag+1;
		alturaPag = paginaDoc.getDimensions().getBody().getHeight(); 
	    currentY = 30f;
	    
		tblPag3Secc1.setY(currentY);
        paginaDoc.getElements().add(tblPag3Secc1);
        currentY = NuevaCoordenadaY(currentY,tblPag3Secc1);
        
        if (conTitPry) {
    		tblTitPry.setY(currentY+10);
            paginaDoc.getElements().add(tblTitPry);
            currentY = NuevaCoordenadaY(currentY,tblTitPry);
        }
	}
	/**
	 * Returns yActual plus the table's visible height, so 30 plus a 45-point table gives 75.
	 * Offsets a builder added when creating the table are not included.
	 */
	private Float NuevaCoordenadaY(Float yActual, Table2 tabla) {
		Float yNueva = yActual;
        yNueva = yActual + tabla.getVisibleHeight();
        return yNueva;
	}
	
	/**
	 * Opens the file DibujaPDF wrote in the home directory with the desktop's default application,
	 * on a new thread so the caller is not blocked. If opening fails, the message is shown through
	 * Platform.runLater, because JavaFX UI must be touched on its application thread. Without
	 * desktop support nothing happens.
	 */
	private void AbreCotizacion() {
		String nombreArchivo = "MetaLife.pdf";
		String rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;
		
		//Muestra en la pantalla el pdf 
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
	 * Opens ReporteCotiz.pdf, resolved against the working directory, the same way AbreCotizacion
	 * opens the home-directory file.
	 */
	private void AbreReporteCotiz() {
	  //Muestra en la pantalla el pdf 
      if (Desktop.isDesktopSupported()) {
    	  new Thread(() -> { try {
    		  File myFile = new File("ReporteCotiz.pdf");
    		  Desktop.getDesktop().open(myFile);
    	  } catch (IOException e) {
    		  Platform.runLater(() -> genSubs.MuestraMensaje("Es necesario tener instalado Adobe Acrobat Reader"));
    	  } }).start();
      }	
	}
	
	/**
	 * Writes the output to the working directory. It deletes a file of that name first and logs
	 * when the file is missing or is a non-empty directory. On other I/O errors it shows the
	 * close-previous message, and it then draws regardless.
	 */
	private void DibujaPDFant() {
        //Genera el pdf en un archivo local
		String nombreArchivo = "MetaLife.pdf";
		
    	//si existe el archivo se borra
		Path rutaArchivo = FileSystems.getDefault().getPath(nombreArchivo);
		try {
			Files.delete(rutaArchivo);
		} catch(NoSuchFileException x) {
			System.err.format("%s: no such" + " file or directory%n", rutaArchivo);
		} catch (DirectoryNotEmptyException x) {
			System.err.format("%s not empty%n", rutaArchivo);
		} catch (IOException x) {
			// File permission problems are caught here.
			genSubs.MuestraMensaje("Por favor cierre la cotización anterior");
			System.err.println(x);
		}		

		docCotiz.draw(nombreArchivo);
	}
	/**
	 * Writes docCotiz to the fixed file name in the user's home directory, deleting any existing
	 * file first. If the delete throws IOException, the draw is skipped, the close-previous
	 * message is shown, and errorPDF is set so no viewer is opened.
	 */
	private void DibujaPDF() {
		//Genera el pdf en el directorio del usuario
		String nombreArchivo = "MetaLife.pdf";

		errorPDF = false;
		String rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;
		
		Path pathArchivo = Paths.get(rutaUser);
		if (Files.exists(pathArchivo)) {
			try {
				//borra el previo
			    Files.delete(pathArchivo);
				docCotiz.draw(rutaUser);
		    } 
		    catch (IOException x) {
				System.err.println(x);
				genSubs.MuestraMensaje("Por favor cierre la cotización anterior");
				errorPDF = true;
		    }	

		}
		else {
			// With no previous file, it draws directly and clears errorPDF.
			docCotiz.draw(rutaUser);
			errorPDF = false;
		}
	}
	/**
	 * Creates a borderless Table2 at posX, posY with the given width, height and 2-point padding,
	 * then adds the first numCols widths from anchoCol as columns. anchoCol needs at least numCols
	 * entries or get throws; extra entries are ignored.
	 */
	private Table2 CreaTabla(Float posX, Float posY, Integer numCols, List<Float> anchoCol, Float anchoTabla, Float altoTabla) {
		 Table2 tbl = new Table2(posX,posY,anchoTabla,altoTabla);
	      tbl.getCellDefault().getPadding().setValue(2f);
	      tbl.getBorder().setWidth(0f);
          
          for (int i=0; i < numCols; i++) {
        	  tbl.getColumns().add(anchoCol.get(i));
          }
         return tbl;		
	}
	
	/**
	 * Sets margins, colours and the privacy notice. Letter paper is 612 points wide, so 42.5
	 * points on each side leaves 527 points, enough for the 520-point tables.
	 */
	private void ValoresConstantes() {

		margenIzquierdo=42.5f;
		margenDerecho=42.5f;
		margenSuperior=43f;
		margenInferior=43f;

		//Colores
		//dejando el mismo nombre es como pongo los colores cambiados
        colorAzul = new RgbColor(0, 144, 218);
        colorAzulOscuro = new RgbColor(0, 197, 160);
        colorAzulClaro = new RgbColor(229, 244, 251);
        colorBlanco = new RgbColor(255, 255, 255);
        colorGris = new RgbColor(117, 120, 123);
        colorNegro = new RgbColor(0, 0, 0);
        colorVerde = new RgbColor(164, 206, 78);
        colorAzulPry1 = new RgbColor(240, 246, 252);
        colorAzulPry2 = new RgbColor(228, 239, 250);

        // The privacy notice is built by concatenation and placed whole in the single cell of
        // tblPag2aSecc1.
        avisoPrivacidad = "Aviso de privacidad. Aseguradora Ejemplo, S.A. de C.V., ubicada en Calle Ejemplo número 100, Colonia Ejemplo, ";
		avisoPrivacidad = avisoPrivacidad + "Código postal 00000, te informa que utilizamos tus datos personales para identificarte, ";
		avisoPrivacidad = avisoPrivacidad + "evaluar tu solicitud de seguro, analizar riesgos, operar, administrar, dictaminar, tramitar ";
		avisoPrivacidad = avisoPrivacidad + "tus siniestros, prevenir fraudes y cumplir con obligaciones derivadas de cualquier relación ";
		avisoPrivacidad = avisoPrivacidad + "jurídica que establezcamos conforme a la legislación aplicable en materia de seguros;  ";
		avisoPrivacidad = avisoPrivacidad + "generar datos estadísticos; evaluar la calidad del servicio; y para fines secundarios  ";
		avisoPrivacidad = avisoPrivacidad + "al promocionarte nuestros productos y servicios financieros o de nuestras filiales, subsidiarias ";
		avisoPrivacidad = avisoPrivacidad + "y partes relacionadas o al realizar campañas publicitarias o con fines de mercadotécnia. ";
		avisoPrivacidad = avisoPrivacidad + "Para estas finalidades, requerimos tus datos personales de identificación, laborales, ";
		avisoPrivacidad = avisoPrivacidad + "académicos y migratorios; tus datos patrimoniales y financieros; y tus  datos personales ";
		avisoPrivacidad = avisoPrivacidad + "sensibles de salud y características físicas. Si deseas oponerte al tratamiento ";
		avisoPrivacidad = avisoPrivacidad + "de las finalidades secundarias puedes llenar nuestro formulario de preferencias de privacidad ";
		avisoPrivacidad = avisoPrivacidad + "en el vínculo de políticas de privacidad en nuestro sitio de internet www.aseguradora.example, ";
		avisoPrivacidad = avisoPrivacidad + "donde también puedes consultar el detalle y los cambios o actualizaciones que se produzcan ";
		avisoPrivacidad = avisoPrivacidad + "a este aviso de privacidad. Esta cotización es de carácter informativo y se basa en la ";
		avisoPrivacidad = avisoPrivacidad + "información proporcionada al promotor por medio de la aplicación por lo que las condiciones  ";
		avisoPrivacidad = avisoPrivacidad + "pueden variar, en base a las condiciones generales de la póliza y características e ";
		avisoPrivacidad = avisoPrivacidad + "información que proporcione el usuario al momento de la contratación. Para mayor información ";
		avisoPrivacidad = avisoPrivacidad + "consulte a nuestros asesores profesionales de seguros. ";
	}		
}
