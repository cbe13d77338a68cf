// Stand-in name for kotlinx.coroutines.CompletableJob.
package coroutines;

import kotlinx.coroutines.CompletableJob;

public final class CompletableWorkJob extends WorkJob {
    public CompletableWorkJob(CompletableJob job) {
        super(job);
    }
}
