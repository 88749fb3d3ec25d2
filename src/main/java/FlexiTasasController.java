/*
 * JavaFX controller whose initialize callback, run after FXML loading, does nothing.
 */
import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.Initializable;

public class FlexiTasasController implements Initializable {

    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }

}
