// Stand-in for work-multiprocess (not served): only its class name is read.
package androidx.work.multiprocess;

public class RemoteWorkerService {
}
