// Stand-in for the support library's Fragment (android.support.v4, replaced by androidx): ARouter 1.5.2 tests each route's
// fragment against this type before it hands the fragment out.
package android.support.v4.app;

public class Fragment {
}
