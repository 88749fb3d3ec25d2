/*
 * Holds one insured person's row as five observable JavaFX string properties: name, relationship,
 * age, sex and premium. The calculators read age and sex from each row and write the formatted
 * premium back into it, so anything bound to the premium property sees the new value. A shared
 * empty instance comes from getInstance, and the public constructor builds filled rows for lists.
 */
import javafx.beans.property.SimpleStringProperty;

public class Aseg {

    /**
     * Created eagerly at class load; it is separate from every row made with the public
     * constructor.
     */
    private static Aseg aseg = new Aseg();
    private Aseg() { };
    public static Aseg getInstance() {
        return aseg;
    }

    /**
     * Each property is created in the instance initializer just below its accessors, so the
     * no-argument instance never holds a null property.
     */
    private SimpleStringProperty nombreAseg;
    public SimpleStringProperty nombreAsegProperty() { return nombreAseg; }
    public void setNombreAseg(String value) { nombreAseg.set(value); }
    public String getNombreAseg() { return nombreAseg.get(); }
    { nombreAseg = new SimpleStringProperty(); }

    private SimpleStringProperty parentescoAseg;
    public SimpleStringProperty parentescoAsegProperty() { return parentescoAseg; }
    public void setParentescoAseg(String value) { parentescoAseg.set(value); }
    public String getParentescoAseg() { return parentescoAseg.get(); }
    { parentescoAseg = new SimpleStringProperty(); }

    private SimpleStringProperty edadAseg;
    public SimpleStringProperty edadAsegProperty() { return edadAseg; }
    public void setEdadAseg(String value) { edadAseg.set(value); }
    public String getEdadAseg() { return edadAseg.get(); }
    { edadAseg = new SimpleStringProperty(); }

    private SimpleStringProperty sexoAseg;
    public SimpleStringProperty sexoAsegProperty() { return sexoAseg; }
    public void setSexoAseg(String value) { sexoAseg.set(value); }
    public String getSexoAseg() { return sexoAseg.get(); }
    { sexoAseg = new SimpleStringProperty(); }

    private SimpleStringProperty primaAseg;
    public SimpleStringProperty primaAsegProperty() { return primaAseg; }
    public void setPrimaAseg(String value) { primaAseg.set(value); }
    public String getPrimaAseg() { return primaAseg.get(); }
    { primaAseg = new SimpleStringProperty(); }

    /**
     * The initializers run first, so these assignments replace the empty properties they made. Age
     * and premium stay text; callers parse or format them.
     */
    public Aseg(String nombre, String parentesco, String edad, String sexo, String prima) {
        nombreAseg = new SimpleStringProperty(nombre);
        parentescoAseg = new SimpleStringProperty(parentesco);
        edadAseg = new SimpleStringProperty(edad);
        sexoAseg = new SimpleStringProperty(sexo);
        primaAseg = new SimpleStringProperty(prima);
    }

}
