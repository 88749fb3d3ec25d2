/**
 * Prices each insured person in DatosPrimor by age, then derives the payment totals of the policy.
 * CalculaPrimas asks Tablas to load the age's premium and reads it back from datosPrimor.prima or
 * primaAdi, formats it into the row and sums the net premium; CalculaTotales then adds the
 * payment-form surcharge, policy fees capped at three people, and VAT, and splits the total into a
 * first payment and equal later payments.
 */
public class CalculosPrimor {

    private static CalculosPrimor calculosPrimor = new CalculosPrimor();
    private CalculosPrimor() { }
    public static CalculosPrimor getInstance() {
        return calculosPrimor;
    }
    private DatosPrimor datosPrimor = DatosPrimor.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private Tablas tablas = Tablas.getInstance();

    public void CalculaPrimas() {

        Double primaAseg = 0.0;
        String txtPrimaAseg = "$$";

        // With an empty list nothing is reset or totalled, so earlier results remain.
        if (datosPrimor.listaAseg.size() > 0) {
            datosPrimor.primaNeta = 0.0;
            for (int i = 0; i < datosPrimor.listaAseg.size(); i++) {
                Integer edad = Integer.valueOf(datosPrimor.listaAseg.get(i).getEdadAseg());
                // The premium is read from datosPrimor after this call, so the lookup must come
                // first.
                tablas.CargaPrimaEdadPrimordial(edad);
                primaAseg = datosPrimor.prima;
                if (datosPrimor.sumaAdicional) {
                    // When the additional sum applies, its premium replaces the base one rather
                    // than adding to it.
                    primaAseg = datosPrimor.primaAdi;
                }
                datosPrimor.primaNeta += primaAseg;
                txtPrimaAseg = genSubs.FormatoNumDouble("###,###.00", primaAseg);
                datosPrimor.listaAseg.get(i).setPrimaAseg(txtPrimaAseg);
            }
            CalculaTotales();
        }

    }

    private void CalculaTotales() {

        datosPrimor.recargoFP = datosPrimor.primaNeta * datosPrimor.lstRecFP.get(datosPrimor.indexFormaPago);

        // Policy fees are charged per person up to three; with five people and a fee of 100 the
        // total is 300.
        if (datosPrimor.listaAseg.size() < 3) {
            datosPrimor.derPolTotal = datosPrimor.derPolAseg * datosPrimor.listaAseg.size();
        }
        else {
            datosPrimor.derPolTotal = datosPrimor.derPolAseg * 3.;
        }
        datosPrimor.subTotal = datosPrimor.primaNeta + datosPrimor.recargoFP + datosPrimor.derPolTotal;

        if (datosPrimor.zonaFronteriza) {
            datosPrimor.tasaIva = datosPrimor.ivaFronteizo;
        }
        else {
            datosPrimor.tasaIva = datosPrimor.ivaNormal;
        }

        datosPrimor.IVA = datosPrimor.subTotal * datosPrimor.tasaIva;
        datosPrimor.primaTotal = datosPrimor.subTotal + datosPrimor.IVA;

        if (datosPrimor.indexFormaPago > 0) {
            datosPrimor.numPagos = datosPrimor.lstNumPagos.get(datosPrimor.indexFormaPago);
            // The first payment carries all policy fees: net 1000, surcharge 50, 4 payments, fees
            // 200, VAT 0.16 give (262.5 + 200) * 1.16 = 536.5; from a total of 1450 each of the 3
            // later payments is 304.5.
            datosPrimor.primerPago = ( (datosPrimor.primaNeta + datosPrimor.recargoFP) / datosPrimor.numPagos + datosPrimor.derPolTotal) * (1. + datosPrimor.tasaIva);
            datosPrimor.primerPago = genSubs.Redondea(datosPrimor.primerPago, 2);
            datosPrimor.subsecuentes = (datosPrimor.primaTotal - datosPrimor.primerPago) / (datosPrimor.numPagos -1);
        }
        else {
            datosPrimor.numPagos = 1;
            datosPrimor.primerPago = datosPrimor.primaTotal;
            datosPrimor.subsecuentes = 0.;
        }

    }

}
