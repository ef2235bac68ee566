// Stand-in for Huawei HMF tasks' task implementation (v5.d_2): it completes once, and b(callback) keeps a
// callback until then, or calls it at once when the task is already complete.
package v5;

import java.util.ArrayList;
import java.util.List;

public class d_2<TResult> extends u5.e_2<TResult> {

    /** Called once when the task completes. */
    public interface Callback<TResult> {
        void onComplete(u5.e_2<TResult> task);
    }

    private final Object lock = new Object();
    private final List<Callback<TResult>> callbacks = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public void b(Callback<TResult> callback) {
        synchronized (lock) {
            if (!complete) {
                callbacks.add(callback);
                return;
            }
        }
        callback.onComplete(this);
    }

    public void setResult(TResult value) {
        synchronized (lock) {
            result = value;
            complete = true;
        }
        notifyCallbacks();
    }

    public void setException(Exception value) {
        synchronized (lock) {
            exception = value;
            complete = true;
        }
        notifyCallbacks();
    }

    private void notifyCallbacks() {
        List<Callback<TResult>> pending;
        synchronized (lock) {
            pending = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Callback<TResult> callback : pending) {
            callback.onComplete(this);
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }
}
