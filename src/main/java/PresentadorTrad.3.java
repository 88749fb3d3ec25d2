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

public class PresentadorTrad {
    
    Document documento;
    PageDimensions dimensions;
    Page paginaDoc;
    
    Float alturaPag;
    
    String ruta;
    Image imagen = null;
    
    Label lblTexto;
    String txtTemp;
    Float posX;
    Float posY;
    Float anchoRen;
    TextAlign txtAlineado;
    RgbColor txtColor;
    Float fontSize;
    
    Line line;
    
    RgbColor colorAzul;
    RgbColor colorGris;
    RgbColor colorNegro;
    RgbColor colorVerde;
    RgbColor colorRojo;
    RgbColor colorVerdeAgua;
    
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
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
        
        //imagen 1
        ruta = "src/ImgPerfect/imagen1Pag2.jpg";
        posX = 0F;
        posY = 165F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        posX = 25F;
        posY = 195F;
        line = new Line(posX, posY, 135F, posY, 0.5F, colorGris, LineStyle.getDots());
        paginaDoc.getElements().add(line);
        
        txtTemp = "32%";
        posX = 140F;
        posY = 185F;
        fontSize = 20F;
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
        paginaDoc.getElements().add(lblTexto);
        
        //imagen 2
        ruta = "src/ImgPerfect/imagen2Pag2.jpg";
        posX = 0F;
        posY = 375F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        
        posX = 25F;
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
        posY = 700F;
        fontSize = 8F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
    }
    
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
    
}
