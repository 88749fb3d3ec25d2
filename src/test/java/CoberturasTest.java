import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// Trabajos 1 a 9: Coberturas.fxml abierta desde Inicio como la abre el programa
public class CoberturasTest {

    private Stage ventana;
    private Parent raiz;

    // Abre Inicio.fxml y, con el manejador de la etiqueta, Coberturas.fxml en la misma ventana
    private void AbrePlan(String etiqueta) throws Exception {
        InicioController inicio = Arranque.Carga("Inicio.fxml");
        ventana = (Stage) Arranque.raiz.getScene().getWindow();
        Arranque.EnFx(() -> InicioController.class.getMethod(etiqueta).invoke(inicio));
        raiz = ventana.getScene().getRoot();
    }

    private <T extends Node> T Control(String id) {
        return (T) raiz.lookup("#" + id);
    }

    private String Texto(String id) {
        return ((Label) Control(id)).getText();
    }

    private void Clic(String id) throws Exception {
        Arranque.EnFx(() -> ((ButtonBase) Control(id)).fire());
    }

    private void Marca(String id) throws Exception {
        Arranque.EnFx(() -> {
            if (!((CheckBox) Control(id)).isSelected()) ((CheckBox) Control(id)).fire();
        });
    }

    // Escribe en el campo y pasa el foco a otro, que es cuando la pantalla valida y recalcula
    private void Escribe(String id, String texto) throws Exception {
        TextField campo = Control(id);
        Arranque.EnFx(() -> campo.setText(texto));
        Arranque.Sale(campo, Control(id.equals("nombreTitular") ? "edadReal" : "nombreTitular"));
    }

    private String TextoPDF(String archivo, int paginas) throws Exception {
        try (PDDocument pdf = Loader.loadPDF(Arranque.home.resolve(archivo).toFile())) {
            if (paginas > 0) assertEquals(paginas, pdf.getNumberOfPages());
            return new PDFTextStripper().getText(pdf);
        }
    }

    private void Oprime(String texto) throws Exception {
        Button boton = (Button) raiz.lookupAll(".button").stream()
                .filter(b -> texto.equals(((Button) b).getText())).findFirst().get();
        Arranque.EnFx(boton::fire);
    }

    // Cotizar escribe de nuevo VidaIndividual.pdf; regresa el texto de cada página
    private List<String> Cotiza() throws Exception {
        Files.deleteIfExists(Arranque.home.resolve("VidaIndividual.pdf"));
        Clic("verCotizacion");
        List<String> paginas = new java.util.ArrayList<>();
        try (PDDocument pdf = Loader.loadPDF(Arranque.home.resolve("VidaIndividual.pdf").toFile())) {
            PDFTextStripper lector = new PDFTextStripper();
            for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
                lector.setStartPage(i);
                lector.setEndPage(i);
                paginas.add(lector.getText(pdf));
            }
        }
        return paginas;
    }

    // Trabajos 1 a 6: cada etiqueta de Inicio abre su plan; con dos beneficios, Cotizar escribe la prima en el PDF
    @ParameterizedTest
    @CsvSource({"TotaLife, 2, true", "TempoLife, 1, false", "TempoLifeGS, 6, false", "TempoLifePreferente, 8, false",
            "PerfectLife, 10, true", "Horizonte, 12, true"})
    public void CotizaElPlanConDosBeneficios(String etiqueta, Integer idPlan, Boolean conPresentacion) throws Exception {
        AbrePlan(etiqueta);
        assertEquals(idPlan, DatosVI.getInstance().idPlanSel);
        assertEquals(DatosVI.getInstance().planSel, Texto("lblPlanSel"));
        assertEquals(conPresentacion, Control("btnPresentacion").isVisible());
        assertEquals(idPlan == 10, Control("chkPersonaClave").isVisible());

        Escribe("edadReal", "35");
        if (idPlan == 10) {
            Arranque.EnFx(() -> ((ComboBox) Control("cmbPlazo")).setValue("20"));
            assertTrue(Control("chkPersonaClave").isVisible());
        }
        Marca("chkPASI");
        Marca("chkIMA");
        assertNotEquals(".00", Texto("primaIMA"));
        if (idPlan == 12) Arranque.EnFx(() -> ((ComboBox) Control("cmbOpcionesLiquidacion")).getSelectionModel().select(1));
        Files.deleteIfExists(Arranque.home.resolve("VidaIndividual.pdf"));
        Clic("verCotizacion");

        String texto = TextoPDF("VidaIndividual.pdf", 0);
        assertTrue(texto.contains(Texto("primaTOT")), texto);
        assertTrue(texto.contains(Texto("primaPASI")), texto);
        if (idPlan == 12) {
            String renta = ((TextField) Control("importeRenta")).getText();
            assertTrue(Control("importeRenta").isVisible() && !renta.equals("0"));
            assertTrue(texto.contains("Renta mensual vitalicia por " + renta + " Dólares"), texto);
        }
    }

    // La prima responde a la edad, el sexo, el hábito, la suma (con su banda) y los beneficios
    @Test
    public void LaPrimaCambiaConLosDatosDelAsegurado() throws Exception {
        AbrePlan("TempoLifeGS");
        Clic("optMasculino");
        Clic("optFuma");
        Escribe("sumaBAS", "5000000");
        Escribe("edadReal", "40");
        String prima = Texto("primaTOT");
        Escribe("edadReal", "45");
        assertNotEquals(prima, prima = Texto("primaTOT"));
        Clic("optFemenino");
        assertNotEquals(prima, prima = Texto("primaTOT"));
        Clic("optNoFuma");
        assertNotEquals(prima, prima = Texto("primaTOT"));
        String primaBasica = Texto("primaBAS");
        Escribe("sumaBAS", "10000000");
        assertEquals("10,000,000", ((TextField) Control("sumaBAS")).getText());
        assertNotEquals(prima, prima = Texto("primaTOT"));
        // la banda de 10 millones tiene tarifa menor: la prima básica crece menos del doble
        double antes = Double.parseDouble(primaBasica.replace(",", ""));
        double despues = Double.parseDouble(Texto("primaBAS").replace(",", ""));
        assertTrue(despues > antes && despues < 2 * antes, primaBasica + " " + Texto("primaBAS"));
        Clic("chkEG");
        assertNotEquals(prima, Texto("primaTOT"));
    }

    // Trabajo 7: la presentación de Horizonte se escribe desde el botón de la pantalla
    @Test
    public void PresentacionDesdeLaPantalla() throws Exception {
        AbrePlan("Horizonte");
        Escribe("nombreTitular", "Laura Gómez");
        Files.deleteIfExists(Arranque.home.resolve("Presentador.pdf"));
        Clic("btnPresentacion");
        String texto = TextoPDF("Presentador.pdf", 0);
        assertTrue(texto.contains("Horizonte"));
        assertTrue(texto.contains("Laura Gómez"), texto);
    }

    // Trabajo 8: dos vidas dan una edad equivalente, que pasa a ser la edad del asegurado, hombre fumador
    @Test
    public void VidasConjuntasDanUnaEdadEquivalente() throws Exception {
        AbrePlan("TotaLife");
        Clic("optFemenino");
        Clic("optNoFuma");
        Marca("chkEdadEquiv");
        Clic("btnEdadEquiv");
        assertTrue(Control("paneEdadEquiv").isVisible());
        Arranque.mensajes.clear();
        Clic("btnCalculaEdadEquivalente");
        assertTrue(Arranque.mensajes.get(0).contains("Debe indicar al menos dos edades"), Arranque.mensajes.toString());

        Escribe("txtEdad1", "40");
        Escribe("txtEdad2", "30");
        Clic("btnCalculaEdadEquivalente");
        assertEquals("43", Texto("txtEdadEquiv"));
        // las edades cuentan en cualquier campo, no solo en los dos primeros
        Escribe("txtEdad1", "");
        Escribe("txtEdad3", "40");
        Clic("btnCalculaEdadEquivalente");
        assertEquals("43", Texto("txtEdadEquiv"));
        Clic("btnGuardar");
        assertEquals("43", ((TextField) Control("edadReal")).getText());
        assertTrue(((TextField) Control("edadReal")).isDisabled());
        Clic("verCotizacion");
        assertTrue(TextoPDF("VidaIndividual.pdf", 0).contains("Hábito Fumador"));
    }

    // En dólares, un tipo de cambio menor a 15 se avisa; corregido, Cotizar escribe el PDF
    @Test
    public void TipoDeCambioCorregidoPermiteCotizar() throws Exception {
        AbrePlan("TotaLife");
        Arranque.EnFx(() -> ((ComboBox) Control("cmbMoneda")).setValue("Dólares"));
        Arranque.mensajes.clear();
        Escribe("tipoCambio", "10");
        assertEquals(List.of("Proporcione un tipo de cambio mayor"), Arranque.mensajes);
        Escribe("tipoCambio", "19");
        Files.deleteIfExists(Arranque.home.resolve("VidaIndividual.pdf"));
        Clic("verCotizacion");
        assertTrue(Files.exists(Arranque.home.resolve("VidaIndividual.pdf")));
    }

    // Trabajo 9: dos planes combinados se imprimen en una página cada uno
    @Test
    public void DosPlanesCombinadosUnaPaginaCadaUno() throws Exception {
        AbrePlan("CombinasPlanes");
        assertEquals("Combinación de planes", Texto("lblPlanSel"));
        Clic("verCotizacion");
        assertTrue(Arranque.mensajes.contains("No se han guardado los planes a combinar"));

        Button agregar = (Button) raiz.lookupAll(".button").stream()
                .filter(b -> "Agregar".equals(((Button) b).getText())).findFirst().get();
        Arranque.EnFx(agregar::fire);
        String primera = Texto("primaTOT");
        Arranque.EnFx(() -> ((ComboBox) Control("cmbPlan")).setValue("TotaLife"));
        Arranque.EnFx(agregar::fire);
        String segunda = Texto("primaTOT");
        assertEquals(2, ((TableView) Control("tblPlanesComb")).getItems().size());
        Files.deleteIfExists(Arranque.home.resolve("VidaIndividual.pdf"));
        Clic("verCotizacion");

        String texto = TextoPDF("VidaIndividual.pdf", 2);
        assertTrue(texto.contains(primera) && texto.contains(segunda), texto);
    }

    // Una edad fuera de rango se avisa y se corrige a la máxima del plan
    @Test
    public void EdadFueraDeRangoSeCorrige() throws Exception {
        AbrePlan("TotaLife");
        Arranque.mensajes.clear();
        Escribe("edadReal", "80");
        assertTrue(Arranque.mensajes.contains("La edad está fuera de rango\rSe cambia a edad máxima"), Arranque.mensajes.toString());
        assertEquals("70", ((TextField) Control("edadReal")).getText());
    }

    // TI y GF siguen a la suma básica; la renta de Horizonte, que se muestra con comas, recalcula la suma básica
    @Test
    public void LasSumasSiguenALaBasicaYALaRenta() throws Exception {
        AbrePlan("Horizonte");
        Escribe("edadReal", "35");
        Marca("chkTI");
        Marca("chkGF");
        Escribe("sumaBAS", "30000");
        assertEquals("30,000", ((TextField) Control("sumaTI")).getText());
        assertEquals("5,000", Texto("sumaGF"));
        Arranque.EnFx(() -> ((ComboBox) Control("cmbOpcionesLiquidacion")).getSelectionModel().select(1));
        Escribe("importeRenta", "12,000");
        assertNotEquals("30,000", ((TextField) Control("sumaBAS")).getText());
    }

    // Al volver de Inicio al mismo plan se conservan la suma y la prima capturadas; otro plan imprime su propio plazo
    @Test
    public void AlVolverDeInicioSeConservaLaSumaOSeTomaElPlazoDelOtroPlan() throws Exception {
        AbrePlan("PerfectLife");
        Escribe("edadReal", "35");
        Escribe("sumaBAS", "750000");
        Marca("chkPASI");
        String prima = Texto("primaTOT");
        Oprime("Inicio");
        AbrePlan("PerfectLife");
        assertEquals("750,000", ((TextField) Control("sumaBAS")).getText());
        assertEquals(prima, Texto("primaTOT"));
        Oprime("Inicio");
        AbrePlan("TempoLife");
        assertEquals("1", ((ComboBox) Control("cmbPlazo")).getValue());
        assertTrue(Cotiza().get(0).contains("Plazo de pago 1 año"));
    }

    // Un rango de años rechazado ya no detiene la cotización una vez que se desmarca
    @Test
    public void RangoRechazadoYDesmarcadoPermiteCotizar() throws Exception {
        AbrePlan("TotaLife");
        Marca("chkRango");
        Escribe("hastaAno", "5");
        Escribe("rangoLuego", "10");
        Arranque.mensajes.clear();
        Clic("verCotizacion");
        assertEquals(List.of("Rango de años incorrecto"), Arranque.mensajes);
        Clic("chkRango");
        assertEquals(1, Cotiza().size());
    }

    // Un plan guardado se recarga con sus sumas; al eliminar uno, los demás conservan sus datos;
    // al cambiar de moneda la combinación empieza de nuevo
    @Test
    public void PlanesCombinadosSeRecarganSeEliminanYCambianDeMoneda() throws Exception {
        AbrePlan("CombinasPlanes");
        TableView<CoberturasController.PlanesComb> tabla = Control("tblPlanesComb");
        Oprime("Agregar");
        Arranque.EnFx(() -> ((ComboBox) Control("cmbPlan")).setValue("TotaLife"));
        Escribe("sumaBAS", "500000");
        Marca("chkPASI");
        Oprime("Agregar");
        Arranque.EnFx(() -> ((ComboBox) Control("cmbPlan")).setValue("PerfectLife"));
        Clic("chkPASI");
        Oprime("Agregar");

        Arranque.EnFx(() -> {
            tabla.getSelectionModel().select(1);
            tabla.getOnMouseClicked().handle(null);
        });
        assertEquals("500,000", ((TextField) Control("sumaBAS")).getText());
        assertEquals(tabla.getItems().get(1).getPrimaComb(), Texto("primaTOT"));

        Arranque.EnFx(() -> tabla.getSelectionModel().select(2));
        Oprime("Eliminar");
        List<String> paginas = Cotiza();
        assertFalse(paginas.get(0).contains("(PASI)"), paginas.get(0));
        assertTrue(paginas.get(1).contains("(PASI)"), paginas.get(1));

        Arranque.EnFx(() -> tabla.getSelectionModel().select(0));
        Oprime("Eliminar");
        paginas = Cotiza();
        assertEquals(1, paginas.size());
        assertTrue(paginas.get(0).contains("Vitalicio") && paginas.get(0).contains(tabla.getItems().get(0).getPrimaComb()), paginas.get(0));

        Arranque.EnFx(() -> ((ComboBox) Control("cmbMoneda")).setValue("Dólares"));
        assertEquals(0, tabla.getItems().size());
        Oprime("Agregar");
        paginas = Cotiza();
        assertEquals(1, paginas.size());
        assertTrue(paginas.get(0).contains(Texto("primaBAS")), paginas.get(0));
    }
}
