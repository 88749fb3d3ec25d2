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
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;
import java.util.ArrayList;
import java.util.List;

public class PresentadorTrad {

    private DatosVI datosvi = DatosVI.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private CalculosVI calculosvi = CalculosVI.getInstance();
    Document documento;
    PageDimensions dimensions;
    Page paginaDoc;
    Table2 tblPresentacion;
    Row2 renPresentacion;
    Float alturaPag;
    String ruta;
    Image imagen = null;
    Float currentX;
    Float currentY;
    Label lblTexto;
    String txtTemp;
    Float posX;
    Float posY;
    Float anchoRen;
    TextAlign txtAlineado;
    RgbColor txtColor;
    Float fontSize;
    Line line;
    List<Float> anchoTmp = new ArrayList<>();
    RgbColor colorAzul;
    RgbColor colorAzulOscuro;
    RgbColor colorBlanco;
    RgbColor colorNegro;
    RgbColor colorVerde;
    RgbColor colorRojo;
    RgbColor colorVerdeAgua;

    private void PerfectPag4() {
        paginaDoc = new Page(dimensions);
        alturaPag = paginaDoc.getDimensions().getBody().getHeight();
        documento.getPages().add(paginaDoc);

        ruta = "src/ImgPerfect/LogoPerfect.jpg";
        posX = 0f;
        posY = 0f;
        imagen = this.CargaImagen(ruta, 0f, posY);
        paginaDoc.getElements().add(imagen);

        ruta = "src/ImgPerfect/Imagen1Pag4.jpg";
        posX = 0f;
        posY = posY + 85f;
        imagen = this.CargaImagen(ruta, posX, posY);
        paginaDoc.getElements().add(imagen);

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
        posY = posY + 50;
        fontSize = 8f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Datos del titular
        txtTemp = "Nombre";
        posX = 0f;
        posY = posY + 45;
        fontSize = 10f;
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
        posY = posY + 40;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, 100f, 100f, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);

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
        renPresentacion.getCells().add(texto3, 2);

        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorRojo);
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

        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorVerde);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorVerdeAgua);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorAzul);

        renPresentacion.getCells().getCell2(1).setTextColor(colorNegro);

        this.ColorBorde(0, colorBlanco, false, true, true, false, 0.5f);
        this.ColorBorde(1, colorBlanco, false, true, true, false, 0.5f);
        this.ColorBorde(2, colorBlanco, false, true, true, false, 0.5f);
        this.ColorBorde(3, colorBlanco, false, false, true, false, 0.5f);
        //Valores
        renPresentacion = tblPresentacion.getRows().add(15f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);

        texto1 = genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS);
        texto2 = genSubs.FormatoNumInteger("##", datosvi.plazoSel);
        texto3 = genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS / datosvi.plazoSel);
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

        paginaDoc.getElements().add(tblPresentacion);
    }

    private void PresentacionHorizonte() {
        calculosvi.BuscaTarifas();
        calculosvi.CalculaVG();
        HorizontePag1();
        HorizontePag2();
        HorizontePag3();
        if (datosvi.plazoSel == 65) {
            HorizontePag4();
        }
    }

    private void HorizontePag1() {
        currentX = 0f;
        currentY = 0f;
        ruta = "src/ImgHorizonte/LogoHorizonte.jpg";
        imagen = CargaImagen(ruta, 0f, currentY);
        paginaDoc.getElements().add(imagen);
        currentY = currentY + 80;
        fontSize = 45f;
        txtAlineado = TextAlign.LEFT;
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


}
