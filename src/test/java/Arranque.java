import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.collections.ListChangeListener;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.stage.Stage;
import javafx.stage.Window;

// Arranque de las pruebas: base de datos y cargas del programa, toolkit de JavaFX, vistas y mensajes
public class Arranque {

    public interface Accion { void Corre() throws Exception; }

    // Textos de los Alert que el programa mostró; las pruebas los cierran con su primer botón
    public static final List<String> mensajes = new ArrayList<>();
    public static Path home;
    public static Parent raiz;
    private static boolean iniciado = false;

    /**
     * Runs once per JVM and is synchronized because Platform.startup may be called only once.
     * Later calls from any test class return at once.
     */
    public static synchronized void Inicia() throws Exception {
        if (iniciado) return;
        home = Files.createTempDirectory("cotizador");
        // Set before Cotizador.Inicia so that the PDFs and CSV files the program writes under the
        // home land in this temp directory, where the tests read them.
        System.setProperty("user.home", home.toString());
        // Deleting the file gives each run a fresh database.
        Files.deleteIfExists(Paths.get(Cotizador.nombreBD));
        Cotizador.Inicia();
        CountDownLatch listo = new CountDownLatch(1);
        // The latch holds the test thread until the toolkit is running. Without it, the first
        // runLater could race the startup.
        Platform.startup(listo::countDown);
        listo.await();
        // Without this, closing the last window would end the toolkit and later tests could not
        // load views.
        Platform.setImplicitExit(false);
        // Every window that opens is checked, so an Alert is answered before its showAndWait can
        // block the test.
        EnFx(() -> Window.getWindows().addListener((ListChangeListener<Window>) cambio -> {
            while (cambio.next()) {
                for (Window ventana : cambio.getAddedSubList()) CierraMensaje(ventana);
            }
        }));
        iniciado = true;
    }

    private static void CierraMensaje(Window ventana) {
        if (ventana.getScene() == null || !(ventana.getScene().getRoot() instanceof DialogPane)) return;
        DialogPane panel = (DialogPane) ventana.getScene().getRoot();
        mensajes.add(panel.getContentText());
        // Deferred so the dialog finishes showing before its first button is fired. Firing it
        // closes the dialog and lets the program continue.
        Platform.runLater(() -> ((Button) panel.lookupButton(panel.getButtonTypes().get(0))).fire());
    }

    // Carga la vista como lo hace el programa, en una ventana propia, y regresa su controlador
    @SuppressWarnings("unchecked")
    public static <T> T Carga(String vista) throws Exception {
        Inicia();
        // Array holder, because the lambda cannot assign a local variable.
        Object[] controlador = new Object[1];
        EnFx(() -> {
            FXMLLoader loader = new FXMLLoader(Arranque.class.getResource(vista));
            raiz = loader.load();
            Stage stage = new Stage();
            stage.setScene(new Scene(raiz));
            stage.show();
            controlador[0] = loader.getController();
        });
        return (T) controlador[0];
    }

    // El usuario deja el campo: su ventana toma el foco (lo pierde tras un mensaje), el campo lo toma en cuanto se ve
    // (un panel que se abre lo muestra en el siguiente pulso) y el foco pasa al siguiente
    public static void Sale(Node campo, Node siguiente) throws Exception {
        Window ventana = campo.getScene().getWindow();
        // Up to 50 tries, 100 ms apart, which is about 5 seconds. If the field never takes focus,
        // the loop simply falls through.
        for (int i = 0; i < 50 && !campo.isFocused(); i++) {
            if (i > 0) Thread.sleep(100);
            EnFx(() -> {
                if (!ventana.isFocused()) ventana.requestFocus();
                campo.requestFocus();
            });
        }
        EnFx(siguiente::requestFocus);
    }

    /**
     * Runs inline when already on the FX thread, because waiting there for its own runLater would
     * deadlock. Otherwise it waits up to 120 s, rethrows checked causes as they are and wraps
     * errors.
     */
    public static void EnFx(Accion accion) throws Exception {
        if (Platform.isFxApplicationThread()) {
            accion.Corre();
            return;
        }
        CompletableFuture<Void> fin = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                accion.Corre();
                fin.complete(null);
            } catch (Throwable t) {
                fin.completeExceptionally(t);
            }
        });
        try {
            fin.get(120, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
            throw new RuntimeException(e.getCause());
        }
    }
}
