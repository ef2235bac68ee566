// Stand-in for Huawei HMF's failure listener (com.huawei.hmf.tasks.OnFailureListener, obfuscated u5.c_2);
// a(exception) = onFailure. The app's listener declares no method, so the call does nothing by default.
package u5;

public interface c_2 {

    default void a(Exception exception) {
    }
}
