/*
 * A single shared holder of mutable program state. One eagerly built instance, reached through
 * getInstance, carries the user's inputs, the rate and limit tables, the computed per-period
 * vectors and the status flags, and other classes read and write all of these directly through
 * fields. The class has no logic of its own. Values only appear here when outside code assigns
 * them, so any reader depends on some writer having run first. Fields with an initializer start
 * with that value, boxed fields without one start null, primitives start at zero or false, and
 * every list starts empty.
 */
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javafx.stage.Stage;

public class Datos {
	
    // Patrón de singleton
    private static Datos datos = new Datos();

    /**
     * Private, so the static field's initializer is the only place an instance is created; every
     * caller shares that one object and its contents for as long as the class stays loaded.
     */
    private Datos() {}
    

    public static Datos getInstance() {
        // Returns the instance built when the class was initialized, so it is never null and
        // repeated calls return the same object; nothing in the class reassigns it.
        return datos;
    }
    
    
	/**
	 * Initialized to true, unlike most Boolean fields below, which start null; testing this one
	 * without a null check will not throw on first use.
	 */
	public Boolean versionBase=true;
	
	/**
	 * Has no access modifier, so only classes in the same package can reach it. Like every list
	 * here it starts empty and keeps whatever is added across calls, because the instance is never
	 * rebuilt.
	 */
	List<String> renMemoria=new ArrayList<String>();
	/**
	 * Package-private and null until assigned; unboxing it to an int before that throws
	 * NullPointerException.
	 */
	Integer ID;
	
	public Boolean nuevosRecargos=true;

	/**
	 * Starts false while nuevosRecargos above starts true. Both are boxed, so they can also be set
	 * to null, which would make a plain if-test throw.
	 */
	public Boolean conMemoriaCalculo=false;
	
	/**
	 * These lists start empty and nothing here clears them, so filling them twice without clear()
	 * doubles their contents; for example, three entries loaded twice gives size 6.
	 */
	public List<String> lstMetas=new ArrayList<>();
	public List<String> lstFormaPago=new ArrayList<>();
	public List<String> lstPaquete=new ArrayList<>();
	public List<String> lstPlazoPago=new ArrayList<>();
	public String txtPlazoPago;
	/**
	 * Kept apart from txtPlazoPago, and nothing here keeps the text and the number in step, so
	 * whoever changes one must also assign the other.
	 */
	public Integer plazoPago;
	
	public Boolean primeraVez=true;
	
	/**
	 * Both flags start null, not false. A test such as if (calculoCorrecto) before any assignment
	 * unboxes null and throws NullPointerException, so readers need a writer to have run first or
	 * must compare with Boolean.TRUE.
	 */
	public Boolean calculoCorrecto;
	public Boolean encontróSolución;
	
	public String msgCalculos;
	
	public String actualPath;
	public Boolean conReporteEspecial;
	public Boolean conRendimientos;
	
	public String paqueteSeleccionado;
	
	/**
	 * Holds a JavaFX Stage reference, which is null until assigned. Because it sits on the
	 * singleton, the window object stays referenced for as long as this field points to it.
	 */
	public Stage myStage;
	
	public String baseDatos;
	/**
	 * Primitive boolean fields, so they read false before any assignment instead of null.
	 */
	public boolean esGManterior;
	public boolean esNN;
	
	public String nombre;
	/**
	 * Integer, not int. Comparing two Integer fields with == compares references and only matches
	 * reliably inside the cached range of -128 to 127: an age of 30 compares equal, but two
	 * separately boxed values of 1000 may not. Use equals or intValue instead.
	 */
	public Integer edad;
	public String fuma;
	public String sexo;
	public String moneda;
	public String cobertura;
	public String escenario;
	public String escenarioVar;
	
	/**
	 * The percentages and totals below are boxed Doubles that start null. Any arithmetic such as
	 * porFondoFijo * 2 unboxes the value and throws NullPointerException until a value is stored.
	 */
	public Double porFondoFijo;
	public Double porPPRfijo;
	public Double porCPEAfijo;
	public Double porFondoFijoTot;
	public Double porFondoVar;
	public Double porPPRvar;
	public Double porCPEAvar;
	public Double porFondoVarTot;
	public String txtAyuda;
	
	public Double tasaAnualFija;
	public Double tasaAnualVar;
	
	/**
	 * Given 0. so it reads 0.0 rather than null on first use; adding to it before any other
	 * assignment works, e.g. 0.0 + 1500.0 gives 1500.0.
	 */
	public Double ingresoAnual=0.;
	
	public String nombreMenor;
	public Integer edadMenor;
	
	// Lista de metas
	public List<Double> lstLimInferior=new ArrayList<>();
	/**
	 * These goal lists are separate ArrayLists with no link in this class. Any pairing by index,
	 * such as lstLimInferior.get(i) with lstLimSuperior.get(i), relies on the code that fills them
	 * keeping their sizes equal; otherwise get(i) throws IndexOutOfBoundsException.
	 */
	public List<Double> lstLimSuperior=new ArrayList<>();
	public List<Double> lstCuotaFija=new ArrayList<>();
	public List<Double> lstPorExcedente=new ArrayList<>();
	public List<String> lstNombreMeta=new ArrayList<>();
	public List<Integer> lstAnoMeta=new ArrayList<>();
	public List<Integer> lstImporteMeta=new ArrayList<>();
	public List<Integer> lstAnoAportacion=new ArrayList<>();
	public List<Integer> lstImporteAportacion=new ArrayList<>();
	public Integer indiceAnoMax;
	/**
	 * numMetas and numAportaciones are stored independently of the sizes of the lists above, so
	 * they can disagree unless the writer updates both.
	 */
	public Integer numMetas;
	public Integer numAportaciones;
	public Integer retiroProgramado;
	public Integer iniRetiroProgramado;
	public Integer finRetiroProgramado;
	public Double impAptAnual;
	public Integer iniAptAnual;
	public Integer finAptAnual;
	
	public Double primaFPago;
	public Double primaOneShot;
	public Integer fraccionFPago;
	public Boolean hayRetiros;
	public Double primaAhorro;
	
	// Variables para el catálogo de coberturas

	public Boolean selEP;
	/**
	 * These selection flags start null with no default, so an unselected state must be written
	 * explicitly as false before any unguarded boolean test.
	 */
	public Boolean selPASI;
	public Boolean selMA;
	public Boolean selDI;
	public Boolean selTI;
	public Boolean selGE;
	
	public Double sumaInicial;
	public Double sumaEP;
	public Double sumaPASI;
	public Double sumaMA;
	public Double sumaDI;
	public Double sumaTI;
	public Double sumaGE;
	
	public Double primaMetaLife;
	public Double primaEP;
	public Double primaPASI;
	public Double primaMA;
	public Double primaDI;
	public Double primaTI;
	public Double primaGE;
	/**
	 * Primitive double, so it starts at 0.0 and cannot be null, unlike the boxed prima fields
	 * beside it; aportacionAnualAdicional below behaves the same way.
	 */
	public double primaAnualCoberturas;
	
	public double aportacionAnualAdicional;
	
	public String optOpcionCalculo;
	public String formaPago;
	public String optInvFondo;
	
	public Double aportacionAnualTotal;
	public Integer anoFondoNegativo;
	public Integer anoFondoCero;
	
	public Boolean conCostoSeguro;
	public Double tarMetaLife;
	public Double tarEP;
	public Double tarPASI;
	public Double tarMA;
	public Double tarDI;
	public Double tarTI;
	/**
	 * tarGE is a list, while the other tar fields each hold a single Double, so it starts empty
	 * rather than null and holds several values.
	 */
	public List<Double> tarGE=new ArrayList<>();
	
	public Double porIncSuma;
	public Integer banda;
	public Integer metaMaxima;
	public Double tarPerfect10;
	public Double tarPerfect15;
	public Double tarPerfect20;
	public Double tarPerfect65;
	public Integer anoMaxMeta;
	public Integer plazoPefect;
	
	public List<Double> comisMetaLife=new ArrayList<>();
	public List<Double> comisPerfect10=new ArrayList<>();
	public List<Double> comisPerfect15=new ArrayList<>();
	public List<Double> comisPerfect20=new ArrayList<>();
	
	// Recargos
	public Double recFijoMetaLife;
	public Double recFijoIniPesos;
	public Double recFijoIniDls;
	public Double facFPago;
	public Double facSinRecFP;
	public Double recargoPrimaBAS;
	public Double recargoAsset;
	public Double recargoPrimaEP;
	public Double recargoPrimaEPms;
	public Double recargoPrimaEPmn;
	public Double recargoPrimaEPfs;
	public Double recargoPrimaEPfn;
	public Double recargoPrimaPASI;
	public Double recargoPrimaPASIms;
	public Double recargoPrimaPASImn;
	public Double recargoPrimaPASIfs;
	public Double recargoPrimaPASIfn;
	public Double recargoPrimaMA;
	public Double recargoPrimaDI;
	public Double recargoPrimaTI;
	public Double recargoPrimaGE;
	
	/**
	 * The GE surcharge is held both as the single Double above and as these four lists; nothing
	 * here derives one from the other.
	 */
	public List<Double> recargoPrimaGEms=new ArrayList<>();
	public List<Double> recargoPrimaGEmn=new ArrayList<>();
	public List<Double> recargoPrimaGEfs=new ArrayList<>();
	public List<Double> recargoPrimaGEfn=new ArrayList<>();

	public Boolean coberturaA;
	
	public List<Double> coiBASms=new ArrayList<>();
	public List<Double> coiBASmn=new ArrayList<>();
	public List<Double> coiBASfs=new ArrayList<>();
	public List<Double> coiBASfn=new ArrayList<>();
	/**
	 * Each lst list sits beside suffixed lists of the same kind. This class does not copy between
	 * them, so lstCoiBAS stays empty until outside code fills it.
	 */
	public List<Double> lstCoiBAS=new ArrayList<>();
	
	public List<Double> coiEPpms=new ArrayList<>();
	public List<Double> coiEPpmn=new ArrayList<>();
	public List<Double> coiEPpfs=new ArrayList<>();
	public List<Double> coiEPpfn=new ArrayList<>();
	public List<Double> coiEPdms=new ArrayList<>();
	public List<Double> coiEPdmn=new ArrayList<>();
	public List<Double> coiEPdfs=new ArrayList<>();
	public List<Double> coiEPdfn=new ArrayList<>();
	public List<Double> lstCoiEP=new ArrayList<>();
	
	public List<Double> coiPASIpms=new ArrayList<>();
	public List<Double> coiPASIpmn=new ArrayList<>();
	public List<Double> coiPASIpfs=new ArrayList<>();
	public List<Double> coiPASIpfn=new ArrayList<>();
	public List<Double> coiPASIdms=new ArrayList<>();
	public List<Double> coiPASIdmn=new ArrayList<>();
	public List<Double> coiPASIdfs=new ArrayList<>();
	public List<Double> coiPASIdfn=new ArrayList<>();
	public List<Double> lstCoiPASI=new ArrayList<>();
	
	public List<Double> coiGEpms=new ArrayList<>();
	public List<Double> coiGEpmn=new ArrayList<>();
	public List<Double> coiGEpfs=new ArrayList<>();
	public List<Double> coiGEpfn=new ArrayList<>();
	public List<Double> coiGEdms=new ArrayList<>();
	public List<Double> coiGEdmn=new ArrayList<>();
	public List<Double> coiGEdfs=new ArrayList<>();
	public List<Double> coiGEdfn=new ArrayList<>();
	public List<Double> lstCoiGE=new ArrayList<>();
	
	public List<Double> lstCoiMA=new ArrayList<>();
	public List<Double> lstCoiDI=new ArrayList<>();
	public List<Double> lstCoiTI=new ArrayList<>();
	
	/**
	 * These scalar coi values are separate from the lists above and start null.
	 */
	public Double coiBAS;
	public Double coiEP;
	public Double coiPASI;
	public Double coiMA;
	public Double coiDI;
	public Double coiTI;
	
	public List<Double> facSelMin=new ArrayList<>();
	public List<Double> facSelMax=new ArrayList<>();
	
	/**
	 * These seven lists have no size check here; if one is shorter than its neighbours, get(i)
	 * throws for an index that works on the others.
	 */
	public List<String> lstIdCob=new ArrayList<>();
	public List<String> lstMonCob=new ArrayList<>();
	public List<Integer> lstEdadMinCob=new ArrayList<>();
	public List<Integer> lstEdadMaxCob=new ArrayList<>();
	public List<Integer> lstEdadCanCob=new ArrayList<>();
	public List<Integer> lstSumaMinCob=new ArrayList<>();
	public List<Integer> lstSumaMaxCob=new ArrayList<>();
	
	/**
	 * Per-name limits held as boxed Integers, null until set; nothing in this class fills them
	 * from the lst lists above.
	 */
	public Integer edadMinBAS;
	public Integer edadMinEP;
	public Integer edadMinPASI;
	public Integer edadMinMA;
	public Integer edadMinDI;
	public Integer edadMinTI;
	public Integer edadMinGE;
	
	public Integer edadMaxBAS;
	public Integer edadMaxEP;
	public Integer edadMaxPASI;
	public Integer edadMaxMA;
	public Integer edadMaxDI;
	public Integer edadMaxTI;
	public Integer edadMaxGE;
	
	public Integer edadCanBAS;
	public Integer edadCanEP;
	public Integer edadCanPASI;
	public Integer edadCanMA;
	public Integer edadCanDI;
	public Integer edadCanTI;
	public Integer edadCanGE;
	
	public Integer sumaMinBAS;
	public Integer sumaMinEP;
	public Integer sumaMinPASI;
	public Integer sumaMinMA;
	public Integer sumaMinDI;
	public Integer sumaMinTI;
	public Integer sumaMinGE;
	
	public Integer sumaMaxBAS;
	public Integer sumaMaxEP;
	public Integer sumaMaxPASI;
	public Integer sumaMaxMA;
	public Integer sumaMaxDI;
	public Integer sumaMaxTI;
	public Integer sumaMaxGE;
	
	public Double comisGEpesos;
	public Double comisGEdls;
	public Double comisGE;
	
	public Double tasaBasePesos;
	public Double tasaBaseDls;
	public Double tasaAdiPesosFija;
	public Double tasaAdiPesosVar;
	public Double tasaAdiDlsFija;
	public Double tasaAdiDlsVar;
	
	public Double tasaInteresAdiFija;
	public Double tasaInteresAdiVar;
	
	/**
	 * tasaFija and tasaVar are lists, while tasaAnualFija and tasaAnualVar above are single
	 * values. The two kinds exist side by side and start in different states: empty versus null.
	 */
	public List<Double> tasaFija=new ArrayList<>();
	public List<Double> tasaVar=new ArrayList<>();
	
	public List<Double> porCastigoBase=new ArrayList<>();
	public List<Double> porCastigoAdi=new ArrayList<>();
	public List<Double> recargoPoliza=new ArrayList<>();
	
	public List<Integer> lstAnoUni=new ArrayList<>();
	public List<Integer> lstCostoItam=new ArrayList<>();
	public List<Integer> lstCostoIbero=new ArrayList<>();
	public List<Integer> lstCostoTec=new ArrayList<>();
	
	// Cálculo de incrementos de suma
	
	public Double incSuma;
	public Double incSumaGE;
	public Double fondoTotal;
	public Double primaUnica;
	public Double incPrimaProg;
	public Double incPrimaAdi;
	public Integer anoMaxInc;
	
	public Double primaAdicional;
	
	// Cálculo inicial de vectores
	
	public List<Integer> vecAno=new ArrayList<>();
	/**
	 * The projection vectors below are independent lists, and nothing here forces them to the same
	 * length. Because the singleton lives on, they keep the previous run's rows unless cleared
	 * before refilling; for example, adding 240 rows after an earlier 240 leaves 480.
	 */
	public List<Integer> vecMes=new ArrayList<>();
	public List<Integer> vecEdad=new ArrayList<>();
	public List<Double> vecPorComisBas=new ArrayList<>();
	public List<Double> vecPorComisGE=new ArrayList<>();
	public List<Double> vecSumaIniMin=new ArrayList<>();
	public List<Double> vecSumaIniMax=new ArrayList<>();
	public List<Double> vecSumaIniGE=new ArrayList<>();
	public List<Double> vecSumaFinMin=new ArrayList<>();
	public List<Double> vecSumaFinMax=new ArrayList<>();
	public List<Double> vecSumaTotal=new ArrayList<>();
	public List<Double> vecSumaExcedente=new ArrayList<>();
	public List<Integer> vecPagaPrima=new ArrayList<>();
	public List<Double> vecPorIncSuma=new ArrayList<>();
	public List<Double> vecSumaPASI=new ArrayList<>();
	public List<Double> vecSumaMA=new ArrayList<>();
	public List<Double> vecSumaDI=new ArrayList<>();
	public List<Double> vecSumaTI=new ArrayList<>();
	public List<Double> vecSumaGE=new ArrayList<>();
	public List<Double> vecPrimaBas=new ArrayList<>();
	public List<Double> vecPrimaEP=new ArrayList<>();
	public List<Double> vecPrimaPASI=new ArrayList<>();
	public List<Double> vecPrimaMA=new ArrayList<>();
	public List<Double> vecPrimaDI=new ArrayList<>();
	public List<Double> vecPrimaTI=new ArrayList<>();
	public List<Double> vecPrimaGE=new ArrayList<>();
	public List<Double> vecPrimaBASmensual=new ArrayList<>();
	public List<Double> vecPrimaBASmensualConRecargo=new ArrayList<>();
	public List<Double> vecPrimaAhorro=new ArrayList<>();
	public List<Double> vecPrimaAhorroAcum=new ArrayList<>();
	
	public List<Double> vecPrimaAdi=new ArrayList<>();
	public List<Double> vecPrimaAdiExtra=new ArrayList<>();
	public List<Double> vecPrima=new ArrayList<>();
	public List<Double> vecPrimaAdiAnual=new ArrayList<>();
	public List<Double> vecPrimaAdiTotalFijo=new ArrayList<>();
	public List<Double> vecPrimaAdiTotalVar=new ArrayList<>();
	public List<Double> vecComisTot=new ArrayList<>();
	public List<Double> vecRecargoPrima=new ArrayList<>();
	public List<Double> vecRecargoPrimaBAS=new ArrayList<>();
	public List<Double> vecRecargoPrimaEP=new ArrayList<>();
	public List<Double> vecRecargoPrimaPASI=new ArrayList<>();
	public List<Double> vecRecargoPrimaMA=new ArrayList<>();
	public List<Double> vecRecargoPrimaDI=new ArrayList<>();
	public List<Double> vecRecargoPrimaTI=new ArrayList<>();
	public List<Double> vecRecargoPrimaGE=new ArrayList<>();
	public List<Double> vecRecargoPoliza=new ArrayList<>();
	public List<Double> vecRecargoAssetMin=new ArrayList<>();
	public List<Double> vecRecargoAssetMax=new ArrayList<>();
	public List<Double> vecFondoMin=new ArrayList<>();
	public List<Double> vecFondoMax=new ArrayList<>();
	public List<Double> vecRecargoAssetAdiFijo=new ArrayList<>();
	public List<Double> vecRecargoAssetAdiVar=new ArrayList<>();
	public List<Double> vecFondoAdiFijo=new ArrayList<>();
	public List<Double> vecFondoAdiVar=new ArrayList<>();
	public List<Double> vecFondoBase=new ArrayList<>();
	public List<Double> vecCargoFondoBas=new ArrayList<>();
	public List<Double> vecFondoMaxMes=new ArrayList<>();
	public List<Double> vecTasaInteresMax=new ArrayList<>();
	public List<Double> vecFondoAhorroFijo=new ArrayList<>();
	public List<Double> vecFondoAhorroVar=new ArrayList<>();
	public List<Double> vecMontoRiesgoMax=new ArrayList<>();
	public List<Double> vecMontoRiesgoMin=new ArrayList<>();
	public List<Double> vecCoiBasMin=new ArrayList<>();
	public List<Double> vecCoiBasMax=new ArrayList<>();
	public List<Double> vecCoiEP=new ArrayList<>();
	public List<Double> vecCoiPASI=new ArrayList<>();
	public List<Double> vecCoiMA=new ArrayList<>();
	public List<Double> vecCoiDI=new ArrayList<>();
	public List<Double> vecCoiTI=new ArrayList<>();
	public List<Double> vecCoiGE=new ArrayList<>();
	public List<Double> vecCoiTotalMin=new ArrayList<>();
	public List<Double> vecCoiTotalMax=new ArrayList<>();
	public List<Double> vecInteresesMin=new ArrayList<>();
	public List<Double> vecInteresesAdiFijo=new ArrayList<>();
	public List<Double> vecInteresesAdiVar=new ArrayList<>();
	public List<Double> vecInteresesMax=new ArrayList<>();
	public List<Double> vecRetiroAnualTot=new ArrayList<>();
	public List<Double> vecRetiroExtraTot=new ArrayList<>();
	public List<Double> vecRetiroTotalAdiFijo=new ArrayList<>();
	public List<Double> vecRetiroTotalAdiVar=new ArrayList<>();
	public List<Double> vecRetiroTotalMax=new ArrayList<>();
	public List<Double> vecRetiroTotalMin=new ArrayList<>();
	public List<Double> vecRetiroTotalTot=new ArrayList<>();
	public List<Double> vecFondoTotal=new ArrayList<>();
	public List<Double> vecCastigoResMin=new ArrayList<>();
	public List<Double> vecCastigoResMax=new ArrayList<>();
	public List<Double> vecCastigoResAdiFijo=new ArrayList<>();
	public List<Double> vecCastigoResAdiVar=new ArrayList<>();
	public List<Double> vecValorEfeMin=new ArrayList<>();
	public List<Double> vecValorEfeMax=new ArrayList<>();
	public List<Double> vecValorEfeAdiFijo=new ArrayList<>();
	public List<Double> vecValorEfeAdiVar=new ArrayList<>();
	public List<Double> vecPrimaAcum=new ArrayList<>();
	public List<Double> vecPrimaAdiTotalAcum=new ArrayList<>();
	public List<Double> vecPrimaSeguroAno=new ArrayList<>();
	public List<Double> vecPrimaAdiAno=new ArrayList<>();
	public List<Double> vecPrimaAnual=new ArrayList<>();
	public List<Double> vecRecuperacionMax=new ArrayList<>();
	public List<Double> vecRecuperacionMin=new ArrayList<>();
	public List<Double> vecRescateMin=new ArrayList<>();
	public List<Double> vecRescateMax=new ArrayList<>();
	
	public List<Double> vecProTotalFallecimiento=new ArrayList<>();
	public List<Double> vecAportacionTotal=new ArrayList<>();
	public List<Double> vecPorRecuperacion=new ArrayList<>();
	
	/**
	 * Starts empty. Like the vectors, it is shared by every user of the singleton, so a change
	 * made by one caller is seen by all others.
	 */
	public List<String> lstVectoresSel=new ArrayList<>();
	
	/**
	 * anoIniVec and anoFinVec are boxed and null until assigned, so a loop bound such as for (int
	 * a = anoIniVec; ...) throws before they are set.
	 */
	public Integer anoIniVec;
	public Integer anoFinVec;
	
	public Boolean soloMes12;
	
	// Datos para la reproyección
	public LocalDate vigenciaInicial;
	/**
	 * LocalDate values are immutable, so a stored date cannot change through another reference.
	 * The year, month and day Integer fields below are kept separately, and nothing here keeps
	 * them matching these dates.
	 */
	public LocalDate fechaCambio;
	public Double fondoBasActual;
	public Double fondoAdiActual;
	public Integer anoInicial;
	public Integer mesInicial;
	public Integer diaInicial;
	public Integer anoCambio;
	public Integer mesCambio;
	public Integer diaCambio;
	public Boolean reproyectaMetaLife;
	
	public Double sumaOriginal;
	public Integer mesModificacion;
	public Double sumaNueva;
	public Double incSumaNuevo;
	
	/**
	 * Null until assigned; calling isBefore or isAfter on it before then throws
	 * NullPointerException.
	 */
	public LocalDate fechaNuevosRecargos;
	
	public Boolean conAcompañamiento;
	public Double epMillarBAS;
	public Double epMillarBAStmp;
	public Double epPorBAS;
	public Double epPorBAStmp;
	public Double epPorACC;
	public Double epPorINV;
	public Double epEquivBAS;
	public Boolean hayExtraprimas;
	
	public Double sumaFinal;
	public Integer mesSumaFinal;
	public Double fondoFinal;
	/**
	 * Given false so these two flags can be tested without a null check, like the other
	 * initialized Booleans above.
	 */
	public Boolean conEPmetalife=false;
	public Boolean conVectores=false;
	
	/**
	 * Null until set; unboxing it, for example to use it as a list index, throws before any
	 * assignment.
	 */
	public Integer indexFormaPago;
	
	
}
