/*
 * Holds one process-wide set of shared mutable state: lookup lists, selection flags, list
 * positions and calculated amounts, all kept in public fields that other code reads and writes
 * directly. The single instance is built when the class initializes and is returned by
 * getInstance, so every caller that uses it sees the same lists and values. No method here fills,
 * checks or resets anything. Lists start empty, wrapper-typed fields start as null, and int fields
 * start at 0 until outside code assigns them.
 */
import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class DatosGM {
    /**
     * Created eagerly during class initialization, so getInstance never returns null and needs no
     * lazy-creation check.
     */
    private static DatosGM datosgm = new DatosGM();

    /**
     * Private, so no second instance can be made from outside; the static field holds the only
     * one.
     */
    private DatosGM(){

    }

    public static DatosGM getInstance() { return datosgm; }



    /**
     * Each list is created empty and is never cleared by this class, so entries added twice stay
     * twice until a caller clears the list. Nothing here keeps related lists at equal length.
     */
    public List<String> lstPlan = new ArrayList<>();
    public List<Integer> lstIdPlan = new ArrayList<>();
    public List<Integer> lstSumaAseg = new ArrayList<>();
    public List<Double> lstFacSumaNal = new ArrayList<>();
    public List<Double> lstFacSumaExt = new ArrayList<>();
    public List<String> lstTxtSumaAseg = new ArrayList<>();
    public List<String> lstTxtSumaAsegRen = new ArrayList<>();
    public List<Double> lstTarNalHombres = new ArrayList<>();
    public List<Double> lstTarNalMujeres = new ArrayList<>();
    public List<Double> lstTarExtHombres = new ArrayList<>();
    public List<Double> lstTarExtMujeres = new ArrayList<>();
    public List<String> lstMunicipios = new ArrayList<>();
    public List<Integer> lstRegiones = new ArrayList<>();
    public List<String> lstZonas = new ArrayList<>();
    public List<String> lstFronterizos = new ArrayList<>();
    /**
     * Wrapper fields like this one start as null. Unboxing one before it is assigned, for example
     * in arithmetic or an if test, throws NullPointerException.
     */
    public Integer regionSel;
    public String zonaSel;
    public String esFronterizo;
    public List<String> lstParentesco = new ArrayList<>();
    public List<Double> lstIncTabulador = new ArrayList<>();
    public List<String> lstUltimosGastos = new ArrayList<>();
    public List<String> lstMuerteAccidental = new ArrayList<>();
    public List<String> lstRentaDiaria = new ArrayList<>();
    /**
     * The reference is final, so the same observable list lasts for the life of the instance.
     * JavaFX listeners or bound views attached to it are notified when items are added or removed,
     * which does not happen for the plain lists above.
     */
    public final ObservableList<Aseg> listaAseg = FXCollections.observableArrayList();
    public String nombreEstado, nombreMunicipio, nombreContratante;

    public Double asistenciaViajes, enfCatExtranjero, tarEmExtA, tarEmExtB, tarEmExtC, tarEstExtA, tarEstExtB,
        tarEstExtC, tarFranjaFronteriza, reduccionDedAcc, tarVision, tarMuerteAcc, tarConvInstitucional,
        tarConvColectivo, tarPG, valorUMA, tarMetDental, tarMetDentalPlus, tarIncrementoSumaNal,
        tarIncrementoSumaExt;
    public Integer maxDerPol;
    public Integer edadMaxBasico, edadMaxAccidentes, edadMaxUG, edadMaxRD;
    public List<Integer> lstDedNal = new ArrayList<>();
    public List<String> lstTxtDedNal = new ArrayList<>();
    public List<Double> lstFacDedNal = new ArrayList<>();
    public List<Integer> lstDedExtMin = new ArrayList<>();
    public List<Integer> lstDedExtMax = new ArrayList<>();
    public List<Integer> lstDedExt = new ArrayList<>();
    public List<Double> lstFacDedExt = new ArrayList<>();
    public List<String> lstTxtDedExt = new ArrayList<>();
    public List<Double> lstCoasNal = new ArrayList<>();
    public List<String> lstTxtCoasNal = new ArrayList<>();
    public List<Double> lstFacCoasNal = new ArrayList<>();
    public List<String> lstCoasExt = new ArrayList<>();
    public Double coasExt, facCoasExt;
    public List<Integer> lstDedExtTodos = new ArrayList<>();
    public List<Double> lstFacDedExtTodos = new ArrayList<>();
    public List<String> lstTxtIncTabulador = new ArrayList<>();
    public List<Double> lstFacIncTabulador = new ArrayList<>();
    public List<Integer> lstSumaMA = new ArrayList<>();
    public List<String> lstTxtSumaMA = new ArrayList<>();
    public List<Integer> lstSumaUG = new ArrayList<>();
    public List<String> lstTxtSumaUG = new ArrayList<>();
    public List<Integer> lstSumaRD = new ArrayList<>();
    public List<String> lstTxtSumaRD = new ArrayList<>();
    public List<String> lstFormaPago = new ArrayList<>();
    public List<Double> lstRecFP = new ArrayList<>();
    public List<Integer> lstNumPagos = new ArrayList<>();
    public List<String> lstEstado = new ArrayList<>();
    public List<Integer> lstIdEstado = new ArrayList<>();
    public Boolean selDentalPlus, selVision, selEmergencia, selCatastroficas, selIncSuma, selIncTabulador,
        selUG, selMA, selRD, selPG, selConversionPG, selConversionCol, selDeducibleCero, selEstudiantesExtranjero,
        selFranjaFronteriza;
    public Boolean optPolizaNueva;
    public Double primaNeta, recargoFP, derPol, derPolTotal, subTotal, IVA, primaTotal, primerPago, subsecuentes, tasaRecargoFP;
    public Integer numAseg, idEstadoSel, numPagos;
    public Double tasaIva;
    /**
     * These positions are plain ints, so they read 0 even while every list is still empty. Using
     * one as an argument to get on an empty list throws IndexOutOfBoundsException, and nothing
     * here checks them against any list's size.
     */
    public int indexSuma, indexDedNal, indexDedExt, indexCoasNal, indexCoasExt, indexEstado, indexMunicipio,
                indexParentesco, indexIncTabulador, indexUltimosGastos, indexMuerteAccidental, indexRentaDiaria,
                indexFormaPago;
    public int indexPlanAct, indexSumaAct, indexDedNalAct, indexDedExtAct, indexCoasNalAct,
                indexCoasExtAct, indexEstadoAct, indexMunicipioAct, indexParentescoAct, indexIncTabuladorAct,
                indexUltimosGastosAct, indexMuerteAccidentalAct, indexRentaDiariaAct, indexFormaPagoAct;
    /**
     * These Boolean flags are separate fields from the sel flags above and start as null. Copying
     * one set into the other has to be done field by field by the caller.
     */
    public Boolean selDentalPlusAnt, selVisionAnt, selEmergenciaAnt, selCatastroficasAnt, selIncSumaAnt, selIncTabuladorAnt,
        selUGAnt, selMAAnt, selRDAnt, selPGAnt, selConversionPGAnt, selConversionColAnt, selDeducibleCeroAnt,
            selEstudiantesExtranjeroAnt, selFranjaFronterizaAnt;
    public Double primaGMobjetivo, aproxPrimaObjetivo;
    public Integer deducibleAct, sumaAct;
    public Double coasAct;
    public List<Integer> lstEdadAct = new ArrayList<>();
    public int indexDedNalAnt, indexCoasNalAnt, indexSumaAnt, indexPlan, indexAnoVenta, idTope;
    public String nombrePDF;
    public Integer sumaMinIncSuma, topeCoas0, topeCoas1, topeCoas2, topeCoas3;
    public Boolean conversionPG, existeMayorDeEdad, polizaNueva, esRenovacion;
    public String nombreEmpresa, polizaGrupo;
    public String sumaEquiv;
    public String tituloDescripcion,txtDescripcion;
}
