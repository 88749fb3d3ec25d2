/*
 * Runs a JavaFX insurance quotation screen with three accordion panes: personal data, goals and
 * quote. It validates what the user types and copies it into the shared Datos singleton, which the
 * Tablas and Calculos singletons read from and write back to. initialize either restores earlier
 * values from Datos or seeds defaults, then adds listeners that reformat amounts when a field
 * loses focus and react to combo changes. When a pane is opened, the code validates the pane that
 * was last closed (held in paneCerrado); if no messages pile up in txtMensaje it saves with
 * GuardaDatos, and Cotiza then loads tariffs, runs the calculation for the chosen option (Meta,
 * Suma or Prima) and shows the results. EPequivalente uses bisection over repeated Cotiza runs to
 * turn a percentage extra premium into a per-thousand one, and Robot replays stored test cases
 * through the same click path.
 */
import java.net.URL;
import java.sql.ResultSet;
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
import javafx.scene.control.Accordion;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Separator;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TitledPane;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

/**
 *
 * FXML Controller class
 *
 */
public class InfoController implements Initializable {

    /**
     * Window whose scene MuestraVentana replaces; callers read it from lblVersion's scene just
     * before navigating.
     */
    Stage stage;
    /**
     * Root node produced by the most recent FXML load in MuestraVentana.
     */
    Parent root;

    /**
     * Shared state object: validated inputs are copied here, and the calculation, table and report
     * singletons read and write the same fields. Values therefore outlive this controller, which
     * lets CargaDatosPrevios rebuild the screen from them on a later visit.
     */
    private Datos datos = Datos.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    /**
     * Calculation engine: Cotiza calls CalculaPorMeta, CalculaPorSuma or CalculaPorPrima on it,
     * and ProcesaCambioDeSuma calls its premium and fund projection steps directly.
     */
    private Calculos calculos = Calculos.getInstance();
    /**
     * Table loader used by RecuperaDatos and ValoresIniciales to fill tariff, surcharge and cost
     * vectors in Datos, and by Robot to fetch test cases.
     */
    private Tablas tablas = Tablas.getInstance();
    private Cotiz cotiz = Cotiz.getInstance();
    private Presentacion presentacion = Presentacion.getInstance();
    private MemoriaCalculo memoriaCalculo = MemoriaCalculo.getInstance();
    private ReporteRobot reporteRobot = ReporteRobot.getInstance();
    private RutinasDB rutinasDB = new RutinasDB();
    private MixPrimor mixprimor = MixPrimor.getInstance();
    private DatosPrimor datosPrimor = DatosPrimor.getInstance();

    /**
     * Shows the version id followed by the legal text; it also serves as the handle used to reach
     * the current window.
     */
    @FXML
    Label lblVersion;
    @FXML
    Accordion accMetaLife;
    @FXML
    TitledPane paneDatosPersonales;
    @FXML
    TitledPane paneMetas;
    @FXML
    TitledPane paneCotizacion;
    /**
     * Untyped combo of goal names; the selection listener casts new values to String.
     */
    @FXML
    ComboBox cmbMetas;
    @FXML
    TextField txtOtraMeta;
    @FXML
    TextField txtNombre;
    @FXML
    TextField txtEdad;
    @FXML
    RadioButton optMasculino;
    @FXML
    RadioButton optFemenino;
    @FXML
    RadioButton optFuma;
    @FXML
    RadioButton optNoFuma;
    @FXML
    RadioButton optPesos;
    @FXML
    RadioButton optDolares;
    @FXML
    RadioButton optCoberturaA;
    @FXML
    RadioButton optCoberturaB;
    @FXML
    RadioButton optInvOptimista;
    @FXML
    RadioButton optInvPromedio;
    @FXML
    RadioButton optInvConservador;
    @FXML
    RadioButton optInvOptimistaVar;
    @FXML
    RadioButton optInvPromedioVar;
    @FXML
    RadioButton optInvConservadorVar;
    /**
     * First of six fund-split percentage fields (fixed and variable for the fund, PPR and CPEA);
     * ValidaDistribucionFondos requires them to add to exactly 100.
     */
    @FXML
    TextField txtPorFondoFijo;
    @FXML
    TextField txtPorPPRfijo;
    @FXML
    TextField txtPorCPEAfijo;
    @FXML
    TextField txtPorFondoVariable;
    @FXML
    TextField txtPorPPRvariable;
    @FXML
    TextField txtPorCPEAvariable;
    @FXML
    Button btnVectores;
    @FXML
    Label titOpciones;
    /**
     * Holds the goal amount, the insured sum or the premium, depending on datos.optOpcionCalculo;
     * PosicionOpcionesCalculo sets its title to match.
     */
    @FXML
    TextField txtImporteOpcion;
    /**
     * Term in years of the main goal; it is shown only for the Meta option and checked by
     * ValidaMetaPrincipal.
     */
    @FXML
    TextField txtPlazoMeta;
    @FXML
    TextField nombreMenor;
    @FXML
    TextField edadMenor;
    @FXML
    TextField ingresoAnual;
    @FXML
    Label lblAyuda;
    @FXML
    AnchorPane paneEscenario;
    @FXML
    Label lblReproyeccionDatosPer;
    @FXML
    Label lblSumaNueva;
    @FXML
    Label titSumaOriginal;
    @FXML
    Label lblSumaOriginal;

    @FXML
    TextField txtAnoMeta;
    @FXML
    TextField txtImporteMeta;
    @FXML
    TextField txtImporteAportacion;
    @FXML
    TextField txtAnoAportacion;
    /**
     * Programmed withdrawal amount; it must be entered together with the start and end years
     * below, or left blank along with both of them.
     */
    @FXML
    TextField txtRetiroProgramado;
    @FXML
    TextField txtIniRetiroProgramado;
    @FXML
    TextField txtFinRetiroProgramado;
    /**
     * Yearly programmed contribution; the year-5 coverage checks count it five times.
     */
    @FXML
    TextField txtAptAnual;

    /**
     * Goal rows; listaMetas backs them, and initialize binds each column to a Meta property.
     */
    @FXML
    TableView<Meta> tblMetas;
    @FXML
    TableColumn tblAnoMeta;
    @FXML
    TableColumn tblNombreMeta;
    @FXML
    TableColumn tblImporteMeta;

    @FXML
    TableView<Aportacion> tblAportacion;
    @FXML
    TableColumn tblAnoAportacion;
    @FXML
    TableColumn tblImporteAportacion;

    @FXML
    Label lblAhorro;
    /**
     * Extra savings premium; it is hidden for a 99-year term unless the term is One Shot.
     */
    @FXML
    TextField txtAhorro;
    @FXML
    ComboBox cmbFormaPago;
    @FXML
    ComboBox cmbPlazoPago;
    @FXML
    Label lblPlazoPago;
    @FXML
    ComboBox cmbPaquete;
    @FXML
    Label lblPaquete;
    @FXML
    RadioButton optFondoFijo;
    @FXML
    RadioButton optFondoVariable;

    @FXML
    CheckBox chkEP;
    @FXML
    CheckBox chkPASI;
    @FXML
    CheckBox chkMA;
    @FXML
    CheckBox chkDI;
    @FXML
    CheckBox chkTI;
    @FXML
    CheckBox chkGE;

    @FXML
    Label lblPrimaBAS;
    @FXML
    Label lblPrimaEP;
    @FXML
    Label lblPrimaPASI;
    @FXML
    Label lblPrimaMA;
    @FXML
    Label lblPrimaDI;
    @FXML
    Label lblPrimaTI;
    @FXML
    Label lblPrimaGE;
    @FXML
    Label lblPrimaAnualCoberturas;
    @FXML
    Label titAportacionAdicional;
    @FXML
    Label lblAportacionAdicionalAnual;
    @FXML
    Label lblAportacionFPago;
    @FXML
    Label lblFondoFijo;
    @FXML
    Label lblPPRfijo;
    @FXML
    Label lblCPEAfijo;
    @FXML
    Label lblFondoVar;
    @FXML
    Label lblPPRvar;
    @FXML
    Label lblCPEAvar;
    @FXML
    CheckBox chkReporteEspecial;
    @FXML
    CheckBox chkRendimientos;
    @FXML
    CheckBox conCostoSeguro;
    @FXML
    Label lblReproyeccion;
    @FXML
    Label lblSumaInicial;
    /**
     * Editable copy of the insured sum, shown only for Prima with One Shot; when it loses focus
     * ProcesaCambioDeSuma recalculates.
     */
    @FXML
    TextField txtSumaInicial;
    @FXML
    Label lblSumaEP;
    @FXML
    Label lblSumaPASI;
    @FXML
    Label lblSumaMA;
    @FXML
    Label lblSumaDI;
    @FXML
    Label lblSumaTI;
    @FXML
    Label lblSumaGE;
    @FXML
    Label titAportacionProgramada;
    @FXML
    Label lblAportacionProgramada;
    @FXML
    Label lblPrimaFPago;
    @FXML
    Label lblAportacionAnualTotal;
    @FXML
    Label titAportacionAnualTotal;
    @FXML
    Button btnAgregarMetas;
    @FXML
    Button btnModificarMetas;
    @FXML
    Button btnEliminarMetas;
    @FXML
    Button btnRobot;
    @FXML
    Button btnReporte;
    @FXML
    Button btnPresentacion;



    /**
     * Per-thousand extra premium on the base coverage; Cotiza adds it to datos.tarMetaLife.
     */
    @FXML
    TextField epMillarBAS;
    /**
     * Percentage extra premium on the base coverage, typed as a total such as 150;
     * GuardaExtraprimas stores it as an offset from 100.
     */
    @FXML
    TextField epPorBAS;
    @FXML
    TextField epPorACC;
    @FXML
    TextField epPorINV;
    /**
     * Shows the per-thousand equivalent found by EPequivalente; RevisaExtraPrimas clears it
     * whenever the inputs change.
     */
    @FXML
    Label epEquivBAS;
    @FXML
    Button btnCalcularEP;
    @FXML
    Label titExtraprima;
    @FXML
    Label titEPmillar;
    @FXML
    Label titEPporcentaje;
    @FXML
    Label titEPequivalente;
    @FXML
    Separator lineaExtraprima;
    @FXML
    Label titEPvida;
    @FXML
    Label titEPinvalidez;
    @FXML
    Label titEPaccidentes;

    @FXML
    Button btnPrimordial;

    /**
     * Text of the current goal choice; the combo listener sets it and ValidaMeta refreshes it from
     * the selection model.
     */
    String metaSeleccionada;
    String fpagoSeleccionado;
    /**
     * Result flag for goal checks, written by ValidaMeta, ValidaMetaVSaportaciones and ValidaMetas
     * and read by AgregarMetas.
     */
    Boolean metaValida;
    //-----Variables para validación metas de ahorro y aportaciones
    String txtMensaje = "";
    String nombreMeta;
    String anoCapturado;
    String metaCapturada;
    String importeMetaCapturado;
    String anoAportacionCapturado;
    String importeAportacionCapturado;
    /**
     * Rows shown in tblMetas. While editing they are the source that ActualizaVectorMetas copies
     * into the three Datos goal vectors, so the table and the vectors match only after that call.
     */
    private final ObservableList<Meta> listaMetas = FXCollections.observableArrayList();
    /**
     * Rows shown in tblAportacion; ActualizaVectorAportaciones and GuardaDatos copy them into the
     * Datos contribution vectors.
     */
    private final ObservableList<Aportacion> listaAportaciones = FXCollections.observableArrayList();
    Boolean aportacionValida;
    /**
     * Name of the accordion pane that most recently collapsed, set by the expanded listeners; the
     * pane click handlers read it to choose which data to validate.
     */
    String paneCerrado;
    /**
     * Set to true when a validation or quote fails in ValidaDatosPersonales or Cotiza.
     */
    Boolean hayError;
    Double valTemp;
    String txtTemp;
    /**
     * Main goal term parsed in ValidaMetaPrincipal; a blank field counts as 0.
     */
    Integer plazoMetaPrincipal;
    Double posX;
    Double posY;
    /**
     * Contributions counted up to year 5: every one-off contribution plus five times
     * datos.impAptAnual, truncated to an int.
     */
    Integer aportacionAno5;
    /**
     * Sum of goal amounts due before year 6; checks require it not to exceed aportacionAno5.
     */
    Integer retirosAno5;

    ResultSet rs = null;
    //---------Datos para modificar tarifa base y encontrar equivalencia en extraprimas
    Double tarBASmodificada;
    /**
     * When true, Cotiza replaces datos.tarMetaLife with tarBASmodificada after loading tariffs;
     * EPequivalente turns it on during its search and off when it finishes.
     */
    Boolean modificarTarBAS = false;
    //---------Fin de datos para modificar tarifa base

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        //---------Inicializa datos en tablas de ingreso
        tblAnoMeta.setCellValueFactory(new PropertyValueFactory("anoMeta"));
        // PropertyValueFactory looks up the getter or property method matching each string on the
        // Meta rows, so these names must stay in step with the Meta members.
        tblNombreMeta.setCellValueFactory(new PropertyValueFactory("nombreMeta"));
        tblImporteMeta.setCellValueFactory(new PropertyValueFactory("importeMeta"));
        tblMetas.setItems(listaMetas);

        tblAnoAportacion.setCellValueFactory(new PropertyValueFactory("anoAportacion"));
        // Both contribution columns are bound to Aportacion properties the same way, and the table
        // shows listaAportaciones directly.
        tblImporteAportacion.setCellValueFactory(new PropertyValueFactory("importeAportacion"));
        tblAportacion.setItems(listaAportaciones);
        //---------Fin inicializa datos en tablas de ingreso

        cmbMetas.setValue("Hogar");
        // Sets visibility for reprojection or normal mode first; ValoresIniciales and
        // CargaDatosPrevios run afterwards and may change some of the same controls again, for
        // example ingresoAnual.
        InicializaVentana();
        /* Identifica si existe información previa disponible; si aún no se ha cotizado
         * se carga información predefinida
         */
        if (!datos.primeraVez) {
            // A later visit restores the controls from the values left in Datos.
            CargaDatosPrevios();
        } else {
            // First visit: fills the combos with defaults, clears the goal data and loads the rate
            // and rule tables.
            ValoresIniciales();
        }
        // Runs after either branch, so in reprojection mode the sums it writes replace the option
        // field text set above.
        ValoresReproyeccion();
        // Titles the personal-data pane according to the calculation option (Meta, Suma or Prima).
        TituloOpcionCalculo();

        // Cleared after loading, so the next time this controller is created it takes the
        // CargaDatosPrevios path.
        datos.primeraVez = false;
        //---------Posiciona el cursor en Datos Personales
        accMetaLife.setExpandedPane(paneDatosPersonales);

        // The listeners are added after the defaults were set above, so those initial setValue
        // calls do not run these handlers.
        cmbMetas.getSelectionModel().selectedItemProperty().addListener(
                new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        // The combo is untyped, so the new value is cast to String before
                        // RevisaMetaSeleccionada compares it.
                        metaSeleccionada = (String) newValue;
                        RevisaMetaSeleccionada();
                    }
                }
        );
        //----------Revisa si cambia forma de pago
        cmbFormaPago.getSelectionModel().selectedItemProperty().addListener(
                new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        fpagoSeleccionado = (String) newValue;
                        // Stores the choice in a field because RevisaFPagoSeleccionado reads
                        // fpagoSeleccionado rather than the event value.
                        RevisaFPagoSeleccionado();
                    }
                }
        );

        //----------Revisa si cambia paquete seleccionado
        cmbPaquete.getSelectionModel().selectedItemProperty().addListener(
                new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        // The package is stored in Datos first because RevisaPaqueteSeleccionado
                        // reads datos.paqueteSeleccionado, not the combo.
                        datos.paqueteSeleccionado = (String) newValue;
                        RevisaPaqueteSeleccionado();
                    }
                }
        );

        //----------Revisa si cambia plazo de pago
        cmbPlazoPago.getSelectionModel().selectedItemProperty().addListener(
                new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        if (newValue != null) { //<-- Esto puede pasar al borrar contenido y regresar al plan
                            datos.txtPlazoPago = (String) newValue;
                        }
                        // Runs even when newValue is null, in which case the term conversion uses
                        // the previous datos.txtPlazoPago.
                        RevisaPlazoPagoSeleccionado();
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocado nombre
        txtNombre.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        // Acts only when focus is lost (newValue false), so formatting happens
                        // once the user leaves the field.
                        if (newValue == false) {
                            FormatoTituloNombre();
                        }
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocada edad
        txtEdad.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            // Leaving the age field rebuilds the payment-term list, because the
                            // terms on offer depend on age.
                            ArmaCmbPlazoPago();
                        }
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocado importe
        txtImporteMeta.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            // Adds thousands separators once the user leaves the field; FormatoNum
                            // removes commas before parsing, so reformatting an already formatted
                            // value gives the same text.
                            FormatoImporte("txtImporteMeta");
                        }
                    }
                }
        );
        //---------------Identifica si dejó de estar enfocado importe
        txtImporteOpcion.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            FormatoImporte("txtImporteOpcion");
                        }
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocado importe
        txtImporteAportacion.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            // The key passed here is txtAportacion, which is what the switch in
                            // FormatoImporte expects for txtImporteAportacion.
                            FormatoImporte("txtAportacion");
                        }
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocado importe
        txtRetiroProgramado.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            FormatoImporte("txtRetiroProgramado");
                        }
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocado importe
        txtAptAnual.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            // For this field FormatoImporte also updates datos.impAptAnual right
                            // away, so later year-5 checks see the new yearly amount.
                            FormatoImporte("txtAptAnual");
                        }
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocado importe
        txtAhorro.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            FormatoImporte("txtAhorro");
                        }
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocado importe
        txtSumaInicial.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            // Reformatting the editable insured sum also runs ProcesaCambioDeSuma,
                            // which checks the new sum against its limits and recalculates.
                            FormatoImporte("txtSumaInicial");
                        }
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocado importe
        ingresoAnual.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            FormatoImporte("ingresoAnual");
                        }
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocado extraprima por millar
        epMillarBAS.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            // All four extra-premium fields call the same check, which reparses
                            // and validates all four values together.
                            RevisaExtraPrimas();
                        }
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocado extraprima porcentual
        epPorBAS.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            RevisaExtraPrimas();
                        }
                    }
                }
        );
        //---------------Identifica si dejó de estar enfocado extraprima porcentual
        epPorINV.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            RevisaExtraPrimas();
                        }
                    }
                }
        );

        //---------------Identifica si dejó de estar enfocado extraprima porcentual
        epPorACC.focusedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (newValue == false) {
                            RevisaExtraPrimas();
                        }
                    }
                }
        );

        //----------Revisa si cerró el panel de datos personales
        paneDatosPersonales.expandedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        // Only a collapse is recorded; when one pane opens the accordion collapses
                        // the other, so paneCerrado names the pane the user just left.
                        if (paneDatosPersonales.isExpanded() == false) {
                            paneCerrado = "DatosPersonales";
                        }
                    }
                }
        );

        //----------Revisa si cerró el panel de metas
        paneMetas.expandedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (paneMetas.isExpanded() == false) {
                            paneCerrado = "Metas";
                        }
                    }
                }
        );

        //----------Revisa si cerró el panel de cotización
        paneCotizacion.expandedProperty().addListener(
                new ChangeListener<Boolean>() {
                    @Override
                    public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                        if (paneCotizacion.isExpanded() == false) {
                            paneCerrado = "Cotizacion";
                        }
                    }
                }
        );

        //----------Aplica filtros de captura a cajas de texto
        txtNombre.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaLetras(100));

        // Key filters built by genSubs check characters before they reach the field; the number
        // passed is 2 for age and year fields, 3 for fund percentages and 6 for extra premiums.
        txtEdad.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(2));
        txtPorFondoFijo.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        txtPorPPRfijo.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        txtPorCPEAfijo.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        txtPorFondoVariable.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        txtPorPPRvariable.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        txtPorCPEAvariable.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));

        txtAnoMeta.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(2));
        // Amount fields use the filter without a digit count, while the goal and contribution year
        // fields keep the two-digit filter.
        txtImporteMeta.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumeros());
        txtImporteOpcion.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumeros());
        txtPlazoMeta.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumeros());
        txtImporteAportacion.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumeros());
        txtAnoAportacion.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(2));
        txtRetiroProgramado.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumeros());
        txtIniRetiroProgramado.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(2));
        txtFinRetiroProgramado.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(2));
        edadMenor.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(2));
        ingresoAnual.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumeros());
        epMillarBAS.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(6));
        epPorBAS.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(6));
        epPorINV.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(6));
        epPorACC.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(6));

    }

    /**
     * Shows the free-text goal field only when Otra is chosen; in that case ValidaMeta takes the
     * goal name from that field.
     */
    private void RevisaMetaSeleccionada() {

        //-------------Coloca visible la caja de texto de otra meta sólo si es "otra"
        if (metaSeleccionada.equals("Otra")) {
            txtOtraMeta.setVisible(true);
        } else {
            txtOtraMeta.setVisible(false);
        }

    }

    /**
     * Copies the frequency combo into Datos as both its index and its text, and restores the
     * yearly wording of the savings label, which RevisaPlazoPagoSeleccionado changes to the
     * one-off wording for One Shot.
     */
    private void RevisaFPagoSeleccionado() {
        datos.indexFormaPago = cmbFormaPago.getSelectionModel().getSelectedIndex();
        datos.formaPago = fpagoSeleccionado;

        lblAhorro.setText("Ahorro adicional anual");
    }

    /**
     * Resets the fund split to 100% fixed fund, then enables only the percentage fields allowed
     * for the currency and package. Pesos with Retiro enables all six; pesos with other packages
     * enables only the two fund fields. Dollars disables every variable field and, unless the
     * package is Retiro, also the PPR and CPEA fields. Finally it shows the income field for
     * Retiro, or the child's name and age for Educación.
     */
    private void RevisaPaqueteSeleccionado() {
        txtPorFondoFijo.setText("100");
        txtPorFondoVariable.setText("0");
        txtPorPPRfijo.setText("0");
        txtPorPPRvariable.setText("0");
        txtPorCPEAfijo.setText("0");
        txtPorCPEAvariable.setText("0");

        if (optPesos.isSelected()) {
            if (datos.paqueteSeleccionado.equals("Retiro")) {
                txtPorFondoFijo.setDisable(false);
                txtPorFondoVariable.setDisable(false);
                txtPorPPRfijo.setDisable(false);
                txtPorPPRvariable.setDisable(false);
                txtPorCPEAfijo.setDisable(false);
                txtPorCPEAvariable.setDisable(false);
            } else {
                txtPorFondoFijo.setDisable(false);
                txtPorFondoVariable.setDisable(false);
                txtPorPPRfijo.setDisable(true);
                txtPorPPRvariable.setDisable(true);
                txtPorCPEAfijo.setDisable(true);
                txtPorCPEAvariable.setDisable(true);
            }
        } else {
            if (datos.paqueteSeleccionado.equals("Retiro")) {
                txtPorFondoFijo.setDisable(false);
                txtPorFondoVariable.setDisable(true);
                txtPorPPRfijo.setDisable(false);
                txtPorPPRvariable.setDisable(true);
                txtPorCPEAfijo.setDisable(false);
                txtPorCPEAvariable.setDisable(true);
            } else {
                txtPorFondoFijo.setDisable(false);
                txtPorFondoVariable.setDisable(true);
                txtPorPPRfijo.setDisable(true);
                txtPorPPRvariable.setDisable(true);
                txtPorCPEAfijo.setDisable(true);
                txtPorCPEAvariable.setDisable(true);
            }
        }

        // All three extra inputs are hidden first, so switching packages does not leave a previous
        // package's fields showing.
        nombreMenor.setVisible(false);
        edadMenor.setVisible(false);
        ingresoAnual.setVisible(false);

        //---------Presenta datos adicionales para ingreso en caso de elegir paquete retiro o educación
        if (datos.paqueteSeleccionado.equals("Retiro")) {
            ingresoAnual.setVisible(true);
        } else if (datos.paqueteSeleccionado.equals("Educación")) {
            nombreMenor.setVisible(true);
            edadMenor.setVisible(true);
        }
    }

    /**
     * Turns the term text into years in datos.plazoPago. Example: edad 65 at datos.edad 40 gives
     * 25. vitalicio and One Shot both use 99; vitalicio also clears the savings premium, and One
     * Shot forces annual payment and locks the frequency combo. Text that matches no case leaves
     * plazoPago unchanged. The frequency combo is re-enabled at the start, so leaving One Shot
     * unlocks it again.
     */
    private void RevisaPlazoPagoSeleccionado() {
        cmbFormaPago.setDisable(false);
        switch (datos.txtPlazoPago) {
            case "5 años":
                datos.plazoPago = 5;
                break;
            case "10 años":
                datos.plazoPago = 10;
                break;
            case "15 años":
                datos.plazoPago = 15;
                break;
            case "20 años":
                datos.plazoPago = 20;
                break;
            case "edad 60":
                // Uses the age already stored in Datos, which ArmaCmbPlazoPago, ValidaEdad or
                // GuardaDatos set before the term is chosen.
                datos.plazoPago = 60 - datos.edad;
                break;
            case "edad 65":
                datos.plazoPago = 65 - datos.edad;
                break;
            case "vitalicio":
                datos.plazoPago = 99;
                datos.primaAhorro = 0d;
                break;
            case "One Shot":
                datos.plazoPago = 99;
                cmbFormaPago.setValue("Anual");
                datos.formaPago = "Anual";
                fpagoSeleccionado = "Anual";
                cmbFormaPago.setDisable(true);
                lblAhorro.setText("Ahorro adicional único");
                break;
            default:
                break;
        }

        // A 99-year term hides the savings input, except for One Shot, whose label was switched to
        // the one-off wording above.
        if (datos.plazoPago >= 99 && datos.txtPlazoPago != "One Shot") {
            lblAhorro.setVisible(false);
            txtAhorro.setVisible(false);
        } else {
            lblAhorro.setVisible(true);
            txtAhorro.setVisible(true);
        }
    }

    /**
     * Leaves this screen. Goals and contributions are cleared before GuardaDatos, so the goal
     * vectors it saves are empty. RecuperaDatos then refreshes the derived values in Datos, and
     * the next view is MetaRep in reprojection mode or MetaLife otherwise.
     */
    public void RegresaInicio() {
        BorraMetas();
        GuardaDatos();
        RecuperaDatos();
        // The window has to be captured before MuestraVentana, which needs stage to swap the
        // scene.
        stage = (Stage) lblVersion.getScene().getWindow();
        if (datos.reproyectaMetaLife) {
            MuestraVentana("MetaRep");
        } else {
            MuestraVentana("MetaLife");
        }
    }

    /**
     * Empties the goal and contribution vectors, both tables, the yearly contribution and the
     * three withdrawal values, clearing both Datos and the matching text fields so they stay in
     * agreement.
     */
    private void BorraMetas() {
        datos.lstAnoMeta.clear();
        datos.lstNombreMeta.clear();
        datos.lstImporteMeta.clear();
        listaMetas.clear();

        datos.lstAnoAportacion.clear();
        datos.lstImporteAportacion.clear();
        listaAportaciones.clear();
        datos.impAptAnual = Double.valueOf(0);
        txtAptAnual.setText("");

        datos.retiroProgramado = 0;
        datos.iniRetiroProgramado = 0;
        datos.finRetiroProgramado = 0;
        txtRetiroProgramado.setText("");
        txtIniRetiroProgramado.setText("");
        txtFinRetiroProgramado.setText("");

    }

    /**
     * Loads the FXML file named nombreVentana plus .fxml from this class's location and shows it
     * in the current stage; if the load throws, it prints the view name to standard output.
     */
    private void MuestraVentana(String nombreVentana) {
        try {
            root = (Parent) FXMLLoader.load(getClass().getResource(nombreVentana + ".fxml"));
        } catch (Exception e) {
            System.out.println("No pudo cargar " + nombreVentana);
        }
        Scene scene = new Scene(root);

        stage.setScene(scene);
        stage.show();
    }

    /**
     * Row model for tblMetas holding the year, name and amount as text; amounts keep whatever
     * separators were shown and ActualizaVectorMetas removes them when parsing. The constructor is
     * private, so only this controller creates rows.
     */
    public static class Meta {

        private SimpleStringProperty anoMeta = new SimpleStringProperty();

        public SimpleStringProperty anoMetaProperty() {
            return anoMeta;
        }

        public void setAnoMeta(String value) {
            anoMeta.set(value);
        }

        public String getAnoMeta() {
            return anoMeta.get();
        }

        private SimpleStringProperty nombreMeta = new SimpleStringProperty();

        public SimpleStringProperty nombreMetaProperty() {
            return nombreMeta;
        }

        public void setNombreMeta(String value) {
            nombreMeta.set(value);
        }

        public String getNombreMeta() {
            return nombreMeta.get();
        }

        private SimpleStringProperty importeMeta = new SimpleStringProperty();

        public SimpleStringProperty importeMetaProperty() {
            return importeMeta;
        }

        public void setImporteMeta(String value) {
            importeMeta.set(value);
        }

        public String getImporteMeta() {
            return importeMeta.get();
        }

        /**
         * Replaces the empty properties created at declaration with ones that hold the given
         * values.
         */
        private Meta(String ano, String meta, String importe) {
            this.anoMeta = new SimpleStringProperty(ano);
            this.nombreMeta = new SimpleStringProperty(meta);
            this.importeMeta = new SimpleStringProperty(importe);
        }
    }

    /**
     * Row model for tblAportacion with year and amount as text, built the same way as Meta and
     * created only by this controller.
     */
    public static class Aportacion {

        private SimpleStringProperty anoAportacion = new SimpleStringProperty();

        public SimpleStringProperty anoAportacionProperty() {
            return anoAportacion;
        }

        public void setAnoAportacion(String value) {
            anoAportacion.set(value);
        }

        public String getAnoAportacion() {
            return anoAportacion.get();
        }

        private SimpleStringProperty importeAportacion = new SimpleStringProperty();

        public SimpleStringProperty importeAportacionProperty() {
            return importeAportacion;
        }

        public void setImporteAportacion(String value) {
            importeAportacion.set(value);
        }

        public String getImporteAportacion() {
            return importeAportacion.get();
        }

        private Aportacion(String ano, String importe) {
            this.anoAportacion = new SimpleStringProperty(ano);
            this.importeAportacion = new SimpleStringProperty(importe);
        }
    }

    /**
     * Adds the typed goal when ValidaMeta passes, clears the year and amount fields and rebuilds
     * the Datos goal vectors; otherwise it shows the messages ValidaMeta collected.
     */
    public void AgregarMetas() {
        //--------Agrega listaMetas a la tabla y limpia la caja de texto de costo
        ValidaMeta();
        if (metaValida) { //--Ejecuta código sólo si la meta capturada es válida

            anoCapturado = txtAnoMeta.getText().toString();
            // nombreMeta was set by ValidaMeta: the combo text, or the free text when Otra is
            // chosen.
            metaCapturada = nombreMeta;
            importeMetaCapturado = txtImporteMeta.getText().toString();
            // The amount keeps its displayed format, for example 1,500,000; ActualizaVectorMetas
            // removes the commas when it stores the number.
            listaMetas.add(new Meta(anoCapturado, metaCapturada, importeMetaCapturado));
            txtAnoMeta.clear();
            txtImporteMeta.clear();

            //----------Guarda listaMetas en vectores y variables
            ActualizaVectorMetas();
        } else {
            //---------Muestra mensaje con información de meta inválida
            genSubs.MuestraMensaje(txtMensaje);
        }

    }

    //---------Valida que se tengan completos los datos para cada meta que se agrega    
    private void ValidaMeta() {
        // Each validation starts with an empty message and metaValida true, and every problem
        // found adds one line ending in a carriage return.
        metaSeleccionada = cmbMetas.getSelectionModel().getSelectedItem().toString();
        metaValida = true;
        txtMensaje = "";

        //-----Revisa nombre de la meta
        if ("Otra".equals(metaSeleccionada)) {
            nombreMeta = txtOtraMeta.getText();
            if (txtOtraMeta.getText().equals("")) {
                metaValida = false;
                txtMensaje = txtMensaje + "La meta no debe estar en blanco\r";
            }
        } else {
            nombreMeta = metaSeleccionada;
        }
        //----Revisa que tenga el importe de la meta

        if (txtImporteMeta.getText().equals("") || txtAnoMeta.getText().equals("")) {
            metaValida = false;
            txtMensaje = txtMensaje + "Proporcionar año e importe de meta\r";
        } else { //----Esta condición es para evitar intentar convertir un string vacío a entero
            anoCapturado = txtAnoMeta.getText().toString();
            // Example: a goal due in year 3 goes through the coverage check, while one due in year
            // 6 or later is added without it.
            if (Integer.parseInt(anoCapturado) < 6) { //<----Valida sólo metas antes de 6 años
                ValidaMetaVSaportaciones();
                if (metaValida == false) {
                    txtMensaje = txtMensaje + "Aportaciones insuficientes\r";
                }
            }
        }
    }

    //-----------Valida cada que se intenta agregar una meta
    private void ValidaMetaVSaportaciones() {

        //---------Valida aportaciones vs metas hasta el año 5
        CalculaAportacionesAlAno5();
        CalculaRetirosAlAno5();

        //-------Valida datos
        Integer metaCapturada = Integer.parseInt(genSubs.QuitaComas(txtImporteMeta.getText().toString()));
        // The local metaCapturada is the parsed amount and hides the String field of the same
        // name. Example: contributions of 100,000 plus a yearly 20,000 give 200,000 by year 5;
        // earlier withdrawals of 150,000 plus a new goal of 60,000 make 210,000, so the goal is
        // rejected.
        if (retirosAno5 + metaCapturada <= aportacionAno5) {
            metaValida = true;
        } else {
            metaValida = false;
        }

        return;
    }

    /**
     * Adds up every one-off contribution in the Datos vectors, whatever its year, then adds five
     * years of datos.impAptAnual. Since it reads Datos, the vectors must be rebuilt from the table
     * first.
     */
    private void CalculaAportacionesAlAno5() {
        //---------Se cargan datos en variables
        aportacionAno5 = 0;
        for (int i = 0; i < datos.lstAnoAportacion.size(); i++) {
            aportacionAno5 = aportacionAno5 + datos.lstImporteAportacion.get(i);
        }

        // Example: impAptAnual 12,500.75 times 5 gives 62,503.75, and intValue truncates this to
        // 62,503.
        Double tmpDouble = Double.valueOf(datos.impAptAnual) * 5;
        aportacionAno5 = aportacionAno5 + tmpDouble.intValue();

    }

    /**
     * Adds up goal amounts from the Datos vectors whose year is below 6; later goals are not
     * counted.
     */
    private void CalculaRetirosAlAno5() {
        retirosAno5 = 0;
        for (int i = 0; i < datos.lstAnoMeta.size(); i++) {
            if (datos.lstAnoMeta.get(i) < 6) {
                retirosAno5 = retirosAno5 + datos.lstImporteMeta.get(i);
            }
        }

    }

    //---------Modifica una Meta    
    public void ModificaMeta() {

        // Editing works by copying the selected row's year and amount back into the input fields
        // and removing the row, so the user re-adds it with AgregarMetas. The goal name is not
        // copied back and the combo keeps its current value.
        if (tblMetas.getSelectionModel().getSelectedItem() != null) {
            Meta meta = tblMetas.getSelectionModel().getSelectedItem();
            txtAnoMeta.setText(meta.getAnoMeta());
            txtImporteMeta.setText(meta.getImporteMeta());
            listaMetas.remove(meta);

            // Keeps the goal count in Datos equal to the table size after the removal.
            datos.numMetas = listaMetas.size();

            ActualizaVectorMetas();
        } else {
            genSubs.MuestraMensaje("Debe seleccionar una meta");
        }
    }

    //------------Elimina una meta
    public void EliminaMeta() {
        // Removing a goal can only lower withdrawals, so unlike EliminaAportacion no coverage
        // check is made first.
        if (tblMetas.getSelectionModel().getSelectedItem() != null) {
            Meta meta = tblMetas.getSelectionModel().getSelectedItem();
            listaMetas.remove(meta);

            datos.numMetas = listaMetas.size();

            ActualizaVectorMetas();
        } else {
            genSubs.MuestraMensaje("Debe seleccionar una meta");
        }
    }

    //------------Actualiza vectores con información de metas
    private void ActualizaVectorMetas() {
        // Rebuilds the three Datos goal vectors from listaMetas, parsing years and amounts with
        // commas removed; index i in each vector refers to the same goal.
        datos.lstAnoMeta.clear();
        datos.lstNombreMeta.clear();
        datos.lstImporteMeta.clear();

        //----------Guarda listaMetas en vectores y variables
        if (listaMetas.size() > 0) {
            for (int i = 0; i < listaMetas.size(); i++) {
                datos.lstAnoMeta.add(i, Integer.parseInt(listaMetas.get(i).getAnoMeta().toString()));
                datos.lstNombreMeta.add(i, listaMetas.get(i).getNombreMeta());
                datos.lstImporteMeta.add(i, Integer.parseInt(genSubs.QuitaComas(listaMetas.get(i).getImporteMeta().toString())));
            }
        }

    }

    /**
     * Rebuilds the contribution year and amount vectors from listaAportaciones in the same way,
     * keeping matching indexes.
     */
    private void ActualizaVectorAportaciones() {
        datos.lstAnoAportacion.clear();
        datos.lstImporteAportacion.clear();

        //----------Guarda listaAportaciones en vectores y variables
        if (listaAportaciones.size() > 0) {
            for (int i = 0; i < listaAportaciones.size(); i++) {
                datos.lstAnoAportacion.add(i, Integer.parseInt(listaAportaciones.get(i).getAnoAportacion().toString()));
                datos.lstImporteAportacion.add(i, Integer.parseInt(genSubs.QuitaComas(listaAportaciones.get(i).getImporteAportacion().toString())));
            }
        }
    }

    /**
     * Adds a contribution when both fields are filled in; there is no year-5 check here because
     * adding a contribution can only raise the covered total.
     */
    public void AgregarAportaciones() {
        //--------Agrega la aportación a la tabla y limpia las cajas de texto
        ValidaAportacion();
        if (aportacionValida) { //--Ejecuta código sólo si la aportación capturada es válida

            anoAportacionCapturado = txtAnoAportacion.getText().toString();
            importeAportacionCapturado = txtImporteAportacion.getText().toString();
            listaAportaciones.add(new Aportacion(anoAportacionCapturado, importeAportacionCapturado));
            txtAnoAportacion.clear();
            txtImporteAportacion.clear();

            //----------Guarda listaAportaciones en vectores y variables            
            ActualizaVectorAportaciones();
        }
    }

    //---------Modifica una Aportacion    
    public void ModificaAportacion() {

        // Copies the selected contribution back into the input fields and removes it, so the user
        // can correct it and add it again.
        if (tblAportacion.getSelectionModel().getSelectedItem() != null) {
            Aportacion aportacion = tblAportacion.getSelectionModel().getSelectedItem();
            txtAnoAportacion.setText(aportacion.getAnoAportacion());
            txtImporteAportacion.setText(aportacion.getImporteAportacion());
            listaAportaciones.remove(aportacion);

            datos.numAportaciones = listaAportaciones.size();

            ActualizaVectorAportaciones();
        } else {
            genSubs.MuestraMensaje("Debe seleccionar una aportación");
        }
    }

    //------------Elimina una Aportación
    public void EliminaAportacion() {
        // Removes a contribution only if year-5 contributions still cover early withdrawals
        // afterwards. Example: contributions of 150,000 minus the selected 50,000 leave 100,000;
        // with early withdrawals of 120,000 the removal is refused.
        if (tblAportacion.getSelectionModel().getSelectedItem() != null) {
            Aportacion aportacion = tblAportacion.getSelectionModel().getSelectedItem();

            String tmpString = aportacion.getImporteAportacion();
            Integer aportacionEliminada = Integer.parseInt(genSubs.QuitaComas(tmpString));

            // Both totals are read from the Datos vectors, which still include the selected row,
            // so its amount is taken off explicitly below.
            CalculaRetirosAlAno5();
            CalculaAportacionesAlAno5();
            aportacionAno5 = aportacionAno5 - aportacionEliminada;

            if (retirosAno5 <= aportacionAno5) {
                listaAportaciones.remove(aportacion);

                datos.numAportaciones = listaAportaciones.size();

                ActualizaVectorAportaciones();
            } else {
                genSubs.MuestraMensaje("Los retiros son mayores a aportaciones");
            }
        } else {
            genSubs.MuestraMensaje("Debe seleccionar una aportación");
        }
    }

    //---------Valida que se tengan completos los datos para cada Aportación que se agrega    
    private void ValidaAportacion() {

        // Only checks for blank fields; the message is appended to txtMensaje without clearing
        // earlier text.
        aportacionValida = true;

        if (txtAnoAportacion.getText().equals("") || txtImporteAportacion.getText().equals("")) {
            aportacionValida = false;
            txtMensaje = txtMensaje + "La aportación y año no deben estar en blanco\r";
        }
    }

    /**
     * Opening the personal-data pane checks the goals when the goals pane was the one just closed,
     * and otherwise calls ValidaCotizacion.
     */
    public void ClicDatosPersonales() {
        if (paneCerrado.equals("Metas")) {
            ValidaMetas();
        } else {
            ValidaCotizacion();
        }
    }

    /**
     * Validates the pane the user came from; when txtMensaje is empty it saves to Datos and
     * enables the goal buttons and the withdrawal fields.
     */
    public void ClicMetas() {
        if (paneCerrado.equals("DatosPersonales")) {
            ValidaDatosPersonales();
        } else {
            ValidaCotizacion();
        }

        if (txtMensaje.equals("")) {
            GuardaDatos();
            btnAgregarMetas.setDisable(false);
            btnModificarMetas.setDisable(false);
            btnEliminarMetas.setDisable(false);
            txtRetiroProgramado.setDisable(false);
            txtIniRetiroProgramado.setDisable(false);
            txtFinRetiroProgramado.setDisable(false);
        }
    }

    /**
     * Opening the quote pane validates the pane left behind and, if txtMensaje stayed empty, saves
     * to Datos and runs a quote straight away, so results appear as soon as the pane opens.
     */
    public void clicCotizacion() {
        if (paneCerrado.equals("DatosPersonales")) {
            ValidaDatosPersonales();
        } else {
            ValidaMetas();
        }
        if (txtMensaje.equals("")) {
            GuardaDatos();
            Cotiza();
        }
    }

    //--------------Revisa si la información es válida para pasar a datos de metas
    //-------Valida datos personales y, si opción es Meta, genera meta principal
    private void ValidaDatosPersonales() {

        // Starts a fresh message; the name, age and fund-split checks and the option checks below
        // each add a line, and an empty result means the data passed.
        txtMensaje = "";
        ValidaNombre();
        ValidaEdad();
        ValidaDistribucionFondos();

        // For Meta, the option field is the goal amount and txtPlazoMeta its term, both checked by
        // ValidaMetaPrincipal.
        if (datos.optOpcionCalculo.equals("Meta")) {
            ValidaMetaPrincipal();
        }

        if (datos.optOpcionCalculo.equals("Suma")) {
            if (txtImporteOpcion.getText().equals("")) {
                txtMensaje = txtMensaje + "Proporcione la suma asegurada\r";
            } else {
                // The minimum depends on the currency, so it is looked up before the comparison.
                // Example: 1,000,000 is compared as 1000000.0 after the commas are removed.
                DeterminaSumaMin();
                if (Double.parseDouble(genSubs.QuitaComas(txtImporteOpcion.getText())) < datos.sumaMinBAS) {
                    txtMensaje = txtMensaje + "La suma asegurda debe ser superior o igual a " + datos.sumaMinBAS + "\r";
                }
            }
        }

        // For Prima, only a blank field or the literal 0 counts as a missing premium.
        if (datos.optOpcionCalculo.equals("Prima") && (txtImporteOpcion.getText().equals("") || txtImporteOpcion.getText().equals("0"))) {
            txtMensaje = txtMensaje + "Proporcione la prima\r";
        }

        // On failure the personal-data pane is expanded again, so the messages appear next to the
        // fields they refer to.
        if (!txtMensaje.isEmpty()) {
            hayError = true;
            accMetaLife.setExpandedPane(paneDatosPersonales);
            genSubs.MuestraMensaje(txtMensaje);

        } else if (datos.optOpcionCalculo.equals("Meta")) {

            // The main goal uses the plan term and the amount from the option fields and is stored
            // under the fixed name Principal, so a later validation can find it and replace it.
            anoCapturado = txtPlazoMeta.getText().toString();
            metaCapturada = "Principal";
            importeMetaCapturado = txtImporteOpcion.getText().toString();

            //-----Verifica si ya existe meta principal en metas e intenta eliminar de listaMetas
            if (datos.lstAnoMeta.size() > 0) {
                for (int i = 0; i < datos.lstAnoMeta.size(); i++) {
                    if (listaMetas.get(i).getNombreMeta().equals("Principal")) {
                        listaMetas.remove(i);
                        break; //----Sale al primer encuentro de meta principal
                    }
                }
            }
            //-----Agrega (o reemplaza) información de meta principal en listaMetas
            listaMetas.add(new Meta(anoCapturado, metaCapturada, importeMetaCapturado));
        }

        // Runs whether or not validation passed, so the rider checkboxes follow whatever age
        // ValidaEdad stored in Datos.
        DeterminaCoberturasValidas();
    }

    /**
     * Enables each rider checkbox whose age range includes datos.edad. The others are unticked as
     * well as disabled, so a rider the age does not allow cannot stay selected.
     */
    private void DeterminaCoberturasValidas() {

        if (HabilitarCob("EP")) {
            chkEP.setDisable(false);
        } else {
            chkEP.setSelected(false);
            chkEP.setDisable(true);
        }

        if (HabilitarCob("PASI")) {
            chkPASI.setDisable(false);
        } else {
            chkPASI.setSelected(false);
            chkPASI.setDisable(true);
        }

        if (HabilitarCob("MA")) {
            chkMA.setDisable(false);
        } else {
            chkMA.setSelected(false);
            chkMA.setDisable(true);
        }

        if (HabilitarCob("DI")) {
            chkDI.setDisable(false);
        } else {
            chkDI.setSelected(false);
            chkDI.setDisable(true);
        }

        if (HabilitarCob("TI")) {
            chkTI.setDisable(false);
        } else {
            chkTI.setSelected(false);
            chkTI.setDisable(true);
        }

        if (HabilitarCob("GE")) {
            chkGE.setDisable(false);
        } else {
            chkGE.setSelected(false);
            chkGE.setDisable(true);
        }

    }

    /**
     * Returns true when datos.edad lies within the rider's inclusive age range, read from the P
     * currency rows whatever currency is chosen. Example: with a range of 18 to 65, age 65 enables
     * the rider and age 66 does not.
     */
    private Boolean HabilitarCob(String idCob) {
        Boolean habilitar;

        Integer edadMin = datos.lstEdadMinCob.get(genSubs.IndiceCob(idCob, "P"));
        Integer edadMax = datos.lstEdadMaxCob.get(genSubs.IndiceCob(idCob, "P"));

        if (datos.edad >= edadMin && datos.edad <= edadMax) {
            habilitar = true;
        } else {
            habilitar = false;
        }

        return habilitar;
    }

    /**
     * Stores the minimum base insured sum for the selected currency in datos.sumaMinBAS, for use
     * in the Suma check.
     */
    private void DeterminaSumaMin() {
        if (optPesos.isSelected()) {
            datos.sumaMinBAS = datos.lstSumaMinCob.get(genSubs.IndiceCob("BAS", "P"));
        } else {
            datos.sumaMinBAS = datos.lstSumaMinCob.get(genSubs.IndiceCob("BAS", "D"));
        }
    }

    //--------Verifica si capturó importe y año de meta
    private void ValidaMetaPrincipal() {
        // A blank term becomes 0 so the parse below succeeds; the zero is then reported as a
        // missing term.
        if (txtPlazoMeta.getText().equals("")) {
            txtPlazoMeta.setText("0");
        }

        plazoMetaPrincipal = Integer.parseInt(txtPlazoMeta.getText().toString());

        if (txtImporteOpcion.getText().equals("") || txtImporteOpcion.getText().equals("0")) {
            txtMensaje = txtMensaje + "Especifique importe de la meta y plazo\r";
        } else { //----Esta condición es para evitar intentar convertir un string vacío a entero

            if (plazoMetaPrincipal == 0) {
                txtMensaje = txtMensaje + "Especifique importe de la meta y plazo\r";
            }

        }
        // Runs even when the amount is missing, so a term under 10 or an invalid age-term pair
        // adds its own line.
        ValidaPlazoMaximo(datos.edad, plazoMetaPrincipal);
    }

    //--------------Revisa si la información es válida para pasar a datos de cotización
    private void ValidaCotizacion() {

    }

    //--------------Revisa si la información es válida para pasar a datos de metas    
    private void ValidaMetas() {

        // Goal validation builds its own message from scratch and reports problems by reopening
        // the goals pane.
        txtMensaje = "";

        // One Shot skips the term checks on goals; the withdrawal check still runs.
        if (!datos.txtPlazoPago.equals("One Shot")) {
            RevisaPlazoMetas();
        }

        ValidaRetiroProgramado();

        if (!txtMensaje.isEmpty()) {
            accMetaLife.setExpandedPane(paneMetas);
            genSubs.MuestraMensaje(txtMensaje);
        }

        // The year-5 coverage check runs even when earlier checks failed, and stores its result in
        // metaValida.
        CalculaAportacionesAlAno5();
        CalculaRetirosAlAno5();
        //-------Valida datos
        if (retirosAno5 <= aportacionAno5) {
            metaValida = true;
        } else {
            metaValida = false;
        }

        if (metaValida == false) {
            accMetaLife.setExpandedPane(paneMetas);
            txtMensaje = txtMensaje + "Aportaciones insuficientes";
            genSubs.MuestraMensaje(txtMensaje);
        }
    }

    /**
     * Copies everything on screen into Datos: S/N, M/F, P/D, A/B and O/P/C codes for the radio
     * groups, parsed amounts with commas removed, and rebuilt goal and contribution vectors. Blank
     * numeric fields are set to 0 first so the parses succeed. It also picks the scenario rates,
     * sets hayRetiros and converts the extra premiums, and Cotiza depends on all of these values.
     */
    private void GuardaDatos() {
        datos.nombre = txtNombre.getText().toString();

        if (txtEdad.getText().equals("")) {
            datos.edad = 0;
        } else {
            datos.edad = Integer.parseInt(txtEdad.getText().toString());
        }

        if (optFuma.isSelected()) {
            datos.fuma = "S";
        } else {
            datos.fuma = "N";
        }

        if (optMasculino.isSelected()) {
            datos.sexo = "M";
        } else {
            datos.sexo = "F";
        }

        if (optPesos.isSelected()) {
            datos.moneda = "P";
        } else {
            datos.moneda = "D";
        }

        if (optCoberturaA.isSelected()) {
            datos.cobertura = "A";
        } else {
            datos.cobertura = "B";
        }

        // Fixed-fund scenario code: O for optimistic, P for average, anything else C; the
        // variable-fund code below follows the same rule.
        if (optInvOptimista.isSelected()) {
            datos.escenario = "O";
        } else if (optInvPromedio.isSelected()) {
            datos.escenario = "P";
        } else {
            datos.escenario = "C";
        }

        if (optInvOptimistaVar.isSelected()) {
            datos.escenarioVar = "O";
        } else if (optInvPromedioVar.isSelected()) {
            datos.escenarioVar = "P";
        } else {
            datos.escenarioVar = "C";
        }

        //----------Guarda listaMetas en vectores y variables
        ActualizaVectorMetas();
        // The contribution vectors are rebuilt again just below with the same loop, so their
        // contents match listaAportaciones either way.
        ActualizaVectorAportaciones();

        datos.lstAnoAportacion.clear();
        datos.lstImporteAportacion.clear();
        if (listaAportaciones.size() > 0) {
            for (int i = 0; i < listaAportaciones.size(); i++) {
                datos.lstAnoAportacion.add(i, Integer.parseInt(listaAportaciones.get(i).getAnoAportacion().toString()));
                datos.lstImporteAportacion.add(i, Integer.parseInt(genSubs.QuitaComas(listaAportaciones.get(i).getImporteAportacion().toString())));
            }
        }

        // A blank or zero withdrawal also clears the start and end years; otherwise all three are
        // parsed, so start and end must be filled in, which ValidaRetiroProgramado checks.
        if (txtRetiroProgramado.getText().equals("") || txtRetiroProgramado.getText().equals("0")) {
            datos.retiroProgramado = 0;
            datos.iniRetiroProgramado = 0;
            datos.finRetiroProgramado = 0;
        } else {
            datos.retiroProgramado = Integer.parseInt(genSubs.QuitaComas(txtRetiroProgramado.getText().toString()));
            datos.iniRetiroProgramado = Integer.parseInt(txtIniRetiroProgramado.getText().toString());
            datos.finRetiroProgramado = Integer.parseInt(txtFinRetiroProgramado.getText().toString());
        }

        if (txtAptAnual.getText().equals("")) {
            datos.impAptAnual = Double.valueOf(0);
        } else {
            datos.impAptAnual = Double.parseDouble(genSubs.QuitaComas(txtAptAnual.getText()));
        }

        if (ingresoAnual.getText().equals("")) {
            ingresoAnual.setText("0");
        }

        // This local String valTemp hides the Double field of the same name for the rest of the
        // method.
        String valTemp = genSubs.QuitaComas(ingresoAnual.getText());

        datos.ingresoAnual = Double.parseDouble(valTemp);

        datos.conCostoSeguro = conCostoSeguro.isSelected();

        if (txtAhorro.getText().equals("")) {
            txtAhorro.setText("0");
        }
        valTemp = genSubs.QuitaComas(txtAhorro.getText());
        datos.primaAhorro = Double.parseDouble(valTemp);

        datos.nombreMenor = nombreMenor.getText().toString();
        if (edadMenor.getText().equals("")) {
            edadMenor.setText("0");
        }
        datos.edadMenor = Integer.parseInt(edadMenor.getText().toString());

        datos.selEP = chkEP.isSelected();
        datos.selPASI = chkPASI.isSelected();
        datos.selMA = chkMA.isSelected();
        datos.selDI = chkDI.isSelected();
        datos.selTI = chkTI.isSelected();
        datos.selGE = chkGE.isSelected();

        // Meta keeps its amount as a goal, so only Suma and Prima copy the option field: Suma as
        // the starting insured sum and the new sum, Prima as the premium per payment and, for One
        // Shot, also the single premium.
        if (!datos.optOpcionCalculo.equals("Meta")) {
            if (datos.optOpcionCalculo.equals("Suma")) {
                if (txtImporteOpcion.getText().equals("")) {
                    datos.sumaInicial = 0d;
                } else {
                    datos.sumaInicial = Double.parseDouble(genSubs.QuitaComas(txtImporteOpcion.getText()));
                    datos.sumaNueva = datos.sumaInicial;
                }
            } else {
                if (txtImporteOpcion.getText().equals("")) {
                    txtImporteOpcion.setText("0");
                }
                valTemp = genSubs.QuitaComas(txtImporteOpcion.getText());
                datos.primaFPago = Double.parseDouble(valTemp);
                if (datos.txtPlazoPago.equals("One Shot")) {
                    datos.primaOneShot = Double.parseDouble(valTemp);
                }
            }
        }

        // Stores which fund the investment radio selects; CargaDatosPrevios reads this back.
        if (optFondoFijo.isSelected()) {
            datos.optInvFondo = "invFondoFijo";
        } else {
            datos.optInvFondo = "invFondoVar";
        }

        //---------Asigna tasas
        if (optPesos.isSelected()) {
            if (optInvOptimista.isSelected()) {
                datos.tasaAdiPesosFija = datos.tasaFija.get(0);
            } else if (optInvPromedio.isSelected()) {
                datos.tasaAdiPesosFija = datos.tasaFija.get(2);
            } else {
                datos.tasaAdiPesosFija = datos.tasaFija.get(4);
            }

            if (optInvOptimistaVar.isSelected()) {
                datos.tasaAdiPesosVar = datos.tasaVar.get(0);
            } else if (optInvPromedioVar.isSelected()) {
                datos.tasaAdiPesosVar = datos.tasaVar.get(2);
            } else {
                datos.tasaAdiPesosVar = datos.tasaVar.get(4);
            }
            datos.tasaBasePesos = datos.tasaAdiPesosFija;
        } else {
            if (optInvOptimista.isSelected()) {
                datos.tasaAdiDlsFija = datos.tasaFija.get(1);
            } else if (optInvPromedio.isSelected()) {
                datos.tasaAdiDlsFija = datos.tasaFija.get(3);
            } else {
                datos.tasaAdiDlsFija = datos.tasaFija.get(5);
            }

            if (optInvOptimistaVar.isSelected()) {
                datos.tasaAdiDlsVar = datos.tasaVar.get(1);
            } else if (optInvPromedioVar.isSelected()) {
                datos.tasaAdiDlsVar = datos.tasaVar.get(3);
            } else {
                datos.tasaAdiDlsVar = datos.tasaVar.get(5);
            }
            datos.tasaBaseDls = datos.tasaAdiDlsFija;

        }

        // Withdrawals count only when there is more than one goal or a positive programmed
        // withdrawal. Example: a single goal and no programmed withdrawal gives false.
        if (datos.lstAnoMeta.size() <= 1 && datos.retiroProgramado <= 0) {
            datos.hayRetiros = false;
        } else {
            datos.hayRetiros = true;
        }

        // Runs last, so the percentage extra premiums in Datos are converted from the current
        // field text.
        GuardaExtraprimas();

    }

    /**
     * Runs one quote: checks year-5 coverage, reloads factors through RecuperaDatos, adjusts the
     * base tariff for extra premiums, calls the Calculos routine for the option and then shows
     * results or an error. EPequivalente calls it many times and steers it through modificarTarBAS
     * and tarBASmodificada.
     */
    public void Cotiza() {
        //--------------Calcula
        //-------Verifica OK para calcular
        Boolean continuar = false;

        CalculaAportacionesAlAno5();
        CalculaRetirosAlAno5();

        if (retirosAno5 <= aportacionAno5) {
            continuar = true;
        } else {
            hayError = true;
            accMetaLife.setExpandedPane(paneDatosPersonales);
            genSubs.MuestraMensaje("Apoortciones insuficientes");
            continuar = false;
        }

        if (continuar) {
            // RecuperaDatos runs tablas.CargaTarifasMetaLife before the tariff is adjusted below,
            // and it rebuilds the cost vectors and minimum sums for the current inputs.
            RecuperaDatos();

            //-------Agrega a la tarifa base la extraprima por millar capturada por el usuario
            datos.tarMetaLife = datos.tarMetaLife + datos.epMillarBAS;

            //---------Forma Equivalente invoca la función de cotiza con tarifa base modificada
            if (modificarTarBAS) {
                // During the EPequivalente search the trial tariff overwrites the value above, so
                // the per-thousand addition does not apply to that run.
                datos.tarMetaLife = tarBASmodificada;
            }

            // The option field is read again so that edits made after GuardaDatos still reach the
            // calculation.
            if (datos.optOpcionCalculo.equals("Suma")) {
                datos.sumaInicial = Double.parseDouble(genSubs.QuitaComas(txtImporteOpcion.getText()));
            } else if (datos.optOpcionCalculo.equals("Prima")) {
                if (txtImporteOpcion.getText().equals("")) {
                    txtImporteOpcion.setText("0");
                }
                String valTemp = genSubs.QuitaComas(txtImporteOpcion.getText());
                datos.primaFPago = Double.parseDouble(valTemp);
            }
            // Chooses the calculation routine by option; any value other than Meta or Suma is
            // treated as Prima.
            if (datos.optOpcionCalculo.equals("Meta")) {
                calculos.CalculaPorMeta();
            } else if (datos.optOpcionCalculo.equals("Suma")) {
                calculos.CalculaPorSuma();
            } else {
                calculos.CalculaPorPrima();
            }

            // datos.calculoCorrecto is set by the calculation; false is reported to the user as a
            // premium too small for the minimum insured sum.
            if (datos.calculoCorrecto == false) {
                hayError = true;
                accMetaLife.setExpandedPane(paneDatosPersonales);
                genSubs.MuestraMensaje("La prima no es suficiente para suma asegurada mínima: " + datos.sumaMinBAS);
            } else {
                // One Shot without a solution shows the calculation's message but still displays
                // the results that were computed.
                if (datos.txtPlazoPago.equals("One Shot") && datos.encontróSolución == false) {
                    genSubs.MuestraMensaje(datos.msgCalculos);
                }

                MuestraResultados();
            }
        }

    }

    /**
     * MA, DI and TI exclude one another: ticking one unticks the other two, and the quote is rerun
     * so the totals include the change.
     */
    public void RevisaMA() {
        if (chkMA.isSelected()) {
            chkDI.setSelected(false);
            chkTI.setSelected(false);
        }
        Cotiza();
    }

    public void RevisaDI() {
        if (chkDI.isSelected()) {
            chkMA.setSelected(false);
            chkTI.setSelected(false);
        }
        Cotiza();
    }

    public void RevisaTI() {
        if (chkTI.isSelected()) {
            chkMA.setSelected(false);
            chkDI.setSelected(false);
        }
        Cotiza();
    }

    /**
     * A currency change only re-applies the package rules, which also reset the fund split to 100%
     * fixed.
     */
    public void RevisaMoneda() {
        RevisaPaqueteSeleccionado();
    }

    /**
     * Writes the results from Datos to labels: fund percentages, base and rider premiums, totals
     * and the amount per payment. It also sets datos.primaAnualCoberturas, fraccionFPago,
     * primaFPago and aportacionAnualTotal, so reports generated later use values computed here.
     */
    private void MuestraResultados() {

        // Fractions are stored, so 0.25 is shown as 25.
        String txtFondo = genSubs.FormatoNumDouble("##0", datos.porFondoFijo * 100);
        lblFondoFijo.setText(txtFondo);
        txtFondo = genSubs.FormatoNumDouble("##0", datos.porPPRfijo * 100);
        lblPPRfijo.setText(txtFondo);
        txtFondo = genSubs.FormatoNumDouble("##0", datos.porCPEAfijo * 100);
        lblCPEAfijo.setText(txtFondo);
        txtFondo = genSubs.FormatoNumDouble("##0", datos.porFondoVar * 100);
        lblFondoVar.setText(txtFondo);
        txtFondo = genSubs.FormatoNumDouble("##0", datos.porPPRvar * 100);
        lblPPRvar.setText(txtFondo);
        txtFondo = genSubs.FormatoNumDouble("##0", datos.porCPEAvar * 100);
        lblCPEAvar.setText(txtFondo);

        lblPrimaBAS.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaMetaLife));

        lblAportacionAdicionalAnual.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaAdicional + datos.primaAhorro));

        //---------Presenta prima de coberturas        
        if (datos.selEP) {
            lblSumaEP.setVisible(false);
            lblPrimaEP.setVisible(true);
            lblSumaEP.setText(genSubs.FormatoNumDouble("###,###", datos.sumaEP));
            lblPrimaEP.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaEP));
        } else {
            lblSumaEP.setVisible(false);
            lblPrimaEP.setVisible(false);
        }

        // Each selected rider shows its insured sum with no decimals and its premium with two;
        // unselected riders hide both labels.
        if (datos.selPASI) {
            lblSumaPASI.setVisible(true);
            lblPrimaPASI.setVisible(true);
            lblSumaPASI.setText(genSubs.FormatoNumDouble("###,###", datos.sumaPASI));
            lblPrimaPASI.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaPASI));
        } else {
            lblSumaPASI.setVisible(false);
            lblPrimaPASI.setVisible(false);
        }

        if (datos.selMA) {
            lblSumaMA.setVisible(true);
            lblPrimaMA.setVisible(true);
            lblSumaMA.setText(genSubs.FormatoNumDouble("###,###", datos.sumaMA));
            lblPrimaMA.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaMA));
        } else {
            lblSumaMA.setVisible(false);
            lblPrimaMA.setVisible(false);
        }

        if (datos.selDI) {
            lblSumaDI.setVisible(true);
            lblPrimaDI.setVisible(true);
            lblSumaDI.setText(genSubs.FormatoNumDouble("###,###", datos.sumaDI));
            lblPrimaDI.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaDI));
        } else {
            lblSumaDI.setVisible(false);
            lblPrimaDI.setVisible(false);
        }

        if (datos.selTI) {
            lblSumaTI.setVisible(true);
            lblPrimaTI.setVisible(true);
            lblSumaTI.setText(genSubs.FormatoNumDouble("###,###", datos.sumaTI));
            lblPrimaTI.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaTI));
        } else {
            lblSumaTI.setVisible(false);
            lblPrimaTI.setVisible(false);
        }

        if (datos.selGE) {
            lblSumaGE.setVisible(true);
            lblPrimaGE.setVisible(true);
            lblSumaGE.setText(genSubs.FormatoNumDouble("###,###", datos.sumaGE));
            lblPrimaGE.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaGE));
        } else {
            lblSumaGE.setVisible(false);
            lblPrimaGE.setVisible(false);
        }

        //--------Presenta prima total de coberturas y aporaciones extra    
        datos.primaAnualCoberturas = datos.primaMetaLife + datos.primaEP + datos.primaPASI + datos.primaMA + datos.primaDI + datos.primaTI + datos.primaGE;
        // The annual total adds the base premium and all six rider premiums held in Datos.
        lblPrimaAnualCoberturas.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaAnualCoberturas));

        //----------Identifica factor de forma de pago        
        switch (datos.formaPago) {
            // Payments per year for the chosen frequency. Example: Trimestral gives 4, so a yearly
            // total of 12,000 becomes 3,000 per payment below.
            case "Anual":
                datos.fraccionFPago = 1;
                break;
            case "Semestral":
                datos.fraccionFPago = 2;
                break;
            case "Trimestral":
                datos.fraccionFPago = 4;
                break;
            case "Mensual":
                datos.fraccionFPago = 12;
                break;
        }

        // The programmed yearly contribution is listed only when it is positive; otherwise the
        // label is hidden and emptied.
        if (datos.impAptAnual > 0) {
            titAportacionProgramada.setVisible(true);
            lblAportacionProgramada.setVisible(true);
            lblAportacionProgramada.setText(genSubs.FormatoNumDouble("###,###.00", datos.impAptAnual));
        } else {
            titAportacionProgramada.setVisible(false);
            lblAportacionProgramada.setVisible(false);
            lblAportacionProgramada.setText("");
        }

        // Example: coverages 10,000, additional 2,000 and programmed 0 under Mensual (12) give
        // 12,000 / 12 = 1,000 per payment.
        datos.primaFPago = (datos.primaAnualCoberturas + datos.primaAdicional + datos.impAptAnual) / datos.fraccionFPago;
        lblAportacionFPago.setVisible(true);
        lblAportacionFPago.setText("Aportación " + datos.formaPago + " de:");
        lblPrimaFPago.setVisible(true);

        if (datos.optOpcionCalculo.equals("Meta")) {

            // For One Shot the additional contribution is the single premium minus coverage
            // premiums plus savings. Example: single premium 100,000, coverages 8,000 and savings
            // 5,000 show 97,000, with a single total of 105,000, and the per-payment labels are
            // hidden.
            if (datos.txtPlazoPago.equals("One Shot")) {
                lblSumaInicial.setText(genSubs.FormatoNumDouble("###,###", datos.sumaInicial));
                valTemp = datos.primaUnica - datos.primaAnualCoberturas + datos.primaAhorro;
                lblAportacionAdicionalAnual.setText(genSubs.FormatoNumDouble("###,###.00", valTemp));
                titAportacionAnualTotal.setText("Aportación única total");
                lblAportacionAnualTotal.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaUnica + datos.primaAhorro));
                lblAportacionFPago.setVisible(false);
                lblPrimaFPago.setVisible(false);
            } else {
                lblSumaInicial.setText(genSubs.FormatoNumDouble("###,###", datos.sumaInicial));
                // Savings are annual, so they are scaled by facFPago. Example: 1,200 of savings
                // under Mensual adds about 100 per payment.
                lblPrimaFPago.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaFPago + datos.primaAhorro * datos.facFPago));
            }
        } else if (datos.txtPlazoPago.equals("One Shot")) {
            lblSumaInicial.setText(genSubs.FormatoNumDouble("###,###", datos.sumaInicial));
            valTemp = datos.primaUnica - datos.primaAnualCoberturas + datos.primaAhorro;
            lblAportacionAdicionalAnual.setText(genSubs.FormatoNumDouble("###,###.00", valTemp));
            titAportacionAnualTotal.setText("Aportación única total");
            lblAportacionAnualTotal.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaUnica + datos.primaAhorro));
            lblAportacionFPago.setVisible(false);
            lblPrimaFPago.setVisible(false);
        } else {
            if (datos.optOpcionCalculo.equals("Suma")) {
                lblSumaInicial.setText(genSubs.FormatoNumDouble("###,###", datos.sumaInicial));
                lblPrimaFPago.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaFPago + datos.primaAhorro * datos.facFPago));
            } else {
                lblSumaInicial.setText(genSubs.FormatoNumDouble("###,###", datos.sumaInicial));
                lblPrimaFPago.setText(genSubs.FormatoNumDouble("###,###.00", datos.primaFPago + datos.primaAhorro * datos.facFPago));
            }

        }

        // One Shot already set its total above; every other term shows the yearly sum of
        // coverages, programmed, additional and savings amounts.
        if (!datos.txtPlazoPago.equals("One Shot")) {
            datos.aportacionAnualTotal = datos.primaAnualCoberturas + datos.impAptAnual + datos.primaAdicional + datos.primaAhorro;
            lblAportacionAnualTotal.setText(genSubs.FormatoNumDouble("###,###.00", datos.aportacionAnualTotal));
        }

        // The editable sum field copies the label, so it starts from the shown sum and can be
        // restored from it if a change is refused.
        txtSumaInicial.setText(lblSumaInicial.getText());

        //------En opción Prima y One Shot da oprtunidad de cambiar suma
        if (datos.optOpcionCalculo.equals("Prima") && datos.txtPlazoPago.equals("One Shot")) {
            // Only Prima with One Shot lets the user type a lower insured sum; the field is moved
            // to fixed layout coordinates and the label is hidden.
            lblSumaInicial.setVisible(false);
            txtSumaInicial.setLayoutX(630);
            txtSumaInicial.setLayoutY(50);
            txtSumaInicial.setVisible(true);
        } else {
            lblSumaInicial.setVisible(true);
            txtSumaInicial.setVisible(false);

        }
    }

    /**
     * A blank name adds a message; FormatoTituloNombre takes care of capitalization separately.
     */
    private void ValidaNombre() {
        if (txtNombre.getText().equals("")) {
            txtMensaje = txtMensaje + "El nombre no debe estar en blanco\r";
        }
    }

    /**
     * Checks the age against the base coverage range for the chosen currency. datos.moneda is set
     * first because the range lookup depends on it. A blank age is stored as 0 and reported as
     * missing; an age outside the range is reported as such.
     */
    private void ValidaEdad() {
        Integer edadMin;
        Integer edadMax;

        if (optPesos.isSelected()) {
            datos.moneda = "P";
        } else {
            datos.moneda = "D";
        }

        edadMin = datos.lstEdadMinCob.get(genSubs.IndiceCob("BAS", datos.moneda));
        edadMax = datos.lstEdadMaxCob.get(genSubs.IndiceCob("BAS", datos.moneda));

        if (txtEdad.getText().equals("")) {
            datos.edad = 0;
            txtMensaje = txtMensaje + "La edad no debe estar en blanco\r";
        } else {
            datos.edad = Integer.parseInt(txtEdad.getText().toString());
            if (datos.edad < edadMin || datos.edad > edadMax) {
                txtMensaje = txtMensaje + "Edad fuera de rango\r";
            }
        }

    }

    /**
     * Blank percentages become 0, and the six must add up to exactly 100; they are then stored as
     * fractions along with a total for fixed and one for variable funds. Example: 60 fixed and 40
     * variable give porFondoFijoTot 0.6 and porFondoVarTot 0.4. On failure Datos keeps the whole
     * percentages as typed.
     */
    private void ValidaDistribucionFondos() {
        if (txtPorFondoFijo.getText().equals("")) {
            txtPorFondoFijo.setText("0");
        }
        if (txtPorPPRfijo.getText().equals("")) {
            txtPorPPRfijo.setText("0");
        }
        if (txtPorCPEAfijo.getText().equals("")) {
            txtPorCPEAfijo.setText("0");
        }

        if (txtPorFondoVariable.getText().equals("")) {
            txtPorFondoVariable.setText("0");
        }
        if (txtPorPPRvariable.getText().equals("")) {
            txtPorPPRvariable.setText("0");
        }
        if (txtPorCPEAvariable.getText().equals("")) {
            txtPorCPEAvariable.setText("0");
        }

        datos.porFondoFijo = Double.parseDouble(txtPorFondoFijo.getText());
        datos.porPPRfijo = Double.parseDouble(txtPorPPRfijo.getText());
        datos.porCPEAfijo = Double.parseDouble(txtPorCPEAfijo.getText());
        datos.porFondoVar = Double.parseDouble(txtPorFondoVariable.getText());
        datos.porPPRvar = Double.parseDouble(txtPorPPRvariable.getText());
        datos.porCPEAvar = Double.parseDouble(txtPorCPEAvariable.getText());

        if (datos.porFondoFijo + datos.porPPRfijo + datos.porCPEAfijo + datos.porFondoVar + datos.porPPRvar + datos.porCPEAvar != 100) {
            txtMensaje = txtMensaje + "La distribución de fondos debe sumar 100%\r";
        } else {
            datos.porFondoFijo = datos.porFondoFijo / 100;
            datos.porPPRfijo = datos.porPPRfijo / 100;
            datos.porCPEAfijo = datos.porCPEAfijo / 100;
            datos.porFondoFijoTot = datos.porFondoFijo + datos.porPPRfijo + datos.porCPEAfijo;
            datos.porFondoVar = datos.porFondoVar / 100;
            datos.porPPRvar = datos.porPPRvar / 100;
            datos.porCPEAvar = datos.porCPEAvar / 100;
            datos.porFondoVarTot = datos.porFondoVar + datos.porPPRvar + datos.porCPEAvar;
        }
    }

    /**
     * Finds the longest goal term and checks it together with the typed age using
     * ValidaPlazoMaximo; when there are no goals, only the Meta option adds a message.
     */
    private void RevisaPlazoMetas() {
        Integer plazoMayor = 0;
        Integer edadTmp;
        if (listaMetas.size() > 0) {
            for (int i = 0; i < listaMetas.size(); i++) {
                if (Integer.parseInt(listaMetas.get(i).getAnoMeta().toString()) > plazoMayor) {
                    plazoMayor = Integer.parseInt(listaMetas.get(i).getAnoMeta().toString());
                }
            }

            if (txtEdad.getText().toString().equals("")) {
                edadTmp = 0;
            } else {
                edadTmp = Integer.parseInt(txtEdad.getText().toString());
            }

            ValidaPlazoMaximo(edadTmp, plazoMayor);

        } else if (datos.optOpcionCalculo.equals("Meta")) {
            txtMensaje = txtMensaje + "Debe existir al menos una meta con plazo mayor o igual a 10 años";
        }
    }

    /**
     * Terms must be at least 10 years; terms above 20 also need age 45 or less and age plus term
     * at most 65. Example: age 40 with term 25 reaches 65 and passes, age 40 with 30 fails, and
     * age 50 with 25 fails on the age rule. Terms from 10 to 20 pass at any age.
     */
    private void ValidaPlazoMaximo(Integer edadTmp, Integer plazoTmp) {
        if (plazoTmp < 10) {
            txtMensaje = txtMensaje + "El plazo debe ser mayor o igual a 10 años\r";
        } else if (plazoTmp > 20) {
            if (edadTmp > 45) {
                txtMensaje = txtMensaje + "El plazo debe estar entre 10 y 20\r";
            } else if (edadTmp + plazoTmp > 65) {
                txtMensaje = txtMensaje + "La edad mas el plazo mayor debe ser menor o igual a 65\r";
            }
        }
    }

    /**
     * The withdrawal amount and its start and end years must be given together; the start must be
     * year 6 or later and the end must not come before the start. Parsed years are stored in Datos
     * even when messages are added. Example: start 8 with end 5 is rejected.
     */
    private void ValidaRetiroProgramado() {
        //----Si capturó retiro programado entonces que capture rango de fechas
        if (!txtRetiroProgramado.getText().equals("")) {

            if (txtIniRetiroProgramado.getText().equals("") || txtFinRetiroProgramado.getText().equals("")) {
                txtMensaje = txtMensaje + "Capturar inicio y fin de retiro programado\r";
            }
        } else { //----Si no capturó retiro programado entonces no debe existir información en inicio o fin de retiros
            if (!txtIniRetiroProgramado.getText().equals("") || !txtFinRetiroProgramado.getText().equals("")) {
                txtMensaje = txtMensaje + "Capturar retiro programado\r";
            }
        }

        if (txtIniRetiroProgramado.getText().equals("")) {
            datos.iniRetiroProgramado = 0;
        } else {
            datos.iniRetiroProgramado = Integer.parseInt(txtIniRetiroProgramado.getText());
            if (datos.iniRetiroProgramado < 6) {
                txtMensaje = txtMensaje + "El año de inicio del retiro programado debe ser al menos 6";
            }
        }

        if (txtFinRetiroProgramado.getText().equals("")) {
            datos.finRetiroProgramado = 0;
        } else {
            datos.finRetiroProgramado = Integer.parseInt(txtFinRetiroProgramado.getText());
        }

        if (datos.finRetiroProgramado < datos.iniRetiroProgramado) {
            txtMensaje = txtMensaje + "El año final de retiro programado debe ser mayor al inicial\r";
        }

    }

    /**
     * Loads what the calculation needs from the tables and the goal data: highest goal and amount
     * band, tariffs, surcharges, commissions, tax, payment factors, fixed charge, age and sum
     * limits, selected riders and cost vectors. It reads datos.edad, sexo, fuma, moneda and the
     * goal vectors, so GuardaDatos has to run before it.
     */
    private void RecuperaDatos() {

        // DeterminaBanda reads datos.metaMaxima, so the highest goal has to be found first.
        DeterminaMetaSuperior();
        DeterminaBanda();
        tablas.CargaTarifasMetaLife();
        // From age 66 the benefit surcharges are set to zero instead of being loaded.
        if (datos.edad < 66) {
            tablas.CargaRecargoBeneficios();
        } else {
            datos.recargoPrimaEPms = 0d;
            datos.recargoPrimaEPmn = 0d;
            datos.recargoPrimaEPfs = 0d;
            datos.recargoPrimaEPfn = 0d;
            datos.recargoPrimaPASIms = 0d;
            datos.recargoPrimaPASImn = 0d;
            datos.recargoPrimaPASIfs = 0d;
            datos.recargoPrimaPASIfn = 0d;
            datos.recargoPrimaMA = 0d;
            datos.recargoPrimaDI = 0d;
            datos.recargoPrimaTI = 0d;
        }

        tablas.CargaRecargoGE();
        if (datos.edad < 66) {
            if (datos.sexo.equals("M")) {
                if (datos.fuma.equals("S")) {
                    // The GE surcharge lists are indexed by age. Example: a 35-year-old
                    // non-smoking man reads recargoPrimaGEmn.get(35).
                    datos.recargoPrimaGE = datos.recargoPrimaGEms.get(datos.edad);
                } else {
                    datos.recargoPrimaGE = datos.recargoPrimaGEmn.get(datos.edad);
                }
            } else {
                if (datos.fuma.equals("S")) {
                    datos.recargoPrimaGE = datos.recargoPrimaGEfs.get(datos.edad);
                } else {
                    datos.recargoPrimaGE = datos.recargoPrimaGEfn.get(datos.edad);
                }
            }
        } else {
            datos.recargoPrimaGE = 0d;
        }

        //---------Si es cobertura B incrementa tarifa base en 10%
        if (optCoberturaB.isSelected()) {
            // Coverage B raises the base tariff by 10% and rounds to two decimals. Example: 4.50
            // becomes 4.95.
            datos.tarMetaLife = genSubs.Redondea((datos.tarMetaLife * 1.10), 2);
        }
        tablas.CargaTarifasPerfect();
        tablas.CargaTarifasBeneficios();
        tablas.CargaComisiones();
        tablas.CargaISR();

        //------Factor de cobro a partir de Anual
        if (datos.formaPago.equals("Anual") || datos.txtPlazoPago.equals("One Shot")) {
            // Fraction of the annual premium paid each time, with One Shot counted as annual. If
            // formaPago matches none of the four values, facFPago keeps its earlier value.
            datos.facFPago = 1d;
        }

        if (datos.formaPago.equals("Semestral")) {
            datos.facFPago = 0.5d;
        }

        if (datos.formaPago.equals("Trimestral")) {
            datos.facFPago = 1 / 4d;
        }

        if (datos.formaPago.equals("Mensual")) {
            datos.facFPago = 0.0833333333333333;
        }

        // Keeps a copy of the frequency factor under a separate name in Datos.
        datos.facSinRecFP = datos.facFPago;

        //--------Asigna recargo fijo
        if (datos.moneda.equals("P")) {
            // Fixed charge per policy: 1000 in pesos and 100 in dollars.
            datos.recFijoMetaLife = 1000d;
        }

        if (datos.moneda.equals("D")) {
            datos.recFijoMetaLife = 100d;
        }

        // Age limits are read from the P rows for every coverage whatever the currency; only the
        // minimum sums below depend on currency.
        datos.edadMinBAS = datos.lstEdadMinCob.get(genSubs.IndiceCob("BAS", "P"));
        datos.edadMinEP = datos.lstEdadMinCob.get(genSubs.IndiceCob("EP", "P"));
        datos.edadMinPASI = datos.lstEdadMinCob.get(genSubs.IndiceCob("PASI", "P"));
        datos.edadMinMA = datos.lstEdadMinCob.get(genSubs.IndiceCob("MA", "P"));
        datos.edadMinDI = datos.lstEdadMinCob.get(genSubs.IndiceCob("DI", "P"));
        datos.edadMinTI = datos.lstEdadMinCob.get(genSubs.IndiceCob("TI", "P"));
        datos.edadMinGE = datos.lstEdadMinCob.get(genSubs.IndiceCob("GE", "P"));

        datos.edadMaxBAS = datos.lstEdadMaxCob.get(genSubs.IndiceCob("BAS", "P"));
        datos.edadMaxEP = datos.lstEdadMaxCob.get(genSubs.IndiceCob("EP", "P"));
        datos.edadMaxPASI = datos.lstEdadMaxCob.get(genSubs.IndiceCob("PASI", "P"));
        datos.edadMaxMA = datos.lstEdadMaxCob.get(genSubs.IndiceCob("MA", "P"));
        datos.edadMaxDI = datos.lstEdadMaxCob.get(genSubs.IndiceCob("DI", "P"));
        datos.edadMaxTI = datos.lstEdadMaxCob.get(genSubs.IndiceCob("TI", "P"));
        datos.edadMaxGE = datos.lstEdadMaxCob.get(genSubs.IndiceCob("GE", "P"));

        datos.edadCanBAS = datos.lstEdadCanCob.get(genSubs.IndiceCob("BAS", "P"));
        datos.edadCanEP = datos.lstEdadCanCob.get(genSubs.IndiceCob("EP", "P"));
        datos.edadCanPASI = datos.lstEdadCanCob.get(genSubs.IndiceCob("PASI", "P"));
        datos.edadCanMA = datos.lstEdadCanCob.get(genSubs.IndiceCob("MA", "P"));
        datos.edadCanDI = datos.lstEdadCanCob.get(genSubs.IndiceCob("DI", "P"));
        datos.edadCanTI = datos.lstEdadCanCob.get(genSubs.IndiceCob("TI", "P"));
        datos.edadCanGE = datos.lstEdadCanCob.get(genSubs.IndiceCob("GE", "P"));

        if (datos.moneda.equals("P")) {
            datos.sumaMinBAS = datos.lstSumaMinCob.get(genSubs.IndiceCob("BAS", "P"));
            datos.sumaMinEP = datos.lstSumaMinCob.get(genSubs.IndiceCob("EP", "P"));
            datos.sumaMinPASI = datos.lstSumaMinCob.get(genSubs.IndiceCob("PASI", "P"));
            datos.sumaMinMA = datos.lstSumaMinCob.get(genSubs.IndiceCob("MA", "P"));
            datos.sumaMinDI = datos.lstSumaMinCob.get(genSubs.IndiceCob("DI", "P"));
            datos.sumaMinTI = datos.lstSumaMinCob.get(genSubs.IndiceCob("TI", "P"));
            datos.sumaMinGE = datos.lstSumaMinCob.get(genSubs.IndiceCob("GE", "P"));
        } else {
            datos.sumaMinBAS = datos.lstSumaMinCob.get(genSubs.IndiceCob("BAS", "D"));
            datos.sumaMinEP = datos.lstSumaMinCob.get(genSubs.IndiceCob("EP", "D"));
            datos.sumaMinPASI = datos.lstSumaMinCob.get(genSubs.IndiceCob("PASI", "D"));
            datos.sumaMinMA = datos.lstSumaMinCob.get(genSubs.IndiceCob("MA", "D"));
            datos.sumaMinDI = datos.lstSumaMinCob.get(genSubs.IndiceCob("DI", "D"));
            datos.sumaMinTI = datos.lstSumaMinCob.get(genSubs.IndiceCob("TI", "D"));
            datos.sumaMinGE = datos.lstSumaMinCob.get(genSubs.IndiceCob("GE", "D"));
        }

        //--------Actualiza coberturas seleccionadas
        datos.selEP = chkEP.isSelected();
        // Rider selections are read again from the checkboxes, since RevisaMA, RevisaDI and
        // RevisaTI change them just before they call Cotiza.
        datos.selPASI = chkPASI.isSelected();
        datos.selMA = chkMA.isSelected();
        datos.selDI = chkDI.isSelected();
        datos.selTI = chkTI.isSelected();
        datos.selGE = chkGE.isSelected();

        // Rebuilds the cost-of-insurance vectors for the current sex, smoking status and currency.
        AsignaValoresCoi();

        // Suma and Prima start with no additional premium, while Meta keeps whatever
        // datos.primaAdicional holds.
        if (datos.optOpcionCalculo.equals("Suma")) {
            datos.primaAdicional = 0d;
        }

        if (datos.optOpcionCalculo.equals("Prima")) {
            datos.primaAdicional = 0d;
        }

    }

    /**
     * Picks the cost-of-insurance tables by sex and smoker status, and also by currency for EP,
     * PASI and GE, copying each through AsignaCoi. MA, DI and TI get 71 zeros; their single rates
     * coiMA, coiDI and coiTI are set in ValoresIniciales.
     */
    private void AsignaValoresCoi() {

        //----------Inicia vectores
        datos.lstCoiBAS.clear();
        datos.lstCoiEP.clear();
        datos.lstCoiPASI.clear();
        datos.lstCoiMA.clear();
        datos.lstCoiDI.clear();
        datos.lstCoiTI.clear();
        datos.lstCoiGE.clear();

        if (datos.sexo.equals("M")) {
            if (datos.fuma.equals("S")) {
                // Assignment replaces the cleared list with the new one from AsignaCoi, so the
                // clear calls above matter only for MA, DI and TI, which are filled in place
                // below.
                datos.lstCoiBAS = AsignaCoi(datos.coiBASms);
                if (datos.moneda.equals("P")) {
                    datos.lstCoiEP = AsignaCoi(datos.coiEPpms);
                    datos.lstCoiPASI = AsignaCoi(datos.coiPASIpms);
                    datos.lstCoiGE = AsignaCoi(datos.coiGEpms);
                } else {
                    datos.lstCoiEP = AsignaCoi(datos.coiEPdms);
                    datos.lstCoiPASI = AsignaCoi(datos.coiPASIdms);
                    datos.lstCoiGE = AsignaCoi(datos.coiGEdms);
                }
            } else {
                datos.lstCoiBAS = AsignaCoi(datos.coiBASmn);
                if (datos.moneda.equals("P")) {
                    datos.lstCoiEP = AsignaCoi(datos.coiEPpmn);
                    datos.lstCoiPASI = AsignaCoi(datos.coiPASIpmn);
                    datos.lstCoiGE = AsignaCoi(datos.coiGEpmn);
                } else {
                    datos.lstCoiEP = AsignaCoi(datos.coiEPdmn);
                    datos.lstCoiPASI = AsignaCoi(datos.coiPASIdmn);
                    datos.lstCoiGE = AsignaCoi(datos.coiGEdmn);
                }
            }
        } else {
            if (datos.fuma.equals("S")) {
                datos.lstCoiBAS = AsignaCoi(datos.coiBASfs);
                if (datos.moneda.equals("P")) {
                    datos.lstCoiEP = AsignaCoi(datos.coiEPpfs);
                    datos.lstCoiPASI = AsignaCoi(datos.coiPASIpfs);
                    datos.lstCoiGE = AsignaCoi(datos.coiGEpfs);
                } else {
                    datos.lstCoiEP = AsignaCoi(datos.coiEPdfs);
                    datos.lstCoiPASI = AsignaCoi(datos.coiPASIdfs);
                    datos.lstCoiGE = AsignaCoi(datos.coiGEdfs);
                }
            } else {
                datos.lstCoiBAS = AsignaCoi(datos.coiBASfn);
                if (datos.moneda.equals("P")) {
                    datos.lstCoiEP = AsignaCoi(datos.coiEPpfn);
                    datos.lstCoiPASI = AsignaCoi(datos.coiPASIpfn);
                    datos.lstCoiGE = AsignaCoi(datos.coiGEpfn);
                } else {
                    datos.lstCoiEP = AsignaCoi(datos.coiEPdfn);
                    datos.lstCoiPASI = AsignaCoi(datos.coiPASIdfn);
                    datos.lstCoiGE = AsignaCoi(datos.coiGEdfn);
                }
            }

        }

        // Fills 71 positions, indexes 0 to 70, for each of the three riders.
        for (int i = 0; i < 71; i++) {
            datos.lstCoiMA.add(Double.valueOf(0));
            datos.lstCoiDI.add(Double.valueOf(0));
            datos.lstCoiTI.add(Double.valueOf(0));
        }

    }

    /**
     * Returns a new list whose first 18 positions are zero and whose later positions are copied
     * from the source, so it has the source's length whenever the source has at least 18 entries.
     * Example: a 100-entry source gives 100 entries with the first 18 set to zero.
     */
    private List AsignaCoi(List<Double> lstCoi) {
        List<Double> vecCoi = new ArrayList<>();
        vecCoi.clear();

        for (int i = 0; i < 18; i++) {
            vecCoi.add(Double.valueOf(0));
        }

        for (int i = 18; i < lstCoi.size(); i++) {
            vecCoi.add(lstCoi.get(i));
        }
        return vecCoi;
    }

    /**
     * Finds the goal with the largest year and stores its index, year and amount in Datos, and
     * sets the Perfect term to that year. A later goal replaces the current one only when its year
     * is strictly larger, so the first goal wins ties. Example: years 5, 12, 12 give index 1. With
     * no goals the index is -1 and the year and amount are 0.
     */
    private void DeterminaMetaSuperior() {
        datos.anoMaxMeta = 0;
        datos.indiceAnoMax = 0;
        if (listaMetas.size() > 0) {
            for (int i = 0; i < datos.lstAnoMeta.size(); i++) {
                if (datos.lstAnoMeta.get(i) > datos.anoMaxMeta) {
                    datos.indiceAnoMax = i;
                    datos.anoMaxMeta = datos.lstAnoMeta.get(i);
                }
            }

            datos.anoMaxMeta = datos.lstAnoMeta.get(datos.indiceAnoMax);

            datos.metaMaxima = datos.lstImporteMeta.get(datos.indiceAnoMax);

            datos.plazoPefect = datos.anoMaxMeta;
        } else {
            datos.indiceAnoMax = -1;
            datos.metaMaxima = 0;
            datos.anoMaxMeta = 0;
        }

    }

    /**
     * Maps the largest goal amount to band 0 to 3; the peso limits are ten times the dollar
     * limits. Example: 750,000 in pesos gives band 1, and 150,000 in dollars gives band 3 because
     * it is not below 149,999.
     */
    private void DeterminaBanda() {
        if (optPesos.isSelected()) {
            if (datos.metaMaxima < 499999) {
                datos.banda = 0;
            } else if (datos.metaMaxima < 999999) {
                datos.banda = 1;
            } else if (datos.metaMaxima < 1499999) {
                datos.banda = 2;
            } else {
                datos.banda = 3;
            }
        } else {
            if (datos.metaMaxima < 49999) {
                datos.banda = 0;
            } else if (datos.metaMaxima < 99999) {
                datos.banda = 1;
            } else if (datos.metaMaxima < 149999) {
                datos.banda = 2;
            } else {
                datos.banda = 3;
            }
        }
    }

    /**
     * Records whether coverage A is chosen; EPequivalente saves and restores this flag around its
     * search.
     */
    public void ClicTipoCobertura() {
        datos.coberturaA = optCoberturaA.isSelected();
    }

    /**
     * Copies the report checkboxes into Datos before printing the quote, and also builds the
     * calculation memo when datos.conMemoriaCalculo is set.
     */
    public void GeneraReporte() {
        datos.conReporteEspecial = chkReporteEspecial.isSelected();
        datos.conRendimientos = chkRendimientos.isSelected();
        datos.conCostoSeguro = conCostoSeguro.isSelected();
        cotiz.ImprimeCotizacion();
        if (datos.conMemoriaCalculo) {
            memoriaCalculo.GeneraMemoria();
        }
    }

    /**
     * Prints the presentation from what Datos holds, so a quote should have run first.
     */
    public void GeneraPresentacion()
    {       
        presentacion.ImprimePresentacion(); 
    }
    
    /**
     * Capitalizes the first letter of each space-separated word, skips the empty parts left by
     * repeated spaces and joins the words with single spaces. Example: ana  maria lopez becomes
     * Ana Maria Lopez. The rest of each word keeps its case.
     */
    private void FormatoTituloNombre() {

        //----------Da formato a título del nombre
        String[] arr = txtNombre.getText().split(" ");
        StringBuffer sb = new StringBuffer();
        if (!txtNombre.getText().equals("")) {
            {
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i].isEmpty()) {
                        continue;
                    }
                    sb.append(Character.toUpperCase(arr[i].charAt(0)))
                            .append(arr[i].substring(1)).append(" ");
                    // The field is rewritten after each word, and the last write holds the whole
                    // name.
                    txtNombre.setText(sb.toString().trim());
                }
            }
        }
    }

    /**
     * Rebuilds the payment-term choices from the typed age and stores that age in Datos. Meta
     * offers only vitalicio. Other options offer 5 to 20 years and vitalicio, edad 60 only up to
     * age 55, edad 65 only up to 60, and One Shot for Prima. Example: age 58 gets edad 65 but not
     * edad 60. The method ends with vitalicio selected and plazoPago 99.
     */
    private void ArmaCmbPlazoPago() {
        Integer tmpEdad;

        if (txtEdad.getText().equals("")) {
            tmpEdad = 0;
        } else {
            tmpEdad = Integer.parseInt(txtEdad.getText().toString());
        }
        datos.edad = tmpEdad;
        // The combo and the Datos list are cleared together so the two stay in step.
        cmbPlazoPago.getItems().clear();
        datos.lstPlazoPago.clear();
        if (datos.optOpcionCalculo.equals("Meta")) {
            datos.lstPlazoPago.clear();
            datos.lstPlazoPago.add("vitalicio");
            cmbPlazoPago.getItems().addAll(datos.lstPlazoPago);
            cmbPlazoPago.setValue("vitalicio");
            datos.txtPlazoPago = "vitalicio";
            datos.plazoPago = 99;

        } else {
            if (tmpEdad <= 55) {
                datos.lstPlazoPago.add("5 años");
                datos.lstPlazoPago.add("10 años");
                datos.lstPlazoPago.add("15 años");
                datos.lstPlazoPago.add("20 años");
                datos.lstPlazoPago.add("edad 60");
                datos.lstPlazoPago.add("edad 65");
                datos.lstPlazoPago.add("vitalicio");
                if (datos.optOpcionCalculo.equals("Prima")) {
                    datos.lstPlazoPago.add("One Shot");
                }
            } else if (tmpEdad <= 60) {
                datos.lstPlazoPago.add("5 años");
                datos.lstPlazoPago.add("10 años");
                datos.lstPlazoPago.add("15 años");
                datos.lstPlazoPago.add("20 años");
                datos.lstPlazoPago.add("edad 65");
                datos.lstPlazoPago.add("vitalicio");
                if (datos.optOpcionCalculo.equals("Prima")) {
                    datos.lstPlazoPago.add("One Shot");
                }
            } else {
                datos.lstPlazoPago.add("5 años");
                datos.lstPlazoPago.add("10 años");
                datos.lstPlazoPago.add("15 años");
                datos.lstPlazoPago.add("20 años");
                datos.lstPlazoPago.add("vitalicio");
                if (datos.optOpcionCalculo.equals("Prima")) {
                    datos.lstPlazoPago.add("One Shot");
                }
            }
        }

        cmbPlazoPago.getItems().addAll(datos.lstPlazoPago);
        cmbPlazoPago.setValue("vitalicio");
        datos.plazoPago = 99;
    }

    /**
     * Reformats one amount field chosen by key; txtAptAnual also updates datos.impAptAnual at
     * once, so year-5 checks see the new yearly contribution before the next save.
     */
    private void FormatoImporte(String txtImporte) {

        switch (txtImporte) {
            case "txtImporteMeta":
                txtImporteMeta.setText(FormatoNum(txtImporteMeta));
                break;
            case "txtImporteOpcion":
                txtImporteOpcion.setText(FormatoNum(txtImporteOpcion));
                break;
            case "txtAportacion":
                txtImporteAportacion.setText(FormatoNum(txtImporteAportacion));
                break;
            case "txtRetiroProgramado":
                txtRetiroProgramado.setText(FormatoNum(txtRetiroProgramado));
                break;
            case "txtAptAnual":
                txtAptAnual.setText(FormatoNum(txtAptAnual));
                if (txtAptAnual.getText().equals("")) {
                    datos.impAptAnual = Double.valueOf(0);
                } else {
                    datos.impAptAnual = Double.parseDouble(genSubs.QuitaComas(txtAptAnual.getText()));
                }
                break;
            case "ingresoAnual":
                ingresoAnual.setText(FormatoNum(ingresoAnual));
                break;
            case "txtSumaInicial":
                txtSumaInicial.setText(FormatoNum(txtSumaInicial));
                ProcesaCambioDeSuma();
            case "txtAhorro":
                txtAhorro.setText(FormatoNum(txtAhorro));
                break;
            default:
                break;
        }

    }

    /**
     * Removes commas, parses the value as an int and formats it with grouping. Example: 1500000
     * becomes 1,500,000. A blank field gives an empty string, and a value beyond the int range
     * makes Integer.parseInt throw NumberFormatException.
     */
    private String FormatoNum(TextField txtField) {
        String txtConFormato = "";
        Integer intVal;

        if (!txtField.getText().toString().equals("")) {
            intVal = Integer.parseInt(genSubs.QuitaComas(txtField.getText()));
            txtConFormato = genSubs.FormatoNumInteger("###,###", intVal);
        }

        //----Si el campo está en blanco devuelve blanco
        return txtConFormato;
    }

  
    /**
     * Rebuilds the controls from Datos on a later visit: personal options, goal and contribution
     * rows, withdrawal and savings fields, riders, fund split and extra premiums. It then refills
     * the frequency, term and package combos, resetting the package to Retiro and the term to
     * vitalicio.
     */
    private void CargaDatosPrevios() {
        txtNombre.setText(datos.nombre);
        // An age of 0 means none was entered, so the field is left empty.
        if (datos.edad == 0) {
            txtEdad.setText("");
        } else {
            txtEdad.setText(datos.edad.toString());
        }
        if (datos.fuma.equals("S")) {
            optFuma.setSelected(true);
            optNoFuma.setSelected(false);
        } else {
            optNoFuma.setSelected(true);
            optFuma.setSelected(false);
        }
        if (datos.sexo.equals("M")) {
            optMasculino.setSelected(true);
            optFemenino.setSelected(false);
        } else {
            optFemenino.setSelected(true);
            optMasculino.setSelected(false);
        }
        if (datos.moneda.equals("P")) {
            optPesos.setSelected(true);
            optDolares.setSelected(false);
        } else {
            optDolares.setSelected(true);
            optPesos.setSelected(false);
        }
        if (datos.cobertura.equals("A")) {
            optCoberturaA.setSelected(true);
            optCoberturaB.setSelected(false);
        } else {
            optCoberturaB.setSelected(true);
            optCoberturaA.setSelected(false);
        }

        if (datos.escenario.equals("O")) {
            optInvOptimista.setSelected(true);
        } else if (datos.escenario.equals("P")) {
            optInvPromedio.setSelected(true);
        } else {
            optInvConservador.setSelected(true);
        }

        //-----Cargar metas
        listaMetas.clear();
        // Goal rows are rebuilt from the Datos vectors, so the table matches the last saved state.
        if (datos.lstAnoMeta.size() > 0) {
            for (int i = 0; i < datos.lstAnoMeta.size(); i++) {
                anoCapturado = datos.lstAnoMeta.get(i).toString();
                metaCapturada = datos.lstNombreMeta.get(i);
                importeMetaCapturado = datos.lstImporteMeta.get(i).toString();
                listaMetas.add(new Meta(anoCapturado, metaCapturada, importeMetaCapturado));
            }
        }

        // For Meta the option fields show the goal at datos.indiceAnoMax, the index
        // DeterminaMetaSuperior left in Datos.
        if (datos.optOpcionCalculo.equals("Meta")) {
            if (datos.lstImporteMeta.size() > 0) {
                txtImporteOpcion.setText(genSubs.FormatoNumInteger("###,###", datos.lstImporteMeta.get(datos.indiceAnoMax)));
                txtPlazoMeta.setText(datos.lstAnoMeta.get(datos.indiceAnoMax).toString());
            } else {
                txtImporteOpcion.setText("");
                txtPlazoMeta.setText("");
            }
        } else {
            if (datos.optOpcionCalculo.equals("Suma")) {
                txtImporteOpcion.setText(genSubs.FormatoNumDouble("###,###", datos.sumaInicial));
            } else {
                txtImporteOpcion.setText(genSubs.FormatoNumDouble("###,###", datos.primaMetaLife));
            }
        }

        //-----Cargar aportaciones
        listaAportaciones.clear();
        // Contribution rows are rebuilt from Datos the same way; their amounts are shown without
        // separators until they are edited again.
        if (datos.lstAnoAportacion.size() > 0) {
            for (int i = 0; i < datos.lstAnoAportacion.size(); i++) {
                anoAportacionCapturado = datos.lstAnoAportacion.get(i).toString();
                importeAportacionCapturado = datos.lstImporteAportacion.get(i).toString();
                listaAportaciones.add(new Aportacion(anoAportacionCapturado, importeAportacionCapturado));
            }
        }

        //-----Cargar información de retiros
        if (datos.retiroProgramado > 0) {
            // A positive withdrawal restores its amount with separators and its start and end
            // years; otherwise all three fields are emptied.
            txtRetiroProgramado.setText(genSubs.FormatoNumInteger("###,###", datos.retiroProgramado));
            txtIniRetiroProgramado.setText(datos.iniRetiroProgramado.toString());
            txtFinRetiroProgramado.setText(datos.finRetiroProgramado.toString());
        } else {
            txtRetiroProgramado.setText("");
            txtIniRetiroProgramado.setText("");
            txtFinRetiroProgramado.setText("");
        }

        //-----Aportación programada
        if (datos.impAptAnual > 0) {
            lblAportacionProgramada.setText(genSubs.FormatoNumDouble("###,###.00", datos.impAptAnual));
        } else {
            lblAportacionProgramada.setText("");
        }

        //-----Información aportaciones
        if (datos.impAptAnual > 0) {
            txtAptAnual.setText(genSubs.FormatoNumDouble("###,###", datos.impAptAnual));
        } else {
            txtAptAnual.setText("");
        }

        //Cargar información de ahorro adicional
        if (datos.primaAhorro > 0) {
            txtAhorro.setText(genSubs.FormatoNumDouble("###,###", datos.primaAhorro));
        } else {
            txtAhorro.setText("");
        }

        txtImporteMeta.setText("");
        txtImporteAportacion.setText("");

        //------Información de venta
        ingresoAnual.setText(genSubs.FormatoNumDouble("###,###", datos.ingresoAnual));
        // The child's details are restored even if the current package hides those fields.
        nombreMenor.setText(datos.nombreMenor);
        edadMenor.setText(genSubs.FormatoNumInteger("##", datos.edadMenor));
        chkEP.setSelected(datos.selEP);
        chkPASI.setSelected(datos.selPASI);
        chkMA.setSelected(datos.selMA);
        chkDI.setSelected(datos.selDI);
        chkTI.setSelected(datos.selTI);
        chkGE.setSelected(datos.selGE);

        if (datos.optInvFondo.equals("invFondoFijo")) {
            optFondoFijo.setSelected(true);
        } else {
            optFondoVariable.setSelected(true);
        }

        // Stored fractions are turned back into percentages with Double.toString. Example: 0.6 is
        // shown as 60.0.
        Double valTemp = datos.porFondoFijo * 100;
        txtPorFondoFijo.setText(valTemp.toString());
        valTemp = datos.porPPRfijo * 100;
        txtPorPPRfijo.setText(valTemp.toString());
        valTemp = datos.porCPEAfijo * 100;
        txtPorCPEAfijo.setText(valTemp.toString());
        valTemp = datos.porPPRfijo * 100;
        txtPorPPRfijo.setText(valTemp.toString());
        valTemp = datos.porCPEAfijo * 100;
        txtPorCPEAfijo.setText(valTemp.toString());
        valTemp = datos.porFondoVar * 100;
        txtPorFondoVariable.setText(valTemp.toString());
        valTemp = datos.porPPRvar * 100;
        txtPorPPRvariable.setText(valTemp.toString());
        valTemp = datos.porCPEAvar * 100;
        txtPorCPEAvariable.setText(valTemp.toString());

        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);

        // Goal choices come from datos.lstMetas, which ValoresIniciales filled on the first visit.
        cmbMetas.getItems().clear();
        cmbMetas.getItems().addAll(datos.lstMetas);
        cmbMetas.setValue("Hogar");
        txtOtraMeta.setVisible(false);

        //------------Vaia forma de pago
        cmbFormaPago.getItems().clear();
        cmbFormaPago.getItems().addAll(datos.lstFormaPago);
        cmbFormaPago.setValue(datos.formaPago);

        //----Ajusta visibilidad
        optFondoFijo.setVisible(false);
        optFondoVariable.setVisible(false);
        lblPrimaEP.setVisible(datos.selEP);
        lblPrimaPASI.setVisible(datos.selPASI);
        lblPrimaMA.setVisible(datos.selMA);
        lblPrimaDI.setVisible(datos.selDI);
        lblPrimaTI.setVisible(datos.selTI);
        lblPrimaGE.setVisible(datos.selGE);

        lblSumaEP.setVisible(datos.selEP);
        lblSumaPASI.setVisible(datos.selPASI);
        lblSumaMA.setVisible(datos.selMA);
        lblSumaDI.setVisible(datos.selDI);
        lblSumaTI.setVisible(datos.selTI);
        lblSumaGE.setVisible(datos.selGE);

        //----------Forma de pago
        cmbFormaPago.getItems().clear();
        datos.lstFormaPago.clear();
        datos.lstFormaPago.add("Anual");
        datos.lstFormaPago.add("Semestral");
        datos.lstFormaPago.add("Trimestral");
        datos.lstFormaPago.add("Mensual");
        cmbFormaPago.getItems().addAll(datos.lstFormaPago);

        //-----------Si no es versión base y la opción es Prima inicia con One Shot
        if (datos.versionBase) {
            // The base version starts with annual payment and the frequency combo enabled;
            // otherwise Prima starts as One Shot with both combos locked.
            cmbFormaPago.setValue("Anual");
            datos.formaPago = "Anual";
            cmbFormaPago.setDisable(false);
        } else {
            if (datos.optOpcionCalculo.equals("Prima")) {
                cmbPlazoPago.setValue("One Shot");
                datos.txtPlazoPago = "One Shot";
                cmbFormaPago.setDisable(true);
                cmbPlazoPago.setDisable(true);
            } else {
                cmbFormaPago.setValue("Anual");
                datos.formaPago = "Anual";
                cmbFormaPago.setDisable(false);
            }
        }

        //----------Inicializa plazo de pago
        cmbPlazoPago.getItems().clear();
        datos.lstPlazoPago.clear();

        if (datos.optOpcionCalculo.equals("Meta")) {
            datos.lstPlazoPago.clear();
            datos.lstPlazoPago.add("vitalicio");
            cmbPlazoPago.getItems().addAll(datos.lstPlazoPago);
            cmbPlazoPago.setValue("vitalicio");
            datos.txtPlazoPago = "vitalicio";
            datos.plazoPago = 99;
        } else {
            datos.lstPlazoPago.add("5 años");
            datos.lstPlazoPago.add("10 años");
            datos.lstPlazoPago.add("15 años");
            datos.lstPlazoPago.add("20 años");
            datos.lstPlazoPago.add("edad 60");
            datos.lstPlazoPago.add("edad 65");
            datos.lstPlazoPago.add("vitalicio");
            if (datos.optOpcionCalculo.equals("Prima")) {
                datos.lstPlazoPago.add("One Shot");
            }
            cmbPlazoPago.getItems().addAll(datos.lstPlazoPago);
            cmbPlazoPago.setValue("vitalicio");
            datos.txtPlazoPago = "vitalicio";
            datos.plazoPago = 99;
        }

        //-----------Combo de paquete
        cmbPaquete.getItems().clear();
        // The package list is rebuilt and Retiro selected, which shows the income field and hides
        // the child fields.
        datos.lstPaquete.clear();
        datos.lstPaquete.add("Retiro");
        datos.lstPaquete.add("Tu futuro");
        datos.lstPaquete.add("Mujer");
        datos.lstPaquete.add("Educación");
        cmbPaquete.getItems().addAll(datos.lstPaquete);
        cmbPaquete.setValue("Retiro");
        datos.paqueteSeleccionado = "Retiro";
        nombreMenor.setVisible(false);
        edadMenor.setVisible(false);
        ingresoAnual.setVisible(true);

        // An income of zero is shown as an empty field rather than 0.
        if (datos.ingresoAnual == 0) {
            ingresoAnual.setText("");
        } else {
            ingresoAnual.setText(genSubs.FormatoNumDouble("###,###", datos.ingresoAnual));
        }

        //-------Muestra información de extraprimas
        epMillarBAS.setText(genSubs.FormatoNumDouble("###,###.00",datos.epMillarBAS));
        // Percentage extra premiums are stored as offsets (value / 100 - 1), so they are turned
        // back into the typed totals. Example: 0.5 is shown as 150.
        if(datos.epPorBAS>0)
        {
            epPorBAS.setText(genSubs.FormatoNumDouble("###,###", (datos.epPorBAS+1)*100));
        }else
        {
            epPorBAS.setText("");
        }
        
        // Accidents and disability extra premiums use the same reverse conversion, and zero gives
        // an empty field.
        epPorACC.setText(datos.epPorACC>0 ? genSubs.FormatoNumDouble("###,###", (datos.epPorACC+1)*100) : "");
        epPorINV.setText(datos.epPorINV>0 ? genSubs.FormatoNumDouble("###,###", (datos.epPorINV+1)*100) : "");
        epEquivBAS.setText(genSubs.FormatoNumDouble("###,###", datos.epEquivBAS));
        
        
        // The calculate button appears when any stored extra premium is positive.
        if(datos.epMillarBAS+datos.epPorBAS+datos.epPorACC+datos.epPorINV>0)
        {
            btnCalcularEP.setVisible(true);
        }else
        {
            btnCalcularEP.setVisible(false);
        }
        lblAyuda.setVisible(false);        
        
        // Runs after the term was set, since the Prima title depends on whether the term is One
        // Shot.
        PosicionOpcionesCalculo();
        

    }

    /**
     * Accepts a new insured sum only if it lies between the minimum and the current sum. It then
     * recalculates the initial premiums and the fund projection without reloading tables, and
     * shows the results again. Example: with a current sum of 1,000,000 and a minimum of 200,000,
     * 500,000 is accepted, while 1,200,000 is refused and the field goes back to the label's
     * value.
     */
    private void ProcesaCambioDeSuma() {
        Double sumaInicialNueva = Double.parseDouble(genSubs.QuitaComas(txtSumaInicial.getText()));

        // The commas are removed first, so a formatted entry such as 500,000 is compared as
        // 500000.0.
        if (sumaInicialNueva > datos.sumaInicial) {
            genSubs.MuestraMensaje("La suma asegurada nueva debe ser menor");
            txtSumaInicial.setText(lblSumaInicial.getText());
        } else if (sumaInicialNueva < datos.sumaMinBAS) {
            genSubs.MuestraMensaje("La suma asegurada nueva debe ser mayor a " + datos.sumaMinBAS);
            txtSumaInicial.setText(lblSumaInicial.getText());

        } else {
            datos.sumaInicial = sumaInicialNueva;
            calculos.CalculaPrimasIniciales();
            calculos.ProyectaFondo();
            MuestraResultados();
        }
    }

    /**
     * Parses the four extra-premium fields and refuses percentages above 0 and below 100, because
     * percentages are entered as totals: GuardaExtraprimas stores 150 as 0.5 and 100 as 0.
     * Example: 150 passes, 80 fails, and blank counts as 0 and passes.
     */
    private void RevisaExtraPrimas()
    {
        ExtraprimaAnumero();
        txtMensaje = "";
        
        if (datos.epPorBAS<100 && datos.epPorBAS>0) {
            txtMensaje = txtMensaje + "La extraprima por millar básica debe ser mayor a cero";
        }

        if (datos.epPorACC<100  && datos.epPorACC>0) {
            txtMensaje = txtMensaje + "La extraprima por millar por accidentes debe ser mayor a cero";
        }

        if (datos.epPorINV<100  && datos.epPorINV>0) {
            txtMensaje = txtMensaje + "La extraprima por millar por invalidez debe ser mayor a cero";
        }
        
        // With valid values the equivalence button appears and the report buttons stay locked
        // until EPequivalente runs.
        if(txtMensaje=="")
        {
            btnCalcularEP.setVisible(true);
            btnReporte.setDisable(true);
            btnPresentacion.setDisable(true);
        }else
        {
            btnCalcularEP.setVisible(false);
            btnReporte.setDisable(false);
            btnPresentacion.setDisable(false);
            genSubs.MuestraMensaje(txtMensaje);
            
        }
        
        
        // hayExtraprimas becomes true when any of the four values is positive, and EPequivalente
        // reads it to decide whether to search.
        if(datos.epMillarBAS+datos.epPorBAS+datos.epPorACC+datos.epPorINV>0)
        {
            datos.hayExtraprimas = true;
        }else
        {
            datos.hayExtraprimas = false;
        }
        
        // The old equivalent no longer applies once the inputs change, so it is cleared.
        epEquivBAS.setText("");
        
        
    }
    
    /**
     * Turns a percentage extra premium on the base coverage into an equivalent per-thousand one.
     * It first quotes with coverage A, a fixed rate of 0.02 and no extra premiums, and takes
     * datos.sumaFinal as the target. Then, with the extra premiums back in place, it searches for
     * the base tariff at which datos.fondoFinal reaches that target. The result is added to the
     * per-thousand field, the percentage is cleared, and a final quote runs with the saved rate
     * and coverage restored.
     */
    public void EPequivalente()
    {
        GuardaExtraprimas();
        //----------Identifica cuál es la TarBAS equivalente a las extraprimas capturadas
        Boolean hayError = false;
        // The rate and coverage flag are saved here because the search replaces them, and both
        // exit paths restore them.
        Double tarBASoriginal = datos.tarMetaLife;
        tarBASmodificada = 0d;
        modificarTarBAS = false;
        Integer iterMax=0;
        int i;
        Double tasaAdiPesosFijaTemp = datos.tasaAdiPesosFija;
        Boolean coberturaAtemp = datos.coberturaA;
        datos.epPorBAStmp = 0d;
        datos.epMillarBAStmp = datos.epMillarBAS;
        Double fondoObjetivo;
        Double cotaSuperior;
        Double cotaInferior;
        
        // With no extra premiums or no percentage on the base coverage there is nothing to
        // convert, so the method quotes normally, unlocks the reports and returns.
        if(datos.hayExtraprimas==false || datos.epPorBAS<=0)
        {
            datos.tasaBasePesos = datos.tasaAdiPesosFija;
            Cotiza();
            btnReporte.setDisable(false);
            btnPresentacion.setDisable(false);
            return;
        }else
        {
            //---------Hay extraprima porcentual para TarBAS
            //--------Se calcula prima sin extraprima porcentual
            datos.coberturaA=true;
            // The reference quote runs with coverage A, a fixed rate of 0.02 and both base extra
            // premiums set to zero; their values are kept in the tmp fields.
            datos.tasaAdiPesosFija = 0.02;
            datos.epPorBAStmp = datos.epPorBAS;
            datos.epMillarBAStmp = datos.epMillarBAS;
            datos.epPorBAS = 0d;
            datos.epMillarBAS = 0d;

            Cotiza();
            
            //----------Corre cotización con extraprima por millar e identifica monto de fondo
            tarBASoriginal = datos.tarMetaLife;
            // The target and starting tariff come from the reference quote just run.
            fondoObjetivo = datos.sumaFinal;
            // Limit on steps for both the bracketing loop and the bisection loop.
            iterMax=30;
            cotaInferior=datos.tarMetaLife;
            cotaSuperior=datos.tarMetaLife*2;
            // The extra premiums are put back before searching, so each trial quote includes them.
            datos.epPorBAS = datos.epPorBAStmp;
            datos.epMillarBAS = datos.epMillarBAStmp;

            //---------Busca cota superior de métodos numéricos
            for (i=1;i<=iterMax;i++)
            {

                // Brackets the answer: step i tries (i + 1) times datos.tarMetaLife as the base
                // tariff, starting at twice it, until the fund reaches the target.
                cotaSuperior=(datos.tarMetaLife)*(i+1);

                tarBASmodificada = cotaSuperior;
                modificarTarBAS = true;
                Cotiza();

                // Stops at the first trial tariff whose fund meets or passes the target, leaving
                // that tariff as the upper bound.
                if(datos.fondoFinal>=fondoObjetivo)
                {
                    break;
                }

            }

            // i stays at or below iterMax only when the loop exited through break, meaning an
            // upper bound was found.
            if(i<=iterMax)
            {
                //---------Tiene cota superior y ahora inicia métodos numéricos
                for (i=1;i<=iterMax;i++)
                {
                    // Each step tries the midpoint of the bracket and halves it, so 30 steps
                    // shrink the bracket by a factor of about 2 to the 30th.
                    tarBASmodificada = (cotaSuperior+cotaInferior)/2;

                    Cotiza();

                    // Accepts a fund above the target by less than 1000; the extra Cotiza runs the
                    // same tariff once more before the loop ends.
                    if(datos.fondoFinal-fondoObjetivo>0 && datos.fondoFinal-fondoObjetivo<1000)
                    {
                        Cotiza();
                        break;
                    }

                    // A fund above the target lowers the upper bound, and a fund at or below it
                    // raises the lower bound.
                    if(datos.fondoFinal>fondoObjetivo)
                    {                    
                        cotaSuperior = tarBASmodificada;
                    }else
                    {
                        cotaInferior = tarBASmodificada;
                    }
                }
                // i passes iterMax when no step landed within 1000 above the target.
                if(i>iterMax)
                {
                    hayError = true;
                }

            }else
            {
                hayError= true;
            }

            // On failure the override is turned off, the saved rate and coverage are restored, the
            // reports stay locked and the fund reached is reported against the target.
            if(hayError)
            {
                btnReporte.setDisable(true);
                btnPresentacion.setDisable(true);
                modificarTarBAS = false;
                datos.tasaAdiPesosFija = tasaAdiPesosFijaTemp;
                datos.coberturaA = coberturaAtemp;
                txtMensaje = "No se logró el objetivo\r";
                txtMensaje = txtMensaje+"Fondo Final: "+ datos.fondoFinal+"\r";
                txtMensaje = txtMensaje+"Fondo Objetivo: "+ fondoObjetivo;
                genSubs.MuestraMensaje(txtMensaje);
                epEquivBAS.setText("");
                return;
            }else
            {
                // Success unlocks the reports that RevisaExtraPrimas locked.
                btnReporte.setDisable(false);
                btnPresentacion.setDisable(false);
            }

            //------------El valor de equivalencia se encuentra en (prima sin rec FP-recargo fijo)*1000/suma - tarBASoriginal                
            datos.epEquivBAS = ((datos.primaMetaLife-datos.recFijoMetaLife)*1000/datos.sumaInicial)-tarBASoriginal;
            
            //----------Valor calculado tiene que redondearse a 2 decimales
            datos.epEquivBAS = genSubs.Redondea(datos.epEquivBAS,2);
            
            // The equivalent is the premium without the fixed charge, per thousand of sum, minus
            // the original tariff. Example: premium 5,450, fixed charge 1,000, sum 1,000,000 and
            // original tariff 3.5 give 4,450 x 1000 / 1,000,000 - 3.5 = 0.95.
            epEquivBAS.setText(genSubs.FormatoNumDouble("#0.00", datos.epEquivBAS));
            
            //----------Pone claro mensaje
            txtMensaje = "";

            // The message states whether the equivalent is added to a per-thousand value the user
            // had already typed.
            if(datos.epMillarBAS>0)
            {
                txtMensaje = "La extraprima "+epPorBAS.getText()+"%\r";
                txtMensaje = txtMensaje + "es equivalente a "+ genSubs.FormatoNumDouble("#0.00", datos.epEquivBAS)+ " por millar\r";
                txtMensaje = txtMensaje + "y se agrega a la extraprima por millar capturada";

            }else
            {
                txtMensaje = "La extraprima "+epPorBAS.getText()+"%\r";
                txtMensaje = txtMensaje + "es equivalente a "+genSubs.FormatoNumDouble("#0.00", datos.epEquivBAS)+" por millar";
            }
            genSubs.MuestraMensaje(txtMensaje);

            //------------Carga valor en equivalente
            String epMillarTotal = "";
            // The new per-thousand value is the typed one plus the equivalent. Example: 2.00 plus
            // 0.95 shows 2.95.
            epMillarTotal = genSubs.FormatoNumDouble("###.##", datos.epMillarBAS+datos.epEquivBAS);
            epMillarBAS.setText(epMillarTotal);
            
            // Turning off the override and clearing the percentage before GuardaExtraprimas means
            // the final quote uses only the combined per-thousand surcharge.
            modificarTarBAS = false;
            epPorBAS.setText("");
            GuardaExtraprimas();
            datos.tasaAdiPesosFija = tasaAdiPesosFijaTemp;
            datos.coberturaA = coberturaAtemp;
            // Final quote with the converted surcharge, so the displayed results match the new
            // extra-premium fields.
            Cotiza();

        }                
    }

    /**
     * Reparses the fields, then turns each positive percentage into an offset from 100: 150
     * becomes 0.5 and 100 becomes 0, while the per-thousand value stays as typed. Because it
     * parses again on every call, calling it twice does not convert a value twice.
     */
    private void GuardaExtraprimas()
    {
        ExtraprimaAnumero();
        
        // Example: 250 typed becomes 250 / 100 - 1 = 1.5.
        if (datos.epPorBAS>0) {
            datos.epPorBAS=datos.epPorBAS/100-1;
        }

        if (datos.epPorACC>0) {
            datos.epPorACC=datos.epPorACC/100-1;
        }
        
        if (datos.epPorINV>0) {
            datos.epPorINV=datos.epPorINV/100-1;
        }
        

    }
        
    /**
     * Parses the four extra-premium fields into Datos with commas removed; a blank field gives 0.
     */
    private void ExtraprimaAnumero()
    {
        //---------Calcula extraprimas
        if (epMillarBAS.getText().equals("")) {
            datos.epMillarBAS=0d;
        } else {
            datos.epMillarBAS=Double.parseDouble(genSubs.QuitaComas(epMillarBAS.getText()));
        }

        if (epPorBAS.getText().equals("")) {
            datos.epPorBAS=0d;
        } else {
            datos.epPorBAS=Double.parseDouble(genSubs.QuitaComas(epPorBAS.getText()));
        }

        if (epPorACC.getText().equals("")) {
            datos.epPorACC=0d;
        } else {
            datos.epPorACC=Double.parseDouble(genSubs.QuitaComas(epPorACC.getText()));
        }
        
        if (epPorINV.getText().equals("")) {
            datos.epPorINV=0d;
        } else {
            datos.epPorINV=Double.parseDouble(genSubs.QuitaComas(epPorINV.getText()));
        }

    }

    
    /**
     * First-visit defaults: fills the goal, term, frequency and package combos, clears goal and
     * contribution data, and sets a 35-year-old male smoker in pesos with coverage A, the
     * optimistic scenario and 100% fixed fund. It also loads the rate and rule tables, the cost
     * and commission factors, the six scenario rates and empty extra premiums.
     */
    private void ValoresIniciales() {

        //-----Valores al iniciar
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);

        cmbMetas.getItems().clear();
        datos.lstMetas.clear();
        datos.lstMetas.add("Hogar");
        datos.lstMetas.add("Coche");
        datos.lstMetas.add("Educación");
        datos.lstMetas.add("Negocio");
        datos.lstMetas.add("Viaje");
        datos.lstMetas.add("Retiro");
        datos.lstMetas.add("Otra");
        cmbMetas.getItems().addAll(datos.lstMetas);
        cmbMetas.setValue("Hogar");
        metaSeleccionada = "Hogar";
        txtOtraMeta.setVisible(false);

        // Zeroes the sum and base premium that CargaDatosPrevios would otherwise show on a later
        // visit.
        datos.sumaInicial = 0d;
        datos.primaMetaLife = 0d;

        //-----------Plazo de pago
        cmbPlazoPago.getItems().clear();

        //-----------Si lo que se intenta cotizar es una opción por meta entonces sólo vitalicio
        if (datos.optOpcionCalculo.equals("Meta")) {
            // The Meta option offers only vitalicio, stored as a 99-year term.
            datos.lstPlazoPago.clear();
            datos.lstPlazoPago.add("vitalicio");
            cmbPlazoPago.getItems().addAll(datos.lstPlazoPago);
            cmbPlazoPago.setValue("vitalicio");
            datos.txtPlazoPago = "vitalicio";
            datos.plazoPago = 99;
        } else {
            datos.lstPlazoPago.clear();
            datos.lstPlazoPago.add("5 años");
            datos.lstPlazoPago.add("10 años");
            datos.lstPlazoPago.add("15 años");
            datos.lstPlazoPago.add("20 años");
            datos.lstPlazoPago.add("edad 60");
            datos.lstPlazoPago.add("edad 65");
            datos.lstPlazoPago.add("vitalicio");
            if (datos.optOpcionCalculo.equals("Prima")) {
                datos.lstPlazoPago.add("One Shot");
            }
            cmbPlazoPago.getItems().addAll(datos.lstPlazoPago);
            cmbPlazoPago.setValue("vitalicio");
            datos.txtPlazoPago = "vitalicio";
            datos.plazoPago = 99;
            // The term label and combo are shown for the other options, with vitalicio
            // preselected.
            lblPlazoPago.setVisible(true);
            cmbPlazoPago.setVisible(true);
            datos.txtPlazoPago = "vitalicio";
            datos.plazoPago = 99;
        }

        //-----------Costo de seguro, default es No
        datos.conCostoSeguro = false;
        // The cost-of-insurance report option starts unticked, both on screen and in Datos.
        conCostoSeguro.setSelected(false);

        //----------Forma de pago
        cmbFormaPago.getItems().clear();
        datos.lstFormaPago.clear();
        datos.lstFormaPago.add("Anual");
        datos.lstFormaPago.add("Semestral");
        datos.lstFormaPago.add("Trimestral");
        datos.lstFormaPago.add("Mensual");
        cmbFormaPago.getItems().addAll(datos.lstFormaPago);

        //-----------Si no es versión base y la opción es Prima inicia con One Shot
        if (datos.versionBase) {
            // The base version starts annual with the frequency editable; otherwise Prima starts
            // as One Shot with the frequency locked.
            cmbFormaPago.setValue("Anual");
            datos.formaPago = "Anual";
            cmbFormaPago.setDisable(false);
            datos.fraccionFPago = 1;
        } else {
            if (datos.optOpcionCalculo.equals("Prima")) {
                cmbPlazoPago.setValue("One Shot");
                datos.txtPlazoPago = "One Shot";
                cmbFormaPago.setDisable(true);
            } else {
                cmbFormaPago.setValue("Anual");
                datos.formaPago = "Anual";
                cmbFormaPago.setDisable(false);
            }
        }
        // The index matches Anual, the first item in the frequency list.
        datos.indexFormaPago = 0;

        //-----------Combo de paquete
        cmbPaquete.getItems().clear();
        datos.lstPaquete.clear();
        datos.lstPaquete.add("Retiro");
        datos.lstPaquete.add("Tu futuro");
        datos.lstPaquete.add("Mujer");
        datos.lstPaquete.add("Educación");
        cmbPaquete.getItems().addAll(datos.lstPaquete);
        cmbPaquete.setValue("Retiro");
        datos.paqueteSeleccionado = "Retiro";

        optFondoFijo.setVisible(false);
        optFondoVariable.setVisible(false);

        // Goal and contribution data are cleared both in the table and in Datos.
        listaMetas.clear();
        datos.lstAnoMeta.clear();
        datos.lstNombreMeta.clear();
        datos.lstImporteMeta.clear();
        datos.lstAnoAportacion.clear();
        datos.lstImporteAportacion.clear();
        txtAptAnual.setText("");
        txtRetiroProgramado.setText("");
        txtIniRetiroProgramado.setText("");
        txtFinRetiroProgramado.setText("");
        datos.impAptAnual = Double.valueOf(0);

        // Focus is requested again after clearing the name, so typing starts in the name field.
        txtNombre.requestFocus();
        Boolean.valueOf(txtNombre.isFocused());
        txtNombre.setText("");
        txtNombre.requestFocus();
        // The default age is stored in Datos as well, because ArmaCmbPlazoPago and the term rules
        // read datos.edad before the field loses focus.
        txtEdad.setText("35");
        datos.edad = 35;
        optMasculino.setSelected(true);
        optFuma.setSelected(true);
        optPesos.setSelected(true);
        optCoberturaA.setSelected(true);
        datos.coberturaA = true;
        optInvOptimista.setSelected(true);

        // The default split is 100% fixed fund, set both in the fields and as fractions in Datos,
        // so it passes the 100% check.
        txtPorFondoFijo.setText("100");
        txtPorPPRfijo.setText("0");
        txtPorCPEAfijo.setText("0");
        datos.porFondoFijo = 1d;
        datos.porPPRfijo = 0d;
        datos.porCPEAfijo = 0d;

        txtPorFondoVariable.setText("0");
        txtPorPPRvariable.setText("0");
        txtPorCPEAvariable.setText("0");
        datos.porFondoVar = 0d;
        datos.porPPRvar = 0d;
        datos.porCPEAvar = 0d;

        txtAnoMeta.setText("");
        txtImporteMeta.setText("");
        txtImporteAportacion.setText("");
        txtAnoAportacion.setText("");
        txtRetiroProgramado.setText("");
        txtIniRetiroProgramado.setText("");
        txtFinRetiroProgramado.setText("");

        ingresoAnual.setText("");
        nombreMenor.setText("");
        edadMenor.setText("");
        datos.primaAhorro = 0d;
        txtAhorro.setText("");

        optFondoFijo.setSelected(true);
        chkEP.setSelected(false);
        chkPASI.setSelected(false);
        chkMA.setSelected(false);
        chkDI.setSelected(false);
        chkTI.setSelected(false);
        chkGE.setSelected(false);
        lblPrimaEP.setVisible(false);
        lblPrimaPASI.setVisible(false);
        lblPrimaMA.setVisible(false);
        lblPrimaDI.setVisible(false);
        lblPrimaTI.setVisible(false);
        lblPrimaGE.setVisible(false);
        lblSumaEP.setVisible(false);
        lblSumaPASI.setVisible(false);
        lblSumaMA.setVisible(false);
        lblSumaDI.setVisible(false);
        lblSumaTI.setVisible(false);
        lblSumaGE.setVisible(false);

        lblAportacionFPago.setText("Aportación Anual de:");
        lblAportacionProgramada.setText("");

        datos.impAptAnual = Double.valueOf(0);

        //-----------Alinea a la derecha las columnas de importe
        tblImporteMeta.setStyle("-fx-alignment: CENTER-RIGHT");
        // Amount columns are right-aligned so the formatted numbers line up.
        tblImporteAportacion.setStyle("-fx-alignment: CENTER-RIGHT");

        // Sets the option title and the goal-term visibility now that the term is chosen.
        PosicionOpcionesCalculo();

        //----------Factores recargo y COI
        datos.recargoPrimaBAS = 0.12;
        // Cost and rule tables are loaded only on this first-visit path; later visits reuse what
        // Datos holds.
        datos.recargoAsset = 0.01;
        tablas.CargaCoiBAS();
        tablas.CargaCoiBeneficios();
        tablas.CargaFacSel();
        tablas.CargaReglas();
        tablas.CargaCastigoRescate();
        tablas.CargaRecargoPoliza();

        // Single cost rates for MA, DI and TI, which AsignaValoresCoi fills as zero vectors, and
        // the GE commissions for each currency.
        datos.coiMA = 0.067;
        datos.coiDI = 0.088;
        datos.coiTI = 0.12;
        datos.comisGEpesos = 0.20;
        datos.comisGEdls = 0.16;

        // Default base rates per currency; GuardaDatos replaces them with the chosen scenario's
        // fixed-fund rate.
        datos.tasaBasePesos = 0.055;
        datos.tasaBaseDls = 0.04;        
        // Order matters: GuardaDatos reads indexes 0, 2 and 4 for pesos and 1, 3 and 5 for
        // dollars, which the help texts also quote, for example 0.065 as 6.5%.
        datos.tasaFija.clear();
        datos.tasaVar.clear();
        
        datos.tasaFija.add(0.065);
        datos.tasaFija.add(0.04);
        datos.tasaFija.add(0.035);
        datos.tasaFija.add(0.03);
        datos.tasaFija.add(0.02);
        datos.tasaFija.add(0.02);
        
        // Variable-fund rates in the same order; for example, pesos average is index 2, 0.08,
        // shown as 8% by MuestraAyudaPromedioVar.
        datos.tasaVar.add(0.12);
        datos.tasaVar.add(0.04);
        datos.tasaVar.add(0.08);
        datos.tasaVar.add(0.03);
        datos.tasaVar.add(0.02);
        datos.tasaVar.add(0.02);
        
        // Yearly insured-sum increase rate kept in Datos for the calculation.
        datos.porIncSuma = 0.05;
        datos.txtAyuda = "";
        lblAyuda.setVisible(false);        
        
        nombreMenor.setVisible(false);
        edadMenor.setVisible(false);
        ingresoAnual.setVisible(true);
        
        //----Valores iniciales de extraprma
        datos.hayExtraprimas = false;
        // No extra premiums at the start, so the calculate button stays hidden until one is
        // entered.
        datos.epMillarBAS = 0d;
        datos.epPorBAS = 0d;
        datos.epPorACC = 0d;
        datos.epPorINV = 0d;
        datos.epEquivBAS = 0d;
        
        epMillarBAS.setText("");
        epPorBAS.setText("");
        epPorACC.setText("");
        epPorINV.setText("");
        epEquivBAS.setText("");
        btnCalcularEP.setVisible(false);
        
    }

    /**
     * Sets the mix flag in the Primordial data before running its calculation.
     */
    public void MixMetaLife()
    {
        datosPrimor.mixMeta = true;
        mixprimor.CalculaPrimordial();
    }

    /**
     * In reprojection mode, shows the new sum in the option field and the original sum in its
     * label. It then appends one more fixed rate to datos.tasaFija, after the entries already
     * there: 0.055 for a reprojection without new surcharges, 0.065 otherwise.
     */
    private void ValoresReproyeccion()
    {
        //--------En caso de ser una reproyección carga sumas y agrega tasa según recargos
        if(datos.reproyectaMetaLife)
        {
            txtImporteOpcion.setText(genSubs.FormatoNumDouble("###,###", datos.sumaNueva));
            lblSumaOriginal.setText(genSubs.FormatoNumDouble("###,###", datos.sumaOriginal));
        }
        if(datos.reproyectaMetaLife && datos.nuevosRecargos==false)
        {
            datos.tasaFija.add(0.055);
        }else
        {
            datos.tasaFija.add(0.065);
        }
    }

    /**
     * Reprojection mode hides the package, rendering and presentation controls, disables the goals
     * pane and the option amount, and shows the reprojection labels and the original sum; normal
     * mode does the reverse. The extra-premium controls are hidden when datos.conEPmetalife is
     * false, and the Primordial button is hidden in both modes.
     */
    private void InicializaVentana()
    {
        if(datos.reproyectaMetaLife)
        {
            lblPaquete.setVisible(false);
            cmbPaquete.setVisible(false);
            paneMetas.setDisable(true);
            chkRendimientos.setVisible(false);
            btnPresentacion.setVisible(false);
            lblReproyeccion.setVisible(true);
            lblReproyeccionDatosPer.setVisible(true);
            lblSumaNueva.setVisible(true);

            //------------Ocultar información de venta
            ingresoAnual.setVisible(false);
            lblSumaOriginal.setVisible(true);
            titSumaOriginal.setVisible(true);
            txtImporteOpcion.setDisable(true);

        }else
        {
            lblPaquete.setVisible(true);
            cmbPaquete.setVisible(true);
            paneMetas.setDisable(false);
            conCostoSeguro.setVisible(true);
            chkRendimientos.setVisible(true);
            btnPresentacion.setVisible(true);
            lblReproyeccion.setVisible(false);
            lblReproyeccionDatosPer.setVisible(false);
            lblSumaNueva.setVisible(false);
            ingresoAnual.setVisible(true);

            lblSumaOriginal.setVisible(false);
            titSumaOriginal.setVisible(false);
            txtImporteOpcion.setDisable(false);

        }
        
        if(datos.conEPmetalife==false)
        {
            OcultaExtraprimas();
        }
        
        // Hidden in both modes here; nothing in this controller shows it again.
        btnPrimordial.setVisible(false);
    }

    /**
     * Hides every extra-premium input, label and the separator line as a group.
     */
    private void OcultaExtraprimas()
    {
        epMillarBAS.setVisible(false);
        epPorBAS.setVisible(false);
        epPorACC.setVisible(false);
        epPorINV.setVisible(false);
        epEquivBAS.setVisible(false);
        btnCalcularEP.setVisible(false);
        titExtraprima.setVisible(false);
        titEPmillar.setVisible(false);
        titEPporcentaje.setVisible(false);
        titEPequivalente.setVisible(false);
        lineaExtraprima.setVisible(false);
        titEPvida.setVisible(false);
        titEPaccidentes.setVisible(false);
        titEPinvalidez.setVisible(false);
        
    }

    /**
     * The pane title names the option; any value other than Meta or Suma gets the Prima wording.
     */
    private void TituloOpcionCalculo()
    {
        if(datos.optOpcionCalculo.equals("Meta"))
        {
            paneDatosPersonales.setText("Datos personales y diseño del plan. Cotización por Meta de Ahorro.");
        }else if(datos.optOpcionCalculo.equals("Suma"))
        {
            paneDatosPersonales.setText("Datos personales y diseño del plan. Cotización por Suma Asegurada.");
        }else
        {
            paneDatosPersonales.setText("Datos personales y diseño del plan. Cotización por Prima.");
        }
    }

    /**
     * Titles the option amount field by option and shows the goal term only for Meta; Prima with
     * One Shot gets the single-premium title. It also shows the vectors button when
     * datos.conVectores is set.
     */
    private void PosicionOpcionesCalculo()
    {
        switch(datos.optOpcionCalculo)
        {
            case "Meta":
                titOpciones.setText("Meta de Ahorro");
                txtPlazoMeta.setVisible(true);
                break;
            case "Suma":
                titOpciones.setText("Suma Asegurada");             
                txtPlazoMeta.setVisible(false); 
                break;
            case "Prima":
                if(datos.txtPlazoPago.equals("One Shot"))
                {
                    titOpciones.setText("Prima única a pagar");                                        
                }else
                {
                    titOpciones.setText("Prima a pagar");                                                            
                }
                txtPlazoMeta.setVisible(false);               
                break;
        }
        
        //-------Ajusta el botón de vectores
        if(datos.conVectores)
        {
            btnVectores.setVisible(true);
        }else
        {
            btnVectores.setVisible(false);
        }
        
        
    }
        
    /**
     * Shows the fixed-fund optimistic rate for the currency, the same value as tasaFija entry 0 or
     * 1, in the help label placed beside the option.
     */
    public void MuestraAyudaOptimista()
    {
        //----------Muestra ayuda
        if(optPesos.isSelected())
        {
            datos.txtAyuda = "Tasa de inversión en fondo fijo 6.5%";
        }else
        {
            datos.txtAyuda = "Tasa de inversión en fondo fijo 4%";            
        }
        // Places the label 15 pixels to the right of the option; the option's y is relative to
        // paneEscenario, so the pane's y is added. Example: pane at 200 and option at 40 give y
        // 240.
        posX = optInvOptimista.getLayoutX()+optInvOptimista.getWidth()+15;
        posY = paneEscenario.getLayoutY();
        posY = posY+optInvOptimista.getLayoutY();

        lblAyuda.relocate(posX, posY);
        lblAyuda.setText(datos.txtAyuda);
        lblAyuda.setVisible(true);        
    }

    /**
     * Same placement for the variable-fund optimistic rate, the same value as tasaVar entry 0 or
     * 1.
     */
    public void MuestraAyudaOptimistaVar()
    {
        //----------Muestra ayuda
        if(optPesos.isSelected())
        {
            datos.txtAyuda = "Tasa de inversión en fondo variable 12%";
        }else
        {
            datos.txtAyuda = "Tasa de inversión en fondo variable 4%";            
        }
        posX = optInvOptimistaVar.getLayoutX()+optInvOptimistaVar.getWidth()+15;
        posY = paneEscenario.getLayoutY();
        posY = posY+optInvOptimistaVar.getLayoutY();

        lblAyuda.relocate(posX, posY);
        lblAyuda.setText(datos.txtAyuda);
        lblAyuda.setVisible(true);        
    }

    /**
     * Hides the help label, presumably when the pointer leaves an option.
     */
    public void OcultaAyuda()
    {
        lblAyuda.setVisible(false);        
    }

    /**
     * Average fixed-fund rate help, the same value as tasaFija entry 2 or 3.
     */
    public void MuestraAyudaPromedio()
    {
        //----------Muestra ayuda
        if(optPesos.isSelected())
        {
            datos.txtAyuda = "Tasa de inversión en fondo fijo 3.5%";
        }else
        {
            datos.txtAyuda = "Tasa de inversión en fondo fijo 3%";            
        }
        posX = optInvPromedio.getLayoutX()+optInvPromedio.getWidth()+15;
        posY = paneEscenario.getLayoutY();
        posY = posY+optInvPromedio.getLayoutY();
        
        lblAyuda.relocate(posX, posY);
        lblAyuda.setText(datos.txtAyuda);
        lblAyuda.setVisible(true);        
    }

    /**
     * Average variable-fund rate help, the same value as tasaVar entry 2 or 3.
     */
    public void MuestraAyudaPromedioVar()
    {
        //----------Muestra ayuda
        if(optPesos.isSelected())
        {
            datos.txtAyuda = "Tasa de inversión en fondo variable 8%";
        }else
        {
            datos.txtAyuda = "Tasa de inversión en fondo variable 3%";            
        }
        posX = optInvPromedioVar.getLayoutX()+optInvPromedioVar.getWidth()+15;
        posY = paneEscenario.getLayoutY();
        posY = posY+optInvPromedioVar.getLayoutY();
        
        lblAyuda.relocate(posX, posY);
        lblAyuda.setText(datos.txtAyuda);
        lblAyuda.setVisible(true);        
    }

    /**
     * Conservative fixed-fund rate help; both currencies show 2%, matching tasaFija entries 4 and
     * 5.
     */
    public void MuestraAyudaConservador()
    {
        //----------Muestra ayuda
        if(optPesos.isSelected())
        {
            datos.txtAyuda = "Tasa de inversión en fondo fijo 2%";
        }else
        {
            datos.txtAyuda = "Tasa de inversión en fondo fijo 2%";            
        }
        posX = optInvConservador.getLayoutX()+optInvConservador.getWidth()+15;
        posY = paneEscenario.getLayoutY();
        posY = posY+optInvConservador.getLayoutY();
        
        lblAyuda.relocate(posX, posY);
        lblAyuda.setText(datos.txtAyuda);
        lblAyuda.setVisible(true);        
    }

    /**
     * Conservative variable-fund rate help; both currencies show 2%, matching tasaVar entries 4
     * and 5.
     */
    public void MuestraAyudaConservadorVar()
    {
        //----------Muestra ayuda
        if(optPesos.isSelected())
        {
            datos.txtAyuda = "Tasa de inversión en fondo variable 2%";
        }else
        {
            datos.txtAyuda = "Tasa de inversión en fondo variable 2%";            
        }
        posX = optInvConservadorVar.getLayoutX()+optInvConservadorVar.getWidth()+15;
        posY = paneEscenario.getLayoutY();
        posY = posY+optInvConservadorVar.getLayoutY();
        
        lblAyuda.relocate(posX, posY);
        lblAyuda.setText(datos.txtAyuda);
        lblAyuda.setVisible(true);        
    }

       /**
        * Stores the current window in datos.myStage before replacing its scene with the vectors
        * view.
        */
       public void ImprimeVectores()
    {
        stage=(Stage) lblVersion.getScene().getWindow();        
        datos.myStage = stage;
        MuestraVentana("Vectores");
    }
    
    /**
     * Replays stored test cases for the current option. For each row it clears goals and
     * contributions, fills the personal fields, adds one goal and one contribution, and runs the
     * quote-pane validation. It then ticks every enabled rider except DI and TI, quotes, and adds
     * a result row to the report.
     */
    public void Robot() {
        ResultSet rs = null;

        // Report setup runs before the loop; RenResultado runs once per case and EscribeArchivo
        // runs after the loop.
        reporteRobot.EliminaArchivoAnterior();
        reporteRobot.RenTitulos();
        
        // The case table depends on the option: MetaPruebasPrima, MetaPruebasMeta or
        // MetaPruebasSuma.
        if(datos.optOpcionCalculo.equals("Prima"))
        {
            rs = tablas.CargaCasoMeta("MetaPruebasPrima");
        }else if(datos.optOpcionCalculo.equals("Meta"))
        {
            rs = tablas.CargaCasoMeta("MetaPruebasMeta");
            
        }else
        {
            rs = tablas.CargaCasoMeta("MetaPruebasSuma");

        }

        try {
            while (rs.next()) {
                // Each case starts with no goals or contributions, so rows from the previous case
                // cannot affect its checks.
                listaMetas.clear();
                datos.lstAnoMeta.clear();
                datos.lstNombreMeta.clear();
                datos.lstImporteMeta.clear();
                listaAportaciones.clear();
                datos.lstAnoAportacion.clear();
                datos.lstImporteAportacion.clear();
                
                // Opening the personal-data pane first means the goals pane opened below collapses
                // it, which sets paneCerrado to DatosPersonales.
                accMetaLife.setExpandedPane(paneDatosPersonales);
                datos.ID = rs.getInt("ID");
                if (datos.ID==13) {
                    txtMensaje="";
                }
                txtNombre.setText(rs.getString("nombre"));
                txtEdad.setText(rs.getString("edad"));
                if (rs.getString("sexo").equals("M")) {
                    optMasculino.setSelected(true);
                    optFemenino.setSelected(false);
                } else {
                    optMasculino.setSelected(false);
                    optFemenino.setSelected(true);
                }

                if (rs.getString("fuma").equals("S")) {
                    optFuma.setSelected(true);
                    optNoFuma.setSelected(false);
                } else {
                    optFuma.setSelected(false);
                    optNoFuma.setSelected(true);
                }

                if (rs.getString("coberturaA").equals("S")) {
                    optCoberturaA.setSelected(true);
                    optCoberturaB.setSelected(false);
                    datos.coberturaA = true;
                } else {
                    optCoberturaA.setSelected(false);
                    optCoberturaB.setSelected(true);
                    datos.coberturaA = false;
                }

                if (rs.getString("moneda").equals("P")) {
                    optPesos.setSelected(true);
                    optDolares.setSelected(false);
                } else {
                    optPesos.setSelected(false);
                    optDolares.setSelected(true);
                }

                if (rs.getString("optInversion").equals("O")) {
                    optInvOptimista.setSelected(true);
                    optInvPromedio.setSelected(false);
                    optInvConservador.setSelected(false);
                } else if (rs.getString("optInversion").equals("P")) {
                    optInvOptimista.setSelected(false);
                    optInvPromedio.setSelected(true);
                    optInvConservador.setSelected(false);
                } else {
                    optInvOptimista.setSelected(false);
                    optInvPromedio.setSelected(false);
                    optInvConservador.setSelected(true);
                }
                // The option amount goes in without separators; FormatoImporte adds them only when
                // the field loses focus.
                txtImporteOpcion.setText(rs.getString("importeOpcion"));
                if (datos.optOpcionCalculo.equals("Meta")) 
                {
                    txtPlazoMeta.setText(rs.getString("plazoMeta"));
                }

                txtPorFondoFijo.setText(rs.getString("porFondoFijo"));
                txtPorPPRfijo.setText(rs.getString("porPPRfijo"));
                txtPorCPEAfijo.setText(rs.getString("porCPEAfijo"));
                txtPorFondoVariable.setText(rs.getString("porFondoVariable"));
                txtPorPPRvariable.setText(rs.getString("porPPRvariable"));
                txtPorCPEAvariable.setText(rs.getString("porCPEAvariable"));

                // Term codes: 1 means One Shot, values below 99 are shown as N años (10 gives 10
                // años) and 99 or more means vitalicio.
                if (rs.getInt("plazoPago") == 1) {
                    cmbPlazoPago.setValue("One Shot");
                } else if (rs.getInt("plazoPago") < 99) {
                    cmbPlazoPago.setValue(rs.getInt("plazoPago") + " años");
                } else {
                    cmbPlazoPago.setValue("vitalicio");
                }

                // Setting the combos fires their listeners, which update the term and frequency in
                // Datos just as a user's choice would.
                cmbFormaPago.setValue(rs.getString("formaPago"));

                accMetaLife.setExpandedPane(paneMetas);
                cmbMetas.setValue(rs.getString("nombreMeta"));

                Integer tmpInt = rs.getInt("anoMeta");
                txtAnoMeta.setText(genSubs.FormatoNumInteger("###", tmpInt));
                tmpInt = rs.getInt("importeMeta");
                txtImporteMeta.setText(genSubs.FormatoNumInteger("###", tmpInt));

                // AgregarMetas validates as a user click would; an invalid goal shows a message
                // and is not added.
                AgregarMetas();
                tmpInt = rs.getInt("anoAportacion");
                txtAnoAportacion.setText(genSubs.FormatoNumInteger("###", tmpInt));
                tmpInt = rs.getInt("importeAportacion");
                txtImporteAportacion.setText(genSubs.FormatoNumInteger("###", tmpInt));
                // Contributions go through the same add path, including the blank-field check.
                AgregarAportaciones();
                tmpInt = rs.getInt("aptAnual");
                txtAptAnual.setText(genSubs.FormatoNumInteger("###", tmpInt));
                tmpInt = rs.getInt("retiroProgramado");
                txtRetiroProgramado.setText(genSubs.FormatoNumInteger("###", tmpInt));
                tmpInt = rs.getInt("iniRetiroProgramado");
                txtIniRetiroProgramado.setText(genSubs.FormatoNumInteger("###", tmpInt));
                tmpInt = rs.getInt("finRetiroProgramado");
                txtFinRetiroProgramado.setText(genSubs.FormatoNumInteger("###", tmpInt));

                // With paneCerrado set to DatosPersonales, this validates the personal data, saves
                // and quotes once before the riders are chosen.
                clicCotizacion();
                accMetaLife.setExpandedPane(paneCotizacion);

                // Ticks each rider that DeterminaCoberturasValidas left enabled and mirrors it in
                // Datos; DI and TI are left as they are.
                chkEP.setSelected(!chkEP.isDisable());
                datos.selEP = chkEP.isSelected();

                chkPASI.setSelected(!chkPASI.isDisable());
                datos.selPASI = chkPASI.isSelected();

                chkMA.setSelected(!chkMA.isDisable());
                datos.selMA = chkMA.isSelected();

                chkGE.setSelected(!chkGE.isDisable());
                datos.selGE = chkGE.isSelected();

                // The second quote includes the riders ticked above, and its results go into the
                // report row.
                Cotiza();
                reporteRobot.RenResultado();
            }
            // The result set is closed only after the last row has been read.
            rs.close();
        } catch (Exception e) {
            // Any exception ends the loop and is printed; the report is still written with the
            // cases completed so far.
            System.out.println(e.getClass().getName() + " tarPerfect: " + e.getMessage());
        }

        // Writes the report file after the loop, whether it finished normally or stopped on an
        // exception.
        reporteRobot.EscribeArchivo();
    }

}
