/*
 * Drives a JavaFX quote form for one plan or for a combination of plans. It collects the holder's
 * data, the currency, term and payment frequency, the BAS sum and the riders, and shows the
 * premiums that calculosvi produces. Inputs are written into datosvi fields and results are read
 * back from them, so the methods share data through that object rather than through arguments.
 * initialize lays out the controls and loads defaults or captured values, then attaches listeners
 * that send most edits through a clamping validator and then CalculaPrimas. In combination mode
 * each saved plan is a lstPlanesComb row mirrored at the same index in parallel datosvi lists.
 */
import java.net.URL;
import java.util.Arrays;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Separator;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.util.Callback;

public class CoberturasController implements Initializable {

    /**
     * The calls made on these collaborators, calculosvi.CalculaPrimas(),
     * cotizvi.ImprimeCotizacion() and presentadorTrad.GeneraPresentacionTrad(), take no arguments.
     * Anything they use from this screen has to be stored in datosvi before the call, and
     * GuardaDatos runs right before both of the last two.
     */
    private DatosVI datosvi = DatosVI.getInstance();
    private Datos datos = Datos.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private CalculosVI calculosvi = CalculosVI.getInstance();
    private Tablas tablas = Tablas.getInstance();
    private CotizVI cotizvi = CotizVI.getInstance();
    private PresentadorTrad presentadorTrad = PresentadorTrad.getInstance();

    /**
     * Set only in RegresaInicio, from lblVersion's window, just before MuestraVentana calls
     * stage.setScene on it.
     */
    Stage stage;
    Parent root;

    @FXML
    Label lblVersion;
    @FXML
    Label lblPlanSel;
    @FXML
    TextField nombreTitular;
    @FXML
    RadioButton optMasculino;
    @FXML
    RadioButton optFemenino;
    @FXML
    RadioButton optFuma;
    @FXML
    RadioButton optNoFuma;
    @FXML
    TextField edadReal;
    @FXML
    Label edadCalculo;
    @FXML
    ComboBox cmbMoneda;
    @FXML
    ComboBox cmbPlazo;
    @FXML
    ComboBox cmbFormaPago;

    @FXML
    Label lblPlazo;
    @FXML
    Label lblFormaPago;

    @FXML
    Label lblPlan;
    @FXML
    ComboBox cmbPlan;

    @FXML
    CheckBox chkPersonaClave;
    @FXML
    TextField ventaAnual;
    @FXML
    TextField gastoAnual;

    @FXML
    CheckBox chkEP;
    @FXML
    CheckBox chkPASI;
    @FXML
    CheckBox chkIMA;
    @FXML
    CheckBox chkDI;
    @FXML
    CheckBox chkTI;
    @FXML
    CheckBox chkEG;
    @FXML
    CheckBox chkGF;

    @FXML
    TextField sumaBAS;
    @FXML
    Label sumaEP;
    @FXML
    TextField sumaPASI;
    @FXML
    TextField sumaIMA;
    @FXML
    TextField sumaDI;
    @FXML
    TextField sumaTI;
    @FXML
    TextField sumaEG;
    @FXML
    Label sumaGF;

    @FXML
    Label primaBAS;
    @FXML
    Label primaEP;
    @FXML
    Label primaPASI;
    @FXML
    Label primaIMA;
    @FXML
    Label primaDI;
    @FXML
    Label primaTI;
    @FXML
    Label primaEG;
    @FXML
    Label primaGF;
    @FXML
    Label primaTOT;
    @FXML
    Label recargoFormaPago;
    @FXML
    Label primaFormaPago;

    @FXML
    Label lblRecargoFormaPago;
    @FXML
    Label lblPrimaFormaPago;

    @FXML
    TextField epMillarBAS;
    @FXML
    TextField epPorBAS;
    @FXML
    TextField epPorINV;
    @FXML
    TextField epPorACC;
    @FXML
    CheckBox chkSinInvalidez;

    @FXML
    CheckBox chkRango;
    @FXML
    Label lblDesde;
    @FXML
    TextField hastaAno;
    @FXML
    Label lblUnoEnUno;
    @FXML
    Label lblLuego;
    @FXML
    TextField rangoLuego;
    @FXML
    Label lblAnos;
    @FXML
    Button verCotizacion;

    @FXML
    Label lblTipoCambio;
    @FXML
    TextField tipoCambio;

    @FXML
    Button btnEdadEquiv;
    @FXML
    Pane paneEdadEquiv;

    @FXML
    TextField txtEdad1;
    @FXML
    TextField txtEdad2;
    @FXML
    TextField txtEdad3;
    @FXML
    TextField txtEdad4;
    @FXML
    TextField txtEdad5;

    @FXML
    RadioButton optMasculino1;
    @FXML
    RadioButton optMasculino2;
    @FXML
    RadioButton optMasculino3;
    @FXML
    RadioButton optMasculino4;
    @FXML
    RadioButton optMasculino5;

    @FXML
    RadioButton optFemenino1;
    @FXML
    RadioButton optFemenino2;
    @FXML
    RadioButton optFemenino3;
    @FXML
    RadioButton optFemenino4;
    @FXML
    RadioButton optFemenino5;

    @FXML
    RadioButton optFuma1;
    @FXML
    RadioButton optFuma2;
    @FXML
    RadioButton optFuma3;
    @FXML
    RadioButton optFuma4;
    @FXML
    RadioButton optFuma5;

    @FXML
    RadioButton optNoFuma1;
    @FXML
    RadioButton optNoFuma2;
    @FXML
    RadioButton optNoFuma3;
    @FXML
    RadioButton optNoFuma4;
    @FXML
    RadioButton optNoFuma5;


    @FXML
    Label txtEdadEquiv;
    @FXML
    Label txtEdadCalculo1;
    @FXML
    Label txtEdadCalculo2;
    @FXML
    Label txtEdadCalculo3;
    @FXML
    Label txtEdadCalculo4;
    @FXML
    Label txtEdadCalculo5;

    @FXML
    Button btnCalculaEdadEquivalente;
    @FXML
    CheckBox chkEdadEquiv;
    @FXML
    Button btnGuardar;

    @FXML
    Separator lineaHorizonte;
    @FXML
    Label titPrimaProteccion;
    @FXML
    Label titPrimaAhorro;
    @FXML
    Label lblPrimaProteccion;
    @FXML
    Label lblPrimaAhorro;

    @FXML
    Label lblOpcionesLiquidacion;
    @FXML
    ComboBox cmbOpcionesLiquidacion;
    @FXML
    Label titImporteLiquidacion;
    @FXML
    Label lblImporteLiquidacion;
    @FXML
    TextField importeRenta;
    @FXML
    RadioButton optDeducible;
    @FXML
    RadioButton optNoDeducible;
    @FXML
    TextField ingresoAnual;

    @FXML
    AnchorPane panelExtraPrimas;
    @FXML
    AnchorPane panelCombinacion;

    @FXML
    TableView<PlanesComb> tblPlanesComb;
    @FXML
    TableColumn colPlan;
    @FXML
    TableColumn colPlazo;
    @FXML
    TableColumn colPrima;

    @FXML
    Label lblPrimaTotComb;
    @FXML
    Button btnPresentacion;


    /**
     * Scratch fields shared by many methods. tmpInt, tmpDouble, valorTmp, sumaMinima, sumaMaxima,
     * edadMin and edadMax are overwritten by each validator, so no value carries over from one
     * handler to the next.
     */
    Integer idMonedaTmp;
    Integer edadMinima;
    Integer valorTmp;
    Integer tmpInt;
    Double tmpDouble;
    Boolean tmpBool;
    Integer sumaMinima;
    Integer sumaMaxima;
    Integer edadMin;
    Integer edadMax;
    Integer edadCan;
    /**
     * Carries validation text between methods, and an empty string means the last check passed.
     * RevisaLimitesEdad, ValidaExtraprimas, RevisaTipoCambio and the equivalent-age code reset and
     * fill it, and callers test it right after. ValidaPlanCombinado leaves "Ya existe" here for
     * GuardaEnTabla.
     */
    String txtMensaje;
    /**
     * Layout X positions chosen by ControlesUnPlan or ControlesCombinaPlanes and applied by
     * CoordenadaXcontroles; they stay null until one of those two runs.
     */
    Double lblPlazoX;
    Double cmbPlazoX;
    Double lblFormaPagoX;
    Double cmbFormaPagoX;
    Double lblPlanX;
    Double cmbPlanX;
    /**
     * Backs tblPlanesComb. Row i describes the same saved plan as index i of each datosvi list
     * ending in Comb, so every add, set or remove here is matched in those lists.
     */
    private final ObservableList<PlanesComb> lstPlanesComb = FXCollections.observableArrayList();
    /**
     * Row index shared by the combination methods. ValidaPlanCombinado sets it to a matching row,
     * and ArmaPlanCombinado and EliminaPlanCombinado set it from the table's focused row.
     */
    Integer indexComb;
    /**
     * True only while ValoresCapturados runs LlenaCombos. During that time ContinuaRevisionMoneda
     * skips DeterminaSumaMinima and ActualizaSumaBeneficios, so the restored sums are not reset to
     * minimums.
     */
    Boolean restauraCapturados = false;

    Integer edad1;
    Integer edad2;
    Integer edad3;
    Integer edad4;
    Integer edad5;

    String fuma1;
    String fuma2;
    String fuma3;
    String fuma4;
    String fuma5;

    String sexo1;
    String sexo2;
    String sexo3;
    String sexo4;
    String sexo5;

    /**
     * Computed ages for the five rows of the equivalent-age pane. A 0 marks a blank row, and
     * RevisaEdadEquivalente sets all five back to 0 before refilling them.
     */
    Integer edadCalculo1 = 0;
    Integer edadCalculo2 = 0;
    Integer edadCalculo3 = 0;
    Integer edadCalculo4 = 0;
    Integer edadCalculo5 = 0;
    Boolean errorEdadEquivalente;
    /**
     * Result of DeterminaEdadEquivalente, kept so GuardaEdadEquivalente can copy it into the
     * holder's age.
     */
    Integer edadEquivalente;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // Layout runs first, so the panels and combo positions for the chosen mode are in place
        // before any value is loaded into them.
        PosicionaControles();
        // primeraVez is cleared at the end of ValoresIniciales, so the defaults (age 35, male,
        // smoker) are written only on the first visit. Later visits show what datosvi already
        // holds.
        if (datosvi.primeraVez == true) DatosPersonalesDefault();
        // In combination mode RevisaPlazoSeleccionado is called directly because the term listener
        // is only attached further down. Without this call, the term chosen in
        // InicializaPlanesCombinados would not be evaluated.
        if (datosvi.combinaPlanes == true) {
            InicializaPlanesCombinados();
            RevisaPlazoSeleccionado();
            ArmaTablaPlanes();
        } else {
            ValoresIniciales();
            InicializaVentana();

        }

        // The selection listeners are attached after the initial values are set, so the setValue
        // calls made during start-up do not reach these handlers. The start-up path calls the
        // Revisa methods it needs directly, as LlenaCombos does with RevisaMonedaSeleccionada.
        cmbMoneda.getSelectionModel().selectedItemProperty()
                .addListener(new ChangeListener<String>() {
                    public void changed(ObservableValue ov, String t, String t1) {
                        RevisaMonedaSeleccionada();
                    }
                });

        cmbPlan.getSelectionModel().selectedItemProperty()
                .addListener(new ChangeListener<String>() {
                    public void changed(ObservableValue ov, String t, String t1) {
                        RevisaPlanSeleccionado();
                    }
                });

        cmbPlazo.getSelectionModel().selectedItemProperty()
                .addListener(new ChangeListener<String>() {
                    public void changed(ObservableValue ov, String t, String t1) {
                        RevisaPlazoSeleccionado();
                    }
                });

        cmbFormaPago.getSelectionModel().selectedItemProperty()
                .addListener(new ChangeListener<String>() {
                    public void changed(ObservableValue ov, String t, String t1) {
                        // The new value is stored before the call because
                        // RevisaFormaPagoSeleccionado and CalculaPrimaFormaPago read
                        // datosvi.formaPagoSel, not the combo box.
                        datosvi.formaPagoSel = t1;
                        RevisaFormaPagoSeleccionado();
                    }
                });

        cmbOpcionesLiquidacion.getSelectionModel().selectedItemProperty()
                .addListener(new ChangeListener<String>() {
                    public void changed(ObservableValue ov, String t, String t1) {
                        RevisaOpcionLiquidacionSeleccionado();
                    }
                });

        // Each focus listener acts only when its field loses focus (new value false). Formatting
        // and clamping therefore happen once the user leaves the field, not on every keystroke,
        // and the text stays unchecked while the field keeps focus.
        nombreTitular.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    FormatoTituloNombre();
                }
            }
        });

        edadReal.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    RevisaEdadReal();
                }
            }
        });

        tipoCambio.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    RevisaTipoCambio();
                }
            }
        });

        ingresoAnual.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaIngresoAnual();
                }
            }
        });

        ventaAnual.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaVentaAnual();
                }
            }
        });

        gastoAnual.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaGastoAnual();
                }
            }
        });

        sumaBAS.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaSumaBAS();
                }
            }
        });

        sumaPASI.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaSumaPASI();
                }
            }
        });

        sumaIMA.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaSumaIMA();
                }
            }
        });

        sumaDI.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaSumaDI();
                }
            }
        });

        sumaTI.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaSumaTI();
                }
            }
        });

        sumaEG.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaSumaEG();
                }
            }
        });

        epMillarBAS.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaEpMillarBAS();
                }
            }
        });

        epPorBAS.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaEpPorBAS();
                }
            }
        });

        epPorINV.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaEpPorINV();
                }
            }
        });

        epPorACC.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaEpPorACC();
                }
            }
        });

        importeRenta.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    ValidaRenta();
                }
            }
        });

        // All five age fields share one handler that recomputes every row. Editing any row
        // refreshes the others and clears the shown result.
        txtEdad1.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    RevisaEdadEquivalente();
                }
            }
        });
        txtEdad2.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    RevisaEdadEquivalente();
                }
            }
        });
        txtEdad3.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    RevisaEdadEquivalente();
                }
            }
        });
        txtEdad4.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    RevisaEdadEquivalente();
                }
            }
        });
        txtEdad5.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> arg0,
                                Boolean oldPropertyValue, Boolean newPropertyValue) {
                if (newPropertyValue == false) {
                    RevisaEdadEquivalente();
                }
            }
        });

        // Attaches KEY_TYPED filters from genSubs, each with a count argument: 3 for ages and year
        // ranges, 6 for the extra-premium fields, 9 for most sums and 10 for yearly sales and
        // expenses. The focus-loss validators still parse whatever text results.
        nombreTitular.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaLetras(100));
        edadReal.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        sumaBAS.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
        sumaPASI.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
        sumaIMA.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
        sumaDI.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
        sumaTI.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
        sumaEG.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
        importeRenta.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
        hastaAno.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        rangoLuego.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        ingresoAnual.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(9));
        ventaAnual.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(10));
        gastoAnual.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(10));
        epMillarBAS.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(6));
        epPorBAS.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(6));
        epPorINV.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(6));
        epPorACC.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(6));

        txtEdad1.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        txtEdad2.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        txtEdad3.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        txtEdad4.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
        txtEdad5.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3));
    }

    // EVENTOS
    private void RevisaMonedaSeleccionada() {
        // Skips calls made while the item list is empty, as it is between LlenaCombos clearing
        // cmbMoneda and refilling it.
        if (cmbMoneda.getItems().size() > 0) {
            datosvi.monedaSel = cmbMoneda.getValue().toString();
            // The literal "Dólares" must match the currency name in datosvi.lstNombreMoneda
            // exactly. Any other currency gets the peso prompts and hides the exchange-rate field.
            if (datosvi.monedaSel.equals("Dólares")) {
                ventaAnual.setPromptText("Ingresos anuales en " + datosvi.monedaSel);
                gastoAnual.setPromptText("Egresos anuales en " + datosvi.monedaSel);
            } else {
                ventaAnual.setPromptText("Ingresos anuales en pesos");
                gastoAnual.setPromptText("Egresos anuales en pesos");
            }
            if (datosvi.monedaSel.equals("Dólares")) {
                lblTipoCambio.setVisible(true);
                tipoCambio.setVisible(true);
                tipoCambio.setText(genSubs.FormatoNumDouble("##.##", datosvi.tipoCambioDolar));
            } else {
                lblTipoCambio.setVisible(false);
                tipoCambio.setVisible(false);
            }
            // In combination mode a currency change can discard every saved plan; in single-plan
            // mode it rebuilds the term list and the sums.
            if (datosvi.combinaPlanes == true) {
                RevisaMonedaCombinacion();
            } else {
                ContinuaRevisionMoneda();
            }
        }
    }

    /**
     * Saved rows are kept only while the selected currency equals monedaComb, the currency they
     * were saved in. Another currency, or an empty list, goes to ContinuarCambioDeMoneda, which
     * clears the rows and rebuilds the plan list. Example: two rows saved in "Dólares", then the
     * user picks another currency; both rows and all their parallel entries are emptied.
     */
    private void RevisaMonedaCombinacion() {
        if (datosvi.lstPlanComb.size() > 0) {
            if (!datosvi.monedaSel.equals(datosvi.monedaComb)) {
                ContinuarCambioDeMoneda();
            }
        } else {
            ContinuarCambioDeMoneda();
        }
    }

    /**
     * The sales and expense fields are shown only while persona clave is ticked. Hiding them
     * leaves their stored values in datosvi.
     */
    public void ClicPersonaClave() {
        datosvi.personaClave = chkPersonaClave.isSelected();
        if (datosvi.personaClave == true) {
            ventaAnual.setVisible(true);
            gastoAnual.setVisible(true);
        } else {
            ventaAnual.setVisible(false);
            gastoAnual.setVisible(false);
        }
    }

    private void ContinuarCambioDeMoneda() {
        // Rebuilds the plan list from the pairs in lstIdPlanMoneda and lstIdMonedaPlan. Each plan
        // offered in the new currency is kept in table order, and the first becomes the selected
        // plan. The currency needs at least one plan, since get(0) on an empty list throws.
        datosvi.idMonedaSel = genSubs.VlookUpStrInt(datosvi.monedaSel, datosvi.lstNombreMoneda, datosvi.lstIdMoneda);

        // Clearing datosvi's combination lists together with the table keeps index i of each in
        // step.
        BorraDatosComb();
        lstPlanesComb.clear();
        datosvi.lstNombrePlanComb.clear();
        cmbPlan.getItems().clear();
        for (int i = 0; i < datosvi.lstIdPlanMoneda.size(); i++) {
            if (datosvi.idMonedaSel == datosvi.lstIdMonedaPlan.get(i)) {
                datosvi.lstNombrePlanComb.add(genSubs.VlookUpIntStr(datosvi.lstIdPlanMoneda.get(i), datosvi.lstIdPlan, datosvi.lstNombrePlan));
            }
        }
        cmbPlan.getItems().addAll(datosvi.lstNombrePlanComb);
        // After start-up, this setValue notifies the plan listener, which runs
        // RevisaPlanSeleccionado for the new plan. During initialize that listener is not yet
        // attached.
        cmbPlan.setValue(datosvi.lstNombrePlanComb.get(0));
        datosvi.planSel = datosvi.lstNombrePlanComb.get(0);
        datosvi.idPlanSel = genSubs.VlookUpStrInt(datosvi.planSel, datosvi.lstNombrePlan, datosvi.lstIdPlan);
    }

    /**
     * Single-plan path after a currency change: it rebuilds the term list for the current plan and
     * currency, then picks which term to show.
     */
    private void ContinuaRevisionMoneda() {
        datosvi.idMonedaSel = genSubs.VlookUpStrInt(datosvi.monedaSel, datosvi.lstNombreMoneda, datosvi.lstIdMoneda);
        LlenaCmbPlazo();
        // On the first visit the first term is taken, and recargoFijo is looked up by plan and
        // currency in the same lists that hold minimum sums. CalculaPrimas later adds it to the
        // BAS premium.
        if (datosvi.primeraVez == true) {
            cmbPlazo.setValue(cmbPlazo.getItems().get(0));
            // "Vitalicio" is stored as plazoSel 100, and any other entry is parsed as a whole
            // number, so "20" gives 20. The branch below maps 100 back to "Vitalicio" when
            // restoring.
            if (cmbPlazo.getItems().get(0).toString().equals("Vitalicio")) {
                datosvi.plazoSel = 100;
            } else {
                datosvi.plazoSel = Integer.parseInt(cmbPlazo.getItems().get(0).toString());
            }
            datosvi.txtPlazoSel = cmbPlazo.getItems().get(0).toString();
            datosvi.recargoFijo = genSubs.VlookUp2IntInt(datosvi.idPlanSel, datosvi.idMonedaSel, datosvi.lstIdPlanSumaMin, datosvi.lstIdMonedaSumaMin, datosvi.lstRecFijo);
        } else {
            // A plan different from idPlanSelAnt resets to the first term. The same plan restores
            // the previous plazoSel into the combo, formatted with "##".
            if (datosvi.idPlanSel != datosvi.idPlanSelAnt) {
                if (cmbPlazo.getItems().get(0).toString().equals("Vitalicio")) {
                    datosvi.plazoSel = 100;
                } else {
                    datosvi.plazoSel = Integer.parseInt(cmbPlazo.getItems().get(0).toString());
                }
                cmbPlazo.setValue(cmbPlazo.getItems().get(0));
                datosvi.txtPlazoSel = cmbPlazo.getItems().get(0).toString();
            } else {
                if (datosvi.plazoSel == 100) {
                    cmbPlazo.setValue("Vitalicio");
                } else {
                    cmbPlazo.setValue(genSubs.FormatoNumInteger("##", datosvi.plazoSel));
                }
            }
        }
        // While captured values are being restored, the sums are left alone. Otherwise BAS is
        // reset to its minimum and the riders are rebuilt from it.
        if (!restauraCapturados) {
            DeterminaSumaMinima();
            ActualizaSumaBeneficios();
        }
        // Plan id 12 shows the liquidation controls here; ControlesHorizonte and ValoresCapturados
        // set their visibility for the other plans.
        if (datosvi.idPlanSel == 12) {
            lblOpcionesLiquidacion.setVisible(true);
            cmbOpcionesLiquidacion.setVisible(true);
            titImporteLiquidacion.setVisible(true);
            importeRenta.setVisible(true);
            lblImporteLiquidacion.setVisible(true);
        }
    }

    /**
     * Builds the term list from the rows of lstIdPlanClaves whose plan and currency equal the
     * current selection and whose smoker code is "NA" or "S"; rows with any other code are
     * skipped. Term 100 is listed as "Vitalicio" and the others as their number, in table order.
     * Callers treat item 0 as the default term.
     */
    private void LlenaCmbPlazo() {
        cmbPlazo.getItems().clear();
        datosvi.lstPlazo.clear();
        for (int i = 0; i < datosvi.lstIdPlanClaves.size(); i++) {
            if ((datosvi.idPlanSel == datosvi.lstIdPlanClaves.get(i))
                    && (datosvi.idMonedaSel == datosvi.lstIdMonedaClaves.get(i))
                    && (datosvi.lstFumaClaves.get(i).equals("NA") || datosvi.lstFumaClaves.get(i).equals("S"))) {
                if (datosvi.lstPlazoClaves.get(i) == 100) {
                    datosvi.lstPlazo.add("Vitalicio");
                } else {
                    datosvi.lstPlazo.add(datosvi.lstPlazoClaves.get(i).toString());
                }
            }
        }
        cmbPlazo.getItems().addAll(datosvi.lstPlazo);
    }

    /**
     * Only combination mode shows cmbPlan, so this runs on plan changes there. It maps the name to
     * an id, rebuilds the terms, selects the first one and refreshes the plan-12 controls. Setting
     * cmbPlazo's value also notifies the term listener, which runs the full recalculation.
     */
    private void RevisaPlanSeleccionado() {
        if (cmbPlan.getItems().size() > 0) {
            datosvi.planSel = cmbPlan.getValue().toString();
            datosvi.idPlanSel = genSubs.VlookUpStrInt(datosvi.planSel, datosvi.lstNombrePlan, datosvi.lstIdPlan);
            LlenaCmbPlazo();
            cmbPlazo.setValue(cmbPlazo.getItems().get(0));
            if (cmbPlazo.getItems().get(0).toString().equals("Vitalicio")) {
                datosvi.plazoSel = 100;
            } else {
                datosvi.plazoSel = Integer.parseInt(cmbPlazo.getItems().get(0).toString());
            }
            datosvi.txtPlazoSel = cmbPlazo.getItems().get(0).toString();
            ControlesHorizonte();
        }
    }

    /**
     * Main recalculation after a term change. The term is parsed first, then the plan-12 and
     * PerfectLife options are set. After that come the age check, the computed age, BAS reset to
     * its minimum, rider sums rebuilt from BAS and the plan 1 term 1 rule. Premiums are
     * recalculated and the quote button enabled only if no message remains.
     */
    private void RevisaPlazoSeleccionado() {
        if (cmbPlazo.getItems().size() > 0) {
            datosvi.txtPlazoSel = cmbPlazo.getValue().toString();
            if (datosvi.txtPlazoSel.equals("Vitalicio")) {
                datosvi.plazoSel = 100;
            } else {
                // Only numeric terms reach RevisaPlazoEP, which excludes EP for term 1;
                // "Vitalicio" leaves the EP choice as it was.
                datosvi.plazoSel = Integer.parseInt(datosvi.txtPlazoSel);
                RevisaPlazoEP();
            }

            // For plan id 12, term 50 forces the non-deductible option and locks both buttons.
            // Other terms unlock them, and only term 65 shows the yearly income field. In both
            // cases the resulting choice is copied into datosvi.
            if (datosvi.idPlanSel == 12) {
                if (datosvi.plazoSel == 50) {
                    optDeducible.setSelected(false);
                    optNoDeducible.setSelected(true);
                    optDeducible.setDisable(true);
                    optNoDeducible.setDisable(true);
                    ingresoAnual.setVisible(false);
                } else {
                    optDeducible.setDisable(false);
                    optNoDeducible.setDisable(false);
                    if (datosvi.plazoSel == 65) {
                        ingresoAnual.setVisible(true);
                    } else {
                        ingresoAnual.setVisible(false);
                    }
                }
                datosvi.optDeducible = optDeducible.isSelected();
                datosvi.optNoDeducible = optNoDeducible.isSelected();
            }
            // The persona clave box appears for PerfectLife only with terms 10, 15 or 20. For
            // other plans it keeps the visibility InicializaVentana gave it.
            if ("PerfectLife".equals(datosvi.planSel)) {
                if (datosvi.plazoSel==10||datosvi.plazoSel==15||datosvi.plazoSel==20){
                    chkPersonaClave.setVisible(true);
                }else{
                    chkPersonaClave.setVisible(false);
                }
            }

            RevisaLimitesEdad();
            DeterminaEdadCalculo();
            DeterminaSumaMinima();
            ActualizaSumaBeneficios();
            RevisaTempoLife1();
            // The message comes from RevisaLimitesEdad. When the age was out of range, that method
            // clamps the text and calls RevisaEdadReal, which re-runs RevisaLimitesEdad on the
            // corrected age and empties txtMensaje, so this test usually passes. Example: plan id
            // 10, term 65 and age 62 give a maximum of 60, the field becomes "60", and premiums
            // are then calculated for 60.
            if (txtMensaje.equals("") == false) {
                genSubs.MuestraMensaje(txtMensaje);
                verCotizacion.setDisable(true);
            } else {
                CalculaPrimas();
                verCotizacion.setDisable(false);
            }
        }
    }

    /**
     * Maps the selected option's text to a guarantee term through lstOpcionesLiquidacion and
     * lstPlazoGarantia. CalculaOpcionLiquidacion then uses that term to fetch the income factor.
     */
    private void RevisaOpcionLiquidacionSeleccionado() {
        if (cmbOpcionesLiquidacion.getItems().size() > 0) {
            datosvi.opcionLiquidacionSel = cmbOpcionesLiquidacion.getValue().toString();
            datosvi.garantiaSel = genSubs.VlookUpStrInt(datosvi.opcionLiquidacionSel, datosvi.lstOpcionesLiquidacion, datosvi.lstPlazoGarantia);
            CalculaOpcionLiquidacion();
        }
    }

    /**
     * Term 1 always excludes EP. Any other term ticks it again, overriding an earlier manual
     * untick.
     */
    private void RevisaPlazoEP() {
        if (datosvi.plazoSel == 1) {
            chkEP.setSelected(false);
            datosvi.selEP = false;
            sumaEP.setText("Excluido");
        } else {
            chkEP.setSelected(true);
            datosvi.selEP = true;
            datosvi.selEP = chkEP.isSelected();
            sumaEP.setText("Cubierto");
        }
    }

    /**
     * Maps the frequency name to an id and a number of instalments per year: Anual 1 and 1,
     * Semestral 2 and 2, Trimestral 3 and 4, Mensual 4 and 12. An unknown name leaves the previous
     * values. Anual sets no label text because CalculaPrimaFormaPago hides the instalment labels
     * for it.
     */
    private void RevisaFormaPagoSeleccionado() {
        if (datosvi.formaPagoSel.equals("Anual")) {
            datosvi.idFormaPagoSel = 1;
            datosvi.numPagos = 1;
        }
        if (datosvi.formaPagoSel.equals("Semestral")) {
            datosvi.idFormaPagoSel = 2;
            datosvi.numPagos = 2;
            lblPrimaFormaPago.setText("Prima semestral");
        }
        if (datosvi.formaPagoSel.equals("Trimestral")) {
            datosvi.idFormaPagoSel = 3;
            datosvi.numPagos = 4;
            lblPrimaFormaPago.setText("Prima trimestral");
        }
        if (datosvi.formaPagoSel.equals("Mensual")) {
            datosvi.idFormaPagoSel = 4;
            datosvi.numPagos = 12;
            lblPrimaFormaPago.setText("Prima mensual");
        }
        CalculaPrimaFormaPago();
        // For plan id 12 the instalment is also split into saving and protection parts. Both parts
        // depend on numPagos, so they are recomputed here.
        if (datosvi.idPlanSel == 12) {
            CalculaPrimaAhorro();
        }
    }

    /**
     * A blank age becomes "0", which is below any positive minimum and so is clamped by
     * RevisaLimitesEdad. Unlike RevisaPlazoSeleccionado, this method derives the computed age
     * before checking the limits.
     */
    private void RevisaEdadReal() {
        if (edadReal.getText().equals("")) {
            edadReal.setText("0");
        }
        datosvi.edadReal = Integer.parseInt(edadReal.getText().toString());
        DeterminaEdadCalculo();
        RevisaLimitesEdad();
        if (txtMensaje.equals("") == false) {
            genSubs.MuestraMensaje(txtMensaje);
            verCotizacion.setDisable(true);
        } else {
            CalculaPrimas();
            verCotizacion.setDisable(false);
        }
    }

    /**
     * Only dollar quotes use the exchange rate. A blank field becomes "0". Any rate under 15 shows
     * a message and disables the quote button; the value is stored in datosvi.tipoCambioDolar
     * before the check either way.
     */
    private void RevisaTipoCambio() {
        if (datosvi.monedaSel.equals("Dólares")) {
            if (tipoCambio.getText().equals("")) {
                tipoCambio.setText("0");
            }
            datosvi.tipoCambioDolar = Double.parseDouble(tipoCambio.getText().toString());
            if (datosvi.tipoCambioDolar < 15) {
                txtMensaje = "Proporcione un tipo de cambio mayor";
                genSubs.MuestraMensaje(txtMensaje);
                verCotizacion.setDisable(true);
            } else {
                txtMensaje = "";
                datosvi.tipoCambioDolar = Double.parseDouble(tipoCambio.getText().toString());
                CalculaPrimas();
                verCotizacion.setDisable(false);
            }
        }
    }

    /**
     * The female and non-smoker flags are set as the complements of the male and smoker buttons,
     * then coded as "M"/"F" and "S"/"N". CalculaOpcionLiquidacion passes these codes to
     * tablas.CargaFacRenta. The computed age depends on both flags, so it is redone before the
     * premiums.
     */
    public void CambiaSexoFuma() {
        datosvi.optMasculino = optMasculino.isSelected();
        datosvi.optFemenino = !datosvi.optMasculino;
        datosvi.optFuma = optFuma.isSelected();
        datosvi.optNoFuma = !datosvi.optFuma;
        if (datosvi.optFuma == true) {
            datosvi.fuma = "S";
        } else {
            datosvi.fuma = "N";
        }
        if (datosvi.optMasculino == true) {
            datosvi.sexo = "M";
        } else {
            datosvi.sexo = "F";
        }
        DeterminaEdadCalculo();
        CalculaPrimas();
    }

    public void CambiaOpcionRetiro() {
        datosvi.optDeducible = optDeducible.isSelected();
        datosvi.optNoDeducible = optNoDeducible.isSelected();
    }

    /**
     * Shows or hides the six year-range controls with the check box and stores the choice. The
     * range numbers are only read and checked in CotizacionIndividual.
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

    // FUNCIONES
    private void DeterminaEdadCalculo() {
        Integer reduccion = 0;
        edadMinima = genSubs.VlookUpStrIntInt("BAS", datosvi.idPlanSel, datosvi.lstIdBeneficio, datosvi.lstIdPlanEdad, datosvi.lstEdadMin);
        if (datosvi.plazoSel != 65 && datosvi.plazoSel != 60 && datosvi.plazoSel != 50 && datosvi.plazoSel != 55) {
            if (datosvi.idPlanSel != 6 && datosvi.idPlanSel != 8) {
                if (datosvi.optMasculino == true && datosvi.optFuma == true) {
                    reduccion = 0;
                }
                if (datosvi.optMasculino == true && datosvi.optFuma == false) {
                    reduccion = 2;
                }
                if (datosvi.optFemenino == true && datosvi.optFuma == true) {
                    reduccion = 3;
                }
                if (datosvi.optFemenino == true && datosvi.optFuma == false) {
                    reduccion = 5;
                }
            } else {
                if (datosvi.optMasculino == true && datosvi.optFuma == true) {
                    reduccion = 0;
                }
                if (datosvi.optMasculino == true && datosvi.optFuma == false) {
                    reduccion = 2;
                }
                if (datosvi.optFemenino == true && datosvi.optFuma == true) {
                    reduccion = 3;
                }
                if (datosvi.optFemenino == true && datosvi.optFuma == false) {
                    reduccion = 5;
                }
            }
        } else {
            reduccion = 0;
        }
        datosvi.edadCalculo = datosvi.edadReal - reduccion;
        if (datosvi.edadCalculo < edadMinima) {
            datosvi.edadCalculo = edadMinima;
        }
        // Plan id 10 has its own floor. Up to real age 15 the unreduced real age is used; above
        // that, the computed age is never below 15. Example: real age 16, female non-smoker, gives
        // 11, which this step raises to 15.
        if (datosvi.idPlanSel == 10) {
            if (datosvi.edadReal <= 15) {
                datosvi.edadCalculo = datosvi.edadReal;
            } else {
                if (datosvi.edadCalculo < 15) {
                    datosvi.edadCalculo = 15;
                }
            }
        }
        edadCalculo.setText(datosvi.edadCalculo.toString());
    }

    // EVENTOS
    private void ValidaIngresoAnual() {
        if (ingresoAnual.getText().equals("")) {
            datosvi.ingresoAnual = 0.0;
        } else {
            tmpDouble = Double.parseDouble(genSubs.QuitaComas(ingresoAnual.getText().toString()));
            datosvi.ingresoAnual = tmpDouble;
            ingresoAnual.setText(genSubs.FormatoNumDouble("###,###", datosvi.ingresoAnual));
        }
    }

    /**
     * Unlike ValidaIngresoAnual, a blank field becomes "0" here, so the field shows a number once
     * the user leaves it.
     */
    private void ValidaVentaAnual() {
        if (ventaAnual.getText().equals("")) {
            ventaAnual.setText("0");
        }
        tmpDouble = Double.parseDouble(genSubs.QuitaComas(ventaAnual.getText().toString()));
        datosvi.ventaAnual = tmpDouble;
        ventaAnual.setText(genSubs.FormatoNumDouble("###,###", datosvi.ventaAnual));
    }

    private void ValidaGastoAnual() {
        if (gastoAnual.getText().equals("")) {
            gastoAnual.setText("0");
        }
        tmpDouble = Double.parseDouble(genSubs.QuitaComas(gastoAnual.getText().toString()));
        datosvi.gastoAnual = tmpDouble;
        gastoAnual.setText(genSubs.FormatoNumDouble("###,###", datosvi.gastoAnual));
    }

    /**
     * Raises BAS to the minimum for the plan and currency; plan id 10 with term 5 uses a lookup
     * that also keys on the term. There is no upper limit. Example: 50,000 typed against a minimum
     * of 100,000 is stored and shown as 100,000. ActualizaSumaBeneficios then rebuilds every rider
     * sum from the new BAS and recalculates the premiums.
     */
    private void ValidaSumaBAS() {
        if (sumaBAS.getText().equals("")) {
            sumaBAS.setText("0");
        }
        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaBAS.getText().toString()));
        datosvi.sumaBAS = tmpInt;
        if (datosvi.idPlanSel == 10 && datosvi.plazoSel == 5) {
            sumaMinima = genSubs.VlookUp3IntInt(datosvi.idPlanSel, datosvi.idMonedaSel, datosvi.plazoSel, datosvi.lstIdPlanSumaMin, datosvi.lstIdMonedaSumaMin, datosvi.lstPlazoSumaMin, datosvi.lstSumaMin);
        } else {
            sumaMinima = genSubs.VlookUp2IntInt(datosvi.idPlanSel, datosvi.idMonedaSel, datosvi.lstIdPlanSumaMin, datosvi.lstIdMonedaSumaMin, datosvi.lstSumaMin);
        }
        if (tmpInt < sumaMinima) {
            datosvi.sumaBAS = sumaMinima;
        }
        sumaBAS.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS));
        ActualizaSumaBeneficios();
    }

    /**
     * Clamps the PASI sum in this order: no more than BAS, at least the PASI minimum, no more than
     * the PASI maximum when that maximum is positive, then no more than BAS again. The BAS cap
     * therefore wins over the minimum. Example: BAS 200,000 with a minimum of 300,000 gives
     * 300,000 at the second step and 200,000 at the last.
     */
    private void ValidaSumaPASI() {
        if (sumaPASI.getText().equals("")) {
            sumaPASI.setText("0");
        }
        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaPASI.getText().toString()));
        datosvi.sumaPASI = tmpInt;
        if (datosvi.sumaPASI > datosvi.sumaBAS) {
            datosvi.sumaPASI = datosvi.sumaBAS;
        }
        sumaMinima = genSubs.VlookUpStrIntInt("PASI", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
        if (datosvi.sumaPASI < sumaMinima) {
            datosvi.sumaPASI = sumaMinima;
        }
        sumaMaxima = genSubs.VlookUpStrIntInt("PASI", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
        if (datosvi.sumaPASI > sumaMaxima && sumaMaxima > 0) {
            datosvi.sumaPASI = sumaMaxima;
        }
        if (datosvi.sumaPASI > datosvi.sumaBAS) {
            datosvi.sumaPASI = datosvi.sumaBAS;
        }
        sumaPASI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaPASI));
        CalculaPrimas();
    }

    /**
     * IMA uses the "ACC" limits, which the DI and TI validators share; the clamping order is the
     * same as for PASI.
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
        sumaMinima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
        if (datosvi.sumaIMA < sumaMinima) {
            datosvi.sumaIMA = sumaMinima;
        }
        sumaMaxima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
        if (datosvi.sumaIMA > sumaMaxima && sumaMaxima > 0) {
            datosvi.sumaIMA = sumaMaxima;
        }
        if (datosvi.sumaIMA > datosvi.sumaBAS) {
            datosvi.sumaIMA = datosvi.sumaBAS;
        }
        sumaIMA.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaIMA));
        CalculaPrimas();
    }

    /**
     * Same clamping as ValidaSumaIMA, against the shared "ACC" limits.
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
        sumaMinima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
        if (datosvi.sumaDI < sumaMinima) {
            datosvi.sumaDI = sumaMinima;
        }
        sumaMaxima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
        if (datosvi.sumaDI > sumaMaxima && sumaMaxima > 0) {
            datosvi.sumaDI = sumaMaxima;
        }
        if (datosvi.sumaDI > datosvi.sumaBAS) {
            datosvi.sumaDI = datosvi.sumaBAS;
        }
        sumaDI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaDI));
        CalculaPrimas();
    }

    /**
     * Same clamping as ValidaSumaIMA, against the shared "ACC" limits.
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
        sumaMinima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
        if (datosvi.sumaTI < sumaMinima) {
            datosvi.sumaTI = sumaMinima;
        }
        sumaMaxima = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
        if (datosvi.sumaTI > sumaMaxima && sumaMaxima > 0) {
            datosvi.sumaTI = sumaMaxima;
        }
        if (datosvi.sumaTI > datosvi.sumaBAS) {
            datosvi.sumaTI = datosvi.sumaBAS;
        }
        sumaTI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaTI));
        CalculaPrimas();
    }

    /**
     * Same clamping order as PASI, against the "EG" limits; a maximum of 0 means no upper limit.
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
        sumaMinima = genSubs.VlookUpStrIntInt("EG", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
        if (datosvi.sumaEG < sumaMinima) {
            datosvi.sumaEG = sumaMinima;
        }
        sumaMaxima = genSubs.VlookUpStrIntInt("EG", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
        if (datosvi.sumaEG > sumaMaxima && sumaMaxima > 0) {
            datosvi.sumaEG = sumaMaxima;
        }
        if (datosvi.sumaEG > datosvi.sumaBAS) {
            datosvi.sumaEG = datosvi.sumaBAS;
        }
        sumaEG.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaEG));
        CalculaPrimas();
    }

    /**
     * The per-thousand extra premium is stored as typed, with no scaling and no comma removal. All
     * four extra-premium values are then checked together.
     */
    private void ValidaEpMillarBAS() {
        if (epMillarBAS.getText().equals("")) {
            epMillarBAS.setText("0");
        }
        tmpDouble = Double.parseDouble(epMillarBAS.getText().toString());
        datosvi.epMillarBAS = tmpDouble;
        ValidaExtraprimas();
    }

    /**
     * Percent fields are stored as fractions, so "150" becomes 1.5, which ValidaExtraprimas
     * compares against 1.
     */
    private void ValidaEpPorBAS() {
        if (epPorBAS.getText().equals("")) {
            epPorBAS.setText("0");
        }
        tmpDouble = Double.parseDouble(epPorBAS.getText().toString());
        datosvi.epPorBAS = tmpDouble / 100;
        ValidaExtraprimas();
    }

    private void ValidaEpPorINV() {
        if (epPorINV.getText().equals("")) {
            epPorINV.setText("0");
        }
        tmpDouble = Double.parseDouble(epPorINV.getText().toString());
        datosvi.epPorINV = tmpDouble / 100;
        ValidaExtraprimas();
    }

    private void ValidaEpPorACC() {
        if (epPorACC.getText().equals("")) {
            epPorACC.setText("0");
        }
        tmpDouble = Double.parseDouble(epPorACC.getText().toString());
        datosvi.epPorACC = tmpDouble / 100;
        ValidaExtraprimas();
    }

    /**
     * A percentage extra premium must be either 0 (none) or above 100%; fractions in (0, 1] are
     * rejected. Typing 50 stores 0.5 and gives a message, while 150 stores 1.5 and passes.
     * Messages for several fields are joined with "\r", and any message disables both output
     * buttons. Premiums are recalculated only when the check passes.
     */
    private void ValidaExtraprimas() {

        txtMensaje = "";
        if (datosvi.epPorBAS > 0 && datosvi.epPorBAS <= 1) {
            txtMensaje = "La extraprima vida debe ser mayor a 100%\r";
        }
        if (datosvi.epPorINV > 0 && datosvi.epPorINV <= 1) {
            txtMensaje = txtMensaje + "La extraprima por invalidez debe ser mayor a 100%\r";
        }
        if (datosvi.epPorACC > 0 && datosvi.epPorACC <= 1) {
            txtMensaje = txtMensaje + "La extraprima por accidentes debe ser mayor a 100%";
        }
        if (txtMensaje.equals("") == false) {
            genSubs.MuestraMensaje(txtMensaje);
            btnPresentacion.setDisable(true);
            verCotizacion.setDisable(true);
        } else {
            btnPresentacion.setDisable(false);
            verCotizacion.setDisable(false);
            CalculaPrimas();
        }
        // chkSinInvalidez is usable only while at least one extra premium, per thousand or
        // percent, is non-zero. hayExtraprimas records the same condition in datosvi.
        if (datosvi.epMillarBAS > 0 || datosvi.epPorBAS > 0 || datosvi.epPorINV > 0 || datosvi.epPorACC > 0) {
            chkSinInvalidez.setDisable(false);
            datosvi.hayExtraprimas = true;
        } else {
            chkSinInvalidez.setDisable(true);
            datosvi.hayExtraprimas = false;
        }
    }

    /**
     * Works backwards from a wanted income to BAS: income divided by facRenta, times 1000, rounded
     * to a whole number. For currency id 5 that amount is then divided by the growth used in
     * CalculaOpcionLiquidacion, 1 + (term − real age − 1) × 0.05, and truncated. Example: income
     * 10,000, factor 50, term 65 and age 35 give 200,000, then 200,000 / 2.45 = 81,632.65, stored
     * as 81,632. ValidaSumaBAS then enforces the minimum.
     */
    private void ValidaRenta() {
        if (importeRenta.getText().equals("")) {
            importeRenta.setText("0");
        }
        datosvi.importeRenta = Double.parseDouble(genSubs.QuitaComas(importeRenta.getText().toString()));
        tmpDouble = datosvi.importeRenta / datosvi.facRenta * 1000;
        tmpDouble = genSubs.Redondea(tmpDouble, 0);
        if (datosvi.idMonedaSel == 5) {
            //Si el contrato es en pesos se agrega el bono del 5% anual
            Double sumaAlcanzada = tmpDouble;
            tmpDouble = sumaAlcanzada / (1 + ((datosvi.plazoSel - datosvi.edadReal - 1) * 0.05));
            datosvi.sumaBAS = tmpDouble.intValue();
        } else {
            datosvi.sumaBAS = tmpDouble.intValue();
        }
        sumaBAS.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS));
        ValidaSumaBAS();
    }

    // FUNCIONES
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

        if (datosvi.selEP == true) {
            ActualizaSumaEP();
        }

        CalculaPrimas();
    }

    /**
     * Returns 0 for an unselected rider. For a selected one it starts from BAS and lowers it to
     * the rider maximum when that maximum is positive. It then uses the minimum if the previous
     * sum passed in, not the capped value, was below it. Example: BAS 500,000, maximum 300,000,
     * minimum 50,000: a previous 400,000 gives 300,000, and a previous 20,000 gives 50,000.
     */
    private Integer ActualizaSumaCobertura(Boolean selCobertura, Integer sumaCobertura, String idCobertura) {
        Integer sumaAsegurada;
        if (selCobertura == true) {
            sumaAsegurada = datosvi.sumaBAS;
            valorTmp = genSubs.VlookUpStrIntInt(idCobertura, datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (sumaAsegurada > valorTmp && valorTmp > 0) {
                sumaAsegurada = valorTmp;
            }
            valorTmp = genSubs.VlookUpStrIntInt(idCobertura, datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMinBeneficio);
            if (sumaCobertura < valorTmp) {
                sumaAsegurada = valorTmp;
            }
        } else {
            sumaAsegurada = 0;
        }
        return sumaAsegurada;
    }

    private void ActualizaSumaEP() {
        // Sums BAS, the GF sum and recargoFijo as a double. Example: BAS 200,000, GF 50,000 and a
        // surcharge of 300 give 250,300.0.
        datosvi.sumaEP = (datosvi.sumaBAS + datosvi.sumaGF + datosvi.recargoFijo) * 1.0;
    }

    // EVENTOS
    public void ValidaEP() {
        datosvi.selEP = chkEP.isSelected();
        sumaEP.setVisible(true);
        if (chkEP.isSelected() == true) {
            ActualizaSumaEP();
            sumaEP.setText("Cubierto");
        } else {
            sumaEP.setText("Excluido");
        }
        CalculaPrimas();
    }

    /**
     * Ticking PASI sets its sum to BAS, capped at the PASI maximum when that is positive. The
     * minimum is applied by ValidaSumaPASI or ActualizaSumaBeneficios. Unticking only hides the
     * field before the recalculation.
     */
    public void ValidaPASI() {
        datosvi.selPASI = chkPASI.isSelected();
        if (chkPASI.isSelected() == true) {
            datosvi.sumaPASI = datosvi.sumaBAS;
            sumaPASI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaPASI));
            sumaPASI.setVisible(true);
            valorTmp = genSubs.VlookUpStrIntInt("PASI", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaPASI > valorTmp && valorTmp > 0) {
                datosvi.sumaPASI = valorTmp;
                sumaPASI.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        } else {
            sumaPASI.setVisible(false);
        }
        CalculaPrimas();
    }

    /**
     * IMA, DI and TI exclude each other. Ticking one unticks the other two and zeroes their flags,
     * sums and premiums, so at most one accident rider is priced. ValidaAccidentes then gives the
     * ticked one its starting sum.
     */
    public void ClicIMA() {
        if (chkIMA.isSelected() == true) {
            sumaIMA.setVisible(true);
            primaIMA.setVisible(true);
            datosvi.selIMA = true;
            chkDI.setSelected(false);
            sumaDI.setVisible(false);
            primaDI.setVisible(false);
            datosvi.selDI = false;
            datosvi.sumaDI = 0;
            datosvi.primaDI = 0.0;
            chkTI.setSelected(false);
            sumaTI.setVisible(false);
            primaTI.setVisible(false);
            datosvi.selTI = false;
            datosvi.sumaTI = 0;
            datosvi.primaTI = 0.0;
        } else {
            sumaIMA.setVisible(false);
            primaIMA.setVisible(false);
            datosvi.sumaIMA = 0;
            datosvi.primaIMA = 0.0;
        }
        ValidaAccidentes();
    }

    /**
     * Mirror of ClicIMA, with DI as the rider that is kept.
     */
    public void ClicDI() {
        if (chkDI.isSelected() == true) {
            sumaDI.setVisible(true);
            primaDI.setVisible(true);
            datosvi.selDI = true;
            chkIMA.setSelected(false);
            sumaIMA.setVisible(false);
            primaIMA.setVisible(false);
            datosvi.selIMA = false;
            datosvi.sumaIMA = 0;
            datosvi.primaIMA = 0.0;
            chkTI.setSelected(false);
            sumaTI.setVisible(false);
            primaTI.setVisible(false);
            datosvi.selTI = false;
            datosvi.sumaTI = 0;
            datosvi.primaTI = 0.0;
        } else {
            sumaDI.setVisible(false);
            primaDI.setVisible(false);
            datosvi.sumaDI = 0;
            datosvi.primaDI = 0.0;
        }
        ValidaAccidentes();
    }

    /**
     * Mirror of ClicIMA, with TI as the rider that is kept.
     */
    public void ClicTI() {
        if (chkTI.isSelected() == true) {
            sumaTI.setVisible(true);
            primaTI.setVisible(true);
            datosvi.selTI = true;
            chkDI.setSelected(false);
            sumaDI.setVisible(false);
            primaDI.setVisible(false);
            datosvi.selDI = false;
            datosvi.sumaDI = 0;
            datosvi.primaDI = 0.0;
            chkIMA.setSelected(false);
            sumaIMA.setVisible(false);
            primaIMA.setVisible(false);
            datosvi.selIMA = false;
            datosvi.sumaIMA = 0;
            datosvi.primaIMA = 0.0;
        } else {
            sumaTI.setVisible(false);
            primaTI.setVisible(false);
            datosvi.sumaTI = 0;
            datosvi.primaTI = 0.0;
        }
        ValidaAccidentes();
    }

    /**
     * Each ticked accident rider gets BAS as its sum, capped at the shared "ACC" maximum when
     * positive, overwriting any typed sum. When none of the three is ticked, all three flags, sums
     * and premiums are zeroed so the total in CalculaPrimas does not carry old values.
     */
    private void ValidaAccidentes() {
        if (chkIMA.isSelected()) {
            datosvi.selIMA = true;
            datosvi.sumaIMA = datosvi.sumaBAS;
            sumaIMA.setVisible(true);
            primaIMA.setVisible(true);
            sumaIMA.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaIMA));
            valorTmp = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaIMA > valorTmp && valorTmp > 0) {
                datosvi.sumaIMA = valorTmp;
                sumaIMA.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        }
        if (chkDI.isSelected() == true) {
            datosvi.selDI = true;
            datosvi.sumaDI = datosvi.sumaBAS;
            sumaDI.setVisible(true);
            primaDI.setVisible(true);
            sumaDI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaDI));
            valorTmp = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaDI > valorTmp && valorTmp > 0) {
                datosvi.sumaDI = valorTmp;
                sumaDI.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        }
        if (chkTI.isSelected() == true) {
            datosvi.selTI = true;
            datosvi.sumaTI = datosvi.sumaBAS;
            sumaTI.setVisible(true);
            primaTI.setVisible(true);
            sumaTI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaTI));
            valorTmp = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaTI > valorTmp && valorTmp > 0) {
                datosvi.sumaTI = valorTmp;
                sumaTI.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        }
        if (chkIMA.isSelected() == false) {
            if (chkDI.isSelected() == false) {
                if (chkTI.isSelected() == false) {
                    datosvi.selIMA = false;
                    sumaIMA.setVisible(false);
                    primaIMA.setVisible(false);
                    datosvi.selIMA = false;
                    datosvi.sumaIMA = 0;
                    datosvi.primaIMA = 0.0;
                    datosvi.selDI = false;
                    sumaDI.setVisible(false);
                    primaDI.setVisible(false);
                    datosvi.selDI = false;
                    datosvi.sumaDI = 0;
                    datosvi.primaDI = 0.0;
                    datosvi.selTI = false;
                    sumaTI.setVisible(false);
                    primaTI.setVisible(false);
                    datosvi.selTI = false;
                    datosvi.sumaTI = 0;
                    datosvi.primaTI = 0.0;
                }
            }
        }
        CalculaPrimas();
    }

    /**
     * Ticking EG sets its sum to BAS, capped at the "EG" maximum when positive. The minimum is
     * applied only in ValidaSumaEG and ActualizaSumaBeneficios.
     */
    public void ValidaEG() {
        datosvi.selEG = chkEG.isSelected();
        if (chkEG.isSelected() == true) {
            datosvi.sumaEG = datosvi.sumaBAS;
            sumaEG.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaEG));
            sumaEG.setVisible(true);
            valorTmp = genSubs.VlookUpStrIntInt("EG", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaEG > valorTmp && valorTmp > 0) {
                datosvi.sumaEG = valorTmp;
                sumaEG.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        } else {
            sumaEG.setVisible(false);
        }
        CalculaPrimas();
    }

    /**
     * Same pattern for GF with the "GF" maximum. The GF sum is also part of the EP sum built in
     * ActualizaSumaEP.
     */
    public void ValidaGF() {
        datosvi.selGF = chkGF.isSelected();
        if (chkGF.isSelected() == true) {
            datosvi.sumaGF = datosvi.sumaBAS;
            sumaGF.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaGF));
            sumaGF.setVisible(true);
            valorTmp = genSubs.VlookUpStrIntInt("GF", datosvi.idMonedaSel, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas, datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaGF > valorTmp && valorTmp > 0) {
                datosvi.sumaGF = valorTmp;
                sumaGF.setText(genSubs.FormatoNumInteger("###,###", valorTmp));
            }
        } else {
            sumaGF.setVisible(false);
        }
        CalculaPrimas();
    }

    /**
     * This box works inversely on EP: ticking it unticks EP. ValidaEP then stores the flag and
     * recalculates.
     */
    public void ClicSinInvalidez() {
        if (chkSinInvalidez.isSelected() == true) {
            chkEP.setSelected(false);
        } else {
            chkEP.setSelected(true);
        }
        ValidaEP();
    }

    /**
     * calculosvi.CalculaPrimas takes no arguments, and the premiums are read from datosvi
     * afterwards. The BAS premium is shown with recargoFijo added.
     */
    private void CalculaPrimas() {
        calculosvi.CalculaPrimas();

        primaBAS.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaBAS + datosvi.recargoFijo));

        if (datosvi.selEP == true) {
            primaEP.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaEP));
            primaEP.setVisible(true);
        } else {
            primaEP.setVisible(false);
        }
        // Each rider's sum and premium labels are shown exactly when its selection flag is true.
        // This overrides any visibility set earlier by the individual handlers.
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

        if (datosvi.selPASI == true) {
            primaPASI.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaPASI));
        }
        if (datosvi.selIMA == true) {
            primaIMA.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaIMA));
        }
        if (datosvi.selDI == true) {
            primaDI.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaDI));
        }
        if (datosvi.selTI == true) {
            primaTI.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaTI));
        }
        if (datosvi.selEG == true) {
            primaEG.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaEG));
        }
        if (datosvi.selGF == true) {
            primaGF.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaGF));
        }

        // The total adds BAS, recargoFijo, EP and every rider premium field, whatever the rider's
        // selection flag.
        datosvi.primaTOT = datosvi.primaBAS + datosvi.recargoFijo + datosvi.primaEP + datosvi.primaPASI;
        datosvi.primaTOT = datosvi.primaTOT + (datosvi.primaIMA + datosvi.primaDI + datosvi.primaTI + datosvi.primaEG + datosvi.primaGF);
        primaTOT.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaTOT));
        primaTOT.setVisible(true);

        // The instalment must be computed before CalculaPrimaAhorro, which subtracts from
        // datosvi.primaFormaPago.
        CalculaPrimaFormaPago();

        if (datosvi.idPlanSel == 12) {
            CalculaPrimaAhorro();
            CalculaOpcionLiquidacion();
        }
    }

    /**
     * The saving part is facAhorro percent of the BAS premium, divided per instalment; protection
     * is the rest of the instalment. Example: facAhorro 60, primaBAS 10,000 and 12 payments give
     * 500. With an instalment of 1,000 the protection part is also 500.
     */
    private void CalculaPrimaAhorro() {
        datosvi.primaAhorro = datosvi.facAhorro * datosvi.primaBAS / 100 / datosvi.numPagos;
        datosvi.primaProteccion = datosvi.primaFormaPago - datosvi.primaAhorro;
        lblPrimaProteccion.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaProteccion));
        lblPrimaAhorro.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaAhorro));
    }

    /**
     * Index 0 of the options combo is the lump-sum case. Any later index is an income option whose
     * factor comes from tablas by currency, term, guarantee term, sex and smoker code. For
     * currency id 5, BAS first grows 5% simple per year for term − age − 1 years. Example: BAS
     * 100,000, term 65, age 35: 29 years give 245,000, and factor 40 gives 245,000 × 40 / 1000 =
     * 9,800.
     */
    private void CalculaOpcionLiquidacion() {
        if (cmbOpcionesLiquidacion.getSelectionModel().getSelectedIndex() > 0) {
            datosvi.idOpcionLiquidacionSel = cmbOpcionesLiquidacion.getSelectionModel().getSelectedIndex();
            datosvi.facRenta = tablas.CargaFacRenta(datosvi.idMonedaSel, datosvi.plazoSel, datosvi.garantiaSel, datosvi.sexo, datosvi.fuma);
            if (datosvi.idMonedaSel == 5) {
                Double sumaAlcanzada = datosvi.sumaBAS + ((datosvi.plazoSel - datosvi.edadReal - 1) * 0.05 * datosvi.sumaBAS);
                datosvi.importeRenta = (datosvi.facRenta * sumaAlcanzada) / 1000;
            } else {
                datosvi.importeRenta = (datosvi.facRenta * datosvi.sumaBAS) / 1000;
            }
            datosvi.importeRenta = genSubs.Redondea(datosvi.importeRenta, 0);
            importeRenta.setVisible(true);
            importeRenta.setText(genSubs.FormatoNumDouble("###,###", datosvi.importeRenta));
            lblImporteLiquidacion.setVisible(false);
            // Builds the text from the option name, "por", the amount as shown in the field, and
            // "pesos" for currency id 5 or the currency name otherwise.
            datosvi.txtLiquidacionHorizonte = datosvi.opcionLiquidacionSel + " ";
            datosvi.txtLiquidacionHorizonte = datosvi.txtLiquidacionHorizonte + "por " + importeRenta.getText().toString();
            if (datosvi.idMonedaSel == 5) {
                datosvi.txtLiquidacionHorizonte = datosvi.txtLiquidacionHorizonte + " pesos";
            } else {
                datosvi.txtLiquidacionHorizonte = datosvi.txtLiquidacionHorizonte + " " + datosvi.monedaSel;
            }
        } else {
            // Lump-sum case: facRenta becomes 0 and the amount is the grown sum for currency id 5,
            // or BAS itself. It is shown in the read-only label placed over the editable field.
            datosvi.idOpcionLiquidacionSel = 0;
            datosvi.facRenta = 0.0;
            if (datosvi.idMonedaSel == 5) {
                datosvi.importeRenta = datosvi.sumaBAS + ((datosvi.plazoSel - datosvi.edadReal - 1) * 0.05 * datosvi.sumaBAS);
                datosvi.importeRenta = genSubs.Redondea(datosvi.importeRenta, 0);
            } else {
                datosvi.importeRenta = datosvi.sumaBAS * 1.0;
            }
            lblImporteLiquidacion.setVisible(true);
            importeRenta.setVisible(false);
            lblImporteLiquidacion.setText(genSubs.FormatoNumDouble("###,###", datosvi.importeRenta));
            datosvi.txtLiquidacionHorizonte = "En una sola exhibición de ";
            datosvi.txtLiquidacionHorizonte = datosvi.txtLiquidacionHorizonte + lblImporteLiquidacion.getText().toString();
            if (datosvi.idMonedaSel == 5) {
                datosvi.txtLiquidacionHorizonte = datosvi.txtLiquidacionHorizonte + " pesos";
            } else {
                datosvi.txtLiquidacionHorizonte = datosvi.txtLiquidacionHorizonte + " " + datosvi.monedaSel;
            }
        }
    }

    /**
     * Anual carries no surcharge and hides the instalment labels. Other frequencies look up a rate
     * by plan, currency and frequency id; the surcharge is total × rate, and the instalment is
     * (total + surcharge) / numPagos. Example: total 12,000, rate 0.06, Mensual: a 720 surcharge
     * and 12,720 / 12 = 1,060 per month.
     */
    private void CalculaPrimaFormaPago() {
        if (datosvi.formaPagoSel.equals("Anual")) {
            datosvi.recargoFormaPago = 0.0;
            datosvi.primaFormaPago = datosvi.primaTOT;
            lblRecargoFormaPago.setVisible(false);
            lblPrimaFormaPago.setVisible(false);
            recargoFormaPago.setVisible(false);
            primaFormaPago.setVisible(false);
        } else {
            datosvi.tasaRecargo = genSubs.VlookUp3IntDbl(datosvi.idPlanSel, datosvi.idMonedaSel, datosvi.idFormaPagoSel, datosvi.lstIdPlanRecargo, datosvi.lstIdMonedaRecargo, datosvi.lstIdFormaPago, datosvi.lstTasaRecargo);
            datosvi.recargoFormaPago = (datosvi.primaTOT) * datosvi.tasaRecargo;
            datosvi.primaFormaPago = (datosvi.primaTOT + datosvi.recargoFormaPago) / datosvi.numPagos;
            lblRecargoFormaPago.setVisible(true);
            lblPrimaFormaPago.setVisible(true);
            recargoFormaPago.setVisible(true);
            primaFormaPago.setVisible(true);
            recargoFormaPago.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.recargoFormaPago));
            primaFormaPago.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaFormaPago));
        }
        // The retirement titles are relabelled for every frequency, including Anual, whether or
        // not they are visible.
        titPrimaProteccion.setText("Prima de Protección " + datosvi.formaPagoSel);
        titPrimaAhorro.setText("Prima de Ahorro " + datosvi.formaPagoSel);

    }

    // Boton de menu
    public void RegresaInicio() {
        GuardaDatos();
        stage = (Stage) lblVersion.getScene().getWindow();
        MuestraVentana("Inicio.fxml");
    }

    /**
     * Copies the personal fields into datosvi, storing a blank age as 0. In combination mode
     * idPlanSelAnt is set to 0, so the next single-plan visit sees a plan change in
     * ValoresIniciales and loads defaults. In single mode it remembers the plan, so reopening the
     * same plan restores the captured values.
     */
    private void GuardaDatos() {
        datosvi.nombreTitular = nombreTitular.getText();
        datosvi.optMasculino = optMasculino.isSelected();
        datosvi.optFemenino = optFemenino.isSelected();
        datosvi.optFuma = optFuma.isSelected();
        datosvi.optNoFuma = optNoFuma.isSelected();
        if (datosvi.combinaPlanes == true) {
            datosvi.idPlanSelAnt = 0;
        } else {
            datosvi.idPlanSelAnt = datosvi.idPlanSel;
        }
        if (edadReal.getText().isEmpty()) {
            datosvi.edadReal = 0;
        } else {
            datosvi.edadReal = Integer.parseInt(edadReal.getText());
        }
    }

    // FUNCIONES
    private void RevisaLimitesEdad() {
        txtMensaje = "";
        chkEP.setDisable(false);
        chkPASI.setDisable(false);
        chkIMA.setDisable(false);
        chkDI.setDisable(false);
        chkTI.setDisable(false);
        chkEG.setDisable(false);
        chkGF.setDisable(false);

        edadMin = EdadMinMax(datosvi.idPlanSel, "BAS", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, "BAS", "Max");
        if (datosvi.idPlanSel == 10 && datosvi.plazoSel == 65) {edadMax = 60;}
        if (datosvi.idPlanSel == 12 && datosvi.plazoSel == 50) {edadMax = 45;}
        if (datosvi.idPlanSel == 12 && datosvi.plazoSel == 55) {edadMax = 50;}
        if (datosvi.idPlanSel == 12 && datosvi.plazoSel == 60) {edadMax = 55;}
        if (datosvi.idPlanSel == 2 && datosvi.plazoSel == 65) {edadMax = 60;}
        if (datosvi.idPlanSel == 1 && datosvi.plazoSel == 65) {edadMax = 60;}
        String txtEdad = "";
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            txtMensaje = "La edad está fuera de rango\r";
            if (datosvi.edadReal < edadMin) {
                txtMensaje += "Se cambia a edad mínima";
                txtEdad = edadMin.toString();
            } else {
                txtMensaje += "Se cambia a edad máxima";
                txtEdad = edadMax.toString();
            }
            genSubs.MuestraMensaje(txtMensaje);
            edadReal.setText(txtEdad);
            RevisaEdadReal();
        } else {
            RevisaEdadBeneficios();
        }
    }

    /**
     * Each rider whose age range excludes the real age is unticked, disabled and flagged off.
     * Riders within range keep their current tick, since only the boxes were re-enabled before. EP
     * is the exception: within range it is ticked again, and RevisaPlazoEP may then exclude it for
     * term 1.
     */
    private void RevisaEdadBeneficios() {
        edadMin = EdadMinMax(datosvi.idPlanSel, "EP", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, "EP", "Max");
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkEP.setSelected(false);
            chkEP.setDisable(true);
            datosvi.selEP = false;
            sumaEP.setText("Excluido");
        } else {
            chkEP.setSelected(true);
            chkEP.setDisable(false);
            datosvi.selEP = true;
            datosvi.selEP = chkEP.isSelected();
            sumaEP.setText("Cubierto");
            RevisaPlazoEP();
        }

        edadMin = EdadMinMax(datosvi.idPlanSel, "PASI", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, "PASI", "Max");
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkPASI.setSelected(false);
            chkPASI.setDisable(true);
            datosvi.selPASI = false;
            sumaPASI.setVisible(false);
        }
        edadMin = EdadMinMax(datosvi.idPlanSel, "ACC", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, "ACC", "Max");
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkIMA.setSelected(false);
            chkIMA.setDisable(true);
            datosvi.selIMA = false;
            sumaIMA.setVisible(false);
        }
        edadMin = EdadMinMax(datosvi.idPlanSel, "ACC", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, "ACC", "Max");
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkDI.setSelected(false);
            chkDI.setDisable(true);
            datosvi.selDI = false;
            sumaDI.setVisible(false);
        }
        edadMin = EdadMinMax(datosvi.idPlanSel, "ACC", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, "ACC", "Max");
        // TI is also disabled for plans 6 and 8 whatever the age, as ValoresDefault does.
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax || datosvi.idPlanSel == 6 || datosvi.idPlanSel == 8) {
            chkTI.setSelected(false);
            chkTI.setDisable(true);
            datosvi.selTI = false;
            sumaTI.setVisible(false);
        }
        edadMin = EdadMinMax(datosvi.idPlanSel, "EG", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, "EG", "Max");
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkEG.setSelected(false);
            chkEG.setDisable(true);
            datosvi.selEG = false;
            sumaEG.setVisible(false);
        }
        edadMin = EdadMinMax(datosvi.idPlanSel, "GF", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, "GF", "Max");
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkGF.setSelected(false);
            chkGF.setDisable(true);
            datosvi.selGF = false;
            sumaGF.setVisible(false);
        }
    }

    /**
     * "Min" selects lstEdadMin and any other text selects lstEdadMax, each looked up by the pair
     * of plan id and coverage code.
     */
    private Integer EdadMinMax(Integer idPlan, String idCobertura, String tipo) {
        Integer edad;
        if (tipo.equals("Min")) {
            edad = genSubs.VlookUpIntStrInt(idPlan, idCobertura, datosvi.lstIdPlanEdad, datosvi.lstIdBeneficio, datosvi.lstEdadMin);
        } else {
            edad = genSubs.VlookUpIntStrInt(idPlan, idCobertura, datosvi.lstIdPlanEdad, datosvi.lstIdBeneficio, datosvi.lstEdadMax);
        }
        return edad;
    }

    /**
     * Start-up for combination mode. Payment is reset to one instalment while the combo shows
     * datosvi.formaPagoSel, and the first currency is chosen. ContinuarCambioDeMoneda then clears
     * any saved rows and picks the first plan, and that plan's first term is selected. The
     * currency, plan and term lists must all be non-empty.
     */
    private void InicializaPlanesCombinados() {
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
        cmbFormaPago.getItems().clear();
        cmbFormaPago.getItems().addAll(datosvi.lstFormaPago);
        cmbFormaPago.setValue(datosvi.formaPagoSel);
        datosvi.idFormaPagoSel = 1;
        datosvi.numPagos = 1;
        // Places the label 5 pixels below the income field, at the same spot.
        // CalculaOpcionLiquidacion shows one of the two and hides the other.
        lblImporteLiquidacion.setLayoutY(importeRenta.getLayoutY() + 5); //LIQUIDACION
        datosvi.lstMoneda.clear();

        cmbMoneda.getItems().addAll(datosvi.lstNombreMoneda);
        cmbMoneda.setValue(datosvi.lstNombreMoneda.get(0));
        datosvi.monedaSel = datosvi.lstNombreMoneda.get(0);

        ContinuarCambioDeMoneda();
        LlenaCmbPlazo();
        cmbPlazo.setValue(cmbPlazo.getItems().get(0));
        if (cmbPlazo.getItems().get(0).toString().equals("Vitalicio")) {
            datosvi.plazoSel = 100;
        } else {
            datosvi.plazoSel = Integer.parseInt(cmbPlazo.getItems().get(0).toString());
        }
        datosvi.txtPlazoSel = cmbPlazo.getItems().get(0).toString();
        DatosPersonales();
    }

    /**
     * Visibility and X positions depend only on combinaPlanes, so this runs before any value is
     * loaded.
     */
    private void PosicionaControles() {
        OcultaControles();
        if (datosvi.combinaPlanes == true) {
            ControlesCombinaPlanes();
        } else {
            ControlesUnPlan();
        }
    }

    private void OcultaControles() {
        // Makes the range controls visible here; ValoresDefault and RangoImpresion later set them
        // according to chkRango.
        Boolean visible = false;
        visible = true;
        chkRango.setVisible(visible);
        lblDesde.setVisible(visible);
        hastaAno.setVisible(visible);
        lblUnoEnUno.setVisible(visible);
        lblLuego.setVisible(visible);
        rangoLuego.setVisible(visible);
        lblAnos.setVisible(visible);

    }

    /**
     * Combination layout: the plan combo comes first, then term and payment. The extra-premium
     * panel is hidden, the combination panel takes its place at (600, 35), and every retirement
     * control is hidden.
     */
    private void ControlesCombinaPlanes() {
        lblPlan.setVisible(true);
        cmbPlan.setVisible(true);
        lblPlanX = 245.0;
        cmbPlanX = 275.0;

        lblPlazoX = 480.0;
        cmbPlazoX = 520.0;

        lblFormaPagoX = 620.0;
        cmbFormaPagoX = 720.0;

        lblPlanSel.setText("Combinación de planes");

        panelExtraPrimas.setVisible(false);
        panelCombinacion.setLayoutX(600);
        panelCombinacion.setLayoutY(35);
        panelCombinacion.setVisible(true);

        lblOpcionesLiquidacion.setVisible(false);
        cmbOpcionesLiquidacion.setVisible(false);
        titImporteLiquidacion.setVisible(false);
        importeRenta.setVisible(false);
        lblImporteLiquidacion.setVisible(false);
        optNoDeducible.setVisible(false);
        optDeducible.setVisible(false);
        titPrimaProteccion.setVisible(false);
        lblPrimaProteccion.setVisible(false);
        titPrimaAhorro.setVisible(false);
        lblPrimaAhorro.setVisible(false);
        CoordenadaXcontroles();
    }

    /**
     * Single-plan layout: term and payment come first and the plan combo is hidden. The
     * extra-premium panel is placed at (600, 35), where the combination panel would be.
     */
    private void ControlesUnPlan() {
        lblPlazoX = 245.0;
        cmbPlazoX = 290.0;

        lblFormaPagoX = 400.0;
        cmbFormaPagoX = 500.0;

        lblPlanX = 655.0;
        cmbPlanX = 695.0;

        lblPlan.setVisible(false);
        cmbPlan.setVisible(false);

        panelExtraPrimas.setLayoutX(600);
        panelExtraPrimas.setLayoutY(35);
        panelExtraPrimas.setVisible(true);

        panelCombinacion.setVisible(false);

        CoordenadaXcontroles();
    }

    /**
     * Applies the six X values set just before by ControlesUnPlan or ControlesCombinaPlanes;
     * calling it earlier would unbox null.
     */
    private void CoordenadaXcontroles() {

        lblPlan.setLayoutX(lblPlanX);
        cmbPlan.setLayoutX(cmbPlanX);

        lblPlazo.setLayoutX(lblPlazoX);
        cmbPlazo.setLayoutX(cmbPlazoX);

        lblFormaPago.setLayoutX(lblFormaPagoX);
        cmbFormaPago.setLayoutX(cmbFormaPagoX);
    }

    /**
     * Single-plan start-up. The liquidation combo is filled first so later code can read its
     * selection. If the plan is the same as last time, the captured values are restored; otherwise
     * defaults are loaded.
     */
    private void ValoresIniciales() {
        LlenaCmbLiquidacion();
        DatosPersonales();
        if (datosvi.idPlanSel == datosvi.idPlanSelAnt) {
            ValoresCapturados();
        } else {
            ValoresDefault();
            datosvi.idPlanSelAnt = datosvi.idPlanSel;
        }
        txtMensaje = "";
        // txtMensaje was just reset, so any message here comes from RevisaLimitesEdad. With no
        // message, the name is selected, ready for typing.
        RevisaLimitesEdad();
        if (txtMensaje.equals("") == false) {
            genSubs.MuestraMensaje(txtMensaje);
        } else {
            nombreTitular.selectAll();
        }

        if (datosvi.monedaSel.equals("Dólares")) {
            lblTipoCambio.setVisible(true);
            tipoCambio.setVisible(true);
            tipoCambio.setText(genSubs.FormatoNumDouble("###.##", datosvi.tipoCambioDolar));
        } else {
            lblTipoCambio.setVisible(false);
            tipoCambio.setVisible(false);
            tipoCambio.setText(genSubs.FormatoNumDouble("###.##", 0.0));
        }
        chkSinInvalidez.setDisable(true);
        ventaAnual.setPromptText("Ingresos anuales en " + datosvi.monedaSel);
        gastoAnual.setPromptText("Egresos anuales en " + datosvi.monedaSel);

        // primeraVez and idPlanSelAnt are updated only after the work above, so those calls still
        // saw the first-visit state and the previous plan.
        datosvi.primeraVez = false;
        datosvi.idPlanSelAnt = datosvi.idPlanSel;

        tablas.CargaISR();
        tablas.CargaEdadEquiv();

        // The equivalent-age pane starts blank, with every row set to male and smoker, and the
        // joint-lives flag off.
        txtEdad1.setText("");
        txtEdad2.setText("");
        txtEdad3.setText("");
        txtEdad4.setText("");
        txtEdad5.setText("");
        optMasculino1.setSelected(true);
        optMasculino2.setSelected(true);
        optMasculino3.setSelected(true);
        optMasculino4.setSelected(true);
        optMasculino5.setSelected(true);
        optFuma1.setSelected(true);
        optFuma2.setSelected(true);
        optFuma3.setSelected(true);
        optFuma4.setSelected(true);
        optFuma5.setSelected(true);
        txtEdadEquiv.setText("");
        datosvi.esVidasConjuntas = false;
        // The plan 1 term 1 rule is applied before the final premium calculation, so EP is not
        // priced for that pair.
        RevisaTempoLife1();
        CalculaPrimas();
    }

    /**
     * The first option, index 0, is the lump-sum case in CalculaOpcionLiquidacion, so each refill
     * returns to it with guarantee term 0. The options list must not be empty.
     */
    private void LlenaCmbLiquidacion() {
        cmbOpcionesLiquidacion.getItems().clear();
        cmbOpcionesLiquidacion.getItems().addAll(datosvi.lstOpcionesLiquidacion);
        cmbOpcionesLiquidacion.setValue(cmbOpcionesLiquidacion.getItems().get(0));
        datosvi.opcionLiquidacionSel = datosvi.lstOpcionesLiquidacion.get(0);
        datosvi.garantiaSel = 0;
    }

    /**
     * Defaults for a first visit: age 35, male, smoker, with the matching "M" and "S" codes, so
     * DeterminaEdadCalculo applies no reduction.
     */
    private void DatosPersonalesDefault() {
        nombreTitular.setText("Nombre del titular");
        optMasculino.setSelected(true);
        optFuma.setSelected(true);
        edadReal.setText("35");
        datosvi.edadReal = 35;
        datosvi.edadCalculo = 35;
        datosvi.optMasculino = true;
        datosvi.optFemenino = false;
        datosvi.optFuma = true;
        datosvi.optNoFuma = false;
        datosvi.sexo = "M";
        datosvi.fuma = "S";
    }

    /**
     * Resets the form for a plan not seen last time. EP is ticked, every other rider is off, and
     * all sums, premiums and extra premiums are cleared; TI is disabled for plans 6 and 8. The chk
     * and sel flags in datosvi get the same starting values as the boxes.
     */
    private void ValoresDefault() {
        chkEP.setSelected(true);
        chkPASI.setSelected(false);
        chkIMA.setSelected(false);
        chkDI.setSelected(false);
        chkTI.setSelected(false);
        if (datosvi.idPlanSel != 6 && datosvi.idPlanSel != 8) {
            chkTI.setDisable(false);
        } else {
            chkTI.setDisable(true);
        }
        chkEG.setSelected(false);
        chkGF.setSelected(false);
        datosvi.selEP = chkEP.isSelected();
        datosvi.selPASI = chkPASI.isSelected();
        datosvi.selIMA = chkIMA.isSelected();
        datosvi.selDI = chkDI.isSelected();
        datosvi.selTI = chkTI.isSelected();
        datosvi.selEG = chkEG.isSelected();
        datosvi.selGF = chkGF.isSelected();
        datosvi.chkPASI = chkPASI.isSelected();
        datosvi.chkIMA = chkIMA.isSelected();
        datosvi.chkDI = chkDI.isSelected();
        datosvi.chkTI = chkTI.isSelected();
        datosvi.chkEG = chkEG.isSelected();
        datosvi.chkGF = chkGF.isSelected();

        sumaBAS.setText("");
        sumaEP.setText("");
        sumaPASI.setText("");
        sumaIMA.setText("");
        sumaDI.setText("");
        sumaTI.setText("");
        sumaEG.setText("");
        sumaGF.setText("");
        sumaEP.setVisible(false);
        sumaPASI.setVisible(false);
        sumaIMA.setVisible(false);
        sumaDI.setVisible(false);
        sumaTI.setVisible(false);
        sumaEG.setVisible(false);
        sumaGF.setVisible(false);
        primaBAS.setText("");
        primaEP.setText("");
        primaPASI.setText("");
        primaIMA.setText("");
        primaDI.setText("");
        primaTI.setText("");
        primaEG.setText("");
        primaGF.setText("");
        primaTOT.setText("");
        recargoFormaPago.setText("");
        primaFormaPago.setText("");

        datosvi.estudioPersonalizado = false;
        datosvi.sumaBAS = 0;
        datosvi.sumaEP = 0.0;
        datosvi.sumaPASI = 0;
        datosvi.sumaIMA = 0;
        datosvi.sumaDI = 0;
        datosvi.sumaTI = 0;
        datosvi.sumaEG = 0;
        datosvi.sumaGF = 0;
        datosvi.primaBAS = 0.0;
        datosvi.primaEP = 0.0;
        datosvi.primaPASI = 0.0;
        datosvi.primaIMA = 0.0;
        datosvi.primaDI = 0.0;
        datosvi.primaTI = 0.0;
        datosvi.primaEG = 0.0;
        datosvi.primaGF = 0.0;
        datosvi.primaTOT = 0.0;
        datosvi.recargoFormaPago = 0.0;
        datosvi.primaFormaPago = 0.0;
        datosvi.ingresoAnual = 0.0;

        epMillarBAS.setText("");
        epPorBAS.setText("");
        epPorACC.setText("");
        epPorINV.setText("");
        datosvi.epMillarBAS = 0.0;
        datosvi.epPorBAS = 0.0;
        datosvi.epPorACC = 0.0;
        datosvi.epPorINV = 0.0;

        datosvi.porIncPesosCre = 0.05;

        // Decides EP availability from its age range for the current real age, setting the box and
        // label before the combos are filled.
        edadMin = EdadMinMax(datosvi.idPlanSel, "EP", "Min");
        edadMax = EdadMinMax(datosvi.idPlanSel, "EP", "Max");
        sumaEP.setVisible(true);
        if (datosvi.edadReal < edadMin || datosvi.edadReal > edadMax) {
            chkEP.setSelected(false);
            chkEP.setDisable(true);
            sumaEP.setText("Excluido");
        } else {
            chkEP.setSelected(true);
            chkEP.setDisable(false);
            sumaEP.setText("Cubierto");
        }

        // LlenaCombos calls RevisaMonedaSeleccionada, which rebuilds the terms and, outside a
        // restore, resets BAS to its minimum and rebuilds the rider sums. Sums and premiums are
        // populated through this call.
        LlenaCombos();
        ControlesHorizonte();

        datosvi.rangoImpresion = false;
        lblDesde.setVisible(false);
        hastaAno.setVisible(false);
        lblUnoEnUno.setVisible(false);
        lblLuego.setVisible(false);
        rangoLuego.setVisible(false);
        lblAnos.setVisible(false);
        datosvi.hastaAno = 0;
        datosvi.rangoLuego = 0;
        RevisaTempoLife1();
    }

    /**
     * Shows the liquidation, saving and deductibility controls only for plan id 12, refilling the
     * liquidation combo back to its first option. The visibility flag is kept in the tmpBool
     * field.
     */
    private void ControlesHorizonte() {
        if (datosvi.idPlanSel == 12) {
            tmpBool = true;
            LlenaCmbLiquidacion();
        } else {
            tmpBool = false;
        }
        lineaHorizonte.setVisible(tmpBool);
        titPrimaProteccion.setVisible(tmpBool);
        titPrimaAhorro.setVisible(tmpBool);
        lblPrimaProteccion.setVisible(tmpBool);
        lblPrimaAhorro.setVisible(tmpBool);

        lblOpcionesLiquidacion.setVisible(tmpBool);
        cmbOpcionesLiquidacion.setVisible(tmpBool);
        lblImporteLiquidacion.setVisible(tmpBool);
        importeRenta.setVisible(tmpBool);
        titImporteLiquidacion.setVisible(tmpBool);
        importeRenta.setVisible(tmpBool);
        lblImporteLiquidacion.setVisible(tmpBool);

        optDeducible.setVisible(tmpBool);
        optNoDeducible.setVisible(tmpBool);
        ingresoAnual.setVisible(tmpBool);

        // Applies the same term rules as RevisaPlazoSeleccionado: term 50 forces non-deductible
        // and locks the choice, and only term 65 shows yearly income. The liquidation amount is
        // then recomputed for the reset option.
        if (datosvi.idPlanSel == 12) {
            if (datosvi.plazoSel == 50) {
                optDeducible.setSelected(false);
                optNoDeducible.setSelected(true);
                optDeducible.setDisable(true);
                optNoDeducible.setDisable(true);
                ingresoAnual.setVisible(false);
            } else {
                optDeducible.setDisable(false);
                optNoDeducible.setDisable(false);
                if (datosvi.plazoSel == 65) {
                    ingresoAnual.setVisible(true);
                } else {
                    ingresoAnual.setVisible(false);
                }
            }
            RevisaOpcionLiquidacionSeleccionado();
        } else {
            // Plans other than 12 are stored as deductible, so the flags in datosvi stay
            // consistent while the buttons are hidden.
            optDeducible.setSelected(true);
            datosvi.optDeducible = true;
            datosvi.optNoDeducible = false;
        }
        datosvi.optDeducible = optDeducible.isSelected();
        datosvi.optNoDeducible = optNoDeducible.isSelected();

    }

    /**
     * Refills the currency and payment combos for the current plan. Payment returns to Anual with
     * one instalment on the first visit or after a plan change; otherwise the previous frequency
     * is shown again. The currency list keeps the plan's currencies in table order.
     */
    private void LlenaCombos() {
        // Moneda
        cmbMoneda.getItems().clear();
        datosvi.lstMoneda.clear();
        // Forma de pago
        cmbFormaPago.getItems().clear();
        cmbFormaPago.getItems().addAll(datosvi.lstFormaPago);
        if (datosvi.primeraVez == true) {
            datosvi.formaPagoSel = "Anual";
            datosvi.idFormaPagoSel = 1;
            datosvi.numPagos = 1;
        } else {
            if (datosvi.idPlanSel != datosvi.idPlanSelAnt) {
                datosvi.formaPagoSel = "Anual";
                datosvi.idFormaPagoSel = 1;
                datosvi.numPagos = 1;
            }
        }
        cmbFormaPago.setValue(datosvi.formaPagoSel);

        for (int i = 0; i < datosvi.lstIdPlanMoneda.size(); i++) {
            if (datosvi.idPlanSel == datosvi.lstIdPlanMoneda.get(i)) {
                idMonedaTmp = datosvi.lstIdMonedaPlan.get(i);
                datosvi.lstMoneda.add(genSubs.VlookUpIntStr(idMonedaTmp, datosvi.lstIdMoneda, datosvi.lstNombreMoneda));
            }
        }
        cmbMoneda.getItems().addAll(datosvi.lstMoneda);

        // A changed plan takes its first currency, while the same plan keeps monedaSel.
        // RevisaMonedaSeleccionada is called directly because the currency listener is attached
        // only after start-up.
        if (datosvi.idPlanSel != datosvi.idPlanSelAnt) {
            datosvi.monedaSel = cmbMoneda.getItems().get(0).toString();
        }
        cmbMoneda.setValue(datosvi.monedaSel);
        RevisaMonedaSeleccionada();
    }

    /**
     * Overwrites BAS, in datosvi and in the field, with the minimum for the plan and currency, so
     * each call discards a sum typed earlier. For plan id 10 with term 5 the lookup also keys on
     * the term.
     */
    private void DeterminaSumaMinima() {
        Integer sumaMinBas;
        if (datosvi.idPlanSel == 10 && datosvi.plazoSel == 5) {
            sumaMinBas = genSubs.VlookUp3IntInt(datosvi.idPlanSel, datosvi.idMonedaSel, datosvi.plazoSel, datosvi.lstIdPlanSumaMin, datosvi.lstIdMonedaSumaMin, datosvi.lstPlazoSumaMin, datosvi.lstSumaMin);
        } else {
            sumaMinBas = genSubs.VlookUp2IntInt(datosvi.idPlanSel, datosvi.idMonedaSel, datosvi.lstIdPlanSumaMin, datosvi.lstIdMonedaSumaMin, datosvi.lstSumaMin);
        }
        sumaBAS.setText(genSubs.FormatoNumInteger("###,###", sumaMinBas));
        datosvi.sumaBAS = sumaMinBas;
    }

    /**
     * Restores the choices and sums saved in datosvi from an earlier visit with the same plan. The
     * combos are refilled with restauraCapturados set, so the restored sums are not reset. The
     * flag is cleared right after, so later currency changes work normally.
     */
    private void ValoresCapturados() {
        sumaBAS.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS));
        if (datosvi.selEP == true) {
            chkEP.setSelected(true);
            primaEP.setVisible(true);
        } else {
            chkEP.setSelected(false);
            primaEP.setVisible(false);
        }

        if (datosvi.selPASI == true) {
            chkPASI.setSelected(true);
            sumaPASI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaPASI));
            sumaPASI.setVisible(true);
            primaPASI.setVisible(true);
        } else {
            sumaPASI.setVisible(false);
            primaPASI.setVisible(false);
        }
        if (datosvi.selIMA == true) {
            chkIMA.setSelected(true);
            sumaIMA.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaIMA));
            sumaIMA.setVisible(true);
            primaIMA.setVisible(true);
        } else {
            sumaIMA.setVisible(false);
            primaIMA.setVisible(false);
        }
        if (datosvi.selDI == true) {
            chkDI.setSelected(true);
            sumaDI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaDI));
            sumaDI.setVisible(true);
            primaDI.setVisible(true);
        } else {
            sumaDI.setVisible(false);
            primaDI.setVisible(false);
        }
        if (datosvi.selTI == true) {
            chkTI.setSelected(true);
            sumaTI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaTI));
            sumaTI.setVisible(true);
            primaTI.setVisible(true);
        } else {
            sumaTI.setVisible(false);
            primaTI.setVisible(false);
        }
        if (datosvi.selEG == true) {
            chkEG.setSelected(true);
            sumaEG.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaEG));
            sumaEG.setVisible(true);
            primaEG.setVisible(true);
        } else {
            sumaEG.setVisible(false);
            primaEG.setVisible(false);
        }
        if (datosvi.selGF == true) {
            chkGF.setSelected(true);
            sumaGF.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaGF));
            sumaGF.setVisible(true);
            primaGF.setVisible(true);
        } else {
            sumaGF.setVisible(false);
            primaGF.setVisible(false);
        }
        DeterminaEdadCalculo();
        restauraCapturados = true;
        LlenaCombos();
        restauraCapturados = false;
        DatosPersonales();
        // Uses a local tmpBool here; the field of that name keeps its value. The retirement
        // controls are shown only when datosvi.prodSel is "Retiro", and term 50 forces the
        // non-deductible option.
        Boolean tmpBool;
        if (datosvi.prodSel.equals("Retiro")) {
            tmpBool = true;
            if (datosvi.plazoSel == 50) {
                optDeducible.setSelected(false);
                optNoDeducible.setSelected(true);
                optDeducible.setDisable(true);
                optNoDeducible.setDisable(true);
            } else {
                optDeducible.setDisable(false);
                optNoDeducible.setDisable(false);
            }
            datosvi.optDeducible = optDeducible.isSelected();
            datosvi.optNoDeducible = optNoDeducible.isSelected();
        } else {
            tmpBool = false;
        }
        lblOpcionesLiquidacion.setVisible(tmpBool);
        cmbOpcionesLiquidacion.setVisible(tmpBool);
        titImporteLiquidacion.setVisible(tmpBool);
        importeRenta.setVisible(tmpBool);
        lblImporteLiquidacion.setVisible(tmpBool);
        optNoDeducible.setVisible(tmpBool);
        optDeducible.setVisible(tmpBool);
        titPrimaProteccion.setVisible(tmpBool);
        lblPrimaProteccion.setVisible(tmpBool);
        titPrimaAhorro.setVisible(tmpBool);
        lblPrimaAhorro.setVisible(tmpBool);
        RevisaTempoLife1();
    }

    /**
     * Plan id 1 with term 1 cannot take EP, so the box is unticked, flagged off and disabled. Any
     * other pair re-enables the box without changing its tick.
     */
    private void RevisaTempoLife1() {
        if (datosvi.idPlanSel == 1 && datosvi.plazoSel == 1) {
            chkEP.setSelected(false);
            datosvi.selEP = false;
            chkEP.setDisable(true);
        } else {
            chkEP.setDisable(false);
        }
    }

    /**
     * PropertyValueFactory finds planCombProperty, plazoCombProperty and primaCombProperty on
     * PlanesComb by these names, so renaming either side breaks the columns. The term column is
     * centred and the premium column right-aligned.
     */
    private void ArmaTablaPlanes() {
        colPlan.setCellValueFactory(new PropertyValueFactory("planComb"));
        colPlazo.setCellValueFactory(new PropertyValueFactory("plazoComb"));
        colPrima.setCellValueFactory(new PropertyValueFactory("primaComb"));
        tblPlanesComb.setItems(lstPlanesComb);
        colPlazo.setCellFactory(new Callback<TableColumn, TableCell>() {

            @Override
            public TableCell call(TableColumn param) {
                TableCell cell = new TableCell<PlanesComb, String>() {
                    @Override
                    public void updateItem(String item, boolean empty) {
                        super.updateItem(item, empty);
                        // Empty rows get null text so that a reused cell does not keep showing an
                        // earlier row's value.
                        setText(empty ? null : getString());
                        setGraphic(null);
                    }

                    private String getString() {
                        return getItem() == null ? "" : getItem().toString();
                    }

                };
                cell.setAlignment(Pos.CENTER);
                return cell;
            }
        });
        colPrima.setCellFactory(new Callback<TableColumn, TableCell>() {

            @Override
            public TableCell call(TableColumn param) {
                TableCell cell = new TableCell<PlanesComb, String>() {
                    @Override
                    public void updateItem(String item, boolean empty) {
                        super.updateItem(item, empty);
                        setText(empty ? null : getString());
                        setGraphic(null);
                    }

                    private String getString() {
                        return getItem() == null ? "" : getItem().toString();
                    }

                };
                cell.setAlignment(Pos.CENTER_RIGHT);
                return cell;
            }
        });

    }

    /**
     * If a row already has the form's plan and term, it is overwritten; otherwise a new row is
     * appended. The combined total is recomputed either way.
     */
    public void AgregaPlanCombinado() {
        ValidaPlanCombinado();
        if (txtMensaje.equals("Accidente en otro plan")) {
            genSubs.MuestraMensaje(txtMensaje);
        } else {
            GuardaEnTabla();
            CalculaPrimaTotComb();
        }
    }

    /**
     * The row shows the term as its text, such as "Vitalicio" or "20", and the total premium with
     * two decimals. A duplicate is replaced in place at indexComb, so the table and the lists stay
     * aligned.
     */
    private void GuardaEnTabla() {
        String plazoTxt = datosvi.txtPlazoSel;
        String primaTxt = genSubs.FormatoNumDouble("###,###.00", datosvi.primaTOT);
        if (txtMensaje.equals("Ya existe")) {
            // Vuelve a cargar el registro y actualiza la tabla
            lstPlanesComb.set(indexComb, new PlanesComb(datosvi.planSel, plazoTxt, primaTxt));
            ActualizaMemoria();
        } else {
            lstPlanesComb.add(new PlanesComb(datosvi.planSel, plazoTxt, primaTxt));
            GuardaEnMemoria();
        }
    }

    /**
     * Appends the current plan's state to every parallel list at once, so each list gains index n
     * together. The currency is recorded so RevisaMonedaCombinacion can tell when a currency
     * change must clear the rows.
     */
    private void GuardaEnMemoria() {
        datosvi.monedaComb = datosvi.monedaSel;
        datosvi.idMonedaComb = datosvi.idMonedaSel;
        datosvi.lstPlanComb.add(datosvi.planSel);
        datosvi.lstIdPlanSelComb.add(datosvi.idPlanSel);
        datosvi.lstPlazoComb.add(datosvi.txtPlazoSel);
        datosvi.lstPlazoSelComb.add(datosvi.plazoSel);
        datosvi.lstSumaBAScomb.add(datosvi.sumaBAS);
        datosvi.lstSumaEPcomb.add(datosvi.sumaEP);
        datosvi.lstSumaPASIcomb.add(datosvi.sumaPASI);
        datosvi.lstSumaIMAcomb.add(datosvi.sumaIMA);
        datosvi.lstSumaDIcomb.add(datosvi.sumaDI);
        datosvi.lstSumaTIcomb.add(datosvi.sumaTI);
        datosvi.lstSumaEGcomb.add(datosvi.sumaEG);
        datosvi.lstSumaGFcomb.add(datosvi.sumaGF);
        datosvi.lstPrimaBAScomb.add(datosvi.primaBAS);
        datosvi.lstRecargoFijoComb.add(datosvi.recargoFijo);
        datosvi.lstPrimaEPcomb.add(datosvi.primaEP);
        datosvi.lstPrimaPASIcomb.add(datosvi.primaPASI);
        datosvi.lstPrimaIMAcomb.add(datosvi.primaIMA);
        datosvi.lstPrimaDIcomb.add(datosvi.primaDI);
        datosvi.lstPrimaTIcomb.add(datosvi.primaTI);
        datosvi.lstPrimaEGcomb.add(datosvi.primaEG);
        datosvi.lstPrimaGFcomb.add(datosvi.primaGF);
        datosvi.lstSelEPcomb.add(datosvi.selEP);
        datosvi.lstSelPASIcomb.add(datosvi.selPASI);
        datosvi.lstSelIMAcomb.add(datosvi.selIMA);
        datosvi.lstSelDIcomb.add(datosvi.selDI);
        datosvi.lstSelTIcomb.add(datosvi.selTI);
        datosvi.lstSelEGcomb.add(datosvi.selEG);
        datosvi.lstSelGFcomb.add(datosvi.selGF);
        datosvi.lstOptLiquidacionComb.add(datosvi.idOpcionLiquidacionSel);
        datosvi.lstOptDecucibleComb.add(datosvi.optDeducible);
        datosvi.lstPrimaTotComb.add(datosvi.primaTOT);
    }

    /**
     * Overwrites index indexComb in the parallel lists. lstIdPlanSelComb is left as it is; a row
     * is overwritten only when its plan name matches, so the plan is unchanged.
     */
    private void ActualizaMemoria() {
        datosvi.lstPlanComb.set(indexComb, datosvi.planSel);
        datosvi.lstPlazoComb.set(indexComb, datosvi.txtPlazoSel);
        datosvi.lstPlazoSelComb.set(indexComb, datosvi.plazoSel);
        datosvi.lstSumaBAScomb.set(indexComb, datosvi.sumaBAS);
        datosvi.lstSumaEPcomb.set(indexComb, datosvi.sumaEP);
        datosvi.lstSumaPASIcomb.set(indexComb, datosvi.sumaPASI);
        datosvi.lstSumaIMAcomb.set(indexComb, datosvi.sumaIMA);
        datosvi.lstSumaDIcomb.set(indexComb, datosvi.sumaDI);
        datosvi.lstSumaTIcomb.set(indexComb, datosvi.sumaTI);
        datosvi.lstSumaEGcomb.set(indexComb, datosvi.sumaEG);
        datosvi.lstSumaGFcomb.set(indexComb, datosvi.sumaGF);
        datosvi.lstPrimaBAScomb.set(indexComb, datosvi.primaBAS);
        datosvi.lstRecargoFijoComb.set(indexComb, datosvi.recargoFijo);
        datosvi.lstPrimaEPcomb.set(indexComb, datosvi.primaEP);
        datosvi.lstPrimaPASIcomb.set(indexComb, datosvi.primaPASI);
        datosvi.lstPrimaIMAcomb.set(indexComb, datosvi.primaIMA);
        datosvi.lstPrimaDIcomb.set(indexComb, datosvi.primaDI);
        datosvi.lstPrimaTIcomb.set(indexComb, datosvi.primaTI);
        datosvi.lstPrimaEGcomb.set(indexComb, datosvi.primaEG);
        datosvi.lstPrimaGFcomb.set(indexComb, datosvi.primaGF);
        datosvi.lstSelEPcomb.set(indexComb, datosvi.selEP);
        datosvi.lstSelPASIcomb.set(indexComb, datosvi.selPASI);
        datosvi.lstSelIMAcomb.set(indexComb, datosvi.selIMA);
        datosvi.lstSelDIcomb.set(indexComb, datosvi.selDI);
        datosvi.lstSelTIcomb.set(indexComb, datosvi.selTI);
        datosvi.lstSelEGcomb.set(indexComb, datosvi.selEG);
        datosvi.lstSelGFcomb.set(indexComb, datosvi.selGF);
        datosvi.lstOptLiquidacionComb.set(indexComb, datosvi.idOpcionLiquidacionSel);
        datosvi.lstOptDecucibleComb.set(indexComb, datosvi.optDeducible);
        datosvi.lstPrimaTotComb.set(indexComb, datosvi.primaTOT);
    }

    /**
     * Sums the stored total premiums of all rows; with no rows the sum passed to the formatter is
     * 0.0.
     */
    private void CalculaPrimaTotComb() {
        Double primaTotComb = 0.0;
        for (int i = 0; i < datosvi.lstPrimaTotComb.size(); i++) {
            primaTotComb = primaTotComb + datosvi.lstPrimaTotComb.get(i);
        }
        lblPrimaTotComb.setText(genSubs.FormatoNumDouble("###,###.00", primaTotComb));
    }

    /**
     * Loads the focused row back into the form. Plan and term are set first, which after start-up
     * runs their listeners and resets the sums. Each box is then set and passed through its
     * handler. Finally the saved sums replace the defaults and premiums are recalculated. With no
     * focused row the index is -1, and get throws.
     */
    public void ArmaPlanCombinado() {
        indexComb = tblPlanesComb.getSelectionModel().getFocusedIndex();
        cmbPlan.setValue(datosvi.lstPlanComb.get(indexComb));
        cmbPlazo.setValue(datosvi.lstPlazoComb.get(indexComb));
        chkEP.setSelected(datosvi.lstSelEPcomb.get(indexComb));
        ValidaEP();
        chkPASI.setSelected(datosvi.lstSelPASIcomb.get(indexComb));
        ValidaPASI();
        chkIMA.setSelected(datosvi.lstSelIMAcomb.get(indexComb));
        ClicIMA();
        chkDI.setSelected(datosvi.lstSelDIcomb.get(indexComb));
        ClicDI();
        chkTI.setSelected(datosvi.lstSelTIcomb.get(indexComb));
        ClicTI();
        chkEG.setSelected(datosvi.lstSelEGcomb.get(indexComb));
        ValidaEG();
        chkGF.setSelected(datosvi.lstSelGFcomb.get(indexComb));
        ValidaGF();
        datosvi.sumaBAS = datosvi.lstSumaBAScomb.get(indexComb);
        sumaBAS.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaBAS));
        if (datosvi.selPASI == true) {
            datosvi.sumaPASI = datosvi.lstSumaPASIcomb.get(indexComb);
            sumaPASI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaPASI));
        }
        if (datosvi.selIMA == true) {
            datosvi.sumaIMA = datosvi.lstSumaIMAcomb.get(indexComb);
            sumaIMA.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaIMA));
        }
        if (datosvi.selDI == true) {
            datosvi.sumaDI = datosvi.lstSumaDIcomb.get(indexComb);
            sumaDI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaDI));
        }
        if (datosvi.selTI == true) {
            datosvi.sumaTI = datosvi.lstSumaTIcomb.get(indexComb);
            sumaTI.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaTI));
        }
        if (datosvi.selEG == true) {
            datosvi.sumaEG = datosvi.lstSumaEGcomb.get(indexComb);
            sumaEG.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaEG));
        }
        if (datosvi.selGF == true) {
            datosvi.sumaGF = datosvi.lstSumaGFcomb.get(indexComb);
            sumaGF.setText(genSubs.FormatoNumInteger("###,###", datosvi.sumaGF));
        }
        datosvi.sumaEP = datosvi.lstSumaEPcomb.get(indexComb);
        CalculaPrimas();
    }

    /**
     * Removes the selected row from the table and the focused index from each parallel list, which
     * assumes selection and focus are on the same row. The (int) cast makes List.remove delete by
     * position; passing the Integer object would call remove(Object) and look for an equal element
     * instead.
     */
    public void EliminaPlanCombinado() {
        PlanesComb planesComb = tblPlanesComb.getSelectionModel().getSelectedItem();
        if (planesComb != null) {
            indexComb = tblPlanesComb.getSelectionModel().getFocusedIndex();
            lstPlanesComb.remove(planesComb);
            datosvi.lstPlanComb.remove((int) indexComb);
            datosvi.lstIdPlanSelComb.remove((int) indexComb);
            datosvi.lstPlazoComb.remove((int) indexComb);
            datosvi.lstPlazoSelComb.remove((int) indexComb);
            datosvi.lstSumaBAScomb.remove((int) indexComb);
            datosvi.lstSumaEPcomb.remove((int) indexComb);
            datosvi.lstSumaPASIcomb.remove((int) indexComb);
            datosvi.lstSumaIMAcomb.remove((int) indexComb);
            datosvi.lstSumaDIcomb.remove((int) indexComb);
            datosvi.lstSumaTIcomb.remove((int) indexComb);
            datosvi.lstSumaEGcomb.remove((int) indexComb);
            datosvi.lstSumaGFcomb.remove((int) indexComb);
            datosvi.lstPrimaBAScomb.remove((int) indexComb);
            datosvi.lstRecargoFijoComb.remove((int) indexComb);
            datosvi.lstPrimaEPcomb.remove((int) indexComb);
            datosvi.lstPrimaPASIcomb.remove((int) indexComb);
            datosvi.lstPrimaIMAcomb.remove((int) indexComb);
            datosvi.lstPrimaDIcomb.remove((int) indexComb);
            datosvi.lstPrimaTIcomb.remove((int) indexComb);
            datosvi.lstPrimaEGcomb.remove((int) indexComb);
            datosvi.lstPrimaGFcomb.remove((int) indexComb);
            datosvi.lstSelEPcomb.remove((int) indexComb);
            datosvi.lstSelPASIcomb.remove((int) indexComb);
            datosvi.lstSelIMAcomb.remove((int) indexComb);
            datosvi.lstSelDIcomb.remove((int) indexComb);
            datosvi.lstSelTIcomb.remove((int) indexComb);
            datosvi.lstSelEGcomb.remove((int) indexComb);
            datosvi.lstSelGFcomb.remove((int) indexComb);
            datosvi.lstOptLiquidacionComb.remove((int) indexComb);
            datosvi.lstOptDecucibleComb.remove((int) indexComb);
            datosvi.lstPrimaTotComb.remove((int) indexComb);
            CalculaPrimaTotComb();
        }
    }

    /**
     * Looks for a saved row with the same plan name and term text, formatting the term with "##"
     * for the comparison. If several rows match, the last one wins. Example: a plan saved with
     * term "20" and the form on term 20 give "Ya existe", with indexComb at that row.
     */
    private void ValidaPlanCombinado() {
        txtMensaje = "";
        String planNuevo = datosvi.planSel;
        String plazoNuevo = genSubs.FormatoNumInteger("##", datosvi.plazoSel);

        String planRegistrado;
        String plazoRegistrado;

        for (int i = 0; i < lstPlanesComb.size(); i++) {
            planRegistrado = lstPlanesComb.get(i).planComb.getValue();
            plazoRegistrado = lstPlanesComb.get(i).plazoComb.getValue();

            if (planNuevo.equals(planRegistrado)) {
                if (plazoNuevo.equals(plazoRegistrado)) {
                    txtMensaje = "Ya existe";
                    indexComb = i;
                }
            }
        }
    }

    /**
     * Clears every combination list in datosvi in one place, so the lists stay the same length.
     */
    private void BorraDatosComb() {
        datosvi.lstTblPlan.clear();
        datosvi.lstTblPlazo.clear();
        datosvi.lstTblPrima.clear();
        datosvi.lstPlanComb.clear();
        datosvi.lstIdPlanSelComb.clear();
        datosvi.lstPlazoComb.clear();
        datosvi.lstPlazoSelComb.clear();
        datosvi.lstSumaBAScomb.clear();
        datosvi.lstSumaEPcomb.clear();
        datosvi.lstSumaPASIcomb.clear();
        datosvi.lstSumaIMAcomb.clear();
        datosvi.lstSumaDIcomb.clear();
        datosvi.lstSumaTIcomb.clear();
        datosvi.lstSumaEGcomb.clear();
        datosvi.lstSumaGFcomb.clear();
        datosvi.lstPrimaBAScomb.clear();
        datosvi.lstRecargoFijoComb.clear();
        datosvi.lstPrimaEPcomb.clear();
        datosvi.lstPrimaPASIcomb.clear();
        datosvi.lstPrimaIMAcomb.clear();
        datosvi.lstPrimaDIcomb.clear();
        datosvi.lstPrimaTIcomb.clear();
        datosvi.lstPrimaEGcomb.clear();
        datosvi.lstPrimaGFcomb.clear();
        datosvi.lstPrimaTotComb.clear();
        datosvi.lstSelEPcomb.clear();
        datosvi.lstSelPASIcomb.clear();
        datosvi.lstSelIMAcomb.clear();
        datosvi.lstSelDIcomb.clear();
        datosvi.lstSelTIcomb.clear();
        datosvi.lstSelEGcomb.clear();
        datosvi.lstSelGFcomb.clear();
        datosvi.lstOptLiquidacionComb.clear();
        datosvi.lstOptDecucibleComb.clear();
    }

    /**
     * Copies datosvi back into the personal fields; an age of 0 leaves both age fields blank.
     * Percent extra premiums are stored as fractions and shown multiplied by 100, so 1.5 appears
     * as 150.
     */
    private void DatosPersonales() {
        nombreTitular.setText(datosvi.nombreTitular);
        optMasculino.setSelected(datosvi.optMasculino);
        optFemenino.setSelected(datosvi.optFemenino);
        optFuma.setSelected(datosvi.optFuma);
        optNoFuma.setSelected(datosvi.optNoFuma);
        edadReal.setText(genSubs.FormatoNumInteger("##", datosvi.edadReal));
        chkPersonaClave.setSelected(datosvi.personaClave);
        if (datosvi.edadReal == 0) {
            edadReal.setText("");
            edadCalculo.setText("");
        } else {
            edadReal.setText(datosvi.edadReal.toString());
            edadCalculo.setText(datosvi.edadCalculo.toString());
        }
        epMillarBAS.setText(genSubs.FormatoNumDouble("###.00", datosvi.epMillarBAS));
        epPorBAS.setText(genSubs.FormatoNumDouble("###.00", datosvi.epPorBAS * 100));
        epPorINV.setText(genSubs.FormatoNumDouble("###.00", datosvi.epPorINV * 100));
        epPorACC.setText(genSubs.FormatoNumDouble("###.00", datosvi.epPorACC * 100));
        if (datosvi.epMillarBAS > 0 || datosvi.epPorBAS > 0 || datosvi.epPorINV > 0 || datosvi.epPorACC > 0) {
            datosvi.hayExtraprimas = true;
        } else {
            datosvi.hayExtraprimas = false;
        }
    }

    /**
     * Saves the personal fields first, since the presentation call takes no arguments.
     */
    public void ClicPresentacion() {
        GuardaDatos();
        presentadorTrad.GeneraPresentacionTrad();
    }

    // COMUN TODOS
    private void InicializaVentana() {
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
        lblPlanSel.setText(datosvi.planSel);
        lblImporteLiquidacion.setLayoutY(importeRenta.getLayoutY() + 5);
        if ("TempoLife Grandes Sumas".equals(datosvi.planSel)
                || "TempoLife Preferente".equals(datosvi.planSel)
                || "TempoLife".equals(datosvi.planSel)) {
            btnPresentacion.setVisible(false);
        }else{
            btnPresentacion.setVisible(true);
        }
        if ("PerfectLife".equals(datosvi.planSel)){
            if (datosvi.plazoSel==10||datosvi.plazoSel==15||datosvi.plazoSel==20){
                chkPersonaClave.setVisible(true);
            }else{
                chkPersonaClave.setVisible(false);
            }
            chkPersonaClave.setSelected(false);
            ventaAnual.setVisible(false);
            gastoAnual.setVisible(false);
        }else{
            chkPersonaClave.setVisible(false);
            ventaAnual.setVisible(false);
            gastoAnual.setVisible(false);
        }
        if (!"PerfectLife".equals(datosvi.planSel)
                && !"TotaLife".equals(datosvi.planSel)
                && !"Horizonte".equals(datosvi.planSel)) {
            chkEdadEquiv.setVisible(false);
        } else {
            chkEdadEquiv.setVisible(true);
        }
        btnEdadEquiv.setVisible(false);
        paneEdadEquiv.setVisible(false);
        btnGuardar.setDisable(true);
        txtEdadCalculo1.setText("");
        txtEdadCalculo2.setText("");
        txtEdadCalculo3.setText("");
        txtEdadCalculo4.setText("");
        txtEdadCalculo5.setText("");
    }

    //FUNCION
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

    /**
     * Combination quotes save the personal fields here; single quotes save them inside
     * CotizacionIndividual, after the range check.
     */
    public void VerCotizacion() {
        if (datosvi.combinaPlanes == true) {
            GuardaDatos();
            CotizacionCombinada();
        } else {
            CotizacionIndividual();
        }
    }

    /**
     * Needs at least one saved row; with none, only a message is shown.
     */
    private void CotizacionCombinada() {
        txtMensaje = "";
        if (datosvi.lstPlanComb.size() == 0) {
            genSubs.MuestraMensaje("No se han guardado los planes a combinar");
        } else {
            cotizvi.ImprimeCotizacion();
        }
    }

    /**
     * With the range box ticked, blank fields become "0", and rangoLuego must be from 1 up to
     * hastaAno. Example: hastaAno 10 with rangoLuego 5 passes, while 0 or 12 fails. Without the
     * box no check is made and the quote is printed.
     */
    private void CotizacionIndividual() {
        txtMensaje = "";
        if (chkRango.isSelected()) {
            if (hastaAno.getText().toString().equals("")) {
                hastaAno.setText("0");
            }
            if (rangoLuego.getText().toString().equals("")) {
                rangoLuego.setText("0");
            }
            datosvi.hastaAno = Integer.parseInt(hastaAno.getText().toString());
            datosvi.rangoLuego = Integer.parseInt(rangoLuego.getText().toString());
            txtMensaje = "";
            if (datosvi.rangoLuego > datosvi.hastaAno || datosvi.rangoLuego == 0) {
                txtMensaje += "Rango de años incorrecto";
            }
            if (txtMensaje.equals("") == false) {
                genSubs.MuestraMensaje(txtMensaje);
            }
        }
        if (txtMensaje.equals("") == true) {
            GuardaDatos();
            cotizvi.ImprimeCotizacion();
        }

    }

    //VIDAS CONJUNTAS
    public void RevisaOpcionVidasConjuntas() {

        if (chkEdadEquiv.isSelected()) {
            btnEdadEquiv.setVisible(true);
            optMasculino.setDisable(true);
            optFemenino.setDisable(true);
            optFuma.setDisable(true);
            optNoFuma.setDisable(true);
            edadReal.setDisable(true);
            datosvi.esVidasConjuntas = true;
        } else {
            btnEdadEquiv.setVisible(false);
            optMasculino.setDisable(false);
            optFemenino.setDisable(false);
            optFuma.setDisable(false);
            optNoFuma.setDisable(false);
            edadReal.setDisable(false);
            datosvi.esVidasConjuntas = false;
        }
    }

    public void MuestraEdadEquivalente() {
        paneEdadEquiv.setVisible(true);
    }

    /**
     * Validates the row ages first; the equivalent age is folded only when no message results.
     */
    public void CalculaEdadEquivalente() {

        txtMensaje = "";
        ValidaEdades();
        if (txtMensaje == "") {
            DeterminaEdadEquivalente();
        } else {
            genSubs.MuestraMensaje(txtMensaje);
        }
    }

    private void DeterminaEdadEquivalente() {
        // Fills blank rows with 99, so after the ascending sort the real ages come first and the
        // placeholders last. The ages are then folded pairwise through datosvi.edadEquiv: the two
        // lowest first, then the result with each next age. Folding stops at a placeholder or when
        // a result exceeds 60, which sets a message if people remain. Example: ages 30 and 45 give
        // [30, 45, 99, 99, 99] and the result edadEquiv[30][45].
        Integer edadOrdenada[] = new Integer[5];
        for (int i = 0; i < 5; i++) {
            edadOrdenada[i] = 99;
        }
// el array se indexa de 0 a 4, debido a que los datos vienen de 1 a 5
// se debe restar una unidad (1)
        if (edadCalculo1 > 0) {
            edadOrdenada[0] = edadCalculo1;
        }
        if (edadCalculo2 > 0) {
            edadOrdenada[1] = edadCalculo2;
        }
        if (edadCalculo3 > 0) {
            edadOrdenada[2] = edadCalculo3;
        }
        if (edadCalculo4 > 0) {
            edadOrdenada[3] = edadCalculo4;
        }
        if (edadCalculo5 > 0) {
            edadOrdenada[4] = edadCalculo5;
        }
        Arrays.sort(edadOrdenada);
        txtMensaje = "";
        Boolean continuar = true;

        // The first pair always exists because ValidaEdades requires at least two ages.
        edadEquivalente = datosvi.edadEquiv[edadOrdenada[0]][edadOrdenada[1]];
        if (edadEquivalente <= 60) {
            if (edadOrdenada[2] > 0 && edadOrdenada[2] < 99) {
                continuar = true;
            } else {
                continuar = false;
            }
        } else {
            continuar = false;
            if (edadOrdenada[2] > 0 && edadOrdenada[2] < 99) {
                txtMensaje = "No es posible agregar personas 3 en adelante";
            }
        }

        if (continuar == true) {
            // A fold continues only when the previous result is at most 60, so the row index used
            // here stays between 0 and 60.
            edadEquivalente = datosvi.edadEquiv[edadEquivalente][edadOrdenada[2]];
            if (edadEquivalente <= 60) {
                if (edadOrdenada[3] > 0 && edadOrdenada[3] < 99) {
                    continuar = true;
                } else {
                    continuar = false;
                }
            } else {
                continuar = false;
                if (edadOrdenada[3] > 0 && edadOrdenada[3] < 99) {
                    txtMensaje = "No es posible agregar a la persona 4 en adelante";
                }
            }
        }

        if (continuar == true) {
            edadEquivalente = datosvi.edadEquiv[edadEquivalente][edadOrdenada[3]];
            if (edadEquivalente <= 60) {
                if (edadOrdenada[4] > 0 && edadOrdenada[4] < 99) {
                    continuar = true;
                } else {
                    continuar = false;
                }
            } else {
                continuar = false;
                if (edadOrdenada[4] > 0 && edadOrdenada[4] < 99) {
                    txtMensaje = "No es posible agregar a la persona 5";
                }
            }
        }

        if (continuar == true) {
            edadEquivalente = datosvi.edadEquiv[edadEquivalente][edadOrdenada[4]];
        }
        // A successful result is shown and enables saving; a message disables saving instead.
        if (txtMensaje == "") {
            txtEdadEquiv.setText(genSubs.FormatoNumInteger("##", edadEquivalente));
            btnGuardar.setDisable(false);
        } else {
            genSubs.MuestraMensaje(txtMensaje);
            btnGuardar.setDisable(true);
        }
    }

    /**
     * Writes the equivalent age as the holder's age with male and smoker selected, so
     * CambiaSexoFuma derives no reduction. The computed age is then set to the same value, checked
     * against the plan limits, and priced. The pane closes in every case.
     */
    public void GuardaEdadEquivalente() {
        if (txtMensaje == "") {
            edadReal.setText(genSubs.FormatoNumInteger("##", edadEquivalente));
            optMasculino.setSelected(true);
            optFuma.setSelected(true);
            CambiaSexoFuma();
            datosvi.edadReal = edadEquivalente;
            datosvi.edadCalculo = edadEquivalente;
            edadCalculo.setText(genSubs.FormatoNumInteger("##", datosvi.edadCalculo));
            RevisaLimitesEdad();
            CalculaPrimas();
            verCotizacion.setDisable(false);
        }
        paneEdadEquiv.setVisible(false);
    }

    /**
     * Counts the rows with a computed age above 0. Any computed age over 60, or fewer than two
     * ages, adds a line to txtMensaje, and CalculaEdadEquivalente treats a non-empty message as
     * failure.
     */
    private void ValidaEdades() {
        Integer edadesValidas = 0;
        Boolean errorEdadEquivalente = false;
        txtMensaje = "";
        if (edadCalculo1 > 0) {
            edadesValidas++;
        }
        if (edadCalculo2 > 0) {
            edadesValidas++;
        }
        if (edadCalculo3 > 0) {
            edadesValidas++;
        }
        if (edadCalculo4 > 0) {
            edadesValidas++;
        }
        if (edadCalculo5 > 0) {
            edadesValidas++;
        }

        if (edadCalculo1 > 60 || edadCalculo2 > 60 || edadCalculo3 > 60 || edadCalculo4 > 60 || edadCalculo5 > 60) {
            txtMensaje += "Ninguna edad de cálculo debe ser mayor a 60\r";
            errorEdadEquivalente = true;
        }

        if (edadesValidas < 2) {
            txtMensaje += "Debe indicar al menos dos edades\r";
            errorEdadEquivalente = true;
        }
    }

    /**
     * Recomputes all five rows from scratch, leaving 0 for blank rows. It also clears the shown
     * result so an outdated equivalent age does not stay on screen.
     */
    public void RevisaEdadEquivalente() {
        edadCalculo1 = 0;
        edadCalculo2 = 0;
        edadCalculo3 = 0;
        edadCalculo4 = 0;
        edadCalculo5 = 0;

        if (!txtEdad1.getText().equals("")) {
            edadCalculo1 = DeterminaEdadCalculoEquivalentes(txtEdad1, optFemenino1, optNoFuma1);
            txtEdadCalculo1.setText(genSubs.FormatoNumInteger("##", edadCalculo1));
        }
        if (!txtEdad2.getText().equals("")) {
            edadCalculo2 = DeterminaEdadCalculoEquivalentes(txtEdad2, optFemenino2, optNoFuma2);
            txtEdadCalculo2.setText(genSubs.FormatoNumInteger("##", edadCalculo2));
        }
        if (!txtEdad3.getText().equals("")) {
            edadCalculo3 = DeterminaEdadCalculoEquivalentes(txtEdad3, optFemenino3, optNoFuma3);
            txtEdadCalculo3.setText(genSubs.FormatoNumInteger("##", edadCalculo3));
        }
        if (!txtEdad4.getText().equals("")) {
            edadCalculo4 = DeterminaEdadCalculoEquivalentes(txtEdad4, optFemenino4, optNoFuma4);
            txtEdadCalculo4.setText(genSubs.FormatoNumInteger("##", edadCalculo4));
        }
        if (!txtEdad5.getText().equals("")) {
            edadCalculo5 = DeterminaEdadCalculoEquivalentes(txtEdad5, optFemenino5, optNoFuma5);
            txtEdadCalculo5.setText(genSubs.FormatoNumInteger("##", edadCalculo5));
        }
        txtEdadEquiv.setText("");
    }

    /**
     * Subtracts 3 for female and 2 for non-smoker, the same combined reductions as
     * DeterminaEdadCalculo, with a floor of 18. Example: 20, female, non-smoker gives 15, raised
     * to 18.
     */
    private Integer DeterminaEdadCalculoEquivalentes(TextField txtEdad, RadioButton sexoFemenino, RadioButton noFuma) {
        Integer edad = Integer.parseInt(txtEdad.getText().toString());
        if (sexoFemenino.isSelected()) {
            edad = edad - 3;
        }
        if (noFuma.isSelected()) {
            edad = edad - 2;
        }
        if (edad < 18) {
            edad = 18;
        }
        return edad;
    }

    /**
     * Cancelling also unticks the joint-lives box and unlocks the holder's fields through
     * RevisaOpcionVidasConjuntas.
     */
    public void CancelaEdadEquivalente() {
        paneEdadEquiv.setVisible(false);
        chkEdadEquiv.setSelected(false);
        RevisaOpcionVidasConjuntas();
    }

    /**
     * Row model for tblPlanesComb that holds the plan, the term text and the formatted premium as
     * string properties. The private constructor still lets the enclosing controller create rows.
     */
    public static class PlanesComb {

        private SimpleStringProperty planComb;

        public SimpleStringProperty planCombProperty() {
            return planComb;
        }

        public void setPlanComb(String value) {
            planComb.setValue(value);
        }

        public String getPlanComb() {
            return planComb.get();
        }

        private SimpleStringProperty plazoComb;

        public SimpleStringProperty plazoCombProperty() {
            return plazoComb;
        }

        public void setPlazoComb(String value) {
            plazoComb.setValue(value);
        }

        public String getPlazoComb() {
            return plazoComb.get();
        }

        private SimpleStringProperty primaComb;

        public SimpleStringProperty primaCombProperty() {
            return primaComb;
        }

        public void setPrimaComb(String value) {
            primaComb.setValue(value);
        }

        public String getPrimaComb() {
            return primaComb.get();
        }

        private PlanesComb(String plan, String plazo, String prima) {
            this.planComb = new SimpleStringProperty(plan);
            this.plazoComb = new SimpleStringProperty(plazo);
            this.primaComb = new SimpleStringProperty(prima);
        }

    }

    /**
     * Capitalises the first letter of each word and leaves the rest as typed. Runs of spaces
     * produce empty pieces, which are skipped, so "  ana  maría" becomes "Ana María". The field is
     * rewritten after each word, ending with the full name. A blank field, or one holding only
     * spaces, is left unchanged.
     */
    private void FormatoTituloNombre() {
        String[] arr = nombreTitular.getText().split(" ");
        StringBuffer sb = new StringBuffer();
        if (nombreTitular.getText().equals("")==false){
            for (int i = 0; i < arr.length; i++) {
                // espacios repetidos o al inicio dejan palabras vacías
                if (arr[i].isEmpty()) {
                    continue;
                }
                sb.append(Character.toUpperCase(arr[i].charAt(0)))
                        .append(arr[i].substring(1)).append(" ");
                nombreTitular.setText(sb.toString().trim());
            }
        }
    }

}
