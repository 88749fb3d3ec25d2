/*
 * Opens SQLite databases through JDBC, keeps each open connection in one of four public fields,
 * and runs SQL text against them. A Conecta method must run before any query or update, because
 * those methods call methods on c or cMLnn, which start out null.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

public class RutinasDB {
    public Connection c = null;
    public Connection cMLnn = null;
    public Connection cMLrenAnt = null;
    public Connection cMLrenAnt2 = null;

    public RutinasDB() {

    }

    /**
     * Builds the URL by putting jdbc:sqlite: in front of the file name. On any failure it prints
     * the exception class and message and returns null, so the field it fills stays null and a
     * later query on that field throws NullPointerException.
     */
    private Connection Conecta(String nombreBD) {
        try {
            return DriverManager.getConnection("jdbc:sqlite:" + nombreBD);
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + ": " + e.getMessage() );
            return null;
        }
    }

    public void ConectaDb(String nombreBD) { c = Conecta(nombreBD); }
    public void ConectaDbmlNN(String nombreBD) { cMLnn = Conecta(nombreBD); }
    public void ConectaDbMLrenAnt(String nombreML) { cMLrenAnt = Conecta(nombreML); }
    public void ConectaDbMLrenAnt2(String nombreML) { cMLrenAnt2 = Conecta(nombreML); }
    /**
     * Fills c, the same field ConectaDb fills, so afterwards SeleccionaDatos and ActualizaTabla
     * run against this file instead.
     */
    public void ConectaDbMLren(String nombreML) { c = Conecta(nombreML); }

    // Cada consulta con su propio Statement: el Robot recorre un ResultSet mientras corren otras
    public ResultSet SeleccionaDatos(String txtQuery) throws SQLException {
        return c.createStatement().executeQuery(txtQuery);
    }

    // Tablas de MedicaLife (gm*)
    public ResultSet SeleccionaDatosML(String txtQuery) throws SQLException {
        return cMLnn.createStatement().executeQuery(txtQuery);
    }

    public void ActualizaTabla(String txtQuery) {
        try {
            c.createStatement().executeUpdate(txtQuery);
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + ": " + e.getMessage() );
            // Prints the failure and then rethrows it unchecked, so callers need not declare
            // SQLException but still stop on a failed update.
            throw new RuntimeException(e);
        }
    }
}
