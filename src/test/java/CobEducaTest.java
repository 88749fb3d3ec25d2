import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import javafx.scene.control.TextField;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

public class CobEducaTest {

    private DatosVI datosvi = DatosVI.getInstance();

    // Educación → EducaLife, como lo hace Inicio, y la vista con su controlador
    private CobEducaController Abre() throws Exception {
        InicioController inicio = Arranque.Carga("Inicio.fxml");
        // Runs the EducaLife handler first so the plan data is set before the view loads.
        Arranque.EnFx(inicio::EducaLife);
        return Arranque.Carga("CobEduca.fxml");
    }

    // Escribe en el campo y deja el foco, como el usuario: corre la validación del campo
    private void Escribe(CobEducaController c, TextField campo, String texto) throws Exception {
        Arranque.EnFx(() -> campo.setText(texto));
        // Focus moves to cmbFormaPagoEdu, so leaving the field runs its validation.
        Arranque.Sale(campo, c.cmbFormaPagoEdu);
    }

    private String TextoPDF(String archivo) throws Exception {
        // The program writes PDFs under user.home, which Arranque points at its temp directory.
        try (PDDocument pdf = Loader.loadPDF(new File(Arranque.home.toFile(), archivo))) {
            return new PDFTextStripper().getText(pdf);
        }
    }

    // Job 10: titular, cónyuge e hijo(a); las primas siguen a los datos y el PDF lleva la prima de la pantalla
    @Test
    public void CotizaTitularConyugeEHijo() throws Exception {
        CobEducaController c = Abre();
        String primaSoloTitular = c.primaTOTedu.getText();

        Arranque.EnFx(c.chkConyuge::fire);
        Escribe(c, c.edadRealConyuge, "40");
        // A real spouse age of 40 must show a calculation age of 37.
        assertEquals("37", c.edadCalculoConyuge.getText());
        // The minor's pane must be expanded so that its field is shown and can take focus.
        Arranque.EnFx(() -> c.accEducaLife.setExpandedPane(c.panelMenor));
        Escribe(c, c.edadRealMenor, "4");
        Arranque.EnFx(() -> {
            c.cmbDotalMenor.setValue("Dotal a edad alcanzada 22");
            c.chkMiniEdad11.fire();
        });
        assertNotEquals(primaSoloTitular, c.primaTOTedu.getText());
        assertTrue(c.primaConyuge.isVisible() && !c.primaMiniEdad11.getText().equals("0.00"));

        Arranque.EnFx(c.verCotizacion::fire);
        String texto = TextoPDF("VidaIndividual.pdf");
        assertTrue(texto.contains(c.primaTOTedu.getText()), texto);
        assertTrue(texto.contains("Dotal a edad alcanzada 22"), texto);
        assertTrue(texto.contains("Protección conyugal"), texto);
    }

    // Job 11: la presentación de EducaLife con la suma y los nombres que muestra la pantalla, sin cotizar antes
    @Test
    public void Presentacion() throws Exception {
        CobEducaController c = Abre();
        Escribe(c, c.sumaBASedu, "250000");
        Arranque.EnFx(() -> {
            c.nombreTitularEdu.setText("Laura Gómez");
            c.nombreMenor.setText("Pablo");
        });
        Arranque.EnFx(c.btnPresentacion::fire);
        String texto = TextoPDF("Presentador.pdf");
        assertTrue(texto.contains("Suma Asegurada de: $" + c.sumaBASedu.getText()), texto);
        assertTrue(texto.contains("Nombre del asegurado: Laura Gómez") && texto.contains("tu hijo Pablo"), texto);
    }

    // Un titular menor de 18 se cotiza con la edad mínima; la muerte accidental no pasa de la suma máxima de accidentes
    @Test
    public void TitularMenorDe18YAccidentesSobreElMaximo() throws Exception {
        CobEducaController c = Abre();
        Escribe(c, c.edadRealEdu, "15");
        // The dialog text joins its lines with \r, and it must match exactly.
        assertTrue(Arranque.mensajes.contains("La edad del titular debe ser mayor a 17\rSe cambia a edad m\u00ednima"));
        assertEquals(18, datosvi.edadRealEdu);
        assertEquals("18", c.edadCalculoEdu.getText());
        assertFalse(c.verCotizacion.isDisabled());

        Escribe(c, c.sumaBASedu, "12000000");
        Arranque.EnFx(c.chkIMAedu::fire);
        // With a sum of 12,000,000, accidental death is capped at 10,000,000.
        assertEquals(10000000, datosvi.sumaIMAedu);
        assertEquals("10,000,000", c.sumaIMAedu.getText());
    }

    // Los gastos funerarios del titular se siguen cobrando después de la edad de cancelación de GPPI (65)
    @Test
    public void GastosFunerariosTrasLaCancelacionDeGPPI() throws Exception {
        CobEducaController c = Abre();
        Escribe(c, c.edadRealEdu, "55");
        Arranque.EnFx(c.verCotizacion::fire);
        // Premium of the year given by plazoDotal. It is read again after adding funeral expenses
        // to compare the same year.
        Double sinGF = datosvi.primaAnualEdu.get(datosvi.plazoDotal);
        Arranque.EnFx(c.chkGFedu::fire);
        Arranque.EnFx(c.verCotizacion::fire);
        assertTrue(datosvi.primaAnualEdu.get(datosvi.plazoDotal) > sinGF);
    }

    // Un menor mayor de 18: el mensaje y la edad corregida a 18, con el dotal a un plazo de al menos 5 años
    @Test
    public void MenorMayorDe18() throws Exception {
        CobEducaController c = Abre();
        Arranque.EnFx(() -> c.accEducaLife.setExpandedPane(c.panelMenor));
        Escribe(c, c.edadRealMenor, "20");
        assertTrue(Arranque.mensajes.contains("La edad del menor debe ser menor a 19\rSe cambia a edad m\u00e1xima"));
        assertEquals("18", c.edadRealMenor.getText());
        // The age is corrected to 18 and the endowment moves to 18 + 5 = 23.
        assertEquals("Dotal a edad alcanzada 23", c.cmbDotalMenor.getValue());
    }
}
