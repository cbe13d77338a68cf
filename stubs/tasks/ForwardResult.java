// Stand-in for the success continuation after a fetch: hands the fetched config on.
package tasks;

public final class ForwardResult implements TaskStep {
    public static final ForwardResult INSTANCE = new ForwardResult();

    @Override
    public Task then(Object fetched) {
        return Task.done(fetched);
    }
}
