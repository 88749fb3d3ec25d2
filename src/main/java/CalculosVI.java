/*
 * Computes premiums and year-by-year projections for two products held in the shared datosvi
 * object: a main plan, priced by CalculaPrimas and projected by CalculaVG, and an education plan,
 * projected by CalculaVGedu, which calls CalculaPrimasEdu itself. Rates come from Tablas, using
 * keys that GenSubs helpers pick by plan, currency, plazo and smoking text. Most premiums are sum
 * × rate / 1000, while EP, GPPI and GPPF are percentages of other premiums. Keys, rates and
 * running totals stay in this single instance's fields between calls, so CalculaVG depends on a
 * prior CalculaPrimas. Each projected year n is written at index n of datosvi lists.
 */
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalculosVI {

	/**
	 * Rate-table keys chosen in BuscaTarifas from plan, currency, plazo and smoking text.
	 * CalculaVG later reads claveVG, and CalculaPrimaDelAno reads claveBAS, clavePASI and claveEG,
	 * so BuscaTarifas must have run first.
	 */
	String claveBAS;
	String claveEP;
	String clavePASI;
	String claveIMA;
	String claveDI;
	String claveTI;
	String claveEG;
	String claveVG;
	/**
	 * Flags read by DeterminaEdadSexoTablasBAS. claveBanda 1 makes it compute a sum band with
	 * BandaPlan. tarifaSH 1 makes it use the insured's own sex, smoking value and real age instead
	 * of M and S.
	 */
	Integer claveBanda;
	Integer tarifaSH;
	/**
	 * Main-plan rates. Most are applied per 1000 of sum, but tarifaEP is applied as a percentage.
	 * CalculaPrimaDelAno rereads tarifaEG and tarifaGF every projection year, and tarifaBAS only
	 * for plan 1 with plazo 1.
	 */
	Double tarifaBAS;
	Double tarifaEP;
	Double tarifaPASI;
	Double tarifaIMA;
	Double tarifaDI;
	Double tarifaTI;
	Double tarifaEG;
	Double tarifaGF;

	/**
	 * GPPI and GPPF percentage rates for the education plan's dotal, mini and spouse parts, filled
	 * by BuscaTarifasEdu. Each is 0.0 when its selection flag is off.
	 */
	Double tarifaGPPIdotal;
	Double tarifaGPPIminiEdad5;
	Double tarifaGPPIminiEdad11;
	Double tarifaGPPIminiEdad14;
	Double tarifaGPPIminiEdad16;
	Double tarifaGPPItitular;
	Double tarifaGPPIconyuge;
	Double tarifaGPPFdotal;
	Double tarifaGPPFminiEdad5;
	Double tarifaGPPFminiEdad11;
	Double tarifaGPPFminiEdad14;
	Double tarifaGPPFminiEdad16;
	Double tarifaGPPFtitular;
	Double tarifaGPPFconyuge;

	/**
	 * Per-part GPPI and GPPF amounts, computed in CalculaPrimasEdu as rate × base premium / 100.
	 * CalculaPrimaDelAnoEdu adds them again each year, so both methods must work from the same
	 * inputs.
	 */
	Double primaGPPItitular;
	Double primaGPPIconyuge;
	Double primaGPPIdotal;
	Double primaGPPIminiEdad5;
	Double primaGPPIminiEdad11;
	Double primaGPPIminiEdad14;
	Double primaGPPIminiEdad16;
	Double primaGPPFtitular;
	Double primaGPPFconyuge;
	Double primaGPPFdotal;
	Double primaGPPFminiEdad5;
	Double primaGPPFminiEdad11;
	Double primaGPPFminiEdad14;
	Double primaGPPFminiEdad16;

	/**
	 * GF and fixed-charge shares of GPPI and GPPF. CalculaPrimaDelAnoEdu recomputes the gf ones
	 * from each year's GF premium, overwriting what CalculaPrimasEdu left; the recargo ones are
	 * not recomputed.
	 */
	Double primaGPPIgfTitular;
	Double primaGPPIgfConyuge;
	Double primaGPPIgfMenor;
	Double primaGPPIrecargo;
	Double primaGPPFgfConyuge;
	Double primaGPPFgfMenor;
	Double primaGPPFrecargo;
	
	Double primaTOTedu;
	Double primaFormaPagoEdu;
	Double recargoFormaPagoEdu;

	/**
	 * Working age, sex and smoking value passed to Tablas. DeterminaEdadSexoTablasBAS sets them
	 * for the BAS rate, and the later sections of BuscaTarifas overwrite them with the insured's
	 * real values.
	 */
	Integer edad;
	String sexo;
	String fuma;
	/**
	 * Premium of the current projection year and its running total. primaAcum is reset to 0.0 at
	 * the start of CalculaVG and CalculaVGedu and grows by primaAnual each year.
	 */
	Double primaAnual;
	Double primaAcum;
	/**
	 * Premiums for the current projection year, rebuilt by CalculaPrimaDelAno from the first-year
	 * amounts in datosvi plus the yearly increments.
	 */
	Double primaBAS;
	Double primaEP;
	Double primaPASI;
	Double primaIMA;
	Double primaDI;
	Double primaTI;
	Double primaEG;
	Double primaGF;
	/**
	 * Policy year being projected, counted from 1. Every per-year helper uses it as a list index
	 * and to get the attained age edadReal + anoPry - 1.
	 */
	Integer anoPry;
	/**
	 * Sum for the current year. It is stored into datosvi.sumaCreciente and is the base for
	 * valorEfectivo and sumaSeguroSaldado.
	 */
	Double sumaBAS;
	/**
	 * Yearly increments. CalculaVG resets them to 0.0 and sets them to porIncPesosCre times the
	 * first-year amount only when idMonedaSel is 5. Year n adds (n - 1) increments.
	 */
	Double incPrimaBAS;
	Double incPrimaEP;
	Double incPrimaPASI;
	Double incPrimaIMA;
	Double incPrimaDI;
	Double incPrimaTI;
	Double incSumaBAS;
	Double incRecFijo;
	Double incSumaEG;
	Double incSumaGF;
	/**
	 * Age for the yearly BAS rate of plan 1 with plazo 1. CalculaPrimaDelAno shifts it by sex and
	 * smoking value and clamps it against edadTopeMin.
	 */
	Integer edadSelT1;
	Integer edadT1;
	/**
	 * Age limits read through genSubs by plan and cover name. A cover's premium drops to zero once
	 * its age test against the limit fails.
	 */
	Integer edadTopeMin;
	Integer edadMaxACC;
	Integer edadCanACC;
	Integer edadCanEP;
	Integer edadCanEG;
	Integer edadCanGF;
	Integer edadCanPASI;
	Integer edadCanGPPI;
	Integer edadCanIMA;
	Integer edadCanTIBA;
	Integer edadCanGPPF;
	Integer edadMaxPASI;
	/**
	 * Yearly PASI rate at the attained age, used only for plan 1 with plazo 1.
	 */
	Double tarifaPASIt1;
	/**
	 * Values of the current year, held here before being stored at index anoPry. The Edu method
	 * reuses sumaSeguroSaldado as a scratch value.
	 */
	Double valorEfectivo;
	Double sumaSeguroSaldado;

	/**
	 * Education-plan keys. claveIMAedu and claveTIBAedu are fixed to NA and claveGFedu to GFEDU. A
	 * mini GPPI or GPPF key holds NA when the minor has already reached that age.
	 */
	String claveTitularEdu;
	String claveConyugeEdu;
	String claveGPPIedu;
	String clavePASIedu;
	String claveGPPFedu;
	String claveIMAedu;
	String claveTIBAedu;
	String claveEGedu;
	String claveGFedu;
	String claveGPPIdotal;
	String claveGPPIminiEdad5;
	String claveGPPIminiEdad11;
	String claveGPPIminiEdad14;
	String claveGPPIminiEdad16;
	String claveGPPIconyuge;
	String claveGPPFdotal;
	String claveGPPFminiEdad5;
	String claveGPPFminiEdad11;
	String claveGPPFminiEdad14;
	String claveGPPFminiEdad16;
	String claveGPPFconyuge;

	/**
	 * GF premiums of the current education-projection year, recomputed at each attained age.
	 */
	Double primaGFtitular;
	Double primaGFconyuge;
	Double primaGFmenor;
	/**
	 * Scratch plazo for the mini keys: the target age minus the minor's real age.
	 */
	Integer tmpInt;

	/**
	 * Single shared instance, built by the static block when the class loads. The constructor is
	 * private, so other classes reach the instance through getInstance.
	 */
	static private CalculosVI calculosvi;

	private CalculosVI() {
	}

	/**
	 * Every caller gets the same object, and so shares the same field state left by earlier calls.
	 */
	static public CalculosVI getInstance() {
		return calculosvi;
	}

	static {
		calculosvi = new CalculosVI();
	}

	/**
	 * Collaborators fetched once, when the instance is built. Inputs are read from datosvi fields
	 * and lists, and results are written back to them.
	 */
	private DatosVI datosvi = DatosVI.getInstance();
	private GenSubs genSubs = GenSubs.getInstance();
	private Tablas tablas = Tablas.getInstance();

	/**
	 * Each cover follows the same pattern: sum × rate / 1000, times the cover's ep multiplier when
	 * that multiplier is not 0. With sumaBAS 500000, tarifaBAS 12.5 and epPorBAS 0, primaBAS is
	 * 6250. An unselected cover gets both its sum and its premium set to zero.
	 */
	public void CalculaPrimas() {

		// Must run first: it sets the tarifa fields used by every formula below.
		BuscaTarifas();

		// Fixed charge for the plan and currency. It is not put into primaBAS here; it is added to
		// the EP base below and to each year's BAS premium in CalculaPrimaDelAno.
		datosvi.recargoFijo = genSubs.VlookUp2IntInt(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.lstIdPlanSumaMin,
				datosvi.lstIdMonedaSumaMin, datosvi.lstRecFijo);

		// An epPorBAS of 0 means no multiplier, not a zero premium.
		if (datosvi.epPorBAS == 0) {
			datosvi.primaBAS = datosvi.sumaBAS * tarifaBAS / 1000;
		} else {
			datosvi.primaBAS = datosvi.sumaBAS * tarifaBAS * datosvi.epPorBAS
					/ 1000;
		}

		// Per-mille surcharge, added after the multiplier: epMillarBAS 2 on sumaBAS 500000 adds
		// 1000, so 6250 becomes 7250.
		datosvi.primaBAS = datosvi.primaBAS + datosvi.epMillarBAS
				* datosvi.sumaBAS / 1000;

		if (datosvi.selPASI) {

			if (datosvi.epPorINV == 0) {
				datosvi.primaPASI = datosvi.sumaPASI * tarifaPASI / 1000;
			} else {
				datosvi.primaPASI = datosvi.sumaPASI * tarifaPASI
						* datosvi.epPorINV / 1000;
			}
		} else {
			datosvi.primaPASI = 0.0;
			// The sum is cleared along with the premium, so nothing downstream sees a sum for an
			// unselected cover.
			datosvi.sumaPASI = 0;
		}

		if (datosvi.selIMA) {

			// IMA, DI and TI all use the epPorACC multiplier.
			if (datosvi.epPorACC == 0) {
				datosvi.primaIMA = datosvi.sumaIMA * tarifaIMA / 1000;
			} else {
				datosvi.primaIMA = datosvi.sumaIMA * tarifaIMA
						* datosvi.epPorACC / 1000;
			}

			// IMA, DI and TI exclude each other: each selected one clears the other two. The
			// blocks run in the order IMA, DI, TI, so when several flags are true the later one
			// wins; selIMA and selTI both true leave only TI.
			datosvi.sumaDI = 0;
			datosvi.primaDI = 0.0;
			datosvi.sumaTI = 0;
			datosvi.primaTI = 0.0;

		} else {
			datosvi.sumaIMA = 0;
			datosvi.primaIMA = 0.0;
		}

		if (datosvi.selDI) {

			if (datosvi.epPorACC == 0) {
				datosvi.primaDI = datosvi.sumaDI * tarifaDI / 1000;
			} else {
				datosvi.primaDI = datosvi.sumaDI * tarifaDI * datosvi.epPorACC
						/ 1000;
			}

			datosvi.sumaIMA = 0;
			datosvi.primaIMA = 0.0;
			datosvi.sumaTI = 0;
			datosvi.primaTI = 0.0;

		} else {

			datosvi.primaDI = 0.0;
			datosvi.sumaDI = 0;
		}

		if (datosvi.selTI) {

			if (datosvi.epPorACC == 0) {
				datosvi.primaTI = datosvi.sumaTI * tarifaTI / 1000;
			} else {
				datosvi.primaTI = datosvi.sumaTI * tarifaTI * datosvi.epPorACC
						/ 1000;
			}

			datosvi.sumaDI = 0;
			datosvi.primaDI = 0.0;
			datosvi.sumaIMA = 0;
			datosvi.primaIMA = 0.0;

		} else {

			datosvi.primaTI = 0.0;
			datosvi.sumaTI = 0;
		}

		if (datosvi.selEG) {
			// EG has no multiplier and no per-mille surcharge.
			datosvi.primaEG = datosvi.sumaEG * tarifaEG / 1000;
		} else {
			datosvi.primaEG = 0.0;
			datosvi.sumaEG = 0;
		}

		if (!datosvi.selGF) {
			datosvi.primaGF = 0.0;
			datosvi.sumaGF = 0;
		} else {
			// GF uses the BAS multiplier and the BAS per-mille surcharge.
			if (datosvi.epPorBAS == 0) {
				datosvi.primaGF = datosvi.sumaGF * tarifaGF / 1000;
			} else {
				datosvi.primaGF = datosvi.sumaGF * tarifaGF * datosvi.epPorBAS
						/ 1000;
			}
			datosvi.primaGF = datosvi.primaGF + datosvi.sumaGF
					* datosvi.epMillarBAS / 1000;
		}

		if (datosvi.selEP) {
			// EP is a percentage of other premiums. Its base is primaBAS + primaGF + recargoFijo,
			// so this block must come after those two. A base of 8000 with tarifaEP 5 gives
			// primaEP 400.
			datosvi.sumaEP = datosvi.primaBAS + datosvi.primaGF
					+ datosvi.recargoFijo;

			if (datosvi.epPorINV == 0) {
				datosvi.primaEP = datosvi.sumaEP * tarifaEP / 100;
			} else {
				datosvi.primaEP = datosvi.sumaEP * tarifaEP * datosvi.epPorINV
						/ 100;
			}

		} else {
			datosvi.sumaEP = 0.0;
			datosvi.primaEP = 0.0;
		}

		// Only plan 12 gets facAhorro, read with claveBAS and the real age. Every other plan gets
		// 0.0.
		if (datosvi.idPlanSel == 12) {
			datosvi.facAhorro = tablas.CargaFacAhorro(claveBAS,
					datosvi.edadReal, datosvi.sexo, datosvi.fuma);
		} else {
			datosvi.facAhorro = 0.0;
		}

	}

	
	/**
	 * Picks the key strings for every main-plan cover from the same four values and reads each
	 * rate from Tablas; unselected covers get rate 0.0. It leaves datosvi.banda, edad, sexo and
	 * fuma holding later covers' values, so callers that need the BAS values call
	 * DeterminaEdadSexoTablasBAS again.
	 */
	public void BuscaTarifas() {

		String clave;
		// The smoking text is part of the key only for plans 6 and 8, as S or N; other plans match
		// rows carrying NA.
		String txtFuma = "NA";

		if ((datosvi.idPlanSel == 6) || (datosvi.idPlanSel == 8)) {
			if (datosvi.optFuma) {
				txtFuma = "S";
			} else {
				txtFuma = "N";
			}
		}

		// All these calls pass the same plan, currency, plazo and smoking values with the same key
		// lists and differ only in the result list. A row of those parallel lists therefore
		// describes one plan variant.
		claveBAS = genSubs.VlookUp3IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, txtFuma,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves,
				datosvi.lstClavesBAS);

		claveEP = genSubs.VlookUp3IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, txtFuma,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves,
				datosvi.lstClavesEP);

		clavePASI = genSubs.VlookUp3IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, txtFuma,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves,
				datosvi.lstClavesPASI);

		claveIMA = genSubs.VlookUp3IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, txtFuma,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves,
				datosvi.lstClavesIMA);

		claveDI = genSubs.VlookUp3IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, txtFuma,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves,
				datosvi.lstClavesDI);

		claveTI = genSubs.VlookUp3IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, txtFuma,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves,
				datosvi.lstClavesTI);

		claveEG = genSubs.VlookUp3IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, txtFuma,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves,
				datosvi.lstClavesEG);

		claveVG = genSubs.VlookUp3IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, txtFuma,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves,
				datosvi.lstClavesVG);

		// claveBanda and tarifaSH must be read before DeterminaEdadSexoTablasBAS, which branches
		// on them.
		claveBanda = genSubs.VlookUp3IntStrInt(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, txtFuma,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves,
				datosvi.lstClaveBanda);

		tarifaSH = genSubs.VlookUp3IntStrInt(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, txtFuma,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves,
				datosvi.lstTarifaSH);

		// The BAS rate uses the age, band, sex and smoking value chosen by
		// DeterminaEdadSexoTablasBAS, which may be M and S rather than the insured's own.
		clave = claveBAS;
		DeterminaEdadSexoTablasBAS();
		tarifaBAS = tablas.CargaTarifa(clave, edad, datosvi.banda, sexo, fuma);

		// EP
		if ((!claveEP.equals("NA")) && (datosvi.selEP)) {
			clave = claveEP;
			// From here on, each cover resets age, band, sex and smoking to the insured's real
			// values, overwriting what the BAS step chose.
			edad = datosvi.edadReal;
			datosvi.banda = 0;
			sexo = datosvi.sexo;
			fuma = datosvi.fuma;

			tarifaEP = tablas.CargaTarifa(clave, edad, datosvi.banda, sexo,
					fuma);
		} else {
			tarifaEP = 0.0;
		}

		// PASI
		clave = clavePASI;
		// These assignments run even when PASI is not selected, so from this point on
		// datosvi.banda is 0.
		edad = datosvi.edadReal;
		datosvi.banda = 0;
		sexo = datosvi.sexo;
		fuma = datosvi.fuma;

		if (datosvi.selPASI == false) {
			tarifaPASI = 0.0;
		} else {
			tarifaPASI = tablas.CargaTarifa(clave, edad, datosvi.banda, sexo,
					fuma);
		}

		// IMA
		if (claveIMA.equals("NA")) {
			// A key of NA means the rate comes from fixed datosvi values: tarifaIMA1 for plans 1,
			// 10 and 12, and tarifaIMA2 for plans 6 and 8. For any other plan, tarifaIMA keeps its
			// previous value. selIMA is not checked in this branch.
			if ((datosvi.idPlanSel == 1) || (datosvi.idPlanSel == 10)
					|| (datosvi.idPlanSel == 12)) {
				tarifaIMA = datosvi.tarifaIMA1;
			}
			if ((datosvi.idPlanSel == 6) || (datosvi.idPlanSel == 8)) {
				tarifaIMA = datosvi.tarifaIMA2;
			}
		} else {
			if (datosvi.selIMA == false) {
				tarifaIMA = 0.0;
			} else {
				clave = claveIMA;
				edad = datosvi.edadReal;
				datosvi.banda = 0;
				sexo = datosvi.sexo;
				fuma = datosvi.fuma;
				tarifaIMA = tablas.CargaTarifa(clave, edad, datosvi.banda,
						sexo, fuma);

			}
		}

		// DI
		if (claveDI.equals("NA")) {
			// Same NA rule as IMA, using tarifaDI1 and tarifaDI2.
			if ((datosvi.idPlanSel == 1) || (datosvi.idPlanSel == 10)
					|| (datosvi.idPlanSel == 12)) {
				tarifaDI = datosvi.tarifaDI1;
			}
			if ((datosvi.idPlanSel == 6) || (datosvi.idPlanSel == 8)) {
				tarifaDI = datosvi.tarifaDI2;
			}
		} else {
			if (datosvi.selDI == false) {
				tarifaDI = 0.0;
			} else {
				clave = claveDI;
				edad = datosvi.edadReal;
				datosvi.banda = 0;
				sexo = datosvi.sexo;
				fuma = datosvi.fuma;

				tarifaDI = tablas.CargaTarifa(clave, edad, datosvi.banda, sexo,
						fuma);
			}
		}

		// TI
		if (claveTI.equals("NA")) {
			// Same NA rule as IMA, using tarifaTI1 and tarifaTI2.
			if ((datosvi.idPlanSel == 1) || (datosvi.idPlanSel == 10)
					|| (datosvi.idPlanSel == 12)) {
				tarifaTI = datosvi.tarifaTI1;
			}
			if ((datosvi.idPlanSel == 6) || (datosvi.idPlanSel == 8)) {
				tarifaTI = datosvi.tarifaTI2;
			}
		} else {

			if (datosvi.selTI == false) {
				tarifaTI = 0.0;
			} else {

				clave = claveTI;
				edad = datosvi.edadReal;
				datosvi.banda = 0;
				sexo = datosvi.sexo;
				fuma = datosvi.fuma;
				tarifaTI = tablas.CargaTarifa(clave, edad, datosvi.banda, sexo,
						fuma);
			}
		}

		// EG
		clave = claveEG;
		// edad is set even when EG is unselected. CalculaPrimaDelAno rereads the EG rate every
		// year at the attained age.
		edad = datosvi.edadReal;

		if (datosvi.selEG == false) {
			tarifaEG = 0.0;
		} else {
			datosvi.banda = 0;
			sexo = datosvi.sexo;
			fuma = datosvi.fuma;
			tarifaEG = tablas.CargaTarifa(clave, edad, datosvi.banda, sexo,
					fuma);
		}

		// GF
		if (datosvi.selGF == false) {
			tarifaGF = 0.0;
		} else {
			Integer moneda = datosvi.idMonedaSel;
			sexo = datosvi.sexo;
			fuma = datosvi.fuma;
			edad = datosvi.edadReal;

			// The GF rate comes from its own table, keyed on currency, sex, smoking value and age
			// rather than on a key string.
			tarifaGF = tablas.CargaTarifaGF(moneda, sexo, fuma, edad);
		}

	}

	/**
	 * Chooses the age, band, sex and smoking value used for the BAS rate and for the
	 * guaranteed-value read in CalculaVG.
	 */
	private void DeterminaEdadSexoTablasBAS() {
		// Plazo values of 50 or more use the real age; shorter plazos use edadCalculo.
		if (datosvi.plazoSel >= 50) {
			edad = datosvi.edadReal;
		} else {
			edad = datosvi.edadCalculo;
		}

		// The band depends on sumaBAS only when the plan's claveBanda is 1; otherwise the band is
		// 0.
		if (claveBanda == 1) {
			datosvi.banda = BandaPlan(datosvi.idPlanSel, datosvi.idMonedaSel,
					datosvi.sumaBAS);
		} else {
			datosvi.banda = 0;
		}

		// tarifaSH 1 replaces the plazo-based age with the real age and uses the insured's own sex
		// and smoking value. Any other value prices at M and S with the age chosen above.
		if (tarifaSH == 1) {
			sexo = datosvi.sexo;
			fuma = datosvi.fuma;
			edad = datosvi.edadReal;
		} else {
			sexo = "M";
			fuma = "S";
		}

	}

	/**
	 * Returns the band of the first row whose plan and currency match and whose range holds suma.
	 * A row with lstSumaSuperior 0 or less has no upper limit. With rows (100000, 999999, band 1)
	 * and (1000000, 0, band 2), suma 1500000 gives band 2. When no row matches, the result is 99.
	 */
	private Integer BandaPlan(Integer plan, Integer moneda, Integer suma) {

		Integer banda = 99;

		// The band lists are parallel: index i in each list describes one row, and rows are
		// checked in list order.
		for (int i = 0; i < datosvi.lstIdPlanBandas.size(); i++) {

			if (plan == datosvi.lstIdPlanBandas.get(i))
				if (moneda == datosvi.lstIdMonedaBandas.get(i)) {
					if (datosvi.lstSumaSuperior.get(i) > 0) {
						if ((suma >= datosvi.lstSumaInferior.get(i))
								&& (suma <= datosvi.lstSumaSuperior.get(i))) {
							banda = datosvi.lstIdBanda.get(i);
							break;
						}
					} else {
						if (suma >= datosvi.lstSumaInferior.get(i)) {
							banda = datosvi.lstIdBanda.get(i);
							break;
						}

					}
				}

		}

		return banda;

	}

	/**
	 * Builds the education plan's first-year premiums in datosvi: per-mille premiums per cover
	 * through CalculaPrimaCobertura, then GPPI and GPPF amounts as percentages of those premiums.
	 * CalculaVGedu calls it after loading the factor lists and before the yearly loop.
	 */
	public void CalculaPrimasEdu() {

		BuscaTarifasEdu();

		// The holder's BAS and the dotal are always computed, because true is passed as the flag;
		// the other covers depend on their sel flags.
		datosvi.primaBASedu = CalculaPrimaCobertura(true,
				datosvi.epPorBASedu, datosvi.epMillarBASedu, datosvi.sumaBASedu, datosvi.tarifaTitularEdu);

		// Riders pass 0.0 as epMillar, so no per-mille surcharge is added to them.
		datosvi.primaPASIedu = CalculaPrimaCobertura(datosvi.selPASIedu,
				datosvi.epPorINVedu, 0.0, datosvi.sumaPASIedu, datosvi.tarifaPASIedu);

		datosvi.primaIMAedu = CalculaPrimaCobertura(datosvi.selIMAedu,
				datosvi.epPorACCedu, 0.0, datosvi.sumaIMAedu, datosvi.tarifaIMAedu);

		datosvi.primaTIBAedu = CalculaPrimaCobertura(datosvi.selTIBAedu,
				datosvi.epPorACCedu, 0.0, datosvi.sumaTIBAedu, datosvi.tarifaTIBAedu);

		datosvi.primaEGedu = CalculaPrimaCobertura(datosvi.selEGedu, 0.0, 0.0,
				datosvi.sumaEGedu, datosvi.tarifaEGedu);

		// GF uses the BAS multiplier and surcharge, as in CalculaPrimas.
		datosvi.primaGFedu = CalculaPrimaCobertura(datosvi.selGFedu,
				datosvi.epPorBASedu, datosvi.epMillarBASedu, datosvi.sumaGFedu,
				datosvi.tarifaGFedu);

		datosvi.primaDotalMenor = CalculaPrimaCobertura(true, 0.0, 0.0,
				datosvi.sumaDotalMenor, datosvi.tarifaDotal);

		datosvi.primaMiniEdad5 = CalculaPrimaCobertura(datosvi.selMiniEdad5,
				0.0, 0.0, datosvi.sumaMiniEdad5, datosvi.tarifaMini5);

		datosvi.primaMiniEdad11 = CalculaPrimaCobertura(datosvi.selMiniEdad11,
				0.0, 0.0, datosvi.sumaMiniEdad11, datosvi.tarifaMini11);

		datosvi.primaMiniEdad14 = CalculaPrimaCobertura(datosvi.selMiniEdad14,
				0.0, 0.0, datosvi.sumaMiniEdad14, datosvi.tarifaMini14);

		datosvi.primaMiniEdad16 = CalculaPrimaCobertura(datosvi.selMiniEdad16,
				0.0, 0.0, datosvi.sumaMiniEdad16, datosvi.tarifaMini16);

		datosvi.primaGFmenor = CalculaPrimaCobertura(datosvi.selGFmenor,
				0.0, 0.0, datosvi.sumaGFmenor, datosvi.tarifaGFmenor);

		// Without a spouse, both spouse premiums are 0.0, which also zeroes the spouse GPPI and
		// GPPF parts below.
		if (datosvi.selConyugeEdu) {

			datosvi.primaBASconyuge = CalculaPrimaCobertura(
					datosvi.selConyugeEdu, datosvi.epPorBASconyugeEdu,
					datosvi.epMillarBASconyugeEdu, datosvi.sumaBASconyuge, datosvi.tarifaConyugeEdu);

			datosvi.primaGFconyuge = CalculaPrimaCobertura(datosvi.selGFconyuge,
					datosvi.epPorBASconyugeEdu, datosvi.epMillarBASconyugeEdu,
					datosvi.sumaGFconyuge, datosvi.tarifaGFconyuge);

		} else {
			datosvi.primaBASconyuge = 0.0;
			datosvi.primaGFconyuge = 0.0;
		}

		// GPPI parts are percentages of other premiums: tarifaGPPIedu 3 on primaBASedu 2000 gives
		// 60. The holder's parts use datosvi.tarifaGPPIedu, the spouse's use tarifaGPPIconyuge,
		// and the minor's GF uses the dotal rate.
		primaGPPItitular = datosvi.tarifaGPPIedu * datosvi.primaBASedu / 100;
		primaGPPIconyuge = tarifaGPPIconyuge * datosvi.primaBASconyuge / 100;
		primaGPPIdotal = tarifaGPPIdotal * datosvi.primaDotalMenor / 100;
		primaGPPIminiEdad5 = tarifaGPPIminiEdad5 * datosvi.primaMiniEdad5 / 100;
		primaGPPIminiEdad11 = tarifaGPPIminiEdad11 * datosvi.primaMiniEdad11
				/ 100;
		primaGPPIminiEdad14 = tarifaGPPIminiEdad14 * datosvi.primaMiniEdad14
				/ 100;
		primaGPPIminiEdad16 = tarifaGPPIminiEdad16 * datosvi.primaMiniEdad16
				/ 100;

		primaGPPIgfTitular = datosvi.tarifaGPPIedu * datosvi.primaGFedu / 100;
		primaGPPIgfConyuge = tarifaGPPIconyuge * datosvi.primaGFconyuge / 100;
		primaGPPIgfMenor = tarifaGPPIdotal * datosvi.primaGFmenor / 100;
		// The fixed charge recargoFijoEdu also carries a GPPI share and a GPPF share.
		primaGPPIrecargo = datosvi.tarifaGPPIedu * datosvi.recargoFijoEdu / 100;
		primaGPPFrecargo = datosvi.tarifaGPPFedu * datosvi.recargoFijoEdu / 100;

		// Sum of all GPPI parts. When epPorINVedu is above 0 it multiplies the whole total: 200
		// with epPorINVedu 1.25 gives 250.
		datosvi.primaGPPIedu = primaGPPItitular + primaGPPIconyuge
				+ primaGPPIdotal + (primaGPPIminiEdad5 + primaGPPIminiEdad11
				+ primaGPPIminiEdad14 + primaGPPIminiEdad16) + (primaGPPIgfTitular
				+ primaGPPIgfConyuge + primaGPPIgfMenor + primaGPPIrecargo);
		if (datosvi.epPorINVedu > 0) {
			datosvi.primaGPPIedu = datosvi.primaGPPIedu * datosvi.epPorINVedu;
		}

		// The holder has no GPPF part. The GPPF total covers spouse, dotal, minis, and the GF of
		// spouse and minor.
		primaGPPFtitular = 0.0;
		primaGPPFconyuge = tarifaGPPFconyuge * datosvi.primaBASconyuge / 100;
		primaGPPFdotal = tarifaGPPFdotal * datosvi.primaDotalMenor / 100;
		primaGPPFminiEdad5 = tarifaGPPFminiEdad5 * datosvi.primaMiniEdad5 / 100;
		primaGPPFminiEdad11 = tarifaGPPFminiEdad11 * datosvi.primaMiniEdad11
				/ 100;
		primaGPPFminiEdad14 = tarifaGPPFminiEdad14 * datosvi.primaMiniEdad14
				/ 100;
		primaGPPFminiEdad16 = tarifaGPPFminiEdad16 * datosvi.primaMiniEdad16
				/ 100;

		primaGPPFgfConyuge = tarifaGPPFconyuge * datosvi.primaGFconyuge / 100;
		primaGPPFgfMenor = tarifaGPPFdotal * datosvi.primaGFmenor / 100;

		datosvi.primaGPPFedu = primaGPPFtitular + primaGPPFconyuge
				+ primaGPPFdotal + (primaGPPFminiEdad5 + primaGPPFminiEdad11
				+ primaGPPFminiEdad14 + primaGPPFminiEdad16)
				+ (primaGPPFgfConyuge + primaGPPFgfMenor);

		// The GPPF total is scaled only when GPPF is selected and epPorBASedu is above 0.
		if ((datosvi.selGPPFedu) && (datosvi.epPorBASedu > 0)) {
			datosvi.primaGPPFedu = datosvi.primaGPPFedu
					* (datosvi.epPorBASedu + datosvi.epMillarBASedu
							/ tarifaGPPFdotal);
		}

	}

	/**
	 * Returns sumaCobertura × tarifaCobertura / 1000 (times epPor when epPor is not 0), or 0.0 for
	 * an unselected cover. It then adds epMillar × sumaCobertura / 1000 in either case; callers
	 * pass 0.0 to leave that out. For suma 100000, rate 4, epPor 1.2 and epMillar 1, the result is
	 * 480 + 100 = 580.
	 */
	private Double CalculaPrimaCobertura(Boolean selCobertura, Double epPor,
			Double epMillar, Integer sumaCobertura, Double tarifaCobertura) {

		Double prima = 0.0;

		if (selCobertura) {
			if (epPor == 0) {
				prima = sumaCobertura * tarifaCobertura / 1000;
			} else {
				prima = sumaCobertura * tarifaCobertura * epPor / 1000;

			}
		} else {
			prima = 0.0;
		}

		prima = prima + epMillar * sumaCobertura / 1000;

		return prima;

	}

	/**
	 * Chooses the education-plan keys and reads their rates into datosvi and this object's GPPI
	 * and GPPF fields. Plan id 20 is passed for the dotal key, with edadAlcanzadaDotal as plazo.
	 * Plan id 21 is passed for the mini keys, with plazo 5, 11, 14 and 16. Plan id 22 is passed
	 * for the holder, rider, GPPI and GPPF keys.
	 */
	private void BuscaTarifasEdu() {

		String txtFuma = "NA";

		// Strings con las claves de cada tarifa

		datosvi.claveDotal = genSubs.VlookUp3IntStr(20, datosvi.idMonedaSelEdu,
				datosvi.edadAlcanzadaDotal, txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves, datosvi.lstClavesBAS);

		datosvi.claveMini5 = genSubs.VlookUp3IntStr(21, datosvi.idMonedaSelEdu, 5,
				txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
				datosvi.lstFumaClaves, datosvi.lstClavesBAS);

		datosvi.claveMini11 = genSubs.VlookUp3IntStr(21, datosvi.idMonedaSelEdu, 11,
				txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
				datosvi.lstFumaClaves, datosvi.lstClavesBAS);

		datosvi.claveMini14 = genSubs.VlookUp3IntStr(21, datosvi.idMonedaSelEdu, 14,
				txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
				datosvi.lstFumaClaves, datosvi.lstClavesBAS);

		datosvi.claveMini16 = genSubs.VlookUp3IntStr(21, datosvi.idMonedaSelEdu, 16,
				txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
				datosvi.lstFumaClaves, datosvi.lstClavesBAS);

		claveTitularEdu = genSubs.VlookUp3IntStr(22, datosvi.idMonedaSelEdu,
				datosvi.plazoTitularEdu, txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves, datosvi.lstClavesBAS);

		claveGPPIedu = genSubs.VlookUp3IntStr(22, datosvi.idMonedaSelEdu,
				datosvi.plazoTitularEdu, txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves, datosvi.lstClavesGPPI);

		clavePASIedu = genSubs.VlookUp3IntStr(22, datosvi.idMonedaSelEdu,
				datosvi.plazoTitularEdu, txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves, datosvi.lstClavesPASI);

		claveGPPFedu = genSubs.VlookUp3IntStr(22, datosvi.idMonedaSelEdu,
				datosvi.plazoTitularEdu, txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves, datosvi.lstClavesGPPF);

		claveIMAedu = "NA";

		claveTIBAedu = "NA";

		claveEGedu = genSubs.VlookUp3IntStr(22, datosvi.idMonedaSelEdu,
				datosvi.plazoTitularEdu, txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves, datosvi.lstClavesEG);

		claveGFedu = "GFEDU";

		claveGPPIdotal = genSubs.VlookUp3IntStr(22, datosvi.idMonedaSelEdu,
				datosvi.plazoTitularEdu, txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves, datosvi.lstClavesGPPI);

		// Claves de los menores: plazo hasta las edades 5, 11, 14 y 16
		tmpInt = 5 - datosvi.edadRealMenor;
		// A mini whose age the minor has already reached gets a plazo of 0 or less and key NA. A
		// minor of 3 gives plazo 2 for age 5 and plazo 8 for age 11; a minor of 12 gives NA for
		// both.
		if (tmpInt > 0) {
			claveGPPIminiEdad5 = genSubs.VlookUp3IntStr(22,
					datosvi.idMonedaSelEdu, tmpInt, txtFuma, datosvi.lstIdPlanClaves,
					datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
					datosvi.lstFumaClaves, datosvi.lstClavesGPPI);
		} else {
			claveGPPIminiEdad5 = "NA";
		}

		tmpInt = 11 - datosvi.edadRealMenor;
		if (tmpInt > 0) {
			claveGPPIminiEdad11 = genSubs.VlookUp3IntStr(22,
					datosvi.idMonedaSelEdu, tmpInt, txtFuma, datosvi.lstIdPlanClaves,
					datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
					datosvi.lstFumaClaves, datosvi.lstClavesGPPI);
		} else {
			claveGPPIminiEdad11 = "NA";
		}

		tmpInt = 14 - datosvi.edadRealMenor;
		if (tmpInt > 0) {
			claveGPPIminiEdad14 = genSubs.VlookUp3IntStr(22,
					datosvi.idMonedaSelEdu, tmpInt, txtFuma, datosvi.lstIdPlanClaves,
					datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
					datosvi.lstFumaClaves, datosvi.lstClavesGPPI);
		} else {
			claveGPPIminiEdad14 = "NA";
		}

		tmpInt = 16 - datosvi.edadRealMenor;
		if (tmpInt > 0) {
			claveGPPIminiEdad16 = genSubs.VlookUp3IntStr(22,
					datosvi.idMonedaSelEdu, tmpInt, txtFuma, datosvi.lstIdPlanClaves,
					datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
					datosvi.lstFumaClaves, datosvi.lstClavesGPPI);
		} else {
			claveGPPIminiEdad16 = "NA";
		}

		// The spouse reuses the holder's BAS key and GPPI key. The fumaConyuge value placed in
		// txtFuma is replaced by NA before any lookup uses it.
		claveConyugeEdu = claveTitularEdu;
		txtFuma = datosvi.fumaConyuge;

		claveGPPIconyuge = claveGPPIedu;
		txtFuma = "NA";

		// The GPPF dotal key uses plazoDotal as plazo.
		claveGPPFdotal = genSubs.VlookUp3IntStr(22, datosvi.idMonedaSelEdu,
				datosvi.plazoDotal, txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves, datosvi.lstClavesGPPF);

		// Claves de los menores: plazo hasta las edades 5, 11, 14 y 16
		tmpInt = 5 - datosvi.edadRealMenor;
		if (tmpInt > 0) {
			claveGPPFminiEdad5 = genSubs.VlookUp3IntStr(22,
					datosvi.idMonedaSelEdu, tmpInt, txtFuma, datosvi.lstIdPlanClaves,
					datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
					datosvi.lstFumaClaves, datosvi.lstClavesGPPF);
		} else {
			claveGPPFminiEdad5 = "NA";
		}

		tmpInt = 11 - datosvi.edadRealMenor;
		if (tmpInt > 0) {
			claveGPPFminiEdad11 = genSubs.VlookUp3IntStr(22,
					datosvi.idMonedaSelEdu, tmpInt, txtFuma, datosvi.lstIdPlanClaves,
					datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
					datosvi.lstFumaClaves, datosvi.lstClavesGPPF);
		} else {
			claveGPPFminiEdad11 = "NA";
		}

		tmpInt = 14 - datosvi.edadRealMenor;
		if (tmpInt > 0) {
			claveGPPFminiEdad14 = genSubs.VlookUp3IntStr(22,
					datosvi.idMonedaSelEdu, tmpInt, txtFuma, datosvi.lstIdPlanClaves,
					datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
					datosvi.lstFumaClaves, datosvi.lstClavesGPPF);
		} else {
			claveGPPFminiEdad14 = "NA";
		}

		tmpInt = 16 - datosvi.edadRealMenor;
		if (tmpInt > 0) {
			claveGPPFminiEdad16 = genSubs.VlookUp3IntStr(22,
					datosvi.idMonedaSelEdu, tmpInt, txtFuma, datosvi.lstIdPlanClaves,
					datosvi.lstIdMonedaClaves, datosvi.lstPlazoClaves,
					datosvi.lstFumaClaves, datosvi.lstClavesGPPF);
		} else {
			claveGPPFminiEdad16 = "NA";
		}

		claveGPPFconyuge = genSubs.VlookUp3IntStr(22, datosvi.idMonedaSelEdu,
				datosvi.plazoTitularEdu, txtFuma, datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstFumaClaves, datosvi.lstClavesGPPF);

		// Obtén las tarifas con las claves
		datosvi.tarifaTitularEdu = tablas.CargaTarifa(claveTitularEdu,
				datosvi.edadCalculoEdu, 0, "M", "S");

		// Rider rates use the holder's real age, sex and smoking value. The holder's BAS rate just
		// above uses edadCalculoEdu with M and S instead.
		if (datosvi.selPASIedu) {
			datosvi.tarifaPASIedu = tablas.CargaTarifa(clavePASIedu, datosvi.edadRealEdu, 0,
					datosvi.sexoTitularEdu, datosvi.fumaTitularEdu);
		} else {
			datosvi.tarifaPASIedu = 0.0;
		}

		// Read again near the end with the holder's sex and smoking value; that later read is the
		// value left in datosvi.tarifaGPPFedu.
		if (datosvi.selGPPFedu) {
			datosvi.tarifaGPPFedu = tablas.CargaTarifa(claveGPPFedu, datosvi.edadCalculoEdu, 0,
					"M", "S");
		} else {
			datosvi.tarifaGPPFedu = 0.0;
		}

		// TODO: PONERLAS EN VARIABLES
		datosvi.tarifaIMAedu = 1.24;

		datosvi.tarifaTIBAedu = 2.19;

		if (datosvi.selEGedu) {
			datosvi.tarifaEGedu = tablas.CargaTarifa(claveEGedu, datosvi.edadRealEdu, 0,
					datosvi.sexoTitularEdu, datosvi.fumaTitularEdu);
		} else {
			datosvi.tarifaEGedu = 0.0;
		}

		if (datosvi.selGFedu) {
			datosvi.tarifaGFedu = tablas.CargaTarifaGF(datosvi.idMonedaSelEdu,
					datosvi.sexoTitularEdu, datosvi.fumaTitularEdu, datosvi.edadRealEdu);
		} else {
			datosvi.tarifaGFedu = 0.0;
		}

		// The dotal and mini rates use the minor's real age with M and S.
		datosvi.tarifaDotal = tablas.CargaTarifa(datosvi.claveDotal,
				datosvi.edadRealMenor, 0, "M", "S");

		// sin tarifa salvo que se seleccione la cobertura
		datosvi.tarifaMini5 = 0.0;
		datosvi.tarifaMini11 = 0.0;
		datosvi.tarifaMini14 = 0.0;
		datosvi.tarifaMini16 = 0.0;

		// The minor's GF rate is read with smoking value N. CalculaPrimaDelAnoEdu recomputes it
		// yearly when selGFmenor is set.
		datosvi.tarifaGFmenor = tablas.CargaTarifaGF(datosvi.idMonedaSelEdu,
				datosvi.sexoMenor, "N", datosvi.edadRealMenor);

		// Each mini rate is read only for a selected mini; otherwise the 0.0 set above stays.
		if (datosvi.selMiniEdad5) {
			datosvi.tarifaMini5 = tablas.CargaTarifa(datosvi.claveMini5, datosvi.edadRealMenor,
					0, "M", "S");
		}

		if (datosvi.selMiniEdad11) {
			datosvi.tarifaMini11 = tablas.CargaTarifa(datosvi.claveMini11, datosvi.edadRealMenor,
					0, "M", "S");
		}

		if (datosvi.selMiniEdad14) {
			datosvi.tarifaMini14 = tablas.CargaTarifa(datosvi.claveMini14, datosvi.edadRealMenor,
					0, "M", "S");
		}

		if (datosvi.selMiniEdad16) {
			datosvi.tarifaMini16 = tablas.CargaTarifa(datosvi.claveMini16, datosvi.edadRealMenor,
					0, "M", "S");
		}

		if (datosvi.selConyugeEdu) {
			datosvi.tarifaConyugeEdu = tablas.CargaTarifa(claveTitularEdu,
					datosvi.edadCalculoConyuge, 0, "M", "S");
		}

		// This read runs unconditionally and replaces the value from the block above.
		// claveConyugeEdu equals claveTitularEdu, so both reads use the same key and
		// edadCalculoConyuge.
		datosvi.tarifaConyugeEdu = tablas.CargaTarifa(claveConyugeEdu,
				datosvi.edadCalculoConyuge, 0, "M", "S");

		// The spouse's GF uses the spouse's own sex, smoking value and real age.
		datosvi.tarifaGFconyuge = tablas.CargaTarifaGF(datosvi.idMonedaSelEdu,
				datosvi.sexoConyuge, datosvi.fumaConyuge, datosvi.edadRealConyuge);

		// The GPPI rates for dotal and minis are read at the holder's real age, sex and smoking
		// value, and only when GPPI is selected.
		if (datosvi.selGPPIedu) {
			tarifaGPPIdotal = tablas.CargaTarifa(claveGPPIdotal,
					datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu, datosvi.fumaTitularEdu);
		} else {
			tarifaGPPIdotal = 0.0;
		}

		if (claveGPPIminiEdad5 == "NA") {
			tarifaGPPIminiEdad5 = 0.0;
		} else {
			if (datosvi.selGPPIedu) {
				tarifaGPPIminiEdad5 = tablas
						.CargaTarifa(claveGPPIminiEdad5, datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu,
								datosvi.fumaTitularEdu);
			} else {
				tarifaGPPIminiEdad5 = 0.0;
			}
		}

		if (claveGPPIminiEdad11 == "NA") {
			tarifaGPPIminiEdad11 = 0.0;
		} else {
			if (datosvi.selGPPIedu) {
				tarifaGPPIminiEdad11 = tablas
						.CargaTarifa(claveGPPIminiEdad11, datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu,
								datosvi.fumaTitularEdu);
			} else {
				tarifaGPPIminiEdad11 = 0.0;
			}
		}

		if (claveGPPIminiEdad14 == "NA") {
			tarifaGPPIminiEdad14 = 0.0;
		} else {
			if (datosvi.selGPPIedu) {
				tarifaGPPIminiEdad14 = tablas
						.CargaTarifa(claveGPPIminiEdad14, datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu,
								datosvi.fumaTitularEdu);
			} else {
				tarifaGPPIminiEdad14 = 0.0;
			}
		}

		if (claveGPPIminiEdad16 == "NA") {
			tarifaGPPIminiEdad16 = 0.0;
		} else {
			if (datosvi.selGPPIedu) {
				tarifaGPPIminiEdad16 = tablas
						.CargaTarifa(claveGPPIminiEdad16, datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu,
								datosvi.fumaTitularEdu);
			} else {
				tarifaGPPIminiEdad16 = 0.0;
			}
		}

		if (datosvi.selGPPIedu) {
			datosvi.tarifaGPPIedu = tablas
					.CargaTarifa(claveGPPIedu, datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu,
							datosvi.fumaTitularEdu);
		} else {
			datosvi.tarifaGPPIedu = 0.0;
		}

		// The spouse's GPPI rate is also read with the holder's age, sex and smoking value.
		if (datosvi.selGPPIedu) {
			tarifaGPPIconyuge = tablas
					.CargaTarifa(claveGPPIconyuge, datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu,
							datosvi.fumaTitularEdu);
		} else {
			tarifaGPPIconyuge = 0.0;
		}

		if (datosvi.selGPPFedu) {
			tarifaGPPFdotal = tablas.CargaTarifa(claveGPPFdotal,
					datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu,
					datosvi.fumaTitularEdu);
		} else {
			tarifaGPPFdotal = 0.0;
		}

		if ((claveGPPFminiEdad5 == "NA") || (!datosvi.selGPPFedu)) {
			tarifaGPPFminiEdad5 = 0.0;
		} else {
			tarifaGPPFminiEdad5 = tablas
					.CargaTarifa(claveGPPFminiEdad5, datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu,
							datosvi.fumaTitularEdu);
		}

		if ((claveGPPFminiEdad11 == "NA") || (!datosvi.selGPPFedu)) {
			tarifaGPPFminiEdad11 = 0.0;
		} else {
			tarifaGPPFminiEdad11 = tablas
					.CargaTarifa(claveGPPFminiEdad11, datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu,
							datosvi.fumaTitularEdu);
		}

		if ((claveGPPFminiEdad14 == "NA") || (!datosvi.selGPPFedu)) {
			tarifaGPPFminiEdad14 = 0.0;
		} else {
			tarifaGPPFminiEdad14 = tablas
					.CargaTarifa(claveGPPFminiEdad14, datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu,
							datosvi.fumaTitularEdu);
		}

		if ((claveGPPFminiEdad16 == "NA") || (!datosvi.selGPPFedu)) {
			tarifaGPPFminiEdad16 = 0.0;
		} else {
			tarifaGPPFminiEdad16 = tablas
					.CargaTarifa(claveGPPFminiEdad16, datosvi.edadRealEdu, 0, datosvi.sexoTitularEdu,
							datosvi.fumaTitularEdu);
		}

		// This second read overwrites the one made earlier, now using the holder's sex and smoking
		// value instead of M and S.
		if (datosvi.selGPPFedu) {
			datosvi.tarifaGPPFedu = tablas
					.CargaTarifa(claveGPPFedu, datosvi.edadCalculoEdu, 0, datosvi.sexoTitularEdu,
							datosvi.fumaTitularEdu);
		} else {
			datosvi.tarifaGPPFedu = 0.0;
		}

		// The spouse's GPPF rate is 0.0 when GPPF is not selected.
		tarifaGPPFconyuge = datosvi.selGPPFedu ? tablas.CargaTarifa(claveGPPFconyuge, datosvi.edadRealEdu,
				0, datosvi.sexoTitularEdu, datosvi.fumaTitularEdu) : 0.0;

	}

	/**
	 * Projects the main plan year by year. It works out plazoPago and anosPry, loads the factor
	 * tables for claveVG, then for each year 1..anosPry runs CalculaPrimaDelAno and
	 * CalculaRescateSaldadoProrrogado in that order. CalculaPrimas must run first to supply keys,
	 * rates and first-year premiums.
	 */
	public void CalculaVG() {

		// Increments are cleared, so a currency other than 5 projects level premiums and sums.
		incPrimaBAS = 0.0;
		incPrimaEP = 0.0;
		incPrimaPASI = 0.0;
		incPrimaIMA = 0.0;
		incPrimaDI = 0.0;
		incPrimaTI = 0.0;
		incSumaEG = 0.0;
		incSumaBAS = 0.0;
		incRecFijo = 0.0;
		incSumaGF = 0.0;
		primaAcum = 0.0;

		// Years of payment. A plazo of 100, or 50 or more, is an age to pay up to; smaller values
		// are a count of years. For age 40, plazo 100 gives 60 years and plazo 65 gives 25, while
		// plazo 20 stays 20.
		if (datosvi.plazoSel == 100) {
			datosvi.plazoPago = 100 - datosvi.edadReal;
		} else {
			if (datosvi.plazoSel >= 50) {
				datosvi.plazoPago = datosvi.plazoSel - datosvi.edadReal;
			} else {
				datosvi.plazoPago = datosvi.plazoSel;
			}
		}

		// Plan 1 con plazo 1: se paga hasta los 70 años
		if ((datosvi.idPlanSel == 1) && (datosvi.plazoSel == 1)) {
			// Both end years are counted: age 40 pays 70 - 40 + 1 = 31 years.
			datosvi.plazoPago = 70 - datosvi.edadReal + 1;
		}

		// Solo en caso de Crecientes en pesos hay que iniciar los vectores
		if (datosvi.idMonedaSel == 5) {
			// Each increment is porIncPesosCre times the first-year amount, and the BAS one
			// includes recargoFijo. With primaBAS 7000, recargoFijo 500 and porIncPesosCre 0.04,
			// incPrimaBAS is 300.
			incPrimaBAS = datosvi.porIncPesosCre
					* (datosvi.primaBAS + datosvi.recargoFijo);

			incPrimaEP = datosvi.porIncPesosCre * datosvi.primaEP;
			incPrimaPASI = datosvi.porIncPesosCre * datosvi.primaPASI;
			incPrimaIMA = datosvi.porIncPesosCre * datosvi.primaIMA;
			incPrimaDI = datosvi.porIncPesosCre * datosvi.primaDI;
			incPrimaTI = datosvi.porIncPesosCre * datosvi.primaTI;

			incSumaBAS = datosvi.porIncPesosCre * datosvi.sumaBAS;
			incRecFijo = datosvi.porIncPesosCre * datosvi.recargoFijo;
			incSumaEG = datosvi.porIncPesosCre * datosvi.sumaEG;
			incSumaGF = datosvi.porIncPesosCre * datosvi.sumaGF;

			// For currency 5 these four lists get one extra element, on top of the slots added
			// below.
			datosvi.sumaCreciente.add(0.0);
			datosvi.valorEfectivo.add(0.0);
			datosvi.sumaSeguroSaldado.add(0.0);
			datosvi.fechaProrrogado.add("");

		}

		// Carga las tablas de valores garantizados para este plan en
		// vectores globales lst...
		DeterminaEdadSexoTablasBAS();
		// DeterminaEdadSexoTablasBAS runs just before this call to restore the BAS age, band, sex
		// and smoking value that BuscaTarifas overwrote. The code below reads
		// datosvi.lstFacRescate and the related lists after this call.
		tablas.CargaValoresGarantizados(claveVG, edad, sexo, fuma);

		// Caso especial Plan Cargo Anual, la proyección termina a los 70 años
		if ((datosvi.idPlanSel == 1) && (datosvi.plazoSel == 1)) {
			// Age 40 projects 31 years, the same count as plazoPago for this case.
			datosvi.anosPry = 70 - datosvi.edadReal + 1;
		} else { // Valida que no se extienda mas alla de los 100 años
			// Otherwise the length follows the factor list but stops at age 100. Age 40 with 70
			// factors gives 60 years. With 30 factors it gives 29, which keeps
			// lstFacRescate.get(anoPry) in range.
			if ((datosvi.edadReal + datosvi.lstFacRescate.size()) > 100) {
				datosvi.anosPry = 100 - datosvi.edadReal;
			} else { // Longitud necesaria para terminar de calcular VG (puede
						// ser menor al plazo de pago)
				datosvi.anosPry = datosvi.lstFacRescate.size() - 1;
			}
		}

		// Se agrega un elemento para que se den valores a nivel 0-n
		for (int i = 0; i <= datosvi.anosPry; i++) {
			// set() needs the slot to exist already, so zero slots are appended for indexes
			// 0..anosPry. The loop below never writes index 0.
			datosvi.primaAnual.add(0.0);
			datosvi.primaAcumulada.add(0.0);
			datosvi.sumaCreciente.add(0.0);
			datosvi.valorEfectivo.add(0.0);
			datosvi.sumaSeguroSaldado.add(0.0);
			datosvi.fechaProrrogado.add("");
		}
		anoPry = 1;
		// Order matters: for plan 2 in currency 5, CalculaRescateSaldadoProrrogado may read the
		// sumaCreciente value stored in the previous year.
		while (anoPry <= datosvi.anosPry) {

			CalculaPrimaDelAno();
			CalculaRescateSaldadoProrrogado();

			anoPry++;
		}

	}

	/**
	 * Computes the premium of policy year anoPry, applies the payment-form surcharge, and stores
	 * the premium and the running total at index anoPry. The attained age during the year is
	 * edadReal + anoPry - 1; most cancel tests use edadReal + anoPry, the age at the end of the
	 * year.
	 */
	private void CalculaPrimaDelAno() {

		Integer anoMaxInc;

		// identificadores necesarios
		edadMaxACC = genSubs.VlookUpIntStrInt(datosvi.idPlanSel, "ACC",
				datosvi.lstIdPlanEdad, datosvi.lstIdBeneficio, datosvi.lstEdadMax);
		// These age limits do not depend on anoPry, so every year reads the same values.
		edadCanACC = genSubs.VlookUpIntStrInt(datosvi.idPlanSel, "ACC",
				datosvi.lstIdPlanEdad, datosvi.lstIdBeneficio, datosvi.lstEdadCan);
		edadCanEP = genSubs.VlookUpIntStrInt(datosvi.idPlanSel, "EP",
				datosvi.lstIdPlanEdad, datosvi.lstIdBeneficio, datosvi.lstEdadCan);
		edadCanEG = genSubs.VlookUpIntStrInt(datosvi.idPlanSel, "EG",
				datosvi.lstIdPlanEdad, datosvi.lstIdBeneficio, datosvi.lstEdadCan);
		edadCanGF = genSubs.VlookUpIntStrInt(datosvi.idPlanSel, "GF",
				datosvi.lstIdPlanEdad, datosvi.lstIdBeneficio, datosvi.lstEdadCan);
		edadCanPASI = genSubs.VlookUpIntStrInt(datosvi.idPlanSel, "PASI",
				datosvi.lstIdPlanEdad, datosvi.lstIdBeneficio, datosvi.lstEdadCan);
		edadMaxPASI = genSubs.VlookUpIntStrInt(datosvi.idPlanSel, "PASI",
				datosvi.lstIdPlanEdad, datosvi.lstIdBeneficio, datosvi.lstEdadMax);

		// Rider increments stop at age 60. Age 45 gives anoMaxInc 16, so from year 17 on the
		// riders stay at 15 increments. Above age 60 anoMaxInc is 1, which means no increment.
		if (datosvi.edadReal > 60) {
			anoMaxInc = 1;
		} else {
			anoMaxInc = 60 - datosvi.edadReal + 1;
		}

		// Past plazoPago the year's premiums are cleared here. The BAS and GF steps further down
		// still run for those years, so the reset after them is what finally holds them at zero.
		if (anoPry > datosvi.plazoPago) {
			datosvi.primaAnual.set(anoPry, 0.0);
			primaBAS = 0.0;
			primaEP = 0.0;
			primaPASI = 0.0;
			primaIMA = 0.0;
			primaDI = 0.0;
			primaTI = 0.0;
			primaEG = 0.0;
			primaGF = 0.0;
		} else {
			if (anoPry > anoMaxInc) {
				primaEP = datosvi.primaEP + (anoMaxInc - 1) * incPrimaEP;
				primaPASI = datosvi.primaPASI + (anoMaxInc - 1) * incPrimaPASI;
				primaIMA = datosvi.primaIMA + (anoMaxInc - 1) * incPrimaIMA;
				primaDI = datosvi.primaDI + (anoMaxInc - 1) * incPrimaDI;
				primaTI = datosvi.primaTI + (anoMaxInc - 1) * incPrimaTI;
				
			} else {
				primaEP = datosvi.primaEP + (anoPry - 1) * incPrimaEP;
				primaPASI = datosvi.primaPASI + (anoPry - 1) * incPrimaPASI;
				primaIMA = datosvi.primaIMA + (anoPry - 1) * incPrimaIMA;
				primaDI = datosvi.primaDI + (anoPry - 1) * incPrimaDI;
				primaTI = datosvi.primaTI + (anoPry - 1) * incPrimaTI;
			}

			// The EG rate is reread at the attained age while that age is below edadCanEG.
			if ((datosvi.selEG) && ((datosvi.edadReal + anoPry - 1) < edadCanEG)) {
				tarifaEG = tablas.CargaTarifa(claveEG, datosvi.edadReal + anoPry
						- 1, 0, datosvi.sexo, datosvi.fuma);
			} else {
				tarifaEG = 0.0;
			}

			// The EG sum grows by incSumaEG each year: sumaEG 100000 with an increment of 4000 is
			// 108000 in year 3.
			primaEG = tarifaEG * (datosvi.sumaEG + (anoPry - 1) * incSumaEG)
					/ 1000;

			// Protección, si la edad es muy avanzada, tarifa = 0
			if ((datosvi.edadReal + anoPry - 1) > 79) {
				tarifaGF = 0.0;
			} else {
				tarifaGF = tablas.CargaTarifaGF(datosvi.idMonedaSel, datosvi.sexo,
						datosvi.fuma, datosvi.edadReal + anoPry - 1);
			}

			primaGF = tarifaGF * (datosvi.sumaGF + (anoPry - 1) * incSumaGF)
					/ 1000;

		}

		// Edad para la tarifa T1 según sexo y hábito de fumar
		if (datosvi.sexo.equals("M") && datosvi.fuma.equals("S")) {
			// The attained age is shifted by sex and smoking value: M smokers use it as is, M
			// non-smokers use 2 years less, F smokers 3 less, and all others 5 less. Age 40 in
			// year 3 gives 42, 40, 39 and 37.
			edadSelT1 = datosvi.edadReal + (anoPry - 1);
		} else if (datosvi.sexo.equals("M") && datosvi.fuma.equals("N")) {
			edadSelT1 = (datosvi.edadReal - 2) + (anoPry - 1);
		} else if (datosvi.sexo.equals("F") && datosvi.fuma.equals("S")) {
			edadSelT1 = (datosvi.edadReal - 3) + (anoPry - 1);
		} else {
			edadSelT1 = (datosvi.edadReal - 5) + (anoPry - 1);
		}

		// edadTopeMin is the lstEdadMin entry for BAS and this plan. The argument order here puts
		// the benefit first, unlike the age reads above.
		edadTopeMin = genSubs.VlookUpStrIntInt("BAS", datosvi.idPlanSel,
				datosvi.lstIdBeneficio, datosvi.lstIdPlanEdad, datosvi.lstEdadMin);

		// Below edadTopeMin the unshifted attained age is used; otherwise the shifted age is used,
		// but never below edadTopeMin. With edadTopeMin 18, attained age 20 and a shift of 5,
		// edadSelT1 is 15 and edadT1 becomes 18.
		if ((datosvi.edadReal + (anoPry - 1)) < edadTopeMin) {
			edadT1 = datosvi.edadReal + (anoPry - 1);
		} else {
			if (edadSelT1 > edadTopeMin) {
				edadT1 = edadSelT1;
			} else {
				edadT1 = edadTopeMin;
			}
		}

		if ((datosvi.idPlanSel == 1) && (datosvi.plazoSel == 1)) {
			// Only plan 1 with plazo 1 rereads the BAS rate each year. It uses M and S with the
			// band from DeterminaEdadSexoTablasBAS, and adds recargoFijo to the premium here.
			tarifaBAS = tablas.CargaTarifa(claveBAS, edadT1, datosvi.banda,
					"M", "S");

			if (datosvi.epPorBAS == 0) {
				primaBAS = tarifaBAS * datosvi.sumaBAS / 1000
						+ datosvi.recargoFijo;
			} else {
				primaBAS = tarifaBAS * datosvi.sumaBAS * datosvi.epPorBAS
						/ 1000 + datosvi.recargoFijo;
			}
			primaBAS = primaBAS + datosvi.epMillarBAS * datosvi.sumaBAS / 1000;
		} else {

			// Plan 2 in currency 5 grows BAS only up to attained age 65, and only for entry ages
			// up to 60. Entry age 60 reaches 65 in year 6 and stays at 5 increments after that;
			// entry above 60 gets no increment.
			if ((datosvi.idPlanSel == 2) && (datosvi.idMonedaSel == 5)) {
				if (datosvi.edadReal <= 60) {
					if ((datosvi.edadReal + anoPry - 1) <= 65) {
						primaBAS = datosvi.primaBAS + datosvi.recargoFijo
								+ (anoPry - 1) * incPrimaBAS;
					} else {
						primaBAS = datosvi.primaBAS + datosvi.recargoFijo
								+ (65 - datosvi.edadReal) * incPrimaBAS;
					}
				} else {
					primaBAS = datosvi.primaBAS + datosvi.recargoFijo;
				}

			} else {
				// Other plans add recargoFijo and (anoPry - 1) increments, which are zero unless
				// idMonedaSel is 5.
				primaBAS = datosvi.primaBAS + datosvi.recargoFijo + (anoPry - 1)
						* incPrimaBAS;
			}

		}

		// Código para manejar las coberturas adicionales (EP, ACC, PASI)
		if ((datosvi.idPlanSel == 1) && (datosvi.plazoSel == 1)) {
			// Plan 1 with plazo 1 tests the attained age against edadMaxACC; other plans test the
			// age at year end against edadCanACC.
			if ((datosvi.edadReal + anoPry - 1) > edadMaxACC) {
				primaIMA = 0.0;
				primaDI = 0.0;
				primaTI = 0.0;
			}
		} else {
			if ((datosvi.edadReal + anoPry) > edadCanACC) {
				primaIMA = 0.0;
				primaDI = 0.0;
				primaTI = 0.0;
			}
		}

		// These limits are inclusive: with edadReal 40 and edadCanEP 65, EP is charged through
		// year 25 and is zero from year 26.
		if ((datosvi.edadReal + anoPry) > edadCanEP) {
			primaEP = 0.0;
		}

		if ((datosvi.edadReal + anoPry) > edadCanPASI) {
			primaPASI = 0.0;
		}

		if ((datosvi.edadReal + anoPry) > edadCanEG) {
			primaEG = 0.0;
		}

		if ((datosvi.edadReal + anoPry) > edadCanGF) {
			primaGF = 0.0;
		} else {
			// In year 1, GF is the first-year premium from CalculaPrimas. In later years, while
			// still paying and within edadCanEP, GF gains tarifaEP percent of its rise over year
			// 1: primaGF 120 against a first year of 100, with tarifaEP 5, becomes 121.
			if (anoPry == 1) {
				primaGF = datosvi.primaGF; // No aplicar tasa de inflación
			} else if ((anoPry <= datosvi.plazoPago)
					&& ((datosvi.edadReal + anoPry) <= edadCanEP)) {
				primaGF = primaGF + tarifaEP * (primaGF - datosvi.primaGF) / 100;
			}
		}

		if ((datosvi.edadReal + anoPry) <= edadCanPASI) {
			// Within PASI's age limit, plan 1 with plazo 1 reprices PASI at the attained age,
			// applying epPorINV when it is not 0. Other plans keep the amount set above.
			if ((datosvi.idPlanSel == 1) && (datosvi.plazoSel == 1)) {
				if ((datosvi.edadReal + anoPry - 1) <= edadCanPASI) {
					tarifaPASIt1 = tablas.CargaTarifa(clavePASI, datosvi.edadReal
							+ anoPry - 1, 0, datosvi.sexo, datosvi.fuma);
				} else {
					tarifaPASIt1 = 0.0;
				}

				if (datosvi.epPorINV == 0) {
					primaPASI = tarifaPASIt1 * datosvi.sumaPASI / 1000;
				} else {
					primaPASI = datosvi.sumaPASI * tarifaPASIt1
							* datosvi.epPorINV / 1000;
				}
			}
		} else {
			primaPASI = 0.0;
		}

		// Final reset: after plazoPago every premium is zero, including BAS and GF, which are set
		// after the first reset.
		if (anoPry > datosvi.plazoPago) {
			primaBAS = 0.0;
			primaEP = 0.0;
			primaPASI = 0.0;
			primaIMA = 0.0;
			primaDI = 0.0;
			primaTI = 0.0;
			primaEG = 0.0;
			primaGF = 0.0;
		}

		// Surcharge rate for the plan, currency and payment form, applied to the sum of all
		// covers: 0.05 turns 10000 into 10500.
		Double tasaRecargo = genSubs.VlookUp3IntDbl(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.idFormaPagoSel,
				datosvi.lstIdPlanRecargo, datosvi.lstIdMonedaRecargo,
				datosvi.lstIdFormaPago, datosvi.lstTasaRecargo);

		primaAnual = primaBAS + primaEP + primaPASI + primaIMA + primaDI
				+ primaTI + primaEG + primaGF;

		primaAnual = primaAnual * (1 + tasaRecargo);

		// Both lists are written at index anoPry, and primaAcum carries the running total across
		// years.
		datosvi.primaAnual.set(anoPry, primaAnual);
		primaAcum = primaAcum + primaAnual;
		datosvi.primaAcumulada.set(anoPry, primaAcum);
	}

	/**
	 * For year anoPry, stores the sum, valorEfectivo and sumaSeguroSaldado per 1000 of that sum,
	 * and a date string built from the table's extension years and days.
	 */
	private void CalculaRescateSaldadoProrrogado() {

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
		java.util.Calendar c = java.util.Calendar.getInstance();

		// Plan 2 in currency 5 with entry age up to 60 grows the sum through attained age 65.
		// After that it repeats the previous year's stored sum, which the earlier loop iteration
		// set. Entry above 60 keeps the original sum.
		if ((datosvi.idPlanSel == 2) && (datosvi.idMonedaSel == 5)) {
			if (datosvi.edadReal <= 60) {
				if ((datosvi.edadReal + anoPry - 1) <= 65) {
					sumaBAS = datosvi.sumaBAS + (anoPry - 1) * incSumaBAS;
				} else {

					sumaBAS = datosvi.sumaCreciente.get(anoPry - 1);

				}
			} else {
				sumaBAS = (double) (datosvi.sumaBAS);
			}
		} else {
			// sumaBAS 500000 with incSumaBAS 20000 gives 540000 in year 3.
			sumaBAS = datosvi.sumaBAS + (anoPry - 1) * incSumaBAS;
		}
		datosvi.sumaCreciente.set(anoPry, sumaBAS);

		// validación previa, si es plan Cargo anual
		if ((datosvi.idPlanSel == 1)
				&& ((datosvi.plazoSel == 1) || (datosvi.plazoSel == 5))) {
			// Plan 1 with plazo 1 or 5 gets zeros and an empty date for every year.
			valorEfectivo = 0.0;
			datosvi.valorEfectivo.set(anoPry, valorEfectivo);

			sumaSeguroSaldado = 0.0;
			datosvi.sumaSeguroSaldado.set(anoPry, sumaSeguroSaldado);

			datosvi.fechaProrrogado.set(anoPry, "");
		} else {
			// Factor per 1000 of sum: a factor of 350 on 500000 gives 175000, which is then passed
			// through genSubs.Redondea with 0.
			valorEfectivo = datosvi.lstFacRescate.get(anoPry) * sumaBAS / 1000;
			valorEfectivo = genSubs.Redondea(valorEfectivo, 0);

			datosvi.valorEfectivo.set(anoPry, valorEfectivo);

			sumaSeguroSaldado = datosvi.lstFacSaldado.get(anoPry) * sumaBAS
					/ 1000;
			sumaSeguroSaldado = genSubs.Redondea(sumaSeguroSaldado, 0);
			datosvi.sumaSeguroSaldado.set(anoPry, sumaSeguroSaldado);

			datosvi.fechaProrrogado.set(anoPry, "-");
			// Sin años ni días de prórroga no hay fecha de prorrogado
			if ((datosvi.lstAnosP.get(anoPry) == 0)
					&& (datosvi.lstDiasP.get(anoPry) == 0)) {
				datosvi.fechaProrrogado.set(anoPry, "-");
			} else {
				Integer diasTotales = datosvi.lstAnosP.get(anoPry) * 365
						+ datosvi.lstDiasP.get(anoPry);

				// The date starts from the current system date, so the same inputs give different
				// strings on different days.
				c.setTime(new Date());

				Integer anoIni = c.get(Calendar.YEAR);
				Integer mesIni = c.get(Calendar.MONTH);
				Integer diaIni = c.get(Calendar.DAY_OF_MONTH);

				// The year moves by anoPry plus the extension years, and the extension days are
				// added to the day of the month. Calendar is lenient by default, so an overflow
				// carries into later months: day 25 plus 10 days lands in the following month.
				c.set(anoIni + anoPry + datosvi.lstAnosP.get(anoPry), mesIni,
						diaIni + datosvi.lstDiasP.get(anoPry));

				// The pattern dd/MMM/yyyy writes the month as a short name in the JVM's default
				// locale.
				String fechaProrrogado = sdf.format(c.getTime());
				datosvi.fechaProrrogado.set(anoPry, fechaProrrogado);
			}
		}
	}

	/**
	 * Projects the education plan over plazoDotal years. It clears and reloads the per-cover
	 * factor lists and computes first-year premiums. Then, for each year, it computes the premium
	 * and, when incluirSaldado is set, the saldado sums and dates for dotal, holder and spouse.
	 */
	public void CalculaVGedu() {

		// RecuperaValoresEdu appends to the per-cover lists, so they are cleared first.
		InicializaVectoresVG();
		RecuperaValoresEdu();
		CalculaPrimasEdu();

		primaAcum = 0.0;

		// Se agrega un elemento para que se den valores a nivel 0-n
		for (int i = 0; i <= datosvi.plazoDotal; i++) {
			// One slot per year 0..plazoDotal, so set(anoPry, …) has a target. Index 0 is never
			// written by the loop.
			datosvi.primaAnualEdu.add(0.0);
			datosvi.primaAcumuladaEdu.add(0.0);
			datosvi.sumaSaldadoDotal.add(0.0);
			datosvi.fechaProrrogadoDotal.add("");
			datosvi.sumaSaldadoTitular.add(0.0);
			datosvi.fechaProrrogadoTitular.add("");
			datosvi.sumaSaldadoConyuge.add(0.0);
			datosvi.fechaProrrogadoConyuge.add("");
		}

		// identificadores necesarios
		edadCanEG = genSubs.VlookUpIntStrInt(20, "EG", datosvi.lstIdPlanEdad,
				datosvi.lstIdBeneficio, datosvi.lstEdadCan);
		// The limits are read with plan id 20 and stay fixed for the whole loop.
		edadCanGPPI = genSubs.VlookUpIntStrInt(20, "GPPI", datosvi.lstIdPlanEdad,
				datosvi.lstIdBeneficio, datosvi.lstEdadCan);
		edadCanGPPF = genSubs.VlookUpIntStrInt(20, "GPPF", datosvi.lstIdPlanEdad,
				datosvi.lstIdBeneficio, datosvi.lstEdadCan);
		edadCanPASI = genSubs.VlookUpIntStrInt(20, "PASI", datosvi.lstIdPlanEdad,
				datosvi.lstIdBeneficio, datosvi.lstEdadCan);
		edadCanIMA = genSubs.VlookUpIntStrInt(20, "IMA", datosvi.lstIdPlanEdad,
				datosvi.lstIdBeneficio, datosvi.lstEdadCan);
		edadCanTIBA = genSubs.VlookUpIntStrInt(20, "TIBA", datosvi.lstIdPlanEdad,
				datosvi.lstIdBeneficio, datosvi.lstEdadCan);

		anoPry = 1;
		while (anoPry <= datosvi.plazoDotal) {

			CalculaPrimaDelAnoEdu();
			// Si no se pide calcular saldado y prorrogado se omite
			if (datosvi.incluirSaldado) {
				CalculaRescateSaldadoProrrogadoEdu();
			}
			anoPry++;
		}

	}

	/**
	 * Builds the education premium for year anoPry. It adds the fixed base parts, the minis while
	 * the minor is below their age, and the riders while the holder's attained age is below each
	 * limit. It then adds EG and GF repriced at attained age, the GPPI and GPPF parts, and finally
	 * the payment-form surcharge for plan id 22.
	 */
	private void CalculaPrimaDelAnoEdu() {

		// Dotal, holder BAS, fixed charge and spouse BAS are paid in every year of the projection.
		Double primaAnual = datosvi.primaDotalMenor + datosvi.primaBASedu
				+ datosvi.recargoFijoEdu + datosvi.primaBASconyuge;

		// A minor aged 3 pays the age-5 mini in years 1 and 2 only. Once the minor is 5 or older
		// the bound is 0 or less, and the mini is never added.
		if (anoPry <= (5 - datosvi.edadRealMenor)) {
			primaAnual = primaAnual + datosvi.primaMiniEdad5;
		}

		if (anoPry <= (11 - datosvi.edadRealMenor)) {
			primaAnual = primaAnual + datosvi.primaMiniEdad11;
		}

		if (anoPry <= (14 - datosvi.edadRealMenor)) {
			primaAnual = primaAnual + datosvi.primaMiniEdad14;
		}

		if (anoPry <= (16 - datosvi.edadRealMenor)) {
			primaAnual = primaAnual + datosvi.primaMiniEdad16;
		}

		// Here the limit is exclusive: holder age 40 with edadCanPASI 65 pays through year 25,
		// since 40 + 24 < 65 but 40 + 25 is not.
		if (((datosvi.edadRealEdu + (anoPry - 1)) < edadCanPASI)) {
			primaAnual = primaAnual + datosvi.primaPASIedu;
		}

		if (((datosvi.edadRealEdu + (anoPry - 1)) < edadCanIMA)) {
			primaAnual = primaAnual + datosvi.primaIMAedu;
		}

		if (((datosvi.edadRealEdu + (anoPry - 1)) < edadCanTIBA)) {
			primaAnual = primaAnual + datosvi.primaTIBAedu;
		}

		// EG, la tarifa se recalcula
		if ((datosvi.edadRealEdu + anoPry - 1) < edadCanEG) {
			// datosvi.tarifaEGedu is overwritten each year, so after the loop it holds the last
			// year's rate.
			datosvi.tarifaEGedu = tablas.CargaTarifa(claveEGedu, datosvi.edadRealEdu
					+ anoPry - 1, 0, datosvi.sexoTitularEdu, datosvi.fumaTitularEdu);
		} else {
			datosvi.tarifaEGedu = 0.0;
		}

		primaEG = 0.0;

		// The EG sum does not grow in this plan.
		if (datosvi.selEGedu) {
			primaEG = datosvi.tarifaEGedu * datosvi.sumaEGedu / 1000;
		}

		primaAnual = primaAnual + primaEG;

		// GF, tanto Títular como Cónyuge
		if (datosvi.selGFedu) {
			// Protección para tarifa, si la edad es muy avanzada tarifa = 0
			if ((datosvi.edadRealEdu + anoPry - 1) > 79) {
				datosvi.tarifaGFedu = 0.0;
			} else {
				datosvi.tarifaGFedu = tablas.CargaTarifaGF(datosvi.idMonedaSelEdu,
						datosvi.sexoTitularEdu, datosvi.fumaTitularEdu,
						datosvi.edadRealEdu + anoPry - 1);
			}

			// The holder's GPPI share of GF follows the yearly GF premium: 3 percent of 90 is 2.7.
			primaGFtitular = datosvi.tarifaGFedu * datosvi.sumaGFedu / 1000;
			primaGPPIgfTitular = (datosvi.tarifaGPPIedu * primaGFtitular) / 100;
		} else {
			primaGFtitular = 0.0;
			primaGPPIgfTitular = 0.0;

		}

		if (datosvi.selGFconyuge) {
			// Protección para tarifa, si la edad es muy avanzada tarifa = 0
			if ((datosvi.edadRealConyuge + anoPry - 1) > 79) {
				datosvi.tarifaGFconyuge = 0.0;
			} else {
				datosvi.tarifaGFconyuge = tablas.CargaTarifaGF(
						datosvi.idMonedaSelEdu, datosvi.sexoConyuge,
						datosvi.fumaConyuge, datosvi.edadRealConyuge + anoPry
								- 1);
			}

			primaGFconyuge = datosvi.tarifaGFconyuge * datosvi.sumaGFconyuge
					/ 1000;
			// The spouse's GF carries both a GPPI share and a GPPF share, recomputed here each
			// year.
			primaGPPIgfConyuge = (tarifaGPPIconyuge * primaGFconyuge) / 100;
			primaGPPFgfConyuge = (tarifaGPPFconyuge * primaGFconyuge) / 100;

		} else {
			primaGFconyuge = 0.0;
			primaGPPIgfConyuge = 0.0;
			primaGPPFgfConyuge = 0.0;
		}

		// GF del menor, no se requiere ningún incremento
		if (datosvi.selGFmenor) {
			// Protección para tarifa, si la edad es muy avanzada tarifa = 0
			if ((datosvi.edadRealMenor + anoPry - 1) > 79) {
				datosvi.tarifaGFmenor = 0.0;
			} else {
				datosvi.tarifaGFmenor = tablas.CargaTarifaGF(
						datosvi.idMonedaSelEdu, datosvi.sexoMenor, "N",
						datosvi.edadRealMenor + anoPry - 1);
			}

			// The minor's GF shares use the dotal GPPI and GPPF rates.
			primaGFmenor = datosvi.tarifaGFmenor * datosvi.sumaGFmenor / 1000;
			primaGPPIgfMenor = (tarifaGPPIdotal * primaGFmenor) / 100;
			primaGPPFgfMenor = (tarifaGPPFdotal * primaGFmenor) / 100;
		} else {
			primaGFmenor = 0.0;
			primaGPPIgfMenor = 0.0;
			primaGPPFgfMenor = 0.0;

		}

		primaAnual = primaAnual + (primaGFtitular + primaGFconyuge + primaGFmenor);

		// GPPI pagadera (temporal), coberturas

		Double GPPItemp = 0.0;
		// GPPI parts are added only while the holder's attained age is below edadCanGPPI. A mini
		// part also needs the mini to be selected and the minor to be below that mini's age.
		if ((datosvi.edadRealEdu + (anoPry - 1)) < edadCanGPPI) {

			GPPItemp = GPPItemp + (primaGPPIdotal + primaGPPItitular
					+ primaGPPIconyuge + primaGPPIrecargo);
			GPPItemp = GPPItemp
					+ (primaGPPIgfTitular + primaGPPIgfConyuge + primaGPPIgfMenor);

			if ((anoPry <= (5 - datosvi.edadRealMenor)) && (datosvi.selMiniEdad5)) {
				GPPItemp = GPPItemp + primaGPPIminiEdad5;
			}

			if ((anoPry <= (11 - datosvi.edadRealMenor))
					&& (datosvi.selMiniEdad11)) {
				GPPItemp = GPPItemp + primaGPPIminiEdad11;
			}

			if ((anoPry <= (14 - datosvi.edadRealMenor))
					&& (datosvi.selMiniEdad14)) {
				GPPItemp = GPPItemp + primaGPPIminiEdad14;
			}

			if ((anoPry <= (16 - datosvi.edadRealMenor))
					&& (datosvi.selMiniEdad16)) {
				GPPItemp = GPPItemp + primaGPPIminiEdad16;
			}

			// When epPorINVedu is above 0 it multiplies this year's GPPI total, as in
			// CalculaPrimasEdu.
			if (datosvi.epPorINVedu > 0) {
				GPPItemp = GPPItemp * datosvi.epPorINVedu;
			}

			primaAnual = primaAnual + GPPItemp;

		}

		// GPPF temporal y coberturas
		if ((datosvi.edadRealEdu + (anoPry - 1)) < edadCanGPPF) {

			// GPPF parts stop at edadCanGPPF under the same exclusive test; the holder has no GPPF
			// part.
			primaAnual = primaAnual + primaGPPFconyuge;
			primaAnual = primaAnual + primaGPPFdotal;

			primaAnual = primaAnual + primaGPPFgfConyuge;
			primaAnual = primaAnual + primaGPPFgfMenor;

			if ((anoPry <= (5 - datosvi.edadRealMenor)) && (datosvi.selMiniEdad5)) {
				primaAnual = primaAnual + primaGPPFminiEdad5;
			}

			if ((anoPry <= (11 - datosvi.edadRealMenor))
					&& (datosvi.selMiniEdad11)) {
				primaAnual = primaAnual + primaGPPFminiEdad11;
			}

			if ((anoPry <= (14 - datosvi.edadRealMenor))
					&& (datosvi.selMiniEdad14)) {
				primaAnual = primaAnual + primaGPPFminiEdad14;
			}

			if ((anoPry <= (16 - datosvi.edadRealMenor))
					&& (datosvi.selMiniEdad16)) {
				primaAnual = primaAnual + primaGPPFminiEdad16;
			}
		}

		// The surcharge rate is read for plan id 22 and the education payment form.
		Double tasaRecargo = genSubs.VlookUp3IntDbl(22,
				datosvi.idMonedaSelEdu, datosvi.idFormaPagoSelEdu,
				datosvi.lstIdPlanRecargo, datosvi.lstIdMonedaRecargo,
				datosvi.lstIdFormaPago, datosvi.lstTasaRecargo);

		primaAnual = primaAnual * (1 + tasaRecargo);

		primaAcum = primaAcum + primaAnual;

		datosvi.primaAnualEdu.set(anoPry, primaAnual);
		datosvi.primaAcumuladaEdu.set(anoPry, primaAcum);
	}

	/**
	 * For year anoPry, stores the saldado sum per 1000 of the sum and the extension date for
	 * dotal, holder and spouse. It reads index anoPry of each copied factor list, so each list
	 * must hold at least plazoDotal + 1 entries. These sums are not rounded.
	 */
	private void CalculaRescateSaldadoProrrogadoEdu() {

		// Este método obtiene el saldado y prorrogado de Dotal, Titular y
		// Conyuge

		// VALOR GARANTIZADO DOTAL

		sumaSeguroSaldado = datosvi.lstFacSaldadoDotal.get(anoPry)
				* datosvi.sumaDotalMenor / 1000;

		// A factor of 400 on sumaDotalMenor 200000 stores 80000.
		datosvi.sumaSaldadoDotal.set(anoPry, sumaSeguroSaldado);

		String fechaProrrogado = DeterminaFechaProrrogado(anoPry,
				datosvi.lstAnosPdotal.get(anoPry),
				datosvi.lstDiasPdotal.get(anoPry));

		datosvi.fechaProrrogadoDotal.set(anoPry, fechaProrrogado);

		// VALOR GARANTIZADO TITULAR

		sumaSeguroSaldado = datosvi.lstFacSaldadoTitularEdu.get(anoPry)
				* datosvi.sumaBASedu / 1000;

		datosvi.sumaSaldadoTitular.set(anoPry, sumaSeguroSaldado);

		fechaProrrogado = DeterminaFechaProrrogado(anoPry,
				datosvi.lstAnosPtitularEdu.get(anoPry),
				datosvi.lstDiasPtitularEdu.get(anoPry));

		datosvi.fechaProrrogadoTitular.set(anoPry, fechaProrrogado);

		// VALOR GARANTIZADO Conyuge

		sumaSeguroSaldado = datosvi.lstFacSaldadoConyuge.get(anoPry)
				* datosvi.sumaBASconyuge / 1000;

		// The spouse sum uses the spouse factor lists, which hold zeros when plazoTitularEdu is
		// under 10.
		datosvi.sumaSaldadoConyuge.set(anoPry, sumaSeguroSaldado);

		fechaProrrogado = DeterminaFechaProrrogado(anoPry,
				datosvi.lstAnosPconyuge.get(anoPry),
				datosvi.lstDiasPconyuge.get(anoPry));

		datosvi.fechaProrrogadoConyuge.set(anoPry, fechaProrrogado);
	}

	/**
	 * Returns "-" when both years and days are 0. Otherwise it moves today's date forward
	 * anoActual years, then anosP × 365 + diasP days, and formats it as dd/MMM/yyyy. For example,
	 * today plus 3 years, with anosP 2 and diasP 10, then gets 740 more days.
	 */
	private String DeterminaFechaProrrogado(Integer anoActual, Integer anosP,
			Integer diasP) {

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
		java.util.Calendar c = java.util.Calendar.getInstance();
		String fecha = "";
		if ((anosP == 0) && (diasP == 0)) {
			fecha = "-";
		} else {
			Integer diasTotales = anosP * 365 + diasP;

			c.setTime(new Date());

			Integer anoIni = c.get(Calendar.YEAR);
			Integer mesIni = c.get(Calendar.MONTH);
			Integer diaIni = c.get(Calendar.DAY_OF_MONTH);

			// The years are applied with set and the days with add, so a day count past the end of
			// a month rolls into the following months.
			c.set(anoIni + anoActual, mesIni, diaIni);
			c.add(Calendar.DATE, diasTotales);

			fecha = sdf.format(c.getTime());
		}

		return fecha;

	}

	// Cargar las tablas que tienen los Valores Rescate en instancias
	// particulares
	private void RecuperaValoresEdu() {

		// DOTAL
		tablas.CargaValoresGarantizados(datosvi.claveDotal, datosvi.edadRealMenor,
				"M", "S");

		// Each CargaValoresGarantizados call is followed by a copy out of datosvi.lstFacRescate
		// and its parallel lists, which serve as a buffer that the next call refills. The copies
		// append, so they rely on InicializaVectoresVG having emptied the target lists.
		for (int i = 0; i < datosvi.lstFacRescate.size(); i++) {
			datosvi.lstFacRescateDotal.add(datosvi.lstFacRescate.get(i));
			datosvi.lstFacSaldadoDotal.add(datosvi.lstFacSaldado.get(i));
			datosvi.lstAnosPdotal.add(datosvi.lstAnosP.get(i));
			datosvi.lstDiasPdotal.add(datosvi.lstDiasP.get(i));
			datosvi.lstEfePdotal.add(datosvi.lstEfeP.get(i));
		}

		// MINIS
		// MINI EDAD 5

		tablas.CargaValoresGarantizados(datosvi.claveMini5, datosvi.edadRealMenor,
				"M", "S");

		// Minis use the minor's real age with M and S, with one key per target age.
		for (int i = 0; i < datosvi.lstFacRescate.size(); i++) {
			datosvi.lstFacRescateMiniEdad5.add(datosvi.lstFacRescate.get(i));
			datosvi.lstFacSaldadoMiniEdad5.add(datosvi.lstFacSaldado.get(i));
			datosvi.lstAnosPminiEdad5.add(datosvi.lstAnosP.get(i));
			datosvi.lstDiasPminiEdad5.add(datosvi.lstDiasP.get(i));
			datosvi.lstEfePminiEdad5.add(datosvi.lstEfeP.get(i));
		}

		// MINI EDAD 11

		tablas.CargaValoresGarantizados(datosvi.claveMini11, datosvi.edadRealMenor,
				"M", "S");

		for (int i = 0; i < datosvi.lstFacRescate.size(); i++) {
			datosvi.lstFacRescateMiniEdad11.add(datosvi.lstFacRescate.get(i));
			datosvi.lstFacSaldadoMiniEdad11.add(datosvi.lstFacSaldado.get(i));
			datosvi.lstAnosPminiEdad11.add(datosvi.lstAnosP.get(i));
			datosvi.lstDiasPminiEdad11.add(datosvi.lstDiasP.get(i));
			datosvi.lstEfePminiEdad11.add(datosvi.lstEfeP.get(i));
		}

		// MINI EDAD 14

		tablas.CargaValoresGarantizados(datosvi.claveMini14, datosvi.edadRealMenor,
				"M", "S");

		for (int i = 0; i < datosvi.lstFacRescate.size(); i++) {
			datosvi.lstFacRescateMiniEdad14.add(datosvi.lstFacRescate.get(i));
			datosvi.lstFacSaldadoMiniEdad14.add(datosvi.lstFacSaldado.get(i));
			datosvi.lstAnosPminiEdad14.add(datosvi.lstAnosP.get(i));
			datosvi.lstDiasPminiEdad14.add(datosvi.lstDiasP.get(i));
			datosvi.lstEfePminiEdad14.add(datosvi.lstEfeP.get(i));
		}

		// MINI EDAD 16

		tablas.CargaValoresGarantizados(datosvi.claveMini16, datosvi.edadRealMenor,
				"M", "S");

		for (int i = 0; i < datosvi.lstFacRescate.size(); i++) {
			datosvi.lstFacRescateMiniEdad16.add(datosvi.lstFacRescate.get(i));
			datosvi.lstFacSaldadoMiniEdad16.add(datosvi.lstFacSaldado.get(i));
			datosvi.lstAnosPminiEdad16.add(datosvi.lstAnosP.get(i));
			datosvi.lstDiasPminiEdad16.add(datosvi.lstDiasP.get(i));
			datosvi.lstEfePminiEdad16.add(datosvi.lstEfeP.get(i));
		}

		// Si el plazo < 10 se dejan 0s en VG de Titular y Conyuge
		if (datosvi.plazoTitularEdu < 10) {
			// Under plazo 10 the buffer lists are replaced by plazoTitularEdu + 1 zeros, which
			// then feed both the holder copy and the spouse copy: plazo 8 gives 9 zero entries in
			// each.
			datosvi.lstFacRescate.clear();
			datosvi.lstFacSaldado.clear();
			datosvi.lstAnosP.clear();
			datosvi.lstDiasP.clear();
			datosvi.lstEfeP.clear();

			for (int i = 0; i < datosvi.plazoTitularEdu + 1; i++) {
				datosvi.lstFacRescate.add(0.0);
				datosvi.lstFacSaldado.add(0.0);
				datosvi.lstAnosP.add(0);
				datosvi.lstDiasP.add(0);
				datosvi.lstEfeP.add(0.0);
			}
		} else {
			// Holder factors are read at edadCalculoEdu with M and S.
			tablas.CargaValoresGarantizados(claveTitularEdu,
					datosvi.edadCalculoEdu, "M", "S");
		}

		for (int i = 0; i < datosvi.lstFacRescate.size(); i++) {
			datosvi.lstFacRescateTitularEdu.add(datosvi.lstFacRescate.get(i));
			datosvi.lstFacSaldadoTitularEdu.add(datosvi.lstFacSaldado.get(i));
			datosvi.lstAnosPtitularEdu.add(datosvi.lstAnosP.get(i));
			datosvi.lstDiasPtitularEdu.add(datosvi.lstDiasP.get(i));
			datosvi.lstEfePtitularEdu.add(datosvi.lstEfeP.get(i));
		}

		// The spouse set is read with the holder's key at the spouse's calculation age. Under
		// plazo 10 the spouse copy reuses the zeros instead.
		if (datosvi.plazoTitularEdu >= 10) {
			tablas.CargaValoresGarantizados(claveTitularEdu,
					datosvi.edadCalculoConyuge, "M", "S");
		}

		for (int i = 0; i < datosvi.lstFacRescate.size(); i++) {
			datosvi.lstFacRescateConyuge.add(datosvi.lstFacRescate.get(i));
			datosvi.lstFacSaldadoConyuge.add(datosvi.lstFacSaldado.get(i));
			datosvi.lstAnosPconyuge.add(datosvi.lstAnosP.get(i));
			datosvi.lstDiasPconyuge.add(datosvi.lstDiasP.get(i));
			datosvi.lstEfePconyuge.add(datosvi.lstEfeP.get(i));
		}

	}

	/**
	 * Empties every per-cover factor list that RecuperaValoresEdu appends to, so a repeated
	 * projection starts again at index 0 rather than growing the old lists.
	 */
	private void InicializaVectoresVG() {
		datosvi.lstFacRescateDotal.clear();
		datosvi.lstFacSaldadoDotal.clear();
		datosvi.lstAnosPdotal.clear();
		datosvi.lstDiasPdotal.clear();
		datosvi.lstEfePdotal.clear();
		// Datos del menor
		datosvi.lstFacRescateMiniEdad5.clear();
		datosvi.lstFacSaldadoMiniEdad5.clear();
		datosvi.lstAnosPminiEdad5.clear();
		datosvi.lstDiasPminiEdad5.clear();
		datosvi.lstEfePminiEdad5.clear();
		datosvi.lstFacRescateMiniEdad11.clear();
		datosvi.lstFacSaldadoMiniEdad11.clear();
		datosvi.lstAnosPminiEdad11.clear();
		datosvi.lstDiasPminiEdad11.clear();
		datosvi.lstEfePminiEdad11.clear();
		datosvi.lstFacRescateMiniEdad14.clear();
		datosvi.lstFacSaldadoMiniEdad14.clear();
		datosvi.lstAnosPminiEdad14.clear();
		datosvi.lstDiasPminiEdad14.clear();
		datosvi.lstEfePminiEdad14.clear();
		datosvi.lstFacRescateMiniEdad16.clear();
		datosvi.lstFacSaldadoMiniEdad16.clear();
		datosvi.lstAnosPminiEdad16.clear();
		datosvi.lstDiasPminiEdad16.clear();
		datosvi.lstEfePminiEdad16.clear();
		// Datos del Titular
		datosvi.lstFacRescateTitularEdu.clear();
		datosvi.lstFacSaldadoTitularEdu.clear();
		datosvi.lstAnosPtitularEdu.clear();
		datosvi.lstDiasPtitularEdu.clear();
		datosvi.lstEfePtitularEdu.clear();
		// Datos del Cónyuge
		datosvi.lstFacRescateConyuge.clear();
		datosvi.lstFacSaldadoConyuge.clear();
		datosvi.lstAnosPconyuge.clear();
		datosvi.lstDiasPconyuge.clear();
		datosvi.lstEfePconyuge.clear();
	}

}
