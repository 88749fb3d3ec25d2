-- Vida individual: TotaLife, TempoLife, PerfectLife, Horizonte y EducaLife
CREATE TABLE PlanMoneda (idPlan INTEGER, idMoneda INTEGER);
CREATE TABLE ClaveValores (idPlan INTEGER, idMoneda INTEGER, plazo INTEGER, riesgo INTEGER, fuma TEXT,
 BAS TEXT, IMA TEXT, DI TEXT, TI TEXT, EP TEXT, EG TEXT, PASI TEXT, GPPI TEXT, GPPF TEXT, VG TEXT,
 claveBanda INTEGER, tarifaSH INTEGER);
CREATE TABLE Edades (idPlan INTEGER, plazo INTEGER, idBeneficio TEXT, edadMin INTEGER, edadMax INTEGER, edadCan INTEGER);
CREATE TABLE SumaMinBas (idPlan INTEGER, idMoneda INTEGER, plazo INTEGER, sumaMin INTEGER, recFijo INTEGER);
CREATE TABLE SumaBeneficios (idBeneficio TEXT, idMoneda INTEGER, sumaMin INTEGER, sumaMax INTEGER);
CREATE TABLE Bandas (idPlan INTEGER, idMoneda INTEGER, idBanda INTEGER, sumaInferior INTEGER, sumaSuperior INTEGER);
CREATE TABLE Primas (plan TEXT, edad INTEGER, banda INTEGER, sexo TEXT, fuma TEXT, prima REAL);
CREATE INDEX idxPrimas ON Primas (plan, edad, banda, sexo, fuma);
CREATE TABLE PrimasGF (idMoneda INTEGER, sexo TEXT, fuma TEXT, edad INTEGER, GF REAL);
CREATE TABLE RecargoFormaPago (idPlan INTEGER, idMoneda INTEGER, idFormaPago INTEGER, tasaRecargo REAL);
CREATE TABLE SumaMinEdu (cobertura TEXT, idMoneda INTEGER, sumaMin INTEGER, sumaMax INTEGER, recFijo INTEGER);
CREATE TABLE FacAhorro (plan TEXT, edad INTEGER, sexo TEXT, fuma TEXT, facAhorro REAL);
CREATE TABLE FacRenta (moneda INTEGER, plazo INTEGER, garantia INTEGER, sexo TEXT, fuma TEXT, facRenta REAL);
CREATE TABLE valgar (plan TEXT, edad INTEGER, sexo TEXT, fuma TEXT, rescate REAL, saldado REAL, anosp INTEGER,
 diasp INTEGER, efep REAL);
CREATE INDEX idxValgar ON valgar (plan, edad, sexo, fuma);
CREATE TABLE DesBeneficios (idBeneficio TEXT, desBeneficio TEXT);
CREATE TABLE NombrePruebas (idPrueba TEXT, nombrePrueba TEXT);
CREATE TABLE PaquetePruebas (idPaquete INTEGER, idPrueba TEXT);
CREATE TABLE PaqueteEdadSuma (edadIni INTEGER, edadFin INTEGER, sumaIni INTEGER, sumaFin INTEGER, idPaquete INTEGER);
CREATE TABLE ReqFinanciero (idReqFinanciero INTEGER, nombreReqFinanciero TEXT);
CREATE TABLE SumaReqFinanciero (sumaIni INTEGER, sumaFin INTEGER, idReqFinanciero INTEGER);

-- Vida tradicional: planes 1, 2, 6, 8, 10 y 12


-- EducaLife: planes 20, 21 y 22

INSERT INTO PlanMoneda VALUES (22, 1), (22, 2);

INSERT INTO RecargoFormaPago VALUES (22, 1, 1, 0.0), (22, 1, 2, 0.03), (22, 1, 3, 0.05), (22, 1, 4, 0.07),
 (22, 2, 1, 0.0), (22, 2, 2, 0.03), (22, 2, 3, 0.05), (22, 2, 4, 0.07);

-- Sumas mínimas y máximas por cobertura; recFijo del Titular es el recargo fijo anual
INSERT INTO SumaMinEdu VALUES
 ('Titular', 1, 100000, 0, 600), ('Conyuge', 1, 100000, 0, 0), ('Dotal', 1, 100000, 3000000, 0),
 ('PASI', 1, 100000, 5000000, 0), ('IMA', 1, 100000, 5000000, 0), ('TIBA', 1, 100000, 5000000, 0),
 ('EG', 1, 100000, 1500000, 0), ('GF', 1, 20000, 60000, 0),
 ('Titular', 2, 5000, 0, 40), ('Conyuge', 2, 5000, 0, 0), ('Dotal', 2, 5000, 150000, 0),
 ('PASI', 2, 5000, 250000, 0), ('IMA', 2, 5000, 250000, 0), ('TIBA', 2, 5000, 250000, 0),
 ('EG', 2, 5000, 75000, 0), ('GF', 2, 1000, 3000, 0);

-- Edades de los beneficios del titular (se buscan con el plan 20)
INSERT INTO Edades VALUES (20, 0, 'PASI', 18, 60, 65), (20, 0, 'GPPI', 18, 60, 65), (20, 0, 'GPPF', 18, 70, 100),
 (20, 0, 'IMA', 18, 65, 70), (20, 0, 'TIBA', 18, 65, 70), (20, 0, 'EG', 18, 60, 65);

INSERT INTO DesBeneficios VALUES
 ('Fallecimiento Titular', 'Si el titular fallece durante el plazo del seguro, se paga la suma asegurada a sus beneficiarios.'),
 ('Protección Conyugal', 'Si el cónyuge fallece durante el plazo del seguro, se paga su suma asegurada a los beneficiarios.'),
 ('Dotal a Edad Alcanzada', 'Cuando el hijo(a) llega a la edad elegida con la póliza vigente, se le paga la suma asegurada del dotal.'),
 ('GPPI', 'Si el titular queda en invalidez total y permanente, la compañía paga las primas que faltan del plan.'),
 ('GPPF', 'Si el titular fallece, la compañía paga las primas que faltan y el dotal del hijo(a) sigue vigente.'),
 ('Mini Dotal', 'Pagos del 10% de la suma del dotal cuando el hijo(a) cumple las edades elegidas (5, 11, 14 o 16 años).'),
 ('EduRenovacion1', 'Al terminar el plazo, el titular puede renovar su cobertura por fallecimiento sin pruebas médicas,'),
 ('EduRenovacion2', 'por la misma suma asegurada y con la tarifa que corresponda a su edad alcanzada,'),
 ('EduRenovacion3', 'siempre que lo solicite dentro de los 30 días siguientes al vencimiento.');

-- Auxiliares: mortalidad por mil (edad 0..100), acumulación anticipada al 4% (pesos) y 3% (dólares), monedas
CREATE TEMP TABLE eduQ AS WITH RECURSIVE g(edad, f) AS (SELECT 0, 0.05 UNION ALL SELECT edad + 1, f * 1.095 FROM g
 WHERE edad < 100) SELECT edad, 0.4 + f AS q FROM g;
CREATE TEMP TABLE eduAcc AS WITH RECURSIVE a(n, s1, s2) AS (SELECT 1, 1.04, 1.03 UNION ALL
 SELECT n + 1, (s1 + 1) * 1.04, (s2 + 1) * 1.03 FROM a WHERE n < 25) SELECT * FROM a;
CREATE TEMP TABLE eduMon AS SELECT 1 AS idMoneda, 'P' AS letra, 1.0 AS factor UNION ALL SELECT 2, 'D', 1.05;
CREATE TEMP TABLE eduSF AS SELECT 'M' AS sexo, 'S' AS fuma, 1.0 AS factor UNION ALL SELECT 'M', 'N', 0.85
 UNION ALL SELECT 'F', 'S', 0.9 UNION ALL SELECT 'F', 'N', 0.765;
-- Dotales (plan 20: edad alcanzada 18..25) y minidotales (plan 21: edades 5, 11, 14, 16), por edad del menor
CREATE TEMP TABLE eduDotal AS
 SELECT 20 AS idPlan, m.idMoneda, e.edad AS plazo, 'EDOT' || e.edad || m.letra AS clave FROM eduMon m, eduQ e
  WHERE e.edad BETWEEN 18 AND 25
 UNION ALL SELECT 21, m.idMoneda, e.edad, 'EMIN' || printf('%02d', e.edad) || m.letra FROM eduMon m, eduQ e
  WHERE e.edad IN (5, 11, 14, 16);

-- Claves: plan 20 y 21 por edad alcanzada; plan 22 (titular y cónyuge) por plazo 1..25
INSERT INTO ClaveValores SELECT idPlan, idMoneda, plazo, 0, 'NA', clave, 'NA', 'NA', 'NA', 'NA', 'NA', 'NA', 'NA',
 'NA', clave, 0, 0 FROM eduDotal ORDER BY idPlan, idMoneda, plazo;
INSERT INTO ClaveValores SELECT 22, m.idMoneda, a.n, 0, 'NA', 'ETEM' || printf('%02d', a.n) || m.letra, 'NA', 'NA',
 'NA', 'NA', 'EEG', 'EPASI', 'EGPPI' || printf('%02d', a.n), 'EGPPF' || printf('%02d', a.n),
 'ETEM' || printf('%02d', a.n) || m.letra, 0, 0 FROM eduMon m, eduAcc a ORDER BY m.idMoneda, a.n;

-- Primas por mil: dotal y minidotales por edad del menor (plazo = edad alcanzada - edad), sexo M, fuma S
INSERT INTO Primas SELECT d.clave, x.edad, 0, 'M', 'S',
 round(1000.0 / (CASE d.idMoneda WHEN 1 THEN a.s1 ELSE a.s2 END) * 1.08 + 0.3, 4)
 FROM eduDotal d, eduQ x, eduAcc a WHERE x.edad <= 18 AND a.n = d.plazo - x.edad ORDER BY d.clave, x.edad;
-- Temporal del titular y del cónyuge, por edad de cálculo 18..70 y plazo
INSERT INTO Primas SELECT 'ETEM' || printf('%02d', a.n) || m.letra, x.edad, 0, 'M', 'S',
 round((1.25 * avg(y.q) + 0.3) * m.factor, 4) FROM eduMon m, eduAcc a, eduQ x, eduQ y
 WHERE x.edad BETWEEN 18 AND 70 AND y.edad BETWEEN x.edad AND x.edad + a.n - 1
 GROUP BY m.idMoneda, a.n, x.edad ORDER BY m.idMoneda, a.n, x.edad;
-- PASI y Enfermedades graves, por mil, por edad real, sexo y hábito
INSERT INTO Primas SELECT 'EPASI', x.edad, 0, s.sexo, s.fuma, round((0.3 * x.q + 0.25) * s.factor, 4)
 FROM eduQ x, eduSF s WHERE x.edad BETWEEN 18 AND 70;
INSERT INTO Primas SELECT 'EEG', x.edad, 0, s.sexo, s.fuma, round((0.6 * x.q + 0.4) * s.factor, 4)
 FROM eduQ x, eduSF s WHERE x.edad BETWEEN 18 AND 70;
-- GPPI y GPPF, en por ciento de la prima, por plazo, edad, sexo y hábito
INSERT INTO Primas SELECT 'EGPPI' || printf('%02d', a.n), x.edad, 0, s.sexo, s.fuma,
 round(avg(0.35 * y.q + 0.8) * a.n * 0.05 * s.factor, 4) FROM eduAcc a, eduQ x, eduQ y, eduSF s
 WHERE x.edad BETWEEN 18 AND 70 AND y.edad BETWEEN x.edad AND x.edad + a.n - 1
 GROUP BY a.n, x.edad, s.sexo, s.fuma;
INSERT INTO Primas SELECT 'EGPPF' || printf('%02d', a.n), x.edad, 0, s.sexo, s.fuma,
 round(avg(y.q) * a.n * 0.05 * s.factor, 4) FROM eduAcc a, eduQ x, eduQ y, eduSF s
 WHERE x.edad BETWEEN 18 AND 70 AND y.edad BETWEEN x.edad AND x.edad + a.n - 1
 GROUP BY a.n, x.edad, s.sexo, s.fuma;

-- Valores garantizados por mil, año 1..plazo en orden: dotales y minidotales por edad del menor
INSERT INTO valgar SELECT d.clave, x.edad, 'M', 'S',
 round(1000.0 * (CASE d.idMoneda WHEN 1 THEN t.s1 / a.s1 ELSE t.s2 / a.s2 END) * (0.8 + 0.2 * t.n / a.n), 2),
 round(1000.0 * t.n / a.n, 2), 0, 0, 0 FROM eduDotal d, eduQ x, eduAcc a, eduAcc t
 WHERE x.edad <= 18 AND a.n = d.plazo - x.edad AND t.n <= a.n ORDER BY d.clave, x.edad, t.n;
-- Temporal del titular y del cónyuge (plazos de 10 años o más), por edad de cálculo
INSERT INTO valgar SELECT 'ETEM' || printf('%02d', a.n) || m.letra, x.edad, 'M', 'S',
 round((x.edad - 10) * 0.04 * t.n * (a.n - t.n) / a.n, 2), round((x.edad - 10) * 0.32 * t.n * (a.n - t.n) / a.n, 2),
 t.n * (a.n - t.n) / (2 * a.n), (t.n * 53) % 365, 0 FROM eduMon m, eduAcc a, eduQ x, eduAcc t
 WHERE a.n >= 10 AND x.edad BETWEEN 18 AND 70 AND t.n <= a.n ORDER BY m.idMoneda, a.n, x.edad, t.n;

DROP TABLE eduQ;
DROP TABLE eduAcc;
DROP TABLE eduMon;
DROP TABLE eduSF;
DROP TABLE eduDotal;
