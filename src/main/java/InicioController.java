/*
 * Drives the start screen of a quoting tool: each plan handler writes the chosen plan name,
 * product, plan id and currency id into shared data objects, then swaps the current window's scene
 * for that plan's FXML view. The label methods first hide every plan label and then reveal one
 * product family's group, so one group is visible at a time. On load, initialize resets today's
 * dates, sums and flags in the shared data. The Flexi, MedicaLife and Primordial handlers reset
 * their own defaults before the next view loads. Salir asks for confirmation, then closes the
 * tables' database and ends the JavaFX application.
 */
import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.stage.Stage;

public class InicioController implements Initializable{
    /**
     * Data holders obtained through getInstance; this controller reads and writes their fields
     * directly instead of keeping its own copies.
     */
    private DatosVI datosvi                 = DatosVI.getInstance();
    private Datos datos                     = Datos.getInstance();
    private DatosGM datosgm                 = DatosGM.getInstance();
    private DatosPrimor datosPrimor         = DatosPrimor.getInstance();
    private Tablas tablas                   = Tablas.getInstance();
    private GenSubs genSubs                 = GenSubs.getInstance();
    
    @FXML Label lblMetaLife;
    @FXML Label lblHorizonte;
    @FXML Label lblEducaLife;
    @FXML Label lblPerfectLife;
    @FXML Label lblTotaLife;
    @FXML Label lblTempoLife;
    @FXML Label lblTempoLifeGS;
    @FXML Label lblTempoLifePref;
    @FXML Label lblMetaRep;
    @FXML Label lblFlexiSuenos;
    @FXML Label lblFlexiInver;
    @FXML Label lblMedicaLife;
    @FXML Label lblPrimordial;
    @FXML Label lblPrimordialNP;
    @FXML Label lblCombina;
    @FXML Label lblVersion;
    @FXML Button btnPersonaliza;
    
    String idTexto;
    String textoSubrayado;
    String textoNoSubrayado;
    /**
     * Window whose scene gets replaced; each navigating method assigns it from lblVersion's scene
     * before calling MuestraVentana, which needs it set.
     */
    Stage stage;
    Parent root;
    
    @FXML
    public void initialize(URL url, ResourceBundle rb) {
        // ValoresIniciales hides the labels and resets dates and amounts; combinaPlanes is then
        // cleared on every load of this view, so CombinasPlanes is the only method here that turns
        // it on.
        ValoresIniciales();
        datosvi.combinaPlanes = false;
        InicializaVentana();
    }
    
    /**
     * Same selection as TotaLife (plan TotaLife, currency id 2), plus the combined-plans flag.
     */
    public void CombinasPlanes(){
        datosvi.planSel             = "TotaLife";
        // MuestraInfo repeats this same lookup on planSel, so the value set here is replaced by an
        // identical one before the next view loads.
        datosvi.idPlanSel           = genSubs.VlookUpStrInt(datosvi.planSel,datosvi.lstNombrePlan, datosvi.lstIdPlan);
        datosvi.idMonedaSel         = 2;
        datosvi.combinaPlanes       = true;
        MuestraInfo("Coberturas.fxml");
    }
    
    public void TotaLife(){
        datosvi.planSel             = "TotaLife";
        datosvi.idPlanSel           = genSubs.VlookUpStrInt(datosvi.planSel,datosvi.lstNombrePlan, datosvi.lstIdPlan);
        datosvi.idMonedaSel         = 2;
        MuestraInfo("Coberturas.fxml");
    }
    
    /**
     * The three TempoLife variants use currency id 1, while TotaLife, PerfectLife and Horizonte
     * use 2; product is not set here but by MuestraEtiquetasProteccion.
     */
    public void TempoLife(){
        datosvi.planSel             = "TempoLife";
        datosvi.idPlanSel           = genSubs.VlookUpStrInt(datosvi.planSel,datosvi.lstNombrePlan, datosvi.lstIdPlan);
        datosvi.idMonedaSel         = 1;
        MuestraInfo("Coberturas.fxml");
    }
    
    public void TempoLifeGS(){
        datosvi.planSel             = "TempoLife Grandes Sumas";
        datosvi.idPlanSel           = genSubs.VlookUpStrInt(datosvi.planSel,datosvi.lstNombrePlan, datosvi.lstIdPlan);
        datosvi.idMonedaSel         = 1;
        MuestraInfo("Coberturas.fxml");
    }
    
    public void TempoLifePreferente(){
        datosvi.planSel             = "TempoLife Preferente";
        datosvi.idPlanSel           = genSubs.VlookUpStrInt(datosvi.planSel,datosvi.lstNombrePlan, datosvi.lstIdPlan);
        datosvi.idMonedaSel         = 1;
        MuestraInfo("Coberturas.fxml");
    }
    
    /**
     * PerfectLife and Horizonte set their product ("Ahorro", "Retiro") in the handler itself,
     * unlike the protection plans.
     */
    public void PerfectLife(){
        datosvi.planSel             = "PerfectLife";
        datosvi.prodSel             = "Ahorro";
        datosvi.idPlanSel           = genSubs.VlookUpStrInt(datosvi.planSel,datosvi.lstNombrePlan, datosvi.lstIdPlan);
        datosvi.idMonedaSel         = 2;
        MuestraInfo("Coberturas.fxml");
    }
    
    public void Horizonte(){
        datosvi.planSel             = "Horizonte";
        datosvi.prodSel             = "Retiro";
        datosvi.idPlanSel           = genSubs.VlookUpStrInt(datosvi.planSel,datosvi.lstNombrePlan, datosvi.lstIdPlan);
        datosvi.idMonedaSel         = 2;
        MuestraInfo("Coberturas.fxml");
    }
    
    /**
     * Only the plan name is set; MuestraInfo resolves the id from the basic EducaLife entry, and
     * currency and product keep whatever values they already had.
     */
    public void EducaLife(){
        datosvi.planSel             = "EducaLife";
        MuestraInfo("CobEduca.fxml");
    }
    
    /**
     * Opens MetaLife as a fresh quote: reprojection and acompañamiento are both switched off, the
     * opposite of MetaRep.
     */
    public void MetaLife(){
        datosvi.planSel             = "MetaLife";
        datosvi.prodSel             = "MetaLife";
        datos.reproyectaMetaLife    = false;
        datos.conAcompañamiento     = false;
        
        MuestraInfo("MetaLife.fxml");
    }
    
    /**
     * The plan id is hard-coded (31 here, 32 for Sueños) because ValoresInicialesFlexi needs an id
     * before MuestraInfo replaces it with the id looked up by plan name.
     */
    public void FlexiInver(){
        datosvi.planSel             = "FlexiLife Inversión";;
        datosvi.prodSel             = "FlexiLife";
        datosvi.idPlanSel           = 31;
        datosvi.plazoSel            = 10;
        // Must come after idPlanSel is set, since it looks up the minimum basic sum by that id; it
        // also forces currency id 1.
        ValoresInicialesFlexi();
        MuestraInfo("FlexiCob.fxml");
    }
    
    public void FlexiSuenos(){
        datosvi.planSel             = "FlexiLife Sueños";;
        datosvi.prodSel             = "FlexiLife";
        datosvi.idPlanSel           = 32;
        datosvi.plazoSel            = 10;
        ValoresInicialesFlexi();
        MuestraInfo("FlexiCob.fxml");
    }
    
    /**
     * Resets the health-plan defaults in DatosGM before the MedicaLife coverage view opens.
     */
    public void MedicaLife(){
        datosvi.planSel             = "MedicaLife";
        datosvi.prodSel             = "MedicaLife";
        
        ValoresInicialesMedicaLife();
        MuestraInfo("MedicaCob.fxml");
    }
    
    public void Primordial(){
        datosvi.planSel             = "Primordial";
        datosvi.prodSel             = "Primordial";
        
        ValoresInicialesPrimordial();
        MuestraInfo("PrimorCob.fxml");
    }
    
    /**
     * Calls MuestraVentana directly, skipping MuestraInfo, so it has to take the stage itself and
     * leaves idPlanSel as it was; reprojection is on and the calculation option is set to "Suma".
     */
    public void MetaRep(){
        stage                       = (Stage)lblVersion.getScene().getWindow();
        datosvi.planSel             = "MetaLife";
        datosvi.prodSel             = "MetaLife";
        datos.reproyectaMetaLife    = true;
        datos.optOpcionCalculo      = "Suma";
        
        MuestraVentana("MetaRep.fxml");
    }
    
    private void MuestraInfo(String nombreVentana){
        //Guarda la ventana actual y muestra la siguiente
        stage = (Stage)lblVersion.getScene().getWindow();
        if (datosvi.planSel == "EducaLife"){
           // For EducaLife the id comes from the "Básico EducaLife" entry rather than the plan
           // name, and is also kept in idPlanSelAnt.
           datosvi.idPlanSel      = genSubs.VlookUpStrInt("Básico EducaLife",datosvi.lstNombrePlan, datosvi.lstIdPlan);
           datosvi.idPlanSelAnt   = datosvi.idPlanSel; 
        }else{
           datosvi.idPlanSel      = genSubs.VlookUpStrInt(datosvi.planSel,datosvi.lstNombrePlan, datosvi.lstIdPlan);
        }
        MuestraVentana(nombreVentana);
    }
    
    private void MuestraVentana(String nombreVentana){
        
        try {
            // The FXML name is resolved as a resource relative to this class; a missing resource
            // or a load error is caught below and printed, and the current screen stays in place.
            root    = FXMLLoader.load(getClass().getResource(nombreVentana)); 
            Scene scene = new Scene(root);
            // A new Scene replaces the whole content of the same window instead of opening another
            // stage.
            stage.setScene(scene); 
            stage.setResizable(true);
            stage.show();        
        } catch (Exception e) {
             System.out.println(e + "...No pudo cargar ventana"); 
        }
    }
    
    public void MuestraEtiquetaMetaLife(){
        // Every label method hides all plan labels first, so switching families never leaves
        // another group visible; MetaLife also reveals the reprojection option.
        OcultaEtiquetas();
        lblMetaLife.setVisible(true);
        lblMetaRep.setVisible(true);
    }
    
    public void MuestraEtiquetaHorizonte(){
        OcultaEtiquetas();
        lblHorizonte.setVisible(true); 
    }
    
    public void MuestraEtiquetaEducaLife(){
        OcultaEtiquetas();
        lblEducaLife.setVisible(true);
    }
    
    public void MuestraEtiquetaPerfectLife(){
        OcultaEtiquetas();
        lblPerfectLife.setVisible(true);
    }
    
    public void MuestraEtiquetasProteccion(){
        OcultaEtiquetas();
        // The protection plans get their product value here, because their handlers do not set
        // prodSel.
        datosvi.prodSel     = "Proteccion";
        lblTotaLife.setVisible(true);
        lblTempoLife.setVisible(true);
        lblTempoLifeGS.setVisible(true);
        lblTempoLifePref.setVisible(true);
    }
    
    public void MuestraEtiquetasFlexi(){
        OcultaEtiquetas();
        datosvi.prodSel             = "FlexiLife";
        lblFlexiSuenos.setVisible(true);
        lblFlexiInver.setVisible(true);
    }
    
    public void MuestraEtiquetasGMM(){
        OcultaEtiquetas();
        lblMedicaLife.setVisible(true);
        lblPrimordial.setVisible(true);
        lblPrimordialNP.setVisible(true);
    }
    
    private void OcultaEtiquetas(){
        // lblCombina is not in this list; it is hidden only in ValoresIniciales.
        lblMetaLife.setVisible(false);
        lblMetaRep.setVisible(false);
        lblHorizonte.setVisible(false);
        lblEducaLife.setVisible(false);
        lblPerfectLife.setVisible(false);
        lblPerfectLife.setVisible(false);
        lblTotaLife.setVisible(false);
        lblTempoLife.setVisible(false);
        lblTempoLifeGS.setVisible(false);
        lblTempoLifePref.setVisible(false);
        lblFlexiSuenos.setVisible(false);
        lblFlexiInver.setVisible(false);
        lblMedicaLife.setVisible(false);
        lblPrimordial.setVisible(false);
        lblPrimordialNP.setVisible(false);
    }
    
    private void ValoresIniciales(){        
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
        btnPersonaliza.setVisible(true);
        // Placeholder holder name shown until the user enters one.
        datosvi.nombreTitular = "Nombre del titular";
        lblCombina.setVisible(false);       
        OcultaEtiquetas();
        //Fechas iniciales
        LocalDateTime now = LocalDateTime.now();
        
        // Change date and initial date both start as today, so fechaCambio equals vigenciaInicial
        // until something changes them.
        datos.anoCambio  = now.getYear();
        datos.mesCambio  = now.getMonthValue();
        datos.diaCambio  = now.getDayOfMonth();
        datos.anoInicial = datos.anoCambio;
        datos.mesInicial = datos.mesCambio;
        datos.diaInicial = datos.diaCambio;
        datos.fechaCambio = LocalDate.of(datos.anoCambio,datos.mesCambio,datos.diaCambio);
        datos.vigenciaInicial = LocalDate.of(datos.anoInicial,datos.mesInicial,datos.diaInicial);
        datos.fechaNuevosRecargos = LocalDate.of(2019,04,01);
        // Original and new sums and both current fund values start at zero for each load of this
        // screen.
        datos.sumaOriginal      = 0.0;
        datos.sumaNueva         = 0.0;
        datos.fondoBasActual    = 0.0;
        datos.fondoAdiActual    = 0.0;
        
        datos.conAcompañamiento = false;
    }
    public void Personaliza(){
        // Like MetaRep, it goes straight to MuestraVentana, so it must take the stage here first.
        stage = (Stage)lblVersion.getScene().getWindow();
        MuestraVentana("Personaliza.fxml");
    }
    
    private void InicializaVentana(){
        textoSubrayado      = "-fx-underline: true";
        textoNoSubrayado    = "-fx-underline: false";
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
    }
    
    private void ValoresInicialesFlexi(){
        // Every Flexi selector, option and rider sum is reset so that no value from an earlier
        // quote is carried over.
        datosvi.indexPlazo      = 0;
        datosvi.indexFormaPago  = 0;
        datosvi.numPagos        = 1;
        datosvi.indexRiesgo     = 0;
        datosvi.indexCuenta     = 0;
        datosvi.idMonedaSel     = 1;
        
        datosvi.nombreTitular   = "";
        datosvi.optMasculino    = true;
        datosvi.sexo            = "M";
        datosvi.optFuma         = true;
        datosvi.fuma            = "S";
        
        datosvi.edadReal        = 35;
        datosvi.salarioMinimo   = 88.36;
        
        datosvi.selEP           = false;
        datosvi.selPASI         = false;
        datosvi.selIMA          = false;
        datosvi.selDI           = false;
        datosvi.selTI           = false;
        datosvi.selEG           = false;
        datosvi.selGF           = false;
        
        datosvi.sumaBAS         = genSubs.VlookUpIntInt(datosvi.idPlanSel,datosvi.lstIdPlanSumaMin,datosvi.lstSumaMin);
        datosvi.sumaPASI        = 0;
        datosvi.sumaIMA         = 0;
        datosvi.sumaDI          = 0;
        datosvi.sumaTI          = 0;
        datosvi.sumaEG          = 0;
        datosvi.sumaGF          = 0;
        
        datosvi.primaPASI       = 0.0;
        datosvi.primaIMA        = 0.0;
        datosvi.primaDI         = 0.0;
        datosvi.primaTI         = 0.0;
        datosvi.primaEG         = 0.0;
        datosvi.primaGF         = 0.0;
        // Annual investment rates are reloaded from the tables each time a Flexi plan is chosen.
        datosvi.tasaInvAnual    = tablas.CargaTasasFlexi();
       
        // Zeroes a 3×6×4 block of contributions; Aportacion must be at least that large in each
        // dimension or the loop goes out of bounds.
        for (int i=0; i < 3; i++) {
           for (int j=0; j < 6; j++) {
              for (int k=0; k < 4; k++) {
                 datosvi.Aportacion[i][j][k] = 0.0;
              }
           }
        }
        datosvi.indexCuenta         = 0;
        datosvi.indexLiquidez       = 0;
        datosvi.indexPeriodicidad   = 0;
 
        datosvi.maximoCPEA      = 152000.0;
        // Derived from the wage value above: 88.36 × 365 × 5 = 161,257.0.
        datosvi.maximoPPR       = datosvi.salarioMinimo * 365.0* 5.0;
        datosvi.tipoCambioDolar = 20.0;
        
        // aptMinima and nombreLiquidez share indexes: 0–3 are the Moneda Nacional options and 4–5
        // the dollar options, so the same index selects an option's name and its minimum.
        datosvi.aptMinima[0]    = 5000.0;
        datosvi.aptMinima[1]    = 30000.0;
        datosvi.aptMinima[2]    = 70000.0;
        datosvi.aptMinima[3]    = 100000.0;
        datosvi.aptMinima[4]    = 500.0;
        datosvi.aptMinima[5]    = 10000.0;
        
        datosvi.nombreLiquidez[0]   = "Diaria en Moneda Nacional";
        datosvi.nombreLiquidez[1]   = "Mensual en Moneda Nacional";
        datosvi.nombreLiquidez[2]   = "Trimestral en Moneda Nacional";
        datosvi.nombreLiquidez[3]   = "Semestral en Moneda Nacional";
        datosvi.nombreLiquidez[4]   = "Diaria en Dólares";
        datosvi.nombreLiquidez[5]   = "Mensual en Dólares";
    }
    
    private void ValoresInicialesMedicaLife(){
        
        // Starting plan, sum, deductible, coinsurance and state indexes for the MedicaLife
        // selectors.
        datosgm.indexPlan           = 1;
        datosgm.indexSuma           = 16;
        datosgm.indexDedNal         = 0;
        datosgm.indexCoasNal        = 0;
        datosgm.indexEstado         = 0;
        datosgm.aproxPrimaObjetivo  = 1.05;
        
        datosgm.selDentalPlus           = false;
        datosgm.selVision               = false;
        datosgm.selEmergencia           = false;
        datosgm.selCatastroficas        = false;
        datosgm.selIncSuma              = false;
        datosgm.selUG                   = false;
        datosgm.selMA                   = false;
        datosgm.selRD                   = false;
        datosgm.selPG                   = false;
        datosgm.selConversionPG         = false;
        datosgm.selConversionCol        = false;
        datosgm.selDeducibleCero        = false;
        datosgm.selEstudiantesExtranjero= false;
        datosgm.selFranjaFronteriza     = false;
        
        // Defaults to a new policy with no group, company or contracting party names.
        datosgm.optPolizaNueva          = true;
        datosgm.polizaNueva             = true;
        datosgm.polizaGrupo             = "";
        
        datosgm.nombreEmpresa           = "";
        datosgm.nombreContratante       = "";
    }
    
    private void ValoresInicialesPrimordial(){
        
        // Primordial only needs its plan index reset.
        datosPrimor.indexPlan           = 0;
    }
    
   
    public void MuestraInstructivoEP(){
        // A relative file name, so java.io.File resolves it against the process's working
        // directory.
        AbreArchivoPDF("Manual extraprimas.pdf");
    }
    
    private void AbreArchivoPDF(String archivoPDF){
        // When Desktop is unsupported nothing happens and no message is shown.
        if (Desktop.isDesktopSupported()) {
            // Opening runs on a background thread so the UI is not blocked; the failure message
            // goes through Platform.runLater because JavaFX controls must be touched on the FX
            // thread.
            new Thread(() -> { try {
                File myFile = new File(archivoPDF);
                Desktop.getDesktop().open(myFile);             
            } catch (IOException ex) {
                //No Adobe Reader instalado.
                Platform.runLater(() -> genSubs.MuestraMensaje("Es necesario tener instalado Adobe Acrobat Reader"));
            } }).start();               

        }
    }
    
    public void Salir(){
        // The database is closed and the app exits only if the user presses OK; any other choice
        // leaves the screen open.
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
        alert.setTitle("Vida Individual");
        alert.setHeaderText("");
        alert.setContentText("¿Está seguro de salir del cotizador?");
        Optional<ButtonType> result = alert.showAndWait();
        if (result.get() == ButtonType.OK){
            tablas.CierraBD();
            Platform.exit();
        } 
    }

}
