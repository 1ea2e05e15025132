// The choice of auto tasks, opened by the Auto button or #: one "Tàn sát <name>" per Catalog kind,
// "Trả NV" while that task is allowed, and "Auto Nhiệm Vụ 20". Choosing one makes it the timer's task
// and starts the auto runner; Back returns to the game.
import java.util.Vector;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * run builds a new list and task vector each time, and commandAction looks tasks up by the
 * selected row. The two must therefore stay paired index for index, which add keeps by appending
 * to both together.
 */
final class AutoMenu implements CommandListener, Runnable {
    /**
     * A new Thread is made for this runner on every selection.
     */
    private final Runnable runner;
    // made at start, so it is allowed once the player's level has risen above the start level
    private final Task task = new Task();
    // the tasks listed, in the list's order
    private final Vector tasks = new Vector();
    private List list;

    AutoMenu(Runnable runner) {
        this.runner = runner;
    }

    // Opens the list of the tasks that can be run now.
    public void run() {
        // Emptied first so that rows from an earlier opening do not shift the indices of this one.
        this.tasks.removeAllElements();
        this.list = new List("Auto", Choice.IMPLICIT);
        for (int i = 0; i < Catalog.monsters.length; i++) {
            Attack attack = new Attack();
            // Each Attack takes its catalog index and the Modes values at the moment the menu
            // opens. With 3 monsters, rows 0 to 2 are attacks.
            attack.configure(i, Modes.primary, Modes.secondary);
            add(attack);
        }
        if (this.task.isAllowed(Settings.current())) {
            add(this.task);
        }
        // The count passed is this entry's own row. With 3 monsters and Trả NV allowed it is 4;
        // with Trả NV not allowed it is 3.
        add(new AutoNhiemVu20(this.tasks.size()));
        this.list.addCommand(new Command(Labels.defaultLabel, Command.BACK, 1));
        this.list.setCommandListener(this);
        Display.getDisplay(Main.getInstance()).setCurrent(this.list);
    }

    private void add(Object task) {
        this.tasks.addElement(task);
        this.list.append(task.toString(), null);
    }

    public void commandAction(Command command, Displayable displayable) {
        // An IMPLICIT list reports a chosen row as SELECT_COMMAND. Back only returns to the game.
        if (command == List.SELECT_COMMAND) {
            // Timer.task is set before the thread starts, so the runner sees the new task.
            Timer.task = this.tasks.elementAt(this.list.getSelectedIndex());
            new Thread(this.runner).start();
        }
        // Both the select and the Back paths end on the game canvas.
        Display.getDisplay(Main.getInstance()).setCurrent(GameCanvas.instance);
    }
}
