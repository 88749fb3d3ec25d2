/*
 * JavaFX controller for an insurance quote screen that collects a plan, a state, a payment form
 * and a table of insured people, then shows premium totals and can print a quote. Nearly all state
 * lives in the shared DatosPrimor singleton: handlers write selection indexes, flags and the
 * insured list there, calculosPrimor computes from them and writes totals back, and EscribeTotales
 * copies those totals into labels. initialize binds the table, fills the combos, applies the
 * initial selections and only then registers the listeners, so the initial selections do not fire
 * them. Adding, editing and removing insured people all change the shared list and then
 * recalculate.
 */
import java.net.URL;
import java.time.format.DateTimeFormatter;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

public class PrimorCobController implements Initializable {

    /**
     * Singletons shared with other screens, so values written here persist after this window is
     * replaced and are visible to the calculation and quote-printing code.
     */
    private DatosVI datosvi = DatosVI.getInstance();
    private DatosPrimor datosPrimor = DatosPrimor.getInstance();
    private CalculosPrimor calculosPrimor = CalculosPrimor.getInstance();
    private CotizPrimor cotizPrimor = CotizPrimor.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();

    /**
     * Assigned only in RegresaInicio, which must run before MuestraVentana uses it.
     */
    Stage stage;
    Parent root;

    @FXML Label lblVersion;
    @FXML Label lblPlanSel;
    @FXML ComboBox cmbPlan;
    @FXML ComboBox cmbEstado;
    @FXML RadioButton optPolizaNueva;
    @FXML RadioButton optRenovacion;
    @FXML CheckBox chkSumaAdicional;
    @FXML CheckBox chkZonaFronteriza;
    @FXML TextField nombre;
    @FXML ComboBox cmbParentesco;
    @FXML ComboBox cmbEstadoCivil;
    @FXML RadioButton optMasculino;
    @FXML RadioButton optFemenino;
    @FXML TextField edad;
    /**
     * Bound to datosPrimor.listaAseg in initialize, so every add or remove on that shared list
     * shows up in the table without further code.
     */
    @FXML TableView<Aseg> tblAseg;
    @FXML TableColumn tblNombreAseg;
    @FXML TableColumn tblParentescoAseg;
    @FXML TableColumn tblEdadAseg;
    @FXML TableColumn tblSexoAseg;
    @FXML TableColumn tblPrimaAseg;
    @FXML ComboBox cmbFormaPago;
    @FXML Label lblPrimaNeta;
    @FXML Label lblRecargoFP;
    @FXML Label lblDerPol;
    @FXML Label lblSubTotal;
    @FXML Label lblIVA;
    @FXML Label lblPrimaTotal;

    @FXML Label lblPrimerPago;
    @FXML Label lblSubsecuentes;
    @FXML Label titPrimerPago;
    @FXML Label titSubsecuentes;

    @FXML CheckBox chkCarta;
    @FXML DatePicker calendario;
    @FXML Label lblInicioVigencia;
    @FXML Label lblPlanFamiliar;

    /**
     * Scratch text reused by AgregaAseg and ModificaAseg to build or unpack one Aseg row; the
     * values are kept between calls.
     */
    String txtMensaje;
    String txtNombre;
    String txtParentesco;
    String txtEdad;
    String txtSexo;
    String txtPrima;

    Boolean asegValido;

    /**
     * Age limits for the current plan, read from the per-plan lists in datosPrimor at index
     * indexPlan, separately for new policies and renewals.
     */
    Integer edadMin;
    Integer edadMax;

    /**
     * Set by ValidaInformacion and read right after it by VerCotizacion.
     */
    Boolean informacionValida;

    public void initialize(URL url, ResourceBundle rb){
        // PropertyValueFactory finds the value by property name on Aseg (for example
        // getNombreAseg), so renaming a getter leaves that column's cells empty instead of failing
        // to compile.
        tblNombreAseg.setCellValueFactory(new PropertyValueFactory<>("nombreAseg"));
        tblParentescoAseg.setCellValueFactory(new PropertyValueFactory<>("parentescoAseg"));
        tblEdadAseg.setCellValueFactory(new PropertyValueFactory<>("edadAseg"));
        tblSexoAseg.setCellValueFactory(new PropertyValueFactory<>("sexoAseg"));
        tblPrimaAseg.setCellValueFactory(new PropertyValueFactory<>("primaAseg"));
        tblAseg.setItems(datosPrimor.listaAseg);

        // InicializaVentana must run first because it fills the combos; selecting index 4 in an
        // empty plan combo would select nothing.
        InicializaVentana();
        ValoresIniciales();

        /** escribe código para controlar el cambio de selección del plan */
        cmbPlan.getSelectionModel().selectedItemProperty().addListener(
                new ChangeListener<String>() {
                    // Registered after ValoresIniciales, so only user changes reach this handler;
                    // the initial plan is applied by the explicit call in ValoresIniciales.
                    public void changed( ObservableValue<? extends String> selected,
                                         String oldPlan, String newPlan ) {
                        RevisaPlanSeleccionado();
                    }
                }
        );

        /** escribe código para controlar el cambio de selección de estado */
        cmbEstado.getSelectionModel().selectedItemProperty().addListener(
                new ChangeListener<String>() {
                    // The state change only records the index; it does not recalculate premiums.
                    public void changed( ObservableValue<? extends String> selected,
                                         String oldProducto, String newProducto ) {
                        RevisaEstadoSeleccionado();
                    }
                }
        );

        /** escribe código para controlar el cambio de selección de parentesco */
        cmbParentesco.getSelectionModel().selectedItemProperty().addListener(
                new ChangeListener<String>() {
                    public void changed( ObservableValue<? extends String> selected,
                                         String oldProducto, String newProducto ) {
                        // Also fired by ModificaAseg when it selects the relationship of the row
                        // being edited, keeping indexParentesco in step.
                        RevisaParentescoSeleccionado();
                    }
                }
        );

        /** escribe código para controlar el cambio de selección del estado civil */
        cmbEstadoCivil.getSelectionModel().selectedItemProperty().addListener(
                new ChangeListener<String>() {
                    public void changed( ObservableValue<? extends String> selected,
                                         String oldProducto, String newProducto ) {
                        RevisaEstadoCivilSeleccionado();
                    }
                }
        );

        /** escribe código para controlar el cambio de selección  de la forma de pago */
        cmbFormaPago.getSelectionModel().selectedItemProperty().addListener(
                new ChangeListener<String>() {
                    // A payment-form change always recalculates, even with an empty insured list,
                    // because RevisaFormaPagoSeleccionado calls calculosPrimor directly.
                    public void changed(ObservableValue<? extends String> selected,
                                        String oldValue, String newValue) {
                        RevisaFormaPagoSeleccionado();
                    }
                }
        );

        calendario.setOnAction(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent t) {
                // The picked date is stored before the handler call so the shared data already
                // holds it.
                datosPrimor.date = calendario.getValue();
                RevisaFechaSeleccionada();
            }
        }) ;

        nombre.focusedProperty().addListener(new ChangeListener<Boolean>() {
            public void changed(ObservableValue<? extends Boolean> observable,
                                Boolean oldValue, Boolean newValue) {
                // Runs only when focus is lost (newValue false), so the name is reformatted once
                // after editing rather than on every key.
                if(!newValue)
                    FormatoTituloNombre();
            }
        });

        // KEY_TYPED event filters run before the text field processes the key, so a filter that
        // consumes the event keeps that character out of the field.
        nombre.addEventFilter(KeyEvent.KEY_TYPED , genSubs.ValidaLetras(100)) ;
        edad.addEventFilter(KeyEvent.KEY_TYPED , genSubs.ValidaNumerosNdigitos(3)) ;
    }

    private void RevisaPlanSeleccionado(){
        /**indexPlan es la variable "usada por excelencia" para hacer calculos basados en el plan seleccionado
         */
        datosPrimor.indexPlan = (cmbPlan.getSelectionModel().getSelectedIndex());

        // Con el plan 0 se selecciona "Femenino" y se bloquea "Masculino"; con el plan 1 al reves
        optMasculino.setDisable(false);
        // Both buttons are re-enabled first; otherwise moving from plan 0 to plan 1 would leave
        // both disabled. Plan 0 forces female, plan 1 forces male, and other plans leave the
        // choice free.
        optFemenino.setDisable(false);
        if (datosPrimor.indexPlan == 0 ) {
            optFemenino.setSelected(true);
            optMasculino.setDisable(true);
        }
        else if (datosPrimor.indexPlan == 1 ) {
            optMasculino.setSelected(true);
            optFemenino.setDisable(true);
        }

        /**
         * Con un plan de indice menor a 3 se reinicia la lista de asegurados
         */
        if (datosPrimor.indexPlan < 3) datosPrimor.listaAseg.clear();

        // Clearing comes before CalculaPrimas, whose empty-list check then skips the calculation,
        // so the totals labels keep their previous text; plans with index 3 or more, such as the
        // initial plan 4, keep the list.
        CalculaPrimas();
    }

    private void RevisaEstadoSeleccionado(){
        datosPrimor.indexEstado = (cmbEstado.getSelectionModel().getSelectedIndex());
    }

    private void RevisaParentescoSeleccionado(){
        datosPrimor.indexParentesco = (cmbParentesco.getSelectionModel().getSelectedIndex());
    }

    private void RevisaEstadoCivilSeleccionado(){
        datosPrimor.indexEstadoCivil = (cmbEstadoCivil.getSelectionModel().getSelectedIndex());
        // Looks up the text by index; it expects a selection, since an index of -1 would make get
        // throw.
        datosPrimor.estadoCivilTitular = datosPrimor.lstEstdoCivil.get(datosPrimor.indexEstadoCivil);
    }

    private void RevisaFormaPagoSeleccionado(){
        // Unlike CalculaPrimas, this path does not check for an empty list or re-read the
        // sum-insured checkbox before calculating.
        datosPrimor.indexFormaPago = cmbFormaPago.getSelectionModel().getSelectedIndex();
        calculosPrimor.CalculaPrimas();
        EscribeTotales();
    }

    private void RevisaFechaSeleccionada(){
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyy/MMM/dd");
    }

    /** Genera un mensaje cuando hay cambio entre Renovacion y Poliza Nueva */
    public void ClicNuevaRenovacion(){

        // The flag is stored first; each insured's age is then checked against the new-policy
        // range for the current plan. The loop does not stop at the first match, so with limits 0
        // to 64 and ages 30, 70 and 80 the message appears twice and the screen switches to
        // renewal.
        datosPrimor.polizaNueva = optPolizaNueva.isSelected();

        if (optPolizaNueva.isSelected()) {

            edadMin = datosPrimor.lstEdadMinNueva.get(datosPrimor.indexPlan);
            edadMax = datosPrimor.lstEdadMaxNueva.get(datosPrimor.indexPlan);

            lblInicioVigencia.setVisible(false);
            calendario.setVisible(false);

            for (int i = 0; i < datosPrimor.listaAseg.size(); i++) {
                // Ages are stored as text in Aseg and parsed here; AgregaAseg only stores digit
                // text, using "0" for an empty field.
                Integer edadAseg = Integer.parseInt(datosPrimor.listaAseg.get(i).getEdadAseg());
                if (edadAseg<edadMin || edadAseg>edadMax) {
                    txtMensaje = "Edad fuera de rango para póliza nueva";
                    genSubs.MuestraMensaje(txtMensaje);
                    optPolizaNueva.setSelected(false);
                    optRenovacion.setSelected(true);
                }
            }
        }

        else {
            lblInicioVigencia.setVisible(true);
            calendario.setVisible(true);
        }
    }

    /** ClicSumaAdicional calcula las primas del asegurado/s cuando se selecciona  el check box */
    public void ClicSumaAdicional(){
        CalculaPrimas();
    }

    /** AgregaAseg incorpora un asegurado a la lista */
    public void AgregaAseg(){
        // Reads the input fields, checks the name, duplicate Titular or Cónyuge and the age range,
        // and only if everything passes appends a new Aseg and recalculates; otherwise one message
        // lists the problems.
        txtMensaje = "";

        /** continuar nos permite saber si se puede agregar el aseg*/
        Boolean continuar = true;

        if (continuar){
            // Age limits depend on both the policy type and the plan, e.g. indexPlan 4 with a new
            // policy reads element 4 of lstEdadMinNueva and lstEdadMaxNueva.
            if (optPolizaNueva.isSelected()){
                edadMin = datosPrimor.lstEdadMinNueva.get(datosPrimor.indexPlan);
                edadMax = datosPrimor.lstEdadMaxNueva.get(datosPrimor.indexPlan);
            }
            else {
                edadMin = datosPrimor.lstEdadMinRenov.get(datosPrimor.indexPlan);
                edadMax = datosPrimor.lstEdadMaxRenov.get(datosPrimor.indexPlan);
            }

            txtNombre = nombre.getText().toString();
            txtParentesco = datosPrimor.lstParentesco.get(datosPrimor.indexParentesco);
            // An empty age becomes "0" so the parse below cannot fail on an empty string; the zero
            // then goes through the normal range check.
            if (edad.getText().equals("")) {
                edad.setText("0");
            }
            txtEdad = edad.getText().toString();
            if (optMasculino.isSelected()){
                txtSexo = "M";
            }else{
                txtSexo = "F";
            }

            /**
             * precaución con adicionar datos erroneos
             */
            asegValido = true;
            txtMensaje = "";
            if (txtNombre.equals("")) {
                asegValido = false;
                txtMensaje = "Falta nombre del solicitante" + "\r";
            }

            /**
             * No puede haber mas de un titular ni mas de un cónyuge
             */
            if (datosPrimor.indexParentesco == 0) {
                // Index 0 of lstParentesco is "Titular" and index 1 is "Cónyuge", matching the
                // order built in LlenaCombos.
                if (datosPrimor.listaAseg.size() > 0) {
                    for (int i = 0; i < datosPrimor.listaAseg.size(); i++) {
                        if (datosPrimor.listaAseg.get(i).getParentescoAseg() == "Titular")
                            asegValido = false;
                        if (!asegValido) txtMensaje = txtMensaje + "Ya exite el titular";
                    }
                }
            }

            if (datosPrimor.indexParentesco == 1) {
                if (datosPrimor.listaAseg.size() > 0) {
                    for (int i = 0; i < datosPrimor.listaAseg.size(); i++) {
                        if (datosPrimor.listaAseg.get(i).getParentescoAseg() == "Cónyuge")
                            asegValido = false;
                        if (!asegValido) txtMensaje = txtMensaje + "Ya exite Cónyuge";
                    }
                }
            }

            /**
             * valida si edad esta entre rango
             */
            Integer edadCapturada = Integer.parseInt(txtEdad);
            // This assigns rather than appends, so an out-of-range age message replaces any
            // earlier messages. Example: limits 18 to 64 and age 70 gives 70 > 64, so the row is
            // rejected.
            if (edadCapturada > edadMax || edadCapturada < edadMin) {
                txtMensaje = "Edad fuera de rango válido";
                asegValido = false;
            }

            if (asegValido) {
                // A new row is stored with "$$" as its premium text.
                txtPrima = "$$";
                datosPrimor.listaAseg.add(new Aseg(txtNombre,txtParentesco,txtEdad,txtSexo,txtPrima));
                CalculaPrimas();
                // The fields are cleared only on success, so after a rejection the user can
                // correct the entry and try again.
                nombre.setText("");
                edad.setText("");
            }
            else
                genSubs.MuestraMensaje(txtMensaje);
        }
    }


    /** EliminaAseg elimina un asegurado de la lista */
    public void EliminaAseg(){
        // Removing from the shared list also removes the row from the table. The recalculation is
        // skipped when the list becomes empty, so the totals labels keep their last values.
        if( tblAseg.getSelectionModel().getSelectedItem() != null) {
            Aseg aseg = (Aseg) tblAseg.getSelectionModel().getSelectedItem();
            datosPrimor.listaAseg.remove(aseg);
            CalculaPrimas();
        }
        else
            genSubs.MuestraMensaje("Debe seleccionar un solicitante");
    }

    /**
     * Does nothing when no row is selected; otherwise it copies the row into the input fields and
     * then deletes it, so pressing add again replaces the old row.
     */
    public void ModificaAseg() {
        if( tblAseg.getSelectionModel().getSelectedItem() != null) {
            Aseg aseg = (Aseg) tblAseg.getSelectionModel().getSelectedItem();
            txtNombre = aseg.getNombreAseg();
            txtParentesco = aseg.getParentescoAseg();
            txtSexo = aseg.getSexoAseg();
            txtEdad = aseg.getEdadAseg();

            int index;
            // Maps the stored relationship text back to its combo index; the fallback indexOf
            // covers the remaining entries such as "Madre" or "Padre".
            if (txtParentesco == "Titular") {
                index = 0;
            } else if (txtParentesco == "Cónyuge") {
                index = 1;
            } else if (txtParentesco == "Hijo") {
                index = 2;
            } else {
                index = datosPrimor.lstParentesco.indexOf(txtParentesco);
            }

            if (txtSexo == "M") {
                optMasculino.setSelected(true);
            } else {
                optFemenino.setSelected(true);
            }

            nombre.setText(txtNombre);
            edad.setText(txtEdad);
            cmbParentesco.getSelectionModel().select(index);

            // Runs last because the row's values must be copied out while it is still the table's
            // selection.
            EliminaAseg();
        }
    }

    public void ClicFronterizo(){
        datosPrimor.zonaFronteriza = false;
        // Recalculates without the empty-list check used by CalculaPrimas.
        if(chkZonaFronteriza.isSelected()) datosPrimor.zonaFronteriza = true;
        calculosPrimor.CalculaPrimas();
        EscribeTotales();
    }

    public void ClicCarta(){
        datosPrimor.conCarta = chkCarta.isSelected();
    }

    /** CalculaPrimas hace el calculo de las primas */
    private void CalculaPrimas(){
        // The sum-insured flag is taken from the checkbox on every call, so the calculation always
        // sees the current checkbox state; with no insured people nothing is calculated or
        // redrawn.
        datosPrimor.sumaAdicional = false;
        if (chkSumaAdicional.isSelected()) datosPrimor.sumaAdicional = true;
        if (datosPrimor.listaAseg.size()>0)  {
            calculosPrimor.CalculaPrimas();
            EscribeTotales();
        }
    }

    /** EscribeTotales muestra en las totales de las primas */
    private void EscribeTotales(){
        // Formats each shared total with the same "###,###.00" pattern.
        lblPrimaNeta.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.primaNeta));
        lblRecargoFP.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.recargoFP));
        lblDerPol.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.derPolTotal));
        lblSubTotal.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.subTotal));
        lblIVA.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.IVA));
        lblPrimaTotal.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.primaTotal));
        // Index 0 of the payment-form combo hides the first and later payment rows; any other
        // index shows them with their amounts.
        if (datosPrimor.indexFormaPago > 0) {
            titPrimerPago.setVisible(true); titSubsecuentes.setVisible(true);
            lblPrimerPago.setVisible(true); lblSubsecuentes.setVisible(true);
            lblPrimerPago.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.primerPago));
            lblSubsecuentes.setText(genSubs.FormatoNumDouble("###,###.00", datosPrimor.subsecuentes));
        }
        else{
            titPrimerPago.setVisible(false); titSubsecuentes.setVisible(false);
            lblPrimerPago.setVisible(false); lblSubsecuentes.setVisible(false);
        }
    }

    /** VerCotización imprime la cotización */
    public void VerCotizacion(){
        // Quote printing is reached only when ValidaInformacion succeeds; otherwise its collected
        // message is shown.
        ValidaInformacion();
        if (informacionValida)
            cotizPrimor.ImprimeCotizacion();
        else{
            genSubs.MuestraMensaje(txtMensaje);
        }
    }

    /**
     * ValidaInformacion
     * Validación information
     */
    private void ValidaInformacion(){
        // Requires at least one insured and one whose relationship is exactly "Titular". The
        // titular's name, age and sex are copied into datosPrimor for the quote; if several rows
        // were Titular, the last one wins.
        informacionValida = true;
        txtMensaje = "";

        /**
         * validación datos de asegurados
         */
        if (datosPrimor.listaAseg.size() == 0) {
            txtMensaje = txtMensaje +"No hay asegurados";
            informacionValida = false;
        }else { // Existen asegurados
            // The name is reset before the search so that a titular removed since the last
            // validation is not reused.
            datosPrimor.nombreTitular = "";
            for (int i = 0; i < datosPrimor.listaAseg.size(); i++) {
                if (datosPrimor.listaAseg.get(i).getParentescoAseg().equals("Titular")){
                    /**
                     * Nombre, Edad y Sexo del Titular se requiere para cotizar
                     */
                    datosPrimor.nombreTitular = datosPrimor.listaAseg.get(i).getNombreAseg();
                    datosPrimor.edadTitular = Integer.parseInt(datosPrimor.listaAseg.get(i).getEdadAseg().toString());
                    datosPrimor.sexoTitular = datosPrimor.listaAseg.get(i).getSexoAseg();
                }
            }
            if (datosPrimor.nombreTitular.equals("")){
                txtMensaje = txtMensaje + "No hay titular";
                informacionValida = false;
            }
        }

    }

    public void clicZonFronteriza(){
        // Only records the flag; unlike ClicFronterizo it does not recalculate.
        datosPrimor.zonaFronteriza = false;
        if (chkZonaFronteriza.isSelected()) datosPrimor.zonaFronteriza = true;
    }

    /**
     * FormatoTituloNombre: la primera letra del nombre debe ser mayuscula
     */
    private void FormatoTituloNombre(){
        // Capitalises the first letter of each word and leaves the rest unchanged. Example: "juan
        // pérez" splits into "juan", "" and "pérez"; the empty part is skipped and the field
        // becomes "Juan Pérez".
        String[] arr = nombre.getText().split(" ");
        StringBuffer sb = new StringBuffer();
        if (!nombre.getText().equals("")) {
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].isEmpty()) continue;
                sb.append(Character.toUpperCase(
                        arr[i].charAt(0))).append(arr[i]
                        .substring(1)).append(" ");
                // Called once per word, but only the final text matters; trim removes the trailing
                // space added after the last word.
                nombre.setText(sb.toString().trim());
            }
        }
    }

    private void InicializaVentana(){
        lblVersion.setText(datosvi.idVersion + datosvi.textoLegal);
        lblPlanSel.setText(datosvi.planSel);
        // Filling the combos here, before ValoresIniciales, gives the index selections there
        // something to select.
        LlenaCombos();

        //Centrar el contenido de opciones
        tblParentescoAseg.getStyleClass().add("alineadoCentro2");
        // The style class names must exist in the stylesheet used by the scene to have any effect.
        tblSexoAseg.getStyleClass().add("alineadoCentro2");
        tblEdadAseg.getStyleClass().add("alineadoCentro2");
        tblPrimaAseg.getStyleClass().add("alineadoDerecha2");

        //Oculta parte del producto Primor que no aplica
        chkCarta.setVisible(false);

        //Inicia Combos
        lblPlanFamiliar.setLayoutX(cmbPlan.getLayoutX());
        // The label is laid over the hidden plan combo, so the user cannot change the plan and it
        // stays at the value set in ValoresIniciales.
        lblPlanFamiliar.setLayoutY(cmbPlan.getLayoutY());
        cmbPlan.setVisible(false);
        lblPlanFamiliar.setVisible(true);

        /**
         * En esta version no se ofrecera cotización de zonas fronterizas
         */
        chkZonaFronteriza.setVisible(false);

        // Starts selected; CalculaPrimas reads this checkbox to set datosPrimor.sumaAdicional.
        chkSumaAdicional.setSelected(true);

    }

    private void ValoresIniciales(){
        // Plan 4 is 3 or more, so the call to RevisaPlanSeleccionado below keeps any insured
        // people already in the shared list.
        datosPrimor.indexPlan = 4;
        datosPrimor.indexEstado = 0;
        datosPrimor.indexParentesco = 0;
        datosPrimor.indexEstadoCivil = 0;
        datosPrimor.indexFormaPago = 0;
        datosPrimor.zonaFronteriza = false;
        datosPrimor.derPolAseg = 100.00;
        datosPrimor.conCarta = false;

        cmbPlan.getSelectionModel().select(datosPrimor.indexPlan);
        // Called explicitly because the plan listener is not registered yet.
        RevisaPlanSeleccionado();

        cmbEstado.getSelectionModel().select(datosPrimor.indexEstado);

        cmbEstadoCivil.getSelectionModel().select(datosPrimor.indexEstadoCivil);

        cmbParentesco.getSelectionModel().select(datosPrimor.indexParentesco);

        cmbFormaPago.getSelectionModel().select(datosPrimor.indexFormaPago);
        // Totals are reset after the plan check, so EscribeTotales below shows zero until the next
        // recalculation.
        datosPrimor.primaNeta = 0.00;
        datosPrimor.derPolTotal = 0.00; datosPrimor.recargoFP = 0.00;
        datosPrimor.derPolTotal = 0.00;
        datosPrimor.subTotal = 0.00; datosPrimor.IVA=0.00; datosPrimor.primaTotal = 0.00;
        datosPrimor.primerPago = 0.00; datosPrimor.subsecuentes = 0.00;

        /**
         * Lo siguiente se refiere a polizas de inicio de vigencia
         */
        datosPrimor.vigenciaRenovacion = "";
        datosPrimor.polizaNueva = true;
        // Set here directly because the marital-status listener that normally keeps it updated is
        // not registered yet.
        datosPrimor.estadoCivilTitular = datosPrimor.lstEstdoCivil.get(datosPrimor.indexEstadoCivil);

        lblInicioVigencia.setVisible(false);
        // With renewal hidden, the user can only quote new policies.
        optRenovacion.setVisible(false);
        calendario.setVisible(false);

        EscribeTotales();

    }

    private void LlenaCombos(){
        // Each combo is cleared before filling, so calling this again does not duplicate entries.
        cmbPlan.getItems().clear();
        cmbPlan.getItems().addAll(datosPrimor.lstPlan);

        cmbEstado.getItems().clear();
        cmbEstado.getItems().addAll(datosPrimor.lstEstado);

        cmbFormaPago.getItems().clear();
        cmbFormaPago.getItems().addAll(datosPrimor.lstFormaPago);

        // This list is rebuilt in a fixed order because AgregaAseg and ModificaAseg rely on index
        // 0 being Titular and 1 being Cónyuge.
        datosPrimor.lstParentesco.clear();
        datosPrimor.lstParentesco.add("Titular");
        datosPrimor.lstParentesco.add("Cónyuge");
        datosPrimor.lstParentesco.add("Hijo");
        datosPrimor.lstParentesco.add("Madre");
        datosPrimor.lstParentesco.add("Padre");

        cmbParentesco.getItems().clear();
        cmbParentesco.getItems().addAll(datosPrimor.lstParentesco);

        // The order sets which text estadoCivilTitular gets for each combo index, e.g. index 0 is
        // "Soltero".
        datosPrimor.lstEstdoCivil.clear();
        datosPrimor.lstEstdoCivil.add("Soltero");
        datosPrimor.lstEstdoCivil.add("Casado");
        datosPrimor.lstEstdoCivil.add("Divorciado");
        datosPrimor.lstEstdoCivil.add("Viudo");

        cmbEstadoCivil.getItems().clear();
        cmbEstadoCivil.getItems().addAll(datosPrimor.lstEstdoCivil);
    }

    /* Codigo para regresar a Inicio */
    public void RegresaInicio(){
        /** obtiene la pantalla en uso */
        stage = (Stage)lblVersion.getScene().getWindow();

        // The stage is taken from a control on this screen just before loading, so the new scene
        // replaces this one in the same window.
        MuestraVentana("Inicio.fxml");
    }

    /* MuestraVentana carga la pantalla indicada en el campo "nombreVentana" */
    private void MuestraVentana(String nombreVentana){
        try {
            // getResource resolves the name relative to this class's package. If the file is not
            // found or fails to load, the message is printed and the window keeps its current
            // scene.
            root = FXMLLoader.load(getClass().getResource(nombreVentana));
            Scene scene = new Scene (root);
            stage.setScene(scene);
            stage.show();
        } catch (Exception e) {
            System.out.println("No pudo cargar " + nombreVentana);
        }
    }

}
