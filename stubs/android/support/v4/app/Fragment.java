// Stand-in for the support library's Fragment (android.support.v4, replaced by androidx): the ARouter route processor 1.5.2 looks
// this type up by name while it sorts routes, and ARouter tests fragments against it.
package android.support.v4.app;

public class Fragment {
}
