// Stand-in name for kotlinx.coroutines.Job: holds one.
package coroutines;

import kotlinx.coroutines.Job;

public class WorkJob {
    public final Job job;

    public WorkJob(Job job) {
        this.job = job;
    }
}
