/*
 * Repeatedly refreshes the game canvas and ticks the timer, sleeping sleepMillis between passes,
 * but only while GameState.status equals values[0]. On a mismatch it prints two messages and
 * returns.
 */
import java.util.Random;

public final class AutoRunner implements Runnable {
   private int target;
   public static int stateFlag;
   public static long sleepMillis;
   private static int[] values;


   AutoRunner(int target) {
      this.target = target;
   }

   private static boolean greater(int left, int right) {
      return left > right;
   }

   public final void run() {
      if(notEqual(GameState.status, values[0])) {
         Console.println("Đứng ở Okaza để auto");
         Console.println("0");
         return;
      }

      // Because of the do-while, at least one pass runs. If count starts at 0 and target is 3,
      // passes run at counts 1 to 4, and the loop stops once 4 > 3.
      int count = values[1];
      Console.updateState(values[2], values[1], values[1]);

      do {
         ++count;
         GameCanvas.getInstance().refresh();
         Timer.tick();

         try {
            Thread.sleep(sleepMillis);
         } catch (InterruptedException e) {
            // An interrupt is only logged, and looping continues.
            e.printStackTrace();
         }
      } while(!greater(count, this.target));

   }

   private static boolean notEqual(int left, int right) {
      return left != right;
   }

   // {72, 0, 30}
   private static void initValues() {
      values = new int[3];
      values[0] = 116 ^ 65 ^ 44 ^ 81;
      values[1] = (47 ^ 16) & ~(1 ^ 62);
      values[2] = 3 ^ 23 ^ 70 ^ 76;
   }

   static {
      // The static block fills values before any run can read them.
      initValues();
      sleepMillis = 10L;
      new Random();
   }
}
