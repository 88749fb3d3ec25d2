/*
 * Drives a JavaFX screen that collects a person's data (name, sex, smoker, age), a term, a payment
 * frequency, optional lines EP, PASI, IMA, DI, TI, EG and GF with their sums, and a list of
 * contributions, then shows premiums. Every value is copied into the shared datosvi singleton,
 * clamped against lookup lists there, and handed to calculosFlexi. Focus-loss and selection
 * listeners route edits to Revisa and Valida methods, and most of these end in CalculaPrimas.
 * Contributions live both in the table list and in the 3×6×4 datosvi.Aportacion array, and each is
 * rebuilt from the other. Plan ids 31 and 32 pick several branches.
 */
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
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
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

/**
 * Keeps almost no quote data of its own: user values go into datosvi, and most instance fields
 * below are scratch slots that one method fills and the next reads. For example, DeterminaIndices
 * returns its result only through indiceCuenta, indiceLiquidez and indicePeriodicidad. A method
 * that reads a scratch field therefore depends on being called right after the method that sets
 * it, with nothing in between that overwrites the slot.
 */
public class FlexiCobController implements Initializable {

    /**
     * ValoresIniciales fills the controls from datosvi, so whatever this screen writes into
     * datosvi is what reappears when the view is loaded again after RegresaInicio.
     */
    private DatosVI datosvi = DatosVI.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private CalculosFlexi calculosFlexi = CalculosFlexi.getInstance();
    private CotizFlexi cotizFlexi = CotizFlexi.getInstance();
    private Tablas tablas = Tablas.getInstance();

    /**
     * Set only in RegresaInicio, from the window that shows lblVersion, just before MuestraVentana
     * uses it to swap scenes.
     */
    Stage stage;
    Parent root;

    /**
     * Backing list of tblInversion, mirroring the non-zero cells of datosvi.Aportacion.
     * ActualizaVectorInversion rebuilds the array from this list and MuestraValoresInversion
     * rebuilds this list from the array, so a change to one side must be followed by the matching
     * rebuild.
     */
    private final ObservableList<Inversion> listaInversion = FXCollections.observableArrayList();

    /**
     * Scratch text for building one Inversion row; in AgregaInversion txtImporte first holds the
     * amount as typed, with commas, and then the comma-free text that gets parsed.
     */
    String txtCuenta, txtMoneda, txtLiquidez, txtPeriodicidad, txtImporte;
    /**
     * Short account names by first Aportacion index (0 PPR, 1 CPEA, 2 Ahorro), filled in
     * ValoresIniciales and used as the account text of table rows.
     */
    List<String> nombreCuenta = new ArrayList<>();

    /**
     * Liquidity names for table rows; MuestraValoresInversion reads it with j % 4, so array slots
     * 4 and 5 reuse entries 0 and 1.
     */
    List<String> nombreLiquidez = new ArrayList<>();

    /**
     * Periodicity names by third Aportacion index, filled in LlenaCombos in the same order as
     * cmbPeriodicidad, so a combo index doubles as an index into this list.
     */
    List<String> nombrePeriodicidad = new ArrayList<>();

    /**
     * Aportacion indexes of the contribution being added, edited or rebuilt. Here liquidity is the
     * array slot from 0 to 5, not the combo index.
     */
    int indiceCuenta, indiceLiquidez, indicePeriodicidad;
    Double importeInver;
    /**
     * Set true at the start of AgregaInversion and cleared by any failed check, including those in
     * ValidaAportacionInicialMinima.
     */
    Boolean inversionValida;

    @FXML
    Label lblVersion, lblPlanSel;
    @FXML
    TextField nombreTitular;
    @FXML
    RadioButton optMasculino, optFemenino, optFuma, optNoFuma;
    @FXML
    TextField edadReal;
    @FXML
    Label edadCalculo;
    @FXML
    ComboBox cmbPlazo, cmbFormaPago;
    @FXML
    Label lblRiesgo;
    @FXML
    ComboBox cmbRiesgo;
    @FXML
    Label lblSalarioMinimo;
    @FXML
    TextField salarioMinimo;
    @FXML
    CheckBox chkEP, chkPASI, chkIMA, chkDI, chkTI, chkEG, chkGF;
    @FXML
    TextField sumaBAS;
    @FXML
    Label sumaEP;
    @FXML
    TextField sumaPASI, sumaIMA, sumaDI, sumaTI, sumaEG;
    @FXML
    Label sumaGF;
    @FXML
    Label primaBAS, primaEP, primaPASI, primaIMA, primaDI, primaTI, primaEG, primaGF, primaTOT;
    @FXML
    Label recargoFormaPago, primaFormaPago, lblRecargoFormaPago, lblPrimaFormaPago;
    @FXML
    Button verCotizacion;
    @FXML
    Label lblAhorro;
    @FXML
    ComboBox cmbCuenta;
    @FXML
    RadioButton optPesos, optDolares;
    @FXML
    ComboBox cmbLiquidez, cmbPeriodicidad;
    @FXML
    TextField txtImporteInver;
    @FXML
    TableView<Inversion> tblInversion;
    @FXML
    TableColumn tblCuentaInver, tblMonedaInver, tblLiquidezInver, tblPeriodicidadInver, tblImporteInver;
    @FXML
    CheckBox chkRango;
    @FXML
    Label lblDesde;
    @FXML
    TextField hastaAno;
    @FXML
    Label lblUnoEnUno, lblLuego;
    @FXML
    TextField rangoLuego;
    @FXML
    Label lblAnos;
    @FXML
    AnchorPane paneAportaciones;
    @FXML
    AnchorPane paneTasas;
    @FXML
    TextField tasaDiariaMN, tasaMensualMN, tasaTrimestralMN, tasaSemestralMN, tasaDiariaDls, tasaMensualDls;
    @FXML
    Button btnTasasRendimiento;

    /**
     * Floor for the calculation age, set in DeterminaEdadCalculo: 15 for plan 31 and 18 for any
     * other plan.
     */
    Integer edadMinima;
    /**
     * Accumulated validation text. Each message ends in a carriage return so several can be shown
     * at once, and an empty string means the last check passed. RevisaLimitesEdad, AgregaInversion
     * and ValidaAportaciones reset it before they check.
     */
    String txtMensaje;
    /**
     * Scratch results of EdadMinMax and of the sum lookups; each user sets them right before
     * reading them.
     */
    Integer edadMin, edadMax, valorTmp, tmpInt;
    Double tmpDouble;
    /**
     * Limits of the sum being validated. A maximum of 0 or less is treated as having no cap.
     */
    Integer sumaMinima, sumaMaxima;
    /**
     * aportacionesValidas is set by ValidaAportaciones and tasasValidas by ValidaTasas.
     */
    Boolean aportacionesValidas, tasasValidas;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // PropertyValueFactory finds a value by property name, so "cuentaInver" resolves to
        // cuentaInverProperty() in Inversion. Renaming either side leaves the column empty rather
        // than raising an error.
        tblCuentaInver.setCellValueFactory(new PropertyValueFactory<Inversion, String>("cuentaInver"));
        tblMonedaInver.setCellValueFactory(new PropertyValueFactory<Inversion, String>("monedaInver"));
        tblLiquidezInver.setCellValueFactory(new PropertyValueFactory<Inversion, String>("liquidezInver"));
        tblPeriodicidadInver.setCellValueFactory(new PropertyValueFactory<Inversion, String>("periodicidadInver"));
        tblImporteInver.setCellValueFactory(new PropertyValueFactory<Inversion, String>("importeInver"));
        // The table shows listaInversion directly, so adding to or removing from the list updates
        // the rows without any further call.
        tblInversion.setItems(listaInversion);

        // Setup runs before any listener is attached, so the selections made here by LlenaCombos
        // and SeleccionaCuentaInversion do not fire RevisaPlazoSeleccionado, RevisaCuenta and the
        // rest. Later calls to the same methods do fire them.
        InicializaVentana();
        ValoresIniciales();
        SeleccionaCuentaInversion();

        // Focus listeners act on a false value, when the field loses focus, so text is formatted
        // or validated once editing ends and not on each key.
        nombreTitular.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    FormatoTituloNombre();
                }
            }
        });

        // Leaving the age field runs the full age check and, when it passes, a premium
        // recalculation.
        edadReal.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    RevisaEdadReal();
                }
            }
        });

        // Any change of term re-runs limits, sums and premiums and wipes all contributions; see
        // RevisaPlazoSeleccionado.
        cmbPlazo.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                RevisaPlazoSeleccionado();
            }
        });

        // A new account also refreshes the table from the array, which clears the amount field.
        cmbCuenta.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                RevisaCuenta();
            }
        });

        // Liquidity and periodicity changes only store the index; AgregaInversion reads it later.
        cmbLiquidez.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                RevisaLiquidez();
            }
        });

        cmbPeriodicidad.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                RevisaPeriodicidad();
            }
        });

        // A new payment frequency only recomputes the per-payment split, not the premiums
        // themselves.
        cmbFormaPago.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                RevisaFormaPagoSeleccionado();
            }
        });

        // Choosing the second risk option can raise sumaBAS; see RevisaRiesgoSeleccionado.
        cmbRiesgo.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                RevisaRiesgoSeleccionado();
            }
        });
        // Each sum field is clamped on focus loss by its own Valida method, which writes the final
        // value back into the field and recalculates premiums.
        sumaBAS.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaBAS();
                }
            }
        });

        sumaPASI.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaPASI();
                }
            }
        });

        sumaIMA.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaIMA();
                }
            }
        });

        sumaDI.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaDI();
                }
            }
        });

        sumaTI.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaTI();
                }
            }
        });

        sumaEG.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaEG();
                }
            }
        });

        // The amount is only reformatted here; its minimum is checked when the contribution is
        // added.
        txtImporteInver.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaImporteInver();
                }
            }
        });
        // Key-typed filters from genSubs run before the field handles a typed character. The
        // number passed is set per field: 100 for the name, 3 for age, 12 for each sum, and 5 for
        // the minimum-salary and rate fields.
        nombreTitular.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaLetras(100));
        edadReal.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        sumaBAS.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(12));
        sumaPASI.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(12));
        sumaIMA.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(12));
        sumaDI.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(12));
        sumaTI.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(12));
        sumaEG.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(12));
        salarioMinimo.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(5));
        tasaDiariaMN.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(5));
        tasaMensualMN.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(5));
        tasaTrimestralMN.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(5));
        tasaSemestralMN.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(5));
        tasaDiariaDls.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(5));
        tasaMensualDls.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(5));
    }

    /**
     * Stores the typed age, recomputes the calculation age and the optional-line rules, then
     * checks the age against the base limits. The result decides whether the quote button is
     * usable.
     */
    private void RevisaEdadReal() {
        // Empty text becomes "0" so parseInt has something to parse. Age 0 then goes through the
        // normal range check.
        if (edadReal.getText().equals("")) {
            edadReal.setText("0");
        }
        datosvi.edadReal = Integer.parseInt(edadReal.getText().toString());
        DeterminaEdadCalculo();
        RevisaBeneficiosAdicionales();

        RevisaLimitesEdad();
        // A non-empty message from RevisaLimitesEdad blocks the quote button and skips the
        // recalculation. For example, an age of 70 against a base range of 18 to 65 shows the
        // range message and leaves the premiums as they were.
        if (!txtMensaje.equals("")) {
            genSubs.MuestraMensaje(txtMensaje);
            verCotizacion.setDisable(true);
        } else {
            CalculaPrimas();
            verCotizacion.setDisable(false);
        }
    }

    /**
     * Stores the new term, re-checks age limits, raises sumaBAS to the plan minimum, re-derives
     * all optional sums, clears every contribution, resets the account choice, and finally
     * recalculates or blocks the quote button.
     */
    private void RevisaPlazoSeleccionado() {
        // Skips all work when the combo has no items.
        if (cmbPlazo.getItems().size() > 0) {
            datosvi.indexPlazo = cmbPlazo.getSelectionModel().getSelectedIndex();
            datosvi.txtPlazoSel = cmbPlazo.getValue().toString();
            // The only non-numeric label maps to 65. "10" and "20" parse directly, so any new
            // label must be numeric or get its own branch.
            if (datosvi.txtPlazoSel.equals("Edad 65")) {
                datosvi.plazoSel = 65;
            } else {
                datosvi.plazoSel = Integer.parseInt(datosvi.txtPlazoSel);
            }
            RevisaLimitesEdad();
            DeterminaEdadCalculo();
            DeterminaSumaMinima();
            ActualizaSumaBeneficios();

            // Contributions are wiped because the allowed accounts depend on the term:
            // SeleccionaCuentaInversion below offers PPR and CPEA only when the term is 65 or
            // more.
            BorraInversiones();
            MuestraValoresInversion();

            SeleccionaCuentaInversion();
            // txtMensaje still holds the result of RevisaLimitesEdad, because none of the calls
            // made after it reset it.
            if (!txtMensaje.equals("")) {
                genSubs.MuestraMensaje(txtMensaje);
                verCotizacion.setDisable(true);
            } else {
                CalculaPrimas();
                verCotizacion.setDisable(false);
            }
        }
    }

    /**
     * Zeroes all 72 cells of Aportacion. The bounds of 3 accounts, 6 liquidity slots (4 in pesos,
     * 2 in USD) and 4 periodicities must match the array and every other triple loop in this
     * class.
     */
    private void BorraInversiones() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 6; j++) {
                for (int k = 0; k < 4; k++) {
                    datosvi.Aportacion[i][j][k] = 0.00;
                }
            }
        }
    }

    /**
     * Index 1 is the second LlenaCombos entry. Choosing it raises sumaBAS to at least 2,500,000
     * and re-derives the optional sums, so 1,000,000 becomes 2,500,000. Larger sums are left
     * alone.
     */
    private void RevisaRiesgoSeleccionado() {
        datosvi.indexRiesgo = cmbRiesgo.getSelectionModel().getSelectedIndex();
        if (datosvi.indexRiesgo == 1 && datosvi.sumaBAS < 2500000) {
            datosvi.sumaBAS = 2500000;
            sumaBAS.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS));
            ActualizaSumaBeneficios();
        }
        CalculaPrimas();
    }

    /**
     * Maps the combo index to an id and a payment count: 0 gives 1 and 1, 1 gives 2 and 2, 2 gives
     * 3 and 4, and 3 gives 4 and 12. The annual case sets no label text because
     * CalculaPrimaFormaPago hides those labels when the index is 0.
     */
    private void RevisaFormaPagoSeleccionado() {
        datosvi.indexFormaPago = cmbFormaPago.getSelectionModel().getSelectedIndex();
        if (datosvi.indexFormaPago == 0) {
            datosvi.idFormaPagoSel = 1;
            datosvi.numPagos = 1;
            datosvi.formaPagoSel = "Anual";
        }
        if (datosvi.indexFormaPago == 1) {
            datosvi.idFormaPagoSel = 2;
            datosvi.numPagos = 2;
            lblPrimaFormaPago.setText("Prima semestral");
            datosvi.formaPagoSel = "Semestral";
        }
        if (datosvi.indexFormaPago == 2) {
            datosvi.idFormaPagoSel = 3;
            datosvi.numPagos = 4;
            lblPrimaFormaPago.setText("Prima trimestral");
            datosvi.formaPagoSel = "Trimestral";
        }
        if (datosvi.indexFormaPago == 3) {
            datosvi.idFormaPagoSel = 4;
            datosvi.numPagos = 12;
            lblPrimaFormaPago.setText("Prima mensual");
            datosvi.formaPagoSel = "Mensual";
        }
        CalculaPrimaFormaPago();
    }

    /**
     * Stores the account index and rebuilds the table from the array, which also empties the
     * amount field.
     */
    private void RevisaCuenta() {
        datosvi.indexCuenta = cmbCuenta.getSelectionModel().getSelectedIndex();
        MuestraValoresInversion();
    }

    /**
     * The index stored is relative to the list now shown: 0 to 3 in pesos, 0 to 1 in USD.
     * AgregaInversion adds 4 for USD.
     */
    private void RevisaLiquidez() {
        datosvi.indexLiquidez = cmbLiquidez.getSelectionModel().getSelectedIndex();
    }

    private void RevisaPeriodicidad() {
        datosvi.indexPeriodicidad = cmbPeriodicidad.getSelectionModel().getSelectedIndex();
    }

    /**
     * Adds the contribution described by the current inputs to both the table and Aportacion after
     * checking for duplicates and the initial minimum. All failure messages are shown together in
     * one call.
     */
    public void AgregaInversion() {
        txtMensaje = "";
        indiceCuenta = datosvi.indexCuenta;
        // USD liquidities occupy array slots 4 and 5, so a USD "Mensual" choice (combo index 1)
        // lands in slot 5.
        if (optPesos.isSelected()) {
            indiceLiquidez = datosvi.indexLiquidez;
        } else {
            indiceLiquidez = datosvi.indexLiquidez + 4;
        }
        indicePeriodicidad = datosvi.indexPeriodicidad;
        inversionValida = true;
        // A positive cell means that combination was already added; one cell holds one amount, so
        // a second entry has to go through ModificaInversion instead.
        if (datosvi.Aportacion[indiceCuenta][indiceLiquidez][indicePeriodicidad] > 0.00) {
            inversionValida = false;
            txtMensaje = "Ya existe la inversión\r";
        }
        // Appends to txtMensaje rather than replacing it, so a duplicate and a low amount are both
        // reported.
        ValidaAportacionInicialMinima();
        if (inversionValida) {
            // Row text comes from the name lists by index. In pesos, account 2, "Trimestral"
            // liquidity, "Mensual" periodicity and "1,500" typed give the row Ahorro / Pesos /
            // Trimestral / Mensual / 1,500 and the cell Aportacion[2][2][1] = 1500.0.
            txtCuenta = nombreCuenta.get(datosvi.indexCuenta);
            if (optPesos.isSelected()) {
                txtMoneda = "Pesos";
            } else {
                txtMoneda = "USD";
            }
            txtLiquidez = nombreLiquidez.get(datosvi.indexLiquidez);
            txtPeriodicidad = nombrePeriodicidad.get(datosvi.indexPeriodicidad);
            if (txtImporteInver.getText().equals("")) {
                txtImporteInver.setText("0");
            }
            // The row keeps the amount exactly as shown in the field, commas included. Commas are
            // stripped only for the numeric copy, which is why ActualizaVectorInversion has to
            // strip them again.
            txtImporte = txtImporteInver.getText().toString();
            listaInversion.add(new Inversion(txtCuenta, txtMoneda, txtLiquidez, txtPeriodicidad, txtImporte));
            txtImporte = genSubs.QuitaComas(txtImporteInver.getText().toString());
            importeInver = Double.parseDouble(txtImporte);

            txtImporteInver.clear();

            // The array write comes last, so the table and the array agree once this branch ends.
            datosvi.Aportacion[indiceCuenta][indiceLiquidez][indicePeriodicidad] = importeInver;
        } else {
            genSubs.MuestraMensaje(txtMensaje);
        }
    }

    /**
     * Rejects an empty or "0" amount for any periodicity. For the initial periodicity (index 0)
     * only, the amount must also reach aptMinima for the chosen liquidity slot. Messages are
     * appended to txtMensaje.
     */
    private void ValidaAportacionInicialMinima() {
        if (txtImporteInver.getText().equals("") || txtImporteInver.getText().equals("0")) {
            inversionValida = false;
            txtMensaje = txtMensaje + "El importe no debe ser cero\r";
        } else if (datosvi.indexPeriodicidad == 0) {
            txtImporte = genSubs.QuitaComas(txtImporteInver.getText().toString());
            importeInver = Double.parseDouble(txtImporte);
            int indice;
            // Uses the same USD shift as AgregaInversion, so aptMinima and nombreLiquidez in
            // datosvi are read per array slot, 0 to 5.
            if (optPesos.isSelected()) {
                indice = datosvi.indexLiquidez;
            } else {
                indice = datosvi.indexLiquidez + 4;
            }
            // Example: if aptMinima[4] were 1,000, entering 800 as a USD "Diaria" initial
            // contribution fails and names nombreLiquidez[4] in the message.
            if (importeInver < datosvi.aptMinima[indice]) {
                inversionValida = false;
                txtMensaje = txtMensaje + "La aportación inicial en " + datosvi.nombreLiquidez[indice]
                              + " debe ser al menos de " + genSubs.FormatoNumDouble("###,###",
                                                                                    datosvi.aptMinima[indice]) + "\r";
            }
        }

    }

    /**
     * Deleting the selected row does not clear one cell directly; the whole array is rebuilt from
     * the rows that remain.
     */
    public void EliminaInversion() {
        if (tblInversion.getSelectionModel().getSelectedItem() != null) {
            Inversion inversion = tblInversion.getSelectionModel().getSelectedItem();
            listaInversion.remove(inversion);
            // Rebuilding keeps Aportacion matching the table even when several rows are removed
            // one after another.
            ActualizaVectorInversion();
        } else {
            genSubs.MuestraMensaje("Debe seleccionar una inversióon");
        }
    }

    /**
     * Moves the selected row back into the input controls for editing and removes it from the
     * table and the array. The user then adds it again through AgregaInversion, where the
     * duplicate check passes because the cell is now zero.
     */
    public void ModificaInversion() {
        String cuenta, moneda, liquidez, periodicidad, importe;
        if (tblInversion.getSelectionModel().getSelectedItem() != null) {
            Inversion inversion = tblInversion.getSelectionModel().getSelectedItem();
            cuenta = inversion.getCuentaInver();
            moneda = inversion.getMonedaInver();
            liquidez = inversion.getLiquidezInver();
            periodicidad = inversion.getPeriodicidadInver();
            moneda = inversion.getMonedaInver();
            importe = inversion.getImporteInver();
            // The row is removed and the array rebuilt before the controls are set, so the table
            // refresh fired by cmbCuenta below no longer shows this row.
            listaInversion.remove(inversion);
            ActualizaVectorInversion();
            DeterminaIndices(cuenta, moneda, liquidez, periodicidad);
            // This selection fires RevisaCuenta, which rebuilds the table and empties the amount
            // field; that is one reason the amount is written last.
            cmbCuenta.getSelectionModel().select(indiceCuenta);
            if (moneda == "Pesos") {
                optPesos.setSelected(true);
            } else {
                optDolares.setSelected(true);
            }
            // OpcionMoneda rebuilds the liquidity items for the chosen currency and resets the
            // selection and the amount. It must run after the radio is set and before the
            // liquidity is selected.
            OpcionMoneda();
            cmbLiquidez.getSelectionModel().select(indiceLiquidez % 4);    // las liquideces en dólares (4 y 5) son 0 y 1 en su lista
            cmbPeriodicidad.getSelectionModel().select(indicePeriodicidad);
            // Written last, after every call above that clears the field.
            txtImporteInver.setText(importe);
        } else {
            genSubs.MuestraMensaje("Debe seleccionar una inversióon");
        }
    }

    /**
     * Clears Aportacion and refills it from each table row by turning the row texts back into
     * indexes. For example, the row CPEA / USD / Mensual / Trimestral / 2,000 sets
     * Aportacion[1][5][2] to 2000.0.
     */
    private void ActualizaVectorInversion() {
        String cuenta, moneda, liquidez, periodicidad, importe;
        BorraInversiones();
        if (listaInversion.size() > 0) {
            for (int i = 0; i < listaInversion.size(); i++) {
                cuenta = listaInversion.get(i).getCuentaInver();
                moneda = listaInversion.get(i).getMonedaInver();
                liquidez = listaInversion.get(i).getLiquidezInver();
                periodicidad = listaInversion.get(i).getPeriodicidadInver();
                // Row amounts carry the ###,### formatting used when rows are built, so commas are
                // removed before parseDouble.
                importe = genSubs.QuitaComas(listaInversion.get(i).getImporteInver());
                DeterminaIndices(cuenta, moneda, liquidez, periodicidad);
                importeInver = Double.parseDouble(importe);
                datosvi.Aportacion[indiceCuenta][indiceLiquidez][indicePeriodicidad] = importeInver;
            }
        }
    }

    /**
     * Turns row texts into Aportacion indexes, written to the indiceCuenta, indiceLiquidez and
     * indicePeriodicidad fields. Any account other than PPR or CPEA gives 2, any liquidity other
     * than the first three gives 3, and any periodicity other than the first three gives 3.
     */
    private void DeterminaIndices(String cuenta, String moneda, String liquidez, String periodicidad) {
        if (cuenta == "PPR") {
            indiceCuenta = 0;
        } else if (cuenta == "CPEA") {
            indiceCuenta = 1;
        } else {
            indiceCuenta = 2;
        }
        if (liquidez == "Diaria") {
            indiceLiquidez = 0;
        } else if (liquidez == "Mensual") {
            indiceLiquidez = 1;
        } else if (liquidez == "Trimestral") {
            indiceLiquidez = 2;
        } else {
            indiceLiquidez = 3;
        }
        // Las liquideces en dólares ocupan los índices 4 y 5
        if (moneda == "USD") {
            indiceLiquidez = indiceLiquidez + 4;
        }
        if (periodicidad == "Inicial") {
            indicePeriodicidad = 0;
        } else if (periodicidad == "Mensual") {
            indicePeriodicidad = 1;
        } else if (periodicidad == "Trimestral") {
            indicePeriodicidad = 2;
        } else {
            indicePeriodicidad = 3;
        }
    }

    /**
     * Re-derives each optional sum from sumaBAS through ActualizaSumaCobertura and shows it. IMA,
     * DI and TI all use the shared "ACC" limits. EP is recomputed only while selected, and
     * CalculaPrimas always runs at the end.
     */
    private void ActualizaSumaBeneficios() {
        datosvi.sumaPASI = ActualizaSumaCobertura(datosvi.selPASI, datosvi.sumaPASI, "PASI");
        sumaPASI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaPASI));
        datosvi.sumaIMA = ActualizaSumaCobertura(datosvi.selIMA, datosvi.sumaIMA, "ACC");
        sumaIMA.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaIMA));
        datosvi.sumaDI = ActualizaSumaCobertura(datosvi.selDI, datosvi.sumaDI, "ACC");
        sumaDI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaDI));
        datosvi.sumaTI = ActualizaSumaCobertura(datosvi.selTI, datosvi.sumaTI, "ACC");
        sumaTI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaTI));
        datosvi.sumaEG = ActualizaSumaCobertura(datosvi.selEG, datosvi.sumaEG, "EG");
        sumaEG.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaEG));
        datosvi.sumaGF = ActualizaSumaCobertura(datosvi.selGF, datosvi.sumaGF, "GF");
        sumaGF.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaGF));
        // EP's value is built from sumaBAS and sumaGF, so it is recomputed after GF has been
        // updated above.
        if (datosvi.selEP) {
            ActualizaSumaEP();
        }
        CalculaPrimas();
    }

    /**
     * Returns 0 for an unselected line. A selected line starts from sumaBAS, is capped by the
     * maximum found for its id and currency, and is then raised to the minimum for the same keys.
     */
    private Integer ActualizaSumaCobertura(Boolean selCobertura, Integer sumaCobertura, String idCobertura) {
        Integer sumaAsegurada;
        if (selCobertura) {
            sumaAsegurada = datosvi.sumaBAS; // Inicialmente la suma es igual a la básica

            // Verifica si excede al máximo
            valorTmp = genSubs.VlookUpStrIntInt(idCobertura, datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                                datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            // A maximum of 0 or less means no cap. With sumaBAS 3,000,000 and a maximum of
            // 2,000,000 the result is 2,000,000; with a maximum of 0 it stays 3,000,000.
            if (sumaAsegurada > valorTmp && valorTmp > 0) {
                sumaAsegurada = valorTmp;
            }
            // Verifica si debe ser el mínimo
            valorTmp = genSubs.VlookUpStrIntInt(idCobertura, datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                                datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
            if (sumaCobertura < valorTmp) {
                // Es menor a la requerida, debe ser = al mínimo
                sumaAsegurada = valorTmp;
            }
        } else {
            // An unselected line always gets 0, whatever sum was passed in.
            sumaAsegurada = 0;
        }
        return (sumaAsegurada);
    }

    /**
     * Adds sumaBAS, sumaGF and recargoFijo, and multiplies by 1.00 so the result is floating
     * point. For example, 1,000,000 + 500,000 + 300 gives 1,500,300.0. The sumaEP label itself
     * only shows "Cubierto" or "Excluido".
     */
    private void ActualizaSumaEP() {
        datosvi.sumaEP = (datosvi.sumaBAS + datosvi.sumaGF + datosvi.recargoFijo) * 1.00;
    }

    /**
     * Clears txtMensaje and re-enables every optional checkbox except EP, then checks the real age
     * against the "BAS" range for the plan and term. Only plan 32 goes on to the per-line age
     * rules.
     */
    private void RevisaLimitesEdad() {
        txtMensaje = "";
        // Enabling everything first lets RevisaEdadBeneficios disable just the lines that fail
        // this time, so a line blocked by an earlier age becomes available again.
        chkEP.setDisable(true);
        chkPASI.setDisable(false);
        chkIMA.setDisable(false);
        chkDI.setDisable(false);
        chkTI.setDisable(false);
        chkEG.setDisable(false);
        chkGF.setDisable(false);
        edadMin = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "BAS", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "BAS", "Max");
        // Both bounds are inclusive: with a range of 18 to 60, ages 18 and 60 pass and 61 sets the
        // message.
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            txtMensaje = "La edad está fuera de rango\r";
        } else if (datosvi.idPlanSel == 32) {
            RevisaEdadBeneficios();
        }
    }

    /**
     * Applies per-line age limits for the current plan and term. EP is switched on automatically
     * inside its range and off outside it. The other lines are unchecked, disabled and hidden when
     * out of range, and left as the user set them when in range.
     */
    private void RevisaEdadBeneficios() {
        edadMin = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "EP", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "EP", "Max");
        // EP is never disabled or enabled here; its checkbox is always disabled, so age alone
        // decides it.
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkEP.setSelected(false);
            datosvi.selEP = false;
            sumaEP.setText("Excluido");
        } else {
            // selEP ends up true either way; the second assignment reads back the checkbox that
            // was just checked.
            chkEP.setSelected(true);
            datosvi.selEP = true;
            datosvi.selEP = chkEP.isSelected();
            sumaEP.setText("Cubierto");
        }

        edadMin = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "PASI", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "PASI", "Max");
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkPASI.setSelected(false);
            chkPASI.setDisable(true);
            datosvi.selPASI = false;
            sumaPASI.setVisible(false);
        }

        edadMin = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "IMA", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "IMA", "Max");
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkIMA.setSelected(false);
            chkIMA.setDisable(true);
            datosvi.selIMA = false;
            sumaIMA.setVisible(false);
        }

        edadMin = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "DI", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "DI", "Max");
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkDI.setSelected(false);
            chkDI.setDisable(true);
            datosvi.selDI = false;
            sumaDI.setVisible(false);
        }

        edadMin = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "TI", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "TI", "Max");
        // TI is also removed for plans 6 and 8, whatever the age.
        if ((datosvi.edadReal < edadMin) || (datosvi.edadReal > edadMax) || (datosvi.idPlanSel == 6)
                || (datosvi.idPlanSel == 8)) {
            chkTI.setSelected(false);
            chkTI.setDisable(true);
            datosvi.selTI = false;
            sumaTI.setVisible(false);
        }

        edadMin = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "EG", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, datosvi.plazoSel, "EG", "Max");
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkEG.setSelected(false);
            chkEG.setDisable(true);
            datosvi.selEG = false;
            sumaEG.setVisible(false);
        }
    }

    /**
     * Checkbox action for PASI. Checking it resets its sum to sumaBAS, capped at the "PASI"
     * maximum when that is positive. Unchecking only hides the controls, and premiums are
     * recalculated in both cases.
     */
    public void ValidaPASI() {
        datosvi.selPASI = chkPASI.isSelected();
        if (chkPASI.isSelected()) {
            datosvi.sumaPASI = datosvi.sumaBAS;
            sumaPASI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaPASI));
            sumaPASI.setVisible(true);
            primaPASI.setVisible(true);
            valorTmp = genSubs.VlookUpStrIntInt("PASI", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                                datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            // Example: sumaBAS 4,000,000 and a maximum of 2,000,000 give 2,000,000; a maximum of 0
            // leaves 4,000,000.
            if (datosvi.sumaPASI > valorTmp && valorTmp > 0) {
                datosvi.sumaPASI = valorTmp;
                sumaPASI.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        } else {
            sumaPASI.setVisible(false);
            primaPASI.setVisible(false);
        }
        CalculaPrimas();
    }

    /**
     * IMA, DI and TI are mutually exclusive: checking IMA unchecks DI and TI and zeroes their sums
     * and premiums so they no longer add to the total. Unchecking IMA zeroes its own values.
     * ValidaAccidentes then sets the remaining sum.
     */
    public void ClicIMA() {
        if (chkIMA.isSelected()) {
            sumaIMA.setVisible(true);
            primaIMA.setVisible(true);
            datosvi.selIMA = true;
            chkDI.setSelected(false);
            sumaDI.setVisible(false);
            primaDI.setVisible(false);
            datosvi.selDI = false;
            datosvi.sumaDI = 0;
            datosvi.primaDI = 0.00;
            chkTI.setSelected(false);
            sumaTI.setVisible(false);
            primaTI.setVisible(false);
            datosvi.selTI = false;
            datosvi.sumaTI = 0;
            datosvi.primaTI = 0.00;
        } else {
            sumaIMA.setVisible(false);
            primaIMA.setVisible(false);
            datosvi.sumaIMA = 0;
            datosvi.primaIMA = 0.00;
        }
        ValidaAccidentes();
    }

    /**
     * Same exclusivity as ClicIMA, keeping DI and clearing IMA and TI.
     */
    public void ClicDI() {
        if (chkDI.isSelected()) {
            sumaDI.setVisible(true);
            primaDI.setVisible(true);
            datosvi.selDI = true;
            chkIMA.setSelected(false);
            sumaIMA.setVisible(false);
            primaIMA.setVisible(false);
            datosvi.selIMA = false;
            datosvi.sumaIMA = 0;
            datosvi.primaIMA = 0.00;
            chkTI.setSelected(false);
            sumaTI.setVisible(false);
            primaTI.setVisible(false);
            datosvi.selTI = false;
            datosvi.sumaTI = 0;
            datosvi.primaTI = 0.00;
        } else {
            sumaDI.setVisible(false);
            primaDI.setVisible(false);
            datosvi.sumaDI = 0;
            datosvi.primaDI = 0.00;
        }
        ValidaAccidentes();
    }

    /**
     * Same exclusivity as ClicIMA, keeping TI and clearing IMA and DI.
     */
    public void ClicTI() {
        if (chkTI.isSelected()) {
            sumaTI.setVisible(true);
            primaTI.setVisible(true);
            datosvi.selTI = true;
            chkDI.setSelected(false);
            sumaDI.setVisible(false);
            primaDI.setVisible(false);
            datosvi.selDI = false;
            datosvi.sumaDI = 0;
            datosvi.primaDI = 0.00;
            chkIMA.setSelected(false);
            sumaIMA.setVisible(false);
            primaIMA.setVisible(false);
            datosvi.selIMA = false;
            datosvi.sumaIMA = 0;
            datosvi.primaIMA = 0.00;
        } else {
            sumaTI.setVisible(false);
            primaTI.setVisible(false);
            datosvi.sumaTI = 0;
            datosvi.primaTI = 0.00;
        }
        ValidaAccidentes();
    }

    /**
     * For whichever of IMA, DI and TI is checked, sets its sum to sumaBAS capped by the shared
     * "ACC" maximum when that is positive, then recalculates. For example, sumaBAS 5,000,000 with
     * an "ACC" maximum of 3,000,000 gives 3,000,000.
     */
    private void ValidaAccidentes() {
        if (chkIMA.isSelected()) {
            datosvi.selIMA = true;
            datosvi.sumaIMA = datosvi.sumaBAS;
            sumaIMA.setVisible(true);
            primaIMA.setVisible(true);
            sumaIMA.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaIMA));
            valorTmp = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                                datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaIMA > valorTmp && valorTmp > 0) {
                datosvi.sumaIMA = valorTmp;
                sumaIMA.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        }
        if (chkDI.isSelected()) {
            datosvi.selDI = true;
            datosvi.sumaDI = datosvi.sumaBAS;
            sumaDI.setVisible(true);
            primaDI.setVisible(true);
            sumaDI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaDI));
            valorTmp = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                                datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaDI > valorTmp && valorTmp > 0) {
                datosvi.sumaDI = valorTmp;
                sumaDI.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        }
        if (chkTI.isSelected()) {
            datosvi.selTI = true;
            datosvi.sumaTI = datosvi.sumaBAS;
            sumaTI.setVisible(true);
            primaTI.setVisible(true);
            sumaTI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaTI));
            valorTmp = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                                datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaTI > valorTmp && valorTmp > 0) {
                datosvi.sumaTI = valorTmp;
                sumaTI.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        }
        // With none of the three checked, all their flags, sums and premiums are zeroed so none of
        // them reaches the total.
        if (!chkIMA.isSelected() && !chkDI.isSelected() && !chkTI.isSelected()) {
            datosvi.selIMA = false;
            sumaIMA.setVisible(false);
            primaIMA.setVisible(false);
            datosvi.selIMA = false;
            datosvi.sumaIMA = 0;
            datosvi.primaIMA = 0.00;
            datosvi.selDI = false;
            sumaDI.setVisible(false);
            primaDI.setVisible(false);
            datosvi.selDI = false;
            datosvi.sumaDI = 0;
            datosvi.primaDI = 0.00;
            datosvi.selTI = false;
            sumaTI.setVisible(false);
            primaTI.setVisible(false);
            datosvi.selTI = false;
            datosvi.sumaTI = 0;
            datosvi.primaTI = 0.00;
        }
        CalculaPrimas();
    }

    /**
     * Checkbox action for EG, following the same pattern as ValidaPASI with the "EG" maximum.
     */
    public void ValidaEG() {
        datosvi.selEG = chkEG.isSelected();
        if (chkEG.isSelected()) {
            datosvi.sumaEG = datosvi.sumaBAS;
            sumaEG.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaEG));
            sumaEG.setVisible(true);
            primaEG.setVisible(true);
            valorTmp = genSubs.VlookUpStrIntInt("EG", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                                datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaEG > valorTmp && valorTmp > 0) {
                datosvi.sumaEG = valorTmp;
                sumaEG.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        } else {
            sumaEG.setVisible(false);
            primaEG.setVisible(false);
        }
        CalculaPrimas();
    }

    /**
     * Checkbox action for GF, following the same pattern as ValidaPASI with the "GF" maximum. EP,
     * which is built from sumaGF, is not recomputed here.
     */
    public void ValidaGF() {
        datosvi.selGF = chkGF.isSelected();
        if (chkGF.isSelected()) {
            datosvi.sumaGF = datosvi.sumaBAS;
            sumaGF.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaGF));
            sumaGF.setVisible(true);
            primaGF.setVisible(true);
            valorTmp = genSubs.VlookUpStrIntInt("GF", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                                datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaGF > valorTmp && valorTmp > 0) {
                datosvi.sumaGF = valorTmp;
                sumaGF.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        } else {
            sumaGF.setVisible(false);
            primaGF.setVisible(false);
        }
        CalculaPrimas();
    }

    /**
     * Looks up an age limit keyed by plan, term and line id. "Min" reads lstEdadMin, and any other
     * tipo reads lstEdadMax.
     */
    private Integer EdadMinMax(Integer idPlan, Integer plazo, String idCobertura, String tipo) {
        Integer edad;
        if (tipo.equals("Min")) {
            edad = genSubs.VlookUp2IntStrInt(idPlan, plazo, idCobertura, datosvi.lstIdPlanEdad, datosvi.lstPlazoEdad,
                                             datosvi.lstIdBeneficio, datosvi.lstEdadMin);
        } else {
            edad = genSubs.VlookUp2IntStrInt(idPlan, plazo, idCobertura, datosvi.lstIdPlanEdad, datosvi.lstPlazoEdad,
                                             datosvi.lstIdBeneficio, datosvi.lstEdadMax);
        }
        return edad;
    }

    /**
     * Raises sumaBAS to the minimum found for the plan alone in lstIdPlanSumaMin; a larger sum is
     * left as is. The field is rewritten either way.
     */
    private void DeterminaSumaMinima() {
        Integer sumaMinBas = genSubs.VlookUpIntInt(datosvi.idPlanSel, datosvi.lstIdPlanSumaMin, datosvi.lstSumaMin);
        if (datosvi.sumaBAS < sumaMinBas) {
            datosvi.sumaBAS = sumaMinBas;
        }
        sumaBAS.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS));
    }

    /**
     * Fills the controls from datosvi when the screen opens. The combos are filled first so the
     * stored indexes have items to select, and recargoFijo is looked up before CalculaPrimas
     * because every displayed premium adds it.
     */
    private void ValoresIniciales() {
        LlenaCombos();
        nombreTitular.setText(datosvi.nombreTitular);
        optFuma.setSelected(datosvi.optFuma);
        optMasculino.setSelected(datosvi.optMasculino);
        edadReal.setText(String.valueOf(datosvi.edadReal));
        salarioMinimo.setText(String.valueOf(datosvi.salarioMinimo));

        RevisaBeneficiosAdicionales();

        sumaBAS.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS));
        if (datosvi.idPlanSel == 32) {
            sumaPASI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaPASI));
            sumaIMA.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaIMA));
            sumaDI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaDI));
            sumaTI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaTI));
            sumaEG.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaEG));
            sumaGF.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaGF));
        }

        // Order must match the first Aportacion index and cmbCuenta.
        nombreCuenta.clear();
        nombreCuenta.add("PPR");
        nombreCuenta.add("CPEA");
        nombreCuenta.add("Ahorro");

        // Built from the radio state at this moment; index 3 is used only by pesos slot 3.
        nombreLiquidez.clear();
        if (optPesos.isSelected()) {
            nombreLiquidez.add("Diaria");
            nombreLiquidez.add("Mensual");
            nombreLiquidez.add("Trimestral");
            nombreLiquidez.add("Semesral");
        } else {
            nombreLiquidez.add("Diaria");
            nombreLiquidez.add("Mensual");
        }

        // Loads the rate table so MuestraTasas and the rate pane have values.
        datosvi.tasaInvAnual = tablas.CargaTasasFlexi();

        // Fixed surcharge keyed by plan and currency. It is added to the base premium in
        // CalculaPrimas and to the EP value in ActualizaSumaEP.
        datosvi.recargoFijo = genSubs.VlookUp2IntInt(datosvi.idPlanSel, datosvi.idMonedaSel, datosvi.lstIdPlanSumaMin,
                                                     datosvi.lstIdMonedaSumaMin, datosvi.lstRecFijo);

        // Visibility follows the checkbox states set by RevisaBeneficiosAdicionales above.
        RevisaVisibilidadControles();

        CalculaPrimas();
    }

    /**
     * Rebuilds the table from every positive cell of Aportacion, in account, liquidity,
     * periodicity order. Slots 0 to 3 are pesos and 4 to 5 USD, so Aportacion[2][5][1] = 2000.0
     * shows as Ahorro / USD / Mensual / Mensual / 2,000.
     */
    private void MuestraValoresInversion() {
        listaInversion.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 6; j++) {
                for (int k = 0; k < 4; k++) {
                    if (datosvi.Aportacion[i][j][k] > 0.00) {
                        txtCuenta = nombreCuenta.get(i);
                        if (j < 4) {
                            txtMoneda = "Pesos";
                        } else {
                            txtMoneda = "USD";
                        }
                        // j % 4 maps USD slots 4 and 5 onto names 0 and 1.
                        txtLiquidez = nombreLiquidez.get(j % 4);
                        txtPeriodicidad = nombrePeriodicidad.get(k);
                        importeInver = datosvi.Aportacion[i][j][k];
                        // Uses the same ###,### pattern as the amount field, so
                        // ActualizaVectorInversion can strip commas from any row.
                        txtImporte = genSubs.FormatoNumDouble("###,###", importeInver);
                        listaInversion.add(new Inversion(txtCuenta, txtMoneda, txtLiquidez, txtPeriodicidad,
                                                         txtImporte));
                    }
                }
            }
        }
        // Called on each account change, so a half-typed amount is dropped when the account
        // changes.
        txtImporteInver.setText("");
    }

    /**
     * Resets the optional lines by plan. Plan 31 loses every flag and sum, and its checkboxes are
     * disabled and hidden; other plans get them enabled and visible. The checkboxes are then set
     * from the flags, and plan 32 applies the age rules.
     */
    private void RevisaBeneficiosAdicionales() {
        Boolean deshabilitado = true;
        Boolean visible = true;
        // Runs inside every CalculaPrimas, so plan 31 can never keep an optional line or a
        // non-zero optional sum.
        if (datosvi.idPlanSel == 31) {
            datosvi.selEP = false;
            datosvi.selPASI = false;
            datosvi.selIMA = false;
            datosvi.selDI = false;
            datosvi.selTI = false;
            datosvi.selEG = false;
            datosvi.selGF = false;
            datosvi.sumaPASI = 0;
            datosvi.sumaIMA = 0;
            datosvi.sumaDI = 0;
            datosvi.sumaTI = 0;
            datosvi.sumaEG = 0;
            datosvi.sumaGF = 0;
            deshabilitado = true;
            visible = false;
        } else {
            deshabilitado = false;
            visible = true;
        }
        chkEP.setDisable(true);  // EP no es seleccionable
        chkPASI.setDisable(deshabilitado);
        chkIMA.setDisable(deshabilitado);
        chkDI.setDisable(deshabilitado);
        chkTI.setDisable(deshabilitado);
        chkEG.setDisable(deshabilitado);
        chkGF.setDisable(deshabilitado);

        sumaEP.setVisible(visible);
        sumaPASI.setVisible(visible);
        sumaIMA.setVisible(visible);
        sumaDI.setVisible(visible);
        sumaTI.setVisible(visible);
        sumaEG.setVisible(visible);
        sumaGF.setVisible(visible);

        primaEP.setVisible(visible);
        primaPASI.setVisible(visible);
        primaIMA.setVisible(visible);
        primaDI.setVisible(visible);
        primaTI.setVisible(visible);
        primaEG.setVisible(visible);
        primaGF.setVisible(visible);

        // Checkbox states are copied from the flags, not the other way round, so the flags in
        // datosvi decide what stays checked.
        chkEP.setSelected(datosvi.selEP);
        chkPASI.setSelected(datosvi.selPASI);
        chkIMA.setSelected(datosvi.selIMA);
        chkDI.setSelected(datosvi.selDI);
        chkTI.setSelected(datosvi.selTI);
        chkEG.setSelected(datosvi.selEG);
        chkGF.setSelected(datosvi.selGF);

        // Age rules come after the checkboxes are set so they can override them.
        if (datosvi.idPlanSel == 32) {
            RevisaEdadBeneficios();
        }
    }

    /**
     * Shows each sum and premium only while its checkbox is checked. Plan 31 also hides the risk
     * and minimum-salary controls; other plans show them with the risk combo disabled.
     */
    private void RevisaVisibilidadControles() {
        sumaEP.setVisible(chkEP.isSelected());
        primaEP.setVisible(chkEP.isSelected());
        sumaPASI.setVisible(chkPASI.isSelected());
        primaPASI.setVisible(chkPASI.isSelected());
        sumaIMA.setVisible(chkIMA.isSelected());
        primaIMA.setVisible(chkIMA.isSelected());
        sumaDI.setVisible(chkDI.isSelected());
        primaDI.setVisible(chkDI.isSelected());
        sumaTI.setVisible(chkTI.isSelected());
        primaTI.setVisible(chkTI.isSelected());
        sumaEG.setVisible(chkEG.isSelected());
        primaEG.setVisible(chkEG.isSelected());
        sumaGF.setVisible(chkGF.isSelected());
        primaGF.setVisible(chkGF.isSelected());
        // Plan 31 has no risk or salary inputs at all.
        if (datosvi.idPlanSel == 31) {
            lblRiesgo.setVisible(false);
            cmbRiesgo.setVisible(false);
            lblSalarioMinimo.setVisible(false);
            salarioMinimo.setVisible(false);
        } else {
            lblRiesgo.setVisible(true);
            cmbRiesgo.setVisible(true);
            cmbRiesgo.setDisable(true);
            lblSalarioMinimo.setVisible(true);
            salarioMinimo.setVisible(true);
        }
    }

    /**
     * Parses the base sum, raises it to the minimum for plan and currency, and caps it for plan
     * 31. It then re-derives every optional sum from it.
     */
    private void ValidaSumaBAS() {
        if (sumaBAS.getText().equals("")) {
            sumaBAS.setText("0");
        }
        // The comma-free text must fit an int, at most 2,147,483,647, or parseInt throws
        // NumberFormatException.
        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaBAS.getText().toString()));
        datosvi.sumaBAS = tmpInt;
        sumaMinima = genSubs.VlookUp2IntInt(datosvi.idPlanSel, datosvi.idMonedaSel, datosvi.lstIdPlanSumaMin,
                                            datosvi.lstIdMonedaSumaMin, datosvi.lstSumaMin);

        // Plan 32 at the second risk level uses 2,500,000 as its floor instead of the looked-up
        // minimum.
        if (datosvi.idPlanSel == 32 && datosvi.indexRiesgo == 1) {
            sumaMinima = 2500000;
        }
        if (tmpInt < sumaMinima) {
            datosvi.sumaBAS = sumaMinima;
        }
        // The cap comes after the minimum, so for plan 31 it always wins: typing 1,200,000 gives
        // 1,000,000.
        if (datosvi.idPlanSel == 31 && datosvi.sumaBAS > 1000000) {
            datosvi.sumaBAS = 1000000;
        }

        sumaBAS.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS));

        ActualizaSumaBeneficios();
    }

    /**
     * Marks EP as covered or excluded. When covered, its value is rebuilt from sumaBAS, sumaGF and
     * recargoFijo.
     */
    public void ValidaEP() { // Al hacer clic
        datosvi.selEP = chkEP.isSelected();
        sumaEP.setVisible(true);
        if (chkEP.isSelected()) {
            ActualizaSumaEP();
            sumaEP.setText("Cubierto");
        } else {
            sumaEP.setText("Excluido");
        }
        CalculaPrimas();
    }

    /**
     * Clamps the typed PASI sum in three steps: down to sumaBAS, up to the "PASI" minimum, then
     * down to the maximum when positive. Because later steps win, the minimum can exceed sumaBAS.
     * For example, sumaBAS 1,000,000, typed 2,000,000 and a minimum of 1,500,000 give 1,500,000.
     */
    private void ValidaSumaPASI() {
        if (sumaPASI.getText().equals("")) {
            sumaPASI.setText("0");
        }
        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaPASI.getText().toString()));
        datosvi.sumaPASI = tmpInt;
        // sumaBAS is the first ceiling for every optional sum.
        if (datosvi.sumaPASI > datosvi.sumaBAS) {
            datosvi.sumaPASI = datosvi.sumaBAS;
        }
        sumaMinima = genSubs.VlookUpStrIntInt("PASI", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                              datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
        if (datosvi.sumaPASI < sumaMinima) {
            datosvi.sumaPASI = sumaMinima;
        }
        sumaMaxima = genSubs.VlookUpStrIntInt("PASI", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                              datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
        // The maximum is applied last, so it overrides both earlier steps.
        if (datosvi.sumaPASI > sumaMaxima && sumaMaxima > 0) {
            datosvi.sumaPASI = sumaMaxima;
        }
        sumaPASI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaPASI));

        CalculaPrimas();
    }

    /**
     * Same three steps as ValidaSumaPASI, using the "ACC" limits shared with DI and TI.
     */
    private void ValidaSumaIMA() {
        if (sumaIMA.getText().equals("")) {
            sumaIMA.setText("0");
        }
        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaIMA.getText().toString()));
        datosvi.sumaIMA = tmpInt;
        if (datosvi.sumaIMA > datosvi.sumaBAS) {
            datosvi.sumaIMA = datosvi.sumaBAS;
        }
        sumaMinima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                              datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
        if (datosvi.sumaIMA < sumaMinima) {
            datosvi.sumaIMA = sumaMinima;
        }
        sumaMaxima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                              datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
        if (datosvi.sumaIMA > sumaMaxima && sumaMaxima > 0) {
            datosvi.sumaIMA = sumaMaxima;
        }
        sumaIMA.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaIMA));

        CalculaPrimas();
    }

    /**
     * Same three steps as ValidaSumaPASI, using the shared "ACC" limits.
     */
    private void ValidaSumaDI() {
        if (sumaDI.getText().equals("")) {
            sumaDI.setText("0");
        }
        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaDI.getText().toString()));
        datosvi.sumaDI = tmpInt;
        if (datosvi.sumaDI > datosvi.sumaBAS) {
            datosvi.sumaDI = datosvi.sumaBAS;
        }
        sumaMinima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                              datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
        if (datosvi.sumaDI < sumaMinima) {
            datosvi.sumaDI = sumaMinima;
        }
        sumaMaxima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                              datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
        if (datosvi.sumaDI > sumaMaxima && sumaMaxima > 0) {
            datosvi.sumaDI = sumaMaxima;
        }
        sumaDI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaDI));

        CalculaPrimas();
    }

    /**
     * Same three steps as ValidaSumaPASI, using the shared "ACC" limits.
     */
    private void ValidaSumaTI() {
        if (sumaTI.getText().equals("")) {
            sumaTI.setText("0");
        }
        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaTI.getText().toString()));
        datosvi.sumaTI = tmpInt;
        if (datosvi.sumaTI > datosvi.sumaBAS) {
            datosvi.sumaTI = datosvi.sumaBAS;
        }
        sumaMinima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                              datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
        if (datosvi.sumaTI < sumaMinima) {
            datosvi.sumaTI = sumaMinima;
        }
        sumaMaxima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                              datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
        if (datosvi.sumaTI > sumaMaxima && sumaMaxima > 0) {
            datosvi.sumaTI = sumaMaxima;
        }
        sumaTI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaTI));

        CalculaPrimas();
    }

    /**
     * Same three steps as ValidaSumaPASI, using the "EG" limits.
     */
    private void ValidaSumaEG() {
        if (sumaEG.getText().equals("")) {
            sumaEG.setText("0");
        }
        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaEG.getText().toString()));
        datosvi.sumaEG = tmpInt;
        if (datosvi.sumaEG > datosvi.sumaBAS) {
            datosvi.sumaEG = datosvi.sumaBAS;
        }
        sumaMinima = genSubs.VlookUpStrIntInt("EG", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                              datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
        if (datosvi.sumaEG < sumaMinima) {
            datosvi.sumaEG = sumaMinima;
        }
        sumaMaxima = genSubs.VlookUpStrIntInt("EG", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas,
                                              datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
        if (datosvi.sumaEG > sumaMaxima && sumaMaxima > 0) {
            datosvi.sumaEG = sumaMaxima;
        }
        sumaEG.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaEG));

        CalculaPrimas();
    }

    /**
     * Reformats the typed amount with the ###,### pattern. Commas already present are removed
     * before parsing, so repeated focus changes keep the same text.
     */
    private void ValidaImporteInver() {

        if (txtImporteInver.getText().equals("")) {
            txtImporteInver.setText("0");
        }
        tmpDouble = Double.parseDouble(genSubs.QuitaComas(txtImporteInver.getText().toString()));

        txtImporteInver.setText(genSubs.FormatoNumDouble("###,###", tmpDouble));

    }

    /**
     * Recomputes the calculation age, reapplies the optional-line rules, lets calculosFlexi fill
     * the premium fields of datosvi, then shows them, sums the total and splits it by payment
     * frequency. Most edit handlers end here.
     */
    public void CalculaPrimas() {
        DeterminaEdadCalculo();

        // Runs before the calculation so that plan 31 and the age rules have already cleared any
        // flags that must not be priced.
        RevisaBeneficiosAdicionales();
        calculosFlexi.CalculaPrimas();
        // The base premium shown includes the fixed surcharge; the total below adds it only once.
        primaBAS.setText(genSubs.FormatoNumDouble("###,###.00",
                                                  datosvi.primaBAS + datosvi.recargoFijo));
        if (datosvi.selEP) {
            primaEP.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaEP));
            primaEP.setVisible(true);
        } else {
            primaEP.setVisible(false);
        }
        // Visibility is finally decided by the flags alone, overriding the branch just above.
        primaEP.setVisible(datosvi.selEP);
        sumaEP.setVisible(datosvi.selEP);

        primaPASI.setVisible(datosvi.selPASI);
        sumaPASI.setVisible(datosvi.selPASI);
        primaIMA.setVisible(datosvi.selIMA);
        sumaIMA.setVisible(datosvi.selIMA);
        primaDI.setVisible(datosvi.selDI);
        sumaDI.setVisible(datosvi.selDI);
        primaTI.setVisible(datosvi.selTI);
        sumaTI.setVisible(datosvi.selTI);
        primaEG.setVisible(datosvi.selEG);
        sumaEG.setVisible(datosvi.selEG);
        primaGF.setVisible(datosvi.selGF);
        sumaGF.setVisible(datosvi.selGF);
        if (datosvi.selPASI) {
            primaPASI.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaPASI));
        }
        if (datosvi.selIMA) {
            primaIMA.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaIMA));
        }
        if (datosvi.selDI) {
            primaDI.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaDI));
        }
        if (datosvi.selTI) {
            primaTI.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaTI));
        }
        if (datosvi.selEG) {
            primaEG.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaEG));
        }
        if (datosvi.selGF) {
            primaGF.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaGF));
        }

        // Adds the base premium, the fixed surcharge and all seven optional premiums. For example,
        // 10,000 + 500 + EP 1,000 + GF 2,000, with the others 0, gives 13,500.
        datosvi.primaTOT = (datosvi.primaBAS + datosvi.recargoFijo + datosvi.primaEP + datosvi.primaPASI);
        datosvi.primaTOT = (datosvi.primaTOT + (datosvi.primaIMA + datosvi.primaDI + datosvi.primaTI + datosvi.primaEG
                            + datosvi.primaGF));
        primaTOT.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaTOT));
        primaTOT.setVisible(true);

        CalculaPrimaFormaPago();
    }

    /**
     * Splits primaTOT into per-payment amounts. It relies on numPagos and idFormaPagoSel already
     * matching indexFormaPago.
     */
    private void CalculaPrimaFormaPago() {

        if (datosvi.indexFormaPago == 0) {
            datosvi.recargoFormaPago = 0.0;
            datosvi.primaFormaPago = datosvi.primaTOT;
            lblRecargoFormaPago.setVisible(false);
            lblPrimaFormaPago.setVisible(false);
            recargoFormaPago.setVisible(false);
            primaFormaPago.setVisible(false);
            datosvi.tasaRecargo = 0.0;
        } else {
            // The surcharge rate is keyed by plan, currency and payment id.
            datosvi.tasaRecargo = genSubs.VlookUp3IntDbl(datosvi.idPlanSel, datosvi.idMonedaSel, datosvi.idFormaPagoSel,
                                                         datosvi.lstIdPlanRecargo, datosvi.lstIdMonedaRecargo,
                                                         datosvi.lstIdFormaPago, datosvi.lstTasaRecargo);
            datosvi.recargoFormaPago = datosvi.primaTOT * datosvi.tasaRecargo;
            // Example: a total of 12,000, a rate of 0.06 and monthly payments give a surcharge of
            // 720 and (12,000 + 720) / 12 = 1,060 per payment.
            datosvi.primaFormaPago = (datosvi.primaTOT + datosvi.recargoFormaPago) / datosvi.numPagos;
            lblRecargoFormaPago.setVisible(true);
            lblPrimaFormaPago.setVisible(true);
            recargoFormaPago.setVisible(true);
            primaFormaPago.setVisible(true);
            recargoFormaPago.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.recargoFormaPago));
            primaFormaPago.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaFormaPago));
        }

    }

    /**
     * Copies the sex and smoker radios into datosvi as "M"/"F" and "S"/"N", then derives the
     * calculation age from the real age minus a reduction, never going below the plan's floor.
     */
    private void DeterminaEdadCalculo() {
        Integer reduccion = 0;
        datosvi.optMasculino = optMasculino.isSelected();
        datosvi.optFemenino = optFemenino.isSelected();
        datosvi.optFuma = optFuma.isSelected();
        datosvi.optNoFuma = optNoFuma.isSelected();
        if (datosvi.optMasculino) {
            datosvi.sexo = "M";
        } else {
            datosvi.sexo = "F";
        }
        if (datosvi.optFuma) {
            datosvi.fuma = "S";
        } else {
            datosvi.fuma = "N";
        }
        // The floor used below: 15 for plan 31 and 18 for all other plans.
        if (datosvi.idPlanSel == 31) {
            edadMinima = 15;
        } else {
            edadMinima = 18;
        }
        // Terms 60 and 65 use the real age unchanged. For other terms the reduction is 0 for a
        // male smoker, 2 for a male non-smoker, 3 for a female smoker and 5 for a female
        // non-smoker. If neither sex radio is selected, it stays 0.
        if (datosvi.plazoSel == 65 || datosvi.plazoSel == 60) {
            reduccion = 0;
        } else {
            if (datosvi.optMasculino && datosvi.optFuma) {
                reduccion = 0;
            }
            if (datosvi.optMasculino && !datosvi.optFuma) {
                reduccion = 2;
            }
            if (datosvi.optFemenino && datosvi.optFuma) {
                reduccion = 3;
            }
            if (datosvi.optFemenino && !datosvi.optFuma) {
                reduccion = 5;
            }
        }

        // Example: a female non-smoker aged 40 on term 20 gets 35. A male non-smoker aged 19 gets
        // 17, which plan 31 keeps and any other plan raises to 18.
        datosvi.edadCalculo = datosvi.edadReal - reduccion;
        if (datosvi.edadCalculo < edadMinima) {
            datosvi.edadCalculo = edadMinima;
        }
        edadCalculo.setText(datosvi.edadCalculo.toString());
    }

    /**
     * Refills the term, payment, risk, account, liquidity and periodicity combos and restores
     * their selections from the datosvi indexes. Periodicity always restarts at "Inicial".
     */
    private void LlenaCombos() {

        cmbPlazo.getItems().clear();
        datosvi.lstPlazo.clear();
        datosvi.lstPlazo.add("10");
        datosvi.lstPlazo.add("20");
        // "Edad 65" is offered only when planSel equals one specific plan name.
        if (datosvi.planSel.equals("FlexiLife Sueños")) {
            datosvi.lstPlazo.add("Edad 65");
        }

        cmbPlazo.getItems().addAll(datosvi.lstPlazo);
        // Restores the last chosen term by index, so the list must keep the same order between
        // visits.
        cmbPlazo.getSelectionModel().select(datosvi.indexPlazo);

        cmbFormaPago.getItems().clear();
        datosvi.lstFormaPago.clear();
        datosvi.lstFormaPago.add("Anual");
        datosvi.lstFormaPago.add("Semestral");
        datosvi.lstFormaPago.add("Trimestral");
        datosvi.lstFormaPago.add("Mensual");
        cmbFormaPago.getItems().addAll(datosvi.lstFormaPago);
        cmbFormaPago.getSelectionModel().select(datosvi.indexFormaPago);
        // Keeps formaPagoSel consistent with the restored index, since RevisaFormaPagoSeleccionado
        // does not run during setup.
        if (datosvi.indexFormaPago == 0) {
            datosvi.formaPagoSel = "Anual";
        } else if (datosvi.indexFormaPago == 1) {
            datosvi.formaPagoSel = "Semestral";
        } else if (datosvi.indexFormaPago == 2) {
            datosvi.formaPagoSel = "Trimestral";
        } else {
            datosvi.formaPagoSel = "Mensual";
        }

        cmbRiesgo.getItems().clear();
        cmbRiesgo.getItems().add("Normal");
        cmbRiesgo.getItems().add("Preferente");
        // Index 1 here is the risk level that RevisaRiesgoSeleccionado and ValidaSumaBAS test.
        cmbRiesgo.getSelectionModel().select(datosvi.indexRiesgo);

        cmbCuenta.getItems().clear();
        cmbCuenta.getItems().add("Plan Personal de Retiro (PPR)");
        cmbCuenta.getItems().add("Plan Personal Especial de Ahorro (CPEA)");
        cmbCuenta.getItems().add("Ahorro");
        cmbCuenta.getSelectionModel().select(datosvi.indexCuenta);

        // Fills cmbLiquidez for the current currency radio and resets its index.
        OpcionMoneda();

        cmbPeriodicidad.getItems().clear();
        cmbPeriodicidad.getItems().add("Inicial");
        cmbPeriodicidad.getItems().add("Mensual");
        cmbPeriodicidad.getItems().add("Trimestral");
        cmbPeriodicidad.getItems().add("Anual");
        // Periodicity is not restored; it restarts at index 0.
        cmbPeriodicidad.getSelectionModel().selectFirst();
        datosvi.indexPeriodicidad = 0;

        // Same order as the combo items above, so one index serves both.
        nombrePeriodicidad.clear();
        nombrePeriodicidad.add("Inicial");
        nombrePeriodicidad.add("Mensual");
        nombrePeriodicidad.add("Trimestral");
        nombrePeriodicidad.add("Anual");

    }

    /**
     * Saves the person's fields and checks contributions. It builds and prints through
     * calculosFlexi and cotizFlexi only when the check leaves no message; otherwise the message is
     * shown.
     */
    public void VerCotizacion() {
        GuardaDatos();
        ValidaAportaciones();

        if (txtMensaje == "") {
            calculosFlexi.ConstruyeCotizacion();
            cotizFlexi.ImprimeCotizacion();
        } else {
            genSubs.MuestraMensaje(txtMensaje);
        }
    }

    /**
     * Checks that at least one contribution exists and that one of them is initial (periodicity
     * 0), and records which accounts are used. For plan 32 with term 65 it also checks yearly
     * totals for PPR and CPEA against their maximums.
     */
    private void ValidaAportaciones() {
        Double tipoCambio = 1.00, aportacion1 = 0.00, aportacionSubsecuente = 0.00;
        Double aportacionPesos = 0.00;
        Boolean hayAportacionInicial = false;

        txtMensaje = "";
        datosvi.hayPPR = false;
        datosvi.hayCPEA = false;
        datosvi.hayAhorro = false;

        // Plan 32 scans all three accounts.
        if (datosvi.idPlanSel == 32) {
            aportacionesValidas = false;
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 6; j++) {
                    for (int k = 0; k < 4; k++) {
                        if (datosvi.Aportacion[i][j][k] > 0.00) {
                            if (k == 0) {
                                hayAportacionInicial = true;
                            }
                            aportacionesValidas = true;
                            if (i == 0) {
                                datosvi.hayPPR = true;
                            } else if (i == 1) {
                                datosvi.hayCPEA = true;
                            } else {
                                datosvi.hayAhorro = true;
                            }

                        }
                    }
                }
            }
        } else {
            // Other plans scan only account 2, so anything left in PPR or CPEA cells is ignored
            // for them.
            aportacionesValidas = false;
            for (int j = 0; j < 6; j++) {
                for (int k = 0; k < 4; k++) {
                    if (datosvi.Aportacion[2][j][k] > 0.00) {
                        if (k == 0) {
                            hayAportacionInicial = true;
                        }
                        aportacionesValidas = true;
                        datosvi.hayAhorro = true;
                    }
                }
            }
        }

        // The first failing rule stops the check, so a missing contribution hides any limit
        // errors.
        if (aportacionesValidas == false) {
            txtMensaje = "Debe haber al menos una aportación\r";
            genSubs.MuestraMensaje(txtMensaje);
        } else if (hayAportacionInicial == false) {
            txtMensaje = "Debe haber al menos una aportación inicial\r";
            genSubs.MuestraMensaje(txtMensaje);
        } else if (datosvi.idPlanSel == 32 && datosvi.plazoSel == 65)// Verifica aportaciones dentro de límites
        {
            aportacion1 = 0.00;
            aportacionSubsecuente = 0.00;
            for (int j = 0; j < 6; j++) {
                if (j < 4) {
                    tipoCambio = 1.00;
                } else {
                    tipoCambio = datosvi.tipoCambioDolar;
                }
                // First-year total for PPR: initial + 11 × monthly + 3 × quarterly. Pesos with
                // initial 10,000, monthly 1,000 and quarterly 2,000 give 10,000 + 11,000 + 6,000 =
                // 27,000. USD slots 4 and 5 are first multiplied by tipoCambioDolar.
                aportacion1 += (datosvi.Aportacion[0][j][0] + (11 * datosvi.Aportacion[0][j][1]) + (3
                                * datosvi.Aportacion[0][j][2])) * tipoCambio;
                // Later-year total: 12 × monthly + 4 × quarterly + annual. With the same figures
                // and no annual amount, 12,000 + 8,000 = 20,000.
                aportacionSubsecuente += (12 * datosvi.Aportacion[0][j][1] + 4 * datosvi.Aportacion[0][j][2]
                                          + datosvi.Aportacion[0][j][3]) * tipoCambio;
            }
            // The else-if gives at most one PPR message: the later-years total is tested only when
            // the first year passes.
            if (aportacion1 > datosvi.maximoPPR) {
                txtMensaje += "La aportación inicial en PPR excede al máximo actual de: "
                              + genSubs.FormatoNumDouble("###,###", datosvi.maximoPPR) + "\r";
            } else if (aportacionSubsecuente > datosvi.maximoPPR) {
                txtMensaje += "La aportación de años subsecuentes en PPR excede al máximo actual de: "
                              + genSubs.FormatoNumDouble("###,###", datosvi.maximoPPR) + "\r";
            }

            // Totals are reset so CPEA (account 1) is measured on its own with the same formulas.
            aportacion1 = 0.00;
            aportacionSubsecuente = 0.00;
            for (int j = 0; j < 6; j++) {
                if (j < 4) {
                    tipoCambio = 1.00;
                } else {
                    tipoCambio = datosvi.tipoCambioDolar;
                }
                aportacion1 += (datosvi.Aportacion[1][j][0] + (11 * datosvi.Aportacion[1][j][1]) + (3
                                * datosvi.Aportacion[1][j][2])) * tipoCambio;
                aportacionSubsecuente += (12 * datosvi.Aportacion[1][j][1] + 4 * datosvi.Aportacion[1][j][2]
                                          + datosvi.Aportacion[1][j][3]) * tipoCambio;
            }
            if (aportacion1 > datosvi.maximoCPEA) {
                txtMensaje += "La aportación inicial en CPEA excede al máximo actual de: "
                              + genSubs.FormatoNumDouble("###,###", datosvi.maximoCPEA) + "\r";
            } else if (aportacionSubsecuente > datosvi.maximoCPEA) {
                txtMensaje += "La aportación de años subsecuentes en CPEA excede al máximo actual de: "
                              + genSubs.FormatoNumDouble("###,###", datosvi.maximoCPEA) + "\r";
            }
        }

    }

    /**
     * Reloads the rate table, shows row 0 in the six rate fields as percentages, and swaps the
     * contributions pane for the rate pane.
     */
    public void MuestraTasas() {
        Double tasa;
        datosvi.tasaInvAnual = tablas.CargaTasasFlexi();
        // Row 0 holds the rates in use, and columns 0 to 5 go to the six fields in the order
        // written below. Values are stored as fractions and shown ×100, so 0.0525 shows as 5.25.
        tasa = datosvi.tasaInvAnual[0][0] * 100;
        tasaDiariaMN.setText(genSubs.FormatoNumDouble("0.00", tasa));
        tasa = datosvi.tasaInvAnual[0][1] * 100;
        tasaMensualMN.setText(genSubs.FormatoNumDouble("0.00", tasa));
        tasa = datosvi.tasaInvAnual[0][2] * 100;
        tasaTrimestralMN.setText(genSubs.FormatoNumDouble("0.00", tasa));
        tasa = datosvi.tasaInvAnual[0][3] * 100;
        tasaSemestralMN.setText(genSubs.FormatoNumDouble("0.00", tasa));
        tasa = datosvi.tasaInvAnual[0][4] * 100;
        tasaDiariaDls.setText(genSubs.FormatoNumDouble("0.00", tasa));
        tasa = datosvi.tasaInvAnual[0][5] * 100;
        tasaMensualDls.setText(genSubs.FormatoNumDouble("0.00", tasa));
        paneAportaciones.setVisible(false);
        paneTasas.setVisible(true);
    }

    /**
     * Shows or hides the range fields and stores the choice in datosvi.rangoImpresion.
     */
    public void RangoImpresion() {
        datosvi.rangoImpresion = chkRango.isSelected();
        if (chkRango.isSelected()) {
            lblDesde.setVisible(true);
            hastaAno.setVisible(true);
            lblUnoEnUno.setVisible(true);
            lblLuego.setVisible(true);
            rangoLuego.setVisible(true);
            lblAnos.setVisible(true);
        } else {
            lblDesde.setVisible(false);
            hastaAno.setVisible(false);
            lblUnoEnUno.setVisible(false);
            lblLuego.setVisible(false);
            rangoLuego.setVisible(false);
            lblAnos.setVisible(false);
        }
    }

    /**
     * Sets the header labels, hides the range controls with their values zeroed, and shows the
     * contributions pane.
     */
    private void InicializaVentana() {
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
        lblPlanSel.setText(datosvi.planSel);

        lblAhorro.setLayoutX(0);
        lblAhorro.setLayoutY(25);

        datosvi.rangoImpresion = false;
        // The range checkbox itself starts hidden, so RangoImpresion only matters once something
        // else shows it.
        chkRango.setVisible(false);
        lblDesde.setVisible(false);
        hastaAno.setVisible(false);
        lblUnoEnUno.setVisible(false);
        lblLuego.setVisible(false);
        rangoLuego.setVisible(false);
        lblAnos.setVisible(false);
        datosvi.hastaAno = 0;
        datosvi.rangoLuego = 0;
        paneAportaciones.setVisible(true);
        paneTasas.setVisible(false);

        // Both panes sit at the same position so MuestraTasas and the cancel and save actions swap
        // them in place.
        paneTasas.setLayoutX(paneAportaciones.getLayoutX());
        paneTasas.setLayoutY(paneAportaciones.getLayoutY());

    }

    /**
     * Hides the rate pane without saving; datosvi.tasaInvAnual keeps its values.
     */
    public void ClicCancelarTasas() {
        paneTasas.setVisible(false);
        paneAportaciones.setVisible(true);
    }

    /**
     * Clamps the fields against the limits, and when any were above them keeps the pane open with
     * a message so the user sees the new values. Otherwise it stores the percentages as fractions
     * in row 0 and saves the table.
     */
    public void ClicGuardarTasas() {
        Double tasa;
        ValidaTasas();
        // Saving needs a second press after a clamp, and it then saves the clamped values.
        if (!tasasValidas) {
            txtMensaje = "Se modificaron las tasas a los valores máximos";
            genSubs.MuestraMensaje(txtMensaje);
        } else {
            paneTasas.setVisible(false);
            paneAportaciones.setVisible(true);
            // Percent to fraction: "6.50" becomes 0.065.
            tasa = Double.parseDouble(tasaDiariaMN.getText().toString()) / 100;
            datosvi.tasaInvAnual[0][0] = tasa;
            tasa = Double.parseDouble(tasaMensualMN.getText().toString()) / 100;
            datosvi.tasaInvAnual[0][1] = tasa;
            tasa = Double.parseDouble(tasaTrimestralMN.getText().toString()) / 100;
            datosvi.tasaInvAnual[0][2] = tasa;
            tasa = Double.parseDouble(tasaSemestralMN.getText().toString()) / 100;
            datosvi.tasaInvAnual[0][3] = tasa;
            tasa = Double.parseDouble(tasaDiariaDls.getText().toString()) / 100;
            datosvi.tasaInvAnual[0][4] = tasa;
            tasa = Double.parseDouble(tasaMensualDls.getText().toString()) / 100;
            datosvi.tasaInvAnual[0][5] = tasa;
            // Rows other than 0 are saved as loaded.
            tablas.GuardaTasasFlexi();
            tablas.CargaTasasFlexi();
        }
    }

    /**
     * Fills the six fields from row 4 of the rate table. Nothing is stored until ClicGuardarTasas
     * runs.
     */
    public void ClicSugeridos() {
        Double tasa;
        datosvi.tasaInvAnual = tablas.CargaTasasFlexi();
        tasa = datosvi.tasaInvAnual[4][0] * 100;
        tasaDiariaMN.setText(genSubs.FormatoNumDouble("0.00", tasa));
        tasa = datosvi.tasaInvAnual[4][1] * 100;
        tasaMensualMN.setText(genSubs.FormatoNumDouble("0.00", tasa));
        tasa = datosvi.tasaInvAnual[4][2] * 100;
        tasaTrimestralMN.setText(genSubs.FormatoNumDouble("0.00", tasa));
        tasa = datosvi.tasaInvAnual[4][3] * 100;
        tasaSemestralMN.setText(genSubs.FormatoNumDouble("0.00", tasa));
        tasa = datosvi.tasaInvAnual[4][4] * 100;
        tasaDiariaDls.setText(genSubs.FormatoNumDouble("0.00", tasa));
        tasa = datosvi.tasaInvAnual[4][5] * 100;
        tasaMensualDls.setText(genSubs.FormatoNumDouble("0.00", tasa));
    }

    /**
     * Compares each field, as a fraction, with the same column of row 3. Each value above its
     * limit is replaced by the limit and clears tasasValidas; fields within limits are left as
     * typed.
     */
    private void ValidaTasas() {
        Double tasa;
        tasasValidas = true;
        tasa = Double.parseDouble(tasaDiariaMN.getText().toString()) / 100;
        if (tasa > datosvi.tasaInvAnual[3][0]) {
            tasasValidas = false;
            tasa = datosvi.tasaInvAnual[3][0] * 100;
            // The replacement uses the "00.00" pattern, so a limit of 0.08 shows as "08.00".
            tasaDiariaMN.setText(genSubs.FormatoNumDouble("00.00", tasa));
        }
        tasa = Double.parseDouble(tasaMensualMN.getText().toString()) / 100;
        if (tasa > datosvi.tasaInvAnual[3][1]) {
            tasasValidas = false;
            tasa = datosvi.tasaInvAnual[3][1] * 100;
            tasaMensualMN.setText(genSubs.FormatoNumDouble("00.00", tasa));
        }
        tasa = Double.parseDouble(tasaTrimestralMN.getText().toString()) / 100;
        if (tasa > datosvi.tasaInvAnual[3][2]) {
            tasasValidas = false;
            tasa = datosvi.tasaInvAnual[3][2] * 100;
            tasaTrimestralMN.setText(genSubs.FormatoNumDouble("00.00", tasa));
        }
        tasa = Double.parseDouble(tasaSemestralMN.getText().toString()) / 100;
        if (tasa > datosvi.tasaInvAnual[3][3]) {
            tasasValidas = false;
            tasa = datosvi.tasaInvAnual[3][3] * 100;
            tasaSemestralMN.setText(genSubs.FormatoNumDouble("00.00", tasa));
        }
        tasa = Double.parseDouble(tasaDiariaDls.getText().toString()) / 100;
        if (tasa > datosvi.tasaInvAnual[3][4]) {
            tasasValidas = false;
            tasa = datosvi.tasaInvAnual[3][4] * 100;
            tasaDiariaDls.setText(genSubs.FormatoNumDouble("00.00", tasa));
        }
        tasa = Double.parseDouble(tasaMensualDls.getText().toString()) / 100;
        if (tasa > datosvi.tasaInvAnual[3][5]) {
            tasasValidas = false;
            tasa = datosvi.tasaInvAnual[3][5] * 100;
            tasaMensualDls.setText(genSubs.FormatoNumDouble("00.00", tasa));
        }
    }

    /**
     * Picks the account that new contributions may use, then resets liquidity, periodicity, the
     * amount and the currency radio to their first choices.
     */
    private void SeleccionaCuentaInversion() {
        // Plan 31, or any term under 65, can use only account 2; the combo is hidden and a label
        // shown in its place.
        if (datosvi.idPlanSel == 31) {
            cmbCuenta.getSelectionModel().selectLast();
            cmbCuenta.setVisible(false);
            lblAhorro.setVisible(true);
            datosvi.indexCuenta = 2;
        } else if (datosvi.plazoSel < 65) {
            cmbCuenta.getSelectionModel().select(2);
            cmbCuenta.setVisible(false);
            lblAhorro.setVisible(true);
            datosvi.indexCuenta = 2;
        } else {
            cmbCuenta.setVisible(true);
            lblAhorro.setVisible(false);
            cmbCuenta.getSelectionModel().selectFirst();
            datosvi.indexCuenta = 0;
        }
        // These selections fire the liquidity and periodicity listeners, and the indexes are also
        // set directly just below.
        cmbLiquidez.getSelectionModel().selectFirst();
        cmbPeriodicidad.getSelectionModel().selectFirst();
        datosvi.indexLiquidez = 0;
        datosvi.indexPeriodicidad = 0;

        txtImporteInver.setText("");
        // Pesos is selected without calling OpcionMoneda.
        optPesos.setSelected(true);
    }

    /**
     * Refills the liquidity combo for the chosen currency: four entries for pesos and two for USD,
     * matching array slots 0 to 3 and 4 to 5.
     */
    public void OpcionMoneda() { //Se activa opción Moneda en Aportaciones
        cmbLiquidez.getItems().clear();
        if (optPesos.isSelected()) {
            cmbLiquidez.getItems().add("Diaria");
            cmbLiquidez.getItems().add("Mensual");
            cmbLiquidez.getItems().add("Trimestral");
            cmbLiquidez.getItems().add("Semestral");
        } else {
            cmbLiquidez.getItems().add("Diaria");
            cmbLiquidez.getItems().add("Mensual");
        }
        // Resets liquidity to index 0 and clears the amount, so an amount typed for the other
        // currency is not carried over.
        cmbLiquidez.getSelectionModel().selectFirst();
        datosvi.indexLiquidez = 0;
        txtImporteInver.setText("");
    }

    private void CreaArregloAportaciones() {

    }

    /**
     * Saves the person's fields and replaces the scene with Inicio.fxml on the current window.
     */
    public void RegresaInicio() {
        GuardaDatos();
        // The stage is taken from a control already on screen; MuestraVentana needs it.
        stage = (Stage) lblVersion.getScene().getWindow();
        MuestraVentana("Inicio.fxml");
    }

    /**
     * Copies name, age, sex and smoker into datosvi. The age field must hold digits, which
     * RevisaEdadReal ensures once the field loses focus.
     */
    private void GuardaDatos() {
        datosvi.nombreTitular = nombreTitular.getText();
        datosvi.edadReal = Integer.parseInt(edadReal.getText().toString());
        if (optMasculino.isSelected()) {
            datosvi.sexo = "M";
        } else {
            datosvi.sexo = "F";
        }
        if (optFuma.isSelected()) {
            datosvi.fuma = "S";
        } else {
            datosvi.fuma = "N";
        }
    }

    public void GeneraMemoriaCalculo() {

    }

    /**
     * Loads the named FXML and shows it as a new scene on stage.
     */
    private void MuestraVentana(String nombreVentana) {
        try {
            // getResource resolves the name relative to this class's package; a missing file gives
            // null, which makes the load throw.
            root = FXMLLoader.load(getClass().getResource(nombreVentana));
            Scene scene = new Scene(root);
            stage.setScene(scene);
            stage.show();
        } catch (Exception e) {
            // On any exception the message goes to standard output and the current scene stays
            // shown.
            System.out.println("No pudo cargar " + nombreVentana);
        }
    }

    /**
     * Title-cases the name by splitting on single spaces and upper-casing the first character of
     * each word.
     */
    private void FormatoTituloNombre() {
        String[] arr = nombreTitular.getText().split(" ");
        StringBuffer sb = new StringBuffer();
        if (!nombreTitular.getText().equals("")) {
            for (int i = 0; i < arr.length; i++) {
                // Empty pieces come from repeated spaces, and skipping them collapses "ana  maria"
                // to "Ana Maria".
                if (arr[i].isEmpty()) {
                    continue;
                }
                // Only the first character changes case, so "mARIA" becomes "MARIA". trim drops
                // the trailing space added after the last word.
                sb.append(Character.toUpperCase(arr[i].charAt(0))).append(arr[i].substring(1)).append(" ");
                nombreTitular.setText(sb.toString().trim());
            }
        }
    }

    private void FormatoAportacion() {

    }

    /**
     * One table row, with five string properties: account, currency, liquidity, periodicity and
     * the amount as displayed. The propertyName methods follow the JavaFX naming that
     * PropertyValueFactory looks up.
     */
    public static class Inversion {

        /**
         * The initial property objects are replaced in the constructor, so they only exist until
         * construction ends.
         */
        private SimpleStringProperty cuentaInver = new SimpleStringProperty();

        public SimpleStringProperty cuentaInverProperty() {
            return cuentaInver;
        }

        public void setCuentaInver(String value) {
            cuentaInver.set(value);
        }

        public String getCuentaInver() {
            return cuentaInver.get();
        }
        private SimpleStringProperty monedaInver = new SimpleStringProperty();

        public SimpleStringProperty monedaInverProperty() {
            return monedaInver;
        }

        public void setMonedaInver(String value) {
            monedaInver.set(value);
        }

        public String getMonedaInver() {
            return monedaInver.get();
        }
        private SimpleStringProperty liquidezInver = new SimpleStringProperty();

        public SimpleStringProperty liquidezInverProperty() {
            return liquidezInver;
        }

        public void setLiquidezInver(String value) {
            liquidezInver.set(value);
        }

        public String getLiquidezInver() {
            return liquidezInver.get();
        }
        private SimpleStringProperty periodicidadInver = new SimpleStringProperty();

        public SimpleStringProperty periodicidadInverProperty() {
            return periodicidadInver;
        }

        public void setPeriodicidadInver(String value) {
            periodicidadInver.set(value);
        }

        public String getPeriodicidadInver() {
            return periodicidadInver.get();
        }
        private SimpleStringProperty importeInver = new SimpleStringProperty();

        public SimpleStringProperty importeInverProperty() {
            return importeInver;
        }

        public void setImporteInver(String value) {
            importeInver.set(value);
        }

        public String getImporteInver() {
            return importeInver.get();
        }

        /**
         * The constructor is private, so only FlexiCobController creates rows; it wraps each
         * argument in a new property.
         */
        private Inversion(String cuenta, String moneda, String liquidez, String periodicidad, String importe) {
            this.cuentaInver = new SimpleStringProperty(cuenta);
            this.monedaInver = new SimpleStringProperty(moneda);
            this.liquidezInver = new SimpleStringProperty(liquidez);
            this.periodicidadInver = new SimpleStringProperty(periodicidad);
            this.importeInver = new SimpleStringProperty(importe);
        }
    }
}
