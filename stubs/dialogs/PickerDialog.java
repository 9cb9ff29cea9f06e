// Stand-in for the consent SDK's loaded form, as handed to the form listener.
package dialogs;

public class PickerDialog {
    public final u2.j_2 controller;

    public PickerDialog(u2.j_2 controller) {
        this.controller = controller;
    }
}
