/*
 * Drives a JavaFX quote window for a plan that covers a titular, an optional spouse and a minor,
 * turning control input into values in the DatosVI instance and redisplaying premiums. initialize
 * first loads defaults or previously captured data, then attaches combo and focus-loss listeners
 * and key filters, so later input goes through the Valida* and Revisa* handlers. Those handlers
 * clamp ages and insured sums against limits looked up through GenSubs in DatosVI's parallel
 * lists, propagate the base sum to the rider, dotal and mini-dotal sums, and finish in
 * CalculaPrimas. CalculaPrimas has CalculosVI fill the premium fields, totals them and then calls
 * CalculaPrimaFormaPago. The quote and presentation actions copy the remaining control values into
 * DatosVI before handing off to CotizVI and PresentadorTrad.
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
import javafx.scene.control.Accordion;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.TitledPane;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

public class CobEducaController implements Initializable {

    /**
     * No data is passed to the helper objects as arguments: CalculaPrimas, VerCotizacion and
     * ClicPresentacion call calculosvi, cotizvi and presentadorTrad only after writing datosvi,
     * and CalculaPrimas reads the premiums back from datosvi afterwards. The objects therefore
     * work together through the DatosVI instance returned here.
     */
    private DatosVI datosvi = DatosVI.getInstance();
    private Datos datos = Datos.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private CalculosVI calculosvi = CalculosVI.getInstance();
    private CotizVI cotizvi = CotizVI.getInstance();
    private PresentadorTrad presentadorTrad = PresentadorTrad.getInstance();

    // Paneles de la ventana
    @FXML Accordion accEducaLife;
    /**
     * panelTitular is expanded as the last step of initialize, so the window opens on the
     * titular's data.
     */
    @FXML TitledPane panelTitular;
    @FXML TitledPane panelMenor;

    // Panel del Titular
    @FXML TextField nombreTitularEdu;
    @FXML RadioButton optMasculinoEdu;
    @FXML RadioButton optFemeninoEdu;
    @FXML RadioButton optFumaEdu;
    @FXML RadioButton optNoFumaEdu;
    @FXML TextField edadRealEdu;
    @FXML Label edadCalculoEdu;
    /**
     * Raw ComboBox types: getValue() returns Object, which is why the selected text is read with
     * toString() and why each combo listener in initialize is declared as ChangeListener<String>.
     */
    @FXML ComboBox cmbMonedaEdu;
    @FXML CheckBox chkConyuge;
    @FXML TextField nombreConyuge;
    @FXML RadioButton optMasculinoConyuge;
    @FXML RadioButton optFemeninoConyuge;
    @FXML RadioButton optFumaConyuge;
    @FXML RadioButton optNoFumaConyuge;
    @FXML Label titEdadCalculoConyuge;
    @FXML Label titEdadRealConyuge;
    @FXML TextField edadRealConyuge;
    @FXML Label edadCalculoConyuge;
    @FXML TextField nombreMenor;
    @FXML RadioButton optMasculinoMenor;
    @FXML RadioButton optFemeninoMenor;
    @FXML TextField edadRealMenor;

    /**
     * Each titular rider has a checkbox, a sum control and a premium label. The sum control is a
     * TextField where the amount can be edited and a Label where it is only derived (GPPI, GPPF,
     * GF). CalculaPrimas shows or hides the sum and premium of a rider together, based on that
     * rider's sel flag in datosvi.
     */
    @FXML CheckBox chkGPPIedu;
    @FXML CheckBox chkPASIedu;
    @FXML CheckBox chkGPPFedu;
    @FXML CheckBox chkIMAedu;
    @FXML CheckBox chkTIBAedu;
    @FXML CheckBox chkEGedu;
    @FXML CheckBox chkGFedu;
    @FXML TextField sumaBASedu;
    @FXML Label sumaGPPIedu;
    @FXML TextField sumaPASIedu;
    @FXML Label sumaGPPFedu;
    @FXML TextField sumaIMAedu;
    @FXML TextField sumaTIBAedu;
    @FXML TextField sumaEGedu;
    @FXML Label sumaGFedu;

    @FXML Label primaBASedu;
    @FXML Label primaGPPIedu;
    @FXML Label primaPASIedu;
    @FXML Label primaGPPFedu;
    @FXML Label primaIMAedu;
    @FXML Label primaTIBAedu;
    @FXML Label primaEGedu;
    @FXML Label primaGFedu;
    @FXML Label primaTotalTitular;

    /**
     * Extra-premium inputs. The Millar values are stored in datosvi exactly as typed. The Por
     * values are divided by 100 when the field loses focus, and DatosPersonales multiplies them by
     * 100 again to redisplay them.
     */
    @FXML TextField epMillarBASedu;
    @FXML TextField epPorBASedu;
    @FXML TextField epPorINVedu;
    @FXML TextField epPorACCedu;
    @FXML TextField epMillarBASconyugeEdu;
    @FXML TextField epPorBASconyugeEdu;

    // Panel del Menor
    @FXML ComboBox cmbDotalMenor;
    /**
     * One checkbox per mini-dotal. DeterminaMiniDotales disables the ones that the minor's age
     * rules out.
     */
    @FXML CheckBox chkMiniEdad5;
    @FXML CheckBox chkMiniEdad11;
    @FXML CheckBox chkMiniEdad14;
    @FXML CheckBox chkMiniEdad16;
    @FXML CheckBox chkGFmenor;
    @FXML TextField sumaDotalMenor;
    @FXML Label sumaMiniEdad5;
    @FXML Label sumaMiniEdad11;
    @FXML Label sumaMiniEdad14;
    @FXML Label sumaMiniEdad16;
    @FXML Label sumaGFmenor;
    @FXML Label primaDotalMenor;
    @FXML Label primaMiniEdad5;
    @FXML Label primaMiniEdad11;
    @FXML Label primaMiniEdad14;
    @FXML Label primaMiniEdad16;
    @FXML Label primaGFmenor;
    @FXML Label primaTotalMenor;

    // Panel del Conyuge
    @FXML Label titConyuge;
    @FXML Label titEPconyuge;
    @FXML Label titBASconyuge;
    @FXML CheckBox chkGFconyuge;
    @FXML TextField sumaBASconyuge;
    @FXML Label sumaGFconyuge;
    @FXML Label primaBASconyuge;
    @FXML Label primaGFconyuge;
    @FXML Label lblPrimaConyuge;
    @FXML Label primaConyuge;
    @FXML Label lblEPconyuge;
    @FXML Label lblEPmillarConyuge;
    @FXML Label lblEPporConyuge;

    // Anualidad Educa Life
    @FXML ComboBox cmbFormaPagoEdu;
    /**
     * Annual total, plus the surcharge and the per-installment premium for non-annual payment
     * modes. CalculaPrimaFormaPago hides the last two and their captions when the mode is Anual.
     */
    @FXML Label primaTOTedu;
    @FXML Label recargoFormaPagoEdu;
    @FXML Label primaFormaPagoEdu;
    @FXML Label lblRecargoFormaPago;
    @FXML Label lblPrimaFormaPago;

    @FXML Button verCotizacion;
    /**
     * ValoresDefault unchecks and hides this box. RevisaSaldado only copies its state into
     * datosvi.incluirSaldado.
     */
    @FXML CheckBox chkSaldado;
    /**
     * Visible only when the currency is not Pesos, as set by RevisaMonedaSeleccionada.
     * ValidaTipoCambio checks the value when the field loses focus.
     */
    @FXML TextField tipoCambio;
    @FXML Label lblTipoCambio;
    @FXML Button btnPresentacion;

    // Variables globales
    String txtMensaje;
    /**
     * Scratch fields shared by many methods in place of locals. Each method assigns them before
     * reading them, so their values mean nothing between calls. ValidaSumaCobertura, for instance,
     * writes tmpInt, sumaMinima and sumaMaxima and reads them back before it returns.
     */
    Integer valorTmp,tmpInt;
    Double tmpDouble;
    Integer sumaMin,sumaMax,sumaMinima,sumaMaxima;
    Integer edadMax, edadMin;

    // Elementos de la ventana
    Stage stage;
    /**
     * stage is taken by RegresaInicio from the current window just before MuestraVentana uses it.
     * root receives the newly loaded FXML tree.
     */
    Parent root;

    @FXML Label lblVersion;
    @FXML Label lblPlanSel;

    /**
     * Order matters here. ValoresIniciales runs before any listener is attached, so the combo
     * setValue calls it makes do not reach RevisaMonedaSeleccionada, RevisaDotalSeleccionado or
     * RevisaFormaPagoSeleccionado through the listeners. For that reason LlenaCombos calls
     * RevisaMonedaSeleccionada itself. ValidaGPPIedu and ValidaGPPFedu then rebuild the GPPI and
     * GPPF flags and labels from the checkbox states that the defaults or the restored data left.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        ValoresIniciales();
        ValidaGPPIedu();
        ValidaGPPFedu();
        InicializaVentana();

        // A new currency resets the base sum to that currency's minimum and recomputes every sum
        // derived from it; see RevisaMonedaSeleccionada.
        cmbMonedaEdu.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>(){
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue){
                RevisaMonedaSeleccionada();
            }
        });

        // Fires on every selection change of the dotal combo, including those caused by
        // DeterminaPlazoDotal rebuilding its item list.
        cmbDotalMenor.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>(){
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue){
                RevisaDotalSeleccionado();
            }
        });

        // The new text is stored first because RevisaFormaPagoSeleccionado and
        // CalculaPrimaFormaPago read datosvi.formaPagoSelEdu, not the combo.
        cmbFormaPagoEdu.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>(){
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue){
                datosvi.formaPagoSelEdu = newValue;
                RevisaFormaPagoSeleccionado();
            }
        });

        // Each focus listener acts only when newValue is false, that is, when the field loses
        // focus. Typing alone never validates or recalculates; a value is committed only once
        // focus moves elsewhere.
        edadRealEdu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaEdadRealEdu();
                }
            }
        });

        // Sum fields share ValidaSumaCobertura (the riders) or have their own limit logic (base,
        // dotal, spouse). Every path ends by writing the cleaned value back with thousands
        // separators.
        sumaBASedu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaBASedu();
                }
            }
        });

        sumaPASIedu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaPASIedu();
                }
            }
        });

        sumaIMAedu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaIMAedu();
                }
            }
        });

        sumaTIBAedu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaTIBAedu();
                }
            }
        });

        sumaEGedu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaEGedu();
                }
            }
        });

        edadRealMenor.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaEdadRealMenor();
                }
            }
        });

        sumaDotalMenor.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaDotalMenor();
                }
            }
        });

        sumaBASconyuge.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaSumaBASconyuge();
                }
            }
        });

        edadRealConyuge.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaEdadRealConyuge();
                }
            }
        });

        // Extra-premium fields store their value in datosvi and recalculate premiums. The Por
        // variants keep the value as a fraction.
        epMillarBASedu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaEpMillarBASedu();
                }
            }
        });

        epPorBASedu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaEpPorBASedu();
                }
            }
        });

        epPorINVedu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaEpPorINVedu();
                }
            }
        });

        epPorACCedu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaEpPorACCedu();
                }
            }
        });

        epMillarBASconyugeEdu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaEpMillarBASconyugeEdu();
                }
            }
        });

        epPorBASconyugeEdu.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaEpPorBASconyugeEdu();
                }
            }
        });

        // Only meaningful in dollars, since ValidaTipoCambio does nothing for any other currency
        // text.
        tipoCambio.focusedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                if (!newValue) {
                    ValidaTipoCambio();
                }
            }
        });

        // Asigna valores y valida ventana
        nombreTitularEdu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaLetras(100) );
        // KEY_TYPED filters from GenSubs are attached to the editable fields: the argument is 3
        // for ages and extra premiums, 11 for sums and 100 for the titular name. Filters only see
        // keystrokes, so text written by setText, such as sums formatted with commas, never passes
        // through them. That is why the parsing methods strip commas with QuitaComas.
        edadRealEdu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3) );
        sumaBASedu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(11) );
        sumaPASIedu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(11) );
        sumaIMAedu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(11) );
        sumaTIBAedu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(11) );
        sumaEGedu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(11) );
        sumaDotalMenor.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(11) );
        sumaBASconyuge.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(11) );
        epMillarBASedu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3) );
        epPorBASedu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3) );
        epPorINVedu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3) );
        epPorACCedu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3) );
        epMillarBASconyugeEdu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3) );
        epPorBASconyugeEdu.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3) );
        edadRealMenor.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3) );
        edadRealConyuge.addEventFilter(KeyEvent.KEY_TYPED, genSubs.ValidaNumerosNdigitos(3) );

        accEducaLife.setExpandedPane(panelTitular);

    }

    /**
     * Any currency text other than "Pesos" is treated as currency id 2 and makes the exchange-rate
     * controls visible. The id chosen here is the currency key for every later limit and surcharge
     * lookup.
     */
    private void RevisaMonedaSeleccionada() {
        datosvi.monedaSelEdu = cmbMonedaEdu.getValue().toString();
        if (datosvi.monedaSelEdu.equals("Pesos"))  {
            datosvi.idMonedaSelEdu = 1;  // Moneda nacional
            tipoCambio.setVisible(false);
            lblTipoCambio.setVisible(false);
        }
        else {
            datosvi.idMonedaSelEdu = 2;
            tipoCambio.setVisible(true);
            lblTipoCambio.setVisible(true);
        }

        // These calls depend on each other in this order. DeterminaSumaMinima resets sumaBASedu.
        // ActualizaSumaBeneficios derives the rider and spouse sums from that base.
        // ActualizaSumaDotal derives the dotal sum from the same base. ActualizaSumaMiniDotales
        // then derives the mini-dotal sums from the dotal sum.
        DeterminaSumaMinima();
        ActualizaSumaBeneficios();
        ActualizaSumaDotal();
        ActualizaSumaMiniDotales();
    }

    /**
     * The guard skips recalculation while the item list is empty, as it is right after
     * DeterminaPlazoDotal or LlenaCombos clears it. Without it, CalculaPlazos would call
     * toString() on a missing value.
     */
    private void RevisaDotalSeleccionado() {
        if ( cmbDotalMenor.getItems().size() > 0 ) {
            CalculaPlazos();
            CalculaPrimas(); }
    }

    /**
     * Maps the payment-mode text to an id and a number of installments per year: Anual 1/1,
     * Semestral 2/2, Trimestral 3/4, Mensual 4/12. Anual sets no caption because
     * CalculaPrimaFormaPago hides it. A text that matches none of the four keeps the previous id
     * and count. numPagosEdu is the divisor used for the installment premium.
     */
    private void RevisaFormaPagoSeleccionado() {

        if (datosvi.formaPagoSelEdu.equals("Anual"))  {
            datosvi.idFormaPagoSelEdu = 1;
            datosvi.numPagosEdu = 1;
        }
        if (datosvi.formaPagoSelEdu.equals("Semestral"))  {
            datosvi.idFormaPagoSelEdu = 2;
            datosvi.numPagosEdu = 2;
            lblPrimaFormaPago.setText("Prima semestral");
        }
        if (datosvi.formaPagoSelEdu.equals("Trimestral"))  {
            datosvi.idFormaPagoSelEdu = 3;
            datosvi.numPagosEdu = 4;
            lblPrimaFormaPago.setText("Prima trimestral");
        }
        if (datosvi.formaPagoSelEdu.equals("Mensual"))  {
            datosvi.idFormaPagoSelEdu = 4;
            datosvi.numPagosEdu = 12;
            lblPrimaFormaPago.setText("Prima mensual");
        }
        CalculaPrimaFormaPago();

    }

    /**
     * The selected dotal text is looked up in lstDotalMenor, and the matching lstPlazoDotalMenor
     * entry is taken as the age at which the dotal ends. The term is that age minus the minor's
     * age, and the titular's term is set to the same value. For example, an end age of 18 and a
     * minor aged 5 give 13 for both. The combo must hold a value, or the toString() call throws
     * NullPointerException.
     */
    private void CalculaPlazos() {

        datosvi.dotalMenorSel = cmbDotalMenor.getValue().toString();
        datosvi.edadAlcanzadaDotal = genSubs.VlookUpStrInt(datosvi.dotalMenorSel, datosvi.lstDotalMenor, datosvi.lstPlazoDotalMenor);
        datosvi.plazoDotal = datosvi.edadAlcanzadaDotal - datosvi.edadRealMenor;

        datosvi.plazoTitularEdu = datosvi.plazoDotal;

    }

    /**
     * The dotal sum starts equal to the base sum and is clamped to the Dotal minimum and maximum
     * of the current currency. With a base of 300,000, a minimum of 100,000 and a maximum of
     * 250,000, the result is 250,000. Unlike ValidaSumaDotalMenor, no exchange-rate conversion is
     * done here.
     */
    private void ActualizaSumaDotal() {

        datosvi.sumaDotalMenor = datosvi.sumaBASedu;  // igual al beneficio básico

        // Revisa con las sumas minimas
        sumaMin = genSubs.VlookUpStrIntInt("Dotal", datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMinEdu);
        if (datosvi.sumaDotalMenor < sumaMin) datosvi.sumaDotalMenor = sumaMin;

        // Revisa con las sumas maximas
        sumaMax = genSubs.VlookUpStrIntInt("Dotal", datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMaxEdu);
        if (datosvi.sumaDotalMenor > sumaMax) datosvi.sumaDotalMenor = sumaMax;

        sumaDotalMenor.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaDotalMenor));

    }

    /**
     * Shows or hides every spouse control together, following chkConyuge, and records the choice
     * in datosvi.selConyugeEdu.
     */
    public void ClicConyuge() {

        Boolean tmpBool = chkConyuge.isSelected();
        datosvi.selConyugeEdu = chkConyuge.isSelected();

        nombreConyuge.setVisible(tmpBool);
        titEdadRealConyuge.setVisible(tmpBool);
        edadRealConyuge.setVisible(tmpBool);
        optMasculinoConyuge.setVisible(tmpBool);
        optFemeninoConyuge.setVisible(tmpBool);
        optFumaConyuge.setVisible(tmpBool);
        optNoFumaConyuge.setVisible(tmpBool);
        titConyuge.setVisible(tmpBool);
        titEdadCalculoConyuge.setVisible(tmpBool);
        edadCalculoConyuge.setVisible(tmpBool);
        titEPconyuge.setVisible(tmpBool);
        epMillarBASconyugeEdu.setVisible(tmpBool);
        epPorBASconyugeEdu.setVisible(tmpBool);
        titBASconyuge.setVisible(tmpBool);
        sumaBASconyuge.setVisible(tmpBool);
        primaBASconyuge.setVisible(tmpBool);
        chkGFconyuge.setVisible(tmpBool);
        sumaGFconyuge.setVisible(tmpBool);
        primaGFconyuge.setVisible(tmpBool);
        lblPrimaConyuge.setVisible(tmpBool);
        primaConyuge.setVisible(tmpBool);
        lblEPconyuge.setVisible(tmpBool);
        lblEPmillarConyuge.setVisible(tmpBool);
        lblEPporConyuge.setVisible(tmpBool);

        // Checking the box starts the spouse's base sum at the "Conyuge" minimum of the current
        // currency. Unchecking it zeroes the sum and blanks the spouse's sum and premium labels.
        // Either way, the CalculaPrimas call that follows prices the new spouse sum.
        if (tmpBool){
            // Default suma del conyuge
            sumaMin = genSubs.VlookUpStrIntInt("Conyuge", datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMinEdu);
            datosvi.sumaBASconyuge = sumaMin;
            sumaBASconyuge.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaBASconyuge));
        }
        else {
            // Quita suma el conyuge y la prima
            datosvi.sumaBASconyuge = 0;
            sumaBASconyuge.setText("");
            primaBASconyuge.setText("");
            primaConyuge.setText("");
        }

        CalculaPrimas();
    }

    /**
     * Re-reads the titular's sex and smoker buttons into the one-letter codes M/F and S/N that
     * DeterminaEdadCalculo compares against. The spouse's calculation age is also recomputed
     * before the premiums.
     */
    public void ClicSexoFuma() {
        datosvi.optMasculinoEdu = optMasculinoEdu.isSelected();
        if (datosvi.optMasculinoEdu) datosvi.sexoTitularEdu = "M"; else datosvi.sexoTitularEdu = "F";

        datosvi.optFumaEdu = optFumaEdu.isSelected();
        datosvi.optNoFumaEdu = optNoFumaEdu.isSelected();
        if (datosvi.optFumaEdu) datosvi.fumaTitularEdu = "S"; else datosvi.fumaTitularEdu = "N";

        DeterminaEdadCalculo();
        DeterminaEdadCalculoConyuge();
        CalculaPrimas();

    }

    /**
     * Only the spouse's smoker code changes, but the calculation age depends on it, so that age is
     * recomputed before pricing.
     */
    public void ClicFumaConyuge() {
        if (optFumaConyuge.isSelected()) datosvi.fumaConyuge = "S"; else datosvi.fumaConyuge = "N";
        DeterminaEdadCalculoConyuge();
        CalculaPrimas();
    }

    /**
     * Only the spouse's sex code changes, but the calculation age depends on it, so that age is
     * recomputed before pricing.
     */
    public void ClicSexoConyuge() {
        if (optMasculinoConyuge.isSelected()) datosvi.sexoConyuge = "M"; else datosvi.sexoConyuge = "F";
        DeterminaEdadCalculoConyuge();
        CalculaPrimas();

    }

    /**
     * An empty field becomes "0" and is then raised to 18. Accepted ages are 18 to 70. An age
     * outside that range is replaced in the field and explained in a single message. parseInt
     * throws NumberFormatException on non-digit text. The age is parsed a second time after
     * clamping so that datosvi matches what the field shows.
     */
    private void ValidaEdadRealEdu() {
        if (edadRealEdu.getText().equals("")) edadRealEdu.setText("0");
        datosvi.edadRealEdu = Integer.parseInt(edadRealEdu.getText().toString());

        txtMensaje = "";

        if (datosvi.edadRealEdu < 18) {
            txtMensaje = "La edad del titular debe ser mayor a 17\r";
            txtMensaje = txtMensaje + "Se cambia a edad m\u00ednima";
            edadRealEdu.setText("18");;
        }
        else {
            if (datosvi.edadRealEdu > 70) {
                txtMensaje = "La edad del titular menor a 71\r";
                txtMensaje = txtMensaje + "Se cambia a edad m\u00e1xima";
                edadRealEdu.setText("70");
            }
        }

        if (!txtMensaje.equals("")) {
            genSubs.MuestraMensaje(txtMensaje);
        }

        datosvi.edadRealEdu = Integer.parseInt(edadRealEdu.getText().toString());
        // DeterminaEdadCalculo and RevisaLimitesEdad need the clamped age. CalculaPlazos
        // recomputes the term before CalculaPrimas prices it. The quote button is enabled
        // afterwards, including when ValidaTipoCambio had disabled it.
        DeterminaEdadCalculo();
        RevisaLimitesEdad();
        CalculaPlazos();
        CalculaPrimas();
        verCotizacion.setDisable(false);

    }

    /**
     * The calculation age is the real age minus a reduction based on sex and smoking: male smoker
     * 0, male non-smoker 2, female smoker 3, female non-smoker 5. The result is floored at 18. A
     * non-smoking woman aged 40 is priced at 35; a smoking woman aged 20 gives 17, which is raised
     * to 18. Any sex code other than "M" gets the female reductions.
     */
    private void DeterminaEdadCalculo() {

        Integer reduccionEdad = 0;
        if (datosvi.sexoTitularEdu.equals("M")) {
            if (datosvi.fumaTitularEdu.equals("S")) reduccionEdad = 0; else reduccionEdad = 2;
        }
        else {
            if (datosvi.fumaTitularEdu.equals("S")) reduccionEdad = 3; else reduccionEdad = 5;
        }

        datosvi.edadCalculoEdu = datosvi.edadRealEdu - reduccionEdad;
        if (datosvi.edadCalculoEdu < 18) datosvi.edadCalculoEdu = 18;
        edadCalculoEdu.setText(genSubs.FormatoNumInteger("##", datosvi.edadCalculoEdu));
    }

    /**
     * Applies the same reduction table to the spouse fields. DatosPersonalesDefault's spouse
     * (female, smoker, 35) gives 35 − 3 = 32, which is exactly the value that method preloads.
     */
    private void DeterminaEdadCalculoConyuge() {

        Integer reduccionEdad = 0;
        if (datosvi.sexoConyuge.equals("M")) {
            if (datosvi.fumaConyuge.equals("S")) reduccionEdad = 0; else reduccionEdad = 2;
        }
        else {
            if (datosvi.fumaConyuge.equals("S")) reduccionEdad = 3; else reduccionEdad = 5;
        }

        datosvi.edadCalculoConyuge = datosvi.edadRealConyuge - reduccionEdad;
        if (datosvi.edadCalculoConyuge < 18) datosvi.edadCalculoConyuge = 18;
        edadCalculoConyuge.setText(genSubs.FormatoNumInteger("##", datosvi.edadCalculoConyuge));
    }

    /**
     * The minor has only an upper limit of 18, and empty input becomes 0. After clamping,
     * DeterminaMiniDotales updates which mini-dotals are allowed. DeterminaPlazoDotal then
     * rebuilds the dotal list and recomputes the terms, and CalculaPrimas prices the result.
     */
    private void ValidaEdadRealMenor() {
        if (edadRealMenor.getText().equals("")) edadRealMenor.setText("0");
        datosvi.edadRealMenor = Integer.parseInt(edadRealMenor.getText().toString());

        txtMensaje = "";

        if (datosvi.edadRealMenor > 18) {
            txtMensaje = "La edad del menor debe ser menor a 19\r";
            txtMensaje = txtMensaje + "Se cambia a edad m\u00e1xima";
            genSubs.MuestraMensaje(txtMensaje);
            edadRealMenor.setText("18");
        }

        datosvi.edadRealMenor = Integer.parseInt(edadRealMenor.getText().toString());

        DeterminaMiniDotales();
        DeterminaPlazoDotal();
        CalculaPrimas();
    }

    /**
     * Uses the same 18–70 range and single-message handling as the titular's age. The spouse's
     * calculation age and the premiums follow.
     */
    private void ValidaEdadRealConyuge() {
        if (edadRealConyuge.getText().equals("")) edadRealConyuge.setText("0");
        datosvi.edadRealConyuge = Integer.parseInt(edadRealConyuge.getText().toString());

        txtMensaje = "";

        if (datosvi.edadRealConyuge < 18) {
            txtMensaje = "La edad del c\u00f3nyuge debe ser mayor a 17\r";
            txtMensaje = txtMensaje + "Se cambia a edad m\u00ednima";
            edadRealConyuge.setText("18");;
        }
        else {
            if (datosvi.edadRealConyuge > 70) {
                txtMensaje = "La edad del c\u00f3nyuge menor a 71\r";
                txtMensaje = txtMensaje + "Se cambia a edad m\u00e1xima";
                edadRealConyuge.setText("70");
            }
        }

        if (!txtMensaje.equals("")) genSubs.MuestraMensaje(txtMensaje);

        datosvi.edadRealConyuge = Integer.parseInt(edadRealConyuge.getText().toString());
        DeterminaEdadCalculoConyuge();
        CalculaPrimas();
    }

    /**
     * Per-thousand extra premium, stored as typed: "2.5" stays 2.5. Empty input becomes 0.
     */
    private void ValidaEpMillarBASedu() {
        if (epMillarBASedu.getText().equals("")) epMillarBASedu.setText("0");
        tmpDouble = Double.parseDouble(epMillarBASedu.getText().toString());
        datosvi.epMillarBASedu = tmpDouble;
        CalculaPrimas();
    }

    /**
     * Percentage extra premium, stored as a fraction: "25" becomes 0.25. The other Por handlers
     * below do the same, and DatosPersonales multiplies by 100 to redisplay.
     */
    private void ValidaEpPorBASedu() {
        if (epPorBASedu.getText().equals("")) epPorBASedu.setText("0");
        tmpDouble = Double.parseDouble(epPorBASedu.getText().toString());
        datosvi.epPorBASedu = tmpDouble/100;
        CalculaPrimas();
    }

    private void ValidaEpPorINVedu() {
        if (epPorINVedu.getText().equals("")) epPorINVedu.setText("0");
        tmpDouble = Double.parseDouble(epPorINVedu.getText().toString());
        datosvi.epPorINVedu = tmpDouble/100;
        CalculaPrimas();
    }

    private void ValidaEpPorACCedu() {
        if (epPorACCedu.getText().equals("")) epPorACCedu.setText("0");
        tmpDouble = Double.parseDouble(epPorACCedu.getText().toString());
        datosvi.epPorACCedu = tmpDouble/100;
        CalculaPrimas();
    }

    /**
     * The spouse's per-thousand extra premium is stored as typed, like the titular's.
     */
    private void ValidaEpMillarBASconyugeEdu() {
        if (epMillarBASconyugeEdu.getText().equals("")) epMillarBASconyugeEdu.setText("0");
        tmpDouble = Double.parseDouble(epMillarBASconyugeEdu.getText().toString());
        datosvi.epMillarBASconyugeEdu = tmpDouble;
        CalculaPrimas();
    }

    private void ValidaEpPorBASconyugeEdu() {
        if (epPorBASconyugeEdu.getText().equals("")) epPorBASconyugeEdu.setText("0");
        tmpDouble = Double.parseDouble(epPorBASconyugeEdu.getText().toString());
        datosvi.epPorBASconyugeEdu = tmpDouble/100;
        CalculaPrimas();
    }

    /**
     * Every mini-dotal starts enabled, and then each one the minor's age has reached or passed is
     * unchecked, disabled and flagged off. The thresholds are age 1 for MiniEdad5, 7 for
     * MiniEdad11, 10 for MiniEdad14 and 12 for MiniEdad16. A minor aged 8 loses MiniEdad5 and
     * MiniEdad11 and keeps the other two.
     */
    private void DeterminaMiniDotales() {

        // Default todos habilitados
        chkMiniEdad5.setDisable(false);
        chkMiniEdad11.setDisable(false);
        chkMiniEdad14.setDisable(false);
        chkMiniEdad16.setDisable(false);

        if (datosvi.edadRealMenor >= 1) {chkMiniEdad5.setSelected(false);
            chkMiniEdad5.setDisable(true);
            datosvi.selMiniEdad5 = false; }

        if (datosvi.edadRealMenor >= 7) {chkMiniEdad11.setSelected(false);
            chkMiniEdad11.setDisable(true);
            datosvi.selMiniEdad11 = false; }

        if (datosvi.edadRealMenor >= 10) {chkMiniEdad14.setSelected(false);
            chkMiniEdad14.setDisable(true);
            datosvi.selMiniEdad14 = false; }

        if (datosvi.edadRealMenor >= 12) {chkMiniEdad16.setSelected(false);
            chkMiniEdad16.setDisable(true);
            datosvi.selMiniEdad16 = false; }

    }

    /**
     * Ages up to 13 keep the full dotal list. From 14 on, the first (age − 13) entries are
     * dropped, so age 16 starts at index 3. lstDotalMenor must have more than (age − 13) entries,
     * which means six for the maximum age of 18, or get throws IndexOutOfBoundsException.
     */
    private void DeterminaPlazoDotal() {

        // Quita de la lista ya el que no hay porque ya cumplio la edad
        Integer indiceMinimoDotal;
        if (datosvi.edadRealMenor <= 13) indiceMinimoDotal = 0;
        else indiceMinimoDotal = datosvi.edadRealMenor - 13;

        // Any selection change caused by the clear reaches RevisaDotalSeleccionado while the list
        // is empty, and it skips that change. The setValue below changes the selection again with
        // items present, and CalculaPlazos is also called directly at the end.
        cmbDotalMenor.getItems().clear();
        for (int i=indiceMinimoDotal; i<datosvi.lstDotalMenor.size(); i++)
            cmbDotalMenor.getItems().add(datosvi.lstDotalMenor.get(i));

        // Default al primer elemento de la lista
        datosvi.dotalMenorSel = datosvi.lstDotalMenor.get(indiceMinimoDotal);
        cmbDotalMenor.setValue(datosvi.dotalMenorSel);
        CalculaPlazos();
    }

    /**
     * Only records the minor's sex. No premium is recalculated here.
     */
    public void ClicSexoMenor() {
        datosvi.optMasculinoMenor = optMasculinoMenor.isSelected();
        datosvi.optFemeninoMenor = optFemeninoMenor.isSelected();
        if (datosvi.optMasculinoMenor) datosvi.sexoMenor = "M"; else datosvi.sexoMenor = "F";
    }


    /**
     * Commas are stripped before parsing so the formatted text this method writes back can be
     * validated again. Only the titular minimum is enforced here: 50,000 against a minimum of
     * 100,000 becomes 100,000. ActualizaSumaBeneficios then re-derives the rider, GF and spouse
     * sums from the new base and recalculates the premiums.
     */
    private void ValidaSumaBASedu() {
        if (sumaBASedu.getText().equals("")) sumaBASedu.setText("0");

        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaBASedu.getText().toString()));
        datosvi.sumaBASedu = tmpInt;

        // Revisa que no haya sumas menores a las definidas en el archivo de datos del plan
        sumaMin = genSubs.VlookUpStrIntInt("Titular", datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMinEdu);
        if (tmpInt < sumaMin) datosvi.sumaBASedu = sumaMin;

        // Muestra el formateado en el TextBox
        sumaBASedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaBASedu));

        // Actualiza las sumas en cada rider
        ActualizaSumaBeneficios();

    }

    /**
     * The spouse sum is first raised to the "Conyuge" minimum and then capped at the titular base.
     * Because the cap is applied last, it wins: with a titular base of 80,000 and a minimum of
     * 100,000, the result is 80,000.
     */
    private void ValidaSumaBASconyuge() {
        if (sumaBASconyuge.getText().equals("")) sumaBASconyuge.setText("0");

        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaBASconyuge.getText().toString()));
        datosvi.sumaBASconyuge = tmpInt;

        sumaMin = genSubs.VlookUpStrIntInt("Conyuge", datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMinEdu);
        if (tmpInt < sumaMin) datosvi.sumaBASconyuge = sumaMin;

        if (datosvi.sumaBASconyuge > datosvi.sumaBASedu) datosvi.sumaBASconyuge = datosvi.sumaBASedu;

        sumaBASconyuge.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaBASconyuge));

        CalculaPrimas();
    }

    /**
     * A coverage with no amount of its own: the label shows Cubierto or Excluido in place of a
     * sum. GPPF below works the same way.
     */
    public void ValidaGPPIedu() {
        datosvi.selGPPIedu = chkGPPIedu.isSelected();
        sumaGPPIedu.setVisible(true);
        if (chkGPPIedu.isSelected() ) {
            sumaGPPIedu.setText("Cubierto"); }
        else sumaGPPIedu.setText("Excluido");
        CalculaPrimas();
    }

    public void ValidaGPPFedu() {

        datosvi.selGPPFedu = chkGPPFedu.isSelected();
        sumaGPPFedu.setVisible(true);
        if (chkGPPFedu.isSelected() ) {
            sumaGPPFedu.setText("Cubierto"); }
        else sumaGPPFedu.setText("Excluido");

        CalculaPrimas();
    }

    /**
     * The PASI sum copies the base sum when checked and is 0 otherwise. PASI limits are applied
     * only when the user edits the field (ValidaSumaPASIedu) or when ActualizaSumaBeneficios runs.
     */
    public void ValidaPASIedu() {
        datosvi.selPASIedu = chkPASIedu.isSelected();

        datosvi.sumaPASIedu = 0;
        if (datosvi.selPASIedu) {
            datosvi.sumaPASIedu = datosvi.sumaBASedu; }
        sumaPASIedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaPASIedu));

        CalculaPrimas();
    }

    /**
     * ValidaSumaEGedu re-reads the text just written and sends it through ValidaSumaCobertura, so
     * the base cap and the EG minimum and maximum apply. That method also calls CalculaPrimas, so
     * premiums are calculated twice in this handler.
     */
    public void ValidaEGedu() {
        datosvi.selEGedu = chkEGedu.isSelected();

        datosvi.sumaEGedu = 0;
        if (datosvi.selEGedu) {
            datosvi.sumaEGedu = datosvi.sumaBASedu;
        }

        sumaEGedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaEGedu));

        ValidaSumaEGedu();  // Revisa que no sea mayor al maximo y actualiza la prima

        CalculaPrimas();
    }

    /**
     * The GF maximum comes from the benefit-sum lists (lstIdBeneficioSumas, lstIdMonedaSumas,
     * lstSumaMaxBeneficio), while ActualizaSumaCobertura uses the coverage lists. There is no
     * positive test on this maximum, so a looked-up 0 gives a sum of 0.
     */
    public void ValidaGFtitularEdu() {
        datosvi.selGFedu = chkGFedu.isSelected();

        datosvi.sumaGFedu = 0;
        if (datosvi.selGFedu) {
            // Suma igual a la básica, revisar que no sea mayor al máximo
            datosvi.sumaGFedu = datosvi.sumaBASedu;
            valorTmp = genSubs.VlookUpStrIntInt("GF", datosvi.idMonedaSelEdu, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas,datosvi.lstSumaMaxBeneficio);
            if ( datosvi.sumaGFedu > valorTmp) datosvi.sumaGFedu = valorTmp;
        }

        sumaGFedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaGFedu));

        CalculaPrimas();
    }

    /**
     * IMA and TIBA exclude each other. Checking IMA unchecks TIBA and zeroes TIBA's sum and
     * premium in datosvi; unchecking IMA clears only IMA. ValidaAccidentes then rebuilds the sums
     * from the checkbox states.
     */
    public void ValidaIMAedu() {
        if (chkIMAedu.isSelected() ) {
            sumaIMAedu.setVisible(true);
            primaIMAedu.setVisible(true);

            datosvi.selIMAedu = true;
            chkTIBAedu.setSelected(false);
            sumaTIBAedu.setVisible(false);
            primaTIBAedu.setVisible(false);
            datosvi.selTIBAedu = false;
            datosvi.sumaTIBAedu = 0;
            datosvi.primaTIBAedu = 0d;
        }
        else {
            sumaIMAedu.setVisible(false);
            primaIMAedu.setVisible(false);
            datosvi.sumaIMAedu = 0;
            datosvi.primaIMAedu = 0d;
        }
        ValidaAccidentes();
    }

    /**
     * Mirror of ValidaIMAedu: checking TIBA unchecks IMA and zeroes IMA's values.
     */
    public void ValidaTIBAedu() {
        if ( chkTIBAedu.isSelected() ) {
            sumaTIBAedu.setVisible(true);
            primaTIBAedu.setVisible(true);

            datosvi.selTIBAedu = true;
            chkIMAedu.setSelected(false);
            sumaIMAedu.setVisible(false);
            primaIMAedu.setVisible(false);
            datosvi.selIMAedu = false;
            datosvi.sumaIMAedu = 0;
            datosvi.primaIMAedu = 0d;
        }
        else {
            sumaTIBAedu.setVisible(false);
            primaTIBAedu.setVisible(false);
            datosvi.sumaTIBAedu = 0;
            datosvi.primaTIBAedu = 0d;
        }
        ValidaAccidentes();
    }

    /**
     * Works from the checkboxes, not the sel flags. The IMA sum is the base sum, capped by the
     * "ACC" maximum from the benefit-sum lists when that maximum is positive: a base of 3,000,000
     * with a cap of 2,000,000 gives 2,000,000. TIBA takes the base sum with no cap here. When
     * neither box is checked, both are reset.
     */
    private void ValidaAccidentes() {
        if ( chkIMAedu.isSelected() ) {
            datosvi.selIMAedu = true;
            datosvi.sumaIMAedu = datosvi.sumaBASedu;

            sumaIMAedu.setVisible(true);
            primaIMAedu.setVisible(true);
            sumaIMAedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaIMAedu));

            valorTmp = genSubs.VlookUpStrIntInt("ACC", datosvi.idMonedaSelEdu, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas,datosvi.lstSumaMaxBeneficio);
            if (datosvi.sumaIMAedu > valorTmp && valorTmp > 0) {
                datosvi.sumaIMAedu = valorTmp;
                sumaIMAedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaIMAedu));
            }

        }
        if (chkTIBAedu.isSelected() ) {
            datosvi.selTIBAedu = true;
            datosvi.sumaTIBAedu = datosvi.sumaBASedu;

            sumaTIBAedu.setVisible(true);
            primaTIBAedu.setVisible(true);
            sumaTIBAedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaTIBAedu));
        }

        if (!chkIMAedu.isSelected() && !chkTIBAedu.isSelected()) {
            datosvi.selIMAedu = false;
            sumaIMAedu.setVisible(false);
            primaIMAedu.setVisible(false);
            datosvi.selIMAedu = false;
            datosvi.sumaIMAedu = 0;
            datosvi.primaIMAedu = 0d;

            datosvi.selTIBAedu = false;
            sumaTIBAedu.setVisible(false);
            primaTIBAedu.setVisible(false);
            datosvi.selTIBAedu = false;
            datosvi.sumaTIBAedu = 0;
            datosvi.primaTIBAedu = 0d;

        }
        CalculaPrimas();
    }


    /**
     * Edited rider sums all go through ValidaSumaCobertura, keyed by coverage id, and the cleaned
     * value is written back formatted before pricing.
     */
    private void ValidaSumaPASIedu() {

        datosvi.sumaPASIedu = ValidaSumaCobertura(sumaPASIedu, "PASI");
        sumaPASIedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaPASIedu));
        CalculaPrimas();
    }

    private void ValidaSumaIMAedu() {

        datosvi.sumaIMAedu = ValidaSumaCobertura(sumaIMAedu, "IMA");
        sumaIMAedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaIMAedu));
        CalculaPrimas();
    }

    private void ValidaSumaTIBAedu() {

        datosvi.sumaTIBAedu = ValidaSumaCobertura(sumaTIBAedu, "TIBA");
        sumaTIBAedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaTIBAedu));
        CalculaPrimas();
    }

    private void ValidaSumaEGedu() {

        datosvi.sumaEGedu = ValidaSumaCobertura(sumaEGedu, "EG");
        sumaEGedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaEGedu));
        CalculaPrimas();
    }

    /**
     * Limits are applied in this order: cap at the titular base, raise to the coverage minimum,
     * then cap at the coverage maximum if that maximum is positive. The minimum comes after the
     * base cap, so it wins over it: a base of 200,000, a minimum of 250,000 and a typed 500,000
     * give 250,000. A positive maximum comes last, so it wins over both. An empty field is set to
     * "0", which the minimum then raises.
     */
    private Integer ValidaSumaCobertura(TextField sumaCobertura, String idCobertura){
        Integer sumaAsegurada = 0;
        if (sumaCobertura.getText().equals("")) sumaCobertura.setText("0");
        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaCobertura.getText().toString()));
        sumaAsegurada = tmpInt;

        // No puede ser mayor al beneficio basico
        if (sumaAsegurada > datosvi.sumaBASedu) sumaAsegurada = datosvi.sumaBASedu;

        // Asegura que no sea menor a la minima
        sumaMinima = genSubs.VlookUpStrIntInt(idCobertura, datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMinEdu);
        if (sumaAsegurada < sumaMinima) sumaAsegurada = sumaMinima;

        // Asegura no ser mayor a la maxima
        sumaMaxima = genSubs.VlookUpStrIntInt(idCobertura, datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMaxEdu);
        if (sumaAsegurada > sumaMaxima && sumaMaxima > 0) sumaAsegurada = sumaMaxima;

        return sumaAsegurada;
    }

    /**
     * Runs only when the currency text is exactly "Dólares". A rate below 15 shows a message and
     * disables the quote button. An accepted rate re-enables the button and re-validates the dotal
     * sum, whose dollar maximum is derived through this rate.
     */
    private void ValidaTipoCambio() {

        if (datosvi.monedaSelEdu.equals("D\u00f3lares")) {
            if (tipoCambio.getText().equals("")) tipoCambio.setText("0");
            datosvi.tipoCambioDolar = Double.parseDouble(tipoCambio.getText().toString());

            if (datosvi.tipoCambioDolar < 15) {
                txtMensaje = "Proporcione un tipo de cambio mayor";
                genSubs.MuestraMensaje(txtMensaje);
                verCotizacion.setDisable(true);
            }
            else {
                verCotizacion.setDisable(false);
                ValidaSumaDotalMenor();
            }
        }

    }

    /**
     * Only records whether the saldado option is included. Nothing is recalculated.
     */
    public void RevisaSaldado() {
        datosvi.incluirSaldado = chkSaldado.isSelected();
    }

    /**
     * Recomputes each rider sum from the current base sum and that rider's sel flag through
     * ActualizaSumaCobertura; unchecked riders become 0. The spouse's base sum is set straight to
     * the titular base, without the limits ValidaSumaBASconyuge applies. The minor's GF is also
     * keyed on "GF" and derived from the titular base, not from the dotal sum as in ValidaGFmenor.
     */
    private void ActualizaSumaBeneficios() {

        // Actualiza la suma de cada cobertura a partir de la suma básica
        datosvi.sumaPASIedu = ActualizaSumaCobertura(datosvi.selPASIedu,"PASI");
        sumaPASIedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaPASIedu));

        datosvi.sumaIMAedu = ActualizaSumaCobertura(datosvi.selIMAedu,"IMA");
        sumaIMAedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaIMAedu));

        datosvi.sumaTIBAedu = ActualizaSumaCobertura(datosvi.selTIBAedu,"TIBA");
        sumaTIBAedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaTIBAedu));

        datosvi.sumaEGedu = ActualizaSumaCobertura(datosvi.selEGedu,"EG");
        sumaEGedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaEGedu));

        datosvi.sumaGFedu = ActualizaSumaCobertura(datosvi.selGFedu,"GF");
        sumaGFedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaGFedu));

        datosvi.sumaGFconyuge = ActualizaSumaCobertura(datosvi.selGFconyuge,"GF");
        datosvi.sumaGFconyuge = ActualizaSumaCobertura(datosvi.selGFconyuge,"GF");
        sumaGFconyuge.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaGFconyuge));

        datosvi.sumaBASconyuge  = datosvi.sumaBASedu;
        sumaBASconyuge.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaBASconyuge));

        datosvi.sumaGFmenor = ActualizaSumaCobertura(datosvi.selGFmenor,"GF");
        sumaGFmenor.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaGFmenor));

        CalculaPrimas();

    }

    /**
     * The maximum is applied first and only if positive, and the minimum second, so the minimum
     * wins when the two conflict. A maximum of 0 leaves the sum uncapped. With a base of
     * 3,000,000, a maximum of 2,000,000 and a minimum of 100,000, the result is 2,000,000.
     */
    private Integer ActualizaSumaCobertura(Boolean selCobertura, String idCobertura) {
        Integer sumaAsegurada;
        if (selCobertura) {
            // La suma es como la básica, revisar que no sea mayor a la maxima
            sumaAsegurada = datosvi.sumaBASedu;
            valorTmp = genSubs.VlookUpStrIntInt(idCobertura, datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMaxEdu);
            if (sumaAsegurada > valorTmp && valorTmp > 0) sumaAsegurada = valorTmp;

            // Revisa que no sea menor a la suma minima
            valorTmp = genSubs.VlookUpStrIntInt(idCobertura, datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMinEdu);
            if (sumaAsegurada < valorTmp) sumaAsegurada = valorTmp;
        }
        else sumaAsegurada = 0;

        return sumaAsegurada;
    }


    /**
     * Each mini-dotal handler re-reads its checkbox and derives the sum from sumaDotalMenor.
     * ActualizaSumaMiniDotales reruns all four whenever the dotal sum changes.
     */
    public void ValidaMiniEdad5() {
        datosvi.selMiniEdad5 = chkMiniEdad5.isSelected();
        datosvi.sumaMiniEdad5 = DeterminaSumaMiniDotal(datosvi.selMiniEdad5);
        sumaMiniEdad5.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaMiniEdad5));
        CalculaPrimas();
    }

    public void ValidaMiniEdad11() {
        datosvi.selMiniEdad11 = chkMiniEdad11.isSelected();
        datosvi.sumaMiniEdad11 = DeterminaSumaMiniDotal(datosvi.selMiniEdad11);
        sumaMiniEdad11.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaMiniEdad11));
        CalculaPrimas();
    }

    public void ValidaMiniEdad14() {
        datosvi.selMiniEdad14 = chkMiniEdad14.isSelected();
        datosvi.sumaMiniEdad14 = DeterminaSumaMiniDotal(datosvi.selMiniEdad14);
        sumaMiniEdad14.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaMiniEdad14));
        CalculaPrimas();
    }

    public void ValidaMiniEdad16() {
        datosvi.selMiniEdad16 = chkMiniEdad16.isSelected();
        datosvi.sumaMiniEdad16 = DeterminaSumaMiniDotal(datosvi.selMiniEdad16);
        sumaMiniEdad16.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaMiniEdad16));
        CalculaPrimas();
    }


    /**
     * A selected mini-dotal sum is porSumaMini × the dotal sum, rounded to 0 decimals by Redondea
     * and converted with intValue. With porSumaMini 0.1 and a dotal sum of 250,000, the sum is
     * 25,000. An unselected mini-dotal gets 0.
     */
    private Integer DeterminaSumaMiniDotal(Boolean selMiniDotal) {

        Integer sumaAsegurada;
        if (selMiniDotal) {
            tmpDouble = datosvi.porSumaMini * datosvi.sumaDotalMenor;
            tmpDouble = genSubs.Redondea(tmpDouble, 0);
            sumaAsegurada = tmpDouble.intValue();
        }
        else sumaAsegurada = 0;

        return sumaAsegurada;
    }



    /**
     * The minor's GF follows the dotal sum, capped by the GF maximum from the benefit-sum lists,
     * with no positive test on that maximum.
     */
    public void ValidaGFmenor() {
        datosvi.selGFmenor = chkGFmenor.isSelected();

        datosvi.sumaGFmenor = 0;
        if (datosvi.selGFmenor) {
            // Suma igual a la de Dotal, revisar que no sea mayor al maximo
            datosvi.sumaGFmenor = datosvi.sumaDotalMenor;
            valorTmp = genSubs.VlookUpStrIntInt("GF", datosvi.idMonedaSelEdu, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas,datosvi.lstSumaMaxBeneficio);
            if ( datosvi.sumaGFmenor > valorTmp) datosvi.sumaGFmenor = valorTmp;
        }

        sumaGFmenor.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaGFmenor));

        CalculaPrimas();
    }

    /**
     * The spouse's GF follows the spouse's base sum and is capped like the titular GF. The
     * visibility of its sum and premium labels is set here and set again by CalculaPrimas.
     */
    public void ValidaGFconyuge() {
        datosvi.selGFconyuge = chkGFconyuge.isSelected();

        datosvi.sumaGFconyuge = 0;
        if (datosvi.selGFconyuge) {
            // Suma igual a la BAS del conyuge, revisar que no sea mayor al maximo
            datosvi.sumaGFconyuge = datosvi.sumaBASconyuge;
            valorTmp = genSubs.VlookUpStrIntInt("GF", datosvi.idMonedaSelEdu, datosvi.lstIdBeneficioSumas, datosvi.lstIdMonedaSumas,datosvi.lstSumaMaxBeneficio);
            if ( datosvi.sumaGFconyuge > valorTmp) datosvi.sumaGFconyuge = valorTmp;

            sumaGFconyuge.setVisible(true);
            primaGFconyuge.setVisible(true);
        }
        else {
            datosvi.sumaGFconyuge = 0;
            sumaGFconyuge.setVisible(false);
            primaGFconyuge.setVisible(false);
        }

        sumaGFconyuge.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaGFconyuge));

        CalculaPrimas();
    }

    /**
     * The typed dotal sum is first raised to the Dotal minimum of the current currency, then
     * capped as shown below. The result is written back formatted.
     */
    private void ValidaSumaDotalMenor() {
        if (sumaDotalMenor.getText().equals("")) sumaDotalMenor.setText("0");
        tmpInt = Integer.parseInt(genSubs.QuitaComas(sumaDotalMenor.getText().toString()));
        datosvi.sumaDotalMenor = tmpInt;

        sumaMin = genSubs.VlookUpStrIntInt("Dotal", datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMinEdu);
        if (tmpInt < sumaMin) datosvi.sumaDotalMenor = sumaMin;

        // In dollars, the cap is the peso maximum (currency id 1). The sum is converted to pesos
        // with the exchange rate, capped, and converted back, and intValue truncates at each step.
        // At a rate of 20, 100,000 dollars is 2,000,000 pesos; a peso maximum of 1,500,000 brings
        // it back to 75,000 dollars.
        if (datosvi.idMonedaSelEdu == 2) {
            // cambia dólares a pesos para revisar que no sea mayor a la maxima en MN
            tmpDouble = datosvi.tipoCambioDolar * datosvi.sumaDotalMenor;
            sumaMax = genSubs.VlookUpStrIntInt("Dotal", 1, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMaxEdu);
            tmpInt = tmpDouble.intValue();
            if (tmpInt > sumaMax) tmpInt = sumaMax;
            tmpDouble = tmpInt / datosvi.tipoCambioDolar;
            datosvi.sumaDotalMenor = tmpDouble.intValue();
        }
        else {
            // In pesos, the cap is compared against tmpInt, the value as typed. It replaces the
            // minimum-adjusted sum only when the typed value is above the maximum.
            sumaMax = genSubs.VlookUpStrIntInt("Dotal", datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMaxEdu);
            if (tmpInt > sumaMax) datosvi.sumaDotalMenor = sumaMax;
        }

        sumaDotalMenor.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaDotalMenor));
        // Mini-dotal sums are recomputed from the new dotal sum, and that chain ends in
        // CalculaPrimas.
        ActualizaSumaMiniDotales();
    }

    /**
     * Each of the four handlers re-reads its checkbox, recomputes its sum and calls CalculaPrimas,
     * so premiums are recalculated four times here.
     */
    private void ActualizaSumaMiniDotales() {
        ValidaMiniEdad5();
        ValidaMiniEdad11();
        ValidaMiniEdad14();
        ValidaMiniEdad16();
    }

    /**
     * Syncs the visibility of each coverage row with its sel flag, has CalculosVI compute the
     * premiums, and formats them along with the titular, minor, spouse and grand totals.
     */
    private void CalculaPrimas() {

        Double primaMenor = 0d;
        Double primaTitular = 0d;

        // Muestra coberturas seleccionadas y su prima
        sumaGPPIedu.setVisible(datosvi.selGPPIedu);
        primaGPPIedu.setVisible(datosvi.selGPPIedu);

        sumaPASIedu.setVisible(datosvi.selPASIedu);
        primaPASIedu.setVisible(datosvi.selPASIedu);

        sumaGPPFedu.setVisible(datosvi.selGPPFedu);
        primaGPPFedu.setVisible(datosvi.selGPPFedu);

        sumaIMAedu.setVisible(datosvi.selIMAedu);
        primaIMAedu.setVisible(datosvi.selIMAedu);

        sumaTIBAedu.setVisible(datosvi.selTIBAedu);
        primaTIBAedu.setVisible(datosvi.selTIBAedu);

        sumaEGedu.setVisible(datosvi.selEGedu);
        primaEGedu.setVisible(datosvi.selEGedu);

        sumaGFedu.setVisible(datosvi.selGFedu);
        primaGFedu.setVisible(datosvi.selGFedu);

        // Beneficios del menor
        sumaDotalMenor.setVisible(true);
        primaDotalMenor.setVisible(true);

        sumaMiniEdad5.setVisible(datosvi.selMiniEdad5);
        sumaMiniEdad11.setVisible(datosvi.selMiniEdad11);
        sumaMiniEdad14.setVisible(datosvi.selMiniEdad14);
        sumaMiniEdad16.setVisible(datosvi.selMiniEdad16);
        primaMiniEdad5.setVisible(datosvi.selMiniEdad5);
        primaMiniEdad11.setVisible(datosvi.selMiniEdad11);
        primaMiniEdad14.setVisible(datosvi.selMiniEdad14);
        primaMiniEdad16.setVisible(datosvi.selMiniEdad16);

        sumaGFmenor.setVisible(datosvi.selGFmenor);
        primaGFmenor.setVisible(datosvi.selGFmenor);

        // Beneficios del conyuge
        if (chkConyuge.isSelected()) {
            // Spouse rows are only made visible here. Hiding them when the spouse is removed is
            // handled by ClicConyuge and ValoresDefault.
            sumaBASconyuge.setVisible(chkConyuge.isSelected());
            primaBASconyuge.setVisible(chkConyuge.isSelected());

            sumaGFconyuge.setVisible(datosvi.selGFconyuge);
            primaGFconyuge.setVisible(datosvi.selGFconyuge);
        }

        // Every prima* value formatted below is read back from datosvi after this call. The
        // displayed figures are therefore only as current as the sums, ages and flags written to
        // datosvi before it.
        calculosvi.CalculaPrimasEdu();

        // Coberturas y prima del asegurado
        primaBASedu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaBASedu+datosvi.recargoFijoEdu));
        primaGPPIedu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaGPPIedu));
        primaPASIedu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaPASIedu));
        primaGPPFedu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaGPPFedu));
        primaIMAedu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaIMAedu));
        primaTIBAedu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaTIBAedu));
        primaEGedu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaEGedu));
        primaGFedu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaGFedu));
        primaTitular = datosvi.primaBASedu + datosvi.recargoFijoEdu + datosvi.primaGPPIedu + datosvi.primaPASIedu;
        primaTitular = primaTitular + (datosvi.primaGPPFedu + datosvi.primaIMAedu + datosvi.primaTIBAedu);
        primaTitular = primaTitular + (datosvi.primaEGedu + datosvi.primaGFedu);
        primaTotalTitular.setText(genSubs.FormatoNumDouble("###,###.00", primaTitular));

        // Coberturas y prima del menor
        primaDotalMenor.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaDotalMenor));
        primaMiniEdad5.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaMiniEdad5));
        primaMiniEdad11.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaMiniEdad11));
        primaMiniEdad14.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaMiniEdad14));
        primaMiniEdad16.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaMiniEdad16));
        primaGFmenor.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaGFmenor));
        primaMenor = datosvi.primaDotalMenor + datosvi.primaMiniEdad5 + datosvi.primaMiniEdad11 + datosvi.primaMiniEdad14;
        primaMenor = primaMenor + datosvi.primaMiniEdad16 + datosvi.primaGFmenor;
        // The minor's total uses the "###,###" pattern, without the two decimals the other labels
        // show.
        primaTotalMenor.setText(genSubs.FormatoNumDouble("###,###", primaMenor));

        // Coberturas y prima del conyuge
        primaBASconyuge.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaBASconyuge));
        primaGFconyuge.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaGFconyuge));
        primaConyuge.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaBASconyuge + datosvi.primaGFconyuge));

        // Totales
        primaGPPIedu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaGPPIedu));
        primaGPPFedu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaGPPFedu));

        // The grand total is titular + minor + spouse (base and GF), recomputed from datosvi
        // rather than from label text. It is stored in datosvi for CalculaPrimaFormaPago.
        datosvi.primaTOTedu = datosvi.primaBASedu + datosvi.recargoFijoEdu + datosvi.primaGPPIedu + datosvi.primaPASIedu;
        datosvi.primaTOTedu = datosvi.primaTOTedu + (datosvi.primaGPPFedu + datosvi.primaIMAedu + datosvi.primaTIBAedu);
        datosvi.primaTOTedu = datosvi.primaTOTedu + (datosvi.primaEGedu + datosvi.primaGFedu);
        datosvi.primaTOTedu = datosvi.primaTOTedu + (datosvi.primaDotalMenor + datosvi.primaMiniEdad5 + datosvi.primaMiniEdad11);
        datosvi.primaTOTedu = datosvi.primaTOTedu + (datosvi.primaMiniEdad14 + datosvi.primaMiniEdad16 + datosvi.primaGFmenor);
        datosvi.primaTOTedu = datosvi.primaTOTedu + (datosvi.primaBASconyuge + datosvi.primaGFconyuge);
        primaTOTedu.setText(genSubs.FormatoNumDouble("###,###.00",datosvi.primaTOTedu));

        CalculaPrimaFormaPago();  // Siempre despues de la prima total
    }

    /**
     * For Anual there is no surcharge, the payment equals the total, and the related labels are
     * hidden. Otherwise the surcharge rate is looked up with the fixed key 22, the currency id and
     * the payment-mode id. The surcharge is total × rate, and the installment is (total +
     * surcharge) / numPagosEdu. A total of 12,000 at a rate of 0.06, paid monthly, gives a
     * surcharge of 720 and installments of 12,720 / 12 = 1,060.
     */
    private void CalculaPrimaFormaPago() {

        if (datosvi.formaPagoSelEdu.equals("Anual")) {
            datosvi.recargoFormaPagoEdu = 0d;
            datosvi.primaFormaPagoEdu = datosvi.primaTOTedu;
            lblRecargoFormaPago.setVisible(false);
            lblPrimaFormaPago.setVisible(false);
            recargoFormaPagoEdu.setVisible(false);
            primaFormaPagoEdu.setVisible(false);
        }
        else {
            Double tasaRecargo = genSubs.VlookUp3IntDbl(22,datosvi.idMonedaSelEdu, datosvi.idFormaPagoSelEdu, datosvi.lstIdPlanRecargo, datosvi.lstIdMonedaRecargo,
                    datosvi.lstIdFormaPago, datosvi.lstTasaRecargo);
            datosvi.recargoFormaPagoEdu = datosvi.primaTOTedu * tasaRecargo;
            datosvi.primaFormaPagoEdu = (datosvi.primaTOTedu + datosvi.recargoFormaPagoEdu) / datosvi.numPagosEdu;
            lblRecargoFormaPago.setVisible(true);
            lblPrimaFormaPago.setVisible(true);
            recargoFormaPagoEdu.setVisible(true);
            primaFormaPagoEdu.setVisible(true);
            recargoFormaPagoEdu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.recargoFormaPagoEdu));
            primaFormaPagoEdu.setText(genSubs.FormatoNumDouble("###,###.00", datosvi.primaFormaPagoEdu));
        }
    }

    // Cambia de ventana
    public void RegresaInicio(){
        // The stage has to be read from a node of this scene before MuestraVentana replaces the
        // scene. primeraVez is set to true before the Inicio window is loaded.
        stage = (Stage) lblVersion.getScene().getWindow();
        datosvi.primeraVez = true;
        MuestraVentana("Inicio");
    }

    /**
     * On the first visit (primeraVezEdu), the window gets default personal data and coverages.
     * Later visits restore the stored extra premiums. If idPlanSel still matches idPlanSelAnt, the
     * captured coverages are restored too; otherwise the defaults are loaded and the new plan id
     * is remembered.
     */
    private void ValoresIniciales() {

        if ( datosvi.primeraVezEdu) {
            // Coloca datos por default
            DatosPersonalesDefault();
            ValoresDefault();
        }
        else {
            // Coloca datos capturados
            DatosPersonales();
            if ( datosvi.idPlanSel == datosvi.idPlanSelAnt)
                ValoresCapturados();
            else {
                // Coloca datos por default
                ValoresDefault();
                datosvi.idPlanSelAnt = datosvi.idPlanSel;
            }
        }

        // txtMensaje is cleared so that nothing left in the shared field from earlier use is
        // shown. With no message, the titular's name is selected, ready for typing.
        txtMensaje = "";
        RevisaLimitesEdad();

        if (!txtMensaje.equals("")) genSubs.MuestraMensaje(txtMensaje);
        else nombreTitularEdu.selectAll();

        // idPlanSelAnt is recorded on every path, so the next opening compares against this plan.
        datosvi.primeraVez = false;
        datosvi.idPlanSelAnt = datosvi.idPlanSel;
        CalculaPrimas();
        // Forced to false on every opening of this window, after premiums have been calculated.
        datosvi.esVidasConjuntas = false; // Aunque sea un plan con vidas conjuntas, esta cotizacion es de vida individual
    }


    /**
     * setSelected and setText do not run this class's handlers, and no listener is attached yet,
     * so each preset control is matched by a direct write to datosvi. The preset calculation ages
     * agree with DeterminaEdadCalculo: a male smoker aged 35 stays at 35, and a female smoking
     * spouse aged 35 gives 32.
     */
    private void DatosPersonalesDefault() {
        nombreTitularEdu.setText("Nombre del titular");
        optMasculinoEdu.setSelected(true);
        optFumaEdu.setSelected(true);
        edadRealEdu.setText("35");
        datosvi.edadRealEdu = 35;
        edadCalculoEdu.setText("35");
        datosvi.edadCalculoEdu = 35;
        datosvi.optMasculinoEdu = true;
        datosvi.optFemeninoEdu = false;
        datosvi.optFumaEdu = true;
        datosvi.optNoFumaEdu = false;
        datosvi.sexoTitularEdu = "M";
        datosvi.fumaTitularEdu = "S";

        nombreConyuge.setText("Nombre del c\u00f3nyuge");
        datosvi.sexoConyuge = "F";
        optFemeninoConyuge.setSelected(true);
        optFumaConyuge.setSelected(true);
        datosvi.fumaConyuge = "S";
        edadRealConyuge.setText("35");
        datosvi.edadRealConyuge = 35;
        datosvi.edadCalculoConyuge = 32;
        edadCalculoConyuge.setText("32");

        nombreMenor.setText("Nombre del menor");
        optMasculinoMenor.setSelected(true);
        optFemeninoMenor.setSelected(false);
        datosvi.sexoMenor = "M";
        edadRealMenor.setText("0");
        datosvi.edadRealMenor = 0;

    }

    /**
     * Resets the checkboxes, sums, premiums and flags of the titular, minor and spouse, then
     * refills the combos. GPPI and GPPF are checked and locked, and their sel flags are then
     * cleared along with the other riders. RevisaLimitesEdad and the ValidaGPP* calls in
     * initialize set those flags again from the checkboxes.
     */
    private void ValoresDefault() {

        // Beneficios para el titular
        // Comun a todos
        chkGPPIedu.setSelected(true);
        chkGPPIedu.setDisable(true);
        datosvi.selGPPIedu = true;

        // Opcionales
        chkPASIedu.setSelected(false);
        chkGPPFedu.setSelected(true);
        chkGPPFedu.setDisable(true);
        datosvi.selGPPFedu = true;

        chkIMAedu.setSelected(false);
        chkTIBAedu.setSelected(false);
        chkEGedu.setSelected(false);
        chkGFedu.setSelected(false);

        // Sumas
        sumaGPPIedu.setText("");
        sumaPASIedu.setText("");
        sumaGPPFedu.setText("");
        sumaIMAedu.setText("");
        sumaTIBAedu.setText("");
        sumaEGedu.setText("");
        sumaGFedu.setText("");
        sumaGPPIedu.setVisible(false);
        sumaPASIedu.setVisible(false);
        sumaGPPFedu.setVisible(false);
        sumaIMAedu.setVisible(false);
        sumaTIBAedu.setVisible(false);
        sumaEGedu.setVisible(false);
        sumaGFedu.setVisible(false);

        // Primas
        primaBASedu.setText("");
        primaGPPIedu.setText("");
        primaPASIedu.setText("");
        primaGPPFedu.setText("");
        primaIMAedu.setText("");
        primaTIBAedu.setText("");
        primaEGedu.setText("");
        primaGFedu.setText("");

        primaBASedu.setVisible(true);
        primaGPPIedu.setVisible(false);
        primaPASIedu.setVisible(false);
        primaGPPFedu.setVisible(false);
        primaIMAedu.setVisible(false);
        primaTIBAedu.setVisible(false);
        primaEGedu.setVisible(false);
        primaGFedu.setVisible(false);

        datosvi.selGPPIedu = false;
        datosvi.selPASIedu = false;
        datosvi.selGPPFedu = false;
        datosvi.selIMAedu = false;
        datosvi.selTIBAedu = false;
        datosvi.selEGedu = false;
        datosvi.selGFedu = false;

        datosvi.sumaBASedu = 0;
        datosvi.sumaGPPIedu = 0;
        datosvi.sumaPASIedu = 0;
        datosvi.sumaGPPFedu = 0;
        datosvi.sumaIMAedu = 0;
        datosvi.sumaTIBAedu = 0;
        datosvi.sumaEGedu = 0;
        datosvi.sumaGFedu = 0;

        datosvi.primaBASedu = 0d;
        datosvi.primaGPPIedu = 0d;
        datosvi.primaPASIedu = 0d;
        datosvi.primaGPPFedu = 0d;
        datosvi.primaIMAedu = 0d;
        datosvi.primaTIBAedu = 0d;
        datosvi.primaEGedu = 0d;
        datosvi.primaGFedu = 0d;

        // Beneficios del Menor
        chkMiniEdad5.setSelected(false);
        chkMiniEdad11.setSelected(false);
        chkMiniEdad14.setSelected(false);
        chkMiniEdad16.setSelected(false);
        chkGFmenor.setSelected(false);

        sumaMiniEdad5.setText("");
        sumaMiniEdad11.setText("");
        sumaMiniEdad14.setText("");
        sumaMiniEdad16.setText("");
        sumaGFmenor.setText("");

        sumaMiniEdad5.setVisible(false);
        sumaMiniEdad11.setVisible(false);
        sumaMiniEdad14.setVisible(false);
        sumaMiniEdad16.setVisible(false);
        sumaGFmenor.setVisible(false);

        primaDotalMenor.setText("");
        primaMiniEdad5.setText("");
        primaMiniEdad11.setText("");
        primaMiniEdad14.setText("");
        primaMiniEdad16.setText("");
        primaGFmenor.setText("");
        primaDotalMenor.setVisible(false);
        primaMiniEdad5.setVisible(false);
        primaMiniEdad11.setVisible(false);
        primaMiniEdad14.setVisible(false);
        primaMiniEdad16.setVisible(false);
        primaGFmenor.setVisible(false);

        datosvi.selMiniEdad5 = false;
        datosvi.selMiniEdad11 = false;
        datosvi.selMiniEdad14 = false;
        datosvi.selMiniEdad16 = false;
        datosvi.selGFmenor = false;

        datosvi.sumaDotalMenor = 0;
        datosvi.sumaMiniEdad5 = 0;
        datosvi.sumaMiniEdad11 = 0;
        datosvi.sumaMiniEdad14 = 0;
        datosvi.sumaMiniEdad16 = 0;
        datosvi.sumaGFmenor = 0;

        datosvi.primaDotalMenor = 0d;
        datosvi.primaMiniEdad5 = 0d;
        datosvi.primaMiniEdad11 = 0d;
        datosvi.primaMiniEdad14 = 0d;
        datosvi.primaMiniEdad16 = 0d;
        datosvi.primaGFmenor = 0d;

        // Beneficios para el Cónyuge
        chkConyuge.setSelected(false);
        datosvi.selConyugeEdu = false;
        nombreConyuge.setVisible(false);
        edadRealConyuge.setVisible(false);
        optMasculinoConyuge.setVisible(false);
        optFemeninoConyuge.setVisible(false);
        optFumaConyuge.setVisible(false);
        optNoFumaConyuge.setVisible(false);
        titConyuge.setVisible(false);
        titEdadRealConyuge.setVisible(false);
        titEdadCalculoConyuge.setVisible(false);
        edadCalculoConyuge.setVisible(false);
        titEPconyuge.setVisible(false);
        epMillarBASconyugeEdu.setVisible(false);
        epPorBASconyugeEdu.setVisible(false);
        titBASconyuge.setVisible(false);
        chkGFconyuge.setVisible(false);
        chkGFconyuge.setSelected(false);

        sumaBASconyuge.setText("");
        sumaGFconyuge.setText("");
        sumaBASconyuge.setVisible(false);
        sumaGFconyuge.setVisible(false);

        primaBASconyuge.setText("");
        primaGFconyuge.setText("");
        primaBASconyuge.setVisible(false);
        primaGFconyuge.setVisible(false);

        datosvi.selBASconyuge = false;
        datosvi.selGFconyuge = false;

        datosvi.sumaBASconyuge = 0;
        datosvi.sumaGFconyuge = 0;

        datosvi.primaBASconyuge = 0d;
        datosvi.primaGFconyuge = 0d;

        lblPrimaConyuge.setVisible(false);
        primaConyuge.setVisible(false);
        lblEPconyuge.setVisible(false);
        lblEPmillarConyuge.setVisible(false);
        lblEPporConyuge.setVisible(false);

        chkSaldado.setSelected(false);
        chkSaldado.setVisible(false);
        datosvi.incluirSaldado = false;

        epMillarBASedu.setText("");
        epPorBASedu.setText("");
        epPorINVedu.setText("");
        epPorACCedu.setText("");
        epMillarBASconyugeEdu.setText("");
        epPorBASconyugeEdu.setText("");

        datosvi.epMillarBASedu = 0d;
        datosvi.epPorBASedu = 0d;
        datosvi.epPorINVedu = 0d;
        datosvi.epPorACCedu = 0d;

        datosvi.epMillarBASconyugeEdu = 0d;
        datosvi.epPorBASconyugeEdu = 0d;
        datosvi.hayExtraprimas = false;

        // LlenaCombos comes after the resets because it ends in RevisaMonedaSeleccionada. That
        // method sets the base sum to the currency minimum and derives the rider, spouse and dotal
        // sums from it.
        LlenaCombos();

        // Datos del menor
        valorTmp = genSubs.VlookUpStrIntInt("Dotal", datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMinEdu);
        sumaDotalMenor.setText(genSubs.FormatoNumInteger("###,###",valorTmp));
        datosvi.sumaDotalMenor = valorTmp;

        // Tipo de cambio
        tipoCambio.setText(genSubs.FormatoNumDouble("##.##",datosvi.tipoCambioDolar));

    }

    /**
     * Defaults apply only on the first visit; otherwise the combos are set to the selections kept
     * in datosvi. LlenaCombos is reached only through ValoresIniciales, before initialize attaches
     * the combo listeners, so RevisaMonedaSeleccionada has to be called directly.
     */
    private void LlenaCombos() {

        // Llena combo lst
        cmbDotalMenor.getItems().clear();
        cmbDotalMenor.getItems().addAll(datosvi.lstDotalMenor);

        cmbMonedaEdu.getItems().clear();
        cmbMonedaEdu.getItems().addAll(datosvi.lstMonedaEdu);

        cmbFormaPagoEdu.getItems().clear();
        cmbFormaPagoEdu.getItems().addAll(datosvi.lstEduFormaPago);

        if (datosvi.primeraVezEdu) {
            // Default
            datosvi.formaPagoSelEdu = "Anual";
            datosvi.idFormaPagoSelEdu = 1;  // Anual
            datosvi.dotalMenorSel = "Dotal a edad alcanzada 18";
            datosvi.plazoTitularEdu = 18;
            datosvi.plazoDotal = 18;
            datosvi.edadAlcanzadaDotal = 18;
            datosvi.monedaSelEdu = "Pesos";
            datosvi.idMonedaSelEdu = 1;
        }

        cmbFormaPagoEdu.setValue(datosvi.formaPagoSelEdu);
        cmbDotalMenor.setValue(datosvi.dotalMenorSel);
        cmbMonedaEdu.setValue(datosvi.monedaSelEdu);
        RevisaMonedaSeleccionada();

    }

    /**
     * Resets the base sum to the titular minimum of the current currency, discarding any amount
     * typed before. It also looks up the fixed surcharge that CalculaPrimas adds to the base
     * premium.
     */
    private void DeterminaSumaMinima() {

        // Suma minima del titular asegurado y recargo fijo
        sumaMin = genSubs.VlookUpStrIntInt("Titular", datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstSumaMinEdu);
        sumaBASedu.setText(genSubs.FormatoNumInteger("###,###",sumaMin));
        datosvi.sumaBASedu = sumaMin;
        datosvi.recargoFijoEdu = genSubs.VlookUpStrIntInt("Titular", datosvi.idMonedaSelEdu, datosvi.lstCoberturaEdu, datosvi.lstIdMonedaEdu,datosvi.lstRecFijoEdu);

    }

    /**
     * Redisplays the stored extra premiums. Percentages are kept as fractions, so 0.25 is shown as
     * 25 with two decimals.
     */
    private void DatosPersonales() {

        epMillarBASedu.setText(genSubs.FormatoNumDouble("###.00",datosvi.epMillarBASedu));
        epPorBASedu.setText(genSubs.FormatoNumDouble("###.00",datosvi.epPorBASedu*100));
        epPorINVedu.setText(genSubs.FormatoNumDouble("###.00",datosvi.epPorINVedu*100));
        epPorACCedu.setText(genSubs.FormatoNumDouble("###.00",datosvi.epPorACCedu*100));
        epMillarBASconyugeEdu.setText(genSubs.FormatoNumDouble("###.00",datosvi.epMillarBASconyugeEdu));
        epPorBASconyugeEdu.setText(genSubs.FormatoNumDouble("###.00",datosvi.epPorBASconyugeEdu*100));

    }

    /**
     * Restores the checkboxes and visible sums from the sel and suma fields left in datosvi by a
     * previous visit. LlenaCombos runs after that and ends in RevisaMonedaSeleccionada, which sets
     * the base sum back to the currency minimum and re-derives the rider sums from it.
     */
    private void ValoresCapturados() {

        sumaBASedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaBASedu));

        if (datosvi.selGPPIedu) {
            chkGPPIedu.setSelected(true);
            primaGPPIedu.setVisible(true);
        }
        else {
            chkGPPIedu.setSelected(false);
            primaGPPIedu.setVisible(false);
        }

        if (datosvi.selPASIedu) {
            chkPASIedu.setSelected(true);
            sumaPASIedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaPASIedu));
            sumaPASIedu.setVisible(true);
            primaPASIedu.setVisible(true);
        }
        else {
            sumaPASIedu.setVisible(false);
            primaPASIedu.setVisible(false);
        }

        if (datosvi.selGPPFedu) {
            chkGPPFedu.setSelected(true);
            primaGPPFedu.setVisible(true);
        }
        else {
            chkGPPFedu.setSelected(false);
            primaGPPFedu.setVisible(false);
        }

        if (datosvi.selIMAedu) {
            chkIMAedu.setSelected(true);
            sumaIMAedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaIMAedu));
            sumaIMAedu.setVisible(true);
            primaIMAedu.setVisible(true);
        }
        else {
            sumaIMAedu.setVisible(false);
            primaIMAedu.setVisible(false);
        }

        if (datosvi.selTIBAedu) {
            chkTIBAedu.setSelected(true);
            sumaTIBAedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaTIBAedu));
            sumaTIBAedu.setVisible(true);
            primaTIBAedu.setVisible(true);
        }
        else {
            sumaTIBAedu.setVisible(false);
            primaTIBAedu.setVisible(false);
        }

        if (datosvi.selEGedu) {
            chkEGedu.setSelected(true);
            sumaEGedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaEGedu));
            sumaEGedu.setVisible(true);
            primaEGedu.setVisible(true);
        }
        else {
            sumaEGedu.setVisible(false);
            primaEGedu.setVisible(false);
        }

        if (datosvi.selGFedu) {
            chkGFedu.setSelected(true);
            sumaGFedu.setText(genSubs.FormatoNumInteger("###,###",datosvi.sumaGFedu));
            sumaGFedu.setVisible(true);
            primaGFedu.setVisible(true);
        }
        else {
            sumaGFedu.setVisible(false);
            primaGFedu.setVisible(false);
        }

        DeterminaEdadCalculo();
        LlenaCombos();
        DatosPersonales();
        tipoCambio.setText(genSubs.FormatoNumDouble("##.##",datosvi.tipoCambioDolar));

    }


    /**
     * GuardaDatos runs first so that DatosVI holds the current names, codes and extra-premium flag
     * when ImprimeCotizacion is called.
     */
    public void VerCotizacion() {
        GuardaDatos();
        cotizvi.ImprimeCotizacion();
    }

    /**
     * Copies into datosvi the controls that have no focus handler of their own (names, dotal
     * selection), and re-derives the sex and smoker codes and the calculation age from the
     * controls. hayExtraprimas is true when any of the six stored extra premiums is above 0.
     */
    private void GuardaDatos() {

        datosvi.nombreTitularEdu = nombreTitularEdu.getText().toString();
        if (optMasculinoEdu.isSelected()) datosvi.sexoTitularEdu = "M"; else datosvi.sexoTitularEdu = "F";
        if (optFumaEdu.isSelected()) datosvi.fumaTitularEdu = "S"; else datosvi.fumaTitularEdu = "N";
        datosvi.edadRealEdu = Integer.parseInt(edadRealEdu.getText().toString());
        DeterminaEdadCalculo();

        if (datosvi.selConyugeEdu) datosvi.nombreConyuge = nombreConyuge.getText().toString(); else datosvi.nombreConyuge = "";

        datosvi.nombreMenor = nombreMenor.getText().toString();
        if (optMasculinoMenor.isSelected()) datosvi.sexoMenor = "M"; else datosvi.sexoMenor = "F";

        datosvi.dotalMenorSel = cmbDotalMenor.getValue().toString();
        datosvi.nombreMenor = nombreMenor.getText().toString();

        datosvi.selGFconyuge = chkGFconyuge.isSelected();
        datosvi.hayExtraprimas = false;

        if (datosvi.epMillarBASedu > 0d || datosvi.epPorBASedu > 0d || datosvi.epPorINVedu > 0d || datosvi.epPorACCedu > 0d) datosvi.hayExtraprimas = true;
        if (datosvi.epMillarBASconyugeEdu > 0d || datosvi.epPorBASconyugeEdu > 0d) datosvi.hayExtraprimas = true;

    }

    /**
     * Looks up each rider's age limits with the fixed plan key 20 and compares them with the real
     * age, not the calculation age. Beyond its limit, a rider is unchecked, its flag cleared and
     * its checkbox disabled; within the limit, the checkbox is re-enabled but not re-checked. GPPI
     * is different: it is checked whenever allowed, always disabled, and synced by ValidaGPPIedu.
     * Only EG also has a minimum age.
     */
    private void RevisaLimitesEdad() {

        edadMax = EdadMinMax(20, "PASI", "Max");
        if (datosvi.edadRealEdu > edadMax) {chkPASIedu.setSelected(false);
            datosvi.selPASIedu = false;
            chkPASIedu.setDisable(true); }
        else chkPASIedu.setDisable(false);

        edadMax = EdadMinMax(20, "GPPI", "Max");
        if (datosvi.edadRealEdu > edadMax) {chkGPPIedu.setSelected(false);
            datosvi.selGPPIedu = false;
            chkGPPIedu.setDisable(true); }
        else { chkGPPIedu.setSelected(true);
            datosvi.selGPPIedu = true;
            chkGPPIedu.setDisable(true);
        }
        ValidaGPPIedu();

        edadMax = EdadMinMax(20, "IMA", "Max");
        if (datosvi.edadRealEdu > edadMax) {datosvi.selIMAedu = false;
            chkIMAedu.setSelected(false);
            chkIMAedu.setDisable(true); }
        else chkIMAedu.setDisable(false);

        edadMax = EdadMinMax(20, "TIBA", "Max");
        if (datosvi.edadRealEdu > edadMax) {datosvi.selTIBAedu = false;
            chkTIBAedu.setSelected(false);
            chkTIBAedu.setDisable(true); }
        else chkTIBAedu.setDisable(false);

        edadMin = EdadMinMax(20, "EG", "Min");
        edadMax = EdadMinMax(20, "EG", "Max");
        if (datosvi.edadRealEdu > edadMax || datosvi.edadRealEdu < edadMin) {datosvi.selEGedu = false;
            chkEGedu.setSelected(false);
            chkEGedu.setDisable(true); }
        else chkEGedu.setDisable(false);

    }

    /**
     * Like VerCotizacion, this saves the control values into DatosVI before handing off to the
     * presentation generator.
     */
    public void ClicPresentacion() {
        GuardaDatos();
        presentadorTrad.GeneraPresentacionTrad();
    }

    /**
     * A tipo of "Min" reads lstEdadMin; any other value reads lstEdadMax.
     */
    private Integer EdadMinMax(Integer idPlan, String idCobertura, String tipo) {
        Integer edad;
        if (tipo.equals("Min")) edad = genSubs.VlookUpIntStrInt(idPlan, idCobertura, datosvi.lstIdPlanEdad, datosvi.lstIdBeneficio, datosvi.lstEdadMin);
        else edad = genSubs.VlookUpIntStrInt(idPlan, idCobertura, datosvi.lstIdPlanEdad, datosvi.lstIdBeneficio, datosvi.lstEdadMax);
        return edad;
    }

    // Elementos de la ventana
    private void InicializaVentana(){
        // The version and the legal text are joined into a single label.
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
        lblPlanSel.setText(datosvi.planSel);
        btnPresentacion.setVisible(true);
    }

    /**
     * Loads nombreVentana + ".fxml" as a resource relative to this class ("Inicio" becomes
     * Inicio.fxml) and puts it as a new scene on stage, which RegresaInicio must have set first.
     */
    private void MuestraVentana(String nombreVentana) {
        try {
            root = FXMLLoader.load(getClass().getResource(nombreVentana + ".fxml"));
        }
        catch (Exception e) {
            System.out.println("No pudo cargar " + nombreVentana);
        }
        Scene scene = new Scene(root);
        stage.setScene(scene);
        stage.show();
    }

}
