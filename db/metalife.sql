-- MetaLife: tarifas, costos de seguro, recargos, reglas y casos del robot (valores ilustrativos)
-- Las tablas que se leen completas van en orden: edad 18 en adelante, o año póliza 1 en adelante.

-- Tarifa anual por millar de la cobertura básica
CREATE TABLE tblTarMetaLife (moneda TEXT, edad INTEGER, sexo TEXT, fuma TEXT, tarMetaLife REAL);
INSERT INTO tblTarMetaLife
WITH RECURSIVE e(edad, f) AS (SELECT 18, 1.0 UNION ALL SELECT edad + 1, f * 1.052 FROM e WHERE edad < 99),
 r(sexo, fuma, fr) AS (VALUES ('M', 'S', 1.6), ('M', 'N', 1.0), ('F', 'S', 1.2), ('F', 'N', 0.75)),
 m(moneda, fm) AS (VALUES ('P', 1.0), ('D', 1.15))
SELECT moneda, edad, sexo, fuma, round((2.0 + 1.9 * f * fr) * fm, 2) FROM m, e, r ORDER BY moneda, edad, sexo, fuma;

-- Tarifas PerfectLife (dotales a 10, 15, 20 años y a edad 65) por banda de meta
CREATE TABLE tblTarPerfect (moneda TEXT, edad INTEGER, banda INTEGER, sexo TEXT, fuma TEXT,
 tarPerfect10 REAL, tarPerfect15 REAL, tarPerfect20 REAL, tarPerfect65 REAL);
INSERT INTO tblTarPerfect
WITH RECURSIVE e(edad, f) AS (SELECT 18, 1.0 UNION ALL SELECT edad + 1, f * 1.095 FROM e WHERE edad < 99),
 a(edad, an) AS (SELECT 99, 8.4353 UNION ALL
  SELECT edad - 1, CASE WHEN edad - 1 >= 55 THEN 8.4353 ELSE 1 + an / 1.04 END FROM a WHERE edad > 18),
 b(banda) AS (VALUES (0), (1), (2), (3)),
 r(sexo, fuma, fr) AS (VALUES ('M', 'S', 1.6), ('M', 'N', 1.0), ('F', 'S', 1.2), ('F', 'N', 0.75)),
 m(moneda, fm) AS (VALUES ('P', 1.0), ('D', 1.05))
SELECT moneda, e.edad, banda, sexo, fuma,
 round((1000 / 8.4353 * (1 - 0.02 * banda) + (0.45 + 0.06 * f) * fr) * fm, 2),
 round((1000 / 11.5631 * (1 - 0.02 * banda) + (0.45 + 0.06 * f) * fr) * fm, 2),
 round((1000 / 14.1339 * (1 - 0.02 * banda) + (0.45 + 0.06 * f) * fr) * fm, 2),
 round((1000 / an * (1 - 0.02 * banda) + (0.45 + 0.06 * f) * fr) * fm, 2)
FROM m, e JOIN a ON a.edad = e.edad, b, r ORDER BY moneda, e.edad, banda, sexo, fuma;

-- Tarifas de beneficios adicionales, un renglón por edad desde 18 (GE se lee por posición = edad alcanzada)
CREATE TABLE tblTarBeneficios (edad INTEGER, tarMA REAL, tarDI REAL, tarTI REAL,
 tarEPms REAL, tarEPmn REAL, tarEPfs REAL, tarEPfn REAL, tarPASIms REAL, tarPASImn REAL, tarPASIfs REAL, tarPASIfn REAL,
 tarGEms REAL, tarGEmn REAL, tarGEfs REAL, tarGEfn REAL);
INSERT INTO tblTarBeneficios
WITH RECURSIVE e(edad, ep, pasi, ge) AS (SELECT 18, 0.05, 0.02, 0.05 UNION ALL
 SELECT edad + 1, ep * 1.07, pasi * 1.08, ge * 1.085 FROM e WHERE edad < 99)
SELECT edad, 1.24, 1.64, 2.19,
 round((1.2 + ep) * 1.3, 4), round(1.2 + ep, 4), round((1.2 + ep) * 1.4, 4), round((1.2 + ep) * 1.1, 4),
 round((0.4 + pasi) * 1.3, 4), round(0.4 + pasi, 4), round((0.4 + pasi) * 1.2, 4), round((0.4 + pasi) * 0.9, 4),
 round((0.6 + ge) * 1.4, 4), round(0.6 + ge, 4), round((0.6 + ge) * 1.26, 4), round((0.6 + ge) * 0.9, 4)
FROM e ORDER BY edad;

-- Costo mensual de seguro por millar de la básica, un renglón por edad desde 18
CREATE TABLE tblCoiBas (coiBASms REAL, coiBASmn REAL, coiBASfs REAL, coiBASfn REAL);
INSERT INTO tblCoiBas
WITH RECURSIVE e(edad, f) AS (SELECT 18, 1.0 UNION ALL SELECT edad + 1, f * 1.095 FROM e WHERE edad < 99)
SELECT round((0.45 + 0.06 * f) * 1.6 / 12, 6), round((0.45 + 0.06 * f) / 12, 6),
 round((0.45 + 0.06 * f) * 1.2 / 12, 6), round((0.45 + 0.06 * f) * 0.75 / 12, 6)
FROM e ORDER BY edad;

-- Costo de seguro de beneficios: GE y PASI mensual por millar, EP anual por cada 100 de prima; pesos y luego dólares
CREATE TABLE tblCoiBeneficios (moneda TEXT, coiGEms REAL, coiGEmn REAL, coiGEfs REAL, coiGEfn REAL,
 coiPASIms REAL, coiPASImn REAL, coiPASIfs REAL, coiPASIfn REAL, coiEPms REAL, coiEPmn REAL, coiEPfs REAL, coiEPfn REAL);
INSERT INTO tblCoiBeneficios
WITH RECURSIVE e(edad, ep, pasi, ge) AS (SELECT 18, 0.05, 0.02, 0.05 UNION ALL
 SELECT edad + 1, ep * 1.07, pasi * 1.08, ge * 1.085 FROM e WHERE edad < 99),
 m(moneda, fm) AS (VALUES ('P', 1.0), ('D', 1.1))
SELECT moneda,
 round((0.6 + ge) * 1.4 * 0.7 / 12 * fm, 6), round((0.6 + ge) * 0.7 / 12 * fm, 6),
 round((0.6 + ge) * 1.26 * 0.7 / 12 * fm, 6), round((0.6 + ge) * 0.9 * 0.7 / 12 * fm, 6),
 round((0.4 + pasi) * 1.3 * 0.7 / 12 * fm, 6), round((0.4 + pasi) * 0.7 / 12 * fm, 6),
 round((0.4 + pasi) * 1.2 * 0.7 / 12 * fm, 6), round((0.4 + pasi) * 0.9 * 0.7 / 12 * fm, 6),
 round((1.2 + ep) * 1.3 * 0.7 * fm, 6), round((1.2 + ep) * 0.7 * fm, 6),
 round((1.2 + ep) * 1.4 * 0.7 * fm, 6), round((1.2 + ep) * 1.1 * 0.7 * fm, 6)
FROM m, e ORDER BY moneda DESC, edad;

-- Recargo sobre la prima de cada beneficio, un renglón por edad desde 18
CREATE TABLE tblRecargoBeneficios (Edad INTEGER, recargoPrimaEPms REAL, recargoPrimaEPmn REAL, recargoPrimaEPfs REAL,
 recargoPrimaEPfn REAL, recargoPrimaPASIms REAL, recargoPrimaPASImn REAL, recargoPrimaPASIfs REAL, recargoPrimaPASIfn REAL,
 recargoPrimaMA REAL, recargoPrimaDI REAL, recargoPrimaTI REAL,
 recargoPrimaGEms REAL, recargoPrimaGEmn REAL, recargoPrimaGEfs REAL, recargoPrimaGEfn REAL);
INSERT INTO tblRecargoBeneficios
WITH RECURSIVE e(edad) AS (SELECT 18 UNION ALL SELECT edad + 1 FROM e WHERE edad < 99)
SELECT edad, 0.27, 0.25, 0.27, 0.25, 0.27, 0.25, 0.27, 0.25, 0.30, 0.30, 0.30,
 round(0.22 - 0.001 * (edad - 18), 3), round(0.20 - 0.001 * (edad - 18), 3),
 round(0.22 - 0.001 * (edad - 18), 3), round(0.20 - 0.001 * (edad - 18), 3)
FROM e ORDER BY edad;

-- Comisiones por año póliza (años 1 a 20 por moneda; el último vale para los años siguientes)
CREATE TABLE tblComis (moneda TEXT, comisMetaLife REAL, comisPerfect10 REAL, comisPerfect15 REAL, comisPerfect20 REAL);
INSERT INTO tblComis
WITH RECURSIVE t(ano) AS (SELECT 1 UNION ALL SELECT ano + 1 FROM t WHERE ano < 20),
 m(moneda) AS (VALUES ('P'), ('D'))
SELECT moneda,
 CASE WHEN ano = 1 THEN 0.45 WHEN ano = 2 THEN 0.25 WHEN ano = 3 THEN 0.15 WHEN ano <= 5 THEN 0.05 ELSE 0.02 END,
 CASE WHEN ano = 1 THEN 0.30 WHEN ano = 2 THEN 0.15 WHEN ano <= 10 THEN 0.05 ELSE 0.0 END,
 CASE WHEN ano = 1 THEN 0.35 WHEN ano = 2 THEN 0.18 WHEN ano <= 15 THEN 0.05 ELSE 0.0 END,
 CASE WHEN ano = 1 THEN 0.40 WHEN ano = 2 THEN 0.20 WHEN ano <= 20 THEN 0.05 ELSE 0.0 END
FROM m, t ORDER BY moneda DESC, ano;

-- Factores de selección del costo de seguro por año póliza (Max: ilustración; Min: plan de acompañamiento)
CREATE TABLE tblFacSel (facSelMin REAL, facSelMax REAL);
INSERT INTO tblFacSel
WITH RECURSIVE t(ano) AS (SELECT 1 UNION ALL SELECT ano + 1 FROM t WHERE ano < 10)
SELECT round((0.55 + 0.05 * (ano - 1)) * 0.85, 4), round(0.55 + 0.05 * (ano - 1), 4) FROM t ORDER BY ano;

-- Reglas de edades y sumas por cobertura y moneda
CREATE TABLE tblReglas (idCobertura TEXT, moneda TEXT, edadMin INTEGER, edadMax INTEGER, edadCan INTEGER,
 sumaMin INTEGER, sumaMax INTEGER);
INSERT INTO tblReglas VALUES
 ('BAS', 'P', 18, 70, 99, 200000, 50000000), ('BAS', 'D', 18, 70, 99, 20000, 5000000),
 ('EP', 'P', 18, 55, 65, 0, 0), ('EP', 'D', 18, 55, 65, 0, 0),
 ('PASI', 'P', 18, 60, 65, 100000, 2000000), ('PASI', 'D', 18, 60, 65, 10000, 200000),
 ('MA', 'P', 18, 65, 70, 100000, 5000000), ('MA', 'D', 18, 65, 70, 10000, 500000),
 ('DI', 'P', 18, 65, 70, 100000, 5000000), ('DI', 'D', 18, 65, 70, 10000, 500000),
 ('TI', 'P', 18, 65, 70, 100000, 5000000), ('TI', 'D', 18, 65, 70, 10000, 500000),
 ('GE', 'P', 18, 60, 70, 100000, 3000000), ('GE', 'D', 18, 60, 70, 10000, 230000);

-- Castigo por rescate por año póliza, fracción del fondo básico y del adicional (el último renglón es cero)
CREATE TABLE tblCastigoRescate (porCastigoBase REAL, porCastigoAdi REAL);
INSERT INTO tblCastigoRescate
WITH RECURSIVE t(ano) AS (SELECT 1 UNION ALL SELECT ano + 1 FROM t WHERE ano < 10)
SELECT round(0.9 - 0.1 * (ano - 1), 2), round(max(0.05 - 0.01 * (ano - 1), 0), 2) FROM t ORDER BY ano;
CREATE TABLE tblCastigoRescateMod (porCastigoBase REAL, porCastigoAdi REAL);
INSERT INTO tblCastigoRescateMod
WITH RECURSIVE t(ano) AS (SELECT 1 UNION ALL SELECT ano + 1 FROM t WHERE ano < 11)
SELECT round(1.0 - 0.1 * (ano - 1), 2), round(max(0.06 - 0.01 * (ano - 1), 0), 2) FROM t ORDER BY ano;

-- Tarifa anual del ISR (personas físicas); el último tramo no tiene límite superior
CREATE TABLE tblISR (limInferior REAL, limSuperior REAL, cuotaFija REAL, porExcedente REAL);
INSERT INTO tblISR VALUES
 (0.01, 8952.49, 0, 0.0192), (8952.50, 75984.55, 171.88, 0.064), (75984.56, 133536.07, 4461.94, 0.1088),
 (133536.08, 155229.80, 10723.55, 0.16), (155229.81, 185852.57, 14194.54, 0.1792),
 (185852.58, 374837.88, 19682.13, 0.2136), (374837.89, 590795.99, 60049.40, 0.2352),
 (590796.00, 1127926.84, 110842.74, 0.30), (1127926.85, 1503902.46, 271981.99, 0.32),
 (1503902.47, 4511707.37, 392294.17, 0.34), (4511707.38, 0, 1414947.85, 0.35);

-- Recargo anual de la póliza por año póliza
CREATE TABLE tblRecargoPoliza (recargoPoliza REAL);
INSERT INTO tblRecargoPoliza
WITH RECURSIVE t(ano) AS (SELECT 1 UNION ALL SELECT ano + 1 FROM t WHERE ano < 82)
SELECT CASE WHEN ano = 1 THEN 180 ELSE 120 END FROM t ORDER BY ano;

-- Costo anual de universidades
CREATE TABLE TblCostoUni (anoUni INTEGER, CostoItam INTEGER, CostoIbero INTEGER, CostoTec INTEGER);
INSERT INTO TblCostoUni
WITH RECURSIVE t(anoUni, f) AS (SELECT 2025, 1.0 UNION ALL SELECT anoUni + 1, f * 1.05 FROM t WHERE anoUni < 2045)
SELECT anoUni, round(190000 * f), round(170000 * f), round(210000 * f) FROM t ORDER BY anoUni;

-- Casos de prueba del robot (plazoPago 1 = One Shot, menor a 99 = años, 99 = vitalicio)
CREATE TABLE MetaPruebasPrima (ID INTEGER, nombre TEXT, edad INTEGER, sexo TEXT, fuma TEXT, coberturaA TEXT,
 moneda TEXT, optInversion TEXT, importeOpcion TEXT, plazoMeta INTEGER, porFondoFijo INTEGER, porPPRfijo INTEGER,
 porCPEAfijo INTEGER, porFondoVariable INTEGER, porPPRvariable INTEGER, porCPEAvariable INTEGER, plazoPago INTEGER,
 formaPago TEXT, nombreMeta TEXT, anoMeta INTEGER, importeMeta INTEGER, anoAportacion INTEGER,
 importeAportacion INTEGER, aptAnual INTEGER, retiroProgramado INTEGER, iniRetiroProgramado INTEGER,
 finRetiroProgramado INTEGER);
CREATE TABLE MetaPruebasMeta AS SELECT * FROM MetaPruebasPrima WHERE 0;
CREATE TABLE MetaPruebasSuma AS SELECT * FROM MetaPruebasPrima WHERE 0;
INSERT INTO MetaPruebasPrima VALUES
 (1, 'Prima Anual Pesos', 35, 'M', 'N', 'S', 'P', 'O', '8000', 0, 100, 0, 0, 0, 0, 0, 99, 'Anual', 'Hogar', 15, 100000,
  3, 20000, 0, 10000, 20, 25),
 (2, 'Prima Unica Dolares', 45, 'F', 'N', 'N', 'D', 'P', '60000', 0, 60, 0, 0, 40, 0, 0, 1, 'Anual', 'Viaje', 10, 5000,
  2, 1000, 0, 1000, 15, 20);
INSERT INTO MetaPruebasMeta VALUES
 (1, 'Meta Retiro Pesos', 30, 'M', 'N', 'S', 'P', 'O', '1000000', 25, 100, 0, 0, 0, 0, 0, 99, 'Anual', 'Coche', 10, 150000,
  3, 20000, 0, 20000, 26, 30),
 (2, 'Meta Educacion Dolares', 40, 'F', 'S', 'S', 'D', 'C', '50000', 18, 70, 0, 0, 30, 0, 0, 99, 'Mensual', 'Viaje', 8, 5000,
  2, 2000, 500, 2000, 19, 22);
INSERT INTO MetaPruebasSuma VALUES
 (1, 'Suma Pesos', 35, 'M', 'S', 'S', 'P', 'O', '500000', 0, 100, 0, 0, 0, 0, 0, 20, 'Semestral', 'Hogar', 15, 100000,
  3, 20000, 0, 10000, 20, 25),
 (2, 'Suma Dolares Cobertura B', 50, 'F', 'N', 'N', 'D', 'P', '50000', 0, 50, 0, 0, 50, 0, 0, 99, 'Anual', 'Negocio', 12, 8000,
  2, 1000, 300, 1000, 15, 18);
