import com.cete.dynamicpdf.Document;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.LineStyle;
import com.cete.dynamicpdf.Page;
import com.cete.dynamicpdf.PageDimensions;
import com.cete.dynamicpdf.RgbColor;
import com.cete.dynamicpdf.TextAlign;
import com.cete.dynamicpdf.VAlign;
import com.cete.dynamicpdf.pageelements.Image;
import com.cete.dynamicpdf.pageelements.Label;
import com.cete.dynamicpdf.pageelements.Line;
import com.cete.dynamicpdf.pageelements.Row2;
import com.cete.dynamicpdf.pageelements.Table2;
import java.util.ArrayList;
import java.util.List;

public class PresentadorTrad {

	private DatosVI datosvi = DatosVI.getInstance();
	private GenSubs genSubs = GenSubs.getInstance();
	
	Document documento; 
	PageDimensions dimensions;
	Page paginaDoc;
	Table2 tblPresentacion;
	Row2 renPresentacion;
	Float alturaPag;
	
	String ruta;
	Image imagen = null;
	Float currentX, currentY;
	Label lblTexto;
	String txtTemp;
	Float posX,posY,anchoRen;
	TextAlign txtAlineado;
	RgbColor txtColor;
	Float fontSize;
	Line line;
	
	List<Float> anchoTmp  = new ArrayList<Float>();  
	
	RgbColor colorAzul,colorAzulOscuro,colorBlanco,colorGris,colorNegro,colorVerde1,colorVerdeAgua1;
	
	private void EducaPag3() {
		paginaDoc = new Page(dimensions);
		alturaPag = paginaDoc.getDimensions().getBody().getHeight(); 
		documento.getPages().add(paginaDoc);
		
		txtTemp = "Además, te protegemos en cualquiera de estas situaciones:";
		posX = 0f; posY = 0f; fontSize = 20f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getTimesBold(),fontSize,txtAlineado,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/Img/Pleca.png";		
		posX = 0f; posY+=45f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		ruta = "src/ImgEducaLife/Invalidez.jpg";		
		posX = 0f; posY+=10f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "Invalidez total y permanente";
		posX = 70f; posY+=0f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "60% de los nuevos casos de discapacidad entre la población jóven derivan de accidentes automovilísticos. ";
		txtTemp += "Principal afectación: inmovilidad o pérdida de las piernas.(1)";
		posX = 70f; posY+=15f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/ImgEducaLife/Muerte.jpg";		
		posX = 0f; posY+=55f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "Muerte accidental";
		posX = 70f; posY+=10f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "Cada día mueren 4 personas en México por accidentes viales. México ocupa el 7o lugar a nivel mundial.(2) ";
		posX = 70f; posY+=15f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/ImgEducaLife/Enfermedades.jpg";		
		posX = 0f; posY+=55f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "Graves enfermedades";
		posX = 70f; posY+=10f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "El 65% de las muertes en adultos jóvenes son causadas por enfermedades del corazón, cáncer y derrames cerebrales.(3) ";
		posX = 70f; posY+=15f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/ImgEducaLife/Funerarios.jpg";		
		posX = 0f; posY+=45f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "Gastos funerarios";
		posX = 70f; posY+=10f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "Pago de la suma asegurada contratada en esta cobertura adicional en caso de fallecimiento del asegurado titular. ";
		posX = 70f; posY+=15f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "1. Fuente: Desarrollo Integral de la Familia del Estado de México (DIFEM).";
		posX = 0f; posY+=45f; fontSize = 8f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "2. Fuente: Instituto Mexicano del Transporte (IMT).";
		posX = 0f; posY+=10f; fontSize = 8f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		txtTemp = "3. Fuente: Organización Mundial de la Salud (OMS).";
		posX = 0f; posY+=10f; fontSize = 8f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/Img/Facebook.jpg";		
		posX = 125f; posY+=230f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		ruta = "src/Img/Tweeter.jpg";		
		posX = 140f; posY+=0f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "aseguradora.example";
		posX = 170f; posY+=5f; fontSize = 10f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		posX = 250f; posY-=2f;
		line = new Line(posX,posY,posX,posY+17f,1.25f,colorAzul,LineStyle.getSolid());
		paginaDoc.getElements().add(line);
		
		txtTemp = "800 000 0000";
		posX = 255f; posY+=2f; fontSize = 12f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelveticaBold(),fontSize,TextAlign.LEFT,colorAzul);
		paginaDoc.getElements().add(lblTexto);
		
		posX = 0f; posY+=23f;
		line = new Line(posX,posY,anchoRen,posY,0.75f,colorGris,LineStyle.getSolid());
		paginaDoc.getElements().add(line);
		
		txtTemp = "Los productos y servicios son ofrecidos por Aseguradora Ejemplo, S.A. de C.V. filial de Grupo Ejemplo Inc. ";
		txtTemp += "que operan bajo la marca Aseguradora Ejemplo. Todo lo anterior de acuerdo a las Condiciones Generales ";
		txtTemp += "del seguro contratado";
		posX = 0f; posY+=7f; fontSize = 8f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorGris);
		paginaDoc.getElements().add(lblTexto);
		
		ruta = "src/Img/LogoProtegido.jpg";		
		posX = -18f; posY+=40f;
		imagen = CargaImagen(ruta, posX, posY);
		paginaDoc.getElements().add(imagen);
		
		txtTemp = "Descubriendo la vida juntos";
		posX = 340f; posY+=32f; fontSize = 8f;
		lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
		paginaDoc.getElements().add(lblTexto);
		
	}
	
	private void EducaPag4() {
		paginaDoc = new Page(dimensions);
		alturaPag = paginaDoc.getDimensions().getBody().getHeight(); 
		documento.getPages().add(paginaDoc);
		
		currentX = 0f; currentY = 0f;
				
		ruta = "src/ImgEducaLife/LogoEducaLife.jpg";
		imagen = CargaImagen(ruta,0f,currentY);
		paginaDoc.getElements().add(imagen);
		
		currentY += 80f;	
		
		//Calcula cuantos años le falta a tu hijo entrar a la universidad
		Integer edadUniversidad = 18;
		Integer anosUni = edadUniversidad - datosvi.edadRealMenor;
		
		if (anosUni>0) {
			txtTemp = "Nombre del asegurado: " + datosvi.nombreTitular;
			posX = 0f; posY=40f;fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
			
			String sexo;
			if (datosvi.sexo.equals("M")) {
				sexo = "Masculino";
			} else {
				sexo = "Femenino";
			}
			txtTemp = "Sexo: " + sexo;
			posX = 0f; posY+=30f;fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
			
			txtTemp = "Edad: " + genSubs.FormatoNumInteger("##",datosvi.edadReal);
			posX += 140f; posY+=0f;fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
			
			txtTemp = "Plazo de ahorro: " + genSubs.FormatoNumInteger("##",datosvi.plazoDotal) + " años";
			posX += 140f; posY+=0f;fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
			
			txtTemp = "En " + genSubs.FormatoNumInteger("##",anosUni) + " años,tu hijo " + datosvi.nombreMenor + " de " + genSubs.FormatoNumInteger("##",datosvi.edadRealMenor) + " años de edad,";
			txtTemp += " comenzará a estudiar su carrera universitaria. ¿Y tú, ya comenzaste a ahorrar?";
			posX = 0f; posY=posY + 30f; fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
	
			//Creamos la tabla
			
			anchoTmp.clear();
			anchoTmp.add(40f); anchoTmp.add(70f); anchoTmp.add(70f); anchoTmp.add(70f);
			posX = 0f; posY = 160f;
			tblPresentacion = CreaTabla(posX, posY, 4, anchoTmp, 255f, 600f);
			tblPresentacion.getBorder().setWidth(1f);
			tblPresentacion.getBorder().setColor(colorBlanco);
	
			tblPresentacion.getCellDefault().setAlign(TextAlign.CENTER);
			
			// Agregamos el primer renglon y el color de fondo
			renPresentacion = tblPresentacion.getRows().add(30f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
			renPresentacion.getCellDefault().getBorder().setWidth(1.0F);
			renPresentacion.getCellDefault().setBackgroundColor(colorBlanco);
			renPresentacion.getCellDefault().getBorder().setColor(colorBlanco);
	
			txtTemp = "";
			renPresentacion.getCells().add(txtTemp);
			
			//Agregamos los datos
			txtTemp = "Costos universitarios";
			renPresentacion.getCells().add(txtTemp,3);
	
			renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzulOscuro);
			renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(1).setVAlign(VAlign.CENTER);
			paginaDoc.getElements().add(tblPresentacion);
			
			renPresentacion = tblPresentacion.getRows().add(20f, Font.getHelvetica(), 10f, colorNegro, colorNegro);
			renPresentacion.getCellDefault().getBorder().setWidth(1.0F);
			renPresentacion.getCellDefault().setBackgroundColor(colorBlanco);
			renPresentacion.getCellDefault().getBorder().setColor(colorBlanco);
			txtTemp = "";
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(0).setBackgroundColor(colorBlanco);
			Integer ano1,ano2,ano3;
			ano1 = 2017; ano2 = 2027; ano3 = 2036;
			
			txtTemp = genSubs.FormatoNumInteger("####",ano1);
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(1).setBackgroundColor(colorAzul);
			renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(1).setVAlign(VAlign.CENTER);
			
			txtTemp = genSubs.FormatoNumInteger("####",ano2);
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(2).setBackgroundColor(colorAzul);	
			renPresentacion.getCells().getCell2(2).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(2).setVAlign(VAlign.CENTER);
			
			txtTemp = genSubs.FormatoNumInteger("####",ano3);
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(3).setBackgroundColor(colorAzul);	
			renPresentacion.getCells().getCell2(3).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(3).setVAlign(VAlign.CENTER);
			
			Double importe1,importe2,importe3;
			importe1 = 743890d; importe2 = 1211718d; importe3 = 1790260d;
			RenCostoUniversitario("ITAM",importe1,importe2,importe3);
			
			importe1 = 922643d; importe2 = 1502888d; importe3 = 2220451d;
			RenCostoUniversitario("IBERO",importe1,importe2,importe3);
			
			importe1 = 936370d; importe2 = 1525248d; importe3 = 2253486d;
			RenCostoUniversitario("TEC",importe1,importe2,importe3);
			
			anchoTmp.clear();
			anchoTmp.add(95f); anchoTmp.add(95f);
			posX = 255f; posY = 160f;
			tblPresentacion = CreaTabla(posX, posY, 2, anchoTmp, 195f, 600f);
			tblPresentacion.getBorder().setWidth(1f);
			tblPresentacion.getBorder().setColor(colorBlanco);
	
			tblPresentacion.getCellDefault().setAlign(TextAlign.CENTER);
			
			// Agregamos el primer renglon y el color de fondo
			renPresentacion = tblPresentacion.getRows().add(30f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
			renPresentacion.getCellDefault().getBorder().setWidth(1.0F);
			renPresentacion.getCellDefault().setBackgroundColor(colorBlanco);
			renPresentacion.getCellDefault().getBorder().setColor(colorBlanco);
	
			txtTemp = "Ahorro anual necesario";
			renPresentacion.getCells().add(txtTemp,2);
	
			renPresentacion.getCells().getCell2(0).setBackgroundColor(colorAzulOscuro);
			renPresentacion.getCells().getCell2(0).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(0).setVAlign(VAlign.CENTER);
			paginaDoc.getElements().add(tblPresentacion);
			
			renPresentacion = tblPresentacion.getRows().add(20f, Font.getHelvetica(), 10f, colorBlanco, colorBlanco);
			renPresentacion.getCellDefault().getBorder().setWidth(1.0F);
			renPresentacion.getCellDefault().setBackgroundColor(colorBlanco);
			renPresentacion.getCellDefault().getBorder().setColor(colorBlanco);
			txtTemp = "Sin EducaLife";
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(0).setBackgroundColor(colorVerde1);	
			renPresentacion.getCells().getCell2(0).setTextColor(colorNegro);
			renPresentacion.getCells().getCell2(0).setVAlign(VAlign.CENTER);
		
			
			txtTemp = "Con EducaLife";
			renPresentacion.getCells().add(txtTemp);
			renPresentacion.getCells().getCell2(1).setBackgroundColor(colorVerdeAgua1);	
			renPresentacion.getCells().getCell2(1).setTextColor(colorBlanco);
			renPresentacion.getCells().getCell2(1).setVAlign(VAlign.CENTER);
			
			importe1 = 99458d; importe2 = 45305d;
			RenAhorroNecesario(importe1,importe2);
			
			importe1 = 123358d; importe2 = 83099d;
			RenAhorroNecesario(importe1,importe2);
			
			importe1 = 125193d; importe2 = 84372d;
			RenAhorroNecesario(importe1,importe2);
				
			paginaDoc.getElements().add(tblPresentacion);
	
			txtTemp = "Con EducaLife, dejas a tus beneficiarios con una Suma Asegurada de: " + genSubs.FormatoNumInteger("$###,###",datosvi.sumaBASedu);
			posX = 0f; posY=300f; fontSize = 10f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,colorNegro);
			paginaDoc.getElements().add(lblTexto);
			
			txtTemp = "Este documento sólo constituye una cotización y, por lo tanto, no representa garantía alguna de que la misma ";
			txtTemp+= "será aceptada por Aseguradora Ejemplo, S.A. de C.V.";
			posX = currentX; posY = 650f; fontSize = 8f;
			lblTexto = new Label(txtTemp,posX,posY,anchoRen,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,txtColor);
			paginaDoc.getElements().add(lblTexto);
			
			txtTemp = "Descubriendo la vida juntos";
			posX = currentX; posY = 705f; fontSize = 8f;
			lblTexto = new Label(txtTemp,posX,posY,370f,300f,Font.getHelvetica(),fontSize,TextAlign.LEFT,txtColor);
			paginaDoc.getElements().add(lblTexto);
		}
	}
}
