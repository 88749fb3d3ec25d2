/*
 * Exports the calculation vectors a user has chosen to MemoriaCalculoMetaLife.csv in the home
 * directory, one column per vector and one row per kept index. EscribeVectores drives the steps.
 * ConstruyeArchivo first builds the rows in this class's own renMemoria. EliminaArchivoAnterior
 * then sets rutaUser and removes the old file, and EscribeArchivo writes only if that removal did
 * not fail. Every selected vector is read at the same index i as vecAno, so the lists in Datos are
 * expected to line up position by position. Each name in datos.lstVectoresSel is used both for the
 * header text and as the lookup key for its vector.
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

public class Vectores {

    /**
     * Created once at class load; the private constructor leaves getInstance as the only access.
     */
    private static Vectores vectores = new Vectores();

    private Vectores() {}

    public static Vectores getInstance () { return vectores; }

    private Datos datos = Datos.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();

    Integer datoVectorInt;
    Double datoVectorDouble;
    String datoSeleccionado;
    Boolean errorPDF = false;
    String nombreArchivo;
    String rutaUser;
    Boolean errorArchivo;
    Path pathArchivo;
    /**
     * Separate from datos.renMemoria, which ReporteRobot uses. ConstruyeArchivo clears it on every
     * build.
     */
    List<String> renMemoria =  new ArrayList<String>();
    String txtMemoria;
    /**
     * Counts the rows in renMemoria, header included; EscribeArchivo writes exactly this many
     * rows.
     */
    Integer renPry;

    /**
     * The rows are built before the path is set, but writing needs rutaUser from
     * EliminaArchivoAnterior, so these three calls must stay in this order. If deletion fails, the
     * built rows remain in memory and nothing is written.
     */
    public void EscribeVectores(){
        ConstruyeArchivo();
        EliminaArchivoAnterior();
        //Si es falso significa que el archivo anterior estaba cerrado
        if (!errorArchivo){ EscribeArchivo(); }
    }


    private void ConstruyeArchivo(){
        //Pasos:
        //1.- Alimentar Titulos
        //2.- Alimentar filas

        List<Integer> tmpVectorInt = new ArrayList<Integer>();
        List<Double> tmpVectorDouble = new ArrayList<Double>();

        // One column per selected name. Every kept row gets one value for each name.
        Integer numCol = datos.lstVectoresSel.size();

        //Alimentamos la memoria de los títulos
        txtMemoria = "";
        renMemoria.clear();
        for (int i = 0;  i < datos.lstVectoresSel.size(); i++){
            // substring(3) drops the first three characters, so "vecFondoMax" becomes the header
            // "FondoMax". A name shorter than three characters throws
            // StringIndexOutOfBoundsException.
            txtMemoria = txtMemoria + datos.lstVectoresSel.get(i).substring(3) + ",";
        }

        renMemoria.add(txtMemoria + "\n");

        //Alimentamos la memoria con los datos
        txtMemoria = "";
        // Starts at 1 to count the header row already added.
        renPry = 1;
        // Index 0 of every vector is skipped. vecAno's size sets the bound, so any selected vector
        // shorter than vecAno throws IndexOutOfBoundsException on get(i).
        for (int i = 1; i < datos.vecAno.size(); i++){
            //Validamos la información de la fila
            if (datos.vecAno.get(i) >= datos.anoIniVec && datos.vecAno.get(i) <= datos.anoFinVec){
                //Validamos mes 12
                Boolean continuar;
                // When soloMes12 is false, every month in range is exported. When true, only rows
                // whose vecMes value is 12 are kept, which gives one row per year.
                if (!datos.soloMes12){
                    continuar = true;
                }else{
                    if (datos.vecMes.get(i) == 12){
                        continuar = true;
                    }else{
                        continuar = false;
                    }
                }
                if (continuar){
                    //Se agregan los registros
                    for (int j = 0; j < numCol; j++){

                        datoSeleccionado = datos.lstVectoresSel.get(j);
                        // Only these four names are read as integer vectors; every other name is
                        // looked up as a double vector.
                        if (datoSeleccionado.equals("vecAno") || datoSeleccionado.equals("vecMes") || datoSeleccionado.equals("vecEdad") || datoSeleccionado.equals("vecPagaPrima")){
                            // The lookup repeats for each cell. It returns the list object held by
                            // datos, so values are read in place, not from a copy.
                            tmpVectorInt = RecuperaVectorInt(datoSeleccionado);
                            datoVectorInt = tmpVectorInt.get(i);
                            AgregaDatoInteger(datoVectorInt);
                        }else{
                            tmpVectorDouble = RecuperaVectorDouble(datoSeleccionado);
                            datoVectorDouble = tmpVectorDouble.get(i);
                            AgregaDatoDouble(datoVectorDouble);
                        }

                    }

                    // Like the header, each data row ends with a comma before the newline.
                    renMemoria.add(txtMemoria + "\n");
                    // Moves together with renMemoria.add, so after the build renPry equals
                    // renMemoria.size().
                    renPry = renPry + 1;
                }
                // Reset inside the year check. A row dropped by the month check had nothing
                // appended, so the text is already empty there.
                txtMemoria = "";
            }
        }

    }

    private void AgregaDatoInteger(Integer datoInt){

        // A null Integer throws NullPointerException here when it is unboxed.
        txtMemoria = txtMemoria + Integer.toString(datoInt) + ",";

    }

    private void AgregaDatoDouble(Double datoDouble){
        // Values of 10^7 and above come out in scientific form, e.g. "1.5E7".
        txtMemoria = txtMemoria + Double.toString(datoDouble) + ",";
    }

    /**
     * Same steps as in ReporteRobot, with a different file name. errorArchivo is reset to false on
     * every call, so each export starts with a fresh check.
     */
    private void EliminaArchivoAnterior(){
        nombreArchivo = "MemoriaCalculoMetaLife.csv";
        errorArchivo = false;
        rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;
        pathArchivo = Paths.get(rutaUser);

        if (Files.exists(pathArchivo)){
            try {
                Files.delete(pathArchivo);
            }
            catch (IOException x){
                //Por si el archivo ya se encuentra abierto
                System.err.println(x);
                // Raising the flag makes EscribeVectores skip writing for this run.
                genSubs.MuestraMensaje("Por favor cierre el archivo anterior creado");
                errorArchivo = true;
            }
        }

    }

    /**
     * Creates or overwrites the file at rutaUser and writes the first renPry rows in order, header
     * first.
     */
    private void EscribeArchivo(){

        BufferedWriter bufferWriter = null;
        FileWriter fileWriter = null;

        try {
            fileWriter = new FileWriter(rutaUser);
            bufferWriter = new BufferedWriter(fileWriter);


            for (int i = 0; i < renPry; i++) {
                bufferWriter.write(renMemoria.get(i));
            }

        } catch (IOException e) {
            // The error is only printed; the caller gets no signal that writing failed.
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
     * Any other name returns a new empty list, so get(i) would throw. ConstruyeArchivo passes only
     * the four names it has already checked, so that case does not arise from it.
     */
    private List RecuperaVectorInt(String datoSel){

        List<Integer> vectorInt = new ArrayList<Integer>();
        switch(datoSel){
            case "vecAno":
                vectorInt = datos.vecAno; break;
            case "vecMes":
                vectorInt = datos.vecMes; break;
            case "vecEdad":
                vectorInt = datos.vecEdad; break;
            case "vecPagaPrima":
                vectorInt = datos.vecPagaPrima; break;

        }

        return vectorInt;
    }

    /**
     * An unmatched name returns an empty list, and ConstruyeArchivo's get(i) then throws
     * IndexOutOfBoundsException. So every non-integer name that can appear in lstVectoresSel needs
     * a case here.
     */
    private List RecuperaVectorDouble(String datoSel){

        List<Double> vectorDouble = new ArrayList<Double>();

        // String switch matches with equals, so case and spelling must agree exactly with the
        // entries in lstVectoresSel. A null name throws NullPointerException.
        switch(datoSel){
            case "vecPorComisBas":
                vectorDouble = datos.vecPorComisBas; break;
            case "vecPorComisGE":
                vectorDouble = datos.vecPorComisGE; break;
            case "vecSumaIniMin":
                vectorDouble = datos.vecSumaIniMin; break;
            case "vecSumaIniMax":
                vectorDouble = datos.vecSumaIniMax; break;
            case "vecSumaFinMin":
                vectorDouble = datos.vecSumaFinMin; break;
            case "vecSumaFinMax":
                vectorDouble = datos.vecSumaFinMax; break;
            case "vecPorIncSuma":
                vectorDouble = datos.vecPorIncSuma; break;
            case "vecSumaPASI":
                vectorDouble = datos.vecSumaPASI; break;
            case "vecSumaMA":
                vectorDouble = datos.vecSumaMA; break;
            case "vecSumaDI":
                vectorDouble = datos.vecSumaDI; break;
            case "vecSumaTI":
                vectorDouble = datos.vecSumaTI; break;
            case "vecSumaGE":
                vectorDouble = datos.vecSumaGE; break;
             case "vecPrimaBas":
                vectorDouble = datos.vecPrimaBas; break;
            case "vecPrimaEP":
                vectorDouble = datos.vecPrimaEP; break;
            case "vecPrimaPASI":
                vectorDouble = datos.vecPrimaPASI; break;
            case "vecPrimaMA":
                vectorDouble = datos.vecPrimaMA; break;
            case "vecPrimaDI":
                vectorDouble = datos.vecPrimaDI; break;
            case "vecPrimaTI":
                vectorDouble = datos.vecPrimaTI; break;
            case "vecPrimaGE":
                vectorDouble = datos.vecPrimaGE; break;
            case "vecPrimaAdi":
                vectorDouble = datos.vecPrimaAdi; break;
            case "vecPrimaAdiExtra":
                vectorDouble = datos.vecPrimaAdiExtra; break;
            case "vecPrima":
                vectorDouble = datos.vecPrima; break;
            case "vecPrimaAdiAnual":
                vectorDouble = datos.vecPrimaAdiAnual; break;
            case "vecPrimaAdiTotalFijo":
                vectorDouble = datos.vecPrimaAdiTotalFijo; break;
            case "vecPrimaAdiTotalVar":
                vectorDouble = datos.vecPrimaAdiTotalVar; break;
            case "vecComisTot":
                vectorDouble = datos.vecComisTot; break;
            case "vecRecargoPrima":
                vectorDouble = datos.vecRecargoPrima; break;
            case "vecRecargoPoliza":
                vectorDouble = datos.vecRecargoPoliza; break;
            case "vecRecargoAssetMin":
                vectorDouble = datos.vecRecargoAssetMin; break;
            case "vecRecargoAssetMax":
                vectorDouble = datos.vecRecargoAssetMax; break;
            case "vecFondoMin":
                vectorDouble = datos.vecFondoMin; break;
            case "vecFondoMax":
                vectorDouble = datos.vecFondoMax; break;
            case "vecRecargoAssetAdiFijo":
                vectorDouble = datos.vecRecargoAssetAdiFijo; break;
            case "vecRecargoAssetAdiVar":
                vectorDouble = datos.vecRecargoAssetAdiVar; break;
            case "vecFondoAdiFijo":
                vectorDouble = datos.vecFondoAdiFijo; break;
            case "vecFondoAdiVar":
                vectorDouble = datos.vecFondoAdiVar; break;
            case "vecMontoRiesgoMax":
                vectorDouble = datos.vecMontoRiesgoMax; break;
            case "vecMontoRiesgoMin":
                vectorDouble = datos.vecMontoRiesgoMin; break;

            // These cases follow the same rule: adding a vector to the selectable list also needs
            // a matching case here, or the export fails at that column.
            case "vecCoiBasMin":
                vectorDouble = datos.vecCoiBasMin; break;
            case "vecCoiBasMax":
                vectorDouble = datos.vecCoiBasMax; break;
            case "vecCoiEP":
                vectorDouble = datos.vecCoiEP; break;
            case "vecCoiPASI":
                vectorDouble = datos.vecCoiPASI; break;
            case "vecCoiMA":
                vectorDouble = datos.vecCoiMA; break;
            case "vecCoiDI":
                vectorDouble = datos.vecCoiDI; break;
            case "vecCoiTI":
                vectorDouble = datos.vecCoiTI; break;
            case "vecCoiGE":
                vectorDouble = datos.vecCoiGE; break;
            case "vecCoiTotalMin":
                vectorDouble = datos.vecCoiTotalMin; break;
            case "vecCoiTotalMax":
                vectorDouble = datos.vecCoiTotalMax; break;

            case "vecInteresesMin":
                vectorDouble = datos.vecInteresesMin; break;
            case "vecInteresesAdiFijo":
                vectorDouble = datos.vecInteresesAdiFijo; break;
            case "vecInteresesAdiVar":
                vectorDouble = datos.vecInteresesAdiVar; break;
            case "vecInteresesMax":
                vectorDouble = datos.vecInteresesMax; break;
            case "vecRetiroAnualTot":
                vectorDouble = datos.vecRetiroAnualTot; break;
            case "vecRetiroExtraTot":
                vectorDouble = datos.vecRetiroExtraTot; break;
            case "vecRetiroTotalAdiFijo":
                vectorDouble = datos.vecRetiroTotalAdiFijo; break;
            case "vecRetiroTotalAdiVar":
                vectorDouble = datos.vecRetiroTotalAdiVar; break;
            case "vecRetiroTotalMax":
                vectorDouble = datos.vecRetiroTotalMax; break;
            case "vecRetiroTotalMin":
                vectorDouble = datos.vecRetiroTotalMin; break;
            case "vecRetiroTotalTot":
                vectorDouble = datos.vecRetiroTotalTot; break;
            // This case and the ones below only hand back the list held by datos; nothing in this
            // method changes its contents.
            case "vecFondoTotal":
                vectorDouble = datos.vecFondoTotal; break;
            case "vecCastigoResMin":
                vectorDouble = datos.vecCastigoResMin; break;
            case "vecCastigoResMax":
                vectorDouble = datos.vecCastigoResMax; break;
            case "vecCastigoResAdiFijo":
                vectorDouble = datos.vecCastigoResAdiFijo; break;
            case "vecCastigoResAdiVar":
                vectorDouble = datos.vecCastigoResAdiVar; break;
            case "vecValorEfeMin":
                vectorDouble = datos.vecValorEfeMin; break;
            case "vecValorEfeMax":
                vectorDouble = datos.vecValorEfeMax; break;
            case "vecValorEfeAdiFijo":
                vectorDouble = datos.vecValorEfeAdiFijo; break;
            case "vecValorEfeAdiVar":
                vectorDouble = datos.vecValorEfeAdiVar; break;
            case "vecPrimaAcum":
                vectorDouble = datos.vecPrimaAcum; break;
            case "vecPrimaSeguroAno":
                vectorDouble = datos.vecPrimaSeguroAno; break;
            case "vecPrimaAdiAno":
                vectorDouble = datos.vecPrimaAdiAno; break;
            case "vecPrimaAnual":
                vectorDouble = datos.vecPrimaAnual; break;
            case "vecRecuperacionMax":
                vectorDouble = datos.vecRecuperacionMax; break;
            case "vecRecuperacionMin":
                vectorDouble = datos.vecRecuperacionMin; break;
            case "vecRescateMin":
                vectorDouble = datos.vecRescateMin; break;
            case "vecRescateMax":
                vectorDouble = datos.vecRescateMax; break;
            case "vecProTotalFallecimiento":
                vectorDouble = datos.vecProTotalFallecimiento; break;
            case "vecAportacionTotal":
                vectorDouble = datos.vecAportacionTotal; break;
            case "vecPorRecuperacion":
                vectorDouble = datos.vecPorRecuperacion; break;

        }

        // Returns the datos list itself, so the exported values are whatever the vectors hold when
        // ConstruyeArchivo runs.
        return vectorDouble;
    }

}
