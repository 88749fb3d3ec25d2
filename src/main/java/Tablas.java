/*
 * Reads product rate tables, factors, limits and catalog lists from SQL databases and copies them
 * into the shared holder objects Datos, DatosVI, DatosGM and DatosPrimor, which other code then
 * reads by index. The Conecta methods first open connections through a RutinasDB instance. Each
 * loader then builds a query in the shared txtQuery field and runs it through
 * RutinasDB.SeleccionaDatos, or SeleccionaDatosML for the medical-expense tables. It walks the
 * rows into parallel lists or scalar fields, and many loaders clear their lists first and some
 * prepend zero entries so that a table row lands at a fixed index. Errors caught inside the try
 * blocks are printed to standard output, leaving holder values as they were or partly filled. The
 * Guarda methods write edited values back through ActualizaTabla.
 */
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Only one instance exists: the constructor is private and getInstance hands out the object built
 * when the class is initialized, so every caller shares the same connections, query text and
 * result set.
 */
public class Tablas {
    /**
     * Created during class initialization; the instance field initializers below, including the
     * getInstance calls on the holder classes, run as part of this construction.
     */
    private static Tablas tablas = new Tablas();

    private Tablas() {

    }

    /**
     * Returns the same object on every call, with no lazy creation or locking involved.
     */
    public static Tablas getInstance() {
        return tablas;
    }

    /**
     * All database work is delegated to this helper; the Conecta methods below copy connection
     * references out of it after asking it to open them.
     */
    private RutinasDB rutinasDB = new RutinasDB();
    /**
     * These hold whatever the holders' getInstance methods return when this object is built; the
     * loaders write straight into those objects instead of returning new collections, except for
     * the few methods that return a value.
     */
    private Datos datos = Datos.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    private DatosGM datosgm = DatosGM.getInstance();
    private DatosPrimor datosPrimor = DatosPrimor.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    /**
     * Shared by every method and rewritten on each call, so after a method runs it holds only that
     * method's last query text; CargaTarifa and CargaCostoAdmFlexi also print it when their query
     * fails.
     */
    private String txtQuery;
    /**
     * Also shared across methods: each query replaces it with a new result set, and CargaCasoMeta
     * returns it to the caller instead of closing it.
     */
    private ResultSet rs = null;
    /**
     * The connection fields are filled by the Conecta methods and, in this class, read only by
     * CierraBD; the queries themselves go through rutinasDB.
     */
    private Connection c = null;
    private Connection cMLnn = null;
    private Connection cMLren = null;
    private Connection cMLrenAnt = null;
    private Connection cMLrenAnt2 = null;

    /**
     * Each Conecta method asks rutinasDB to open the named database and only then copies the
     * matching connection field, so the copy has to follow the open call to pick up the new
     * reference.
     */
    public void ConectaBD(String nombreBD) { rutinasDB.ConectaDb(nombreBD); c = rutinasDB.c; }
    public void ConectaBdMLnn(String nombreBD) { rutinasDB.ConectaDbmlNN(nombreBD); cMLnn = rutinasDB.cMLnn; }
    public void ConectaBdMLrenAnt(String nombreML) { rutinasDB.ConectaDbMLrenAnt(nombreML); cMLrenAnt = rutinasDB.cMLrenAnt; }
    public void ConectaBdMLrenAnt2(String nombreML) { rutinasDB.ConectaDbMLrenAnt2(nombreML); cMLrenAnt2 = rutinasDB.cMLrenAnt2; }
    public void ConectaDbMLren(String nombreML) { rutinasDB.ConectaDbMLren(nombreML); cMLren = rutinasDB.c; }

    public void CierraBD() {
        // Closes the connections one after another inside a single try. The first close that
        // throws skips all the ones after it and only prints the exception. An example is a
        // NullPointerException on a connection whose Conecta method was never called.
        try {
            c.close();
            cMLnn.close();
            cMLren.close();
            cMLrenAnt.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + ": " + e.getMessage() );
        }
    }

    // Escapa comillas simples para literales SQL
    private String escapaSql(String valor) {
        // Doubles each single quote, so it's becomes it''s inside a quoted literal. Null is passed
        // through unchanged, and string concatenation then writes the word null between the
        // quotes.
        if (valor == null) {
            return null;
        }
        return valor.replace("'", "''");
    }

    // Delimita nombres de tabla como identificadores SQL
    private String nombreTablaSql(String nombre) {
        // Wraps the name in double quotes and doubles any embedded double quote, so caso"1 becomes
        // "caso""1"; a null name throws NullPointerException from replace.
        return "\"" + nombre.replace("\"", "\"\"") + "\"";
    }

    // Carga Tarifas MetaLife
    // sin retornar tabla
    public void CargaTarifasMetaLife(){
        // Builds one filtered query on moneda, edad, sexo and fuma. Edad is concatenated unquoted
        // and must print as a number. The text fields go through String.valueOf before escaping,
        // which turns a null into the literal text null.
        try {
            txtQuery = "SELECT * FROM tblTarMetaLife WHERE ";
            txtQuery = txtQuery + "moneda='" + escapaSql(String.valueOf(datos.moneda)) + "'";
            txtQuery = txtQuery + " AND edad=" + datos.edad;
            txtQuery = txtQuery + " AND sexo='" + escapaSql(String.valueOf(datos.sexo)) + "'";
            txtQuery = txtQuery + " AND fuma='" + escapaSql(String.valueOf(datos.fuma)) + "';";
            rs = rutinasDB.SeleccionaDatos(txtQuery);
            // The value is read from the result set as returned, with no call to next here, so the
            // set handed back by SeleccionaDatos has to be on its row already; any SQLException
            // lands in the catch and tarMetaLife keeps its earlier value.
            datos.tarMetaLife =  rs.getDouble("tarMetaLife");
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tarMetaLife: " + e.getMessage() );
        }
    }

    // Carga tarifas de Beneficios
    // sin retornar tabla
    public void CargaTarifasBeneficios(){
        // Runs two queries on tblTarBeneficios. The first is filtered by edad and sets the
        // accident rates and the per-profile EP and PASI rates; the second reads every row to
        // rebuild tarGE. Because both sit in one try, a failure in the first query also skips the
        // surcharges and the tarGE rebuild.
        try {
            //Carga los beneficios de accidentes tarMA,tarDI,tarTI y las tarifas EP y PASI segun sexo y fuma
            txtQuery = "SELECT * FROM tblTarBeneficios WHERE ";
            txtQuery = txtQuery + "edad=" + datos.edad + ";";
            rs = rutinasDB.SeleccionaDatos(txtQuery);
            //en el while metemos las tarifas de los beneficios basicos
            while( rs.next() ) {
                datos.tarMA = rs.getDouble("tarMA");
                datos.tarDI = rs.getDouble("tarDI");
                datos.tarTI = rs.getDouble("tarTI");
                if (datos.sexo.equals("M")) {
                    if (datos.fuma.equals("S")) {
                        datos.tarEP = rs.getDouble("tarEPms");
                        datos.tarPASI = rs.getDouble("tarPASIms"); // Pension por ascendencia
                    } else {
                        datos.tarEP = rs.getDouble("tarEPmn");
                        datos.tarPASI = rs.getDouble("tarPASImn"); // Pension por ascendencia
                    }
                } else {
                    if (datos.fuma.equals("S")){
                        datos.tarEP = rs.getDouble("tarEPfs");
                        datos.tarPASI = rs.getDouble("tarPASIfs"); // Pension por ascendencia
                    } else {
                        datos.tarEP = rs.getDouble("tarEPfn");
                        datos.tarPASI = rs.getDouble("tarPASIfn"); // Pension por ascendencia
                    }
                }
            }
            //recargo de invalidez y de accidentes
            datos.tarEP = (datos.tarEP) * (1 + datos.epPorINV);
            datos.tarPASI = (datos.tarPASI) * (1 + datos.epPorINV);
            datos.tarMA = (datos.tarMA) * (1 + datos.epPorACC);
            datos.tarDI = (datos.tarDI) * (1 + datos.epPorACC);
            datos.tarTI = (datos.tarTI) * (1 + datos.epPorACC);

            //Carga los beneficios por grado escolar si la tarifa es masculino no fumador, femenino
            //fumador etc.;
            datos.tarGE.clear();
            //Grado Cero para alinear suma con grado escolar
            for (int i = 0; i <= 17; i++) {
                // The loop runs for i from 0 to 17 and adds 18 zeros, so the first row of the
                // second query lands at index 18 and row k at index 17 + k.
                datos.tarGE.add( 0.0 );
            }
            // The first result set is closed here, before rs is reassigned to the unfiltered
            // query.
            rs.close();
            //tarifas de grado escolar
            txtQuery = "SELECT * FROM tblTarBeneficios ;";
            rs = rutinasDB.SeleccionaDatos(txtQuery);
            // Rows are appended in the order the query returns them, since no ORDER BY is given.
            // The profile column is chosen on each row from the same sexo and fuma values, so all
            // entries come from one column.
            while( rs.next() ) {
                if (datos.sexo.equals("M")) {
                    if (datos.fuma.equals("S")) {
                        datos.tarGE.add( rs.getDouble("tarGEms") );
                    } else {
                        datos.tarGE.add( rs.getDouble("tarGEmn") ); 
                    }
                } else {
                    if (datos.fuma.equals("S")) {
                        datos.tarGE.add( rs.getDouble("tarGEfs") );
                    } else {
                        datos.tarGE.add( rs.getDouble("tarGEfn") );
                    }
                }
            }
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tarBeneficios: " + e.getMessage() );
        }
    }


    // Carga Tarifas Perfect
    // sin retornar tabla
    public void CargaTarifasPerfect(){
        try {
            // Same pattern as CargaTarifasMetaLife, with banda added as a numeric filter. The four
            // Perfect rates come from one row, read without advancing the set, and on failure all
            // four keep their previous values.
            txtQuery = "SELECT * FROM tblTarPerfect WHERE ";
            txtQuery = txtQuery + "moneda='" + escapaSql(String.valueOf(datos.moneda)) + "'";
            txtQuery = txtQuery + " AND edad= " + datos.edad;
            txtQuery = txtQuery + " AND banda= " + datos.banda;
            txtQuery = txtQuery + " AND sexo='" + escapaSql(String.valueOf(datos.sexo)) + "'";
            txtQuery = txtQuery + " AND fuma='" + escapaSql(String.valueOf(datos.fuma)) + "';";
            rs = rutinasDB.SeleccionaDatos(txtQuery);
            datos.tarPerfect10 =  rs.getDouble("tarPerfect10");
            datos.tarPerfect15 =  rs.getDouble("tarPerfect15");
            datos.tarPerfect20 =  rs.getDouble("tarPerfect20");
            datos.tarPerfect65 =  rs.getDouble("tarPerfect65");
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tarPerfect: " + e.getMessage() );
        }
    }
    
    // Carga tabla de configuracion de comisiones
    // sin retornar valor
    public void CargaComisiones(){
        // The four commission lists are reset and seeded with 0.0 outside the try, so even a
        // failed query leaves them holding that single entry, and index 0 stands for no
        // commission.
        datos.comisMetaLife.clear();
        datos.comisPerfect10.clear();
        datos.comisPerfect15.clear();
        datos.comisPerfect20.clear();
        // Posicion cero sin comision
        datos.comisMetaLife.add( 0.0 );
        datos.comisPerfect10.add( 0.0 );
        datos.comisPerfect15.add( 0.0 );
        datos.comisPerfect20.add( 0.0 );
        
        try {
            txtQuery = "SELECT * FROM tblComis WHERE ";
            txtQuery = txtQuery + "moneda='" + escapaSql(String.valueOf(datos.moneda)) + "';";
            rs = rutinasDB.SeleccionaDatos(txtQuery);
            // Each row appends one value to all four lists, keeping them the same length: with
            // three rows each list ends with four entries, and row k sits at index k.
            while (rs.next()) {
                datos.comisMetaLife.add( rs.getDouble("comisMetaLife") );
                datos.comisPerfect10.add( rs.getDouble("comisPerfect10") );
                datos.comisPerfect15.add( rs.getDouble("comisPerfect15") );
                datos.comisPerfect20.add( rs.getDouble("comisPerfect20") );
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tarPerfect: " + e.getMessage() );
        }
    }

    // Carga tabla de coi de la cobertura basica
    // sin retornar tabla
    public void CargaCoiBAS() {
        // Resets the four profile lists and, outside the try, pads each with 18 zeros (i from 0 to
        // 17). A failed query leaves just those 18 zeros, and the first tblCoiBas row lands at
        // index 18.
        datos.coiBASms.clear();
        datos.coiBASmn.clear();
        datos.coiBASfs.clear();
        datos.coiBASfn.clear();

        for (int i = 0; i <= 17; i++) {
            datos.coiBASms.add( 0.0 );
            datos.coiBASmn.add( 0.0 );
            datos.coiBASfs.add( 0.0 );
            datos.coiBASfn.add( 0.0 );
        }
        try {
            txtQuery = "SELECT * FROM tblCoiBas ;";
            rs = rutinasDB.SeleccionaDatos(txtQuery);
            // Every row feeds all four lists, so they stay parallel; row order is whatever the
            // query returns, as no ORDER BY is given.
            while( rs.next() ) {
                datos.coiBASms.add( rs.getDouble("coiBASms") );
                datos.coiBASmn.add( rs.getDouble("coiBASmn") );
                datos.coiBASfs.add( rs.getDouble("coiBASfs") );
                datos.coiBASfn.add( rs.getDouble("coiBASfn") );
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tblCoiBAS: " + e.getMessage() );
        }
    }
    
    // Carga tabla de cuotas de los diferentes beneficios
    // sin retornar tabla
    public void CargaCoiBeneficios() {
        // Prepares 24 lists: GE, PASI and EP, each split into the lists with p and with d in their
        // names and into four sex and smoker profiles. Each list is cleared here and padded with
        // 18 zeros in the loop below.
        datos.coiGEpms.clear();
        datos.coiGEpmn.clear();
        datos.coiGEpfs.clear();
        datos.coiGEpfn.clear();
         
        datos.coiPASIpms.clear();
        datos.coiPASIpmn.clear();
        datos.coiPASIpfs.clear();
        datos.coiPASIpfn.clear();
         
        datos.coiEPpms.clear();
        datos.coiEPpmn.clear();
        datos.coiEPpfs.clear();
        datos.coiEPpfn.clear();
        
        datos.coiGEdms.clear();
        datos.coiGEdmn.clear();
        datos.coiGEdfs.clear();
        datos.coiGEdfn.clear();
         
        datos.coiPASIdms.clear();
        datos.coiPASIdmn.clear();
        datos.coiPASIdfs.clear();
        datos.coiPASIdfn.clear();
         
        datos.coiEPdms.clear();
        datos.coiEPdmn.clear();
        datos.coiEPdfs.clear();
        datos.coiEPdfn.clear();

        for (int i = 0; i <= 17; i++) {
            datos.coiGEpms.add( 0.0 );
            datos.coiGEpmn.add( 0.0 );
            datos.coiGEpfs.add( 0.0 );
            datos.coiGEpfn.add( 0.0 );

            datos.coiPASIpms.add( 0.0 );
            datos.coiPASIpmn.add( 0.0 );
            datos.coiPASIpfs.add( 0.0 );
            datos.coiPASIpfn.add( 0.0 );

            datos.coiEPpms.add( 0.0 );
            datos.coiEPpmn.add( 0.0 );
            datos.coiEPpfs.add( 0.0 );
            datos.coiEPpfn.add( 0.0 );
            
            datos.coiGEdms.add( 0.0 );
            datos.coiGEdmn.add( 0.0 );
            datos.coiGEdfs.add( 0.0 );
            datos.coiGEdfn.add( 0.0 );

            datos.coiPASIdms.add( 0.0 );
            datos.coiPASIdmn.add( 0.0 );
            datos.coiPASIdfs.add( 0.0 );
            datos.coiPASIdfn.add( 0.0 );

            datos.coiEPdms.add( 0.0 );
            datos.coiEPdmn.add( 0.0 );
            datos.coiEPdfs.add( 0.0 );
            datos.coiEPdfn.add( 0.0 );
        }
        try {
            txtQuery = "SELECT * FROM tblCoiBeneficios ;";
            rs = rutinasDB.SeleccionaDatos(txtQuery);

            // Rows whose moneda equals P feed the p lists, and every other value feeds the d
            // lists. A null moneda throws NullPointerException and ends the load with the rows
            // already read.
            while( rs.next() ) {
                if ( rs.getString("moneda").equals("P")) {
                    // Each row goes to only one group, so the p and d lists grow independently:
                    // with five P rows and three others, the p lists reach 23 entries and the d
                    // lists 21.
                    datos.coiGEpms.add( rs.getDouble("coiGEms") );
                    datos.coiGEpmn.add( rs.getDouble("coiGEmn") );
                    datos.coiGEpfs.add( rs.getDouble("coiGEfs") );
                    datos.coiGEpfn.add( rs.getDouble("coiGEfn") );

                    datos.coiPASIpms.add( rs.getDouble("coiPASIms") );
                    datos.coiPASIpmn.add( rs.getDouble("coiPASImn") );
                    datos.coiPASIpfs.add( rs.getDouble("coiPASIfs") );
                    datos.coiPASIpfn.add( rs.getDouble("coiPASIfn") );

                    datos.coiEPpms.add( rs.getDouble("coiEPms") );
                    datos.coiEPpmn.add( rs.getDouble("coiEPmn") );
                    datos.coiEPpfs.add( rs.getDouble("coiEPfs") );
                    datos.coiEPpfn.add( rs.getDouble("coiEPfn") );
                } else {
                    datos.coiGEdms.add( rs.getDouble("coiGEms") );
                    datos.coiGEdmn.add( rs.getDouble("coiGEmn") );
                    datos.coiGEdfs.add( rs.getDouble("coiGEfs") );
                    datos.coiGEdfn.add( rs.getDouble("coiGEfn") );

                    datos.coiPASIdms.add( rs.getDouble("coiPASIms") );
                    datos.coiPASIdmn.add( rs.getDouble("coiPASImn") );
                    datos.coiPASIdfs.add( rs.getDouble("coiPASIfs") );
                    datos.coiPASIdfn.add( rs.getDouble("coiPASIfn") );

                    datos.coiEPdms.add( rs.getDouble("coiEPms") );
                    datos.coiEPdmn.add( rs.getDouble("coiEPmn") );
                    datos.coiEPdfs.add( rs.getDouble("coiEPfs") );
                    datos.coiEPdfn.add( rs.getDouble("coiEPfn") );
                }
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tblCoiBAS: " + e.getMessage() );
        }
    }
    
    // Carga tabla de factores para establecer suma asegurada seleccionada
    // sin retornar tabla
    public void CargaFacSel() {
        // Index 0 holds 0.0 in both lists and is placed before the try, so row k of tblFacSel
        // appears at index k; with no rows both lists hold a single zero.
        datos.facSelMin.clear();
        datos.facSelMax.clear();
        datos.facSelMin.add( 0.0 );
        datos.facSelMax.add( 0.0 );
        try {
            txtQuery = "SELECT * FROM tblFacSel ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            while( rs.next() ) {
                datos.facSelMin.add( rs.getDouble("facSelMin") );
                datos.facSelMax.add( rs.getDouble("facSelMax") );
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tblFacSel: " + e.getMessage() );
        }
    }
    
    // Carga reglas de edades y sumas de cobertura
    // sin retornar tabla
    public void CargaReglas() {
        // These seven rule lists are not cleared here, so each call appends all rows after
        // whatever the lists already hold. Each row adds one entry to every list, keeping their
        // indexes aligned.
        try {
            txtQuery = "SELECT * FROM tblReglas ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            while( rs.next() ) {
                datos.lstIdCob.add( rs.getString("idCobertura") );
                datos.lstMonCob.add( rs.getString("moneda") );
                datos.lstEdadMinCob.add( rs.getInt("edadMin") );
                datos.lstEdadMaxCob.add( rs.getInt("edadMax") );
                datos.lstEdadCanCob.add( rs.getInt("edadCan") );
                datos.lstSumaMinCob.add( rs.getInt("sumaMin") );
                datos.lstSumaMaxCob.add( rs.getInt("sumaMax") );
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tblReglas: " + e.getMessage() );
        }
    }
    
    // Carga tabla de castigo en caso de rescate para cada año
    // sin retornar tabla
    public void CargaCastigoRescate() {
        // Both lists start with 0.0 at index 0, so penalty row k lands at index k whichever table
        // is read.
        datos.porCastigoBase.clear();
        datos.porCastigoAdi.clear();
        datos.porCastigoBase.add(0.0);
        datos.porCastigoAdi.add(0.0);
        try {
            // Tabla modificada de castigo por rescate cuando aplican los nuevos recargos
            if (datos.nuevosRecargos) {
                // The flag only switches the source table, so both tables need the porCastigoBase
                // and porCastigoAdi columns read below.
                txtQuery = "SELECT * FROM tblCastigoRescateMod ;";
            } else {
                txtQuery = "SELECT * FROM tblCastigoRescate ;";
            }
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            while( rs.next() ) {
                datos.porCastigoBase.add( rs.getDouble("porCastigoBase") );
                datos.porCastigoAdi.add( rs.getDouble("porCastigoAdi") );
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tblCastigoRescate: " + e.getMessage() );
        }
    }
    
    // Carga tabla de la tasa del ISR
    // sin retornar tabla
    public void CargaISR() {
        // The four bracket lists are cleared but not padded, so the first tblISR row sits at index
        // 0. Each row adds its lower limit, upper limit, fixed fee and excess percentage at the
        // same index.
        datos.lstLimInferior.clear();
        datos.lstLimSuperior.clear();
        datos.lstCuotaFija.clear();
        datos.lstPorExcedente.clear();
        try {
            txtQuery = "SELECT * FROM tblISR ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            while( rs.next() ) {
                datos.lstLimInferior.add(rs.getDouble("limInferior"));
                datos.lstLimSuperior.add( rs.getDouble("limSuperior") );
                datos.lstCuotaFija.add( rs.getDouble("cuotaFija") );
                datos.lstPorExcedente.add( rs.getDouble("porExcedente") );
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tblCastigoRescate: " + e.getMessage() );
        }
    }
    
    // Carga tabla de recargo de la prima por cada uno de los beneficios
    // sin retornar tabla
    public void CargaRecargoBeneficios() {
        try {
            // Reads the eleven surcharge fields for the row matching datos.edad straight from the
            // returned set, without calling next. On any failure all eleven keep their earlier
            // values.
            txtQuery = "SELECT * FROM tblRecargoBeneficios WHERE ";
            txtQuery = txtQuery + "Edad=" + datos.edad + ";";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            datos.recargoPrimaEPms = rs.getDouble("recargoPrimaEPms");
            datos.recargoPrimaEPmn = rs.getDouble("recargoPrimaEPmn");
            datos.recargoPrimaEPfs = rs.getDouble("recargoPrimaEPfs");
            datos.recargoPrimaEPfn = rs.getDouble("recargoPrimaEPfn");
            //Pension por ascendencia
            datos.recargoPrimaPASIms = rs.getDouble("recargoPrimaPASIms");
            datos.recargoPrimaPASImn = rs.getDouble("recargoPrimaPASImn");
            datos.recargoPrimaPASIfs = rs.getDouble("recargoPrimaPASIfs");
            datos.recargoPrimaPASIfn = rs.getDouble("recargoPrimaPASIfn");
            //Coberturas de accidente
            datos.recargoPrimaMA = rs.getDouble("recargoPrimaMA");
            datos.recargoPrimaDI = rs.getDouble("recargoPrimaDI");
            datos.recargoPrimaTI = rs.getDouble("recargoPrimaTI");
            rs.close();

        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tblRecargoBeneficios: " + e.getMessage() );
        }
        //Filtramos los recargos de EP y de Pension por Ascendencia segun sexo y fuma
        if (datos.sexo.equals("M")) {
            if (datos.fuma.equals("S")) {
                datos.recargoPrimaEP = datos.recargoPrimaEPms;
                datos.recargoPrimaPASI = datos.recargoPrimaPASIms;
            } else {
                datos.recargoPrimaEP = datos.recargoPrimaEPmn;
                datos.recargoPrimaPASI = datos.recargoPrimaPASImn;
            }
        } else {
            if (datos.fuma.equals("S")) {
                datos.recargoPrimaEP = datos.recargoPrimaEPfs;
                datos.recargoPrimaPASI = datos.recargoPrimaPASIfs;
            } else {
                datos.recargoPrimaEP = datos.recargoPrimaEPfn;
                datos.recargoPrimaPASI = datos.recargoPrimaPASIfn;
            }
        }

    }
    
    // Carga tabla de recargo de la prima por Grado escolar
    // sin retornar tabla
    public void CargaRecargoGE() {
        // Reads the same tblRecargoBeneficios table as CargaRecargoBeneficios, but takes every row
        // instead of one age. The four GE lists are first padded with 18 zeros, so the first table
        // row sits at index 18.
        datos.recargoPrimaGEmn.clear();
        datos.recargoPrimaGEms.clear();
        datos.recargoPrimaGEfn.clear();
        datos.recargoPrimaGEfs.clear();

        for (int i = 0; i <= 17; i++) {
            datos.recargoPrimaGEms.add( 0.0 );
            datos.recargoPrimaGEmn.add( 0.0 );
            datos.recargoPrimaGEfs.add( 0.0 );
            datos.recargoPrimaGEfn.add( 0.0 );
        }

        try {
            txtQuery = "SELECT * FROM tblRecargoBeneficios; ";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            while( rs.next() ) {
                datos.recargoPrimaGEms.add( rs.getDouble("recargoPrimaGEms") );
                datos.recargoPrimaGEmn.add( rs.getDouble("recargoPrimaGEmn") );
                datos.recargoPrimaGEfs.add( rs.getDouble("recargoPrimaGEfs") );
                datos.recargoPrimaGEfn.add( rs.getDouble("recargoPrimaGEfn") );
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tblRecargoBeneficios GE: " + e.getMessage() );
        }
    }

    //Metodos para el Valor Inicial de productos
    //Carga Monedas
    public void CargaMonedas() {
        // Ids and names are appended in pairs, so index k of lstIdMoneda and lstNombreMoneda
        // describe the same row; a failed query leaves both empty after the clear.
        datosvi.lstIdMoneda.clear();
        datosvi.lstNombreMoneda.clear();

        try {
            txtQuery = "SELECT * FROM Monedas ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdMoneda.add(rs.getInt("idMoneda"));
                datosvi.lstNombreMoneda.add(rs.getString("nombreMoneda"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Monedas: " + e.getMessage() );
        }
    }

    //Carga planes vida
    public void CargaPlanes() {
        // Same paired layout as CargaMonedas: lstIdPlan and lstNombrePlan share indexes in the
        // query's return order.
        datosvi.lstIdPlan.clear();
        datosvi.lstNombrePlan.clear();

        try {
            txtQuery = "SELECT * FROM Planes ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdPlan.add(rs.getInt("idPlan"));
                datosvi.lstNombrePlan.add(rs.getString("nombrePlan"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Planes: " + e.getMessage() );
        }
    }

    //Carga Relación Plan Moneda
    public void CargaPlanMoneda() {
        // Each row is one plan and currency link stored across two parallel id lists, so a plan id
        // appears in lstIdPlanMoneda once for every row that links it to a currency.
        datosvi.lstIdPlanMoneda.clear();
        datosvi.lstIdMonedaPlan.clear();

        try {
            txtQuery = "SELECT * FROM PlanMoneda ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdPlanMoneda.add(rs.getInt("idPlan"));
                datosvi.lstIdMonedaPlan.add(rs.getInt("idMoneda"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " PlanMoneda: " + e.getMessage() );
        }
    }

    //Carga Claves
    public void CargaClaveValores() {
        // Clears the seventeen lists that together hold ClaveValores column by column. The first
        // five are the lookup columns idPlan, idMoneda, plazo, riesgo and fuma, followed by the
        // ten benefit key columns, claveBanda and tarifaSH.
        datosvi.lstIdPlanClaves.clear();
        datosvi.lstIdMonedaClaves.clear();
        datosvi.lstPlazoClaves.clear();
        datosvi.lstRiesgoClaves.clear();
        datosvi.lstFumaClaves.clear();
        datosvi.lstClavesBAS.clear();
        datosvi.lstClavesIMA.clear();
        datosvi.lstClavesDI.clear();
        datosvi.lstClavesTI.clear();
        datosvi.lstClavesEP.clear();
        datosvi.lstClavesEG.clear();
        datosvi.lstClavesPASI.clear();
        datosvi.lstClavesGPPI.clear();
        datosvi.lstClavesGPPF.clear();
        datosvi.lstClavesVG.clear();
        datosvi.lstClaveBanda.clear();
        datosvi.lstTarifaSH.clear();

        try {
            txtQuery = "SELECT * FROM ClaveValores ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                // One row adds one entry to each of the seventeen lists, so the values at index k
                // in all of them come from the same table row.
                datosvi.lstIdPlanClaves.add(rs.getInt("idPlan"));
                datosvi.lstIdMonedaClaves.add(rs.getInt("idMoneda"));
                datosvi.lstPlazoClaves.add(rs.getInt("plazo"));
                datosvi.lstRiesgoClaves.add(rs.getInt("riesgo"));
                datosvi.lstFumaClaves.add(rs.getString("fuma"));

                datosvi.lstClavesBAS.add(rs.getString("BAS"));
                datosvi.lstClavesIMA.add(rs.getString("IMA"));
                datosvi.lstClavesDI.add(rs.getString("DI"));
                datosvi.lstClavesTI.add(rs.getString("TI"));
                datosvi.lstClavesEP.add(rs.getString("EP"));
                datosvi.lstClavesEG.add(rs.getString("EG"));
                datosvi.lstClavesPASI.add(rs.getString("PASI"));
                datosvi.lstClavesGPPI.add(rs.getString("GPPI"));
                datosvi.lstClavesGPPF.add(rs.getString("GPPF"));
                datosvi.lstClavesVG.add(rs.getString("VG"));
                
                datosvi.lstClaveBanda.add(rs.getInt("claveBanda"));
                datosvi.lstTarifaSH.add(rs.getInt("tarifaSH"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " ClaveValores: " + e.getMessage() );
        }
    }

    //Carga Edades
    public void CargaEdades() {
        // Rows are stored in six parallel lists. idBeneficio is read as a string and the age
        // limits with getInt, which returns 0 for a SQL NULL.
        datosvi.lstIdPlanEdad.clear();
        datosvi.lstPlazoEdad.clear();
        datosvi.lstIdBeneficio.clear();
        datosvi.lstEdadMin.clear();
        datosvi.lstEdadMax.clear();
        datosvi.lstEdadCan.clear();

        try {
            txtQuery = "SELECT * FROM Edades ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdPlanEdad.add(rs.getInt("idPlan"));
                datosvi.lstPlazoEdad.add(rs.getInt("plazo"));
                datosvi.lstIdBeneficio.add(rs.getString("idBeneficio"));
                datosvi.lstEdadMin.add(rs.getInt("edadMin"));
                datosvi.lstEdadMax.add(rs.getInt("edadMax"));                
                datosvi.lstEdadCan.add(rs.getInt("edadCan"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Edades: " + e.getMessage() );
        }
    }

    //Carga SumaMinBas
    public void CargaSumaMinBas() {
        // Five parallel lists, one entry per SumaMinBas row; sumaMin and recFijo are read as
        // integers alongside the plan, currency and plazo keys of that row.
        datosvi.lstIdPlanSumaMin.clear();
        datosvi.lstIdMonedaSumaMin.clear();
        datosvi.lstPlazoSumaMin.clear();
        datosvi.lstSumaMin.clear();
        datosvi.lstRecFijo.clear();

        try {
            txtQuery = "SELECT * FROM SumaMinBas ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdPlanSumaMin.add(rs.getInt("idPlan"));
                datosvi.lstIdMonedaSumaMin.add(rs.getInt("idMoneda"));
                datosvi.lstPlazoSumaMin.add(rs.getInt("plazo"));
                datosvi.lstSumaMin.add(rs.getInt("sumaMin"));
                datosvi.lstRecFijo.add(rs.getInt("recFijo"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " SumaMinBas: " + e.getMessage() );
        }
    }

    //Carga SumaBeneficios
    public void CargaSumaBeneficios() {
        // Benefit id, currency id and the minimum and maximum sums stay aligned by index, one
        // entry per SumaBeneficios row.
        datosvi.lstIdBeneficioSumas.clear();
        datosvi.lstIdMonedaSumas.clear();
        datosvi.lstSumaMinBeneficio.clear();
        datosvi.lstSumaMaxBeneficio.clear();

        try {
            txtQuery = "SELECT * FROM SumaBeneficios ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdBeneficioSumas.add(rs.getString("idBeneficio"));
                datosvi.lstIdMonedaSumas.add(rs.getInt("idMoneda"));
                datosvi.lstSumaMinBeneficio.add(rs.getInt("sumaMin"));
                datosvi.lstSumaMaxBeneficio.add(rs.getInt("sumaMax"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " SumaBeneficios: " + e.getMessage() );
        }
    }

    //Carga bandas
    public void CargaBandas() {
        // Each band row gives a plan and currency plus its sumaInferior and sumaSuperior bounds,
        // kept at the same index across the five lists.
        datosvi.lstIdPlanBandas.clear();
        datosvi.lstIdMonedaBandas.clear();
        datosvi.lstIdBanda.clear();
        datosvi.lstSumaInferior.clear();
        datosvi.lstSumaSuperior.clear();

        try {
            txtQuery = "SELECT * FROM Bandas ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdPlanBandas.add(rs.getInt("idPlan"));
                datosvi.lstIdMonedaBandas.add(rs.getInt("idMoneda"));
                datosvi.lstIdBanda.add(rs.getInt("idBanda"));
                datosvi.lstSumaInferior.add(rs.getInt("sumaInferior"));
                datosvi.lstSumaSuperior.add(rs.getInt("sumaSuperior"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Bandas: " + e.getMessage() );
        }
    }

    //Carga Tarifa
    public Double CargaTarifa(String plan, Integer edad, Integer banda, String sexo, String fuma) {
        // Starts at 0.0, which is what the caller receives when the query or the column read
        // fails; the error message includes the full query text.
        Double tarifa = 0.0;

        try {
            txtQuery = "SELECT * FROM Primas WHERE ";
            txtQuery = txtQuery + "plan='" + escapaSql(plan) + "'";
            // Integer arguments are concatenated directly, so a null edad or banda puts the text
            // null into the WHERE clause. For example, plan X, edad 30, banda 2, sexo M and fuma N
            // give WHERE plan='X' AND edad=30 AND banda=2 AND sexo='M' AND fuma='N';
            txtQuery = txtQuery + " AND edad=" + edad;
            txtQuery = txtQuery + " AND banda=" + banda;
            txtQuery = txtQuery + " AND sexo='" + escapaSql(sexo) + "'";
            txtQuery = txtQuery + " AND fuma='" + escapaSql(fuma) + "';";

            rs = rutinasDB.SeleccionaDatos( txtQuery );
            // Read without next, as in the other single-row lookups in this class.
            tarifa = rs.getDouble("prima");
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Primas: " + txtQuery + e.getMessage() );
        }
        return tarifa;
    }

    //Carga TarifaGF
    public Double CargaTarifaGF(Integer moneda, String sexo, String fuma, Integer edad) {
        // Looks up one GF value by numeric idMoneda, quoted and escaped sexo and fuma, and numeric
        // edad; the caller gets 0.0 when it cannot be read.
        Double tarifa = 0.0;

        try {
            txtQuery = "SELECT * FROM PrimasGF WHERE ";
            txtQuery = txtQuery + "idMoneda=" + moneda;
            txtQuery = txtQuery + " AND sexo='" + escapaSql(sexo) + "'";
            txtQuery = txtQuery + " AND fuma='" + escapaSql(fuma) + "'";
            txtQuery = txtQuery + " AND edad=" + edad + ";";

            rs = rutinasDB.SeleccionaDatos( txtQuery );
            tarifa = rs.getDouble("GF");
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " PrimasGF: " + e.getMessage() );
        }
        return tarifa;
    }

    //Carga Factores Forma de Pago
    public void CargaRecargoFormaPago() {
        // Index k across the four lists is one plan, currency and payment-form combination; the
        // three keys are integers and tasaRecargo a double.
        datosvi.lstIdPlanRecargo.clear();
        datosvi.lstIdMonedaRecargo.clear();
        datosvi.lstIdFormaPago.clear();
        datosvi.lstTasaRecargo.clear();

        try {
            txtQuery = "SELECT * FROM RecargoFormaPago ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdPlanRecargo.add(rs.getInt("idPlan"));
                datosvi.lstIdMonedaRecargo.add(rs.getInt("idMoneda"));
                datosvi.lstIdFormaPago.add(rs.getInt("idFormaPago"));
                datosvi.lstTasaRecargo.add(rs.getDouble("tasaRecargo"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Recargo Forma de Pago: " + e.getMessage() );
        }
    }
    
    //Carga edades equivalentes
    public void CargaEdadEquiv() {
        // Zeroes every cell from [0][0] to [60][60] first, so cells the table does not cover read
        // as 0. This loop sits outside the try, so an array smaller than 61 by 61 throws out of
        // the method.
        for (Integer i=0; i<=60; i++) {
            for (Integer j=0; j<=60; j++) {
                datosvi.edadEquiv[i][j] = 0;
            }
        }

        try {
            txtQuery = "SELECT * FROM tblEdadEquiv ;";
            rs = rutinasDB.SeleccionaDatos(txtQuery);
            // The row counter starts at 17 and is incremented before use, so the first row fills
            // edadEquiv[18], the second edadEquiv[19], and so on.
            Integer i = 17;
            while (rs.next()) {
                i++;
                // Result set columns 2 through 44 (43 values, skipping column 1) go to array
                // columns 18 through 60 via j + 16. Column 2 of the first row lands in
                // edadEquiv[18][18] and column 44 in edadEquiv[18][60]. An index past the array or
                // a missing column throws, and the catch keeps the rows already copied.
                for (Integer j=2;j<=44;j++) {
                    datosvi.edadEquiv[i][j+16] = rs.getInt(j);
                }
            }
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Edad eauivalente: " + e.getMessage() );
        }
    }
    
    //Carga SumaMin Educación
    public void CargaSumaMinEdu() {
        // Five parallel lists per SumaMinEdu row, with the cobertura string as the key next to the
        // currency id and the integer sum limits and recFijo.
        datosvi.lstCoberturaEdu.clear();
        datosvi.lstIdMonedaEdu.clear();
        datosvi.lstSumaMinEdu.clear();
        datosvi.lstSumaMaxEdu.clear();
        datosvi.lstRecFijoEdu.clear();

        try {
            txtQuery = "SELECT * FROM SumaMinEdu ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstCoberturaEdu.add( rs.getString("cobertura") );
                datosvi.lstIdMonedaEdu.add( rs.getInt("idMoneda") );
                datosvi.lstSumaMinEdu.add( rs.getInt("sumaMin") );
                datosvi.lstSumaMaxEdu.add( rs.getInt("sumaMax") );
                datosvi.lstRecFijoEdu.add( rs.getInt("recFijo") );
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " SumaMinEdu: " + e.getMessage() );
        }
    }
    
    // Carga Factor de Ahorro
    public Double CargaFacAhorro(String plan, Integer edad, String sexo, String fuma) {
        // A single-row lookup by plan, edad, sexo and fuma; 0.0 is returned when the value cannot
        // be read.
        Double facAhorro = 0.0;

        try {
            txtQuery = "SELECT * FROM FacAhorro WHERE ";
            txtQuery = txtQuery + "plan='" + escapaSql(plan) + "'";
            txtQuery = txtQuery + " AND edad=" + edad;
            txtQuery = txtQuery + " AND sexo='" + escapaSql(sexo) + "'";
            txtQuery = txtQuery + " AND fuma='" + escapaSql(fuma) + "';";

            rs = rutinasDB.SeleccionaDatos( txtQuery );
            facAhorro =  rs.getDouble("facAhorro");
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " FacAhorro: " + e.getMessage() );
        }
        return facAhorro;
    }

    // Carga Factor de Renta
    public Double CargaFacRenta(Integer moneda, Integer plazo, Integer garantia, String sexo, String fuma) {
        // moneda, plazo and garantia are numeric filters concatenated unquoted. With moneda 1,
        // plazo 10, garantia 5, sexo F and fuma N, the clause reads WHERE moneda=1 AND plazo=10
        // AND garantia=5 AND sexo='F' AND fuma='N';
        Double facRenta = 0.0;

        try {
            txtQuery = "SELECT * FROM FacRenta WHERE ";
            txtQuery = txtQuery + "moneda=" + moneda;
            txtQuery = txtQuery + " AND plazo=" + plazo;
            txtQuery = txtQuery + " AND garantia=" + garantia;
            txtQuery = txtQuery + " AND sexo='" + escapaSql(sexo) + "'";
            txtQuery = txtQuery + " AND fuma='" + escapaSql(fuma) + "';";

            rs = rutinasDB.SeleccionaDatos( txtQuery );
            facRenta = rs.getDouble("facRenta");
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " FacRenta: " + e.getMessage() );
        }
        return facRenta;
    }

    // Carga tabla de valores garantizados FacSaldado y FacRescate
    public void CargaValoresGarantizados(String plan, Integer edad, String sexo, String fuma) {
        // All five lists are reset and given a placeholder at index 0 before the try, so row k of
        // valgar lands at index k. With no matching rows, each list holds only the placeholder.
        datosvi.lstFacRescate.clear();
        datosvi.lstFacSaldado.clear();
        datosvi.lstAnosP.clear();
        datosvi.lstDiasP.clear();
        datosvi.lstEfeP.clear();

        datosvi.lstFacRescate.add(0.0);
        datosvi.lstFacSaldado.add(0.0);
        datosvi.lstAnosP.add(0);
        datosvi.lstDiasP.add(0);
        datosvi.lstEfeP.add(0.0);

        try {
            txtQuery = "SELECT * FROM valgar WHERE ";
            txtQuery = txtQuery + "plan='" + escapaSql(plan) + "'";
            txtQuery = txtQuery + " AND edad=" + edad;
            txtQuery = txtQuery + " AND sexo='" + escapaSql(sexo) + "'";
            txtQuery = txtQuery + " AND fuma='" + escapaSql(fuma) + "';";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            // Rows follow the query's return order, since no ORDER BY is given. rescate, saldado
            // and efep are read as doubles, and anosp and diasp as integers.
            while( rs.next() ) {
                datosvi.lstFacRescate.add( rs.getDouble("rescate") );
                datosvi.lstFacSaldado.add( rs.getDouble("saldado") );
                datosvi.lstAnosP.add( rs.getInt("anosp") );
                datosvi.lstDiasP.add( rs.getInt("diasp") );
                datosvi.lstEfeP.add( rs.getDouble("efep") );
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " valgar: " + e.getMessage() );
        }
    }

    // Metodos para Desglose de Beneficios
    // Carga nombre clave del beneficio
    public void CargaDesBeneficios() {
        // Benefit ids and descriptions are both strings and are paired by index in return order.
        datosvi.lstIdDesBeneficio.clear();
        datosvi.lstDesBeneficio.clear();

        try {
            txtQuery = "SELECT * FROM DesBeneficios ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdDesBeneficio.add(rs.getString("idBeneficio"));
                datosvi.lstDesBeneficio.add(rs.getString("desBeneficio"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " DesBeneficios: " + e.getMessage() );
        }
    }

    // Pruebas de Paramédicos
    // Carga nombre de la prueba
    public void CargaNombrePruebas() {
        // Test ids and names are paired by index; both are read as strings.
        datosvi.lstIdPrueba.clear();
        datosvi.lstNombrePrueba.clear();

        try {
            txtQuery = "SELECT * FROM NombrePruebas ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdPrueba.add(rs.getString("idPrueba"));
                datosvi.lstNombrePrueba.add(rs.getString("nombrePrueba"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " NombrePruebas: " + e.getMessage() );
        }
    }

    // Carga datos de la prueba
    public void CargaPaquetePruebas() {
        // A package id repeats once per PaquetePruebas row, each time paired with that row's
        // idPrueba at the same index.
        datosvi.lstIdPaquete.clear();
        datosvi.lstIdPruebaPaquete.clear();

        try {
            txtQuery = "SELECT * FROM PaquetePruebas ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdPaquete.add(rs.getInt("idPaquete"));
                datosvi.lstIdPruebaPaquete.add(rs.getString("idPrueba"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " PaquetePruebas: " + e.getMessage() );
        }
    }

    // Carga determinacion del paquete por rango de edad y suma asegurada
    public void CargaPaqueteEdadSuma() {
        // Each row is an age range and a sum range plus the package id for that combination,
        // stored at one index across the five lists.
        datosvi.lstEdadIniPrueba.clear();
        datosvi.lstEdadFinPrueba.clear();
        datosvi.lstSumaIniPrueba.clear();
        datosvi.lstSumaFinPrueba.clear();
        datosvi.lstIdPaqueteEdad.clear();

        try {
            txtQuery = "SELECT * FROM PaqueteEdadSuma ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstEdadIniPrueba.add(rs.getInt("edadIni"));
                datosvi.lstEdadFinPrueba.add(rs.getInt("edadFin"));
                datosvi.lstSumaIniPrueba.add(rs.getInt("sumaIni"));
                datosvi.lstSumaFinPrueba.add(rs.getInt("sumaFin"));
                datosvi.lstIdPaqueteEdad.add(rs.getInt("idPaquete"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " PaqueteEdadSuma: " + e.getMessage() );
        }
    }

    // Metodos para requerimientos Financieros
    // Carga datos del requerimiento
    public void CargaReqFinanciero() {
        // Requirement ids and names are paired by index in return order.
        datosvi.lstIdReqFinanciero.clear();
        datosvi.lstNombreReqFinanciero.clear();

        try {
            txtQuery = "SELECT * FROM ReqFinanciero ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdReqFinanciero.add(rs.getInt("idReqFinanciero"));
                datosvi.lstNombreReqFinanciero.add(rs.getString("nombreReqFinanciero"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " lstNombreReqFinanciero: " + e.getMessage() );
        }
    }

    // Carga la determinacion del requerimiento final
    public void CargaSumaReqFinanciero() {
        // Each row pairs a sum range with an idReqFinanciero, whose name sits in the lists filled
        // by CargaReqFinanciero.
        datosvi.lstSumaIniReqFinanciero.clear();
        datosvi.lstSumaFinReqFinanciero.clear();
        datosvi.lstIdSumaReqFinanciero.clear();

        try {
            txtQuery = "SELECT * FROM SumaReqFinanciero ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstSumaIniReqFinanciero.add(rs.getInt("sumaIni"));
                datosvi.lstSumaFinReqFinanciero.add(rs.getInt("sumaFin"));
                datosvi.lstIdSumaReqFinanciero.add(rs.getInt("idReqFinanciero"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " SumaReqFinanciero: " + e.getMessage() );
        }
    }

    // Carga datos del promotor
    public void CargaDatosPromotor() {
        // The promoter fields are scalars, so the last row returned wins, and with no rows they
        // keep their earlier values. Unlike CargaPromotoriaActual, this does not read idPromotor.
        try {
            txtQuery = "SELECT * FROM DatosPromotor ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.nombrePromotor = rs.getString("nombrePromotor");
                datosvi.direccion1Promotor = rs.getString("direccion1Promotor");
                datosvi.direccion2Promotor = rs.getString("direccion2Promotor");
                datosvi.telefonoPromotor = rs.getString("telefonoPromotor");
                datosvi.correoPromotor = rs.getString("correoPromotor");
                datosvi.nombreAgente = rs.getString("nombreAgente");
                datosvi.telefonoAgente = rs.getString("telefonoAgente");
                datosvi.correoAgente = rs.getString("correoAgente");
                datosvi.nombreLogo = rs.getString("nombreLogo");
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " DatosPromotor: " + e.getMessage() );
        }
    }

    // Carga datos de las promotorias
    public void CargaPromotorias() {
        // Three parallel lists per Promotorias row: the integer id, the name and the logo name.
        datosvi.lstIdPromotor.clear();
        datosvi.lstNombrePromotor.clear();
        datosvi.lstNombreLogo.clear();

        try {
            txtQuery = "SELECT * FROM Promotorias ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosvi.lstIdPromotor.add(rs.getInt("idPromotor"));
                datosvi.lstNombrePromotor.add(rs.getString("nombrePromotor"));
                datosvi.lstNombreLogo.add(rs.getString("nombreLogo"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Promotorias: " + e.getMessage() );
        }
    }

    // METODOS GUARDAR
    // Guarda los datos de promotor
    public void GuardaPromotoria() {
        // Writes every promoter field into the DatosPromotor row with id 1 in one UPDATE, with no
        // try around it. Strings are escaped, and a null one is stored as the text null because
        // escapaSql passes null through. idPromotor goes in unquoted.
        txtQuery = "UPDATE DatosPromotor SET nombrePromotor = '" + escapaSql(datosvi.nombrePromotor) + "', ";
        txtQuery += "idPromotor = " + datosvi.idPromotor + ", ";
        txtQuery += "direccion1Promotor = '" + escapaSql(datosvi.direccion1Promotor) + "', ";
        txtQuery += "direccion2Promotor = '" + escapaSql(datosvi.direccion2Promotor) + "', ";
        txtQuery += "telefonoPromotor = '" + escapaSql(datosvi.telefonoPromotor) + "', ";
        txtQuery += "correoPromotor = '" + escapaSql(datosvi.correoPromotor) + "', ";
        txtQuery += "nombreAgente = '" + escapaSql(datosvi.nombreAgente) + "', ";
        txtQuery += "telefonoAgente = '" + escapaSql(datosvi.telefonoAgente) + "', ";
        txtQuery += "correoAgente = '" + escapaSql(datosvi.correoAgente) + "', ";
        txtQuery += "nombreLogo = '" + escapaSql(datosvi.nombreLogo) + "' ";
        txtQuery += "WHERE id = 1";
        rutinasDB.ActualizaTabla(txtQuery);
    }

    public void CargaPromotoriaActual() {
        // Reads the same table GuardaPromotoria writes, including idPromotor, so a call after
        // saving reloads the saved values; if several rows exist, the last one wins.
        try {
            txtQuery = "SELECT * FROM DatosPromotor ;";
            rs = rutinasDB.SeleccionaDatos(txtQuery);

            while( rs.next() ) {
                datosvi.idPromotor = rs.getInt("idPromotor");
                datosvi.nombrePromotor = rs.getString("nombrePromotor");
                datosvi.direccion1Promotor = rs.getString("direccion1Promotor");
                datosvi.direccion2Promotor = rs.getString("direccion2Promotor");
                datosvi.telefonoPromotor = rs.getString("telefonoPromotor");
                datosvi.correoPromotor = rs.getString("correoPromotor");
                datosvi.nombreAgente = rs.getString("nombreAgente");
                datosvi.telefonoAgente = rs.getString("telefonoAgente");
                datosvi.correoAgente = rs.getString("correoAgente");
                datosvi.nombreLogo = rs.getString("nombreLogo");
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Promotorias: " + e.getMessage() );
        }
    }

    // Carga tabla de recargo de la poliza por año
    // sin retornar tabla
    public void CargaRecargoPoliza() {
        datos.recargoPoliza.clear();
        datos.recargoPoliza.add(0.0);       // Posicion cero sin recargo
        // Row k of tblRecargoPoliza ends up at index k because of the zero placed at index 0
        // before the try.
        try {
            txtQuery = "SELECT * FROM tblRecargoPoliza ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            while (rs.next()) {
                datos.recargoPoliza.add(rs.getDouble("recargoPoliza"));
                
            }
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " tblRecargoPoliza: " + e.getMessage() );
        }
    }
    
    // Costo de las universidades por año
    // sin retornar tabla
    public void CargaCostoUni() {
        // The year list and the three cost lists gain one entry per row and stay aligned by index;
        // all four columns are read with getInt.
        datos.lstAnoUni.clear();
        datos.lstCostoIbero.clear();
        datos.lstCostoItam.clear();
        datos.lstCostoTec.clear();
        
        try {
            txtQuery = "SELECT * FROM TblCostoUni ;";
            rs = rutinasDB.SeleccionaDatos(txtQuery);
            while( rs.next() ) {
                datos.lstAnoUni.add(rs.getInt("anoUni"));
                datos.lstCostoItam.add(rs.getInt("CostoItam"));
                datos.lstCostoIbero.add(rs.getInt("CostoIbero"));
                datos.lstCostoTec.add(rs.getInt("CostoTec"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " CostoUni: " + e.getMessage() );
        }
    }

    //Metodos para MetaLife Flexible

    //Carga Costo administrativo de Beneficios adicionales
    public Double CargaCostoAdmFlexi(String plan, Integer edad, String benef, Integer banda, Integer ano, String sexo, String fuma) {
        Double costoAdm = 0.0;

        try {
            // Looks up one admin cost by seven keys: plan, benef, sexo and fuma quoted and
            // escaped, and edad, banda and ano numeric. The error message includes the query, and
            // 0.0 comes back on failure.
            txtQuery = "SELECT * FROM CostoAdmFlexi WHERE ";
            txtQuery = txtQuery + "plan='" + escapaSql(plan) + "'";
            txtQuery = txtQuery + " AND edad=" + edad;
            txtQuery = txtQuery + " AND benef='" + escapaSql(benef) + "'";
            txtQuery = txtQuery + " AND banda=" + banda;
            txtQuery = txtQuery + " AND ano=" + ano;
            txtQuery = txtQuery + " AND sexo='" + escapaSql(sexo) + "'";
            txtQuery = txtQuery + " AND fuma='" + escapaSql(fuma) + "';";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            costoAdm =  rs.getDouble("admin");
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " CostoAdmFlexi: " + txtQuery + e.getMessage() );
        }
        return costoAdm;        
    }

    //Carga cuota de costo de seguro (coi)
    public Double[] CargaCoiFlexi(Integer idPlan, String benef, Integer riesgo, String sexo, String fuma) {
        // The 101 slots are zeroed first, so positions beyond the last row read as 0.0 rather than
        // null; rows fill the array from index 0 upward in return order.
        Double[] qx = new Double[101];
        String nombreCol = "";

        for( int i = 0; i<=100; i++) {
            qx[i] = 0.0;
        }

        try {
            int i=0;
            txtQuery = "SELECT * FROM CoiFlexi WHERE ";
            txtQuery = txtQuery + "idPlan=" + idPlan;
            txtQuery = txtQuery + " AND benef='" + escapaSql(benef) + "'";
            txtQuery = txtQuery + " AND riesgo=" + riesgo;
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                // The column is picked from sexo and fuma, which are not part of the WHERE clause.
                // Because "M".equals and "S".equals are used, a null sexo or fuma selects the
                // female or non-smoker column instead of throwing. For sexo M and fuma N, the
                // values come from coiMN.
                if ("M".equals(sexo)) {
                    if ("S".equals(fuma)) {
                        nombreCol = "coiMS";
                    } else {
                        nombreCol = "coiMN";
                    }
                } else {
                    if ("S".equals(fuma)) {
                        nombreCol = "coiFS";
                    } else {
                        nombreCol = "coiFN";
                    }
                }
                // A 102nd row would index past the array; the exception is caught and the caller
                // still gets the first 101 values.
                qx[i] =  rs.getDouble(nombreCol);
                i++;
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " CoiFlexi: " + e.getMessage() );
        }
        return qx;
    }

    //Carga costo del rescate Flexible
    public Double[] CargaCostoRescateFlexi() {
        // The 11 slots are not prefilled, so any slot without a row stays null. A twelfth row
        // throws, is caught, and the slots already filled are returned.
        int i= 0;
        Double[] costo = new Double[11];

        try {
            txtQuery = "SELECT * FROM CostoRescateFlexi ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            while( rs.next() ) {
                costo[i] =  rs.getDouble("costoRescate");
                i++;
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " CostoRescateFlexi: " + e.getMessage() );
        }
        return costo;
    }

    //Carga tasas a flexible
    public Double[][] CargaTasasFlexi() {
        // Unfilled cells of the 5 by 6 array stay null. Each row becomes one array row, with
        // columns 0 to 5 holding diariaMN, mensualMN, trimestralMN, semestralMN, diariaDls and
        // mensualDls; GuardaTasasFlexi writes back in the same order.
        Double[][] tasa = new Double[5][6];
        int i= 0;

        try {
            txtQuery = "SELECT * FROM TasasFlexi ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            while( rs.next() ) {
                tasa[i][0] =  rs.getDouble("diariaMN");
                tasa[i][1] =  rs.getDouble("mensualMN");
                tasa[i][2] =  rs.getDouble("trimestralMN");
                tasa[i][3] =  rs.getDouble("semestralMN");
                tasa[i][4] =  rs.getDouble("diariaDls");
                tasa[i][5] =  rs.getDouble("mensualDls");
                i++;
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " CostoUni: " + e.getMessage() );
        }
        return tasa;
    }

    //Guarda las tasas modificadas en la seccion de tasas modificadas
    public void GuardaTasasFlexi() {
        // Writes only the first row of tasaInvAnual, in the column order CargaTasasFlexi reads,
        // into every TasasFlexi row whose cuenta is PPR, CPEA or Ahorro, so those three accounts
        // end up with identical rates. Values are concatenated unquoted, and no try wraps the
        // update.
        txtQuery = "UPDATE TasasFlexi SET ";
        txtQuery += "diariaMN = " + datosvi.tasaInvAnual[0][0] + ", ";
        txtQuery += "mensualMN = " + datosvi.tasaInvAnual[0][1] + ", ";
        txtQuery += "trimestralMN = " + datosvi.tasaInvAnual[0][2] + ", ";
        txtQuery += "semestralMN = " + datosvi.tasaInvAnual[0][3] + ", ";
        txtQuery += "diariaDls = " + datosvi.tasaInvAnual[0][4] + ", ";
        txtQuery += "mensualDls = " + datosvi.tasaInvAnual[0][5];
        txtQuery += " WHERE cuenta = 'PPR' OR cuenta ='CPEA' OR cuenta ='Ahorro'";
        rutinasDB.ActualizaTabla(txtQuery);
    }

    //Metodos para Gastos Médicos Individual
    //Carga Estados
    public void CargaEstados() {
        // The medical-expense loaders from here on query through SeleccionaDatosML instead of
        // SeleccionaDatos. State ids and names are paired by index.
        datosgm.lstEstado.clear();
        datosgm.lstIdEstado.clear();

        try {
            txtQuery = "SELECT * FROM gmEstados ;";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );

            while( rs.next() ) {
                datosgm.lstIdEstado.add(rs.getInt("idEstado"));
                datosgm.lstEstado.add(rs.getString("Estado"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Etados: " + e.getMessage() );
        }
    }

    //Carga planes de gastos médicos
    public void CargaPlanesGM() {
        // Plan ids and names are paired by index, read through SeleccionaDatosML.
        datosgm.lstPlan.clear();
        datosgm.lstIdPlan.clear();

        try {
            txtQuery = "SELECT * FROM gmPlanes ;";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );

            while( rs.next() ) {
                datosgm.lstIdPlan.add(rs.getInt("idPlan"));
                datosgm.lstPlan.add(rs.getString("Plan"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Planes: " + e.getMessage() );
        }
    }

    //Carga tabla de factores de suma asegurada nacional y extranjero
    public void CargaFactoresSuma() {
        // lstSumaAseg and the two factor lists gain an entry for every row, but a zero sum is
        // labelled Sin límite and added only to lstTxtSumaAsegRen. Rows 100, 0 and 200 give three
        // sums and three Ren labels but only two entries in lstTxtSumaAseg, so after a zero row
        // that list's indexes no longer line up with the others.
        datosgm.lstSumaAseg.clear();
        datosgm.lstFacSumaNal.clear();
        datosgm.lstFacSumaExt.clear();
        datosgm.lstTxtSumaAseg.clear();
        datosgm.lstTxtSumaAsegRen.clear();

        try {
            txtQuery = "SELECT * FROM gmFactoresSuma ;";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );

            while( rs.next() ) {
                datosgm.lstSumaAseg.add(rs.getInt("SumaAsegurada"));
                datosgm.lstFacSumaNal.add(rs.getDouble("FacNal"));
                datosgm.lstFacSumaExt.add(rs.getDouble("FacExt"));
                // The label is built before the zero test and replaced for the zero case, so only
                // non-zero sums carry the UMAM suffix.
                String suma = genSubs.FormatoNumInteger("###,###", rs.getInt("SumaAsegurada"));
                suma = suma + " UMAM";
                if (rs.getInt("SumaAsegurada") == 0) {
                    suma = "Sin límite";
                    datosgm.lstTxtSumaAsegRen.add(suma);
                } else {
                    datosgm.lstTxtSumaAseg.add(suma);
                    datosgm.lstTxtSumaAsegRen.add(suma);
                }
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmFactoresSuma: " + e.getMessage() );
        }
    }

    //Carga tabla de Tarifas de Nacional
    public void CargaTarifaNacional() {
        datosgm.lstTarNalHombres.clear();
        datosgm.lstTarNalMujeres.clear();

        try {
            txtQuery = "SELECT * FROM gmTarifaNacional WHERE ";
            // Reads the men's and women's rates for regionSel, concatenated unquoted; rows are
            // kept in return order with one entry per row in each list.
            txtQuery = txtQuery + "Region=" + datosgm.regionSel + ";";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );

            while( rs.next() ) {
                datosgm.lstTarNalHombres.add(rs.getDouble("Hombre"));
                datosgm.lstTarNalMujeres.add(rs.getDouble("Mujer"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmTarifaNacional: " + e.getMessage() );
        }
    }

    //Carga tabla de Tarifas de Extranjero
    public void CargaTarifaExtranjero() {
        String nombreColH = "";
        String nombreColM = "";
        datosgm.lstTarExtHombres.clear();
        datosgm.lstTarExtMujeres.clear();

        try {
            txtQuery = "SELECT * FROM gmTarifaExtranjero WHERE ";
            txtQuery = txtQuery + "Region=" + datosgm.regionSel + ";";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                // Column names come from zonaSel, so with zonaSel A the rates are read from
                // HombreZonaA and MujerZonaA. A zone without those columns throws on the first row
                // and leaves both lists empty after the clear.
                nombreColH = "HombreZona" + datosgm.zonaSel;
                nombreColM = "MujerZona" + datosgm.zonaSel;
                datosgm.lstTarExtHombres.add(rs.getDouble(nombreColH));
                datosgm.lstTarExtMujeres.add(rs.getDouble(nombreColM));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmTarifaExtranjero: " + e.getMessage() );
        }
    }

    //Carga tarifas varias
    public void CargaOtrasTarifas() {
        try {
            // Copies one set of scalar rates and limits into datosgm; if the table has several
            // rows the last wins, and with none every field keeps its earlier value. A missing
            // column stops the copy part way, so earlier fields are updated and later ones are
            // not.
            txtQuery = "SELECT * FROM gmOtrasTarifas ;";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                datosgm.asistenciaViajes = rs.getDouble("AsistenciaViajes");
                datosgm.enfCatExtranjero = rs.getDouble("EnfCatExtranjero");

                datosgm.tarEmExtA = rs.getDouble("TarEmExtA");
                datosgm.tarEmExtB = rs.getDouble("TarEmExtB");
                datosgm.tarEmExtC = rs.getDouble("TarEmExtC");
                datosgm.tarEstExtA = rs.getDouble("TarEstExtA");
                datosgm.tarEstExtB = rs.getDouble("TarEstExtB");
                datosgm.tarEstExtC = rs.getDouble("TarEstExtC");
                datosgm.tarFranjaFronteriza = rs.getDouble("TarFranjaFronteriza");
                datosgm.reduccionDedAcc = rs.getDouble("ReduccionDedAcc");

                datosgm.tarVision = rs.getDouble("TarVision");

                datosgm.tarMuerteAcc = rs.getDouble("TarMuerteAcc");
                datosgm.tarConvInstitucional = rs.getDouble("TarConvInstitucional");
                datosgm.tarConvColectivo = rs.getDouble("TarConvColectivo");

                datosgm.tarPG = rs.getDouble("TarPG");

                datosgm.valorUMA = rs.getDouble("valorUMA");
                datosgm.derPol = rs.getDouble("derPol");

                datosgm.maxDerPol = rs.getInt("MaxDerPol");

                datosgm.sumaMinIncSuma = rs.getInt("SumaMinIncSuma");
            }
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmOtrasTarifas: " + e.getMessage() );
        }
    }

    //Carga tarifas Servicio Dental y Servicio Dental Plus
    public void CargaMetDental() {
        try {
            // Sets the two dental rates from the table; the last row wins, and with no row both
            // keep their previous values.
            txtQuery = "SELECT * FROM gmMetDental ;";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                datosgm.tarMetDental = rs.getDouble("TarMetDental");
                datosgm.tarMetDentalPlus = rs.getDouble("TarMetDentalPlus");
            }
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmMetDental: " + e.getMessage() );
        }
    }

    //Carga factores de extranjero para todos los deducibles
    public void CargaDedExtTodos() {
        // Reads the whole table unfiltered; each deductible and its extranjero factor share an
        // index.
        datosgm.lstDedExtTodos.clear();
        datosgm.lstFacDedExtTodos.clear();

        try {
            txtQuery = "SELECT * FROM gmFactoresDeducibleExt";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                datosgm.lstDedExtTodos.add(rs.getInt("Deducible"));
                datosgm.lstFacDedExtTodos.add(rs.getDouble("FactorDeducibleExt"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " FactoresDeducibleExt: " + e.getMessage() );
        }
    }

    //Carga tabla de porcentajes de incremento del tabulador
    public void CargaIncrementoTabulador() {
        // Stores the increment, its factor and a label. The label multiplies the fraction by 100
        // before formatting with ## and appending a space and %, so 0.15 is formatted from 15.0.
        datosgm.lstIncTabulador.clear();
        datosgm.lstFacIncTabulador.clear();
        datosgm.lstTxtIncTabulador.clear();

        try {
            txtQuery = "SELECT * FROM gmIncrementoTabulador";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                datosgm.lstIncTabulador.add(rs.getDouble("IncTabulador"));
                datosgm.lstFacIncTabulador.add(rs.getDouble("FacIncTabulador"));
                datosgm.lstTxtIncTabulador.add(genSubs.FormatoNumDouble("##", rs.getDouble("IncTabulador")*100) + " %");
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Inc. IncrementoTabulador: " + e.getMessage() );
        }
    }

    //Carga tabla de Suma Muerte por accidente
    public void CargaSumaMA() {
        // After the table rows, a 0 with the label Excluida is appended, so the last index of both
        // lists stands for that option. A failed query skips this entry and leaves only the rows
        // read before the failure.
        datosgm.lstSumaMA.clear();
        datosgm.lstTxtSumaMA.clear();

        try {
            txtQuery = "SELECT * FROM gmSumaMA";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                datosgm.lstSumaMA.add(rs.getInt("SumaMA"));
                datosgm.lstTxtSumaMA.add(genSubs.FormatoNumInteger("###,###", rs.getInt("SumaMA")));
            }
            datosgm.lstSumaMA.add(0);
            datosgm.lstTxtSumaMA.add("Excluida");
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " SumaMA: " + e.getMessage() );
        }
    }

    //Carga la tarifa de la renta diaria del rango que contiene la edad
    public Double CargaTarifaRD(Integer edad, String sexo) {
        // Selects the rows whose EdadIni to EdadFin range holds edad, bounds inclusive, so edad 30
        // matches a 26 to 30 row. If ranges overlap the last match wins, and with no match 0.0 is
        // returned. M picks the men's rate; any other sexo, null included, picks the women's rate.
        Double tarifa = 0.0;

        try {
            txtQuery = "SELECT * FROM gmTarifaRentaDiaria WHERE EdadIni<="+edad;
            txtQuery +=  " AND EdadFin>="+edad;
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                if ("M".equals(sexo)) {
                    tarifa = rs.getDouble("TarRentaHombres");
                } else {
                    tarifa = rs.getDouble("TarRentaMujeres");
                }
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " TarifaRentaDiaria: " + e.getMessage() );
        }
        return tarifa;
    }

    //Carga tabla de Suma Asegurada UG
    public void CargaSumaUG() {
        // Same layout as CargaSumaMA: the table's sums and formatted labels come first, then a
        // trailing 0 labelled Excluida.
        datosgm.lstSumaUG.clear();
        datosgm.lstTxtSumaUG.clear();

        try {
            txtQuery = "SELECT * FROM gmSumaUG";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );

            while( rs.next() ) {
                datosgm.lstSumaUG.add(rs.getInt("SumaUG"));
                datosgm.lstTxtSumaUG.add(genSubs.FormatoNumInteger("###,###", rs.getInt("SumaUG")));
            }
            datosgm.lstSumaUG.add(0);
            datosgm.lstTxtSumaUG.add("Excluida");
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " SumaUG: " + e.getMessage() );
        }
    }

    //Carga tabla de Suma Asegurada de Renta Diaria
    public void CargaSumaRD() {
        // Same layout as CargaSumaMA and CargaSumaUG, ending with a 0 labelled Excluida after the
        // table rows.
        datosgm.lstSumaRD.clear();
        datosgm.lstTxtSumaRD.clear();

        try {
            txtQuery = "SELECT * FROM gmSumaRD";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );

            while( rs.next() ) {
                datosgm.lstSumaRD.add(rs.getInt("SumaRD"));
                datosgm.lstTxtSumaRD.add(genSubs.FormatoNumInteger("###,###", rs.getInt("SumaRD")));
            }
            datosgm.lstSumaRD.add(0);
            datosgm.lstTxtSumaRD.add("Excluida");
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " SumaRD: " + e.getMessage() );
        }
    }

    //Carga Factores Forma de Pago
    public void CargaRecargoFP() {
        // Payment-form name, surcharge and number of payments share an index per row; the table is
        // read unfiltered.
        datosgm.lstFormaPago.clear();
        datosgm.lstRecFP.clear();
        datosgm.lstNumPagos.clear();

        try {
            txtQuery = "SELECT * FROM gmRecargoFP ";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );

            while( rs.next() ) {
                datosgm.lstFormaPago.add(rs.getString("FormaPago"));
                datosgm.lstRecFP.add(rs.getDouble("RecargoFP"));
                datosgm.lstNumPagos.add(rs.getInt("NumPagos"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " RecargoFP: " + e.getMessage() );
        }
    }

    //Carga deducibles nacionales del plan segun el producto
    public void CargaDedNal() {
        datosgm.lstDedNal.clear();
        datosgm.lstTxtDedNal.clear();
        datosgm.lstFacDedNal.clear();
        datosgm.lstDedExtMin.clear();
        datosgm.lstDedExtMax.clear();

        try {
            // Uses Producto=1 when conversionPG is set and Producto=0 otherwise, then filters by
            // the selected plan index; with conversionPG false and indexPlan 2 the clause is WHERE
            // Producto=0 AND idPlan=2.
            txtQuery = "SELECT * FROM gmFactoresDeducible WHERE ";
            if (datosgm.conversionPG) {
                txtQuery += "Producto=1 AND";
            } else {
                txtQuery += "Producto=0 AND";
            }
            txtQuery += " idPlan=" + datosgm.indexPlan;
            rs = rutinasDB.SeleccionaDatosML( txtQuery );

            while( rs.next() ) {
                // Each row gives the deductible, its factor, its DedExtMin and DedExtMax bounds
                // and a label formatted with a $ pattern, all at one index.
                datosgm.lstDedNal.add(rs.getInt("Deducible"));
                datosgm.lstFacDedNal.add(rs.getDouble("FactorDeducible"));
                datosgm.lstDedExtMin.add(rs.getInt("DedExtMin"));
                datosgm.lstDedExtMax.add(rs.getInt("DedExtMax"));
                datosgm.lstTxtDedNal.add(genSubs.FormatoNumInteger("$###,###", rs.getInt("Deducible")));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmFactoresDeducible: " + e.getMessage() );
        }
    }
    
    //Carga coaseguros nacionales; el coaseguro minimo depende del plan, poliza nueva y año de venta
    public void CargaCoasNal() {
        // coasMin starts at 0 and is set to 10 in all but one branch. For a plan index other than
        // 0, a renewal with indexAnoVenta 1 gives 0, and so does an indexAnoVenta outside 0 to 2.
        // Plan index 0 yields 10 whether the policy is new or not.
        Integer coasMin = 0;
        if (datosgm.indexPlan == 0) {                    // Plan 1
            if (datosgm.polizaNueva) {
                coasMin = 10;
            } else {
                coasMin = 10;
            }
        } else {
            if (datosgm.polizaNueva) {
                coasMin = 10;
            } else if (datosgm.indexAnoVenta == 0) {    // Renovacion año de venta = actual
                coasMin = 10;
            } else if (datosgm.indexAnoVenta == 1) {    // Renovacion año de venta = anterior
                coasMin = 0;
            } else if (datosgm.indexAnoVenta == 2) {
                coasMin = 10;
            }
        }
        
        datosgm.lstCoasNal.clear();
        datosgm.lstTxtCoasNal.clear();
        datosgm.lstFacCoasNal.clear();

        try {
            // coasMin selects which coinsurance rows are loaded; with coasMin 10 the query reads
            // WHERE CoasMin=10.
            txtQuery = "SELECT * FROM gmFactoresCoasNal WHERE CoasMin=" + coasMin;
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                datosgm.lstCoasNal.add(rs.getDouble("Coaseguro"));
                datosgm.lstFacCoasNal.add(rs.getDouble("FactorCoasNal"));
                // The label multiplies the stored fraction by 100 before formatting with ## and
                // appending %, so 0.2 is formatted from 20.0.
                Double tmpDouble = rs.getDouble("Coaseguro")*100;
                String tmpString = genSubs.FormatoNumDouble("##", tmpDouble) + "%";
                datosgm.lstTxtCoasNal.add(tmpString);
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmFactoresCoasNal: " + e.getMessage() );
        }
    }

    //Carga los municipios del estado seleccionado
    public void CargaMunicipios() {
        // Loads the municipalities of idEstadoSel, with each one's region, zone and border flag at
        // the same index across the four lists.
        datosgm.lstMunicipios.clear();
        datosgm.lstRegiones.clear();
        datosgm.lstZonas.clear();
        datosgm.lstFronterizos.clear();

        try {
            txtQuery = "SELECT * FROM gmMunicipios WHERE idEstado=" + datosgm.idEstadoSel;
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                datosgm.lstMunicipios.add(rs.getString("Municipio"));
                datosgm.lstRegiones.add(rs.getInt("Region"));
                datosgm.lstZonas.add(rs.getString("Zona"));
                datosgm.lstFronterizos.add(rs.getString("Fronterizo"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmMunicipios: " + e.getMessage() );
        }
    }

    //Carga el factor de region por plan
    public Double FactorRegion(Integer idPlan, Integer region) {
        // Returns the FactorRegion of the last matching row, or 0.0 when no row matches or the
        // query fails.
        Double factor = 0.0;

        try {
            txtQuery = "SELECT * FROM gmFactoresRegion WHERE idPlan =" + idPlan;
            txtQuery += " AND Region=" + region;
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                factor = rs.getDouble("FactorRegion");
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmFactoresRegion: " + e.getMessage() );
        }
        return factor;
    }

    //Carga la tarifa de incremento de suma asegurada nacional y extranjero
    public void CargaTarifaIncrementoSuma() {
        // Here zonaSel is quoted and escaped as text; both rates keep their earlier values when no
        // row matches.
        try {
            txtQuery = "SELECT * FROM gmTarifaIncrementoSuma ";
            txtQuery += "WHERE Zona='" + escapaSql(String.valueOf(datosgm.zonaSel)) + "'";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                datosgm.tarIncrementoSumaNal = rs.getDouble("TarIncSumaNal");
                datosgm.tarIncrementoSumaExt = rs.getDouble("TarIncSumaExt");
            }
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmTarifaIncrementoSuma: " + e.getMessage() );
        }
    }

    //Carga la tarifa de ultimos gastos del rango que contiene la edad
    public Double CargaTarifaUltimosGastos(Integer edad) {
        // Same inclusive EdadIni and EdadFin range match as CargaTarifaRD; the last matching row
        // wins, and 0.0 is returned when nothing matches.
        Double tarifa = 0.0;

        try {
            txtQuery = "SELECT * FROM gmTarifaUltimosGastos ";
            txtQuery += " WHERE EdadIni<=" + edad + " AND EdadFin>=" + edad;
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                tarifa = rs.getDouble("TarUltimosGastos");
            }
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmTarifaUltimosGastos: " + e.getMessage() );
        }
        return tarifa;
    }

    //Carga las edades máximas
    public void CargaEdadMaxima() {
        // Four scalar age limits from the table; the last row wins, and with no row they keep
        // their previous values.
        try {
            txtQuery = "SELECT * FROM gmEdadMaxima ";
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                datosgm.edadMaxBasico = rs.getInt("edadMaxBasico");
                datosgm.edadMaxAccidentes = rs.getInt("edadMaxAccidentes");
                datosgm.edadMaxRD = rs.getInt("edadMaxRD");
                datosgm.edadMaxUG = rs.getInt("edadMaxUG");
            }
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmEdadMaxima: " + e.getMessage() );
        }
    }

    //Carga la descripcion de las caracteristicas de las coberturas
    public void CargaDescripcion(Integer idPlan, Integer idTexto) {
        // Sets the title and text for one idPlan and idTexto pair; with no matching row, both keep
        // what an earlier call left.
        try {
            txtQuery = "SELECT * FROM gmDesCoberturas ";
            txtQuery +=  "WHERE idPlan=" + idPlan;
            txtQuery +=  " AND idTexto=" + idTexto;
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                datosgm.tituloDescripcion = rs.getString("Titulo");
                datosgm.txtDescripcion = rs.getString("Descripcion");
            }
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmDesCoberturas: " + e.getMessage() );
        }
    }

    //Carga los topes de coaseguro conforme al coaseguro seleccionado
    public void CargaTopeCoaseguro(Integer idTope) {
        // The selected coinsurance is read from lstCoasNal outside the try, so CargaCoasNal must
        // have filled the list and indexCoasNal must fall inside it, or an
        // IndexOutOfBoundsException leaves the method. The value is concatenated as a number, so
        // 0.1 gives WHERE Coaseguro=0.1.
        Double coasSel = datosgm.lstCoasNal.get(datosgm.indexCoasNal);

        try {
            txtQuery = "SELECT * FROM gmTopeCoaseguro ";
            txtQuery +=  "WHERE Coaseguro=" + coasSel + " AND idTope=" + idTope;
            rs = rutinasDB.SeleccionaDatosML( txtQuery );
            while( rs.next() ) {
                datosgm.topeCoas0 = rs.getInt("Nivel0");
                datosgm.topeCoas1 = rs.getInt("Nivel1");
                datosgm.topeCoas2 = rs.getInt("Nivel2");
                datosgm.topeCoas3 = rs.getInt("Nivel3");
            }
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " gmTopeCoaseguro: " + e.getMessage() );
        }
    }
    
    //Metodos para Salvaguarda Primordial
    public void CargaPlanesPrimor() {
        // The Primordial loaders go back to SeleccionaDatos and fill datosPrimor; plan ids and
        // names are paired by index.
        datosPrimor.lstPlan.clear();
        datosPrimor.lstIdPlan.clear();

        try {
            txtQuery = "SELECT * FROM prmPlanes ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosPrimor.lstIdPlan.add(rs.getInt("idPlan"));
                datosPrimor.lstPlan.add(rs.getString("Plan"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Planes: " + e.getMessage() );
        }
    }

    public void CargaEstadosPrimor() {
        // State ids and names for Primordial, paired by index in return order.
        datosPrimor.lstEstado.clear();
        datosPrimor.lstIdEstado.clear();

        try {
            txtQuery = "SELECT * FROM prmEstados ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosPrimor.lstIdEstado.add(rs.getInt("idEstado"));
                datosPrimor.lstEstado.add(rs.getString("Estado"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Estados: " + e.getMessage() );
        }
    }

    public void CargaEdadesPrimordial() {
        // Each row adds the minimum and maximum ages for new and for renewed policies at one index
        // across the four lists.
        datosPrimor.lstEdadMinNueva.clear();
        datosPrimor.lstEdadMaxNueva.clear();
        datosPrimor.lstEdadMinRenov.clear();
        datosPrimor.lstEdadMaxRenov.clear();

        try {
            txtQuery = "SELECT * FROM prmEdades ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            
            while( rs.next() ) {
                datosPrimor.lstEdadMinNueva.add(rs.getInt("edadMinNueva"));
                datosPrimor.lstEdadMaxNueva.add(rs.getInt("edadMaxNueva"));
                datosPrimor.lstEdadMinRenov.add(rs.getInt("edadMinRenov"));
                datosPrimor.lstEdadMaxRenov.add(rs.getInt("edadMaxRenov"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Edades: " + e.getMessage() );
        }
    }

    //Tarifas Primordial
    public void CargaPrimasPrimordial() {
        // Each row adds its Edad, Prima and PrimaAdi values to three lists in the same step.
        datosPrimor.lstPrima.clear();
        datosPrimor.lstPrimaAdi.clear();
        
        try {
            txtQuery = "SELECT * FROM prmPrimas ;";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            
            while( rs.next() ) {
                datosPrimor.lstEdad.add(rs.getInt("Edad"));
                datosPrimor.lstPrima.add(rs.getDouble("Prima"));
                datosPrimor.lstPrimaAdi.add(rs.getDouble("PrimaAdi"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Primas: " + e.getMessage() );
        }
    }
    
    public void CargaPrimaEdadPrimordial(Integer edad) {
        // Sets the scalar prima and primaAdi for one age; with no row for that age both keep their
        // previous values, and with several rows the last one wins.
        try {
            txtQuery = "SELECT * FROM prmPrimas WHERE Edad = " + edad + ";";
            rs = rutinasDB.SeleccionaDatos( txtQuery );
            
            while( rs.next() ) {
                datosPrimor.prima = rs.getDouble("Prima");
                datosPrimor.primaAdi = rs.getDouble("PrimaAdi");
            }
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Primas edad: " + e.getMessage() );
        }
    }
    
    //Carga Factores Forma de Pago
    public void CargaRecargoFPprimordial() {
        // Mirrors CargaRecargoFP, but reads prmRecargoFP through SeleccionaDatos into datosPrimor.
        datosPrimor.lstFormaPago.clear();
        datosPrimor.lstRecFP.clear();
        datosPrimor.lstNumPagos.clear();

        try {
            txtQuery = "SELECT * FROM prmRecargoFP ";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosPrimor.lstFormaPago.add(rs.getString("FormaPago"));
                datosPrimor.lstRecFP.add(rs.getDouble("RecargoFP"));
                datosPrimor.lstNumPagos.add(rs.getInt("NumPagos"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " RecargoFPPeimor: " + e.getMessage() );
        }
    }

    //Carga Padecimientos
    public void CargaPadecimientos() {
        datosPrimor.lstPadecimientos.clear();
        datosPrimor.lstSumaPadecimiento.clear();
        datosPrimor.lstSumaAdicional.clear();
        datosPrimor.lstPeriodoEspera.clear();

        try {
            txtQuery = "SELECT * FROM prmPadecimientos ";
            // indexPlan is compared as quoted text, so indexPlan 1 gives WHERE idPlan='1'. Each
            // row adds its name, sum, additional sum and waiting-period text at one index.
            txtQuery +=  "WHERE idPlan='" + datosPrimor.indexPlan + "'";
            rs = rutinasDB.SeleccionaDatos( txtQuery );

            while( rs.next() ) {
                datosPrimor.lstPadecimientos.add(rs.getString("Padecimiento"));
                datosPrimor.lstSumaPadecimiento.add(rs.getInt("SumaPadecimiento"));
                datosPrimor.lstSumaAdicional.add(rs.getInt("SumaAdicional"));
                datosPrimor.lstPeriodoEspera.add(rs.getString("PeriodoEspera"));
            }
            rs.close();
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " Padecimientos: " + e.getMessage() );
        }
    }

    //CASO METALIFE
    //Casos Meta Life
    public ResultSet CargaCasoMeta(String archivo) {
        try {
            // Reads every row of the table named by archivo, quoted through nombreTablaSql, and
            // returns the open result set without closing it, so the caller owns it and closes it.
            // If the query fails, rs is returned as it stood, which may be null or a set from an
            // earlier call.
            txtQuery = "SELECT * FROM " + nombreTablaSql(archivo) + ";";
            rs = rutinasDB.SeleccionaDatos(txtQuery);
        } catch (Exception e) {
            System.out.println( e.getClass().getName() + " RecargoFP: " + e.getMessage() );
        }
        return rs;
    }
}
