/*
 * An account balance held as a double and read through its getter.
 */
package com.bramerel.model;

public class BalanceInfo {
    private double balance;

    public double getBalance() {
        return balance;
    }
}
