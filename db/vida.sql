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
-- Edad equivalente de vidas conjuntas: renglón = edad 18..60, columnas e18..e60 (se leen por posición 2..44)
CREATE TABLE tblEdadEquiv (edad INTEGER, e18 INTEGER, e19 INTEGER, e20 INTEGER, e21 INTEGER, e22 INTEGER, e23 INTEGER,
 e24 INTEGER, e25 INTEGER, e26 INTEGER, e27 INTEGER, e28 INTEGER, e29 INTEGER, e30 INTEGER, e31 INTEGER, e32 INTEGER,
 e33 INTEGER, e34 INTEGER, e35 INTEGER, e36 INTEGER, e37 INTEGER, e38 INTEGER, e39 INTEGER, e40 INTEGER, e41 INTEGER,
 e42 INTEGER, e43 INTEGER, e44 INTEGER, e45 INTEGER, e46 INTEGER, e47 INTEGER, e48 INTEGER, e49 INTEGER, e50 INTEGER,
 e51 INTEGER, e52 INTEGER, e53 INTEGER, e54 INTEGER, e55 INTEGER, e56 INTEGER, e57 INTEGER, e58 INTEGER, e59 INTEGER,
 e60 INTEGER);

-- Monedas de cada plan; la primera es la que se propone
INSERT INTO PlanMoneda VALUES (1, 1), (1, 2), (2, 2), (2, 1), (2, 5), (6, 1), (6, 2), (8, 1), (8, 2),
 (10, 2), (10, 1), (12, 2), (12, 1), (12, 5);

-- Claves de tarifa y de valores garantizados por plan, moneda y plazo (100 = vitalicio; 50 a 65 = a esa edad).
-- Grandes Sumas (6) y Preferente (8): un renglón por hábito (S/N), tarifa por sexo y hábito, con bandas de suma.
INSERT INTO ClaveValores
WITH pl(idPlan, orden, plazo, pre) AS (VALUES (1, 1, 1, 'TL'), (1, 2, 5, 'TL'), (1, 3, 10, 'TL'), (1, 4, 20, 'TL'),
  (1, 5, 65, 'TL'), (2, 1, 10, 'TOT'), (2, 2, 20, 'TOT'), (2, 3, 65, 'TOT'), (2, 4, 100, 'TOT'), (6, 1, 10, 'GS'),
  (6, 2, 20, 'GS'), (8, 1, 10, 'PR'), (8, 2, 20, 'PR'), (10, 1, 10, 'PF'), (10, 2, 15, 'PF'), (10, 3, 20, 'PF'),
  (10, 4, 5, 'PF'), (10, 5, 65, 'PF'), (12, 1, 65, 'HZ'), (12, 2, 60, 'HZ'), (12, 3, 55, 'HZ'), (12, 4, 50, 'HZ')),
 fu(fuma) AS (VALUES ('NA'), ('S'), ('N')),
 cl AS (SELECT pm.rowid AS r, pm.idPlan, pm.idMoneda, pl.orden, pl.plazo, fu.fuma,
   pl.pre || CASE pl.plazo WHEN 100 THEN 'VI' ELSE printf('%02d', pl.plazo) END
   || replace(fu.fuma, 'NA', '') || substr('PD  C', pm.idMoneda, 1) AS bas
  FROM PlanMoneda pm JOIN pl ON pl.idPlan = pm.idPlan JOIN fu ON (fu.fuma = 'NA') = (pm.idPlan NOT IN (6, 8)))
SELECT idPlan, idMoneda, plazo, 0, fuma, bas, CASE idPlan WHEN 2 THEN 'IMATOT' ELSE 'NA' END,
 CASE idPlan WHEN 2 THEN 'DITOT' ELSE 'NA' END, CASE idPlan WHEN 2 THEN 'TITOT' ELSE 'NA' END, 'EPVI', 'EGVI',
 'PASIVI', 'NA', 'NA', CASE WHEN idPlan = 1 AND plazo = 1 THEN 'NA' ELSE 'V' || bas END, idPlan IN (6, 8), idPlan IN (6, 8)
FROM cl ORDER BY r, orden, fuma DESC;

-- Edades de aceptación (mínima, máxima) y de cancelación por plan y beneficio
INSERT INTO Edades VALUES (1, 0, 'BAS', 18, 65, 70), (2, 0, 'BAS', 0, 70, 100), (6, 0, 'BAS', 18, 65, 85),
 (8, 0, 'BAS', 18, 65, 85), (10, 0, 'BAS', 0, 65, 85), (12, 0, 'BAS', 18, 60, 65);
INSERT INTO Edades
WITH pl(idPlan) AS (VALUES (1), (2), (6), (8), (10), (12)),
 be(idBeneficio, edadMin, edadMax, edadCan) AS (VALUES ('EP', 15, 55, 65), ('PASI', 18, 55, 65), ('ACC', 18, 60, 70),
  ('EG', 18, 55, 65), ('GF', 0, 65, 80))
SELECT idPlan, 0, idBeneficio, edadMin, edadMax, edadCan FROM pl CROSS JOIN be;

-- Suma mínima y recargo fijo por plan y moneda (PerfectLife a 5 años tiene su propia suma mínima, después)
INSERT INTO SumaMinBas VALUES (1, 1, 0, 300000, 650), (1, 2, 0, 15000, 35), (2, 2, 0, 10000, 35), (2, 1, 0, 200000, 650),
 (2, 5, 0, 200000, 650), (6, 1, 0, 5000000, 650), (6, 2, 0, 250000, 35), (8, 1, 0, 1500000, 650), (8, 2, 0, 75000, 35),
 (10, 2, 0, 10000, 35), (10, 1, 0, 150000, 650), (12, 2, 0, 10000, 35), (12, 1, 0, 150000, 650),
 (12, 5, 0, 150000, 650), (10, 2, 5, 25000, 35), (10, 1, 5, 500000, 650);

-- Suma mínima y máxima de los beneficios adicionales (sumaMax 0 = sin tope)
INSERT INTO SumaBeneficios VALUES ('PASI', 1, 100000, 10000000), ('PASI', 2, 5000, 500000), ('PASI', 5, 100000, 10000000),
 ('ACC', 1, 100000, 10000000), ('ACC', 2, 5000, 500000), ('ACC', 5, 100000, 10000000),
 ('EG', 1, 100000, 2000000), ('EG', 2, 5000, 100000), ('EG', 5, 100000, 2000000),
 ('GF', 1, 20000, 100000), ('GF', 2, 1000, 5000), ('GF', 5, 20000, 100000);

-- Bandas de suma asegurada de Grandes Sumas y Preferente (sumaSuperior 0 = sin límite)
INSERT INTO Bandas VALUES (6, 1, 1, 5000000, 9999999), (6, 1, 2, 10000000, 19999999), (6, 1, 3, 20000000, 0),
 (6, 2, 1, 250000, 499999), (6, 2, 2, 500000, 999999), (6, 2, 3, 1000000, 0),
 (8, 1, 1, 1500000, 2999999), (8, 1, 2, 3000000, 4999999), (8, 1, 3, 5000000, 0),
 (8, 2, 1, 75000, 149999), (8, 2, 2, 150000, 249999), (8, 2, 3, 250000, 0);

-- Recargo por forma de pago: 1 Anual, 2 Semestral, 3 Trimestral, 4 Mensual
INSERT INTO RecargoFormaPago
WITH fp(idFormaPago, tasa) AS (VALUES (1, 0.0), (2, 0.035), (3, 0.055), (4, 0.075))
SELECT idPlan, idMoneda, idFormaPago, tasa FROM PlanMoneda CROSS JOIN fp WHERE idPlan IN (1, 2, 6, 8, 10, 12);

-- Tarifas básicas al millar. Mortalidad q(z) = 0.0005 + 0.00003 e^(0.09 z); interés 6% pesos, 4% dólares,
-- 7.5% pesos crecientes (que además parten del 70%). Temporal: 1.25 q a mitad del plazo; TotaLife: seguro de vida
-- entera v^(0.9 (88 - z)) entre la anualidad de pago; PerfectLife y Horizonte: dotal al plazo.
INSERT INTO Primas
WITH RECURSIVE ed(x) AS (SELECT 0 UNION ALL SELECT x + 1 FROM ed WHERE x < 70),
 sf(sexo, fuma) AS (VALUES ('M', 'S'), ('M', 'N'), ('F', 'S'), ('F', 'N')),
 bd(b) AS (VALUES (0), (1), (2), (3)),
 cl AS (SELECT cv.BAS AS clave, cv.idPlan AS p, cv.plazo AS n, cv.fuma AS cf, cv.claveBanda AS cb, cv.tarifaSH AS sh,
   1.0 / (1 + CASE cv.idMoneda WHEN 2 THEN 0.04 WHEN 5 THEN 0.075 ELSE 0.06 END) AS v,
   CASE cv.idMoneda WHEN 5 THEN 0.7 ELSE 1.0 END AS fm, e.edadMin AS emin
  FROM ClaveValores cv JOIN Edades e ON e.idPlan = cv.idPlan AND e.idBeneficio = 'BAS'
  WHERE cv.idPlan IN (1, 2, 6, 8, 10, 12)),
 ca AS (SELECT clave, p, x, b, sexo, fuma, v, fm * CASE b WHEN 2 THEN 0.93 WHEN 3 THEN 0.88 ELSE 1 END
   * CASE p WHEN 8 THEN 0.9 ELSE 1 END AS f, x - 3 * (sexo = 'F') - 2 * (fuma = 'N') AS y,
   CASE WHEN n >= 50 THEN n - x ELSE n END AS nn, CASE n WHEN 100 THEN 100 - x WHEN 65 THEN 65 - x ELSE n END AS m
  FROM cl JOIN ed ON x >= emin JOIN sf ON CASE sh WHEN 1 THEN fuma = cf ELSE sexo = 'M' AND fuma = 'S' END
   JOIN bd ON (b > 0) = (cb = 1))
SELECT clave, x, b, sexo, fuma, round(f * CASE
  WHEN p = 2 THEN 1150 * pow(v, max(1, 0.9 * (88 - y))) * (1 - v) / (1 - pow(v, m)) + 0.8
  WHEN p IN (10, 12) THEN 1080 * (pow(v, nn) + 0.5 * nn * (0.0005 + 0.00003 * exp(0.09 * (y + nn / 2.0))))
   * (1 - v) / (1 - pow(v, nn)) + 0.8
  ELSE 1250 * (0.0005 + 0.00003 * exp(0.09 * (y + nn / 2.0))) + 0.4 END, 4)
FROM ca WHERE nn > 0 AND m > 0;

-- Tarifas de beneficios adicionales por edad real, sexo y hábito: (a + b x + c e^(d x)) por factor mujer y fumador.
-- EP en porcentaje de la prima; los demás al millar.
INSERT INTO Primas
WITH RECURSIVE ed(x) AS (SELECT 0 UNION ALL SELECT x + 1 FROM ed WHERE x < 99),
 sf(sexo, fuma) AS (VALUES ('M', 'S'), ('M', 'N'), ('F', 'S'), ('F', 'N')),
 be(clave, a, b, c, d, fF, fS) AS (VALUES ('EPVI', 1.0, 0.04, 0, 0, 1.1, 1.15), ('PASIVI', 0.2, 0, 0.01, 0.07, 1.1, 1.2),
  ('EGVI', 0.3, 0, 0.02, 0.075, 0.95, 1.4), ('IMATOT', 0.85, 0.002, 0, 0, 1, 1), ('DITOT', 1.35, 0.003, 0, 0, 1, 1),
  ('TITOT', 1.8, 0.004, 0, 0, 1, 1))
SELECT clave, x, 0, sexo, fuma, round((a + b * x + c * exp(d * x)) * CASE sexo WHEN 'F' THEN fF ELSE 1 END
 * CASE fuma WHEN 'S' THEN fS ELSE 1 END, 4)
FROM be CROSS JOIN ed CROSS JOIN sf;

-- Gastos funerarios al millar, edades 0 a 79
INSERT INTO PrimasGF
WITH RECURSIVE ed(x) AS (SELECT 0 UNION ALL SELECT x + 1 FROM ed WHERE x < 79),
 sf(sexo, fuma) AS (VALUES ('M', 'S'), ('M', 'N'), ('F', 'S'), ('F', 'N')),
 mo(idMoneda) AS (VALUES (1), (2), (5))
SELECT idMoneda, sexo, fuma, x, round((0.8 + 0.02 * exp(0.07 * x)) * CASE sexo WHEN 'F' THEN 0.85 ELSE 1 END
 * CASE fuma WHEN 'N' THEN 0.9 ELSE 1 END, 4)
FROM mo CROSS JOIN sf CROSS JOIN ed;

-- Porcentaje de la prima básica de Horizonte que va al ahorro
INSERT INTO FacAhorro
WITH RECURSIVE ed(x) AS (SELECT 18 UNION ALL SELECT x + 1 FROM ed WHERE x < 60),
 sf(sexo, fuma) AS (VALUES ('M', 'S'), ('M', 'N'), ('F', 'S'), ('F', 'N'))
SELECT BAS, x, sf.sexo, sf.fuma, round(88 - 0.45 * (x - 18) + 1.5 * (sf.sexo = 'F') - 2 * (sf.fuma = 'S'), 2)
FROM ClaveValores CROSS JOIN ed CROSS JOIN sf WHERE idPlan = 12 AND x < plazo;

-- Renta mensual al millar de la suma al retiro (plazo = edad de retiro), vitalicia o con años garantizados
INSERT INTO FacRenta
WITH mo(moneda, v) AS (VALUES (1, 1 / 1.06), (2, 1 / 1.04), (5, 1 / 1.075)),
 pz(plazo) AS (VALUES (50), (55), (60), (65)),
 ga(garantia) AS (VALUES (0), (10), (15), (20), (30)),
 sf(sexo, fuma) AS (VALUES ('M', 'S'), ('M', 'N'), ('F', 'S'), ('F', 'N'))
SELECT moneda, plazo, garantia, sexo, fuma, round(1000 * (1 - v) / (1 - pow(v, 0.9 * (88 - plazo + 3 * (sexo = 'F')
 - 2 * (fuma = 'S')))) / 12 * (1 - 0.0025 * garantia), 4)
FROM mo CROSS JOIN pz CROSS JOIN ga CROSS JOIN sf;

-- Valores garantizados al millar, un renglón por año de 1 a n en orden (la proyección dura tantos años como renglones).
-- TotaLife: reserva de vida entera; PerfectLife y Horizonte: reserva del dotal; TempoLife: sin valores.
-- Prorrogado: años y días de seguro temporal que compra el rescate.
INSERT INTO valgar
WITH RECURSIVE ed(x) AS (SELECT 0 UNION ALL SELECT x + 1 FROM ed WHERE x < 70),
 an(t) AS (SELECT 1 UNION ALL SELECT t + 1 FROM an WHERE t < 100),
 sf(sexo, fuma) AS (VALUES ('M', 'S'), ('M', 'N'), ('F', 'S'), ('F', 'N')),
 cl AS (SELECT DISTINCT cv.VG AS clave, cv.idPlan AS p, cv.plazo AS n, cv.fuma AS cf, cv.tarifaSH AS sh,
   1.0 / (1 + CASE cv.idMoneda WHEN 2 THEN 0.04 WHEN 5 THEN 0.075 ELSE 0.06 END) AS v, e.edadMin AS emin
  FROM ClaveValores cv JOIN Edades e ON e.idPlan = cv.idPlan AND e.idBeneficio = 'BAS'
  WHERE cv.idPlan IN (1, 2, 6, 8, 10, 12) AND cv.VG <> 'NA'),
 ca AS (SELECT clave, p, x, sexo, fuma, v, x - 3 * (sexo = 'F') - 2 * (fuma = 'N') AS y,
   CASE WHEN p = 2 THEN 100 - x WHEN n >= 50 THEN n - x ELSE n END AS nn,
   CASE n WHEN 100 THEN 100 - x WHEN 65 THEN 65 - x ELSE n END AS m
  FROM cl JOIN ed ON x >= emin JOIN sf ON CASE sh WHEN 1 THEN fuma = cf ELSE sexo = 'M' AND fuma = 'S' END),
 re AS (SELECT clave, x, sexo, fuma, t, nn, 0.0005 + 0.00003 * exp(0.09 * (y + t)) AS q,
   CASE WHEN p = 2 THEN pow(v, max(1, 0.9 * (88 - y - t)))
    - pow(v, max(1, 0.9 * (88 - y))) * (1 - pow(v, max(m - t, 0))) / (1 - pow(v, m))
   WHEN p IN (10, 12) THEN pow(v, nn - t) - pow(v, nn) * (1 - pow(v, nn - t)) / (1 - pow(v, nn))
   ELSE 0 END AS vr,
   CASE WHEN p = 2 THEN pow(v, max(1, 0.9 * (88 - y - t))) ELSE pow(v, nn - t) END AS a
  FROM ca JOIN an ON t <= nn WHERE m > 0),
 vg AS (SELECT clave, x, sexo, fuma, t, nn, q, a,
   CASE WHEN t < 2 THEN 0 ELSE round(1000 * max(vr, 0) * min(1, 0.75 + 0.025 * t), 2) END AS rescate
  FROM re),
 pr AS (SELECT *, min(rescate / (1250 * q), nn - t) AS k FROM vg)
SELECT clave, x, sexo, fuma, rescate, CASE WHEN rescate = 0 THEN 0 ELSE min(1000, round(rescate / a, 2)) END,
 CAST(k AS INTEGER), CAST((k - CAST(k AS INTEGER)) * 365 AS INTEGER), 0
FROM pr ORDER BY clave, x, sexo, fuma, t;

-- Edad equivalente de dos vidas (Gompertz, c = 1.1): la mayor más ln(1 + 1.1^-diferencia) / ln(1.1)
INSERT INTO tblEdadEquiv
WITH RECURSIVE ed(x) AS (SELECT 18 UNION ALL SELECT x + 1 FROM ed WHERE x < 60),
 ee AS (SELECT a.x AS x, b.x AS y, CAST(round(max(a.x, b.x) + ln(1 + pow(1.1, -abs(a.x - b.x))) / ln(1.1)) AS INTEGER) AS eq
  FROM ed a CROSS JOIN ed b)
SELECT x, MAX(eq) FILTER (WHERE y=18), MAX(eq) FILTER (WHERE y=19), MAX(eq) FILTER (WHERE y=20),
 MAX(eq) FILTER (WHERE y=21), MAX(eq) FILTER (WHERE y=22), MAX(eq) FILTER (WHERE y=23), MAX(eq) FILTER (WHERE y=24),
 MAX(eq) FILTER (WHERE y=25), MAX(eq) FILTER (WHERE y=26), MAX(eq) FILTER (WHERE y=27), MAX(eq) FILTER (WHERE y=28),
 MAX(eq) FILTER (WHERE y=29), MAX(eq) FILTER (WHERE y=30), MAX(eq) FILTER (WHERE y=31), MAX(eq) FILTER (WHERE y=32),
 MAX(eq) FILTER (WHERE y=33), MAX(eq) FILTER (WHERE y=34), MAX(eq) FILTER (WHERE y=35), MAX(eq) FILTER (WHERE y=36),
 MAX(eq) FILTER (WHERE y=37), MAX(eq) FILTER (WHERE y=38), MAX(eq) FILTER (WHERE y=39), MAX(eq) FILTER (WHERE y=40),
 MAX(eq) FILTER (WHERE y=41), MAX(eq) FILTER (WHERE y=42), MAX(eq) FILTER (WHERE y=43), MAX(eq) FILTER (WHERE y=44),
 MAX(eq) FILTER (WHERE y=45), MAX(eq) FILTER (WHERE y=46), MAX(eq) FILTER (WHERE y=47), MAX(eq) FILTER (WHERE y=48),
 MAX(eq) FILTER (WHERE y=49), MAX(eq) FILTER (WHERE y=50), MAX(eq) FILTER (WHERE y=51), MAX(eq) FILTER (WHERE y=52),
 MAX(eq) FILTER (WHERE y=53), MAX(eq) FILTER (WHERE y=54), MAX(eq) FILTER (WHERE y=55), MAX(eq) FILTER (WHERE y=56),
 MAX(eq) FILTER (WHERE y=57), MAX(eq) FILTER (WHERE y=58), MAX(eq) FILTER (WHERE y=59), MAX(eq) FILTER (WHERE y=60)
FROM ee GROUP BY x ORDER BY x;

-- Descripción de los beneficios en la cotización
INSERT INTO DesBeneficios VALUES
 ('EP', 'Exención del pago de primas: si el asegurado queda en invalidez total y permanente, la compañía paga las primas restantes.'),
 ('PASI', 'Pago anticipado de la suma asegurada básica en caso de invalidez total y permanente.'),
 ('IMA', 'Indemnización adicional igual a la suma asegurada si el fallecimiento es a consecuencia de un accidente.'),
 ('DI', 'Doble indemnización: pago adicional por muerte accidental y por pérdidas orgánicas a causa de un accidente.'),
 ('TI', 'Triple indemnización: pagos adicionales por muerte accidental, muerte colectiva y pérdidas orgánicas.'),
 ('EG', 'Pago de la suma asegurada al diagnóstico de cáncer, infarto, enfermedad cerebrovascular u otras graves enfermedades.'),
 ('GF', 'Pago inmediato para cubrir los gastos funerarios del asegurado.'),
 ('ET', 'Anticipo de la suma asegurada básica al diagnóstico de una enfermedad terminal.');

-- Requisitos médicos por paquete, y paquete por edad y suma asegurada en pesos (sumaFin 0 = sin límite)
INSERT INTO NombrePruebas VALUES ('EMG', 'Examen médico general'), ('ORI', 'Examen general de orina'),
 ('SAN', 'Perfil sanguíneo'), ('VIH', 'Prueba de VIH'), ('ECG', 'Electrocardiograma en reposo'),
 ('RXT', 'Radiografía de tórax'), ('PEF', 'Prueba de esfuerzo');
INSERT INTO PaquetePruebas VALUES (2, 'EMG'), (2, 'ORI'), (3, 'EMG'), (3, 'ORI'), (3, 'SAN'), (3, 'VIH'),
 (4, 'EMG'), (4, 'ORI'), (4, 'SAN'), (4, 'VIH'), (4, 'ECG'), (4, 'RXT'), (4, 'PEF');
INSERT INTO PaqueteEdadSuma VALUES (0, 45, 250001, 1000000, 2), (0, 45, 1000001, 5000000, 3), (0, 45, 5000001, 0, 4),
 (46, 100, 250001, 1000000, 3), (46, 100, 1000001, 0, 4);
INSERT INTO ReqFinanciero VALUES (1, 'Cuestionario financiero'),
 (2, 'Cuestionario financiero y comprobante de ingresos de los dos últimos años');
INSERT INTO SumaReqFinanciero VALUES (0, 3000000, 0), (3000001, 10000000, 1), (10000001, 0, 2);


-- EducaLife: planes 20, 21 y 22

INSERT INTO PlanMoneda VALUES (22, 1), (22, 2);

INSERT INTO RecargoFormaPago VALUES (22, 1, 1, 0.0), (22, 1, 2, 0.03), (22, 1, 3, 0.05), (22, 1, 4, 0.07),
 (22, 2, 1, 0.0), (22, 2, 2, 0.03), (22, 2, 3, 0.05), (22, 2, 4, 0.07);

-- Sumas mínimas y máximas por cobertura; recFijo del Titular es el recargo fijo anual
INSERT INTO SumaMinEdu VALUES
 ('Titular', 1, 100000, 0, 600), ('Conyuge', 1, 100000, 0, 0), ('Dotal', 1, 100000, 3000000, 0),
 ('PASI', 1, 100000, 5000000, 0), ('IMA', 1, 100000, 5000000, 0), ('TIBA', 1, 100000, 5000000, 0),
 ('EG', 1, 100000, 1500000, 0), ('GF', 1, 20000, 100000, 0),
 ('Titular', 2, 5000, 0, 40), ('Conyuge', 2, 5000, 0, 0), ('Dotal', 2, 5000, 150000, 0),
 ('PASI', 2, 5000, 250000, 0), ('IMA', 2, 5000, 250000, 0), ('TIBA', 2, 5000, 250000, 0),
 ('EG', 2, 5000, 75000, 0), ('GF', 2, 1000, 5000, 0);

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
