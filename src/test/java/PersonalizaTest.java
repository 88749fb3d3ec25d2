/*
 * Saves the agent's details on the Personaliza screen, reloads them into the DatosVI singleton
 * through Tablas, and checks that a Primordial quote PDF prints them.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.Parent;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.Test;

public class PersonalizaTest {

    private DatosVI datosvi = DatosVI.getInstance();

    @Test
    public void GuardaElAgenteYElSiguienteArranqueLoLee() throws Exception {
        Arranque.Carga("Personaliza.fxml");
        TextField nombreAgente = (TextField) Arranque.raiz.lookup("#nombreAgente");
        // The field opens holding the agent name already stored in DatosVI.
        assertEquals(datosvi.nombreAgente, nombreAgente.getText());

        Arranque.EnFx(() -> {
            nombreAgente.setText("Ana O'Neill Ruiz");
            ((TextField) Arranque.raiz.lookup("#telefonoAgente")).setText("81 2345 6789");
            // Pulsa comes from PrimorCobTest and runs inside the same EnFx block as the edits.
            PrimorCobTest.Pulsa(Arranque.raiz, "Guardar");
        });
        assertTrue(Arranque.mensajes.contains("La información ha sigo guardada."));

        datosvi.nombreAgente = "";
        datosvi.telefonoAgente = "";
        // The fields are blanked first, so the values can only come back from what Guardar stored,
        // including the apostrophe in the name.
        Tablas.getInstance().CargaPromotoriaActual();
        assertEquals("Ana O'Neill Ruiz", datosvi.nombreAgente);
        assertEquals("81 2345 6789", datosvi.telefonoAgente);

        Parent raiz = PrimorCobTest.AbrePrimordial();
        Arranque.EnFx(() -> {
            PrimorCobTest.Agrega(raiz, "Luis Pérez", 0, "40");
            PrimorCobTest.Pulsa(raiz, "Cotizar");
        });
        String texto = PrimorCobTest.TextoPDF();
        assertTrue(texto.contains("Ana O'Neill Ruiz") && texto.contains("81 2345 6789"));
    }
}
