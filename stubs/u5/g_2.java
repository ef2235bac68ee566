// Stand-in for Huawei HMF's executors (com.huawei.hmf.tasks.TaskExecutors, obfuscated u5.g_2): d is the
// instance, c the executor that runs listeners on the UI thread (the main looper).
package u5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class g_2 {

    public static final g_2 d = new g_2();

    public final Executor c = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private g_2() {
    }
}
