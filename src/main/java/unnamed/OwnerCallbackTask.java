/*
 * A scheduled task whose execution just hands itself back to its owner's handleTask.
 */
package unnamed;

public final class OwnerCallbackTask extends ScheduledTask {

	public final TaskOwner owner;

	public OwnerCallbackTask(TaskOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		owner.handleTask(this);
	}
}
