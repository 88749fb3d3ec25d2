/*
 * JavaFX controller for the product's start screen. After the FXML is loaded it sets up the view,
 * shows either the quoting-options pane or an HTML help page in a WebView, and moves the window to
 * another FXML scene. initialize must run ValoresIniciales first. That method fills the style
 * strings, the web engine and datos.actualPath, which InicializaVentana and MuestraTexto then use.
 * Clicks on the six section labels go through MyEventHandler to MuestraTexto, keyed by the label's
 * fx:id. The option buttons record the chosen quote mode in the shared Datos object before
 * replacing the scene with Info.fxml.
 */
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.time.LocalDate;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Control;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Stage;

public class MetaLifeController implements Initializable {
      
    // Invoca a los objetos
    private Datos datos = Datos.getInstance();
    /**
     * Shared singletons: settings read and written here persist for the next screens loaded into
     * the same stage.
     */
    private DatosVI datosvi = DatosVI.getInstance();
         
    /**
     * Window whose scene gets replaced; it is taken from lblVersion's scene each time just before
     * switching.
     */
    Stage stage;
    Parent root;
    
    @FXML Label lblOpciones;
    @FXML Label lblQueEs;    
    @FXML Label lblBeneficios;
    @FXML Label lblCaracteristicas;
    @FXML Label lblComplementos;
    @FXML Label lblAsistencias;
    @FXML Label lblPorMeta;
    @FXML Label txtPorMeta;
    @FXML Button btnPorMeta;
    @FXML Label lblPorPrima;
    @FXML Label lblPorSuma;
    @FXML Label txtPorSuma;
    @FXML Button btnPorSuma;
    @FXML Label lblVersion;    
    @FXML WebView browser;    
    @FXML AnchorPane paneOpciones;    
    @FXML Button btnPorPrima;
    WebEngine webEngine;
    
    /**
     * Holds the fx:id of the last clicked label, which doubles as a switch key and an HTML file
     * name.
     */
    String idTexto;
    String bkgGrisClaro, bkgNulo;
    String textoSubrayado, textoNoSubrayado;

    public void initialize(URL url, ResourceBundle rb){
        
        ValoresIniciales();        
        InicializaVentana();
        // Each label gets its own handler, but all of them route to MuestraTexto through the
        // clicked node's id.
        lblOpciones.addEventHandler(MouseEvent.MOUSE_CLICKED, new MyEventHandler());
        lblQueEs.addEventHandler(MouseEvent.MOUSE_CLICKED, new MyEventHandler());
        lblBeneficios.addEventHandler(MouseEvent.MOUSE_CLICKED, new MyEventHandler());
        lblCaracteristicas.addEventHandler(MouseEvent.MOUSE_CLICKED, new MyEventHandler());
        lblComplementos.addEventHandler(MouseEvent.MOUSE_CLICKED, new MyEventHandler());
        lblAsistencias.addEventHandler(MouseEvent.MOUSE_CLICKED, new MyEventHandler());
        
    }
    
    /**
     * Opens on the options pane. In reprojection mode only the Suma button stays enabled;
     * otherwise all three buttons are enabled.
     */
    private void InicializaVentana(){
        
        MuestraTexto("lblOpciones");
        lblOpciones.setStyle(textoSubrayado);
        
        if(datos.reproyectaMetaLife){
            btnPorMeta.setDisable(true);
            btnPorPrima.setDisable(true);
            btnPorSuma.setDisable(false);            
        }
        else {
            btnPorMeta.setDisable(false);
            btnPorPrima.setDisable(false);
            btnPorSuma.setDisable(false);    
        }                        
    }

    /**
     * Only "lblOpciones" shows the options pane; any other id hides it and shows the browser. The
     * id is matched case-insensitively here, but the switch below matches case-sensitively.
     */
    public void MuestraTexto(String idTexto){
        
        if(idTexto.equalsIgnoreCase("lblOpciones")){
            
            browser.setVisible(false);            
            paneOpciones.setVisible(true);
        }
        else{
            browser.setVisible(true);            
            paneOpciones.setVisible(false);
        }                          
        
        // Underlines the selected label and clears the other five, so exactly one known label is
        // underlined; an unknown id changes no styles.
        switch (idTexto){
        
            case "lblOpciones":
                
                lblQueEs.setStyle(textoNoSubrayado);;
                lblOpciones.setStyle(textoSubrayado);
                lblBeneficios.setStyle(textoNoSubrayado);
                lblCaracteristicas.setStyle(textoNoSubrayado);
                lblComplementos.setStyle(textoNoSubrayado);
                lblAsistencias.setStyle(textoNoSubrayado);
                break;
            
            case "lblQueEs":
                
                lblQueEs.setStyle(textoSubrayado);;
                lblOpciones.setStyle(textoNoSubrayado);
                lblBeneficios.setStyle(textoNoSubrayado);
                lblCaracteristicas.setStyle(textoNoSubrayado);
                lblComplementos.setStyle(textoNoSubrayado);
                lblAsistencias.setStyle(textoNoSubrayado);
                break;
                
            case "lblBeneficios":
                
                lblBeneficios.setStyle(textoSubrayado);
                lblQueEs.setStyle(textoNoSubrayado);;
                lblOpciones.setStyle(textoNoSubrayado);
                lblCaracteristicas.setStyle(textoNoSubrayado);
                lblComplementos.setStyle(textoNoSubrayado);
                lblAsistencias.setStyle(textoNoSubrayado);
                break;
                
            case "lblCaracteristicas":
                
                lblCaracteristicas.setStyle(textoSubrayado);
                lblQueEs.setStyle(textoNoSubrayado);;
                lblOpciones.setStyle(textoNoSubrayado);
                lblBeneficios.setStyle(textoNoSubrayado);                
                lblComplementos.setStyle(textoNoSubrayado);
                lblAsistencias.setStyle(textoNoSubrayado);
                break;
                
            case "lblComplementos":
                
                lblComplementos.setStyle(textoSubrayado);
                lblQueEs.setStyle(textoNoSubrayado);;
                lblOpciones.setStyle(textoNoSubrayado);
                lblBeneficios.setStyle(textoNoSubrayado);                
                lblCaracteristicas.setStyle(textoNoSubrayado);
                lblAsistencias.setStyle(textoNoSubrayado);
                break;
                                
            case "lblAsistencias":
                
                lblAsistencias.setStyle(textoSubrayado);
                lblQueEs.setStyle(textoNoSubrayado);;
                lblOpciones.setStyle(textoNoSubrayado);
                lblBeneficios.setStyle(textoNoSubrayado);                
                lblCaracteristicas.setStyle(textoNoSubrayado);
                lblComplementos.setStyle(textoNoSubrayado);
                break;                
        }
        
        if (!idTexto.equalsIgnoreCase("lblOpciones")){
            
            // Cambia Texto
            try {
                // The page name comes from the label id, e.g. "lblBeneficios" loads
                // <actualPath>/src/Textos/lblBeneficios.html. A missing file is only logged and
                // the browser keeps its last page.
                File file = new File(datos.actualPath + "/src/Textos/" + idTexto + ".html");
                if (file.exists()){
                    
                    URL url = file.toURI().toURL();
                    webEngine.load(url.toString());                
                }
                else{
                    System.out.println("No encuentra el archivo");
                }                    
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }
                
    /**
     * Records the quote mode in Datos before switching, so the value is in place when Info.fxml's
     * controller is created.
     */
    public void OpcionMeta(){
        
        datos.optOpcionCalculo = "Meta";
        MuestraInfo();    
    }
    
    public void OpcionPrima(){
        
        datos.optOpcionCalculo = "Prima";
        MuestraInfo();        
    }
        
    public void OpcionSuma(){
        
        datos.optOpcionCalculo = "Suma";
        MuestraInfo();    
    }
        
    private void MuestraInfo() {
        
        // The window is taken from a control already on screen, because this controller is not
        // given the stage directly.
        stage = (Stage)lblVersion.getScene().getWindow();        
        MuestraVentana();
    }
        
    private void MuestraVentana(){
        
        try{
            // getResource resolves "Info.fxml" relative to this class's package. If loading fails,
            // root keeps its previous value and the next lines use it.
            root = FXMLLoader.load(getClass().getResource("Info.fxml"));
        }
        catch(Exception e){
            
            System.out.println("No pudo cargar Info");
        }
        
        Scene scene = new Scene(root);            
        stage.setScene(scene);
        stage.setResizable(true); 
        stage.show();    
    }
    
    private void ValoresIniciales(){        
        
        // Version text is the version id followed directly by the legal text, with no separator
        // added.
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);

        // The base version shows all three quoting routes. Otherwise the prima route is relabeled
        // "One Shot" and the meta and suma routes are hidden.
        if(datos.versionBase){
            lblPorPrima.setText("Cotización por Prima");            
            lblPorSuma.setVisible(true);
            txtPorSuma.setVisible(true);
            btnPorSuma.setVisible(true);            
            lblPorMeta.setVisible(true);
            txtPorMeta.setVisible(true);
            btnPorMeta.setVisible(true); 
            
        }            
        else{
            lblPorPrima.setText("One Shot");
            lblPorSuma.setVisible(false);
            txtPorSuma.setVisible(false);
            btnPorSuma.setVisible(false);
            lblPorMeta.setVisible(false);
            txtPorMeta.setVisible(false);
            btnPorMeta.setVisible(false);
        }
        
        datos.actualPath = "";
        try {                        
            System.out.println(new File(".").getCanonicalPath());
            // The working directory's canonical path becomes the base for the HTML pages. If
            // resolving it fails, actualPath stays "", so pages are looked up under /src/Textos.
            datos.actualPath =  new File(".").getCanonicalPath();
        }
        catch (Exception e){
            System.out.println("Error: " + e);
        }
        
        // The engine is kept so MuestraTexto can load pages; it must be set before any label
        // click.
        webEngine = browser.getEngine();
        
        bkgGrisClaro = "-fx-background-color: lightgrey";
        bkgNulo = "-fx-background-color: null";
        
        // Inline JavaFX CSS strings used by MuestraTexto to mark the selected label.
        textoSubrayado = "-fx-underline: true";
        textoNoSubrayado= "-fx-underline: false";               
        // Resets shared quote defaults each time this screen loads: a 20 payment term, and initial
        // fixed charges in pesos and dollars chosen by nuevosRecargos (1300/130 or 1000/100).
        datos.plazoPago = 20;
        if(datos.nuevosRecargos){
            datos.recFijoIniPesos = 1300.0;
            datos.recFijoIniDls  = 130.0;
        }
        else{            
            datos.recFijoIniPesos = 1000.0;
            datos.recFijoIniDls  = 100.0;
        }
        // LocalDate.of throws DateTimeException if the stored year, month or day fields form an
        // invalid date.
        datos.fechaCambio = LocalDate.of(datos.anoCambio,datos.mesCambio,datos.diaCambio);        
        datos.vigenciaInicial = LocalDate.of(datos.anoInicial, datos.mesInicial, datos.diaInicial);    

    }        
    
    /**
     * Asks for confirmation and exits the JavaFX application only when OK is pressed.
     */
    public void Salir(){
        
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
                alert.setTitle("MetaLife");
                alert.setHeaderText("");
                alert.setContentText("¿Está seguro de salir del cotizador?");

                Optional<ButtonType> result = alert.showAndWait();
                if (result.get() == ButtonType.OK){
                    Platform.exit();
                }
    }

    /**
     * Returns to the start screen in the same window, replacing the current scene.
     */
    public void RegresaInicio(){
        
        stage = (Stage) lblVersion.getScene().getWindow();
        MuestraVentana("Inicio.fxml");    
    }
    
    /**
     * Unlike the no-argument version, this overload builds and sets the scene inside the try, so a
     * load failure is printed and the current scene stays.
     */
    private void MuestraVentana(String nombreVentana){
        
        try{
            root = FXMLLoader.load(getClass().getResource(nombreVentana));                      
            Scene scene = new Scene(root);            
            stage.setScene(scene);        
            stage.show();            
        }
        catch(Exception e){
            
            System.out.println("No pudo cargar " + nombreVentana);
        }        
    }
        
    /**
     * Any control can use this handler: its fx:id becomes idTexto and is passed to MuestraTexto,
     * so the label ids must match the switch cases and the HTML file names.
     */
    private class MyEventHandler implements EventHandler<Event> {
        public void handle(Event evt) {
            // Obtiene el id del label seleccionado
            idTexto = ((Control) (evt.getSource())).getId();            
            MuestraTexto(idTexto);            
        }
    }
}
