// Stand-in for the consent SDK's form listener pair: a for errors, b for the loaded form.
package u2;

import helpers.ConsentErrorListener;
import picker.PickerListener;

public class i_2 {
    public final ConsentErrorListener a;
    public final PickerListener b;

    public i_2(ConsentErrorListener a, PickerListener b) {
        this.a = a;
        this.b = b;
    }
}
