/*
 * JavaFX controller for editing promoter and agent contact details, with a promoter combo whose
 * selection decides which logo image is loaded. ValoresIniciales copies the datosvi fields into
 * the text boxes, fills the combo, loads the matching logo, and then hides the combo, its label
 * and the image. GuardaDatosPromotoria copies the text back to datosvi, calls
 * tablas.GuardaPromotoria, shows a confirmation and returns to Inicio.fxml.
 */
import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

public class PersonalizaController implements Initializable {

	private DatosVI datosvi = DatosVI.getInstance();
	private Datos datos = Datos.getInstance();
	private Tablas tablas = Tablas.getInstance();	
	private GenSubs genSubs = GenSubs.getInstance();
	
	Stage stage;
	Parent root;
	@FXML TextField nombrePromotor;
	@FXML TextField direccion1Promotor;
	@FXML TextField direccion2Promotor;
	@FXML TextField telefonoPromotor;
	@FXML TextField correoPromotor;
	@FXML TextField nombreAgente;
	@FXML TextField telefonoAgente;
	@FXML TextField correoAgente;
	@FXML ImageView imgLogo;
	@FXML Label lblSeleccionaLogo;
	@FXML ComboBox cmbPromotorias;
	
	@FXML Label lblVersion;

	String txtMensaje;
	
    public void initialize(URL url, ResourceBundle rb) {

        ValoresIniciales();
            	
    	// The listener is added after ValoresIniciales, so the setValue inside it does not trigger
    	// the listener. That is why ValoresIniciales calls RevisaPromotoriaSeleccionada directly.
    	cmbPromotorias.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                RevisaPromotoriaSeleccionada();
            }
       });

        
	}

    private void ValoresIniciales() {
		
		lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);

		nombrePromotor.setText(datosvi.nombrePromotor);
		direccion1Promotor.setText(datosvi.direccion1Promotor);
		direccion2Promotor.setText(datosvi.direccion2Promotor);
		telefonoPromotor.setText(datosvi.telefonoPromotor);
		correoPromotor.setText(datosvi.correoPromotor);
		nombreAgente.setText(datosvi.nombreAgente);
		telefonoAgente.setText(datosvi.telefonoAgente);
		correoAgente.setText(datosvi.correoAgente);

		LlenaCmbPromotorias();

		RevisaPromotoriaSeleccionada();

		lblSeleccionaLogo.setVisible(false);
		cmbPromotorias.setVisible(false);
		imgLogo.setVisible(false);
		
	}
    /**
     * Finds the name for datosvi.idPromotor using the parallel lists lstIdPromotor and
     * lstNombrePromotor. The items are cleared first so that repeated calls do not add duplicates.
     */
    private void LlenaCmbPromotorias() {

        String aliasPromotor = genSubs.VlookUpIntStr(datosvi.idPromotor, datosvi.lstIdPromotor, datosvi.lstNombrePromotor);
        
    	cmbPromotorias.getItems().clear();
		cmbPromotorias.getItems().addAll(datosvi.lstNombrePromotor);
		cmbPromotorias.setValue(aliasPromotor);

	}
    /**
     * The guard checks only the item count, so a null selected value would throw at toString. The
     * selected name is mapped back to an id, then that id to a logo name, through the same
     * parallel lists.
     */
    private void RevisaPromotoriaSeleccionada () {
		
		if (cmbPromotorias.getItems().size() > 0) {
			String aliasPromotor = cmbPromotorias.getValue().toString();
			datosvi.idPromotor = genSubs.VlookUpStrInt(aliasPromotor, datosvi.lstNombrePromotor, datosvi.lstIdPromotor);
			datosvi.nombreLogo = genSubs.VlookUpIntStr(datosvi.idPromotor, datosvi.lstIdPromotor, datosvi.lstNombreLogo);			
			BuscaLogo();
		}

    }

    /**
     * The text is stored in datosvi before tablas.GuardaPromotoria is called, and the screen then
     * leaves with RegresaInicio.
     */
    public void GuardaDatosPromotoria() {
		
		datosvi.nombrePromotor = nombrePromotor.getText().toString();
		datosvi.direccion1Promotor = direccion1Promotor.getText().toString();
		datosvi.direccion2Promotor = direccion2Promotor.getText().toString();
		datosvi.telefonoPromotor = telefonoPromotor.getText().toString();
		datosvi.correoPromotor = correoPromotor.getText().toString();

		datosvi.nombreAgente = nombreAgente.getText().toString();
		datosvi.telefonoAgente = telefonoAgente.getText().toString();
		datosvi.correoAgente = correoAgente.getText().toString();

		tablas.GuardaPromotoria();
		
		txtMensaje = "La información ha sigo guardada.";
		genSubs.MuestraMensajeOK(txtMensaje);

		RegresaInicio();
    }
 
    /**
     * Loads "Logos/<nombreLogo>.jpg"; the Image constructor throws IllegalArgumentException when
     * the URL is invalid or the resource is not found. In the catch, imgLogoPromotor is still
     * null, so the view ends up with no image, and nombreLogo is switched to the fallback name for
     * later use.
     */
    private void BuscaLogo () {

    	Image imgLogoPromotor = null;
		String archivoLogo = "";

		archivoLogo = "Logos/" + datosvi.nombreLogo + ".jpg"; 

		try {

			imgLogoPromotor = new Image(archivoLogo); 
			imgLogo.setImage(imgLogoPromotor); 

		} catch(Exception e) {

			System.out.println("Mensaje: " + e);
			genSubs.MuestraMensaje("No encuentra imagen " + archivoLogo);
			
			datosvi.nombreLogo = "MetLife";
			archivoLogo = "Logos/" + datosvi.nombreLogo + ".jpg";
			
			imgLogo.setImage(imgLogoPromotor); 
						
		}
		
	}    	    
    public void RegresaInicio() {
		stage = (Stage) lblVersion.getScene().getWindow();
		MuestraVentana("Inicio.fxml");
	}
	 /**
	  * Unlike the MetaRep version, this one leaves the stage's resizable setting unchanged; a load
	  * failure is only printed.
	  */
	 private void MuestraVentana(String nombreVentana) {
		try	{
			root = FXMLLoader.load(getClass().getResource(nombreVentana));
			Scene scene = new Scene(root);
			stage.setScene(scene);        	
			stage.show();
		}catch (Exception e)   {        	
			System.out.println("No pudo cargar " + nombreVentana);
		}
	}


}
