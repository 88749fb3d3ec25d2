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

