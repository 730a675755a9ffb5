/*
 * Mutable holder for one car string, set by the constructor and replaceable through setCar.
 */
package cn.aldevia.smarthome_v2_android.event;

public class AddOneCarEvent {
    private String mCar;

    public AddOneCarEvent(String car) {
        this.mCar = car;
    }

    public String getCar() {
        return mCar;
    }

    public void setCar(String car) {
        mCar = car;
    }
}
