/*
 * Drives the FlexiCob screen through its controller. Abre loads Inicio, calls the FlexiSuenos or
 * FlexiInver handler to set the plan, clears the collected messages, and loads FlexiCob.fxml in
 * its own window. Contributions are added, changed and removed by calling controller methods
 * directly inside one Arranque.EnFx block, so they run in order on the JavaFX thread. Results are
 * checked in the DatosVI arrays, the table rows, the messages Arranque collected, and the
 * FlexiLife PDF or the CSV calculation report under Arranque.home. DatosVI persists between loads,
 * which is what lets a saved rate show up in a later load.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

public class FlexiCobTest {

    /**
     * DatosVI is shared with the program and keeps its values across views and tests.
     */
    private DatosVI datosvi = DatosVI.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();

    // Abre FlexiCob como el inicio: la etiqueta de FlexiLife fija el plan y sus valores, luego se carga la vista
    private FlexiCobController Abre(boolean suenos) throws Exception {
        InicioController inicio = Arranque.Carga("Inicio.fxml");
        // The conditional picks one of two handler references; both fit Arranque.Accion.
        Arranque.EnFx(suenos ? inicio::FlexiSuenos : inicio::FlexiInver);
        // Cleared before FlexiCob loads, so the list holds only messages from that view and from
        // the test's own steps.
        Arranque.mensajes.clear();
        return Arranque.Carga("FlexiCob.fxml");
    }

    /**
     * Calls controls and the controller directly, so it must run on the JavaFX thread; every
     * caller wraps it in EnFx. The index selects a periodicity. In these tests, index 0 serves as
     * the initial contribution: a quote with only index 3 is refused for lacking one.
     */
    private void Aporta(FlexiCobController flexi, int periodicidad, String importe) {
        flexi.cmbPeriodicidad.getSelectionModel().select(periodicidad);
        flexi.txtImporteInver.setText(importe);
        flexi.AgregaInversion();
    }

    // El PDF muestra en su último renglón de proyección el fondo en moneda nacional al final del plazo
    private void RevisaPdfConFondo() throws Exception {
        // Adds the fund over 3 accounts and 4 liquidity options at month anosSeguro * 12, the last
        // month of the term. For example, 27 years gives month 324.
        double fondo = 0.0;
        for (int cuenta = 0; cuenta < 3; cuenta++) {
            for (int liquidez = 0; liquidez < 4; liquidez++) {
                fondo += datosvi.fondo[cuenta][liquidez][datosvi.anosSeguro * 12];
            }
        }
        // The final fund must exceed the contributions accumulated in aportacionAnualAcum[2][0] by
        // the last year.
        assertTrue(fondo > datosvi.aportacionAnualAcum[2][0][datosvi.anosSeguro]);
        try (PDDocument pdf = Loader.loadPDF(Arranque.home.resolve("FlexiLife.pdf").toFile())) {
            String texto = new PDFTextStripper().getText(pdf);
            // The total is formatted with the same ###,### pattern used to write the PDF, so the
            // text matches exactly.
            assertTrue(texto.contains(genSubs.FormatoNumDouble("###,###", fondo)), texto);
        }
    }

    @Test
    public void SuenosConAportacionesAgregadasCambiadasYQuitadasEscribeElPdf() throws Exception {
        FlexiCobController flexi = Abre(true);
        Arranque.EnFx(() -> {
            // Adds three contributions, at indices 0, 1 and 3. It removes row 1, the index 1
            // entry. Row 1 is then the index 3 entry, which is loaded back for editing and added
            // again as 15000. That leaves two rows, a 0 at index 1 and 15000 at index 3.
            Aporta(flexi, 0, "10000");
            Aporta(flexi, 1, "1000");
            Aporta(flexi, 3, "12000");
            flexi.tblInversion.getSelectionModel().select(1);
            flexi.EliminaInversion();
            flexi.tblInversion.getSelectionModel().select(1);
            flexi.ModificaInversion();
            Aporta(flexi, 3, "15000");
            flexi.VerCotizacion();
        });
        assertEquals(2, flexi.tblInversion.getItems().size());
        assertEquals(0.0, datosvi.Aportacion[2][0][1]);
        assertEquals(15000.0, datosvi.Aportacion[2][0][3]);
        assertEquals(List.of(), Arranque.mensajes);
        RevisaPdfConFondo();
    }

    @Test
    public void InversionConAportacionInicialYAnualEscribeElPdf() throws Exception {
        FlexiCobController flexi = Abre(false);
        Arranque.EnFx(() -> {
            Aporta(flexi, 0, "20000");
            Aporta(flexi, 3, "12000");
            flexi.VerCotizacion();
        });
        // Opening with FlexiInver must select plan 31.
        assertEquals(31, datosvi.idPlanSel);
        assertEquals(List.of(), Arranque.mensajes);
        RevisaPdfConFondo();
    }

    // A edad 65 desde los 38 (27 años) la tabla anual termina en el último año del plazo
    @Test
    public void SuenosAEdad65MuestraElUltimoAnoDelPlazo() throws Exception {
        FlexiCobController flexi = Abre(true);
        Arranque.EnFx(() -> {
            flexi.cmbPlazo.setValue("Edad 65");
            flexi.edadReal.setText("38");
        });
        // Leaving the field commits the age of 38. With a term to age 65, that gives 65 - 38 = 27
        // years of insurance.
        Arranque.Sale(flexi.edadReal, flexi.txtImporteInver);
        Arranque.EnFx(() -> {
            Aporta(flexi, 0, "10000");
            flexi.VerCotizacion();
        });
        assertEquals(27, datosvi.anosSeguro);
        RevisaPdfConFondo();
    }

    // Modificar una aportación en dólares, con Pesos marcado, la regresa a los controles en dólares con su liquidez
    @Test
    public void ModificarAportacionEnDolaresLaConserva() throws Exception {
        FlexiCobController flexi = Abre(false);
        Arranque.EnFx(() -> {
            // Adds a dollar contribution with the second liquidity option, then switches the
            // screen to pesos before editing that contribution.
            flexi.optDolares.fire();
            flexi.cmbLiquidez.getSelectionModel().select(1);
            Aporta(flexi, 0, "20000");
            flexi.optPesos.fire();
            flexi.tblInversion.getSelectionModel().select(0);
            flexi.ModificaInversion();
            flexi.txtImporteInver.setText("25000");
            flexi.AgregaInversion();
        });
        assertEquals(List.of(), Arranque.mensajes);
        assertTrue(flexi.optDolares.isSelected());
        assertEquals(List.of("Diaria", "Mensual"), flexi.cmbLiquidez.getItems());
        // The edited amount replaces the old one in the entry the test reads at index 5, position
        // 0, for the current account.
        assertEquals(25000.0, datosvi.Aportacion[datosvi.indexCuenta][5][0]);
    }

    // Aportaciones en pesos y en dólares de otra cuenta: el cambio de cuenta las muestra en su moneda y Modificar las reemplaza
    @Test
    public void AportacionesEnDosMonedasDeOtraCuentaSeMuestranYSeModifican() throws Exception {
        FlexiCobController flexi = Abre(true);
        Arranque.EnFx(() -> {
            flexi.cmbPlazo.setValue("Edad 65");
            Aporta(flexi, 0, "10000");
            flexi.optDolares.fire();
            Aporta(flexi, 0, "20000");
            // Changing account to index 2 must show both the peso and the dollar contribution,
            // each in its own currency.
            flexi.cmbCuenta.getSelectionModel().select(2);
        });
        assertEquals(List.of("Pesos", "USD"),
                flexi.tblInversion.getItems().stream().map(FlexiCobController.Inversion::getMonedaInver).toList());
        Arranque.EnFx(() -> {
            flexi.tblInversion.getSelectionModel().select(1);
            flexi.ModificaInversion();
            flexi.txtImporteInver.setText("25000");
            flexi.AgregaInversion();
        });
        assertEquals(List.of(), Arranque.mensajes);
        assertEquals(2, flexi.tblInversion.getItems().size());
        // The edited dollar contribution is read at account 0, entry 4, position 0.
        assertEquals(25000.0, datosvi.Aportacion[0][4][0]);
    }

    @Test
    public void InversionSinAportacionInicialNoSeCotiza() throws Exception {
        FlexiCobController flexi = Abre(false);
        Arranque.EnFx(() -> {
            Aporta(flexi, 3, "12000");
            flexi.VerCotizacion();
        });
        // The message includes its trailing carriage return.
        assertTrue(Arranque.mensajes.contains("Debe haber al menos una aportación inicial\r"), Arranque.mensajes.toString());
    }

    @Test
    public void TasaSobreElMaximoSeCorrigeYLaGuardadaSeLeeEnLaSiguienteCarga() throws Exception {
        FlexiCobController flexi = Abre(true);
        Arranque.EnFx(() -> {
            flexi.MuestraTasas();
            flexi.tasaDiariaMN.setText("15");
            // A rate of 15 is above the maximum, so saving resets it and the field then shows
            // 09.00.
            flexi.ClicGuardarTasas();
        });
        assertEquals(List.of("Se modificaron las tasas a los valores máximos"), Arranque.mensajes);
        assertEquals("09.00", flexi.tasaDiariaMN.getText());
        Arranque.EnFx(() -> {
            flexi.tasaDiariaMN.setText("7.25");
            // 7.25 is accepted, and the contributions pane is shown again afterwards.
            flexi.ClicGuardarTasas();
        });
        assertTrue(flexi.paneAportaciones.isVisible());

        // A new load must read back the rate saved here, stored as a fraction: 7.25 becomes
        // 0.0725.
        FlexiCobController otra = Abre(false);
        Arranque.EnFx(otra::MuestraTasas);
        assertEquals("7.25", otra.tasaDiariaMN.getText());
        assertEquals(0.0725, datosvi.tasaInvAnual[2][0], 1e-9);
    }

    @Test
    public void ConMemoriaFlexiEscribeLaMemoriaDeCalculo() throws Exception {
        FlexiCobController flexi = Abre(false);
        // Set directly on the singleton and reset in finally, so later tests do not write the
        // report even if this test fails.
        datosvi.conMemoriaFlexi = true;
        try {
            Arranque.EnFx(() -> {
                Aporta(flexi, 0, "20000");
                flexi.VerCotizacion();
            });
        } finally {
            datosvi.conMemoriaFlexi = false;
        }
        List<String> renglones = Files.readAllLines(Arranque.home.resolve("MemoriaCalculoFlexiLife.csv"));
        // One header row plus one row per month of insurance.
        assertEquals(datosvi.mesesSeguro + 1, renglones.size());
        assertTrue(renglones.get(0).startsWith("Año,Mes,prima,"));
    }

    @Test
    public void AportacionEnCeroSeRechaza() throws Exception {
        FlexiCobController flexi = Abre(true);
        Arranque.EnFx(() -> Aporta(flexi, 0, "0"));
        assertEquals(List.of("El importe no debe ser cero\r"), Arranque.mensajes);
        // A zero amount is refused with a message and adds no row.
        assertTrue(flexi.tblInversion.getItems().isEmpty());
    }
}
