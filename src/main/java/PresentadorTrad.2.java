import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.LineStyle;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageDimensions;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;
import com.cete.dynamicpdf.pageelements.Image;
import com.cete.dynamicpdf.pageelements.Label;
import com.cete.dynamicpdf.pageelements.Line;
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;
import com.cete.dynamicpdf.pageelements.UnorderedList;
import com.cete.dynamicpdf.pageelements.UnorderedListStyle;
import java.util.ArrayList;
import java.util.List;

public class PresentadorTrad {
	
	Document documento; 
	PageDimensions dimensions;
	Page paginaDoc;
	
	Table2 tblPresentacion;	
	Row2 renPresentacion;
	
	Float alturaPag;
	
	String ruta;  // Ruta de las imágenes
	Image imagen = null;
    Float currentX, currentY; // Posicion en X, Y de la pagina donde se acomoden los objetos
	
	Label lblTexto;
	String txtTemp;
	Float posX, posY;
	Float anchoRen;
	TextAlign txtAlineado;
	RgbColor txtColor;
	Float fontSize; // Tamaño de la fuente	
	
	Line line;
	Float ancho;
	Float alto;
	
	UnorderedList lista;
	List<Float> anchoTmp = new ArrayList<Float>();
	
	
	RgbColor colorAzul;
	RgbColor colorBlanco;	
	RgbColor colorGris;
	RgbColor colorGrisClaro;	
	RgbColor colorNegro;
	RgbColor colorVerde;


    private void TotalPag3()
    {
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        documento.getPages().add(paginaDoc);

        // Titulo
        txtTemp = "Pago garantizado";
        posX = 0f; posY = 0f;
        fontSize = 20f;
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
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);

        // Renglon 1
        posX = 0f;
        posY = 60f;
        ancho = anchoRen;
        alto = 50f;
        fontSize = 10f;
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
        fontSize = 20f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, colorAzul);
        paginaDoc.getElements().add(lblTexto);

        // Pleca
        ruta = "src/Img/Pleca.png";
        posX = 0f;  posY = 200f;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);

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
            lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
            paginaDoc.getElements().add(lblTexto);

        ruta = "src/ImgTotal/Muerte.jpg";
        posX = 0f;  posY = 280f;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);

            txtTemp = "Muerte accidental";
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
            posX = -18f;  posY = 665f;
            imagen = CargaImagen(ruta, posX, posY);
            paginaDoc.getElements().add(imagen);

            //Texto del pie
            txtTemp = "Descubriendo la vida juntos";
            posX = 340f; posY =697f;
            fontSize = 8f;
            lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, colorNegro);
            paginaDoc.getElements().add(lblTexto);
            
         }
    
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
        
        posY = 30f;
        String string1 = "Posibilidad de pago del seguro a edad alcanzada 65 años y continúa protegido de por vida.";
        String string2 = "Pago a edad alcanzada 65 años";
        String string3 = "Continúa protegido de por vida";
        String string4 = "";                    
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
        RenPagoTotal(string1, string2, string3, string4, 3);
                
        txtTemp = "Este documento sólo constituye una cotización y, por lo tanto, no representa garantía alguna de que la misma ";
        txtTemp += "será aceptada por Aseguradora Ejemplo, S.A. de C.V.";
        posX = currentX;
        posY = 650f;
        fontSize = 8f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, txtColor);
        paginaDoc.getElements().add(lblTexto);

        txtTemp = "Descubriendo la vida juntos";
        posX = currentX;
        posY = 705f;
        fontSize = 8f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getHelvetica(),fontSize, TextAlign.LEFT, txtColor);
        paginaDoc.getElements().add(lblTexto);                
        
     }
    
    private void RenPagoTotal(String texto1, String texto2, String texto3, String texto4, Integer numRen)
    {        
        // Crea lista
        posX = -15f;  
        posY += 55;        
        ancho = anchoRen;
        alto = 110f;
        fontSize = 10f;
        lista = new UnorderedList(posX, posY, ancho, alto, Font.getHelvetica(), fontSize, UnorderedListStyle.DISC);
        lista.getListItems().add(texto1);
        paginaDoc.getElements().add(lista);        
        
        anchoTmp.clear(); 
        // Crea tabla e inserta datos de la tabla.
        if (numRen == 1) {
           anchoTmp.add(270f); // Primer Celda
           anchoTmp.add(anchoRen - 270f); // Segunda Celda   
           posX = 0f; posY += 30f;             
           tblPresentacion = CreaTabla(posX, posY, 2, anchoTmp, anchoRen, 200f);
            }
                else if (numRen == 2) {
                    anchoTmp.add(75f); // Primer Celda
                    anchoTmp.add(anchoRen - 75f); // Segunda Celda
                    posX = 0f; posY += 30f;             
                    tblPresentacion = CreaTabla(posX, posY, 2, anchoTmp, anchoRen, 200f);
                    }
                else {
                    anchoTmp.add(115f); // Primer Celda
                    anchoTmp.add(200f); // Segunda Celda
                    anchoTmp.add(anchoRen - 315f); // Tercera Celda                    
                    posX = 0f; posY += 50f; 
                    tblPresentacion = CreaTabla(posX, posY, 3, anchoTmp, anchoRen, 200f);
                    }        
        tblPresentacion.getBorder().setWidth(0f); // Para que no se vea el borde
        tblPresentacion.getCellDefault().setAlign(TextAlign.LEFT); // Para que se alinee a la izquierda el contenido
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorAzul, colorBlanco);
        renPresentacion.getCellDefault().getBorder().setWidth(0f);         
        renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);

        renPresentacion.getCells().add(texto2);
                renPresentacion.getCells().add(texto3);         
            if (numRen == 3) {
                renPresentacion.getCells().add(texto4); 
            }                                
                renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzul);
                renPresentacion.getCells().getCell2(0).setTextColor(colorBlanco);
                renPresentacion.getCells().getCell2(1).setBackgroundColor(colorVerde);
                renPresentacion.getCells().getCell2(1).setTextColor(colorNegro);
           if (numRen == 3) { 
                renPresentacion.getCells().getCell2(2).setBackgroundColor(colorGrisClaro);
                renPresentacion.getCells().getCell2(2).setTextColor(colorNegro);
           }                                                       
           paginaDoc.getElements().add(tblPresentacion);
     }
    
    
    // Para generar el pdf de Perfect Life
     
    private void PresentacionPerfectLife() {         
        // Se generan múltiples páginas
        PerfectPag1(); // Portada
        PerfectPag2();
        PerfectPag3();
        PerfectPag4();
    }
    
    private void PerfectPag1() {        
        // Portada
        currentX = 0f; currentY = 0f;        
        ruta = "src/ImgPerfect/LogoPerfect.jpg";        
        imagen = CargaImagen(ruta, 0f, currentY);
        paginaDoc.getElements().add(imagen);

        currentY += 80f; // Separar la Imagen del Titulo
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
        posX = currentX; posY += 45f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
                
        // Cuarta linea
        txtTemp = "mismo tiempo";
        posX = currentX; posY += 45f;
        lblTexto = new Label(txtTemp, posX, posY, 370f, 300f, Font.getTimesBold(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        ruta = "src/ImgPerfect/FotoPortada.jpg";        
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
}
