/**
 * Eager singleton: the one instance is built when the class loads, and it fetches the Tablas,
 * Datos and DatosGM singletons at that moment.
 */
public class MedicaAlt {
    private static MedicaAlt medicaAlt = new MedicaAlt();  
    //Hacemos el construnctor privado  
    private MedicaAlt(){  
    }      
    //Con este metodo le damos un punto de acceso a nuestro objeto singleton  
    //y lo retornamos  
    public static MedicaAlt getInstance(){  
        return medicaAlt;  
    }
    private Tablas tablas                   = Tablas.getInstance();
    private Datos datos                     = Datos.getInstance();
    private DatosGM datosgm                 = DatosGM.getInstance();
    
    /**
     * Loads every MedicaLife rate table. The coinsurance cap table id is chosen before
     * CargaTopeCoaseguro, which takes it as its argument.
     */
    public void CargaTablasMedicaLife(){
        tablas.CargaFactoresSuma();
        tablas.CargaTarifaNacional();
        tablas.CargaTarifaExtranjero();
        tablas.CargaDedNal();
        tablas.CargaCoasNal();
        //Elige la tabla de topes de coaseguro
        if(datos.esNN){
            datosgm.idTope      = 1;
        }else{
            if(datosgm.indexAnoVenta == 0){
              datosgm.idTope    = 1;
            }else{
              datosgm.idTope    = 2;
            }
        }
        tablas.CargaTopeCoaseguro(datosgm.idTope);
        tablas.CargaOtrasTarifas();
        tablas.CargaMetDental();
        tablas.CargaDedExtTodos();
        tablas.CargaIncrementoTabulador();
        tablas.CargaSumaMA();
        tablas.CargaEdadMaxima();
        tablas.CargaSumaUG();
        tablas.CargaSumaRD();
        tablas.CargaRecargoFP();
    }
    
    /**
     * Same loads in the same order as CargaTablasMedicaLife.
     */
    public void CargaTablasMLren(){
        //Carga todo lo necesario para calcular la renovación de MedicaLife
        tablas.CargaFactoresSuma();
        tablas.CargaTarifaNacional();
        tablas.CargaTarifaExtranjero();
        tablas.CargaDedNal();
        tablas.CargaCoasNal();
        //Elige la tabla de topes de coaseguro
        if(datos.esNN){
            datosgm.idTope      = 1;
        }else{
            if(datosgm.indexAnoVenta == 0){
              datosgm.idTope    = 1;
            }else{
              datosgm.idTope    = 2;
            }
        }
        tablas.CargaTopeCoaseguro(datosgm.idTope);
        tablas.CargaOtrasTarifas();
        tablas.CargaMetDental();
        tablas.CargaDedExtTodos();
        tablas.CargaIncrementoTabulador();
        tablas.CargaSumaMA();
        tablas.CargaEdadMaxima();
        tablas.CargaSumaUG();
        tablas.CargaSumaRD();
        tablas.CargaRecargoFP();
    }
    
    public void CalculaAlternativa(){
        
    }
    
        
}
