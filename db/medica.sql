-- MedicaLife (gm*): planes, estados y municipios, factores, tarifas, coberturas adicionales y textos.
-- Valores ilustrativos. Sin ORDER BY en el código: el orden de inserción es el orden de las listas.
-- idPlan en las tablas de factores y textos es la posición del plan en gmPlanes (0 a 4; 9 = textos comunes).

-- Orden alfabético con la Ciudad de México en el lugar del Distrito Federal (posición 8, idEstado 9)
CREATE TABLE gmEstados (idEstado INTEGER, Estado TEXT);
INSERT INTO gmEstados VALUES (1, 'Aguascalientes'), (2, 'Baja California'), (3, 'Baja California Sur'),
 (4, 'Campeche'), (5, 'Chiapas'), (6, 'Chihuahua'), (7, 'Coahuila'), (8, 'Colima'), (9, 'Ciudad de México'),
 (10, 'Durango'), (11, 'Estado de México'), (12, 'Guanajuato'), (13, 'Guerrero'), (14, 'Hidalgo'),
 (15, 'Jalisco'), (16, 'Michoacán'), (17, 'Morelos'), (18, 'Nayarit'), (19, 'Nuevo León'), (20, 'Oaxaca'),
 (21, 'Puebla'), (22, 'Querétaro'), (23, 'Quintana Roo'), (24, 'San Luis Potosí'), (25, 'Sinaloa'),
 (26, 'Sonora'), (27, 'Tabasco'), (28, 'Tamaulipas'), (29, 'Tlaxcala'), (30, 'Veracruz'), (31, 'Yucatán'),
 (32, 'Zacatecas');

-- Posición 0 = Internacional (deducible y coaseguro en el extranjero), posición 3 = Básico, idPlan 4 = Práctico
CREATE TABLE gmPlanes (idPlan INTEGER, Plan TEXT);
INSERT INTO gmPlanes VALUES (1, 'Internacional'), (2, 'Plus'), (3, 'Esencial'), (5, 'Básico'), (4, 'Práctico');

-- Sumas en UMAM ascendentes (posición 14 = 7,500; 16 = la inicial) y "Sin límite" (0) al final
CREATE TABLE gmFactoresSuma (SumaAsegurada INTEGER, FacNal REAL, FacExt REAL);
WITH s(n, Suma) AS (VALUES (0, 500), (1, 750), (2, 1000), (3, 1250), (4, 1500), (5, 2000), (6, 2500), (7, 3000),
 (8, 3500), (9, 4000), (10, 4500), (11, 5000), (12, 5500), (13, 6500), (14, 7500), (15, 10000), (16, 15000),
 (17, 20000), (18, 0))
INSERT INTO gmFactoresSuma SELECT Suma, round(0.70 + 0.02 * n, 4), round(0.60 + 0.03 * n, 4) FROM s ORDER BY n;

-- Regiones: 1 zona metropolitana del centro, 2 grandes ciudades, 3 resto del norte y centro, 4 sureste
-- Zona (tarifas en el extranjero): A estados fronterizos del norte, B centro y occidente, C sur y sureste
-- Fronterizo 'S' = municipio de la franja fronteriza norte
CREATE TABLE gmMunicipios (idEstado INTEGER, Municipio TEXT, Region INTEGER, Zona TEXT, Fronterizo TEXT);
INSERT INTO gmMunicipios VALUES (2, 'Tijuana', 2, 'A', 'S'), (2, 'Mexicali', 3, 'A', 'S'), (2, 'Ensenada', 3, 'A', 'N'),
 (6, 'Chihuahua', 3, 'A', 'N'), (6, 'Juárez', 3, 'A', 'S'),
 (7, 'Saltillo', 3, 'A', 'N'), (7, 'Torreón', 3, 'A', 'N'), (7, 'Piedras Negras', 3, 'A', 'S'),
 (11, 'Zona conurbada', 1, 'B', 'N'), (11, 'Resto del estado', 3, 'B', 'N'),
 (15, 'Guadalajara', 2, 'B', 'N'), (15, 'Zapopan', 2, 'B', 'N'), (15, 'Resto del estado', 3, 'B', 'N'),
 (19, 'Monterrey', 2, 'A', 'N'), (19, 'San Pedro Garza García', 2, 'A', 'N'), (19, 'Resto del estado', 3, 'A', 'N'),
 (26, 'Hermosillo', 3, 'A', 'N'), (26, 'Nogales', 3, 'A', 'S'), (26, 'San Luis Río Colorado', 3, 'A', 'S'),
 (28, 'Tampico', 3, 'A', 'N'), (28, 'Nuevo Laredo', 3, 'A', 'S'), (28, 'Reynosa', 3, 'A', 'S'),
 (28, 'Matamoros', 3, 'A', 'S');
INSERT INTO gmMunicipios SELECT idEstado, 'Todos',
 CASE WHEN idEstado = 9 THEN 1 WHEN idEstado IN (21, 22, 23) THEN 2
      WHEN idEstado IN (4, 5, 13, 20, 27, 31) THEN 4 ELSE 3 END,
 CASE WHEN idEstado IN (4, 5, 13, 20, 23, 27, 30, 31) THEN 'C' ELSE 'B' END, 'N'
 FROM gmEstados WHERE idEstado NOT IN (SELECT idEstado FROM gmMunicipios) ORDER BY idEstado;

-- Prima base anual por edad (0 a 100, el renglón es la edad) y región; la región 1 es la más cara
CREATE TABLE gmTarifaNacional (Region INTEGER, Edad INTEGER, Hombre REAL, Mujer REAL);
WITH RECURSIVE e(Edad) AS (SELECT 0 UNION ALL SELECT Edad + 1 FROM e WHERE Edad < 100),
 r(Region) AS (VALUES (1), (2), (3), (4))
INSERT INTO gmTarifaNacional SELECT Region, Edad,
 round((1.12 - 0.06 * Region) * (6500 + 110 * Edad + 1.8 * Edad * Edad + 0.085 * Edad * Edad * Edad), 2),
 round((1.12 - 0.06 * Region) * (6500 + 160 * Edad + 2.4 * Edad * Edad + 0.075 * Edad * Edad * Edad), 2)
 FROM r, e ORDER BY Region, Edad;

-- Prima base en el extranjero (plan Internacional) por edad, región y zona
CREATE TABLE gmTarifaExtranjero (Region INTEGER, Edad INTEGER, HombreZonaA REAL, HombreZonaB REAL, HombreZonaC REAL,
 MujerZonaA REAL, MujerZonaB REAL, MujerZonaC REAL);
INSERT INTO gmTarifaExtranjero SELECT Region, Edad, round(0.40 * Hombre, 2), round(0.33 * Hombre, 2),
 round(0.27 * Hombre, 2), round(0.40 * Mujer, 2), round(0.33 * Mujer, 2), round(0.27 * Mujer, 2)
 FROM gmTarifaNacional ORDER BY Region, Edad;

-- Factor por plan (posición) y región
CREATE TABLE gmFactoresRegion (idPlan INTEGER, Region INTEGER, FactorRegion REAL);
WITH p(idPlan, Factor) AS (VALUES (0, 1.45), (1, 1.20), (2, 1.00), (3, 0.85), (4, 0.72)),
 r(Region) AS (VALUES (1), (2), (3), (4))
INSERT INTO gmFactoresRegion SELECT idPlan, Region, round(Factor * (1.06 - 0.04 * Region), 4) FROM p, r
 ORDER BY idPlan, Region;

-- Deducibles nacionales por producto (0 normal, 1 conversión de póliza de grupo) y plan (posición).
-- DedExtMin/DedExtMax: posiciones en gmFactoresDeducibleExt que ofrece cada deducible del plan Internacional
CREATE TABLE gmFactoresDeducible (Producto INTEGER, idPlan INTEGER, Deducible INTEGER, FactorDeducible REAL,
 DedExtMin INTEGER, DedExtMax INTEGER);
WITH p(idPlan, Base) AS (VALUES (0, 10000), (1, 10000), (2, 15000), (3, 20000), (4, 25000)),
 n(Nivel, Multiplo, Factor) AS (VALUES (0, 1.0, 1.18), (1, 1.5, 1.08), (2, 2.0, 1.00), (3, 3.0, 0.88),
 (4, 5.0, 0.74), (5, 7.5, 0.64)),
 pr(Producto) AS (VALUES (0), (1))
INSERT INTO gmFactoresDeducible SELECT Producto, idPlan, CAST(Base * Multiplo AS INTEGER),
 round(Factor * (1 - 0.05 * Producto), 4),
 CASE WHEN idPlan = 0 THEN min(Nivel, 2) ELSE 0 END, CASE WHEN idPlan = 0 THEN min(Nivel, 2) + 2 ELSE 0 END
 FROM pr, p, n ORDER BY Producto, idPlan, Nivel;

-- Deducibles en el extranjero (dólares), en el orden que usan DedExtMin/DedExtMax
CREATE TABLE gmFactoresDeducibleExt (Deducible INTEGER, FactorDeducibleExt REAL);
WITH RECURSIVE d(n, Deducible) AS (SELECT 0, 500 UNION ALL
 SELECT n + 1, CASE n WHEN 0 THEN 1000 WHEN 1 THEN 2500 WHEN 2 THEN 5000 ELSE 10000 END FROM d WHERE n < 4)
INSERT INTO gmFactoresDeducibleExt SELECT Deducible, round(1.15 - 0.14 * n, 4) FROM d ORDER BY n;

-- Coaseguros: CoasMin 10 (venta nueva, renovación del año de venta actual y plan Internacional),
-- CoasMin 0 (renovación de pólizas vendidas antes)
CREATE TABLE gmFactoresCoasNal (CoasMin INTEGER, Coaseguro REAL, FactorCoasNal REAL);
WITH c(CoasMin, Coaseguro) AS (VALUES (10, 0.1), (10, 0.15), (10, 0.2), (10, 0.25),
 (0, 0.0), (0, 0.05), (0, 0.1), (0, 0.15), (0, 0.2))
INSERT INTO gmFactoresCoasNal SELECT CoasMin, Coaseguro, round(1.10 - Coaseguro, 4) FROM c;

-- Topes de coaseguro (pesos) por nivel hospitalario: idTope 1 venta nueva, 2 renovación; 0 = sin tope
CREATE TABLE gmTopeCoaseguro (Coaseguro REAL, idTope INTEGER, Nivel0 INTEGER, Nivel1 INTEGER, Nivel2 INTEGER,
 Nivel3 INTEGER);
WITH t(idTope) AS (VALUES (1), (2))
INSERT INTO gmTopeCoaseguro SELECT DISTINCT Coaseguro, idTope,
 CAST(30000 + 200000 * Coaseguro + 5000 * (idTope - 1) AS INTEGER),
 CAST(60000 + 400000 * Coaseguro + 10000 * (idTope - 1) AS INTEGER),
 CASE WHEN Coaseguro >= 0.2 THEN 0 ELSE CAST(120000 + 400000 * Coaseguro AS INTEGER) END,
 CASE WHEN Coaseguro >= 0.2 THEN 0 ELSE 250000 END
 FROM gmFactoresCoasNal, t ORDER BY idTope, Coaseguro;

-- Incremento al tabulador de honorarios: el renglón 0 es sin incremento
CREATE TABLE gmIncrementoTabulador (IncTabulador REAL, FacIncTabulador REAL);
WITH RECURSIVE i(n) AS (SELECT 0 UNION ALL SELECT n + 1 FROM i WHERE n < 3)
INSERT INTO gmIncrementoTabulador SELECT round(0.1 * n, 2), round(1 + 0.045 * n, 4) FROM i ORDER BY n;

-- Sumas de las coberturas adicionales (el código agrega al final "Excluida")
CREATE TABLE gmSumaMA (SumaMA INTEGER);
INSERT INTO gmSumaMA VALUES (100000), (250000), (500000), (1000000);
CREATE TABLE gmSumaUG (SumaUG INTEGER);
INSERT INTO gmSumaUG VALUES (25000), (50000), (100000);
CREATE TABLE gmSumaRD (SumaRD INTEGER);
INSERT INTO gmSumaRD VALUES (500), (1000), (1500), (2000);

-- Renta diaria: prima anual por peso de renta diaria, por rango quinquenal de edad
CREATE TABLE gmTarifaRentaDiaria (EdadIni INTEGER, EdadFin INTEGER, TarRentaHombres REAL, TarRentaMujeres REAL);
WITH RECURSIVE e(EdadIni) AS (SELECT 0 UNION ALL SELECT EdadIni + 5 FROM e WHERE EdadIni < 65)
INSERT INTO gmTarifaRentaDiaria SELECT EdadIni, EdadIni + 4, round(0.18 + 0.012 * EdadIni, 4),
 round(0.20 + 0.011 * EdadIni, 4) FROM e;

-- Últimos gastos: prima al millar por rango quinquenal de edad
CREATE TABLE gmTarifaUltimosGastos (EdadIni INTEGER, EdadFin INTEGER, TarUltimosGastos REAL);
WITH RECURSIVE e(EdadIni) AS (SELECT 0 UNION ALL SELECT EdadIni + 5 FROM e WHERE EdadIni < 65)
INSERT INTO gmTarifaUltimosGastos SELECT EdadIni, EdadIni + 4, round(0.9 + 0.004 * EdadIni * EdadIni, 4) FROM e;

-- Incremento en suma asegurada: fracción de la prima básica por zona
CREATE TABLE gmTarifaIncrementoSuma (Zona TEXT, TarIncSumaNal REAL, TarIncSumaExt REAL);
INSERT INTO gmTarifaIncrementoSuma VALUES ('A', 0.06, 0.09), ('B', 0.05, 0.08), ('C', 0.04, 0.07);

-- Tarifas fijas por asegurado (pesos), fracciones de la prima básica, valor de la UMA mensual y derecho de póliza
CREATE TABLE gmOtrasTarifas (AsistenciaViajes REAL, EnfCatExtranjero REAL, TarEmExtA REAL, TarEmExtB REAL,
 TarEmExtC REAL, TarEstExtA REAL, TarEstExtB REAL, TarEstExtC REAL, TarFranjaFronteriza REAL, ReduccionDedAcc REAL,
 TarVision REAL, TarMuerteAcc REAL, TarConvInstitucional REAL, TarConvColectivo REAL, TarPG REAL, valorUMA REAL,
 derPol REAL, MaxDerPol INTEGER, SumaMinIncSuma INTEGER);
INSERT INTO gmOtrasTarifas VALUES (320, 1150, 980, 820, 690, 2450, 2050, 1700, 0.08, 780, 560, 1.15, 0.05, 0.07,
 0.06, 3300.53, 450, 3, 5000);

-- MetDental (incluido) y MetDental Plus (adicional), por asegurado
CREATE TABLE gmMetDental (TarMetDental REAL, TarMetDentalPlus REAL);
INSERT INTO gmMetDental VALUES (420, 1380);

-- Anual primero, en el orden de Datos.lstFormaPago y de prmRecargoFP
CREATE TABLE gmRecargoFP (FormaPago TEXT, RecargoFP REAL, NumPagos INTEGER);
INSERT INTO gmRecargoFP VALUES ('Anual', 0.0, 1), ('Semestral', 0.04, 2), ('Trimestral', 0.06, 4), ('Mensual', 0.08, 12);

-- Edades máximas de aceptación (básica en venta nueva) y de las coberturas adicionales
CREATE TABLE gmEdadMaxima (edadMaxBasico INTEGER, edadMaxAccidentes INTEGER, edadMaxRD INTEGER, edadMaxUG INTEGER);
INSERT INTO gmEdadMaxima VALUES (69, 69, 64, 69);

-- Textos del PDF: por plan (posición) idTexto 1 hospitales, 2 honorarios, 3 honorarios con Protección garantizada;
-- idPlan 9: textos comunes de la cobertura básica (11, 18, 20) y de las coberturas adicionales
CREATE TABLE gmDesCoberturas (idPlan INTEGER, idTexto INTEGER, Titulo TEXT, Descripcion TEXT);
WITH p(idPlan, Nivel, Tabulador) AS (VALUES (0, 'Internacional', 'E'), (1, 'Plus', 'D'), (2, 'Esencial', 'C'),
 (3, 'Básico', 'B'), (4, 'Práctico', 'A'))
INSERT INTO gmDesCoberturas SELECT idPlan, 1, 'Red hospitalaria: ', 'Hospitales del nivel ' || Nivel ||
 ' y de los niveles inferiores, con pago directo en la red de hospitales en convenio.' FROM p
UNION ALL SELECT idPlan, 2, 'Honorarios médicos: ', 'Pago de honorarios de médicos y cirujanos conforme al tabulador ' ||
 Tabulador || '; pago directo con los médicos en convenio.' FROM p
UNION ALL SELECT idPlan, 3, 'Honorarios médicos: ', 'Pago de honorarios conforme al tabulador ' || Tabulador ||
 ', con las condiciones de la póliza de grupo que se conserva por Protección garantizada.' FROM p
ORDER BY 1, 2;
INSERT INTO gmDesCoberturas VALUES
 (9, 1, 'MetDental Plus: ', 'Amplía el servicio dental incluido con endodoncias, coronas y ortodoncia con copago preferente.'),
 (9, 2, 'Visión: ', 'Examen de la vista anual y reembolso de anteojos o lentes de contacto hasta el límite de la póliza.'),
 (9, 4, 'Emergencia en el extranjero: ', 'Atención de emergencias médicas durante viajes fuera del país, sin deducible y con suma de 50,000 dólares.'),
 (9, 5, 'Enfermedades catastróficas en el extranjero: ', 'Tratamiento en el extranjero de cáncer, trasplantes y cirugía cardiaca en hospitales en convenio.'),
 (9, 6, 'Últimos gastos: ', 'Pago de la suma contratada a los beneficiarios por el fallecimiento del asegurado.'),
 (9, 7, 'Muerte accidental: ', 'Pago de la suma contratada si el asegurado fallece a causa de un accidente.'),
 (9, 8, 'Renta diaria por hospitalización: ', 'Pago de la renta diaria contratada por cada día de hospitalización, hasta 365 días.'),
 (9, 9, 'Franja fronteriza: ', 'Atención en hospitales en convenio de la franja fronteriza de los Estados Unidos.'),
 (9, 10, 'Reducción de deducible por accidente: ', 'Sin deducible en los gastos de un accidente cubierto atendido en las primeras 24 horas.'),
 (9, 11, 'Asistencia en viajes: ', 'Asistencia médica y de viaje durante la estancia en el extranjero.'),
 (9, 12, 'Incremento al tabulador: ', 'Aumenta el tabulador de honorarios médicos en el porcentaje contratado.'),
 (9, 13, 'Protección garantizada: ', 'Conserva la cobertura de la póliza de grupo sin nuevos periodos de espera.'),
 (9, 14, 'Estudiantes en el extranjero: ', 'Cobertura de gastos médicos para hijos que estudian fuera del país.'),
 (9, 15, 'Incremento en suma asegurada: ', 'Aumenta la suma asegurada en caso de padecimientos graves.'),
 (9, 16, 'Conversión por Protección Garantizada: ', 'Reconoce la antigüedad de la póliza de grupo de la que proviene el asegurado.'),
 (9, 17, 'Conversión por Endoso Colectivo: ', 'Reconoce la antigüedad del endoso colectivo del que proviene el asegurado.'),
 (9, 18, 'MetDental: ', 'Servicio dental incluido: limpieza, consulta y radiografías en la red dental.'),
 (9, 20, 'Tope de coaseguro: ', '');
