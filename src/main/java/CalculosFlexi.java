/*
 * Prices a flexible life policy and projects it month by month. Inputs are read from the shared
 * DatosVI instance, and results such as premiums, surrender values and investment funds are
 * written back to it. CalculaPrimas must run before ConstruyeCotizacion: it sets the base and
 * rider premiums, datosvi.banda, and the sexo and fuma fields that CargaParametros and Proyecta
 * later read. ConstruyeCotizacion loads cost and rate tables and then runs Proyecta, which steps
 * through every policy month to build reserves and three by six investment funds. When
 * datosvi.conMemoriaFlexi is set, it also writes the monthly detail as a CSV file in the user's
 * home folder.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Every intermediate value lives in an instance field of the single shared instance, so values
 * from one quote stay in place until the next call overwrites them.
 */
public class CalculosFlexi {

	/**
	 * Rate-table keys per coverage. Each is looked up by plan, currency, term and risk index
	 * through GenSubs.VlookUp4IntStr.
	 */
	String claveBAS;
	String claveEP;
	String clavePASI;
	String claveIMA;
	String claveDI;
	String claveTI;
	String claveEG;

	/**
	 * tarifaSH picks the base table variant: 1 rates by the insured's own sex and smoker status,
	 * any other value by "M" and "S". edad, sexo and fuma are scratch arguments reused across
	 * CargaTarifa calls, and Proyecta rates EG and GF with whatever sexo and fuma BuscaTarifas
	 * left behind.
	 */
	Integer tarifaSH, edad;
	String sexo, fuma;
	/**
	 * Rates per 1000 of sum insured, except tarifaEP, which is per 100 of the base premium plus
	 * the fixed charge.
	 */
	Double tarifaBAS, tarifaEP, tarifaPASI, tarifaIMA, tarifaDI, tarifaTI,
			tarifaEG, tarifaGF;
	Long tmpLong;
	/**
	 * Annual technical rate and its monthly equivalent, used to credit interest on the policy
	 * reserve.
	 */
	Double tasaTecnica, tasaTecnicaMensual;
	/**
	 * edadCan* is the age at which each rider stops. anoCan* is the 1-based policy year in which
	 * that age is reached.
	 */
	Integer edadQX, edadCanEP, edadCanPASI, edadCanIMA, edadCanDI, edadCanTI,
			edadCanEG, edadCanGF;
	Integer anoCanEP, anoCanPASI, anoCanIMA, anoCanDI, anoCanTI, anoCanEG,
			anoCanGF;
	/**
	 * Cost-of-insurance rates per 1000, indexed directly by attained age, so valid ages are 0 to
	 * 100.
	 */
	Double[] qxBAS = new Double[101];
	Double[] qxEP = new Double[101];
	Double[] qxPASI = new Double[101];
	/**
	 * Flat rates for the IMA, DI and TI riders. CargaParametros always sets them to 0, so those
	 * riders add no insurance cost.
	 */
	Double qxIMA, qxDI, qxTI;
	Double[] qxEG = new Double[101];
	Double[] qxGF = new Double[101];
	/**
	 * Administration rates: index 1 applies to policy months 1 to 12 and index 2 to later months.
	 * The ca* pairs do the same per rider and are zeroed in place once a rider lapses.
	 */
	Double costoAdmin1, costoAdmin2;
	Double caEP1, caEP2, caPASI1, caPASI2, caIMA1, caIMA2, caDI1, caDI2, caTI1,
			caTI2, caEG1, caEG2, caGF1, caGF2;
	/**
	 * Surrender-charge factors indexed by policy year, read only during the first 120 months.
	 */
	Double[] costoRescate = new Double[12];
	/**
	 * Monthly investment rates indexed [plan][tipo], derived from the annual rates in
	 * datosvi.tasaInvAnual.
	 */
	Double[][] tasaInv = new Double[3][6];
	/**
	 * Annual premiums per coverage that feed the projection. Proyecta overwrites the rider values
	 * as riders lapse or are re-rated, so CargaParametros must reload them before each projection.
	 */
	Double pmaBAS, pmaEP, pmaPASI, pmaIMA, pmaDI, pmaTI, pmaEG, pmaGF;
	/**
	 * Month-indexed arrays run from 1 to mesesSeguro; index 0 is allocated but never filled.
	 */
	Integer[] vecAno;
	Integer[] vecMes;
	Double[] recargoFijo;
	Double[] primaBAS;
	Double[] primaEG;
	Double[] primaGF;
	Double[] costoAdmin;
	Double[] costoSeguro;
	Double[] costoSeguroBAS;
	Double[] costoSeguroEP;
	Double[] costoSeguroPASI;
	Double[] costoSeguroIMA;
	Double[] costoSeguroDI;
	Double[] costoSeguroTI;
	Double[] costoSeguroEG;
	Double[] costoSeguroGF;

	/**
	 * Per-month interest credited on the reserve and the surrender charge deducted from it.
	 */
	Double[] intereses, castigo;
	Double[] reservaSinIntereses;
	Double[] reservaConIntereses;

	/**
	 * Per-month base-only administration cost, fund before insurance cost, and amount at risk.
	 */
	Double[] costoAdminBAS, fondoBase, seguroPuro;
	/**
	 * Investment arrays indexed [plan 0-2][tipo 0-5][month or year]. The monthly ones run to
	 * mesesSeguro and the annual ones to anosSeguro.
	 */
	Double[][][] aportacionTotal, rendimiento, rendimientoAcu,
			aportacionAnual, rendimientoAnual;

	String nombreArchivo, rutaUser;
	/**
	 * Set to true only when the previous CSV cannot be deleted. This suppresses writing the new
	 * one.
	 */
	Boolean errorArchivo;
	Path pathArchivo;
	/**
	 * CSV lines for the calculation detail: the header at index 0, then one line per month, each
	 * already ending in "\n".
	 */
	List<String> renMemoria = new ArrayList<String>();
	String txtMemoria;

	/**
	 * Created eagerly when the class loads, so getInstance always returns this same object.
	 */
	private static CalculosFlexi calculosFlexi = new CalculosFlexi();

	private CalculosFlexi() {
	};

	public static CalculosFlexi getInstance() {
		return calculosFlexi;
	}

	/**
	 * Instances shared through their own getInstance methods. DatosVI carries every input and
	 * receives every result.
	 */
	private DatosVI datosvi = DatosVI.getInstance();
	private GenSubs genSubs = GenSubs.getInstance();
	private Tablas tablas = Tablas.getInstance();

	/**
	 * Computes each coverage's annual premium into datosvi. Rates are per 1000 of sum insured, so
	 * sumaBAS 500000 at tarifaBAS 2.0 gives primaBAS 1000. An unselected coverage has both its sum
	 * and premium set to 0, which keeps the later cost formulas at zero.
	 */
	public void CalculaPrimas() {
		// Must come before BuscaTarifas, because DeterminaEdadSexoTablasBAS reads the band limits
		// it loads.
		TarifasConstantes();
		BuscaTarifas();

		// Primas
		datosvi.recargoFijo = genSubs.VlookUp2IntInt(
				datosvi.idPlanSel, datosvi.idMonedaSel,
				datosvi.lstIdPlanSumaMin, datosvi.lstIdMonedaSumaMin,
				datosvi.lstRecFijo);
		// Computed before the rider blocks, because EP uses primaBAS as its sum insured.
		datosvi.primaBAS = datosvi.sumaBAS * tarifaBAS / 1000;

		if (datosvi.selPASI) {
			datosvi.primaPASI = datosvi.sumaPASI * tarifaPASI / 1000;
		} else {
			datosvi.primaPASI = 0D;
			datosvi.sumaPASI = 0;
		}

		// IMA, DI and TI are handled as alternatives. Each selected block zeroes the other two's
		// sums and premiums, and later blocks run after earlier ones, so their zeroing wins.
		if (datosvi.selIMA) {
			datosvi.primaIMA = datosvi.sumaIMA * tarifaIMA / 1000;
			datosvi.sumaDI = 0;
			datosvi.primaDI = 0D;
			datosvi.sumaTI = 0;
			datosvi.primaTI = 0D;
		} else {
			datosvi.sumaIMA = 0;
			datosvi.primaIMA = 0D;
		}

		// If IMA was also selected, sumaDI is already 0 here, so primaDI comes out 0 as well.
		if (datosvi.selDI) {
			datosvi.primaDI = datosvi.sumaDI * tarifaDI / 1000;
			datosvi.sumaIMA = 0;
			datosvi.primaIMA = 0D;
			datosvi.sumaTI = 0;
			datosvi.primaTI = 0D;
		} else {
			datosvi.primaDI = 0D;
			datosvi.sumaDI = 0;
		}

		if (datosvi.selTI) {
			datosvi.primaTI = datosvi.sumaTI * tarifaTI / 1000;
			datosvi.sumaDI = 0;
			datosvi.primaDI = 0D;
			datosvi.sumaIMA = 0;
			datosvi.primaIMA = 0D;
		} else {
			datosvi.primaTI = 0D;
			datosvi.sumaTI = 0;
		}
		if (datosvi.selEG) {
			datosvi.primaEG = datosvi.sumaEG * tarifaEG / 1000;
		} else {
			datosvi.primaEG = 0D;
			datosvi.sumaEG = 0;
		}
		if (datosvi.selGF) {
			datosvi.primaGF = datosvi.sumaGF * tarifaGF / 1000;
		} else {
			datosvi.primaGF = 0D;
			datosvi.sumaGF = 0;
		}
		// The EP sum is the base premium plus the fixed charge. The premium is a percentage of it,
		// rounded to cents: sumaEP 1234.56 at tarifaEP 3.0 gives 37.0368, then Math.round(3703.68)
		// is 3704, stored as 37.04.
		if (datosvi.selEP) {
			datosvi.sumaEP = datosvi.primaBAS + datosvi.recargoFijo;
			datosvi.primaEP = datosvi.sumaEP * tarifaEP / 100;
			tmpLong = Math.round(datosvi.primaEP * 100);
			datosvi.primaEP = tmpLong.doubleValue();
			datosvi.primaEP = datosvi.primaEP / 100;
		} else {
			datosvi.sumaEP = 0D;
			datosvi.primaEP = 0D;
		}

	}

	/**
	 * Looks up each coverage's table key and the sex/smoker variant flag, then loads the rates.
	 * The base rate uses the age, band, sex and smoker values from DeterminaEdadSexoTablasBAS,
	 * while the riders use the real age and band 0.
	 */
	private void BuscaTarifas() {
		claveBAS = genSubs.VlookUp4IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, datosvi.indexRiesgo,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstRiesgoClaves,
				datosvi.lstClavesBAS);
		claveEP = genSubs.VlookUp4IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, datosvi.indexRiesgo,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstRiesgoClaves,
				datosvi.lstClavesEP);
		clavePASI = genSubs.VlookUp4IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, datosvi.indexRiesgo,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstRiesgoClaves,
				datosvi.lstClavesPASI);
		claveEG = genSubs.VlookUp4IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, datosvi.indexRiesgo,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstRiesgoClaves,
				datosvi.lstClavesEG);
		tarifaSH = genSubs.VlookUp4IntInt(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, datosvi.indexRiesgo,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstRiesgoClaves,
				datosvi.lstTarifaSH);

		// tarifaSH must be set before this call, because DeterminaEdadSexoTablasBAS branches on
		// it.
		String clave = claveBAS;
		DeterminaEdadSexoTablasBAS();
		tarifaBAS = tablas.CargaTarifa(clave, edad, datosvi.banda, sexo, fuma);

		// A key of "NA" means the plan has no EP table, so the rate is 0 even when EP is selected.
		if (claveEP.equals("NA") || !datosvi.selEP) {
			tarifaEP = 0D;
		} else {
			clave = claveEP;
			edad = datosvi.edadReal;
			sexo = datosvi.sexo;
			fuma = datosvi.fuma;
			tarifaEP = tablas.CargaTarifa(clave, edad, 0, sexo, fuma);
		}

		clave = clavePASI;
		edad = datosvi.edadReal;
		sexo = datosvi.sexo;
		fuma = datosvi.fuma;
		if (!datosvi.selPASI) {
			tarifaPASI = 0D;
		} else {
			tarifaPASI = tablas.CargaTarifa(clave, edad, 0, sexo, fuma);
		}

		clave = claveEG;
		edad = datosvi.edadReal;
		if (!datosvi.selEG) {
			tarifaGF = 0D;
		} else {
			sexo = datosvi.sexo;
			fuma = datosvi.fuma;
			tarifaEG = tablas.CargaTarifa(clave, edad, 0, sexo, fuma);
		}

		if (!datosvi.selGF) {
			tarifaGF = 0D;
		} else {
			// The GF rate always comes from this fixed key, not from a plan lookup.
			clave = "NGF01F";
			sexo = datosvi.sexo;
			fuma = datosvi.fuma;
			edad = datosvi.edadReal;
			tarifaGF = tablas.CargaTarifa(clave, edad, 0, sexo, fuma);
		}

	}

	/**
	 * Loads the fixed IMA, DI and TI rates and refills the base band limits. Clearing first keeps
	 * the list at exactly three entries across repeated calls.
	 */
	private void TarifasConstantes() {
		tarifaIMA = 1.24;
		tarifaDI = 1.64;
		tarifaTI = 2.19;
		datosvi.lstBandaFlexi.clear();
		datosvi.lstBandaFlexi.add(499999);
		datosvi.lstBandaFlexi.add(999999);
		datosvi.lstBandaFlexi.add(1499999);
	}

	/**
	 * Sets the age, band, sex and smoker values used for the base rate, and stores the band in
	 * datosvi for the administration-cost lookup.
	 */
	private void DeterminaEdadSexoTablasBAS() {
		// Edad
		if (datosvi.plazoSel >= 50) {
			edad = datosvi.edadReal;
		} else if (datosvi.indexRiesgo == 1) {
			edad = datosvi.edadReal;
		} else {
			edad = datosvi.edadCalculo;
		}

		// banda
		if (datosvi.idPlanSel == 31) {
			datosvi.banda = 0;
		} else if (datosvi.indexRiesgo == 1) {
			datosvi.banda = 4;
		} else if (datosvi.sumaBAS <= datosvi.lstBandaFlexi.get(0)) {
			datosvi.banda = 0;
		} else if (datosvi.sumaBAS <= datosvi.lstBandaFlexi.get(1)) {
			datosvi.banda = 1;
		} else if (datosvi.sumaBAS <= datosvi.lstBandaFlexi.get(2)) {
			datosvi.banda = 2;
		} else {
			datosvi.banda = 3;
		}

		// Tabla sexo y fumador
		if (tarifaSH == 1) {
			// estándar
			sexo = datosvi.sexo;
			fuma = datosvi.fuma;
			edad = datosvi.edadReal;
		} else {
			// estándar hombre, standard smoker
			sexo = "M";
			fuma = "S";
		}
	}

	/**
	 * Needs CalculaPrimas to have run first, since CargaParametros reads the premiums, the fixed
	 * charge and datosvi.banda from it.
	 */
	public void ConstruyeCotizacion() {
		CargaParametros();
		Proyecta();
	}

	/**
	 * Loads the plan's cost and mortality parameters, the rider end years, the investment rates
	 * and the starting annual premiums. Because it resets every rider premium and ca* rate, each
	 * projection starts from the same values even though Proyecta zeroes them in place.
	 */
	private void CargaParametros() {
		claveBAS = genSubs.VlookUp4IntStr(datosvi.idPlanSel,
				datosvi.idMonedaSel, datosvi.plazoSel, datosvi.indexRiesgo,
				datosvi.lstIdPlanClaves, datosvi.lstIdMonedaClaves,
				datosvi.lstPlazoClaves, datosvi.lstRiesgoClaves,
				datosvi.lstClavesBAS);

		// Plan 31 carries no riders. All rider rates, costs and end values are zeroed, and base
		// costs are read at edadCalculo with band 0 and the fixed "M"/"S" variant.
		if (datosvi.idPlanSel == 31) {
			datosvi.recFijoMensual = 350D;
			costoAdmin1 = tablas.CargaCostoAdmFlexi(claveBAS,
					datosvi.edadCalculo, "BAS", 0, 1, "M", "S");
			costoAdmin2 = tablas.CargaCostoAdmFlexi(claveBAS,
					datosvi.edadCalculo, "BAS", 0, 2, "M", "S");
			edadQX = datosvi.edadCalculo;
			edadCanEP = 0;
			edadCanPASI = 0;
			edadCanIMA = 0;
			edadCanDI = 0;
			edadCanTI = 0;
			edadCanEG = 0;
			anoCanEP = 0;
			anoCanPASI = 0;
			anoCanIMA = 0;
			anoCanDI = 0;
			anoCanTI = 0;
			anoCanEG = 0;
			anoCanGF = 0;
			// The ages loop below fills only the rider arrays, because on this plan only the base
			// coverage has cost-of-insurance rates.
			qxBAS = tablas.CargaCoiFlexi(31, "BAS", 1, datosvi.sexo,
					datosvi.fuma);
			for (int i = 0; i < 101; i++) {
				qxEP[i] = 0D;
				qxPASI[i] = 0D;
				qxEG[i] = 0D;
				qxGF[i] = 0D;
			}
			qxIMA = 0D;
			qxDI = 0D;
			qxTI = 0D;
			caEP1 = 0D;
			caEP2 = 0D;
			caPASI1 = 0D;
			caPASI2 = 0D;
			caIMA1 = 0D;
			caIMA2 = 0D;
			caDI1 = 0D;
			caDI2 = 0D;
			caTI1 = 0D;
			caTI2 = 0D;
			caEG1 = 0D;
			caEG2 = 0D;
			caGF1 = 0D;
			caGF2 = 0D;
		} else {
			datosvi.recFijoMensual = 75D;
			costoAdmin1 = tablas.CargaCostoAdmFlexi(claveBAS,
					datosvi.edadReal, "BAS", datosvi.banda, 1, datosvi.sexo,
					datosvi.fuma);
			costoAdmin2 = tablas.CargaCostoAdmFlexi(claveBAS,
					datosvi.edadReal, "BAS", datosvi.banda, 2, datosvi.sexo,
					datosvi.fuma);
			edadQX = datosvi.edadReal;
			// The GF lookup uses term 0 instead of plazoSel, so its end age does not depend on the
			// chosen term.
			edadCanEP = genSubs.VlookUp2IntStrInt(datosvi.idPlanSel,
					datosvi.plazoSel, "EP", datosvi.lstIdPlanEdad,
					datosvi.lstPlazoEdad, datosvi.lstIdBeneficio,
					datosvi.lstEdadCan);
			edadCanPASI = genSubs.VlookUp2IntStrInt(
					datosvi.idPlanSel, datosvi.plazoSel, "PASI",
					datosvi.lstIdPlanEdad, datosvi.lstPlazoEdad,
					datosvi.lstIdBeneficio, datosvi.lstEdadCan);
			edadCanIMA = genSubs.VlookUp2IntStrInt(
					datosvi.idPlanSel, datosvi.plazoSel, "IMA",
					datosvi.lstIdPlanEdad, datosvi.lstPlazoEdad,
					datosvi.lstIdBeneficio, datosvi.lstEdadCan);
			edadCanDI = genSubs.VlookUp2IntStrInt(datosvi.idPlanSel,
					datosvi.plazoSel, "DI", datosvi.lstIdPlanEdad,
					datosvi.lstPlazoEdad, datosvi.lstIdBeneficio,
					datosvi.lstEdadCan);
			edadCanTI = genSubs.VlookUp2IntStrInt(datosvi.idPlanSel,
					datosvi.plazoSel, "TI", datosvi.lstIdPlanEdad,
					datosvi.lstPlazoEdad, datosvi.lstIdBeneficio,
					datosvi.lstEdadCan);
			edadCanEG = genSubs.VlookUp2IntStrInt(datosvi.idPlanSel,
					datosvi.plazoSel, "EG", datosvi.lstIdPlanEdad,
					datosvi.lstPlazoEdad, datosvi.lstIdBeneficio,
					datosvi.lstEdadCan);
			edadCanGF = genSubs.VlookUp2IntStrInt(datosvi.idPlanSel,
					0, "GF", datosvi.lstIdPlanEdad, datosvi.lstPlazoEdad,
					datosvi.lstIdBeneficio, datosvi.lstEdadCan);
			// anoCan is the policy year in which the end age is reached. Real age 40 with
			// edadCanEP 65 gives year 26; the insured is 65 throughout that year.
			anoCanEP = edadCanEP - datosvi.edadReal + 1;
			anoCanPASI = edadCanPASI - datosvi.edadReal + 1;
			anoCanIMA = edadCanIMA - datosvi.edadReal + 1;
			anoCanDI = edadCanDI - datosvi.edadReal + 1;
			anoCanTI = edadCanTI - datosvi.edadReal + 1;
			anoCanEG = edadCanEG - datosvi.edadReal + 1;
			anoCanGF = edadCanGF - datosvi.edadReal + 1;
			qxBAS = tablas.CargaCoiFlexi(32, "BAS", datosvi.indexRiesgo + 1,
					datosvi.sexo, datosvi.fuma);
			qxEP = tablas.CargaCoiFlexi(32, "EP", 0, datosvi.sexo,
					datosvi.fuma);
			qxPASI = tablas.CargaCoiFlexi(32, "PASI", 0, datosvi.sexo,
					datosvi.fuma);
			qxEG = tablas.CargaCoiFlexi(32, "EG", 0, datosvi.sexo,
					datosvi.fuma);
			qxGF = tablas.CargaCoiFlexi(32, "GF", 0, datosvi.sexo,
					datosvi.fuma);
			qxIMA = 0D;
			qxDI = 0D;
			qxTI = 0D;
			caEP1 = 0D;
			caEP2 = 0D;
			if (datosvi.selEP) {
				caEP1 = tablas.CargaCostoAdmFlexi(claveBAS,
						datosvi.edadReal, "EP", 0, 1, datosvi.sexo,
						datosvi.fuma);
				caEP2 = tablas.CargaCostoAdmFlexi(claveBAS,
						datosvi.edadReal, "EP", 0, 2, datosvi.sexo,
						datosvi.fuma);
			}
			caPASI1 = 0D;
			caPASI2 = 0D;
			if (datosvi.selPASI) {
				caPASI1 = tablas.CargaCostoAdmFlexi(claveBAS,
						datosvi.edadReal, "PASI", 0, 1, datosvi.sexo,
						datosvi.fuma);
				caPASI2 = tablas.CargaCostoAdmFlexi(claveBAS,
						datosvi.edadReal, "PASI", 0, 2, datosvi.sexo,
						datosvi.fuma);
			}
			// IMA, DI and TI use fixed administration rates that are the same in and after the
			// first year.
			caIMA1 = 0.1;
			caIMA2 = 0.1;
			caDI1 = 0.14;
			caDI2 = 0.14;
			caTI1 = 0.18;
			caTI2 = 0.18;
			caEG1 = 0D;
			caEG2 = 0D;
			if (datosvi.selEG) {
				caEG1 = tablas.CargaCostoAdmFlexi(claveBAS,
						datosvi.edadReal, "EG", 0, 1, datosvi.sexo,
						datosvi.fuma);
				caEG2 = tablas.CargaCostoAdmFlexi(claveBAS,
						datosvi.edadReal, "EG", 0, 2, datosvi.sexo,
						datosvi.fuma);
			}
			// GF administration uses the fixed key "NUVA00" and applies the same rate in every
			// year.
			caGF1 = tablas.CargaCostoAdmFlexi("NUVA00", datosvi.edadReal,
					"GF", 0, 0, datosvi.sexo, datosvi.fuma);
			caGF2 = caGF1;
		}

		costoRescate = tablas.CargaCostoRescateFlexi();
		datosvi.tasaInvAnual = tablas.CargaTasasFlexi();
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 6; j++) {
				// Converts each annual rate to the equivalent monthly rate as (1 + r)^(1/12) - 1.
				// For example, 4.5% a year becomes about 0.0036748 a month.
				tasaInv[i][j] = Math.pow(1 + datosvi.tasaInvAnual[i][j], .08333333333333333) - 1;
			}
		}

		tasaTecnica = 0.045;
		tasaTecnicaMensual = Math.pow(1 + tasaTecnica, .08333333333333333) - 1;

		// The base annual premium includes the annual fixed charge, which therefore passes through
		// the same recargo and installment split in Proyecta.
		pmaBAS = datosvi.primaBAS + datosvi.recargoFijo;
		pmaEP = datosvi.primaEP;
		pmaPASI = datosvi.primaPASI;
		pmaIMA = datosvi.primaIMA;
		pmaDI = datosvi.primaDI;
		pmaTI = datosvi.primaTI;
		pmaEG = datosvi.primaEG;
		pmaGF = datosvi.primaGF;
	}

	/**
	 * Runs the month-by-month projection. Each month it sets the installment premium,
	 * administration and insurance costs, the interest-bearing reserve, the surrender value and
	 * the investment funds. Annual totals and running sums follow, and the CSV detail is written
	 * last.
	 */
	private void Proyecta() {
		Integer idMes = 0;
		Integer flag = 0;

		Integer auxMod;
		// auxMod is the number of months between installments, so premiums fall on months where (i
		// - 1) % auxMod is 0: with 6, that is months 1, 7, 13 and so on.
		if (datosvi.indexFormaPago == 0) {
			// Anual
			auxMod = 12;
		} else if (datosvi.indexFormaPago == 1) {
			// Semestral
			auxMod = 6;
		} else if (datosvi.indexFormaPago == 2) {
			// Trimestral
			auxMod = 3;
		} else {
			// Mensual
			auxMod = 1;
		}
		// A term of 65 means coverage to age 65, so a 40-year-old gets 25 years and 300 months.
		if (datosvi.plazoSel == 65) {
			datosvi.anosSeguro = 65 - datosvi.edadReal;
		} else {
			datosvi.anosSeguro = datosvi.plazoSel;
		}
		datosvi.mesesSeguro = datosvi.anosSeguro * 12;

		// Every array gets one extra slot so months and years can be indexed from 1.
		vecAno = new Integer[datosvi.mesesSeguro + 1];
		vecMes = new Integer[datosvi.mesesSeguro + 1];
		datosvi.primaFlexi = new Double[datosvi.mesesSeguro + 1];
		recargoFijo = new Double[datosvi.mesesSeguro + 1];
		primaBAS = new Double[datosvi.mesesSeguro + 1];
		primaEG = new Double[datosvi.mesesSeguro + 1];
		primaGF = new Double[datosvi.mesesSeguro + 1];
		costoAdmin = new Double[datosvi.mesesSeguro + 1];
		costoSeguro = new Double[datosvi.mesesSeguro + 1];
		costoSeguroBAS = new Double[datosvi.mesesSeguro + 1];
		costoSeguroEP = new Double[datosvi.mesesSeguro + 1];
		costoSeguroPASI = new Double[datosvi.mesesSeguro + 1];
		costoSeguroIMA = new Double[datosvi.mesesSeguro + 1];
		costoSeguroDI = new Double[datosvi.mesesSeguro + 1];
		costoSeguroTI = new Double[datosvi.mesesSeguro + 1];
		costoSeguroEG = new Double[datosvi.mesesSeguro + 1];
		costoSeguroGF = new Double[datosvi.mesesSeguro + 1];

		intereses = new Double[datosvi.mesesSeguro + 1];
		castigo = new Double[datosvi.mesesSeguro + 1];
		datosvi.rescateFlexi = new Double[datosvi.mesesSeguro + 1];
		reservaSinIntereses = new Double[datosvi.mesesSeguro + 1];
		reservaConIntereses = new Double[datosvi.mesesSeguro + 1];

		costoAdminBAS = new Double[datosvi.mesesSeguro + 1];
		fondoBase = new Double[datosvi.mesesSeguro + 1];
		seguroPuro = new Double[datosvi.mesesSeguro + 1];
		aportacionTotal = new Double[3][6][datosvi.mesesSeguro + 1];
		rendimiento = new Double[3][6][datosvi.mesesSeguro + 1];
		datosvi.fondo = new Double[3][6][datosvi.mesesSeguro + 1];
		rendimientoAcu = new Double[3][6][datosvi.mesesSeguro + 1];
		aportacionAnual = new Double[3][6][datosvi.anosSeguro + 1];
		rendimientoAnual = new Double[3][6][datosvi.anosSeguro + 1];
		datosvi.aportacionAnualAcum = new Double[3][6][datosvi.anosSeguro + 1];
		datosvi.rendimientoAnualAcum = new Double[3][6][datosvi.anosSeguro + 1];

		// Inicializar en 0D
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 6; j++) {
				for (int k = 0; k < datosvi.mesesSeguro + 1; k++) {
					aportacionTotal[i][j][k] = 0D;
					datosvi.fondo[i][j][k] = 0D;
					rendimientoAcu[i][j][k] = 0D;
				}
			}
		}
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 6; j++) {
				for (int k = 0; k < datosvi.anosSeguro + 1; k++) {
					aportacionAnual[i][j][k] = 0D;
					rendimientoAnual[i][j][k] = 0D;
					datosvi.aportacionAnualAcum[i][j][k] = 0D;
					datosvi.rendimientoAnualAcum[i][j][k] = 0D;
				}
			}
		}

		Double primaTotalAno, recargoAnual, saEP;
		// Starts one below the real age because it is incremented at month 1. Policy year 1
		// therefore runs at edadReal, year 2 at edadReal + 1, and so on.
		Integer edadActual = datosvi.edadReal - 1;
		Integer anoActual = 0;
		for (int i = 1; i <= datosvi.mesesSeguro; i++) {

			vecAno[i] = (i - 1) / 12 + 1;
			idMes = idMes + 1;
			if (idMes > 12)
				idMes = 1;
			vecMes[i] = idMes;

			if ((i - 1) % 12 == 0) {
				edadActual = edadActual + 1;
				anoActual = anoActual + 1;
			}
			// Rider premiums and rates are fields, so once set to 0 at a rider's end year they
			// stay 0 for every later month.
			if ((i - 1) % auxMod == 0) {
				if (datosvi.idPlanSel == 32) {
					// 12 * anoCan - 11 is the first month of the end year: anoCan 26 gives month
					// 301.
					if (i >= 12 * anoCanEP - 11)
						pmaEP = 0D;
					if (i >= 12 * anoCanPASI - 11)
						pmaPASI = 0D;
					if (i >= 12 * anoCanIMA - 11)
						pmaIMA = 0D;
					if (i >= 12 * anoCanDI - 11)
						pmaDI = 0D;
					if (i >= 12 * anoCanTI - 11)
						pmaTI = 0D;
					if (i >= 12 * anoCanEG - 11) {
						pmaEG = 0D;
					} else {
						// EG and GF are re-rated at the current age on every installment, using
						// the sexo and fuma left by BuscaTarifas.
						tarifaEG = tablas.CargaTarifa(claveEG,
								edadActual, 0, sexo, fuma);
						pmaEG = datosvi.sumaEG * tarifaEG / 1000;
					}
					primaEG[i] = pmaEG;
					if (i >= 12 * anoCanGF - 11) {
						pmaGF = 0D;
					} else {
						tarifaGF = tablas.CargaTarifa("NGF01F", edadActual, 0,
								sexo, fuma);
						pmaGF = datosvi.sumaGF * tarifaGF / 1000;
					}
					primaGF[i] = pmaGF;
				} else {
					// Plans other than 32 carry only the base premium in the projection.
					pmaEP = 0D;
					pmaPASI = 0D;
					pmaIMA = 0D;
					pmaDI = 0D;
					pmaTI = 0D;
					pmaEG = 0D;
					pmaGF = 0D;
					primaEG[i] = pmaEG;
					primaGF[i] = pmaGF;
				}

				primaTotalAno = pmaBAS + pmaEP + pmaPASI + pmaIMA + pmaDI
						+ pmaTI + pmaEG + pmaGF;
				// The recargo is charged on the whole annual premium but added only to the base
				// installment. For example, 12000 a year at tasaRecargo 0.05 with numPagos 2 gives
				// (12000 + 600) / 2 = 6300 per installment.
				recargoAnual = datosvi.tasaRecargo * primaTotalAno;
				datosvi.primaFlexi[i] = (primaTotalAno + recargoAnual)
						/ datosvi.numPagos;
				primaBAS[i] = (pmaBAS + recargoAnual) / datosvi.numPagos;

				if (i == 301) {
					flag = 1;
				}
				saEP = pmaBAS;

			} else {
				datosvi.primaFlexi[i] = 0D;
				primaBAS[i] = 0D;
				primaEG[i] = 0D;
				primaGF[i] = 0D;
			}

			// Plan 31 spreads the annual fixed charge evenly over 12 months; other plans deduct
			// recFijoMensual every month.
			if (datosvi.idPlanSel == 31) {
				recargoFijo[i] = (double) datosvi.recargoFijo / 12;
			} else {
				recargoFijo[i] = datosvi.recFijoMensual;
			}
			if (datosvi.idPlanSel == 32) {
				if (i >= 12 * anoCanEP - 11) {
					caEP1 = 0D;
					caEP2 = 0D;
				}
				if (i >= 12 * anoCanPASI - 11) {
					caPASI1 = 0D;
					caPASI2 = 0D;
				}
				if (i >= 12 * anoCanIMA - 11) {
					caIMA1 = 0D;
					caIMA2 = 0D;
				}
				if (i >= 12 * anoCanDI - 11) {
					caDI1 = 0D;
					caDI2 = 0D;
				}
				if (i >= 12 * anoCanTI - 11) {
					caTI1 = 0D;
					caTI2 = 0D;
				}
				if (i >= 12 * anoCanEG - 11) {
					caEG1 = 0D;
					caEG2 = 0D;
				}
				if (i >= 12 * anoCanGF - 11) {
					caGF1 = 0D;
					caGF2 = 0D;
				}
			} else {
				caEP1 = 0D;
				caEP2 = 0D;
				caPASI1 = 0D;
				caPASI2 = 0D;
				caIMA1 = 0D;
				caIMA2 = 0D;
				caDI1 = 0D;
				caDI2 = 0D;
				caTI1 = 0D;
				caTI2 = 0D;
				caEG1 = 0D;
				caEG2 = 0D;
				caGF1 = 0D;
				caGF2 = 0D;
			}

			// Costo admin
			if (i <= 12) {
				costoAdminBAS[i] = costoAdmin1 * datosvi.sumaBAS / 1000;
				costoAdmin[i] = costoAdmin1 * datosvi.sumaBAS / 1000;
				costoAdmin[i] = costoAdmin[i] + caEP1 * datosvi.sumaEP / 100;
				costoAdmin[i] = costoAdmin[i] + caPASI1 * datosvi.sumaPASI
						/ 1000;
				costoAdmin[i] = costoAdmin[i] + caIMA1 * datosvi.sumaIMA / 1000;
				costoAdmin[i] = costoAdmin[i] + caDI1 * datosvi.sumaDI / 1000;
				costoAdmin[i] = costoAdmin[i] + caTI1 * datosvi.sumaTI / 1000;
				costoAdmin[i] = costoAdmin[i] + caEG1 * datosvi.sumaEG / 1000;
				costoAdmin[i] = costoAdmin[i] + caGF1 * datosvi.sumaGF / 1000;
			} else {
				costoAdminBAS[i] = costoAdmin2 * datosvi.sumaBAS / 1000;
				costoAdmin[i] = costoAdmin2 * datosvi.sumaBAS / 1000;
				costoAdmin[i] = costoAdmin[i] + caEP2 * datosvi.sumaEP / 100;
				costoAdmin[i] = costoAdmin[i] + caPASI2 * datosvi.sumaPASI
						/ 1000;
				costoAdmin[i] = costoAdmin[i] + caIMA2 * datosvi.sumaIMA / 1000;
				costoAdmin[i] = costoAdmin[i] + caDI2 * datosvi.sumaDI / 1000;
				costoAdmin[i] = costoAdmin[i] + caTI2 * datosvi.sumaTI / 1000;
				costoAdmin[i] = costoAdmin[i] + caEG2 * datosvi.sumaEG / 1000;
				costoAdmin[i] = costoAdmin[i] + caGF2 * datosvi.sumaGF / 1000;
			}

			// Costo seguro
			costoSeguroEP[i] = 0D;
			costoSeguroPASI[i] = 0D;
			costoSeguroIMA[i] = 0D;
			costoSeguroDI[i] = 0D;
			costoSeguroTI[i] = 0D;
			costoSeguroEG[i] = 0D;
			costoSeguroGF[i] = 0D;
			// Rider insurance costs apply only on plan 32. The EP cost is based on this month's
			// base installment plus the fixed charge, so it is zero in months without a payment.
			if (datosvi.idPlanSel == 32) {
				if (datosvi.selEP)
					costoSeguroEP[i] = qxEP[edadActual] * (primaBAS[i] + recargoFijo[i]) / 100;
				if (datosvi.selPASI)
					costoSeguroPASI[i] = qxPASI[edadActual] * datosvi.sumaPASI
							/ 1000;
				if (datosvi.selIMA)
					costoSeguroIMA[i] = qxIMA * datosvi.sumaIMA / 1000;
				if (datosvi.selDI)
					costoSeguroDI[i] = qxDI * datosvi.sumaDI / 1000;
				if (datosvi.selTI)
					costoSeguroTI[i] = qxTI * datosvi.sumaTI / 1000;
				if (datosvi.selEG)
					costoSeguroEG[i] = qxEG[edadActual] * datosvi.sumaEG / 1000;
				if (datosvi.selGF)
					costoSeguroGF[i] = qxGF[edadActual] * datosvi.sumaGF / 1000;
			}

			// Month 1 has no previous reserve. In later months the reserve carried forward with
			// interest is added to this month's net premium.
			if (i == 1) {
				if (datosvi.idPlanSel == 32) {
					fondoBase[i] = datosvi.primaFlexi[i] - costoAdmin[i]
							- recargoFijo[i];
				} else {
					fondoBase[i] = primaBAS[i] - costoAdminBAS[i]
							- recargoFijo[i];
				}
			} else {
				if (datosvi.idPlanSel == 32) {
					fondoBase[i] = datosvi.primaFlexi[i] - costoAdmin[i]
							- recargoFijo[i] + reservaConIntereses[i - 1];
				} else {
					fondoBase[i] = primaBAS[i] - costoAdminBAS[i]
							- recargoFijo[i] + reservaConIntereses[i - 1];
				}
			}

			// On plan 32 the amount at risk is the sum insured less the fund, so a growing fund
			// lowers the base insurance cost; other plans charge on the full sum.
			if (datosvi.idPlanSel == 32) {
				seguroPuro[i] = datosvi.sumaBAS - fondoBase[i];
			} else {
				seguroPuro[i] = datosvi.sumaBAS * 1D;
			}
			costoSeguroBAS[i] = qxBAS[edadActual] * seguroPuro[i] / 1000;

			// Only base, EG and GF insurance costs are deducted from the reserve. The EP, PASI,
			// IMA, DI and TI costs are computed but left out of this total.
			if (datosvi.idPlanSel == 32) {
				costoSeguro[i] = costoSeguroBAS[i] + costoSeguroEG[i]
						+ costoSeguroGF[i];
			} else {
				costoSeguro[i] = costoSeguroBAS[i];
			}
			if (i == 1) {
				if (datosvi.idPlanSel == 32) {
					reservaSinIntereses[i] = datosvi.primaFlexi[i]
							- costoAdmin[i] - recargoFijo[i] - costoSeguro[i];
				} else {
					reservaSinIntereses[i] = primaBAS[i] - costoAdminBAS[i]
							- recargoFijo[i] - costoSeguro[i];
				}
			} else {
				if (datosvi.idPlanSel == 32) {
					reservaSinIntereses[i] = datosvi.primaFlexi[i]
							- costoAdmin[i] - recargoFijo[i]
							+ reservaConIntereses[i - 1] - costoSeguro[i];
				} else {
					reservaSinIntereses[i] = primaBAS[i] - costoAdminBAS[i]
							- recargoFijo[i] + reservaConIntereses[i - 1]
							- costoSeguro[i];
				}
			}
			// Interest is credited at the monthly technical rate on the reserve after costs: 10000
			// earns about 36.75.
			intereses[i] = reservaSinIntereses[i] * tasaTecnicaMensual;
			reservaConIntereses[i] = reservaSinIntereses[i] + intereses[i];

			double factorCastigo;
			// Surrender charges apply only in the first 120 months, by policy year. After that the
			// surrender value equals the full reserve.
			if (i > 120) {
				factorCastigo = 0D;
			} else {
				factorCastigo = costoRescate[anoActual];
			}
			castigo[i] = reservaConIntereses[i] * factorCastigo;
			datosvi.rescateFlexi[i] = reservaConIntereses[i] - castigo[i];
			// Aportaciones, rendimiento y fondo mensual por plan y tipo
			Integer mes = i;
			Integer planIni = 0;
			Integer planFin = 2;
			// Each plan and type fund receives Aportacion[..][0] in month 1 only. After that, [1]
			// is added every month, [2] in months 4, 7, 10 and so on, and [3] in months 13, 25 and
			// so on.
			for (int plan = planIni; plan < planFin + 1; plan++) {
				for (int tipo = 0; tipo < 6; tipo++) {
					if (mes == 1) {
						aportacionTotal[plan][tipo][mes] = datosvi.Aportacion[plan][tipo][0];
					} else {
						aportacionTotal[plan][tipo][mes] = aportacionTotal[plan][tipo][mes]
								+ datosvi.Aportacion[plan][tipo][1];
						if ((mes - 1) % 3 == 0) {
							aportacionTotal[plan][tipo][mes] = aportacionTotal[plan][tipo][mes]
									+ datosvi.Aportacion[plan][tipo][2];
						}
						if ((mes - 1) % 12 == 0) {
							aportacionTotal[plan][tipo][mes] = aportacionTotal[plan][tipo][mes]
									+ datosvi.Aportacion[plan][tipo][3];
						}
					}

					if (mes == 1) {
						rendimiento[plan][tipo][mes] = aportacionTotal[plan][tipo][mes]
								* tasaInv[plan][tipo];
						datosvi.fondo[plan][tipo][mes] = aportacionTotal[plan][tipo][mes]
								+ rendimiento[plan][tipo][mes];
						rendimientoAcu[plan][tipo][mes] = rendimiento[plan][tipo][mes];
					} else {
						// This month's contribution earns a full month of return with the prior
						// fund: a previous fund of 1000, a contribution of 100 and a rate of 0.01
						// give a return of 11 and a fund of 1111.
						rendimiento[plan][tipo][mes] = ((datosvi.fondo[plan][tipo][mes - 1] + aportacionTotal[plan][tipo][mes]))
								* tasaInv[plan][tipo];
						datosvi.fondo[plan][tipo][mes] = datosvi.fondo[plan][tipo][mes - 1]
								+ aportacionTotal[plan][tipo][mes]
								+ rendimiento[plan][tipo][mes];
						rendimientoAcu[plan][tipo][mes] = rendimientoAcu[plan][tipo][mes - 1]
								+ rendimiento[plan][tipo][mes];

					}
				}
			}
		}

		// Agrupar aportacion, rendimiento anual
		for (int plan = 0; plan < 3; plan++) {
			for (int tipo = 0; tipo < 6; tipo++) {
				for (int i = 1; i <= datosvi.anosSeguro; i++) {
					for (int j = (i - 1) * 12 + 1; j <= i * 12; j++) {
						aportacionAnual[plan][tipo][i] = aportacionAnual[plan][tipo][i]
								+ aportacionTotal[plan][tipo][j];
						rendimientoAnual[plan][tipo][i] = rendimientoAnual[plan][tipo][i]
								+ rendimiento[plan][tipo][j];
					}
				}
			}
		}

		// Calcular aportacion acumulada
		for (int plan = 0; plan < 3; plan++) {
			for (int tipo = 0; tipo < 6; tipo++) {
				for (int i = 1; i <= datosvi.anosSeguro; i++) {
					if (i == 1) {
						datosvi.aportacionAnualAcum[plan][tipo][i] = aportacionAnual[plan][tipo][i];
						datosvi.rendimientoAnualAcum[plan][tipo][i] = rendimientoAnual[plan][tipo][i];
					} else {
						datosvi.aportacionAnualAcum[plan][tipo][i] = datosvi.aportacionAnualAcum[plan][tipo][i - 1]
								+ aportacionAnual[plan][tipo][i];
						datosvi.rendimientoAnualAcum[plan][tipo][i] = datosvi.rendimientoAnualAcum[plan][tipo][i - 1]
								+ rendimientoAnual[plan][tipo][i];
					}
				}
			}
		}

		// Construir, borrar anterior y escribir la memoria de calculo
		if (datosvi.conMemoriaFlexi) {
			ConstruyeArchivo();
			EliminaArchivoAnterior();
			if (!errorArchivo) {
				EscribeArchivo();
			}
		}

	} // Proyecta

	/******************************************************************
	 * Crear la memoria de calculo si conMemoriaFlexi = true
	 ******************************************************************/
	private void ConstruyeArchivo() {
		// Nombres de encabezado Mem Calculo
		renMemoria.clear();

		// Every header label and every data value ends with a comma, so each line carries a
		// trailing comma before "\n".
		txtMemoria = "Año,";
		txtMemoria = txtMemoria + "Mes,";
		txtMemoria = txtMemoria + "prima,";
		txtMemoria = txtMemoria + "recargoFijo,";
		txtMemoria = txtMemoria + "primaBas,";
		txtMemoria = txtMemoria + "primaEG,";
		txtMemoria = txtMemoria + "primaGF,";
		txtMemoria = txtMemoria + "costoAdmin,";
		txtMemoria = txtMemoria + "costoSeguro,";
		txtMemoria = txtMemoria + "costoSeguroBAS,";
		txtMemoria = txtMemoria + "costoSeguroEP,";
		txtMemoria = txtMemoria + "costoSeguroPASI,";
		txtMemoria = txtMemoria + "costoSeguroIMA,";
		txtMemoria = txtMemoria + "costoSeguroDI,";
		txtMemoria = txtMemoria + "costoSeguroTI,";
		txtMemoria = txtMemoria + "costoSeguroEG,";
		txtMemoria = txtMemoria + "costoSeguroGF,";
		txtMemoria = txtMemoria + "intereses,";
		txtMemoria = txtMemoria + "castigo,";
		txtMemoria = txtMemoria + "rescate,";
		txtMemoria = txtMemoria + "reservaSinIntereses,";
		txtMemoria = txtMemoria + "reservaConIntereses,";
		txtMemoria = txtMemoria + "costoAdminBAS,";
		txtMemoria = txtMemoria + "fondoBase,";
		txtMemoria = txtMemoria + "seguroPuro,";
		// The Apt, Rnd and Fdo groups follow aportacionTotal, rendimiento and fondo in the rows.
		// Within each group, ppr, cpea and Aho correspond to plan 0, 1 and 2, and the six suffixes
		// correspond to tipo 0 through 5.
		txtMemoria = txtMemoria + "pprAptDiaria,";
		txtMemoria = txtMemoria + "pprAptMensual,";
		txtMemoria = txtMemoria + "pprAptTrimestral,";
		txtMemoria = txtMemoria + "pprAptSemestral,";
		txtMemoria = txtMemoria + "pprAptDiariaDls,";
		txtMemoria = txtMemoria + "pprAptMensualDls,";
		txtMemoria = txtMemoria + "cpeaAptDiaria,";
		txtMemoria = txtMemoria + "cpeaAptMensual,";
		txtMemoria = txtMemoria + "cpeaAptTrimestral,";
		txtMemoria = txtMemoria + "cpeaAptSemestral,";
		txtMemoria = txtMemoria + "cpeaAptDiariaDls,";
		txtMemoria = txtMemoria + "cpeaAptMensualDls,";
		txtMemoria = txtMemoria + "AhoAptDiaria,";
		txtMemoria = txtMemoria + "AhoAptMensual,";
		txtMemoria = txtMemoria + "AhoAptTrimestral,";
		txtMemoria = txtMemoria + "AhoAptSemestral,";
		txtMemoria = txtMemoria + "AhoAptDiariaDls,";
		txtMemoria = txtMemoria + "AhoAptMensualDls,";
		txtMemoria = txtMemoria + "pprRndDiaria,";
		txtMemoria = txtMemoria + "pprRndMensual,";
		txtMemoria = txtMemoria + "pprRndTrimestral,";
		txtMemoria = txtMemoria + "pprRndSemestral,";
		txtMemoria = txtMemoria + "pprRndDiariaDls,";
		txtMemoria = txtMemoria + "pprRndMensualDls,";
		txtMemoria = txtMemoria + "cpeaRndDiaria,";
		txtMemoria = txtMemoria + "cpeaRndMensual,";
		txtMemoria = txtMemoria + "cpeaRndTrimestral,";
		txtMemoria = txtMemoria + "cpeaRndSemestral,";
		txtMemoria = txtMemoria + "cpeaRndDiariaDls,";
		txtMemoria = txtMemoria + "cpeaRndMensualDls,";
		txtMemoria = txtMemoria + "AhoRndDiaria,";
		txtMemoria = txtMemoria + "AhoRndMensual,";
		txtMemoria = txtMemoria + "AhoRndTrimestral,";
		txtMemoria = txtMemoria + "AhoRndSemestral,";
		txtMemoria = txtMemoria + "AhoRndDiariaDls,";
		txtMemoria = txtMemoria + "AhoRndMensualDls,";
		txtMemoria = txtMemoria + "pprFdoDiaria,";
		txtMemoria = txtMemoria + "pprFdoMensual,";
		txtMemoria = txtMemoria + "pprFdoTrimestral,";
		txtMemoria = txtMemoria + "pprFdoSemestral,";
		txtMemoria = txtMemoria + "pprFdoDiariaDls,";
		txtMemoria = txtMemoria + "pprFdoMensualDls,";
		txtMemoria = txtMemoria + "cpeaFdoDiaria,";
		txtMemoria = txtMemoria + "cpeaFdoMensual,";
		txtMemoria = txtMemoria + "cpeaFdoTrimestral,";
		txtMemoria = txtMemoria + "cpeaFdoSemestral,";
		txtMemoria = txtMemoria + "cpeaFdoDiariaDls,";
		txtMemoria = txtMemoria + "cpeaFdoMensualDls,";
		txtMemoria = txtMemoria + "AhoFdoDiaria,";
		txtMemoria = txtMemoria + "AhoFdoMensual,";
		txtMemoria = txtMemoria + "AhoFdoTrimestral,";
		txtMemoria = txtMemoria + "AhoFdoSemestral,";
		txtMemoria = txtMemoria + "AhoFdoDiariaDls,";
		txtMemoria = txtMemoria + "AhoFdoMensualDls,";

		renMemoria.add(txtMemoria + "\n");
		txtMemoria = "";

		// Renglones
		Integer mes = 0;
		// Row values must stay in the same order as the header labels: 25 single values, then 18
		// contributions, 18 returns and 18 funds.
		for (int i = 1; i <= datosvi.mesesSeguro; i++) {
			txtMemoria = "";

			AgregaDatoInteger(vecAno[i]);
			// The month number restarts at 1 on the first month of each policy year, matching
			// vecMes.
			if ((i - 1) % 12 == 0) {
				mes = 1;
			} else {
				mes = mes + 1;
			}
			AgregaDatoInteger(mes.intValue());
			AgregaDatoDouble(datosvi.primaFlexi[i]);
			AgregaDatoDouble(recargoFijo[i]);
			AgregaDatoDouble(primaBAS[i]);
			AgregaDatoDouble(primaEG[i]);
			AgregaDatoDouble(primaGF[i]);
			AgregaDatoDouble(costoAdmin[i]);
			AgregaDatoDouble(costoSeguro[i]);
			AgregaDatoDouble(costoSeguroBAS[i]);
			AgregaDatoDouble(costoSeguroEP[i]);
			AgregaDatoDouble(costoSeguroPASI[i]);
			AgregaDatoDouble(costoSeguroIMA[i]);
			AgregaDatoDouble(costoSeguroDI[i]);
			AgregaDatoDouble(costoSeguroTI[i]);
			AgregaDatoDouble(costoSeguroEG[i]);
			AgregaDatoDouble(costoSeguroGF[i]);
			AgregaDatoDouble(intereses[i]);
			AgregaDatoDouble(castigo[i]);
			AgregaDatoDouble(datosvi.rescateFlexi[i]);
			AgregaDatoDouble(reservaSinIntereses[i]);
			AgregaDatoDouble(reservaConIntereses[i]);
			AgregaDatoDouble(costoAdminBAS[i]);
			AgregaDatoDouble(fondoBase[i]);
			AgregaDatoDouble(seguroPuro[i]);

			AgregaDatoDouble(aportacionTotal[0][0][i]);
			AgregaDatoDouble(aportacionTotal[0][1][i]);
			AgregaDatoDouble(aportacionTotal[0][2][i]);
			AgregaDatoDouble(aportacionTotal[0][3][i]);
			AgregaDatoDouble(aportacionTotal[0][4][i]);
			AgregaDatoDouble(aportacionTotal[0][5][i]);
			AgregaDatoDouble(aportacionTotal[1][0][i]);
			AgregaDatoDouble(aportacionTotal[1][1][i]);
			AgregaDatoDouble(aportacionTotal[1][2][i]);
			AgregaDatoDouble(aportacionTotal[1][3][i]);
			AgregaDatoDouble(aportacionTotal[1][4][i]);
			AgregaDatoDouble(aportacionTotal[1][5][i]);
			AgregaDatoDouble(aportacionTotal[2][0][i]);
			AgregaDatoDouble(aportacionTotal[2][1][i]);
			AgregaDatoDouble(aportacionTotal[2][2][i]);
			AgregaDatoDouble(aportacionTotal[2][3][i]);
			AgregaDatoDouble(aportacionTotal[2][4][i]);
			AgregaDatoDouble(aportacionTotal[2][5][i]);

			AgregaDatoDouble(rendimiento[0][0][i]);
			AgregaDatoDouble(rendimiento[0][1][i]);
			AgregaDatoDouble(rendimiento[0][2][i]);
			AgregaDatoDouble(rendimiento[0][3][i]);
			AgregaDatoDouble(rendimiento[0][4][i]);
			AgregaDatoDouble(rendimiento[0][5][i]);
			AgregaDatoDouble(rendimiento[1][0][i]);
			AgregaDatoDouble(rendimiento[1][1][i]);
			AgregaDatoDouble(rendimiento[1][2][i]);
			AgregaDatoDouble(rendimiento[1][3][i]);
			AgregaDatoDouble(rendimiento[1][4][i]);
			AgregaDatoDouble(rendimiento[1][5][i]);
			AgregaDatoDouble(rendimiento[2][0][i]);
			AgregaDatoDouble(rendimiento[2][1][i]);
			AgregaDatoDouble(rendimiento[2][2][i]);
			AgregaDatoDouble(rendimiento[2][3][i]);
			AgregaDatoDouble(rendimiento[2][4][i]);
			AgregaDatoDouble(rendimiento[2][5][i]);

			AgregaDatoDouble(datosvi.fondo[0][0][i]);
			AgregaDatoDouble(datosvi.fondo[0][1][i]);
			AgregaDatoDouble(datosvi.fondo[0][2][i]);
			AgregaDatoDouble(datosvi.fondo[0][3][i]);
			AgregaDatoDouble(datosvi.fondo[0][4][i]);
			AgregaDatoDouble(datosvi.fondo[0][5][i]);
			AgregaDatoDouble(datosvi.fondo[1][0][i]);
			AgregaDatoDouble(datosvi.fondo[1][1][i]);
			AgregaDatoDouble(datosvi.fondo[1][2][i]);
			AgregaDatoDouble(datosvi.fondo[1][3][i]);
			AgregaDatoDouble(datosvi.fondo[1][4][i]);
			AgregaDatoDouble(datosvi.fondo[1][5][i]);
			AgregaDatoDouble(datosvi.fondo[2][0][i]);
			AgregaDatoDouble(datosvi.fondo[2][1][i]);
			AgregaDatoDouble(datosvi.fondo[2][2][i]);
			AgregaDatoDouble(datosvi.fondo[2][3][i]);
			AgregaDatoDouble(datosvi.fondo[2][4][i]);
			AgregaDatoDouble(datosvi.fondo[2][5][i]);

			renMemoria.add(txtMemoria + "\n");
		}
	};

	/**
	 * Appends one value and its comma to the line being built in txtMemoria. A null argument would
	 * throw when unboxed.
	 */
	private void AgregaDatoInteger(Integer datoInt) {
		txtMemoria = txtMemoria + Integer.toString(datoInt) + ",";
	};

	/**
	 * Double.toString switches to scientific notation for magnitudes of 10^7 and above or below
	 * 10^-3, so a value such as 1.0E7 can appear in the CSV.
	 */
	private void AgregaDatoDouble(Double datoDouble) {
		txtMemoria = txtMemoria + Double.toString(datoDouble) + ",";
	};

	/******************************************************************
	 * Eliminar archivo anterior
	 ******************************************************************/
	private void EliminaArchivoAnterior() {
		nombreArchivo = "MemoriaCalculoFlexiLife.csv";
		errorArchivo = false;
		rutaUser = System.getProperty("user.home") + File.separator
				+ nombreArchivo;
		pathArchivo = Paths.get(rutaUser);

		// Borrar si existe
		if (Files.exists(pathArchivo)) {
			try {
				Files.delete(pathArchivo);
			} catch (IOException x) {
				System.err.println(x);
				genSubs.MuestraMensaje("Por favor cierre el archivo anterior creado");
				errorArchivo = true;
			}
		}
	};

	/******************************************************************
	 * Escribir memoria de calculo
	 ******************************************************************/
	private void EscribeArchivo() {
		BufferedWriter bufferWriter = null;
		FileWriter fileWriter = null;

		try {
			fileWriter = new FileWriter(rutaUser);
			bufferWriter = new BufferedWriter(fileWriter);

			for (int i = 0; i <= datosvi.mesesSeguro; i++) {
				bufferWriter.write(renMemoria.get(i));
			}
		} catch (IOException e) {
			System.err.println(e);
		} finally {
			try {
				if (bufferWriter != null)
					bufferWriter.close();

				if (bufferWriter != null)
					bufferWriter.close();
			} catch (IOException ex) {
			}
		}
	};

}
