package app.index.repository;

import app.modules.main.base.view.BaseView;

/**
 * Adds nothing to BaseView; it is the view type handed to IndexPresenter's constructor.
 */
public interface PresenterMembersInjector extends BaseView {



}
