/*
 * Starts the JavaFX quoting application. Before showing the Inicio.fxml screen it makes sure the
 * SQLite database exists, connects the shared Tablas singleton to it and loads its catalogs. It
 * also fills DatosVI and DatosGM with start-up lists and constants. Inicia fixes the order, since
 * catalogs can only load once the database exists and is connected.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Cotizador extends Application {

    /**
     * Relative path, so the database file sits in the working directory.
     */
    static final String nombreBD = "Cotizador.db";
    // Se cargan en este orden: los catálogos de vida los usan FlexiLife y EducaLife
    static final String[] archivosBD = {"comun", "vida", "metalife", "flexi", "medica", "primordial"};

    private static DatosVI datosvi = DatosVI.getInstance();
    private static DatosGM datosgm = DatosGM.getInstance();
    private static Tablas tablas = Tablas.getInstance();

    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage stage) throws Exception {
        // The database and shared data are prepared before the screen is loaded.
        Inicia();
        Parent root = FXMLLoader.load(getClass().getResource("Inicio.fxml"));
        stage.setScene(new Scene(root));
        stage.setTitle("Cotizador");
        stage.show();
    }

    // Crea y conecta la base de datos, carga los catálogos y asigna los valores de arranque
    static void Inicia() throws Exception {
        CreaBaseDatos();
        // Both connections open the same database file.
        tablas.ConectaBD(nombreBD);
        tablas.ConectaBdMLnn(nombreBD);
        CargaTablas();
        ValoresIniciales();
    }

    // Crea Cotizador.db con los archivos de db/ cuando no existe
    static void CreaBaseDatos() throws Exception {
        File archivo = new File(nombreBD);
        // An existing file is used as is; the scripts run only when the file is missing.
        if (archivo.exists()) return;
        // Opening the SQLite connection creates the file, and each script runs whole, in the order
        // of archivosBD.
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + nombreBD); Statement st = c.createStatement()) {
            for (String nombre : archivosBD) {
                Path ruta = Paths.get("db", nombre + ".sql");
                // A missing script stops creation, with its absolute path as the message.
                if (!Files.exists(ruta)) throw new FileNotFoundException(ruta.toAbsolutePath().toString());
                st.executeUpdate(Files.readString(ruta));
            }
        } catch (Exception e) {
            // The connection is already closed when this catch runs; deleting the partial file
            // lets the next start rebuild it, and the error is rethrown.
            archivo.delete();
            throw e;
        }
    }

    private static void CargaTablas() {
        // Loaders run one after another on the connected Tablas.
        tablas.CargaMonedas();
        tablas.CargaPlanes();
        tablas.CargaPlanMoneda();
        tablas.CargaClaveValores();
        tablas.CargaEdades();
        tablas.CargaSumaMinBas();
        tablas.CargaSumaBeneficios();
        tablas.CargaBandas();
        tablas.CargaRecargoFormaPago();
        tablas.CargaSumaMinEdu();
        tablas.CargaDesBeneficios();
        tablas.CargaNombrePruebas();
        tablas.CargaPaquetePruebas();
        tablas.CargaPaqueteEdadSuma();
        tablas.CargaReqFinanciero();
        tablas.CargaSumaReqFinanciero();
        tablas.CargaPromotoriaActual();
        tablas.CargaPromotorias();
        tablas.CargaEstados();
        tablas.CargaPlanesGM();
        tablas.CargaPlanesPrimor();
        tablas.CargaEstadosPrimor();
        tablas.CargaEdadesPrimordial();
        tablas.CargaRecargoFPprimordial();
    }

    private static void ValoresIniciales() {
        // Every call appends to these lists, so the method expects to run once at start-up.
        datosvi.numVersion = "1.0";
        datosvi.idVersion = "Versión " + datosvi.numVersion;
        datosvi.textoLegal = "   Cotización ilustrativa, sin validez contractual";
        datosvi.lstFormaPago.add("Anual");
        datosvi.lstFormaPago.add("Semestral");
        datosvi.lstFormaPago.add("Trimestral");
        datosvi.lstFormaPago.add("Mensual");
        // lstOpcionesLiquidacion and lstPlazoGarantia are parallel lists: each option is followed
        // by its guaranteed years, 0 for the first two.
        datosvi.lstOpcionesLiquidacion.add("En una sola exhibición");
        datosvi.lstPlazoGarantia.add(0);
        datosvi.lstOpcionesLiquidacion.add("Renta mensual vitalicia");
        datosvi.lstPlazoGarantia.add(0);
        datosvi.lstOpcionesLiquidacion.add("Renta mensual vitalicia con 10 años garantizados");
        datosvi.lstPlazoGarantia.add(10);
        datosvi.lstOpcionesLiquidacion.add("Renta mensual vitalicia con 15 años garantizados");
        datosvi.lstPlazoGarantia.add(15);
        datosvi.lstOpcionesLiquidacion.add("Renta mensual vitalicia con 20 años garantizados");
        datosvi.lstPlazoGarantia.add(20);
        datosvi.lstOpcionesLiquidacion.add("Renta mensual vitalicia con 30 años garantizados");
        datosvi.lstPlazoGarantia.add(30);
        datosvi.tarifaIMA1 = 0.9;
        datosvi.tarifaIMA2 = 0.8;
        datosvi.tarifaDI1 = 1.4;
        datosvi.tarifaDI2 = 1.25;
        datosvi.tarifaTI1 = 1.9;
        datosvi.tarifaTI2 = 1.7;
        datosvi.tasaISR = 0.30;
        datosvi.maxDedAhorro = 152000.0;
        datosvi.porSumaMini = 0.10;
        datosvi.tipoCambioDolar = 20.0;
        datosvi.personaClave = false;
        datosvi.epMillarBAS = 0.0;
        datosvi.epPorBAS = 0.0;
        datosvi.epPorINV = 0.0;
        datosvi.epPorACC = 0.0;
        datosvi.selEP = false;
        datosvi.selPASI = false;
        datosvi.selIMA = false;
        datosvi.selDI = false;
        datosvi.selTI = false;
        datosvi.selEG = false;
        datosvi.selGF = false;
        datosvi.formaPagoSel = "Anual";
        datosvi.rangoImpresion = false;
        datosgm.lstParentesco.addAll(List.of("Titular", "Cónyuge", "Hijo", "Hija"));
        datosgm.tasaIva = 0.16;
        datosgm.conversionPG = false;
        // lstDotalMenor and lstPlazoDotalMenor are parallel lists, pairing each label with its age
        // from 18 to 25.
        datosvi.lstDotalMenor.add("Dotal a edad alcanzada 18");
        datosvi.lstPlazoDotalMenor.add(18);
        datosvi.lstDotalMenor.add("Dotal a edad alcanzada 19");
        datosvi.lstPlazoDotalMenor.add(19);
        datosvi.lstDotalMenor.add("Dotal a edad alcanzada 20");
        datosvi.lstPlazoDotalMenor.add(20);
        datosvi.lstDotalMenor.add("Dotal a edad alcanzada 21");
        datosvi.lstPlazoDotalMenor.add(21);
        datosvi.lstDotalMenor.add("Dotal a edad alcanzada 22");
        datosvi.lstPlazoDotalMenor.add(22);
        datosvi.lstDotalMenor.add("Dotal a edad alcanzada 23");
        datosvi.lstPlazoDotalMenor.add(23);
        datosvi.lstDotalMenor.add("Dotal a edad alcanzada 24");
        datosvi.lstPlazoDotalMenor.add(24);
        datosvi.lstDotalMenor.add("Dotal a edad alcanzada 25");
        datosvi.lstPlazoDotalMenor.add(25);
        datosvi.lstMonedaEdu.add("Pesos");
        datosvi.lstMonedaEdu.add("Dólares");
        datosvi.lstEduFormaPago.add("Anual");
        datosvi.lstEduFormaPago.add("Semestral");
        datosvi.lstEduFormaPago.add("Trimestral");
        datosvi.lstEduFormaPago.add("Mensual");
    }
}
