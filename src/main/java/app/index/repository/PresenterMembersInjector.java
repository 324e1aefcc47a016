/*
 * View contract for the index presenter. It adds no methods beyond IView.
 */
package app.index.repository;

import com.jess.arms.mvp.IView;

public interface PresenterMembersInjector extends IView {



}
