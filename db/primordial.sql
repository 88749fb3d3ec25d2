-- Salvaguarda Primordial (prm*): planes, estados, edades, primas, recargos por forma de pago y padecimientos.
-- Valores ilustrativos. Sin ORDER BY en el código: el orden de inserción es el orden de las listas.

-- Posición en la lista = índice del plan: 0 sólo mujer, 1 sólo hombre, 4 el plan que fija la pantalla
CREATE TABLE prmPlanes (idPlan INTEGER, Plan TEXT);
INSERT INTO prmPlanes VALUES (0, 'Primordial Mujer'), (1, 'Primordial Hombre'), (2, 'Primordial Individual'),
 (3, 'Primordial Pareja'), (4, 'Primordial Familiar');

-- Los mismos estados que MedicaLife (medica.sql se carga antes), en su orden
CREATE TABLE prmEstados AS SELECT idEstado, Estado FROM gmEstados;

-- Un renglón por plan, en el orden de prmPlanes
CREATE TABLE prmEdades (edadMinNueva INTEGER, edadMaxNueva INTEGER, edadMinRenov INTEGER, edadMaxRenov INTEGER);
INSERT INTO prmEdades VALUES (18, 64, 18, 84), (18, 64, 18, 84), (0, 64, 0, 84), (18, 64, 18, 84), (0, 64, 0, 84);

-- Prima anual por asegurado según la edad (0 a 84); PrimaAdi con el incremento en suma asegurada
CREATE TABLE prmPrimas (Edad INTEGER, Prima REAL, PrimaAdi REAL);
WITH RECURSIVE e(Edad) AS (SELECT 0 UNION ALL SELECT Edad + 1 FROM e WHERE Edad < 84)
INSERT INTO prmPrimas SELECT Edad, round(1400 + 10 * Edad + 1.9 * Edad * Edad, 2),
 round(1.6 * (1400 + 10 * Edad + 1.9 * Edad * Edad), 2) FROM e;

-- Anual primero, en el orden de Datos.lstFormaPago (MixPrimor copia el índice)
CREATE TABLE prmRecargoFP (FormaPago TEXT, RecargoFP REAL, NumPagos INTEGER);
INSERT INTO prmRecargoFP VALUES ('Anual', 0.0, 1), ('Semestral', 0.04, 2), ('Trimestral', 0.06, 4), ('Mensual', 0.08, 12);

-- Padecimientos por posición del plan: los de mujer no van en el plan 1, los de hombre no van en el plan 0
CREATE TABLE prmPadecimientos (idPlan INTEGER, Padecimiento TEXT, SumaPadecimiento INTEGER, SumaAdicional INTEGER,
 PeriodoEspera TEXT);
WITH p(n, Padecimiento, Suma, Espera, Sexo) AS (VALUES
 (1, 'Cáncer (1)', 150000, '90 días', ''),
 (2, 'Infarto agudo al miocardio (1)', 150000, '90 días', ''),
 (3, 'Evento vascular cerebral (1)', 150000, '90 días', ''),
 (4, 'Insuficiencia renal crónica (1)', 100000, '90 días', ''),
 (5, 'Cirugía de revascularización coronaria (2)', 100000, '90 días', ''),
 (6, 'Trasplante de órganos mayores (2)', 150000, '90 días', ''),
 (7, 'Apendicectomía (2)', 20000, '30 días', ''),
 (8, 'Colecistectomía (2)', 25000, '12 meses', ''),
 (9, 'Hernia inguinal o umbilical (2)', 15000, '12 meses', ''),
 (10, 'Fracturas por accidente (1)', 20000, 'Sin periodo', ''),
 (11, 'Histerectomía (2)', 30000, '12 meses', 'F'),
 (12, 'Prostatectomía (2)', 30000, '12 meses', 'M')),
 pl(idPlan) AS (SELECT idPlan FROM prmPlanes)
INSERT INTO prmPadecimientos SELECT idPlan, Padecimiento, Suma, 2 * Suma, Espera FROM pl, p
 WHERE NOT (Sexo = 'F' AND idPlan = 1) AND NOT (Sexo = 'M' AND idPlan = 0) ORDER BY idPlan, n;
