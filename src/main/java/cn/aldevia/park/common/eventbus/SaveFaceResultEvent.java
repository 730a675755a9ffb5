/*
 * Reports whether saving a face succeeded, with a message string alongside the flag.
 */
package cn.aldevia.park.common.eventbus;

public class SaveFaceResultEvent {
    public boolean isSuccess;
    public String message;

  public SaveFaceResultEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
      this.message = message;
  }
}
