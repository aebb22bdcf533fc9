/*
 * Presenter contract with a single no-argument start method.
 */
package com.telvafen.servicepersonal.base;

public interface BasePresenter {

    void start();
}
