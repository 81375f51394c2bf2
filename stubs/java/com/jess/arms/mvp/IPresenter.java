// Stand-in for MVPArms (com.jess.arms): the presenter side of a screen.
package com.jess.arms.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();
}
