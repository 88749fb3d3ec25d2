/*
 * Builds a letter-size PDF quotation from the shared data singletons, writes it to the user's home
 * directory and opens it with the desktop's default viewer. ImprimeCotizacion drives the flow. It
 * sets margins and colours, creates the DynamicPDF document and first page with header and footer,
 * then lays out the plan-data and premium tables side by side, the coverage descriptions, the
 * notes and the agent data, and finally draws and opens the file. The sections pass state through
 * fields: the lists string, nCol and anchoTmp describe the next row or column widths, idFont,
 * fontSize and colorRen hold the current style, and currentX and currentY hold the write cursor.
 * When too little height remains, RevisaEspacioDisponible adds a page and redraws the header,
 * footer, initial tables and coverage heading, so the section methods only work in the order
 * ImprimeCotizacion calls them.
 */
import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.LineStyle;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageDimensions;
import com.cete.dynamicpdf.PageOrientation;
import com.cete.dynamicpdf.PageSize;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.Template;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;
import com.cete.dynamicpdf.pageelements.Image;
import com.cete.dynamicpdf.pageelements.Label;
import com.cete.dynamicpdf.pageelements.Line;
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javafx.application.Platform;

/**
 * Singleton whose layout fields keep their values between calls; each section overwrites the
 * shared lists, style and cursor before using them, and ImprimeCotizacion resets only the page
 * counter, row height, table gap and error flag.
 */
public class CotizMedica {

    /**
     * Created eagerly when the class is initialised; because the constructor is private,
     * getInstance is the only way to reach it.
     */
    private static CotizMedica cotizMedica = new CotizMedica();

    private CotizMedica() {}
        public static CotizMedica getInstance () { return cotizMedica; }

        /**
         * The data singletons are fetched in instance initialisers, so they are obtained while the
         * static instance is being built, before getInstance can return it.
         */
        private DatosGM datosgm= DatosGM.getInstance();
        
        private GenSubs genSubs = GenSubs.getInstance();
        private Tablas tablas = Tablas.getInstance();
        private DatosVI datosvi = DatosVI.getInstance();
        private Datos datos = Datos.getInstance();

        /**
         * Measurements are in points. The margins come from ValoresConstantes. alturaRen is also
         * the label height for text and is changed by SeccionDesCoberturas (15, then 12), so every
         * label written later inherits the last value.
         */
        Float  margenIzquierdo, margenDerecho, margenSuperior, margenInferior,
                        alturaRen, gapTablas, posHeader;
        // CONTROL DE HOJAS   
        Integer numPag = 0 ;
        /**
         * alturaPag is the usable body height of a page; currentX and currentY are the text cursor
         * measured from the body's top-left corner.
         */
        Float alturaPag, currentX, currentY;
        /**
         * Set by DibujaPDF; when it is true the file is not opened.
         */
        Boolean errorPDF = false; 
        // Columnas para prima neta
        Float Xprimas, Yprimas, XfinPrimas, YfinPrimas; 


        // Posición del footer
        Float posFooter;

        // tabla temporal
        List<Float>  anchoTmp = new ArrayList<>();

        
        /**
         * Scratch text that each section rebuilds before creating a label or row.
         */
        String txtTemp;
        
        /**
         * Logo cell content; it stays null, or keeps the previous page's image, when loading the
         * file fails.
         */
        Image logo1Met = null;      
        
        Float YfinHeader, XdatosPlan, YdatosPlan, XfinDatosPlan, YfinDatosPlan,
              XdesCoberturas, YdesCoberturas;

      /**
       * hayAdicionales is filled by RevisaCoberturasAdicionales and read by SeccionDatosPlan, so
       * that check must run first.
       */
      Integer colorAnterior ;
      Boolean hayAdicionales;  // RevisaCoberturasAdicionales()
    
     /**
      * Style used by RenNcolumnas for the next row; callers set these fields just before each row.
      */
     Font idFont;
     Integer numCol, idColor;
     Float fontSize;
     /**
      * string and nCol are parallel lists. Entry i gives the text and column span of a candidate
      * cell, a span of 0 skips that cell, and the list length is reset per table (3, 4 or 1
      * entries).
      */
     List<String> string = new ArrayList<>();
     List<Integer> nCol = new ArrayList<>();
          
      // Parametros de bloques de texto
        Float posX, posY, anchoRen;
        /**
         * Alignment and colour reused by every description label after SeccionDesCoberturas sets
         * them.
         */
        TextAlign txtAlineado;
        RgbColor txtColor;
        /**
         * anchoTexto is the measured width of the current text; anchoDisponible is the width left
         * on the current line.
         */
        float anchoTexto, anchoDisponible;        

      // Colores
        RgbColor colorAzul, colorAzulOscuro, colorAzulClaro, colorBlanco, colorGris,
              colorNegro, colorVerde, colorAzulPry1, colorAzulPry2, colorRen;
         /**
          * Palette chosen by SeleccionaColor; entries 2 to 4 are set to white.
          */
         RgbColor MedicaLifeColor1, MedicaLifeColor2, MedicaLifeColor3, 
               MedicaLifeColor4, MedicaLifeColor5;
              
            // Clases DynamicPDF
        Document docCotiz;
        /**
         * Kept as a field so pages added later get the same size and margins.
         */
        PageDimensions dimensions;  
        Table2 tblHeader, tblFooter;
        Row2 renHeader, renFooter;
        Page paginaDoc;
        Label lblTexto;
        Table2 tblSeccion, tblPlan, tblPrimas;
        /**
         * renSeccion always points to the last row added, and the alignment helpers act on that
         * row.
         */
        Row2 renSeccion;      
   
        /**
         * Entry point: prepares constants and the first page, fills it, then draws the file and
         * opens it only if drawing reported no error.
         */
        public void ImprimeCotizacion() {
           // Selects the data set name from the esGManterior flag before anything reads it.
           if (datos.esGManterior) datos.baseDatos = "Anterior";
           else datos.baseDatos = "Actual";
        
           // Must run before the margins are applied below, because it is the code that sets them.
           ValoresConstantes(); // Valores constantes comunes a todas las hojas 
            
           docCotiz = new Document();
           docCotiz.setCreator("Empresa Ejemplo");	
           docCotiz.setAuthor("Autor Ejemplo");			
           docCotiz.setTitle("MedicaLife");			
						
           // tamaño carta vertical (x=612,y=792)          
           dimensions = new PageDimensions(PageSize.LETTER,
                         PageOrientation.PORTRAIT);
           // Letter portrait is 612 x 792 points, so the 42.5 side margins leave a body 527 points
           // wide, enough for the 520-point tables used throughout.
           dimensions.setLeftMargin(margenIzquierdo);
           dimensions.setTopMargin(margenSuperior);
           dimensions.setRightMargin(margenDerecho);
           dimensions.setBottomMargin(margenInferior);	
           // Reset on each run because the description section lowers it to 12.
           alturaRen = 14.2F;
           gapTablas = 0.0F;
           numPag = 0 ;
           
           // The body height of this page becomes alturaPag: the page height less the top and
           // bottom margins, 792 − 43 − 28.35 = 720.65 points. RevisaEspacioDisponible compares
           // currentY with this value.
           paginaDoc = new  Page(dimensions);
           
           // Defino la altura disponible de la pagina
           alturaPag = paginaDoc.getDimensions().getBody().getHeight();   
            
            docCotiz.getPages().add(paginaDoc);	
            // Header adds elements to the current page only; Footer installs a document template,
            // so the footer repeats on every page.
            Header();
            Footer();

            numPag++;
            // numPag goes from 0 to 1 here for the first page, and RevisaEspacioDisponible
            // increments it for each added page.
            FormatoMedicaLife();
            
            FormatoCarta();


          errorPDF = false;  
          // The file must be written before AbreCotizacion tries to open it.
          DibujaPDF();

          if (!errorPDF) { AbreCotizacion();}

 
    } // Fin de ImprimeCotizacion	
        
     /**
      * The order matters. The flag check feeds SeccionDatosPlan. SeccionInicial sets
      * YdesCoberturas for the coverage section, which leaves currentY for the notes. The notes
      * leave posY, where the agent table is placed.
      */
     private void FormatoMedicaLife() {
          RevisaCoberturasAdicionales();
          SeccionInicial();
          SeccionDesCoberturas();
          SeccionNotas();
          SeccionDatosAgente();
      }
              
      /**
       * Builds both tables at Y 30, measures them before they are added, and gives the taller one
       * a 0.5 border on the side facing the other. For example, if the plan table ends at 230 and
       * the premium table at 200, the plan table gets a right border and the descriptions start at
       * 230.
       */
      private void SeccionInicial() {
       
       SeccionDatosPlan();  
       // Measured before the tables are placed on the page, so the border choice and
       // YdesCoberturas are known first.
       YfinDatosPlan = NuevaCoordenadaY(YdatosPlan, tblPlan);                    
       SeccionPrimas();
       YfinPrimas = NuevaCoordenadaY(Yprimas, tblPrimas);
       
       XdesCoberturas = XdatosPlan;
       if (YfinDatosPlan > YfinPrimas) {
           tblPlan.getBorder().getRight().setWidth(0.5F);
           YdesCoberturas = YfinDatosPlan;
       }
       else {
           tblPrimas.getBorder().getLeft().setWidth(0.5F);
           YdesCoberturas = YfinPrimas;
       }
       
     
       paginaDoc.getElements().add(tblPlan);
       paginaDoc.getElements().add(tblPrimas);
       
      }
          
      /**
       * Three-column table 100 + 80 + 70 = 250 points wide at X 0, Y 30, filled row by row through
       * RenNcolumnas.
       */
      private void SeccionDatosPlan() {
    
       // Creo una Tabla con tres columnas
       string.clear(); nCol.clear();
       // Seeds three empty cells of span 1; each row below only changes the entries it needs.
       for (int i=0; i < 3; i++) {
         string.add("");   nCol.add(1);
       }  
       // Es una celda de 250 X 500
         anchoTmp.clear();  
         anchoTmp.add(100.0F); anchoTmp.add(80.0F); anchoTmp.add(70.0F);
         XdatosPlan = 0.0F; YdatosPlan = 30.0F;
         tblPlan = CreaTabla(XdatosPlan, YdatosPlan,
          anchoTmp, 250.0F, 500.0F);
         tblPlan.getBorder().setWidth(0.0F);
             

        // Primer renglon
         txtTemp = "Características del plan "+ datosgm.lstPlan.get(datosgm.indexPlan);
         string.set(0,txtTemp);
         // The title spans all three columns, and spans of 0 suppress the other two entries.
         nCol.set(0, 3); nCol.set(1, 0); nCol.set(2, 0);
         // Heading background: palette entry 1 when datos.esNN is set, entry 5 otherwise.
         if (datos.esNN) colorRen = SeleccionaColor(1);
         else colorRen = SeleccionaColor(5);
         idFont = Font.getHelveticaBold();
         fontSize = 11.0F;
         RenNcolumnas(tblPlan);
//--------------------------------------------------------
         // Rubro de Contratante
         if (!datosgm.nombreContratante.equals("")) {
        // Contratante + Nombre
         colorRen = colorBlanco; idFont = Font.getHelvetica(); fontSize = 9.0F;
         // Written only when a contractor name was entered: a label cell plus the name spanning
         // two columns.
         string.set(0,"Contratante");  nCol.set(0, 1);
         string.set(1,datosgm.nombreContratante);  nCol.set(1, 2);
         string.set(2,""); nCol.set(2, 0);
         RenNcolumnas(tblPlan);    
         }
//--------------------------------------------------------
         // Suma Asegurada
         colorRen = colorBlanco; idFont = Font.getHelvetica(); fontSize = 9.0F;
         // The sum-insured text comes from the renewal list for renewals or for protection
         // conversion, and from the standard list otherwise; its equivalent value goes in the
         // third column.
         string.set(0,"SumaAsegurada");  nCol.set(0, 1);
         if (datosgm.esRenovacion) {
           string.set(1,datosgm.lstTxtSumaAsegRen.get(datosgm.indexSuma));
           nCol.set(1, 1);
          }  else {
           if (datosgm.selConversionPG) {
           string.set(1,datosgm.lstTxtSumaAsegRen.get(datosgm.indexSuma));
           }
           else {
           string.set(1,datosgm.lstTxtSumaAseg.get(datosgm.indexSuma));
           }
           nCol.set(1, 1);
          } 
         string.set(2, datosgm.sumaEquiv); nCol.set(2, 1);
         RenNcolumnas(tblPlan); 
         
         // Deducible Nacional
         string.set(0,"Deducible Nacional"); nCol.set(0, 1);
         string.set(1,(genSubs.FormatoNumInteger("###,###",
             datosgm.lstDedNal.get(datosgm.indexDedNal)))+" pesos"); nCol.set(1, 1);       
         // Sets the third entry to span 0. The deductible and coinsurance rows that follow never
         // touch it, so they rely on this to produce two cells.
         string.set(2,""); nCol.set(2, 0);
         RenNcolumnas(tblPlan);   
         // Deducible Extranjero
         if (datosgm.indexPlan == 0) {
         // The foreign deductible and foreign coinsurance rows appear only when plan index 0 is
         // selected.
         string.set(0,"Deducible Extranjero"); nCol.set(0, 1);
         string.set(1,(genSubs.FormatoNumInteger("###,###", 
           datosgm.lstDedExt.get(datosgm.indexDedExt)))+" dólares");  nCol.set(1, 1);
         RenNcolumnas(tblPlan);
         }

     //.....................................................      
         // Coaseguro Nacional
         string.set(0,"Coaseguro Nacional"); nCol.set(0, 1);
       // The coinsurance fraction is formatted with the percent pattern #0%.
       string.set(1,(genSubs.FormatoNumDouble("#0%", 
         datosgm.lstCoasNal.get(datosgm.indexCoasNal))));  nCol.set(1, 1); 
       RenNcolumnas(tblPlan);    
       
       // Coaseguro Extranjero
       if (datosgm.indexPlan == 0) {
       string.set(0,"Coaseguro Extranjero"); nCol.set(0, 1);
       string.set(1,(genSubs.FormatoNumDouble("#0%", datosgm.coasExt))); nCol.set(1, 1); 
       RenNcolumnas(tblPlan);    
        }
       
       // Forma de pago
       colorRen = colorBlanco; idFont = Font.getHelvetica(); fontSize = 9.0F;
         // Payment form row; the third entry is still span 0 from the earlier rows.
         string.set(0,"Forma de pago");  nCol.set(0, 1);
         string.set(1, datosgm.lstFormaPago.get(datosgm.indexFormaPago));
         nCol.set(1, 1);
         RenNcolumnas(tblPlan);  
         
    // Residencia Estado, Municipio
       txtTemp = "Residencia: ";
       txtTemp = txtTemp + datosgm.nombreEstado;  
       if (!datosgm.nombreMunicipio.equals("Todos"))
         txtTemp = txtTemp + ", "+ datosgm.nombreMunicipio;
       string.set(0,txtTemp);
       // A single full-width row: span 3, then span 0 for entries 1 and 2 (entry 2 is already 0).
       nCol.set(0, 3); nCol.set(1, 0);
       RenNcolumnas(tblPlan);    
       
       // Tipo de cotización
       txtTemp = "Cotización para ";   
       // The quote type wording follows datosgm.esRenovacion, not datos.esNN.
       if (datosgm.esRenovacion) txtTemp = txtTemp + "renovación";
       else txtTemp = txtTemp + "póliza nueva";
       string.set(0, txtTemp); nCol.set(0, 3);
       RenNcolumnas(tblPlan);       
     // Coberturas Adicionales
           if (datos.esNN) colorRen = SeleccionaColor(1);
         else colorRen = SeleccionaColor(5);
         // Sub-heading row in heading style; entries 1 and 2 are still span 0.
         idFont = Font.getHelveticaBold();
         fontSize = 11.0F;
         string.set(0,"Coberturas adicionales solicitadas"); nCol.set(0, 3);         
       RenNcolumnas(tblPlan);
       
      // Lista de coberturas adicionales
       colorRen = colorBlanco; idFont = Font.getHelvetica(); fontSize = 10.0F;

       // Each selected cover becomes a row; when none is selected, a single "Ninguna" row is
       // written.
       if (hayAdicionales) {
           
        // Covers with an empty amount become a single full-width row.
        EscribeCoberturaAdicional("MetDental Plus","",datosgm.selDentalPlus);
        EscribeCoberturaAdicional("Visión","",datosgm.selVision);        
        EscribeCoberturaAdicional("Emergencia en el extranjero","",datosgm.selEmergencia);
        EscribeCoberturaAdicional("Enfermedades catastróficas en el extranjero","",
        datosgm.selCatastroficas);
        EscribeCoberturaAdicional("Incremento en suma asegurada","",datosgm.selIncSuma);
        EscribeCoberturaAdicional("Reducción de deducible por accidente","",
           datosgm.selDeducibleCero); 
        EscribeCoberturaAdicional("Estudiantes en el extranjero","",
           datosgm.selEstudiantesExtranjero);
        EscribeCoberturaAdicional("Franja fronteriza","",datosgm.selFranjaFronteriza);
        // mas coberturas
       EscribeCoberturaAdicional("Incremento al tabulado", 
          genSubs.FormatoNumDouble("#0%", 
        datosgm.lstIncTabulador.get(datosgm.indexIncTabulador)),datosgm.selIncTabulador); 
       // Covers with an amount show the name over two columns and the amount in the third.
       EscribeCoberturaAdicional("Últimos gastos",
        datosgm.lstTxtSumaUG.get(datosgm.indexUltimosGastos)+" pesos",datosgm.selUG);        
       EscribeCoberturaAdicional("Muerte accidental",
        datosgm.lstTxtSumaMA.get(datosgm.indexMuerteAccidental)+" pesos",datosgm.selMA);
       EscribeCoberturaAdicional("Renta diaria por hospitalización",
        datosgm.lstTxtSumaRD.get(datosgm.indexRentaDiaria)+" pesos",datosgm.selRD);            
       // Protección Garantizada
       EscribeCoberturaAdicional("Protección garantizada","",datosgm.selPG); 
       // The group-policy and company rows are added only when protection is selected and the
       // value is not empty.
       if (datosgm.selPG) {
       // Poliza grupo + nombre
       if (!datosgm.polizaGrupo.equals("")) {
           colorRen = colorBlanco; idFont = Font.getHelvetica(); fontSize = 9.0F;
           string.set(0,"Póliza Grupo");  nCol.set(0, 1);
           string.set(1,datosgm.polizaGrupo);  nCol.set(1, 2);
           string.set(2,""); nCol.set(2, 0);
           RenNcolumnas(tblPlan);  
       }

       // Empresa + nombre
       if (!datosgm.nombreEmpresa.equals("")) {
       colorRen = colorBlanco; idFont = Font.getHelvetica(); fontSize = 9.0F;
         string.set(0,"Empresa");  nCol.set(0, 1);
        string.set(1,datosgm.nombreEmpresa);  nCol.set(1, 2);
       string.set(2,""); nCol.set(2, 0);
       RenNcolumnas(tblPlan);         
       }
       }  // Fin de pg
      // The conversion covers are listed after the protection block, whether or not protection was
      // selected.
      EscribeCoberturaAdicional("Conversión por Protección Garantizada","",
                datosgm.selConversionPG); 
      EscribeCoberturaAdicional("Conversión por Endoso Colectivo","",
                datosgm.selConversionCol);             
       } // fin de hay adicionales
       else {
        // Passing true forces the placeholder row through the same writer.
        EscribeCoberturaAdicional("Ninguna","",true);
       }
      }
      
      /**
       * Does nothing when cobSel is false; cobSel is unboxed, so it must not be null. With an
       * amount, the name spans two columns and the amount one. This works only because entry 2 is
       * already span 0 from earlier rows.
       */
      private void EscribeCoberturaAdicional(String cobertura,
         String importe, Boolean cobSel) {
          if (cobSel) {
         string.set(0,cobertura);
         if (importe.equals("")) {
         nCol.set(0, 3); nCol.set(1, 0);
         }
         else {
          nCol.set(0, 2);
         string.set(1,importe);  nCol.set(1, 1);
         }
        RenNcolumnas(tblPlan);                 
          }     
      }
            
      /**
       * Four columns, 130 + 50 + 30 + 60 = 270 points, placed at X 252: 2 points right of the
       * 250-wide plan table, with the right edge at 522.
       */
      private void SeccionPrimas() {

          string.clear(); nCol.clear();
       for (int i=0; i < 4; i++) {
         string.add("");   nCol.add(1);
       }  

       anchoTmp.clear();  
       anchoTmp.add(130.0F); anchoTmp.add(50.0F); anchoTmp.add(30.0F); anchoTmp.add(60.0F);
         Xprimas = 252.0F; Yprimas = 30.0F;
         tblPrimas = CreaTabla(Xprimas, Yprimas,
          anchoTmp, 270.0F, 500.0F);
         tblPrimas.getBorder().setWidth(0.0F);
         
          // Primer renglon para solicitantes
           string.set(0,"Solicitantes"); nCol.set(0, 1);
           string.set(1,"Sexo"); nCol.set(1, 1);
           string.set(2,"Edad"); nCol.set(2, 1);
           string.set(3,"PrimaAnual"); nCol.set(3, 1);      
          if (datos.esNN) colorRen = SeleccionaColor(1);
          else colorRen = SeleccionaColor(5);
          idFont = Font.getHelveticaBold();
          fontSize = 10.0F;
          RenNcolumnas(tblPrimas);
          // Alignment must follow RenNcolumnas because the helpers act on renSeccion, the row just
          // added; here cell and column indexes match because every span is 1.
          CentraColumna(1); CentraColumna(2); AlineaDerecha(3);
          
          // Nombre de asegurados
          colorRen = colorBlanco; idFont = Font.getHelvetica(); fontSize = 10.0F;
          // One row per insured person: a sex of "M" shows Masculino and any other value shows
          // Femenino; age and premium are placed as returned.
          for (int i=0; i < datosgm.listaAseg.size(); i++) {      
           string.set(0,datosgm.listaAseg.get(i).getNombreAseg()); nCol.set(0, 1);
           if (datosgm.listaAseg.get(i).getSexoAseg().equals("M")) {
           string.set(1,"Masculino");               
           } else string.set(1,"Femenino"); 
           string.set(2,datosgm.listaAseg.get(i).getEdadAseg()); nCol.set(2, 1);
           string.set(3,datosgm.listaAseg.get(i).getPrimaAseg()); nCol.set(3, 1);
           RenNcolumnas(tblPrimas);
           CentraColumna(1); CentraColumna(2); AlineaDerecha(3);
          }
          
           // Draws a rule under the last insured row, or under the heading row if the list is
           // empty, to separate the totals.
           renSeccion.getCellDefault().getBorder().getBottom().setWidth(0.5F);
          
          // Prima Neta por póliza
          EscribeTotales("Prima Neta Anual", datosgm.primaNeta); // primaNeta
          // Recargo forma de pago
          if (datosgm.indexFormaPago > 0)
          EscribeTotales("Recargo por forma de pago", datosgm.recargoFP); // recargoFP         
         // Derecho de poliza
         EscribeTotales("Derecho de póliza", datosgm.derPolTotal); // derPolTotal
         // Subtotal 
         EscribeTotales("Subtotal", datosgm.subTotal); // subTotal 
        // IVA
         EscribeTotales("IVA", datosgm.IVA);  // IVA    
        // Prima total
         EscribeTotales("Prima Total",datosgm.primaTotal); // primaTotal
         // Primer pago y subsecuentes
          if (datosgm.indexFormaPago > 0) {
         // Like the surcharge row, the first-payment and subsequent-payment rows appear only when
         // the payment form index is above 0.
         EscribeTotales("Primer pago", datosgm.primerPago); // primerPago
         EscribeTotales("Subsecuentes", datosgm.subsecuentes); // subsecuentes
          }        
      }
      
      /**
       * A label spanning three columns and the amount in the last column, with entries 2 and 3
       * suppressed. The alignment indexes 0 and 1 refer to those two cells, not to columns 0 and
       * 1.
       */
      private void EscribeTotales(String txtTotal, Double importe) {
          // Renglón de total alineado a la derecha
         string.set(0,txtTotal); nCol.set(0, 3);
         // The amount is formatted with the ###,### pattern, with no decimals.
         string.set(1,(genSubs.FormatoNumDouble("###,###", importe))); nCol.set(1, 1);
         nCol.set(2, 0); nCol.set(3, 0);
         RenNcolumnas(tblPrimas);  
         AlineaDerecha(0); AlineaDerecha(1);
      }
      
      /**
       * Writes the section heading, a notice saying which business type the texts apply to, and
       * then title and paragraph pairs. Each title call loads the texts through
       * tablas.CargaDescripcion, and the following paragraph call prints datosgm.txtDescripcion.
       * Plan-specific texts use datosgm.indexPlan, and the rest use group 9 with fixed text ids.
       */
      private void SeccionDesCoberturas() {
       // Encabezado  y subrayado
         EncabezadoDescripcionCoberturas();
         
         // anchoRen 520 is also the line width that EscribeTextoDescripcion wraps against.
         posX=0.0F; posY=currentY; anchoRen=520.0F; alturaRen = 15.0F;
         idFont = Font.getHelveticaBold(); fontSize = 12.0F;
         txtAlineado = TextAlign.LEFT; txtColor = colorNegro;
         txtTemp = "Estas coberturas únicamente aplican para pólizas de ";
         if (datos.esNN) txtTemp = txtTemp + "venta nueva.";
         else txtTemp = txtTemp + "renovación.";
          lblTexto = new Label(txtTemp,posX,posY,anchoRen,alturaRen,
               idFont,fontSize,txtAlineado,txtColor);
          paginaDoc.getElements().add(lblTexto);
          // Leaves 5 extra points below the notice.
          currentY = currentY + (alturaRen + 5.0F);
          // Desc cobertura basica
         txtTemp = "COBERTURA BÁSICA:"; 
         fontSize = 10.0F ; posY = currentY;  alturaRen = 12.0F;
          lblTexto = new Label(txtTemp,posX,posY,anchoRen,alturaRen,
               idFont,fontSize,txtAlineado,txtColor);
          paginaDoc.getElements().add(lblTexto);
          currentY = currentY + alturaRen;
          // Starts the wrapping width at a full line.
          anchoDisponible = anchoRen;
          
         // Cargar los parrafos de descripcion de coberturas
         EscribeTituloDescripcion(datosgm.indexPlan,1,Font.getHelveticaBold(),10.0F);
         EscribeTextoDescripcion(Font.getHelvetica(),10.0F);
          // Text 3 replaces text 2 for the plan when protection is selected.
          if (datosgm.selPG) EscribeTituloDescripcion(datosgm.indexPlan,3,Font.getHelveticaBold(),10.0F);
          else EscribeTituloDescripcion(datosgm.indexPlan,2,Font.getHelveticaBold(),10.0F);
          EscribeTextoDescripcion(Font.getHelvetica(),10.0F);
           // Group 9 texts 18 and 11 are always printed, whatever covers are selected.
           EscribeTituloDescripcion(9,18,Font.getHelveticaBold(),10.0F);
          EscribeTextoDescripcion(Font.getHelvetica(),10.0F);
            EscribeTituloDescripcion(9,11,Font.getHelveticaBold(),10.0F);
          EscribeTextoDescripcion(Font.getHelvetica(),10.0F);
          
         // Tope de coaseguro: 1 = venta nueva, 2 = renovación del primer año de venta
         if (datos.esNN) datosgm.idTope = 1;
         else {
           // Cap table id: 1 for new business, 2 for a renewal whose sale-year index is 0, and 1
           // for other renewals.
           if (datosgm.indexAnoVenta == 0) datosgm.idTope = 2;
           else datosgm.idTope = 1;  
         }
         
         // Called before topeCoas0 to topeCoas3 are read below.
         tablas.CargaTopeCoaseguro(datosgm.idTope);
          // Coaseguro: Topes
          EscribeTituloDescripcion(9,20,Font.getHelveticaBold(),10.0F);
          // With zero national coinsurance the wording omits the "De" lead. Otherwise a third cap
          // of 0 prints "sin tope". The international cap is added only when coinsurance is above
          // 0.05: for example 0.10 adds it and 0.05 does not.
          if (datosgm.lstCoasNal.get(datosgm.indexCoasNal) == 0) {
          txtTemp = "Sin coaseguro en hospital del Plan Contratado o inferior, de ";
          txtTemp = txtTemp + genSubs.FormatoNumInteger("$###,###",datosgm.topeCoas0);
          txtTemp = txtTemp +"  un Nivel Hospitalario superior al Plan Contratado, de ";
          txtTemp = txtTemp + genSubs.FormatoNumInteger("$###,###",datosgm.topeCoas1);
          txtTemp = txtTemp +" dos Niveles Hospitalarios superiores al Plan Contratado.";
          }
           else {
          txtTemp = "De " + genSubs.FormatoNumInteger("$###,###",datosgm.topeCoas0);
          txtTemp = txtTemp +" en Hospital de Plan Contratado o inferior, de ";
          txtTemp = txtTemp + genSubs.FormatoNumInteger("$###,###",datosgm.topeCoas1);
          txtTemp = txtTemp + " un Nivel Hospitalario superior al Plan Contratado,  ";
          if (datosgm.topeCoas2 == 0) txtTemp = txtTemp + "sin tope"; 
          else
          txtTemp = txtTemp + genSubs.FormatoNumInteger("$###,###",datosgm.topeCoas2);
          txtTemp = txtTemp +" dos Niveles Hospitalarios superiores al Plan Contratado ";
               if (datosgm.lstCoasNal.get(datosgm.indexCoasNal) > .05) {
                   if (datosgm.topeCoas3 == 0)txtTemp = txtTemp +" y sin tope";
                   else
                  txtTemp = txtTemp + "y "+genSubs.FormatoNumInteger("$###,###",datosgm.topeCoas3);
               txtTemp = txtTemp + " en Plan Internacional";
               }           
           }
            // Replaces the paragraph CargaDescripcion loaded for text 20, so the computed caps
            // print under that title.
            datosgm.txtDescripcion = txtTemp;
          EscribeTextoDescripcion(Font.getHelvetica(),10.0F);
          
          
          // Lista de parrafos de coberturas Adicionales
          txtTemp = "COBERTURAS ADICIONALES:";  
          // Restores the label style and writes the sub-heading at the cursor.
          posX=0.0F; posY=currentY; anchoRen=520.0F; alturaRen = 12.0F;
            idFont = Font.getHelveticaBold(); fontSize = 10.0F;
            txtAlineado = TextAlign.LEFT; txtColor = colorNegro;
           lblTexto = new Label(txtTemp,posX,posY,anchoRen,alturaRen,
               idFont,fontSize,txtAlineado,txtColor);
          paginaDoc.getElements().add(lblTexto);
          currentY = currentY + alturaRen;
          // MetDental
          if (datosgm.selDentalPlus) {
              // Each selected cover prints its group 9 title and paragraph; this order differs
              // from the order in the plan table.
              EscribeTituloDescripcion(9,1,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }
          // Visión
          if (datosgm.selVision) {
              EscribeTituloDescripcion(9,2,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }
          //Emergencia
          if (datosgm.selEmergencia) {
              EscribeTituloDescripcion(9,4,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }
          //Cobertura Catastroficas       

          if (datosgm.selCatastroficas) {
              EscribeTituloDescripcion(9,5,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }
          
          //Incremento en Suma Asegurada
          if (datosgm.selIncSuma) {
              EscribeTituloDescripcion(9,15,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }                 
          // Deducible Cero
          if (datosgm.selDeducibleCero) {
              EscribeTituloDescripcion(9,10,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }          
       //Estudiantes en el extranjero
          if (datosgm.selEstudiantesExtranjero) {
              EscribeTituloDescripcion(9,14,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }        
          //Cobertura Franja Fronteriza 
          if (datosgm.selFranjaFronteriza) {
              EscribeTituloDescripcion(9,9,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }
          // Incremento al tabulador
          if (datosgm.selIncTabulador) {
              EscribeTituloDescripcion(9,12,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }      
          
          // Ultimos gastos
          if (datosgm.selUG) {
              EscribeTituloDescripcion(9,6,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }                 
          
         // Muerte A
          if (datosgm.selMA) {
              EscribeTituloDescripcion(9,7,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }
         // Renta D
          if (datosgm.selRD) {
              EscribeTituloDescripcion(9,8,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F); 
          }
          // PG
          if (datosgm.selPG) {
          EscribeTituloDescripcion(9,13,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F);
          }
          // Conversion PG
          if (datosgm.selConversionPG) {
              EscribeTituloDescripcion(9,16,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F);          
          }
          
          // Conversion Grupo
          if (datosgm.selConversionCol) {
              EscribeTituloDescripcion(9,17,Font.getHelveticaBold(),10.0F);
              EscribeTextoDescripcion(Font.getHelvetica(),10.0F);          
          }
      
      } // Fin de SeccionDesCoberturas
            
      /**
       * A single 520-wide cell at YdesCoberturas with a top rule. It moves currentY to 3 points
       * below its bottom. On a new page it follows SeccionInicial, which has just recomputed
       * YdesCoberturas.
       */
      private void EncabezadoDescripcionCoberturas() {
          
         string.clear(); nCol.clear();
       // One cell entry, since this table has a single column.
       for (int i=0; i < 1; i++) {
         string.add("");   nCol.add(1);
       }  

         anchoTmp.clear();  
         anchoTmp.add(520.0F); 
         XdesCoberturas = 0.0F; 
         tblSeccion = CreaTabla(XdesCoberturas, YdesCoberturas,
          anchoTmp, 520.0F, 500.0F);
         tblSeccion.getBorder().setWidth(0.0F);

    // Primer renglon
         txtTemp = "Descripción del Plan y Coberturas Solicitadas ";
         string.set(0,txtTemp);
         nCol.set(0, 1);           
         if (datos.esNN) colorRen = SeleccionaColor(1);
         else colorRen = SeleccionaColor(5);
         idFont = Font.getHelveticaBold();
         fontSize = 11.0F;
         RenNcolumnas(tblSeccion);  
         tblSeccion.getBorder().getTop().setWidth(0.5F);
         paginaDoc.getElements().add(tblSeccion);
         currentY = NuevaCoordenadaY(YdesCoberturas, tblSeccion) + 3.0F;
  
      }
      
      /**
       * Checks that 55 points remain, then loads the title and text into datosgm. The title label
       * is made exactly as wide as its measured text, and currentX is set to that width so the
       * paragraph starts on the same line. It reuses alturaRen, txtAlineado and txtColor as last
       * set.
       */
      private void EscribeTituloDescripcion(Integer idPlan, Integer idTexto, 
              Font font, Float fontSize) {
          RevisaEspacioDisponible(55.0F);
          
          posX = 0.0F; posY=currentY;
          tablas.CargaDescripcion(idPlan, idTexto);
          txtTemp = datosgm.tituloDescripcion;
          anchoTexto = font.getTextWidth(txtTemp, fontSize);
          
          lblTexto = new Label(txtTemp,posX,posY,anchoTexto,alturaRen,
               font,fontSize,txtAlineado,txtColor);
          paginaDoc.getElements().add(lblTexto);
          currentX = anchoTexto;
          
      }
      
      /**
       * Wraps datosgm.txtDescripcion. The first line gets anchoRen − currentX; for example, after
       * a 120-point title it gets 400 of 520 points. Text that fits is written whole; otherwise
       * the longest prefix that fits and ends in a space is written, and the rest continues on
       * full-width lines from X 0. An empty text writes nothing and only adds the final 5-point
       * gap.
       */
      private void EscribeTextoDescripcion(Font font, Float fontSize) {


          txtTemp = datosgm.txtDescripcion;
          String txtRemanente = txtTemp;
          anchoTexto = font.getTextWidth(txtTemp,fontSize);
          anchoDisponible =  anchoRen - currentX;                   
          posX = currentX;  posY=currentY;
       // Posible que supere mas de una linea        
            // Cuento el número de caracteres
       Integer totalChar = txtRemanente.length();
       // Repeats until the remainder is consumed.
       while  (!txtRemanente.equals("")) {
         posX = currentX;  posY=currentY;
         // The whole remainder fits on this line, so it is written and the loop ends.
         if (anchoDisponible > anchoTexto) {
          lblTexto = new Label(txtTemp,posX,posY,anchoDisponible,alturaRen,
               font,fontSize,txtAlineado,txtColor);
          paginaDoc.getElements().add(lblTexto);
          currentX = currentX + anchoTexto; currentY = currentY + alturaRen;   
          txtRemanente = ""; // Fin del proceso
         } else { // se va a quedar en la parte final del renglon
             totalChar = txtRemanente.length();  txtTemp = txtRemanente;
             String lastChar = txtTemp.substring(totalChar-1,totalChar);
             // Trato de recortar el lastChar
        int finStr = totalChar - 1;
        // Drops one character per pass from the end and stops at the first prefix narrower than
        // the space that ends with a space. If no such prefix exists, the loop runs out and leaves
        // a one-character prefix.
        for (int i=totalChar; i>1; i--) {
         txtTemp = txtTemp.substring(0,i-1);
         lastChar = txtTemp.substring(i-2,i-1); 
         anchoTexto = idFont.getTextWidth(txtTemp,fontSize);
         if (anchoTexto < anchoDisponible) {
          if (lastChar.equals(" ")) break;
         }
        }
        // The kept prefix includes its trailing space, so the remainder starts at the next word.
        txtRemanente = txtRemanente.substring(txtTemp.length(),
                txtRemanente.length());
        lblTexto = new Label(txtTemp,posX,posY,anchoDisponible,alturaRen,
               font,fontSize,txtAlineado,txtColor);
        paginaDoc.getElements().add(lblTexto);
        // Continuation lines start at the left edge with the full width.
        currentX = 0.0F; currentY = currentY + alturaRen; anchoDisponible = anchoRen;
        txtTemp = txtRemanente;  
        anchoTexto = idFont.getTextWidth(txtTemp,fontSize);
           totalChar = txtTemp.length();
           
         }
         
       } // Fin del while
       currentY = currentY + 5.0F;
       
      }
      
      /**
       * Adds a page when the remaining height is below espacioMinimo: for example, 720.65 − 680 =
       * 40.65 is below 55. The header, footer, both initial tables and the coverage heading are
       * redrawn, which moves currentY below the new heading.
       */
      private void RevisaEspacioDisponible(Float espacioMinimo) {
          // Verificar altura en la pagina para determinar creacion de una pagina nueva
          if (alturaPag - currentY < espacioMinimo) {
           numPag++;
           paginaDoc = new Page(dimensions);
           docCotiz.getPages().add(paginaDoc);	
            Header();
            Footer();
            // se vuelve a escribir los cuadros de las Primas
            SeccionInicial();
            // Se vuelve a escribir el encabezado de las Coberturas
           EncabezadoDescripcionCoberturas();         
          } // Fin para crear dibujar nueva hoja
      } 
      
      /**
       * Needs 60 points. It draws a rule, a 30-point note at 8 pt, a one-line note and a closing
       * rule, moving currentY past each. anchoRen is still 520 from the description section.
       */
      private void SeccionNotas() {
          // Primera Nota
          RevisaEspacioDisponible(60.0F);
          
          // 5-point gap above the first rule.
          currentY = currentY + 5.0F;
          posX = 0.0F; posY=currentY;
          Line line = new Line(posX,posY,anchoRen,posY,1.0F, colorNegro,LineStyle.getSolid());
          paginaDoc.getElements().add(line);
          currentY = currentY + 7.0F;
          // Primera nota
            posX = 0.0F; posY=currentY;    
          txtTemp = "NOTA: La descripción del Plan y Coberturas solicitadas tienen carácter general e informativo ";
          txtTemp = txtTemp + "apegándose a las Condiciones Generales  de la póliza que en su caso se emita, ";
          txtTemp = txtTemp + "por lo tanto este documento sólo cnstituye una cotización de seguro, no representa garantía";
          txtTemp = txtTemp + "alguna de aceptación y, por tanto, no representa garantía legal.";
          lblTexto = new Label(txtTemp,posX,posY,anchoRen,30.0F,Font.getHelvetica(),8.0F,txtAlineado,txtColor);
          paginaDoc.getElements().add(lblTexto);
          currentY = currentY + 30.0F;
          // Segunda nota
            posX = 0.0F; posY=currentY;    
          txtTemp = "(*)Si usted realiza su pago con cargo automático a tarjeta de crédito Visa o Mastercard, ";
          txtTemp = txtTemp + "el Recargo por forma de pago será eliminado.";
          lblTexto = new Label(txtTemp,posX,posY,anchoRen,alturaRen,Font.getHelvetica(),8.0F,txtAlineado,txtColor);
          paginaDoc.getElements().add(lblTexto);
          currentY = currentY + alturaRen;
            posX = 0.0F; posY=currentY;
          Line line2 = new Line(posX,posY,anchoRen,posY,1.0F, colorNegro,LineStyle.getSolid());
          paginaDoc.getElements().add(line2);
          currentY = currentY + 3.0F;

      }
      
      /**
       * The table is placed 5 points below posY, which after SeccionNotas is the Y of the closing
       * rule, not currentY.
       */
      private void SeccionDatosAgente() {
          // The MMM month abbreviation follows the default locale of the JVM.
          SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
          Calendar c = Calendar.getInstance();
          c.setTime(new Date());

          
          // Tabla de datos del agente
          anchoTmp.clear();  
          anchoTmp.add(150.0F); anchoTmp.add(150.0F); anchoTmp.add(200.0F);
          tblSeccion = CreaTabla(0.0F, posY+5.0F,
                  anchoTmp, 500.0F, 400.0F);
          tblSeccion.getBorder().setWidth(0.0F);

         // The first call adds an empty 8-point spacer row; the cells below go into the second
         // row, because renSeccion points to it.
         AgregaRenglon(8.0F,8.0F,2.0F);
         AgregaRenglon(8.0F,8.0F,2.0F);
         // Primer renglon
          renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
         String string1 = "Elaborado por: " +datosvi.nombreAgente;
         // The agent name spans the first two columns (300 points) and the date fills the third.
         renSeccion.getCells().add(string1,2);
         string1 = "Fecha de elaboración: "+sdf.format(c.getTime());
         renSeccion.getCells().add(string1);
         
         // Segundo
         AgregaRenglon(8.0F,8.0F,1.0F);
         renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
         string1 = "Teléfono: " +datosvi.telefonoAgente;
         renSeccion.getCells().add(string1);
           string1 = "Cel: " +datosvi.telefonoAgente;
         renSeccion.getCells().add(string1);      
           string1 = "Versión: " +datosvi.numVersion;
         renSeccion.getCells().add(string1);
         
       // Tercero
         AgregaRenglon(8.0F,8.0F,1.0F);
         renSeccion.getCellDefault().setAlign(TextAlign.LEFT);
         string1 = "La presente cotización tiene una vigencia de 30 días naturales a partir de la fecha de elaboración ";
         string1 = string1 + "y puede sufrir variación al momento de la suscripción.";
         // The validity text spans all three columns.
         renSeccion.getCells().add(string1,3);
     
        paginaDoc.getElements().add(tblSeccion);
          
      }
      
      /**
       * Adds a borderless row with a white background to tblSeccion and makes it renSeccion, so
       * the following cell additions land in this row.
       */
      private void AgregaRenglon(Float renHeight,Float fontSize, Float padding) {
      
            renSeccion = tblSeccion.getRows().add(renHeight,Font.getHelvetica(),fontSize,
              colorNegro,
              RgbColor.getWhite()
                                 );
         renSeccion.getCellDefault().getBorder().setWidth(0.0F);
         renSeccion.getCellDefault().setBackgroundColor(RgbColor.getWhite());  
         renSeccion.getCellDefault().getPadding().setValue(padding);
         
      } 
      
     private void FormatoCarta() {
         
        HeaderCarta();

        FooterCarta();

        DatosTitularCarta();

        PlanCarta();

        BeneficiosCarta();

        AgenteCarta();
      }
     
    private void HeaderCarta() {

     
    }
            
    private void FooterCarta() {

   
    }
            
   private void DatosTitularCarta() {

       
     }
            
    private void PlanCarta() {

    }
          
    private void BeneficiosCarta() {


    }
            
   private void AgenteCarta() {

       
    }
            
      /**
       * A two-column 120 + 400 table at the top of the body, built by ConstruyeTblHeader and added
       * to the current page. It reuses the tblSeccion field, and YfinHeader records its bottom.
       */
      private void Header(){
        // Es una celda de 520 X 50
        // Inicia en posX, posY
         posHeader = 0.0F;
         anchoTmp.clear();  
         anchoTmp.add(120.0F); anchoTmp.add(400.0F); 
         tblSeccion = CreaTabla(0.0F, posHeader,
                  anchoTmp, 520.0F, 50.0F);
         tblSeccion.getBorder().setWidth(0.0F);
         
        ConstruyeTblHeader();  
        paginaDoc.getElements().add(tblSeccion);
         
        // Obtengo la altura total de la tabla dibujada
        YfinHeader = NuevaCoordenadaY(0.0F,tblSeccion);       
      }  // Fin de Header
      
      /**
       * Writes to the home directory under datosgm.nombrePDF. An existing file is deleted first,
       * and an IOException from that delete, for example while the previous quote is still open,
       * shows a message and sets errorPDF so nothing is opened.
       */
      private void DibujaPDF() {
        String nombreArchivo = datosgm.nombrePDF;
        errorPDF = false;

        String rutaUser = System.getProperty("user.home")+File.separator+nombreArchivo; 
        Path pathArchivo =  Paths.get(rutaUser);
        if (Files.exists(pathArchivo)) {
        try {
            Files.delete(pathArchivo);
            docCotiz.draw(rutaUser);
        } catch (IOException x) {
        System.err.println(x);
        genSubs.MuestraMensaje("Por favor cierre la cotización anterior");  
        errorPDF = true;
        } }
        else {
           docCotiz.draw(rutaUser);  
           errorPDF = false; 
        }
        
       }
      
       /**
        * Creates a borderless table with 2-point cell padding and one column per width, in list
        * order. Callers pass widths that add up to anchoTabla, for example 100 + 80 + 70 = 250.
        */
       private Table2 CreaTabla(Float posX, Float posY, 
               List<Float> anchoCol, Float anchoTabla, Float altoTabla) {
           Table2 tbl = new Table2(posX,posY,anchoTabla,altoTabla);
          tbl.getCellDefault().getPadding().setValue(2.0F);
          tbl.getBorder().setWidth(0.0F);
          Integer numCols = anchoCol.size();
          for (int i=0; i < numCols; i++) {
              tbl.getColumns().add(anchoCol.get(i));
          }
          return tbl;
       }
       
      /**
       * One row with the logo cell first (index 0) and the title cell second (index 1). The row's
       * black default background is overridden per cell with white.
       */
      private void ConstruyeTblHeader() {

        String archivoLogo="";
        
        renSeccion = tblSeccion.getRows().add(10.0F,Font.getHelvetica(),12.0F,colorNegro,
              colorNegro
                                 );
        renSeccion.getCellDefault().getBorder().setWidth(0.0F);        
        archivoLogo="src/ImgMedica/LogoMedicaLife.jpg";
        // The path is relative, so it resolves against the process working directory; on failure
        // the message is shown and the row is still built.
        try {
            logo1Met = new Image(archivoLogo,0.0F,0.0F);
         } catch (Exception e) {
             System.out.println("Mensaje: "+e);
                  genSubs.MuestraMensaje("No encuentra imagen Logo FlexiLife");
         }
      
        renSeccion.getCells().add(logo1Met);
        // Texto de Cotización de VN o Renovación

        txtTemp = "Cotización";
        // The title wording follows datos.esNN.
        if (datos.esNN) txtTemp = txtTemp + " de Venta Nueva";
        else
        txtTemp = txtTemp + " de Renovación";
        renSeccion.getCells().add(txtTemp);
        renSeccion.getCells().getCell2(0).setAlign(TextAlign.LEFT);
        renSeccion.getCells().getCell2(1).setAlign(TextAlign.RIGHT);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(1).setFontSize(14.0F);
        renSeccion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(1).setBackgroundColor(colorBlanco);
        renSeccion.getCells().getCell2(0).setVAlign(VAlign.CENTER);
        renSeccion.getCells().getCell2(1).setVAlign(VAlign.BOTTOM);
        renSeccion.getCells().getCell2(1).setTextColor(colorNegro);
        renSeccion.getCells().getCell2(1).setFont(Font.getHelveticaBold());
     }

      /**
       * Builds the footer table at Y 700, inside the 720.65-point body, and puts it in a template
       * so it repeats on every page. Each call replaces the document's template with a new one.
       */
      private void Footer() {   
            
        Template template = new Template();
        
            TablaFooter();
            tblFooter.setY(700.0F);
            template.getElements().add(tblFooter);
            
         
         docCotiz.setTemplate(template);	
         
      } // Fin de Footer     
      
      /**
       * A single 520-wide column, later repositioned by Footer.
       */
      private void TablaFooter() {
         
       // Es una celda de 520 X 200
        // Inicia en posX, posY
         posFooter = 0.0F;
         anchoTmp.clear(); anchoTmp.add(520.0F); 
         tblFooter = CreaTabla(0.0F, posFooter,
                  anchoTmp, 520.0F, 200.0F);
         tblFooter.getBorder().setWidth(0.0F);
         
         ConstruyeTblFooter();    
      }
            
            /**
             * One 40-point borderless row with 7 pt grey contact text, left aligned and vertically
             * centred.
             */
            private void ConstruyeTblFooter() {


                renFooter = tblFooter.getRows().add(40.0F,Font.getHelvetica(),7.0F,colorGris,
              RgbColor.getWhite());
         renFooter.getCellDefault().getBorder().setWidth(0.0F);
         renFooter.getCellDefault().setBackgroundColor(RgbColor.getWhite());  
         txtTemp = "Aseguradora Ejemplo, ";
         txtTemp = txtTemp + "Teléfono 55 0000 0000. Lada sin costo 800 000 0000. www.aseguradora.example";
         renFooter.getCells().add(txtTemp);       
         renFooter.getCells().getCell2(0).setAlign(TextAlign.LEFT);
         renFooter.getCells().getCell2(0).setVAlign(VAlign.CENTER);    
      }
            
      /**
       * Adds a 10-point row in the current idFont, fontSize and colorRen. It then walks string and
       * nCol together, adding a cell for each positive span: string ["Contratante", name, ""] with
       * nCol [1, 2, 0] gives two cells covering 1 and 2 columns.
       */
      private void RenNcolumnas(Table2 tbl) {
         renSeccion = tbl.getRows().add(10.0F,idFont,fontSize,colorNegro,
              RgbColor.getWhite());
         renSeccion.getCellDefault().getBorder().setWidth(0.0F);
         renSeccion.getCellDefault().setBackgroundColor(RgbColor.getWhite());  
         renSeccion.getCellDefault().getPadding().setValue(1.5F); 
         // colorRen overrides the white set two lines above, so the row background follows the
         // caller's choice.
         renSeccion.getCellDefault().setBackgroundColor(colorRen);       
         
         for (int i=0; i < string.size(); i++) {
          if (nCol.get(i) > 0) {
         renSeccion.getCells().add(string.get(i),nCol.get(i));   
          }
         }
      }
      
      /**
       * Maps 1 to 5 to the palette; any other value falls back to entry 1. The local variable
       * shadows the colorRen field.
       */
      private RgbColor SeleccionaColor(Integer nivelColor) {
  
        RgbColor colorRen = MedicaLifeColor1;  
        switch (nivelColor) {
                   case 1: colorRen = MedicaLifeColor1;   break;
                   case 2: colorRen = MedicaLifeColor2;   break;
                   case 3: colorRen = MedicaLifeColor3;   break;
                   case 4: colorRen = MedicaLifeColor4;   break;
                   case 5: colorRen = MedicaLifeColor5;   
        }
            return colorRen;
    }
    
      /**
       * Adds the table's visible height to its top Y: a table at 30 with a visible height of 180
       * ends at 210.
       */
      private Float NuevaCoordenadaY(Float yActual, Table2 tabla) {
    // Devuelve la Yfin sin perder el valor original
       Float yNueva = yActual; Float alturaVisible = tabla.getVisibleHeight();
       yNueva = yActual + alturaVisible;
       return yNueva;
    }
      
       /**
        * The index counts cells added to the row, not columns, so with spans it can address a
        * later column: in EscribeTotales, cell 1 is the fourth column.
        */
       private void CentraColumna(Integer numColumna) {
       renSeccion.getCells().getCell2(numColumna).setAlign(TextAlign.CENTER);
    }
       
      private void AlineaIzquierda(Integer numColumna) {
       renSeccion.getCells().getCell2(numColumna).setAlign(TextAlign.LEFT);
    }
      
     /**
      * Same cell-index rule as CentraColumna.
      */
     private void AlineaDerecha(Integer numColumna) {
    renSeccion.getCells().getCell2(numColumna).setAlign(TextAlign.RIGHT);
    }
     
      /**
       * True when at least one of the fifteen cover flags below is set.
       */
      private void RevisaCoberturasAdicionales() {       
          // Determina si hay coberturas adicionales seleccionadas
        hayAdicionales = false;
        if (datosgm.selDentalPlus) hayAdicionales = true;
        if (datosgm.selVision) hayAdicionales = true;
        if (datosgm.selEmergencia) hayAdicionales = true;
        if (datosgm.selCatastroficas) hayAdicionales = true;
        if (datosgm.selIncSuma) hayAdicionales = true;
        if (datosgm.selDeducibleCero) hayAdicionales = true;
        if (datosgm.selEstudiantesExtranjero) hayAdicionales = true;
        if (datosgm.selFranjaFronteriza) hayAdicionales = true;
        if (datosgm.selIncTabulador) hayAdicionales = true;
        if (datosgm.selMA) hayAdicionales = true;
        if (datosgm.selRD) hayAdicionales = true;
        if (datosgm.selUG) hayAdicionales = true;
        if (datosgm.selPG) hayAdicionales = true;
        if (datosgm.selConversionPG) hayAdicionales = true;
        if (datosgm.selConversionCol) hayAdicionales = true;          
      }
    
      /**
       * Margins are in points (1/72 inch): 42.5 is about 15 mm and 28.35 is about 10 mm. Colours
       * are RGB components from 0 to 255.
       */
      private void ValoresConstantes() {
          
          // Margenes en puntos
        margenIzquierdo = 42.5F; margenDerecho = 42.5F ; 
        margenSuperior = 43.0F; margenInferior = 28.35F ; 
         
        colorAzul = new RgbColor(0, 144, 218);
        colorAzulOscuro = new RgbColor(0, 197, 160); 
        colorAzulClaro = new RgbColor(229, 244, 251); 
        colorBlanco = new RgbColor(255, 255, 255);  
        colorGris = new RgbColor(117, 120, 123); 
        colorNegro = new RgbColor(0, 0, 0);   
        colorVerde = new RgbColor(164, 206, 78);
        colorAzulPry1 = new RgbColor(240, 246, 252);  
        colorAzulPry2 = new RgbColor(228, 239, 250); 
        
        // Entry 1 is the heading background for new business, entry 5 for other cases.
        MedicaLifeColor1 =  new RgbColor(171,206,237);
        MedicaLifeColor2 =  new RgbColor(255,255,255);
        MedicaLifeColor3 =  new RgbColor(255,255,255);
        MedicaLifeColor4 =  new RgbColor(255,255,255);
        MedicaLifeColor5 =  new RgbColor(255,232,153);
     }
     
      /**
       * Rebuilds the same path DibujaPDF wrote to. It opens the file on a separate thread so the
       * caller is not blocked, and does nothing when the desktop API is unsupported.
       */
      private void AbreCotizacion() {
             String nombreArchivo = datosgm.nombrePDF;

        String rutaUser =  System.getProperty("user.home")+File.separator+nombreArchivo ; 
              if (Desktop.isDesktopSupported() ) {
                  new Thread(() -> { try {
                     File myFile = new File(rutaUser);
                     Desktop.getDesktop().open(myFile);
                  }
                  catch(IOException e) {
                   // The message is posted with Platform.runLater so it runs on the JavaFX
                   // application thread rather than the worker thread.
                   Platform.runLater(() -> genSubs.MuestraMensaje("Es necesario tener instalado Adobe Acrobat Reader"));  
                  } }).start();
              }
    }    
}
