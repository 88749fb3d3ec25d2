/*
 * JavaFX controller for a screen that takes two dates, two sums and two fund amounts, keeps them
 * in datos, and on Continuar checks them before replacing the window's scene with Info.fxml.
 * initialize fills the controls from datos through ValoresIniciales, then adds focus-lost
 * listeners so each amount field is parsed, stored in datos and redisplayed when the user leaves
 * it. Continuar reads the date pickers, sets the surcharge flag and fixed amounts, and then either
 * shows every collected error in one message or computes the modification month and changes scene.
 * Both screen changes reuse the current Stage and only swap its Scene.
 */
import java.io.File;
import java.net.URL;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

public class MetaRep implements Initializable {
	
	/**
	 * Amounts and dates entered on this screen are stored in datos, not in this controller's own
	 * fields.
	 */
	private Datos datos = Datos.getInstance();
	private DatosVI datosvi = DatosVI.getInstance();
	private GenSubs genSubs = GenSubs.getInstance();
	
	Stage stage;
	Parent root;
	@FXML Label lblVersion;
	@FXML DatePicker calVigenciaInicial;
	@FXML DatePicker calFechaCambio;
	@FXML TextField fondoBasActual;
	@FXML TextField fondoAdiActual;
	@FXML TextField sumaOriginal;
	@FXML TextField sumaNueva;
	@FXML CheckBox chkAcompañamiento;
	
	/**
	 * Scratch value shared by the four Valida methods; it holds only the most recently parsed
	 * amount.
	 */
	Double tmpDouble;
	String txtMensaje;
	long dias;
	

    public void initialize(URL url, ResourceBundle rb) {
    	ValoresIniciales();
    	InicializaVentana();
    	
		// The listeners act only when newValue is false, that is when focus leaves the field.
		// datos amounts change only here, and Continuar reads datos.sumaOriginal rather than the
		// text fields.
		sumaOriginal.focusedProperty().addListener(new ChangeListener<Boolean>(){
		    	 @Override
		    	 public void changed(ObservableValue<? extends Boolean> observable,Boolean oldValue,Boolean newValue) {
		    		 if(!newValue){
		    			 ValidaSumaOriginal();
		    		 }
		    	 }
		});           	
		sumaNueva.focusedProperty().addListener(new ChangeListener<Boolean>(){
		    	 @Override
		    	 public void changed(ObservableValue<? extends Boolean> observable,Boolean oldValue,Boolean newValue) {
		    		 if(!newValue){
		    			 ValidaSumaNueva();
		    		 }
		    	 }
		});           	
		fondoBasActual.focusedProperty().addListener(new ChangeListener<Boolean>(){
		    	 @Override
		    	 public void changed(ObservableValue<? extends Boolean> observable,Boolean oldValue,Boolean newValue) {
		    		 if(!newValue){
		    			 ValidaFondoBas();
		    		 }
		    	 }
		});           	
		fondoAdiActual.focusedProperty().addListener(new ChangeListener<Boolean>(){
		    	 @Override
		    	 public void changed(ObservableValue<? extends Boolean> observable,Boolean oldValue,Boolean newValue) {
		    		 if(!newValue){
		    			 ValidaFondoAdi();
		    		 }
		    	 }
		});           	
	}
    /**
     * Empty text is replaced by "0" so parsing has something to read. The text passes through
     * genSubs.QuitaComas before Double.parseDouble, and any other non-numeric text makes
     * parseDouble throw NumberFormatException, which is not caught here. The parsed value is
     * stored in datos and written back with the "###,###" pattern.
     */
    private void ValidaSumaOriginal() {

		if (sumaOriginal.getText().equals(""))		{
			sumaOriginal.setText("0");
		}
		tmpDouble = Double.parseDouble(genSubs.QuitaComas(sumaOriginal.getText().toString()));
		datos.sumaOriginal = tmpDouble;
		sumaOriginal.setText(genSubs.FormatoNumDouble("###,###", datos.sumaOriginal));
	}
    /**
     * Same steps as ValidaSumaOriginal, but the value goes into datos.sumaNueva.
     */
    private void ValidaSumaNueva() {

		if(sumaNueva.getText().equals("")) 	{
			sumaNueva.setText("0");
		}
		tmpDouble = Double.parseDouble(genSubs.QuitaComas(sumaNueva.getText().toString()));
		datos.sumaNueva = tmpDouble;
		sumaNueva.setText(genSubs.FormatoNumDouble("###,###", datos.sumaNueva));
	}
    /**
     * Same steps as ValidaSumaOriginal, but the value goes into datos.fondoBasActual.
     */
    private void ValidaFondoBas() {

		if (fondoBasActual.getText().equals(""))		{
			fondoBasActual.setText("0");
		}
		tmpDouble = Double.parseDouble(genSubs.QuitaComas(fondoBasActual.getText().toString()));
		datos.fondoBasActual = tmpDouble;
		fondoBasActual.setText(genSubs.FormatoNumDouble("###,###", datos.fondoBasActual));
	}
    /**
     * Same steps as ValidaSumaOriginal, but the value goes into datos.fondoAdiActual.
     */
    private void ValidaFondoAdi() {

		if (fondoAdiActual.getText().equals(""))		{
			fondoAdiActual.setText("0");
		}
		tmpDouble = Double.parseDouble(genSubs.QuitaComas(fondoAdiActual.getText().toString()));
		datos.fondoAdiActual = tmpDouble;
		fondoAdiActual.setText(genSubs.FormatoNumDouble("###,###", datos.fondoAdiActual));
	}

    /**
     * Both pickers must hold a date, because a null value makes the getYear calls throw before any
     * check runs. The year, month and day parts are copied into datos before validation, so they
     * change even when the input is rejected.
     */
    public void Continuar() {
    	
    	datos.vigenciaInicial = calVigenciaInicial.getValue();
    	datos.fechaCambio = calFechaCambio.getValue();
    	
    	datos.anoInicial = datos.vigenciaInicial.getYear();
		datos.mesInicial = datos.vigenciaInicial.getMonthValue();
		datos.diaInicial = datos.vigenciaInicial.getDayOfMonth();

    	datos.anoCambio = datos.fechaCambio.getYear();
		datos.mesCambio = datos.fechaCambio.getMonthValue();
		datos.diaCambio = datos.fechaCambio.getDayOfMonth();
		
		// Errors are appended to txtMensaje so that all of them are shown together in one message.
		Boolean errorDatos = false;
		txtMensaje = "";
		
		if (datos.fechaCambio.isBefore(datos.vigenciaInicial)) {
			errorDatos = true;
			txtMensaje = txtMensaje 
				+ "La fecha de cambio debe ser posterior a la fecha inicial" + 
					"\r";
		} else {
			// Both dates are moved to day 1, so only whole calendar months count. For example,
			// month 1 day 31 to month 3 day 1 gives 2 and is accepted, while month 1 to month 2
			// gives 1 and is rejected.
			long mesesEntre = ChronoUnit.MONTHS.between(datos.vigenciaInicial.withDayOfMonth(1), 
					datos.fechaCambio.withDayOfMonth(1));
			if (mesesEntre < 2) {
				errorDatos = true;
				txtMensaje = txtMensaje 
					+ "La diferencia en fechas debe ser mayor a 2 meses" + 
						"\r";
			}
		}
		
		// Only a value of exactly zero is rejected by this check.
		if (datos.sumaOriginal == 0) {
			errorDatos = true;
			txtMensaje = txtMensaje 
				+ "La suma asegurada origina debe ser mayor a cero";
		} 

		// A start date that falls on fechaNuevosRecargos itself counts as new, because isBefore is
		// false for equal dates. The flag and the fixed amounts are set before the error check, so
		// they change even when validation fails.
		if (datos.vigenciaInicial.isBefore(datos.fechaNuevosRecargos)) {
			datos.nuevosRecargos = false;
		} else {
			datos.nuevosRecargos = true;			
		}
		ModificaRecargos();
		
		// On error the user stays on this screen with the values they entered.
		if (errorDatos) {
			genSubs.MuestraMensaje(txtMensaje);
		} else {
	    	CalculaMesModificacion();
			MetaLife();
		}
    }
    /**
     * The result is 1-based: a change in the start month would give 1. Continuar calls this only
     * when the gap is at least 2 months, so the smallest value stored is 3.
     */
    private void CalculaMesModificacion() {
		
		long mesesEntre = ChronoUnit.MONTHS.between(datos.vigenciaInicial.withDayOfMonth(1), 
				datos.fechaCambio.withDayOfMonth(1));
		datos.mesModificacion = (int) mesesEntre + 1;
    }

    public void MetaLife() {
		// The Stage is taken from lblVersion's scene, so this works only while the controller's
		// view is shown in a window.
		stage = (Stage) lblVersion.getScene().getWindow();
		MuestraVentana("Info.fxml");
	}
	 /**
	  * Loads the FXML file relative to this class. If loading fails, the error is only printed and
	  * the window keeps its current scene.
	  */
	 private void MuestraVentana(String nombreVentana) {
		try	{
			root = FXMLLoader.load(getClass().getResource(nombreVentana));
			Scene scene = new Scene(root);
			stage.setScene(scene);        	
			stage.setResizable(true);
			stage.show();
		}catch (Exception e)   {        	
			System.out.println(e + "...No pudo cargar ventana");
		}
	}

    /**
     * Runs each time the screen opens. It sets plazoPago to 20, records the working directory in
     * actualPath (left as "" if getCanonicalPath fails), and fills the pickers and fields from
     * datos. The checkbox and datos.conAcompañamiento are both reset to off.
     */
    private void ValoresIniciales() {
		lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);

		datos.plazoPago = 20;
		
		datos.actualPath = "";

		try {
			System.out.println(new File( "." ).getCanonicalPath());
			datos.actualPath = new File( "." ).getCanonicalPath();
		} catch (Exception e) {
			System.out.println("Error: " + e);
		}
		
		calFechaCambio.setValue(datos.fechaCambio);
		calVigenciaInicial.setValue(datos.vigenciaInicial);

		fondoBasActual.setText(genSubs.FormatoNumDouble("###,###", datos.fondoBasActual));
		fondoAdiActual.setText(genSubs.FormatoNumDouble("###,###", datos.fondoAdiActual));

		sumaOriginal.setText(genSubs.FormatoNumDouble("###,###", datos.sumaOriginal));
		sumaNueva.setText(genSubs.FormatoNumDouble("###,###", datos.sumaNueva));

		chkAcompañamiento.setSelected(false);
		datos.conAcompañamiento = false;
	}   

	/**
	 * recFijoIniPesos and recFijoIniDls become 1300/130 when nuevosRecargos is set and 1000/100
	 * otherwise.
	 */
	private void ModificaRecargos() {
		if (datos.nuevosRecargos) {
			datos.recFijoIniPesos = 1300.0;
			datos.recFijoIniDls = 130.0;
		} else {
			datos.recFijoIniPesos = 1000.0;
			datos.recFijoIniDls = 100.0;			
		}
	}

	private void InicializaVentana() {
	}
	
    /**
     * nuevosRecargos is forced back to true before returning, whatever dates were chosen here.
     */
    public void RegresaInicio() {
		datos.nuevosRecargos = true;
		stage = (Stage) lblVersion.getScene().getWindow();
		MuestraVentana("Inicio.fxml");
	}
    /**
     * Copies the checkbox state into datos on each click.
     */
    public void ClicAcompañamiento() {

    	datos.conAcompañamiento = chkAcompañamiento.isSelected();
		    	
    }
}
