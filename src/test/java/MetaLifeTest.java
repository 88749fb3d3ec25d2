/*
 * Drives the MetaLife screens through JavaFX events as a user would, checking labels, fields,
 * messages collected in Arranque.mensajes, and the PDF and CSV files written under Arranque.home.
 * Each test starts from a freshly loaded Inicio with the first-time flag on and no messages, then
 * opens MetaLife or MetaRep. The helpers at the end find controls by fx:id in whatever scene the
 * stage shows at that moment, and they wrap lookups and edits in Arranque.EnFx.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;
import javafx.scene.Node;
import javafx.scene.control.Accordion;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.TitledPane;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.web.WebView;
import javafx.stage.Stage;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// MetaLife desde la pantalla de inicio: textos, cotización por Suma, Prima y Meta, reportes, robot, vectores y reproyección
public class MetaLifeTest {

    /**
     * primeraVez and conVectores live on this shared singleton, so a value set in one test stays
     * for the next one unless it is set again.
     */
    private Datos datos = Datos.getInstance();
    private InicioController inicio;
    private Stage stage;

    @BeforeEach
    public void Inicio() throws Exception {
        // Cada prueba entra a MetaLife como la primera vez desde que arranca el programa
        datos.primeraVez = true;
        inicio = Arranque.Carga("Inicio.fxml");
        stage = (Stage) Arranque.raiz.getScene().getWindow();
        // Cleared so that each test counts only its own messages.
        Arranque.mensajes.clear();
    }

    @Test
    public void MuestraLosTextosDelProducto() throws Exception {
        Arranque.EnFx(inicio::MetaLife);
        for (String id : List.of("lblQueEs", "lblBeneficios", "lblCaracteristicas", "lblComplementos", "lblAsistencias")) {
            Clic(id);
            assertTrue(N("browser").isVisible());
            // Each label loads its own HTML page from src/Textos into the WebView, and the page is
            // named after the label's id.
            assertTrue(((WebView) N("browser")).getEngine().getLocation().endsWith("/src/Textos/" + id + ".html"), id);
        }
        Clic("lblOpciones");
        assertTrue(N("paneOpciones").isVisible());
    }

    @Test
    public void CotizaPorSumaSinNombreYConNombreEImprimeCotizacionYPresentacion() throws Exception {
        Opcion("btnPorSuma");
        Escribe("txtImporteOpcion", "1000000");
        Panel("paneCotizacion");
        // Without a name the quote stops: there is one message ending in a carriage return, and
        // lblPrimaBAS stays empty.
        assertEquals(List.of("El nombre no debe estar en blanco\r"), Arranque.mensajes);
        assertEquals("", Texto("lblPrimaBAS"));

        Panel("paneDatosPersonales");
        Escribe("txtNombre", "Juan Pérez");
        Panel("paneCotizacion");
        assertEquals("1,000,000", Texto("lblSumaInicial"));
        assertTrue(Numero(Texto("lblPrimaFPago")) > 0);

        Clic("btnReporte");
        String pdf = TextoPdf("MetaLife.pdf");
        assertTrue(pdf.contains("Juan Pérez") && pdf.contains(Texto("lblSumaInicial")) && pdf.contains(Texto("lblPrimaBAS")), pdf);
        Clic("btnPresentacion");
        assertTrue(TextoPdf("PresentacionMetaLife.pdf").contains("Juan Pérez"));
        // Only the earlier blank-name message remains; the report and the presentation add none.
        assertEquals(1, Arranque.mensajes.size());
    }

    @Test
    public void CotizaPorPrimaYEnOneShotBajaLaSuma() throws Exception {
        Opcion("btnPorPrima");
        Escribe("txtNombre", "Ana López");
        Escribe("txtImporteOpcion", "20000");
        Panel("paneCotizacion");
        assertTrue(Numero(Texto("lblSumaInicial")) > 0);

        Panel("paneDatosPersonales");
        Arranque.EnFx(() -> ((ComboBox) N("cmbPlazoPago")).setValue("One Shot"));
        Escribe("txtImporteOpcion", "500000");
        Panel("paneCotizacion");
        // In One Shot the initial sum becomes an editable field and its label is hidden.
        assertTrue(N("txtSumaInicial").isVisible() && !N("lblSumaInicial").isVisible());
        double suma = Numero(Texto("txtSumaInicial"));
        // This is 80% of the shown sum, truncated and grouped by the default locale; for example,
        // a sum of 512,345 gives 409876, shown as "409,876" where commas group.
        String menor = String.format("%,d", (long) (suma * 0.8));
        Escribe("txtSumaInicial", menor);
        // Moving focus to btnReporte commits the edited sum, which both the label and the field
        // must then show, with no message.
        Sale("txtSumaInicial", "btnReporte");
        assertEquals(menor, Texto("lblSumaInicial"));
        assertEquals(menor, Texto("txtSumaInicial"));
        assertEquals(List.of(), Arranque.mensajes);
    }

    @Test
    public void CotizaPorMetaConDosMetasYUnaAportacion() throws Exception {
        Opcion("btnPorMeta");
        Escribe("txtNombre", "Luis Gómez");
        Escribe("txtImporteOpcion", "1000000");
        Escribe("txtPlazoMeta", "20");
        Panel("paneMetas");
        Arranque.EnFx(() -> ((ComboBox) N("cmbMetas")).setValue("Coche"));
        Escribe("txtAnoMeta", "4");
        Escribe("txtImporteMeta", "50000");
        Clic("btnAgregarMetas");
        // With no contribution the goal is rejected, and this is the only message.
        assertEquals(List.of("Aportaciones insuficientes\r"), Arranque.mensajes);
        Escribe("txtAnoAportacion", "3");
        Escribe("txtImporteAportacion", "60000");
        ClicBoton("Agregar aportación");
        // The same goal is accepted now that the contribution of 60000 in year 3 covers it.
        Clic("btnAgregarMetas");
        assertEquals(2, ((TableView<?>) N("tblMetas")).getItems().size());
        assertEquals(1, ((TableView<?>) N("tblAportacion")).getItems().size());

        Panel("paneCotizacion");
        assertEquals(1, Arranque.mensajes.size());
        assertTrue(Numero(Texto("lblSumaInicial")) > 0 && Numero(Texto("lblAportacionAdicionalAnual")) > 0);
    }

    @Test
    public void RobotEscribeUnRenglonPorCasoDeLaOpcion() throws Exception {
        Opcion("btnPorSuma");
        Clic("btnRobot");
        // The robot writes its results to PruebasMetaPC.csv in the home folder.
        List<String> renglones = Files.readAllLines(Arranque.home.resolve("PruebasMetaPC.csv"));
        assertEquals(3, renglones.size());   // títulos y los 2 casos de MetaPruebasSuma
        assertTrue(renglones.get(0).startsWith("ID,SA,P.BAS") && renglones.get(2).startsWith("2,"));
    }

    @Test
    public void ExportaVectoresConLaBanderaPuesta() throws Exception {
        // The finally block turns the flag off again, so later tests run without vectors even if
        // an assertion fails.
        datos.conVectores = true;
        try {
            Opcion("btnPorSuma");
            Escribe("txtNombre", "Eva Ruiz");
            Escribe("txtImporteOpcion", "750000");
            Panel("paneCotizacion");
            Clic("btnVectores");
            for (String vector : List.of("vecAno", "vecPorRecuperacion")) {
                ListView<?> lista = (ListView<?>) N("listViewVectores");
                Arranque.EnFx(() -> {
                    // Selects each vector by name and double-clicks it; the header line below then
                    // holds Ano and PorRecuperacion in that order.
                    lista.getSelectionModel().select(lista.getItems().indexOf(vector));
                    lista.fireEvent(Raton(2));
                });
            }
            Clic("chkSoloMes12");
            Clic("btnImprimir");
            assertTrue(N("lblListo").isVisible());
            List<String> renglones = Files.readAllLines(Arranque.home.resolve("MemoriaCalculoMetaLife.csv"));
            // Each column name is followed by a comma, including the last one.
            assertEquals("Ano,PorRecuperacion,", renglones.get(0));
            assertEquals(11, renglones.size());   // años 1 a 10, sólo el mes 12
            assertTrue(renglones.get(10).startsWith("10,"));

            ClicBoton("Regresar");
            // Regresar goes back to the quote screen, which still shows the 750000 typed earlier,
            // now grouped.
            assertEquals("750,000", Texto("txtImporteOpcion"));
        } finally {
            datos.conVectores = false;
        }
    }

    @Test
    public void ReproyectaDesdeMetaRepHastaLaCotizacion() throws Exception {
        Arranque.EnFx(inicio::MetaRep);
        ClicBoton("Continuar");
        // With nothing entered, both checks fail and come back as a single message, their texts
        // joined by a carriage return.
        assertEquals(List.of("La diferencia en fechas debe ser mayor a 2 meses\rLa suma asegurada origina debe ser mayor a cero"),
                Arranque.mensajes);

        DatePicker vigencia = (DatePicker) N("calVigenciaInicial");
        // A date three years back satisfies the rule that the gap must exceed two months.
        Arranque.EnFx(() -> vigencia.setValue(LocalDate.now().minusYears(3)));
        for (String[] campo : new String[][] {{"fondoBasActual", "60000"}, {"fondoAdiActual", "10000"},
                {"sumaOriginal", "1000000"}, {"sumaNueva", "800000"}}) {
            Escribe(campo[0], campo[1]);
            // Each value is committed by moving focus to the change-date picker.
            Sale(campo[0], "calFechaCambio");
        }
        ClicBoton("Continuar");
        // The reprojection quote locks the amount field and hides the presentation button.
        assertTrue(N("txtImporteOpcion").isDisabled() && !N("btnPresentacion").isVisible());
        assertEquals("1,000,000", Texto("lblSumaOriginal"));
        Escribe("txtNombre", "Rosa Díaz");
        Panel("paneCotizacion");
        // The new sum of 800000 becomes the initial sum, while the original 1,000,000 is shown
        // separately.
        assertEquals("800,000", Texto("lblSumaInicial"));
        Clic("btnReporte");
        assertTrue(TextoPdf("MetaLife.pdf").contains("800,000"));
        // Only the validation message from the first Continuar remains.
        assertEquals(1, Arranque.mensajes.size());
    }

    // ---- Ayudas: la ventana actual, sus controles por fx:id y los gestos del usuario

    // Entra a MetaLife desde la pantalla de inicio y elige la opción de cálculo con su botón
    private void Opcion(String boton) throws Exception {
        Arranque.EnFx(inicio::MetaLife);
        Clic(boton);
    }

    // Abre el panel como un clic en su título
    private void Panel(String id) throws Exception {
        Accordion acordeon = (Accordion) N("accMetaLife");
        TitledPane panel = (TitledPane) N(id);
        Arranque.EnFx(() -> {
            acordeon.setExpandedPane(panel);
            panel.fireEvent(Raton(1));
        });
    }

    // El usuario deja el campo: pasa el foco a otro control (la ventana recupera el foco tras un mensaje)
    private void Sale(String id, String otro) throws Exception {
        Arranque.Sale(N(id), N(otro));
    }

    private static double Numero(String texto) {
        return texto.isEmpty() ? 0 : Double.parseDouble(texto.replace(",", ""));
    }

    private static String TextoPdf(String nombre) throws Exception {
        try (PDDocument documento = Loader.loadPDF(Arranque.home.resolve(nombre).toFile())) {
            return new PDFTextStripper().getText(documento);
        }
    }

    /**
     * Looks up from the stage's current scene on each call, because the root changes as the user
     * navigates; applyCss first builds pending skins, so controls inside panes not yet shown can
     * be found. The one-element array carries the result out of the lambda.
     */
    private Node N(String id) throws Exception {
        Node[] nodo = new Node[1];
        Arranque.EnFx(() -> {
            stage.getScene().getRoot().applyCss();
            nodo[0] = stage.getScene().lookup("#" + id);
        });
        return nodo[0];
    }

    private String Texto(String id) throws Exception {
        Node nodo = N(id);
        // Reads a Label or any text input; any other control type raises ClassCastException.
        return nodo instanceof Label ? ((Label) nodo).getText() : ((TextInputControl) nodo).getText();
    }

    private void Escribe(String id, String texto) throws Exception {
        TextInputControl campo = (TextInputControl) N(id);
        Arranque.EnFx(() -> campo.setText(texto));
    }

    // Botón o casilla: su acción; otro control: un clic del ratón
    private void Clic(String id) throws Exception {
        Node nodo = N(id);
        Arranque.EnFx(() -> {
            if (nodo instanceof ButtonBase) ((ButtonBase) nodo).fire();
            else nodo.fireEvent(Raton(1));
        });
    }

    private void ClicBoton(String texto) throws Exception {
        // Fires every .button whose text matches, not just the first, and does nothing when there
        // is none.
        Arranque.EnFx(() -> stage.getScene().getRoot().lookupAll(".button").stream()
                .filter(b -> texto.equals(((Button) b).getText())).forEach(b -> ((Button) b).fire()));
    }

    /**
     * Builds a synthesized primary-button click at 0,0 with the given click count; Panel and Clic
     * pass 1, and the vector list gets 2 for a double click.
     */
    private static MouseEvent Raton(int clics) {
        return new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, clics,
                false, false, false, false, true, false, false, true, false, false, null);
    }
}
