/*
 * Builds a comma-separated results file, PruebasMetaPC.csv, in the user's home directory from
 * values held by the Datos object. EliminaArchivoAnterior sets the target path and deletes any
 * earlier copy. RenTitulos clears datos.renMemoria and adds the header row, and each RenResultado
 * call appends one data row. EscribeArchivo then writes every row of datos.renMemoria to that
 * path. EscribeArchivo reads the rutaUser set by EliminaArchivoAnterior, so that method has to run
 * first.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ReporteRobot {

    /**
     * The instance is created once when the class loads; the constructor is private, so
     * getInstance is the only way to reach it.
     */
    private static ReporteRobot reporteRobot = new ReporteRobot();

    private ReporteRobot() {}

    public static ReporteRobot getInstance () { return reporteRobot; }

    private Datos datos = Datos.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    Integer ID;
    String nombreArchivo;
    String rutaUser;
    /**
     * True only when an existing file could not be deleted. EscribeArchivo does not read it, so
     * any check is left to the caller.
     */
    Boolean errorArchivo;
    Path pathArchivo;
    /**
     * Scratch text for the row being built. RenTitulos and RenResultado each reset it before
     * appending.
     */
    String txtMemoria;

    public void EliminaArchivoAnterior(){
        nombreArchivo = "PruebasMetaPC.csv";
        errorArchivo = false;
        // Built from the user.home property, so a home of /home/u gives /home/u/PruebasMetaPC.csv.
        rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;
        pathArchivo = Paths.get(rutaUser);

        if (Files.exists(pathArchivo)){
            try {
                Files.delete(pathArchivo);
            }
            catch (IOException x){
                //Por si el archivo ya se encuentra abierto
                System.err.println(x);
                // On failure the old file stays in place and the flag is raised for the caller.
                genSubs.MuestraMensaje("Por favor cierre el archivo anterior creado");
                errorArchivo = true;
            }
        }

    }

    /**
     * Because the list is cleared here, it must run before any RenResultado call, or earlier rows
     * are lost. The header has 16 columns, matching the 16 values RenResultado appends.
     */
    public void RenTitulos(){
//Borramos la memoria anterior
        datos.renMemoria.clear();
//Alimentamos los Titulos
        txtMemoria = "ID,";
        txtMemoria = txtMemoria + "SA,";
        txtMemoria = txtMemoria + "P.BAS,";
        txtMemoria = txtMemoria + "P.EP,";
        txtMemoria = txtMemoria + "P.PASI,";
        txtMemoria = txtMemoria + "P.MA,";
        txtMemoria = txtMemoria + "P.DI,";
        txtMemoria = txtMemoria + "P.TI,";
        txtMemoria = txtMemoria + "P.GE,";
        txtMemoria = txtMemoria + "P.COB,";
        txtMemoria = txtMemoria + "P.PROG,";
        txtMemoria = txtMemoria + "P.ADI,";
        txtMemoria = txtMemoria + "F.BAS 20,";
        txtMemoria = txtMemoria + "F.ADI 20,";
        txtMemoria = txtMemoria + "F.BAS FINAL,";
        txtMemoria = txtMemoria + "F.ADI FINAL";


        datos.renMemoria.add(txtMemoria + "\n");
    }

    /**
     * Each value goes through AgregaDato, which appends a comma, so data rows end with "," before
     * the newline.
     */
    public void RenResultado(){
        //ID
        txtMemoria = "";
        AgregaDatoInteger(datos.ID);
        //Suma Inicial
        AgregaDatoDouble(datos.sumaInicial);
        //Primas
        AgregaDatoDouble(datos.primaMetaLife);
        AgregaDatoDouble(datos.primaEP);
        AgregaDatoDouble(datos.primaPASI);
        AgregaDatoDouble(datos.primaMA);
        AgregaDatoDouble(datos.primaDI);
        AgregaDatoDouble(datos.primaTI);
        AgregaDatoDouble(datos.primaGE);
        AgregaDatoDouble(datos.primaAnualCoberturas);
        AgregaDatoDouble(datos.impAptAnual);
        // With "Prima" and "One Shot" this column is primaUnica minus primaAnualCoberturas, e.g.
        // 10000.0 - 1200.0 gives 8800.0; any other combination uses primaAdicional.
        if (datos.optOpcionCalculo.equals("Prima") && datos.txtPlazoPago.equals("One Shot")){
            AgregaDatoDouble(datos.primaUnica - datos.primaAnualCoberturas);
        }else{
            AgregaDatoDouble(datos.primaAdicional);
        }

        //Fondeos
        AgregaDatoDouble(datos.vecFondoMax.get(240));
        AgregaDatoDouble(datos.vecFondoAdiFijo.get(240) + datos.vecFondoAdiVar.get(240));
        AgregaDatoDouble(datos.vecFondoMax.get(12*(99-datos.edad)));
        AgregaDatoDouble(datos.vecFondoAdiFijo.get(12*(99-datos.edad)) + datos.vecFondoAdiVar.get(12*(99-datos.edad)));

        datos.renMemoria.add(txtMemoria + "\n");

    }

    /**
     * FileWriter creates or overwrites the file, and rows are written in list order. An
     * IOException is only printed, so the caller gets no signal of failure.
     */
    public void EscribeArchivo(){

        BufferedWriter bufferWriter = null;
        FileWriter fileWriter = null;

        try {
            fileWriter = new FileWriter(rutaUser);
            bufferWriter = new BufferedWriter(fileWriter);


            for (int i = 0; i < datos.renMemoria.size(); i++) {
                bufferWriter.write(datos.renMemoria.get(i));
            }

        } catch (IOException e) {
            System.err.println(e);
        } finally {

            try {

                if (bufferWriter != null)
                    bufferWriter.close();

                if (bufferWriter != null)
                    bufferWriter.close();

            } catch (IOException e) {
            }
        }

    }

    /**
     * Double.toString switches to scientific form at 10^7 and above, e.g. 12345678.0 becomes
     * "1.2345678E7". A null value throws NullPointerException on unboxing.
     */
    private void AgregaDatoDouble(Double datoDouble){
        txtMemoria = txtMemoria + Double.toString(datoDouble) + ",";
    }

    private void AgregaDatoInteger(Integer datoInt){

        txtMemoria = txtMemoria + Integer.toString(datoInt) + ",";

    }

}
