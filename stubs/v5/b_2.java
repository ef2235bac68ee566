// Stand-in for Huawei HMF tasks' failure wrapper (v5.b_2): when its task fails it hands the exception to
// the listener on the given executor.
package v5;

import java.util.concurrent.Executor;

public class b_2<TResult> implements d_2.Callback<TResult> {

    private final Executor executor;
    private final u5.c_2 listener;

    public b_2(Executor executor, u5.c_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final u5.e_2<TResult> task) {
        if (task.isComplete() && !task.isSuccessful()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.a(task.getException());
                }
            });
        }
    }
}
