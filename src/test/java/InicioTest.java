/*
 * Loads the start screen and checks that the version label and the currency catalogue are filled
 * at startup, that only the TotaLife protection label shows, and that each plan handler sets its
 * plan id in the DatosVI singleton.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.control.Label;
import org.junit.jupiter.api.Test;

public class InicioTest {

    private DatosVI datosvi = DatosVI.getInstance();

    @Test
    public void ArrancaConCatalogosYBuscaElPlanDeCadaEtiqueta() throws Exception {
        InicioController inicio = Arranque.Carga("Inicio.fxml");
        assertEquals(datosvi.idVersion + datosvi.textoLegal, ((Label) Arranque.raiz.lookup("#lblVersion")).getText());
        assertTrue(datosvi.lstNombreMoneda.contains("Dólares"));

        Arranque.EnFx(inicio::MuestraEtiquetasProteccion);
        assertTrue(Arranque.raiz.lookup("#lblTotaLife").isVisible());
        assertFalse(Arranque.raiz.lookup("#lblEducaLife").isVisible());

        // Each handler overwrites idPlanSel, so the order matters: TotaLife leaves 2, then
        // EducaLife replaces it with 22.
        Arranque.EnFx(inicio::TotaLife);
        assertEquals(2, datosvi.idPlanSel);
        Arranque.EnFx(inicio::EducaLife);
        assertEquals(22, datosvi.idPlanSel);
    }
}
