/*
 * Drives a JavaFX screen where the user picks named vectors from a fixed catalog, sets a year
 * range and a month-12 flag, and then starts output of those vectors. On initialization the
 * catalog fills the left list and the shared selection list in the Datos singleton is emptied.
 * Double-clicks move names into or out of the right list, keeping that list view and
 * datos.lstVectoresSel in step. Imprimir copies the range and flag into Datos before calling
 * Vectores.EscribeVectores, and Regresar replaces the current window's scene with the Info layout.
 */
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

public class VectoresController implements Initializable{
    Stage stage; 
    Parent root;
    /**
     * Singletons obtained through getInstance, so the selection, range and flag written here live
     * in objects other screens can reach.
     */
    private Datos datos = Datos.getInstance();
    private GenSubs genSubs = GenSubs.getInstance();
    private Vectores vectores = Vectores.getInstance();
    private DatosVI datosvi = DatosVI.getInstance();
    @FXML Label lblVersion;
    @FXML ListView listViewVectores;
    @FXML ListView listViewVectoresSel;
    @FXML TextField txtAnoIni;
    @FXML TextField txtAnoFin;
    @FXML CheckBox chkSoloMes12;
    @FXML Label lblListo;
    @FXML Button btnBorrar;
    @FXML Button btnImprimir;
    /**
     * Full catalog of vector names offered for selection; Borrar also uses it as the set of names
     * to strip from the selected view.
     */
    private List<String> lstVectores = new ArrayList<>();
    private String vectorSeleccionado;
    private String vectorSeleccionadoEliminar;

    /**
     * ValoresIniciales runs first so both lists are in a known state before the click handlers can
     * fire.
     */
    public void initialize(URL url, ResourceBundle rb){
        ValoresIniciales();
        // ListView: doble clic agrega o elimina el vector
        listViewVectores.setOnMouseClicked(new EventHandler<MouseEvent>(){
            @Override
            public void handle(MouseEvent event) {
                // Only a double click acts; a single click just moves the ListView selection
                // without changing either list.
                if(event.getClickCount() == 2){
                    // The chosen name is stored in a field because Agregar takes no argument and
                    // reads it from there.
                    vectorSeleccionado = (String)listViewVectores.getSelectionModel().getSelectedItem();
                    Agregar();
                }
            }
        });
        listViewVectoresSel.setOnMouseClicked(new EventHandler<MouseEvent>(){
            @Override
            public void handle(MouseEvent event) {
                if(event.getClickCount() == 2){
                    vectorSeleccionadoEliminar = (String)listViewVectoresSel.getSelectionModel().getSelectedItem();
                    Eliminar();
                }
            }
        });
    }

    /**
     * Clears both the local catalog and the shared selection before refilling, so every time this
     * screen is built it starts with an empty selection.
     */
    private void ValoresIniciales(){
        lblVersion.setText(datosvi.idVersion);
        lstVectores.clear();
        datos.lstVectoresSel.clear();
        lstVectores.add("vecAno");
        lstVectores.add("vecMes");
        lstVectores.add("vecEdad");
        lstVectores.add("vecPorComisBas");
        lstVectores.add("vecPorComisGE");

        lstVectores.add("vecSumaIniMin");
        lstVectores.add("vecSumaIniMax");
        lstVectores.add("vecSumaFinMin");
        lstVectores.add("vecSumaFinMax");
        lstVectores.add("vecPagaPrima");
        lstVectores.add("vecPorIncSuma");
        lstVectores.add("vecSumaPASI");
        lstVectores.add("vecSumaMA");
        lstVectores.add("vecSumaDI");
        lstVectores.add("vecSumaTI");
        lstVectores.add("vecSumaGE");
        //Prima
        lstVectores.add("vecPrimaBas");
        lstVectores.add("vecPrimaEP");
        lstVectores.add("vecPrimaPASI");
        lstVectores.add("vecPrimaMA");
        lstVectores.add("vecPrimaDI");
        lstVectores.add("vecPrimaTI");
        lstVectores.add("vecPrimaGE");
        lstVectores.add("vecPrimaAdi");
        lstVectores.add("vecPrimaAdiExtra");
        lstVectores.add("vecPrima");
        lstVectores.add("vecPrimaAdiAnual");
        lstVectores.add("vecPrimaAdiTotalFijo");
        lstVectores.add("vecPrimaAdiTotalVar");
        lstVectores.add("vecComisTot");
        lstVectores.add("vecRecargoPrima");
        lstVectores.add("vecRecargoPoliza");
        lstVectores.add("vecRecargoAssetMin");
        lstVectores.add("vecRecargoAssetMax");
        lstVectores.add("vecFondoMin");
        lstVectores.add("vecFondoMax");
        lstVectores.add("vecRecargoAssetAdiFijo");
        lstVectores.add("vecRecargoAssetAdiVar");
        lstVectores.add("vecFondoAdiFijo");
        lstVectores.add("vecFondoAdiVar");
        lstVectores.add("vecMontoRiesgoMax");
        lstVectores.add("vecMontoRiesgoMin");
        lstVectores.add("vecCoiBasMin");
        lstVectores.add("vecCoiBasMax");
        lstVectores.add("vecCoiEP");
        lstVectores.add("vecCoiPASI");
        lstVectores.add("vecCoiMA");
        lstVectores.add("vecCoiDI");
        lstVectores.add("vecCoiTI");
        lstVectores.add("vecCoiGE");
        lstVectores.add("vecCoiTotalMin");
        lstVectores.add("vecCoiTotalMax");
        lstVectores.add("vecInteresesMin");
        lstVectores.add("vecInteresesAdiFijo");
        lstVectores.add("vecInteresesAdiVar");
        lstVectores.add("vecInteresesMax");


        lstVectores.add("vecRetiroAnualTot");
        lstVectores.add("vecRetiroExtraTot");
        lstVectores.add("vecRetiroTotalAdiFijo");
        lstVectores.add("vecRetiroTotalAdiVar");
        lstVectores.add("vecRetiroTotalMax");
        lstVectores.add("vecRetiroTotalMin");
        lstVectores.add("vecRetiroTotalTot");

        lstVectores.add("vecFondoTotal");


        lstVectores.add("vecCastigoResMin");
        lstVectores.add("vecCastigoResMax");
        lstVectores.add("vecCastigoResAdiFijo");
        lstVectores.add("vecCastigoResAdiVar");


        lstVectores.add("vecValorEfeMin");
        lstVectores.add("vecValorEfeMax");
        lstVectores.add("vecValorEfeAdiFijo");
        lstVectores.add("vecValorEfeAdiVar");
        lstVectores.add("vecPrimaAcum");
        lstVectores.add("vecPrimaSeguroAno");
        lstVectores.add("vecPrimaAdiAno");
        lstVectores.add("vecPrimaAnual");
        lstVectores.add("vecRecuperacionMax");
        lstVectores.add("vecRecuperacionMin");
        lstVectores.add("vecRescateMin");
        lstVectores.add("vecRescateMax");
        lstVectores.add("vecProTotalFallecimiento");
        lstVectores.add("vecAportacionTotal");
        lstVectores.add("vecPorRecuperacion");

        // addAll appends to whatever the list view already holds rather than replacing it.
        listViewVectores.getItems().addAll(lstVectores);
        lblListo.setVisible(false);
    }
    public void Agregar(){
        // A double click on an empty area can leave the selection null, so null or empty names are
        // skipped. The same name can be added more than once, since nothing checks for an existing
        // entry.
        if(vectorSeleccionado != null && !vectorSeleccionado.equals("")){
            datos.lstVectoresSel.add(vectorSeleccionado);
            listViewVectoresSel.getItems().add(vectorSeleccionado);
        }
    }

    public void Eliminar(){
        // When the shared list is empty the removal is skipped. Otherwise the same name is removed
        // from both the shared list and the view so they stay matched.
        if(datos.lstVectoresSel.size() > 0){
            datos.lstVectoresSel.remove(vectorSeleccionadoEliminar);
            listViewVectoresSel.getItems().remove(vectorSeleccionadoEliminar);
        }
    }

    public void Borrar(){
        // removeAll drops every occurrence of any catalog name, duplicates included. Since all
        // selected names come from the catalog, this empties the view.
        listViewVectoresSel.getItems().removeAll(lstVectores);
        datos.lstVectoresSel.clear();
    }

    public void Imprimir(){
        lblListo.setVisible(false);
        // Blank fields fall back to years 1 to 10; the defaults are written back into the fields
        // so the user sees the range that was used.
        if(txtAnoIni.getText().equals("")) txtAnoIni.setText("1");
        if(txtAnoFin.getText().equals("")) txtAnoFin.setText("10");
        // parseInt throws NumberFormatException on non-numeric text, which stops the method before
        // the ready label is shown.
        datos.anoIniVec = Integer.parseInt(txtAnoIni.getText());
        datos.anoFinVec = Integer.parseInt(txtAnoFin.getText());
        datos.soloMes12 = chkSoloMes12.isSelected();
        // The range and flag are stored in Datos first so they are in place when EscribeVectores
        // runs.
        vectores.EscribeVectores();
        lblListo.setVisible(true);
    }

	public void Regresar(){
		// The stage must be taken from a node on the current scene before MuestraVentana, which
		// calls setScene on it.
		stage = (Stage) lblVersion.getScene().getWindow();
		MuestraVentana("Info");		
	}

    private void MuestraVentana(String nombreVentana){		
        try{	
            // The FXML file is resolved relative to this class, for example "Info" becomes
            // Info.fxml. On failure only a message is printed and execution continues.
            root = FXMLLoader.load(getClass().getResource(nombreVentana + ".fxml"));	
        }catch(Exception e){
                System.out.println("No pudo cargar " + nombreVentana);				
        }            
        Scene scene = new Scene(root);
        stage.setScene(scene);
        stage.show();		
    }

}
