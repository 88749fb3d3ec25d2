/*
 * Drives the MedicaLife medical screen reached from Inicio, adding applicants through its form and
 * checking the DatosGM singleton, screen labels, messages collected in Arranque.mensajes and the
 * PDFs written under Arranque.home. AbreMedicaLife must run first in every test, since it sets
 * vista, the root that every lookup and button press searches. Form edits run inside
 * Arranque.EnFx, and the PDF checks reformat screen numbers with GenSubs so they match the printed
 * text.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

public class MedicaCobTest {

    private DatosGM datosgm = DatosGM.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private Parent vista;

    // Inicio → Gastos Médicos → MedicaLife, y "Borrar" para empezar sin solicitantes
    private void AbreMedicaLife() throws Exception {
        InicioController inicio = Arranque.Carga("Inicio.fxml");
        Stage stage = (Stage) Arranque.raiz.getScene().getWindow();
        Arranque.EnFx(inicio::MedicaLife);
        // The root is read from the stage after the MedicaLife handler runs, so it is the view
        // that handler switched to.
        vista = stage.getScene().getRoot();
        Oprime("Borrar");
    }

    private Node Control(String id) { return vista.lookup("#" + id); }

    /**
     * Fires the first .button whose text equals texto exactly, then stops; if none matches, the
     * test fails with an AssertionError naming the text.
     */
    private void Oprime(String texto) throws Exception {
        for (Node nodo : vista.lookupAll(".button")) {
            if (texto.equals(((Button) nodo).getText())) {
                Arranque.EnFx(((Button) nodo)::fire);
                return;
            }
        }
        throw new AssertionError("No hay botón " + texto);
    }

    /**
     * Sexo "M" fires optMasculino and any other value fires optFemenino; parentesco is a combo
     * index, and 0 is the titular, as ReglasDeSolicitantes shows. Agregar is pressed after the
     * EnFx block has filled the form.
     */
    private void Agrega(String nombre, int parentesco, String sexo, String edad) throws Exception {
        Arranque.EnFx(() -> {
            ((TextField) Control("nombre")).setText(nombre);
            ((ComboBox<?>) Control("cmbParentesco")).getSelectionModel().select(parentesco);
            ((ButtonBase) Control(sexo.equals("M") ? "optMasculino" : "optFemenino")).fire();
            ((TextField) Control("edad")).setText(edad);
        });
        Oprime("Agregar");
    }

    private String Texto(String id) { return ((Label) Control(id)).getText(); }

    /**
     * A missing PDF fails with its file name as the message; otherwise all of its text is returned
     * through PDFBox.
     */
    private String TextoPDF(String nombre) throws Exception {
        File pdf = new File(Arranque.home.toFile(), nombre);
        assertTrue(pdf.exists(), nombre);
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            return new PDFTextStripper().getText(doc);
        }
    }

    @Test
    public void CotizaTitularYConyugeConDentalPlus() throws Exception {
        AbreMedicaLife();
        Agrega("Ana Pérez", 0, "F", "35");
        Agrega("Luis Pérez", 1, "M", "37");
        assertEquals(2, ((TableView<?>) Control("tblAseg")).getItems().size());
        Double primaNeta = datosgm.primaNeta;
        Arranque.EnFx(((ButtonBase) Control("chkDentalPlus"))::fire);
        // With two applicants the checkbox adds the dental rate once per person, so a base of
        // 10000 and a rate of 500 must give 11000, within 0.001.
        assertEquals(primaNeta + 2 * datosgm.tarMetDentalPlus, datosgm.primaNeta, 0.001);

        Oprime("Cotizar");
        String texto = TextoPDF("MedicaLife.pdf");
        // The label shows grouped digits, so commas are removed before parsing; formatting back
        // with ###,### gives the whole-number form the PDF is searched for.
        Double primaTotal = Double.parseDouble(Texto("lblPrimaTotal").replace(",", ""));
        assertTrue(texto.contains("Prima Total"));
        assertTrue(texto.contains(genSubs.FormatoNumDouble("###,###", primaTotal)), texto);
        assertTrue(texto.contains("Luis Pérez") && texto.contains("MetDental Plus"));
    }

    @Test
    public void AlternativaContraTarifaAnteriorSubeElDeducible() throws Exception {
        AbreMedicaLife();
        Agrega("Ana Pérez", 0, "F", "40");
        String deducible = datosgm.lstTxtDedNal.get(datosgm.indexDedNal);

        Oprime("Alternativa contra tarifa anterior");
        String texto = TextoPDF("MedicaLife opcional.pdf");
        assertTrue(texto.contains("Renovación"));
        // The alternative PDF quotes the deductible at index 1 of lstDedNal followed by " pesos",
        // while the screen combo and the applicant's age keep their earlier values.
        assertTrue(texto.contains(genSubs.FormatoNumInteger("###,###", datosgm.lstDedNal.get(1)) + " pesos"), texto);
        assertEquals(deducible, ((ComboBox<?>) Control("cmbDedNal")).getValue());
        assertEquals("40", datosgm.listaAseg.get(0).getEdadAseg());

        // la póliza nueva de la pantalla se cotiza otra vez como venta nueva
        Oprime("Cotizar");
        assertTrue(TextoPDF("MedicaLife.pdf").contains("Cotización de Venta Nueva"));
    }

    // La conversión por endoso colectivo se cobra sobre la prima básica
    @Test
    public void ConversionPorEndosoColectivoSubeLaPrima() throws Exception {
        AbreMedicaLife();
        Agrega("Ana Pérez", 0, "F", "35");
        Double primaNeta = datosgm.primaNeta;
        Arranque.EnFx(((ButtonBase) Control("chkConversionEndoso"))::fire);
        assertTrue(datosgm.primaNeta > primaNeta, datosgm.primaNeta + " > " + primaNeta);
    }

    // Tras rechazar la póliza nueva por edad, la renovación se sigue cotizando con sus sumas
    @Test
    public void RenovacionTrasRechazoDePolizaNuevaPorEdad() throws Exception {
        AbreMedicaLife();
        Arranque.EnFx(((ButtonBase) Control("optRenovacion"))::fire);
        Agrega("Ana Pérez", 0, "F", "72");
        // Cleared after adding, so the count below holds only messages from switching to a new
        // policy and choosing a sale year.
        Arranque.mensajes.clear();
        Arranque.EnFx(((ButtonBase) Control("optPolizaNueva"))::fire);
        Arranque.EnFx(() -> ((ComboBox<?>) Control("cmbAnoVenta")).getSelectionModel().select(1));
        assertEquals(1, Arranque.mensajes.size(), Arranque.mensajes.toString());
        assertEquals(datosgm.lstTxtSumaAsegRen, ((ComboBox<?>) Control("cmbSumaAseg")).getItems());
    }

    @Test
    public void PrimaPrimordialDeLosSolicitantes() throws Exception {
        AbreMedicaLife();
        Agrega("Ana Pérez", 0, "F", "35");
        Arranque.mensajes.clear();
        Arranque.EnFx(((ButtonBase) Control("btnPrimordial"))::fire);
        // The expected message concatenates the Double, so the text must match DatosPrimor's
        // primaNeta exactly.
        assertEquals("Prima neta: " + DatosPrimor.getInstance().primaNeta, Arranque.mensajes.get(0));
        assertTrue(DatosPrimor.getInstance().primaNeta > 0);
    }

    @Test
    public void SolicitanteSinNombreNoSeAgrega() throws Exception {
        AbreMedicaLife();
        Arranque.mensajes.clear();
        Agrega("", 0, "M", "30");
        assertTrue(Arranque.mensajes.get(0).startsWith("Falta nombre del solicitante"));
        assertEquals(0, datosgm.listaAseg.size());
    }

    @Test
    public void ReglasDeSolicitantes() throws Exception {
        AbreMedicaLife();
        Agrega("Ana Pérez", 0, "F", "35");
        // Cleared after the first valid titular, so indexes 0 and 1 belong to the two rejected
        // applicants.
        Arranque.mensajes.clear();
        Agrega("Otra titular", 0, "F", "36");
        Agrega("Luis Pérez", 1, "M", "66");
        // Both later applicants are rejected, a second titular and a spouse of 66 whose sum
        // exceeds 7,500 UMAM, which leaves only the first.
        assertEquals(1, datosgm.listaAseg.size());
        assertTrue(Arranque.mensajes.get(0).contains("Ya exite el titular"));
        assertTrue(Arranque.mensajes.get(1).startsWith("Suma asegurada mayor a 7,500 UMAM"));

        String prima = Texto("lblPrimaTotal");
        Arranque.EnFx(() -> ((TableView<?>) Control("tblAseg")).getSelectionModel().select(0));
        // Modificar moves the selected row back into the form and out of listaAseg, so the list is
        // empty and the total premium label changes.
        Oprime("Modificar");
        assertEquals("Ana Pérez", ((TextField) Control("nombre")).getText());
        assertEquals(0, datosgm.listaAseg.size());
        assertNotEquals(prima, Texto("lblPrimaTotal"));
    }
}
