// Stand-in for Huawei HMF's success listener (com.huawei.hmf.tasks.OnSuccessListener, obfuscated u5.d_2);
// a(result) = onSuccess.
package u5;

public interface d_2<TResult> {

    void a(TResult result);
}
