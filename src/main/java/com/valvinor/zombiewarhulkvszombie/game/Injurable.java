package com.valvinor.zombiewarhulkvszombie.game;

/**
 * An object with health that can be hurt.
 */
public interface Injurable {
    void injures(int value);

    void setHealthAmount(int value);

    void setMaxHealthAmount(int value);

    int getHealthAmount();
}
