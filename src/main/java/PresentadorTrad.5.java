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
import com.cete.dynamicpdf.pageelements.UnorderedList;
import com.cete.dynamicpdf.pageelements.UnorderedListStyle;

public class PresentadorTrad {

    Document documento;
    PageDimensions dimensions;
    Page paginaDoc;

    Float alturaPag;
    String ruta;
    Image imagen = null;

    Float currentX;
    Label lblTexto;
    String txtTemp;
    Float posX;
    Float posY;
    Float anchoRen;
    TextAlign txtAlineado;
    RgbColor txtColor;
    Float fontSize;
    Line line;

    Rectangle rectangulo;
    Float ancho;
    Float alto;

    UnorderedList lista;

    RgbColor colorAzul;
    RgbColor colorBlanco;
    RgbColor colorGris;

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
        posY = posY + 15.0F;
        imagen = this.CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);
        posX = 100.0F;
        posY = posY + 0.0F;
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
        lblTexto = new Label(txtTemp, posX,posY, 200, 300, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);

        posX = 225.0F;
        posY = 160.0F;
        ancho = 225.0F;
        alto = 160.0F;
        rectangulo = new Rectangle(posX,posY, ancho, alto, colorAzul, colorAzul);
        paginaDoc.getElements().add(rectangulo);

        txtTemp = "Por lo tanto, necesitarías...";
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
        lblTexto = new Label(txtTemp, posX + 100,posY, 200, 300, Font.getHelveticaBold(), fontSize, TextAlign.LEFT, colorBlanco);
        paginaDoc.getElements().add(lblTexto);

        posX = posX + 0.0F;
        posY = posY + 15.0F;
        line = new Line(posX, posY, posX + 185.0F, posY, 0.75F, colorBlanco, LineStyle.getSolid());
        paginaDoc.getElements().add(line);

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
        posY = 705.0F;
        fontSize = 8.0F;
        lblTexto = new Label(txtTemp, posX,posY, 370, 300, Font.getHelvetica(), fontSize, txtAlineado, txtColor);
        paginaDoc.getElements().add(lblTexto);
    };
}
