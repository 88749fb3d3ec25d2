/*
 * Single-instance helper that fills datosPrimor.listaAseg from one of two sources, runs
 * calculosPrimor.CalculaPrimas, and shows datosPrimor.primaNeta in an alert. CalculaPrimordial
 * picks the source from datosPrimor.mixMeta: either the one holder stored in datos, or every
 * insured person in datosgm.listaAseg. Both paths clear the list and set sumaAdicional before
 * adding entries.
 */
import javafx.scene.control.Alert;

public class MixPrimor {

	/**
	 * Scratch text reused for each Aseg built; after a call it holds the values of the last entry
	 * added.
	 */
	String sexo;
	String txtNombre;
	String txtParentesco;
	String txtEdad;
	String txtSexo;
	String txtPrima;
	
	/**
	 * Created once when the class is initialised. The private constructor leaves getInstance as
	 * the only way to reach it, and the singleton fields below are read at that same moment.
	 */
	private static MixPrimor mixprimor = new MixPrimor();
	private MixPrimor() {}
	public static MixPrimor getInstance() {return mixprimor;}

	private DatosGM datosgm = DatosGM.getInstance();
	private Datos datos = Datos.getInstance();
	private DatosPrimor datosPrimor = DatosPrimor.getInstance();
	private CalculosPrimor calculosPrimor = CalculosPrimor.getInstance();

	public void CalculaPrimordial() {

		if (datosPrimor.mixMeta) {
			MixMetaLife();
		} else {
			MixMedicaLife();
		}
		
	}
	/**
	 * Plan 1 is used for "M" and plan 0 for anything else, including a null sexo, since
	 * "M".equals(null) is false. State index 8, a new policy and no border zone are fixed values
	 * on this path.
	 */
	private void MixMetaLife() {

		datosPrimor.listaAseg.clear();

		if ("M".equals(datos.sexo)) {
			datosPrimor.indexPlan = 1;
		} else {
			datosPrimor.indexPlan = 0;
		}

		datosPrimor.sumaAdicional = true;
		datosPrimor.polizaNueva = true;
		datosPrimor.indexEstado = 8;
		datosPrimor.zonaFronteriza = false;
		datosPrimor.indexFormaPago = datos.indexFormaPago;;
		txtNombre = datos.nombre;
		txtParentesco = "Titular";
		txtEdad = datos.edad.toString();
		txtSexo = datos.sexo;
		txtPrima = "$$";
		datosPrimor.listaAseg.add(new Aseg(txtNombre,txtParentesco,txtEdad,txtSexo, txtPrima));

		// Runs only after the list and all index fields are set; primaNeta is read once it
		// returns.
		calculosPrimor.CalculaPrimas();
		
		txtPrima = datosPrimor.primaNeta.toString();
		// showAndWait blocks until the dialog is closed and has to run on the JavaFX application
		// thread.
		Alert alert = new Alert(Alert.AlertType.ERROR);
		alert.setTitle("");
		alert.setHeaderText("");
		alert.setContentText("Prima neta: " + txtPrima);
		alert.showAndWait();


	}
	/**
	 * With exactly one insured, the plan follows that person's sex (1 for "M", else 0). Any other
	 * count, including an empty list, uses plan 4; for example, two insured gives 4.
	 */
	private void MixMedicaLife() {

		datosPrimor.listaAseg.clear();

		if (datosgm.listaAseg.size() == 1) {
			sexo = datosgm.listaAseg.get(0).getSexoAseg();
			if ("M".equals(sexo)) {
				datosPrimor.indexPlan = 1;
			} else {
				datosPrimor.indexPlan = 0;
			}
		} else {
			datosPrimor.indexPlan = 4;
		}

		datosPrimor.sumaAdicional = true;
		datosPrimor.polizaNueva = datosgm.polizaNueva;
		datosPrimor.indexEstado = datosgm.indexEstado;
		datosPrimor.zonaFronteriza = false;
		datosPrimor.indexFormaPago = datosgm.indexFormaPago;;
		
		// Copies every insured person in order, each with the premium text "$$".
		for (int i = 0; i < datosgm.listaAseg.size(); i++) {

		txtNombre = datosgm.listaAseg.get(i).getNombreAseg();
		txtParentesco = datosgm.listaAseg.get(i).getParentescoAseg();
		txtEdad = datosgm.listaAseg.get(i).getEdadAseg();
		txtSexo = datosgm.listaAseg.get(i).getSexoAseg();
		txtPrima = "$$";
		datosPrimor.listaAseg.add(new Aseg(txtNombre,txtParentesco,txtEdad,txtSexo, txtPrima));

		}

		calculosPrimor.CalculaPrimas();
		
		txtPrima = datosPrimor.primaNeta.toString();
		Alert alert = new Alert(Alert.AlertType.ERROR);
		alert.setTitle("");
		alert.setHeaderText("");
		alert.setContentText("Prima neta: " + txtPrima);
		alert.showAndWait();


	}

}
