/*
 * Serializable holder for one wallet's amounts and chain details: the available balance, the
 * destroyed, frozen, locked and test amounts, a chain address, a chain type and a coin type. Each
 * amount is an independent double set on its own through its setter. No code here keeps the
 * amounts consistent with one another or with the coin fields in User.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

/**
 * 销毁量coin
 * 冻结量
 * 可用量balance
 * 待转量lockCoin
 */

public class Wallet implements Serializable {

    /**
     * Amounts are binary doubles, so a sum like 0.1 plus 0.2 gives 0.30000000000000004. Display
     * code therefore needs rounding, and comparisons need a tolerance.
     */
    private double balance; //余额（可用量）
    private String chainAddr;
    private int chainType;
    private double coin;// 销毁量
    private String coinType;
    private double frozenCoin;//冻结量
    private double lockCoin;//被锁住的代币量（待转量）
    private double testCoin;

    public double getBalance() {
        return balance;
    }

    public String getChainAddr() {
        return chainAddr;
    }

    public int getChainType() {
        return chainType;
    }

    public double getCoin() {
        return coin;
    }

    public String getCoinType() {
        return coinType;
    }

    public double getFrozenCoin() {
        return frozenCoin;
    }

    public double getLockCoin() {
        return lockCoin;
    }

    public double getTestCoin() {
        return testCoin;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setChainAddr(String chainAddr) {
        this.chainAddr = chainAddr;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setFrozenCoin(double frozenCoin) {
        this.frozenCoin = frozenCoin;
    }

    public void setLockCoin(double lockCoin) {
        this.lockCoin = lockCoin;
    }

    public void setTestCoin(double testCoin) {
        this.testCoin = testCoin;
    }

}
