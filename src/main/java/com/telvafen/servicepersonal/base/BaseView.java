/*
 * View contract, generic in its presenter type, with presenter injection and loginAgain.
 */
package com.telvafen.servicepersonal.base;

public interface BaseView<T> {

    void setPresenter(T presenter);

    void loginAgain();

}
