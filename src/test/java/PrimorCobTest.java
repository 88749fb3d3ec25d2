/*
 * Exercises the Primordial quote screen opened from Inicio: adding, removing and modifying insured
 * people, the total shown on screen, and the Primordial.pdf written under Arranque.home. Agrega
 * and Pulsa touch live controls directly, so each call to them, here and in PersonalizaTest, sits
 * inside Arranque.EnFx.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

public class PrimorCobTest {

    @Test
    public void TitularEHijoEscribenPrimordialPdfConLaPrimaDePantalla() throws Exception {
        Parent raiz = AbrePrimordial();
        Arranque.EnFx(() -> {
            Agrega(raiz, "Luis Pérez", 0, "40");
            Agrega(raiz, "Ana Pérez", 2, "8");
            Pulsa(raiz, "Cotizar");
        });
        String primaTotal = ((Label) raiz.lookup("#lblPrimaTotal")).getText();
        // A titular of 40 and a child of 8 must give exactly this formatted total, and the PDF
        // must repeat it.
        assertEquals("12,187.61", primaTotal);
        assertTrue(TextoPDF().contains(primaTotal));

        Arranque.EnFx(() -> {
            TableView<?> tabla = (TableView<?>) raiz.lookup("#tblAseg");
            // Selecting row 0 each time works because each Eliminar removes that row and the next
            // one moves up.
            for (int i = 0; i < 2; i++) {
                tabla.getSelectionModel().select(0);
                Pulsa(raiz, "Eliminar");
            }
            Pulsa(raiz, "Cotizar");
        });
        // Quoting once the table is empty reports this message instead.
        assertTrue(Arranque.mensajes.contains("No hay asegurados"));
    }

    @Test
    public void ModificarPadreConservaElParentesco() throws Exception {
        Parent raiz = AbrePrimordial();
        Arranque.EnFx(() -> {
            Agrega(raiz, "Luis Pérez", 0, "40");
            Agrega(raiz, "José Pérez", 4, "62");
            TableView<?> tabla = (TableView<?>) raiz.lookup("#tblAseg");
            tabla.getSelectionModel().select(1);
            Pulsa(raiz, "Modificar");
        });
        assertEquals("José Pérez", ((TextField) raiz.lookup("#nombre")).getText());
        // Modificar takes José back into the form, leaving only Luis, and keeps parentesco 4,
        // which shows as Padre.
        assertEquals(1, DatosPrimor.getInstance().listaAseg.size());
        assertEquals("Padre", ((ComboBox<?>) raiz.lookup("#cmbParentesco")).getValue());
    }

    // Abre Primordial desde Inicio, como el programa, con la lista de asegurados vacía
    static Parent AbrePrimordial() throws Exception {
        InicioController inicio = Arranque.Carga("Inicio.fxml");
        Stage stage = (Stage) Arranque.raiz.getScene().getWindow();
        Arranque.EnFx(() -> {
            // The list lives on a singleton, so it is cleared before the screen opens, dropping
            // applicants left by earlier tests.
            DatosPrimor.getInstance().listaAseg.clear();
            inicio.Primordial();
        });
        return stage.getScene().getRoot();
    }

    static void Agrega(Parent raiz, String nombre, int parentesco, String edad) {
        ((TextField) raiz.lookup("#nombre")).setText(nombre);
        ((ComboBox<?>) raiz.lookup("#cmbParentesco")).getSelectionModel().select(parentesco);
        ((TextField) raiz.lookup("#edad")).setText(edad);
        Pulsa(raiz, "Agregar");
    }

    /**
     * Skips any .button node that is not a Button, fires the first match and stops; fails when no
     * button has that text.
     */
    static void Pulsa(Parent raiz, String texto) {
        for (Node nodo : raiz.lookupAll(".button")) {
            if (nodo instanceof Button && texto.equals(((Button) nodo).getText())) {
                ((Button) nodo).fire();
                return;
            }
        }
        throw new AssertionError("No hay botón " + texto);
    }

    static String TextoPDF() throws Exception {
        try (PDDocument pdf = Loader.loadPDF(new File(Arranque.home.toFile(), "Primordial.pdf"))) {
            return new PDFTextStripper().getText(pdf);
        }
    }
}
