/**
 * Computes the medical-expense premium of each insured person in the shared DatosGM list and adds
 * them into datosgm.primaNeta. CalculaPrimas loops over the list, resets the per-person fields,
 * calls PrimaBasica for the base premium, then adds riders chosen by the sel* flags in DatosGM.
 * Riders are either flat tariffs, percentages of primaBasica, zone-based tariffs, or age-limited
 * per-thousand amounts. Intermediate results sit in instance fields of the single shared object,
 * so two calculations must not run at the same time. Each row's formatted total is written back
 * through setPrimaAseg.
 */
public class CalculosGM {

    /**
     * Scratch state for the person being priced; it is overwritten on each pass of the loop.
     */
    Integer sumaAsegurada;
    String sexo;
    Integer edad;
    Double tarifaBaseNal;
    Double tarifaBaseExt;
    Double facSumaNal;
    Double facSumaExt;
    Double facDedNal;
    Double facDedExt;
    Double facCoasNal;
    Double facCoasExt;
    Double facRegion;
    Double facIncTabulador;
    Double primaTotalAseg;
    Double primaBasica;
    Double primaBasicaExt;
    Double primaMetDental;
    Double primaMetDentalPlus;
    Double primaVision;
    Double primaEmExt;
    Double primaEnfCatExt;
    Double primaDedCero;
    Double primaFranjaFronteriza;
    Double primaPG;
    Double primaConvInstitucional;
    Double primaConvColectivo;
    Double primaIncSuma;
    Double primaEstExt;
    Double primaAsistencia;
    Double primaRD;
    Double primaUG;
    Double primaMA;

    private static CalculosGM calculosgm = new CalculosGM();
    private CalculosGM() { }
    public static CalculosGM getInstance() {
        return calculosgm;
    }
    /**
     * Shared singletons supplying inputs, number formatting and tariff lookups.
     */
    private DatosGM datosgm = DatosGM.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private Tablas tablas = Tablas.getInstance();

    public void CalculaPrimas() {

        sumaAsegurada = datosgm.lstSumaAseg.get(datosgm.indexSuma);
        // Reset here so a repeated call does not add onto the previous net premium.
        datosgm.primaNeta = 0.0;

        for (int i = 0; i < datosgm.listaAseg.size(); i++) {
            primaTotalAseg = 0.0;
            sexo = datosgm.listaAseg.get(i).getSexoAseg();
            // Age is stored as text in the row; non-numeric text throws NumberFormatException and
            // stops the whole loop.
            edad = Integer.parseInt(datosgm.listaAseg.get(i).getEdadAseg());
            primaBasica = 0.0;
            // Reset so a plan other than 0, which skips the foreign base in PrimaBasica, does not
            // carry the previous person's value.
            primaBasicaExt = 0.0;
            primaMetDentalPlus = 0.0;
            primaVision = 0.0;
            primaEmExt = 0.0;
            primaEnfCatExt = 0.0;
            primaDedCero = 0.0;
            primaFranjaFronteriza = 0.0;
            primaPG = 0.0;
            primaConvInstitucional = 0.0;
            primaConvColectivo = 0.0;
            primaIncSuma = 0.0;
            primaEstExt = 0.0;
            primaMA = 0.0;
            primaRD = 0.0;
            primaUG = 0.0;

            // Must run before the percentage riders below, since they multiply primaBasica.
            PrimaBasica();

            // These two amounts are added for every person whatever flags are set.
            primaMetDental = datosgm.tarMetDental;
            primaAsistencia = datosgm.asistenciaViajes;
            if (datosgm.selDentalPlus) {
                primaMetDentalPlus = datosgm.tarMetDentalPlus;
            }
            if (datosgm.selVision) {
                primaVision = datosgm.tarVision;
            }
            if (datosgm.selEmergencia) {
                // Any zone other than A or B is charged the C tariff.
                if (datosgm.zonaSel.equals("A")) {
                    primaEmExt = datosgm.tarEmExtA;
                }
                else if (datosgm.zonaSel.equals("B")) {
                    primaEmExt = datosgm.tarEmExtB;
                }
                else {
                    primaEmExt = datosgm.tarEmExtC;
                }
            }
            if (datosgm.selCatastroficas) {
                primaEnfCatExt = datosgm.enfCatExtranjero;
            }
            if (datosgm.selDeducibleCero) {
                primaDedCero = datosgm.reduccionDedAcc;
            }
            if (datosgm.selFranjaFronteriza) {
                // Percentage riders scale the base premium, e.g. a rate of 0.05 on a base of 8000
                // adds 400.
                primaFranjaFronteriza = datosgm.tarFranjaFronteriza * primaBasica;
            }
            if (datosgm.selPG) {
                primaPG = datosgm.tarPG * primaBasica;
            }
            if (datosgm.selConversionPG) {
                primaConvInstitucional = datosgm.tarConvInstitucional * primaBasica;
            }
            if (datosgm.selConversionCol) {
                primaConvColectivo = datosgm.tarConvColectivo * primaBasica;
            }
            if (datosgm.selIncSuma) {
                // Plan 0 uses the national increase rate; every other plan uses the foreign one.
                if (datosgm.indexPlan == 0) {
                    primaIncSuma = datosgm.tarIncrementoSumaNal * primaBasica;
                }
                else {
                    primaIncSuma = datosgm.tarIncrementoSumaExt * primaBasica;
                }

            }
            if (datosgm.selEstudiantesExtranjero) {
                if (datosgm.zonaSel.equals("A")) {
                    primaEstExt = datosgm.tarEstExtA;
                }
                else if (datosgm.zonaSel.equals("B")) {
                    primaEstExt = datosgm.tarEstExtB;
                }
                else {
                    primaEstExt = datosgm.tarEstExtC;
                }
            }
            if (datosgm.selRD) {
                // Daily-income cover also requires an age above zero; the age/sex tariff is
                // multiplied by the selected daily amount.
                if (edad <= datosgm.edadMaxRD && edad > 0) {
                    primaRD = tablas.CargaTarifaRD(edad, sexo) * datosgm.lstSumaRD.get(datosgm.indexRentaDiaria);
                }
            }
            if (datosgm.selUG) {
                if (edad <= datosgm.edadMaxUG) {
                    // Tariff is per thousand of the chosen sum: a tariff of 2.5 with a sum of
                    // 50000 gives 2.5 * 50000 / 1000 = 125.
                    primaUG = tablas.CargaTarifaUltimosGastos(edad) * (double) datosgm.lstSumaUG.get(datosgm.indexUltimosGastos) / 1000;
                }
            }
            if (datosgm.selMA) {
                if (edad <= datosgm.edadMaxAccidentes) {
                    primaMA = datosgm.tarMuerteAcc * (double) datosgm.lstSumaMA.get(datosgm.indexMuerteAccidental) / 1000;
                }
            }
            primaTotalAseg = primaBasica + primaBasicaExt + primaMetDental;
            primaTotalAseg = primaTotalAseg + primaAsistencia + primaMetDentalPlus + primaVision + primaEmExt;
            primaTotalAseg += primaEnfCatExt + primaDedCero + primaFranjaFronteriza + primaConvInstitucional + primaIncSuma;
            primaTotalAseg += primaEstExt + primaRD + primaUG + primaMA + primaPG + primaConvColectivo;

            // The row holds the formatted text, while the unformatted number goes into the net
            // premium.
            datosgm.listaAseg.get(i).setPrimaAseg(genSubs.FormatoNumDouble("###,###.00", primaTotalAseg));

            datosgm.primaNeta += primaTotalAseg;
        }

    }

    /**
     * The age is used directly as the list index, so each tariff list must have an entry at every
     * age that can occur.
     */
    private void PrimaBasica() {

        if (sexo.equals("M")) {
            tarifaBaseNal = datosgm.lstTarNalHombres.get(edad);
        }
        else {
            tarifaBaseNal = datosgm.lstTarNalMujeres.get(edad);
        }

        facSumaNal = datosgm.lstFacSumaNal.get(datosgm.indexSuma);
        facDedNal = datosgm.lstFacDedNal.get(datosgm.indexDedNal);
        facCoasNal = datosgm.lstFacCoasNal.get(datosgm.indexCoasNal);
        facRegion = tablas.FactorRegion(datosgm.indexPlan, datosgm.regionSel);
        facIncTabulador = datosgm.lstFacIncTabulador.get(datosgm.indexIncTabulador);

        // Product of factors, e.g. tariff 5000 with factors 1.2, 0.9, 1.0, 1.1, 1.0 gives 5940.
        primaBasica = tarifaBaseNal * facSumaNal * facDedNal * facCoasNal * facRegion * facIncTabulador;

        // Only plan 0 also prices foreign coverage, with no region or tabulator factor.
        if (datosgm.indexPlan == 0) {
            if (sexo.equals("M")) {
                tarifaBaseExt = datosgm.lstTarExtHombres.get(edad);
            }
            else {
                tarifaBaseExt = datosgm.lstTarExtMujeres.get(edad);
            }
            facSumaExt = datosgm.lstFacSumaExt.get(datosgm.indexSuma);
            facDedExt = datosgm.lstFacDedExt.get(datosgm.indexDedExt);
            // The foreign part reuses the national coinsurance factor.
            facCoasExt = facCoasNal;

            primaBasicaExt = tarifaBaseExt * facSumaExt * facDedExt * facCoasExt;

        }

    }

}
