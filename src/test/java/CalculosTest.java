/*
 * Tests the three modes of Calculos (by sum, by premium and by goal) through the Datos, Tablas and
 * GenSubs singletons, which the program also uses. The shared setup loads Info.fxml once through
 * Arranque so the program's own first-time loading fills the lists that Prepara reads. Each test
 * calls Prepara to reset Datos to a fixed profile and to reload tariffs. It then sets its inputs,
 * runs a Calculos method, and checks calculoCorrecto, the premiums and the monthly vec* lists that
 * the run leaves in Datos. All state lives in the singletons, so a test sees only what Prepara
 * resets plus whatever earlier runs left behind.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class CalculosTest {

    /**
     * Tests write their inputs into these singletons and read the results back from them. Fields
     * that Prepara does not reset carry over from one test to the next.
     */
    private static Datos datos = Datos.getInstance();
    private static Tablas tablas = Tablas.getInstance();
    private static GenSubs genSubs = GenSubs.getInstance();
    private Calculos calculos = Calculos.getInstance();

    // Info.fxml la primera vez: InfoController.ValoresIniciales hace las cargas y asigna factores y tasas
    @BeforeAll
    static void Inicia() throws Exception {
        datos.reproyectaMetaLife = false;
        datos.primeraVez = true;
        datos.optOpcionCalculo = "Suma";
        Arranque.Carga("Info.fxml");
    }

    // GuardaDatos y RecuperaDatos de InfoController: hombre no fumador, pesos, cobertura A, escenario optimista,
    // pago anual, todo al fondo fijo; metas en pares (año, importe)
    private void Prepara(String opcion, String plazoPago, int edad, int... metas) throws Exception {
        datos.optOpcionCalculo = opcion;
        datos.edad = edad;
        datos.sexo = "M";
        datos.fuma = "N";
        datos.moneda = "P";
        datos.cobertura = "A";
        datos.coberturaA = true;
        datos.txtPlazoPago = plazoPago;
        datos.plazoPago = 99;
        datos.formaPago = "Anual";
        datos.porFondoFijo = 1d;
        datos.porPPRfijo = 0d;
        datos.porCPEAfijo = 0d;
        datos.porFondoFijoTot = 1d;
        datos.lstAnoMeta.clear();
        datos.lstImporteMeta.clear();
        datos.anoMaxMeta = 0;
        datos.metaMaxima = 0;
        // Reads the goals two values at a time, as a year and then an amount. After the loop,
        // anoMaxMeta and metaMaxima hold the last pair, not the largest, so goals are passed in
        // ascending year. For example, 10, 300000, 20, 1000000 gives the year list [10, 20], the
        // amount list [300000, 1000000], anoMaxMeta 20 and metaMaxima 1000000. With no goals both
        // stay 0.
        for (int i = 0; i < metas.length; i = i + 2) {
            datos.lstAnoMeta.add(metas[i]);
            datos.lstImporteMeta.add(metas[i + 1]);
            datos.anoMaxMeta = metas[i];
            datos.metaMaxima = metas[i + 1];
        }
        // Without goals this is 0, because anoMaxMeta was reset above.
        datos.plazoPefect = datos.anoMaxMeta;
        datos.lstAnoAportacion.clear();
        datos.lstImporteAportacion.clear();
        datos.retiroProgramado = 0;
        datos.iniRetiroProgramado = 0;
        datos.finRetiroProgramado = 0;
        datos.impAptAnual = 0d;
        datos.primaAhorro = 0d;
        datos.selEP = false;
        datos.selPASI = false;
        datos.selMA = false;
        datos.selDI = false;
        datos.selTI = false;
        datos.selGE = false;
        // Takes the first entry of tasaFija and tasaVar. Those lists must already have been filled
        // by the Info.fxml load, or get(0) throws.
        datos.tasaAdiPesosFija = datos.tasaFija.get(0);
        datos.tasaAdiPesosVar = datos.tasaVar.get(0);
        datos.tasaBasePesos = datos.tasaAdiPesosFija;
        // True only with two or more goals, as in the Meta test with goal years 10 and 20.
        datos.hayRetiros = datos.lstAnoMeta.size() > 1;

        // Chooses the band from metaMaxima using the limits 499999, 999999 and 1499999. For
        // example, 300000 gives band 0 and 1000000 gives band 2. With no goals metaMaxima is 0,
        // which gives band 0.
        datos.banda = datos.metaMaxima < 499999 ? 0 : datos.metaMaxima < 999999 ? 1 : datos.metaMaxima < 1499999 ? 2 : 3;
        tablas.CargaTarifasMetaLife();
        tablas.CargaRecargoBeneficios();
        tablas.CargaRecargoGE();
        // Indexed by age, so it is read only after CargaRecargoGE has loaded the list.
        datos.recargoPrimaGE = datos.recargoPrimaGEmn.get(edad);
        tablas.CargaTarifasPerfect();
        tablas.CargaTarifasBeneficios();
        tablas.CargaComisiones();
        datos.facFPago = 1d;
        datos.facSinRecFP = datos.facFPago;
        datos.recFijoMetaLife = 1000d;
        // Uses reflection to set fields such as edadMinBAS or sumaMinGE for each coverage, from
        // the lists at position IndiceCob(cob, "P"). getField finds only public fields. A name
        // with no matching field throws NoSuchFieldException and stops the setup.
        for (String cob : List.of("BAS", "EP", "PASI", "MA", "DI", "TI", "GE")) {
            Datos.class.getField("edadMin" + cob).set(datos, datos.lstEdadMinCob.get(genSubs.IndiceCob(cob, "P")));
            Datos.class.getField("edadMax" + cob).set(datos, datos.lstEdadMaxCob.get(genSubs.IndiceCob(cob, "P")));
            Datos.class.getField("edadCan" + cob).set(datos, datos.lstEdadCanCob.get(genSubs.IndiceCob(cob, "P")));
            Datos.class.getField("sumaMin" + cob).set(datos, datos.lstSumaMinCob.get(genSubs.IndiceCob(cob, "P")));
        }
        // Plain assignment: each lstCoi* field refers to the same list object as its source list.
        datos.lstCoiBAS = datos.coiBASmn;
        datos.lstCoiEP = datos.coiEPpmn;
        datos.lstCoiPASI = datos.coiPASIpmn;
        datos.lstCoiGE = datos.coiGEpmn;
        datos.primaAdicional = 0d;
    }

    @Test
    public void SumaCobraLaTarifaDeLaBasicaBeneficiosEnSuEdadYLlenaLosVectoresDeLosReportes() throws Exception {
        Prepara("Suma", "vitalicio", 60);
        datos.selEP = true;
        datos.selPASI = true;
        datos.sumaInicial = 1000000d;
        calculos.CalculaPorSuma();

        assertTrue(datos.calculoCorrecto);
        // Expected premium: sum per thousand times tarMetaLife, plus the fixed charge of 1000 set
        // in Prepara. For example, a tariff of 12.5 gives 1000000 * 12.5 / 1000 + 1000 = 13500.
        assertEquals(genSubs.Redondea(1000000 * datos.tarMetaLife / 1000 + 1000, 2), datos.primaMetaLife);
        assertEquals(0d, datos.primaEP);
        assertEquals(genSubs.Redondea(1000000 * datos.tarPASI / 1000, 2), datos.primaPASI);
        // Every public field whose name starts with vec must be a List longer than max(12 * (99 -
        // 60), 240) = max(468, 240) = 468 months. A vec field that is not a List fails here with
        // ClassCastException.
        for (Field campo : Datos.class.getFields()) {
            if (campo.getName().startsWith("vec")) {
                assertTrue(((List<?>) campo.get(datos)).size() > Math.max(12 * (99 - 60), 240), campo.getName());
            }
        }
        assertTrue(datos.vecFondoMax.get(12) > 0);
    }

    @Test
    public void PrimaDevuelveLaSumaQueCompraYNoAlcanzaBajoLaSumaMinima() throws Exception {
        Prepara("Prima", "vitalicio", 35);
        datos.primaFPago = 20000d;
        calculos.CalculaPorPrima();
        assertTrue(datos.calculoCorrecto);
        // Prices the sum the run found, using the same formula, and requires it to fall within
        // tarMetaLife / 1000 of the 20000 paid. That tolerance is the price of one unit of sum.
        assertEquals(20000, datos.sumaInicial * datos.tarMetaLife / 1000 + 1000, datos.tarMetaLife / 1000);

        // One less than the price of a 200000 sum, so the sum bought would fall just below 200000.
        // The run is expected to be rejected, for a lifetime term here and for One Shot below.
        datos.primaFPago = 200000 * datos.tarMetaLife / 1000 + 1000 - 1;
        calculos.CalculaPorPrima();
        assertFalse(datos.calculoCorrecto);

        Prepara("Prima", "One Shot", 35);
        datos.primaFPago = 200000 * datos.tarMetaLife / 1000 + 1000 - 1;
        calculos.CalculaPorPrima();
        assertFalse(datos.calculoCorrecto);
    }

    @Test
    public void MetaAportaLoJustoParaCadaRetiro() throws Exception {
        Prepara("Meta", "vitalicio", 35, 10, 300000, 20, 1000000);
        calculos.CalculaPorMeta();
        assertTrue(datos.calculoCorrecto);
        assertTrue(datos.primaAdicional > 0);
        assertEquals(1000000d, datos.sumaInicial);
        // Goal years map to month 12 * year, so year 10 is read at month 120 and year 20 at month
        // 240.
        assertEquals(300000d, datos.vecRetiroTotalTot.get(120));
        assertEquals(1000000d, datos.vecRetiroTotalTot.get(240));
        assertEquals(0d, datos.vecRetiroTotalMax.get(120) + datos.vecRetiroTotalMax.get(240));

        datos.primaAdicional = datos.primaAdicional - 1;
        // Reprojects with the lowered primaAdicional without recomputing it. The positive values
        // that follow show that one unit less no longer keeps vecRetiroTotalMax at zero in those
        // months.
        calculos.ProyectaFondo();
        assertTrue(datos.vecRetiroTotalMax.get(120) + datos.vecRetiroTotalMax.get(240) > 0);
    }

    @Test
    public void OneShotDaLaMayorSumaQueSostienenLosFondos() throws Exception {
        Prepara("Prima", "One Shot", 35);
        datos.primaFPago = 300000d;
        calculos.CalculaPorPrima();
        assertTrue(datos.calculoCorrecto && datos.encontróSolución);
        assertTrue(datos.sumaInicial > datos.sumaMinBAS);
        assertTrue(FondoMinimo() >= 0);

        // Raises the found sum by 1 percent and recomputes the premiums for it before projecting.
        // The projection must then drive some fund below zero, which shows the found sum was the
        // largest one the funds could sustain.
        datos.sumaInicial = datos.sumaInicial * 1.01;
        calculos.CalculaPrimasIniciales();
        calculos.ProyectaFondo();
        assertTrue(FondoMinimo() < 0);

        // One more than the price of a 200000 sum. The run is still accepted, but no solution is
        // found: the sum falls back to sumaMinBAS and a message is left in msgCalculos.
        datos.primaFPago = 200000 * datos.tarMetaLife / 1000 + 1000 + 1;
        calculos.CalculaPorPrima();
        assertTrue(datos.calculoCorrecto);
        assertFalse(datos.encontróSolución);
        // The cast makes both sides double, so the comparison uses the double overload.
        assertEquals((double) datos.sumaMinBAS, datos.sumaInicial);
        assertFalse(datos.msgCalculos.isEmpty());
    }

    // Menor saldo del fondo básico o de los adicionales hasta los 99 años
    private double FondoMinimo() {
        // Starting at MAX_VALUE lets the first month set the minimum. Months run from 1 to 12 *
        // (99 - edad), for example 768 months at age 35; month 0 is not checked. The basic fund is
        // compared separately from the sum of the fixed and variable additional funds.
        double minimo = Double.MAX_VALUE;
        for (int m = 1; m <= 12 * (99 - datos.edad); m++) {
            minimo = Math.min(minimo, Math.min(datos.vecFondoMax.get(m), datos.vecFondoAdiFijo.get(m) + datos.vecFondoAdiVar.get(m)));
        }
        return minimo;
    }
}
