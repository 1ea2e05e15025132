// Base of the auto task Task.
public abstract class TaskBase {
}
