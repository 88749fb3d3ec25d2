/*
 * Computes an insurance quote's premiums and a month-by-month fund projection, reading every input
 * from the shared Datos singleton and writing premiums, sums, flags and result vectors back into
 * it. Each public entry point first runs Inicializa to set the horizon, payment spacing and
 * monthly rates, then CalculaPrimasIniciales to price the basic plan and its benefits, then
 * Proyecta. The goal option and the One Shot premium option search for a value by bisection. They
 * call Proyecta(false) again and again, reading only the margins it leaves in fields, and end with
 * Proyecta(true), which rebuilds every vector. The additional fund balances and the last
 * withdrawal split are fields shared by Proyecta and RetiraAdi, so they only hold meaning inside a
 * projection.
 */
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Calculos {

    // Patrón de singleton
    private static Calculos calculos = new Calculos();

    /**
     * Private, so the only instance is the static one that getInstance returns; its Datos and
     * GenSubs references are taken when that instance is built.
     */
    private Calculos() {}

    public static Calculos getInstance() {
        return calculos;
    }

    /**
     * Shared input and output store; each calculation reads its parameters here and writes its
     * premiums, sums, flags and vectors back.
     */
    private Datos datos = Datos.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();

    /**
     * Working values set by Inicializa and read throughout the projection; they hold stale values
     * until Inicializa has run for the current inputs.
     */
    Integer nMeses, mesesEntrePagos, mesOffset, edad;
    Boolean pesos, oneShot, cobA;
    Double tasaBas, tasaFija, tasaVar, porFijo, porVar;
    /**
     * Split of the latest RetiraAdi call between the fixed and the variable fund; Proyecta copies
     * them into the withdrawal vectors.
     */
    Double retiroAdiFijo, retiroAdiVar;
    /**
     * Margins left by the latest Proyecta run, which the searches read right after
     * Proyecta(false).
     */
    Double margenRetiros, margenMeta, margenFondos;
    /**
     * Running additional fund balances, kept as fields rather than locals so RetiraAdi can draw
     * from them during the projection.
     */
    Double fondoAdiFijo, fondoAdiVar;

    //---------Opción Meta: busca la aportación adicional que cubre las metas
    public void CalculaPorMeta() {
        Inicializa();
        datos.primaUnica = 0d;
        // Starts from the larger of the minimum basic sum and the largest goal amount.
        datos.sumaInicial = (double) Math.max(datos.sumaMinBAS, datos.metaMaxima);
        CalculaPrimasIniciales();

        Double tarPerfect;
        // The rate table is chosen by the year of the largest goal: up to 10, up to 15, up to 20
        // years, otherwise tarPerfect65.
        if (datos.anoMaxMeta <= 10) {
            tarPerfect = datos.tarPerfect10;
        } else if (datos.anoMaxMeta <= 15) {
            tarPerfect = datos.tarPerfect15;
        } else if (datos.anoMaxMeta <= 20) {
            tarPerfect = datos.tarPerfect20;
        } else {
            tarPerfect = datos.tarPerfect65;
        }
        //---------Cota superior: prima del dotal PerfectLife por la meta, se duplica hasta cubrir las metas
        double bajo = 0;
        // First guess is the goal priced at that rate per thousand; e.g. a goal of 1,000,000 at a
        // rate of 50 gives 50,000.
        double alto = datos.metaMaxima * tarPerfect / 1000;
        datos.primaAdicional = alto;
        Proyecta(false);
        // Doubles the guess up to ten times while the goals are not covered, raising the lower
        // bound each time, so the largest value tried is 1,024 times the first.
        for (int i = 1; i <= 10 && MargenMeta() < 0; i++) {
            bajo = alto;
            alto = alto * 2;
            datos.primaAdicional = alto;
            Proyecta(false);
        }
        datos.encontróSolución = MargenMeta() >= 0;
        if (datos.encontróSolución) {
            // Bisection down to one cent, keeping alto as an amount whose margin was non-negative
            // and moving bajo up to each amount that fell short.
            while (alto - bajo > 0.01) {
                datos.primaAdicional = (alto + bajo) / 2;
                Proyecta(false);
                if (MargenMeta() >= 0) {
                    alto = datos.primaAdicional;
                } else {
                    bajo = datos.primaAdicional;
                }
            }
            // Rounds the covering amount up to whole cents, e.g. 1234.561 becomes 1234.57, so the
            // stored value is not below the last amount that met the goals.
            datos.primaAdicional = Math.ceil(alto * 100) / 100;
            datos.msgCalculos = "";
        } else {
            // When no doubling reached the goals, primaAdicional keeps the last doubled value and
            // the final projection shows that case.
            datos.msgCalculos = "No se encontró una aportación adicional que cubra las metas";
        }
        // Writing run, so the result vectors match the chosen primaAdicional.
        Proyecta(true);
        datos.calculoCorrecto = true;
    }

    //---------Opción Suma: con la suma capturada calcula primas y fondos
    public void CalculaPorSuma() {
        Inicializa();
        datos.primaUnica = 0d;
        // The sum already in datos is used as given; there is no search, only one writing
        // projection.
        CalculaPrimasIniciales();
        Proyecta(true);
        datos.calculoCorrecto = true;
        datos.encontróSolución = true;
        datos.msgCalculos = "";
    }

    //---------Opción Prima: obtiene la suma que compra la prima capturada
    public void CalculaPorPrima() {
        Inicializa();
        datos.calculoCorrecto = true;
        datos.encontróSolución = true;
        datos.msgCalculos = "";
        // With periodic payments the captured premium is treated as the basic premium and turned
        // into a sum.
        if (!oneShot) {
            datos.primaUnica = 0d;
            datos.primaMetaLife = datos.primaFPago;
            // Inverts the pricing in CalculaPrimasIniciales and floors to whole units; e.g.
            // premium 5,000, fixed charge 500 and rate 4.5 give 4,500 × 1000 / 4.5 = 1,000,000.
            datos.sumaInicial = Math.floor((datos.primaFPago - datos.recFijoMetaLife) * 1000 / datos.tarMetaLife);
            // Below the minimum sum the quote is marked incorrect and the method returns before
            // projecting, so the vectors keep their earlier contents.
            if (datos.sumaInicial < datos.sumaMinBAS) {
                datos.calculoCorrecto = false;
                return;
            }
            CalculaPrimasIniciales();
            Proyecta(true);
            return;
        }

        //---------One Shot: la mayor suma que la prima única sostiene hasta los 99 años
        datos.primaUnica = datos.primaFPago;
        datos.sumaInicial = (double) datos.sumaMinBAS;
        CalculaPrimasIniciales();
        // The single premium must at least cover the coverage premiums at the minimum sum,
        // otherwise the quote is rejected.
        if (datos.primaUnica < PrimaCoberturas()) {
            datos.calculoCorrecto = false;
            return;
        }
        // Tests the minimum sum first; if even it cannot keep the basic fund and the additional
        // funds non-negative up to age 99, that sum is kept and flagged.
        Proyecta(false);
        if (margenFondos < 0) {
            datos.encontróSolución = false;
            datos.msgCalculos = "La prima única no alcanza para mantener la póliza hasta los 99 años; se muestra la suma mínima";
        } else {
            double bajo = datos.sumaMinBAS;
            // Upper bound is the sum the single premium would buy as a periodic basic premium, by
            // the same inversion as above.
            double alto = Math.floor((datos.primaUnica - datos.recFijoMetaLife) * 1000 / datos.tarMetaLife);
            // Integer bisection that moves bajo up to each sum whose funds held and alto down to
            // each that failed, stopping when the bounds are at most one apart.
            while (alto - bajo > 1) {
                datos.sumaInicial = Math.floor((alto + bajo) / 2);
                CalculaPrimasIniciales();
                Proyecta(false);
                if (margenFondos >= 0) {
                    bajo = datos.sumaInicial;
                } else {
                    alto = datos.sumaInicial;
                }
            }
            // Keeps the largest sum that held and reprices with it, since the last trial may have
            // left the prices of a failing sum.
            datos.sumaInicial = bajo;
            CalculaPrimasIniciales();
        }
        Proyecta(true);
    }

    //---------Primas anuales de la básica y de los beneficios con la suma inicial
    public void CalculaPrimasIniciales() {
        // Sets pesos itself and otherwise reads only datos, so it can be called apart from
        // Inicializa.
        pesos = datos.moneda.equals("P");
        String mon = datos.moneda;
        // Benefit maximum sums come from lstSumaMaxCob at the index GenSubs gives for each
        // coverage code and currency.
        datos.sumaMaxPASI = datos.lstSumaMaxCob.get(genSubs.IndiceCob("PASI", mon));
        datos.sumaMaxMA = datos.lstSumaMaxCob.get(genSubs.IndiceCob("MA", mon));
        datos.sumaMaxDI = datos.lstSumaMaxCob.get(genSubs.IndiceCob("DI", mon));
        datos.sumaMaxTI = datos.lstSumaMaxCob.get(genSubs.IndiceCob("TI", mon));
        datos.sumaMaxGE = datos.lstSumaMaxCob.get(genSubs.IndiceCob("GE", mon));

        // Basic premium is the rate per thousand of the sum plus a fixed charge, rounded to cents.
        datos.primaMetaLife = genSubs.Redondea(datos.sumaInicial * datos.tarMetaLife / 1000 + datos.recFijoMetaLife, 2);

        if (Aplica(datos.selEP, datos.edadMinEP, datos.edadMaxEP)) {
            // This benefit's sum is the basic premium itself, and its rate applies per hundred.
            datos.sumaEP = datos.primaMetaLife;
            datos.primaEP = genSubs.Redondea(datos.sumaEP * datos.tarEP / 100, 2);
        } else {
            datos.sumaEP = 0d;
            datos.primaEP = 0d;
        }
        if (Aplica(datos.selPASI, datos.edadMinPASI, datos.edadMaxPASI)) {
            // Each benefit is priced only when it is selected and the issue age is within its
            // range; its sum is the basic sum capped at the benefit maximum, rated per thousand.
            datos.sumaPASI = Math.min(datos.sumaInicial, datos.sumaMaxPASI);
            datos.primaPASI = genSubs.Redondea(datos.sumaPASI * datos.tarPASI / 1000, 2);
        } else {
            datos.sumaPASI = 0d;
            datos.primaPASI = 0d;
        }
        if (Aplica(datos.selMA, datos.edadMinMA, datos.edadMaxMA)) {
            datos.sumaMA = Math.min(datos.sumaInicial, datos.sumaMaxMA);
            datos.primaMA = genSubs.Redondea(datos.sumaMA * datos.tarMA / 1000, 2);
        } else {
            datos.sumaMA = 0d;
            datos.primaMA = 0d;
        }
        if (Aplica(datos.selDI, datos.edadMinDI, datos.edadMaxDI)) {
            datos.sumaDI = Math.min(datos.sumaInicial, datos.sumaMaxDI);
            datos.primaDI = genSubs.Redondea(datos.sumaDI * datos.tarDI / 1000, 2);
        } else {
            datos.sumaDI = 0d;
            datos.primaDI = 0d;
        }
        if (Aplica(datos.selTI, datos.edadMinTI, datos.edadMaxTI)) {
            datos.sumaTI = Math.min(datos.sumaInicial, datos.sumaMaxTI);
            datos.primaTI = genSubs.Redondea(datos.sumaTI * datos.tarTI / 1000, 2);
        } else {
            datos.sumaTI = 0d;
            datos.primaTI = 0d;
        }
        if (Aplica(datos.selGE, datos.edadMinGE, datos.edadMaxGE)) {
            datos.sumaGE = Math.min(datos.sumaInicial, datos.sumaMaxGE);
            // Takes the tarGE entry for the issue age, or the last entry when the age is past the
            // table.
            datos.primaGE = genSubs.Redondea(datos.sumaGE * Tasa(datos.tarGE, datos.edad) / 1000, 2);
        } else {
            datos.sumaGE = 0d;
            datos.primaGE = 0d;
        }

        if (pesos) {
            datos.comisGE = datos.comisGEpesos;
        } else {
            datos.comisGE = datos.comisGEdls;
        }
        // Stores the table rate at the issue age, clamped the same way.
        datos.coiPASI = Tasa(datos.lstCoiPASI, datos.edad);
    }

    //---------Proyección mensual de los fondos con las primas actuales
    public void ProyectaFondo() {
        // Recomputes the working values but not the premiums, so it projects whatever premiums and
        // sums datos already holds.
        Inicializa();
        Proyecta(true);
    }

    private void Inicializa() {
        edad = datos.edad;
        pesos = datos.moneda.equals("P");
        oneShot = datos.txtPlazoPago.equals("One Shot");
        cobA = datos.coberturaA;
        // Months between payments; e.g. a facFPago of 0.25 gives 3 and 1 gives 12.
        mesesEntrePagos = (int) Math.round(12 * datos.facFPago);
        // Horizon in months runs to age 99, lasts at least 20 years and reaches at least the last
        // goal year; e.g. age 40 gives 59 years = 708 months, age 85 gives 240.
        nMeses = 12 * Math.max(Math.max(99 - edad, 20), datos.anoMaxMeta);

        if (pesos) {
            datos.tasaAnualFija = datos.tasaAdiPesosFija;
            datos.tasaAnualVar = datos.tasaAdiPesosVar;
        } else {
            datos.tasaAnualFija = datos.tasaAdiDlsFija;
            datos.tasaAnualVar = datos.tasaAdiDlsVar;
        }
        // Annual rates become monthly ones by dividing by 12; the basic fund earns the fixed rate
        // unless the policy is being reprojected.
        tasaFija = datos.tasaAnualFija / 12;
        tasaVar = datos.tasaAnualVar / 12;
        tasaBas = tasaFija;

        // A total fixed share, when present, overrides the sum of the three partial fixed shares;
        // the variable share is the remainder.
        if (datos.porFondoFijoTot != null) {
            porFijo = datos.porFondoFijoTot;
        } else {
            porFijo = datos.porFondoFijo + datos.porPPRfijo + datos.porCPEAfijo;
        }
        porVar = 1 - porFijo;

        //---------Reproyección: inicia en el mes de la modificación con los fondos actuales
        mesOffset = 0;
        if (datos.reproyectaMetaLife) {
            // Policy years then count from the modification month, and the basic fund earns the
            // lower of the current fixed rate and the last entry of tasaFija.
            mesOffset = datos.mesModificacion - 1;
            tasaBas = Math.min(datos.tasaAnualFija, datos.tasaFija.get(datos.tasaFija.size() - 1)) / 12;
        }
    }

    private void Proyecta(Boolean escribe) {
        // All Double output vectors gathered in one list so a writing run can reset them together.
        List<List<Double>> vectores = Arrays.asList(datos.vecPorComisBas, datos.vecPorComisGE, datos.vecSumaIniMin,
                datos.vecSumaIniMax, datos.vecSumaIniGE, datos.vecSumaFinMin, datos.vecSumaFinMax, datos.vecSumaTotal,
                datos.vecSumaExcedente, datos.vecPorIncSuma, datos.vecSumaPASI, datos.vecSumaMA, datos.vecSumaDI,
                datos.vecSumaTI, datos.vecSumaGE, datos.vecPrimaBas, datos.vecPrimaEP, datos.vecPrimaPASI, datos.vecPrimaMA,
                datos.vecPrimaDI, datos.vecPrimaTI, datos.vecPrimaGE, datos.vecPrimaBASmensual,
                datos.vecPrimaBASmensualConRecargo, datos.vecPrimaAhorro, datos.vecPrimaAhorroAcum, datos.vecPrimaAdi,
                datos.vecPrimaAdiExtra, datos.vecPrima, datos.vecPrimaAdiAnual, datos.vecPrimaAdiTotalFijo,
                datos.vecPrimaAdiTotalVar, datos.vecComisTot, datos.vecRecargoPrima, datos.vecRecargoPrimaBAS,
                datos.vecRecargoPrimaEP, datos.vecRecargoPrimaPASI, datos.vecRecargoPrimaMA, datos.vecRecargoPrimaDI,
                datos.vecRecargoPrimaTI, datos.vecRecargoPrimaGE, datos.vecRecargoPoliza, datos.vecRecargoAssetMin,
                datos.vecRecargoAssetMax, datos.vecFondoMin, datos.vecFondoMax, datos.vecRecargoAssetAdiFijo,
                datos.vecRecargoAssetAdiVar, datos.vecFondoAdiFijo, datos.vecFondoAdiVar, datos.vecFondoBase,
                datos.vecCargoFondoBas, datos.vecFondoMaxMes, datos.vecTasaInteresMax, datos.vecFondoAhorroFijo,
                datos.vecFondoAhorroVar, datos.vecMontoRiesgoMax, datos.vecMontoRiesgoMin, datos.vecCoiBasMin,
                datos.vecCoiBasMax, datos.vecCoiEP, datos.vecCoiPASI, datos.vecCoiMA, datos.vecCoiDI, datos.vecCoiTI,
                datos.vecCoiGE, datos.vecCoiTotalMin, datos.vecCoiTotalMax, datos.vecInteresesMin, datos.vecInteresesAdiFijo,
                datos.vecInteresesAdiVar, datos.vecInteresesMax, datos.vecRetiroAnualTot, datos.vecRetiroExtraTot,
                datos.vecRetiroTotalAdiFijo, datos.vecRetiroTotalAdiVar, datos.vecRetiroTotalMax, datos.vecRetiroTotalMin,
                datos.vecRetiroTotalTot, datos.vecFondoTotal, datos.vecCastigoResMin, datos.vecCastigoResMax,
                datos.vecCastigoResAdiFijo, datos.vecCastigoResAdiVar, datos.vecValorEfeMin, datos.vecValorEfeMax,
                datos.vecValorEfeAdiFijo, datos.vecValorEfeAdiVar, datos.vecPrimaAcum, datos.vecPrimaAdiTotalAcum,
                datos.vecPrimaSeguroAno, datos.vecPrimaAdiAno, datos.vecPrimaAnual, datos.vecRecuperacionMax,
                datos.vecRecuperacionMin, datos.vecRescateMin, datos.vecRescateMax, datos.vecProTotalFallecimiento,
                datos.vecAportacionTotal, datos.vecPorRecuperacion);
        // Only a writing run resizes each vector to nMeses + 1 zeros, storing month m at index m
        // and leaving index 0 at zero; search runs leave the vectors untouched.
        if (escribe) {
            for (List<Double> vector : vectores) {
                vector.clear();
                vector.addAll(Collections.nCopies(nMeses + 1, 0d));
            }
            for (List<Integer> vector : Arrays.asList(datos.vecAno, datos.vecMes, datos.vecEdad, datos.vecPagaPrima)) {
                vector.clear();
                vector.addAll(Collections.nCopies(nMeses + 1, 0));
            }
            // Zero means no year ended with a negative or zero basic fund.
            datos.anoFondoNegativo = 0;
            datos.anoFondoCero = 0;
        }

        // Index 0 is the Max scenario and 1 the Min one, matching facSelMax and facSelMin and the
        // local arrays below.
        List<List<Double>> facSel = Arrays.asList(datos.facSelMax, datos.facSelMin);
        double[] fondo = {0, 0};
        double[] fondoBase = new double[2];
        double[] riesgo = new double[2];
        double[] coiBas = new double[2];
        double[] asset = new double[2];
        double[] interes = new double[2];
        double[] castigo = new double[2];
        fondoAdiFijo = 0d;
        fondoAdiVar = 0d;
        double fondoAhoFijo = 0;
        double fondoAhoVar = 0;
        // A reprojection starts both scenarios from the current basic fund and splits the current
        // additional fund by porFijo.
        if (datos.reproyectaMetaLife) {
            fondo[0] = datos.fondoBasActual;
            fondo[1] = datos.fondoBasActual;
            fondoAdiFijo = datos.fondoAdiActual * porFijo;
            fondoAdiVar = datos.fondoAdiActual * porVar;
        }
        double primaAcum = 0;
        double primaAdiAcum = 0;
        double ahorroAcum = 0;
        // MAX_VALUE means nothing has constrained the margin yet; it can only fall as months with
        // withdrawals, or months before age 99, are seen.
        margenRetiros = Double.MAX_VALUE;
        margenMeta = 0d;
        margenFondos = Double.MAX_VALUE;

        for (int m = 1; m <= nMeses; m++) {
            // ano counts projection years, anoPol counts policy years shifted by mesOffset and x
            // is the attained age; e.g. a mesOffset of 30 places month 1 in policy year 3.
            int ano = (m - 1) / 12 + 1;
            int anoPol = (m - 1 + mesOffset) / 12 + 1;
            int x = edad + anoPol - 1;
            int mes = (m - 1) % 12 + 1;
            double fp = oneShot ? 1 : datos.facFPago;

            //---------Primas: One Shot paga al inicio y cada año traspasa del fondo adicional la prima de coberturas
            boolean paga = oneShot ? m == 1 : (m - 1) % mesesEntrePagos == 0 && ano <= datos.plazoPago;
            // Periodic plans pay every mesesEntrePagos months within plazoPago years, e.g. months
            // 1, 4, 7 and 10 for a gap of 3; One Shot pays only in month 1 but is charged coverage
            // premiums in month 1 of every year.
            boolean pagaCob = paga || (oneShot && mes == 1);
            double pBas = pagaCob ? datos.primaMetaLife * fp : 0;
            // Each benefit premium stops once the attained age reaches its cancellation age; the
            // GE premium is repriced at the attained age.
            double pEP = pagaCob && x < datos.edadCanEP ? datos.primaEP * fp : 0;
            double pPASI = pagaCob && x < datos.edadCanPASI ? datos.primaPASI * fp : 0;
            double pMA = pagaCob && x < datos.edadCanMA ? datos.primaMA * fp : 0;
            double pDI = pagaCob && x < datos.edadCanDI ? datos.primaDI * fp : 0;
            double pTI = pagaCob && x < datos.edadCanTI ? datos.primaTI * fp : 0;
            double pGE = pagaCob && x < datos.edadCanGE ? datos.sumaGE * Tasa(datos.tarGE, x) / 1000 * fp : 0;
            double primaCob = pBas + pEP + pPASI + pMA + pDI + pTI + pGE;

            double rBas = pBas * datos.recargoPrimaBAS;
            // Loadings are percentages of each premium paid this month.
            double rEP = pEP > 0 ? pEP * datos.recargoPrimaEP : 0;
            double rPASI = pPASI > 0 ? pPASI * datos.recargoPrimaPASI : 0;
            double rMA = pMA > 0 ? pMA * datos.recargoPrimaMA : 0;
            double rDI = pDI > 0 ? pDI * datos.recargoPrimaDI : 0;
            double rTI = pTI > 0 ? pTI * datos.recargoPrimaTI : 0;
            double rGE = pGE > 0 ? pGE * datos.recargoPrimaGE : 0;
            double recargoPrima = rBas + rEP + rPASI + rMA + rDI + rTI + rGE;
            // The policy fee table is indexed by policy year and charged one twelfth each month.
            double recargoPoliza = Tasa(datos.recargoPoliza, anoPol) / 12;

            double pAdi = paga ? (datos.primaAdicional + datos.impAptAnual) * fp : 0;
            // In month 1 the single premium, less the first coverage premiums, goes to the
            // additional funds.
            if (oneShot && m == 1) {
                pAdi = pAdi + datos.primaUnica - primaCob;
            }
            double pExtra = 0;
            // Extra contributions enter in month 1 of each listed year; repeated years add
            // together.
            for (int j = 0; j < datos.lstAnoAportacion.size() && mes == 1; j++) {
                if (datos.lstAnoAportacion.get(j) == ano) {
                    pExtra = pExtra + datos.lstImporteAportacion.get(j);
                }
            }
            double pAho = paga ? datos.primaAhorro * fp : 0;
            fondoAdiFijo = fondoAdiFijo + (pAdi + pExtra) * porFijo;
            fondoAdiVar = fondoAdiVar + (pAdi + pExtra) * porVar;
            fondoAhoFijo = fondoAhoFijo + pAho * porFijo;
            fondoAhoVar = fondoAhoVar + pAho * porVar;
            double deBas = 0;
            // After month 1, One Shot coverage premiums are drawn from the additional funds; deBas
            // is the part they could not cover, which the basic fund bears below.
            if (oneShot && m > 1) {
                deBas = RetiraAdi(primaCob);
            }

            //---------Fondos adicionales y de ahorro: cargo por administración e intereses
            double assetAdiFijo = fondoAdiFijo * datos.recargoAsset / 12;
            double interesAdiFijo = (fondoAdiFijo - assetAdiFijo) * tasaFija;
            fondoAdiFijo = fondoAdiFijo - assetAdiFijo + interesAdiFijo;
            double assetAdiVar = fondoAdiVar * datos.recargoAsset / 12;
            double interesAdiVar = (fondoAdiVar - assetAdiVar) * tasaVar;
            fondoAdiVar = fondoAdiVar - assetAdiVar + interesAdiVar;
            // Savings funds get the same charge and interest in a single step.
            fondoAhoFijo = fondoAhoFijo * (1 - datos.recargoAsset / 12) * (1 + tasaFija);
            fondoAhoVar = fondoAhoVar * (1 - datos.recargoAsset / 12) * (1 + tasaVar);

            //---------Costo de seguro de los beneficios
            double coiEP = x < datos.edadCanEP ? datos.sumaEP * Tasa(datos.lstCoiEP, x) / 100 / 12 : 0;
            double coiPASI = x < datos.edadCanPASI ? datos.sumaPASI * Tasa(datos.lstCoiPASI, x) / 1000 : 0;
            double coiMA = x < datos.edadCanMA ? datos.sumaMA * datos.coiMA / 1000 : 0;
            double coiDI = x < datos.edadCanDI ? datos.sumaDI * datos.coiDI / 1000 : 0;
            double coiTI = x < datos.edadCanTI ? datos.sumaTI * datos.coiTI / 1000 : 0;
            double coiGE = x < datos.edadCanGE ? datos.sumaGE * Tasa(datos.lstCoiGE, x) / 1000 : 0;
            double coiBen = coiEP + coiPASI + coiMA + coiDI + coiTI + coiGE;

            //---------Fondo básico en los escenarios Max [0] y Min [1] de factores de selección
            for (int s = 0; s < 2; s++) {
                // For each scenario the premium paid, less deBas, loadings and the policy fee, is
                // added before costs.
                fondoBase[s] = fondo[s] + primaCob - deBas - recargoPrima - recargoPoliza;
                if (cobA) {
                    // With cobA the amount at risk is the sum less the fund, floored at zero;
                    // otherwise the whole sum is at risk.
                    riesgo[s] = Math.max(datos.sumaInicial - fondoBase[s], 0);
                } else {
                    riesgo[s] = datos.sumaInicial;
                }
                // Example: 1,000,000 at risk, a rate of 2, a selection factor of 0.5 and no extra
                // premium give a cost of 1,000 this month.
                coiBas[s] = riesgo[s] * Tasa(datos.lstCoiBAS, x) * Tasa(facSel.get(s), anoPol) * (1 + datos.epPorBAS) / 1000;
                asset[s] = (fondoBase[s] - coiBas[s] - coiBen) * datos.recargoAsset / 12;
                // The asset charge and then interest apply to the balance left after insurance
                // costs.
                interes[s] = (fondoBase[s] - coiBas[s] - coiBen - asset[s]) * tasaBas;
                fondo[s] = fondoBase[s] - coiBas[s] - coiBen - asset[s] + interes[s];
            }

            //---------Retiros al final del año: metas y retiro programado, primero de los fondos adicionales
            double retiroMeta = 0;
            double retiroProg = 0;
            // Goals and the programmed withdrawal fall only in month 12, and goals count only when
            // hayRetiros is set.
            if (mes == 12) {
                for (int j = 0; j < datos.lstAnoMeta.size() && datos.hayRetiros; j++) {
                    if (datos.lstAnoMeta.get(j) == ano) {
                        retiroMeta = retiroMeta + datos.lstImporteMeta.get(j);
                    }
                }
                if (ano >= datos.iniRetiroProgramado && ano <= datos.finRetiroProgramado) {
                    retiroProg = datos.retiroProgramado;
                }
            }
            // Withdrawals come from the additional funds first; whatever they cannot cover is
            // taken equally from both basic scenarios.
            double retiroBas = RetiraAdi(retiroMeta + retiroProg);
            fondo[0] = fondo[0] - retiroBas;
            fondo[1] = fondo[1] - retiroBas;

            //---------Las metas se cubren con los fondos adicionales, sin tomar del fondo básico
            double fondoTotal = fondo[0] + fondoAdiFijo + fondoAdiVar + fondoAhoFijo + fondoAhoVar;
            if (retiroMeta + retiroProg > 0) {
                // Additional balance left after each withdrawal minus any part the basic fund had
                // to cover, so it turns negative once withdrawals outrun the additional funds.
                margenRetiros = Math.min(margenRetiros, fondoAdiFijo + fondoAdiVar - retiroBas);
            }
            if (m == 12 * datos.anoMaxMeta) {
                // Additional funds at the end of the year of the largest goal, net of that goal
                // amount.
                margenMeta = fondoAdiFijo + fondoAdiVar - datos.metaMaxima;
            }
            if (m <= 12 * (99 - edad)) {
                // Only months before age 99 count, e.g. 708 at age 40; the extra months added by
                // the 20-year minimum are ignored.
                margenFondos = Math.min(margenFondos, Math.min(fondo[0], fondoAdiFijo + fondoAdiVar));
            }
            // Search runs stop each month here; everything below only fills vectors.
            if (!escribe) {
                continue;
            }

            //---------Rescate, recuperación y protección
            double castigoAdiFijo = Math.max(fondoAdiFijo, 0) * Tasa(datos.porCastigoAdi, anoPol);
            double castigoAdiVar = Math.max(fondoAdiVar, 0) * Tasa(datos.porCastigoAdi, anoPol);
            castigo[0] = Math.max(fondo[0], 0) * Tasa(datos.porCastigoBase, anoPol);
            castigo[1] = Math.max(fondo[1], 0) * Tasa(datos.porCastigoBase, anoPol);
            double adicionales = fondoAdiFijo + fondoAdiVar + fondoAhoFijo + fondoAhoVar;
            // After month 1, One Shot coverage premiums are internal transfers and are not counted
            // as contributions.
            double aportacion = (oneShot && m > 1 ? 0 : primaCob) + pAdi + pExtra;
            primaAcum = primaAcum + aportacion;
            primaAdiAcum = primaAdiAcum + pAdi + pExtra;
            ahorroAcum = ahorroAcum + pAho;
            double rescateMax = fondo[0] - castigo[0] + adicionales;

            datos.vecAno.set(m, ano);
            datos.vecMes.set(m, mes);
            datos.vecEdad.set(m, x);
            datos.vecPagaPrima.set(m, paga ? 1 : 0);
            datos.vecPorComisBas.set(m, Tasa(datos.comisMetaLife, anoPol));
            datos.vecPorComisGE.set(m, datos.comisGE);
            datos.vecComisTot.set(m, pBas * Tasa(datos.comisMetaLife, anoPol) + pGE * datos.comisGE);
            datos.vecSumaIniMax.set(m, datos.sumaInicial);
            datos.vecSumaIniMin.set(m, datos.sumaInicial);
            datos.vecSumaFinMax.set(m, datos.sumaInicial);
            datos.vecSumaFinMin.set(m, datos.sumaInicial);
            datos.vecSumaPASI.set(m, x < datos.edadCanPASI ? datos.sumaPASI : 0);
            datos.vecSumaMA.set(m, x < datos.edadCanMA ? datos.sumaMA : 0);
            datos.vecSumaDI.set(m, x < datos.edadCanDI ? datos.sumaDI : 0);
            datos.vecSumaTI.set(m, x < datos.edadCanTI ? datos.sumaTI : 0);
            datos.vecSumaGE.set(m, x < datos.edadCanGE ? datos.sumaGE : 0);
            datos.vecPrima.set(m, primaCob);
            datos.vecPrimaBas.set(m, pBas);
            datos.vecPrimaEP.set(m, pEP);
            datos.vecPrimaPASI.set(m, pPASI);
            datos.vecPrimaMA.set(m, pMA);
            datos.vecPrimaDI.set(m, pDI);
            datos.vecPrimaTI.set(m, pTI);
            datos.vecPrimaGE.set(m, pGE);
            datos.vecRecargoPrima.set(m, recargoPrima);
            datos.vecRecargoPrimaBAS.set(m, rBas);
            datos.vecRecargoPrimaEP.set(m, rEP);
            datos.vecRecargoPrimaPASI.set(m, rPASI);
            datos.vecRecargoPrimaMA.set(m, rMA);
            datos.vecRecargoPrimaDI.set(m, rDI);
            datos.vecRecargoPrimaTI.set(m, rTI);
            datos.vecRecargoPrimaGE.set(m, rGE);
            datos.vecRecargoPoliza.set(m, recargoPoliza);
            datos.vecRecargoAssetMax.set(m, asset[0]);
            datos.vecRecargoAssetMin.set(m, asset[1]);
            datos.vecRecargoAssetAdiFijo.set(m, assetAdiFijo);
            datos.vecRecargoAssetAdiVar.set(m, assetAdiVar);
            datos.vecPrimaAdi.set(m, pAdi);
            datos.vecPrimaAdiExtra.set(m, pExtra);
            datos.vecPrimaAdiTotalFijo.set(m, (pAdi + pExtra) * porFijo);
            datos.vecPrimaAdiTotalVar.set(m, (pAdi + pExtra) * porVar);
            datos.vecPrimaAhorro.set(m, pAho);
            datos.vecPrimaAhorroAcum.set(m, ahorroAcum);
            datos.vecAportacionTotal.set(m, aportacion);
            datos.vecPrimaAcum.set(m, primaAcum);
            datos.vecPrimaAdiTotalAcum.set(m, primaAdiAcum);
            datos.vecFondoBase.set(m, fondoBase[0]);
            datos.vecMontoRiesgoMax.set(m, riesgo[0]);
            datos.vecMontoRiesgoMin.set(m, riesgo[1]);
            datos.vecCoiBasMax.set(m, coiBas[0]);
            datos.vecCoiBasMin.set(m, coiBas[1]);
            datos.vecCoiEP.set(m, coiEP);
            datos.vecCoiPASI.set(m, coiPASI);
            datos.vecCoiMA.set(m, coiMA);
            datos.vecCoiDI.set(m, coiDI);
            datos.vecCoiTI.set(m, coiTI);
            datos.vecCoiGE.set(m, coiGE);
            datos.vecCoiTotalMax.set(m, coiBas[0] + coiBen);
            datos.vecCoiTotalMin.set(m, coiBas[1] + coiBen);
            datos.vecTasaInteresMax.set(m, tasaBas * 12 * 100);
            datos.vecInteresesMax.set(m, interes[0]);
            datos.vecInteresesMin.set(m, interes[1]);
            datos.vecInteresesAdiFijo.set(m, interesAdiFijo);
            datos.vecInteresesAdiVar.set(m, interesAdiVar);
            datos.vecFondoMax.set(m, fondo[0]);
            datos.vecFondoMin.set(m, fondo[1]);
            datos.vecFondoAdiFijo.set(m, fondoAdiFijo);
            datos.vecFondoAdiVar.set(m, fondoAdiVar);
            datos.vecFondoAhorroFijo.set(m, fondoAhoFijo);
            datos.vecFondoAhorroVar.set(m, fondoAhoVar);
            datos.vecFondoTotal.set(m, fondoTotal);
            datos.vecRetiroAnualTot.set(m, retiroProg);
            datos.vecRetiroExtraTot.set(m, retiroMeta);
            datos.vecRetiroTotalTot.set(m, retiroProg + retiroMeta);
            // Holds the split from the year-end RetiraAdi call, which runs after the One Shot
            // coverage call in the same month.
            datos.vecRetiroTotalAdiFijo.set(m, retiroAdiFijo);
            datos.vecRetiroTotalAdiVar.set(m, retiroAdiVar);
            datos.vecRetiroTotalMax.set(m, retiroBas);
            datos.vecRetiroTotalMin.set(m, retiroBas);
            datos.vecCastigoResMax.set(m, castigo[0]);
            datos.vecCastigoResMin.set(m, castigo[1]);
            datos.vecCastigoResAdiFijo.set(m, castigoAdiFijo);
            datos.vecCastigoResAdiVar.set(m, castigoAdiVar);
            datos.vecValorEfeMax.set(m, fondo[0] - castigo[0]);
            datos.vecValorEfeMin.set(m, fondo[1] - castigo[1]);
            datos.vecValorEfeAdiFijo.set(m, fondoAdiFijo - castigoAdiFijo);
            datos.vecValorEfeAdiVar.set(m, fondoAdiVar - castigoAdiVar);
            datos.vecRescateMax.set(m, rescateMax);
            datos.vecRescateMin.set(m, fondo[1] - castigo[1] + adicionales);
            datos.vecRecuperacionMax.set(m, rescateMax);
            datos.vecRecuperacionMin.set(m, fondo[1] - castigo[1] + adicionales);
            // Ratio of the Max surrender value to all premiums and savings paid so far, kept at
            // zero before any payment.
            datos.vecPorRecuperacion.set(m, primaAcum + ahorroAcum > 0 ? rescateMax / (primaAcum + ahorroAcum) : 0);
            // The positive basic fund is added only without cobA, because with cobA the sum
            // already includes it.
            datos.vecProTotalFallecimiento.set(m, datos.sumaInicial + (cobA ? 0 : Math.max(fondo[0], 0)) + adicionales);

            // Records the first year ending with a negative, and the first with a non-positive,
            // Max basic fund.
            if (mes == 12 && fondo[0] < 0 && datos.anoFondoNegativo == 0) {
                datos.anoFondoNegativo = ano;
            }
            if (mes == 12 && fondo[0] <= 0 && datos.anoFondoCero == 0) {
                datos.anoFondoCero = ano;
            }
        }
        if (!escribe) {
            return;
        }

        //---------Totales de cada año, repetidos en sus meses
        for (int ini = 1; ini <= nMeses; ini = ini + 12) {
            double primaAdiPlan = 0;
            double primaSeguro = 0;
            double primaAdiAno = 0;
            for (int m = ini; m < ini + 12; m++) {
                primaAdiPlan = primaAdiPlan + datos.vecPrimaAdi.get(m);
                primaSeguro = primaSeguro + datos.vecPrima.get(m);
                // primaAdiPlan counts only planned additional premiums, while primaAdiAno also
                // includes the extra contributions.
                primaAdiAno = primaAdiAno + datos.vecPrimaAdi.get(m) + datos.vecPrimaAdiExtra.get(m);
            }
            for (int m = ini; m < ini + 12; m++) {
                datos.vecPrimaAdiAnual.set(m, primaAdiPlan);
                datos.vecPrimaSeguroAno.set(m, primaSeguro);
                datos.vecPrimaAdiAno.set(m, primaAdiAno);
                datos.vecPrimaAnual.set(m, primaSeguro + primaAdiAno);
            }
        }

        datos.mesSumaFinal = nMeses;
        // The final sum and fund are read from the last month of the Max scenario.
        datos.sumaFinal = datos.vecSumaFinMax.get(nMeses);
        datos.fondoFinal = datos.vecFondoMax.get(nMeses);
    }

    //---------Toma un monto de los fondos adicionales en proporción a sus saldos; regresa lo que no alcanzan a cubrir
    private double RetiraAdi(double monto) {
        // Only positive balances are available, and the amount taken is split in proportion to
        // them; e.g. balances 300 and 100 with a request of 500 give 300 and 100 taken and 100
        // returned.
        double disponible = Math.max(fondoAdiFijo, 0) + Math.max(fondoAdiVar, 0);
        double tomado = Math.min(monto, disponible);
        retiroAdiFijo = 0d;
        retiroAdiVar = 0d;
        // Skipping the split when nothing is taken avoids dividing by a zero available amount.
        if (tomado > 0) {
            retiroAdiFijo = tomado * Math.max(fondoAdiFijo, 0) / disponible;
            retiroAdiVar = tomado - retiroAdiFijo;
        }
        fondoAdiFijo = fondoAdiFijo - retiroAdiFijo;
        fondoAdiVar = fondoAdiVar - retiroAdiVar;
        return monto - tomado;
    }

    private double MargenMeta() {
        // With withdrawals on, the search must cover every withdrawal; otherwise it checks only
        // the funds at the largest goal year.
        return datos.hayRetiros ? margenRetiros : margenMeta;
    }

    private double PrimaCoberturas() {
        // Total of the basic premium and every benefit premium at the current sum.
        return datos.primaMetaLife + datos.primaEP + datos.primaPASI + datos.primaMA + datos.primaDI + datos.primaTI + datos.primaGE;
    }

    private Boolean Aplica(Boolean sel, Integer edadMin, Integer edadMax) {
        // Compares the issue age in datos, not an attained age.
        return sel && datos.edad >= edadMin && datos.edad <= edadMax;
    }

    //---------Valor de una tabla por edad o año póliza; después del último renglón vale el último
    private double Tasa(List<Double> lista, int indice) {
        // Indices past the end read the last entry, e.g. index 15 in a 10-entry list reads entry
        // 9.
        return lista.get(Math.min(indice, lista.size() - 1));
    }
}
