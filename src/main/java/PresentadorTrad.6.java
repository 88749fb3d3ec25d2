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
import java.util.ArrayList;
import java.util.List;

public class PresentadorTrad{
    private Datos datos = Datos.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
     
    Document documento;
    PageDimensions dimensions;
    Page paginaDoc;
    Table2 tblPresentacion;
    Row2 renPresentacion;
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
    List<Float> anchoTmp = new ArrayList<Float>();
    Double tasaISR;
    Double cuotaFijaISR;
    Double limInferior;
    RgbColor colorAzul;
    RgbColor colorAzulClaro;
    RgbColor colorBlanco;
    RgbColor colorGris;
    RgbColor colorNegro;
    RgbColor colorVerde;
    RgbColor colorVerdeClaro;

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
        Integer anoEdad65 = 65 - datosvi.edadReal.intValue();
        Double rescateEdad65 = datosvi.valorEfectivo.get(anoEdad65);
        Double ingreso = rescateEdad65/15D/12D;
        txtTemp = "15 años $" + genSubs.FormatoNumDouble("###,###", ingreso);
        lblTexto = new Label(txtTemp, 0F, posY, anchoRen, 20F, Font.getHelvetica(), 11F, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        posY += 30F;
        ingreso = rescateEdad65/20D/12D;
        txtTemp = "20 años $" + genSubs.FormatoNumDouble("###,###", ingreso);
        lblTexto = new Label(txtTemp, 0F, posY, anchoRen, 20F, Font.getHelvetica(), 11F, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        posY += 30F;
        ingreso = rescateEdad65/25D/12D;
        txtTemp = "25 años $" + genSubs.FormatoNumDouble("###,###", ingreso);
        lblTexto = new Label(txtTemp, 0F, posY, anchoRen, 20F, Font.getHelvetica(), 11F, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);
        //Escribe el ingreso anual y el título de beneficios fiscales si es que lo hay...
        posY += 40F;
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
            paginaDoc.getElements().add(tblPresentacion);
        }
        //Escribe el comentario...
        txtTemp = "Este documento sólo constituye una cotización y, por lo tanto, no representa garantía alguna de que la misma ";
        txtTemp += "será aceptada por Aseguradora Ejemplo Nacional";
        posX = currentX;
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
        RenRetiro("", "Con deducibilidad fiscal", "", "Sin deducibilidad fiscal");
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzul);
        renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorVerde);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorVerde);
        //Deducción CPEA...
        dedCPEA = 152000D;
        if (dedCPEA > datosvi.ingresoAnual - dedPPR){
            dedCPEA = datosvi.ingresoAnual - dedPPR;
        }
        txtTemp = genSubs.FormatoNumDouble("####,###", dedCPEA);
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
        isrConDed = tasaConDed * (baseGravable - limInfConDed);
        cuotaConDed = cuotaFijaISR;
        pagoConDed = isrConDed + cuotaConDed;
        CalculaISR(datosvi.ingresoAnual);
        limInfSinDed = limInferior;
        tasaSinDed = tasaISR;
        cuotaSinDed = cuotaFijaISR;
        isrSinDed = tasaSinDed * (datosvi.ingresoAnual - limInfSinDed);
        pagoSinDed = isrSinDed + cuotaSinDed;
        RenRetiro("ISR " + genSubs.FormatoNumDouble("##.##", tasaConDed*100D) + "%", genSubs.FormatoNumDouble("###,###", isrConDed), "ISR " + genSubs.FormatoNumDouble("##.##", tasaSinDed*100D) + "%", genSubs.FormatoNumDouble("###,###", isrSinDed));
        ColorRenRetiro();
        RenRetiro("Cuota fija", genSubs.FormatoNumDouble("###,###", cuotaConDed), "", genSubs.FormatoNumDouble("###,###", cuotaSinDed));
        ColorRenRetiro();
        RenRetiro("Pago total de ISR", genSubs.FormatoNumDouble("###,###", pagoConDed), "", genSubs.FormatoNumDouble("###,###", pagoSinDed));
        ColorRenRetiro();
        RenRetiro("", "", "", "");
        //Ahorro en impuestos...
        if (datosvi.plazoPago < 99){
            plazoISR = datosvi.plazoPago;
        }else{
            plazoISR = 20;
        }
        ahorroImpuestos = pagoSinDed - pagoConDed;
        ahorroTotal = ahorroImpuestos * plazoISR;
        RenRetiro("Ahorro en impuestos", genSubs.FormatoNumDouble("###,###", ahorroImpuestos), "x " + genSubs.FormatoNumInteger("##", plazoISR) + " años =", genSubs.FormatoNumDouble("###,###", ahorroTotal));
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorVerdeClaro);
    }

    private void CalculaISR(Double base){
        for (int i = 0; i < datos.lstLimInferior.size(); i++){
            if (datos.lstLimSuperior.get(i) > 0){
                if (base >= datos.lstLimInferior.get(i) && base <= datos.lstLimSuperior.get(i)){
                    tasaISR = datos.lstPorExcedente.get(i);
                    cuotaFijaISR = datos.lstCuotaFija.get(i);
                    limInferior = datos.lstLimInferior.get(i);
                    break;
                }
            }else{
                tasaISR = datos.lstPorExcedente.get(i);
                cuotaFijaISR = datos.lstCuotaFija.get(i);
                limInferior = datos.lstLimInferior.get(i);
            }
        }
    }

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
}
