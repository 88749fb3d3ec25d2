/*
 * Provides shared helpers for a JavaFX form: key filters that stop characters from reaching text
 * fields, number formatting and rounding, modal alert dialogs, and lookups in tables stored as
 * parallel lists. One instance is created eagerly and returned by getInstance; it keeps a
 * reference to the Datos singleton, which only IndiceCob reads. The lookup methods treat
 * same-length lists as the columns of one table. Row i is made of element i of each list. Key
 * columns are compared with the search values, and the value column gives the result, or a fixed
 * sentinel when no row matches.
 */
import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javafx.event.EventHandler;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;

public class GenSubs {

    /**
     * The instance is built during class initialization, so the Datos lookup in the field
     * initializer below also runs at that point.
     */
    private static GenSubs genSubs = new GenSubs();

    private GenSubs(){
        
    }

    public static GenSubs getInstance() {  
        return genSubs;
    }

    /**
     * This reference is captured once, when the singleton is constructed. IndiceCob reads its
     * lstIdCob and lstMonCob lists on every call.
     */
    private Datos datos = Datos.getInstance();

    /**
     * The handler is meant for KEY_TYPED events, because getCharacter carries the typed character
     * only for that event type. Consuming the event stops the character from being inserted. The
     * event source must be a TextField, or the cast throws ClassCastException. With max_Lengh 3
     * and text "abc", every further keystroke is blocked.
     */
    public EventHandler<KeyEvent>  ValidaLetras(Integer max_Lengh) {
        return new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent e) {
                TextField txt_TextField = (TextField)e.getSource();
                if (txt_TextField.getText().length() >= max_Lengh) {
                    e.consume();
                }
                // The pattern matches one character: ASCII letters, space, ñ, Ñ and the lowercase
                // accented vowels. An uppercase "Á" is therefore rejected.
                if(e.getCharacter().matches("[áéíóúñÑa-zA-Z ]")){}else e.consume();
            }
        };
    }

    /**
     * Only single digits 0-9 pass. There is no length limit, so the field can grow without bound.
     */
    public EventHandler<KeyEvent>  ValidaNumeros() {
        return new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent e) {
                TextField txt_TextField = (TextField)e.getSource();                
                if(e.getCharacter().matches("[0-9]")){}else e.consume();
            }
        };
    }

    public EventHandler<KeyEvent>  ValidaNumerosNdigitos(Integer numDig) {
        return new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent e) {
                TextField txt_TextField = (TextField)e.getSource();
                
                // Digits and the dot pass, and the number of dots is not checked. The length is
                // measured before the new character is inserted, and the dot counts toward numDig.
                // With numDig 5, "12.34" accepts nothing more.
                if((e.getCharacter().matches("[0-9]"))||(e.getCharacter().matches("[.]"))){                    
                    if(txt_TextField.getLength() >= numDig){e.consume();}
                }else e.consume();             
                
            }
        };
    }

 
    /**
     * The pattern and the grouping and decimal symbols are applied by DecimalFormat using the
     * default locale. For example, "#,##0.00" turns 1234.5 into "1,234.50" where the comma is the
     * grouping separator.
     */
    public String FormatoNumDouble(String Formato, Double valor) {
        DecimalFormat miFormato = new DecimalFormat(Formato);
        String valorConFormato = miFormato.format(valor);
        return valorConFormato;
    }

    public String FormatoNumInteger(String Formato, Integer valor) {
        DecimalFormat miFormato = new DecimalFormat(Formato);
        String valorConFormato = miFormato.format(valor);
        return valorConFormato;
    }    
    
    /**
     * This removes grouping commas, as produced by the formatters above, so the text can be parsed
     * again. For example, "1,234.50" becomes "1234.50". The assignment only changes the local
     * parameter; the caller gets the result through the return value.
     */
    public String QuitaComas(String string) {
        return string = string.replaceAll(",", "");
    }

    /**
     * The dialog is modal: showAndWait blocks until the user closes it and must run on the JavaFX
     * application thread. Title and header are blank, so only the message text appears.
     */
    public void MuestraMensaje(String txtMensaje) {
        Alert alert = new Alert(Alert.AlertType.ERROR);
        alert.setTitle("");
        alert.setHeaderText("");
        alert.setContentText(txtMensaje);
        alert.showAndWait(); 
        }

    /**
     * The return value is "OK" only when the OK button produced the result. Any other button
     * result is reported as "Cancel".
     */
    public String MuestraOkCancel(String txtMensaje) {
        String respuesta = "";
        
            Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
            alert.setTitle("");
            alert.setHeaderText("");
            alert.setContentText(txtMensaje);

            Optional<ButtonType> result = alert.showAndWait();
            if (result.get() == ButtonType.OK){
                // aceptar button was pressed
                respuesta = "OK";
            } else {
                // cancel button was pressed
                respuesta = "Cancel";
            }

            return respuesta;
        
        }

    public void MuestraMensajeOK(String txtMensaje) {
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("");
            alert.setHeaderText("");
            alert.setContentText(txtMensaje); 
            alert.showAndWait();
    }

    /**
     * The method scans the parallel lists in Datos and keeps the last row whose id and currency
     * both match, unlike the VlookUp methods, which stop at the first match. It returns -1, and
     * prints a console note, when nothing matches. lstMonCob must be at least as long as lstIdCob.
     */
    public Integer IndiceCob(String idCob, String mon) {
        Integer indCob = -1;
        for(int i=0; i < datos.lstIdCob.size(); i++){
            if (datos.lstIdCob.get(i).equals(idCob) && datos.lstMonCob.get(i).equals(mon)){
                indCob = i;
            }}
        if (indCob == -1) System.out.println("NO encuentra indiceCob");        
        return indCob;
        }


    /**
     * The value is scaled up, rounded to a whole number and scaled back down. For example, 3.14159
     * with 2 decimals gives 314.159, which rounds to 314 and returns 3.14. Math.round sends halves
     * toward positive infinity, so -0.125 gives -12.5, then -12, then -0.12.
     */
    public Double Redondea(Double valor, Integer numDecimales) {
        double multipicationFactor = Math.pow(10, numDecimales);
        double interestedInZeroDPs = valor * multipicationFactor;
        return Math.round(interestedInZeroDPs) / multipicationFactor;
    }

    /**
     * The first matching row wins and the loop stops there. The result is 999 when nothing
     * matches, so that value alone signals a miss. txtBuscado must be non-null because equals is
     * called on it. The loop runs over the key list's size, so the value list must be at least
     * that long.
     */
    public Integer VlookUpStrInt(String txtBuscado, List<String> lstBusqueda, List<Integer> lstValores) {
        Integer valor = 999;
        
        for (int i=0; i<lstBusqueda.size(); i++){
            if (txtBuscado.equals(lstBusqueda.get(i))){
                valor = lstValores.get(i);
                break;
            }}
        
        return valor;
        }

    /**
     * This works like VlookUpStrInt, but the sentinel for a miss is "NA".
     */
    public String VlookUpStrStr(String txtBuscado, List<String> lstBusqueda, List<String> lstValores) {
        String valor = "NA";
        
        for (int i=0; i<lstBusqueda.size(); i++){
            if (txtBuscado.equals(lstBusqueda.get(i))){
                valor = lstValores.get(i);
                break;
            }}
        
        return valor;
        }

    /**
     * A row matches only when both the text and the integer keys agree. Objects.equals lets the
     * integer key be null. The bound comes from lstBusquedaStr, so the other lists must be at
     * least that long.
     */
    public Integer VlookUpStrIntInt(
        String txtBuscado,Integer intBuscado, List<String> lstBusquedaStr, List<Integer> lstBusquedaInt, List<Integer> lstValores) {
        
        Integer valor = 999;
        
        for (int i=0; i<lstBusquedaStr.size(); i++){
            if (txtBuscado.equals(lstBusquedaStr.get(i)) && Objects.equals(intBuscado, lstBusquedaInt.get(i))){
                valor = lstValores.get(i);
                break;
            }}            
        return valor;
        }


    /**
     * The integer key is compared with Objects.equals, so a null key matches a null entry. The
     * first match wins, and "NA" is returned otherwise.
     */
    public String VlookUpIntStr(Integer intBuscado, List<Integer> lstBusqueda, List<String> lstValores) {
        String valor = "NA";
        
        for (int i=0; i<lstBusqueda.size(); i++){
            if (Objects.equals(intBuscado, lstBusqueda.get(i))){
                valor = lstValores.get(i);
                break;
            }}
        
        return valor;
        }


    /**
     * The sentinel here is 99, not 999 as in the string-keyed variants.
     */
    public Integer VlookUpIntInt(Integer intBuscado, List<Integer> lstBusqueda, List<Integer> lstValores) {
        Integer valor = 99;
        
        for (int i=0; i<lstBusqueda.size(); i++){
            if (Objects.equals(intBuscado, lstBusqueda.get(i))){
                valor = lstValores.get(i);
                break;
            }}
        
        return valor;
        }    

    /**
     * Every key must match in the same row. The loop length comes from lstBusqueda1, and the other
     * lists must be at least that long.
     */
    public Integer VlookUp2IntInt(Integer intBuscado1, Integer intBuscado2,
                                   List<Integer> lstBusqueda1, List<Integer> lstBusqueda2, List<Integer> lstValores) {
        Integer valor = 99;
        
        for (int i=0; i<lstBusqueda1.size(); i++){
            if (Objects.equals(intBuscado1, lstBusqueda1.get(i)) && Objects.equals(intBuscado2, lstBusqueda2.get(i))){
                valor = lstValores.get(i);
                break;
            }}
        
        return valor;
        }        

    /**
     * A miss returns 99.9, which callers must tell apart from real data.
     */
    public Double VlookUp2IntDbl(Integer intBuscado1, Integer intBuscado2,
                                   List<Integer> lstBusqueda1, List<Integer> lstBusqueda2, List<Double> lstValores) {
        Double valor = 99.9;
        
        for (int i=0; i<lstBusqueda1.size(); i++){
            if (Objects.equals(intBuscado1, lstBusqueda1.get(i)) && Objects.equals(intBuscado2, lstBusqueda2.get(i))){
                valor = lstValores.get(i);
                break;
            }}
        
        return valor;
        }        


    /**
     * All three keys must match in one row. The first such row's value is returned, and 99
     * otherwise.
     */
    public Integer VlookUp3IntInt(Integer intBuscado1, Integer intBuscado2, Integer intBuscado3,
                                   List<Integer> lstBusqueda1, List<Integer> lstBusqueda2, List<Integer> lstBusqueda3,
                                    List<Integer> lstValores) {

        Integer valor = 99;
        
        for (int i=0; i<lstBusqueda1.size(); i++){
            if (Objects.equals(intBuscado1, lstBusqueda1.get(i)) && Objects.equals(intBuscado2, lstBusqueda2.get(i)) && Objects.equals(intBuscado3, lstBusqueda3.get(i)))
                {valor = lstValores.get(i);
                break;
            }}
        
        return valor; 
        } 

        /**
         * The three integer keys are compared null-safely, while txtBuscado must be non-null. A
         * miss gives "NA".
         */
        public String VlookUp3IntStr(
                                    Integer intBuscado1, Integer intBuscado2, Integer intBuscado3, String txtBuscado,
                                    List<Integer> lstBusqueda1, List<Integer> lstBusqueda2, List<Integer> lstBusqueda3, List<String> lstBusquedaStr,
                                            List<String> lstValores) {
            String valor = "NA";
            
            for (int i=0; i<lstBusqueda1.size(); i++){
                if (Objects.equals(intBuscado1, lstBusqueda1.get(i)) && Objects.equals(intBuscado2, lstBusqueda2.get(i)) && Objects.equals(intBuscado3, lstBusqueda3.get(i)) && txtBuscado.equals(lstBusquedaStr.get(i)))
                    {valor = lstValores.get(i);
                    break;
                }}
            
            return valor; 
            }         


            /**
             * Unlike the first three keys, intBuscado4 is compared by calling equals on it, so it
             * must be non-null.
             */
            public String VlookUp4IntStr(
                                Integer intBuscado1, Integer intBuscado2, Integer intBuscado3, Integer intBuscado4,
                                List<Integer> lstBusqueda1, List<Integer> lstBusqueda2, List<Integer> lstBusqueda3, List<Integer> lstBusqueda4,
                                List<String> lstValores) {
                String valor = "NA";
                
                for (int i=0; i<lstBusqueda1.size(); i++){
                    if (Objects.equals(intBuscado1, lstBusqueda1.get(i)) && Objects.equals(intBuscado2, lstBusqueda2.get(i)) && 
                                        Objects.equals(intBuscado3, lstBusqueda3.get(i)) && intBuscado4.equals(lstBusqueda4.get(i))
                                    )
                        {valor = lstValores.get(i);
                        break;
                    }}
                
                return valor; 
                }                  




            /**
             * The fourth key has the same non-null requirement. The sentinel for a miss is 999.
             */
            public Integer VlookUp4IntInt(
                                    Integer intBuscado1, Integer intBuscado2, Integer intBuscado3, Integer intBuscado4,
                                    List<Integer> lstBusqueda1, List<Integer> lstBusqueda2, List<Integer> lstBusqueda3, List<Integer> lstBusqueda4,
                                    List<Integer> lstValores) {
                Integer valor = 999;
                
                for (int i=0; i<lstBusqueda1.size(); i++){
                    if (Objects.equals(intBuscado1, lstBusqueda1.get(i))     && 
                        Objects.equals(intBuscado2, lstBusqueda2.get(i))     && 
                        Objects.equals(intBuscado3, lstBusqueda3.get(i))     && 
                        intBuscado4.equals(lstBusqueda4.get(i))
                        )
                        {valor = lstValores.get(i);
                        break;
                    }}
                
                return valor; 
                } 


                /**
                 * This matches three integer keys plus one text key and returns the first matching
                 * integer, or 999.
                 */
                public Integer VlookUp3IntStrInt(
                    Integer intBuscado1, Integer intBuscado2, Integer intBuscado3, String txtBuscado,
                    List<Integer> lstBusqueda1, List<Integer> lstBusqueda2, List<Integer> lstBusqueda3, List<String> lstBusquedaStr,
                            List<Integer> lstValores) {
            Integer valor = 999;
            
            for (int i=0; i<lstBusqueda1.size(); i++){
                if (Objects.equals(intBuscado1, lstBusqueda1.get(i)) && Objects.equals(intBuscado2, lstBusqueda2.get(i)) && Objects.equals(intBuscado3, lstBusqueda3.get(i)) && txtBuscado.equals(lstBusquedaStr.get(i)))
                    {valor = lstValores.get(i);
                    break;
                }}
            
            return valor; 
            }          

            /**
             * This is the two-integer form of VlookUp3IntStrInt and has the same 999 miss value.
             */
            public Integer VlookUp2IntStrInt(
                Integer intBuscado1, Integer intBuscado2, String txtBuscado,
                List<Integer> lstBusqueda1, List<Integer> lstBusqueda2, List<String> lstBusquedaStr,
                        List<Integer> lstValores) {
        Integer valor = 999;
        
        for (int i=0; i<lstBusqueda1.size(); i++){
            if (Objects.equals(intBuscado1, lstBusqueda1.get(i)) && Objects.equals(intBuscado2, lstBusqueda2.get(i)) && txtBuscado.equals(lstBusquedaStr.get(i)))
                {valor = lstValores.get(i);
                break;
            }}
        
        return valor; 
        }          

    /**
     * A miss returns 0.00, which looks like a real zero amount.
     */
    public Double VlookUp3IntDbl(
                                Integer intBuscado1, Integer intBuscado2, Integer intBuscado3,
                                List<Integer> lstBusqueda1, List<Integer> lstBusqueda2, List<Integer> lstBusqueda3,
                                List<Double> lstValores) {
        Double valor = 0.00;
        
        for (int i=0; i<lstBusqueda1.size(); i++){
            if (Objects.equals(intBuscado1, lstBusqueda1.get(i)) && Objects.equals(intBuscado2, lstBusqueda2.get(i)) && Objects.equals(intBuscado3, lstBusqueda3.get(i)))
                {valor = lstValores.get(i);
                break;
            }}
        
        return valor;
        }          


    /**
     * The keys are checked text first. The loop length comes from lstBusquedaStr.
     */
    public Integer VlookUpIntStrInt(Integer intBuscado,    String txtBuscado, 
                    List<Integer> lstBusquedaInt, 
                    List<String>  lstBusquedaStr, 
                    List<Integer> lstValores) {
        Integer valor = 999;
        
        for (int i=0; i<lstBusquedaStr.size(); i++){
            if (txtBuscado.equals(lstBusquedaStr.get(i)) &&
                Objects.equals(intBuscado, lstBusquedaInt.get(i))     ){
                    valor = lstValores.get(i);
                    break;
                    }}
        
        return valor;
        }


    // An upper bound of 0 means the range has no upper limit; the last matching row wins.
    public Integer VlookUpRango2IntInt(   Integer intBuscado1, Integer intBuscado2,
                    List<Integer> lstBusqueda1, List<Integer> lstBusqueda2, 
                    List<Integer> lstBusqueda3, List<Integer> lstBusqueda4, 
                    List<Integer> lstValores) {
        // intBuscado1 must fall inside [lstBusqueda1, lstBusqueda2], both ends inclusive, and
        // there the 0 rule does not apply. intBuscado2 must be at least lstBusqueda3, and
        // lstBusqueda4 caps it unless that cap is 0. All keys and bounds must be non-null, because
        // the comparisons unbox them.
        Integer valor = 99;
        
        for (int i=0; i<lstBusqueda1.size(); i++){
            if (  intBuscado1 >= lstBusqueda1.get(i)  &&
                  intBuscado1 <= lstBusqueda2.get(i)  && 
                  intBuscado2 >= lstBusqueda3.get(i))
              {if (lstBusqueda4.get(i) == 0 ){
                    valor = lstValores.get(i);}
                else if (intBuscado2 <= lstBusqueda4.get(i) )
                    {valor = lstValores.get(i);}
                    }}
        
        return valor;
        }      
        
    // An upper bound of 0 means the range has no upper limit; the last matching row wins.
    public Integer VlookUpRangoIntInt(   Integer intBuscado1,
                    List<Integer> lstBusqueda1, List<Integer> lstBusqueda2, 
                    List<Integer> lstValores) {
        // Example: bounds [0,10,20] to [9,19,0] with key 15 match only row 1. Key 25 fails rows 0
        // and 1, then matches row 2 through its open bound. Key -1 matches nothing and gives 99.
        Integer valor = 99;
        
        for (int i=0; i<lstBusqueda1.size(); i++){
            if (  intBuscado1 >= lstBusqueda1.get(i) )
              {if (lstBusqueda2.get(i) == 0 ){
                    valor = lstValores.get(i);}
                else if (intBuscado1 <= lstBusqueda2.get(i) )
                    {valor = lstValores.get(i);}
                    }}
        
        return valor;
        }         

}
