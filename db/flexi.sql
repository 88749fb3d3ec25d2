-- FlexiLife: planes 31 'FlexiLife Inversión' y 32 'FlexiLife Sueños' (moneda 1, plazos 10, 20 y Edad 65)
-- Valores ilustrativos. Los catálogos compartidos (ClaveValores, Edades, SumaMinBas, Primas, RecargoFormaPago)
-- se crean en vida.sql; aquí solo se agregan sus renglones de FlexiLife.

-- Mortalidad base anual al millar por edad 0..100 y factores por sexo y hábito (solo para llenar las tablas)
CREATE TEMP TABLE mortalidadFlexi AS
WITH RECURSIVE edad(e, q) AS (SELECT 0, 0.08 UNION ALL SELECT e + 1, q * 1.09 FROM edad WHERE e < 100),
 habito(sexo, fuma, factor) AS (VALUES ('M', 'S', 1.0), ('M', 'N', 0.65), ('F', 'S', 0.75), ('F', 'N', 0.5))
SELECT e AS edad, sexo, fuma, MIN(q, 1000.0) * factor AS q FROM edad, habito;

-- Claves de tarifa: BAS por plazo; EP, EG y PASI de Sueños; IMA, DI y TI tienen tarifa fija en CalculosFlexi.
-- tarifaSH 0 = tabla de hombre fumador con edad de cálculo (Inversión), 1 = tabla por sexo y hábito (Sueños).
WITH p(orden, idPlan, plazo, fuma, BAS, EP, EG, PASI, tarifaSH) AS (VALUES
  (1, 31, 10, 'NA', 'FLI10', 'NA', 'NA', 'NA', 0), (2, 31, 20, 'NA', 'FLI20', 'NA', 'NA', 'NA', 0),
  (3, 32, 10, 'S', 'FLS10', 'NEP01F', 'NEG01F', 'NPA01F', 1), (4, 32, 20, 'S', 'FLS20', 'NEP01F', 'NEG01F', 'NPA01F', 1),
  (5, 32, 65, 'S', 'FLS65', 'NEP01F', 'NEG01F', 'NPA01F', 1)),
 r(riesgo) AS (VALUES (0), (1))
INSERT INTO ClaveValores (idPlan, idMoneda, plazo, riesgo, fuma, BAS, IMA, DI, TI, EP, EG, PASI, GPPI, GPPF, VG,
 claveBanda, tarifaSH)
SELECT p.idPlan, 1, p.plazo, r.riesgo, p.fuma, p.BAS, 'NA', 'NA', 'NA', p.EP, p.EG, p.PASI, 'NA', 'NA', 'NA', 0, p.tarifaSH
FROM p, r WHERE r.riesgo = 0 OR p.idPlan = 32
ORDER BY r.riesgo, p.orden;

-- Edades de aceptación y de cancelación (edadCan) por plan, plazo y beneficio; GF de Sueños va con plazo 0
INSERT INTO Edades (idPlan, plazo, idBeneficio, edadMin, edadMax, edadCan) VALUES (31, 10, 'BAS', 18, 70, 0),
 (31, 20, 'BAS', 18, 65, 0);
WITH p(orden, plazo, edadMaxBas) AS (VALUES (1, 10, 65), (2, 20, 60), (3, 65, 55)),
 b(orden, idBeneficio, edadMax, edadCan) AS (VALUES (1, 'BAS', 0, 0), (2, 'EP', 55, 60), (3, 'PASI', 55, 60),
  (4, 'IMA', 65, 70), (5, 'DI', 65, 70), (6, 'TI', 60, 65), (7, 'EG', 60, 65))
INSERT INTO Edades (idPlan, plazo, idBeneficio, edadMin, edadMax, edadCan)
SELECT 32, p.plazo, b.idBeneficio, 18, CASE b.idBeneficio WHEN 'BAS' THEN p.edadMaxBas ELSE b.edadMax END, b.edadCan
FROM p, b ORDER BY p.orden, b.orden;
INSERT INTO Edades (idPlan, plazo, idBeneficio, edadMin, edadMax, edadCan) VALUES (32, 0, 'GF', 18, 65, 70);

-- Suma mínima y recargo fijo anual (un renglón por plan)
INSERT INTO SumaMinBas (idPlan, idMoneda, plazo, sumaMin, recFijo) VALUES (31, 1, 0, 100000, 600), (32, 1, 0, 250000, 900);

-- Recargo por forma de pago: 1 Anual, 2 Semestral, 3 Trimestral, 4 Mensual
WITH p(idPlan) AS (VALUES (31), (32)), f(idFormaPago, tasa) AS (VALUES (1, 0.0), (2, 0.02), (3, 0.035), (4, 0.05))
INSERT INTO RecargoFormaPago (idPlan, idMoneda, idFormaPago, tasaRecargo)
SELECT p.idPlan, 1, f.idFormaPago, f.tasa FROM p, f ORDER BY p.idPlan, f.idFormaPago;

-- Primas anuales al millar (EP: por ciento de la prima básica). BAS: dotal a n años al 4.5% más riesgo;
-- Sueños por banda 0..3 de suma y 4 = Preferente; Inversión solo banda 0.
WITH RECURSIVE acum(n, s, v) AS (SELECT 1, 1.045, 1.045 UNION ALL SELECT n + 1, s + v * 1.045, v * 1.045 FROM acum WHERE n < 65),
 claves(plan, plazo, ahorro, riesgo, bandas) AS (VALUES ('FLI10', 10, 0.3, 1.2, 0), ('FLI20', 20, 0.3, 1.2, 0),
   ('FLS10', 10, 1.0, 0.5, 4), ('FLS20', 20, 1.0, 0.5, 4), ('FLS65', 65, 1.0, 0.5, 4)),
 banda(b) AS (SELECT 0 UNION ALL SELECT b + 1 FROM banda WHERE b < 4)
INSERT INTO Primas (plan, edad, banda, sexo, fuma, prima)
SELECT c.plan, m.edad, banda.b, m.sexo, m.fuma,
 round((1000.0 / a.s * c.ahorro + m.q * c.riesgo + 3.0) * CASE banda.b WHEN 4 THEN 0.90 ELSE 1 - 0.025 * banda.b END, 4)
FROM claves c JOIN banda ON banda.b <= c.bandas JOIN mortalidadFlexi m
 JOIN acum a ON a.n = CASE WHEN c.plazo = 65 THEN MAX(65 - m.edad, 5) ELSE c.plazo END
ORDER BY c.plan, m.edad, banda.b, m.sexo DESC, m.fuma DESC;
WITH c(plan, base, factor) AS (VALUES ('NEP01F', 1.5, 0.1), ('NPA01F', 0.4, 0.3), ('NEG01F', 0.5, 0.8),
 ('NGF01F', 0.3, 1.1))
INSERT INTO Primas (plan, edad, banda, sexo, fuma, prima)
SELECT c.plan, m.edad, 0, m.sexo, m.fuma, round(c.base + m.q * c.factor, 4) FROM c, mortalidadFlexi m
ORDER BY c.plan, m.edad, m.sexo DESC, m.fuma DESC;

-- Costo administrativo mensual al millar de suma (EP: por ciento de la prima básica); ano 1 = meses 1 a 12,
-- ano 2 = años siguientes; el de GF (plan NUVA00) usa ano 0.
CREATE TABLE CostoAdmFlexi (plan TEXT, edad INTEGER, benef TEXT, banda INTEGER, ano INTEGER, sexo TEXT, fuma TEXT,
 admin REAL);
CREATE INDEX idxCostoAdmFlexi ON CostoAdmFlexi (plan, edad, benef, banda, ano, sexo, fuma);
WITH RECURSIVE banda(b) AS (SELECT 0 UNION ALL SELECT b + 1 FROM banda WHERE b < 4),
 costos(plan, benef, bandas, ano, base, porEdad) AS (VALUES
   ('FLI10', 'BAS', 0, 1, 0.25, 0.003), ('FLI10', 'BAS', 0, 2, 0.06, 0.001),
   ('FLI20', 'BAS', 0, 1, 0.25, 0.003), ('FLI20', 'BAS', 0, 2, 0.06, 0.001),
   ('FLS10', 'BAS', 4, 1, 0.30, 0.004), ('FLS10', 'BAS', 4, 2, 0.08, 0.001),
   ('FLS20', 'BAS', 4, 1, 0.30, 0.004), ('FLS20', 'BAS', 4, 2, 0.08, 0.001),
   ('FLS65', 'BAS', 4, 1, 0.30, 0.004), ('FLS65', 'BAS', 4, 2, 0.08, 0.001),
   ('FLS10', 'EP', 0, 1, 0.10, 0.0), ('FLS10', 'EP', 0, 2, 0.05, 0.0),
   ('FLS20', 'EP', 0, 1, 0.10, 0.0), ('FLS20', 'EP', 0, 2, 0.05, 0.0),
   ('FLS65', 'EP', 0, 1, 0.10, 0.0), ('FLS65', 'EP', 0, 2, 0.05, 0.0),
   ('FLS10', 'PASI', 0, 1, 0.03, 0.0), ('FLS10', 'PASI', 0, 2, 0.015, 0.0),
   ('FLS20', 'PASI', 0, 1, 0.03, 0.0), ('FLS20', 'PASI', 0, 2, 0.015, 0.0),
   ('FLS65', 'PASI', 0, 1, 0.03, 0.0), ('FLS65', 'PASI', 0, 2, 0.015, 0.0),
   ('FLS10', 'EG', 0, 1, 0.03, 0.0), ('FLS10', 'EG', 0, 2, 0.015, 0.0),
   ('FLS20', 'EG', 0, 1, 0.03, 0.0), ('FLS20', 'EG', 0, 2, 0.015, 0.0),
   ('FLS65', 'EG', 0, 1, 0.03, 0.0), ('FLS65', 'EG', 0, 2, 0.015, 0.0),
   ('NUVA00', 'GF', 0, 0, 0.02, 0.0))
INSERT INTO CostoAdmFlexi (plan, edad, benef, banda, ano, sexo, fuma, admin)
SELECT c.plan, m.edad, c.benef, banda.b, c.ano, m.sexo, m.fuma,
 round((c.base + c.porEdad * m.edad) * (1 - 0.1 * MIN(banda.b, 3)), 5)
FROM costos c JOIN banda ON banda.b <= c.bandas JOIN mortalidadFlexi m ON m.edad BETWEEN 15 AND 80
ORDER BY c.plan, c.benef, m.edad, banda.b, c.ano, m.sexo DESC, m.fuma DESC;

-- Costo de seguro (coi) mensual al millar por edad; el renglón k de cada grupo es la edad k (0..100).
-- EP: por ciento de la prima básica.
CREATE TABLE CoiFlexi (idPlan INTEGER, benef TEXT, riesgo INTEGER, coiMS REAL, coiMN REAL, coiFS REAL, coiFN REAL);
WITH g(orden, idPlan, benef, riesgo, factor) AS (VALUES (1, 31, 'BAS', 1, 1.2 / 12), (2, 32, 'BAS', 1, 1.0 / 12),
 (3, 32, 'BAS', 2, 0.85 / 12), (4, 32, 'EP', 0, 0.02), (5, 32, 'PASI', 0, 0.5 / 12), (6, 32, 'EG', 0, 0.6 / 12),
 (7, 32, 'GF', 0, 1.0 / 12))
INSERT INTO CoiFlexi (idPlan, benef, riesgo, coiMS, coiMN, coiFS, coiFN)
SELECT g.idPlan, g.benef, g.riesgo, round(ms.q * g.factor, 6), round(mn.q * g.factor, 6), round(fs.q * g.factor, 6),
 round(fn.q * g.factor, 6)
FROM g JOIN mortalidadFlexi ms ON ms.sexo = 'M' AND ms.fuma = 'S'
 JOIN mortalidadFlexi mn ON mn.edad = ms.edad AND mn.sexo = 'M' AND mn.fuma = 'N'
 JOIN mortalidadFlexi fs ON fs.edad = ms.edad AND fs.sexo = 'F' AND fs.fuma = 'S'
 JOIN mortalidadFlexi fn ON fn.edad = ms.edad AND fn.sexo = 'F' AND fn.fuma = 'N'
ORDER BY g.orden, ms.edad;

-- Costo de rescate (fracción de la reserva) por año de póliza 0..10; del año 11 en adelante no hay castigo
CREATE TABLE CostoRescateFlexi (costoRescate REAL);
WITH RECURSIVE ano(k) AS (SELECT 0 UNION ALL SELECT k + 1 FROM ano WHERE k < 10)
INSERT INTO CostoRescateFlexi (costoRescate) SELECT round(0.55 - 0.055 * k, 3) FROM ano ORDER BY k;

-- Tasas anuales de rendimiento por liquidez: renglones 0..2 por cuenta (PPR, CPEA, Ahorro; se guardan juntas),
-- renglón 3 las máximas y renglón 4 las sugeridas
CREATE TABLE TasasFlexi (cuenta TEXT, diariaMN REAL, mensualMN REAL, trimestralMN REAL, semestralMN REAL,
 diariaDls REAL, mensualDls REAL);
INSERT INTO TasasFlexi (cuenta, diariaMN, mensualMN, trimestralMN, semestralMN, diariaDls, mensualDls) VALUES
 ('PPR', 0.06, 0.065, 0.07, 0.075, 0.02, 0.025),
 ('CPEA', 0.06, 0.065, 0.07, 0.075, 0.02, 0.025),
 ('Ahorro', 0.06, 0.065, 0.07, 0.075, 0.02, 0.025),
 ('Maxima', 0.09, 0.095, 0.10, 0.105, 0.04, 0.045),
 ('Sugerida', 0.06, 0.065, 0.07, 0.075, 0.02, 0.025);

DROP TABLE mortalidadFlexi;
