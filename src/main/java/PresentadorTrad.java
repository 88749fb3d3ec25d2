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

public class PresentadorTrad {

    private PresentadorTrad() {
    }

    private static PresentadorTrad presentadorTrad = new PresentadorTrad();

    public static PresentadorTrad getInstance() {
        return presentadorTrad;
    }
   
    private Datos datos = Datos.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private CalculosVI calculosvi = CalculosVI.getInstance();

    Document documento;
    PageDimensions dimensions;
    
    Float alturaRen; // altura de los renglones
    Float gapTablas; // separacion entre tablas
    Float margenIzquierdo;
    Float margenDerecho;
    Float margenSuperior;
    Float margenInferior;
    Page paginaDoc;
    Table2 tblPresentacion; // Table document
    Row2 renPresentacion; // Row document
    Integer numPag = 0; // numero de la pagina
    Float alturaPag; // altura de la pagina
    Boolean errorPDF = false;
    String nombreArchivo;
    String ruta; // ruta del nombre de la imagen

    Image imagen = null;
    Float currentX;
    Float currentY;
    Label lblTexto;
    String txtTemp;
    Float posX;
    Float posY;
    Float anchoRen;
    float anchoTexto;
    TextAlign txtAlineado;
    RgbColor txtColor;
    Float fontSize;
    Line line;
    Rectangle rectangulo;
    Float ancho;
    Float alto;
    Float largoLinea;
    UnorderedList lista;
    List<Float> anchoTmp = new ArrayList<Float>();

    //Contenido de la presentacion
    Double tasaISR;
    Double cuotaFijaISR; // cuota fija del ISR
    Double limInferior; // limite inferior del ISR
    Double ahorroISR; // ahorro del ISR

    //Listas ISR-PTU
    List<Double> lstISRcon = new ArrayList<Double>();
    List<Double> lstISRsin = new ArrayList<Double>();
    List<Double> lstPTUcon = new ArrayList<Double>();
    List<Double> lstPTUsin = new ArrayList<Double>();

    //Utilidad
    Double utilidadBrutaSin;
    Double utilidadBrutaCon;

    Double tmpDouble;
    // Resumen
    Double ahorroPTUacumulado;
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
    RgbColor colorVerdeAgua;
    RgbColor colorVerde1;
    RgbColor colorVerde2;
    RgbColor colorVerdeAgua1;
    RgbColor colorVerdeAgua2;
    RgbColor colorVerdeClaro;
    RgbColor colorGrisClave1;
    RgbColor colorGrisClave2;
    RgbColor colorGrisClave3;
    RgbColor colorGrisClave4;

    public void GeneraPresentacionTrad() {

        // nombre del archivo, constantes, documento
        nombreArchivo = "Presentador";
        ValoresConstantes();
        DefineDocumento();

        // Pagina de carátula
        numPag = 0;
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        documento.getPages().add(paginaDoc);
        Header();
        Footer();
        numPag++;

        // Presentación total y por plan//
        errorPDF = false;

        switch (datosvi.idPlanSel) {
            case 2:
                // Pagina texto
               PresentacionTotaLife();
                break;
            case 10:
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
            AbreCotizacion();
        }
    }


    private void PresentacionTotaLife() {
        TotalPag1();
        TotalPag2();
        TotalPag3();
        TotalPag4();
    }
    private void TotalPag1() {
        currentX = 0f;
        currentY = 0f;
        ruta = "src/ImgTotal/LogoTotal.jpg";
        imagen = CargaImagen(ruta, 0f, currentY);
        paginaDoc.getElements().add(imagen);
        
        // Label texto
        currentY += 80f;
        fontSize =45f;
        txtAlineado = TextAlign.LEFT;
        txtColor=colorNegro;
        
        txtTemp = "Asegura tu futuro";
        posX = currentX;
        posY = 65f;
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
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        //Label Descubriendo la vida juntos
        currentY += 80f;
        
        txtTemp="Descubriendo la vida juntos";
        posX=currentX;
        posY=705f;
        fontSize=8f;
        lblTexto=new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);
       
        
        
    }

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
        line=new Line(posX,posY,largoLinea,posY,.75f,colorVerde,LineStyle.getSolid());
        paginaDoc.getElements().add(line);
        //linea inferior izquierda
        posX=0f;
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
        lblTexto=new Label(txtTemp,posX,posY,75f,300f,Font.getHelveticaBold(),fontSize,txtAlineado,colorNegro);
        paginaDoc.getElements().add(lblTexto);

        //lista  
        posX=90f;
        posY=175f;
        ancho=315f;
        alto=110f;
        lista=new UnorderedList(posX,posY,ancho,alto,Font.getHelvetica(),fontSize,UnorderedListStyle.DISC);
        txtTemp="En México, 1 de cada 2 personas que presentan algún tipo de discapacidad son mujeres.";
        lista.getListItems().add(txtTemp);
        txtTemp="41% de las discapacidades son generadas por algún tipo de padecimiento o enfermedad, 33% son a causa de la edad avanzada en las personas.";
        lista.getListItems().add(txtTemp);
        txtTemp="22% de los padecimientos de discapacidad son problemas de motricidad.";
        lista.getListItems().add(txtTemp);
        txtTemp="Se encuentra mayor presencia de discapacidad en personas de la tercera edad.";
        lista.getListItems().add(txtTemp);
        paginaDoc.getElements().add(lista);
        
        //imagen de la tabla
        ruta="src/ImgTotal/TablaPagina2.jpg";
        posX=0f;
        posY=305f;
        imagen=CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //texto de la fuente cuadro
        txtTemp="Fuente: INEGI(Estudio La discapacidad en México, datos al 2014. 2016)";
        posX=0f;
        posY=530f;
        fontSize=8f;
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
        lblTexto=new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        
       
    }
    

}
