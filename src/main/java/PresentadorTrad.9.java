import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageDimensions;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;
import com.cete.dynamicpdf.pageelements.Image;
import com.cete.dynamicpdf.pageelements.Label;
import com.cete.dynamicpdf.pageelements.Rectangle;
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;
import com.cete.dynamicpdf.pageelements.UnorderedList;
import com.cete.dynamicpdf.pageelements.UnorderedListStyle;

//La clase para crea la presentación en PDF
public class PresentadorTrad {
    //Definición de las variables
    private GenSubs genSubs = GenSubs.getInstance();
    Document documento;
    PageDimensions dimensions;
    Page paginaDoc;

    //Determinar partes concretas del cuadro de la presentación
    Table2 tblPresentacion;
    Row2 renPresentacion;

    //Definiciónd de variables para elementos de impresión
    String ruta;
    Image imagen= null ; //La imagen por lo pronto nula
    Float currentX;
    Float currentY;
    Label lblTexto;
    String txtTemp;
    Float posX;
    Float posY;
    Float anchoRen;
    TextAlign txtAlineado;
    RgbColor txtColor;
    Float fontSize; //Tamaño de font
    Rectangle rectangulo;
    Float ancho;
    Float alto;
    UnorderedList lista;
    RgbColor colorAzul;
    RgbColor colorAzulClaro;
    RgbColor colorBlanco;
    RgbColor colorGrisClaro;
    RgbColor colorNegro;
    RgbColor colorVerde2;
    RgbColor colorVerdeAgua2;

    //Renglon para el cuadro de costo universsitario
    private void RenCostoUniversitario(String escuela, Double importe1, Double importe2, Double importe3){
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
        ClavePag1();
        ClavePag2();
        ClavePag3();
        ClavePag4();
    }//Presentación a persona clave

    //Página 1 de la presentación Clave
    private void ClavePag1() {
        //Encabezado
        currentX = 0F;
        currentY = 0F;
        ruta = "src/ImgClave/LogoClave.jpg";
        imagen = CargaImagen(ruta, 0F, currentY);
        paginaDoc.getElements().add(imagen);
        currentY = currentY +80;
        //Portada
        fontSize = 45F;
        txtAlineado = TextAlign.LEFT;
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
        posY = posY +50F;
        imagen = CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        //Texto con ancho
        txtTemp = "Es la persona que por sus capacidades y habilidades contribuye sustancialmente en la  ";
        txtTemp = txtTemp + "operación y funcionamiento de tu negocio o empresa, así como en la generación ";
        txtTemp = txtTemp + "de utilidades.";
        posX = 0F;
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
        posY = posY + 15;
        ancho = anchoRen;
        alto = 20F;
        rectangulo = new Rectangle(posX, posY, ancho, alto, colorGrisClaro,colorGrisClaro);
        paginaDoc.getElements().add(rectangulo);
        //Imagen
        ruta = "src/ImgClave/Imagen2Pag2.jpg";
        posX = 0F;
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
        posY = posY + 100F;
        fontSize = 10F;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300F, Font.getHelveticaBold(),
                fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        //Persona Clave
        txtTemp = "Persona Clave";
        posX = 0F;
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

}//Clase  para crea la presentación en PDF PresentadorTrad
