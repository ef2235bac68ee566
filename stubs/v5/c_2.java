// Stand-in for Huawei HMF tasks' success wrapper (v5.c_2): when its task succeeds it hands the result to
// the listener on the given executor.
package v5;

import java.util.concurrent.Executor;

public class c_2<TResult> implements d_2.Callback<TResult> {

    private final Executor executor;
    private final u5.d_2<TResult> listener;

    public c_2(Executor executor, u5.d_2<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final u5.e_2<TResult> task) {
        if (task.isSuccessful()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.a(task.getResult());
                }
            });
        }
    }
}
