// Stand-in for work-multiprocess (not served): only its name is read.
package androidx.work.multiprocess;

/**
 * The real class is an Android Service.
 */
public class RemoteWorkerService {
}
