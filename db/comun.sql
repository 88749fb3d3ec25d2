-- Catálogos comunes: planes, monedas y datos del promotor
CREATE TABLE Planes (idPlan INTEGER, nombrePlan TEXT);
INSERT INTO Planes VALUES
 (1, 'TempoLife'), (2, 'TotaLife'), (6, 'TempoLife Grandes Sumas'), (8, 'TempoLife Preferente'),
 (10, 'PerfectLife'), (12, 'Horizonte'), (20, 'Dotal EducaLife'), (21, 'Mini Dotales EducaLife'),
 (22, 'Básico EducaLife'), (31, 'FlexiLife Inversión'), (32, 'FlexiLife Sueños'),
 (40, 'MetaLife'), (50, 'MedicaLife'), (60, 'Primordial');

CREATE TABLE Monedas (idMoneda INTEGER, nombreMoneda TEXT);
INSERT INTO Monedas VALUES (1, 'Pesos'), (2, 'Dólares'), (5, 'Pesos crecientes');

CREATE TABLE DatosPromotor (id INTEGER, idPromotor INTEGER, nombrePromotor TEXT, direccion1Promotor TEXT,
 direccion2Promotor TEXT, telefonoPromotor TEXT, correoPromotor TEXT, nombreAgente TEXT, telefonoAgente TEXT,
 correoAgente TEXT, nombreLogo TEXT);
INSERT INTO DatosPromotor VALUES (1, 1, 'Promotoría Centro', 'Av. Reforma 100', 'Col. Centro, CDMX',
 '55 5555 0000', 'contacto@promotoria.mx', 'Nombre del agente', '55 5555 0001', 'agente@promotoria.mx', 'MetLife');

CREATE TABLE Promotorias (idPromotor INTEGER, nombrePromotor TEXT, nombreLogo TEXT);
INSERT INTO Promotorias VALUES (1, 'Promotoría Centro', 'MetLife'), (2, 'Promotoría Norte', 'PromotoriaNorte');
