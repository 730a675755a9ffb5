/*
 * Carries one public boolean, isEdit, set at construction.
 */
package cn.aldevia.smarthome_v2_android.event;

public class EditStatusEvent {
    public boolean isEdit;

    public EditStatusEvent(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
