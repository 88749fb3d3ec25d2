/*
 * Holds one shared, mutable store of values for the rest of the program. It is a single instance
 * created when the class is initialized and reached through getInstance. Every piece of state is a
 * field that other code reads and writes directly, and the class has no methods that compute,
 * validate or copy anything. Lists start empty and most boxed fields start null, so code that
 * reads a field must run after the code that fills it. Because there is one instance, a value
 * written by one caller is what every later caller sees until it is overwritten.
 */
import java.util.ArrayList;
import java.util.List;

public class DatosVI {
    /**
     * Created eagerly during class initialization, which the JVM runs once, so every call to
     * getInstance returns this same object. All the instance field initializers below run inside
     * this one constructor call.
     */
    private static DatosVI datosvi = new DatosVI();

    /**
     * Private so no other code can make a second instance. The empty body leaves each field at its
     * declared initializer or else at null, false or 0.
     */
    private DatosVI() {

    }

    /**
     * Returns the shared instance and never creates a new one. The static field is set during
     * class initialization, which completes before any caller outside the class can invoke this
     * method.
     */
    public static DatosVI getInstance() {
        return datosvi;
    }

    /**
     * One of the few fields with a starting value: it stays true until some caller sets it. Most
     * other Boolean fields start null, and unboxing them in a condition such as if (optFuma)
     * before they are assigned throws NullPointerException.
     */
    public Boolean primeraVez = true;
    public String numVersion;
    public String idVersion;
    public String actualPath;
    public String textoLegal;

    public String nombreTitular;
    public Boolean optMasculino;
    public Boolean optFemenino;
    public Boolean optFuma;
    public Boolean optNoFuma;
    /**
     * Boxed Integer rather than int, so an unset age is null, not 0. Arithmetic such as edadReal +
     * 1 on an unset field throws NullPointerException. Comparing two Integer fields with == checks
     * identity, which for values outside -128 to 127 can be false even when the numbers match.
     */
    public Integer edadReal;
    public Integer edadCalculo;
    public Integer moneda;

    public String sexo;
    public String fuma;

    public Boolean combinaPlanes;
    public Boolean personaClave;

    /**
     * Every list here starts empty, not null, so size() is 0 and iteration does nothing until
     * callers add elements. The class never adds, removes or checks sizes, so any match between
     * positions in two lists, such as lstIdPlan and lstNombrePlan, is kept only by the code that
     * fills them.
     */
    public List<Integer> lstIdMoneda = new ArrayList<Integer>();
    public List<String> lstNombreMoneda = new ArrayList<String>();
    public List<Integer> lstIdPlan = new ArrayList<Integer>();
    public List<String> lstNombrePlan = new ArrayList<String>();
    public List<Integer> lstIdPlanMoneda = new ArrayList<Integer>();
    public List<Integer> lstIdMonedaPlan = new ArrayList<Integer>();
    public List<Integer> lstIdPlanClaves = new ArrayList<Integer>();
    public List<Integer> lstIdMonedaClaves = new ArrayList<Integer>();
    public List<Integer> lstPlazoClaves = new ArrayList<Integer>();
    public List<Integer> lstRiesgoClaves = new ArrayList<Integer>();
    public List<String> lstFumaClaves = new ArrayList<String>();
    public List<String> lstClavesBAS = new ArrayList<String>();
    public List<String> lstClavesIMA = new ArrayList<String>();
    public List<String> lstClavesDI = new ArrayList<String>();
    public List<String> lstClavesTI = new ArrayList<String>();
    public List<String> lstClavesEP = new ArrayList<String>();
    public List<String> lstClavesEG = new ArrayList<String>();
    public List<String> lstClavesPASI = new ArrayList<String>();
    public List<String> lstClavesGPPI = new ArrayList<String>();
    public List<String> lstClavesGPPF = new ArrayList<String>();
    public List<String> lstClavesVG = new ArrayList<String>();
    public List<Integer> lstClaveBanda = new ArrayList<Integer>();
    public List<Integer> lstTarifaSH = new ArrayList<Integer>();
    public List<Integer> lstIdPlanEdad = new ArrayList<Integer>();
    public List<Integer> lstPlazoEdad = new ArrayList<Integer>();
    /**
     * Holds String ids, while the plan and currency id lists around it hold Integer. Calling
     * contains on this list with an Integer simply returns false rather than failing, so the
     * element types must match.
     */
    public List<String> lstIdBeneficio = new ArrayList<String>();
    public List<Integer> lstEdadMin = new ArrayList<Integer>();
    public List<Integer> lstEdadMax = new ArrayList<Integer>();
    public List<Integer> lstEdadCan = new ArrayList<Integer>();
    public List<Integer> lstIdPlanSumaMin = new ArrayList<Integer>();
    public List<Integer> lstIdMonedaSumaMin = new ArrayList<Integer>();
    public List<Integer> lstPlazoSumaMin = new ArrayList<Integer>();
    public List<Integer> lstSumaMin = new ArrayList<Integer>();
    public List<Integer> lstRecFijo = new ArrayList<Integer>();
    public List<String> lstIdBeneficioSumas = new ArrayList<String>();
    public List<Integer> lstIdMonedaSumas = new ArrayList<Integer>();
    public List<Integer> lstSumaMinBeneficio = new ArrayList<Integer>();
    public List<Integer> lstSumaMaxBeneficio = new ArrayList<Integer>();
    public List<Integer> lstIdPlanBandas = new ArrayList<Integer>();
    public List<Integer> lstIdMonedaBandas = new ArrayList<Integer>();
    public List<Integer> lstIdBanda = new ArrayList<Integer>();
    public List<Integer> lstSumaInferior = new ArrayList<Integer>();
    public List<Integer> lstSumaSuperior = new ArrayList<Integer>();
    public List<Integer> lstIdPlanRecargo = new ArrayList<Integer>();
    public List<Integer> lstIdMonedaRecargo = new ArrayList<Integer>();
    public List<Integer> lstIdFormaPago = new ArrayList<Integer>();
    public List<Double> lstTasaRecargo = new ArrayList<Double>();
    public List<String> lstMoneda = new ArrayList<String>();
    public List<String> lstNombrePlanComb = new ArrayList<String>();
    public List<String> lstPlazo = new ArrayList<String>();
    public List<String> lstFormaPago = new ArrayList<String>();
    public List<Double> lstLimInferior = new ArrayList<Double>();
    public List<Double> lstLimSuperior = new ArrayList<Double>();
    public List<Double> lstCuotaFija = new ArrayList<Double>();
    public List<Double> lstPorExcedente = new ArrayList<Double>();
    /**
     * A 61 by 61 array whose cells start null, not 0. Valid indexes on each axis run 0 to 60:
     * edadEquiv[60][60] is the last cell, and edadEquiv[61][0] throws
     * ArrayIndexOutOfBoundsException. Reading an unfilled cell into an int throws
     * NullPointerException.
     */
    public Integer[][] edadEquiv = new Integer[61][61];

    public Integer idPlanSel;
    public Integer idPlanSelAnt;
    /**
     * Starts as the string Inicio rather than null, so code can call equals on it before any
     * selection is stored. The neighbouring planSel and monedaSel still start null.
     */
    public String prodSel = "Inicio";
    public String planSel;
    public String monedaSel;
    public Integer idMonedaSel;
    public Integer plazoSel;

    public String txtPlazoSel;
    public String formaPagoSel;
    public Integer idFormaPagoSel;
    public Integer numPagos;

    public Boolean selEP;
    public Boolean selPASI;
    public Boolean selIMA;
    public Boolean selDI;
    public Boolean selTI;
    public Boolean selEG;
    public Boolean selGF;
    public Boolean optDeducible;
    public Boolean optNoDeducible;

    /**
     * Integer, while the prima fields below are Double. Mixing them in one expression unboxes
     * both, so a null on either side throws NullPointerException, and Integer plus Double yields a
     * double.
     */
    public Integer recargoFijo;

    public Double tarifaIMA1;
    public Double tarifaIMA2;

    public Double tarifaDI1;
    public Double tarifaDI2;

    public Double tarifaTI1;
    public Double tarifaTI2;

    public Integer sumaBAS;
    /**
     * The only suma field in this group typed Double; its neighbours are Integer. lstSumaEPcomb
     * further down is also Double, so a value copied between them needs no conversion.
     */
    public Double sumaEP;
    public Integer sumaPASI;
    public Integer sumaIMA;
    public Integer sumaDI;
    public Integer sumaTI;
    public Integer sumaEG;
    public Integer sumaGF;

    public Double primaBAS;
    public Double primaEP;
    public Double primaPASI;
    public Double primaIMA;
    public Double primaDI;
    public Double primaTI;
    public Double primaEG;
    public Double primaGF;
    /**
     * Starts null like the other totals. The class never adds the individual prima fields
     * together, so this holds whatever a caller last stored and can disagree with their sum.
     */
    public Double primaTOT;
    public Double recargoFormaPago;
    public Double primaFormaPago;
    public Integer banda;

    public String txtLiquidacionHorizonte;
    public Boolean chkEP;
    public Boolean chkPASI;
    public Boolean chkIMA;
    public Boolean chkDI;
    public Boolean chkTI;
    public Boolean chkEG;
    public Boolean chkGF;

    public Double epMillarBAS;
    public Double epPorBAS;
    public Double epPorACC;
    public Double epPorINV;
    public Boolean hayExtraprimas;

    /**
     * These are separate fields from nombreTitular and its neighbours above. Writing one set never
     * changes the other, since the class has no code linking them.
     */
    public String nombreTitularEdu;
    public Boolean optMasculinoEdu;
    public Boolean optFemeninoEdu;
    public String sexoTitularEdu;
    public Boolean optFumaEdu;
    public Boolean optNoFumaEdu;
    public String fumaTitularEdu;
    public Integer edadRealEdu;
    public Integer edadCalculoEdu;
    public Boolean selConyugeEdu;

    public String nombreConyuge;
    public String sexoConyuge;
    public Boolean optFumaConyuge;
    public Boolean optNoFumaConyuge;
    public String fumaConyuge;
    public Integer edadRealConyuge;
    public Integer edadCalculoConyuge;

    public String nombreMenor;
    public Boolean optMasculinoMenor;
    public Boolean optFemeninoMenor;


    public String sexoMenor;
    public Integer edadRealMenor;
    public Integer edadAlcanzadaDotal;

    public Boolean selGPPIedu;
    public Boolean selPASIedu;
    public Boolean selGPPFedu;
    public Boolean selIMAedu;
    public Boolean selTIBAedu;
    public Boolean selEGedu;
    public Boolean selGFedu;

    public Integer sumaBASedu;
    public Integer sumaGPPIedu;
    public Integer sumaPASIedu;
    public Integer sumaGPPFedu;
    public Integer sumaIMAedu;
    public Integer sumaTIBAedu;
    public Integer sumaEGedu;
    public Integer sumaGFedu;

    public Double primaBASedu;
    public Double primaGPPIedu;
    public Double primaPASIedu;
    public Double primaGPPFedu;
    public Double primaIMAedu;
    public Double primaTIBAedu;
    public Double primaEGedu;
    public Double primaGFedu;

    public Double epMillarBASedu;
    public Double epPorBASedu;
    public Double epPorINVedu;
    public Double epPorACCedu;

    public Double epMillarBASconyugeEdu;
    public Double epPorBASconyugeEdu;

    public Boolean selMiniEdad5;
    public Boolean selMiniEdad11;
    public Boolean selMiniEdad14;
    public Boolean selMiniEdad16;
    public Boolean selGFmenor;


    public Integer sumaDotalMenor;
    /**
     * As with every Integer sum field here, null means nothing was stored. Adding several of them,
     * such as sumaMiniEdad5 + sumaMiniEdad11, throws NullPointerException if any one is unset.
     */
    public Integer sumaMiniEdad5;
    public Integer sumaMiniEdad11;
    public Integer sumaMiniEdad14;
    public Integer sumaMiniEdad16;
    public Integer sumaGFmenor;

    public Double primaDotalMenor;
    public Double primaMiniEdad5;
    public Double primaMiniEdad11;
    public Double primaMiniEdad14;
    public Double primaMiniEdad16;
    public Double primaGFmenor;
    public Boolean selBASconyuge;
    public Boolean selGFconyuge;

    public Integer sumaBASconyuge;
    public Integer sumaGFconyuge;

    public Double primaBASconyuge;
    public Double primaGFconyuge;

    public Double primaTOTedu;
    public Double recargoFormaPagoEdu;
    public Double primaFormaPagoEdu;
    public Integer recargoFijoEdu;

    /**
     * Boxed like the rest, so this flag starts null rather than false.
     * Boolean.TRUE.equals(incluirSaldado) reads an unset value as false without throwing.
     */
    public Boolean incluirSaldado;
    public Double ingresoAnual;
    public Double ventaAnual;
    public Double gastoAnual;

    public List<String> lstMonedaEdu = new ArrayList<String>();
    public List<String> lstDotalMenor = new ArrayList<String>();
    public List<Integer> lstPlazoDotalMenor = new ArrayList<Integer>();
    public List<String> lstEduFormaPago = new ArrayList<String>();
    public List<String> lstCoberturaEdu = new ArrayList<String>();
    public List<Integer> lstIdMonedaEdu = new ArrayList<Integer>();
    public List<Integer> lstSumaMinEdu = new ArrayList<Integer>();
    public List<Integer> lstSumaMaxEdu = new ArrayList<Integer>();
    public List<Integer> lstRecFijoEdu = new ArrayList<Integer>();
    public List<Double> lstFacRescate = new ArrayList<Double>();
    public List<Double> lstFacSaldado = new ArrayList<Double>();
    public List<Integer> lstAnosP = new ArrayList<Integer>();
    public List<Integer> lstDiasP = new ArrayList<Integer>();
    public List<Double> lstEfeP = new ArrayList<Double>();
    public List<String> lstIdDesBeneficio = new ArrayList<String>();
    public List<String> lstDesBeneficio = new ArrayList<String>();

    public List<String> lstIdPrueba = new ArrayList<String>();
    public List<String> lstNombrePrueba = new ArrayList<String>();
    public List<Integer> lstIdPaquete = new ArrayList<Integer>();
    public List<String> lstIdPruebaPaquete = new ArrayList<String>();
    public List<Integer> lstEdadIniPrueba = new ArrayList<Integer>();
    public List<Integer> lstEdadFinPrueba = new ArrayList<Integer>();
    public List<Integer> lstSumaIniPrueba = new ArrayList<Integer>();
    public List<Integer> lstSumaFinPrueba = new ArrayList<Integer>();
    public List<Integer> lstIdPaqueteEdad = new ArrayList<Integer>();

    public List<Integer> lstIdReqFinanciero = new ArrayList<Integer>();
    public List<String> lstNombreReqFinanciero = new ArrayList<String>();
    public List<Integer> lstSumaIniReqFinanciero = new ArrayList<Integer>();
    public List<Integer> lstSumaFinReqFinanciero = new ArrayList<Integer>();
    public List<Integer> lstIdSumaReqFinanciero = new ArrayList<Integer>();

    public List<String> lstNombrePromotor = new ArrayList<String>();
    /**
     * Integer ids kept beside the String names in lstNombrePromotor. Index i in one matches index
     * i in the other only if the filling code adds to both together.
     */
    public List<Integer> lstIdPromotor = new ArrayList<Integer>();
    public List<String> lstNombreLogo = new ArrayList<String>();

    public String formaPagoSelEdu;
    public Integer idFormaPagoSelEdu;
    public Integer numPagosEdu;
    public String dotalMenorSel;
    public String monedaSelEdu;
    public Integer idMonedaSelEdu;
    public Integer plazoTitularEdu;
    public Integer plazoDotal;

    public List<String> lstPlanFacAhorro = new ArrayList<String>();
    public List<Integer> lstEdadFacAhorro = new ArrayList<Integer>();
    public List<String> lstSexoFacAhorro = new ArrayList<String>();
    public List<String> lstFumaFacAhorro = new ArrayList<String>();
    public List<Double> lstFacAhorro = new ArrayList<Double>();
    public List<String> lstOpcionesLiquidacion = new ArrayList<String>();
    public List<Integer> lstPlazoGarantia = new ArrayList<Integer>();
    public Double facAhorro;
    public Double primaAhorro;
    public Double primaProteccion;

    public List<Integer> lstMonedaFacRenta = new ArrayList<Integer>();
    public List<Integer> lstPlazoFacRenta = new ArrayList<Integer>();
    public List<Integer> lstGarantiaFacRenta = new ArrayList<Integer>();
    public List<String> lstSexoFacRenta = new ArrayList<String>();
    public List<String> lstFumaFacRenta = new ArrayList<String>();
    public List<Double> lstFacRenta = new ArrayList<Double>();
    public Double facRenta;

    public String opcionLiquidacionSel;
    public Integer idOpcionLiquidacionSel;
    public Integer garantiaSel;
    public Double importeRenta;
    public Double maxDedAhorro;
    public Double tasaISR;

    /**
     * These result lists start empty, and the class never clears them. ArrayList.add appends, so a
     * caller that fills them again for a new calculation must clear them first, or the new values
     * land after the old ones.
     */
    public List<Double> primaAnual = new ArrayList<Double>();
    public List<Double> primaAcumulada = new ArrayList<Double>();
    public List<Double> sumaCreciente = new ArrayList<Double>();
    public List<Double> valorEfectivo = new ArrayList<Double>();
    public List<Double> sumaSeguroSaldado = new ArrayList<Double>();
    public List<String> fechaProrrogado = new ArrayList<String>();

    public List<Double> sumaSaldadoDotal = new ArrayList<Double>();
    public List<String> fechaProrrogadoDotal = new ArrayList<String>();

    public List<Double> sumaSaldadoTitular = new ArrayList<Double>();
    public List<String> fechaProrrogadoTitular = new ArrayList<String>();

    public List<Double> sumaSaldadoConyuge = new ArrayList<Double>();
    public List<String> fechaProrrogadoConyuge = new ArrayList<String>();

    public Boolean estudioPersonalizado;

    /**
     * Each block of five lists below, one block per suffix, starts empty and is independent.
     * Filling one block leaves the others at size 0.
     */
    public List<Double> lstFacRescateDotal = new ArrayList<Double>();
    public List<Double> lstFacSaldadoDotal = new ArrayList<Double>();
    public List<Integer> lstAnosPdotal = new ArrayList<Integer>();
    public List<Integer> lstDiasPdotal = new ArrayList<Integer>();
    public List<Double> lstEfePdotal = new ArrayList<Double>();

    public List<Double> lstFacRescateMiniEdad5 = new ArrayList<Double>();
    public List<Double> lstFacSaldadoMiniEdad5 = new ArrayList<Double>();
    public List<Integer> lstAnosPminiEdad5 = new ArrayList<Integer>();
    public List<Integer> lstDiasPminiEdad5 = new ArrayList<Integer>();
    public List<Double> lstEfePminiEdad5 = new ArrayList<Double>();

    public List<Double> lstFacRescateMiniEdad11 = new ArrayList<Double>();
    public List<Double> lstFacSaldadoMiniEdad11 = new ArrayList<Double>();
    public List<Integer> lstAnosPminiEdad11 = new ArrayList<Integer>();
    public List<Integer> lstDiasPminiEdad11 = new ArrayList<Integer>();
    public List<Double> lstEfePminiEdad11 = new ArrayList<Double>();

    public List<Double> lstFacRescateMiniEdad14 = new ArrayList<Double>();
    public List<Double> lstFacSaldadoMiniEdad14 = new ArrayList<Double>();
    public List<Integer> lstAnosPminiEdad14 = new ArrayList<Integer>();
    public List<Integer> lstDiasPminiEdad14 = new ArrayList<Integer>();
    public List<Double> lstEfePminiEdad14 = new ArrayList<Double>();


    public List<Double> lstFacRescateMiniEdad16 = new ArrayList<Double>();
    public List<Double> lstFacSaldadoMiniEdad16 = new ArrayList<Double>();
    public List<Integer> lstAnosPminiEdad16 = new ArrayList<Integer>();
    public List<Integer> lstDiasPminiEdad16 = new ArrayList<Integer>();
    public List<Double> lstEfePminiEdad16 = new ArrayList<Double>();

    public List<Double> lstFacRescateTitularEdu = new ArrayList<Double>();
    public List<Double> lstFacSaldadoTitularEdu = new ArrayList<Double>();
    public List<Integer> lstAnosPtitularEdu = new ArrayList<Integer>();
    public List<Integer> lstDiasPtitularEdu = new ArrayList<Integer>();
    public List<Double> lstEfePtitularEdu = new ArrayList<Double>();

    public List<Double> lstFacRescateConyuge = new ArrayList<Double>();
    public List<Double> lstFacSaldadoConyuge = new ArrayList<Double>();
    public List<Integer> lstAnosPconyuge = new ArrayList<Integer>();
    public List<Integer> lstDiasPconyuge = new ArrayList<Integer>();
    public List<Double> lstEfePconyuge = new ArrayList<Double>();

    public List<Double> primaAnualEdu = new ArrayList<Double>();
    public List<Double> primaAcumuladaEdu = new ArrayList<Double>();

    /**
     * Package-private, unlike the public fields above. Since this file declares no package, only
     * other classes in the default package can read or write these clave and tarifa fields.
     */
    String claveDotal;
    String claveMini5;
    String claveMini11;
    String claveMini14;
    String claveMini16;

    /**
     * Like the other boxed fields these start null, so any rate read before it is stored throws
     * NullPointerException when used in arithmetic.
     */
    Double tarifaTitularEdu;
    Double tarifaConyugeEdu;
    Double tarifaGFconyuge;
    Double tarifaDotal;
    Double tarifaMini5;
    Double tarifaMini11;
    Double tarifaMini14;
    Double tarifaMini16;
    Double tarifaGFmenor;
    Double tarifaPASIedu;
    Double tarifaGPPIedu;
    Double tarifaGPPFedu;
    Double tarifaIMAedu;
    Double tarifaTIBAedu;
    Double tarifaEGedu;
    Double tarifaGFedu;

    public String monedaComb;
    public Integer idMonedaComb;
    public String formaPagoComb;

    /**
     * The lists ending in comb start empty like the others, and nothing here keeps their lengths
     * equal. An index valid for lstPlanComb may therefore be out of range for lstPrimaTotComb.
     */
    public List<String> lstPlanComb = new ArrayList<String>();
    public List<Integer> lstIdPlanSelComb = new ArrayList<Integer>();
    public List<String> lstPlazoComb = new ArrayList<String>();
    public List<Integer> lstPlazoSelComb = new ArrayList<Integer>();
    public List<Integer> lstSumaBAScomb = new ArrayList<Integer>();
    public List<Double> lstSumaEPcomb = new ArrayList<Double>();
    public List<Integer> lstSumaPASIcomb = new ArrayList<Integer>();
    public List<Integer> lstSumaIMAcomb = new ArrayList<Integer>();
    public List<Integer> lstSumaDIcomb = new ArrayList<Integer>();
    public List<Integer> lstSumaTIcomb = new ArrayList<Integer>();
    public List<Integer> lstSumaEGcomb = new ArrayList<Integer>();
    public List<Integer> lstSumaGFcomb = new ArrayList<Integer>();
    public List<Double> lstPrimaBAScomb = new ArrayList<Double>();
    public List<Integer> lstRecargoFijoComb = new ArrayList<Integer>();
    public List<Double> lstPrimaEPcomb = new ArrayList<Double>();
    public List<Double> lstPrimaPASIcomb = new ArrayList<Double>();
    public List<Double> lstPrimaIMAcomb = new ArrayList<Double>();
    public List<Double> lstPrimaDIcomb = new ArrayList<Double>();
    public List<Double> lstPrimaTIcomb = new ArrayList<Double>();
    public List<Double> lstPrimaEGcomb = new ArrayList<Double>();
    public List<Double> lstPrimaGFcomb = new ArrayList<Double>();
    public List<Double> lstPrimaTotComb = new ArrayList<Double>();
    public List<Boolean> lstSelEPcomb = new ArrayList<Boolean>();
    public List<Boolean> lstSelPASIcomb = new ArrayList<Boolean>();
    public List<Boolean> lstSelIMAcomb = new ArrayList<Boolean>();
    public List<Boolean> lstSelDIcomb = new ArrayList<Boolean>();
    public List<Boolean> lstSelTIcomb = new ArrayList<Boolean>();
    public List<Boolean> lstSelEGcomb = new ArrayList<Boolean>();
    public List<Boolean> lstSelGFcomb = new ArrayList<Boolean>();
    public List<Integer> lstOptLiquidacionComb = new ArrayList<Integer>();
    public List<Boolean> lstOptDecucibleComb = new ArrayList<Boolean>();

    public List<String> lstTblPlan = new ArrayList<String>();
    public List<String> lstTblPlazo = new ArrayList<String>();
    public List<String> lstTblPrima = new ArrayList<String>();

    /**
     * Starts true like primeraVez but is a separate field, so setting one leaves the other
     * unchanged.
     */
    public Boolean primeraVezEdu = true;

    public Double porSumaMini;
    public Integer hastaAno;
    public Integer rangoLuego;
    public Boolean rangoImpresion;
    public Double porIncPesosCre;
    public Integer anosPry;
    public Integer plazoPago;
    public Double tipoCambioDolar;

    public String nombrePromotor;
    public String direccion1Promotor;
    public String direccion2Promotor;
    public String telefonoPromotor;
    public String correoPromotor;
    public String nombreAgente;
    public String telefonoAgente;
    public String correoAgente;
    public String nombreLogo;
    public Integer idPromotor;

    /**
     * Primitive int, so these start at 0 rather than null and can be used as array or list indexes
     * without unboxing. Because 0 is also a valid index, an unset value cannot be told apart from
     * a stored first position.
     */
    public int indexPlazo;
    public int indexFormaPago;
    public int indexRiesgo;
    public int indexCuenta;
    public int indexLiquidez;
    public int indexPeriodicidad;

    public Double salarioMinimo;
    /**
     * Six slots, the same as the middle size of Aportacion and tasaInvAnual and the length of
     * aptMinima. The elements start null.
     */
    public String[] nombreLiquidez = new String[6];
    /**
     * A 3 by 6 by 4 array of null Doubles whose first two sizes equal tasaInvAnual's 3 by 6. An
     * index is in range when i is below 3, j below 6 and k below 4, so Aportacion[2][5][3] is the
     * last cell.
     */
    public Double [][][] Aportacion = new Double[3][6][4];
    /**
     * Both capture arrays have rows of 4, but this one has 4 rows and the DLS one only 2. A loop
     * over rows must use each array's own length.
     */
    public Double [][] inversionCapturadaMN = new Double[4][4];
    public Double [][] inversionCapturadaDLS = new Double[2][4];
    public List<Integer> lstBandaFlexi = new ArrayList<Integer>();
    public Double maximoCPEA;
    public Double maximoPPR;
    public Double[] aptMinima = new Double[6];
    public Double recFijoMensual;
    public Boolean hayPPR;
    public Boolean hayCPEA;
    public Boolean hayAhorro;
    public Double beneficioFiscalPPR;
    public Double beneficioFiscalCPEA;
    public Integer anosSeguro;
    public Integer mesesSeguro;
    /**
     * Unlike the arrays above, these start as null references with no length. Code must assign
     * them, choosing their sizes, before any index read or write, or it throws
     * NullPointerException.
     */
    public Double[] primaFlexi;
    public Double[] rescateFlexi;
    public Double [][][] aportacionAnualAcum;
    public Double [][][] rendimientoAnualAcum;
    public Double [][][] fondo;
    public Double [][] tasaInvAnual = new Double[3][6];
    public Double tasaRecargo;
    /**
     * Initialized to false, unlike most Boolean fields, so they can be unboxed in a condition
     * before any caller sets them.
     */
    public Boolean conMemoriaFlexi = false;
    public Boolean esVidasConjuntas = false;
}
