// Stand-in name for kotlinx.coroutines.JobKt.Job(parent); mask bit 1 means the parent was left out.
package scopes;

import coroutines.CompletableWorkJob;
import coroutines.WorkJob;
import kotlinx.coroutines.JobKt;

public final class Jobs {
    public static CompletableWorkJob newJob(WorkJob parent, int mask) {
        return new CompletableWorkJob(JobKt.Job((mask & 1) != 0 || parent == null ? null : parent.job));
    }
}
