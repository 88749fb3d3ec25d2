/*
 * Builds a multi-page sales presentation PDF with the DynamicPDF library for the plan chosen in
 * datosvi.idPlanSel, writes it to the user's home directory and opens it with the desktop's
 * default application. GeneraPresentacionTrad sets the layout constants and the document, creates
 * a cover page, then calls one of five presentation methods; in each of them the first page method
 * draws onto that cover page and every later page method creates and appends its own page. All
 * drawing goes through shared instance fields (the current page, the posX/posY cursor, the current
 * table and row, the text colour and alignment), so helpers such as RenRetiro and ColorBorde act
 * on whatever row those fields hold, and later pages rely on values left by earlier ones. Two
 * presentations compute figures: HorizontePag4 derives yearly ISR with and without a deduction
 * from the bracket lists in Datos, and the Persona Clave pages compare a company's profit with and
 * without the premium, one year and then over ten years.
 */
import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.LineStyle;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageDimensions;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.pageelements.Image;
import com.cete.dynamicpdf.pageelements.Label;
import com.cete.dynamicpdf.pageelements.Line;
import com.cete.dynamicpdf.pageelements.Rectangle;
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;
import com.cete.dynamicpdf.pageelements.UnorderedList;
import com.cete.dynamicpdf.pageelements.UnorderedListStyle;
import java.util.ArrayList;
import java.util.List;
import com.cete.dynamicpdf.VAlign;
import com.cete.dynamicpdf.PageOrientation;
import com.cete.dynamicpdf.PageSize;
import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javafx.application.Platform;

/**
 * All drawing state lives in instance fields of one shared object, so a presentation must be
 * generated completely before another run starts; two runs at once would write into the same page,
 * cursor and table fields.
 */
public class PresentadorTrad {

    /**
     * Private so that presentadorTrad, created once when the class is initialised, is the only
     * instance.
     */
    private PresentadorTrad() {
    }

    private static PresentadorTrad presentadorTrad = new PresentadorTrad();

    /**
     * Returns the eagerly created shared instance; every caller gets the same object, including
     * field values left over from the previous presentation.
     */
    public static PresentadorTrad getInstance() {
        return presentadorTrad;
    }
   
    /**
     * Shared singletons fetched once when the instance is built: datos supplies the parallel ISR
     * bracket lists, datosvi the client and plan values read by the pages, genSubs the number
     * formatting and user messages, and calculosvi the calculations run before the Horizonte and
     * Persona Clave pages.
     */
    private Datos datos = Datos.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private CalculosVI calculosvi = CalculosVI.getInstance();

    /**
     * Rebuilt by DefineDocumento on every run; each page method appends its page here, and
     * DibujaPDF writes the whole document at the end.
     */
    Document documento;
    /**
     * Letter portrait with the margins from ValoresConstantes; every Page in the document is built
     * from this object.
     */
    PageDimensions dimensions;
    
    Float alturaRen; // altura de los renglones
    Float gapTablas; // separacion entre tablas
    Float margenIzquierdo;
    Float margenDerecho;
    Float margenSuperior;
    Float margenInferior;
    /**
     * Page that currently receives elements. Page methods other than the first of each
     * presentation replace it with a new page; the first page of each presentation keeps drawing
     * on the cover page created in GeneraPresentacionTrad.
     */
    Page paginaDoc;
    /**
     * Current table: CreaTabla results are stored here, and RenPagoTotal, RenRetiro,
     * RenGastosEstudiante, RenCostoUniversitario, RenAhorroNecesario and EscribeRenCuadroClave add
     * rows to whatever table it holds at the time they are called.
     */
    Table2 tblPresentacion; // Table document
    /**
     * Current row: reassigned by every getRows().add call and read by ColorBorde and
     * ColorRenRetiro, which therefore always style the row added most recently.
     */
    Row2 renPresentacion; // Row document
    Integer numPag = 0; // numero de la pagina
    Float alturaPag; // altura de la pagina
    /**
     * Set by DibujaPDF when the previous PDF cannot be deleted; GeneraPresentacionTrad opens the
     * file only while it stays false.
     */
    Boolean errorPDF = false;
    /**
     * Used as the document title and as the file name; DibujaPDF and AbreCotizacion both build
     * "<home>/" + nombreArchivo + ".pdf", so they always point at the same file.
     */
    String nombreArchivo;
    /**
     * Keeps the last path assigned; ClavePag4 loads its rule image from the value ClavePag3 leaves
     * here, so those two pages depend on their call order.
     */
    String ruta; // ruta del nombre de la imagen

    /**
     * Last image created; it is null when CargaImagen could not load the file.
     */
    Image imagen = null;
    /**
     * currentX stays 0 and is used as the left edge for cover titles, disclaimers and slogans;
     * currentY is reset to 0 at the top of each logo page and only the logo is placed with it.
     */
    Float currentX;
    Float currentY;
    Label lblTexto;
    String txtTemp;
    /**
     * Shared drawing cursor. Some blocks set posX/posY absolutely, others advance posY from the
     * previous element, and RenPagoTotal and EscribeBeneficiosFiscales start from the posY their
     * caller left.
     */
    Float posX;
    Float posY;
    /**
     * Standard width for paragraphs, lists and full-width tables, 450 points, assigned in
     * ValoresConstantes.
     */
    Float anchoRen;
    /**
     * Width of the last measured word run in ClavePag3, used to start the next label where that
     * run ends so mixed bold and regular words sit on one line.
     */
    float anchoTexto;
    /**
     * txtAlineado and txtColor are set to LEFT and black by the first page of each presentation
     * and are then reused by its later pages, so the first page must be drawn before them.
     */
    TextAlign txtAlineado;
    RgbColor txtColor;
    Float fontSize;
    Line line;
    Rectangle rectangulo;
    /**
     * Size of the next rectangle or bullet list; overwritten before each use.
     */
    Float ancho;
    Float alto;
    /**
     * Length of the green frame lines in TotalPag2, 455 points, assigned in ValoresConstantes.
     */
    Float largoLinea;
    UnorderedList lista;
    /**
     * Reusable list of column widths; every table builder clears it first, and CreaTabla reads
     * only its first numCols entries.
     */
    List<Float> anchoTmp = new ArrayList<Float>();

    //Contenido de la presentacion
    Double tasaISR;
    /**
     * tasaISR, cuotaFijaISR and limInferior are the outputs of CalculaISR; each call overwrites
     * all three, so callers copy them to locals before calling again.
     */
    Double cuotaFijaISR; // cuota fija del ISR
    Double limInferior; // limite inferior del ISR
    /**
     * Set in ClavePag3 to the ISR without the premium minus the ISR with it.
     */
    Double ahorroISR; // ahorro del ISR

    //Listas ISR-PTU
    List<Double> lstISRcon = new ArrayList<Double>();
    /**
     * One entry per projected year, index i - 1 holding year i; all four lists are cleared and
     * refilled by CalculaProyeccionISR for years 1 to 10.
     */
    List<Double> lstISRsin = new ArrayList<Double>();
    List<Double> lstPTUcon = new ArrayList<Double>();
    List<Double> lstPTUsin = new ArrayList<Double>();

    //Utilidad
    Double utilidadBrutaSin;
    /**
     * Gross profit without and with the insurance; ClavePag3 sets both to sales minus expenses and
     * CalculaProyeccionISR reads them later, so ClavePag3 must run before ClavePag4.
     */
    Double utilidadBrutaCon;

    /**
     * Scratch value used by CalculaProyeccionISR and the year loop of ClavePag4; ClavePag3
     * declares a local of the same name that hides this field.
     */
    Double tmpDouble;
    // Resumen
    Double ahorroPTUacumulado;
    /**
     * Ten-year sums of the PTU and ISR savings; CalculaProyeccionISR resets them to 0 and adds one
     * year at a time, and ClavePag4 shows them in the totals row and the summary boxes.
     */
    Double ahorroISRacumulado;

    RgbColor colorAzul; // Color azul para definir las labels
    RgbColor colorAzulOscuro;
    RgbColor colorAzulClaro;
    RgbColor colorBlanco;
    RgbColor colorGris;
    RgbColor colorGrisClaro;
    RgbColor colorNegro; // Color para definir las labels
    RgbColor colorVerde;
    RgbColor colorAzulPry1;
    RgbColor colorAzulPry2;
    RgbColor colorRen;
    RgbColor colorAzulPresentacion;
    RgbColor colorRojo;
    /**
     * colorVerdeAgua and colorVerdeAgua1 receive the same RGB value in ValoresConstantes.
     */
    RgbColor colorVerdeAgua;
    RgbColor colorVerde1;
    RgbColor colorVerde2;
    RgbColor colorVerdeAgua1;
    RgbColor colorVerdeAgua2;
    RgbColor colorVerdeClaro;
    /**
     * Grey shades for the Persona Clave tables: Clave1 and Clave2 fill label and value cells in
     * ClavePag3, Clave3 and Clave4 alternate between odd and even years in ClavePag4.
     */
    RgbColor colorGrisClave1;
    RgbColor colorGrisClave2;
    RgbColor colorGrisClave3;
    RgbColor colorGrisClave4;

    /**
     * Entry point that builds, writes and opens one whole presentation. ValoresConstantes must run
     * before DefineDocumento because the margins it assigns are copied into the page dimensions,
     * and both must run before any page is created.
     */
    public void GeneraPresentacionTrad() {

        // nombre del archivo, constantes, documento
        nombreArchivo = "Presentador";
        ValoresConstantes();
        DefineDocumento();

        // Pagina de carátula
        numPag = 0;
        // Cover page, appended as the document's first page; the first page method of whichever
        // presentation is chosen draws its content onto it.
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        documento.getPages().add(paginaDoc);
        Header();
        Footer();
        numPag++;

        // Presentación total y por plan//
        errorPDF = false;

        // idPlanSel selects the presentation: 2, 10, 12 and 22 are handled, and any other value
        // falls through with only the empty cover page, which is still written and opened.
        switch (datosvi.idPlanSel) {
            case 2:
                // Pagina texto
               PresentacionTotaLife();
                break;
            case 10:
                // Plan 10 has two versions chosen by datosvi.personaClave: false gives the
                // PerfectLife pages, true the Persona Clave business pages.
                if (datosvi.personaClave == false) {
                    PresentacionPerfectLife();
                } else {
                    PresentacionPersonaClave();
                }
                break;
            case 12:
                // Pagina texto
                PresentacionHorizonte();
                break;
            case 22:
                // Pagina texto
               PresentacionEducaLife();
                break;
        }
        //Termina Presentación Total y por plan//
        
        // Dibuja el pdf
        DibujaPDF();
        // Abre la cotizacion con nombreArchivo
        if (!errorPDF) {
            // Skipped when DibujaPDF could not delete the previous file, so the viewer is not
            // launched on a file this run did not write.
            AbreCotizacion();
        }
    }


    /**
     * Four pages in fixed order; TotalPag1 draws on the cover page and sets txtAlineado and
     * txtColor, which TotalPag2 to TotalPag4 reuse.
     */
    private void PresentacionTotaLife() {
        TotalPag1();
        TotalPag2();
        TotalPag3();
        TotalPag4();
    }
    /**
     * Cover content on the existing cover page: logo at the top, a four-line title with lines at y
     * 65, 110, 155 and 200, a photo at 360 and the slogan at 705.
     */
    private void TotalPag1() {
        currentX = 0f;
        currentY = 0f;
        ruta = "src/ImgTotal/LogoTotal.jpg";
        imagen = CargaImagen(ruta, 0f, currentY);
        paginaDoc.getElements().add(imagen);
        
        // Label texto
        currentY += 80f;
        // Title size 45; with the lines placed 45 points apart, consecutive lines sit one font
        // size apart.
        fontSize =45f;
        txtAlineado = TextAlign.LEFT;
        txtColor=colorNegro;
        
        txtTemp = "Asegura tu futuro";
        posX = currentX;
        posY = 65f;
        // Each title line is a separate Label with a fixed y instead of one wrapped label, so the
        // breaks fall exactly after these words.
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize,
                txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        txtTemp = "con una amplia";
        posX = currentX;
        posY = 110f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize,
                txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        txtTemp = "protección";
        posX = currentX;
        posY = 155f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize,
                txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        txtTemp = "financiera";
        posX = currentX;
        posY = 200f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize,
                txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        
        //Imagen de portada
        ruta = "src/ImgTotal/FotoPortada.jpg";
        posX = 0f;
        posY=360f;
        // Cover photo at y 360, below the last title line at 200.
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        //Label Descubriendo la vida juntos
        currentY += 80f;
        
        txtTemp="Descubriendo la vida juntos";
        posX=currentX;
        // 705 sits near the bottom of the body, which is 792 - 43 - 28.35 = 720.65 points tall
        // with the margins from ValoresConstantes.
        posY=705f;
        fontSize=8f;
        lblTexto=new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);
       
        
        
    }

    /**
     * Product description and statistics page: creates and appends its own page, then places every
     * element at a fixed y, using anchoRen as the wrap width for paragraphs and lists.
     */
    private void TotalPag2() {
        //**Agregar pagina**//
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        documento.getPages().add(paginaDoc);
       
        //label TotaLife 
        txtTemp="TotaLife";
        posX=0f;
        posY=0f;
        fontSize=20f;
        // Section titles use Times bold 20 in blue, with a pleca image 25 points below each one.
        lblTexto=new Label(txtTemp,posX,posY,370f,300f,Font.getTimesBold(),fontSize,txtAlineado,colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        //imagen pleca 
        ruta="src/Img/Pleca.png";
        posX=0f;
        posY=25f;
        imagen=CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        //label de texto
        txtTemp="Es un seguro de vida que garantiza que se cubran las primas durante el plazo que decidas ";
        txtTemp+="contratar, para que después cuentes con la protección sin necesidad de pagar más.";
        posX=0f;
        posY=30f;
        fontSize=10f;
        // A box as wide as anchoRen (450) lets the label wrap the two joined sentences; the next
        // paragraph starts 40 points lower at 70.
        lblTexto=new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);
               
        txtTemp="Es el producto ideal para contar con un capital para poder solventar cualquier imprevisto ";
        txtTemp+="durante toda la vida y poder llegar a cumplir tus metas de ahorro.";
        posX=0f;
        posY=70f;
        fontSize=10f;
        lblTexto=new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        //¿Sabias que?
        txtTemp="¿Sabías que...?";
        posX=0f;
        // Second section title at 125, with its pleca at 150.
        posY=125f;
        fontSize=20f;
        lblTexto=new Label(txtTemp,posX,posY,370f,300f,Font.getTimesBold(),fontSize,txtAlineado,colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        //imagen pleca Sabías que...
        ruta="src/Img/Pleca.png";
        posX=0f;
        posY=150f;
        imagen=CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        //rectangulo izquierdo de Sabías que
        posX=0f;
        posY=165f;
        ancho=85f;
        alto=125f;
        rectangulo=new Rectangle(posX,posY,ancho, alto, colorVerde, colorVerde);
        paginaDoc.getElements().add(rectangulo);
        
        //linea superior izquierda
        posX=0f;
        posY=165f;
        // Top frame line from x 0 to largoLinea (455) at y 165.
        line=new Line(posX,posY,largoLinea,posY,.75f,colorVerde,LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //linea inferior izquierda
        posX=0f;
        // posY becomes 165 + 125 = 290, the bottom edge of the green box, for the lower frame
        // line.
        posY+=alto;
        line=new Line(posX,posY,largoLinea,posY,.75f,colorVerde,LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //linea vertical izquierda 
        posX=largoLinea;
        posY=165f;
        line=new Line(posX,posY,posX,posY+alto,.75f,colorVerde,LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        
        //texto en la izquierda
        txtTemp="No permitas que algún imprevisto detenga tus sueños";
        posX=10f;
        posY=195f;
        fontSize=10f;
        // Bold text inside the green box, starting at x 10 and wrapped to 75 points so it stays
        // within the box's 85-point width.
        lblTexto=new Label(txtTemp,posX,posY,75f,300f,Font.getHelveticaBold(),fontSize,txtAlineado,colorNegro);
        paginaDoc.getElements().add(lblTexto);

        //lista  
        posX=90f;
        // The list sits to the right of the box, from x 90 with width 315, so it ends at 405,
        // inside the frame that ends at 455.
        posY=175f;
        ancho=315f;
        alto=110f;
        // The list reuses fontSize 10 left by the label above.
        lista=new UnorderedList(posX,posY,ancho,alto,Font.getHelvetica(),fontSize,UnorderedListStyle.DISC);
        txtTemp="En México, 1 de cada 2 personas que presentan algún tipo de discapacidad son mujeres.";
        lista.getListItems().add(txtTemp);
        txtTemp="41% de las discapacidades son generadas por algún tipo de padecimiento o enfermedad, 33% son a causa de la edad avanzada en las personas.";
        lista.getListItems().add(txtTemp);
        txtTemp="22% de los padecimientos de discapacidad son problemas de motricidad.";
        lista.getListItems().add(txtTemp);
        txtTemp="Se encuentra mayor presencia de discapacidad en personas de la tercera edad.";
        lista.getListItems().add(txtTemp);
        // The list is added after its four items, each added as one bullet.
        paginaDoc.getElements().add(lista);
        
        //imagen de la tabla
        ruta="src/ImgTotal/TablaPagina2.jpg";
        posX=0f;
        // Table image at 305; its source line follows at 530.
        posY=305f;
        imagen=CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //texto de la fuente cuadro
        txtTemp="Fuente: INEGI(Estudio La discapacidad en México, datos al 2014. 2016)";
        posX=0f;
        posY=530f;
        fontSize=8f;
        // The source line is centred across the 450-point width, under the table image.
        lblTexto=new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.CENTER,colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //textos inferiores 
        txtTemp="Si se desea una pensión adecuada, es necesario que las personas ahorren entre 14% y 16% ";
        txtTemp+="de su ingreso total bruto. Considerando la edad productiva promedio en México, ";
        txtTemp+="podemos decir que:";
        posX=0f;
        posY=560f;
        fontSize=10f;
        lblTexto=new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //puntos
        posX=0f;
        // Two one-item lists at y 600 and 640 instead of one two-item list, so each bullet gets a
        // fixed y.
        posY=600f;
        ancho=anchoRen;
        alto=100f;
        fontSize=10f;
        lista=new UnorderedList(posX,posY,ancho,alto,Font.getHelvetica(),fontSize,UnorderedListStyle.DISC);
        txtTemp="El 69% de los jóvenes nacidos entre 1980 y 1997 ahorran para poder tener un retiro con estabilidad económica.";
        lista.getListItems().add(txtTemp); 
        paginaDoc.getElements().add(lista);
        
        posX=0f;
        posY=640f;
        ancho=anchoRen;
        alto=100f;
        fontSize=10f;
        lista=new UnorderedList(posX,posY,ancho,alto,Font.getHelvetica(),fontSize,UnorderedListStyle.DISC);
        txtTemp="El 70% de esta misma generación dice estar preparado para afrontar gastos considerables ";
        txtTemp+=" en un corto plazo y así poder disfrutar los beneficios a futuro.";
        lista.getListItems().add(txtTemp); 
        paginaDoc.getElements().add(lista);
        
        //texto de la fuente
        txtTemp="Fuente: IDC Online (ahorro para el retiro ¿deducible?., 2015";
        posX=0f;
        posY=700f;
        fontSize=8f;
        // Source note at 700, just above the bottom of the body.
        lblTexto=new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        
       
    }
    

    /**
     * Coverage page: a new page with title and intro, then four icon-and-text rows at fixed y
     * (icons at 210, 280, 360 and 430) with the icons at x 0 and the text at x 70, then numbered
     * sources, a contact line and a legal footer.
     */
    private void TotalPag3()
    {
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        documento.getPages().add(paginaDoc);

        // Titulo
        txtTemp = "Pago garantizado";
        posX = 0f; posY = 0f;
        fontSize = 20f;
        // txtAlineado here is the LEFT value set by TotalPag1.
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, colorAzul);
        paginaDoc.getElements().add(lblTexto);

        // Pleca
        ruta = "src/Img/Pleca.png";
        posX = 0f;  posY = 25f;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);

        //Texto debajo del titulo
        txtTemp = "TotaLife garantiza que recibirás un pago:";
        posX = 0f; posY =35f;
        fontSize = 10f;
        // Intro line at 35, 10 points under the pleca at 25.
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);

        // Renglon 1
        posX = 0f;
        posY = 60f;
        ancho = anchoRen;
        alto = 50f;
        fontSize = 10f;
        // One-item bullet list at 60, 50 points tall, with the next label at 85.
        lista = new UnorderedList(posX, posY, ancho, alto, Font.getHelvetica(), fontSize, UnorderedListStyle.DISC);
        txtTemp = "En caso de fallecimiento, tus beneficiarios recibirán el toal de la suma asegurada.";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);

        txtTemp = "Y difrutarás de beneficios tangibles en vida, durante el plazo de tu seguro:";
        posX = 0f; posY = 85f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);

        posX = 0f;
        posY = 105f;
        ancho = anchoRen;
        alto = 50f;
        fontSize = 10f;
        lista = new UnorderedList(posX, posY, ancho, alto, Font.getHelvetica(), fontSize, UnorderedListStyle.DISC);
        txtTemp = "Ahorrar a través de l generación de rendimientos.";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);

        txtTemp = "Además, te protegemos en cualquiera de estas situaciones:";
        posX = 0f; posY = 155f;
        // Heading in the 20-point title style at 155; its pleca goes 45 points lower at 200.
        fontSize = 20f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, colorAzul);
        paginaDoc.getElements().add(lblTexto);

        // Pleca
        ruta = "src/Img/Pleca.png";
        posX = 0f;  posY = 200f;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);

            // Each coverage row: icon at x 0; bold blue title at x 70, level with the icon in the
            // first row and 10 points below it in the others; description 15 points under the
            // title.
            ruta = "src/ImgTotal/Invalidez.jpg";
            posX = 0f;  posY = 210f;            
            imagen = CargaImagen(ruta, posX, posY);
            paginaDoc.getElements().add(imagen);
            
            // Titulo
            txtTemp = "Invalidez total y permanente";
            posX = 70f; posY = 210f;
            fontSize = 10f;
            lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
            paginaDoc.getElements().add(lblTexto);

            // Texto debajo del Titulo
            txtTemp = "60% de los nuevos casos de discapacidad entre la población jóven derivan de accidentes automovilísticos. ";
            txtTemp += "Principal afectación: inmovilidad o pérdida de las piernas.(1)";
            posX = 70f; posY = 225f;
            fontSize = 10f;
            // Descriptions wrap in a 370-point box starting at x 70, so they end at 440.
            lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
            paginaDoc.getElements().add(lblTexto);

        ruta = "src/ImgTotal/Muerte.jpg";
        posX = 0f;  posY = 280f;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);

            txtTemp = "Muerte accidental";
            // Second row: icon at 280, title at 290, text at 305.
            posX = 70f; posY = 290f;
            fontSize = 10f;
            lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
            paginaDoc.getElements().add(lblTexto);

            txtTemp = "Cada día mueren 4 personas en México por accidentes viales. México ocupa el 7o lugar a nivel mundial.(2) ";
            posX = 70f; posY = 305f;
            fontSize = 10f;
            lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
            paginaDoc.getElements().add(lblTexto);

        ruta = "src/ImgTotal/Enfermedades.jpg";
        posX = 0f;  posY = 360f;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
    
            txtTemp = "Graves enfermedades";
            // Third row: icon at 360, title at 370, text at 385.
            posX = 70f; posY = 370f;
            fontSize = 10f;
            lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
            paginaDoc.getElements().add(lblTexto);

            txtTemp = "El 65% de las muertes en adultos jóvenes son causadas por enfermedades del corazón, cáncer y derrames cerebrales.(3) ";
            posX = 70f; posY = 385f;
            fontSize = 10f;
            lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
            paginaDoc.getElements().add(lblTexto);

        ruta = "src/ImgTotal/Funerarios.jpg";
        posX = 0f;  posY = 430f;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
    
            txtTemp = "Gastos funerarios";
            // Fourth row: icon at 430, title at 440, text at 455.
            posX = 70f; posY = 440f;
            fontSize = 10f;
            lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
            paginaDoc.getElements().add(lblTexto);

            txtTemp = "Pago de la suma asegurada contratada en esta cobertura adicional en caso de fallecimiento del asegurado titular. ";
            posX = 70f; posY = 455f;
            fontSize = 10f;
            lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
            paginaDoc.getElements().add(lblTexto);
    
            // Texto del pie 1
            txtTemp = "1. Fuente: Desarrollo Integral de la Familia del Estado de México (DIFEM).";
            // Sources numbered to match the (1), (2) and (3) markers in the descriptions, 10
            // points apart from 500.
            posX = 0f; posY =500f;
            fontSize = 8f;
            lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, colorNegro);
            paginaDoc.getElements().add(lblTexto);
            
            // Texto del pie 2
            txtTemp = "2. Fuente: Instituto Mexicano del Transporte (IMT).";
            posX = 0f; posY =510f;
            fontSize = 8f;
            lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, colorNegro);
            paginaDoc.getElements().add(lblTexto);

            // Texto del pie 3
            txtTemp = "3. Fuente: Organización Mundial de la Salud (OMS).";
            posX = 0f; posY =520f;
            fontSize = 8f;
            lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, colorNegro);
            paginaDoc.getElements().add(lblTexto);

            // Logotipo de Facebook
            ruta = "src/Img/Facebook.jpg";
            // Contact row: two icons at x 125 and 140, site text at 170, a 17-point blue divider
            // at x 250 from 593 to 610, and the phone number at 255.
            posX = 125f;  posY = 590f;
            imagen = CargaImagen(ruta, posX, posY);
            paginaDoc.getElements().add(imagen);

            // Logotipo del Twitter
            ruta = "src/Img/Tweeter.jpg";
            posX = 140f;  posY = 590f;
            imagen = CargaImagen(ruta, posX, posY);
            paginaDoc.getElements().add(imagen);

            // Sitio web
            txtTemp = "aseguradora.example";
            posX = 170f; posY =595f;
            fontSize = 10f;
            lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelveticaBold(),fontSize, TextAlign.LEFT, colorAzul);
            paginaDoc.getElements().add(lblTexto);

            // Línea vertical azul 
            posX = 250f; posY = 593f;
            line = new Line(posX, posY, posX, posY + 17f, 1.25f, colorAzul, LineStyle.getSolid());
            paginaDoc.getElements().add(line);

            // Teléfono
            txtTemp = "800 EJEMPLO (000 0000)";
            posX = 255f; posY =595f;
            fontSize = 12f;
            lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelveticaBold(),fontSize, TextAlign.LEFT, colorAzul);
            paginaDoc.getElements().add(lblTexto);

            // Linea gris
            posX = 0f; posY = 618f;
            // Grey full-width rule at 618 separating the contact row from the legal text.
            line = new Line(posX, posY, anchoRen, posY, 0.75f, colorGris, LineStyle.getSolid());
            paginaDoc.getElements().add(line);

            // Texto gris del pie
            txtTemp = "Los productos y servicios son ofrecidos por Aseguradora Ejemplo, S.A. de C.V. filial de Aseguradora Ejemplo Inc. ";
            txtTemp += "que operan bajo la marca Aseguradora Ejemplo. Todo lo anterior de acuerdo a las Condiciones Generales "; 
            txtTemp += "del seguro contratado";
            posX = 0f; posY =625f;
            fontSize = 8f;
            lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, colorGris);
            paginaDoc.getElements().add(lblTexto);

            // Logotipo de autenticidad
            ruta = "src/Img/LogoProtegido.jpg";
            // Negative x shifts this logo 18 points left of the x used by the other elements.
            posX = -18f;  posY = 665f;
            imagen = CargaImagen(ruta, posX, posY);
            paginaDoc.getElements().add(imagen);

            //Texto del pie
            txtTemp = "Descubriendo la vida juntos";
            // Slogan at x 340 and y 697, across from the logo at 665.
            posX = 340f; posY =697f;
            fontSize = 8f;
            lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, colorNegro);
            paginaDoc.getElements().add(lblTexto);
            
         }
    
    /**
     * Payment options page: logo, then three RenPagoTotal blocks whose base y is passed through
     * the shared posY (30, 130 and 230), a disclaimer at 650 and the slogan at 705.
     */
    private void TotalPag4()
    {
        currentX = 0f; currentY = 0f;
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        documento.getPages().add(paginaDoc);

        // Insertar imagen encabezado
        ruta = "src/ImgTotal/LogoTotal.jpg";
        imagen = CargaImagen(ruta, 0f, currentY);
        paginaDoc.getElements().add(imagen);
        
        // RenPagoTotal adds 55 to this value before drawing, so this block's bullet lands at 85.
        posY = 30f;
        String string1 = "Posibilidad de pago del seguro a edad alcanzada 65 años y continúa protegido de por vida.";
        String string2 = "Pago a edad alcanzada 65 años";
        String string3 = "Continúa protegido de por vida";
        String string4 = "";                    
        // The last argument selects the table layout in RenPagoTotal; string4 is empty because
        // only layout 3 uses it.
        RenPagoTotal(string1, string2, string3, string4, 1);
        
        posY = 130f;
        string1 = "Posibilidad de pago del seguro en 5 años y continúa protegido de por vida.";
        string2 = "Pago en 5 años";
        string3 = "Continúa protegido de por vida";
        string4 = "";                    
        RenPagoTotal(string1, string2, string3, string4, 2);

        posY = 230f;
        string1 = "Posibilidad de pago del seguro en 10 años, continúa protegido de por vida o al llegar a edad alcanzada .";
        string1 += "65 años se puede realizar la cancelación de su póliza y recibir el valor en efectivo de la misma";
        string2 = "Pago a 10 años";
        string3 = "Continúa protegido de por vida";
        string4 = "Cancelación de la póliza: termina la protección";
        // Block 3 passes a fourth text, so RenPagoTotal builds a three-column row for it.
        RenPagoTotal(string1, string2, string3, string4, 3);
                
        txtTemp = "Este documento sólo constituye una cotización y, por lo tanto, no representa garantía alguna de que la misma ";
        txtTemp += "será aceptada por Aseguradora Ejemplo, S.A. de C.V.";
        posX = currentX;
        posY = 650f;
        fontSize = 8f;
        // txtColor is the black set by TotalPag1.
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Descubriendo la vida juntos";
        posX = currentX;
        posY = 705f;
        fontSize = 8f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, txtColor);
        paginaDoc.getElements().add(lblTexto);                
        
     }
    
    /**
     * Draws one payment option: a bullet holding texto1 and, below it, a one-row table of coloured
     * boxes. It reads and advances the shared posY, so the caller sets posY first; numRen chooses
     * the column widths and whether texto4 is used, which happens only for 3.
     */
    private void RenPagoTotal(String texto1, String texto2, String texto3, String texto4, Integer numRen)
    {        
        // Crea lista
        posX = -15f;  
        // Example: posY 30 becomes 85 for the bullet; with numRen 1 or 2 the table goes 30 lower
        // at 115.
        posY += 55;        
        ancho = anchoRen;
        alto = 110f;
        fontSize = 10f;
        lista = new UnorderedList(posX, posY, ancho, alto, Font.getHelvetica(), fontSize, UnorderedListStyle.DISC);
        lista.getListItems().add(texto1);
        paginaDoc.getElements().add(lista);        
        
        // Cleared so each call starts from an empty list; otherwise CreaTabla would read the
        // previous table's widths first.
        anchoTmp.clear(); 
        // Crea tabla e inserta datos de la tabla.
        if (numRen == 1) {
           // Widths add up to anchoRen: 270 + 180 = 450 for option 1.
           anchoTmp.add(270f); // Primer Celda
           anchoTmp.add(anchoRen - 270f); // Segunda Celda   
           posX = 0f; posY += 30f;             
           tblPresentacion = CreaTabla(posX, posY, 2, anchoTmp, anchoRen, 200f);
            }
                else if (numRen == 2) {
                    // 75 + 375 = 450 for option 2.
                    anchoTmp.add(75f); // Primer Celda
                    anchoTmp.add(anchoRen - 75f); // Segunda Celda
                    posX = 0f; posY += 30f;             
                    tblPresentacion = CreaTabla(posX, posY, 2, anchoTmp, anchoRen, 200f);
                    }
                else {
                    // 115 + 200 + 135 = 450 for option 3; the table drops 50 points instead of 30,
                    // leaving more room under this option's longer bullet text.
                    anchoTmp.add(115f); // Primer Celda
                    anchoTmp.add(200f); // Segunda Celda
                    anchoTmp.add(anchoRen - 315f); // Tercera Celda                    
                    posX = 0f; posY += 50f; 
                    tblPresentacion = CreaTabla(posX, posY, 3, anchoTmp, anchoRen, 200f);
                    }        
        tblPresentacion.getBorder().setWidth(0f); // Para que no se vea el borde
        tblPresentacion.getCellDefault().setAlign(TextAlign.LEFT); // Para que se alinee a la izquierda el contenido
        // One 15-point row whose default text is blue on white; each cell's colours are overridden
        // below.
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorAzul, colorBlanco);
        renPresentacion.getCellDefault().getBorder().setWidth(0f);         
        renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);

        // Cells are numbered in the order added: 0 holds texto2, 1 texto3, 2 texto4.
        renPresentacion.getCells().add(texto2);
                renPresentacion.getCells().add(texto3);         
            // The third cell exists only for numRen 3, so the getCell2(2) calls below are guarded
            // by the same test.
            if (numRen == 3) {
                renPresentacion.getCells().add(texto4); 
            }                                
                // The first cell is blue with white text and the second green with black; the
                // optional third is light grey with black.
                renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzul);
                renPresentacion.getCells().getCell2(0).setTextColor(colorBlanco);
                renPresentacion.getCells().getCell2(1).setBackgroundColor(colorVerde);
                renPresentacion.getCells().getCell2(1).setTextColor(colorNegro);
           if (numRen == 3) { 
                renPresentacion.getCells().getCell2(2).setBackgroundColor(colorGrisClaro);
                renPresentacion.getCells().getCell2(2).setTextColor(colorNegro);
           }                                                       
           // The table is added to the page only after its row is filled.
           paginaDoc.getElements().add(tblPresentacion);
     }
    
    
    // Para generar el pdf de Perfect Life
     
    private void PresentacionPerfectLife() {         
        // Se generan múltiples páginas
        PerfectPag1(); // Portada
        // PerfectPag1 draws on the cover page and sets the text defaults; PerfectPag2 to
        // PerfectPag4 each create a page, and PerfectPag4 reads datosvi values for its summary
        // table.
        PerfectPag2();
        PerfectPag3();
        PerfectPag4();
    }
    
    /**
     * Cover content on the existing cover page: logo, a four-line title whose later lines step
     * posY by 45 (65, 110, 155, 200), the photo 160 below the last line at 360, and the slogan at
     * 705.
     */
    private void PerfectPag1() {        
        // Portada
        currentX = 0f; currentY = 0f;        
        ruta = "src/ImgPerfect/LogoPerfect.jpg";        
        imagen = CargaImagen(ruta, 0f, currentY);
        paginaDoc.getElements().add(imagen);

        currentY += 80f; // Separar la Imagen del Titulo
        // LEFT alignment and black set here are reused by PerfectPag2 to PerfectPag4.
        fontSize = 45f; txtAlineado = TextAlign.LEFT; txtColor = colorNegro;
        // Primer linea
        txtTemp = "Cumple tus";
        posX = currentX; posY = 65f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);                     // Segunda linea
        txtTemp = "metas y vive";
        posX = currentX; posY = 110f;        
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
                
        // Tercera linea
        txtTemp = "protegido al";
        // posY is relative here: 110 + 45 = 155, and the next line gets 200.
        posX = currentX; posY += 45f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
                
        // Cuarta linea
        txtTemp = "mismo tiempo";
        posX = currentX; posY += 45f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        ruta = "src/ImgPerfect/FotoPortada.jpg";        
        // 200 + 160 = 360, the same photo y that the other covers set as an absolute value.
        posX = 0f;  posY += 160f;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        currentY += 80f; // Separar la Imagen del Titulo
        
        //Texto del pie
        txtTemp = "Descubriendo la vida juntos";
        posX = currentX; posY =705f;
        fontSize = 8f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelvetica(),fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);        
    }
    /**
     * Savings statistics page: title, intro and two image blocks, each with dotted leader lines
     * running from the image to a large percentage and its caption; positions in the second block
     * are computed from the image's y.
     */
    private void PerfectPag2(){
        
        //creamos un no.2 de página
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
                
        //añadimos la página
        documento.getPages().add(paginaDoc);
        
        //creamos un label con el título
        txtTemp = "PerfectLife";
        posX = 0F;
        posY = 0F;
        fontSize = 20F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getTimesBold(), fontSize, txtAlineado, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        //imagen con pleca
        ruta = "src/Img/Pleca.png";
        posX = 0F;
        posY = 25F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        //definimos y creamos un label con la descripción del seguro
        txtTemp = "Este seguro te ayuda a prevenir necesidades de ahorro específicas con garantía de ";
        txtTemp = txtTemp + "llegar a la meta dispuesta desde un inicio: seguridad, protección y ahorro.";
        posX = 0F;
        posY = 30F;
        fontSize = 10F;
        // Intro paragraph wrapped to anchoRen at y 30.
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        //¿Sabías que...?   **********************************************************
        
        //creamos un label con el título
        txtTemp = "¿Sabías que...?";
        posX = 0F;
        posY = 85F;
        fontSize = 20F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getTimesBold(), fontSize, txtAlineado, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        //imagen con pleca
        ruta = "src/Img/Pleca.png";
        posX = 0F;
        posY = 110F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        //definimos y creamos un label con la descripción del párrafo 1
        txtTemp = "Ahorrar te permintirá vivir tranquilo y te dará la seguridad e independencia financiera que  ";
        txtTemp = txtTemp + "necesitas para cuplir metas y afrontar imprevistos. Las necesidades después de los 65 ";
        txtTemp = txtTemp + "años pueden ser radicalmente diferentes a las que se hayan tenido en cualquier otra etapa previa de la vida.";
        posX = 0F;
        posY = 120F;
        fontSize = 10F;
        // Second paragraph at 120, 10 points below the pleca at 110.
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        //imagen 1
        ruta = "src/ImgPerfect/imagen1Pag2.jpg";
        posX = 0F;
        posY = 165F;
        imagen = CargaImagen(ruta, posX, posY);
        // First image block at 165; its leaders and figures sit at fixed y 185 to 245.
        paginaDoc.getElements().add(imagen);
        
        posX = 25F;
        posY = 195F;
        // Dotted grey leader from x 25 to 135 at y 195, ending 5 points before the percentage at x
        // 140.
        line = new Line(posX, posY, 135F, posY, 0.5F, colorGris, LineStyle.getDots());
        paginaDoc.getElements().add(line);
        
        txtTemp = "32%";
        posX = 140F;
        posY = 185F;
        fontSize = 20F;
        // Percentage at x 140 and caption at x 200; the 225-point caption width ends at 425.
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        txtTemp = "Población que ahorra de forma informal, es decir, en tandas o en casa.";
        posX = 200F;
        posY = 185F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 225F, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        posX = 30F;
        posY = 245F;
        // Second leader starts at x 30 at y 245, level with the next figure at 235.
        line = new Line(posX, posY, 135F, posY, 0.5F, colorGris, LineStyle.getDots());
        paginaDoc.getElements().add(line);
        
        txtTemp = "15%";
        posX = 140F;
        posY = 235F;
        fontSize = 20F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorVerde);
        paginaDoc.getElements().add(lblTexto);
        
        txtTemp = "Población que ahorra de manera formal, de los cuáles, el 16% son hombres y 14.3% mujeres.";
        posX = 200F;
        posY = 235F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 225F, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        //definimos y creamos un label con la descripción del párrafo 2
        txtTemp = "Si desea un capital adecuado al momento de retiro, es necesario que las personas ";
        txtTemp = txtTemp + "ahorren entre 14% y 16% de su ingreso total bruto. Considerando la edad productiva promedio ";
        txtTemp = txtTemp + "en México, podemos decir que:";
        posX = 0F;
        posY = 320F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        // Paragraph at 320, between the two image blocks.
        paginaDoc.getElements().add(lblTexto);
        
        //imagen 2
        ruta = "src/ImgPerfect/imagen2Pag2.jpg";
        posX = 0F;
        posY = 375F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        posX = 25F;
        // Relative layout: image at 375, leader at 405, percentage and caption at 395, second
        // leader at 455, second percentage and caption at 445.
        posY += 30F;
        line = new Line(posX, posY, 135F, posY, 0.5F, colorGris, LineStyle.getDots());
        paginaDoc.getElements().add(line);
        
        txtTemp = "69%";
        posX = 140F;
        posY -= 10F;
        fontSize = 20F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorVerdeAgua);
        paginaDoc.getElements().add(lblTexto);
        
        txtTemp = "Jóvenes nacidos entre 1980 y 1997 que ahorran para poder tener un retiro con estabilidad económica.";
        posX = 200F;
        // Adding 0 keeps the caption on the same y as its percentage.
        posY += 0F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 225F, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorVerdeAgua);
        paginaDoc.getElements().add(lblTexto);
        
        posX = 30F;
        posY += 60F;
        line = new Line(posX, posY, 135F, posY, 0.5F, colorGris, LineStyle.getDots());
        paginaDoc.getElements().add(line);
        
        txtTemp = "70%";
        posX = 140F;
        posY -= 10F;
        fontSize = 20F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorRojo);
        paginaDoc.getElements().add(lblTexto);
        
        txtTemp = "De esta misma generación dice estar preparado para afrontar gastos considerables en un corto ";
        txtTemp = txtTemp + "plazo, y así poder disfrutar de los beneficios a futuro.";
        posX = 200F;
        posY += 0F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 225F, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorRojo);
        paginaDoc.getElements().add(lblTexto);
        
        //definimos y creamos un label con información
        txtTemp = "Fuente: El Financiero (En México el ahorro es informal, 2016).";
        posX = 0F;
        // Source note at 700, near the bottom of the body.
        posY = 700F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
    }
    
    /**
     * Coverage page laid out by advancing posY from the title: icons at 55, 125, 205 and 275, each
     * title 10 points below its icon (the first level with it), descriptions 15 below the titles,
     * sources at 345, 355 and 365, and a footer block from 595 to 702.
     */
    private void PerfectPag3(){
        
        //creamos un no.3 de página
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
                
        //añadimos la página
        documento.getPages().add(paginaDoc);
        
        //creamos un label con el título
        txtTemp = "Además, te protegemos en cualquiera de estas situaciones:";
        posX = 0F;
        posY = 0F;
        fontSize = 20F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getTimesBold(), fontSize, txtAlineado, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        //imagen con pleca
        ruta = "src/Img/Pleca.png";
        posX = 0F;
        // Pleca at 45 under the 20-point title that starts at 0.
        posY += 45F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        ruta = "src/ImgPerfect/Invalidez.jpg";
        posX = 0F;
        posY += 10F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        //creamos un label con el título
        txtTemp = "Invalidez total y permanente";
        posX = 70F;
        // Adding 0 puts the first title level with its icon at 55.
        posY += 0F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        //creamos un label con la descripción
        txtTemp = "60% de los nuevos casos de discapacidad entre la población jóven derivan de accidentes automovilísticos. ";
        txtTemp = txtTemp + "Principal afectación: inmovilidad o pérdida de las piernas.(1)";
        posX = 70F;
        posY += 15F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        ruta = "src/ImgPerfect/Muerte.jpg";
        posX = 0F;
        // Next icon 55 points below the description: 70 + 55 = 125.
        posY += 55F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        //creamos un label con el título
        txtTemp = "Muerte accidental";
        posX = 70F;
        posY += 10F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        //creamos un label con la descripción
        txtTemp = "Cada día mueren 4 personas en México por accidentes viales. México ocupa el 7o lugar a nivel mundial.(2) ";
        posX = 70F;
        posY += 15F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        ruta = "src/ImgPerfect/Enfermedades.jpg";
        posX = 0F;
        posY += 55F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        //creamos un label con el título
        txtTemp = "Graves enfermedades";
        posX = 70F;
        posY += 10F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        //creamos un label con la descripción
        txtTemp = "El 65% de las muertes en adultos jóvenes son causadas por enfermedades del corazón, cáncer y derrames cerebrales.(3) ";
        posX = 70F;
        posY += 15F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        ruta = "src/ImgPerfect/Funerarios.jpg";
        posX = 0F;
        // The fourth row uses a 45-point step instead of 55: 230 + 45 = 275.
        posY += 45F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        //creamos un label con el título
        txtTemp = "Gastos funerarios";
        posX = 70F;
        posY += 10F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        //creamos un label con la descripción
        txtTemp = "Pago de la suma asegurada contratada en esta cobertura adicional en caso de fallecimiento del asegurado titular. ";
        posX = 70F;
        posY += 15F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        //referencias
        txtTemp = "1. Fuente: Desarrollo Integral de la Familia del Estado de México (DIFEM).";
        posX = 0F;
        // Sources start 45 below the last description: 300 + 45 = 345.
        posY += 45F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        txtTemp = "2. Fuente: Instituto Mexicano del Transporte (IMT).";
        posX = 0F;
        posY += 10F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        txtTemp = "3. Fuente: Organización Mundial de la Salud (OMS).";
        posX = 0F;
        posY += 10F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        //logo Facebook y sitio web  *********************************
        ruta = "src/Img/Facebook.jpg";
        posX = 125F;
        // A jump of 230 from the third source (365) puts the icons at 595.
        posY += 230F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        ruta = "src/Img/Tweeter.jpg";
        posX = 140F;
        posY += 0F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        txtTemp = "aseguradora.example";
        posX = 170F;
        posY += 5F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        posX = 250F;
        // Divider from 598 to 615, starting 2 points above the site text at 600.
        posY -= 2F;
        line = new Line(posX, posY, posX, posY + 17F, 1.25F, colorAzul, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        
        txtTemp = "800 555 0100";
        posX = 255F;
        posY += 2F;
        fontSize = 12F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        posX = 0F;
        // Grey rule at 600 + 23 = 623, with the legal text at 630, the logo at 670 and the slogan
        // at 702.
        posY += 23F;
        line = new Line(posX, posY, anchoRen, posY, 0.75F, colorGris, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        
        txtTemp = "Los productos y servicios son ofrecidos por Aseguradora Ejemplo, S.A. de C.V. filial de Grupo Ejemplo Inc. ";
        txtTemp = txtTemp + "que operan bajo la marca Aseguradora Ejemplo. Todo lo anterior de acuerdo a las Condiciones Generales ";
        txtTemp = txtTemp + "del seguro contratado";
        posX = 0F;
        posY += 7F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorGris);
        paginaDoc.getElements().add(lblTexto);
        
        ruta = "src/Img/LogoProtegido.jpg";
        posX = -18F;
        posY += 40F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        txtTemp = "Descubriendo la vida juntos";
        posX = 340F;
        posY += 32F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
    }
    
    /**
     * Summary page: logo and image, thin teal connector lines leading to three text notes, the
     * client's name, sex and age from datosvi, and a four-column table of savings goal, term,
     * yearly saving without the product and the premium with it.
     */
    private void PerfectPag4() {
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        documento.getPages().add(paginaDoc);

        ruta = "src/ImgPerfect/LogoPerfect.jpg";
        posX = 0f;
        posY = 0f;
        // Only the logo uses y 0; the image below is placed at 0 + 85 = 85.
        imagen = this.CargaImagen(ruta, 0f, posY);
        paginaDoc.getElements().add(imagen);

        ruta = "src/ImgPerfect/Imagen1Pag4.jpg";
        posX = 0f;
        posY = posY + 85f;
        imagen = this.CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);

        // Connectors: a vertical and a horizontal segment meet at (77, 60) and lead to the first
        // note at x 160.
        posX = 77f;
        posY = 60f;
        line = new Line(posX, posY, posX, posY + 20, 0.75f, colorVerdeAgua, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //Horizontal
        posX = 77f;
        posY = 60f;
        line = new Line(posX, posY, posX + 70, posY, 0.75f, colorVerdeAgua, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //Edad ideal para iniciarse
        txtTemp = "En México la edad ideal para iniciarse en temas del ahorro es a los 20 años.";
        posX = 160f;
        posY = 50f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, 270f, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Vertical; posY queda en el extremo inferior de la línea
        posX = 165f;
        posY = 80f;
        line = new Line(posX, posY, posX, posY = posY + 20, 0.75f, colorVerdeAgua, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //Horizontal
        posX = 100f;
        posY = 115f;
        // Second connector: horizontal line from x 100 to 147 at y 115, beside the note at 105.
        line = new Line(posX, posY, posX + 47, posY, 0.75f, colorVerdeAgua, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //Edad a la que ahorran los mexicanos
        txtTemp = "Las estadísticas dicen que la mayoría de los mexicanos ahorran a partir de los 30 años.";
        posX = 160f;
        posY = 105f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, 270f, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Vertical
        posX = 165f;
        posY = 135f;
        line = new Line(posX, posY, posX, posY = posY + 20, 0.75f, colorVerdeAgua, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //Vertical
        posX = 77f;
        posY = 155f;
        // Third connector: vertical from (77, 155) to 175 and horizontal from there to x 147,
        // leading to the conclusion at 170.
        line = new Line(posX, posY, posX, posY + 20, 0.75f, colorVerdeAgua, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //Horizontal
        posX = 77f;
        posY = 175f;
        line = new Line(posX, posY, posX + 70, posY, 0.75f, colorVerdeAgua, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //Conclusión
        txtTemp = "En conclusión, los jóvenes pierden 10 años de posible ahorro, lo que puede originar el incumplimiento ";
        txtTemp = txtTemp + "de alguna de sus metas.";
        posX = 160f;
        posY = 170f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, 270f, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Nota
        txtTemp = "Fuente: Previsión Financiera Integral (A los 20 años, la edad ideal para empezar a ahorrar, 2012).";
        posX = 0f;
        // posY is 170 from the conclusion label, so the source note lands at 220 and the name row
        // at 265.
        posY = posY + 50;
        fontSize = 8f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Datos del titular
        txtTemp = "Nombre";
        posX = 0f;
        posY = posY + 45;
        fontSize = 10f;
        // Field labels get 100 by 100 boxes; the values sit at x 55 on the same y.
        lblTexto = new Label(txtTemp, posX, posY, 100f, 100f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = datosvi.nombreTitular;
        posX = 55f;
        posY = posY + 0;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, 100f, 100f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Sexo";
        posX = 0f;
        // Sex row at 305; age goes on the same line at x 125 and 155.
        posY = posY + 40;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, 100f, 100f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);

        // Any value other than "M" prints Femenino; a null datosvi.sexo would throw
        // NullPointerException here.
        if (datosvi.sexo.equals("M")) {
            txtTemp = "Masculino";
        } else {
            txtTemp = "Femenino";
        }
        posX = 55f;
        posY = posY + 0;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, 100f, 100f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Edad";
        posX = 125f;
        posY = posY + 0;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, 100f, 100f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);

        // The age is formatted with pattern "##".
        txtTemp = genSubs.FormatoNumInteger("##", datosvi.edadReal);
        posX = 155f;
        posY = posY + 0;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, 100f, 100f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Cuadro de Resultados
        anchoTmp.clear();
        anchoTmp.add(115f);
        anchoTmp.add(100f);
        anchoTmp.add(100f);
        anchoTmp.add(130f);
        anchoTmp.add(anchoRen - 270f);

        posX = 0f;
        posY = 340f;
        // Table at y 340, below the client data.
        tblPresentacion = this.CreaTabla(posX, posY, 4, anchoTmp, anchoRen, 200f);
        tblPresentacion.getBorder().setWidth(0f);
        //Encabezado
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().getBorder().setWidth(0f);
        renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);

        String texto1 = "";
        String texto2 = "";
        String texto3 = "Ahorro anual necesario";
        String texto4 = "";
        renPresentacion.getCells().add(texto1);
        renPresentacion.getCells().add(texto2);
        // The heading row has three cells: two empty ones and texto3 spanning the last two
        // columns, so index 2 below is the spanned heading.
        renPresentacion.getCells().add(texto3, 2);

        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorRojo);
        // White bottom border only, under the spanned heading.
        this.ColorBorde(2, colorBlanco, false, false, true, false, 0.5f);
        //Titulos
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);

        texto1 = "Meta de ahorro";
        texto2 = "Plazo de ahorro";
        texto3 = "Sin PerfectLife";
        texto4 = "Con PerfectLife";
        renPresentacion.getCells().add(texto1);
        renPresentacion.getCells().add(texto2);
        renPresentacion.getCells().add(texto3);
        renPresentacion.getCells().add(texto4);

        // Each column keeps one colour in the titles and values rows; only column 1's green cell
        // gets black text.
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorVerde);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorVerdeAgua);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorAzul);

        renPresentacion.getCells().getCell2(1).setTextColor(colorNegro);

        // White right and bottom borders separate the cells; the last cell gets only a bottom
        // border because it is the table's right edge.
        this.ColorBorde(0, colorBlanco, false, true, true, false, 0.5f);
        this.ColorBorde(1, colorBlanco, false, true, true, false, 0.5f);
        this.ColorBorde(2, colorBlanco, false, true, true, false, 0.5f);
        this.ColorBorde(3, colorBlanco, false, false, true, false, 0.5f);
        //Valores
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);

        texto1 = genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS);
        texto2 = genSubs.FormatoNumInteger("##", datosvi.plazoSel);
        // Yearly saving needed without the product: the goal sumaBAS divided by plazoSel years,
        // e.g. 500,000 over 10 years gives 50,000.
        texto3 = genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS / datosvi.plazoSel);
        // The with-product column shows primaTOT, formatted as a double with the same pattern.
        texto4 = genSubs.FormatoNumDouble("###,###", datosvi.primaTOT);
        renPresentacion.getCells().add(texto1);
        renPresentacion.getCells().add(texto2);
        renPresentacion.getCells().add(texto3);
        renPresentacion.getCells().add(texto4);

        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorVerde);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorVerdeAgua);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorAzul);

        renPresentacion.getCells().getCell2(1).setTextColor(colorNegro);

        this.ColorBorde(0, colorBlanco, false, true, true, false, 0.5f);
        this.ColorBorde(1, colorBlanco, false, true, true, false, 0.5f);
        this.ColorBorde(2, colorBlanco, false, true, true, false, 0.5f);
        this.ColorBorde(3, colorBlanco, false, false, true, false, 0.5f);
        //Nota
        txtTemp = "Este documento sólo constituye una cotización y, por lo tanto, no representa garantía alguna de que la misma ";
        txtTemp = txtTemp + "será aceptada por Aseguradora Ejemplo, S.A. de C.V.";
        posX = currentX;
        posY = 650f;
        fontSize = 8f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, txtColor);
        paginaDoc.getElements().add(lblTexto);
        //Pie de página
        txtTemp = "Descubriendo la vida juntos";
        posX = currentX;
        posY = 705f;
        fontSize = 8f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, txtColor);
        paginaDoc.getElements().add(lblTexto);

        // The table is added last, after the footer labels, and already holds its three rows.
        paginaDoc.getElements().add(tblPresentacion);
    }

    /**
     * Runs calculosvi.BuscaTarifas and CalculaVG before any page is drawn, ahead of
     * HorizontePag4's read of datosvi.valorEfectivo.
     */
    private void PresentacionHorizonte() {
        calculosvi.BuscaTarifas();
        calculosvi.CalculaVG();
        HorizontePag1();
        HorizontePag2();
        HorizontePag3();
        // Only a term of 65 adds the fourth page; any other term ends the presentation after
        // HorizontePag3.
        if (datosvi.plazoSel == 65) {
            HorizontePag4();
        }
    }

    /**
     * Cover content on the existing cover page, in the same layout as the other covers but with a
     * three-line title at 65, 110 and 155.
     */
    private void HorizontePag1() {
        currentX = 0f;
        currentY = 0f;
        ruta = "src/ImgHorizonte/LogoHorizonte.jpg";
        imagen = CargaImagen(ruta, 0f, currentY);
        paginaDoc.getElements().add(imagen);
        currentY = currentY + 80;
        fontSize = 45f;
        txtAlineado = TextAlign.LEFT;
        // LEFT alignment and black set here are reused by HorizontePag2 to HorizontePag4.
        txtColor = colorNegro;
        txtTemp = "¿Has pensado";
        posX = currentX;
        posY = 65f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        txtTemp = "cómo será tu";
        posX = currentX;
        posY = 110f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        txtTemp = "vida en el futuro?";
        posX = currentX;
        posY = 155f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        //Imagen
        ruta = "src/ImgHorizonte/FotoPortada.jpg";
        posX = 0f;
        posY = 360f;
        imagen = this.CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);

        currentY = currentY + 80;
        //Pie de página
        txtTemp = "Descubriendo la vida juntos";
        posX = currentX;
        posY = 705f;
        fontSize = 8f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
    }


    /**
     * Life expectancy page: a left column with two images and fixed age labels, a blue box on the
     * right holding monthly amounts and matching capitals, then five bullet facts 40 points apart
     * from 340.
     */
    private void HorizontePag2() {
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        documento.getPages().add(paginaDoc);

        txtTemp = "Horizonte Segurexa";
        posX = 0.0F;
        posY = 0.0F;
        fontSize = 20.0F;
        lblTexto = new Label(txtTemp, posX,posY, 370, 300, Font.getTimesBold(), fontSize, txtAlineado, colorAzul);
        paginaDoc.getElements().add(lblTexto);

        ruta = "src/Img/Pleca.png";
        posX = 0.0F;
        posY = 25.0F;
        imagen = this.CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);

        txtTemp = "Es un seguro de protección y ahorro pensado en que cuando se llegue a la etapa de retiro, " +
                "se cuente con un capital garantizado o una renta vitalicia, llamada 'protección por supervivencia'.";
        posX = 0.0F;
        posY = 30.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, anchoRen, 300, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Se puede utilizar como complemento a una pensión o a la jubilación, derivada de la seguridad social, " +
                "que en la mayoría de los casos es insuficiente.";
        posX = 0.0F;
        posY = 70.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, anchoRen, 300, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "¿Sabías que...?";
        posX = 0.0F;
        posY = 125.0F;
        fontSize = 20.0F;
        lblTexto = new Label(txtTemp, posX,posY, 370, 300, Font.getTimesBold(), fontSize, txtAlineado, colorAzul);
        paginaDoc.getElements().add(lblTexto);

        ruta = "src/Img/Pleca.png";
        posX = 0.0F;
        posY = 150.0F;
        imagen = this.CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);

        txtTemp = "En México, la esperanza de vida es de: ";
        posX = 0.0F;
        posY = 160.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, anchoRen, 300, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);

        ruta = "src/ImgHorizonte/Imagen1Pag2.jpg";
        posX = 0.0F;
        // Relative layout from the intro at 160: images at 175, divider at x 100 from 175 to 245,
        // age labels at 253, rules at 268 and 294 around the retirement label at 276, and the
        // closing sentence at 304.
        posY = posY + 15.0F;
        imagen = this.CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        posX = 100.0F;
        posY = posY + 0.0F;
        // Grey vertical divider between the two images, 70 points tall.
        line = new Line(posX, posY, posX, posY + 70, 0.75F, colorGris, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        ruta = "src/ImgHorizonte/Imagen2Pag2.jpg";
        posX = 135.0F;
        posY = posY + 0.0F;
        imagen = this.CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);

        txtTemp = "82 años";
        posX = 13.0F;
        posY = posY + 78.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, anchoRen, 300, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        txtTemp = "85 años";
        posX = 145.0F;
        posY = posY + 0.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, anchoRen, 300, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);

        posX = 0.0F;
        posY = posY + 15.0F;
        line = new Line(posX, posY, posX + 200.0F, posY, 0.75F, colorGris, LineStyle.getSolid());
        paginaDoc.getElements().add(line);

        txtTemp = "Edad de retiro 65 años";
        posX = 0.0F;
        posY = posY + 8.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, anchoRen, 300, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);

        posX = 0.0F;
        posY = posY + 18.0F;
        line = new Line(posX, posY, posX + 200.0F, posY, 0.75F, colorGris, LineStyle.getSolid());
        paginaDoc.getElements().add(line);

        txtTemp = "La expectativa de vida después de la jubilación es de: 18 años.";
        posX = 0.0F;
        posY = posY + 10.0F;
        fontSize = 10.0F;
        // A 200-point width keeps this sentence in the left column, clear of the box that starts
        // at x 225.
        lblTexto = new Label(txtTemp, posX,posY, 200, 300, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);

        posX = 225.0F;
        posY = 160.0F;
        ancho = 225.0F;
        alto = 160.0F;
        // Box from (225, 160), 225 by 160, covering x 225 to 450 and y 160 to 320, beside the left
        // column.
        rectangulo = new Rectangle(posX,posY, ancho, alto, colorAzul, colorAzul);
        paginaDoc.getElements().add(rectangulo);

        txtTemp = "Por lo tanto, necesitarías...";
        // Text inside the box is offset 10 points from its corner, at (235, 170).
        posX = posX + 10.0F;
        posY = posY + 10.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, 200, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Mensualidad";
        posX = posX + 0.0F;
        posY = posY + 30.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, 200, 300, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Capital";
        posX = posX + 0.0F;
        posY = posY + 0.0F;
        fontSize = 10.0F;
        // The capital column is drawn 100 points right of the monthly column, but posX itself
        // stays at 235 so the rows below reuse it.
        lblTexto = new Label(txtTemp, posX + 100,posY, 200, 300, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        posX = posX + 0.0F;
        posY = posY + 15.0F;
        // A white 185-point rule under each row; rows step 20 points (5 to the text, 15 to the
        // next rule).
        line = new Line(posX, posY, posX + 185.0F, posY, 0.75F, colorBlanco, LineStyle.getSolid());
        paginaDoc.getElements().add(line);

        // These figures are fixed text. Each capital is the monthly amount times 216, that is 12
        // months times the 18 years stated in the left column: 15,000 × 216 = 3,240,000, and
        // likewise 6,480,000, 9,720,000 and 12,960,000 for 30,000, 45,000 and 60,000.
        txtTemp = "$ 15,000.00";
        posX = posX + 0.0F;
        posY = posY + 5.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, 200, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "$ 3,240,000.00";
        posX = posX + 0.0F;
        posY = posY + 0.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX + 100,posY, 200, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        posX = posX + 0.0F;
        posY = posY + 15.0F;
        line = new Line(posX, posY, posX + 185.0F, posY, 0.75F, colorBlanco, LineStyle.getSolid());
        paginaDoc.getElements().add(line);

        txtTemp = "$ 30,000.00";
        posX = posX + 0.0F;
        posY = posY + 5.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, 200, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "$ 6,480,000.00";
        posX = posX + 0.0F;
        posY = posY + 0.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX + 100,posY, 200, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        posX = posX + 0.0F;
        posY = posY + 15.0F;
        line = new Line(posX, posY, posX + 185.0F, posY, 0.75F, colorBlanco, LineStyle.getSolid());
        paginaDoc.getElements().add(line);

        txtTemp = "$ 45,000.00";
        posX = posX + 0.0F;
        posY = posY + 5.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, 200, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "$ 9,720,000.00";
        posX = posX + 0.0F;
        posY = posY + 0.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX + 100,posY, 200, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        posX = posX + 0.0F;
        posY = posY + 15.0F;
        line = new Line(posX, posY, posX + 185.0F, posY, 0.75F, colorBlanco, LineStyle.getSolid());
        paginaDoc.getElements().add(line);

        txtTemp = "$ 60,000.00";
        posX = posX + 0.0F;
        posY = posY + 5.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX,posY, 200, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "$ 12,960,000.00";
        posX = posX + 0.0F;
        posY = posY + 0.0F;
        fontSize = 10.0F;
        lblTexto = new Label(txtTemp, posX + 100,posY, 200, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        // x -15 shifts the bullet lists 15 points left of the other elements.
        posX = -15.0F;
        posY = 340.0F;
        ancho = anchoRen;
        alto = 50.0F;
        fontSize = 10.0F;
        lista = new UnorderedList(posX, posY, ancho, alto, Font.getHelvetica(), fontSize, UnorderedListStyle.DISC);
        txtTemp = "Hay un índice porcentual alto respecto a las personas de la tercera edad con alguna discapacidad.";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);

        posX = posX + 0.0F;
        // Each next one-item list is 40 points lower: 380, 420, 460 and 500.
        posY = posY + 40.0F;
        ancho = anchoRen;
        alto = 50.0F;
        fontSize = 10.0F;
        lista = new UnorderedList(posX, posY, ancho, alto, Font.getHelvetica(), fontSize, UnorderedListStyle.DISC);
        txtTemp = "1 de cada 2 persona que presentan algún tipo de discapacidad en México son mujeres.";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);

        posX = posX + 0.0F;
        posY = posY + 40.0F;
        ancho = anchoRen;
        alto = 50.0F;
        fontSize = 10.0F;
        lista = new UnorderedList(posX, posY, ancho, alto, Font.getHelvetica(), fontSize, UnorderedListStyle.DISC);
        txtTemp = "41% de las discapacidades son generadas por algún padecimiento o enfermedad, 33% " +
                "son a causa de la edad avanzada de las personas.";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);

        posX = posX + 0.0F;
        posY = posY + 40.0F;
        ancho = anchoRen;
        alto = 50.0F;
        fontSize = 10.0F;
        lista = new UnorderedList(posX, posY, ancho, alto, Font.getHelvetica(), fontSize, UnorderedListStyle.DISC);
        txtTemp = "22% de los padecimientos de discapacidad son problemas motores.";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);

        posX = posX + 0.0F;
        posY = posY + 40.0F;
        ancho = anchoRen;
        alto = 50.0F;
        fontSize = 10.0F;
        lista = new UnorderedList(posX, posY, ancho, alto, Font.getHelvetica(), fontSize, UnorderedListStyle.DISC);
        txtTemp = "Los hogares con al menos una persona mayor con discapacidad tienen un gasto de " +
                "bolsillo tres veces superior  a aquellos con adultos mayores autónomos.";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);

        txtTemp = "Fuente: INEGI (La discapacidad en México, datos al 2014).";
        posX = currentX;
        // Source note at 705, where the other pages put the slogan.
        posY = 705.0F;
        fontSize = 8.0F;
        lblTexto = new Label(txtTemp, posX,posY, 370, 300, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
    };
    /**
     * Coverage page in the PerfectPag3 layout but with three coverages: icons at 55, 125 and 205,
     * sources at 275, 285 and 295, then a footer block anchored at an absolute y of 565.
     */
    private void HorizontePag3(){
        //Se crea la página del espacio publicitario...
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        documento.getPages().add(paginaDoc);
        //Escribe el título...
        txtTemp = "Además, te protegemos en cualquiera de estas situaciones:";
        posX = 0F;
        posY = 0F;
        fontSize = 20F;;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300.0F, Font.getTimesBold(), fontSize, txtAlineado, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        //Pone la pleca...
        ruta = "src/Img/Pleca.png";
        posX = 0F;
        // Pleca at 45 under the 20-point title that starts at 0.
        posY += 45F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Agrega la imagen de invalidez...
        ruta = "src/ImgHorizonte/Invalidez.jpg";
        posX = 0F;
        posY += 10F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Agrega los textos de invalidez...
        txtTemp = "Invalidez total y permanente";
        posX = 70F;
        posY += 0F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300.0F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        txtTemp = "60% de los nuevos casos de discapacidad entre la población jóven derivan de accidentes automovilísticos. ";
        txtTemp += "Principal afectación: inmovilidad o pérdida de las piernas.(1)";
        posX = 70F;
        posY += 15F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Agrega la imagen de muerte accidental...
        ruta = "src/ImgHorizonte/Muerte.jpg";
        posX = 0F;
        posY += 55F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Agrega los textos a la imagen...
        txtTemp = "Muerte accidental";
        posX = 70F;
        posY += 10F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300.0F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        txtTemp = "Cada día mueren 4 personas en México por accidentes viales. México ocupa el 7o lugar a nivel mundial.(2) ";
        posX = 70F;
        posY += 15F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Agrega la imagen de enfermedades...
        ruta = "src/ImgHorizonte/Enfermedades.jpg";
        posX = 0F;
        posY += 55F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Agrega los textos a la imagen...
        txtTemp = "Graves enfermedades";
        posX = 70F;
        posY += 10F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300.0F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        txtTemp = "El 65% de las muertes en adultos jóvenes son causadas por enfermedades del corazón, cáncer y derrames cerebrales.(3) ";
        posX = 70F;
        posY += 15F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Agrega las fuentes...
        txtTemp = "1. Fuente: Desarrollo Integral de la Familia del Estado de México (DIFEM).";
        posX = 0F;
        // Sources start 45 below the third description: 230 + 45 = 275.
        posY += 45F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        txtTemp = "2. Fuente: Instituto Mexicano del Transporte (IMT).";
        posX = 0F;
        posY += 10F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        txtTemp = "3. Fuente: Organización Mundial de la Salud (OMS).";
        posX = 0F;
        posY += 10F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Agrega el ícono de Facebook...
        ruta = "src/Img/Facebook.jpg";
        posX = 125F;
        // Absolute 565 rather than a jump from the sources: icons at 565, site text at 570,
        // divider from 568 to 585, phone at 570, grey rule at 593, legal text at 600, logo at 640
        // and slogan at 672.
        posY = 565F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Agrega el ícono de Tweeter...
        ruta = "src/Img/Tweeter.jpg";
        posX = 140F;
        posY += 0F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Agrega la página web...
        txtTemp = "aseguradora.example";
        posX = 170F;
        posY += 5F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        //Agrega la línea vertical...
        posX = 250F;
        posY -= 2F;
        line = new Line(posX, posY, posX, posY + 17F, 1.25F, colorAzul, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //Agrega el texto a un lado de la línea...
        txtTemp = "800 EJEMPLO (555 0100)";
        posX = 255F;
        posY += 2F;
        fontSize = 12F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        //Agrega la línea horizontal a lo ancho de la página...
        posX = 0F;
        posY += 23F;
        line = new Line(posX, posY, anchoRen, posY, 0.75F, colorGris, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //Agrega los comentarios...
        txtTemp = "Los productos y servicios son ofrecidos por Aseguradora Ejemplo Nacional filial de Grupo Ejemplo Global ";
        txtTemp += "que operan bajo la marca Ejemplo. Todo lo anterior de acuerdo a las Condiciones Generales ";
        txtTemp += "del seguro contratado";
        posX = 0F;
        posY += 7F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorGris);
        paginaDoc.getElements().add(lblTexto);
        //Agrega el logotipo...
        ruta = "src/Img/LogoProtegido.jpg";
        posX = -18F;
        posY += 40F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Agrega el lema del seguro...
        txtTemp = "Descubriendo la vida juntos";
        posX = 340F;
        posY += 32F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
    }

    /**
     * Benefits page, drawn only for a term of 65: name, three monthly incomes derived from the
     * cash value at age 65 and, when there is an annual income, the fiscal benefits table from
     * EscribeBeneficiosFiscales.
     */
    private void HorizontePag4(){
        //Se crea la página de beneficios...
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        documento.getPages().add(paginaDoc);
        //Pone el logotipo de Horizonte...
        ruta = "src/ImgHorizonte/LogoHorizonte.jpg";
        imagen = CargaImagen(ruta, 0F, 0F);
        paginaDoc.getElements().add(imagen);
        //Agrega los textos...
        txtTemp = "¿Qué beneficios tengo con mi seguro?";
        posX = 0F;
        posY = 55F;
        fontSize = 20F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Agrega el nombre...
        txtTemp = "Nombre:";
        posX = 0F;
        // Name row at 100; the value goes at x 55 on the same y.
        posY += 45F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        txtTemp = datosvi.nombreTitular;
        posX = 55F;
        posY += 0F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Escribe el primer texto...
        txtTemp = "Al llegar a tu edad de retiro, recibirás lo equivalente a un ingreso mensual de:";
        posX = 0F;
        posY += 30F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Escribe el ingreso mensual dependiendo de los años cobrados...
        posY += 30F;
        // Policy year in which the insured turns 65, used as the index into valorEfectivo: age 40
        // gives 25; an age above 65 gives a negative index.
        Integer anoEdad65 = 65 - datosvi.edadReal.intValue();
        Double rescateEdad65 = datosvi.valorEfectivo.get(anoEdad65);
        // The cash value spread over 15 years of 12 months: 1,800,000 / 15 / 12 = 10,000 a month.
        Double ingreso = rescateEdad65/15D/12D;
        txtTemp = "15 años $" + genSubs.FormatoNumDouble("###,###", ingreso);
        lblTexto = new Label(txtTemp, 0F, posY, anchoRen, 20F, Font.getHelvetica(), 11F, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        posY += 30F;
        // The same amount over 20 years: 1,800,000 / 20 / 12 = 7,500.
        ingreso = rescateEdad65/20D/12D;
        txtTemp = "20 años $" + genSubs.FormatoNumDouble("###,###", ingreso);
        lblTexto = new Label(txtTemp, 0F, posY, anchoRen, 20F, Font.getHelvetica(), 11F, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        posY += 30F;
        // Over 25 years: 1,800,000 / 25 / 12 = 6,000.
        ingreso = rescateEdad65/25D/12D;
        txtTemp = "25 años $" + genSubs.FormatoNumDouble("###,###", ingreso);
        lblTexto = new Label(txtTemp, 0F, posY, anchoRen, 20F, Font.getHelvetica(), 11F, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Escribe el ingreso anual y el título de beneficios fiscales si es que lo hay...
        posY += 40F;
        // Skipped when ingresoAnual is zero or negative; the page then ends with the three
        // incomes, the disclaimer and the slogan.
        if (datosvi.ingresoAnual > 0D){
            txtTemp = "Beneficios fiscales";
            lblTexto = new Label(txtTemp, 0F, posY, anchoRen, 20F, Font.getHelveticaBold(), 12F, TextAlign.LEFT, colorAzul);
            paginaDoc.getElements().add(lblTexto);
            posY += 30F;
            txtTemp = "Ingreso anual: $" + genSubs.FormatoNumDouble("###,###", datosvi.ingresoAnual);
            lblTexto = new Label(txtTemp, 0F, posY, anchoRen, 20F, Font.getHelvetica(), 11F, TextAlign.LEFT, colorNegro);
            paginaDoc.getElements().add(lblTexto);
            //Escribe la tabla...
            posY += 20F;
            EscribeBeneficiosFiscales();
            // EscribeBeneficiosFiscales leaves its table in tblPresentacion; it is added to the
            // page here.
            paginaDoc.getElements().add(tblPresentacion);
        }
        //Escribe el comentario...
        txtTemp = "Este documento sólo constituye una cotización y, por lo tanto, no representa garantía alguna de que la misma ";
        txtTemp += "será aceptada por Aseguradora Ejemplo Nacional";
        posX = currentX;
        // The disclaimer and slogan use absolute y, so they do not move with the table above.
        posY = 650F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, txtColor);
        paginaDoc.getElements().add(lblTexto);
        //Pone el lema...
        txtTemp = "Descubriendo la vida juntos";
        posX = currentX;
        posY = 705F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, txtColor);
        paginaDoc.getElements().add(lblTexto);
    }

    /**
     * Builds the four-column comparison of yearly ISR with and without the deduction: deduction,
     * taxable base, marginal ISR, fixed fee and total ISR, then the yearly saving multiplied by
     * the years of payment. It reads posY and datosvi.ingresoAnual, calls CalculaISR for both
     * bases and leaves the table in tblPresentacion for the caller to add.
     */
    private void EscribeBeneficiosFiscales(){
        //Inicializar variables...
        Double dedPPR = 0D;
        Double dedCPEA = 0D;
        Double baseGravable = 0D;
        Double tasaConDed = 0D;
        Double tasaSinDed = 0D;
        Double cuotaConDed = 0D;
        Double cuotaSinDed = 0D;
        Double isrConDed = 0D;
        Double isrSinDed = 0D;
        Double limInfConDed = 0D;
        Double limInfSinDed = 0D;
        Double pagoConDed = 0D;
        Double pagoSinDed = 0D;
        Double ahorroImpuestos = 0D;
        Double ahorroTotal = 0D;
        Integer plazoISR = 0;
        //Agrega los anchos...
        anchoTmp.clear();
        // Widths 110 + 130 + 70 + 120 = 430.
        anchoTmp.add(110F);
        anchoTmp.add(130F);
        anchoTmp.add(70F);
        anchoTmp.add(120F);
        //Crear la tabla...
        tblPresentacion = CreaTabla(0F, posY, 4, anchoTmp, anchoRen, 600F);
        tblPresentacion.getBorder().setWidth(0F);
        //Escribe el renglón de los encabezados...
        renPresentacion = tblPresentacion.getRows().add(20F, Font.getHelvetica(), 11F, colorAzul, RgbColor.getWhite());
        renPresentacion.getCellDefault().getBorder().setWidth(0F);
        renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
        // RenRetiro adds a new row and stores it in renPresentacion, so the colour calls that
        // follow act on this heading row.
        RenRetiro("", "Con deducibilidad fiscal", "", "Sin deducibilidad fiscal");
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzul);
        renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorVerde);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorVerde);
        //Deducción CPEA...
        dedCPEA = 152000D;
        // The deduction is the smaller of 152,000 and the annual income: an income of 500,000
        // keeps 152,000, while an income of 100,000 lowers it to 100,000 and leaves a base of 0.
        if (dedCPEA > datosvi.ingresoAnual - dedPPR){
            dedCPEA = datosvi.ingresoAnual - dedPPR;
        }
        txtTemp = genSubs.FormatoNumDouble("####,###", dedCPEA);
        // The without-deduction column shows a deduction of 0.
        RenRetiro("Deducción CPEA", txtTemp, "", "0");
        ColorRenRetiro();
        //Base gravable...
        baseGravable = datosvi.ingresoAnual - (dedCPEA);
        RenRetiro("Base gravable", genSubs.FormatoNumDouble("###,###", baseGravable), "", genSubs.FormatoNumDouble("###,###", datosvi.ingresoAnual));
        ColorRenRetiro();
        //Cálculo del ISR
        CalculaISR(baseGravable);
        tasaConDed = tasaISR;
        limInfConDed = limInferior;
        // Tax on the part above the bracket's lower limit: with a lower limit of 300,000 and a
        // rate of 0.30, a base of 348,000 gives 0.30 × 48,000 = 14,400; the total then adds the
        // bracket's fixed fee.
        isrConDed = tasaConDed * (baseGravable - limInfConDed);
        cuotaConDed = cuotaFijaISR;
        pagoConDed = isrConDed + cuotaConDed;
        // Same lookup on the full annual income for the without column.
        CalculaISR(datosvi.ingresoAnual);
        limInfSinDed = limInferior;
        tasaSinDed = tasaISR;
        cuotaSinDed = cuotaFijaISR;
        isrSinDed = tasaSinDed * (datosvi.ingresoAnual - limInfSinDed);
        pagoSinDed = isrSinDed + cuotaSinDed;
        // Rates are stored as fractions and shown as percentages, so 0.30 prints as 30; each
        // side's rate appears in its own label cell.
        RenRetiro("ISR " + genSubs.FormatoNumDouble("##.##", tasaConDed*100D) + "%", genSubs.FormatoNumDouble("###,###", isrConDed), "ISR " + genSubs.FormatoNumDouble("##.##", tasaSinDed*100D) + "%", genSubs.FormatoNumDouble("###,###", isrSinDed));
        ColorRenRetiro();
        RenRetiro("Cuota fija", genSubs.FormatoNumDouble("###,###", cuotaConDed), "", genSubs.FormatoNumDouble("###,###", cuotaSinDed));
        ColorRenRetiro();
        RenRetiro("Pago total de ISR", genSubs.FormatoNumDouble("###,###", pagoConDed), "", genSubs.FormatoNumDouble("###,###", pagoSinDed));
        ColorRenRetiro();
        // Empty row used as a gap before the savings line.
        RenRetiro("", "", "", "");
        //Ahorro en impuestos...
        if (datosvi.plazoPago < 99){
            plazoISR = datosvi.plazoPago;
        }else{
            plazoISR = 20;
        }
        ahorroImpuestos = pagoSinDed - pagoConDed;
        // Example: totals of 120,000 without and 74,400 with the deduction give 45,600 a year, and
        // 45,600 × 10 years = 456,000.
        ahorroTotal = ahorroImpuestos * plazoISR;
        RenRetiro("Ahorro en impuestos", genSubs.FormatoNumDouble("###,###", ahorroImpuestos), "x " + genSubs.FormatoNumInteger("##", plazoISR) + " años =", genSubs.FormatoNumDouble("###,###", ahorroTotal));
        // The result row keeps RenRetiro's white cells and colours only the two amounts.
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorVerdeClaro);
    }

    /**
     * Finds the bracket for base in the parallel lists of datos and stores its rate, fixed fee and
     * lower limit in tasaISR, cuotaFijaISR and limInferior. A bounded row matches when base lies
     * between its limits, both inclusive, and ends the search; a row whose upper limit is 0 or
     * less is taken without a test and the search goes on, so it only stands when no later bounded
     * row matches. If nothing matches, the fields keep their previous values.
     */
    private void CalculaISR(Double base){
        // All four lists are read at the same index, so they must have the same length.
        for (int i = 0; i < datos.lstLimInferior.size(); i++){
            if (datos.lstLimSuperior.get(i) > 0){
                if (base >= datos.lstLimInferior.get(i) && base <= datos.lstLimSuperior.get(i)){
                    tasaISR = datos.lstPorExcedente.get(i);
                    cuotaFijaISR = datos.lstCuotaFija.get(i);
                    limInferior = datos.lstLimInferior.get(i);
                    // Stops at the first bounded match, so with overlapping limits the earlier row
                    // wins.
                    break;
                }
            }else{
                tasaISR = datos.lstPorExcedente.get(i);
                cuotaFijaISR = datos.lstCuotaFija.get(i);
                limInferior = datos.lstLimInferior.get(i);
            }
        }
    }

    /**
     * Appends a 20-point row of four cells to tblPresentacion and makes it the current row: black
     * 11-point text on white, no borders, right-aligned values with the first cell aligned left.
     */
    private void RenRetiro(String texto1, String texto2, String texto3, String texto4){
        renPresentacion = tblPresentacion.getRows().add(20F, Font.getHelvetica(), 11F, colorNegro, RgbColor.getWhite());
        renPresentacion.getCellDefault().getBorder().setWidth(0F);
        renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
        renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
        renPresentacion.getCellDefault().setAlign(TextAlign.RIGHT);
        renPresentacion.getCells().add(texto1);
        renPresentacion.getCells().add(texto2);
        renPresentacion.getCells().add(texto3);
        renPresentacion.getCells().add(texto4);
        renPresentacion.getCells().getCell2(0).setAlign(TextAlign.LEFT);
    }
    /**
     * Colours the current row: a dark blue label cell with white text, light blue for the
     * with-deduction amount, green and light green for the without columns. It must follow a
     * RenRetiro call so that all four cells exist.
     */
    private void ColorRenRetiro(){        
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorVerde);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorVerdeClaro);        
        renPresentacion.getCells().getCell2(0).setTextColor(colorBlanco);
    }
    
    
    private void PresentacionEducaLife (){        
        // EducaPag1 draws on the cover page; EducaPag4 fills its page only when the child is under
        // 18.
        EducaPag1();
        EducaPag2();
        EducaPag3();
        EducaPag4();
    }
    
    /**
     * Cover content on the existing cover page: logo, a four-line title at 65, 110, 155 and 200,
     * the photo at 360 and the slogan at 705.
     */
    private void EducaPag1 () {
        // ----------------------------
        // ------- LOGO EDUCALIFE
        // ----------------------------        
        currentX = 0.0F;
        currentY = 0.0F;
        ruta = "src/ImgEducaLife/LogoEducaLife.jpg";        
        imagen = CargaImagen(ruta, 0.0F, currentY);        
        paginaDoc.getElements().add(imagen);        
        currentY += 80.0F;
        
        // ----------------------------
        // ------- TU MEJOR INVERSION
        // -----------------------------        
        fontSize = 45.0F;        
        // LEFT alignment and black set here are reused by EducaPag2 to EducaPag4.
        txtAlineado = TextAlign.LEFT;
        txtColor = colorNegro;
        
        txtTemp = "Tu mejor";
        posX = currentX;
        posY = 65.0F;        
        lblTexto = new Label (txtTemp, posX, posY, 370.0F, 300.0F, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);     
        
        txtTemp = "inversión siempre";
        posX = currentX;
        posY = 110.0F;        
        lblTexto = new Label (txtTemp, posX, posY, 370.0F, 300.0F, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);     
        
        txtTemp = "será la educación";
        posX = currentX;
        posY = 155.0F;        
        lblTexto = new Label (txtTemp, posX, posY, 370.0F, 300.0F, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);     
        
        txtTemp = "de tus hijos";
        posX = currentX;
        posY = 200.0F;        
        lblTexto = new Label (txtTemp, posX, posY, 370.0F, 300.0F, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);     
        
        // ----------------------------
        // ------- FOTO ESTUDIANTE
        // -----------------------------                  
        ruta = "src/ImgEducaLife/FotoPortada.jpg";
        posX = 0.0F;
        posY = 360.0F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        currentY += 80.0F;
        
        // ----------------------------
        // ------- DESCUBRIENDO LA VIDA JUNTOS
        // ----------------------------                
        txtTemp = "Descubriendo la vida juntos";
        posX = currentX;
        posY = 705.0F;   
        fontSize = 8.0F;
        lblTexto = new Label (txtTemp, posX, posY, 370.0F, 300.0F, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);             
    }
    
    /**
     * Education costs page: intro, two image facts separated by full-width rules, a fixed table of
     * daily, weekly and monthly student expenses with a totals row, a side caption and an earnings
     * fact.
     */
    private void EducaPag2 (){
        // -----------------------------------------------------------------------------------------------------
        // ----- AGREGA NUEVA PAG. AL DOCUMENTO
        // -----------------------------------------------------------------------------------------------------                
         paginaDoc = new Page(dimensions);           
        //  ALTURA DE LA PAG.
         alturaPag = paginaDoc.getDimensions().getBody().getHeight();
         
        documento.getPages().add(paginaDoc);
        
        // ----------------------------
        // ------- ¿QUE ES EDUCALIFE?
        // -----------------------------            
        txtTemp = "EducaLife";
        posX = 0.0F;
        posY = 0.0F;        
        fontSize = 20.0F;
        lblTexto = new Label (txtTemp, posX, posY, 370.0F, 300.0F, Font.getTimesBold(), fontSize, txtAlineado, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        // ----------------------------
        // ------- PLECA AZUL ----------
        // -----------------------------
        ruta = "src/Img/Pleca.png";
        posX = 0.0F;
        posY = 25.0F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        // ----------------------------------------------------
        // ==== EXPLICACIÓN DE QUE ES EDUCALIFE =======
        // ----------------------------------------------------  
        txtTemp = "Es un seguro que otorga una previsión financiera para la educación de tus hijos en caso de fallecimiento.";
        posX = 0.0F;
        posY = 30.0F;   
        fontSize = 10.0F;
        // Intro paragraphs wrap to anchoRen at 30 and 70; the section title follows at 125.
        lblTexto = new Label (txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        txtTemp = "Te ofrece protección durante el plazo contratado y tendrás el respaldo financiero necesario, ";
        txtTemp += "para poder atender cualquier imprevisto para que tu hijo alcance sus metas de estudio ";
        txtTemp += "sin que el dinero sea un factor determinante.";
        posX = 0.0F;
        posY = 70.0F;   
        fontSize = 10.0F;
        lblTexto = new Label (txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        // ----------------------------
        // ------- SABIAS QUE...
        // -----------------------------                
        txtTemp = "¿Sabías que...?";
        posX = 0.0F;
        posY = 125.0F;        
        fontSize = 20.0F;
        lblTexto = new Label (txtTemp, posX, posY, 370.0F, 300.0F, Font.getTimesBold(), fontSize, txtAlineado, colorAzul);        
        paginaDoc.getElements().add(lblTexto);
        
        // ----------------------------
        // ------- PLECA AZUL ----------
        // -----------------------------
        ruta = "src/Img/Pleca.png";
        posX = 0.0F;
        posY = 150.0F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);                        
        
        // ---------------------------------------------
        // ===== JOVENES ABANDONO SUS ESTUDIOS =========
        // ---------------------------------------------
        ruta = "src/ImgEducaLife/Imagen1Pag2.jpg";
        posX = 0.0F;
        posY = 170.0F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        txtTemp = "7 de cada 10 jóvenes abandonan sus estudios por falta de recursos.";
        posX = 145.0F;
        // Relative y: image at 170, its text at 175, rule at 230, next image at 250, its text at
        // 260, rule at 320.
        posY += 5.0F;
        fontSize = 10.0F;
        // Image captions start at x 145 and wrap at 240 points, ending at 385.
        lblTexto = new Label (txtTemp, posX, posY, 240.0F, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);                
        
        posX = 0.0F;
        posY = posY + 55.0F;
        line = new Line(posX, posY, posX + anchoRen, posY, 0.75F, colorGris, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        
        // -------------------------------------------
        // ==== COSTO PROMEDIO DE UNA CARRERA UNIVERSITARIA ========
        // --------------------------------------------        
        ruta = "src/ImgEducaLife/Imagen2Pag2.jpg";
        posX = 0.0F;
        posY = posY + 20.0F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        txtTemp = "Costo promedio de una carrera universitaria en escuela privada: $ 930,000.00 pesos.";
        posX = 145.0F;
        posY = posY + 10.0F;
        fontSize = 10.0F;
        lblTexto = new Label (txtTemp, posX, posY, 240.0F, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);                
        
        posX = 0.0F;
        posY = posY + 60.0F;
        line = new Line(posX, posY, posX + anchoRen, posY, 0.75F, colorGris, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        
        // -------------------------------------------
        // ==== TABLA GASTOS ESTUDIANTE EN MEXICO =========
        // --------------------------------------------                        
        anchoTmp.clear();
        anchoTmp.add(70.0F);
        anchoTmp.add(70.0F);
        anchoTmp.add(70.0F);
        anchoTmp.add(70.0F);
        posX = 170.0F;
        posY = 340.0F;        
        // Table at (170, 340) with four 70-point columns, 280 of its 285-point width.
        tblPresentacion = CreaTabla(posX, posY, 4, anchoTmp, 285.0F, 600.0F);
        tblPresentacion.getBorder().setWidth(0.0F);
        tblPresentacion.getCellDefault().setAlign(TextAlign.CENTER);                
        
        // Each RenGastosEstudiante call adds a data row and then a 10-point spacer row.
        RenGastosEstudiante("", "Diario", "Semanal", "Mensual", colorBlanco);
        RenGastosEstudiante("Alimentos", "$ 100.00", "$ 500.00", "$ 2,000.00", colorAzul);
        RenGastosEstudiante("Transporte", "$ 50.00", "$ 250.00", "$ 1,000.00", colorVerdeAgua);
        RenGastosEstudiante("Materiales", "$ 200.00", "$ 1,000.00", "$ 4,000.00", colorVerde);
                
        paginaDoc.getElements().add(tblPresentacion);                
        
        // ------------------------------------------
        // -------- TOTALES
        // ------------------------------------------
        renPresentacion = tblPresentacion.getRows().add(15.0F, Font.getHelvetica(), 10.0F, colorNegro, colorNegro); 
        renPresentacion.getCellDefault().getBorder().setWidth(0.0F);         
        renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());            

        // The totals are fixed text equal to the column sums above: 100 + 50 + 200 = 350 daily,
        // 500 + 250 + 1,000 = 1,750 weekly, 2,000 + 1,000 + 4,000 = 7,000 monthly.
        txtTemp = "";
        renPresentacion.getCells().add(txtTemp);
        txtTemp = "$ 350.00";
        renPresentacion.getCells().add(txtTemp);        
        txtTemp = "$ 1,750.00";
        renPresentacion.getCells().add(txtTemp);        
        txtTemp = " 7,000.00";
        renPresentacion.getCells().add(txtTemp);        
                
        // Only the three value cells get a white right border; the empty first cell has none.
        ColorBorde(1, colorBlanco, false, true, false, false, 0.5F);          
        ColorBorde(2, colorBlanco, false, true, false, false, 0.5F);          
        ColorBorde(3, colorBlanco, false, true, false, false, 0.5F);
        
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulOscuro);        
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorAzulOscuro);
        
        renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);
        renPresentacion.getCells().getCell2(2).setTextColor(colorBlanco);
        renPresentacion.getCells().getCell2(3).setTextColor(colorBlanco);
        
        txtTemp = "Además, un estudiante universitario en México puede llegar a gastar adicional a la colegiatura hasta:";
        posX = 0.0F;
        posY = 375.0F;
        fontSize = 10.0F;
        // Caption wrapped to 115 points at x 0, to the left of the table that starts at x 170.
        lblTexto = new Label (txtTemp, posX, posY, 115.0F, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);                
        
        // ----------------------------------------------------             
        // =============  JOVENES MAS ESCOLARIDAD
        // ---------------------------------------------------- 
        posX = 0.0F;
        // Rule at 500; the third image and its three text lines follow at 520, 535 and 565.
        posY = 500.0F;        
        line = new Line(posX, posY, posX + anchoRen, posY, 0.75F, colorGris, LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        
        ruta = "src/ImgEducaLife/Imagen3Pag2.jpg";
        posX = 0.0F;
        posY = posY + 20.0F;        
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        txtTemp = "Jóvenes con estudios universitarios";
        posX = 130.0F;
        posY = posY + 0.0F;                
        // The middle line is set larger (22 bold) than the 12-point lines around it.
        fontSize = 12.0F;
        lblTexto = new Label (txtTemp, posX, posY, 300.0F, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);          
        
        txtTemp = "ganan 78% más";
        posX = 130.0F;
        posY = posY + 15.0F;                
        fontSize = 22.0F;
        lblTexto = new Label (txtTemp, posX, posY, 300.0F, 300.0F, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);          
        
        txtTemp = "que aquellos que no los concluyen";
        posX = 130.0F;
        posY = posY + 30.0F;                
        fontSize = 12.0F;
        lblTexto = new Label (txtTemp, posX, posY, 300.0F, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);          
        
        txtTemp = "Fuente: OCDE (Organización para la cooperación y el Desarrollo Económicos).";
        posX = 0.0F;
        posY = 700.0F;
        fontSize = 8.0F;
        lblTexto = new Label (txtTemp, posX, posY, anchoRen, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);                        
    }        

    /**
     * Adds one expense row to tblPresentacion: the label cell filled in color with white text and
     * outlined on all sides, the value cells outlined in color on top, right and bottom, then a
     * 10-point empty row as a separator. renPresentacion is left pointing at that spacer row.
     */
    private void RenGastosEstudiante(String texto1, String texto2, String texto3, String texto4, RgbColor color) {
        renPresentacion = tblPresentacion.getRows().add(15.0F, Font.getHelvetica(), 10.0F, colorNegro, colorNegro); 
        renPresentacion.getCellDefault().getBorder().setWidth(0.0F);         
        renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());            

        txtTemp = texto1; 
        renPresentacion.getCells().add(txtTemp);

        txtTemp = texto2;
        renPresentacion.getCells().add(txtTemp);        

        txtTemp = texto3;
        renPresentacion.getCells().add(txtTemp);        

        txtTemp = texto4;
        renPresentacion.getCells().add(txtTemp);        

        // All four sides of the label cell take the row's colour, matching its fill.
        ColorBorde(0, color, true, true, true, true, 0.5F);  
        renPresentacion.getCells().getCell2(0).setBackgroundColor(color);        
        renPresentacion.getCells().getCell2(0).setTextColor(colorBlanco);

        ColorBorde(1, color, true, true, true, false, 0.5F);          
        ColorBorde(2, color, true, true, true, false, 0.5F);          
        ColorBorde(3, color, true, true, true, false, 0.5F);    

        paginaDoc.getElements().add(tblPresentacion);                

        // separador        
        renPresentacion = tblPresentacion.getRows().add(10.0F, Font.getHelvetica(), 10.0F, colorNegro, colorNegro); 
    }
	/**
	 * Coverage page with the same layout and y values as PerfectPag3 (icons at 55, 125, 205 and
	 * 275, footer from 595 to 702), using the EducaLife images.
	 */
	private void EducaPag3() {
		paginaDoc = new Page(dimensions);
		alturaPag = paginaDoc.getDimensions().getBody().getHeight(); 
		documento.getPages().add(paginaDoc);
		
		txtTemp = "Además, te protegemos en cualquiera de estas situaciones:";
		posX = 0f; posY = 0f; fontSize = 20f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getTimesBold(),fontSize,txtAlineado,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/Img/Pleca.png";		
		// Pleca at 45 under the title; each row then steps posY as in PerfectPag3.
		posX = 0f; posY+=45f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		ruta = "src/ImgEducaLife/Invalidez.jpg";		
		posX = 0f; posY+=10f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "Invalidez total y permanente";
		posX = 70f; posY+=0f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "60% de los nuevos casos de discapacidad entre la población jóven derivan de accidentes automovilísticos. ";
		txtTemp += "Principal afectación: inmovilidad o pérdida de las piernas.(1)";
		posX = 70f; posY+=15f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/ImgEducaLife/Muerte.jpg";		
		posX = 0f; posY+=55f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "Muerte accidental";
		posX = 70f; posY+=10f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "Cada día mueren 4 personas en México por accidentes viales. México ocupa el 7o lugar a nivel mundial.(2) ";
		posX = 70f; posY+=15f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/ImgEducaLife/Enfermedades.jpg";		
		posX = 0f; posY+=55f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "Graves enfermedades";
		posX = 70f; posY+=10f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "El 65% de las muertes en adultos jóvenes son causadas por enfermedades del corazón, cáncer y derrames cerebrales.(3) ";
		posX = 70f; posY+=15f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/ImgEducaLife/Funerarios.jpg";		
		posX = 0f; posY+=45f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "Gastos funerarios";
		posX = 70f; posY+=10f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "Pago de la suma asegurada contratada en esta cobertura adicional en caso de fallecimiento del asegurado titular. ";
		posX = 70f; posY+=15f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "1. Fuente: Desarrollo Integral de la Familia del Estado de México (DIFEM).";
		posX = 0f; posY+=45f; fontSize = 8f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "2. Fuente: Instituto Mexicano del Transporte (IMT).";
		posX = 0f; posY+=10f; fontSize = 8f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "3. Fuente: Organización Mundial de la Salud (OMS).";
		posX = 0f; posY+=10f; fontSize = 8f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/Img/Facebook.jpg";		
		// A jump of 230 from the third source (365) puts the icons at 595.
		posX = 125f; posY+=230f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		ruta = "src/Img/Tweeter.jpg";		
		posX = 140f; posY+=0f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "aseguradora.example";
		posX = 170f; posY+=5f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		posX = 250f; posY-=2f;
		line = new Line(posX,posY,posX,posY+17f,1.25f,colorAzul,LineStyle.getSolid());
		paginaDoc.getElements().add(line);
		
		txtTemp = "800 000 0000";
		posX = 255f; posY+=2f; fontSize = 12f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		posX = 0f; posY+=23f;
		line = new Line(posX,posY,anchoRen,posY,0.75f,colorGris,LineStyle.getSolid());
		paginaDoc.getElements().add(line);
		
		txtTemp = "Los productos y servicios son ofrecidos por Aseguradora Ejemplo, S.A. de C.V. filial de Grupo Ejemplo Inc. ";
		txtTemp += "que operan bajo la marca Aseguradora Ejemplo. Todo lo anterior de acuerdo a las Condiciones Generales ";
		txtTemp += "del seguro contratado";
		posX = 0f; posY+=7f; fontSize = 8f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorGris);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/Img/LogoProtegido.jpg";		
		posX = -18f; posY+=40f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "Descubriendo la vida juntos";
		posX = 340f; posY+=32f; fontSize = 8f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
	}
	
	/**
	 * Cost comparison page. It works out the years left until the child turns 18 and, only when
	 * that is positive, fills the page with the client's data, a table of university costs per
	 * school and column, and a table of yearly saving needed without and with the product;
	 * otherwise the page keeps just the logo.
	 */
	private void EducaPag4() {
		paginaDoc = new Page(dimensions);
		alturaPag = paginaDoc.getDimensions().getBody().getHeight(); 
		documento.getPages().add(paginaDoc);
		
		currentX = 0f; currentY = 0f;
				
		ruta = "src/ImgEducaLife/LogoEducaLife.jpg";
		imagen = CargaImagen(ruta,0f,currentY);
		paginaDoc.getElements().add(imagen);
		
		currentY += 80f;	
		
		//Calcula cuantos años le falta a tu hijo entrar a la universidad
		Integer edadUniversidad = 18;
		// Example: a child aged 6 gives 12 years; a child aged 18 or older gives 0 or less, and
		// the block below is skipped.
		Integer anosUni = edadUniversidad - datosvi.edadRealMenor;
		
		if (anosUni>0) {
			txtTemp = "Nombre del asegurado: " + datosvi.nombreTitularEdu;
			posX = 0f; posY=40f;fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
			
			String sexo;
			// Any value other than "M" prints Femenino; a null sexoTitularEdu would throw
			// NullPointerException here.
			if (datosvi.sexoTitularEdu.equals("M")) {
				sexo = "Masculino";
			} else {
				sexo = "Femenino";
			}
			txtTemp = "Sexo: " + sexo;
			posX = 0f; posY+=30f;fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
			
			txtTemp = "Edad: " + genSubs.FormatoNumInteger("##",datosvi.edadRealEdu);
			// posX advances 140 each time, placing sex, age and term at x 0, 140 and 280 on one
			// line at y 70.
			posX += 140f; posY+=0f;fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
			
			txtTemp = "Plazo de ahorro: " + genSubs.FormatoNumInteger("##",datosvi.plazoDotal) + " años";
			posX += 140f; posY+=0f;fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
			
			txtTemp = "En " + genSubs.FormatoNumInteger("##",anosUni) + " años,tu hijo " + datosvi.nombreMenor + " de " + genSubs.FormatoNumInteger("##",datosvi.edadRealMenor) + " años de edad,";
			txtTemp += " comenzará a estudiar su carrera universitaria. ¿Y tú, ya comenzaste a ahorrar?";
			// The sentence goes at 70 + 30 = 100, back at x 0.
			posX = 0f; posY=posY + 30f; fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
	
			//Creamos la tabla
			
			anchoTmp.clear();
			anchoTmp.add(40f); anchoTmp.add(70f); anchoTmp.add(70f); anchoTmp.add(70f);
			posX = 0f; posY = 160f;
			// Four columns of 40 + 70 + 70 + 70 = 250 inside a 255-wide table at x 0; the second
			// table starts at x 255, right after it.
			tblPresentacion = CreaTabla(posX, posY, 4, anchoTmp, 255f, 600f);
			tblPresentacion.getBorder().setWidth(1f);
			tblPresentacion.getBorder().setColor(colorBlanco);
	
			tblPresentacion.getCellDefault().setAlign(TextAlign.CENTER);
			
			// Agregamos el primer renglon y el color de fondo
			renPresentacion = tblPresentacion.getRows().add(30f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
			renPresentacion.getCellDefault().getBorder().setWidth(1.0F);
			renPresentacion.getCellDefault().setBackgroundColor(colorBlanco);
			renPresentacion.getCellDefault().getBorder().setColor(colorBlanco);
	
			txtTemp = "";
			renPresentacion.getCells().add(txtTemp);
			
			//Agregamos los datos
			txtTemp = "Costos universitarios";
			// One empty corner cell and a heading spanning the three value columns, so the spanned
			// heading is cell index 1.
			renPresentacion.getCells().add(txtTemp,3);
	
			renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulOscuro);
			renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(1).setVAlign(VAlign.CENTER);
			paginaDoc.getElements().add(tblPresentacion);
			
			renPresentacion = tblPresentacion.getRows().add(20f, Font.getHelvetica(), 10f, colorNegro, colorNegro);
			renPresentacion.getCellDefault().getBorder().setWidth(1.0F);
			renPresentacion.getCellDefault().setBackgroundColor(colorBlanco);
			renPresentacion.getCellDefault().getBorder().setColor(colorBlanco);
			txtTemp = "";
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
			Integer ano1,ano2,ano3;
			// Fixed column headings, each formatted with pattern "####".
			ano1 = 2017; ano2 = 2027; ano3 = 2036;
			
			txtTemp = genSubs.FormatoNumInteger("####",ano1);
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzul);
			renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(1).setVAlign(VAlign.CENTER);
			
			txtTemp = genSubs.FormatoNumInteger("####",ano2);
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(2).setBackgroundColor(colorAzul);	
			renPresentacion.getCells().getCell2(2).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(2).setVAlign(VAlign.CENTER);
			
			txtTemp = genSubs.FormatoNumInteger("####",ano3);
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(3).setBackgroundColor(colorAzul);	
			renPresentacion.getCells().getCell2(3).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(3).setVAlign(VAlign.CENTER);
			
			Double importe1,importe2,importe3;
			importe1 = 743890d; importe2 = 1211718d; importe3 = 1790260d;
			// Each RenCostoUniversitario call adds one school row with three fixed amounts.
			RenCostoUniversitario("ITAM",importe1,importe2,importe3);
			
			importe1 = 922643d; importe2 = 1502888d; importe3 = 2220451d;
			RenCostoUniversitario("IBERO",importe1,importe2,importe3);
			
			importe1 = 936370d; importe2 = 1525248d; importe3 = 2253486d;
			RenCostoUniversitario("TEC",importe1,importe2,importe3);
			
			anchoTmp.clear();
			anchoTmp.add(95f); anchoTmp.add(95f);
			posX = 255f; posY = 160f;
			// Second table at (255, 160), level with the first, with 95 + 95 = 190 of its
			// 195-point width.
			tblPresentacion = CreaTabla(posX, posY, 2, anchoTmp, 195f, 600f);
			tblPresentacion.getBorder().setWidth(1f);
			tblPresentacion.getBorder().setColor(colorBlanco);
	
			tblPresentacion.getCellDefault().setAlign(TextAlign.CENTER);
			
			// Agregamos el primer renglon y el color de fondo
			renPresentacion = tblPresentacion.getRows().add(30f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
			renPresentacion.getCellDefault().getBorder().setWidth(1.0F);
			renPresentacion.getCellDefault().setBackgroundColor(colorBlanco);
			renPresentacion.getCellDefault().getBorder().setColor(colorBlanco);
	
			txtTemp = "Ahorro anual necesario";
			// The heading spans both columns, so it is cell index 0.
			renPresentacion.getCells().add(txtTemp,2);
	
			renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzulOscuro);
			renPresentacion.getCells().getCell2(0).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(0).setVAlign(VAlign.CENTER);
			paginaDoc.getElements().add(tblPresentacion);
			
			renPresentacion = tblPresentacion.getRows().add(20f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
			renPresentacion.getCellDefault().getBorder().setWidth(1.0F);
			renPresentacion.getCellDefault().setBackgroundColor(colorBlanco);
			renPresentacion.getCellDefault().getBorder().setColor(colorBlanco);
			txtTemp = "Sin EducaLife";
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(0).setBackgroundColor(colorVerde1);	
			renPresentacion.getCells().getCell2(0).setTextColor(colorNegro);
			renPresentacion.getCells().getCell2(0).setVAlign(VAlign.CENTER);
		
			
			txtTemp = "Con EducaLife";
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(1).setBackgroundColor(colorVerdeAgua1);	
			renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(1).setVAlign(VAlign.CENTER);
			
			// Fixed amounts, one row per school in the same order as the cost table.
			importe1 = 99458d; importe2 = 45305d;
			RenAhorroNecesario(importe1,importe2);
			
			importe1 = 123358d; importe2 = 83099d;
			RenAhorroNecesario(importe1,importe2);
			
			importe1 = 125193d; importe2 = 84372d;
			RenAhorroNecesario(importe1,importe2);
				
			paginaDoc.getElements().add(tblPresentacion);
	
			// The sum insured is formatted with pattern "$###,###".
			txtTemp = "Con EducaLife, dejas a tus beneficiarios con una Suma Asegurada de: " + genSubs.FormatoNumInteger("$###,###",datosvi.sumaBASedu);
			posX = 0f; posY=300f; fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
			
			txtTemp = "Este documento sólo constituye una cotización y, por lo tanto, no representa garantía alguna de que la misma ";
			txtTemp+= "será aceptada por Aseguradora Ejemplo, S.A. de C.V.";
			// currentX is 0, set at the top of this method.
			posX = currentX; posY = 650f; fontSize = 8f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,txtColor);
			paginaDoc.getElements().add(lblTexto);
			
			txtTemp = "Descubriendo la vida juntos";
			posX = currentX; posY = 705f; fontSize = 8f;
			lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,txtColor);
			paginaDoc.getElements().add(lblTexto);
		}
	}
    //Renglon para el cuadro de costo universsitario
    private void RenCostoUniversitario(String escuela, Double importe1, Double importe2, Double importe3){
        // Adds a 20-point row to tblPresentacion with the school name in a blue cell with white
        // text and three amounts in light blue cells, each formatted with "$###,###"; the current
        // table must have four columns.
        renPresentacion = tblPresentacion.getRows().add(20F,
                Font.getHelvetica(), 10F, colorNegro, colorNegro);
        renPresentacion.getCellDefault().getBorder().setColor(colorBlanco);
        //Columna 1
        renPresentacion.getCells().add(escuela);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzul);
        renPresentacion.getCells().getCell2(0).setTextColor(colorBlanco);
        renPresentacion.getCells().getCell2(0).setVAlign(VAlign.CENTER);
        //Columna2
        txtTemp = genSubs.FormatoNumDouble( "$###,###",importe1);
        renPresentacion.getCells().add(txtTemp);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
        renPresentacion.getCells().getCell2(1).setTextColor(colorNegro);
        renPresentacion.getCells().getCell2(1).setVAlign(VAlign.CENTER);
        //Columna3
        txtTemp = genSubs.FormatoNumDouble( "$###,###",importe2);
        renPresentacion.getCells().add(txtTemp);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorAzulClaro);
        renPresentacion.getCells().getCell2(2).setTextColor(colorNegro);
        renPresentacion.getCells().getCell2(2).setVAlign(VAlign.CENTER);
        //Columan4
        txtTemp = genSubs.FormatoNumDouble( "$###,###",importe3);
        renPresentacion.getCells().add(txtTemp);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);
        renPresentacion.getCells().getCell2(3).setTextColor(colorNegro);
        renPresentacion.getCells().getCell2(3).setVAlign(VAlign.CENTER);
    }//Renglon costo universitario

    //Renglon para el cuadro de ahorro necesario
    private void RenAhorroNecesario(Double importe1, Double importe2){
        // Adds a two-cell row to the saving table: the amount without the product on light green,
        // the amount with it on light teal, both in black text.
        renPresentacion = tblPresentacion.getRows().add(20F,
                Font.getHelvetica(), 10F, colorNegro, colorNegro);
        renPresentacion.getCellDefault().getBorder().setColor(colorBlanco);
        //Columna 1
        txtTemp = genSubs.FormatoNumDouble( "$###,###",importe1);
        renPresentacion.getCells().add(txtTemp);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorVerde2);
        renPresentacion.getCells().getCell2(0).setTextColor(colorNegro);
        renPresentacion.getCells().getCell2(0).setVAlign(VAlign.CENTER);
        //Columna2
        txtTemp = genSubs.FormatoNumDouble( "$###,###",importe2);
        renPresentacion.getCells().add(txtTemp);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorVerdeAgua2);
        renPresentacion.getCells().getCell2(1).setTextColor(colorNegro);
        renPresentacion.getCells().getCell2(1).setVAlign(VAlign.CENTER);
    }//Renglon ahorro necesario

    //Presentación a la persona clave
    private void PresentacionPersonaClave() {
        // Order matters: ClavePag3 computes utilidadBrutaSin and utilidadBrutaCon and leaves ruta
        // on the pleca image, and ClavePag4 reads all three.
        ClavePag1();
        ClavePag2();
        ClavePag3();
        ClavePag4();
    }//Presentación a persona clave

    //Página 1 de la presentación Clave
    private void ClavePag1() {
        //Encabezado
        currentX = 0F;
        // Cover for the Persona Clave version, drawn on the existing cover page with the same
        // title lines as TotalPag1.
        currentY = 0F;
        ruta = "src/ImgClave/LogoClave.jpg";
        imagen = CargaImagen(ruta, 0F, currentY);
        paginaDoc.getElements().add(imagen);
        currentY = currentY +80;
        //Portada
        fontSize = 45F;
        txtAlineado = TextAlign.LEFT;
        // LEFT alignment and black set here are used for the cover's title and slogan.
        txtColor = colorNegro;
        txtTemp = "Asegura tu futuro";
        posX = currentX;
        posY = 65F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "con una amplia";
        posX = currentX;
        posY = 110F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "protección";
        posX = currentX;
        posY = 155F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "financiera";
        posX = currentX;
        posY = 200F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);

        ruta = "src/ImgClave/FotoPortada.jpg";
        posX = 0F;
        posY = 360F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        currentY = currentY + 80;

        //Pie de página
        txtTemp = "Descubriendo la vida juntos";
        posX = currentX;
        posY = 705F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
    }//Página 1 de la presentación Clave

    //Página 2 de la presentación Clave
    private void ClavePag2() {
        //Añadir Página 2
        paginaDoc = new Page(dimensions);
        // The new page is appended first; positions then run down from a quote at the top to the
        // benefits list at 565, advancing posY from the heading at 110.
        documento.getPages().add(paginaDoc);
        //Imagen
        ruta = "src/ImgClave/Imagen1Pag2.jpg";
        posX = 0F;
        posY = 0F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Añadir las comillas
        ruta = "src/ImgClave/Comillas.jpg";
        posX = 100F;
        posY = 0F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Encabezado
        txtTemp = "El éxito de todo negocio depende de los hombres y mujeres que trabajan ";
        txtTemp = txtTemp + "en él. Sus habilidades, talento y experiencia son activos intangibles.";
        // An escaped double quote closes the quoted text.
        txtTemp = txtTemp + "\"";
        posX = 100F;
        posY = 40F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getHelvetica(),
                fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Fuente de la cita
        txtTemp = "Fuente: Pymempresario (Hombre clave... toda empresa tiene uno, 1015). ";
        posX = 100F;
        posY = 70F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, 370F, 300F, Font.getHelvetica(),
                fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Preguntas
        txtTemp = "¿Sabes quién es una persona clave dentro de tu empresa?";
        posX = 0F;
        posY = 110F;
        fontSize = 20F;
        lblTexto = new Label(txtTemp, posX, posY, 360F, 300F, Font.getTimesBold(),
                fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        //Pleca
        ruta = "src/Img/Pleca.png";
        posX = 0F;
        // Pleca 50 points under the 20-point question: 110 + 50 = 160.
        posY = posY +50F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Texto con ancho
        txtTemp = "Es la persona que por sus capacidades y habilidades contribuye sustancialmente en la  ";
        txtTemp = txtTemp + "operación y funcionamiento de tu negocio o empresa, así como en la generación ";
        txtTemp = txtTemp + "de utilidades.";
        posX = 0F;
        // Explanation at 175, then the first question at 215 and its box at 230.
        posY = posY +15F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(),
                fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Más preguntas
        txtTemp = "¿Quién considerarías que es una persona clave dentro de tu empresa?";
        posX = 0F;
        posY = posY +40F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelveticaBold(),
                fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Rectángulo para ingresar datos
        posX = 0F;
        posY = posY + 15;
        ancho = anchoRen;
        alto = 20F;
        // Grey 450-by-20 boxes under each question, left empty on the page.
        rectangulo = new Rectangle(posX, posY, ancho, alto, colorGrisClaro,colorGrisClaro);
        paginaDoc.getElements().add(rectangulo);
        //Tercera cuestión
        txtTemp = "¿Sabes qué pasaría con tu empresa si esta persona llega a faltar?";
        posX = 0F;
        posY = posY + 45;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelveticaBold(),
                fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Rectángulo para ingresar datos
        posX = 0F;
        // Second box at 275 + 15 = 290.
        posY = posY + 15;
        ancho = anchoRen;
        alto = 20F;
        rectangulo = new Rectangle(posX, posY, ancho, alto, colorGrisClaro,colorGrisClaro);
        paginaDoc.getElements().add(rectangulo);
        //Imagen
        ruta = "src/ImgClave/Imagen2Pag2.jpg";
        posX = 0F;
        // Image at 325, with its heading at x 80 on the same y and the bullet list 25 lower at
        // 350.
        posY = posY + 35;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Texto de la imagen
        txtTemp = "¿Sabías que con la pérdida de una persona clave las empresas sufren...?";
        posX = 80F;
        posY = posY + 0F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelveticaBold(),
                fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Crear lista de inconvenientes
        posX = 65F;
        posY = posY +25;
        ancho = 350F;
        alto = 100F;
        fontSize = 10F;
        lista =new UnorderedList(posX, posY,  ancho,   alto, Font.getHelvetica(), fontSize,
                UnorderedListStyle.DISC);
        txtTemp = "Disminuci\u00f3n de ventas y utilidades                                                                               ";
        lista.getListItems().add(txtTemp);
        txtTemp = "Problemas por falta de talento                                                                                   ";
        lista.getListItems().add(txtTemp);
        txtTemp = "Cierre de l\u00edneas de cr\u00e9dito                                                                                      ";
        lista.getListItems().add(txtTemp);
        txtTemp = "Gastos extraordinarios por la b\u00fasqueda y capacitaci\u00f3n de un sustituto                                            ";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);
        //Palabras finales de la página
        txtTemp = "¡Se pone en riesgo la continuidad de tu empresa!";
        posX = 80F;
        // The warning lands at 350 + 100 = 450, below the list's 100-point height.
        posY = posY + 100F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelveticaBold(),
                fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        //Persona Clave
        txtTemp = "Persona Clave";
        posX = 0F;
        // Section title at 490, pleca at 515, text at 530, image and second list at 565.
        posY = posY + 40F;
        fontSize = 20F;
        lblTexto = new Label(txtTemp, posX, posY, 360F, 300F, Font.getTimesBold(),
                fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        //Imagen
        ruta = "src/Img/Pleca.png";
        posX = 0F;
        posY = posY +25F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Texto con ancho
        txtTemp = "Sabemos que pera ti tu negocio no es sólo una empresa sino un ";
        txtTemp = txtTemp + "patrimonio, por ello con ";
        txtTemp = txtTemp + "nuestro producto Persona Clave te ayudamos a:";
        posX = 0F;
        posY = posY + 15F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(),
                fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Imagen
        ruta = "src/ImgClave/Imagen3Pag2.jpg";
        posX = 0F;
        posY = posY + 35;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Crear lista de beneficios
        posX = 65F;
        // Adding 0 starts the list level with the image, to its right at x 65.
        posY = posY +0F;
        ancho = 350F;
        alto = 100F;
        fontSize = 10F;
        lista =new UnorderedList(posX, posY,  ancho,   alto, Font.getHelvetica(), fontSize,
                UnorderedListStyle.DISC);
        txtTemp = "Proteger y garantizar el correcto funcionamiento de tu empresa en caso de sufrir la";
        txtTemp = txtTemp +" pérdida de la Persona Clave.";
        txtTemp = txtTemp + "                                                                                                         ";
        lista.getListItems().add(txtTemp);

        txtTemp = "Asegurar la permanencia de tu Persona Clave en la empresa a través ";
        txtTemp = txtTemp + "de este instrumento, que podrás otorgar como una compensación adicional.";
        txtTemp = txtTemp + "                                                                                                          ";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);
        paginaDoc.getElements().add(lblTexto);
    }//Página 2 de la presentación Clave

    /**
     * Business comparison page: benefit lines that mix bold and regular words, a nine-row table of
     * the company's year with and without the premium, and a legal note. It sets utilidadBrutaSin
     * and utilidadBrutaCon, which ClavePag4 uses later.
     */
    private void ClavePag3(){
        
        paginaDoc = new Page(dimensions);
        documento.getPages().add(paginaDoc);
        
        // TEXTO SUPERIOR
        txtTemp = "Recuerda que nuestro seguro es, además, un instrumento inembargable e indisputable, ";
        txtTemp += "regulado en México por la CNSF, la Condusef y la SHCP(*). Disponible en Pesos Crecientes y Dólares.";
        posX = 0f; posY = 15f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);        
        
        // TEXTO SUPERIOR 2
        txtTemp = "Queremos apoyarte con la capitalización de tu negocio de forma segura y programada.";
        // Second paragraph at 15 + 35 = 50, third at 62, first image at 77.
        posX = 0f; posY = posY + 35f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto); 
        
        // TEXTO SUPERIOR 3
        txtTemp = "Por ello, contratar un seguro Persona Clave es la mejor opción, ya que te permite:";
        posX = 0f; posY = posY + 12f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);         
               
        // IMAGEN 1        
        ruta = "src/ImgClave/Imagen1Pag3.jpg";
        posX = 0f; posY = posY + 15f;
        imagen = CargaImagen(ruta,posX,posY);
        paginaDoc.getElements().add(imagen);
        
        // TEXTO 1
        txtTemp = "Ahorrar ";
        posX = 70f; posY = posY + 20f;
        fontSize = 10f;
        // The bold word is measured at size 10 in its own font, so the regular text can start
        // exactly where it ends on the same line.
        anchoTexto = Font.getHelveticaBold().getTextWidth(txtTemp, fontSize);
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelveticaBold(), fontSize, TextAlign.LEFT , colorAzul);
        paginaDoc.getElements().add(lblTexto);  
        txtTemp = "a un plazo de 10 y hasta 20 años";
        // Regular text starts at 70 plus the measured width of the bold word.
        posX = posX + anchoTexto; posY = posY + 0f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);
                
        // IMAGEN 2
        ruta = "src/ImgClave/Imagen2Pag3.jpg";
        // Each benefit row: image first, text 20 points below the image's top.
        posX = 0f; posY = posY + 45f;
        imagen = CargaImagen(ruta,posX,posY);
        paginaDoc.getElements().add(imagen);
        
        // TEXTO 2
        txtTemp = "Deduce ";
        posX = 70f; posY = posY + 20f;
        fontSize = 10f;
        anchoTexto = Font.getHelveticaBold().getTextWidth(txtTemp, fontSize);
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelveticaBold(), fontSize, TextAlign.LEFT , colorAzul);
        paginaDoc.getElements().add(lblTexto);  
        txtTemp = "fiscalmente cada aportación realizada al 100%";
        posX = posX + anchoTexto; posY = posY + 0f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);
                
        // IMAGEN 3
        ruta = "src/ImgClave/Imagen3Pag3.jpg";
        posX = 0f; posY = posY + 50f;
        imagen = CargaImagen(ruta,posX,posY);
        paginaDoc.getElements().add(imagen);
        
        // TEXTO 3
        txtTemp = "Obtener ";
        posX = 70f; posY = posY + 20f;
        fontSize = 10f;
        // "Obtener " is regular, so it is measured with the regular font before the bold word that
        // follows.
        anchoTexto = Font.getHelvetica().getTextWidth(txtTemp, fontSize);
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);  
        txtTemp = "rendimientos ";
        posX = posX + anchoTexto; posY = posY + 0f;
        fontSize = 10f;
        // Each run is measured with the same font it is drawn in, so the three labels join into
        // one line.
        anchoTexto = Font.getHelveticaBold().getTextWidth(txtTemp, fontSize);
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelveticaBold(), fontSize, TextAlign.LEFT , colorAzul);
        paginaDoc.getElements().add(lblTexto);  
        txtTemp = "garantizados ";
        posX = posX + anchoTexto; posY = posY + 0f;
        fontSize = 10f;
        anchoTexto = Font.getHelvetica().getTextWidth(txtTemp, fontSize);
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        // IMAGEN 4
        ruta = "src/ImgClave/Imagen4Pag3.jpg";
        posX = 0f; posY = posY + 50f;
        imagen = CargaImagen(ruta,posX,posY);
        paginaDoc.getElements().add(imagen);
        
        // TEXTO 4
        txtTemp = "Disminuir el ";
        posX = 70f; posY = posY + 20f;
        fontSize = 10f;
        anchoTexto = Font.getHelvetica().getTextWidth(txtTemp, fontSize);
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);  
        txtTemp = "PTU ";
        // An extra 5 points of space separate "Disminuir el " from the bold word.
        posX = posX + (anchoTexto + 5f); posY = posY + 0f;
        fontSize = 10f;
        anchoTexto = Font.getHelveticaBold().getTextWidth(txtTemp, fontSize);
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelveticaBold(), fontSize, TextAlign.LEFT , colorAzul);
        paginaDoc.getElements().add(lblTexto);  
        txtTemp = "de tu empresa ";
        posX = posX + anchoTexto; posY = posY + 0f;
        fontSize = 10f;
        anchoTexto = Font.getHelvetica().getTextWidth(txtTemp, fontSize);
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        // IMAGEN 5
        ruta = "src/ImgClave/Imagen5Pag3.jpg";
        posX = 0f; posY = posY + 55f;
        imagen = CargaImagen(ruta,posX,posY);
        paginaDoc.getElements().add(imagen);
        
        // TEXTO 5
        txtTemp = "Mantener ";
        posX = 70f; posY = posY + 15f;
        fontSize = 10f;
        anchoTexto = Font.getHelveticaBold().getTextWidth(txtTemp, fontSize);
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelveticaBold(), fontSize, TextAlign.LEFT , colorAzul);
        paginaDoc.getElements().add(lblTexto);  
        txtTemp = "la posición de la empresa durante un período de ajuste a causa ";
        posX = posX + anchoTexto; posY = posY + 0f;
        fontSize = 10f;
        // A 350-point box (anchoRen - 100) stops this run from spreading under the next line; the
        // rest of the sentence goes on its own line at x 70, 12 points lower.
        lblTexto = new Label(txtTemp, posX, posY, anchoRen - 100f, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);
        txtTemp = "de la baja de una Persona Clave";
        posX = 70f; posY = posY + 12f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen - 100f, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        // TEXTO FINAL
        txtTemp = "¡No pongas en riesgo el futuro de tus empleados y familia!";
        // The closing line lands 45 below the last text line.
        posX = 0f; posY = posY + 45f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);    
        
        // CREA LA TABLA DE LA PÁGINA
        anchoTmp.clear();
        // Widths 100 + 115 + 100 + 115 = 430, a label and a value column for each scenario.
        anchoTmp.add(100f); anchoTmp.add(115f);
        anchoTmp.add(100f); anchoTmp.add(115f);
        // The table starts 15 points under the closing line.
        posX = 0f; posY = posY + 15f;
        tblPresentacion = CreaTabla(posX,posY,4,anchoTmp,anchoRen,200f);
        tblPresentacion.getBorder().setWidth(0f);
        
        // CREA TITULOS DE COLUMNA
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);
        String string1 = "Ejercicio sin contratar seguro para";
        String string2 = "Ejercicio contratando seguro para";
        String string3 = "";
        String string4 = "";               
        // Two headings, each spanning two columns, so this row has only cells 0 and 1.
        renPresentacion.getCells().add(string1,2);
        renPresentacion.getCells().add(string2,2);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzul);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzul);   
        renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);  
        
        // COLOR DE LOS BORDES, COLUMNAS FUSIONADAS
        ColorBorde(0,colorBlanco,false,true,false,false,0.5f);  
        ColorBorde(1,colorBlanco,false,false,false,false,0.5f);            
        
        // CREA SUB TITULOS DE COLUMNA        
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);
        string1 = "Persona Clave";
        string2 = "Persona Clave";
        string3 = "";
        string4 = "";               
        renPresentacion.getCells().add(string1,2);
        renPresentacion.getCells().add(string2,2);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzul);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzul);  
        renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);
        
        // COLOR DE LOS BORDES, COLUMNAS FUSIONADAS
        ColorBorde(0,colorBlanco,false,true,true,false,0.5f);  
        ColorBorde(1,colorBlanco,false,false,true,false,0.5f);  
        
        // CREA FILA
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().getBorder().setWidth(0f);
        renPresentacion.getCellDefault().setAlign(TextAlign.LEFT);
        renPresentacion.getCellDefault().setTextColor(colorNegro);
        string1 = "Ingresos";
        // Sales appear in both scenarios; only the premium row differs between them.
        string2 = genSubs.FormatoNumDouble("###,###",datosvi.ventaAnual);
        string3 = "Ingresos";
        string4 = genSubs.FormatoNumDouble("###,###",datosvi.ventaAnual);
        renPresentacion.getCells().add(string1);
        renPresentacion.getCells().add(string2);
        renPresentacion.getCells().add(string3);
        renPresentacion.getCells().add(string4);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorGrisClave1);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorGrisClave2);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorGrisClave1);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorGrisClave2);
        renPresentacion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renPresentacion.getCells().getCell2(3).setAlign(TextAlign.CENTER);
        
        // COLOR DE LOS BORDES
        ColorBorde(0,colorBlanco,false,true,true,false,0.5f);  
        ColorBorde(1,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(2,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(3,colorBlanco,false,true,false,false,0.5f); 
        
        // CREA FILA
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().getBorder().setWidth(0f);
        renPresentacion.getCellDefault().setAlign(TextAlign.LEFT);
        renPresentacion.getCellDefault().setTextColor(colorNegro);
        string1 = "Egresos";
        string2 = genSubs.FormatoNumDouble("###,###",datosvi.gastoAnual);
        string3 = "Egresos";
        string4 = genSubs.FormatoNumDouble("###,###",datosvi.gastoAnual);
        renPresentacion.getCells().add(string1);
        renPresentacion.getCells().add(string2);
        renPresentacion.getCells().add(string3);
        renPresentacion.getCells().add(string4);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorGrisClave1);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorGrisClave2);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorGrisClave1);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorGrisClave2);
        renPresentacion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renPresentacion.getCells().getCell2(3).setAlign(TextAlign.CENTER);
        
        // COLOR DE LOS BORDES
        ColorBorde(0,colorBlanco,false,true,true,false,0.5f);  
        ColorBorde(1,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(2,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(3,colorBlanco,false,true,false,false,0.5f); 
        
        // CREA FILA
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().getBorder().setWidth(0f);
        renPresentacion.getCellDefault().setAlign(TextAlign.LEFT);
        renPresentacion.getCellDefault().setTextColor(colorBlanco);
        // Both scenarios start from the same gross profit, sales minus expenses: 1,000,000 -
        // 600,000 = 400,000.
        utilidadBrutaSin = datosvi.ventaAnual - datosvi.gastoAnual;
        utilidadBrutaCon = utilidadBrutaSin;
        string1 = "Utilidad bruta";
        string2 = genSubs.FormatoNumDouble("###,###",utilidadBrutaSin);
        string3 = "Utilidad bruta";
        string4 = genSubs.FormatoNumDouble("###,###",utilidadBrutaCon);
        renPresentacion.getCells().add(string1);
        renPresentacion.getCells().add(string2);
        renPresentacion.getCells().add(string3);
        renPresentacion.getCells().add(string4);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renPresentacion.getCells().getCell2(3).setAlign(TextAlign.CENTER);
        
        // COLOR DE LOS BORDES
        ColorBorde(0,colorBlanco,false,true,true,false,0.5f);  
        ColorBorde(1,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(2,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(3,colorBlanco,false,true,false,false,0.5f);
        
        // CREA FILA
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().getBorder().setWidth(0f);
        renPresentacion.getCellDefault().setAlign(TextAlign.LEFT);
        renPresentacion.getCellDefault().setTextColor(colorNegro);
        string1 = "Pago de prima";
        // The without scenario pays no premium, shown as 0.
        string2 = genSubs.FormatoNumDouble("###,###",0.0);
        string3 = "Pago de prima";
        string4 = genSubs.FormatoNumDouble("###,###",datosvi.primaTOT);
        renPresentacion.getCells().add(string1);
        renPresentacion.getCells().add(string2);
        renPresentacion.getCells().add(string3);
        renPresentacion.getCells().add(string4);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorGrisClave1);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorGrisClave2);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorGrisClave1);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorGrisClave2);
        renPresentacion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renPresentacion.getCells().getCell2(3).setAlign(TextAlign.CENTER);
        
        // COLOR DE LOS BORDES
        ColorBorde(0,colorBlanco,false,true,true,false,0.5f);  
        ColorBorde(1,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(2,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(3,colorBlanco,false,true,false,false,0.5f); 
        
        // CREA FILA
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().getBorder().setWidth(0f);
        renPresentacion.getCellDefault().setAlign(TextAlign.LEFT);
        renPresentacion.getCellDefault().setTextColor(colorNegro);
        string1 = "ISR";
        Double isrSin,isrCon;
        // For dollar quotes the profit is multiplied by tipoCambioDolar before the bracket lookup
        // and the tax is divided back, so the bracket table works on converted amounts while the
        // cell shows the quote's currency.
        if (datosvi.monedaSel.equals("Dólares")) {
            isrSin = DeterminaISR(utilidadBrutaSin * datosvi.tipoCambioDolar) / datosvi.tipoCambioDolar; 
        } else {
            isrSin = DeterminaISR(utilidadBrutaSin);
        }        
        string2 = genSubs.FormatoNumDouble("###,###",isrSin);
        string3 = "ISR";
        if (datosvi.monedaSel.equals("Dólares")) {
            // With the premium, ISR is taken on profit minus primaTOT: 400,000 - 50,000 = 350,000.
            isrCon = DeterminaISR((utilidadBrutaCon - datosvi.primaTOT) * datosvi.tipoCambioDolar) / datosvi.tipoCambioDolar;
        } else {
            isrCon = DeterminaISR(utilidadBrutaCon - datosvi.primaTOT);
        }        
        // ahorroISR holds the yearly ISR difference between the two scenarios.
        ahorroISR = isrSin - isrCon;        
        string4 = genSubs.FormatoNumDouble("###,###", isrCon);
        renPresentacion.getCells().add(string1);
        renPresentacion.getCells().add(string2);
        renPresentacion.getCells().add(string3);
        renPresentacion.getCells().add(string4);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorGrisClave1);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorGrisClave2);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorGrisClave1);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorGrisClave2);
        renPresentacion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renPresentacion.getCells().getCell2(3).setAlign(TextAlign.CENTER);
        
        // COLOR DE LOS BORDES
        ColorBorde(0,colorBlanco,false,true,true,false,0.5f);  
        ColorBorde(1,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(2,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(3,colorBlanco,false,true,false,false,0.5f); 
        
        // CREA FILA
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().getBorder().setWidth(0f);
        renPresentacion.getCellDefault().setAlign(TextAlign.LEFT);
        renPresentacion.getCellDefault().setTextColor(colorNegro);
        string1 = "PTU";
        // PTU is 10% of profit: 40,000 without the premium; with a 50,000 premium, 10% of 350,000
        // = 35,000.
        Double ptuSin = utilidadBrutaSin * 0.10;
        string2 = genSubs.FormatoNumDouble("###,###",ptuSin);
        string3 = "PTU";
        Double ptuCon = (utilidadBrutaCon - datosvi.primaTOT) * 0.10;
        string4 = genSubs.FormatoNumDouble("###,###",ptuCon);
        renPresentacion.getCells().add(string1);
        renPresentacion.getCells().add(string2);
        renPresentacion.getCells().add(string3);
        renPresentacion.getCells().add(string4);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorGrisClave1);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorGrisClave2);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorGrisClave1);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorGrisClave2);
        renPresentacion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renPresentacion.getCells().getCell2(3).setAlign(TextAlign.CENTER);
        
        // COLOR DE LOS BORDES
        ColorBorde(0,colorBlanco,false,true,true,false,0.5f);  
        ColorBorde(1,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(2,colorBlanco,false,true,true,false,0.5f); 
        ColorBorde(3,colorBlanco,false,true,false,false,0.5f); 
        
        // CREA FILA
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().getBorder().setWidth(0f);
        renPresentacion.getCellDefault().setAlign(TextAlign.LEFT);
        renPresentacion.getCellDefault().setTextColor(colorBlanco);
        string1 = "Utilidad neta";
        // Net profit is gross profit less ISR and PTU in each scenario; the premium enters only
        // through the lower ISR and PTU of the with-premium column.
        Double utilidadNetaSin = utilidadBrutaSin - isrSin - ptuSin;
        string2 = genSubs.FormatoNumDouble("###,###", utilidadNetaSin);
        string3 = "Utilidad neta";
        Double utilidadNetaCon = utilidadBrutaCon - isrCon - ptuCon;
        string4 = genSubs.FormatoNumDouble("###,###",utilidadNetaCon);
        renPresentacion.getCells().add(string1);
        renPresentacion.getCells().add(string2);
        renPresentacion.getCells().add(string3);
        renPresentacion.getCells().add(string4);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renPresentacion.getCells().getCell2(3).setAlign(TextAlign.CENTER);
        
        // COLOR DE LOS BORDES
        ColorBorde(0,colorBlanco,false,true,false,false,0.5f);  
        ColorBorde(1,colorBlanco,false,true,false,false,0.5f); 
        ColorBorde(2,colorBlanco,false,true,false,false,0.5f); 
        ColorBorde(3,colorBlanco,false,true,false,false,0.5f);     
        
        // CREA FILA
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().getBorder().setWidth(0f);
        renPresentacion.getCellDefault().setAlign(TextAlign.LEFT);
        renPresentacion.getCellDefault().setTextColor(colorBlanco);
        string1 = "Diferencia en utilidad";
        // Local that hides the tmpDouble field. The yearly difference equals the ISR saving plus
        // the PTU saving: 15,000 + 5,000 = 20,000.
        Double tmpDouble = utilidadNetaCon - utilidadNetaSin;
        string2 = genSubs.FormatoNumDouble("###,###", tmpDouble);
        string3 = "Beneficio a " + datosvi.plazoSel + " años";
        // The yearly difference times the term: 20,000 × 10 = 200,000.
        tmpDouble = (utilidadNetaCon - utilidadNetaSin) * datosvi.plazoSel.intValue();
        string4 = genSubs.FormatoNumDouble("###,###",tmpDouble);
        renPresentacion.getCells().add(string1);
        renPresentacion.getCells().add(string2);
        renPresentacion.getCells().add(string3);
        renPresentacion.getCells().add(string4);
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzul);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzul);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorAzul);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorAzul);
        renPresentacion.getCells().getCell2(1).setAlign(TextAlign.CENTER);
        renPresentacion.getCells().getCell2(3).setAlign(TextAlign.CENTER);
        
        // COLOR DE LOS BORDES
        ColorBorde(0,colorBlanco,false,true,false,false,0.5f);  
        ColorBorde(1,colorBlanco,false,true,false,false,0.5f); 
        ColorBorde(2,colorBlanco,false,true,false,false,0.5f); 
        ColorBorde(3,colorBlanco,false,true,false,false,0.5f);    
        
        // ADICIONA TABLA A LA PAGINA
        paginaDoc.getElements().add(tblPresentacion);      
        
        // TÍTULO MARCO LEGAL
        txtTemp = "Marco legal";
        // The nine 15-point rows start at the table's y; the heading is placed 160 points below
        // that y.
        posX = 0f; posY = posY + 160f;
        fontSize = 20f;
        lblTexto = new Label(txtTemp, posX, posY, 360, 300, Font.getTimesBold(), fontSize, TextAlign.LEFT , colorAzul);
        paginaDoc.getElements().add(lblTexto); 
        
        // IMAGEN PLECA
        ruta = "src/Img/Pleca.png";
        posX = 0f; posY = posY + 25f;
        imagen = CargaImagen(ruta,posX,posY);
        paginaDoc.getElements().add(imagen);
        
        // TEXTO MARCO LEGAL
        txtTemp = "El criterio usado por las autoridades es que el fallecimiento de personas clave dotaría a la  ";
        txtTemp += "empresa de recursos para desarrollar a su sucesor de entre sus colaboradores y parientes, ";
        txtTemp += "o bien contaría con recursos para contratar a un ejecutivo de alto nivel.";
        posX = 0f; posY = posY + 15f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto); 
        
        // PIE DE PÁGINA
        txtTemp = "(*)CNSF: Comisión Nacional de Seguros y Fianzas / Condusef: Comisión de los usuarios de servicios financieros / ";
        txtTemp += "SHCP: Secretaría de Hacienda y Crédito Público.";
        posX = 0f; posY = posY + 45f;
        fontSize = 8f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
    } 
    
    /* 
       Determina el monto del ISR a pagar dado una utilidad
    */   
    private double DeterminaISR(Double importe){
        // Same bracket search as CalculaISR, but it returns the tax itself: fixed fee plus rate
        // times the amount above the lower limit, returned at the first bounded match. An
        // open-ended row (upper limit 0 or less) computes the tax without returning, so it is the
        // result only if no later bounded row matches; with no match at all the result is 0.0.
        double impISR = 0.0;

        for(int i=0; i<datos.lstLimInferior.size(); i++){
            
            // The two comparisons test the importe against the lower and upper limits read at the
            // same index i.
            if(datos.lstLimSuperior.get(i) > 0.0){
                
                if((importe>=datos.lstLimInferior.get(i)) && (importe<=datos.lstLimSuperior.get(i))){
                     
                     // Example with a bracket from 300,000 at a rate of 0.30 and a fee of 60,000:
                     // 348,000 gives 60,000 + 48,000 × 0.30 = 74,400.
                     impISR = datos.lstCuotaFija.get(i) + (importe - datos.lstLimInferior.get(i)) * datos.lstPorExcedente.get(i);
                     return impISR;
                    
                }
                
            } else{
            
                impISR = datos.lstCuotaFija.get(i) + (importe - datos.lstLimInferior.get(i)) * datos.lstPorExcedente.get(i);
            
            }
        
        }
        
        return impISR;
    
    }
    /**
     * Projection page: legal text, a list of plan conditions, then a ten-year table of premium,
     * PTU saving, ISR saving and guaranteed value, followed by three summary boxes. It runs
     * calculosvi.CalculaVG first and relies on ClavePag3 for the gross profit fields and for the
     * pleca path in ruta.
     */
    private void ClavePag4(){
        //Calculo VG para presentacion
        calculosvi.CalculaVG();
        //Definir pagina
        paginaDoc = new Page(dimensions);
        //Adicionar pagina al documento
        documento.getPages().add(paginaDoc);
        
        //Fuente 10
        txtTemp="El art\u00edculo27, fracci\u00f3n XII de la Ley del impuesto sobre la renta (antes Art\u00edculo 31, fracci\u00f3n XIII), estipula:";
        // Text blocks at 15, 50 and 95, then the condition list at 130.
        posX = 0.0F; posY = 15.0F; fontSize = 10.0F; 
        lblTexto = new Label(txtTemp,posX,posY, anchoRen, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto); 
        
        txtTemp="Si mediante el seguro se trata de resarcir al contribuyente de la disminuci\u00f3n que en su ";
        txtTemp= txtTemp + "productividad pudiera causar la muerte, accidente o enfermedad, de t\u00e9cnicos o dirigentes,";
        txtTemp=txtTemp + "la deducci\u00f3n de las primas proceder\u00e1...";
        posX = 0.0F; posY = posY + 35.0F; fontSize = 10.0F; 
        lblTexto = new Label(txtTemp,posX,posY, anchoRen, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto); 
        
        txtTemp="El art\u00edculo 51 del Reglamento de la Ley del impuesto sobre la renta menciona que los ";
        txtTemp=txtTemp + "planes relativos a seguros de t\u00e9cnicos o dirigentes deber\u00e1n ajustarse a lo siguiente:";
        posX = 0.0F; posY = posY + 45.0F; fontSize = 10.0F; 
        lblTexto = new Label(txtTemp,posX,posY, anchoRen, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto); 
        
        
        //Utilizar una coleccion de varias lineas
        //Fuente 10 , coleccionLineas
        posX = -20.0F; posY = posY + 35.0F; ancho=450.0F; alto=150.0F; fontSize = 10.0F; 
        // The list starts at x -20, 450 wide and 150 tall, from y 130.
        lista = new UnorderedList(posX, posY, ancho, alto, Font.getHelvetica(), fontSize, UnorderedListStyle.DISC);
        
        txtTemp= "Los contratos de seguros ser\u00e1n temporales a un plazo no mayor de veinte a\u00f1os y de prima nivelada";
        txtTemp = txtTemp + "                                                                                            ";
        txtTemp = txtTemp + "                                                                                            ";
        lista.getListItems().add(txtTemp);
        
        txtTemp= "El asegurado deber\u00e1 tener relaci\u00f3n de trabajo con la empresa, o ser socio industrial en el ";
        txtTemp = txtTemp + "caso de sociedades de personas o en comandita por acciones.";
        txtTemp = txtTemp + "                                                                                            ";
        lista.getListItems().add(txtTemp);
        
        txtTemp= "El contribuyente deber\u00e1 reunir la calidad de contratante y beneficiario irrevocable.";
        txtTemp = txtTemp + "                                                                                            ";
        lista.getListItems().add(txtTemp);
        
        txtTemp= "En caso de terminaci\u00f3n del contrato de seguro, la p\u00f3liza ser\u00e1 rescatada y el contribuyente ";
        txtTemp = txtTemp + "acumular\u00e1 a sus ingresos el importe del rescate en el ejercicio en que esto ocurra.";
        txtTemp = txtTemp + "                                                                                            ";
        lista.getListItems().add(txtTemp);
        
        paginaDoc.getElements().add(lista);
        
        
        txtTemp="Proyecci\u00f3n del ahorro y la protecci\u00f3n durante los primeros 10a\u00f1os";
        // The title at 130 + 150 = 280 sits below the list's 150-point height.
        posX = 0.0F; posY = posY + 150f; fontSize = 20.0F; 
        lblTexto = new Label(txtTemp,posX,posY, 360f, 300f, Font.getTimesBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        //Imagen Linea
        posX = 0.0F; posY = posY + 50f;
        // ruta is not set in this method; it still holds the pleca path assigned near the end of
        // ClavePag3.
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        /* Tabla: */        
        anchoTmp.clear();                
        anchoTmp.add(60.0F);        
        anchoTmp.add(100.0F);
        anchoTmp.add(95.0F);
        anchoTmp.add(95.0F);
        anchoTmp.add(100.0F);
                        
        posX = 0.0F; posY = posY + 10f;        
        // Five columns of 60 + 100 + 95 + 95 + 100 = 450 in a table anchoRen + 10 = 460 wide, at y
        // 340.
        tblPresentacion = CreaTabla(posX, posY, 5, anchoTmp, anchoRen + 10.0F, 300f);        tblPresentacion.getBorder().setWidth(0.0F); 
        
        renPresentacion = tblPresentacion.getRows().add(15.0F, Font.getHelvetica(), 10.0F, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);            
        renPresentacion.getCellDefault().setTextColor(colorBlanco);

        String textoCelda1 = "A\u00f1o"; String textoCelda2 = "Pago de Prima"; String textoCelda3="Ahorro en PTU"; String textoCelda4="Ahorro en ISR"; String textoCelda5="Valor Garantizado";
        // Header row in blue with white text, written through the same helper as the data rows.
        EscribeRenCuadroClave(textoCelda1,textoCelda2,textoCelda3,textoCelda4,textoCelda5,colorAzul,colorBlanco);

        // Fills the four yearly lists and both accumulated savings before the loop reads them.
        CalculaProyeccionISR();        

        Double primaAcumulada=0.0;
        // Years 1 to 10: primaAnual and valorEfectivo are read at index i and the projection lists
        // at i - 1, so primaAnual needs entries up to index 10.
        for(int i=1;i<11;i++){
            
            primaAcumulada = primaAcumulada + datosvi.primaAnual.get(i);
            textoCelda1 = genSubs.FormatoNumInteger("##",i);
            textoCelda2 = genSubs.FormatoNumDouble("###,###",datosvi.primaAnual.get(i));
            
            tmpDouble=lstPTUsin.get(i-1)-lstPTUcon.get(i-1);
            textoCelda3 = genSubs.FormatoNumDouble("###,###",tmpDouble);
            
            tmpDouble=lstISRsin.get(i-1)-lstISRcon.get(i-1);
            textoCelda4 = genSubs.FormatoNumDouble("###,###",tmpDouble);
            
            textoCelda5 = genSubs.FormatoNumDouble("###,###",datosvi.valorEfectivo.get(i));
            
            // Even years take colorGrisClave4 and odd years colorGrisClave3, giving alternating
            // bands.
            if(i%2==0){             
                EscribeRenCuadroClave(textoCelda1,textoCelda2,textoCelda3,textoCelda4,textoCelda5,colorGrisClave4,colorNegro);
            } else {
                EscribeRenCuadroClave(textoCelda1,textoCelda2,textoCelda3,textoCelda4,textoCelda5,colorGrisClave3,colorNegro);
            }
            
        }
        
        textoCelda1 = "Acumulado";
        textoCelda2 = genSubs.FormatoNumDouble("###,###",primaAcumulada);
        
        textoCelda3 = genSubs.FormatoNumDouble("###,###",ahorroPTUacumulado);
        
        textoCelda4 = genSubs.FormatoNumDouble("###,###",ahorroISRacumulado);
        
        // The totals row repeats the year-10 value, the value at the end of the projection.
        textoCelda5 = genSubs.FormatoNumDouble("###,###",datosvi.valorEfectivo.get(10));
        
        EscribeRenCuadroClave(textoCelda1,textoCelda2,textoCelda3,textoCelda4,textoCelda5,colorAzulOscuro,colorBlanco);
        
        paginaDoc.getElements().add(tblPresentacion);
        
        //Derrame de la tabla
        posY = posY + tblPresentacion.getVisibleHeight();
        
        //Rectangulo
        posX = 10.0F; posY = posY + 10f; ancho = 180.0F; alto = 30.0F;
        // posY was moved below the table by its visible height, so the boxes start 10 points under
        // the table.
        rectangulo = new Rectangle(posX, posY, ancho, alto, colorAzul, colorAzul);
        paginaDoc.getElements().add(rectangulo);
        
        // Net cost of the premiums: total premiums less both accumulated savings, e.g. 500,000 -
        // 150,000 - 50,000 = 300,000.
        txtTemp="Pago real de primas: $"+genSubs.FormatoNumDouble("###,###", primaAcumulada-ahorroISRacumulado-ahorroPTUacumulado);
        posX = posX+0.0F; posY = posY + 8.0F; fontSize=10.0F; 
        lblTexto = new Label(txtTemp, posX, posY, ancho,300f,Font.getHelvetica(),fontSize, TextAlign.CENTER,colorBlanco);        
        paginaDoc.getElements().add(lblTexto); 
        
        //Rectangulo
        posX = 200.0F; posY = posY - 8f; ancho = 220.0F; alto = 30.0F;
        // Second box at x 200 beside the first (10 to 190); posY goes back 8 points so both boxes
        // share a top edge.
        rectangulo = new Rectangle(posX, posY, ancho, alto,colorAzul,colorAzul);
        paginaDoc.getElements().add(rectangulo);
        
        txtTemp="Al t\u00e9rmino del plazo tendr\u00e1s: $"+genSubs.FormatoNumDouble("###,###", datosvi.valorEfectivo.get(10));
        posX = posX+0.0F; posY = posY + 8.0F; fontSize=10.0F; 
        lblTexto = new Label(txtTemp, posX, posY, ancho,300f,Font.getHelvetica(),fontSize,TextAlign.CENTER,colorBlanco);        
        paginaDoc.getElements().add(lblTexto);
        
        //Rectangulo
        posX = 10.0F; posY = posY + 40f; ancho = 410.0F; alto = 30.0F;
        // Third box spans x 10 to 420, the width of the two boxes above, 40 points below them.
        rectangulo = new Rectangle(posX, posY, ancho, alto,colorAzul,colorAzul);
        paginaDoc.getElements().add(rectangulo);  
        
        // Benefit: the year-10 value minus the net cost, e.g. 350,000 - 300,000 = 50,000.
        txtTemp="Beneficio real a 10 a\u00f1os: $"+genSubs.FormatoNumDouble("###,###", datosvi.valorEfectivo.get(10)-(primaAcumulada-ahorroISRacumulado-ahorroPTUacumulado));
        posX = posX+0.0F; posY = posY + 8.0F; fontSize=10.0F; 
        lblTexto = new Label(txtTemp, posX, posY, ancho,300f,Font.getHelvetica(),fontSize,TextAlign.CENTER,colorBlanco);        
        paginaDoc.getElements().add(lblTexto);   
        
    }    
        
    /**
     * Rebuilds the four yearly lists and the two accumulated savings for years 1 to 10. Each
     * year's premium comes from datosvi.primaAnual at index i; ISR is found with DeterminaISR on
     * the amount times factorMoneda and divided back, PTU is 10% of profit, and each saving adds
     * that year's without-minus-with difference.
     */
    private void CalculaProyeccionISR(){
        
        Double factorMoneda;
        // Cleared so a repeated run does not append to the previous projection; index i - 1 then
        // holds year i.
        lstISRcon.clear(); lstISRsin.clear(); lstPTUcon.clear(); lstPTUsin.clear();
        ahorroPTUacumulado=0.0; ahorroISRacumulado=0.0;
        
        // Dollar quotes use the exchange rate as the factor; any other currency uses 1, leaving
        // amounts unchanged.
        if(datosvi.monedaSel.equals("D\u00f3lares")){
            factorMoneda=datosvi.tipoCambioDolar;
        } else {
            factorMoneda=1.0;
        }
        
        for(int i=1;i<11;i++){
            
            // Profit with the premium for year i, converted before the bracket lookup.
            tmpDouble = (utilidadBrutaCon - datosvi.primaAnual.get(i))*factorMoneda;
            lstISRcon.add(DeterminaISR(tmpDouble) / factorMoneda);
            
            tmpDouble= utilidadBrutaSin * factorMoneda;
            lstISRsin.add(DeterminaISR(tmpDouble) / factorMoneda);
            
            lstPTUcon.add(0.1*(utilidadBrutaCon-datosvi.primaAnual.get(i)));
            // The without-premium PTU is the same every year since it uses only utilidadBrutaSin.
            lstPTUsin.add(0.1*utilidadBrutaSin);
            
            // Example: profit 400,000 and a premium of 50,000 give PTU of 40,000 and 35,000,
            // adding 5,000 to the PTU saving for that year.
            ahorroPTUacumulado = ahorroPTUacumulado + (lstPTUsin.get(i-1)-lstPTUcon.get(i-1));
            ahorroISRacumulado = ahorroISRacumulado + (lstISRsin.get(i-1)-lstISRcon.get(i-1));
            
            
        }
        
    }
    
    /**
     * Appends a five-cell centred row with one background and one text colour for all cells, white
     * right and bottom borders between cells and only a bottom border on the last; used for the
     * header, each year and the totals row.
     */
    private void EscribeRenCuadroClave(String textoCelda1,String textoCelda2, String textoCelda3, String textoCelda4 ,String textoCelda5, RgbColor colorRen, RgbColor colorTexto){
            renPresentacion = tblPresentacion.getRows().add(15.0F,Font.getHelvetica(),10.0F,colorBlanco,colorBlanco);
            renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);            
            renPresentacion.getCellDefault().setTextColor(colorTexto);
            renPresentacion.getCellDefault().setBackgroundColor(colorRen);
            
            renPresentacion.getCells().add(textoCelda1);
            renPresentacion.getCells().add(textoCelda2);
            renPresentacion.getCells().add(textoCelda3);
            renPresentacion.getCells().add(textoCelda4);
            renPresentacion.getCells().add(textoCelda5);
            
            ColorBorde(0,colorBlanco,false,true,true,false,0.5f); 
            ColorBorde(1,colorBlanco,false,true,true,false,0.5f);
            ColorBorde(2,colorBlanco,false,true,true,false,0.5f);
            ColorBorde(3,colorBlanco,false,true,true,false,0.5f);
            ColorBorde(4,colorBlanco,false,false,true,false,0.5f);           
    
    }
       
    private void Header(){
       
    }
    
    private void Footer(){
       
    }
    
    //Cambiar colores en la celda de la tabla
    private void ColorBorde(Integer numCelda,RgbColor colorBorde,Boolean superior, Boolean derecho, Boolean inferior, Boolean izquierdo, Float anchoBorde){
    
        // Sets the borders of cell numCelda in the current row: all four sides are first set to
        // width 0 so earlier settings do not carry over, then each side whose flag is true gets
        // colorBorde and anchoBorde. numCelda counts cells as they were added, so a spanned cell
        // is one index.
        renPresentacion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(0.0F);
        renPresentacion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(0.0F);
        renPresentacion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(0.0F);
        renPresentacion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(0.0F);
        
        
        // The flags are Boolean objects compared with true; a null flag would throw
        // NullPointerException on unboxing.
        if(superior==true){
            renPresentacion.getCells().getCell2(numCelda).getBorder().getTop().setColor(colorBorde);            
            renPresentacion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(anchoBorde);            
        }
        if(derecho==true){
            renPresentacion.getCells().getCell2(numCelda).getBorder().getRight().setColor(colorBorde);
            renPresentacion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(anchoBorde);
        }
        if(inferior==true){
            renPresentacion.getCells().getCell2(numCelda).getBorder().getBottom().setColor(colorBorde);
            renPresentacion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(anchoBorde);
        }
        if(izquierdo==true){
            renPresentacion.getCells().getCell2(numCelda).getBorder().getLeft().setColor(colorBorde);
            renPresentacion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(anchoBorde);
        }        
        
    }
    
    //Carga Imagen para insertar en el PDF
    private Image CargaImagen(String fuente, Float posX, Float posY){
        
        // Loads an image from a path relative to the working directory and places it at the given
        // position; any exception is printed to standard output and null is returned.
        Image imagen = null;
        
        try{        
            imagen = new Image(fuente, posX, posY);
        } catch(Exception e){
            System.out.println("Mensaje: "+e);
        }
        return imagen;
        
    }
    
    //Inicializar valores del documento PDF
    private void DefineDocumento(){
        
        // Creates a fresh Document with fixed creator and author and the title nombreArchivo, plus
        // the page dimensions every page uses: Letter portrait, 612 by 792 points, with the
        // margins assigned in ValoresConstantes, leaving a body 442 wide and 720.65 tall.
        documento = new Document();
                
        documento.setCreator("Compa\u00f1\u00eda Ejemplo");
        documento.setAuthor("Autor Ejemplo");          
        documento.setTitle(nombreArchivo);
    
        // Definir las dimensiones de la pagina
        dimensions = new PageDimensions(PageSize.LETTER, PageOrientation.PORTRAIT);
        
        //Margenes: Inicializa los parametros de las margenes
        dimensions.setLeftMargin(margenIzquierdo);
        // The margin fields are assigned in ValoresConstantes, which GeneraPresentacionTrad calls
        // first.
        dimensions.setTopMargin(margenSuperior);
        dimensions.setRightMargin(margenDerecho);
        dimensions.setBottomMargin(margenInferior);        
        
        alturaRen = 14.2F;
        gapTablas = 0.0F;
        
    }  
        
    private void DibujaPDF(){
        
        // Writes the document to "<home>/" + nombreArchivo + ".pdf". An existing file is deleted
        // first; if that throws IOException, the user is asked to close the previous quote and
        // errorPDF is set, so the file is not opened.
        errorPDF=false;
        //Dibuja el PDF en el directorio del usuario
        String rutaUser = System.getProperty("user.home")+File.separator+nombreArchivo+".pdf";
                
        Path pathArchivo = Paths.get(rutaUser);
        // The file is deleted before drawing, so a failed delete leaves the previous file
        // untouched.
        if(Files.exists(pathArchivo)){
            try{
                Files.delete(pathArchivo);
                documento.draw(rutaUser);
            } catch(IOException x){
                System.err.println(x);
                genSubs.MuestraMensaje("Por favor cierre la cotizaci\u00f3n anterior");
                errorPDF=true;
            }
        } else {
            // With no existing file the document is drawn directly.
            documento.draw(rutaUser);
            errorPDF=false;
        }
        
    }    
    
    private void AbreCotizacion(){
        
        // Opens the same path with the desktop's default application on a new thread, so the
        // caller does not wait for it; if opening throws IOException, the message is handed to
        // Platform.runLater to run on the JavaFX application thread. Nothing happens when Desktop
        // is not supported.
        String rutaUser = System.getProperty("user.home")+File.separator+nombreArchivo+".pdf";
        
        if (Desktop.isDesktopSupported()) {
                new Thread(() -> { try {

                    File myFile = new File(rutaUser);
                    Desktop.getDesktop().open(myFile);

                } catch (IOException e) {
                    // no application registered for PDFs
                    Platform.runLater(() -> genSubs.MuestraMensaje("Es necesario tener instalado Adobe Acrobat Reader"));
                } }).start();
            }
        
    }
    
    private Table2 CreaTabla(Float posX, Float posY, Integer numCols, List<Float> anchoCol, Float anchoTabla, Float altoTabla){
        
        // Creates a Table2 at (posX, posY) with the given width and height, 2-point cell padding
        // and no outer border, adding one column for each of the first numCols widths in anchoCol;
        // the list must hold at least numCols entries.
        Table2 tbl;
        tbl = new Table2(posX,posY,anchoTabla,altoTabla);
        tbl.getCellDefault().getPadding().setValue(2.0F);        
        tbl.getBorder().setWidth(0.0F); 
        
        for(int i=0;i<numCols;i++){
            tbl.getColumns().add(anchoCol.get(i));
        }
        
        return tbl; 
        
    }
    
    /**
     * Assigns the layout constants and the colour palette; it must run before DefineDocumento,
     * which reads the margins, and before any page method, which reads anchoRen, largoLinea and
     * the colours.
     */
    private void ValoresConstantes(){
       
        //Valores Constantes en la Presentacion
        margenIzquierdo =  85.0F;
        margenDerecho = 85.0F;        
        margenSuperior = 43.0F;
        margenInferior = 28.35F;
        // anchoRen is the standard width for paragraphs and full-width tables; largoLinea is the
        // width of the TotalPag2 frame.
        anchoRen = 450.0F;
        largoLinea = 455F;
        
        //Color: Inicializar los colores utilizados en el PDF
        colorAzul = new RgbColor(0,144,218);
        colorAzulOscuro = new RgbColor(0,97,160);
        colorAzulClaro = new RgbColor(229,244,251);
        colorBlanco = new RgbColor(255,255,255);
        colorGris = new RgbColor(117,120,123);
        colorGrisClaro = new RgbColor(217,217,214);
        colorNegro = new RgbColor(0,0,0);
        colorVerde = new RgbColor(164,206,78);
        colorAzulPry1 = new RgbColor(240,246,252);
        colorAzulPry2 = new RgbColor(228,239,250);
        colorRojo = new RgbColor(237,28,36);
        colorVerdeAgua = new RgbColor(0,163,161);
        colorVerde1 = new RgbColor(175,203,58);
        colorVerde2 = new RgbColor(224,234,184);
        colorVerdeAgua1 = new RgbColor(0,163,161);
        colorVerdeAgua2 = new RgbColor(208,233,233);
        colorVerdeClaro = new RgbColor(224,238,196);
        colorGrisClave1 = new RgbColor(225,226,224);
        colorGrisClave2 = new RgbColor(240,240,240);
        colorGrisClave3 = new RgbColor(208,216,232);
        colorGrisClave4 = new RgbColor(233,237,244);
        colorAzulPresentacion = new RgbColor(0,50,215);
    
    }
    
}
