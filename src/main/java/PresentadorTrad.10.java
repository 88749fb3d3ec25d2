import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageDimensions;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.pageelements.Image;
import com.cete.dynamicpdf.pageelements.Label;
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;
import java.util.ArrayList;
import java.util.List;

public class PresentadorTrad {

    private DatosVI datosvi = DatosVI.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    
    Document documento;
    PageDimensions dimensions;
    Page paginaDoc;
    Table2 tblPresentacion;
    Row2 renPresentacion;
    String ruta;
    Image imagen = null;
    Label lblTexto;
    String txtTemp;
    Float posX,posY;
    Float anchoRen;
    float anchoTexto;
    Float fontSize;
    List<Float> anchoTmp = new ArrayList<Float>();
    Double ahorroISR,utilidadBrutaSin,utilidadBrutaCon;
    
    RgbColor colorAzul;
    RgbColor colorAzulOscuro;
    RgbColor colorBlanco;
    RgbColor colorNegro;
    RgbColor colorGrisClave1;
    RgbColor colorGrisClave2;
    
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
        anchoTexto = Font.getHelveticaBold().getTextWidth(txtTemp, fontSize);
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelveticaBold(), fontSize, TextAlign.LEFT , colorAzul);
        paginaDoc.getElements().add(lblTexto);  
        txtTemp = "a un plazo de 10 y hasta 20 años";
        posX = posX + anchoTexto; posY = posY + 0f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);
                
        // IMAGEN 2
        ruta = "src/ImgClave/Imagen2Pag3.jpg";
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
        anchoTexto = Font.getHelvetica().getTextWidth(txtTemp, fontSize);
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);  
        txtTemp = "rendimientos ";
        posX = posX + anchoTexto; posY = posY + 0f;
        fontSize = 10f;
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
        lblTexto = new Label(txtTemp, posX, posY, anchoRen - 100f, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);
        txtTemp = "de la baja de una Persona Clave";
        posX = 70f; posY = posY + 12f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen - 100f, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);
        
        // TEXTO FINAL
        txtTemp = "¡No pongas en riesgo el futuro de tus empleados y familia!";
        posX = 0f; posY = posY + 45f;
        fontSize = 10f;
        lblTexto = new Label(txtTemp, posX, posY, anchoRen, 300, Font.getHelvetica(), fontSize, TextAlign.LEFT , colorNegro);
        paginaDoc.getElements().add(lblTexto);    
        
        // CREA LA TABLA DE LA PÁGINA
        anchoTmp.clear();
        anchoTmp.add(100f); anchoTmp.add(115f);
        anchoTmp.add(100f); anchoTmp.add(115f);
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
        if (datosvi.monedaSel.equals("Dólares")) {
            isrSin = DeterminaISR(utilidadBrutaSin * datosvi.tipoCambioDolar) / datosvi.tipoCambioDolar; 
        } else {
            isrSin = DeterminaISR(utilidadBrutaSin);
        }        
        string2 = genSubs.FormatoNumDouble("###,###",isrSin);
        string3 = "ISR";
        if (datosvi.monedaSel.equals("Dólares")) {
            isrCon = DeterminaISR((utilidadBrutaCon - datosvi.primaTOT) * datosvi.tipoCambioDolar) / datosvi.tipoCambioDolar;
        } else {
            isrCon = DeterminaISR(utilidadBrutaCon - datosvi.primaTOT);
        }        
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
        Double tmpDouble = utilidadNetaCon - utilidadNetaSin;
        string2 = genSubs.FormatoNumDouble("###,###", tmpDouble);
        string3 = "Beneficio a " + datosvi.plazoSel + " años";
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
    
}
