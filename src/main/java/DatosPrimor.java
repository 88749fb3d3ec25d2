/*
 * Keeps a second, independent process-wide store of public mutable fields, reached through
 * getInstance, which always returns the one eagerly built instance. Besides empty lists and null
 * wrapper fields, it starts with a few preset numbers that callers may overwrite.
 */
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class DatosPrimor {
    /**
     * Built at class initialization; the private constructor below stops any other instance from
     * being made.
     */
    private static DatosPrimor datosPrimor = new DatosPrimor();

    private DatosPrimor(){

    }

    public static DatosPrimor getInstance() { return datosPrimor; }



    public List<String> lstPlan = new ArrayList<>();
    public List<Integer> lstIdPlan = new ArrayList<>();
    public List<String> lstEstado = new ArrayList<>();
    public List<Integer> lstIdEstado = new ArrayList<>();
    public List<String> lstParentesco = new ArrayList<>();
    public List<String> lstEstdoCivil = new ArrayList<>();
    public final ObservableList<Aseg> listaAseg = FXCollections.observableArrayList();
    public List<Integer> lstEdadMinNueva = new ArrayList<>();
    public List<Integer> lstEdadMaxNueva = new ArrayList<>();
    public List<Integer> lstEdadMinRenov = new ArrayList<>();
    public List<Integer> lstEdadMaxRenov = new ArrayList<>();
    public List<Double> lstPrima = new ArrayList<>();
    public List<Double> lstPrimaAdi = new ArrayList<>();
    /**
     * Preset rather than null, so it can be read before any outside assignment.
     */
    public Double derPolAseg = 86.96;
    public Double primaNeta, recargoFP, derPolTotal, subTotal, IVA, primaTotal, primerPago, subsecuentes;
    public List<String> lstFormaPago = new ArrayList<>();
    public List<Double> lstRecFP = new ArrayList<>();
    public List<Integer> lstNumPagos = new ArrayList<>();
    /**
     * Both rates start at the same value, 0.16, so either one gives the same result until one of
     * them is reassigned.
     */
    public Double ivaNormal = 0.16;
    public Double ivaFronteizo = 0.16;
    public Integer numPagos;
    public Double tasaIva;
    public Boolean polizaNueva;
    public String vigenciaRenovacion;
    public int indexPlan, indexEstado, indexFormaPago, indexParentesco, indexEstadoCivil;
    public String nombreTitular;
    public Integer edadTitular;
    public String sexoTitular;
    public String estadoCivilTitular;
    public List<String> lstPadecimientos = new ArrayList<>();
    public List<Integer> lstSumaPadecimiento = new ArrayList<>();
    public List<Integer> lstSumaAdicional = new ArrayList<>();
    public List<String> lstPeriodoEspera = new ArrayList<>();
    public Boolean conCarta, sumaAdicional;
    /**
     * Package-private and uninitialized, so it is null until set. It is a LocalDate, while
     * fechaVigencia below uses java.util.Date.
     */
    LocalDate date;
    public Date fechaVigencia;
    public Boolean mixMeta;
    public Boolean zonaFronteriza;
    public List<Integer> lstEdad = new ArrayList<>();
    public Double prima, primaAdi;
}
