// Stand-in for Huawei HMF's completion callback (com.huawei.hmf.tasks.ExecuteResult; the app never names it,
// so its obfuscated name is not known): the success and failure wrappers a task calls when it completes.
package u5;

public interface a_2<TResult> {

    void onComplete(e_2<TResult> task);
}
