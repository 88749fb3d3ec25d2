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

// CLASE QUE GENERA EL PDF

public class PresentadorTrad {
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
    
    // COLORES
    RgbColor colorAzul;
    RgbColor colorAzulOscuro;
    RgbColor colorAzulClaro;
    RgbColor colorBlanco;
    RgbColor colorGris;
    RgbColor colorNegro; 
    RgbColor colorVerde; 
    RgbColor colorVerdeAgua; 
    RgbColor colorVerdeClaro; 
        
    private void ColorRenRetiro(){        
        renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzulOscuro);
        renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
        renPresentacion.getCells().getCell2(2).setBackgroundColor(colorVerde);
        renPresentacion.getCells().getCell2(3).setBackgroundColor(colorVerdeClaro);        
        renPresentacion.getCells().getCell2(0).setTextColor(colorBlanco);
    }
    
    List<Float> anchoTmp = new ArrayList<Float>();
    
    private void PresentacionEducaLife (){        
        EducaPag1();
        EducaPag2();
        EducaPag3();
        EducaPag4();
    }
    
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
        posY += 5.0F;
        fontSize = 10.0F;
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
        tblPresentacion = CreaTabla(posX, posY, 4, anchoTmp, 285.0F, 600.0F);
        tblPresentacion.getBorder().setWidth(0.0F);
        tblPresentacion.getCellDefault().setAlign(TextAlign.CENTER);                
        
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

        txtTemp = "";
        renPresentacion.getCells().add(txtTemp);
        txtTemp = "$ 350.00";
        renPresentacion.getCells().add(txtTemp);        
        txtTemp = "$ 1,750.00";
        renPresentacion.getCells().add(txtTemp);        
        txtTemp = " 7,000.00";
        renPresentacion.getCells().add(txtTemp);        
                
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
        lblTexto = new Label (txtTemp, posX, posY, 115.0F, 300.0F, Font.getHelvetica(), fontSize, TextAlign.LEFT, colorNegro);
        paginaDoc.getElements().add(lblTexto);                
        
        // ----------------------------------------------------             
        // =============  JOVENES MAS ESCOLARIDAD
        // ---------------------------------------------------- 
        posX = 0.0F;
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
}
