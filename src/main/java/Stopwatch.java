/*
 * Records when timing began, in epoch milliseconds, with elapsed time starting at zero.
 */
import javax.microedition.lcdui.Image;

/**
 * This class does time measurements.
 */
public final class Stopwatch {
  
  public Image image = null;
  
  public long startTime;
  public long elapsed;
  
  public Stopwatch() {
    elapsed = 0;
    startTime = System.currentTimeMillis();
  }
  
}
