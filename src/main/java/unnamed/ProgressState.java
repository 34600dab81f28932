/*
 * Tracks a float progress value on top of the inherited state field, calling notifyChanged when
 * the value is set.
 */
package unnamed;

public class ProgressState extends ProgressBase {
  public float progress = 0.0F;
  
  @Override
  public void reset() {
    super.reset();
    this.progress = 0.0F;
  }
  
  public void markDone() {
    this.state = 2;
  }
  
  /**
   * When state is nonzero, setting the value already held returns without notifying; when state is
   * 0, the value is always stored and notified. The int is widened to float for both the
   * comparison and the store.
   */
  public void setProgress(int value) {
    if (this.state != 0) {
      float f = this.progress;
      if (f == value)
        return; 
    } 
    this.progress = value;
    if (this.state == 1)
      updateRunning(); 
    notifyChanged();
  }
}
