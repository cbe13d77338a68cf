// Stand-in for the Play services Continuation / SuccessContinuation: the next task from a task or its result.
package tasks;

public interface TaskStep {
    Task then(Object input) throws Exception;
}
