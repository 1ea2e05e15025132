// Base of the auto tasks (Task, AutoNhiemVu20): the index of the task being run.
public abstract class TaskBase {
    // Index of the task run, -1 when none is set.
    public int taskIndex;

    protected void initialize() {
        this.taskIndex = -1;
    }
}
