/*
 * Declares the injury amount a dangerous entity deals to characters touching it.
 */
package com.valvinor.zombiewarhulkvszombie.main.object;

public interface Dangerous {
    int getInjureValue();
    void setInjureValue(int value);
}
