// Stand-in for Huawei HMF's task (com.huawei.hmf.tasks.Task, obfuscated u5.e_2): the outcome of an
// asynchronous call, a result or an exception.
package u5;

public abstract class e_2<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
