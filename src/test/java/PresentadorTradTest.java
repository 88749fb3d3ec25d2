import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

class PresentadorTradTest {

    // Job 7: the TotaLife sales presentation (plan 2 reads no other input) is written to ~/Presentador.pdf
    @Test
    void PresentacionTotaLife() throws Exception {
        // Starts the program state without loading any screen.
        Arranque.Inicia();
        // Plan 2 is the one the TotaLife action selects.
        DatosVI.getInstance().idPlanSel = 2;

        PresentadorTrad.getInstance().GeneraPresentacionTrad();

        try (PDDocument pdf = Loader.loadPDF(Arranque.home.resolve("Presentador.pdf").toFile())) {
            // The TotaLife presentation is exactly four pages long.
            assertEquals(4, pdf.getNumberOfPages());
            String texto = new PDFTextStripper().getText(pdf);
            assertTrue(texto.contains("Asegura tu futuro"), texto);
            assertTrue(texto.contains("¿Sabías que...?"), texto);
            assertTrue(texto.contains("TotaLife garantiza que recibirás un pago"), texto);
            assertTrue(texto.contains("Cancelación de la póliza"), texto);
            // the cover's logo and photo: an image that is not found is left out silently
            assertEquals(2, pdf.getPage(0).getResources().getXObjectNames().spliterator().getExactSizeIfKnown());
        }
    }
}
