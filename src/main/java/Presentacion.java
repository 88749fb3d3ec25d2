/*
 * Builds a PDF presentation with the dynamicpdf library for the insurance package named in
 * datos.paqueteSeleccionado, writes it to the user's home folder and opens it in the desktop
 * viewer. ImprimePresentacion sets sizes and colors, creates the Document and a cover page, then
 * calls one package method, which draws the cover via PresentacionPortada and runs its page
 * methods in order. Each page method puts a fresh Page in paginaPresentacion, places elements at
 * fixed offsets from the currentY cursor and appends the page. Pages, tables, rows, column widths
 * and the cursor are shared fields that helpers read and overwrite, so call order matters.
 */
import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageDimensions;
import com.cete.dynamicpdf.PageOrientation;
import com.cete.dynamicpdf.PageSize;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;
import com.cete.dynamicpdf.pageelements.Image;
import com.cete.dynamicpdf.pageelements.Label;
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import javafx.application.Platform;

/**
 * Keeps a single instance whose fields carry the drawing state between methods. Page methods take
 * almost no arguments; they read and overwrite these fields, and a later ImprimePresentacion run
 * reuses them after ValoresConstantes and DimensionesPresentacion reassign the constants and the
 * Document.
 */
public class Presentacion {

	//**********Comienza Singleton*****************//
	private static Presentacion presentacion = new Presentacion();

	private Presentacion() {
	} // El constructor lo hacemos privado

	// Devuelve la instancia del objeto Singleton
	public static Presentacion getInstance() {
		return presentacion;
	}
	//***********Termina Singleton*******************//

	private Datos datos = Datos.getInstance();
	/**
	 * Supplies the agent name, phone and e-mail printed on the closing pages, and the version
	 * number used by FooterPresentacion.
	 */
	private DatosVI datosvi = DatosVI.getInstance();
	/**
	 * Formatting and message helpers: FormatoNumInteger and FormatoNumDouble take a pattern and a
	 * number and their results are concatenated into labels, and MuestraMensaje receives the texts
	 * shown to the user on errors.
	 */
	private GenSubs genSubs = GenSubs.getInstance();

	/**
	 * Layout measures in PDF points. The margins and anchoCuerpo come from ValoresConstantes;
	 * currentY is the vertical cursor that each page method resets and then advances by fixed
	 * steps or by table heights; alturaPag receives the page body height in ImprimePresentacion.
	 */
	Float anchoCuerpo, margenIzquierdo, margenDerecho, margenSuperior, margenInferior,
			  alturaPag, currentY;
	/**
	 * Column widths handed to CreaTabla, cleared and refilled before each table. CreaTabla reads
	 * only as many entries as the column count it is given, and InsertaLineaTexto uses whatever
	 * the list holds at the moment it is called.
	 */
	List<Float> anchoTmp = new ArrayList<>();
	/**
	 * Last image loaded; reused by every page method and by the goal helpers, which add it to a
	 * page or cell right after loading it.
	 */
	Image imgPresentacion = null;
	Label lblTexto;
	/**
	 * Indices into the parallel datos goal lists in ascending order of goal year, rebuilt by
	 * DeterminaOrdenMetas before each goals table is drawn.
	 */
	List<Integer> ordenMeta = new ArrayList<>();
	/**
	 * numeroMetas is the goal count for the current loop; anoTemp holds the year of the goal being
	 * drawn in that loop.
	 */
	Integer numeroMetas, anoTemp;
	/**
	 * Results of the last CalculaISR call: marginal rate as a fraction, fixed fee, and the matched
	 * bracket's lower limit. A second call overwrites all three, so callers copy them into locals
	 * right away.
	 */
	Double tasaISR, cuotaFijaISR, limInferior;
	/**
	 * Path of the next image to load; the paths used are relative, so they resolve against the
	 * process's working directory.
	 */
	String ruta;

	/**
	 * True when DibujaPresentacion could not replace the previous PDF; ImprimePresentacion then
	 * skips opening the file.
	 */
	Boolean errorPDF;

	/**
	 * Document, page, table and row being built. Helpers such as RenRetiro, ColorRenRetiro,
	 * MetaFuturo and MetaMujer act on whatever these fields point to when they are called.
	 */
	Document docPresentacion;
	PageDimensions dimensions;
	Page paginaPresentacion;
	Table2 tblPresentacion;
	Row2 renPresentacion;

	/**
	 * Palette filled by ValoresConstantes; each color is null until that runs, so no page method
	 * may run before it.
	 */
	RgbColor  colorAzul, colorAzulOscuro, colorAzulClaro, colorBlanco, colorGris, 
	          colorNegro, colorVerde, colorVerdeClaro, colorAzulPry1, colorAzulPry2,
	          colorVerdeOscuro, colorRojo, colorGrisClaro;
	          
	/**
	 * Entry point: builds the whole presentation, writes it to disk and opens it unless writing
	 * failed. The page methods below expect the document, dimensions and palette prepared here, in
	 * this order.
	 */
	public void ImprimePresentacion() {

		// Prepara valores que van a usarse
		ValoresConstantes();

		//Prepara el documento
		DimensionesPresentacion();

		//Pagina para presentación
		paginaPresentacion = new Page(dimensions);
		docPresentacion.getPages().add(paginaPresentacion);

		//Determina los elementos de la presentacion para la pagina
		alturaPag = paginaPresentacion.getDimensions().getBody().getHeight();
		currentY = 30f;
		
		// Matches exact package strings; any other value skips all drawing and leaves the document
		// with only the empty cover page, which is still written and opened below.
		switch (datos.paqueteSeleccionado) {
		case "Retiro":
			PresentacionRetiro();
			break;
			
		case "Tu futuro":
			PresentacionTuFuturo();
			break;
			
		case "Mujer":
			PresentacionMujer();
			break;

		case "Educación":
			PresentacionEducacion();
			break;

		}
		// Writes the file whatever package was drawn; it also assigns errorPDF, which must hold a
		// value before the check below unboxes it.
		DibujaPresentacion();

		if (!errorPDF) {
			AbrePresentacion();
		}

	}

	/**
	 * Scratch text and position fields shared by all page methods; txtTemp is overwritten for
	 * almost every label, and posHeader and posFooter hold the y used by HeaderPresentacion and
	 * FooterPresentacion.
	 */
	String txtTemp;
	Double doubleTemp;
	Float posFooter, posHeader;

	/**
	 * Retiro package: cover, three fixed pages, and a personalised income page.
	 */
	private void PresentacionRetiro() {
		txtTemp = "Elige la vida que quieres tener cuando te retires y mantente protegido";
		PresentacionPortada("Retiro", txtTemp);
		RetiroPagina1();
		RetiroPagina2();
		RetiroPagina3();
		
		// RetiroPagina4 counts the years left until 65 and indexes vecRescateMax by them, so it is
		// drawn only for ages below 65, where at least one year remains.
		if (datos.edad < 65) {
			RetiroPagina4();
		}

	}

	/**
	 * Tu futuro package: cover plus three pages, the first listing the client's goals sorted by
	 * year.
	 */
	private void PresentacionTuFuturo() {
		txtTemp = "Vive protegido y cumple tus metas al mismo tiempo";
		PresentacionPortada("Futuro", txtTemp);
		FuturoPagina1();
		FuturoPagina2();
		FuturoPagina3();
	}

	/**
	 * Mujer package: cover, three fixed pages, and a personalised goals page when goals exist.
	 */
	private void PresentacionMujer() {
		txtTemp = "Siéntete segura a lo largo de la vida y disfruta de beneficios tangibles";
		PresentacionPortada("Mujer", txtTemp);
		MujerPagina1();
		MujerPagina2();
		MujerPagina3();
		
		// MujerPagina4 divides by anoMaxMeta and reads vecPrimaAcum at 12 × anoMaxMeta − 11, so it
		// needs at least one goal year; with 0 the page is omitted.
		if (datos.anoMaxMeta > 0) {
			MujerPagina4();
		}

	}

	/**
	 * Educación package: cover plus three pages, the last one personalised with the insured's and
	 * child's data.
	 */
	private void PresentacionEducacion() {
		txtTemp = "Asegura que tus hijos tengan una buena educación";
		PresentacionPortada("Educa", txtTemp);
		EducaPagina1();
		EducaPagina2();
		EducaPagina3();
	}

	/**
	 * First Educación page: plan title, description, a block of statistics with images, and a
	 * source line. Vertical steps are fixed offsets sized to the images and the wrapped label
	 * boxes, so changing an image or a text length means retuning the increments that follow it.
	 */
	private void EducaPagina1() {

		paginaPresentacion = new Page(dimensions);

		//Nombre de portada del plan
		txtTemp = "MetaLife Educación";
		// Title at y 0, above the cursor's starting point of 20 where the pleca image goes.
		lblTexto = new Label(txtTemp, 0f, 0f, anchoCuerpo, 20f, Font.getTimesBold(), 20f, TextAlign.LEFT,
				colorAzul);
		paginaPresentacion.getElements().add(lblTexto);

		//Descripcion del seguro
		currentY = 20f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		currentY += 5f;
		txtTemp = "Es un seguro de vida que te ofrece protección y ahorro con la opción ";
		txtTemp += "de blindar tu patrimonio en forma de fideicomiso para asegurar ";
		txtTemp += "la educación de tus hijos";
		// The label box is 60 tall but the cursor moves only 40 before the next paragraph, so the
		// two boxes overlap by 20 points.
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 40f;
		txtTemp = "Además te ofrece asesoría telefónica y online de pedagogos, descuentos ";
		txtTemp += "en farmacias, consultas, laboratorios y hospitales de la red ";
		txtTemp += "médica, ambulancia y consulta médica a domicilio ";
		txtTemp += "con costo preferencial.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		
		// ************ ¿Sabías que...? ***********
		
		//Titulo de ¿sabías que...?
		currentY += 60f;
		txtTemp = "¿Sabías que...?";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getTimesBold(), 20f, TextAlign.LEFT,
				colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		//Pleca
		currentY += 25f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		// 7 de cada 10
		currentY += 10f;
		ruta = "src/ImgEduca/7de10.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "7 de cada 10 jóvenes abandonan sus estudios por falta de recursos";
		// Caption sits right of the image at x 150 and 10 points lower, in a 185-wide box so it
		// wraps beside the picture without moving the cursor.
		lblTexto = new Label(txtTemp, 150f, currentY + 10, 185f, 30f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		// Grafica de Costo de una carrera
		currentY += 60f;
		ruta = "src/ImgEduca/rayaHorizontalGrande.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 20f;
		ruta = "src/ImgEduca/CostoPromedio.jpg";
		imgPresentacion = CargaImagen(ruta, 40f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
	
		txtTemp = "Costo promedio de una carrera universitaria en escuela privada: $ 930,000 pesos";
		lblTexto = new Label(txtTemp, 125f, currentY + 10, 185f, 30f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		// Costos de alimentación
		currentY += 80f;
		ruta = "src/ImgEduca/rayaHorizontalGrande.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 20f;
		txtTemp = "Además, un estudiante universitario en México puede lleegar ";
		txtTemp += "a gastar adicional a la colegiatura hasta:";
		// Narrow 115-wide box wraps the sentence into a column left of the image placed at x 140
		// on the same y.
		lblTexto = new Label(txtTemp, 0f, currentY + 10, 115f, 80f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		ruta = "src/ImgEduca/Alimentos.jpg";
		imgPresentacion = CargaImagen(ruta, 140f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		// Graficas del énfasis del ingreso
		currentY += 160f;
		ruta = "src/ImgEduca/rayaHorizontalGrande.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
	
		currentY += 20f;
		ruta = "src/ImgEduca/Estudiante.jpg";
		imgPresentacion = CargaImagen(ruta, 40f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Jóvenes con estudios universitarios ";
		lblTexto = new Label(txtTemp, 130f, currentY, 270f, 20f, Font.getHelvetica(), 12f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
	
		// The three lines of the income claim are stacked at x 130 beside the student image; the
		// middle 30-point line gets 50 points before the last line.
		currentY += 20f;
		txtTemp = "ganan 78% más ";
		lblTexto = new Label(txtTemp, 130f, currentY, 270f, 60f, Font.getTimesBold(), 30f,
				TextAlign.LEFT, colorRojo);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 50f;
		txtTemp = "que aquellos que no los concluyen ";
		lblTexto = new Label(txtTemp, 130f, currentY, 270f, 20f, Font.getHelvetica(), 12f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		// Fuente
		currentY += 40f;
		
		txtTemp = "*Fuente OCDE (Organización para la Cooperación y el Desarrollo Económico ";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 10f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		// Appended last, after all its elements, as every page method does except the cover.
		docPresentacion.getPages().add(paginaPresentacion);
	}
	
	/**
	 * Second Educación page: trust and advisory benefits, the covered-risks list, the agent's
	 * contact block from DatosVI, the legal note and the closing logo.
	 */
	private void EducaPagina2() {
		
		paginaPresentacion = new Page(dimensions);
		
		currentY = 0f;
		txtTemp = "Con MetaLife Educación, además de estar protegido en estos casos, ";
		txtTemp += "tus hijos quedarán amparados a través de: ";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 40f;
		
		ruta = "src/ImgEduca/Fideicomiso.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		// Text box starts at x 55, right of the icon, and is narrowed by the same 55 so it still
		// ends at the body's right edge.
		txtTemp = "Un fideicomiso que te permitirá destinar a su educación el monto, ";
		txtTemp += "contratado de tu suma asegurada. Este contrato te brindará: ";
		lblTexto = new Label(txtTemp, 55f, currentY, anchoCuerpo - 55f, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 35f;
		txtTemp = "- Confidencialidad, seguridad y transparencia en la custodia ";
		txtTemp += "de tu patrimonio ";
		// Bullet items indent to x 70 and shrink to anchoCuerpo − 70 for the same reason.
		lblTexto = new Label(txtTemp, 70f, currentY, anchoCuerpo - 70f, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "- La indemnización por fallecimiento se paga de acuerdo a la  ";
		txtTemp += "carta de instrucción";
		lblTexto = new Label(txtTemp, 70f, currentY, anchoCuerpo - 70f, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 35f;
		txtTemp = "- El asegurado puede modificar las instrucciones cualquier número ";
		txtTemp += "de veces en vida ";
		lblTexto = new Label(txtTemp, 70f, currentY, anchoCuerpo - 70f, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 40f;
		
		ruta = "src/ImgEduca/Asesoria.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		txtTemp = "Asesoría telefónica y online de pedagogos expertos, red de ";
		txtTemp += "descuentos, información y referencias ";
		lblTexto = new Label(txtTemp, 55f, currentY + 10, anchoCuerpo - 55f, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		// Protección en diferentes casos
		currentY += 70f;
		txtTemp = "Además, te protegemos en cualquiera de estas situaciones:";
		// A 60-tall box lets the 20-point heading wrap onto two lines; the pleca follows 50 points
		// below.
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 60f, Font.getTimesBold(), 20f, TextAlign.LEFT,
				colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 50f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 5f;
		// Each risk repeats one pattern: icon at x 0, bold blue heading at x 80 on the same y, a
		// 60-tall description 20 lower, then a 60-point step to the next icon.
		ruta = "src/ImgEduca/Invalidez.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Invalidez total y permanente";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "60% de los nuevos casos de discapacidad entre la población ";
		txtTemp += "joven derivan de accidentes automovilísticos. Principal afectación: ";
		txtTemp += "inmobilidad o pérdida de las piernas";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 60f;
		ruta = "src/ImgEduca/Accidentes.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Muerte accidental";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "Cada día mueren 4 personas en México por accidentes viales. ";
		txtTemp += "México ocupa el 7o lugar a nivel mundial.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 60f;
		ruta = "src/ImgEduca/GravesEnf.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Graves enfermedades";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "El 65% de las muertes en adultos jóvenes son causadas por enfermedades ";
		txtTemp += "del corazón, cáncer y derrames cerebrales.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 60f;
		// Agent name, phone and e-mail from DatosVI are concatenated as they are; a null value
		// would print as the text null.
		txtTemp = "Asesor: " + datosvi.nombreAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "Teléfono: " + datosvi.telefonoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "Correo electrónico: " + datosvi.correoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		// 70-point gap before the social line, then rule, legal note, logo and tagline in steps of
		// 20, 5, 35 and 30; the same closing sequence ends RetiroPagina3, FuturoPagina3 and
		// MujerPagina3.
		currentY += 70f;
		txtTemp = "Redes sociales " + datosvi.correoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		ruta = "src/ImgRetiro/rayaHorizontalGrande.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 5f;
		txtTemp = "Los productos y servicios son ofrecidos por MetLife México, S.A. de C.V. ";
		txtTemp += "filial de MetLife Inc. que operan bajo la marca MetLife. ";
		txtTemp += "Todo lo anterior de acuerdo a las condiciones generales del seguro contratado.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 40f, Font.getHelvetica(), 8f,
				TextAlign.LEFT, colorGris);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 35f;
		ruta = "src/Img/LogoProtegido.jpg";
		// x −15 places the logo slightly left of the body's left edge.
		imgPresentacion = CargaImagen(ruta, -15f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 30f;
		txtTemp = "Descubriendo la vida juntos ";
		// Tagline at x 340, to the right of the logo, 30 points below its top.
		lblTexto = new Label(txtTemp, 340f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 8f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		docPresentacion.getPages().add(paginaPresentacion);
		
	}

	/**
	 * Third Educación page: tables with the insured's data, the child's timeline when a child is
	 * given, a cost image, and the sum insured.
	 */
	private void EducaPagina3() {
		
		// Years until the child reaches 18: for edadMenor 6 this gives 12; for 18 or over it is
		// zero or negative, which hides the timeline table below.
		Integer edadUniversidad = 18;
		Integer anosUni = edadUniversidad - datos.edadMenor;
		String sexo;
		
		// Only the exact value M maps to Masculino; anything else, including an empty string,
		// prints Femenino. A null sexo would throw here.
		if (datos.sexo.equals("M")) {
			sexo = "Masculino";			
		} else {
			sexo = "Femenino";
		}
		paginaPresentacion = new Page(dimensions);
		
		// Logotipo
		ruta = "src/ImgEduca/Logo.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, 0f);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		// Tabla nombre del asegurado
		anchoTmp.clear();
		anchoTmp.add(50f);
		anchoTmp.add(anchoCuerpo - 50f);
		currentY = 40f;
		// The name table is placed at y 60 directly, not at currentY; the cursor then jumps from
		// 40 to 90 for the next table.
		tblPresentacion = CreaTabla(0f, 60f, 2, anchoTmp, anchoCuerpo, 20f);
		tblPresentacion.getBorder().setWidth(0f);
		// One row: the label cell, then the name in a light blue cell at index 1.
		renPresentacion = tblPresentacion.getRows().add(20f, Font.getHelvetica(), 11f, colorNegro,
				RgbColor.getWhite());
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		renPresentacion.getCells().add("Nombre");
		renPresentacion.getCells().add(datos.nombre);
		renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		
		paginaPresentacion.getElements().add(tblPresentacion);
		
		// Tabla Datos del asegurado
		currentY += 50f;
		// Eight widths are listed but CreaTabla adds only the first seven columns
		// (30+70+70+40+120+56+30 = 416 points); the last entry is ignored.
		anchoTmp.clear();
		anchoTmp.add(30f);
		anchoTmp.add(70f);
		anchoTmp.add(70f);
		anchoTmp.add(40f);
		anchoTmp.add(120f);
		anchoTmp.add(56f);
		anchoTmp.add(30f);
		anchoTmp.add(anchoCuerpo - 50f);
		
		tblPresentacion = CreaTabla(0f, currentY, 7, anchoTmp, anchoCuerpo, 20f);
		tblPresentacion.getBorder().setWidth(0f);
		renPresentacion = tblPresentacion.getRows().add(20f, Font.getHelvetica(), 11f, colorNegro,
				RgbColor.getWhite());
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		// Cells alternate label and value: values at indices 1, 3 and 5 get the light blue fill,
		// labels at 2 and 4 are right-aligned toward their values, and the last cell is the unit
		// word.
		renPresentacion.getCells().add("Sexo");
		renPresentacion.getCells().add(sexo);
		renPresentacion.getCells().add("Edad");
		renPresentacion.getCells().add(genSubs.FormatoNumInteger("###", datos.edad));
		renPresentacion.getCells().add("Plazo de ahorro");
		renPresentacion.getCells().add(genSubs.FormatoNumInteger("##", datos.anoMaxMeta));
		renPresentacion.getCells().add("años");
		
		renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPresentacion.getCells().getCell2(2).setAlign(TextAlign.RIGHT);
		renPresentacion.getCells().getCell2(3).setBackgroundColor(colorAzulClaro);
		renPresentacion.getCells().getCell2(4).setAlign(TextAlign.RIGHT);
		renPresentacion.getCells().getCell2(5).setBackgroundColor(colorAzulClaro);

		paginaPresentacion.getElements().add(tblPresentacion);
		
		// Tabla con plan de estudios
		currentY += 40f;
		// Timeline only when the child is under 18 and has a name. nombreMenor must not be null,
		// since equals is called on it.
		if (anosUni > 0 && !datos.nombreMenor.equals("")) {
		
			// Same eight-entry pattern: seven columns are used, totalling 435 points.
			anchoTmp.clear();
			anchoTmp.add(20f);
			anchoTmp.add(20f);
			anchoTmp.add(75f);
			anchoTmp.add(120f);
			anchoTmp.add(20f);
			anchoTmp.add(40f);
			anchoTmp.add(140f);
			anchoTmp.add(anchoCuerpo - 50f);
			
			tblPresentacion = CreaTabla(0f, currentY, 7, anchoTmp, anchoCuerpo, 20f);
			tblPresentacion.getBorder().setWidth(0f);
			renPresentacion = tblPresentacion.getRows().add(20f, Font.getHelvetica(), 11f, colorNegro,
					RgbColor.getWhite());
			renPresentacion.getCellDefault().getBorder().setWidth(0f);
			renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
			// The sentence is split across seven cells so the years, the child's name and age can
			// get grey backgrounds at indices 1, 3 and 5.
			renPresentacion.getCells().add("En");
			renPresentacion.getCells().add(genSubs.FormatoNumInteger("##", anosUni));
			renPresentacion.getCells().add("años, tu hijo");
			renPresentacion.getCells().add(datos.nombreMenor);
			renPresentacion.getCells().add(" de ");
			renPresentacion.getCells().add(genSubs.FormatoNumInteger("##", datos.edadMenor));
			renPresentacion.getCells().add("años de edad, comenzará ");
			
			renPresentacion.getCells().getCell2(1).setBackgroundColor(colorGrisClaro);
			renPresentacion.getCells().getCell2(3).setBackgroundColor(colorGrisClaro);
			renPresentacion.getCells().getCell2(5).setBackgroundColor(colorGrisClaro);
			
			paginaPresentacion.getElements().add(tblPresentacion);
			
			// Cursor moves below the table by its visible height, then 10 more, so the
			// continuation line starts just under the row.
			currentY = NuevaCoordenadaY(currentY, tblPresentacion);
			currentY += 10f;
			txtTemp = "a estudiar su carrera universitaria. ";
			lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
					TextAlign.LEFT, colorNegro);
			paginaPresentacion.getElements().add(lblTexto);
			
			txtTemp = "¿Y tú, ya comenzaste a ahorrar?";
			// Second sentence shares the same y, starting at x 170 after the first one.
			lblTexto = new Label(txtTemp, 170f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
					TextAlign.LEFT, colorAzul);
			paginaPresentacion.getElements().add(lblTexto);
	
		}
		
		// Imagen del costo universitario con metalife
		currentY += 30f;
		// InsertaImagen places the image at x 0 and the current cursor.
		InsertaImagen("src/ImgEduca/Costos.jpg");
		
		// 150 points is the space left for that image before the text.
		currentY += 150f;
		txtTemp = "¡ Con MetaLife Educación necesitas ahorrar menos, gracias a los rendimientos que generarás...";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 35f;
		txtTemp = "... y además, estarás protegido! Dejando a tus beneficiarios una Suma Asegurada de: ";
		txtTemp += genSubs.FormatoNumDouble("###,###", datos.sumaInicial);
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		// Footer
		txtTemp = "Descubriendo la vida juntos";
		// Footer at an absolute y of 735, independent of the cursor, matching the cover's footer
		// position.
		lblTexto = new Label(txtTemp, 0f, 735f, anchoCuerpo, 20f, Font.getHelvetica(), 9f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		docPresentacion.getPages().add(paginaPresentacion);
	}
	
	/**
	 * Draws the cover on the page currently in paginaPresentacion, which ImprimePresentacion
	 * already appended, so this method adds no page. nombreCarpeta picks the image folder as
	 * src/Img plus the name, so Retiro gives src/ImgRetiro/Logo.jpg and src/ImgRetiro/Portada.jpg.
	 */
	private void PresentacionPortada(String nombreCarpeta, String textoPortada) {
	
		// Logotipo
		currentY = 0f;
		ruta = "src/Img" + nombreCarpeta + "/Logo.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, 0f);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		// Nombre de la portada
		anchoTmp.clear();
		anchoTmp.add(350f);
		anchoTmp.add(90f);
		
		// Two columns of 350 and 90; the 47-point headline goes into the first cell only, so it
		// wraps within 350 points inside a 200-tall row.
		tblPresentacion = CreaTabla(0f, 60f, 2, anchoTmp, anchoCuerpo, 600f);
		tblPresentacion.getBorder().setWidth(0f);
		renPresentacion = tblPresentacion.getRows().add(200f, Font.getTimesBold(), 47f, colorNegro,
				RgbColor.getWhite());
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCells().add(textoPortada);
		paginaPresentacion.getElements().add(tblPresentacion);
		
		// Imagen de la portada
		
		ruta = "src/Img" + nombreCarpeta + "/Portada.jpg";
		// Cover image at x −28 and y 370, fixed positions that do not follow the headline's
		// length.
		imgPresentacion = CargaImagen(ruta, -28f, 370f);
		paginaPresentacion.getElements().add(imgPresentacion);
	
		// Mensaje final portada
		txtTemp = "Descubriendo la vida juntos";
		lblTexto = new Label(txtTemp, 0f, 735f, anchoCuerpo, 20f, Font.getHelvetica(), 9f,
				TextAlign.LEFT, colorNegro);
		
		paginaPresentacion.getElements().add(lblTexto);
		
	}
	
	/**
	 * Wraps Image construction: on any exception it prints the message and returns null, and the
	 * caller adds whatever comes back to the page.
	 */
	private Image CargaImagen(String fuente, Float posX, Float posY) {
		
		Image imagen = null;

		try {
			imagen = new Image(fuente, posX, posY);
		} catch (Exception e) {
			System.out.println("Mensaje: " + e);
		}
		
		return(imagen);

	}

	/**
	 * First Retiro page: title, description, life-expectancy figures with images, a notice, a
	 * chart and its source line.
	 */
	private void RetiroPagina1() {

		paginaPresentacion = new Page(dimensions);

		//Nombre de portada del plan
		txtTemp = "MetaLife Retiro";
		lblTexto = new Label(txtTemp, 0f, 0f, anchoCuerpo, 20f, Font.getTimesBold(), 20f, TextAlign.LEFT,
				colorAzul);
		paginaPresentacion.getElements().add(lblTexto);

		//Descripcion del seguro
		currentY = 20f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 5f;

		txtTemp = "Es un seguro de vida que te protege durante toda la vida y te permite ";
		txtTemp += "ahorrar a mediano y largo plazo; al mismo tiempo puedes disfrutar de sus beneficios ";
		txtTemp += "fiscales, deduciendo tu protección.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 130f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		// Label boxes are 130 tall but the next paragraph starts 50 lower, so the boxes overlap.
		currentY += 50f;
		txtTemp = "Además te ofrece asesoría legal, descuentos en farmacias, consultas, ";
		txtTemp += "laboratorios y hospitales de la red médica, ambulancia y consulta médica ";
		txtTemp += "a domicilio con costo preferencial.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 130f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		
		// ************ ¿Sabías que...? ***********
		
		//Titulo de ¿sabías que...?
		currentY += 60f;
		txtTemp = "¿Sabías que...?";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getTimesBold(), 20f, TextAlign.LEFT,
				colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		//Pleca
		currentY += 25f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		// Imagen del cilindro
		currentY += 10f;
		txtTemp = "En México, la esperanza de vida es de :";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		ruta = "src/ImgRetiro/Mensualidad.jpg";
		// Image at x 225 sits on the same line as the preceding sentence.
		imgPresentacion = CargaImagen(ruta, 225f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 20f;
		
		// Titulo de las imagenes de las personas
		
		ruta = "src/ImgRetiro/hombre.jpg";
		imgPresentacion = CargaImagen(ruta, 30f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		ruta = "src/ImgRetiro/mujer.jpg";
		imgPresentacion = CargaImagen(ruta, 130f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		ruta = "src/ImgRetiro/rayaVertical.jpg";
		imgPresentacion = CargaImagen(ruta, 100f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 60f;
		
		txtTemp = "82 años";
		lblTexto = new Label(txtTemp, 30f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "85 años";
		lblTexto = new Label(txtTemp, 135f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 20f;
		ruta = "src/ImgRetiro/rayaHorizontal.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 5f;
		txtTemp = "Edad de retiro: 65 años";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 15f;
		ruta = "src/ImgRetiro/rayaHorizontal.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 5f;
		txtTemp = "La expectativa de vida después de la";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 15f;
		txtTemp = "jubilación es de : 18 años";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		// Aviso
		currentY += 20f;
		ruta = "src/ImgRetiro/noPermitas.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		// Grafica
		currentY += 140f;
		ruta = "src/ImgRetiro/grafica.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		// Fuente
		currentY += 230f;
		txtTemp = "Fuente: INEGI (Estudio de la discapacidad en México, datos al 2014. 2016";
		lblTexto = new Label(txtTemp, 50f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 8f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		docPresentacion.getPages().add(paginaPresentacion);
	}
	
	/**
	 * Second Retiro page: benefit lines with icons, a yields image, and the tax-benefits section
	 * with its two notes.
	 */
	private void RetiroPagina2() {
		
		paginaPresentacion = new Page(dimensions);
		
		currentY = 20f;
		txtTemp = "Con MetaLife Retiro, además de estar protegido en estos casos, puedes disfrutar de:";
		// This first line is drawn at y 0 while the cursor starts at 20, so the first image goes
		// 30 below the top.
		lblTexto = new Label(txtTemp, 0f, 0f, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 10f;
		
		ruta = "src/ImgRetiro/manos.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 5f;
		txtTemp = "Un plan de compañamiento,";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		// A bold blue lead-in and a regular continuation share one line: the continuation starts
		// at a fixed x of 230 past the bold words and 0.5 points higher. Changing the lead-in text
		// means re-measuring that x.
		txtTemp = "que le dará seguimiento a tu estado de";
		lblTexto = new Label(txtTemp, 230f, currentY - 0.5f, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 15f;
		txtTemp = "salud a través de los años.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 40f;
		
		ruta = "src/ImgRetiro/Ahorro.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 5f;
		txtTemp = "Un fondo de ahorro ";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "para cumplir las metas que desees, obteniendo";
		lblTexto = new Label(txtTemp, 185f, currentY - 0.5f, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 15f;
		txtTemp = "atractivos rendimientos.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		// 70 and then 210 are the spaces reserved below the benefit lines and for the Rendimientos
		// image.
		currentY += 70f;

		ruta = "src/ImgRetiro/Rendimientos.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		//Deducciones permitidas por la ley  y escenarios de impuestos
		currentY += 210f;
		txtTemp = "Beneficios fiscales según la LISR (Ley del Impuesto sobre la Renta):";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 60f, Font.getTimesBold(), 20f, TextAlign.LEFT,
				colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 50f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 10f;

		ruta = "src/ImgRetiro/BeneficiosFiscales.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		// Notas
		currentY += 150f;
		// Long note in a 35-tall box so the 8-point text can wrap onto several lines.
		txtTemp = "*  Puedes consultar el valor diario, mensual y anual de la UMA en: http://www.sat.gob.mx/informacion_fiscal/tablas_indicadores/Paginas/valor_UMA.aspx";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 35f, Font.getHelvetica(), 8f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 25f;
		txtTemp = "** Cuando el titular llegue a la edad de 65 años o en los casos de invalidez o incapacidad del titular para realizar un trabajo personal remunerado.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 8f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

	
		
		docPresentacion.getPages().add(paginaPresentacion);

	}

	/**
	 * Third Retiro page: covered risks, an invitation line with an image, the agent block, legal
	 * note, logo and tagline.
	 */
	private void RetiroPagina3() {
		
		paginaPresentacion = new Page(dimensions);
		
		currentY = 0f;
		txtTemp = "Además, te protegemos en cualquiera de estas situaciones:";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 60f, Font.getTimesBold(), 20f, TextAlign.LEFT,
				colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 50f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 5f;
		ruta = "src/ImgRetiro/Invalidez.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Invalidez total y permanente";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "60% de los nuevos casos de discapacidad entre la población ";
		txtTemp += "joven derivan de accidentes automovilísticos. Principal afectación: ";
		txtTemp += "inmobilidad o pérdida de las piernas";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 60f;
		ruta = "src/ImgRetiro/Accidentes.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Muerte accidental";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "Cada día mueren 4 personas en México por accidentes viales. ";
		txtTemp += "México ocupa el 7o lugar a nivel mundial.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 60f;
		ruta = "src/ImgRetiro/GravesEnf.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Graves enfermedades";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "El 65% de las muertes en adultos jóvenes son causadas por enfermedades ";
		txtTemp += "del corazón, cáncer y derrames cerebrales.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 60f;
		txtTemp = "Te ayudamos a elegir el momento ideal para comenzar tu ahorro.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
	
		currentY += 15f;
		// 155 points below this image are reserved for it before the agent block starts.
		ruta = "src/ImgRetiro/AlFinal.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 155f;
		txtTemp = "Asesor: " + datosvi.nombreAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "Teléfono: " + datosvi.telefonoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "Correo electrónico: " + datosvi.correoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 70f;
		txtTemp = "Redes sociales " + datosvi.correoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		ruta = "src/ImgRetiro/rayaHorizontalGrande.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 5f;
		txtTemp = "Los productos y servicios son ofrecidos por MetLife México, S.A. de C.V. ";
		txtTemp += "filial de MetLife Inc. que operan bajo la marca MetLife. ";
		txtTemp += "Todo lo anterior de acuerdo a las condiciones generales del seguro contratado.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 40f, Font.getHelvetica(), 8f,
				TextAlign.LEFT, colorGris);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 35f;
		ruta = "src/Img/LogoProtegido.jpg";
		imgPresentacion = CargaImagen(ruta, -15f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 30f;
		txtTemp = "Descubriendo la vida juntos ";
		lblTexto = new Label(txtTemp, 340f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 8f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		docPresentacion.getPages().add(paginaPresentacion);

	}
	
	/**
	 * Builds a borderless three-row table (agent name, phone, e-mail) at the cursor on the current
	 * page and moves the cursor below it. The first row is 40 tall with bottom alignment, so its
	 * text sits just above the next rows and the extra height acts as a top gap.
	 */
	private void DatosAgente() {
		
		anchoTmp.clear();
		anchoTmp.add(100f);
		anchoTmp.add(420f);
		
		tblPresentacion = CreaTabla(0f, currentY, 2, anchoTmp, anchoCuerpo, 600f);
		tblPresentacion.getBorder().setWidth(0f);
		renPresentacion = tblPresentacion.getRows().add(40f, Font.getHelvetica(), 10f, colorNegro,
				RgbColor.getWhite());
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPresentacion.getCellDefault().setVAlign(VAlign.BOTTOM);
		renPresentacion.getCells().add("Asesor:");
		renPresentacion.getCells().add(datosvi.nombreAgente);
		
		renPresentacion = tblPresentacion.getRows().add(20f, Font.getHelvetica(), 10f, colorNegro,
				RgbColor.getWhite());
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		renPresentacion.getCells().add("Teléfono:");
		renPresentacion.getCells().add(datosvi.telefonoAgente);

		renPresentacion = tblPresentacion.getRows().add(20f, Font.getHelvetica(), 10f, colorNegro,
				RgbColor.getWhite());
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		renPresentacion.getCells().add("Correo:");
		renPresentacion.getCells().add(datosvi.correoAgente);
		
		paginaPresentacion.getElements().add(tblPresentacion);
		currentY = NuevaCoordenadaY(currentY, tblPresentacion);

	}
	
	/**
	 * Personalised Retiro page: monthly income at 65 for three payout spans and, when an annual
	 * income is known, the tax comparison table.
	 */
	private void RetiroPagina4() {
		
		// Esta página solo se imprime si la edad es menor de 65 años

		paginaPresentacion = new Page(dimensions);
		
		// Logotipo
		currentY = 0f;
		ruta = "src/ImgRetiro/Logo.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, 0f);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		// Avisos
		currentY += 85f;
		txtTemp = "¿Qué beneficios tengo con mi seguro?";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 30f, Font.getTimesBold(), 20f, TextAlign.LEFT,
				colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 40f;
		txtTemp = "Nombre: " + datos.nombre;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 30f;
		txtTemp = "Al cumplir los 65 años, llegarás a tu meta y recibirás ";
		txtTemp += "lo equivalente a un ingreso mensual de:";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 30f;
		// Years to 65 times 12 gives the month index into vecRescateMax. For age 40: 25 years,
		// index 300. ImprimePresentacion calls this page only for ages under 65, so the index is
		// at least 12; the vector must be longer than the index.
		Integer anoEdad65 = 65 - datos.edad;
		Double rescateEdad65 = datos.vecRescateMax.get(anoEdad65*12);
		Double ingreso;
		// The value at 65 spread over 15 years of monthly payments: 1,800,000 / 15 / 12 = 10,000.
		// The 20- and 25-year lines divide the same value.
		ingreso = rescateEdad65 / 15d / 12d;
		txtTemp = "15 años $" + genSubs.FormatoNumDouble("###,###", ingreso);
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 30f;
		ingreso = rescateEdad65 / 20d / 12d;
		txtTemp = "20 años $" + genSubs.FormatoNumDouble("###,###", ingreso);
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 30f;
		ingreso = rescateEdad65 / 25d / 12d;
		txtTemp = "25 años $" + genSubs.FormatoNumDouble("###,###", ingreso);
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		
		paginaPresentacion.getElements().add(lblTexto);
		
		// Sección de beneficios fiscales
		currentY += 40f;
		// The tax section appears only for a positive annual income; with 0 only the income lines
		// and the footer are drawn.
		if (datos.ingresoAnual > 0d) {
			txtTemp = "Beneficios fiscales";
			lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 12f,
					TextAlign.LEFT, colorAzul);
			paginaPresentacion.getElements().add(lblTexto);
			
			currentY += 30f;
			txtTemp = "Ingreso anual: $" + genSubs.FormatoNumDouble("###,###", datos.ingresoAnual);
			lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
					TextAlign.LEFT, colorNegro);
			paginaPresentacion.getElements().add(lblTexto);
			
			currentY += 20f;
			
			// Builds the table in tblPresentacion without adding it; the next line places it, so
			// the two must stay together.
			EscribeBeneficiosFiscales();
			
			paginaPresentacion.getElements().add(tblPresentacion);
		
		}

		// Footer
		currentY = 700f;
		txtTemp = "Descubriendo la vida juntos";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 10f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		docPresentacion.getPages().add(paginaPresentacion);

	}

	/**
	 * Fills a four-column table comparing ISR with and without the PPR and CPEA deductions, plus
	 * the yearly and total saving. Columns: row label, amount with deductions, second label,
	 * amount without. The table starts at the cursor and is left in tblPresentacion for the caller
	 * to add.
	 */
	private void EscribeBeneficiosFiscales() {
		
		Double dedPPR = 0d,
				dedCPEA = 0d,
				baseGravable = 0d,
				tasaConDed = 0d, 
				tasaSinDed = 0d,
				cuotaConDed = 0d, 
				cuotaSinDed = 0d,
				isrConDed = 0d, 
				isrSinDed = 0d,
				limInfConDed = 0d, 
				limInfSinDed = 0d,
				pagoConDed = 0d,
				pagoSinDed = 0d,
				ahorroImpuestos = 0d,
				ahorroTotal = 0d;
		Integer plazoISR = 0;

		anchoTmp.clear();
		anchoTmp.add(110f);
		anchoTmp.add(130f);
		anchoTmp.add(70f);
		anchoTmp.add(120f);
		
		tblPresentacion = CreaTabla(0f, currentY, 4, anchoTmp, anchoCuerpo, 600f);
		tblPresentacion.getBorder().setWidth(0f);
		renPresentacion = tblPresentacion.getRows().add(20f, Font.getHelvetica(), 11f, colorAzul,
				RgbColor.getWhite());
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		
		// Header row: index 1 gets a blue fill with white text, indices 2 and 3 green, replacing
		// the white default that RenRetiro set.
		RenRetiro("", "Con deducibilidad fiscal", "","Sin deducibilidad fiscal");
		renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzul);
		renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);
		renPresentacion.getCells().getCell2(2).setBackgroundColor(colorVerde);
		renPresentacion.getCells().getCell2(3).setBackgroundColor(colorVerde);
		
		// PPR deduction: 10% of annual income, capped at 137,694. An income of 600,000 gives
		// 60,000; 2,000,000 would give 200,000, cut to 137,694.
		dedPPR = 0.1 * datos.ingresoAnual;
		if (dedPPR > 137694d) {
			dedPPR = 137694d;
		}
		txtTemp = genSubs.FormatoNumDouble("###,###", dedPPR);
		RenRetiro("Deducción PPR", txtTemp, "", "0");
		ColorRenRetiro();
		
		// CPEA deduction: 152,000, but never more than the income left after PPR, so the taxable
		// base cannot go negative. For 600,000: min(152,000, 540,000) = 152,000; for 100,000:
		// min(152,000, 90,000) = 90,000, leaving a base of 0.
		dedCPEA = 152000d;
		if (dedCPEA > (datos.ingresoAnual - dedPPR)) {
			dedCPEA = (datos.ingresoAnual - dedPPR);
		}
		txtTemp = genSubs.FormatoNumDouble("####,###", dedCPEA);
		RenRetiro("Deducción CPEA", txtTemp, "", "0");
		ColorRenRetiro();
		
		// Taxable base with deductions: 600,000 − 60,000 − 152,000 = 388,000. The column without
		// deductions uses the full income instead.
		baseGravable = datos.ingresoAnual - dedPPR - dedCPEA;
		RenRetiro("Base gravable", genSubs.FormatoNumDouble("###,###", baseGravable), "",
				genSubs.FormatoNumDouble("###,###", datos.ingresoAnual));
		ColorRenRetiro();
		
		// Each CalculaISR call overwrites the shared rate, fee and limit fields, so they are
		// copied before the second call. Tax on the excess = rate × (base − lower limit); total =
		// that plus the bracket's fixed fee. With a bracket from 300,000 at rate 0.30 and fee
		// 50,000, base 388,000 gives 26,400 + 50,000 = 76,400.
		CalculaISR(baseGravable);
		tasaConDed = tasaISR;
		limInfConDed = limInferior;
		isrConDed = tasaConDed * (baseGravable - limInfConDed);
		cuotaConDed = cuotaFijaISR;
		pagoConDed = isrConDed + cuotaConDed;
		
		CalculaISR(datos.ingresoAnual);
		limInfSinDed = limInferior;
		tasaSinDed = tasaISR;
		cuotaSinDed = cuotaFijaISR;
		isrSinDed = tasaSinDed * (datos.ingresoAnual - limInfSinDed);
		pagoSinDed = isrSinDed + cuotaSinDed;
		
		// Rates are stored as fractions and shown as percentages: 0.30 × 100 is printed through
		// the ##.## pattern.
		RenRetiro("ISR " + genSubs.FormatoNumDouble("##.##", tasaConDed * 100) + "%", 
				genSubs.FormatoNumDouble("###,###", isrConDed),
				"ISR " + genSubs.FormatoNumDouble("##.##", tasaSinDed * 100) + "%",
				genSubs.FormatoNumDouble("###,###", isrSinDed));
		ColorRenRetiro();

		RenRetiro("Cuota fija", genSubs.FormatoNumDouble("###,###", cuotaConDed),"", 
				genSubs.FormatoNumDouble("###,###", cuotaSinDed));
		ColorRenRetiro();
		
		RenRetiro("Pago total de ISR", genSubs.FormatoNumDouble("###,###", pagoConDed),
				"", genSubs.FormatoNumDouble("###,###", pagoSinDed));
		ColorRenRetiro();

		// Blank row separates the totals from the saving line.
		RenRetiro("",  "", "", "");
		// Years used to multiply the yearly saving: the payment term when under 99, otherwise 20.
		// A term of 99 or more prints as 20 years.
		if (datos.plazoPago < 99) {
			plazoISR = datos.plazoPago;
		} else {
			plazoISR = 20;
		}

		// Yearly saving is the difference of the two totals: 92,000 without and 76,400 with gives
		// 15,600, and over a 20-year term 312,000.
		ahorroImpuestos = pagoSinDed - pagoConDed;
		ahorroTotal = ahorroImpuestos * plazoISR;
		RenRetiro("Ahorro en impuestos", genSubs.FormatoNumDouble("###,###", ahorroImpuestos),
				"x " + genSubs.FormatoNumInteger("##", plazoISR) + " años =",
				genSubs.FormatoNumDouble("###,###", ahorroTotal));
		// The saving row keeps RenRetiro's white default except the two amount cells.
		renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPresentacion.getCells().getCell2(3).setBackgroundColor(colorVerdeClaro);
		
	}

	/**
	 * Finds the ISR bracket for base in the parallel datos lists (lower limit, upper limit, rate,
	 * fixed fee), which must share indices and length. A row with a positive upper limit matches
	 * when lower ≤ base ≤ upper, and the method returns at the first match. A row whose upper
	 * limit is 0 or less counts as open-ended: its values are stored but the scan continues, so a
	 * later matching bounded row still wins. With no match and no open row, the fields keep the
	 * previous call's values.
	 */
	private void CalculaISR(Double base) {

		for (int i = 0; i < datos.lstLimInferior.size(); i++) {
			if (datos.lstLimSuperior.get(i) > 0d) {
				if (base >= datos.lstLimInferior.get(i) && base <= datos.lstLimSuperior.get(i)) {
					tasaISR = datos.lstPorExcedente.get(i);
					cuotaFijaISR = datos.lstCuotaFija.get(i);
					limInferior = datos.lstLimInferior.get(i);
					return;
				}
			} else {
				tasaISR = datos.lstPorExcedente.get(i);
				cuotaFijaISR = datos.lstCuotaFija.get(i);
				limInferior = datos.lstLimInferior.get(i);
			}
		}

	}
	
	/**
	 * Appends one borderless 20-tall row to tblPresentacion with four text cells, right-aligned by
	 * default except the first, which is left-aligned. The new row stays in renPresentacion so
	 * ColorRenRetiro or direct getCell2 calls can restyle it.
	 */
	private void RenRetiro(String texto1, String texto2, String texto3, String texto4) {
		
		renPresentacion = tblPresentacion.getRows().add(20f, Font.getHelvetica(), 11f, colorNegro,
				RgbColor.getWhite());
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		renPresentacion.getCellDefault().setAlign(TextAlign.RIGHT);
		renPresentacion.getCells().add(texto1);
		renPresentacion.getCells().add(texto2);
		renPresentacion.getCells().add(texto3);
		renPresentacion.getCells().add(texto4);
		renPresentacion.getCells().getCell2(0).setAlign(TextAlign.LEFT);
		
	}

	/**
	 * Applies the standard colors to the row RenRetiro just added: dark blue with white text for
	 * the label, light blue for the amount with deductions, green for the middle label, light
	 * green for the amount without. The row must have four cells.
	 */
	private void ColorRenRetiro() {
		renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzulOscuro);
		renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulClaro);
		renPresentacion.getCells().getCell2(2).setBackgroundColor(colorVerde);
		renPresentacion.getCells().getCell2(3).setBackgroundColor(colorVerdeClaro);

		renPresentacion.getCells().getCell2(0).setTextColor(colorBlanco);

	}

	/**
	 * First Tu futuro page: description, two savings statistics, and a table of the client's goals
	 * in year order, continued on a second page when there are more than four.
	 */
	private void FuturoPagina1() {
		
		paginaPresentacion = new Page(dimensions);
		
		//Nombre de portada del plan
		txtTemp = "MetaLife Tu Futuro";
		lblTexto = new Label(txtTemp, 0f, 0f, anchoCuerpo, 20f, Font.getTimesBold(), 20f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);

		//Descripción del plan
		currentY = 20f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 5f;
		txtTemp = "Es un seguro de vida que te ayuda a alcanzar tus metas y que al mismo ";
		txtTemp += "tiempo te protege, al costo que siempre has buscado. ";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 130f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 40f;
		txtTemp = "Además te ofrece ahorro protegido con ganancias garantizadas, asistencia ";
		txtTemp += "para tus mascotas, descuentos en farmacias, consultas, laboratorios y hospitales ";
		txtTemp += "de la red médica, ambulancia y consulta médica a domicilio ";
		txtTemp += "con costo preferencial.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 130f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		
		// ************ ¿Sabías que...? ***********

		currentY += 60f;
		txtTemp = "¿Sabías que...?";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getTimesBold(), 20f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);

		
		//Pleca
		currentY += 25f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		
		// Porcentaje de ahorro
		currentY += 10f;
		ruta = "src/ImgFuturo/PorcentajeAhorro.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		
		txtTemp = "32%";
		// Percentages and captions are placed over the PorcentajeAhorro image at offsets from its
		// top (20, and 55 or 60), with captions at x 190 narrowed by 200 to stay inside the body.
		lblTexto = new Label(txtTemp, 145f, currentY + 20, anchoCuerpo, 30f, Font.getHelveticaBold(), 20f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);

		
		txtTemp = "Población que ahorra de forma informal, es decir, en tandas o en casa.";
		lblTexto = new Label(txtTemp, 190f, currentY + 20, anchoCuerpo - 200f, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "15%";
		lblTexto = new Label(txtTemp, 145f, currentY + 55, anchoCuerpo, 30f, Font.getHelveticaBold(), 20f,
				TextAlign.LEFT, colorVerde);
		paginaPresentacion.getElements().add(lblTexto);

		txtTemp = "Población que ahorra de manera formal.";
		lblTexto = new Label(txtTemp, 190f, currentY + 60, anchoCuerpo - 200f, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		
		// Metas para llegar
		currentY += 110f;
		
		anchoTmp.clear();
		anchoTmp.add(60f);
		anchoTmp.add(230f);
		anchoTmp.add(60f);
		
		// Three columns of 60, 230 and 60 making a 350-wide table: years, image, amount.
		tblPresentacion = CreaTabla(0f, currentY, 3, anchoTmp, 350f, 600f);
		tblPresentacion.getBorder().setWidth(0f);
		
		// Must run before the loop: ordenMeta maps each row position to a goal index.
		DeterminaOrdenMetas();
		// Goal count is taken from lstAnoMeta; lstNombreMeta and lstImporteMeta are read at the
		// same indices and must be at least as long.
		numeroMetas = datos.lstAnoMeta.size();
		for (int i = 0; i < numeroMetas; i++) {
				
			// Page break after four rows: the current table and page are finished and appended,
			// and a fresh page gets a new table at y 40. There is no further break, so every goal
			// from the fifth on goes on this second page.
			if (i == 4) {
				paginaPresentacion.getElements().add(tblPresentacion);
				docPresentacion.getPages().add(paginaPresentacion);
				paginaPresentacion = new Page(dimensions);
				
				anchoTmp.clear();
				anchoTmp.clear();
				anchoTmp.add(60f);
				anchoTmp.add(230f);
				anchoTmp.add(60f);
				
				currentY = 40f;
				tblPresentacion = CreaTabla(0f, currentY, 3, anchoTmp, 350f, 600f);
				tblPresentacion.getBorder().setWidth(0f);
				
			}
			
			// ordenMeta.get(i) turns the i-th position in year order into the index in the datos
			// lists; year, name and amount are all read through it.
			anoTemp = datos.lstAnoMeta.get(ordenMeta.get(i));
			// Rows are 80 tall with centred content to hold the goal images.
			renPresentacion = tblPresentacion.getRows().add(80f, Font.getTimesBold(), 11f, colorNegro,
					RgbColor.getWhite());
			renPresentacion.getCellDefault().getBorder().setWidth(0f);
			renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
			renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
			renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);
			
			// The goal name picks the image file; Principal and any name not listed use Otra.jpg.
			switch (datos.lstNombreMeta.get(ordenMeta.get(i))) {
			case "Principal":
				MetaFuturo(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Otra.jpg");
				break;
			case "Hogar":
				MetaFuturo(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Casa.jpg");
				break;
			case "Coche":
				MetaFuturo(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Auto.jpg");
				break;
			case "Educación":
				MetaFuturo(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Educacion.jpg");
				break;
			case "Negocio":
				MetaFuturo(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Negocio.jpg");
				break;
			case "Viaje":
				MetaFuturo(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Viajes.jpg");
				break;
			case "Retiro":
				MetaFuturo(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Retiro.jpg");
				break;
			default:
				MetaFuturo(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Otra.jpg");
			}

		}

		// Adds the table to whichever page is current, the original one or the one created at the
		// break, and appends that page.
		paginaPresentacion.getElements().add(tblPresentacion);
		currentY = NuevaCoordenadaY(currentY, tblPresentacion);
		docPresentacion.getPages().add(paginaPresentacion);
	}
	
	/**
	 * Adds three cells to the current row: the goal year followed by años, the goal image from
	 * src/ImgFuturo, and the amount prefixed with $ and grouped by ###,###. If the image cannot be
	 * loaded it prints the error and shows a message naming the file.
	 */
	private void MetaFuturo(Integer anoMeta, Integer importeMeta, String archivoImagen) {
		
		txtTemp = genSubs.FormatoNumInteger("##", anoMeta);
		txtTemp += " años";
		renPresentacion.getCells().add(txtTemp);
				
		try {
			imgPresentacion = new Image("src/ImgFuturo/" + archivoImagen, 0f, 0f);
		
		} catch (Exception e) {
			System.out.println("Mensaje: " + e);
			genSubs.MuestraMensaje("No encuentra imagen " + archivoImagen);
		}
		
		renPresentacion.getCells().add(imgPresentacion);

		txtTemp = "$ ";
		txtTemp += genSubs.FormatoNumInteger("###,###", importeMeta);
		renPresentacion.getCells().add(txtTemp);
		
	}
	
	/**
	 * Second Tu futuro page: three benefit lines, a heading, and three images with captions
	 * describing what beneficiaries receive.
	 */
	private void FuturoPagina2() {
		
		paginaPresentacion = new Page(dimensions);
		
		currentY = 0f;
		txtTemp = "Con MetaLife Tu Futuro, además de estar protegido en estos casos, ";
		txtTemp += "podrás disfrutar de estos beneficios:";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 40f;
		
		ruta = "src/ImgFuturo/manos.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 5f;
		txtTemp = "Un plan de compañamiento,";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "que le dará seguimiento a tu estado de";
		lblTexto = new Label(txtTemp, 230f, currentY - 0.5f, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 15f;
		txtTemp = "salud a través de los años.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 40f;
		
		ruta = "src/ImgFuturo/Ahorro.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 5f;
		txtTemp = "Un fondo de ahorro ";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "para cumplir las metas que desees, obteniendo";
		lblTexto = new Label(txtTemp, 185f, currentY - 0.5f, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 15f;
		txtTemp = "atractivos rendimientos.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 40f;
		ruta = "src/ImgFuturo/Rendimientos.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 5f;
		txtTemp = "Rendimientos: ";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "Beneficio en el largo plazo, al obtener rendimientos superiores";
		lblTexto = new Label(txtTemp, 160f, currentY - 0.5f, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 15f;
		txtTemp = "a los otorgados por productos bancarios de ahorro.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		// Mejor forma de llegar a las metas
		currentY += 70f;
		// The 20-point heading sits in a 20-tall box; the cursor advances 40 to clear it before
		// the pleca.
		txtTemp = "¡La mejor forma de alcanzar tus metas es apoyándote con el ahorro!";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getTimesBold(), 20f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);

		// Al final del plazo
		currentY += 40f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 15f;
		txtTemp = "Al final del plazo tus beneficiarios recibirán:";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
	
		currentY += 25f;
		// Three images across the body at x 15, 185 and 365; their captions go 70 lower at x 0,
		// 170 and 340.
		ruta = "src/ImgFuturo/Ahorro.jpg";
		imgPresentacion = CargaImagen(ruta, 15f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		ruta = "src/ImgFuturo/SumaAsegurada.jpg";
		imgPresentacion = CargaImagen(ruta, 185f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		ruta = "src/ImgFuturo/RendimientosGenerados.jpg";
		imgPresentacion = CargaImagen(ruta, 365f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 70f;
		txtTemp = "Suma asegurada";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
	
		txtTemp = "Meta de ahorro";
		lblTexto = new Label(txtTemp, 170f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "Rendimientos generados";
		lblTexto = new Label(txtTemp, 340f, currentY, anchoCuerpo, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);

		docPresentacion.getPages().add(paginaPresentacion);
		
	}

	/**
	 * Third Tu futuro page: the covered-risks list, then after a fixed gap the agent block, legal
	 * note, logo and tagline.
	 */
	private void FuturoPagina3() {
		paginaPresentacion = new Page(dimensions);
		
		// Protección en diferentes casos
		currentY = 0f;
		txtTemp = "Además, te protegemos en cualquiera de estas situaciones:";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 60f, Font.getTimesBold(), 20f, TextAlign.LEFT,
				colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 50f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 5f;
		ruta = "src/ImgFuturo/Invalidez.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Invalidez total y permanente";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "60% de los nuevos casos de discapacidad entre la población ";
		txtTemp += "joven derivan de accidentes automovilísticos. Principal afectación: ";
		txtTemp += "inmobilidad o pérdida de las piernas";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 60f;
		ruta = "src/ImgFuturo/Accidentes.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Muerte accidental";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "Cada día mueren 4 personas en México por accidentes viales. ";
		txtTemp += "México ocupa el 7o lugar a nivel mundial.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 60f;
		ruta = "src/ImgFuturo/GravesEnf.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Graves enfermedades";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "El 65% de las muertes en adultos jóvenes son causadas por enfermedades ";
		txtTemp += "del corazón, cáncer y derrames cerebrales.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		// 280 is a fixed gap before the agent block; its position depends on this number, not on
		// the page height.
		currentY += 280f;
		txtTemp = "Asesor: " + datosvi.nombreAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "Teléfono: " + datosvi.telefonoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "Correo electrónico: " + datosvi.correoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 70f;
		txtTemp = "Redes sociales " + datosvi.correoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		ruta = "src/ImgFuturo/rayaHorizontalGrande.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 5f;
		txtTemp = "Los productos y servicios son ofrecidos por MetLife México, S.A. de C.V. ";
		txtTemp += "filial de MetLife Inc. que operan bajo la marca MetLife. ";
		txtTemp += "Todo lo anterior de acuerdo a las condiciones generales del seguro contratado.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 40f, Font.getHelvetica(), 8f,
				TextAlign.LEFT, colorGris);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 35f;
		ruta = "src/Img/LogoProtegido.jpg";
		imgPresentacion = CargaImagen(ruta, -15f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 30f;
		txtTemp = "Descubriendo la vida juntos ";
		lblTexto = new Label(txtTemp, 340f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 8f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		docPresentacion.getPages().add(paginaPresentacion);

	}
	
	/**
	 * First Mujer page: description and population statistics drawn as an image diagram, with
	 * captions and connector images placed at offsets from one base y.
	 */
	private void MujerPagina1() {
		
		paginaPresentacion = new Page(dimensions);
		
		//Nombre de portada del plan
		txtTemp = "MetaLife Mujer";
		lblTexto = new Label(txtTemp, 0f, 0f, anchoCuerpo, 20f, Font.getTimesBold(), 20f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		//Descripción del plan
		currentY = 20f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 5f;
		txtTemp = "Es un seguro de vida que cubre tus necesidades en momentos importantes ";
		txtTemp += "y te brinda la tranquilidad que tanto has deseado al costo que ";
		txtTemp += "siempre has buscado.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 130f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 40f;
		txtTemp = "Además te ofrece cobertura de graves enfermedades incluyendo cáncer, ";
		txtTemp += "orientación nutricional, descuentos en farmacias, consultas, ";
		txtTemp += "laboratorios y hospitales de la red médica, ambulancia y ";
		txtTemp += "consulta médica a domicilio con costo preferencial.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 130f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		
		// ************ ¿Sabías que...? ***********

		currentY += 60f;
		txtTemp = "¿Sabías que...?";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getTimesBold(), 20f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		//Pleca
		currentY += 25f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		// Número de mujeres
		currentY += 10f;
		ruta = "src/ImgMujer/PorcentajeMujeres.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 35f;
		txtTemp = "De 123.5 millones de personas que hay en México, 63.2 millones son ";
		txtTemp += "mujeres, cifra que representa el 51.2% de la población.";
		lblTexto = new Label(txtTemp, 110f, currentY, anchoCuerpo - 110f, 130f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		// Forma gráfica
		currentY += 85f;
		ruta = "src/ImgMujer/RayaHorizontalGrande.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 40f;
		ruta = "src/ImgMujer/RayaRoja1.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "+ de 40 millones de mujeres tienen más de 15 años";
		lblTexto = new Label(txtTemp, 15f, currentY, 100f, 50f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		txtTemp = "7 de cada 10 han sido madres";
		lblTexto = new Label(txtTemp, 180f, currentY, 100f, 50f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		txtTemp = "8.2 millones se encargan de la manutención de sus hijos";
		lblTexto = new Label(txtTemp, 330f, currentY, 100f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		// Líneas de la gráfica de arriba
		ruta = "src/ImgMujer/Flecha.jpg";
		imgPresentacion = CargaImagen(ruta, 125f, currentY + 10f);
		paginaPresentacion.getElements().add(imgPresentacion);

		ruta = "src/ImgMujer/Flecha.jpg";
		imgPresentacion = CargaImagen(ruta, 280f, currentY + 10f);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		ruta = "src/ImgMujer/RayaRoja2.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY + 57f);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		ruta = "src/ImgMujer/RayaRoja3.jpg";
		imgPresentacion = CargaImagen(ruta, 40f, currentY + 115f);
		paginaPresentacion.getElements().add(imgPresentacion);

		ruta = "src/ImgMujer/RayaRoja4.jpg";
		imgPresentacion = CargaImagen(ruta, 40f, currentY + 115f);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		ruta = "src/ImgMujer/mujer.jpg";
		imgPresentacion = CargaImagen(ruta, 170f, currentY + 90f);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		ruta = "src/ImgMujer/RayaRoja5.jpg";
		imgPresentacion = CargaImagen(ruta, 260f, currentY + 125f);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		ruta = "src/ImgMujer/RayaRoja6.jpg";
		imgPresentacion = CargaImagen(ruta, 373f, currentY + 125f);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		// 200 clears the whole diagram before the bottom captions.
		currentY += 200f;
		txtTemp = "Existen 6.9 Millones de hogares liderados por una mujer";
		lblTexto = new Label(txtTemp, 0f, currentY, 120f, 50f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		txtTemp = "El 86% de las madres solteras son independientes económicamente";
		lblTexto = new Label(txtTemp, 300f, currentY, 100f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 70f;
		ruta = "src/ImgMujer/RayaHorizontalGrande.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 15f;
		ruta = "src/ImgMujer/SimboloCancer.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		txtTemp = "El cáncer de mama es la principal causa de muerte entre las mujeres ";
		txtTemp += "mexicanas y la segunda a nivel mundial. Cada 2 horas muere una ";
		txtTemp += "mujer a causa de este padecimiento.";
		lblTexto = new Label(txtTemp, 45f, currentY, anchoCuerpo - 50f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);


		docPresentacion.getPages().add(paginaPresentacion);
		
	}

	/**
	 * Loads an image at x 0 and the current cursor and adds it to the current page; on failure it
	 * prints the error and shows a message naming the file.
	 */
	private void InsertaImagen(String fuenteImagen) {
		try {
			imgPresentacion = new Image(fuenteImagen, 0f, currentY);

		} catch (Exception e) {
			System.out.println("Mensaje: " + e);
			genSubs.MuestraMensaje("No encuentra imagen " + fuenteImagen);
		}
		
		paginaPresentacion.getElements().add(imgPresentacion);
	
	}
	
	/**
	 * Second Mujer page: health and savings benefits followed by the covered-risks list.
	 */
	private void MujerPagina2() {
		
		paginaPresentacion = new Page(dimensions);
		
		currentY = 0f;
		txtTemp = "Con MetaLife Mujer, además de estar protegido en estos casos, tu salud estará ";
		txtTemp += "en buenas manos con:";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 40f;
		
		ruta = "src/ImgMujer/GravesEnf.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "La cobertura de";
		// One sentence split into three labels (regular, bold blue, regular) at x 80, 165 and 285
		// on the same line, each narrowed by its own x so it ends at the body edge.
		lblTexto = new Label(txtTemp, 80f, currentY + 10, anchoCuerpo - 80f, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "graves enfermedades,";
		lblTexto = new Label(txtTemp, 165f, currentY + 10, anchoCuerpo - 165f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "que te protegerá en caso de sufrir";
		lblTexto = new Label(txtTemp, 285f, currentY + 10, anchoCuerpo - 285f, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "alguno de los padecimientos médicos incluidos en este plan.";
		lblTexto = new Label(txtTemp, 80f, currentY + 25, anchoCuerpo - 80f, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 80f;
		
		ruta = "src/ImgMujer/Hojas.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Un especialista de bienestar ";
		lblTexto = new Label(txtTemp, 80f, currentY + 10, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "que te ofrecerá orientación nutricional, rutinas";
		// 9.6 against the lead-in's 10 lifts the regular text 0.4 points to line up with the bold
		// words.
		lblTexto = new Label(txtTemp, 230f, currentY + 9.6f, anchoCuerpo - 230f, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 15f;
		txtTemp = "de ejercicio, información sobre eventos deportivos, además de ";
		txtTemp += "atractivos descuentos en tiendas naturistas, gimnasios, etc.";
		lblTexto = new Label(txtTemp, 80f, currentY + 10, anchoCuerpo - 80f, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 70f;
		txtTemp = "Podrás disfrutar de:";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		ruta = "src/ImgMujer/manos.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		txtTemp = "Un plan de acompañamiento ";
		lblTexto = new Label(txtTemp, 80f, currentY+ 10, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "que le dará seguimiento a tu estado de";
		lblTexto = new Label(txtTemp, 235f, currentY + 9.6f, anchoCuerpo - 235f, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 15f;
		txtTemp = "salud a través de los años.";
		lblTexto = new Label(txtTemp, 80f, currentY + 10, anchoCuerpo - 80f, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 60f;
		ruta = "src/ImgMujer/Ahorro.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		txtTemp = "Un fondo de ahorro ";
		lblTexto = new Label(txtTemp, 80f, currentY + 10, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "para cumplir las metas que desees, obteniendo";
		lblTexto = new Label(txtTemp, 185f, currentY + 9.6f, anchoCuerpo - 185f, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 15f;
		txtTemp = "atractivos rendimientos.";
		lblTexto = new Label(txtTemp, 80f, currentY + 10, anchoCuerpo - 80f, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 60f;
		ruta = "src/ImgMujer/Rendimientos.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		txtTemp = "Rendimientos: ";
		lblTexto = new Label(txtTemp, 80f, currentY + 15f, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "Beneficio en el largo plazo, al obtener rendimientos";
		lblTexto = new Label(txtTemp, 160f, currentY + 14.6f, anchoCuerpo - 160f, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

		currentY += 15f;
		txtTemp = "superiores a los otorgados por productos bancarios de ahorro.";
		lblTexto = new Label(txtTemp, 80f, currentY + 15, anchoCuerpo - 80f, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		// Protección en diferentes casos
		currentY += 60f;
		txtTemp = "Además, te protegemos en cualquiera de estas situaciones:";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 60f, Font.getTimesBold(), 20f, TextAlign.LEFT,
				colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 50f;
		ruta = "src/Img/Pleca.png";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 5f;
		ruta = "src/ImgMujer/Invalidez.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Invalidez total y permanente";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "60% de los nuevos casos de discapacidad entre la población ";
		txtTemp += "joven derivan de accidentes automovilísticos. Principal afectación: ";
		txtTemp += "inmobilidad o pérdida de las piernas";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 60f;
		ruta = "src/ImgMujer/Accidentes.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Muerte accidental";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "Cada día mueren 4 personas en México por accidentes viales. ";
		txtTemp += "México ocupa el 7o lugar a nivel mundial.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 60f;
		ruta = "src/ImgMujer/GravesEnf.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		txtTemp = "Graves enfermedades";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "El 65% de las muertes en adultos jóvenes son causadas por enfermedades ";
		txtTemp += "del corazón, cáncer y derrames cerebrales.";
		lblTexto = new Label(txtTemp, 80f, currentY, anchoCuerpo - 80f, 60f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
	
		docPresentacion.getPages().add(paginaPresentacion);

	}
	
	/**
	 * Third Mujer page: beneficiary images, the agent block, and from a fixed y of 600 the social
	 * line, legal note, logo and tagline.
	 */
	private void MujerPagina3() {

		paginaPresentacion = new Page(dimensions);
		
		currentY = 0f;
		txtTemp = "Al final del plazo tus beneficiarios recibirán:";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
	
		currentY += 30f;
		ruta = "src/ImgMujer/Ahorro.jpg";
		imgPresentacion = CargaImagen(ruta, 15f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		ruta = "src/ImgMujer/SumaAsegurada.jpg";
		imgPresentacion = CargaImagen(ruta, 185f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		ruta = "src/ImgMujer/RendimientosGenerados.jpg";
		imgPresentacion = CargaImagen(ruta, 365f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 70f;
		txtTemp = "Suma asegurada";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
	
		txtTemp = "Meta de ahorro";
		lblTexto = new Label(txtTemp, 170f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		txtTemp = "Rendimientos generados";
		lblTexto = new Label(txtTemp, 340f, currentY, anchoCuerpo, 40f, Font.getHelvetica(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 50f;
		txtTemp = "Asesor: " + datosvi.nombreAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		
		txtTemp = "Teléfono: " + datosvi.telefonoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		txtTemp = "Correo electrónico: " + datosvi.correoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		// Absolute y so the closing block sits at the same place whatever the text above.
		currentY = 600f;
		txtTemp = "Redes sociales " + datosvi.correoAgente;
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 20f, Font.getHelveticaBold(), 11f,
				TextAlign.LEFT, colorAzul);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 20f;
		ruta = "src/ImgMujer/rayaHorizontalGrande.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);
		
		currentY += 5f;
		txtTemp = "Los productos y servicios son ofrecidos por MetLife México, S.A. de C.V. ";
		txtTemp += "filial de MetLife Inc. que operan bajo la marca MetLife. ";
		txtTemp += "Todo lo anterior de acuerdo a las condiciones generales del seguro contratado.";
		lblTexto = new Label(txtTemp, 0f, currentY, anchoCuerpo, 40f, Font.getHelvetica(), 8f,
				TextAlign.LEFT, colorGris);
		paginaPresentacion.getElements().add(lblTexto);
		
		currentY += 35f;
		ruta = "src/Img/LogoProtegido.jpg";
		imgPresentacion = CargaImagen(ruta, -15f, currentY);
		paginaPresentacion.getElements().add(imgPresentacion);

		currentY += 30f;
		txtTemp = "Descubriendo la vida juntos ";
		lblTexto = new Label(txtTemp, 340f, currentY, anchoCuerpo, 20f, Font.getHelvetica(), 8f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);
		
		docPresentacion.getPages().add(paginaPresentacion);
	
	}

	/**
	 * Personalised Mujer page: the goals in year order, the total to save, a comparison of yearly
	 * saving without and with the plan, and the sum insured.
	 */
	private void MujerPagina4() {
		
		// Esta página solo se imprime si el plazo máximo de las metas es mayor a cero

		Integer sumaImporteMetas = 0;

		paginaPresentacion = new Page(dimensions);

		// Determina el orden de las metas para la impresión
		DeterminaOrdenMetas();

		// Logotipo
		ruta = "src/ImgMujer/Logo.jpg";
		imgPresentacion = CargaImagen(ruta, 0f, 0f);
		paginaPresentacion.getElements().add(imgPresentacion);

		//Informe
		currentY = 85f;
		numeroMetas = datos.lstAnoMeta.size();
		txtTemp = "Escenario MetaLife Mujer";
		anchoTmp.clear();
		anchoTmp.add(anchoCuerpo);

		// The title line is drawn at y 40; InsertaLineaTexto uses the one-column width list set
		// just above and moves the cursor below it.
		currentY = 40f;
		InsertaLineaTexto(txtTemp, Font.getTimesBold(), 15f, colorAzul);
		
		// Metas simuladas para llegar
		anchoTmp.clear();
		anchoTmp.add(340f);
		anchoTmp.add(60f);
		// Two columns, 340 and 60: image and amount.
		tblPresentacion = CreaTabla(0f, currentY, 2, anchoTmp, 400f, 600f);
		tblPresentacion.getBorder().setWidth(0f);
		
		for (int i = 0; i < numeroMetas; i++) {
			
			// Page break after eleven rows: the table and page are finished, and a new page gets a
			// narrower 290 + 60 table at y 40. Every later row stays on that second page.
			if (i == 11) {
				paginaPresentacion.getElements().add(tblPresentacion);
				docPresentacion.getPages().add(paginaPresentacion);
				paginaPresentacion = new Page(dimensions);

				anchoTmp.clear();
				anchoTmp.clear();
				anchoTmp.add(290f);
				anchoTmp.add(60f);
								
				currentY = 40f;
				tblPresentacion = CreaTabla(0f, currentY, 2, anchoTmp, 350f, 600f);
				tblPresentacion.getBorder().setWidth(0f);
				
			}
			
			anoTemp = datos.lstAnoMeta.get(ordenMeta.get(i));
			renPresentacion = tblPresentacion.getRows().add(60f, Font.getTimesBold(), 11f, colorNegro,
					RgbColor.getWhite());
			renPresentacion.getCellDefault().getBorder().setWidth(0f);
			renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
			renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);

			// The goal name picks the image file; Principal and any unlisted name use Otra.jpg.
			switch (datos.lstNombreMeta.get(ordenMeta.get(i))) {
			case "Principal":
				txtTemp = "Generar un ahorro";
				MetaMujer(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Otra.jpg");
				break;
			case "Hogar":
				txtTemp = "Comprar una casa y construir un patrimonio para mí y mi familia";
				MetaMujer(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Casa.jpg");
				break;
			case "Coche":
				txtTemp = "Comprar un autimóvil";
				MetaMujer(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Auto.jpg");
				break;
			case "Educación":
				txtTemp = "Asegurar una educación de calidad para mis hios";
				MetaMujer(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Educacion.jpg");
				break;
			case "Negocio":
				txtTemp = "Establecer un negocio que me permita independizarme";
				MetaMujer(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Negocio.jpg");
				break;
			case "Viaje":
				txtTemp = "Generar un ahorro que me permita vivir un retiro digno";
				MetaMujer(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Viajes.jpg");
				break;
			case "Retiro":
				txtTemp = "Generar un ahorro para el retiro";
				MetaMujer(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Retiro.jpg");
				break;
			default:
				txtTemp = "Generar un ahorro";
				MetaMujer(anoTemp, datos.lstImporteMeta.get(ordenMeta.get(i)), "Otra.jpg");
				break;
			}

		}

		paginaPresentacion.getElements().add(tblPresentacion);

		// Cursor goes below the goals table on whichever page is current.
		currentY = NuevaCoordenadaY(currentY, tblPresentacion);
		
		// Para cumplirlo, necesitas ahorrar
		sumaImporteMetas = 0;
		// Sums every goal amount in list order into an Integer; each entry is unboxed, so a null
		// amount would throw.
		for (int i = 0; i < datos.lstNombreMeta.size(); i++) {
			sumaImporteMetas += datos.lstImporteMeta.get(i);
		}
		currentY += 15f;
		txtTemp = "Para cumplirlo, necesitas ahorrar: $" + genSubs.FormatoNumInteger("###,###", sumaImporteMetas);
		InsertaLineaTexto(txtTemp, Font.getHelvetica(), 10f, colorNegro);

		// Cajas para cotejar el costo de lograr la meta
		Integer ahorroSin;
		Double ahorroCon;

		// Integer division truncates: 500,000 over 7 years gives 71,428. anoMaxMeta is positive
		// here because PresentacionMujer calls this page only when it is above 0.
		ahorroSin = sumaImporteMetas / datos.anoMaxMeta;
		// Accumulated premium is read at index 12 × anoMaxMeta − 11, for 10 years index 109, and
		// divided by the years to give a yearly figure.
		ahorroCon = datos.vecPrimaAcum.get(12 * datos.anoMaxMeta - 11) / datos.anoMaxMeta;

		anchoTmp.clear();
		anchoTmp.add(140f);
		
		currentY += 15f;
		// Three boxes side by side at x 0, 150 and 300 on the same y: two 140-wide two-row tables
		// (heading, then value) and a 160-wide message table. All three take their first column
		// width from the single 140 entry in anchoTmp.
		tblPresentacion = CreaTabla(0f, currentY, 1, anchoTmp, 140f, 600f);
		tblPresentacion.getBorder().setWidth(0f);
		renPresentacion = tblPresentacion.getRows().add(30f, Font.getHelvetica(), 10f, colorBlanco, colorAzul);
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);
		
		txtTemp = "Ahorro anual necesario Sin MetaLife Mujer";
		renPresentacion.getCells().add(txtTemp);
		
		renPresentacion = tblPresentacion.getRows().add(30f, Font.getHelvetica(), 10f, colorNegro, colorAzulClaro);
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);
		
		txtTemp = genSubs.FormatoNumInteger("###,###", ahorroSin);
		renPresentacion.getCells().add(txtTemp);

		paginaPresentacion.getElements().add(tblPresentacion);
		
		tblPresentacion = CreaTabla(150f, currentY, 1, anchoTmp, 140f, 600f);
		tblPresentacion.getBorder().setWidth(0f);
		renPresentacion = tblPresentacion.getRows().add(30f, Font.getHelvetica(), 10f, colorBlanco, colorAzulOscuro);
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);
		
		txtTemp = "Ahorro anual necesario Con MetaLife Mujer";
		renPresentacion.getCells().add(txtTemp);
		
		renPresentacion = tblPresentacion.getRows().add(30f, Font.getHelvetica(), 10f, colorNegro, colorAzulClaro);
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		renPresentacion.getCellDefault().setAlign(TextAlign.CENTER);
		
		txtTemp = genSubs.FormatoNumDouble("###,###", ahorroCon);
		renPresentacion.getCells().add(txtTemp);

		paginaPresentacion.getElements().add(tblPresentacion);

		tblPresentacion = CreaTabla(300f, currentY, 1, anchoTmp, 160f, 600f);
		tblPresentacion.getBorder().setWidth(0f);
		renPresentacion = tblPresentacion.getRows().add(60f, Font.getHelvetica(), 10f, colorNegro, colorVerdeOscuro);
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		
		txtTemp = "Asegura tus sueños y cuida tu salud con la cobertura de graves enfermedades...";
		renPresentacion.getCells().add(txtTemp);
		
		renPresentacion.getCells().add(txtTemp);
		
		paginaPresentacion.getElements().add(tblPresentacion);

		// The page is appended here, before the sum-insured line and footer below are added to the
		// same Page object.
		docPresentacion.getPages().add(paginaPresentacion);

		// One full-width column for the InsertaLineaTexto call below.
		anchoTmp.clear();
		anchoTmp.add(anchoCuerpo);

		// Monto de la suma asegurada
		txtTemp = "Y además, estarás protegida a lo largo de la vida, dejando a tus beneficiarios una suma asegurada por $";
		txtTemp += genSubs.FormatoNumDouble("###,###", datos.sumaInicial);
		
		// Measured from the last comparison table, the 60-tall one at x 300, then 15 more.
		currentY = NuevaCoordenadaY(currentY, tblPresentacion) + 15f;
		InsertaLineaTexto(txtTemp, Font.getHelvetica(), 10f, colorNegro);

		// Footer
		txtTemp = "Descubriendo la vida juntos";
		lblTexto = new Label(txtTemp, 0f, 735f, anchoCuerpo, 20f, Font.getHelvetica(), 9f,
				TextAlign.LEFT, colorNegro);
		paginaPresentacion.getElements().add(lblTexto);

	
	}

	/**
	 * Adds two cells to the current row: the goal image from src/ImgMujer, left-aligned, and the
	 * amount grouped by ###,###, right-aligned. On a load failure it prints the error and shows a
	 * message naming the file.
	 */
	private void MetaMujer(Integer anoMeta, Integer importeMeta, String archivoImagen) {
		
		try {
			imgPresentacion = new Image("src/ImgMujer/" + archivoImagen, 0f, 0f);
		
		} catch (Exception e) {
			System.out.println("Mensaje: " + e);
			genSubs.MuestraMensaje("No encuentra imagen " + archivoImagen);
		}
				
		renPresentacion.getCells().add(imgPresentacion);
		renPresentacion.getCells().getCell2(0).setAlign(TextAlign.LEFT);

		txtTemp = genSubs.FormatoNumInteger("###,###", importeMeta);
		renPresentacion.getCells().add(txtTemp);
		renPresentacion.getCells().getCell2(1).setAlign(TextAlign.RIGHT);
			
	}

	/**
	 * Draws one line of text as a one-column borderless table at the cursor, using the first width
	 * in anchoTmp, adds it to the current page and moves the cursor below it by the table's
	 * visible height. Callers set anchoTmp before calling; a long text wraps within that width and
	 * the cursor follows its real height.
	 */
	private void InsertaLineaTexto(String texto, Font font, Float fontSize, RgbColor color) {

		tblPresentacion = CreaTabla(0f, currentY, 1, anchoTmp, anchoCuerpo, 30f);
		tblPresentacion.getBorder().setWidth(0f);
		renPresentacion = tblPresentacion.getRows().add(20f, font, fontSize, color,
				RgbColor.getWhite());
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPresentacion.getCellDefault().setVAlign(VAlign.CENTER);
		renPresentacion.getCells().add(texto);

		paginaPresentacion.getElements().add(tblPresentacion);
		currentY = NuevaCoordenadaY(currentY, tblPresentacion);

	}
	
	/**
	 * Writes the document under a fixed file name relative to the working directory after trying
	 * to delete any earlier copy. A missing file is only reported on standard error; any other
	 * IOException shows a message asking the user to close the previous presentation. The draw
	 * runs even when the delete failed.
	 */
	private void DibujaPresentacionAnt() {
		
	    String nombreArchivo = "PresentacionMetaLife.pdf";
 	    Path rutaArchivo = FileSystems.getDefault().getPath(nombreArchivo);
 	    
        try {
            Files.delete(rutaArchivo);
        } catch (NoSuchFileException x) {
            System.err.format("%s: no such file or directory%n", rutaArchivo);
        } catch (DirectoryNotEmptyException x) {
            System.err.format("%s not empty%n", rutaArchivo);
        } catch (IOException x) {
            // Está abierta, no se puede borrar.
        	genSubs.MuestraMensaje("Por favor cierre la presentación anterior");
            System.err.println(x);
        }
 
		docPresentacion.draw(nombreArchivo);

	}
	
	/**
	 * Writes the document under a fixed file name in the user's home folder and records in
	 * errorPDF whether that failed. An existing file is deleted first; if that try block throws
	 * IOException, the error is printed, the user is asked to close the previous file and errorPDF
	 * becomes true. With no file present the draw runs outside any handler.
	 */
	private void DibujaPresentacion() {

		String nombreArchivo = "PresentacionMetaLife.pdf";
		boolean 	 archivoExiste;
		// Cleared first so a failure from an earlier run does not stop this one from being opened.
		errorPDF = false;
		String rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;
		Path pathArchivo = Paths.get(rutaUser);
		archivoExiste = Files.exists(pathArchivo);
	    if (archivoExiste) {
	    	try {
	    		Files.delete(pathArchivo);
	    		docPresentacion.draw(rutaUser);
	    	}
	    	catch (IOException x) {
	    		System.err.println(x);
	    		// Esta abierto
	    		genSubs.MuestraMensaje("Por favor cierre la cotización anterior");
	    		errorPDF = true;
	    	}
	    } else {
			docPresentacion.draw(rutaUser);			
			errorPDF = false;
	    }
	}
	
	/**
	 * Opens the written file with the desktop's default application when the platform supports
	 * Desktop; the path must match the one DibujaPresentacion wrote. The open call runs on its own
	 * thread, so the caller returns at once; an IOException is reported through Platform.runLater
	 * because JavaFX UI work must run on the JavaFX application thread.
	 */
	private void AbrePresentacion() {
		
		String nombreArchivo = "PresentacionMetaLife.pdf";
		String rutaUser = System.getProperty("user.home") + File.separator + nombreArchivo;
		if(Desktop.isDesktopSupported()) {
			new Thread(() -> { try {
			    File myFile = new File(rutaUser);
		         Desktop.getDesktop().open(myFile);
		        } catch (IOException e) {
		        	Platform.runLater(() -> genSubs.MuestraMensaje("Es necesario tener instalado Adobe Acrobat Reader"));
		        } }).start();
		}
	}

	/**
	 * Creates a fresh Document with its metadata and letter-size portrait dimensions using the
	 * margins from ValoresConstantes, which must run first. Letter is 612 points wide, so margins
	 * of 70 and 83 leave 459, enough for the 450-point anchoCuerpo. Every page method builds its
	 * Page from this shared dimensions object.
	 */
	private void DimensionesPresentacion() {

		// Creación y dimensionamiento de los recursos de la cotización
		docPresentacion = new Document();
		docPresentacion.setCreator("Soluciones Demo");
		docPresentacion.setAuthor("Autor Demo");
		docPresentacion.setTitle("MetaLife");
		dimensions = new PageDimensions(PageSize.LETTER, PageOrientation.PORTRAIT);
		dimensions.setLeftMargin(margenIzquierdo);
		dimensions.setTopMargin(margenSuperior);
		dimensions.setRightMargin(margenDerecho);
		dimensions.setBottomMargin(margenInferior);
		
	}

	/**
	 * Builds, in tblPresentacion, a one-row header table at y 0 holding the package logo, with a
	 * 1-point blue bottom border. The package name maps to the same folder names
	 * PresentacionPortada receives; an unmatched name leaves the folder part empty.
	 */
	private void HeaderPresentacion() {

		String nombreCarpeta = "";
		
		posHeader = 0f;
		anchoTmp.clear();
		anchoTmp.add(anchoCuerpo);
		tblPresentacion = CreaTabla(0f, posHeader, 1, anchoTmp, anchoCuerpo, 28f);
		tblPresentacion.getBorder().setWidth(0f);
		switch (datos.paqueteSeleccionado) {
		case "Retiro":
			nombreCarpeta = "Retiro";
			break;
			
		case "Tu futuro":
			nombreCarpeta = "Futuro";
			break;
			
		case "Mujer":
			nombreCarpeta = "Mujer";
			break;

		case "Educación":
			nombreCarpeta = "Educa";
			break;

		}
		try {
			imgPresentacion = new Image("src/Img" + nombreCarpeta + "/Logo.jpg", 0f, 0f);
		
		} catch (Exception e) {
			System.out.println("Mensaje: " + e);
			genSubs.MuestraMensaje("No encuentra imagen " + nombreCarpeta);
		}
		renPresentacion = tblPresentacion.getRows().add(30f, Font.getHelvetica(), 8f, colorGris,
				RgbColor.getWhite());
		
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		tblPresentacion.getBorder().getBottom().setWidth(1f);
		tblPresentacion.getBorder().getBottom().setColor(colorAzul);
		renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		renPresentacion.getCells().add(imgPresentacion);
		renPresentacion.getCells().getCell2(0).setVAlign(VAlign.CENTER);

	}

	/**
	 * Builds, in tblPresentacion, a one-cell footer table at y 0 with a fixed company line, a
	 * carriage return, and the version from DatosVI, right-aligned and vertically centred.
	 */
	private void FooterPresentacion() {

		posFooter = 0f;
		anchoTmp.clear();
		anchoTmp.add(anchoCuerpo);
		tblPresentacion = CreaTabla(0f, posFooter, 1, anchoTmp, anchoCuerpo, 200f);
		tblPresentacion.getBorder().setWidth(0f);
		
		renPresentacion = tblPresentacion.getRows().add(40f, Font.getHelvetica(), 8f, colorGris,
				RgbColor.getWhite());
		renPresentacion.getCellDefault().getBorder().setWidth(0f);
		renPresentacion.getCellDefault().setBackgroundColor(RgbColor.getWhite());
		txtTemp = "MetLife México, S.A. de C.V. "
				+ "| Calle Ejemplo número 100, piso 1 | Ciudad Ejemplo, 00000\r"
				+ "Versión " + datosvi.numVersion;
		renPresentacion.getCells().add(txtTemp);
		renPresentacion.getCells().getCell2(0).setAlign(TextAlign.RIGHT);
		renPresentacion.getCells().getCell2(0).setVAlign(VAlign.CENTER);
	
	}

	/**
	 * Creates a borderless table at the given position and size with 2-point cell padding, adding
	 * one column for each of the first numCols widths. anchoCol must hold at least numCols
	 * entries; extra entries are ignored.
	 */
	private Table2 CreaTabla(Float posX, Float posY, Integer numCols, List<Float> anchoCol, Float anchoTabla,
			Float altoTabla) {

		// Tabla sin borde, con una columna por cada ancho indicado
		Table2 tbl;

		tbl = new Table2(posX, posY, anchoTabla, altoTabla);
		tbl.getCellDefault().getPadding().setValue(2F);
		tbl.getBorder().setWidth(0f);
		for (int i = 0; i < numCols; i++) {
			tbl.getColumns().add(anchoCol.get(i));
		}

		return tbl;

	}

	/**
	 * Returns yActual plus the table's visible height as the library reports it, so the next
	 * element can start right below the table. It only measures; the caller assigns the result.
	 */
	private Float NuevaCoordenadaY(Float yActual, Table2 tabla) {
		Float yNueva = yActual;

		// Suma a la coordenada actual la altura visible de la tabla
		yNueva = yActual + tabla.getVisibleHeight();

		return yNueva;

	}

	/**
	 * Fills ordenMeta with the indices of datos.lstAnoMeta sorted by year, smallest first, by
	 * repeated minimum selection on a copy. Each pass records the smallest remaining year's index
	 * and overwrites that year in the copy with 1000 so it is skipped; years must therefore be
	 * below 1000. Ties keep list order because the comparison is strict. Example: years [10, 3,
	 * 10] give ordenMeta [1, 0, 2].
	 */
	private void DeterminaOrdenMetas() {

		Integer metaMenor = 1000;
		Integer indiceMenor = 1000;
		List<Integer> lstMetaTemp = new ArrayList<>();
		List<Integer> lstIndiceTemp = new ArrayList<>();

		ordenMeta.clear();
		lstMetaTemp.clear();
		lstIndiceTemp.clear();

		// Copia los años de las metas
		for (int i = 0; i < datos.lstAnoMeta.size(); i++) {
			lstMetaTemp.add(datos.lstAnoMeta.get(i));
		}

		// Crea una lista de índices temporal
		for (int i = 0; i < datos.lstAnoMeta.size(); i++) {
			// Identity index list, so indiceMenor equals the position in lstMetaTemp and can be
			// used to overwrite that entry.
			lstIndiceTemp.add(i);
		}

		// Ordena de menor a mayor
		Integer jMax = lstMetaTemp.size();
		for (int j = 0; j < jMax; j++) {
			for (int i = 0; i < jMax; i++) {
				if (lstMetaTemp.get(i) < metaMenor) {
					metaMenor = lstMetaTemp.get(i);
					indiceMenor = lstIndiceTemp.get(i);
				}
			}
			ordenMeta.add(indiceMenor);
			lstMetaTemp.set(indiceMenor, 1000);
			metaMenor = 1000;
		}

	}

	/**
	 * Sets the margins, body width and the palette used by every page; colors are RGB triples from
	 * 0 to 255.
	 */
	private void ValoresConstantes() {

		margenIzquierdo = 70f;
		margenDerecho = 83f;
		margenSuperior = 30f;
		margenInferior = 30f;
		anchoCuerpo = 450f;

		// Colores **************************
		colorAzul = new RgbColor(0, 144, 218);
		colorAzulOscuro = new RgbColor(0, 97, 160);
		colorAzulClaro = new RgbColor(229, 244, 251);
		colorBlanco = new RgbColor(255, 255, 255);
		colorGris = new RgbColor(117, 120, 123);
		colorNegro = new RgbColor(0, 0, 0);
		colorVerde = new RgbColor(164, 206, 78);
		colorVerdeClaro = new RgbColor(224, 238, 196);
		colorAzulPry1 = new RgbColor(240, 246, 252);
		colorAzulPry2 = new RgbColor(228, 239, 250);
		colorVerdeOscuro = new RgbColor(132, 152, 48);
		colorRojo = new RgbColor(255, 0, 0);
		colorGrisClaro = new RgbColor(242, 242, 242);

	}

}
