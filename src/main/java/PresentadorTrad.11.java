import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageDimensions;
import com.cete.dynamicpdf.PageOrientation;
import com.cete.dynamicpdf.PageSize;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.pageelements.Image;
import com.cete.dynamicpdf.pageelements.Label;
import com.cete.dynamicpdf.pageelements.Rectangle;
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;
import com.cete.dynamicpdf.pageelements.UnorderedList;
import com.cete.dynamicpdf.pageelements.UnorderedListStyle;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/*
   PresentadorTrad muestra los resultados del calculo en un archivo en formato PDF.
  Para ello se utiliza la libreria Dynamic PDF. Se crea y asigna todos los parametros
  de las seccion de presentacion como texto en diferentes fuentes, rectangulos, cuadros, etc.
 */
public class PresentadorTrad {
            
    private Datos datos = Datos.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private CalculosVI calculosvi = CalculosVI.getInstance();
    
    Document documento;
    PageDimensions dimensions;
    Float alturaRen;
    Float gapTablas;
    Float margenIzquierdo;
    Float margenDerecho;
    Float margenSuperior;
    Float margenInferior;
    Page paginaDoc;
    Table2 tblPresentacion;
    Row2 renPresentacion;
    Boolean errorPDF = false;
    String nombreArchivo;
    String ruta;
    Image imagen = null;
    Label lblTexto;
    String txtTemp;
    Float posX;
    Float posY;
    Float anchoRen;
    Float fontSize;
    Rectangle rectangulo;
    Float ancho;
    Float alto;
    Float largoLinea;
    UnorderedList lista;
    List<Float> anchoTmp = new ArrayList<Float>();
    
    List<Double> lstISRcon = new ArrayList<Double>();
    List<Double> lstISRsin = new ArrayList<Double>();
    List<Double> lstPTUcon = new ArrayList<Double>();
    List<Double> lstPTUsin = new ArrayList<Double>();
    
    Double utilidadBrutaSin;
    Double utilidadBrutaCon;
    Double tmpDouble;
    Double ahorroPTUacumulado;
    Double ahorroISRacumulado;
    
    // Colores utilizados en el PDF
    RgbColor colorAzul;
    RgbColor colorAzulOscuro;
    RgbColor colorAzulClaro;
    RgbColor colorBlanco;
    RgbColor colorGris;
    RgbColor colorGrisClaro;
    RgbColor colorNegro;
    RgbColor colorVerde;
    RgbColor colorAzulPry1;
    RgbColor colorAzulPry2;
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
    
    /* 
       Determina el monto del ISR a pagar dado una utilidad
    */   
    private double DeterminaISR(Double importe){
        double impISR = 0.0;

        for(int i=0; i<datos.lstLimInferior.size(); i++){
            
            if(datos.lstLimSuperior.get(i) > 0.0){
                
                if((importe>=datos.lstLimInferior.get(i)) && (importe<=datos.lstLimSuperior.get(i))){
                     
                     impISR = datos.lstCuotaFija.get(i) + (importe - datos.lstLimInferior.get(i)) * datos.lstPorExcedente.get(i);
                     return impISR;
                    
                }
                
            } else{
            
                impISR = datos.lstCuotaFija.get(i) + (importe - datos.lstLimInferior.get(i)) * datos.lstPorExcedente.get(i);
            
            }
        
        }
        
        return impISR;
    
    }
    private void ClavePag4(){
        //Calculo VG para presentacion
        calculosvi.CalculaVG();
        //Definir pagina
        paginaDoc = new Page(dimensions);
        //Adicionar pagina al documento
        documento.getPages().add(paginaDoc);
        
        //Fuente 10
        txtTemp="El art\u00edculo27, fracci\u00f3n XII de la Ley del impuesto sobre la renta (antes Art\u00edculo 31, fracci\u00f3n XIII), estipula:";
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
        posX = 0.0F; posY = posY + 150f; fontSize = 20.0F; 
        lblTexto = new Label(txtTemp,posX,posY, 360f, 300f, Font.getTimesBold(), fontSize, TextAlign.LEFT, colorAzul);
        paginaDoc.getElements().add(lblTexto);
        
        //Imagen Linea
        posX = 0.0F; posY = posY + 50f;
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
        tblPresentacion = CreaTabla(posX, posY, 5, anchoTmp, anchoRen + 10.0F, 300f);        tblPresentacion.getBorder().setWidth(0.0F); 
        
        renPresentacion = tblPresentacion.getRows().add(15.0F, Font.getHelvetica(), 10.0F, colorBlanco, colorBlanco);
        renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);            
        renPresentacion.getCellDefault().setTextColor(colorBlanco);

        String textoCelda1 = "A\u00f1o"; String textoCelda2 = "Pago de Prima"; String textoCelda3="Ahorro en PTU"; String textoCelda4="Ahorro en ISR"; String textoCelda5="Valor Garantizado";
        EscribeRenCuadroClave(textoCelda1,textoCelda2,textoCelda3,textoCelda4,textoCelda5,colorAzul,colorBlanco);

        CalculaProyeccionISR();        

        Double primaAcumulada=0.0;
        for(int i=1;i<11;i++){
            
            primaAcumulada = primaAcumulada + datosvi.primaAnual.get(i);
            textoCelda1 = genSubs.FormatoNumInteger("##",i);
            textoCelda2 = genSubs.FormatoNumDouble("###,###",datosvi.primaAnual.get(i));
            
            tmpDouble=lstPTUsin.get(i-1)-lstPTUcon.get(i-1);
            textoCelda3 = genSubs.FormatoNumDouble("###,###",tmpDouble);
            
            tmpDouble=lstISRsin.get(i-1)-lstISRcon.get(i-1);
            textoCelda4 = genSubs.FormatoNumDouble("###,###",tmpDouble);
            
            textoCelda5 = genSubs.FormatoNumDouble("###,###",datosvi.valorEfectivo.get(i));
            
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
        
        textoCelda5 = genSubs.FormatoNumDouble("###,###",datosvi.valorEfectivo.get(10));
        
        EscribeRenCuadroClave(textoCelda1,textoCelda2,textoCelda3,textoCelda4,textoCelda5,colorAzulOscuro,colorBlanco);
        
        paginaDoc.getElements().add(tblPresentacion);
        
        //Derrame de la tabla
        posY = posY + tblPresentacion.getVisibleHeight();
        
        //Rectangulo
        posX = 10.0F; posY = posY + 10f; ancho = 180.0F; alto = 30.0F;
        rectangulo = new Rectangle(posX, posY, ancho, alto, colorAzul, colorAzul);
        paginaDoc.getElements().add(rectangulo);
        
        txtTemp="Pago real de primas: $"+genSubs.FormatoNumDouble("###,###", primaAcumulada-ahorroISRacumulado-ahorroPTUacumulado);
        posX = posX+0.0F; posY = posY + 8.0F; fontSize=10.0F; 
        lblTexto = new Label(txtTemp, posX, posY, ancho,300f,Font.getHelvetica(),fontSize, TextAlign.CENTER,colorBlanco);        
        paginaDoc.getElements().add(lblTexto); 
        
        //Rectangulo
        posX = 200.0F; posY = posY - 8f; ancho = 220.0F; alto = 30.0F;
        rectangulo = new Rectangle(posX, posY, ancho, alto,colorAzul,colorAzul);
        paginaDoc.getElements().add(rectangulo);
        
        txtTemp="Al t\u00e9rmino del plazo tendr\u00e1s: $"+genSubs.FormatoNumDouble("###,###", datosvi.valorEfectivo.get(10));
        posX = posX+0.0F; posY = posY + 8.0F; fontSize=10.0F; 
        lblTexto = new Label(txtTemp, posX, posY, ancho,300f,Font.getHelvetica(),fontSize,TextAlign.CENTER,colorBlanco);        
        paginaDoc.getElements().add(lblTexto);
        
        //Rectangulo
        posX = 10.0F; posY = posY + 40f; ancho = 410.0F; alto = 30.0F;
        rectangulo = new Rectangle(posX, posY, ancho, alto,colorAzul,colorAzul);
        paginaDoc.getElements().add(rectangulo);  
        
        txtTemp="Beneficio real a 10 a\u00f1os: $"+genSubs.FormatoNumDouble("###,###", datosvi.valorEfectivo.get(10)-(primaAcumulada-ahorroISRacumulado-ahorroPTUacumulado));
        posX = posX+0.0F; posY = posY + 8.0F; fontSize=10.0F; 
        lblTexto = new Label(txtTemp, posX, posY, ancho,300f,Font.getHelvetica(),fontSize,TextAlign.CENTER,colorBlanco);        
        paginaDoc.getElements().add(lblTexto);   
        
    }    
        
    private void CalculaProyeccionISR(){
        
        Double factorMoneda;
        lstISRcon.clear(); lstISRsin.clear(); lstPTUcon.clear(); lstPTUsin.clear();
        ahorroPTUacumulado=0.0; ahorroISRacumulado=0.0;
        
        if(datosvi.monedaSel.equals("D\u00f3lares")){
            factorMoneda=datosvi.tipoCambioDolar;
        } else {
            factorMoneda=1.0;
        }
        
        for(int i=1;i<11;i++){
            
            tmpDouble = (utilidadBrutaCon - datosvi.primaAnual.get(i))*factorMoneda;
            lstISRcon.add(DeterminaISR(tmpDouble) / factorMoneda);
            
            tmpDouble= utilidadBrutaSin * factorMoneda;
            lstISRsin.add(DeterminaISR(tmpDouble) / factorMoneda);
            
            lstPTUcon.add(0.1*(utilidadBrutaCon-datosvi.primaAnual.get(i)));
            lstPTUsin.add(0.1*utilidadBrutaSin);
            
            ahorroPTUacumulado = ahorroPTUacumulado + (lstPTUsin.get(i-1)-lstPTUcon.get(i-1));
            ahorroISRacumulado = ahorroISRacumulado + (lstISRsin.get(i-1)-lstISRcon.get(i-1));
            
            
        }
        
    }
    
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
    
        renPresentacion.getCells().getCell2(numCelda).getBorder().getTop().setWidth(0.0F);
        renPresentacion.getCells().getCell2(numCelda).getBorder().getRight().setWidth(0.0F);
        renPresentacion.getCells().getCell2(numCelda).getBorder().getBottom().setWidth(0.0F);
        renPresentacion.getCells().getCell2(numCelda).getBorder().getLeft().setWidth(0.0F);
        
        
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
        
        documento = new Document();
                
        documento.setCreator("Compa\u00f1\u00eda Ejemplo");
        documento.setAuthor("Autor Ejemplo");          
        documento.setTitle(nombreArchivo);
    
        // Definir las dimensiones de la pagina
        dimensions = new PageDimensions(PageSize.LETTER, PageOrientation.PORTRAIT);
        
        //Margenes: Inicializa los parametros de las margenes
        dimensions.setLeftMargin(margenIzquierdo);
        dimensions.setTopMargin(margenSuperior);
        dimensions.setRightMargin(margenDerecho);
        dimensions.setBottomMargin(margenInferior);        
        
        alturaRen = 14.2F;
        gapTablas = 0.0F;
        
    }  
        
    private void DibujaPDF(){
        
        errorPDF=false;
        //Dibuja el PDF en el directorio del usuario
        String rutaUser = System.getProperty("user.home")+File.separator+nombreArchivo+".pdf";
                
        Path pathArchivo = Paths.get(rutaUser);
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
            documento.draw(rutaUser);
            errorPDF=false;
        }
        
    }    
    
    private void AbreCotizacion(){
        
        String rutaUser = System.getProperty("user.home")+File.separator+nombreArchivo+".pdf";
        
        if (Desktop.isDesktopSupported()) {
                try {

                    File myFile = new File(rutaUser);
                    Desktop.getDesktop().open(myFile);

                } catch (IOException e) {
                    // no application registered for PDFs
                    genSubs.MuestraMensaje("Es necesario tener instalado Adobe Acrobat Reader");
                }
            }
        
    }
    
    private Table2 CreaTabla(Float posX, Float posY, Integer numCols, List<Float> anchoCol, Float anchoTabla, Float altoTabla){
        
        Table2 tbl;
        tbl = new Table2(posX,posY,anchoTabla,altoTabla);
        tbl.getCellDefault().getPadding().setValue(2.0F);        
        tbl.getBorder().setWidth(0.0F); 
        
        for(int i=0;i<numCols;i++){
            tbl.getColumns().add(anchoCol.get(i));
        }
        
        return tbl; 
        
    }
    
    private void ValoresConstantes(){
       
        //Valores Constantes en la Presentacion
        margenIzquierdo =  85.0F;
        margenDerecho = 85.0F;        
        margenSuperior = 43.0F;
        margenInferior = 28.35F;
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
