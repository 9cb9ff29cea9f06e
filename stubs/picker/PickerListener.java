// Stand-in for the consent SDK's listener for a loaded form.
package picker;

import dialogs.PickerDialog;

public interface PickerListener {
    void onPickerEvent(PickerDialog dialog);
}
