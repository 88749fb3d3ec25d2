/*
 * Drives a JavaFX quote screen for medical cover: each combo listener and checkbox handler copies
 * the user's choice into the shared datosgm object, reloads the lists that depend on it through
 * tablas or medicaAlt, and ends in CalculaPrimas. CalculaPrimas has calculosgm compute the net
 * premium, then CalculaTotales adds surcharge, policy fees and IVA and writes every amount to the
 * labels. The insured list lives in datosgm.listaAseg, and the table shows it directly.
 * TarifaAnterior saves the current parameters, prices the previous tariff, searches the current
 * tariff for a deductible and coinsurance close to that premium, prints the result and restores
 * the parameters. Listeners are attached only after the first fill of the combos.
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
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.util.Callback;

public class MedicaCobController implements Initializable {

	/**
	 * Each collaborator comes from getInstance. The controller keeps its quote state in these
	 * objects, mainly datosgm, rather than in its own fields, so indices and flags written here
	 * are what calculosgm, tablas and cotizMedica work from.
	 */
	private DatosVI datosvi = DatosVI.getInstance();
	private DatosGM datosgm = DatosGM.getInstance();
	private GenSubs genSubs = GenSubs.getInstance();
	private Tablas tablas = Tablas.getInstance();
	private CalculosGM calculosgm = CalculosGM.getInstance();
	private CotizMedica cotizMedica = CotizMedica.getInstance();
	private Datos datos = Datos.getInstance();
	private MedicaAlt medicaAlt = MedicaAlt.getInstance();
	private MixPrimor mixprimor = MixPrimor.getInstance();
	private DatosPrimor datosPrimor = DatosPrimor.getInstance();

    /**
     * Set by RegresaInicio from the window showing lblVersion, then used by MuestraVentana to swap
     * in another scene.
     */
    Stage stage;
    Parent root;

    @FXML
    Label lblVersion;
    @FXML
    RadioButton optPolizaNueva;
    @FXML
    RadioButton optRenovacion;
    @FXML
    Label lblAnoVenta;
    @FXML
    ComboBox cmbAnoVenta;

    @FXML
    Label lblPlanSel;
    @FXML
    ComboBox cmbPlan;
    @FXML
    ComboBox cmbSumaAseg;
    @FXML
    Label lblSumaEquiv;

    @FXML
    ComboBox cmbEstado;
    @FXML
    ComboBox cmbMunicipio;

    @FXML
    ComboBox cmbDedNal;
    @FXML
    ComboBox cmbDedExt;

    @FXML
    Label lblDedExt;
    @FXML
    ComboBox cmbCoasNal;
    @FXML
    Label lblCoasExt;
    @FXML
    Label txtCoasExt;


    @FXML
    CheckBox chkConversionPG;
    @FXML
    CheckBox chkConversionEndoso;
    @FXML
    TextField polizaGrupo;
    @FXML
    TextField nombreEmpresa;
    @FXML
    Label lblPolizaGrupo;
    @FXML
    Label lblNombreEmpresa;

    @FXML
    TextField nombre;
    @FXML
    ComboBox cmbParentesco;
    @FXML
    RadioButton optMasculino;
    @FXML
    RadioButton optFemenino;
    @FXML
    TextField edad;

    @FXML
    ComboBox cmbFormaPago;
    @FXML
    Label lblPrimaNeta;
    @FXML
    Label lblRecargoFP;
    @FXML
    Label lblDerPol;
    @FXML
    Label lblSubTotal;
    @FXML
    Label lblIVA;
    @FXML
    Label lblPrimaTotal;
    @FXML
    Label lblPrimerPago;
    @FXML
    Label lblSubsecuentes;
    @FXML
    Label titPrimerPago;
    @FXML
    Label titSubsecuentes;


    @FXML
    CheckBox chkDentalPlus;
    @FXML
    CheckBox chkVision;
    @FXML
    CheckBox chkEmergencia;
    @FXML
    CheckBox chkCatastroficas;
    @FXML
    CheckBox chkIncSuma;
    @FXML
    CheckBox chkDeducibleCero;
    @FXML
    CheckBox chkEstudiantesExtranjero;
    @FXML
    CheckBox chkFranjaFronteriza;
    @FXML
    CheckBox chkPG;
    @FXML
    ComboBox cmbIncTabulador;

    @FXML
    ComboBox cmbUltimosGastos;
    @FXML
    ComboBox cmbMuerteAccidental;
    @FXML
    ComboBox cmbRentaDiaria;

    /**
     * Bound in initialize to datosgm.listaAseg; its selected row is what EliminaAseg and
     * ModificaAseg act on.
     */
    @SuppressWarnings("rawtypes")
	@FXML
    TableView<Aseg> tblAseg;
    @SuppressWarnings("rawtypes")
	@FXML
    TableColumn tblNombreAseg;
    @SuppressWarnings("rawtypes")
	@FXML
    TableColumn tblParentescoAseg;
    @SuppressWarnings("rawtypes")
	@FXML
    TableColumn tblEdadAseg;
    @SuppressWarnings("rawtypes")
	@FXML
    TableColumn tblSexoAseg;
    @SuppressWarnings("rawtypes")
	@FXML
    TableColumn tblPrimaAseg;

    @FXML
    Label titIva;

    @FXML
    TextField nombreContratante;

    @FXML
    Button btnPrimordial;

    /**
     * Scratch state shared between methods. txtMensaje is built up across several steps before it
     * is shown. continuar is set by RevisaRangoEdades and the plan/state checks and read
     * afterwards by ClicNuevaRenov and RevisaPlanSeleccionado.
     */
    String txtMensaje;
    String txtNombre;
    String txtParentesco;
    String txtEdad;
    String txtSexo;
    String txtPrima;
    Boolean asegValido;
    Boolean continuar;

 /**
  * Order matters here: the table binding and window setup come first, then ValoresIniciales fills
  * every combo and calls each Revisa handler explicitly, and only then are the listeners attached,
  * so the first fill does not run any handler twice.
  */
 @SuppressWarnings({ "unchecked", "rawtypes" })

public void initialize(URL url, ResourceBundle rb) {



	// *********************************************
	// ************* Tabla parte inferior
    tblNombreAseg.setCellValueFactory(new PropertyValueFactory<Aseg,String>("nombreAseg"));
    // PropertyValueFactory finds each value by property name, so "parentescoAseg" reads
    // getParentescoAseg on Aseg; renaming an Aseg getter breaks the column without a compile
    // error.
    tblParentescoAseg.setCellValueFactory(new PropertyValueFactory<Aseg,String>("parentescoAseg"));
    tblEdadAseg.setCellValueFactory(new PropertyValueFactory<Aseg,String>("edadAseg"));
    tblSexoAseg.setCellValueFactory(new PropertyValueFactory<Aseg,String>("sexoAseg"));
    tblPrimaAseg.setCellValueFactory(new PropertyValueFactory<Aseg,String>("primaAseg"));
    // The table shows the live list, so adding to or removing from datosgm.listaAseg in
    // AgregaAseg, EliminaAseg or ClicBorraDatos updates the rows with no explicit refresh.
    tblAseg.setItems(datosgm.listaAseg);

    InicializaVentana();
    ValoresIniciales();

	// *********************************************
	// ************ Eventos de combos
    cmbPlan.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaPlanSeleccionado();
		}
	});

    cmbSumaAseg.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaSumaSeleccionada();
		}
	});

	cmbDedNal.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaDedNalSeleccionado();
		}
	});

	cmbDedExt.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaDedExtSeleccionado();
		}
	});

	cmbCoasNal.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaCoasNalSeleccionado();
		}
	});

	cmbEstado.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaEstadoSeleccionado();
		}
	});

	cmbMunicipio.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaMunicipioSeleccionado();
		}
	});

	cmbParentesco.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaParentescoSeleccionado();
		}
	});

	cmbIncTabulador.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaIncTabuladorSeleccionado();
		}
	});

	cmbUltimosGastos.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaUltimosGastosSeleccionado();
		}
	});

	cmbRentaDiaria.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaRentaDiariaSeleccionada();
		}
	});

	cmbMuerteAccidental.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaMuerteAccidentalSeleccionado();
		}
	});

	cmbFormaPago.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaFormaPagoSeleccionado();
		}
	});

	cmbAnoVenta.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			RevisaAnoVenta();
		}
	});

    // Key-typed filters from genSubs limit what reaches the name and age fields. AgregaAseg still
    // turns an empty age into "0" before it calls Integer.parseInt.
    nombre.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaLetras(100));
	edad.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));

}

	/**
	 * Every handler that changes a rating parameter ends here, so the labels always reflect the
	 * latest state in datosgm. Call order matters: CalculaTotales reads the primaNeta that
	 * calculosgm has just written.
	 */
	private void CalculaPrimas() {
		// *****************************************************
		// ********** Hace todas las operaciones para calcular la prima
		calculosgm.CalculaPrimas();
		CalculaTotales();
	}

	/**
	 * Worked example: primaNeta 10000 with a 6% surcharge gives recargoFP 600. derPol 500 for six
	 * insureds with maxDerPol 4 gives derPolTotal 2000, so the fee is charged for at most
	 * maxDerPol people. subTotal is 12600, and at a 0.16 rate IVA is 2016 and primaTotal is 14616.
	 */
	private void CalculaTotales() {
		// *****************************************************
		// ********** Recargo por forma de pago, IVA, total, pagos
		datosgm.tasaRecargoFP = datosgm.lstRecFP.get(datosgm.indexFormaPago);
		datosgm.recargoFP = datosgm.primaNeta * datosgm.tasaRecargoFP;
		datosgm.numAseg = datosgm.listaAseg.size();
		if (datosgm.numAseg > datosgm.maxDerPol) {
			datosgm.derPolTotal =  datosgm.derPol * datosgm.maxDerPol;
		} else {
			datosgm.derPolTotal =  datosgm.derPol * datosgm.numAseg;
		}
		datosgm.subTotal = datosgm.primaNeta + datosgm.recargoFP + datosgm.derPolTotal;
		datosgm.IVA = datosgm.subTotal * datosgm.tasaIva;
		datosgm.primaTotal = datosgm.subTotal + datosgm.IVA;
		// Index 0 of the payment-form list is treated as a single payment. Any other index takes
		// its instalment count from lstNumPagos at the same position.
		if (datosgm.indexFormaPago > 0) {
			datosgm.numPagos = datosgm.lstNumPagos.get(datosgm.indexFormaPago);
			// The fees and IVA all go into the first instalment; only premium plus surcharge is
			// split. With 10600 over 4 payments and fees of 500: (2650 + 500) × 1.16 = 3654.00,
			// which leaves (12876 − 3654) / 3 = 3074.00 for each later payment when primaTotal is
			// 12876.
			datosgm.primerPago = ( (datosgm.primaNeta + datosgm.recargoFP) /datosgm.numPagos + datosgm.derPolTotal) * (1 + datosgm.tasaIva) ;
			// The first payment is rounded to two decimals before the later ones are derived from
			// what remains, so the first payment plus the remaining instalments adds back up to
			// primaTotal.
			datosgm.primerPago = genSubs.Redondea(datosgm.primerPago, 2);
			datosgm.subsecuentes = (datosgm.primaTotal - datosgm.primerPago)/ (datosgm.numPagos - 1);

		} else {
			datosgm.numPagos = 1;
			datosgm.primerPago = datosgm.primaTotal;
			datosgm.subsecuentes = 0D;
		}

		// *****************************************************
		// ************ Presenta resultados en etiquetas

		lblPrimaNeta.setText(genSubs.FormatoNumDouble("###,###.00",datosgm.primaNeta));
		lblRecargoFP.setText(genSubs.FormatoNumDouble("###,###.00",datosgm.recargoFP));
		lblDerPol.setText(genSubs.FormatoNumDouble("###,###.00",datosgm.derPolTotal));
		lblSubTotal.setText(genSubs.FormatoNumDouble("###,###.00",datosgm.subTotal));
		lblIVA.setText(genSubs.FormatoNumDouble("###,###.00",datosgm.IVA));
		lblPrimaTotal.setText(genSubs.FormatoNumDouble("###,###.00",datosgm.primaTotal));
		lblPrimerPago.setText(genSubs.FormatoNumDouble("###,###.00",datosgm.primerPago));
		lblSubsecuentes.setText(genSubs.FormatoNumDouble("###,###.00",datosgm.subsecuentes));


	}

	/**
	 * Zone "A" is only a starting value; RevisaMunicipioSeleccionado overwrites zonaSel as soon as
	 * a municipality is chosen during LlenaCombos.
	 */
	private void ValoresIniciales() {

		datosgm.zonaSel = "A";

		LlenaCombos();
	}

	private void LlenaCombos() {

		// Each combo is refilled from datosgm lists and reselected at the index kept in datosgm,
		// so the screen reopens on the choices stored there.
		cmbPlan.getItems().clear();
		cmbPlan.getItems().addAll(datosgm.lstPlan);
		cmbPlan.getSelectionModel().select(datosgm.indexPlan);

		cmbAnoVenta.getItems().clear();
		// These three entries are fixed. Only index 0 is singled out later: in ClicNuevaRenov it
		// picks CargaTablasMedicaLife over CargaTablasMLren for renewals and sets idTope 2 instead
		// of 1.
		cmbAnoVenta.getItems().add("Julio 2021");
		cmbAnoVenta.getItems().add("Anterior a Julio 2021");
		cmbAnoVenta.getItems().add("Renovacion VN 2023");
		cmbAnoVenta.getSelectionModel().select(0);

		lblAnoVenta.setVisible(true);
		cmbAnoVenta.setVisible(true);

		optPolizaNueva.setSelected(datosgm.polizaNueva);
		optRenovacion.setSelected(false);
		// ClicNuevaRenov loads the tariff tables and fills the sum-insured combo itself; the block
		// below then refills that combo from lstTxtSumaAseg and reselects datosgm.indexSuma.
		ClicNuevaRenov();
		RevisaPlanSeleccionado();

		cmbSumaAseg.getItems().clear();
		cmbSumaAseg.getItems().addAll(datosgm.lstTxtSumaAseg);
		// Listeners are not attached yet, so only the last selection counts, and
		// RevisaSumaSeleccionada then applies the age cap to datosgm.indexSuma.
		cmbSumaAseg.getSelectionModel().select(cmbSumaAseg.getItems().size() - 2);
		cmbSumaAseg.getSelectionModel().select(datosgm.indexSuma);
		RevisaSumaSeleccionada();

		cmbEstado.getItems().clear();
		cmbEstado.getItems().addAll(datosgm.lstEstado);
		// Unlike the other combos, the state always starts at the first entry.
		// RevisaEstadoSeleccionado then loads that state's municipalities and tariffs.
		cmbEstado.getSelectionModel().selectFirst();
		RevisaEstadoSeleccionado();

		cmbParentesco.getItems().clear();
		cmbParentesco.getItems().addAll(datosgm.lstParentesco);
		cmbParentesco.getSelectionModel().selectFirst();
		RevisaParentescoSeleccionado();

		cmbIncTabulador.getItems().clear();
		cmbIncTabulador.getItems().addAll(datosgm.lstTxtIncTabulador);
		cmbIncTabulador.getSelectionModel().select(datosgm.indexIncTabulador);
		RevisaIncTabuladorSeleccionado();

		cmbUltimosGastos.getItems().clear();
		cmbUltimosGastos.getItems().addAll(datosgm.lstTxtSumaUG);
		cmbUltimosGastos.getSelectionModel().select(datosgm.indexUltimosGastos);
		RevisaUltimosGastosSeleccionado();

		cmbMuerteAccidental.getItems().clear();
		cmbMuerteAccidental.getItems().addAll(datosgm.lstTxtSumaMA);
		cmbMuerteAccidental.getSelectionModel().select(datosgm.indexMuerteAccidental);
		RevisaMuerteAccidentalSeleccionado();

		cmbRentaDiaria.getItems().clear();
		cmbRentaDiaria.getItems().addAll(datosgm.lstTxtSumaRD);
		cmbRentaDiaria.getSelectionModel().select(datosgm.indexRentaDiaria);
		RevisaRentaDiariaSeleccionada();

		cmbFormaPago.getItems().clear();
		cmbFormaPago.getItems().addAll(datosgm.lstFormaPago);
		cmbFormaPago.getSelectionModel().select(datosgm.indexFormaPago);
		RevisaFormaPagoSeleccionado();

		nombreContratante.setText(datosgm.nombreContratante);

	}

	/**
	 * continuar is true on every path here, so the block always runs. Plan index 0 is the only one
	 * that shows the foreign deductible and coinsurance controls. ArmaDeducibleCoaseguro then
	 * rebuilds both combos for the new plan and reloads tariffs before the final recalculation.
	 */
	private void RevisaPlanSeleccionado() {

		datosgm.indexPlan = cmbPlan.getSelectionModel().getSelectedIndex();

		// *************************************************************
		// ************ Revisa si el plan es práctico y requiere ciertos estados

		continuar = true;
		if (datosgm.lstIdPlan.get(datosgm.indexPlan) != 4) {
			continuar = true;
		}

		if (continuar) {

			// *************************************************************
			// ************ Revisa si el plan es internacional y pone o elimina deducible / coaseguro extranjero
			if (datosgm.indexPlan == 0) {
				lblDedExt.setVisible(true);
				cmbDedExt.setVisible(true);
				lblCoasExt.setVisible(true);
				txtCoasExt.setVisible(true);
			} else {
				lblDedExt.setVisible(false);
				cmbDedExt.setVisible(false);
				lblCoasExt.setVisible(false);
				txtCoasExt.setVisible(false);
			}

		    ArmaDeducibleCoaseguro();
			CalculaPrimas();

		}

	}



	/**
	 * Accepts only four state ids from lstIdEstado. For any other id it shows a message and moves
	 * cmbEstado to index 8, which fires RevisaEstadoSeleccionado through its listener and reloads
	 * municipalities.
	 */
	private void RevisaPlanPractico() {

		// *************************************************************
		// ************ Revisa si el plan es práctico y requiere ciertos estados

		Integer idEstado = datosgm.lstIdEstado.get(datosgm.indexEstado);
		if (idEstado != 9 && idEstado != 11 && idEstado != 15 && idEstado != 19) {
			continuar = false;
			txtMensaje = "El plan Práctico sólo aplica a CDMX, Estado de México, Jalisco y Nuevo León\r";
			txtMensaje += "Se cambia a CDMX";
			genSubs.MuestraMensaje(txtMensaje);
			cmbEstado.getSelectionModel().select(8); // Lo regresa a CDMX
		} else {
			continuar = true;
		}

	}

	/**
	 * Same four-id check, but on failure it selects plan index 3, which fires
	 * RevisaPlanSeleccionado and rebuilds the deductible and coinsurance combos for that plan.
	 */
	private void RevisaEstadoPlanPractico() {

		// *************************************************************
		// ************ Regresa a Plan Básico si estado es no permitido

		Integer idEstado = datosgm.lstIdEstado.get(datosgm.indexEstado);
		if (idEstado != 9 && idEstado != 11 && idEstado != 15 && idEstado != 19) {
			continuar = false;
			txtMensaje = "El plan Práctico sólo aplica a CDMX, Estado de México, Jalisco y Nuevo León\r";
			txtMensaje += "Se cambia a Plan Básico";
			genSubs.MuestraMensaje(txtMensaje);
			cmbPlan.getSelectionModel().select(3); // Lo regresa a Plan Básico
		} else {
			continuar = true;
		}

	}

	/**
	 * The steps run in sequence: tablas fills the deductible lists in datosgm, the combo is
	 * rebuilt from them and handled, then the same for coinsurance. RevisaMunicipioSeleccionado
	 * comes last so that the region, zone and tariffs are reloaded after both lists change. Each
	 * step recalculates, and the last recalculation reflects all of them.
	 */
	private void ArmaDeducibleCoaseguro() {

		// *************************************************************
		// ************ Carga y arma los combos de deducible y coaseguro según corresponda

		tablas.CargaDedNal();
		ArmaCmbDedNal();
		RevisaDedNalSeleccionado();

		tablas.CargaCoasNal();
		ArmaCmbCoasNal();
		RevisaCoasNalSeleccionado();
		RevisaMunicipioSeleccionado();		// Aprovecho aqui para correr región y carga tarifas

	}

	/**
	 * The index is also copied directly because, during initialize, selectFirst runs before any
	 * listener exists; afterwards the same selectFirst also fires RevisaDedNalSeleccionado.
	 */
	private void ArmaCmbDedNal() {

		// ************************************************
		// ********** Carga textos y presenta primer deducible
		cmbDedNal.getItems().clear();
		cmbDedNal.getItems().addAll(datosgm.lstTxtDedNal);
		cmbDedNal.getSelectionModel().selectFirst();
		datosgm.indexDedNal = cmbDedNal.getSelectionModel().getSelectedIndex();

	}

	/**
	 * Same pattern as ArmaCmbDedNal: the first coinsurance is the default after each reload, and
	 * the index is stored even when no listener is attached yet.
	 */
	private void ArmaCmbCoasNal() {

		// ************************************************
		// ********** Carga textos y presenta primer coaseguro
		cmbCoasNal.getItems().clear();
		cmbCoasNal.getItems().addAll(datosgm.lstTxtCoasNal);
		cmbCoasNal.getSelectionModel().selectFirst();
		datosgm.indexCoasNal = cmbCoasNal.getSelectionModel().getSelectedIndex();

	}

    /**
     * The company fields start visible or hidden according to the stored selConversionPG flag.
     * btnPrimordial always starts hidden.
     */
    private void InicializaVentana() {

    	lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
		lblPolizaGrupo.setVisible(datosgm.selConversionPG);
		polizaGrupo.setVisible(datosgm.selConversionPG);
		lblNombreEmpresa.setVisible(datosgm.selConversionPG);
		nombreEmpresa.setVisible(datosgm.selConversionPG);
    	lblPlanSel.setText(datosvi.planSel);

    	tblPrimaAseg.getStyleClass().add("alineadoDerecha2");

    	btnPrimordial.setVisible(false);

    }


	/**
	 * Runs on every sum-insured selection and after the list is refilled. The empty-list guard
	 * matters because ClicNuevaRenov clears this combo, which can fire the listener with nothing
	 * to read.
	 */
	private void RevisaSumaSeleccionada() {

		if (cmbSumaAseg.getItems().size() > 0) {
			datosgm.indexSuma = cmbSumaAseg.getSelectionModel().getSelectedIndex();

			// ************************************************
			// ********** Limita la suma si hay asegurados de 65 años o más
			RevisaEdadMayor();
			// The 7,500 UMAM cap applies only to new policies that have an insured aged 65 or
			// more. Example: 9,000 selected with a 70-year-old listed moves the selection to index
			// 14, and that select re-enters this method through the listener.
			if (datosgm.existeMayorDeEdad && datosgm.polizaNueva) {
				if (datosgm.lstSumaAseg.get(datosgm.indexSuma) > 7500) {
					txtMensaje = "Suma asegurada mayor a 7,500 UMAM no está permitida si hay algún asegurado con edad mayor a 65 años. ";
					txtMensaje += "Se cambia a 7,500 UMAM";
					genSubs.MuestraMensaje(txtMensaje);
					datosgm.indexSuma = 14;
					cmbSumaAseg.getSelectionModel().select(datosgm.indexSuma);
				}
			}

			// ************************************************
			// ********** Para determinar si muestra o no el incremento por suma asegurada
			if (datosgm.lstSumaAseg.get(datosgm.indexSuma) >= datosgm.sumaMinIncSuma) {
				chkIncSuma.setVisible(true);
			} else {
				datosgm.selIncSuma = false;
				chkIncSuma.setSelected(false);
				chkIncSuma.setVisible(false);
			}

			// *******************************************************
			// ********** Ajusta texto de suma equivalente en pesos
			Double sumaEquiv = datosgm.lstSumaAseg.get(datosgm.indexSuma) * datosgm.valorUMA;
			if (sumaEquiv == 0) {
				lblSumaEquiv.setText("Sin límite");
				datosgm.sumaEquiv = "Sin límite";
			} else {
				lblSumaEquiv.setText(genSubs.FormatoNumDouble("$###,###",sumaEquiv));
				datosgm.sumaEquiv = genSubs.FormatoNumDouble("$###,###",sumaEquiv);
			}

			CalculaPrimas();
		}

	}

	/**
	 * Recomputed from scratch on each call, so removing the last older insured clears the flag.
	 * Ages are stored as text and parsed on every pass, and an empty list leaves the flag false.
	 */
	private void RevisaEdadMayor() {
		datosgm.existeMayorDeEdad = false;
		if (datosgm.listaAseg.size() > 0) {
			for (int i = 0; i < datosgm.listaAseg.size(); i++) {
				Integer edadAseg = Integer.parseInt(datosgm.listaAseg.get(i).getEdadAseg());
				if (edadAseg >= 65) {
					datosgm.existeMayorDeEdad = true;
				}
			}
		}

	}

	private void RevisaDedNalSeleccionado() {

		if (cmbDedNal.getItems().size() > 0) {
			datosgm.indexDedNal = cmbDedNal.getSelectionModel().getSelectedIndex();
			Integer valorDeducible = datosgm.lstDedNal.get(datosgm.indexDedNal);
			if (valorDeducible >= 100000) {
			}

			// Refreshes the group-policy flag and the company fields each time the deductible
			// changes, before the premium is recalculated.
			DatosEmpresa();

			// ********************************************************
			// ********** Solo si es internacional
			if (datosgm.indexPlan == 0) {

				datosgm.lstDedExt.clear();
				datosgm.lstFacDedExt.clear();
				datosgm.lstTxtDedExt.clear();
				Integer indexDedMin = datosgm.lstDedExtMin.get(datosgm.indexDedNal);
				Integer indexDedMax = datosgm.lstDedExtMax.get(datosgm.indexDedNal);

				for (int i = indexDedMin; i <= indexDedMax; i++) {
					datosgm.lstDedExt.add(datosgm.lstDedExtTodos.get(i));
					datosgm.lstFacDedExt.add(datosgm.lstFacDedExtTodos.get(i));
					datosgm.lstTxtDedExt.add(genSubs.FormatoNumInteger("###,###", datosgm.lstDedExtTodos.get(i)) + " usd");
				}
				cmbDedExt.getItems().clear();
				cmbDedExt.getItems().addAll(datosgm.lstTxtDedExt);
				// Selecting the first foreign deductible fires RevisaDedExtSeleccionado once
				// listeners exist; indexDedExt is also set here for the first fill.
				cmbDedExt.getSelectionModel().selectFirst();
				datosgm.indexDedExt = cmbDedExt.getSelectionModel().getSelectedIndex();

			}

			CalculaPrimas();
		}

	}

	/**
	 * Recalculates even when the foreign combo is empty, which happens for plans other than index
	 * 0, so the call chain still updates the labels.
	 */
	private void RevisaDedExtSeleccionado() {

		if (cmbDedExt.getItems().size() > 0) {
			datosgm.indexDedExt = cmbDedExt.getSelectionModel().getSelectedIndex();
		}
		CalculaPrimas();

	}


	private void RevisaCoasNalSeleccionado() {

		if (cmbCoasNal.getItems().size() > 0) {
			datosgm.indexCoasNal = cmbCoasNal.getSelectionModel().getSelectedIndex();

			// ********************************************************
			// ********** Solo si es internacional
			if (datosgm.indexPlan == 0) {
				datosgm.coasExt = datosgm.lstCoasNal.get(datosgm.indexCoasNal);
				datosgm.facCoasExt = datosgm.lstFacCoasNal.get(datosgm.indexCoasNal);
				txtCoasExt.setText(genSubs.FormatoNumDouble("##",datosgm.coasExt * 100) + "%");
			}

			CalculaPrimas();
		}

	}

	/**
	 * Changing the state reloads the municipality list through tablas, using the idEstadoSel and
	 * nombreEstado set just before.
	 */
	private void RevisaEstadoSeleccionado() {

		// ********************************************************
		// ********** Se determina el estado seleccionado

		datosgm.indexEstado = cmbEstado.getSelectionModel().getSelectedIndex();
		datosgm.idEstadoSel = datosgm.lstIdEstado.get(datosgm.indexEstado);
		datosgm.nombreEstado = datosgm.lstEstado.get(datosgm.indexEstado);

		// ********************************************************
		// ********** Con el estado, se determinan los municipios

		tablas.CargaMunicipios();
		cmbMunicipio.getItems().clear();
		cmbMunicipio.getItems().addAll(datosgm.lstMunicipios);
		cmbMunicipio.getSelectionModel().selectFirst();
		// A default region is taken from the first entry so that regionSel matches the new state
		// even if the municipality handler finds no items.
		datosgm.regionSel = datosgm.lstRegiones.get(0);
		RevisaMunicipioSeleccionado();

		if (datosgm.lstIdPlan.get(datosgm.indexPlan) == 4) {
		}

	}

	/**
	 * lstRegiones, lstZonas, lstFronterizos and lstMunicipios are parallel lists indexed by the
	 * municipality position. The three tariff loads come after those fields are stored, so any of
	 * them that reads the datosgm fields sees the current municipality. CalculaPrimas runs even
	 * when the list is empty.
	 */
	private void RevisaMunicipioSeleccionado() {

		// ********************************************************
		// ********** Determina el municipio seleccionado

		if (cmbMunicipio.getItems().size() > 0) {
			datosgm.indexMunicipio = cmbMunicipio.getSelectionModel().getSelectedIndex();
			datosgm.regionSel = datosgm.lstRegiones.get(datosgm.indexMunicipio);
			datosgm.zonaSel = datosgm.lstZonas.get(datosgm.indexMunicipio);
			datosgm.esFronterizo = datosgm.lstFronterizos.get(datosgm.indexMunicipio);
			datosgm.nombreMunicipio = datosgm.lstMunicipios.get(datosgm.indexMunicipio);

			tablas.CargaTarifaIncrementoSuma();
			tablas.CargaTarifaNacional();
			tablas.CargaTarifaExtranjero();
			RevisaFranjaFronteriza();	// Para poner o quitar o reiniciar el opcional

		}

		CalculaPrimas();

	}

	/**
	 * The border option appears only for plans after index 0 whose municipality is marked "S". It
	 * is always reset to unselected, so each municipality change starts again from the 0.16 rate,
	 * which both branches set.
	 */
	private void RevisaFranjaFronteriza() {
		if (datosgm.indexPlan > 0 && datosgm.lstFronterizos.get(datosgm.indexMunicipio).equals("S")) {
			chkFranjaFronteriza.setVisible(true);
			chkFranjaFronteriza.setSelected(false);
			titIva.setText("IVA 16%");
			datosgm.tasaIva = 0.16D;
		} else {
			chkFranjaFronteriza.setSelected(false);
			chkFranjaFronteriza.setVisible(false);
			titIva.setText("IVA 16%");
			datosgm.tasaIva = 0.16D;
		}
		datosgm.selFranjaFronteriza = chkFranjaFronteriza.isSelected();
	}

	private void RevisaParentescoSeleccionado() {

		// **********************************************************
		// ********** Para que seleciones en sexo correcto si ya hay un titular o su cónyuge
		Boolean hayTitular = false;
		Boolean hayConyuge = false;
		String sexoTitular = "";
		String sexoConyuge = "";

		// Indices 0 and 1 match "Titular" and "Cónyuge", as the mapping in ModificaAseg shows. For
		// those, the opposite sex to an existing titular or spouse is preselected, and if both
		// exist the spouse check runs last and decides.
		datosgm.indexParentesco = cmbParentesco.getSelectionModel().getSelectedIndex();
		if (datosgm.indexParentesco < 2) {
			// *************************************************************
			// *********** Revisa si ya hay un titular o un cónyuge asegurado
			if (datosgm.listaAseg.size() > 0) {
				for (int i = 0; i < datosgm.listaAseg.size(); i ++ ) {
					if (datosgm.listaAseg.get(i).getParentescoAseg() == "Titular") {
						hayTitular = true;
						sexoTitular = datosgm.listaAseg.get(i).getSexoAseg();
					}
					if (datosgm.listaAseg.get(i).getParentescoAseg() == "Cónyuge") {
						hayConyuge = true;
						sexoConyuge = datosgm.listaAseg.get(i).getSexoAseg();
					}
				}
				if (hayTitular) {
					if (sexoTitular == "M") {
						optFemenino.setSelected(true);
					} else {
						optMasculino.setSelected(true);
					}
				}
				if (hayConyuge) {
					if (sexoConyuge == "M") {
						optFemenino.setSelected(true);
					} else {
						optMasculino.setSelected(true);
					}
				}
			}
		}

	}

	private void RevisaIncTabuladorSeleccionado() {
		datosgm.indexIncTabulador = cmbIncTabulador.getSelectionModel().getSelectedIndex();
		// Index 0 of the tabulator combo means no increment; any other entry turns it on.
		if (datosgm.indexIncTabulador == 0) {
			datosgm.selIncTabulador = false;
		} else {
			datosgm.selIncTabulador = true;
		}
		CalculaPrimas();
	}

	private void RevisaUltimosGastosSeleccionado() {
		datosgm.indexUltimosGastos = cmbUltimosGastos.getSelectionModel().getSelectedIndex();

		// *** La última opción de la lista significa sin cobertura
		if (datosgm.indexUltimosGastos == (datosgm.lstSumaUG.size() - 1)) {
			datosgm.selUG = false;
		} else {
			datosgm.selUG = true;
		}
		CalculaPrimas();
	}

	/**
	 * Same rule as for final expenses: the last entry turns the cover off. For example, with five
	 * options index 4 sets selMA false.
	 */
	private void RevisaMuerteAccidentalSeleccionado() {
		datosgm.indexMuerteAccidental = cmbMuerteAccidental.getSelectionModel().getSelectedIndex();
		if (datosgm.indexMuerteAccidental == (datosgm.lstSumaMA.size() - 1)) {
			datosgm.selMA = false;
		} else {
			datosgm.selMA = true;
		}
		CalculaPrimas();
	}

	/**
	 * Only the totals are recomputed: the surcharge and instalments are derived from the primaNeta
	 * already in datosgm. Index 0, a single payment, hides the instalment labels, matching
	 * CalculaTotales, which then sets one payment and no later ones.
	 */
	private void RevisaFormaPagoSeleccionado() {
		datosgm.indexFormaPago = cmbFormaPago.getSelectionModel().getSelectedIndex();

		CalculaTotales();

		if (datosgm.indexFormaPago == 0) {
			titPrimerPago.setVisible(false);
			lblPrimerPago.setVisible(false);
			titSubsecuentes.setVisible(false);
			lblSubsecuentes.setVisible(false);
		} else {
			titPrimerPago.setVisible(true);
			lblPrimerPago.setVisible(true);
			titSubsecuentes.setVisible(true);
			lblSubsecuentes.setVisible(true);
		}

	}
	/**
	 * As with the other optional covers, the last list entry means no daily-income cover.
	 */
	private void RevisaRentaDiariaSeleccionada() {
		datosgm.indexRentaDiaria = cmbRentaDiaria.getSelectionModel().getSelectedIndex();
		if (datosgm.indexRentaDiaria == (datosgm.lstSumaRD.size() - 1)) {
			datosgm.selRD = false;
		} else {
			datosgm.selRD = true;
		}
		CalculaPrimas();
	}

	/**
	 * The stored sale-period index drives which tables ClicNuevaRenov loads and which coinsurance
	 * cap id it uses.
	 */
	private void RevisaAnoVenta() {
		// **************************************************************
		// ********** Determina el año de venta de la renovación
		if (cmbAnoVenta.getItems().size() > 0) {
			datosgm.indexAnoVenta = cmbAnoVenta.getSelectionModel().getSelectedIndex();
		}
		ClicNuevaRenov();		// Para que corra las tablas de medicaAlt y corre lo siguiente
	}

	// **************************************************************
	// ********** Eventos por clic en opciones

	public void ClicConversionPG() {

		// The two conversion checkboxes are mutually exclusive. ClicNuevaRenov reruns because, for
		// new policies, selConversionPG decides whether the sum-insured combo offers
		// lstTxtSumaAsegRen or lstTxtSumaAseg.
		if (chkConversionPG.isSelected()) {
			chkConversionEndoso.setSelected(false);
		}
		datosgm.selConversionPG = chkConversionPG.isSelected();;
		datosgm.selConversionCol = chkConversionEndoso.isSelected();
		ClicNuevaRenov();				// Para que elija la tasas adecuadas para nuevos o renovaciones
		CalculaPrimas();

	}

	public void ClicConversionEndoso() {

		// The mirror case of ClicConversionPG, but the sum-insured list is not rebuilt here, only
		// the premium.
		if (chkConversionEndoso.isSelected()) {
			chkConversionPG.setSelected(false);
		}
		datosgm.selConversionCol = chkConversionEndoso.isSelected();
		datosgm.selConversionPG = chkConversionPG.isSelected();;
		CalculaPrimas();

	}

	public void ClicDentalPlus() {
		// Each optional cover copies its checkbox state into the matching datosgm flag and
		// recalculates. ClicBorraDatos resets these flags separately, since setSelected does not
		// fire these handlers.
		datosgm.selDentalPlus = chkDentalPlus.isSelected();
		CalculaPrimas();
	}

	public void ClicVision() {
		datosgm.selVision = chkVision.isSelected();
		CalculaPrimas();
	}

	public void ClicEmergencia() {
		datosgm.selEmergencia = chkEmergencia.isSelected();
		CalculaPrimas();
	}

	public void ClicCatastroficas() {
		datosgm.selCatastroficas = chkCatastroficas.isSelected();
		CalculaPrimas();
	}

	public void ClicIncSuma() {
		datosgm.selIncSuma = chkIncSuma.isSelected();
		CalculaPrimas();
	}

	public void ClicDeducibleCero() {
		datosgm.selDeducibleCero = chkDeducibleCero.isSelected();
		CalculaPrimas();
	}

	/**
	 * DatosEmpresa first refreshes selPG from the checkbox. Both branches rebuild deductible and
	 * coinsurance through ArmaDeducibleCoaseguro before the final recalculation.
	 */
	public void ClicPG() {

		// ***************************************************************
		// *********** Si es póliza de grupo, vuelve a armar deducible y coaseguro

		DatosEmpresa();

		if (datosgm.selPG) {
			ParametrosPG();
		} else {
			ParametrosNormales();
		}

		CalculaPrimas();

	}

	private void DatosEmpresa() {

		datosgm.selPG = chkPG.isSelected();

		// *******************************************************
		// ************* Datos de empresa según conversión
		lblPolizaGrupo.setVisible(datosgm.selConversionPG);
		polizaGrupo.setVisible(datosgm.selConversionPG);
		lblNombreEmpresa.setVisible(datosgm.selConversionPG);
		nombreEmpresa.setVisible(datosgm.selConversionPG);
		// conversionPG always ends up equal to the group-policy checkbox state.
		datosgm.conversionPG = datosgm.selPG;

		// *****************************************************
		// ********** Muestra datos empresa
		lblPolizaGrupo.setVisible(datosgm.selPG);
		polizaGrupo.setVisible(datosgm.selPG);
		lblNombreEmpresa.setVisible(datosgm.selPG);
		nombreEmpresa.setVisible(datosgm.selPG);

	}

	private void ParametrosPG() {

	    ArmaDeducibleCoaseguro();
		CalculaPrimas();
	}

	private void ParametrosNormales() {

	    ArmaDeducibleCoaseguro();
		CalculaPrimas();
	}

	public void ClicNuevaRenov() {

		// For a renewal, sale-period index 0 loads the CargaTablasMedicaLife tables and any other
		// index loads CargaTablasMLren. A new policy always uses CargaTablasMedicaLife with esNN
		// true. In every case esGManterior is false, so the current tariff is used.
		if (optRenovacion.isSelected()) {
			if (datosgm.indexAnoVenta == 0) {
				datos.esNN = false;
				datos.esGManterior = false;
				medicaAlt.CargaTablasMedicaLife();
			} else {
				datos.esNN = false;
				datos.esGManterior = false;
				medicaAlt.CargaTablasMLren();
			}
			lblAnoVenta.setVisible(true);
			cmbAnoVenta.setVisible(true);
			} else {
				datos.esNN = true;
				datos.esGManterior = false;
				medicaAlt.CargaTablasMedicaLife();
				lblAnoVenta.setVisible(false);
				cmbAnoVenta.setVisible(false);
			}
		continuar = true;
		// Only new policies are age-checked; RevisaRangoEdades sets continuar false if any listed
		// insured is older than edadMaxBasico.
		if (optPolizaNueva.isSelected()) {
			txtMensaje = "";
			RevisaRangoEdades();
		}

		// Cap id: 1 for new business, 2 for a renewal at sale-period index 0, and 1 for the other
		// renewal periods. It is loaded before the coinsurance list is rebuilt below.
		if (datos.esNN) {
			datosgm.idTope = 1;
		} else {
			if (datosgm.indexAnoVenta == 0 ){
				datosgm.idTope = 2;
			} else {
				datosgm.idTope = 1;
			}
		}
	tablas.CargaTopeCoaseguro(datosgm.idTope);
	if (continuar) {
		// The sum index is saved before clear(), because clearing and refilling the combo changes
		// the selection and can run RevisaSumaSeleccionada.
		int indexSuma = datosgm.indexSuma;
		cmbSumaAseg.getItems().clear();
		datosgm.polizaNueva = optPolizaNueva.isSelected();
		datos.esNN = optPolizaNueva.isSelected();
		// Renewals always get the lstTxtSumaAsegRen list, and new policies get it only under group
		// conversion; esRenovacion records which case applies for later steps such as
		// VerCotizacion.
		if (optPolizaNueva.isSelected()) {
			if (datosgm.selConversionPG) {
				cmbSumaAseg.getItems().addAll(datosgm.lstTxtSumaAsegRen);
			} else {
				cmbSumaAseg.getItems().addAll(datosgm.lstTxtSumaAseg);
			}
			datosgm.esRenovacion = false;
		} else {
			if (datosgm.indexAnoVenta == 0) {
				cmbSumaAseg.getItems().addAll(datosgm.lstTxtSumaAsegRen);
			} else {
				cmbSumaAseg.getItems().addAll(datosgm.lstTxtSumaAsegRen);
			}
			datosgm.esRenovacion = true;
		}
		// A saved index at or past the size of lstTxtSumaAseg selects the last entry instead. For
		// example, with 16 entries, index 16 becomes the last one.
		if (indexSuma >= datosgm.lstTxtSumaAseg.size()) {
			cmbSumaAseg.getSelectionModel().selectLast();
		} else {
			cmbSumaAseg.getSelectionModel().select(indexSuma);
		}
		// The plan handler rebuilds deductible, coinsurance and tariffs for the new tables.
		// Coinsurance is then reloaded once more so the renewal cap from CargaTopeCoaseguro
		// applies to the list offered.
		RevisaPlanSeleccionado();
	    tablas.CargaCoasNal();		// Para cuando es renovación con topes de coaseguro
		ArmaCmbCoasNal();
		RevisaCoasNalSeleccionado();

	} else {
		// When a listed insured is too old for new business, the radio buttons are switched to
		// renewal and the combos keep their previous contents.
		txtMensaje += "Hay Asegurados con edad fuera de rango para Nuevos Negocios";
		genSubs.MuestraMensaje(txtMensaje);
		optPolizaNueva.setSelected(false);
		optRenovacion.setSelected(true);
	}

}

	/**
	 * Resets continuar and flags any insured above edadMaxBasico; an empty list leaves it true.
	 */
	private void RevisaRangoEdades() {
		continuar = true;
		if (datosgm.listaAseg.size() > 0) {
			for (int i = 0; i < datosgm.listaAseg.size(); i++) {
				if (Integer.parseInt(datosgm.listaAseg.get(i).getEdadAseg()) > datosgm.edadMaxBasico) {
					continuar = false;
				}
			}
		}
	}

	public void ClicEstudiantesExtranjero() {
		datosgm.selEstudiantesExtranjero = chkEstudiantesExtranjero.isSelected();
		CalculaPrimas();
	}

	/**
	 * Both branches set the same 0.16 rate and title, so the checkbox only changes
	 * selFranjaFronteriza before the recalculation.
	 */
	public void ClicFranjaFronteriza() {

		datosgm.selFranjaFronteriza = chkFranjaFronteriza.isSelected();
		if (chkFranjaFronteriza.isSelected()) {
			datosgm.tasaIva = 0.16D;
			titIva.setText("IVA 16%");
		} else {
			datosgm.tasaIva = 0.16D;
			titIva.setText("IVA 16%");
		}
		CalculaPrimas();
	}

	public void AgregaAseg() {

	    // txtParentesco comes from the combo position stored by RevisaParentescoSeleccionado. An
	    // empty age is written back as "0" so that Integer.parseInt below always gets a number
	    // from the field.
	    txtNombre = nombre.getText().toString();
		txtParentesco = datosgm.lstParentesco.get(datosgm.indexParentesco);
		if (edad.getText().equals("")) {
			edad.setText("0");
		}
		txtEdad = edad.getText().toString();
		if (optMasculino.isSelected()) {
			txtSexo = "M";
		} else {
			txtSexo = "F";
		}
		asegValido = true;
		txtMensaje = "";
		// Validation problems are collected into txtMensaje and shown together at the end;
		// asegValido stays false once any check fails.
		if ("".equals(txtNombre)) {
			asegValido = false;
			txtMensaje = "Falta nombre del solicitante\r";
		}
		// **********************************************
		// ************ Validaciones de solicitantes
		if (datosgm.indexParentesco == 0) {
			// *************************************************************
			// *********** Revisa si ya hay un titular
			if (datosgm.listaAseg.size() > 0) {
				for (int i = 0; i < datosgm.listaAseg.size(); i ++ ) {
					if (datosgm.listaAseg.get(i).getParentescoAseg() == "Titular") {
						asegValido = false;
					}
					if (!asegValido) {
						txtMensaje += "Ya exite el titular";
					}
				}
			}
		}
		if (datosgm.indexParentesco == 1) {
			// *************************************************************
			// *********** Revisa si ya hay un cónyuge
			if (datosgm.listaAseg.size() > 0) {
				for (int i = 0; i < datosgm.listaAseg.size(); i ++ ) {
					if (datosgm.listaAseg.get(i).getParentescoAseg() == "Cónyuge") {
						asegValido = false;
					}
					if (!asegValido) {
						txtMensaje += "Ya exite Cónyuge";
					}
				}
			}
		}
		// The age limits apply only to new policies. Ages above edadMaxBasico are rejected
		// outright. Ages of 65 or more are rejected only when the selected sum insured is above
		// 7,500 UMAM, the same cap RevisaSumaSeleccionada applies.
		Integer edadCapturada = Integer.parseInt(txtEdad);
		if (edadCapturada > datosgm.edadMaxBasico && optPolizaNueva.isSelected()) {
			asegValido = false;
			txtMensaje += "Edad superior a edad máxima";
		}
		if (edadCapturada >= 65 && optPolizaNueva.isSelected() ) {
			datosgm.indexSuma = cmbSumaAseg.getSelectionModel().getSelectedIndex();
			if (datosgm.lstSumaAseg.get(datosgm.indexSuma) > 7500) {
				txtMensaje = "Suma asegurada mayor a 7,500 UMAM no está permitida para edad mayor a 65 años. ";
				asegValido = false;
			}
		}

	    // On success the row is added to the bound list and the premium recalculated. The name and
	    // age fields are cleared only then, so after a failure the user can correct what was
	    // typed.
	    if (asegValido) {
			txtPrima = "$$";
			datosgm.listaAseg.add(new Aseg(txtNombre, txtParentesco, txtEdad, txtSexo, txtPrima));
			CalculaPrimas();
			nombre.setText("");
			edad.setText("");
		} else {
			genSubs.MuestraMensaje(txtMensaje);
		}

	}

	public void EliminaAseg() {
		// Without a selected row nothing is removed and a message is shown; a successful removal
		// recalculates, and the bound table drops the row.
		if (tblAseg.getSelectionModel().getSelectedItem() != null) {
			Aseg aseg = tblAseg.getSelectionModel().getSelectedItem();
			datosgm.listaAseg.remove(aseg);
			CalculaPrimas();
		} else {
			genSubs.MuestraMensaje("Debe seleccionar un solicitante");
		}
	}

	/**
	 * Editing loads the selected row back into the input fields and then removes it, so the user
	 * saves the changes by adding it again with AgregaAseg. The relationship text maps back to
	 * combo positions: "Titular" to 0, "Cónyuge" to 1, "Hijo" to 2, anything else to 3.
	 */
	public void ModificaAseg() {
		if (tblAseg.getSelectionModel().getSelectedItem() != null) {
			Aseg aseg = tblAseg.getSelectionModel().getSelectedItem();
		    txtNombre = aseg.getNombreAseg();
			txtParentesco = aseg.getParentescoAseg();
			txtSexo = aseg.getSexoAseg();
			txtEdad = aseg.getEdadAseg();
			int index;
			if (txtParentesco == "Titular") {
				index = 0;
			} else if (txtParentesco == "Cónyuge") {
				index = 1;
			} else if (txtParentesco == "Hijo") {
				index = 2;
			} else {
				index = 3;
			}
			if (txtSexo == "M") {
				optMasculino.setSelected(true);
			} else {
				optFemenino.setSelected(true);
			}

			nombre.setText(txtNombre);
			edad.setText(txtEdad);
			// Selecting the relationship fires RevisaParentescoSeleccionado while the row is still
			// in the list, since EliminaAseg runs after this.
			cmbParentesco.getSelectionModel().select(index);
			EliminaAseg();

		}
	}

	public void ClicBorraDatos() {
		// CheckBox.setSelected does not fire the click handlers, so every datosgm flag is reset
		// explicitly as well. The optional-cover combos go back to their "none" positions, which
		// fires their listeners.
		datosgm.listaAseg.clear();
		datosgm.lstEdadAct.clear();
		nombre.setText("");
		chkDentalPlus.setSelected(false);
		chkVision.setSelected(false);
		chkEmergencia.setSelected(false);
		chkCatastroficas.setSelected(false);
		chkIncSuma.setSelected(false);
		chkDeducibleCero.setSelected(false);
		chkPG.setSelected(false);
		chkEstudiantesExtranjero.setSelected(false);
		chkFranjaFronteriza.setSelected(false);
		chkConversionPG.setSelected(false);
		chkConversionEndoso.setSelected(false);

		datosgm.selDentalPlus = false;
		datosgm.selVision =false;
		datosgm.selEmergencia = false;
		datosgm.selCatastroficas = false;
		datosgm.selIncSuma = false;
		datosgm.selDeducibleCero = false;
		datosgm.selPG = false;
		datosgm.selEstudiantesExtranjero = false;
		datosgm.selFranjaFronteriza = false;
		datosgm.selConversionPG = false;
		datosgm.selConversionCol = false;

		cmbIncTabulador.getSelectionModel().selectFirst();
		cmbUltimosGastos.getSelectionModel().selectLast();
		cmbMuerteAccidental.getSelectionModel().selectLast();
		cmbRentaDiaria.getSelectionModel().selectLast();
		polizaGrupo.setText("");
		nombreEmpresa.setText("");
		lblPolizaGrupo.setVisible(false);
		polizaGrupo.setVisible(false);
		lblNombreEmpresa.setVisible(false);
		nombreEmpresa.setVisible(false);

		cmbParentesco.getSelectionModel().selectFirst();
		nombreContratante.setText("");
		// With the list empty, derPolTotal comes out 0 because numAseg is 0, and primaNeta is
		// forced to 0, so every total label shows zero. The plan, sum, deductible and age field
		// keep their values.
		datosgm.primaNeta = 0D;
		datosgm.recargoFP = 0D;
		datosgm.derPolTotal = 0D;
		CalculaTotales();
	}


	public void VerCotizacion() {

		// Text typed into the fields is copied into datosgm before ImprimeCotizacion runs, so the
		// printout uses the current contractor and company text. The file name differs from the
		// one ContinuarAlternativa sets.
		datosgm.lstEdadAct.clear();			// Para borrar los datos guardados de cotizaciones anteriores

		datosgm.nombreContratante = nombreContratante.getText().toString();
		datosgm.polizaGrupo = polizaGrupo.getText().toString();;
		datosgm.nombreEmpresa = nombreEmpresa.getText().toString();
		datosgm.polizaGrupo = polizaGrupo.getText().toString();
		datosgm.nombreEstado = datosgm.lstEstado.get(datosgm.indexEstado);

		datosgm.nombrePDF = "MedicaLife.pdf";
		cotizMedica.ImprimeCotizacion();

		if (datosgm.esRenovacion && datosgm.indexPlan > 0) {
		}

	}

	/**
	 * The parameter snapshot must be taken before any tables are reloaded, because later steps
	 * change the combos and the insured ages. The current tariff is then loaded as a renewal (esNN
	 * false) and restored twice, once before searching for the alternative and once after. Finally
	 * esNN goes back to the state of the new-policy radio button.
	 */
	public void TarifaAnterior() {

		//  ****************************************************************************
		//  ********** Primero guarda los parámetros con los que se calcula tarifa actual

		GuardaParametrosActuales();

		// ***************************************************************************
		// ************* Segundo, ejecuta la tarifa anterior

		datos.esGManterior = true;
		// With esGManterior true, medicaAlt loads the previous tariff, and the lists searched next
		// are those of the previous tariff.
		medicaAlt.CargaTablasMedicaLife();
		AsignaParametrosActuales();
		DeterminaPrimaObjetivo();
		datos.esGManterior = false;

		// ***************************************************************************
		// ************* Ejecuta tarifa actual

		datos.esNN = false;
		medicaAlt.CargaTablasMedicaLife();
		RestableceParametros();
		CalculaAlternativa();
		RestableceParametros();		// Lo vuelve a correr porque los otros parámetros se cambiaron en ruta
		datos.esNN = optPolizaNueva.isSelected();

	}

	/**
	 * Each search keeps the first entry at or above the saved value. Example: lstDedNal 10,000,
	 * 20,000, 30,000 with deducibleAct 15,000 gives index 1. If no entry qualifies, the Ant index
	 * keeps its earlier value.
	 */
	private void AsignaParametrosActuales() {
		// **********************************************************
		// *********** Determina los índices equivalentes y la edad al momento de la venta

		for (int i = 0; i < datosgm.lstDedNal.size(); i++) {
			if (datosgm.lstDedNal.get(i) >= datosgm.deducibleAct) {
				datosgm.indexDedNalAnt = i;
				break;
			}
		}
		for (int i = 0; i < datosgm.lstCoasNal.size(); i++) {
			if (datosgm.lstCoasNal.get(i) >= datosgm.coasAct) {
				datosgm.indexCoasNalAnt = i;
				break;
			}
		}
		for (int i = 0; i < datosgm.lstSumaAseg.size(); i++) {
			if (datosgm.lstSumaAseg.get(i) >= datosgm.sumaAct) {
				datosgm.indexSumaAnt = i;
				break;
			}
		}
		// Every age is lowered by one for pricing at the time of sale, never below 0.
		// GuardaParametrosActuales saved the real ages, which RestableceParametros puts back.
		for ( int i = 0; i < datosgm.listaAseg.size(); i++) {
			Integer edadActual = Integer.parseInt(datosgm.listaAseg.get(i).getEdadAseg()) - 1;
			if (edadActual < 0) {
				edadActual = 0;
			}
			datosgm.listaAseg.get(i).setEdadAseg(edadActual.toString());
		}

	}

	private void DeterminaPrimaObjetivo() {

		// ***********************************************************
		//  ********** Obtiene el deducible equivalente dependiendo del coas / sobreprima actual

		cmbDedNal.getSelectionModel().select(0);				// Para reiniciar la atribución de índices del combo
		cmbDedNal.getSelectionModel().select(1);
		cmbDedNal.getSelectionModel().select(datosgm.indexDedNalAnt);	// Al seleccionar, ejecuta todos los eventos
																	// que aseguran que se cocalizen los índices

		CalculaTotales();
		// The previous tariff's total becomes the target that ContinuarAlternativa compares
		// against.
		datosgm.primaGMobjetivo = datosgm.primaTotal;

		txtMensaje = "Deducible equivalente: " +	genSubs.FormatoNumInteger("###,###", datosgm.lstDedNal.get(datosgm.indexDedNalAnt));
		txtMensaje +=  "\rCoaseguro equivalente: " + genSubs.FormatoNumDouble("##.#%", datosgm.lstCoasNal.get(datosgm.indexCoasNalAnt));
		txtMensaje +=  "\rSUma asegurada: " + genSubs.FormatoNumInteger("###,###", datosgm.lstSumaAseg.get(datosgm.indexSumaAnt));
		txtMensaje += "\rPrima total objetivo: " + genSubs.FormatoNumDouble("###,###.00",datosgm.primaTotal);

	}

	/**
	 * Prices the restored current parameters under the current tables; whatever the ratio, the
	 * search in ContinuarAlternativa runs next.
	 */
	private void CalculaAlternativa() {

		// **********************************************
		// ************* Buscar alternativas de acuerdo a parámetros vigentes

		calculosgm.CalculaPrimas();
		CalculaTotales();

		if ((datosgm.primaTotal / datosgm.primaGMobjetivo) <= datosgm.aproxPrimaObjetivo) {
			ContinuarAlternativa();
		} else {
			ContinuarAlternativa();
		}

	}

	private void ContinuarAlternativa() {

		Double aproximacion = 0D;
		Boolean objetivoLogrado = false;

		objetivoLogrado = false;

		// The deductible is raised up to two levels, and the ratio is checked after each one.
		// Example: target 10,000 and aproxPrimaObjetivo 1.05; a total of 10,800 (1.08) triggers
		// another step, and 10,400 (1.04) stops the search. Only if both steps miss is coinsurance
		// raised, up to two levels, with the higher deductible kept.
		for (int i = 0; i < 2; i++ ) {
			IncrementaDeducible();
			if ((datosgm.primaTotal / datosgm.primaGMobjetivo) <= datosgm.aproxPrimaObjetivo) {
				ResultadoObjetivo();
				objetivoLogrado = true;
				break;
			}
		}
		if (!objetivoLogrado) {
			for (int j = 0; j < 2; j++) {
				IncrementaCoaseguro();
				if ((datosgm.primaTotal / datosgm.primaGMobjetivo) <= datosgm.aproxPrimaObjetivo) {
					ResultadoObjetivo();
					break;
				}
			}
		}
		txtMensaje = "Se ha elaborado una cotización alternativa ";
		// The gap is always expressed against the smaller amount. Example: 10,400 against 10,000
		// reads "incremento del 4.00%", and 9,500 against 10,000 reads "reducción del 5.26%",
		// since 10,000 / 9,500 − 1 is 0.0526.
		if (datosgm.primaTotal > datosgm.primaGMobjetivo) {
			aproximacion = (datosgm.primaTotal / datosgm.primaGMobjetivo )- 1.0D;
			txtMensaje += "\rcon un incremento del ";
		} else {
			aproximacion = (datosgm.primaGMobjetivo / datosgm.primaTotal) - 1;
			txtMensaje += "\rcon una reducción del ";
		}
		txtMensaje += genSubs.FormatoNumDouble("###.00%", aproximacion);
		txtMensaje += " respecto de la tarifa anterior";
		datosgm.nombrePDF = "MedicaLife opcional.pdf";
		cotizMedica.ImprimeCotizacion();

	}

	private void IncrementaDeducible() {
		// *******************************************************************************************
		// ***************** Incrementa el deducible al siguiente nivel en la lista, si existe

		if (datosgm.indexDedNal < datosgm.lstDedNal.size() - 1) {
			datosgm.indexDedNal++;
			cmbDedNal.getSelectionModel().select(datosgm.indexDedNal);
			CalculaTotales();
		}

	}

	private void IncrementaCoaseguro() {
		// *******************************************************************************************
		// ***************** Incrementa el coaseguro al siguiente nivel en la lista, si existe

		if (datosgm.indexCoasNal < datosgm.lstCoasNal.size() - 1) {
			datosgm.indexCoasNal++;
			cmbCoasNal.getSelectionModel().select(datosgm.indexCoasNal);
			CalculaTotales();
		}

	}

	/**
	 * Builds the summary of target premium, resulting premium and the deductible and coinsurance
	 * reached, read from the current indices in datosgm.
	 */
	private void ResultadoObjetivo() {

		txtMensaje = "Prima objetivo : " + genSubs.FormatoNumDouble("###,###", datosgm.primaGMobjetivo);
		txtMensaje +=  "\rPrima de renovación: " + genSubs.FormatoNumDouble("###,###", datosgm.primaTotal);
		txtMensaje +=  "\rCon deducible de : " + genSubs.FormatoNumInteger("###,###", datosgm.lstDedNal.get(datosgm.indexDedNal));
		txtMensaje +=  "\rY coaseguro de :" + genSubs.FormatoNumDouble("##.##%", datosgm.lstCoasNal.get(datosgm.indexCoasNal));

	}

	private void GuardaParametrosActuales() {

		// **********************************************************************************************
		// ************* Guarda índices de combos actuales para restablecerlos al final del proceso

		datosgm.indexPlanAct = datosgm.indexPlan;
		datosgm.indexSumaAct = datosgm.indexSuma;
		datosgm.indexDedNalAct = datosgm.indexDedNal;
		datosgm.indexDedExtAct = datosgm.indexDedExt;
		datosgm.indexCoasNalAct = datosgm.indexCoasNal;
		datosgm.indexCoasExtAct = datosgm.indexCoasExt;
		datosgm.indexEstadoAct = datosgm.indexEstado;
		datosgm.indexMunicipioAct = datosgm.indexMunicipio;
		datosgm.indexParentescoAct = datosgm.indexParentesco;
		datosgm.indexIncTabuladorAct = datosgm.indexIncTabulador;
		datosgm.indexUltimosGastosAct = datosgm.indexUltimosGastos;
		datosgm.indexMuerteAccidentalAct = datosgm.indexMuerteAccidental;
		datosgm.indexRentaDiariaAct = datosgm.indexRentaDiaria;
		datosgm.indexFormaPagoAct = datosgm.indexFormaPago;

		datosgm.selDentalPlusAnt = datosgm.selDentalPlus;
		datosgm.selVisionAnt = datosgm.selVision;
		datosgm.selEmergenciaAnt = datosgm.selEmergencia;
		datosgm.selCatastroficasAnt = datosgm.selCatastroficas;
		datosgm.selIncSumaAnt = datosgm.selIncSuma;
		datosgm.selIncTabuladorAnt = datosgm.selIncTabulador;
		datosgm.selUGAnt = datosgm.selUG;
		datosgm.selMAAnt = datosgm.selMA;
		datosgm.selRDAnt = datosgm.selRD;
		datosgm.selPGAnt = datosgm.selPG;
		datosgm.selConversionPGAnt = datosgm.selConversionPG;
		datosgm.selConversionColAnt = datosgm.selConversionCol;
		datosgm.selDeducibleCeroAnt = datosgm.selDeducibleCero;
		datosgm.selEstudiantesExtranjeroAnt = datosgm.selEstudiantesExtranjero;
		datosgm.selFranjaFronterizaAnt = datosgm.selFranjaFronteriza;

		// Values are saved as well as indices, because the previous tariff's lists can differ, and
		// AsignaParametrosActuales finds equivalents there by value.
		datosgm.deducibleAct = datosgm.lstDedNal.get(datosgm.indexDedNal);
		datosgm.coasAct = datosgm.lstCoasNal.get(datosgm.indexCoasNal);
		datosgm.sumaAct = datosgm.lstSumaAseg.get(datosgm.indexSuma);

		// lstEdadAct is aligned by position with listaAseg, and RestableceParametros depends on
		// that order and length.
		datosgm.lstEdadAct.clear();
		for (int i = 0; i < datosgm.listaAseg.size(); i++) {
			datosgm.lstEdadAct.add(Integer.parseInt(datosgm.listaAseg.get(i).getEdadAseg()));
		}

	}

	/**
	 * Only the deductible, coinsurance and sum-insured combos are reselected, each firing its
	 * handler and repricing, and the saved ages are written back by position. The other saved
	 * indices and flags are not reapplied here.
	 */
	private void RestableceParametros() {

		// **********************************************************************************************
		// ************* Restablece los índices de combos y las edades guardadas
		cmbDedNal.getSelectionModel().select(datosgm.indexDedNalAct);
		cmbCoasNal.getSelectionModel().select(datosgm.indexCoasNalAct);
		cmbSumaAseg.getSelectionModel().select(datosgm.indexSumaAct);
		for (int i = 0; i < datosgm.listaAseg.size(); i++) {
			datosgm.listaAseg.get(i).setEdadAseg(datosgm.lstEdadAct.get(i).toString());
		}


	}


	public void MixMedicaLife() {
		// At least one insured must be listed; mixMeta is cleared on datosPrimor before mixprimor
		// starts its calculation.
		if (datosgm.listaAseg.size() > 0) {
	    	datosPrimor.mixMeta = false;
	    	mixprimor.CalculaPrimordial();
		} else {
			genSubs.MuestraMensaje("Debe capturar participantes");
		}
	}



    public void RegresaInicio() {
		// **********************************
        // ************ Cerrar todo y regresar a pantalla de entrada

        stage=(Stage)  lblVersion.getScene().getWindow();
        MuestraVentana("Inicio.fxml");

    }

    /**
     * The FXML name is resolved relative to this class. Any loading failure is caught and printed,
     * and the current scene stays on screen.
     */
    private void MuestraVentana(String nombreVentana) {
        try {
            root = FXMLLoader.load(getClass().getResource(nombreVentana));
            Scene scene = new Scene(root);
            stage.setScene(scene);
            stage.show();
        } catch (Exception e) {
        	System.out.println("No pudo cargar " + nombreVentana);
        }
	}

}
