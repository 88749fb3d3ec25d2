/*
 * Builds a month-by-month calculation report and saves it as a CSV file in the user's home folder.
 * It reads its data from the shared Datos singleton. GeneraMemoria runs three steps in a fixed
 * order. ConstruyeArchivo fills renMemoria with a header line and one row per projected month.
 * EliminaArchivoAnterior sets the output path and deletes any earlier copy. EscribeArchivo then
 * writes the buffered lines. The write step relies on fields set by both earlier steps: mesesPry
 * and rutaUser. If the old file cannot be deleted, errorArchivo is set and the write is skipped,
 * so a file held open elsewhere is never overwritten.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class MemoriaCalculo {
        
    // Patron singleton
    private static MemoriaCalculo memoriaCalculo = new MemoriaCalculo();
    
    // Esconde el constructor default con <ClassName>()
    private MemoriaCalculo() {}

    /**
     * Returns the single eager instance, created when the class is first loaded; every caller
     * shares the same buffered rows and path fields.
     */
    public static MemoriaCalculo getInstance(){
        return memoriaCalculo;
    }
    
    // Invoca al objetos
    private Datos datos = Datos.getInstance();
    /**
     * These instance initializers run inside the private constructor, during static
     * initialization, so Datos and GenSubs are fetched once when the class loads.
     */
    private GenSubs genSubs = GenSubs.getInstance();
      
    /**
     * Shared state between the three steps: the path is set by EliminaArchivoAnterior and read by
     * EscribeArchivo; errorArchivo gates the write.
     */
    String nombreArchivo, rutaUser;    
    Boolean errorArchivo;
    Path pathArchivo;        
    /**
     * One entry per output line, each ending in "\n": index 0 is the header and indexes
     * 1..mesesPry are the monthly rows.
     */
    List<String> renMemoria = new ArrayList<String>();
    /**
     * Working buffer for the line being built; AgregaDatoInteger and AgregaDatoDouble append to
     * it, so it must be reset before each row.
     */
    String txtMemoria;
    Integer mesesPry;
    
    public void GeneraMemoria(){
        
        // Rows are built before the old file is touched, so a failed delete still leaves
        // renMemoria filled for a later call.
        ConstruyeArchivo();                
        EliminaArchivoAnterior();
        if(!errorArchivo){
            EscribeArchivo();
        }
    }

    private void ConstruyeArchivo(){
       
        // Clearing first stops rows from a previous run piling up, since the singleton keeps
        // renMemoria between calls.
        renMemoria.clear();
        txtMemoria = "Año,";
        txtMemoria += "Mes,";
        txtMemoria += "Suma Asegurada inicial,";
        txtMemoria += "Suma Asegurada final,";
        txtMemoria += "Suma Asegurada excedente,";
        txtMemoria += "Prima coberturas,";
        txtMemoria += "Prima BAS,";
        txtMemoria += "Prima EP,";
        txtMemoria += "Prima PASI,";
        txtMemoria += "Prima MA,";
        txtMemoria += "Prima DI,";
        txtMemoria += "Prima TI,";
        txtMemoria += "Prima GE,";               
        txtMemoria += "Recargo Prima Total,";
        txtMemoria += "Recargo Prima BAS,";
        txtMemoria += "Recargo Prima EP,";
        txtMemoria += "Recargo Prima PASI,";
        txtMemoria += "Recargo Prima MA,";
        txtMemoria += "Recargo Prima DI,";
        txtMemoria += "Recargo Prima TI,";
        txtMemoria += "Recargo Prima GE,"; 
        txtMemoria += "Recargo Póliza,"; 
        txtMemoria += "Recargo fijo anual,";
        txtMemoria += "factor incremento,";  
        txtMemoria += "Recargo Asset,"; 
        txtMemoria += "% recargo asset anual,";         
        txtMemoria += "Recargo Asset Fijo,";                      
        txtMemoria += "Prima adicional rend. fijo,";
        txtMemoria += "% recargo asset aual,";         
        txtMemoria += "Recargo Asset Var,";                      
        txtMemoria += "Prima adicional rend. variable,";        
        txtMemoria += "% recargo asset anual,";         
        txtMemoria += "Prima Adicional,";
        txtMemoria += "Prima Adicional Extraordinaria,";
        txtMemoria += "Intereses fondo BAS,";
        txtMemoria += "Fondo Base,";        
        txtMemoria += "COI TOTAL,";                        
        txtMemoria += "% interes,";        
        txtMemoria += "Fondo BASICO,";
        txtMemoria += "Fondo Adi Fijo,";
        txtMemoria += "Fondo Adi Var,";
        txtMemoria += "Monto Riesgo,"; 
        txtMemoria += "COI BAS,";
        txtMemoria += "COI EP,";    
        txtMemoria += "COI PASI,";
        txtMemoria += "Tarifa coi PASI,";
        txtMemoria += "Suma asegurada PASI,";
        txtMemoria += "COI MA,";
        txtMemoria += "Tarifa coi MA,";
        txtMemoria += "Suma asegurada MA,";
        txtMemoria += "COI DI,";
        txtMemoria += "Tarifa coi DI,";
        txtMemoria += "Suma asegurada DI,";
        txtMemoria += "COI TI,";
        txtMemoria += "Tarifa coi TI,";
        txtMemoria += "Suma asegurada TI,";
        txtMemoria += "COI GE,";
        txtMemoria += "Intereses ADI fijo,";
        // The last header has no trailing comma, while data rows end with one because every value
        // goes through the same append helper.
        txtMemoria += "Intereses ADI var";
            
        renMemoria.add(txtMemoria + "\n");

        // Projects monthly up to age 98 inclusive, e.g. edad 40 gives (98-40+1)*12 = 59*12 = 708
        // rows. An edad above 98 makes this zero or negative and no data rows are produced.
        mesesPry = (98 - datos.edad + 1)*12;
        
        txtMemoria = "";
        Integer mes = 0;        
        // Rows use Datos vectors from index 1 to mesesPry, so each vector must hold at least
        // mesesPry+1 elements; index 0 is not read here.
        for (int i=1; i<=mesesPry; i++){
            
            txtMemoria = "";
            AgregaDatoInteger(datos.vecAno.get(i));
            
            // Restarts the month at 1 on rows 1, 13, 25, …, so rows 1..12 get months 1..12 and row
            // 13 gets month 1 again.
            if( (i-1)%12 == 0  ){
                //Si es cada 12
                mes = 1;
            }else{
                mes = mes + 1;
            }
            AgregaDatoInteger(mes);
            
            AgregaDatoDouble(datos.vecSumaIniMax.get(i));
            AgregaDatoDouble(datos.vecSumaFinMax.get(i));
            AgregaDatoDouble(datos.vecSumaExcedente.get(i));
            AgregaDatoDouble(datos.vecPrima.get(i));
            AgregaDatoDouble(datos.vecPrimaBas.get(i));
            AgregaDatoDouble(datos.vecPrimaEP.get(i));
            AgregaDatoDouble(datos.vecPrimaPASI.get(i));
            AgregaDatoDouble(datos.vecPrimaMA.get(i));
            AgregaDatoDouble(datos.vecPrimaDI.get(i));
            AgregaDatoDouble(datos.vecPrimaTI.get(i));
            AgregaDatoDouble(datos.vecPrimaGE.get(i));
            
            AgregaDatoDouble(datos.vecRecargoPrima.get(i));
            AgregaDatoDouble(datos.vecRecargoPrimaBAS.get(i));
            AgregaDatoDouble(datos.vecRecargoPrimaEP.get(i));
            AgregaDatoDouble(datos.vecRecargoPrimaPASI.get(i));
            AgregaDatoDouble(datos.vecRecargoPrimaMA.get(i));
            AgregaDatoDouble(datos.vecRecargoPrimaDI.get(i));
            AgregaDatoDouble(datos.vecRecargoPrimaTI.get(i));
            AgregaDatoDouble(datos.vecRecargoPrimaGE.get(i));
            AgregaDatoDouble(datos.vecRecargoPoliza.get(i));
            // Scalar values such as this fixed charge and the coi rates below repeat the same
            // value on every row; their header columns sit between the per-month ones.
            AgregaDatoDouble(datos.recFijoMetaLife);
            AgregaDatoDouble(datos.vecPorIncSuma.get(i));
            AgregaDatoDouble(datos.vecRecargoAssetMax.get(i));
            // The rate is multiplied by 100 to show it as a percentage, e.g. 0.015 prints as 1.5;
            // it fills all three "% recargo asset" columns.
            AgregaDatoDouble(datos.recargoAsset * 100);            
            AgregaDatoDouble(datos.vecRecargoAssetAdiFijo.get(i));
            AgregaDatoDouble(datos.vecPrimaAdiTotalFijo.get(i));
            AgregaDatoDouble(datos.recargoAsset * 100);            
            AgregaDatoDouble(datos.vecRecargoAssetAdiVar.get(i));
            AgregaDatoDouble(datos.vecPrimaAdiTotalVar.get(i));
            AgregaDatoDouble(datos.recargoAsset * 100);            
            AgregaDatoDouble(datos.vecPrimaAdi.get(i));
            AgregaDatoDouble(datos.vecPrimaAdiExtra.get(i));
            AgregaDatoDouble(datos.vecInteresesMax.get(i));
            AgregaDatoDouble(datos.vecFondoBase.get(i));
            AgregaDatoDouble(datos.vecCoiTotalMax.get(i));
            AgregaDatoDouble(datos.vecTasaInteresMax.get(i));
            AgregaDatoDouble(datos.vecFondoMax.get(i));
            AgregaDatoDouble(datos.vecFondoAdiFijo.get(i));
            AgregaDatoDouble(datos.vecFondoAdiVar.get(i));
            AgregaDatoDouble(datos.vecMontoRiesgoMax.get(i));
            AgregaDatoDouble(datos.vecCoiBasMax.get(i));
            AgregaDatoDouble(datos.vecCoiEP.get(i));
            AgregaDatoDouble(datos.vecCoiPASI.get(i));
            AgregaDatoDouble(datos.coiPASI);
            AgregaDatoDouble(datos.vecSumaPASI.get(i));
            AgregaDatoDouble(datos.vecCoiMA.get(i));
            AgregaDatoDouble(datos.coiMA);
            AgregaDatoDouble(datos.vecSumaMA.get(i));
            AgregaDatoDouble(datos.vecCoiDI.get(i));
            AgregaDatoDouble(datos.coiDI);
            AgregaDatoDouble(datos.vecSumaDI.get(i));
            AgregaDatoDouble(datos.vecCoiTI.get(i));
            AgregaDatoDouble(datos.coiTI);
            AgregaDatoDouble(datos.vecSumaTI.get(i));
            AgregaDatoDouble(datos.vecCoiGE.get(i));
            AgregaDatoDouble(datos.vecInteresesAdiFijo.get(i));
            AgregaDatoDouble(datos.vecInteresesAdiVar.get(i));
                           
            renMemoria.add(txtMemoria + "\n");                
        }        
    }

    /**
     * Unboxes the value before formatting, so a null element in a Datos vector throws
     * NullPointerException and stops the report.
     */
    private void AgregaDatoInteger(Integer datoInt){
        
        txtMemoria += Integer.toString(datoInt) + ",";        
    }

    /**
     * Double.toString gives Java's shortest round-trip form, which can use scientific notation
     * (e.g. 1.0E7) for very large or small values.
     */
    private void AgregaDatoDouble(Double datoDouble){
        
        txtMemoria += Double.toString(datoDouble) + ",";        
    }
    
    /**
     * Sets the fixed file name in the user's home folder and resets errorArchivo to false, so one
     * earlier failure does not block later runs.
     */
    private void EliminaArchivoAnterior()
    {        
        nombreArchivo = "MemoriaCalculoMetaLife.csv";
        errorArchivo = false;
        rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;                  
        pathArchivo = Paths.get(rutaUser);
        if (Files.exists(pathArchivo))
        {
            // Existe info de versiones anteriores (Se elimina)
            try {
                // On some systems a file that is open elsewhere cannot be deleted; that case lands
                // in the catch below.
                Files.delete(pathArchivo);
            } catch (IOException x) {                       
                // Ocurre cuando el archivo está abierto ...
                System.err.println(x);
                // The user is asked to close the file, and errorArchivo makes GeneraMemoria skip
                // the write for this run.
                genSubs.MuestraMensaje("Por favor cierre el archivo anterior creado");
                errorArchivo = true;
                // File permission problems are caught here.
            
            }
        }
    }
            
    /**
     * FileWriter(String) truncates or creates the file and encodes with the platform default
     * charset, which affects accented header text.
     */
    private void EscribeArchivo()
    {
        FileWriter fileWriter = null;                
        BufferedWriter bufferWriter = null;
        try {
            // Escribe el archivo en la carpeta del usuario
            fileWriter = new FileWriter(rutaUser);
            bufferWriter = new BufferedWriter(fileWriter);

            // Runs from 0 to mesesPry inclusive, writing the header plus every monthly row; this
            // matches renMemoria's size only when mesesPry is positive.
            for (int i=0; i<=mesesPry; i++){
                bufferWriter.write(renMemoria.get(i));
            }  
        }
        catch (IOException e) {
            // A write error is only printed, so the file may be left partly written with no
            // message to the user.
            System.err.println(e);
        }
        finally {
            try {                
                if (bufferWriter != null) {
                    bufferWriter.close();
                }

                if (bufferWriter != null) {
                    bufferWriter.close();
                }
            } catch (IOException ex) {
            }
        }
    }                    
}
