// Stand-in for work-multiprocess (not served): hands on to this process's WorkManager.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public class RemoteWorkManager {

    private final WorkManager workManager;

    private RemoteWorkManager(WorkManager workManager) {
        this.workManager = workManager;
    }

    /**
     * Wraps the local WorkManager; the library's instance sends calls to a remote service.
     */
    public static RemoteWorkManager getInstance(Context context) {
        return new RemoteWorkManager(WorkManager.getInstance(context));
    }

    public void enqueue(WorkRequest request) {
        workManager.enqueue(request);
    }

    public void cancelAllWorkByTag(String tag) {
        workManager.cancelAllWorkByTag(tag);
    }
}
