/*
 * Overrides six Vector element operations with final synchronized versions that hold this list's
 * lock around each inherited call; the class is final, so no subclass can replace them.
 */
import java.util.Vector;

public final class SynchronizedVector extends Vector 
{
  public final synchronized void removeAllElements() {
    super.removeAllElements();
  }

  public final synchronized Object elementAt(int i) {
    return super.elementAt(i);
  }
  
  public final synchronized void addElement(Object o) {
    super.addElement(o);
  }
  
  public final synchronized boolean removeElement(Object o) {
    return super.removeElement(o);
  }

  /**
   * The index may run from 0 to size(); elements at and after it move up one place.
   */
  public final synchronized void insertElementAt(Object o, int i) {
    super.insertElementAt(o,i);
  }
  
  public final synchronized void removeElementAt(int i) {
    super.removeElementAt(i);
  }
}
