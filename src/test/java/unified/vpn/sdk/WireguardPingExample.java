/*
 * Drives the WorkManager-backed ping factory under Robolectric and prints the ping work's state as
 * it runs. Its data source answers the first ping and fails every later one, and the listener
 * prints each reported error. The TestDriver releases the initial delay once and then the period
 * five times, after which the job is cancelled and the final state is printed.
 */
package unified.vpn.sdk;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.anchorfree.bolts.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

// Stands in for the SDK that loads the factory.
@RunWith(RobolectricTestRunner.class)
public class WireguardPingExample {

    private int pings;

    /**
     * Installs a test WorkManager with a synchronous executor, so work released by the driver has
     * run by the time the driver call returns; WireguardPingTest reuses it.
     */
    static TestDriver initWorkManager(Context context) {
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        return WorkManagerTestInitHelper.getTestDriver(context);
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestDriver driver = initWorkManager(context);
        Job job = new WireguardWorkManagerPingJobFactory().startPingJob(context, (credentials, config) -> {
            System.out.println("ping " + ++pings);
            return pings == 1 ? Task.forResult(null) : Task.forError(new Exception("no answer"));
        }, new VpnServiceCredentials(), new WireguardConnectConfig(900, 10), e -> System.out.println("error: " + e));
        WorkManager workManager = WorkManager.getInstance(context);
        // Finds the ping work by the wm_ping_job tag the factory gives it.
        UUID id = workManager.getWorkInfosByTag("wm_ping_job").get().get(0).getId();
        // Runs the first ping, which succeeds; each setPeriodDelayMet below runs another, which
        // fails.
        driver.setInitialDelayMet(id);
        for (int run = 0; run < 5; run++) {
            System.out.println(workManager.getWorkInfoById(id).get());
            driver.setPeriodDelayMet(id);
        }
        // After cancel the printed state should be CANCELLED, as WireguardPingTest asserts.
        job.cancel();
        System.out.println(workManager.getWorkInfoById(id).get());
    }
}
